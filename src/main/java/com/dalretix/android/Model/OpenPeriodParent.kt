/*
 * Wraps the list of periods that Gson reads from the JSON key open_periods.
 */
package com.dalretix.android.Model

import com.google.gson.annotations.SerializedName

data class OpenPeriodParent(
    @SerializedName("open_periods")
    val openPeriodList: List<OpenPeriod>
)
