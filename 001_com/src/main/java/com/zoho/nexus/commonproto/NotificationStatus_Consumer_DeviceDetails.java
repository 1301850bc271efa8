/*
 * Wraps a native message that holds a device type, browser details, OS details and a model string,
 * reaching each field through a native call keyed by cppHandle. An object either points at a
 * native message (PTR) or keeps plain Java copies in its public fields (VALUE). WrapJObjectToCpp
 * builds a new native message from the public fields, wrapping the nested browser and os objects
 * first. NXPopulateCPPToJObject goes the other way: it reads the fields back into the public
 * fields, can delete the native message, and then sets the handle to 0.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class NotificationStatus_Consumer_DeviceDetails extends Message
{
	/**
	 * Native address passed to every native_ call. It is 0 in objects built with the NXType
	 * constructor and after NXPopulateCPPToJObject.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public NotificationStatus_Consumer_DeviceDetails_DeviceType type;
	public NotificationStatus_Consumer_DeviceDetails_BrowserDetails browser;
	public NotificationStatus_Consumer_DeviceDetails_OSDetails os;
	public String model;

	/**
	 * Adopts an existing native message, such as one returned by a parent getter, without
	 * allocating. The superclass handle is kept in step.
	 */
	public NotificationStatus_Consumer_DeviceDetails(NXDatatype val)
	{
		cppHandle = val.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	/**
	 * Allocates nothing and leaves the handle at 0. Set the public fields and call
	 * WrapJObjectToCpp before using any accessor.
	 */
	public NotificationStatus_Consumer_DeviceDetails(NXType type) {
		_nxtype = type;
	}

	public NotificationStatus_Consumer_DeviceDetails()
	{
		cppHandle = init_NotificationStatus_Consumer_DeviceDetails();
		super.setcppHandle(cppHandle);
	}

	public long getcppHandle()
	{
		return cppHandle;
	}

	public void setcppHandle(long ptr)
	{
		super.setcppHandle(ptr);
		cppHandle = ptr;
	}

	private native long init_NotificationStatus_Consumer_DeviceDetails();

	public NotificationStatus_Consumer_DeviceDetails_DeviceType gettype()
	{
		int ordinalValue;
		NotificationStatus_Consumer_DeviceDetails_DeviceType enumVal = null;
		ordinalValue = native_gettype(cppHandle);
		// The native int is matched against the values the enum loaded from native code, not
		// against Java ordinal(). A number that no constant carries gives null.
		enumVal = NotificationStatus_Consumer_DeviceDetails_DeviceType.getEnumFromOrdinal(ordinalValue);

		return enumVal;
	}

	private native int native_gettype(long cppHandle);

	public NotificationStatus_Consumer_DeviceDetails_BrowserDetails getbrowser()
	{
		long nxdptr;
		NotificationStatus_Consumer_DeviceDetails_BrowserDetails val;
		nxdptr = native_getbrowser(cppHandle);
		// A native 0 means no submessage and is returned as null, instead of a wrapper around
		// address 0.
		if (nxdptr == 0) { return null; }
		NXDatatype nxdval = new NXDatatype(nxdptr);
		val = new NotificationStatus_Consumer_DeviceDetails_BrowserDetails(nxdval);

		return val;
	}

	private native long native_getbrowser(long cppHandle);

	public NotificationStatus_Consumer_DeviceDetails_OSDetails getos()
	{
		long nxdptr;
		NotificationStatus_Consumer_DeviceDetails_OSDetails val;
		nxdptr = native_getos(cppHandle);
		if (nxdptr == 0) { return null; }
		NXDatatype nxdval = new NXDatatype(nxdptr);
		val = new NotificationStatus_Consumer_DeviceDetails_OSDetails(nxdval);

		return val;
	}

	private native long native_getos(long cppHandle);

	public String getmodel()
	{
		String val;
		val = native_getmodel(cppHandle);

		return val;
	}

	private native String native_getmodel(long cppHandle);


	public void settype(NotificationStatus_Consumer_DeviceDetails_DeviceType val)
	{
		int ordinalvalue = val.ordinal();
		native_settype(cppHandle,ordinalvalue);
	}

	private native void native_settype(long cppHandle, int ordinalvalue);

	public void setbrowser(NotificationStatus_Consumer_DeviceDetails_BrowserDetails val)
	{
		// A null argument sends handle 0 to native code.
		long _val = 0;
		if (val != null)
		{
			_val = val.getcppHandle();
		}
		native_setbrowser(cppHandle,_val);
	}

	private native void native_setbrowser(long cppHandle, long _val);

	public void setos(NotificationStatus_Consumer_DeviceDetails_OSDetails val)
	{
		long _val = 0;
		if (val != null)
		{
			_val = val.getcppHandle();
		}
		native_setos(cppHandle,_val);
	}

	private native void native_setos(long cppHandle, long _val);

	public void setmodel(String val)
	{
		native_setmodel(cppHandle,val);
	}

	private native void native_setmodel(long cppHandle, String val);



	/**
	 * A null source passes handle 0 to native_CopyFrom.
	 */
	public void CopyFrom(NotificationStatus_Consumer_DeviceDetails rc)
	{
		long protoHandle = 0;
		if (rc != null)
		{
			protoHandle = rc.getcppHandle();
		}
		native_CopyFrom(cppHandle,protoHandle);
	}

	private native void native_CopyFrom(long cppHandle, long protoHandle);

	public void Clear()
	{
		native_Clear(cppHandle);
	}

	private native void native_Clear(long cppHandle);

	public boolean has_type()
	{
		return native_has_type(cppHandle);
	}

	private native boolean native_has_type(long cppHandle);

	public boolean has_browser()
	{
		return native_has_browser(cppHandle);
	}

	private native boolean native_has_browser(long cppHandle);

	public boolean has_os()
	{
		return native_has_os(cppHandle);
	}

	private native boolean native_has_os(long cppHandle);

	public boolean has_model()
	{
		return native_has_model(cppHandle);
	}

	private native boolean native_has_model(long cppHandle);

	public void delete()
	{
		native_delete(cppHandle);
	}

	private native void native_delete(long cppHandle);

	public void WrapJObjectToCpp()
	{
		_nxtype = NXType.PTR;
		cppHandle = init_NotificationStatus_Consumer_DeviceDetails();
		if (type != null)
		{
			settype(type);
		}
		// Each nested object gets its own native message first, so setbrowser and setos pass a
		// nonzero handle.
		if (browser != null)
		{
			browser.WrapJObjectToCpp();
			setbrowser(browser);
		}
		if (os != null)
		{
			os.WrapJObjectToCpp();
			setos(os);
		}
		if (model != null)
		{
			setmodel(model);
		}
	}

	/**
	 * type and model are always read. browser and os are read only when their has_ check is true,
	 * and each child is populated with deleteObj false, so only this object's delete() runs.
	 */
	public void NXPopulateCPPToJObject(boolean deleteObj)
	{
		type = gettype();
		if (has_browser())
		{
			browser = getbrowser();
			browser.NXPopulateCPPToJObject(false);
		}
		if (has_os())
		{
			os = getos();
			os.NXPopulateCPPToJObject(false);
		}
		model = getmodel();
		if (deleteObj) { delete(); }
		_nxtype = NXType.VALUE;
		// The handle is cleared after the optional delete, so later accessors no longer use the
		// old address.
		cppHandle = 0;
	}

}
