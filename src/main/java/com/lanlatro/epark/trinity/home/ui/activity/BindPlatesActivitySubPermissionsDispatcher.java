/*
 * Runs BindPlatesActivitySub's camera and gallery actions only once the camera and storage
 * permissions are granted. Each entry point checks the permissions and either runs the action at
 * once or asks the system for them, tagging the request with its own code. The activity must pass
 * the system's result to onRequestPermissionsResult, which uses that code to pick the action to
 * resume or the denial message to show.
 */
package com.lanlatro.epark.trinity.home.ui.activity;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class BindPlatesActivitySubPermissionsDispatcher {
  /**
   * Request codes that tell the two pending actions apart when the system result comes back.
   */
  private static final int REQUEST_SHOWCAMERA = 23;

  private static final int REQUEST_TOGALLERY = 24;

  private static final String[] PERMISSION_SHOWCAMERA = new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

  /**
   * Both actions ask for the same three permissions.
   */
  private static final String[] PERMISSION_TOGALLERY = new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

  private BindPlatesActivitySubPermissionsDispatcher() {
  }

  static void showcameraWithCheck(BindPlatesActivitySub target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCAMERA)) {
      target.showcamera();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
    }
  }

  static void toGalleryWithCheck(BindPlatesActivitySub target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TOGALLERY)) {
      target.toGallery();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_TOGALLERY, REQUEST_TOGALLERY);
    }
  }

  static void onRequestPermissionsResult(BindPlatesActivitySub target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWCAMERA:
        // When the target SDK is below 23, the permissions are checked directly instead of reading
        // grantResults, and a missing one goes straight to the denial message.
        if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCAMERA)) {
          target.showDeniedForCamera();
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.showcamera();
        } else {
          // After a denial, if no rationale should be shown, the user has chosen not to be asked
          // again, so the never-ask message is used instead of the ordinary denial.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWCAMERA)) {
            target.showNeverAskForCamera();
          } else {
            target.showDeniedForCamera();
          }
        }
        break;
      case REQUEST_TOGALLERY:
        if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_TOGALLERY)) {
          // The gallery request reports denial through the same camera-named callbacks as the
          // camera request.
          target.showDeniedForCamera();
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.toGallery();
        } else {
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TOGALLERY)) {
            target.showNeverAskForCamera();
          } else {
            target.showDeniedForCamera();
          }
        }
        break;
      // Request codes that belong to other callers are ignored.
      default:
        break;
    }
  }
}
