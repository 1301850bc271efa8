/*
 * Wraps a native list of ShapeGeometry_ConnectorPoint_PointOnShape_Coordinates_CoordinatesType
 * constants, held behind cppHandle, in which each constant is stored as its int ordinal. Writes
 * pass obj.ordinal() to native code. Reads map the returned int back through getEnumFromOrdinal,
 * so no element handles or wrapper objects are involved. Array conversion and splice work as in
 * the object lists, except that nxCPPObjectToJavaArray reads through get.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ShapeGeometry_ConnectorPoint_PointOnShape_Coordinates_CoordinatesType
{
	public int length;
	/**
	 * Native list address passed to each native call; 0 under the NXType constructor and after
	 * nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	public protobuf_array_ShapeGeometry_ConnectorPoint_PointOnShape_Coordinates_CoordinatesType(NXDatatype datatype)
	{
		this.cppHandle = datatype.getcppHandle();
	}

	/**
	 * Records the type tag only; cppHandle remains 0 until setcppHandle assigns it.
	 */
	public protobuf_array_ShapeGeometry_ConnectorPoint_PointOnShape_Coordinates_CoordinatesType(NXType type)
	{
		this._nxtype = type;
	}

	public protobuf_array_ShapeGeometry_ConnectorPoint_PointOnShape_Coordinates_CoordinatesType()
	{
		long ch = this.init_protobuf_array_ShapeGeometry_ConnectorPoint_PointOnShape_Coordinates_CoordinatesType();
		this.cppHandle = ch;
	}

	/**
	 * Pushes each constant's ordinal into a temporary native list, then creates this list from
	 * that list's handle; a null jObj hands 0 to the initializer.
	 */
	public protobuf_array_ShapeGeometry_ConnectorPoint_PointOnShape_Coordinates_CoordinatesType(ShapeGeometry_ConnectorPoint_PointOnShape_Coordinates_CoordinatesType[] jObj)
	{
		long ch = 0l;
		if(jObj != null)
		{
			protobuf_array_ShapeGeometry_ConnectorPoint_PointOnShape_Coordinates_CoordinatesType obj = new protobuf_array_ShapeGeometry_ConnectorPoint_PointOnShape_Coordinates_CoordinatesType();
			obj.nxJavaArrayToCPPObject(jObj);
			ch = obj.getcppHandle();
		}
		this.cppHandle = this.init_protobuf_array_ShapeGeometry_ConnectorPoint_PointOnShape_Coordinates_CoordinatesType(ch);
	}

	public long getcppHandle()
	{
		return this.cppHandle;
	}
	
	public void setcppHandle(long cppHandle)
	{
		this.cppHandle = cppHandle;
	}

	private native long init_protobuf_array_ShapeGeometry_ConnectorPoint_PointOnShape_Coordinates_CoordinatesType();

	private native long init_protobuf_array_ShapeGeometry_ConnectorPoint_PointOnShape_Coordinates_CoordinatesType(long ch);

	public int getlength()
	{
		int ret = this.native_getlength(cppHandle);
		return ret;
	}

	private native int native_getlength(long ch);

	/**
	 * Native code returns an int that getEnumFromOrdinal turns back into a constant. There is no
	 * 0-means-null check here, because ordinal 0 names the first constant.
	 */
	public ShapeGeometry_ConnectorPoint_PointOnShape_Coordinates_CoordinatesType at(int index)
	{
		int res = this.native_at(cppHandle, index);
		return ShapeGeometry_ConnectorPoint_PointOnShape_Coordinates_CoordinatesType.getEnumFromOrdinal(res);
	}

	private native int native_at(long ch, int index);

	public ShapeGeometry_ConnectorPoint_PointOnShape_Coordinates_CoordinatesType get(int index)
	{
		int res = this.native_get(cppHandle, index);
		return ShapeGeometry_ConnectorPoint_PointOnShape_Coordinates_CoordinatesType.getEnumFromOrdinal(res);
	}

	private native int native_get(long ch, int index);

	/**
	 * The constant is sent as obj.ordinal(), so the third declared constant travels as 2. There is
	 * no null check, and a null obj throws NullPointerException before native code is reached; the
	 * other writers and indexOf behave the same way.
	 */
	public void push(int index, ShapeGeometry_ConnectorPoint_PointOnShape_Coordinates_CoordinatesType obj)
	{
		this.native_push(cppHandle, index, obj.ordinal());
	}

	private native void native_push(long ch, int index, int obj_int);

	public void push(ShapeGeometry_ConnectorPoint_PointOnShape_Coordinates_CoordinatesType obj)
	{
		this.native_push(cppHandle, obj.ordinal());
	}

	private native void native_push(long ch, int obj_int);

	/**
	 * Unlike the object lists, there is no wrapping step; the value form forwards only the
	 * ordinal, just as push does.
	 */
	public void pushAsValue(ShapeGeometry_ConnectorPoint_PointOnShape_Coordinates_CoordinatesType obj)
	{
		this.native_pushAsValue(cppHandle, obj.ordinal());
	}

	private native void native_pushAsValue(long ch, int obj_int);

	public void pushAsValue(int index, ShapeGeometry_ConnectorPoint_PointOnShape_Coordinates_CoordinatesType obj)
	{
		this.native_pushAsValue(cppHandle, index, obj.ordinal());
	}

	private native void native_pushAsValue(long ch, int index, int obj_int);

	public int indexOf(ShapeGeometry_ConnectorPoint_PointOnShape_Coordinates_CoordinatesType obj)
	{
		int res = this.native_indexOf(cppHandle, obj.ordinal());
		return res;
	}

	private native int native_indexOf(long ch, int obj_int);

	public void erase(int index, int len)
	{
		this.native_erase(cppHandle, index, len);
	}

	private native void native_erase(long ch, int index, int len);

	/**
	 * A null source array reaches native_CopyFrom as handle 0.
	 */
	public void CopyFrom(protobuf_array_ShapeGeometry_ConnectorPoint_PointOnShape_Coordinates_CoordinatesType array)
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

	public void replace(int index, ShapeGeometry_ConnectorPoint_PointOnShape_Coordinates_CoordinatesType obj)
	{
		this.native_replace(cppHandle, index, obj.ordinal());
	}

	private native void native_replace(long ch, int index, int obj_int);

	/**
	 * The native result is converted with cleanup, so the temporary list is deleted after its
	 * ordinals are mapped to constants; a 0 result returns null.
	 */
	public ShapeGeometry_ConnectorPoint_PointOnShape_Coordinates_CoordinatesType[] splice(int index, int len)
	{
		long res = this.native_splice(cppHandle, index, len);
		if(res == 0)
		{
			return null;
		}
		NXDatatype obj = new NXDatatype(res);
		protobuf_array_ShapeGeometry_ConnectorPoint_PointOnShape_Coordinates_CoordinatesType retAry = new protobuf_array_ShapeGeometry_ConnectorPoint_PointOnShape_Coordinates_CoordinatesType(obj);
		return retAry.nxCPPObjectToJavaArray(true);
	}

	private native long native_splice(long ch, int index, int len);

	/**
	 * Leaves cppHandle as it was; the cleanup branch of nxCPPObjectToJavaArray is what zeroes it.
	 */
	public void delete()
	{
		this.native_delete(cppHandle);
	}

	private native void native_delete(long ch);

	/**
	 * Fills each slot through get, so every slot holds the constant for the stored ordinal rather
	 * than a wrapper. With bCleanCPPObjects true, the native list is then deleted and cppHandle
	 * set to 0. For length 2, get(0) and get(1) run before delete.
	 */
	public ShapeGeometry_ConnectorPoint_PointOnShape_Coordinates_CoordinatesType[] nxCPPObjectToJavaArray(boolean bCleanCPPObjects)
	{
		ShapeGeometry_ConnectorPoint_PointOnShape_Coordinates_CoordinatesType[] array = new ShapeGeometry_ConnectorPoint_PointOnShape_Coordinates_CoordinatesType[(int)this.getlength()];
		for(int i = 0; i < this.getlength(); i++)
		{
			array[i] = get(i);
		}

		if(bCleanCPPObjects)
		{
			this.delete();
			this.cppHandle = 0l;
		}

		return array;
	}

	/**
	 * Pushes ordinals in array order; a null array or a null element throws NullPointerException.
	 */
	public void nxJavaArrayToCPPObject(ShapeGeometry_ConnectorPoint_PointOnShape_Coordinates_CoordinatesType[] array)
	{
		for(int i = 0; i < array.length; i++)
		{
			this.pushAsValue(array[i]);
		}
	}
}
