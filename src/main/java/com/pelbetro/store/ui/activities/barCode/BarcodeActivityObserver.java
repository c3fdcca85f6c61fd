/*
 * One LiveData observer type that routes each changed value to one of three activities' static
 * handlers, chosen by kind. Kind 0 hands a ProcessCameraProvider to BarcodeActivity, 1 hands a
 * Boolean to MainActivity, and any other value hands a Boolean to SplashActivity.
 */
package com.pelbetro.store.ui.activities.barCode;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.lifecycle.Observer;

import com.pelbetro.store.ui.activities.mainActivity.MainActivity;
import com.pelbetro.store.ui.activities.splash.SplashActivity;

public final class BarcodeActivityObserver implements Observer {
    // Selects which activity callback onChanged() invokes.
    public final int kind;
    public final AppCompatActivity activity;

    public BarcodeActivityObserver(AppCompatActivity appCompatActivity, int id) {
        this.kind = id;
        this.activity = appCompatActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // Both the stored activity and the emitted value are cast for the chosen branch, so kind
        // must match both; for example, kind 1 with a SplashActivity throws ClassCastException.
        switch (this.kind) {
            case 0:
                BarcodeActivity.onCameraProviderReady((BarcodeActivity) this.activity, (ProcessCameraProvider) obj);
                return;
            case 1:
                MainActivity.onConnectivityChanged((MainActivity) this.activity, (Boolean) obj);
                return;
            default:
                SplashActivity.onConnectivityChanged((SplashActivity) this.activity, (Boolean) obj);
                return;
        }
    }
}
