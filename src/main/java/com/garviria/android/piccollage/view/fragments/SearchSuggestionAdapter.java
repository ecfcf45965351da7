/*
 * Fills a suggestion dropdown with search suggestions from CollageApi. The constructor registers
 * the adapter as both the success listener and the error listener. String responses are parsed
 * into suggestions and appended, while failures of the request or of parsing are only reported.
 */
package com.garviria.android.piccollage.view.fragments;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garviria.android.piccollage.controller.social.CollageApi;
import com.garviria.android.piccollage.util.ErrorReporter;
import com.garviria.picsearch.google.R;

import org.json.JSONException;

public class SearchSuggestionAdapter extends ArrayAdapter<String> implements Response.ErrorListener, Response.Listener {
    @Override
    public void onResponse(Object response) {
        addSuggestions((String) response);
    }

    public SearchSuggestionAdapter(Context context) {
        super(context, R.layout.list_item_collage_search_suggestion, R.id.suggestion_text);
        CollageApi.registerListeners(this, this);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ErrorReporter.report(error);
    }

    /**
     * New suggestions follow the existing ones, and the list is notified once after the loop. A
     * parse error is thrown before any add, so the list stays unchanged.
     */
    public void addSuggestions(String response) {
        try {
            for (String suggestion : CollageApi.parseSuggestions(response)) {
                add(suggestion);
            }
            notifyDataSetChanged();
        } catch (JSONException e) {
            ErrorReporter.report(e);
        }
    }
}
