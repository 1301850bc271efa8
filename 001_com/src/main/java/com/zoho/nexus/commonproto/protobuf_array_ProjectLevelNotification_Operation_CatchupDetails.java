package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

/**
 * Java wrapper over a native repeated field of ProjectLevelNotification_Operation_CatchupDetails.
 * All work is done in native through cppHandle, and 0 means "no native object" on the way in and
 * out.
 */
public class protobuf_array_ProjectLevelNotification_Operation_CatchupDetails{
	public int length;
	private long cppHandle; /** Used to store long value for calling jni functions. */
private NXType _nxtype=NXType.PTR;

public long getcppHandle(){
return cppHandle;
}
/** Setter to set long value for calling jni functions.*/
public void setcppHandle(long cppHandle){
// Replaces the handle only; whatever native object was held before is not deleted.
this.cppHandle=cppHandle;
}

	/** Constructor to wrap an existing native handle. */
	public protobuf_array_ProjectLevelNotification_Operation_CatchupDetails(NXDatatype cpphandle){
		// Takes over an existing native handle without allocating, so this wrapper and the source
		// share elements.
		this.cppHandle=cpphandle.getcppHandle();
	}

	public protobuf_array_ProjectLevelNotification_Operation_CatchupDetails(NXType nxtype){
		// Allocates nothing: cppHandle remains 0, and native calls receive 0, until setcppHandle
		// is used.
		this._nxtype=nxtype;
	}
	/** Used to create default object.*/
	public protobuf_array_ProjectLevelNotification_Operation_CatchupDetails(){
		// Creates a new empty native array via the native init.
		this.cppHandle=this.init_protobuf_array_ProjectLevelNotification_Operation_CatchupDetails();
	}
	private native long init_protobuf_array_ProjectLevelNotification_Operation_CatchupDetails();


	/** Used to get values from Java array.*/
public protobuf_array_ProjectLevelNotification_Operation_CatchupDetails(ProjectLevelNotification_Operation_CatchupDetails array[]){
	long tmpInputnative=0;
		if(array!=null){
		// The Java elements are gathered into a temporary native array first, and its handle is
		// given to the native init; a null array gives 0.
		protobuf_array_ProjectLevelNotification_Operation_CatchupDetails tmpInput =new protobuf_array_ProjectLevelNotification_Operation_CatchupDetails();
		// Appends through pushAsValue, so every element is wrapped from its Java fields before
		// being added.
		tmpInput.nxJavaArrayToCPPObject(array);
		tmpInputnative=tmpInput.getcppHandle();
		}
		this.cppHandle=this.init_protobuf_array_ProjectLevelNotification_Operation_CatchupDetails(tmpInputnative);
}

