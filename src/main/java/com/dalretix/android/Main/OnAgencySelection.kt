/*
 * Callback that hands a chosen Agency back to its listener.
 */
package com.dalretix.android.Main

import com.dalretix.android.Model.Agency

interface OnAgencySelection {
    fun agencySelected(agency: Agency)
}
