package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

/**
 * Java wrapper over a native repeated field of ProjectLevelNotification_Operation. Each method
 * forwards cppHandle to native, and 0 stands for "no native object" both ways.
 */
public class protobuf_array_ProjectLevelNotification_Operation{
	public int length;
	private long cppHandle; /** Used to store long value for calling jni functions. */
private NXType _nxtype=NXType.PTR;

public long getcppHandle(){
return cppHandle;
}
/** Setter to set long value for calling jni functions.*/
public void setcppHandle(long cppHandle){
// Only overwrites the handle; the native object held before is not deleted here.
this.cppHandle=cppHandle;
}

	/** Constructor to wrap an existing native handle. */
	public protobuf_array_ProjectLevelNotification_Operation(NXDatatype cpphandle){
		// Wraps an existing native object without allocating, so both wrappers see the same
		// elements.
		this.cppHandle=cpphandle.getcppHandle();
	}

	public protobuf_array_ProjectLevelNotification_Operation(NXType nxtype){
		// Leaves cppHandle at 0; no native array exists until setcppHandle is called.
		this._nxtype=nxtype;
	}
	/** Used to create default object.*/
	public protobuf_array_ProjectLevelNotification_Operation(){
		this.cppHandle=this.init_protobuf_array_ProjectLevelNotification_Operation();
	}
	private native long init_protobuf_array_ProjectLevelNotification_Operation();


	/** Used to get values from Java array.*/
public protobuf_array_ProjectLevelNotification_Operation(ProjectLevelNotification_Operation array[]){
	long tmpInputnative=0;
		if(array!=null){
		// Builds a temporary native array from the Java elements and hands its handle to the
		// native init; a null array hands over 0.
		protobuf_array_ProjectLevelNotification_Operation tmpInput =new protobuf_array_ProjectLevelNotification_Operation();
		// Each element passes through pushAsValue, so its Java fields are wrapped into its cpp
		// object first.
		tmpInput.nxJavaArrayToCPPObject(array);
		tmpInputnative=tmpInput.getcppHandle();
		}
		this.cppHandle=this.init_protobuf_array_ProjectLevelNotification_Operation(tmpInputnative);
}

