/*
 * Drives a native array of MediaObject values through the long cppHandle, which each instance
 * method passes to its native counterpart. Elements are exchanged as handles, with null sent as 0
 * and a 0 result returned as null. The AsValue variants add a step on the element: getAsValue runs
 * NXPopulateCPPToJObject(true) on the new wrapper, and pushAsValue runs WrapJObjectToCpp before
 * reading the handle. Bulk conversion goes through nxJavaArrayToCPPObject and
 * nxCPPObjectToJavaArray, built on those two single-element calls.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_MediaObject {
    /**
     * Native handle used by every instance method; 0 after the NXType constructor or a releasing
     * nxCPPObjectToJavaArray.
     */
    private long cppHandle;
    private NXType _nxtype = nexus.support.NXType.PTR;
    public protobuf_array_MediaObject(NXDatatype value) {
        this.cppHandle = value.getcppHandle();
    }

    /**
     * Leaves cppHandle at 0; setcppHandle must supply a handle before native calls get one.
     */
    public protobuf_array_MediaObject(NXType _nxtype) {
        this._nxtype = _nxtype;
    }
    public protobuf_array_MediaObject() {
        this.cppHandle= init_protobuf_array_MediaObject();
    }
    /**
     * Fills a temporary array from obj with pushAsValue and passes its handle to the native
     * initializer, or 0L when obj is null.
     */
    public protobuf_array_MediaObject(MediaObject[] obj) {
        long _cpphandle=0L;
        if(obj!=null)
        {
            protobuf_array_MediaObject _cppobj= new protobuf_array_MediaObject();
            _cppobj.nxJavaArrayToCPPObject(obj);
            _cpphandle = _cppobj.getcppHandle();
        }
        this.cppHandle= init_protobuf_array_MediaObject(_cpphandle);
    }
    public long getcppHandle() {
        return this.cppHandle;
    }

    public void setcppHandle(long cppHandle) {
        this.cppHandle = cppHandle;
    }
    private native long init_protobuf_array_MediaObject();

    private native long init_protobuf_array_MediaObject(long obj);

