/*
 * Shows passcode settings: a switch that launches LockAppActivity to turn the lock on or off, and
 * an option card for changing the passcode, setting a recovery email and a backup send through
 * EmailHelper. PassWordObject's lock flag drives all of it. changeStatus dims and disables the
 * card while the lock is off, and each option click returns early in that state. After the lock
 * screen returns, the new flag is broadcast as NavFragment.ACTION_CHANGE_SWITCH so the menu switch
 * matches. EnterEmailDialog collects the address, which DataShareReference stores, and EmailHelper
 * reports the send through onSuccess and onFail.
 */
package com.valsaro.diary.Fragments;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.NativeAdView;
import com.google.android.gms.ads.AdSize;
import com.valsaro.diary.Activities.LockAppActivity;
import com.valsaro.diary.Models.PassWordObject;
import com.valsaro.diary.R;
import com.valsaro.diary.Utils.DataShareReference;
import com.valsaro.diary.Utils.EmailHelper;
import com.valsaro.diary.VIews.dialog.EnterEmailDialog;
import com.valsaro.diary.ads.AdsUtil;
import com.valsaro.diary.databinding.FragmentSettingBinding;

public class SettingFragment extends Fragment implements EmailHelper.EmailCallback {
    private FragmentSettingBinding m;
    /**
     * Request code used by both lock-screen launches; onActivityResult matches on it.
     */
    public static final int TURN_ON_OFF_PASS_REQUEST = 0;
    private final String TAG = getClass().getSimpleName();
    /**
     * A single dialog serves entering, changing and backup sending. It is created in initEvent, so
     * every handler that uses it assumes initEvent has run.
     */
    private EnterEmailDialog enterEmailDialog;

