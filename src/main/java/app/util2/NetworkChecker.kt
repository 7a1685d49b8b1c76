/*
 * Reports whether the active network uses Wi-Fi, cellular or VPN. It reads NetworkCapabilities on
 * API 23 and above and the legacy NetworkInfo type below that, and reduces the type code to a
 * boolean.
 */
package app.util2

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

object NetworkChecker {
    fun isOnline(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        var result = 0 // Connection type. 0: none; 1: mobile data; 2: wifi; 3: vpn
        // Transports are tested in the order Wi-Fi, cellular, VPN, so a VPN over Wi-Fi records 2.
        // This makes no difference, because any nonzero code counts as online.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (connectivityManager != null) {
                val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                // With null capabilities, or no listed transport present, the result stays 0 and
                // the method returns false.
                if (capabilities != null) {
                    if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        result = 2
                    } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        result = 1
                    } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                        result = 3
                    }
                }
            }
        } else {
            if (connectivityManager != null) {
                val activeNetwork = connectivityManager.activeNetworkInfo
                activeNetwork?.let {
                    // Any other legacy type, such as Ethernet, matches no branch and leaves the
                    // result at 0, so it counts as offline.
                    when (activeNetwork.type) {
                        ConnectivityManager.TYPE_WIFI -> {
                            result = 2
                        }
                        ConnectivityManager.TYPE_MOBILE -> {
                            result = 1
                        }
                        ConnectivityManager.TYPE_VPN -> {
                            result = 3
                        }
                    }
                }
            }
        }
        return result > 0
    }
}
