/*
 * Wraps a native array of DataSourceField elements, held through cppHandle, and forwards each
 * operation to a private native method that receives the handle. A read turns the returned element
 * handle into a DataSourceField built from an NXDatatype, and a returned 0 becomes null; a write
 * sends the element's getcppHandle(), and a null element becomes 0. getAsValue and pushAsValue add
 * an element-side step: NXPopulateCPPToJObject(true) after reading, or WrapJObjectToCpp before
 * writing. The two whole-array converters are built on those two methods.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_DataSourceField 
{
	/**
	 * Handle passed to every native call; it is set by an init call, the NXDatatype constructor or
	 * setcppHandle, and is zeroed by nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle; 
	/**
	 * Defaults to NXType.PTR; only the NXType constructor changes it.
	 */
	private NXType _nxtype = NXType.PTR;
	public int length;

		private native long init_protobuf_array_DataSourceField();
		private native long init_protobuf_array_DataSourceField(long object);
		
		  /**
		   * Reuses the NXDatatype's handle without allocating a new native array.
		   */
		  public protobuf_array_DataSourceField(NXDatatype object)
		  {
			  cppHandle = object.getcppHandle();
		  }
		  /**
		   * Only stores the type; cppHandle stays 0.
		   */
		  public protobuf_array_DataSourceField(NXType type)
		  {
			  _nxtype = type;
		  }
		  public protobuf_array_DataSourceField()
		  {
			  cppHandle= init_protobuf_array_DataSourceField();
		  }
		  /**
		   * Builds a temporary native array from the Java elements through nxJavaArrayToCPPObject,
		   * then gives its handle to init(long); a null array gives 0.
		   */
		  public protobuf_array_DataSourceField(com.zoho.nexus.commonproto.DataSourceField [] object)
		  {
			  long cppArray = 0L;
			  if(object != null)
			  {
				  protobuf_array_DataSourceField objArray = new protobuf_array_DataSourceField();
				  objArray.nxJavaArrayToCPPObject(object);
				  cppArray = objArray.getcppHandle();
			  }
			  cppHandle= init_protobuf_array_DataSourceField(cppArray);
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
    		 * A 0 handle from native_at yields null; otherwise the element wrapper is built
    		 * without calling NXPopulateCPPToJObject.
    		 */
    		public  com.zoho.nexus.commonproto.DataSourceField at(int index)
    		{
   			long object = native_at(cppHandle,index);
   			if(object == 0L)
   			return null;
   			
   			NXDatatype obj = new NXDatatype(object);
  			return new com.zoho.nexus.commonproto.DataSourceField(obj);
  		}
  	
  		private native long native_get(long cppHandle,int index);
    		/**
    		 * Follows the same path as at, but through native_get.
    		 */
    		public  com.zoho.nexus.commonproto.DataSourceField get(int index)
    		{
   			long object = native_get(cppHandle,index);
   			if(object == 0L)
   			return null;
   			
   			NXDatatype obj = new NXDatatype(object);
  			return new com.zoho.nexus.commonproto.DataSourceField(obj);
  		}
  		
		private native long native_getAsValue(long cppHandle,int index);
		/**
		 * After wrapping the handle, it calls NXPopulateCPPToJObject(true) before returning; this
		 * is the read path that nxCPPObjectToJavaArray uses.
		 */
		public com.zoho.nexus.commonproto.DataSourceField getAsValue(int index) 
		{	
			long object = native_getAsValue(cppHandle,index);
		    if(object == 0L)
		    return null;
			
		    NXDatatype obj = new NXDatatype(object);
		    com.zoho.nexus.commonproto.DataSourceField val = new com.zoho.nexus.commonproto.DataSourceField(obj);
		    val.NXPopulateCPPToJObject(true);
		    return val;
		}
  	
  		private native void native_push(long cppHandle,int index, long object);
  		/**
  		 * Sends the element's handle as it stands, without a WrapJObjectToCpp call; null sends 0.
  		 */
  		public void push(int index,com.zoho.nexus.commonproto.DataSourceField object)
  		{
			long objectHandle = 0L;
			if(object != null)
			objectHandle = object.getcppHandle();
			
			native_push(cppHandle,index,objectHandle);
  		}
  	
  		private native void native_push(long cppHandle, long object);
  		public void push(com.zoho.nexus.commonproto.DataSourceField object)
  		{
			long objectHandle = 0L;
			if(object != null)
			objectHandle = object.getcppHandle();
			
			native_push(cppHandle,objectHandle);
  		}
  		
		private native void native_pushAsValue(long cppHandle, long object);
		/**
		 * WrapJObjectToCpp runs before getcppHandle() is read, so the native side receives the
		 * handle as it stands after that call.
		 */
		public void pushAsValue(com.zoho.nexus.commonproto.DataSourceField object) 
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
		public void pushAsValue(int index, com.zoho.nexus.commonproto.DataSourceField object) 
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
  		 * The lookup compares native handles, not Java equality; null looks for 0.
  		 */
  		public int indexOf(com.zoho.nexus.commonproto.DataSourceField object)
  		{
			long objectHandle = 0L;
			if(object != null)
			objectHandle = object.getcppHandle();
			
			return native_indexOf(cppHandle,objectHandle);
  		}
  	
  		private native void native_erase(long cppHandle,int start,int to);
  		/**
  		 * start and end are passed straight through to native_erase.
  		 */
  		public void erase(int start,int end)
  		{
			native_erase(cppHandle,start,end);
  		}
  	
  		private native void native_CopyFrom(long cppHandle, long object);
  		/**
  		 * A null source array is sent as handle 0.
  		 */
  		public void CopyFrom(com.zoho.nexus.commonproto.protobuf_array_DataSourceField object)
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
  		/**
  		 * Replaces the slot with the element's handle without WrapJObjectToCpp; null sends 0.
  		 */
  		public void replace(int index, com.zoho.nexus.commonproto.DataSourceField object)
  		{
			long objectHandle = 0L;
			if(object != null)
			objectHandle = object.getcppHandle();
			
			native_replace(cppHandle,index,objectHandle);
  		}
  	
  		private native long native_splice(long cppHandle,int from, int to);
    		/**
    		 * A non-zero result is wrapped and converted with nxCPPObjectToJavaArray(true), which
    		 * deletes the spliced native array once its elements have been read.
    		 */
    		public  com.zoho.nexus.commonproto.DataSourceField[] splice(int from, int to)
    		{
   			long object = native_splice(cppHandle,from,to);
   			if(object == 0L)
   			return null;
   			
   			NXDatatype obj = new NXDatatype(object);
  			return new com.zoho.nexus.commonproto.protobuf_array_DataSourceField(obj).nxCPPObjectToJavaArray(true);
  		}
  	
  		private native void native_delete(long cppHandle);
  		/**
  		 * The handle is not cleared here; nxCPPObjectToJavaArray does that itself after calling
  		 * delete.
  		 */
  		public void delete()
  		{
			native_delete(cppHandle);
  		}
  	 
  // This method to convert complete array cpp object to java array
  // @param is_cpparray_pointer - to denote object is pointer or normal array
  @SuppressWarnings("unused")
	public com.zoho.nexus.commonproto.DataSourceField[] nxCPPObjectToJavaArray(boolean is_cpparray_pointer) {
        
		// The slot count comes from getlength(), which the loop condition calls again on each
		// pass. Example: length 4 gives getAsValue(0) to getAsValue(3), and a 0 handle leaves that
		// slot null.
		com.zoho.nexus.commonproto.DataSourceField[] jObject = new com.zoho.nexus.commonproto.DataSourceField[getlength()];
	            
            for (int index = 0; index < getlength(); index++) 
            {
            	com.zoho.nexus.commonproto.DataSourceField jElement = getAsValue(index);
            	jObject[index] = jElement;
        	}
            
	    	// Passing true frees the native array and zeroes cppHandle after the copy.
	    	if(is_cpparray_pointer)
            {
            	delete();
            	cppHandle = 0L;
    		}
    		return (com.zoho.nexus.commonproto.DataSourceField[])jObject;
  }
  	
  	// This method to convert complete java array to cpp array object
@SuppressWarnings("unused")
  public void nxJavaArrayToCPPObject( com.zoho.nexus.commonproto.DataSourceField[] Object) {
     
         // Requires a non-null Object, because its length is read; each element is appended in
         // order through pushAsValue.
         for(int jArrayIndex =0; jArrayIndex < Object.length; jArrayIndex++){
		    com.zoho.nexus.commonproto.DataSourceField mObject = Object[jArrayIndex];
			pushAsValue(mObject); 
        }
    }


}
