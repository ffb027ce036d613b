package com.dalretix.android

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import shopbackend.ShopServer
import java.io.File

/** The backend's stand-in, started once per test JVM sandbox, and the app pointed at it. */
object TestBackend {
    val server: ShopServer by lazy {
        // Retrofit hands its answers to the main looper only on a Dalvik VM: let it see one while it
        // picks its platform, as on a device, so callbacks run where the app expects them.
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        Class.forName("retrofit2.Platform", true, javaClass.classLoader)
        System.setProperty("java.vm.name", vm)
        ShopServer(0, File("stubs/shop-data.json")).also {
            it.start()
            System.setProperty("shop.api.url", "http://127.0.0.1:${it.port}/")
            System.setProperty("shop.ping.host", "127.0.0.1")
        }
    }
}

/** Runs the main looper until [done] holds; Retrofit's answers arrive on it from OkHttp's threads. */
fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "state not reached within $timeoutMs ms" }
        Thread.sleep(20)
    }
}
