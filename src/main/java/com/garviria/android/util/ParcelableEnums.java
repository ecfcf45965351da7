/*
 * Factory methods for a parceler that reads an enum class or writes one constant.
 */
package com.garviria.android.util;

public final class ParcelableEnums {
    public static <T extends Enum<T>> EnumParceler<T> forClass(Class<T> clazz) {
        return new EnumParceler<>(clazz);
    }
    public static <T extends Enum<T>> EnumValueParceler<T> forValue(T value) {
        return new EnumValueParceler<>(value);
    }
}
