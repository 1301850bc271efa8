/*
 * Holds a native array of NonVisualGroupShapeProps through a long handle, and each public method
 * passes that handle to a matching native call. Reference calls (push, get, at, replace, indexOf)
 * deal only in element handles. Value calls (pushAsValue, getAsValue) also sync the element's Java
 * fields, through WrapJObjectToCpp going in and NXPopulateCPPToJObject coming out. Whole Java
 * arrays are moved with nxJavaArrayToCPPObject and nxCPPObjectToJavaArray, which the array
 * constructor and splice reuse. After delete, the handle no longer refers to a live array.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_NonVisualGroupShapeProps {
	/**
	 * Address of the native array, or 0 when this wrapper was made from an NXType or has been
	 * auto-deleted.
	 */
	private long cppHandle = 0;
	private NXType _nxtype = NXType.PTR;
			
	public int length;
	
	public protobuf_array_NonVisualGroupShapeProps(final NXDatatype dt) {
		this.cppHandle = dt.getcppHandle();
	}
	
	/**
	 * Only the type tag is set; cppHandle remains 0.
	 */
	public protobuf_array_NonVisualGroupShapeProps(final NXType _ninvalid) {
		 this._nxtype = _ninvalid;
	}	
	
	public protobuf_array_NonVisualGroupShapeProps() {
		this.cppHandle = this.init_protobuf_array_NonVisualGroupShapeProps();
	}
	/**
	 * var is first copied by value into a temporary wrapper, whose handle seeds the one-argument
	 * native init; a null var seeds it with 0.
	 */
	public protobuf_array_NonVisualGroupShapeProps(NonVisualGroupShapeProps[] var) {
		long handle = 0L;
		 if(var != null)
		 {
			protobuf_array_NonVisualGroupShapeProps obtjArr = new protobuf_array_NonVisualGroupShapeProps();
			obtjArr.nxJavaArrayToCPPObject(var);
			handle = obtjArr.getcppHandle();
		 }
		this.cppHandle = this.init_protobuf_array_NonVisualGroupShapeProps(handle);
	}

	public long getcppHandle() {
		return cppHandle;
	}
	
	/**
	 * Overwrites the handle without calling delete on the old one.
	 */
	public void setcppHandle(long value) {
		 this.cppHandle = value;
 	} 
	
	private native long init_protobuf_array_NonVisualGroupShapeProps();
	private native long init_protobuf_array_NonVisualGroupShapeProps(long x);
	
	
	public int getlength(){
		return native_getlength(this.cppHandle);
	}
	private native int native_getlength(long cpphandle);
	
	/**
	 * Returns null for a 0 element handle; otherwise the wrapper holds just the handle, with Java
	 * fields left unfilled.
	 */
	public NonVisualGroupShapeProps at(int arg){
		long cppObject = native_at(this.cppHandle,arg);
		if(cppObject==0)
			 return null;
		NXDatatype dt = new NXDatatype(cppObject);
		return new NonVisualGroupShapeProps(dt);
	}
	private native long native_at(long cpphandle,int arg);
	
	
	public NonVisualGroupShapeProps get(int idx){
		long cppObject = native_get(this.cppHandle,idx);
		if(cppObject==0)
			 return null;
		NXDatatype dt = new NXDatatype(cppObject);
		return new NonVisualGroupShapeProps(dt);
	}
	private native long native_get(long cpphandle,int idx);
	
	
	
	/**
	 * After wrapping the handle, NXPopulateCPPToJObject(true) fills the element's Java side; get
	 * skips this step.
	 */
	public NonVisualGroupShapeProps getAsValue(int idx){
	
		long cppObject = native_getAsValue(this.cppHandle,idx);
		if(cppObject==0)
			 return null;
		
		NXDatatype dt = new NXDatatype(cppObject); 
		NonVisualGroupShapeProps item = new NonVisualGroupShapeProps(dt);

		item.NXPopulateCPPToJObject(true);
		return item;
	}
	private native long native_getAsValue(long cpphandle,int idx);
	

	/**
	 * Passes the item's existing handle as it is, or 0 for null, without running WrapJObjectToCpp.
	 */
	public void push(int idx, NonVisualGroupShapeProps item){
	long cppObject = 0L;
	if(item != null){
		cppObject = item.getcppHandle();
	}
		native_push(this.cppHandle,idx,cppObject);
	}
	private native void native_push(long cpphandle,int idx, long strPtr);
	

	public void push(NonVisualGroupShapeProps item){
	long cppObject = 0L;
	if(item != null){
		cppObject = item.getcppHandle();
	}
		native_push(this.cppHandle,cppObject);
	}
	private native void native_push(long cpphandle, long strPtr);
	

	/**
	 * The item's handle is read only after WrapJObjectToCpp has run on it; null is passed as 0.
	 */
	public void pushAsValue(NonVisualGroupShapeProps item){
		long cppObject = 0L;
		if(item != null){
			item.WrapJObjectToCpp();
			cppObject = item.getcppHandle();
		}
		native_pushAsValue(this.cppHandle,cppObject);
	}
	private native void native_pushAsValue(long cpphandle, long strPtr);
	

	public void pushAsValue(int idx, NonVisualGroupShapeProps item){
		long cppObject = 0L;
		if(item != null){
			item.WrapJObjectToCpp();
			cppObject = item.getcppHandle();
		}
		native_pushAsValue(this.cppHandle,idx, cppObject);
	}
	private native void native_pushAsValue(long cpphandle,int idx, long strPtr);
	

	/**
	 * Lookup is by handle; a null item looks for 0.
	 */
	public int indexOf(NonVisualGroupShapeProps item){ 
	long cppObject = 0L;
	if(item != null)
		cppObject = item.getcppHandle();
		return native_indexOf(this.cppHandle,cppObject);
	}
	private native int native_indexOf(long cpphandle,long item);
	

	public void erase(int first,int last){
		native_erase(this.cppHandle,first,last);
	}
	private native void native_erase(long cpphandle,int first,int last);
	
	
	/**
	 * A null source array is passed as handle 0.
	 */
	public void CopyFrom(protobuf_array_NonVisualGroupShapeProps item){
		long cppObject = 0L;
		if(item != null){
			cppObject = item.getcppHandle();
		}
		native_CopyFrom(this.cppHandle,cppObject);
		return;
	}
	private native void native_CopyFrom(long cpphandle,long item);
	
	public void clear(){
		native_clear(this.cppHandle);
		return;
	}
	private native void native_clear(long cpphandle);

	public void replace(int i, NonVisualGroupShapeProps value) {  
		long cppObject = 0L;
		if(value != null){
			cppObject = value.getcppHandle();
		}
		native_replace(this.cppHandle,i,cppObject);
	}
	private native void native_replace(long cpphandle,int i,long value );
	

	/**
	 * Null when native code returns 0; otherwise a temporary wrapper turns the result into
	 * by-value elements and deletes its own native array.
	 */
	public NonVisualGroupShapeProps[] splice(int i, int j){
		long cppObject = native_splice(this.cppHandle,i,j);
		if(cppObject==0)
			return null;
		NXDatatype dt = new NXDatatype(cppObject);
		protobuf_array_NonVisualGroupShapeProps jpbarr = 
			new protobuf_array_NonVisualGroupShapeProps(dt);
		NonVisualGroupShapeProps Jarray[] = jpbarr.nxCPPObjectToJavaArray(true);
		return Jarray;
	}
	private native long native_splice(long cpphandle,int i,int j);
	

	/**
	 * cppHandle keeps its value here; only nxCPPObjectToJavaArray zeroes it after deleting.
	 */
	public void delete(){
		native_delete(this.cppHandle);
	}
	private native void native_delete(long cpphandle);
	
	
/* Protbuffer array CPP To Java Array Function */    
	
	public NonVisualGroupShapeProps[] nxCPPObjectToJavaArray(boolean willAutoDelete){
	
		// The array length comes from getlength; a native length of 2, for example, fills slots 0
		// and 1 through getAsValue, and a 0 element handle leaves null.
		NonVisualGroupShapeProps[] Jarray = new NonVisualGroupShapeProps[getlength()];
		for(int i=0;i<getlength();i++){
	    Jarray[i] = getAsValue(i);
	   }
	  // Passing true frees the native array and sets the handle to 0, so no element access should
	  // follow.
	  if(willAutoDelete){
	    delete();
	    this.cppHandle= 0L;
	  }
	  return Jarray;
	}

	
	
/* Protbuffer array Java Array To CPP Function */	
	public void nxJavaArrayToCPPObject(NonVisualGroupShapeProps[] obj){
		// obj must not be null; each element is pushed by value in order, with a null element sent
		// as 0.
		for(int i=0;i<obj.length;i++){
			pushAsValue(obj[i]);
		}
		
		return;
	}

}
