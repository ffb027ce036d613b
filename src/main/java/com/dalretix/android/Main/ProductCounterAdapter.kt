/*
 * Shows Weight rows in a RecyclerView, each with a count and plus and minus buttons. Binding reads
 * the count from productsCountList. It forwards taps and an initial price request to
 * OnWeightSelected, which owns any change to the counts. The row label comes from weightList when
 * that list is non-empty, and otherwise from the row's own period. updateWeights fills both lists
 * with the same items and redraws every row.
 */
package com.dalretix.android.Main

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalretix.android.Model.Weight
import com.dalretix.android.R
import com.dalretix.android.databinding.AdapterProductCounterBinding

class ProductCounterAdapter(
    val context: Context,
    val productsCountList: MutableList<Weight>,
    val onWeightSelected: OnWeightSelected,
    val weightList: MutableList<Weight>
) : RecyclerView.Adapter<ProductCounterAdapter.ProductCounterViewHolder>() {
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ProductCounterViewHolder {
        val view: View = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.adapter_product_counter, viewGroup, false)
        return ProductCounterViewHolder(view)
    }

    /**
     * Only productsCountList sets the row count. A non-empty weightList is read at the same
     * positions, so it needs at least as many items.
     */
    override fun getItemCount(): Int {
        return productsCountList.size
    }

    override fun onBindViewHolder(holder: ProductCounterViewHolder, position: Int) {
        val singleWeight = productsCountList[position]
        holder.binding.tvProductCount.text = productsCountList[position].cartCount.toString()
        holder.binding.btnSubtract.setOnClickListener {
            onWeightSelected.decreaseOne(singleWeight)
        }
        holder.binding.btnAdd.setOnClickListener {
            onWeightSelected.increaseOne(singleWeight)
        }
        if (!weightList.isNullOrEmpty()) {
            holder.binding.tvWeightType.text = weightList[position].period
            holder.binding.tvWeightType.isSelected = true
        } else {
            // When the period is null or empty the label is not set, so a recycled row keeps the
            // text of whatever it showed before.
            if (!singleWeight.period.isNullOrEmpty()) {
                holder.binding.tvWeightType.text = singleWeight.period
            }
        }

        // This runs on every bind, so a row scrolled back into view asks for its price again.
        onWeightSelected.loadInitPrice(singleWeight)
    }

    class ProductCounterViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val binding: AdapterProductCounterBinding =
            AdapterProductCounterBinding.bind(v)
    }

    fun updateWeights(newWeights: List<Weight>) {
        productsCountList.clear()
        productsCountList.addAll(newWeights)
        weightList.clear()
        weightList.addAll(newWeights)
        notifyDataSetChanged()
    }
}
