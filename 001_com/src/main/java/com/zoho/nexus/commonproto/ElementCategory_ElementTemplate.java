/*
 * Mirrors a native record with one templateId string. The accessors forward cppHandle to native
 * methods. WrapJObjectToCpp allocates a new native object and copies the field in when it is
 * non-null. NXPopulateCPPToJObject reads the field back, optionally deletes the native object and
 * zeroes the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ElementCategory_ElementTemplate extends Message
{
	public ElementCategory_ElementTemplate(NXDatatype nxdata)
	{
		this.cppHandle = nxdata.getcppHandle();
		this.setcppHandle(this.cppHandle);
	}

	/**
	 * Stores only the kind; cppHandle stays zero until a native object is attached.
	 */
	public ElementCategory_ElementTemplate(NXType nxtype)
	{
		this._nxtype = nxtype;
	}

	public ElementCategory_ElementTemplate()
	{
		this.cppHandle = init_ElementCategory_ElementTemplate();
		this.setcppHandle(this.cppHandle);
	}

	public long getcppHandle()
	{
		return this.cppHandle;
	}

	/**
	 * Updates both the base-class handle and the local field that every accessor here reads.
	 */
	public void setcppHandle(long cppHandle)
	{
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}

	private native long init_ElementCategory_ElementTemplate();
	/**
	 * Java-side copy used by the conversion methods; settemplateId does not change it.
	 */
	public String templateId;

	public String gettemplateId()
	{
		return native_gettemplateId(this.cppHandle);
	}

	private native String native_gettemplateId( long cppHandle );
		
	public void settemplateId(String val)
	{
		native_settemplateId(this.cppHandle, val);
	}

	private native void native_settemplateId( long cppHandle, String val );
	

	/**
	 * A null source is passed on as handle 0.
	 */
	public void CopyFrom(ElementCategory_ElementTemplate other) 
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

	public boolean has_templateid()
	{
		return native_has_templateid(this.cppHandle);
	}

	private native boolean native_has_templateid( long cppHandle );
	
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
		this.cppHandle = init_ElementCategory_ElementTemplate(); //returns the cpp pointer as a java long
		
		// A null templateId is skipped, leaving the native field as initialized.
		if(this.templateId != null)
		{
			this.settemplateId(this.templateId); 			
		}

		
	}

	//To populate with CPPValues into JavaObject
	public void NXPopulateCPPToJObject(boolean del) 
	{
		// Read back unconditionally, before any delete, because the read goes through the handle.
		this.templateId = this.gettemplateId();
			
		if(del)
		{
			this.delete();	//Call user defined delete. 
		}
		
		// The object now only carries the Java field; later accessor calls pass handle 0.
		this._nxtype=NXType.VALUE;		
		this.cppHandle = 0;
	}		
	 private NXType _nxtype = NXType.PTR;
}
// end of class definition
