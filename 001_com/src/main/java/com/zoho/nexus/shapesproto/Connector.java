/*
 * Binding for a connector shape whose data lives in a native object: non-visual properties, shape
 * properties, a theme reference and an array of text bodies. Each getter and setter passes
 * cppHandle to a native method. Nested messages are wrapped around the handles that come back and
 * are passed down as handles. WrapJObjectToCpp builds a new native object from the public Java
 * fields, converting nested objects first. NXPopulateCPPToJObject reads everything back, deletes
 * the native object when asked, and zeroes cppHandle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class Connector extends Message 
{
	/**
	 * Set to PTR when a native object is allocated by WrapJObjectToCpp and to VALUE after
	 * NXPopulateCPPToJObject detaches.
	 */
	private NXType _nxtype = NXType.PTR;
	/**
	 * Handle passed to every native call, or 0 when no native object is attached.
	 */
	private long cppHandle;
	// Native constructor
	private native long init_Connector();

	public Connector(NXDatatype nxobj)
	{
		cppHandle = nxobj.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	
	/**
	 * Stores the type only; no native object exists until WrapJObjectToCpp or setcppHandle
	 * provides a handle.
	 */
	public Connector(NXType type) 
	{
		_nxtype = type;
	}

	public Connector() 
	{
		cppHandle = init_Connector();
		super.setcppHandle(cppHandle);
	}
	public long getcppHandle()
	{
		return cppHandle;
	}
	/**
	 * Updates the superclass handle and this class's handle together so they agree.
	 */
	public void setcppHandle(long cHandle)
	{
		super.setcppHandle(cHandle);
		cppHandle = cHandle;
	}

	private native long native_getnvOProps(long cppHandle);
	/**
	 * Native handle 0 means no value and gives null; any other value is wrapped in a new
	 * NonVisualConnectorProps.
	 */
	public NonVisualConnectorProps getnvOProps()
	{
		long _nxobj = native_getnvOProps( cppHandle);
		if (_nxobj == 0) { return null; }
		NXDatatype datatype = new NXDatatype(_nxobj);
		NonVisualConnectorProps retObj = new NonVisualConnectorProps(datatype);
		return retObj;
	}

	private native long native_getprops(long cppHandle);
	public Properties getprops()
	{
		long _nxobj = native_getprops( cppHandle);
		if (_nxobj == 0) { return null; }
		NXDatatype datatype = new NXDatatype(_nxobj);
		Properties retObj = new Properties(datatype);
		return retObj;
	}

	private native long native_getthemeRef(long cppHandle);
	public ThemeReference getthemeRef()
	{
		long _nxobj = native_getthemeRef( cppHandle);
		if (_nxobj == 0) { return null; }
		NXDatatype datatype = new NXDatatype(_nxobj);
		ThemeReference retObj = new ThemeReference(datatype);
		return retObj;
	}

	private native long native_gettextBodies(long cppHandle);
	/**
	 * Returns null for handle 0; otherwise returns a new array wrapper over the native handle.
	 */
	public protobuf_array_TextBody gettextBodies()
	{
		long _nxobj = native_gettextBodies( cppHandle);
		if (_nxobj == 0) { return null; }
		NXDatatype datatype = new NXDatatype(_nxobj);
		protobuf_array_TextBody retObj = new protobuf_array_TextBody(datatype);
		return retObj;
	}

	private native void native_setnvOProps(long cppHandle, long value);
	/**
	 * null is sent as handle 0. A non-null value must already be backed by native storage, since
	 * only its handle is passed.
	 */
	public void setnvOProps(NonVisualConnectorProps value)
	{
		long valRef = 0;
		if (value != null) { valRef = value.getcppHandle(); }
		native_setnvOProps( cppHandle, valRef);;
	}

	private native void native_setprops(long cppHandle, long value);
	public void setprops(Properties value)
	{
		long valRef = 0;
		if (value != null) { valRef = value.getcppHandle(); }
		native_setprops( cppHandle, valRef);;
	}

	private native void native_setthemeRef(long cppHandle, long value);
	public void setthemeRef(ThemeReference value)
	{
		long valRef = 0;
		if (value != null) { valRef = value.getcppHandle(); }
		native_setthemeRef( cppHandle, valRef);;
	}

	private native void native_settextBodies(long cppHandle, long value);
	public void settextBodies(protobuf_array_TextBody value)
	{
		long valRef = 0;
		if (value != null) { valRef = value.getcppHandle(); }
		native_settextBodies( cppHandle, valRef);
	}

	private native void native_CopyFrom(long cppHandle, long value);
	/**
	 * The source is passed by handle, and null is passed as 0.
	 */
	public void CopyFrom(Connector value)
	{
		long valRef = 0;
		if (value != null) { valRef = value.getcppHandle(); }
		native_CopyFrom( cppHandle, valRef);
	}

	private native void native_Clear(long cppHandle);
	public void Clear()
	{
		native_Clear( cppHandle);
	}

	private native boolean native_has_nvoprops(long cppHandle);
	public boolean has_nvoprops()
	{
		return native_has_nvoprops( cppHandle);
	}

	private native boolean native_has_props(long cppHandle);
	public boolean has_props()
	{
		return native_has_props( cppHandle);
	}

	private native boolean native_has_themeref(long cppHandle);
	public boolean has_themeref()
	{
		return native_has_themeref( cppHandle);
	}

	private native void native_delete(long cppHandle);
	/**
	 * Releases the native object without clearing cppHandle.
	 */
	public void delete()
	{
		native_delete( cppHandle);
	}

	/**
	 * Java-side copies of the connector's fields that the two conversion methods read and write;
	 * null fields are skipped when wrapping.
	 */
	public NonVisualConnectorProps nvOProps;
	public Properties props;
	public ThemeReference themeRef;
	public TextBody[] textBodies;

	/**
	 * Allocates a fresh native object every call. Each nested message is wrapped before its setter
	 * so that getcppHandle returns a live handle. textBodies is converted through a temporary
	 * protobuf_array_TextBody.
	 */
	public void WrapJObjectToCpp()
	{
		_nxtype = NXType.PTR;
		this.cppHandle = init_Connector();
		if (nvOProps != null) {
			this.nvOProps.WrapJObjectToCpp();
			setnvOProps(this.nvOProps);
		}
		if (props != null) {
			this.props.WrapJObjectToCpp();
			setprops(this.props);
		}
		if (themeRef != null) {
			this.themeRef.WrapJObjectToCpp();
			setthemeRef(this.themeRef);
		}
		if (this.textBodies != null) {
			protobuf_array_TextBody textBodies = new protobuf_array_TextBody();
			textBodies.nxJavaArrayToCPPObject(this.textBodies);
			settextBodies(textBodies);
		}
	}

	/**
	 * nvOProps, props and themeRef are read only when their has_ checks are true, so otherwise
	 * those fields keep their earlier values. textBodies has no presence check and is read
	 * unconditionally. Nested messages are populated with dealloc false.
	 */
	public void NXPopulateCPPToJObject(boolean dealloc)
	{
		if (has_nvoprops()) {
			this.nvOProps = getnvOProps();
			this.nvOProps.NXPopulateCPPToJObject(false);
		}
		if (has_props()) {
			this.props = getprops();
			this.props.NXPopulateCPPToJObject(false);
		}
		if (has_themeref()) {
			this.themeRef = getthemeRef();
			this.themeRef.NXPopulateCPPToJObject(false);
		}
		this.textBodies = gettextBodies().nxCPPObjectToJavaArray(false);

		// Deletion, when requested, must come before cppHandle is reset to 0, because
		// native_delete is given the handle.
		if (dealloc == true) { delete();}
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}
}
