/*
 * Parses an untyped response as Sliders off the main thread and maps each slider's url to a
 * CarouselItem. When at least one item results, it replaces `carouselList` and feeds the carousel
 * view. Exceptions are only printed.
 */
package com.dalretix.android.Main

import com.google.gson.Gson
import com.dalretix.android.Model.Sliders
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem

internal suspend fun MainActivity.handleSlidersResponse(response: Any) {

    try {

        val carouselItems = withContext(Dispatchers.Default) {

            val jsonObject = Gson()
                .toJsonTree(response)
                .asJsonObject
                .toString()

            val sliders =
                Gson().fromJson(
                    jsonObject,
                    Sliders::class.java
                )

            // A null Sliders object or a null slider list gives an empty list rather than an
            // error.
            sliders?.slider
                ?.map {
                    CarouselItem(it.url)
                }
                ?: emptyList()
        }

        // An empty result keeps the carousel's previous items.
        if (carouselItems.isNotEmpty()) {

            carouselList.clear()
            carouselList.addAll(carouselItems)

            binding.slider.setData(carouselItems)
        }

    } catch (e: Exception) {
        e.printStackTrace()
    }
}
