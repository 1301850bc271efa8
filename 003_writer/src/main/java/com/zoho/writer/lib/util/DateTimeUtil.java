/*
 * Works out how many seconds are left in the current day, measured in a user's own time zone.
 */
package com.zoho.writer.lib.util;

import com.zoho.writer.lib.interfaces.ZWApiFactory;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoField;
import java.util.TimeZone;
import java.util.logging.Level;
import java.util.logging.Logger;

public class DateTimeUtil {

	private static Logger logger = Logger.getLogger(DateTimeUtil.class.getName());

	/**
	 * The zone ID comes from IAM, and TimeZone.getTimeZone falls back to GMT for an ID it does not
	 * recognize. The result is 86400 minus the seconds elapsed today. At 18:30:00 local time that
	 * gives 86400 - 66600 = 19800. A day with a daylight saving shift still counts as 86400
	 * seconds.
	 */
	public static int getRemainingSecondsInDay(String zuid) throws Exception {
		int remainingSecond = -1;
		String timeZone = ZWApiFactory.getInstance().getZWIamApi().getIAMTimezone(zuid);
		TimeZone timeZoneObj = TimeZone.getTimeZone(timeZone);
		ZoneId zoneId = timeZoneObj.toZoneId();
		ZonedDateTime zdt = ZonedDateTime.now(zoneId);

		int complitedSeconds = zdt.get(ChronoField.SECOND_OF_DAY); // total number of seconds completed till now

		int totalSeconds = 24 * 60 * 60; // total number of seconds in a day

		remainingSecond = totalSeconds - complitedSeconds;

		logger.log(Level.INFO, "ZUID: {0} TIMEZONE:{1} ZONEID: {2} ZONEDATETIME:{3}", new Object[]{zuid, timeZone, zoneId, zdt});
		logger.log(Level.INFO, "ZUID: null DOCID: -1 REMAINING TIME IN SECONDS: " + remainingSecond);

		return remainingSecond;
	}
}
