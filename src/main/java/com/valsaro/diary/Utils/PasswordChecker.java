/*
 * Keypad password logic. Digits collect in pass, then checkPassword either creates a password or
 * confirms pass against defaultPass. setDefaultPass must run before buttonClick, because it is
 * what sets pass from null to empty. isCreated picks the branch, and loginSuccess records whether
 * a password existed so that a failed confirm can fall back. savePassword persists defaultPass.
 */
package com.valsaro.diary.Utils;

public class PasswordChecker {
    public static int LOGIN_COMPLETE = 0;
    public static int CREATE_PASS = 1;
    public static int LOGIN_FAIL = -1;

    private final String TAG = getClass().getSimpleName();
    private String pass;

    private String defaultPass;
    private boolean isCreated;
    private boolean loginSuccess;
    private boolean isResetPass;

    public boolean isResetPass() {
        return isResetPass;
    }

    public void setResetPass(boolean resetPass) {
        isResetPass = resetPass;
    }

    public boolean isCreated() {
        return isCreated;
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public String getDefaultPass() {
        return defaultPass;
    }

    public void setCreated(boolean created) {
        isCreated = created;
    }

    public void buttonClick(int pos) {
        // Position 11 is the delete key and drops the last digit. On an empty pass,
        // substring(0,-1) throws and pass stays empty. Any other value is appended, so 0 to 9 each
        // add one digit.
        if(pos == 11){
            try {
                pass = pass.substring(0,pass.length()-1);
            }catch (IndexOutOfBoundsException e){
                pass ="";
            }
        }else {
            pass = pass + pos;
        }
    }

    public void setDefaultPass(String defaultPass) {
        this.defaultPass = defaultPass;
        // A non-empty stored password means one already exists, so the next check confirms rather
        // than creates.
        if (defaultPass.length() > 0) {
            isCreated = true;
            loginSuccess = true;
        } else {
            isCreated = false;
            loginSuccess = false;
        }
        pass = "";
    }

    private int conFirmPassword() {
        int status;
        // xác nhận mật khẩu
        if (pass.equals(defaultPass)) {
            loginSuccess = true;
            pass = "";
            status = LOGIN_COMPLETE;
            if (isResetPass()) {
                isResetPass = false;
            }
        } else {
            // On a mismatch, isCreated takes the value of loginSuccess. If a password was stored,
            // the checker stays in confirm mode. During first creation, loginSuccess is false, so
            // the next entry starts creation over.
            isCreated = loginSuccess;
            pass = "";
            status = LOGIN_FAIL;
        }
        return status;
    }

    /**
     * The first entry becomes defaultPass in memory only; savePassword must be called to store it.
     */
    private int createNewPassWord() {
        defaultPass = pass;
        pass = "";
        isCreated = true;
        return CREATE_PASS;
    }

    public int checkPassword() {
        return isCreated() ? conFirmPassword() : createNewPassWord();
    }

    public int resetPassword() {
        int status;
        //xác nhận mật khẩu thành công
        if (checkPassword() == LOGIN_COMPLETE) {
            isCreated = false;
            loginSuccess = false;
            defaultPass = "";
            status = CREATE_PASS;
        } else {
            status = LOGIN_FAIL;
        }
        return status;
    }

    public void savePassword() {
        DataShareReference.savePassword(defaultPass);
        pass = "";
    }

}
