/*
 * Mirrors a native array of AnimationField_AnimationMatchBasis enum values, storing only the
 * native pointer in cppHandle. Each value is sent as its ordinal() and rebuilt with
 * getEnumFromOrdinal, so the constants' declaration order is the encoding the native side sees.
 * The list methods pass cppHandle first to a private native method. nxJavaArrayToCPPObject and
 * nxCPPObjectToJavaArray move whole arrays one value at a time.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_AnimationField_AnimationMatchBasis 
{
/**
 * Native array address; set by the init constructors, the NXDatatype constructor or setcppHandle,
 * and reset to 0 by nxCPPObjectToJavaArray(true).
 */
private long cppHandle;
private NXType _nxtype=NXType.PTR;
public int length;

public protobuf_array_AnimationField_AnimationMatchBasis(NXDatatype cppHandle){
	this.cppHandle = cppHandle.getcppHandle();
}

/**
 * Stores the type only; cppHandle remains 0.
 */
public protobuf_array_AnimationField_AnimationMatchBasis(NXType ptr) 
{
	_nxtype = ptr;
}

public protobuf_array_AnimationField_AnimationMatchBasis()
{
	this.cppHandle = init_protobuf_array_AnimationField_AnimationMatchBasis();
}

/**
 * Pushes the Java values into a temporary native array via pushAsValue, then passes its handle to
 * init(ptr); a null array sends 0.
 */
public protobuf_array_AnimationField_AnimationMatchBasis(AnimationField_AnimationMatchBasis [] jobjarr)
{
	long ptr = 0;
	if(jobjarr != null)
	{
	protobuf_array_AnimationField_AnimationMatchBasis protobufarr = new protobuf_array_AnimationField_AnimationMatchBasis();
	protobufarr.nxJavaArrayToCPPObject((AnimationField_AnimationMatchBasis [])jobjarr);
	ptr = protobufarr.getcppHandle();
	}

	this.cppHandle = init_protobuf_array_AnimationField_AnimationMatchBasis(ptr);
}

public long getcppHandle(){
	return this.cppHandle;
}
public void setcppHandle(long cppHandle){
	this.cppHandle = cppHandle;
}

private native long init_protobuf_array_AnimationField_AnimationMatchBasis();
private native long init_protobuf_array_AnimationField_AnimationMatchBasis(long ptr);
 public int getlength(){
	 return native_getlength(this.cppHandle);
 }
 private native int native_getlength(long cppHandle);

public AnimationField_AnimationMatchBasis at(int index)
	{
	// getEnumFromOrdinal turns the stored int back into a constant; for example, a value pushed
	// with ordinal 1 is read as 1 and returned as that constant.
	return AnimationField_AnimationMatchBasis.getEnumFromOrdinal(native_at(this.cppHandle,index));
}
	private native int native_at(long cppHandle, int index);
public AnimationField_AnimationMatchBasis get(int index)
{
	 AnimationField_AnimationMatchBasis obj;
	 obj=AnimationField_AnimationMatchBasis.getEnumFromOrdinal(native_get(this.cppHandle,index));
	 return obj;
}
	private native int native_get(long cppHandle, int index);
/**
 * A null jobj throws NullPointerException at ordinal() before anything reaches native code; the
 * other push, pushAsValue, indexOf and replace methods behave the same way.
 */
public void push(int index,AnimationField_AnimationMatchBasis jobj)
{
	native_push(this.cppHandle,index, jobj.ordinal());
}
	private native void native_push(long cppHandle, int index,int eretnum);
	public void push(AnimationField_AnimationMatchBasis jobj)
	{
		 native_push(this.cppHandle, jobj.ordinal());
	}
	private native void native_push(long cppHandle,int eretnum);
/**
 * Enum values need no wrap step, so this sends the same ordinal that push does.
 */
public void pushAsValue(AnimationField_AnimationMatchBasis jobj)
{
	native_pushAsValue(this.cppHandle,jobj.ordinal());
}
private native void native_pushAsValue(long cppHandle,int eretnum);
public void pushAsValue(int index,AnimationField_AnimationMatchBasis jobj)
{
	native_pushAsValue(this.cppHandle,index,jobj.ordinal());
}
private native void native_pushAsValue(long cppHandle, int index, int eretnum);
public int indexOf(AnimationField_AnimationMatchBasis jobj)
{
	return native_indexOf(this.cppHandle,jobj.ordinal());
}
private native int native_indexOf(long cppHandle, int eretnum);
public void erase(int startindex, int length)
{
	native_erase(this.cppHandle,startindex,length);
}
private native void native_erase(long cppHandle,  int startindex, int length);
public void CopyFrom(protobuf_array_AnimationField_AnimationMatchBasis arr)
{
	long ptr = 0;
	if(arr != null)
		ptr = arr.getcppHandle();
	native_CopyFrom(this.cppHandle,ptr);
}
private native void native_CopyFrom(long cppHandle,long ptr);
public void clear()
{
	native_clear(this.cppHandle);
}
private native void native_clear(long cppHandle);
public void replace(int index,AnimationField_AnimationMatchBasis jobj)
{

	native_replace(this.cppHandle,index,jobj.ordinal());}
	private native void native_replace(long cppHandle,int index,int eretnum);
/**
 * Wraps the separate native array from native_splice and converts it with destroy set to true,
 * deleting it after the copy; a 0 handle yields null.
 */
public AnimationField_AnimationMatchBasis [] splice(int startindex,int length)
{
	long retptr  = native_splice(this.cppHandle,startindex,length);
	if(retptr == 0)
		return null;
	NXDatatype dt = new NXDatatype(retptr);
	protobuf_array_AnimationField_AnimationMatchBasis arr = new protobuf_array_AnimationField_AnimationMatchBasis(dt);
	return arr.nxCPPObjectToJavaArray(true);
}
	private native long native_splice(long cppHandle,int index, int length);
public void delete() 
{
	native_delete(this.cppHandle);
}
private native void native_delete(long cppHandle);


/**
 * Uses get for each slot because the values are plain ordinals. With destroy set to true the
 * native array is deleted and cppHandle is zeroed after copying.
 */
public AnimationField_AnimationMatchBasis[] nxCPPObjectToJavaArray(boolean destroy)
{
	 AnimationField_AnimationMatchBasis []  jarr = new AnimationField_AnimationMatchBasis[getlength()];
	for(int i=0;i<getlength();i++)
		jarr[i] = this.get(i);
	if (destroy)
	{
		this.delete();
		this.cppHandle = 0;
	}
	return jarr;
}
	
/**
 * Appends in order. A null entry throws at ordinal(), and so does a null array; the array
 * constructor checks only the array.
 */
public void nxJavaArrayToCPPObject(AnimationField_AnimationMatchBasis []  array) 
{
	for(int i=0;i<array.length;i++)
	{
		this.pushAsValue(array[i]);
	}
}

}
