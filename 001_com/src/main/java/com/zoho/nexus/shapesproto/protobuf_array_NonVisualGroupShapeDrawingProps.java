/*
 * Wraps a native array of NonVisualGroupShapeDrawingProps elements behind a long handle and passes
 * that handle as the first argument to a native method for each operation. Elements cross the
 * boundary in two ways. By reference, push, get and at pass or wrap only an element's handle. By
 * value, pushAsValue and getAsValue also run the element's own sync call: WrapJObjectToCpp before
 * sending, NXPopulateCPPToJObject after receiving. nxJavaArrayToCPPObject and
 * nxCPPObjectToJavaArray convert whole Java arrays through the by-value calls, and splice and the
 * array constructor build on them.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_NonVisualGroupShapeDrawingProps {
	/**
	 * Native address of the backing array; 0 means there is none, as after the NXType constructor
	 * or after nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle = 0;
	private NXType _nxtype = NXType.PTR;
			
	public int length;
	
	public protobuf_array_NonVisualGroupShapeDrawingProps(final NXDatatype dt) {
		this.cppHandle = dt.getcppHandle();
	}
	
	/**
	 * Sets only the type tag, so cppHandle stays 0 and no native array is created.
	 */
	public protobuf_array_NonVisualGroupShapeDrawingProps(final NXType _ninvalid) {
		 this._nxtype = _ninvalid;
	}	
	
	public protobuf_array_NonVisualGroupShapeDrawingProps() {
		this.cppHandle = this.init_protobuf_array_NonVisualGroupShapeDrawingProps();
	}
	/**
	 * Fills a temporary wrapper by value from var, then hands that wrapper's handle to the
	 * one-argument native init; a null var passes handle 0 instead.
	 */
	public protobuf_array_NonVisualGroupShapeDrawingProps(NonVisualGroupShapeDrawingProps[] var) {
		long handle = 0L;
		 if(var != null)
		 {
			protobuf_array_NonVisualGroupShapeDrawingProps obtjArr = new protobuf_array_NonVisualGroupShapeDrawingProps();
			obtjArr.nxJavaArrayToCPPObject(var);
			handle = obtjArr.getcppHandle();
		 }
		this.cppHandle = this.init_protobuf_array_NonVisualGroupShapeDrawingProps(handle);
	}

	public long getcppHandle() {
		return cppHandle;
	}
	
	/**
	 * Only reassigns the field; the native array behind the previous handle is not deleted here.
	 */
	public void setcppHandle(long value) {
		 this.cppHandle = value;
 	} 
	
	private native long init_protobuf_array_NonVisualGroupShapeDrawingProps();
	private native long init_protobuf_array_NonVisualGroupShapeDrawingProps(long x);
	
	
	public int getlength(){
		return native_getlength(this.cppHandle);
	}
	private native int native_getlength(long cpphandle);
	
	/**
	 * A 0 result from native code yields null; otherwise the returned wrapper holds only the
	 * element handle and its Java fields are not filled.
	 */
	public NonVisualGroupShapeDrawingProps at(int arg){
		long cppObject = native_at(this.cppHandle,arg);
		if(cppObject==0)
			 return null;
		NXDatatype dt = new NXDatatype(cppObject);
		return new NonVisualGroupShapeDrawingProps(dt);
	}
	private native long native_at(long cpphandle,int arg);
	
	
	public NonVisualGroupShapeDrawingProps get(int idx){
		long cppObject = native_get(this.cppHandle,idx);
		if(cppObject==0)
			 return null;
		NXDatatype dt = new NXDatatype(cppObject);
		return new NonVisualGroupShapeDrawingProps(dt);
	}
	private native long native_get(long cpphandle,int idx);
	
	
	
	/**
	 * Unlike get, this calls NXPopulateCPPToJObject(true) on the new wrapper before returning it,
	 * so the element comes back by value.
	 */
	public NonVisualGroupShapeDrawingProps getAsValue(int idx){
	
		long cppObject = native_getAsValue(this.cppHandle,idx);
		if(cppObject==0)
			 return null;
		
		NXDatatype dt = new NXDatatype(cppObject); 
		NonVisualGroupShapeDrawingProps item = new NonVisualGroupShapeDrawingProps(dt);

		item.NXPopulateCPPToJObject(true);
		return item;
	}
	private native long native_getAsValue(long cpphandle,int idx);
	

	/**
	 * A null item is sent as handle 0; the item's current handle is passed without first running
	 * WrapJObjectToCpp.
	 */
	public void push(int idx, NonVisualGroupShapeDrawingProps item){
	long cppObject = 0L;
	if(item != null){
		cppObject = item.getcppHandle();
	}
		native_push(this.cppHandle,idx,cppObject);
	}
	private native void native_push(long cpphandle,int idx, long strPtr);
	

	public void push(NonVisualGroupShapeDrawingProps item){
	long cppObject = 0L;
	if(item != null){
		cppObject = item.getcppHandle();
	}
		native_push(this.cppHandle,cppObject);
	}
	private native void native_push(long cpphandle, long strPtr);
	

	/**
	 * WrapJObjectToCpp runs before getcppHandle, so the handle is read after the item's own
	 * conversion; a null item is sent as 0.
	 */
	public void pushAsValue(NonVisualGroupShapeDrawingProps item){
		long cppObject = 0L;
		if(item != null){
			item.WrapJObjectToCpp();
			cppObject = item.getcppHandle();
		}
		native_pushAsValue(this.cppHandle,cppObject);
	}
	private native void native_pushAsValue(long cpphandle, long strPtr);
	

	public void pushAsValue(int idx, NonVisualGroupShapeDrawingProps item){
		long cppObject = 0L;
		if(item != null){
			item.WrapJObjectToCpp();
			cppObject = item.getcppHandle();
		}
		native_pushAsValue(this.cppHandle,idx, cppObject);
	}
	private native void native_pushAsValue(long cpphandle,int idx, long strPtr);
	

	/**
	 * Matches by the item's handle, so a null item searches for handle 0.
	 */
	public int indexOf(NonVisualGroupShapeDrawingProps item){ 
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
	
	
	public void CopyFrom(protobuf_array_NonVisualGroupShapeDrawingProps item){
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

	public void replace(int i, NonVisualGroupShapeDrawingProps value) {  
		long cppObject = 0L;
		if(value != null){
			cppObject = value.getcppHandle();
		}
		native_replace(this.cppHandle,i,cppObject);
	}
	private native void native_replace(long cpphandle,int i,long value );
	

	/**
	 * A 0 handle from native code returns null; otherwise the result is wrapped in a temporary
	 * array and converted by value, and the true flag deletes that temporary native array.
	 */
	public NonVisualGroupShapeDrawingProps[] splice(int i, int j){
		long cppObject = native_splice(this.cppHandle,i,j);
		if(cppObject==0)
			return null;
		NXDatatype dt = new NXDatatype(cppObject);
		protobuf_array_NonVisualGroupShapeDrawingProps jpbarr = 
			new protobuf_array_NonVisualGroupShapeDrawingProps(dt);
		NonVisualGroupShapeDrawingProps Jarray[] = jpbarr.nxCPPObjectToJavaArray(true);
		return Jarray;
	}
	private native long native_splice(long cpphandle,int i,int j);
	

	/**
	 * Does not reset cppHandle; nxCPPObjectToJavaArray zeroes it after calling this.
	 */
	public void delete(){
		native_delete(this.cppHandle);
	}
	private native void native_delete(long cpphandle);
	
	
/* Protbuffer array CPP To Java Array Function */    
	
	public NonVisualGroupShapeDrawingProps[] nxCPPObjectToJavaArray(boolean willAutoDelete){
	
		// Sized by getlength. For example, a native length of 3 gives a Java array of 3 filled
		// from indices 0, 1 and 2 by getAsValue, and any 0 element handle leaves a null slot.
		NonVisualGroupShapeDrawingProps[] Jarray = new NonVisualGroupShapeDrawingProps[getlength()];
		for(int i=0;i<getlength();i++){
	    Jarray[i] = getAsValue(i);
	   }
	  // With willAutoDelete the native array is freed and the handle set to 0, so this wrapper
	  // must not be used for element access afterwards.
	  if(willAutoDelete){
	    delete();
	    this.cppHandle= 0L;
	  }
	  return Jarray;
	}

	
	
/* Protbuffer array Java Array To CPP Function */	
	public void nxJavaArrayToCPPObject(NonVisualGroupShapeDrawingProps[] obj){
		// obj must not be null; elements are pushed by value in index order, and a null element is
		// sent as handle 0.
		for(int i=0;i<obj.length;i++){
			pushAsValue(obj[i]);
		}
		
		return;
	}

}
