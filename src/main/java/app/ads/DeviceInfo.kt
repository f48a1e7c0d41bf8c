package app.ads

import android.content.Context
import java.net.Inet4Address
import java.net.NetworkInterface

/**
 * Facts about the device's connection.
 */
object DeviceInfo {

    /**
     * The phone's own IPv4 address on its active network (Wi-Fi or mobile), or "127.0.0.1" when it
     * has none.
     */
    fun getIp(context: Context): String {
        try {
            for (networkInterface in NetworkInterface.getNetworkInterfaces() ?: return LOOPBACK) {
                if (!networkInterface.isUp || networkInterface.isLoopback) continue
                for (address in networkInterface.inetAddresses) {
                    if (address is Inet4Address && !address.isLoopbackAddress) {
                        return address.hostAddress ?: continue
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return LOOPBACK
    }

    private const val LOOPBACK = "127.0.0.1"
}
