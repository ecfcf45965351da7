/*
 * Prefixes a database error message with the wording shown for a failed save.
 */
package com.garviria.android.piccollage.model.db;

public class SqlErrors {
    public static String formatMessage(String message) {
        return "Saving the collage failed in the database: " + message;
    }
}
