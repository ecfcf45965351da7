/*
 * Static string helpers: joining with a separator, parsing comma-separated floats, pairing
 * arguments into name/value pairs, and shortening counts with K, M or B suffixes.
 */
package com.garviria.android.util;

import android.text.TextUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class StringHelper {

    public static String join(Collection<String> strings, String seperator) {
        if (strings == null) {
            throw new IllegalArgumentException("strings cannot be null.");
        }
        // Copies the collection into an array in iteration order and reuses the array join.
        String[] strArray = new String[strings.size()];
        strings.toArray(strArray);
        return join(strArray, seperator);
    }

    public static String join(String[] strings, String seperator) {
        if (strings == null) {
            throw new IllegalArgumentException("strings cannot be null.");
        }
        // Each element is followed by the separator and the last one is cut off: ["a","b"] with
        // "," builds "a,b," then trims to "a,b"; an empty array gives "". String.valueOf makes a
        // null separator trim the four characters that append wrote.
        StringBuilder builder = new StringBuilder();
        for (String string : strings) {
            builder.append(string).append(seperator);
        }
        if (builder.length() > 0) {
            builder.setLength(builder.length() - String.valueOf(seperator).length());
        }
        return builder.toString();
    }

    public static float[] parseFloats(String str) {
        float[] toRet = null;
        // Null or empty input returns null rather than an empty array, and a piece that is not a
        // number throws NumberFormatException.
        if (!TextUtils.isEmpty(str)) {
            String[] floatStrings = str.split(",");
            toRet = new float[floatStrings.length];
            for (int i = 0; i < floatStrings.length; i++) {
                toRet[i] = Float.parseFloat(floatStrings[i]);
            }
        }

        return toRet;
    }

    public static List<NameValuePair> toNameValuePairs(String... params){
        List<NameValuePair> toRet = new ArrayList<>();
        // Arguments are read as key, value, key, value; fewer than two give an empty list.
        if(params != null && params.length >= 2){
            for(int i = 0; i < params.length; i += 2){
                String key = params[i], value = params[i + 1];
                toRet.add(new BasicNameValuePair(key, value));
            }
        }
        return toRet;
    }

    public static String formatCount(int number) {
        if (number <= 0) {
            return "0";
        }

        final String[] units = new String[] { "", "K", "M", "B", "T" };
        DecimalFormat formatter = new DecimalFormat("#,##0");
        // The integer division by 10 sets the thresholds: 9999 gives log10(999)/3 ≈ 0.9998, so
        // group 0 and "9,999"; 10000 gives log10(1000)/3 = 1. Below 10, number/10 is 0, log10 is
        // negative infinity and the cast gives a negative group, so the plain format is used.
        int digitGroup = (int) (Math.log10(number / 10) / 3);
        if (digitGroup <= 0) {
            return formatter.format(number);
        }
        if (digitGroup >= units.length) {
            return new DecimalFormatSymbols().getInfinity();
        }

        double scaled = number / Math.pow(1000, digitGroup);
        // Values under 100 keep one decimal: 10000 becomes "10.0K", while 123456 scales to 123.456
        // and prints "123K".
        if (scaled < 100) {
            formatter = new DecimalFormat("##0.0");
        }
        // FLOOR truncates rather than rounds, so 1999 thousand shows as "1,999K", never "2,000K".
        formatter.setRoundingMode(RoundingMode.FLOOR);

        return formatter.format(scaled) + units[digitGroup];
    }

}
