package com.zoho.writer.lib.conversion.export;

import com.zoho.writer.lib.conversion.poi.utils.ConvertUtil;

import java.awt.Color;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.logging.Level;
import java.util.logging.Logger;

public class UnitConversion {
	private static final Logger LOGGER = Logger.getLogger(UnitConversion.class.getName());

    /**
     * Default pattern for getDateOnTimezone. It stops at seconds, so milliseconds are lost in that
     * round trip.
     */
    private static final String DATE_FORMAT = "dd-M-yyyy HH:mm:ss";
	
    private final static float INTOMM = (float)25.4;
      
    /**
     * Points per inch, used by inchToPoint and pointToInch.
     */
    private final static int INTOPT = 72;
    
    private final static int INTOPX = 96;
    
    /**
     * Removes spaces, letters and '%' and parses the rest, so "12.5pt" gives 12.5 and "50%" gives
     * 50. An empty string gives 0. Null or unparsable input is logged and gives 1, because
     * newvalue starts at 1.
     */
    public static double toDouble(String value){
    	double newvalue = 1;
    	 try{
    		 if(value.isEmpty())
    		      return 0;
    		newvalue = Double.parseDouble(value.replaceAll("[ [A-Z][a-z]%]", ""));
    	 }
    	 catch(Exception e){
    		 LOGGER.log(Level.WARNING, "Exception in convertDoble :::::", e+"  VALUE IS ::: "+value);
    	 }
    	 return newvalue;
    }
    
       /**
        * Unit substrings are tested in the order mm, in, pt, px, and the first match wins. "10mm"
        * gives about 28.35, "1in" gives 72 and "12px" gives 9. Any other suffix, or a bare number,
        * is logged and taken as points.
        */
       public static double toPoint(String docvalue){
        double newdocvalue = 1;
    	 try{
                if(docvalue.isEmpty())
                     return 0;
                if(docvalue.indexOf("mm") > -1){
                    newdocvalue = toDouble(docvalue);
                    newdocvalue = millimeterToPoint(newdocvalue);
                }
                else if(docvalue.indexOf("in") > -1){
                    newdocvalue = inchToPoint(docvalue+"");
                }
                else if(docvalue.indexOf("pt") > -1){
                    newdocvalue = toDouble(docvalue);
                }
                else if(docvalue.indexOf("px") > -1){
                    newdocvalue = toDouble(docvalue);
                    newdocvalue = pixelToPoint(newdocvalue);
                }
                else{
                    newdocvalue = toDouble(docvalue);
                    LOGGER.log(Level.INFO, "Need to support unit conversion for the value " + docvalue);
                }
    	 }
    	 catch(Exception e){
    		 LOGGER.log(Level.WARNING, "Exception in unitConversion :::::", e+"  VALUE IS ::: "+docvalue);
    	 }
    	 return newdocvalue;
    }
   
    public static double millimeterToPoint(double mm){
        // 25.4 mm gives about 72 pt.
        return mm * 2.834645711863446;
    }
    
    public static double pointToMillimeter(double pt){
        // The inverse of millimeterToPoint: 72 pt gives about 25.4 mm.
        return pt * 0.35277777247958714;
    }
    
    public static double inchToPoint(String in){
        return (toDouble(in) * INTOPT);
    }
    
    /**
     * 96 px gives 72 pt.
     */
    public static double pixelToPoint(double px){
        return px * 0.75;
    }
    
