/*
 * Callback reporting a click that carries an integer id.
 */
package com.dalretix.android.Agency

interface OnPeriodDelegate {
    fun onClick(id: Int)
}
