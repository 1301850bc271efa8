/*
 * Wraps a native list of ShapeGeometry_ConnectorPoint_PointOnShape elements held behind the long
 * cppHandle, and every public call forwards that handle to a private native method. Elements cross
 * the boundary in two ways: at, get, push, replace and indexOf pass bare element handles, while
 * getAsValue and pushAsValue also run the element's own conversion call first.
 * nxJavaArrayToCPPObject and nxCPPObjectToJavaArray move whole arrays between Java and native
 * form, and splice reuses the latter on the native result.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ShapeGeometry_ConnectorPoint_PointOnShape
{
	public int length;
	/**
	 * Native address of the list, passed unchanged to every native call; it stays 0 under the
	 * NXType constructor and becomes 0 after nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	/**
	 * Adopts the handle already held by datatype rather than allocating a new native list; splice
	 * uses this to wrap its native result.
	 */
	public protobuf_array_ShapeGeometry_ConnectorPoint_PointOnShape(NXDatatype datatype)
	{
		this.cppHandle = datatype.getcppHandle();
	}

	/**
	 * Sets only the type tag, so cppHandle keeps its default of 0 until setcppHandle supplies one.
	 */
	public protobuf_array_ShapeGeometry_ConnectorPoint_PointOnShape(NXType type)
	{
		this._nxtype = type;
	}

	public protobuf_array_ShapeGeometry_ConnectorPoint_PointOnShape()
	{
		long ch = this.init_protobuf_array_ShapeGeometry_ConnectorPoint_PointOnShape();
		this.cppHandle = ch;
	}

	/**
	 * Pushes jObj by value into a temporary native list, then builds this instance's list from the
	 * temporary's handle through the one-argument initializer; a null jObj passes 0 instead. A
	 * two-element array means two pushAsValue calls before init runs.
	 */
	public protobuf_array_ShapeGeometry_ConnectorPoint_PointOnShape(ShapeGeometry_ConnectorPoint_PointOnShape[] jObj)
	{
		long ch = 0l;
		if(jObj != null)
		{
			protobuf_array_ShapeGeometry_ConnectorPoint_PointOnShape obj = new protobuf_array_ShapeGeometry_ConnectorPoint_PointOnShape();
			obj.nxJavaArrayToCPPObject(jObj);
			ch = obj.getcppHandle();
		}
		this.cppHandle = this.init_protobuf_array_ShapeGeometry_ConnectorPoint_PointOnShape(ch);
	}

	public long getcppHandle()
	{
		return this.cppHandle;
	}
	
	public void setcppHandle(long cppHandle)
	{
		this.cppHandle = cppHandle;
	}

	private native long init_protobuf_array_ShapeGeometry_ConnectorPoint_PointOnShape();

	private native long init_protobuf_array_ShapeGeometry_ConnectorPoint_PointOnShape(long ch);

	public int getlength()
	{
		int ret = this.native_getlength(cppHandle);
		return ret;
	}

	private native int native_getlength(long ch);

	/**
	 * Wraps the element handle without populating the wrapper; a 0 from native code gives null.
	 */
	public ShapeGeometry_ConnectorPoint_PointOnShape at(int index)
	{
		long res = this.native_at(cppHandle, index);
		if(res == 0)
		{
			return null;
		}
		NXDatatype obj = new NXDatatype(res);
		return new ShapeGeometry_ConnectorPoint_PointOnShape(obj);
	}

	private native long native_at(long ch, int index);

	public ShapeGeometry_ConnectorPoint_PointOnShape get(int index)
	{
		long res = this.native_get(cppHandle, index);
		if(res == 0)
		{
			return null;
		}
		NXDatatype obj = new NXDatatype(res);
		return new ShapeGeometry_ConnectorPoint_PointOnShape(obj);
	}

	private native long native_get(long ch, int index);

	/**
	 * Unlike at and get, NXPopulateCPPToJObject(true) runs on the wrapper before it is returned; a
	 * 0 handle still gives null.
	 */
	public ShapeGeometry_ConnectorPoint_PointOnShape getAsValue(int index)
	{
		long res = this.native_getAsValue(cppHandle, index);
		if(res == 0)
		{
			return null;
		}
		NXDatatype obj = new NXDatatype(res);
		ShapeGeometry_ConnectorPoint_PointOnShape jObj = new ShapeGeometry_ConnectorPoint_PointOnShape(obj);
		jObj.NXPopulateCPPToJObject(true);
		return jObj;
	}

	private native long native_getAsValue(long ch, int index);

	/**
	 * A null obj is sent as handle 0; push without an index, replace and indexOf treat null the
	 * same way.
	 */
	public void push(int index, ShapeGeometry_ConnectorPoint_PointOnShape obj)
	{
		long obj_cppHandle = 0l;
		if(obj != null)
		{
			obj_cppHandle = obj.getcppHandle();
		}
		this.native_push(cppHandle, index, obj_cppHandle);
	}

	private native void native_push(long ch, int index, long obj_cppHandle);

	public void push(ShapeGeometry_ConnectorPoint_PointOnShape obj)
	{
		long obj_cppHandle = 0l;
		if(obj != null)
		{
			obj_cppHandle = obj.getcppHandle();
		}
		this.native_push(cppHandle, obj_cppHandle);
	}

	private native void native_push(long ch, long obj_cppHandle);

	/**
	 * WrapJObjectToCpp is called on the element before its handle is read, which push does not do;
	 * a null element skips the call and passes 0.
	 */
	public void pushAsValue(ShapeGeometry_ConnectorPoint_PointOnShape obj)
	{
		long obj_cppHandle = 0l;
		if(obj != null)
		{
			obj.WrapJObjectToCpp();
			obj_cppHandle = obj.getcppHandle();
		}
		this.native_pushAsValue(cppHandle, obj_cppHandle);
	}

	private native void native_pushAsValue(long ch, long obj_cppHandle);

	public void pushAsValue(int index, ShapeGeometry_ConnectorPoint_PointOnShape obj)
	{
		long obj_cppHandle = 0l;
		if(obj != null)
		{
			obj.WrapJObjectToCpp();
			obj_cppHandle = obj.getcppHandle();
		}
		this.native_pushAsValue(cppHandle, index, obj_cppHandle);
	}

	private native void native_pushAsValue(long ch, int index, long obj_cppHandle);

	public int indexOf(ShapeGeometry_ConnectorPoint_PointOnShape obj)
	{
		long obj_cppHandle = 0l;
		if(obj != null)
		{
			obj_cppHandle = obj.getcppHandle();
		}
		int res = this.native_indexOf(cppHandle, obj_cppHandle);
		return res;
	}

	private native int native_indexOf(long ch, long obj_cppHandle);

	public void erase(int index, int len)
	{
		this.native_erase(cppHandle, index, len);
	}

	private native void native_erase(long ch, int index, int len);

	/**
	 * A null source is passed to native_CopyFrom as handle 0.
	 */
	public void CopyFrom(protobuf_array_ShapeGeometry_ConnectorPoint_PointOnShape array)
	{
		long array_cppHandle = 0l;
		if(array != null)
		{
			array_cppHandle = array.getcppHandle();
		}
		this.native_CopyFrom(cppHandle, array_cppHandle);
	}

	private native void native_CopyFrom(long ch, long array_cppHandle);

	public void clear()
	{
		this.native_clear(cppHandle);
	}

	private native void native_clear(long ch);

	public void replace(int index, ShapeGeometry_ConnectorPoint_PointOnShape obj)
	{
		long obj_cppHandle = 0l;
		if(obj != null)
		{
			obj_cppHandle = obj.getcppHandle();
		}
		this.native_replace(cppHandle, index, obj_cppHandle);
	}

	private native void native_replace(long ch, int index, long obj_cppHandle);

	/**
	 * The result is wrapped in a temporary list and converted with cleanup, so that temporary
	 * native list is deleted once its elements are copied out. A 0 result gives null, not an empty
	 * array; a result holding 3 elements gives a Java array of length 3.
	 */
	public ShapeGeometry_ConnectorPoint_PointOnShape[] splice(int index, int len)
	{
		long res = this.native_splice(cppHandle, index, len);
		if(res == 0)
		{
			return null;
		}
		NXDatatype obj = new NXDatatype(res);
		protobuf_array_ShapeGeometry_ConnectorPoint_PointOnShape retAry = new protobuf_array_ShapeGeometry_ConnectorPoint_PointOnShape(obj);
		return retAry.nxCPPObjectToJavaArray(true);
	}

	private native long native_splice(long ch, int index, int len);

	/**
	 * Leaves cppHandle unchanged; only nxCPPObjectToJavaArray(true) zeroes it after deleting.
	 */
	public void delete()
	{
		this.native_delete(cppHandle);
	}

	private native void native_delete(long ch);

	/**
	 * Sizes the array from getlength and fills each slot through getAsValue, so a slot is null
	 * when its element handle is 0. With bCleanCPPObjects true, the native list is deleted after
	 * copying and cppHandle is set to 0. For length 2, getAsValue(0) and getAsValue(1) run, then
	 * delete.
	 */
	public ShapeGeometry_ConnectorPoint_PointOnShape[] nxCPPObjectToJavaArray(boolean bCleanCPPObjects)
	{
		ShapeGeometry_ConnectorPoint_PointOnShape[] array = new ShapeGeometry_ConnectorPoint_PointOnShape[(int)this.getlength()];
		for(int i = 0; i < this.getlength(); i++)
		{
			array[i] = getAsValue(i);
		}

		if(bCleanCPPObjects)
		{
			this.delete();
			this.cppHandle = 0l;
		}

		return array;
	}

	/**
	 * Appends elements by value in array order. A null array throws NullPointerException, which
	 * the array constructor avoids by checking first, and null elements go in as handle 0.
	 */
	public void nxJavaArrayToCPPObject(ShapeGeometry_ConnectorPoint_PointOnShape[] array)
	{
		for(int i = 0; i < array.length; i++)
		{
			this.pushAsValue(array[i]);
		}
	}
}
