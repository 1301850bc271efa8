/*
 * Wraps a native shape-geometry record in a Java object that works in two modes. In pointer mode
 * every getter and setter is a native call keyed by cppHandle. In value mode the public fields
 * hold plain copies. WrapJObjectToCpp moves the fields into a newly created native object, and
 * NXPopulateCPPToJObject reads the native object back into the fields, optionally deletes it and
 * zeroes the handle. Child messages and the connector-point array follow the same two steps
 * recursively, and each child is wrapped before its handle is passed to the parent's setter.
 */
package com.zoho.nexus.shapesproto;

import com.zoho.nexus.commonproto.GeometryField_ShapeGeometryType;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ShapeGeometry extends Message
{
	/**
	 * The public fields are the value-mode copy: only WrapJObjectToCpp reads them and only
	 * NXPopulateCPPToJObject writes them, and the native getters and setters never touch them.
	 */
	public GeometryField_ShapeGeometryType type;
	public Preset preset;
	public CustomGeometry custom;
	public ShapeGeometry_PresetSmartElement presetSmart;
	public ShapeGeometry_ConnectorPoint[] cp;

	/**
	 * Address of the native object, passed as the first argument of every native call; it is zero
	 * after NXPopulateCPPToJObject.
	 */
	private long cppHandle;
	/**
	 * PTR while the object is backed by native memory, VALUE once the fields have been populated
	 * and the handle dropped.
	 */
	private NXType _nxtype = NXType.PTR;
	/**
	 * Wraps the handle held by datatype without allocating; the child getters below build their
	 * results this way.
	 */
	public ShapeGeometry(NXDatatype datatype)
	{
		cppHandle = datatype.getcppHandle();
		super.setcppHandle(cppHandle);
		
	}

	/**
	 * No native object is allocated here, so the handle stays zero until WrapJObjectToCpp or
	 * setcppHandle assigns one.
	 */
	public ShapeGeometry(NXType nxtype)
	{
		_nxtype = nxtype;
	}
	public ShapeGeometry()
	{
		cppHandle = init_ShapeGeometry();
		super.setcppHandle(cppHandle);
	}
	
	@Override
	public long getcppHandle()
	{		
		return cppHandle;
	}
	/**
	 * Keeps the base class's handle and this class's own copy in step, since the getters and
	 * setters read only the local copy.
	 */
	@Override
	public void setcppHandle(long cppHandle)
	{
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}	
	private native long init_ShapeGeometry(); 
		
	public GeometryField_ShapeGeometryType gettype()
	{
		return GeometryField_ShapeGeometryType.getEnumFromOrdinal(native_gettype(cppHandle));
	}
	private native int  native_gettype(long cppHandle); 
 		 
	
	public  Preset getpreset() 
	{
		// A zero handle from the native side is reported as null; otherwise each call builds a new
		// wrapper around the returned handle.
		long nxnativehandle = native_getpreset(cppHandle);
		if(nxnativehandle == 0){return null;}
		NXDatatype datatype_preset= new NXDatatype(nxnativehandle);
		Preset obj = new Preset(datatype_preset);
		return obj;
	}
	private native long native_getpreset(long nxclscppHandle);
	
	public  CustomGeometry getcustom() 
	{
		long nxnativehandle = native_getcustom(cppHandle);
		if(nxnativehandle == 0){return null;}
		NXDatatype datatype_custom= new NXDatatype(nxnativehandle);
		CustomGeometry obj = new CustomGeometry(datatype_custom);
		return obj;
	}
	private native long native_getcustom(long nxclscppHandle);
	
	public  ShapeGeometry_PresetSmartElement getpresetSmart() 
	{
		long nxnativehandle = native_getpresetSmart(cppHandle);
		if(nxnativehandle == 0){return null;}
		NXDatatype datatype_presetSmart= new NXDatatype(nxnativehandle);
		ShapeGeometry_PresetSmartElement obj = new ShapeGeometry_PresetSmartElement(datatype_presetSmart);
		return obj;
	}
	private native long native_getpresetSmart(long nxclscppHandle);
	
	public  protobuf_array_ShapeGeometry_ConnectorPoint getcp() 
	{
		// Returns the native array wrapper rather than the Java array in the cp field; it is null
		// when the native handle is zero.
		long nxnativehandle = native_getcp(cppHandle);
		if(nxnativehandle == 0){return null;}
		NXDatatype datatype_cp= new NXDatatype(nxnativehandle);
		protobuf_array_ShapeGeometry_ConnectorPoint obj = new protobuf_array_ShapeGeometry_ConnectorPoint(datatype_cp);
		return obj;
	}
	private native long native_getcp(long nxclscppHandle);
	
	public void settype(GeometryField_ShapeGeometryType value) 
	{
		// Sends the Java ordinal of value, so a null value throws NullPointerException before any
		// native call.
		native_settype(cppHandle, value.ordinal());
	}
	private native void native_settype(long nxclscppHandle, int value);
	
	public  void setpreset (Preset preset)
	{
		// A null argument is sent to the native setter as handle zero.
		long nxnativehandle = 0;
		if(preset != null) 
		{
			nxnativehandle = preset.getcppHandle(); 
		}
		native_setpreset(cppHandle, nxnativehandle);
	}
	private native void native_setpreset(long nxclscppHandle, long nxnativehandle);
	
	public  void setcustom (CustomGeometry custom)
	{
		long nxnativehandle = 0;
		if(custom != null) 
		{
			nxnativehandle = custom.getcppHandle(); 
		}
		native_setcustom(cppHandle, nxnativehandle);
	}
	private native void native_setcustom(long nxclscppHandle, long nxnativehandle);
	
	public  void setpresetSmart (ShapeGeometry_PresetSmartElement presetSmart)
	{
		long nxnativehandle = 0;
		if(presetSmart != null) 
		{
			nxnativehandle = presetSmart.getcppHandle(); 
		}
		native_setpresetSmart(cppHandle, nxnativehandle);
	}
	private native void native_setpresetSmart(long nxclscppHandle, long nxnativehandle);
	
	public  void setcp (protobuf_array_ShapeGeometry_ConnectorPoint cp)
	{
		long nxnativehandle = 0;
		if(cp != null) 
		{
			nxnativehandle = cp.getcppHandle(); 
		}
		native_setcp(cppHandle, nxnativehandle);
	}
	private native void native_setcp(long nxclscppHandle, long nxnativehandle);
	
	/**
	 * The copy is done natively from the source's handle, and a null source is sent as zero.
	 */
	public  void CopyFrom (ShapeGeometry from)
	{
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
	
	public  boolean has_type () 
	{
		return native_has_type(cppHandle);
	}
	private native boolean native_has_type(long nxclscppHandle);
	
	/**
	 * NXPopulateCPPToJObject uses has_preset, has_custom and has_presetsmart to decide which
	 * children to read.
	 */
	public  boolean has_preset () 
	{
		return native_has_preset(cppHandle);
	}
	private native boolean native_has_preset(long nxclscppHandle);
	
	public  boolean has_custom () 
	{
		return native_has_custom(cppHandle);
	}
	private native boolean native_has_custom(long nxclscppHandle);
	
	public  boolean has_presetsmart () 
	{
		return native_has_presetsmart(cppHandle);
	}
	private native boolean native_has_presetsmart(long nxclscppHandle);
	
	@Override
	public void delete()
	{
		// Passes the current handle without zeroing it; NXPopulateCPPToJObject clears the handle
		// after this call.
		native_delete(cppHandle);
	}
	private native void native_delete(long nxcppobj);
	
	
	/**
	 * Builds a native object from the public fields. Each non-null child is wrapped first so that
	 * it has a handle of its own, then it is attached through its setter. Null fields are left
	 * unset.
	 */
	public void WrapJObjectToCpp()
	{
		_nxtype = NXType.PTR;
		// Always allocates a fresh native object instead of reusing the current handle.
		cppHandle = init_ShapeGeometry();
		if ( type != null) { 
			settype(type);
		}
		if ( preset != null) { 
			preset.WrapJObjectToCpp();
			setpreset(preset);;
		}
		if ( custom != null) { 
			custom.WrapJObjectToCpp();
			setcustom(custom);;
		}
		if ( presetSmart != null) { 
			presetSmart.WrapJObjectToCpp();
			setpresetSmart(presetSmart);;
		}
		if ( cp != null) { 
			// setcp takes an array wrapper, so the Java array is first copied into a new native
			// array object.
			protobuf_array_ShapeGeometry_ConnectorPoint procppdatcp = new protobuf_array_ShapeGeometry_ConnectorPoint(); 
			procppdatcp.nxJavaArrayToCPPObject(cp); 
			setcp(procppdatcp);
		}
	}
	/**
	 * Reads the native object into the public fields child by child, then switches to value mode.
	 */
	public void NXPopulateCPPToJObject(boolean deleteNative)
	{
		type = gettype(); 
		if(has_preset())
		{
			preset = getpreset(); 
			// Passing false stops each child from calling its own delete, so only this object's
			// delete can run, and only when deleteNative is true.
			preset.NXPopulateCPPToJObject(false); 
			
		}
		if(has_custom())
		{
			custom = getcustom(); 
			custom.NXPopulateCPPToJObject(false); 
			
		}
		if(has_presetsmart())
		{
			presetSmart = getpresetSmart(); 
			presetSmart.NXPopulateCPPToJObject(false); 
			
		}
		// Unlike the children above, cp is read without a presence check, and the wrapper converts
		// its native elements into a Java array.
		protobuf_array_ShapeGeometry_ConnectorPoint protobufarraycp = getcp(); 
		cp = protobufarraycp.nxCPPObjectToJavaArray(false); 
		if(deleteNative)
		{
			// Must run before cppHandle is zeroed, because delete passes the current handle to the
			// native side.
			delete();
		}
		_nxtype = NXType.VALUE;
		// Later getter or setter calls would pass zero, so WrapJObjectToCpp has to run again
		// before native access.
		cppHandle = 0;
	}
}
