/*
 * Wraps a native list of DatabaseField elements addressed only through the long cppHandle, which
 * each operation forwards to a private native method. Elements are exchanged as handles, with a
 * null element sent as 0 and a native 0 returned as null. getAsValue and pushAsValue add a sync
 * step (NXPopulateCPPToJObject(true) after reading, WrapJObjectToCpp before writing) that at, get
 * and push leave out. nxJavaArrayToCPPObject and nxCPPObjectToJavaArray use the syncing forms to
 * convert whole arrays, and splice feeds its native sub-list through the latter.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_DatabaseField {
    /**
     * 0 means no native list is bound, as with the NXType constructor or after
     * nxCPPObjectToJavaArray(true).
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    public int length;
    public protobuf_array_DatabaseField(NXDatatype nxobj)
    {
        // Reuses nxobj's existing handle, which splice depends on to wrap the native array it
        // receives.
        this.cppHandle = nxobj.getcppHandle();
    }
    public protobuf_array_DatabaseField(NXType nxtype)
    {
        // Sets only the type tag; no native list is created and cppHandle stays 0.
        _nxtype = nxtype;
    }

    public protobuf_array_DatabaseField()
    {
        cppHandle = init_protobuf_array_DatabaseField();
    }

    /**
     * Example: two fields are pushed with pushAsValue into a temporary list whose handle is given
     * to init(long); with a null array init(0) is called instead.
     */
    public protobuf_array_DatabaseField(DatabaseField[] nxarr) {
        long data = 0;
        if (nxarr != null) {
            protobuf_array_DatabaseField arrObj = new protobuf_array_DatabaseField();
            arrObj.nxJavaArrayToCPPObject(nxarr);
            data = arrObj.getcppHandle();
        }
        cppHandle = init_protobuf_array_DatabaseField(data);
    }

    public long getcppHandle() {
        return cppHandle;
    }

    public void setcppHandle(long handle) {
        cppHandle = handle;
    }
    private native long init_protobuf_array_DatabaseField();

    private native long init_protobuf_array_DatabaseField(long cpphandle);

    public int getlength()
    {
        return native_getlength(cppHandle);
    }
    private native int native_getlength(long cppHandle);

    /**
     * Wraps the handle without populating the wrapper, unlike getAsValue; 0 maps to null.
     */
    public DatabaseField at(int index) {
    		long cppObj = native_at(cppHandle,index);
			if(cppObj==0)
				return null;
			NXDatatype nxObj = new NXDatatype(cppObj);
			DatabaseField retObj = new DatabaseField(nxObj);
         return retObj;
    }

    private native long native_at(long cppHandle,int index);

    public DatabaseField get(int index) {
    		long cppObj = native_get(cppHandle,index);
			if(cppObj==0)
				return null;
			NXDatatype nxObj = new NXDatatype(cppObj);
			DatabaseField retObj = new DatabaseField(nxObj);
         return retObj;
    }

    private native long native_get(long cppHandle,int index);

    public DatabaseField getAsValue(int index) {
    		long cppObj = native_getAsValue(cppHandle,index);
			if(cppObj==0)
				return null;
			NXDatatype nxObj = new NXDatatype(cppObj);
			DatabaseField retObj = new DatabaseField(nxObj);
			// Populates the new wrapper from native data before it is returned;
			// nxCPPObjectToJavaArray uses this for each element.
			retObj.NXPopulateCPPToJObject(true);
         return retObj;
    }

    private native long native_getAsValue(long cppHandle,int index);

    public void push(int index, DatabaseField ele) {
        long objHandle =0;
        if(ele != null)
        {
            objHandle = ele.getcppHandle();
        }
        native_push(cppHandle,index, objHandle);
    }
    private native void native_push(long cppHandle, int index, long ele);

    /**
     * Sends the element's current handle without calling WrapJObjectToCpp first.
     */
    public void push(DatabaseField ele) {
        long objHandle =0;
        if(ele != null)
        {
            objHandle = ele.getcppHandle();
        }
        native_push(cppHandle, objHandle);
    }
    private native void native_push(long cppHandle, long ele);
    public void pushAsValue(DatabaseField ele) {
        long objHandle =0;
        if(ele != null)
        {
            // Called before the handle is read, so the handle sent is the one the element holds
            // after WrapJObjectToCpp.
            ele.WrapJObjectToCpp();
            objHandle = ele.getcppHandle();
        }
        native_pushAsValue(cppHandle, objHandle);
    }
    private native void native_pushAsValue(long cppHandle, long ele);
    public void pushAsValue(int index, DatabaseField ele) {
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
     * A null field is looked up as handle 0; the int result comes from native_indexOf unchanged.
     */
    public int indexOf(DatabaseField ele)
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

    public void CopyFrom (protobuf_array_DatabaseField copyFrom)
    {
        long fromCppHandle = 0;
        // A null source is forwarded as handle 0.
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

    public void replace(int index, DatabaseField nxObj)
    {
        long objHandle =0;
        if(nxObj != null)
        {
            objHandle = nxObj.getcppHandle();
        }
        native_replace(cppHandle, index, objHandle);
    }
    private native void native_replace(long cppHandle, int index, long nxObj);

    public DatabaseField[] splice(int start,int end)
    {
    		// The sub-list is wrapped in a temporary list and converted with isClear true, which
    		// deletes that list after copying.
    		long cppObj = native_splice(cppHandle, start, end);
			if(cppObj==0)
				return null;
			NXDatatype nxObj = new NXDatatype(cppObj);
			protobuf_array_DatabaseField arrObj = new protobuf_array_DatabaseField(nxObj);
			return arrObj.nxCPPObjectToJavaArray(true);
    }
    private native long native_splice(long cppObj,int start, int end);

    public void delete()
    {
        native_delete(cppHandle);
    }
    private native void native_delete(long cppObj);

    public DatabaseField[] nxCPPObjectToJavaArray(boolean isClear)
    {
		// getlength runs once for the allocation plus once per loop test, e.g. five native calls
		// for three fields.
		DatabaseField[] dataArray = new DatabaseField[this.getlength()];
		for(int i=0;i<this.getlength();i++)
		{
		   dataArray[i] = this.getAsValue(i);
		}
		if(isClear)
		{
			// Resetting the handle after delete stops later calls from passing the deleted handle.
			this.delete();
			this.setcppHandle(0);
		}
		return dataArray;
    }

    public void nxJavaArrayToCPPObject(DatabaseField[] dataArray)
    {
    		// dataArray must be non-null; fields are appended in order and null entries go through
    		// as handle 0.
    		for(int i=0;i<dataArray.length;i++)
    		{
    			this.pushAsValue(dataArray[i]);
    		}
    }
}
