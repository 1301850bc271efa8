/*
 * Wraps a native array of OrgLevelNotification objects behind a long handle and forwards each
 * operation to a native method that takes that handle first. Elements also cross the boundary as
 * handles: a null element goes in as 0, and a 0 coming back becomes null. The value paths keep
 * field data in step: pushAsValue calls WrapJObjectToCpp before insertion, and getAsValue calls
 * NXPopulateCPPToJObject after lookup. push, at and get pass bare handles. Bulk conversion between
 * Java arrays and the native array is built on the value paths.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_OrgLevelNotification {
/**
 * Native array handle passed to every native call here; it is set by the constructors and
 * setcppHandle, and reset to 0 after nxCPPObjectToJavaArray deletes with true.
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
public protobuf_array_OrgLevelNotification(NXDatatype toCopy) {
		// Adopts the handle held by toCopy without calling init, so both objects refer to the same
		// native array; splice depends on this to wrap the handle it receives.
		this.cppHandle = toCopy.getcppHandle();
		}

		public protobuf_array_OrgLevelNotification(NXType toCopy) {
		this._nxtype = toCopy;
		}
	

		public protobuf_array_OrgLevelNotification() {
		cppHandle = init_protobuf_array_OrgLevelNotification();
		}
		/**
		 * Fills a temporary native array by value from objArr, then hands that handle to the
		 * native init; a null objArr passes 0 instead. For example, a three-element objArr causes
		 * three pushAsValue calls on the temporary before init runs.
		 */
		public protobuf_array_OrgLevelNotification(OrgLevelNotification[] objArr) {
		long arrayHandle = 0L;
		if(objArr != null) {
			protobuf_array_OrgLevelNotification arr = new protobuf_array_OrgLevelNotification();
			arr.nxJavaArrayToCPPObject(objArr);
			arrayHandle = arr.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_OrgLevelNotification(arrayHandle);
		}

		private native long init_protobuf_array_OrgLevelNotification();

		private native long init_protobuf_array_OrgLevelNotification(long arrayHandle);
	public int getlength()
	{
	return native_getlength(cppHandle);
	}
	private native int native_getlength(long handle);
	public OrgLevelNotification at(int index)
	{
	 long ret = native_at(cppHandle, index);
	 // A 0 handle from native code means no element, so null is returned rather than a wrapper
	 // around 0.
	 if(ret == 0)
	   return null;
	 NXDatatype obj = new NXDatatype(ret);

	 // The wrapper shares the element's native handle; its Java-side fields are not populated
	 // here, unlike getAsValue.
	 return new OrgLevelNotification(obj);
	}
	private native long native_at(long handle,int index);
	public OrgLevelNotification get(int index)
	{
	 long ret = native_get(cppHandle, index);
	 if(ret == 0)
	   return null;
	 NXDatatype obj = new NXDatatype(ret);

	 return new OrgLevelNotification(obj);
	}
	private native long native_get(long handle,int index);

	// Returns the element with its Java-side fields populated from the native object
	public OrgLevelNotification getAsValue(int index) {
   
   long ret = native_getAsValue(cppHandle, index);
   if(ret == 0)
     return null;
   NXDatatype obj = new NXDatatype(ret);

   OrgLevelNotification toRet = new OrgLevelNotification(obj);
   toRet.NXPopulateCPPToJObject(true);
   return toRet;
 	}

  private native long native_getAsValue(long handle,int index);
  public void push(int index,OrgLevelNotification obj)
{
long objHandle = 0L;
	// A null element is sent to native code as handle 0.
	if(obj != null )
		objHandle = obj.getcppHandle();
	native_push(cppHandle, index, objHandle);
}

	private native void native_push(long handle,int index,long obj);
	public void push(OrgLevelNotification obj)
{
long objHandle = 0L;
	if(obj != null )
		objHandle = obj.getcppHandle();
	native_push(cppHandle, objHandle);
}

	private native void native_push(long handle,long obj);

	public void pushAsValue(OrgLevelNotification obj) {
    long objHandle = 0L;
    if(obj != null) {
      	// Syncs the element's Java-side fields into its native object before the handle is read;
      	// push skips this step.
      	obj.WrapJObjectToCpp();
      	objHandle = obj.getcppHandle();
      }
    native_pushAsValue(cppHandle, objHandle);
   	}

  private native void native_pushAsValue(long handle,long obj);
	public void pushAsValue(int index,OrgLevelNotification obj) {
    long objHandle = 0L;
    if(obj != null) {
        obj.WrapJObjectToCpp();
      	objHandle = obj.getcppHandle();
      }
    native_pushAsValue(cppHandle, index, objHandle);
   	}

  private native void native_pushAsValue(long handle,int index, long obj);
 public int indexOf(OrgLevelNotification obj)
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
public void CopyFrom(protobuf_array_OrgLevelNotification obj)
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
	public void replace(int index,OrgLevelNotification obj)
	{
	long objHandle = 0L;
	if(obj != null )
		objHandle = obj.getcppHandle();
	native_replace(cppHandle, index, objHandle);
	}
	private native void native_replace(long handle,int index,long obj);
		public OrgLevelNotification[] splice(int index,int length)
		{
		 long ret = native_splice(cppHandle,index,length);
		 // Native splice returns a handle to the spliced elements, or 0, which yields null.
		 if(ret == 0)
		   return null;
		 NXDatatype obj = new NXDatatype(ret);

		 protobuf_array_OrgLevelNotification retArr = new protobuf_array_OrgLevelNotification(obj);
	   // Passing true deletes the temporary wrapper's native array once its elements have been
	   // read, so the caller receives only Java objects.
	   return retArr.nxCPPObjectToJavaArray(true);
		}
		private native long native_splice(long handle,int index,int length);

		private native void native_delete(long handle);

	public OrgLevelNotification[] nxCPPObjectToJavaArray(boolean deleteJavaObj) {
		// The length comes from native code, and each slot is filled through getAsValue, so
		// entries arrive populated; a 0 element handle leaves a null slot.
		OrgLevelNotification [] toRet = new OrgLevelNotification[getlength()];
		for(int i = 0; i < getlength(); i++) {
      toRet[i] = this.getAsValue(i);
    	}

		if(deleteJavaObj) {
      this.delete();
      // Zeroing after delete makes later calls on this wrapper pass 0 rather than the deleted
      // handle.
      this.cppHandle = 0; 
    	}   
		return toRet;
	}

	/**
	 * array must be non-null; each entry, null ones included, is appended in order through
	 * pushAsValue, so its fields are synced first.
	 */
	public void nxJavaArrayToCPPObject(OrgLevelNotification [] array) {
    for(int i = 0; i < array.length; i++) {
        this.pushAsValue(array[i]);
      }
      
	}
}
