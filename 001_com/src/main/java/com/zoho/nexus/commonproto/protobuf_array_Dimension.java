/*
 * Wraps a native array of Dimension objects behind a long handle, so Java code can read, append,
 * search, replace, erase, copy and delete elements through native methods. Unlike the enum-backed
 * arrays, elements cross the boundary as handles: a null Dimension is sent as 0, and a 0 coming
 * back becomes null. Value-style operations add a step on each side, calling WrapJObjectToCpp
 * before pushing and NXPopulateCPPToJObject(true) after reading, while plain push, get and at pass
 * handles unchanged. Whole-array conversion uses these value-style forms in both directions.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Dimension
{
	private NXType _nxtype = NXType.PTR;
	/**
	 * Handle given to every native call; zero after the NXType constructor and after a deleting
	 * conversion.
	 */
	private long cppHandle;
	public int length;

	public long getcppHandle()
	{
		return this.cppHandle;
	}
	public void setcppHandle(long isetcppHandle)
	{
		this.cppHandle = isetcppHandle;
	}

	/**
	 * Adopts the native array referenced by aval rather than creating one.
	 */
	public protobuf_array_Dimension(NXDatatype aval)
	{
		this.setcppHandle(aval.getcppHandle());
	}	


	public protobuf_array_Dimension(NXType aNxtype)
	{
		_nxtype = aNxtype;
	}	

	public protobuf_array_Dimension()
	{
		cppHandle = init_protobuf_array_Dimension();
	}
	
	/**
	 * Fills a temporary native array through pushAsValue and passes its handle to native init; a
	 * null argument passes 0.
	 */
	public protobuf_array_Dimension(Dimension[] dimensions)
	{
		long cpphandle = 0;
		if (dimensions != null)
		{
			protobuf_array_Dimension aval = new protobuf_array_Dimension();
			aval.nxJavaArrayToCPPObject( dimensions);
			cpphandle = aval.getcppHandle();
		}
		cppHandle = init_protobuf_array_Dimension(cpphandle);
	}
	
    private native long init_protobuf_array_Dimension();
    private native long init_protobuf_array_Dimension(long obj);

	public int getlength()
	{
		return native_getlength(cppHandle);
	}
	private native int native_getlength(long cppHandle);

    /**
     * A zero handle from the native side means no element and returns null; otherwise the result
     * is a Dimension built on that handle.
     */
    public Dimension at(int val)
	{
		long val_val;
		val_val = native_at(cppHandle,val);
		if (val_val == 0) return null;
		NXDatatype nxobj = new NXDatatype(val_val);
		Dimension obj = new Dimension(nxobj);
		return obj;
	}
    private native long native_at(long cppHandle,int val);

    public Dimension get(int val)
	{
		long val_val;
		val_val = native_get(cppHandle,val);
		if (val_val == 0) return null;
		NXDatatype nxobj = new NXDatatype(val_val);
		Dimension obj = new Dimension(nxobj);
		return obj;
	}
    private native long native_get(long cppHandle, int val);

    /**
     * Differs from get by calling NXPopulateCPPToJObject(true) on the new wrapper before returning
     * it.
     */
    public Dimension getAsValue(int val)
	{
		long val_val;
		val_val = native_getAsValue(cppHandle,val);
		if (val_val == 0) return null;
		NXDatatype nxobj = new NXDatatype(val_val);
		Dimension obj = new Dimension(nxobj);
		obj.NXPopulateCPPToJObject(true);
		return obj;
	}
    private native long native_getAsValue(long cppHandle, int val);


    /**
     * A null obj is sent as handle 0; the handle is passed as it stands, with no WrapJObjectToCpp
     * call.
     */
    public void push(int val_arg, Dimension obj)
	{
    	long cpphandle = 0;
    	if (obj != null)
    	{
    		cpphandle = obj.getcppHandle();
    	}
		native_push(cppHandle,val_arg,cpphandle);
	}
    private native void native_push(long cppHandle, int val_arg, long inpObj);


    public void push(Dimension obj)
	{
    	long cpphandle = 0;
    	if (obj != null)
    	{
    		cpphandle = obj.getcppHandle();
    	}
		native_push(cppHandle,cpphandle);
	}
	private native void native_push(long cppHandle, long inpObj);

    /**
     * WrapJObjectToCpp must run before getcppHandle, so the handle pushed is the one current after
     * that call.
     */
    public void pushAsValue(Dimension obj)
	{
    	long cpphandle = 0;
    	if (obj != null)
    	{
    		obj.WrapJObjectToCpp();
    		cpphandle = obj.getcppHandle();
    	}
		native_pushAsValue(cppHandle,cpphandle);
	}
	private native void native_pushAsValue(long cppHandle, long inpObj);

    public void pushAsValue(int val_arg, Dimension obj)
	{
    	long cpphandle = 0;
    	if (obj != null)
    	{
    		obj.WrapJObjectToCpp();
    		cpphandle = obj.getcppHandle();
    	}
		native_pushAsValue(cppHandle,val_arg, cpphandle);
	}
	private native void native_pushAsValue(long cppHandle, int val_arg, long inpObj);

	/**
	 * Searches by handle, so a null obj is looked up as 0.
	 */
	public int indexOf(Dimension obj)
	{
		long cpphandle = 0;
    	if (obj != null)
    	{
    		cpphandle = obj.getcppHandle();
    	}
    	
		return native_indexOf(cppHandle,cpphandle);
	}
	private native int native_indexOf(long cppHandle,long obj);

    public void erase(int val_arg1, int val_arg2)
	{
		native_erase(cppHandle,val_arg1,val_arg2);
	}
    private native void native_erase(long cppHandle,int val_arg1, int val_arg2);

	public void CopyFrom(protobuf_array_Dimension obj)
	{
		long cpphandle = 0;
    	if (obj != null)
    	{
    		cpphandle = obj.getcppHandle();
    	}
    	
		native_CopyFrom(cppHandle,cpphandle);
	}
	private native  void native_CopyFrom(long cppHandle,long obj);


	
	public void clear()
	{
		native_clear(cppHandle);
	}
	private native void native_clear(long cppHandle);

    /**
     * Sends the element's handle as it stands; a null obj becomes 0.
     */
    public void replace(int val_arg,Dimension obj)
	{
    	long cpphandle = 0;
    	if (obj != null)
    	{
    		cpphandle = obj.getcppHandle();
    	}
		native_replace(cppHandle,val_arg,cpphandle);
		return;
	}
    private native void native_replace(long instcppHandle,int val_arg,long obj);

	
    public Dimension[] splice(int val_arg1, int val_arg2)
	{
		Dimension[] val_res = null;
		long val_retval = native_splice(cppHandle,val_arg1,val_arg2);
		// A zero handle from native_splice makes the method return null.
		if (val_retval == 0) return null;
		NXDatatype obj = new NXDatatype(val_retval);
		// Reads the cut elements as values into a Java array, then deletes that native array
		// because condel is true.
		val_res = new protobuf_array_Dimension(obj).nxCPPObjectToJavaArray(true);
		return val_res;
	}
    private native long native_splice(long instcppHandle,int val_arg1,int val_arg2);

	public void delete()
	{
		native_delete(cppHandle);
	}	
	private native void native_delete(long cppHandle);

	/**
	 * Allocates getlength() slots and fills each with getAsValue, so every element is populated
	 * before it is stored; getlength() is called again on each loop test. With two elements the
	 * result is getAsValue(0) and getAsValue(1).
	 */
	public Dimension[] nxCPPObjectToJavaArray(boolean condel)
	{
		Dimension[] arrayret = new Dimension[this.getlength()];
		for (int iter = 0; iter < this.getlength(); iter++)
		{
			arrayret[iter] = this.getAsValue(iter);
		}
		if (condel)
		{
			// Deletes only after the whole copy, then zeroes the handle so this wrapper stops
			// referring to the freed array.
			this.delete();
			this.cppHandle = 0;
		}
		return arrayret;
	}

	/**
	 * objects must be non-null; each element, null ones included, goes through pushAsValue in
	 * array order.
	 */
	public void nxJavaArrayToCPPObject( Dimension[] objects)
	{
		int iter = 0;
		for(iter = 0; iter < objects.length; iter++)
		{
			this.pushAsValue(objects[iter]);
		}
	}
	}
