/*
 * Wraps a natively held array of BarChart elements behind the long cppHandle, which each method
 * forwards to a private native method. Elements travel as handles. Reads wrap a nonzero handle in
 * NXDatatype and BarChart, and getAsValue also populates the wrapper through
 * NXPopulateCPPToJObject(true). Writes take an element's handle, with pushAsValue first calling
 * WrapJObjectToCpp. Java arrays go in through nxJavaArrayToCPPObject and come out through
 * nxCPPObjectToJavaArray, and the array constructor and splice build on these two conversions.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_BarChart {
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	
	public protobuf_array_BarChart(NXDatatype obj){
		this.cppHandle = obj.getcppHandle();
	}
	
	/**
	 * No native init runs, so cppHandle remains 0 until setcppHandle assigns one.
	 */
	public protobuf_array_BarChart(NXType type){
		_nxtype=type;
	}
	
	public protobuf_array_BarChart(){
		this.cppHandle=init_protobuf_array_BarChart();
	}
	
	/**
	 * A non-null values array is pushed into a temporary array, element by element, whose handle
	 * then seeds the one-argument init. A null values array seeds it with 0.
	 */
	public protobuf_array_BarChart(BarChart[] values){
		long arr_ptr = 0;
		if(values != null){
			protobuf_array_BarChart arr = new protobuf_array_BarChart();
			arr.nxJavaArrayToCPPObject(values);
			arr_ptr = arr.getcppHandle();
		}
		this.cppHandle=init_protobuf_array_BarChart(arr_ptr);
	}
	
	public long getcppHandle(){
		return this.cppHandle;
	}
	
	public void setcppHandle(long handle){
		this.cppHandle=handle;
	}
	
	private native long init_protobuf_array_BarChart();
	private native long init_protobuf_array_BarChart(long arr_ptr);


	public int length;
	public int getlength(){
		return native_getlength(this.cppHandle);
	}
	private native int native_getlength(long obj);
	
	
	/**
	 * Returns null when native code gives 0; otherwise a fresh BarChart wraps the handle, with no
	 * population step.
	 */
	public BarChart at(int index){
		long lv = native_at(this.cppHandle,index);
		if(lv == 0){
			return null;
		}
		NXDatatype instance  = new NXDatatype(lv);
		return new BarChart(instance);
	}
	private native long native_at(long obj,int index);
	
	
	public BarChart get(int index){
		long lv = native_get(this.cppHandle,index);
		if(lv == 0){
			return null;
		}
		NXDatatype instance  = new NXDatatype(lv);
		return new BarChart(instance);
	}
	private native long native_get(long obj,int index);
	
	
	/**
	 * The population call NXPopulateCPPToJObject(true) is what separates this from get and at.
	 */
	public BarChart getAsValue(int index){
		long lv = native_getAsValue(this.cppHandle,index);
		if(lv == 0){
			return null;
		}
		NXDatatype instance  = new NXDatatype(lv);
		BarChart ret = new BarChart(instance);
		ret.NXPopulateCPPToJObject(true);
		return ret;
	}
	private native long native_getAsValue(long obj,int index);
	
	
	public void push(int index,BarChart val_obj){
		long val_ptr = 0;
		if(val_obj != null){
			val_ptr = val_obj.getcppHandle();
		}
		native_push(this.cppHandle,index,val_ptr);
	}
	private native void native_push(long obj,int index,long val_ptr);
	
	
	public void push(BarChart val_obj){
		long val_ptr = 0;
		if(val_obj != null){
			val_ptr = val_obj.getcppHandle();
		}
		native_push(this.cppHandle,val_ptr);
	}
	private native void native_push(long obj,long val_ptr);
	
	
	/**
	 * WrapJObjectToCpp runs on the element before its handle is read. A null element is sent as 0
	 * without that call.
	 */
	public void pushAsValue(BarChart val_obj){
		long val_ptr = 0;
		if(val_obj != null){
			val_obj.WrapJObjectToCpp();
			val_ptr = val_obj.getcppHandle();
		}
		native_pushAsValue(this.cppHandle,val_ptr);
	}
	private native void native_pushAsValue(long obj,long val_ptr);
	
	
	public void pushAsValue(int index,BarChart val_obj){
		long val_ptr = 0;
		if(val_obj != null){
			val_obj.WrapJObjectToCpp();
			val_ptr = val_obj.getcppHandle();
		}
		native_pushAsValue(this.cppHandle,index,val_ptr);
	}
	private native void native_pushAsValue(long obj,int index,long val_ptr);
	
	
	public int indexOf(BarChart val_obj){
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
	
	
	public void CopyFrom(protobuf_array_BarChart other_obj){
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
	
	
	/**
	 * A null val_obj is sent as handle 0, as in push and indexOf.
	 */
	public void replace(int index,BarChart val_obj){
		long val_ptr = 0;
		if(val_obj != null){
			val_ptr = val_obj.getcppHandle();
		}
		native_replace(this.cppHandle,index,val_ptr);
	}
	private native void native_replace(long obj,int index,long val_ptr);
	
	
	/**
	 * A 0 result gives null. Otherwise the removed elements come back as a Java array built with
	 * getAsValue, and the native array holding them is deleted because release is true.
	 */
	public BarChart[] splice(int index,int len){
		long lv = native_splice(this.cppHandle,index,len);
		if(lv == 0){
			return null;
		}
		NXDatatype instance  = new NXDatatype(lv);
		protobuf_array_BarChart ret = new protobuf_array_BarChart(instance);
		return ret.nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long obj,int index,int len);
	
	
	public void delete(){
		native_delete(this.cppHandle);
	}
	private native void native_delete(long obj);
	
	
	/**
	 * The loop rereads getlength on each test, a native call each time. When release is true,
	 * delete runs and cppHandle becomes 0, so this wrapper then passes 0 to every native method.
	 */
	public BarChart[] nxCPPObjectToJavaArray(boolean release){
		BarChart[] ret = new BarChart[getlength()];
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
	 * A null values array throws NullPointerException at values.length, while null elements go
	 * through as handle 0.
	 */
	public void nxJavaArrayToCPPObject(BarChart[] values){
		for(int i=0;i<values.length;i++){
			pushAsValue(values[i]);
		}
	}
	
	
}
