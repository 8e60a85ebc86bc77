/*
 * Static date helpers built around the "yyyy-MM-dd'T'HH:mm:ss" UTC timestamp form. They parse such
 * strings, reformat them for display, measure gaps between times, add business days and compute
 * time left in an order's update window. Each formatter getter builds a new SimpleDateFormat fixed
 * to US locale and UTC, so no instance is shared between callers. Most string helpers catch parse
 * failures and return "" or 0 instead of throwing, while getDate falls back to the current time.
 */
package com.evvania.android.util;

import com.evvania.android.data.order.Order;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class AMTimeUtils {
    /**
     * The pattern has no offset, so input is read as UTC. Because parse(String) need not consume
     * the whole text, characters after the seconds are ignored.
     */
    public static SimpleDateFormat getDateFormatter() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        return formatter;
    }

    public static SimpleDateFormat getTrackingDateFormatter() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        return formatter;
    }

    public static SimpleDateFormat getOrderDateFormatter() {
        SimpleDateFormat formatter = new SimpleDateFormat("MMMM d, yyyy", Locale.US);
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        return formatter;
    }

    public static SimpleDateFormat getPauseMembershipDateFormatter() {
        SimpleDateFormat formatter = new SimpleDateFormat("MMMM d", Locale.US);
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        return formatter;
    }

    public static SimpleDateFormat getRefundDateFormatter() {
        SimpleDateFormat formatter = new SimpleDateFormat("MMMM yyyy", Locale.US);
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        return formatter;
    }

    /**
     * "2019-06-03T15:04:00" becomes "June 3, 2019". Null or unparseable input yields "".
     */
    public static String getFormattedOrderDate(String inputDate) {
        try {
            Date date = getDateFormatter().parse(inputDate);
            SimpleDateFormat formattedDate = getOrderDateFormatter();
            return formattedDate.format(date);
        } catch (Exception e) {
            return "";
        }
    }

    public static SimpleDateFormat getOrderStatusDayDateFormatter() {
        SimpleDateFormat formatter = new SimpleDateFormat("MMM d", Locale.US);
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        return formatter;
    }

    public static SimpleDateFormat getOrderStatusHourDateFormatter() {
        SimpleDateFormat formatter = new SimpleDateFormat("hh:mm a", Locale.US);
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        return formatter;
    }

    public static SimpleDateFormat getBirthDateFormatter() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        return formatter;
    }

    /**
     * @param start in Format "yyyy-MM-dd'T'HH:mm:ss"
     * @param end   in Format "yyyy-MM-dd'T'HH:mm:ss"
     * @return Difference in milliseconds
     */
    public static long getTimeDiff(String start, String end) {
        // Empty input returns 0 instead of failing. The result is negative when end precedes
        // start; for example, 10:00:00 to 10:01:30 gives 90000.
        if (StringUtils.isEmpty(start) || StringUtils.isEmpty(end)) {
            return 0;
        }

        try {
            Date startDate = getDateFormatter().parse(start);
            Date endDate = getDateFormatter().parse(end);
            return endDate.getTime() - startDate.getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static SimpleDateFormat getEstimatedDeliveryDateFormatter() {
        SimpleDateFormat formatter = new SimpleDateFormat("MMM d", Locale.US);
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        return formatter;
    }

    public static SimpleDateFormat getMonthDateFormatter() {
        SimpleDateFormat formatter = new SimpleDateFormat("MMMM", Locale.US);
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        return formatter;
    }

    public static SimpleDateFormat eliteInfoDateFormatter() {
        SimpleDateFormat formatter = new SimpleDateFormat("MM/dd", Locale.US);
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        return formatter;
    }

    /**
     * Parses the input, moves it by offset calendar days, then formats it as "MMM d". For example,
     * "2019-06-03T15:04:00" with offset 2 gives "Jun 5", and a negative offset moves backwards.
     */
    public static String getFormattedDateWithOffset(String inputDate, int offset) {
        try {
            Calendar go = Calendar.getInstance();
            Date date = getDateFormatter().parse(inputDate);
            go.setTime(date);
            go.add(Calendar.DATE, offset);

            SimpleDateFormat formattedDate = getEstimatedDeliveryDateFormatter();
            return formattedDate.format(go.getTime());
        } catch (Exception e) {
            return "";
        }
    }

    public static Date getDate(String string) {
        try {
            return getDateFormatter().parse(string);
        } catch (Exception e) {
            // On any failure the current time is returned, so bad input looks the same as "now" to
            // callers.
            return Calendar.getInstance().getTime();
        }
    }

    /**
     * Steps forward one day at a time and counts only days that land on a weekday. Starting on a
     * Friday with days = 1 lands on Monday, and days of zero or less returns the same instant. The
     * weekday test uses the Calendar's default time zone, not UTC.
     */
    public static Date addBusinessDays(int days, Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        int added = 0;
        while (added < days) {
            cal.add(Calendar.DAY_OF_WEEK, 1);

            if (isBusinessDay(cal)) added++;
        }
        return cal.getTime();
    }

    private static boolean isBusinessDay(Calendar cal) {
        boolean weekDay = cal.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY
                && cal.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY;

        return weekDay;
    }

    public static int getDifferenceInDays(Date date1, Date date2) {
        long diff = date2.getTime() - date1.getTime();

        // TimeUnit.convert truncates toward zero, so a 36-hour gap gives 1 and a 23-hour gap gives
        // 0. The result is negative when date2 is earlier than date1.
        return (int) TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
    }

    private static SimpleDateFormat getLoyaltyDateFormatter() {
        SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        return formatter;
    }

    /**
     * "2019-06-03T15:04:00" becomes "06/03/2019". Empty or unparseable input yields "".
     */
    public static String getLoyaltyDateFormatted(String inputDate) {
        if (StringUtils.isEmpty(inputDate)) return "";

        try {
            Date date = getDateFormatter().parse(inputDate);
            SimpleDateFormat formattedDate = getLoyaltyDateFormatter();
            return formattedDate.format(date);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Formats the timestamp as month name and day, so "2019-06-03T15:04:00" gives "June 3".
     */
    public static String getLoyaltySimpleDateFormatted(String inputDate) {
        if (StringUtils.isEmpty(inputDate)) return "";

        try {
            Date date = getDateFormatter().parse(inputDate);
            SimpleDateFormat formattedDate = new SimpleDateFormat("MMMM d", Locale.US);
            formattedDate.setTimeZone(TimeZone.getTimeZone("UTC"));
            return formattedDate.format(date);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Uses the same "MMMM d" output as the loyalty simple format, for example "June 3".
     */
    public static String getEliteBoxReturnDateFormatted(String inputDate) {
        if (StringUtils.isEmpty(inputDate)) return "";

        try {
            Date date = getDateFormatter().parse(inputDate);
            SimpleDateFormat formattedDate = new SimpleDateFormat("MMMM d", Locale.US);
            formattedDate.setTimeZone(TimeZone.getTimeZone("UTC"));
            return formattedDate.format(date);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Returns the current instant in the same offset-less UTC pattern that the parse helpers
     * accept, so the result can be passed back into them.
     */
    public static String getCurrentUTC() {
        SimpleDateFormat formatter = getDateFormatter();
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        return formatter.format(Calendar.getInstance().getTime());
    }

    /**
     * This input differs from the others: it must end with a numeric zone offset such as "+0000"
     * to match the Z pattern. The result is the milliseconds from now until the order time plus
     * the update window in minutes, clamped at 0. With a 30-minute window and an order placed 10
     * minutes ago, it is about 1,200,000. A parse failure also gives 0, which looks the same as an
     * expired window.
     */
    public static long getTimeLeftToUpdateOrder(String inputDate) {
        if (StringUtils.isEmpty(inputDate)) return 0;

        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date orderDate = formatter.parse(inputDate);
            Calendar orderDateCal = Calendar.getInstance();
            orderDateCal.setTime(orderDate);
            orderDateCal.add(Calendar.MINUTE, Order.Companion.updateWindowInMinutes());
            Date orderUpdateLimitDate = orderDateCal.getTime();
            Date now = new Date();

            long timeLeft = orderUpdateLimitDate.getTime() - now.getTime();
            return Math.max(timeLeft, 0);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * "2019-06-03T15:04:00" becomes "Jun 3". Empty or unparseable input yields "".
     */
    public static String getEstimatedDeliveryDate(String estimatedDelivery) {
        if (StringUtils.isEmpty(estimatedDelivery)) return "";

        try {
            // Example: "2019-06-03T15:04:00"
            Date date = getDateFormatter().parse(estimatedDelivery);
            if (date == null) return "";

            return getEstimatedDeliveryDateFormatter().format(date);
        } catch (Exception e) {
            return "";
        }
    }
}
