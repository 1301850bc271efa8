package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

/**
 * Java wrapper over a native repeated field of ProjectLevelNotification_DocDetails. Every
 * operation forwards cppHandle to a native method, and a handle of 0 stands for "no native object"
 * in both directions.
 */
public class protobuf_array_ProjectLevelNotification_DocDetails{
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
	public protobuf_array_ProjectLevelNotification_DocDetails(NXDatatype cpphandle){
		// Shares the given native object rather than allocating one, so this wrapper and the
		// source refer to the same elements.
		this.cppHandle=cpphandle.getcppHandle();
	}

	public protobuf_array_ProjectLevelNotification_DocDetails(NXType nxtype){
		// No native object is allocated here; cppHandle stays 0 until setcppHandle is called.
		this._nxtype=nxtype;
	}
	/** Used to create default object.*/
	public protobuf_array_ProjectLevelNotification_DocDetails(){
		// Allocates a new, empty native array through the native init.
		this.cppHandle=this.init_protobuf_array_ProjectLevelNotification_DocDetails();
	}
	private native long init_protobuf_array_ProjectLevelNotification_DocDetails();


	/** Used to get values from Java array.*/
public protobuf_array_ProjectLevelNotification_DocDetails(ProjectLevelNotification_DocDetails array[]){
	long tmpInputnative=0;
		if(array!=null){
		// Elements are first collected into a temporary native array, and its handle is handed to
		// the native init; a null array hands over 0 instead.
		protobuf_array_ProjectLevelNotification_DocDetails tmpInput =new protobuf_array_ProjectLevelNotification_DocDetails();
		// Goes through pushAsValue, so each item's Java fields are wrapped into its cpp object
		// before it is appended.
		tmpInput.nxJavaArrayToCPPObject(array);
		tmpInputnative=tmpInput.getcppHandle();
		}
		this.cppHandle=this.init_protobuf_array_ProjectLevelNotification_DocDetails(tmpInputnative);
}

