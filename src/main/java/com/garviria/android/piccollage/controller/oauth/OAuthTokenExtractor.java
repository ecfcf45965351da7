/*
 * Parses a JSON token response into a RefreshableToken holding the access token, the refresh token
 * and an absolute expiry time in milliseconds. Empty input is rejected by scribe's precondition
 * check, and a missing or malformed field becomes an OAuthException wrapping the JSON error.
 */
package com.garviria.android.piccollage.controller.oauth;

import org.json.JSONException;
import org.json.JSONObject;
import org.scribe.exceptions.OAuthException;
import org.scribe.extractors.AccessTokenExtractor;
import org.scribe.model.Token;
import org.scribe.utils.Preconditions;

public class OAuthTokenExtractor implements AccessTokenExtractor {
  @Override
  public Token extract(String response) {
    Preconditions.checkEmptyString(response, "Cannot extract a token from a null or empty String");
    try {
      JSONObject object = new JSONObject(response);
      // expires_in is in seconds from now; example: 3600 at current time T gives T + 3,600,000 ms,
      // and the 1000L keeps the product in long arithmetic.
      long expiresAt = System.currentTimeMillis() + object.getInt("expires_in") * 1000L;
      return new RefreshableToken(object.getString("access_token"),
          object.getString("refresh_token"),
          expiresAt);
    } catch (JSONException e) {
      throw new OAuthException(e.getMessage(), e);
    }
  }
}
