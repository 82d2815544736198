/*
 * Carries one boolean, false until setOpenCamera is called and read back through isOpenCamera.
 */
package com.example.teleprompter.bean;

public class OpenCameraBean {
    boolean openCamera;

    public boolean isOpenCamera() {
        return openCamera;
    }

    public void setOpenCamera(boolean openCamera) {
        this.openCamera = openCamera;
    }
}
