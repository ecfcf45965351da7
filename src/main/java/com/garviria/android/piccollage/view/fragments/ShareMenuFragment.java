/*
 * Shows a preview of a saved collage file with its caption and offers ways to send it on. The list
 * holds every activity that accepts an image/jpeg ACTION_SEND, and a tap shares the file with that
 * app. The options menu saves to the gallery, shares to the caption app, or posts to the server
 * and Facebook as the two check boxes say. Each action prepares its work in a Bolts background
 * task and continues on the UI thread. The share and post paths end in ShareCompleteContinuation,
 * which is given their progress dialog.
 */
package com.garviria.android.piccollage.view.fragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.garviria.android.piccollage.auth.providers.Authenticator;
import com.garviria.android.piccollage.auth.providers.CbAuthenticator;
import com.garviria.android.piccollage.auth.providers.FacebookAuthenticator;
import com.garviria.picsearch.google.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import bolts.Continuation;
import bolts.Task;

/**
 * The saved collage (the "saved_file_path", "saved_caption" and "saved_metadata" arguments) and
 * where it can go: the gallery, another app, another app with its caption, or posted to the
 * server and Facebook.
 */
public class ShareMenuFragment extends SherlockFragment {
    /**
     * A share type equal to this selects the caption app; any other value is taken as an index
     * into apps.
     */
    static final int DESTINATION_CAPTION = 102;
    /**
     * This package name is matched against the resolved activities to find the target of the
     * caption share.
     */
    static final String CAPTION_APP = "com.instagram.android";
    File collage;
    /**
     * Becomes true only after a gallery save succeeds, and is set on the UI thread.
     */
    boolean alreadySaved;
    private String caption;
    private byte[] metadata;
    /**
     * The activities able to receive a JPEG, in the same order as the shown list, so a list
     * position indexes this list directly.
     */
    private List<ResolveInfo> apps;
    private CheckBox postToServer;
    private CheckBox postToFacebook;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, the fragment's menu items are not added to the action bar.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.share_menu, container, false);
        // The arguments must hold a path; with no path, the File constructor throws a
        // NullPointerException.
        collage = new File(getArguments().getString("saved_file_path"));
        caption = getArguments().getString("saved_caption");
        metadata = getArguments().getByteArray("saved_metadata");
        ((ImageView) view.findViewById(R.id.share_preview)).setImageBitmap(BitmapFactory.decodeFile(collage.getAbsolutePath()));
        ((TextView) view.findViewById(R.id.share_caption)).setText(caption);
        postToServer = (CheckBox) view.findViewById(R.id.share_post_server);
        postToFacebook = (CheckBox) view.findViewById(R.id.share_post_facebook);
        final PackageManager pm = getActivity().getPackageManager();
        // Flag 0 asks for every matching activity, with no extra filtering.
        apps = pm.queryIntentActivities(new Intent(Intent.ACTION_SEND).setType("image/jpeg"), 0);
        List<CharSequence> labels = new ArrayList<>();
        // Labels are added in the same order as apps, which keeps list positions aligned with it.
        for (ResolveInfo app : apps) labels.add(app.loadLabel(pm));
        ListView list = (ListView) view.findViewById(R.id.share_apps);
        list.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, labels));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
                shareToApp(position);
            }
        });
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_share, menu);
        MenuItem post = menu.findItem(R.id.menu_post);
        // A menu item with an action view sends its clicks to that view instead of to
        // onOptionsItemSelected, so the listener is set on the view.
        if (post.getActionView() != null) post.getActionView().setOnClickListener(new ShareMenuItemClickListener(this, post));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_save:
                saveToGallery();
                return true;
            case R.id.menu_share_caption:
                shareWithCaption();
                return true;
            case R.id.menu_post:
                post();
                return true;
        }
        // Items not handled above get the default handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * The app a share goes to: the listed app at that position, or for the caption share the
     * photo app that takes captions, when it is there; none means the chooser.
     */
    static ActivityInfo resolveRenameDestination(ShareMenuFragment fragment, int shareType) {
        // For any other share type, the position must be valid in apps, or get throws.
        if (shareType != DESTINATION_CAPTION) return fragment.apps.get(shareType).activityInfo;
        for (ResolveInfo app : fragment.apps) {
            if (CAPTION_APP.equals(app.activityInfo.packageName)) return app.activityInfo;
        }
        // Returns null when no resolved activity belongs to CAPTION_APP.
        return null;
    }

    /** Adds the collage to the gallery, once. */
    void saveToGallery() {
        // One background task feeds two continuations: the result is reported in every case, and
        // the flag is set only when the save succeeds.
        Task<Object> save = Task.callInBackground(new CollageSaveCallable(this));
        save.continueWith(new SaveResultContinuation(this), Task.UI_THREAD_EXECUTOR);
        save.onSuccess(new Continuation<Object, Void>() {
            @Override
            public Void then(Task<Object> task) {
                // onSuccess skips this step when the save faults or is cancelled.
                alreadySaved = true;
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    @SuppressWarnings("unchecked")
    void shareToApp(int position) {
        ProgressDialog dialog = ProgressDialog.show(getActivity(), null, getString(R.string.loading));
        // The share step runs only if preparing the file succeeded, while the completion step runs
        // either way and is given the dialog.
        Task.callInBackground(new CollageFileCallable(this))
                .onSuccessTask(new ShareToSocialContinuation(this, position, caption), Task.UI_THREAD_EXECUTOR)
                .continueWith(new ShareCompleteContinuation(this, dialog), Task.UI_THREAD_EXECUTOR);
    }

    @SuppressWarnings("unchecked")
    void shareWithCaption() {
        ProgressDialog dialog = ProgressDialog.show(getActivity(), null, getString(R.string.loading));
        // This follows the same chain as shareToApp, but takes its file from
        // RenderedCollageFileCallable and ends in the caption share step.
        Task.callInBackground(new RenderedCollageFileCallable(this))
                .onSuccessTask(new ShareWithCaptionContinuation(this, caption), Task.UI_THREAD_EXECUTOR)
                .continueWith(new ShareCompleteContinuation(this, dialog), Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Posts the collage to the server and to Facebook, as checked; the menu then ends with the
     * caption and what was done.
     */
    @SuppressWarnings("unchecked")
    void post() {
        List<Authenticator> chosen = new ArrayList<>();
        if (postToServer.isChecked()) chosen.add(new CbAuthenticator());
        if (postToFacebook.isChecked()) chosen.add(new FacebookAuthenticator());
        // When nothing is checked, the array is empty, so nothing is posted but the chain still
        // completes.
        final Authenticator[] targets = chosen.toArray(new Authenticator[0]);
        ProgressDialog dialog = ProgressDialog.show(getActivity(), null, getString(R.string.loading));
        Task<Void> posting = Task.callInBackground(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // Targets post in turn; an exception from one faults the task and skips the
                // targets after it.
                for (Authenticator target : targets) target.share(collage, caption, metadata);
                return null;
            }
        });
        // Both continuations hang off the same task; the success one runs only when every target
        // has posted.
        posting.continueWith(new ShareCompleteContinuation(this, dialog), Task.UI_THREAD_EXECUTOR);
        posting.onSuccess(new ShareSucceededContinuation(this, caption, targets), Task.UI_THREAD_EXECUTOR);
    }
}
