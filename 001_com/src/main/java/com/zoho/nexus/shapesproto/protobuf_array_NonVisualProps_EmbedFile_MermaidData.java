/*
 * Wraps a native array of MermaidData objects by handle. Elements cross the boundary as handles of
 * their own native objects, and handle 0 stands for null in both directions. Plain push, replace
 * and indexOf pass an element's current handle, while pushAsValue first calls WrapJObjectToCpp on
 * it. Likewise getAsValue calls NXPopulateCPPToJObject(true) on the element it wraps, where at and
 * get only wrap the handle. nxJavaArrayToCPPObject and nxCPPObjectToJavaArray use the AsValue
 * forms; the array constructor and splice go through them with temporary native arrays that they
 * delete.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_NonVisualProps_EmbedFile_MermaidData
{
	/**
	 * Native array address handed to every native call; it is zero after
	 * nxCPPObjectToJavaArray(true) or after the NXType constructor.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;
	
	/**
	 * Adopts dt's handle without a native init; splice uses it to wrap the returned array.
	 */
	public protobuf_array_NonVisualProps_EmbedFile_MermaidData(NXDatatype dt)
	{
		this.cppHandle = dt.getcppHandle();
	}

	/**
	 * Sets only the type tag; cppHandle remains zero until setcppHandle.
	 */
	public protobuf_array_NonVisualProps_EmbedFile_MermaidData(NXType nxtype) {
		this._nxtype = nxtype;
	}
	public protobuf_array_NonVisualProps_EmbedFile_MermaidData() {
		this.cppHandle = init_protobuf_array_NonVisualProps_EmbedFile_MermaidData();
	}

	/**
	 * Loads arr into a temporary native array through pushAsValue, so each element gets
	 * WrapJObjectToCpp called on it. The temporary's handle goes to init and the temporary is then
	 * deleted. A null arr sends handle 0.
	 */
	public protobuf_array_NonVisualProps_EmbedFile_MermaidData(NonVisualProps_EmbedFile_MermaidData [] arr) {
		long handle = 0;
		protobuf_array_NonVisualProps_EmbedFile_MermaidData result = null;
		if (arr != null) {
			result = new protobuf_array_NonVisualProps_EmbedFile_MermaidData();
			result.nxJavaArrayToCPPObject(arr);
			handle = result.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_NonVisualProps_EmbedFile_MermaidData(handle);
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

	private native long init_protobuf_array_NonVisualProps_EmbedFile_MermaidData();

	private native long init_protobuf_array_NonVisualProps_EmbedFile_MermaidData(long sourceHandle);
	
	public int getlength(){
		return native_getlength(this.cppHandle);
	}
	
	private native int native_getlength(long _cppHandle);
	
	/**
	 * A zero handle becomes null; otherwise a new MermaidData wrapper is built over the returned
	 * handle without NXPopulateCPPToJObject, and get behaves the same through native_get.
	 */
	public NonVisualProps_EmbedFile_MermaidData at(int index){
		long nativevoid = native_at(this.cppHandle, index);
		if (nativevoid == 0) {
			return null;
		}
		NXDatatype dt = new NXDatatype(nativevoid);
		return new NonVisualProps_EmbedFile_MermaidData(dt);
	}

	private native long native_at(long _cppHandle, int index);
	
	public NonVisualProps_EmbedFile_MermaidData get(int index){
		long nativevoid = native_get(this.cppHandle, index);
		if (nativevoid == 0) {
			return null;
		}
		NXDatatype dt = new NXDatatype(nativevoid);
		return new NonVisualProps_EmbedFile_MermaidData(dt);
	}

	private native long native_get(long _cppHandle, int index);

	/**
	 * Unlike get, calls NXPopulateCPPToJObject(true) on the new wrapper before returning it;
	 * nxCPPObjectToJavaArray reads elements this way.
	 */
	public NonVisualProps_EmbedFile_MermaidData getAsValue(int index){
		long nativevoid = native_getAsValue(this.cppHandle, index);
		if (nativevoid == 0) {
			return null;
		}
		NXDatatype dt = new NXDatatype(nativevoid);
		NonVisualProps_EmbedFile_MermaidData result = new NonVisualProps_EmbedFile_MermaidData(dt);
		result.NXPopulateCPPToJObject(true);
		return result;
	}

	private native long native_getAsValue(long _cppHandle, int index);

	/**
	 * A null val is sent as handle 0. No WrapJObjectToCpp call is made, so only the handle val
	 * already holds is passed.
	 */
	public void push(int index, NonVisualProps_EmbedFile_MermaidData val) {
		long handle = 0;
		if(val != null) {
			handle = val.getcppHandle();
		}
		native_push(this.cppHandle, index, handle);
	}
	private native void native_push(long _cppHandle, int index, long val);
	
	public void push(NonVisualProps_EmbedFile_MermaidData val) {
		long handle = 0;
		if(val != null) {
			handle = val.getcppHandle();
		}
		native_push(this.cppHandle, handle);
	}
	private native void native_push(long _cppHandle, long val);

	/**
	 * Calls WrapJObjectToCpp before reading the handle, so the handle passed is the one val holds
	 * after that call; a null val still sends 0.
	 */
	public void pushAsValue(NonVisualProps_EmbedFile_MermaidData val) {
		long handle = 0;
		if(val != null) {
			val.WrapJObjectToCpp();
			handle = val.getcppHandle();
		}
		native_pushAsValue(this.cppHandle, handle);
	}
	private native void native_pushAsValue(long _cppHandle, long val);
	
	public void pushAsValue(int index, NonVisualProps_EmbedFile_MermaidData val) {
		long handle = 0;
		if(val != null) {
			val.WrapJObjectToCpp();
			handle = val.getcppHandle();
		}
		native_pushAsValue(this.cppHandle, index, handle);
	}
	private native void native_pushAsValue(long _cppHandle, int index, long val);
	

	/**
	 * Looks up by handle, not by field values, with null mapped to 0.
	 */
	public int indexOf(NonVisualProps_EmbedFile_MermaidData val) {
		long handle = 0;
		if(val != null) {
			handle = val.getcppHandle();
		}
		return native_indexOf(this.cppHandle, handle);
	}
	private native int native_indexOf(long _cppHandle, long val);
	
	
	public void erase(int start, int len) {
		native_erase(this.cppHandle, start, len);
	}
	private native void native_erase(long _cppHandle, int start, int len);

	public void CopyFrom(protobuf_array_NonVisualProps_EmbedFile_MermaidData proto) {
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

	
	/**
	 * Passes val's current handle, or 0 for null, without calling WrapJObjectToCpp.
	 */
	public void replace(int index, NonVisualProps_EmbedFile_MermaidData val) {
		long handle = 0;
		if(val != null) {
			handle = val.getcppHandle();
		}
		native_replace(this.cppHandle, index, handle);
	}
	private native void native_replace(long _cppHandle, int index, long val);

	
	/**
	 * For a nonzero handle from native_splice, builds a temporary wrapper that reads each element
	 * with getAsValue and then deletes its native array; zero yields null.
	 */
	public NonVisualProps_EmbedFile_MermaidData [] splice(int start, int len) {
		long handle = native_splice(this.cppHandle, start, len);
		if (handle == 0) {
			return null;
		}
		NXDatatype dt = new NXDatatype(handle);
		protobuf_array_NonVisualProps_EmbedFile_MermaidData result = new protobuf_array_NonVisualProps_EmbedFile_MermaidData(dt);
		return result.nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long _cppHandle, int start, int len);

	public void delete(){
		native_delete(this.cppHandle);
	}
	private native void native_delete(long _cppHandle);

	
	
	/**
	 * Each slot is filled by getAsValue, so a null slot in the result means native_getAsValue
	 * returned 0. The length is re-read on every loop test. With deleteCppObj true the native
	 * array is deleted and cppHandle cleared.
	 */
	public NonVisualProps_EmbedFile_MermaidData[] nxCPPObjectToJavaArray(boolean deleteCppObj) {
		NonVisualProps_EmbedFile_MermaidData[] result = new NonVisualProps_EmbedFile_MermaidData[this.getlength()];
		for (int i = 0; i < this.getlength(); i++) {
			result[i] = this.getAsValue(i);
		}
		if (deleteCppObj) {
			delete();
			cppHandle = 0;
		}
		return result;
	}

	/**
	 * Appends in order through pushAsValue, so null entries are pushed as handle 0 and a null
	 * javaArr throws NullPointerException at javaArr.length.
	 */
	public void nxJavaArrayToCPPObject(NonVisualProps_EmbedFile_MermaidData[] javaArr) {
		for (int i = 0; i < javaArr.length; i++) {
			this.pushAsValue(javaArr[i]);
		}
	}
}
