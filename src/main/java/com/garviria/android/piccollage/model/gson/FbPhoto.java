package com.garviria.android.piccollage.model.gson;

public class FbPhoto {
}
