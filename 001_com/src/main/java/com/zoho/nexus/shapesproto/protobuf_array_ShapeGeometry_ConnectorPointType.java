/*
 * Wraps a native array of ShapeGeometry_ConnectorPointType values held behind the cppHandle
 * number, and sends each operation to a private native method with that handle as its first
 * argument. Enum values cross into native code as their ordinal ints and come back through
 * getEnumFromOrdinal. The Java-to-native conversion goes through nxJavaArrayToCPPObject, which the
 * array constructor reuses. The native-to-Java conversion goes through nxCPPObjectToJavaArray,
 * which splice reuses. After nxCPPObjectToJavaArray(true) the handle is 0, and every later call
 * passes 0 to native code.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ShapeGeometry_ConnectorPointType
{
	/**
	 * Every instance method passes this handle on; it stays at its default 0 when the NXType
	 * constructor is used.
	 */
	private long cppHandle;
	private NXType _nxtype=NXType.PTR;
	public int length;
	public protobuf_array_ShapeGeometry_ConnectorPointType(NXDatatype cppHandle)
	{
		// Takes the handle already held by the given NXDatatype instead of creating new native
		// storage.
		this.cppHandle=cppHandle.getcppHandle();
	}

	public protobuf_array_ShapeGeometry_ConnectorPointType(NXType nxtype)
	{
		// Only records the type tag; cppHandle keeps its default 0 until setcppHandle assigns one.
		this._nxtype=nxtype;
	}

	public protobuf_array_ShapeGeometry_ConnectorPointType()
	{
		this.cppHandle=init_protobuf_array_ShapeGeometry_ConnectorPointType();
	}

	/**
	 * Builds a temporary wrapper, pushes each element of source into it, and then hands that
	 * wrapper's handle to the native init; a null source sends 0 instead.
	 */
	public protobuf_array_ShapeGeometry_ConnectorPointType(ShapeGeometry_ConnectorPointType[] source)
	{
		long ptrValue=0L;
		if(source!=null)
		{
			protobuf_array_ShapeGeometry_ConnectorPointType obj=new protobuf_array_ShapeGeometry_ConnectorPointType();
			obj.nxJavaArrayToCPPObject(source);
			ptrValue=obj.getcppHandle();
		}
		this.cppHandle=init_protobuf_array_ShapeGeometry_ConnectorPointType(ptrValue);
	}

	public long getcppHandle()
	{
		return cppHandle;
	}

	public void setcppHandle(long cppHandle)
	{
		this.cppHandle=cppHandle;
	}

	private native long init_protobuf_array_ShapeGeometry_ConnectorPointType();

	private native long init_protobuf_array_ShapeGeometry_ConnectorPointType(long source);

	public int getlength()
	{
		return native_getlength(this.cppHandle);
	}

	private native int native_getlength(long cppHandle);

	public ShapeGeometry_ConnectorPointType at(int index)
	{
		return ShapeGeometry_ConnectorPointType.getEnumFromOrdinal(native_at(this.cppHandle,index));
	}

	private native int native_at(long cppHandle,int index);

	public ShapeGeometry_ConnectorPointType get(int index)
	{
		return ShapeGeometry_ConnectorPointType.getEnumFromOrdinal(native_get(this.cppHandle,index));
	}

	private native int native_get(long cppHandle,int index);

	/**
	 * Calling ordinal() on a null value throws NullPointerException before any native call, here
	 * and in every other method that takes an enum.
	 */
	public void push(int index,ShapeGeometry_ConnectorPointType value)
	{
		native_push(cppHandle,index,value.ordinal());
	}

	private native void native_push(long cppHandle,int index,int value);

	public void push(ShapeGeometry_ConnectorPointType value)
	{
		native_push(cppHandle,value.ordinal());
	}

	private native void native_push(long cppHandle,int value);

	public void pushAsValue(ShapeGeometry_ConnectorPointType value)
	{
		native_pushAsValue(cppHandle,value.ordinal());
	}

	private native void native_pushAsValue(long cppHandle,int value);

	public void pushAsValue(int index,ShapeGeometry_ConnectorPointType value)
	{
		native_pushAsValue(cppHandle,index,value.ordinal());
	}

	private native void native_pushAsValue(long cppHandle,int index,int value);

	public int indexOf(ShapeGeometry_ConnectorPointType value)
	{
		return native_indexOf(cppHandle,value.ordinal());
	}

	private native int native_indexOf(long cppHandle,int value);

	public void erase(int begin,int end)
	{
		native_erase(cppHandle,begin,end);
	}

	private native void native_erase(long cppHandle,int begin,int end);

	/**
	 * A null source reaches native code as handle 0.
	 */
	public void CopyFrom(protobuf_array_ShapeGeometry_ConnectorPointType source)
	{
		long ptr=0L;
		if(source!=null)
		{
			ptr=source.getcppHandle();
		}
		native_CopyFrom(this.cppHandle,ptr);
	}

	private native void native_CopyFrom(long cppHandle,long source);

	public void clear()
	{
		native_clear(this.cppHandle);
	}

	private native void native_clear(long cppHandle);

	public void replace(int index,ShapeGeometry_ConnectorPointType changeObj)
	{
		native_replace(cppHandle,index,changeObj.ordinal());
	}

	private native void native_replace(long cppHandle,int index,int changeObj);

	/**
	 * A 0 result becomes null; any other result is wrapped and converted with release set to true,
	 * so that native array is deleted once its values are copied.
	 */
	public ShapeGeometry_ConnectorPointType[] splice(int index,int length)
	{
		NXDatatype datatypeObj=null;
		long cppvalue=native_splice(cppHandle,index,length);
		if(cppvalue==0L)
		{
			return null;
		}
		datatypeObj=new NXDatatype(cppvalue);
		protobuf_array_ShapeGeometry_ConnectorPointType arrayType=new protobuf_array_ShapeGeometry_ConnectorPointType(datatypeObj);
		ShapeGeometry_ConnectorPointType[]returnValue=arrayType.nxCPPObjectToJavaArray(true);
		return returnValue;
	}

	private native long native_splice(long cppHandle,int index,int length);

	public void delete()
	{
		native_delete(this.cppHandle);
	}

	private native void native_delete(long cppHandle);

	/**
	 * Example: with a native length of 3, a three-slot array is filled from get(0), get(1) and
	 * get(2); if releaseCPPMemory is true, delete then runs and cppHandle is set to 0.
	 */
	public ShapeGeometry_ConnectorPointType[] nxCPPObjectToJavaArray(boolean releaseCPPMemory)
	{
		ShapeGeometry_ConnectorPointType[] value=new ShapeGeometry_ConnectorPointType[getlength()];
		// getlength is asked again on each pass, so each check crosses into native code.
		for(int i=0;i<getlength();i++)
		{
			ShapeGeometry_ConnectorPointType temp=get(i);
			value[i]=temp;
		}
		if(releaseCPPMemory)
		{
			delete();
			cppHandle=0L;
		}
		return value;
	}

	/**
	 * Appends the elements in source order through pushAsValue; a null source array throws
	 * NullPointerException at source.length.
	 */
	public void nxJavaArrayToCPPObject(ShapeGeometry_ConnectorPointType[] source)
	{
		for(int i=0;i<source.length;i++)
		{
			ShapeGeometry_ConnectorPointType temp=source[i];
			pushAsValue(temp);
		}
	}
}
