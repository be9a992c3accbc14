package com.teltemex.playerhd;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class FormatUtils {
    /**
     * Left-pads 0–9 to two digits, e.g. 7 gives "07". Values of 10 and up are returned unchanged.
     */
    private static String padTwoDigits(int num) {
        StringBuilder sb;
        if (num < 10) {
            sb = new StringBuilder();
            sb.append("0");
            sb.append(num);
        } else {
            sb = new StringBuilder();
            sb.append(num);
        }
        return sb.toString();
    }

    public static String formatDate(long date) {
        // The pattern uses a 24-hour clock (HH).
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyy HH:mm:ss", Locale.US);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        return sdf.format(calendar.getTime());
    }

    public static String formatSize(long bytes, boolean si) {
        // Base 1000 with decimal units when si is set, else base 1024 with binary ones. For example,
        // 1536 gives exp 1 and prints "1.5 KiB", or "1.5 kB" with si.
        int unit = si ? 1000 : 1024;
        if (bytes < unit) {
            return bytes + " B";
        }
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        // exp of 7 or more (at least 1024^7, or 1000^7 with si) lies past "kMGTPE" and throws
        // StringIndexOutOfBoundsException.
        String prefix = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + (si ? "" : "i");
        return String.format(Locale.US, "%.1f %sB", bytes / Math.pow(unit, exp), prefix);
    }

    static String formatDuration(String duration) {
        if (duration == null) {
            return "";
        }
        // Duration is in milliseconds as a decimal string; a non-numeric value throws
        // NumberFormatException. For example, "3725000" gives 3725 s, which is 62 min, and is
        // shown as "01:02:05".
        long seconds = Long.parseLong(duration.trim()) / 1000;
        if (seconds <= 59) {
            return padTwoDigits((int) seconds) + "s";
        }
        long minutes = seconds / 60;
        if (minutes <= 59) {
            return padTwoDigits((int) minutes) + ":" + padTwoDigits((int) (seconds % 60));
        }
        long hours = minutes / 60;
        return padTwoDigits((int) hours) + ":" + padTwoDigits((int) (minutes % 60)) + ":" + padTwoDigits((int) (seconds % 60));
    }
}
