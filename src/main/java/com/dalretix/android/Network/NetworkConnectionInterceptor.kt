package com.dalretix.android.Network

/**
 * Message of NoConnectivityException, so it can be told apart from other I/O failures.
 */
const val NO_INTERNET_CONNECTION_INTERCEPTOR = "NO_INTERNET_CONNECTION_INTERCEPTOR"
