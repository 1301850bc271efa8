/*
 * Wraps a native array of SeriesValue elements, held in Java only as the long cppHandle, and
 * forwards each list operation to a private native method that takes that handle first. Elements
 * also cross as handles. The plain accessors and push pass or wrap handles as they are, while the
 * AsValue variants first call WrapJObjectToCpp or NXPopulateCPPToJObject on the element.
 * nxJavaArrayToCPPObject and nxCPPObjectToJavaArray convert between a Java array and the native
 * one, and the array constructor and splice are built on them. A null element or argument is sent
 * to native code as handle 0.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_SeriesValue {
	private NXType _nxtype = NXType.PTR;

	private long cppHandle;
	public int length;
	/**
	 * Takes the handle held by the given datatype as is; no native init runs, so this wrapper
	 * works on that same native object.
	 */
	public protobuf_array_SeriesValue(NXDatatype _datatype) {
		cppHandle = _datatype.getcppHandle();
	}
	/**
	 * Stores only the type. cppHandle keeps its default of 0, so native calls through this
	 * instance pass 0 until setcppHandle is called.
	 */
	public protobuf_array_SeriesValue(NXType oNXType) {
		_nxtype = oNXType;
		
	}
	public protobuf_array_SeriesValue(){
		cppHandle = init_protobuf_array_SeriesValue();
		}

	/**
	 * Builds a temporary array with the no-argument constructor, pushes every element by value,
	 * then passes that array's handle to the one-argument init; a null jobjs passes 0 instead.
	 * Example: a Java array of two elements yields a temporary native array of length 2 whose
	 * handle becomes the init argument.
	 */
	public protobuf_array_SeriesValue(SeriesValue[] jobjs){
		long j_cppHandle = 0;
		if (jobjs != null) {
			protobuf_array_SeriesValue cppObject = new protobuf_array_SeriesValue();
			cppObject.nxJavaArrayToCPPObject(jobjs);
			j_cppHandle = cppObject.getcppHandle();
		}
		cppHandle = init_protobuf_array_SeriesValue(j_cppHandle);
			}

	public long getcppHandle() {
		return cppHandle;
	}
	/**
	 * Overwrites the handle without calling delete on the one it replaces.
	 */
	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}

	private native long init_protobuf_array_SeriesValue();
	private native long init_protobuf_array_SeriesValue(long cppHandle);
	

	public int getlength() {
		return native_getlength(cppHandle);
	}
	private native int native_getlength(long cppHandle);

	public SeriesValue at(int i_index)
	{
		long ret_cppHandle = native_at(cppHandle,i_index);
		// A 0 handle from native code becomes null rather than a wrapper around 0.
		if(ret_cppHandle == 0) return null;
		NXDatatype _datatype = new NXDatatype(ret_cppHandle);
		return new SeriesValue(_datatype);
	}
	private native long native_at(long cppHandle,int i_index);

	/**
	 * Same Java-side steps as at; only the native entry point differs.
	 */
	public SeriesValue get(int i_index)
	{
		long ret_cppHandle = native_get(cppHandle,i_index);
		if(ret_cppHandle == 0) return null;
		NXDatatype _datatype = new NXDatatype(ret_cppHandle);
		return new SeriesValue(_datatype);
	}
	private native long native_get(long cppHandle,int i_index);

	public SeriesValue getAsValue(int i_index)
	{
		long ret_cppHandle = native_getAsValue(cppHandle,i_index);
		if(ret_cppHandle == 0) return null;
		NXDatatype _datatype = new NXDatatype(ret_cppHandle);
		SeriesValue obj = new SeriesValue(_datatype);
		// Unlike at and get, the new wrapper is also run through NXPopulateCPPToJObject(true)
		// before it is returned.
		obj.NXPopulateCPPToJObject(true);
		return obj;
	}
	private native long native_getAsValue(long cppHandle,int i_index);

	public void push(int idx,SeriesValue i_value)
	{
		long j_cppHandle = 0;
		if (i_value != null) {
			j_cppHandle = i_value.getcppHandle();
		}
		native_push(cppHandle,idx,j_cppHandle);
	}
	private native void native_push(long cppHandle,int idx,long i_value);

	/**
	 * Sends the element's current handle unchanged, with no WrapJObjectToCpp call; pushAsValue is
	 * the variant that wraps first.
	 */
	public void push(SeriesValue i_value)
	{
		long j_cppHandle = 0;
		if (i_value != null) {
			j_cppHandle = i_value.getcppHandle();
		}
		native_push(cppHandle,j_cppHandle);
	}
	private native void native_push(long cppHandle,long i_value);

	public void pushAsValue(SeriesValue i_value)
	{
		long j_cppHandle = 0;
		if (i_value != null) {
			// WrapJObjectToCpp must run before getcppHandle is read, so the handle sent is the one
			// the element holds after that call.
			i_value.WrapJObjectToCpp();
			j_cppHandle = i_value.getcppHandle();
		}
		native_pushAsValue(cppHandle,j_cppHandle);
	}
	private native void native_pushAsValue(long cppHandle,long i_value);

	public void pushAsValue(int idx,SeriesValue i_value)
	{
		long j_cppHandle = 0;
		if (i_value != null) {
			i_value.WrapJObjectToCpp();
			j_cppHandle = i_value.getcppHandle();
		}
		native_pushAsValue(cppHandle,idx,j_cppHandle);
	}
	private native void native_pushAsValue(long cppHandle,int idx,long i_value);

	public int indexOf(SeriesValue i_value)
	{
		long j_cppHandle = 0;
		if (i_value != null) {
			j_cppHandle = i_value.getcppHandle();
		}
		return native_indexOf(cppHandle,j_cppHandle);
	}
	private native int native_indexOf(long cppHandle,long i_value);

	public void erase(int pos,int count)
	{
		native_erase(cppHandle,pos,count);
	}
	private native void native_erase(long cppHandle,int pos,int count);

	public void CopyFrom(protobuf_array_SeriesValue i_other)
	{
		long j_cppHandle = 0;
		if (i_other != null) {
			j_cppHandle = i_other.getcppHandle();
		}
		native_CopyFrom(cppHandle,j_cppHandle);
	}
	private native void native_CopyFrom(long cppHandle,long i_other);

	public void clear()
	{
		native_clear(cppHandle);
	}
	private native void native_clear(long cppHandle);

	public void replace(int index,SeriesValue i_value)
	{
		long j_cppHandle = 0;
		if (i_value != null) {
			j_cppHandle = i_value.getcppHandle();
		}
		native_replace(cppHandle,index,j_cppHandle);
	}
	private native void native_replace(long cppHandle,int index,long i_value);

	public SeriesValue[] splice(int start,int deleteCount)
	{
		long ret_cppHandle = native_splice(cppHandle,start,deleteCount);
		if(ret_cppHandle == 0) return null;
		NXDatatype _datatype = new NXDatatype(ret_cppHandle);
		// The returned handle is wrapped and converted with deletion requested, so that native
		// array is deleted and only the Java array remains; a 0 handle gives null instead.
		return (new protobuf_array_SeriesValue(_datatype)).nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long cppHandle,int start,int deleteCount);

	public void delete()
	{
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);
	public SeriesValue[] nxCPPObjectToJavaArray(boolean isDeleteRequired){
		// The array is sized from one getlength() call, while the loop rereads the length on every
		// test. Example: length 3 fills slots 0 to 2 through getAsValue; length 0 returns an empty
		// array.
		SeriesValue[] jobjs = new SeriesValue[getlength()];
		for(int i_count=0;i_count<getlength();i_count++){
		jobjs[i_count] = getAsValue(i_count);
		}
		if(isDeleteRequired) {
			delete();
			// Zeroing the handle after delete makes later calls on this wrapper pass 0 instead of
			// the deleted handle.
			cppHandle=0;
		}
		return jobjs;
	}

	/**
	 * A null jobjs throws NullPointerException at jobjs.length; null elements are pushed as handle
	 * 0 through pushAsValue.
	 */
	public void nxJavaArrayToCPPObject(SeriesValue[] jobjs){
		for(int i_count=0;i_count<jobjs.length;i_count++) {
		this.pushAsValue(jobjs[i_count]);
		}
	}

}
