/*
 * Mirrors a native message holding nested PieChartDetails, a float gap, a repeated ChartLine list
 * and a nested second-plot message. Accessors forward to native methods on cppHandle, and object
 * getters turn a zero handle into null. WrapJObjectToCpp builds a new native object and writes
 * each field, converting nested messages first and copying the seriesLines array into a new native
 * repeated field. NXPopulateCPPToJObject reverses this, recursing into nested messages with
 * deletion off, then optionally deletes the native object and clears the handle to 0.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class RepresentivePieChart extends Message
{
	private NXType _nxtype = NXType.PTR;
	/**
	 * Handle of the native message; 0 after NXPopulateCPPToJObject.
	 */
	private long cppHandle = 0;
	public float gap;

	/**
	 * Wraps an existing native object by its handle; nothing is allocated.
	 */
	public RepresentivePieChart(NXDatatype nxobj)
	{
		cppHandle = nxobj.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	public RepresentivePieChart(NXType type)
	{
		_nxtype = type;
	}

	public RepresentivePieChart()
	{
		cppHandle = init_RepresentivePieChart();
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

	private native long init_RepresentivePieChart();

	public PieChartDetails details;

	public PieChartDetails getdetails()
	{
		long _chandle = native_getdetails(cppHandle);
		if(_chandle == 0)
		{
			return null;
		}
		else
		{
		return new PieChartDetails(new NXDatatype(_chandle));
		}
	}

	private native long native_getdetails(long mhandle);

	public float getgap()
	{
		return native_getgap(cppHandle);
	}

	private native float native_getgap(long mhandle);

	/**
	 * Java-side copy of the repeated field; natively it is a protobuf_array_ChartLine, converted
	 * in WrapJObjectToCpp and NXPopulateCPPToJObject.
	 */
	public ChartLine[] seriesLines;

	public protobuf_array_ChartLine getseriesLines()
	{
		long _chandle = native_getseriesLines(cppHandle);
		// A zero handle yields null rather than an array wrapper.
		if(_chandle == 0)
		{
			return null;
		}
		else
		{
		return new protobuf_array_ChartLine(new NXDatatype(_chandle));
		}
	}

	private native long native_getseriesLines(long mhandle);

	public RepresentivePieChart_SecondPlot second;

	public RepresentivePieChart_SecondPlot getsecond()
	{
		long _chandle = native_getsecond(cppHandle);
		if(_chandle == 0)
		{
			return null;
		}
		else
		{
		return new RepresentivePieChart_SecondPlot(new NXDatatype(_chandle));
		}
	}

	private native long native_getsecond(long mhandle);

	public void setdetails(PieChartDetails value)
	{
		long _chandle = 0;
		// A null argument is sent to the native setter as handle 0.
		if( value != null )
		{
			_chandle = value.getcppHandle();
		}
		native_setdetails(cppHandle, _chandle);
	}

	private native void native_setdetails(long mhandle, long _chandle);

	public void setgap(float value)
	{
		native_setgap(cppHandle, value);
	}

	private native void native_setgap(long mhandle, float value);

	public void setseriesLines(protobuf_array_ChartLine value)
	{
		long _chandle = 0;
		if( value != null )
		{
			_chandle = value.getcppHandle();
		}
		native_setseriesLines(cppHandle, _chandle);
	}

	private native void native_setseriesLines(long mhandle, long _chandle);

	public void setsecond(RepresentivePieChart_SecondPlot value)
	{
		long _chandle = 0;
		if( value != null )
		{
			_chandle = value.getcppHandle();
		}
		native_setsecond(cppHandle, _chandle);
	}

	private native void native_setsecond(long mhandle, long _chandle);

	public void CopyFrom(RepresentivePieChart value)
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

	public boolean has_details()
	{
		return native_has_details(cppHandle);
	}

	private native boolean native_has_details(long mhandle);

	public boolean has_gap()
	{
		return native_has_gap(cppHandle);
	}

	private native boolean native_has_gap(long mhandle);

	public boolean has_second()
	{
		return native_has_second(cppHandle);
	}

	private native boolean native_has_second(long mhandle);

	public void delete()
	{
		native_delete(cppHandle);
	}

	private native void native_delete(long mhandle);

	public void WrapJObjectToCpp()
	{
		_nxtype = NXType.PTR;
		cppHandle = init_RepresentivePieChart();

		// Each nested message is wrapped first so that its getcppHandle returns a live native
		// handle when passed to the setter.
		if(this.details != null)
		{
			this.details.WrapJObjectToCpp();
			setdetails(this.details);
		}

		// gap is a primitive, so it is always written, 0 included.
		setgap(gap);

		if(this.seriesLines != null)
		{
			// nxJavaArrayToCPPObject fills a new native repeated field from the Java array, and
			// setseriesLines then stores its handle.
			com.zoho.nexus.shapesproto.protobuf_array_ChartLine field_seriesLines = new com.zoho.nexus.shapesproto.protobuf_array_ChartLine();
			field_seriesLines.nxJavaArrayToCPPObject(this.seriesLines);
			setseriesLines(field_seriesLines);
		}

		if(this.second != null)
		{
			this.second.WrapJObjectToCpp();
			setsecond(this.second);
		}

	}

	public void NXPopulateCPPToJObject(boolean deletehandle)
	{
		// details and second are read only when present; absent ones keep their earlier Java
		// values.
		if(this.has_details())
		{
			this.details = getdetails();
			this.details.NXPopulateCPPToJObject(false);
		}

		this.gap = getgap();
		// Converts the native repeated field into a Java array, with deletion off.
		this.seriesLines = getseriesLines().nxCPPObjectToJavaArray(false);

		if(this.has_second())
		{
			this.second = getsecond();
			this.second.NXPopulateCPPToJObject(false);
		}

		// Deletion comes after every read, since each getter needs the live handle.
		if(deletehandle)
		{
			delete();
		}
		// From here on the public fields hold the data.
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}

}
