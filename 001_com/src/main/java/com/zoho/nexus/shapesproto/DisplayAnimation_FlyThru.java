/*
 * Wraps a native fly-through display-animation message, reached through cppHandle, that holds a
 * transition direction and a bounce flag. The direction crosses the native boundary as an int and
 * comes back through AnimationField_TransitionDirection.getEnumFromOrdinal, while bounce crosses
 * as a boolean. WrapJObjectToCpp writes the public fields into a new native message.
 * NXPopulateCPPToJObject reads them back, optionally deletes the native message, and leaves the
 * object as a detached value with handle 0.
 */
package com.zoho.nexus.shapesproto;

import com.zoho.nexus.commonproto.AnimationField_TransitionDirection;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class DisplayAnimation_FlyThru extends Message
{
	private long cppHandle;
	/**
	 * PTR while native-backed, VALUE after population.
	 */
	private NXType _nxtype;
	public AnimationField_TransitionDirection transDir;
	public boolean bounce;

	public DisplayAnimation_FlyThru(NXDatatype nxcppHandle)
	{
		_nxtype = NXType.PTR;
		cppHandle = nxcppHandle.getcppHandle();
		super.setcppHandle(cppHandle);
		
	}
	
	public DisplayAnimation_FlyThru(NXType nxtype)
	{
		_nxtype = nxtype;
	}
	
	public DisplayAnimation_FlyThru()
	{
		_nxtype = NXType.PTR;
		cppHandle = init_DisplayAnimation_FlyThru();
		super.setcppHandle(cppHandle);
	}
	
	@Override
	public long getcppHandle()
	{
		return cppHandle;
	}

	@Override
	public void setcppHandle(long cppHandleUser) {
		super.setcppHandle(cppHandleUser);
		cppHandle = cppHandleUser;
	}

	private native long init_DisplayAnimation_FlyThru();

	/**
	 * The native int is converted back to a constant by
	 * AnimationField_TransitionDirection.getEnumFromOrdinal.
	 */
	public AnimationField_TransitionDirection gettransDir()
	{
		int _enum = native_gettransDir(cppHandle);
		return AnimationField_TransitionDirection.getEnumFromOrdinal(_enum);
	}

	private native int native_gettransDir(long cppHandle);

	public boolean getbounce()
	{
		return native_getbounce(cppHandle);
	}

	private native boolean native_getbounce(long cppHandle);

	/**
	 * val must not be null, because ordinal() is called on it; WrapJObjectToCpp calls this only
	 * when transDir is set.
	 */
	public void settransDir(AnimationField_TransitionDirection val)
	{
		
		native_settransDir(cppHandle, val.ordinal());
	}
	
	private native void native_settransDir(long cppHandle, int val);

	public void setbounce(boolean val)
	{
		native_setbounce(cppHandle, val);
	}
	
	private native void native_setbounce(long cppHandle, boolean val);
	
	public void CopyFrom(DisplayAnimation_FlyThru from)
	{
		
		long valHandle = 0;
		if(from != null)
			valHandle = from.getcppHandle();
		native_CopyFrom(cppHandle, valHandle);
	}

	private native void native_CopyFrom(long cppHandle, long from);

	public void Clear()
	{
		native_Clear(cppHandle);
	}

	private native void native_Clear(long cppHandle);
	
	public boolean has_transdir()
	{
		
		return native_has_transdir(cppHandle);
	}

	private native boolean native_has_transdir(long cppHandle);

	public boolean has_bounce()
	{
		
		return native_has_bounce(cppHandle);
	}

	private native boolean native_has_bounce(long cppHandle);

	@Override
	public void delete()
	{
		native_delete(cppHandle);
	}

	private native void native_delete(long cppHandle);
	
	/**
	 * Allocates a fresh native message first, so that the setters that follow write into it.
	 * transDir is skipped when it is null, while bounce is always sent, as false if it was never
	 * assigned.
	 */
	public void WrapJObjectToCpp()
	{
		_nxtype = NXType.PTR;
		cppHandle = init_DisplayAnimation_FlyThru();
		if(transDir !=null)
			this.settransDir(transDir);
		this.setbounce(bounce);
		
	}
	
	/**
	 * Both fields are read without has_ checks, so an unset native field still overwrites the Java
	 * field. The handle is zeroed afterwards whether or not deleteNative asked for deletion.
	 */
	public void NXPopulateCPPToJObject(boolean deleteNative)
	{
		transDir = this.gettransDir();
		bounce = this.getbounce();
		if(deleteNative)
			this.delete();
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}
}
