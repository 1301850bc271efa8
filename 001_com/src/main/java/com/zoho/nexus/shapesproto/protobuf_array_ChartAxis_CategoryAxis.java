/*
 * Wraps a native array of ChartAxis_CategoryAxis elements behind a long handle and routes each
 * list operation to a native method keyed by that handle. Elements move as handles. Reads wrap a
 * returned pointer in an NXDatatype and a new element, and writes send the element's getcppHandle,
 * with 0 for null. The value variants also convert: getAsValue populates Java fields from native
 * data, and pushAsValue wraps Java fields into native form first. The bulk converters rely on
 * those two methods to move whole arrays between Java and native form.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ChartAxis_CategoryAxis
{
	/**
	 * Native address of the wrapped array. It is 0 under the NXType constructor and after
	 * nxCPPObjectToJavaArray(true) deletes the array.
	 */
	private long cppHandle;

	public protobuf_array_ChartAxis_CategoryAxis(NXDatatype object)
	{
		// Takes over the handle of object, so both refer to the same native address and no
		// allocation happens.
		this.cppHandle = object.getcppHandle();
	}

	// Initizilise using native type.
	private NXType _nxtype = NXType.PTR;
	public protobuf_array_ChartAxis_CategoryAxis(NXType nativeType)
	{
		// Stores the type tag only, so no native array is created.
		this._nxtype = nativeType;
	}


	public protobuf_array_ChartAxis_CategoryAxis()
	{
		this.cppHandle = init_protobuf_array_ChartAxis_CategoryAxis();
	}
	public protobuf_array_ChartAxis_CategoryAxis(ChartAxis_CategoryAxis[] javaArray)
	{
		// A null javaArray sends 0 to the native initializer.
		long externalobject = 0;
		if(javaArray != null)
		{
			// Fills a temporary wrapper through pushAsValue and hands its handle to init as the
			// source array.
			protobuf_array_ChartAxis_CategoryAxis externalObject = new protobuf_array_ChartAxis_CategoryAxis();
			externalObject.nxJavaArrayToCPPObject(javaArray);
			externalobject = externalObject.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_ChartAxis_CategoryAxis(externalobject);
	}

	public long getcppHandle()
	{
		return cppHandle;
	}
	public void setcppHandle(long handle)
	{
		cppHandle = handle;
	}

	private native long init_protobuf_array_ChartAxis_CategoryAxis();
	private native long init_protobuf_array_ChartAxis_CategoryAxis(long cppobj);


	public int length;

	public int getlength()
	{
		return native_getlength(this.cppHandle);
	}

	private native int native_getlength(long cPtr);

	/**
	 * Returns a wrapper whose Java fields are not populated. A 0 pointer yields null.
	 */
	public ChartAxis_CategoryAxis at(int index)
	{
		long cppobject = native_at(this.cppHandle, index);
		ChartAxis_CategoryAxis jobj = null;
		if (cppobject == 0)	return null;
		long mcppobject = cppobject;
		NXDatatype i3 = new NXDatatype(mcppobject);
		jobj = new ChartAxis_CategoryAxis(i3);
		return jobj;
	}

	private native long native_at(long cPtr, int index);

	public ChartAxis_CategoryAxis get(int index)
	{
		long cppobject = native_get(this.cppHandle, index);
		ChartAxis_CategoryAxis jobj = null;
		if (cppobject == 0)	return null;
		long mcppobject = cppobject;
		NXDatatype i3 = new NXDatatype(mcppobject);
		jobj = new ChartAxis_CategoryAxis(i3);
		return jobj;
	}

	private native long native_get(long cPtr, int index);

	/**
	 * Calls NXPopulateCPPToJObject(true) on the new wrapper so its Java-side fields are filled
	 * before return, which neither at nor get does.
	 */
	public ChartAxis_CategoryAxis getAsValue(int index)
	{
		long cppobject = native_getAsValue(this.cppHandle, index);
                ChartAxis_CategoryAxis jobj = null;
		if (cppobject == 0)	return null;
		long mcppobject = cppobject;
		NXDatatype i3 = new NXDatatype(mcppobject);
		jobj = new ChartAxis_CategoryAxis(i3);
                jobj.NXPopulateCPPToJObject(true);
                return jobj;
	}

	private native long native_getAsValue(long cPtr, int index);

	public void push(int index, ChartAxis_CategoryAxis element)
	{
		long cpputype = 0;
		if (element != null)
		{
			cpputype = element.getcppHandle();
		}
		native_push(this.cppHandle, index, cpputype);
	}

	private native void native_push(long cPtr, int index, long element);

	public void push(ChartAxis_CategoryAxis element)
	{
		long cpputype = 0;
		if (element != null)
		{
			cpputype = element.getcppHandle();
		}
		native_push(this.cppHandle, cpputype);
	}

	private native void native_push(long cPtr, long element);

	public void pushAsValue(ChartAxis_CategoryAxis element)
	{
		long cpputype = 0;
		if (element != null)
		{
                        // WrapJObjectToCpp runs before the handle is read, so the handle passed on
                        // is taken after that conversion.
                        element.WrapJObjectToCpp();
			cpputype = element.getcppHandle();
		}
		native_pushAsValue(this.cppHandle, cpputype);
	}

	private native void native_pushAsValue(long cPtr, long element);

	public void pushAsValue(int index, ChartAxis_CategoryAxis element)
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
	 * Lookup is by native handle, and a null element searches for handle 0.
	 */
	public int indexOf(ChartAxis_CategoryAxis element)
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

	public void CopyFrom(protobuf_array_ChartAxis_CategoryAxis inputobj)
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

	public void replace(int index, ChartAxis_CategoryAxis element)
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
	 * The returned pointer is wrapped and converted with delete set, so the spliced native array
	 * is freed after copying. A 0 pointer returns null rather than an empty array.
	 */
	public ChartAxis_CategoryAxis[] splice(int start, int end)
	{
		long splicedObjectPtr = native_splice(this.cppHandle, start, end);
		if (splicedObjectPtr == 0)	return null;

		NXDatatype mobject = new NXDatatype(splicedObjectPtr);
		protobuf_array_ChartAxis_CategoryAxis protoArray = new protobuf_array_ChartAxis_CategoryAxis(mobject);
		return protoArray.nxCPPObjectToJavaArray(true);
	}

	private native long native_splice(long cPtr, int start, int end);

	public void delete()
	{
		native_delete(this.cppHandle);
	}

	private native void native_delete(long cPtr);

	/**
	 * Slots come from getAsValue, so each element is populated. With delete set, the native array
	 * is freed and cppHandle set to 0, so later calls pass 0.
	 */
	public ChartAxis_CategoryAxis[] nxCPPObjectToJavaArray(boolean delete)
	{
		ChartAxis_CategoryAxis[] javaArray = new ChartAxis_CategoryAxis[getlength()];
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
	 * Appends in order through pushAsValue. A null javaArray throws NullPointerException, and null
	 * slots go through as handle 0.
	 */
	public void nxJavaArrayToCPPObject(ChartAxis_CategoryAxis[] javaArray)
	{
		for(int i=0; i< javaArray.length; i++)
		{
			pushAsValue(javaArray[i]);
		}
	}
}
