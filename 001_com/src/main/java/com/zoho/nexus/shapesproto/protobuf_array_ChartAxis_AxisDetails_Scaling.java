/*
 * Wraps a native array of ChartAxis_AxisDetails_Scaling elements behind a long handle and forwards
 * each list operation to a native method that takes that handle first. Elements also cross the
 * boundary as handles. Reads wrap a returned pointer in an NXDatatype and a new element, and
 * writes pass the element's getcppHandle, or 0 for null. The value variants add a conversion step:
 * after a read they populate Java fields, and before a write they wrap Java fields into native
 * form. The two bulk converters chain these, building a native array through pushAsValue and
 * reading one back through getAsValue.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ChartAxis_AxisDetails_Scaling
{
	/**
	 * Native address of the wrapped array. It stays 0 under the NXType constructor and is reset to
	 * 0 after nxCPPObjectToJavaArray(true) deletes the native array.
	 */
	private long cppHandle;

	public protobuf_array_ChartAxis_AxisDetails_Scaling(NXDatatype object)
	{
		// Adopts the handle object already holds instead of allocating, so this wrapper and object
		// carry the same native address.
		this.cppHandle = object.getcppHandle();
	}

	// Initizilise using native type.
	private NXType _nxtype = NXType.PTR;
	public protobuf_array_ChartAxis_AxisDetails_Scaling(NXType nativeType)
	{
		// Records the type tag only, so no native array is allocated here.
		this._nxtype = nativeType;
	}


	public protobuf_array_ChartAxis_AxisDetails_Scaling()
	{
		this.cppHandle = init_protobuf_array_ChartAxis_AxisDetails_Scaling();
	}
	public protobuf_array_ChartAxis_AxisDetails_Scaling(ChartAxis_AxisDetails_Scaling[] javaArray)
	{
		// Stays 0 when javaArray is null, and that 0 is what the native initializer then receives.
		long externalobject = 0;
		if(javaArray != null)
		{
			// A temporary wrapper is filled element by element through pushAsValue, and its handle
			// becomes the source passed to this array's native initializer.
			protobuf_array_ChartAxis_AxisDetails_Scaling externalObject = new protobuf_array_ChartAxis_AxisDetails_Scaling();
			externalObject.nxJavaArrayToCPPObject(javaArray);
			externalobject = externalObject.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_ChartAxis_AxisDetails_Scaling(externalobject);
	}

	public long getcppHandle()
	{
		return cppHandle;
	}
	public void setcppHandle(long handle)
	{
		cppHandle = handle;
	}

	private native long init_protobuf_array_ChartAxis_AxisDetails_Scaling();
	private native long init_protobuf_array_ChartAxis_AxisDetails_Scaling(long cppobj);


	public int length;

	public int getlength()
	{
		return native_getlength(this.cppHandle);
	}

	private native int native_getlength(long cPtr);

	/**
	 * Wraps the native element without filling its Java-side fields. A 0 pointer from native code
	 * yields null.
	 */
	public ChartAxis_AxisDetails_Scaling at(int index)
	{
		long cppobject = native_at(this.cppHandle, index);
		ChartAxis_AxisDetails_Scaling jobj = null;
		if (cppobject == 0)	return null;
		long mcppobject = cppobject;
		NXDatatype i3 = new NXDatatype(mcppobject);
		jobj = new ChartAxis_AxisDetails_Scaling(i3);
		return jobj;
	}

	private native long native_at(long cPtr, int index);

	public ChartAxis_AxisDetails_Scaling get(int index)
	{
		long cppobject = native_get(this.cppHandle, index);
		ChartAxis_AxisDetails_Scaling jobj = null;
		if (cppobject == 0)	return null;
		long mcppobject = cppobject;
		NXDatatype i3 = new NXDatatype(mcppobject);
		jobj = new ChartAxis_AxisDetails_Scaling(i3);
		return jobj;
	}

	private native long native_get(long cPtr, int index);

	/**
	 * Unlike get, this calls NXPopulateCPPToJObject(true) on the new wrapper so its Java-side
	 * fields are filled from the native object before it is returned.
	 */
	public ChartAxis_AxisDetails_Scaling getAsValue(int index)
	{
		long cppobject = native_getAsValue(this.cppHandle, index);
                ChartAxis_AxisDetails_Scaling jobj = null;
		if (cppobject == 0)	return null;
		long mcppobject = cppobject;
		NXDatatype i3 = new NXDatatype(mcppobject);
		jobj = new ChartAxis_AxisDetails_Scaling(i3);
                jobj.NXPopulateCPPToJObject(true);
                return jobj;
	}

	private native long native_getAsValue(long cPtr, int index);

	public void push(int index, ChartAxis_AxisDetails_Scaling element)
	{
		long cpputype = 0;
		if (element != null)
		{
			cpputype = element.getcppHandle();
		}
		native_push(this.cppHandle, index, cpputype);
	}

	private native void native_push(long cPtr, int index, long element);

	public void push(ChartAxis_AxisDetails_Scaling element)
	{
		long cpputype = 0;
		if (element != null)
		{
			cpputype = element.getcppHandle();
		}
		native_push(this.cppHandle, cpputype);
	}

	private native void native_push(long cPtr, long element);

	public void pushAsValue(ChartAxis_AxisDetails_Scaling element)
	{
		long cpputype = 0;
		if (element != null)
		{
                        // WrapJObjectToCpp is called first, so the handle read on the next line is
                        // taken after that conversion.
                        element.WrapJObjectToCpp();
			cpputype = element.getcppHandle();
		}
		native_pushAsValue(this.cppHandle, cpputype);
	}

	private native void native_pushAsValue(long cPtr, long element);

	public void pushAsValue(int index, ChartAxis_AxisDetails_Scaling element)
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

	public int indexOf(ChartAxis_AxisDetails_Scaling element)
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

	public void CopyFrom(protobuf_array_ChartAxis_AxisDetails_Scaling inputobj)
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

	public void replace(int index, ChartAxis_AxisDetails_Scaling element)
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
	 * The returned pointer gets its own wrapper and is converted with delete set, so the spliced
	 * native array is freed once its elements are copied out. A 0 pointer gives null, not an empty
	 * array.
	 */
	public ChartAxis_AxisDetails_Scaling[] splice(int start, int end)
	{
		long splicedObjectPtr = native_splice(this.cppHandle, start, end);
		if (splicedObjectPtr == 0)	return null;

		NXDatatype mobject = new NXDatatype(splicedObjectPtr);
		protobuf_array_ChartAxis_AxisDetails_Scaling protoArray = new protobuf_array_ChartAxis_AxisDetails_Scaling(mobject);
		return protoArray.nxCPPObjectToJavaArray(true);
	}

	private native long native_splice(long cPtr, int start, int end);

	public void delete()
	{
		native_delete(this.cppHandle);
	}

	private native void native_delete(long cPtr);

	/**
	 * Each slot is filled through getAsValue, so every element comes back populated. With delete
	 * set, the native array is freed and cppHandle zeroed, so later calls on this wrapper pass 0.
	 */
	public ChartAxis_AxisDetails_Scaling[] nxCPPObjectToJavaArray(boolean delete)
	{
		ChartAxis_AxisDetails_Scaling[] javaArray = new ChartAxis_AxisDetails_Scaling[getlength()];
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
	 * Appends in array order with pushAsValue. A null javaArray throws NullPointerException at its
	 * length, and null slots are pushed as handle 0.
	 */
	public void nxJavaArrayToCPPObject(ChartAxis_AxisDetails_Scaling[] javaArray)
	{
		for(int i=0; i< javaArray.length; i++)
		{
			pushAsValue(javaArray[i]);
		}
	}
}
