/*
 * Mirrors one native message holding a ref enum, a nested Color and an int index, either as a
 * handle to a native object or as plain values in its public fields. Getters and setters forward
 * to native methods keyed by cppHandle. WrapJObjectToCpp creates a new native object and pushes
 * the public fields into it, wrapping the nested Color first. NXPopulateCPPToJObject reads the
 * native values back into the fields, may delete the native object, then sets cppHandle to 0, so
 * later accessor calls pass a zero handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class Reference extends Message
{
	private NXType _nxtype = NXType.PTR;
	/**
	 * Native object handle; the handle-taking and no-arg constructors and setcppHandle also store
	 * it in the Message base.
	 */
	private long cppHandle = 0;
	public int index;

	public Reference_Ref ref;

	public Reference(NXDatatype nxobj)
	{
		cppHandle = nxobj.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	/**
	 * Sets only the type tag; cppHandle stays 0.
	 */
	public Reference(NXType type)
	{
		_nxtype = type;
	}

	public Reference()
	{
		cppHandle = init_Reference();
		super.setcppHandle(cppHandle);
	}

	public long getcppHandle()
	{
		return cppHandle;
	}

	public void setcppHandle(long handle)
	{
		super.setcppHandle(handle);
		cppHandle = handle;
	}

	private native long init_Reference();

	public Reference_Ref getref()
	{
		return Reference_Ref.getEnumFromOrdinal(native_getref(cppHandle));
	}

	private native int native_getref(long mhandle);

	public Color color;

	public Color getcolor()
	{
		long _chandle = native_getcolor(cppHandle);
		// A zero handle means the native side returned no Color, so null is returned instead of a
		// wrapper.
		if(_chandle == 0)
		{
			return null;
		}
		else
		{
		return new Color(new NXDatatype(_chandle));
		}
	}

	private native long native_getcolor(long mhandle);

	public int getindex()
	{
		return native_getindex(cppHandle);
	}

	private native int native_getindex(long mhandle);

	public void setref(Reference_Ref value)
	{
		native_setref(cppHandle, value.getOrdinal());
	}

	private native void native_setref(long mhandle, int value);

	public void setcolor(Color value)
	{
		long _chandle = 0;
		// A null Color is sent to the native setter as handle 0.
		if( value != null )
		{
			_chandle = value.getcppHandle();
		}
		native_setcolor(cppHandle, _chandle);
	}

	private native void native_setcolor(long mhandle, long _chandle);

	public void setindex(int value)
	{
		native_setindex(cppHandle, value);
	}

	private native void native_setindex(long mhandle, int value);

	public void CopyFrom(Reference value)
	{
		long _chandle = 0;
		if( value != null )
		{
			_chandle = value.getcppHandle();
		}
		native_CopyFrom(cppHandle, _chandle);
	}

	private native void native_CopyFrom(long mhandle, long _chandle);

	public void Clear()
	{
		native_Clear(cppHandle);
	}

	private native void native_Clear(long mhandle);

	public boolean has_ref()
	{
		return native_has_ref(cppHandle);
	}

	private native boolean native_has_ref(long mhandle);

	public boolean has_color()
	{
		return native_has_color(cppHandle);
	}

	private native boolean native_has_color(long mhandle);

	public boolean has_index()
	{
		return native_has_index(cppHandle);
	}

	private native boolean native_has_index(long mhandle);

	public void delete()
	{
		native_delete(cppHandle);
	}

	private native void native_delete(long mhandle);

	public void WrapJObjectToCpp()
	{
		_nxtype = NXType.PTR;
		cppHandle = init_Reference();

		if(this.ref != null)
		{
			setref(this.ref);
		}

		if(this.color != null)
		{
			// The nested Color is wrapped first so getcppHandle returns its new handle when
			// setcolor stores it.
			this.color.WrapJObjectToCpp();
			setcolor(this.color);
		}

		// index is a primitive with no null state, so it is always written, 0 included.
		setindex(index);

	}

	public void NXPopulateCPPToJObject(boolean deletehandle)
	{
		this.ref = getref();

		// color is read only when present; otherwise the field keeps its earlier value.
		if(this.has_color())
		{
			this.color = getcolor();
			this.color.NXPopulateCPPToJObject(false);
		}

		this.index = getindex();

		if(deletehandle)
		{
			delete();
		}
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}

}
