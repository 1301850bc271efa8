package com.zoho.writer

/**
 * All fields are mutable and defaulted, so an empty constructor gives two decimal places, one
 * integer place and grouped en-US output in USD.
 */
public class ZWNumberFormatOptions ( public  //!< Specifies the value to be formatted
     var value : Float = 0.0F , public  //!< Specifies if the output is currency or regular number
     var isCurrency : Boolean = false  , public //!< Specifies the number of decimal places in the formatted number
     var decimalPlaces : Int = 2, public  //!< Specifies the number of integer places in the formatted number
     var integerPlaces : Int = 1, public  //!< Specifies the country code, used to determined the formatting specifications of the output given
     var langCountryCode : String = "en-US", public  //!< Specifies if the a thosand separator is required or not in the formatted number
     var useThousandGrouping : Boolean = true,public  //!< Specifies the currency code
     var currencyCode : String = "USD")
