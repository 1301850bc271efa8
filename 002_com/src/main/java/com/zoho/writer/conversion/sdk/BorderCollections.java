package com.zoho.writer.conversion.sdk;

import fr.opensagres.poi.xwpf.converter.core.Color;

import org.json.JSONObject;

/**
 * The borders JSON gets a key only for the sides whose getter has been called. It gets
 * "border-radius" only after a corner has been set to a value in range.
 */
public class BorderCollections {
    
    private JSONObject borders = new JSONObject();
    private JSONObject borderRadius = new JSONObject();
    private Border top = null;
    private Border left = null;
    private Border right = null;
    private Border bottom = null;
    private Border vertical = null;
    private Border between = null;
    
    /**
     * set border radius value for top-left, by default top left value is 0 [means no radius]
     */
    private void setRadiusTopLeft(int radiusValue)
    {
        try
        {
            // The accepted range is 0 to 50 inclusive. A value outside it is swallowed, and the
            // corner keeps whatever it had before.
            if(radiusValue > 50 || radiusValue < 0)
                throw new ArithmeticException("radius value not possible"); //NO I18N
            this.borderRadius.put("br-topLeft", radiusValue); //NO I18N
            this.borders.put("border-radius", this.borderRadius); //NO I18N
        }
        catch(Exception ex)
        {

        }
    }
    
    /**
     * set top right value, by default top rightvalue is 0 [means no radius]
     */
    private void setRadiusTopRight(int radiusValue)
    {
        try
        {
            if(radiusValue > 50 || radiusValue < 0)
                throw new ArithmeticException("radius value not possible"); //NO I18N
            this.borderRadius.put("br-topRight", radiusValue); //NO I18N
            this.borders.put("border-radius", this.borderRadius); //NO I18N
        }
        catch(Exception ex)
        {

        }
    }
    
    /**
     * set radius bottom left value, by default bottom left value is 0 [means no radius]
     */
    private void setRadiusBottomLeft(int radiusValue)
    {
        try
        {
            if(radiusValue > 50 || radiusValue < 0)
                throw new ArithmeticException("radius value not possible"); //NO I18N
            this.borderRadius.put("br-bottomLeft", radiusValue); //NO I18N
            this.borders.put("border-radius", this.borderRadius); //NO I18N
        }
        catch(Exception ex)
        {

        }
    }
    
    /**
     * set radius bottom right value, by default bottom right value is 0 [means no radius]
     */
    private void setRadiusBottomRight(int radiusValue)
    {
        try
        {
            if(radiusValue > 50 || radiusValue < 0)
                throw new ArithmeticException("radius value not possible"); //NO I18N
            this.borderRadius.put("br-bottomRight", radiusValue); //NO I18N
            this.borders.put("border-radius", this.borderRadius); //NO I18N
        }
        catch(Exception ex)
        {

        }
    }
    
    /**
     * set border radius value for all corners [expected range 0 to 50]
     */
    public void setBoderRadius(int radiusValue)
    {
        // For example, 25 sets all four corners to 25, while 60 changes nothing and adds no
        // "border-radius" key.
        this.setRadiusTopLeft(radiusValue);
        this.setRadiusTopRight(radiusValue);
        this.setRadiusBottomLeft(radiusValue);
        this.setRadiusBottomRight(radiusValue);
    }
    
    /**
     * set all border line width at a time
     * @param lineWidth of border in px
     */
    public void setLineWidth(double lineWidth){
        // Only the four outer sides are set. The vertical and between borders are neither created
        // nor changed.
        this.getTop().setLineWidth(lineWidth); 
        this.getBottom().setLineWidth(lineWidth);
        this.getRight().setLineWidth(lineWidth);
        this.getLeft().setLineWidth(lineWidth);
    }
    
    /**
     * set all border types at a time
     * @param borderType {@linkplain BuilderConstants.BORDER_TYPE}
     */
    public void setType(BuilderConstants.BORDER_TYPE borderType){
        this.getTop().setType(borderType); 
        this.getBottom().setType(borderType);
        this.getRight().setType(borderType);
        this.getLeft().setType(borderType);
    }
    
