/*
 * Exposes a native array of NonVisualProps_EmbedFile elements through a Java wrapper that stores a
 * long handle and passes it to a private native method on each operation. Reference-style calls
 * (at, get, push, replace, indexOf) exchange element handles only, so the returned and pushed
 * objects share native state with the array. Value-style calls add a sync step: pushAsValue runs
 * WrapJObjectToCpp on the element first, and getAsValue runs NXPopulateCPPToJObject(true) on the
 * result. The Java-array constructor and nxJavaArrayToCPPObject fill native contents by value,
 * while nxCPPObjectToJavaArray, also used by splice, reads them back and can free the native
 * array.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_NonVisualProps_EmbedFile {

	/**
	 * Handle of the wrapped native array; 0 before assignment and after a releasing conversion.
	 */
	private long cppHandle;

	private NXType _nxtype = NXType.PTR;
	
	public int length;
	/**
	 * Takes over the handle held by obj; no new native array is created.
	 */
	public protobuf_array_NonVisualProps_EmbedFile(NXDatatype obj){
		cppHandle = obj.getcppHandle();
	}
	/**
	 * Leaves cppHandle at its default 0 and keeps only the given type tag.
	 */
	public protobuf_array_NonVisualProps_EmbedFile(NXType nxType){
		_nxtype = nxType;
	}
	public protobuf_array_NonVisualProps_EmbedFile(){
		cppHandle = init_protobuf_array_NonVisualProps_EmbedFile();
	}
	/**
	 * For a non-null array, builds a temporary native array by value pushes in index order and
	 * gives its handle to the one-argument init; for null, init is given 0. Three elements mean
	 * three pushAsValue calls before init.
	 */
	public protobuf_array_NonVisualProps_EmbedFile(NonVisualProps_EmbedFile[] obj){
		long handle = 0;
		if(obj != null){
			protobuf_array_NonVisualProps_EmbedFile array_nonvisualprops_embedfile_tmp = new protobuf_array_NonVisualProps_EmbedFile();
			array_nonvisualprops_embedfile_tmp.nxJavaArrayToCPPObject(obj);
			handle = array_nonvisualprops_embedfile_tmp.getcppHandle();
		}
		cppHandle = init_protobuf_array_NonVisualProps_EmbedFile(handle);
	}
	public long getcppHandle() {
		return cppHandle;
	}
	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}
	private native long init_protobuf_array_NonVisualProps_EmbedFile();
	private native long init_protobuf_array_NonVisualProps_EmbedFile(long cppHandle);

	public int getlength() {
		return this.native_getlength(cppHandle);
	}	private native int native_getlength( long cppHandle);
	
	/**
	 * Wraps the element's native handle directly, so changes through the wrapper act on the
	 * array's element; 0 from native gives null.
	 */
	public NonVisualProps_EmbedFile at( int  i ){
		long __cppHandle__ = native_at(cppHandle, i);
		if(__cppHandle__ == 0)return null;
		NXDatatype keyObj_ = new NXDatatype(__cppHandle__);
		return new NonVisualProps_EmbedFile(keyObj_);
	}	private native long native_at( long cppHandle, int i);
	public NonVisualProps_EmbedFile get( int  i ){
		long __cppHandle__ = native_get(cppHandle, i);
		if(__cppHandle__ == 0)return null;
		NXDatatype keyObj_ = new NXDatatype(__cppHandle__);
		return new NonVisualProps_EmbedFile(keyObj_);
	}	private native long native_get( long cppHandle, int i);
	/**
	 * After wrapping the handle, NXPopulateCPPToJObject(true) loads the native contents into the
	 * Java fields, so the result is ready to read from Java.
	 */
	public NonVisualProps_EmbedFile getAsValue( int  i ){
		long __cppHandle__ = native_getAsValue(cppHandle, i);
		if(__cppHandle__ == 0)return null;
		NXDatatype keyObj_ = new NXDatatype(__cppHandle__);
		NonVisualProps_EmbedFile non_valueObject_ = new NonVisualProps_EmbedFile(keyObj_);
		non_valueObject_.NXPopulateCPPToJObject(true);
		return non_valueObject_;
	}	private native long native_getAsValue( long cppHandle, int i);
	/**
	 * Passes only obj's handle, or 0 for null; unsynced Java-side fields of obj are not written to
	 * native.
	 */
	public void push( int  i , NonVisualProps_EmbedFile  obj ){
		long obj_cppHandle = 0;
		if(obj != null){
			obj_cppHandle = obj.getcppHandle();
		}
		native_push(cppHandle, i, obj_cppHandle);
	}	private native void native_push( long cppHandle, int i, long obj);
	public void push( NonVisualProps_EmbedFile  obj ){
		long obj_cppHandle = 0;
		if(obj != null){
			obj_cppHandle = obj.getcppHandle();
		}
		native_push(cppHandle, obj_cppHandle);
	}	private native void native_push( long cppHandle, long obj);
	/**
	 * WrapJObjectToCpp runs before the handle is read, so the native object passed on reflects
	 * obj's Java fields.
	 */
	public void pushAsValue( NonVisualProps_EmbedFile  obj ){
		long obj_cppHandle = 0;
		if(obj != null){
			obj.WrapJObjectToCpp();
			obj_cppHandle = obj.getcppHandle();
		}
		native_pushAsValue(cppHandle, obj_cppHandle);
	}	private native void native_pushAsValue( long cppHandle, long obj);
	public void pushAsValue( int  i, NonVisualProps_EmbedFile  obj ){
		long obj_cppHandle = 0;
		if(obj != null){
			obj.WrapJObjectToCpp();
			obj_cppHandle = obj.getcppHandle();
		}
		native_pushAsValue(cppHandle, i, obj_cppHandle);
	}	private native void native_pushAsValue( long cppHandle, int i, long obj);
	/**
	 * The lookup key is obj's handle, or 0 when obj is null.
	 */
	public int indexOf( NonVisualProps_EmbedFile  obj ){
		long obj_cppHandle = 0;
		if(obj != null){
			obj_cppHandle = obj.getcppHandle();
		}
		return native_indexOf(cppHandle, obj_cppHandle);
	}	private native int native_indexOf( long cppHandle, long obj);
	public void erase( int  start , int  end ){
		native_erase(cppHandle, start, end);
	}	private native void native_erase( long cppHandle, int start, int end);
	public void CopyFrom( protobuf_array_NonVisualProps_EmbedFile  otherProto ){
		long otherProto_cppHandle = 0;
		if(otherProto != null){
			otherProto_cppHandle = otherProto.getcppHandle();
		}
		native_CopyFrom(cppHandle, otherProto_cppHandle);
	}	private native void native_CopyFrom( long cppHandle, long otherProto);
	public void clear( ){
		native_clear(cppHandle);
	}	private native void native_clear( long cppHandle);
	/**
	 * Puts obj's handle, or 0 for null, at position i without syncing its Java fields first.
	 */
	public void replace( int  i , NonVisualProps_EmbedFile  obj ){
		long obj_cppHandle = 0;
		if(obj != null){
			obj_cppHandle = obj.getcppHandle();
		}
		native_replace(cppHandle, i, obj_cppHandle);
	}	private native void native_replace( long cppHandle, int i, long obj);
	/**
	 * The separate native array that comes back is wrapped, converted by value and released
	 * together, so no native array is left to the caller; a 0 handle returns null.
	 */
	public NonVisualProps_EmbedFile[] splice( int  i , int  length ){
		long __cppHandle__ = native_splice(cppHandle, i, length);
		if(__cppHandle__ == 0)return null;
		NXDatatype keyObj_ = new NXDatatype(__cppHandle__);
		protobuf_array_NonVisualProps_EmbedFile keyObj__ = new protobuf_array_NonVisualProps_EmbedFile(keyObj_);
		return keyObj__.nxCPPObjectToJavaArray(true);
	}	private native long native_splice( long cppHandle, int i, int length);
	public void delete( ){
		native_delete(cppHandle);
	}	private native void native_delete( long cppHandle);
	/**
	 * The array is sized from getlength, and getlength is called again on each loop test; each
	 * slot is filled by getAsValue and may be null where native answers 0. With releaseTmpVars
	 * true, delete runs and the handle becomes 0.
	 */
	public NonVisualProps_EmbedFile[] nxCPPObjectToJavaArray(boolean releaseTmpVars){
		NonVisualProps_EmbedFile[] tmp_ = new NonVisualProps_EmbedFile[this.getlength()];
		for(int count=0; count< this.getlength(); count++){
			tmp_[count] = this.getAsValue(count);
		}		
		if(releaseTmpVars){
			delete();
			cppHandle = 0L;
		}
		return tmp_;
	}
	/**
	 * Appends by value in index order; a null array throws NullPointerException, and null elements
	 * are pushed as handle 0.
	 */
	public void nxJavaArrayToCPPObject(NonVisualProps_EmbedFile[] tmp_){
		for(int i=0; i<tmp_.length; i++) {
			this.pushAsValue(tmp_[i]);
		}
	}
}
