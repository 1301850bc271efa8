/*
 * Presents a native array of EmbeddedSite enum values through a long handle, converting each value
 * to its ordinal going in and back through getEnumFromOrdinal coming out. The list operations
 * forward cppHandle to matching private native methods and do no bounds or null checks of their
 * own. Conversion between Java arrays and the native array is done by nxJavaArrayToCPPObject and
 * nxCPPObjectToJavaArray. The array constructor and splice build temporary native arrays with
 * these methods and delete them.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_NonVisualProps_EmbedFile_EmbeddedSite
{
	/**
	 * Address of the native array; it is zero after a deleting conversion or after construction
	 * from an NXType, and it is passed to native code as is.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;
	
	/**
	 * Reuses the handle from dt; no native init runs here.
	 */
	public protobuf_array_NonVisualProps_EmbedFile_EmbeddedSite(NXDatatype dt)
	{
		this.cppHandle = dt.getcppHandle();
	}

	/**
	 * Stores nxtype and nothing else, so cppHandle stays zero until setcppHandle is called.
	 */
	public protobuf_array_NonVisualProps_EmbedFile_EmbeddedSite(NXType nxtype) {
		this._nxtype = nxtype;
	}
	public protobuf_array_NonVisualProps_EmbedFile_EmbeddedSite() {
		this.cppHandle = init_protobuf_array_NonVisualProps_EmbedFile_EmbeddedSite();
	}

	/**
	 * Creates a temporary native array, loads arr into it in order, initialises this object from
	 * the temporary's handle, then deletes the temporary. A null arr means init receives 0.
	 */
	public protobuf_array_NonVisualProps_EmbedFile_EmbeddedSite(NonVisualProps_EmbedFile_EmbeddedSite [] arr) {
		long handle = 0;
		protobuf_array_NonVisualProps_EmbedFile_EmbeddedSite result = null;
		if (arr != null) {
			result = new protobuf_array_NonVisualProps_EmbedFile_EmbeddedSite();
			result.nxJavaArrayToCPPObject(arr);
			handle = result.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_NonVisualProps_EmbedFile_EmbeddedSite(handle);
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

	private native long init_protobuf_array_NonVisualProps_EmbedFile_EmbeddedSite();

	private native long init_protobuf_array_NonVisualProps_EmbedFile_EmbeddedSite(long sourceHandle);
	
	public int getlength(){
		return native_getlength(this.cppHandle);
	}
	
	private native int native_getlength(long _cppHandle);
	
	/**
	 * Decodes the ordinal returned by native_at; get performs the same decoding on native_get's
	 * result.
	 */
	public NonVisualProps_EmbedFile_EmbeddedSite at(int index){
		return NonVisualProps_EmbedFile_EmbeddedSite.getEnumFromOrdinal(native_at(this.cppHandle, index));
	}

	private native int native_at(long _cppHandle, int index);
	
	public NonVisualProps_EmbedFile_EmbeddedSite get(int index){
		return NonVisualProps_EmbedFile_EmbeddedSite.getEnumFromOrdinal(native_get(this.cppHandle, index));
	}

	private native int native_get(long _cppHandle, int index);

	/**
	 * A null val fails at val.ordinal() with NullPointerException, here and in every other method
	 * below that takes an EmbeddedSite.
	 */
	public void push(int index, NonVisualProps_EmbedFile_EmbeddedSite val) {
		native_push(this.cppHandle, index, val.ordinal());
	}
	private native void native_push(long _cppHandle, int index, int val);
	
	public void push(NonVisualProps_EmbedFile_EmbeddedSite val) {
		native_push(this.cppHandle, val.ordinal());
	}
	private native void native_push(long _cppHandle, int val);

	public void pushAsValue(NonVisualProps_EmbedFile_EmbeddedSite val) {
		native_pushAsValue(this.cppHandle, val.ordinal());
	}
	private native void native_pushAsValue(long _cppHandle, int val);
	
	public void pushAsValue(int index, NonVisualProps_EmbedFile_EmbeddedSite val) {
		native_pushAsValue(this.cppHandle, index, val.ordinal());
	}
	private native void native_pushAsValue(long _cppHandle, int index, int val);
	

	public int indexOf(NonVisualProps_EmbedFile_EmbeddedSite val) {
		return native_indexOf(this.cppHandle, val.ordinal());
	}
	private native int native_indexOf(long _cppHandle, int val);
	
	
	public void erase(int start, int len) {
		native_erase(this.cppHandle, start, len);
	}
	private native void native_erase(long _cppHandle, int start, int len);

	/**
	 * A null proto is forwarded as handle 0.
	 */
	public void CopyFrom(protobuf_array_NonVisualProps_EmbedFile_EmbeddedSite proto) {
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

	
	public void replace(int index, NonVisualProps_EmbedFile_EmbeddedSite val) {
		native_replace(this.cppHandle, index, val.ordinal());
	}
	private native void native_replace(long _cppHandle, int index, int val);

	
	/**
	 * Returns null when native_splice gives 0. Otherwise the result is converted to a Java array
	 * by a temporary wrapper that deletes its native array in the process.
	 */
	public NonVisualProps_EmbedFile_EmbeddedSite [] splice(int start, int len) {
		long handle = native_splice(this.cppHandle, start, len);
		if (handle == 0) {
			return null;
		}
		NXDatatype dt = new NXDatatype(handle);
		protobuf_array_NonVisualProps_EmbedFile_EmbeddedSite result = new protobuf_array_NonVisualProps_EmbedFile_EmbeddedSite(dt);
		return result.nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long _cppHandle, int start, int len);

	public void delete(){
		native_delete(this.cppHandle);
	}
	private native void native_delete(long _cppHandle);

	
	
	/**
	 * The length is fetched once to size the array and again on every loop check. Passing true
	 * deletes the native array and sets cppHandle to 0, so later native calls on this object pass
	 * handle 0.
	 */
	public NonVisualProps_EmbedFile_EmbeddedSite[] nxCPPObjectToJavaArray(boolean deleteCppObj) {
		NonVisualProps_EmbedFile_EmbeddedSite[] result = new NonVisualProps_EmbedFile_EmbeddedSite[this.getlength()];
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
	 * Each element is added with pushAsValue in order; a two-element array adds two entries, and a
	 * null array throws NullPointerException.
	 */
	public void nxJavaArrayToCPPObject(NonVisualProps_EmbedFile_EmbeddedSite[] javaArr) {
		for (int i = 0; i < javaArr.length; i++) {
			this.pushAsValue(javaArr[i]);
		}
	}
}
