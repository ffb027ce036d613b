/*
 * Suspends the caller for 16 milliseconds without blocking its thread.
 */
package com.dalretix.android.Main

import kotlinx.coroutines.delay

internal suspend fun MainActivity.awaitFrame() {
    delay(16)
}
