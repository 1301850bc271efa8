/*
 * Wraps a native array of ShapeGeometry_ConnectorPoint_CustomConnectorPoint objects held behind
 * the cppHandle number, and sends each operation to a private native method with that handle
 * first. Elements cross the boundary as native handles, and a null element is sent as 0.
 * pushAsValue calls WrapJObjectToCpp on an element before taking its handle, and getAsValue calls
 * NXPopulateCPPToJObject(true) on the wrapper it returns. push, at and get do neither and only
 * pass or wrap handles. nxJavaArrayToCPPObject and nxCPPObjectToJavaArray use those value forms,
 * and the array constructor and splice build on them.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ShapeGeometry_ConnectorPoint_CustomConnectorPoint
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
	public protobuf_array_ShapeGeometry_ConnectorPoint_CustomConnectorPoint(NXDatatype cppHandle)
	{
		this.cppHandle=cppHandle.getcppHandle();
	}

	/**
	 * Only records the type tag; cppHandle stays 0 until setcppHandle assigns one.
	 */
	public protobuf_array_ShapeGeometry_ConnectorPoint_CustomConnectorPoint(NXType nxtype)
	{
		this._nxtype=nxtype;
	}

	public protobuf_array_ShapeGeometry_ConnectorPoint_CustomConnectorPoint()
	{
		this.cppHandle=init_protobuf_array_ShapeGeometry_ConnectorPoint_CustomConnectorPoint();
	}

	/**
	 * Builds a temporary wrapper, pushes each element of source into it by value, and then passes
	 * that wrapper's handle to the native init; a null source sends 0.
	 */
	public protobuf_array_ShapeGeometry_ConnectorPoint_CustomConnectorPoint(ShapeGeometry_ConnectorPoint_CustomConnectorPoint[] source)
	{
		long ptrValue=0L;
		if(source!=null)
		{
			protobuf_array_ShapeGeometry_ConnectorPoint_CustomConnectorPoint obj=new protobuf_array_ShapeGeometry_ConnectorPoint_CustomConnectorPoint();
			obj.nxJavaArrayToCPPObject(source);
			ptrValue=obj.getcppHandle();
		}
		this.cppHandle=init_protobuf_array_ShapeGeometry_ConnectorPoint_CustomConnectorPoint(ptrValue);
	}

	public long getcppHandle()
	{
		return cppHandle;
	}

	public void setcppHandle(long cppHandle)
	{
		this.cppHandle=cppHandle;
	}

	private native long init_protobuf_array_ShapeGeometry_ConnectorPoint_CustomConnectorPoint();

	private native long init_protobuf_array_ShapeGeometry_ConnectorPoint_CustomConnectorPoint(long source);

	public int getlength()
	{
		return native_getlength(this.cppHandle);
	}

	private native int native_getlength(long cppHandle);

	/**
	 * A 0 handle from native code gives null; any other handle is wrapped as is, and its Java-side
	 * contents are not populated.
	 */
	public ShapeGeometry_ConnectorPoint_CustomConnectorPoint at(int index)
	{
		NXDatatype datatypeObj=null;
		long cppvalue=native_at(this.cppHandle,index);
		if(cppvalue==0L)
		{
			return null;
		}
		datatypeObj=new NXDatatype(cppvalue);
		ShapeGeometry_ConnectorPoint_CustomConnectorPoint returnValue=new ShapeGeometry_ConnectorPoint_CustomConnectorPoint(datatypeObj);
		return returnValue;
	}

	private native long native_at(long cppHandle,int index);

	public ShapeGeometry_ConnectorPoint_CustomConnectorPoint get(int index)
	{
		NXDatatype datatypeObj=null;
		long cppvalue=native_get(this.cppHandle,index);
		if(cppvalue==0L)
		{
			return null;
		}
		datatypeObj=new NXDatatype(cppvalue);
		ShapeGeometry_ConnectorPoint_CustomConnectorPoint returnValue=new ShapeGeometry_ConnectorPoint_CustomConnectorPoint(datatypeObj);
		return returnValue;
	}

	private native long native_get(long cppHandle,int index);

	/**
	 * Unlike get, this calls NXPopulateCPPToJObject(true) on the wrapper, so the returned element
	 * has its Java-side contents filled from native memory.
	 */
	public ShapeGeometry_ConnectorPoint_CustomConnectorPoint getAsValue(int index)
	{
		NXDatatype datatypeObj=null;
		long cppvalue=native_getAsValue(this.cppHandle,index);
		if(cppvalue==0L)
		{
			return null;
		}
		datatypeObj=new NXDatatype(cppvalue);
		ShapeGeometry_ConnectorPoint_CustomConnectorPoint returnValue=new ShapeGeometry_ConnectorPoint_CustomConnectorPoint(datatypeObj);
		returnValue.NXPopulateCPPToJObject(true);
		return returnValue;
	}

	private native long native_getAsValue(long cppHandle,int index);

	/**
	 * Passes the element's current handle without calling WrapJObjectToCpp, so Java-side changes
	 * not yet synced to native code are not included.
	 */
	public void push(int index,ShapeGeometry_ConnectorPoint_CustomConnectorPoint value)
	{
		long ptr=0L;
		if(value!=null)
		{
			ptr=value.getcppHandle();
		}
		native_push(cppHandle,index,ptr);
	}

	private native void native_push(long cppHandle,int index,long value);

	public void push(ShapeGeometry_ConnectorPoint_CustomConnectorPoint value)
	{
		long ptr=0L;
		if(value!=null)
		{
			ptr=value.getcppHandle();
		}
		native_push(cppHandle,ptr);
	}

	private native void native_push(long cppHandle,long value);

	/**
	 * WrapJObjectToCpp runs before getcppHandle so that the handle read afterwards reflects the
	 * element's Java-side state.
	 */
	public void pushAsValue(ShapeGeometry_ConnectorPoint_CustomConnectorPoint value)
	{
		long ptr=0L;
		if(value!=null)
		{
			value.WrapJObjectToCpp();
			ptr=value.getcppHandle();
		}
		native_pushAsValue(cppHandle,ptr);
	}

	private native void native_pushAsValue(long cppHandle,long value);

	public void pushAsValue(int index,ShapeGeometry_ConnectorPoint_CustomConnectorPoint value)
	{
		long ptr=0L;
		if(value!=null)
		{
			value.WrapJObjectToCpp();
			ptr=value.getcppHandle();
		}
		native_pushAsValue(cppHandle,index,ptr);
	}

	private native void native_pushAsValue(long cppHandle,int index,long value);

	/**
	 * The lookup uses the element's native handle, and a null value searches for handle 0.
	 */
	public int indexOf(ShapeGeometry_ConnectorPoint_CustomConnectorPoint value)
	{
		long ptr=0L;
		if(value!=null)
		{
			ptr=value.getcppHandle();
		}
		return native_indexOf(cppHandle,ptr);
	}

	private native int native_indexOf(long cppHandle,long value);

	public void erase(int begin,int end)
	{
		native_erase(cppHandle,begin,end);
	}

	private native void native_erase(long cppHandle,int begin,int end);

	/**
	 * A null source reaches native code as handle 0.
	 */
	public void CopyFrom(protobuf_array_ShapeGeometry_ConnectorPoint_CustomConnectorPoint source)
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

	/**
	 * Passes the element's current handle, and null as 0, without calling WrapJObjectToCpp first.
	 */
	public void replace(int index,ShapeGeometry_ConnectorPoint_CustomConnectorPoint changeObj)
	{
		long ptr=0L;
		if(changeObj!=null)
		{
			ptr=changeObj.getcppHandle();
		}
		native_replace(cppHandle,index,ptr);
	}

	private native void native_replace(long cppHandle,int index,long changeObj);

	/**
	 * A 0 result becomes null; any other result is wrapped and converted with release set to true,
	 * so each element is populated through getAsValue before that native array is deleted.
	 */
	public ShapeGeometry_ConnectorPoint_CustomConnectorPoint[] splice(int index,int length)
	{
		NXDatatype datatypeObj=null;
		long cppvalue=native_splice(cppHandle,index,length);
		if(cppvalue==0L)
		{
			return null;
		}
		datatypeObj=new NXDatatype(cppvalue);
		protobuf_array_ShapeGeometry_ConnectorPoint_CustomConnectorPoint arrayType=new protobuf_array_ShapeGeometry_ConnectorPoint_CustomConnectorPoint(datatypeObj);
		ShapeGeometry_ConnectorPoint_CustomConnectorPoint[]returnValue=arrayType.nxCPPObjectToJavaArray(true);
		return returnValue;
	}

	private native long native_splice(long cppHandle,int index,int length);

	public void delete()
	{
		native_delete(this.cppHandle);
	}

	private native void native_delete(long cppHandle);

	/**
	 * Example: with a native length of 2, the result holds getAsValue(0) and getAsValue(1), both
	 * populated; if releaseCPPMemory is true, delete then runs and cppHandle becomes 0.
	 */
	public ShapeGeometry_ConnectorPoint_CustomConnectorPoint[] nxCPPObjectToJavaArray(boolean releaseCPPMemory)
	{
		ShapeGeometry_ConnectorPoint_CustomConnectorPoint[] value=new ShapeGeometry_ConnectorPoint_CustomConnectorPoint[getlength()];
		// getlength is called again on each pass, so each check crosses into native code.
		for(int i=0;i<getlength();i++)
		{
			ShapeGeometry_ConnectorPoint_CustomConnectorPoint temp=getAsValue(i);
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
	 * Each element goes through pushAsValue, so each one is wrapped to native code in order; a
	 * null array throws NullPointerException at source.length.
	 */
	public void nxJavaArrayToCPPObject(ShapeGeometry_ConnectorPoint_CustomConnectorPoint[] source)
	{
		for(int i=0;i<source.length;i++)
		{
			ShapeGeometry_ConnectorPoint_CustomConnectorPoint temp=source[i];
			pushAsValue(temp);
		}
	}
}
