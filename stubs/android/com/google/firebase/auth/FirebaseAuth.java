// Stand-in for Firebase sign-in (firebase-auth is not served here): one anonymous user, made on
// first use and kept for the life of the process.
package com.google.firebase.auth;

import java.util.UUID;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    private final FirebaseUser currentUser = new FirebaseUser(UUID.randomUUID().toString().replace("-", ""));

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /**
     * Never null here; Firebase returns null when signed out.
     */
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }
}
