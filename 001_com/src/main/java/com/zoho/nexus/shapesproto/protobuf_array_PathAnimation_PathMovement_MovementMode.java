/*
 * Holds a native array of PathAnimation_PathMovement_MovementMode enum values through the long
 * cppHandle, and each public method forwards that handle to a private native counterpart. Values
 * go down as ordinals and come back through getEnumFromOrdinal, so the native side stores only
 * ints. Bulk transfer goes through nxJavaArrayToCPPObject and nxCPPObjectToJavaArray, and splice
 * converts its native result with the second one. A handle has to be bound through a constructor
 * or setcppHandle before any other call.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public  class protobuf_array_PathAnimation_PathMovement_MovementMode {
	/**
	 * Passed to every native method; it is 0 after a freeing conversion or after the NXType
	 * constructor.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;


	public protobuf_array_PathAnimation_PathMovement_MovementMode(NXDatatype cppInstance){
		this.cppHandle = cppInstance.getcppHandle();
	}


	/**
	 * Sets only the type; no native array is bound, so cppHandle is 0 until setcppHandle.
	 */
	public protobuf_array_PathAnimation_PathMovement_MovementMode(NXType type){
		_nxtype = type;

	}

		public protobuf_array_PathAnimation_PathMovement_MovementMode(){
			this.cppHandle = init_protobuf_array_PathAnimation_PathMovement_MovementMode();
		}

		/**
		 * Pushes the Java values into a temporary native array and passes that array's handle to
		 * the handle-taking init; a null argument sends 0.
		 */
		public protobuf_array_PathAnimation_PathMovement_MovementMode(com.zoho.nexus.shapesproto.PathAnimation_PathMovement_MovementMode[] javaArray){
			long tempHandle = 0;
			if(javaArray != null) {
				protobuf_array_PathAnimation_PathMovement_MovementMode tempObject = new protobuf_array_PathAnimation_PathMovement_MovementMode();
				tempObject.nxJavaArrayToCPPObject(javaArray);
				tempHandle = tempObject.getcppHandle();
			}
			this.cppHandle = init_protobuf_array_PathAnimation_PathMovement_MovementMode(tempHandle);
		}


	public long getcppHandle() {
		return this.cppHandle;
	}
	public void setcppHandle(long handle){
		this.cppHandle = handle;
	}

private native long init_protobuf_array_PathAnimation_PathMovement_MovementMode();

private native long init_protobuf_array_PathAnimation_PathMovement_MovementMode(long cppHandle);

public int getlength(){

		return this.native_getlength(cppHandle);

}

private native int native_getlength(long cppHandle);

public com.zoho.nexus.shapesproto.PathAnimation_PathMovement_MovementMode at(int index){

		
		return com.zoho.nexus.shapesproto.PathAnimation_PathMovement_MovementMode.getEnumFromOrdinal(this.native_at(cppHandle,index));

}

private native int native_at(long cppHandle,int index);

/**
 * The native call returns an int ordinal, which getEnumFromOrdinal turns back into the enum
 * constant.
 */
public com.zoho.nexus.shapesproto.PathAnimation_PathMovement_MovementMode get(int index){

		
		return com.zoho.nexus.shapesproto.PathAnimation_PathMovement_MovementMode.getEnumFromOrdinal(this.native_get(cppHandle,index));

}

private native int native_get(long cppHandle,int index);

public void push(int index, com.zoho.nexus.shapesproto.PathAnimation_PathMovement_MovementMode value){

		
		 // Calling ordinal() on a null value throws NullPointerException before the native call;
		 // every enum-taking method here behaves the same way.
		 this.native_push(cppHandle,index, value.ordinal());

}

private native void native_push(long cppHandle,int index, int value);

public void push(com.zoho.nexus.shapesproto.PathAnimation_PathMovement_MovementMode value){

		
		 this.native_push(cppHandle, value.ordinal());

}

private native void native_push(long cppHandle, int value);

public void pushAsValue(com.zoho.nexus.shapesproto.PathAnimation_PathMovement_MovementMode value){

		
		this.native_pushAsValue(cppHandle, value.ordinal());

}

private native void native_pushAsValue(long cppHandle, int value);

public void pushAsValue(int index, com.zoho.nexus.shapesproto.PathAnimation_PathMovement_MovementMode value){

		
		this.native_pushAsValue(cppHandle,index, value.ordinal());

}

private native void native_pushAsValue(long cppHandle,int index, int value);

public int indexOf(com.zoho.nexus.shapesproto.PathAnimation_PathMovement_MovementMode value){

		
		return this.native_indexOf(cppHandle, value.ordinal());

}

private native int native_indexOf(long cppHandle, int value);

public void erase(int startindex,int itemcount){

		
		 this.native_erase(cppHandle,startindex,itemcount);

}

private native void native_erase(long cppHandle,int startindex,int itemcount);

/**
 * A null other becomes handle 0 before the native copy.
 */
public void CopyFrom(com.zoho.nexus.shapesproto.protobuf_array_PathAnimation_PathMovement_MovementMode other){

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

public void replace(int index,com.zoho.nexus.shapesproto.PathAnimation_PathMovement_MovementMode value){

		
		 this.native_replace(cppHandle,index, value.ordinal());

}

private native void native_replace(long cppHandle,int index, int value);

/**
 * Returns null when native_splice gives 0. Otherwise the handle is wrapped as a separate array,
 * read into a Java array, and deleted, because nxCPPObjectToJavaArray is called with true.
 */
public com.zoho.nexus.shapesproto.PathAnimation_PathMovement_MovementMode[] splice(int index,int itemcount){

		
		long objCppHandle = this.native_splice(cppHandle,index,itemcount);
		if(objCppHandle ==0){
			return null;
		}
		NXDatatype ret = new NXDatatype(objCppHandle);
		protobuf_array_PathAnimation_PathMovement_MovementMode returnObj= new protobuf_array_PathAnimation_PathMovement_MovementMode(ret);
		
		return returnObj.nxCPPObjectToJavaArray(true);

}

private native long native_splice(long cppHandle,int index,int itemcount);

public void delete(){

		
		 this.native_delete(cppHandle);

}

private native void native_delete(long cppHandle);

/**
 * Allocates getlength slots and fills them through get, evaluating getlength again on each loop
 * test. Example: with three native values the loop reads indexes 0, 1 and 2. With freetheCObject
 * true, delete runs and cppHandle becomes 0, so the wrapper no longer refers to the freed array.
 */
public com.zoho.nexus.shapesproto.PathAnimation_PathMovement_MovementMode[] nxCPPObjectToJavaArray(boolean freetheCObject){
com.zoho.nexus.shapesproto.PathAnimation_PathMovement_MovementMode [] arr = new com.zoho.nexus.shapesproto.PathAnimation_PathMovement_MovementMode [this.getlength()];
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
 * Appends each value in order through pushAsValue; a null jArr throws at jArr.length and a null
 * element throws at ordinal().
 */
public void nxJavaArrayToCPPObject(com.zoho.nexus.shapesproto.PathAnimation_PathMovement_MovementMode []jArr){
	for( int i=0;i<jArr.length;i++){
		this.pushAsValue(jArr[i]);
	}
}



}
