/*
 * Mirrors a native message with a type enum, an int size and a nested SplitData message. Getters
 * and setters forward to native methods on cppHandle, and the data getter turns a zero handle into
 * null. WrapJObjectToCpp creates a new native object and writes the public fields, wrapping data
 * first so its handle is available. NXPopulateCPPToJObject reads type, size and any present data
 * back, may delete the native object, and leaves cppHandle at 0.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class RepresentivePieChart_SecondPlot extends Message
{
	private NXType _nxtype = NXType.PTR;
	private long cppHandle = 0;
	public int size;

	public RepresentivePieChart_SecondPlot_RepresentiveType type;

	/**
	 * Wraps an existing native object by handle.
	 */
	public RepresentivePieChart_SecondPlot(NXDatatype nxobj)
	{
		cppHandle = nxobj.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	/**
	 * Sets only the type tag; cppHandle stays 0.
	 */
	public RepresentivePieChart_SecondPlot(NXType type)
	{
		_nxtype = type;
	}

	public RepresentivePieChart_SecondPlot()
	{
		cppHandle = init_RepresentivePieChart_SecondPlot();
		super.setcppHandle(cppHandle);
	}

	public long getcppHandle()
	{
		return cppHandle;
	}

	public void setcppHandle(long handle)
	{
		super.setcppHandle(handle);
		cppHandle = handle;
	}

	private native long init_RepresentivePieChart_SecondPlot();

	/**
	 * A native value matching no constant's assigned value yields null.
	 */
	public RepresentivePieChart_SecondPlot_RepresentiveType gettype()
	{
		return RepresentivePieChart_SecondPlot_RepresentiveType.getEnumFromOrdinal(native_gettype(cppHandle));
	}

	private native int native_gettype(long mhandle);

	public int getsize()
	{
		return native_getsize(cppHandle);
	}

	private native int native_getsize(long mhandle);

	public RepresentivePieChart_SecondPlot_SplitData data;

	public RepresentivePieChart_SecondPlot_SplitData getdata()
	{
		long _chandle = native_getdata(cppHandle);
		// A zero handle means no data message, so null is returned.
		if(_chandle == 0)
		{
			return null;
		}
		else
		{
		return new RepresentivePieChart_SecondPlot_SplitData(new NXDatatype(_chandle));
		}
	}

	private native long native_getdata(long mhandle);

	public void settype(RepresentivePieChart_SecondPlot_RepresentiveType value)
	{
		native_settype(cppHandle, value.ordinal());
	}

	private native void native_settype(long mhandle, int value);

	public void setsize(int value)
	{
		native_setsize(cppHandle, value);
	}

	private native void native_setsize(long mhandle, int value);

	public void setdata(RepresentivePieChart_SecondPlot_SplitData value)
	{
		// A null argument is sent as handle 0.
		long _chandle = 0;
		if( value != null )
		{
			_chandle = value.getcppHandle();
		}
		native_setdata(cppHandle, _chandle);
	}

	private native void native_setdata(long mhandle, long _chandle);

	public void CopyFrom(RepresentivePieChart_SecondPlot value)
	{
		long _chandle = 0;
		if( value != null )
		{
			_chandle = value.getcppHandle();
		}
		native_CopyFrom(cppHandle, _chandle);
	}

	private native void native_CopyFrom(long mhandle, long _chandle);

	public void Clear()
	{
		native_Clear(cppHandle);
	}

	private native void native_Clear(long mhandle);

	public boolean has_type()
	{
		return native_has_type(cppHandle);
	}

	private native boolean native_has_type(long mhandle);

	public boolean has_size()
	{
		return native_has_size(cppHandle);
	}

	private native boolean native_has_size(long mhandle);

	public boolean has_data()
	{
		return native_has_data(cppHandle);
	}

	private native boolean native_has_data(long mhandle);

	public void delete()
	{
		native_delete(cppHandle);
	}

	private native void native_delete(long mhandle);

	public void WrapJObjectToCpp()
	{
		_nxtype = NXType.PTR;
		cppHandle = init_RepresentivePieChart_SecondPlot();

		// type is sent only when set, so a null field makes no native call.
		if(this.type != null)
		{
			settype(this.type);
		}

		// size is written unconditionally, 0 included.
		setsize(size);

		if(this.data != null)
		{
			// Wrapping data first gives it a native handle for setdata to store.
			this.data.WrapJObjectToCpp();
			setdata(this.data);
		}

	}

	public void NXPopulateCPPToJObject(boolean deletehandle)
	{
		// type and size are read without presence checks; type can come back null when the native
		// value matches no constant.
		this.type = gettype();
		this.size = getsize();

		// data is read only when present; otherwise the field keeps its earlier value.
		if(this.has_data())
		{
			this.data = getdata();
			this.data.NXPopulateCPPToJObject(false);
		}

		// Deletion follows all reads, which need the live handle.
		if(deletehandle)
		{
			delete();
		}
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}

}
