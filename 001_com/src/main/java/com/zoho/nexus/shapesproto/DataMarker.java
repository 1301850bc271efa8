/*
 * Wraps a native chart data-marker message with a marker type, a size and a Properties
 * sub-message, reached through cppHandle. The enum type crosses the native boundary as the code
 * from getOrdinal and comes back through getEnumFromOrdinal. size crosses as a plain int.
 * WrapJObjectToCpp copies the public fields into a new native message, and NXPopulateCPPToJObject
 * copies native values back, optionally deleting the native message before zeroing the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class DataMarker extends Message
{
	private long cppHandle;
	/**
	 * PTR while a native message backs this object, VALUE after population.
	 */
	private NXType _nxtype;
	public DataMarker_DataMarkerType type;
	public int size;

	public Properties props;

	public DataMarker(NXDatatype nxcppHandle)
	{
		_nxtype = NXType.PTR;
		cppHandle = nxcppHandle.getcppHandle();
		super.setcppHandle(cppHandle);
		
	}
	
	public DataMarker(NXType nxtype)
	{
		_nxtype = nxtype;
	}
	
	public DataMarker()
	{
		_nxtype = NXType.PTR;
		cppHandle = init_DataMarker();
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

	private native long init_DataMarker();

	/**
	 * The native int is matched against the codes the enum loaded at startup; a code no constant
	 * holds yields null.
	 */
	public DataMarker_DataMarkerType gettype()
	{
		int _enum = native_gettype(cppHandle);
		return DataMarker_DataMarkerType.getEnumFromOrdinal(_enum);
	}

	private native int native_gettype(long cppHandle);

	/**
	 * Returns the native int unchanged; nothing here checks its range.
	 */
	public int getsize()
	{
		return native_getsize(cppHandle);
	}

	private native int native_getsize(long cppHandle);

	public Properties getprops()
	{
		long handle  = native_getprops(cppHandle);
		if(handle == 0)
			return null;
		NXDatatype nxDatatype = new NXDatatype(handle);
		return new Properties(nxDatatype);
	}

	private native long native_getprops(long cppHandle);

	/**
	 * val must not be null, because getOrdinal() is called on it. WrapJObjectToCpp checks before
	 * calling.
	 */
	public void settype(DataMarker_DataMarkerType val)
	{
		
		native_settype(cppHandle, val.getOrdinal());
	}
	
	private native void native_settype(long cppHandle, int val);

	public void setsize(int val)
	{
		native_setsize(cppHandle, val);
	}
	
	private native void native_setsize(long cppHandle, int val);

	public void setprops(Properties val)
	{
		
		long valHandle = 0;
		if(val != null)
			valHandle = val.getcppHandle();
		native_setprops(cppHandle, valHandle);
	}
	
	private native void native_setprops(long cppHandle, long val);
	
	public void CopyFrom(DataMarker from)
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
	
	public boolean has_type()
	{
		
		return native_has_type(cppHandle);
	}

	private native boolean native_has_type(long cppHandle);

	public boolean has_size()
	{
		
		return native_has_size(cppHandle);
	}

	private native boolean native_has_size(long cppHandle);

	public boolean has_props()
	{
		
		return native_has_props(cppHandle);
	}

	private native boolean native_has_props(long cppHandle);

	@Override
	public void delete()
	{
		native_delete(cppHandle);
	}

	private native void native_delete(long cppHandle);
	
	public void WrapJObjectToCpp()
	{
		_nxtype = NXType.PTR;
		cppHandle = init_DataMarker();
		// type is sent only when non-null. size is a primitive and is always sent, as 0 if it was
		// never assigned.
		if(type !=null)
			this.settype(type);
		this.setsize(size);
		if(props !=null)
		{
			props.WrapJObjectToCpp();
			this.setprops(props);
		}
		
	}
	
	/**
	 * type and size are read with no has_ check, so an unset field still takes whatever the native
	 * getter returns. props is read only when has_props is true, and it is populated with false so
	 * that its native data is left alone.
	 */
	public void NXPopulateCPPToJObject(boolean deleteNative)
	{
		type = this.gettype();
		size = this.getsize();
		if(this.has_props())
		{
			props = this.getprops();
			props.NXPopulateCPPToJObject(false);
		}
		if(deleteNative)
			this.delete();
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}
}
