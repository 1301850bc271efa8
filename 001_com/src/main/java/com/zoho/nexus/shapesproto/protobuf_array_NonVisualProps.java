/*
 * Presents a native array of NonVisualProps elements as a Java object that holds only a long
 * handle and forwards calls through private native methods. Plain accessors and mutators exchange
 * element handles, so Java and native share element objects. The AsValue variants first sync the
 * element's Java fields with native state, using WrapJObjectToCpp before pushing and
 * NXPopulateCPPToJObject after reading. Whole-array conversion goes through nxJavaArrayToCPPObject
 * and nxCPPObjectToJavaArray, which splice also uses on the separate native array it gets back.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_NonVisualProps {

	/**
	 * Native array handle used by every forwarding call; zeroed after a releasing conversion.
	 */
	private long cppHandle;

	private NXType _nxtype = NXType.PTR;
	
	public int length;
	/**
	 * Wraps an already existing native array; no native allocation happens here.
	 */
	public protobuf_array_NonVisualProps(NXDatatype obj){
		cppHandle = obj.getcppHandle();
	}
	/**
	 * Sets only the type tag, leaving cppHandle at 0.
	 */
	public protobuf_array_NonVisualProps(NXType nxType){
		_nxtype = nxType;
	}
	public protobuf_array_NonVisualProps(){
		cppHandle = init_protobuf_array_NonVisualProps();
	}
	
	/**
	 * With a non-null array, a temporary native array is filled by value and its handle given to
	 * the one-argument native init; with null, init receives 0.
	 */
	public protobuf_array_NonVisualProps(NonVisualProps[] obj){
		long handle = 0;
		if(obj != null){
			protobuf_array_NonVisualProps array_nonvisualprops_tmp = new protobuf_array_NonVisualProps();
			array_nonvisualprops_tmp.nxJavaArrayToCPPObject(obj);
			handle = array_nonvisualprops_tmp.getcppHandle();
		}
		cppHandle = init_protobuf_array_NonVisualProps(handle);
	}
	public long getcppHandle() {
		return cppHandle;
	}
	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}
	private native long init_protobuf_array_NonVisualProps();
	private native long init_protobuf_array_NonVisualProps(long cppHandle);

	public int getlength() {
		return this.native_getlength(cppHandle);
	}	private native int native_getlength( long cppHandle);
	
	/**
	 * Returns a reference wrapper over the element's native object, or null when native answers 0;
	 * the Java fields are not populated.
	 */
	public NonVisualProps at( int  i ){
		long __cppHandle__ = native_at(cppHandle, i);
		if(__cppHandle__ == 0)return null;
		NXDatatype keyObj_ = new NXDatatype(__cppHandle__);
		return new NonVisualProps(keyObj_);
	}
	private native long native_at( long cppHandle, int i);
	
	public NonVisualProps get( int  i ){
		long __cppHandle__ = native_get(cppHandle, i);
		if(__cppHandle__ == 0)return null;
		NXDatatype keyObj_ = new NXDatatype(__cppHandle__);
		return new NonVisualProps(keyObj_);
	}	private native long native_get( long cppHandle, int i);
	/**
	 * Same handle lookup as get, plus NXPopulateCPPToJObject(true), which fills the Java object
	 * from native before returning it.
	 */
	public NonVisualProps getAsValue( int  i ){
		long __cppHandle__ = native_getAsValue(cppHandle, i);
		if(__cppHandle__ == 0)return null;
		NXDatatype keyObj_ = new NXDatatype(__cppHandle__);
		NonVisualProps non_valueObject_ = new NonVisualProps(keyObj_);
		non_valueObject_.NXPopulateCPPToJObject(true);
		return non_valueObject_;
	}
	private native long native_getAsValue( long cppHandle, int i);
	
	public void push( int  i , NonVisualProps  obj ){
		long obj_cppHandle = 0;
		if(obj != null){
			obj_cppHandle = obj.getcppHandle();
		}
		native_push(cppHandle, i, obj_cppHandle);
	}	private native void native_push( long cppHandle, int i, long obj);
	
	/**
	 * Only obj's current handle is passed, so unsynced Java-side edits on obj are not carried
	 * over; null becomes 0.
	 */
	public void push( NonVisualProps  obj ){
		long obj_cppHandle = 0;
		if(obj != null){
			obj_cppHandle = obj.getcppHandle();
		}
		native_push(cppHandle, obj_cppHandle);
	}	private native void native_push( long cppHandle, long obj);
	
	public void pushAsValue( NonVisualProps  obj ){
		long obj_cppHandle = 0;
		if(obj != null){
			obj.WrapJObjectToCpp();
			obj_cppHandle = obj.getcppHandle();
		}
		native_pushAsValue(cppHandle, obj_cppHandle);
	}	private native void native_pushAsValue( long cppHandle, long obj);
	
	/**
	 * Syncs obj's Java fields to its native object before its handle is passed along with the
	 * position i; null obj is sent as 0.
	 */
	public void pushAsValue( int  i, NonVisualProps  obj ){
		long obj_cppHandle = 0;
		if(obj != null){
			obj.WrapJObjectToCpp();
			obj_cppHandle = obj.getcppHandle();
		}
		native_pushAsValue(cppHandle, i, obj_cppHandle);
	}	private native void native_pushAsValue( long cppHandle, int i, long obj);
	public int indexOf( NonVisualProps  obj ){
		long obj_cppHandle = 0;
		if(obj != null){
			obj_cppHandle = obj.getcppHandle();
		}
		return native_indexOf(cppHandle, obj_cppHandle);
	}	private native int native_indexOf( long cppHandle, long obj);
	public void erase( int  start , int  end ){
		native_erase(cppHandle, start, end);
	}	private native void native_erase( long cppHandle, int start, int end);
	/**
	 * A null source is forwarded as handle 0.
	 */
	public void CopyFrom( protobuf_array_NonVisualProps  otherProto ){
		long otherProto_cppHandle = 0;
		if(otherProto != null){
			otherProto_cppHandle = otherProto.getcppHandle();
		}
		native_CopyFrom(cppHandle, otherProto_cppHandle);
	}	private native void native_CopyFrom( long cppHandle, long otherProto);
	public void clear( ){
		native_clear(cppHandle);
	}	private native void native_clear( long cppHandle);
	public void replace( int  i , NonVisualProps  obj ){
		long obj_cppHandle = 0;
		if(obj != null){
			obj_cppHandle = obj.getcppHandle();
		}
		native_replace(cppHandle, i, obj_cppHandle);
	}	private native void native_replace( long cppHandle, int i, long obj);
	/**
	 * The native result is a separate array: it is wrapped, converted by value and released in one
	 * step, and a 0 handle yields null.
	 */
	public NonVisualProps[] splice( int  i , int  length ){
		long __cppHandle__ = native_splice(cppHandle, i, length);
		if(__cppHandle__ == 0)return null;
		NXDatatype keyObj_ = new NXDatatype(__cppHandle__);
		protobuf_array_NonVisualProps keyObj__ = new protobuf_array_NonVisualProps(keyObj_);
		return keyObj__.nxCPPObjectToJavaArray(true);
	}
	private native long native_splice( long cppHandle, int i, int length);
	public void delete( ){
		native_delete(cppHandle);
	}	private native void native_delete( long cppHandle);
	/**
	 * The length is read natively for sizing and again on each loop test; each element is read by
	 * value. Passing true deletes the native array and sets the handle to 0.
	 */
	public NonVisualProps[] nxCPPObjectToJavaArray(boolean releaseTmpVars){
		NonVisualProps[] tmp_ = new NonVisualProps[this.getlength()];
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
	 * Pushes elements by value in index order; null elements go as handle 0, and a null array
	 * throws NullPointerException.
	 */
	public void nxJavaArrayToCPPObject(NonVisualProps[] tmp_){
		for(int i=0; i<tmp_.length; i++) {
			this.pushAsValue(tmp_[i]);
		}
	}
}
