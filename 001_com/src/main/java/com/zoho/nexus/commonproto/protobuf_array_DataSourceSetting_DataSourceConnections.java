/*
 * Wraps a native list of DataSourceSetting_DataSourceConnections elements held only through the
 * long cppHandle, which every list operation passes on to a private native method. Elements travel
 * as their own handles, so a null element becomes 0 and a native result of 0 becomes null. Reads
 * come in two kinds: at and get wrap the element handle as it is, while getAsValue also populates
 * the wrapper from native data. Writes likewise split into push, which sends the element's handle
 * as it is, and pushAsValue, which calls WrapJObjectToCpp first. Whole-array conversion pairs
 * pushAsValue with nxJavaArrayToCPPObject and getAsValue with nxCPPObjectToJavaArray, and splice
 * chains into the latter.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_DataSourceSetting_DataSourceConnections {
    /**
     * Native list handle; stays 0 when built from an NXType and is set to 0 after
     * nxCPPObjectToJavaArray(true) deletes the list.
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    public int length;
    public protobuf_array_DataSourceSetting_DataSourceConnections(NXDatatype nxobj)
    {
        // Takes over nxobj's handle rather than allocating a list; splice relies on this to wrap
        // its native result.
        this.cppHandle = nxobj.getcppHandle();
    }
    public protobuf_array_DataSourceSetting_DataSourceConnections(NXType nxtype)
    {
        // Stores only the type tag and creates no native list, leaving cppHandle at 0 until
        // setcppHandle is called.
        _nxtype = nxtype;
    }

    public protobuf_array_DataSourceSetting_DataSourceConnections()
    {
        cppHandle = init_protobuf_array_DataSourceSetting_DataSourceConnections();
    }

    /**
     * Builds a temporary list from nxarr and hands its handle to init(long); e.g. a three-element
     * array leads to three pushAsValue calls first, while a null array means init(0).
     */
    public protobuf_array_DataSourceSetting_DataSourceConnections(DataSourceSetting_DataSourceConnections[] nxarr) {
        long data = 0;
        if (nxarr != null) {
            protobuf_array_DataSourceSetting_DataSourceConnections arrObj = new protobuf_array_DataSourceSetting_DataSourceConnections();
            arrObj.nxJavaArrayToCPPObject(nxarr);
            data = arrObj.getcppHandle();
        }
        cppHandle = init_protobuf_array_DataSourceSetting_DataSourceConnections(data);
    }

    public long getcppHandle() {
        return cppHandle;
    }

    /**
     * Replaces the handle as is; the list named by the previous handle is not deleted here.
     */
    public void setcppHandle(long handle) {
        cppHandle = handle;
    }
    private native long init_protobuf_array_DataSourceSetting_DataSourceConnections();

    private native long init_protobuf_array_DataSourceSetting_DataSourceConnections(long cpphandle);

    public int getlength()
    {
        return native_getlength(cppHandle);
    }
    private native int native_getlength(long cppHandle);

    /**
     * Returns a new wrapper around the native element handle with no NXPopulateCPPToJObject call;
     * a 0 handle returns null.
     */
    public DataSourceSetting_DataSourceConnections at(int index) {
    		long cppObj = native_at(cppHandle,index);
			if(cppObj==0)
				return null;
			NXDatatype nxObj = new NXDatatype(cppObj);
			DataSourceSetting_DataSourceConnections retObj = new DataSourceSetting_DataSourceConnections(nxObj);
         return retObj;
    }

    private native long native_at(long cppHandle,int index);

    /**
     * Same wrapping as at, through native_get; a 0 result gives null.
     */
    public DataSourceSetting_DataSourceConnections get(int index) {
    		long cppObj = native_get(cppHandle,index);
			if(cppObj==0)
				return null;
			NXDatatype nxObj = new NXDatatype(cppObj);
			DataSourceSetting_DataSourceConnections retObj = new DataSourceSetting_DataSourceConnections(nxObj);
         return retObj;
    }

    private native long native_get(long cppHandle,int index);

    public DataSourceSetting_DataSourceConnections getAsValue(int index) {
    		long cppObj = native_getAsValue(cppHandle,index);
			if(cppObj==0)
				return null;
			NXDatatype nxObj = new NXDatatype(cppObj);
			DataSourceSetting_DataSourceConnections retObj = new DataSourceSetting_DataSourceConnections(nxObj);
			// Populates the wrapper from its native object, which is what makes
			// nxCPPObjectToJavaArray return filled elements.
			retObj.NXPopulateCPPToJObject(true);
         return retObj;
    }

    private native long native_getAsValue(long cppHandle,int index);

    /**
     * Forwards the element's handle directly; WrapJObjectToCpp is not called, unlike in
     * pushAsValue.
     */
    public void push(int index, DataSourceSetting_DataSourceConnections ele) {
        long objHandle =0;
        if(ele != null)
        {
            objHandle = ele.getcppHandle();
        }
        native_push(cppHandle,index, objHandle);
    }
    private native void native_push(long cppHandle, int index, long ele);

    public void push(DataSourceSetting_DataSourceConnections ele) {
        long objHandle =0;
        if(ele != null)
        {
            objHandle = ele.getcppHandle();
        }
        native_push(cppHandle, objHandle);
    }
    private native void native_push(long cppHandle, long ele);
    public void pushAsValue(DataSourceSetting_DataSourceConnections ele) {
        long objHandle =0;
        if(ele != null)
        {
            // Must come before getcppHandle so the handle read is the one the element holds after
            // WrapJObjectToCpp.
            ele.WrapJObjectToCpp();
            objHandle = ele.getcppHandle();
        }
        native_pushAsValue(cppHandle, objHandle);
    }
    private native void native_pushAsValue(long cppHandle, long ele);
    /**
     * Positional form of pushAsValue; index is passed to native code without a Java range check.
     */
    public void pushAsValue(int index, DataSourceSetting_DataSourceConnections ele) {
        long objHandle =0;
        if(ele != null)
        {
            ele.WrapJObjectToCpp();
            objHandle = ele.getcppHandle();
        }
        native_pushAsValue(cppHandle, index, objHandle);
    }
    private native void native_pushAsValue(long cppHandle,int index, long ele);

    /**
     * null is searched for as handle 0, and the native int result is returned unchanged.
     */
    public int indexOf(DataSourceSetting_DataSourceConnections ele)
    {
        long objHandle =0;
        if(ele != null)
        {
            objHandle = ele.getcppHandle();
        }
        return native_indexOf(cppHandle, objHandle);
    }
    private native int native_indexOf(long cppHandle, long ele);


    public void erase(int start,int end)
    {
        native_erase(cppHandle, start, end);
    }
    private native void native_erase(long cppHandle, int start,int end);

    public void CopyFrom (protobuf_array_DataSourceSetting_DataSourceConnections copyFrom)
    {
        long fromCppHandle = 0;
        // A null source becomes handle 0 instead of raising an error in Java.
        if(copyFrom != null){
            fromCppHandle = copyFrom.getcppHandle();
        }
        native_CopyFrom(cppHandle, fromCppHandle);
    }
    private native void native_CopyFrom(long cppHandle,long copyFrom);

    public void clear()
    {
        native_clear(cppHandle);
    }
    private native void native_clear(long cppHandle);

    /**
     * A null replacement is sent as handle 0; WrapJObjectToCpp is not called on the new element.
     */
    public void replace(int index, DataSourceSetting_DataSourceConnections nxObj)
    {
        long objHandle =0;
        if(nxObj != null)
        {
            objHandle = nxObj.getcppHandle();
        }
        native_replace(cppHandle, index, objHandle);
    }
    private native void native_replace(long cppHandle, int index, long nxObj);

    public DataSourceSetting_DataSourceConnections[] splice(int start,int end)
    {
    		// The sub-list handle is wrapped in a temporary list, converted with isClear true so
    		// that list is deleted, and only the Java array is kept; 0 yields null.
    		long cppObj = native_splice(cppHandle, start, end);
			if(cppObj==0)
				return null;
			NXDatatype nxObj = new NXDatatype(cppObj);
			protobuf_array_DataSourceSetting_DataSourceConnections arrObj = new protobuf_array_DataSourceSetting_DataSourceConnections(nxObj);
			return arrObj.nxCPPObjectToJavaArray(true);
    }
    private native long native_splice(long cppObj,int start, int end);

    /**
     * Passes the current handle to native_delete but leaves cppHandle unchanged;
     * nxCPPObjectToJavaArray resets it afterwards.
     */
    public void delete()
    {
        native_delete(cppHandle);
    }
    private native void native_delete(long cppObj);

    public DataSourceSetting_DataSourceConnections[] nxCPPObjectToJavaArray(boolean isClear)
    {
		// getlength is called for the size and again on each loop test, e.g. four native length
		// calls for a three-element list.
		DataSourceSetting_DataSourceConnections[] dataArray = new DataSourceSetting_DataSourceConnections[this.getlength()];
		for(int i=0;i<this.getlength();i++)
		{
		   dataArray[i] = this.getAsValue(i);
		}
		if(isClear)
		{
			// Zeroing the handle after delete keeps this wrapper from handing the deleted handle
			// to later native calls.
			this.delete();
			this.setcppHandle(0);
		}
		return dataArray;
    }

    public void nxJavaArrayToCPPObject(DataSourceSetting_DataSourceConnections[] dataArray)
    {
    		// Appends in array order; dataArray must be non-null, and null elements are pushed as
    		// handle 0.
    		for(int i=0;i<dataArray.length;i++)
    		{
    			this.pushAsValue(dataArray[i]);
    		}
    }
}
