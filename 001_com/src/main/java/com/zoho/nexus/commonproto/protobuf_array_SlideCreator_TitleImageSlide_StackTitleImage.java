/*
 * Wraps a native array of SlideCreator_TitleImageSlide_StackTitleImage elements behind a long
 * handle. Each public operation forwards that handle as the first argument to a private native
 * method. Elements cross the boundary in one of two ways. Some methods pass the element's existing
 * handle: push, at, get, replace and indexOf. Others convert it: pushAsValue calls
 * WrapJObjectToCpp before reading the handle, and getAsValue calls NXPopulateCPPToJObject(true) on
 * the wrapped result. nxJavaArrayToCPPObject and nxCPPObjectToJavaArray move whole Java arrays in
 * and out, and splice relies on the latter to return the removed range. A handle of 0 stands for
 * null in both directions.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_SlideCreator_TitleImageSlide_StackTitleImage {
	/**
	 * Native address every call works on; it stays 0 after the NXType constructor and is reset to
	 * 0 after nxCPPObjectToJavaArray(true) frees the array.
	 */
	private long cppHandle;						
	private NXType _nxtype= NXType.PTR; 	
	public int length;
	/**
	 * Adopts an existing native handle instead of allocating one; splice uses this to wrap the
	 * array returned by native_splice.
	 */
	public protobuf_array_SlideCreator_TitleImageSlide_StackTitleImage(NXDatatype datatype)
	{
		cppHandle = datatype.getcppHandle();
	}
	public protobuf_array_SlideCreator_TitleImageSlide_StackTitleImage(NXType nxtype)
	{
		_nxtype = nxtype;
	}

	public protobuf_array_SlideCreator_TitleImageSlide_StackTitleImage(){
		cppHandle = init_protobuf_array_SlideCreator_TitleImageSlide_StackTitleImage();
	}
	
	/**
	 * Builds the elements in a temporary wrapper first: a new native array is allocated, each
	 * element is pushed by value, and that array's handle goes to the one-argument native
	 * initializer, whose result becomes this object's handle. A null jobj skips the temporary and
	 * passes 0.
	 */
	public protobuf_array_SlideCreator_TitleImageSlide_StackTitleImage(SlideCreator_TitleImageSlide_StackTitleImage jobj[]){
		long tmp = 0;
		if(jobj!=null){
			protobuf_array_SlideCreator_TitleImageSlide_StackTitleImage objWrap = new protobuf_array_SlideCreator_TitleImageSlide_StackTitleImage();
			objWrap.nxJavaArrayToCPPObject(jobj);
			tmp = objWrap.getcppHandle();
		}		
		cppHandle = init_protobuf_array_SlideCreator_TitleImageSlide_StackTitleImage(tmp);
	}
		
	public long getcppHandle() {		return cppHandle;	}
	public void setcppHandle(long cppHandle) {	this.cppHandle = cppHandle;  }
	
	private native long init_protobuf_array_SlideCreator_TitleImageSlide_StackTitleImage();
	private native long init_protobuf_array_SlideCreator_TitleImageSlide_StackTitleImage(long cppHandle);

	
	/**
	 * Asks the native side on every call; the public length field is not updated here.
	 */
	public int getlength(){																			return native_getlength(cppHandle);} private native    int native_getlength(long cppHandle);
	/**
	 * Wraps the handle from native_at in a new object without calling NXPopulateCPPToJObject, and
	 * returns null when the handle is 0.
	 */
	public SlideCreator_TitleImageSlide_StackTitleImage at(int index){															
			long ret = native_at(cppHandle, index);
			if(ret==0)return null;																
			NXDatatype obj = new NXDatatype(ret);									   
			return new SlideCreator_TitleImageSlide_StackTitleImage (obj);					  
	}																																					
		private native long native_at(long cppHandle, int index);
		
   	/**
   	 * Same wrapping as at, differing only in which native entry point supplies the handle.
   	 */
   	public SlideCreator_TitleImageSlide_StackTitleImage get(int index){															
			long ret = native_get(cppHandle, index);
			if(ret==0)return null;																
			NXDatatype obj = new NXDatatype(ret);									   
			return new SlideCreator_TitleImageSlide_StackTitleImage (obj);					  
	}																																					
		private native long native_get(long cppHandle, int index);

   /**
    * After wrapping the handle, calls NXPopulateCPPToJObject(true) on the new object before
    * returning it; a 0 handle yields null.
    */
   public SlideCreator_TitleImageSlide_StackTitleImage getAsValue(int index){															
			long ret = native_getAsValue(cppHandle, index);
			if(ret==0)return null;																
			NXDatatype obj = new NXDatatype(ret);									   
			SlideCreator_TitleImageSlide_StackTitleImage jobj =   new SlideCreator_TitleImageSlide_StackTitleImage (obj);					  
			jobj.NXPopulateCPPToJObject(true);
			return jobj;
	}																																					
		private native long  native_getAsValue(long cppHandle, int index);


		/**
		 * Passes the element's current handle, or 0 for null, without calling WrapJObjectToCpp,
		 * unlike pushAsValue.
		 */
		public void push(int index, SlideCreator_TitleImageSlide_StackTitleImage value) {																							
			long tmp = 0;
			if(value!=null)  tmp = value.getcppHandle();
   		native_push(cppHandle, index, tmp);  																											  
		}																																										
		private native void     native_push(long cppHandle, int  index, long value);

		public void push(SlideCreator_TitleImageSlide_StackTitleImage value) {																										  					
			long tmp = 0;
			if(value!=null)  tmp = value.getcppHandle();
   		native_push(cppHandle,  tmp);  																											  
		}																																										
		private native void     native_push(long cppHandle,  long value);

		/**
		 * Calls WrapJObjectToCpp before reading the handle, so the handle sent is the one present
		 * after that call; null sends 0. nxJavaArrayToCPPObject uses this overload for each
		 * element.
		 */
		public void pushAsValue(SlideCreator_TitleImageSlide_StackTitleImage jobj){																										  					
				long tmp = 0;
    		if(jobj!=null){
    			jobj.WrapJObjectToCpp();
  				tmp = jobj.getcppHandle();
  			} 
   		native_pushAsValue(cppHandle,  tmp);  																												  
	}																																										  						
   private native void          native_pushAsValue(long cppHandle,  long value);     
   
   public void pushAsValue(int index, SlideCreator_TitleImageSlide_StackTitleImage jobj){																										  					
				long tmp = 0;
    		if(jobj!=null){
    			jobj.WrapJObjectToCpp();
  				tmp = jobj.getcppHandle();
  			} 
   		native_pushAsValue(cppHandle, index, tmp);  																												  
	}																																										  						
   private native void          native_pushAsValue(long cppHandle,  int index, long value);     
   
	/**
	 * Lookup is by handle, so a null value is searched for as 0.
	 */
	public int indexOf(SlideCreator_TitleImageSlide_StackTitleImage value){																										  					
			long tmp = 0;
			if(value != null) { tmp = value.getcppHandle();  }
			return native_indexOf(cppHandle, tmp);															
	}																														
	 private native int         native_indexOf(long cppHandle, long value);											
				
	/**
	 * begin and end are forwarded unchanged; any range checking happens on the native side.
	 */
	public void erase(int begin, int end){																											
			native_erase(cppHandle, begin, end);
	}																															
	private native void          native_erase(long cppHandle, int begin, int end);						
	
	/**
	 * A null src is passed to the native copy as handle 0.
	 */
	public void CopyFrom(protobuf_array_SlideCreator_TitleImageSlide_StackTitleImage src){
			long tmp = 0;
			if(src != null) { tmp = src.getcppHandle(); }
			native_CopyFrom(cppHandle, tmp);
	}	
	private native void native_CopyFrom(long cppHandle, long other);
	
	public void clear(){			native_clear(cppHandle);		}		private native void		native_clear(long cppHandle);
	
	/**
	 * Replacement is by handle; null becomes 0.
	 */
	public void replace(int position, SlideCreator_TitleImageSlide_StackTitleImage value){							
				long tmp = 0;
				if(value != null) { tmp = value.getcppHandle();    } 
				native_replace(cppHandle, position, tmp);
	}																										   		
	private native void         native_replace(long cppHandle, int position, long value);
	
	/**
	 * Returns null when native_splice gives 0; otherwise the returned native array is wrapped, its
	 * elements are copied out through getAsValue, and that array is freed.
	 */
	public SlideCreator_TitleImageSlide_StackTitleImage[] splice(int begin, int end){
			long temp = 0;
			temp = native_splice(cppHandle, begin, end);
			if(temp == 0) return null;
			NXDatatype type = new NXDatatype(temp);
			protobuf_array_SlideCreator_TitleImageSlide_StackTitleImage cppobj = new protobuf_array_SlideCreator_TitleImageSlide_StackTitleImage(type);
			return cppobj.nxCPPObjectToJavaArray(true); // delete the cpp object and wrap to java
	}									
	private native long native_splice(long cppHandle, int begin, int end);


	/**
	 * Frees the native array but leaves cppHandle as it was; nxCPPObjectToJavaArray zeroes it
	 * itself after calling this.
	 */
	public void delete(){		native_delete(cppHandle);   } private native void native_delete(long cppHandle);

	

	/**
	 * Sizes the result from getlength, then fills it through getAsValue. A native array of 3 fills
	 * slots 0, 1 and 2, and any slot is null where native_getAsValue returns 0. With delete true,
	 * the native array is freed and cppHandle is zeroed.
	 */
	public SlideCreator_TitleImageSlide_StackTitleImage[] nxCPPObjectToJavaArray(boolean delete){
		SlideCreator_TitleImageSlide_StackTitleImage retval[] = new SlideCreator_TitleImageSlide_StackTitleImage[getlength()];
		for(int i=0; i< getlength(); i++) 
				retval[i] = getAsValue(i);
		if(delete) {
			delete();
			cppHandle = 0;
		}
		return retval;
	}
		
		
	/**
	 * obj must be non-null because obj.length is read directly; null elements are still appended,
	 * as handle 0, in array order.
	 */
	public void nxJavaArrayToCPPObject(SlideCreator_TitleImageSlide_StackTitleImage obj[]){
		for(int i=0; i< obj.length; i++) 
				pushAsValue(obj[i]);
		
	}
	
}
/**
*	End of Repeated field 
*/
