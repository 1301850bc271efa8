/*
 * Mirrors a native record with address and subject strings. A long cppHandle addresses the native
 * object, and each getter, setter and has_ check forwards it to a native method. The two
 * conversion methods move values between the public fields and a native object, allocating one on
 * the way in and optionally freeing it on the way out.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class Email extends Message
{
	/**
	 * Attaches to the native object held by nxdata and registers the handle with the base class.
	 */
	public Email(NXDatatype nxdata)
	{
		this.cppHandle = nxdata.getcppHandle();
		this.setcppHandle(this.cppHandle);
	}

	public Email(NXType nxtype)
	{
		this._nxtype = nxtype;
	}

	/**
	 * Allocates a fresh native object and registers its handle.
	 */
	public Email()
	{
		this.cppHandle = init_Email();
		this.setcppHandle(this.cppHandle);
	}

	public long getcppHandle()
	{
		return this.cppHandle;
	}

	public void setcppHandle(long cppHandle)
	{
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}

	private native long init_Email();
	/**
	 * Detached copies; setaddress and setsubject change only the native side, not these fields.
	 */
	public String address;
	public String subject;

	public String getaddress()
	{
		return native_getaddress(this.cppHandle);
	}

	private native String native_getaddress( long cppHandle );
		
	public String getsubject()
	{
		return native_getsubject(this.cppHandle);
	}

	private native String native_getsubject( long cppHandle );
		
	public void setaddress(String val)
	{
		native_setaddress(this.cppHandle, val);
	}

	private native void native_setaddress( long cppHandle, String val );
	
	public void setsubject(String val)
	{
		native_setsubject(this.cppHandle, val);
	}

	private native void native_setsubject( long cppHandle, String val );
	

	/**
	 * A null source reaches native code as handle 0.
	 */
	public void CopyFrom(Email other) 
	{
		long otherHandle = 0;
		if(other != null)
		{
			otherHandle = other.getcppHandle();
		}
		native_CopyFrom(this.cppHandle, otherHandle);
	}

	private native void native_CopyFrom(long cppHandle, long otherHandle);
	
	public void Clear()
	{
		native_Clear(this.cppHandle);
	}
	
	private native void native_Clear(long cppHandle);

	public boolean has_address()
	{
		return native_has_address(this.cppHandle);
	}

	private native boolean native_has_address( long cppHandle );
	
	public boolean has_subject()
	{
		return native_has_subject(this.cppHandle);
	}

	private native boolean native_has_subject( long cppHandle );
	
	public void delete()
	{
		native_delete(this.cppHandle);
	}
	
	private native void native_delete(long cppHandle);

	private long cppHandle;
	
	//Conversion from Java to Native(CPP)
	public void WrapJObjectToCpp() 
	{
		this._nxtype = NXType.PTR;
		this.cppHandle = init_Email(); //returns the cpp pointer as a java long
		
		// Each string is written only when non-null, so one may be set without the other.
		if(this.address != null)
		{
			this.setaddress(this.address); 			
		}
		if(this.subject != null)
		{
			this.setsubject(this.subject); 			
		}

		
	}

	//To populate with CPPValues into JavaObject
	public void NXPopulateCPPToJObject(boolean del) 
	{
		// Both strings are read back unconditionally, before the delete below, because the reads
		// use the same handle that delete is given.
		this.address = this.getaddress();
		this.subject = this.getsubject();
			
		if(del)
		{
			this.delete();	//Call user defined delete. 
		}
		
		// Value-only from here on; the zero handle is what later accessor calls would pass.
		this._nxtype=NXType.VALUE;		
		this.cppHandle = 0;
	}		
	 private NXType _nxtype = NXType.PTR;
}
// end of class definition
