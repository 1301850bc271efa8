/*
 * Keeps a native array of PathAnimation_PathMovement objects behind a long handle in cppHandle,
 * and each public operation passes that handle first to a private native method. Elements also
 * cross the boundary as handles. Reads wrap a non-zero returned handle in a new
 * PathAnimation_PathMovement through NXDatatype, and writes pass the element's getcppHandle, or 0
 * for null. The AsValue variants add a conversion step on each side: WrapJObjectToCpp is called
 * before pushing, and NXPopulateCPPToJObject(true) after reading. The whole-array converters use
 * these variants. A constructor or setcppHandle has to bind a handle before the other calls.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public  class protobuf_array_PathAnimation_PathMovement {
	/**
	 * Handle given to every native call; it is 0 after nxCPPObjectToJavaArray(true) and after the
	 * NXType constructor.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;


	public protobuf_array_PathAnimation_PathMovement(NXDatatype cppInstance){
		this.cppHandle = cppInstance.getcppHandle();
	}


	/**
	 * Stores only the type and leaves cppHandle at 0 until setcppHandle is called.
	 */
	public protobuf_array_PathAnimation_PathMovement(NXType type){
		_nxtype = type;

	}

		public protobuf_array_PathAnimation_PathMovement(){
			this.cppHandle = init_protobuf_array_PathAnimation_PathMovement();
		}

		/**
		 * Builds a temporary native array through nxJavaArrayToCPPObject, so each element is
		 * converted with WrapJObjectToCpp, then passes that array's handle to the handle-taking
		 * init overload; a null array passes 0.
		 */
		public protobuf_array_PathAnimation_PathMovement(com.zoho.nexus.shapesproto.PathAnimation_PathMovement[] javaArray){
			long tempHandle = 0;
			if(javaArray != null) {
				protobuf_array_PathAnimation_PathMovement tempObject = new protobuf_array_PathAnimation_PathMovement();
				tempObject.nxJavaArrayToCPPObject(javaArray);
				tempHandle = tempObject.getcppHandle();
			}
			this.cppHandle = init_protobuf_array_PathAnimation_PathMovement(tempHandle);
		}


	public long getcppHandle() {
		return this.cppHandle;
	}
	public void setcppHandle(long handle){
		this.cppHandle = handle;
	}

private native long init_protobuf_array_PathAnimation_PathMovement();

private native long init_protobuf_array_PathAnimation_PathMovement(long cppHandle);

public int getlength(){

		return this.native_getlength(cppHandle);

}

private native int native_getlength(long cppHandle);

/**
 * A 0 handle from the native read returns null. Otherwise the new wrapper refers to the returned
 * handle, and no Java-side population step is run.
 */
public com.zoho.nexus.shapesproto.PathAnimation_PathMovement at(int index){

		
		long objCppHandle = this.native_at(cppHandle,index);
		if(objCppHandle ==0){
			return null;
		}
		NXDatatype ret = new NXDatatype(objCppHandle);
		com.zoho.nexus.shapesproto.PathAnimation_PathMovement returnObj= new com.zoho.nexus.shapesproto.PathAnimation_PathMovement(ret);
		
		return returnObj;

}

private native long native_at(long cppHandle,int index);

public com.zoho.nexus.shapesproto.PathAnimation_PathMovement get(int index){

		
		long objCppHandle = this.native_get(cppHandle,index);
		if(objCppHandle ==0){
			return null;
		}
		NXDatatype ret = new NXDatatype(objCppHandle);
		com.zoho.nexus.shapesproto.PathAnimation_PathMovement returnObj= new com.zoho.nexus.shapesproto.PathAnimation_PathMovement(ret);
		
		return returnObj;

}

private native long native_get(long cppHandle,int index);

/**
 * Wraps the result the same way as get, but calls NXPopulateCPPToJObject(true) on the wrapper
 * before returning it; nxCPPObjectToJavaArray collects elements in this form.
 */
public com.zoho.nexus.shapesproto.PathAnimation_PathMovement getAsValue(int index){

		
		long objCppHandle = this.native_getAsValue(cppHandle,index);
		if(objCppHandle ==0){
			return null;
		}
		NXDatatype ret = new NXDatatype(objCppHandle);
		com.zoho.nexus.shapesproto.PathAnimation_PathMovement returnObj= new com.zoho.nexus.shapesproto.PathAnimation_PathMovement(ret);
		returnObj.NXPopulateCPPToJObject(true);
		return returnObj;

}

private native long native_getAsValue(long cppHandle,int index);

/**
 * Passes the element's current handle unchanged, with no WrapJObjectToCpp call; a null value sends
 * handle 0.
 */
public void push(int index, com.zoho.nexus.shapesproto.PathAnimation_PathMovement value){

		
		long tempHandle = 0;
			if(value != null) {
				tempHandle = value.getcppHandle();
			}
			this.native_push(cppHandle,index, tempHandle);

}

