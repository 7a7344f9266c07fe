/*
 * Hosts the main screen: a toolbar, a navigation drawer holding NavFragment, and a content area
 * whose fragment changes when a nav item is chosen. It also fills the static emotions list that
 * other screens, such as DiaryDetailActivity, read by position, and it starts ads through AdsUtil.
 * onBackPressed and the drawer listener share isDrawerOpen so that back closes an open drawer
 * before leaving.
 */
package com.valsaro.diary.Activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.valsaro.diary.Fragments.HomeFragment;
import com.valsaro.diary.Fragments.NavFragment;
import com.valsaro.diary.Models.Emotion;
import com.valsaro.diary.R;
import com.valsaro.diary.ads.AdsUtil;
import com.valsaro.diary.databinding.ActivityMainBinding;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements NavFragment.OnNavClickListener {
    /**
     * Shared across screens and refilled by initEmotionList. Entries are looked up by list
     * position, so their order must match the emotion values stored in diaries.
     */
    public static final ArrayList<Emotion> emotions = new ArrayList<>();
    ActivityMainBinding m;
    private ActionBarDrawerToggle actionBarDrawerToggle;
    private FragmentManager fragmentManager;
    private Fragment fragment;
    private boolean isDrawerOpen;
    private String fragmentTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        m = DataBindingUtil.setContentView(this, R.layout.activity_main);
        AdsUtil.getInstance().initAds(this);
        initToolbar();
        initNavigation();
        initEmotionList();
        fragmentManager = getSupportFragmentManager();
        // Only on first creation. After a recreation, the fragment manager restores the fragment
        // already in main_content.
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            HomeFragment homeFragment = HomeFragment.newInstance();
            // The home fragment is tagged with its full class name, while changeFragment tags and
            // looks up fragments by simple name.
            fragmentTransaction.replace(R.id.main_content, homeFragment, homeFragment.getClass().getName());
            fragmentTransaction.commit();
        }
        initNavigation();
        AdsUtil.getInstance().showSplashAds();
    }

    public void initNavigation() {
        // The toggle ties the drawer to the toolbar's navigation icon, and syncState draws the
        // icon for the drawer's current state.
        actionBarDrawerToggle = new ActionBarDrawerToggle(this, m.drawerLayout, m.toolbar, R.string.opendrawer, R.string.closeDrawer);
        m.drawerLayout.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();
        NavFragment navFragment =
                (NavFragment) getSupportFragmentManager().findFragmentById(R.id.nav_fragment);
        navFragment.setOnNavClickListener(this);
        // Tracks the drawer state so onBackPressed can close the drawer instead of leaving.
        m.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                isDrawerOpen = true;
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                isDrawerOpen = false;
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        m.drawerLayout.closeDrawers();
    }

    private void initToolbar() {
        setSupportActionBar(m.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onNavItemClick(Fragment nextfragment) {
        m.drawerLayout.closeDrawers();
        // Set here as well as in the listener, because closeDrawers animates and the closed
        // callback comes later.
        isDrawerOpen = false;
        changeFragment(nextfragment, null);
    }

    private void changeFragment(Fragment fragment, Bundle bundle) {
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        if (fragment != null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // If a fragment of the same class is already registered under its simple name, that
            // instance is reused and keeps its state. The new instance is then dropped.
            Fragment oldFrm = fragmentManager.findFragmentByTag(fragment.getClass().getSimpleName());
            fragmentTag = fragment.getClass().getSimpleName();

            if (oldFrm != null)
                fragment = oldFrm;
            fragmentTransaction.replace(R.id.main_content, fragment, fragment.getClass().getSimpleName());
            fragmentTransaction.commit();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer, and only a closed drawer lets the activity handle
        // back.
        if (isDrawerOpen) {
            m.drawerLayout.closeDrawers();
        } else {
            super.onBackPressed();
        }
        isDrawerOpen = false;

    }

    public void initEmotionList() {
        // Clearing first keeps repeated calls from adding duplicates. The list then holds ten
        // entries in this order.
        emotions.clear();
        emotions.add(new Emotion(Emotion.HAPPY, "Happy", R.drawable.ic_emoticon_happy));
        emotions.add(new Emotion(Emotion.BORED, "Bored", R.drawable.ic_emoticon_bored));
        emotions.add(new Emotion(Emotion.CRYING, "Crying", R.drawable.ic_emoticon_crying));
        emotions.add(new Emotion(Emotion.QUIET, "Quiet", R.drawable.ic_emoticon_quiet));
        emotions.add(new Emotion(Emotion.ANGRY, "Angry", R.drawable.ic_emoticon_angry));
        emotions.add(new Emotion(Emotion.UNHAPPY, "Unhappy", R.drawable.ic_emoticon_unhappy));
        emotions.add(new Emotion(Emotion.CONFUSED, "Confused", R.drawable.ic_emoticon_confused));
        emotions.add(new Emotion(Emotion.LOVED, "Loved", R.drawable.ic_emoticon_loved));
        emotions.add(new Emotion(Emotion.WONDERFUL, "Wonderful", R.drawable.ic_emoticon_wonderfull));
        emotions.add(new Emotion(Emotion.SAD, "Sad", R.drawable.ic_emoticon_sad));
    }


}
