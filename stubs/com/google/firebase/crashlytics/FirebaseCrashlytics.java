// Stand-in for Firebase Crashlytics. The real package needs the project's Firebase configuration
// (google-services values), which this build does not have, so no report leaves the device.
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {
    private static FirebaseCrashlytics instance;

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) instance = new FirebaseCrashlytics();
        return instance;
    }
}
