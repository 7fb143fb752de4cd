// Stand-in for Cloud Firestore: collections are read from stubs/firestore/NAME.json, a path relative
// to the working directory (the project root, where Maven and its tests run).
package com.google.firebase.firestore;

import java.io.File;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String name) {
        return new CollectionReference(new File("stubs/firestore", name + ".json"));
    }
}
