package com.zoho.writer

/**
 *
 * Holds the user's locale, timezone format
 *
 * */
class UserLocaleFormatAndTz internal constructor(){

 /**
  * Every instance holds the ZWDateTime defaults; these read-only fields are never set otherwise.
  */
 val locale : String = ZWDateTime.DEFAULT_LOCALE

 val timezone : String = ZWDateTime.DEFAULT_TIMEZONE

 val format : String = ZWDateTime.DEFAULT_FORMAT
}
