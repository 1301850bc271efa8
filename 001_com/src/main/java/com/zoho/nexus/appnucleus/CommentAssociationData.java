/*
 * Mirrors a native comment-association record that is reached through a long handle, and each
 * getter and setter passes that handle to a native method. The enum crosses as an int, and the
 * nested CommentAssociation crosses as its own handle. WrapJObjectToCpp builds a new native record
 * from the public fields. NXPopulateCPPToJObject copies the record back into those fields, can
 * delete it, and then drops the handle. Getters and setters need a live handle, so call them after
 * construction or WrapJObjectToCpp and before NXPopulateCPPToJObject.
 */
package com.zoho.nexus.appnucleus;

import com.zoho.nexus.collaborationproto.DocumentContentOperation_Component_OperationType;
import com.zoho.nexus.shapesproto.CommentAssociation;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class CommentAssociationData {
	/**
	 * Address of the native record, passed unchanged to every native call; it is 0 after
	 * NXPopulateCPPToJObject, or when the object was built from an NXType.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	/**
	 * These public fields are a detached Java copy: the getters and setters below work on the
	 * native record, not on these fields.
	 */
	public int index;
	public String commentId;
	public boolean isOwnDelta;
	public DocumentContentOperation_Component_OperationType operationType;
	public CommentAssociation commentAssociation;

	/**
	 * Adopts a handle that already exists instead of allocating a new record.
	 */
	public CommentAssociationData(NXDatatype nxobj){
	cppHandle = nxobj.getcppHandle();
		}
	public CommentAssociationData(NXType type){
		super();
		_nxtype = type;
		}

	public CommentAssociationData(){
		super();
		this.cppHandle = init_CommentAssociationData();
		}	public long getcppHandle(){
	return cppHandle;
	}

	public void setcppHandle(long comp){
	this.cppHandle = comp;
	}
	private native long init_CommentAssociationData();
	public int getindex() {
		return native_getindex(cppHandle);
	}
	private native int native_getindex(long cppHandle);

	public String getcommentId() {
		return native_getcommentId(cppHandle);
	}
	private native String native_getcommentId(long cppHandle);

	public boolean getisOwnDelta() {
		return native_getisOwnDelta(cppHandle);
	}
	private native boolean native_getisOwnDelta(long cppHandle);

	public DocumentContentOperation_Component_OperationType getoperationType() {
		return DocumentContentOperation_Component_OperationType.getEnumFromOrdinal(native_getoperationType(cppHandle));
	}
	private native int native_getoperationType(long cppHandle);

	/**
	 * A native result of 0 means there is no nested association and gives null; otherwise the
	 * child is wrapped and copied into its own fields with flag true.
	 */
	public CommentAssociation getcommentAssociation() {
		long result = native_getcommentAssociation(cppHandle);
		if(result != 0){
		NXDatatype childComp = new NXDatatype(result);
		CommentAssociation res = new CommentAssociation(childComp);
		res.NXPopulateCPPToJObject(true);
		return res;
		}
		return null;
	}
	private native long native_getcommentAssociation(long cppHandle);

	public void setindex(int index) {
		native_setindex(cppHandle, index);
	}
	private native void native_setindex(long cppHandle, int index);

	public void setcommentId(String commentId) {
		native_setcommentId(cppHandle, commentId);
	}
	private native void native_setcommentId(long cppHandle, String commentId);

	public void setisOwnDelta(boolean isOwnDelta) {
		native_setisOwnDelta(cppHandle, isOwnDelta);
	}
	private native void native_setisOwnDelta(long cppHandle, boolean isOwnDelta);

	public void setoperationType(DocumentContentOperation_Component_OperationType operationType) {
		// The argument must be non-null, because ordinal() is called on it.
		native_setoperationType(cppHandle, operationType.ordinal());
	}
	private native void native_setoperationType(long cppHandle, int operationType);

	/**
	 * A null argument sends 0; otherwise the argument's WrapJObjectToCpp first gives it a fresh
	 * native record built from its fields, and that handle is passed.
	 */
	public void setcommentAssociation(CommentAssociation commentAssociation) {
		long param = 0;
		if(commentAssociation != null){
				commentAssociation.WrapJObjectToCpp();
			param = commentAssociation.getcppHandle();
		}
		native_setcommentAssociation(cppHandle, param);
	}
	private native void native_setcommentAssociation(long cppHandle, long commentAssociation);

	public void delete(){
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);
	/**
	 * Allocates a new record on every call and overwrites cppHandle; the primitive fields are
	 * always written, while null references are skipped.
	 */
	public void WrapJObjectToCpp(){
		_nxtype = NXType.PTR;
			cppHandle = init_CommentAssociationData();

			setindex(index);
		if(commentId != null)
			setcommentId(commentId);
			setisOwnDelta(isOwnDelta);
		if(operationType != null)
			setoperationType(operationType);
		if(commentAssociation != null)
			setcommentAssociation(commentAssociation);
		}
		public void NXPopulateCPPToJObject(boolean flag){
			index = getindex();
			commentId = getcommentId();
			isOwnDelta = getisOwnDelta();
			operationType = getoperationType();
			commentAssociation = getcommentAssociation();
			// delete must run while cppHandle still holds the address; with flag false the record
			// stays alive, but this object no longer points to it.
			if(flag)
			delete();
			_nxtype = NXType.VALUE;
			cppHandle = 0;
		}
}
