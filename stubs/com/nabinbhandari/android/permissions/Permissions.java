// Small working replacement for nabinbhandari's Android permissions library (not served): checks
// the permissions; when all are granted the handler hears onGranted at once, otherwise
// PermissionsActivity asks Android for the missing ones and hands the user's answer on.
package com.nabinbhandari.android.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public class Permissions {
    static PermissionHandler handler;
    static Context caller;

    public static class Options {
    }

    /**
     * The rationale and options are ignored, so no explanation is shown before Android's prompt,
     * unlike the library, which shows the rationale.
     */
    public static void check(Context context, String[] permissions, String rationale, Options options, PermissionHandler handler) {
        ArrayList<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            handler.onGranted();
            return;
        }
        Permissions.handler = handler;
        Permissions.caller = context;
        Intent ask = new Intent(context, PermissionsActivity.class).putExtra(PermissionsActivity.EXTRA_PERMISSIONS, denied.toArray(new String[0]));
        if (!(context instanceof Activity)) ask.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(ask);
    }
}
