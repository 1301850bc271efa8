/*
 * Mirrors a native setting message that holds a level-type enum and a repeated list of
 * GranularMemberLevel entries, forwarding each accessor to a native method keyed by a long handle.
 * Java holds the repeated field as a plain array, while native code reaches it through a
 * protobuf_array wrapper. WrapJObjectToCpp and NXPopulateCPPToJObject therefore convert between
 * the two through that wrapper. Only the level type has a presence check.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class MemberLevelSetting extends Message{

	private long cppHandle;
	private NXType _nxtype= NXType.PTR;

	

	public SettingLevelField_SettingLevelType memberLevelType;

	/**
	 * Java-side copy of the repeated field: NXPopulateCPPToJObject fills it and WrapJObjectToCpp
	 * reads it.
	 */
	public MemberLevelSetting_GranularMemberLevel[] memberGranular;

	public MemberLevelSetting(NXDatatype datatype)
	{
		this.cppHandle = datatype.getcppHandle();
		super.setcppHandle(this.cppHandle);
	}

	public MemberLevelSetting(NXType _otype)
	{
		_nxtype = _otype;
	}

	public MemberLevelSetting()
	{
		this.cppHandle = this.init_MemberLevelSetting();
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

	

	private native long init_MemberLevelSetting();

	
	
	public SettingLevelField_SettingLevelType getmemberLevelType()
	{
		
			return SettingLevelField_SettingLevelType.getEnumFromOrdinal(this.native_getmemberLevelType(this.cppHandle));
	}
	private native int native_getmemberLevelType(long cppHandle);
	
	/**
	 * Returns null when the native handle is 0; otherwise it returns a protobuf_array wrapper
	 * built around that handle.
	 */
	public protobuf_array_MemberLevelSetting_GranularMemberLevel getmemberGranular()
	{
		long cppMemberGranularHandle = this.native_getmemberGranular(this.cppHandle);
		if(cppMemberGranularHandle == 0L){
			return null;
		}
		protobuf_array_MemberLevelSetting_GranularMemberLevel memberGranular = null;
		{
			NXDatatype datatype = new NXDatatype(cppMemberGranularHandle);
			memberGranular = new protobuf_array_MemberLevelSetting_GranularMemberLevel(datatype);
		}
				return memberGranular;
	}
	private native long native_getmemberGranular(long cppHandle);
	
	/**
	 * Sends val.ordinal(), the constant's position in declaration order; a null val throws
	 * NullPointerException.
	 */
	public void setmemberLevelType(SettingLevelField_SettingLevelType val) 
	{
				this.native_setmemberLevelType(this.cppHandle,val.ordinal());
	}
	private native void native_setmemberLevelType(long cppHandle,int val);
	
	/**
	 * A null list is sent as handle 0.
	 */
	public void setmemberGranular(protobuf_array_MemberLevelSetting_GranularMemberLevel val) 
	{
				long valcppHandle =0L;
		if(null != val)
		{
			valcppHandle = val.getcppHandle();
		}
		this.native_setmemberGranular(this.cppHandle,valcppHandle);
	}
	private native void native_setmemberGranular(long cppHandle,long valcppHandle);
	
	public void CopyFrom(MemberLevelSetting val)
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
	public boolean has_memberleveltype()
	{
		 return this.native_has_memberleveltype(this.cppHandle);
	}
	private native boolean native_has_memberleveltype(long cppHandle);
	@Override
	public void delete()
	{
		this.native_delete(this.cppHandle);
	}
	private native void native_delete(long cppHandle);
	public void WrapJObjectToCpp()
	{
		this._nxtype = NXType.PTR;
		this.cppHandle = this.init_MemberLevelSetting();
		if(null != this.memberLevelType)
		{
			this.setmemberLevelType(this.memberLevelType);
		}
		// The native setter takes a handle, not a Java array, so a temporary protobuf_array is
		// allocated, filled from the Java array and then passed to setmemberGranular.
		if(null != this.memberGranular)
		{
			protobuf_array_MemberLevelSetting_GranularMemberLevel protobuf_memberGranular_temp = new protobuf_array_MemberLevelSetting_GranularMemberLevel();
			protobuf_memberGranular_temp.nxJavaArrayToCPPObject(this.memberGranular);
			this.setmemberGranular(protobuf_memberGranular_temp);
		}
			}
	/**
	 * Both fields are read without a presence check, and the list is turned back into a Java array
	 * through nxCPPObjectToJavaArray. When deletion is requested it runs before the handle is set
	 * to 0, because delete uses the handle.
	 */
	public void NXPopulateCPPToJObject(boolean deleteCppObjects)
	{
		{
					this.memberLevelType  = this.getmemberLevelType();

		}
		{
					this.memberGranular  = this.getmemberGranular().nxCPPObjectToJavaArray(false);

		}
			if(deleteCppObjects)
		{
			this.delete();
		}
		this._nxtype = NXType.VALUE;
		this.cppHandle=0L;
	}
}
