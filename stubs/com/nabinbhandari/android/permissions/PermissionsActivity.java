// Part of the small working replacement for nabinbhandari's permissions library (not served): a
// window-less activity that asks Android for the permissions it is given and hands the user's
// answer to the handler that Permissions.check was given: onGranted when all are allowed,
// onDenied with those refused otherwise.
package com.nabinbhandari.android.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;

public class PermissionsActivity extends Activity {
    static final String EXTRA_PERMISSIONS = "permissions";
    private static final int REQUEST_CODE = 6739;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            requestPermissions(getIntent().getStringArrayExtra(EXTRA_PERMISSIONS), REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        finish();
        PermissionHandler handler = Permissions.handler;
        Permissions.handler = null;
        if (requestCode != REQUEST_CODE || handler == null) return;
        ArrayList<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty() && permissions.length > 0) {
            handler.onGranted();
        } else {
            handler.onDenied(Permissions.caller, denied);
        }
        Permissions.caller = null;
    }
}
