/*
 * Wraps one native connector-point record, with an id, a kind, and either a custom or a preset
 * point description. It uses the same two-mode scheme as ShapeGeometry: native calls go through
 * cppHandle, WrapJObjectToCpp builds a native object from the public fields, and
 * NXPopulateCPPToJObject copies the native values back, optionally deletes the native object, and
 * zeroes the handle. The custom and preset children are carried through both steps recursively.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ShapeGeometry_ConnectorPoint extends Message
{
	/**
	 * Value-mode copies, touched only by WrapJObjectToCpp (read) and NXPopulateCPPToJObject
	 * (write).
	 */
	public String id;
	public ShapeGeometry_ConnectorPointType cpType;
	public ShapeGeometry_ConnectorPoint_CustomConnectorPoint customCP;
	public ShapeGeometry_ConnectorPoint_PresetConnectorPoint presetCP;

	/**
	 * Native object address, or zero once the object is in value mode.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public ShapeGeometry_ConnectorPoint(NXDatatype datatype)
	{
		cppHandle = datatype.getcppHandle();
		super.setcppHandle(cppHandle);
		
	}

	/**
	 * Only records the mode; no native object exists until a handle is assigned.
	 */
	public ShapeGeometry_ConnectorPoint(NXType nxtype)
	{
		_nxtype = nxtype;
	}
	public ShapeGeometry_ConnectorPoint()
	{
		cppHandle = init_ShapeGeometry_ConnectorPoint();
		super.setcppHandle(cppHandle);
	}
	
	@Override
	public long getcppHandle()
	{		
		return cppHandle;
	}
	@Override
	public void setcppHandle(long cppHandle)
	{
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}	
	private native long init_ShapeGeometry_ConnectorPoint(); 
		
	public String getid()
	{
 		// The string comes straight from the native call with no Java-side conversion.
 		return native_getid(cppHandle);
	} 
	private native String native_getid(long cppHandle); 
 		
	public ShapeGeometry_ConnectorPointType getcpType()
	{
		// getEnumFromOrdinal matches the native number against each constant's native value and
		// returns null if none matches.
		return ShapeGeometry_ConnectorPointType.getEnumFromOrdinal(native_getcpType(cppHandle));
	}
	private native int  native_getcpType(long cppHandle); 
 		 
	
	public  ShapeGeometry_ConnectorPoint_CustomConnectorPoint getcustomCP() 
	{
		// A zero native handle means no custom point and gives null; otherwise a new wrapper is
		// built on every call.
		long nxnativehandle = native_getcustomCP(cppHandle);
		if(nxnativehandle == 0){return null;}
		NXDatatype datatype_customCP= new NXDatatype(nxnativehandle);
		ShapeGeometry_ConnectorPoint_CustomConnectorPoint obj = new ShapeGeometry_ConnectorPoint_CustomConnectorPoint(datatype_customCP);
		return obj;
	}
	private native long native_getcustomCP(long nxclscppHandle);
	
	public  ShapeGeometry_ConnectorPoint_PresetConnectorPoint getpresetCP() 
	{
		long nxnativehandle = native_getpresetCP(cppHandle);
		if(nxnativehandle == 0){return null;}
		NXDatatype datatype_presetCP= new NXDatatype(nxnativehandle);
		ShapeGeometry_ConnectorPoint_PresetConnectorPoint obj = new ShapeGeometry_ConnectorPoint_PresetConnectorPoint(datatype_presetCP);
		return obj;
	}
	private native long native_getpresetCP(long nxclscppHandle);
	
	public void setid(String value) 
	{
		native_setid(cppHandle, value);
	}
	private native void native_setid(long nxclscppHandle, String value);
	
	public void setcpType(ShapeGeometry_ConnectorPointType value) 
	{
		// Sends value.ordinal(), so a null value throws NullPointerException before any native
		// call.
		native_setcpType(cppHandle, value.ordinal());
	}
	private native void native_setcpType(long nxclscppHandle, int value);
	
	public  void setcustomCP (ShapeGeometry_ConnectorPoint_CustomConnectorPoint customCP)
	{
		// A null child is sent as handle zero.
		long nxnativehandle = 0;
		if(customCP != null) 
		{
			nxnativehandle = customCP.getcppHandle(); 
		}
		native_setcustomCP(cppHandle, nxnativehandle);
	}
	private native void native_setcustomCP(long nxclscppHandle, long nxnativehandle);
	
	public  void setpresetCP (ShapeGeometry_ConnectorPoint_PresetConnectorPoint presetCP)
	{
		long nxnativehandle = 0;
		if(presetCP != null) 
		{
			nxnativehandle = presetCP.getcppHandle(); 
		}
		native_setpresetCP(cppHandle, nxnativehandle);
	}
	private native void native_setpresetCP(long nxclscppHandle, long nxnativehandle);
	
	public  void CopyFrom (ShapeGeometry_ConnectorPoint from)
	{
		long nxnativehandle = 0;
		if(from != null) 
		{
			nxnativehandle = from.getcppHandle(); 
		}
		// The copy is done natively from the source's handle, and a null source is sent as zero.
		native_CopyFrom(cppHandle, nxnativehandle);
	}
	private native void native_CopyFrom(long nxclscppHandle, long nxnativehandle);
	
	public void Clear() 
	{
		native_Clear(cppHandle);
	}
	private native void native_Clear(long nxclscppHandle); 
	
	public  boolean has_id () 
	{
		return native_has_id(cppHandle);
	}
	private native boolean native_has_id(long nxclscppHandle);
	
	public  boolean has_cptype () 
	{
		return native_has_cptype(cppHandle);
	}
	private native boolean native_has_cptype(long nxclscppHandle);
	
	public  boolean has_customcp () 
	{
		return native_has_customcp(cppHandle);
	}
	private native boolean native_has_customcp(long nxclscppHandle);
	
	public  boolean has_presetcp () 
	{
		return native_has_presetcp(cppHandle);
	}
	private native boolean native_has_presetcp(long nxclscppHandle);
	
	@Override
	public void delete()
	{
		native_delete(cppHandle);
	}
	private native void native_delete(long nxcppobj);
	
	
	/**
	 * Allocates a new native object, then writes id and cpType only when they are non-null, and
	 * wraps each non-null child before attaching its handle.
	 */
	public void WrapJObjectToCpp()
	{
		_nxtype = NXType.PTR;
		cppHandle = init_ShapeGeometry_ConnectorPoint();
		if ( id != null) {
			setid(id);
		}
		if ( cpType != null) { 
			setcpType(cpType);
		}
		if ( customCP != null) { 
			customCP.WrapJObjectToCpp();
			setcustomCP(customCP);;
		}
		if ( presetCP != null) { 
			presetCP.WrapJObjectToCpp();
			setpresetCP(presetCP);;
		}
	}
	public void NXPopulateCPPToJObject(boolean deleteNative)
	{
		// id and cpType are read without presence checks, so cpType can become null when the
		// native number matches no constant.
		id = getid();
		cpType = getcpType(); 
		if(has_customcp())
		{
			customCP = getcustomCP(); 
			// false keeps the child's native object from being deleted by the child itself.
			customCP.NXPopulateCPPToJObject(false); 
			
		}
		if(has_presetcp())
		{
			presetCP = getpresetCP(); 
			presetCP.NXPopulateCPPToJObject(false); 
			
		}
		// delete uses cppHandle, so it has to come before the handle is cleared.
		if(deleteNative)
		{
			delete();
		}
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}
}
