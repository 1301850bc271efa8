package com.zoho.nexus.customproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

/**
 * Custom payload of a document content operation component. Wraps a native handle; wrapping and
 * populating copy no data, as for the other messages with no fields.
 */
public class Custom extends Message
{
	private long __nxhandle;
	private NXType _nxtype = NXType.PTR;
	public Custom(NXDatatype datatype)
	{
		__nxhandle = datatype.getcppHandle();
		super.setcppHandle(__nxhandle);
	}
	public long getcppHandle()
	{
		return __nxhandle;
	}
	public void setcppHandle(long handle)
	{
		super.setcppHandle(handle);
		__nxhandle = handle;
	}
	public void WrapJObjectToCpp()
	{
		_nxtype=NXType.PTR;
	}
	public void NXPopulateCPPToJObject(boolean delete)
	{
		if(delete)
		{
			delete();
		}
		_nxtype=NXType.VALUE;
		__nxhandle=0L;
	}
}
