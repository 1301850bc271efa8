/*
 * Wraps a native character-bullet message holding one string, ch. getch, setch, has_ch, CopyFrom,
 * Clear and delete pass the handle to native methods. WrapJObjectToCpp allocates a new native
 * object and writes ch into it, and NXPopulateCPPToJObject reads ch back, optionally deletes the
 * native object and detaches. Unlike the parent BulletData class, it keeps no ownership flag.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ParaStyle_ListStyle_BulletData_CharacterBullet extends Message
{
	private long cppHandle;
	/**
	 * Java copy of the string; only WrapJObjectToCpp and NXPopulateCPPToJObject touch it.
	 */
	public String ch;
	private NXType _nxtype;
	
	// Wraps an existing native handle
	public ParaStyle_ListStyle_BulletData_CharacterBullet(NXDatatype localobj)
	{		
		_nxtype = NXType.PTR;
		cppHandle = localobj.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	
	// Creates a wrapper without a native handle
	public ParaStyle_ListStyle_BulletData_CharacterBullet(NXType localobj)
	{		
		_nxtype = localobj;
	}
	
	public ParaStyle_ListStyle_BulletData_CharacterBullet()
	{
		_nxtype = NXType.PTR;
		// Initialize native handle
		cppHandle = init_ParaStyle_ListStyle_BulletData_CharacterBullet();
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
	
	private native long init_ParaStyle_ListStyle_BulletData_CharacterBullet();
	
	// -----------------------------------------------------
	// Methods to get data from Nexus message field
	// -----------------------------------------------------
	
	public String getch()
	{
		return native_getch(cppHandle);
	}
	
	private native String native_getch(long localhandle);
	
	
	// ---------------------------------------------------
	// Methods to set data on Nexus field
	// ---------------------------------------------------
	
	
	public void setch(String localvalue)
	{
		native_setch(cppHandle, localvalue);
	}
	
	private native void native_setch(long localnexushandle, String localfieldval);
		
	
	
	//Nexus message specific routines
	
	public void CopyFrom(ParaStyle_ListStyle_BulletData_CharacterBullet from_object)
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
	
	public boolean has_ch()
	{
		boolean retval = native_has_ch(cppHandle);
		return retval;
	}
	
	private native boolean native_has_ch(long localnexushandle);
	
	
	public void delete()
	{
		// cppHandle still holds the freed address after this call.
		native_delete(cppHandle);
	}
	
	private native void native_delete(long localnexushandle);
	
	//---------------------------------------------------------------------------------------
	//The below method is used to populate CPP structure from JObject structure
	//---------------------------------------------------------------------------------------
	public void WrapJObjectToCpp()
	{
		_nxtype = NXType.PTR;
		// Goes through setcppHandle so Message sees the new handle too; any earlier handle is
		// replaced, not deleted.
		setcppHandle(init_ParaStyle_ListStyle_BulletData_CharacterBullet());
		
// A null ch is skipped, which leaves the native string unset.
if(ch != null)
setch(ch);

	}
	
	//---------------------------------------------------------------------------------------
	//The below method is used to populate JObject structure from CPP structure
	//---------------------------------------------------------------------------------------
	public void NXPopulateCPPToJObject(boolean DeleteCPPObj)
	{
		String localch;
		// Read with no has_ch check, so an unset native string comes back as whatever native code
		// returns for it.
		localch = getch();
ch = localch;

		if(DeleteCPPObj){
		delete();
	
	}
	_nxtype = NXType.VALUE;
	// setcppHandle(0) resets both this field and Message's copy.
	setcppHandle(0);
	}
}
