/*
 * Mirrors a native bullet-data message in Java: a native handle plus public fields for a bullet
 * type and four child bullet kinds (character, numbered, picture, selectable). The getters,
 * setters, has_ checks, CopyFrom, Clear and delete all pass the handle to native methods and never
 * touch the public fields. WrapJObjectToCpp moves the public fields into a newly allocated native
 * object, wrapping each child first so its handle is live when it is attached.
 * NXPopulateCPPToJObject moves native values back into the fields, recursing into present
 * children, then optionally deletes and drops the handle. ownsHandle records whether the current
 * handle was allocated here, which lets a repeated WrapJObjectToCpp free it before allocating
 * again.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ParaStyle_ListStyle_BulletData extends Message
{
	/**
	 * Native object address passed to every native call; 0 means there is no native object, as
	 * after the NXType constructor or NXPopulateCPPToJObject. The constructors and setcppHandle
	 * also mirror it into Message, while WrapJObjectToCpp and NXPopulateCPPToJObject assign only
	 * this field.
	 */
	private long cppHandle;
	/**
	 * The public fields are the detached Java copy: only WrapJObjectToCpp reads them and only
	 * NXPopulateCPPToJObject fills them, so the get and set methods bypass them.
	 */
	public ParaStyle_ListStyle_BulletData_BulletType type;
	public ParaStyle_ListStyle_BulletData_CharacterBullet character;
	public ParaStyle_ListStyle_BulletData_NumberedBullet number;
	public ParaStyle_ListStyle_BulletData_PictureBullet picture;
	public ParaStyle_ListStyle_BulletData_SelectableBullet selectable;
	/**
	 * PTR while the object is backed by a native handle, VALUE once NXPopulateCPPToJObject has
	 * detached it.
	 */
	private NXType _nxtype;
	// True while cppHandle was allocated by this object and has not been deleted
	private boolean ownsHandle;
	
	// Wraps an existing native handle
	public ParaStyle_ListStyle_BulletData(NXDatatype localobj)
	{		
		_nxtype = NXType.PTR;
		// The handle was not allocated here, so ownsHandle stays false and WrapJObjectToCpp will
		// not delete it.
		cppHandle = localobj.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	
	// Creates a wrapper without a native handle
	public ParaStyle_ListStyle_BulletData(NXType localobj)
	{		
		// cppHandle stays 0 until WrapJObjectToCpp allocates one, so any get, set or has_ call
		// made before that passes 0 to native code.
		_nxtype = localobj;
	}
	
	public ParaStyle_ListStyle_BulletData()
	{
		_nxtype = NXType.PTR;
		// Initialize native handle
		cppHandle = init_ParaStyle_ListStyle_BulletData();
		ownsHandle = true;
		super.setcppHandle(cppHandle);
	}
	
	public long getcppHandle()
	{
		return cppHandle;
	}
	
	/**
	 * An adopted handle is treated as not owned, and the previous handle is replaced without being
	 * deleted.
	 */
	public void setcppHandle(long localhandle)
	{
		super.setcppHandle(localhandle);
		cppHandle = localhandle;
		ownsHandle = false;
	}
	
	private native long init_ParaStyle_ListStyle_BulletData();
	
	// -----------------------------------------------------
	// Methods to get data from Nexus message field
	// -----------------------------------------------------
	
	public ParaStyle_ListStyle_BulletData_BulletType gettype()
	{
		int returnvalue;
		// Native code returns the enum's native number; getEnumFromOrdinal matches it against the
		// numbers loaded when the enum initialized and yields null when none match.
		returnvalue = native_gettype(cppHandle);
		return ParaStyle_ListStyle_BulletData_BulletType.getEnumFromOrdinal(returnvalue);
	}
	
	private native int native_gettype(long localhandle);
	
	public ParaStyle_ListStyle_BulletData_CharacterBullet getcharacter()
	{
		long nextHandle = native_getcharacter(cppHandle);
		
		// Zero means the native message has no such child. Otherwise each call builds a new
		// wrapper around the returned handle, and that wrapper has no ownsHandle field of its own.
		if(nextHandle == 0)
			return null;
		
		NXDatatype localobj = new NXDatatype(nextHandle);

		// Pass JNI object to newly constructed JObject for populating data
		ParaStyle_ListStyle_BulletData_CharacterBullet newJObj = new ParaStyle_ListStyle_BulletData_CharacterBullet(localobj);

		return newJObj;
	}
	
	private native long native_getcharacter(long localhandle);
	
	public ParaStyle_ListStyle_BulletData_NumberedBullet getnumber()
	{
		long nextHandle = native_getnumber(cppHandle);
		
		if(nextHandle == 0)
			return null;
		
		NXDatatype localobj = new NXDatatype(nextHandle);

		// Pass JNI object to newly constructed JObject for populating data
		ParaStyle_ListStyle_BulletData_NumberedBullet newJObj = new ParaStyle_ListStyle_BulletData_NumberedBullet(localobj);

		return newJObj;
	}
	
	private native long native_getnumber(long localhandle);
	
	public ParaStyle_ListStyle_BulletData_PictureBullet getpicture()
	{
		long nextHandle = native_getpicture(cppHandle);
		
		if(nextHandle == 0)
			return null;
		
		NXDatatype localobj = new NXDatatype(nextHandle);

		// Pass JNI object to newly constructed JObject for populating data
		ParaStyle_ListStyle_BulletData_PictureBullet newJObj = new ParaStyle_ListStyle_BulletData_PictureBullet(localobj);

		return newJObj;
	}
	
	private native long native_getpicture(long localhandle);
	
	public ParaStyle_ListStyle_BulletData_SelectableBullet getselectable()
	{
		long nextHandle = native_getselectable(cppHandle);
		
		if(nextHandle == 0)
			return null;
		
		NXDatatype localobj = new NXDatatype(nextHandle);

		// Pass JNI object to newly constructed JObject for populating data
		ParaStyle_ListStyle_BulletData_SelectableBullet newJObj = new ParaStyle_ListStyle_BulletData_SelectableBullet(localobj);

		return newJObj;
	}
	
	private native long native_getselectable(long localhandle);
	
	
	// ---------------------------------------------------
	// Methods to set data on Nexus field
	// ---------------------------------------------------
	
	
	public void settype(ParaStyle_ListStyle_BulletData_BulletType localvalue)
	{
		// Sends ordinal(), the constant's declaration position (NONE gives 0, SELECTABLE gives 4);
		// a null value throws NullPointerException.
		native_settype(cppHandle, localvalue.ordinal());
	}
	
	private native void native_settype(long localnexushandle, int localfieldval);
		
	
	public void setcharacter(ParaStyle_ListStyle_BulletData_CharacterBullet localvalue)
	{
		// A null child is sent as handle 0. So is a child built with the NXType constructor that
		// has not been wrapped yet.
		long fieldPtr = 0;
		
		if(localvalue != null)
			fieldPtr = localvalue.getcppHandle();
		
		native_setcharacter(cppHandle, fieldPtr);
	}
	
	private native void native_setcharacter(long localnexushandle, long localfieldval);
		
	
	public void setnumber(ParaStyle_ListStyle_BulletData_NumberedBullet localvalue)
	{
		long fieldPtr = 0;
		
		if(localvalue != null)
			fieldPtr = localvalue.getcppHandle();
		
		native_setnumber(cppHandle, fieldPtr);
	}
	
	private native void native_setnumber(long localnexushandle, long localfieldval);
		
	
	public void setpicture(ParaStyle_ListStyle_BulletData_PictureBullet localvalue)
	{
		long fieldPtr = 0;
		
		if(localvalue != null)
			fieldPtr = localvalue.getcppHandle();
		
		native_setpicture(cppHandle, fieldPtr);
	}
	
	private native void native_setpicture(long localnexushandle, long localfieldval);
		
	
	public void setselectable(ParaStyle_ListStyle_BulletData_SelectableBullet localvalue)
	{
		long fieldPtr = 0;
		
		if(localvalue != null)
			fieldPtr = localvalue.getcppHandle();
		
		native_setselectable(cppHandle, fieldPtr);
	}
	
	private native void native_setselectable(long localnexushandle, long localfieldval);
		
	
	
	//Nexus message specific routines
	
	public void CopyFrom(ParaStyle_ListStyle_BulletData from_object)
	{
		// A null source is passed to native code as handle 0; the copy acts on native state only,
		// not on the public fields.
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
	
	public boolean has_character()
	{
		boolean retval = native_has_character(cppHandle);
		return retval;
	}
	
	private native boolean native_has_character(long localnexushandle);
	
	public boolean has_number()
	{
		boolean retval = native_has_number(cppHandle);
		return retval;
	}
	
	private native boolean native_has_number(long localnexushandle);
	
	public boolean has_picture()
	{
		boolean retval = native_has_picture(cppHandle);
		return retval;
	}
	
	private native boolean native_has_picture(long localnexushandle);
	
	public boolean has_selectable()
	{
		boolean retval = native_has_selectable(cppHandle);
		return retval;
	}
	
	private native boolean native_has_selectable(long localnexushandle);
	
	
	public void delete()
	{
		// Frees the native object and clears ownsHandle so WrapJObjectToCpp will not free it
		// again; cppHandle still holds the freed address.
		native_delete(cppHandle);
		ownsHandle = false;
	}
	
	private native void native_delete(long localnexushandle);
	
	//---------------------------------------------------------------------------------------
	//The below method is used to populate CPP structure from JObject structure
	//---------------------------------------------------------------------------------------
	public void WrapJObjectToCpp()
	{
		_nxtype = NXType.PTR;
		// Allocates a new native object and replaces cppHandle with it. Only non-null fields are
		// written, so null ones stay unset on the native side. A handle this object allocated
		// earlier is deleted first.
		if(ownsHandle && cppHandle != 0)
			native_delete(cppHandle);
		cppHandle = init_ParaStyle_ListStyle_BulletData();
		ownsHandle = true;
		
// The type is written only when it is non-null; a null field leaves the native type unset.
if(type != null)
settype(type);

if(character != null)
{
	// Wrapping first gives the child its own native object, so getcppHandle hands a live handle to
	// setcharacter. The same order holds for each child below.
	character.WrapJObjectToCpp();
	setcharacter(character);
}

if(number != null)
{
	number.WrapJObjectToCpp();
	setnumber(number);
}

if(picture != null)
{
	picture.WrapJObjectToCpp();
	setpicture(picture);
}

if(selectable != null)
{
	selectable.WrapJObjectToCpp();
	setselectable(selectable);
}

	}
	
	//---------------------------------------------------------------------------------------
	//The below method is used to populate JObject structure from CPP structure
	//---------------------------------------------------------------------------------------
	public void NXPopulateCPPToJObject(boolean DeleteCPPObj)
	{
		ParaStyle_ListStyle_BulletData_BulletType localtype;
		// The type is read without a has_type check, so an unset native type is still mapped
		// through getEnumFromOrdinal and may become null.
		localtype = gettype();
type = localtype;

		ParaStyle_ListStyle_BulletData_CharacterBullet localcharacter;
		// A child is read only when it is present; when it is absent, the Java field keeps
		// whatever value it held before this call.
		if(has_character())
		{
			localcharacter = getcharacter();
			// Passing false leaves the child's native object alone; only this object's own handle
			// may be deleted below.
			localcharacter.NXPopulateCPPToJObject(false);
character = localcharacter;

		}
		ParaStyle_ListStyle_BulletData_NumberedBullet localnumber;
		if(has_number())
		{
			localnumber = getnumber();
			localnumber.NXPopulateCPPToJObject(false);
number = localnumber;

		}
		ParaStyle_ListStyle_BulletData_PictureBullet localpicture;
		if(has_picture())
		{
			localpicture = getpicture();
			localpicture.NXPopulateCPPToJObject(false);
picture = localpicture;

		}
		ParaStyle_ListStyle_BulletData_SelectableBullet localselectable;
		if(has_selectable())
		{
			localselectable = getselectable();
			localselectable.NXPopulateCPPToJObject(false);
selectable = localselectable;

		}
		// With false, the native object survives but this wrapper forgets it. Either way the
		// object ends as a VALUE with handle 0, and Message's copy of the handle is not reset
		// here.
		if(DeleteCPPObj){
		delete();
	
	}
	_nxtype = NXType.VALUE;
	cppHandle = 0;
	}
}
