/*
 * Manages a native array of PieChartDetails elements through a single long cppHandle, which each
 * public method passes to its native counterpart. Element access has two modes: handle-only
 * methods (at, get, push, replace, indexOf), and value methods (getAsValue, pushAsValue) that also
 * sync fields between the Java object and native memory. Whole Java arrays are copied in by
 * nxJavaArrayToCPPObject and out by nxCPPObjectToJavaArray. The array constructor and splice use
 * these two conversions. Once delete runs, or a conversion releases the array, cppHandle must not
 * be used again.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_PieChartDetails{

	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;
	/**
	 * Wraps an existing native handle taken from obj; no new native array is created.
	 */
	public protobuf_array_PieChartDetails(NXDatatype obj)
	{
		cppHandle = obj.getcppHandle();
	}
	/**
	 * cppHandle stays 0 here, so a handle must be set before any native call.
	 */
	public protobuf_array_PieChartDetails(NXType nxtype)
	{
		this._nxtype = nxtype;
	}
	public protobuf_array_PieChartDetails()
	{
		cppHandle = init_protobuf_array_PieChartDetails();
	}
	/**
	 * Collects arr into a temporary native array via pushAsValue, then initializes this wrapper's
	 * array from that temporary's handle. A null arr initializes from 0.
	 */
	public protobuf_array_PieChartDetails(PieChartDetails[] arr)
	{
	    long h = 0;
	    if (arr != null) {
	        protobuf_array_PieChartDetails oEquivalent = new protobuf_array_PieChartDetails();
            oEquivalent.nxJavaArrayToCPPObject(arr);
            h = oEquivalent.getcppHandle();
	    }
	    cppHandle = init_protobuf_array_PieChartDetails(h);
	}
	public long getcppHandle() {
		return cppHandle;
	}
	/**
	 * Replaces the handle outright; no native call is made for the old one.
	 */
	public void setcppHandle(long hdl) {
		cppHandle = hdl;
	}
	private native long init_protobuf_array_PieChartDetails();
	private native long init_protobuf_array_PieChartDetails(long obj);
	
	public int getlength() {
		return native_getlength(cppHandle);
	}
	private native int native_getlength(long cppHandle);
	
	/**
	 * Produces an unpopulated wrapper over the element handle, or null when native returns 0.
	 */
	public PieChartDetails at(int index) {
		long objHandle = native_at(cppHandle, index);
		PieChartDetails retObj;
		if (objHandle == 0L)
		    retObj = null;
		else
		{
		    NXDatatype tmpNxdt = new NXDatatype(objHandle);
            retObj = new PieChartDetails(tmpNxdt);
		}
		return retObj;
	}
	private native long native_at(long curHandle, int index);
	
	public PieChartDetails get(int index) {
		long objHandle = native_get(cppHandle, index);
		PieChartDetails retObj;
        if (objHandle == 0L)
            retObj = null;
        else
        {
            NXDatatype tmpNxdt = new NXDatatype(objHandle);
            retObj = new PieChartDetails(tmpNxdt);
        }
        return retObj;
	}
	private native long native_get(long curHandle, int index);
	

    /**
     * NXPopulateCPPToJObject(true) loads the native field data into the new wrapper, which at and
     * get do not do.
     */
    public PieChartDetails getAsValue(int index) {
        long objHandle = native_getAsValue(cppHandle, index);
        PieChartDetails retObj;
        if (objHandle == 0L)
            retObj = null;
        else
        {
            NXDatatype tmpNxdt = new NXDatatype(objHandle);
            retObj = new PieChartDetails(tmpNxdt);
            retObj.NXPopulateCPPToJObject(true);
        }
        return retObj;
    }
    private native long native_getAsValue(long curHandle, int index);
    
	/**
	 * Inserts by handle at index without wrapping the value's Java fields to native. A null value
	 * sends 0.
	 */
	public void push(int index, PieChartDetails value) {
	    long valHandle = 0L;
		if (value != null)
			valHandle = value.getcppHandle();
		native_push(cppHandle, index, valHandle);
	}
	private native void native_push(long curHandle, int index, long valHandle);
	
	public void push(PieChartDetails value) {
	    long valHandle = 0L;
		if (value != null)
			valHandle = value.getcppHandle();
		native_push(cppHandle, valHandle);
	}
    private native void native_push(long curHandle, long valHandle);
    
    public void pushAsValue(PieChartDetails value) {
        long valHandle = 0L;
        if (value != null)
        {
            value.WrapJObjectToCpp();
            valHandle = value.getcppHandle();
        }
        native_pushAsValue(cppHandle, valHandle);
    }
    private native void native_pushAsValue(long curHandle, long valHandle);


    /**
     * Calls WrapJObjectToCpp before reading the handle, so native receives the value with its
     * Java-side fields applied.
     */
    public void pushAsValue(int index, PieChartDetails value) {
        long valHandle = 0L;
        if (value != null) {
            value.WrapJObjectToCpp();
            valHandle = value.getcppHandle();
        }
        native_pushAsValue(cppHandle, index, valHandle);
    }
    private native void native_pushAsValue(long curHandle, int index, long valHandle);
	
	public int indexOf(PieChartDetails val) {
	    long valHandle = 0L;
	    if (val != null)
	        valHandle = val.getcppHandle();
		return native_indexOf(cppHandle, valHandle);
	}
	private native int native_indexOf(long curHandle, long valHandle);

	
	/**
	 * Passes begin and end straight to native; no range checking happens on the Java side.
	 */
	public void erase(int begin, int end) {
		native_erase(cppHandle, begin, end);
	}
	private native void native_erase(long curHandle, int begin, int end);
	
	
	public void CopyFrom(protobuf_array_PieChartDetails _obj)
	{
	    long valHandle = 0L;
		if(_obj != null)
		{
	        valHandle = _obj.getcppHandle();
		}
		native_CopyFrom(cppHandle,valHandle);
	}
	private native void native_CopyFrom(long curhandle,long valHandle);
	
	/**
	 * Empties the native array in place; the handle stays valid.
	 */
	public void clear() {
		native_clear(cppHandle);
	}
	private native void native_clear(long curHandle);

	/**
	 * Swaps in the value's existing handle at index without wrapping its fields; null is sent as
	 * 0.
	 */
	public void replace(int index, PieChartDetails value) {
	    long valHandle = 0L;
		if (value != null) {
			valHandle = value.getcppHandle();
		}
		native_replace(cppHandle, index, valHandle);
	}
	private native void native_replace(long curHandle, int index, long valHandle);

	/**
	 * Wraps the returned native array and converts it with nxCPPObjectToJavaArray(true), which
	 * deletes that array once the Java copies exist. A zero handle gives null.
	 */
	public PieChartDetails[] splice(int index, int howMany) {
		long objHandle = native_splice(cppHandle, index, howMany);
		PieChartDetails [] retObj;
        if (objHandle == 0L)
            retObj = null;
        else
        {
            NXDatatype tmpNxdt = new NXDatatype(objHandle);
            protobuf_array_PieChartDetails _pArray = new protobuf_array_PieChartDetails(tmpNxdt);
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
	  * Allocates getlength() slots and fills each with getAsValue. For a length of 2, slots 0 and
	  * 1 receive populated copies. With shouldReleaseJni true, the native array is deleted and
	  * cppHandle set to 0.
	  */
	 public PieChartDetails[] nxCPPObjectToJavaArray(boolean shouldReleaseJni) {
	        PieChartDetails arr[] = new PieChartDetails[getlength()];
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
	     * Appends each element through pushAsValue in order, so nulls become handle 0. A null arr
	     * throws NullPointerException.
	     */
	    public void nxJavaArrayToCPPObject(PieChartDetails arr[]) {
	        
	        for (int i = 0; i < arr.length; i++)
	        {
	            pushAsValue(arr[i]);
	        }
	    }
}
