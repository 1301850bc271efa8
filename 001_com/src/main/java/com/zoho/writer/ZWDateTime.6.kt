package com.zoho.writer

import com.zoho.writer.docTree.styles.ZWAdjustment
import com.zoho.writer.docTree.styles.ZWDateInfo
import com.zoho.writer.docTree.styles.ZWDateInputOutputValue
import com.zoho.writer.repair.korLibsJson
import com.zoho.writerkmpthirdparty.icu.Calendar
import kotlinx.serialization.json.Json

class ZWDateTime {
    companion object {
        /**
         * Must be assigned before migrateMomentFormat reads a map with a "locale" key; it is
         * filled in step with docLangs by index and reused across calls.
         */
        lateinit var docLangsLowCase : ArrayList<String>
            private set

        fun getDateStringFromDateInfo(dateValue: String, dateInfo:ZWDateInfo) : String {

         // An empty or non-numeric dateValue, including "datemerged", falls back to the current
         // time.
         var currentDateTime = if(dateValue == "") Calendar.now else (dateValue.toDoubleOrNull() ?: Calendar.now);
      
         val dateInput: ZWDateInputOutputValue = dateInfo.getInput();
         val dateOutput: ZWDateInputOutputValue = dateInfo.getOutput();
         val dateAdjustment: ZWAdjustment = dateInfo.getAdjustment();
      
         var inputFormat: String ?= dateInput.getFormat();
         var isCustomFormat: Boolean = false;
          if ("custom".equals(inputFormat)) {
              inputFormat = dateInput.getCustom_format();
              isCustomFormat = true;
          }
         val inputLocale: String = dateInput.getLocale();
         val inputTimeZone: String = dateInput.getTimezone()
      
         var outputFormat: String? = dateOutput.getFormat()
         var isCustomOutputFormat: Boolean = false
          if ("custom".equals(outputFormat)) {
              outputFormat = dateOutput.getCustom_format();
              isCustomOutputFormat = true
          }
      
         val outputLocale: String = dateOutput.getLocale()
        val outputTimeZone: String = dateOutput.getTimezone()
        var outputDate: String = ""
       
        try {
              if ("datemerged".equals(dateValue)) {
                  isCustomFormat = true
                  inputFormat = "DD/MM/YYYY"
                  // Formatting now with the date-only pattern and parsing it back keeps only the
                  // day, month and year from that string.
                  val dateMerged = ZWDateTime(ZWDateTimeOptions(null, inputTimeZone, null, inputLocale, null, true))
                  val formattedDate = dateMerged.customFormat(inputFormat, inputLocale, inputTimeZone)
                  currentDateTime = dateMerged.parseInputDate(formattedDate, inputFormat, inputLocale, inputTimeZone)
              }
              val dateObj = ZWDateTime(ZWDateTimeOptions(currentDateTime, inputTimeZone, null, inputLocale, null, isCustomFormat))
              dateObj.adjustDate(dateAdjustment)
              // A null output format is passed on as an empty string, not rejected.
              outputDate = if (isCustomOutputFormat)
                  dateObj.customFormat(outputFormat ?: "", outputLocale, outputTimeZone)
              else
                  dateObj.format(outputFormat ?: "", outputLocale, outputTimeZone)
        } catch (err : Error) {
            // Any Error thrown while building, adjusting or formatting gives this fixed text
            // instead of propagating.
            return "Invalid Date"
        }
        return outputDate
    }

    fun getDateStringFromDateInfo(dateValue: String, dateInfoJson:String) : String {
        val json = Json {
            isLenient = true
            ignoreUnknownKeys = true
            encodeDefaults = true
        };
        var zwDateInfo = json.decodeFromString<ZWDateInfo>(dateInfoJson);
        return getDateStringFromDateInfo(dateValue, zwDateInfo)
    }

    fun getUserLocaleFormatAndTz() : Any {
        return object {}
    }

    fun getDateInfoJs(dateInfoJsonStr:String?) : String {
    
        var json = Json {
            isLenient = true
            ignoreUnknownKeys = true
            encodeDefaults = true
        };
        // A null or empty input yields the defaults from getDateInfo(null), serialized.
        return if (dateInfoJsonStr.isNullOrEmpty()) {
            json.encodeToString(ZWDateInfo.serializer(), getDateInfo(null));
        } else {
            var dateInfo = json.decodeFromString<ZWDateInfo>(dateInfoJsonStr);
            json.encodeToString(ZWDateInfo.serializer(), getDateInfo(dateInfo));
        }
    }

    /**
     * Longer tokens are tested first so "dddd" is not also taken as "dd". Output tokens always
     * come in a fixed order, one space apart, whatever the input order, e.g. "dddd, MMMM D YYYY"
     * gives "EEEE D MMMM YYYY".
     */
    private fun migrateToDateFormat (mnmtDateFmt:String) : String {
        var dateFormat = "";
        if (mnmtDateFmt.indexOf("dddd") != -1) {
            dateFormat += "EEEE ";
        } else if (mnmtDateFmt.indexOf("ddd") != -1) {
            dateFormat += "EEE ";
        } else if (mnmtDateFmt.indexOf("dd") != -1) {
            dateFormat += "EE ";
        } else if (mnmtDateFmt.indexOf("d") != -1) {
            dateFormat += "E ";
        }

        if (mnmtDateFmt.indexOf("DD") != -1) {
            dateFormat += "DD ";
        } else if (mnmtDateFmt.indexOf("D") != -1) {
            dateFormat += "D ";
        }

        if (mnmtDateFmt.indexOf("MMMM") != -1) {
            dateFormat += "MMMM ";
        } else if (mnmtDateFmt.indexOf("MMM") != -1) {
            dateFormat += "MMM ";
        } else if (mnmtDateFmt.indexOf("MM") != -1) {
            dateFormat += "MM ";
        } else if (mnmtDateFmt.indexOf("M") != -1) {
            dateFormat += "M ";
        }

        if (mnmtDateFmt.indexOf("YYYY") != -1||mnmtDateFmt.indexOf("yyyy") != -1) {
            dateFormat += "YYYY ";
        } else if (mnmtDateFmt.indexOf("YY") != -1||mnmtDateFmt.indexOf("yy") != -1) {
            dateFormat += "YY ";
        }

        if (mnmtDateFmt.indexOf("HH") != -1 || mnmtDateFmt.indexOf("hh") != -1) {
            dateFormat += "hh ";
        } else if (mnmtDateFmt.indexOf("H") != -1 || mnmtDateFmt.indexOf("h") != -1) {
            dateFormat += "h ";
        }

        if (mnmtDateFmt.indexOf("mm") != -1) {
            dateFormat += "mm ";
        } else if (mnmtDateFmt.indexOf("m") != -1) {
            dateFormat += "m ";
        }

        if (mnmtDateFmt.indexOf("ss") != -1) {
            dateFormat += "ss ";
        } else if (mnmtDateFmt.indexOf("s") != -1) {
            dateFormat += "s ";
        }

        if (mnmtDateFmt.indexOf("ZZ") != -1||mnmtDateFmt.indexOf("zz") != -1) {
            dateFormat += "zz ";
        } else if (mnmtDateFmt.indexOf("Z") != -1||mnmtDateFmt.indexOf("z") != -1) {
            dateFormat += "z ";
        }
        // Both hour cases were written as "hh" above; an input with "HH" gets the 24-hour token
        // back here.
        if (mnmtDateFmt.indexOf("HH") != -1 ) {
            dateFormat = dateFormat.replace("hh", "HH");
        }
        dateFormat = dateFormat.trim();

        return dateFormat;
    }

    
    fun migrateMomentToIntlFormat (mnmtDateFormat:String?, locale:String?) : String {
        val momentDateFormat = mnmtDateFormat ?: "DD MM YYYY";
        val local = locale ?: "en-US";

        // Formats already supported pass through unchanged.
        if(SUPPORTED_DATE_FORMATS.contains(momentDateFormat)) {
            return momentDateFormat
        }
        else {
            var dateFormat = "";
            var momentLocaleFormats = supportedMomentLocaleFormats.get(local);
            if(momentLocaleFormats == null) {
                momentLocaleFormats = supportedMomentLocaleFormats.get("en-US")
            }

    		// The locale's moment list and zwdateTimeFormats share indexes, so a match in one
    		// picks the same entry in the other.
    		val momentLocaleFormatIdx = momentLocaleFormats?.indexOf(momentDateFormat) ?: -1;

            if (momentLocaleFormatIdx != -1)
               dateFormat = zwdateTimeFormats.get(momentLocaleFormatIdx);	
            else    
               dateFormat = migrateToDateFormat(ZWDate.getMomentFormat(momentDateFormat));	
    			
    		if (zwdateTimeFormatsNotInMenu.contains(dateFormat))
    			dateFormat = dateFormat.replace("D", "DD"); 
    
            return dateFormat
        }
    }
    
    /**
     * Mutates and returns the same map. A map whose ffInfo already has date_info is returned
     * untouched.
     */
    fun migrateMomentFormat(format: MutableMap<String,Any?>, timezone:String = "America/Los_Angeles") : MutableMap<String,Any?> {
     
        if(format.get("ffInfo") != null) {
           val ffInfo = format.get("ffInfo") as MutableMap<*,*>;
           if(ffInfo.get("date_info") != null) {
              return format;
           }
        }
    
        // isauto is added only when neither isauto nor ffInfo is present.
        if (((format.get("isauto") == null) && (format.get("ffInfo") == null))) {
          format.put("isauto", 1);
        }
            
        // A missing or empty-string val becomes the current time; any other val is kept.
        if(format.get("val") != null) {
            val value = format.get("val");
            if(value is String && value.isEmpty()) {
               format.put("val", currentTimeInMillis);
            }
        }
        else {
            format.put("val", currentTimeInMillis);
        }

        // A top-level date_info returns here, after isauto and val have been filled.
        if(format.get("date_info") != null) {
           return format
        }
    
        var dateFormat: String;
        var locale = "en-US";
        var customDateFormat: String = "";
        var isCustomDateFormat = false;
        var ffInfoMap: MutableMap<*, *>? = format.get("ffInfo") as MutableMap<*,*>?;
    
        if (ffInfoMap != null && ffInfoMap.get("locale") != null) {
            locale = ffInfoMap.get("locale") as String? ?: "";
        } else if (format.containsKey("locale")) {
            val langsLen = docLangs.size;
            for (i in 0 until langsLen) {
                if (i >= docLangsLowCase.size) {
                    docLangsLowCase.add(docLangs.get(i).lowercase());
                }
                // The stored value is compared with lowercase entries, so it matches only when
                // already lowercase; the docLangs casing is what gets kept.
                if ((docLangsLowCase.get(i)) == format.get("locale") ) {
                   locale = docLangs.get(i);
                   break;
                }
            }
        }
    
        var timezone: String = EditorProps.timeZone as String
        // The literal text "null" counts as no time zone.
        if(timezone == "null" || timezone.isEmpty())
        {
           timezone = "America/Los_Angeles";
        }

        var momentLocaleFormats = supportedMomentLocaleFormats.get(locale)
        if(momentLocaleFormats == null) {
            momentLocaleFormats = supportedMomentLocaleFormats.get("en-US") ?: ArrayList()
        }

        // A top-level datefmt wins over ffInfo's format.
        val datefmt = (format.get("datefmt") ?: ffInfoMap?.get("format"))
    
        if(datefmt != null) {
           val momentLocaleFmtIdx = momentLocaleFormats.indexOf(datefmt);
           if(momentLocaleFmtIdx != -1){
              dateFormat = zwdateTimeFormats.get(momentLocaleFmtIdx);
           }else {
    		     dateFormat = migrateToDateFormat(ZWDate.getMomentFormat(datefmt as String));	
           }
        }
        else{
           dateFormat = "DD MM YYYY";
        }
          
        // These keys are now carried inside date_info.
        format.remove("datefmt");
        format.remove("locale");

        var json = Json {
            ignoreUnknownKeys = true
            isLenient = true
            encodeDefaults = true
        };
    
        // Input and output start identical, with no custom format and a default adjustment.
        var inputInfo = ZWDateInputOutputValue(locale, timezone, dateFormat, customDateFormat);
        var outputInfo = ZWDateInputOutputValue(locale, timezone, dateFormat, customDateFormat);
        var adjustment = ZWAdjustment();
        var dateInfo = ZWDateInfo(inputInfo, outputInfo, adjustment);
        val newDateInfo = json.encodeToString(ZWDateInfo.serializer(), dateInfo);

        // Under ffInfo, date_info is stored as a JSON string; at top level it is stored as the
        // parsed object, and skipped if parsing gives null.
        if(format.get("ffInfo") != null) {
          if (format.get("ffInfo") != null) {
            val ffinfo = format.get("ffInfo") as MutableMap<String, Any?>;
            ffinfo?.put("date_info", newDateInfo);
          }
        }else {
           val o2 = korLibsJson.parse(newDateInfo);
           if(o2 != null) {
             format.put("date_info", o2);
           }
        }
        return format;
        
    }

    }
}
