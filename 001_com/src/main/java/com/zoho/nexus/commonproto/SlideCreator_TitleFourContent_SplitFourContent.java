/*
 * Mirrors a native slide record holding a title block, a two-content block pair and split options,
 * reached through a long handle. Every getter, setter, has_ check, CopyFrom, Clear and delete
 * passes that handle to a native method, and getters wrap any nonzero returned handle in a new
 * Java object. The public fields are a separate Java-side copy of the same data. WrapJObjectToCpp
 * pushes those fields into a newly created native record, and NXPopulateCPPToJObject pulls native
 * values into them recursively before dropping the handle. The accessors never read or write those
 * fields.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class SlideCreator_TitleFourContent_SplitFourContent extends Message {	
	    	/**
	    	 * Address of the native record that every native call below receives as is; it is 0
	    	 * after NXPopulateCPPToJObject or when the object was built from an NXType.
	    	 */
	    	private long cppHandle;
        /**
         * PTR while the object is backed by a native record and VALUE after
         * NXPopulateCPPToJObject; none of the methods here read it.
         */
        private NXType _nxtype = NXType.PTR;
        /**
         * Adopts a handle that already exists, as the getters do, so no new native record is
         * allocated.
         */
        public SlideCreator_TitleFourContent_SplitFourContent(NXDatatype _datatype) {
        	this.cppHandle = _datatype.getcppHandle();
        	super.setcppHandle(this.cppHandle);
		}
        /**
         * Allocates nothing, so cppHandle stays 0 until WrapJObjectToCpp assigns one.
         */
        public SlideCreator_TitleFourContent_SplitFourContent(NXType val) {            
		        _nxtype = val;
		 }		
		        
        /**
         * Allocates a fresh native record and registers its handle with the base class as well.
         */
        public SlideCreator_TitleFourContent_SplitFourContent() {            
             cppHandle = init_SlideCreator_TitleFourContent_SplitFourContent();
             super.setcppHandle(this.cppHandle);
        }

        @Override
        public long getcppHandle() {
            return cppHandle;
        }        

        /**
         * Writes both copies of the handle so the base class and this class keep the same value.
         */
        @Override
        public void setcppHandle(long cppHandle) {
            super.setcppHandle(cppHandle);
            this.cppHandle = cppHandle;
        }
        
    
    private native long init_SlideCreator_TitleFourContent_SplitFourContent();
    
    
    /**
     * A zero handle from the native side maps to null. Otherwise each call wraps the handle in a
     * new instance, so two calls give two distinct Java objects over the same handle value.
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
    
    
    public SlideCreator_TwoContentBlock getfirstTwoContentBlock(){
         long handle = native_getfirstTwoContentBlock(cppHandle);
         if(handle == 0){
               return null;
         }
         NXDatatype data = new NXDatatype(handle);
         SlideCreator_TwoContentBlock retVal = new SlideCreator_TwoContentBlock(data);
         return retVal;
    }
    
    private native long native_getfirstTwoContentBlock(long cpphandle);
    
    
    public SlideCreator_TwoContentBlock getsecondTwoContentBlock(){
         long handle = native_getsecondTwoContentBlock(cppHandle);
         if(handle == 0){
               return null;
         }
         NXDatatype data = new NXDatatype(handle);
         SlideCreator_TwoContentBlock retVal = new SlideCreator_TwoContentBlock(data);
         return retVal;
    }
    
    private native long native_getsecondTwoContentBlock(long cpphandle);
    
    
    public SlideCreator_SplitOptions getoptions(){
         long handle = native_getoptions(cppHandle);
         if(handle == 0){
               return null;
         }
         NXDatatype data = new NXDatatype(handle);
         SlideCreator_SplitOptions retVal = new SlideCreator_SplitOptions(data);
         return retVal;
    }
    
    private native long native_getoptions(long cpphandle);
    
    
    /**
     * A null argument is sent as handle 0. An argument whose handle is 0, as this class has after
     * NXPopulateCPPToJObject, is sent the same way, so such an object needs WrapJObjectToCpp
     * first.
     */
    public void settitleBlock(final SlideCreator_TitleBlock data) {
         long cppH =0;
			if(data != null){
					cppH = data.getcppHandle();
			}
         native_settitleBlock(cppHandle, cppH);
    }
    
    private native void native_settitleBlock(long cpphandle, long data);
    
    
    public void setfirstTwoContentBlock(final SlideCreator_TwoContentBlock data) {
         long cppH =0;
			if(data != null){
					cppH = data.getcppHandle();
			}
         native_setfirstTwoContentBlock(cppHandle, cppH);
    }
    
    private native void native_setfirstTwoContentBlock(long cpphandle, long data);
    
    
    public void setsecondTwoContentBlock(final SlideCreator_TwoContentBlock data) {
         long cppH =0;
			if(data != null){
					cppH = data.getcppHandle();
			}
         native_setsecondTwoContentBlock(cppHandle, cppH);
    }
    
    private native void native_setsecondTwoContentBlock(long cpphandle, long data);
    
    
    public void setoptions(final SlideCreator_SplitOptions data) {
         long cppH =0;
			if(data != null){
					cppH = data.getcppHandle();
			}
         native_setoptions(cppHandle, cppH);
    }
    
    private native void native_setoptions(long cpphandle, long data);
    
    
    /**
     * The copy is done natively from the other record's handle (0 for null); the public Java
     * fields of neither object change.
     */
    public void CopyFrom(final SlideCreator_TitleFourContent_SplitFourContent data) {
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
    
    
    /**
     * Asks the native record, not the public titleBlock field.
     */
    public boolean has_titleblock() {
         return native_has_titleblock(cppHandle);
    }
    
    private native boolean native_has_titleblock(long cpphandle);
    
    
    public boolean has_firsttwocontentblock() {
         return native_has_firsttwocontentblock(cppHandle);
    }
    
    private native boolean native_has_firsttwocontentblock(long cpphandle);
    
    
    public boolean has_secondtwocontentblock() {
         return native_has_secondtwocontentblock(cppHandle);
    }
    
    private native boolean native_has_secondtwocontentblock(long cpphandle);
    
    
    public boolean has_options() {
         return native_has_options(cppHandle);
    }
    
    private native boolean native_has_options(long cpphandle);
    
    
    /**
     * Acts on the current handle, which is 0 once NXPopulateCPPToJObject has run.
     */
    public void delete() {         
         native_delete(cppHandle);
    }
    
    private native void native_delete(long cpphandle);
    
    
    // Creates a new native object and pushes the Java-side fields into it.
    public void WrapJObjectToCpp() {
         _nxtype = NXType.PTR;
         // The old handle is replaced without being deleted. Each non-null child gets its own
         // native record before its setter runs, so the setter passes a nonzero handle; a child
         // filled by NXPopulateCPPToJObject has handle 0 and would otherwise be sent as 0.
         cppHandle = init_SlideCreator_TitleFourContent_SplitFourContent();
         
         if(titleBlock != null){
		  		titleBlock.WrapJObjectToCpp();
		  		settitleBlock(titleBlock);
		  }
         
         if(firstTwoContentBlock != null){
		  		firstTwoContentBlock.WrapJObjectToCpp();
		  		setfirstTwoContentBlock(firstTwoContentBlock);
		  }
         
         if(secondTwoContentBlock != null){
		  		secondTwoContentBlock.WrapJObjectToCpp();
		  		setsecondTwoContentBlock(secondTwoContentBlock);
		  }
         
         if(options != null){
		  		options.WrapJObjectToCpp();
		  		setoptions(options);
		  }
         
    }
    
    // Copies the native fields into the Java-side fields and detaches from the native object.
    public void NXPopulateCPPToJObject(boolean userCalled) {
	        
	        // A block is read only when the native record reports it present. Children receive
	        // false so they do not call delete on their own handles.
	        if(has_titleblock()) {
	         	titleBlock = gettitleBlock();
		  	 		titleBlock.NXPopulateCPPToJObject(false);
	         }
	        
	         
	        
	        if(has_firsttwocontentblock()) {
	         	firstTwoContentBlock = getfirstTwoContentBlock();
		  	 		firstTwoContentBlock.NXPopulateCPPToJObject(false);
	         }
	        
	         
	        
	        if(has_secondtwocontentblock()) {
	         	secondTwoContentBlock = getsecondTwoContentBlock();
		  	 		secondTwoContentBlock.NXPopulateCPPToJObject(false);
	         }
	        
	         
	        
	        if(has_options()) {
	         	options = getoptions();
		  	 		options.NXPopulateCPPToJObject(false);
	         }
	        
	        	// delete has to run before cppHandle is zeroed because it reads the handle. Only a
	        	// caller passing true triggers it, which the recursive child calls never do.
	        	if (userCalled){
	        		delete();
	        	}
	        	_nxtype = NXType.VALUE;
	        	cppHandle = 0;   
        
    }
    
   /**
    * Java-side title block, filled by NXPopulateCPPToJObject and pushed by WrapJObjectToCpp;
    * gettitleBlock and settitleBlock bypass it.
    */
   public SlideCreator_TitleBlock titleBlock;
	    
	
	
	
	
	
		/**
		 * Java-side first two-content block, held apart from secondTwoContentBlock even though
		 * both have the same type.
		 */
		public SlideCreator_TwoContentBlock firstTwoContentBlock;
	    
	
	
	
	
	
		public SlideCreator_TwoContentBlock secondTwoContentBlock;
	    
	
	
	
	
	
		/**
		 * Java-side split options, copied in the same way as the blocks.
		 */
		public SlideCreator_SplitOptions options;
	    
	
}
