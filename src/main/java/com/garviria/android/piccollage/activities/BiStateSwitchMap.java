/*
 * Maps each TaskState constant, by its ordinal, to a fixed case number from 1 to 7, so code can
 * branch on plain ints instead of enum values.
 */
package com.garviria.android.piccollage.activities;

import com.garviria.android.piccollage.controller.TaskState;

class BiStateSwitchMap {

    /**
     * Sized to the enum's constant count; any ordinal not assigned below stays 0, which matches
     * none of the case numbers.
     */
    static final int[] taskStateCases = new int[TaskState.values().length];

    static {
        // Each assignment is guarded on its own, so if a constant is absent at run time
        // (NoSuchFieldError) only that entry stays 0 and the rest still load.
        try {
            taskStateCases[TaskState.START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            taskStateCases[TaskState.PROGRESSING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            taskStateCases[TaskState.SUCCESS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            taskStateCases[TaskState.FAILED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            taskStateCases[TaskState.CANCELLED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            taskStateCases[TaskState.DATA_CHANGED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            taskStateCases[TaskState.PLIST_UPDATED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }

}
