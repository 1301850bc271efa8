/*
 * Exposes a native array of PieChartDetails_PieChartSeries elements through the long cppHandle,
 * and each method forwards that handle to a private native method of the same role. Reads return
 * Java wrappers built from element handles, and only getAsValue fills their fields from native.
 * Writes send element handles, with pushAsValue first wrapping Java fields into native. The array
 * constructor and splice combine these primitives through nxJavaArrayToCPPObject and
 * nxCPPObjectToJavaArray. Any path that deletes the native array leaves cppHandle stale or zero.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_PieChartDetails_PieChartSeries{

	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;
	/**
	 * Takes over the handle carried by obj without allocating.
	 */
	public protobuf_array_PieChartDetails_PieChartSeries(NXDatatype obj)
	{
		cppHandle = obj.getcppHandle();
	}
	/**
	 * Sets only the type; with no allocation, cppHandle is 0 until setcppHandle supplies one.
	 */
	public protobuf_array_PieChartDetails_PieChartSeries(NXType nxtype)
	{
		this._nxtype = nxtype;
	}
	/**
	 * Asks native for a fresh, empty array and keeps its handle.
	 */
	public protobuf_array_PieChartDetails_PieChartSeries()
	{
		cppHandle = init_protobuf_array_PieChartDetails_PieChartSeries();
	}
	/**
	 * Builds a temporary native array from arr through nxJavaArrayToCPPObject and passes its
	 * handle to the native initializer. When arr is null, handle 0 is passed instead.
	 */
	public protobuf_array_PieChartDetails_PieChartSeries(PieChartDetails_PieChartSeries[] arr)
	{
	    long h = 0;
	    if (arr != null) {
	        protobuf_array_PieChartDetails_PieChartSeries oEquivalent = new protobuf_array_PieChartDetails_PieChartSeries();
            oEquivalent.nxJavaArrayToCPPObject(arr);
            h = oEquivalent.getcppHandle();
	    }
	    cppHandle = init_protobuf_array_PieChartDetails_PieChartSeries(h);
	}
	public long getcppHandle() {
		return cppHandle;
	}
	/**
	 * Assigns a new handle directly; whatever the old handle referred to is not touched.
	 */
	public void setcppHandle(long hdl) {
		cppHandle = hdl;
	}
	private native long init_protobuf_array_PieChartDetails_PieChartSeries();
	private native long init_protobuf_array_PieChartDetails_PieChartSeries(long obj);
	
	/**
	 * Each call goes to native, so the result tracks pushes, erases and clears made since the last
	 * call.
	 */
	public int getlength() {
		return native_getlength(cppHandle);
	}
	private native int native_getlength(long cppHandle);
	
	/**
	 * Returns a wrapper around the native element handle with no field population; handle 0
	 * becomes null.
	 */
	public PieChartDetails_PieChartSeries at(int index) {
		long objHandle = native_at(cppHandle, index);
		PieChartDetails_PieChartSeries retObj;
		if (objHandle == 0L)
		    retObj = null;
		else
		{
		    NXDatatype tmpNxdt = new NXDatatype(objHandle);
            retObj = new PieChartDetails_PieChartSeries(tmpNxdt);
		}
		return retObj;
	}
	private native long native_at(long curHandle, int index);
	
	/**
	 * Java-side handling matches at; only the native entry point differs.
	 */
	public PieChartDetails_PieChartSeries get(int index) {
		long objHandle = native_get(cppHandle, index);
		PieChartDetails_PieChartSeries retObj;
        if (objHandle == 0L)
            retObj = null;
        else
        {
            NXDatatype tmpNxdt = new NXDatatype(objHandle);
            retObj = new PieChartDetails_PieChartSeries(tmpNxdt);
        }
        return retObj;
	}
	private native long native_get(long curHandle, int index);
	

    /**
     * Fills the wrapper's Java fields from native via NXPopulateCPPToJObject(true), giving a
     * usable value object rather than a bare handle.
     */
    public PieChartDetails_PieChartSeries getAsValue(int index) {
        long objHandle = native_getAsValue(cppHandle, index);
        PieChartDetails_PieChartSeries retObj;
        if (objHandle == 0L)
            retObj = null;
        else
        {
            NXDatatype tmpNxdt = new NXDatatype(objHandle);
            retObj = new PieChartDetails_PieChartSeries(tmpNxdt);
            retObj.NXPopulateCPPToJObject(true);
        }
        return retObj;
    }
    private native long native_getAsValue(long curHandle, int index);
    
	public void push(int index, PieChartDetails_PieChartSeries value) {
	    long valHandle = 0L;
		if (value != null)
			valHandle = value.getcppHandle();
		native_push(cppHandle, index, valHandle);
	}
	private native void native_push(long curHandle, int index, long valHandle);
	
	/**
	 * Appends by handle without calling WrapJObjectToCpp, so the value's existing native state is
	 * what gets stored. A null value sends 0.
	 */
	public void push(PieChartDetails_PieChartSeries value) {
	    long valHandle = 0L;
		if (value != null)
			valHandle = value.getcppHandle();
		native_push(cppHandle, valHandle);
	}
    private native void native_push(long curHandle, long valHandle);
    
    /**
     * Runs WrapJObjectToCpp first so the appended native element carries the Java-side fields. A
     * null value appends handle 0.
     */
    public void pushAsValue(PieChartDetails_PieChartSeries value) {
        long valHandle = 0L;
        if (value != null)
        {
            value.WrapJObjectToCpp();
            valHandle = value.getcppHandle();
        }
        native_pushAsValue(cppHandle, valHandle);
    }
    private native void native_pushAsValue(long curHandle, long valHandle);


    public void pushAsValue(int index, PieChartDetails_PieChartSeries value) {
        long valHandle = 0L;
        if (value != null) {
            value.WrapJObjectToCpp();
            valHandle = value.getcppHandle();
        }
        native_pushAsValue(cppHandle, index, valHandle);
    }
    private native void native_pushAsValue(long curHandle, int index, long valHandle);
	
	/**
	 * Sends the value's handle, or 0 for null, to native for lookup.
	 */
	public int indexOf(PieChartDetails_PieChartSeries val) {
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
	
	
	/**
	 * Copies from the source's native array. A null source is passed as handle 0.
	 */
	public void CopyFrom(protobuf_array_PieChartDetails_PieChartSeries _obj)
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

	/**
	 * Replaces the element at index with the value's current handle, skipping any field wrapping.
	 */
	public void replace(int index, PieChartDetails_PieChartSeries value) {
	    long valHandle = 0L;
		if (value != null) {
			valHandle = value.getcppHandle();
		}
		native_replace(cppHandle, index, valHandle);
	}
	private native void native_replace(long curHandle, int index, long valHandle);

	/**
	 * Converts the native array returned by native_splice into Java objects through
	 * nxCPPObjectToJavaArray(true), which then deletes that native array. A zero handle yields
	 * null.
	 */
	public PieChartDetails_PieChartSeries[] splice(int index, int howMany) {
		long objHandle = native_splice(cppHandle, index, howMany);
		PieChartDetails_PieChartSeries [] retObj;
        if (objHandle == 0L)
            retObj = null;
        else
        {
            NXDatatype tmpNxdt = new NXDatatype(objHandle);
            protobuf_array_PieChartDetails_PieChartSeries _pArray = new protobuf_array_PieChartDetails_PieChartSeries(tmpNxdt);
            retObj = _pArray.nxCPPObjectToJavaArray(true);
        }
        return retObj;
	}
	
	private native long native_splice(long curHandle, int index, int howMany);
	
	/**
	 * Frees the native array; cppHandle still holds the old value afterwards.
	 */
	public void delete()
	{
		native_delete(cppHandle);
	}
	private native void native_delete(long obj);
	
	 /**
	  * Creates an array of getlength() slots and fills slot i with getAsValue(i). For a length of
	  * 4, that means indices 0 to 3, each a populated copy. With shouldReleaseJni true, the native
	  * array is deleted and cppHandle cleared to 0.
	  */
	 public PieChartDetails_PieChartSeries[] nxCPPObjectToJavaArray(boolean shouldReleaseJni) {
	        PieChartDetails_PieChartSeries arr[] = new PieChartDetails_PieChartSeries[getlength()];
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
	     * Appends every element in order via pushAsValue, leaving existing contents in place. Null
	     * entries become handle 0, and a null arr throws NullPointerException.
	     */
	    public void nxJavaArrayToCPPObject(PieChartDetails_PieChartSeries arr[]) {
	        
	        for (int i = 0; i < arr.length; i++)
	        {
	            pushAsValue(arr[i]);
	        }
	    }
}
