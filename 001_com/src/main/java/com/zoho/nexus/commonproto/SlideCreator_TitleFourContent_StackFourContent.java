/*
 * Wraps a native slide record made of a title block, a four-content block and stack options,
 * addressed by a long handle. Getters, setters, has_ checks, CopyFrom, Clear and delete all
 * forward that handle to native methods, and getters return null for a zero handle. The public
 * fields are a detached Java copy. WrapJObjectToCpp builds a new native record from them, children
 * first, and NXPopulateCPPToJObject fills them from the native record and then sets the handle to
 * 0.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class SlideCreator_TitleFourContent_StackFourContent extends Message {	
	    	/**
	    	 * Native record address passed to every native method; it is 0 after population into
	    	 * Java fields or when the NXType constructor was used.
	    	 */
	    	private long cppHandle;
        private NXType _nxtype = NXType.PTR;
        /**
         * Takes over an existing handle instead of allocating a record.
         */
        public SlideCreator_TitleFourContent_StackFourContent(NXDatatype _datatype) {
        	this.cppHandle = _datatype.getcppHandle();
        	super.setcppHandle(this.cppHandle);
		}
        /**
         * Leaves cppHandle at 0, so native calls receive 0 until WrapJObjectToCpp runs.
         */
        public SlideCreator_TitleFourContent_StackFourContent(NXType val) {            
		        _nxtype = val;
		 }		
		        
        public SlideCreator_TitleFourContent_StackFourContent() {            
             cppHandle = init_SlideCreator_TitleFourContent_StackFourContent();
             super.setcppHandle(this.cppHandle);
        }

        @Override
        public long getcppHandle() {
            return cppHandle;
        }        

        /**
         * Keeps the base class handle and this field equal.
         */
        @Override
        public void setcppHandle(long cppHandle) {
            super.setcppHandle(cppHandle);
            this.cppHandle = cppHandle;
        }
        
    
    private native long init_SlideCreator_TitleFourContent_StackFourContent();
    
    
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
     * Each call returns a new SlideCreator_FourContentBlock around whatever nonzero handle the
     * native side gives back, or null for 0.
     */
    public SlideCreator_FourContentBlock getfourContentBlock(){
         long handle = native_getfourContentBlock(cppHandle);
         if(handle == 0){
               return null;
         }
         NXDatatype data = new NXDatatype(handle);
         SlideCreator_FourContentBlock retVal = new SlideCreator_FourContentBlock(data);
         return retVal;
    }
    
    private native long native_getfourContentBlock(long cpphandle);
    
    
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
     * Sends 0 for a null block, and also for a block whose own handle is 0 and was never wrapped.
     */
    public void setfourContentBlock(final SlideCreator_FourContentBlock data) {
         long cppH =0;
			if(data != null){
					cppH = data.getcppHandle();
			}
         native_setfourContentBlock(cppHandle, cppH);
    }
    
    private native void native_setfourContentBlock(long cpphandle, long data);
    
    
    public void setoptions(final SlideCreator_StackOptions data) {
         long cppH =0;
			if(data != null){
					cppH = data.getcppHandle();
			}
         native_setoptions(cppHandle, cppH);
    }
    
    private native void native_setoptions(long cpphandle, long data);
    
    
    /**
     * Works on the two native records only; the public fields of both objects are left as they
     * were.
     */
    public void CopyFrom(final SlideCreator_TitleFourContent_StackFourContent data) {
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
     * Reflects the native record, not the public fourContentBlock field.
     */
    public boolean has_fourcontentblock() {
         return native_has_fourcontentblock(cppHandle);
    }
    
    private native boolean native_has_fourcontentblock(long cpphandle);
    
    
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
         // The previous handle is overwritten without delete. Children are wrapped before their
         // setters so that getcppHandle returns their new nonzero handle rather than 0.
         cppHandle = init_SlideCreator_TitleFourContent_StackFourContent();
         
         if(titleBlock != null){
		  		titleBlock.WrapJObjectToCpp();
		  		settitleBlock(titleBlock);
		  }
         
         if(fourContentBlock != null){
		  		fourContentBlock.WrapJObjectToCpp();
		  		setfourContentBlock(fourContentBlock);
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
	        
	         
	        
	        // The getter is reached only after has_ reports the block present. The child call uses
	        // false, so the child's handle is not deleted by it.
	        if(has_fourcontentblock()) {
	         	fourContentBlock = getfourContentBlock();
		  	 		fourContentBlock.NXPopulateCPPToJObject(false);
	         }
	        
	         
	        
	        if(has_options()) {
	         	options = getoptions();
		  	 		options.NXPopulateCPPToJObject(false);
	         }
	        
	        	// The order matters: delete uses cppHandle, so zeroing it first would pass 0 to
	        	// native_delete.
	        	if (userCalled){
	        		delete();
	        	}
	        	_nxtype = NXType.VALUE;
	        	cppHandle = 0;   
        
    }
    
   /**
    * Java-side title block, read and written only by the two conversion methods.
    */
   public SlideCreator_TitleBlock titleBlock;
	    
	
	
	
	
	
		/**
		 * Java-side four-content block; settitleBlock-style setters never update it.
		 */
		public SlideCreator_FourContentBlock fourContentBlock;
	    
	
	
	
	
	
		/**
		 * Java-side stack options, converted the same way as the blocks.
		 */
		public SlideCreator_StackOptions options;
	    
	
}
