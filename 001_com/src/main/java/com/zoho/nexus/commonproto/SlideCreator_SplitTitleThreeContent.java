/*
 * Wraps a native message that holds a title block, a three-content block and split options, and
 * passes a long handle to native methods for every read and write. An object is either backed by
 * native data from the start (handle or no-arg constructor) or starts as a plain Java value whose
 * public fields WrapJObjectToCpp later pushes into a fresh native object. NXPopulateCPPToJObject
 * goes the other way: it copies each present native child into the public fields, recurses into
 * it, optionally deletes the native object, and then sets the handle to 0.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class SlideCreator_SplitTitleThreeContent extends Message {
    /**
     * The native handle that every accessor passes on. It is 0 in objects built with the NXType
     * constructor until WrapJObjectToCpp runs, and 0 again after NXPopulateCPPToJObject.
     */
    private long cppHandle;
    /**
     * Records whether the object is backed by native data (PTR) or holds its data in the public
     * fields (VALUE); each conversion method sets it.
     */
    private NXType _nxtype = NXType.PTR;
    public SlideCreator_TitleBlock titleBlock;
    public SlideCreator_ThreeContentBlock threeContent;
    public SlideCreator_SplitOptions options;
    public SlideCreator_SplitTitleThreeContent(NXDatatype message) {
        cppHandle = message.getcppHandle();
        super.setcppHandle(cppHandle);
    }
    /**
     * Allocates no native object, so cppHandle stays 0; fill the public fields and call
     * WrapJObjectToCpp before using any accessor.
     */
    public SlideCreator_SplitTitleThreeContent(NXType itype) {
        this._nxtype = itype;
    }

    public SlideCreator_SplitTitleThreeContent() {
        cppHandle = init_SlideCreator_SplitTitleThreeContent();
        super.setcppHandle(cppHandle);
    } 
    public long getcppHandle() {
        return cppHandle;
    }
    
    public void setcppHandle(long cppHandle){
    	super.setcppHandle(cppHandle);
        this.cppHandle = cppHandle;
    }
        
    
    private native long init_SlideCreator_SplitTitleThreeContent();
    
    
    /**
     * Builds a new wrapper around the handle the native getter returns, or returns null when that
     * handle is 0; each call yields a separate wrapper object.
     */
    public SlideCreator_TitleBlock gettitleBlock() {
        long _jpointer = native_gettitleBlock(cppHandle);
        if ( _jpointer == 0 ) return null;
		NXDatatype nativetitleBlock = new NXDatatype(_jpointer);
        SlideCreator_TitleBlock object=new SlideCreator_TitleBlock(nativetitleBlock);
        return object;
    }
    
    private native long native_gettitleBlock( long object);
    
    public SlideCreator_ThreeContentBlock getthreeContent() {
        long _jpointer = native_getthreeContent(cppHandle);
        if ( _jpointer == 0 ) return null;
		NXDatatype nativethreeContent = new NXDatatype(_jpointer);
        SlideCreator_ThreeContentBlock object=new SlideCreator_ThreeContentBlock(nativethreeContent);
        return object;
    }
    
    private native long native_getthreeContent( long object);
    
    public SlideCreator_SplitOptions getoptions() {
        long _jpointer = native_getoptions(cppHandle);
        if ( _jpointer == 0 ) return null;
		NXDatatype nativeoptions = new NXDatatype(_jpointer);
        SlideCreator_SplitOptions object=new SlideCreator_SplitOptions(nativeoptions);
        return object;
    }
    
    private native long native_getoptions( long object);
    
    /**
     * A null value reaches native code as handle 0.
     */
    public void settitleBlock(SlideCreator_TitleBlock value) {
        long _jpvalue = 0L;
        if(value != null ) _jpvalue = value.getcppHandle();
        native_settitleBlock(cppHandle, _jpvalue);
    }
    
    
    
    private native void native_settitleBlock(long object, long value);
    
    public void setthreeContent(SlideCreator_ThreeContentBlock value) {
        long _jpvalue = 0L;
        if(value != null ) _jpvalue = value.getcppHandle();
        native_setthreeContent(cppHandle, _jpvalue);
    }
    
    
    
    private native void native_setthreeContent(long object, long value);
    
    public void setoptions(SlideCreator_SplitOptions value) {
        long _jpvalue = 0L;
        if(value != null ) _jpvalue = value.getcppHandle();
        native_setoptions(cppHandle, _jpvalue);
    }
    
    
    
    private native void native_setoptions(long object, long value);
    
    /**
     * A null source is passed as handle 0; this method does not decide what the native side does
     * with it.
     */
    public void CopyFrom(SlideCreator_SplitTitleThreeContent p) { 
        long _jp = 0L;
        if (p  !=  null) _jp = p.getcppHandle() ;
        native_CopyFrom(cppHandle,_jp);
    }
    
    private native void native_CopyFrom(long o,long p);
    
    public void Clear() {
        native_Clear(cppHandle);
    } 
    
    private native void native_Clear(long o);
    
    
    public boolean has_titleblock() {
        return  native_has_titleblock(cppHandle);
    }
    
    private native  boolean native_has_titleblock(long o);
    
    
    public boolean has_threecontent() {
        return  native_has_threecontent(cppHandle);
    }
    
    private native  boolean native_has_threecontent(long o);
    
    
    public boolean has_options() {
        return  native_has_options(cppHandle);
    }
    
    private native  boolean native_has_options(long o);
    

    public void delete() {
        native_delete(cppHandle);
    }
    
    private native void native_delete(long o);
    
    /**
     * Replaces cppHandle with a newly allocated native object; any earlier handle is not deleted
     * here. Each non-null child is wrapped first so that it owns a native handle before the setter
     * reads it with getcppHandle; without that step a value-typed child would pass handle 0.
     */
    public void WrapJObjectToCpp() {
		this._nxtype = NXType.PTR;
cppHandle = init_SlideCreator_SplitTitleThreeContent();       
        if(titleBlock!= null){
        	titleBlock.WrapJObjectToCpp();
    		settitleBlock(this.titleBlock);
    	}
    	
        if(threeContent!= null){
        	threeContent.WrapJObjectToCpp();
    		setthreeContent(this.threeContent);
    	}
    	
        if(options!= null){
        	options.WrapJObjectToCpp();
    		setoptions(this.options);
    	}
    	
                
	}
	
	/**
	 * Overwrites only the fields the has_ checks report as present; absent ones keep their
	 * previous Java value. Children get false, so none of their handles is deleted here. The has_
	 * and get calls must run before delete and before the handle is zeroed, since all of them use
	 * cppHandle.
	 */
	public void NXPopulateCPPToJObject(boolean release) {
       	if(has_titleblock()) {
            titleBlock = gettitleBlock();
            titleBlock.NXPopulateCPPToJObject(false);
        }
    	if(has_threecontent()) {
            threeContent = getthreeContent();
            threeContent.NXPopulateCPPToJObject(false);
        }
    	if(has_options()) {
            options = getoptions();
            options.NXPopulateCPPToJObject(false);
        }
    	// Deletes this object's native data only when the caller asks; otherwise the native object
    	// stays alive and owned elsewhere.
    	if (release) {
    		delete();
    	}
    	this._nxtype = NXType.VALUE;
    	
        // From here on every native accessor on this object receives handle 0, so the public
        // fields hold the data.
        this.cppHandle = 0;

    	
	}
    
    
}
