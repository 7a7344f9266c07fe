/*
 * Caches the Resources of the first context passed to init and serves strings, plurals, drawables
 * and screen size from them. Every getter needs init to have run; otherwise resources is null.
 */
package com.valsaro.diary.Utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public class ResourceHelper {

    private static Resources resources;

    public static Resources init(Context context) {
        if(resources==null){
            resources = context.getResources();
        }
        return resources;
    }

    public static int getWidthScreen() {
        return resources.getDisplayMetrics().widthPixels;
    }

    public static int getHeightScreen() {
        return resources.getDisplayMetrics().heightPixels;
    }

    public static String getStringResource(int id){
        return resources.getString(id);
    }
    /**
     * quantity only picks the plural form. No format arguments are passed, so placeholders in the
     * string are left unfilled.
     */
    public static String getQuantityString(int id,int quantity){
        return resources.getQuantityString(id,quantity);
    }

    public static Drawable getDrawbleById(int drawableId){
        return resources.getDrawable(drawableId);
    }
}
