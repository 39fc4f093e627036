// Stand-in for Firebase Instance ID: the FCM service can't be had, so the token is a random id
// issued locally and kept for the process until deleteInstanceId.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private String token;

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public synchronized Task<InstanceIdResult> getInstanceId() {
        if (token == null) token = UUID.randomUUID().toString();
        String issued = token;
        return Tasks.forResult(() -> issued);
    }

    public synchronized void deleteInstanceId() {
        token = null;
    }
}
