/*
 * OkHttp interceptor that aborts a request with NoConnectivityException whenever
 * isNetworkConnected reports no connection, and otherwise passes the request on unchanged.
 */
package com.dalretix.android.Network

import android.content.Context
import com.dalretix.android.isNetworkConnected
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Used as the message of NoConnectivityException.
 */
const val NO_INTERNET_CONNECTION_INTERCEPTOR = "NO_INTERNET_CONNECTION_INTERCEPTOR"

class NetworkConnectionInterceptor(private val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Offline, the request is never sent; the exception reaches Callback.onFailure.
        if (!isNetworkConnected(context)) {
            throw NoConnectivityException()
        }
        return chain.proceed(chain.request())
    }
}
