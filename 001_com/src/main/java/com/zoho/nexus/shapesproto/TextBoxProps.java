/*
 * Mirrors a native text-box property message in Java: enum settings, nested messages for inset,
 * column layout, auto-fit, spacing, text style and base setting, and the primitives breakWord and
 * rotate. While the object is native-backed, every getter, setter and has_ check goes straight to
 * the object named by cppHandle and ignores the public fields. WrapJObjectToCpp pushes the public
 * fields into a newly allocated native object, wrapping each nested message first.
 * NXPopulateCPPToJObject pulls native values back into the fields, recursing into nested messages,
 * and then detaches by zeroing the handle.
 */
package com.zoho.nexus.shapesproto;

import com.zoho.nexus.commonproto.VerticalAlignType;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class TextBoxProps extends  Message {
	private long cppHandle; 
	/**
	 * The public fields form the detached Java copy; only WrapJObjectToCpp and
	 * NXPopulateCPPToJObject sync them with the native object, never the getters and setters.
	 */
	public VerticalAlignType valign;
	public Margin inset;	public TextBoxProps_ColumnLayout column;	public AutoFit autoFit;	public TextBoxProps_ParaSpacingProps spcProps;
	public TextBoxProps_TextWrap wrap;
	public boolean breakWord;
	public TextBoxProps_TextStyleProps textStyle;	public float rotate;
	public TextBoxProps_TextWritingMode writingMode;
	public TextBoxProps_TextDirection direction;
	public TextBoxProps_BaseSetting setting;
	private NXType _nxtype=NXType.PTR;
    /**
     * Wraps an existing native object by handle without allocating, and passes the same handle to
     * Message so both levels hold it.
     */
    public TextBoxProps(NXDatatype obj) {
        this.cppHandle = obj.getcppHandle();
        super.setcppHandle(cppHandle);
    }
    /**
     * Records a type tag only; cppHandle stays 0 until WrapJObjectToCpp or setcppHandle supplies a
     * handle.
     */
    public TextBoxProps(NXType nxtype) {
        _nxtype = nxtype;
    } 

    /**
     * Allocates a new, empty native object and records its handle here and in Message.
     */
    public TextBoxProps() {
        super(); 
        cppHandle = init_TextBoxProps();
        super.setcppHandle(cppHandle);
    }

    public long getcppHandle() {
        return cppHandle; 
    }

    public void setcppHandle(long handle) {
        super.setcppHandle(handle);
        cppHandle = handle;
    }

    private native long init_TextBoxProps();

    /**
     * The native side returns an integer, which getEnumFromOrdinal matches against the
     * native-defined enum values; an integer with no matching constant comes back as null.
     */
    public VerticalAlignType getvalign() {
		int enum_value = native_getvalign(cppHandle) ;
        return VerticalAlignType.getEnumFromOrdinal(enum_value );
    }
	private native int native_getvalign(long _cppObjHandler);
	/**
	 * A zero handle from native code means the field holds no object and gives null; any other
	 * handle is wrapped in a new Margin built from that handle.
	 */
	public Margin getinset() {
        long obb = native_getinset(cppHandle);
        if(obb==0)return null;
        NXDatatype nx = new NXDatatype(obb);
        return new Margin(nx);
    }
	private native long native_getinset(long _cppObjHandler);
	public TextBoxProps_ColumnLayout getcolumn() {
        long obb = native_getcolumn(cppHandle);
        if(obb==0)return null;
        NXDatatype nx = new NXDatatype(obb);
        return new TextBoxProps_ColumnLayout(nx);
    }
	private native long native_getcolumn(long _cppObjHandler);
	public AutoFit getautoFit() {
        long obb = native_getautoFit(cppHandle);
        if(obb==0)return null;
        NXDatatype nx = new NXDatatype(obb);
        return new AutoFit(nx);
    }
	private native long native_getautoFit(long _cppObjHandler);
	public TextBoxProps_ParaSpacingProps getspcProps() {
        long obb = native_getspcProps(cppHandle);
        if(obb==0)return null;
        NXDatatype nx = new NXDatatype(obb);
        return new TextBoxProps_ParaSpacingProps(nx);
    }
	private native long native_getspcProps(long _cppObjHandler);
	public TextBoxProps_TextWrap getwrap() {
		int enum_value = native_getwrap(cppHandle) ;
        return TextBoxProps_TextWrap.getEnumFromOrdinal(enum_value );
    }
	private native int native_getwrap(long _cppObjHandler);
	/**
	 * Primitive getters return the native value directly, so the value alone does not show whether
	 * the field was set; has_breakword and has_rotate ask the native side about that.
	 */
	public boolean getbreakWord() { 
         return native_getbreakWord(cppHandle);
    }
	private native boolean native_getbreakWord(long _cppObjHandler);
	public TextBoxProps_TextStyleProps gettextStyle() {
        long obb = native_gettextStyle(cppHandle);
        if(obb==0)return null;
        NXDatatype nx = new NXDatatype(obb);
        return new TextBoxProps_TextStyleProps(nx);
    }
	private native long native_gettextStyle(long _cppObjHandler);
	public float getrotate() { 
         return native_getrotate(cppHandle);
    }
	private native float native_getrotate(long _cppObjHandler);
	public TextBoxProps_TextWritingMode getwritingMode() {
		int enum_value = native_getwritingMode(cppHandle) ;
        return TextBoxProps_TextWritingMode.getEnumFromOrdinal(enum_value );
    }
	private native int native_getwritingMode(long _cppObjHandler);
	public TextBoxProps_TextDirection getdirection() {
		int enum_value = native_getdirection(cppHandle) ;
        return TextBoxProps_TextDirection.getEnumFromOrdinal(enum_value );
    }
	private native int native_getdirection(long _cppObjHandler);
	public TextBoxProps_BaseSetting getsetting() {
        long obb = native_getsetting(cppHandle);
        if(obb==0)return null;
        NXDatatype nx = new NXDatatype(obb);
        return new TextBoxProps_BaseSetting(nx);
    }
	private native long native_getsetting(long _cppObjHandler);



    /**
     * val must not be null: the call dereferences it and throws NullPointerException before
     * reaching native code.
     */
    public void setvalign(VerticalAlignType val) {
          native_setvalign(cppHandle,val.ordinal());
    }  
    private native void native_setvalign(long _cppObjHandler,int val);
    /**
     * A null argument is passed as handle 0 rather than rejected. A non-null argument must already
     * hold a native handle, which WrapJObjectToCpp ensures by wrapping each child before setting
     * it.
     */
    public void setinset(Margin val) {
        long cppval=0;
        if(val != null)cppval= val.getcppHandle();
        native_setinset(cppHandle, cppval);
    }
    private native void native_setinset(long _cppObjHandler,long val) ;
    public void setcolumn(TextBoxProps_ColumnLayout val) {
        long cppval=0;
        if(val != null)cppval= val.getcppHandle();
        native_setcolumn(cppHandle, cppval);
    }
    private native void native_setcolumn(long _cppObjHandler,long val) ;
    public void setautoFit(AutoFit val) {
        long cppval=0;
        if(val != null)cppval= val.getcppHandle();
        native_setautoFit(cppHandle, cppval);
    }
    private native void native_setautoFit(long _cppObjHandler,long val) ;
    public void setspcProps(TextBoxProps_ParaSpacingProps val) {
        long cppval=0;
        if(val != null)cppval= val.getcppHandle();
        native_setspcProps(cppHandle, cppval);
    }
    private native void native_setspcProps(long _cppObjHandler,long val) ;
    public void setwrap(TextBoxProps_TextWrap val) {
          native_setwrap(cppHandle,val.ordinal());
    }  
    private native void native_setwrap(long _cppObjHandler,int val);
    public void setbreakWord(   boolean val) {
         native_setbreakWord(cppHandle,val);
    }
    private native void native_setbreakWord(long _cppObjHandler, boolean val) ;
    public void settextStyle(TextBoxProps_TextStyleProps val) {
        long cppval=0;
        if(val != null)cppval= val.getcppHandle();
        native_settextStyle(cppHandle, cppval);
    }
    private native void native_settextStyle(long _cppObjHandler,long val) ;
    public void setrotate(  float val) {
         native_setrotate(cppHandle,val);
    }
    private native void native_setrotate(long _cppObjHandler, float val) ;
    public void setwritingMode(TextBoxProps_TextWritingMode val) {
          native_setwritingMode(cppHandle,val.ordinal());
    }  
    private native void native_setwritingMode(long _cppObjHandler,int val);
    public void setdirection(TextBoxProps_TextDirection val) {
          native_setdirection(cppHandle,val.ordinal());
    }  
    private native void native_setdirection(long _cppObjHandler,int val);
    public void setsetting(TextBoxProps_BaseSetting val) {
        long cppval=0;
        if(val != null)cppval= val.getcppHandle();
        native_setsetting(cppHandle, cppval);
    }
    private native void native_setsetting(long _cppObjHandler,long val) ;

    /**
     * Copies from the native object behind from_data into this one. A null source is sent as
     * handle 0, and the public Java fields of neither object are consulted.
     */
    public void CopyFrom(TextBoxProps from_data) {
        long cppval=0;
        if(from_data != null)cppval= from_data.getcppHandle();
        native_CopyFrom(cppHandle,cppval);
    }
    private native void native_CopyFrom(long _cppObjHandler,long val) ;

    /**
     * Clears the native message only; the public Java fields keep their values.
     */
    public void Clear() {
         native_Clear(cppHandle);
    } 
    private native void native_Clear(long _cppObjHandler);
	/**
	 * Each presence check is answered by the native object. NXPopulateCPPToJObject relies on the
	 * nested-message checks to decide whether to read those children at all.
	 */
	public boolean has_valign() { 
         return native_has_valign(cppHandle);
    }
	private native boolean native_has_valign(long _cppObjHandler);
	public boolean has_inset() { 
         return native_has_inset(cppHandle);
    }
	private native boolean native_has_inset(long _cppObjHandler);
	public boolean has_column() { 
         return native_has_column(cppHandle);
    }
	private native boolean native_has_column(long _cppObjHandler);
	public boolean has_autofit() { 
         return native_has_autofit(cppHandle);
    }
	private native boolean native_has_autofit(long _cppObjHandler);
	public boolean has_spcprops() { 
         return native_has_spcprops(cppHandle);
    }
	private native boolean native_has_spcprops(long _cppObjHandler);
	public boolean has_wrap() { 
         return native_has_wrap(cppHandle);
    }
	private native boolean native_has_wrap(long _cppObjHandler);
	public boolean has_breakword() { 
         return native_has_breakword(cppHandle);
    }
	private native boolean native_has_breakword(long _cppObjHandler);
	public boolean has_textstyle() { 
         return native_has_textstyle(cppHandle);
    }
	private native boolean native_has_textstyle(long _cppObjHandler);
	public boolean has_rotate() { 
         return native_has_rotate(cppHandle);
    }
	private native boolean native_has_rotate(long _cppObjHandler);
	public boolean has_writingmode() { 
         return native_has_writingmode(cppHandle);
    }
	private native boolean native_has_writingmode(long _cppObjHandler);
	public boolean has_direction() { 
         return native_has_direction(cppHandle);
    }
	private native boolean native_has_direction(long _cppObjHandler);
	public boolean has_setting() { 
         return native_has_setting(cppHandle);
    }
	private native boolean native_has_setting(long _cppObjHandler);

    /**
     * Passes the current handle to native deletion but leaves cppHandle unchanged;
     * NXPopulateCPPToJObject zeroes it itself after calling this.
     */
    public void delete() { 
        native_delete(cppHandle);
    } 
    private native void native_delete(long _cppObjHandler); 

    /**
     * Re-tags the object as native-backed, allocates a fresh native object and copies each field
     * across; null fields are skipped and stay unset on the native side.
     */
    public void WrapJObjectToCpp() {
        _nxtype=NXType.PTR;
        cppHandle = init_TextBoxProps(); 
             
        if(valign != null)setvalign(valign);
         
        // Each nested message is wrapped before it is set, because the setter passes the child's
        // handle. For a child built only as a Java value, that handle could otherwise still be 0.
        if(inset != null) {inset.WrapJObjectToCpp();setinset(inset);}
                
        if(column != null) {column.WrapJObjectToCpp();setcolumn(column);}
                
        if(autoFit != null) {autoFit.WrapJObjectToCpp();setautoFit(autoFit);}
                
        if(spcProps != null) {spcProps.WrapJObjectToCpp();setspcProps(spcProps);}
             
        if(wrap != null)setwrap(wrap);
                
        // breakWord and rotate are primitives with no null to mark them absent, so they are always
        // sent, including the defaults false and 0.0.
        setbreakWord(breakWord); 
             
        if(textStyle != null) {textStyle.WrapJObjectToCpp();settextStyle(textStyle);}
                
        setrotate(rotate); 
             
        if(writingMode != null)setwritingMode(writingMode);
         
        if(direction != null)setdirection(direction);
         
        if(setting != null) {setting.WrapJObjectToCpp();setsetting(setting);}
    }
    /**
     * Reads every field from the native object into the public fields, then optionally frees the
     * native object and detaches. The reads have to come before delete because they all use
     * cppHandle.
     */
    public void NXPopulateCPPToJObject(boolean deleteCPPData) { 
        
                    // Enum and primitive fields are read without a presence check, so an unset
                    // field comes back as whatever the native side reports, or null for an enum
                    // integer with no matching constant.
                    valign=this.getvalign(); 
        
                            // Nested messages are read only when present; when one is absent, its
                            // Java field keeps its previous value instead of being set to null. A
                            // present child is populated with deleteCPPData false, so this call
                            // never deletes a child's native object on its own.
                            if(this.has_inset()) {
                            
                        inset=this.getinset();
                        inset.NXPopulateCPPToJObject(false);
                        } 
        
                            if(this.has_column()) {
                            
                        column=this.getcolumn();
                        column.NXPopulateCPPToJObject(false);
                        } 
        
                            if(this.has_autofit()) {
                            
                        autoFit=this.getautoFit();
                        autoFit.NXPopulateCPPToJObject(false);
                        } 
        
                            if(this.has_spcprops()) {
                            
                        spcProps=this.getspcProps();
                        spcProps.NXPopulateCPPToJObject(false);
                        } 
        
                    wrap=this.getwrap(); 
        
                    breakWord=this.getbreakWord(); 
        
                            if(this.has_textstyle()) {
                            
                        textStyle=this.gettextStyle();
                        textStyle.NXPopulateCPPToJObject(false);
                        } 
        
                    rotate=this.getrotate(); 
        
                    writingMode=this.getwritingMode(); 
        
                    direction=this.getdirection(); 
        
                            if(this.has_setting()) {
                            
                        setting=this.getsetting();
                        setting.NXPopulateCPPToJObject(false);
                        } 


        if(deleteCPPData) {
            delete();
        }

        // From here the object is a detached value. cppHandle is 0, so native-backed getters and
        // setters would pass handle 0 until WrapJObjectToCpp runs again.
        _nxtype=NXType.VALUE;
        cppHandle=0;

    }
}
