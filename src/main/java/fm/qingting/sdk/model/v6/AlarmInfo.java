/*
 * Models one alarm linked to a channel: a time of day in seconds, a seven-bit weekday mask, a
 * ringtone and an on/off state. Day indices 1–7 stand for Sunday to Saturday through
 * DAY_MASK_ARRAY, and indices 8 and 9 stand for the workday and whole-week sets. setDay and
 * removeDay edit the mask by index, getRepeat turns the mask into Chinese weekday labels, and
 * getTimerTimeMillis gives today's trigger time or Long.MAX_VALUE. The identity is built only from
 * the type and the clock time, so two alarms at the same time share an identity.
 */
package fm.qingting.sdk.model.v6;

import fm.qingting.utils.TimeUtil;

public class AlarmInfo extends BaseInfo {

    /**
     * One bit per weekday, from Sunday in the lowest bit up to Saturday at 0x40.
     */
    public static final int DAY_MASK_SUN = 0x01;
    public static final int DAY_MASK_MON = 0x02;
    public static final int DAY_MASK_TUE = 0x04;
    public static final int DAY_MASK_WED = 0x08;
    public static final int DAY_MASK_THU = 0x10;
    public static final int DAY_MASK_FRI = 0x20;
    public static final int DAY_MASK_SAT = 0x40;

    /**
     * 0x3E is the Monday-to-Friday bits (0x02+0x04+0x08+0x10+0x20), and 0x7F is all seven days.
     */
    public static final int DAY_MASK_WORK = 0x3E;
    public static final int DAY_MASK_WEEK = 0x7F;

    /**
     * Indexed by day number: index 0 maps to 0, so it sets and matches nothing; 1–7 are Sunday to
     * Saturday; 8 is the workdays and 9 is every day, so setDay(8) sets Monday to Friday at once.
     */
    public static final int[] DAY_MASK_ARRAY = { 0, DAY_MASK_SUN, DAY_MASK_MON, DAY_MASK_TUE,
            DAY_MASK_WED, DAY_MASK_THU, DAY_MASK_FRI, DAY_MASK_SAT, DAY_MASK_WORK, DAY_MASK_WEEK };

    /**
     * Indexed like DAY_MASK_ARRAY for 0–7 only; it has no labels for the combined indices 8 and 9.
     */
    private static final String[] DAY_STRING_ARRAY = new String[] { "", "周日", "周一", "周二",
            "周三", "周四", "周五", "周六" };

    public enum AlarmState {
        ON, OFF
    };

    private static final long serialVersionUID = 1L;

    private AlarmState mState = AlarmState.ON;

    private String mChannelIdentity;

    private String mChannelName;

    private String mChannelType;

    // clock time in seconds
    private int mClockTime;

    /**
     * Bitwise OR of DAY_MASK_* values; 0 means no day is selected, so getTimerTimeMillis never
     * schedules.
     */
    private int mMaskOfDays;

    private String mRingtoneName;

    private String mRingtoneIdentity;

    public AlarmInfo() {
    }

    public String getChannelIdentity() {
        return mChannelIdentity;
    }

    public String getChannelName() {
        return mChannelName;
    }

    public String getChannelType() {
        return mChannelType;
    }

    public int getClockTime() {
        return mClockTime;
    }

    /**
     * Integer division drops the minutes, e.g. 27000 s gives hour 7.
     */
    public int getHourTime() {
        return mClockTime / 3600;
    }

    public int getMaskOfDays() {
        return mMaskOfDays;
    }

    /**
     * e.g. 27000 % 3600 = 1800, and 1800 / 60 = 30, so with getHourTime the alarm reads 07:30.
     */
    public int getMinuteTime() {
        return (mClockTime % 3600) / 60;
    }

    public String getRingtoneIdentity() {
        return mRingtoneIdentity;
    }

    public String getRingtoneName() {
        return mRingtoneName;
    }

    public AlarmState getState() {
        return mState;
    }

