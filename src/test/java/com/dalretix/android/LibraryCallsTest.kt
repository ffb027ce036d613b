/*
 * Exercises helper code directly, with no screens: Util's grouping of money and price text, its
 * conversions from Gregorian to Shamsi dates, BlurBuilder.blur, and KSPNativeConfig.Builder. The
 * date tests change the JVM's default time zone and locale, and those settings apply to the whole
 * process. The fields below capture both defaults when the test instance is created, and the
 * @After method restores them, so later tests see the original settings. The blur test can only
 * check that the input is returned unchanged.
 */
package com.dalretix.android

import android.graphics.Bitmap
import android.graphics.Color
import com.dalretix.android.CustomView.BlurBuilder
import com.google.devtools.ksp.processing.KSPNativeConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class LibraryCallsTest {
    /**
     * JUnit creates a new instance for each test, so these fields hold the defaults as they were
     * before that test changed them.
     */
    private val zone: TimeZone = TimeZone.getDefault()
    private val locale: Locale = Locale.getDefault()

    @After
    fun restoreZoneAndLocale() {
        TimeZone.setDefault(zone)
        Locale.setDefault(locale)
    }

    @Test
    fun moneyAndPricesAreGroupedByThousands() {
        // The second argument is the group separator; 1234567 splits into 1 / 234 / 567.
        assertEquals("1,234,567", Util.formatMoney(1234567.0, ","))
        assertEquals("123,456", Util.formatMoney(123456.0, ","))
        assertEquals("500", Util.formatMoney(500.0, ","))
        // 1.0E7 is ten million, grouped with "." as the separator.
        assertEquals("10.000.000", Util.formatMoney(1.0E7, "."))

        // amounts from the server come as whole numbers, as numeric text, or re-serialised as "12.0"
        assertEquals("250,000", Util.getFormattedPrice("250000"))
        // A trailing ".0" is dropped, so "1300000.0" is grouped as the whole number 1,300,000.
        assertEquals("1,300,000", Util.getFormattedPrice("1300000.0"))
        // A real fraction is kept to two places after grouping.
        assertEquals("1,234,567.89", Util.getFormattedPrice("1234567.891"))
        // Empty text and "0.0" both come out as "0".
        assertEquals("0", Util.getFormattedPrice(""))
        assertEquals("0", Util.getFormattedPrice("0.0"))
    }

    @Test
    fun gregorianDatesBecomeShamsiInTheDeviceZone() {
        // The conversion reads the device's default zone, so the zone is fixed here before any
        // conversion.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tehran"))
        // epoch milliseconds, as PaymentActivity passes them
        assertEquals("1403/05/10 18:00", Util.convertGrgToShDateFormatted("1722436200000"))
        assertEquals("1403/01/01 00:00", Util.convertGrgToShDateFormatted("1710880200000")) // 2024-03-20, Nowruz
        assertEquals("1403/12/30 10:00", Util.convertGrgToShDateFormatted("1742452200000")) // 2025-03-20, leap Esfand
        assertEquals("1403/07/01 12:00", Util.convertGrgToShDateFormatted("1726993800000")) // 2024-09-22, first 30-day month
        // 946684800000 is midnight UTC, so the 03:30 shown is the zone's offset of +3:30 at that
        // instant.
        assertEquals("1378/10/11 03:30", Util.convertGrgToShDateFormatted("946684800000")) // 2000-01-01 UTC

        // the text of Date.toString(), in this zone or in another named one
        assertEquals("1403/05/10 18:00:00", Util.convertGeorgianToShamsiDateTime(Date(1722436200000).toString()))
        // The input names its own zone (UTC), so it reaches the same instant as 946684800000 above
        // and shows the same Tehran time, with seconds added.
        assertEquals("1378/10/11 03:30:00", Util.convertGeorgianToShamsiDateTime("Sat Jan 01 00:00:00 UTC 2000"))
        // Text that is not in the Date.toString form yields an empty string, not an exception.
        assertEquals("", Util.convertGeorgianToShamsiDateTime("2024-07-31 18:00"))
    }

    @Test
    fun dateTextIsReadTheSameUnderAPersianDeviceLocale() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tehran"))
        // The input has English day and month names, so parsing must not depend on the default
        // locale; the expected result matches the previous test.
        Locale.setDefault(Locale("fa", "IR"))
        assertEquals("1378/10/11 03:30:00", Util.convertGeorgianToShamsiDateTime("Sat Jan 01 00:00:00 UTC 2000"))
    }

    @Test
    fun blurReturnsItsInputAndRunsTheRenderScriptPath() {
        val context = RuntimeEnvironment.getApplication()
        // A null bitmap gives back null.
        assertNull(BlurBuilder.blur(context, null, 10f))
        val recycled = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).apply { recycle() }
        // A recycled bitmap is returned as the same instance.
        assertSame(recycled, BlurBuilder.blur(context, recycled, 10f))

        // RenderScript.create, the allocations, forEach and copyTo all run here, but Robolectric has no
        // RenderScript back end (its native calls do nothing), so the pixels cannot be checked.
        val image = Bitmap.createBitmap(5, 5, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLACK) }
        assertSame(image, BlurBuilder.blur(context, image, 2f))
    }

    @Test
    fun nativeConfigBuilderPassesEveryValueToItsPlace() {
        // Each directory slot gets its own file, so build() passing a value to the wrong field
        // fails one of the comparisons below.
        val f = (1..13).map { File("/tmp/ksp/f$it") }
        val builder = KSPNativeConfig.Builder().apply {
            target = "linuxX64"
            moduleName = "shop"
            sourceRoots = listOf(f[0])
            commonSourceRoots = listOf(f[1])
            libraries = listOf(f[2])
            processorOptions = mapOf("room.schemaLocation" to "schemas")
            projectBaseDir = f[3]
            outputBaseDir = f[4]
            cachesDir = f[5]
            classOutputDir = f[6]
            kotlinOutputDir = f[7]
            resourceOutputDir = f[8]
            incremental = true
            incrementalLog = false
            modifiedSources = listOf(f[9])
            removedSources = listOf(f[10])
            changedClasses = listOf("a.B")
            languageVersion = "1.9"
            apiVersion = "1.8"
            allWarningsAsErrors = false
            mapAnnotationArgumentsInJava = true
        }
        val config = builder.build()
        // The builder's target property is read back through targetName.
        assertEquals("linuxX64", config.targetName)
        assertEquals("shop", config.moduleName)
        assertEquals(listOf(f[0]), config.sourceRoots)
        assertEquals(listOf(f[1]), config.commonSourceRoots)
        assertEquals(listOf(f[2]), config.libraries)
        assertEquals(mapOf("room.schemaLocation" to "schemas"), config.processorOptions)
        // The six directories are compared as one ordered list, so swapping any two of them fails.
        assertEquals(listOf(f[3], f[4], f[5], f[6], f[7], f[8]), listOf(config.projectBaseDir, config.outputBaseDir,
            config.cachesDir, config.classOutputDir, config.kotlinOutputDir, config.resourceOutputDir))
        assertEquals(listOf(true, false), listOf(config.incremental, config.incrementalLog))
        assertEquals(listOf(f[9]), config.modifiedSources)
        assertEquals(listOf(f[10]), config.removedSources)
        assertEquals(listOf("a.B"), config.changedClasses)
        assertEquals(listOf("1.9", "1.8"), listOf(config.languageVersion, config.apiVersion))
        assertEquals(listOf(false, true), listOf(config.allWarningsAsErrors, config.mapAnnotationArgumentsInJava))
    }
}
