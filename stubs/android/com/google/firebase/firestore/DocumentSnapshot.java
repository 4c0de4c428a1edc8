// Stand-in for Cloud Firestore's document snapshot (see FirebaseFirestore.java in this folder).
package com.google.firebase.firestore;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

public class DocumentSnapshot {
    private final DocumentReference reference;

    private final Map<String, Object> fields;

    DocumentSnapshot(DocumentReference reference, Map<String, Object> fields) {
        this.reference = reference;
        this.fields = fields;
    }

    public Object get(String field) {
        // Dotted names are not followed into nested maps here, unlike in Firestore's get.
        return fields == null ? null : fields.get(field);
    }

    public DocumentReference getReference() {
        return reference;
    }

    /** The fields set on a new instance made with the class's no-argument constructor. */
    public <T> T toObject(Class<T> type) {
        if (fields == null) {
            return null;
        }
        try {
            T object = type.getDeclaredConstructor().newInstance();
            for (Field field : type.getDeclaredFields()) {
                Object value = fields.get(field.getName());
                if (Modifier.isStatic(field.getModifiers()) || value == null) {
                    continue;
                }
                if (field.getType() == int.class) {
                    value = ((Number) value).intValue();
                }
                field.setAccessible(true);
                field.set(object, value);
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not deserialize object to " + type.getName(), e);
        }
    }
}
