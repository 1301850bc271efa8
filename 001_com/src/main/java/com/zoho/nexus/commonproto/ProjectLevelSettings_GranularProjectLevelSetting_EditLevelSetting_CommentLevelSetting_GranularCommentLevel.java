/*
 * Wraps a native message holding a comment operation type and an unmute flag, and copies those
 * values between the native object and two public Java fields. Accessors hand cppHandle to a
 * matching native method, so the handle must point at a live native object before any get, set,
 * has, Clear or CopyFrom call. WrapJObjectToCpp moves the Java fields into a freshly allocated
 * native object. NXPopulateCPPToJObject reads them back, can free the native object, and then
 * drops the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

/** Native-backed message holding a granular comment operation setting of a project's edit-level settings.
 */

public class ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting_GranularCommentLevel extends Message{
	
	/**
	 * Pointer handed to every native method here; it is 0 after the NXType constructor and after
	 * NXPopulateCPPToJObject.
	 */
	private long cppHandle;
	/** Whether this object wraps a native pointer or holds its values in Java fields */
	private NXType _nxtype = NXType.PTR;
	/**
	 * Adopts an existing native pointer without allocating one, and mirrors it into the Message
	 * base.
	 */
	public ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting_GranularCommentLevel(NXDatatype ptr) {
		
		cppHandle = ptr.getcppHandle();
		super.setcppHandle(cppHandle);
		
	}
	/**
	 * Allocates nothing, so cppHandle stays 0 until WrapJObjectToCpp or setcppHandle provides a
	 * pointer.
	 */
	public ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting_GranularCommentLevel(NXType type)
	{
		_nxtype = type;
	}
	/**
	 * Allocates a new native message and stores its pointer both here and in the base.
	 */
	public ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting_GranularCommentLevel() {
		
		cppHandle =  init_ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting_GranularCommentLevel();
		super.setcppHandle(cppHandle);
		
	}
	
	@Override
	public long getcppHandle() {
	
		return cppHandle;
	}
	
	/**
	 * Keeps the base copy and this class's copy of the handle equal; getcppHandle reads this
	 * class's copy.
	 */
	@Override
	public void setcppHandle(long cppHandle) {
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}

	
	private native long init_ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting_GranularCommentLevel();

	/**
	 * The int from the native side is turned back into a constant by getEnumFromOrdinal.
	 */
	public OperationFields_CommentOperationType getcommentOperationType(){

		return OperationFields_CommentOperationType.getEnumFromOrdinal(native_getcommentOperationType(cppHandle));
	}
	private native int native_getcommentOperationType(long cppHandle);

	public  boolean getunmute(){

		return native_getunmute(cppHandle);
	}
	private native boolean native_getunmute(long cppHandle);

	/**
	 * Sends the constant's ordinal, so the stored number follows declaration order (the third
	 * declared constant is stored as 2), and the argument must not be null.
	 */
	public void setcommentOperationType(OperationFields_CommentOperationType commentOperationType){

		 native_setcommentOperationType(cppHandle,commentOperationType.ordinal());
	}
	private native void native_setcommentOperationType(long cppHandle,int commentOperationType);

	public void setunmute(boolean unmute){

		 native_setunmute(cppHandle,unmute);
	}
	private native void native_setunmute(long cppHandle,boolean unmute);

	/**
	 * A null source is sent to the native side as pointer 0.
	 */
	public void CopyFrom (ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting_GranularCommentLevel object)
	{
		long ptr = 0;
		if(object != null)
		{
			ptr = object.getcppHandle();
		}
		native_CopyFrom(cppHandle,ptr);
	}
	private native void native_CopyFrom(long cpp,long ptr);

	public void Clear()
	{
		native_Clear(cppHandle);
	}
	private native void native_Clear(long cppHandle);

	/**
	 * Tells an unset field apart from one whose value happens to equal the default returned by the
	 * getter.
	 */
	public boolean has_commentoperationtype()
	{
		return native_has_commentoperationtype(cppHandle);
	}
	private native boolean native_has_commentoperationtype(long cppHandle);

	public boolean has_unmute()
	{
		return native_has_unmute(cppHandle);
	}
	private native boolean native_has_unmute(long cppHandle);
	
	@Override
	public void delete() {
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);
	
	/**
	 * Value-mode copies of the message fields, filled by NXPopulateCPPToJObject and read by
	 * WrapJObjectToCpp.
	 */
	public OperationFields_CommentOperationType commentOperationType;
	public boolean unmute;
	
	/**
	 * Replaces cppHandle with a new native object. A null commentOperationType is skipped so the
	 * field stays unset, while unmute is a primitive and is always written.
	 */
	public void WrapJObjectToCpp()
	{
		_nxtype = NXType.PTR;
		this.cppHandle = init_ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting_GranularCommentLevel();
		if(this.commentOperationType != null)
		{
			setcommentOperationType(this.commentOperationType);
		}
		setunmute(this.unmute);
	}

	/**
	 * Both values are read before the optional delete, because delete frees the object they come
	 * from; the handle is then zeroed.
	 */
	public void NXPopulateCPPToJObject(boolean deleteCpp)
	{
		commentOperationType = getcommentOperationType();
		unmute = getunmute();
		if(deleteCpp)
		{
			this.delete();
		}
		_nxtype = NXType.VALUE;
		this.cppHandle = 0;
	}
}
