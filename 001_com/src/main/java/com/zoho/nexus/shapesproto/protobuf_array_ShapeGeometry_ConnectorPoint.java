/*
 * Keeps a handle to a native array of ShapeGeometry_ConnectorPoint elements and maps each Java
 * list operation to a private native method called with that handle. Arguments and results cross
 * as handles. A null element is sent as 0, and a returned 0 becomes null; any other returned
 * handle is wrapped in a new ShapeGeometry_ConnectorPoint through an NXDatatype. The by-value
 * paths, pushAsValue and getAsValue, also call WrapJObjectToCpp and NXPopulateCPPToJObject(true)
 * on each element. nxJavaArrayToCPPObject and nxCPPObjectToJavaArray use these paths to move a
 * whole Java array in and out, and the array constructor and splice depend on them.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ShapeGeometry_ConnectorPoint {
	/**
	 * Starts as NXType.PTR and changes only through the NXType constructor.
	 */
	private NXType _nxtype = NXType.PTR;

	private long cppHandle;
	public int length;
	/**
	 * Uses the datatype's handle as this wrapper's handle; no native array is created.
	 */
	public protobuf_array_ShapeGeometry_ConnectorPoint(NXDatatype _datatype) {
		cppHandle = _datatype.getcppHandle();
	}
	/**
	 * Sets the type alone. cppHandle is left at 0 until setcppHandle assigns one.
	 */
	public protobuf_array_ShapeGeometry_ConnectorPoint(NXType oNXType) {
		_nxtype = oNXType;
		
	}
	public protobuf_array_ShapeGeometry_ConnectorPoint(){
		cppHandle = init_protobuf_array_ShapeGeometry_ConnectorPoint();
		}

	/**
	 * Non-null input is first loaded into a temporary array, one pushAsValue per element, and that
	 * array's handle is given to the one-argument init. Null input gives init a 0 handle. Example:
	 * an empty Java array still builds a temporary array, of length 0, and passes its handle.
	 */
	public protobuf_array_ShapeGeometry_ConnectorPoint(ShapeGeometry_ConnectorPoint[] jobjs){
		long j_cppHandle = 0;
		if (jobjs != null) {
			protobuf_array_ShapeGeometry_ConnectorPoint cppObject = new protobuf_array_ShapeGeometry_ConnectorPoint();
			cppObject.nxJavaArrayToCPPObject(jobjs);
			j_cppHandle = cppObject.getcppHandle();
		}
		cppHandle = init_protobuf_array_ShapeGeometry_ConnectorPoint(j_cppHandle);
			}

	public long getcppHandle() {
		return cppHandle;
	}
	/**
	 * Overwrites the handle; the earlier native object is not deleted here.
	 */
	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}

	private native long init_protobuf_array_ShapeGeometry_ConnectorPoint();
	private native long init_protobuf_array_ShapeGeometry_ConnectorPoint(long cppHandle);
	

	public int getlength() {
		return native_getlength(cppHandle);
	}
	private native int native_getlength(long cppHandle);

	public ShapeGeometry_ConnectorPoint at(int i_index)
	{
		// A 0 result means null is returned rather than a wrapper around 0.
		long ret_cppHandle = native_at(cppHandle,i_index);
		if(ret_cppHandle == 0) return null;
		NXDatatype _datatype = new NXDatatype(ret_cppHandle);
		return new ShapeGeometry_ConnectorPoint(_datatype);
	}
	private native long native_at(long cppHandle,int i_index);

	/**
	 * Follows the same Java steps as at and calls a different native method.
	 */
	public ShapeGeometry_ConnectorPoint get(int i_index)
	{
		long ret_cppHandle = native_get(cppHandle,i_index);
		if(ret_cppHandle == 0) return null;
		NXDatatype _datatype = new NXDatatype(ret_cppHandle);
		return new ShapeGeometry_ConnectorPoint(_datatype);
	}
	private native long native_get(long cppHandle,int i_index);

	public ShapeGeometry_ConnectorPoint getAsValue(int i_index)
	{
		long ret_cppHandle = native_getAsValue(cppHandle,i_index);
		if(ret_cppHandle == 0) return null;
		NXDatatype _datatype = new NXDatatype(ret_cppHandle);
		ShapeGeometry_ConnectorPoint obj = new ShapeGeometry_ConnectorPoint(_datatype);
		// This extra populate step is what separates getAsValue from at and get.
		obj.NXPopulateCPPToJObject(true);
		return obj;
	}
	private native long native_getAsValue(long cppHandle,int i_index);

	/**
	 * Passes the insert index together with the element's current handle, or 0 when the element is
	 * null.
	 */
	public void push(int idx,ShapeGeometry_ConnectorPoint i_value)
	{
		long j_cppHandle = 0;
		if (i_value != null) {
			j_cppHandle = i_value.getcppHandle();
		}
		native_push(cppHandle,idx,j_cppHandle);
	}
	private native void native_push(long cppHandle,int idx,long i_value);

	/**
	 * Appends by handle only; WrapJObjectToCpp is not called.
	 */
	public void push(ShapeGeometry_ConnectorPoint i_value)
	{
		long j_cppHandle = 0;
		if (i_value != null) {
			j_cppHandle = i_value.getcppHandle();
		}
		native_push(cppHandle,j_cppHandle);
	}
	private native void native_push(long cppHandle,long i_value);

	public void pushAsValue(ShapeGeometry_ConnectorPoint i_value)
	{
		long j_cppHandle = 0;
		if (i_value != null) {
			i_value.WrapJObjectToCpp();
			j_cppHandle = i_value.getcppHandle();
		}
		native_pushAsValue(cppHandle,j_cppHandle);
	}
	private native void native_pushAsValue(long cppHandle,long i_value);

	public void pushAsValue(int idx,ShapeGeometry_ConnectorPoint i_value)
	{
		long j_cppHandle = 0;
		if (i_value != null) {
			// Wrapping must come before the handle is read, or the handle taken would predate
			// WrapJObjectToCpp.
			i_value.WrapJObjectToCpp();
			j_cppHandle = i_value.getcppHandle();
		}
		native_pushAsValue(cppHandle,idx,j_cppHandle);
	}
	private native void native_pushAsValue(long cppHandle,int idx,long i_value);

	/**
	 * A null point is searched for as handle 0.
	 */
	public int indexOf(ShapeGeometry_ConnectorPoint i_value)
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
	 * When the source is null, 0 is sent as its handle.
	 */
	public void CopyFrom(protobuf_array_ShapeGeometry_ConnectorPoint i_other)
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

	/**
	 * The replacement goes in as its current handle, or 0 when it is null.
	 */
	public void replace(int index,ShapeGeometry_ConnectorPoint i_value)
	{
		long j_cppHandle = 0;
		if (i_value != null) {
			j_cppHandle = i_value.getcppHandle();
		}
		native_replace(cppHandle,index,j_cppHandle);
	}
	private native void native_replace(long cppHandle,int index,long i_value);

	public ShapeGeometry_ConnectorPoint[] splice(int start,int deleteCount)
	{
		long ret_cppHandle = native_splice(cppHandle,start,deleteCount);
		if(ret_cppHandle == 0) return null;
		NXDatatype _datatype = new NXDatatype(ret_cppHandle);
		// The spliced-out native array is read out with isDeleteRequired true, so it is deleted
		// and only the Java array is returned; a 0 result gives null.
		return (new protobuf_array_ShapeGeometry_ConnectorPoint(_datatype)).nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long cppHandle,int start,int deleteCount);

	public void delete()
	{
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);
	public ShapeGeometry_ConnectorPoint[] nxCPPObjectToJavaArray(boolean isDeleteRequired){
		// Length is read once to size the array and again on each loop test. Example: length 3
		// yields three points from getAsValue(0), getAsValue(1) and getAsValue(2).
		ShapeGeometry_ConnectorPoint[] jobjs = new ShapeGeometry_ConnectorPoint[getlength()];
		for(int i_count=0;i_count<getlength();i_count++){
		jobjs[i_count] = getAsValue(i_count);
		}
		if(isDeleteRequired) {
			delete();
			// The handle is zeroed after delete so later native calls from this wrapper pass 0
			// rather than the deleted handle.
			cppHandle=0;
		}
		return jobjs;
	}

	/**
	 * Each entry is appended in order through pushAsValue, with null entries sent as 0; a null
	 * jobjs throws NullPointerException at jobjs.length.
	 */
	public void nxJavaArrayToCPPObject(ShapeGeometry_ConnectorPoint[] jobjs){
		for(int i_count=0;i_count<jobjs.length;i_count++) {
		this.pushAsValue(jobjs[i_count]);
		}
	}

}
