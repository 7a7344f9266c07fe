/*
 * Checks PasswordChecker on its own: creating a passcode takes two equal entries, a wrong
 * confirmation starts creation over, a wrong code keeps the saved one, a reset needs the old code,
 * and key 11 deletes a digit.
 */
package com.valsaro.diary;

import com.valsaro.diary.Utils.PasswordChecker;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PasswordCheckerTest {

    /**
     * In these tests an empty saved passcode means a new one is being created, and a non-empty one
     * means entries are checked against it.
     */
    private static PasswordChecker checker(String saved) {
        PasswordChecker checker = new PasswordChecker();
        checker.setDefaultPass(saved);
        return checker;
    }

    private static int check(PasswordChecker checker, String pass) {
        checker.setPass(pass);
        return checker.checkPassword();
    }

    @Test
    public void createThenConfirm() {
        PasswordChecker checker = checker("");
        assertEquals(PasswordChecker.CREATE_PASS, check(checker, "1234"));
        // The first entry becomes the default pass, and only a second, equal entry completes.
        assertEquals("1234", checker.getDefaultPass());
        assertEquals(PasswordChecker.LOGIN_COMPLETE, check(checker, "1234"));
    }

    @Test
    public void aWrongConfirmationStartsTheCreationAgain() {
        PasswordChecker checker = checker("");
        check(checker, "1234");
        assertEquals(PasswordChecker.LOGIN_FAIL, check(checker, "4321"));
        assertFalse(checker.isCreated());
        // After the failed confirmation, the next entry counts as a new first entry.
        assertEquals(PasswordChecker.CREATE_PASS, check(checker, "4321"));
    }

    @Test
    public void aWrongCodeKeepsTheSavedOne() {
        PasswordChecker checker = checker("1234");
        assertEquals(PasswordChecker.LOGIN_FAIL, check(checker, "9999"));
        assertTrue(checker.isCreated());
        assertEquals(PasswordChecker.LOGIN_COMPLETE, check(checker, "1234"));
    }

    @Test
    public void resetNeedsTheOldCodeThenClearsIt() {
        PasswordChecker checker = checker("1234");
        checker.setResetPass(true);
        checker.setPass("9999");
        assertEquals(PasswordChecker.LOGIN_FAIL, checker.resetPassword());
        checker.setPass("1234");
        // The right old code gives CREATE_PASS and clears the saved passcode and both flags, ready
        // for a new one.
        assertEquals(PasswordChecker.CREATE_PASS, checker.resetPassword());
        assertEquals("", checker.getDefaultPass());
        assertFalse(checker.isCreated());
        assertFalse(checker.isResetPass());
    }

    @Test
    public void theDeleteKeyRemovesTheLastDigitAndStopsAtEmpty() {
        PasswordChecker checker = checker("");
        checker.buttonClick(1);
        checker.buttonClick(2);
        // Key 11 deletes: 1 and 2 give "12", then 11 leaves "1", and two more presses reach "" and
        // stay there.
        checker.buttonClick(11);
        assertEquals("1", checker.getPass());
        checker.buttonClick(11);
        checker.buttonClick(11);
        assertEquals("", checker.getPass());
    }
}
