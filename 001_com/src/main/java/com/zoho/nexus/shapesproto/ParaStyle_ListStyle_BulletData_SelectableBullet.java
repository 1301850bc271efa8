/*
 * Wraps a native selectable-bullet message: a bullet type, a selected flag and a selected style.
 * The accessors pass the handle to native methods. WrapJObjectToCpp allocates a new native object
 * and writes the public fields into it, and NXPopulateCPPToJObject reads all three back without
 * has_ checks, optionally deletes the native object and drops the handle. Both enums are sent as
 * ordinal(), their declaration position, and read back through each enum's getEnumFromOrdinal.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ParaStyle_ListStyle_BulletData_SelectableBullet extends Message
{
	private long cppHandle;
	public ParaStyle_ListStyle_BulletData_SelectableBullet_SelectableBulletType type;
	/**
	 * A primitive flag with no unset state in Java; it defaults to false.
	 */
	public boolean isSelected;
	public ParaStyle_ListStyle_BulletData_SelectableBullet_SelectedStyle selectedStyle;
	private NXType _nxtype;
	
	// Wraps an existing native handle
	public ParaStyle_ListStyle_BulletData_SelectableBullet(NXDatatype localobj)
	{		
		_nxtype = NXType.PTR;
		cppHandle = localobj.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	
	// Creates a wrapper without a native handle
	public ParaStyle_ListStyle_BulletData_SelectableBullet(NXType localobj)
	{		
		// cppHandle stays 0 until WrapJObjectToCpp allocates one.
		_nxtype = localobj;
	}
	
	public ParaStyle_ListStyle_BulletData_SelectableBullet()
	{
		_nxtype = NXType.PTR;
		// Initialize native handle
		cppHandle = init_ParaStyle_ListStyle_BulletData_SelectableBullet();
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
	
	private native long init_ParaStyle_ListStyle_BulletData_SelectableBullet();
	
	// -----------------------------------------------------
	// Methods to get data from Nexus message field
	// -----------------------------------------------------
	
	public ParaStyle_ListStyle_BulletData_SelectableBullet_SelectableBulletType gettype()
	{
		int returnvalue;
		returnvalue = native_gettype(cppHandle);
		// The native number is mapped back by the enum's getEnumFromOrdinal.
		return ParaStyle_ListStyle_BulletData_SelectableBullet_SelectableBulletType.getEnumFromOrdinal(returnvalue);
	}
	
	private native int native_gettype(long localhandle);
	
	public boolean getisSelected()
	{
		return native_getisSelected(cppHandle);
	}
	
	private native boolean native_getisSelected(long localhandle);
	
	public ParaStyle_ListStyle_BulletData_SelectableBullet_SelectedStyle getselectedStyle()
	{
		int returnvalue;
		returnvalue = native_getselectedStyle(cppHandle);
		return ParaStyle_ListStyle_BulletData_SelectableBullet_SelectedStyle.getEnumFromOrdinal(returnvalue);
	}
	
	private native int native_getselectedStyle(long localhandle);
	
	
	// ---------------------------------------------------
	// Methods to set data on Nexus field
	// ---------------------------------------------------
	
	
	public void settype(ParaStyle_ListStyle_BulletData_SelectableBullet_SelectableBulletType localvalue)
	{
		// Sends the constant's declaration position; a null value throws NullPointerException.
		native_settype(cppHandle, localvalue.ordinal());
	}
	
	private native void native_settype(long localnexushandle, int localfieldval);
		
	
	public void setisSelected(boolean localvalue)
	{
		native_setisSelected(cppHandle, localvalue);
	}
	
	private native void native_setisSelected(long localnexushandle, boolean localfieldval);
		
	
	public void setselectedStyle(ParaStyle_ListStyle_BulletData_SelectableBullet_SelectedStyle localvalue)
	{
		// Uses the same encoding as settype, the ordinal() of the constant; null throws
		// NullPointerException.
		native_setselectedStyle(cppHandle, localvalue.ordinal());
	}
	
	private native void native_setselectedStyle(long localnexushandle, int localfieldval);
		
	
	
	//Nexus message specific routines
	
	public void CopyFrom(ParaStyle_ListStyle_BulletData_SelectableBullet from_object)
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
	
	public boolean has_type()
	{
		boolean retval = native_has_type(cppHandle);
		return retval;
	}
	
	private native boolean native_has_type(long localnexushandle);
	
	public boolean has_isselected()
	{
		boolean retval = native_has_isselected(cppHandle);
		return retval;
	}
	
	private native boolean native_has_isselected(long localnexushandle);
	
	public boolean has_selectedstyle()
	{
		boolean retval = native_has_selectedstyle(cppHandle);
		return retval;
	}
	
	private native boolean native_has_selectedstyle(long localnexushandle);
	
	
	public void delete()
	{
		// Frees the native object; cppHandle keeps its address.
		native_delete(cppHandle);
	}
	
	private native void native_delete(long localnexushandle);
	
	//---------------------------------------------------------------------------------------
	//The below method is used to populate CPP structure from JObject structure
	//---------------------------------------------------------------------------------------
	public void WrapJObjectToCpp()
	{
		_nxtype = NXType.PTR;
		// Assigned directly, so Message's copy of the handle is not updated, and an earlier handle
		// is replaced without being deleted.
		cppHandle = init_ParaStyle_ListStyle_BulletData_SelectableBullet();
		
if(type != null)
settype(type);

// Always written, even at its default of false, since a boolean cannot be absent.
setisSelected(isSelected);

// A null style is skipped and stays unset natively.
if(selectedStyle != null)
setselectedStyle(selectedStyle);

	}
	
	//---------------------------------------------------------------------------------------
	//The below method is used to populate JObject structure from CPP structure
	//---------------------------------------------------------------------------------------
	public void NXPopulateCPPToJObject(boolean DeleteCPPObj)
	{
		ParaStyle_ListStyle_BulletData_SelectableBullet_SelectableBulletType localtype;
		// Read without has_type, so an unset native type still goes through getEnumFromOrdinal.
		localtype = gettype();
type = localtype;

		boolean localisSelected;
		localisSelected = getisSelected();
			isSelected = localisSelected;

		ParaStyle_ListStyle_BulletData_SelectableBullet_SelectedStyle localselectedStyle;
		localselectedStyle = getselectedStyle();
selectedStyle = localselectedStyle;

		if(DeleteCPPObj){
		delete();
	
	}
	// Detaches as a VALUE; with DeleteCPPObj false, the native object remains but this wrapper now
	// holds 0.
	_nxtype = NXType.VALUE;
	cppHandle = 0;
	}
}
