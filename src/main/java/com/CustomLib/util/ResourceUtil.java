/*
 * Resolves a colour resource id to its colour value through the given context.
 */
package com.CustomLib.util;

import android.content.Context;

public class ResourceUtil {

    public static int getColor(Context context, int colorRes) {
        return context.getColor(colorRes);
    }
}
