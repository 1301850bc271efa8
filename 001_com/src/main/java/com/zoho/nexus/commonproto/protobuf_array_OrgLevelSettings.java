/*
 * Wraps a native array of OrgLevelSettings behind the long cppHandle and forwards the list
 * operations to private native methods keyed by that handle. Items are passed by their own
 * handles. The AsValue variants first write the Java object into native form when adding, and
 * populate the Java object when reading. nxJavaArrayToCPPObject and nxCPPObjectToJavaArray convert
 * whole arrays and underlie the array constructor and splice.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_OrgLevelSettings {

	private long cppHandle;
	public int length;
	private NXType _nxtype = NXType.PTR;

	public protobuf_array_OrgLevelSettings(NXDatatype value)
	{
		this.cppHandle = value.getcppHandle();
		
	}

	public protobuf_array_OrgLevelSettings(NXType value)
	{
		this._nxtype = value;
		
	}

	/**
	 * Obtains a fresh native array from init with no arguments; the array constructor relies on
	 * this to build its temporary.
	 */
	public protobuf_array_OrgLevelSettings()
	{
		this.cppHandle = init_protobuf_array_OrgLevelSettings();
	}

	/**
	 * For a null array, init receives 0. Otherwise a temporary array is filled by value and its
	 * handle is passed to init(long).
	 */
	public protobuf_array_OrgLevelSettings(OrgLevelSettings[] array)
	{
		long handle = 0;
		if(array != null)
		{
			protobuf_array_OrgLevelSettings p = new protobuf_array_OrgLevelSettings();
			p.nxJavaArrayToCPPObject(array);
			handle = p.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_OrgLevelSettings(handle);
	}

	public long getcppHandle() {
		return this.cppHandle;
	}

	public void setcppHandle(long value) {
		this.cppHandle = value;
	}

	private native long init_protobuf_array_OrgLevelSettings();
	private native long init_protobuf_array_OrgLevelSettings(long handle);

	public int getlength()
	{
		int value = native_getlength(cppHandle);
		return value;
	}
	private native int native_getlength(long handle);

	public OrgLevelSettings at(int index)
	{
		long obj = native_at(cppHandle, index);
		if(obj == 0)
			return null;
		NXDatatype jobj = new NXDatatype(obj);
		
		return new OrgLevelSettings(jobj);
	}
	private native long native_at(long handle, int index);

	public OrgLevelSettings get(int index)
	{
		long obj = native_get(cppHandle, index);
		if(obj == 0)
			return null;
		NXDatatype jobj = new NXDatatype(obj);
		
		return new OrgLevelSettings(jobj);
	}
	private native long native_get(long handle, int index);

	/**
	 * Unlike get and at, the proxy is populated from native data with
	 * NXPopulateCPPToJObject(true), so its Java fields are filled before it is returned.
	 */
	public OrgLevelSettings getAsValue(int index)
	{
		long obj = native_getAsValue(cppHandle, index);
		if(obj == 0)
			return null;
		NXDatatype jobj = new NXDatatype(obj);
		
		OrgLevelSettings jProxy = new OrgLevelSettings(jobj);
		jProxy.NXPopulateCPPToJObject(true);
		return jProxy;
	}
	private native long native_getAsValue(long handle, int index);

	public void push(int index, OrgLevelSettings item)
	{
		long itemHandle = 0;
		if(item != null)
		{
			itemHandle = item.getcppHandle();
		}
		native_push(cppHandle, index, itemHandle);
	}
	private native void native_push(long handle, int index, long itemHandle);

	public void push(OrgLevelSettings item)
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
	 * The item is wrapped into native form before its handle is read; a null item skips that and
	 * appends handle 0.
	 */
	public void pushAsValue(OrgLevelSettings item)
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

	public void pushAsValue(int index, OrgLevelSettings item)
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

	/**
	 * The item's current handle is what the native side searches for; a null item is searched as
	 * 0.
	 */
	public int indexOf(OrgLevelSettings item)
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
	 * Copies from other's native object into this one; a null other is passed as handle 0.
	 */
	public void CopyFrom(protobuf_array_OrgLevelSettings other)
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

	public void replace(int index, OrgLevelSettings item)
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
	 * Converts the spliced-out native array with isClean true, which deletes it and zeroes that
	 * temporary wrapper's handle; a 0 result returns null instead.
	 */
	public OrgLevelSettings[] splice(int start, int count)
	{
		long arrayObj = native_splice(cppHandle, start, count);
		if(arrayObj == 0)
			return null;
		NXDatatype jarr = new NXDatatype(arrayObj);
		
		protobuf_array_OrgLevelSettings objArray = new protobuf_array_OrgLevelSettings(jarr);
		return objArray.nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long handle, int start, int count);

	/**
	 * Only forwards to native_delete; cppHandle is left unchanged here, so callers must zero it,
	 * as nxCPPObjectToJavaArray does.
	 */
	public void delete()
	{
		native_delete(cppHandle);
	}
	private native void native_delete(long handle);

	/**
	 * Fills slot i with getAsValue(i) for each index, rereading getlength on each loop test. With
	 * isClean false the native array remains owned by this wrapper.
	 */
	public  OrgLevelSettings[] nxCPPObjectToJavaArray(boolean isClean)
	{
		OrgLevelSettings[] array = new OrgLevelSettings[getlength()];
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
	 * Each element goes through pushAsValue, so the elements are appended by value in order; a
	 * null array fails at array.length.
	 */
	public void nxJavaArrayToCPPObject( OrgLevelSettings[] array)
	{
		for(int i = 0;i < array.length;i++)
		{
			pushAsValue(array[i]);
		}
	}


}
