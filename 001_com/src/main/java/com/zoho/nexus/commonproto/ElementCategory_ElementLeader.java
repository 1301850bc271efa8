/*
 * Wraps a native message, reached through one long handle, whose content is a repeated follower
 * list, a base leader, a version id string, a leader type enum, and two nested messages, direct
 * and leaderSet. Getters return nested messages as new wrappers around the handle the native side
 * returns, or null for 0. Setters send nested messages by handle, with null sent as 0. The enum
 * crosses the boundary as its ordinal. WrapJObjectToCpp builds the native tree from the public
 * fields, wrapping each child before linking it. NXPopulateCPPToJObject rebuilds those fields from
 * native data and then drops the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ElementCategory_ElementLeader extends Message{
	
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	
	/**
	 * Adopts an existing native object; Message and this class store the same handle.
	 */
	public ElementCategory_ElementLeader(NXDatatype nxobject) {
		cppHandle = nxobject.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	
	/**
	 * Sets only the type tag; the handle stays 0 until WrapJObjectToCpp runs.
	 */
	public ElementCategory_ElementLeader(NXType nxtype) {
		_nxtype = nxtype;
	}
	
	public ElementCategory_ElementLeader() {
		
		cppHandle = init_ElementCategory_ElementLeader();
		super.setcppHandle(cppHandle);
	}
	@Override
	public long getcppHandle()
	{
		return cppHandle;
	}
	@Override
	public void setcppHandle(long cppHandle)
	{
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;	
	}
	
private native long init_ElementCategory_ElementLeader();
	
	/**
	 * The followers field is left untouched. The result wraps the native list handle, or is null
	 * when the native side returns 0.
	 */
	public protobuf_array_ElementCategory_ElementLeader_Follower getfollowers() {
	     
		long nx_object = native_getfollowers(cppHandle);
	    
	    if (nx_object == 0L)
		{
			return null;
		}
	    
	      NXDatatype nx = new NXDatatype(nx_object);
		  protobuf_array_ElementCategory_ElementLeader_Follower r = new protobuf_array_ElementCategory_ElementLeader_Follower(nx);
		  return r;
	}
	private native long native_getfollowers(long cppHandle);
 	public ElementCategory_ElementLeader_BaseLeader getbaseLeader() {
	     
		long nx_object = native_getbaseLeader(cppHandle);
	    
	    if (nx_object == 0L)
		{
			return null;
		}
	    
	      NXDatatype nx = new NXDatatype(nx_object);
		  ElementCategory_ElementLeader_BaseLeader r = new ElementCategory_ElementLeader_BaseLeader(nx);
		  return r;
	}
	private native long native_getbaseLeader(long cppHandle);
 	public String getversionId() {
		return native_getversionId(cppHandle);
	}
	private native String native_getversionId(long cppHandle);
 	/**
 	 * The native int is mapped back through getEnumFromOrdinal, which mirrors settype sending
 	 * ordinal().
 	 */
 	public ElementCategory_ElementLeader_LeaderType gettype() {
		return ElementCategory_ElementLeader_LeaderType.getEnumFromOrdinal(native_gettype(cppHandle));
	}
	private native int native_gettype(long cppHandle);
 	public ElementCategory_ElementLeader_Direct getdirect() {
	     
		long nx_object = native_getdirect(cppHandle);
	    
	    if (nx_object == 0L)
		{
			return null;
		}
	    
	      NXDatatype nx = new NXDatatype(nx_object);
		  ElementCategory_ElementLeader_Direct r = new ElementCategory_ElementLeader_Direct(nx);
		  return r;
	}
	private native long native_getdirect(long cppHandle);
 	public ElementCategory_ElementLeader_LeaderSet getleaderSet() {
	     
		long nx_object = native_getleaderSet(cppHandle);
	    
	    if (nx_object == 0L)
		{
			return null;
		}
	    
	      NXDatatype nx = new NXDatatype(nx_object);
		  ElementCategory_ElementLeader_LeaderSet r = new ElementCategory_ElementLeader_LeaderSet(nx);
		  return r;
	}
	private native long native_getleaderSet(long cppHandle);
     /**
      * A null argument is sent as handle 0.
      */
     public void setfollowers(protobuf_array_ElementCategory_ElementLeader_Follower byteArrays) {
		
		long obj_handle = 0;
		
		if (byteArrays != null)
		{
			obj_handle = byteArrays.getcppHandle();
		}
		
		native_setfollowers(cppHandle, obj_handle);
	}
	private native void native_setfollowers(long cppHandle, long byteArrays);
      public void setbaseLeader(ElementCategory_ElementLeader_BaseLeader byteArrays) {
		
		long obj_handle = 0;
		
		if (byteArrays != null)
		{
			obj_handle = byteArrays.getcppHandle();
		}
		
		native_setbaseLeader(cppHandle, obj_handle);
	}
	private native void native_setbaseLeader(long cppHandle, long byteArrays);
      public void setversionId(String byteArrays) {
    	native_setversionId(cppHandle, byteArrays);
	}
	private native void native_setversionId(long cppHandle, String byteArrays);
      /**
       * ordinal() is called on the argument, so it must be non-null. Reordering the enum constants
       * changes the numbers that cross to the native side.
       */
      public void settype(ElementCategory_ElementLeader_LeaderType byteArrays) {
    	native_settype(cppHandle, byteArrays.ordinal());
	}
	private native void native_settype(long cppHandle, int obj_handle);
      public void setdirect(ElementCategory_ElementLeader_Direct byteArrays) {
		
		long obj_handle = 0;
		
		if (byteArrays != null)
		{
			obj_handle = byteArrays.getcppHandle();
		}
		
		native_setdirect(cppHandle, obj_handle);
	}
	private native void native_setdirect(long cppHandle, long byteArrays);
      public void setleaderSet(ElementCategory_ElementLeader_LeaderSet byteArrays) {
		
		long obj_handle = 0;
		
		if (byteArrays != null)
		{
			obj_handle = byteArrays.getcppHandle();
		}
		
		native_setleaderSet(cppHandle, obj_handle);
	}
	private native void native_setleaderSet(long cppHandle, long byteArrays);
	public void CopyFrom(ElementCategory_ElementLeader msg) {
		
		long obj_handle = 0;
		
		if (msg != null)
		{
			obj_handle = msg.getcppHandle();
		}

		native_CopyFrom(cppHandle, obj_handle);
	}
	private native void native_CopyFrom(long cppHandle, long other_cppHandle);
	public void Clear() {
		native_Clear(cppHandle);
	}
	private native void native_Clear(long cppHandle);
	/**
	 * Presence checks exist only for the singular fields; the repeated followers field has none.
	 */
	public boolean has_baseleader() {
		return native_has_baseleader(cppHandle);
		}
		private native boolean native_has_baseleader(long cppHandle);
		public boolean has_versionid() {
		return native_has_versionid(cppHandle);
		}
		private native boolean native_has_versionid(long cppHandle);
		public boolean has_type() {
		return native_has_type(cppHandle);
		}
		private native boolean native_has_type(long cppHandle);
		public boolean has_direct() {
		return native_has_direct(cppHandle);
		}
		private native boolean native_has_direct(long cppHandle);
		public boolean has_leaderset() {
		return native_has_leaderset(cppHandle);
		}
		private native boolean native_has_leaderset(long cppHandle);
		public void delete() {
		native_delete(cppHandle);
		}
	private native void native_delete(long cppHandle);
	/**
	 * Allocates a new native object into cppHandle, then copies in each public field that is not
	 * null.
	 */
	public void WrapJObjectToCpp()
	{
		_nxtype = NXType.PTR;
		cppHandle = init_ElementCategory_ElementLeader();
		
	    if(followers != null)
	    {
	    	protobuf_array_ElementCategory_ElementLeader_Follower array_container = new protobuf_array_ElementCategory_ElementLeader_Follower();
	    	array_container.nxJavaArrayToCPPObject(followers);
	    	setfollowers(array_container);
	    }
	    if(baseLeader != null)
		{
			// The child must be wrapped before it is linked. Otherwise the setter would send the
			// child's current handle, which is 0 for a child built with the NXType constructor.
			baseLeader.WrapJObjectToCpp();
			setbaseLeader(baseLeader);
		}
	    if(versionId != null)
		{
			setversionId(versionId);
		}
	    // type is sent only when set, because settype calls ordinal() on it.
	    if(type != null)
		{
			settype(type);
		}
	    if(direct != null)
		{
			direct.WrapJObjectToCpp();
			setdirect(direct);
		}
	    if(leaderSet != null)
		{
			leaderSet.WrapJObjectToCpp();
			setleaderSet(leaderSet);
		}
	}
	/**
	 * Singular nested messages are read only when their has_ check is true. Each child is
	 * populated with false, so this call never deletes a child's native object. followers,
	 * versionId and type are read without any check.
	 */
	public void NXPopulateCPPToJObject(boolean b)
	{            
	    this.followers = this.getfollowers().nxCPPObjectToJavaArray(false);
	    if(this.has_baseleader())
		{
			this.baseLeader = this.getbaseLeader();
			this.baseLeader.NXPopulateCPPToJObject(false);
		}
	    this.versionId = this.getversionId();
	    this.type = this.gettype();
	    if(this.has_direct())
		{
			this.direct = this.getdirect();
			this.direct.NXPopulateCPPToJObject(false);
		}
	    if(this.has_leaderset())
		{
			this.leaderSet = this.getleaderSet();
			this.leaderSet.NXPopulateCPPToJObject(false);
		}
	    
	    // Deletion comes after all reads, because every getter above needs the live handle.
	    if(b)
		{
			delete();
		}
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}

	 /**
	  * Public Java-side copies of the message fields. NXPopulateCPPToJObject fills them and
	  * WrapJObjectToCpp reads them.
	  */
	 public ElementCategory_ElementLeader_Follower[] followers;
	 public ElementCategory_ElementLeader_BaseLeader baseLeader;
	 public String versionId;
	 public ElementCategory_ElementLeader_LeaderType type;
	 public ElementCategory_ElementLeader_Direct direct;
	 public ElementCategory_ElementLeader_LeaderSet leaderSet;
}