    /**
     * Multiplies by 20, rounds to two decimals, then drops the fraction: 12.37 becomes 247.4 and
     * then 247. A zero input only skips the multiplication, so the result is still 0.
     */
    public static BigInteger pointToTwips(double value ){
        double twips = 0;
        try {
            if(value != 0)
               twips = value * 20;
            twips = UnitConversion.rounding(twips);
        }
        catch(Exception e) {
            LOGGER.log(Level.WARNING, "Exception in pointToTwips value", e);
        }
        // Double.toString writes large values in exponent form, such as "1.0E7", and BigDecimal
        // accepts that form.
        return new BigDecimal(twips+"").toBigInteger();        
    }
    /**
     * Multiplies by 12700, rounds to two decimals, then truncates through the cast, so 1.5 gives
     * 19050. A failure returns 0.
     */
    public static long pointToEnum ( double emu )
    {
        long val = 0;
        try {
            val = (long)rounding ( emu * 12700 );
        }
        catch(Exception e) {
            
        }
        return val;
    }
    /**
     * The input is lower-cased first, so "2IN" works like "2in" and gives 1828800. Branches are
     * tested in the order in, px, pt. Points go through ConvertUtil.pointToPixel before the ×9525.
     * A bare number is scaled ×9525 like pixels, so "10" gives 95250.
     */
    public static double toEMU ( String value )
    {
        double emu = 0;
        value = value.toLowerCase ();
        try
        {
            if(value.indexOf ( "in" ) != -1) {
                emu = Double.parseDouble ( value.replace ( "in", "" ) );
                emu = emu*914400;
            } else if(value.indexOf ( "px" ) != -1) {
                emu = Double.parseDouble ( value.replace ( "px", "" ) );
                emu = emu*9525;
            } else if(value.indexOf ( "pt" ) != -1) {
                emu = Double.parseDouble ( value.replace ( "pt", "" ) );
                emu = ConvertUtil.pointToPixel ( emu ) * 9525;
            } else {
                try
                {
                   emu = Double.parseDouble (value);
                }
                catch(NumberFormatException nfe) {
                   // Reached only when the plain parse fails: letters are stripped and the number
                   // is kept, so "3cm" gives 3 and then 28575.
                   emu = Double.parseDouble (value.replaceAll("[A-Za-z]", ""));
                   LOGGER.log ( Level.INFO, "Need conversion to EMU for this :::::" + value );
                }
                emu = emu*9525;
            }
            emu = UnitConversion.rounding ( emu );
        }
        catch ( Exception e )
        {
            LOGGER.log ( Level.INFO,"CONVERSION_EXCEPTION:::Exception in converting value to EMU" , e );
        }
        // Rounding again on return also covers the path where the catch left emu unrounded.
        return UnitConversion.rounding ( emu );
    }
  
    /**
     * The same calculation as the "pt" branch of toEMU, but for a numeric input.
     */
    public static double pointToEmu ( double value )
    {
        double emu = ConvertUtil.pointToPixel ( value ) * 9525;
        
        emu = UnitConversion.rounding ( emu );
        return emu;
    }
    
