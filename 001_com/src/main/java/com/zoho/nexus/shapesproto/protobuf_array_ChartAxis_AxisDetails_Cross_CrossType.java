/*
 * Lets Java code work with a native array of ChartAxis_AxisDetails_Cross_CrossType values, held as
 * the long cppHandle, through JNI. Unlike the object arrays, elements cross as int values: push,
 * replace and indexOf send s.ordinal(), and at and get map the returned int back through
 * getEnumFromOrdinal. There is no getAsValue, so conversion to a Java array reads with get, while
 * conversion from a Java array writes with pushAsValue.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ChartAxis_AxisDetails_Cross_CrossType {
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	public protobuf_array_ChartAxis_AxisDetails_Cross_CrossType(NXDatatype nxobj) {
		this.cppHandle = nxobj.getcppHandle();
	}

	public protobuf_array_ChartAxis_AxisDetails_Cross_CrossType(NXType ptrType) {
		this._nxtype = ptrType;
	}

	public protobuf_array_ChartAxis_AxisDetails_Cross_CrossType() {
		this.cppHandle = init_protobuf_array_ChartAxis_AxisDetails_Cross_CrossType();
	}

	public protobuf_array_ChartAxis_AxisDetails_Cross_CrossType(ChartAxis_AxisDetails_Cross_CrossType[] jobj) {
		long cHandle =

 0;
		if (jobj != null) {
			protobuf_array_ChartAxis_AxisDetails_Cross_CrossType jobjCppObj = new protobuf_array_ChartAxis_AxisDetails_Cross_CrossType();
			jobjCppObj.nxJavaArrayToCPPObject(jobj);
			cHandle = jobjCppObj.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_ChartAxis_AxisDetails_Cross_CrossType(cHandle);

	}

	public long getcppHandle() {
		return this.cppHandle;
	}

	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}

	private native long init_protobuf_array_ChartAxis_AxisDetails_Cross_CrossType();

	private native long init_protobuf_array_ChartAxis_AxisDetails_Cross_CrossType(long obj);

	public int length;

	public int getlength() {
		return native_getlength(cppHandle);

	}

	private native int native_getlength(long obj);

	/**
	 * Native returns an int rather than a handle, so no null check is made here; the int is turned
	 * into a value by getEnumFromOrdinal.
	 */
	public ChartAxis_AxisDetails_Cross_CrossType at(int index1) {

		int cobjEnum;
		cobjEnum = native_at(cppHandle, index1);
		return (ChartAxis_AxisDetails_Cross_CrossType.getEnumFromOrdinal(cobjEnum));

	}

	private native int native_at(long obj, int index);

	public ChartAxis_AxisDetails_Cross_CrossType get(int index) {

		int cobjEnum;
		cobjEnum = native_get(cppHandle, index);
		return (ChartAxis_AxisDetails_Cross_CrossType.getEnumFromOrdinal(cobjEnum));

	}

	private native int native_get(long obj, int index);

	/**
	 * s.ordinal() is read directly, so a null s throws NullPointerException before native is
	 * reached.
	 */
	public void push(int index, ChartAxis_AxisDetails_Cross_CrossType s) {
		native_push(this.cppHandle, index, s.ordinal());
	}

	private native void native_push(long p, int index, int s);

	public void push(ChartAxis_AxisDetails_Cross_CrossType s) {
		native_push(this.cppHandle, s.ordinal());
	}

	private native void native_push(long p, int s);

	public void pushAsValue(ChartAxis_AxisDetails_Cross_CrossType s) {
		native_pushAsValue(this.cppHandle, s.ordinal());
	}

	private native void native_pushAsValue(long p, int s);

	public void pushAsValue(int index, ChartAxis_AxisDetails_Cross_CrossType s) {
		native_pushAsValue(this.cppHandle, index, s.ordinal());
	}

	private native void native_pushAsValue(long p, int index, int s);

	public int indexOf(ChartAxis_AxisDetails_Cross_CrossType s) {
		return (native_indexOf(this.cppHandle, s.ordinal()));
	}

	private native int native_indexOf(long p, int s);

	public void erase(int index1, int index2) {

		native_erase(this.cppHandle, index1, index2);
	}

	private native void native_erase(long p, int index1, int index2);

	/**
	 * The source array is still passed by handle, with 0 when o is null.
	 */
	public void CopyFrom(protobuf_array_ChartAxis_AxisDetails_Cross_CrossType o) {
		long oc = 0;
		if (o != null)
			oc = o.getcppHandle();
		native_CopyFrom(this.cppHandle, oc);
	}

	private native void native_CopyFrom(long p, long o);

	public void clear() {
		native_clear(this.cppHandle);
	}

	private native void native_clear(long p);

	/**
	 * Sends elem's ordinal, so a null elem throws NullPointerException.
	 */
	public void replace(int index, ChartAxis_AxisDetails_Cross_CrossType elem) {

		native_replace(this.cppHandle, index, elem.ordinal());

	}

	private native void native_replace(long p, int index, int s);

	/**
	 * The returned handle refers to a separate native array, which is converted with release set,
	 * so the caller receives plain values and that array is deleted; 0 yields null.
	 */
	public ChartAxis_AxisDetails_Cross_CrossType[] splice(int startIndex, int len) {
		long rcobj = native_splice(this.cppHandle, startIndex, len);
		if (rcobj != 0L) {
			NXDatatype rnxobj = new NXDatatype(rcobj);
			protobuf_array_ChartAxis_AxisDetails_Cross_CrossType retobj = new protobuf_array_ChartAxis_AxisDetails_Cross_CrossType(
					rnxobj);
			return retobj.nxCPPObjectToJavaArray(true);
		}
		return null;
	}

	private native long native_splice(long p, int start, int length);

	public void delete() {

		native_delete(this.cppHandle);

	}

	private native void native_delete(long p);
	
	/**
	 * Reads each slot with get, since values need no populate step; 3 native ints become 3 mapped
	 * values. With release set, the native array is deleted and cppHandle zeroed.
	 */
	public ChartAxis_AxisDetails_Cross_CrossType[] nxCPPObjectToJavaArray(boolean releaseCppHandle) {

		ChartAxis_AxisDetails_Cross_CrossType[] nxjArray;
		nxjArray = new ChartAxis_AxisDetails_Cross_CrossType[getlength()];

		for (int i = 0; i < getlength(); i++) {
			nxjArray[i] = get(i);

		}
		if(releaseCppHandle)
		{
		delete();
		this.cppHandle=0;
		}
		return nxjArray;

		
	}
	
	/**
	 * Appends each value's ordinal in order, after any existing native values. A null entry throws
	 * NullPointerException inside pushAsValue, as does a null array on length.
	 */
	public void nxJavaArrayToCPPObject(ChartAxis_AxisDetails_Cross_CrossType[] nxjuwArray)
	{
		int size = nxjuwArray.length;
		for(int i=0; i < size; i++)
		{
			pushAsValue(nxjuwArray[i]);
		}
	}
}
