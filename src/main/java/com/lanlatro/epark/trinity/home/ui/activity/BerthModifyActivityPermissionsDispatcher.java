/*
 * Routes the camera permission for BerthModifyActivity. getPermissionWithCheck calls getPermission
 * directly when the permission is already granted; otherwise it goes through the activity's
 * rationale hook or asks the system. onRequestPermissionsResult turns the system's answer into
 * getPermission, the denied hook or the never-ask-again hook. The activity must forward its
 * permission results here, so the request code can be matched.
 */
package com.lanlatro.epark.trinity.home.ui.activity;

import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class BerthModifyActivityPermissionsDispatcher {
    /**
     * Request code that ties the system's answer back to this permission.
     */
    private static final int REQUEST_GETPERMISSION = 22;

    private static final String[] PERMISSION_GETPERMISSION = new String[] {"android.permission.CAMERA"};

    private BerthModifyActivityPermissionsDispatcher() { }

    static void getPermissionWithCheck(@NonNull BerthModifyActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETPERMISSION)) {
            target.getPermission();
        } else {
            // The system reports that a rationale should be shown only after an earlier denial
            // without "don't ask again".
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETPERMISSION)) {
                target.showRationaleForPermission(new GetPermissionPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_GETPERMISSION, REQUEST_GETPERMISSION);
            }
        }
    }

    static void onRequestPermissionsResult(@NonNull BerthModifyActivity target, int requestCode,
            @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_GETPERMISSION:
                // For apps targeting below API 23 the grant array is not used; the actual
                // permission state decides, and lacking it counts as denied.
                if ((PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_GETPERMISSION))) {
                    target.showDeniedForPermission();
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                        target.getPermission();
                } else {
                    // Denied with no rationale flag means the user chose not to be asked again, so
                    // the never-ask hook runs instead of the denied hook.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETPERMISSION)) {
                        target.showNeverAskForPermission();
                    } else {
                        target.showDeniedForPermission();
                    }
                }
                break;
            default:
                break;
        }
    }

    private static final class GetPermissionPermissionRequest implements PermissionRequest {
        /**
         * A weak reference lets the activity be collected while a rationale request is pending;
         * proceed and cancel then do nothing.
         */
        private final WeakReference<BerthModifyActivity> weakTarget;

        private GetPermissionPermissionRequest(BerthModifyActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            BerthModifyActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_GETPERMISSION, REQUEST_GETPERMISSION);
        }

        @Override
        public void cancel() {
            BerthModifyActivity target = weakTarget.get();
            if (target == null) return;
            target.showDeniedForPermission();
        }
    }
}
