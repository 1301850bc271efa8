/*
 * Gives Java access to a native array of DateTimeModifierValue_DateTimeModifierValueType values
 * through a long handle and a set of native methods for length, lookup, append, search, erase,
 * replace, copy and delete. Each enum value travels as its ordinal: outgoing values use
 * obj.ordinal(), and incoming ints go through getEnumFromOrdinal. Most constructors obtain a
 * handle from native init, while the NXDatatype one adopts an existing handle and the NXType one
 * leaves it at 0. Whole-array conversion runs through nxJavaArrayToCPPObject (Java to native) and
 * nxCPPObjectToJavaArray (native to Java, optionally deleting the source).
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_DateTimeModifierValue_DateTimeModifierValueType
{
	private NXType _nxtype = NXType.PTR;
	/**
	 * Passed as the first argument of every native call; zero after the NXType constructor or
	 * after a deleting conversion.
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
	 * Shares the native object referenced by aval instead of allocating a new one.
	 */
	public protobuf_array_DateTimeModifierValue_DateTimeModifierValueType(NXDatatype aval)
	{
		this.setcppHandle(aval.getcppHandle());
	}	


	public protobuf_array_DateTimeModifierValue_DateTimeModifierValueType(NXType aNxtype)
	{
		_nxtype = aNxtype;
	}	

	public protobuf_array_DateTimeModifierValue_DateTimeModifierValueType()
	{
		cppHandle = init_protobuf_array_DateTimeModifierValue_DateTimeModifierValueType();
	}
	
	/**
	 * With a non-null array, a temporary wrapper is filled element by element and its handle is
	 * given to native init; with null, init receives 0.
	 */
	public protobuf_array_DateTimeModifierValue_DateTimeModifierValueType(DateTimeModifierValue_DateTimeModifierValueType[] objects)
	{
		long cpphandle = 0;
		if (objects != null)
		{
			protobuf_array_DateTimeModifierValue_DateTimeModifierValueType aval = new protobuf_array_DateTimeModifierValue_DateTimeModifierValueType();
			aval.nxJavaArrayToCPPObject( objects);
			cpphandle = aval.getcppHandle();
		}
		cppHandle = init_protobuf_array_DateTimeModifierValue_DateTimeModifierValueType(cpphandle);
	}
	
    private native long init_protobuf_array_DateTimeModifierValue_DateTimeModifierValueType();
    private native long init_protobuf_array_DateTimeModifierValue_DateTimeModifierValueType(long obj);

	public int getlength()
	{
		return native_getlength(cppHandle);
	}
	private native int native_getlength(long cppHandle);

    public DateTimeModifierValue_DateTimeModifierValueType at(int val)
	{
		int val_val;
		val_val = native_at(cppHandle,val);
		DateTimeModifierValue_DateTimeModifierValueType obj = DateTimeModifierValue_DateTimeModifierValueType.getEnumFromOrdinal(val_val);
		return obj;
	}
    private native int native_at(long cppHandle,int val);

    /**
     * get and at map an int from the native side through getEnumFromOrdinal, so that int must be a
     * valid ordinal of this enum.
     */
    public DateTimeModifierValue_DateTimeModifierValueType get(int val)
	{
		int val_val;
		val_val = native_get(cppHandle,val);
		DateTimeModifierValue_DateTimeModifierValueType obj = DateTimeModifierValue_DateTimeModifierValueType.getEnumFromOrdinal(val_val);
		return obj;
	}
    private native int native_get(long cppHandle, int val);

    public void push(int val_arg, DateTimeModifierValue_DateTimeModifierValueType obj)
	{
		native_push(cppHandle,val_arg,obj.ordinal());
	}
    private native void native_push(long cppHandle, int val_arg, int inpObj);


    /**
     * Calls ordinal() on obj, so a null obj throws before any native work.
     */
    public void push(DateTimeModifierValue_DateTimeModifierValueType obj)
	{
		native_push(cppHandle,obj.ordinal());
	}
	private native void native_push(long cppHandle, int inpObj);

    public void pushAsValue(DateTimeModifierValue_DateTimeModifierValueType obj)
	{
		native_pushAsValue(cppHandle,obj.ordinal());
	}
	private native void native_pushAsValue(long cppHandle, int inpObj);

    public void pushAsValue(int val_arg, DateTimeModifierValue_DateTimeModifierValueType obj)
	{
		native_pushAsValue(cppHandle,val_arg, obj.ordinal());
	}
	private native void native_pushAsValue(long cppHandle, int val_arg, int inpObj);

	/**
	 * Searches by ordinal value rather than by Java object identity.
	 */
	public int indexOf(DateTimeModifierValue_DateTimeModifierValueType obj)
	{
		return native_indexOf(cppHandle,obj.ordinal());
	}
	private native int native_indexOf(long cppHandle,int obj);

    public void erase(int val_arg1, int val_arg2)
	{
		native_erase(cppHandle,val_arg1,val_arg2);
	}
    private native void native_erase(long cppHandle,int val_arg1, int val_arg2);

	/**
	 * A null source is sent to native_CopyFrom as handle 0.
	 */
	public void CopyFrom(protobuf_array_DateTimeModifierValue_DateTimeModifierValueType obj)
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

    public void replace(int val_arg,DateTimeModifierValue_DateTimeModifierValueType obj)
	{
		native_replace(cppHandle,val_arg,obj.ordinal());
		return;
	}
    private native void native_replace(long instcppHandle,int val_arg,int obj);

	
    public DateTimeModifierValue_DateTimeModifierValueType[] splice(int val_arg1, int val_arg2)
	{
		DateTimeModifierValue_DateTimeModifierValueType[] val_res = null;
		long val_retval = native_splice(cppHandle,val_arg1,val_arg2);
		// When native_splice returns 0 there is nothing to convert and the method returns null.
		if (val_retval == 0) return null;
		NXDatatype obj = new NXDatatype(val_retval);
		// The cut array is wrapped, read into Java values and deleted in one step because condel
		// is true.
		val_res = new protobuf_array_DateTimeModifierValue_DateTimeModifierValueType(obj).nxCPPObjectToJavaArray(true);
		return val_res;
	}
    private native long native_splice(long instcppHandle,int val_arg1,int val_arg2);

	public void delete()
	{
		native_delete(cppHandle);
	}	
	private native void native_delete(long cppHandle);

	/**
	 * Allocates getlength() slots, then fills slot i with get(i); for a length of 2 that is get(0)
	 * then get(1). The loop condition calls getlength() each time round.
	 */
	public DateTimeModifierValue_DateTimeModifierValueType[] nxCPPObjectToJavaArray(boolean condel)
	{
		DateTimeModifierValue_DateTimeModifierValueType[] arrayret = new DateTimeModifierValue_DateTimeModifierValueType[this.getlength()];
		for (int iter = 0; iter < this.getlength(); iter++)
		{
			arrayret[iter] = this.get(iter);
		}
		// Deletion happens only after every element has been copied, and the handle is then zeroed
		// so this wrapper no longer points at freed native data.
		if (condel)
		{
			this.delete();
			this.cppHandle = 0;
		}
		return arrayret;
	}

	/**
	 * Appends each element in order through pushAsValue; a null array or a null element throws.
	 */
	public void nxJavaArrayToCPPObject( DateTimeModifierValue_DateTimeModifierValueType[] objects)
	{
		int iter = 0;
		for(iter = 0; iter < objects.length; iter++)
		{
			this.pushAsValue(objects[iter]);
		}
	}
	}
