/*
 * Mirrors a native message holding two optional nested values of the same MinMaxValue type,
 * fontSize and fontScale. The getters, setters and has_ checks work on the native object named by
 * cppHandle. The public fields are a detached Java copy, moved into native form by
 * WrapJObjectToCpp, which wraps each child first, and back by NXPopulateCPPToJObject, which
 * recurses into present children and then detaches.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class TextBoxProps_BaseSetting extends  Message {
	private long cppHandle; 
	public TextBoxProps_BaseSetting_MinMaxValue fontSize;	public TextBoxProps_BaseSetting_MinMaxValue fontScale;	private NXType _nxtype=NXType.PTR;
    public TextBoxProps_BaseSetting(NXDatatype obj) {
        this.cppHandle = obj.getcppHandle();
        super.setcppHandle(cppHandle);
    }
    public TextBoxProps_BaseSetting(NXType nxtype) {
        _nxtype = nxtype;
    } 

    public TextBoxProps_BaseSetting() {
        super(); 
        cppHandle = init_TextBoxProps_BaseSetting();
        super.setcppHandle(cppHandle);
    }

    public long getcppHandle() {
        return cppHandle; 
    }

    public void setcppHandle(long handle) {
        super.setcppHandle(handle);
        cppHandle = handle;
    }

    private native long init_TextBoxProps_BaseSetting();

    /**
     * Both getters return null for a zero native handle and otherwise a new wrapper built from the
     * handle; the two share a type but read distinct native fields.
     */
    public TextBoxProps_BaseSetting_MinMaxValue getfontSize() {
        long obb = native_getfontSize(cppHandle);
        if(obb==0)return null;
        NXDatatype nx = new NXDatatype(obb);
        return new TextBoxProps_BaseSetting_MinMaxValue(nx);
    }
	private native long native_getfontSize(long _cppObjHandler);
	public TextBoxProps_BaseSetting_MinMaxValue getfontScale() {
        long obb = native_getfontScale(cppHandle);
        if(obb==0)return null;
        NXDatatype nx = new NXDatatype(obb);
        return new TextBoxProps_BaseSetting_MinMaxValue(nx);
    }
	private native long native_getfontScale(long _cppObjHandler);



    /**
     * A null value is sent as handle 0; a non-null value must already have its own native handle,
     * as WrapJObjectToCpp arranges by wrapping the child first.
     */
    public void setfontSize(TextBoxProps_BaseSetting_MinMaxValue val) {
        long cppval=0;
        if(val != null)cppval= val.getcppHandle();
        native_setfontSize(cppHandle, cppval);
    }
    private native void native_setfontSize(long _cppObjHandler,long val) ;
    public void setfontScale(TextBoxProps_BaseSetting_MinMaxValue val) {
        long cppval=0;
        if(val != null)cppval= val.getcppHandle();
        native_setfontScale(cppHandle, cppval);
    }
    private native void native_setfontScale(long _cppObjHandler,long val) ;

    /**
     * Copies from the native object behind from_data; a null source is sent as handle 0, and the
     * Java fields are not involved.
     */
    public void CopyFrom(TextBoxProps_BaseSetting from_data) {
        long cppval=0;
        if(from_data != null)cppval= from_data.getcppHandle();
        native_CopyFrom(cppHandle,cppval);
    }
    private native void native_CopyFrom(long _cppObjHandler,long val) ;

    public void Clear() {
         native_Clear(cppHandle);
    } 
    private native void native_Clear(long _cppObjHandler);
	public boolean has_fontsize() { 
         return native_has_fontsize(cppHandle);
    }
	private native boolean native_has_fontsize(long _cppObjHandler);
	public boolean has_fontscale() { 
         return native_has_fontscale(cppHandle);
    }
	private native boolean native_has_fontscale(long _cppObjHandler);

    public void delete() { 
        native_delete(cppHandle);
    } 
    private native void native_delete(long _cppObjHandler); 

    /**
     * Allocates a new native object on each call. fontSize is wrapped before setfontSize so that
     * its native handle exists when passed, and fontScale is handled the same way; null fields
     * stay unset.
     */
    public void WrapJObjectToCpp() {
        _nxtype=NXType.PTR;
        cppHandle = init_TextBoxProps_BaseSetting(); 
             
        if(fontSize != null) {fontSize.WrapJObjectToCpp();setfontSize(fontSize);}
                
        if(fontScale != null) {fontScale.WrapJObjectToCpp();setfontScale(fontScale);}
    }
    /**
     * Each child is read only if the native side reports it present, and is populated with
     * deleteCPPData false; an absent child leaves its Java field as it was. Delete, when
     * requested, comes after the reads because they need cppHandle, and the handle is then zeroed.
     */
    public void NXPopulateCPPToJObject(boolean deleteCPPData) { 
        
                            if(this.has_fontsize()) {
                            
                        fontSize=this.getfontSize();
                        fontSize.NXPopulateCPPToJObject(false);
                        } 
        
                            if(this.has_fontscale()) {
                            
                        fontScale=this.getfontScale();
                        fontScale.NXPopulateCPPToJObject(false);
                        } 


        if(deleteCPPData) {
            delete();
        }

        _nxtype=NXType.VALUE;
        cppHandle=0;

    }
}
