/*
 * Wraps a native message that exposes no fields in Java. Native code creates, copies, clears and
 * deletes it through cppHandle. Because there are no fields to move, WrapJObjectToCpp only sets
 * the flag, and NXPopulateCPPToJObject only frees the native object on request and then drops the
 * handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class SettingLevelField extends Message
{
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;


	public SettingLevelField(NXDatatype pcppHandle)
	{
		cppHandle = pcppHandle.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	/**
	 * Leaves cppHandle at 0, and WrapJObjectToCpp here does not allocate, so only setcppHandle can
	 * give this object a handle.
	 */
	public SettingLevelField(NXType pNXType)
    {
        _nxtype = pNXType;
    }

	public SettingLevelField()
	{
		cppHandle = init_SettingLevelField();
		super.setcppHandle(cppHandle);
	}

	@Override
	public long getcppHandle()
	{
		return cppHandle;
	}

	@Override
	public void setcppHandle(long pcppHandle)
	{
		super.setcppHandle(pcppHandle);
		cppHandle = pcppHandle;
	}

	private native long init_SettingLevelField();

	public void CopyFrom(com.zoho.nexus.commonproto.SettingLevelField from)
	{
		long cppfrom = 0L;
		if( from != null )
		{
			cppfrom = from.getcppHandle();
		}

		native_CopyFrom(cppHandle, cppfrom); 
	}
	private native void native_CopyFrom(long cppHandle, long cppfrom);

	public void Clear()
	{
		native_Clear(cppHandle); 
	}
	private native void native_Clear(long cppHandle);

	@Override
	public void delete()
	{
		native_delete(cppHandle); 
	}

	private native void native_delete(long cppHandle);

	/**
	 * Unlike wrappers with fields, this neither allocates a native object nor changes cppHandle.
	 */
	public void WrapJObjectToCpp()
	{
		_nxtype = NXType.PTR;
	}

	/**
	 * There is nothing to copy back, so this only frees the native object if asked and sets the
	 * handle to 0.
	 */
	public void NXPopulateCPPToJObject( boolean deletecppnative )
	{
		if(deletecppnative)
		{
			delete();
		}

		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}

}
