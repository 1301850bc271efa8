/*
 * Mirrors a native spacing record that holds four optional sub-values, each a
 * Spacing_SpacingValue, through a long handle passed to every native call. A handle-backed (PTR)
 * object reads and writes native memory through its getters, setters and has_ checks. A plain
 * value (VALUE) object keeps its data in the four public fields instead. WrapJObjectToCpp moves
 * the public fields into a fresh native object, and NXPopulateCPPToJObject copies native contents
 * back out and then drops the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class Spacing extends Message {
	/**
	 * setcppHandle writes both this field and the superclass copy; once this is 0, later native
	 * calls receive 0.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	
	/**
	 * These public fields are read only by WrapJObjectToCpp and written only by
	 * NXPopulateCPPToJObject; the native getters and setters never touch them.
	 */
	public Spacing_SpacingValue line;
	public Spacing_SpacingValue before;
	public Spacing_SpacingValue after;
	public Spacing_SpacingValue between;


	/**
	 * Adopts an existing native handle instead of allocating one.
	 */
	public Spacing(NXDatatype obj) {
		this.cppHandle = obj.getcppHandle();
		super.setcppHandle(this.cppHandle);
	}

	/**
	 * Allocates nothing, so cppHandle stays 0 until WrapJObjectToCpp or setcppHandle supplies one.
	 */
	public Spacing(nexus.support.NXType nxtype) {
		this._nxtype = nxtype;
	}
	public Spacing() {
		cppHandle = init_Spacing();
		super.setcppHandle(this.cppHandle);
	}
	public long getcppHandle() {
		return cppHandle;
	}
	public void setcppHandle(long hndle) {
		super.setcppHandle(hndle);
		cppHandle = hndle;
	}
	
	private native long init_Spacing();
	public Spacing_SpacingValue getline(){
		// A native result of 0 means the sub-value is absent and is returned as null. Any other
		// result is wrapped in a new Java object that shares that handle, so two calls return two
		// distinct wrappers over the same native data.
		long retVal = native_getline(cppHandle);
		if(retVal == 0) return null;
		NXDatatype obj = new NXDatatype(retVal);
		return new Spacing_SpacingValue(obj);
	}
	private native long native_getline(long cppHandle);
	public Spacing_SpacingValue getbefore(){
		long retVal = native_getbefore(cppHandle);
		if(retVal == 0) return null;
		NXDatatype obj = new NXDatatype(retVal);
		return new Spacing_SpacingValue(obj);
	}
	private native long native_getbefore(long cppHandle);
	public Spacing_SpacingValue getafter(){
		long retVal = native_getafter(cppHandle);
		if(retVal == 0) return null;
		NXDatatype obj = new NXDatatype(retVal);
		return new Spacing_SpacingValue(obj);
	}
	private native long native_getafter(long cppHandle);
	public Spacing_SpacingValue getbetween(){
		long retVal = native_getbetween(cppHandle);
		if(retVal == 0) return null;
		NXDatatype obj = new NXDatatype(retVal);
		return new Spacing_SpacingValue(obj);
	}
	private native long native_getbetween(long cppHandle);
	
	public void setline(Spacing_SpacingValue obj){

		// A null argument is sent to the native side as handle 0.
		long newcppHandle = 0;
		if(obj != null){
			newcppHandle = obj.getcppHandle();
		}
		native_setline(cppHandle, newcppHandle);
	}
	private native void native_setline(long cppHandle,long newcppHandle);
	public void setbefore(Spacing_SpacingValue obj){

		long newcppHandle = 0;
		if(obj != null){
			newcppHandle = obj.getcppHandle();
		}
		native_setbefore(cppHandle, newcppHandle);
	}
	private native void native_setbefore(long cppHandle,long newcppHandle);
	public void setafter(Spacing_SpacingValue obj){

		long newcppHandle = 0;
		if(obj != null){
			newcppHandle = obj.getcppHandle();
		}
		native_setafter(cppHandle, newcppHandle);
	}
	private native void native_setafter(long cppHandle,long newcppHandle);
	public void setbetween(Spacing_SpacingValue obj){

		long newcppHandle = 0;
		if(obj != null){
			newcppHandle = obj.getcppHandle();
		}
		native_setbetween(cppHandle, newcppHandle);
	}
	private native void native_setbetween(long cppHandle,long newcppHandle);
	
	
	
	public void CopyFrom(Spacing obj) {
		long newcppHandle = 0;
		if(obj != null){
			newcppHandle = obj.getcppHandle();
		}
		native_CopyFrom(cppHandle, newcppHandle);
	}
	private native void native_CopyFrom(long cppHandle, long newCppHandle);
	public void Clear() {
		native_Clear(cppHandle);
	}
	private native void native_Clear(long cppHandle);
	public boolean has_line() {
		return native_has_line(cppHandle);
	}
	private native boolean native_has_line(long cppHandle);
	public boolean has_before() {
		return native_has_before(cppHandle);
	}
	private native boolean native_has_before(long cppHandle);
	public boolean has_after() {
		return native_has_after(cppHandle);
	}
	private native boolean native_has_after(long cppHandle);
	public boolean has_between() {
		return native_has_between(cppHandle);
	}
	private native boolean native_has_between(long cppHandle);
	@Override
public void delete() {
		native_delete(cppHandle);
	}
	private native void native_delete(final long cppHandle);

public void WrapJObjectToCpp() {
	this._nxtype = NXType.PTR;
	// Allocates a new native object on every call and replaces the held handle with it.
	this.cppHandle = this.init_Spacing();

	if(line != null) {
	// The child is wrapped first so that it has a native handle of its own; setline then passes
	// that handle rather than 0.
	this.line.WrapJObjectToCpp();
	this.setline(line);}
	if(before != null) {
	this.before.WrapJObjectToCpp();
	this.setbefore(before);}
	if(after != null) {
	this.after.WrapJObjectToCpp();
	this.setafter(after);}
	if(between != null) {
	this.between.WrapJObjectToCpp();
	this.setbetween(between);}
}

public void NXPopulateCPPToJObject(boolean deleteCpp) {
	// Only fields reported present are read, so absent ones keep whatever the public field already
	// held instead of being reset to null.
	if(this.has_line()) {
	this.line = this.getline();
	// Children are populated with false, so they are not deleted one by one; only this object's
	// delete runs when deleteCpp is true.
	this.line.NXPopulateCPPToJObject(false);}
	if(this.has_before()) {
	this.before = this.getbefore();
	this.before.NXPopulateCPPToJObject(false);}
	if(this.has_after()) {
	this.after = this.getafter();
	this.after.NXPopulateCPPToJObject(false);}
	if(this.has_between()) {
	this.between = this.getbetween();
	this.between.NXPopulateCPPToJObject(false);}
	if(deleteCpp) {
		this.delete();
	}
	// From here the object is a plain value with handle 0, and its native-backed getters, setters
	// and has_ calls will pass 0.
	this._nxtype = NXType.VALUE;
	this.cppHandle = 0;
}
}
