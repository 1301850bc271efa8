package com.zoho.officeplatform.lib.calendar;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Stand-in for the maker's platform library, which no registry serves. Written from the calls in the
 * server library (003_writer, 004_lib): only the members called.
 */
public class CalendarUtil {
	/** Seconds from the given time to the end of its day. */
	public static int setEndOfTheDay(Calendar calendar) {
		Calendar end = (Calendar) calendar.clone();
		end.set(Calendar.HOUR_OF_DAY, 23);
		end.set(Calendar.MINUTE, 59);
		end.set(Calendar.SECOND, 59);
		end.set(Calendar.MILLISECOND, 999);
		return (int) ((end.getTimeInMillis() - calendar.getTimeInMillis()) / 1000);
	}

	/** The time as "dd MMM yyyy, HH:mm:ss" in the server's time zone. */
	public static String dateString(long time) {
		return new SimpleDateFormat("dd MMM yyyy, HH:mm:ss").format(new Date(time));
	}
}
