/*
 * Exposes a native array of ShapeGeometry values through a Java object that stores only the
 * array's handle and forwards each push, lookup, erase, clear, copy, replace and splice to a
 * private native method. Elements are exchanged as handles. Reads wrap a returned handle in a
 * ShapeGeometry, or give null for 0, and writes send an element's handle, or 0 for null. The
 * AsValue forms also call WrapJObjectToCpp on elements going in and NXPopulateCPPToJObject(true)
 * on elements coming out, and the two nx conversion methods apply these forms to a whole Java
 * array.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ShapeGeometry {
	/**
	 * Defaults to NXType.PTR; only the NXType constructor assigns a different value.
	 */
	private NXType _nxtype = NXType.PTR;

	private long cppHandle;
	public int length;
	/**
	 * Adopts the handle carried by the datatype without calling any native init.
	 */
	public protobuf_array_ShapeGeometry(NXDatatype _datatype) {
		cppHandle = _datatype.getcppHandle();
	}
	/**
	 * Leaves cppHandle at its default 0, so a handle must be supplied through setcppHandle before
	 * native calls act on a real object.
	 */
	public protobuf_array_ShapeGeometry(NXType oNXType) {
		_nxtype = oNXType;
		
	}
	public protobuf_array_ShapeGeometry(){
		cppHandle = init_protobuf_array_ShapeGeometry();
		}

	/**
	 * With non-null input, a temporary array built by the no-argument constructor receives each
	 * element through pushAsValue, and its handle is passed to init. Example: three geometries
	 * give a temporary array of length 3. Null input passes 0.
	 */
	public protobuf_array_ShapeGeometry(ShapeGeometry[] jobjs){
		long j_cppHandle = 0;
		if (jobjs != null) {
			protobuf_array_ShapeGeometry cppObject = new protobuf_array_ShapeGeometry();
			cppObject.nxJavaArrayToCPPObject(jobjs);
			j_cppHandle = cppObject.getcppHandle();
		}
		cppHandle = init_protobuf_array_ShapeGeometry(j_cppHandle);
			}

	public long getcppHandle() {
		return cppHandle;
	}
	/**
	 * Replaces the stored handle without deleting the native object it pointed to.
	 */
	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}

	private native long init_protobuf_array_ShapeGeometry();
	private native long init_protobuf_array_ShapeGeometry(long cppHandle);
	

	public int getlength() {
		return native_getlength(cppHandle);
	}
	private native int native_getlength(long cppHandle);

	public ShapeGeometry at(int i_index)
	{
		long ret_cppHandle = native_at(cppHandle,i_index);
		// A 0 handle returns null instead of a wrapper.
		if(ret_cppHandle == 0) return null;
		NXDatatype _datatype = new NXDatatype(ret_cppHandle);
		return new ShapeGeometry(_datatype);
	}
	private native long native_at(long cppHandle,int i_index);

	public ShapeGeometry get(int i_index)
	{
		long ret_cppHandle = native_get(cppHandle,i_index);
		if(ret_cppHandle == 0) return null;
		NXDatatype _datatype = new NXDatatype(ret_cppHandle);
		return new ShapeGeometry(_datatype);
	}
	private native long native_get(long cppHandle,int i_index);

	/**
	 * Like get, but the wrapper is also populated with NXPopulateCPPToJObject(true) before it is
	 * returned.
	 */
	public ShapeGeometry getAsValue(int i_index)
	{
		long ret_cppHandle = native_getAsValue(cppHandle,i_index);
		if(ret_cppHandle == 0) return null;
		NXDatatype _datatype = new NXDatatype(ret_cppHandle);
		ShapeGeometry obj = new ShapeGeometry(_datatype);
		obj.NXPopulateCPPToJObject(true);
		return obj;
	}
	private native long native_getAsValue(long cppHandle,int i_index);

	/**
	 * Sends the element's existing handle with the insert index; a null value is sent as 0.
	 */
	public void push(int idx,ShapeGeometry i_value)
	{
		long j_cppHandle = 0;
		if (i_value != null) {
			j_cppHandle = i_value.getcppHandle();
		}
		native_push(cppHandle,idx,j_cppHandle);
	}
	private native void native_push(long cppHandle,int idx,long i_value);

	public void push(ShapeGeometry i_value)
	{
		long j_cppHandle = 0;
		if (i_value != null) {
			j_cppHandle = i_value.getcppHandle();
		}
		native_push(cppHandle,j_cppHandle);
	}
	private native void native_push(long cppHandle,long i_value);

	public void pushAsValue(ShapeGeometry i_value)
	{
		long j_cppHandle = 0;
		if (i_value != null) {
			// The element is wrapped before its handle is read, so the handle sent reflects the
			// WrapJObjectToCpp call.
			i_value.WrapJObjectToCpp();
			j_cppHandle = i_value.getcppHandle();
		}
		native_pushAsValue(cppHandle,j_cppHandle);
	}
	private native void native_pushAsValue(long cppHandle,long i_value);

	public void pushAsValue(int idx,ShapeGeometry i_value)
	{
		long j_cppHandle = 0;
		if (i_value != null) {
			i_value.WrapJObjectToCpp();
			j_cppHandle = i_value.getcppHandle();
		}
		native_pushAsValue(cppHandle,idx,j_cppHandle);
	}
	private native void native_pushAsValue(long cppHandle,int idx,long i_value);

	/**
	 * A null argument is looked up as handle 0.
	 */
	public int indexOf(ShapeGeometry i_value)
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
	 * The source array's handle is passed, or 0 when the source is null.
	 */
	public void CopyFrom(protobuf_array_ShapeGeometry i_other)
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

	public void replace(int index,ShapeGeometry i_value)
	{
		long j_cppHandle = 0;
		if (i_value != null) {
			j_cppHandle = i_value.getcppHandle();
		}
		native_replace(cppHandle,index,j_cppHandle);
	}
	private native void native_replace(long cppHandle,int index,long i_value);

	public ShapeGeometry[] splice(int start,int deleteCount)
	{
		long ret_cppHandle = native_splice(cppHandle,start,deleteCount);
		if(ret_cppHandle == 0) return null;
		NXDatatype _datatype = new NXDatatype(ret_cppHandle);
		// The native result is converted with deletion enabled, leaving only the Java array; if
		// native code returns 0, null is returned.
		return (new protobuf_array_ShapeGeometry(_datatype)).nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long cppHandle,int start,int deleteCount);

	public void delete()
	{
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);
	public ShapeGeometry[] nxCPPObjectToJavaArray(boolean isDeleteRequired){
		// The array length comes from one getlength() call, but each loop test calls it again.
		// Example: length 2 gives slots 0 and 1 from getAsValue; length 0 gives an empty array.
		ShapeGeometry[] jobjs = new ShapeGeometry[getlength()];
		for(int i_count=0;i_count<getlength();i_count++){
		jobjs[i_count] = getAsValue(i_count);
		}
		if(isDeleteRequired) {
			delete();
			// After delete, the handle is set to 0 so this wrapper no longer passes the deleted
			// one.
			cppHandle=0;
		}
		return jobjs;
	}

	/**
	 * Pushes entries in order via pushAsValue, so each null entry becomes handle 0; a null array
	 * fails with NullPointerException.
	 */
	public void nxJavaArrayToCPPObject(ShapeGeometry[] jobjs){
		for(int i_count=0;i_count<jobjs.length;i_count++) {
		this.pushAsValue(jobjs[i_count]);
		}
	}

}
