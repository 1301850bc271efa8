/*
 * Wraps a native message that holds one subtitle string, passed to and from native code as a Java
 * String. A value-mode object keeps the text in the public field until WrapJObjectToCpp writes it
 * into a new native object; NXPopulateCPPToJObject reads it back, deletes the native object when
 * asked, and zeroes the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class SlideCreator_SubtitleBlock extends Message {
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    public String subtitle;
    public SlideCreator_SubtitleBlock(NXDatatype message) {
        cppHandle = message.getcppHandle();
        super.setcppHandle(cppHandle);
    }
    /**
     * Leaves cppHandle at 0, so the field must be set and WrapJObjectToCpp called before native
     * accessors are used.
     */
    public SlideCreator_SubtitleBlock(NXType itype) {
        this._nxtype = itype;
    }

    public SlideCreator_SubtitleBlock() {
        cppHandle = init_SlideCreator_SubtitleBlock();
        super.setcppHandle(cppHandle);
    } 
    public long getcppHandle() {
        return cppHandle;
    }
    
    public void setcppHandle(long cppHandle){
    	super.setcppHandle(cppHandle);
        this.cppHandle = cppHandle;
    }
        
    
    private native long init_SlideCreator_SubtitleBlock();
    
    
    public String getsubtitle() {
        return native_getsubtitle(cppHandle);
    }
    
    private native String native_getsubtitle( long object);
    
    public void setsubtitle(String p) {
        native_setsubtitle(cppHandle, p);
    }
    
    
    
    private native void native_setsubtitle(long o, String p);
    
    /**
     * A null source is sent as handle 0.
     */
    public void CopyFrom(SlideCreator_SubtitleBlock p) { 
        long _jp = 0L;
        if (p  !=  null) _jp = p.getcppHandle() ;
        native_CopyFrom(cppHandle,_jp);
    }
    
    private native void native_CopyFrom(long o,long p);
    
    public void Clear() {
        native_Clear(cppHandle);
    } 
    
    private native void native_Clear(long o);
    
    
    public boolean has_subtitle() {
        return  native_has_subtitle(cppHandle);
    }
    
    private native  boolean native_has_subtitle(long o);
    

    public void delete() {
        native_delete(cppHandle);
    }
    
    private native void native_delete(long o);
    
    public void WrapJObjectToCpp() {
		this._nxtype = NXType.PTR;
cppHandle = init_SlideCreator_SubtitleBlock();       
        // A null subtitle is never sent, leaving the native field unset rather than passing null
        // across.
        if (subtitle != null){
    		setsubtitle(this.subtitle);
    	}
    	
                
	}
	
	public void NXPopulateCPPToJObject(boolean release) {
       	// Read without a has_subtitle check, so the field always takes the getter's result.
       	subtitle = getsubtitle();
    	if (release) {
    		delete();
    	}
    	this._nxtype = NXType.VALUE;
    	
        // Any later accessor call on this object passes handle 0.
        this.cppHandle = 0;

    	
	}
    
    
}
