/*
 * Wraps one private SharedPreferences file that holds the lock on/off flag, the password and an
 * email address. init builds the instance once, and the static getters and savers use the
 * preferences and editor stored in it. They throw NullPointerException if called before init. Each
 * save commits synchronously.
 */
package com.valsaro.diary.Utils;

import android.content.Context;
import android.content.SharedPreferences;

public class DataShareReference {
    private static SharedPreferences sharedPreferences;
    private static SharedPreferences.Editor editor;
    private static final String SAVE_ON_OFF_PASS = "save.on.off.pass";// luu trang thai co mo pass hay khong
    private static final String SAVE_PASS = "save.pass";// luu mat khau
    private static final String SAVE_EMAIL = "save.email";// luu email host
    private static final String SAVE_DATA = "save.data";
    public static DataShareReference dataShareReference = null;

    /**
     * The constructor overwrites the static preferences and editor every time it runs, even when
     * it is called outside init.
     */
    public DataShareReference(Context context) {
        sharedPreferences = context.getSharedPreferences(SAVE_DATA, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    /**
     * Only the first context passed here is used; later calls return the cached instance.
     */
    public static DataShareReference init(Context context) {
        if (dataShareReference == null) {
            dataShareReference = new DataShareReference(context);
        }
        return dataShareReference;
    }

    public static void saveStatusPass(boolean status) {
        editor.putBoolean(SAVE_ON_OFF_PASS, status);
        // commit writes to storage before it returns, so a get that follows sees the new value.
        editor.commit();
    }

    public static boolean getStatusPass() {
        // Defaults to false when nothing has been saved yet, so the lock starts off.
        return sharedPreferences.getBoolean(SAVE_ON_OFF_PASS, false);
    }

    public static void savePassword(String pass) {
        editor.putString(SAVE_PASS, pass);
        editor.commit();
    }

    public static String getPassword() {
        // Returns empty when no password has been saved. PasswordChecker.setDefaultPass treats an
        // empty value as no password created.
        return sharedPreferences.getString(SAVE_PASS, "");
    }

    public static void saveEmail(String email) {
        editor.putString(SAVE_EMAIL, email);
        editor.commit();
    }

    public static String getEmail() {
        return sharedPreferences.getString(SAVE_EMAIL, "");
    }
}
