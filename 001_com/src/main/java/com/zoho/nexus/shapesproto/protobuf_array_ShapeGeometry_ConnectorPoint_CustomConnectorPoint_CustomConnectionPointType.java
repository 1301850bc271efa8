/*
 * Wraps a native array of
 * ShapeGeometry_ConnectorPoint_CustomConnectorPoint_CustomConnectionPointType enum values held
 * behind the cppHandle number. Each public operation forwards to a private native method with that
 * handle as its first argument. Values go into native code as ordinal ints and are turned back
 * into enums through getEnumFromOrdinal. The array constructor builds its contents through
 * nxJavaArrayToCPPObject. splice returns its result through nxCPPObjectToJavaArray, which can
 * delete the native array and zero the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ShapeGeometry_ConnectorPoint_CustomConnectorPoint_CustomConnectionPointType
{
	/**
	 * Every instance method passes this handle on; it stays at its default 0 when the NXType
	 * constructor is used.
	 */
	private long cppHandle;
	private NXType _nxtype=NXType.PTR;
	public int length;
	/**
	 * Takes the handle already held by the given NXDatatype instead of creating new native
	 * storage.
	 */
	public protobuf_array_ShapeGeometry_ConnectorPoint_CustomConnectorPoint_CustomConnectionPointType(NXDatatype cppHandle)
	{
		this.cppHandle=cppHandle.getcppHandle();
	}

	/**
	 * Only records the type tag; no native array is created, so cppHandle stays 0 until
	 * setcppHandle is called.
	 */
	public protobuf_array_ShapeGeometry_ConnectorPoint_CustomConnectorPoint_CustomConnectionPointType(NXType nxtype)
	{
		this._nxtype=nxtype;
	}

	public protobuf_array_ShapeGeometry_ConnectorPoint_CustomConnectorPoint_CustomConnectionPointType()
	{
		this.cppHandle=init_protobuf_array_ShapeGeometry_ConnectorPoint_CustomConnectorPoint_CustomConnectionPointType();
	}

	/**
	 * Builds a temporary wrapper, pushes each element of source into it, and then passes that
	 * wrapper's handle to the native init; a null source sends 0.
	 */
	public protobuf_array_ShapeGeometry_ConnectorPoint_CustomConnectorPoint_CustomConnectionPointType(ShapeGeometry_ConnectorPoint_CustomConnectorPoint_CustomConnectionPointType[] source)
	{
		long ptrValue=0L;
		if(source!=null)
		{
			protobuf_array_ShapeGeometry_ConnectorPoint_CustomConnectorPoint_CustomConnectionPointType obj=new protobuf_array_ShapeGeometry_ConnectorPoint_CustomConnectorPoint_CustomConnectionPointType();
			obj.nxJavaArrayToCPPObject(source);
			ptrValue=obj.getcppHandle();
		}
		this.cppHandle=init_protobuf_array_ShapeGeometry_ConnectorPoint_CustomConnectorPoint_CustomConnectionPointType(ptrValue);
	}

	public long getcppHandle()
	{
		return cppHandle;
	}

	public void setcppHandle(long cppHandle)
	{
		this.cppHandle=cppHandle;
	}

	private native long init_protobuf_array_ShapeGeometry_ConnectorPoint_CustomConnectorPoint_CustomConnectionPointType();

	private native long init_protobuf_array_ShapeGeometry_ConnectorPoint_CustomConnectorPoint_CustomConnectionPointType(long source);

	public int getlength()
	{
		return native_getlength(this.cppHandle);
	}

	private native int native_getlength(long cppHandle);

	/**
	 * The native int is read as an ordinal and mapped back to an enum constant by
	 * getEnumFromOrdinal.
	 */
	public ShapeGeometry_ConnectorPoint_CustomConnectorPoint_CustomConnectionPointType at(int index)
	{
		return ShapeGeometry_ConnectorPoint_CustomConnectorPoint_CustomConnectionPointType.getEnumFromOrdinal(native_at(this.cppHandle,index));
	}

	private native int native_at(long cppHandle,int index);

	public ShapeGeometry_ConnectorPoint_CustomConnectorPoint_CustomConnectionPointType get(int index)
	{
		return ShapeGeometry_ConnectorPoint_CustomConnectorPoint_CustomConnectionPointType.getEnumFromOrdinal(native_get(this.cppHandle,index));
	}

	private native int native_get(long cppHandle,int index);

	/**
	 * A null value throws NullPointerException at ordinal() before native code is reached, here
	 * and in each other method that takes an enum.
	 */
	public void push(int index,ShapeGeometry_ConnectorPoint_CustomConnectorPoint_CustomConnectionPointType value)
	{
		native_push(cppHandle,index,value.ordinal());
	}

	private native void native_push(long cppHandle,int index,int value);

	public void push(ShapeGeometry_ConnectorPoint_CustomConnectorPoint_CustomConnectionPointType value)
	{
		native_push(cppHandle,value.ordinal());
	}

	private native void native_push(long cppHandle,int value);

	public void pushAsValue(ShapeGeometry_ConnectorPoint_CustomConnectorPoint_CustomConnectionPointType value)
	{
		native_pushAsValue(cppHandle,value.ordinal());
	}

	private native void native_pushAsValue(long cppHandle,int value);

	public void pushAsValue(int index,ShapeGeometry_ConnectorPoint_CustomConnectorPoint_CustomConnectionPointType value)
	{
		native_pushAsValue(cppHandle,index,value.ordinal());
	}

	private native void native_pushAsValue(long cppHandle,int index,int value);

	/**
	 * The search compares ordinal ints, so it finds a value by its enum constant rather than by
	 * Java identity.
	 */
	public int indexOf(ShapeGeometry_ConnectorPoint_CustomConnectorPoint_CustomConnectionPointType value)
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
	public void CopyFrom(protobuf_array_ShapeGeometry_ConnectorPoint_CustomConnectorPoint_CustomConnectionPointType source)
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

	public void replace(int index,ShapeGeometry_ConnectorPoint_CustomConnectorPoint_CustomConnectionPointType changeObj)
	{
		native_replace(cppHandle,index,changeObj.ordinal());
	}

	private native void native_replace(long cppHandle,int index,int changeObj);

	/**
	 * A 0 result becomes null; any other result is wrapped and converted with release set to true,
	 * so that native array is deleted once its values are copied.
	 */
	public ShapeGeometry_ConnectorPoint_CustomConnectorPoint_CustomConnectionPointType[] splice(int index,int length)
	{
		NXDatatype datatypeObj=null;
		long cppvalue=native_splice(cppHandle,index,length);
		if(cppvalue==0L)
		{
			return null;
		}
		datatypeObj=new NXDatatype(cppvalue);
		protobuf_array_ShapeGeometry_ConnectorPoint_CustomConnectorPoint_CustomConnectionPointType arrayType=new protobuf_array_ShapeGeometry_ConnectorPoint_CustomConnectorPoint_CustomConnectionPointType(datatypeObj);
		ShapeGeometry_ConnectorPoint_CustomConnectorPoint_CustomConnectionPointType[]returnValue=arrayType.nxCPPObjectToJavaArray(true);
		return returnValue;
	}

	private native long native_splice(long cppHandle,int index,int length);

	public void delete()
	{
		native_delete(this.cppHandle);
	}

	private native void native_delete(long cppHandle);

	/**
	 * Example: with a native length of 4, a four-slot array is filled from get(0) to get(3); if
	 * releaseCPPMemory is true, delete runs next and cppHandle becomes 0, so later calls on this
	 * wrapper pass 0.
	 */
	public ShapeGeometry_ConnectorPoint_CustomConnectorPoint_CustomConnectionPointType[] nxCPPObjectToJavaArray(boolean releaseCPPMemory)
	{
		ShapeGeometry_ConnectorPoint_CustomConnectorPoint_CustomConnectionPointType[] value=new ShapeGeometry_ConnectorPoint_CustomConnectorPoint_CustomConnectionPointType[getlength()];
		// getlength is called again on each pass, so each loop check crosses into native code.
		for(int i=0;i<getlength();i++)
		{
			ShapeGeometry_ConnectorPoint_CustomConnectorPoint_CustomConnectionPointType temp=get(i);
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
	 * Appends the elements in source order through pushAsValue; a null array throws
	 * NullPointerException at source.length, and a null element throws at ordinal().
	 */
	public void nxJavaArrayToCPPObject(ShapeGeometry_ConnectorPoint_CustomConnectorPoint_CustomConnectionPointType[] source)
	{
		for(int i=0;i<source.length;i++)
		{
			ShapeGeometry_ConnectorPoint_CustomConnectorPoint_CustomConnectionPointType temp=source[i];
			pushAsValue(temp);
		}
	}
}
