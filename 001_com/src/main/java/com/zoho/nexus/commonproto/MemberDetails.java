/*
 * Mirrors a native member message that holds a string id and a nested UserDetails, and every
 * accessor forwards to a native method that takes this object's handle. An object is either backed
 * by native code (no-argument or NXDatatype constructor) or starts with no handle (NXType
 * constructor) and keeps its data in the public fields. WrapJObjectToCpp pushes those fields into
 * a new native object. NXPopulateCPPToJObject pulls native values back into them and then sets the
 * handle to 0.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class MemberDetails extends Message{

	private long cppHandle;
	private NXType _nxtype= NXType.PTR;

	

	public String id;

	public UserDetails meta;

	public MemberDetails(NXDatatype datatype)
	{
		this.cppHandle = datatype.getcppHandle();
		super.setcppHandle(this.cppHandle);
	}

	public MemberDetails(NXType _otype)
	{
		_nxtype = _otype;
	}

	public MemberDetails()
	{
		this.cppHandle = this.init_MemberDetails();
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

	

	private native long init_MemberDetails();

	
	
	public String getid()
	{
		
			return this.native_getid(this.cppHandle);
	}
	private native String native_getid(long cppHandle);
	
	/**
	 * A zero native handle means there is no meta and returns null; otherwise a UserDetails is
	 * built around that handle.
	 */
	public UserDetails getmeta()
	{
		long cppMetaHandle = this.native_getmeta(this.cppHandle);
		if(cppMetaHandle == 0L){
			return null;
		}
		UserDetails meta = null;
		{
			NXDatatype datatype = new NXDatatype(cppMetaHandle);
			meta = new UserDetails(datatype);
		}
				return meta;
	}
	private native long native_getmeta(long cppHandle);
	
	public void setid(String val) 
	{
				this.native_setid(this.cppHandle,val);
	}
	private native void native_setid(long cppHandle,String val);
	
	/**
	 * A null value is sent as handle 0.
	 */
	public void setmeta(UserDetails val) 
	{
				long valcppHandle =0L;
		if(null != val)
		{
			valcppHandle = val.getcppHandle();
		}
		this.native_setmeta(this.cppHandle,valcppHandle);
	}
	private native void native_setmeta(long cppHandle,long valcppHandle);
	
	public void CopyFrom(MemberDetails val)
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
	public boolean has_id()
	{
		 return this.native_has_id(this.cppHandle);
	}
	private native boolean native_has_id(long cppHandle);
	public boolean has_meta()
	{
		 return this.native_has_meta(this.cppHandle);
	}
	private native boolean native_has_meta(long cppHandle);
	@Override
	public void delete()
	{
		this.native_delete(this.cppHandle);
	}
	private native void native_delete(long cppHandle);
	/**
	 * meta is wrapped before setmeta is called so that setmeta passes the handle of meta's newly
	 * allocated native object.
	 */
	public void WrapJObjectToCpp()
	{
		this._nxtype = NXType.PTR;
		this.cppHandle = this.init_MemberDetails();
		if(null != this.id)
		{
			this.setid(this.id);
		}
		if(null != this.meta)
		{
			this.meta.WrapJObjectToCpp();
			this.setmeta(this.meta);
		}
			}
	/**
	 * meta is read only when has_meta is true, and its populate call gets false so it skips its
	 * own delete. The handle is set to 0 last because delete uses it.
	 */
	public void NXPopulateCPPToJObject(boolean deleteCppObjects)
	{
		{
					this.id  = this.getid();

		}
		if(this.has_meta()){
			this.meta  = this.getmeta();
		this.meta.NXPopulateCPPToJObject(false);
		}
			if(deleteCppObjects)
		{
			this.delete();
		}
		this._nxtype = NXType.VALUE;
		this.cppHandle=0L;
	}
}
