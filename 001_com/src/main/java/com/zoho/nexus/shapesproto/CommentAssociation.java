/*
 * Binds a comment-association record to a native object addressed by cppHandle. Each scalar field
 * (comment id, shape id, associated-object kind, two flags, parent list id) has a getter and
 * setter that forward to native code. Each repeated field is exchanged as a native collection
 * wrapper: RepeatedField_string for id lists, and protobuf_array_* types for positions and nested
 * association objects. The public fields form a plain Java snapshot. WrapJObjectToCpp copies that
 * snapshot into a new native object, and NXPopulateCPPToJObject copies native data back into it
 * and releases the handle.
 */
package com.zoho.nexus.shapesproto;

import com.zoho.nexus.commonproto.Position;
import com.zoho.nexus.commonproto.protobuf_array_Position;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;
import nexus.support.RepeatedField_string;

public class CommentAssociation extends Message
{
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public String commentId;
	public String shapeId;
	/**
	 * Holds the enum constant, not the native number; setobj and getobj convert through getOrdinal
	 * and getEnumFromOrdinal.
	 */
	public CommentAssociation_AssociatedObj obj;
	public boolean disAssociated;
	public String[] associatedShapeIds;
	public boolean associatedToMarkings;
	public CommentAssociation_AssociatedParaObject[] associatedParaobj;
	public Position[] pins;
	public String parentListId;
	public CommentAssociation_AssociatedTableObject[] associatedTableobj;
	public String[] followerOverrideIds;
	public CommentAssociation_AssociatedFollowerParaObject[] associatedFollowerParaObj;
	/**
	 * Shares the native object behind val rather than creating one.
	 */
	public CommentAssociation(NXDatatype val)
	{
		cppHandle = val.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	/**
	 * Leaves cppHandle at 0, so a native object must be attached through WrapJObjectToCpp or
	 * setcppHandle before the native accessors run.
	 */
	public CommentAssociation(NXType nxtype)
	{
		super();
		_nxtype = nxtype;
	}

	/**
	 * Allocates a new native object and registers its handle with the Message base as well as this
	 * class.
	 */
	public CommentAssociation()
	{
		cppHandle = init_CommentAssociation();
		super.setcppHandle(cppHandle);
	}

	public long getcppHandle()
	{
		return cppHandle;
	}
	/**
	 * Updates both the base-class copy and this class's copy of the handle so the two stay in
	 * step.
	 */
	public void setcppHandle(long cppHandle)
	{
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}

	private native long init_CommentAssociation();
	public String getcommentId()
	{
		return native_getcommentId(cppHandle);
	}
	private native String native_getcommentId(long cppObj);
	public String getshapeId()
	{
		return native_getshapeId(cppHandle);
	}
	private native String native_getshapeId(long cppObj);
	public CommentAssociation_AssociatedObj getobj()
	{
		// The native side returns an int, which is matched against each constant's native-assigned
		// number; if nothing matches, getEnumFromOrdinal yields null.
		return CommentAssociation_AssociatedObj.getEnumFromOrdinal(native_getobj(cppHandle));
	}
	private native int native_getobj(long cppObj);
	public boolean getdisAssociated()
	{
		return native_getdisAssociated(cppHandle);
	}
	private native boolean native_getdisAssociated(long cppObj);
	/**
	 * A native result of 0 means there is no collection and gives null. Any other value is wrapped
	 * as an NXDatatype, then as a RepeatedField_string over that same handle. The other collection
	 * getters below follow the same pattern.
	 */
	public RepeatedField_string getassociatedShapeIds()
	{
		long val = native_getassociatedShapeIds(cppHandle);
		if(val != 0)
		{
			NXDatatype returnval = new NXDatatype(val);
			RepeatedField_string ret_type =  new RepeatedField_string(returnval);
			return ret_type;
		}
		else
			return null;
	}
	private native long native_getassociatedShapeIds(long cppObj);
	public boolean getassociatedToMarkings()
	{
		return native_getassociatedToMarkings(cppHandle);
	}
	private native boolean native_getassociatedToMarkings(long cppObj);
	public protobuf_array_CommentAssociation_AssociatedParaObject getassociatedParaobj()
	{
		long val = native_getassociatedParaobj(cppHandle);
		if(val != 0)
		{
			NXDatatype returnval = new NXDatatype(val);
			protobuf_array_CommentAssociation_AssociatedParaObject ret_type =  new protobuf_array_CommentAssociation_AssociatedParaObject(returnval);
			return ret_type;
		}
		else
			return null;
	}
	private native long native_getassociatedParaobj(long cppObj);
	public protobuf_array_Position getpins()
	{
		long val = native_getpins(cppHandle);
		if(val != 0)
		{
			NXDatatype returnval = new NXDatatype(val);
			protobuf_array_Position ret_type =  new protobuf_array_Position(returnval);
			return ret_type;
		}
		else
			return null;
	}
	private native long native_getpins(long cppObj);
	public String getparentListId()
	{
		return native_getparentListId(cppHandle);
	}
	private native String native_getparentListId(long cppObj);
	public protobuf_array_CommentAssociation_AssociatedTableObject getassociatedTableobj()
	{
		long val = native_getassociatedTableobj(cppHandle);
		if(val != 0)
		{
			NXDatatype returnval = new NXDatatype(val);
			protobuf_array_CommentAssociation_AssociatedTableObject ret_type =  new protobuf_array_CommentAssociation_AssociatedTableObject(returnval);
			return ret_type;
		}
		else
			return null;
	}
	private native long native_getassociatedTableobj(long cppObj);
	public RepeatedField_string getfollowerOverrideIds()
	{
		long val = native_getfollowerOverrideIds(cppHandle);
		if(val != 0)
		{
			NXDatatype returnval = new NXDatatype(val);
			RepeatedField_string ret_type =  new RepeatedField_string(returnval);
			return ret_type;
		}
		else
			return null;
	}
	private native long native_getfollowerOverrideIds(long cppObj);
	public protobuf_array_CommentAssociation_AssociatedFollowerParaObject getassociatedFollowerParaObj()
	{
		long val = native_getassociatedFollowerParaObj(cppHandle);
		if(val != 0)
		{
			NXDatatype returnval = new NXDatatype(val);
			protobuf_array_CommentAssociation_AssociatedFollowerParaObject ret_type =  new protobuf_array_CommentAssociation_AssociatedFollowerParaObject(returnval);
			return ret_type;
		}
		else
			return null;
	}
	private native long native_getassociatedFollowerParaObj(long cppObj);
	public void setcommentId(String val)
	{
		native_setcommentId(cppHandle, val);
	}
	private native void native_setcommentId(long cppObj,String val);
	public void setshapeId(String val)
	{
		native_setshapeId(cppHandle, val);
	}
	private native void native_setshapeId(long cppObj,String val);
	/**
	 * val must be non-null, because getOrdinal is called on it directly and a null enum throws
	 * NullPointerException here.
	 */
	public void setobj(CommentAssociation_AssociatedObj val)
	{
		native_setobj(cppHandle, val.getOrdinal());
	}
	private native void native_setobj(long cppObj,int val);
	public void setdisAssociated(boolean val)
	{
		native_setdisAssociated(cppHandle, val);
	}
	private native void native_setdisAssociated(long cppObj,boolean val);
	/**
	 * A null argument is sent to native code as handle 0. Otherwise only the collection's handle
	 * is passed, not a Java copy of its contents.
	 */
	public void setassociatedShapeIds(RepeatedField_string val)
	{
		long val_deref = 0;
		if(val != null) {
			val_deref = val.getcppHandle();
		}
		native_setassociatedShapeIds(cppHandle, val_deref);
	}
	private native void native_setassociatedShapeIds(long cppObj,long val_deref);
	public void setassociatedToMarkings(boolean val)
	{
		native_setassociatedToMarkings(cppHandle, val);
	}
	private native void native_setassociatedToMarkings(long cppObj,boolean val);
	public void setassociatedParaobj(protobuf_array_CommentAssociation_AssociatedParaObject val)
	{
		long val_deref = 0;
		if(val != null) {
			val_deref = val.getcppHandle();
		}
		native_setassociatedParaobj(cppHandle, val_deref);
	}
	private native void native_setassociatedParaobj(long cppObj,long val_deref);
	public void setpins(protobuf_array_Position val)
	{
		long val_deref = 0;
		if(val != null) {
			val_deref = val.getcppHandle();
		}
		native_setpins(cppHandle, val_deref);
	}
	private native void native_setpins(long cppObj,long val_deref);
	public void setparentListId(String val)
	{
		native_setparentListId(cppHandle, val);
	}
	private native void native_setparentListId(long cppObj,String val);
	public void setassociatedTableobj(protobuf_array_CommentAssociation_AssociatedTableObject val)
	{
		long val_deref = 0;
		if(val != null) {
			val_deref = val.getcppHandle();
		}
		native_setassociatedTableobj(cppHandle, val_deref);
	}
	private native void native_setassociatedTableobj(long cppObj,long val_deref);
	public void setfollowerOverrideIds(RepeatedField_string val)
	{
		long val_deref = 0;
		if(val != null) {
			val_deref = val.getcppHandle();
		}
		native_setfollowerOverrideIds(cppHandle, val_deref);
	}
	private native void native_setfollowerOverrideIds(long cppObj,long val_deref);
	public void setassociatedFollowerParaObj(protobuf_array_CommentAssociation_AssociatedFollowerParaObject val)
	{
		long val_deref = 0;
		if(val != null) {
			val_deref = val.getcppHandle();
		}
		native_setassociatedFollowerParaObj(cppHandle, val_deref);
	}
	private native void native_setassociatedFollowerParaObj(long cppObj,long val_deref);
	/**
	 * Passes handle 0 when from is null, the same convention the collection setters use.
	 */
	public void CopyFrom(CommentAssociation from)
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
	 * Presence checks exist only for the six scalar fields; the repeated fields have no has_
	 * method.
	 */
	public boolean has_commentid()
	{
		return native_has_commentid(cppHandle);
	}
	private native boolean native_has_commentid(long cppObj);
	public boolean has_shapeid()
	{
		return native_has_shapeid(cppHandle);
	}
	private native boolean native_has_shapeid(long cppObj);
	public boolean has_obj()
	{
		return native_has_obj(cppHandle);
	}
	private native boolean native_has_obj(long cppObj);
	public boolean has_disassociated()
	{
		return native_has_disassociated(cppHandle);
	}
	private native boolean native_has_disassociated(long cppObj);
	public boolean has_associatedtomarkings()
	{
		return native_has_associatedtomarkings(cppHandle);
	}
	private native boolean native_has_associatedtomarkings(long cppObj);
	public boolean has_parentlistid()
	{
		return native_has_parentlistid(cppHandle);
	}
	private native boolean native_has_parentlistid(long cppObj);
	public void delete()
	{
		native_delete(cppHandle);
	}
	private native void native_delete(long cppObj);

	/**
	 * Starts a fresh native object each time, so earlier native state is not carried over. Null
	 * strings, a null obj and null arrays are skipped, leaving those native fields as
	 * init_CommentAssociation set them. The two booleans are always written because primitives
	 * cannot be null.
	 */
	public void WrapJObjectToCpp()
	{
		_nxtype = NXType.PTR;
		cppHandle = init_CommentAssociation();
		if(this.commentId != null)
			setcommentId(commentId);
		if(this.shapeId != null)
			setshapeId(shapeId);
		if(this.obj != null)
			setobj(obj);
		setdisAssociated(disAssociated);
		// Builds a new native string collection from the Java array and hands its handle to the
		// setter. The other array fields go through the same steps with their matching collection
		// types.
		if(this.associatedShapeIds != null)
		{
			RepeatedField_string data = new RepeatedField_string();
			data.nxJavaArrayToCPPObject(associatedShapeIds);
			setassociatedShapeIds(data);
		}
		setassociatedToMarkings(associatedToMarkings);
		if(this.associatedParaobj != null)
		{
			protobuf_array_CommentAssociation_AssociatedParaObject data = new protobuf_array_CommentAssociation_AssociatedParaObject();
			data.nxJavaArrayToCPPObject(associatedParaobj);
			setassociatedParaobj(data);
		}
		if(this.pins != null)
		{
			protobuf_array_Position data = new protobuf_array_Position();
			data.nxJavaArrayToCPPObject(pins);
			setpins(data);
		}
		if(this.parentListId != null)
			setparentListId(parentListId);
		if(this.associatedTableobj != null)
		{
			protobuf_array_CommentAssociation_AssociatedTableObject data = new protobuf_array_CommentAssociation_AssociatedTableObject();
			data.nxJavaArrayToCPPObject(associatedTableobj);
			setassociatedTableobj(data);
		}
		if(this.followerOverrideIds != null)
		{
			RepeatedField_string data = new RepeatedField_string();
			data.nxJavaArrayToCPPObject(followerOverrideIds);
			setfollowerOverrideIds(data);
		}
		if(this.associatedFollowerParaObj != null)
		{
			protobuf_array_CommentAssociation_AssociatedFollowerParaObject data = new protobuf_array_CommentAssociation_AssociatedFollowerParaObject();
			data.nxJavaArrayToCPPObject(associatedFollowerParaObj);
			setassociatedFollowerParaObj(data);
		}
	}

	/**
	 * Fields are filled in declaration order, each collection through its getter and then
	 * nxCPPObjectToJavaArray(false). All reads happen before the optional delete, because every
	 * getter needs cppHandle to still be valid.
	 */
	public void NXPopulateCPPToJObject(boolean del)
	{
		this.commentId = this.getcommentId();
		this.shapeId = this.getshapeId();
		this.obj = this.getobj();
		this.disAssociated = this.getdisAssociated();
		{
			RepeatedField_string data = this.getassociatedShapeIds();
			this.associatedShapeIds = data.nxCPPObjectToJavaArray(false);
		}
		this.associatedToMarkings = this.getassociatedToMarkings();
		{
			protobuf_array_CommentAssociation_AssociatedParaObject data = this.getassociatedParaobj();
			this.associatedParaobj = data.nxCPPObjectToJavaArray(false);
		}
		{
			protobuf_array_Position data = this.getpins();
			this.pins = data.nxCPPObjectToJavaArray(false);
		}
		this.parentListId = this.getparentListId();
		{
			protobuf_array_CommentAssociation_AssociatedTableObject data = this.getassociatedTableobj();
			this.associatedTableobj = data.nxCPPObjectToJavaArray(false);
		}
		{
			RepeatedField_string data = this.getfollowerOverrideIds();
			this.followerOverrideIds = data.nxCPPObjectToJavaArray(false);
		}
		{
			protobuf_array_CommentAssociation_AssociatedFollowerParaObject data = this.getassociatedFollowerParaObj();
			this.associatedFollowerParaObj = data.nxCPPObjectToJavaArray(false);
		}

		// When del is false the native object is not freed here, yet the handle is still cleared
		// below. Any native memory then has to be released through another reference to it.
		if(del == true)
		{
			this.delete();
		}
				// Marks the object as holding values only; with cppHandle at 0, the Java fields
				// are now the sole copy of the data.
				_nxtype = NXType.VALUE;
				cppHandle = 0;
	}
}
