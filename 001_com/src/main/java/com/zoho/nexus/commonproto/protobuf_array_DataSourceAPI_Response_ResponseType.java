/*
 * Wraps a native array of DataSourceAPI_Response_ResponseType enum values, reached through
 * cppHandle, and forwards each operation to a private native method. Enum constants cross the
 * boundary as ints: push, pushAsValue, indexOf and replace send object.ordinal(), and reads map
 * the returned int back through getEnumFromOrdinal. Because ordinal() is called on it, each
 * element argument must be non-null. nxCPPObjectToJavaArray reads every value into a Java array
 * and can free the native array. nxJavaArrayToCPPObject appends a Java array value by value.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_DataSourceAPI_Response_ResponseType 
{
	/**
	 * Handle passed to every native call; it is 0 after the NXType constructor and after
	 * nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle; 
	private NXType _nxtype = NXType.PTR;
	public int length;

		private native long init_protobuf_array_DataSourceAPI_Response_ResponseType();
		private native long init_protobuf_array_DataSourceAPI_Response_ResponseType(long object);
		
		  public protobuf_array_DataSourceAPI_Response_ResponseType(NXDatatype object)
		  {
			  cppHandle = object.getcppHandle();
		  }
		  /**
		   * Sets only the type, so cppHandle keeps its default of 0.
		   */
		  public protobuf_array_DataSourceAPI_Response_ResponseType(NXType type)
		  {
			  _nxtype = type;
		  }
		  public protobuf_array_DataSourceAPI_Response_ResponseType()
		  {
			  cppHandle= init_protobuf_array_DataSourceAPI_Response_ResponseType();
		  }
		  /**
		   * Pushes each enum value into a temporary native array, then passes that array's handle
		   * to init(long); a null Java array passes 0.
		   */
		  public protobuf_array_DataSourceAPI_Response_ResponseType(com.zoho.nexus.commonproto.DataSourceAPI_Response_ResponseType [] object)
		  {
			  long cppArray = 0L;
			  if(object != null)
			  {
				  protobuf_array_DataSourceAPI_Response_ResponseType objArray = new protobuf_array_DataSourceAPI_Response_ResponseType();
				  objArray.nxJavaArrayToCPPObject(object);
				  cppArray = objArray.getcppHandle();
			  }
			  cppHandle= init_protobuf_array_DataSourceAPI_Response_ResponseType(cppArray);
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
  	
  		private native int native_at(long cppHandle,int index);
    		/**
    		 * Reads the stored int at index and turns it into a constant with getEnumFromOrdinal.
    		 * Example: a stored 1 becomes whatever getEnumFromOrdinal(1) returns.
    		 */
    		public  com.zoho.nexus.commonproto.DataSourceAPI_Response_ResponseType at(int index)
    		{
   			return com.zoho.nexus.commonproto.DataSourceAPI_Response_ResponseType.getEnumFromOrdinal(native_at(cppHandle,index));
  		}
  	
  		private native int native_get(long cppHandle,int index);
    		public  com.zoho.nexus.commonproto.DataSourceAPI_Response_ResponseType get(int index)
    		{
   			return com.zoho.nexus.commonproto.DataSourceAPI_Response_ResponseType.getEnumFromOrdinal(native_get(cppHandle,index));
  		}
  		
  		private native void native_push(long cppHandle,int index, int object);
  		/**
  		 * Sends object.ordinal(), so a null value throws NullPointerException before any native
  		 * call is made.
  		 */
  		public void push(int index,com.zoho.nexus.commonproto.DataSourceAPI_Response_ResponseType object)
  		{
			native_push(cppHandle,index,object.ordinal());
  		}
  	
  		private native void native_push(long cppHandle, int object);
  		public void push(com.zoho.nexus.commonproto.DataSourceAPI_Response_ResponseType object)
  		{
			native_push(cppHandle,object.ordinal());
  		}
  		
		private native void native_pushAsValue(long cppHandle, int object);
		/**
		 * Uses the same ordinal encoding as push, with no WrapJObjectToCpp step, because the
		 * elements are enum values.
		 */
		public void pushAsValue(com.zoho.nexus.commonproto.DataSourceAPI_Response_ResponseType object) 
		{
			native_pushAsValue(cppHandle,object.ordinal());
		}
  		
		private native void native_pushAsValue(long cppHandle,int index, int object);
		public void pushAsValue(int index, com.zoho.nexus.commonproto.DataSourceAPI_Response_ResponseType object) 
		{
			native_pushAsValue(cppHandle,index,object.ordinal());
		}
  		
  		private native int native_indexOf(long cppHandle, int object);
  		/**
  		 * Searches by ordinal, so the result depends only on the constant's position in the enum.
  		 */
  		public int indexOf(com.zoho.nexus.commonproto.DataSourceAPI_Response_ResponseType object)
  		{
			return native_indexOf(cppHandle,object.ordinal());
  		}
  	
  		private native void native_erase(long cppHandle,int start,int to);
  		public void erase(int start,int end)
  		{
			native_erase(cppHandle,start,end);
  		}
  	
  		private native void native_CopyFrom(long cppHandle, long object);
  		/**
  		 * A null source sends handle 0 to native_CopyFrom.
  		 */
  		public void CopyFrom(com.zoho.nexus.commonproto.protobuf_array_DataSourceAPI_Response_ResponseType object)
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
  	
  		private native void native_replace(long cppHandle,int index, int object);
  		/**
  		 * Overwrites the slot at index with object.ordinal(); null is not accepted.
  		 */
  		public void replace(int index, com.zoho.nexus.commonproto.DataSourceAPI_Response_ResponseType object)
  		{
			native_replace(cppHandle,index,object.ordinal());
  		}
  	
  		private native long native_splice(long cppHandle,int from, int to);
    		/**
    		 * A 0 handle from the native side gives null; otherwise the spliced values are read
    		 * out and that native array is deleted through nxCPPObjectToJavaArray(true).
    		 */
    		public  com.zoho.nexus.commonproto.DataSourceAPI_Response_ResponseType[] splice(int from, int to)
    		{
   			long object = native_splice(cppHandle,from,to);
   			if(object == 0L)
   			return null;
   			
   			NXDatatype obj = new NXDatatype(object);
  			return new com.zoho.nexus.commonproto.protobuf_array_DataSourceAPI_Response_ResponseType(obj).nxCPPObjectToJavaArray(true);
  		}
  	
  		private native void native_delete(long cppHandle);
  		/**
  		 * Leaves cppHandle unchanged after freeing.
  		 */
  		public void delete()
  		{
			native_delete(cppHandle);
  		}
  	 
  // This method to convert complete array cpp object to java array
  // @param is_cpparray_pointer - to denote object is pointer or normal array
  @SuppressWarnings("unused")
	public com.zoho.nexus.commonproto.DataSourceAPI_Response_ResponseType[] nxCPPObjectToJavaArray(boolean is_cpparray_pointer) {
        
		// Reads through get rather than an AsValue method, because each element is only an
		// ordinal. Example: length 2 yields get(0) and get(1) as the two slots.
		com.zoho.nexus.commonproto.DataSourceAPI_Response_ResponseType[] jObject = new com.zoho.nexus.commonproto.DataSourceAPI_Response_ResponseType[getlength()];
	            
            for (int index = 0; index < getlength(); index++) 
            {
            	com.zoho.nexus.commonproto.DataSourceAPI_Response_ResponseType jElement = get(index);
            	jObject[index] = jElement;
        	}
            
	    	// Deleting and zeroing together keep later calls from reusing the freed handle.
	    	if(is_cpparray_pointer)
            {
            	delete();
            	cppHandle = 0L;
    		}
    		return (com.zoho.nexus.commonproto.DataSourceAPI_Response_ResponseType[])jObject;
  }
  	
  	// This method to convert complete java array to cpp array object
@SuppressWarnings("unused")
  public void nxJavaArrayToCPPObject( com.zoho.nexus.commonproto.DataSourceAPI_Response_ResponseType[] Object) {
     
         // The array and every element in it must be non-null, since Object.length and each
         // element's ordinal() are read.
         for(int jArrayIndex =0; jArrayIndex < Object.length; jArrayIndex++){
		    com.zoho.nexus.commonproto.DataSourceAPI_Response_ResponseType mObject = Object[jArrayIndex];
			pushAsValue(mObject); 
        }
    }


}
