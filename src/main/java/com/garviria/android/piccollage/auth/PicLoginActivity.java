/*
 * Signs the user into the app account with a name and password. The button calls login, which
 * reads both fields on the UI thread, runs CbAuthenticator.login in the background (that call
 * saves the token and user in AuthManager), and handles the outcome back on the UI thread.
 */
package com.garviria.android.piccollage.auth;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.garviria.android.piccollage.activities.BaseActivity;
import com.garviria.android.piccollage.auth.providers.CbAuthenticator;
import com.garviria.android.piccollage.model.gson.PicUser;
import com.garviria.android.util.AppUtils;
import com.garviria.picsearch.google.R;

import java.util.concurrent.Callable;

import bolts.Continuation;
import bolts.Task;

/**
 * The login form of the app's own account. The "from" extra names the screen that sent the user;
 * a login ends the screen with RESULT_OK.
 */
public class PicLoginActivity extends BaseActivity {
    EditText userNameInput;
    EditText passwordInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setTitle(R.string.sign_in_to_piccollage);
        userNameInput = (EditText) findViewById(R.id.login_user_name);
        passwordInput = (EditText) findViewById(R.id.login_password);
        findViewById(R.id.login_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    void login() {
        // Field text is read here because views may only be touched on the UI thread; the
        // background callable uses these copies.
        final String userName = userNameInput.getText().toString();
        final String password = passwordInput.getText().toString();
        Task.callInBackground(new Callable<PicUser>() {
            @Override
            public PicUser call() throws Exception {
                return new CbAuthenticator().login(userName, password);
            }
        }).continueWith(new Continuation<PicUser, Void>() {
            @Override
            public Void then(Task<PicUser> task) {
                // A failed login shows the exception's message as a long toast and leaves the form
                // open for another try.
                if (task.isFaulted()) {
                    AppUtils.showToast(PicLoginActivity.this, task.getError().getMessage(), Toast.LENGTH_LONG);
                } else {
                    // The starting intent is returned as the result data, so the caller gets back
                    // its own extras such as "from".
                    setResult(Activity.RESULT_OK, getIntent());
                    finish();
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }
}
