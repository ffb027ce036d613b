/*
 * Shows open periods as cards with a date, a start time and an end time, highlighting the selected
 * card. Tapping a card clears isSelected on every period, sets it on the tapped one, rebinds all
 * rows and passes that period's id to the delegate. The selection lives in the OpenPeriod objects
 * the caller supplied. Every bind restyles the icons and card strokes from that flag.
 */
package com.dalretix.android.Payment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalretix.android.Agency.OnPeriodDelegate
import com.dalretix.android.Model.OpenPeriod
import com.dalretix.android.R
import com.dalretix.android.databinding.AdapterPeriodBinding

class PeriodAdapter(
    private val context: Context,
    private val delegate: OnPeriodDelegate,
    private val openPeriodList: List<OpenPeriod>
) : RecyclerView.Adapter<PeriodAdapter.PeriodViewHolder>() {

    class PeriodViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val binding = AdapterPeriodBinding.bind(v)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): PeriodViewHolder {
        val v = LayoutInflater.from(viewGroup.context).inflate(R.layout.adapter_period, viewGroup, false)
        return PeriodViewHolder(v)
    }

    override fun getItemCount() = openPeriodList.size

    override fun onBindViewHolder(holder: PeriodViewHolder, position: Int) {
        val openPeriod = openPeriodList[position]

        // The listener captures the period for this bind, and rebinding replaces it, so a recycled
        // card always reports the item it currently shows.
        holder.binding.root.setOnClickListener {
            openPeriodList.forEach {
                it.isSelected = false
            }
            openPeriod.isSelected = true

            // Every row must rebind so the previously selected card is switched back to gray.
            notifyDataSetChanged()

            delegate.onClick(openPeriod.id)
        }

        // Both branches set the same six views, the calendar image and the tints and strokes. This
        // matters because a recycled holder would otherwise keep the look of the row it last
        // showed.
        if (openPeriod.isSelected) {
            holder.binding.ivCalendar.setImageResource(R.drawable.ic_calendar_checked)
            holder.binding.ivCalendar.setColorFilter(context.getColor(R.color.colorPrimary))
            holder.binding.ivChevron.setColorFilter(context.getColor(R.color.colorPrimary))
            // The tick is tinted with app_color, while the other selected elements use
            // colorPrimary.
            holder.binding.ivTick.setColorFilter(context.getColor(R.color.app_color))
            holder.binding.crdEndTime.setStrokeColor(context.getColor(R.color.colorPrimary))
            holder.binding.crdStartTime.setStrokeColor(context.getColor(R.color.colorPrimary))
        } else {
            holder.binding.ivCalendar.setImageResource(R.drawable.ic_calendar)
            holder.binding.ivChevron.setColorFilter(context.getColor(android.R.color.darker_gray))
            holder.binding.ivCalendar.setColorFilter(context.getColor(android.R.color.darker_gray))
            holder.binding.ivTick.setColorFilter(context.getColor(android.R.color.darker_gray))
            holder.binding.crdEndTime.setStrokeColor(context.getColor(android.R.color.darker_gray))
            holder.binding.crdStartTime.setStrokeColor(context.getColor(android.R.color.darker_gray))
        }

        // If any assignment here throws, the exception is only printed, and the fields not yet set
        // keep the text left by the holder's previous row.
        try {
            holder.binding.startTime.text = openPeriod.startTime
            holder.binding.endTime.text = openPeriod.endTime

            holder.binding.tvDate.text = openPeriod.date

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun extractPeriodText(openPeriod: OpenPeriod): String {
        var descriptionTxt = ""
        try {
            val startTime = openPeriod.startTime
            val endTime = openPeriod.endTime
            descriptionTxt = openPeriod.date + " " + startTime + " \u062a\u0627 " + endTime


        } catch (e: Exception) {
            e.printStackTrace()
        }

        return descriptionTxt
    }


}
