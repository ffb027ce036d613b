/*
 * Turns an untyped response into a list of Agency on a background dispatcher, then appends it to
 * `agencies`. It marks the entry whose name equals the stored current agency as selected and
 * refreshes the list view. Any failure is printed and reported with a long toast.
 */
package com.dalretix.android.Main

import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dalretix.android.Model.Agency
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MainActivity.handleAgenciesResponse(response: Any) {

    try {

        val items = withContext(Dispatchers.Default) {
            // The response is rebuilt as a JSON tree and re-serialized. A non-array response
            // throws here and is handled by the catch below.
            val jsonArray = Gson().toJsonTree(response).asJsonArray.toString()

            val listType: Type = object : TypeToken<List<Agency>>() {}.type
            Gson().fromJson<List<Agency>>(jsonArray, listType)
        }

        // Appends without clearing existing entries.
        agencies.addAll(items)

        val currentAgency =
            agencies.firstOrNull {
                it.name == spHelper.currentAgency.name
            }

        // Only the first name match is flagged. None is flagged when no name matches.
        currentAgency?.isSelected = true

        agencyRV.adapter!!
            .notifyDataSetChanged()

    } catch (e: Exception) {

        e.printStackTrace()

        Toast.makeText(
            this,
            "مشکلی در سیستم به وجود آمده",
            Toast.LENGTH_LONG
        ).show()
    }
}
