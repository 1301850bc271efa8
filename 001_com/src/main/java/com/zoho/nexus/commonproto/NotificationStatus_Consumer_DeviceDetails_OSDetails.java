/*
 * Wraps a native message that holds an OS name enum and a version string. WrapJObjectToCpp
 * allocates a new native message and copies the public name and version into it.
 * NXPopulateCPPToJObject reads both back into those fields, can delete the native message,
 * switches to VALUE mode and clears the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class NotificationStatus_Consumer_DeviceDetails_OSDetails extends Message
{
	/**
	 * Native address used by every accessor. It is 0 after NXPopulateCPPToJObject or after
	 * construction with an NXType.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public NotificationStatus_Consumer_DeviceDetails_OSDetails_OSName name;
	public String version;

	public NotificationStatus_Consumer_DeviceDetails_OSDetails(NXDatatype val)
	{
		cppHandle = val.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	public NotificationStatus_Consumer_DeviceDetails_OSDetails(NXType type) {
		_nxtype = type;
	}

	public NotificationStatus_Consumer_DeviceDetails_OSDetails()
	{
		cppHandle = init_NotificationStatus_Consumer_DeviceDetails_OSDetails();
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

	private native long init_NotificationStatus_Consumer_DeviceDetails_OSDetails();

	public NotificationStatus_Consumer_DeviceDetails_OSDetails_OSName getname()
	{
		int ordinalValue;
		NotificationStatus_Consumer_DeviceDetails_OSDetails_OSName enumVal = null;
		ordinalValue = native_getname(cppHandle);
		// The native number is looked up among the enum's loaded values. An unmatched number gives
		// null.
		enumVal = NotificationStatus_Consumer_DeviceDetails_OSDetails_OSName.getEnumFromOrdinal(ordinalValue);

		return enumVal;
	}

	private native int native_getname(long cppHandle);

	public String getversion()
	{
		String val;
		val = native_getversion(cppHandle);

		return val;
	}

	private native String native_getversion(long cppHandle);


	public void setname(NotificationStatus_Consumer_DeviceDetails_OSDetails_OSName val)
	{
		// Sends getOrdinal(), the value loaded from native code, which is the same number getname
		// decodes.
		int ordinalvalue = val.getOrdinal();
		native_setname(cppHandle,ordinalvalue);
	}

	private native void native_setname(long cppHandle, int ordinalvalue);

	public void setversion(String val)
	{
		native_setversion(cppHandle,val);
	}

	private native void native_setversion(long cppHandle, String val);



	/**
	 * A null source passes handle 0 to native_CopyFrom.
	 */
	public void CopyFrom(NotificationStatus_Consumer_DeviceDetails_OSDetails rc)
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

	public boolean has_name()
	{
		return native_has_name(cppHandle);
	}

	private native boolean native_has_name(long cppHandle);

	public boolean has_version()
	{
		return native_has_version(cppHandle);
	}

	private native boolean native_has_version(long cppHandle);

	public void delete()
	{
		native_delete(cppHandle);
	}

	private native void native_delete(long cppHandle);

	public void WrapJObjectToCpp()
	{
		_nxtype = NXType.PTR;
		// Any earlier handle is replaced by a new allocation. Fields left null are not set in the
		// native message.
		cppHandle = init_NotificationStatus_Consumer_DeviceDetails_OSDetails();
		if (name != null)
		{
			setname(name);
		}
		if (version != null)
		{
			setversion(version);
		}
	}

	public void NXPopulateCPPToJObject(boolean deleteObj)
	{
		// Both fields are read without checking has_name or has_version.
		name = getname();
		version = getversion();
		if (deleteObj) { delete(); }
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}

}
