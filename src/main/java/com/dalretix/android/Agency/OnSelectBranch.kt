/*
 * Callback through which AgenciesAdapter reports the agency tapped.
 */
package com.dalretix.android.Agency

import com.dalretix.android.Model.Agency

interface OnSelectBranch {
    fun selectYourBranch(branch: Agency)
}
