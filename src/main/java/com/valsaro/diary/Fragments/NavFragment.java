/*
 * Builds the navigation drawer panel. It sizes each row from the screen height and wires row
 * clicks. A click either opens an outside activity (email, store page, share sheet), launches
 * LockAppActivity to flip the passcode, or hands a fragment to the registered OnNavClickListener.
 * The passcode switch mirrors PassWordObject's lock flag. That flag is re-read after
 * LockAppActivity returns and when an ACTION_CHANGE_SWITCH broadcast arrives, which
 * SettingFragment sends. A receiver registered in onCreateView and removed in onDestroy also
 * updates the diary count label from ACTION_RELOAD_DIARY broadcasts.
 */
package com.valsaro.diary.Fragments;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valsaro.diary.Activities.LockAppActivity;
import com.valsaro.diary.Models.PassWordObject;
import com.valsaro.diary.R;
import com.valsaro.diary.Utils.DataShareReference;
import com.valsaro.diary.Utils.ResourceHelper;
import com.valsaro.diary.databinding.FragmentNavBinding;

public class NavFragment extends Fragment implements View.OnClickListener {
    public static final int HOME = 0, PASSCODE = 1, SETTING = 2, RATE = 3, SHARE = 4, FEEDBACK = 5, MOREAPP = 6;
    /**
     * Local broadcast actions handled by the receiver below: ACTION_RELOAD_DIARY carries an int
     * extra "data" with the diary count, and ACTION_CHANGE_SWITCH carries a boolean extra
     * "checked".
     */
    public static final String ACTION_RELOAD_DIARY = "reload.diary";
    public static final String ACTION_CHANGE_SWITCH = "reload.switch";
    /**
     * Binding for fragment_nav, set in onCreateView; the click, result and broadcast handlers all
     * read it, so they depend on onCreateView having run.
     */
    FragmentNavBinding m;
    /**
     * Receives the fragment chosen from the menu; when left unset, clicks still run their own side
     * effects but nothing is handed on.
     */
    private OnNavClickListener onNavClickListener;
    private String appPackageName;
    private boolean isTurnOnPass;
    final String TAG = getClass().getSimpleName();