	/** Constructor to invoke native constructor. */
	private native long init_protobuf_array_ProjectLevelNotification_Operation(long cppHandle);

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
* @return Instance of ProjectLevelNotification_Operation at specified index in repeated field.
* @see ProjectLevelNotification_Operation
*/
public ProjectLevelNotification_Operation at(int i){
		// Returns a wrapper over the element's handle only; its Java fields are not filled, unlike
		// getAsValue.
		long returnnative=this.native_at(this.cppHandle,i);
		// A 0 handle from native becomes null.
		if(returnnative == 0)
		{
			return null;
		}
		NXDatatype cpphandle=new NXDatatype(returnnative);
		ProjectLevelNotification_Operation returnjava=new ProjectLevelNotification_Operation(cpphandle);
	return returnjava;
}
	/** Used to interact with cpp class to get item at specified index. */
	private native long native_at(long cppHandle,int i);

/**
* Returns a reference to element at specified index.
* @param i The index of item in repeated field.
* @return Instance of ProjectLevelNotification_Operation at specified index in repeated field.
* @see ProjectLevelNotification_Operation
*/
public ProjectLevelNotification_Operation get(int i){
		long returnnative=this.native_get(this.cppHandle,i);
		if(returnnative == 0)
		{
			return null;
		}
		NXDatatype cpphandle=new NXDatatype(returnnative);
		ProjectLevelNotification_Operation returnjava=new ProjectLevelNotification_Operation(cpphandle);
	return returnjava;
}
	/** Used to interact with cpp class to get item at specified index. */
	private native long native_get(long cppHandle,int i);

/**
* Returns the element at specified index with its Java fields populated from the cpp object.
* @param i The index of item in repeated field.
* @return Instance of ProjectLevelNotification_Operation at specified index in repeated field.
* @see ProjectLevelNotification_Operation
*/
public ProjectLevelNotification_Operation getAsValue(int i){
		long returnnative=this.native_getAsValue(this.cppHandle,i);
		if(returnnative == 0)
		{
			return null;
		}
		NXDatatype cpphandle=new NXDatatype(returnnative);
		ProjectLevelNotification_Operation returnjava=new ProjectLevelNotification_Operation(cpphandle);
		// Populates the wrapper's Java fields from its cpp object.
		returnjava.NXPopulateCPPToJObject(true);
	return returnjava;
}
	/** Used to interact with cpp class to get item at specified index. */
	private native long native_getAsValue(long cppHandle,int i);

/**
* Inserts the specified item at the specified index in this repeated field. 
* @param i The index at which the specified item should be inserted.
* @param item The item to be added at the specified index.
* @see ProjectLevelNotification_Operation
*/
public void push(int i,ProjectLevelNotification_Operation item){
		// A null item is sent as handle 0.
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
* @see ProjectLevelNotification_Operation
*/
public void push(ProjectLevelNotification_Operation item){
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
* @see ProjectLevelNotification_Operation
*/
public void pushAsValue(ProjectLevelNotification_Operation item){
		long itemnative=0;
		if(item!=null){
			// Runs before the handle is read so the item's Java values are in its cpp object when
			// appended; push skips this.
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
* @see ProjectLevelNotification_Operation
*/
public void pushAsValue(int i,ProjectLevelNotification_Operation item){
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
* @param item Instance of ProjectLevelNotification_Operation. 
* @return The index of given item. 
* @see ProjectLevelNotification_Operation
*/
public int indexOf(ProjectLevelNotification_Operation item){
		// A null item is looked up as handle 0; the native index is returned as is.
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
* @see ProjectLevelNotification_Operation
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
public void CopyFrom(protobuf_array_ProjectLevelNotification_Operation otherProto){
	// A null source becomes handle 0.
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
* @see ProjectLevelNotification_Operation
*/
public void replace(int i,ProjectLevelNotification_Operation item){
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
public ProjectLevelNotification_Operation[] splice(int start,int end){
	// Native hands back a separate array of the removed elements, or 0.
	long returnnative=this.native_splice(this.cppHandle,start,end);
	protobuf_array_ProjectLevelNotification_Operation returnresultnative=null;
	if(returnnative==0)
	{
		return null;
	}
	NXDatatype cpphandle=new NXDatatype(returnnative);
	returnresultnative=new protobuf_array_ProjectLevelNotification_Operation(cpphandle);
	// true frees that temporary native array after copying, leaving only Java objects.
	return returnresultnative.nxCPPObjectToJavaArray(true);
}
	/** Used to interact with cpp class to extract removed items. */
	private native long native_splice(long cppHandle,int start,int end);

/**
* Used to delete the underlying cpp instance.
*/
public void delete(){
		// Does not reset cppHandle; nxCPPObjectToJavaArray does that after calling delete.
		this.native_delete(this.cppHandle);
}
	/** Used to interact with cpp class to delete the underlying object. */
	private native void native_delete(long cppHandle);

	/**
	* Used to get Java array from CPP array object.
	* @param deletePtr Flag to remove the underlying cpp object after extracting the elements. 
	* @return returnjavaArray array of corresponding class.
	*/
public ProjectLevelNotification_Operation[] nxCPPObjectToJavaArray(boolean deletePtr){
	// Array size comes from one length query while the loop re-queries each pass, so growth during
	// the loop would overrun it. Example: length 2 yields getAsValue(0) and (1).
	ProjectLevelNotification_Operation returnjavaArray[]=new ProjectLevelNotification_Operation[this.getlength()];
	for(int i=0;i<this.getlength();i++){
		returnjavaArray[i]=this.getAsValue(i);
	}
	if(deletePtr) {
		this.delete();
		// Cleared so later calls pass 0 rather than the deleted handle.
		this.cppHandle=0;
	}
	return returnjavaArray;
}
	/**
	* Used to get CPP array object from Java array.
	* @param array array of corresponding class.
	*/
public void nxJavaArrayToCPPObject(ProjectLevelNotification_Operation array[]){
	// array must be non-null; elements are appended after existing ones, and a null element goes
	// in as 0.
	for(int i=0;i<array.length;i++){
		this.pushAsValue(array[i]);
	}
}
}
