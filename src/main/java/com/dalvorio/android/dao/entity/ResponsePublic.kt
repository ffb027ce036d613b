/*
 * A generic server reply with a status flag, which defaults to false, and a message.
 */
package com.dalvorio.android.dao.entity

data class ResponsePublic(
    var status: Boolean = false,
    val message:String){

}
