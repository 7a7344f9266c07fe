/*
 * Emails the saved app password in the background through the BackgroundMail builder. The
 * constructor reads the recipient from stored preferences, and setEmail can replace it before
 * sending. The optional EmailCallback hears whether the send succeeded or failed. Subject, body
 * and sender credentials come from string resources, so ResourceHelper.init and
 * DataShareReference.init must have run before construction and sending.
 */
package com.valsaro.diary.Utils;

import android.content.Context;
import android.util.Log;

import com.creativityapps.gmailbackgroundlibrary.BackgroundMail;
import com.valsaro.diary.R;

public class EmailHelper {
    /**
     * One builder is kept for each helper and reused. sendPassWordNumberEmail sets every option it
     * uses again before each send.
     */
    private BackgroundMail.Builder backgroundMail;
    private String email;
    private String passWord;
    private EmailCallback emailCallback;

    public void setEmailCallback(EmailCallback emailCallback) {
        this.emailCallback = emailCallback;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public EmailHelper(Context context) {
        backgroundMail = BackgroundMail.newBuilder(context);
        email = DataShareReference.getEmail();
    }

    public void sendPassWordNumberEmail() {
        // The subject is the backup-password title followed by the app name. The body is that
        // title, a newline, then the your-pass label and the stored password. The recipient is
        // whatever email holds at call time; nothing here checks its format.
        backgroundMail.withUsername(ResourceHelper.getStringResource(R.string.mail_username)).withPassword(ResourceHelper.getStringResource(R.string.mail_password)).withMailto(email).withType("text/plain").withSubject(ResourceHelper.getStringResource(R.string.backup_password) + " " + ResourceHelper.getStringResource(R.string.app_name)).withBody(ResourceHelper.getStringResource(R.string.backup_password) + "\n" + ResourceHelper.getStringResource(R.string.your_pass) + " " + DataShareReference.getPassword()).withOnSuccessCallback(new BackgroundMail.OnSuccessCallback() { //If you want to receive the callback when the email is sent successfully, you can use this method
            @Override
            public void onSuccess() {
                Log.e("", "onSuccess: ");
                // The callback is null-checked because setEmailCallback is optional.
                if (emailCallback != null)
                    emailCallback.onSuccess();
            }
        }).withOnFailCallback(new BackgroundMail.OnFailCallback() { //If you want to receive the callback when the email fails sending, you can use this method
            @Override
            public void onFail() {
                Log.e("", "onFail: ");
                if (emailCallback != null)
                    emailCallback.onFail();
            }
        }).send();
    }

    public interface EmailCallback {
        public void onSuccess();
        public void onFail();
        /**
         * wrongEmail is declared for implementers, but sendPassWordNumberEmail never calls it.
         */
        public void wrongEmail();
    }
}
