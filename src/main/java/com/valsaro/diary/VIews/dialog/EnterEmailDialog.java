/*
 * Shows a non-cancelable email prompt whose layout switches between entry, sending, sent and
 * forgotten-password states. onCreate inflates the layout and keeps its data binding. It wires OK
 * to pass the typed text and Skip to a skip callback, both through the listener given at
 * construction. The caller drives the states through the enable methods, showError and wrongEmail,
 * and reads isSuccess, which is true after onCreate and false once the sent state is shown. All of
 * these use the binding, which stays null until onCreate runs, so the dialog must be shown first.
 */
package com.valsaro.diary.VIews.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.valsaro.diary.R;
import com.valsaro.diary.Utils.ResourceHelper;
import com.valsaro.diary.databinding.DialogEnterEmailBinding;

public class EnterEmailDialog extends AlertDialog {

    public interface OnDialogEmailClickListener{
        void onClickOK(String mail);
        void onClickSkip();
    }

    DialogEnterEmailBinding binding;

    private OnDialogEmailClickListener onDialogEmailClickListener;
    private EditText editText;

    private boolean isSuccess;

    public EnterEmailDialog(@NonNull Context context, OnDialogEmailClickListener onDialogEmailClickListener) {
        super(context);
        this.onDialogEmailClickListener = onDialogEmailClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If the title feature cannot be requested, the exception is only printed, so the dialog
        // still gets built.
        try {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        View v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_enter_email, null, false);
        binding = DialogEnterEmailBinding.bind(v);
        setContentView(v);
        // Lets the soft keyboard show up for the email field
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        isSuccess = true;

        editText = findViewById(R.id.edtEmail);
        binding.tvOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onDialogEmailClickListener != null) {
                    onDialogEmailClickListener.onClickOK(binding.edtEmail.getText().toString());
                }
            }
        });

        binding.tvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onDialogEmailClickListener != null) {
                    onDialogEmailClickListener.onClickSkip();
                }
            }
        });

        // Back presses and taps outside do not dismiss the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void setEditHint(String s){
        // Only strings containing an '@' are masked into the hint; any other string leaves the
        // hint unchanged.
        if (s.contains("@")) {
            binding.edtEmail.setHint(getSensoredEmail(s));
        }
    }

    public void setEmailForDialog(String s){
        binding.edtEmail.setText(s);
    }

    /**
     * Returns to the entry state: the error row, progress and sent text are hidden, the email
     * field, Skip and button row are shown, and both titles are reset.
     */
    public void enableBackupEmail(){
        binding.tvBackupPass.setText(R.string.backup_password);
        binding.tvEnterMail.setText(R.string.enter_your_mail);
        binding.llError.setVisibility(View.GONE);
        binding.progress.setVisibility(View.GONE);
        binding.tvSendingComplete.setVisibility(View.GONE);
        binding.llButton.setVisibility(View.VISIBLE);
        binding.tvSkip.setVisibility(View.VISIBLE);
        binding.edtEmail.setVisibility(View.VISIBLE);
        binding.llButton.setVisibility(View.VISIBLE);
        binding.llEmail.setVisibility(View.VISIBLE);
    }

    public boolean isSuccess(){
        return isSuccess;
    }

    /**
     * Sending state: the input, button row and error are hidden, and progress is shown with
     * waiting text, so OK and Skip cannot be pressed while it lasts.
     */
    public void enableSendingAction(){
        editText.setVisibility(View.GONE);
        binding.llError.setVisibility(View.GONE);
        binding.llButton.setVisibility(View.GONE);
        binding.tvSendingComplete.setVisibility(View.GONE);
        binding.progress.setVisibility(View.VISIBLE);
        binding.tvEnterMail.setVisibility(View.VISIBLE);
        binding.tvBackupPass.setText(R.string.backing_up_to_email);
        binding.tvEnterMail.setText(R.string.please_wait);
    }

    /**
     * Sent state: hides the email row and Skip but keeps the button row, then appends the masked
     * address to the completion text.
     */
    public void enableSendingComplete(String mail){
        isSuccess = false;
        binding.llEmail.setVisibility(View.GONE);
        binding.llError.setVisibility(View.GONE);
        binding.tvSkip.setVisibility(View.GONE);
        binding.progress.setVisibility(View.GONE);
        binding.llButton.setVisibility(View.VISIBLE);
        binding.tvSendingComplete.setVisibility(View.VISIBLE);
        binding.tvSendingComplete.setText(ResourceHelper.getStringResource(R.string.send_pass_to_email_complete_message) + " " + getSensoredEmail(mail));
    }

    /**
     * Forgotten-password state: shows the email entry, relabels Skip with the platform's Cancel
     * string, and hides progress and the error row.
     */
    public void enableForgetEmail() {
        binding.tvBackupPass.setText(R.string.forget_pass);
        binding.llEmail.setVisibility(View.VISIBLE);
        binding.tvEnterMail.setVisibility(View.VISIBLE);
        binding.edtEmail.setVisibility(View.VISIBLE);
        binding.llError.setVisibility(View.VISIBLE);
        binding.tvSkip.setVisibility(View.VISIBLE);
        binding.tvSkip.setText(android.R.string.cancel);
        binding.tvSendingComplete.setVisibility(View.GONE);
        binding.llError.setVisibility(View.GONE);
        binding.progress.setVisibility(View.GONE);
    }

    /**
     * Shows the error row for 1000 ms, with the hide step posted through the row's own handler.
     */
    public void showError(){
        binding.llError.setVisibility(View.VISIBLE);
        binding.llError.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.llError.setVisibility(View.GONE);
            }
        }, 1000);
    }

    /**
     * Same 1000 ms error flash, but posted through a new Handler, which needs a Looper on the
     * calling thread; called from the UI thread, it hides the row there.
     */
    public void wrongEmail(){
        binding.llError.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.llError.setVisibility(View.GONE);
            }
        }, 1000);
    }

    // Masks every character of the part before '@' with '*'
    private String getSensoredEmail(String oldpart) {
        StringBuffer stringBuffer = new StringBuffer(oldpart.split("@")[0]);
        for (int i = 0; i < stringBuffer.length(); i++) stringBuffer.replace(i, i + 1, "*");
        return stringBuffer.toString() + "@" + oldpart.substring(oldpart.indexOf("@") + 1);
    }
}
