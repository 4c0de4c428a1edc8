/*
 * Uses JUnit only as a launcher: nothing is asserted, and the run ends once the balance view turns
 * visible.
 */
package com.garlador.makemoney;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.garlador.makemoney.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import worldclock.WorldClockServer;

/**
 * Starts the app the way its host does, with Robolectric as the host: the world clock stand-in
 * runs and the app is pointed at it, Robolectric creates the real App and launches MainActivity,
 * and once the menu has loaded this prints what it shows. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        // Started before the activity is built, so the clock server is already listening when the
        // app first calls it.
        WorldClockServer.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView balance = activity.findViewById(R.id.balanceTV);
        // idle runs only tasks that are already due and never advances the looper clock, and the
        // loop has no limit, so it ends only once the balance has loaded.
        while (balance.getVisibility() != View.VISIBLE) {
            shadowOf(getMainLooper()).idle();
        }
        System.out.println(((Toolbar) activity.findViewById(R.id.toolbar)).getTitle() + " - menu");
        System.out.println("Balance: " + balance.getText());
    }
}
