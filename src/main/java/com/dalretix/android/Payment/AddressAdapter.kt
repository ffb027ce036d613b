/*
 * Shows a list of addresses in a RecyclerView, where each row's details button passes the address
 * to onShowAddressDetails and its close button passes the address id to the delegate for removal.
 * When canSelectMainAddress is true, tapping a row makes that address the only main one, redraws
 * every row with the main one outlined and coloured in the primary colour, and reports its id to
 * the delegate. The adapter sorts and changes the list it is given in place, so the caller sees
 * those changes.
 */
package com.dalretix.android.Payment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalretix.android.Agency.OnAddressDelegate
import com.dalretix.android.Main.OnShowAddressDetails
import com.dalretix.android.Model.Address
import com.dalretix.android.R
import com.dalretix.android.databinding.AdapterAddressBinding

class AddressAdapter(
    private val context: Context,
    private val addressList: MutableList<Address>,
    private val delegate: OnAddressDelegate, //for removing address
    private val onShowAddressDetails: OnShowAddressDetails, //for showing address details
    private val canSelectMainAddress: Boolean = false
) : RecyclerView.Adapter<AddressAdapter.AddressViewHolder>() {
    init {
        // sortBy is a stable in-place sort on a boolean key where false comes before true, so
        // addresses whose main is "1" move to the end and the others keep their order, e.g.
        // [A(main "1"), B, C] becomes [B, C, A].
        if (addressList.size > 1)
            addressList.sortBy { it.main == "1" }
    }

    class AddressViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val binding = AdapterAddressBinding.bind(v)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int) =
        AddressViewHolder(
            LayoutInflater.from(viewGroup.context).inflate(R.layout.adapter_address, viewGroup, false)
        )

    override fun getItemCount() = addressList.size

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        val address = addressList[position]
        holder.binding.tvAddress.text = address.address

        holder.binding.btnDetails.setOnClickListener {
            onShowAddressDetails.showAddressDialog(address)
        }
        holder.binding.btnClose.setOnClickListener {
            delegate.deleteAddress(address.id)
        }
        // Both branches set the stroke because a recycled holder keeps the colours from its
        // previous binding.
        if (canSelectMainAddress) {
            if (address.isMainAddress) {
                holder.binding.root.setStrokeColor(context.getColor(R.color.colorPrimary))
                holder.binding.tvAddress.setTextColor(context.getColor(R.color.colorPrimary))
            } else {
                holder.binding.root.setStrokeColor(context.getColor(android.R.color.transparent))
                holder.binding.tvAddress.setTextColor(context.getColor(R.color.app_text_color))
            }

            holder.binding.root.setOnClickListener {
                // All flags are cleared first so only one address stays main, and
                // notifyDataSetChanged rebinds every row so the previously highlighted row is
                // redrawn too; after the loop, address again refers to the tapped row's address.
                for (address in addressList)
                    address.isMainAddress = false
                address.isMainAddress = true
                notifyDataSetChanged()
                delegate.clickAddress(address.id)
            }
        } else {
            holder.binding.root.setStrokeColor(context.getColor(android.R.color.transparent))
        }
    }
}
