/*
 * Manages a native array of SlideCreator_TitleSubtitleBlock through a long handle, with each
 * public method passing that handle to a private native counterpart. Handle-based methods pass an
 * element's current handle: at, get, push, replace and indexOf. The value-based methods add a
 * conversion: pushAsValue calls WrapJObjectToCpp before sending the handle, and getAsValue calls
 * NXPopulateCPPToJObject(true) after wrapping it. nxJavaArrayToCPPObject and
 * nxCPPObjectToJavaArray convert complete Java arrays, and splice uses the latter for its result.
 * Null maps to handle 0 and handle 0 maps back to null.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_SlideCreator_TitleSubtitleBlock {
	/**
	 * Native array address; stays 0 after the NXType constructor and is zeroed when
	 * nxCPPObjectToJavaArray(true) frees the array.
	 */
	private long cppHandle;						
	private NXType _nxtype= NXType.PTR; 	
	public int length;
	/**
	 * Takes over an existing native handle; splice relies on this to wrap native_splice's result.
	 */
	public protobuf_array_SlideCreator_TitleSubtitleBlock(NXDatatype datatype)
	{
		cppHandle = datatype.getcppHandle();
	}
	public protobuf_array_SlideCreator_TitleSubtitleBlock(NXType nxtype)
	{
		_nxtype = nxtype;
	}

	public protobuf_array_SlideCreator_TitleSubtitleBlock(){
		cppHandle = init_protobuf_array_SlideCreator_TitleSubtitleBlock();
	}
	
	/**
	 * Fills a temporary native array by pushing every element by value, then gives its handle to
	 * the one-argument initializer, whose result becomes cppHandle. A null jobj sends 0 instead.
	 */
	public protobuf_array_SlideCreator_TitleSubtitleBlock(SlideCreator_TitleSubtitleBlock jobj[]){
		long tmp = 0;
		if(jobj!=null){
			protobuf_array_SlideCreator_TitleSubtitleBlock objWrap = new protobuf_array_SlideCreator_TitleSubtitleBlock();
			objWrap.nxJavaArrayToCPPObject(jobj);
			tmp = objWrap.getcppHandle();
		}		
		cppHandle = init_protobuf_array_SlideCreator_TitleSubtitleBlock(tmp);
		// Frees the temporary array once its handle has been passed to the initializer; skipped
		// when jobj was null, since tmp is then 0.
		if(tmp != 0) native_delete(tmp);
	}
		
	public long getcppHandle() {		return cppHandle;	}
	public void setcppHandle(long cppHandle) {	this.cppHandle = cppHandle;  }
	
	private native long init_protobuf_array_SlideCreator_TitleSubtitleBlock();
	private native long init_protobuf_array_SlideCreator_TitleSubtitleBlock(long cppHandle);

	
	/**
	 * Reads the count from the native side on every call; length is not assigned here.
	 */
	public int getlength(){																			return native_getlength(cppHandle);} private native    int native_getlength(long cppHandle);
	/**
	 * Wraps the handle from native_at without populating the object, returning null for 0.
	 */
	public SlideCreator_TitleSubtitleBlock at(int index){															
			long ret = native_at(cppHandle, index);
			if(ret==0)return null;																
			NXDatatype obj = new NXDatatype(ret);									   
			return new SlideCreator_TitleSubtitleBlock (obj);					  
	}																																					
		private native long native_at(long cppHandle, int index);
		
   	/**
   	 * Behaves like at but takes the handle from native_get.
   	 */
   	public SlideCreator_TitleSubtitleBlock get(int index){															
			long ret = native_get(cppHandle, index);
			if(ret==0)return null;																
			NXDatatype obj = new NXDatatype(ret);									   
			return new SlideCreator_TitleSubtitleBlock (obj);					  
	}																																					
		private native long native_get(long cppHandle, int index);

   /**
    * The wrapper is populated through NXPopulateCPPToJObject(true) before being returned; a 0
    * handle gives null.
    */
   public SlideCreator_TitleSubtitleBlock getAsValue(int index){															
			long ret = native_getAsValue(cppHandle, index);
			if(ret==0)return null;																
			NXDatatype obj = new NXDatatype(ret);									   
			SlideCreator_TitleSubtitleBlock jobj =   new SlideCreator_TitleSubtitleBlock (obj);					  
			jobj.NXPopulateCPPToJObject(true);
			return jobj;
	}																																					
		private native long  native_getAsValue(long cppHandle, int index);


		/**
		 * Sends the element's handle as is, or 0 for null, with no WrapJObjectToCpp call.
		 */
		public void push(int index, SlideCreator_TitleSubtitleBlock value) {																							
			long tmp = 0;
			if(value!=null)  tmp = value.getcppHandle();
   		native_push(cppHandle, index, tmp);  																											  
		}																																										
		private native void     native_push(long cppHandle, int  index, long value);

		public void push(SlideCreator_TitleSubtitleBlock value) {																										  					
			long tmp = 0;
			if(value!=null)  tmp = value.getcppHandle();
   		native_push(cppHandle,  tmp);  																											  
		}																																										
		private native void     native_push(long cppHandle,  long value);

		/**
		 * Runs WrapJObjectToCpp first and only then reads the handle; null is sent as 0. Used for
		 * every element by nxJavaArrayToCPPObject.
		 */
		public void pushAsValue(SlideCreator_TitleSubtitleBlock jobj){																										  					
				long tmp = 0;
    		if(jobj!=null){
    			jobj.WrapJObjectToCpp();
  				tmp = jobj.getcppHandle();
  			} 
   		native_pushAsValue(cppHandle,  tmp);  																												  
	}																																										  						
   private native void          native_pushAsValue(long cppHandle,  long value);     
   
   public void pushAsValue(int index, SlideCreator_TitleSubtitleBlock jobj){																										  					
				long tmp = 0;
    		if(jobj!=null){
    			jobj.WrapJObjectToCpp();
  				tmp = jobj.getcppHandle();
  			} 
   		native_pushAsValue(cppHandle, index, tmp);  																												  
	}																																										  						
   private native void          native_pushAsValue(long cppHandle,  int index, long value);     
   
	/**
	 * Searches by handle, with null passed as 0.
	 */
	public int indexOf(SlideCreator_TitleSubtitleBlock value){																										  					
			long tmp = 0;
			if(value != null) { tmp = value.getcppHandle();  }
			return native_indexOf(cppHandle, tmp);															
	}																														
	 private native int         native_indexOf(long cppHandle, long value);											
				
	/**
	 * begin and end pass straight through to the native erase.
	 */
	public void erase(int begin, int end){																											
			native_erase(cppHandle, begin, end);
	}																															
	private native void          native_erase(long cppHandle, int begin, int end);						
	
	/**
	 * A null source is passed as handle 0.
	 */
	public void CopyFrom(protobuf_array_SlideCreator_TitleSubtitleBlock src){
			long tmp = 0;
			if(src != null) { tmp = src.getcppHandle(); }
			native_CopyFrom(cppHandle, tmp);
	}	
	private native void native_CopyFrom(long cppHandle, long other);
	
	public void clear(){			native_clear(cppHandle);		}		private native void		native_clear(long cppHandle);
	
	/**
	 * Places the element's handle at position; null becomes 0.
	 */
	public void replace(int position, SlideCreator_TitleSubtitleBlock value){							
				long tmp = 0;
				if(value != null) { tmp = value.getcppHandle();    } 
				native_replace(cppHandle, position, tmp);
	}																										   		
	private native void         native_replace(long cppHandle, int position, long value);
	
	/**
	 * Returns null if native_splice returns 0; otherwise the spliced native array is wrapped,
	 * copied out element by element with getAsValue, and deleted.
	 */
	public SlideCreator_TitleSubtitleBlock[] splice(int begin, int end){
			long temp = 0;
			temp = native_splice(cppHandle, begin, end);
			if(temp == 0) return null;
			NXDatatype type = new NXDatatype(temp);
			protobuf_array_SlideCreator_TitleSubtitleBlock cppobj = new protobuf_array_SlideCreator_TitleSubtitleBlock(type);
			return cppobj.nxCPPObjectToJavaArray(true); // delete the cpp object and wrap to java
	}									
	private native long native_splice(long cppHandle, int begin, int end);


	/**
	 * Frees native memory but keeps the old value in cppHandle; nxCPPObjectToJavaArray clears it
	 * after calling this.
	 */
	public void delete(){		native_delete(cppHandle);   } private native void native_delete(long cppHandle);

	

	/**
	 * The result has getlength slots, each filled by getAsValue. For example, a native count of 4
	 * produces indices 0 to 3, and any slot is null where the native side returns 0. A true delete
	 * flag then frees the native array and zeroes cppHandle.
	 */
	public SlideCreator_TitleSubtitleBlock[] nxCPPObjectToJavaArray(boolean delete){
		SlideCreator_TitleSubtitleBlock retval[] = new SlideCreator_TitleSubtitleBlock[getlength()];
		for(int i=0; i< getlength(); i++) 
				retval[i] = getAsValue(i);
		if(delete) {
			delete();
			cppHandle = 0;
		}
		return retval;
	}
		
		
	/**
	 * obj.length is read without a check, so obj must be non-null; elements are appended in order,
	 * and null ones as handle 0.
	 */
	public void nxJavaArrayToCPPObject(SlideCreator_TitleSubtitleBlock obj[]){
		for(int i=0; i< obj.length; i++) 
				pushAsValue(obj[i]);
		
	}
	
}
/**
*	End of Repeated field 
*/
