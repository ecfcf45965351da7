/*
 * Keeps the transaction ids of like requests for the whole process, in the order added. The set
 * drops repeats and locks on every add.
 */
package com.garviria.android.piccollage.lib;

import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The like requests sent, by their transaction ids.
 */
public class LikeTracker {
    private static LikeTracker instance;
    private final Set<String> transactions = Collections.synchronizedSet(new LinkedHashSet<String>());

    /**
     * The Context is taken but not used; the first call creates the one tracker.
     */
    public static synchronized LikeTracker getInstance(Context context) {
        if (instance == null) instance = new LikeTracker();
        return instance;
    }

    public void add(String transactionId) {
        transactions.add(transactionId);
    }
}
