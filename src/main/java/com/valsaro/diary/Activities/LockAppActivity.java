/*
 * Runs a PIN lock screen in several modes chosen by the "reset", "turnOff" and "turnOn" intent
 * extras: unlocking before MainActivity, setting a new PIN, turning the lock off and turning it
 * on. NumberLockLayout reports key presses to onButtonClick and each finished entry to
 * onTypeComplete, where PasswordChecker returns a create, login or fail status. After a PIN is
 * first set or reset, EnterEmailDialog asks for a backup address, and EmailHelper sends the PIN
 * and answers through onSuccess or onFail. The paths end in startNextActivity, which finishes,
 * opens MainActivity or returns a result code.
 */
package com.valsaro.diary.Activities;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.valsaro.diary.Models.PassWordObject;
import com.valsaro.diary.R;
import com.valsaro.diary.Utils.DataShareReference;
import com.valsaro.diary.Utils.EmailHelper;
import com.valsaro.diary.Utils.PasswordChecker;
import com.valsaro.diary.Utils.ResourceHelper;
import com.valsaro.diary.VIews.NumberLockLayout;
import com.valsaro.diary.VIews.dialog.EnterEmailDialog;
import com.valsaro.diary.databinding.ActivityLockAppBinding;

public class LockAppActivity extends AppCompatActivity implements NumberLockLayout.OnButtonClickListener, NumberLockLayout.OnTypePassCompletedListener, EmailHelper.EmailCallback {

