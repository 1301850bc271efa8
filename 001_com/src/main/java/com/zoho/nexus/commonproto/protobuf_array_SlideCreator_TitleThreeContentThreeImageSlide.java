/*
 * Gives Java access to a native array of SlideCreator_TitleThreeContentThreeImageSlide elements
 * through the long cppHandle, which every public operation passes to a matching native method. The
 * by-handle calls (push, at, get, replace, indexOf) pass or wrap element handles without
 * conversion. The by-value calls (pushAsValue, getAsValue) invoke WrapJObjectToCpp before pushing
 * or NXPopulateCPPToJObject(true) after reading. Whole Java arrays move in through
 * nxJavaArrayToCPPObject and out through nxCPPObjectToJavaArray, which splice reuses.
 */
package com.zoho.nexus.commonproto;

public  class protobuf_array_SlideCreator_TitleThreeContentThreeImageSlide
{

	/**
	 * Handle to the native array; it becomes 0 once nxCPPObjectToJavaArray(true) has deleted it.
	 */
	private long cppHandle;
	private nexus.support.NXType _nxtype = nexus.support.NXType.PTR;

	/**
	 * Attaches to an existing native array through the handle in param.
	 */
	public protobuf_array_SlideCreator_TitleThreeContentThreeImageSlide (nexus.support.NXDatatype param)
	{
		this.cppHandle = param.getcppHandle();
	}
	/**
	 * cppHandle stays 0 here; only the type tag is stored.
	 */
	public protobuf_array_SlideCreator_TitleThreeContentThreeImageSlide (nexus.support.NXType _nxtype)
	{
		this._nxtype = _nxtype;
	}

	public protobuf_array_SlideCreator_TitleThreeContentThreeImageSlide ()
	{
		cppHandle = init_protobuf_array_SlideCreator_TitleThreeContentThreeImageSlide();
	}
	public protobuf_array_SlideCreator_TitleThreeContentThreeImageSlide (SlideCreator_TitleThreeContentThreeImageSlide[] paramArray)
	{
		// Handle 0 goes to the native init when paramArray is null. Otherwise a temporary array is
		// filled by value from paramArray and its handle is passed instead.
		long nxCppHandle = 0;
		if (paramArray != null)
		{
			protobuf_array_SlideCreator_TitleThreeContentThreeImageSlide nxParamArray = new protobuf_array_SlideCreator_TitleThreeContentThreeImageSlide();
			nxParamArray.nxJavaArrayToCPPObject(paramArray);
			nxCppHandle = nxParamArray.getcppHandle();
		}
		cppHandle = init_protobuf_array_SlideCreator_TitleThreeContentThreeImageSlide(nxCppHandle);
	}

	public long getcppHandle()
	{
		return cppHandle;
	}
	public void setcppHandle(long cppHandle)
	{
		this.cppHandle = cppHandle;
	}

	private native long init_protobuf_array_SlideCreator_TitleThreeContentThreeImageSlide();
	private native long init_protobuf_array_SlideCreator_TitleThreeContentThreeImageSlide(long paramCPPObject);

	public int length;

	public int getlength()
	{
		return native_getlength(cppHandle);
	}

	private native int native_getlength(long cppHandle);

	public SlideCreator_TitleThreeContentThreeImageSlide at(int i)
	{
		// Handle 0 gives null. Otherwise the element is wrapped by handle with no field
		// population.
		long _cppHandle = native_at(cppHandle, i);
		if (_cppHandle == 0l)
			return null;
		nexus.support.NXDatatype nxData = new nexus.support.NXDatatype(_cppHandle);
		return new SlideCreator_TitleThreeContentThreeImageSlide(nxData);
	}

	private native long native_at(long cppHandle, int i);

	public SlideCreator_TitleThreeContentThreeImageSlide get(int i)
	{
		long _cppHandle = native_get(cppHandle, i);
		if (_cppHandle == 0l)
			return null;
		nexus.support.NXDatatype nxData = new nexus.support.NXDatatype(_cppHandle);
		return new SlideCreator_TitleThreeContentThreeImageSlide(nxData);
	}

	private native long native_get(long cppHandle, int i);

	public SlideCreator_TitleThreeContentThreeImageSlide getAsValue(int i)
	{
		long _cppHandle = native_getAsValue(cppHandle, i);
		if (_cppHandle == 0l)
			return null;
		nexus.support.NXDatatype nxData = new nexus.support.NXDatatype(_cppHandle);
		SlideCreator_TitleThreeContentThreeImageSlide obj1 = new SlideCreator_TitleThreeContentThreeImageSlide(nxData);
		// Copies native state into the Java fields, which sets this apart from at and get.
		obj1.NXPopulateCPPToJObject(true);
		return obj1;
	}

	private native long native_getAsValue(long cppHandle, int i);

