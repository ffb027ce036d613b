/*
 * Models an id-tagged time window whose start and end are strings.
 */
package com.dalretix.android.Model

import com.google.gson.annotations.SerializedName

/**
 * Gson reads the start_time and end_time JSON keys into these fields.
 */
data class TimeRange(
    val id: Int,
    @SerializedName("start_time"  ) val startTime : String,
    @SerializedName("end_time"  ) val endTime : String
)
