/*
 * Date helpers built on ZWDateTime: they map stored format patterns to moment-style tokens,
 * resolve the editor locale, and format either the current time or a stored date value. Every
 * member sits in the companion object.
 */
package com.zoho.writer

import com.zoho.writer.docTree.styles.ZWAutoFieldDateStyle
import com.zoho.writer.ds.ZWMap
import com.zoho.writer.ds.zwMapOf
import java.util.Locale

class ZWDate {
	companion object {
		var oldFmtMap: ZWMap<String, String> = zwMapOf("yyyy" to "YYYY", "M/d/yy" to "M/D/YY", "dd/MM/yyyy" to "DD/MM/YYYY", "dd.MM.yyyy" to "DD.MM.YYYY", "dd/mm/yyyy" to "DD/MM/YYYY", "dd.mm.yyyy" to "DD.MM.YYYY", "M.d.yy" to "M.D.YY", "M/d/yyyy" to "M/D/YYYY",
			"MMM. d, yy" to "MMM. D, YY", "MMMM, yy" to "MMMM, YY", "MMM-yy" to "MMM-YY", "MMMM d, yyyy" to "MMMM D, YYYY", "d-MMM-yy" to "D-MMM-YY", "d MMMM yyyy" to "D MMMM YYYY", "d MMM YYYY" to "D MMM YYYY",
			"d MMMM, yyyy" to "D MMMM, YYYY", "d/M/yy" to "D/M/YY", "d/M/yyyy" to "D/M/YYYY", "d-M-yyyy" to "D-M-YYYY", "yyyy-M-d" to "YYYY-M-D", "dddd, MMMM d, y" to "dddd, MMMM D, YYYY", "yyyy-MM-dd" to "YYYY-MM-DD", "yyyy/MM/dd" to "YYYY/MM/DD",
			"HH:mm" to "HH:mm", "HH:mm:ss" to "HH:mm:ss", "h:mm am/pm" to "h:mm A", "h:mm:ss am/pm" to "h:mm:ss A",
			"M/d/yy h:mm am/pm" to "M/D/YY h:mm A", "M/d/yy h:mm:ss am/pm" to "M/D/YY h:mm:ss A", "M/d/yy HH:mm:ss" to "M/D/YY HH:mm:ss",
			"d/M/yyyy HH:mm:ss" to "D/M/YYYY HH:mm:ss")

		var momentLocaleMap: ZWMap<String, String> = zwMapOf("zh" to "zh-cn")

		fun getMomentFormat(oldValue: String): String {
			// Known patterns come from the table; any other pattern has each 'd' and 'y'
			// upper-cased, so "yy-d" becomes "YY-D".
			return oldFmtMap[oldValue] ?: oldValue.replace('d', 'D').replace('y', 'Y')
		}

		val editorLocale: String
			get() {
				val editorLocale = DocLocaleHandler.language
				// Languages without a table entry keep their own code, while "zh" becomes "zh-cn".
				// The result is lower-cased with the root locale so it does not vary with the
				// device locale.
				val s = momentLocaleMap[editorLocale] ?: editorLocale
				return s.lowercase(Locale.ROOT)
			}

		val autoDateValue: Double get() = ZWDateTime.getCurrentTimeInMillis()

		fun getDateString(format: ZWAutoFieldDateStyle): String {
			val isAuto = format.isauto
			val newVal  = autoDateValue
			// An isauto of 1 uses the current time in millis; any other value uses the stored
			// format.value.
			val dateVal = if (isAuto == 1)  newVal else format.value
			return ZWDateTime.getDateStringFromDateInfo(dateVal.toString(), format.date_info)
		}

		fun getLocaleValue(locale: String, format: String): String {
			// Always formats in the default timezone, unlike getDateWithLocaleValue.
			val timezone = ZWDateTime.DEFAULT_TIMEZONE
			val dateTime = ZWDateTime()
			return dateTime.format(format, locale, timezone)
		}

		fun getDateWithLocaleValue(locale: String, format: String): String {
			val data = ZWLanguages.zwLanguages[locale]
			// Uses the locale's first listed timezone; an unknown locale or null timezones fall
			// back to DEFAULT_TIMEZONE.
			val tz = data?.timezones?.get(0) ?: ZWDateTime.DEFAULT_TIMEZONE
			val dateTime = ZWDateTime()
			return dateTime.format(format, locale, tz)
		}

		val localeSupportedFormats: ArrayList<String> get() {
			return ZWDateTime.SUPPORTED_DATE_FORMATS
		}
	}
}
