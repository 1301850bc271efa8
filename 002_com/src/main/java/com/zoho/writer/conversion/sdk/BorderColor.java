/*
 * Keeps one border color as text and mirrors it under the "color" key of a JSON map shared with
 * its owner, so each setter's change shows up in that map. A color is either an "rgb(r,g,b)"
 * string from setColor or a theme name from setThemeName. A theme name can carry one suffix: "/n"
 * for tint or "*n" for shade. setTint and setShade add, replace or swap that suffix, and the
 * getters parse it back out of colorStr.
 */
package com.zoho.writer.conversion.sdk;

import com.zoho.writer.lib.constants.ConversionConstants;

import fr.opensagres.poi.xwpf.converter.core.Color;

import org.json.JSONObject;

public class BorderColor {
    
    /**
     * The caller's map itself, not a copy: Border passes its own borderValues, so each put here
     * changes that Border's JSON.
     */
    private JSONObject styles = null;
    /**
     * Filled only by getThemeName, setTint and setShade, and stays null until one of them sees a
     * theme color.
     */
    private String themeName = null;
    /**
     * Holds the last parsed suffix number; getShadeValue and getTintValue return it unchanged when
     * colorStr has no matching suffix.
     */
    private int shadeVal = 0;
    private int tintVal = 0;
    /**
     * Current color text, read by every is* check and suffix parser below.
     */
    private String colorStr="";
    
    public BorderColor(JSONObject styles){
        this.styles = styles;
    }
    
    /**
     * Set Theme Color
     * @param theme : THEME_COLOR
     */
    public void setThemeName(BuilderConstants.THEME_COLOR theme){
        // A null theme throws ArithmeticException instead of clearing the color; the cached
        // themeName is left as it was.
        if(theme != null)
        {
            colorStr = theme.getString();
            try
            {
                this.styles.put("color", colorStr); //NO I18N
            }
            catch(Exception ex)
            {

            }
        }
        else
            throw new ArithmeticException("ThemeName value cannot be null");  //NO I18N
    }
    
    /**
     * @param color
     */
    public void setColor(Color color){
        // Replaces colorStr whole, so any theme suffix is lost; for example red 255, green 0, blue
        // 0 gives "rgb(255,0,0)".
        colorStr = convertToRGBStr(color);
        try
        {
            this.styles.put("color", colorStr); //NO I18N
        }
        catch(Exception ex)
        {

        }
    }
    
    /**
     * Only the map entry goes; colorStr is kept, so getColorString still returns the old value and
     * a later tint or shade call on a theme color writes "color" back.
     */
    public void removeColor(){
        if(styles.has("color")){
            styles.remove("color");
        }
    }
    
    /**
     * getTheme name value
     */
    public String getThemeName(){
        // Besides returning the name, this re-applies the current tint or shade, which puts
        // "color" into the map again.
        if(this.isThemeColor())
        {
            this.themeName = this.colorStr;
            if(this.isThemeTint())
            {
                int tint = this.getTintValue();
                this.setTint(tint);
            }
            else if(this.isThemeShade())
            {
                int shade = this.getShadeValue();
                this.setShade(shade);
            }
        }
        return this.themeName;
    }
    
    public boolean isThemeColor(){
        // Theme colors are values with the "zw" prefix used by THEME_COLOR, the "#accent", "#dark"
        // or "#light" prefixes, or a match in THEMESNAMELIST; tint and shade only work on these.
        if(colorStr.startsWith("zw") || ConversionConstants.IMPORT_EXPORT.THEMESNAMELIST.indexOf(colorStr) != -1 || colorStr.startsWith("#accent") || colorStr.startsWith("#dark") || colorStr.startsWith("#light")) //NO i18N
            return true;
        return false;
    }
    
    public boolean isThemeShade(){
        return this.colorStr.indexOf("*") != -1;
    }
    
