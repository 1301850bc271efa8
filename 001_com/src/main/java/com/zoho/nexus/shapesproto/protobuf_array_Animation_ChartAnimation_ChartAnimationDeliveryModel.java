/*
 * Wraps a native array of Animation_ChartAnimation_ChartAnimationDeliveryModel enum values behind
 * a long handle, and each method forwards to a native call on that handle. Values cross the
 * boundary as int ordinals: writes send data.ordinal(), and reads pass the returned int to
 * getEnumFromOrdinal. Because the elements carry no native handle, nxCPPObjectToJavaArray reads
 * through get, while nxJavaArrayToCPPObject writes through pushAsValue. Only CopyFrom and splice
 * handle whole-array handles.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Animation_ChartAnimation_ChartAnimationDeliveryModel {
	/**
	 * Becomes 0 after nxCPPObjectToJavaArray(true). It is not set by the NXType constructor.
	 */
	private long cppHandle;
	public protobuf_array_Animation_ChartAnimation_ChartAnimationDeliveryModel(NXDatatype javaProxyObj){
		cppHandle = javaProxyObj.getcppHandle();
	}
	/**
	 * Leaves cppHandle at 0, so native calls through this instance get handle 0 until setcppHandle
	 * supplies one.
	 */
	public protobuf_array_Animation_ChartAnimation_ChartAnimationDeliveryModel(NXType type){
		_nxtype = type;
	}

	public protobuf_array_Animation_ChartAnimation_ChartAnimationDeliveryModel(){
		cppHandle = init_protobuf_array_Animation_ChartAnimation_ChartAnimationDeliveryModel();
	}

	/**
	 * Builds a temporary native array from the enum values, then gives its handle to the native
	 * init; a null input passes 0 instead.
	 */
	public protobuf_array_Animation_ChartAnimation_ChartAnimationDeliveryModel(Animation_ChartAnimation_ChartAnimationDeliveryModel[] javaDataPtr){
		long javaArr = 0;
		if(javaDataPtr != null){
			protobuf_array_Animation_ChartAnimation_ChartAnimationDeliveryModel x= new protobuf_array_Animation_ChartAnimation_ChartAnimationDeliveryModel();
			x.nxJavaArrayToCPPObject(javaDataPtr);
			javaArr = x.getcppHandle();
		}
		cppHandle = init_protobuf_array_Animation_ChartAnimation_ChartAnimationDeliveryModel(javaArr);
	}

	public long getcppHandle(){
		return cppHandle;
	}

	public void setcppHandle(long handle){
		cppHandle = handle;
	}

	private NXType _nxtype=NXType.PTR;

	private native long init_protobuf_array_Animation_ChartAnimation_ChartAnimationDeliveryModel();
	private native long init_protobuf_array_Animation_ChartAnimation_ChartAnimationDeliveryModel(long javaArr);

	public int length;

	public int getlength() {
		return native_getlength(cppHandle);
	}

	private native int native_getlength(long _cppHandle);

	public Animation_ChartAnimation_ChartAnimationDeliveryModel at(int position) {
		// Example: if the native side returns 2, the result is whatever getEnumFromOrdinal(2)
		// yields.
		return Animation_ChartAnimation_ChartAnimationDeliveryModel.getEnumFromOrdinal(native_at(cppHandle, position));
	}

	private native int native_at(long _cppHandle, int position);

	public Animation_ChartAnimation_ChartAnimationDeliveryModel get(int position) {
		return Animation_ChartAnimation_ChartAnimationDeliveryModel.getEnumFromOrdinal(native_get(cppHandle, position));
	}

	private native int native_get(long _cppHandle, int position);

	public void push(int position, Animation_ChartAnimation_ChartAnimationDeliveryModel data){
		// data must not be null, because ordinal() is called on it directly. The message arrays
		// instead map null to handle 0.
		native_push(cppHandle, position, data.ordinal());
	}

	private native void native_push(long _cppHandle, int position, int data);

	public void push(Animation_ChartAnimation_ChartAnimationDeliveryModel data){
		native_push(cppHandle, data.ordinal());
	}

	private native void native_push(long _cppHandle, int data);

	public void pushAsValue(Animation_ChartAnimation_ChartAnimationDeliveryModel data){
		native_pushAsValue(cppHandle, data.ordinal());
	}

	private native void native_pushAsValue(long _cppHandle, int data);

	public void pushAsValue(int position, Animation_ChartAnimation_ChartAnimationDeliveryModel data){
		native_pushAsValue(cppHandle, position, data.ordinal());
	}

	private native void native_pushAsValue(long _cppHandle, int position, int data);

	public int indexOf(Animation_ChartAnimation_ChartAnimationDeliveryModel data) {
		return native_indexOf(cppHandle, data.ordinal());
	}

	private native int native_indexOf(long _cppHandle, int data);

	public void erase(int si , int ei) {
		native_erase(cppHandle, si, ei);
	}

	private native void native_erase(long _cppHandle, int si, int ei);

	public void CopyFrom(protobuf_array_Animation_ChartAnimation_ChartAnimationDeliveryModel data) {
		// Here a null source is sent as handle 0, unlike the element methods, which need a
		// non-null value.
		long value = 0;
		if(data !=null)
			value = data.getcppHandle();
		native_CopyFrom(cppHandle, value);
	}

	private native void native_CopyFrom(long _cppHandle, long value);

	public void clear() {
		native_clear(cppHandle);
	}

	private native void native_clear(long _cppHandle);

	public void replace(int si ,Animation_ChartAnimation_ChartAnimationDeliveryModel data) {
		native_replace(cppHandle, si, data.ordinal());
	}

	private native void native_replace(long _cppHandle, int si, int value);

	public Animation_ChartAnimation_ChartAnimationDeliveryModel[] splice(int si, int lenght) {
		// A 0 handle becomes null. Otherwise the returned native array is read through get and
		// then deleted, because nxCPPObjectToJavaArray receives true.
		long data = native_splice(cppHandle, si, lenght);
		if(data == 0)
			return null;
		NXDatatype  datatype = new NXDatatype(data);
		return new protobuf_array_Animation_ChartAnimation_ChartAnimationDeliveryModel(datatype).nxCPPObjectToJavaArray(true);
	}

	private native long native_splice(long _cppHandle, int si, int lenght);

	public void delete() {
		native_delete(cppHandle);
	}

	private native void native_delete(long _cppHandle);

	//Utility to convert cpp object to java equivalent
	public Animation_ChartAnimation_ChartAnimationDeliveryModel[] nxCPPObjectToJavaArray(boolean isdelete){
		// Example: native length 2 gives two slots filled by get(0) and get(1). With isdelete true
		// the native array is deleted afterwards and cppHandle set to 0.
		Animation_ChartAnimation_ChartAnimationDeliveryModel[] jArray= new Animation_ChartAnimation_ChartAnimationDeliveryModel[getlength()];
		for(int i =0;i<getlength();i++){
			jArray[i] = get(i);
		}
		if(isdelete){
			delete();
			cppHandle = 0;
		}
		return jArray;
	}

	//Utility to convert From Java Array object to cpp equivalent
	public void nxJavaArrayToCPPObject(Animation_ChartAnimation_ChartAnimationDeliveryModel[] jArray){
		// A null element throws NullPointerException inside pushAsValue, so every entry of jArray
		// must be set.
		for(int i =0;i<jArray.length;i++){
			pushAsValue(jArray[i]);
		}
	}

}
