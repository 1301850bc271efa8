/*
 * Wraps a native array of NumberFormat_Currency_CurrencyOfCountry enum values behind a long
 * handle. Values go to native code as their ordinal ints and come back through getEnumFromOrdinal,
 * so no per-element wrapper objects are made. Whole Java arrays pass through
 * nxJavaArrayToCPPObject and nxCPPObjectToJavaArray, which the array constructor and splice reuse.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_NumberFormat_Currency_CurrencyOfCountry{
	@SuppressWarnings("unused")
	private NXType _nxtype;
	/**
	 * Handle given first to every native call; zeroed only by nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle;
	public int length;

	public protobuf_array_NumberFormat_Currency_CurrencyOfCountry(NXDatatype obj){
		this.cppHandle = obj.getcppHandle(); 
		this._nxtype = NXType.PTR;
	}

	/**
	 * Sets only the type; cppHandle remains 0, so native calls made later receive 0.
	 */
	public protobuf_array_NumberFormat_Currency_CurrencyOfCountry(NXType type){
		this._nxtype = type;
	}

	public protobuf_array_NumberFormat_Currency_CurrencyOfCountry(){
		cppHandle = init_protobuf_array_NumberFormat_Currency_CurrencyOfCountry();
		this._nxtype = NXType.PTR;
	}

	/**
	 * Builds a temporary array via pushAsValue and hands its handle to the one-argument native
	 * init, or 0 when the input is null.
	 */
	public protobuf_array_NumberFormat_Currency_CurrencyOfCountry(NumberFormat_Currency_CurrencyOfCountry[] ogclass){
		long cppHandle=0;
		if(ogclass != null){
			protobuf_array_NumberFormat_Currency_CurrencyOfCountry obj = new protobuf_array_NumberFormat_Currency_CurrencyOfCountry();
			obj.nxJavaArrayToCPPObject(ogclass);
			cppHandle = obj.getcppHandle();
		}
		this.cppHandle=init_protobuf_array_NumberFormat_Currency_CurrencyOfCountry(cppHandle);
		this._nxtype = NXType.PTR;
	}

	public long getcppHandle(){ 
		return this.cppHandle; 
	}

	public void setcppHandle(long NXcppHandle){ 
		this.cppHandle = NXcppHandle; 
	}

	private native long init_protobuf_array_NumberFormat_Currency_CurrencyOfCountry();

	private native long init_protobuf_array_NumberFormat_Currency_CurrencyOfCountry(long cppHandle);

	public int getlength(){
		return native_getlength(cppHandle);
	}

	private native int native_getlength(long cppHandle);

	/**
	 * The int from native code is an ordinal, turned back into a constant by getEnumFromOrdinal.
	 */
	public NumberFormat_Currency_CurrencyOfCountry at(int i){
		return NumberFormat_Currency_CurrencyOfCountry.getEnumFromOrdinal(native_at(cppHandle,i));
	}

	private native int native_at(long cppHandle,int i);

	public NumberFormat_Currency_CurrencyOfCountry get(int i){
		return NumberFormat_Currency_CurrencyOfCountry.getEnumFromOrdinal(native_get(cppHandle,i));
	}

	private native int native_get(long cppHandle,int i);

	/**
	 * Sends ele.ordinal(), so a null ele throws NullPointerException before native code is
	 * reached.
	 */
	public void push(int i,NumberFormat_Currency_CurrencyOfCountry ele){
		native_push(this.cppHandle,i,ele.ordinal());
	}

	private native void native_push(long cppHandle,int i,int element);

	public void push(NumberFormat_Currency_CurrencyOfCountry ele){
		native_push(this.cppHandle,ele.ordinal());
	}

	private native void native_push(long cppHandle,int element);

	/**
	 * Like push, this passes only the ordinal; the two methods differ just in which native method
	 * they call.
	 */
	public void pushAsValue(NumberFormat_Currency_CurrencyOfCountry ele){
		native_pushAsValue(this.cppHandle,ele.ordinal());
	}

	private native void native_pushAsValue(long cppHandle,int element);

	public void pushAsValue(int i,NumberFormat_Currency_CurrencyOfCountry ele){
		native_pushAsValue(this.cppHandle,i,ele.ordinal());
	}

	private native void native_pushAsValue(long cppHandle,int i,int element);

	/**
	 * Searches by ordinal; a null ele throws NullPointerException.
	 */
	public int indexOf(NumberFormat_Currency_CurrencyOfCountry ele){
		return native_indexOf(this.cppHandle,ele.ordinal());
	}

	private native int native_indexOf(long cppHandle,int element);

	public  void erase(int pos, int n){
		native_erase(this.cppHandle, pos, n);
	}

	private native void native_erase(long cppHandle, int pos, int n);

	public void CopyFrom(protobuf_array_NumberFormat_Currency_CurrencyOfCountry ele){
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

	public void replace(int i,NumberFormat_Currency_CurrencyOfCountry ele){
		native_replace(this.cppHandle,i,ele.ordinal());
	}

	private native void native_replace(long cppHandle,int i,int element);

	/**
	 * Wraps the returned native array and converts it with lStop true, deleting it after copying;
	 * 0 gives null.
	 */
	public NumberFormat_Currency_CurrencyOfCountry[] splice(int pos, int n){
		long temp = native_splice(cppHandle,pos,n);
		if (temp == 0)
			return null;
		NXDatatype NXretObj = new NXDatatype(temp);
		protobuf_array_NumberFormat_Currency_CurrencyOfCountry retobj= new protobuf_array_NumberFormat_Currency_CurrencyOfCountry(NXretObj);
		return retobj.nxCPPObjectToJavaArray(true);
	}

	private native long native_splice(long cppHandle, int pos, int n);

	public void delete(){
		native_delete(cppHandle);
	}

	private native void native_delete(long cppHandle);

	/**
	 * Reads with get rather than an AsValue call, since enum values need no population step; lStop
	 * true deletes the native array and zeroes cppHandle.
	 */
	public NumberFormat_Currency_CurrencyOfCountry[] nxCPPObjectToJavaArray(boolean lStop){
		NumberFormat_Currency_CurrencyOfCountry[] jobject= new NumberFormat_Currency_CurrencyOfCountry[getlength()];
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
	 * Appends values in order by ordinal; a null array or a null element throws
	 * NullPointerException.
	 */
	public void nxJavaArrayToCPPObject(NumberFormat_Currency_CurrencyOfCountry[] jobject){
		for(int i=0;i < jobject.length;i++){
			pushAsValue(jobject[i]);
		}				
	}
}
