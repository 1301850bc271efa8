package com.zoho.nexus.nwt;

import nexus.support.Message;
import nexus.support.NXDatatype;

/**
 * Wrapper built by AppBinder from a native handle.
 */
public class NWTEvents extends Message
{
	public NWTEvents(NXDatatype datatype)
	{
		super(datatype);
	}
}
