package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

/**
 * Wrapper over a native repeated enum field. Elements cross to native as ordinals and come back
 * through getEnumFromOrdinal, so both sides depend on the enum's declaration order.
 */
public class protobuf_array_ProjectLevelNotification_DocDetails_ResourceType{
	public int length;
	private long cppHandle; /** Used to store long value for calling jni functions. */
private NXType _nxtype=NXType.PTR;

public long getcppHandle(){
return cppHandle;
}
/** Setter to set long value for calling jni functions.*/
public void setcppHandle(long cppHandle){
// Only replaces the stored handle; the native object referenced before is not deleted here.
this.cppHandle=cppHandle;
}

	/** Constructor to wrap an existing native handle. */
	public protobuf_array_ProjectLevelNotification_DocDetails_ResourceType(NXDatatype cpphandle){
		// Shares the given native object instead of allocating a new one.
		this.cppHandle=cpphandle.getcppHandle();
	}

	public protobuf_array_ProjectLevelNotification_DocDetails_ResourceType(NXType nxtype){
		// No native object is allocated; cppHandle stays 0 until setcppHandle is called.
		this._nxtype=nxtype;
	}
	/** Used to create default object.*/
	public protobuf_array_ProjectLevelNotification_DocDetails_ResourceType(){
		this.cppHandle=this.init_protobuf_array_ProjectLevelNotification_DocDetails_ResourceType();
	}
	private native long init_protobuf_array_ProjectLevelNotification_DocDetails_ResourceType();


	/** Used to get values from Java array.*/
public protobuf_array_ProjectLevelNotification_DocDetails_ResourceType(ProjectLevelNotification_DocDetails_ResourceType array[]){
	long tmpInputnative=0;
		if(array!=null){
		// Elements go into a temporary native array whose handle is handed to the native init; a
		// null array hands over 0.
		protobuf_array_ProjectLevelNotification_DocDetails_ResourceType tmpInput =new protobuf_array_ProjectLevelNotification_DocDetails_ResourceType();
		tmpInput.nxJavaArrayToCPPObject(array);
		tmpInputnative=tmpInput.getcppHandle();
		}
		this.cppHandle=this.init_protobuf_array_ProjectLevelNotification_DocDetails_ResourceType(tmpInputnative);
}


	/** Constructor to invoke native constructor. */
	private native long init_protobuf_array_ProjectLevelNotification_DocDetails_ResourceType(long cppHandle);

