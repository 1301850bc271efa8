/*
 * Java wrapper around a native path movement message, holding a movement mode and a flag for
 * returning to the initial rotation. Getters and setters forward to native methods through
 * cppHandle, and the mode getter maps the native int back to a constant with getEnumFromOrdinal.
 * WrapJObjectToCpp allocates a native message and writes the public fields into it;
 * NXPopulateCPPToJObject reads them back and detaches from the native message.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class PathAnimation_PathMovement extends Message
{
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public PathAnimation_PathMovement_MovementMode mode;
	/**
	 * This is a primitive, so WrapJObjectToCpp always writes it, false included, while mode is
	 * written only when it is non-null.
	 */
	public boolean backToInitialRotation;

	public PathAnimation_PathMovement(NXDatatype datatype)
	{
		cppHandle = datatype.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	/**
	 * No native object is created here; cppHandle stays 0 until WrapJObjectToCpp runs.
	 */
	public PathAnimation_PathMovement(NXType type)
	{
		_nxtype = type;
	}

	public PathAnimation_PathMovement()
	{
		cppHandle = init_PathAnimation_PathMovement();
		super.setcppHandle(cppHandle);
	}

	@Override
	public long getcppHandle()
	{
		return cppHandle;
	}

	@Override
	public void setcppHandle(long _cppHandle)
    {
       super.setcppHandle(_cppHandle);
       cppHandle = _cppHandle;
    }

	private native long init_PathAnimation_PathMovement();

	/**
	 * Returns null when the native int matches no constant's native value.
	 */
	public PathAnimation_PathMovement_MovementMode getmode()
	{
		return PathAnimation_PathMovement_MovementMode.getEnumFromOrdinal(native_getmode(cppHandle));
	}
	private native int native_getmode(long cppHandle);

	public boolean getbackToInitialRotation()
	{
		return native_getbackToInitialRotation(cppHandle);
	}
	private native boolean native_getbackToInitialRotation(long cppHandle);

	public void setmode(PathAnimation_PathMovement_MovementMode arg2)
	{
		native_setmode(cppHandle, arg2.ordinal());
	}
	private native void native_setmode(long cppHandle, int arg2);

	public void setbackToInitialRotation(boolean arg2)
	{
		native_setbackToInitialRotation(cppHandle, arg2);
	}
	private native void native_setbackToInitialRotation(long cppHandle, boolean arg2);

	public void CopyFrom(PathAnimation_PathMovement arg2)
	{
		long temp2=0;
		if(arg2 != null)
			temp2 = arg2.getcppHandle();
		native_CopyFrom(cppHandle, temp2);
	}
	private native void native_CopyFrom(long cppHandle, long arg2);


	public void Clear()
	{
		native_Clear(cppHandle);
	}
	private native void native_Clear(long cppHandle);

	public boolean has_mode()
	{
		return native_has_mode(cppHandle);
	}
	private native boolean native_has_mode(long cppHandle);

	public boolean has_backtoinitialrotation()
	{
		return native_has_backtoinitialrotation(cppHandle);
	}
	private native boolean native_has_backtoinitialrotation(long cppHandle);

	@Override
	public void delete()
	{
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);

	/* Creates a new native object and copies the set Java fields into it. */
		public void WrapJObjectToCpp()
		{
			_nxtype = NXType.PTR;
			cppHandle = init_PathAnimation_PathMovement();
			if(mode!=null)
			{
				setmode(mode);
			}
			setbackToInitialRotation(backToInitialRotation);
		}
		public void NXPopulateCPPToJObject(boolean islocallyAllocated)
		{
			// Both fields are read without checking has_mode or has_backtoinitialrotation.
			mode = getmode();
			backToInitialRotation = getbackToInitialRotation();
			// Frees the native message only when this wrapper allocated it, then zeroes the handle
			// and marks the object VALUE.
			if(islocallyAllocated==true)
			{
				delete();
			}
			_nxtype = NXType.VALUE;
			cppHandle = 0;
		}

}
