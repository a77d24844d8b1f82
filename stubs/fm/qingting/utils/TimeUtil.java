/* Stand-in for the radio SDK's fm.qingting.utils.TimeUtil: days numbered 1..7 from Sunday, as Calendar does. */
package fm.qingting.utils;

import java.util.Calendar;
import java.util.Locale;

public class TimeUtil {
    public static int getCurrentDayOfWeek() {
        return Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
    }

    public static int getCurrentSecondsOfDay() {
        Calendar c = Calendar.getInstance();
        return c.get(Calendar.HOUR_OF_DAY) * 3600 + c.get(Calendar.MINUTE) * 60 + c.get(Calendar.SECOND);
    }

    /** "HH:mm" or "HH:mm:ss" to seconds since midnight. */
    public static int parseSecondsOfDay(String time) {
        String[] p = time.split(":");
        int s = Integer.parseInt(p[0]) * 3600 + Integer.parseInt(p[1]) * 60;
        return p.length > 2 ? s + Integer.parseInt(p[2]) : s;
    }

    /** The time of the given day of this week at the given second of the day, in milliseconds. */
    public static long getTimeMillis(int dayOfWeek, long secondsOfDay) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_WEEK, dayOfWeek);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis() + secondsOfDay * 1000;
    }

    /** The replay form of a time: yyMMddHHmmss of that day of this week. */
    public static String formatReplayTime(int dayOfWeek, int secondsOfDay) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(getTimeMillis(dayOfWeek, secondsOfDay));
        return String.format(Locale.ROOT, "%1$ty%1$tm%1$td%1$tH%1$tM%1$tS", c);
    }
}
