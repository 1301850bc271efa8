/*
 * Wraps a native array of Color_HSBModel objects addressed by the long handle cppHandle. Each
 * array operation calls a private native method with that handle first. Elements pass as their own
 * handles: writes send value.getcppHandle(), or 0 for null, and reads wrap the returned handle in
 * a new Color_HSBModel via NXDatatype, returning null for 0. The AsValue paths sync element state:
 * pushAsValue runs WrapJObjectToCpp on the element first, and getAsValue runs
 * NXPopulateCPPToJObject(true) on the wrapper it creates. nxJavaArrayToCPPObject and
 * nxCPPObjectToJavaArray convert whole Java arrays, and the second can also free the native array.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Color_HSBModel
{
	/**
	 * Native address passed to every call. It stays 0 under the NXType constructor and is reset to
	 * 0 by nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;

	/**
	 * Adopts the handle held by the NXDatatype and creates no native array of its own.
	 */
	public protobuf_array_Color_HSBModel(NXDatatype cppHandle) 
	{
		this._nxtype = NXType.PTR;
		this.cppHandle = cppHandle.getcppHandle();
	}

	/**
	 * Stores only the type, so cppHandle remains 0 until setcppHandle is called.
	 */
	public protobuf_array_Color_HSBModel(NXType nxtype) 
	{
		this._nxtype = nxtype;
	}

	public protobuf_array_Color_HSBModel() 
	{
		this._nxtype = NXType.PTR;
		this.cppHandle = init_protobuf_array_Color_HSBModel();
	}

	/**
	 * Uses a temporary wrapper from the no-argument constructor and fills it with one pushAsValue
	 * per element. Its handle goes to init_protobuf_array_Color_HSBModel(long), and that call's
	 * result becomes this wrapper's handle. A null jdata sends 0 and builds no temporary.
	 */
	public protobuf_array_Color_HSBModel(Color_HSBModel[] jdata) 
	{
		long handle = 0;
		if (jdata != null) {
			protobuf_array_Color_HSBModel jo = new protobuf_array_Color_HSBModel();
			jo.nxJavaArrayToCPPObject(jdata);
			handle = jo.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_Color_HSBModel(handle);
	}

	public long getcppHandle()
	{
		return this.cppHandle;
	}

	public void setcppHandle(long cppHandle)
	{
		this.cppHandle = cppHandle;
	}

	private native long init_protobuf_array_Color_HSBModel();
	private native long init_protobuf_array_Color_HSBModel(long nxCPP);

	public int getlength()
	{
		return (int)native_getlength(this.cppHandle);
	}

	private native int native_getlength(long cpp);

	/**
	 * Handle 0 from the native side becomes null. Otherwise the element handle is wrapped without
	 * being populated, which is what separates at and get from getAsValue.
	 */
	public Color_HSBModel at(int index0)
	{
		long tempRes = native_at(this.cppHandle, index0);
		if (tempRes == 0)
			return null;
		NXDatatype cppObject = new NXDatatype(tempRes);
		Color_HSBModel result = new Color_HSBModel(cppObject);
		return result;
	}

	private native long native_at(long cpp, int index0);

	public Color_HSBModel get(int index0)
	{
		long tempRes = native_get(this.cppHandle, index0);
		if (tempRes == 0)
			return null;
		NXDatatype cppObject = new NXDatatype(tempRes);
		Color_HSBModel result = new Color_HSBModel(cppObject);
		return result;
	}

	private native long native_get(long cpp, int index0);

	/**
	 * Like get, except the new wrapper is passed through NXPopulateCPPToJObject(true) before it is
	 * returned. nxCPPObjectToJavaArray relies on this form.
	 */
	public Color_HSBModel getAsValue(int index0)
	{
		long tempRes = native_getAsValue(this.cppHandle, index0);
		if (tempRes == 0)
			return null;
		NXDatatype cppObject = new NXDatatype(tempRes);
		Color_HSBModel result = new Color_HSBModel(cppObject);
		result.NXPopulateCPPToJObject(true);
		return result;
	}

	private native long native_getAsValue(long cpp, int index0);

	/**
	 * A null value is sent as handle 0, and no WrapJObjectToCpp call is made.
	 */
	public void push(int index0, Color_HSBModel value)
	{
		long tempcppHandle0 = 0;
		if (value != null) {
			tempcppHandle0 = value.getcppHandle();
		}
		native_push(this.cppHandle, index0, tempcppHandle0);
	}

	private native void native_push(long cpp, int index0, long value);

	public void push(Color_HSBModel value)
	{
		long tempcppHandle0 = 0;
		if (value != null) {
			tempcppHandle0 = value.getcppHandle();
		}
		native_push(this.cppHandle, tempcppHandle0);
	}

	private native void native_push(long cpp, long value);

	/**
	 * WrapJObjectToCpp must run before getcppHandle so the handle read afterwards is whatever that
	 * call left on value. Null still maps to 0.
	 */
	public void pushAsValue(Color_HSBModel value)
	{
		long tempcppHandle0 = 0;
		if (value != null) {
			value.WrapJObjectToCpp();
			tempcppHandle0 = value.getcppHandle();
		}
		native_pushAsValue(this.cppHandle, tempcppHandle0);
	}

	private native void native_pushAsValue(long cpp, long value);

	public void pushAsValue(int index0, Color_HSBModel value)
	{
		long tempcppHandle0 = 0;
		if (value != null) {
			value.WrapJObjectToCpp();
			tempcppHandle0 = value.getcppHandle();
		}
		native_pushAsValue(this.cppHandle, index0, tempcppHandle0);
	}

	private native void native_pushAsValue(long cpp, int index0, long value);

	/**
	 * Searches by the value's handle, so null is looked up as 0.
	 */
	public int indexOf(Color_HSBModel value)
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

	public void CopyFrom(protobuf_array_Color_HSBModel fromAnother)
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

	/**
	 * Replaces by handle without a WrapJObjectToCpp step, and null becomes 0.
	 */
	public void replace(int index0, Color_HSBModel value)
	{
		long tempcppHandle0 = 0;
		if (value != null) {
			tempcppHandle0 = value.getcppHandle();
		}
		native_replace(this.cppHandle, index0, tempcppHandle0);
	}

	private native void native_replace(long cpp, int index0, long value);

	/**
	 * Receives a handle to a separate native array for start..end, and 0 returns null. It is
	 * converted with freeCPPHandle true, so that array is deleted after its elements are copied
	 * out.
	 */
	public Color_HSBModel [] splice(int start, int end)
	{
		long tempRes = native_splice(this.cppHandle, start, end);
		if (tempRes == 0)
			return null;
		NXDatatype cppObject = new NXDatatype(tempRes);
		protobuf_array_Color_HSBModel result = new protobuf_array_Color_HSBModel(cppObject);
		return result.nxCPPObjectToJavaArray(true);
	}

	private native long native_splice(long cpp, int start, int end);

	public void delete()
	{
		native_delete(this.cppHandle);
	}

	private native void native_delete(long cpp);

	/**
	 * Allocates getlength() slots and fills slot i with getAsValue(i), calling getlength() again
	 * on each pass. For a length of 2, that means slots 0 and 1 and three length queries. With
	 * freeCPPHandle, delete() runs and cppHandle becomes 0.
	 */
	public Color_HSBModel [] nxCPPObjectToJavaArray(boolean freeCPPHandle)
	{
		Color_HSBModel [] jdata = new Color_HSBModel[getlength()];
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
	 * Appends in array order through pushAsValue. A null jdata throws at jdata.length, while a
	 * null element goes in as handle 0.
	 */
	public void nxJavaArrayToCPPObject(Color_HSBModel [] jdata)
	{
		for (int i = 0; i < jdata.length; i++) {
			pushAsValue(jdata[i]);
		}
	}
};
