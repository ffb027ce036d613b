/*
 * Shows one paid order: it reads the order id from the launching intent, asks the server for that
 * order, and fills the price labels, the address line and the product list from the reply. The
 * product list is a single mutable list shared with the RecyclerView adapter, so the response
 * handler appends to it and then notifies the adapter. A loading view is shown from the start and
 * is hidden when the request succeeds or fails.
 */
package com.dalretix.android.Payment

import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.dalretix.android.History.PaidProductsAdapter
import com.dalretix.android.Model.PaidProduct
import com.dalretix.android.Model.SingleProduct
import com.dalretix.android.Network.ApiBase
import com.dalretix.android.Network.ApiDelegates
import com.dalretix.android.Network.WebServiceFactory
import com.dalretix.android.R
import com.dalretix.android.Util
import com.dalretix.android.databinding.ActivityDetailedPaymentBinding

/*
* this Class show details of needed Payment
*/
class DetailedPaymentActivity : AppCompatActivity() {
    private lateinit var binding: ActivityDetailedPaymentBinding
    /**
     * Handed by reference to PaidProductsAdapter in setupAdapter; onSuccess only appends to it, so
     * it must stay the same instance the adapter holds.
     */
    private val paidProducts = mutableListOf<PaidProduct>()

    //start
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetailedPaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // start loading
        binding.loading.visibility = View.VISIBLE

        //get order id from previous class
        val orderId = intent.getIntExtra("order_id", -1)

        //Create Adapter
        setupAdapter()

        //send request to server to get needed data
        requestOrderDetails(orderId)
    }

    //create Adapter
    private fun setupAdapter() {
        // setupAdapter runs in onCreate before requestOrderDetails, so the adapter already exists
        // when the response arrives.
        binding.rvProducts.layoutManager = LinearLayoutManager(this)
        binding.rvProducts.adapter = PaidProductsAdapter(this, paidProducts)
    }

    // send request to server and getneeded data
    private fun requestOrderDetails(orderId: Int) {
        // When the intent has no order_id, the request is still sent with -1.
        WebServiceFactory.create(this, false).getOneOrder(orderId).let {
            ApiBase(this).execute(
                it,
                object : ApiDelegates.OnWebServicesResponse {
                    override fun onResult(code: Int) {
                    }

                    override fun onSuccess(response: Any) {
                        try {
                            binding.loading.visibility = View.GONE
                            
                            // The response arrives as Any, so Gson turns it into a JSON tree and a
                            // string and parses that again as SingleProduct; if the reply is not a
                            // JSON object, asJsonObject throws and the outer catch shows the error
                            // toast.
                            val json = Gson().toJsonTree(response).asJsonObject.toString()
                            val result = Gson().fromJson(json, SingleProduct::class.java)

                            // If the order or its product list is missing, this throws before any
                            // label is set, and the outer catch shows the error toast.
                            paidProducts.addAll(result.order.products)

                            //Total Price
                            try {
                                // Each label is filled in its own try, so a missing financial or
                                // address part leaves only that label unchanged; each cost is
                                // turned into a string, formatted by Util.getFormattedPrice and
                                // followed by Util.RIALS.
                                binding.tvOrderPrice.text =
                                    Util.getFormattedPrice(result.order.financial.totalCost.toString()) + Util.RIALS
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            // delivery price
                            try {
                                binding.tvDeliveryPrice.text =
                                    Util.getFormattedPrice(result.order.financial.deliveryCost.toString()) + Util.RIALS
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            //pay price
                            try {
                                binding.tvReceivePrice.text =
                                    Util.getFormattedPrice(result.order.financial.receiveCost.toString()) + Util.RIALS
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            try {
                                // The street address, area and neighbour are joined with single
                                // spaces into one line.
                                binding.tvAddress.text = result.order.address.address + " " + result.order.address.area + " " + result.order.address.neighbour
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            // The !! relies on setupAdapter having set the adapter; the refresh
                            // runs after the labels so the rows appear together with the prices.
                            binding.rvProducts.adapter!!.notifyDataSetChanged()

                            setSingleValues(result)

                        } catch (e: Exception) {
                            e.printStackTrace()
                            Toast.makeText(
                                this@DetailedPaymentActivity, getString(R.string.PRODUC_DIDNOT_RECEIVE_SUCCESSFULLY), Toast.LENGTH_LONG
                            ).show()
                        }
                    }

                    override fun onFailed(error: String) {
                        // A failed request ends like a failed parse: loading hidden and the same
                        // toast shown.
                        binding.loading.visibility = View.GONE
                        Toast.makeText(this@DetailedPaymentActivity, getString(R.string.PRODUC_DIDNOT_RECEIVE_SUCCESSFULLY), Toast.LENGTH_LONG).show()
                    }

                    override fun onLogOut() {
                    }
                }
            );
        }
    }

    private fun setSingleValues(result: SingleProduct) {
    }
}
