/*
 * Keeps a Java handle to a native array of DataSourceAPI_Request_RequestMethod enum values,
 * forwarding each operation to a private native method with cppHandle first. Elements cross the
 * boundary as ints: writes send value.ordinal() and reads map the returned int back through
 * getEnumFromOrdinal. Only CopyFrom, splice and the constructors deal in native array handles.
 * Conversion to a Java array reads with get and can free the native array afterwards.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_DataSourceAPI_Request_RequestMethod{
	/**
	 * Native pointer of the array, 0 until assigned, and set to 0 again by
	 * nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;

	/**
	 * Reuses the native pointer inside pHandle rather than allocating.
	 */
	public protobuf_array_DataSourceAPI_Request_RequestMethod(NXDatatype pHandle) {
		cppHandle = pHandle.getcppHandle();
	}
	/**
	 * Sets only the type, leaving cppHandle at 0.
	 */
	public protobuf_array_DataSourceAPI_Request_RequestMethod(NXType pType) {
		_nxtype = pType;
	}
	public protobuf_array_DataSourceAPI_Request_RequestMethod() {
		super();
		// Allocates an empty native array.
		cppHandle = init_protobuf_array_DataSourceAPI_Request_RequestMethod();
	}
	public protobuf_array_DataSourceAPI_Request_RequestMethod(DataSourceAPI_Request_RequestMethod[] javaArray) {
		super();
		// A temporary native array is filled from the enum values and its handle passed to init; a
		// null javaArray sends 0.
		long valuehandle = 0;
		if(javaArray != null){
			protobuf_array_DataSourceAPI_Request_RequestMethod arr_value = new protobuf_array_DataSourceAPI_Request_RequestMethod();
			arr_value.nxJavaArrayToCPPObject(javaArray);
			valuehandle = arr_value.getcppHandle();
		}
		cppHandle = init_protobuf_array_DataSourceAPI_Request_RequestMethod(valuehandle);
	}

	public long getcppHandle(){
		return this.cppHandle;
	}
	public void setcppHandle(long pHandle) {
		// Switches the target pointer; the old one is not freed here.
		this.cppHandle = pHandle;
	}
	
	private native long init_protobuf_array_DataSourceAPI_Request_RequestMethod();
	private native long init_protobuf_array_DataSourceAPI_Request_RequestMethod(long valuehandle);

	
	/*
 	* @return length
 	*/
	public int getlength()
	{
		return native_getlength(cppHandle);
	}
	private native int native_getlength(long cppHandle);
	
	public DataSourceAPI_Request_RequestMethod at(int index)
	{
		// native_at returns an int that getEnumFromOrdinal turns back into a constant, so unlike
		// the message arrays there is no 0-to-null check here.
		return DataSourceAPI_Request_RequestMethod.getEnumFromOrdinal(native_at(cppHandle, index));	}
	private native int native_at(long cppHandle, int index);
	

	public DataSourceAPI_Request_RequestMethod get(int index)
	{
		return DataSourceAPI_Request_RequestMethod.getEnumFromOrdinal(native_get(cppHandle, index));	}
	private native int native_get(long cppHandle, int index);
	

	public void push(int offset, DataSourceAPI_Request_RequestMethod value)
	{
		// Sends the ordinal, the declaration position, so the enum's first constant travels as 0;
		// a null value throws NullPointerException before native is reached.
		native_push(cppHandle, offset, value.ordinal());
	}
	private native void native_push(long cppHandle, int offset, int value);
	


	public void push(DataSourceAPI_Request_RequestMethod value)
	{
		native_push(cppHandle, value.ordinal());
	}
	private native void native_push(long cppHandle, int value);
	


	public void pushAsValue(DataSourceAPI_Request_RequestMethod value)
	{
		// Enum elements have no WrapJObjectToCpp step, so this sends the same ordinal that push
		// would.
		native_pushAsValue(cppHandle, value.ordinal());
	}
	private native void native_pushAsValue(long cppHandle, int value);
	


	public void pushAsValue(int offset, DataSourceAPI_Request_RequestMethod value)
	{
		native_pushAsValue(cppHandle, offset, value.ordinal());
	}
	private native void native_pushAsValue(long cppHandle, int offset, int value);
	
	
	public int indexOf(DataSourceAPI_Request_RequestMethod value)
	{
		// Searches by ordinal; value must be non-null.
		return native_indexOf(cppHandle, value.ordinal());
	}
	private native int native_indexOf(long cppHandle, int value);
	

	
	public void erase(int offset, int next)
	{
		native_erase(cppHandle, offset, next);
	}
	private native void native_erase(long cppHandle, int offset, int next);
	

	/**
	 * The source array still travels as a handle, and null becomes 0.
	 */
	public void CopyFrom(protobuf_array_DataSourceAPI_Request_RequestMethod value)
	{
		long valuehandle = 0;
		if(value != null){
			valuehandle = value.getcppHandle();
		}
		
		native_CopyFrom(cppHandle, valuehandle);
	}
	private native void native_CopyFrom(long cppHandle, long value);
	
	
	public void clear()
	{
		native_clear(cppHandle);
	}
	private native void native_clear(long cppHandle);
	

	
	public void replace(int offset, DataSourceAPI_Request_RequestMethod value)
	{
		// Replaces with the ordinal, so value must be non-null.
		native_replace(cppHandle, offset, value.ordinal());
	}
	private native void native_replace(long cppHandle, int offset, int value);
	


	public DataSourceAPI_Request_RequestMethod[] splice(int offset, int next)
	{
		// Native returns an array handle, not ints; 0 gives null, otherwise it is converted and
		// then deleted.
		long value = native_splice(cppHandle, offset, next);
		if(value == 0){
			return null;
		}
		NXDatatype setvalue = new NXDatatype(value);
		protobuf_array_DataSourceAPI_Request_RequestMethod datatype_entry = new protobuf_array_DataSourceAPI_Request_RequestMethod(setvalue);
		return datatype_entry.nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long cppHandle, int offset, int next);
	

	
	
	public void delete()
	{
		// Frees the native array without zeroing cppHandle.
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);
	


	//*******************************************************JAVA SPECIFIC IMPLEMENTATION*****************************************/
	
	public DataSourceAPI_Request_RequestMethod[] nxCPPObjectToJavaArray(boolean deletecpppointer){
		// Elements are read with get, not getAsValue, since enum values need no population step;
		// length is queried natively on each loop test.
		DataSourceAPI_Request_RequestMethod[] returnArr = new DataSourceAPI_Request_RequestMethod[getlength()];
		for(int index = 0; index < getlength(); index++){
			returnArr[index] = get(index);
		}
		if(deletecpppointer)
		{
			delete();
			// Zeroed after delete so later calls pass 0, not the freed pointer.
			cppHandle = 0;
		}
		return returnArr;
	}
	
	
	public void nxJavaArrayToCPPObject(DataSourceAPI_Request_RequestMethod[] array){
		for(int index = 0; index < array.length; index++){
				// Appends each value's ordinal in order; a null entry throws NullPointerException.
				pushAsValue(array[index]);
		}
	}
	

}
