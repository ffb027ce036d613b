/*
 * Lists payment methods, each with a radio button, and keeps at most one of them selected. The row
 * and its radio button run the same handler: clear isSelect on every item, set it on the tapped
 * one, rebind all rows, then pass the chosen method to the delegate. The selection is stored on
 * the list's model objects, so the caller's list reflects it.
 */
package com.dalretix.android.Payment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalretix.android.Agency.OnPaymentWayDelegate
import com.dalretix.android.Model.OpenPaymentMethodsData
import com.dalretix.android.R
import com.dalretix.android.databinding.AdapterPayMethodBinding

class PaymentTypeAdapter(
    private val context: Context,
    private val payList: List<OpenPaymentMethodsData>,
    private val delegate: OnPaymentWayDelegate
) : RecyclerView.Adapter<PaymentTypeAdapter.AddressViewHolder>() {

    class AddressViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val binding = AdapterPayMethodBinding.bind(v)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): AddressViewHolder {
        val v = LayoutInflater.from(viewGroup.context).inflate(R.layout.adapter_pay_method, viewGroup, false)
        return AddressViewHolder(v)
    }

    override fun getItemCount() = payList.size

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {

        val payMethod = payList[position]

        holder.binding.title.text = payMethod.pay_path_fa
        // The checked state is read from the model on every bind, so a recycled holder never keeps
        // another row's state.
        holder.binding.rd.isChecked = payMethod.isSelect

        holder.binding.root.setOnClickListener {
            payList.forEach {
                it.isSelect = false
            }

            payMethod.isSelect = true
            // A full refresh is needed so the previously checked row is redrawn unchecked.
            this.notifyDataSetChanged()

            delegate.clickPay(payMethod)
        }

        // The radio button gets its own listener because it handles its own taps, and those taps
        // never reach the root row's listener.
        holder.binding.rd.setOnClickListener {
            payList.forEach {
                it.isSelect = false
            }

            payMethod.isSelect = true
            this.notifyDataSetChanged()

            delegate.clickPay(payMethod)
        }
    }
}
