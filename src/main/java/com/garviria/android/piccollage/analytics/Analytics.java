/*
 * Records app events by writing them to the Android log. Every public method passes its own name
 * as the event, plus any string arguments, to the single private log helper, which joins them with
 * single spaces and logs at info level. Nothing is stored or batched, so each call produces
 * exactly one log line.
 */
package com.garviria.android.piccollage.analytics;

import android.content.Context;
import android.util.Log;

/**
 * No analytics service can be had: each event is written to the Android log with its name and
 * values.
 */
public class Analytics {
    /**
     * Shared tag for every line, so all events can be filtered together from the log.
     */
    private static final String TAG = "Analytics";

    /**
     * For example log("logLikeCollage", "a", "b") writes "logLikeCollage a b"; a null value
     * appears as "null", and with no values only the event name is written.
     */
    private static void log(String event, Object... values) {
        StringBuilder sb = new StringBuilder(event);
        for (Object value : values) sb.append(' ').append(value);
        Log.i(TAG, sb.toString());
    }

    /**
     * Events from here to trackUserSearchItemClick carry no values and log only their own name.
     */
    public static void logCollageDeleted() {
        log("logCollageDeleted");
    }

    public static void logEchoPosted() {
        log("logEchoPosted");
    }

    public static void logFacebookShare() {
        log("logFacebookShare");
    }

    public static void logFeaturedListSelected() {
        log("logFeaturedListSelected");
    }

    public static void logHomeSelected() {
        log("logHomeSelected");
    }

    public static void logInstagramShare() {
        log("logInstagramShare");
    }

    public static void logMoreShare() {
        log("logMoreShare");
    }

    public static void logMyCollageSelected() {
        log("logMyCollageSelected");
    }

    public static void logPinterestShare() {
        log("logPinterestShare");
    }

    public static void logProfileSelected() {
        log("logProfileSelected");
    }

    public static void logSettingsOpened() {
        log("logSettingsOpened");
    }

    public static void logShareMenuDismissed() {
        log("logShareMenuDismissed");
    }

    public static void logShareMenuOpened() {
        log("logShareMenuOpened");
    }

    public static void logTextOutlineToggled() {
        log("logTextOutlineToggled");
    }

    public static void logTwitterShare() {
        log("logTwitterShare");
    }

    public static void trackFacebookLogin() {
        log("trackFacebookLogin");
    }

    public static void trackFacebookLogout() {
        log("trackFacebookLogout");
    }

    public static void trackFacebookShare() {
        log("trackFacebookShare");
    }

    public static void trackFirstLaunch() {
        log("trackFirstLaunch");
    }

    public static void trackLaunch() {
        log("trackLaunch");
    }

    public static void trackPicCollageShare() {
        log("trackPicCollageShare");
    }

    public static void trackTwitterLogin() {
        log("trackTwitterLogin");
    }

    public static void trackTwitterLogout() {
        log("trackTwitterLogout");
    }

    public static void trackUserSearchItemClick() {
        log("trackUserSearchItemClick");
    }

    /**
     * Events from here to trackTwitterEntry log their name followed by the one given value.
     */
    public static void logCollageOpened(String value) {
        log("logCollageOpened", value);
    }

    public static void logFirstProfileClick(String value) {
        log("logFirstProfileClick", value);
    }

    public static void logPageView(String value) {
        log("logPageView", value);
    }

    public static void logShareItemClicked(String value) {
        log("logShareItemClicked", value);
    }

    public static void logUnlikeCollage(String value) {
        log("logUnlikeCollage", value);
    }

    public static void trackEchoSelected(String value) {
        log("trackEchoSelected", value);
    }

    public static void trackFacebookEntry(String value) {
        log("trackFacebookEntry", value);
    }

    public static void trackShareErrorMessage(String value) {
        log("trackShareErrorMessage", value);
    }

    public static void trackShareResult(String value) {
        log("trackShareResult", value);
    }

    public static void trackShareTarget(String value) {
        log("trackShareTarget", value);
    }

    public static void trackStickerLinkClick(String value) {
        log("trackStickerLinkClick", value);
    }

    public static void trackTwitterEntry(String value) {
        log("trackTwitterEntry", value);
    }

    /**
     * These three log two values in argument order, first then second.
     */
    public static void logLikeCollage(String first, String second) {
        log("logLikeCollage", first, second);
    }

    public static void trackEvent(String first, String second) {
        log("trackEvent", first, second);
    }

    public static void trackLocale(String first, String second) {
        log("trackLocale", first, second);
    }

    /**
     * Only the action is written; the context does not appear in the line.
     */
    public static void trackAuthEvent(Context context, String action) {
        log("trackAuthEvent", action);
    }
}
