/*
 * Shows the stored authenticator accounts in a list and lets the user scan a QR code to add new
 * ones, gating scanning behind a premium flag cached in shared preferences. The view model
 * supplies the tokens, error and success messages, and the cloud-backup flag as observed LiveData,
 * and the activity only renders them. Scans run through a camera permission check and an
 * activity-result launcher, and the scanned otpauth URL is turned into an AuthToken that is saved
 * through the view model. Subscription updates rewrite the cached premium flag, which the add
 * button and onResume read later. The paywall opens from the premium icon, the backup card, the
 * add button, or launch extras.
 */
package com.belnetia.authenticator.ui.main

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.belnetia.authenticator.R
import com.belnetia.authenticator.data.local.entity.AuthToken
import com.belnetia.authenticator.databinding.ActivityMainBinding
import com.belnetia.authenticator.ui.barcode_scanner.BarcodeScannerActivity
import com.belnetia.authenticator.ui.dialogs.ManageAccountDialog
import com.belnetia.authenticator.ui.paywall.PaywallActivity
import com.belnetia.authenticator.ui.settings.SettingsActivity
import com.belnetia.authenticator.utils.RevenuecatUtils
import com.belnetia.authenticator.utils.SharedPreferencesUtils
import com.belnetia.authenticator.utils.SnackbarType
import com.belnetia.authenticator.utils.SnackbarUtils
import com.belnetia.authenticator.utils.TOTPGenerator
import com.belnetia.authenticator.utils.openWebPage
import com.permissionx.guolindev.PermissionX
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Implements the customer-info listener so that subscription changes reach onUpdateReceived while
 * this activity is registered.
 */
class MainActivity : AppCompatActivity(), RevenuecatUtils.CustomerInfoListener {

    private lateinit var binding: ActivityMainBinding
    private val TAG = javaClass.simpleName
    private val viewmodel: MainViewModel by viewModels()
    private lateinit var authTokensAdapter: AuthTokensAdapter
    /**
     * Assigned near the end of onCreate; the click handlers that launch it can only fire after
     * onCreate has returned.
     */
    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    /**
     * Registered as a property initializer so it exists before the activity starts, which the
     * result API requires. Whether the paywall returns RESULT_OK or not, the user goes on to the
     * camera permission check and then the scanner.
     */
    private val purchaseResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                RESULT_OK -> {
                    requestNecessaryPermissions {
                        activityResultLauncher.launch(Intent(this@MainActivity, BarcodeScannerActivity::class.java))
                    }
                }

