/*
 * Exposes a native array of MediaAssociation values through the long cppHandle, which each
 * instance method hands to a native call as its first argument. Values travel as handles: a null
 * element is sent as 0, and a 0 from the native side comes back as null. getAsValue and
 * pushAsValue differ from get and push by calling NXPopulateCPPToJObject(true) or WrapJObjectToCpp
 * on the element. Whole arrays are converted by nxJavaArrayToCPPObject, which loops over
 * pushAsValue, and nxCPPObjectToJavaArray, which loops over getAsValue and can delete the native
 * array afterwards.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_MediaAssociation {
    /**
     * Holds the native array handle; 0 means none, as set by the NXType constructor or by a
     * releasing nxCPPObjectToJavaArray.
     */
    private long cppHandle;
    private NXType _nxtype = nexus.support.NXType.PTR;
    /**
     * Takes over the handle inside value; no native allocation happens here.
     */
    public protobuf_array_MediaAssociation(NXDatatype value) {
        this.cppHandle = value.getcppHandle();
    }

    /**
     * Only stores the type tag; cppHandle is still 0 afterwards.
     */
    public protobuf_array_MediaAssociation(NXType _nxtype) {
        this._nxtype = _nxtype;
    }
    public protobuf_array_MediaAssociation() {
        this.cppHandle= init_protobuf_array_MediaAssociation();
    }
    /**
     * With a non-null obj, a temporary array is filled via nxJavaArrayToCPPObject and its handle
     * is passed to init_protobuf_array_MediaAssociation(long); with null, 0L is passed. Example:
     * three elements lead to three pushAsValue calls on the temporary before the native
     * initializer runs.
     */
    public protobuf_array_MediaAssociation(MediaAssociation[] obj) {
        long _cpphandle=0L;
        if(obj!=null)
        {
            protobuf_array_MediaAssociation _cppobj= new protobuf_array_MediaAssociation();
            _cppobj.nxJavaArrayToCPPObject(obj);
            _cpphandle = _cppobj.getcppHandle();
        }
        this.cppHandle= init_protobuf_array_MediaAssociation(_cpphandle);
    }
    public long getcppHandle() {
        return this.cppHandle;
    }

    public void setcppHandle(long cppHandle) {
        this.cppHandle = cppHandle;
    }
    private native long init_protobuf_array_MediaAssociation();

    private native long init_protobuf_array_MediaAssociation(long obj);

