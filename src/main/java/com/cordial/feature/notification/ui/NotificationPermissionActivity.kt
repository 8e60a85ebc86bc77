/*
 * Asks the user for the post-notifications runtime permission on Android 13 and later, then closes
 * itself. On older versions, or when the permission is already held, it finishes at once. When the
 * system dialog returns, whatever the answer, the result callback asks the API configuration
 * singleton to recheck notification status before finishing.
 */
package com.cordial.feature.notification.ui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.cordial.api.CordialApiConfiguration
import com.cordial.cordialsdk.databinding.ActivityEmptyBinding
import com.cordial.util.ActivityUtils

internal class NotificationPermissionActivity : AppCompatActivity() {

    /**
     * Registered as a property initializer so it exists before the activity starts, which the
     * activity result API requires. The granted flag passed to the lambda is not read.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            CordialApiConfiguration.getInstance().checkNotificationStatus()
            finish()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivityEmptyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ActivityUtils.setStatusBarTransparent(this)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            when {
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED -> {
                    // Permission already granted
                    finish()
                }
                else -> {
                    // Directly ask for the permission
                    permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        } else {
            // Below API 33 notifications need no runtime grant, so there is nothing to ask.
            finish()
        }
    }
}
