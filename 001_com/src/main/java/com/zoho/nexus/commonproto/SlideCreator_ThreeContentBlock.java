/*
 * Wraps a native message that holds three content blocks (first, second and third), each of them
 * itself a native-backed SlideCreator_ContentBlock. Getters turn non-zero native handles into new
 * wrappers, setters send a child's handle (or 0 for null), and has_ checks report which blocks are
 * present. WrapJObjectToCpp builds the native tree from the public fields, child first, and
 * NXPopulateCPPToJObject copies the present blocks back into the fields recursively before
 * detaching this object from its handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class SlideCreator_ThreeContentBlock extends Message {
    /**
     * Handle used by every native call; 0 for a value-mode object before wrapping and after
     * populating.
     */
    private long cppHandle;
    /**
     * PTR when native data is authoritative, VALUE once the fields hold the data.
     */
    private NXType _nxtype = NXType.PTR;
    public SlideCreator_ContentBlock firstContent;
    public SlideCreator_ContentBlock secondContent;
    public SlideCreator_ContentBlock thirdContent;
    /**
     * Wraps an existing native object handed over as NXDatatype; no allocation happens here.
     */
    public SlideCreator_ThreeContentBlock(NXDatatype message) {
        cppHandle = message.getcppHandle();
        super.setcppHandle(cppHandle);
    }
    /**
     * Value mode: no native object exists yet, so call WrapJObjectToCpp before any getter, setter
     * or has_ check.
     */
    public SlideCreator_ThreeContentBlock(NXType itype) {
        this._nxtype = itype;
    }

    /**
     * Allocates a new, empty native object and records its handle both here and in the superclass.
     */
    public SlideCreator_ThreeContentBlock() {
        cppHandle = init_SlideCreator_ThreeContentBlock();
        super.setcppHandle(cppHandle);
    } 
    public long getcppHandle() {
        return cppHandle;
    }
    
    /**
     * Updates the superclass copy first, then this class's own field, so that both hold the same
     * handle.
     */
    public void setcppHandle(long cppHandle){
    	super.setcppHandle(cppHandle);
        this.cppHandle = cppHandle;
    }
        
    
    private native long init_SlideCreator_ThreeContentBlock();
    
    
    /**
     * A handle of 0 from native code means no block and maps to null; otherwise a new ContentBlock
     * wrapper shares that handle.
     */
    public SlideCreator_ContentBlock getfirstContent() {
        long _jpointer = native_getfirstContent(cppHandle);
        if ( _jpointer == 0 ) return null;
		NXDatatype nativefirstContent = new NXDatatype(_jpointer);
        SlideCreator_ContentBlock object=new SlideCreator_ContentBlock(nativefirstContent);
        return object;
    }
    
    private native long native_getfirstContent( long object);
    
    public SlideCreator_ContentBlock getsecondContent() {
        long _jpointer = native_getsecondContent(cppHandle);
        if ( _jpointer == 0 ) return null;
		NXDatatype nativesecondContent = new NXDatatype(_jpointer);
        SlideCreator_ContentBlock object=new SlideCreator_ContentBlock(nativesecondContent);
        return object;
    }
    
    private native long native_getsecondContent( long object);
    
    /**
     * The same lookup as the other two content getters, keyed to the third block; each call
     * returns a distinct wrapper.
     */
    public SlideCreator_ContentBlock getthirdContent() {
        long _jpointer = native_getthirdContent(cppHandle);
        if ( _jpointer == 0 ) return null;
		NXDatatype nativethirdContent = new NXDatatype(_jpointer);
        SlideCreator_ContentBlock object=new SlideCreator_ContentBlock(nativethirdContent);
        return object;
    }
    
    private native long native_getthirdContent( long object);
    
    /**
     * Sends the child's current handle, so a value-mode child must be wrapped first or it sends 0;
     * null also sends 0.
     */
    public void setfirstContent(SlideCreator_ContentBlock value) {
        long _jpvalue = 0L;
        if(value != null ) _jpvalue = value.getcppHandle();
        native_setfirstContent(cppHandle, _jpvalue);
    }
    
    
    
    private native void native_setfirstContent(long object, long value);
    
    public void setsecondContent(SlideCreator_ContentBlock value) {
        long _jpvalue = 0L;
        if(value != null ) _jpvalue = value.getcppHandle();
        native_setsecondContent(cppHandle, _jpvalue);
    }
    
    
    
    private native void native_setsecondContent(long object, long value);
    
    public void setthirdContent(SlideCreator_ContentBlock value) {
        long _jpvalue = 0L;
        if(value != null ) _jpvalue = value.getcppHandle();
        native_setthirdContent(cppHandle, _jpvalue);
    }
    
    
    
    private native void native_setthirdContent(long object, long value);
    
    /**
     * A null argument becomes handle 0 on the native side.
     */
    public void CopyFrom(SlideCreator_ThreeContentBlock p) { 
        long _jp = 0L;
        if (p  !=  null) _jp = p.getcppHandle() ;
        native_CopyFrom(cppHandle,_jp);
    }
    
    private native void native_CopyFrom(long o,long p);
    
    /**
     * Clears native data only; the public Java fields keep their values.
     */
    public void Clear() {
        native_Clear(cppHandle);
    } 
    
    private native void native_Clear(long o);
    
    
    /**
     * Consulted by NXPopulateCPPToJObject so that absent blocks are not fetched.
     */
    public boolean has_firstcontent() {
        return  native_has_firstcontent(cppHandle);
    }
    
    private native  boolean native_has_firstcontent(long o);
    
    
    public boolean has_secondcontent() {
        return  native_has_secondcontent(cppHandle);
    }
    
    private native  boolean native_has_secondcontent(long o);
    
    
    public boolean has_thirdcontent() {
        return  native_has_thirdcontent(cppHandle);
    }
    
    private native  boolean native_has_thirdcontent(long o);
    

    /**
     * Frees through the current handle; calling it after NXPopulateCPPToJObject passes 0.
     */
    public void delete() {
        native_delete(cppHandle);
    }
    
    private native void native_delete(long o);
    
    /**
     * Each call allocates a fresh native object without deleting a previous one. For every
     * non-null block, the child's own WrapJObjectToCpp runs before the setter, because the setter
     * reads the child's handle; reversing the two would link handle 0. Null blocks are skipped and
     * stay unset natively.
     */
    public void WrapJObjectToCpp() {
		this._nxtype = NXType.PTR;
cppHandle = init_SlideCreator_ThreeContentBlock();       
        if(firstContent!= null){
        	firstContent.WrapJObjectToCpp();
    		setfirstContent(this.firstContent);
    	}
    	
        if(secondContent!= null){
        	secondContent.WrapJObjectToCpp();
    		setsecondContent(this.secondContent);
    	}
    	
        if(thirdContent!= null){
        	thirdContent.WrapJObjectToCpp();
    		setthirdContent(this.thirdContent);
    	}
    	
                
	}
	
	/**
	 * Fetches and recursively populates only the blocks that are present, passing false so that no
	 * child handle is deleted here. A missing block leaves its field with its prior value, for
	 * example an earlier firstContent stays even if native data no longer has one.
	 */
	public void NXPopulateCPPToJObject(boolean release) {
       	if(has_firstcontent()) {
            firstContent = getfirstContent();
            firstContent.NXPopulateCPPToJObject(false);
        }
    	if(has_secondcontent()) {
            secondContent = getsecondContent();
            secondContent.NXPopulateCPPToJObject(false);
        }
    	if(has_thirdcontent()) {
            thirdContent = getthirdContent();
            thirdContent.NXPopulateCPPToJObject(false);
        }
    	// Deletion follows every read, since the getters and has_ checks need a live handle.
    	if (release) {
    		delete();
    	}
    	this._nxtype = NXType.VALUE;
    	
        // The object is now detached; the public fields are the only copy of the data it holds.
        this.cppHandle = 0;

    	
	}
    
    
}
