/*
 * Runs a barcode scanner screen built on the journeyapps CaptureManager and CompoundBarcodeView.
 * onCreate sets up the view, reads scan options from the intent and starts decoding, while two
 * buttons flip between front and back cameras and switch the torch. torchOn holds the wanted torch
 * state across pause and resume, because pausing always turns the light off and resuming turns it
 * back on when torchOn is set.
 */
package com.telbenor.serviceindia.utils;

import android.hardware.Camera;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.CompoundBarcodeView;
import com.telbenor.serviceindia.R;

import com.journeyapps.barcodescanner.camera.CameraSettings;

public class ContinuousCaptureActivity extends AppCompatActivity {

    private CompoundBarcodeView barcodeView;
    private CaptureManager captureManager;
    private ImageView rotateButton;
    private ImageView torchButton;
    /**
     * Stays true across onPause so onResume can turn the light back on.
     */
    private boolean torchOn = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots and screen recording of the camera preview and hides it
        // in the recent-apps view.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.continuous_scan);

        barcodeView = findViewById(R.id.barcode_scanner);
        rotateButton = findViewById(R.id.button_rotate);
        torchButton = findViewById(R.id.torch);


        captureManager = new CaptureManager(this, barcodeView);
        barcodeView.setTorchOff();
        // Options and saved state are read before decode starts scanning, so the scan uses the
        // settings passed by the launching intent.
        captureManager.initializeFromIntent(getIntent(), savedInstanceState);
        captureManager.decode();

        rotateButton.setOnClickListener(view -> toggleCamera(view));

        torchButton.setOnClickListener(view -> toggleTorch(view));
    }

    @Override
    protected void onDestroy() {
        barcodeView.setTorchOff();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The torch goes off here but torchOn is left unchanged, so onResume can restore it.
        barcodeView.setTorchOff();
        barcodeView.pause();
    }

    private void toggleCamera(View view) {
        final CameraSettings cameraSettings = barcodeView.getBarcodeView().getCameraSettings();
        // The preview is paused first because the changed camera id only applies when the camera
        // is opened again by resume.
        if (barcodeView.getBarcodeView().isPreviewActive()) {
            barcodeView.pause();
        }

        // Any id other than front, including the default, switches to the front camera; front
        // switches to back.
        if (cameraSettings.getRequestedCameraId() != Camera.CameraInfo.CAMERA_FACING_FRONT) {
            cameraSettings.setRequestedCameraId(Camera.CameraInfo.CAMERA_FACING_FRONT);
        } else {
            cameraSettings.setRequestedCameraId(Camera.CameraInfo.CAMERA_FACING_BACK);
        }
        barcodeView.getBarcodeView().setCameraSettings(cameraSettings);
        barcodeView.resume();
    }

    private void toggleTorch(View view) {
        // The icon, the flag and the hardware torch are changed together so the button always
        // shows the current state.
        if (torchOn) {
            torchButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_flash_off_black_24dp));
            barcodeView.setTorchOff();
            torchOn = false;
        } else {
            torchButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_flash_on_black_24dp));
            torchOn = true;
            barcodeView.setTorchOn();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        barcodeView.resume();
        if (torchOn) {
            barcodeView.setTorchOn();
        }
    }
}
