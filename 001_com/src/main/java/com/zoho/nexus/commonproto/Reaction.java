/*
 * Mirrors a native reaction message through a stored handle: each getter, setter, has_ check,
 * Clear, CopyFrom and delete passes that handle to a native method, so they act on native memory,
 * not on the public fields. The public fields are a detached Java copy. WrapJObjectToCpp allocates
 * a fresh native object and pushes the non-null fields into it. NXPopulateCPPToJObject pulls the
 * native values back into the fields, optionally frees the native object, and zeroes the handle.
 * The nested Time is handled the same way, with its own handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class Reaction extends nexus.support.Message  {

	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	
	public Reaction_ReactionStatus status;
 	public String zuid;
 	public Time time;
	
	public Reaction(NXDatatype datatype){
		cppHandle = datatype.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	
	/**
	 * Leaves cppHandle at 0, so no native object exists until WrapJObjectToCpp assigns one; until
	 * then the public fields are the only storage.
	 */
	public Reaction(NXType nxtype) {
		_nxtype = nxtype;
	}
	
	public Reaction() {
		cppHandle = init_Reaction();
		super.setcppHandle(cppHandle);
	}
	
	public long getcppHandle() {
		return cppHandle;
	}
	
	public void setcppHandle(long handle) {
		super.setcppHandle(handle);
		cppHandle = handle;
	}
	
	private native long init_Reaction();
	
	public Reaction_ReactionStatus getstatus(){
		// The native int is matched against the enum's native values; getEnumFromOrdinal yields
		// null when none matches.
		return Reaction_ReactionStatus.getEnumFromOrdinal(native_getstatus(cppHandle));
	}
	
	private native int native_getstatus(long cppHandle);
	public String getzuid(){
		return native_getzuid(cppHandle);
	}
	
	private native String native_getzuid(long cppHandle);
	public Time gettime(){
		long _native_temp = native_gettime(cppHandle);
		// A native result of 0 means there is no object, so null is returned instead of a wrapper
		// over handle 0.
		if(_native_temp == 0)
			return null;
		else
		{
			NXDatatype temp = new NXDatatype(_native_temp);
			return new Time(temp);
		}
	}
	
	private native long native_gettime(long cppHandle);
	public void setstatus(Reaction_ReactionStatus status){
		// status must not be null here, since getOrdinal is called on it.
		native_setstatus(cppHandle,status.getOrdinal());
	}
	
	private native void native_setstatus(long cppHandle, int status);
	public void setzuid(String zuid){
		native_setzuid(cppHandle,zuid);
	}
	
	private native void native_setzuid(long cppHandle, String zuid);
	public void settime(Time time){
		// Handle 0 stands for a null time, mirroring gettime.
		long cppHandleTarget = 0;
		if(time != null)
			cppHandleTarget = time.getcppHandle();
		native_settime(cppHandle,cppHandleTarget);
	}
	
	private native void native_settime(long cppHandle, long target);
	public void CopyFrom(Reaction _message){
		long cppHandleTarget = 0;
		if(_message != null)
			cppHandleTarget = _message.getcppHandle();
		native_CopyFrom(cppHandle,cppHandleTarget);
	}
	
	private native void native_CopyFrom(long cppHandle, long target);
	public void Clear(){
		native_Clear(cppHandle);
	}
	
	private native void native_Clear(long cppHandle);
	public boolean has_status(){
		return native_has_status(cppHandle);
	}
	
	private native boolean native_has_status(long cppHandle);
	public boolean has_zuid(){
		return native_has_zuid(cppHandle);
	}
	
	private native boolean native_has_zuid(long cppHandle);
	public boolean has_time(){
		return native_has_time(cppHandle);
	}
	
	private native boolean native_has_time(long cppHandle);
	public void delete(){
		native_delete(cppHandle);
	}
	
	private native void native_delete(long cppHandle);
	
	public void WrapJObjectToCpp(){
		_nxtype = NXType.PTR;
		cppHandle = init_Reaction();
		if(status != null)
			setstatus(status);
		if(zuid != null)
			setzuid(zuid);
		if(time != null)
		{
			// The nested Time needs its own native handle first, because settime reads
			// time.getcppHandle().
			time.WrapJObjectToCpp();
			settime(time);
		}
		

	}
	
	public void NXPopulateCPPToJObject(boolean flagFreeCpp) {
			status = getstatus();
			zuid = getzuid();
		// time is copied only when present; otherwise gettime would return null and the nested
		// populate call below would fail.
		if(has_time())
		{
			time = gettime();
			// Passing false leaves the nested native Time in place; only this object's delete runs
			// below.
			time.NXPopulateCPPToJObject(false);
		}
		
		if (flagFreeCpp)
			delete();
		_nxtype = NXType.VALUE;
		// With the handle zeroed, later getters and setters pass 0 to native code until
		// WrapJObjectToCpp runs again.
		cppHandle = 0L;
	}
}
