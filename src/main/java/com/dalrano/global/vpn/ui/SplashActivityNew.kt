/*
 * Gates app launch on VPN state, then runs the startup chain: Play update check, device-based
 * login or account creation, keystore download, and a billing status check before opening
 * MainActivity. If the last VPN level is anything but auth-failed or not-connected, it skips all
 * of this and opens MainActivity at once. The view model holds this activity as its view, and the
 * StatusListener callbacks move the chain along: a missing account leads to creation, and a ready
 * account or created keystore leads to a keystore fetch. A received keystore is saved to
 * preferences and starts PurchaseManager, and its onStatus sets the premium flag and opens
 * MainActivity. The email saved under "useremail" and the billingClass set in onKeystoreReceived
 * are the state that later steps rely on.
 */
package com.dalrano.global.vpn.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Base64
import android.util.Log
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.billingclient.api.SkuDetails
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.tasks.Task
import com.dalrano.global.vpn.R
import com.dalrano.global.vpn.ui.activity.MainActivity
import de.blinkt.openvpn.core.ConnectionStatus
import de.blinkt.openvpn.core.ICSOpenVPNApplication
import de.blinkt.openvpn.core.VpnStatus
import com.app.vpn.core.state.AppState
import app.api.StatusListener
import app.billing.purchase.PurchaseManager
import app.splash.EmailFeedbackListener
import app.splash.InstallStateListener
import app.splash.NewSplashViewModel
import app.splash.SnackbarRunnable
import app.splash.UpdateSuccessListener
import app.toast.ToastHelper
import app.util.NetworkUtil
import com.common.Utils
import java.net.Inet4Address
import java.net.NetworkInterface
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SplashActivityNew : AppCompatActivity(),
    StatusListener,
    PurchaseManager.StatusListener,
    PurchaseManager.SkuDetailsListener {
    private val tag: String = this@SplashActivityNew.javaClass.simpleName

    lateinit var splashLayout: ConstraintLayout
    private lateinit var shimmerLayout: ShimmerFrameLayout

    /**
     * Activity-scoped view model from the viewModels() delegate, so it is kept across
     * configuration changes.
     */
    private val viewModel: NewSplashViewModel by viewModels()

    @JvmField var appUpdateManager: AppUpdateManager? = null
    @JvmField var updateListener: InstallStateListener? = null
    /**
     * onActivityResult handles a result only when its request code equals this value.
     */
    @JvmField val updateRequestCode = 123

    companion object {
        /**
         * Used as the translationY target, so the shimmer settles at its laid-out position.
         */
        const val INITIAL_STATE = 0
    }

    /**
     * Requires appUpdateManager to be set; the !! throws NullPointerException if it was never
     * created.
     */
    private fun checkForUpdate() {
        val appUpdateInfoTask: Task<AppUpdateInfo> = appUpdateManager!!.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener(UpdateSuccessListener(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        splashLayout = findViewById(R.id.splash)
        shimmerLayout = findViewById(R.id.splash_shimmer)

        // Assigned before any view-model call, so the callbacks implemented below can reach this
        // activity.
        viewModel.view = this

        shimmerLayout.animate()
            .setDuration(1000)
            .alpha(1f)
            .translationY(INITIAL_STATE.toFloat())
            .start()
        // Runs startup only after an auth failure or with no connection; any other level, such as
        // connected, goes straight to MainActivity.
        if (VpnStatus.lastLevel == ConnectionStatus.LEVEL_AUTH_FAILED || VpnStatus.lastLevel == ConnectionStatus.LEVEL_NOTCONNECTED) {
            if (NetworkUtil.isNetworkAvailable(this)) {
                // The listener is registered before the update query, and onStop unregisters it.
                appUpdateManager = AppUpdateManagerFactory.create(applicationContext)
                updateListener = InstallStateListener(this)
                appUpdateManager!!.registerListener(updateListener!!)
                checkForUpdate()
            } else {
                // Offline, only a toast is shown and no startup step runs, so the splash stays on
                // screen.
                ToastHelper.showToast(this, "No internet connection available.")
            }
        } else {
            startActivity(Intent(this@SplashActivityNew, MainActivity::class.java))
            finish()
            // Returns after finish() so that nothing else in onCreate runs.
            return
        }
    }

    override fun onStop() {
        if (appUpdateManager != null) {
            // updateListener!! holds here because it is always assigned alongside
            // appUpdateManager.
            appUpdateManager!!.unregisterListener(updateListener!!)
        }
        super.onStop()
    }

    private fun getKeystore(email: String) {
        // This scope is not tied to the activity lifecycle, so the call is not cancelled when the
        // activity finishes.
        CoroutineScope(Dispatchers.Main).launch {
            viewModel.getKeystore(email)
        }
    }

    /**
     * Public entry into the login chain, which loginUser() also uses after an update succeeds.
     */
    fun continueStartup() = loginUser()

    private fun loginUser() {
        CoroutineScope(Dispatchers.IO).launch {
            val androidId: String = Settings.Secure.getString(
                this@SplashActivityNew.contentResolver,
                Settings.Secure.ANDROID_ID
            )
            NetworkUtil.deviceId = if (androidId.isEmpty()) "" else androidId

            val email = "${NetworkUtil.deviceId}@kk.com"

            // Saved so onKeystoreCreated can read back the same email later.
            Utils.putString("useremail", email)

            viewModel.loginUser(email, "userPassword")
        }
    }

    override fun onAccountMissing() {
        CoroutineScope(Dispatchers.IO).launch {
            val android_id: String = Settings.Secure.getString(
                this@SplashActivityNew.contentResolver,
                Settings.Secure.ANDROID_ID
            )

            // Builds the email from the Android ID directly instead of from NetworkUtil.deviceId,
            // so it is correct even if loginUser never ran.
            val email = "${if (android_id.isEmpty()) "" else android_id}@kk.com"

            Utils.putString("useremail", email)

            var deviceIp = ""

            // Finds the first non-loopback IPv4 address in interface enumeration order; deviceIp
            // stays "" if there are no interfaces or no match.
            val networkInterfaces = NetworkInterface.getNetworkInterfaces()

            if (networkInterfaces != null) {
                for (networkInterface in Collections.list(networkInterfaces)) {
                    val inetAddresses = networkInterface.inetAddresses

                    if (inetAddresses != null) {
                        val address = Collections.list(inetAddresses)
                            .firstOrNull { !it.isLoopbackAddress && it is Inet4Address }
                        if (address != null) {
                            Log.w("asdasd", "getDeviceIp: ${address.hostAddress}")
                            // hostAddress on an Inet4Address is its dotted-quad text, so the !!
                            // does not throw here.
                            deviceIp = address.hostAddress!!
                            // Stops at the first interface that yields a match.
                            break
                        }
                    }
                }
            }

            viewModel.createUser(
                "userFirstName",
                "userLastName",
                email,
                "userPassword",
                "userCountry",
                "userMobile",
                "userMobileId",
                deviceIp
            )
        }
    }

    override fun onKeystoreCreated() {
        // Falls back to "" if no email was ever saved.
        val email = Utils.prefs().getString("useremail", "") ?: ""

        getKeystore(email)
    }

    override fun onAccountReady(email: String) {
        getKeystore(email)
    }

    override fun onKeystoreReceived(keystore: String) {
        // Both an empty body and the literal text "null" count as no keystore. The dialog cannot
        // be dismissed, and returning skips billing, so onStatus never runs and MainActivity never
        // opens.
        if (keystore.isEmpty() || keystore == "null") {
            AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle("Contact support team")
                .setMessage("Global VPN is unable to connect, please contact support team.")
                .setPositiveButton("Contact Support Team", EmailFeedbackListener(this)).create()
                .show()
            return
        }
        // Saves the profile under fixed keys, with the keystore Base64-encoded in "file"; apply()
        // writes to disk asynchronously.
        val sharedPref = this.getSharedPreferences("connection_data", MODE_PRIVATE).edit()
        sharedPref.putString("id", "id")
        sharedPref.putString("file_id", "id")
        sharedPref.putString(
            "file", Base64.encodeToString(
                keystore.toByteArray(), Base64.DEFAULT
            )
        )
        sharedPref.putString("city", "All global")
        sharedPref.putString("country", "All global")
        sharedPref.putString("image", "All global")
        sharedPref.apply()

        ICSOpenVPNApplication.profileSaved = true
        // onStatus dereferences billingClass, so it must be assigned here first, or the lateinit
        // access throws UninitializedPropertyAccessException.
        billingClass = PurchaseManager(this)
        // Setting this activity as listener routes PurchaseManager status messages to onStatus.
        if (billingClass.listener == null) {
            billingClass.listener = this
        }
        if (billingClass.skuDetailsCallback == null) {
            billingClass.skuDetailsCallback = this
        }
        billingClass.startConnection()
    }

    override fun onMessage(message: String) {
        // runOnUiThread runs the snackbar right away if already on the main thread, and posts it
        // otherwise.
        this.runOnUiThread(SnackbarRunnable(this, message))
    }

    private lateinit var billingClass: PurchaseManager

    /**
     * SKU details are ignored; only the status message decides what happens next.
     */
    override fun onSkuDetailsResult(list: MutableList<SkuDetails>?) {
    }

    override fun onStatus(message: String) {
        // "done" means premium if any of the three SKUs is subscribed. "error" and any other text
        // give false, and MainActivity still opens.
        val subscribed = when (message) {
            "done" -> {
                billingClass.isSubscribed("basicglobal") || billingClass.isSubscribed(
                    "plusglobal"
                ) || billingClass.isSubscribed(
                    "goldglobal"
                )
            }
            "error" -> {
                false
            }
            else -> false
        }

        // Sets the global premium flag that later screens read through AppState.
        AppState.isPremium = subscribed

        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results with any other request code are passed to super only.
        if (requestCode == updateRequestCode) {
            when (resultCode) {
                RESULT_OK -> {
                    Toast.makeText(applicationContext, "Update success!", Toast.LENGTH_LONG).show()

                    // A successful update continues the same startup chain as continueStartup.
                    loginUser()
                }
                RESULT_CANCELED -> {
                    Toast.makeText(applicationContext, "Update canceled by user", Toast.LENGTH_LONG)
                        .show()
                    try {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + applicationContext.packageName)
                            )
                        )
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
                else -> {
                    Toast.makeText(applicationContext, "Update Failed!", Toast.LENGTH_LONG).show()
                    // Any other result code runs the update check again.
                    checkForUpdate()
                }
            }
        }
    }
}
