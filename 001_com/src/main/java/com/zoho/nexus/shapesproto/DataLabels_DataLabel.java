/*
 * Wraps one native data-label message, holding details, a manual layout and chart text as
 * sub-messages, reached through the handle cppHandle. Each accessor forwards the handle to a
 * native method, and a sub-message crosses as its own handle, with 0 in place of null.
 * WrapJObjectToCpp turns the public fields into a new native message. NXPopulateCPPToJObject fills
 * those fields from native data, optionally deletes the native message, and then marks the object
 * as a detached value.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class DataLabels_DataLabel extends Message
{
	/**
	 * Native handle used by every accessor; it is 0 after NXPopulateCPPToJObject.
	 */
	private long cppHandle;
	/**
	 * PTR while native-backed, VALUE after the data has moved into the public fields.
	 */
	private NXType _nxtype;
	public DataLabelDetails details;
	public ManualLayout layout;

	public ChartText tx;

	public DataLabels_DataLabel(NXDatatype nxcppHandle)
	{
		_nxtype = NXType.PTR;
		cppHandle = nxcppHandle.getcppHandle();
		super.setcppHandle(cppHandle);
		
	}
	
	/**
	 * Sets only the kind and allocates nothing, so the handle stays 0.
	 */
	public DataLabels_DataLabel(NXType nxtype)
	{
		_nxtype = nxtype;
	}
	
	public DataLabels_DataLabel()
	{
		_nxtype = NXType.PTR;
		cppHandle = init_DataLabels_DataLabel();
		super.setcppHandle(cppHandle);
	}
	
	@Override
	public long getcppHandle()
	{
		return cppHandle;
	}

	@Override
	public void setcppHandle(long cppHandleUser) {
		super.setcppHandle(cppHandleUser);
		cppHandle = cppHandleUser;
	}

	private native long init_DataLabels_DataLabel();

	public DataLabelDetails getdetails()
	{
		long handle  = native_getdetails(cppHandle);
		if(handle == 0)
			return null;
		NXDatatype nxDatatype = new NXDatatype(handle);
		return new DataLabelDetails(nxDatatype);
	}

	private native long native_getdetails(long cppHandle);

	/**
	 * Handle 0 gives null. Otherwise the returned ManualLayout shares this message's native data
	 * through the same handle.
	 */
	public ManualLayout getlayout()
	{
		long handle  = native_getlayout(cppHandle);
		if(handle == 0)
			return null;
		NXDatatype nxDatatype = new NXDatatype(handle);
		return new ManualLayout(nxDatatype);
	}

	private native long native_getlayout(long cppHandle);

	public ChartText gettx()
	{
		long handle  = native_gettx(cppHandle);
		if(handle == 0)
			return null;
		NXDatatype nxDatatype = new NXDatatype(handle);
		return new ChartText(nxDatatype);
	}

	private native long native_gettx(long cppHandle);

	public void setdetails(DataLabelDetails details)
	{
		
		long valHandle = 0;
		if(details != null)
			valHandle = details.getcppHandle();
		native_setdetails(cppHandle, valHandle);
	}
	
	private native void native_setdetails(long cppHandle, long details);

	/**
	 * Sends handle 0 when layout is null.
	 */
	public void setlayout(ManualLayout layout)
	{
		
		long valHandle = 0;
		if(layout != null)
			valHandle = layout.getcppHandle();
		native_setlayout(cppHandle, valHandle);
	}
	
	private native void native_setlayout(long cppHandle, long layout);

	public void settx(ChartText tx)
	{
		
		long valHandle = 0;
		if(tx != null)
			valHandle = tx.getcppHandle();
		native_settx(cppHandle, valHandle);
	}
	
	private native void native_settx(long cppHandle, long tx);
	
	public void CopyFrom(DataLabels_DataLabel from)
	{
		
		long valHandle = 0;
		if(from != null)
			valHandle = from.getcppHandle();
		native_CopyFrom(cppHandle, valHandle);
	}

	private native void native_CopyFrom(long cppHandle, long from);

	public void Clear()
	{
		native_Clear(cppHandle);
	}

	private native void native_Clear(long cppHandle);
	
	public boolean has_details()
	{
		
		return native_has_details(cppHandle);
	}

	private native boolean native_has_details(long cppHandle);

	public boolean has_layout()
	{
		
		return native_has_layout(cppHandle);
	}

	private native boolean native_has_layout(long cppHandle);

	public boolean has_tx()
	{
		
		return native_has_tx(cppHandle);
	}

	private native boolean native_has_tx(long cppHandle);

	@Override
	public void delete()
	{
		native_delete(cppHandle);
	}

	private native void native_delete(long cppHandle);
	
	/**
	 * Replaces cppHandle with a newly allocated native message. Each non-null child must be
	 * wrapped before its setter, since the setter passes the child's handle.
	 */
	public void WrapJObjectToCpp()
	{
		_nxtype = NXType.PTR;
		cppHandle = init_DataLabels_DataLabel();
		if(details !=null)
		{
			details.WrapJObjectToCpp();
			this.setdetails(details);
		}
		if(layout !=null)
		{
			layout.WrapJObjectToCpp();
			this.setlayout(layout);
		}
		if(tx !=null)
		{
			tx.WrapJObjectToCpp();
			this.settx(tx);
		}
		
	}
	
	/**
	 * Each sub-message is fetched only when its has_ check reports it present; a missing one
	 * leaves the Java field unchanged. Children get false so that they do not delete their own
	 * native data, and only this object's message is deleted, when deleteNative is true.
	 */
	public void NXPopulateCPPToJObject(boolean deleteNative)
	{
		if(this.has_details())
		{
			details = this.getdetails();
			details.NXPopulateCPPToJObject(false);
		}
		if(this.has_layout())
		{
			layout = this.getlayout();
			layout.NXPopulateCPPToJObject(false);
		}
		if(this.has_tx())
		{
			tx = this.gettx();
			tx.NXPopulateCPPToJObject(false);
		}
		if(deleteNative)
			this.delete();
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}
}
