/*
 * Holds a native array of PieChart elements through the long cppHandle and forwards each call,
 * with that handle, to a matching private native method. Reads come back as wrappers around
 * element handles: at and get leave the Java fields unfilled, while getAsValue populates them.
 * Writes either pass an element's existing handle (push, replace) or wrap its Java fields to
 * native first (pushAsValue). Whole-array conversion in both directions underlies the array
 * constructor and splice, and delete or a releasing conversion ends the wrapper's use.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_PieChart{

	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;
	public protobuf_array_PieChart(NXDatatype obj)
	{
		cppHandle = obj.getcppHandle();
	}
	public protobuf_array_PieChart(NXType nxtype)
	{
		this._nxtype = nxtype;
	}
	public protobuf_array_PieChart()
	{
		cppHandle = init_protobuf_array_PieChart();
	}
	/**
	 * Fills a temporary native array from arr, passes that array's handle to the native
	 * initializer, then deletes the temporary. A null arr initializes from handle 0.
	 */
	public protobuf_array_PieChart(PieChart[] arr)
	{
	    long h = 0;
	    protobuf_array_PieChart oEquivalent = null;
	    if (arr != null) {
	        oEquivalent = new protobuf_array_PieChart();
            oEquivalent.nxJavaArrayToCPPObject(arr);
            h = oEquivalent.getcppHandle();
	    }
	    cppHandle = init_protobuf_array_PieChart(h);
	    if (oEquivalent != null)
	        oEquivalent.delete();
	}
	public long getcppHandle() {
		return cppHandle;
	}
	/**
	 * Overwrites the handle without calling delete on the previous one.
	 */
	public void setcppHandle(long hdl) {
		cppHandle = hdl;
	}
	private native long init_protobuf_array_PieChart();
	private native long init_protobuf_array_PieChart(long obj);
	
	/**
	 * Queries native each time it is called. The public length field is not assigned by it.
	 */
	public int getlength() {
		return native_getlength(cppHandle);
	}
	private native int native_getlength(long cppHandle);
	
	public PieChart at(int index) {
		long objHandle = native_at(cppHandle, index);
		PieChart retObj;
		if (objHandle == 0L)
		    retObj = null;
		else
		{
		    NXDatatype tmpNxdt = new NXDatatype(objHandle);
            retObj = new PieChart(tmpNxdt);
		}
		return retObj;
	}
	private native long native_at(long curHandle, int index);
	
	/**
	 * Same Java-side handling as at: no population, and a zero handle maps to null. Any difference
	 * between the two lies only in native_get versus native_at.
	 */
	public PieChart get(int index) {
		long objHandle = native_get(cppHandle, index);
		PieChart retObj;
        if (objHandle == 0L)
            retObj = null;
        else
        {
            NXDatatype tmpNxdt = new NXDatatype(objHandle);
            retObj = new PieChart(tmpNxdt);
        }
        return retObj;
	}
	private native long native_get(long curHandle, int index);
	

    /**
     * Populates the new wrapper with NXPopulateCPPToJObject(true), so its Java fields can be read
     * directly.
     */
    public PieChart getAsValue(int index) {
        long objHandle = native_getAsValue(cppHandle, index);
        PieChart retObj;
        if (objHandle == 0L)
            retObj = null;
        else
        {
            NXDatatype tmpNxdt = new NXDatatype(objHandle);
            retObj = new PieChart(tmpNxdt);
            retObj.NXPopulateCPPToJObject(true);
        }
        return retObj;
    }
    private native long native_getAsValue(long curHandle, int index);
    
	public void push(int index, PieChart value) {
	    long valHandle = 0L;
		if (value != null)
			valHandle = value.getcppHandle();
		native_push(cppHandle, index, valHandle);
	}
	private native void native_push(long curHandle, int index, long valHandle);
	
	/**
	 * Unlike pushAsValue, this skips WrapJObjectToCpp and hands over the element's current handle
	 * as is. A null value sends 0.
	 */
	public void push(PieChart value) {
	    long valHandle = 0L;
		if (value != null)
			valHandle = value.getcppHandle();
		native_push(cppHandle, valHandle);
	}
    private native void native_push(long curHandle, long valHandle);
    
    public void pushAsValue(PieChart value) {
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
     * Positional form of pushAsValue: the element is wrapped to native before its handle and the
     * index are passed.
     */
    public void pushAsValue(int index, PieChart value) {
        long valHandle = 0L;
        if (value != null) {
            value.WrapJObjectToCpp();
            valHandle = value.getcppHandle();
        }
        native_pushAsValue(cppHandle, index, valHandle);
    }
    private native void native_pushAsValue(long curHandle, int index, long valHandle);
	
	/**
	 * Passes the value's handle for native comparison, with null sent as 0.
	 */
	public int indexOf(PieChart val) {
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
	 * A null source is passed to native as handle 0.
	 */
	public void CopyFrom(protobuf_array_PieChart _obj)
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

	public void replace(int index, PieChart value) {
	    long valHandle = 0L;
		if (value != null) {
			valHandle = value.getcppHandle();
		}
		native_replace(cppHandle, index, valHandle);
	}
	private native void native_replace(long curHandle, int index, long valHandle);

	/**
	 * The spliced elements come back as a separate native array, which is converted to Java
	 * objects and then deleted through nxCPPObjectToJavaArray(true). A zero handle from native
	 * yields null rather than an empty array.
	 */
	public PieChart[] splice(int index, int howMany) {
		long objHandle = native_splice(cppHandle, index, howMany);
		PieChart [] retObj;
        if (objHandle == 0L)
            retObj = null;
        else
        {
            NXDatatype tmpNxdt = new NXDatatype(objHandle);
            protobuf_array_PieChart _pArray = new protobuf_array_PieChart(tmpNxdt);
            retObj = _pArray.nxCPPObjectToJavaArray(true);
        }
        return retObj;
	}
	
	private native long native_splice(long curHandle, int index, int howMany);
	
	/**
	 * Frees the native array but leaves cppHandle unchanged, unlike the releasing path of
	 * nxCPPObjectToJavaArray.
	 */
	public void delete()
	{
		native_delete(cppHandle);
	}
	private native void native_delete(long obj);
	
	 /**
	  * Each slot comes from getAsValue, so every element is a populated copy. When
	  * shouldReleaseJni is true, delete runs and cppHandle is zeroed.
	  */
	 public PieChart[] nxCPPObjectToJavaArray(boolean shouldReleaseJni) {
	        PieChart arr[] = new PieChart[getlength()];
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
	     * Appends with pushAsValue in array order. A null arr throws NullPointerException on
	     * arr.length.
	     */
	    public void nxJavaArrayToCPPObject(PieChart arr[]) {
	        
	        for (int i = 0; i < arr.length; i++)
	        {
	            pushAsValue(arr[i]);
	        }
	    }
}
