/*
 * Keeps a Java handle to a native array of DataSourceAPI_Request_RequestKey elements and routes
 * every operation through a private native method keyed by cppHandle. Reads return wrappers around
 * native element handles. at and get do no extra work, while getAsValue also runs
 * NXPopulateCPPToJObject. Writes send element handles, with pushAsValue calling WrapJObjectToCpp
 * first. The array constructor builds a temporary native array, passes it to native init and then
 * deletes it.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_DataSourceAPI_Request_RequestKey{
	/**
	 * Native pointer of the array, 0 until set by a constructor or setcppHandle, and reset to 0 by
	 * nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;

	/**
	 * Adopts the native pointer carried by pHandle; no new native array is created.
	 */
	public protobuf_array_DataSourceAPI_Request_RequestKey(NXDatatype pHandle) {
		cppHandle = pHandle.getcppHandle();
	}
	/**
	 * Only stores the type. cppHandle stays 0 until setcppHandle supplies one.
	 */
	public protobuf_array_DataSourceAPI_Request_RequestKey(NXType pType) {
		_nxtype = pType;
	}
	public protobuf_array_DataSourceAPI_Request_RequestKey() {
		super();
		// Creates an empty native array through the no-argument init.
		cppHandle = init_protobuf_array_DataSourceAPI_Request_RequestKey();
	}
	public protobuf_array_DataSourceAPI_Request_RequestKey(DataSourceAPI_Request_RequestKey[] javaArray) {
		super();
		long valuehandle = 0;
		// Declared outside the if so the temporary can be deleted after init; it stays null when
		// javaArray is null.
		protobuf_array_DataSourceAPI_Request_RequestKey arr_value = null;
		if(javaArray != null){
			arr_value = new protobuf_array_DataSourceAPI_Request_RequestKey();
			arr_value.nxJavaArrayToCPPObject(javaArray);
			valuehandle = arr_value.getcppHandle();
		}
		// The temporary's handle, or 0 for a null javaArray, is given to the one-argument init,
		// which returns this instance's own pointer.
		cppHandle = init_protobuf_array_DataSourceAPI_Request_RequestKey(valuehandle);
		if(arr_value != null){
			// Frees the temporary once init has returned, so only the pointer from init remains in
			// use; skipped when no temporary was built.
			arr_value.delete();
		}
	}

	public long getcppHandle(){
		return this.cppHandle;
	}
	/**
	 * Replaces the target pointer without deleting the previous one.
	 */
	public void setcppHandle(long pHandle) {
		this.cppHandle = pHandle;
	}
	
	private native long init_protobuf_array_DataSourceAPI_Request_RequestKey();
	private native long init_protobuf_array_DataSourceAPI_Request_RequestKey(long valuehandle);

	
	/*
 	* @return length
 	*/
	public int getlength()
	{
		return native_getlength(cppHandle);
	}
	private native int native_getlength(long cppHandle);
	
	/**
	 * Returns null when native reports handle 0. Otherwise the wrapper shares the native element
	 * and is not populated, unlike getAsValue.
	 */
	public DataSourceAPI_Request_RequestKey at(int index)
	{
		long value = native_at(cppHandle, index);
		if(value == 0){
			return null;
		}
		NXDatatype setvalue = new NXDatatype(value);
		DataSourceAPI_Request_RequestKey datatype_entry = new DataSourceAPI_Request_RequestKey(setvalue);
		return datatype_entry;
	}
	private native long native_at(long cppHandle, int index);
	

	public DataSourceAPI_Request_RequestKey get(int index)
	{
		long value = native_get(cppHandle, index);
		if(value == 0){
			return null;
		}
		NXDatatype setvalue = new NXDatatype(value);
		DataSourceAPI_Request_RequestKey datatype_entry = new DataSourceAPI_Request_RequestKey(setvalue);
		return datatype_entry;	}
	private native long native_get(long cppHandle, int index);
	

	/**
	 * Same 0-to-null rule as get, plus NXPopulateCPPToJObject(true) on the new wrapper.
	 */
	public DataSourceAPI_Request_RequestKey getAsValue(int index){
		long valuecpp = native_getAsValue(cppHandle, index);
		if(valuecpp == 0){
			return null; 
		}
			NXDatatype nxvalue = new NXDatatype(valuecpp);
			DataSourceAPI_Request_RequestKey datatype_entry = new DataSourceAPI_Request_RequestKey(nxvalue);
			datatype_entry.NXPopulateCPPToJObject(true);
			return datatype_entry;
	}
	private native long native_getAsValue(long cppHandle, int index);
	
	
	/**
	 * Sends the element's current handle with no WrapJObjectToCpp step; null becomes 0.
	 */
	public void push(int offset, DataSourceAPI_Request_RequestKey value)
	{
		long valuehandle = 0;
		if(value != null){
			valuehandle = value.getcppHandle();
		}
		native_push(cppHandle, offset, valuehandle);
	}
	private native void native_push(long cppHandle, int offset, long value);
	


	public void push(DataSourceAPI_Request_RequestKey value)
	{
		long valuehandle = 0;
		if(value != null){
			valuehandle = value.getcppHandle();
		}
		native_push(cppHandle, valuehandle);
	}
	private native void native_push(long cppHandle, long value);
	


	/**
	 * Calls WrapJObjectToCpp before reading the handle, which push does not; a null element sends
	 * 0 without that call.
	 */
	public void pushAsValue(DataSourceAPI_Request_RequestKey value)
	{
		long valuehandle = 0;
		if(value != null){
			value.WrapJObjectToCpp();
			valuehandle = value.getcppHandle();
		}
		native_pushAsValue(cppHandle, valuehandle);
	}
	private native void native_pushAsValue(long cppHandle, long value);
	


	public void pushAsValue(int offset, DataSourceAPI_Request_RequestKey value)
	{
		long valuehandle = 0;
		if(value != null){
			value.WrapJObjectToCpp();
			valuehandle = value.getcppHandle();
		}
		
		native_pushAsValue(cppHandle, offset, valuehandle);
	}
	private native void native_pushAsValue(long cppHandle, int offset, long value);
	
	
	/**
	 * Lookup is by native handle only; a null value is searched as 0.
	 */
	public int indexOf(DataSourceAPI_Request_RequestKey value)
	{
		long valuehandle = 0;
		if(value != null){
			valuehandle = value.getcppHandle();
		}
		
		return native_indexOf(cppHandle, valuehandle);
	}
	private native int native_indexOf(long cppHandle, long value);
	

	
	/**
	 * offset and next are forwarded untouched; the Java side checks neither.
	 */
	public void erase(int offset, int next)
	{
		native_erase(cppHandle, offset, next);
	}
	private native void native_erase(long cppHandle, int offset, int next);
	

	/**
	 * A null source is forwarded as handle 0.
	 */
	public void CopyFrom(protobuf_array_DataSourceAPI_Request_RequestKey value)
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
	

	
	public void replace(int offset, DataSourceAPI_Request_RequestKey value)
	{
		long valuehandle = 0;
		if(value != null){
			valuehandle = value.getcppHandle();
		}
		
		native_replace(cppHandle, offset, valuehandle);
	}
	private native void native_replace(long cppHandle, int offset, long value);
	


	/**
	 * A 0 result gives null; otherwise the returned native array becomes a Java array and is
	 * deleted in the same step.
	 */
	public DataSourceAPI_Request_RequestKey[] splice(int offset, int next)
	{
		long value = native_splice(cppHandle, offset, next);
		if(value == 0){
			return null;
		}
		NXDatatype setvalue = new NXDatatype(value);
		protobuf_array_DataSourceAPI_Request_RequestKey datatype_entry = new protobuf_array_DataSourceAPI_Request_RequestKey(setvalue);
		return datatype_entry.nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long cppHandle, int offset, int next);
	

	
	
	/**
	 * Releases the native array; cppHandle keeps its old value afterwards.
	 */
	public void delete()
	{
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);
	


	//*******************************************************JAVA SPECIFIC IMPLEMENTATION*****************************************/
	
	public DataSourceAPI_Request_RequestKey[] nxCPPObjectToJavaArray(boolean deletecpppointer){
		// Length is fetched natively for sizing and on each loop test, so 2 elements mean 1 + 3 =
		// 4 native length calls.
		DataSourceAPI_Request_RequestKey[] returnArr = new DataSourceAPI_Request_RequestKey[getlength()];
		for(int index = 0; index < getlength(); index++){
			returnArr[index] = getAsValue(index);
		}
		if(deletecpppointer)
		{
			delete();
			// Zeroed after delete so later calls pass 0 instead of the freed pointer.
			cppHandle = 0;
		}
		return returnArr;
	}
	
	
	public void nxJavaArrayToCPPObject(DataSourceAPI_Request_RequestKey[] array){
		// Appends each element in order via pushAsValue. A null array throws here, and null
		// entries become handle 0.
		for(int index = 0; index < array.length; index++){
				pushAsValue(array[index]);
		}
	}
	

}
