/*
 * Callback asking the implementer to show details for an Address.
 */
package com.dalretix.android.Main

import com.dalretix.android.Model.Address

interface OnShowAddressDetails {
    fun showAddressDialog(address: Address)
}
