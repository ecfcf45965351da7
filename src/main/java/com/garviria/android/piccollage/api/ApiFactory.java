/*
 * Builds the Retrofit client for the search server. The base URL is read from a stored preference
 * on each call, and responses are decoded by a Gson instance that has custom deserializers for tag
 * and collage responses.
 */
package com.garviria.android.piccollage.api;

import com.garviria.android.piccollage.model.gson.CBCollagesResponse;
import com.garviria.android.util.AppUtils;
import com.garviria.android.piccollage.model.gson.SearchTag;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit.RestAdapter;
import retrofit.converter.GsonConverter;

public class ApiFactory {
	/**
	 * The server's base URL: the "api_endpoint" preference, or the app's own server.
	 */
	public static String getEndpoint() {
		return AppUtils.getPreferences().getString("api_endpoint", "https://api.imagefind.example");
	}

	public static SearchApi createApi() {
		// Without these registrations Gson would map the two response types field by field through
		// reflection.
		final Gson gson = new GsonBuilder()
			.registerTypeAdapter(SearchTag.class, new SearchTag.SearchTagDeserializer())
			.registerTypeAdapter(CBCollagesResponse.class, new CBCollagesResponse.CBCollagesResponseDeserializer())
			.create();

        final RestAdapter adapter = new RestAdapter.Builder()
                .setEndpoint(getEndpoint())
                .setConverter(new GsonConverter(gson))
                .build();
        return adapter.create(SearchApi.class);
	}
}
