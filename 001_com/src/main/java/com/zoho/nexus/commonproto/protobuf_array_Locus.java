/*
 * Holds a native array of Locus values through the long cppHandle, and each instance method
 * forwards that handle to a matching native method. Element wrappers are exchanged as handles,
 * with null sent as 0 and a returned 0 turned into null. Reads come in two forms: a bare wrapper
 * from at and get, or one also populated with NXPopulateCPPToJObject(true) from getAsValue. Writes
 * come in two forms as well: the element's current handle from push, or one taken after
 * WrapJObjectToCpp from pushAsValue. The two nx conversion methods move whole Java arrays in and
 * out by looping over these single-element calls.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Locus {
    /**
     * Native array handle; 0 after the NXType constructor and after nxCPPObjectToJavaArray(true).
     */
    private long cppHandle;
    private NXType _nxtype = nexus.support.NXType.PTR;
    public protobuf_array_Locus(NXDatatype value) {
        this.cppHandle = value.getcppHandle();
    }

    /**
     * Leaves cppHandle at its default 0, so this instance has no native array until setcppHandle
     * supplies one.
     */
    public protobuf_array_Locus(NXType _nxtype) {
        this._nxtype = _nxtype;
    }
    public protobuf_array_Locus() {
        this.cppHandle= init_protobuf_array_Locus();
    }
    /**
     * A null obj passes 0L to the native initializer; otherwise a temporary array filled element
     * by element through pushAsValue supplies the handle.
     */
    public protobuf_array_Locus(Locus[] obj) {
        long _cpphandle=0L;
        if(obj!=null)
        {
            protobuf_array_Locus _cppobj= new protobuf_array_Locus();
            _cppobj.nxJavaArrayToCPPObject(obj);
            _cpphandle = _cppobj.getcppHandle();
        }
        this.cppHandle= init_protobuf_array_Locus(_cpphandle);
    }
    public long getcppHandle() {
        return this.cppHandle;
    }

    public void setcppHandle(long cppHandle) {
        this.cppHandle = cppHandle;
    }
    private native long init_protobuf_array_Locus();

    private native long init_protobuf_array_Locus(long obj);

public int    length;



	/**
	 * The count is read from the native side each time, so it reflects any push, erase or clear
	 * made since.
	 */
	public int getlength()
	{
		return native_getlength(this.cppHandle);
	}

	private native int native_getlength(long nexuscppObject);

	
	public Locus    at(int key)
	{
		long ptrnreturn=native_at(this.cppHandle,key);
		if (ptrnreturn==0L)
		{
			return null;
		}

		NXDatatype new_var=new NXDatatype(ptrnreturn);
		Locus obj=new Locus(new_var);
		return obj;
	}

	private native long native_at(long nexuscppObject, int key);

	
	/**
	 * Passes the int unchanged to native_get and wraps the result without populating it; 0 gives
	 * null.
	 */
	public Locus    get(int length)
	{
		long ptrnreturn=native_get(this.cppHandle,length);
		if (ptrnreturn==0L)
		{
			return null;
		}

		NXDatatype new_var=new NXDatatype(ptrnreturn);
		Locus obj=new Locus(new_var);
		return obj;
	}

	private native long native_get(long nexuscppObject, int length);

	
	/**
	 * The NXPopulateCPPToJObject(true) call is what sets this apart from get; a 0 handle returns
	 * null before that call.
	 */
	public Locus    getAsValue(int length)
	{
		long ptrnreturn=native_getAsValue(this.cppHandle,length);
		if (ptrnreturn==0L)
		{
			return null;
		}

		NXDatatype new_var=new NXDatatype(ptrnreturn);
		Locus obj=new Locus(new_var);
        obj.NXPopulateCPPToJObject(true);
		return obj;
	}

	private native long native_getAsValue(long nexuscppObject, int length);

	
	public void    push(int _nx_index,Locus value)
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
	 * No WrapJObjectToCpp here, so value's handle is sent as it currently stands; null becomes 0.
	 */
	public void    push(Locus value)
	{
                long valuearg=0;
     if(value!=null)
     {
         valuearg=value.getcppHandle();
     }		native_push(this.cppHandle,valuearg);
	}

	private native void native_push(long nexuscppObject, long value);

	
	public void    pushAsValue(Locus value)
	{
                long valuearg=0;
     if(value!=null)
     {
        value.WrapJObjectToCpp();
         valuearg=value.getcppHandle();
     }		native_pushAsValue(this.cppHandle,valuearg);
	}

	private native void native_pushAsValue(long nexuscppObject, long value);

	
	/**
	 * Same as the one-argument pushAsValue but also forwards _nx_index; the wrap happens before
	 * the handle is read.
	 */
	public void    pushAsValue(int _nx_index,Locus value)
	{
                long valuearg=0;
     if(value!=null)
     {
        value.WrapJObjectToCpp();
         valuearg=value.getcppHandle();
     }		native_pushAsValue(this.cppHandle,_nx_index,valuearg);
	}

	private native void native_pushAsValue(long nexuscppObject,int _nx_index, long value);

	
	public int     indexOf(Locus value)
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
	 * The other array's handle, or 0 for null, goes to native_CopyFrom after this array's own
	 * handle.
	 */
	public void    CopyFrom(protobuf_array_Locus arrayString)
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
	 * Forwards index and value's current handle without wrapping first; a null value is sent as 0.
	 */
	public void    replace(int index,Locus value)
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
	 * The returned native array is copied into Java with release set, so native_delete runs on it
	 * before the result is returned. Example: a 2-element result gives a Java array of two
	 * populated Locus wrappers.
	 */
	public Locus[]    splice(int length, int index)
	{
		long ptrnreturn=native_splice(this.cppHandle,length,index);
		if (ptrnreturn==0L)
		{
			return null;
		}

		NXDatatype new_var=new NXDatatype(ptrnreturn);
		protobuf_array_Locus obj=new protobuf_array_Locus(new_var);
		return obj.nxCPPObjectToJavaArray(true);
	}

	private native long native_splice(long nexuscppObject,int length, int index);

	
	/**
	 * cppHandle keeps its value after native_delete, unlike the release path of
	 * nxCPPObjectToJavaArray.
	 */
	public void    delete()
	{
		native_delete(this.cppHandle);
	}

	private native void native_delete(long nexuscppObject);

	
	/**
	 * The array length is fixed by the first getlength call, while each slot comes from
	 * getAsValue(i) and may be null.
	 */
	public Locus[]    nxCPPObjectToJavaArray(boolean release)
	{
        Locus[]   nxarr=new Locus[this.getlength()];
        for(int i=0;i<this.getlength();i++)
        {
nxarr[i]=this.getAsValue(i);
      		}
        // Zeroing after delete keeps later native calls from receiving the old handle.
        if(release)
        {
            this.delete();
            this.cppHandle=0L;
        }
        return nxarr;
	}

	
	/**
	 * Each element is pushed in order with pushAsValue, so each non-null one is wrapped first; a
	 * null nxarr throws NullPointerException.
	 */
	public void    nxJavaArrayToCPPObject(Locus[] nxarr)
	{
        for(int i=0;i<nxarr.length;i++)
        {
this.pushAsValue(nxarr[i]);
      		}
	}

}
