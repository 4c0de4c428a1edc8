// Stand-in for Cloud Firestore (firebase-firestore is not served here): a small working in-memory
// replacement, one store per process, with only the members this app calls. Results are real
// play-services Tasks, so listeners run on the main thread as Firestore's do.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    private final Map<String, Map<String, Map<String, Object>>> collections = new HashMap<>();

    boolean online = true;

    public static synchronized FirebaseFirestore getInstance() {
        // No FirebaseApp is needed here, whereas Firestore's getInstance throws
        // IllegalStateException when the default app is not initialized.
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(this, path);
    }

    /** Offline, as a client with nothing cached: document reads fail and queries find nothing. */
    public Task<Void> disableNetwork() {
        online = false;
        return Tasks.forResult(null);
    }

    public Task<Void> enableNetwork() {
        online = true;
        return Tasks.forResult(null);
    }

    Map<String, Map<String, Object>> documents(String collection) {
        return collections.computeIfAbsent(collection, name -> new LinkedHashMap<>());
    }

    /** A map's entries, or an object's fields, as stored values: whole numbers are kept as Long. */
    static Map<String, Object> fields(Object data) {
        Map<String, Object> fields = new LinkedHashMap<>();
        try {
            if (data instanceof Map) {
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) data).entrySet()) {
                    fields.put(String.valueOf(entry.getKey()), stored(entry.getValue()));
                }
            } else {
                for (Field field : data.getClass().getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers())) {
                        field.setAccessible(true);
                        // Nested objects are stored as given here, whereas Firestore converts them
                        // to maps.
                        fields.put(field.getName(), stored(field.get(data)));
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException(e);
        }
        return fields;
    }

    static Object stored(Object value) {
        // Float stays Float here, whereas Firestore stores floating-point numbers as Double.
        return value instanceof Integer || value instanceof Short || value instanceof Byte
                ? Long.valueOf(((Number) value).longValue()) : value;
    }
}
