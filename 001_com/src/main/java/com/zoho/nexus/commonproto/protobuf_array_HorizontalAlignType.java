/*
 * Gives Java code a handle-based view of a native array of HorizontalAlignType values. The address
 * lives in cppHandle, and the array methods forward it and their arguments to native counterparts.
 * Each value travels as its ordinal and is turned back with
 * HorizontalAlignType.getEnumFromOrdinal, so changing the enum's declaration order changes the
 * ints that are sent. nxJavaArrayToCPPObject and nxCPPObjectToJavaArray move whole Java arrays in
 * and out, and splice reuses the latter.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_HorizontalAlignType {
	 private long cppHandle;
	 private NXType _nxtype = NXType.PTR;
	 public protobuf_array_HorizontalAlignType(NXDatatype oInstance) {
	   this.cppHandle = oInstance.getcppHandle();
	 }
	 public protobuf_array_HorizontalAlignType(NXType dataType) {
		// Only records dataType and leaves cppHandle at 0, so native calls made through this
		// instance receive 0.
		this._nxtype = dataType;
	 }
	 public protobuf_array_HorizontalAlignType(){
		this.cppHandle = init_protobuf_array_HorizontalAlignType();
	 }
	 /**
	  * Builds the contents in a separate native array through pushAsValue, then passes that
	  * array's handle to the one-argument init. A null arr means 0 is passed.
	  */
	 public protobuf_array_HorizontalAlignType(HorizontalAlignType arr []) {
		 long cppArr = 0;
		 if(arr != null) {
			protobuf_array_HorizontalAlignType arrObj = new protobuf_array_HorizontalAlignType();
			arrObj.nxJavaArrayToCPPObject(arr);
			cppArr = arrObj.getcppHandle();
		 }
		 this.cppHandle = init_protobuf_array_HorizontalAlignType(cppArr);
	 }
	 public long getcppHandle() {
	   return cppHandle;
	 }
	 public void setcppHandle(long arg){
	   this.cppHandle = arg;
	 }
	 public int length;
	 private native long init_protobuf_array_HorizontalAlignType();
	 private native long init_protobuf_array_HorizontalAlignType(long props);
	 public int getlength() {
		return native_getlength(this.cppHandle);
	 }
	 private native int native_getlength(long TmpProps);
	 
	public HorizontalAlignType at(int p0) {
		return HorizontalAlignType.getEnumFromOrdinal(native_at(this.cppHandle,p0));
	}
	private native int native_at(long TmpProps,int argx0);
	 
	public HorizontalAlignType get(int p0) {
		return HorizontalAlignType.getEnumFromOrdinal(native_get(this.cppHandle,p0));
	}
	private native int native_get(long TmpProps,int argx0);
	 
	/**
	 * p0 is forwarded unchanged as the position. p1.ordinal() throws NullPointerException when p1
	 * is null.
	 */
	public void push(int p0, HorizontalAlignType p1) {
		native_push(this.cppHandle,p0, p1.ordinal());
	}
	private native void native_push(long TmpProps,int argx0,int argx1);
	 
	public void push(HorizontalAlignType p0) {
		native_push(this.cppHandle,p0.ordinal());
	}
	private native void native_push(long TmpProps,int argx0);
	 
	public void pushAsValue(HorizontalAlignType p0) {
		native_pushAsValue(this.cppHandle,p0.ordinal());
	}
	private native void native_pushAsValue(long TmpProps,int argx0);
	 
	public void pushAsValue(int p0, HorizontalAlignType p1) {
		native_pushAsValue(this.cppHandle,p0, p1.ordinal());
	}
	private native void native_pushAsValue(long TmpProps,int argx0,int argx1);
	 
	public int indexOf(HorizontalAlignType p0) {
		return native_indexOf(this.cppHandle,p0.ordinal());
	}
	private native int native_indexOf(long TmpProps,int argx0);
	 
	public void erase(int p0, int p1) {
		native_erase(this.cppHandle,p0, p1);
	}
	private native void native_erase(long TmpProps,int argx0,int argx1);
	 
	/**
	 * A null source is sent as handle 0.
	 */
	public void CopyFrom(protobuf_array_HorizontalAlignType p0) {
		long renderableObject0 = 0;
		if(p0 != null) {
			renderableObject0 = p0.getcppHandle();
		}
		native_CopyFrom(this.cppHandle,renderableObject0);
	}
	private native void native_CopyFrom(long TmpProps,long renderableObject0);
	 
	public void clear() {
		native_clear(this.cppHandle);
	}
	private native void native_clear(long TmpProps);
	 
	public void replace(int p0, HorizontalAlignType p1) {
		native_replace(this.cppHandle,p0, p1.ordinal());
	}
	private native void native_replace(long TmpProps,int argx0,int argx1);
	 
	/**
	 * A 0 handle from native_splice yields null. Any other handle is wrapped in a temporary
	 * wrapper, whose conversion with isLocal true reads the values and then deletes that native
	 * array.
	 */
	public HorizontalAlignType[] splice(int p0, int p1) {
		long yTmpPointer = native_splice(this.cppHandle,p0, p1);
		if(yTmpPointer == 0){ return null; }
		NXDatatype oInstance = new NXDatatype(yTmpPointer);
		protobuf_array_HorizontalAlignType nexus_qualifier_object = new protobuf_array_HorizontalAlignType(oInstance);
		return nexus_qualifier_object.nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long TmpProps,int argx0,int argx1);
	 
	public void delete() {
		native_delete(this.cppHandle);
	}
	private native void native_delete(long TmpProps);
	 
	 /**
	  * Allocates getlength() slots, then reads each one with get(i), so two elements give get(0)
	  * and get(1). With isLocal true the native array is freed and cppHandle set to 0, so this
	  * wrapper stops pointing at it.
	  */
	 public HorizontalAlignType[] nxCPPObjectToJavaArray(boolean isLocal) {	
		HorizontalAlignType temp[] = new HorizontalAlignType[getlength()];
		for (int i = 0; i < getlength(); i++) {	
			temp[i] = get(i);		
	     }
		 if(isLocal == true)
			 {
			    this.delete();
				this.cppHandle = 0;
			 }
		return temp;
	
	 }
	  public void nxJavaArrayToCPPObject(HorizontalAlignType[] param) {	
			for (int i = 0; i < param.length; i++) {												
				this.pushAsValue(param[i]);		
		     }
		       			   			
	 }
};
