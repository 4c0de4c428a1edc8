// Stand-in for Cloud Firestore's collection (see FirebaseFirestore.java in this folder).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.UUID;

public class CollectionReference extends Query {

    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path);
    }

    public DocumentReference document(String id) {
        return new DocumentReference(firestore, path, id);
    }

    /** Stores the object under a new generated id. */
    public Task<DocumentReference> add(Object data) {
        DocumentReference document = document(UUID.randomUUID().toString().replace("-", ""));
        // Completes at once here, whereas Firestore's task finishes after the server write.
        return document.set(data).continueWith(task -> document);
    }
}
