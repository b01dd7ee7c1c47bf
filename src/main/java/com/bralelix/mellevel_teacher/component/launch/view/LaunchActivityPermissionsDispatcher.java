/*
 * Routes LaunchActivity's permission check. It requests seven permissions under request code 0
 * and, depending on the grant state and the rationale check, calls showPermission,
 * rationalePermission, askAgain or permissionDenied on the activity.
 */
package com.bralelix.mellevel_teacher.component.launch.view;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

@SuppressWarnings("ALL")
final class LaunchActivityPermissionsDispatcher {
    /**
     * The request code matched in onRequestPermissionsResult; results with any other code are
     * ignored.
     */
    private static final int REQUEST_SHOWPERMISSION = 0;

    /**
     * Lists the same seven permissions as the annotations on LaunchActivity, so both lists must
     * change together.
     */
    private static final String[] PERMISSION_SHOWPERMISSION = new String[] {"android.permission.ACCESS_FINE_LOCATION", "android.permission.READ_PHONE_STATE", "android.permission.CALL_PHONE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private LaunchActivityPermissionsDispatcher() {
    }

    /**
     * If the permissions are already granted, goes straight to showPermission. Otherwise the
     * rationale path hands the activity a request object, and without a rationale the system
     * dialog is requested directly.
     */
    static void showPermissionWithPermissionCheck(LaunchActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWPERMISSION)) {
            target.showPermission();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWPERMISSION)) {
                target.rationalePermission(new LaunchActivityShowPermissionPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_SHOWPERMISSION, REQUEST_SHOWPERMISSION);
            }
        }
    }

    static void onRequestPermissionsResult(LaunchActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SHOWPERMISSION:
                // Every entry in grantResults must be granted; a single denial takes the else
                // branch.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.showPermission();
                } else {
                    // When the system would no longer show a rationale after a denial, the
                    // permissions are treated as permanently refused and askAgain runs; otherwise
                    // permissionDenied runs.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWPERMISSION)) {
                        target.askAgain();
                    } else {
                        target.permissionDenied();
                    }
                }
                break;
            default:
                break;
        }
    }

    private static final class LaunchActivityShowPermissionPermissionRequest implements PermissionRequest {
        /**
         * A weak reference, so a pending request does not keep a finished activity in memory.
         * proceed and cancel do nothing once the activity has been collected.
         */
        private final WeakReference<LaunchActivity> weakTarget;

        private LaunchActivityShowPermissionPermissionRequest(LaunchActivity target) {
            this.weakTarget = new WeakReference<LaunchActivity>(target);
        }

        @Override
        public void proceed() {
            LaunchActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWPERMISSION, REQUEST_SHOWPERMISSION);
        }

        /**
         * Cancelling reports the same outcome as a denial.
         */
        @Override
        public void cancel() {
            LaunchActivity target = weakTarget.get();
            if (target == null) return;
            target.permissionDenied();
        }
    }
}
