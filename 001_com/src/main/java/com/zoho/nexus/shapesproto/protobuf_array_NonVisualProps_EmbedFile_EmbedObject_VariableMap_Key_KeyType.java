/*
 * Wraps a native array of KeyType enum values behind a long handle, sending each element across
 * the native boundary as its ordinal and turning ordinals back into constants with
 * getEnumFromOrdinal. The array operations all pass cppHandle to a matching private native method,
 * so a handle must come from the no-argument or array constructor, the NXDatatype constructor or
 * setcppHandle before any of them is called. nxJavaArrayToCPPObject and nxCPPObjectToJavaArray
 * convert between the native array and a Java array. The array constructor and splice use them to
 * build temporary native arrays, which they delete afterwards.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key_KeyType
{
	/**
	 * Native address of the wrapped array, passed unchecked to each native call this object makes;
	 * it is zero after nxCPPObjectToJavaArray(true) or when the object is built from an NXType.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;
	
	/**
	 * Adopts the handle already held by dt without calling a native init, which is how splice
	 * wraps the handle it gets back.
	 */
	public protobuf_array_NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key_KeyType(NXDatatype dt)
	{
		this.cppHandle = dt.getcppHandle();
	}

	/**
	 * Records nxtype only, leaving cppHandle at zero until setcppHandle supplies one.
	 */
	public protobuf_array_NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key_KeyType(NXType nxtype) {
		this._nxtype = nxtype;
	}
	public protobuf_array_NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key_KeyType() {
		this.cppHandle = init_protobuf_array_NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key_KeyType();
	}

	/**
	 * Fills a temporary native array from arr, hands its handle to the one-argument init and then
	 * deletes the temporary. For arr = {A, B} the temporary receives two pushAsValue calls in that
	 * order. A null arr creates no temporary and passes handle 0 to init.
	 */
	public protobuf_array_NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key_KeyType(NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key_KeyType [] arr) {
		long handle = 0;
		protobuf_array_NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key_KeyType result = null;
		if (arr != null) {
			result = new protobuf_array_NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key_KeyType();
			result.nxJavaArrayToCPPObject(arr);
			handle = result.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key_KeyType(handle);
		if (result != null) {
			result.delete();
		}
	}

	public long getcppHandle(){
		return this.cppHandle;
	}
	
	public void setcppHandle(long cppHandle){ 
		this.cppHandle = cppHandle;
	}

	private native long init_protobuf_array_NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key_KeyType();

	private native long init_protobuf_array_NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key_KeyType(long sourceHandle);
	
	public int getlength(){
		return native_getlength(this.cppHandle);
	}
	
	private native int native_getlength(long _cppHandle);
	
	/**
	 * Reads the ordinal stored at index through native_at and maps it back to a constant; get
	 * below differs only in calling native_get.
	 */
	public NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key_KeyType at(int index){
		return NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key_KeyType.getEnumFromOrdinal(native_at(this.cppHandle, index));
	}

	private native int native_at(long _cppHandle, int index);
	
	public NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key_KeyType get(int index){
		return NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key_KeyType.getEnumFromOrdinal(native_get(this.cppHandle, index));
	}

	private native int native_get(long _cppHandle, int index);

	/**
	 * Sends val.ordinal(), so a null val throws NullPointerException in Java before any native
	 * call; the same holds for each later method here that takes an enum.
	 */
	public void push(int index, NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key_KeyType val) {
		native_push(this.cppHandle, index, val.ordinal());
	}
	private native void native_push(long _cppHandle, int index, int val);
	
	public void push(NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key_KeyType val) {
		native_push(this.cppHandle, val.ordinal());
	}
	private native void native_push(long _cppHandle, int val);

	public void pushAsValue(NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key_KeyType val) {
		native_pushAsValue(this.cppHandle, val.ordinal());
	}
	private native void native_pushAsValue(long _cppHandle, int val);
	
	public void pushAsValue(int index, NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key_KeyType val) {
		native_pushAsValue(this.cppHandle, index, val.ordinal());
	}
	private native void native_pushAsValue(long _cppHandle, int index, int val);
	

	public int indexOf(NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key_KeyType val) {
		return native_indexOf(this.cppHandle, val.ordinal());
	}
	private native int native_indexOf(long _cppHandle, int val);
	
	
	public void erase(int start, int len) {
		native_erase(this.cppHandle, start, len);
	}
	private native void native_erase(long _cppHandle, int start, int len);

	/**
	 * A null proto is not rejected here; it reaches native_CopyFrom as handle 0.
	 */
	public void CopyFrom(protobuf_array_NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key_KeyType proto) {
		long handle = 0;
		if (proto != null) {
			handle = proto.getcppHandle();
		}
		native_CopyFrom(this.cppHandle,handle);
	}
	private native void native_CopyFrom(long _cppHandle,long proto);

	public void clear() {
		native_clear(this.cppHandle);
	}
	private native void native_clear(long _cppHandle);

	
	public void replace(int index, NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key_KeyType val) {
		native_replace(this.cppHandle, index, val.ordinal());
	}
	private native void native_replace(long _cppHandle, int index, int val);

	
	/**
	 * A zero handle from native_splice yields null. Otherwise the handle is wrapped in a temporary
	 * array, read into Java constants and deleted through nxCPPObjectToJavaArray(true).
	 */
	public NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key_KeyType [] splice(int start, int len) {
		long handle = native_splice(this.cppHandle, start, len);
		if (handle == 0) {
			return null;
		}
		NXDatatype dt = new NXDatatype(handle);
		protobuf_array_NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key_KeyType result = new protobuf_array_NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key_KeyType(dt);
		return result.nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long _cppHandle, int start, int len);

	public void delete(){
		native_delete(this.cppHandle);
	}
	private native void native_delete(long _cppHandle);

	
	
	/**
	 * Sizes the result from one getlength call, but the loop test calls native_getlength again on
	 * every pass, so each element costs two native calls. When deleteCppObj is true the native
	 * array is deleted and cppHandle zeroed, so later native calls on this object pass handle 0.
	 */
	public NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key_KeyType[] nxCPPObjectToJavaArray(boolean deleteCppObj) {
		NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key_KeyType[] result = new NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key_KeyType[this.getlength()];
		for (int i = 0; i < this.getlength(); i++) {
			result[i] = this.get(i);
		}
		if (deleteCppObj) {
			delete();
			cppHandle = 0;
		}
		return result;
	}

	/**
	 * Appends the elements in array order with pushAsValue, so an array of three constants adds
	 * three entries; a null javaArr throws NullPointerException at javaArr.length.
	 */
	public void nxJavaArrayToCPPObject(NonVisualProps_EmbedFile_EmbedObject_VariableMap_Key_KeyType[] javaArr) {
		for (int i = 0; i < javaArr.length; i++) {
			this.pushAsValue(javaArr[i]);
		}
	}
}
