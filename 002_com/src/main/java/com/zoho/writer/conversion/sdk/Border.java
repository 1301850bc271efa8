package com.zoho.writer.conversion.sdk;

import fr.opensagres.poi.xwpf.converter.core.Color;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;
import org.openxmlformats.schemas.officeDocument.x2006.sharedTypes.STOnOff;

/**
 * Border keeps all of its settings in one JSON map under the keys "width", "space", "type",
 * "color" and "bshd". Lengths are stored as strings with a "px" suffix.
 */
public class Border {
    
    private static final Logger LOGGER = Logger.getLogger(Border.class.getName()); //NO I18N
    /**
     * create border values JSONObject
     * border values are, space[distance to text],width[line width],type[border type],color
     */                                                                     
    private JSONObject borderValues = new JSONObject();
    private BorderColor borderColor = null;
    
    /**
     * constructor for border class, all Border parameters will be initialized through construtor
     * by default values are : 0px linewidth, black colour, SOLID border type
     */
    public Border()
    {
        // getColor() builds a BorderColor that writes into borderValues itself, so the default
        // black lands in this same map.
        this.setLineWidth(0);
        this.getColor().setColor(Color.BLACK);
        this.setType(BuilderConstants.BORDER_TYPE.SOLID);
        
    }
    
    /**
     * set Shadow TRUE/FALSE
     * @param value {@linkplain STOnOff}
     */
    public void setShadow(STOnOff value)
    {
        try {
            borderValues.put("bshd", value); //NO I18N
        } catch(Exception ex) {}
    }
    
    /**
     * Returns the border shadow flag
     */
    public STOnOff getShadow()
    {
        STOnOff stonoff = null;
        try {
            if(this.borderValues.has("bshd")) { //NO I18N
                // Only a value stored by setShadow is an STOnOff. A "bshd" read in by
                // setBorderValues is a String, so the cast fails, the exception is swallowed and
                // null is returned.
                stonoff = (STOnOff)this.borderValues.get("bshd"); //NO I18N
            }
        } catch(Exception ex) {}
        return stonoff;
    }
    /**
     * Set border width
     * @param lineWidth double Value
     */
    public void setLineWidth(double lineWidth) 
    {
        try 
        {
     
            // For example, 1.5 is stored as "1.5px" and 0 as "0.0px".
            this.borderValues.put("width", String.valueOf(lineWidth) + "px"); //NO I18N
        } 
        catch(Exception e){
            this.setLineWidth(1);
            LOGGER.log(Level.INFO, "Boder line width not in range");       //NO I18N
        }
    }
    
    /**
     * retrieve Border line width value default is 0 
     */
    public double getLineWidth()
    {
        double width = 0.0;
        
        try{
            if(this.borderValues.has("width")) //NO I18N
            {
                // If the stored text cannot be parsed, the error is swallowed and 0.0 is returned.
                String valueStr = this.borderValues.optString("width").replace("px", "");    //NO I18N
                width = Double.parseDouble(valueStr);
            }
        }
        catch(Exception ex){
            
        }
        
        return width;
    }
    
    /**
     * set border type , default line type is SOLID
     * @param boderType
     * @see BuilderConstants.BORDER_TYPE
     */
    public void setType(BuilderConstants.BORDER_TYPE boderType)
    {
        try{
            // A null type is thrown and then swallowed here, so the previous type stays in place.
            if(boderType == null)
                throw new NullPointerException("border Type value cannot be null"); //NO I18N
            this.borderValues.put("type", boderType.getString()); //NO I18N
        }
        catch(Exception ex){
            
        }
    }
    
    /**
     * retrieve border type, for possible types check BuilderConstants.BORDER_TYPE ENUM
     */
    public String getType(){
        if(this.borderValues.has("type")){
            return this.borderValues.optString("type");
        }
        else{
            return null;
        }
    }
    
    /**
     * retrieve borderColor class object
     * @see BorderColor
     */
    public BorderColor getColor(){
        if(this.borderColor==null){
            // The BorderColor shares borderValues by reference, so its colour writes show up in
            // getBorderValues().
            this.borderColor = new BorderColor(this.borderValues);
        }
        return this.borderColor;
    }
    
    /**
     * retrieve border color value
     */
    public String getColorName(){
        if(this.borderValues.has("color")){ //NO I18N
            return this.borderValues.optString("color"); //NO I18N
        }
        else{
            return null;
        }
    }
    /**
     * set distance from text, by default value zero
     */
    public void setDistanceFromText(double space){
        try{
            this.borderValues.put("space", String.valueOf(space)+"px"); //NO I18N
        }
        catch(Exception e){
            try {
                this.borderValues.put("space", "1px"); //NO I18N
            } catch (Exception ex) {
            }
            LOGGER.log(Level.INFO, "Boder space not in range", e);
        }
    }
    /**
     * get Distance from text
     */
    public double getDistanceFromText(){
        if(this.borderValues.has("space")){
            // There is no catch here. A non-numeric "space" value, such as one read in by
            // setBorderValues, throws NumberFormatException to the caller.
            return Double.parseDouble(this.borderValues.optString("space").replace("px", "")); //NO I18N
        }
        return 0.0;
    }
    
    protected void setBorderValues(String value){
        try{
            // This replaces the map and drops the cached BorderColor, so the next getColor() writes
            // into the new map. If parsing fails, the current map is kept.
            this.borderValues = new JSONObject(value);
            this.borderColor = null;
        }catch(JSONException ex){
            LOGGER.log(Level.INFO, "Boder value is not set in zdoc builder", ex);
        }
    }
    
    public JSONObject getBorderValues(){
        return this.borderValues;
    }
    
}
