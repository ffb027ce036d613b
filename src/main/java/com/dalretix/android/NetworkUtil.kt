/*
 * Returns true only when the connectivity service reports an active network that is also
 * connected.
 */
package com.dalretix.android

import android.content.Context
import android.net.ConnectivityManager

/**
 * activeNetworkInfo is null with no network.
 */
fun isNetworkConnected(context: Context): Boolean {
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetwork = connectivityManager.activeNetworkInfo
    return activeNetwork != null && activeNetwork.isConnected
}
