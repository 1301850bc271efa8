/*
 * Wraps a native record whose single member is a stacked title-and-image layout, reached through a
 * long handle. Its accessors forward the handle to native methods, and getstack wraps a nonzero
 * result in a new object. WrapJObjectToCpp and NXPopulateCPPToJObject move the member between the
 * native record and the public stack field, recursing into the child.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class SlideCreator_TitleImageSlide extends Message {	
	    	/**
	    	 * Handle given to every native method here; 0 after NXPopulateCPPToJObject or with the
	    	 * NXType constructor.
	    	 */
	    	private long cppHandle;
        private NXType _nxtype = NXType.PTR;
        public SlideCreator_TitleImageSlide(NXDatatype _datatype) {
        	this.cppHandle = _datatype.getcppHandle();
        	super.setcppHandle(this.cppHandle);
		}
        /**
         * Allocates no native record, leaving the handle at 0.
         */
        public SlideCreator_TitleImageSlide(NXType val) {            
		        _nxtype = val;
		 }		
		        
        public SlideCreator_TitleImageSlide() {            
             cppHandle = init_SlideCreator_TitleImageSlide();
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
        
    
    private native long init_SlideCreator_TitleImageSlide();
    
    
    /**
     * Returns null for a zero handle, otherwise a fresh wrapper each time.
     */
    public SlideCreator_TitleImageSlide_StackTitleImage getstack(){
         long handle = native_getstack(cppHandle);
         if(handle == 0){
               return null;
         }
         NXDatatype data = new NXDatatype(handle);
         SlideCreator_TitleImageSlide_StackTitleImage retVal = new SlideCreator_TitleImageSlide_StackTitleImage(data);
         return retVal;
    }
    
    private native long native_getstack(long cpphandle);
    
    
    /**
     * A null argument, or one whose handle is 0, reaches native code as 0.
     */
    public void setstack(final SlideCreator_TitleImageSlide_StackTitleImage data) {
         long cppH =0;
			if(data != null){
					cppH = data.getcppHandle();
			}
         native_setstack(cppHandle, cppH);
    }
    
    private native void native_setstack(long cpphandle, long data);
    
    
    public void CopyFrom(final SlideCreator_TitleImageSlide data) {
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
    
    
    public boolean has_stack() {
         return native_has_stack(cppHandle);
    }
    
    private native boolean native_has_stack(long cpphandle);
    
    
    public void delete() {         
         native_delete(cppHandle);
    }
    
    private native void native_delete(long cpphandle);
    
    
    // Creates a new native object and pushes the Java-side fields into it.
    public void WrapJObjectToCpp() {
         _nxtype = NXType.PTR;
         // The child is wrapped before setstack so it contributes a real handle instead of 0.
         cppHandle = init_SlideCreator_TitleImageSlide();
         
         if(stack != null){
		  		stack.WrapJObjectToCpp();
		  		setstack(stack);
		  }
         
    }
    
    // Copies the native fields into the Java-side fields and detaches from the native object.
    public void NXPopulateCPPToJObject(boolean userCalled) {
	        
	        // The child is populated with false, so only this top-level call may delete.
	        if(has_stack()) {
	         	stack = getstack();
		  	 		stack.NXPopulateCPPToJObject(false);
	         }
	        
	        	// delete reads cppHandle, so it has to precede the reset to 0.
	        	if (userCalled){
	        		delete();
	        	}
	        	_nxtype = NXType.VALUE;
	        	cppHandle = 0;   
        
    }
    
   /**
    * Java-side copy of the layout, used only by the two conversion methods.
    */
   public SlideCreator_TitleImageSlide_StackTitleImage stack;
	    
	
	
	
	
	
}
