/*
 * Each test seeds the uid's record or leaves it empty, launches MainActivity and taps the menu row
 * or button a user would. It then checks on-screen text and, where it matters, the stored
 * document. Rewards that depend on the clock reply arrive from background work, so their checks
 * use waitForDialog or waitFor. A balance earned on another screen is checked on the menu after
 * going back, again through waitFor.
 */
package com.garlador.makemoney;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_NEUTRAL;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.garlador.makemoney.core.data.model.Payment;
import com.garlador.makemoney.ui.main.MainActivity;
import com.garlador.makemoney.ui.main.RateManager;
import com.garlador.makemoney.ui.main.RateManagerKt;
import com.garlador.makemoney.ui.util.UserUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** One test for each job the app offers, started as a user starts it. */
public class JobsTest extends AppTestBase {

    @Test
    public void launchShowsTheMenuUnderTheTitledToolbarAndTheBanner() {
        MainActivity activity = launch();
        assertEquals(activity.getString(R.string.app_name), ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        assertEquals(R.id.menuFragment, destination(activity));
        // Robolectric reports an active network by default, so the banner has an ad to show.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.startAppBanner).getVisibility());
    }

    private MainActivity launchUntilRatePrompt() {
        // Runs 1 to 3 build three activities, each raising the launch count that RateManager
        // keeps, without a dialog; the fourth build is the one that prompts.
        for (int launch = 1; launch < 4; launch++) {
            launch();
            // getLatestDialog stays null only if no dialog at all has appeared so far, not merely
            // no rate prompt.
            assertNull(ShadowDialog.getLatestDialog());
        }
        MainActivity activity = launch();
        assertEquals(activity.getString(R.string.rate_message), dialogMessage());
        return activity;
    }

    @Test
    public void ratePromptOnTheFourthLaunchAndEachAnswer() {
        MainActivity activity = launchUntilRatePrompt();
        // A fresh RateManager reads the saved count and status, so it sees what the activity's own
        // instance stored.
        RateManager manager = new RateManager(activity);
        assertEquals(4, manager.getCount());
        // The three buttons are pressed on the same dialog in turn. Each click overwrites the
        // status, so each assertion checks only that answer.
        clickDialog(BUTTON_NEUTRAL);
        assertEquals(RateManagerKt.OK, manager.getStatus());
        clickDialog(BUTTON_NEGATIVE);
        assertEquals(RateManagerKt.NEVER, manager.getStatus());
        clickDialog(BUTTON_POSITIVE);
        assertEquals(RateManagerKt.DONE, manager.getStatus());
        assertEquals("market://details?id=com.garlador.makemoney",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void menuShowsTheStoredBalance() {
        seedUser(1234, 0, 0, false);
        MainActivity activity = launch();
        assertEquals("1234", text(activity, R.id.balanceTV));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.balanceTV).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.balancePB).getVisibility());
    }

    @Test
    public void menuCreatesAMissingUser() {
        // There is no seedUser call, so the menu finds no document and has to write one.
        MainActivity activity = launch();
        assertEquals("0", text(activity, R.id.balanceTV));
        // The value is 0L because the store keeps whole numbers as Long.
        assertEquals(0L, stored("balance"));
        assertEquals(new UserUtil().getInviteCode(), stored("inviteCode"));
        assertEquals(false, stored("isCheater"));
    }

    @Test
    public void rewardedVideoPays60EvenToANewUser() {
        MainActivity activity = launch();
        tapRow(activity, 0);
        // This is checked straight after the tap with no waitFor, so the video reward waits on no
        // background work.
        assertEquals("You have earn 60 Coins", dialogMessage());
        assertEquals("60", text(activity, R.id.balanceTV));
    }

    @Test
    public void dailyBonusPays40() {
        seedUser(100, 0, 0, false);
        MainActivity activity = launch();
        tapRow(activity, 1);
        // The bonus row opens its own screen instead of paying at once.
        assertEquals(R.id.bonusFragment, destination(activity));
        click(activity, R.id.dailyBonusB);
        // waitForDialog is used because the bonus dialog arrives only after background work, which
        // a plain idle does not wait for.
        waitForDialog("You have earn 40 Coins");
        back(activity);
        // The seeded 100 plus the 40 bonus gives 140, which shows on the menu after going back;
        // waitFor allows for the menu to reload.
        waitFor(() -> "140".equals(text(activity, R.id.balanceTV)));
    }