public int    length;



	/**
	 * Each call asks native_getlength for the current count.
	 */
	public int getlength()
	{
		return native_getlength(this.cppHandle);
	}

	private native int native_getlength(long nexuscppObject);

	
	public MediaObject    at(int key)
	{
		long ptrnreturn=native_at(this.cppHandle,key);
		if (ptrnreturn==0L)
		{
			return null;
		}

		NXDatatype new_var=new NXDatatype(ptrnreturn);
		MediaObject obj=new MediaObject(new_var);
		return obj;
	}

	private native long native_at(long nexuscppObject, int key);

	
	/**
	 * The int is forwarded unchanged to native_get; a 0 result yields null and a non-zero one an
	 * unpopulated wrapper.
	 */
	public MediaObject    get(int length)
	{
		long ptrnreturn=native_get(this.cppHandle,length);
		if (ptrnreturn==0L)
		{
			return null;
		}

		NXDatatype new_var=new NXDatatype(ptrnreturn);
		MediaObject obj=new MediaObject(new_var);
		return obj;
	}

	private native long native_get(long nexuscppObject, int length);

	
	/**
	 * After wrapping, NXPopulateCPPToJObject(true) runs on the element before it is returned; 0
	 * still returns null.
	 */
	public MediaObject    getAsValue(int length)
	{
		long ptrnreturn=native_getAsValue(this.cppHandle,length);
		if (ptrnreturn==0L)
		{
			return null;
		}

		NXDatatype new_var=new NXDatatype(ptrnreturn);
		MediaObject obj=new MediaObject(new_var);
        obj.NXPopulateCPPToJObject(true);
		return obj;
	}

	private native long native_getAsValue(long nexuscppObject, int length);

	
	/**
	 * Forwards _nx_index with value's current handle, skipping WrapJObjectToCpp; null is sent as
	 * 0.
	 */
	public void    push(int _nx_index,MediaObject value)
	{
                long valuearg=0;
     if(value!=null)
     {
         valuearg=value.getcppHandle();
     }
		native_push(this.cppHandle,_nx_index,valuearg);
	}

	private native void native_push(long nexuscppObject,int _nx_index, long value);

	
	public void    push(MediaObject value)
	{
                long valuearg=0;
     if(value!=null)
     {
         valuearg=value.getcppHandle();
     }		native_push(this.cppHandle,valuearg);
	}

	private native void native_push(long nexuscppObject, long value);

	
	/**
	 * Calls WrapJObjectToCpp on value before taking its handle; a null value sends 0 without any
	 * wrap.
	 */
	public void    pushAsValue(MediaObject value)
	{
                long valuearg=0;
     if(value!=null)
     {
        value.WrapJObjectToCpp();
         valuearg=value.getcppHandle();
     }		native_pushAsValue(this.cppHandle,valuearg);
	}

	private native void native_pushAsValue(long nexuscppObject, long value);

	
	public void    pushAsValue(int _nx_index,MediaObject value)
	{
                long valuearg=0;
     if(value!=null)
     {
        value.WrapJObjectToCpp();
         valuearg=value.getcppHandle();
     }		native_pushAsValue(this.cppHandle,_nx_index,valuearg);
	}

	private native void native_pushAsValue(long nexuscppObject,int _nx_index, long value);

	
	/**
	 * Finds the element by handle, so value must carry the same cppHandle the native array holds;
	 * null searches for 0.
	 */
	public int     indexOf(MediaObject value)
	{
                long valuearg=0;
     if(value!=null)
     {
         valuearg=value.getcppHandle();
     }
		int ptrnreturn=native_indexOf(this.cppHandle,valuearg);
		return ptrnreturn;
	}

	private native int native_indexOf(long nexuscppObject, long value);

	
	public void    erase(int length, int index)
	{
		native_erase(this.cppHandle,length,index);
	}

	private native void native_erase(long nexuscppObject,int length, int index);

	
	/**
	 * Passes the source's handle, or 0 for null, after this array's handle.
	 */
	public void    CopyFrom(protobuf_array_MediaObject arrayString)
	{
                long value=0;
     if(arrayString!=null)
     {
         value=arrayString.getcppHandle();
     }
		native_CopyFrom(this.cppHandle,value);
	}

	private native void native_CopyFrom(long nexuscppObject, long value);

	
	public void    clear()
	{
		native_clear(this.cppHandle);
	}

	private native void native_clear(long nexuscppObject);

	
	/**
	 * Replacement is by handle with no wrap step; a null value is sent as 0.
	 */
	public void    replace(int index,MediaObject value)
	{
                long valuearg=0;
     if(value!=null)
     {
         valuearg=value.getcppHandle();
     }
		native_replace(this.cppHandle,index,valuearg);
	}

	private native void native_replace(long nexuscppObject,int index, long value);

	
	/**
	 * The new native array from native_splice is converted with release set, so native_delete runs
	 * on it and the caller gets only Java wrappers; a 0 handle returns null.
	 */
	public MediaObject[]    splice(int length, int index)
	{
		long ptrnreturn=native_splice(this.cppHandle,length,index);
		if (ptrnreturn==0L)
		{
			return null;
		}

		NXDatatype new_var=new NXDatatype(ptrnreturn);
		protobuf_array_MediaObject obj=new protobuf_array_MediaObject(new_var);
		return obj.nxCPPObjectToJavaArray(true);
	}

	private native long native_splice(long nexuscppObject,int length, int index);

	
	/**
	 * native_delete is called but cppHandle keeps its value.
	 */
	public void    delete()
	{
		native_delete(this.cppHandle);
	}

	private native void native_delete(long nexuscppObject);

	
	/**
	 * The length is read once to allocate, and each slot is filled by getAsValue(i), so a 0 native
	 * handle leaves that slot null. Example: length 4 produces four getAsValue calls, indexes 0 to
	 * 3.
	 */
	public MediaObject[]    nxCPPObjectToJavaArray(boolean release)
	{
        MediaObject[]   nxarr=new MediaObject[this.getlength()];
        for(int i=0;i<this.getlength();i++)
        {
nxarr[i]=this.getAsValue(i);
      		}
        // When release is set, the native array is deleted and the handle zeroed, so this wrapper
        // no longer refers to it.
        if(release)
        {
            this.delete();
            this.cppHandle=0L;
        }
        return nxarr;
	}

	
	/**
	 * Appends elements in order through pushAsValue; a null nxarr throws NullPointerException,
	 * while null elements are pushed as 0.
	 */
	public void    nxJavaArrayToCPPObject(MediaObject[] nxarr)
	{
        for(int i=0;i<nxarr.length;i++)
        {
this.pushAsValue(nxarr[i]);
      		}
	}

}
