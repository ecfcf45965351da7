/*
 * Rebuilds an enum constant of one fixed class from a Parcel, where it is stored as its ordinal.
 */
package com.garviria.android.util;

import android.os.Parcel;

public class EnumParceler<T extends Enum<T>> {
    public EnumParceler(Class<T> clazz) {
        this.enumClass = clazz;
        this.enumName = clazz.getName();
    }

    public T readFromParcel(Parcel in) {
        int ordinal = in.readInt();
        // An ordinal outside the constants array throws ArrayIndexOutOfBoundsException.
        return enumClass.getEnumConstants()[ordinal];
    }

    protected Class<T> enumClass;
    protected String enumName;
}