	/** 
* Returns the number of elements in current repeated field.
* @return  The size of repeated field.
*/
public int getlength(){
		return this.native_getlength(this.cppHandle);
}
	/** Used to interact with cpp class to get length. */
	private native int native_getlength(long cppHandle);



/**
* Returns the element at specified index.
* @param i The index of item in repeated field.
* @return Instance of ProjectLevelNotification_DocDetails_ResourceType at specified index in repeated field.
* @see ProjectLevelNotification_DocDetails_ResourceType
*/
public ProjectLevelNotification_DocDetails_ResourceType at(int i){
		// Native returns an int ordinal, not a handle, so there is no 0-to-null check here;
		// mapping it back is left to getEnumFromOrdinal.
		int returnnative=this.native_at(this.cppHandle,i);
	ProjectLevelNotification_DocDetails_ResourceType returnjava=ProjectLevelNotification_DocDetails_ResourceType.getEnumFromOrdinal(returnnative);
	return returnjava;
}
	/** Used to interact with cpp class to get item at specified index. */
	private native int native_at(long cppHandle,int i);

/**
* Returns the element at specified index.
* @param i The index of item in repeated field.
* @return Instance of ProjectLevelNotification_DocDetails_ResourceType at specified index in repeated field.
* @see ProjectLevelNotification_DocDetails_ResourceType
*/
public ProjectLevelNotification_DocDetails_ResourceType get(int i){
		int returnnative=this.native_get(this.cppHandle,i);
	ProjectLevelNotification_DocDetails_ResourceType returnjava=ProjectLevelNotification_DocDetails_ResourceType.getEnumFromOrdinal(returnnative);
	return returnjava;
}
	/** Used to interact with cpp class to get item at specified index. */
	private native int native_get(long cppHandle,int i);



/**
* Inserts the specified item at the specified index in this repeated field. 
* @param i The index at which the specified item should be inserted.
* @param item The item to be added at the specified index.
* @see ProjectLevelNotification_DocDetails_ResourceType
*/
public void push(int i,ProjectLevelNotification_DocDetails_ResourceType item){
		// item.ordinal() is evaluated before the native call, so a null item throws
		// NullPointerException here, with no 0 substitute as in the message arrays. Example: the
		// constant declared third is sent as 2.
		this.native_push(this.cppHandle,i,item.ordinal());
}
	/** Used to interact with cpp class to insert item. */
	private native void native_push(long cppHandle,int i,int item);
/**
* Appends the specified item at the end of this repeated field.
* @param item Item instance to be added .
* @see ProjectLevelNotification_DocDetails_ResourceType
*/
public void push(ProjectLevelNotification_DocDetails_ResourceType item){
		this.native_push(this.cppHandle,item.ordinal());
}
	/** Used to interact with cpp class to append item. */
	private native void native_push(long cppHandle,int item);



/**
* Appends the specified item at the end of this repeated field. 
* @param item Item instance to be added .
* @see ProjectLevelNotification_DocDetails_ResourceType
*/
public void pushAsValue(ProjectLevelNotification_DocDetails_ResourceType item){
		// Same ordinal as push; an enum has no Java fields to wrap, so push and pushAsValue send
		// identical input.
		this.native_pushAsValue(this.cppHandle,item.ordinal());
}
	/** Used to interact with cpp class to append item. */
	private native void native_pushAsValue(long cppHandle,int item);



/**
* Inserts the specified item at the specified index in this repeated field. 
* @param i The index at which the specified item should be inserted.
* @param item Item instance to be added .
* @see ProjectLevelNotification_DocDetails_ResourceType
*/
public void pushAsValue(int i,ProjectLevelNotification_DocDetails_ResourceType item){
		this.native_pushAsValue(this.cppHandle,i,item.ordinal());
}
	/** Used to interact with cpp class to insert item. */
	private native void native_pushAsValue(long cppHandle,int i,int item);



/**
* Return the first index of given element in current repeated field.
* @param item Instance of ProjectLevelNotification_DocDetails_ResourceType. 
* @return The index of given item. 
* @see ProjectLevelNotification_DocDetails_ResourceType
*/
public int indexOf(ProjectLevelNotification_DocDetails_ResourceType item){
		// A null item throws NullPointerException; the native index is returned unchanged.
		int returnnative=this.native_indexOf(this.cppHandle,item.ordinal());
		return returnnative;
}
	/** Used to interact with cpp class to get the index of item .*/
	private native int native_indexOf(long cppHandle,int item);

/**
* Removes the given range of elements from current repeated field.
* @see ProjectLevelNotification_DocDetails_ResourceType
*/
public void erase(int start,int end){
		// start and end reach native with no check on the Java side.
		this.native_erase(this.cppHandle,start,end);
}
	/** Used to interact with cpp class to erase items. */
	private native void native_erase(long cppHandle,int start,int end);

/**
* Copies the contents of another repeated field into this one.
*/
public void CopyFrom(protobuf_array_ProjectLevelNotification_DocDetails_ResourceType otherProto){
	// A null source is passed as handle 0.
	long otherProtonative=0;
		if(otherProto!=null){
		otherProtonative=otherProto.getcppHandle();
		}
		this.native_CopyFrom(this.cppHandle,otherProtonative);
}
	/** Used to interact with cpp class to copy value from another instance. */
	private native void native_CopyFrom(long cppHandle,long otherProto);



/**
* Used to clear the underlying repeated field.
*/
public void clear(){
		this.native_clear(this.cppHandle);
}
	/** Used to interact with cpp class to clear the repeated field. */
	private native void native_clear(long cppHandle);

/**
* Used to update the element at specified index.
* @param i The index at which the specified item should be updated.
* @param item The item to be added at the specified index.
* @see ProjectLevelNotification_DocDetails_ResourceType
*/
public void replace(int i,ProjectLevelNotification_DocDetails_ResourceType item){
		this.native_replace(this.cppHandle,i,item.ordinal());
}
	/** Used to interact with cpp class to replace item. */
	private native void native_replace(long cppHandle,int i,int item);

/**
* Removes the given range of elements and returns them as a Java array.
* @return The removed elements, or null if the cpp side returned nothing.
*/
public ProjectLevelNotification_DocDetails_ResourceType[] splice(int start,int end){
	// Even for enums the removed elements come back as a native array handle, or 0.
	long returnnative=this.native_splice(this.cppHandle,start,end);
	protobuf_array_ProjectLevelNotification_DocDetails_ResourceType returnresultnative=null;
	if(returnnative==0)
	{
		return null;
	}
	NXDatatype cpphandle=new NXDatatype(returnnative);
	returnresultnative=new protobuf_array_ProjectLevelNotification_DocDetails_ResourceType(cpphandle);
	// true deletes the temporary native array after its ordinals are mapped to constants.
	return returnresultnative.nxCPPObjectToJavaArray(true);
}
	/** Used to interact with cpp class to extract removed items. */
	private native long native_splice(long cppHandle,int start,int end);

/**
* Used to delete the underlying cpp instance.
*/
public void delete(){
		// cppHandle keeps its value afterwards; only nxCPPObjectToJavaArray resets it to 0.
		this.native_delete(this.cppHandle);
}
	/** Used to interact with cpp class to delete the underlying object. */
	private native void native_delete(long cppHandle);

	/**
	* Used to get Java array from CPP array object.
	* @param deletePtr Flag to remove the underlying cpp object after extracting the elements. 
	* @return returnjavaArray array of corresponding class.
	*/
public ProjectLevelNotification_DocDetails_ResourceType[] nxCPPObjectToJavaArray(boolean deletePtr){
	// Sized from one length query while the loop asks again on each pass, so a length that grows
	// mid-loop would overrun the array. get is used because enum values carry nothing to populate.
	ProjectLevelNotification_DocDetails_ResourceType returnjavaArray[]=new ProjectLevelNotification_DocDetails_ResourceType[this.getlength()];
	for(int i=0;i<this.getlength();i++){
		returnjavaArray[i]=this.get(i);
	}
	if(deletePtr) {
		this.delete();
		// Zeroed after delete so later calls pass 0 instead of the deleted handle.
		this.cppHandle=0;
	}
	return returnjavaArray;
}
	/**
	* Used to get CPP array object from Java array.
	* @param array array of corresponding class.
	*/
public void nxJavaArrayToCPPObject(ProjectLevelNotification_DocDetails_ResourceType array[]){
	// array and every element must be non-null; a null element throws partway, leaving the earlier
	// ones already appended.
	for(int i=0;i<array.length;i++){
		this.pushAsValue(array[i]);
	}
}
}
