/*
 * A Facebook friend's id and name; copy returns a separate object that holds the same two values.
 */
package com.garviria.android.piccollage.model.gson;

public class FbFriend {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public FbFriend copy() {
        FbFriend friend = new FbFriend();
        friend.id = id;
        friend.name = name;
        return friend;
    }
}