    public int getShadeValue(){
        if(this.isThemeColor())
        {
            // Parses the digits after the first '*', so "zwaccent1*40" gives 40; a non-integer
            // suffix makes Integer.parseInt throw NumberFormatException.
            if(this.colorStr.indexOf("*") != -1)
                this.shadeVal = Integer.parseInt(this.colorStr.substring(this.colorStr.indexOf("*") + 1)); //NO I18N
        }
        return this.shadeVal;
    }
    
    public int getTintValue(){
        if(this.isThemeColor())
        {
            if(this.colorStr.indexOf("/") != -1)
                this.tintVal = Integer.parseInt(this.colorStr.substring(this.colorStr.indexOf("/") + 1)); //NO I18N
        }
        return this.tintVal;
    }
    
    public boolean isThemeTint(){
        return this.colorStr.indexOf("/") != -1;
    }
    
    /**
     * set Tint Value
     * @param tint : int
     */
    public void setTint(int tint){
        // Clamps to 0..100, so -5 becomes 0 and 150 becomes 100.
        if(tint<0)
        {
            tint = 0;
        }
        else  if(tint > 100)
        {
            tint = 100;
        }
        // Non-theme values such as rgb strings are left unchanged, with no error.
        if(this.isThemeColor())
        {
            if(this.isThemeTint())
            {
                // Existing tint is replaced: "zwaccent1/30" with tint 60 becomes "zwaccent1/60".
                this.colorStr = this.colorStr.replace("/"+this.getTintValue(), "/"+tint); //NO I18N
            }
            else if(this.isThemeShade())
            {
                // A shade becomes a tint, so the value never carries both: "zwaccent1*20" with
                // tint 60 becomes "zwaccent1/60".
                this.colorStr = this.colorStr.replace("*"+this.getShadeValue(), "/"+tint+""); //NO I18N
            }
            else
            {
                // No suffix yet, so one is appended: "zwdark1" becomes "zwdark1/60".
                this.colorStr = this.colorStr = String.valueOf(this.colorStr)+ "/" + tint; //NO I18N
            }
            this.themeName = this.colorStr;
            try
            {
                this.styles.put("color", this.colorStr); //NO I18N
            }
            catch(Exception ex)
            {

            }
        }
    }
    
    /**
     * set Shade Value
     * @param shade : int
     */
    public void setShade(int shade){
        if(shade<0)
        {
            shade = 0;
        }
        else if(shade>100)
        {
            shade = 100;
        }
        if(this.isThemeColor())
        {
            if(this.isThemeShade())
            {
                this.colorStr = this.colorStr.replace("*"+this.getShadeValue(), "*"+shade); //NO I18N
            }
            else if(this.isThemeTint())
            {
                // Mirrors setTint with '*': "zwdark1/30" with shade 150 is clamped to 100 and
                // becomes "zwdark1*100".
                this.colorStr = this.colorStr.replace("/"+this.getTintValue(), "*"+shade+""); //NO I18N
            }
            else
            {
                this.colorStr = this.colorStr = String.valueOf(this.colorStr)+ "*" + shade; //NO I18N
            }
            this.themeName = this.colorStr;
            try
            {
                this.styles.put("color", this.colorStr); //NO I18N
            }
            catch(Exception ex)
            {

            }
        }
    }
    
    /**
     * Static, so it needs no instance; a null color, or any exception while reading the
     * components, yields "rgb(0,0,0)".
     */
    protected static String convertToRGBStr(Color color)
    {         
        String colorStr = "rgb(0,0,0)";                                                                                         //NO I18N
        try
        {
            if(color != null)
            {
                colorStr = "rgb(" + color.getRed()+ "," + color.getGreen() + "," + color.getBlue() + ")";  //NO I18N
            }
        }
        catch(Exception ex)
        {
            colorStr = "rgb(0,0,0)"; //NO I18N
        }
        return colorStr;
    }
    
    protected String getColorString(){
        // Theme colors go through getThemeName, so reading the string can also rewrite the map
        // entry.
        if(this.isThemeColor())
            return this.getThemeName();
        else
            return this.colorStr;
    }
}
