/*
 * Holds a slider entry's name and url, either of which may be null.
 */
package com.dalretix.android.Model

data class Slider(val name: String?, val url: String?)
