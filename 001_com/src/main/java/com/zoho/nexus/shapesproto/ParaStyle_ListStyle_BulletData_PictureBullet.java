/*
 * Wraps a native picture-bullet message whose single child is a PictureValue. getvalue wraps the
 * native child handle in a new PictureValue and returns null for handle 0; setvalue attaches a
 * child's handle, or 0 for null. WrapJObjectToCpp allocates a new native object, wraps value first
 * and then attaches it. NXPopulateCPPToJObject fills value only when has_value is true, recursing
 * into it, then optionally deletes and detaches.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ParaStyle_ListStyle_BulletData_PictureBullet extends Message
{
	private long cppHandle;
	/**
	 * Java copy of the child; NXPopulateCPPToJObject fills it and WrapJObjectToCpp reads it.
	 */
	public PictureValue value;
	private NXType _nxtype;
	
	// Wraps an existing native handle
	public ParaStyle_ListStyle_BulletData_PictureBullet(NXDatatype localobj)
	{		
		_nxtype = NXType.PTR;
		cppHandle = localobj.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	
	// Creates a wrapper without a native handle
	public ParaStyle_ListStyle_BulletData_PictureBullet(NXType localobj)
	{		
		_nxtype = localobj;
	}
	
	public ParaStyle_ListStyle_BulletData_PictureBullet()
	{
		_nxtype = NXType.PTR;
		// Initialize native handle
		cppHandle = init_ParaStyle_ListStyle_BulletData_PictureBullet();
		super.setcppHandle(cppHandle);
	}
	
	public long getcppHandle()
	{
		return cppHandle;
	}
	
	public void setcppHandle(long localhandle)
	{
		super.setcppHandle(localhandle);
		cppHandle = localhandle;
	}
	
	private native long init_ParaStyle_ListStyle_BulletData_PictureBullet();
	
	// -----------------------------------------------------
	// Methods to get data from Nexus message field
	// -----------------------------------------------------
	
	public PictureValue getvalue()
	{
		long nextHandle = native_getvalue(cppHandle);
		
		// Zero means there is no child; otherwise every call builds a new PictureValue around the
		// handle.
		if(nextHandle == 0)
			return null;
		
		NXDatatype localobj = new NXDatatype(nextHandle);

		// Pass JNI object to newly constructed JObject for populating data
		PictureValue newJObj = new PictureValue(localobj);

		return newJObj;
	}
	
	private native long native_getvalue(long localhandle);
	
	
	// ---------------------------------------------------
	// Methods to set data on Nexus field
	// ---------------------------------------------------
	
	
	public void setvalue(PictureValue localvalue)
	{
		long fieldPtr = 0;
		
		// A null value is sent as handle 0, and so is one whose handle was never allocated.
		if(localvalue != null)
			fieldPtr = localvalue.getcppHandle();
		
		native_setvalue(cppHandle, fieldPtr);
	}
	
	private native void native_setvalue(long localnexushandle, long localfieldval);
		
	
	
	//Nexus message specific routines
	
	public void CopyFrom(ParaStyle_ListStyle_BulletData_PictureBullet from_object)
	{
		long fieldPtr = 0;
		
		if(from_object != null)
			fieldPtr = from_object.getcppHandle();
		
		native_CopyFrom(cppHandle, fieldPtr);
	}
	
	private native void native_CopyFrom(long localnexushandle, long localfieldval);
	
	public void Clear()
	{
		native_Clear(cppHandle);
	}
	
	private native void native_Clear(long localnexushandle);
	
	public boolean has_value()
	{
		boolean retval = native_has_value(cppHandle);
		return retval;
	}
	
	private native boolean native_has_value(long localnexushandle);
	
	
	public void delete()
	{
		// cppHandle still holds the freed address afterwards.
		native_delete(cppHandle);
	}
	
	private native void native_delete(long localnexushandle);
	
	//---------------------------------------------------------------------------------------
	//The below method is used to populate CPP structure from JObject structure
	//---------------------------------------------------------------------------------------
	public void WrapJObjectToCpp()
	{
		_nxtype = NXType.PTR;
		// Assigned directly, so Message keeps the previous handle, and an earlier handle here is
		// replaced, not deleted.
		cppHandle = init_ParaStyle_ListStyle_BulletData_PictureBullet();
		
if(value != null)
{
	// Wrapping first gives value a live native handle before setvalue reads it through
	// getcppHandle.
	value.WrapJObjectToCpp();
	setvalue(value);
}

	}
	
	//---------------------------------------------------------------------------------------
	//The below method is used to populate JObject structure from CPP structure
	//---------------------------------------------------------------------------------------
	public void NXPopulateCPPToJObject(boolean DeleteCPPObj)
	{
		PictureValue localvalue;
		// When no child is present, value keeps its earlier Java value instead of being cleared.
		if(has_value())
		{
			localvalue = getvalue();
			// Passing false keeps the child's native object; only this object's handle may be
			// deleted below.
			localvalue.NXPopulateCPPToJObject(false);
value = localvalue;

		}
		if(DeleteCPPObj){
		delete();
	
	}
	_nxtype = NXType.VALUE;
	cppHandle = 0;
	}
}
