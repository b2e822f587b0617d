/*
 * Shows a live camera preview on a SurfaceView. The constructor checks for any camera, opens the
 * highest-numbered front-facing one and registers this view as its holder's callback. The surface
 * callbacks then drive the camera: surfaceCreated attaches the preview and starts it with a fixed
 * rotation, surfaceChanged stops it and restarts it on the stored holder, and surfaceDestroyed
 * stops and releases the camera. The camera field is the shared state, and a null camera makes a
 * new surface call setupCamera again.
 */
package com.dream.magic.callvideo.ui.activity;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    /**
     * Null until setupCamera opens a camera, and null again after surfaceDestroyed releases it.
     */
    private Camera camera;
    private SurfaceHolder holder;
    private Context context;

    public CameraPreview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        setupCamera();
    }

    /**
     * True when the device declares a camera of any kind: front, back or external.
     */
    private boolean hasCameraFeature(Context context) {
        PackageManager pManager = context.getPackageManager();

        if (pManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY))
            return true;
        else
            return false;

    }

    /**
     * Every camera is checked and the last front-facing index wins. For example, with camera 0
     * facing back and camera 1 facing front it returns 1, and with no front camera it stays -1.
     */
    private int getFrontCameraId() {
        int camId = -1;
        int numberOfCameras = Camera.getNumberOfCameras();

        Camera.CameraInfo ci = new Camera.CameraInfo();

        for (int i = 0 ; i < numberOfCameras ; i++) {
                Camera.getCameraInfo( i, ci );
                if (ci.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ) camId = i;

        }

        return camId;
    }

    /**
     * If either check fails it returns early: holder stays null and no callback is registered, so
     * surface events never reach this view.
     */
    public void setupCamera() {
        if (!hasCameraFeature(context))
            return;

        camera = getCameraInstance();

        if (camera == null) {
            return;
        }


        holder = getHolder();
        holder.addCallback(this);
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        }


        /** A safe way to get an instance of the Camera object. */
        public Camera getCameraInstance(){
            Camera c = null;
            try {
                c = Camera.open(getFrontCameraId()); // attempt to get a Camera instance
            }
            catch (Exception e){
                // Camera is not available (in use or does not exist)
            }
            return c; // returns null if camera is unavailable
        }


        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {

            if (this.holder.getSurface() == null){
                // preview surface does not exist
                return;
            }

            // stop preview before making changes
            try {
                camera.stopPreview();
            } catch (Exception e){
                // ignore: tried to stop a non-existent preview
            }

            // start preview again
            try {
                camera.setPreviewDisplay(this.holder);
                camera.startPreview();
            } catch (Exception e){
                Log.d("zzzzzz", "Error starting camera preview: " + e.getMessage());
            }
        }



        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // The Surface has been created, now tell the camera where to draw the preview.
            try {
                    if (camera != null) {
                    camera.setPreviewDisplay(holder);
                    // The 90-degree rotation is fixed and is not derived from the camera's
                    // orientation or the display rotation.
                    camera.setDisplayOrientation(90);
                    camera.startPreview();
                } else {
                    // This reopens the camera but does not start a preview here; surfaceChanged,
                    // which follows surfaceCreated, attaches and starts it.
                    setupCamera();
                }
                } catch (IOException e) {
                    Log.d("zzzzzz", "Error setting camera preview: " + e.getMessage());
                }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // Releasing frees the camera for the next open. Setting the field to null makes a
            // later surfaceCreated reopen it through setupCamera.
            if (camera != null){
                camera.stopPreview();
                camera.release();
                camera = null;
            }
        }



}
