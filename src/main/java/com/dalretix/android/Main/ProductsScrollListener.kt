/*
 * Asks MainActivity for the next page of products when a downward scroll comes near the list's
 * end, unless a load is already running.
 */
package com.dalretix.android.Main

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ProductsScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val activity: MainActivity
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

        if (!activity.isLoadingProducts) {
            // Load more when within last 5 items
            if (dy > 0 && (visibleItemCount + firstVisibleItemPosition) >= totalItemCount - 5) {
                activity.loadMoreProducts()
            }
        }
    }
}
