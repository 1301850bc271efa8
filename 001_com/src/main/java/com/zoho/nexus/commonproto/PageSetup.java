/*
 * Wraps a native page setup message with two enums, screen type and orientation, and two optional
 * nested messages, size and free-flow. Getters and setters forward the stored handle and values to
 * native methods. Enums cross as ints and are matched by native value, while nested messages cross
 * as handles, with 0 meaning absent. WrapJObjectToCpp allocates a native object and copies in the
 * public fields, wrapping each nested message before attaching it. NXPopulateCPPToJObject reads
 * all four fields back, recurses into the nested messages that are present, optionally deletes the
 * native object, and then zeroes the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class PageSetup extends Message{

	/**
	 * Native address passed to every native method; zeroed after values are moved into the Java
	 * fields.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	
	/**
	 * Attaches to an existing native page setup and registers the same handle with Message.
	 */
	public PageSetup(NXDatatype datatype){
		this.cppHandle=datatype.getcppHandle();
		super.setcppHandle(this.cppHandle);
	}
	
	/**
	 * Only the type tag is set; the handle stays 0 until WrapJObjectToCpp.
	 */
	public PageSetup(NXType nntype){
		this._nxtype = nntype;
	}
	
	/**
	 * Allocates a new native object and stores its handle in both this class and Message.
	 */
	public PageSetup(){
		this.cppHandle=init_PageSetup();
		super.setcppHandle(this.cppHandle);
	}
	
	@Override
	public long getcppHandle(){
		return this.cppHandle;
	}
	
	@Override
	public void setcppHandle(long cppHandle){
		super.setcppHandle(cppHandle);
		this.cppHandle=cppHandle;
	}

	private native long init_PageSetup();

	
	public PageSetup_ScreenType getscreenType(){
		int returnvalue=  native_getscreenType(this.cppHandle);
		// Each constant's value is loaded from native code by name, and the int is matched against
		// those values; no match yields null.
		return PageSetup_ScreenType.getEnumFromOrdinal(returnvalue);
	}
	
	private native int native_getscreenType(long utilCppHandle);

	
	public PageSetup_PageOrientation getorient(){
		int returnvalue=  native_getorient(this.cppHandle);
		return PageSetup_PageOrientation.getEnumFromOrdinal(returnvalue);
	}
	
	private native int native_getorient(long utilCppHandle);

	
	public PageSize getsize(){
		long returnvalue=  native_getsize(this.cppHandle);
		// Native code returns 0 when there is no size object, and this becomes null.
		if(returnvalue==0){
			return null;
		}
		NXDatatype nnobj=new NXDatatype(returnvalue);
		return new PageSize(nnobj);
	}
	
	private native long native_getsize(long utilCppHandle);

	
	public FreeFlow getfreeflow(){
		long returnvalue=  native_getfreeflow(this.cppHandle);
		// Same null-on-zero rule as getsize.
		if(returnvalue==0){
			return null;
		}
		NXDatatype nnobj=new NXDatatype(returnvalue);
		return new FreeFlow(nnobj);
	}
	
	private native long native_getfreeflow(long utilCppHandle);

	
	public void setscreenType( PageSetup_ScreenType enumtype){
		// Sends ordinal() of the constant, so null throws before the native call.
		native_setscreenType(this.cppHandle,enumtype.ordinal());
	}
	
	private native void native_setscreenType(long utilCppHandle,int screenType);

	
	public void setorient( PageSetup_PageOrientation enumtype){
		native_setorient(this.cppHandle,enumtype.ordinal());
	}
	
	private native void native_setorient(long utilCppHandle,int orient);

	
	public void setsize( PageSize value){
		
		long returnval=0;
		// A null size reaches native code as handle 0.
		if( value!=null){returnval=value.getcppHandle();}
		
		native_setsize(this.cppHandle,returnval);
	}
	
	private native void  native_setsize(long utilCppHandle,long size);

	
	public void setfreeflow( FreeFlow value){
		
		long returnval=0;
		// A null freeflow is passed as handle 0.
		if( value!=null){returnval=value.getcppHandle();}
		
		native_setfreeflow(this.cppHandle,returnval);
	}
	
	private native void  native_setfreeflow(long utilCppHandle,long freeflow);

	
	public void CopyFrom(  PageSetup copyfrommsg){
		
		long returnval=0;
		if( copyfrommsg!=null){returnval=copyfrommsg.getcppHandle();}
		
		native_CopyFrom(this.cppHandle,returnval);
	}
	
	private native void  native_CopyFrom(long utilCppHandle,long pageSetup);

	
	public void Clear(){
		native_Clear(this.cppHandle);
	}
	
	private native void  native_Clear(long utilCppHandle);

	
	
	public boolean has_screentype(){
		boolean returnvalue=  native_has_screentype(this.cppHandle);
		return returnvalue;
	}
	
	private native boolean native_has_screentype(long utilCppHandle);

	
	
	public boolean has_orient(){
		boolean returnvalue=  native_has_orient(this.cppHandle);
		return returnvalue;
	}
	
	private native boolean native_has_orient(long utilCppHandle);

	
	
	public boolean has_size(){
		boolean returnvalue=  native_has_size(this.cppHandle);
		return returnvalue;
	}
	
	private native boolean native_has_size(long utilCppHandle);

	
	
	public boolean has_freeflow(){
		boolean returnvalue=  native_has_freeflow(this.cppHandle);
		return returnvalue;
	}
	
	private native boolean native_has_freeflow(long utilCppHandle);

	
	@Override
	public void delete(){
		native_delete(this.cppHandle);
	}
	
	private native void native_delete(long utilCppHandle);
	
	
		public PageSetup_ScreenType screenType ;
		public PageSetup_PageOrientation orient ;
		public PageSize size ;
		public FreeFlow freeflow ;
	
	
	public void WrapJObjectToCpp(){
		this._nxtype = NXType.PTR;
		// A new native object is created on each call, and the old handle value is overwritten.
		this.cppHandle= init_PageSetup();
		
		if(this.screenType!=null)
			this.setscreenType(this.screenType);
		
		if(this.orient!=null)
			this.setorient(this.orient);
		
			if(this.size!=null){
				// Each nested message is wrapped first so that its handle exists when it is
				// attached.
				this.size.WrapJObjectToCpp();
				this.setsize(this.size);
			}
			if(this.freeflow!=null){
				this.freeflow.WrapJObjectToCpp();
				this.setfreeflow(this.freeflow);
			}
	}
	public void NXPopulateCPPToJObject(boolean destroy){
		// Both enums are read without has checks and can become null when the native value matches
		// no constant.
		this.screenType = this.getscreenType ();
		this.orient = this.getorient ();
		// Nested messages are read only when present, so a missing one keeps its earlier Java
		// value.
		if(this.has_size()){
			this.size = this.getsize ();
			// false keeps the nested native object alive; only this object's delete, if any, runs
			// below.
			this.size.NXPopulateCPPToJObject(false);
		}
		if(this.has_freeflow()){
			this.freeflow = this.getfreeflow ();
			this.freeflow.NXPopulateCPPToJObject(false);
		}
		if(destroy)
			this.delete();
		this._nxtype = NXType.VALUE;
		this.cppHandle = 0;
	}
}
