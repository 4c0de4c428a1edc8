// Stand-in for Cloud Firestore's document reference (see FirebaseFirestore.java in this folder).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore firestore;

    private final String path;

    private final String id;

    DocumentReference(FirebaseFirestore firestore, String path, String id) {
        this.firestore = firestore;
        this.path = path;
        this.id = id;
    }

    /** A document that does not exist gives a snapshot with no fields. */
    public Task<DocumentSnapshot> get(Source source) {
        // Source is ignored here; Firestore honours CACHE and SERVER.
        if (!firestore.online) {
            return Tasks.forException(new FirebaseException("Failed to get document because the client is offline."));
        }
        Map<String, Object> fields = firestore.documents(path).get(id);
        return Tasks.forResult(new DocumentSnapshot(this, fields == null ? null : new LinkedHashMap<>(fields)));
    }

    public Task<Void> set(Object data) {
        firestore.documents(path).put(id, FirebaseFirestore.fields(data));
        return Tasks.forResult(null);
    }

    /** Changes the given fields of an existing document; a missing one fails. */
    public Task<Void> update(Map<String, Object> data) {
        Map<String, Object> fields = firestore.documents(path).get(id);
        if (fields == null) {
            return Tasks.forException(new FirebaseException("No document to update: " + path + "/" + id));
        }
        // Dotted keys stay literal here, whereas Firestore's update treats them as nested field
        // paths.
        fields.putAll(FirebaseFirestore.fields(data));
        return Tasks.forResult(null);
    }

    public Task<Void> delete() {
        firestore.documents(path).remove(id);
        return Tasks.forResult(null);
    }
}
