/*
 * Gives Java code a list-like view of a native array of Shape objects, identified by the long
 * cppHandle that every private native method receives first. Each public method turns Shape
 * arguments into handles, using 0 for null, and turns handles that come back into Shape wrappers,
 * or null when the handle is 0. The AsValue methods add one step per element: WrapJObjectToCpp
 * before an element is sent, and NXPopulateCPPToJObject(true) after one is received. Whole-array
 * conversion goes through nxJavaArrayToCPPObject and nxCPPObjectToJavaArray, which the Shape[]
 * constructor and splice reuse.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Shape {
	private NXType _nxtype = NXType.PTR;

	private long cppHandle;
	public int length;
	/**
	 * Reuses the datatype's handle directly instead of creating a native array.
	 */
	public protobuf_array_Shape(NXDatatype _datatype) {
		cppHandle = _datatype.getcppHandle();
	}
	/**
	 * Only the type field is set here, so cppHandle stays 0 until setcppHandle supplies one.
	 */
	public protobuf_array_Shape(NXType oNXType) {
		_nxtype = oNXType;
		
	}
	public protobuf_array_Shape(){
		cppHandle = init_protobuf_array_Shape();
		}

	/**
	 * A non-null jobjs is first pushed element by element into a freshly initialised array, and
	 * that array's handle feeds the one-argument init. For a null jobjs the init receives 0.
	 */
	public protobuf_array_Shape(Shape[] jobjs){
		long j_cppHandle = 0;
		if (jobjs != null) {
			protobuf_array_Shape cppObject = new protobuf_array_Shape();
			cppObject.nxJavaArrayToCPPObject(jobjs);
			j_cppHandle = cppObject.getcppHandle();
		}
		cppHandle = init_protobuf_array_Shape(j_cppHandle);
			}

	public long getcppHandle() {
		return cppHandle;
	}
	/**
	 * The previous handle is simply dropped; delete is not called on it.
	 */
	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}

	private native long init_protobuf_array_Shape();
	private native long init_protobuf_array_Shape(long cppHandle);
	

	public int getlength() {
		return native_getlength(cppHandle);
	}
	private native int native_getlength(long cppHandle);

	public Shape at(int i_index)
	{
		long ret_cppHandle = native_at(cppHandle,i_index);
		// A 0 handle from native code maps to null.
		if(ret_cppHandle == 0) return null;
		NXDatatype _datatype = new NXDatatype(ret_cppHandle);
		return new Shape(_datatype);
	}
	private native long native_at(long cppHandle,int i_index);

	/**
	 * Mirrors at on the Java side and differs only in the native method it calls.
	 */
	public Shape get(int i_index)
	{
		long ret_cppHandle = native_get(cppHandle,i_index);
		if(ret_cppHandle == 0) return null;
		NXDatatype _datatype = new NXDatatype(ret_cppHandle);
		return new Shape(_datatype);
	}
	private native long native_get(long cppHandle,int i_index);

	public Shape getAsValue(int i_index)
	{
		long ret_cppHandle = native_getAsValue(cppHandle,i_index);
		if(ret_cppHandle == 0) return null;
		NXDatatype _datatype = new NXDatatype(ret_cppHandle);
		Shape obj = new Shape(_datatype);
		// Fills the fresh wrapper through NXPopulateCPPToJObject(true); at and get skip this step.
		obj.NXPopulateCPPToJObject(true);
		return obj;
	}
	private native long native_getAsValue(long cppHandle,int i_index);

	public void push(int idx,Shape i_value)
	{
		long j_cppHandle = 0;
		if (i_value != null) {
			j_cppHandle = i_value.getcppHandle();
		}
		native_push(cppHandle,idx,j_cppHandle);
	}
	private native void native_push(long cppHandle,int idx,long i_value);

	/**
	 * Passes the handle the Shape already holds, with no wrapping step.
	 */
	public void push(Shape i_value)
	{
		long j_cppHandle = 0;
		if (i_value != null) {
			j_cppHandle = i_value.getcppHandle();
		}
		native_push(cppHandle,j_cppHandle);
	}
	private native void native_push(long cppHandle,long i_value);

	public void pushAsValue(Shape i_value)
	{
		long j_cppHandle = 0;
		if (i_value != null) {
			// Wrapping happens first so that the getcppHandle call on the next line reads the
			// handle set by WrapJObjectToCpp.
			i_value.WrapJObjectToCpp();
			j_cppHandle = i_value.getcppHandle();
		}
		native_pushAsValue(cppHandle,j_cppHandle);
	}
	private native void native_pushAsValue(long cppHandle,long i_value);

	public void pushAsValue(int idx,Shape i_value)
	{
		long j_cppHandle = 0;
		if (i_value != null) {
			i_value.WrapJObjectToCpp();
			j_cppHandle = i_value.getcppHandle();
		}
		native_pushAsValue(cppHandle,idx,j_cppHandle);
	}
	private native void native_pushAsValue(long cppHandle,int idx,long i_value);

	public int indexOf(Shape i_value)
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

	/**
	 * A null source is sent as handle 0.
	 */
	public void CopyFrom(protobuf_array_Shape i_other)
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

	public void replace(int index,Shape i_value)
	{
		long j_cppHandle = 0;
		if (i_value != null) {
			j_cppHandle = i_value.getcppHandle();
		}
		native_replace(cppHandle,index,j_cppHandle);
	}
	private native void native_replace(long cppHandle,int index,long i_value);

	public Shape[] splice(int start,int deleteCount)
	{
		long ret_cppHandle = native_splice(cppHandle,start,deleteCount);
		if(ret_cppHandle == 0) return null;
		NXDatatype _datatype = new NXDatatype(ret_cppHandle);
		// Converts with isDeleteRequired true, so the native array holding the removed elements is
		// deleted once its Shapes are read out.
		return (new protobuf_array_Shape(_datatype)).nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long cppHandle,int start,int deleteCount);

	public void delete()
	{
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);
	public Shape[] nxCPPObjectToJavaArray(boolean isDeleteRequired){
		// getlength() is a native call, repeated on every loop test. Example: a native length of 4
		// gives a Shape[4] filled by getAsValue(0) through getAsValue(3).
		Shape[] jobjs = new Shape[getlength()];
		for(int i_count=0;i_count<getlength();i_count++){
		jobjs[i_count] = getAsValue(i_count);
		}
		if(isDeleteRequired) {
			delete();
			// Resetting to 0 keeps this wrapper from passing the deleted handle to later native
			// calls.
			cppHandle=0;
		}
		return jobjs;
	}

	/**
	 * Elements are pushed in array order through pushAsValue, so null entries go in as handle 0; a
	 * null array throws NullPointerException.
	 */
	public void nxJavaArrayToCPPObject(Shape[] jobjs){
		for(int i_count=0;i_count<jobjs.length;i_count++) {
		this.pushAsValue(jobjs[i_count]);
		}
	}

}