	public void push(int index, SlideCreator_TitleThreeContentThreeImageSlide i)
	{
		long _cppHandle = 0;
		// Null is represented to native code as handle 0.
		if (i != null)
			_cppHandle = i.getcppHandle();

		native_push(cppHandle, index, _cppHandle);
	}

	private native void native_push(long cppHandle, int index, long i);
	public void push(SlideCreator_TitleThreeContentThreeImageSlide i)
	{
		long _cppHandle = 0;
		if (i != null)
			_cppHandle = i.getcppHandle();

		native_push(cppHandle, _cppHandle);
	}

	private native void native_push(long cppHandle, long i);
	public void pushAsValue(SlideCreator_TitleThreeContentThreeImageSlide i)
	{
		long _cppHandle = 0;
		if (i != null)
		{
			// Wrapping happens before the handle is read, so the handle passed is the one present
			// after wrapping.
			i.WrapJObjectToCpp();
			_cppHandle = i.getcppHandle();
		}

		native_pushAsValue(cppHandle, _cppHandle);
	}

	private native void native_pushAsValue(long cppHandle, long i);
	public void pushAsValue(int index, SlideCreator_TitleThreeContentThreeImageSlide i)
	{
		long _cppHandle = 0;
		if (i != null)
		{
			i.WrapJObjectToCpp();
			_cppHandle = i.getcppHandle();
		}

		native_pushAsValue(cppHandle, index, _cppHandle);
	}

	private native void native_pushAsValue(long cppHandle, int index, long i);
	public int indexOf(SlideCreator_TitleThreeContentThreeImageSlide i)
	{
		long _cppHandle = 0;
		if (i != null)
			_cppHandle = i.getcppHandle();

		return native_indexOf(cppHandle, _cppHandle);
	}

	private native int native_indexOf(long cppHandle, long i);
	public void erase(int index, int count)
	{
		native_erase(cppHandle, index, count);
	}

	private native void native_erase(long cppHandle, int index, int count);
	public void CopyFrom(protobuf_array_SlideCreator_TitleThreeContentThreeImageSlide copyfrom)
	{
		long _cppHandle = 0;
		if (copyfrom != null)
			_cppHandle = copyfrom.getcppHandle();

		native_CopyFrom(cppHandle, _cppHandle);
	}

	private native void native_CopyFrom(long cppHandle, long _cppHandle);
	public void clear()
	{
		native_clear(cppHandle);
	}

	private native void native_clear(long cppHandle);
	public void replace(int index, SlideCreator_TitleThreeContentThreeImageSlide i)
	{
		long _cppHandle = 0;
		if (i != null)
			_cppHandle = i.getcppHandle();

		native_replace(cppHandle, index, _cppHandle);
	}

	private native void native_replace(long cppHandle, int index, long _cppHandle);

	public SlideCreator_TitleThreeContentThreeImageSlide[] splice(int startIndex, int count)
	{
		// The removed range comes back as its own native array handle. The handle is converted
		// through a temporary instance with releaseCpp true, so that temporary array is freed
		// after copying. Handle 0 gives null.
		long _cppHandle = native_splice(cppHandle, startIndex, count);
		if (_cppHandle == 0l)
			return null;
		nexus.support.NXDatatype nxData = new nexus.support.NXDatatype(_cppHandle);
		protobuf_array_SlideCreator_TitleThreeContentThreeImageSlide tempobj = new protobuf_array_SlideCreator_TitleThreeContentThreeImageSlide(nxData);
		return tempobj.nxCPPObjectToJavaArray(true);
	}

	private native long native_splice(long cppHandle, int startIndex, int count);
	public void delete()
	{
		// cppHandle is not reset here, unlike in nxCPPObjectToJavaArray.
		native_delete(cppHandle);
	}

	private native void native_delete(long cppHandle);
	public SlideCreator_TitleThreeContentThreeImageSlide[] nxCPPObjectToJavaArray(boolean releaseCpp)
	{
		// The Java array length comes from the first getlength call, and the loop condition calls
		// native getlength again each pass. For a length of 2, getAsValue(0) and getAsValue(1)
		// fill the result, and a 0 handle leaves a null slot.
		SlideCreator_TitleThreeContentThreeImageSlide[] retArr = new SlideCreator_TitleThreeContentThreeImageSlide[getlength()];
		for (int i = 0; i < getlength(); i++)
		{
			retArr[i] = getAsValue(i);
		}

		if (releaseCpp)
		{
			// Deletion comes after every element has been copied out, and zeroing the handle
			// afterwards leaves this instance with no native array.
			delete();
			cppHandle = 0;
		}

		return retArr;
	}
	public void nxJavaArrayToCPPObject(SlideCreator_TitleThreeContentThreeImageSlide[] paramArray)
	{
		// Reading paramArray.length requires a non-null array; each element, including null as
		// handle 0, is appended by value in order.
		for (int p = 0; p < paramArray.length; p++)
		{
			pushAsValue(paramArray[p]);
		}
	}
}
