/*
 * Wraps a native array of PresetSmartDiagram objects behind a long handle, passing elements across
 * the native boundary as handles. Reads come in two forms: at and get wrap the returned handle in
 * a new PresetSmartDiagram, while getAsValue also calls NXPopulateCPPToJObject(true) on that
 * wrapper. Writes pass an element's current handle, except pushAsValue, which calls
 * WrapJObjectToCpp on the element first. The array constructor fills a temporary wrapper through
 * nxJavaArrayToCPPObject and hands its handle to the native init. nxCPPObjectToJavaArray copies
 * back through getAsValue and can delete the native array.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

/***
Class protobuf_array_PresetSmartDiagram is a wrapper of a native C++ array of PresetSmartDiagram
 **/

public class protobuf_array_PresetSmartDiagram {

    public int length;

    private NXType _nxtype = NXType.PTR;	

    /**
     * Handle of the native array passed to every native_ call. It stays 0 after the NXType
     * constructor and is reset to 0 by nxCPPObjectToJavaArray(true).
     */
    private  long cppHandle;

    public protobuf_array_PresetSmartDiagram() {
    	cppHandle = init_protobuf_array_PresetSmartDiagram();
    }

    public protobuf_array_PresetSmartDiagram(PresetSmartDiagram[] data) {
    	// 0 reaches the native init when data is null. Otherwise init receives the handle of a
    	// temporary array filled through pushAsValue.
    	long cppDataHandle = 0L;
    	if(data != null) {
	    	protobuf_array_PresetSmartDiagram datatype = new protobuf_array_PresetSmartDiagram();
	    	datatype.nxJavaArrayToCPPObject(data);
	    	cppDataHandle = datatype.getcppHandle();
    	}
    	cppHandle = init_protobuf_array_PresetSmartDiagram(cppDataHandle);
    }

	private native long init_protobuf_array_PresetSmartDiagram();

	private native long init_protobuf_array_PresetSmartDiagram(long protobuf_array_PresetSmartDiagramHandle);
	
    /**
     * Takes over the handle of an existing NXDatatype with no new native allocation; splice relies
     * on this to wrap its result.
     */
    public protobuf_array_PresetSmartDiagram(NXDatatype instance) {
        cppHandle = instance.getcppHandle();
    }

    public protobuf_array_PresetSmartDiagram(NXType instance) {
        _nxtype = instance;
    }

    public long getcppHandle() {
    	return cppHandle;
    }

    public void setcppHandle( long cppHandle) {
    	this.cppHandle = cppHandle;
    }
	
    public int getlength() {
        int lengthvalue = native_getlength(cppHandle);
        return lengthvalue;
    }
    
    private native int native_getlength(long cppHandle);


    /**
     * A returned handle of 0 maps to null. Any other handle is wrapped in a new PresetSmartDiagram
     * through an NXDatatype.
     */
    public PresetSmartDiagram at(int index)
    {
        long ret_cppHandle = native_at(cppHandle , index);
		if(ret_cppHandle == 0L)
			return null;
		NXDatatype retPtr = new NXDatatype(ret_cppHandle);
		return new PresetSmartDiagram(retPtr);
    }
    private native long native_at(long cppHandle , int index);

    public PresetSmartDiagram get(int index)
    {
        long ret_cppHandle = native_get(cppHandle , index);
		if(ret_cppHandle == 0L)
			return null;
		NXDatatype retPtr = new NXDatatype(ret_cppHandle);
		return new PresetSmartDiagram(retPtr);
    }
    private native long native_get(long cppHandle , int index);

    /**
     * Differs from get only in calling NXPopulateCPPToJObject(true) on the new wrapper before
     * returning it.
     */
    public PresetSmartDiagram getAsValue(int index)
    {
        long ret_cppHandle = native_getAsValue(cppHandle , index);
		if(ret_cppHandle == 0L)
			return null;
		NXDatatype retPtr = new NXDatatype(ret_cppHandle);
		PresetSmartDiagram mNXJavaObj = new PresetSmartDiagram(retPtr);
		mNXJavaObj.NXPopulateCPPToJObject(true);
		return mNXJavaObj;
    }
    private native long native_getAsValue(long cppHandle , int index);

    /**
     * A null element is sent as handle 0. A non-null element's current handle is passed as is,
     * without calling WrapJObjectToCpp first.
     */
    public void push(int index, PresetSmartDiagram _val)
    {
    	long valtHandle = 0;
    	if(_val != null) {
    		valtHandle = _val.getcppHandle();
    	}
        native_push(cppHandle , index, valtHandle);
    }
    private native void native_push(long cppHandle , int index,long valtHandle);

