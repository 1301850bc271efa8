/*
 * Wraps a native array of NonVisualGroupShapeDrawingProps_GroupshapeType enum values behind a long
 * handle, storing each value as its ordinal int. Calls going in convert with ordinal() and calls
 * coming out convert back with getEnumFromOrdinal, so push, pushAsValue, replace and indexOf need
 * a non-null item, and the by-value calls do the same conversion as the plain ones. Whole-array
 * conversion runs through nxJavaArrayToCPPObject and nxCPPObjectToJavaArray, which splice and the
 * array constructor reuse. Each operation passes cppHandle to a native method, so the handle must
 * stay live until delete.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_NonVisualGroupShapeDrawingProps_GroupshapeType {
	/**
	 * Native address of the backing array; 0 when built from an NXType or after an auto-deleting
	 * conversion.
	 */
	private long cppHandle = 0;
	private NXType _nxtype = NXType.PTR;
			
	public int length;
	
	public protobuf_array_NonVisualGroupShapeDrawingProps_GroupshapeType(final NXDatatype dt) {
		this.cppHandle = dt.getcppHandle();
	}
	
	/**
	 * Leaves cppHandle at 0, so no native array is made.
	 */
	public protobuf_array_NonVisualGroupShapeDrawingProps_GroupshapeType(final NXType _ninvalid) {
		 this._nxtype = _ninvalid;
	}	
	
	public protobuf_array_NonVisualGroupShapeDrawingProps_GroupshapeType() {
		this.cppHandle = this.init_protobuf_array_NonVisualGroupShapeDrawingProps_GroupshapeType();
	}
	/**
	 * A non-null var is pushed into a temporary wrapper, and that wrapper's handle is given to the
	 * one-argument native init; null gives 0.
	 */
	public protobuf_array_NonVisualGroupShapeDrawingProps_GroupshapeType(NonVisualGroupShapeDrawingProps_GroupshapeType[] var) {
		long handle = 0L;
		 if(var != null)
		 {
			protobuf_array_NonVisualGroupShapeDrawingProps_GroupshapeType obtjArr = new protobuf_array_NonVisualGroupShapeDrawingProps_GroupshapeType();
			obtjArr.nxJavaArrayToCPPObject(var);
			handle = obtjArr.getcppHandle();
		 }
		this.cppHandle = this.init_protobuf_array_NonVisualGroupShapeDrawingProps_GroupshapeType(handle);
	}

	public long getcppHandle() {
		return cppHandle;
	}
	
	/**
	 * Plain assignment; the array under the old handle is not deleted here.
	 */
	public void setcppHandle(long value) {
		 this.cppHandle = value;
 	} 
	
	private native long init_protobuf_array_NonVisualGroupShapeDrawingProps_GroupshapeType();
	private native long init_protobuf_array_NonVisualGroupShapeDrawingProps_GroupshapeType(long x);
	
	
	public int getlength(){
		return native_getlength(this.cppHandle);
	}
	private native int native_getlength(long cpphandle);
	
	/**
	 * The native side returns an ordinal, which getEnumFromOrdinal turns back into a constant.
	 */
	public NonVisualGroupShapeDrawingProps_GroupshapeType at(int arg){
		int cppObject = native_at(this.cppHandle,arg);
		return NonVisualGroupShapeDrawingProps_GroupshapeType.getEnumFromOrdinal(cppObject);
	
	}
	private native int native_at(long cpphandle,int arg);
	
	
	public NonVisualGroupShapeDrawingProps_GroupshapeType get(int idx){
		int cppObject = native_get(this.cppHandle,idx);
		return NonVisualGroupShapeDrawingProps_GroupshapeType.getEnumFromOrdinal(cppObject);
	
	}
	private native int native_get(long cpphandle,int idx);
	
	
	
	/**
	 * item.ordinal() is called directly, so a null item throws NullPointerException before native
	 * code runs.
	 */
	public void push(int idx, NonVisualGroupShapeDrawingProps_GroupshapeType item){
		native_push(this.cppHandle,idx,item.ordinal());
	}
	private native void native_push(long cpphandle,int idx, int item);
	

	public void push(NonVisualGroupShapeDrawingProps_GroupshapeType item){
		native_push(this.cppHandle,item.ordinal());
	}
	private native void native_push(long cpphandle, int item);
	

	/**
	 * Same ordinal conversion as push; an enum value has no native object of its own, so nothing
	 * is wrapped first.
	 */
	public void pushAsValue(NonVisualGroupShapeDrawingProps_GroupshapeType item){
		native_pushAsValue(this.cppHandle,item.ordinal());
	}
	private native void native_pushAsValue(long cpphandle, int item);
	

	public void pushAsValue(int idx, NonVisualGroupShapeDrawingProps_GroupshapeType item){
		native_pushAsValue(this.cppHandle,idx, item.ordinal());
	}
	private native void native_pushAsValue(long cpphandle,int idx, int item);
	

	/**
	 * Searches by ordinal, so any element holding the same constant matches.
	 */
	public int indexOf(NonVisualGroupShapeDrawingProps_GroupshapeType item){ 
		return native_indexOf(this.cppHandle,item.ordinal());
	}
	private native int native_indexOf(long cpphandle,int item);
	

	public void erase(int first,int last){
		native_erase(this.cppHandle,first,last);
	}
	private native void native_erase(long cpphandle,int first,int last);
	
	
	/**
	 * Copies by handle; a null source passes 0.
	 */
	public void CopyFrom(protobuf_array_NonVisualGroupShapeDrawingProps_GroupshapeType item){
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

	public void replace(int i, NonVisualGroupShapeDrawingProps_GroupshapeType item) {  
		native_replace(this.cppHandle,i,item.ordinal());
	}
	private native void native_replace(long cpphandle,int i,int item);
	

	/**
	 * A 0 handle gives null; otherwise a temporary wrapper converts the result into constants and
	 * deletes its native array.
	 */
	public NonVisualGroupShapeDrawingProps_GroupshapeType[] splice(int i, int j){
		long cppObject = native_splice(this.cppHandle,i,j);
		if(cppObject==0)
			return null;
		NXDatatype dt = new NXDatatype(cppObject);
		protobuf_array_NonVisualGroupShapeDrawingProps_GroupshapeType jpbarr = 
			new protobuf_array_NonVisualGroupShapeDrawingProps_GroupshapeType(dt);
		NonVisualGroupShapeDrawingProps_GroupshapeType Jarray[] = jpbarr.nxCPPObjectToJavaArray(true);
		return Jarray;
	}
	private native long native_splice(long cpphandle,int i,int j);
	

	/**
	 * Leaves cppHandle unchanged; nxCPPObjectToJavaArray clears it afterwards.
	 */
	public void delete(){
		native_delete(this.cppHandle);
	}
	private native void native_delete(long cpphandle);
	
	
/* Protbuffer array CPP To Java Array Function */    
	
	public NonVisualGroupShapeDrawingProps_GroupshapeType[] nxCPPObjectToJavaArray(boolean willAutoDelete){
	
		// Uses get rather than a by-value call, since each element is only an ordinal; for
		// example, a length of 2 reads indices 0 and 1.
		NonVisualGroupShapeDrawingProps_GroupshapeType[] Jarray = new NonVisualGroupShapeDrawingProps_GroupshapeType[getlength()];
		for(int i=0;i<getlength();i++){
	    Jarray[i] = get(i);
	   }
	  // When willAutoDelete is true, this frees the native array and zeroes the handle.
	  if(willAutoDelete){
	    delete();
	    this.cppHandle= 0L;
	  }
	  return Jarray;
	}

	
	
/* Protbuffer array Java Array To CPP Function */	
	public void nxJavaArrayToCPPObject(NonVisualGroupShapeDrawingProps_GroupshapeType[] obj){
		// obj and each element must be non-null, since pushAsValue calls ordinal() on every entry;
		// elements go in index order.
		for(int i=0;i<obj.length;i++){
			pushAsValue(obj[i]);
		}
		
		return;
	}

}
