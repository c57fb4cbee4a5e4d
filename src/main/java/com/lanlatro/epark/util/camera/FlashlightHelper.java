package com.lanlatro.epark.util.camera;

import android.app.Activity;
import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;

/**
 * Turns the camera's torch on and off (to read a berth number in the dark).
 */
public class FlashlightHelper {

    /**
     * Throws when there is no camera or it can't be used.
     */
    public void lightSwitch(Activity activity, boolean on) throws CameraAccessException {
        CameraManager manager = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);
        manager.setTorchMode(manager.getCameraIdList()[0], on);
    }
}
