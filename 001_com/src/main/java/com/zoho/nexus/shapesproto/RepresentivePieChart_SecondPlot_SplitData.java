/*
 * Mirrors a native message holding a split type enum, an int pos, float percent and value, and a
 * repeated int list named custom. Scalar getters and setters forward to native methods on
 * cppHandle; custom travels as a RepeatedField_int wrapper on the native side and as an int[] in
 * the public field. WrapJObjectToCpp creates a new native object and writes every field, and
 * NXPopulateCPPToJObject reads them back, optionally deletes the native object and sets cppHandle
 * to 0.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;
import nexus.support.RepeatedField_int;

public class RepresentivePieChart_SecondPlot_SplitData extends Message
{
	private NXType _nxtype = NXType.PTR;
	/**
	 * Native object handle; 0 once values are populated into the public fields.
	 */
	private long cppHandle = 0;
	public int pos;
	public float percent;
	public float value;

	public RepresentivePieChart_SecondPlot_SplitData_SplitType type;

	/**
	 * Wraps an existing native object by handle; nothing is allocated.
	 */
	public RepresentivePieChart_SecondPlot_SplitData(NXDatatype nxobj)
	{
		cppHandle = nxobj.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	public RepresentivePieChart_SecondPlot_SplitData(NXType type)
	{
		_nxtype = type;
	}

	public RepresentivePieChart_SecondPlot_SplitData()
	{
		cppHandle = init_RepresentivePieChart_SecondPlot_SplitData();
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

	private native long init_RepresentivePieChart_SecondPlot_SplitData();

	/**
	 * Returns null if the native value equals no constant's assigned value.
	 */
	public RepresentivePieChart_SecondPlot_SplitData_SplitType gettype()
	{
		return RepresentivePieChart_SecondPlot_SplitData_SplitType.getEnumFromOrdinal(native_gettype(cppHandle));
	}

	private native int native_gettype(long mhandle);

	public int getpos()
	{
		return native_getpos(cppHandle);
	}

	private native int native_getpos(long mhandle);

	public float getpercent()
	{
		return native_getpercent(cppHandle);
	}

	private native float native_getpercent(long mhandle);

	public float getvalue()
	{
		return native_getvalue(cppHandle);
	}

	private native float native_getvalue(long mhandle);

	/**
	 * Java copy of the repeated field; null after population when the native getter gave no
	 * handle.
	 */
	public int[] custom;

	//method for repeated primitive cpp
	public RepeatedField_int getcustom()
	{
		long _chandle = native_getcustom(cppHandle);
		// A zero handle yields null, which NXPopulateCPPToJObject turns into a null array.
		if(_chandle == 0)
		{
			return null;
		}
		else
		{
		return new RepeatedField_int(new NXDatatype(_chandle));
		}
	}

	private native long native_getcustom(long mhandle);

	public void settype(RepresentivePieChart_SecondPlot_SplitData_SplitType value)
	{
		// Sends the value from getOrdinal; a null argument throws NullPointerException.
		native_settype(cppHandle, value.getOrdinal());
	}

	private native void native_settype(long mhandle, int value);

	public void setpos(int value)
	{
		native_setpos(cppHandle, value);
	}

	private native void native_setpos(long mhandle, int value);

	public void setpercent(float value)
	{
		native_setpercent(cppHandle, value);
	}

	private native void native_setpercent(long mhandle, float value);

	public void setvalue(float value)
	{
		native_setvalue(cppHandle, value);
	}

	private native void native_setvalue(long mhandle, float value);

	//method for repeated primitive cpp
	public void setcustom(RepeatedField_int value)
	{
		// A null argument is sent as handle 0.
		long _chandle = 0;
		if( value != null )
		{
			_chandle = value.getcppHandle();
		}
		native_setcustom(cppHandle, _chandle);
	}

	private native void native_setcustom(long mhandle, long _chandle);

	public void CopyFrom(RepresentivePieChart_SecondPlot_SplitData value)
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

	public boolean has_pos()
	{
		return native_has_pos(cppHandle);
	}

	private native boolean native_has_pos(long mhandle);

	public boolean has_percent()
	{
		return native_has_percent(cppHandle);
	}

	private native boolean native_has_percent(long mhandle);

	public boolean has_value()
	{
		return native_has_value(cppHandle);
	}

	private native boolean native_has_value(long mhandle);

	public void delete()
	{
		native_delete(cppHandle);
	}

	private native void native_delete(long mhandle);

	public void WrapJObjectToCpp()
	{
		_nxtype = NXType.PTR;
		cppHandle = init_RepresentivePieChart_SecondPlot_SplitData();

		// type is sent only when set, so a null field makes no native call.
		if(this.type != null)
		{
			settype(this.type);
		}

		// pos, percent and value are primitives, so they are written even when 0.
		setpos(pos);

		setpercent(percent);

		setvalue(value);

		if(this.custom != null)
		{
			// A new native RepeatedField_int is filled from the array, and setcustom stores its
			// handle.
			RepeatedField_int field_custom = new RepeatedField_int();
			field_custom.nxJavaArrayToCPPObject(this.custom);
			setcustom(field_custom);
		}

	}

	public void NXPopulateCPPToJObject(boolean deletehandle)
	{
		this.type = gettype();
		this.pos = getpos();
		this.percent = getpercent();
		this.value = getvalue();
		RepeatedField_int _custom = getcustom();
		// A missing native list gives a null array instead of calling the converter on null.
		this.custom = _custom != null ? _custom.nxCPPObjectToJavaArray(false) : null;

		// Deletion comes after every read, since the getters need the live handle.
		if(deletehandle)
		{
			delete();
		}
		// From here on the public fields hold the data.
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}

}
