/*
 * Java wrapper for a native preset record made of a geometry type, float modifiers, smart
 * modifiers, a corner radius and per-corner entries. The enum crosses by its native ordinal and
 * the float by value. The three repeated fields cross as native list objects, which
 * RepeatedField_float and the protobuf_array_ wrappers convert to and from Java arrays. Accessors
 * act only on the native object named by cppHandle. WrapJObjectToCpp builds a new native object
 * from the public fields, and NXPopulateCPPToJObject copies native contents back into them and
 * drops the handle.
 */
package com.zoho.nexus.shapesproto;

import com.zoho.nexus.commonproto.GeometryField_PresetShapeGeometry;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;
import nexus.support.RepeatedField_float;

public class Preset extends Message
{
	/**
	 * Native address for every forwarding call; it is 0 once NXPopulateCPPToJObject has run.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	
	public GeometryField_PresetShapeGeometry type;
	public float[] modifiers;
	public SmartModifier[] smartModifiers;
	public float cornerRadius;
	public Corner[] corners;
	
	/**
	 * Adopts an existing native object without allocating one.
	 */
	public Preset(NXDatatype nxDatatype)
	{
		cppHandle = nxDatatype.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	
	public Preset(NXType nxtype)
	{
		_nxtype = nxtype;
	}
	
	public Preset() 
	{
		cppHandle = init_Preset();	
		super.setcppHandle(cppHandle);
	}
	
	public long getcppHandle() {
		return cppHandle;
	}
	
	public void setcppHandle(long l)
	{
		super.setcppHandle(l);
		cppHandle = l;
	}
	
	private native long init_Preset();
	
	/**
	 * The native integer goes through getEnumFromOrdinal, so an integer matching no constant
	 * yields null rather than an exception.
	 */
	public GeometryField_PresetShapeGeometry gettype()
	{
		return GeometryField_PresetShapeGeometry.getEnumFromOrdinal(native_gettype(cppHandle));
	}
	private native int native_gettype(long handle);
	
	/**
	 * Returns a wrapper over the native list, not a Java array; a 0 handle from native code gives
	 * null, and nxCPPObjectToJavaArray turns the wrapper into a float[].
	 */
	public RepeatedField_float getmodifiers()
	{
		long childHandle = native_getmodifiers(cppHandle);
		 if(childHandle == 0) return null;
		 NXDatatype nxDatatype = new NXDatatype(childHandle);
		 RepeatedField_float returnVal = new RepeatedField_float(nxDatatype);
		 return returnVal;
	}
	private native long native_getmodifiers(long handle);
	
	public protobuf_array_SmartModifier getsmartModifiers()
	{
		long childHandle = native_getsmartModifiers(cppHandle);
		 if(childHandle == 0) return null;
		 NXDatatype nxDatatype = new NXDatatype(childHandle);
		 protobuf_array_SmartModifier returnVal = new protobuf_array_SmartModifier(nxDatatype);
		 return returnVal;
	}
	private native long native_getsmartModifiers(long handle);
	
	public float getcornerRadius()
	{
		return native_getcornerRadius(cppHandle);
	}
	private native float native_getcornerRadius(long handle);
	
	public protobuf_array_Corner getcorners()
	{
		long childHandle = native_getcorners(cppHandle);
		 if(childHandle == 0) return null;
		 NXDatatype nxDatatype = new NXDatatype(childHandle);
		 protobuf_array_Corner returnVal = new protobuf_array_Corner(nxDatatype);
		 return returnVal;
	}
	private native long native_getcorners(long handle);
	
	
	/**
	 * value must not be null, because getOrdinal() is called on it.
	 */
	public void settype(GeometryField_PresetShapeGeometry value)
	{
		native_settype(cppHandle,value.getOrdinal());
	}
	private native void native_settype(long handle,int value);
	
	/**
	 * A null list is passed to native code as handle 0.
	 */
	public void setmodifiers(RepeatedField_float childPtr)
	{
		long childHandle = 0;
		if(childPtr != null) childHandle = childPtr.getcppHandle();
		native_setmodifiers(cppHandle,childHandle);
	}
	private native void native_setmodifiers(long handle,long childHandle);
	
	public void setsmartModifiers(protobuf_array_SmartModifier childPtr)
	{
		long childHandle = 0;
		if(childPtr != null) childHandle = childPtr.getcppHandle();
		native_setsmartModifiers(cppHandle,childHandle);
	}
	private native void native_setsmartModifiers(long handle,long childHandle);
	
	public void setcornerRadius(float value)
	{
		native_setcornerRadius(cppHandle,value);
	}
	private native void native_setcornerRadius(long handle,float value);
	
	public void setcorners(protobuf_array_Corner childPtr)
	{
		long childHandle = 0;
		if(childPtr != null) childHandle = childPtr.getcppHandle();
		native_setcorners(cppHandle,childHandle);
	}
	private native void native_setcorners(long handle,long childHandle);
	
	public void CopyFrom(Preset other)
	{
		long otherHandle = 0;
		if(other != null) otherHandle = other.getcppHandle();
		native_CopyFrom(cppHandle, otherHandle);
	}
	private native void native_CopyFrom(long handle, long otherHandle);
	
	public void Clear()
	{
		native_Clear(cppHandle);
    }
	private native void native_Clear(long handle);
	
	public boolean has_type()
	{
		return native_has_type(cppHandle);
    }
	private native boolean native_has_type(long handle);
	
	public boolean has_cornerradius()
	{
		return native_has_cornerradius(cppHandle);
    }
	private native boolean native_has_cornerradius(long handle);
	
    public void delete()
	{
    	native_delete(cppHandle);
   	}
    private native void native_delete(long handle);
    
    public void WrapJObjectToCpp()
	{
		
		_nxtype = NXType.PTR;
		cppHandle = init_Preset();
		
		// A null type is skipped, so settype never receives the null its documented rule forbids.
		if (type != null) {
			settype(type);
		}
		// Each Java array is loaded into a newly allocated native list through
		// nxJavaArrayToCPPObject, and that list is then attached by handle. An empty array still
		// produces an attached list; only null skips it.
		if (modifiers != null) {
			RepeatedField_float modifiersField = new RepeatedField_float();
			modifiersField.nxJavaArrayToCPPObject(modifiers);
			setmodifiers(modifiersField);
		}
		if (smartModifiers != null) {
			protobuf_array_SmartModifier smartModifiersField = new protobuf_array_SmartModifier();
			smartModifiersField.nxJavaArrayToCPPObject(smartModifiers);
			setsmartModifiers(smartModifiersField);
		}
		
		// cornerRadius is a primitive, so it is written every time, including the 0.0f of an
		// unassigned field.
		setcornerRadius(cornerRadius);
		if (corners != null) {
			protobuf_array_Corner cornersField = new protobuf_array_Corner();
			cornersField.nxJavaArrayToCPPObject(corners);
			setcorners(cornersField);
		}
	}
	
	/**
	 * Reads every field without consulting has_type or has_cornerradius. A list that native code
	 * reports as absent, by handle 0, becomes a null array.
	 */
	public void NXPopulateCPPToJObject(boolean deletebool)
	{
		
		// type becomes null when native code holds an integer that matches no constant.
		type = gettype();
		RepeatedField_float modifiersField = getmodifiers();
		// Each list is converted while the handles obtained from this object are still live,
		// before the optional delete below.
		modifiers = modifiersField == null ? null : modifiersField.nxCPPObjectToJavaArray(false);
		
		protobuf_array_SmartModifier smartModifiersField = getsmartModifiers();
		smartModifiers = smartModifiersField == null ? null : smartModifiersField.nxCPPObjectToJavaArray(false);
		cornerRadius = getcornerRadius();
		protobuf_array_Corner cornersField = getcorners();
		corners = cornersField == null ? null : cornersField.nxCPPObjectToJavaArray(false);
			
		// The handle is zeroed and the mode set to VALUE whether or not deletion ran, marking the
		// data as held only in the fields.
		if(deletebool){
			delete();
		}
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}

}
