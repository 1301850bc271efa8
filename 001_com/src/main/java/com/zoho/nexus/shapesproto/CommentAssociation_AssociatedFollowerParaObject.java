/*
 * Wraps a native record pairing one follower-override id with a list of paragraph ids. Scalar
 * access forwards straight to native methods through cppHandle. The id list travels as a
 * RepeatedField_string handle. WrapJObjectToCpp and NXPopulateCPPToJObject move the two public
 * fields into and out of a native object, and NXPopulateCPPToJObject ends by clearing the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;
import nexus.support.RepeatedField_string;

public class CommentAssociation_AssociatedFollowerParaObject extends Message
{
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public String followerOverrideId;
	public String[] paraId;
	public CommentAssociation_AssociatedFollowerParaObject(NXDatatype val)
	{
		cppHandle = val.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	/**
	 * Sets only the type tag and allocates no native object, leaving cppHandle at 0.
	 */
	public CommentAssociation_AssociatedFollowerParaObject(NXType nxtype)
	{
		super();
		_nxtype = nxtype;
	}

	public CommentAssociation_AssociatedFollowerParaObject()
	{
		cppHandle = init_CommentAssociation_AssociatedFollowerParaObject();
		super.setcppHandle(cppHandle);
	}

	public long getcppHandle()
	{
		return cppHandle;
	}
	public void setcppHandle(long cppHandle)
	{
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}

	private native long init_CommentAssociation_AssociatedFollowerParaObject();
	public String getfollowerOverrideId()
	{
		return native_getfollowerOverrideId(cppHandle);
	}
	private native String native_getfollowerOverrideId(long cppObj);
	/**
	 * Returns null when the native side reports handle 0; otherwise it returns a wrapper over the
	 * native list itself.
	 */
	public RepeatedField_string getparaId()
	{
		long val = native_getparaId(cppHandle);
		if(val != 0)
		{
			NXDatatype returnval = new NXDatatype(val);
			RepeatedField_string ret_type =  new RepeatedField_string(returnval);
			return ret_type;
		}
		else
			return null;
	}
	private native long native_getparaId(long cppObj);
	public void setfollowerOverrideId(String val)
	{
		native_setfollowerOverrideId(cppHandle, val);
	}
	private native void native_setfollowerOverrideId(long cppObj,String val);
	/**
	 * A null list is passed as handle 0.
	 */
	public void setparaId(RepeatedField_string val)
	{
		long val_deref = 0;
		if(val != null) {
			val_deref = val.getcppHandle();
		}
		native_setparaId(cppHandle, val_deref);
	}
	private native void native_setparaId(long cppObj,long val_deref);
	public void CopyFrom(CommentAssociation_AssociatedFollowerParaObject from)
	{
		long from_deref = 0;
		if(from != null) {
			from_deref = from.getcppHandle();
		}
		native_CopyFrom(cppHandle, from_deref);
	}
	private native void native_CopyFrom(long cppObj,long from_deref);
	public void Clear()
	{
		native_Clear(cppHandle);
	}
	private native void native_Clear(long cppObj);
	/**
	 * Only followerOverrideId has a presence check; paraId, being repeated, has none.
	 */
	public boolean has_followeroverrideid()
	{
		return native_has_followeroverrideid(cppHandle);
	}
	private native boolean native_has_followeroverrideid(long cppObj);
	public void delete()
	{
		native_delete(cppHandle);
	}
	private native void native_delete(long cppObj);

	/**
	 * Allocates a new native object; a null followerOverrideId or paraId is skipped rather than
	 * written.
	 */
	public void WrapJObjectToCpp()
	{
		_nxtype = NXType.PTR;
		cppHandle = init_CommentAssociation_AssociatedFollowerParaObject();
		if(this.followerOverrideId != null)
			setfollowerOverrideId(followerOverrideId);
		if(this.paraId != null)
		{
			RepeatedField_string data = new RepeatedField_string();
			data.nxJavaArrayToCPPObject(paraId);
			setparaId(data);
		}
	}

	/**
	 * Reads both fields while the handle is still live, then optionally deletes the native object
	 * and always zeroes the handle.
	 */
	public void NXPopulateCPPToJObject(boolean del)
	{
		this.followerOverrideId = this.getfollowerOverrideId();
		{
			RepeatedField_string data = this.getparaId();
			// A missing native list (getter returned null) leaves paraId as null instead of an
			// empty array.
			this.paraId = data != null ? data.nxCPPObjectToJavaArray(false) : null;
		}

		if(del == true)
		{
			this.delete();
		}
				_nxtype = NXType.VALUE;
				cppHandle = 0;
	}
}
