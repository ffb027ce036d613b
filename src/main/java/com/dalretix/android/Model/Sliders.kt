/*
 * Holds a response message with a nullable list of slider entries.
 */
package com.dalretix.android.Model

data class Sliders(
    val message: String,
    val slider: List<Slider>?
)
