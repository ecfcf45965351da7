/*
 * Stand-in for the Facebook SDK's GraphUser: the graph's answer for a user.
 */
package com.facebook.model;

public interface GraphUser extends GraphObject {
    String getId();

    String getName();
}
