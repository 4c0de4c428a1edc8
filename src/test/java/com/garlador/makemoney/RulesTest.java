/*
 * Covers the limits the app enforces and how each failure reaches the user. The limits are a
 * 24-hour wait between bonuses, a shorter wait between spins, a payout minimum and a balance
 * ceiling, and blocking of flagged users. The failures are a missing network, no clock time, an
 * offline store and a video that isn't ready. Cooldowns are seeded relative to
 * System.currentTimeMillis, and refusals are read from dialogs or toasts, waited for where
 * background work comes first.
 */
package com.garlador.makemoney;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import com.garlador.makemoney.ui.main.MainActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import worldclock.WorldClockServer;

/** The rules and error paths that the jobs rest on. */
public class RulesTest extends AppTestBase {
    /**
     * In milliseconds, to match System.currentTimeMillis, which seeds lastBonus and lastSpin.
     */
    private static final long HOUR = 60 * 60 * 1000;

    private static void waitForToast(MainActivity activity, int message) {
        waitFor(() -> activity.getString(message).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void bonusIsRefusedWithin24HoursWithTheTimeLeft() {
        seedUser(100, System.currentTimeMillis() - HOUR, 0, false);
        MainActivity activity = launch();
        tapRow(activity, 1);
        click(activity, R.id.dailyBonusB);
        // 24 hours minus the 1 hour since lastBonus leaves 23 hours. The pattern allows 00 or 01
        // minutes, leaving slack between the seeded time and the minute-precision time the app
        // compares it with.
        waitForDialog("Try to next daily bonus after 23 hours 0[01] minutes");
        back(activity);
        // The balance stays at 100 because the refused bonus adds nothing.
        waitFor(() -> "100".equals(text(activity, R.id.balanceTV)));
    }

    @Test
    public void bonusIsPaidAgainAfter24Hours() {
        // 25 hours ago is past the 24-hour wait, so the bonus is paid.
        seedUser(100, System.currentTimeMillis() - 25 * HOUR, 0, false);
        MainActivity activity = launch();
        tapRow(activity, 1);
        click(activity, R.id.dailyBonusB);
        waitForDialog("You have earn 40 Coins");
    }

    @Test
    public void spinIsRefusedWithin4Hours() {
        seedUser(100, 0, System.currentTimeMillis() - HOUR, false);
        MainActivity activity = launch();
        tapRow(activity, 2);
        click(activity, R.id.spinB);
        // One hour after lastSpin, the message shows 03 hours left.
        waitForDialog("Try to next daily bonus after 03 hours 0[01] minutes");
    }

    /** Asks for a payout of these points, then closes the refusal and returns to the menu. */
    private static String refusedPayout(MainActivity activity, String points) {
        // Closing the refusal and going back leaves the menu showing, so each call starts from the
        // same screen.
        requestPayout(activity, "me@mail.example", points);
        String message = dialogMessage();
        clickDialog(BUTTON_POSITIVE);
        back(activity);
        return message;
    }

    @Test
    public void payoutUnderTheMinimumOrAboveTheBalanceIsRefused() {
        seedUser(60000, 0, 0, false);
        MainActivity activity = launch();
        // 49999 is one below the 50 000 minimum.
        assertEquals("Min sum 50 000 Points", refusedPayout(activity, "49999"));
        // 60001 is one above the seeded balance of 60000.
        assertTrue(refusedPayout(activity, "60001").startsWith("You don't have enough Points"));
        // An empty field gets the minimum refusal.
        assertEquals("Min sum 50 000 Points", refusedPayout(activity, ""));
        // Eleven digits exceed Int's 2,147,483,647, yet the expected answer is still the balance
        // refusal.
        assertTrue(refusedPayout(activity, "99999999999").startsWith("You don't have enough Points"));
        // No refused request may leave a payment behind.
        assertTrue(payments().isEmpty());
    }

    @Test
    public void balanceThatArrivesAfterTheUserLeftTheMenuShowsOnReturn() {
        seedUser(100, 0, 0, false);
        // The activity is built without visible() and without idling, so the balance callback has
        // not run yet when the user leaves the menu.
        controller = Robolectric.buildActivity(MainActivity.class).create().start().postCreate(null).resume();
        MainActivity activity = controller.get();
        activity.findViewById(R.id.paymentB).performClick();
        activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragment).getChildFragmentManager()
                .executePendingTransactions();
        // Now the balance arrives while the payments screen is showing.
        idle();
        assertEquals(R.id.paymentFragment, destination(activity));
        back(activity);
        assertEquals("100", text(activity, R.id.balanceTV));
    }

    @Test
    public void cheaterIsBlockedAndOkClosesTheApp() {
        seedUser(100, 0, 0, true);
        MainActivity activity = launch();
        assertEquals("You are blocked", dialogMessage());
        clickDialog(BUTTON_POSITIVE);
        // OK on the block dialog finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutNetworkNoAdArrivesAndEachRewardShowsNetworkError() {
        ConnectivityManager connectivity = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With this, Robolectric reports no active network.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity activity = launch();
        // Without a network the banner gets no ad and stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.startAppBanner).getVisibility());
        tapRow(activity, 0);
        waitForToast(activity, R.string.network_error);
        for (int row = 1; row <= 2; row++) {
            // Cleared on each round so that the wait cannot be met by the previous row's toast.
            ShadowToast.reset();
            tapRow(activity, row);
            click(activity, row == 1 ? R.id.dailyBonusB : R.id.spinB);
            waitForToast(activity, R.string.network_error);
            back(activity);
        }
        click(activity, R.id.paymentB);
        click(activity, R.id.paymentFAB);
        // The payout screen reports the missing network in a dialog, not in a toast.
        assertEquals(activity.getString(R.string.network_error), dialogMessage());
    }

    @Test
    public void videoNotReadyShowsErrorVideo() {
        MainActivity activity = launch();
        // The first tap plays the video, and its reward dialog is closed. Tapping again straight
        // after finds no video ready.
        tapRow(activity, 0);
        clickDialog(BUTTON_POSITIVE);
        tapRow(activity, 0);
        waitForToast(activity, R.string.error_video);
    }

    @Test
    public void noTimeFromTheClockShowsDateError() throws Exception {
        // A server started and then stopped at once leaves a port that nobody answers, and the
        // test expects the clock calls to fail. AppTestBase points worldclock.url at the shared
        // server again before the next test.
        HttpServer stopped = WorldClockServer.start();
        stopped.stop(0);
        MainActivity activity = launch();
        tapRow(activity, 1);
        click(activity, R.id.dailyBonusB);
        waitForToast(activity, R.string.date_error);
        back(activity);
        ShadowToast.reset();
        tapRow(activity, 2);
        click(activity, R.id.spinB);
        waitForToast(activity, R.string.date_error);
    }

    @Test
    public void firestoreOfflineShowsTheErrorWhoseOkClosesTheApp() {
        // AppTestBase switches the network back on before the next test.
        db.disableNetwork();
        MainActivity activity = launch();
        // The store's offline failure text is shown to the user as it is.
        assertEquals("Failed to get document because the client is offline.", dialogMessage());
        clickDialog(BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noPaymentsShowsTheEmptyListText() {
        MainActivity activity = launch();
        click(activity, R.id.paymentB);
        // The @Before cleanup removed every payment of this uid.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyListTV).getVisibility());
    }
}
