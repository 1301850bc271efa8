/*
 * Wraps a native array of Animation_ChartAnimation messages behind a long handle, and every method
 * forwards to a native call that takes that handle first. Elements cross the boundary as handles,
 * with 0 standing for null both ways: reads wrap a returned handle in NXDatatype and a new
 * Animation_ChartAnimation, and writes send the element's own handle. The AsValue variants also
 * sync fields between the Java proxy and the native object, through NXPopulateCPPToJObject on read
 * and WrapJObjectToCpp on write. The two nx conversion methods move whole arrays through those
 * by-value calls.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Animation_ChartAnimation {
	/**
	 * Becomes 0 after nxCPPObjectToJavaArray(true), and is never assigned by the NXType
	 * constructor.
	 */
	private long cppHandle;
	public protobuf_array_Animation_ChartAnimation(NXDatatype javaProxyObj){
		cppHandle = javaProxyObj.getcppHandle();
	}
	/**
	 * cppHandle stays 0 here, so native calls made through this instance get handle 0 until
	 * setcppHandle is called.
	 */
	public protobuf_array_Animation_ChartAnimation(NXType type){
		_nxtype = type;
	}

	public protobuf_array_Animation_ChartAnimation(){
		cppHandle = init_protobuf_array_Animation_ChartAnimation();
	}

	/**
	 * A temporary native array is filled by value through pushAsValue, and its handle goes to the
	 * native init; a null input passes 0 instead.
	 */
	public protobuf_array_Animation_ChartAnimation(Animation_ChartAnimation[] javaDataPtr){
		long javaArr = 0;
		if(javaDataPtr != null){
			protobuf_array_Animation_ChartAnimation x= new protobuf_array_Animation_ChartAnimation();
			x.nxJavaArrayToCPPObject(javaDataPtr);
			javaArr = x.getcppHandle();
		}
		cppHandle = init_protobuf_array_Animation_ChartAnimation(javaArr);
	}

	public long getcppHandle(){
		return cppHandle;
	}

	public void setcppHandle(long handle){
		cppHandle = handle;
	}

	private NXType _nxtype=NXType.PTR;

	private native long init_protobuf_array_Animation_ChartAnimation();
	private native long init_protobuf_array_Animation_ChartAnimation(long javaArr);

	public int length;

	public int getlength() {
		return native_getlength(cppHandle);
	}

	private native int native_getlength(long _cppHandle);

	public Animation_ChartAnimation at(int position) {
		// A 0 result means no element and becomes null; any other handle is wrapped without
		// populating the proxy's Java fields.
		long data = native_at(cppHandle, position);
		if(data == 0)
			return null;
		NXDatatype  datatype = new NXDatatype(data);
		return new Animation_ChartAnimation(datatype);
	}

	private native long native_at(long _cppHandle, int position);

	public Animation_ChartAnimation get(int position) {
		long data = native_get(cppHandle, position);
		if(data == 0)
			return null;
		NXDatatype  datatype = new NXDatatype(data);
		return new Animation_ChartAnimation(datatype);
	}

	private native long native_get(long _cppHandle, int position);

	public Animation_ChartAnimation getAsValue(int position) {
		long data = native_getAsValue(cppHandle, position);
		if(data == 0)
			return null;
		NXDatatype  datatype = new NXDatatype(data);
		Animation_ChartAnimation javaProxyObject = new Animation_ChartAnimation(datatype);
		// Filling the proxy from the native object is what sets getAsValue apart from get and at.
		javaProxyObject.NXPopulateCPPToJObject(true);
		return javaProxyObject;
	}

	private native long native_getAsValue(long _cppHandle, int position);

	public void push(int position, Animation_ChartAnimation data){
		long value = 0;
		if(data !=null)
			value = data.getcppHandle();
		native_push(cppHandle, position, value);
	}

	private native void native_push(long _cppHandle, int position, long value);

	public void push(Animation_ChartAnimation data){
		long value = 0;
		if(data !=null)
			value = data.getcppHandle();
		native_push(cppHandle, value);
	}

	private native void native_push(long _cppHandle, long value);

	public void pushAsValue(Animation_ChartAnimation data){
		long value = 0;
		if(data !=null){
			// Must run before getcppHandle, so the handle read next is the one WrapJObjectToCpp
			// leaves on data.
			data.WrapJObjectToCpp();
			value = data.getcppHandle();
		}
		native_pushAsValue(cppHandle, value);
	}

	private native void native_pushAsValue(long _cppHandle, long value);

	public void pushAsValue(int position, Animation_ChartAnimation data){
		long value = 0;
		if(data !=null){
			data.WrapJObjectToCpp();
			value = data.getcppHandle();
		}
		native_pushAsValue(cppHandle, position, value);
	}

	private native void native_pushAsValue(long _cppHandle, int position, long value);

	public int indexOf(Animation_ChartAnimation data) {
		long value = 0;
		if(data !=null)
			value = data.getcppHandle();
		return native_indexOf(cppHandle, value);
	}

	private native int native_indexOf(long _cppHandle, long value);

	public void erase(int si , int ei) {
		native_erase(cppHandle, si, ei);
	}

	private native void native_erase(long _cppHandle, int si, int ei);

	public void CopyFrom(protobuf_array_Animation_ChartAnimation data) {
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

	public void replace(int si ,Animation_ChartAnimation data) {
		long value=0;
		if(data!=null)
			value = data.getcppHandle();
		native_replace(cppHandle, si, value);
	}

	private native void native_replace(long _cppHandle, int si, long value);

	public Animation_ChartAnimation[] splice(int si, int lenght) {
		// A 0 handle becomes null; otherwise the returned native array is read by value and then
		// deleted through the true flag.
		long data = native_splice(cppHandle, si, lenght);
		if(data == 0)
			return null;
		NXDatatype  datatype = new NXDatatype(data);
		return new protobuf_array_Animation_ChartAnimation(datatype).nxCPPObjectToJavaArray(true);
	}

	private native long native_splice(long _cppHandle, int si, int lenght);

	public void delete() {
		native_delete(cppHandle);
	}

	private native void native_delete(long _cppHandle);

	//Utility to convert cpp object to java equivalent
	public Animation_ChartAnimation[] nxCPPObjectToJavaArray(boolean isdelete){
		// Example: native length 3 gives three slots filled by getAsValue(0), (1) and (2).
		// getlength is asked again on each pass. With isdelete true the native array is then
		// deleted and cppHandle set to 0, so later calls on this wrapper send 0.
		Animation_ChartAnimation[] jArray= new Animation_ChartAnimation[getlength()];
		for(int i =0;i<getlength();i++){
			jArray[i] = getAsValue(i);
		}
		if(isdelete){
			delete();
			cppHandle = 0;
		}
		return jArray;
	}

	//Utility to convert From Java Array object to cpp equivalent
	public void nxJavaArrayToCPPObject(Animation_ChartAnimation[] jArray){
		// jArray must not be null. Elements are appended in order, and null ones are sent as
		// handle 0.
		for(int i =0;i<jArray.length;i++){
			pushAsValue(jArray[i]);
		}
	}

}