	/** Constructor to invoke native constructor. */
	private native long init_protobuf_array_ProjectLevelNotification_DocDetails(long cppHandle);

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
* Returns a reference to element at specified index.
* @param i The index of item in repeated field.
* @return Instance of ProjectLevelNotification_DocDetails at specified index in repeated field.
* @see ProjectLevelNotification_DocDetails
*/
public ProjectLevelNotification_DocDetails at(int i){
		// at and get differ only in the native method called. Both return a wrapper over the
		// element's handle without reading its fields into Java.
		long returnnative=this.native_at(this.cppHandle,i);
		// A 0 handle from native is reported as null, not as an empty element.
		if(returnnative == 0)
		{
			return null;
		}
		NXDatatype cpphandle=new NXDatatype(returnnative);
		ProjectLevelNotification_DocDetails returnjava=new ProjectLevelNotification_DocDetails(cpphandle);
	return returnjava;
}
	/** Used to interact with cpp class to get item at specified index. */
	private native long native_at(long cppHandle,int i);

/**
* Returns a reference to element at specified index.
* @param i The index of item in repeated field.
* @return Instance of ProjectLevelNotification_DocDetails at specified index in repeated field.
* @see ProjectLevelNotification_DocDetails
*/
public ProjectLevelNotification_DocDetails get(int i){
		long returnnative=this.native_get(this.cppHandle,i);
		if(returnnative == 0)
		{
			return null;
		}
		NXDatatype cpphandle=new NXDatatype(returnnative);
		ProjectLevelNotification_DocDetails returnjava=new ProjectLevelNotification_DocDetails(cpphandle);
	return returnjava;
}
	/** Used to interact with cpp class to get item at specified index. */
	private native long native_get(long cppHandle,int i);

/**
* Returns the element at specified index with its Java fields populated from the cpp object.
* @param i The index of item in repeated field.
* @return Instance of ProjectLevelNotification_DocDetails at specified index in repeated field.
* @see ProjectLevelNotification_DocDetails
*/
public ProjectLevelNotification_DocDetails getAsValue(int i){
		long returnnative=this.native_getAsValue(this.cppHandle,i);
		if(returnnative == 0)
		{
			return null;
		}
		NXDatatype cpphandle=new NXDatatype(returnnative);
		ProjectLevelNotification_DocDetails returnjava=new ProjectLevelNotification_DocDetails(cpphandle);
		// Fills the returned wrapper's Java fields from its cpp object, the step at and get leave
		// out.
		returnjava.NXPopulateCPPToJObject(true);
	return returnjava;
}
	/** Used to interact with cpp class to get item at specified index. */
	private native long native_getAsValue(long cppHandle,int i);

/**
* Inserts the specified item at the specified index in this repeated field. 
* @param i The index at which the specified item should be inserted.
* @param item The item to be added at the specified index.
* @see ProjectLevelNotification_DocDetails
*/
public void push(int i,ProjectLevelNotification_DocDetails item){
		// A null item is passed to native as handle 0.
		long itemnative=0;
		if(item!=null){
			itemnative=item.getcppHandle();
		}
		this.native_push(this.cppHandle,i,itemnative);
}
	/** Used to interact with cpp class to insert item. */
	private native void native_push(long cppHandle,int i,long item);
/**
* Appends the specified item at the end of this repeated field.
* @param item Item instance to be added .
* @see ProjectLevelNotification_DocDetails
*/
public void push(ProjectLevelNotification_DocDetails item){
		long itemnative=0;
		if(item!=null){
			itemnative=item.getcppHandle();
		}
		this.native_push(this.cppHandle,itemnative);
}
	/** Used to interact with cpp class to append item. */
	private native void native_push(long cppHandle,long item);

/**
* Appends the specified item at the end of this repeated field from the Java object. 
* @param item Item instance to be added .
* @see ProjectLevelNotification_DocDetails
*/
public void pushAsValue(ProjectLevelNotification_DocDetails item){
		long itemnative=0;
		if(item!=null){
			// Must run before getcppHandle, so the item's Java-side values reach its cpp object
			// before it is added; this is the only step push leaves out.
			item.WrapJObjectToCpp();
			itemnative=item.getcppHandle();
		}
		this.native_pushAsValue(this.cppHandle,itemnative);
}
	/** Used to interact with cpp class to append item. */
	private native void native_pushAsValue(long cppHandle,long item);

/**
* Inserts the specified item at the specified index in this repeated field from the Java object. 
* @param i The index at which the specified item should be inserted.
* @param item Item instance to be added .
* @see ProjectLevelNotification_DocDetails
*/
public void pushAsValue(int i,ProjectLevelNotification_DocDetails item){
		long itemnative=0;
		if(item!=null){
			item.WrapJObjectToCpp();
			itemnative=item.getcppHandle();
		}
		this.native_pushAsValue(this.cppHandle,i,itemnative);
}
	/** Used to interact with cpp class to insert item. */
	private native void native_pushAsValue(long cppHandle,int i,long item);

/**
* Return the first index of given element in current repeated field.
* @param item Instance of ProjectLevelNotification_DocDetails. 
* @return The index of given item. 
* @see ProjectLevelNotification_DocDetails
*/
public int indexOf(ProjectLevelNotification_DocDetails item){
		// A null item is searched for as handle 0; the native result is returned unchanged.
		long itemnative=0;
		if(item!=null){
			itemnative=item.getcppHandle();
		}
		int returnnative=this.native_indexOf(this.cppHandle,itemnative);
		return returnnative;
}
	/** Used to interact with cpp class to get the index of item .*/
	private native int native_indexOf(long cppHandle,long item);

/**
* Removes the given range of elements from current repeated field.
* @see ProjectLevelNotification_DocDetails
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
public void CopyFrom(protobuf_array_ProjectLevelNotification_DocDetails otherProto){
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
* @see ProjectLevelNotification_DocDetails
*/
public void replace(int i,ProjectLevelNotification_DocDetails item){
		long itemnative=0;
		if(item!=null){
			itemnative=item.getcppHandle();
		}
		this.native_replace(this.cppHandle,i,itemnative);
}
	/** Used to interact with cpp class to replace item. */
	private native void native_replace(long cppHandle,int i,long item);

/**
* Removes the given range of elements and returns them as a Java array.
* @return The removed elements, or null if the cpp side returned nothing.
*/
public ProjectLevelNotification_DocDetails[] splice(int start,int end){
	// Native returns a separate array holding the removed elements, or 0.
	long returnnative=this.native_splice(this.cppHandle,start,end);
	protobuf_array_ProjectLevelNotification_DocDetails returnresultnative=null;
	if(returnnative==0)
	{
		return null;
	}
	NXDatatype cpphandle=new NXDatatype(returnnative);
	returnresultnative=new protobuf_array_ProjectLevelNotification_DocDetails(cpphandle);
	// true deletes that temporary native array once its elements are copied out, so only Java
	// objects remain.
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
public ProjectLevelNotification_DocDetails[] nxCPPObjectToJavaArray(boolean deletePtr){
	// Sized from one length query while the loop asks again on each pass, so a length that grows
	// mid-loop would overrun the array. Example: length 3 gives getAsValue(0), (1) and (2), then
	// the optional delete.
	ProjectLevelNotification_DocDetails returnjavaArray[]=new ProjectLevelNotification_DocDetails[this.getlength()];
	for(int i=0;i<this.getlength();i++){
		returnjavaArray[i]=this.getAsValue(i);
	}
	if(deletePtr) {
		this.delete();
		// Zeroed after delete so later calls on this wrapper pass 0 instead of the deleted handle.
		this.cppHandle=0;
	}
	return returnjavaArray;
}
	/**
	* Used to get CPP array object from Java array.
	* @param array array of corresponding class.
	*/
public void nxJavaArrayToCPPObject(ProjectLevelNotification_DocDetails array[]){
	// array must be non-null. Elements are appended in order after any already present, and a null
	// element goes in as handle 0.
	for(int i=0;i<array.length;i++){
		this.pushAsValue(array[i]);
	}
}
}
