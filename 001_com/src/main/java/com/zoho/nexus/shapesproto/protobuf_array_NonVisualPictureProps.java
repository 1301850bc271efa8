/*
 * Wraps a native array of NonVisualPictureProps behind a long handle, and each array operation
 * forwards that handle to a private native method as its first argument. Elements cross the
 * boundary in two ways. By reference, at, get, push, replace and indexOf pass or wrap bare
 * handles. By value, getAsValue and pushAsValue also move the element's fields between its Java
 * and native sides. The array constructor and nxJavaArrayToCPPObject build native contents from a
 * Java array, and nxCPPObjectToJavaArray and splice go the other way. Because every call reads the
 * shared cppHandle, calls made after it is zeroed forward 0.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_NonVisualPictureProps {

	/**
	 * Handle of the native array; it is 0 until set and after nxCPPObjectToJavaArray(true)
	 * releases it.
	 */
	private long cppHandle;

	private NXType _nxtype = NXType.PTR;
	
	public int length;
	/**
	 * Adopts an existing native array by its handle instead of allocating one.
	 */
	public protobuf_array_NonVisualPictureProps(NXDatatype obj){
		cppHandle = obj.getcppHandle();
	}
	/**
	 * Only records the type tag; cppHandle keeps its default 0 until setcppHandle is called.
	 */
	public protobuf_array_NonVisualPictureProps(NXType nxType){
		_nxtype = nxType;
	}
	public protobuf_array_NonVisualPictureProps(){
		cppHandle = init_protobuf_array_NonVisualPictureProps();
	}
	/**
	 * Fills a temporary native array by pushing each element by value, then passes its handle to
	 * the one-argument native init; a null array passes 0 instead. For a two-element array the
	 * temporary receives two pushAsValue calls, index 0 first, before init runs.
	 */
	public protobuf_array_NonVisualPictureProps(NonVisualPictureProps[] obj){
		long handle = 0;
		if(obj != null){
			protobuf_array_NonVisualPictureProps array_nonvisualpictureprops_tmp = new protobuf_array_NonVisualPictureProps();
			array_nonvisualpictureprops_tmp.nxJavaArrayToCPPObject(obj);
			handle = array_nonvisualpictureprops_tmp.getcppHandle();
		}
		cppHandle = init_protobuf_array_NonVisualPictureProps(handle);
	}
	public long getcppHandle() {
		return cppHandle;
	}
	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}
	private native long init_protobuf_array_NonVisualPictureProps();
	private native long init_protobuf_array_NonVisualPictureProps(long cppHandle);

	public int getlength() {
		return this.native_getlength(cppHandle);
	}	private native int native_getlength( long cppHandle);
	
	/**
	 * The returned wrapper shares the element's native object and its fields are not read into
	 * Java; a 0 handle from native yields null.
	 */
	public NonVisualPictureProps at( int  i ){
		long __cppHandle__ = native_at(cppHandle, i);
		if(__cppHandle__ == 0)return null;
		NXDatatype keyObj_ = new NXDatatype(__cppHandle__);
		return new NonVisualPictureProps(keyObj_);
	}	private native long native_at( long cppHandle, int i);
	public NonVisualPictureProps get( int  i ){
		long __cppHandle__ = native_get(cppHandle, i);
		if(__cppHandle__ == 0)return null;
		NXDatatype keyObj_ = new NXDatatype(__cppHandle__);
		return new NonVisualPictureProps(keyObj_);
	}	private native long native_get( long cppHandle, int i);
	/**
	 * Like get, but NXPopulateCPPToJObject(true) copies the native element's contents into the
	 * Java object before it is returned.
	 */
	public NonVisualPictureProps getAsValue( int  i ){
		long __cppHandle__ = native_getAsValue(cppHandle, i);
		if(__cppHandle__ == 0)return null;
		NXDatatype keyObj_ = new NXDatatype(__cppHandle__);
		NonVisualPictureProps non_valueObject_ = new NonVisualPictureProps(keyObj_);
		non_valueObject_.NXPopulateCPPToJObject(true);
		return non_valueObject_;
	}	private native long native_getAsValue( long cppHandle, int i);
	/**
	 * A null obj is forwarded as handle 0; only the handle goes across, so Java-side fields of obj
	 * are not written to native first.
	 */
	public void push( int  i , NonVisualPictureProps  obj ){
		long obj_cppHandle = 0;
		if(obj != null){
			obj_cppHandle = obj.getcppHandle();
		}
		native_push(cppHandle, i, obj_cppHandle);
	}	private native void native_push( long cppHandle, int i, long obj);
	public void push( NonVisualPictureProps  obj ){
		long obj_cppHandle = 0;
		if(obj != null){
			obj_cppHandle = obj.getcppHandle();
		}
		native_push(cppHandle, obj_cppHandle);
	}	private native void native_push( long cppHandle, long obj);
	/**
	 * WrapJObjectToCpp must run before getcppHandle so the element's Java fields reach its native
	 * object and the handle read afterwards is the one passed on.
	 */
	public void pushAsValue( NonVisualPictureProps  obj ){
		long obj_cppHandle = 0;
		if(obj != null){
			obj.WrapJObjectToCpp();
			obj_cppHandle = obj.getcppHandle();
		}
		native_pushAsValue(cppHandle, obj_cppHandle);
	}	private native void native_pushAsValue( long cppHandle, long obj);
	public void pushAsValue( int  i, NonVisualPictureProps  obj ){
		long obj_cppHandle = 0;
		if(obj != null){
			obj.WrapJObjectToCpp();
			obj_cppHandle = obj.getcppHandle();
		}
		native_pushAsValue(cppHandle, i, obj_cppHandle);
	}	private native void native_pushAsValue( long cppHandle, int i, long obj);
	/**
	 * A null obj is searched for as handle 0.
	 */
	public int indexOf( NonVisualPictureProps  obj ){
		long obj_cppHandle = 0;
		if(obj != null){
			obj_cppHandle = obj.getcppHandle();
		}
		return native_indexOf(cppHandle, obj_cppHandle);
	}	private native int native_indexOf( long cppHandle, long obj);
	public void erase( int  start , int  end ){
		native_erase(cppHandle, start, end);
	}	private native void native_erase( long cppHandle, int start, int end);
	public void CopyFrom( protobuf_array_NonVisualPictureProps  otherProto ){
		long otherProto_cppHandle = 0;
		if(otherProto != null){
			otherProto_cppHandle = otherProto.getcppHandle();
		}
		native_CopyFrom(cppHandle, otherProto_cppHandle);
	}	private native void native_CopyFrom( long cppHandle, long otherProto);
	public void clear( ){
		native_clear(cppHandle);
	}	private native void native_clear( long cppHandle);
	public void replace( int  i , NonVisualPictureProps  obj ){
		long obj_cppHandle = 0;
		if(obj != null){
			obj_cppHandle = obj.getcppHandle();
		}
		native_replace(cppHandle, i, obj_cppHandle);
	}	private native void native_replace( long cppHandle, int i, long obj);
	/**
	 * A non-zero result is wrapped, converted element by element by value, and released by
	 * nxCPPObjectToJavaArray(true), so the caller receives only Java objects; a 0 handle gives
	 * null, not an empty array.
	 */
	public NonVisualPictureProps[] splice( int  i , int  length ){
		long __cppHandle__ = native_splice(cppHandle, i, length);
		if(__cppHandle__ == 0)return null;
		NXDatatype keyObj_ = new NXDatatype(__cppHandle__);
		protobuf_array_NonVisualPictureProps keyObj__ = new protobuf_array_NonVisualPictureProps(keyObj_);
		return keyObj__.nxCPPObjectToJavaArray(true);
	}	private native long native_splice( long cppHandle, int i, int length);
	public void delete( ){
		native_delete(cppHandle);
	}	private native void native_delete( long cppHandle);
	/**
	 * Sizes the result from one getlength call, and getlength is called again on each loop test.
	 * With releaseTmpVars true the native array is deleted and the handle zeroed, so later calls
	 * on this wrapper forward 0. For length 3 this makes three getAsValue calls, then one delete.
	 */
	public NonVisualPictureProps[] nxCPPObjectToJavaArray(boolean releaseTmpVars){
		NonVisualPictureProps[] tmp_ = new NonVisualPictureProps[this.getlength()];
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
	 * Appends in index order, each by value; a null array throws NullPointerException on
	 * tmp_.length, and null elements are pushed as handle 0.
	 */
	public void nxJavaArrayToCPPObject(NonVisualPictureProps[] tmp_){
		for(int i=0; i<tmp_.length; i++) {
			this.pushAsValue(tmp_[i]);
		}
	}
}
