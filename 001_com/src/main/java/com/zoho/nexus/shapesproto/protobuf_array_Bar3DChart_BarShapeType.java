/*
 * Wraps a natively held array of Bar3DChart_BarShapeType enum values behind the long cppHandle,
 * and every operation passes that handle to a private native method. Unlike the object arrays,
 * elements cross the boundary as ints: writes send val_obj.ordinal(), and reads hand the returned
 * int to Bar3DChart_BarShapeType.getEnumFromOrdinal. Whole-array conversion goes out through
 * pushAsValue one element at a time and comes back through get. splice wraps the native array it
 * receives and converts it with release set to true.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Bar3DChart_BarShapeType {
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	
	public protobuf_array_Bar3DChart_BarShapeType(NXDatatype obj){
		this.cppHandle = obj.getcppHandle();
	}
	
	/**
	 * cppHandle stays 0 here, so native calls receive 0 until setcppHandle is used.
	 */
	public protobuf_array_Bar3DChart_BarShapeType(NXType type){
		_nxtype=type;
	}
	
	public protobuf_array_Bar3DChart_BarShapeType(){
		this.cppHandle=init_protobuf_array_Bar3DChart_BarShapeType();
	}
	
	/**
	 * Builds a temporary native array through nxJavaArrayToCPPObject and passes its handle to the
	 * one-argument init. A null values array sends 0.
	 */
	public protobuf_array_Bar3DChart_BarShapeType(Bar3DChart_BarShapeType[] values){
		long arr_ptr = 0;
		if(values != null){
			protobuf_array_Bar3DChart_BarShapeType arr = new protobuf_array_Bar3DChart_BarShapeType();
			arr.nxJavaArrayToCPPObject(values);
			arr_ptr = arr.getcppHandle();
		}
		this.cppHandle=init_protobuf_array_Bar3DChart_BarShapeType(arr_ptr);
	}
	
	public long getcppHandle(){
		return this.cppHandle;
	}
	
	public void setcppHandle(long handle){
		this.cppHandle=handle;
	}
	
	private native long init_protobuf_array_Bar3DChart_BarShapeType();
	private native long init_protobuf_array_Bar3DChart_BarShapeType(long arr_ptr);


	public int length;
	public int getlength(){
		return native_getlength(this.cppHandle);
	}
	private native int native_getlength(long obj);
	
	
	/**
	 * The int returned by native code goes straight to getEnumFromOrdinal, and neither it nor the
	 * index is checked on the Java side.
	 */
	public Bar3DChart_BarShapeType at(int index){
		return Bar3DChart_BarShapeType.getEnumFromOrdinal(native_at(this.cppHandle,index));
	}
	private native int native_at(long obj,int index);
	
	
	public Bar3DChart_BarShapeType get(int index){
		return Bar3DChart_BarShapeType.getEnumFromOrdinal(native_get(this.cppHandle,index));
	}
	private native int native_get(long obj,int index);
	
	
	/**
	 * A null val_obj throws NullPointerException at ordinal() before any native call, whereas the
	 * object arrays send 0 for null. The other push, pushAsValue, indexOf and replace methods
	 * behave the same way.
	 */
	public void push(int index,Bar3DChart_BarShapeType val_obj){
		native_push(this.cppHandle,index,val_obj.ordinal());
	}
	private native void native_push(long obj,int index,int val_obj);
	
	
	public void push(Bar3DChart_BarShapeType val_obj){
		native_push(this.cppHandle,val_obj.ordinal());
	}
	private native void native_push(long obj,int val_obj);
	
	
	public void pushAsValue(Bar3DChart_BarShapeType val_obj){
		native_pushAsValue(this.cppHandle,val_obj.ordinal());
	}
	private native void native_pushAsValue(long obj,int val_obj);
	
	
	public void pushAsValue(int index,Bar3DChart_BarShapeType val_obj){
		native_pushAsValue(this.cppHandle,index,val_obj.ordinal());
	}
	private native void native_pushAsValue(long obj,int index,int val_obj);
	
	
	public int indexOf(Bar3DChart_BarShapeType val_obj){
		return native_indexOf(this.cppHandle,val_obj.ordinal());
	}
	private native int native_indexOf(long obj,int val_obj);
	
	
	public void erase(int index,int len){
		native_erase(this.cppHandle,index,len);
	}
	private native void native_erase(long obj,int index,int len);
	
	
	/**
	 * A null other_obj is sent as handle 0.
	 */
	public void CopyFrom(protobuf_array_Bar3DChart_BarShapeType other_obj){
		long other_ptr = 0;
		if(other_obj != null){
			other_ptr = other_obj.getcppHandle();
		}
		native_CopyFrom(this.cppHandle,other_ptr);
	}
	private native void native_CopyFrom(long obj,long other_ptr);
	
	
	public void clear(){
		native_clear(this.cppHandle);
	}
	private native void native_clear(long obj);
	
	
	public void replace(int index,Bar3DChart_BarShapeType val_obj){
		native_replace(this.cppHandle,index,val_obj.ordinal());
	}
	private native void native_replace(long obj,int index,int val_obj);
	
	
	/**
	 * A 0 handle yields null. Otherwise the new native array is read into enum values and then
	 * deleted, because release is true.
	 */
	public Bar3DChart_BarShapeType[] splice(int index,int len){
		long lv = native_splice(this.cppHandle,index,len);
		if(lv == 0){
			return null;
		}
		NXDatatype instance  = new NXDatatype(lv);
		protobuf_array_Bar3DChart_BarShapeType ret = new protobuf_array_Bar3DChart_BarShapeType(instance);
		return ret.nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long obj,int index,int len);
	
	
	public void delete(){
		native_delete(this.cppHandle);
	}
	private native void native_delete(long obj);
	
	
	/**
	 * Elements are read with get, because an enum value has no native object to populate. With
	 * release true the native array is deleted and cppHandle is zeroed.
	 */
	public Bar3DChart_BarShapeType[] nxCPPObjectToJavaArray(boolean release){
		Bar3DChart_BarShapeType[] ret = new Bar3DChart_BarShapeType[getlength()];
		for(int i=0;i<getlength();i++){
			ret[i] = get(i);
		}
		if(release){
			delete();
			this.cppHandle = 0;
		}
		return ret;
	}
	
	
	/**
	 * A null element throws NullPointerException inside pushAsValue, and the elements before it
	 * stay pushed.
	 */
	public void nxJavaArrayToCPPObject(Bar3DChart_BarShapeType[] values){
		for(int i=0;i<values.length;i++){
			pushAsValue(values[i]);
		}
	}
	
	
}
