/*
 * Wraps a native color message holding a reference type, an RGB integer list, tweaks, a
 * color-model choice, HSB data and wide RGB data. Like its sibling messages it switches between
 * PTR mode, where accessors call native code through cppHandle, and VALUE mode, where data sits in
 * the public fields. WrapJObjectToCpp builds a new native object from the fields and converts the
 * rgb array into a native repeated field. NXPopulateCPPToJObject reverses this, turning the
 * repeated field back into an int array.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;
import nexus.support.RepeatedField_int;

public class Color extends Message {


    /**
     * Native address of the color data; set to 0 once NXPopulateCPPToJObject has moved the data
     * into the fields.
     */
    private long cppHandle;

    /**
     * PTR while backed by native data, VALUE after population.
     */
    private NXType _nxtype = nexus.support.NXType.PTR;

    /**
     * Adopts an existing native handle without allocating a new object.
     */
    public Color(NXDatatype datatype) {
        this.cppHandle = datatype.getcppHandle();
        super.setcppHandle(this.cppHandle);
    }

    /**
     * Value-only instance; cppHandle stays 0 until WrapJObjectToCpp.
     */
    public Color(NXType nxtype){
        this._nxtype = nxtype;
    }

    public Color() {
        this.cppHandle = init_Color();
        super.setcppHandle(this.cppHandle);
    }
    public long getcppHandle() {
        return this.cppHandle;
    }

    public void setcppHandle(long handle){
        super.setcppHandle(handle);
        this.cppHandle = handle;
    }

    private native long init_Color() ;
    public Color_ColorReference gettype() {

        return Color_ColorReference.getEnumFromOrdinal(native_gettype(this.cppHandle));
    }

    private native int native_gettype(long cppHandle) ;

    /**
     * Returns a native-backed repeated int field, or null when native reports handle 0; the int[]
     * form exists only in the public rgb field.
     */
    public RepeatedField_int getrgb() {

        long jHandle_RepeatedField_int = native_getrgb(this.cppHandle);
        if(jHandle_RepeatedField_int==0) {
            return null;
        }
        NXDatatype datatype_rgb = new NXDatatype(jHandle_RepeatedField_int);
        RepeatedField_int jObject_RepeatedField_int = new RepeatedField_int(datatype_rgb);
        return jObject_RepeatedField_int;
    }

    private native long native_getrgb(long cppHandle) ;

    /**
     * Same pattern for each nested message getter: a 0 handle gives null, and any other handle is
     * wrapped in a new Java object over the native data.
     */
    public ColorTweaks gettweaks() {

        long jHandle_ColorTweaks = native_gettweaks(this.cppHandle);
        if(jHandle_ColorTweaks==0) {
            return null;
        }
        NXDatatype datatype_tweaks = new NXDatatype(jHandle_ColorTweaks);
        ColorTweaks jObject_ColorTweaks = new ColorTweaks(datatype_tweaks);
        return jObject_ColorTweaks;
    }

    private native long native_gettweaks(long cppHandle) ;

    public Color_ColorModelRepresentation getcolorModelRep() {

        return Color_ColorModelRepresentation.getEnumFromOrdinal(native_getcolorModelRep(this.cppHandle));
    }

    private native int native_getcolorModelRep(long cppHandle) ;

    public Color_HSBModel gethsb() {

        long jHandle_Color_HSBModel = native_gethsb(this.cppHandle);
        if(jHandle_Color_HSBModel==0) {
            return null;
        }
        NXDatatype datatype_hsb = new NXDatatype(jHandle_Color_HSBModel);
        Color_HSBModel jObject_Color_HSBModel = new Color_HSBModel(datatype_hsb);
        return jObject_Color_HSBModel;
    }

    private native long native_gethsb(long cppHandle) ;

    public Color_WideRGB getwidergb() {

        long jHandle_Color_WideRGB = native_getwidergb(this.cppHandle);
        if(jHandle_Color_WideRGB==0) {
            return null;
        }
        NXDatatype datatype_widergb = new NXDatatype(jHandle_Color_WideRGB);
        Color_WideRGB jObject_Color_WideRGB = new Color_WideRGB(datatype_widergb);
        return jObject_Color_WideRGB;
    }

    private native long native_getwidergb(long cppHandle) ;



    public void settype(Color_ColorReference type) {
        native_settype(this.cppHandle,  type.ordinal());
    }

    private native void native_settype(long cppHandle,int type) ;

    /**
     * Takes the repeated-field wrapper rather than an int array; null is sent as handle 0.
     */
    public void setrgb(RepeatedField_int rgb) {
        long cppObj_rgb;
        if(rgb != null) {
            cppObj_rgb= rgb.getcppHandle();
        } else {
            cppObj_rgb = 0;
        }
        native_setrgb(this.cppHandle, cppObj_rgb);
    }

    private native void native_setrgb(long cppHandle, long rgb) ;

    public void settweaks(ColorTweaks tweaks) {
        long cppObj_tweaks;
        if(tweaks != null) {
            cppObj_tweaks= tweaks.getcppHandle();
        } else {
            cppObj_tweaks = 0;
        }
        native_settweaks(this.cppHandle, cppObj_tweaks);
    }

    private native void native_settweaks(long cppHandle, long tweaks) ;

    public void setcolorModelRep(Color_ColorModelRepresentation colorModelRep) {
        native_setcolorModelRep(this.cppHandle,  colorModelRep.ordinal());
    }

    private native void native_setcolorModelRep(long cppHandle,int colorModelRep) ;

    public void sethsb(Color_HSBModel hsb) {
        long cppObj_hsb;
        if(hsb != null) {
            cppObj_hsb= hsb.getcppHandle();
        } else {
            cppObj_hsb = 0;
        }
        native_sethsb(this.cppHandle, cppObj_hsb);
    }

    private native void native_sethsb(long cppHandle, long hsb) ;

    public void setwidergb(Color_WideRGB widergb) {
        long cppObj_widergb;
        if(widergb != null) {
            cppObj_widergb= widergb.getcppHandle();
        } else {
            cppObj_widergb = 0;
        }
        native_setwidergb(this.cppHandle, cppObj_widergb);
    }

    private native void native_setwidergb(long cppHandle, long widergb) ;


    /**
     * Native copy from the source handle, with 0 passed for a null source.
     */
    public void CopyFrom(Color from) {
        long cppObj_from;
        if(from != null) {
            cppObj_from= from.getcppHandle();
        } else {
            cppObj_from = 0;
        }
        native_CopyFrom(this.cppHandle, cppObj_from);
    }

    private native void native_CopyFrom(long cppHandle, long from) ;

    public void Clear()
    {
        native_Clear(this.cppHandle);
    }

    private native void native_Clear(long cppHandle);


    public  boolean has_type()
    {
        return native_has_type(this.cppHandle);
    }

    private native boolean native_has_type(long cppHandle);

    public  boolean has_tweaks()
    {
        return native_has_tweaks(this.cppHandle);
    }

    private native boolean native_has_tweaks(long cppHandle);

    public  boolean has_colormodelrep()
    {
        return native_has_colormodelrep(this.cppHandle);
    }

    private native boolean native_has_colormodelrep(long cppHandle);

    public  boolean has_hsb()
    {
        return native_has_hsb(this.cppHandle);
    }

    private native boolean native_has_hsb(long cppHandle);

    public  boolean has_widergb()
    {
        return native_has_widergb(this.cppHandle);
    }

    private native boolean native_has_widergb(long cppHandle);

    /**
     * Frees native data; cppHandle keeps its value until NXPopulateCPPToJObject clears it.
     */
    public void delete()
    {
        native_delete(this.cppHandle);
    }

    private native void native_delete(long cppHandle);

    /**
     * Allocates a new native color and replays each non-null field. rgb is first copied into a new
     * native RepeatedField_int through nxJavaArrayToCPPObject and then attached with setrgb.
     * Nested messages are wrapped before their setters so each already has a handle.
     */
    public void WrapJObjectToCpp(){
        this._nxtype = NXType.PTR;
        this.cppHandle = init_Color();
        if(this.type!=null){
            this.settype(this.type);
        }
        if(this.rgb!=null){
            RepeatedField_int cppobj_rgb = new RepeatedField_int();
            cppobj_rgb.nxJavaArrayToCPPObject(this.rgb);
            this.setrgb(cppobj_rgb);
        }
        if(this.tweaks!=null){
            this.tweaks.WrapJObjectToCpp();
            this.settweaks(this.tweaks);
        }
        if(this.colorModelRep!=null){
            this.setcolorModelRep(this.colorModelRep);
        }
        if(this.hsb!=null){
            this.hsb.WrapJObjectToCpp();
            this.sethsb(this.hsb);
        }
        if(this.widergb!=null){
            this.widergb.WrapJObjectToCpp();
            this.setwidergb(this.widergb);
        }
    }
    /**
     * type, rgb and colorModelRep are read without a has_ check. tweaks, hsb and widergb are read
     * only when present and otherwise keep their earlier field values. rgb is converted to an int
     * array through nxCPPObjectToJavaArray(false). release true frees this whole native color
     * before the handle is zeroed and the mode becomes VALUE.
     */
    public void NXPopulateCPPToJObject(boolean release){
        this.type = this.gettype();
        this.rgb = this.getrgb().nxCPPObjectToJavaArray(false);
        if(this.has_tweaks()){
            this.tweaks = this.gettweaks();
            this.tweaks.NXPopulateCPPToJObject(false);
        }
        this.colorModelRep = this.getcolorModelRep();
        if(this.has_hsb()){
            this.hsb = this.gethsb();
            this.hsb.NXPopulateCPPToJObject(false);
        }
        if(this.has_widergb()){
            this.widergb = this.getwidergb();
            this.widergb.NXPopulateCPPToJObject(false);
        }
        if(release){
            this.delete();
        }
        this._nxtype = NXType.VALUE;
        this.cppHandle = 0;
    }


    /**
     * Java-side field copies used in VALUE mode; rgb is a plain array that WrapJObjectToCpp
     * converts to a native repeated field.
     */
    public Color_ColorReference type;
    public int rgb[];
    public ColorTweaks tweaks;
    public Color_ColorModelRepresentation colorModelRep;
    public Color_HSBModel hsb;
    public Color_WideRGB widergb;

}
