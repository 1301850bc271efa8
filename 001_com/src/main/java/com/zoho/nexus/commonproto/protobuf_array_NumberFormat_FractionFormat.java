/*
 * Wraps a native array of NumberFormat_FractionFormat elements behind a long handle, passing it
 * first to a private native method for each operation. Each element travels as its own handle.
 * get, at, push and replace use handles as they are. pushAsValue calls WrapJObjectToCpp before
 * taking the handle, and getAsValue calls NXPopulateCPPToJObject(true) on what it returns. Java
 * arrays are converted element by element through these AsValue calls, and the array constructor
 * and splice reuse those conversions.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_NumberFormat_FractionFormat{
	@SuppressWarnings("unused")
	private NXType _nxtype;
	/**
	 * Handle shared by all native calls; nxCPPObjectToJavaArray(true) deletes the array it names
	 * and resets it to 0.
	 */
	private long cppHandle;
	public int length;

	/**
	 * Takes over a handle from an NXDatatype without allocating; splice relies on this.
	 */
	public protobuf_array_NumberFormat_FractionFormat(NXDatatype obj){
		this.cppHandle = obj.getcppHandle(); 
		this._nxtype = NXType.PTR;
	}

	/**
	 * Keeps only the type, so cppHandle is 0 and nothing native is allocated.
	 */
	public protobuf_array_NumberFormat_FractionFormat(NXType type){
		this._nxtype = type;
	}

	public protobuf_array_NumberFormat_FractionFormat(){
		cppHandle = init_protobuf_array_NumberFormat_FractionFormat();
		this._nxtype = NXType.PTR;
	}

	/**
	 * A temporary wrapper is filled by pushAsValue and its handle given to the one-argument native
	 * init; a null array gives 0.
	 */
	public protobuf_array_NumberFormat_FractionFormat(NumberFormat_FractionFormat[] ogclass){
		long cppHandle=0;
		if(ogclass != null){
			protobuf_array_NumberFormat_FractionFormat obj = new protobuf_array_NumberFormat_FractionFormat();
			obj.nxJavaArrayToCPPObject(ogclass);
			cppHandle = obj.getcppHandle();
		}
		this.cppHandle=init_protobuf_array_NumberFormat_FractionFormat(cppHandle);
		this._nxtype = NXType.PTR;
	}

	public long getcppHandle(){ 
		return this.cppHandle; 
	}

	public void setcppHandle(long NXcppHandle){ 
		this.cppHandle = NXcppHandle; 
	}

	private native long init_protobuf_array_NumberFormat_FractionFormat();

	private native long init_protobuf_array_NumberFormat_FractionFormat(long cppHandle);

	public int getlength(){
		return native_getlength(cppHandle);
	}

	private native int native_getlength(long cppHandle);

	/**
	 * A 0 handle from native code maps to null; any other handle is wrapped as is, without the
	 * population step getAsValue performs.
	 */
	public NumberFormat_FractionFormat at(int i){
		long temp = native_at(cppHandle,i);
		if (temp == 0)
			return null;
		NXDatatype NXretObj = new NXDatatype(temp);
		return new NumberFormat_FractionFormat(NXretObj);
	}

	private native long native_at(long cppHandle,int i);

	public NumberFormat_FractionFormat get(int i){
		long temp = native_get(cppHandle,i);
		if (temp == 0)
			return null;
		NXDatatype NXretObj = new NXDatatype(temp);
		return new NumberFormat_FractionFormat(NXretObj);
	}

	private native long native_get(long cppHandle,int i);

	/**
	 * After wrapping, NXPopulateCPPToJObject(true) is called on the element;
	 * nxCPPObjectToJavaArray reads elements through this method.
	 */
	public NumberFormat_FractionFormat getAsValue(int i){
		long temp = native_getAsValue(cppHandle,i);
		if (temp == 0)
			return null;
		NXDatatype NXretObj = new NXDatatype(temp);
		NumberFormat_FractionFormat retjobject = new NumberFormat_FractionFormat(NXretObj);
		retjobject.NXPopulateCPPToJObject(true);
		return retjobject;
	}

	private native long native_getAsValue(long cppHandle,int i);

	public void push(int i,NumberFormat_FractionFormat ele){
		long cppHandle=0;
		if(ele !=null)
			cppHandle = ele.getcppHandle();
		native_push(this.cppHandle,i,cppHandle);
	}

	private native void native_push(long cppHandle,int i,long element);

	public void push(NumberFormat_FractionFormat ele){
		long cppHandle=0;
		if(ele !=null)
			cppHandle = ele.getcppHandle();
		native_push(this.cppHandle,cppHandle);
	}

	private native void native_push(long cppHandle,long element);

	/**
	 * The handle is read only after WrapJObjectToCpp has run on the element; null elements go
	 * through as 0.
	 */
	public void pushAsValue(NumberFormat_FractionFormat ele){
		long cppHandle=0;
		if(ele !=null){
			ele.WrapJObjectToCpp();
			cppHandle = ele.getcppHandle();
		}
		native_pushAsValue(this.cppHandle,cppHandle);
	}

	private native void native_pushAsValue(long cppHandle,long element);

	public void pushAsValue(int i,NumberFormat_FractionFormat ele){
		long cppHandle=0;
		if(ele != null){
			ele.WrapJObjectToCpp();
			cppHandle = ele.getcppHandle();
		}
		native_pushAsValue(this.cppHandle,i,cppHandle);
	}

	private native void native_pushAsValue(long cppHandle,int i,long element);

	/**
	 * Compares native handles, so two wrappers of different native objects do not match even with
	 * equal contents.
	 */
	public int indexOf(NumberFormat_FractionFormat ele){
		long cppHandle=0;
		if(ele != null)
			cppHandle = ele.getcppHandle();
		return native_indexOf(this.cppHandle,cppHandle);
	}

	private native int native_indexOf(long cppHandle,long element);

	public  void erase(int pos, int n){
		native_erase(this.cppHandle, pos, n);
	}

	private native void native_erase(long cppHandle, int pos, int n);

	public void CopyFrom(protobuf_array_NumberFormat_FractionFormat ele){
		long cppHandle=0;
		if(ele != null)
			cppHandle = ele.getcppHandle();
		native_CopyFrom(this.cppHandle,cppHandle);
	}

	private native void native_CopyFrom(long cppHandle,long src);

	public void clear(){
		native_clear(cppHandle);
	}

	private native void native_clear(long cppHandle);

	/**
	 * A null element replaces slot i with handle 0.
	 */
	public void replace(int i,NumberFormat_FractionFormat ele){
		long cppHandle=0;
		if(ele !=null)
			cppHandle = ele.getcppHandle();
		native_replace(this.cppHandle,i,cppHandle);
	}

	private native void native_replace(long cppHandle,int i,long element);

	/**
	 * Native code returns a new array's handle. Converting it with lStop true deletes that array,
	 * leaving just the Java copy; 0 returns null.
	 */
	public NumberFormat_FractionFormat[] splice(int pos, int n){
		long temp = native_splice(cppHandle,pos,n);
		if (temp == 0)
			return null;
		NXDatatype NXretObj = new NXDatatype(temp);
		protobuf_array_NumberFormat_FractionFormat retobj= new protobuf_array_NumberFormat_FractionFormat(NXretObj);
		return retobj.nxCPPObjectToJavaArray(true);
	}

	private native long native_splice(long cppHandle, int pos, int n);

	/**
	 * cppHandle is not changed here; nxCPPObjectToJavaArray zeroes it itself after calling this.
	 */
	public void delete(){
		native_delete(cppHandle);
	}

	private native void native_delete(long cppHandle);

	/**
	 * Allocates getlength() slots and fills each with getAsValue, so length 3 gives slots 0, 1 and
	 * 2. With lStop true it deletes the native array and sets cppHandle to 0.
	 */
	public NumberFormat_FractionFormat[] nxCPPObjectToJavaArray(boolean lStop){
		NumberFormat_FractionFormat[] jobject= new NumberFormat_FractionFormat[getlength()];
		for(int i = 0;i < getlength();i++){
			jobject[i]=getAsValue(i);
		}	
		if(lStop){
			delete();
			cppHandle=0;
		}			
		return jobject;
	}

	/**
	 * Pushes each element in order; a null array throws NullPointerException and null elements
	 * become handle 0.
	 */
	public void nxJavaArrayToCPPObject(NumberFormat_FractionFormat[] jobject){
		for(int i=0;i < jobject.length;i++){
			pushAsValue(jobject[i]);
		}				
	}
}
