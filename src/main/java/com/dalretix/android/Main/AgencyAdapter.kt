package com.dalretix.android.Main

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dalretix.android.Model.Agency
import com.dalretix.android.R
import com.dalretix.android.databinding.AdapterTvSpinnerItemBinding

/**
 * Agency rows of the branch popup. The agency whose isSelected is set is shown bold in the
 * primary colour.
 */
class AgencyAdapter(
    private val context: Context,
    private val agencyList: MutableList<Agency>,
    private val onAgencySelection: OnAgencySelection
) : RecyclerView.Adapter<AgencyAdapter.AgencyHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): AgencyHolder {
        val v = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.adapter_tv_spinner_item, viewGroup, false)
        return AgencyHolder(v)
    }

    override fun onBindViewHolder(holder: AgencyHolder, position: Int) {
        val item = agencyList[position]
        // Both branches set the colour because recycled rows keep their last one.
        if (item.isSelected) {
            holder.binding.tvAgency.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
        } else {
            holder.binding.tvAgency.setTextColor(ContextCompat.getColor(context, R.color.colorText))
        }
        // Fake bold keeps the row's own font; setText below redraws the row.
        holder.binding.tvAgency.paint.isFakeBoldText = item.isSelected
        holder.binding.tvAgency.text = item.name
        holder.binding.root.setOnClickListener {
            onAgencySelection.agencySelected(item)
        }
    }

    override fun getItemCount(): Int {
        return agencyList.size
    }

    class AgencyHolder(v: View) : RecyclerView.ViewHolder(v) {
        val binding: AdapterTvSpinnerItemBinding = AdapterTvSpinnerItemBinding.bind(v)
    }
}
