/*
 * Wraps a native list of DataSourceSetting elements that Java reaches only through the long
 * cppHandle, which each public operation passes to a matching private native method. Elements
 * cross the boundary as their own handles: a null element is sent as 0, and a native result of 0
 * comes back as null. The "AsValue" variants sync each element with its native object first,
 * calling WrapJObjectToCpp on the way in and NXPopulateCPPToJObject(true) on the way out.
 * nxJavaArrayToCPPObject and nxCPPObjectToJavaArray build on these to convert whole Java arrays,
 * and splice reuses the second to turn a native sub-list into a Java array.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_DataSourceSetting {
    /**
     * Handle of the native list; 0 means no native object is bound, as after the NXType
     * constructor or after nxCPPObjectToJavaArray(true).
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    public int length;
    public protobuf_array_DataSourceSetting(NXDatatype nxobj)
    {
        // Adopts the handle nxobj already holds instead of creating a list, which is how splice
        // wraps the native array it gets back.
        this.cppHandle = nxobj.getcppHandle();
    }
    public protobuf_array_DataSourceSetting(NXType nxtype)
    {
        // Records only the type tag; cppHandle keeps its default 0, so native calls receive 0
        // until setcppHandle supplies a handle.
        _nxtype = nxtype;
    }

    public protobuf_array_DataSourceSetting()
    {
        cppHandle = init_protobuf_array_DataSourceSetting();
    }

    /**
     * Example: for a two-element array a temporary list is made with init(), both elements are
     * appended through pushAsValue, and that list's handle goes to init(long); a null array skips
     * this and init(0) is called.
     */
    public protobuf_array_DataSourceSetting(DataSourceSetting[] nxarr) {
        long data = 0;
        if (nxarr != null) {
            protobuf_array_DataSourceSetting arrObj = new protobuf_array_DataSourceSetting();
            arrObj.nxJavaArrayToCPPObject(nxarr);
            data = arrObj.getcppHandle();
        }
        cppHandle = init_protobuf_array_DataSourceSetting(data);
    }

    public long getcppHandle() {
        return cppHandle;
    }

    /**
     * Overwrites the handle without calling delete, so any list the old handle named is left as it
     * was.
     */
    public void setcppHandle(long handle) {
        cppHandle = handle;
    }
    private native long init_protobuf_array_DataSourceSetting();

    private native long init_protobuf_array_DataSourceSetting(long cpphandle);

    public int getlength()
    {
        return native_getlength(cppHandle);
    }
    private native int native_getlength(long cppHandle);

    /**
     * Wraps the element handle in a new DataSourceSetting without calling NXPopulateCPPToJObject,
     * unlike getAsValue; a native 0 yields null.
     */
    public DataSourceSetting at(int index) {
    		long cppObj = native_at(cppHandle,index);
			if(cppObj==0)
				return null;
			NXDatatype nxObj = new NXDatatype(cppObj);
			DataSourceSetting retObj = new DataSourceSetting(nxObj);
         return retObj;
    }

    private native long native_at(long cppHandle,int index);

    public DataSourceSetting get(int index) {
    		long cppObj = native_get(cppHandle,index);
			if(cppObj==0)
				return null;
			NXDatatype nxObj = new NXDatatype(cppObj);
			DataSourceSetting retObj = new DataSourceSetting(nxObj);
         return retObj;
    }

    private native long native_get(long cppHandle,int index);

    public DataSourceSetting getAsValue(int index) {
    		long cppObj = native_getAsValue(cppHandle,index);
			if(cppObj==0)
				return null;
			NXDatatype nxObj = new NXDatatype(cppObj);
			DataSourceSetting retObj = new DataSourceSetting(nxObj);
			// Fills the fresh wrapper from its native object before returning it;
			// nxCPPObjectToJavaArray depends on this for every element.
			retObj.NXPopulateCPPToJObject(true);
         return retObj;
    }

    private native long native_getAsValue(long cppHandle,int index);

    /**
     * Sends the element's current handle as is; unlike pushAsValue, WrapJObjectToCpp is not called
     * first.
     */
    public void push(int index, DataSourceSetting ele) {
        long objHandle =0;
        if(ele != null)
        {
            objHandle = ele.getcppHandle();
        }
        native_push(cppHandle,index, objHandle);
    }
    private native void native_push(long cppHandle, int index, long ele);

    public void push(DataSourceSetting ele) {
        long objHandle =0;
        if(ele != null)
        {
            objHandle = ele.getcppHandle();
        }
        native_push(cppHandle, objHandle);
    }
    private native void native_push(long cppHandle, long ele);
    public void pushAsValue(DataSourceSetting ele) {
        long objHandle =0;
        if(ele != null)
        {
            // Runs before the handle is read, so the handle passed on is the one the element holds
            // after WrapJObjectToCpp.
            ele.WrapJObjectToCpp();
            objHandle = ele.getcppHandle();
        }
        native_pushAsValue(cppHandle, objHandle);
    }
    private native void native_pushAsValue(long cppHandle, long ele);
    public void pushAsValue(int index, DataSourceSetting ele) {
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
     * A null argument is looked up as handle 0; the int result comes straight from native_indexOf.
     */
    public int indexOf(DataSourceSetting ele)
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

    public void CopyFrom (protobuf_array_DataSourceSetting copyFrom)
    {
        long fromCppHandle = 0;
        // A null source is passed on as handle 0 rather than rejected in Java.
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

    public void replace(int index, DataSourceSetting nxObj)
    {
        long objHandle =0;
        if(nxObj != null)
        {
            objHandle = nxObj.getcppHandle();
        }
        native_replace(cppHandle, index, objHandle);
    }
    private native void native_replace(long cppHandle, int index, long nxObj);

    public DataSourceSetting[] splice(int start,int end)
    {
    		// The returned handle is wrapped in a temporary list and converted with isClear true,
    		// so that list is deleted and only the Java array remains.
    		long cppObj = native_splice(cppHandle, start, end);
			if(cppObj==0)
				return null;
			NXDatatype nxObj = new NXDatatype(cppObj);
			protobuf_array_DataSourceSetting arrObj = new protobuf_array_DataSourceSetting(nxObj);
			return arrObj.nxCPPObjectToJavaArray(true);
    }
    private native long native_splice(long cppObj,int start, int end);

    public void delete()
    {
        native_delete(cppHandle);
    }
    private native void native_delete(long cppObj);

    public DataSourceSetting[] nxCPPObjectToJavaArray(boolean isClear)
    {
		// The length is read once to size the array and again at each loop test, so three elements
		// mean five native_getlength calls.
		DataSourceSetting[] dataArray = new DataSourceSetting[this.getlength()];
		for(int i=0;i<this.getlength();i++)
		{
		   dataArray[i] = this.getAsValue(i);
		}
		if(isClear)
		{
			// Resetting the handle after delete stops later calls on this wrapper from passing the
			// deleted handle.
			this.delete();
			this.setcppHandle(0);
		}
		return dataArray;
    }

    public void nxJavaArrayToCPPObject(DataSourceSetting[] dataArray)
    {
    		// dataArray must be non-null; elements are appended in array order, and null ones go
    		// through as handle 0.
    		for(int i=0;i<dataArray.length;i++)
    		{
    			this.pushAsValue(dataArray[i]);
    		}
    }
}