    /**
     * set border Theme Color
     * @param themeColor
     */
    public void setTheme(BuilderConstants.THEME_COLOR themeColor){
        // A null theme makes BorderColor.setThemeName throw from the first call, so no side's
        // colour changes.
        this.getTop().getColor().setThemeName(themeColor); 
        this.getBottom().getColor().setThemeName(themeColor);
        this.getRight().getColor().setThemeName(themeColor);
        this.getLeft().getColor().setThemeName(themeColor);
    }
    
    /** set tint value
     * @param tintValue : int
     */
    public void setThemeTint(int tintValue){
        // Tint only applies to sides whose colour is already a theme colour, so setTheme must come
        // first. A tint replaces any shade already on that side.
        this.getTop().getColor().setTint(tintValue); 
        this.getBottom().getColor().setTint(tintValue);
        this.getRight().getColor().setTint(tintValue);
        this.getLeft().getColor().setTint(tintValue);
    }
    
    /** set shade value
     * @param shadeValue : int
     */
    public void setThemeShade(int shadeValue){
        // A shade replaces any tint already on that side. It is ignored for sides that have an rgb
        // colour.
        this.getTop().getColor().setShade(shadeValue);
        this.getBottom().getColor().setShade(shadeValue);
        this.getRight().getColor().setShade(shadeValue);
        this.getLeft().getColor().setShade(shadeValue);
    }
    
    public void setColor(Color rgbColor){
        // A null colour is written as "rgb(0,0,0)".
        this.getTop().getColor().setColor(rgbColor); 
        this.getBottom().getColor().setColor(rgbColor);
        this.getRight().getColor().setColor(rgbColor);
        this.getLeft().getColor().setColor(rgbColor);
    }
    
    /**
     * set border distance from text
     * @param distanceFromText double value [px]
     */
    public void setDistanceFromText(double distanceFromText){
        this.getTop().setDistanceFromText(distanceFromText);
        this.getBottom().setDistanceFromText(distanceFromText);
        this.getRight().setDistanceFromText(distanceFromText);  
        this.getLeft().setDistanceFromText(distanceFromText);
    }
    
    /**
     * retrieve top border class object
     */
    public Border getTop(){
        try
        {
            if(this.top == null)
                 this.top = new Border();
            // The entry is put again on every call so that the key always points at the side's
            // current map. Calling the getter is what adds the side to the JSON.
            this.borders.put("border-top", this.top.getBorderValues()); //NO I18N
        }
        catch(Exception ex)
        {

        }
        return this.top;
    }
    
    /**
     * retrieve inside vertical border class object
     */
    public Border getVertical(){
        try
        {
            if(this.vertical == null)
                 this.vertical = new Border();
            // This key is "insideV", unlike the "border-" prefix used by the other sides.
            this.borders.put("insideV", this.vertical.getBorderValues()); //NO I18N
        }
        catch(Exception ex)
        {

        }
        return this.vertical;
    }
    
    /**
     * retrieve between border class object
     */
    public Border getBetween(){
        try
        {
            if(this.between == null)
                 this.between = new Border();
            this.borders.put("border-between", this.between.getBorderValues()); //NO I18N
        }
        catch(Exception ex)
        {

        }
        return this.between;
    }
    
    /**
     * retrieve Bottom border class object
     */
    public Border getBottom(){
        try
        {
            if(this.bottom == null)
                 this.bottom = new Border();
            this.borders.put("border-bottom", this.bottom.getBorderValues()); //NO I18N
        }
        catch(Exception ex)
        {

        }
        return this.bottom;
    }
    
    /**
     * retrieve Left border class object
     */
    public Border getLeft(){
        try
        {
            if(this.left == null)
                 this.left = new Border();
            this.borders.put("border-left", this.left.getBorderValues()); //NO I18N
        }
        catch(Exception ex)
        {

        }
        return this.left;
    }
    
    /**
     * retrieve Right border class object
     */
    public Border getRight(){
        try
        {
            if(this.right == null)
                 this.right = new Border();
            this.borders.put("border-right", this.right.getBorderValues()); //NO I18N
        }
        catch(Exception ex)
        {

        }
        return this.right;
    }
    
    /**
     * This holds only the sides and radius that have been touched through this object.
     */
    public JSONObject getBorderJSON(){
        return this.borders;
    }
    
}