    /**
     * Result codes that startNextActivity returns in turn-off and turn-on modes, each with the
     * extra "isComplete" set to true.
     */
    public static final int RESULT_ACTION_TURNOFF_COMPLETE = 111;
    public static final int RESULT_ACTION_TURNON_COMPLETE = 112;
    private final String TAG = getClass().getSimpleName();
    private PasswordChecker passwordChecker;
    private EmailHelper emailHelper;
    private EnterEmailDialog enterEmailDialog;
    /**
     * Captured once in initData from the stored PIN. It decides which menu is shown and whether a
     * backup email is requested after login.
     */
    private boolean isCreated;
    private boolean isResetPass;
    private boolean isTurnOffPass;
    private boolean isForgetPass;
    private boolean isTurnOnPass;
    /**
     * Set only by loginComplete. The dialog's skip and empty-input paths and onFail move on only
     * after it is true.
     */
    private boolean isLoginComplete;
    ActivityLockAppBinding m;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no lock enabled, the user goes straight to MainActivity. finish() does not return
        // from onCreate, so the setup below still runs.
        if (!DataShareReference.getStatusPass()) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivityForResult(intent, 0);
            overridePendingTransition(0, 0);
            finish();
        }
        m = DataBindingUtil.setContentView(this, R.layout.activity_lock_app);
        initToolbar();
        setFrame();
        initData();
        initDialog();
    }

    private void initDialog() {
        enterEmailDialog = new EnterEmailDialog(this, new EnterEmailDialog.OnDialogEmailClickListener() {
            @Override
            public void onClickOK(String email) {
                // If the dialog does not report success, it is closed and the typed text is
                // ignored.
                if (!enterEmailDialog.isSuccess()) {
                    enterEmailDialog.dismiss();
                    return;
                }

                if (email.contains("@")) {
                    // In the forget flow outside reset mode, the typed text only has to contain
                    // the saved address. The send then uses the helper's current address, which is
                    // not changed here.
                    if (isForgetPass && !isResetPass) {
                        if (email.contains(DataShareReference.getEmail()))
                            sendPassToEmail();
                        else
                            enterEmailDialog.showError();
                    } else {
                        // Otherwise the typed address becomes the backup: it is given to the
                        // helper, the PIN is sent, and the address is saved.
                        emailHelper.setEmail(email);
                        sendPassToEmail();
                        DataShareReference.saveEmail(email);
                    }
                } else {
                    // Text without '@' is an error only when non-empty. An empty entry moves on
                    // once login has completed.
                    if (email.length() > 0) {
                        enterEmailDialog.showError();
                        wrongEmail();
                    } else {
                        if (isLoginComplete) {
                            startNextActivity();
                        }
                    }
                }

            }

            @Override
            public void onClickSkip() {
                enterEmailDialog.dismiss();
                if (isLoginComplete)
                    startNextActivity();
                // Clears the indicator and keypad whether or not the screen moved on.
                resetState();
            }
        });
    }

    private void initData() {
        if (getIntent() != null) {
            isResetPass = getIntent().getBooleanExtra("reset", false);
            isTurnOffPass = getIntent().getBooleanExtra("turnOff", false);
            isTurnOnPass = getIntent().getBooleanExtra("turnOn", false);
        }

        emailHelper = new EmailHelper(this);
        emailHelper.setEmailCallback(this);
        m.numberLockLayout.setOnButtonClickListener(this);
        m.numberLockLayout.setOnTypePassCompletedListener(this);
        passwordChecker = new PasswordChecker();
        passwordChecker.setDefaultPass(DataShareReference.getPassword());
        // PasswordChecker decides "created" from the default PIN loaded from DataShareReference.
        isCreated = passwordChecker.isCreated();
        passwordChecker.setResetPass(isResetPass);
        // An empty stored PIN outside reset mode prompts for a new one, and anything else asks for
        // the existing PIN.
        if (passwordChecker.getDefaultPass().length() == 0 && !isResetPass) {
            m.tvCreateNewPass.setText(R.string.create_new_pass);
        } else {
            m.tvCreateNewPass.setText(R.string.enter_pass);
        }
    }

    private void initToolbar() {
        setSupportActionBar(m.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    private void setFrame() {
        // For example, a 1080-pixel-wide screen gives a 972-pixel square keypad and a
        // 324-pixel-wide indicator.
        int lockViewWidth = (int) (ResourceHelper.getWidthScreen() * 0.9);
        m.indicator.getLayoutParams().width = lockViewWidth / 3;
        m.numberLockLayout.getLayoutParams().width = lockViewWidth;
        m.numberLockLayout.getLayoutParams().height = lockViewWidth;
    }

    private void resetState() {
        // Handler() binds to the calling thread's looper, here the main thread, so the clear runs
        // on the UI thread 100 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                m.indicator.resetState();
                m.numberLockLayout.clearNumber();
            }
        }, 100);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        int menuId = R.menu.menu_lock;
        // Before any PIN exists, the cancel menu replaces the lock menu.
        if (!isCreated) {
            menuId = R.menu.menu_cancel;
        }
        getMenuInflater().inflate(menuId, menu);
        // Returning false hides the menu. With a PIN set but no saved email, no menu appears, so
        // the forget option is unreachable.
        return !isCreated || DataShareReference.getEmail().length() != 0;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_cancel:
                // Cancel is treated as turning the lock off, so startNextActivity erases the
                // stored PIN, clears the lock flag and returns RESULT_ACTION_TURNOFF_COMPLETE.
                isTurnOffPass = true;
                startNextActivity();
                break;
            case R.id.action_forget:
                // Forget only works when a PIN existed at start. The dialog shows the saved
                // address as its hint.
                if (isCreated) {
                    isForgetPass = true;
                    if (!enterEmailDialog.isShowing()) {
                        enterEmailDialog.show();
                    }
                    enterEmailDialog.enableForgetEmail();
                    enterEmailDialog.setEditHint(DataShareReference.getEmail());
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void wrongEmail() {
    }

    @Override
    public void onSuccess() {
        // In the forget flow, the dialog stays open to confirm the address it sent to. Otherwise
        // the flow continues.
        if (isForgetPass) {
            enterEmailDialog.enableSendingComplete(emailHelper.getEmail());
        } else {
            enterEmailDialog.dismiss();
            startNextActivity();
        }

    }

    @Override
    public void onFail() {
        // A failed send still lets the user in once the PIN has been accepted.
        if (isLoginComplete) {
            startNextActivity();
        }
    }


    @Override
    public void onButtonClick(int pos) {
        // Position 11 steps the indicator back, and any other key position advances it.
        if (pos == 11) {
            m.indicator.unSelect();
        } else {
            m.indicator.select();
        }
    }

    @Override
    public void createPassword() {
        m.tvCreateNewPass.setText(R.string.comfirm_pass);
        resetState();
    }

    @Override
    public void resetPassword() {
        m.tvCreateNewPass.setText(R.string.create_new_pass);
        passwordChecker.setResetPass(true);
        resetState();
    }

    @Override
    public void checkPassComplete(boolean isCorrect) {
        if (isCorrect)
            loginComplete();
        else {
            if (!passwordChecker.isCreated()) {
                m.tvCreateNewPass.setText(R.string.create_new_pass);
            } else {
                m.tvCreateNewPass.setText(R.string.enter_pass);
            }
            // Clears the entered PIN so the next attempt starts empty.
            passwordChecker.setPass("");
            Toast.makeText(this, "Wrong password", Toast.LENGTH_SHORT).show();
            m.tvErrorMessage.setText(R.string.wrong_pass);
            m.tvErrorMessage.setVisibility(View.VISIBLE);
            // The error label is hidden again after 1000 ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    m.tvErrorMessage.setVisibility(View.INVISIBLE);
                }
            }, 1000);
        }
        resetState();
    }

    @Override
    public void sendMessage(String message) {
        m.tvCreateNewPass.setText(message);
        resetState();
    }

    @Override
    public void onTypeComplete(String pass) {
        passwordChecker.setPass(pass);
        int status;
        // In reset mode the checker runs its reset flow instead of comparing against the stored
        // PIN.
        if (!passwordChecker.isResetPass()) {
            status = passwordChecker.checkPassword();
        } else {
            status = passwordChecker.resetPassword();
        }
        // CREATE_PASS with no default PIN repeats the create prompt. With a default PIN, it asks
        // for confirmation through createPassword.
        if (status == PasswordChecker.CREATE_PASS) {
            if (passwordChecker.getDefaultPass().length() == 0)
                sendMessage(getResources().getString(R.string.create_new_pass));
            else
                createPassword();
        } else if (status == PasswordChecker.LOGIN_COMPLETE) {
            // Turn-off mode exits right after a correct PIN. Outside reset mode the PIN is saved
            // and login completes, and in reset mode the create prompt is shown again.
            if (isTurnOffPass)
                startNextActivity();
            else if (!passwordChecker.isResetPass()) {
                passwordChecker.savePassword();
                checkPassComplete(true);
            } else {
                sendMessage(getResources().getString(R.string.create_new_pass));
            }
        } else if (status == PasswordChecker.LOGIN_FAIL) {
            checkPassComplete(false);
        }
    }

    private void loginComplete() {
        isLoginComplete = true;

        // A newly set or reset PIN is saved, then sent to the known address, or the dialog asks
        // for a backup address.
        if (isResetPass || !isCreated) {
            passwordChecker.savePassword();
            if (emailHelper.getEmail().length() > 0) {
                sendPassToEmail();
            } else {
                if (!enterEmailDialog.isShowing()) {
                    enterEmailDialog.show();
                }
                enterEmailDialog.enableBackupEmail();
            }

        } else {
            startNextActivity();
        }
    }

    private void sendPassToEmail() {
        if (!enterEmailDialog.isShowing()) {
            enterEmailDialog.show();
        }
        enterEmailDialog.enableSendingAction();
        // The PIN sent is read from DataShareReference, not from the checker.
        emailHelper.setPassWord(DataShareReference.getPassword());
        emailHelper.sendPassWordNumberEmail();
    }

    private void startNextActivity() {
        // Reset mode just returns to the caller. Plain unlock mode replaces this screen with
        // MainActivity. Turn-on and turn-off modes return a result instead.
        if (isResetPass) {
            finish();
        } else if (!isTurnOnPass && !isTurnOffPass) {
            finish();
            startActivity(new Intent(this, MainActivity.class));
        } else {
            Intent intent = new Intent();
            intent.putExtra("isComplete", true);
            if (isTurnOffPass) {
                // Turning the lock off erases the stored PIN and clears the shared lock flag.
                DataShareReference.savePassword("");
                PassWordObject.getInstance().setLock(false);
                setResult(RESULT_ACTION_TURNOFF_COMPLETE, intent);
            } else {
                PassWordObject.getInstance().setLock(true);
                setResult(RESULT_ACTION_TURNON_COMPLETE, intent);
            }
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing when its activity is destroyed would leak its window, so it is
        // dismissed first.
        if (enterEmailDialog != null && enterEmailDialog.isShowing()) {
            enterEmailDialog.dismiss();
        }
        if (enterEmailDialog != null) {
            enterEmailDialog = null;
        }
    }
}
