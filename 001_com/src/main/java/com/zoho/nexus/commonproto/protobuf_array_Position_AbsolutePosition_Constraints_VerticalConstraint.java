/*
 * Wraps a native array of VerticalConstraint messages reached through a long handle, and each
 * public method forwards that handle to a native counterpart. Elements are exchanged either by
 * handle, where the Java wrapper and the array share a native object, or by value, where the
 * element's Java fields are first synced with its native object. Whole Java arrays move in through
 * pushAsValue and out through getAsValue, and the array constructor and splice rely on these
 * conversions. After delete the handle still holds the old address, except where
 * nxCPPObjectToJavaArray zeroes it.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Position_AbsolutePosition_Constraints_VerticalConstraint
{
	/**
	 * Address of the native array. It is 0 after the NXType constructor and after
	 * nxCPPObjectToJavaArray deletes the array.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;
	
	/**
	 * Takes over p's handle, so both objects address the same native array; no allocation happens.
	 */
	public protobuf_array_Position_AbsolutePosition_Constraints_VerticalConstraint(NXDatatype p)
	{
	this.cppHandle = p.getcppHandle();
	}
	/**
	 * Stores the type tag only; cppHandle remains 0.
	 */
	public protobuf_array_Position_AbsolutePosition_Constraints_VerticalConstraint(NXType p) {this._nxtype = p;}
	
	
	public protobuf_array_Position_AbsolutePosition_Constraints_VerticalConstraint()
	{
	this.cppHandle = init_protobuf_array_Position_AbsolutePosition_Constraints_VerticalConstraint();
	
	}
	
	/**
	 * Builds a temporary native array by pushing each element by value, then initializes this
	 * wrapper from that array's handle; for a null Java array the initializer gets 0.
	 */
	public protobuf_array_Position_AbsolutePosition_Constraints_VerticalConstraint(Position_AbsolutePosition_Constraints_VerticalConstraint[] array)
	{
	long cppobj = 0L;
	if(array != null)
	{
		 protobuf_array_Position_AbsolutePosition_Constraints_VerticalConstraint obj = new protobuf_array_Position_AbsolutePosition_Constraints_VerticalConstraint();
		 obj.nxJavaArrayToCPPObject(array);
		cppobj = obj.getcppHandle();
	}
	this.cppHandle = init_protobuf_array_Position_AbsolutePosition_Constraints_VerticalConstraint(cppobj);
	}
	
	public long getcppHandle()
	{
	return this.cppHandle;
	}
	public void setcppHandle(long p)
	{
	this.cppHandle = p;
	}
	
	/* JNI wrapper methods */
	/* Native Methods for constructor */
	
	private native long init_protobuf_array_Position_AbsolutePosition_Constraints_VerticalConstraint();
	
	private native long init_protobuf_array_Position_AbsolutePosition_Constraints_VerticalConstraint(long obj);
	
	/* Member Variables Get Native Method Declarations */
	public int getlength()
	{
	return native_getlength(cppHandle);
	}
	private native int native_getlength(long cppobj);
	
	
	/**
	 * Wraps the returned handle without reading its fields, so the element shares native state
	 * with the array; a zero handle becomes null.
	 */
	public Position_AbsolutePosition_Constraints_VerticalConstraint at(int p_index)
	{
	long rt = native_at(cppHandle,p_index);
	if(rt == 0)
	return null;
	NXDatatype dobj = new NXDatatype(rt);
	Position_AbsolutePosition_Constraints_VerticalConstraint _returnObject = new Position_AbsolutePosition_Constraints_VerticalConstraint(dobj);
	return _returnObject;
	}
	private native long native_at(long cppobj, int p_index);
	
	public Position_AbsolutePosition_Constraints_VerticalConstraint get(int p_index)
	{
	long rt = native_get(cppHandle,p_index);
	if(rt == 0)
	return null;
	NXDatatype dobj = new NXDatatype(rt);
	Position_AbsolutePosition_Constraints_VerticalConstraint _returnObject = new Position_AbsolutePosition_Constraints_VerticalConstraint(dobj);
	return _returnObject;
	}
	private native long native_get(long cppobj, int p_index);
	
	/**
	 * NXPopulateCPPToJObject(true) copies the native state into the returned element's Java
	 * fields, which at and get leave unpopulated.
	 */
	public Position_AbsolutePosition_Constraints_VerticalConstraint getAsValue(int p_index)
	{
	long rt = native_getAsValue(cppHandle,p_index);
	if(rt == 0)
	return null;
	NXDatatype dobj = new NXDatatype(rt);
	Position_AbsolutePosition_Constraints_VerticalConstraint _returnObject = new Position_AbsolutePosition_Constraints_VerticalConstraint(dobj);
	_returnObject.NXPopulateCPPToJObject(true);
	return _returnObject;
	}
	private native long native_getAsValue(long cppobj, int p_index);
	
	/**
	 * The element's handle goes in unchanged, sharing its native object with the array; a null
	 * element is sent as handle 0.
	 */
	public void push(int p_index,Position_AbsolutePosition_Constraints_VerticalConstraint p_element)
	{
	long p_element_cpp =0L;
	if(p_element != null)
	{
		p_element_cpp = p_element.getcppHandle();
	}
	native_push(cppHandle,p_index,p_element_cpp);
	
	}
	
	private native void native_push(long cppobj, int p_index, long p_element_cpp);
	
	public void push(Position_AbsolutePosition_Constraints_VerticalConstraint p_element)
	{
	long p_element_cpp =0L;
	if(p_element != null)
	{
		p_element_cpp = p_element.getcppHandle();
	}
	native_push(cppHandle,p_element_cpp);
	
	}
	
	private native void native_push(long cppobj, long p_element_cpp);
	
	/**
	 * Calls WrapJObjectToCpp first so Java-side changes are written into the element's native
	 * object before its handle is pushed; reordering these two steps would push the earlier native
	 * state.
	 */
	public void pushAsValue(Position_AbsolutePosition_Constraints_VerticalConstraint p_element)
	{
	long p_element_cpp =0L;
	if(p_element != null)
	{
		p_element.WrapJObjectToCpp();
		p_element_cpp = p_element.getcppHandle();
	}
	native_pushAsValue(cppHandle,p_element_cpp);
	
	}
	
	private native void native_pushAsValue(long cppobj, long p_element_cpp);
	
	public void pushAsValue(int p_index,Position_AbsolutePosition_Constraints_VerticalConstraint p_element)
	{
	long p_element_cpp =0L;
	if(p_element != null)
	{
		p_element.WrapJObjectToCpp();
		p_element_cpp = p_element.getcppHandle();
	}
	native_pushAsValue(cppHandle,p_index,p_element_cpp);
	
	}
	
	private native void native_pushAsValue(long cppobj, int p_index, long p_element_cpp);
	
	/**
	 * Matching is by native handle only; Java-side field values play no part, and null is sent as
	 * 0.
	 */
	public int indexOf(Position_AbsolutePosition_Constraints_VerticalConstraint p_element)
	{
	long p_element_cpp =0L;
	if(p_element != null )
	{
	p_element_cpp = p_element.getcppHandle();
	}
	int rt = native_indexOf(cppHandle,p_element_cpp);
	return rt;
	}
	private native int native_indexOf(long cppobj, long p_element_cpp);
	
	public void erase(int offset,int length)
	{
	native_erase(cppHandle,offset,length);
	}
	
	private native void native_erase(long cppobj, int p_offset,int p_length);
	
	public void CopyFrom(protobuf_array_Position_AbsolutePosition_Constraints_VerticalConstraint p_array)
	{
	long p_array_cpp =0L;
	if(p_array != null)
	{
		p_array_cpp = p_array.getcppHandle();
	}
	native_CopyFrom(cppHandle, p_array_cpp);
	
	}
	
	private native void native_CopyFrom(long cppobj, long p_array_cpp);
	
	public void clear()
	{
	native_clear(cppHandle);
	}
	
	private native void native_clear(long cppobj);
	
	/**
	 * Replaces by handle, sharing the element's native object without any WrapJObjectToCpp sync; a
	 * null element sends 0.
	 */
	public void replace(int index, Position_AbsolutePosition_Constraints_VerticalConstraint p_element)
	{
	long p_element_cpp =0L;
	if(p_element != null)
	{
		p_element_cpp = p_element.getcppHandle();
	}
	native_replace(cppHandle, index, p_element_cpp);
	
	}
	
	private native void native_replace(long cppobj, int index, long p_element_cpp);
	
	/**
	 * Converts the native result through a temporary wrapper with deleteCppHandle true, so
	 * populated copies are returned and the spliced-out native array is deleted; a zero result
	 * gives null.
	 */
	public Position_AbsolutePosition_Constraints_VerticalConstraint[] splice(int offset,int length)
	{
	long rt = native_splice(cppHandle,offset,length);
	if(rt == 0)
	return null;
	NXDatatype dobj = new NXDatatype(rt);
	protobuf_array_Position_AbsolutePosition_Constraints_VerticalConstraint dthack = new protobuf_array_Position_AbsolutePosition_Constraints_VerticalConstraint(dobj);
	Position_AbsolutePosition_Constraints_VerticalConstraint [] nxobj = dthack.nxCPPObjectToJavaArray(true);
	return nxobj;
	}
	private native long native_splice(long cppobj,int offset, int length);
	
	/* Cleanup */
	public void delete()
	{
	native_delete(cppHandle);
	}
	
	private native void native_delete(long cppobj);
	
	/**
	 * Allocates getlength() slots, then reads each by value, calling getlength again on every
	 * pass; 4 elements yield getAsValue(0) through (3). With deleteCppHandle true, the native
	 * array is deleted and cppHandle set to 0, so later calls pass 0.
	 */
	public Position_AbsolutePosition_Constraints_VerticalConstraint []nxCPPObjectToJavaArray(boolean deleteCppHandle)
	{
	Position_AbsolutePosition_Constraints_VerticalConstraint [] array = new Position_AbsolutePosition_Constraints_VerticalConstraint[this.getlength()];
	for(int i=0;i<this.getlength();i++)
	{
	array[i] = this.getAsValue(i);
	}
	if(deleteCppHandle)
	{
	this.delete();
	this.cppHandle = 0L;
	}
	return array;
	}
	/**
	 * Pushes each element by value in order. A null array throws NullPointerException, and a null
	 * element is sent as handle 0.
	 */
	public void nxJavaArrayToCPPObject(Position_AbsolutePosition_Constraints_VerticalConstraint []array)
	{
	for(int i=0;i<array.length;i++)
	{
	this.pushAsValue(array[i]);
	}
	}
}
