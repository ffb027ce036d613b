/*
 * Callbacks to step a Weight's count up or down and load its starting price.
 */
package com.dalretix.android.Main

import com.dalretix.android.Model.Weight

interface OnWeightSelected {
    fun increaseOne(weight: Weight)
    fun decreaseOne(weight: Weight)
    fun loadInitPrice(weight: Weight)
}
