package com.garviria.android.piccollage.multitouch.photoproto;

public final class R {
}
