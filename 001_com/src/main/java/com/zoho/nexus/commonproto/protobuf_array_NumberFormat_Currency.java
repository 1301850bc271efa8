/*
 * Wraps a native array of NumberFormat_Currency elements behind a long handle, forwarding each
 * operation to a private native method that takes that handle first. Elements cross the boundary
 * as their own handles. Plain get, at and push wrap or pass those handles directly. The AsValue
 * variants call WrapJObjectToCpp before handing an element over, or NXPopulateCPPToJObject after
 * receiving one. Whole Java arrays go in through nxJavaArrayToCPPObject and come out through
 * nxCPPObjectToJavaArray, which the array constructor and splice build on.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_NumberFormat_Currency{
	@SuppressWarnings("unused")
	private NXType _nxtype;
	/**
	 * Handle passed as the first argument of every native call; nxCPPObjectToJavaArray(true)
	 * resets it to 0 after deleting the native array.
	 */
	private long cppHandle;
	public int length;

	/**
	 * Adopts an existing native handle instead of allocating a new array; splice uses this to wrap
	 * the array it gets back.
	 */
	public protobuf_array_NumberFormat_Currency(NXDatatype obj){
		this.cppHandle = obj.getcppHandle(); 
		this._nxtype = NXType.PTR;
	}

	/**
	 * Records only the type, so cppHandle stays 0 and no native array is created.
	 */
	public protobuf_array_NumberFormat_Currency(NXType type){
		this._nxtype = type;
	}

	public protobuf_array_NumberFormat_Currency(){
		cppHandle = init_protobuf_array_NumberFormat_Currency();
		this._nxtype = NXType.PTR;
	}

	/**
	 * Fills a temporary wrapper from the Java array with pushAsValue, then passes that wrapper's
	 * handle to the one-argument native init. A null array passes 0.
	 */
	public protobuf_array_NumberFormat_Currency(NumberFormat_Currency[] ogclass){
		long cppHandle=0;
		if(ogclass != null){
			protobuf_array_NumberFormat_Currency obj = new protobuf_array_NumberFormat_Currency();
			obj.nxJavaArrayToCPPObject(ogclass);
			cppHandle = obj.getcppHandle();
		}
		this.cppHandle=init_protobuf_array_NumberFormat_Currency(cppHandle);
		this._nxtype = NXType.PTR;
	}

	public long getcppHandle(){ 
		return this.cppHandle; 
	}

	public void setcppHandle(long NXcppHandle){ 
		this.cppHandle = NXcppHandle; 
	}

	private native long init_protobuf_array_NumberFormat_Currency();

	private native long init_protobuf_array_NumberFormat_Currency(long cppHandle);

	public int getlength(){
		return native_getlength(cppHandle);
	}

	private native int native_getlength(long cppHandle);

	/**
	 * A handle of 0 from native code becomes null; otherwise the handle is wrapped without calling
	 * NXPopulateCPPToJObject, unlike getAsValue.
	 */
	public NumberFormat_Currency at(int i){
		long temp = native_at(cppHandle,i);
		if (temp == 0)
			return null;
		NXDatatype NXretObj = new NXDatatype(temp);
		return new NumberFormat_Currency(NXretObj);
	}

	private native long native_at(long cppHandle,int i);

	public NumberFormat_Currency get(int i){
		long temp = native_get(cppHandle,i);
		if (temp == 0)
			return null;
		NXDatatype NXretObj = new NXDatatype(temp);
		return new NumberFormat_Currency(NXretObj);
	}

	private native long native_get(long cppHandle,int i);

	/**
	 * Same lookup as get, but NXPopulateCPPToJObject(true) runs on the new wrapper before it is
	 * returned.
	 */
	public NumberFormat_Currency getAsValue(int i){
		long temp = native_getAsValue(cppHandle,i);
		if (temp == 0)
			return null;
		NXDatatype NXretObj = new NXDatatype(temp);
		NumberFormat_Currency retjobject = new NumberFormat_Currency(NXretObj);
		retjobject.NXPopulateCPPToJObject(true);
		return retjobject;
	}

	private native long native_getAsValue(long cppHandle,int i);

	public void push(int i,NumberFormat_Currency ele){
		long cppHandle=0;
		if(ele !=null)
			cppHandle = ele.getcppHandle();
		native_push(this.cppHandle,i,cppHandle);
	}

	private native void native_push(long cppHandle,int i,long element);

	public void push(NumberFormat_Currency ele){
		long cppHandle=0;
		if(ele !=null)
			cppHandle = ele.getcppHandle();
		native_push(this.cppHandle,cppHandle);
	}

	private native void native_push(long cppHandle,long element);

	/**
	 * WrapJObjectToCpp runs before getcppHandle, so the handle sent to native code is read after
	 * that call; a null element sends 0.
	 */
	public void pushAsValue(NumberFormat_Currency ele){
		long cppHandle=0;
		if(ele !=null){
			ele.WrapJObjectToCpp();
			cppHandle = ele.getcppHandle();
		}
		native_pushAsValue(this.cppHandle,cppHandle);
	}

	private native void native_pushAsValue(long cppHandle,long element);

	public void pushAsValue(int i,NumberFormat_Currency ele){
		long cppHandle=0;
		if(ele != null){
			ele.WrapJObjectToCpp();
			cppHandle = ele.getcppHandle();
		}
		native_pushAsValue(this.cppHandle,i,cppHandle);
	}

	private native void native_pushAsValue(long cppHandle,int i,long element);

	/**
	 * Matches by the element's native handle rather than its contents; a null element is looked up
	 * as 0.
	 */
	public int indexOf(NumberFormat_Currency ele){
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

	public void CopyFrom(protobuf_array_NumberFormat_Currency ele){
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

	public void replace(int i,NumberFormat_Currency ele){
		long cppHandle=0;
		if(ele !=null)
			cppHandle = ele.getcppHandle();
		native_replace(this.cppHandle,i,cppHandle);
	}

	private native void native_replace(long cppHandle,int i,long element);

	/**
	 * The returned handle names a separate native array. Converting it with lStop true deletes
	 * that array, so only the Java copy remains; 0 yields null.
	 */
	public NumberFormat_Currency[] splice(int pos, int n){
		long temp = native_splice(cppHandle,pos,n);
		if (temp == 0)
			return null;
		NXDatatype NXretObj = new NXDatatype(temp);
		protobuf_array_NumberFormat_Currency retobj= new protobuf_array_NumberFormat_Currency(NXretObj);
		return retobj.nxCPPObjectToJavaArray(true);
	}

	private native long native_splice(long cppHandle, int pos, int n);

	public void delete(){
		native_delete(cppHandle);
	}

	private native void native_delete(long cppHandle);

	/**
	 * Sizes the result from getlength and fills it by index with getAsValue, so a length of 3
	 * gives slots 0 to 2. With lStop true the native array is deleted and cppHandle is zeroed.
	 */
	public NumberFormat_Currency[] nxCPPObjectToJavaArray(boolean lStop){
		NumberFormat_Currency[] jobject= new NumberFormat_Currency[getlength()];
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
	 * Appends elements in order; a null array throws NullPointerException, while null elements are
	 * sent as handle 0.
	 */
	public void nxJavaArrayToCPPObject(NumberFormat_Currency[] jobject){
		for(int i=0;i < jobject.length;i++){
			pushAsValue(jobject[i]);
		}				
	}
}
