/*
 * Lists the products of a paid order, with each row showing the variety name and grade plus the
 * cost followed by the rials suffix. The list is fixed when the adapter is built.
 */
package com.dalretix.android.History

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalretix.android.Model.PaidProduct
import com.dalretix.android.R
import com.dalretix.android.Util
import com.dalretix.android.databinding.AdapterPriceInvoiceBinding

class PaidProductsAdapter(
    private val context: Context,
    private val paidProductsList: List<PaidProduct>
) : RecyclerView.Adapter<PaidProductsAdapter.PaidProductsViewHolder>() {

    /**
     * attachToRoot is false because RecyclerView attaches rows to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaidProductsViewHolder {
        return PaidProductsViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_price_invoice, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return paidProductsList.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: PaidProductsViewHolder, position: Int) {
        val paidProduct = paidProductsList[position]
        holder.binding.tvName.text = paidProduct.varietyName + " " + paidProduct.grade + " "
        // Unlike HistoryAdapter, the cost is shown through plain toString, without
        // Util.getFormattedPrice.
        holder.binding.tvPrice.text = paidProduct.cost.toString() + Util.RIALS
    }

    class PaidProductsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = AdapterPriceInvoiceBinding.bind(itemView)
    }

}
