/*
 * Wraps a native array of ColorTweaks elements that is reached only through the long handle
 * cppHandle. Each array operation forwards to a private native method that takes that handle
 * first. Elements cross the boundary as their own handles. Reads wrap a returned handle in a new
 * ColorTweaks through NXDatatype. Writes pass value.getcppHandle(), or 0 when the value is null.
 * The AsValue variants add a sync step: pushAsValue calls WrapJObjectToCpp on the element before
 * reading its handle, and getAsValue calls NXPopulateCPPToJObject(true) on the new wrapper.
 * nxJavaArrayToCPPObject and nxCPPObjectToJavaArray move whole Java arrays in and out, and the
 * second can also release the native array.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ColorTweaks
{
	/**
	 * Native address passed to every native call. It stays at its default 0 under the NXType
	 * constructor, and nxCPPObjectToJavaArray(true) sets it back to 0 after deleting the array.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;

	/**
	 * Adopts an existing native array by copying the handle out of the NXDatatype. init is not
	 * called, so no new native array is made here.
	 */
	public protobuf_array_ColorTweaks(NXDatatype cppHandle) 
	{
		this._nxtype = NXType.PTR;
		this.cppHandle = cppHandle.getcppHandle();
	}

	/**
	 * Records only the type and leaves cppHandle at 0 until setcppHandle supplies one.
	 */
	public protobuf_array_ColorTweaks(NXType nxtype) 
	{
		this._nxtype = nxtype;
	}

	public protobuf_array_ColorTweaks() 
	{
		this._nxtype = NXType.PTR;
		this.cppHandle = init_protobuf_array_ColorTweaks();
	}

	/**
	 * Fills a temporary wrapper, made by the no-argument constructor, with one pushAsValue per
	 * element. Its handle is then given to init_protobuf_array_ColorTweaks(long), and this wrapper
	 * keeps the handle that call returns. A null jdata skips the temporary and passes 0 instead.
	 */
	public protobuf_array_ColorTweaks(ColorTweaks[] jdata) 
	{
		long handle = 0;
		if (jdata != null) {
			protobuf_array_ColorTweaks jo = new protobuf_array_ColorTweaks();
			jo.nxJavaArrayToCPPObject(jdata);
			handle = jo.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_ColorTweaks(handle);
	}

	public long getcppHandle()
	{
		return this.cppHandle;
	}

	public void setcppHandle(long cppHandle)
	{
		this.cppHandle = cppHandle;
	}

	private native long init_protobuf_array_ColorTweaks();
	private native long init_protobuf_array_ColorTweaks(long nxCPP);

	public int getlength()
	{
		return (int)native_getlength(this.cppHandle);
	}

	private native int native_getlength(long cpp);

	/**
	 * Returns null when the native side yields handle 0. Otherwise it returns a fresh wrapper
	 * around the element handle that is not populated, unlike the one getAsValue returns.
	 */
	public ColorTweaks at(int index0)
	{
		long tempRes = native_at(this.cppHandle, index0);
		if (tempRes == 0)
			return null;
		NXDatatype cppObject = new NXDatatype(tempRes);
		ColorTweaks result = new ColorTweaks(cppObject);
		return result;
	}

	private native long native_at(long cpp, int index0);

	public ColorTweaks get(int index0)
	{
		long tempRes = native_get(this.cppHandle, index0);
		if (tempRes == 0)
			return null;
		NXDatatype cppObject = new NXDatatype(tempRes);
		ColorTweaks result = new ColorTweaks(cppObject);
		return result;
	}

	private native long native_get(long cpp, int index0);

	/**
	 * Same null-on-0 rule as get, but the wrapper also gets NXPopulateCPPToJObject(true) before it
	 * is returned. nxCPPObjectToJavaArray uses this form for every slot.
	 */
	public ColorTweaks getAsValue(int index0)
	{
		long tempRes = native_getAsValue(this.cppHandle, index0);
		if (tempRes == 0)
			return null;
		NXDatatype cppObject = new NXDatatype(tempRes);
		ColorTweaks result = new ColorTweaks(cppObject);
		result.NXPopulateCPPToJObject(true);
		return result;
	}

	private native long native_getAsValue(long cpp, int index0);

	/**
	 * A null value reaches native_push as handle 0. The element's Java-side state is not synced
	 * first, unlike in pushAsValue.
	 */
	public void push(int index0, ColorTweaks value)
	{
		long tempcppHandle0 = 0;
		if (value != null) {
			tempcppHandle0 = value.getcppHandle();
		}
		native_push(this.cppHandle, index0, tempcppHandle0);
	}

	private native void native_push(long cpp, int index0, long value);

	public void push(ColorTweaks value)
	{
		long tempcppHandle0 = 0;
		if (value != null) {
			tempcppHandle0 = value.getcppHandle();
		}
		native_push(this.cppHandle, tempcppHandle0);
	}

	private native void native_push(long cpp, long value);

	/**
	 * WrapJObjectToCpp runs before getcppHandle, so whatever handle that call leaves on value is
	 * the one passed down. A null value still becomes 0.
	 */
	public void pushAsValue(ColorTweaks value)
	{
		long tempcppHandle0 = 0;
		if (value != null) {
			value.WrapJObjectToCpp();
			tempcppHandle0 = value.getcppHandle();
		}
		native_pushAsValue(this.cppHandle, tempcppHandle0);
	}

	private native void native_pushAsValue(long cpp, long value);

	public void pushAsValue(int index0, ColorTweaks value)
	{
		long tempcppHandle0 = 0;
		if (value != null) {
			value.WrapJObjectToCpp();
			tempcppHandle0 = value.getcppHandle();
		}
		native_pushAsValue(this.cppHandle, index0, tempcppHandle0);
	}

	private native void native_pushAsValue(long cpp, int index0, long value);

	public int indexOf(ColorTweaks value)
	{
		long tempcppHandle0 = 0;
		if (value != null) {
			tempcppHandle0 = value.getcppHandle();
		}
		return (int)native_indexOf(this.cppHandle, tempcppHandle0);
	}

	private native int native_indexOf(long cpp, long value);

	public void erase(int start, int end)
	{
		native_erase(this.cppHandle, start, end);
	}

	private native void native_erase(long cpp, int start, int end);

	public void CopyFrom(protobuf_array_ColorTweaks fromAnother)
	{
		long tempcppHandle0 = 0;
		if (fromAnother != null) {
			tempcppHandle0 = fromAnother.getcppHandle();
		}
		native_CopyFrom(this.cppHandle, tempcppHandle0);
	}

	private native void native_CopyFrom(long cpp, long fromAnother);

	public void clear()
	{
		native_clear(this.cppHandle);
	}

	private native void native_clear(long cpp);

	public void replace(int index0, ColorTweaks value)
	{
		long tempcppHandle0 = 0;
		if (value != null) {
			tempcppHandle0 = value.getcppHandle();
		}
		native_replace(this.cppHandle, index0, tempcppHandle0);
	}

	private native void native_replace(long cpp, int index0, long value);

	/**
	 * The native side returns a handle to a separate array for start..end, or 0, which yields
	 * null. That array is wrapped and converted with freeCPPHandle true, so it is deleted once its
	 * elements are copied into the Java array.
	 */
	public ColorTweaks [] splice(int start, int end)
	{
		long tempRes = native_splice(this.cppHandle, start, end);
		if (tempRes == 0)
			return null;
		NXDatatype cppObject = new NXDatatype(tempRes);
		protobuf_array_ColorTweaks result = new protobuf_array_ColorTweaks(cppObject);
		return result.nxCPPObjectToJavaArray(true);
	}

	private native long native_splice(long cpp, int start, int end);

	public void delete()
	{
		native_delete(this.cppHandle);
	}

	private native void native_delete(long cpp);

	/**
	 * Sizes the result from getlength() and fills slot i with getAsValue(i). The loop bound calls
	 * getlength() again on each pass, so a length of 3 gives slots 0, 1 and 2 after four length
	 * queries. With freeCPPHandle, the native array is deleted and cppHandle is zeroed.
	 */
	public ColorTweaks [] nxCPPObjectToJavaArray(boolean freeCPPHandle)
	{
		ColorTweaks [] jdata = new ColorTweaks[getlength()];
		for (int i = 0; i < getlength(); i++) {
			jdata[i] = getAsValue(i);
		}
		if (freeCPPHandle) {
			delete();
			this.cppHandle = 0;
		}
		return jdata;
	}

	/**
	 * Appends the elements in order through pushAsValue. A null jdata throws NullPointerException
	 * at jdata.length, while a null element is pushed as handle 0.
	 */
	public void nxJavaArrayToCPPObject(ColorTweaks [] jdata)
	{
		for (int i = 0; i < jdata.length; i++) {
			pushAsValue(jdata[i]);
		}
	}
};
