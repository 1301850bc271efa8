/*
 * Wraps a native numbered-bullet message: a numbering style, prefix and suffix strings, and a
 * start number. The accessors pass the handle to native methods. WrapJObjectToCpp allocates a new
 * native object and writes the public fields into it, and NXPopulateCPPToJObject reads all four
 * back without has_ checks, optionally deletes the native object and drops the handle. The enum
 * field crosses in both directions as the native number loaded by the enum, through getOrdinal and
 * getEnumFromOrdinal.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ParaStyle_ListStyle_BulletData_NumberedBullet extends Message
{
	private long cppHandle;
	public ParaStyle_ListStyle_BulletData_NumberedBullet_NumberedBulletType type;
	public String prefix;
	public String suffix;
	/**
	 * A primitive int, so it has no unset state on the Java side and defaults to 0.
	 */
	public int startat;
	private NXType _nxtype;
	
	// Wraps an existing native handle
	public ParaStyle_ListStyle_BulletData_NumberedBullet(NXDatatype localobj)
	{		
		_nxtype = NXType.PTR;
		cppHandle = localobj.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	
	// Creates a wrapper without a native handle
	public ParaStyle_ListStyle_BulletData_NumberedBullet(NXType localobj)
	{		
		// No native object yet: cppHandle is 0 until WrapJObjectToCpp runs.
		_nxtype = localobj;
	}
	
	public ParaStyle_ListStyle_BulletData_NumberedBullet()
	{
		_nxtype = NXType.PTR;
		// Initialize native handle
		cppHandle = init_ParaStyle_ListStyle_BulletData_NumberedBullet();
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
	
	private native long init_ParaStyle_ListStyle_BulletData_NumberedBullet();
	
	// -----------------------------------------------------
	// Methods to get data from Nexus message field
	// -----------------------------------------------------
	
	public ParaStyle_ListStyle_BulletData_NumberedBullet_NumberedBulletType gettype()
	{
		int returnvalue;
		returnvalue = native_gettype(cppHandle);
		// Maps the native number back to a constant, giving null when no constant carries it.
		return ParaStyle_ListStyle_BulletData_NumberedBullet_NumberedBulletType.getEnumFromOrdinal(returnvalue);
	}
	
	private native int native_gettype(long localhandle);
	
	public String getprefix()
	{
		return native_getprefix(cppHandle);
	}
	
	private native String native_getprefix(long localhandle);
	
	public String getsuffix()
	{
		return native_getsuffix(cppHandle);
	}
	
	private native String native_getsuffix(long localhandle);
	
	public int getstartat()
	{
		return native_getstartat(cppHandle);
	}
	
	private native int native_getstartat(long localhandle);
	
	
	// ---------------------------------------------------
	// Methods to set data on Nexus field
	// ---------------------------------------------------
	
	
	public void settype(ParaStyle_ListStyle_BulletData_NumberedBullet_NumberedBulletType localvalue)
	{
		// localvalue must not be null, because getOrdinal() on null throws NullPointerException.
		native_settype(cppHandle, localvalue.getOrdinal());
	}
	
	private native void native_settype(long localnexushandle, int localfieldval);
		
	
	public void setprefix(String localvalue)
	{
		native_setprefix(cppHandle, localvalue);
	}
	
	private native void native_setprefix(long localnexushandle, String localfieldval);
		
	
	public void setsuffix(String localvalue)
	{
		native_setsuffix(cppHandle, localvalue);
	}
	
	private native void native_setsuffix(long localnexushandle, String localfieldval);
		
	
	public void setstartat(int localvalue)
	{
		// Any int is passed through unchanged, including 0 and negative values.
		native_setstartat(cppHandle, localvalue);
	}
	
	private native void native_setstartat(long localnexushandle, int localfieldval);
		
	
	
	//Nexus message specific routines
	
	public void CopyFrom(ParaStyle_ListStyle_BulletData_NumberedBullet from_object)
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
	
	public boolean has_prefix()
	{
		boolean retval = native_has_prefix(cppHandle);
		return retval;
	}
	
	private native boolean native_has_prefix(long localnexushandle);
	
	public boolean has_suffix()
	{
		boolean retval = native_has_suffix(cppHandle);
		return retval;
	}
	
	private native boolean native_has_suffix(long localnexushandle);
	
	public boolean has_startat()
	{
		boolean retval = native_has_startat(cppHandle);
		return retval;
	}
	
	private native boolean native_has_startat(long localnexushandle);
	
	
	public void delete()
	{
		// The native object is freed, but cppHandle keeps its address.
		native_delete(cppHandle);
	}
	
	private native void native_delete(long localnexushandle);
	
	//---------------------------------------------------------------------------------------
	//The below method is used to populate CPP structure from JObject structure
	//---------------------------------------------------------------------------------------
	public void WrapJObjectToCpp()
	{
		_nxtype = NXType.PTR;
		// Assigned directly, so Message keeps its previous handle; an earlier handle here is
		// replaced without being deleted.
		cppHandle = init_ParaStyle_ListStyle_BulletData_NumberedBullet();
		
// A null type or null string is skipped and stays unset natively.
if(type != null)
settype(type);

if(prefix != null)
setprefix(prefix);

if(suffix != null)
setsuffix(suffix);

// startat is always written, even at its default of 0, because an int field cannot signal absence.
setstartat(startat);

	}
	
	//---------------------------------------------------------------------------------------
	//The below method is used to populate JObject structure from CPP structure
	//---------------------------------------------------------------------------------------
	public void NXPopulateCPPToJObject(boolean DeleteCPPObj)
	{
		ParaStyle_ListStyle_BulletData_NumberedBullet_NumberedBulletType localtype;
		// Each field is read unconditionally, so an unset native type can map to null.
		localtype = gettype();
type = localtype;

		String localprefix;
		localprefix = getprefix();
prefix = localprefix;

		String localsuffix;
		localsuffix = getsuffix();
suffix = localsuffix;

		int localstartat;
		localstartat = getstartat();
			// For an unset start number, this takes whatever native code returns.
			startat = localstartat;

		if(DeleteCPPObj){
		delete();
	
	}
	// The object is now a detached VALUE; with DeleteCPPObj false, the native object remains but
	// is no longer reachable from here.
	_nxtype = NXType.VALUE;
	cppHandle = 0;
	}
}
