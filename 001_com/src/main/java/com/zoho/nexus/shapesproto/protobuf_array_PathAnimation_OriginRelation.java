/*
 * Keeps a native array of PathAnimation_OriginRelation enum values behind a long handle stored in
 * cppHandle, and each public operation passes that handle to a matching private native method.
 * Enum values cross the boundary as ints: writes send value.ordinal(), and reads map the returned
 * int back through getEnumFromOrdinal. nxJavaArrayToCPPObject and nxCPPObjectToJavaArray copy
 * values between a Java array and the native array, and splice uses the second to turn a native
 * result into a Java array. A handle has to be bound by the no-argument, array or NXDatatype
 * constructor, or by setcppHandle, before the other methods are called.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public  class protobuf_array_PathAnimation_OriginRelation {
	/**
	 * Handle passed as the first argument to every native call; it is 0 after
	 * nxCPPObjectToJavaArray(true) and after the NXType constructor.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;


	public protobuf_array_PathAnimation_OriginRelation(NXDatatype cppInstance){
		this.cppHandle = cppInstance.getcppHandle();
	}


	/**
	 * Only records the type; cppHandle stays 0 until setcppHandle binds a native array.
	 */
	public protobuf_array_PathAnimation_OriginRelation(NXType type){
		_nxtype = type;

	}

		public protobuf_array_PathAnimation_OriginRelation(){
			this.cppHandle = init_protobuf_array_PathAnimation_OriginRelation();
		}

		/**
		 * Fills a temporary native array element by element through pushAsValue, then passes its
		 * handle to the init overload that takes a handle; a null array passes 0 instead.
		 */
		public protobuf_array_PathAnimation_OriginRelation(com.zoho.nexus.shapesproto.PathAnimation_OriginRelation[] javaArray){
			long tempHandle = 0;
			if(javaArray != null) {
				protobuf_array_PathAnimation_OriginRelation tempObject = new protobuf_array_PathAnimation_OriginRelation();
				tempObject.nxJavaArrayToCPPObject(javaArray);
				tempHandle = tempObject.getcppHandle();
			}
			this.cppHandle = init_protobuf_array_PathAnimation_OriginRelation(tempHandle);
		}


	public long getcppHandle() {
		return this.cppHandle;
	}
	public void setcppHandle(long handle){
		this.cppHandle = handle;
	}

private native long init_protobuf_array_PathAnimation_OriginRelation();

private native long init_protobuf_array_PathAnimation_OriginRelation(long cppHandle);

public int getlength(){

		return this.native_getlength(cppHandle);

}

private native int native_getlength(long cppHandle);

public com.zoho.nexus.shapesproto.PathAnimation_OriginRelation at(int index){

		
		return com.zoho.nexus.shapesproto.PathAnimation_OriginRelation.getEnumFromOrdinal(this.native_at(cppHandle,index));

}

private native int native_at(long cppHandle,int index);

public com.zoho.nexus.shapesproto.PathAnimation_OriginRelation get(int index){

		
		return com.zoho.nexus.shapesproto.PathAnimation_OriginRelation.getEnumFromOrdinal(this.native_get(cppHandle,index));

}

private native int native_get(long cppHandle,int index);

public void push(int index, com.zoho.nexus.shapesproto.PathAnimation_OriginRelation value){

		
		 // A null value throws NullPointerException at ordinal() before any native call, and the
		 // same holds for every method here that takes an enum value.
		 this.native_push(cppHandle,index, value.ordinal());

}

private native void native_push(long cppHandle,int index, int value);

public void push(com.zoho.nexus.shapesproto.PathAnimation_OriginRelation value){

		
		 this.native_push(cppHandle, value.ordinal());

}

private native void native_push(long cppHandle, int value);

public void pushAsValue(com.zoho.nexus.shapesproto.PathAnimation_OriginRelation value){

		
		this.native_pushAsValue(cppHandle, value.ordinal());

}

private native void native_pushAsValue(long cppHandle, int value);

public void pushAsValue(int index, com.zoho.nexus.shapesproto.PathAnimation_OriginRelation value){

		
		this.native_pushAsValue(cppHandle,index, value.ordinal());

}

private native void native_pushAsValue(long cppHandle,int index, int value);

public int indexOf(com.zoho.nexus.shapesproto.PathAnimation_OriginRelation value){

		
		return this.native_indexOf(cppHandle, value.ordinal());

}

private native int native_indexOf(long cppHandle, int value);

public void erase(int startindex,int itemcount){

		
		 this.native_erase(cppHandle,startindex,itemcount);

}

private native void native_erase(long cppHandle,int startindex,int itemcount);

/**
 * A null other sends handle 0 to the native copy.
 */
public void CopyFrom(com.zoho.nexus.shapesproto.protobuf_array_PathAnimation_OriginRelation other){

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

public void replace(int index,com.zoho.nexus.shapesproto.PathAnimation_OriginRelation value){

		
		 this.native_replace(cppHandle,index, value.ordinal());

}

private native void native_replace(long cppHandle,int index, int value);

/**
 * A 0 handle from native_splice returns null. Otherwise the handle is wrapped and converted with
 * freetheCObject set, so the wrapper's native array is deleted once its values are read and the
 * caller gets only Java values.
 */
public com.zoho.nexus.shapesproto.PathAnimation_OriginRelation[] splice(int index,int itemcount){

		
		long objCppHandle = this.native_splice(cppHandle,index,itemcount);
		if(objCppHandle ==0){
			return null;
		}
		NXDatatype ret = new NXDatatype(objCppHandle);
		protobuf_array_PathAnimation_OriginRelation returnObj= new protobuf_array_PathAnimation_OriginRelation(ret);
		
		return returnObj.nxCPPObjectToJavaArray(true);

}

private native long native_splice(long cppHandle,int index,int itemcount);

public void delete(){

		
		 this.native_delete(cppHandle);

}

private native void native_delete(long cppHandle);

/**
 * Sizes the result from getlength and reads each slot through get; getlength is called again on
 * every loop test, which is one native call per element. When freetheCObject is true the native
 * array is deleted and cppHandle is set to 0, so later calls on this wrapper pass 0. Example: a
 * native array holding two values yields a two-element Java array.
 */
public com.zoho.nexus.shapesproto.PathAnimation_OriginRelation[] nxCPPObjectToJavaArray(boolean freetheCObject){
com.zoho.nexus.shapesproto.PathAnimation_OriginRelation [] arr = new com.zoho.nexus.shapesproto.PathAnimation_OriginRelation [this.getlength()];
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
 * Appends elements in order through pushAsValue; jArr must not be null because jArr.length is read
 * unguarded, and a null element throws at ordinal().
 */
public void nxJavaArrayToCPPObject(com.zoho.nexus.shapesproto.PathAnimation_OriginRelation []jArr){
	for( int i=0;i<jArr.length;i++){
		this.pushAsValue(jArr[i]);
	}
}



}
