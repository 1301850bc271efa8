/*
 * Keeps a native array of OrgLevelNotification_Operation_ModifiedDetails_MetaDetails elements
 * behind the long cppHandle, and each list operation passes that handle to a private native method
 * as its first argument. Elements cross the boundary as their own handles. push, replace and
 * indexOf send the item's current handle. The AsValue paths call WrapJObjectToCpp on the way in
 * and NXPopulateCPPToJObject(true) on the way out. The array constructor and splice are built on
 * the two whole-array converters at the end. A null item or null other array is sent as handle 0.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_OrgLevelNotification_Operation_ModifiedDetails_MetaDetails {

	private long cppHandle;
	public int length;
	private NXType _nxtype = NXType.PTR;

	/**
	 * Adopts the handle carried by an existing NXDatatype without running a native init, so both
	 * wrappers refer to the same native object.
	 */
	public protobuf_array_OrgLevelNotification_Operation_ModifiedDetails_MetaDetails(NXDatatype value)
	{
		this.cppHandle = value.getcppHandle();
		
	}

	/**
	 * Only the type tag is recorded; cppHandle keeps Java's default of 0, so native calls through
	 * this instance get handle 0 until setcppHandle supplies one.
	 */
	public protobuf_array_OrgLevelNotification_Operation_ModifiedDetails_MetaDetails(NXType value)
	{
		this._nxtype = value;
		
	}

	public protobuf_array_OrgLevelNotification_Operation_ModifiedDetails_MetaDetails()
	{
		this.cppHandle = init_protobuf_array_OrgLevelNotification_Operation_ModifiedDetails_MetaDetails();
	}

	/**
	 * A null array leads to init(0). Otherwise the elements are first pushed by value into a
	 * temporary array p, and p's handle is what init(long) receives; for example, a two-item Java
	 * array makes two pushAsValue calls on p before init runs.
	 */
	public protobuf_array_OrgLevelNotification_Operation_ModifiedDetails_MetaDetails(OrgLevelNotification_Operation_ModifiedDetails_MetaDetails[] array)
	{
		long handle = 0;
		if(array != null)
		{
			protobuf_array_OrgLevelNotification_Operation_ModifiedDetails_MetaDetails p = new protobuf_array_OrgLevelNotification_Operation_ModifiedDetails_MetaDetails();
			p.nxJavaArrayToCPPObject(array);
			handle = p.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_OrgLevelNotification_Operation_ModifiedDetails_MetaDetails(handle);
	}

	public long getcppHandle() {
		return this.cppHandle;
	}

	public void setcppHandle(long value) {
		this.cppHandle = value;
	}

	private native long init_protobuf_array_OrgLevelNotification_Operation_ModifiedDetails_MetaDetails();
	private native long init_protobuf_array_OrgLevelNotification_Operation_ModifiedDetails_MetaDetails(long handle);

	public int getlength()
	{
		int value = native_getlength(cppHandle);
		return value;
	}
	private native int native_getlength(long handle);

	/**
	 * Returns null when the native lookup gives 0; otherwise it wraps the handle in a new proxy
	 * whose Java fields are not populated, unlike getAsValue.
	 */
	public OrgLevelNotification_Operation_ModifiedDetails_MetaDetails at(int index)
	{
		long obj = native_at(cppHandle, index);
		if(obj == 0)
			return null;
		NXDatatype jobj = new NXDatatype(obj);
		
		return new OrgLevelNotification_Operation_ModifiedDetails_MetaDetails(jobj);
	}
	private native long native_at(long handle, int index);

	public OrgLevelNotification_Operation_ModifiedDetails_MetaDetails get(int index)
	{
		long obj = native_get(cppHandle, index);
		if(obj == 0)
			return null;
		NXDatatype jobj = new NXDatatype(obj);
		
		return new OrgLevelNotification_Operation_ModifiedDetails_MetaDetails(jobj);
	}
	private native long native_get(long handle, int index);

	public OrgLevelNotification_Operation_ModifiedDetails_MetaDetails getAsValue(int index)
	{
		long obj = native_getAsValue(cppHandle, index);
		if(obj == 0)
			return null;
		NXDatatype jobj = new NXDatatype(obj);
		
		OrgLevelNotification_Operation_ModifiedDetails_MetaDetails jProxy = new OrgLevelNotification_Operation_ModifiedDetails_MetaDetails(jobj);
		// Fills the proxy's Java-side fields from the native object before returning it; on the
		// Java side this is the only difference from get.
		jProxy.NXPopulateCPPToJObject(true);
		return jProxy;
	}
	private native long native_getAsValue(long handle, int index);

	public void push(int index, OrgLevelNotification_Operation_ModifiedDetails_MetaDetails item)
	{
		long itemHandle = 0;
		if(item != null)
		{
			itemHandle = item.getcppHandle();
		}
		native_push(cppHandle, index, itemHandle);
	}
	private native void native_push(long handle, int index, long itemHandle);

	public void push(OrgLevelNotification_Operation_ModifiedDetails_MetaDetails item)
	{
		long itemHandle = 0;
		if(item != null)
		{
			itemHandle = item.getcppHandle();
		}
		native_push(cppHandle, itemHandle);
	}
	private native void native_push(long handle, long itemHandle);

	public void pushAsValue(OrgLevelNotification_Operation_ModifiedDetails_MetaDetails item)
	{
		long itemHandle = 0;
		if(item != null)
		{
			// WrapJObjectToCpp must run before the handle is read, so the handle pushed is the one
			// that call leaves on the item.
			item.WrapJObjectToCpp();
			itemHandle = item.getcppHandle();
		}
		native_pushAsValue(cppHandle, itemHandle);
	}
	private native void native_pushAsValue(long handle, long itemHandle);

	public void pushAsValue(int index, OrgLevelNotification_Operation_ModifiedDetails_MetaDetails item)
	{
		long itemHandle = 0;
		if(item != null)
		{
			item.WrapJObjectToCpp();
			itemHandle = item.getcppHandle();
		}
		native_pushAsValue(cppHandle, index, itemHandle);
	}
	private native void native_pushAsValue(long handle, int index, long itemHandle);

	public int indexOf(OrgLevelNotification_Operation_ModifiedDetails_MetaDetails item)
	{
		long itemHandle = 0;
		if(item != null)
		{
			itemHandle = item.getcppHandle();
		}
		int result = native_indexOf(cppHandle, itemHandle);
		return result;
	}
	private native int native_indexOf(long handle, long itemHandle);

	public void erase(int start, int count)
	{
		native_erase(cppHandle, start, count);
	}
	private native void native_erase(long handle, int start, int count);

	public void CopyFrom(protobuf_array_OrgLevelNotification_Operation_ModifiedDetails_MetaDetails other)
	{
		long otherHandle = 0;
		if(other != null)
		{
			otherHandle = other.getcppHandle();
		}
		native_CopyFrom(cppHandle, otherHandle);
	}
	private native void native_CopyFrom(long handle, long otherHandle);

	public void clear()
	{
		native_clear(cppHandle);
	}
	private native void native_clear(long handle);

	public void replace(int index, OrgLevelNotification_Operation_ModifiedDetails_MetaDetails item)
	{
		long itemHandle = 0;
		if(item != null)
		{
			itemHandle = item.getcppHandle();
		}
		native_replace(cppHandle, index, itemHandle);
	}
	private native void native_replace(long handle, int index, long itemHandle);

	/**
	 * A 0 result becomes null. Otherwise the returned native array is wrapped and converted with
	 * isClean true, which passes it to native_delete and zeroes the temporary wrapper's handle.
	 */
	public OrgLevelNotification_Operation_ModifiedDetails_MetaDetails[] splice(int start, int count)
	{
		long arrayObj = native_splice(cppHandle, start, count);
		if(arrayObj == 0)
			return null;
		NXDatatype jarr = new NXDatatype(arrayObj);
		
		protobuf_array_OrgLevelNotification_Operation_ModifiedDetails_MetaDetails objArray = new protobuf_array_OrgLevelNotification_Operation_ModifiedDetails_MetaDetails(jarr);
		return objArray.nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long handle, int start, int count);

	public void delete()
	{
		native_delete(cppHandle);
	}
	private native void native_delete(long handle);

	/**
	 * The Java array is sized from one getlength call, but getlength is called again on every loop
	 * test, so each element costs a length query plus a getAsValue. For example, length 3 reads
	 * indexes 0, 1 and 2, and a slot whose native lookup gives 0 is left null.
	 */
	public  OrgLevelNotification_Operation_ModifiedDetails_MetaDetails[] nxCPPObjectToJavaArray(boolean isClean)
	{
		OrgLevelNotification_Operation_ModifiedDetails_MetaDetails[] array = new OrgLevelNotification_Operation_ModifiedDetails_MetaDetails[getlength()];
		for(int i = 0;i < getlength();i++)
		{
			array[i] = getAsValue(i);
		}
		if(isClean)
		{
			// The handle is zeroed right after native_delete, so later calls on this wrapper pass
			// 0 rather than the deleted handle.
			delete();
			setcppHandle(0);
		}
		return array;
	}

	/**
	 * Appends in index order through pushAsValue(item), so a null element is pushed as handle 0; a
	 * null array throws NullPointerException at array.length.
	 */
	public void nxJavaArrayToCPPObject( OrgLevelNotification_Operation_ModifiedDetails_MetaDetails[] array)
	{
		for(int i = 0;i < array.length;i++)
		{
			pushAsValue(array[i]);
		}
	}


}
