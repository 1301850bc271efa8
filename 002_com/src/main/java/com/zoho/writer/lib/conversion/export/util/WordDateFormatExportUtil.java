/*
 * Turns a named date format into a date/time pattern string for the given locale. Each recognised
 * name starts from the JDK's localized pattern for a SHORT, MEDIUM, LONG or FULL style, and some
 * cases then edit its letters by string replacement. Unrecognised names are rewritten letter by
 * letter in getDefaultDateFormat, which is also the fallback when anything throws. Patterns from
 * the switch have E replaced by d, and 12-hour clocks are marked with a literal am/pm.
 */
package com.zoho.writer.lib.conversion.export.util;

import java.time.Instant;
import java.time.ZoneId;
import java.time.chrono.IsoChronology;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.FormatStyle;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

public class WordDateFormatExportUtil {

private static final Logger LOGGER = Logger.getLogger(TrackchangeDetailObject.class.getName());

/**
 * The case is chosen by an exact, case-sensitive match on inputDateFormat; milliSecond is only
 * used with timezone to check that the zone parses. A null format, a null locale or an invalid
 * zone throws inside the try and falls back to getDefaultDateFormat.
 */
public static String generateWriterFormatAndValue(String inputDateFormat,long milliSecond,Locale locale,String timezone) {
		String formattedDate = "";
		String formattedPattern = "";
		String patternTemplate = "";
		try {
			// Fails on an invalid timezone, which falls back to the default format
			Instant.ofEpochMilli(milliSecond).atZone(ZoneId.of(timezone));
			switch (inputDateFormat) {
			case "DD MM YYYY":
				patternTemplate = DateTimeFormatterBuilder.getLocalizedDateTimePattern(FormatStyle.SHORT,null,IsoChronology.INSTANCE,locale);
				// Widens a two-digit year, so for example "d/M/yy" becomes "d/M/yyyy".
				formattedPattern = patternTemplate.replaceAll("yy", "yyyy");
				break;
			case "EEE DD MM YYYY":
				patternTemplate = DateTimeFormatterBuilder.getLocalizedDateTimePattern(FormatStyle.FULL,null,IsoChronology.INSTANCE,locale);
				// Shortens the full weekday to three letters and the month name to its number, so
				// "EEEE, MMMM d, y" becomes "EEE, MM d, y".
				formattedPattern = patternTemplate.replaceAll("EEEE", "EEE").replaceAll("MMMM", "MM");
				break;
			case "EEEE DD MMMM YYYY":
				formattedPattern = DateTimeFormatterBuilder.getLocalizedDateTimePattern(FormatStyle.FULL,null,IsoChronology.INSTANCE,locale);
				break;
			case "DD MMMM YYYY HH mm":
				formattedPattern = DateTimeFormatterBuilder.getLocalizedDateTimePattern(FormatStyle.LONG,FormatStyle.MEDIUM,IsoChronology.INSTANCE,locale);
				break;
			case "DD MM YYYY HH mm ss":
				patternTemplate = DateTimeFormatterBuilder.getLocalizedDateTimePattern(FormatStyle.SHORT,FormatStyle.MEDIUM,IsoChronology.INSTANCE,locale);
				formattedPattern = patternTemplate.replaceAll("yy", "yyyy");
				break;
			case "DD MMMM YYYY HH mm ss":
				patternTemplate = DateTimeFormatterBuilder.getLocalizedDateTimePattern(FormatStyle.LONG,FormatStyle.LONG,IsoChronology.INSTANCE,locale);
				// Removes every z, so a time part "h:mm:ss a z" becomes "h:mm:ss a " with the
				// trailing space left in place.
				formattedPattern = patternTemplate.replaceAll("z", "");
				break;
			case "DD MMMM YYYY HH mm ss zz":
				patternTemplate = DateTimeFormatterBuilder.getLocalizedDateTimePattern(FormatStyle.LONG,FormatStyle.LONG,IsoChronology.INSTANCE,locale);
				// Doubles each z, so a single "z" becomes "zz".
				formattedPattern = patternTemplate.replaceAll("z", "zz");
				break;
			case "DD MMM YYYY":
				formattedPattern = DateTimeFormatterBuilder.getLocalizedDateTimePattern(FormatStyle.MEDIUM,null,IsoChronology.INSTANCE,locale);
				break;
			case "DD MMMM YYYY":
				formattedPattern = DateTimeFormatterBuilder.getLocalizedDateTimePattern(FormatStyle.LONG,null,IsoChronology.INSTANCE,locale);
				break;
			case "EEEE DD MMM YYYY":
				patternTemplate = DateTimeFormatterBuilder.getLocalizedDateTimePattern(FormatStyle.FULL,null,IsoChronology.INSTANCE,locale);
				formattedPattern = patternTemplate.replaceAll("MMMM", "MMM");
				break;
			case "EEEE DD MMMM YYYY HH mm":
				formattedPattern = DateTimeFormatterBuilder.getLocalizedDateTimePattern(FormatStyle.FULL,FormatStyle.SHORT,IsoChronology.INSTANCE,locale);
				break;
			case "EEE DD MMM YYYY":
				patternTemplate = DateTimeFormatterBuilder.getLocalizedDateTimePattern(FormatStyle.FULL,null,IsoChronology.INSTANCE,locale);
				formattedPattern = patternTemplate.replaceAll("EEEE", "EEE").replaceAll("MMMM", "MMM");
				break;
			case "DD MM YY":
				formattedPattern = DateTimeFormatterBuilder.getLocalizedDateTimePattern(FormatStyle.SHORT,null,IsoChronology.INSTANCE,locale);
				break;
			case "hh mm":
				patternTemplate = DateTimeFormatterBuilder.getLocalizedDateTimePattern(null,FormatStyle.SHORT,IsoChronology.INSTANCE,locale);
				formattedPattern = patternTemplate.toString();
				// A pattern such as "HH:mm" becomes "hh:mm am/pm", while one already using a
				// marker, such as "h:mm a", becomes "h:mm am/pm".
				if(formattedPattern.contains("H")) {
					//Convert 24 hour format to 12 hour format
					formattedPattern = formattedPattern.replaceAll("H+", "hh").trim();
					formattedPattern = formattedPattern+" "+"am/pm";
				}else if(formattedPattern.contains("a")) {
					formattedPattern = formattedPattern.replaceAll("a+", "am/pm").trim();
				}
				break;
			case "DD MM YY hh mm ss":
				patternTemplate = DateTimeFormatterBuilder.getLocalizedDateTimePattern(FormatStyle.SHORT,FormatStyle.MEDIUM,IsoChronology.INSTANCE,locale);
				formattedPattern = patternTemplate.toString();
				// Same 12-hour rewrite as the hh mm case, applied here to the whole date and time
				// pattern.
				if(formattedPattern.contains("H")) {
					//Convert 24 hour format to 12 hour format
					formattedPattern = formattedPattern.replaceAll("H+", "hh").trim();
					formattedPattern = formattedPattern+" "+"am/pm";
				}else if(formattedPattern.contains("a")) {
					formattedPattern = formattedPattern.replaceAll("a+", "am/pm").trim();
				}
				break;
			case "DD MM YYYY HH mm ss z":
				patternTemplate = DateTimeFormatterBuilder.getLocalizedDateTimePattern(FormatStyle.SHORT,FormatStyle.LONG,IsoChronology.INSTANCE,locale);
				formattedPattern = patternTemplate.replaceAll("yy", "yyyy");
				break;
			default:
				// Any other name is rewritten character by character instead of being looked up.
				formattedPattern = getDefaultDateFormat(inputDateFormat);
				break;
			}
			// Runs after every case, including the default one, and turns each E into d, so "EEE"
			// becomes "ddd".
			formattedPattern = formattedPattern.replaceAll("E", "d");
		}catch(Exception e) {
			LOGGER.log(Level.WARNING,"CONVERSION_EXCEPTION:::Exception in processing Writer to Word date utility for InputDateformat{0} Locale{1} Timezone{2}.Exception is::{3}",new Object[] {inputDateFormat,locale,timezone,e});
			// The fallback also covers names that matched a case, since the failure may come from
			// the zone check before the switch.
			formattedPattern = getDefaultDateFormat(inputDateFormat);
		}
		return formattedPattern;
		
	}
	
/**
 * Returns "dd/MM/yyyy" if the loop throws, for example when inputDateFormat is null.
 */
public static String getDefaultDateFormat(String inputDateFormat) {
String formattedPattern = "dd/MM/yyyy";
try {
StringBuilder stringBuilder = new StringBuilder();
for(int i=0;i<inputDateFormat.length();i++) {
char c = inputDateFormat.charAt(i);
switch (c) {
// Only D and Y are lowercased; M, H, h and every other character pass through unchanged.
case 'D': case 'Y':
	c=Character.toLowerCase(c);
	break;

case 'z': 
	// z is dropped, as the pattern carries no zone.
	continue;
}
stringBuilder.append(c);
}
formattedPattern = stringBuilder.toString();
// Only lowercase h is checked, so a 24-hour HH pattern gets no marker. For example, "DD-MM-YYYY
// hh:mm z" becomes "dd-MM-yyyy hh:mm " and then "dd-MM-yyyy hh:mm  am/pm".
if(formattedPattern.contains("h")) {
	//12 hour format needs the am/pm marker
	formattedPattern = formattedPattern+" "+"am/pm";
}
return formattedPattern;

}catch(Exception e) {
LOGGER.log(Level.WARNING,"CONVERSION_EXCEPTION:::Exception in processing Default date Format in Writer to Word date utility for InputDateformat{0}.Exception is::{1}",new Object[] {inputDateFormat,e});
}
return formattedPattern;
}
}
