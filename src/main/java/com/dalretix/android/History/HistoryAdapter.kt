/*
 * Binds each paid order to a row showing status, cost, order code, dates, delivery window and
 * agency, and opens the payment detail screen for that order when tapped. It reads paidList by
 * reference, so changes HistoryActivity makes to the list appear after notifyDataSetChanged.
 */
package com.dalretix.android.History

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalretix.android.Model.Paid
import com.dalretix.android.Payment.DetailedPaymentActivity
import com.dalretix.android.R
import com.dalretix.android.Util
import com.dalretix.android.databinding.AdapterHistoryItemBinding

class HistoryAdapter(val context: Context, val paidList: List<Paid>) :
    RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        return HistoryViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_history_item, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return paidList.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        val paid = paidList[position]

        holder.binding.tvOrderStatus.setText(paid.statusFarsi)
        // Any other exception from price formatting is caught here as well, leaving the cost field
        // empty.
        try {
            // `!!` throws when financial or receiveCost is null. The catch empties the field, so a
            // recycled row shows no other order's cost, and lets the rest of the row bind.
            holder.binding.tvReceiveCost.setText(Util.getFormattedPrice(paid.financial?.receiveCost?.toString()!!) + Util.RIALS)

        } catch (e: Exception) {
            holder.binding.tvReceiveCost.setText("")
            e.printStackTrace()
        }
        holder.binding.tvOrderCode.setText(paid.id.toString())
        holder.binding.tvDeliveryDate.setText(paid.deliveryDate.toString() ?: "")
        holder.binding.tvOrderDate.setText(paid.orderDate.toString() ?: "")

        // A failure reading timeRange empties the field and is caught so the agency and click
        // handler are still set.
        try {
            // Shows the start and end of the delivery window joined by a separator word.
            holder.binding.tvDeliveryTime.setText(paid.timeRange.startTime + " تا " + paid.timeRange.endTime)
        } catch (e: Exception) {
            holder.binding.tvDeliveryTime.setText("")
            e.printStackTrace()
        }
        holder.binding.tvAgency.setText(paid.agency.name)

        // The listener is set again on every bind, so a recycled row opens the order bound to it
        // now, not an earlier one.
        holder.binding.details.setOnClickListener {
            val intent = Intent(context, DetailedPaymentActivity::class.java)

            // Passes the order id under the key order_id.
            intent.putExtra("order_id", paid.id)
            context.startActivity(intent)


        }


    }

    class HistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Bound once for each holder and reused whenever the row is recycled.
         */
        val binding = AdapterHistoryItemBinding.bind(itemView)


    }
}
