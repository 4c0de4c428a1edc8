// Stand-in for Cloud Firestore's read source (see FirebaseFirestore.java in this folder).
package com.google.firebase.firestore;

/**
 * Firestore's Source also has SERVER and CACHE.
 */
public enum Source { DEFAULT }