    @Test
    public void luckyWheelPaysAPrizeAndSetsLastSpin() {
        seedUser(100, 0, 0, false);
        MainActivity activity = launch();
        tapRow(activity, 2);
        click(activity, R.id.spinB);
        waitForDialog("You have earn (10|30|50|70) Coins");
        // The prize is one of four values; stripping every non-digit turns "You have earn 30
        // Coins" into 30.
        int prize = Integer.parseInt(dialogMessage().replaceAll("\\D", ""));
        back(activity);
        waitFor(() -> String.valueOf(100 + prize).equals(text(activity, R.id.balanceTV)));
        controller.pause();
        // lastSpin was seeded as 0, so any positive value after the pause shows that the spin's
        // time was stored.
        assertTrue((Long) stored("lastSpin") > 0);
    }

    @Test
    public void paymentsListShowsTheUsersPaymentsByDate() {
        // The user's own payments are added with the later date first, and a third belongs to
        // another uid. Two rows in date order therefore show both the userId filter and the sort.
        db.collection("payments").add(new Payment(uid, 60, 60000, "b@mail.example", "Paid", "2026.01.02"));
        db.collection("payments").add(new Payment(uid, 50, 50000, "a@mail.example", "Check", "2026.01.01"));
        db.collection("payments").add(new Payment("someone else", 70, 70000, "c@mail.example", "Check", "2026.01.01"));
        MainActivity activity = launch();
        click(activity, R.id.paymentB);
        RecyclerView list = activity.findViewById(R.id.paymentRV);
        waitFor(() -> list.getChildCount() == 2);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        // The row joins the two stored numbers: 50000 points give 50 dollars.
        assertEquals("50000 -> 50$", text(first, R.id.operationTV));
        assertEquals("a@mail.example", text(first, R.id.emailTV));
        assertEquals("Check", text(first, R.id.statusTV));
        assertEquals("60000 -> 60$", text(list.findViewHolderForAdapterPosition(1).itemView, R.id.operationTV));
        assertEquals(View.GONE, activity.findViewById(R.id.emptyListTV).getVisibility());
    }

    @Test
    public void payoutTakesThePointsAndAddsAPayment() {
        seedUser(60000, 0, 0, false);
        MainActivity activity = launch();
        requestPayout(activity, "me@mail.example", "50000");
        RecyclerView list = activity.findViewById(R.id.paymentRV);
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("50000 -> 50$", text(list.getChildAt(0), R.id.operationTV));
        Payment payment = payments().get(0).toObject(Payment.class);
        assertEquals("me@mail.example", payment.getEmail());
        // A new payout starts with status Check.
        assertEquals("Check", payment.getStatus());
        assertEquals(50, payment.getDollars());
        back(activity);
        // The seeded 60000 minus the 50000 paid out leaves 10000 on the menu.
        waitFor(() -> "10000".equals(text(activity, R.id.balanceTV)));
    }

    @Test
    public void appSavesProgressWhenTheProcessPauses() throws Exception {
        // The manifest's providers, among them the one that starts the process lifecycle, installed
        // as Android does at process start; Robolectric does not install them itself.
        for (ProviderInfo provider : RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo("com.garlador.makemoney", PackageManager.GET_PROVIDERS).providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class));
        }
        seedUser(100, 0, 0, false);
        MainActivity activity = launch();
        tapRow(activity, 1);
        click(activity, R.id.dailyBonusB);
        waitForDialog("You have earn 40 Coins");
        // The bonus is earned but not yet written: the store still holds the seeded 100 until the
        // process pauses.
        assertEquals(100L, stored("balance"));
        // ProcessLifecycleOwner reports the process pause only after a 700 ms delay, so the write
        // is awaited with waitFor, whose 50 ms clock steps pass that delay in about 14 rounds.
        controller.pause();
        waitFor(() -> Long.valueOf(140).equals(stored("balance")));
        assertTrue((Long) stored("lastBonus") > 0);
    }

    @Test
    public void menuSavesTheUserWhenItPauses() {
        seedUser(100, 0, 0, false);
        MainActivity activity = launch();
        tapRow(activity, 0);
        // The 60 from the video is still held only in memory.
        assertEquals(100L, stored("balance"));
        click(activity, R.id.paymentB);
        // Leaving the menu for the payments screen pauses the menu, and the save completes at once
        // in this store: 100 + 60 = 160.
        assertEquals(160L, stored("balance"));
    }

    @Test
    public void backReturnsToTheMenuThenLeaves() {
        MainActivity activity = launch();
        tapRow(activity, 1);
        back(activity);
        // The first back pops the bonus screen; the second, made on the start destination,
        // finishes the activity.
        assertEquals(R.id.menuFragment, destination(activity));
        back(activity);
        assertTrue(activity.isFinishing());
    }
}