                else -> {
                    requestNecessaryPermissions {
                        activityResultLauncher.launch(Intent(this@MainActivity, BarcodeScannerActivity::class.java))
                    }
                }
            }
        }

    override fun onReceived(customerInfo: CustomerInfo) {
        super.onReceived(customerInfo)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // The adapter must exist before setupViews attaches it to the RecyclerView, because
        // authTokensAdapter is lateinit and reading it earlier would throw.
        initAdapter()
        setupViews()
        // From here on, entitlement changes arrive in onUpdateReceived.
        Purchases.sharedInstance.updatedCustomerInfoListener = this
        requestNotificationPermission()
        defineObservers()
        openPaywallIfComingFromOnboarding()
        openPaywallIfComingFromPasscode()


        supportFragmentManager.setFragmentResultListener(
            "rename_account",
            this
        ) { _, bundle ->
            val newAccountName =
                bundle.getString("new_account_name") ?: ""
            // Bundle.getInt yields 0 when the key is absent.
            val authTokenId = bundle.getInt("auth_token_id")
            viewmodel.updateAuthTokenNameById(authTokenId, newAccountName)
        }

        // On RESULT_OK a "qrCode" extra adds a new token; a result without that extra only reloads
        // the token list, and a null data intent does nothing.
        activityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    val data: Intent? = result.data
                    data?.let { intent ->
                        if (intent.hasExtra("qrCode")) {
                            val barcodeValue = intent.getStringExtra("qrCode")
                            // Prefixes and separators are stripped from the parsed username and a
                            // leading "@" is dropped, e.g. "Twitter:@alice" becomes "alice" while
                            // "alice@x.com" stays; the same cleaned value fills both accountName
                            // and username.
                            val rawUsername = TOTPGenerator.parseOtpAuthUrl(barcodeValue!!).username
                                .replace("Username:", "")
                                .replace("/", "")
                                .replace("Twitter", "")
                                .replace(":", "")
                                .removePrefix("@")
                            // Issuer and secret come from parsing the same barcode string again,
                            // so all three fields describe one URL.
                            val authToken = AuthToken(
                                accountName = rawUsername,
                                issuer = TOTPGenerator.parseOtpAuthUrl(barcodeValue).issuer,
                                secretKey = TOTPGenerator.parseOtpAuthUrl(barcodeValue).secret,
                                username = rawUsername
                            )
                            viewmodel.addAuthTokenToDatabase(authToken)
                        } else {
                            viewmodel.setAuthTokens()
                        }
                    }
                }
            }
    }

    private fun defineObservers() {
        // Attaches the view model to this activity's lifecycle so it receives the lifecycle
        // events.
        lifecycle.addObserver(viewmodel)

        viewmodel.error.observe(this) {
            // Every error posted to the view model, including the "packages not available"
            // messages set below, appears as an error snackbar.
            SnackbarUtils.showSnackbar(
                this@MainActivity,
                binding.main,
                it.toString(),
                SnackbarType.ERROR
            )
        }

        viewmodel.message.observe(this) {
            SnackbarUtils.showSnackbar(
                this@MainActivity,
                binding.main,
                it.toString(),
                SnackbarType.SUCCESS
            )
        }

        viewmodel.authTokens.observe(this) {
            // An empty list shows the no-accounts layout and hides the list content; any other
            // size does the reverse.
            when (it.isEmpty()) {
                true -> {
                    binding.linearNoAuthTokenFound.visibility = View.VISIBLE
                    binding.linearAuthTokensContent.visibility = View.GONE
                }

                false -> {
                    binding.linearNoAuthTokenFound.visibility = View.GONE
                    binding.linearAuthTokensContent.visibility = View.VISIBLE
                }
            }
            // Each emission replaces the adapter's whole contents instead of merging, so deleted
            // tokens disappear as well.
            authTokensAdapter.clearItems()
            authTokensAdapter.addItems(it.toMutableList())
        }

        viewmodel.isCloudBackupEnabled.observe(this) {
            // Backup enabled hides the promotional backup card; disabled shows it.
            when (it!!) {
                true -> {
                    binding.cardViewCloudBackup.visibility = View.GONE
                }

                false -> {
                    binding.cardViewCloudBackup.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun setupViews() {
        binding.imgSettings.setOnClickListener {
            startActivity(Intent(this@MainActivity, SettingsActivity::class.java))
        }

        binding.imgPremium.setOnClickListener {
            // The paywall opens only when subscription packages have loaded; otherwise the user
            // sees an error snackbar instead of an empty paywall.
            if (RevenuecatUtils.arePackagesAvailable()) {
                startActivity(Intent(this@MainActivity, PaywallActivity::class.java))
            } else {
                viewmodel.setError("Subscription packages are not available. Please try again later.")
            }
        }

        binding.cardViewCloudBackup.setOnClickListener {
            if (RevenuecatUtils.arePackagesAvailable()) {
                startActivity(Intent(this@MainActivity, PaywallActivity::class.java))
            } else {
                viewmodel.setError("Subscription packages are not available. Please try again later.")
            }
        }

        binding.fabAddAccount.setOnClickListener {
            // The cached premium flag decides the path: premium goes straight to scanning;
            // non-premium with no packages gets an error; non-premium with packages sees the
            // paywall, and that launcher then continues to scanning.
            if (SharedPreferencesUtils.isPremium(this@MainActivity)) {
                requestNecessaryPermissions {
                    activityResultLauncher.launch(Intent(this@MainActivity, BarcodeScannerActivity::class.java))
                }
            } else if (!RevenuecatUtils.arePackagesAvailable()) {
                viewmodel.setError("Subscription packages are not available. Please try again later.")
            } else {
                val intent = Intent(this@MainActivity, PaywallActivity::class.java)
                purchaseResultLauncher.launch(intent)
            }
        }
        binding.recyclerViewAuthTokens.apply {
            // A pool limit of 0 for view type 1 means rows of that type are never kept for reuse,
            // so each one is built fresh.
            recycledViewPool.setMaxRecycledViews(1, 0)
            layoutManager = LinearLayoutManager(this@MainActivity)
            adapter = authTokensAdapter
        }

        binding.txtHowToUse.setOnClickListener {
            openWebPage(this@MainActivity, "https://vendor-site.example/how-to-enable-2fa/")
        }
    }

    private fun requestNecessaryPermissions(onAllPermissionsGranted: () -> Unit) {
        // Only the camera permission is requested. If the user has permanently refused it,
        // PermissionX shows a dialog that points to the app settings.
        PermissionX.init(this)
            .permissions(
                Manifest.permission.CAMERA
            )
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(
                    permissions = listOf(
                        Manifest.permission.CAMERA
                    ),
                    message = "The camera permission is needed to scan barcodes. Please allow it in the app settings.",
                    positiveText = "Go to Settings",
                    negativeText = "Cancel"
                )
            }
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    // The scanner opens only when the camera permission is granted; a refusal ends
                    // with a short toast and no scan.
                    onAllPermissionsGranted()
                } else {
                    Toast.makeText(
                        this@MainActivity,
                        "Camera permission needed for barcode scanning.",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
    }

    private fun requestNotificationPermission() {
        // POST_NOTIFICATIONS exists as a runtime permission only from API 33, so older devices
        // skip the request entirely. The result callback is empty, so refusing has no effect here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionX.init(this)
                .permissions(Manifest.permission.POST_NOTIFICATIONS)
                .onForwardToSettings { scope, deniedList ->
                    scope.showForwardToSettingsDialog(
                        permissions = listOf(Manifest.permission.POST_NOTIFICATIONS),
                        message = "Notification access is required to send alerts and updates.",
                        positiveText = "Go to Settings",
                        negativeText = "Cancel"
                    )
                }
                .request { allGranted, grantedList, deniedList ->
                }
        }
    }

    private fun initAdapter() {
        // initAdapter runs before the observers are attached, so the value is often still null and
        // the adapter starts empty until the first authTokens emission fills it.
        val currentAuthTokens = viewmodel.authTokens.value?.toMutableList() ?: mutableListOf()
        authTokensAdapter = AuthTokensAdapter(
            this@MainActivity, currentAuthTokens,
            object : AuthTokensAdapter.AuthTokensListener {
                override fun updateAuthToken(authToken: AuthToken) {
                    viewmodel.updateAuthToken(authToken)
                }

                override fun onCopyCodeClicked(label: String, code: String) {
                    copyToClipboard(label, code)
                }

                override fun onRenameAccountClicked(authToken: AuthToken) {
                    val newAccountName = authToken.accountName ?: ""
                    // The dialog receives the current name, or an empty string if it is null, and
                    // the token id, or 0 if it is null.
                    ManageAccountDialog.newInstance(
                        newAccountName,
                        authToken.id ?: 0
                    ).show(supportFragmentManager, null)
                }

                override fun onDeleteAccountClicked(authToken: AuthToken) {
                    viewmodel.deleteAuthToken(authToken)
                }
            },
        )
    }

    private fun copyToClipboard(label: String, code: String) {
        // setPrimaryClip replaces whatever the clipboard held with the code, under the given
        // label.
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(label, code)
        clipboard.setPrimaryClip(clip)
    }

    override fun onUpdateReceived(customerInfo: CustomerInfo) {
        // Only an active "premium" entitlement sets the flag to true; a missing or inactive
        // entitlement sets it to false, so the cache follows each update.
        if (customerInfo.entitlements["premium"]?.isActive == true) {
            Timber.tag(TAG).i("Pro access granted. Premium entitlement is active.")
            SharedPreferencesUtils.setPremium(this@MainActivity, true)
        } else {
            Timber.tag(TAG).i("Pro access not granted. Premium entitlement is not active.")
            SharedPreferencesUtils.setPremium(this@MainActivity, false)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reading the flag on every resume updates the icon after returning from the paywall.
        // INVISIBLE keeps the icon's layout space, so the toolbar does not shift.
        val isPremium = SharedPreferencesUtils.isPremium(this@MainActivity)
        if (isPremium) {
            binding.imgPremium.visibility = View.INVISIBLE
        } else {
            binding.imgPremium.visibility = View.VISIBLE
        }
    }

    override fun onDestroy() {
        // Removing the adapter recycles every row, which cancels its code timer.
        binding.recyclerViewAuthTokens.adapter = null
        super.onDestroy()
    }

    private fun openPaywallIfComingFromOnboarding() {
        lifecycleScope.launch {
            // The 1500 ms wait runs in lifecycleScope, so it is cancelled if the activity is
            // destroyed first. Package availability is checked only after the wait, which gives
            // the packages time to load.
            delay(1500L)
            if (RevenuecatUtils.arePackagesAvailable() && intent.getBooleanExtra(
                    "from_onboarding",
                    false
                )
            ) {
                startActivity(Intent(this@MainActivity, PaywallActivity::class.java))
            }
        }
    }

    private fun openPaywallIfComingFromPasscode() {
        // Unlike the onboarding path, this check runs immediately during onCreate with no delay,
        // so the paywall opens only if packages are already available.
        if (RevenuecatUtils.arePackagesAvailable() && intent.getBooleanExtra(
                "from_passcode",
                false
            )
        ) {
            startActivity(Intent(this@MainActivity, PaywallActivity::class.java))
        }
    }
}
