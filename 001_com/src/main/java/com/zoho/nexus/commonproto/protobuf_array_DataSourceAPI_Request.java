/*
 * Keeps a Java handle to a native array of DataSourceAPI_Request elements and forwards each list
 * operation to a private native method, always passing the stored cppHandle first. Elements cross
 * the boundary as native handles. at and get only wrap the returned handle, while getAsValue also
 * populates the Java object. push sends an element's handle as it is, while pushAsValue first
 * calls WrapJObjectToCpp. Conversion to and from plain Java arrays is built from getlength,
 * getAsValue and pushAsValue.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_DataSourceAPI_Request{
	/**
	 * Native pointer of the array, 0 until a constructor or setcppHandle assigns one, and set back
	 * to 0 by nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;

	/**
	 * Adopts an existing native array instead of allocating one, so no native init runs here.
	 */
	public protobuf_array_DataSourceAPI_Request(NXDatatype pHandle) {
		cppHandle = pHandle.getcppHandle();
	}
	/**
	 * Records only the type, so cppHandle stays 0 and native calls on this instance receive 0
	 * until setcppHandle is used.
	 */
	public protobuf_array_DataSourceAPI_Request(NXType pType) {
		_nxtype = pType;
	}
	public protobuf_array_DataSourceAPI_Request() {
		super();
		// Allocates a fresh, empty native array.
		cppHandle = init_protobuf_array_DataSourceAPI_Request();
	}
	public protobuf_array_DataSourceAPI_Request(DataSourceAPI_Request[] javaArray) {
		super();
		// Fills a temporary native array from the Java elements and hands its handle to the
		// one-argument init overload; a null javaArray sends 0 instead.
		long valuehandle = 0;
		if(javaArray != null){
			protobuf_array_DataSourceAPI_Request arr_value = new protobuf_array_DataSourceAPI_Request();
			arr_value.nxJavaArrayToCPPObject(javaArray);
			valuehandle = arr_value.getcppHandle();
		}
		cppHandle = init_protobuf_array_DataSourceAPI_Request(valuehandle);
	}

	public long getcppHandle(){
		return this.cppHandle;
	}
	/**
	 * Repoints this wrapper at another native array; the pointer held before is not deleted here.
	 */
	public void setcppHandle(long pHandle) {
		this.cppHandle = pHandle;
	}
	
	private native long init_protobuf_array_DataSourceAPI_Request();
	private native long init_protobuf_array_DataSourceAPI_Request(long valuehandle);

	
	/*
 	* @return length
 	*/
	public int getlength()
	{
		return native_getlength(cppHandle);
	}
	private native int native_getlength(long cppHandle);
	
	/**
	 * A 0 handle from native yields null; otherwise the result shares the native element and its
	 * Java fields are not populated, unlike getAsValue.
	 */
	public DataSourceAPI_Request at(int index)
	{
		long value = native_at(cppHandle, index);
		if(value == 0){
			return null;
		}
		NXDatatype setvalue = new NXDatatype(value);
		DataSourceAPI_Request datatype_entry = new DataSourceAPI_Request(setvalue);
		return datatype_entry;
	}
	private native long native_at(long cppHandle, int index);
	

	public DataSourceAPI_Request get(int index)
	{
		long value = native_get(cppHandle, index);
		if(value == 0){
			return null;
		}
		NXDatatype setvalue = new NXDatatype(value);
		DataSourceAPI_Request datatype_entry = new DataSourceAPI_Request(setvalue);
		return datatype_entry;	}
	private native long native_get(long cppHandle, int index);
	

	/**
	 * Takes the element through native_getAsValue and then runs NXPopulateCPPToJObject(true) on
	 * the wrapper; nxCPPObjectToJavaArray builds its results this way.
	 */
	public DataSourceAPI_Request getAsValue(int index){
		long valuecpp = native_getAsValue(cppHandle, index);
		if(valuecpp == 0){
			return null; 
		}
			NXDatatype nxvalue = new NXDatatype(valuecpp);
			DataSourceAPI_Request datatype_entry = new DataSourceAPI_Request(nxvalue);
			datatype_entry.NXPopulateCPPToJObject(true);
			return datatype_entry;
	}
	private native long native_getAsValue(long cppHandle, int index);
	
	
	/**
	 * Sends the element's handle as it stands, without the WrapJObjectToCpp call that pushAsValue
	 * makes; a null element goes in as handle 0.
	 */
	public void push(int offset, DataSourceAPI_Request value)
	{
		long valuehandle = 0;
		if(value != null){
			valuehandle = value.getcppHandle();
		}
		native_push(cppHandle, offset, valuehandle);
	}
	private native void native_push(long cppHandle, int offset, long value);
	


	public void push(DataSourceAPI_Request value)
	{
		long valuehandle = 0;
		if(value != null){
			valuehandle = value.getcppHandle();
		}
		native_push(cppHandle, valuehandle);
	}
	private native void native_push(long cppHandle, long value);
	


	/**
	 * WrapJObjectToCpp runs before the handle is read, so native receives the handle as it is
	 * after that call; a null element skips it and sends 0.
	 */
	public void pushAsValue(DataSourceAPI_Request value)
	{
		long valuehandle = 0;
		if(value != null){
			value.WrapJObjectToCpp();
			valuehandle = value.getcppHandle();
		}
		native_pushAsValue(cppHandle, valuehandle);
	}
	private native void native_pushAsValue(long cppHandle, long value);
	


	public void pushAsValue(int offset, DataSourceAPI_Request value)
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
	 * Only the value's cppHandle reaches native, so matching is by handle, and a null value
	 * searches for 0.
	 */
	public int indexOf(DataSourceAPI_Request value)
	{
		long valuehandle = 0;
		if(value != null){
			valuehandle = value.getcppHandle();
		}
		
		return native_indexOf(cppHandle, valuehandle);
	}
	private native int native_indexOf(long cppHandle, long value);
	

	
	/**
	 * Both ints go to native as given, with no range check on the Java side.
	 */
	public void erase(int offset, int next)
	{
		native_erase(cppHandle, offset, next);
	}
	private native void native_erase(long cppHandle, int offset, int next);
	

	/**
	 * A null source sends handle 0 to native_CopyFrom.
	 */
	public void CopyFrom(protobuf_array_DataSourceAPI_Request value)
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
	

	
	public void replace(int offset, DataSourceAPI_Request value)
	{
		long valuehandle = 0;
		if(value != null){
			valuehandle = value.getcppHandle();
		}
		
		native_replace(cppHandle, offset, valuehandle);
	}
	private native void native_replace(long cppHandle, int offset, long value);
	


	/**
	 * A 0 result gives null; otherwise the returned native array is turned into Java objects and
	 * deleted in nxCPPObjectToJavaArray(true).
	 */
	public DataSourceAPI_Request[] splice(int offset, int next)
	{
		long value = native_splice(cppHandle, offset, next);
		if(value == 0){
			return null;
		}
		NXDatatype setvalue = new NXDatatype(value);
		protobuf_array_DataSourceAPI_Request datatype_entry = new protobuf_array_DataSourceAPI_Request(setvalue);
		return datatype_entry.nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long cppHandle, int offset, int next);
	

	
	
	/**
	 * Frees the native array but leaves cppHandle unchanged; only nxCPPObjectToJavaArray(true)
	 * also zeroes it.
	 */
	public void delete()
	{
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);
	


	//*******************************************************JAVA SPECIFIC IMPLEMENTATION*****************************************/
	
	public DataSourceAPI_Request[] nxCPPObjectToJavaArray(boolean deletecpppointer){
		// getlength is a native call, made once for sizing and again on every loop test: for 3
		// elements that is 1 + 4 = 5 calls.
		DataSourceAPI_Request[] returnArr = new DataSourceAPI_Request[getlength()];
		for(int index = 0; index < getlength(); index++){
			returnArr[index] = getAsValue(index);
		}
		if(deletecpppointer)
		{
			delete();
			// After delete, zeroing makes later calls pass 0 rather than the freed pointer.
			cppHandle = 0;
		}
		return returnArr;
	}
	
	
	/**
	 * Appends in index order through pushAsValue. The array must be non-null, and its null entries
	 * go in as handle 0.
	 */
	public void nxJavaArrayToCPPObject(DataSourceAPI_Request[] array){
		for(int index = 0; index < array.length; index++){
				pushAsValue(array[index]);
		}
	}
	

}
