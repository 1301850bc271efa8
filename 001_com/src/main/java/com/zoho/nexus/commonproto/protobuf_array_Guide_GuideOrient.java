/*
 * Wraps a native array of Guide_GuideOrient values that is reached only through the handle in
 * cppHandle, and most methods forward that handle and their arguments to a matching native method.
 * Enum values cross as ordinal ints and come back through Guide_GuideOrient.getEnumFromOrdinal, so
 * reordering the enum's constants changes the ints the native side sees. Java arrays go in through
 * nxJavaArrayToCPPObject and come out through nxCPPObjectToJavaArray, which splice also uses.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Guide_GuideOrient {
	 /**
	  * Handle passed to each native call. It stays 0 under the NXType constructor and is reset to
	  * 0 after nxCPPObjectToJavaArray(true) deletes the array.
	  */
	 private long cppHandle;
	 private NXType _nxtype = NXType.PTR;
	 public protobuf_array_Guide_GuideOrient(NXDatatype oInstance) {
	   this.cppHandle = oInstance.getcppHandle();
	 }
	 public protobuf_array_Guide_GuideOrient(NXType dataType) {
		this._nxtype = dataType;
	 }
	 public protobuf_array_Guide_GuideOrient(){
		this.cppHandle = init_protobuf_array_Guide_GuideOrient();
	 }
	 /**
	  * Fills a temporary native array through pushAsValue and passes its handle to the
	  * one-argument init. A null arr passes 0 instead.
	  */
	 public protobuf_array_Guide_GuideOrient(Guide_GuideOrient arr []) {
		 long cppArr = 0;
		 if(arr != null) {
			protobuf_array_Guide_GuideOrient arrObj = new protobuf_array_Guide_GuideOrient();
			arrObj.nxJavaArrayToCPPObject(arr);
			cppArr = arrObj.getcppHandle();
		 }
		 this.cppHandle = init_protobuf_array_Guide_GuideOrient(cppArr);
	 }
	 public long getcppHandle() {
	   return cppHandle;
	 }
	 public void setcppHandle(long arg){
	   this.cppHandle = arg;
	 }
	 public int length;
	 private native long init_protobuf_array_Guide_GuideOrient();
	 private native long init_protobuf_array_Guide_GuideOrient(long props);
	 public int getlength() {
		return native_getlength(this.cppHandle);
	 }
	 private native int native_getlength(long TmpProps);
	 
	public Guide_GuideOrient at(int p0) {
		return Guide_GuideOrient.getEnumFromOrdinal(native_at(this.cppHandle,p0));
	}
	private native int native_at(long TmpProps,int argx0);
	 
	public Guide_GuideOrient get(int p0) {
		return Guide_GuideOrient.getEnumFromOrdinal(native_get(this.cppHandle,p0));
	}
	private native int native_get(long TmpProps,int argx0);
	 
	/**
	 * A null p1 throws NullPointerException at ordinal() before any native call, as in each method
	 * here that takes an enum.
	 */
	public void push(int p0, Guide_GuideOrient p1) {
		native_push(this.cppHandle,p0, p1.ordinal());
	}
	private native void native_push(long TmpProps,int argx0,int argx1);
	 
	public void push(Guide_GuideOrient p0) {
		native_push(this.cppHandle,p0.ordinal());
	}
	private native void native_push(long TmpProps,int argx0);
	 
	public void pushAsValue(Guide_GuideOrient p0) {
		native_pushAsValue(this.cppHandle,p0.ordinal());
	}
	private native void native_pushAsValue(long TmpProps,int argx0);
	 
	public void pushAsValue(int p0, Guide_GuideOrient p1) {
		native_pushAsValue(this.cppHandle,p0, p1.ordinal());
	}
	private native void native_pushAsValue(long TmpProps,int argx0,int argx1);
	 
	public int indexOf(Guide_GuideOrient p0) {
		return native_indexOf(this.cppHandle,p0.ordinal());
	}
	private native int native_indexOf(long TmpProps,int argx0);
	 
	public void erase(int p0, int p1) {
		native_erase(this.cppHandle,p0, p1);
	}
	private native void native_erase(long TmpProps,int argx0,int argx1);
	 
	public void CopyFrom(protobuf_array_Guide_GuideOrient p0) {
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
	 
	public void replace(int p0, Guide_GuideOrient p1) {
		native_replace(this.cppHandle,p0, p1.ordinal());
	}
	private native void native_replace(long TmpProps,int argx0,int argx1);
	 
	/**
	 * Returns null if native_splice gives handle 0. Otherwise the returned array is converted with
	 * isLocal true, which deletes it after its values are read.
	 */
	public Guide_GuideOrient[] splice(int p0, int p1) {
		long yTmpPointer = native_splice(this.cppHandle,p0, p1);
		if(yTmpPointer == 0){ return null; }
		NXDatatype oInstance = new NXDatatype(yTmpPointer);
		protobuf_array_Guide_GuideOrient nexus_qualifier_object = new protobuf_array_Guide_GuideOrient(oInstance);
		return nexus_qualifier_object.nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long TmpProps,int argx0,int argx1);
	 
	public void delete() {
		native_delete(this.cppHandle);
	}
	private native void native_delete(long TmpProps);
	 
	 /**
	  * For a length of 3, get(0) to get(2) fill the result, and getlength() is called again on
	  * each loop test. With isLocal true the native array is deleted and the handle zeroed, so
	  * later calls pass 0 rather than the deleted address.
	  */
	 public Guide_GuideOrient[] nxCPPObjectToJavaArray(boolean isLocal) {	
		Guide_GuideOrient temp[] = new Guide_GuideOrient[getlength()];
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
	  /**
	   * A null param throws NullPointerException; elements are appended in their Java order.
	   */
	  public void nxJavaArrayToCPPObject(Guide_GuideOrient[] param) {	
			for (int i = 0; i < param.length; i++) {												
				this.pushAsValue(param[i]);		
		     }
		       			   			
	 }
};
