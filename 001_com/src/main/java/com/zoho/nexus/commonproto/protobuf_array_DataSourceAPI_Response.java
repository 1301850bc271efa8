/*
 * Keeps a Java handle to a native array of DataSourceAPI_Response elements and forwards each
 * operation to a private native method keyed by cppHandle. Reads wrap the native element handle.
 * getAsValue additionally fills the Java object with NXPopulateCPPToJObject, which at and get
 * skip. Writes pass element handles, and pushAsValue first calls WrapJObjectToCpp. Java arrays are
 * converted in through pushAsValue and out through getAsValue.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_DataSourceAPI_Response{
	/**
	 * Native pointer of the array, 0 until assigned and zeroed again by
	 * nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;

	/**
	 * Takes over the native pointer held by pHandle without allocating.
	 */
	public protobuf_array_DataSourceAPI_Response(NXDatatype pHandle) {
		cppHandle = pHandle.getcppHandle();
	}
	/**
	 * Only the type is stored, so cppHandle remains 0 until setcppHandle runs.
	 */
	public protobuf_array_DataSourceAPI_Response(NXType pType) {
		_nxtype = pType;
	}
	public protobuf_array_DataSourceAPI_Response() {
		super();
		// Creates an empty native array.
		cppHandle = init_protobuf_array_DataSourceAPI_Response();
	}
	public protobuf_array_DataSourceAPI_Response(DataSourceAPI_Response[] javaArray) {
		super();
		// Builds a temporary native array from the Java elements via pushAsValue and passes its
		// handle to init; a null javaArray sends 0.
		long valuehandle = 0;
		if(javaArray != null){
			protobuf_array_DataSourceAPI_Response arr_value = new protobuf_array_DataSourceAPI_Response();
			arr_value.nxJavaArrayToCPPObject(javaArray);
			valuehandle = arr_value.getcppHandle();
		}
		cppHandle = init_protobuf_array_DataSourceAPI_Response(valuehandle);
	}

	public long getcppHandle(){
		return this.cppHandle;
	}
	public void setcppHandle(long pHandle) {
		// Points this wrapper at a different native array; the earlier pointer is not released
		// here.
		this.cppHandle = pHandle;
	}
	
	private native long init_protobuf_array_DataSourceAPI_Response();
	private native long init_protobuf_array_DataSourceAPI_Response(long valuehandle);

	
	/*
 	* @return length
 	*/
	public int getlength()
	{
		// Each call asks native again, so the value reflects pushes and erases made since.
		return native_getlength(cppHandle);
	}
	private native int native_getlength(long cppHandle);
	
	/*
	 * @return Response
	 */
	public DataSourceAPI_Response at(int index)
	{
		// A 0 handle means no element and gives null; the wrapper shares the native element and is
		// not populated.
		long value = native_at(cppHandle, index);
		if(value == 0){
			return null;
		}
		NXDatatype setvalue = new NXDatatype(value);
		DataSourceAPI_Response datatype_entry = new DataSourceAPI_Response(setvalue);
		return datatype_entry;
	}
	private native long native_at(long cppHandle, int index);
	

	public DataSourceAPI_Response get(int index)
	{
		long value = native_get(cppHandle, index);
		if(value == 0){
			return null;
		}
		NXDatatype setvalue = new NXDatatype(value);
		DataSourceAPI_Response datatype_entry = new DataSourceAPI_Response(setvalue);
		return datatype_entry;	}
	private native long native_get(long cppHandle, int index);
	

	/**
	 * Same 0-to-null rule, then NXPopulateCPPToJObject(true) runs on the wrapper;
	 * nxCPPObjectToJavaArray relies on this.
	 */
	public DataSourceAPI_Response getAsValue(int index){
		long valuecpp = native_getAsValue(cppHandle, index);
		if(valuecpp == 0){
			return null; 
		}
			NXDatatype nxvalue = new NXDatatype(valuecpp);
			DataSourceAPI_Response datatype_entry = new DataSourceAPI_Response(nxvalue);
			datatype_entry.NXPopulateCPPToJObject(true);
			return datatype_entry;
	}
	private native long native_getAsValue(long cppHandle, int index);
	
	
	/**
	 * Sends the handle unchanged, with no WrapJObjectToCpp call; null becomes 0.
	 */
	public void push(int offset, DataSourceAPI_Response value)
	{
		long valuehandle = 0;
		if(value != null){
			valuehandle = value.getcppHandle();
		}
		native_push(cppHandle, offset, valuehandle);
	}
	private native void native_push(long cppHandle, int offset, long value);
	


	public void push(DataSourceAPI_Response value)
	{
		long valuehandle = 0;
		if(value != null){
			valuehandle = value.getcppHandle();
		}
		native_push(cppHandle, valuehandle);
	}
	private native void native_push(long cppHandle, long value);
	


	/**
	 * WrapJObjectToCpp runs first and the handle is read after it; a null element skips that call
	 * and sends 0.
	 */
	public void pushAsValue(DataSourceAPI_Response value)
	{
		long valuehandle = 0;
		if(value != null){
			value.WrapJObjectToCpp();
			valuehandle = value.getcppHandle();
		}
		native_pushAsValue(cppHandle, valuehandle);
	}
	private native void native_pushAsValue(long cppHandle, long value);
	


	public void pushAsValue(int offset, DataSourceAPI_Response value)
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
	 * Only handles are compared, so null is searched as 0.
	 */
	public int indexOf(DataSourceAPI_Response value)
	{
		long valuehandle = 0;
		if(value != null){
			valuehandle = value.getcppHandle();
		}
		
		return native_indexOf(cppHandle, valuehandle);
	}
	private native int native_indexOf(long cppHandle, long value);
	

	
	/**
	 * Arguments go to native as given, without a Java-side range check.
	 */
	public void erase(int offset, int next)
	{
		native_erase(cppHandle, offset, next);
	}
	private native void native_erase(long cppHandle, int offset, int next);
	

	/**
	 * A null source is passed as handle 0.
	 */
	public void CopyFrom(protobuf_array_DataSourceAPI_Response value)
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
	

	
	public void replace(int offset, DataSourceAPI_Response value)
	{
		long valuehandle = 0;
		if(value != null){
			valuehandle = value.getcppHandle();
		}
		
		native_replace(cppHandle, offset, valuehandle);
	}
	private native void native_replace(long cppHandle, int offset, long value);
	


	/**
	 * A 0 result gives null; otherwise the returned native array is converted to Java objects and
	 * freed.
	 */
	public DataSourceAPI_Response[] splice(int offset, int next)
	{
		long value = native_splice(cppHandle, offset, next);
		if(value == 0){
			return null;
		}
		NXDatatype setvalue = new NXDatatype(value);
		protobuf_array_DataSourceAPI_Response datatype_entry = new protobuf_array_DataSourceAPI_Response(setvalue);
		return datatype_entry.nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long cppHandle, int offset, int next);
	

	
	
	/**
	 * Frees the native array; cppHandle is left unchanged here.
	 */
	public void delete()
	{
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);
	


	//*******************************************************JAVA SPECIFIC IMPLEMENTATION*****************************************/
	
	public DataSourceAPI_Response[] nxCPPObjectToJavaArray(boolean deletecpppointer){
		// Length is a native call repeated on each loop test: 4 elements mean 1 + 5 = 6 calls.
		DataSourceAPI_Response[] returnArr = new DataSourceAPI_Response[getlength()];
		for(int index = 0; index < getlength(); index++){
			returnArr[index] = getAsValue(index);
		}
		if(deletecpppointer)
		{
			delete();
			// Zeroing after delete keeps later calls from passing the freed pointer.
			cppHandle = 0;
		}
		return returnArr;
	}
	
	
	public void nxJavaArrayToCPPObject(DataSourceAPI_Response[] array){
		// Appends in order via pushAsValue; the array must be non-null, and null entries go in as
		// handle 0.
		for(int index = 0; index < array.length; index++){
				pushAsValue(array[index]);
		}
	}
	

}
