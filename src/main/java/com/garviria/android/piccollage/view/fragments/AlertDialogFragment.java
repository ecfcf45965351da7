/*
 * Alert whose texts are kept in the arguments Bundle and whose two click listeners are kept in
 * fields set by newInstance. onCreateDialog builds the AlertDialog from both, adding a button only
 * when its text is non-null.
 */
package com.garviria.android.piccollage.view.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * An alert with a title, a message and up to two buttons, each with its listener.
 */
public class AlertDialogFragment extends DialogFragment {
    /**
     * Not part of the arguments, so they are whatever newInstance set on this instance.
     */
    private DialogInterface.OnClickListener positiveListener;
    private DialogInterface.OnClickListener negativeListener;

    /**
     * Any text may be null; title and message go to the builder as they are.
     */
    public static AlertDialogFragment newInstance(String title, String message,
                                                  String positive, DialogInterface.OnClickListener positiveListener,
                                                  String negative, DialogInterface.OnClickListener negativeListener) {
        AlertDialogFragment fragment = new AlertDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putString("positive", positive);
        args.putString("negative", negative);
        fragment.setArguments(args);
        fragment.positiveListener = positiveListener;
        fragment.negativeListener = negativeListener;
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(args.getString("title"))
                .setMessage(args.getString("message"));
        // A null positive or negative text leaves that button out; null for both gives an alert
        // with no buttons.
        if (args.getString("positive") != null) builder.setPositiveButton(args.getString("positive"), positiveListener);
        if (args.getString("negative") != null) builder.setNegativeButton(args.getString("negative"), negativeListener);
        return builder.create();
    }
}
