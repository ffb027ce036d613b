/*
 * Shows agencies as image-and-name cards and reports the tapped one through OnSelectBranch. A
 * single selected position is kept in the adapter, and the selected card is marked by its stroke
 * color. The activity owns the list and passes it in.
 */
package com.dalretix.android.Agency

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dalretix.android.Model.Agency
import com.dalretix.android.R
import com.dalretix.android.databinding.AdapterAgencyLayoutBinding

class AgenciesAdapter(
    private val context: Context,
    private val branchList: List<Agency>,
    private val onSelectBranch: OnSelectBranch
) : RecyclerView.Adapter<AgenciesAdapter.MainHolder>() {
    /**
     * Holds the selected position; -1 means none, so no card is highlighted at first.
     */
    private var currentChoicePosition = -1

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): AgenciesAdapter.MainHolder {
        val v = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.adapter_agency_layout, viewGroup, false)
        return MainHolder(v)

    }

    override fun onBindViewHolder(holder: MainHolder, position: Int) {
        val item = branchList[position]
        // On a failed load, Glide shows the launcher icon in place of the agency image.
        Glide.with(context)
            .load(item.image_url)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .error(R.mipmap.ic_launcher)
            .into(holder.binding.ivBranch)
        holder.binding.tvBranchName.text = (item.name)
        // Recycled holders are rebound, so both branches must set the stroke, or a stale highlight
        // would remain.
        if (position == currentChoicePosition) {
            holder.binding.root.strokeColor = context.getColor(R.color.colorPrimary)
        } else {
            holder.binding.root.strokeColor = context.getColor(android.R.color.transparent)
        }
        // The item is reported before the highlight changes. notifyDataSetChanged then rebinds
        // every visible card, clearing the previous one's highlight; for example, tapping 3 after
        // 1 leaves only 3 marked.
        holder.binding.root.setOnClickListener {
            onSelectBranch.selectYourBranch(item)
            currentChoicePosition = position
            holder.binding.root.strokeColor = context.getColor(R.color.colorPrimary)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return branchList.size
    }

    class MainHolder(v: View) : RecyclerView.ViewHolder(v) {

        val binding: AdapterAgencyLayoutBinding = AdapterAgencyLayoutBinding.bind(v)

        /**
         * Applies the same highlight as onBindViewHolder, but from a flag instead of the selected
         * position.
         */
        fun checkRecyclerviewItem(validCheck: Boolean) {
            if (validCheck)
                binding.root.strokeColor = binding.root.context.getColor(R.color.colorPrimary)
            else
                binding.root.strokeColor =
                    binding.root.context.getColor(android.R.color.transparent)
        }

    }
}