    /**
     * Uses ROOT symbols so the formatted text always has a '.' decimal point and no grouping,
     * which Double.parseDouble needs whatever the default locale. DecimalFormat rounds half-even,
     * so 2.345678 gives 2.35.
     */
    public static double rounding(double value)    {

            DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ROOT));
            return Double.parseDouble(df.format(value)); 
     }
    
    /**
     * Units are tested with contains in the order in, mm, px, pt. A bare number is read as inches.
     * "0.5in" gives 720, "2mm" gives 113.386, then 113.39, then 113, "10px" gives 150 and "12pt"
     * gives 240.
     */
    public static BigInteger toTwips(String value){
    	double twips = 0;
    	try{
                    if(value.contains("in")){
                            twips = toDouble(value) *1440;
                    }
                    else if(value.contains("mm")){
                            twips = toDouble(value) * 56.693;
                    }
                    else if(value.contains("px")){
                            twips = toDouble(value) * 15;
                    }
                    else if(value.indexOf ( "pt" ) != -1){
                            twips = toDouble(value) * 20;
                    }
                    else{
                        try{
                            twips = toDouble(value) * 1440;
                        }
                        catch(NumberFormatException nfe){
                            LOGGER.info("Unit conversion needs to be handled for twips :::"+value);
                            if(!value.equals(""))
                                    twips = toDouble(value) * 1440;       
                        }
                   }
                   twips = UnitConversion.rounding(twips);
                   // The rounded value is passed on as a string, and toBigInteger drops its
                   // fraction.
                   value = twips+"";
    	}
                 
    	catch(Exception e)
    	{
            LOGGER.log(Level.WARNING, "Exception in convertion to twips value", e);
            // Any exception makes the result 1440, the value this method gives for one inch.
            value = "1440";
      	}
        return toBigInteger(value);        
    }
    
    public static BigInteger toLineSpace(String value){
            value = (toDouble(value) * 240) + "";
            return toBigInteger(value);
    }
    
    /**
     * Truncates toward zero: "247.4" gives 247 and "-2.9" gives -2. Exceptions are not caught, so
     * non-numeric text throws NumberFormatException to the caller.
     */
    public static BigInteger toBigInteger(String value){
        return new BigDecimal( value).toBigInteger();        
	}

    /**
     * Keeps the low 24 bits, sets bit 24 so there are always seven hex digits, then drops the
     * first digit so leading zeros remain. Blue (0,0,255) becomes 0x10000ff and then "0000ff". The
     * result is lowercase, and a null colour gives "000000".
     */
    public static String colorToHex(Color color){
            String hexColor = "000000";
            try{
                 hexColor = Integer.toHexString(color.getRGB() & 0xffffff | 0x1000000).substring(1);
            }
            catch (Exception e){
                LOGGER.log(Level.WARNING, "Exception while color to hex string", e);
            }
            return hexColor;
    }
     
    /**
     * Multiplies by 8 and truncates: 0.75 gives 6 and 1.3 gives 10. NaN or infinity makes
     * BigDecimal throw, and the result stays zero.
     */
    public static BigInteger toBorderWidth(double value) {
            BigInteger width = BigInteger.ZERO;
            try{
                    width =  new BigDecimal(value * 8).toBigInteger();
            }
            catch (Exception e)
            {
                    LOGGER.log(Level.WARNING, "Exception while converting value to border" + value, e);
            }
            return width;
    }
    
    /**
     * Scales a 0–100 percentage to 0–255 with integer division, so 50 gives 127, then "7f", then
     * {0x7f}. getThemeTint does the same calculation.
     */
    public static byte[] getThemeShade(int value){
        byte[] themeShade = null;
        try{
           themeShade = hexToBytes(decToHex(value*255/100));
        }
        catch(Exception e){
            LOGGER.log ( Level.INFO, "Exception in getThemeShade::", e );
        }
        return themeShade;
    }
    
    public static byte[] getThemeTint(int value){
        byte[] themeTint = null;
        try{
           themeTint = hexToBytes(decToHex(value*255/100));
        }
        catch(Exception e){
            LOGGER.log ( Level.INFO, "Exception in getThemeTint::", e );
        }
        return themeTint;
    }
    
    /**
     * Each pair of hex digits becomes one byte, and values above 127 wrap, so "ff" gives -1. An
     * odd trailing digit is ignored. On a bad digit, the array is returned as far as it was
     * filled, with the rest left zero. Null input gives null.
     */
    public static byte[] hexToBytes(String hex) {
        byte[] hexBytes = null;
        try{
            hexBytes = new byte[hex.length() / 2];
            for (int i = 0; i < hexBytes.length; i++) {
                int  index = i * 2;
                int v = Integer.parseInt(hex.substring(index, index + 2), 16);
                (hexBytes)[i] = (byte) v;
            }
            return  hexBytes;   
        }
        catch(Exception e){
            LOGGER.log ( Level.INFO, "Exception in converting hex to bytes::", e );
        }        
        return hexBytes;
    }
    
    public static String decToHex(int decimal){
        String hex = null;
        try{
        	 hex = Integer.toHexString(decimal);
        }
        catch(Exception e){
            LOGGER.log ( Level.INFO, "Exception in converting decimal to hex::", e );
        }
        return hex;
    }
   
    /**
     * "rgba(0,0,0,0)", ignoring spaces, gives "FFFFFF". Otherwise letters, parentheses and spaces
     * are removed and the text is split on commas. The first three parts are each masked to 0–255
     * and written as two uppercase hex digits, and any alpha is ignored. "rgb(255, 128, 0)" gives
     * "FF8000". Fewer than three integers gives "000000".
     */
    public static String rgbToHex(String rgbColor){
        String hexColor = "000000";
        try{
               if(rgbColor.indexOf("rgba") != -1 && ("rgba(0,0,0,0)").equals(rgbColor.replace(" ", "")))
                {
                  return "FFFFFF";
                }
                rgbColor = rgbColor.replaceAll("[A-Za-z() ]", "");
                String[] rgbArray = rgbColor.split(",");
                hexColor = 	String.format("%02X", Integer.parseInt(rgbArray[0].trim()) & 0xFF) +
                                String.format("%02X", Integer.parseInt(rgbArray[1].trim()) & 0xFF) +
                                        String.format("%02X", Integer.parseInt(rgbArray[2].trim()) & 0xFF); 
        }
        catch (Exception e){
                LOGGER.log(Level.WARNING, "Exception while converting rgb to hex", e);
        }
        return hexColor;
    }
    
    /**
     * Letters and the other listed symbols are removed and the rest is parsed, so "12pt" gives 12.
     * If nothing is left, "bold" builds "1", "14", "11", "3", giving 114113. Parse errors are not
     * caught: "zzzzz" builds 2525252525, which overflows int, and "1.5px" leaves "1.5"; both throw
     * NumberFormatException.
     */
    public static int stringToInt(String val){
        String replaceVal = val.replaceAll("[A-Za-z-%]", "");
        if(replaceVal.isEmpty()){
            // No digits: build a number from the offsets of the first (up to five) characters from 'a'
            int len = val.length();
            if(len > 5){
                len =5;
            }
            for(int i=0;i<len;i++){
               replaceVal = replaceVal + (val.charAt(i)-'a');
            }
        }
        return Integer.parseInt(replaceVal);
    }
  
    /**
     * The Date from getDateOnTimezone is shifted so that the calendar's fields show the wall-clock
     * time in the given zone, to the second. Non-numeric milliseconds, or a null Date that makes
     * setTime throw, fall back to the current time.
     */
    public static Calendar millisecondsToCalender(String milliseconds,String timezone)
    {
       Calendar cal = Calendar.getInstance();
       try{
            Date tzDateObj = UnitConversion.getDateOnTimezone(Long.parseLong(milliseconds),timezone,null);
            cal.setTime(tzDateObj);
            cal.clear(Calendar.ZONE_OFFSET);
       }
       catch(Exception e){
            LOGGER.log(Level.INFO,"CONVERSION_EXCEPTION:::" +" Exception while converting milli seconds to calender object in POI" , e);
           DateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT);  
            dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
            Date today = new Date();
            cal.setTime(today);
       }
       return cal;
    }
    public static Calendar dateToCalendarObj(Date date){
         Calendar cal = Calendar.getInstance();
         cal.setTime(date);
         cal.clear(Calendar.ZONE_OFFSET);
        return cal;
    }
    
     /**
      * Formats the instant in the given zone and then parses that text in the JVM default zone.
      * The resulting Date therefore shows the target zone's wall-clock time when read in the
      * default zone, and anything finer than the pattern is lost. An input of -1 means now. A null
      * timezone leaves the default zone, so nothing shifts, and an unknown zone id resolves to
      * GMT. Any failure returns null.
      */
     public static Date getDateOnTimezone(long milliseconds, String timezone,String dateFmt)
    {
        Date tzDateObj = null;
        try
        {
            if ( dateFmt == null || "".equals ( dateFmt ))
            {
                dateFmt = DATE_FORMAT;
            }
            if ( milliseconds == -1 )
            {
                milliseconds = new java.util.Date ().getTime ();
            }

            Date date = new Date (milliseconds);
            SimpleDateFormat dateFormatter = new SimpleDateFormat ( dateFmt );
            if(timezone != null)
            {
            TimeZone timeZone = TimeZone.getTimeZone (timezone);
            dateFormatter.setTimeZone (timeZone);
            }
    
            String tzDateStr = dateFormatter.format (date);

            SimpleDateFormat newFormatter = new SimpleDateFormat (dateFmt);
            tzDateObj = newFormatter.parse (tzDateStr);
        }
        catch (Exception e)
        {
            LOGGER.log(Level.WARNING, " Exception while formating date to given timezone", e);
        }

        return tzDateObj;
    }
     
    /**
     * Multiplies by 50 and truncates: 100 gives 5000 and 37.5 gives 1875.
     */
    public static BigInteger toWidthInPercentage(double width){
        try{
            width = width * 50;
        }
        catch(Exception e){
            LOGGER.info("Unhandled table width in poi" + width);
            width = 5000;
        }
        return toBigInteger(width+"");
    }
     /**
      * Multiplies by 20, rounds to two decimals, then truncates: 12 gives 240 and 10.37 gives
      * 207.4, then 207.
      */
     public static BigInteger toTwips(double value){
    	double twips = 0;
    	String result = "";
    	try{
                twips = value * 20;
                twips = UnitConversion.rounding(twips);
                result = twips + "";
    	}
    	catch(Exception e)
    	{
            LOGGER.log(Level.WARNING, "Exception in convertion to twips value", e);
            result = "1440";
      	}
        return toBigInteger(result);        
    }
     /**
      * Like toBigInteger, but null or non-numeric text gives zero instead of throwing. "3.9" gives
      * 3.
      */
     public static BigInteger StringtoBigInteger ( String value ) {
         BigInteger val = BigInteger.ZERO;
         try {
             val =  new BigDecimal ( value ).toBigInteger ();
         } catch ( Exception e ) {
             LOGGER.log ( Level.INFO,"CONVERSION_EXCEPTION:::" + "Exception while converting to BigInteger:::" + value, e );
         }
        return val;
     }
    /**
     * The inverse of 20 twips per point: 240 gives 12.0.
     */
    public static double twipsToPoints(double value) {
            double point = 0;
            try{
               point = value/20;
            }
            catch(Exception e){
              LOGGER.log(Level.WARNING, "Exception in converting twips to point value", e);  
            }
            return point;
    }
    /**
     * Treats value as epoch milliseconds and formats them with the pattern in the default zone. A
     * non-numeric value or an invalid pattern returns value unchanged.
     */
    public static String convertMilliSectoDate(String format,String value) {
        
        try {
            Date date = new Date(Long.valueOf(value));
          DateFormat dateFormat = new SimpleDateFormat(format);
          value = dateFormat.format(date);
          
        } catch (Exception e) {
            LOGGER.log(Level.INFO,
                        "CONVERSION_EXCEPTION:::" + "Exception while converting Date to MilliSeconds for value :::" + value, e);
        }
        return value;
        
    }
    /**
     * The dddd and am/pm tokens are each replaced when present. On failure
     * the input is returned unchanged.
     */
    public static String convertDateToMilliSec(String format,String value){
        try {
            
            format = wordToCommonDateFormat(format);
            // Parsing uses the JVM default zone and locale and is lenient by default, so the
            // millisecond result depends on those settings.
            SimpleDateFormat dateFormat = new SimpleDateFormat (format);
            Date dateValue = dateFormat.parse(value);
            value = String.valueOf(dateValue.getTime());
        } catch (Exception e) {
            LOGGER.log(Level.INFO,
                        "CONVERSION_EXCEPTION:::" + "Exception while converting Date to MilliSeconds for value :::" + value, e);
        }
        return value;
        
    }

    /**
     * Matching is case-sensitive: "DDDD" and "AM/PM" stay unchanged, while "dddd" becomes the full
     * weekday name and "am/pm" becomes the AM/PM marker.
     */
    private static String wordToCommonDateFormat(String format){
        if(format.contains("dddd")){
            format = format.replaceAll("dddd", "EEEE");
        }
        if(format.contains("am/pm")){
            format = format.replaceAll("am/pm", "a");
        }
        return format;
    }
    
    /**
     * Divides by 72 and rounds to two decimals: 36 gives 0.5 and 100 gives 1.39.
     */
    public static double pointToInch(double value){
        
        return rounding((value/INTOPT));
    }
 
    /**
     * Rounds to two decimals: 25.4 gives 1.0 and 10 gives 0.39.
     */
    public static double millimetersToInch(double value){
        
        return rounding(value/25.4);
    }
    
     /**
      * Units are tested in the order pt, in, mm: "72pt" gives 1.0 and "50.8mm" gives 2.0. Any
      * other unit gives 0. The mm branch removes every 'm'. Parse errors are not caught.
      */
     public static double convertToInch(String value)
    {
        double inchVal = 0;
        if(value.contains("pt")){
           value = value.replaceAll("pt", "");
           inchVal =  pointToInch(Double.parseDouble(value));
       }
       else if(value.contains("in")){
           inchVal = Double.parseDouble(value.replaceAll("in", ""));
       }
       else if(value.contains("mm")){
           inchVal = millimetersToInch(Double.parseDouble(value.replace("m","")));
       }
       return inchVal;
    } 
     /**
      * Removes letters and '%' and parses the rest: "12.5pt" gives 12.5 and "-3mm" gives -3.0.
      * Text with no number left throws NumberFormatException.
      */
     public static double replaceUnit(String value)
     {
         double unitValue = 0.0;
         unitValue = Double.parseDouble(value.replaceAll("[a-zA-Z%]", ""));
         return unitValue;
     }
}
