/*
 * Lazily builds one shared object whose lock flag starts from the stored on/off password status.
 */
package com.valsaro.diary.Models;

import com.valsaro.diary.Utils.DataShareReference;

public class PassWordObject {
    public static PassWordObject passWordObject = null;
    /**
     * lock is static, so every PassWordObject, including ones made with the public constructor,
     * reads and writes the same flag.
     */
    private static boolean lock;

    /**
     * DataShareReference.init must have run first, because getStatusPass reads its static
     * preferences.
     */
    public static PassWordObject getInstance(){
        if(passWordObject ==null){
            passWordObject =new PassWordObject(DataShareReference.getStatusPass());
        }
        return passWordObject;
    }

    public PassWordObject(boolean statusPass) {
        this.lock = statusPass;
    }

    public boolean isLock() {
        return lock;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }
}
