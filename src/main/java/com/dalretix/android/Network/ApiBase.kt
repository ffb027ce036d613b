/*
 * Sends a Retrofit call and turns its outcome into callbacks on an
 * ApiDelegates.OnWebServicesResponse. execute does one of three things: it hands off to a ping on
 * a worker thread and runs itself again on the main thread, it reports no internet, or it enqueues
 * the call. When an enqueued call ends, onResult first receives a status code. Then onSuccess,
 * onLogOut or onFailed follows, chosen by that code, and error bodies are parsed with Gson into
 * ResponsePublicError.
 */
package com.dalretix.android.Network

import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.os.StrictMode
import com.google.gson.Gson
import com.dalretix.android.R
import com.dalvorio.android.dao.entity.ResponsePublic
import com.dalvorio.android.dao.entity.ResponsePublicError
import java.net.InetAddress
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ApiBase(val context: Context) {

    /**
     * Read once per instance from the system property shop.ping.host, falling back to the literal
     * default; only the ping branch of execute uses it.
     */
    private val pingUrl = System.getProperty("shop.ping.host", "1.1.1.1")


    /**
     * isCheckLogout changes only the 401 branch, and reachable false skips the request; the same
     * call object is returned in every branch, even while it has not been enqueued.
     */
    fun execute(
        call: Call<Any>,
        delegate: ApiDelegates.OnWebServicesResponse,
        isCheckLogout: Boolean = true,
        sendPing : Boolean = false,
        reachable: Boolean = true
    ): Call<*> {

        // The ping runs only when asked for, on a worker thread since it blocks; this method then
        // runs again on the main thread with its result. If it fails, the call is never enqueued,
        // yet it is still returned.
        if (sendPing) {
            val main = Handler(Looper.getMainLooper())
            Thread {
                val pinged = sendPing(pingUrl)
                // Passing sendPing false keeps the second run from pinging again, and a false ping
                // result sends it to the no-internet branch.
                main.post { execute(call, delegate, isCheckLogout, false, pinged) }
            }.start()
        } else if (reachable) {
            call.enqueue(object : Callback<Any> {
                // Transport errors, including NoConnectivityException from
                // NetworkConnectionInterceptor, are reported as code 500 with the not-responding
                // text, not the no-internet text.
                override fun onFailure(call: Call<Any>, t: Throwable) {
                    delegate.onResult(WebServiceFactory.CODE_SERVER_ERROR)
                    delegate.onFailed(context.getString(R.string.ERR_SERVER_NOT_RESPONDING))

                }

                override fun onResponse(call: Call<Any>, response: Response<Any>?) {

                    if (response != null) {

                        // The raw code reaches onResult before any branch, so codes with no case
                        // of their own, such as 404 or 429, are still reported.
                        delegate.onResult(response.code())

                        when (response.code()) {
                            // 201 skips the authorization check that 200 and 202 get.
                            WebServiceFactory.CODE_CREATED -> {

                                delegate.onSuccess(response.body()!!)

                            }

                            WebServiceFactory.CODE_CREATED_DUPLICATE,
                            WebServiceFactory.CODE_SUCCESS -> {

                                // a successful response can still report a failed authorization
                                try {
                                    // The already-converted body is turned back into a JSON tree
                                    // and read again as ResponsePublic; asJsonObject throws for an
                                    // array or primitive body, which lands in the catch.
                                    val responsePublic = Gson().fromJson(
                                        Gson().toJsonTree(response.body()).asJsonObject.toString(),
                                        ResponsePublic::class.java
                                    )

                                    // Example: status false with message "authorization failed"
                                    // matches case-insensitively and logs out, while status true,
                                    // or any message without that word, passes the body on.
                                    if (!responsePublic.status && responsePublic.message.contains("Authorization", true)) {
                                        delegate.onLogOut()
                                    }
                                    else {

                                        delegate.onSuccess(response.body()!!)

                                    }

                                } catch (e: Exception) {
                                    delegate.onSuccess(response.body()!!)
                                }
                            }

                            WebServiceFactory.CODE_INVALID_DATA -> {
                                try {
                                    // Non-2xx payloads are in errorBody, not body; message and
                                    // errors are joined with "-", with errors in its string form.
                                    val errorPublic = Gson().fromJson(
                                        response.errorBody()!!.charStream().readText(),
                                        ResponsePublicError::class.java
                                    )
                                    delegate.onFailed(errorPublic.message + "-" + errorPublic.errors)
                                } catch (e: Exception) {

                                    delegate.onFailed(context.getString(R.string.ERR_SERVER_RESPONSE_CANT_PARSE))
                                }
                            }

                            WebServiceFactory.CODE_UN_AUTH -> {

                                // With isCheckLogout false, a 401 becomes an ordinary failure
                                // carrying only the server message.
                                if (isCheckLogout) {
                                    delegate.onLogOut()
                                }
                                else {

                                    try {
                                        val errorPublic = Gson().fromJson(
                                            response.errorBody()!!.charStream().readText(),
                                            ResponsePublicError::class.java
                                        )
                                        delegate.onFailed(errorPublic.message)
                                    } catch (e: Exception) {

                                        delegate.onFailed(context.getString(R.string.ERR_SERVER_RESPONSE_CANT_PARSE))
                                    }

                                }


                            }


                            WebServiceFactory.CODE_FORBIDDEN -> {
                                try {
                                    val errorPublic = Gson().fromJson(
                                        response.errorBody()!!.charStream().readText(),
                                        ResponsePublicError::class.java
                                    )
                                    delegate.onFailed(errorPublic.message)
                                } catch (e: Exception) {

                                    delegate.onFailed(context.getString(R.string.ERR_SERVER_RESPONSE_CANT_PARSE))
                                }

                            }

                            WebServiceFactory.CODE_REQUEST_NOT_VALID -> {

                                // The literal text "422" is passed instead of a server message, so
                                // callers can tell this case only by that string.
                                delegate.onFailed("422")

                            }


                            else -> {

                                // Every other code lands here, including any 2xx other than 200,
                                // 201 or 202; with no error body the !! throws and the
                                // cannot-parse text is sent.
                                try {
                                    val errorPublic = Gson().fromJson(
                                        response.errorBody()!!.charStream().readText(),
                                        ResponsePublicError::class.java
                                    )
                                    delegate.onFailed(errorPublic.message + "-" + errorPublic.errors)
                                } catch (e: Exception) {

                                    delegate.onFailed(context.getString(R.string.ERR_SERVER_RESPONSE_CANT_PARSE))
                                }

                            }
                        }

                    } else {

                        delegate.onResult(WebServiceFactory.CODE_SERVER_ERROR)
                        delegate.onFailed(context.getString(R.string.ERR_SERVER_NOT_RESPONDING))
                    }
                }
            })

        } else {

            // Reached only when reachable is false; unlike the other failure paths, no onResult
            // call comes before onFailed.
            delegate.onFailed(context.getString(R.string.NOT_INTERNET_CONNECTION))
        }


        return call
    }


    /**
     * True only when the system reports an active network that is connected or connecting.
     */
    private fun isInternetAvailable(): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

        val activeNetworkInfo = connectivityManager!!.activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
    }


    fun sendPing(address: String): Boolean {
        // the reachability check blocks, so network access on the calling thread is allowed
        val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
        StrictMode.setThreadPolicy(policy)

        return try {
            // Waits at most 5000 ms; an unknown host or any other exception counts as unreachable.
            InetAddress.getByName(address).isReachable(5000)
        } catch (e: Exception) {

            false
        }
    }
}
