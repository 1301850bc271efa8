/*
 * Wraps a native chart data-point message, reached through cppHandle, holding an invert flag, a
 * DataMarker, an explosion value and Properties. Primitive fields cross the native boundary by
 * value, and sub-messages cross by handle, with 0 for null. WrapJObjectToCpp pushes the public
 * fields into a newly allocated native message, recursing into the marker and props.
 * NXPopulateCPPToJObject pulls native values into the fields, recursing the same way, then
 * optionally deletes the native message and detaches.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class DataPoint extends Message
{
	/**
	 * Native handle behind every accessor; it is reset to 0 once the data has been pulled into the
	 * fields.
	 */
	private long cppHandle;
	/**
	 * PTR while native-backed, VALUE once populated.
	 */
	private NXType _nxtype;
	public boolean invertColorIfNegative;
	public DataMarker marker;
	public float explosion;
	public Properties props;

	public DataPoint(NXDatatype nxcppHandle)
	{
		_nxtype = NXType.PTR;
		cppHandle = nxcppHandle.getcppHandle();
		super.setcppHandle(cppHandle);
		
	}
	
	/**
	 * Only records the kind; cppHandle stays 0 and no native message is allocated.
	 */
	public DataPoint(NXType nxtype)
	{
		_nxtype = nxtype;
	}
	
	public DataPoint()
	{
		_nxtype = NXType.PTR;
		cppHandle = init_DataPoint();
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

	private native long init_DataPoint();

	public boolean getinvertColorIfNegative()
	{
		return native_getinvertColorIfNegative(cppHandle);
	}

	private native boolean native_getinvertColorIfNegative(long cppHandle);

	/**
	 * Handle 0 means no marker and gives null. Otherwise the new DataMarker reads and writes this
	 * point's own native marker through the shared handle.
	 */
	public DataMarker getmarker()
	{
		long handle  = native_getmarker(cppHandle);
		if(handle == 0)
			return null;
		NXDatatype nxDatatype = new NXDatatype(handle);
		return new DataMarker(nxDatatype);
	}

	private native long native_getmarker(long cppHandle);

	public float getexplosion()
	{
		return native_getexplosion(cppHandle);
	}

	private native float native_getexplosion(long cppHandle);

	public Properties getprops()
	{
		long handle  = native_getprops(cppHandle);
		if(handle == 0)
			return null;
		NXDatatype nxDatatype = new NXDatatype(handle);
		return new Properties(nxDatatype);
	}

	private native long native_getprops(long cppHandle);

	public void setinvertColorIfNegative(boolean val)
	{
		
		native_setinvertColorIfNegative(cppHandle, val);
	}
	
	private native void native_setinvertColorIfNegative(long cppHandle, boolean val);

	/**
	 * A null marker is sent as handle 0.
	 */
	public void setmarker(DataMarker val)
	{
		
		long valHandle = 0;
		if(val != null)
			valHandle = val.getcppHandle();
		native_setmarker(cppHandle, valHandle);
	}
	
	private native void native_setmarker(long cppHandle, long val);

	public void setexplosion(float val)
	{
		native_setexplosion(cppHandle, val);
	}
	
	private native void native_setexplosion(long cppHandle, float val);

	public void setprops(Properties val)
	{
		
		long valHandle = 0;
		if(val != null)
			valHandle = val.getcppHandle();
		native_setprops(cppHandle, valHandle);
	}
	
	private native void native_setprops(long cppHandle, long val);
	
	public void CopyFrom(DataPoint from)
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
	
	public boolean has_invertcolorifnegative()
	{
		
		return native_has_invertcolorifnegative(cppHandle);
	}

	private native boolean native_has_invertcolorifnegative(long cppHandle);

	public boolean has_marker()
	{
		
		return native_has_marker(cppHandle);
	}

	private native boolean native_has_marker(long cppHandle);

	public boolean has_explosion()
	{
		
		return native_has_explosion(cppHandle);
	}

	private native boolean native_has_explosion(long cppHandle);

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
	
	/**
	 * Allocates a new native message and then fills it. Each child is wrapped first, because the
	 * setter reads the child's handle.
	 */
	public void WrapJObjectToCpp()
	{
		_nxtype = NXType.PTR;
		cppHandle = init_DataPoint();
		// Primitives are always sent, so a never-assigned flag goes as false and a never-assigned
		// explosion as 0.0f.
		this.setinvertColorIfNegative(invertColorIfNegative);
		if(marker !=null)
		{
			marker.WrapJObjectToCpp();
			this.setmarker(marker);
		}
		this.setexplosion(explosion);
		if(props !=null)
		{
			props.WrapJObjectToCpp();
			this.setprops(props);
		}
		
	}
	
	/**
	 * invertColorIfNegative and explosion are read without has_ checks, while marker and props are
	 * read only when present. Children are populated with false, so they do not delete their
	 * native data.
	 */
	public void NXPopulateCPPToJObject(boolean deleteNative)
	{
		invertColorIfNegative = this.getinvertColorIfNegative();
		if(this.has_marker())
		{
			marker = this.getmarker();
			marker.NXPopulateCPPToJObject(false);
		}
		explosion = this.getexplosion();
		if(this.has_props())
		{
			props = this.getprops();
			props.NXPopulateCPPToJObject(false);
		}
		// Only this object's native message is deleted, and only on request. The handle is zeroed
		// either way, so the object no longer refers to native data.
		if(deleteNative)
			this.delete();
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}
}
