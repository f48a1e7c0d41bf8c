package util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.jalrotro.richway.App

/**
 * The state of the device's network.
 */
object NetworkUtil {

    /** True when no network that reaches the internet is up, so a request cannot go out. */
    fun isRestricted(): Boolean {
        val manager = App.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return true
        return !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