	/** Constructor to invoke native constructor. */
	private native long init_protobuf_array_ProjectLevelNotification_Operation_CatchupDetails(long cppHandle);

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
* @return Instance of ProjectLevelNotification_Operation_CatchupDetails at specified index in repeated field.
* @see ProjectLevelNotification_Operation_CatchupDetails
*/
public ProjectLevelNotification_Operation_CatchupDetails at(int i){
		// Gives a wrapper bound to the element's handle without copying its fields into Java; get
		// behaves the same through a different native call.
		long returnnative=this.native_at(this.cppHandle,i);
		// A 0 handle from native is returned as null.
		if(returnnative == 0)
		{
			return null;
		}
		NXDatatype cpphandle=new NXDatatype(returnnative);
		ProjectLevelNotification_Operation_CatchupDetails returnjava=new ProjectLevelNotification_Operation_CatchupDetails(cpphandle);
	return returnjava;
}
	/** Used to interact with cpp class to get item at specified index. */
	private native long native_at(long cppHandle,int i);

/**
* Returns a reference to element at specified index.
* @param i The index of item in repeated field.
* @return Instance of ProjectLevelNotification_Operation_CatchupDetails at specified index in repeated field.
* @see ProjectLevelNotification_Operation_CatchupDetails
*/
public ProjectLevelNotification_Operation_CatchupDetails get(int i){
		long returnnative=this.native_get(this.cppHandle,i);
		if(returnnative == 0)
		{
			return null;
		}
		NXDatatype cpphandle=new NXDatatype(returnnative);
		ProjectLevelNotification_Operation_CatchupDetails returnjava=new ProjectLevelNotification_Operation_CatchupDetails(cpphandle);
	return returnjava;
}
	/** Used to interact with cpp class to get item at specified index. */
	private native long native_get(long cppHandle,int i);

/**
* Returns the element at specified index with its Java fields populated from the cpp object.
* @param i The index of item in repeated field.
* @return Instance of ProjectLevelNotification_Operation_CatchupDetails at specified index in repeated field.
* @see ProjectLevelNotification_Operation_CatchupDetails
*/
public ProjectLevelNotification_Operation_CatchupDetails getAsValue(int i){
		long returnnative=this.native_getAsValue(this.cppHandle,i);
		if(returnnative == 0)
		{
			return null;
		}
		NXDatatype cpphandle=new NXDatatype(returnnative);
		ProjectLevelNotification_Operation_CatchupDetails returnjava=new ProjectLevelNotification_Operation_CatchupDetails(cpphandle);
		// Copies the element's cpp values into the wrapper's Java fields, which at and get do not.
		returnjava.NXPopulateCPPToJObject(true);
	return returnjava;
}
	/** Used to interact with cpp class to get item at specified index. */
	private native long native_getAsValue(long cppHandle,int i);

/**
* Inserts the specified item at the specified index in this repeated field. 
* @param i The index at which the specified item should be inserted.
* @param item The item to be added at the specified index.
* @see ProjectLevelNotification_Operation_CatchupDetails
*/
public void push(int i,ProjectLevelNotification_Operation_CatchupDetails item){
		// A null item becomes handle 0 in the native call.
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
* @see ProjectLevelNotification_Operation_CatchupDetails
*/
public void push(ProjectLevelNotification_Operation_CatchupDetails item){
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
* @see ProjectLevelNotification_Operation_CatchupDetails
*/
public void pushAsValue(ProjectLevelNotification_Operation_CatchupDetails item){
		long itemnative=0;
		if(item!=null){
			// Ordered before getcppHandle so the item's Java values are written into its cpp
			// object before it is added; push omits this wrap.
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
* @see ProjectLevelNotification_Operation_CatchupDetails
*/
public void pushAsValue(int i,ProjectLevelNotification_Operation_CatchupDetails item){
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
* @param item Instance of ProjectLevelNotification_Operation_CatchupDetails. 
* @return The index of given item. 
* @see ProjectLevelNotification_Operation_CatchupDetails
*/
public int indexOf(ProjectLevelNotification_Operation_CatchupDetails item){
		// A null item is searched for as handle 0; the native result is passed through.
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
* @see ProjectLevelNotification_Operation_CatchupDetails
*/
public void erase(int start,int end){
		// The range goes to native with no check on the Java side.
		this.native_erase(this.cppHandle,start,end);
}
	/** Used to interact with cpp class to erase items. */
	private native void native_erase(long cppHandle,int start,int end);

/**
* Copies the contents of another repeated field into this one.
*/
public void CopyFrom(protobuf_array_ProjectLevelNotification_Operation_CatchupDetails otherProto){
	// A null source is sent as handle 0.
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
* @see ProjectLevelNotification_Operation_CatchupDetails
*/
public void replace(int i,ProjectLevelNotification_Operation_CatchupDetails item){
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
public ProjectLevelNotification_Operation_CatchupDetails[] splice(int start,int end){
	// Native returns a new array of the removed elements, or 0 when there is none to wrap.
	long returnnative=this.native_splice(this.cppHandle,start,end);
	protobuf_array_ProjectLevelNotification_Operation_CatchupDetails returnresultnative=null;
	if(returnnative==0)
	{
		return null;
	}
	NXDatatype cpphandle=new NXDatatype(returnnative);
	returnresultnative=new protobuf_array_ProjectLevelNotification_Operation_CatchupDetails(cpphandle);
	// true makes the conversion delete that temporary native array once its elements are in Java.
	return returnresultnative.nxCPPObjectToJavaArray(true);
}
	/** Used to interact with cpp class to extract removed items. */
	private native long native_splice(long cppHandle,int start,int end);

/**
* Used to delete the underlying cpp instance.
*/
public void delete(){
		// cppHandle is left unchanged; only nxCPPObjectToJavaArray sets it to 0 after deleting.
		this.native_delete(this.cppHandle);
}
	/** Used to interact with cpp class to delete the underlying object. */
	private native void native_delete(long cppHandle);

	/**
	* Used to get Java array from CPP array object.
	* @param deletePtr Flag to remove the underlying cpp object after extracting the elements. 
	* @return returnjavaArray array of corresponding class.
	*/
public ProjectLevelNotification_Operation_CatchupDetails[] nxCPPObjectToJavaArray(boolean deletePtr){
	// The array is sized once while the loop condition re-queries the length, so growth during
	// conversion would overrun it. Example: length 4 gives getAsValue(0) to (3), then the optional
	// delete.
	ProjectLevelNotification_Operation_CatchupDetails returnjavaArray[]=new ProjectLevelNotification_Operation_CatchupDetails[this.getlength()];
	for(int i=0;i<this.getlength();i++){
		returnjavaArray[i]=this.getAsValue(i);
	}
	if(deletePtr) {
		this.delete();
		// Set to 0 so any later call passes 0 instead of the deleted handle.
		this.cppHandle=0;
	}
	return returnjavaArray;
}
	/**
	* Used to get CPP array object from Java array.
	* @param array array of corresponding class.
	*/
public void nxJavaArrayToCPPObject(ProjectLevelNotification_Operation_CatchupDetails array[]){
	// array must be non-null; items are appended in order after existing elements, and null items
	// are added as handle 0.
	for(int i=0;i<array.length;i++){
		this.pushAsValue(array[i]);
	}
}
}
