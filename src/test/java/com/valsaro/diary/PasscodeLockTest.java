/*
 * Drives the lock screen and the main screen under Robolectric to check unlocking, turning the
 * passcode on and off, changing it, saving a recovery email and mailing the passcode. Each test
 * first stores the lock state through DataShareReference, then launches or follows activities,
 * types on the keypad by tag and reads prompts and dialogs. The mail tests start a GreenMail SMTP
 * server and point BackgroundMail at it through the mail.smtp.host and mail.smtp.port system
 * properties, which stopSmtp clears after every test. The lock screen's result reaches the main
 * screen only through returnTo, which hands it over by hand.
 */
package com.valsaro.diary;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetupTest;
import com.valsaro.diary.Activities.LockAppActivity;
import com.valsaro.diary.Activities.MainActivity;
import com.valsaro.diary.Models.PassWordObject;
import com.valsaro.diary.Utils.DataShareReference;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import javax.mail.internet.MimeMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The passcode lock, its settings and its recovery email. */
public class PasscodeLockTest extends AppTest {
    /**
     * Null unless the test called startSmtp, which is why stopSmtp checks it.
     */
    private GreenMail smtp;

    /**
     * Clears the properties even when no server was started, because
     * withNoMailServerTheSendingDialogCloses sets them without one; left set, a later test's mail
     * would go to that port.
     */
    @After
    public void stopSmtp() {
        if (smtp != null) {
            smtp.stop();
        }
        System.clearProperty("mail.smtp.host");
        System.clearProperty("mail.smtp.port");
    }

    /** A local SMTP server, which the mail replacement is pointed at. */
    private void startSmtp() {
        // dynamicPort lets GreenMail bind a free port; the port actually bound is read back below
        // and handed to BackgroundMail.
        smtp = new GreenMail(ServerSetupTest.SMTP.dynamicPort());
        smtp.start();
        // BackgroundMail turns on SMTP authentication, so the server needs an account to log in
        // to.
        smtp.setUser("YOUR_MAIL_USERNAME", "YOUR_MAIL_USERNAME", "YOUR_MAIL_PASSWORD");
        // BackgroundMail reads these properties each time it builds a message, so they must be set
        // before anything is sent.
        System.setProperty("mail.smtp.host", "127.0.0.1");
        System.setProperty("mail.smtp.port", String.valueOf(smtp.getSmtp().getPort()));
    }

    /**
     * Tests call this before launching, so the screen starts from this saved state.
     */
    private static void lockWith(String passcode, String email) {
        DataShareReference.saveStatusPass(true);
        DataShareReference.savePassword(passcode);
        DataShareReference.saveEmail(email);
    }

    /** Types the digits on the keypad, a moment after the last ones were cleared. */
    private static void type(Activity lock, String digits) {
        // idleFor advances the main looper's clock by 200 ms and runs any work posted with a delay
        // up to then, all before a key is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        View keypad = lock.findViewById(R.id.numberLockLayout);
        for (char digit : digits.toCharArray()) {
            // Keys are looked up by Integer tag: '7' - '0' gives the int 7, boxed to Integer 7, so
            // a key tagged with the character '7' would not match.
            keypad.findViewWithTag(digit - '0').performClick();
        }
        // Runs what the clicks posted, so the caller sees the screen as it is after the last
        // digit.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String prompt(Activity lock) {
        return text(lock.getWindow().getDecorView(), R.id.tvCreateNewPass);
    }

