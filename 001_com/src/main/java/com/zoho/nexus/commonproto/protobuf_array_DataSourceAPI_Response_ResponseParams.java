/*
 * Wraps a native array of DataSourceAPI_Response_ResponseParams elements, reached through the long
 * handle cppHandle, and forwards every operation to a private native method whose first argument
 * is that handle. Elements cross the boundary as their own handles: reads wrap a returned handle
 * in NXDatatype and build an element wrapper from it, while writes pass the element's
 * getcppHandle(). A handle of 0 stands for null in both directions. The AsValue variants also call
 * NXPopulateCPPToJObject(true) on each element read, or WrapJObjectToCpp on each element before it
 * is written. nxCPPObjectToJavaArray and nxJavaArrayToCPPObject convert whole arrays through those
 * AsValue paths.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_DataSourceAPI_Response_ResponseParams 
{
	/**
	 * Handle passed to every native call; it stays 0 until an init call or setcppHandle assigns
	 * it, and is reset to 0 after nxCPPObjectToJavaArray(true) deletes the native array.
	 */
	private long cppHandle; 
	/**
	 * Defaults to NXType.PTR; only the NXType constructor replaces it.
	 */
	private NXType _nxtype = NXType.PTR;
	public int length;

		private native long init_protobuf_array_DataSourceAPI_Response_ResponseParams();
		private native long init_protobuf_array_DataSourceAPI_Response_ResponseParams(long object);
		
		  /**
		   * Adopts the handle carried by an existing NXDatatype instead of allocating a new native
		   * array.
		   */
		  public protobuf_array_DataSourceAPI_Response_ResponseParams(NXDatatype object)
		  {
			  cppHandle = object.getcppHandle();
		  }
		  /**
		   * Records the type only, leaving cppHandle at 0, so native calls made on this instance
		   * receive a 0 handle.
		   */
		  public protobuf_array_DataSourceAPI_Response_ResponseParams(NXType type)
		  {
			  _nxtype = type;
		  }
		  public protobuf_array_DataSourceAPI_Response_ResponseParams()
		  {
			  cppHandle= init_protobuf_array_DataSourceAPI_Response_ResponseParams();
		  }
		  /**
		   * Fills a temporary native array by pushing each Java element as a value, then passes
		   * that array's handle to init(long); a null Java array passes 0 instead. Example: a
		   * two-element array causes two pushAsValue calls on the temporary before init runs.
		   */
		  public protobuf_array_DataSourceAPI_Response_ResponseParams(com.zoho.nexus.commonproto.DataSourceAPI_Response_ResponseParams [] object)
		  {
			  long cppArray = 0L;
			  if(object != null)
			  {
				  protobuf_array_DataSourceAPI_Response_ResponseParams objArray = new protobuf_array_DataSourceAPI_Response_ResponseParams();
				  objArray.nxJavaArrayToCPPObject(object);
				  cppArray = objArray.getcppHandle();
			  }
			  cppHandle= init_protobuf_array_DataSourceAPI_Response_ResponseParams(cppArray);
		  }
	

	public long getcppHandle() 
	{
		return cppHandle;
	}

	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}
	
		private native int native_getlength(long cppHandle);
  		public int getlength()
  		{
  			return native_getlength(cppHandle);
  		}
  	
  		private native long native_at(long cppHandle,int index);
    		/**
    		 * Returns a wrapper over the element handle at index, or null when the native side
    		 * returns 0; unlike getAsValue, it does not call NXPopulateCPPToJObject.
    		 */
    		public  com.zoho.nexus.commonproto.DataSourceAPI_Response_ResponseParams at(int index)
    		{
   			long object = native_at(cppHandle,index);
   			if(object == 0L)
   			return null;
   			
   			NXDatatype obj = new NXDatatype(object);
  			return new com.zoho.nexus.commonproto.DataSourceAPI_Response_ResponseParams(obj);
  		}
  	
  		private native long native_get(long cppHandle,int index);
    		public  com.zoho.nexus.commonproto.DataSourceAPI_Response_ResponseParams get(int index)
    		{
   			long object = native_get(cppHandle,index);
   			if(object == 0L)
   			return null;
   			
   			NXDatatype obj = new NXDatatype(object);
  			return new com.zoho.nexus.commonproto.DataSourceAPI_Response_ResponseParams(obj);
  		}
  		
		private native long native_getAsValue(long cppHandle,int index);
		/**
		 * Does the same handle lookup as get, then calls NXPopulateCPPToJObject(true) on the new
		 * wrapper; nxCPPObjectToJavaArray reads every element through here.
		 */
		public com.zoho.nexus.commonproto.DataSourceAPI_Response_ResponseParams getAsValue(int index) 
		{	
			long object = native_getAsValue(cppHandle,index);
		    if(object == 0L)
		    return null;
			
		    NXDatatype obj = new NXDatatype(object);
		    com.zoho.nexus.commonproto.DataSourceAPI_Response_ResponseParams val = new com.zoho.nexus.commonproto.DataSourceAPI_Response_ResponseParams(obj);
		    val.NXPopulateCPPToJObject(true);
		    return val;
		}
  	
  		private native void native_push(long cppHandle,int index, long object);
  		/**
  		 * Passes the element's current handle, or 0 for null, without calling WrapJObjectToCpp
  		 * first.
  		 */
  		public void push(int index,com.zoho.nexus.commonproto.DataSourceAPI_Response_ResponseParams object)
  		{
			long objectHandle = 0L;
			if(object != null)
			objectHandle = object.getcppHandle();
			
			native_push(cppHandle,index,objectHandle);
  		}
  	
  		private native void native_push(long cppHandle, long object);
  		public void push(com.zoho.nexus.commonproto.DataSourceAPI_Response_ResponseParams object)
  		{
			long objectHandle = 0L;
			if(object != null)
			objectHandle = object.getcppHandle();
			
			native_push(cppHandle,objectHandle);
  		}
  		
		private native void native_pushAsValue(long cppHandle, long object);
		/**
		 * Calls WrapJObjectToCpp before reading the element's handle; nxJavaArrayToCPPObject uses
		 * this path for every element. A null element is pushed as handle 0.
		 */
		public void pushAsValue(com.zoho.nexus.commonproto.DataSourceAPI_Response_ResponseParams object) 
		{
			long objectHandle = 0L;
			if(object != null)
			{
				object.WrapJObjectToCpp();
				objectHandle = object.getcppHandle();
			}
			
			native_pushAsValue(cppHandle,objectHandle);
		}
  		
		private native void native_pushAsValue(long cppHandle,int index, long object);
		public void pushAsValue(int index, com.zoho.nexus.commonproto.DataSourceAPI_Response_ResponseParams object) 
		{
			long objectHandle = 0L;
			if(object != null)
			{
				object.WrapJObjectToCpp();
				objectHandle = object.getcppHandle();
			}
			
			native_pushAsValue(cppHandle,index,objectHandle);
		}
  		
  		private native int native_indexOf(long cppHandle, long object);
  		/**
  		 * Matches elements by native handle, so a wrapper is found only through its
  		 * getcppHandle(); null searches for handle 0.
  		 */
  		public int indexOf(com.zoho.nexus.commonproto.DataSourceAPI_Response_ResponseParams object)
  		{
			long objectHandle = 0L;
			if(object != null)
			objectHandle = object.getcppHandle();
			
			return native_indexOf(cppHandle,objectHandle);
  		}
  	
  		private native void native_erase(long cppHandle,int start,int to);
  		/**
  		 * Both bounds go unchanged to native_erase, whose second parameter is named to.
  		 */
  		public void erase(int start,int end)
  		{
			native_erase(cppHandle,start,end);
  		}
  	
  		private native void native_CopyFrom(long cppHandle, long object);
  		public void CopyFrom(com.zoho.nexus.commonproto.protobuf_array_DataSourceAPI_Response_ResponseParams object)
  		{
			long objectHandle = 0L;
			if(object != null)
			objectHandle = object.getcppHandle();
			
			native_CopyFrom(cppHandle,objectHandle);
  		}
  	
  		private native void native_clear(long cppHandle);
  		public void clear()
  		{
			native_clear(cppHandle);
  		}
  	
  		private native void native_replace(long cppHandle,int index, long object);
  		public void replace(int index, com.zoho.nexus.commonproto.DataSourceAPI_Response_ResponseParams object)
  		{
			long objectHandle = 0L;
			if(object != null)
			objectHandle = object.getcppHandle();
			
			native_replace(cppHandle,index,objectHandle);
  		}
  	
  		private native long native_splice(long cppHandle,int from, int to);
    		/**
    		 * Returns null if the native side hands back 0 for the range. Otherwise it converts
    		 * the spliced array with nxCPPObjectToJavaArray(true), which also deletes that spliced
    		 * native array.
    		 */
    		public  com.zoho.nexus.commonproto.DataSourceAPI_Response_ResponseParams[] splice(int from, int to)
    		{
   			long object = native_splice(cppHandle,from,to);
   			if(object == 0L)
   			return null;
   			
   			NXDatatype obj = new NXDatatype(object);
  			return new com.zoho.nexus.commonproto.protobuf_array_DataSourceAPI_Response_ResponseParams(obj).nxCPPObjectToJavaArray(true);
  		}
  	
  		private native void native_delete(long cppHandle);
  		/**
  		 * Frees the native array but leaves cppHandle set; nxCPPObjectToJavaArray zeroes the
  		 * handle itself after calling here.
  		 */
  		public void delete()
  		{
			native_delete(cppHandle);
  		}
  	 
  // This method to convert complete array cpp object to java array
  // @param is_cpparray_pointer - to denote object is pointer or normal array
  @SuppressWarnings("unused")
	public com.zoho.nexus.commonproto.DataSourceAPI_Response_ResponseParams[] nxCPPObjectToJavaArray(boolean is_cpparray_pointer) {
        
		// The array is sized from one getlength() call, and the loop calls getlength() again on
		// every pass. Example: length 3 gives a 3-slot array filled by getAsValue(0),
		// getAsValue(1) and getAsValue(2), with a slot left null wherever the native side returns
		// handle 0.
		com.zoho.nexus.commonproto.DataSourceAPI_Response_ResponseParams[] jObject = new com.zoho.nexus.commonproto.DataSourceAPI_Response_ResponseParams[getlength()];
	            
            for (int index = 0; index < getlength(); index++) 
            {
            	com.zoho.nexus.commonproto.DataSourceAPI_Response_ResponseParams jElement = getAsValue(index);
            	jObject[index] = jElement;
        	}
            
	    	// When true, the native array is deleted after the copy and the handle is zeroed, so
	    	// later calls on this wrapper pass 0.
	    	if(is_cpparray_pointer)
            {
            	delete();
            	cppHandle = 0L;
    		}
    		return (com.zoho.nexus.commonproto.DataSourceAPI_Response_ResponseParams[])jObject;
  }
  	
  	// This method to convert complete java array to cpp array object
@SuppressWarnings("unused")
  public void nxJavaArrayToCPPObject( com.zoho.nexus.commonproto.DataSourceAPI_Response_ResponseParams[] Object) {
     
         // Object must be non-null because Object.length is read; the array constructor checks
         // this before calling. Elements are appended in order through pushAsValue, so a null
         // element goes in as handle 0.
         for(int jArrayIndex =0; jArrayIndex < Object.length; jArrayIndex++){
		    com.zoho.nexus.commonproto.DataSourceAPI_Response_ResponseParams mObject = Object[jArrayIndex];
			pushAsValue(mObject); 
        }
    }


}
