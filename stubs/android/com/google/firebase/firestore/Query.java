// Stand-in for Cloud Firestore's query (see FirebaseFirestore.java in this folder): equality
// filters and ordering by a field, run on the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Query {

    /**
     * Only ASCENDING exists here, while Firestore's Query.Direction also has DESCENDING.
     */
    public enum Direction { ASCENDING }

    final FirebaseFirestore firestore;

    final String path;

    private final Map<String, Object> equalTo = new LinkedHashMap<>();

    private final List<String> orderBy = new ArrayList<>();

    Query(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    private Query copy() {
        Query query = new Query(firestore, path);
        query.equalTo.putAll(equalTo);
        query.orderBy.addAll(orderBy);
        return query;
    }

    public Query whereEqualTo(String field, Object value) {
        Query query = copy();
        query.equalTo.put(field, FirebaseFirestore.stored(value));
        return query;
    }

    public Query orderBy(String field, Direction direction) {
        Query query = copy();
        query.orderBy.add(field);
        return query;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public Task<QuerySnapshot> get(Source source) {
        List<DocumentSnapshot> documents = new ArrayList<>();
        // The source is ignored and the task is already complete when returned; offline, this
        // gives an empty result, where Firestore would answer from its cache.
        if (firestore.online) {
            for (Map.Entry<String, Map<String, Object>> entry : firestore.documents(path).entrySet()) {
                Map<String, Object> fields = entry.getValue();
                boolean matches = fields.keySet().containsAll(orderBy);
                for (Map.Entry<String, Object> filter : equalTo.entrySet()) {
                    matches &= Objects.equals(fields.get(filter.getKey()), filter.getValue());
                }
                if (matches) {
                    documents.add(new DocumentSnapshot(
                            new DocumentReference(firestore, path, entry.getKey()), new LinkedHashMap<>(fields)));
                }
            }
            for (int i = orderBy.size() - 1; i >= 0; i--) {
                String field = orderBy.get(i);
                documents.sort(Comparator.comparing(document -> (Comparable) document.get(field)));
            }
        }
        return Tasks.forResult(new QuerySnapshot(documents));
    }
}
