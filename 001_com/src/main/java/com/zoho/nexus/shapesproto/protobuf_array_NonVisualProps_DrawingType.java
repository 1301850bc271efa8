/*
 * Holds a native array of NonVisualProps_DrawingType enum values behind a long handle, with each
 * operation forwarded to a private native method. Elements cross the boundary as int ordinals:
 * writes send obj.ordinal() and reads map the returned int through
 * NonVisualProps_DrawingType.getEnumFromOrdinal. Since an enum has no native object of its own,
 * the by-reference and by-value calls send the same int. Whole-array conversion pairs
 * nxJavaArrayToCPPObject with nxCPPObjectToJavaArray, and splice converts the separate native
 * array it receives.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_NonVisualProps_DrawingType {

	/**
	 * Native array handle; set to 0 after nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle;

	private NXType _nxtype = NXType.PTR;
	
	public int length;
	public protobuf_array_NonVisualProps_DrawingType(NXDatatype obj){
		cppHandle = obj.getcppHandle();
	}
	/**
	 * Records the type tag only; no native array is allocated and cppHandle stays 0.
	 */
	public protobuf_array_NonVisualProps_DrawingType(NXType nxType){
		_nxtype = nxType;
	}
	public protobuf_array_NonVisualProps_DrawingType(){
		cppHandle = init_protobuf_array_NonVisualProps_DrawingType();
	}
	/**
	 * With a non-null array, a temporary native array is filled with ordinals and its handle
	 * passed to native init; with null, init receives 0.
	 */
	public protobuf_array_NonVisualProps_DrawingType(NonVisualProps_DrawingType[] obj){
		long handle = 0;
		if(obj != null){
			protobuf_array_NonVisualProps_DrawingType array_nonvisualprops_drawingtype_tmp = new protobuf_array_NonVisualProps_DrawingType();
			array_nonvisualprops_drawingtype_tmp.nxJavaArrayToCPPObject(obj);
			handle = array_nonvisualprops_drawingtype_tmp.getcppHandle();
		}
		cppHandle = init_protobuf_array_NonVisualProps_DrawingType(handle);
	}
	public long getcppHandle() {
		return cppHandle;
	}
	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}
	private native long init_protobuf_array_NonVisualProps_DrawingType();
	private native long init_protobuf_array_NonVisualProps_DrawingType(long cppHandle);

	public int getlength() {
		return this.native_getlength(cppHandle);
	}	private native int native_getlength( long cppHandle);
	
	/**
	 * Native returns an int, not a handle, so there is no 0-to-null check; the int goes straight
	 * to getEnumFromOrdinal.
	 */
	public NonVisualProps_DrawingType at( int  i ){
		int enumId_ = native_at(cppHandle, i);
		return NonVisualProps_DrawingType.getEnumFromOrdinal(enumId_);
	}	private native int native_at( long cppHandle, int i);
	public NonVisualProps_DrawingType get( int  i ){
		int enumId_ = native_get(cppHandle, i);
		return NonVisualProps_DrawingType.getEnumFromOrdinal(enumId_);
	}	private native int native_get( long cppHandle, int i);
	/**
	 * obj.ordinal() is called unguarded, so a null obj throws NullPointerException before any
	 * native call.
	 */
	public void push( int  i , NonVisualProps_DrawingType  obj ){
		native_push(cppHandle, i, obj.ordinal());
	}	private native void native_push( long cppHandle, int i, int obj);
	public void push( NonVisualProps_DrawingType  obj ){
		native_push(cppHandle, obj.ordinal());
	}	private native void native_push( long cppHandle, int obj);
	/**
	 * Sends the same ordinal as push, because there is no Java-side element state to sync first.
	 */
	public void pushAsValue( NonVisualProps_DrawingType  obj ){
		native_pushAsValue(cppHandle, obj.ordinal());
	}	private native void native_pushAsValue( long cppHandle, int obj);
	public void pushAsValue( int  i, NonVisualProps_DrawingType  obj ){
		native_pushAsValue(cppHandle, i, obj.ordinal());
	}	private native void native_pushAsValue( long cppHandle, int i, int obj);
	/**
	 * The search key is the ordinal, so a null obj throws NullPointerException.
	 */
	public int indexOf( NonVisualProps_DrawingType  obj ){
		return native_indexOf(cppHandle, obj.ordinal());
	}	private native int native_indexOf( long cppHandle, int obj);
	public void erase( int  start , int  end ){
		native_erase(cppHandle, start, end);
	}	private native void native_erase( long cppHandle, int start, int end);
	/**
	 * A null source is forwarded as handle 0.
	 */
	public void CopyFrom( protobuf_array_NonVisualProps_DrawingType  otherProto ){
		long otherProto_cppHandle = 0;
		if(otherProto != null){
			otherProto_cppHandle = otherProto.getcppHandle();
		}
		native_CopyFrom(cppHandle, otherProto_cppHandle);
	}	private native void native_CopyFrom( long cppHandle, long otherProto);
	public void clear( ){
		native_clear(cppHandle);
	}	private native void native_clear( long cppHandle);
	public void replace( int  i , NonVisualProps_DrawingType  obj ){
		native_replace(cppHandle, i, obj.ordinal());
	}	private native void native_replace( long cppHandle, int i, int obj);
	/**
	 * A 0 handle yields null; otherwise the returned native array is converted to enums and then
	 * released.
	 */
	public NonVisualProps_DrawingType[] splice( int  i , int  length ){
		long __cppHandle__ = native_splice(cppHandle, i, length);
		if(__cppHandle__ == 0)return null;
		NXDatatype keyObj_ = new NXDatatype(__cppHandle__);
		protobuf_array_NonVisualProps_DrawingType keyObj__ = new protobuf_array_NonVisualProps_DrawingType(keyObj_);
		return keyObj__.nxCPPObjectToJavaArray(true);
	}	private native long native_splice( long cppHandle, int i, int length);
	public void delete( ){
		native_delete(cppHandle);
	}	private native void native_delete( long cppHandle);
	/**
	 * Uses get instead of a by-value read since elements are plain ordinals; getlength runs once
	 * for sizing and again on each loop test. Passing true deletes the native array and zeroes the
	 * handle.
	 */
	public NonVisualProps_DrawingType[] nxCPPObjectToJavaArray(boolean releaseTmpVars){
		NonVisualProps_DrawingType[] tmp_ = new NonVisualProps_DrawingType[this.getlength()];
		for(int count=0; count< this.getlength(); count++){
			tmp_[count] = this.get(count);
		}		
		if(releaseTmpVars){
			delete();
			cppHandle = 0L;
		}
		return tmp_;
	}
	/**
	 * Pushes ordinals in index order; a null element throws NullPointerException inside
	 * pushAsValue.
	 */
	public void nxJavaArrayToCPPObject(NonVisualProps_DrawingType[] tmp_){
		for(int i=0; i<tmp_.length; i++) {
			this.pushAsValue(tmp_[i]);
		}
	}
}
