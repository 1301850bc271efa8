/*
 * Wraps a native custom connector-point record: an angle, a kind, three alternative point
 * descriptions and a notTemporary flag. Native getters and setters go through cppHandle.
 * WrapJObjectToCpp pushes the public fields into a new native object, and NXPopulateCPPToJObject
 * pulls them back, recursing into the pointOnPath, anyWhereOnShape and pointOnShape children, then
 * optionally deletes the native object and zeroes the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ShapeGeometry_ConnectorPoint_CustomConnectorPoint extends Message
{
	/**
	 * angle and notTemporary are primitives with no null state, so WrapJObjectToCpp writes them
	 * every time, including their defaults 0 and false.
	 */
	public int angle;
	public ShapeGeometry_ConnectorPoint_CustomConnectorPoint_CustomConnectionPointType customCPType;
	public PointOnPath pointOnPath;
	public Point anyWhereOnShape;
	public boolean notTemporary;
	public ShapeGeometry_ConnectorPoint_PointOnShape pointOnShape;

	/**
	 * Native object address, zero after NXPopulateCPPToJObject.
	 */
	private long cppHandle;
	/**
	 * Set to PTR by WrapJObjectToCpp and to VALUE by NXPopulateCPPToJObject.
	 */
	private NXType _nxtype = NXType.PTR;
	/**
	 * Wraps a handle returned by a parent getter without allocating a native object.
	 */
	public ShapeGeometry_ConnectorPoint_CustomConnectorPoint(NXDatatype datatype)
	{
		cppHandle = datatype.getcppHandle();
		super.setcppHandle(cppHandle);
		
	}

	/**
	 * Leaves the handle at zero; only the mode is recorded.
	 */
	public ShapeGeometry_ConnectorPoint_CustomConnectorPoint(NXType nxtype)
	{
		_nxtype = nxtype;
	}
	/**
	 * Allocates a new native object and stores its handle here and in Message.
	 */
	public ShapeGeometry_ConnectorPoint_CustomConnectorPoint()
	{
		cppHandle = init_ShapeGeometry_ConnectorPoint_CustomConnectorPoint();
		super.setcppHandle(cppHandle);
	}
	
	@Override
	public long getcppHandle()
	{		
		return cppHandle;
	}
	/**
	 * Both copies of the handle must change together, because the native calls here read only the
	 * local field.
	 */
	@Override
	public void setcppHandle(long cppHandle)
	{
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}	
	private native long init_ShapeGeometry_ConnectorPoint_CustomConnectorPoint(); 
		
	public int getangle()
	{
 		return native_getangle(cppHandle);
	} 
	private native int  native_getangle(long cppHandle); 
 		 
	
	public ShapeGeometry_ConnectorPoint_CustomConnectorPoint_CustomConnectionPointType getcustomCPType()
	{
		// Maps the native number back through each constant's native value, giving null when
		// nothing matches.
		return ShapeGeometry_ConnectorPoint_CustomConnectorPoint_CustomConnectionPointType.getEnumFromOrdinal(native_getcustomCPType(cppHandle));
	}
	private native int  native_getcustomCPType(long cppHandle); 
 		 
	
	public  PointOnPath getpointOnPath() 
	{
		// A zero handle gives null; otherwise each call returns a new wrapper around the handle
		// the native side reports.
		long nxnativehandle = native_getpointOnPath(cppHandle);
		if(nxnativehandle == 0){return null;}
		NXDatatype datatype_pointOnPath= new NXDatatype(nxnativehandle);
		PointOnPath obj = new PointOnPath(datatype_pointOnPath);
		return obj;
	}
	private native long native_getpointOnPath(long nxclscppHandle);
	
	public  Point getanyWhereOnShape() 
	{
		long nxnativehandle = native_getanyWhereOnShape(cppHandle);
		if(nxnativehandle == 0){return null;}
		NXDatatype datatype_anyWhereOnShape= new NXDatatype(nxnativehandle);
		Point obj = new Point(datatype_anyWhereOnShape);
		return obj;
	}
	private native long native_getanyWhereOnShape(long nxclscppHandle);
	
	public boolean getnotTemporary()
	{
		 // Reads the flag natively on every call; the notTemporary field is not consulted.
		 return native_getnotTemporary(cppHandle);
	};
	private native boolean native_getnotTemporary(long cppHandle); 
 		 
	
	public  ShapeGeometry_ConnectorPoint_PointOnShape getpointOnShape() 
	{
		long nxnativehandle = native_getpointOnShape(cppHandle);
		if(nxnativehandle == 0){return null;}
		NXDatatype datatype_pointOnShape= new NXDatatype(nxnativehandle);
		ShapeGeometry_ConnectorPoint_PointOnShape obj = new ShapeGeometry_ConnectorPoint_PointOnShape(datatype_pointOnShape);
		return obj;
	}
	private native long native_getpointOnShape(long nxclscppHandle);
	
	public void setangle(int value) 
	{
		native_setangle(cppHandle, value);
	}
	private native void native_setangle(long nxclscppHandle, int value);
	
	public void setcustomCPType(ShapeGeometry_ConnectorPoint_CustomConnectorPoint_CustomConnectionPointType value) 
	{
		// Sends value.ordinal(), so a null value throws NullPointerException before the native
		// call.
		native_setcustomCPType(cppHandle, value.ordinal());
	}
	private native void native_setcustomCPType(long nxclscppHandle, int value);
	
	public  void setpointOnPath (PointOnPath pointOnPath)
	{
		// A null child is passed to the native side as handle zero.
		long nxnativehandle = 0;
		if(pointOnPath != null) 
		{
			nxnativehandle = pointOnPath.getcppHandle(); 
		}
		native_setpointOnPath(cppHandle, nxnativehandle);
	}
	private native void native_setpointOnPath(long nxclscppHandle, long nxnativehandle);
	
	public  void setanyWhereOnShape (Point anyWhereOnShape)
	{
		long nxnativehandle = 0;
		if(anyWhereOnShape != null) 
		{
			nxnativehandle = anyWhereOnShape.getcppHandle(); 
		}
		native_setanyWhereOnShape(cppHandle, nxnativehandle);
	}
	private native void native_setanyWhereOnShape(long nxclscppHandle, long nxnativehandle);
	
	public void setnotTemporary(boolean notTemporary) 
	{
		native_setnotTemporary(cppHandle, notTemporary);
	}
	private native void native_setnotTemporary(long nxclscppHandle, boolean value);
	
	public  void setpointOnShape (ShapeGeometry_ConnectorPoint_PointOnShape pointOnShape)
	{
		long nxnativehandle = 0;
		if(pointOnShape != null) 
		{
			nxnativehandle = pointOnShape.getcppHandle(); 
		}
		native_setpointOnShape(cppHandle, nxnativehandle);
	}
	private native void native_setpointOnShape(long nxclscppHandle, long nxnativehandle);
	
	public  void CopyFrom (ShapeGeometry_ConnectorPoint_CustomConnectorPoint from)
	{
		// The copy is done natively from the source's handle, and a null source is sent as zero.
		long nxnativehandle = 0;
		if(from != null) 
		{
			nxnativehandle = from.getcppHandle(); 
		}
		native_CopyFrom(cppHandle, nxnativehandle);
	}
	private native void native_CopyFrom(long nxclscppHandle, long nxnativehandle);
	
	public void Clear() 
	{
		native_Clear(cppHandle);
	}
	private native void native_Clear(long nxclscppHandle); 
	
	public  boolean has_angle () 
	{
		return native_has_angle(cppHandle);
	}
	private native boolean native_has_angle(long nxclscppHandle);
	
	public  boolean has_customcptype () 
	{
		return native_has_customcptype(cppHandle);
	}
	private native boolean native_has_customcptype(long nxclscppHandle);
	
	public  boolean has_pointonpath () 
	{
		return native_has_pointonpath(cppHandle);
	}
	private native boolean native_has_pointonpath(long nxclscppHandle);
	
	public  boolean has_anywhereonshape () 
	{
		return native_has_anywhereonshape(cppHandle);
	}
	private native boolean native_has_anywhereonshape(long nxclscppHandle);
	
	/**
	 * NXPopulateCPPToJObject uses only the three child presence checks and reads angle,
	 * customCPType and notTemporary unconditionally.
	 */
	public  boolean has_nottemporary () 
	{
		return native_has_nottemporary(cppHandle);
	}
	private native boolean native_has_nottemporary(long nxclscppHandle);
	
	public  boolean has_pointonshape () 
	{
		return native_has_pointonshape(cppHandle);
	}
	private native boolean native_has_pointonshape(long nxclscppHandle);
	
	@Override
	public void delete()
	{
		native_delete(cppHandle);
	}
	private native void native_delete(long nxcppobj);
	
	
	/**
	 * Builds a new native object from the fields. Children are wrapped before attachment so that
	 * each one has a handle to pass; null children and a null customCPType are skipped.
	 */
	public void WrapJObjectToCpp()
	{
		_nxtype = NXType.PTR;
		cppHandle = init_ShapeGeometry_ConnectorPoint_CustomConnectorPoint();
		// Written without a check; an untouched field sends 0.
		setangle(angle); 
		if ( customCPType != null) { 
			setcustomCPType(customCPType);
		}
		if ( pointOnPath != null) { 
			pointOnPath.WrapJObjectToCpp();
			setpointOnPath(pointOnPath);;
		}
		if ( anyWhereOnShape != null) { 
			anyWhereOnShape.WrapJObjectToCpp();
			setanyWhereOnShape(anyWhereOnShape);;
		}
		// Written without a check; an untouched field sends false.
		setnotTemporary(notTemporary); 
		if ( pointOnShape != null) { 
			pointOnShape.WrapJObjectToCpp();
			setpointOnShape(pointOnShape);;
		}
	}
	/**
	 * Copies native values into the fields, populating each present child with deleteNative false
	 * so that only this object can delete native memory.
	 */
	public void NXPopulateCPPToJObject(boolean deleteNative)
	{
		angle = getangle();
		// Becomes null when the native number matches no constant of the enum.
		customCPType = getcustomCPType(); 
		if(has_pointonpath())
		{
			pointOnPath = getpointOnPath(); 
			pointOnPath.NXPopulateCPPToJObject(false); 
			
		}
		if(has_anywhereonshape())
		{
			anyWhereOnShape = getanyWhereOnShape(); 
			anyWhereOnShape.NXPopulateCPPToJObject(false); 
			
		}
		notTemporary = getnotTemporary();
		if(has_pointonshape())
		{
			pointOnShape = getpointOnShape(); 
			pointOnShape.NXPopulateCPPToJObject(false); 
			
		}
		// Deletion has to precede the zeroing below, since delete passes cppHandle.
		if(deleteNative)
		{
			delete();
		}
		_nxtype = NXType.VALUE;
		// From here on native calls would receive zero until WrapJObjectToCpp allocates a new
		// object.
		cppHandle = 0;
	}
}