    public void push( PresetSmartDiagram _val)
    {
    	long valtHandle = 0;
    	if(_val != null) {
    		valtHandle = _val.getcppHandle();
    	}
        native_push(cppHandle , valtHandle);
    }
    private native void native_push(long cppHandle , long valtHandle);

    /**
     * WrapJObjectToCpp runs before the handle is read, so the handle passed on is whatever that
     * call leaves in the element. A null element becomes handle 0.
     */
    public void pushAsValue(PresetSmartDiagram _val)
    {
    	long valtHandle = 0;
    	if(_val != null) {
    		_val.WrapJObjectToCpp();
    		valtHandle = _val.getcppHandle();
    	}
        native_pushAsValue(cppHandle , valtHandle);
    }
    private native void native_pushAsValue(long cppHandle , long valtHandle);

    public void pushAsValue(int index, PresetSmartDiagram _val)
    {
    	long valtHandle = 0;
    	if(_val != null) {
    		_val.WrapJObjectToCpp();
    		valtHandle = _val.getcppHandle();
    	}
        native_pushAsValue(cppHandle , index, valtHandle);
    }
    private native void native_pushAsValue(long cppHandle , int index,long valtHandle);

    /**
     * The lookup is by handle, so a null argument is searched for as 0.
     */
    public int indexOf( PresetSmartDiagram _val)
    {
    	long valtHandle = 0;
    	if(_val != null) {
    		valtHandle = _val.getcppHandle();
    	}
        return native_indexOf(cppHandle , valtHandle);
    }
    private native int native_indexOf(long cppHandle , long valtHandle);

    public void erase(int start,int end) 
    {
        native_erase(cppHandle , start, end);
    }
    private native void native_erase(long cppHandle , int start, int end);

    /**
     * A null source array is passed as handle 0.
     */
    public void CopyFrom( protobuf_array_PresetSmartDiagram _val)
    {
    	long arryPtrHandle = 0;
    	if(_val != null) {
    		arryPtrHandle = _val.getcppHandle();
    	}
        native_CopyFrom(cppHandle , arryPtrHandle);
    }
    private native void native_CopyFrom(long cppHandle , long arryPtr);

    public void clear()
    {
        native_clear(cppHandle);
    }
    private native void native_clear(long cppHandle);

    /**
     * Unlike pushAsValue, the element's current handle is passed without calling WrapJObjectToCpp;
     * null becomes 0.
     */
    public void replace(int index, PresetSmartDiagram data)
    {
    	long dathandle = 0;
    	if(data != null) {
    		dathandle = data.getcppHandle();
    	}
        native_replace(cppHandle , index, dathandle);
    }
    private native void native_replace(long cppHandle , int index, long dathandle);

    /**
     * A 0 result handle yields null. Otherwise the returned native array is converted element by
     * element through getAsValue and then deleted.
     */
    public PresetSmartDiagram[] splice(int index, int howmany)
    {
    	long resultHandle = native_splice(cppHandle, index, howmany);
    	if(resultHandle == 0L) {
    		return null;
    	}
        return new protobuf_array_PresetSmartDiagram(new NXDatatype(resultHandle)).nxCPPObjectToJavaArray(true);
    }
    private native long native_splice(long cppHandle , int index, int howmany);

    public void delete()
    {
        native_delete(cppHandle);
    }
	
    private native void native_delete(long cppHandle);
    
	public PresetSmartDiagram[] nxCPPObjectToJavaArray(boolean deletePtr)
	{
		// Elements are read with getAsValue, not get, so NXPopulateCPPToJObject(true) has been
		// called on each returned object. The length is read again on every loop pass.
		PresetSmartDiagram[] javaData = new PresetSmartDiagram[getlength()];
		for(int i = 0; i < getlength(); i++)
		{
			javaData[i] = getAsValue(i);
		}
        // Resetting the handle to 0 after delete means later calls pass 0 instead of the deleted
        // handle.
        if(deletePtr) {
        	delete();
        	cppHandle = 0L;
        }
		return javaData;
	}
	
	/**
	 * Appends in input order through pushAsValue, so WrapJObjectToCpp runs on each non-null
	 * element. Null entries are pushed as handle 0, and a null array throws NullPointerException.
	 */
	public void nxJavaArrayToCPPObject(PresetSmartDiagram[] data)
	{
	     for(int i = 0; i< data.length; i++) {
	    	 pushAsValue(data[i]);
	     }
	}
}
