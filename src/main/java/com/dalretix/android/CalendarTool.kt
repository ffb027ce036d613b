package com.dalretix.android

import java.util.Calendar
import java.util.Locale

/**
 * Shamsi (Jalali) date-time text of epoch milliseconds, in the device's time zone.
 */
class CalendarTool {

    // Example: 1722436200000 in Asia/Tehran gives "1403/05/10 18:00".
    fun getFullDate(millis: Long): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = millis
        val jalali = gregorianToJalali(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        return String.format(
            Locale.US, "%04d/%02d/%02d %02d:%02d",
            jalali[0], jalali[1], jalali[2],
            calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE)
        )
    }

    /**
     * Counts the days from a fixed epoch, then splits them into 33-year cycles, 4-year groups and
     * years; the first six Shamsi months have 31 days, the next five 30.
     */
    private fun gregorianToJalali(gy: Int, gm: Int, gd: Int): IntArray {
        val daysBeforeMonth = intArrayOf(0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334)
        // Leap days are counted up to the given date, so March onwards counts this year's one.
        val gy2 = if (gm > 2) gy + 1 else gy
        var days = 355666 + 365 * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 +
                gd + daysBeforeMonth[gm - 1]
        var jy = -1595 + 33 * (days / 12053)
        days %= 12053
        jy += 4 * (days / 1461)
        days %= 1461
        if (days > 365) {
            jy += (days - 1) / 365
            days = (days - 1) % 365
        }
        val jm: Int
        val jd: Int
        if (days < 186) {
            jm = 1 + days / 31
            jd = 1 + days % 31
        } else {
            jm = 7 + (days - 186) / 30
            jd = 1 + (days - 186) % 30
        }
        return intArrayOf(jy, jm, jd)
    }
}
