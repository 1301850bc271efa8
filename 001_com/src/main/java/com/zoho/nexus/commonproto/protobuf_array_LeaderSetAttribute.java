/*
 * Wraps a native array of LeaderSetAttribute values behind the long cppHandle, and every instance
 * method passes that handle as the first argument of a native call. Elements cross the boundary as
 * handles too: a null element is sent as 0, and a 0 returned by the native side becomes null in
 * Java. at and get return bare wrappers, while getAsValue also runs NXPopulateCPPToJObject(true).
 * push and replace send an element's current handle, while pushAsValue first calls
 * WrapJObjectToCpp. nxJavaArrayToCPPObject and nxCPPObjectToJavaArray convert whole arrays by
 * looping over pushAsValue and getAsValue.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_LeaderSetAttribute {
    /**
     * Handle of the native array; 0 is the state left by the NXType constructor and restored by
     * nxCPPObjectToJavaArray(true) after delete.
     */
    private long cppHandle;
    private NXType _nxtype = nexus.support.NXType.PTR;
    /**
     * Adopts the handle carried by an existing NXDatatype without allocating; splice uses this to
     * wrap the array it gets back.
     */
    public protobuf_array_LeaderSetAttribute(NXDatatype value) {
        this.cppHandle = value.getcppHandle();
    }

    /**
     * Sets only the type tag, so cppHandle stays 0 and native calls through this instance receive
     * 0 until setcppHandle is called.
     */
    public protobuf_array_LeaderSetAttribute(NXType _nxtype) {
        this._nxtype = _nxtype;
    }
    public protobuf_array_LeaderSetAttribute() {
        this.cppHandle= init_protobuf_array_LeaderSetAttribute();
    }
    /**
     * Builds a temporary native array by pushing each element of obj with pushAsValue, then passes
     * its handle to the one-argument native initializer; a null obj passes 0L instead.
     */
    public protobuf_array_LeaderSetAttribute(LeaderSetAttribute[] obj) {
        long _cpphandle=0L;
        if(obj!=null)
        {
            protobuf_array_LeaderSetAttribute _cppobj= new protobuf_array_LeaderSetAttribute();
            _cppobj.nxJavaArrayToCPPObject(obj);
            _cpphandle = _cppobj.getcppHandle();
        }
        this.cppHandle= init_protobuf_array_LeaderSetAttribute(_cpphandle);
    }
    public long getcppHandle() {
        return this.cppHandle;
    }

    public void setcppHandle(long cppHandle) {
        this.cppHandle = cppHandle;
    }
    private native long init_protobuf_array_LeaderSetAttribute();

    private native long init_protobuf_array_LeaderSetAttribute(long obj);

