/*
 * Holds a long handle to a native array of SlideCreator_TitleOnlySlide and routes each operation
 * through a matching private native method that takes that handle first. Element access works by
 * handle in at, get, push, replace and indexOf. The value forms do more: pushAsValue runs
 * WrapJObjectToCpp on the element first, and getAsValue runs NXPopulateCPPToJObject(true) on the
 * returned wrapper. Whole arrays move across through nxJavaArrayToCPPObject and
 * nxCPPObjectToJavaArray, which splice uses to hand back removed elements. A 0 handle represents
 * null on either side.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_SlideCreator_TitleOnlySlide {
	/**
	 * Address of the native array; 0 after the NXType constructor and after a deleting
	 * nxCPPObjectToJavaArray call.
	 */
	private long cppHandle;						
	private NXType _nxtype= NXType.PTR; 	
	public int length;
	/**
	 * Wraps a handle that already exists rather than creating a new array.
	 */
	public protobuf_array_SlideCreator_TitleOnlySlide(NXDatatype datatype)
	{
		cppHandle = datatype.getcppHandle();
	}
	public protobuf_array_SlideCreator_TitleOnlySlide(NXType nxtype)
	{
		_nxtype = nxtype;
	}

	public protobuf_array_SlideCreator_TitleOnlySlide(){
		cppHandle = init_protobuf_array_SlideCreator_TitleOnlySlide();
	}
	
	/**
	 * Pushes each Java element by value into a temporary native array, then hands that array's
	 * handle to the one-argument initializer to produce this object's handle. If jobj is null, the
	 * initializer receives 0.
	 */
	public protobuf_array_SlideCreator_TitleOnlySlide(SlideCreator_TitleOnlySlide jobj[]){
		long tmp = 0;
		if(jobj!=null){
			protobuf_array_SlideCreator_TitleOnlySlide objWrap = new protobuf_array_SlideCreator_TitleOnlySlide();
			objWrap.nxJavaArrayToCPPObject(jobj);
			tmp = objWrap.getcppHandle();
		}		
		cppHandle = init_protobuf_array_SlideCreator_TitleOnlySlide(tmp);
	}
		
	public long getcppHandle() {		return cppHandle;	}
	public void setcppHandle(long cppHandle) {	this.cppHandle = cppHandle;  }
	
	private native long init_protobuf_array_SlideCreator_TitleOnlySlide();
	private native long init_protobuf_array_SlideCreator_TitleOnlySlide(long cppHandle);

	
	/**
	 * Each call queries the native count afresh, and the public length field is left untouched.
	 */
	public int getlength(){																			return native_getlength(cppHandle);} private native    int native_getlength(long cppHandle);
	/**
	 * Returns a wrapper around the native element handle, or null for 0, without populating it
	 * from the native side.
	 */
	public SlideCreator_TitleOnlySlide at(int index){															
			long ret = native_at(cppHandle, index);
			if(ret==0)return null;																
			NXDatatype obj = new NXDatatype(ret);									   
			return new SlideCreator_TitleOnlySlide (obj);					  
	}																																					
		private native long native_at(long cppHandle, int index);
		
   	/**
   	 * Identical to at apart from calling native_get.
   	 */
   	public SlideCreator_TitleOnlySlide get(int index){															
			long ret = native_get(cppHandle, index);
			if(ret==0)return null;																
			NXDatatype obj = new NXDatatype(ret);									   
			return new SlideCreator_TitleOnlySlide (obj);					  
	}																																					
		private native long native_get(long cppHandle, int index);

   /**
    * Wraps the returned handle and then calls NXPopulateCPPToJObject(true) on it; null when the
    * handle is 0.
    */
   public SlideCreator_TitleOnlySlide getAsValue(int index){															
			long ret = native_getAsValue(cppHandle, index);
			if(ret==0)return null;																
			NXDatatype obj = new NXDatatype(ret);									   
			SlideCreator_TitleOnlySlide jobj =   new SlideCreator_TitleOnlySlide (obj);					  
			jobj.NXPopulateCPPToJObject(true);
			return jobj;
	}																																					
		private native long  native_getAsValue(long cppHandle, int index);


		/**
		 * Inserts by existing handle at index, sending 0 for null, with no WrapJObjectToCpp step.
		 */
		public void push(int index, SlideCreator_TitleOnlySlide value) {																							
			long tmp = 0;
			if(value!=null)  tmp = value.getcppHandle();
   		native_push(cppHandle, index, tmp);  																											  
		}																																										
		private native void     native_push(long cppHandle, int  index, long value);

		public void push(SlideCreator_TitleOnlySlide value) {																										  					
			long tmp = 0;
			if(value!=null)  tmp = value.getcppHandle();
   		native_push(cppHandle,  tmp);  																											  
		}																																										
		private native void     native_push(long cppHandle,  long value);

		/**
		 * WrapJObjectToCpp runs before the handle is read, so the native side receives the handle
		 * as it stands after that call; null yields 0.
		 */
		public void pushAsValue(SlideCreator_TitleOnlySlide jobj){																										  					
				long tmp = 0;
    		if(jobj!=null){
    			jobj.WrapJObjectToCpp();
  				tmp = jobj.getcppHandle();
  			} 
   		native_pushAsValue(cppHandle,  tmp);  																												  
	}																																										  						
   private native void          native_pushAsValue(long cppHandle,  long value);     
   
   public void pushAsValue(int index, SlideCreator_TitleOnlySlide jobj){																										  					
				long tmp = 0;
    		if(jobj!=null){
    			jobj.WrapJObjectToCpp();
  				tmp = jobj.getcppHandle();
  			} 
   		native_pushAsValue(cppHandle, index, tmp);  																												  
	}																																										  						
   private native void          native_pushAsValue(long cppHandle,  int index, long value);     
   
	/**
	 * Matches by handle; null is looked up as 0.
	 */
	public int indexOf(SlideCreator_TitleOnlySlide value){																										  					
			long tmp = 0;
			if(value != null) { tmp = value.getcppHandle();  }
			return native_indexOf(cppHandle, tmp);															
	}																														
	 private native int         native_indexOf(long cppHandle, long value);											
				
	/**
	 * Range bounds are forwarded as given to native_erase.
	 */
	public void erase(int begin, int end){																											
			native_erase(cppHandle, begin, end);
	}																															
	private native void          native_erase(long cppHandle, int begin, int end);						
	
	/**
	 * src may be null, in which case 0 is passed as the source handle.
	 */
	public void CopyFrom(protobuf_array_SlideCreator_TitleOnlySlide src){
			long tmp = 0;
			if(src != null) { tmp = src.getcppHandle(); }
			native_CopyFrom(cppHandle, tmp);
	}	
	private native void native_CopyFrom(long cppHandle, long other);
	
	public void clear(){			native_clear(cppHandle);		}		private native void		native_clear(long cppHandle);
	
	/**
	 * Swaps in the element by handle at position; null is sent as 0.
	 */
	public void replace(int position, SlideCreator_TitleOnlySlide value){							
				long tmp = 0;
				if(value != null) { tmp = value.getcppHandle();    } 
				native_replace(cppHandle, position, tmp);
	}																										   		
	private native void         native_replace(long cppHandle, int position, long value);
	
	/**
	 * A 0 result from native_splice yields null; otherwise the new native array is wrapped, read
	 * element by element through getAsValue, then freed.
	 */
	public SlideCreator_TitleOnlySlide[] splice(int begin, int end){
			long temp = 0;
			temp = native_splice(cppHandle, begin, end);
			if(temp == 0) return null;
			NXDatatype type = new NXDatatype(temp);
			protobuf_array_SlideCreator_TitleOnlySlide cppobj = new protobuf_array_SlideCreator_TitleOnlySlide(type);
			return cppobj.nxCPPObjectToJavaArray(true); // delete the cpp object and wrap to java
	}									
	private native long native_splice(long cppHandle, int begin, int end);


	/**
	 * Releases the native array without touching cppHandle, so callers that keep the object must
	 * reset it as nxCPPObjectToJavaArray does.
	 */
	public void delete(){		native_delete(cppHandle);   } private native void native_delete(long cppHandle);

	

	/**
	 * Allocates a Java array of getlength entries and fills index i from getAsValue(i). For
	 * example, length 2 gives two calls, for indices 0 and 1. When delete is true, the native
	 * array is released afterwards and cppHandle is set to 0.
	 */
	public SlideCreator_TitleOnlySlide[] nxCPPObjectToJavaArray(boolean delete){
		SlideCreator_TitleOnlySlide retval[] = new SlideCreator_TitleOnlySlide[getlength()];
		for(int i=0; i< getlength(); i++) 
				retval[i] = getAsValue(i);
		if(delete) {
			delete();
			cppHandle = 0;
		}
		return retval;
	}
		
		
	/**
	 * Reads obj.length directly, so obj itself must not be null; each element, null included, is
	 * appended in order.
	 */
	public void nxJavaArrayToCPPObject(SlideCreator_TitleOnlySlide obj[]){
		for(int i=0; i< obj.length; i++) 
				pushAsValue(obj[i]);
		
	}
	
}
/**
*	End of Repeated field 
*/
