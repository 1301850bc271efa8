/*
 * Keeps a native array of NonVisualPictureDrawingProps behind a long handle and turns each public
 * call into a native call that takes that handle first. There are two transfer modes. Reference
 * mode (push, get, at, replace, indexOf) moves only element handles. Value mode (pushAsValue,
 * getAsValue) also runs WrapJObjectToCpp on the way in and NXPopulateCPPToJObject on the way out.
 * nxJavaArrayToCPPObject and nxCPPObjectToJavaArray use value mode for whole arrays and back the
 * array constructor and splice. Once delete has run, the stored handle must not be used again.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_NonVisualPictureDrawingProps {
	/**
	 * Native array address; 0 after the NXType constructor or after nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle = 0;
	private NXType _nxtype = NXType.PTR;
			
	public int length;
	
	public protobuf_array_NonVisualPictureDrawingProps(final NXDatatype dt) {
		this.cppHandle = dt.getcppHandle();
	}
	
	/**
	 * No native array is created; cppHandle stays 0 and only the type tag changes.
	 */
	public protobuf_array_NonVisualPictureDrawingProps(final NXType _ninvalid) {
		 this._nxtype = _ninvalid;
	}	
	
	public protobuf_array_NonVisualPictureDrawingProps() {
		this.cppHandle = this.init_protobuf_array_NonVisualPictureDrawingProps();
	}
	/**
	 * A non-null var is pushed by value into a temporary wrapper whose handle goes to the
	 * one-argument native init; null sends 0.
	 */
	public protobuf_array_NonVisualPictureDrawingProps(NonVisualPictureDrawingProps[] var) {
		long handle = 0L;
		 if(var != null)
		 {
			protobuf_array_NonVisualPictureDrawingProps obtjArr = new protobuf_array_NonVisualPictureDrawingProps();
			obtjArr.nxJavaArrayToCPPObject(var);
			handle = obtjArr.getcppHandle();
		 }
		this.cppHandle = this.init_protobuf_array_NonVisualPictureDrawingProps(handle);
	}

	public long getcppHandle() {
		return cppHandle;
	}
	
	/**
	 * Just stores the value; any array under the former handle is left as it was.
	 */
	public void setcppHandle(long value) {
		 this.cppHandle = value;
 	} 
	
	private native long init_protobuf_array_NonVisualPictureDrawingProps();
	private native long init_protobuf_array_NonVisualPictureDrawingProps(long x);
	
	
	public int getlength(){
		return native_getlength(this.cppHandle);
	}
	private native int native_getlength(long cpphandle);
	
	/**
	 * Null when native code gives 0; otherwise only the element handle is wrapped, with no
	 * population of Java fields.
	 */
	public NonVisualPictureDrawingProps at(int arg){
		long cppObject = native_at(this.cppHandle,arg);
		if(cppObject==0)
			 return null;
		NXDatatype dt = new NXDatatype(cppObject);
		return new NonVisualPictureDrawingProps(dt);
	}
	private native long native_at(long cpphandle,int arg);
	
	
	public NonVisualPictureDrawingProps get(int idx){
		long cppObject = native_get(this.cppHandle,idx);
		if(cppObject==0)
			 return null;
		NXDatatype dt = new NXDatatype(cppObject);
		return new NonVisualPictureDrawingProps(dt);
	}
	private native long native_get(long cpphandle,int idx);
	
	
	
	/**
	 * Differs from get by calling NXPopulateCPPToJObject(true) on the wrapper, returning the
	 * element by value.
	 */
	public NonVisualPictureDrawingProps getAsValue(int idx){
	
		long cppObject = native_getAsValue(this.cppHandle,idx);
		if(cppObject==0)
			 return null;
		
		NXDatatype dt = new NXDatatype(cppObject); 
		NonVisualPictureDrawingProps item = new NonVisualPictureDrawingProps(dt);

		item.NXPopulateCPPToJObject(true);
		return item;
	}
	private native long native_getAsValue(long cpphandle,int idx);
	

	/**
	 * Forwards the item's current handle, 0 for null, with no WrapJObjectToCpp call first.
	 */
	public void push(int idx, NonVisualPictureDrawingProps item){
	long cppObject = 0L;
	if(item != null){
		cppObject = item.getcppHandle();
	}
		native_push(this.cppHandle,idx,cppObject);
	}
	private native void native_push(long cpphandle,int idx, long strPtr);
	

	public void push(NonVisualPictureDrawingProps item){
	long cppObject = 0L;
	if(item != null){
		cppObject = item.getcppHandle();
	}
		native_push(this.cppHandle,cppObject);
	}
	private native void native_push(long cpphandle, long strPtr);
	

	/**
	 * Runs WrapJObjectToCpp before reading the handle, so native code receives the handle as it
	 * stands after that call; null becomes 0.
	 */
	public void pushAsValue(NonVisualPictureDrawingProps item){
		long cppObject = 0L;
		if(item != null){
			item.WrapJObjectToCpp();
			cppObject = item.getcppHandle();
		}
		native_pushAsValue(this.cppHandle,cppObject);
	}
	private native void native_pushAsValue(long cpphandle, long strPtr);
	

	public void pushAsValue(int idx, NonVisualPictureDrawingProps item){
		long cppObject = 0L;
		if(item != null){
			item.WrapJObjectToCpp();
			cppObject = item.getcppHandle();
		}
		native_pushAsValue(this.cppHandle,idx, cppObject);
	}
	private native void native_pushAsValue(long cpphandle,int idx, long strPtr);
	

	/**
	 * Compares by handle; null searches for 0.
	 */
	public int indexOf(NonVisualPictureDrawingProps item){ 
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
	 * The source array's handle is forwarded, 0 when the source is null.
	 */
	public void CopyFrom(protobuf_array_NonVisualPictureDrawingProps item){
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

	public void replace(int i, NonVisualPictureDrawingProps value) {  
		long cppObject = 0L;
		if(value != null){
			cppObject = value.getcppHandle();
		}
		native_replace(this.cppHandle,i,cppObject);
	}
	private native void native_replace(long cpphandle,int i,long value );
	

	/**
	 * Returns null on a 0 handle; otherwise the result is converted by value through a temporary
	 * wrapper, and the true flag deletes that wrapper's native array.
	 */
	public NonVisualPictureDrawingProps[] splice(int i, int j){
		long cppObject = native_splice(this.cppHandle,i,j);
		if(cppObject==0)
			return null;
		NXDatatype dt = new NXDatatype(cppObject);
		protobuf_array_NonVisualPictureDrawingProps jpbarr = 
			new protobuf_array_NonVisualPictureDrawingProps(dt);
		NonVisualPictureDrawingProps Jarray[] = jpbarr.nxCPPObjectToJavaArray(true);
		return Jarray;
	}
	private native long native_splice(long cpphandle,int i,int j);
	

	/**
	 * The handle is not cleared here; nxCPPObjectToJavaArray does that after its delete call.
	 */
	public void delete(){
		native_delete(this.cppHandle);
	}
	private native void native_delete(long cpphandle);
	
	
/* Protbuffer array CPP To Java Array Function */    
	
	public NonVisualPictureDrawingProps[] nxCPPObjectToJavaArray(boolean willAutoDelete){
	
		// getlength sets the size. For example, a length of 4 reads indices 0 to 3 with
		// getAsValue, and a 0 element handle leaves its slot null.
		NonVisualPictureDrawingProps[] Jarray = new NonVisualPictureDrawingProps[getlength()];
		for(int i=0;i<getlength();i++){
	    Jarray[i] = getAsValue(i);
	   }
	  // With true, the native array is deleted and cppHandle becomes 0, ending element access
	  // through this wrapper.
	  if(willAutoDelete){
	    delete();
	    this.cppHandle= 0L;
	  }
	  return Jarray;
	}

	
	
/* Protbuffer array Java Array To CPP Function */	
	public void nxJavaArrayToCPPObject(NonVisualPictureDrawingProps[] obj){
		// obj must not be null; elements are pushed by value in index order, and null entries go
		// as handle 0.
		for(int i=0;i<obj.length;i++){
			pushAsValue(obj[i]);
		}
		
		return;
	}

}
