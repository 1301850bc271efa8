/*
 * Holds a native array of PathAnimation_RelatedMode enum values through the long cppHandle, and
 * each public method forwards that handle to a private native method of the same role. Values
 * cross as ints: ordinal() on the way in, getEnumFromOrdinal on the way out.
 * nxJavaArrayToCPPObject and nxCPPObjectToJavaArray do whole-array copies, and splice routes its
 * native result through the latter. A constructor or setcppHandle has to supply the handle before
 * other calls.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public  class protobuf_array_PathAnimation_RelatedMode {
	/**
	 * Native handle for all calls here; it is set to 0 once nxCPPObjectToJavaArray(true) has
	 * deleted the array, and it is 0 after the NXType constructor.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;


	public protobuf_array_PathAnimation_RelatedMode(NXDatatype cppInstance){
		this.cppHandle = cppInstance.getcppHandle();
	}


	/**
	 * Records only the type and binds no native array; cppHandle remains 0.
	 */
	public protobuf_array_PathAnimation_RelatedMode(NXType type){
		_nxtype = type;

	}

		public protobuf_array_PathAnimation_RelatedMode(){
			this.cppHandle = init_protobuf_array_PathAnimation_RelatedMode();
		}

		/**
		 * Copies the Java array into a temporary native array through pushAsValue, then
		 * initialises this wrapper from that array's handle; null passes 0.
		 */
		public protobuf_array_PathAnimation_RelatedMode(com.zoho.nexus.shapesproto.PathAnimation_RelatedMode[] javaArray){
			long tempHandle = 0;
			if(javaArray != null) {
				protobuf_array_PathAnimation_RelatedMode tempObject = new protobuf_array_PathAnimation_RelatedMode();
				tempObject.nxJavaArrayToCPPObject(javaArray);
				tempHandle = tempObject.getcppHandle();
			}
			this.cppHandle = init_protobuf_array_PathAnimation_RelatedMode(tempHandle);
		}


	public long getcppHandle() {
		return this.cppHandle;
	}
	public void setcppHandle(long handle){
		this.cppHandle = handle;
	}

private native long init_protobuf_array_PathAnimation_RelatedMode();

private native long init_protobuf_array_PathAnimation_RelatedMode(long cppHandle);

public int getlength(){

		return this.native_getlength(cppHandle);

}

private native int native_getlength(long cppHandle);

public com.zoho.nexus.shapesproto.PathAnimation_RelatedMode at(int index){

		
		return com.zoho.nexus.shapesproto.PathAnimation_RelatedMode.getEnumFromOrdinal(this.native_at(cppHandle,index));

}

private native int native_at(long cppHandle,int index);

public com.zoho.nexus.shapesproto.PathAnimation_RelatedMode get(int index){

		
		return com.zoho.nexus.shapesproto.PathAnimation_RelatedMode.getEnumFromOrdinal(this.native_get(cppHandle,index));

}

private native int native_get(long cppHandle,int index);

public void push(int index, com.zoho.nexus.shapesproto.PathAnimation_RelatedMode value){

		
		 // value.ordinal() throws NullPointerException for a null value before reaching native
		 // code, as in every enum-taking method here.
		 this.native_push(cppHandle,index, value.ordinal());

}

private native void native_push(long cppHandle,int index, int value);

public void push(com.zoho.nexus.shapesproto.PathAnimation_RelatedMode value){

		
		 this.native_push(cppHandle, value.ordinal());

}

private native void native_push(long cppHandle, int value);

public void pushAsValue(com.zoho.nexus.shapesproto.PathAnimation_RelatedMode value){

		
		this.native_pushAsValue(cppHandle, value.ordinal());

}

private native void native_pushAsValue(long cppHandle, int value);

public void pushAsValue(int index, com.zoho.nexus.shapesproto.PathAnimation_RelatedMode value){

		
		this.native_pushAsValue(cppHandle,index, value.ordinal());

}

private native void native_pushAsValue(long cppHandle,int index, int value);

public int indexOf(com.zoho.nexus.shapesproto.PathAnimation_RelatedMode value){

		
		return this.native_indexOf(cppHandle, value.ordinal());

}

private native int native_indexOf(long cppHandle, int value);

public void erase(int startindex,int itemcount){

		
		 this.native_erase(cppHandle,startindex,itemcount);

}

private native void native_erase(long cppHandle,int startindex,int itemcount);

/**
 * Passes handle 0 to the native copy when other is null.
 */
public void CopyFrom(com.zoho.nexus.shapesproto.protobuf_array_PathAnimation_RelatedMode other){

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

public void replace(int index,com.zoho.nexus.shapesproto.PathAnimation_RelatedMode value){

		
		 this.native_replace(cppHandle,index, value.ordinal());

}

private native void native_replace(long cppHandle,int index, int value);

/**
 * A 0 handle yields null. Otherwise the handle is wrapped, converted to a Java array and deleted
 * in one step through nxCPPObjectToJavaArray(true).
 */
public com.zoho.nexus.shapesproto.PathAnimation_RelatedMode[] splice(int index,int itemcount){

		
		long objCppHandle = this.native_splice(cppHandle,index,itemcount);
		if(objCppHandle ==0){
			return null;
		}
		NXDatatype ret = new NXDatatype(objCppHandle);
		protobuf_array_PathAnimation_RelatedMode returnObj= new protobuf_array_PathAnimation_RelatedMode(ret);
		
		return returnObj.nxCPPObjectToJavaArray(true);

}

private native long native_splice(long cppHandle,int index,int itemcount);

public void delete(){

		
		 this.native_delete(cppHandle);

}

private native void native_delete(long cppHandle);

/**
 * Builds an array of getlength slots and fills it by get, calling getlength on each loop test.
 * When freetheCObject is true the native array is deleted and cppHandle is reset to 0, so later
 * calls on this wrapper pass 0.
 */
public com.zoho.nexus.shapesproto.PathAnimation_RelatedMode[] nxCPPObjectToJavaArray(boolean freetheCObject){
com.zoho.nexus.shapesproto.PathAnimation_RelatedMode [] arr = new com.zoho.nexus.shapesproto.PathAnimation_RelatedMode [this.getlength()];
	for(int i=0;i <this.getlength();i++){
		arr[i]=this.get(i);
	}
	if(freetheCObject) {
		this.delete();
		this.cppHandle = 0;
	}
	return arr;
}
/**
 * Appends values in order through pushAsValue; jArr must be non-null, and null elements throw at
 * ordinal().
 */
public void nxJavaArrayToCPPObject(com.zoho.nexus.shapesproto.PathAnimation_RelatedMode []jArr){
	for( int i=0;i<jArr.length;i++){
		this.pushAsValue(jArr[i]);
	}
}



}
