package com.garviria.android.piccollage.activities;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garviria.android.piccollage.controller.asynctasks.AlbumLoadTask;
import com.garviria.android.piccollage.controller.asynctasks.KddiActionTask;
import com.garviria.android.piccollage.controller.asynctasks.KddiSubmitTask;
import com.garviria.android.piccollage.model.CloudAlbumService;
import com.garviria.android.piccollage.view.adapters.AlbumAdapter;
import com.garviria.picsearch.google.R;

/**
 * The cloud albums: the account is checked on opening, a code signs in, and once signed in every
 * album is listed.
 */
public class KddiActivity extends BaseActivity {
    CloudAlbumService service;
    AlbumAdapter adapter;
    private View codeForm;
    private TextView message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kddi_authentication);
        service = new CloudAlbumService(this);
        adapter = new AlbumAdapter(this);
        ((ListView) findViewById(R.id.kddi_albums)).setAdapter(adapter);
        codeForm = findViewById(R.id.kddi_code_form);
        message = (TextView) findViewById(R.id.kddi_message);
        final EditText code = (EditText) findViewById(R.id.kddi_code);
        findViewById(R.id.kddi_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new KddiSubmitTask(KddiActivity.this, service).executeParallel(code.getText().toString().trim());
            }
        });
        new KddiActionTask(this, service).executeParallel();
    }

    public void onSuccess() {
        codeForm.setVisibility(View.GONE);
        message.setText(null);
        new AlbumLoadTask(this, adapter, service).executeParallel();
    }

    public void onDifferentUserId() {
        message.setText(R.string.kddi_user_validity_check_error);
    }

    public void showError(String error) {
        if (!isFinishing()) new AlertDialog.Builder(this).setMessage(error).setPositiveButton(android.R.string.ok, null).show();
    }
}
