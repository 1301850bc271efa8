/*
 * Wraps a native record holding two strings, styleId and libraryDocId, and reads, writes and
 * checks the presence of each through native methods keyed by cppHandle. WrapJObjectToCpp creates
 * a new record and writes only the non-null public strings. NXPopulateCPPToJObject reads both
 * strings back into the fields, can delete the record, and leaves the object with handle 0.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class StyleReference extends Message
{
	public StyleReference(NXDatatype nxobject)
	{
		// Shares nxobject's handle, which is how StyleReferenceDetails.getdocStyle wraps its
		// nested record.
		this.cppHandle = nxobject.getcppHandle();
		super.setcppHandle(this.cppHandle);
	}

	public StyleReference(NXType ptr)
	{
		// cppHandle stays 0 until a record is created or assigned.
		_nxtype = ptr;
	}

	public StyleReference()
	{
		// Creates a new native record and stores its handle here and in Message.
		this.cppHandle = init_StyleReference();
		super.setcppHandle(this.cppHandle);
	}

	@Override
	public long getcppHandle()
	{
		return cppHandle;
	}

	@Override
	public void setcppHandle(long cppHandle)
	{
		// Keeps the base Message handle and the local field in step.
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}

	private native long init_StyleReference();

	public String getstyleId()
	{
		return native_getstyleId(this.cppHandle);
	}

	private native String native_getstyleId(long cppHandle);

	public String getlibraryDocId()
	{
		return native_getlibraryDocId(this.cppHandle);
	}

	private native String native_getlibraryDocId(long cppHandle);

	public void setstyleId(String styleId)
	{
		native_setstyleId(this.cppHandle, styleId);
	}

	private native void native_setstyleId(long cppHandle, String styleId);

	public void setlibraryDocId(String libraryDocId)
	{
		native_setlibraryDocId(this.cppHandle, libraryDocId);
	}

	private native void native_setlibraryDocId(long cppHandle, String libraryDocId);

	public void CopyFrom(StyleReference from)
	{
		// A null source is sent as handle 0.
		long cppref = 0L;

		if (from != null)
		{
			cppref = from.getcppHandle();
		}

		native_CopyFrom(this.cppHandle, cppref);
	}

	private native void native_CopyFrom(long cppHandle, long cppref);

	public void Clear()
	{
		native_Clear(this.cppHandle);
	}

	private native void native_Clear(long cppHandle);

	public boolean has_styleid()
	{
		return native_has_styleid(this.cppHandle);
	}

	private native boolean native_has_styleid(long cppHandle);

	public boolean has_librarydocid()
	{
		return native_has_librarydocid(this.cppHandle);
	}

	private native boolean native_has_librarydocid(long cppHandle);

	@Override
	public void delete()
	{
		native_delete(this.cppHandle);
	}

	private native void native_delete(long cppHandle);

	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	public String styleId;
	public String libraryDocId;

	/**
	 * Assigns a newly created record to cppHandle without using the previous handle.
	 */
	public void WrapJObjectToCpp()
	{
		_nxtype = NXType.PTR;
		this.cppHandle = init_StyleReference();

		// Only non-null strings are written, so a null field leaves that value unset in the new
		// record.
		if (styleId != null)
		{
			setstyleId(styleId);
		}

		if (libraryDocId != null)
		{
			setlibraryDocId(libraryDocId);
		}
	}

	public void NXPopulateCPPToJObject(boolean isDelete)
	{
		// Both strings are read without checking has_styleid or has_librarydocid.
		this.styleId =  getstyleId() ;
		this.libraryDocId =  getlibraryDocId() ;
		// The delete must come after the reads and before the handle is cleared, because delete
		// passes the current cppHandle.
		if(isDelete)
		{
			this.delete();
		}
		_nxtype = NXType.VALUE;
		this.cppHandle = 0;
	}
}
