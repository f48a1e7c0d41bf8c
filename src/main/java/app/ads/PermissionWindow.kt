/*
 * Starts two permission flows: a runtime request to disable the keyguard, and a launch of
 * PermissionWindowActivity through a launcher the caller supplies.
 */
package app.ads

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.jalrotro.richway.R
import com.jalrotro.richway.ui.activity.charge.PermissionWindowActivity
import pub.devrel.easypermissions.EasyPermissions

class PermissionWindow {

    companion object PermissionWindowHelper {
        fun requestKeyguardPermission(context: Activity) {
            // Request code 100 identifies this request in the EasyPermissions result callback; the
            // string resource is the rationale text.
            EasyPermissions.requestPermissions(
                context,
                context.getString(R.string.permission_dianping_need),
                100,
                Manifest.permission.DISABLE_KEYGUARD
            )
        }

        fun launchPermissionWindow(context: Context, name: String, launcher: ActivityResultLauncher<Intent>) {
            val intent = Intent(context, PermissionWindowActivity::class.java)
            intent.putExtra("exra.window.permission." , name)
            // The outcome returns through whatever callback the launcher was registered with.
            launcher.launch(intent)
        }
    }
}
