/*
 * Wraps a native message holding a list of fills and an optional element category, using the same
 * handle-based accessors as Fill. WrapJObjectToCpp builds a new native object from the fills array
 * and the category field. NXPopulateCPPToJObject reads both back, can delete the native object,
 * and then clears the handle.
 */
package com.zoho.nexus.shapesproto;

import com.zoho.nexus.commonproto.ElementCategory;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class FillsStyle extends Message
{
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	/**
	 * Wraps an existing native handle without allocating.
	 */
	public FillsStyle(NXDatatype arg)
	{
		cppHandle = arg.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	/**
	 * Leaves cppHandle at 0, so no native object exists until one is assigned.
	 */
	public FillsStyle(NXType nxtype)
	{
		_nxtype = nxtype;
	}

	public FillsStyle()
	{
		cppHandle = init_FillsStyle();
		super.setcppHandle(cppHandle);
	}

	@Override
	public long getcppHandle()
	{
		return cppHandle;
	}

	@Override
	public void setcppHandle(long arg)
	{
		super.setcppHandle(arg);
		cppHandle = arg;
	}

	private native long init_FillsStyle();

	/**
	 * A 0 handle means no list and yields null.
	 */
	public protobuf_array_Fill getfills()
	{
		long __cppHandle = native_getfills(cppHandle);
		if(__cppHandle==0)
		{
			return null;
		}

		NXDatatype __nxt = new NXDatatype(__cppHandle);
		return new protobuf_array_Fill(__nxt);
	}

	private native long native_getfills(long __cppHandle);

	public ElementCategory getcategory()
	{
		long __cppHandle = native_getcategory(cppHandle);
		if(__cppHandle==0)
		{
			return null;
		}

		NXDatatype __nxt = new NXDatatype(__cppHandle);
		return new ElementCategory(__nxt);
	}

	private native long native_getcategory(long __cppHandle);

	/**
	 * A null list or category is sent as handle 0.
	 */
	public void setfills(protobuf_array_Fill arg)
	{
		long __cppHandle = (arg != null) ? arg.getcppHandle() : 0;
		native_setfills(cppHandle, __cppHandle);
	}

	private native void native_setfills(long __cppHandle, long arg);

	public void setcategory(ElementCategory arg)
	{
		long __cppHandle = (arg != null) ? arg.getcppHandle() : 0;
		native_setcategory(cppHandle, __cppHandle);
	}

	private native void native_setcategory(long __cppHandle, long arg);

	public void CopyFrom(FillsStyle arg)
	{
		long __cppHandle = (arg != null) ? arg.getcppHandle() : 0;
		native_CopyFrom(cppHandle, __cppHandle);
	}

	private native void native_CopyFrom(long __cppHandle, long arg);

	public void Clear()
	{
		native_Clear(cppHandle);
	}

	private native void native_Clear(long __cppHandle);

	/**
	 * Only category has a presence check; fills has none.
	 */
	public boolean has_category()
	{
		return native_has_category(cppHandle);
	}

	private native boolean native_has_category(long __cppHandle);

	public void delete()
	{
		native_delete(cppHandle);
	}

	private native void native_delete(long __cppHandle);

	public Fill[] fills;
	public ElementCategory category;

	/**
	 * Each call allocates a new native object and replaces the handle before copying fields.
	 */
	public void WrapJObjectToCpp()
	{
		this._nxtype = NXType.PTR;
		this.cppHandle = this.init_FillsStyle();

		if(fills != null)
		{
			// Builds a temporary native array from the Java fills and passes its handle to
			// setfills.
			protobuf_array_Fill tmp_fills = new protobuf_array_Fill();
			tmp_fills.nxJavaArrayToCPPObject(fills);
			setfills(tmp_fills);
		}
		if(category != null)
		{
			// Wrapping category first gives it the handle that setcategory then reads.
			category.WrapJObjectToCpp();
			setcategory(category);
		}
	}

	public void NXPopulateCPPToJObject(boolean isDeleted)
	{
		// fills is read without a presence check, while category is read only when has_category is
		// true.
		fills = getfills().nxCPPObjectToJavaArray(false);
		if(has_category())
		{
			category = getcategory();
			category.NXPopulateCPPToJObject(false);
		}

		if(isDeleted)
		{
			delete();
		}
		// The handle is cleared whether or not the native object was deleted.
		this._nxtype = NXType.VALUE;
		this.cppHandle = 0;
	}
}