    private static View dialog() {
        // Always the most recently shown dialog, so each call made after a new dialog opens finds
        // the new one.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static void enterEmail(String email) {
        ((EditText) dialog().findViewById(R.id.edtEmail)).setText(email);
        dialog().findViewById(R.id.tvOK).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main thread, for ten seconds at most, until the mail sent in the background has called back. */
    private static void awaitMail(BooleanSupplier calledBack) throws InterruptedException {
        // 200 rounds of 50 ms make the ten seconds: the sleep gives the mail thread time, and idle
        // runs the callback it posts to the main looper. A timeout returns quietly, so callers
        // assert afterwards.
        for (int i = 0; i < 200 && !calledBack.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void awaitMail(String shownText) throws InterruptedException {
        awaitMail(() -> text(dialog(), R.id.tvSendingComplete).equals(shownText));
        // Asserting again turns a timeout into a failure that shows the expected and the actual
        // text.
        assertEquals(shownText, text(dialog(), R.id.tvSendingComplete));
    }

    /** Opens the lock screen from the drawer's passcode switch, as a result for the main screen. */
    private static ActivityController<LockAppActivity> fromDrawerSwitch(MainActivity main) throws Exception {
        click(main, R.id.swPass);
        return followController(main);
    }

    private static void returnTo(MainActivity main, LockAppActivity lock) {
        // Peeks the request that main started for the lock screen, without consuming it, and hands
        // the lock screen's result code and intent back to main as the system would when it
        // finishes.
        Intent request = shadowOf(main).peekNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(request, shadowOf(lock).getResultCode(), shadowOf(lock).getResultIntent());
        idle();
    }

    @Test
    public void unlockWithTheRightCodeOnly() throws Exception {
        lockWith("1234", "");
        LockAppActivity lock = launch();
        idle();
        type(lock, "9999");
        TextView error = lock.findViewById(R.id.tvErrorMessage);
        assertTrue(shown(error));
        assertEquals("Wrong password", error.getText().toString());
        // A wrong code both shows the error line and raises a toast with the same text.
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        // After a further idle the error is hidden and the dots are reset, as the empty drawable
        // on the dot tagged 1 shows.
        idle();
        assertFalse(shown(error));
        ImageView firstDot = lock.findViewById(R.id.indicator).findViewWithTag(1);
        assertEquals(R.drawable.button_dot_empty, shadowOf(firstDot.getDrawable()).getCreatedFromResId());

        type(lock, "1234");
        assertTrue(lock.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(lock).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void turnThePasscodeOnFromTheDrawer() throws Exception {
        MainActivity main = follow(launch());
        LockAppActivity lock = fromDrawerSwitch(main).get();
        assertEquals("Create a new passcode", prompt(lock));
        type(lock, "1234");
        assertEquals("Confirm the passcode", prompt(lock));
        type(lock, "1234");
        // Confirming a new passcode opens the backup dialog, and Skip closes it without saving an
        // email.
        assertEquals("Back up passcode", text(dialog(), R.id.tvBackupPass));
        dialog().findViewById(R.id.tvSkip).performClick();
        idle();

        assertTrue(lock.isFinishing());
        returnTo(main, lock);
        assertTrue(((Switch) main.findViewById(R.id.swPass)).isChecked());
        assertTrue(PassWordObject.getInstance().isLock());
        assertEquals("1234", DataShareReference.getPassword());
    }

    /** Opens the app with the passcode on, and unlocks it. */
    private static MainActivity unlock(String email) throws Exception {
        lockWith("1234", email);
        LockAppActivity lock = launch();
        idle();
        type(lock, "1234");
        return follow(lock);
    }

    /**
     * Returns the same activity so that it can be chained after unlock.
     */
    private static MainActivity settings(MainActivity main) {
        click(main, R.id.llSetting);
        return main;
    }

    @Test
    public void turnThePasscodeOffFromTheDrawer() throws Exception {
        MainActivity main = unlock("");
        LockAppActivity lock = fromDrawerSwitch(main).get();
        // With a passcode already set, the drawer switch asks for the current one; entering it
        // turns the lock off and saves an empty passcode.
        assertEquals("Enter your passcode", prompt(lock));
        type(lock, "1234");

        assertTrue(lock.isFinishing());
        returnTo(main, lock);
        assertFalse(((Switch) main.findViewById(R.id.swPass)).isChecked());
        assertFalse(PassWordObject.getInstance().isLock());
        assertEquals("", DataShareReference.getPassword());
    }

    @Test
    public void changeThePasscodeInSettings() throws Exception {
        // A change takes three entries: the old code, the new one and the new one again.
        MainActivity main = settings(unlock(""));
        click(main, R.id.llChangePass);
        LockAppActivity lock = follow(main);
        assertEquals("Enter your passcode", prompt(lock));
        type(lock, "1234");
        assertEquals("Create a new passcode", prompt(lock));
        type(lock, "5678");
        assertEquals("Confirm the passcode", prompt(lock));
        type(lock, "5678");
        dialog().findViewById(R.id.tvSkip).performClick();
        idle();

        assertTrue(lock.isFinishing());
        assertEquals("5678", DataShareReference.getPassword());
    }

    @Test
    public void saveARecoveryEmailThatHoldsAnAt() throws Exception {
        MainActivity main = settings(unlock(""));
        click(main, R.id.llChangeEmail);
        // An address without '@' shows the error row and saves nothing.
        enterEmail("me.mail.test");
        assertTrue(shown(dialog().findViewById(R.id.llError)));
        assertEquals("", DataShareReference.getEmail());

        enterEmail("me@mail.test");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("me@mail.test", DataShareReference.getEmail());
        assertEquals("me@mail.test", ((TextView) main.findViewById(R.id.tvEmail)).getText().toString());
    }

    @Test
    public void mailThePasscodeToTheRecoveryEmail() throws Exception {
        startSmtp();
        MainActivity main = settings(unlock("me@mail.test"));
        click(main, R.id.tvBackupPass);
        // Waits first for the server to receive the message, then for the screen's callback to
        // show the address with its local part masked as **.
        assertTrue(smtp.waitForIncomingEmail(10000, 1));
        awaitMail("Your passcode was sent to **@mail.test");

        MimeMessage mail = smtp.getReceivedMessages()[0];
        assertEquals("me@mail.test", mail.getAllRecipients()[0].toString());
        assertTrue(GreenMailUtil.getBody(mail).contains("Your passcode: 1234"));
    }

    @Test
    public void forgotPasscodeMailsItOnlyToTheSavedEmail() throws Exception {
        startSmtp();
        lockWith("1234", "me@mail.test");
        ActivityController<LockAppActivity> leftAndBack = Robolectric.buildActivity(LockAppActivity.class).setup();
        // The screen is paused, stopped and brought back before the menu is used, so the forgot
        // path is checked after a return to the screen.
        LockAppActivity lock = leftAndBack.pause().stop().restart().start().resume().get();
        idle();
        menu(lock, R.id.action_forget);
        // The hint shows the saved address masked, not in full.
        assertEquals("**@mail.test", ((EditText) dialog().findViewById(R.id.edtEmail)).getHint().toString());
        enterEmail("you@mail.test");
        // An address other than the saved one shows the error row.
        assertTrue(shown(dialog().findViewById(R.id.llError)));

        enterEmail("me@mail.test");
        assertTrue(smtp.waitForIncomingEmail(10000, 1));
        awaitMail("Your passcode was sent to **@mail.test");
        assertTrue(GreenMailUtil.getBody(smtp.getReceivedMessages()[0]).contains("1234"));
    }

    @Test
    public void theCancelMenuLeavesTurningOnWithTheLockOff() throws Exception {
        MainActivity main = follow(launch());
        LockAppActivity lock = fromDrawerSwitch(main).get();
        menu(lock, R.id.action_cancel);
        assertTrue(lock.isFinishing());
        returnTo(main, lock);
        assertFalse(((Switch) main.findViewById(R.id.swPass)).isChecked());
        assertFalse(PassWordObject.getInstance().isLock());
    }

    @Test
    public void withNoMailServerTheSendingDialogCloses() throws Exception {
        // Binding port 0 gets a free port, and the try block closes the socket again, so no server
        // listens there; the send then fails with a MessagingException and BackgroundMail calls
        // onFail.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("mail.smtp.port", String.valueOf(closed.getLocalPort()));
        }
        System.setProperty("mail.smtp.host", "127.0.0.1");
        MainActivity main = settings(unlock("me@mail.test"));
        click(main, R.id.tvBackupPass);
        // Taken right after the click, this is the dialog that stays open while the mail is sent.
        Dialog sending = ShadowDialog.getLatestDialog();
        awaitMail(() -> !sending.isShowing());
        assertFalse(sending.isShowing());
    }
}
