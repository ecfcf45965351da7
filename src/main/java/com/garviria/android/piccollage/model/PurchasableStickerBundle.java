package com.garviria.android.piccollage.model;

import com.garviria.android.piccollage.api.ApiFactory;
import com.google.gson.annotations.SerializedName;

/**
 * A bundle listed in the sticker store (raw/iap_sticker_list), downloaded as a zip; its addresses
 * may be paths on the app's server.
 */
public class PurchasableStickerBundle extends StickerBundle {
    @SerializedName("bundle_id")
    private String bundleId;
    private String name;
    @SerializedName("download_url")
    private String downloadUrl;
    @SerializedName("banner_url")
    private String bannerUrl;
    @SerializedName("link_url")
    private String linkUrl;

    @Override
    public String getBundleId() {
        return bundleId;
    }

    public String getName() {
        return name;
    }

    public String getDownloadUrl() {
        return absolute(downloadUrl);
    }

    public String getBannerUrl() {
        return absolute(bannerUrl);
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    private static String absolute(String url) {
        return url == null || url.startsWith("http") ? url : ApiFactory.getEndpoint() + url;
    }
}
