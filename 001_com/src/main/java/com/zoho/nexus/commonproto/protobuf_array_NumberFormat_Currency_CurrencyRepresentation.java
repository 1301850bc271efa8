/*
 * Wraps a native array of NumberFormat_Currency_CurrencyRepresentation enum values behind a long
 * handle. Each value is sent as its ordinal int and rebuilt with getEnumFromOrdinal on the way
 * back. Conversions of whole Java arrays loop over pushAsValue and get, and the array constructor
 * and splice are built on those loops.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_NumberFormat_Currency_CurrencyRepresentation{
	@SuppressWarnings("unused")
	private NXType _nxtype;
	/**
	 * Handle that every native call receives first; set to 0 after nxCPPObjectToJavaArray(true)
	 * deletes the array.
	 */
	private long cppHandle;
	public int length;

	public protobuf_array_NumberFormat_Currency_CurrencyRepresentation(NXDatatype obj){
		this.cppHandle = obj.getcppHandle(); 
		this._nxtype = NXType.PTR;
	}

	/**
	 * Stores the type alone; no native init runs, so cppHandle is 0.
	 */
	public protobuf_array_NumberFormat_Currency_CurrencyRepresentation(NXType type){
		this._nxtype = type;
	}

	public protobuf_array_NumberFormat_Currency_CurrencyRepresentation(){
		cppHandle = init_protobuf_array_NumberFormat_Currency_CurrencyRepresentation();
		this._nxtype = NXType.PTR;
	}

	/**
	 * Copies the Java array into a temporary native array with pushAsValue, then passes that
	 * handle, or 0 for a null array, to the native init.
	 */
	public protobuf_array_NumberFormat_Currency_CurrencyRepresentation(NumberFormat_Currency_CurrencyRepresentation[] ogclass){
		long cppHandle=0;
		if(ogclass != null){
			protobuf_array_NumberFormat_Currency_CurrencyRepresentation obj = new protobuf_array_NumberFormat_Currency_CurrencyRepresentation();
			obj.nxJavaArrayToCPPObject(ogclass);
			cppHandle = obj.getcppHandle();
		}
		this.cppHandle=init_protobuf_array_NumberFormat_Currency_CurrencyRepresentation(cppHandle);
		this._nxtype = NXType.PTR;
	}

	public long getcppHandle(){ 
		return this.cppHandle; 
	}

	public void setcppHandle(long NXcppHandle){ 
		this.cppHandle = NXcppHandle; 
	}

	private native long init_protobuf_array_NumberFormat_Currency_CurrencyRepresentation();

	private native long init_protobuf_array_NumberFormat_Currency_CurrencyRepresentation(long cppHandle);

	public int getlength(){
		return native_getlength(cppHandle);
	}

	private native int native_getlength(long cppHandle);

	/**
	 * Converts the native ordinal back to an enum constant; at and get differ only in which native
	 * method supplies the ordinal.
	 */
	public NumberFormat_Currency_CurrencyRepresentation at(int i){
		return NumberFormat_Currency_CurrencyRepresentation.getEnumFromOrdinal(native_at(cppHandle,i));
	}

	private native int native_at(long cppHandle,int i);

	public NumberFormat_Currency_CurrencyRepresentation get(int i){
		return NumberFormat_Currency_CurrencyRepresentation.getEnumFromOrdinal(native_get(cppHandle,i));
	}

	private native int native_get(long cppHandle,int i);

	/**
	 * ele.ordinal() is evaluated first, so a null ele throws NullPointerException without touching
	 * native code.
	 */
	public void push(int i,NumberFormat_Currency_CurrencyRepresentation ele){
		native_push(this.cppHandle,i,ele.ordinal());
	}

	private native void native_push(long cppHandle,int i,int element);

	public void push(NumberFormat_Currency_CurrencyRepresentation ele){
		native_push(this.cppHandle,ele.ordinal());
	}

	private native void native_push(long cppHandle,int element);

	/**
	 * Sends the ordinal exactly as push does, to a different native method.
	 */
	public void pushAsValue(NumberFormat_Currency_CurrencyRepresentation ele){
		native_pushAsValue(this.cppHandle,ele.ordinal());
	}

	private native void native_pushAsValue(long cppHandle,int element);

	public void pushAsValue(int i,NumberFormat_Currency_CurrencyRepresentation ele){
		native_pushAsValue(this.cppHandle,i,ele.ordinal());
	}

	private native void native_pushAsValue(long cppHandle,int i,int element);

	/**
	 * The lookup key is the ordinal; a null ele fails with NullPointerException.
	 */
	public int indexOf(NumberFormat_Currency_CurrencyRepresentation ele){
		return native_indexOf(this.cppHandle,ele.ordinal());
	}

	private native int native_indexOf(long cppHandle,int element);

	public  void erase(int pos, int n){
		native_erase(this.cppHandle, pos, n);
	}

	private native void native_erase(long cppHandle, int pos, int n);

	/**
	 * A null source is passed to native code as handle 0.
	 */
	public void CopyFrom(protobuf_array_NumberFormat_Currency_CurrencyRepresentation ele){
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

	public void replace(int i,NumberFormat_Currency_CurrencyRepresentation ele){
		native_replace(this.cppHandle,i,ele.ordinal());
	}

	private native void native_replace(long cppHandle,int i,int element);

	/**
	 * Wraps the separate array returned by native code and converts it with lStop true, so that
	 * native array is deleted after copying; 0 gives null.
	 */
	public NumberFormat_Currency_CurrencyRepresentation[] splice(int pos, int n){
		long temp = native_splice(cppHandle,pos,n);
		if (temp == 0)
			return null;
		NXDatatype NXretObj = new NXDatatype(temp);
		protobuf_array_NumberFormat_Currency_CurrencyRepresentation retobj= new protobuf_array_NumberFormat_Currency_CurrencyRepresentation(NXretObj);
		return retobj.nxCPPObjectToJavaArray(true);
	}

	private native long native_splice(long cppHandle, int pos, int n);

	public void delete(){
		native_delete(cppHandle);
	}

	private native void native_delete(long cppHandle);

	/**
	 * Result length comes from getlength and each slot from get. For example, length 2 fills
	 * indexes 0 and 1. With lStop true the array is then deleted and cppHandle zeroed.
	 */
	public NumberFormat_Currency_CurrencyRepresentation[] nxCPPObjectToJavaArray(boolean lStop){
		NumberFormat_Currency_CurrencyRepresentation[] jobject= new NumberFormat_Currency_CurrencyRepresentation[getlength()];
		for(int i = 0;i < getlength();i++){
			jobject[i]=get(i);
		}	
		if(lStop){
			delete();
			cppHandle=0;
		}			
		return jobject;
	}

	/**
	 * Appends in order by ordinal; a null array or element throws NullPointerException.
	 */
	public void nxJavaArrayToCPPObject(NumberFormat_Currency_CurrencyRepresentation[] jobject){
		for(int i=0;i < jobject.length;i++){
			pushAsValue(jobject[i]);
		}				
	}
}
