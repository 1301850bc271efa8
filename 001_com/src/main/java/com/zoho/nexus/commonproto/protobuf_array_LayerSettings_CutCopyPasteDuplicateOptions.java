/*
 * Java side of a native array whose elements are LayerSettings_CutCopyPasteDuplicateOptions
 * objects. The array's address sits in cppHandle, and the array methods send it to native
 * counterparts along with their arguments. Elements move as handles: each wrapper contributes
 * getcppHandle(), or 0 for null, and each nonzero handle returned is wrapped in a new
 * LayerSettings_CutCopyPasteDuplicateOptions. Plain push, get and at pass handles untouched.
 * pushAsValue first calls WrapJObjectToCpp, and getAsValue afterwards calls
 * NXPopulateCPPToJObject(true). The bulk converters and splice go through those AsValue paths.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_LayerSettings_CutCopyPasteDuplicateOptions {
	 /**
	  * Address of the native array. It is 0 under the NXType constructor and is set to 0 once
	  * nxCPPObjectToJavaArray(true) has deleted the array.
	  */
	 private long cppHandle;
	 private NXType _nxtype = NXType.PTR;
	 public protobuf_array_LayerSettings_CutCopyPasteDuplicateOptions(NXDatatype oInstance) {
	   this.cppHandle = oInstance.getcppHandle();
	 }
	 public protobuf_array_LayerSettings_CutCopyPasteDuplicateOptions(NXType dataType) {
		this._nxtype = dataType;
	 }
	 public protobuf_array_LayerSettings_CutCopyPasteDuplicateOptions(){
		this.cppHandle = init_protobuf_array_LayerSettings_CutCopyPasteDuplicateOptions();
	 }
	 /**
	  * Copies arr element by element into a temporary native array with pushAsValue, then builds
	  * this array from that handle through the one-argument init. A null arr gives it 0.
	  */
	 public protobuf_array_LayerSettings_CutCopyPasteDuplicateOptions(LayerSettings_CutCopyPasteDuplicateOptions arr []) {
		 long cppArr = 0;
		 if(arr != null) {
			protobuf_array_LayerSettings_CutCopyPasteDuplicateOptions arrObj = new protobuf_array_LayerSettings_CutCopyPasteDuplicateOptions();
			arrObj.nxJavaArrayToCPPObject(arr);
			cppArr = arrObj.getcppHandle();
		 }
		 this.cppHandle = init_protobuf_array_LayerSettings_CutCopyPasteDuplicateOptions(cppArr);
	 }
	 public long getcppHandle() {
	   return cppHandle;
	 }
	 public void setcppHandle(long arg){
	   this.cppHandle = arg;
	 }
	 public int length;
	 private native long init_protobuf_array_LayerSettings_CutCopyPasteDuplicateOptions();
	 private native long init_protobuf_array_LayerSettings_CutCopyPasteDuplicateOptions(long props);
	 public int getlength() {
		return native_getlength(this.cppHandle);
	 }
	 private native int native_getlength(long TmpProps);
	 
	/**
	 * A 0 handle from native_at returns null. Any other handle is wrapped as it is, with no
	 * population step.
	 */
	public LayerSettings_CutCopyPasteDuplicateOptions at(int p0) {
		long yTmpPointer = native_at(this.cppHandle,p0);
		if(yTmpPointer == 0){ return null; }
		NXDatatype oInstance = new NXDatatype(yTmpPointer);
		LayerSettings_CutCopyPasteDuplicateOptions nexus_qualifier_object = new LayerSettings_CutCopyPasteDuplicateOptions(oInstance);
		return nexus_qualifier_object;
	}
	private native long native_at(long TmpProps,int argx0);
	 
	public LayerSettings_CutCopyPasteDuplicateOptions get(int p0) {
		long yTmpPointer = native_get(this.cppHandle,p0);
		if(yTmpPointer == 0){ return null; }
		NXDatatype oInstance = new NXDatatype(yTmpPointer);
		LayerSettings_CutCopyPasteDuplicateOptions nexus_qualifier_object = new LayerSettings_CutCopyPasteDuplicateOptions(oInstance);
		return nexus_qualifier_object;
	}
	private native long native_get(long TmpProps,int argx0);
	 
	/**
	 * Same lookup shape as get, except that the wrapper is populated through
	 * NXPopulateCPPToJObject(true) before it is returned.
	 */
	public LayerSettings_CutCopyPasteDuplicateOptions getAsValue(int p0) {
		long yTmpPointer = native_getAsValue(this.cppHandle,p0);
		if(yTmpPointer == 0){ return null; }
		NXDatatype oInstance = new NXDatatype(yTmpPointer);
		LayerSettings_CutCopyPasteDuplicateOptions nexus_qualifier_object = new LayerSettings_CutCopyPasteDuplicateOptions(oInstance);
		nexus_qualifier_object.NXPopulateCPPToJObject(true);
		return nexus_qualifier_object;
	}
	private native long native_getAsValue(long TmpProps,int argx0);
	 
	/**
	 * p0 goes through unchanged as the position, and p1 contributes its handle as it stands, or 0
	 * when null.
	 */
	public void push(int p0, LayerSettings_CutCopyPasteDuplicateOptions p1) {
		long renderableObject1 = 0;
		if(p1 != null) {
			renderableObject1 = p1.getcppHandle();
		}
		native_push(this.cppHandle,p0,renderableObject1);
	}
	private native void native_push(long TmpProps,int argx0,long renderableObject1);
	 
	public void push(LayerSettings_CutCopyPasteDuplicateOptions p0) {
		long renderableObject0 = 0;
		if(p0 != null) {
			renderableObject0 = p0.getcppHandle();
		}
		native_push(this.cppHandle,renderableObject0);
	}
	private native void native_push(long TmpProps,long renderableObject0);
	 
	/**
	 * The element's WrapJObjectToCpp call happens before its handle is read, so the native side
	 * receives the handle as it is after that call.
	 */
	public void pushAsValue(LayerSettings_CutCopyPasteDuplicateOptions p0) {
		long renderableObject0 = 0;
		if(p0 != null) {
			p0.WrapJObjectToCpp();
			renderableObject0 = p0.getcppHandle();
		}
		native_pushAsValue(this.cppHandle,renderableObject0);
	}
	private native void native_pushAsValue(long TmpProps,long renderableObject0);
	 
	public void pushAsValue(int p0, LayerSettings_CutCopyPasteDuplicateOptions p1) {
		long renderableObject1 = 0;
		if(p1 != null) {
			p1.WrapJObjectToCpp();
			renderableObject1 = p1.getcppHandle();
		}
		native_pushAsValue(this.cppHandle,p0,renderableObject1);
	}
	private native void native_pushAsValue(long TmpProps,int argx0,long renderableObject1);
	 
	/**
	 * Returns whatever native_indexOf gives for this element's handle; a null element is searched
	 * as 0.
	 */
	public int indexOf(LayerSettings_CutCopyPasteDuplicateOptions p0) {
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
	 
	/**
	 * Passes p0's handle, or 0 for null, to native_CopyFrom.
	 */
	public void CopyFrom(protobuf_array_LayerSettings_CutCopyPasteDuplicateOptions p0) {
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
	 
	/**
	 * Like the positional push, replace passes p1's handle without calling WrapJObjectToCpp.
	 */
	public void replace(int p0, LayerSettings_CutCopyPasteDuplicateOptions p1) {
		long renderableObject1 = 0;
		if(p1 != null) {
			renderableObject1 = p1.getcppHandle();
		}
		native_replace(this.cppHandle,p0,renderableObject1);
	}
	private native void native_replace(long TmpProps,int argx0,long renderableObject1);
	 
	/**
	 * A 0 handle from native_splice returns null. Otherwise a temporary wrapper converts it with
	 * isLocal true, so each element is read through getAsValue and that native array is then
	 * deleted.
	 */
	public LayerSettings_CutCopyPasteDuplicateOptions[] splice(int p0, int p1) {
		long yTmpPointer = native_splice(this.cppHandle,p0, p1);
		if(yTmpPointer == 0){ return null; }
		NXDatatype oInstance = new NXDatatype(yTmpPointer);
		protobuf_array_LayerSettings_CutCopyPasteDuplicateOptions nexus_qualifier_object = new protobuf_array_LayerSettings_CutCopyPasteDuplicateOptions(oInstance);
		return nexus_qualifier_object.nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long TmpProps,int argx0,int argx1);
	 
	public void delete() {
		native_delete(this.cppHandle);
	}
	private native void native_delete(long TmpProps);
	 
	 /**
	  * The length is read once to size the result and again on each loop test; for 3 elements the
	  * slots take getAsValue(0), getAsValue(1) and getAsValue(2). With isLocal true the native
	  * array is deleted and cppHandle zeroed, so later calls on this wrapper pass 0.
	  */
	 public LayerSettings_CutCopyPasteDuplicateOptions[] nxCPPObjectToJavaArray(boolean isLocal) {	
		LayerSettings_CutCopyPasteDuplicateOptions temp[] = new LayerSettings_CutCopyPasteDuplicateOptions[getlength()];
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
	   * Appends in order through pushAsValue, so WrapJObjectToCpp is called on each non-null
	   * element. Null elements go in as handle 0, and a null param throws NullPointerException.
	   */
	  public void nxJavaArrayToCPPObject(LayerSettings_CutCopyPasteDuplicateOptions[] param) {	
			for (int i = 0; i < param.length; i++) {												
				this.pushAsValue(param[i]);		
		     }
		       			   			
	 }
};
