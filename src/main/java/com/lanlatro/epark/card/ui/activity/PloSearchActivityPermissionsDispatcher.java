/*
 * Runs the runtime request for coarse and fine location on behalf of the search activity and
 * routes each outcome to one of its callbacks. getPermissionWithCheck starts the flow: if both
 * permissions are already held it calls getPermission straight away. Otherwise it either offers a
 * rationale through a PermissionRequest object or asks the system directly. The activity must pass
 * its own onRequestPermissionsResult calls to this class, which acts only on request code 21.
 */
package com.lanlatro.epark.card.ui.activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class PloSearchActivityPermissionsDispatcher {
  /**
   * Identifies this request in onRequestPermissionsResult; results with any other code are
   * ignored.
   */
  private static final int REQUEST_GETPERMISSION = 21;

  /**
   * hasSelfPermissions requires every listed permission, so holding only one of the two counts as
   * not granted.
   */
  private static final String[] PERMISSION_GETPERMISSION = new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};

  private PloSearchActivityPermissionsDispatcher() {
  }

  static void getPermissionWithCheck(PloSearchActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETPERMISSION)) {
      target.getPermission();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETPERMISSION)) {
        // The activity decides when to continue: proceed() re-issues the system request, and
        // cancel() reports denial.
        target.showRationaleForCallPhone(new GetPermissionPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_GETPERMISSION, REQUEST_GETPERMISSION);
      }
    }
  }

  static void onRequestPermissionsResult(PloSearchActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_GETPERMISSION:
      // For apps targeting below API 23, grantResults are not relied on, so the actual permission
      // state is checked and its absence is treated as a denial.
      if ((PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_GETPERMISSION))) {
          target.showDeniedForCallPhone();
          return;
      }
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.getPermission();
      } else {
        // After a denial, a false rationale flag means the system will no longer show the prompt,
        // so the never-ask callback runs instead of the plain denial.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETPERMISSION)) {
          target.showNeverAskForPhoneCall();
        } else {
          target.showDeniedForCallPhone();
        }
      }
      break;
      default:
      break;
    }
  }

  private static final class GetPermissionPermissionRequest implements PermissionRequest {
    /**
     * Weakly held so a pending rationale dialog does not keep a finished activity alive; once the
     * activity is collected, proceed() and cancel() do nothing.
     */
    private final WeakReference<PloSearchActivity> weakTarget;

    private GetPermissionPermissionRequest(PloSearchActivity target) {
      this.weakTarget = new WeakReference<PloSearchActivity>(target);
    }

    @Override
    public void proceed() {
      PloSearchActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_GETPERMISSION, REQUEST_GETPERMISSION);
    }

    @Override
    public void cancel() {
      PloSearchActivity target = weakTarget.get();
      if (target == null) return;
      target.showDeniedForCallPhone();
    }
  }
}
