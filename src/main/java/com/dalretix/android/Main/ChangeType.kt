package com.dalretix.android.Main

/**
 * How a counter changed a cart line; INIT is the first bind of a row and writes nothing.
 */
enum class ChangeType {
    IncreaseOne, DecreaseOne, INIT
}
