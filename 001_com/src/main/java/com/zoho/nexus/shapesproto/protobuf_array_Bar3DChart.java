/*
 * Wraps a natively held array of Bar3DChart elements behind the long cppHandle, and every method
 * passes that handle to a private native counterpart. Elements cross the boundary as handles. at
 * and get wrap a returned handle in NXDatatype and then in Bar3DChart. getAsValue also calls
 * NXPopulateCPPToJObject(true) on the wrapper, and pushAsValue calls WrapJObjectToCpp on an
 * element before reading its handle. nxJavaArrayToCPPObject and nxCPPObjectToJavaArray convert
 * whole Java arrays through pushAsValue and getAsValue, and the array constructor and splice are
 * built on them. A handle of 0 stands for null in both directions.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Bar3DChart {
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	
	public protobuf_array_Bar3DChart(NXDatatype obj){
		this.cppHandle = obj.getcppHandle();
	}
	
	/**
	 * Leaves cppHandle at 0, so every later call passes 0 to native code until setcppHandle
	 * supplies a handle.
	 */
	public protobuf_array_Bar3DChart(NXType type){
		_nxtype=type;
	}
	
	public protobuf_array_Bar3DChart(){
		this.cppHandle=init_protobuf_array_Bar3DChart();
	}
	
	/**
	 * Fills a temporary array, made by the no-argument native init, one element at a time through
	 * pushAsValue, then hands its handle to the one-argument init. A null values array skips the
	 * temporary and passes 0 instead.
	 */
	public protobuf_array_Bar3DChart(Bar3DChart[] values){
		long arr_ptr = 0;
		if(values != null){
			protobuf_array_Bar3DChart arr = new protobuf_array_Bar3DChart();
			arr.nxJavaArrayToCPPObject(values);
			arr_ptr = arr.getcppHandle();
		}
		this.cppHandle=init_protobuf_array_Bar3DChart(arr_ptr);
	}
	
	public long getcppHandle(){
		return this.cppHandle;
	}
	
	public void setcppHandle(long handle){
		this.cppHandle=handle;
	}
	
	private native long init_protobuf_array_Bar3DChart();
	private native long init_protobuf_array_Bar3DChart(long arr_ptr);


	public int length;
	public int getlength(){
		return native_getlength(this.cppHandle);
	}
	private native int native_getlength(long obj);
	
	/**
	 * A 0 handle from native code maps to null; any other handle gets a new Bar3DChart wrapper on
	 * each call, so two calls for one index give two distinct Java objects.
	 */
	public Bar3DChart at(int index){
		long lv = native_at(this.cppHandle,index);
		if(lv == 0){
			return null;
		}
		NXDatatype instance  = new NXDatatype(lv);
		return new Bar3DChart(instance);
	}
	private native long native_at(long obj,int index);
	
	
	public Bar3DChart get(int index){
		long lv = native_get(this.cppHandle,index);
		if(lv == 0){
			return null;
		}
		NXDatatype instance  = new NXDatatype(lv);
		return new Bar3DChart(instance);
	}
	private native long native_get(long obj,int index);
	
	
	/**
	 * Differs from get only in that the wrapper is filled by NXPopulateCPPToJObject(true) before
	 * it is returned, and nxCPPObjectToJavaArray reads every element this way.
	 */
	public Bar3DChart getAsValue(int index){
		long lv = native_getAsValue(this.cppHandle,index);
		if(lv == 0){
			return null;
		}
		NXDatatype instance  = new NXDatatype(lv);
		Bar3DChart ret = new Bar3DChart(instance);
		ret.NXPopulateCPPToJObject(true);
		return ret;
	}
	private native long native_getAsValue(long obj,int index);
	
	
	/**
	 * Passes the element's current handle unchanged, or 0 for null; the pushAsValue overloads
	 * differ only by calling WrapJObjectToCpp on the element first.
	 */
	public void push(int index,Bar3DChart val_obj){
		long val_ptr = 0;
		if(val_obj != null){
			val_ptr = val_obj.getcppHandle();
		}
		native_push(this.cppHandle,index,val_ptr);
	}
	private native void native_push(long obj,int index,long val_ptr);
	
	
	public void push(Bar3DChart val_obj){
		long val_ptr = 0;
		if(val_obj != null){
			val_ptr = val_obj.getcppHandle();
		}
		native_push(this.cppHandle,val_ptr);
	}
	private native void native_push(long obj,long val_ptr);
	
	
	public void pushAsValue(Bar3DChart val_obj){
		long val_ptr = 0;
		if(val_obj != null){
			val_obj.WrapJObjectToCpp();
			val_ptr = val_obj.getcppHandle();
		}
		native_pushAsValue(this.cppHandle,val_ptr);
	}
	private native void native_pushAsValue(long obj,long val_ptr);
	
	
	public void pushAsValue(int index,Bar3DChart val_obj){
		long val_ptr = 0;
		if(val_obj != null){
			val_obj.WrapJObjectToCpp();
			val_ptr = val_obj.getcppHandle();
		}
		native_pushAsValue(this.cppHandle,index,val_ptr);
	}
	private native void native_pushAsValue(long obj,int index,long val_ptr);
	
	
	public int indexOf(Bar3DChart val_obj){
		long val_ptr = 0;
		if(val_obj != null){
			val_ptr = val_obj.getcppHandle();
		}
		return native_indexOf(this.cppHandle,val_ptr);
	}
	private native int native_indexOf(long obj,long val_ptr);
	
	
	public void erase(int index,int len){
		native_erase(this.cppHandle,index,len);
	}
	private native void native_erase(long obj,int index,int len);
	
	
	public void CopyFrom(protobuf_array_Bar3DChart other_obj){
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
	
	
	public void replace(int index,Bar3DChart val_obj){
		long val_ptr = 0;
		if(val_obj != null){
			val_ptr = val_obj.getcppHandle();
		}
		native_replace(this.cppHandle,index,val_ptr);
	}
	private native void native_replace(long obj,int index,long val_ptr);
	
	
	/**
	 * A 0 result maps to null. Otherwise the returned native array is wrapped and converted with
	 * release set to true, so it is deleted once its elements have been read through getAsValue.
	 */
	public Bar3DChart[] splice(int index,int len){
		long lv = native_splice(this.cppHandle,index,len);
		if(lv == 0){
			return null;
		}
		NXDatatype instance  = new NXDatatype(lv);
		protobuf_array_Bar3DChart ret = new protobuf_array_Bar3DChart(instance);
		return ret.nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long obj,int index,int len);
	
	
	public void delete(){
		native_delete(this.cppHandle);
	}
	private native void native_delete(long obj);
	
	
	/**
	 * getlength is a native call made once for the array size and again at every loop test. With
	 * release true the native array is deleted and cppHandle is set to 0, so later calls on this
	 * wrapper pass 0.
	 */
	public Bar3DChart[] nxCPPObjectToJavaArray(boolean release){
		Bar3DChart[] ret = new Bar3DChart[getlength()];
		for(int i=0;i<getlength();i++){
			ret[i] = getAsValue(i);
		}
		if(release){
			delete();
			this.cppHandle = 0;
		}
		return ret;
	}
	
	
	/**
	 * A null values array throws NullPointerException at values.length. A null element still goes
	 * to pushAsValue, which sends handle 0 for it.
	 */
	public void nxJavaArrayToCPPObject(Bar3DChart[] values){
		for(int i=0;i<values.length;i++){
			pushAsValue(values[i]);
		}
	}
	
	
}
