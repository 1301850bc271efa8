/*
 * Mirrors a native record that combines a title block, an image block and stack options, addressed
 * by a long handle. Getters, setters, has_ checks, CopyFrom, Clear and delete pass the handle
 * straight to native methods, and getters turn a zero result into null. The public fields hold a
 * Java-side copy. WrapJObjectToCpp creates a native record and pushes each non-null field into it
 * after wrapping that field. NXPopulateCPPToJObject reads each present member into its field,
 * recursing with false, and then clears the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class SlideCreator_TitleImageSlide_StackTitleImage extends Message {	
	    	/**
	    	 * Native address used by every call; it is 0 after population or with the NXType
	    	 * constructor.
	    	 */
	    	private long cppHandle;
        /**
         * Set to VALUE once the data lives in Java fields and back to PTR on wrapping; no method
         * here branches on it.
         */
        private NXType _nxtype = NXType.PTR;
        /**
         * Uses an existing handle, as the getters do, without allocating.
         */
        public SlideCreator_TitleImageSlide_StackTitleImage(NXDatatype _datatype) {
        	this.cppHandle = _datatype.getcppHandle();
        	super.setcppHandle(this.cppHandle);
		}
        /**
         * Creates no native record, so the handle remains 0.
         */
        public SlideCreator_TitleImageSlide_StackTitleImage(NXType val) {            
		        _nxtype = val;
		 }		
		        
        public SlideCreator_TitleImageSlide_StackTitleImage() {            
             cppHandle = init_SlideCreator_TitleImageSlide_StackTitleImage();
             super.setcppHandle(this.cppHandle);
        }

        @Override
        public long getcppHandle() {
            return cppHandle;
        }        

        /**
         * Both the base class and this class store the handle, and this keeps them equal.
         */
        @Override
        public void setcppHandle(long cppHandle) {
            super.setcppHandle(cppHandle);
            this.cppHandle = cppHandle;
        }
        
    
    private native long init_SlideCreator_TitleImageSlide_StackTitleImage();
    
    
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
     * A zero handle gives null; otherwise a new SlideCreator_ImageBlock is built on each call.
     */
    public SlideCreator_ImageBlock getimageBlock(){
         long handle = native_getimageBlock(cppHandle);
         if(handle == 0){
               return null;
         }
         NXDatatype data = new NXDatatype(handle);
         SlideCreator_ImageBlock retVal = new SlideCreator_ImageBlock(data);
         return retVal;
    }
    
    private native long native_getimageBlock(long cpphandle);
    
    
    public SlideCreator_StackOptions getoptions(){
         long handle = native_getoptions(cppHandle);
         if(handle == 0){
               return null;
         }
         NXDatatype data = new NXDatatype(handle);
         SlideCreator_StackOptions retVal = new SlideCreator_StackOptions(data);
         return retVal;
    }
    
    private native long native_getoptions(long cpphandle);
    
    
    public void settitleBlock(final SlideCreator_TitleBlock data) {
         long cppH =0;
			if(data != null){
					cppH = data.getcppHandle();
			}
         native_settitleBlock(cppHandle, cppH);
    }
    
    private native void native_settitleBlock(long cpphandle, long data);
    
    
    /**
     * Null, or a block whose handle is still 0, is forwarded as handle 0.
     */
    public void setimageBlock(final SlideCreator_ImageBlock data) {
         long cppH =0;
			if(data != null){
					cppH = data.getcppHandle();
			}
         native_setimageBlock(cppHandle, cppH);
    }
    
    private native void native_setimageBlock(long cpphandle, long data);
    
    
    public void setoptions(final SlideCreator_StackOptions data) {
         long cppH =0;
			if(data != null){
					cppH = data.getcppHandle();
			}
         native_setoptions(cppHandle, cppH);
    }
    
    private native void native_setoptions(long cpphandle, long data);
    
    
    /**
     * Copies between native records by handle; the Java fields are untouched.
     */
    public void CopyFrom(final SlideCreator_TitleImageSlide_StackTitleImage data) {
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
    
    
    /**
     * Tests the native record, independent of the imageBlock field.
     */
    public boolean has_imageblock() {
         return native_has_imageblock(cppHandle);
    }
    
    private native boolean native_has_imageblock(long cpphandle);
    
    
    public boolean has_options() {
         return native_has_options(cppHandle);
    }
    
    private native boolean native_has_options(long cpphandle);
    
    
    public void delete() {         
         native_delete(cppHandle);
    }
    
    private native void native_delete(long cpphandle);
    
    
    // Creates a new native object and pushes the Java-side fields into it.
    public void WrapJObjectToCpp() {
         _nxtype = NXType.PTR;
         // A new record replaces the old handle without deleting it. Each child is wrapped before
         // its setter so the setter receives the child's fresh handle and not 0.
         cppHandle = init_SlideCreator_TitleImageSlide_StackTitleImage();
         
         if(titleBlock != null){
		  		titleBlock.WrapJObjectToCpp();
		  		settitleBlock(titleBlock);
		  }
         
         if(imageBlock != null){
		  		imageBlock.WrapJObjectToCpp();
		  		setimageBlock(imageBlock);
		  }
         
         if(options != null){
		  		options.WrapJObjectToCpp();
		  		setoptions(options);
		  }
         
    }
    
    // Copies the native fields into the Java-side fields and detaches from the native object.
    public void NXPopulateCPPToJObject(boolean userCalled) {
	        
	        if(has_titleblock()) {
	         	titleBlock = gettitleBlock();
		  	 		titleBlock.NXPopulateCPPToJObject(false);
	         }
	        
	         
	        
	        // Read only when present natively. false stops the child from deleting its own handle.
	        if(has_imageblock()) {
	         	imageBlock = getimageBlock();
		  	 		imageBlock.NXPopulateCPPToJObject(false);
	         }
	        
	         
	        
	        if(has_options()) {
	         	options = getoptions();
		  	 		options.NXPopulateCPPToJObject(false);
	         }
	        
	        	// Runs delete while cppHandle still holds the record, then zeroes it; the
	        	// recursive child calls pass false and skip this step.
	        	if (userCalled){
	        		delete();
	        	}
	        	_nxtype = NXType.VALUE;
	        	cppHandle = 0;   
        
    }
    
   /**
    * Java-side title block, filled and pushed only by the conversion methods.
    */
   public SlideCreator_TitleBlock titleBlock;
	    
	
	
	
	
	
		/**
		 * Java-side image block; setimageBlock does not update it.
		 */
		public SlideCreator_ImageBlock imageBlock;
	    
	
	
	
	
	
		/**
		 * Java-side stack options, handled like the blocks.
		 */
		public SlideCreator_StackOptions options;
	    
	
}
