/*
 * Wraps a native array of Pie3DChart elements behind the long cppHandle, and every operation
 * passes that handle to a private native method. Elements cross the boundary in two ways. at, get
 * and push deal only in element handles, while getAsValue and pushAsValue also sync field data:
 * they populate the Java object after a read, or wrap it to native before a write.
 * nxJavaArrayToCPPObject and nxCPPObjectToJavaArray convert whole Java arrays in and out, and the
 * array constructor and splice are built on them. After delete, or after a conversion that
 * releases, the handle is stale or zero and must not be reused.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Pie3DChart{

	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;
	/**
	 * Adopts the handle already held by obj instead of allocating a new native array.
	 */
	public protobuf_array_Pie3DChart(NXDatatype obj)
	{
		cppHandle = obj.getcppHandle();
	}
	/**
	 * Records only the type, so cppHandle keeps its default of 0 and native calls receive a zero
	 * handle until setcppHandle is used.
	 */
	public protobuf_array_Pie3DChart(NXType nxtype)
	{
		this._nxtype = nxtype;
	}
	public protobuf_array_Pie3DChart()
	{
		cppHandle = init_protobuf_array_Pie3DChart();
	}
	/**
	 * Builds a temporary native array from arr with pushAsValue on each element, then hands its
	 * handle to the native initializer. A null arr passes handle 0 instead.
	 */
	public protobuf_array_Pie3DChart(Pie3DChart[] arr)
	{
	    long h = 0;
	    protobuf_array_Pie3DChart oEquivalent = null;
	    if (arr != null) {
	        oEquivalent = new protobuf_array_Pie3DChart();
            oEquivalent.nxJavaArrayToCPPObject(arr);
            h = oEquivalent.getcppHandle();
	    }
	    cppHandle = init_protobuf_array_Pie3DChart(h);
	    // Releases the temporary array after the native initializer has been given its handle.
	    if (oEquivalent != null)
	        oEquivalent.delete();
	}
	public long getcppHandle() {
		return cppHandle;
	}
	public void setcppHandle(long hdl) {
		cppHandle = hdl;
	}
	private native long init_protobuf_array_Pie3DChart();
	private native long init_protobuf_array_Pie3DChart(long obj);
	
	public int getlength() {
		return native_getlength(cppHandle);
	}
	private native int native_getlength(long cppHandle);
	
	/**
	 * Returns a wrapper over the element handle without populating its Java fields. A zero handle
	 * from native becomes null.
	 */
	public Pie3DChart at(int index) {
		long objHandle = native_at(cppHandle, index);
		Pie3DChart retObj;
		if (objHandle == 0L)
		    retObj = null;
		else
		{
		    NXDatatype tmpNxdt = new NXDatatype(objHandle);
            retObj = new Pie3DChart(tmpNxdt);
		}
		return retObj;
	}
	private native long native_at(long curHandle, int index);
	
	public Pie3DChart get(int index) {
		long objHandle = native_get(cppHandle, index);
		Pie3DChart retObj;
        if (objHandle == 0L)
            retObj = null;
        else
        {
            NXDatatype tmpNxdt = new NXDatatype(objHandle);
            retObj = new Pie3DChart(tmpNxdt);
        }
        return retObj;
	}
	private native long native_get(long curHandle, int index);
	

    /**
     * Unlike at and get, this calls NXPopulateCPPToJObject(true), so the returned object's Java
     * fields carry the native data.
     */
    public Pie3DChart getAsValue(int index) {
        long objHandle = native_getAsValue(cppHandle, index);
        Pie3DChart retObj;
        if (objHandle == 0L)
            retObj = null;
        else
        {
            NXDatatype tmpNxdt = new NXDatatype(objHandle);
            retObj = new Pie3DChart(tmpNxdt);
            retObj.NXPopulateCPPToJObject(true);
        }
        return retObj;
    }
    private native long native_getAsValue(long curHandle, int index);
    
	public void push(int index, Pie3DChart value) {
	    long valHandle = 0L;
		if (value != null)
			valHandle = value.getcppHandle();
		native_push(cppHandle, index, valHandle);
	}
	private native void native_push(long curHandle, int index, long valHandle);
	
	public void push(Pie3DChart value) {
	    long valHandle = 0L;
		if (value != null)
			valHandle = value.getcppHandle();
		native_push(cppHandle, valHandle);
	}
    private native void native_push(long curHandle, long valHandle);
    
    /**
     * WrapJObjectToCpp runs before the handle is read, so the value passed to native reflects the
     * Java-side fields. A null value appends handle 0.
     */
    public void pushAsValue(Pie3DChart value) {
        long valHandle = 0L;
        if (value != null)
        {
            value.WrapJObjectToCpp();
            valHandle = value.getcppHandle();
        }
        native_pushAsValue(cppHandle, valHandle);
    }
    private native void native_pushAsValue(long curHandle, long valHandle);


    public void pushAsValue(int index, Pie3DChart value) {
        long valHandle = 0L;
        if (value != null) {
            value.WrapJObjectToCpp();
            valHandle = value.getcppHandle();
        }
        native_pushAsValue(cppHandle, index, valHandle);
    }
    private native void native_pushAsValue(long curHandle, int index, long valHandle);
	
	public int indexOf(Pie3DChart val) {
	    long valHandle = 0L;
	    if (val != null)
	        valHandle = val.getcppHandle();
		return native_indexOf(cppHandle, valHandle);
	}
	private native int native_indexOf(long curHandle, long valHandle);

	
	public void erase(int begin, int end) {
		native_erase(cppHandle, begin, end);
	}
	private native void native_erase(long curHandle, int begin, int end);
	
	
	public void CopyFrom(protobuf_array_Pie3DChart _obj)
	{
	    long valHandle = 0L;
		if(_obj != null)
		{
	        valHandle = _obj.getcppHandle();
		}
		native_CopyFrom(cppHandle,valHandle);
	}
	private native void native_CopyFrom(long curhandle,long valHandle);
	
	public void clear() {
		native_clear(cppHandle);
	}
	private native void native_clear(long curHandle);

	public void replace(int index, Pie3DChart value) {
	    long valHandle = 0L;
		if (value != null) {
			valHandle = value.getcppHandle();
		}
		native_replace(cppHandle, index, valHandle);
	}
	private native void native_replace(long curHandle, int index, long valHandle);

	/**
	 * native_splice returns a handle to another native array. That array is wrapped, converted
	 * element by element through getAsValue and released with shouldReleaseJni true, so the caller
	 * receives only Java objects.
	 */
	public Pie3DChart[] splice(int index, int howMany) {
		long objHandle = native_splice(cppHandle, index, howMany);
		Pie3DChart [] retObj;
        if (objHandle == 0L)
            retObj = null;
        else
        {
            NXDatatype tmpNxdt = new NXDatatype(objHandle);
            protobuf_array_Pie3DChart _pArray = new protobuf_array_Pie3DChart(tmpNxdt);
            retObj = _pArray.nxCPPObjectToJavaArray(true);
        }
        return retObj;
	}
	
	private native long native_splice(long curHandle, int index, int howMany);
	
	public void delete()
	{
		native_delete(cppHandle);
	}
	private native void native_delete(long obj);
	
	 /**
	  * Sizes the result from getlength and fills slot i with getAsValue(i), so a length of 3 fills
	  * indices 0, 1 and 2. With shouldReleaseJni true, the native array is deleted and cppHandle
	  * set to 0, which leaves this wrapper unusable.
	  */
	 public Pie3DChart[] nxCPPObjectToJavaArray(boolean shouldReleaseJni) {
	        Pie3DChart arr[] = new Pie3DChart[getlength()];
	        for (int i = 0; i < getlength(); i++)
	        {
	            arr[i] = getAsValue(i);
	        }
	        if(shouldReleaseJni)
	        {
	        	delete();
	        	cppHandle = 0;
	        }
	        return arr;
	    }
	   
	    /**
	     * Appends each element in order with pushAsValue, after any existing contents. Null
	     * elements go in as handle 0, and a null arr throws NullPointerException.
	     */
	    public void nxJavaArrayToCPPObject(Pie3DChart arr[]) {
	        
	        for (int i = 0; i < arr.length; i++)
	        {
	            pushAsValue(arr[i]);
	        }
	    }
}
