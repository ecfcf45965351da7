/*
 * Dialog that previews frames on the collage while one is chosen. The grid lists a blank
 * CollageModel first, for no frame, then the loaded frames; picking one or moving the margin bar
 * sends the resulting FrameLayoutData to the CollageListener at once. Apply and cancel hand this
 * fragment to their listener classes and then dismiss, and the back key runs the cancel listener
 * too. The frame in effect when the dialog opened is read from the arguments into originalFrame.
 */
package com.garviria.android.piccollage.view.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SeekBar;

import com.garviria.android.piccollage.model.CollageModel;
import com.garviria.picsearch.google.R;

import java.util.ArrayList;

/**
 * Picks the collage's frame: a grid of frames (the first is no frame) and the margin between its
 * slots. A pick is shown at once; apply keeps it, cancel puts back the frame there was.
 */
public class ChangeFrameDialogFragment extends DialogFragment {
    /** Where the frame goes. */
    public interface FrameListener {
        void setFrame(FrameLayoutData frame);
    }

    View contentView;
    FrameListener frameListener;
    CollageListener collageListener;
    FrameLayoutData originalFrame;
    SeekBar seekBar;
    int imageWidth;
    int imageHeight;
    private FrameOptionAdapter adapter;

    /**
     * The current frame travels in the arguments with the image size; FrameLayoutData must be
     * Serializable to go in the Bundle.
     */
    public static ChangeFrameDialogFragment newInstance(FrameLayoutData currentFrame, int imageWidth, int imageHeight) {
        ChangeFrameDialogFragment fragment = new ChangeFrameDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("frame", currentFrame);
        args.putInt("width", imageWidth);
        args.putInt("height", imageHeight);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The hosting activity must implement both FrameListener and CollageListener, or these
        // casts throw ClassCastException.
        frameListener = (FrameListener) activity;
        collageListener = (CollageListener) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        originalFrame = (FrameLayoutData) getArguments().getSerializable("frame");
        imageWidth = getArguments().getInt("width");
        imageHeight = getArguments().getInt("height");
        contentView = inflater.inflate(R.layout.dialog_change_frame, container, false);
        seekBar = (SeekBar) contentView.findViewById(R.id.frame_margin);
        ArrayList<CollageModel> options = new ArrayList<>();
        // Position 0, the no-frame entry, for which getFrameData returns null.
        options.add(new CollageModel());
        options.addAll(CollageModel.loadFrames(getActivity()));
        adapter = new FrameOptionAdapter(this, getActivity(), options);
        GridView grid = (GridView) contentView.findViewById(R.id.frame_grid);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.setSelectedPosition(position);
                adapter.notifyDataSetChanged();
                // The new frame uses the margin now on the bar, so changing frame keeps the
                // margin.
                collageListener.onItemSelected(getFrameData(seekBar.getProgress()));
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Called for every change, during a drag too, so the preview follows the bar.
                collageListener.onItemSelected(getFrameData(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        // Both listeners get this fragment and act before dismiss closes the dialog.
        final ChangeFrameApplyListener apply = new ChangeFrameApplyListener(this);
        contentView.findViewById(R.id.frame_apply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                apply.onClick(v);
                dismiss();
            }
        });
        final ChangeFrameCancelListener cancel = new ChangeFrameCancelListener(this);
        contentView.findViewById(R.id.frame_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel.onClick(v);
                dismiss();
            }
        });
        return contentView;
    }

    /** Back, the dialog's own cancel, does what the cancel button does. */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // contentView stands in as the clicked view.
        new ChangeFrameCancelListener(this).onClick(contentView);
    }

    /**
     * The picked frame with a margin of progress / 200 of the canvas around each slot; none for
     * the no-frame option.
     */
    FrameLayoutData getFrameData(int progress) {
        // A position of 0 or below gives null. Example: progress 40 gives a margin of 40 / 200 =
        // 0.2.
        int selected = adapter.getSelectedPosition();
        return selected <= 0 ? null : adapter.getItem(selected).toFrameData(progress / 200f);
    }
}
