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

import e8.i_2;

public class ContinuousCaptureActivity extends AppCompatActivity {

    private CompoundBarcodeView barcodeView;
    private CaptureManager captureManager;
    private ImageView rotateButton;
    private ImageView torchButton;
    private boolean torchOn = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.continuous_scan);

        barcodeView = findViewById(R.id.barcode_scanner);
        rotateButton = findViewById(R.id.button_rotate);
        torchButton = findViewById(R.id.torch);


        captureManager = new CaptureManager(this, barcodeView);
        barcodeView.h();
        captureManager.initializeFromIntent(getIntent(), savedInstanceState);
        captureManager.l();

        rotateButton.setOnClickListener(view -> toggleCamera(view));

        torchButton.setOnClickListener(view -> toggleTorch(view));
    }

    @Override
    protected void onDestroy() {
        barcodeView.h();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        barcodeView.h();
        barcodeView.e();
    }

    private void toggleCamera(View view) {
        final i_2 cameraSettings = barcodeView.getBarcodeView().getCameraSettings();
        if (barcodeView.getBarcodeView().t()) {
            barcodeView.e();
        }

        if (cameraSettings.b() == Camera.CameraInfo.CAMERA_FACING_BACK) {
            cameraSettings.i(Camera.CameraInfo.CAMERA_FACING_FRONT);
        } else {
            cameraSettings.i(Camera.CameraInfo.CAMERA_FACING_BACK);
        }
        barcodeView.getBarcodeView().setCameraSettings(cameraSettings);
        barcodeView.g();
    }

    private void toggleTorch(View view) {
        if (torchOn) {
            torchButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_flash_off_black_24dp));
            barcodeView.h();
            torchOn = false;
        } else {
            torchButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_flash_on_black_24dp));
            torchOn = true;
            barcodeView.i();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        barcodeView.g();
    }
}
