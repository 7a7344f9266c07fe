/*
 * Initializes the two shared helpers with the application context once per process, before any
 * activity is created.
 */
package com.valsaro.diary;

import android.app.Application;

import com.valsaro.diary.Utils.DataShareReference;
import com.valsaro.diary.Utils.ResourceHelper;

public class DiaryApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        DataShareReference.init(this);
        ResourceHelper.init(this);
    }
}
