/*
 * Gives Java code access to a native array of OrgLevelNotification_Operation_ModifiedDetails
 * elements through a long handle, delegating each operation to a native method. Handles represent
 * elements too, with 0 meaning null both ways: null arguments are sent as 0, and 0 results return
 * null. Two access styles exist. push, at and get exchange bare handles. pushAsValue first writes
 * Java fields to native through WrapJObjectToCpp, and getAsValue reads native fields back through
 * NXPopulateCPPToJObject. Java-array conversion in both directions uses the value style. splice
 * and the array constructor create temporary native arrays through these paths.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_OrgLevelNotification_Operation_ModifiedDetails {
/**
 * Handle shared with native code. It is passed to each native method, assigned by the constructors
 * or setcppHandle, and zeroed once nxCPPObjectToJavaArray deletes with true.
 */
private long cppHandle;

public void delete()
{
    native_delete(cppHandle);
}

private NXType _nxtype = NXType.PTR;
public int length;
public long getcppHandle() {
    return cppHandle;
}
public void setcppHandle(long value) {
    this.cppHandle = value;
}
public protobuf_array_OrgLevelNotification_Operation_ModifiedDetails(NXDatatype toCopy) {
		// Reuses toCopy's handle as is instead of creating a native array with init, so the two
		// objects name the same native array; splice uses this to wrap its result.
		this.cppHandle = toCopy.getcppHandle();
		}

		public protobuf_array_OrgLevelNotification_Operation_ModifiedDetails(NXType toCopy) {
		this._nxtype = toCopy;
		}
	

		public protobuf_array_OrgLevelNotification_Operation_ModifiedDetails() {
		cppHandle = init_protobuf_array_OrgLevelNotification_Operation_ModifiedDetails();
		}
		/**
		 * Converts objArr into a temporary native array by calling pushAsValue on each element,
		 * then passes that array's handle to the native init; a null objArr passes 0. For example,
		 * objArr of length 4 with one null entry pushes four handles, one of them 0.
		 */
		public protobuf_array_OrgLevelNotification_Operation_ModifiedDetails(OrgLevelNotification_Operation_ModifiedDetails[] objArr) {
		long arrayHandle = 0L;
		if(objArr != null) {
			protobuf_array_OrgLevelNotification_Operation_ModifiedDetails arr = new protobuf_array_OrgLevelNotification_Operation_ModifiedDetails();
			arr.nxJavaArrayToCPPObject(objArr);
			arrayHandle = arr.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_OrgLevelNotification_Operation_ModifiedDetails(arrayHandle);
		}

		private native long init_protobuf_array_OrgLevelNotification_Operation_ModifiedDetails();

		private native long init_protobuf_array_OrgLevelNotification_Operation_ModifiedDetails(long arrayHandle);
	public int getlength()
	{
	return native_getlength(cppHandle);
	}
	private native int native_getlength(long handle);
	public OrgLevelNotification_Operation_ModifiedDetails at(int index)
	{
	 long ret = native_at(cppHandle, index);
	 // Returns null when native code reports handle 0 instead of building a wrapper around it.
	 if(ret == 0)
	   return null;
	 NXDatatype obj = new NXDatatype(ret);

	 return new OrgLevelNotification_Operation_ModifiedDetails(obj);
	}
	private native long native_at(long handle,int index);
	public OrgLevelNotification_Operation_ModifiedDetails get(int index)
	{
	 long ret = native_get(cppHandle, index);
	 if(ret == 0)
	   return null;
	 NXDatatype obj = new NXDatatype(ret);

	 // The returned wrapper shares the native element's handle without populating its Java fields;
	 // getAsValue does the populating.
	 return new OrgLevelNotification_Operation_ModifiedDetails(obj);
	}
	private native long native_get(long handle,int index);

	// Returns the element with its Java-side fields populated from the native object
	public OrgLevelNotification_Operation_ModifiedDetails getAsValue(int index) {
   
   long ret = native_getAsValue(cppHandle, index);
   if(ret == 0)
     return null;
   NXDatatype obj = new NXDatatype(ret);

   OrgLevelNotification_Operation_ModifiedDetails toRet = new OrgLevelNotification_Operation_ModifiedDetails(obj);
   toRet.NXPopulateCPPToJObject(true);
   return toRet;
 	}

  private native long native_getAsValue(long handle,int index);
  public void push(int index,OrgLevelNotification_Operation_ModifiedDetails obj)
{
long objHandle = 0L;
	// A null element reaches native code as handle 0.
	if(obj != null )
		objHandle = obj.getcppHandle();
	native_push(cppHandle, index, objHandle);
}

	private native void native_push(long handle,int index,long obj);
	public void push(OrgLevelNotification_Operation_ModifiedDetails obj)
{
long objHandle = 0L;
	if(obj != null )
		objHandle = obj.getcppHandle();
	native_push(cppHandle, objHandle);
}

	private native void native_push(long handle,long obj);

	public void pushAsValue(OrgLevelNotification_Operation_ModifiedDetails obj) {
    long objHandle = 0L;
    if(obj != null) {
      	// Copies the element's Java fields into its native object before reading its handle; the
      	// plain push methods do not do this.
      	obj.WrapJObjectToCpp();
      	objHandle = obj.getcppHandle();
      }
    native_pushAsValue(cppHandle, objHandle);
   	}

  private native void native_pushAsValue(long handle,long obj);
	public void pushAsValue(int index,OrgLevelNotification_Operation_ModifiedDetails obj) {
    long objHandle = 0L;
    if(obj != null) {
        // Same syncing as the single-argument pushAsValue, with the target index also passed to
        // native code.
        obj.WrapJObjectToCpp();
      	objHandle = obj.getcppHandle();
      }
    native_pushAsValue(cppHandle, index, objHandle);
   	}

  private native void native_pushAsValue(long handle,int index, long obj);
 public int indexOf(OrgLevelNotification_Operation_ModifiedDetails obj)
 {
 long objHandle = 0L;
	if(obj != null )
		objHandle = obj.getcppHandle();
 return native_indexOf(cppHandle,objHandle);
 }
 private native int native_indexOf(long handle, long obj);
public void erase(int index, int length)
 { 
  native_erase(cppHandle, index,length);
 }
private native void native_erase(long handle, int index, int length);
public void CopyFrom(protobuf_array_OrgLevelNotification_Operation_ModifiedDetails obj)
{
long objHandle = 0L;
	if(obj != null )
		objHandle = obj.getcppHandle();
	native_CopyFrom(cppHandle, objHandle);
}

	private native void native_CopyFrom(long handle,long obj);
	public void clear()
	{
	 native_clear(cppHandle);
	}
	private native void native_clear(long handle);
	public void replace(int index,OrgLevelNotification_Operation_ModifiedDetails obj)
	{
	long objHandle = 0L;
	if(obj != null )
		objHandle = obj.getcppHandle();
	native_replace(cppHandle, index, objHandle);
	}
	private native void native_replace(long handle,int index,long obj);
		public OrgLevelNotification_Operation_ModifiedDetails[] splice(int index,int length)
		{
		 long ret = native_splice(cppHandle,index,length);
		 // A 0 result from native splice makes splice return null; any other result names a native
		 // array of the spliced elements.
		 if(ret == 0)
		   return null;
		 NXDatatype obj = new NXDatatype(ret);

		 protobuf_array_OrgLevelNotification_Operation_ModifiedDetails retArr = new protobuf_array_OrgLevelNotification_Operation_ModifiedDetails(obj);
	   // With true, the temporary wrapper deletes its native array after every element has been
	   // read out, so only Java objects remain for the caller.
	   return retArr.nxCPPObjectToJavaArray(true);
		}
		private native long native_splice(long handle,int index,int length);

		private native void native_delete(long handle);

	public OrgLevelNotification_Operation_ModifiedDetails[] nxCPPObjectToJavaArray(boolean deleteJavaObj) {
		// The native length sets the size, and getAsValue fills each index, so every entry carries
		// populated fields. An element handle of 0 leaves a null entry, and a length of 0 gives an
		// empty array.
		OrgLevelNotification_Operation_ModifiedDetails [] toRet = new OrgLevelNotification_Operation_ModifiedDetails[getlength()];
		for(int i = 0; i < getlength(); i++) {
      toRet[i] = this.getAsValue(i);
    	}

		if(deleteJavaObj) {
      this.delete();
      // After delete, the handle is zeroed so that later calls through this wrapper pass 0 instead
      // of the deleted handle.
      this.cppHandle = 0; 
    	}   
		return toRet;
	}

	/**
	 * array must not be null. Entries are appended in order by pushAsValue, which syncs their
	 * fields, and null entries are sent as 0.
	 */
	public void nxJavaArrayToCPPObject(OrgLevelNotification_Operation_ModifiedDetails [] array) {
    for(int i = 0; i < array.length; i++) {
        this.pushAsValue(array[i]);
      }
      
	}
}
