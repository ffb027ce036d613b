/*
 * A status-and-message reply that also carries a nullable User payload.
 */
package com.dalvorio.android.dao.entity

import com.dalretix.android.Model.User

data class ResponsePublicWithUserData(
    var status: Boolean = false,
    val message:String,
    val data: User?
    ){
}
