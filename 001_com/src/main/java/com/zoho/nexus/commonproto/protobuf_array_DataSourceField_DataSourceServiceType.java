/*
 * Wraps a native array of DataSourceField_DataSourceServiceType enum values, reached through
 * cppHandle, and forwards each call to a private native method. Values are stored and compared as
 * ints: writes, indexOf and replace send object.ordinal(), and reads convert the int back with
 * getEnumFromOrdinal. Because ordinal() is called on it, each element argument must be non-null.
 * nxCPPObjectToJavaArray copies the values out and can free the native array.
 * nxJavaArrayToCPPObject appends each value of a Java array in order.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_DataSourceField_DataSourceServiceType 
{
	/**
	 * Handle passed to every native call; it stays 0 after the NXType constructor and is reset to
	 * 0 by nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle; 
	private NXType _nxtype = NXType.PTR;
	public int length;

		private native long init_protobuf_array_DataSourceField_DataSourceServiceType();
		private native long init_protobuf_array_DataSourceField_DataSourceServiceType(long object);
		
		  public protobuf_array_DataSourceField_DataSourceServiceType(NXDatatype object)
		  {
			  cppHandle = object.getcppHandle();
		  }
		  /**
		   * Leaves cppHandle at its default of 0 and records only the type.
		   */
		  public protobuf_array_DataSourceField_DataSourceServiceType(NXType type)
		  {
			  _nxtype = type;
		  }
		  public protobuf_array_DataSourceField_DataSourceServiceType()
		  {
			  cppHandle= init_protobuf_array_DataSourceField_DataSourceServiceType();
		  }
		  /**
		   * Appends each enum value to a temporary native array, then passes that array's handle
		   * to init(long); a null array passes 0.
		   */
		  public protobuf_array_DataSourceField_DataSourceServiceType(com.zoho.nexus.commonproto.DataSourceField_DataSourceServiceType [] object)
		  {
			  long cppArray = 0L;
			  if(object != null)
			  {
				  protobuf_array_DataSourceField_DataSourceServiceType objArray = new protobuf_array_DataSourceField_DataSourceServiceType();
				  objArray.nxJavaArrayToCPPObject(object);
				  cppArray = objArray.getcppHandle();
			  }
			  cppHandle= init_protobuf_array_DataSourceField_DataSourceServiceType(cppArray);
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
    		 * Converts the stored int with getEnumFromOrdinal. Example: a stored 0 becomes
    		 * getEnumFromOrdinal(0).
    		 */
    		public  com.zoho.nexus.commonproto.DataSourceField_DataSourceServiceType at(int index)
    		{
   			return com.zoho.nexus.commonproto.DataSourceField_DataSourceServiceType.getEnumFromOrdinal(native_at(cppHandle,index));
  		}
  	
  		private native int native_get(long cppHandle,int index);
    		public  com.zoho.nexus.commonproto.DataSourceField_DataSourceServiceType get(int index)
    		{
   			return com.zoho.nexus.commonproto.DataSourceField_DataSourceServiceType.getEnumFromOrdinal(native_get(cppHandle,index));
  		}
  		
  		private native void native_push(long cppHandle,int index, int object);
  		/**
  		 * object.ordinal() is evaluated before the native call, so null throws
  		 * NullPointerException.
  		 */
  		public void push(int index,com.zoho.nexus.commonproto.DataSourceField_DataSourceServiceType object)
  		{
			native_push(cppHandle,index,object.ordinal());
  		}
  	
  		private native void native_push(long cppHandle, int object);
  		public void push(com.zoho.nexus.commonproto.DataSourceField_DataSourceServiceType object)
  		{
			native_push(cppHandle,object.ordinal());
  		}
  		
		private native void native_pushAsValue(long cppHandle, int object);
		/**
		 * Uses the same ordinal encoding as push; enum values have no WrapJObjectToCpp step.
		 */
		public void pushAsValue(com.zoho.nexus.commonproto.DataSourceField_DataSourceServiceType object) 
		{
			native_pushAsValue(cppHandle,object.ordinal());
		}
  		
		private native void native_pushAsValue(long cppHandle,int index, int object);
		public void pushAsValue(int index, com.zoho.nexus.commonproto.DataSourceField_DataSourceServiceType object) 
		{
			native_pushAsValue(cppHandle,index,object.ordinal());
		}
  		
  		private native int native_indexOf(long cppHandle, int object);
  		/**
  		 * Finds values by ordinal.
  		 */
  		public int indexOf(com.zoho.nexus.commonproto.DataSourceField_DataSourceServiceType object)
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
  		 * Sends 0 when the source array is null.
  		 */
  		public void CopyFrom(com.zoho.nexus.commonproto.protobuf_array_DataSourceField_DataSourceServiceType object)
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
  		 * Stores object.ordinal() at index; a null value throws.
  		 */
  		public void replace(int index, com.zoho.nexus.commonproto.DataSourceField_DataSourceServiceType object)
  		{
			native_replace(cppHandle,index,object.ordinal());
  		}
  	
  		private native long native_splice(long cppHandle,int from, int to);
    		/**
    		 * Returns null for a 0 handle; otherwise it reads the spliced values and deletes that
    		 * native array through nxCPPObjectToJavaArray(true).
    		 */
    		public  com.zoho.nexus.commonproto.DataSourceField_DataSourceServiceType[] splice(int from, int to)
    		{
   			long object = native_splice(cppHandle,from,to);
   			if(object == 0L)
   			return null;
   			
   			NXDatatype obj = new NXDatatype(object);
  			return new com.zoho.nexus.commonproto.protobuf_array_DataSourceField_DataSourceServiceType(obj).nxCPPObjectToJavaArray(true);
  		}
  	
  		private native void native_delete(long cppHandle);
  		/**
  		 * cppHandle keeps its value after the native array is freed.
  		 */
  		public void delete()
  		{
			native_delete(cppHandle);
  		}
  	 
  // This method to convert complete array cpp object to java array
  // @param is_cpparray_pointer - to denote object is pointer or normal array
  @SuppressWarnings("unused")
	public com.zoho.nexus.commonproto.DataSourceField_DataSourceServiceType[] nxCPPObjectToJavaArray(boolean is_cpparray_pointer) {
        
		// Reads with get, because each element is only an ordinal. Example: length 3 gives get(0),
		// get(1) and get(2).
		com.zoho.nexus.commonproto.DataSourceField_DataSourceServiceType[] jObject = new com.zoho.nexus.commonproto.DataSourceField_DataSourceServiceType[getlength()];
	            
            for (int index = 0; index < getlength(); index++) 
            {
            	com.zoho.nexus.commonproto.DataSourceField_DataSourceServiceType jElement = get(index);
            	jObject[index] = jElement;
        	}
            
	    	// Zeroing right after delete stops later calls from passing the freed handle.
	    	if(is_cpparray_pointer)
            {
            	delete();
            	cppHandle = 0L;
    		}
    		return (com.zoho.nexus.commonproto.DataSourceField_DataSourceServiceType[])jObject;
  }
  	
  	// This method to convert complete java array to cpp array object
@SuppressWarnings("unused")
  public void nxJavaArrayToCPPObject( com.zoho.nexus.commonproto.DataSourceField_DataSourceServiceType[] Object) {
     
         // Object must be non-null, and so must every element in it, since each element's
         // ordinal() is read inside pushAsValue.
         for(int jArrayIndex =0; jArrayIndex < Object.length; jArrayIndex++){
		    com.zoho.nexus.commonproto.DataSourceField_DataSourceServiceType mObject = Object[jArrayIndex];
			pushAsValue(mObject); 
        }
    }


}
