/*
 * Wraps a natively held array of BarChartDetails elements behind the long cppHandle, and every
 * public method passes that handle to a private native method. Elements cross as handles, with 0
 * meaning null both ways. Reads wrap a nonzero handle in NXDatatype and then BarChartDetails, and
 * getAsValue populates the result through NXPopulateCPPToJObject(true). Writes send an element's
 * handle, and pushAsValue calls WrapJObjectToCpp first. Whole Java arrays move in through
 * nxJavaArrayToCPPObject and out through nxCPPObjectToJavaArray, and the array constructor and
 * splice rest on these two.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_BarChartDetails {
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	
	public protobuf_array_BarChartDetails(NXDatatype obj){
		this.cppHandle = obj.getcppHandle();
	}
	
	/**
	 * cppHandle is left at 0; native calls get 0 until setcppHandle provides a handle.
	 */
	public protobuf_array_BarChartDetails(NXType type){
		_nxtype=type;
	}
	
	public protobuf_array_BarChartDetails(){
		this.cppHandle=init_protobuf_array_BarChartDetails();
	}
	
	/**
	 * Pushes the values into a temporary array made by the no-argument init, then passes that
	 * array's handle to the one-argument init. A null values array passes 0.
	 */
	public protobuf_array_BarChartDetails(BarChartDetails[] values){
		long arr_ptr = 0;
		if(values != null){
			protobuf_array_BarChartDetails arr = new protobuf_array_BarChartDetails();
			arr.nxJavaArrayToCPPObject(values);
			arr_ptr = arr.getcppHandle();
		}
		this.cppHandle=init_protobuf_array_BarChartDetails(arr_ptr);
	}
	
	public long getcppHandle(){
		return this.cppHandle;
	}
	
	public void setcppHandle(long handle){
		this.cppHandle=handle;
	}
	
	private native long init_protobuf_array_BarChartDetails();
	private native long init_protobuf_array_BarChartDetails(long arr_ptr);


	public int length;
	public int getlength(){
		return native_getlength(this.cppHandle);
	}
	private native int native_getlength(long obj);
	
	
	/**
	 * A 0 handle becomes null; any other handle is wrapped in a new BarChartDetails without being
	 * populated.
	 */
	public BarChartDetails at(int index){
		long lv = native_at(this.cppHandle,index);
		if(lv == 0){
			return null;
		}
		NXDatatype instance  = new NXDatatype(lv);
		return new BarChartDetails(instance);
	}
	private native long native_at(long obj,int index);
	
	
	public BarChartDetails get(int index){
		long lv = native_get(this.cppHandle,index);
		if(lv == 0){
			return null;
		}
		NXDatatype instance  = new NXDatatype(lv);
		return new BarChartDetails(instance);
	}
	private native long native_get(long obj,int index);
	
	
	/**
	 * The wrapper is populated by NXPopulateCPPToJObject(true) before it is returned, which get
	 * and at do not do.
	 */
	public BarChartDetails getAsValue(int index){
		long lv = native_getAsValue(this.cppHandle,index);
		if(lv == 0){
			return null;
		}
		NXDatatype instance  = new NXDatatype(lv);
		BarChartDetails ret = new BarChartDetails(instance);
		ret.NXPopulateCPPToJObject(true);
		return ret;
	}
	private native long native_getAsValue(long obj,int index);
	
	
	public void push(int index,BarChartDetails val_obj){
		long val_ptr = 0;
		if(val_obj != null){
			val_ptr = val_obj.getcppHandle();
		}
		native_push(this.cppHandle,index,val_ptr);
	}
	private native void native_push(long obj,int index,long val_ptr);
	
	
	public void push(BarChartDetails val_obj){
		long val_ptr = 0;
		if(val_obj != null){
			val_ptr = val_obj.getcppHandle();
		}
		native_push(this.cppHandle,val_ptr);
	}
	private native void native_push(long obj,long val_ptr);
	
	
	/**
	 * Calls WrapJObjectToCpp on a non-null element before reading its handle. A null element is
	 * sent as 0.
	 */
	public void pushAsValue(BarChartDetails val_obj){
		long val_ptr = 0;
		if(val_obj != null){
			val_obj.WrapJObjectToCpp();
			val_ptr = val_obj.getcppHandle();
		}
		native_pushAsValue(this.cppHandle,val_ptr);
	}
	private native void native_pushAsValue(long obj,long val_ptr);
	
	
	public void pushAsValue(int index,BarChartDetails val_obj){
		long val_ptr = 0;
		if(val_obj != null){
			val_obj.WrapJObjectToCpp();
			val_ptr = val_obj.getcppHandle();
		}
		native_pushAsValue(this.cppHandle,index,val_ptr);
	}
	private native void native_pushAsValue(long obj,int index,long val_ptr);
	
	
	/**
	 * A null val_obj is searched for as handle 0, and the int result comes straight from native
	 * code.
	 */
	public int indexOf(BarChartDetails val_obj){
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
	
	
	/**
	 * A null other_obj reaches native code as handle 0.
	 */
	public void CopyFrom(protobuf_array_BarChartDetails other_obj){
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
	
	
	public void replace(int index,BarChartDetails val_obj){
		long val_ptr = 0;
		if(val_obj != null){
			val_ptr = val_obj.getcppHandle();
		}
		native_replace(this.cppHandle,index,val_ptr);
	}
	private native void native_replace(long obj,int index,long val_ptr);
	
	
	/**
	 * A 0 result yields null. Otherwise the native array it names is wrapped, read through
	 * getAsValue, and deleted, since release is passed as true.
	 */
	public BarChartDetails[] splice(int index,int len){
		long lv = native_splice(this.cppHandle,index,len);
		if(lv == 0){
			return null;
		}
		NXDatatype instance  = new NXDatatype(lv);
		protobuf_array_BarChartDetails ret = new protobuf_array_BarChartDetails(instance);
		return ret.nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long obj,int index,int len);
	
	
	public void delete(){
		native_delete(this.cppHandle);
	}
	private native void native_delete(long obj);
	
	
	/**
	 * getlength is a native call, made once for the size and again on each loop test. Release true
	 * deletes the native array and sets cppHandle to 0, so the wrapper then forwards 0.
	 */
	public BarChartDetails[] nxCPPObjectToJavaArray(boolean release){
		BarChartDetails[] ret = new BarChartDetails[getlength()];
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
	 * values.length throws NullPointerException for a null array. Each null element is passed to
	 * pushAsValue, which sends handle 0.
	 */
	public void nxJavaArrayToCPPObject(BarChartDetails[] values){
		for(int i=0;i<values.length;i++){
			pushAsValue(values[i]);
		}
	}
	
	
}