public int    length;



	/**
	 * Reads the count through native_getlength each call.
	 */
	public int getlength()
	{
		return native_getlength(this.cppHandle);
	}

	private native int native_getlength(long nexuscppObject);

	
	/**
	 * Wraps native_at's handle for key as is; 0 maps to null, and the wrapper is not populated.
	 */
	public MediaAssociation    at(int key)
	{
		long ptrnreturn=native_at(this.cppHandle,key);
		if (ptrnreturn==0L)
		{
			return null;
		}

		NXDatatype new_var=new NXDatatype(ptrnreturn);
		MediaAssociation obj=new MediaAssociation(new_var);
		return obj;
	}

	private native long native_at(long nexuscppObject, int key);

	
	public MediaAssociation    get(int length)
	{
		long ptrnreturn=native_get(this.cppHandle,length);
		if (ptrnreturn==0L)
		{
			return null;
		}

		NXDatatype new_var=new NXDatatype(ptrnreturn);
		MediaAssociation obj=new MediaAssociation(new_var);
		return obj;
	}

	private native long native_get(long nexuscppObject, int length);

	
	/**
	 * Returns a wrapper that has been through NXPopulateCPPToJObject(true), which is the form
	 * nxCPPObjectToJavaArray collects.
	 */
	public MediaAssociation    getAsValue(int length)
	{
		long ptrnreturn=native_getAsValue(this.cppHandle,length);
		if (ptrnreturn==0L)
		{
			return null;
		}

		NXDatatype new_var=new NXDatatype(ptrnreturn);
		MediaAssociation obj=new MediaAssociation(new_var);
        obj.NXPopulateCPPToJObject(true);
		return obj;
	}

	private native long native_getAsValue(long nexuscppObject, int length);

	
	public void    push(int _nx_index,MediaAssociation value)
	{
                long valuearg=0;
     if(value!=null)
     {
         valuearg=value.getcppHandle();
     }
		native_push(this.cppHandle,_nx_index,valuearg);
	}

	private native void native_push(long nexuscppObject,int _nx_index, long value);

	
	/**
	 * Sends value's handle without WrapJObjectToCpp; a null value goes as 0.
	 */
	public void    push(MediaAssociation value)
	{
                long valuearg=0;
     if(value!=null)
     {
         valuearg=value.getcppHandle();
     }		native_push(this.cppHandle,valuearg);
	}

	private native void native_push(long nexuscppObject, long value);

	
	/**
	 * The wrap must precede getcppHandle so the handle sent is the one WrapJObjectToCpp leaves on
	 * value.
	 */
	public void    pushAsValue(MediaAssociation value)
	{
                long valuearg=0;
     if(value!=null)
     {
        value.WrapJObjectToCpp();
         valuearg=value.getcppHandle();
     }		native_pushAsValue(this.cppHandle,valuearg);
	}

	private native void native_pushAsValue(long nexuscppObject, long value);

	
	public void    pushAsValue(int _nx_index,MediaAssociation value)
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
	 * Compares by handle: value's current cppHandle, or 0 for null, is what native_indexOf
	 * searches for.
	 */
	public int     indexOf(MediaAssociation value)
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

	
	/**
	 * Arguments go to native_erase in the order given, length then index.
	 */
	public void    erase(int length, int index)
	{
		native_erase(this.cppHandle,length,index);
	}

	private native void native_erase(long nexuscppObject,int length, int index);

	
	public void    CopyFrom(protobuf_array_MediaAssociation arrayString)
	{
                long value=0;
     if(arrayString!=null)
     {
         value=arrayString.getcppHandle();
     }
		native_CopyFrom(this.cppHandle,value);
	}

	private native void native_CopyFrom(long nexuscppObject, long value);

	
	/**
	 * Empties the native array through native_clear; cppHandle itself is unchanged.
	 */
	public void    clear()
	{
		native_clear(this.cppHandle);
	}

	private native void native_clear(long nexuscppObject);

	
	public void    replace(int index,MediaAssociation value)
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
	 * The spliced-out elements come back as a new native array handle, which is copied into Java
	 * with release set so native_delete runs on it; a 0 handle gives null.
	 */
	public MediaAssociation[]    splice(int length, int index)
	{
		long ptrnreturn=native_splice(this.cppHandle,length,index);
		if (ptrnreturn==0L)
		{
			return null;
		}

		NXDatatype new_var=new NXDatatype(ptrnreturn);
		protobuf_array_MediaAssociation obj=new protobuf_array_MediaAssociation(new_var);
		return obj.nxCPPObjectToJavaArray(true);
	}

	private native long native_splice(long nexuscppObject,int length, int index);

	
	/**
	 * Does not reset cppHandle, so calls after delete still pass the old handle.
	 */
	public void    delete()
	{
		native_delete(this.cppHandle);
	}

	private native void native_delete(long nexuscppObject);

	
	/**
	 * Allocates from one getlength call and fills each slot with getAsValue(i), re-checking
	 * getlength on each loop test; slots can be null. Example: length 2 gives getAsValue(0) and
	 * getAsValue(1).
	 */
	public MediaAssociation[]    nxCPPObjectToJavaArray(boolean release)
	{
        MediaAssociation[]   nxarr=new MediaAssociation[this.getlength()];
        for(int i=0;i<this.getlength();i++)
        {
nxarr[i]=this.getAsValue(i);
      		}
        // Release path: native_delete, then cppHandle is set to 0.
        if(release)
        {
            this.delete();
            this.cppHandle=0L;
        }
        return nxarr;
	}

	
	/**
	 * Pushes every element in order through pushAsValue; a null array throws NullPointerException,
	 * while a null element is sent as 0.
	 */
	public void    nxJavaArrayToCPPObject(MediaAssociation[] nxarr)
	{
        for(int i=0;i<nxarr.length;i++)
        {
this.pushAsValue(nxarr[i]);
      		}
	}

}
