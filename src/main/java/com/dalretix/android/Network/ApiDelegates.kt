/*
 * Callbacks that ApiBase.execute drives: OnFailed covers errors, status codes and logout, and
 * OnWebServicesResponse adds success.
 */
package com.dalretix.android.Network

class ApiDelegates {


    interface OnFailed {

        fun onFailed(error: String)
        fun onResult(code: Int)

        fun onLogOut()
    }


    interface OnWebServicesResponse : OnFailed {


        fun onSuccess(response: Any)
    }


}
