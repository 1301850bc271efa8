/*
 * Wraps a native array of HorizontalConstraintType enum values behind a long handle, and each call
 * forwards that handle to a native method. Values cross the boundary as int ordinals: writes send
 * element.ordinal(), and reads turn the returned int back into a constant with getEnumFromOrdinal.
 * Enums carry no native object of their own, so the push and pushAsValue variants differ only in
 * which native method they call, and nxCPPObjectToJavaArray reads with get. The array constructor
 * and splice are built on the whole-array conversions.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Position_AbsolutePosition_Constraints_HorizontalConstraint_HorizontalConstraintType
{
	/**
	 * Address of the native array, sent with every native call. It stays 0 after the NXType
	 * constructor and is zeroed after nxCPPObjectToJavaArray deletes the array.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;
	
	/**
	 * Shares the native array already referenced by p; nothing is allocated.
	 */
	public protobuf_array_Position_AbsolutePosition_Constraints_HorizontalConstraint_HorizontalConstraintType(NXDatatype p)
	{
	this.cppHandle = p.getcppHandle();
	}
	/**
	 * Sets only the type tag and leaves cppHandle at its default 0.
	 */
	public protobuf_array_Position_AbsolutePosition_Constraints_HorizontalConstraint_HorizontalConstraintType(NXType p) {this._nxtype = p;}
	
	
	public protobuf_array_Position_AbsolutePosition_Constraints_HorizontalConstraint_HorizontalConstraintType()
	{
	this.cppHandle = init_protobuf_array_Position_AbsolutePosition_Constraints_HorizontalConstraint_HorizontalConstraintType();
	
	}
	
	/**
	 * Fills a temporary native array with the constants' ordinals, then passes its handle to the
	 * one-argument native initializer; a null Java array passes 0.
	 */
	public protobuf_array_Position_AbsolutePosition_Constraints_HorizontalConstraint_HorizontalConstraintType(Position_AbsolutePosition_Constraints_HorizontalConstraint_HorizontalConstraintType[] array)
	{
	long cppobj = 0L;
	if(array != null)
	{
		 protobuf_array_Position_AbsolutePosition_Constraints_HorizontalConstraint_HorizontalConstraintType obj = new protobuf_array_Position_AbsolutePosition_Constraints_HorizontalConstraint_HorizontalConstraintType();
		 obj.nxJavaArrayToCPPObject(array);
		cppobj = obj.getcppHandle();
	}
	this.cppHandle = init_protobuf_array_Position_AbsolutePosition_Constraints_HorizontalConstraint_HorizontalConstraintType(cppobj);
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
	
	private native long init_protobuf_array_Position_AbsolutePosition_Constraints_HorizontalConstraint_HorizontalConstraintType();
	
	private native long init_protobuf_array_Position_AbsolutePosition_Constraints_HorizontalConstraint_HorizontalConstraintType(long obj);
	
	/* Member Variables Get Native Method Declarations */
	public int getlength()
	{
	return native_getlength(cppHandle);
	}
	private native int native_getlength(long cppobj);
	
	
	/**
	 * The native call returns an ordinal rather than a handle, so there is no zero-to-null check
	 * here; getEnumFromOrdinal maps the int to a constant.
	 */
	public Position_AbsolutePosition_Constraints_HorizontalConstraint_HorizontalConstraintType at(int p_index)
	{
	int rt = native_at(cppHandle,p_index);
	Position_AbsolutePosition_Constraints_HorizontalConstraint_HorizontalConstraintType value = Position_AbsolutePosition_Constraints_HorizontalConstraint_HorizontalConstraintType.getEnumFromOrdinal(rt);
	return value;
	}
	private native int native_at(long cppobj, int p_index);
	
	public Position_AbsolutePosition_Constraints_HorizontalConstraint_HorizontalConstraintType get(int p_index)
	{
	int rt = native_get(cppHandle,p_index);
	Position_AbsolutePosition_Constraints_HorizontalConstraint_HorizontalConstraintType value = Position_AbsolutePosition_Constraints_HorizontalConstraint_HorizontalConstraintType.getEnumFromOrdinal(rt);
	return value;
	}
	private native int native_get(long cppobj, int p_index);
	
	/**
	 * Sends the constant's ordinal; for the second constant declared in the enum, that is 1. A
	 * null element throws NullPointerException at ordinal() before any native call, whereas the
	 * message arrays send handle 0.
	 */
	public void push(int p_index,Position_AbsolutePosition_Constraints_HorizontalConstraint_HorizontalConstraintType p_element)
	{
	native_push(cppHandle,p_index,p_element.ordinal());
	
	}
	
	private native void native_push(long cppobj, int p_index, int p_element_cpp);
	
	public void push(Position_AbsolutePosition_Constraints_HorizontalConstraint_HorizontalConstraintType p_element)
	{
	native_push(cppHandle,p_element.ordinal());
	
	}
	
	private native void native_push(long cppobj, int p_element_cpp);
	
	/**
	 * No WrapJObjectToCpp step precedes this call because the ordinal alone carries the whole
	 * value.
	 */
	public void pushAsValue(Position_AbsolutePosition_Constraints_HorizontalConstraint_HorizontalConstraintType p_element)
	{
	native_pushAsValue(cppHandle,p_element.ordinal());
	
	}
	
	private native void native_pushAsValue(long cppobj, int p_element_cpp);
	
	public void pushAsValue(int p_index,Position_AbsolutePosition_Constraints_HorizontalConstraint_HorizontalConstraintType p_element)
	{
	native_pushAsValue(cppHandle,p_index,p_element.ordinal());
	
	}
	
	private native void native_pushAsValue(long cppobj, int p_index, int p_element_cpp);
	
	/**
	 * Searches by ordinal, so any occurrence of the same constant matches; a null element throws
	 * NullPointerException.
	 */
	public int indexOf(Position_AbsolutePosition_Constraints_HorizontalConstraint_HorizontalConstraintType p_element)
	{
	int rt = native_indexOf(cppHandle,p_element.ordinal());
	return rt;
	}
	private native int native_indexOf(long cppobj, int p_element_cpp);
	
	public void erase(int offset,int length)
	{
	native_erase(cppHandle,offset,length);
	}
	
	private native void native_erase(long cppobj, int p_offset,int p_length);
	
	/**
	 * Only the source array's handle is sent; a null source is sent as 0.
	 */
	public void CopyFrom(protobuf_array_Position_AbsolutePosition_Constraints_HorizontalConstraint_HorizontalConstraintType p_array)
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
	
	public void replace(int index, Position_AbsolutePosition_Constraints_HorizontalConstraint_HorizontalConstraintType p_element)
	{
	native_replace(cppHandle, index, p_element.ordinal());
	
	}
	
	private native void native_replace(long cppobj, int index, int p_element_cpp);
	
	/**
	 * native_splice returns a handle to a new native array, not an ordinal. The array is wrapped,
	 * converted with deleteCppHandle true, and so deleted once its values are copied out. A zero
	 * handle yields null.
	 */
	public Position_AbsolutePosition_Constraints_HorizontalConstraint_HorizontalConstraintType[] splice(int offset,int length)
	{
	long rt = native_splice(cppHandle,offset,length);
	if(rt == 0)
	return null;
	NXDatatype dobj = new NXDatatype(rt);
	protobuf_array_Position_AbsolutePosition_Constraints_HorizontalConstraint_HorizontalConstraintType dthack = new protobuf_array_Position_AbsolutePosition_Constraints_HorizontalConstraint_HorizontalConstraintType(dobj);
	Position_AbsolutePosition_Constraints_HorizontalConstraint_HorizontalConstraintType [] nxobj = dthack.nxCPPObjectToJavaArray(true);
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
	 * Allocates getlength() slots and reads each with get, re-querying the length on every pass;
	 * with 2 elements, get(0) and get(1) are called. If deleteCppHandle is true, the native array
	 * is deleted and the handle set to 0.
	 */
	public Position_AbsolutePosition_Constraints_HorizontalConstraint_HorizontalConstraintType []nxCPPObjectToJavaArray(boolean deleteCppHandle)
	{
	Position_AbsolutePosition_Constraints_HorizontalConstraint_HorizontalConstraintType [] array = new Position_AbsolutePosition_Constraints_HorizontalConstraint_HorizontalConstraintType[this.getlength()];
	for(int i=0;i<this.getlength();i++)
	{
	array[i] = this.get(i);
	}
	if(deleteCppHandle)
	{
	this.delete();
	this.cppHandle = 0L;
	}
	return array;
	}
	/**
	 * Pushes each constant's ordinal in array order. A null array or a null element throws
	 * NullPointerException.
	 */
	public void nxJavaArrayToCPPObject(Position_AbsolutePosition_Constraints_HorizontalConstraint_HorizontalConstraintType []array)
	{
	for(int i=0;i<array.length;i++)
	{
	this.pushAsValue(array[i]);
	}
	}
}
