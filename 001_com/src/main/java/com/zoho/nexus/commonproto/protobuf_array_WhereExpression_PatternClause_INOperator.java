/*
 * Wraps a native array of WhereExpression_PatternClause_INOperator elements behind a long handle,
 * and each method forwards to a private native method with that handle first. Java arrays go in
 * through nxJavaArrayToCPPObject, which appends each element by value, and come out through
 * nxCPPObjectToJavaArray, which reads each index by value and can free the native array. Element
 * arguments travel as their handles, with null sent as 0, and a native result of 0 returns as
 * null.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;

public class protobuf_array_WhereExpression_PatternClause_INOperator
{
	/**
	 * Passed to every native call; nxCPPObjectToJavaArray(true) resets it to 0 after deleting.
	 */
	private long cppHandle;
	private nexus.support.NXType _nxtype = nexus.support.NXType.PTR;
	/**
	 * The shown methods never write this field; element counts come from getlength(), which asks
	 * native code on each call.
	 */
	public int length;
	
	/**
	 * Adopts an existing native handle without allocating; splice wraps its result this way.
	 */
	public protobuf_array_WhereExpression_PatternClause_INOperator(nexus.support.NXDatatype NXDatatypeObj) {
		cppHandle = NXDatatypeObj.getcppHandle();
	}
	
	/**
	 * Leaves cppHandle at 0, so native calls made through this instance receive a zero handle.
	 */
	public protobuf_array_WhereExpression_PatternClause_INOperator(nexus.support.NXType type) {
		_nxtype = type;
	}
	
	public protobuf_array_WhereExpression_PatternClause_INOperator() {
		cppHandle = init_protobuf_array_WhereExpression_PatternClause_INOperator(); 	
	}
	
	/**
	 * Fills a temporary wrapper by value, then passes its handle to the one-argument init, or 0
	 * for a null array; a 3-element array means three pushAsValue calls before init.
	 */
	public protobuf_array_WhereExpression_PatternClause_INOperator(WhereExpression_PatternClause_INOperator[] array)
	{
		long arrayCppHandle = 0;
		if(array != null) {
			protobuf_array_WhereExpression_PatternClause_INOperator inputArray = new protobuf_array_WhereExpression_PatternClause_INOperator();
			inputArray.nxJavaArrayToCPPObject(array);
			arrayCppHandle = inputArray.getcppHandle();
		}
		cppHandle = init_protobuf_array_WhereExpression_PatternClause_INOperator(arrayCppHandle);
	}
	
	public long getcppHandle() {
		return cppHandle;
	}
	
	/**
	 * Later calls use the new handle; the old one is not deleted here.
	 */
	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;	
	}

	private native long init_protobuf_array_WhereExpression_PatternClause_INOperator();
	private native long init_protobuf_array_WhereExpression_PatternClause_INOperator(long param0);
	
	public int getlength() {
		return native_getlength(cppHandle);
	}
	
	private native int native_getlength(long handle);
	
	/**
	 * A 0 handle becomes null; any other handle is wrapped without NXPopulateCPPToJObject, as in
	 * get().
	 */
	public WhereExpression_PatternClause_INOperator at(int param0) {
		long retHandle = native_at(cppHandle, param0);
		if(retHandle == 0) {
			return null;
		}
		NXDatatype obj = new NXDatatype(retHandle);
		return new WhereExpression_PatternClause_INOperator(obj);
	}
	
	private native long native_at(long handle,int param0);
	
	public WhereExpression_PatternClause_INOperator get(int param0) {
		long retHandle = native_get(cppHandle, param0);
		if(retHandle == 0) {
			return null;
		}
		NXDatatype obj = new NXDatatype(retHandle);
		return new WhereExpression_PatternClause_INOperator(obj);
	}
	
	private native long native_get(long handle,int param0);
	
	/**
	 * Differs from get() only by calling NXPopulateCPPToJObject(true) on the element before
	 * returning it.
	 */
	public WhereExpression_PatternClause_INOperator getAsValue(int param0) {
		long retHandle = native_getAsValue(cppHandle, param0);
		if(retHandle == 0) {
			return null;
		}
		NXDatatype obj = new NXDatatype(retHandle);
		WhereExpression_PatternClause_INOperator ret = new WhereExpression_PatternClause_INOperator(obj);
		ret.NXPopulateCPPToJObject(true);
		return ret;
	}
	
	private native long native_getAsValue(long handle,int param0);
	
	/**
	 * Sends the element's current handle as is; unlike pushAsValue, WrapJObjectToCpp is not called
	 * first.
	 */
	public void push(int param0, WhereExpression_PatternClause_INOperator param1) {
		long param1_cppHandle = 0;
		if(param1 != null) {
			param1_cppHandle = param1.getcppHandle();
		}
		native_push(cppHandle, param0, param1_cppHandle);
	}
	
	private native void native_push(long handle,int param0, long param1);
	
	public void push(WhereExpression_PatternClause_INOperator param0) {
		long param0_cppHandle = 0;
		if(param0 != null) {
			param0_cppHandle = param0.getcppHandle();
		}
		native_push(cppHandle, param0_cppHandle);
	}
	
	private native void native_push(long handle,long param0);
	
	/**
	 * The handle is read only after WrapJObjectToCpp runs, so the pushed handle is whatever that
	 * call leaves.
	 */
	public void pushAsValue(WhereExpression_PatternClause_INOperator param0) {
		long param0_cppHandle = 0;
		if(param0 != null) {
			param0.WrapJObjectToCpp();
			param0_cppHandle = param0.getcppHandle();
		}
		native_pushAsValue(cppHandle, param0_cppHandle);
	}
	
	private native void native_pushAsValue(long handle,long param0);
	public void pushAsValue(int param0, WhereExpression_PatternClause_INOperator param1) {
		long param1_cppHandle = 0;
		if(param1 != null) {
			param1.WrapJObjectToCpp();
			param1_cppHandle = param1.getcppHandle();
		}
		native_pushAsValue(cppHandle, param0, param1_cppHandle);
	}
	
	private native void native_pushAsValue(long handle,int param0, long param1);
	
	public int indexOf(WhereExpression_PatternClause_INOperator param0) {
		long param0_cppHandle = 0;
		if(param0 != null) {
			param0_cppHandle = param0.getcppHandle();
		}
		return native_indexOf(cppHandle, param0_cppHandle);
	}
	
	private native int native_indexOf(long handle,long param0);
	
	public void erase(int param0, int param1) {
		native_erase(cppHandle, param0, param1);
	}
	
	private native void native_erase(long handle,int param0, int param1);
	
	public void CopyFrom(protobuf_array_WhereExpression_PatternClause_INOperator param0) {
		long param0_cppHandle = 0;
		if(param0 != null) {
			param0_cppHandle = param0.getcppHandle();
		}
		native_CopyFrom(cppHandle, param0_cppHandle);
	}
	
	private native void native_CopyFrom(long handle,long param0);
	
	public void clear() {
		native_clear(cppHandle);
	}
	
	private native void native_clear(long handle);
	
	public void replace(int param0, WhereExpression_PatternClause_INOperator param1) {
		long param1_cppHandle = 0;
		if(param1 != null) {
			param1_cppHandle = param1.getcppHandle();
		}
		native_replace(cppHandle, param0, param1_cppHandle);
	}
	
	private native void native_replace(long handle,int param0, long param1);
	
	/**
	 * A 0 result gives null; otherwise the returned array is converted with freeNativeArray true,
	 * so it is deleted and only the Java array remains.
	 */
	public WhereExpression_PatternClause_INOperator[] splice(int param0, int param1) {
		long ret = native_splice(cppHandle, param0, param1);
		if (ret == 0) return null;
		NXDatatype NXDatatypeObj = new NXDatatype(ret);
		return new protobuf_array_WhereExpression_PatternClause_INOperator(NXDatatypeObj).nxCPPObjectToJavaArray(true);
	}

	private native long native_splice(long handle,int param0, int param1);
	
	/**
	 * cppHandle keeps its value; only nxCPPObjectToJavaArray(true) resets it.
	 */
	public void delete() {
		native_delete(cppHandle);
	}
	
	private native void native_delete(long handle);
	
	public WhereExpression_PatternClause_INOperator[] nxCPPObjectToJavaArray(boolean freeNativeArray) {
		// The size comes from one getlength() call, and the loop calls getlength() again on each
		// pass; for length 2 that means two getAsValue calls.
		WhereExpression_PatternClause_INOperator[] nxjavaobject = new WhereExpression_PatternClause_INOperator[getlength()];
		for (int i = 0; i < getlength(); i++) {
			nxjavaobject[i] = getAsValue(i);
		}
		if (freeNativeArray) {
			// After the reset, later calls pass 0 instead of the freed handle.
			delete();
			cppHandle = 0;
		}
		return nxjavaobject;
	}
	
	/**
	 * Appends in order; a null array throws NullPointerException at array.length, and a null
	 * element is pushed as 0.
	 */
	public void nxJavaArrayToCPPObject(WhereExpression_PatternClause_INOperator[] array) {
		for(int i = 0;i < array.length;i++) {
			pushAsValue(array[i]);
		}
	}
	
}