    /**
     * Only looks at today: it returns a time only when the alarm is ON, today's bit is in the mask
     * and the clock time is still ahead. A time already passed today gives Long.MAX_VALUE, not the
     * next matching day. The current day from TimeUtil is used directly as an index into
     * DAY_MASK_ARRAY.
     */
    public long getTimerTimeMillis() {
        long result = Long.MAX_VALUE;
        if (mState == AlarmState.ON) {
            if ((mMaskOfDays & DAY_MASK_ARRAY[TimeUtil.getCurrentDayOfWeek()]) != 0) {
                // Strictly greater: an alarm set for the current second is not scheduled.
                if (mClockTime > TimeUtil.getCurrentSecondsOfDay()) {
                    result = fm.qingting.utils.TimeUtil.getTimeMillis(fm.qingting.utils.TimeUtil.getCurrentDayOfWeek(),
                            (long) mClockTime);
                }
            }
        }

        return result;
    }

    /**
     * Does the same as setClockTime.
     */
    public void setClockime(int clockime) {
        mClockTime = clockime;
    }

    public void setChannelIdentity(String channelIdentity) {
        // Null is stored as "", so the getter returns null only before any setter has run.
        mChannelIdentity = (channelIdentity != null) ? channelIdentity : "";
    }

    public void setChannelName(String channelName) {
        mChannelName = (channelName != null) ? channelName : "";
    }

    public void setChannelType(String channelType) {
        mChannelType = (channelType != null) ? channelType : "";
    }

    public void setClockTime(int clocktime) {
        mClockTime = clocktime;
    }

    /**
     * ORs bits in, so existing days stay set; an index outside 0–9 throws
     * ArrayIndexOutOfBoundsException.
     */
    public void setDay(int dayIndex) {
        mMaskOfDays |= DAY_MASK_ARRAY[dayIndex];
    }

    public void setMaskOfDays(int mask) {
        mMaskOfDays = mask;
    }

    public void setRingtoneIdentity(String ringtoneIdentity) {
        if (ringtoneIdentity == null) {
            mRingtoneIdentity = "";
        } else {
            mRingtoneIdentity = ringtoneIdentity;
        }
    }

    public void setRingtoneName(String ringtoneName) {
        mRingtoneName = ((ringtoneName != null) ? ringtoneName : "");
    }

    public void setState(AlarmState state) {
        mState = state;
    }

    @Override
    public String getUplevelType() {
        return "";
    }

    @Override
    public String getIdentity() {
        // e.g. "Alarm+27000" for a 07:30 alarm.
        return (getType() + "+" + mClockTime);
    }

    @Override
    public String getType() {
        return "Alarm";
    }

    /**
     * An exact whole-week or workday mask gets one label. Any other mask lists Monday to Saturday
     * in order and then Sunday, each with a two-space prefix, e.g. mask 0x03 gives "  周一  周日". A
     * zero mask gives "".
     */
    public String getRepeat() {

        String result;

        if (mMaskOfDays == DAY_MASK_WEEK) {
            result = "每天";
        } else if (mMaskOfDays == DAY_MASK_WORK) {
            result = "工作日";
        } else {
            result = "";
            // Starts at index 2 so that Sunday, checked below, comes last.
            for (int index = 2; index <= 7; index++) {
                if ((mMaskOfDays & DAY_MASK_ARRAY[index]) != 0) {
                    result += ("  " + DAY_STRING_ARRAY[index]);
                }
            }
            if ((mMaskOfDays & DAY_MASK_ARRAY[1]) != 0) {
                result += ("  " + DAY_STRING_ARRAY[1]);
            }
        }
        return result;
    }

    /**
     * With a combined index such as 8, the test passes if any workday bit is set, and then all
     * five workday bits are cleared.
     */
    public void removeDay(int dayIndex) {
        // Clearing with the complement leaves days outside the mask untouched.
        if ((mMaskOfDays & DAY_MASK_ARRAY[dayIndex]) != 0) {
            mMaskOfDays &= ~DAY_MASK_ARRAY[dayIndex];
        }
    }
}
