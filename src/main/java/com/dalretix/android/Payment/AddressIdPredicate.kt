/*
 * A function object that matches an Address whose id equals the given id.
 */
package com.dalretix.android.Payment

import com.dalretix.android.Model.Address

internal class AddressIdPredicate(private val addressId: Int) : (Address) -> Boolean {
    override fun invoke(it: Address): Boolean = it.id == addressId
}
