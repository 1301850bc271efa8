/*
 * Holds a native array of WhereExpression_PatternClause_NotLikeOperator elements by a long handle
 * and forwards each operation to a private native method that takes that handle first. A Java
 * array enters through nxJavaArrayToCPPObject, one pushAsValue per element, and leaves through
 * nxCPPObjectToJavaArray, one getAsValue per index, with an option to delete the native array.
 * Element parameters become handles, null becoming 0, and a returned handle of 0 maps to null.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;

public class protobuf_array_WhereExpression_PatternClause_NotLikeOperator
{
	/**
	 * The native array this wrapper drives; it becomes 0 after nxCPPObjectToJavaArray(true)
	 * deletes it.
	 */
	private long cppHandle;
	private nexus.support.NXType _nxtype = nexus.support.NXType.PTR;
	/**
	 * The shown methods never write this field; the count comes from getlength() on each call.
	 */
	public int length;
	
	/**
	 * Takes over an existing native handle without allocating, as splice does with its result.
	 */
	public protobuf_array_WhereExpression_PatternClause_NotLikeOperator(nexus.support.NXDatatype NXDatatypeObj) {
		cppHandle = NXDatatypeObj.getcppHandle();
	}
	
	/**
	 * Sets only the type, so cppHandle remains 0 and native calls made through this instance see a
	 * zero handle.
	 */
	public protobuf_array_WhereExpression_PatternClause_NotLikeOperator(nexus.support.NXType type) {
		_nxtype = type;
	}
	
	public protobuf_array_WhereExpression_PatternClause_NotLikeOperator() {
		cppHandle = init_protobuf_array_WhereExpression_PatternClause_NotLikeOperator(); 	
	}
	
	/**
	 * Builds a temporary wrapper with one pushAsValue per element, then passes its handle to the
	 * one-argument init, or 0 if the array is null; four elements mean four pushes before init.
	 */
	public protobuf_array_WhereExpression_PatternClause_NotLikeOperator(WhereExpression_PatternClause_NotLikeOperator[] array)
	{
		long arrayCppHandle = 0;
		if(array != null) {
			protobuf_array_WhereExpression_PatternClause_NotLikeOperator inputArray = new protobuf_array_WhereExpression_PatternClause_NotLikeOperator();
			inputArray.nxJavaArrayToCPPObject(array);
			arrayCppHandle = inputArray.getcppHandle();
		}
		cppHandle = init_protobuf_array_WhereExpression_PatternClause_NotLikeOperator(arrayCppHandle);
	}
	
	public long getcppHandle() {
		return cppHandle;
	}
	
	/**
	 * Subsequent calls act on the new handle; the old one is left as is.
	 */
	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;	
	}

	private native long init_protobuf_array_WhereExpression_PatternClause_NotLikeOperator();
	private native long init_protobuf_array_WhereExpression_PatternClause_NotLikeOperator(long param0);
	
	public int getlength() {
		return native_getlength(cppHandle);
	}
	
	private native int native_getlength(long handle);
	
	/**
	 * Null for a 0 handle; otherwise the handle is wrapped without NXPopulateCPPToJObject, exactly
	 * as in get().
	 */
	public WhereExpression_PatternClause_NotLikeOperator at(int param0) {
		long retHandle = native_at(cppHandle, param0);
		if(retHandle == 0) {
			return null;
		}
		NXDatatype obj = new NXDatatype(retHandle);
		return new WhereExpression_PatternClause_NotLikeOperator(obj);
	}
	
	private native long native_at(long handle,int param0);
	
	public WhereExpression_PatternClause_NotLikeOperator get(int param0) {
		long retHandle = native_get(cppHandle, param0);
		if(retHandle == 0) {
			return null;
		}
		NXDatatype obj = new NXDatatype(retHandle);
		return new WhereExpression_PatternClause_NotLikeOperator(obj);
	}
	
	private native long native_get(long handle,int param0);
	
	/**
	 * The only difference from get() is the NXPopulateCPPToJObject(true) call on the element
	 * before return.
	 */
	public WhereExpression_PatternClause_NotLikeOperator getAsValue(int param0) {
		long retHandle = native_getAsValue(cppHandle, param0);
		if(retHandle == 0) {
			return null;
		}
		NXDatatype obj = new NXDatatype(retHandle);
		WhereExpression_PatternClause_NotLikeOperator ret = new WhereExpression_PatternClause_NotLikeOperator(obj);
		ret.NXPopulateCPPToJObject(true);
		return ret;
	}
	
	private native long native_getAsValue(long handle,int param0);
	
	/**
	 * Forwards the element's existing handle; it skips WrapJObjectToCpp, which pushAsValue calls.
	 */
	public void push(int param0, WhereExpression_PatternClause_NotLikeOperator param1) {
		long param1_cppHandle = 0;
		if(param1 != null) {
			param1_cppHandle = param1.getcppHandle();
		}
		native_push(cppHandle, param0, param1_cppHandle);
	}
	
	private native void native_push(long handle,int param0, long param1);
	
	public void push(WhereExpression_PatternClause_NotLikeOperator param0) {
		long param0_cppHandle = 0;
		if(param0 != null) {
			param0_cppHandle = param0.getcppHandle();
		}
		native_push(cppHandle, param0_cppHandle);
	}
	
	private native void native_push(long handle,long param0);
	
	/**
	 * getcppHandle is called only after WrapJObjectToCpp, so the handle sent is the one that call
	 * leaves in place.
	 */
	public void pushAsValue(WhereExpression_PatternClause_NotLikeOperator param0) {
		long param0_cppHandle = 0;
		if(param0 != null) {
			param0.WrapJObjectToCpp();
			param0_cppHandle = param0.getcppHandle();
		}
		native_pushAsValue(cppHandle, param0_cppHandle);
	}
	
	private native void native_pushAsValue(long handle,long param0);
	public void pushAsValue(int param0, WhereExpression_PatternClause_NotLikeOperator param1) {
		long param1_cppHandle = 0;
		if(param1 != null) {
			param1.WrapJObjectToCpp();
			param1_cppHandle = param1.getcppHandle();
		}
		native_pushAsValue(cppHandle, param0, param1_cppHandle);
	}
	
	private native void native_pushAsValue(long handle,int param0, long param1);
	
	public int indexOf(WhereExpression_PatternClause_NotLikeOperator param0) {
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
	
	public void CopyFrom(protobuf_array_WhereExpression_PatternClause_NotLikeOperator param0) {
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
	
	public void replace(int param0, WhereExpression_PatternClause_NotLikeOperator param1) {
		long param1_cppHandle = 0;
		if(param1 != null) {
			param1_cppHandle = param1.getcppHandle();
		}
		native_replace(cppHandle, param0, param1_cppHandle);
	}
	
	private native void native_replace(long handle,int param0, long param1);
	
	/**
	 * Returns null on a 0 handle; otherwise the spliced array is converted with freeNativeArray
	 * true, which deletes it and leaves only the Java array.
	 */
	public WhereExpression_PatternClause_NotLikeOperator[] splice(int param0, int param1) {
		long ret = native_splice(cppHandle, param0, param1);
		if (ret == 0) return null;
		NXDatatype NXDatatypeObj = new NXDatatype(ret);
		return new protobuf_array_WhereExpression_PatternClause_NotLikeOperator(NXDatatypeObj).nxCPPObjectToJavaArray(true);
	}

	private native long native_splice(long handle,int param0, int param1);
	
	/**
	 * Leaves cppHandle untouched; only nxCPPObjectToJavaArray(true) zeroes it.
	 */
	public void delete() {
		native_delete(cppHandle);
	}
	
	private native void native_delete(long handle);
	
	public WhereExpression_PatternClause_NotLikeOperator[] nxCPPObjectToJavaArray(boolean freeNativeArray) {
		// The length is read once for the allocation and again on each loop check; with length 2
		// the loop makes two getAsValue calls.
		WhereExpression_PatternClause_NotLikeOperator[] nxjavaobject = new WhereExpression_PatternClause_NotLikeOperator[getlength()];
		for (int i = 0; i < getlength(); i++) {
			nxjavaobject[i] = getAsValue(i);
		}
		if (freeNativeArray) {
			delete();
			// Prevents later calls from passing the handle just deleted; they send 0 instead.
			cppHandle = 0;
		}
		return nxjavaobject;
	}
	
	/**
	 * Each element is appended by value in index order; a null array throws NullPointerException
	 * at array.length, and a null element is sent as 0.
	 */
	public void nxJavaArrayToCPPObject(WhereExpression_PatternClause_NotLikeOperator[] array) {
		for(int i = 0;i < array.length;i++) {
			pushAsValue(array[i]);
		}
	}
	
}