private native void native_push(long cppHandle,int index, long value);

public void push(com.zoho.nexus.shapesproto.PathAnimation_PathMovement value){

		
		long tempHandle = 0;
			if(value != null) {
				tempHandle = value.getcppHandle();
			}
			this.native_push(cppHandle, tempHandle);

}

private native void native_push(long cppHandle, long value);

/**
 * WrapJObjectToCpp runs before getcppHandle is read, so the pushed handle is whatever the wrap
 * leaves on the object. Reading the handle first would send the value from before the wrap.
 */
public void pushAsValue(com.zoho.nexus.shapesproto.PathAnimation_PathMovement value){

		
		long tempHandle = 0;
			if(value != null) {
				value.WrapJObjectToCpp();
				tempHandle = value.getcppHandle();
			}
			this.native_pushAsValue(cppHandle, tempHandle);

}

private native void native_pushAsValue(long cppHandle, long value);

public void pushAsValue(int index, com.zoho.nexus.shapesproto.PathAnimation_PathMovement value){

		
		long tempHandle = 0;
			if(value != null) {
				value.WrapJObjectToCpp();
				tempHandle = value.getcppHandle();
			}
			this.native_pushAsValue(cppHandle,index, tempHandle);

}

private native void native_pushAsValue(long cppHandle,int index, long value);

/**
 * Matches by handle: the native search receives the argument's handle, or 0 for null.
 */
public int indexOf(com.zoho.nexus.shapesproto.PathAnimation_PathMovement value){

		
		long tempHandle = 0;
			if(value != null) {
				tempHandle = value.getcppHandle();
			}
			return this.native_indexOf(cppHandle, tempHandle);

}

private native int native_indexOf(long cppHandle, long value);

public void erase(int startindex,int itemcount){

		
		 this.native_erase(cppHandle,startindex,itemcount);

}

private native void native_erase(long cppHandle,int startindex,int itemcount);

public void CopyFrom(com.zoho.nexus.shapesproto.protobuf_array_PathAnimation_PathMovement other){

			long tempHandle = 0;
			if(other != null) {
				tempHandle = other.getcppHandle();
			}
			this.native_CopyFrom(cppHandle, tempHandle);

}

private native void native_CopyFrom(long cppHandle,long other);

public void clear(){

		
		 this.native_clear(cppHandle);

}

private native void native_clear(long cppHandle);

/**
 * Sends the element's existing handle, or 0 for null, without the WrapJObjectToCpp step used by
 * pushAsValue.
 */
public void replace(int index,com.zoho.nexus.shapesproto.PathAnimation_PathMovement value){

		
		long tempHandle = 0;
			if(value != null) {
				tempHandle = value.getcppHandle();
			}
			this.native_replace(cppHandle,index, tempHandle);

}

private native void native_replace(long cppHandle,int index, long value);

/**
 * A 0 result returns null. Otherwise the handle is wrapped as a second array and converted with
 * freetheCObject true, so that native array is deleted after its elements are read through
 * getAsValue.
 */
public com.zoho.nexus.shapesproto.PathAnimation_PathMovement[] splice(int index,int itemcount){

		
		long objCppHandle = this.native_splice(cppHandle,index,itemcount);
		if(objCppHandle ==0){
			return null;
		}
		NXDatatype ret = new NXDatatype(objCppHandle);
		protobuf_array_PathAnimation_PathMovement returnObj= new protobuf_array_PathAnimation_PathMovement(ret);
		
		return returnObj.nxCPPObjectToJavaArray(true);

}

private native long native_splice(long cppHandle,int index,int itemcount);

public void delete(){

		
		 this.native_delete(cppHandle);

}

private native void native_delete(long cppHandle);

/**
 * Sizes the result from getlength and fills it through getAsValue, so each element is populated
 * before it is stored; a 0 element handle leaves null in that slot. With freetheCObject true the
 * native array is deleted and cppHandle is set to 0.
 */
public com.zoho.nexus.shapesproto.PathAnimation_PathMovement[] nxCPPObjectToJavaArray(boolean freetheCObject){
com.zoho.nexus.shapesproto.PathAnimation_PathMovement [] arr = new com.zoho.nexus.shapesproto.PathAnimation_PathMovement [this.getlength()];
	for(int i=0;i <this.getlength();i++){
		arr[i]=this.getAsValue(i);
	}
	if(freetheCObject) {
		this.delete();
		this.cppHandle = 0;
	}
	return arr;
}
/**
 * Appends elements in order through pushAsValue, so each one is wrapped before it is added; null
 * elements push handle 0, but a null jArr throws at jArr.length.
 */
public void nxJavaArrayToCPPObject(com.zoho.nexus.shapesproto.PathAnimation_PathMovement []jArr){
	for( int i=0;i<jArr.length;i++){
		this.pushAsValue(jArr[i]);
	}
}



}
