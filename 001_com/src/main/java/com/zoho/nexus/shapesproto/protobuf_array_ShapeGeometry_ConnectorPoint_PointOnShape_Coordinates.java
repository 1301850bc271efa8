/*
 * Wraps a native list of ShapeGeometry_ConnectorPoint_PointOnShape_Coordinates elements whose
 * address is kept in cppHandle, and each public method hands that address to a matching private
 * native method. Reference-style calls (at, get, push, replace, indexOf) exchange bare element
 * handles. Value-style calls (getAsValue, pushAsValue) add a conversion step on the element
 * itself. The two nx conversion methods turn a Java array into the native list and back, and
 * splice returns its native result through that same conversion, so a temporary native list is
 * freed along the way.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ShapeGeometry_ConnectorPoint_PointOnShape_Coordinates
{
	public int length;
	/**
	 * Address of the native list. Every native call receives it as is; the NXType constructor
	 * leaves it 0, and nxCPPObjectToJavaArray(true) resets it to 0.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	/**
	 * Takes over the handle carried by datatype instead of creating a list; this is how splice
	 * wraps the list native code returns.
	 */
	public protobuf_array_ShapeGeometry_ConnectorPoint_PointOnShape_Coordinates(NXDatatype datatype)
	{
		this.cppHandle = datatype.getcppHandle();
	}

	/**
	 * Only the type tag is set, and cppHandle remains 0 until setcppHandle is called.
	 */
	public protobuf_array_ShapeGeometry_ConnectorPoint_PointOnShape_Coordinates(NXType type)
	{
		this._nxtype = type;
	}

	public protobuf_array_ShapeGeometry_ConnectorPoint_PointOnShape_Coordinates()
	{
		long ch = this.init_protobuf_array_ShapeGeometry_ConnectorPoint_PointOnShape_Coordinates();
		this.cppHandle = ch;
	}

	/**
	 * jObj is first copied element by element, by value, into a temporary native list, whose
	 * handle is then given to the one-argument initializer to create this list. When jObj is null
	 * the initializer receives 0. An array of three coordinates leads to three pushAsValue calls
	 * on the temporary.
	 */
	public protobuf_array_ShapeGeometry_ConnectorPoint_PointOnShape_Coordinates(ShapeGeometry_ConnectorPoint_PointOnShape_Coordinates[] jObj)
	{
		long ch = 0l;
		if(jObj != null)
		{
			protobuf_array_ShapeGeometry_ConnectorPoint_PointOnShape_Coordinates obj = new protobuf_array_ShapeGeometry_ConnectorPoint_PointOnShape_Coordinates();
			obj.nxJavaArrayToCPPObject(jObj);
			ch = obj.getcppHandle();
		}
		this.cppHandle = this.init_protobuf_array_ShapeGeometry_ConnectorPoint_PointOnShape_Coordinates(ch);
	}

	public long getcppHandle()
	{
		return this.cppHandle;
	}
	
	public void setcppHandle(long cppHandle)
	{
		this.cppHandle = cppHandle;
	}

	private native long init_protobuf_array_ShapeGeometry_ConnectorPoint_PointOnShape_Coordinates();

	private native long init_protobuf_array_ShapeGeometry_ConnectorPoint_PointOnShape_Coordinates(long ch);

	public int getlength()
	{
		int ret = this.native_getlength(cppHandle);
		return ret;
	}

	private native int native_getlength(long ch);

	/**
	 * Returns a wrapper over the element handle as native code gave it, with no populate step; 0
	 * maps to null.
	 */
	public ShapeGeometry_ConnectorPoint_PointOnShape_Coordinates at(int index)
	{
		long res = this.native_at(cppHandle, index);
		if(res == 0)
		{
			return null;
		}
		NXDatatype obj = new NXDatatype(res);
		return new ShapeGeometry_ConnectorPoint_PointOnShape_Coordinates(obj);
	}

	private native long native_at(long ch, int index);

	/**
	 * Follows the same wrap-or-null path as at, calling native_get instead of native_at.
	 */
	public ShapeGeometry_ConnectorPoint_PointOnShape_Coordinates get(int index)
	{
		long res = this.native_get(cppHandle, index);
		if(res == 0)
		{
			return null;
		}
		NXDatatype obj = new NXDatatype(res);
		return new ShapeGeometry_ConnectorPoint_PointOnShape_Coordinates(obj);
	}

	private native long native_get(long ch, int index);

	/**
	 * The wrapper is filled through NXPopulateCPPToJObject(true) before returning, which at and
	 * get skip; 0 still yields null.
	 */
	public ShapeGeometry_ConnectorPoint_PointOnShape_Coordinates getAsValue(int index)
	{
		long res = this.native_getAsValue(cppHandle, index);
		if(res == 0)
		{
			return null;
		}
		NXDatatype obj = new NXDatatype(res);
		ShapeGeometry_ConnectorPoint_PointOnShape_Coordinates jObj = new ShapeGeometry_ConnectorPoint_PointOnShape_Coordinates(obj);
		jObj.NXPopulateCPPToJObject(true);
		return jObj;
	}

	private native long native_getAsValue(long ch, int index);

	/**
	 * Null is forwarded as handle 0 rather than rejected; indexOf and replace follow the same
	 * rule.
	 */
	public void push(int index, ShapeGeometry_ConnectorPoint_PointOnShape_Coordinates obj)
	{
		long obj_cppHandle = 0l;
		if(obj != null)
		{
			obj_cppHandle = obj.getcppHandle();
		}
		this.native_push(cppHandle, index, obj_cppHandle);
	}

	private native void native_push(long ch, int index, long obj_cppHandle);

	public void push(ShapeGeometry_ConnectorPoint_PointOnShape_Coordinates obj)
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
	 * The element's WrapJObjectToCpp runs before its handle is taken, a step plain push leaves
	 * out; with null the step is skipped and 0 is sent.
	 */
	public void pushAsValue(ShapeGeometry_ConnectorPoint_PointOnShape_Coordinates obj)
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

	public void pushAsValue(int index, ShapeGeometry_ConnectorPoint_PointOnShape_Coordinates obj)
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

	public int indexOf(ShapeGeometry_ConnectorPoint_PointOnShape_Coordinates obj)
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
	 * With a null source, native_CopyFrom receives handle 0.
	 */
	public void CopyFrom(protobuf_array_ShapeGeometry_ConnectorPoint_PointOnShape_Coordinates array)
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

	public void replace(int index, ShapeGeometry_ConnectorPoint_PointOnShape_Coordinates obj)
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
	 * Converting the wrapped result with cleanup deletes that temporary native list after its
	 * elements are copied into Java objects. A 0 result returns null rather than an empty array; a
	 * two-element result becomes a Java array of length 2.
	 */
	public ShapeGeometry_ConnectorPoint_PointOnShape_Coordinates[] splice(int index, int len)
	{
		long res = this.native_splice(cppHandle, index, len);
		if(res == 0)
		{
			return null;
		}
		NXDatatype obj = new NXDatatype(res);
		protobuf_array_ShapeGeometry_ConnectorPoint_PointOnShape_Coordinates retAry = new protobuf_array_ShapeGeometry_ConnectorPoint_PointOnShape_Coordinates(obj);
		return retAry.nxCPPObjectToJavaArray(true);
	}

	private native long native_splice(long ch, int index, int len);

	/**
	 * cppHandle keeps its value after this call, unlike the cleanup branch of
	 * nxCPPObjectToJavaArray, which also sets it to 0.
	 */
	public void delete()
	{
		this.native_delete(cppHandle);
	}

	private native void native_delete(long ch);

	/**
	 * The Java array takes its size from getlength, and each slot comes from getAsValue, so an
	 * element with a 0 handle appears as null. If bCleanCPPObjects is true, the native list is
	 * then deleted and cppHandle zeroed. With length 3 that means getAsValue for indexes 0 to 2,
	 * then delete.
	 */
	public ShapeGeometry_ConnectorPoint_PointOnShape_Coordinates[] nxCPPObjectToJavaArray(boolean bCleanCPPObjects)
	{
		ShapeGeometry_ConnectorPoint_PointOnShape_Coordinates[] array = new ShapeGeometry_ConnectorPoint_PointOnShape_Coordinates[(int)this.getlength()];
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
	 * Each element is appended by value, in order; null elements become handle 0, and a null array
	 * throws NullPointerException, which the array constructor avoids with its own null check.
	 */
	public void nxJavaArrayToCPPObject(ShapeGeometry_ConnectorPoint_PointOnShape_Coordinates[] array)
	{
		for(int i = 0; i < array.length; i++)
		{
			this.pushAsValue(array[i]);
		}
	}
}
