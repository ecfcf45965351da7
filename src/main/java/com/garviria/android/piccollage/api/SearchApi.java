/*
 * Declares the search server's HTTP calls; Retrofit turns each method into a blocking GET whose
 * query parameters come from the annotated arguments.
 */
package com.garviria.android.piccollage.api;

import com.garviria.android.piccollage.model.gson.CBCollagesResponse;
import com.garviria.android.piccollage.model.gson.TagsData;

import retrofit.http.GET;
import retrofit.http.Query;

public interface SearchApi {
	@GET("/collages/tags")
	public TagsData getCollageTags(@Query("id") String collage_id);

	@GET("/search")
	public CBCollagesResponse search(@Query("query_json") String queryJson);

	@GET("/v1/feed")
	public CBCollagesResponse getFeed();
}
