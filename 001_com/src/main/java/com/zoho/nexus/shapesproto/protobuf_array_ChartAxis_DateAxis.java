/*
 * Wraps a native array of ChartAxis_DateAxis elements behind a long handle and sends each list
 * operation to a native method that receives that handle first. Elements are exchanged as handles.
 * A read wraps the returned pointer in an NXDatatype and a new element, and a write passes the
 * element's getcppHandle, or 0 when null. The value variants add conversion on top: population of
 * Java fields after getAsValue, and wrapping before pushAsValue. nxJavaArrayToCPPObject and
 * nxCPPObjectToJavaArray use those variants to move whole arrays across.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ChartAxis_DateAxis
{
	/**
	 * Native address of the wrapped array. It stays 0 under the NXType constructor and is zeroed
	 * after nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle;

	public protobuf_array_ChartAxis_DateAxis(NXDatatype object)
	{
		// Reuses the handle object holds, so both wrappers point at one native array.
		this.cppHandle = object.getcppHandle();
	}

	// Initizilise using native type.
	private NXType _nxtype = NXType.PTR;
	public protobuf_array_ChartAxis_DateAxis(NXType nativeType)
	{
		// Only the type tag is set, so cppHandle keeps its default of 0.
		this._nxtype = nativeType;
	}


	public protobuf_array_ChartAxis_DateAxis()
	{
		this.cppHandle = init_protobuf_array_ChartAxis_DateAxis();
	}
	public protobuf_array_ChartAxis_DateAxis(ChartAxis_DateAxis[] javaArray)
	{
		// Left at 0 for a null javaArray, which is the value the native initializer then receives.
		long externalobject = 0;
		if(javaArray != null)
		{
			// A temporary wrapper is filled through pushAsValue, and its handle serves as the
			// source for the native init.
			protobuf_array_ChartAxis_DateAxis externalObject = new protobuf_array_ChartAxis_DateAxis();
			externalObject.nxJavaArrayToCPPObject(javaArray);
			externalobject = externalObject.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_ChartAxis_DateAxis(externalobject);
	}

	public long getcppHandle()
	{
		return cppHandle;
	}
	public void setcppHandle(long handle)
	{
		cppHandle = handle;
	}

	private native long init_protobuf_array_ChartAxis_DateAxis();
	private native long init_protobuf_array_ChartAxis_DateAxis(long cppobj);


	public int length;

	public int getlength()
	{
		return native_getlength(this.cppHandle);
	}

	private native int native_getlength(long cPtr);

	/**
	 * Wraps the native element without populating Java fields. A 0 pointer gives null.
	 */
	public ChartAxis_DateAxis at(int index)
	{
		long cppobject = native_at(this.cppHandle, index);
		ChartAxis_DateAxis jobj = null;
		if (cppobject == 0)	return null;
		long mcppobject = cppobject;
		NXDatatype i3 = new NXDatatype(mcppobject);
		jobj = new ChartAxis_DateAxis(i3);
		return jobj;
	}

	private native long native_at(long cPtr, int index);

	public ChartAxis_DateAxis get(int index)
	{
		long cppobject = native_get(this.cppHandle, index);
		ChartAxis_DateAxis jobj = null;
		if (cppobject == 0)	return null;
		long mcppobject = cppobject;
		NXDatatype i3 = new NXDatatype(mcppobject);
		jobj = new ChartAxis_DateAxis(i3);
		return jobj;
	}

	private native long native_get(long cPtr, int index);

	/**
	 * NXPopulateCPPToJObject(true) fills the wrapper's Java fields from native data, the step that
	 * separates this from get.
	 */
	public ChartAxis_DateAxis getAsValue(int index)
	{
		long cppobject = native_getAsValue(this.cppHandle, index);
                ChartAxis_DateAxis jobj = null;
		if (cppobject == 0)	return null;
		long mcppobject = cppobject;
		NXDatatype i3 = new NXDatatype(mcppobject);
		jobj = new ChartAxis_DateAxis(i3);
                jobj.NXPopulateCPPToJObject(true);
                return jobj;
	}

	private native long native_getAsValue(long cPtr, int index);

	public void push(int index, ChartAxis_DateAxis element)
	{
		long cpputype = 0;
		if (element != null)
		{
			cpputype = element.getcppHandle();
		}
		native_push(this.cppHandle, index, cpputype);
	}

	private native void native_push(long cPtr, int index, long element);

	public void push(ChartAxis_DateAxis element)
	{
		long cpputype = 0;
		if (element != null)
		{
			cpputype = element.getcppHandle();
		}
		native_push(this.cppHandle, cpputype);
	}

	private native void native_push(long cPtr, long element);

	public void pushAsValue(ChartAxis_DateAxis element)
	{
		long cpputype = 0;
		if (element != null)
		{
                        // Converted through WrapJObjectToCpp first, so the handle passed on is
                        // read after that step.
                        element.WrapJObjectToCpp();
			cpputype = element.getcppHandle();
		}
		native_pushAsValue(this.cppHandle, cpputype);
	}

	private native void native_pushAsValue(long cPtr, long element);

	public void pushAsValue(int index, ChartAxis_DateAxis element)
	{
		long cpputype = 0;
		if (element != null)
		{
                        element.WrapJObjectToCpp();
			cpputype = element.getcppHandle();
		}
		native_pushAsValue(this.cppHandle, index, cpputype);
	}

	private native void native_pushAsValue(long cPtr, int index, long element);

	/**
	 * Searches by native handle, and a null element searches for 0.
	 */
	public int indexOf(ChartAxis_DateAxis element)
	{
		long cpputype = 0;
		if (element != null)
		{
			cpputype = element.getcppHandle();
		}
		return native_indexOf(this.cppHandle, cpputype);
	}

	private native int native_indexOf(long cPtr,  long element);

	public void erase(int start, int end)
	{
		native_erase(this.cppHandle, start, end);
	}

	private native void native_erase(long cPtr, int start, int end);

	public void CopyFrom(protobuf_array_ChartAxis_DateAxis inputobj)
	{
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

	public void replace(int index, ChartAxis_DateAxis element)
	{
		long cpputype = 0;
		if (element != null)
		{
			cpputype = element.getcppHandle();
		}
		native_replace(this.cppHandle, index, cpputype);
	}

	private native void native_replace(long cPtr, int index, long element);

	/**
	 * Converts the spliced native array with delete set, freeing it once elements are copied. A 0
	 * pointer returns null.
	 */
	public ChartAxis_DateAxis[] splice(int start, int end)
	{
		long splicedObjectPtr = native_splice(this.cppHandle, start, end);
		if (splicedObjectPtr == 0)	return null;

		NXDatatype mobject = new NXDatatype(splicedObjectPtr);
		protobuf_array_ChartAxis_DateAxis protoArray = new protobuf_array_ChartAxis_DateAxis(mobject);
		return protoArray.nxCPPObjectToJavaArray(true);
	}

	private native long native_splice(long cPtr, int start, int end);

	public void delete()
	{
		native_delete(this.cppHandle);
	}

	private native void native_delete(long cPtr);

	/**
	 * Each element comes from getAsValue and is therefore populated. When delete is true, the
	 * native array is freed and cppHandle zeroed.
	 */
	public ChartAxis_DateAxis[] nxCPPObjectToJavaArray(boolean delete)
	{
		ChartAxis_DateAxis[] javaArray = new ChartAxis_DateAxis[getlength()];
		for(int i=0; i< getlength(); i++)
		{
			javaArray[i]= getAsValue(i);
		}
		if(delete)
		{
			delete();
			cppHandle = 0;
		}
		return javaArray;
	}

	/**
	 * Pushes every element in order via pushAsValue. A null array throws NullPointerException, and
	 * null slots are sent as handle 0.
	 */
	public void nxJavaArrayToCPPObject(ChartAxis_DateAxis[] javaArray)
	{
		for(int i=0; i< javaArray.length; i++)
		{
			pushAsValue(javaArray[i]);
		}
	}
}
