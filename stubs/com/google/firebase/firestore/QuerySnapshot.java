// Stand-in for Cloud Firestore: a query's documents, mapped onto a class through its setters
// (key "title" calls setTitle); keys with no setter are skipped.
package com.google.firebase.firestore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class QuerySnapshot {
    private final JSONArray documents;

    QuerySnapshot(JSONArray documents) {
        this.documents = documents;
    }

    public boolean isEmpty() {
        return documents.length() == 0;
    }

    public <T> List<T> toObjects(Class<T> type) {
        List<T> objects = new ArrayList<>();
        try {
            for (int i = 0; i < documents.length(); i++) {
                JSONObject document = documents.getJSONObject(i);
                T object = type.getDeclaredConstructor().newInstance();
                for (Iterator<String> keys = document.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    // Only public one-argument setters are matched, the first found by name wins,
                    // and values go in as the JSON parser gave them; Firestore's own mapper also
                    // fills public fields and converts value types.
                    Method setter = setter(type, "set" + Character.toUpperCase(key.charAt(0)) + key.substring(1));
                    if (setter != null) setter.invoke(object, document.isNull(key) ? null : document.get(key));
                }
                objects.add(object);
            }
        } catch (JSONException | ReflectiveOperationException e) {
            throw new RuntimeException("Could not map documents onto " + type.getName(), e);
        }
        return objects;
    }

    private static Method setter(Class<?> type, String name) {
        for (Method method : type.getMethods()) {
            if (method.getName().equals(name) && method.getParameterTypes().length == 1) return method;
        }
        return null;
    }
}
