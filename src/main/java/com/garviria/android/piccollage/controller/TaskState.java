/*
 * Stages a background task reports, from START to its outcome.
 */
package com.garviria.android.piccollage.controller;

public enum TaskState {
    START, PROGRESSING, SUCCESS, FAILED, CANCELLED, DATA_CHANGED, PLIST_UPDATED
}
