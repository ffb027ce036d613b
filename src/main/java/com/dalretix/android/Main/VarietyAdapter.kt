/*
 * Shows varieties as cards with an image and name, highlighting the one that is selected. Tapping
 * a card makes it the only selected variety, passes its product list to onVarietySelected, and
 * rebinds every card so the old highlight goes away. Selection lives in each Variety's
 * isVarietySelected flag, which this adapter changes directly.
 */
package com.dalretix.android.Main

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dalretix.android.Model.Variety
import com.dalretix.android.R
import com.dalretix.android.databinding.AdapterCategoryLayoutBinding

import kotlin.random.Random

class VarietyAdapter(
    val context: Context,
    val varietyList: MutableList<Variety>,
    val onVarietySelected: OnVarietySelected,
) : RecyclerView.Adapter<VarietyAdapter.VarietyViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): VarietyViewHolder {
        val view =
            LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.adapter_category_layout, viewGroup, false)
        return VarietyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return varietyList.size
    }

    override fun onBindViewHolder(holder: VarietyViewHolder, position: Int) {
        val item = varietyList[position]

        // Both branches set text and stroke colors, so a recycled card never keeps the previous
        // variety's highlight.
        if (varietyList[position].isVarietySelected) {
            holder.binding.tvVarietyName.setTextColor(context.getColor(android.R.color.holo_orange_light))
            holder.binding.cardVariety.strokeColor =
                context.getColor(android.R.color.holo_orange_light)
        } else {
            holder.binding.tvVarietyName.setTextColor(context.getColor(R.color.white))
            holder.binding.cardVariety.strokeColor =
                context.getColor(android.R.color.transparent)
        }

        holder.binding.cardVariety.setOnClickListener {
            // Clearing every flag first keeps at most one variety selected.
            varietyList.forEach {
                it.isVarietySelected = false
            }
            varietyList[position].isVarietySelected = true
            onVarietySelected.selectVariety(item.productsList, item)
            // Every card is rebound, because the previously selected card elsewhere in the list
            // also has to lose its highlight.
            notifyDataSetChanged()
        }

        Glide.with(context).load(item.url).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .error(R.mipmap.ic_launcher)
            .into(holder.binding.ivVariety)
        holder.binding.tvVarietyName.text = item.name
    }

    /**
     * Returns a fully opaque color whose red, green and blue channels are each chosen at random
     * from 0 to 255.
     */
    fun getRandomColor(): Int {
        val red = Random.nextInt(256)
        return Color.argb(255, red, Random.nextInt(256), Random.nextInt(256))
    }

    class VarietyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val binding = AdapterCategoryLayoutBinding.bind(v)
    }
}
