/*
 * Turns the camera torch on and off, and status remembers the current state so repeated open or
 * close calls do nothing. init must come first, because open and close use its context and
 * CameraManager. On Android 6.0 and later the torch of camera id "0" is switched directly. Older
 * versions open a legacy Camera with torch flash mode and a running preview, and keep it until
 * close releases it.
 */
package com.gardalix.module_base.util;

import android.content.Context;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Build;

public class FlashUtils extends NullUtils<String> {
    private Camera mCamera = null;
    private boolean status = false;
    private Context context;
    private CameraManager manager;

    /**
     * Returns this so calls can chain, as in init(ctx).open(); the manager exists from API 21,
     * which covers the API 23 branch that uses it.
     */
    public FlashUtils init(Context context) {
        // API 21 or later, where CameraManager exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//判断手机的安卓版本是否不低于21（安卓5.0）
            manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);//使用camera2的API调用闪光灯
        }
        this.context = context;
        return this;
    }

    @Override
    public void open() {
        if (status) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                manager.setTorchMode("0", true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            PackageManager pm = context.getPackageManager();
            FeatureInfo[] features = pm.getSystemAvailableFeatures();
            // The camera is opened only when the system lists the flash feature; otherwise the
            // loop does nothing.
            for (FeatureInfo f : features) {
                if (PackageManager.FEATURE_CAMERA_FLASH.equals(f.name)) { //判断设备是否支持闪光灯
                    if (null == mCamera) {
                        mCamera = Camera.open();
                    }
                    Camera.Parameters parameters = mCamera.getParameters();
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    mCamera.setParameters(parameters);
                    mCamera.startPreview();
                }
            }
        }
        // Marked on even when no flash feature was found, so the next converse calls close.
        status = true;

    }

    @Override
    public void close() {
        if (!status) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                manager.setTorchMode("0", false);
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        } else {
            if (null != mCamera) {
                mCamera.stopPreview();
                mCamera.release();
                // Cleared so a later open creates a new Camera instead of reusing the released
                // one.
                mCamera = null;
            }
        }
        status = false;
    }

    @Override
    public void converse() {
        if (status) {
            close();
        } else {
            open();
        }
    }

}
