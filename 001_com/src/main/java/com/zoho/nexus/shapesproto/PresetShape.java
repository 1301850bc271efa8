/*
 * Java wrapper for a native preset shape definition: a name, float modifiers, handle values, path
 * lists and an integer shadow list. Only the name crosses as a plain value. The other four are
 * repeated fields that move as native list objects, which RepeatedField_float, RepeatedField_int
 * and the protobuf_array_ wrappers convert to and from the public Java arrays. Accessors work on
 * the native object in cppHandle. WrapJObjectToCpp creates a new native object and fills it from
 * the fields. NXPopulateCPPToJObject fills the fields from the native lists, optionally deletes
 * the native object and zeroes the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;
import nexus.support.RepeatedField_float;
import nexus.support.RepeatedField_int;

public class PresetShape extends Message 
{
	/**
	 * Native address for every forwarding call; it is 0 after NXPopulateCPPToJObject and for
	 * objects built with the NXType constructor.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	
	public String name;
	public float[] modifiers;
	public PresetShape_HandleValue[] handles;
	public PresetShape_PathList[] pathList;
	public int[] shadow;
	
	/**
	 * Adopts an existing native object without allocating one.
	 */
	public PresetShape(NXDatatype nxDatatype)
	{
		cppHandle = nxDatatype.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	
	public PresetShape(NXType nxtype)
	{
		_nxtype = nxtype;
	}
	
	public PresetShape() 
	{
		cppHandle = init_PresetShape();	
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
	
	private native long init_PresetShape();
	
	/**
	 * Returns the string straight from native code, with no presence check.
	 */
	public String getname()
	{
		return native_getname(cppHandle);
	}
	private native String native_getname(long handle);
	
	/**
	 * A 0 handle from native code gives null; otherwise a new list wrapper over that handle is
	 * returned on every call.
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
	
	/**
	 * Same rule as getmodifiers: 0 means no list and gives null; any other handle gets a fresh
	 * wrapper.
	 */
	public protobuf_array_PresetShape_HandleValue gethandles()
	{
		long childHandle = native_gethandles(cppHandle);
		 if(childHandle == 0) return null;
		 NXDatatype nxDatatype = new NXDatatype(childHandle);
		 protobuf_array_PresetShape_HandleValue returnVal = new protobuf_array_PresetShape_HandleValue(nxDatatype);
		 return returnVal;
	}
	private native long native_gethandles(long handle);
	
	public protobuf_array_PresetShape_PathList getpathList()
	{
		long childHandle = native_getpathList(cppHandle);
		 if(childHandle == 0) return null;
		 NXDatatype nxDatatype = new NXDatatype(childHandle);
		 protobuf_array_PresetShape_PathList returnVal = new protobuf_array_PresetShape_PathList(nxDatatype);
		 return returnVal;
	}
	private native long native_getpathList(long handle);
	
	public RepeatedField_int getshadow()
	{
		long childHandle = native_getshadow(cppHandle);
		 if(childHandle == 0) return null;
		 NXDatatype nxDatatype = new NXDatatype(childHandle);
		 RepeatedField_int returnVal = new RepeatedField_int(nxDatatype);
		 return returnVal;
	}
	private native long native_getshadow(long handle);
	
	
	/**
	 * The string is passed as is, including null when called directly; WrapJObjectToCpp only calls
	 * this for a non-null name.
	 */
	public void setname(String value)
	{
		native_setname(cppHandle,value);
	}
	private native void native_setname(long handle,String value);
	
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
	
	public void sethandles(protobuf_array_PresetShape_HandleValue childPtr)
	{
		long childHandle = 0;
		if(childPtr != null) childHandle = childPtr.getcppHandle();
		native_sethandles(cppHandle,childHandle);
	}
	private native void native_sethandles(long handle,long childHandle);
	
	public void setpathList(protobuf_array_PresetShape_PathList childPtr)
	{
		long childHandle = 0;
		if(childPtr != null) childHandle = childPtr.getcppHandle();
		native_setpathList(cppHandle,childHandle);
	}
	private native void native_setpathList(long handle,long childHandle);
	
	public void setshadow(RepeatedField_int childPtr)
	{
		long childHandle = 0;
		if(childPtr != null) childHandle = childPtr.getcppHandle();
		native_setshadow(cppHandle,childHandle);
	}
	private native void native_setshadow(long handle,long childHandle);
	
	public void CopyFrom(PresetShape other)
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
	
	/**
	 * The name is the only field with a presence check; the repeated fields signal absence through
	 * a 0 handle from their getters instead.
	 */
	public boolean has_name()
	{
		return native_has_name(cppHandle);
    }
	private native boolean native_has_name(long handle);
	
    public void delete()
	{
    	native_delete(cppHandle);
   	}
    private native void native_delete(long handle);
    
    /**
     * The native object is allocated first, because each setter below writes through cppHandle.
     */
    public void WrapJObjectToCpp()
	{
		
		_nxtype = NXType.PTR;
		cppHandle = init_PresetShape();
		
		// A null name is skipped, leaving that field unset on the fresh native object.
		if (name != null) {
			setname(name);
		}
		// Each non-null array is copied into a newly allocated native list through
		// nxJavaArrayToCPPObject and attached by its handle. An empty array still attaches a list;
		// only null skips it.
		if (modifiers != null) {
			RepeatedField_float modifiersField = new RepeatedField_float();
			modifiersField.nxJavaArrayToCPPObject(modifiers);
			setmodifiers(modifiersField);
		}
		if (handles != null) {
			protobuf_array_PresetShape_HandleValue handlesField = new protobuf_array_PresetShape_HandleValue();
			handlesField.nxJavaArrayToCPPObject(handles);
			sethandles(handlesField);
		}
		if (pathList != null) {
			protobuf_array_PresetShape_PathList pathListField = new protobuf_array_PresetShape_PathList();
			pathListField.nxJavaArrayToCPPObject(pathList);
			setpathList(pathListField);
		}
		// shadow goes through RepeatedField_int, the one integer list here; the other arrays use
		// float or message list wrappers.
		if (shadow != null) {
			RepeatedField_int shadowField = new RepeatedField_int();
			shadowField.nxJavaArrayToCPPObject(shadow);
			setshadow(shadowField);
		}
	}
	
	/**
	 * Reads the name without calling has_name, so an unset name takes whatever native code
	 * returns.
	 */
	public void NXPopulateCPPToJObject(boolean deletebool)
	{
		
		name = getname();
		RepeatedField_float modifiersField = getmodifiers();
		// A null list wrapper gives a null array; otherwise the native list is converted into a
		// new Java array.
		modifiers = modifiersField != null ? modifiersField.nxCPPObjectToJavaArray(false) : null;
		
		protobuf_array_PresetShape_HandleValue handlesField = gethandles();
		handles = handlesField != null ? handlesField.nxCPPObjectToJavaArray(false) : null;
		
		// Message lists convert into arrays of PresetShape_PathList wrappers, just as handles
		// convert into PresetShape_HandleValue wrappers above.
		protobuf_array_PresetShape_PathList pathListField = getpathList();
		pathList = pathListField != null ? pathListField.nxCPPObjectToJavaArray(false) : null;
		
		RepeatedField_int shadowField = getshadow();
		shadow = shadowField != null ? shadowField.nxCPPObjectToJavaArray(false) : null;
			
		// All conversions finish before the optional delete, since they read lists obtained
		// through this object's live handle. The handle is zeroed whether or not deletion ran.
		if(deletebool){
			delete();
		}
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}

}
