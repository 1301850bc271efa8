/*
 * Wraps a native aggregate-function message through the long handle cppHandle. Each accessor,
 * has_type, Clear, CopyFrom and delete passes that handle to its own native method. The public
 * type field is a Java-side copy. WrapJObjectToCpp pushes it into a newly allocated native object.
 * NXPopulateCPPToJObject pulls it back and then zeroes the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class AggregateFunction extends Message
{
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public AggregateFunction_AggregateFunctionType type;
	/**
	 * Adopts the handle of an existing native value and stores it in Message as well, so the two
	 * copies agree.
	 */
	public AggregateFunction(NXDatatype nxval)
	{ cppHandle = nxval.getcppHandle(); super.setcppHandle(cppHandle);}
	/**
	 * Allocates no native object, so cppHandle stays 0; only the wrapper kind is recorded.
	 */
	public AggregateFunction(NXType nxtype)
	{  _nxtype = nxtype;}
	private native long init_AggregateFunction();
	public AggregateFunction()
	{
		cppHandle = this.init_AggregateFunction();
		super.setcppHandle(cppHandle);
	}
	public long getcppHandle()
	{
		return cppHandle;
	}
	public void setcppHandle(long x)
	{
		super.setcppHandle(x);
		cppHandle = x; 
	}


	private native int native_gettype(long cppHandle);
	/**
	 * The native int is mapped through getEnumFromOrdinal, so a code that no constant holds comes
	 * back as null.
	 */
	public AggregateFunction_AggregateFunctionType	gettype()
	{
		return AggregateFunction_AggregateFunctionType.getEnumFromOrdinal(native_gettype(cppHandle));
	}
	private native void native_settype(long cppHandle,int type);
	public void	settype(AggregateFunction_AggregateFunctionType type)
	{
		native_settype(cppHandle,type.getOrdinal());
	}

	private native void native_CopyFrom(long cppHandle, long from);
	public void CopyFrom(AggregateFunction from)
	{
		// A null source reaches native_CopyFrom as handle 0.
		long fromHandle = 0;
		if(from!=null)fromHandle=from.getcppHandle();
		this.native_CopyFrom(cppHandle,fromHandle);
	}

	private native void native_Clear(long cppHandle);
	public void Clear()
	{
		native_Clear(cppHandle);
	}
	private native boolean native_has_type(long cppHandle);
	public boolean has_type()
	{
		return native_has_type(cppHandle);
	}
	private native void native_delete(long cppHandle);
	public void delete()
    {
		native_delete(cppHandle);
		

	}
	public void WrapJObjectToCpp()
	{
		_nxtype = NXType.PTR;
		this.cppHandle=init_AggregateFunction();
		if(type!=null ) this.settype(type);
	}
	public void NXPopulateCPPToJObject(boolean release)
	{
		type = gettype();
		// type is read before delete, so the value is taken while the native object still exists.
		if(release)delete();
		_nxtype = NXType.VALUE;
		this.cppHandle = 0; 
	}
}
