/*
 * Wraps a native message that holds a repeated list of notification details and a lastConsumedId
 * string. The list goes through a protobuf_array_Notifications_NotificationDetails helper.
 * WrapJObjectToCpp converts the Java array into a new native array and stores that array's handle
 * in this message. NXPopulateCPPToJObject converts the native array back into a Java array, reads
 * the string, can delete the native message, and clears the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class Notifications extends Message
{
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	/**
	 * Plain Java copy of the list. WrapJObjectToCpp reads it and NXPopulateCPPToJObject fills it.
	 */
	public Notifications_NotificationDetails[] notificationDetails;
	public String lastConsumedId;

	public Notifications(NXDatatype val)
	{
		cppHandle = val.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	public Notifications(NXType type) {
		_nxtype = type;
	}

	public Notifications()
	{
		cppHandle = init_Notifications();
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

	private native long init_Notifications();

	public protobuf_array_Notifications_NotificationDetails getnotificationDetails()
	{
		long nxdptr;
		protobuf_array_Notifications_NotificationDetails val;
		nxdptr = native_getnotificationDetails(cppHandle);
		// A native 0 becomes null, which NXPopulateCPPToJObject turns into a null array.
		if (nxdptr == 0) { return null; }
		NXDatatype nxdval = new NXDatatype(nxdptr);
		val = new protobuf_array_Notifications_NotificationDetails(nxdval);

		return val;
	}

	private native long native_getnotificationDetails(long cppHandle);

	public String getlastConsumedId()
	{
		String val;
		val = native_getlastConsumedId(cppHandle);

		return val;
	}

	private native String native_getlastConsumedId(long cppHandle);


	public void setnotificationDetails(protobuf_array_Notifications_NotificationDetails val)
	{
		long _val = 0;
		if (val != null)
		{
			_val = val.getcppHandle();
		}
		native_setnotificationDetails(cppHandle,_val);
	}

	private native void native_setnotificationDetails(long cppHandle, long _val);

	public void setlastConsumedId(String val)
	{
		native_setlastConsumedId(cppHandle,val);
	}

	private native void native_setlastConsumedId(long cppHandle, String val);



	public void CopyFrom(Notifications rc)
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

	/**
	 * Only the string field has a presence check.
	 */
	public boolean has_lastconsumedid()
	{
		return native_has_lastconsumedid(cppHandle);
	}

	private native boolean native_has_lastconsumedid(long cppHandle);

	public void delete()
	{
		native_delete(cppHandle);
	}

	private native void native_delete(long cppHandle);

	public void WrapJObjectToCpp()
	{
		_nxtype = NXType.PTR;
		cppHandle = init_Notifications();
		if (notificationDetails != null)
		{
			protobuf_array_Notifications_NotificationDetails ptmp = new protobuf_array_Notifications_NotificationDetails();
			// The helper gets its own native array first, and then setnotificationDetails passes
			// that array's handle into this message.
			ptmp.nxJavaArrayToCPPObject(notificationDetails);
			setnotificationDetails(ptmp);
			 
		}
		if (lastConsumedId != null)
		{
			setlastConsumedId(lastConsumedId);
		}
	}

	public void NXPopulateCPPToJObject(boolean deleteObj)
	{
		protobuf_array_Notifications_NotificationDetails details = getnotificationDetails();
		// A missing native list leaves notificationDetails null rather than an empty array.
		notificationDetails = (details != null) ? details.nxCPPObjectToJavaArray(false) : null;
		lastConsumedId = getlastConsumedId();
		if (deleteObj) { delete(); }
		_nxtype = NXType.VALUE;
		// The handle is cleared after the optional delete, so accessors no longer use the old
		// address.
		cppHandle = 0;
	}

}