    public static NavFragment newInstance() {
        Bundle args = new Bundle();
        NavFragment fragment = new NavFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Callback to the host; the argument is null for rows that only launch an outside activity.
     */
    public interface OnNavClickListener {
        void onNavItemClick(Fragment fragment);
    }

    public void setOnNavClickListener(OnNavClickListener onNavClickListener) {
        this.onNavClickListener = onNavClickListener;
    }

    /**
     * The binding must be set before setupFrame, registerEvent and initData, which all use m; the
     * receiver is registered after that, so its handler also finds m set.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_nav, container, false);
        m = DataBindingUtil.bind(v);
        setupFrame();
        registerEvent();
        initData();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_RELOAD_DIARY);
        intentFilter.addAction(ACTION_CHANGE_SWITCH);
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(broadcastReceiver, intentFilter);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "onResume: ");
        // Persists the current lock flag on each resume, so the stored status matches
        // PassWordObject again after changeStatusPassword wrote true.
        DataShareReference.saveStatusPass(PassWordObject.getInstance().isLock());
    }

    /**
     * Each of the seven rows gets a tenth of the screen height, and each icon gets 30% of that.
     * For example, a screen height of 1920 gives rows of 192 and icons of (int) 57.6 = 57.
     */
    private void setupFrame() {
        int heightItem = ResourceHelper.getHeightScreen() / 10;
        m.llSetting.getLayoutParams().height = heightItem;
        m.llShare.getLayoutParams().height = heightItem;
        m.llRate.getLayoutParams().height = heightItem;
        m.llPasscode.getLayoutParams().height = heightItem;
        m.llMoreApp.getLayoutParams().height = heightItem;
        m.llFeedback.getLayoutParams().height = heightItem;
        m.llHome.getLayoutParams().height = heightItem;
        //home
        m.imgHome.getLayoutParams().height = (int) (heightItem * 0.3);
        // Every icon's width copies imgHome's height, which equals each icon's own height because
        // all use heightItem * 0.3, so every icon ends up square.
        m.imgHome.getLayoutParams().width = m.imgHome.getLayoutParams().height;

        //feedback
        m.imgFeedback.getLayoutParams().height = (int) (heightItem * 0.3);
        m.imgFeedback.getLayoutParams().width = m.imgHome.getLayoutParams().height;

        //more app
        m.imgMoreApp.getLayoutParams().height = (int) (heightItem * 0.3);
        m.imgMoreApp.getLayoutParams().width = m.imgHome.getLayoutParams().height;

        //password
        m.imgPass.getLayoutParams().height = (int) (heightItem * 0.3);
        m.imgPass.getLayoutParams().width = m.imgHome.getLayoutParams().height;


        //rate
        m.imgRate.getLayoutParams().height = (int) (heightItem * 0.3);
        m.imgRate.getLayoutParams().width = m.imgHome.getLayoutParams().height;
        //share
        m.imgShare.getLayoutParams().height = (int) (heightItem * 0.3);
        m.imgShare.getLayoutParams().width = m.imgHome.getLayoutParams().height;
        //setting
        m.imgSetting.getLayoutParams().height = (int) (heightItem * 0.3);
        m.imgSetting.getLayoutParams().width = m.imgHome.getLayoutParams().height;
    }

    /**
     * The count label starts at 0 until an ACTION_RELOAD_DIARY broadcast supplies the real number.
     */
    private void initData() {
        m.swPass.setChecked(PassWordObject.getInstance().isLock());
        m.tvDiaryCount.setText("0 " + getString(R.string.diary));
    }


    /**
     * One listener (this) serves all rows and the switch; onClick tells them apart by view id.
     */
    private void registerEvent() {
        m.llHome.setOnClickListener(this);
        m.llFeedback.setOnClickListener(this);
        m.llMoreApp.setOnClickListener(this);
        m.llPasscode.setOnClickListener(this);
        m.llRate.setOnClickListener(this);
        m.llSetting.setOnClickListener(this);
        m.llShare.setOnClickListener(this);
        m.swPass.setOnClickListener(this);
    }

    /**
     * The feedback, more-app, rate and share rows leave nextFragment null, and the listener is
     * still called with null. The passcode row and the switch return early, so the listener is not
     * called at all.
     */
    @Override
    public void onClick(View view) {
        appPackageName = getActivity().getPackageName();
        Fragment nextFragment = null;
        switch (view.getId()) {
            case R.id.llFeedback:
                // SENDTO with a mailto URI limits the chooser to email apps; the body is the
                // localized feedback string in italics.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto", "feedback@app.example", null));
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback Diary application.");
                emailIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml("<i>" + getResources().getString(R.string.mess_feedback) + "</i>"));
                startActivity(Intent.createChooser(emailIntent, "Send email..."));
                break;

            case R.id.llHome:
                nextFragment = new HomeFragment();
                break;

            case R.id.llMoreApp:
                Log.e("package name", appPackageName);
                try {
                    // Tries the store app's market URI first; if no activity handles it, the
                    // ActivityNotFoundException branch opens the web store page for the same
                    // package.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
                            + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="
                            + appPackageName)));
                }
                break;

            case R.id.llPasscode:
                changeStatusPassword();
                return;

            // Same store-page launch as the more-app row, with the same fallback.
            case R.id.llRate:
                Log.e("package name", appPackageName);
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
                            + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="
                            + appPackageName)));
                }
                break;

            case R.id.llSetting:
                nextFragment = SettingFragment.newInstance();
                break;

            case R.id.llShare:
                // The share text holds both a web link and a market link, so recipients with or
                // without the store app can open one.
                String stringRecommand = "\nLet me recommend you this application\n\n" +
                        "https://play.google.com/store/apps/details?id=" + appPackageName + " \n\n"
                        + "market://details?id=" + appPackageName + " \n\n";
                try {
                    Intent intentShare = new Intent(Intent.ACTION_SEND);
                    intentShare.setType("text/plain");
                    intentShare.putExtra(Intent.EXTRA_SUBJECT, "Diary application");
                    intentShare.putExtra(Intent.EXTRA_TEXT, stringRecommand);
                    startActivity(Intent.createChooser(intentShare, "Choose to share"));
                } catch (Exception e) {
                }
                break;

            // Whatever position the tap leaves the switch in, onActivityResult overwrites it from
            // PassWordObject, so the lock screen's outcome decides the final state.
            case R.id.swPass:
                changeStatusPassword();
                return;
        }
        if (onNavClickListener != null) {
            onNavClickListener.onNavItemClick(nextFragment);
        }
    }

    /**
     * Saves status true, then asks LockAppActivity to turn the lock off when it is on and on when
     * it is off. Request code 0 routes the return to onActivityResult.
     */
    private void changeStatusPassword() {
        DataShareReference.saveStatusPass(true);
        Intent intent = new Intent(getActivity(), LockAppActivity.class);
        if (PassWordObject.getInstance().isLock()) {
            intent.putExtra("turnOff", true);
            startActivityForResult(intent, 0);
        } else {
            intent.putExtra("turnOn", true);
            startActivityForResult(intent, 0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The lock flag is re-read whatever resultCode is, so a cancelled lock screen puts the
        // switch back on the unchanged state.
        switch (requestCode) {
            case 0:
                m.swPass.setChecked(PassWordObject.getInstance().isLock());
                break;
        }
    }

    /**
     * For example, ACTION_RELOAD_DIARY with data 5 sets the label to "5 " plus the diary string. A
     * missing count extra shows 0, and a missing "checked" extra unchecks the switch.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e(TAG, "onReceive: ");
            if (intent == null) return;
            switch (intent.getAction()) {
                case ACTION_RELOAD_DIARY:
                    m.tvDiaryCount.setText(intent.getIntExtra("data", 0) + " " + getResources().getString(R.string.diary));
                    break;
                case ACTION_CHANGE_SWITCH:
                    m.swPass.setChecked(intent.getBooleanExtra("checked", false));
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        // Removes the receiver added in onCreateView, so no broadcast reaches this fragment after
        // it is destroyed.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }
}
