/*
 * Mirrors a native entry that holds one member operation type and serves as the element type of
 * MemberLevelSetting's repeated list. The field is read through the native getter and mapped with
 * getEnumFromOrdinal. It is written by sending the constant's ordinal() to the native setter.
 * WrapJObjectToCpp allocates a native object and writes the field if it is set;
 * NXPopulateCPPToJObject reads it back, optionally deletes the native object and sets the handle
 * to 0.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class MemberLevelSetting_GranularMemberLevel extends Message{

	private long cppHandle;
	private NXType _nxtype= NXType.PTR;

	

	public OperationFields_MemberOperationType memberOperationType;

	public MemberLevelSetting_GranularMemberLevel(NXDatatype datatype)
	{
		this.cppHandle = datatype.getcppHandle();
		super.setcppHandle(this.cppHandle);
	}

	public MemberLevelSetting_GranularMemberLevel(NXType _otype)
	{
		_nxtype = _otype;
	}

	public MemberLevelSetting_GranularMemberLevel()
	{
		this.cppHandle = this.init_MemberLevelSetting_GranularMemberLevel();
		super.setcppHandle(this.cppHandle);
	}

	@Override
	public long getcppHandle()
	{
		return cppHandle;
	}

	
	@Override
	public void setcppHandle(long _phandle)
	{
		super.setcppHandle(_phandle);
		cppHandle = _phandle;
	}

	

	private native long init_MemberLevelSetting_GranularMemberLevel();

	
	
	/**
	 * Maps the native number to a constant with getEnumFromOrdinal; a number with no matching
	 * constant yields null.
	 */
	public OperationFields_MemberOperationType getmemberOperationType()
	{
		
			return OperationFields_MemberOperationType.getEnumFromOrdinal(this.native_getmemberOperationType(this.cppHandle));
	}
	private native int native_getmemberOperationType(long cppHandle);
	
	/**
	 * A null val throws NullPointerException when ordinal() is called on it.
	 */
	public void setmemberOperationType(OperationFields_MemberOperationType val) 
	{
				this.native_setmemberOperationType(this.cppHandle,val.ordinal());
	}
	private native void native_setmemberOperationType(long cppHandle,int val);
	
	public void CopyFrom(MemberLevelSetting_GranularMemberLevel val)
	{
				long valHandle =0L;
		if(null != val)
		{
			valHandle = val.getcppHandle();
		}
		this.native_CopyFrom(this.cppHandle,valHandle);
		
	}
	private native void native_CopyFrom(long cppHandle,long valHandle);
	
	public void Clear()
	{
		this.native_Clear(this.cppHandle);
	}
	private native void native_Clear(long cppHandle);
	public boolean has_memberoperationtype()
	{
		 return this.native_has_memberoperationtype(this.cppHandle);
	}
	private native boolean native_has_memberoperationtype(long cppHandle);
	@Override
	public void delete()
	{
		this.native_delete(this.cppHandle);
	}
	private native void native_delete(long cppHandle);
	/**
	 * A null memberOperationType is not written to the new native object.
	 */
	public void WrapJObjectToCpp()
	{
		this._nxtype = NXType.PTR;
		this.cppHandle = this.init_MemberLevelSetting_GranularMemberLevel();
		if(null != this.memberOperationType)
		{
			this.setmemberOperationType(this.memberOperationType);
		}
			}
	/**
	 * The field is read without a has_memberoperationtype check. The handle is set to 0 only after
	 * the optional delete, which still needs it.
	 */
	public void NXPopulateCPPToJObject(boolean deleteCppObjects)
	{
		{
					this.memberOperationType  = this.getmemberOperationType();

		}
			if(deleteCppObjects)
		{
			this.delete();
		}
		this._nxtype = NXType.VALUE;
		this.cppHandle=0L;
	}
}
