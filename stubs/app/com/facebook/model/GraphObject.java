/*
 * Stand-in for the Facebook SDK's GraphObject: a graph answer as JSON.
 */
package com.facebook.model;

import org.json.JSONObject;

public interface GraphObject {
    JSONObject getInnerJSONObject();
}