    public static SettingFragment newInstance() {

        Bundle args = new Bundle();
        SettingFragment fragment = new SettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_setting, container, false);
        m = DataBindingUtil.bind(v);
        initData();
        initEvent();
        getActivity().setTitle(R.string.setting);
        // Fills the banner container with a native ad, passing two ad unit ids from AdsUtil and a
        // full-width AdSize 100 high.
        AdsUtil.getInstance().showNativeAds(m.mAdBanner, NativeAdView.Type.HEIGHT_100,
                AdsUtil.getInstance().fb_native, new AdSize(AdSize.FULL_WIDTH, 100),
                AdsUtil.getInstance().admob_native_small);
        return v;
    }

    private void initEvent() {
        m.swPassCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), LockAppActivity.class);
                DataShareReference.saveStatusPass(true);
                // Same on/off choice as NavFragment's changeStatusPassword: asks the lock screen
                // to turn the lock off when it is on, and on when it is off.
                if (PassWordObject.getInstance().isLock()) {
                    intent.putExtra("turnOff", true);
                    startActivityForResult(intent, TURN_ON_OFF_PASS_REQUEST);
                } else {
                    intent.putExtra("turnOn", true);
                    startActivityForResult(intent, TURN_ON_OFF_PASS_REQUEST);
                }
            }
        });
        enterEmailDialog = new EnterEmailDialog(getContext(), new EnterEmailDialog.OnDialogEmailClickListener() {
            @Override
            public void onClickOK(String s) {
                // When the dialog reports no success, OK only closes it. Otherwise the address is
                // saved only if it contains "@": "a@b" is stored and shown, while "ab" keeps the
                // dialog open in its wrong-email state.
                if (!enterEmailDialog.isSuccess()) {
                    enterEmailDialog.dismiss();
                } else if (s.contains("@")) {
                    DataShareReference.saveEmail(s);
                    showEmail();
                    enterEmailDialog.dismiss();
                } else {
                    enterEmailDialog.wrongEmail();
                }

            }

            @Override
            public void onClickSkip() {
                enterEmailDialog.dismiss();
            }
        });

        m.llChangeEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Option clicks do nothing while the lock is off, matching the disabled card.
                if (!PassWordObject.getInstance().isLock()) {
                    return;
                } else {
                    changeEmail();
                }
            }
        });

        m.llChangePass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!PassWordObject.getInstance().isLock()) {
                    return;
                } else {
                    changePass();
                }
            }
        });

        m.tvBackupPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!PassWordObject.getInstance().isLock()) {
                    return;
                } else {
                    EmailHelper emailHelper = new EmailHelper(getContext());
                    emailHelper.setEmailCallback(SettingFragment.this);
                    // An empty email label means no address is stored yet, so the dialog asks for
                    // one first. Otherwise the send starts at once, and the dialog shows its
                    // sending state until onSuccess or onFail.
                    if (m.tvEmail.getText().length() == 0) {
                        enterEmailDialog.show();
                        enterEmailDialog.enableBackupEmail();
                    } else {
                        emailHelper.setEmail(DataShareReference.getEmail());
                        emailHelper.sendPassWordNumberEmail();
                        enterEmailDialog.show();
                        enterEmailDialog.enableSendingAction();
                    }
                }
            }
        });
    }

    /**
     * Runs after an address is saved and on resume when one is stored. It swaps the row text from
     * the input prompt to the change prompt and reveals the address.
     */
    private void showEmail() {
        m.tvEmail.setText(DataShareReference.getEmail());
        m.tvChangeRecoveryMail.setText(R.string.change_recovery_mail);
        m.tvEmail.setVisibility(View.VISIBLE);
    }

    private void changeEmail() {
        enterEmailDialog.show();
        enterEmailDialog.setEmailForDialog(DataShareReference.getEmail());
        enterEmailDialog.enableBackupEmail();
    }

    /**
     * Starts the lock screen in reset mode without a request code, so no onActivityResult follows.
     */
    private void changePass() {
        Intent intent = new Intent(getContext(), LockAppActivity.class);
        intent.putExtra("reset", true);
        getContext().startActivity(intent);
    }

    /**
     * The label is filled from storage first. If it is empty, no address exists, so the input
     * prompt shows and the address view is hidden.
     */
    private void initData() {
        m.cvOptionItem.setEnabled(PassWordObject.getInstance().isLock());
        doCheckSwitch();
        m.tvEmail.setText(DataShareReference.getEmail());
        if (m.tvEmail.getText().length() == 0) {
            m.tvChangeRecoveryMail.setText(R.string.input_recovery_mail);
            m.tvEmail.setVisibility(View.GONE);
        }
        changeStatus();
    }

    /**
     * While the lock is off, the card is dimmed to 40% opacity and disabled; while it is on, it is
     * fully opaque and enabled. The switch is then resynced.
     */
    private void changeStatus(){
        if (!PassWordObject.getInstance().isLock()) {
            m.cvOptionItem.setAlpha(.4f);
            m.cvOptionItem.setEnabled(false);
        } else {
            m.cvOptionItem.setAlpha(1f);
            m.cvOptionItem.setEnabled(true);
        }
        doCheckSwitch();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Stores the current lock flag on resume, replacing the true that was saved before the
        // lock screen opened.
        DataShareReference.saveStatusPass(PassWordObject.getInstance().isLock());
        changeStatus();
        if (DataShareReference.getEmail().length() > 0) {
            showEmail();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // The result code is ignored. The state is re-read and the new flag is broadcast in
            // extra "checked" for NavFragment's receiver.
            case TURN_ON_OFF_PASS_REQUEST:
                doCheckSwitch();
                Intent intent = new Intent(NavFragment.ACTION_CHANGE_SWITCH);
                intent.putExtra("checked", PassWordObject.getInstance().isLock());
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                changeStatus();
                break;
        }
    }

    @Override
    public void wrongEmail() {

    }

    @Override
    public void onSuccess() {
        // The dialog moves to its completed state, showing the stored address the mail was sent
        // to.
        enterEmailDialog.enableSendingComplete(DataShareReference.getEmail());

    }

    @Override
    public void onFail() {
        // On a failed send, the dialog is closed if it is still open, with no message.
        if (enterEmailDialog.isShowing()) {
            enterEmailDialog.dismiss();
        }
    }

    /**
     * The switch and its label always follow PassWordObject's lock flag.
     */
    private void doCheckSwitch() {
        if (PassWordObject.getInstance().isLock()) {
            m.swPassCode.setChecked(true);
            m.tvPasscode.setText(R.string.passcode_turnON);
        } else {
            m.swPassCode.setChecked(false);
            m.tvPasscode.setText(R.string.passcode_turnOff);
        }
    }

}
