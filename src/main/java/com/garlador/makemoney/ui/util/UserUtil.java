/*
 * Reads the signed-in user's uid from FirebaseAuth and turns its first six characters into an
 * uppercase invite code.
 */
package com.garlador.makemoney.ui.util;

import com.google.firebase.auth.FirebaseAuth;

import java.util.Locale;

public class UserUtil {

    /**
     * The uid of the signed-in Firebase user.
     */
    public String getUserID() {
        return FirebaseAuth.getInstance().getCurrentUser().getUid();
    }

    /**
     * A short code made from the start of the uid.
     */
    public String getInviteCode() {
        // A uid shorter than six characters makes substring throw StringIndexOutOfBoundsException.
        return getUserID().substring(0, 6).toUpperCase(Locale.ROOT);
    }
}
