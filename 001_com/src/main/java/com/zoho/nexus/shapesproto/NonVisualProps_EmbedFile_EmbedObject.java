/*
 * Wraps, through JNI, a native message describing an embedded object: its kind, URL, dimensions,
 * margin, a list of variable maps, a style string and a preload flag. Getters, setters and has_
 * checks go straight to native memory through cppHandle, while the public fields hold a detached
 * Java copy. WrapJObjectToCpp allocates a native object and writes the fields into it, wrapping
 * nested messages and converting the variables array first. NXPopulateCPPToJObject reads the data
 * back, optionally frees the native object, and leaves the instance in VALUE mode with handle 0.
 */
package com.zoho.nexus.shapesproto;

import com.zoho.nexus.commonproto.Dimension;
import com.zoho.nexus.commonproto.URL;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class NonVisualProps_EmbedFile_EmbedObject extends Message
{
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	public NonVisualProps_EmbedFile_EmbedObject_EmbedObjectType type;
	public URL url;
	public Dimension dim;
	public Margin margin;
	/**
	 * Plain array form of the repeated variable-map field, converted through the protobuf_array
	 * wrapper only inside the two transfer methods.
	 */
	public NonVisualProps_EmbedFile_EmbedObject_VariableMap[] variables;
	public String style;
	/**
	 * A primitive, so it can never be null; WrapJObjectToCpp always writes it, sending false if it
	 * was never assigned.
	 */
	public boolean preload;

	/**
	 * Attaches to an existing native object without allocating one.
	 */
	public NonVisualProps_EmbedFile_EmbedObject(NXDatatype l_handle)
	{
		this.cppHandle = l_handle.getcppHandle();
		super.setcppHandle(this.cppHandle);
	}

	/**
	 * No native object is created here; cppHandle stays 0 until WrapJObjectToCpp runs.
	 */
	public NonVisualProps_EmbedFile_EmbedObject(NXType _nxtype)
	{
		this._nxtype=_nxtype;
	}

	public NonVisualProps_EmbedFile_EmbedObject()
	{
		this.cppHandle = init_NonVisualProps_EmbedFile_EmbedObject();
		super.setcppHandle(this.cppHandle);
	}

	@Override
	public long getcppHandle()
	{
		return this.cppHandle;
	}
	/**
	 * Updates both the base class's handle and this class's handle so they keep naming the same
	 * native object.
	 */
	@Override
	public void setcppHandle(long l_handle)
	{
		super.setcppHandle(l_handle);
		this.cppHandle = l_handle;
	}

	
	private native long init_NonVisualProps_EmbedFile_EmbedObject();
	/**
	 * getEnumFromOrdinal matches on the value native code supplied and returns null if no constant
	 * holds it.
	 */
	public NonVisualProps_EmbedFile_EmbedObject_EmbedObjectType gettype()
	{
		int l_rs = native_gettype(this.cppHandle);
		NonVisualProps_EmbedFile_EmbedObject_EmbedObjectType ret = NonVisualProps_EmbedFile_EmbedObject_EmbedObjectType.getEnumFromOrdinal(l_rs);

		return ret;
	}
	private native int native_gettype(long cppHandle);
	
	public URL geturl()
	{
		long l_handle = native_geturl(this.cppHandle);
		if(l_handle == 0)
		{
			return null;
		}
		NXDatatype l_dt = new NXDatatype(l_handle);
		URL ret = new URL(l_dt);

		return ret;
	}
	private native long native_geturl(long cppHandle);
	
	public Dimension getdim()
	{
		long l_handle = native_getdim(this.cppHandle);
		if(l_handle == 0)
		{
			return null;
		}
		NXDatatype l_dt = new NXDatatype(l_handle);
		Dimension ret = new Dimension(l_dt);

		return ret;
	}
	private native long native_getdim(long cppHandle);
	
	/**
	 * Like geturl and getdim, a 0 handle yields null; any other handle gets a new wrapper over the
	 * same address.
	 */
	public Margin getmargin()
	{
		long l_handle = native_getmargin(this.cppHandle);
		if(l_handle == 0)
		{
			return null;
		}
		NXDatatype l_dt = new NXDatatype(l_handle);
		Margin ret = new Margin(l_dt);

		return ret;
	}
	private native long native_getmargin(long cppHandle);
	
	/**
	 * The repeated field comes back as a native-backed array wrapper, or null when the handle is
	 * 0.
	 */
	public protobuf_array_NonVisualProps_EmbedFile_EmbedObject_VariableMap getvariables()
	{
		long l_handle = native_getvariables(this.cppHandle);
		if(l_handle == 0)
		{
			return null;
		}
		NXDatatype l_dt = new NXDatatype(l_handle);
		protobuf_array_NonVisualProps_EmbedFile_EmbedObject_VariableMap ret = new protobuf_array_NonVisualProps_EmbedFile_EmbedObject_VariableMap(l_dt);

		return ret;
	}
	private native long native_getvariables(long cppHandle);
	
	public String getstyle()
	{
		String ret = native_getstyle(this.cppHandle);

		return ret;
	}
	private native String native_getstyle(long cppHandle);
	
	/**
	 * Returns a primitive, so there is no null case: an unset preload reads as whatever native
	 * code reports.
	 */
	public boolean getpreload()
	{
		boolean ret = native_getpreload(this.cppHandle);

		return ret;
	}
	private native boolean native_getpreload(long cppHandle);
	
	public void settype(NonVisualProps_EmbedFile_EmbedObject_EmbedObjectType _type)
	{
		native_settype(this.cppHandle, _type.ordinal());
	}
	private native void native_settype(long cppHandle, int _type);
	/**
	 * A null URL goes to native code as handle 0; a non-null URL must already have a native
	 * handle.
	 */
	public void seturl(URL _url)
	{
		long l_handle=0;
		if(_url != null)
		{
			l_handle=_url.getcppHandle();
		}
		native_seturl(this.cppHandle, l_handle);
	}
	private native void native_seturl(long cppHandle, long _url);
	public void setdim(Dimension _dim)
	{
		long l_handle=0;
		if(_dim != null)
		{
			l_handle=_dim.getcppHandle();
		}
		native_setdim(this.cppHandle, l_handle);
	}
	private native void native_setdim(long cppHandle, long _dim);
	public void setmargin(Margin _margin)
	{
		long l_handle=0;
		if(_margin != null)
		{
			l_handle=_margin.getcppHandle();
		}
		native_setmargin(this.cppHandle, l_handle);
	}
	private native void native_setmargin(long cppHandle, long _margin);
	/**
	 * Stores the handle of a native-backed array wrapper; a null array is passed as 0.
	 */
	public void setvariables(protobuf_array_NonVisualProps_EmbedFile_EmbedObject_VariableMap _variables)
	{
		long l_handle=0;
		if(_variables != null)
		{
			l_handle=_variables.getcppHandle();
		}
		native_setvariables(this.cppHandle, l_handle);
	}
	private native void native_setvariables(long cppHandle, long _variables);
	public void setstyle(String _style)
	{
		native_setstyle(this.cppHandle, _style);
	}
	private native void native_setstyle(long cppHandle, String _style);
	public void setpreload(boolean _preload)
	{
		native_setpreload(this.cppHandle, _preload);
	}
	private native void native_setpreload(long cppHandle, boolean _preload);
	public void CopyFrom(NonVisualProps_EmbedFile_EmbedObject from)
	{
		long l_handle=0;
		if(from != null)
		{
			l_handle=from.getcppHandle();
		}
		native_CopyFrom(this.cppHandle, l_handle);
	}
	private native void native_CopyFrom(long cppHandle, long from);
	public void Clear()
	{
		native_Clear(this.cppHandle);
	}
	private native void native_Clear(long cppHandle);
	public boolean has_type()
	{
		boolean ret = native_has_type(this.cppHandle);

		return ret;
	}
	private native boolean native_has_type(long cppHandle);
	public boolean has_url()
	{
		boolean ret = native_has_url(this.cppHandle);

		return ret;
	}
	private native boolean native_has_url(long cppHandle);
	public boolean has_dim()
	{
		boolean ret = native_has_dim(this.cppHandle);

		return ret;
	}
	private native boolean native_has_dim(long cppHandle);
	public boolean has_margin()
	{
		boolean ret = native_has_margin(this.cppHandle);

		return ret;
	}
	private native boolean native_has_margin(long cppHandle);
	public boolean has_style()
	{
		boolean ret = native_has_style(this.cppHandle);

		return ret;
	}
	private native boolean native_has_style(long cppHandle);
	public boolean has_preload()
	{
		boolean ret = native_has_preload(this.cppHandle);

		return ret;
	}
	private native boolean native_has_preload(long cppHandle);
	@Override
	public void delete()
	{
		native_delete(this.cppHandle);
	}
	private native void native_delete(long cppHandle);

	
	/**
	 * Allocates a new native object in PTR mode and writes each public field into it; reference
	 * fields that are null are skipped.
	 */
	public void WrapJObjectToCpp()
	{
		this._nxtype = NXType.PTR;
		this.cppHandle=init_NonVisualProps_EmbedFile_EmbedObject();
		if(this.type != null )
			this.settype(this.type);

		// Each nested message is wrapped before its setter is called, so the handle passed is
		// nonzero.
		if(this.url != null )
		{
			this.url.WrapJObjectToCpp();
			this.seturl(this.url);
		}
		if(this.dim != null )
		{
			this.dim.WrapJObjectToCpp();
			this.setdim(this.dim);
		}
		if(this.margin != null )
		{
			this.margin.WrapJObjectToCpp();
			this.setmargin(this.margin);
		}
		// The Java array is copied into a new native list with nxJavaArrayToCPPObject, and that
		// list's handle is then stored.
		if(this.variables!= null )
		{
			protobuf_array_NonVisualProps_EmbedFile_EmbedObject_VariableMap l_vec = new protobuf_array_NonVisualProps_EmbedFile_EmbedObject_VariableMap();
			l_vec.nxJavaArrayToCPPObject(this.variables);
			this.setvariables(l_vec);
		}
		if(this.style != null )
			this.setstyle(this.style);

		// Written unconditionally: for example, a fresh instance whose preload was never touched
		// sends false.
		this.setpreload(this.preload);

	}
	/**
	 * type, variables, style and preload are read whatever the has_ checks report. url, dim and
	 * margin are read only when their check is true; otherwise those fields keep their old values.
	 */
	public void NXPopulateCPPToJObject(boolean isAwareOfType)
	{
		this.type = this.gettype();
		if(this.has_url())
		{
			this.url = this.geturl();
			this.url.NXPopulateCPPToJObject(false);
		}
		if(this.has_dim())
		{
			this.dim = this.getdim();
			this.dim.NXPopulateCPPToJObject(false);
		}
		if(this.has_margin())
		{
			this.margin = this.getmargin();
			this.margin.NXPopulateCPPToJObject(false);
		}
		// Converts the native list into a Java array of variable maps.
		this.variables = this.getvariables().nxCPPObjectToJavaArray(false);

		this.style = this.getstyle();
		this.preload = this.getpreload();
		// delete runs before cppHandle is zeroed because it frees the object at that address.
		if(isAwareOfType)
		{
			this.delete();
		}
		this._nxtype = NXType.VALUE;
		this.cppHandle = 0;
	}
}
