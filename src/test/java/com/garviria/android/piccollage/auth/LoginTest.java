/*
 * Runs login against a CollageServer stub that the setup starts and attaches to the application
 * before each test, seeded with one account "ann" whose password is "secret". The tests drive the
 * login screen, the authenticator called directly and the auth error handler. They read the
 * outcome through the AuthManager singleton, the stub's token checks and stored preferences, and
 * stop() shuts the stub down after each test.
 */
package com.garviria.android.piccollage.auth;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.garviria.android.piccollage.Await;
import com.garviria.android.piccollage.auth.providers.CbAuthenticator;
import com.garviria.android.piccollage.controller.social.AuthErrorHandler;
import com.garviria.android.piccollage.controller.social.AuthException;
import com.garviria.android.piccollage.controller.social.CollageApi;
import com.garviria.android.util.AppUtils;
import com.garviria.picsearch.google.R;
import com.garviria.stubs.CollageServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    CollageServer server;

    @Before
    public void start() throws Exception {
        server = CollageServer.start().useAsEndpoint(RuntimeEnvironment.getApplication());
        server.addUser("ann", "Ann", "secret");
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void loginFormRefusesAWrongPasswordThenLogsIn() {
        PicLoginActivity activity = Robolectric.buildActivity(PicLoginActivity.class,
                new Intent().putExtra("from", "profile")).setup().get();
        ((EditText) activity.findViewById(R.id.login_user_name)).setText("ann");
        ((EditText) activity.findViewById(R.id.login_password)).setText("wrong");
        activity.findViewById(R.id.login_button).performClick();
        // The toast only appears once the login attempt has finished, so the test polls for it. A
        // wrong password must leave the screen open and nobody logged in.
        Await.until(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Wrong user name or password", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertFalse(AuthManager.getInstance().isLoggedIn());

        ((EditText) activity.findViewById(R.id.login_password)).setText("secret");
        activity.findViewById(R.id.login_button).performClick();
        // With the right password the screen must finish with RESULT_OK, AuthManager must hold the
        // account's display name, and its token must be one the stub still accepts.
        Await.until(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("Ann", AuthManager.getInstance().getCurrentUser().getDisplayName());
        assertTrue(server.isValidToken(AuthManager.getInstance().getAccessToken()));
    }

    @Test
    public void anExpiredTokenIsRefreshed() throws Exception {
        new CbAuthenticator().login("ann", "secret");
        String old = AuthManager.getInstance().getAccessToken();
        // Expiring the token on the stub makes the next collage call fail with an AuthException
        // flagged for refresh. The test then waits until AuthManager holds a different token,
        // which the stub must accept and which must load collages again.
        server.expire(old);
        AuthException e = assertThrows(AuthException.class, () -> CollageApi.getCollages(old));
        assertTrue(e.isRefreshAccessToken());
        Await.until(() -> !old.equals(AuthManager.getInstance().getAccessToken()));
        assertTrue(server.isValidToken(AuthManager.getInstance().getAccessToken()));
        assertNotNull(CollageApi.getCollages(AuthManager.getInstance().getAccessToken()));
    }

    @Test
    public void authErrorHandlerDropsOnlyExpiredSocialLogins() {
        // Seeds a stored token and a stored user name under two different provider prefixes.
        AppUtils.getPreferences().edit().putString("path_access_token", "p").putString("facebook_user_name", "Ann").commit();
        // Neither an AuthException without the refresh flag nor an exception of another type may
        // clear anything, so the stored token must survive both.
        new AuthErrorHandler().handle(new AuthException("denied", false, "path"));
        new AuthErrorHandler().handle(new IllegalStateException());
        assertEquals("p", AppUtils.getPreferences().getString("path_access_token", null));
        // Exceptions with the refresh flag set must clear stored values, each for the provider it
        // names.
        new AuthErrorHandler().handle(new AuthException("expired", true, "path"));
        new AuthErrorHandler().handle(new AuthException("expired", true, "facebook"));
        assertNull(AppUtils.getPreferences().getString("path_access_token", null));
        assertNull(AppUtils.getPreferences().getString("facebook_user_name", null));
    }
}
