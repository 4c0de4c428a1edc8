/*
 * Each test starts from an empty record for the one process-wide uid. The @Before step points the
 * app at a single shared clock server, switches the in-memory store back online and deletes this
 * uid's user and payments. Helpers then seed or read that store, launch MainActivity and drive it
 * through row taps, clicks, back presses and dialog buttons. Two ways of running the main looper
 * coexist: idle runs only what is already due, while waitFor also advances the looper clock and
 * sleeps, which gives background work such as the clock request time to finish.
 */
package com.garlador.makemoney;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.garlador.makemoney.ui.App;
import com.garlador.makemoney.ui.main.MainActivity;
import com.garlador.makemoney.ui.util.UserUtil;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Source;
import com.sun.net.httpserver.HttpServer;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import worldclock.WorldClockServer;

/**
 * Runs the app as its host does: the real App and MainActivity under Robolectric, the Firestore
 * replacement seeded and read through its own calls, the world clock stand-in answering on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Started on first use and reused by later tests; nothing here stops it.
     */
    static HttpServer clock;

    /**
     * There is one store per process, so data left by an earlier test stays here until clearStore
     * removes it.
     */
    protected final FirebaseFirestore db = FirebaseFirestore.getInstance();

    /**
     * The uid is the same in every test because the user is made once per process; seeding,
     * reading and cleanup all key on it.
     */
    protected final String uid = new UserUtil().getUserID();

    /**
     * Set by launch or by a test itself; tests call pause on it to make the app save.
     */
    protected ActivityController<MainActivity> controller;

    @Before
    public void clearStore() throws Exception {
        if (clock == null) {
            clock = WorldClockServer.start();
        }
        // Set again on every run, not only when the server starts, so each test targets the shared
        // server whatever a previous test pointed the property at.
        System.setProperty("worldclock.url", "http://127.0.0.1:" + clock.getAddress().getPort() + "/");
        // This must come before the deletes: while offline, payments() finds nothing, so a
        // previous test's disableNetwork would leave old payments behind.
        db.enableNetwork();
        for (DocumentSnapshot payment : payments()) {
            payment.getReference().delete();
        }
        db.collection("users").document(uid).delete();
    }

    /** The test's process ends: its App no longer hears the process lifecycle, which outlives it here. */
    @After
    public void endProcess() {
        ProcessLifecycleOwner.get().getLifecycle().removeObserver((App) RuntimeEnvironment.getApplication());
    }

    /**
     * Replaces the whole document. Ints are stored as Long, which is why tests compare stored
     * numbers with 100L or cast them to Long.
     */
    protected void seedUser(int balance, long lastBonus, long lastSpin, boolean cheater) {
        Map<String, Object> user = new HashMap<>();
        user.put("balance", balance);
        user.put("lastBonus", lastBonus);
        user.put("lastSpin", lastSpin);
        user.put("inviteCode", "CODE");
        user.put("isCheater", cheater);
        db.collection("users").document(uid).set(user);
    }

    protected Object stored(String field) {
        // getResult is read at once, so the task must already be complete on return. The result is
        // null for a missing field or a missing document.
        return db.collection("users").document(uid).get(Source.DEFAULT).getResult().get(field);
    }

    protected List<DocumentSnapshot> payments() {
        return db.collection("payments").whereEqualTo("userId", uid).get(Source.DEFAULT).getResult().getDocuments();
    }

    protected MainActivity launch() {
        // setup runs create, start, postCreate, resume and visible. The idle afterwards lets
        // posted work finish but moves no time forward.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller.get();
    }

    /** Runs the main thread, its clock moving on, until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        // There are at most 500 rounds of 50 ms looper time, about 25 seconds of simulated time.
        // Each round ends with a 10 ms real sleep so that background threads can progress.
        for (int i = 0; i < 500; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not reached");
    }

    protected static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    protected static int destination(MainActivity activity) {
        return Navigation.findNavController(activity, R.id.navHostFragment).getCurrentDestination().getId();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(MainActivity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static void click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    protected static void back(MainActivity activity) {
        activity.onBackPressed();
        idle();
    }

    /** Taps a menu row's button: 0 video, 1 bonus, 2 spin. */
    protected static void tapRow(MainActivity activity, int position) {
        RecyclerView rows = activity.findViewById(R.id.rewardRV);
        // Scrolling makes the RecyclerView bind the row, but the holder exists only after a layout
        // pass on the looper, hence the wait.
        rows.scrollToPosition(position);
        waitFor(() -> rows.findViewHolderForAdapterPosition(position) != null);
        rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.button).performClick();
        idle();
    }

    protected static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // null covers both the case of no dialog yet and that of a dismissed one, since the latest
        // dialog stays recorded after it closes.
        return dialog == null || !dialog.isShowing() ? null : text(dialog.getWindow().getDecorView(), android.R.id.message);
    }

    /** Waits for a showing dialog whose whole message matches the pattern. */
    protected static void waitForDialog(String pattern) {
        // String.matches needs the whole message to match, so a pattern that covers only part of
        // it never succeeds.
        waitFor(() -> dialogMessage() != null && dialogMessage().matches(pattern));
    }

    /** Opens the payout dialog from the payments screen and confirms it with these values. */
    protected static void requestPayout(MainActivity activity, String email, String points) {
        click(activity, R.id.paymentB);
        click(activity, R.id.paymentFAB);
        // Takes the newest dialog to be the payout dialog that the FAB has just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.emailET)).setText(email);
        ((EditText) dialog.findViewById(R.id.pointsET)).setText(points);
        clickDialog(DialogInterface.BUTTON_POSITIVE);
    }

    /**
     * Always acts on the most recent dialog, whether it is still showing or not.
     */
    protected static void clickDialog(int which) {
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        idle();
    }
}
