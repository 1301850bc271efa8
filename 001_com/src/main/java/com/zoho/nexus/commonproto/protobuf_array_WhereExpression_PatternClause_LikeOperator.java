/*
 * Exposes a native array of WhereExpression_PatternClause_LikeOperator elements through a long
 * handle, and each public method calls a private native method with that handle as first argument.
 * nxJavaArrayToCPPObject moves a Java array in by pushing each element by value, and
 * nxCPPObjectToJavaArray moves it out by reading each index by value, optionally deleting the
 * native array afterwards. Null elements are passed as handle 0, and a native result of 0 becomes
 * null.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;

public class protobuf_array_WhereExpression_PatternClause_LikeOperator
{
	/**
	 * Each native call receives this handle; it is set to 0 only after
	 * nxCPPObjectToJavaArray(true) deletes the array.
	 */
	private long cppHandle;
	private nexus.support.NXType _nxtype = nexus.support.NXType.PTR;
	/**
	 * The shown methods never write this field; getlength() queries native code instead.
	 */
	public int length;
	
	/**
	 * Wraps a handle that already exists, without allocating; splice relies on this.
	 */
	public protobuf_array_WhereExpression_PatternClause_LikeOperator(nexus.support.NXDatatype NXDatatypeObj) {
		cppHandle = NXDatatypeObj.getcppHandle();
	}
	
	/**
	 * cppHandle stays 0, so native calls made through this instance get a zero handle.
	 */
	public protobuf_array_WhereExpression_PatternClause_LikeOperator(nexus.support.NXType type) {
		_nxtype = type;
	}
	
	public protobuf_array_WhereExpression_PatternClause_LikeOperator() {
		cppHandle = init_protobuf_array_WhereExpression_PatternClause_LikeOperator(); 	
	}
	
	/**
	 * Pushes each element by value into a temporary wrapper, then gives that wrapper's handle to
	 * the one-argument init; a null array gives 0. Two elements mean two pushAsValue calls before
	 * init.
	 */
	public protobuf_array_WhereExpression_PatternClause_LikeOperator(WhereExpression_PatternClause_LikeOperator[] array)
	{
		long arrayCppHandle = 0;
		if(array != null) {
			protobuf_array_WhereExpression_PatternClause_LikeOperator inputArray = new protobuf_array_WhereExpression_PatternClause_LikeOperator();
			inputArray.nxJavaArrayToCPPObject(array);
			arrayCppHandle = inputArray.getcppHandle();
		}
		cppHandle = init_protobuf_array_WhereExpression_PatternClause_LikeOperator(arrayCppHandle);
	}
	
	public long getcppHandle() {
		return cppHandle;
	}
	
	/**
	 * Repoints the wrapper without deleting the previous handle.
	 */
	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;	
	}

	private native long init_protobuf_array_WhereExpression_PatternClause_LikeOperator();
	private native long init_protobuf_array_WhereExpression_PatternClause_LikeOperator(long param0);
	
	public int getlength() {
		return native_getlength(cppHandle);
	}
	
	private native int native_getlength(long handle);
	
	/**
	 * Returns null for a 0 handle, otherwise wraps it without NXPopulateCPPToJObject; get()
	 * follows the same Java path.
	 */
	public WhereExpression_PatternClause_LikeOperator at(int param0) {
		long retHandle = native_at(cppHandle, param0);
		if(retHandle == 0) {
			return null;
		}
		NXDatatype obj = new NXDatatype(retHandle);
		return new WhereExpression_PatternClause_LikeOperator(obj);
	}
	
	private native long native_at(long handle,int param0);
	
	public WhereExpression_PatternClause_LikeOperator get(int param0) {
		long retHandle = native_get(cppHandle, param0);
		if(retHandle == 0) {
			return null;
		}
		NXDatatype obj = new NXDatatype(retHandle);
		return new WhereExpression_PatternClause_LikeOperator(obj);
	}
	
	private native long native_get(long handle,int param0);
	
	/**
	 * Same as get() except that NXPopulateCPPToJObject(true) runs on the element before it is
	 * returned.
	 */
	public WhereExpression_PatternClause_LikeOperator getAsValue(int param0) {
		long retHandle = native_getAsValue(cppHandle, param0);
		if(retHandle == 0) {
			return null;
		}
		NXDatatype obj = new NXDatatype(retHandle);
		WhereExpression_PatternClause_LikeOperator ret = new WhereExpression_PatternClause_LikeOperator(obj);
		ret.NXPopulateCPPToJObject(true);
		return ret;
	}
	
	private native long native_getAsValue(long handle,int param0);
	
	/**
	 * Passes the element's handle directly, without the WrapJObjectToCpp step that pushAsValue
	 * takes.
	 */
	public void push(int param0, WhereExpression_PatternClause_LikeOperator param1) {
		long param1_cppHandle = 0;
		if(param1 != null) {
			param1_cppHandle = param1.getcppHandle();
		}
		native_push(cppHandle, param0, param1_cppHandle);
	}
	
	private native void native_push(long handle,int param0, long param1);
	
	public void push(WhereExpression_PatternClause_LikeOperator param0) {
		long param0_cppHandle = 0;
		if(param0 != null) {
			param0_cppHandle = param0.getcppHandle();
		}
		native_push(cppHandle, param0_cppHandle);
	}
	
	private native void native_push(long handle,long param0);
	
	/**
	 * Order matters: getcppHandle is read after WrapJObjectToCpp, so the pushed handle reflects
	 * that call.
	 */
	public void pushAsValue(WhereExpression_PatternClause_LikeOperator param0) {
		long param0_cppHandle = 0;
		if(param0 != null) {
			param0.WrapJObjectToCpp();
			param0_cppHandle = param0.getcppHandle();
		}
		native_pushAsValue(cppHandle, param0_cppHandle);
	}
	
	private native void native_pushAsValue(long handle,long param0);
	public void pushAsValue(int param0, WhereExpression_PatternClause_LikeOperator param1) {
		long param1_cppHandle = 0;
		if(param1 != null) {
			param1.WrapJObjectToCpp();
			param1_cppHandle = param1.getcppHandle();
		}
		native_pushAsValue(cppHandle, param0, param1_cppHandle);
	}
	
	private native void native_pushAsValue(long handle,int param0, long param1);
	
	public int indexOf(WhereExpression_PatternClause_LikeOperator param0) {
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
	
	public void CopyFrom(protobuf_array_WhereExpression_PatternClause_LikeOperator param0) {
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
	
	public void replace(int param0, WhereExpression_PatternClause_LikeOperator param1) {
		long param1_cppHandle = 0;
		if(param1 != null) {
			param1_cppHandle = param1.getcppHandle();
		}
		native_replace(cppHandle, param0, param1_cppHandle);
	}
	
	private native void native_replace(long handle,int param0, long param1);
	
	/**
	 * A 0 result returns null; otherwise the spliced array is wrapped, converted with
	 * freeNativeArray true, and so deleted, leaving only the Java array.
	 */
	public WhereExpression_PatternClause_LikeOperator[] splice(int param0, int param1) {
		long ret = native_splice(cppHandle, param0, param1);
		if (ret == 0) return null;
		NXDatatype NXDatatypeObj = new NXDatatype(ret);
		return new protobuf_array_WhereExpression_PatternClause_LikeOperator(NXDatatypeObj).nxCPPObjectToJavaArray(true);
	}

	private native long native_splice(long handle,int param0, int param1);
	
	/**
	 * Does not clear cppHandle; nxCPPObjectToJavaArray(true) does that.
	 */
	public void delete() {
		native_delete(cppHandle);
	}
	
	private native void native_delete(long handle);
	
	public WhereExpression_PatternClause_LikeOperator[] nxCPPObjectToJavaArray(boolean freeNativeArray) {
		// The array is sized by one getlength() call, while the loop condition calls it again each
		// pass; length 3 means three getAsValue calls.
		WhereExpression_PatternClause_LikeOperator[] nxjavaobject = new WhereExpression_PatternClause_LikeOperator[getlength()];
		for (int i = 0; i < getlength(); i++) {
			nxjavaobject[i] = getAsValue(i);
		}
		if (freeNativeArray) {
			delete();
			// Ensures later calls on this wrapper pass 0 rather than the deleted handle.
			cppHandle = 0;
		}
		return nxjavaobject;
	}
	
	/**
	 * Pushes in index order; a null array throws NullPointerException at array.length, and null
	 * elements go in as 0.
	 */
	public void nxJavaArrayToCPPObject(WhereExpression_PatternClause_LikeOperator[] array) {
		for(int i = 0;i < array.length;i++) {
			pushAsValue(array[i]);
		}
	}
	
}
