/*
 * Applies a varieties response to MainActivity. loadVarieties parses it on a background
 * dispatcher. Back on the caller's context, the code replaces the stored varieties, shows all
 * their products as one flat list, applies cart counts, saves the list and hides loading views.
 * The caller must be on the main thread because these later steps touch views directly.
 */
package com.dalretix.android.Main

import android.view.View
import android.widget.Toast
import com.dalretix.android.SharedPreferencesHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VarietiesListSuccess(
    private val activity: MainActivity,
    private val response: Any
) {

    suspend fun run() {
        try {
            val parsedData = withContext(Dispatchers.Default) {
                // Parse varieties and cart data in background thread
                activity.loadVarieties(response)
            }

            // Update UI
            activity.initialOuterVarieties.clear()
            activity.initialOuterVarieties.addAll(parsedData.first)

            // Update displayed products
            val allProducts = parsedData.first.flatMap { it.productsList }
            activity.updateDisplayedProducts(ArrayList(allProducts))

            activity.updateProductsCountByCart(parsedData.second)

            SharedPreferencesHelper(activity)
                .saveCurrentVarietiesList(activity.initialOuterVarieties)

            activity.binding.rvCategoriesList.adapter?.notifyDataSetChanged()

            // Hide loading indicators
            activity.binding.loadingContainer.visibility = View.GONE
            activity.binding.viewTryAgain.visibility = View.GONE

        } catch (ex: Exception) {
            ex.printStackTrace()
            Toast.makeText(activity, "مشکل در دریافت دسته ها", Toast.LENGTH_LONG).show()
        }
    }
}
