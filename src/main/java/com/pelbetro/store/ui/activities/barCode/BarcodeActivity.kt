/*
 * Shows a CameraX preview, runs ML Kit barcode scanning on the camera frames and returns the first
 * decoded raw value to the caller. onCreate picks a layout from the "LAYOUT_CAMERA" extra and
 * calls setupCamera, which wires the buttons, builds the lens selector and observes the
 * ViewModel's camera provider through BarcodeActivityObserver. onCameraProviderReady stores the
 * provider and binds the preview and analysis use cases, or first asks for the camera permission,
 * whose answer arrives in onRequestPermissionsResult. The scanner and analysis executor are
 * created once, reused on every rebind and released in onDestroy.
 */
package com.pelbetro.store.ui.activities.barCode

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Surface
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.pelbetro.store.R
import timber.log.Timber
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class BarcodeActivity : AppCompatActivity(), View.OnClickListener {

    companion object {
        private const val TAG = "BarcodeActivity"
        private const val REQUEST_CAMERA_PERMISSION = 200
        private const val REQUEST_STORAGE_PERMISSION = 201
        /**
         * Reference ratios that aspectRatio measures the screen against.
         */
        private const val RATIO_4_3_VALUE = 4.0 / 3.0
        private const val RATIO_16_9_VALUE = 16.0 / 9.0
        /**
         * Request code passed to requestPermissions and matched in onRequestPermissionsResult.
         */
        private const val PERMISSION_CAMERA_REQUEST = 1

        @JvmStatic
        fun onCameraProviderReady(activity: BarcodeActivity, provider: ProcessCameraProvider?) {
            activity.cameraProvider = provider
            if (activity.isCameraPermissionGranted()) {
                activity.bindCameraUseCases()
            } else {
                ActivityCompat.requestPermissions(activity, arrayOf<String>(Manifest.permission.CAMERA), PERMISSION_CAMERA_REQUEST)
            }
        }
    }

    /**
     * Null until onCameraProviderReady runs; preview and analysis binding are skipped until then.
     */
    private var cameraProvider: ProcessCameraProvider? = null
    private var cameraSelector: CameraSelector? = null
    private var previewUseCase: Preview? = null
    private var analysisUseCase: ImageAnalysis? = null
    private var previewView: PreviewView? = null
    private var lensFacing = CameraSelector.LENS_FACING_BACK
    private var backButton: View? = null
    private var reverseButton: View? = null
    private var fashButton: View? = null
    private var scannerClient: BarcodeScanner? = null
    private var analysisExecutor: ExecutorService? = null


    private var hasFlashOn = false
    private var layout: String? = null

    @SuppressLint("UnsafeExperimentalUsageError")
    private fun processImageProxy(barcodeScanner: BarcodeScanner, imageProxy: ImageProxy) {
        // Passing the frame's rotation lets the scanner read codes in a rotated frame.
        val inputImage = InputImage.fromMediaImage(imageProxy.image!!, imageProxy.imageInfo.rotationDegrees)
        val task: Task<List<Barcode>> = barcodeScanner.process(inputImage)
        // Only the first barcode with a non-null raw value is used; the break stops after one
        // result per frame.
        task
            .addOnSuccessListener { barcodes: List<Barcode> ->
                for (barcode in barcodes) {
                    val rawValue = barcode.rawValue ?: continue
                    Timber.i("QR Code detected: $rawValue.")
                    onBarcodeDetected(rawValue)
                    break
                }
            }
            .addOnFailureListener { error: Exception -> Timber.tag(TAG).e(error.message) }
            .addOnCompleteListener { imageProxy.close() }
    }

    /**
     * Hands the value back under the "Barcode" key with RESULT_OK and closes the screen.
     */
    private fun onBarcodeDetected(qRCode: String) {
        Timber.i("$TAG BarcodeCaptureActivity")
        val intent = Intent()
        intent.putExtra("Barcode", qRCode)
        setResult(RESULT_OK, intent)
        finish()
    }


    /**
     * Picks whichever standard ratio is nearer, independent of orientation; for example 1080x2340
     * gives 2.167, which is 0.389 from 16:9 and 0.833 from 4:3, so 16:9 wins. Ties go to 4:3. If
     * both sizes are zero, 0/0 is NaN, the comparison is false and 16:9 is returned.
     */
    private fun aspectRatio(width: Int, height: Int): Int {
        val previewRatio = max(width, height).toDouble() / min(width, height)
        return if (abs(previewRatio - RATIO_4_3_VALUE) <= abs(previewRatio - RATIO_16_9_VALUE)) {
            AspectRatio.RATIO_4_3
        } else {
            AspectRatio.RATIO_16_9
        }
    }

    private fun setupCamera() {
        backButton = findViewById(R.id.closeBarCode)
        backButton!!.setOnClickListener(this)
        Timber.i("setOnClickListener")
        // Reverse and flash buttons are wired only when some "LAYOUT_CAMERA" extra was supplied.
        if (layout != null) {
            reverseButton = findViewById(R.id.reverse_camera)
            fashButton = findViewById(R.id.flash)
            reverseButton!!.setOnClickListener(this)
            fashButton!!.setOnClickListener(this)
        }
        previewView = findViewById<PreviewView>(R.id.preview_view)

        // Rebuilt from lensFacing on every call, which is how a lens switch from onClick takes
        // effect.
        cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()
        // Registers the activity-scoped provider LiveData with BarcodeActivityObserver, so it is
        // tied to this activity's lifecycle.
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application))
            .get(CameraXViewModel::class.java)
            .processCameraProvider
            .observe(this, BarcodeActivityObserver(this, 0))

    }

    private fun bindCameraUseCases() {
        bindPreviewUseCase()
        bindAnalyseUseCase()
    }

    private fun bindPreviewUseCase() {
        if (cameraProvider == null) {
            return
        }
        // Unbinding the old preview before building a new one keeps a lens switch from leaving two
        // previews bound.
        if (previewUseCase != null) {
            cameraProvider!!.unbind(previewUseCase!!)
        }
        val builder = Preview.Builder()
        builder.setTargetAspectRatio(screenAspectRatio)
        builder.setTargetRotation(previewView?.display?.rotation ?: Surface.ROTATION_0)
        previewUseCase = builder.build()
        previewUseCase!!.setSurfaceProvider(previewView!!.surfaceProvider)
        // Binding errors are logged and swallowed, so a failed bind leaves the screen without a
        // preview rather than crashing.
        try {
            cameraProvider!!.bindToLifecycle(this, cameraSelector!!, previewUseCase!!)
        } catch (illegalStateException: IllegalStateException) {
            Timber.tag(TAG).e(illegalStateException.message)
        } catch (illegalArgumentException: IllegalArgumentException) {
            Timber.tag(TAG).e(illegalArgumentException.message)
        }
    }

    /**
     * Uses the real metrics of the display the preview is attached to; if it is not attached yet,
     * the metrics stay at zero.
     */
    private val screenAspectRatio: Int
        get() {
            val metrics = DisplayMetrics()
            previewView?.display?.getRealMetrics(metrics)
            return aspectRatio(metrics.widthPixels, metrics.heightPixels)
        }

    private fun bindAnalyseUseCase() {
        // Created on first binding only and reused on later rebinds.
        val barcodeScanner = scannerClient ?: BarcodeScanning.getClient().also { scannerClient = it }
        if (cameraProvider == null) {
            return
        }
        if (analysisUseCase != null) {
            cameraProvider!!.unbind(analysisUseCase!!)
        }
        val builder = ImageAnalysis.Builder()
        builder.setTargetAspectRatio(screenAspectRatio)
        builder.setTargetRotation(previewView?.display?.rotation ?: Surface.ROTATION_0)
        analysisUseCase = builder.build()
        // A single-thread executor makes the frames go through processImageProxy one at a time.
        val cameraExecutor = analysisExecutor ?: Executors.newSingleThreadExecutor().also { analysisExecutor = it }
        // Each frame goes to the same scanner; the analyzer only opens the frame and hands it to
        // processImageProxy.
        analysisUseCase?.setAnalyzer(cameraExecutor) { imageProxy: ImageProxy -> processImageProxy(barcodeScanner, imageProxy) }
        try {
            cameraProvider!!.bindToLifecycle(this, cameraSelector!!, analysisUseCase!!)
        } catch (illegalStateException: IllegalStateException) {
            Timber.tag(TAG).e(illegalStateException.message)
        } catch (illegalArgumentException: IllegalArgumentException) {
            Timber.tag(TAG).e(illegalArgumentException.message)
        }
    }

    override fun onClick(v: View) {
        if (v.id == R.id.closeBarCode) {
            // Closing by hand returns RESULT_CANCELED with an empty intent.
            setResult(RESULT_CANCELED, Intent())
            finish()
        } else if (v.id == R.id.flash) {
            // Only flips the flag; the camera's torch is not changed here.
            hasFlashOn = !hasFlashOn
        } else if (v.id == R.id.reverse_camera) {
            // Flips between back and front, then setupCamera rebuilds the selector and observes
            // the provider again.
            lensFacing =
                if (CameraSelector.LENS_FACING_BACK == lensFacing) CameraSelector.LENS_FACING_FRONT else CameraSelector.LENS_FACING_BACK
            setupCamera()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only "LAYOUT_QR_CODE" selects the QR layout; null or any other value falls back to the
        // bar code layout.
        layout = intent.getStringExtra("LAYOUT_CAMERA")
        if (layout != null && layout == "LAYOUT_QR_CODE") {
            Timber.i("LAYOUT_QR_CODE")
            setContentView(R.layout.activity_qr_code)
        } else {
            Timber.i("LAYOUT_BAR_CODE")
            setContentView(R.layout.activity_bar_code)
        }
        setupCamera()
        // White status bar with dark icons so that the icons stay readable.
        this.window.let {
            it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            it.statusBarColor = ContextCompat.getColor(this, R.color.white)
            it.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }


    }

    /**
     * Returns whether the camera permission has already been granted.
     */
    private fun isCameraPermissionGranted(): Boolean {
        val permission = ContextCompat.checkSelfPermission(baseContext, Manifest.permission.CAMERA)
        return permission == PackageManager.PERMISSION_GRANTED
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Unbinds the use cases, stops the analysis thread and closes the scanner, releasing
        // everything the bind methods created.
        cameraProvider?.unbindAll()
        analysisExecutor?.shutdown()
        scannerClient?.close()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            PERMISSION_CAMERA_REQUEST -> {
                // Checks the permission again instead of reading grantResults, then binds both use
                // cases on success.
                if (isCameraPermissionGranted()) {
                    bindCameraUseCases()
                } else {
                    Timber.tag(TAG).e("no camera permission")
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }


}