public int    length;



	/**
	 * Queries the native side on every call instead of caching the count.
	 */
	public int getlength()
	{
		return native_getlength(this.cppHandle);
	}

	private native int native_getlength(long nexuscppObject);

	
	/**
	 * Wraps the handle native_at returns for key without populating the wrapper; a 0 handle maps
	 * to null.
	 */
	public LeaderSetAttribute    at(int key)
	{
		long ptrnreturn=native_at(this.cppHandle,key);
		if (ptrnreturn==0L)
		{
			return null;
		}

		NXDatatype new_var=new NXDatatype(ptrnreturn);
		LeaderSetAttribute obj=new LeaderSetAttribute(new_var);
		return obj;
	}

	private native long native_at(long nexuscppObject, int key);

	
	public LeaderSetAttribute    get(int length)
	{
		long ptrnreturn=native_get(this.cppHandle,length);
		if (ptrnreturn==0L)
		{
			return null;
		}

		NXDatatype new_var=new NXDatatype(ptrnreturn);
		LeaderSetAttribute obj=new LeaderSetAttribute(new_var);
		return obj;
	}

	private native long native_get(long nexuscppObject, int length);

	
	/**
	 * Same lookup pattern as get, but the wrapper also goes through NXPopulateCPPToJObject(true)
	 * before it is returned; a 0 handle still yields null.
	 */
	public LeaderSetAttribute    getAsValue(int length)
	{
		long ptrnreturn=native_getAsValue(this.cppHandle,length);
		if (ptrnreturn==0L)
		{
			return null;
		}

		NXDatatype new_var=new NXDatatype(ptrnreturn);
		LeaderSetAttribute obj=new LeaderSetAttribute(new_var);
        obj.NXPopulateCPPToJObject(true);
		return obj;
	}

	private native long native_getAsValue(long nexuscppObject, int length);

	
	/**
	 * Reads value's handle without calling WrapJObjectToCpp first, unlike pushAsValue; null is
	 * sent as 0.
	 */
	public void    push(int _nx_index,LeaderSetAttribute value)
	{
                long valuearg=0;
     if(value!=null)
     {
         valuearg=value.getcppHandle();
     }
		native_push(this.cppHandle,_nx_index,valuearg);
	}

	private native void native_push(long nexuscppObject,int _nx_index, long value);

	
	public void    push(LeaderSetAttribute value)
	{
                long valuearg=0;
     if(value!=null)
     {
         valuearg=value.getcppHandle();
     }		native_push(this.cppHandle,valuearg);
	}

	private native void native_push(long nexuscppObject, long value);

	
	/**
	 * WrapJObjectToCpp runs before getcppHandle, so the handle sent is the one that call leaves on
	 * value; null skips both and sends 0.
	 */
	public void    pushAsValue(LeaderSetAttribute value)
	{
                long valuearg=0;
     if(value!=null)
     {
        value.WrapJObjectToCpp();
         valuearg=value.getcppHandle();
     }		native_pushAsValue(this.cppHandle,valuearg);
	}

	private native void native_pushAsValue(long nexuscppObject, long value);

	
	public void    pushAsValue(int _nx_index,LeaderSetAttribute value)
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
	 * Matching is by handle, so the result depends on value's current cppHandle; null is looked up
	 * as 0 and the native int is returned unchanged.
	 */
	public int     indexOf(LeaderSetAttribute value)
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
	 * Both ints reach native_erase in declared order, length first.
	 */
	public void    erase(int length, int index)
	{
		native_erase(this.cppHandle,length,index);
	}

	private native void native_erase(long nexuscppObject,int length, int index);

	
	public void    CopyFrom(protobuf_array_LeaderSetAttribute arrayString)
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

	
	public void    replace(int index,LeaderSetAttribute value)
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
	 * native_splice returns a handle to a separate native array, which is wrapped and copied out
	 * with release set, so native_delete runs on it and only the Java array is kept; a 0 handle
	 * returns null.
	 */
	public LeaderSetAttribute[]    splice(int length, int index)
	{
		long ptrnreturn=native_splice(this.cppHandle,length,index);
		if (ptrnreturn==0L)
		{
			return null;
		}

		NXDatatype new_var=new NXDatatype(ptrnreturn);
		protobuf_array_LeaderSetAttribute obj=new protobuf_array_LeaderSetAttribute(new_var);
		return obj.nxCPPObjectToJavaArray(true);
	}

	private native long native_splice(long nexuscppObject,int length, int index);

	
	/**
	 * Calls native_delete but leaves cppHandle unchanged; nxCPPObjectToJavaArray(true) is the path
	 * that also zeroes it.
	 */
	public void    delete()
	{
		native_delete(this.cppHandle);
	}

	private native void native_delete(long nexuscppObject);

	
	/**
	 * Sizes the result from one getlength call, then fills each slot with getAsValue(i) while the
	 * loop test re-reads getlength; a slot stays null where the native side returns 0. Example:
	 * length 3 fills slots 0, 1 and 2.
	 */
	public LeaderSetAttribute[]    nxCPPObjectToJavaArray(boolean release)
	{
        LeaderSetAttribute[]   nxarr=new LeaderSetAttribute[this.getlength()];
        for(int i=0;i<this.getlength();i++)
        {
nxarr[i]=this.getAsValue(i);
      		}
        // After native_delete the handle is set to 0, so later calls on this wrapper pass 0.
        if(release)
        {
            this.delete();
            this.cppHandle=0L;
        }
        return nxarr;
	}

	
	/**
	 * Appends in array order through pushAsValue; a null nxarr throws NullPointerException at
	 * nxarr.length, while null elements are pushed as 0.
	 */
	public void    nxJavaArrayToCPPObject(LeaderSetAttribute[] nxarr)
	{
        for(int i=0;i<nxarr.length;i++)
        {
this.pushAsValue(nxarr[i]);
      		}
	}

}
