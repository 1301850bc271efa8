/*
 * Wraps a native array of LayerSettings objects through the handle in cppHandle, and the array
 * methods forward to matching native methods. Elements cross as handles: an incoming LayerSettings
 * gives its getcppHandle() value, or 0 when null, and a returned handle is wrapped in a new
 * LayerSettings, or turned into null when it is 0. The AsValue methods add a step on the element:
 * WrapJObjectToCpp before pushing and NXPopulateCPPToJObject(true) after reading. The whole-array
 * converters use those AsValue forms for every element.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_LayerSettings {
	 private long cppHandle;
	 private NXType _nxtype = NXType.PTR;
	 public protobuf_array_LayerSettings(NXDatatype oInstance) {
	   this.cppHandle = oInstance.getcppHandle();
	 }
	 public protobuf_array_LayerSettings(NXType dataType) {
		this._nxtype = dataType;
	 }
	 public protobuf_array_LayerSettings(){
		this.cppHandle = init_protobuf_array_LayerSettings();
	 }
	 /**
	  * Stages arr in a temporary native array filled by pushAsValue and hands its handle to the
	  * one-argument init. A null arr passes 0.
	  */
	 public protobuf_array_LayerSettings(LayerSettings arr []) {
		 long cppArr = 0;
		 if(arr != null) {
			protobuf_array_LayerSettings arrObj = new protobuf_array_LayerSettings();
			arrObj.nxJavaArrayToCPPObject(arr);
			cppArr = arrObj.getcppHandle();
		 }
		 this.cppHandle = init_protobuf_array_LayerSettings(cppArr);
	 }
	 public long getcppHandle() {
	   return cppHandle;
	 }
	 public void setcppHandle(long arg){
	   this.cppHandle = arg;
	 }
	 public int length;
	 private native long init_protobuf_array_LayerSettings();
	 private native long init_protobuf_array_LayerSettings(long props);
	 public int getlength() {
		return native_getlength(this.cppHandle);
	 }
	 private native int native_getlength(long TmpProps);
	 
	/**
	 * at and get each wrap the returned handle in a fresh LayerSettings without populating it. A 0
	 * handle gives null.
	 */
	public LayerSettings at(int p0) {
		long yTmpPointer = native_at(this.cppHandle,p0);
		if(yTmpPointer == 0){ return null; }
		NXDatatype oInstance = new NXDatatype(yTmpPointer);
		LayerSettings nexus_qualifier_object = new LayerSettings(oInstance);
		return nexus_qualifier_object;
	}
	private native long native_at(long TmpProps,int argx0);
	 
	public LayerSettings get(int p0) {
		long yTmpPointer = native_get(this.cppHandle,p0);
		if(yTmpPointer == 0){ return null; }
		NXDatatype oInstance = new NXDatatype(yTmpPointer);
		LayerSettings nexus_qualifier_object = new LayerSettings(oInstance);
		return nexus_qualifier_object;
	}
	private native long native_get(long TmpProps,int argx0);
	 
	/**
	 * Unlike get, this calls NXPopulateCPPToJObject(true) on the new wrapper before returning it.
	 */
	public LayerSettings getAsValue(int p0) {
		long yTmpPointer = native_getAsValue(this.cppHandle,p0);
		if(yTmpPointer == 0){ return null; }
		NXDatatype oInstance = new NXDatatype(yTmpPointer);
		LayerSettings nexus_qualifier_object = new LayerSettings(oInstance);
		nexus_qualifier_object.NXPopulateCPPToJObject(true);
		return nexus_qualifier_object;
	}
	private native long native_getAsValue(long TmpProps,int argx0);
	 
	/**
	 * Passes p1's current handle as it stands, or 0 for null. pushAsValue, by contrast, calls
	 * WrapJObjectToCpp first.
	 */
	public void push(int p0, LayerSettings p1) {
		long renderableObject1 = 0;
		if(p1 != null) {
			renderableObject1 = p1.getcppHandle();
		}
		native_push(this.cppHandle,p0,renderableObject1);
	}
	private native void native_push(long TmpProps,int argx0,long renderableObject1);
	 
	public void push(LayerSettings p0) {
		long renderableObject0 = 0;
		if(p0 != null) {
			renderableObject0 = p0.getcppHandle();
		}
		native_push(this.cppHandle,renderableObject0);
	}
	private native void native_push(long TmpProps,long renderableObject0);
	 
	/**
	 * WrapJObjectToCpp runs before getcppHandle(), so the handle that is read is the one present
	 * after that call.
	 */
	public void pushAsValue(LayerSettings p0) {
		long renderableObject0 = 0;
		if(p0 != null) {
			p0.WrapJObjectToCpp();
			renderableObject0 = p0.getcppHandle();
		}
		native_pushAsValue(this.cppHandle,renderableObject0);
	}
	private native void native_pushAsValue(long TmpProps,long renderableObject0);
	 
	public void pushAsValue(int p0, LayerSettings p1) {
		long renderableObject1 = 0;
		if(p1 != null) {
			p1.WrapJObjectToCpp();
			renderableObject1 = p1.getcppHandle();
		}
		native_pushAsValue(this.cppHandle,p0,renderableObject1);
	}
	private native void native_pushAsValue(long TmpProps,int argx0,long renderableObject1);
	 
	/**
	 * Sends the element's handle, or 0 for null, to native_indexOf.
	 */
	public int indexOf(LayerSettings p0) {
		long renderableObject0 = 0;
		if(p0 != null) {
			renderableObject0 = p0.getcppHandle();
		}
		return native_indexOf(this.cppHandle,renderableObject0);
	}
	private native int native_indexOf(long TmpProps,long renderableObject0);
	 
	public void erase(int p0, int p1) {
		native_erase(this.cppHandle,p0, p1);
	}
	private native void native_erase(long TmpProps,int argx0,int argx1);
	 
	public void CopyFrom(protobuf_array_LayerSettings p0) {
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
	 
	public void replace(int p0, LayerSettings p1) {
		long renderableObject1 = 0;
		if(p1 != null) {
			renderableObject1 = p1.getcppHandle();
		}
		native_replace(this.cppHandle,p0,renderableObject1);
	}
	private native void native_replace(long TmpProps,int argx0,long renderableObject1);
	 
	/**
	 * Returns null when native_splice returns 0. Otherwise each element of the returned array is
	 * read with getAsValue, and the array is then deleted because isLocal is true.
	 */
	public LayerSettings[] splice(int p0, int p1) {
		long yTmpPointer = native_splice(this.cppHandle,p0, p1);
		if(yTmpPointer == 0){ return null; }
		NXDatatype oInstance = new NXDatatype(yTmpPointer);
		protobuf_array_LayerSettings nexus_qualifier_object = new protobuf_array_LayerSettings(oInstance);
		return nexus_qualifier_object.nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long TmpProps,int argx0,int argx1);
	 
	public void delete() {
		native_delete(this.cppHandle);
	}
	private native void native_delete(long TmpProps);
	 
	 /**
	  * Each slot comes from getAsValue, so each returned element is populated; for a length of 2
	  * that means getAsValue(0) and getAsValue(1). With isLocal true the native array is deleted
	  * afterwards and cppHandle is zeroed.
	  */
	 public LayerSettings[] nxCPPObjectToJavaArray(boolean isLocal) {	
		LayerSettings temp[] = new LayerSettings[getlength()];
		for (int i = 0; i < getlength(); i++) {	
			temp[i] = getAsValue(i);		
	     }
		 if(isLocal == true)
			 {
			    this.delete();
				this.cppHandle = 0;
			 }
		return temp;
	
	 }
	  /**
	   * Null elements are pushed as handle 0, and a null param throws NullPointerException.
	   */
	  public void nxJavaArrayToCPPObject(LayerSettings[] param) {	
			for (int i = 0; i < param.length; i++) {												
				this.pushAsValue(param[i]);		
		     }
		       			   			
	 }
};
