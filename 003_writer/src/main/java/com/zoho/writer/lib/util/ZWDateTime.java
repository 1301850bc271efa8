/*
 * Turns a mail merge date field into a ZonedDateTime. getDateFromField reads locale, timezone and
 * custom format from the field's date_info.input object, then takes the current time, an epoch
 * millisecond value, or the text parsed by parseUTCFromDate. The parser finds format tokens, uses
 * the literal text between tokens as delimiters to cut the date string into pieces, and converts
 * each piece with locale-aware number helpers. Any date part missing from the format keeps its
 * default.
 */
package com.zoho.writer.lib.util;

import com.zoho.writer.lib.mailmerge.MailMergeRecordUtil;

import java.text.DateFormatSymbols;
import java.text.NumberFormat;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class ZWDateTime {

  private static Logger logger = Logger.getLogger(MailMergeRecordUtil.class.getName());

  /**
   * Longer alternatives come first so EEEE, MMMM and YYYY win over their shorter forms; otherwise
   * YYYY would be read as two YY tokens.
   */
  private static String possibleDateFormats = "EEEE|EEE|DD|D|MMMM|MMM|MM|M|YYYY|YY|HH|hh|mm|ss|zz|z";

  private static String meridiumFormat = "AM|PM";

  /**
   * Matches a run of ASCII digits only; native digits in other scripts are handled through
   * NumberFormat.
   */
  private static String num_regex = "(([0-9])+)";

  private static Pattern num_regex_Pattern = Pattern.compile(num_regex);

  /**
   * Tags whose digits are read through NumberFormat. They are matched against
   * Locale.toLanguageTag(), so entries must use that tag form.
   */
  private static ArrayList < String > specialNumberingSystemLocales = new ArrayList<String>() {

    {
      add("ar-KW");
      add("ar-SA");
      add("bn");
      add("fa");
      add("mr");
    }
  };

  /**
   * Locales whose years are Buddhist era and are shifted back by 543 when parsed.
   */
  private static ArrayList < String > buddhistCalenderLocales = new ArrayList<String>() {

    {
      add("th");
    }
  };

  private static Pattern possibleDateFormatsPattern = Pattern.compile(possibleDateFormats);

  private static Pattern meridiumPattern = Pattern.compile(meridiumFormat, Pattern.CASE_INSENSITIVE);


  /**
   * Any type other than "short" (case-insensitive) gives full month names.
   */
  private static String[] getMonths(String type, Locale locale) {
    DateFormatSymbols dateFormatSymbols = DateFormatSymbols.getInstance(locale);
    return type.equalsIgnoreCase("short") ? dateFormatSymbols.getShortMonths() : dateFormatSymbols.getMonths();
  }

  /**
   * Returns the index of the first month name found anywhere in the text, or -1. Callers add 1, so
   * a match gives 1 to 12. The indexOf match is case-sensitive, so the text must use the locale's
   * own spelling.
   */
  private static int getNumericMonth(String month, String type, Locale locale) {
    int numericMonth = -1;
    String[] months = getMonths(type, locale);

    for (int i = 0; i < months.length; i++) {
      if (month.indexOf(months[i]) != -1) {
        numericMonth = i;
        break;
      }
    }
    return numericMonth;
  }

  /**
   * A few tags are mapped by hand; any other string is read as a BCP 47 language tag.
   */
  private static Locale getLocaleFromString(String localeString) {
    Locale locale = null;
    switch (localeString) {
      case "en-UK":
        locale = Locale.UK;
        break;
      case "en-US":
        locale = Locale.US;
        break;
      case "fr":
        locale = Locale.FRANCE;
        break;
      case "ta-IN":
        locale = new Locale("ta", "IN");
        break;
      case "es-ES":
        locale = new Locale("es", "ES");
        break;
      default:
        locale = Locale.forLanguageTag(localeString);
        break;
    }
    return locale;
  }

  /**
   * Takes the first digit run and ignores the rest, so "05th" gives 5 and a value with no digits
   * gives 0. A run too long for an int makes parseInt throw.
   */
  private static int convertParsedValueToInteger(String parsedValue) {
    int value = 0;
    Matcher numberMatcher = num_regex_Pattern.matcher(parsedValue);
    if (numberMatcher.find()) {
      value = Integer.parseInt(parsedValue.substring(numberMatcher.start(), numberMatcher.end()));
    }
    return value;
  }

  /**
   * On any failure this logs and returns 0. A fractional parse result such as 12.5 prints with a
   * decimal point, fails Integer.parseInt, and also ends as 0.
   */
  private static int convertStringToNumber(String dateString, Locale locale) {
    NumberFormat formatInstance = NumberFormat.getInstance(locale);
    int convertedNumber = 0;
    try {
      String parsedValue = String.valueOf(formatInstance.parse(dateString));
      convertedNumber = Integer.parseInt(parsedValue);
    } catch (Exception e) {
      logger.log(Level.WARNING, "Unable to parse dateString. Date string: {0} and locale: {1}",
        new Object[] {
          dateString,
          locale
        });
    }
    return convertedNumber;
  }

  private static int convertParsedValueToInteger(String dateString, Locale locale) {
    int value;
    // Special numbering locales use NumberFormat; all others use the ASCII digit regex.
    if (specialNumberingSystemLocales.contains(locale.toLanguageTag())) {
      value = convertStringToNumber(dateString, locale);
    } else {
      value = convertParsedValueToInteger(dateString);
    }
    return value;
  }

  /**
   * Date parts absent from the format keep the defaults of 1 January 1985, 12:00:00. Example:
   * format "DD/MM/YYYY" with "05/03/2024" gives tokens DD, MM, YYYY with delimiters "/", "/" and
   * "", so the pieces are "05", "03" and "2024", giving 2024-03-05 12:00 in the given zone.
   */
  public static ZonedDateTime parseUTCFromDate(String dateString, String dateFormat, Locale locale, String timezone) {
    ZonedDateTime zonedDateTime = null;

    int dayOfMonth = 1;
    int month = 1;
    int year = 1985;
    int hour = 12;
    int minute = 00;
    int second = 00;

    ArrayList < PatternMatches > matches = new ArrayList < PatternMatches > ();
    Matcher matcher = possibleDateFormatsPattern.matcher(dateFormat);

    // The start and end positions are kept so the text between one token's end and the next
    // token's start can serve as the delimiter.
    while (matcher.find()) {
      matches.add(new PatternMatches(matcher.start(), matcher.end(), matcher.group(0)));
    }

    String clonedDateString = dateString;
    //Remove meridium(AM|PM) from dateString
    clonedDateString = clonedDateString.replaceAll("(?i)(am|pm)", "");
    clonedDateString = clonedDateString.trim();

    boolean isPM = false;

    // PM is searched for in the original string, because the cleaned copy no longer contains it;
    // any PM occurrence sets the flag.
    Matcher meridiumMatcher = meridiumPattern.matcher(dateString);

    while (meridiumMatcher.find()) {
      String matchedString = meridiumMatcher.group(0);
      if (matchedString.equalsIgnoreCase("pm")) {
        isPM = true;
      }
    }

    int matchesSize = matches.size();
    for (int i = 0; i < matchesSize; i++) {
      String delimiter = "";
      int delimiterIdx = -1;
      String parsedKey = "";
      String parsedValue = "";
      PatternMatches match = matches.get(i);
      parsedKey = match.getFormat();

      //Delimiter could be empty
      delimiter = dateFormat.substring(match.getEnd(), (i + 1 < matchesSize) ? matches.get(i + 1).getStart() : dateFormat.length());
      // Find the first occurrence of the delimiter in the remaining date string
      if (!delimiter.isEmpty()) {
        delimiterIdx = clonedDateString.indexOf(delimiter);
        // A missing delimiter makes the rest of the string this token's piece.
        if (delimiterIdx < 0) {
          delimiterIdx = clonedDateString.length();
        }
        parsedValue = clonedDateString.substring(0, delimiterIdx);
        //Strip off parsedValue and delimiter from clonedDateString
        clonedDateString = clonedDateString.substring(delimiterIdx + delimiter.length(), clonedDateString.length());
      } else {
        // An empty delimiter occurs for a final token with nothing after it, or for two adjacent
        // tokens. The whole remainder becomes the piece and clonedDateString is not shortened.
        parsedValue = clonedDateString;
      }

      match.setValue(parsedValue);
      switch (parsedKey) {
        case "DD":
        case "D":
          dayOfMonth = convertParsedValueToInteger(parsedValue, locale);
          break;
        case "MMMM":
          // A name that matches nothing gives -1 + 1 = 0 for the month.
          month = getNumericMonth(parsedValue, "long", locale) + 1;
          break;
        case "MMM":
          month = getNumericMonth(parsedValue, "short", locale) + 1;
          break;
        case "MM":
        case "M":
          month = convertParsedValueToInteger(parsedValue, locale);
          break;
        case "YYYY":
          // The Buddhist year is read with the ASCII digit parser, so "2567" gives 2567 - 543 =
          // 2024.
          if (buddhistCalenderLocales.contains(locale.toLanguageTag())) {
            year = convertParsedValueToInteger(parsedValue);
            //Convert Buddhist calendar to gregorian calendar
            year = year - 543;
          } else {
            year = convertParsedValueToInteger(parsedValue, locale);
          }
          break;
        case "YY":
          if (buddhistCalenderLocales.contains(locale.toLanguageTag())) {
            year = convertParsedValueToInteger(parsedValue);
            //Convert Two digit format year to four digit year
            //MAX 2 digit year can be 99,so if year < 70(Buddhist) assume that is in 2000 else in 1900
            year = year < 70 ? year + 2000 : year + 1900;
            //Convert Buddhist calendar to gregorian calendar
            year = year - 543;
          } else {
            // The pivot is 70: "24" becomes 2024 and "85" becomes 1985.
            year = convertParsedValueToInteger(parsedValue, locale);
            //Convert Two digit format year to four digit year
            //MAX 2 digit year can be 99,so if year < 70 assume that is in 2000 else in 1900
            year = year < 70 ? year + 2000 : year + 1900;
          }
          break;
        // The weekday is not used, but its piece still takes up text from the string.
        case "EEEE":
        case "EEE":
          //NOOP
          break;
        case "HH":
          hour = convertParsedValueToInteger(parsedValue, locale);
          break;
        case "hh":
          hour = convertParsedValueToInteger(parsedValue, locale);
          // Only hours below 12 are shifted, so "03" with PM gives 15, 12 PM stays 12, and nothing
          // is changed for AM.
          if (isPM && hour < 12) {
            hour += 12;
          }
          break;
        case "mm":
          minute = convertParsedValueToInteger(parsedValue, locale);
          break;
        case "ss":
          second = convertParsedValueToInteger(parsedValue, locale);
          break;
        case "zz":
        case "z":
          //NOOP
          break;

      }
    }

    // ZoneId.of throws for an unknown zone id, and ZonedDateTime.of throws for out-of-range parts
    // such as month 0. Neither is caught here, so both reach getDateFromField's handler.
    zonedDateTime = ZonedDateTime.of(year, month, dayOfMonth, hour, minute, second, 0, ZoneId.of(timezone));

    return zonedDateTime;
  }

  //Function to get date field value from current mail merge record
  public static ZonedDateTime getDateFromField(String dateString, JSONObject fieldInfo) {
    // Stays null if any step throws, including a missing date_info, input, locale, timezone or
    // custom_format key; the inputs are logged.
    ZonedDateTime zonedDateTime = null;
    try {
      JSONObject dateInfo = fieldInfo.getJSONObject("date_info");
      JSONObject inputInfo = dateInfo.getJSONObject("input");
      String localeString = inputInfo.getString("locale");
      Locale locale = getLocaleFromString(localeString);
      String timezoneString = inputInfo.getString("timezone");
      //Check if the date field is autodate
      boolean isAutoDate = (fieldInfo.optInt("isauto", 0) == 1);

      //Return current date and time if field is autodate
      if (isAutoDate) {
        // The auto flag wins over val and dateString.
        zonedDateTime = ZonedDateTime.now(ZoneId.of(timezoneString));
      } else {
        String customDateFormat = inputInfo.getString("custom_format");
        //Get date field value from UTC EPOCH time
        if (fieldInfo.has("val")) {
          // val is epoch milliseconds shown in the field's timezone; when present it wins over
          // dateString.
          long value = fieldInfo.getLong("val");
          zonedDateTime = ZonedDateTime.ofInstant(Instant.ofEpochMilli(value), ZoneId.of(timezoneString));
          //If val doesn't exist get date field from value and custom_format
        } else if (customDateFormat.isEmpty() || dateString == null) {
          //If both val and custom_format doesn't exist then use current date time
          logger.log(Level.WARNING, "Date val key and custom_format not found, using current date and time");
          zonedDateTime = ZonedDateTime.now(ZoneId.of(timezoneString));
        } else {
          zonedDateTime = parseUTCFromDate(dateString, customDateFormat, locale, timezoneString);
        }
      }
    } catch (Exception e) {
      logger.log(Level.WARNING, "Date string: {0} and fieldInfo: {1}", new Object[] {
        dateString,
        fieldInfo.toString()
      });
      logger.log(Level.WARNING, "ZWDateTime:EXCEPTION WHILE PARSING DATE FIELD Exception: ", e);
    }
    return zonedDateTime;
  }
}
