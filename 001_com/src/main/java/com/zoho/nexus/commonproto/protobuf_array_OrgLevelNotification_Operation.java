/*
 * Holds a native array of OrgLevelNotification_Operation elements by a long handle and relays each
 * call to a native method. Handle 0 is the shared null marker: a null Java element is sent as 0,
 * and a 0 result comes back as null. Elements read by at or get wrap only the native handle.
 * getAsValue also copies the native fields into the Java object through NXPopulateCPPToJObject.
 * Likewise, pushAsValue runs WrapJObjectToCpp before insertion, while push sends the handle
 * unchanged. Whole-array conversion in both directions goes through these value methods, and
 * splice combines them with a temporary wrapper.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_OrgLevelNotification_Operation {
/**
 * Handle of the native array. Constructors and setcppHandle set it, nxCPPObjectToJavaArray(true)
 * resets it to 0, and every native method receives it first.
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
public protobuf_array_OrgLevelNotification_Operation(NXDatatype toCopy) {
		// Takes over toCopy's handle directly; no init call is made, so this object and its source
		// refer to one native array.
		this.cppHandle = toCopy.getcppHandle();
		}

		public protobuf_array_OrgLevelNotification_Operation(NXType toCopy) {
		this._nxtype = toCopy;
		}
	

		public protobuf_array_OrgLevelNotification_Operation() {
		cppHandle = init_protobuf_array_OrgLevelNotification_Operation();
		}
		/**
		 * Each element of objArr is pushed by value into a temporary array whose handle is then
		 * given to the native init; with a null objArr the init receives 0. An empty objArr still
		 * creates the temporary and passes its handle.
		 */
		public protobuf_array_OrgLevelNotification_Operation(OrgLevelNotification_Operation[] objArr) {
		long arrayHandle = 0L;
		if(objArr != null) {
			protobuf_array_OrgLevelNotification_Operation arr = new protobuf_array_OrgLevelNotification_Operation();
			arr.nxJavaArrayToCPPObject(objArr);
			arrayHandle = arr.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_OrgLevelNotification_Operation(arrayHandle);
		}

		private native long init_protobuf_array_OrgLevelNotification_Operation();

		private native long init_protobuf_array_OrgLevelNotification_Operation(long arrayHandle);
	public int getlength()
	{
	return native_getlength(cppHandle);
	}
	private native int native_getlength(long handle);
	public OrgLevelNotification_Operation at(int index)
	{
	 long ret = native_at(cppHandle, index);
	 // Native code returns 0 when there is no element to hand back; that case is reported as null.
	 if(ret == 0)
	   return null;
	 NXDatatype obj = new NXDatatype(ret);

	 return new OrgLevelNotification_Operation(obj);
	}
	private native long native_at(long handle,int index);
	public OrgLevelNotification_Operation get(int index)
	{
	 long ret = native_get(cppHandle, index);
	 if(ret == 0)
	   return null;
	 NXDatatype obj = new NXDatatype(ret);

	 // Only the handle is shared here, and the Java fields stay unpopulated; getAsValue is the
	 // populating variant.
	 return new OrgLevelNotification_Operation(obj);
	}
	private native long native_get(long handle,int index);

	// Returns the element with its Java-side fields populated from the native object
	public OrgLevelNotification_Operation getAsValue(int index) {
   
   long ret = native_getAsValue(cppHandle, index);
   if(ret == 0)
     return null;
   NXDatatype obj = new NXDatatype(ret);

   OrgLevelNotification_Operation toRet = new OrgLevelNotification_Operation(obj);
   toRet.NXPopulateCPPToJObject(true);
   return toRet;
 	}

  private native long native_getAsValue(long handle,int index);
  public void push(int index,OrgLevelNotification_Operation obj)
{
long objHandle = 0L;
	// Handle 0 stands in for a null argument when passed to native code.
	if(obj != null )
		objHandle = obj.getcppHandle();
	native_push(cppHandle, index, objHandle);
}

	private native void native_push(long handle,int index,long obj);
	public void push(OrgLevelNotification_Operation obj)
{
long objHandle = 0L;
	if(obj != null )
		objHandle = obj.getcppHandle();
	native_push(cppHandle, objHandle);
}

	private native void native_push(long handle,long obj);

	public void pushAsValue(OrgLevelNotification_Operation obj) {
    long objHandle = 0L;
    if(obj != null) {
      	obj.WrapJObjectToCpp();
      	objHandle = obj.getcppHandle();
      }
    native_pushAsValue(cppHandle, objHandle);
   	}

  private native void native_pushAsValue(long handle,long obj);
	public void pushAsValue(int index,OrgLevelNotification_Operation obj) {
    long objHandle = 0L;
    if(obj != null) {
        // The Java-side state is written to the native object before its handle is taken, which is
        // what separates this from push(int, ...).
        obj.WrapJObjectToCpp();
      	objHandle = obj.getcppHandle();
      }
    native_pushAsValue(cppHandle, index, objHandle);
   	}

  private native void native_pushAsValue(long handle,int index, long obj);
 public int indexOf(OrgLevelNotification_Operation obj)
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
public void CopyFrom(protobuf_array_OrgLevelNotification_Operation obj)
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
	public void replace(int index,OrgLevelNotification_Operation obj)
	{
	long objHandle = 0L;
	if(obj != null )
		objHandle = obj.getcppHandle();
	native_replace(cppHandle, index, objHandle);
	}
	private native void native_replace(long handle,int index,long obj);
		public OrgLevelNotification_Operation[] splice(int index,int length)
		{
		 long ret = native_splice(cppHandle,index,length);
		 // A 0 result from native splice yields null; otherwise the handle names a native array
		 // holding the spliced elements.
		 if(ret == 0)
		   return null;
		 NXDatatype obj = new NXDatatype(ret);

		 protobuf_array_OrgLevelNotification_Operation retArr = new protobuf_array_OrgLevelNotification_Operation(obj);
	   // The temporary wrapper's native array is deleted after conversion, because true is passed.
	   return retArr.nxCPPObjectToJavaArray(true);
		}
		private native long native_splice(long handle,int index,int length);

		private native void native_delete(long handle);

	public OrgLevelNotification_Operation[] nxCPPObjectToJavaArray(boolean deleteJavaObj) {
		// Slots are sized from the native length and filled with populated copies from getAsValue.
		// For a native length of 2, indexes 0 and 1 are read, and a 0 handle at either index
		// leaves that slot null.
		OrgLevelNotification_Operation [] toRet = new OrgLevelNotification_Operation[getlength()];
		for(int i = 0; i < getlength(); i++) {
      toRet[i] = this.getAsValue(i);
    	}

		if(deleteJavaObj) {
      this.delete();
      // Resetting the handle to 0 keeps later calls from reaching native code with the handle just
      // deleted.
      this.cppHandle = 0; 
    	}   
		return toRet;
	}

	/**
	 * Appends in array order using pushAsValue, so each element's fields are synced first; array
	 * itself must be non-null.
	 */
	public void nxJavaArrayToCPPObject(OrgLevelNotification_Operation [] array) {
    for(int i = 0; i < array.length; i++) {
        this.pushAsValue(array[i]);
      }
      
	}
}
