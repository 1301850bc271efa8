/*
 * Exposes a native list of Animation_TableAnimation objects to Java through a long handle, and
 * each public method passes that handle and the element handles to a private native method.
 * Elements cross as their own handles: a read wraps a nonzero returned handle in an NXDatatype and
 * then in a new Animation_TableAnimation, and a zero handle becomes null. The AsValue variants add
 * a conversion step: WrapJObjectToCpp before pushing and NXPopulateCPPToJObject(true) after
 * reading. The whole-array conversions use these variants, and nxCPPObjectToJavaArray can delete
 * the native list and zero the handle afterwards.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Animation_TableAnimation {
	/**
	 * Handle of the native list, passed to every native call. It is zero after the NXType
	 * constructor and after a freeing conversion.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;


	public protobuf_array_Animation_TableAnimation(NXDatatype obj) {
		cppHandle = obj.getcppHandle();
	}
	
	public protobuf_array_Animation_TableAnimation(NXType nxtype) {
		this._nxtype = nxtype;
	}

	public protobuf_array_Animation_TableAnimation() {
		cppHandle = init_protobuf_array_Animation_TableAnimation();
	}
	
	/**
	 * A null array skips the temporary list and passes 0 to the one-argument init. Otherwise each
	 * element is first pushed by value into a fresh wrapper, whose handle then goes to init.
	 */
	public protobuf_array_Animation_TableAnimation(Animation_TableAnimation[] javaArray)
	{
		long cppObj = 0;
		if(javaArray != null)
		{
			protobuf_array_Animation_TableAnimation cppObject = new protobuf_array_Animation_TableAnimation();
			
			cppObject.nxJavaArrayToCPPObject(javaArray);
			
			cppObj = cppObject.getcppHandle();
		}
		
		cppHandle = init_protobuf_array_Animation_TableAnimation(cppObj);
	}

	public long getcppHandle() {
		return cppHandle;
	}

	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}

	private native long init_protobuf_array_Animation_TableAnimation();

	private native long init_protobuf_array_Animation_TableAnimation(long cppHandle);


	public int getlength() {
		return native_getlength(cppHandle);
	}

	private native int native_getlength(long cppHandle);

	public Animation_TableAnimation at(int index) {
		long cpResult = native_at(cppHandle,index);
		if (cpResult == 0) return null;
		NXDatatype cppObj = new NXDatatype(cpResult);
		Animation_TableAnimation obj = new Animation_TableAnimation(cppObj);
		return obj;
	}
	private native long native_at(long cppHandle,int index);

	public Animation_TableAnimation get(int index) {
		long cpResult = native_get(cppHandle,index);
		if (cpResult == 0) return null;
		NXDatatype cppObj = new NXDatatype(cpResult);
		Animation_TableAnimation obj = new Animation_TableAnimation(cppObj);
		return obj;
	}
	private native long native_get(long cppHandle,int index);
	
	/**
	 * Unlike get, this calls NXPopulateCPPToJObject(true) on the new wrapper before returning it,
	 * and nxCPPObjectToJavaArray uses this path for every element.
	 */
	public Animation_TableAnimation getAsValue(int index) {
		long cpResult = native_getAsValue(cppHandle,index);
		if (cpResult == 0) return null;
		NXDatatype cppObj = new NXDatatype(cpResult);
		Animation_TableAnimation obj = new Animation_TableAnimation(cppObj);
		obj.NXPopulateCPPToJObject(true);
		return obj;
	}
	
	private native long native_getAsValue(long cppHandle,int index);
	
	public void push(int index, Animation_TableAnimation val)
	{
		// Null elements are allowed here and reach the native side as handle 0.
		long cppObject = 0L;
		if (val != null)
		{
			cppObject = val.getcppHandle();
		}
		
		native_push(cppHandle,index,cppObject);
	}
	
	private native void native_push(long cppHandle, int index, long val);
	
	public void push(Animation_TableAnimation val)
	{
		long cppObject = 0L;
		if (val != null)
		{
			cppObject = val.getcppHandle();
		}
		
		native_push(cppHandle,cppObject);
	}
	
	private native void native_push(long cppHandle,long val);
	
	public void pushAsValue(Animation_TableAnimation val)
	{
		long cppObject = 0L;
		if (val != null)
		{
			// WrapJObjectToCpp runs before getcppHandle, so the handle read afterwards reflects
			// whatever that call set on val.
			val.WrapJObjectToCpp();
			cppObject = val.getcppHandle();
		}
		
		native_pushAsValue(cppHandle,cppObject);
	}
	
	private native void native_pushAsValue(long cppHandle,long val);

	public void pushAsValue(int index, Animation_TableAnimation val)
	{
		long cppObject = 0L;
		if(val != null)
		{
			val.WrapJObjectToCpp();
			cppObject = val.getcppHandle();
		}
		native_pushAsValue(cppHandle,index,cppObject);
	}
	
	private native void native_pushAsValue(long cppHandle, int index, long val);
	
	public int indexOf(Animation_TableAnimation val)
	{
		long cppObject = 0L;
		if (val != null)
		{
			cppObject = val.getcppHandle();
		}
		return native_indexOf(cppHandle,cppObject);
	}
	
	private native int native_indexOf(long cppHandle,long val);
	
	public void erase(int start, int length)
	{
		native_erase(cppHandle,start,length);
	}
	
	private native void native_erase(long cppHandle, int start, int length);
	
	public void CopyFrom(protobuf_array_Animation_TableAnimation valarr)
	{
		long valCpp = 0;
		
		if(valarr != null)
		{
			valCpp =valarr.getcppHandle();
		}
		
		native_CopyFrom(cppHandle,valCpp);
	}
	
	private native void native_CopyFrom(long cppHandle, long cppObjHandle);
	
	public void clear()
	{
		native_clear(cppHandle);	
	}
	
	private native void native_clear(long cppHandle);
	
	public void replace(int index, Animation_TableAnimation val)
	{
		long cppObject = 0L;
		if (val != null)
		{
			cppObject = val.getcppHandle();
		}
		native_replace(cppHandle,index,cppObject);
	}
	
	private native void native_replace(long cppHandle, int index, long valCpp);
	
	public Animation_TableAnimation[] splice(int start, int end)
	{
		long cpResult = native_splice(cppHandle,start,end);
		// Zero from native_splice yields null. A nonzero handle is wrapped, copied into a Java
		// array through getAsValue, and then deleted because true is passed.
		if (cpResult == 0) return null;
		NXDatatype cppObj = new NXDatatype(cpResult);
		protobuf_array_Animation_TableAnimation base = new protobuf_array_Animation_TableAnimation(cppObj);
		return base.nxCPPObjectToJavaArray(true);
	}
	
	private native long native_splice(long cppHandle,int start, int end);
	
	public void delete() {
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);


	/**
	 * For a list of length 2, this calls getAsValue(0) and getAsValue(1), and any element whose
	 * native handle is zero is stored as null. When freeing, delete runs before the handle is set
	 * to 0.
	 */
	public Animation_TableAnimation[] nxCPPObjectToJavaArray(boolean freeCppObj)
	{	
		Animation_TableAnimation[] val = new Animation_TableAnimation[getlength()];	
		for (int i = 0; i < getlength(); i++) {
			val[i] = getAsValue(i);
		}
		if(freeCppObj)
		{
			this.delete();
			this.setcppHandle(0);
		}
		return val;
	}
	
	public void nxJavaArrayToCPPObject(Animation_TableAnimation[] val)
	{
		// A null array throws NullPointerException at val.length, while null elements pass through
		// pushAsValue as handle 0.
		for (int i = 0; i < val.length; i++) {
			this.pushAsValue(val[i]);
		}
	}
}
