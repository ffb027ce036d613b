/*
 * IOException whose message is always the NO_INTERNET_CONNECTION_INTERCEPTOR constant.
 */
package com.dalretix.android.Network

import java.io.IOException

class NoConnectivityException : IOException() {
    override val message: String?
        get() = NO_INTERNET_CONNECTION_INTERCEPTOR
}
