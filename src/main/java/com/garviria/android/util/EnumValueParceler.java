package com.garviria.android.util;

import android.os.Parcel;

public class EnumValueParceler<T extends Enum<T>> extends EnumParceler<T> {
    public EnumValueParceler(T value) {
        // The declaring class, since a constant with a body has its own subclass.
        super(value.getDeclaringClass());
        this.value = value;
        this.valueName = value.name();
    }

    public void writeToParcel(Parcel dest) {
        // Writes only the ordinal, so reordering constants changes what reads back.
        dest.writeInt(value.ordinal());
    }

    private final T value;
    private final String valueName;
}
