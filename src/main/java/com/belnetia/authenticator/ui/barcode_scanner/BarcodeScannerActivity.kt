/*
 * Gets an OTP setup URI from a QR code in one of three ways: a live camera scan, a photo picked
 * from the gallery, or manual entry in another screen. Camera frames go through the image
 * processor created in bindImageAnalysis, and gallery photos go through a one-shot ML Kit scanner.
 * Both paths end in returnScanResult, which sends the raw text and a chosen OTP type back to the
 * caller and then finishes. Errors from any path are posted to the view model, and observeError
 * shows them as toasts. The camera starts only once the camera permission is held.
 */
package com.belnetia.authenticator.ui.barcode_scanner

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.ImageAnalysis
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.belnetia.authenticator.databinding.ActivityBarcodeScannerBinding
import com.belnetia.authenticator.ui.add_account.AddAccountActivity
import com.belnetia.authenticator.ui.bottomsheets.AlternativeMethodsBottomSheetDialog
import com.belnetia.authenticator.utils.PermissionsUtils
import com.google.common.util.concurrent.ListenableFuture
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.permissionx.guolindev.PermissionX
import pub.devrel.easypermissions.EasyPermissions
import java.io.IOException
import java.util.concurrent.ExecutionException

class BarcodeScannerActivity : LifecycleActivity(), AlternativeMethodsBottomSheetDialog.AlternativeMethodsListener{

    lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>
    lateinit var binding: ActivityBarcodeScannerBinding
    private lateinit var model: BarcodeScannerViewModel

    /**
     * Limits detection to QR codes, and both the live processor and the photo scanner use it. It
     * is declared nullable but built as soon as the activity is created, which is why the `!!` in
     * importKeyFromPhoto holds.
     */
    private val barcodeScannerOptions: BarcodeScannerOptions? = BarcodeScannerOptions.Builder()
        .setBarcodeFormats(Barcode.FORMAT_QR_CODE)
        .build()


    /**
     * Holds the live-scan processor. It is replaced on each bindImageAnalysis call and is stopped
     * before a new one is built and before a result is returned.
     */
    private var imageProcessor: VisionImageProcessor? = null

    /**
     * When manual entry in AddAccountActivity reports RESULT_OK, this screen also finishes with
     * RESULT_OK and an empty intent, so the caller gets no qrCode extra on this path. Any other
     * result code leaves the scanner open.
     */
    private val addAccountLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            setResult(Activity.RESULT_OK, Intent())
            finish()
        }
    }

    /**
     * GetContent gives null when the user backs out of the picker, and nothing happens then.
     */
    private val pickImageLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { importKeyFromPhoto(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBarcodeScannerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The model must be set before observeError runs and before any callback can call
        // model.setError, because the field is lateinit.
        model = ViewModelProvider(this).get(BarcodeScannerViewModel::class.java)

        val permissions = arrayOf(Manifest.permission.CAMERA)
        // When the camera permission is missing, this method only requests it;
        // onRequestPermissionsResult starts the camera once it is granted.
        if(!permissions.hasPermissions(this)){
            EasyPermissions.requestPermissions(this, "Require Permissions", 0, Manifest.permission.CAMERA)
        }
        else{
            startCamera()
        }

        binding.btnAlternativeMethod.setOnClickListener {
            val bottomSheet = AlternativeMethodsBottomSheetDialog()
            bottomSheet.setAlternativeMethodsListener(this)
            bottomSheet.show(supportFragmentManager, AlternativeMethodsBottomSheetDialog.TAG)
        }

        observeError()
    }

    /**
     * Request code 0 matches the one passed to EasyPermissions in onCreate. The permission is
     * checked again here instead of reading grantResults. If it is denied, the camera stays off
     * and no message is shown.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 0 && arrayOf(Manifest.permission.CAMERA).hasPermissions(this)) startCamera()
    }

    override fun onEnterKeyManuallyClicked() {
        addAccountLauncher.launch(Intent(this, AddAccountActivity::class.java))
    }

    /**
     * The picker opens only when every permission from PermissionsUtils is granted. Otherwise an
     * error toast is shown.
     */
    override fun onImportKeyFromPhotosClicked() {
        PermissionX.init(this)
            .permissions(PermissionsUtils.requiredPermissionsForAccessToGallery())
            .request { allGranted, _, _ ->
                if (allGranted) {
                    pickImageLauncher.launch("image/*")
                } else {
                    model.setError("Gallery permission needed to import a key from photos.")
                }
            }
    }

    /**
     * If the file can't be read, the IOException message is reported and no scan happens. Only the
     * first barcode found is used, and any further QR codes in the image are ignored. The complete
     * listener closes the scanner after either success or failure.
     */
    private fun importKeyFromPhoto(uri: Uri) {
        val image = try {
            InputImage.fromFilePath(this, uri)
        } catch (e: IOException) {
            model.setError("Problem occured: ${e.message}")
            return
        }
        val scanner = BarcodeScanning.getClient(barcodeScannerOptions!!)
        scanner.process(image)
            .addOnSuccessListener { barcodes ->
                val OTPUrl = barcodes.firstOrNull()?.rawValue
                if (OTPUrl != null) returnScanResult(OTPUrl) else model.setError("No QR code found in the image")
            }
            .addOnFailureListener { model.setError("Problem occured: ${it.message}") }
            .addOnCompleteListener { scanner.close() }
    }

    /**
     * Each new error string from the model becomes a short toast, and observation follows this
     * activity's lifecycle.
     */
    fun observeError(){
        model.error.observe(this, Observer {
            it.let {
                Toast.makeText(this, "$it", Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * getInstance is asynchronous. Its listener runs on the main thread once the provider future
     * completes, and only then is analysis bound.
     */
    private fun startCamera() {
        cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener(Runnable {
            try {
                bindImageAnalysis()
            } catch (e: ExecutionException) {
                model.setError("Problem occured: ${e.message}")
            } catch (e: InterruptedException) {
                model.setError("Problem occured: ${e.message}")
            }
        }, ContextCompat.getMainExecutor(this))
    }

    /**
     * This runs from the future's listener, so get() returns the provider that is already
     * available. The new processor hands each decoded text to returnScanResult.
     */
    private fun bindImageAnalysis() = try {
        val cameraProvider = cameraProviderFuture.get()
        val builder = ImageAnalysis.Builder()
        if (imageProcessor != null) {
            imageProcessor!!.stop()
        }
        imageProcessor = BarCodeScannerProcessor(
            cameraProvider,
            this,
            builder,
            barcodeScannerOptions,
            binding.viewFinder,
        ) { OTPUrl -> returnScanResult(OTPUrl) }
    }catch (e: Exception){

    }

    private fun returnScanResult(OTPUrl: String) {
        imageProcessor?.stop()
        val intent = Intent()
        val OTPType = if(OTPUrl.contains("TOTP", ignoreCase = true)){
            "TOTP"
        }
        else{
            "HOTP"
        }
        intent.putExtra("qrCode", OTPUrl)
        intent.putExtra("selectedOTPType", OTPType)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }


}
