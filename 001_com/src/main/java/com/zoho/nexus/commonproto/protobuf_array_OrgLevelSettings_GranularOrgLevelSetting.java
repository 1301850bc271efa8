/*
 * Wraps a native array of OrgLevelSettings_GranularOrgLevelSetting elements by storing its native
 * handle in cppHandle. Each list operation hands that handle and any item handles to a matching
 * private native method. The AsValue methods convert between the Java fields and native form
 * around that call. The array constructor converts a Java array into a temporary native array
 * first. splice converts its native result back into a Java array and deletes it.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_OrgLevelSettings_GranularOrgLevelSetting {

	private long cppHandle;
	public int length;
	private NXType _nxtype = NXType.PTR;

	public protobuf_array_OrgLevelSettings_GranularOrgLevelSetting(NXDatatype value)
	{
		this.cppHandle = value.getcppHandle();
		
	}

	/**
	 * cppHandle is not assigned here and stays 0, so until setcppHandle is called, native methods
	 * receive handle 0.
	 */
	public protobuf_array_OrgLevelSettings_GranularOrgLevelSetting(NXType value)
	{
		this._nxtype = value;
		
	}

	public protobuf_array_OrgLevelSettings_GranularOrgLevelSetting()
	{
		this.cppHandle = init_protobuf_array_OrgLevelSettings_GranularOrgLevelSetting();
	}

	/**
	 * For a non-null array, p is filled through nxJavaArrayToCPPObject and its handle goes to
	 * init(long); otherwise init gets 0.
	 */
	public protobuf_array_OrgLevelSettings_GranularOrgLevelSetting(OrgLevelSettings_GranularOrgLevelSetting[] array)
	{
		long handle = 0;
		if(array != null)
		{
			protobuf_array_OrgLevelSettings_GranularOrgLevelSetting p = new protobuf_array_OrgLevelSettings_GranularOrgLevelSetting();
			p.nxJavaArrayToCPPObject(array);
			handle = p.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_OrgLevelSettings_GranularOrgLevelSetting(handle);
	}

	public long getcppHandle() {
		return this.cppHandle;
	}

	public void setcppHandle(long value) {
		this.cppHandle = value;
	}

	private native long init_protobuf_array_OrgLevelSettings_GranularOrgLevelSetting();
	private native long init_protobuf_array_OrgLevelSettings_GranularOrgLevelSetting(long handle);

	public int getlength()
	{
		int value = native_getlength(cppHandle);
		return value;
	}
	private native int native_getlength(long handle);

	/**
	 * A 0 from the native side gives null; any other value is wrapped in a proxy without copying
	 * native fields into Java.
	 */
	public OrgLevelSettings_GranularOrgLevelSetting at(int index)
	{
		long obj = native_at(cppHandle, index);
		if(obj == 0)
			return null;
		NXDatatype jobj = new NXDatatype(obj);
		
		return new OrgLevelSettings_GranularOrgLevelSetting(jobj);
	}
	private native long native_at(long handle, int index);

	public OrgLevelSettings_GranularOrgLevelSetting get(int index)
	{
		long obj = native_get(cppHandle, index);
		if(obj == 0)
			return null;
		NXDatatype jobj = new NXDatatype(obj);
		
		return new OrgLevelSettings_GranularOrgLevelSetting(jobj);
	}
	private native long native_get(long handle, int index);

	/**
	 * NXPopulateCPPToJObject(true) runs on the new proxy before return, so its Java fields are
	 * filled from native data.
	 */
	public OrgLevelSettings_GranularOrgLevelSetting getAsValue(int index)
	{
		long obj = native_getAsValue(cppHandle, index);
		if(obj == 0)
			return null;
		NXDatatype jobj = new NXDatatype(obj);
		
		OrgLevelSettings_GranularOrgLevelSetting jProxy = new OrgLevelSettings_GranularOrgLevelSetting(jobj);
		jProxy.NXPopulateCPPToJObject(true);
		return jProxy;
	}
	private native long native_getAsValue(long handle, int index);

	/**
	 * Passes the item's handle as it stands, with no WrapJObjectToCpp call, so Java-side fields
	 * not already in native form are not pushed. The index form and the append form differ only in
	 * the native method they call.
	 */
	public void push(int index, OrgLevelSettings_GranularOrgLevelSetting item)
	{
		long itemHandle = 0;
		if(item != null)
		{
			itemHandle = item.getcppHandle();
		}
		native_push(cppHandle, index, itemHandle);
	}
	private native void native_push(long handle, int index, long itemHandle);

	public void push(OrgLevelSettings_GranularOrgLevelSetting item)
	{
		long itemHandle = 0;
		if(item != null)
		{
			itemHandle = item.getcppHandle();
		}
		native_push(cppHandle, itemHandle);
	}
	private native void native_push(long handle, long itemHandle);

	/**
	 * Calls WrapJObjectToCpp before getcppHandle, so the handle appended is the one that call
	 * leaves on the item.
	 */
	public void pushAsValue(OrgLevelSettings_GranularOrgLevelSetting item)
	{
		long itemHandle = 0;
		if(item != null)
		{
			item.WrapJObjectToCpp();
			itemHandle = item.getcppHandle();
		}
		native_pushAsValue(cppHandle, itemHandle);
	}
	private native void native_pushAsValue(long handle, long itemHandle);

	public void pushAsValue(int index, OrgLevelSettings_GranularOrgLevelSetting item)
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

	public int indexOf(OrgLevelSettings_GranularOrgLevelSetting item)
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

	/**
	 * A null other is sent as handle 0 to native_CopyFrom.
	 */
	public void CopyFrom(protobuf_array_OrgLevelSettings_GranularOrgLevelSetting other)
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

	/**
	 * Like push, this sends the item's handle without wrapping; a null item sends 0.
	 */
	public void replace(int index, OrgLevelSettings_GranularOrgLevelSetting item)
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
	 * The native splice result, if not 0, is wrapped and converted with isClean true, so the
	 * returned Java array holds populated copies and the native result is passed to native_delete.
	 */
	public OrgLevelSettings_GranularOrgLevelSetting[] splice(int start, int count)
	{
		long arrayObj = native_splice(cppHandle, start, count);
		if(arrayObj == 0)
			return null;
		NXDatatype jarr = new NXDatatype(arrayObj);
		
		protobuf_array_OrgLevelSettings_GranularOrgLevelSetting objArray = new protobuf_array_OrgLevelSettings_GranularOrgLevelSetting(jarr);
		return objArray.nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long handle, int start, int count);

	/**
	 * The handle is not reset here; after delete, this wrapper still holds the old value unless
	 * setcppHandle(0) is called.
	 */
	public void delete()
	{
		native_delete(cppHandle);
	}
	private native void native_delete(long handle);

	/**
	 * Each slot comes from getAsValue(i); for example, length 2 yields two populated elements, or
	 * null where the native lookup gives 0. With isClean true the native array is deleted and the
	 * handle set to 0 afterward.
	 */
	public  OrgLevelSettings_GranularOrgLevelSetting[] nxCPPObjectToJavaArray(boolean isClean)
	{
		OrgLevelSettings_GranularOrgLevelSetting[] array = new OrgLevelSettings_GranularOrgLevelSetting[getlength()];
		for(int i = 0;i < getlength();i++)
		{
			array[i] = getAsValue(i);
		}
		if(isClean)
		{
			delete();
			setcppHandle(0);
		}
		return array;
	}

	/**
	 * Appends each element by value from index 0 upward; null elements are pushed as handle 0, and
	 * a null array throws NullPointerException.
	 */
	public void nxJavaArrayToCPPObject( OrgLevelSettings_GranularOrgLevelSetting[] array)
	{
		for(int i = 0;i < array.length;i++)
		{
			pushAsValue(array[i]);
		}
	}


}
