/*
 * Wraps a native array of ChartAxis_AxisDetails_Scaling_Orientation enum values behind a long
 * handle, sending each value across the boundary as its ordinal. Reads map the returned int back
 * through getEnumFromOrdinal, and writes send element.ordinal(). Because of that, a null element
 * throws NullPointerException before any native call. The bulk converters build a native array
 * with pushAsValue and read it back with get, so enum values need no populate step.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ChartAxis_AxisDetails_Scaling_Orientation
{
	/**
	 * Native address of the wrapped array. It is 0 under the NXType constructor and after
	 * nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle;

	public protobuf_array_ChartAxis_AxisDetails_Scaling_Orientation(NXDatatype object)
	{
		// Shares the handle object already holds rather than allocating a new native array.
		this.cppHandle = object.getcppHandle();
	}

	// Initizilise using native type.
	private NXType _nxtype = NXType.PTR;
	public protobuf_array_ChartAxis_AxisDetails_Scaling_Orientation(NXType nativeType)
	{
		// Sets only the type tag, so cppHandle keeps its default of 0.
		this._nxtype = nativeType;
	}


	public protobuf_array_ChartAxis_AxisDetails_Scaling_Orientation()
	{
		this.cppHandle = init_protobuf_array_ChartAxis_AxisDetails_Scaling_Orientation();
	}
	public protobuf_array_ChartAxis_AxisDetails_Scaling_Orientation(ChartAxis_AxisDetails_Scaling_Orientation[] javaArray)
	{
		// A null javaArray leaves this at 0 for the native initializer. Otherwise a temporary
		// wrapper is filled through pushAsValue and its handle is passed on.
		long externalobject = 0;
		if(javaArray != null)
		{
			protobuf_array_ChartAxis_AxisDetails_Scaling_Orientation externalObject = new protobuf_array_ChartAxis_AxisDetails_Scaling_Orientation();
			externalObject.nxJavaArrayToCPPObject(javaArray);
			externalobject = externalObject.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_ChartAxis_AxisDetails_Scaling_Orientation(externalobject);
	}

	public long getcppHandle()
	{
		return cppHandle;
	}
	public void setcppHandle(long handle)
	{
		cppHandle = handle;
	}

	private native long init_protobuf_array_ChartAxis_AxisDetails_Scaling_Orientation();
	private native long init_protobuf_array_ChartAxis_AxisDetails_Scaling_Orientation(long cppobj);


	public int length;

	public int getlength()
	{
		return native_getlength(this.cppHandle);
	}

	private native int native_getlength(long cPtr);

	public ChartAxis_AxisDetails_Scaling_Orientation at(int index)
	{
		// The native result is an ordinal, not a pointer, so there is no 0-means-null check and
		// any int goes straight to getEnumFromOrdinal.
		return ChartAxis_AxisDetails_Scaling_Orientation.getEnumFromOrdinal(native_at(this.cppHandle, index));
	}

	private native int native_at(long cPtr, int index);

	public ChartAxis_AxisDetails_Scaling_Orientation get(int index)
	{
		return ChartAxis_AxisDetails_Scaling_Orientation.getEnumFromOrdinal(native_get(this.cppHandle, index));
	}

	private native int native_get(long cPtr, int index);

	public void push(int index, ChartAxis_AxisDetails_Scaling_Orientation element)
	{
		// ordinal() is the constant's position in the enum declaration, so reordering the
		// constants changes which values the native array holds.
		native_push(this.cppHandle, index, element.ordinal());
	}

	private native void native_push(long cPtr, int index, int element);

	public void push(ChartAxis_AxisDetails_Scaling_Orientation element)
	{
		native_push(this.cppHandle, element.ordinal());
	}

	private native void native_push(long cPtr, int element);

	public void pushAsValue(ChartAxis_AxisDetails_Scaling_Orientation element)
	{
		native_pushAsValue(this.cppHandle, element.ordinal());
	}

	private native void native_pushAsValue(long cPtr, int element);

	public void pushAsValue(int index, ChartAxis_AxisDetails_Scaling_Orientation element)
	{
		native_pushAsValue(this.cppHandle, index, element.ordinal());
	}

	private native void native_pushAsValue(long cPtr, int index, int element);

	public int indexOf(ChartAxis_AxisDetails_Scaling_Orientation element)
	{
		// Matches by ordinal value, and a null element fails before the native search.
		return native_indexOf(this.cppHandle, element.ordinal());
	}

	private native int native_indexOf(long cPtr,  int element);

	public void erase(int start, int end)
	{
		native_erase(this.cppHandle, start, end);
	}

	private native void native_erase(long cPtr, int start, int end);

	public void CopyFrom(protobuf_array_ChartAxis_AxisDetails_Scaling_Orientation inputobj)
	{
		// A null source is passed as handle 0.
		long cpputype = 0;
		if (inputobj != null)
		{
			cpputype = inputobj.getcppHandle();
		}
		native_CopyFrom(this.cppHandle, cpputype);
	}

	private native void native_CopyFrom(long cPtr, long inputobj);

	public void clear()
	{
		native_clear(this.cppHandle);
	}

	private native void native_clear(long cPtr);

	public void replace(int index, ChartAxis_AxisDetails_Scaling_Orientation element)
	{
		native_replace(this.cppHandle, index, element.ordinal());
	}

	private native void native_replace(long cPtr, int index, int element);

	/**
	 * The spliced native array is wrapped and converted with delete set, so it is freed after its
	 * ordinals are mapped. A 0 pointer returns null.
	 */
	public ChartAxis_AxisDetails_Scaling_Orientation[] splice(int start, int end)
	{
		long splicedObjectPtr = native_splice(this.cppHandle, start, end);
		if (splicedObjectPtr == 0)	return null;

		NXDatatype mobject = new NXDatatype(splicedObjectPtr);
		protobuf_array_ChartAxis_AxisDetails_Scaling_Orientation protoArray = new protobuf_array_ChartAxis_AxisDetails_Scaling_Orientation(mobject);
		return protoArray.nxCPPObjectToJavaArray(true);
	}

	private native long native_splice(long cPtr, int start, int end);

	public void delete()
	{
		native_delete(this.cppHandle);
	}

	private native void native_delete(long cPtr);

	/**
	 * Uses get rather than a value variant because each slot is a plain ordinal. With delete set,
	 * the native array is freed and the handle zeroed.
	 */
	public ChartAxis_AxisDetails_Scaling_Orientation[] nxCPPObjectToJavaArray(boolean delete)
	{
		ChartAxis_AxisDetails_Scaling_Orientation[] javaArray = new ChartAxis_AxisDetails_Scaling_Orientation[getlength()];
		for(int i=0; i< getlength(); i++)
		{
			javaArray[i]= get(i);
		}
		if(delete)
		{
			delete();
			cppHandle = 0;
		}
		return javaArray;
	}

	/**
	 * Pushes each value in order. A null slot throws NullPointerException in pushAsValue at
	 * ordinal().
	 */
	public void nxJavaArrayToCPPObject(ChartAxis_AxisDetails_Scaling_Orientation[] javaArray)
	{
		for(int i=0; i< javaArray.length; i++)
		{
			pushAsValue(javaArray[i]);
		}
	}
}
