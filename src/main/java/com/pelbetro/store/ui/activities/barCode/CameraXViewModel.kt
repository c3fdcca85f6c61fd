/*
 * Starts the CameraX provider request lazily and publishes the result through LiveData, so
 * observers receive the provider once the future completes. On failure the error is only logged,
 * and the LiveData never gets a value.
 */
package com.pelbetro.store.ui.activities.barCode

import android.app.Application
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import timber.log.Timber
import java.util.concurrent.ExecutionException

/**
 * Hands BarcodeActivity the process camera provider once CameraX has it ready. The request is made
 * on the first read, and the value is delivered on the main thread.
 */
class CameraXViewModel(application: Application) : AndroidViewModel(application) {

    private var cameraProviderLiveData: MutableLiveData<ProcessCameraProvider>? = null

    val processCameraProvider: LiveData<ProcessCameraProvider>
        get() {
            // Only the first read creates the LiveData and starts the request; later reads reuse
            // both.
            if (cameraProviderLiveData == null) {
                cameraProviderLiveData = MutableLiveData()
                val cameraProviderFuture = ProcessCameraProvider.getInstance(getApplication())
                cameraProviderFuture.addListener(
                    {
                        try {
                            // The listener runs on the main executor after the future has
                            // completed, so get() returns at once and setValue is called on the
                            // main thread.
                            cameraProviderLiveData!!.setValue(cameraProviderFuture.get())
                        } catch (e: ExecutionException) {
                            // No value is set on these paths, so observers are never called.
                            Timber.e(e, "CameraXViewModel unhandled exception")
                        } catch (e: InterruptedException) {
                            Timber.e(e, "CameraXViewModel unhandled exception")
                        }
                    },
                    ContextCompat.getMainExecutor(getApplication())
                )
            }
            return cameraProviderLiveData!!
        }
}
