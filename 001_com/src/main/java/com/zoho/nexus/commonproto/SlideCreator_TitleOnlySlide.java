/*
 * Wraps a native record with a single title block, reached by a long handle. gettitleBlock,
 * settitleBlock, has_titleblock, CopyFrom, Clear and delete forward the handle to native code.
 * WrapJObjectToCpp and NXPopulateCPPToJObject move the title block between the native record and
 * the public titleBlock field.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class SlideCreator_TitleOnlySlide extends Message {	
	    	/**
	    	 * Handle passed to each native call; 0 after population or when built from an NXType.
	    	 */
	    	private long cppHandle;
        private NXType _nxtype = NXType.PTR;
        public SlideCreator_TitleOnlySlide(NXDatatype _datatype) {
        	this.cppHandle = _datatype.getcppHandle();
        	super.setcppHandle(this.cppHandle);
		}
        /**
         * No native record is created here, so the handle is 0 until wrapping.
         */
        public SlideCreator_TitleOnlySlide(NXType val) {            
		        _nxtype = val;
		 }		
		        
        public SlideCreator_TitleOnlySlide() {            
             cppHandle = init_SlideCreator_TitleOnlySlide();
             super.setcppHandle(this.cppHandle);
        }

        @Override
        public long getcppHandle() {
            return cppHandle;
        }        

        @Override
        public void setcppHandle(long cppHandle) {
            super.setcppHandle(cppHandle);
            this.cppHandle = cppHandle;
        }
        
    
    private native long init_SlideCreator_TitleOnlySlide();
    
    
    /**
     * Null for a zero handle; otherwise each call makes a new wrapper.
     */
    public SlideCreator_TitleBlock gettitleBlock(){
         long handle = native_gettitleBlock(cppHandle);
         if(handle == 0){
               return null;
         }
         NXDatatype data = new NXDatatype(handle);
         SlideCreator_TitleBlock retVal = new SlideCreator_TitleBlock(data);
         return retVal;
    }
    
    private native long native_gettitleBlock(long cpphandle);
    
    
    /**
     * A null block, or one with handle 0, is sent as 0.
     */
    public void settitleBlock(final SlideCreator_TitleBlock data) {
         long cppH =0;
			if(data != null){
					cppH = data.getcppHandle();
			}
         native_settitleBlock(cppHandle, cppH);
    }
    
    private native void native_settitleBlock(long cpphandle, long data);
    
    
    public void CopyFrom(final SlideCreator_TitleOnlySlide data) {
         long cppH =0;
			if(data != null){
					cppH = data.getcppHandle();
			}
         native_CopyFrom(cppHandle, cppH);
    }
    
    private native void native_CopyFrom(long cpphandle, long data);
    
    
    public void Clear() {         
         native_Clear(cppHandle);
    }
    
    private native void native_Clear(long cpphandle);
    
    
    public boolean has_titleblock() {
         return native_has_titleblock(cppHandle);
    }
    
    private native boolean native_has_titleblock(long cpphandle);
    
    
    public void delete() {         
         native_delete(cppHandle);
    }
    
    private native void native_delete(long cpphandle);
    
    
    // Creates a new native object and pushes the Java-side fields into it.
    public void WrapJObjectToCpp() {
         _nxtype = NXType.PTR;
         // Wraps the child before settitleBlock so a real handle, not 0, is passed.
         cppHandle = init_SlideCreator_TitleOnlySlide();
         
         if(titleBlock != null){
		  		titleBlock.WrapJObjectToCpp();
		  		settitleBlock(titleBlock);
		  }
         
    }
    
    // Copies the native fields into the Java-side fields and detaches from the native object.
    public void NXPopulateCPPToJObject(boolean userCalled) {
	        
	        // false keeps the child from deleting its handle; only this object's caller can
	        // request delete.
	        if(has_titleblock()) {
	         	titleBlock = gettitleBlock();
		  	 		titleBlock.NXPopulateCPPToJObject(false);
	         }
	        
	        	// delete needs the live handle, so it runs before cppHandle is set to 0.
	        	if (userCalled){
	        		delete();
	        	}
	        	_nxtype = NXType.VALUE;
	        	cppHandle = 0;   
        
    }
    
   /**
    * Java-side title block, used only by the two conversion methods.
    */
   public SlideCreator_TitleBlock titleBlock;
	    
	
	
	
	
	
}
