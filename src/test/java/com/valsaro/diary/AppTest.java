package com.valsaro.diary;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.TextView;

import com.valsaro.diary.Activities.LockAppActivity;
import com.valsaro.diary.Databases.DiaryDatabase;
import com.valsaro.diary.Models.Diary;
import com.valsaro.diary.Models.PassWordObject;
import com.valsaro.diary.Utils.DataShareReference;
import com.valsaro.diary.Utils.DateUtil;
import com.valsaro.diary.Utils.ResourceHelper;
import com.valsaro.diary.ads.AdsUtil;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as its users do, from the launcher, on a fresh process state each test: the app's
 * singletons outlive a test in Robolectric's class loader, so they are cleared first.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @Before
    public void freshProcess() throws Exception {
        clear(DataShareReference.class, "dataShareReference");
        clear(ResourceHelper.class, "resources");
        clear(PassWordObject.class, "passWordObject");
        clear(AdsUtil.class, "mInstance");
        clear(LocalBroadcastManager.class, "mInstance");
        DataShareReference.init(RuntimeEnvironment.getApplication());
        ResourceHelper.init(RuntimeEnvironment.getApplication());
    }

    private static void clear(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Starts the launcher activity, as the home screen does. */
    protected static LockAppActivity launch() {
        return Robolectric.buildActivity(LockAppActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
    }

    /** Starts the activity that the given one asked for last, and returns it. */
    protected static <T extends Activity> T follow(Activity from) throws Exception {
        return AppTest.<T>followController(from).get();
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Activity> ActivityController<T> followController(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        Class<T> type = (Class<T>) Class.forName(next.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, next).setup();
        idle();
        return controller;
    }

    /** Runs what the main thread has queued, a short while ahead. */
    protected static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Stores a diary as the app does, for the day given as yyyy-MM-dd. */
    protected static void store(String title, String content, int emotion, String day) {
        Diary diary = new Diary();
        diary.setTitle(title);
        diary.setContent(content);
        diary.setEmotion(emotion);
        diary.setDate(day(day));
        new DiaryDatabase(RuntimeEnvironment.getApplication()).addDiary(diary);
    }

    /** The start of a day given as yyyy-MM-dd, as the app stores it. */
    protected static long day(String day) {
        return DateUtil.convertStringtoDate(day, "yyyy-MM-dd").getTime();
    }

    protected static void menu(Activity activity, int id) {
        shadowOf(activity).clickMenuItem(id);
        idle();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }
}
