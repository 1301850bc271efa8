/*
 * Mirrors a native record-metadata message that holds a zuid string, a userName string and a
 * nested Time. It keeps a long handle to the native object and forwards every getter, setter and
 * check to a native method keyed by that handle. The no-argument constructor allocates a native
 * object, the NXDatatype constructor adopts an existing handle, and the NXType constructor creates
 * none, so the handle stays 0. WrapJObjectToCpp moves the public Java fields into a newly
 * allocated native object. NXPopulateCPPToJObject moves native values back into those fields and
 * then sets the handle to 0, so accessors called afterwards pass a zero handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class MediaProperties_RecordMetadata extends Message{

	/**
	 * Handle passed to every native call; the constructors and setcppHandle also store it in
	 * Message.
	 */
	private long cppHandle;
	private NXType _nxtype= NXType.PTR;

	

	public String zuid;

	public String userName;

	public Time date;

	public MediaProperties_RecordMetadata(NXDatatype datatype)
	{
		this.cppHandle = datatype.getcppHandle();
		super.setcppHandle(this.cppHandle);
	}

	public MediaProperties_RecordMetadata(NXType _otype)
	{
		_nxtype = _otype;
	}

	public MediaProperties_RecordMetadata()
	{
		this.cppHandle = this.init_MediaProperties_RecordMetadata();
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

	

	private native long init_MediaProperties_RecordMetadata();

	
	
	public String getzuid()
	{
		
			return this.native_getzuid(this.cppHandle);
	}
	private native String native_getzuid(long cppHandle);
	
	public String getuserName()
	{
		
			return this.native_getuserName(this.cppHandle);
	}
	private native String native_getuserName(long cppHandle);
	
	/**
	 * Returns null when the native side reports a zero handle for the date; otherwise it builds a
	 * Time around that native handle through an NXDatatype.
	 */
	public Time getdate()
	{
		long cppDateHandle = this.native_getdate(this.cppHandle);
		if(cppDateHandle == 0L){
			return null;
		}
		Time date = null;
		{
			NXDatatype datatype = new NXDatatype(cppDateHandle);
			date = new Time(datatype);
		}
				return date;
	}
	private native long native_getdate(long cppHandle);
	
	public void setzuid(String val) 
	{
				this.native_setzuid(this.cppHandle,val);
	}
	private native void native_setzuid(long cppHandle,String val);
	
	public void setuserName(String val) 
	{
				this.native_setuserName(this.cppHandle,val);
	}
	private native void native_setuserName(long cppHandle,String val);
	
	/**
	 * A null date is sent to native code as handle 0.
	 */
	public void setdate(Time val) 
	{
				long valcppHandle =0L;
		if(null != val)
		{
			valcppHandle = val.getcppHandle();
		}
		this.native_setdate(this.cppHandle,valcppHandle);
	}
	private native void native_setdate(long cppHandle,long valcppHandle);
	
	/**
	 * A null source is passed to the native copy as handle 0.
	 */
	public void CopyFrom(MediaProperties_RecordMetadata val)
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
	public boolean has_zuid()
	{
		 return this.native_has_zuid(this.cppHandle);
	}
	private native boolean native_has_zuid(long cppHandle);
	public boolean has_username()
	{
		 return this.native_has_username(this.cppHandle);
	}
	private native boolean native_has_username(long cppHandle);
	public boolean has_date()
	{
		 return this.native_has_date(this.cppHandle);
	}
	private native boolean native_has_date(long cppHandle);
	@Override
	public void delete()
	{
		this.native_delete(this.cppHandle);
	}
	private native void native_delete(long cppHandle);
	/**
	 * Null fields are not written to the new native object. The nested date is wrapped first so
	 * that setdate reads its newly allocated handle rather than the one it had before.
	 */
	public void WrapJObjectToCpp()
	{
		this._nxtype = NXType.PTR;
		this.cppHandle = this.init_MediaProperties_RecordMetadata();
		if(null != this.zuid)
		{
			this.setzuid(this.zuid);
		}
		if(null != this.userName)
		{
			this.setuserName(this.userName);
		}
		if(null != this.date)
		{
			this.date.WrapJObjectToCpp();
			this.setdate(this.date);
		}
			}
	/**
	 * The strings are read without a presence check, but the date is read only when has_date is
	 * true, because getdate returns null for an absent date and the nested populate call would
	 * then throw. The nested call gets false so it skips its own delete. When deletion is
	 * requested it runs before the handle is set to 0, because delete still needs the handle.
	 */
	public void NXPopulateCPPToJObject(boolean deleteCppObjects)
	{
		{
					this.zuid  = this.getzuid();

		}
		{
					this.userName  = this.getuserName();

		}
		if(this.has_date()){
			this.date  = this.getdate();
		this.date.NXPopulateCPPToJObject(false);
		}
			if(deleteCppObjects)
		{
			this.delete();
		}
		this._nxtype = NXType.VALUE;
		this.cppHandle=0L;
	}
}
