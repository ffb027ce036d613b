// Stand-in for the PersianDate library (saman.zamani.persiandate, not served here): converts a
// java.util.Date, read in the default time zone, to the Jalali (Shamsi) calendar. toString() gives
// "yyyy/MM/dd HH:mm:ss" in Jalali date and 24-hour time with Latin digits, e.g. "1403/05/11 14:30:00".
package saman.zamani.persiandate;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class PersianDate {
    private final int year;
    private final int month;
    private final int day;
    private final int hour;
    private final int minute;
    private final int second;

    public PersianDate(Date date) {
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
        second = calendar.get(Calendar.SECOND);

        // Days since 1 Farvardin 1375 (20 March 1996), the start of one 33-year cycle.
        long days = daysFromCivil(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH)) - daysFromCivil(1996, 3, 20);

        // The arithmetic Jalali calendar repeats every 33 years (12053 days): eight 4-year groups
        // whose first year is a 366-day leap year, then one common year.
        long y = 1375 + 33 * Math.floorDiv(days, 12053);
        long rest = Math.floorMod(days, 12053);
        y += 4 * (rest / 1461);
        rest %= 1461;
        if (rest >= 366) {
            y += (rest - 1) / 365;
            rest = (rest - 1) % 365;
        }
        year = (int) y;
        if (rest < 186) {
            month = (int) (1 + rest / 31);
            day = (int) (1 + rest % 31);
        } else {
            month = (int) (7 + (rest - 186) / 30);
            day = (int) (1 + (rest - 186) % 30);
        }
    }

    // Day number of a proleptic Gregorian date (0 = 1 March of year 0).
    private static long daysFromCivil(int y, int m, int d) {
        if (m <= 2) {
            y -= 1;
            m += 12;
        }
        return 365L * y + Math.floorDiv(y, 4) - Math.floorDiv(y, 100) + Math.floorDiv(y, 400)
                + (153 * (m - 3) + 2) / 5 + d - 1;
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "%04d/%02d/%02d %02d:%02d:%02d", year, month, day, hour, minute, second);
    }
}
