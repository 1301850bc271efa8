/*
 * Java wrapper around a native path animation message: a list of path objects, a related mode, a
 * rotate value, an origin relation and an optional nested path movement. Enum fields cross the
 * native boundary as ints, converted with getOrdinal on the way in and getEnumFromOrdinal on the
 * way out. WrapJObjectToCpp builds a new native message from the public fields, and
 * NXPopulateCPPToJObject copies the native message back into them and then releases the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class PathAnimation extends Message
{
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public PathObject[] list;
	public PathAnimation_RelatedMode mode;
	/**
	 * This is a primitive, so it has no unset state on the Java side, and WrapJObjectToCpp always
	 * writes it, even when it is 0.
	 */
	public int rotate;
	public PathAnimation_OriginRelation origin;
	public PathAnimation_PathMovement pathMovement;

	public PathAnimation(NXDatatype datatype)
	{
		cppHandle = datatype.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	public PathAnimation(NXType type)
	{
		_nxtype = type;
	}

	public PathAnimation()
	{
		cppHandle = init_PathAnimation();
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

	private native long init_PathAnimation();

	public protobuf_array_PathObject getlist()
	{
		long result = native_getlist(cppHandle);
		if(result == 0)
			return null;

		NXDatatype temp = new NXDatatype(result);
		return new protobuf_array_PathObject(temp);
	}
	private native long native_getlist(long cppHandle);

	/**
	 * Yields null when the native int matches no constant's native value.
	 */
	public PathAnimation_RelatedMode getmode()
	{
		return PathAnimation_RelatedMode.getEnumFromOrdinal(native_getmode(cppHandle));
	}
	private native int native_getmode(long cppHandle);

	public int getrotate()
	{
		return native_getrotate(cppHandle);
	}
	private native int native_getrotate(long cppHandle);

	public PathAnimation_OriginRelation getorigin()
	{
		return PathAnimation_OriginRelation.getEnumFromOrdinal(native_getorigin(cppHandle));
	}
	private native int native_getorigin(long cppHandle);

	public PathAnimation_PathMovement getpathMovement()
	{
		long result = native_getpathMovement(cppHandle);
		if(result == 0)
			return null;

		NXDatatype temp = new NXDatatype(result);
		return new PathAnimation_PathMovement(temp);
	}
	private native long native_getpathMovement(long cppHandle);

	public void setlist(protobuf_array_PathObject arg2)
	{
		long temp2=0;
		if(arg2 != null)
			temp2 = arg2.getcppHandle();
		native_setlist(cppHandle, temp2);
	}
	private native void native_setlist(long cppHandle, long arg2);

	/**
	 * The argument must be non-null, since its ordinal is read before the native call; unlike the
	 * message setters, there is no null-to-0 mapping here.
	 */
	public void setmode(PathAnimation_RelatedMode arg2)
	{
		native_setmode(cppHandle, arg2.getOrdinal());
	}
	private native void native_setmode(long cppHandle, int arg2);

	public void setrotate(int arg2)
	{
		native_setrotate(cppHandle, arg2);
	}
	private native void native_setrotate(long cppHandle, int arg2);

	public void setorigin(PathAnimation_OriginRelation arg2)
	{
		native_setorigin(cppHandle, arg2.getOrdinal());
	}
	private native void native_setorigin(long cppHandle, int arg2);

	public void setpathMovement(PathAnimation_PathMovement arg2)
	{
		long temp2=0;
		if(arg2 != null)
			temp2 = arg2.getcppHandle();
		native_setpathMovement(cppHandle, temp2);
	}
	private native void native_setpathMovement(long cppHandle, long arg2);

	public void CopyFrom(PathAnimation arg2)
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

	/**
	 * Presence checks exist for every field except list.
	 */
	public boolean has_mode()
	{
		return native_has_mode(cppHandle);
	}
	private native boolean native_has_mode(long cppHandle);

	public boolean has_rotate()
	{
		return native_has_rotate(cppHandle);
	}
	private native boolean native_has_rotate(long cppHandle);

	public boolean has_origin()
	{
		return native_has_origin(cppHandle);
	}
	private native boolean native_has_origin(long cppHandle);

	public boolean has_pathmovement()
	{
		return native_has_pathmovement(cppHandle);
	}
	private native boolean native_has_pathmovement(long cppHandle);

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
			// Allocated before any setter, since each setter passes cppHandle to native code.
			cppHandle = init_PathAnimation();
			if(list!=null)
			{
				protobuf_array_PathObject temp = new protobuf_array_PathObject();
				temp.nxJavaArrayToCPPObject(list);
				setlist(temp);
			}
			// Unset enum fields are skipped, which leaves the native field as init_PathAnimation
			// created it.
			if(mode!=null)
			{
				setmode(mode);
			}
			setrotate(rotate);
			if(origin!=null)
			{
				setorigin(origin);
			}
			if(pathMovement!=null)
			{
				// The nested movement gets its own native object before setpathMovement reads its
				// handle.
				pathMovement.WrapJObjectToCpp();
				setpathMovement(pathMovement);
			}
		}
		public void NXPopulateCPPToJObject(boolean islocallyAllocated)
		{
			list = getlist().nxCPPObjectToJavaArray(false);
			// The mode, rotate and origin fields are read without presence checks, so an unset
			// field comes back as whatever native code returns for it; only pathMovement is
			// guarded, by has_pathmovement.
			mode = getmode();
			rotate = getrotate();
			origin = getorigin();
			if(has_pathmovement())
			{
				pathMovement = getpathMovement();
				pathMovement.NXPopulateCPPToJObject(false);
			}
			// Frees the native message only if this wrapper allocated it; in either case the
			// handle is then zeroed and the object becomes a plain value.
			if(islocallyAllocated==true)
			{
				delete();
			}
			_nxtype = NXType.VALUE;
			cppHandle = 0;
		}

}
