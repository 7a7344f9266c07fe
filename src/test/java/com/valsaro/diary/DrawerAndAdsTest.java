/*
 * Checks that the drawer's rows swap the main content between the home and setting fragments, that
 * this choice survives recreating the activity, and that the outside rows start store, share and
 * email intents. It also checks that an unfilled banner keeps a hidden native ad view, and that a
 * shared-preference counter runs 1, 2, 0 as three diaries are saved.
 */
package com.valsaro.diary;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.android.gms.ads.NativeExpressAdView;
import com.valsaro.diary.Activities.MainActivity;
import com.valsaro.diary.Activities.NewDiaryActivity;
import com.valsaro.diary.Databases.DiaryDatabase;
import com.valsaro.diary.Fragments.HomeFragment;
import com.valsaro.diary.Fragments.SettingFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The drawer, and the ad slots run through the ad stand-ins. */
public class DrawerAndAdsTest extends AppTest {

    /**
     * Clicks a drawer row, then returns the intent that click started, or null if it started none.
     */
    private static Intent opened(MainActivity main, int row) {
        click(main, row);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void drawerSwapsScreensAndOpensTheOutsideLinks() throws Exception {
        ActivityController<MainActivity> controller = followController(launch());
        click(controller.get(), R.id.llSetting);
        // After choosing Setting, recreating the activity must restore that fragment and its title
        // rather than go back to Home.
        MainActivity main = controller.recreate().get();
        idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_content) instanceof SettingFragment);
        assertEquals("Setting", main.getTitle().toString());
        click(main, R.id.llHome);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_content) instanceof HomeFragment);

        assertEquals("market://details?id=com.valsaro.diary", opened(main, R.id.llRate).getDataString());
        assertEquals("market://details?id=com.valsaro.diary", opened(main, R.id.llMoreApp).getDataString());
        // Share and Feedback each start an intent carrying the real one as EXTRA_INTENT, as a
        // chooser does.
        Intent share = opened(main, R.id.llShare).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.valsaro.diary"));
        Intent feedback = opened(main, R.id.llFeedback).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, feedback.getAction());
        assertEquals("mailto", feedback.getData().getScheme());
    }

    @Test
    public void adSlotsFallBackBetweenNetworksAndSavesRunTheInterstitialTurn() throws Exception {
        MainActivity main = follow(launch());
        ViewGroup homeBanner = main.findViewById(R.id.mAdBanner);
        assertEquals(1, homeBanner.getChildCount());
        assertTrue(homeBanner.getChildAt(0) instanceof NativeExpressAdView);
        // A failed load leaves the ad view attached but hidden, and the Ads log must record the
        // no-fill message.
        assertEquals(View.GONE, homeBanner.getChildAt(0).getVisibility());
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(log -> log.msg.equals("No fill")));
        click(main, R.id.llSetting);
        // The setting screen has its own banner slot, holding the same kind of view.
        assertTrue(((ViewGroup) main.findViewById(R.id.mAdBanner)).getChildAt(0) instanceof NativeExpressAdView);
        click(main, R.id.llHome);

        for (int i = 1; i <= 3; i++) {
            click(main, R.id.FAB);
            NewDiaryActivity write = follow(main);
            ((EditText) write.findViewById(R.id.edtTitleNew)).setText("Diary " + i);
            menu(write, R.id.id_new_save);
            // The counter under KEY_COUNT_ADS reads 1, 2, then 0 on the third save, wrapping every
            // three saves; -1 would mean it was never written.
            assertEquals(i % 3, RuntimeEnvironment.getApplication()
                    .getSharedPreferences("KEY_COUNT_ADS", 0).getInt("KEY_COUNT_ADS", -1));
        }
        // All three saves reach the database whatever the counter's turn does.
        assertEquals(3, new DiaryDatabase(main).getDiaryList().size());
    }
}
