/*
 * Holds a native array of
 * SlideCreator_TitleThreeContentThreeImageSlide_SplitThreeContentThreeImage elements through
 * cppHandle, and each public method passes that handle to a native counterpart. The by-handle
 * methods (push, at, get, replace, indexOf) move element handles without touching Java-side
 * fields. The by-value methods (pushAsValue, getAsValue) call WrapJObjectToCpp on the element
 * before its handle is read, or NXPopulateCPPToJObject(true) on the wrapper created afterwards.
 * nxJavaArrayToCPPObject loops over pushAsValue, while nxCPPObjectToJavaArray loops over
 * getAsValue and can delete the native array, which splice relies on.
 */
package com.zoho.nexus.commonproto;

public  class protobuf_array_SlideCreator_TitleThreeContentThreeImageSlide_SplitThreeContentThreeImage
{

	/**
	 * Native array handle shared by all methods; it is 0 after the NXType constructor, or after
	 * nxCPPObjectToJavaArray(true) has released the array.
	 */
	private long cppHandle;
	private nexus.support.NXType _nxtype = nexus.support.NXType.PTR;

	/**
	 * Reuses the handle carried by param rather than creating a native array.
	 */
	public protobuf_array_SlideCreator_TitleThreeContentThreeImageSlide_SplitThreeContentThreeImage (nexus.support.NXDatatype param)
	{
		this.cppHandle = param.getcppHandle();
	}
	/**
	 * Only _nxtype is set, so the instance starts with handle 0.
	 */
	public protobuf_array_SlideCreator_TitleThreeContentThreeImageSlide_SplitThreeContentThreeImage (nexus.support.NXType _nxtype)
	{
		this._nxtype = _nxtype;
	}

	public protobuf_array_SlideCreator_TitleThreeContentThreeImageSlide_SplitThreeContentThreeImage ()
	{
		cppHandle = init_protobuf_array_SlideCreator_TitleThreeContentThreeImageSlide_SplitThreeContentThreeImage();
	}
	public protobuf_array_SlideCreator_TitleThreeContentThreeImageSlide_SplitThreeContentThreeImage (SlideCreator_TitleThreeContentThreeImageSlide_SplitThreeContentThreeImage[] paramArray)
	{
		// When paramArray is null, init receives 0. Otherwise a fresh temporary array gets each
		// element through pushAsValue, and its handle is what init receives. With three elements,
		// for example, WrapJObjectToCpp runs three times before init.
		long nxCppHandle = 0;
		if (paramArray != null)
		{
			protobuf_array_SlideCreator_TitleThreeContentThreeImageSlide_SplitThreeContentThreeImage nxParamArray = new protobuf_array_SlideCreator_TitleThreeContentThreeImageSlide_SplitThreeContentThreeImage();
			nxParamArray.nxJavaArrayToCPPObject(paramArray);
			nxCppHandle = nxParamArray.getcppHandle();
		}
		cppHandle = init_protobuf_array_SlideCreator_TitleThreeContentThreeImageSlide_SplitThreeContentThreeImage(nxCppHandle);
	}

	public long getcppHandle()
	{
		return cppHandle;
	}
	public void setcppHandle(long cppHandle)
	{
		this.cppHandle = cppHandle;
	}

	private native long init_protobuf_array_SlideCreator_TitleThreeContentThreeImageSlide_SplitThreeContentThreeImage();
	private native long init_protobuf_array_SlideCreator_TitleThreeContentThreeImageSlide_SplitThreeContentThreeImage(long paramCPPObject);

	public int length;

	public int getlength()
	{
		return native_getlength(cppHandle);
	}

	private native int native_getlength(long cppHandle);

	public SlideCreator_TitleThreeContentThreeImageSlide_SplitThreeContentThreeImage at(int i)
	{
		// Handle 0 maps to null; any other handle is wrapped directly and not populated.
		long _cppHandle = native_at(cppHandle, i);
		if (_cppHandle == 0l)
			return null;
		nexus.support.NXDatatype nxData = new nexus.support.NXDatatype(_cppHandle);
		return new SlideCreator_TitleThreeContentThreeImageSlide_SplitThreeContentThreeImage(nxData);
	}

	private native long native_at(long cppHandle, int i);

	public SlideCreator_TitleThreeContentThreeImageSlide_SplitThreeContentThreeImage get(int i)
	{
		long _cppHandle = native_get(cppHandle, i);
		if (_cppHandle == 0l)
			return null;
		nexus.support.NXDatatype nxData = new nexus.support.NXDatatype(_cppHandle);
		return new SlideCreator_TitleThreeContentThreeImageSlide_SplitThreeContentThreeImage(nxData);
	}

	private native long native_get(long cppHandle, int i);

	public SlideCreator_TitleThreeContentThreeImageSlide_SplitThreeContentThreeImage getAsValue(int i)
	{
		long _cppHandle = native_getAsValue(cppHandle, i);
		if (_cppHandle == 0l)
			return null;
		nexus.support.NXDatatype nxData = new nexus.support.NXDatatype(_cppHandle);
		SlideCreator_TitleThreeContentThreeImageSlide_SplitThreeContentThreeImage obj1 = new SlideCreator_TitleThreeContentThreeImageSlide_SplitThreeContentThreeImage(nxData);
		// This population step is the only difference from get, which returns the bare wrapper.
		obj1.NXPopulateCPPToJObject(true);
		return obj1;
	}

	private native long native_getAsValue(long cppHandle, int i);

	public void push(int index, SlideCreator_TitleThreeContentThreeImageSlide_SplitThreeContentThreeImage i)
	{
		long _cppHandle = 0;
		// A missing element becomes handle 0 for the native call.
		if (i != null)
			_cppHandle = i.getcppHandle();

		native_push(cppHandle, index, _cppHandle);
	}

	private native void native_push(long cppHandle, int index, long i);
	public void push(SlideCreator_TitleThreeContentThreeImageSlide_SplitThreeContentThreeImage i)
	{
		long _cppHandle = 0;
		if (i != null)
			_cppHandle = i.getcppHandle();

		native_push(cppHandle, _cppHandle);
	}

	private native void native_push(long cppHandle, long i);
	public void pushAsValue(SlideCreator_TitleThreeContentThreeImageSlide_SplitThreeContentThreeImage i)
	{
		long _cppHandle = 0;
		if (i != null)
		{
			// WrapJObjectToCpp is called first, so the handle read next is the one that exists
			// after wrapping.
			i.WrapJObjectToCpp();
			_cppHandle = i.getcppHandle();
		}

		native_pushAsValue(cppHandle, _cppHandle);
	}

	private native void native_pushAsValue(long cppHandle, long i);
	public void pushAsValue(int index, SlideCreator_TitleThreeContentThreeImageSlide_SplitThreeContentThreeImage i)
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
	public int indexOf(SlideCreator_TitleThreeContentThreeImageSlide_SplitThreeContentThreeImage i)
	{
		long _cppHandle = 0;
		// A null argument is searched for as handle 0; the returned int comes straight from native
		// code.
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
	public void CopyFrom(protobuf_array_SlideCreator_TitleThreeContentThreeImageSlide_SplitThreeContentThreeImage copyfrom)
	{
		long _cppHandle = 0;
		if (copyfrom != null)
			_cppHandle = copyfrom.getcppHandle();

		// A null copyfrom is sent as handle 0.
		native_CopyFrom(cppHandle, _cppHandle);
	}

	private native void native_CopyFrom(long cppHandle, long _cppHandle);
	public void clear()
	{
		native_clear(cppHandle);
	}

	private native void native_clear(long cppHandle);
	public void replace(int index, SlideCreator_TitleThreeContentThreeImageSlide_SplitThreeContentThreeImage i)
	{
		long _cppHandle = 0;
		if (i != null)
			_cppHandle = i.getcppHandle();

		native_replace(cppHandle, index, _cppHandle);
	}

	private native void native_replace(long cppHandle, int index, long _cppHandle);

	public SlideCreator_TitleThreeContentThreeImageSlide_SplitThreeContentThreeImage[] splice(int startIndex, int count)
	{
		// The spliced-out elements come back as a separate native array handle. A temporary
		// instance converts them with releaseCpp true, which deletes that temporary array and
		// zeroes its handle. Handle 0 yields null, not an empty array.
		long _cppHandle = native_splice(cppHandle, startIndex, count);
		if (_cppHandle == 0l)
			return null;
		nexus.support.NXDatatype nxData = new nexus.support.NXDatatype(_cppHandle);
		protobuf_array_SlideCreator_TitleThreeContentThreeImageSlide_SplitThreeContentThreeImage tempobj = new protobuf_array_SlideCreator_TitleThreeContentThreeImageSlide_SplitThreeContentThreeImage(nxData);
		return tempobj.nxCPPObjectToJavaArray(true);
	}

	private native long native_splice(long cppHandle, int startIndex, int count);
	public void delete()
	{
		// The handle is left as it was; callers that go on using this instance after delete still
		// hold the old value.
		native_delete(cppHandle);
	}

	private native void native_delete(long cppHandle);
	public SlideCreator_TitleThreeContentThreeImageSlide_SplitThreeContentThreeImage[] nxCPPObjectToJavaArray(boolean releaseCpp)
	{
		// The first getlength call sizes the result, and getlength is called again on every loop
		// check. With a length of 4, getAsValue runs for 0 to 3, and slots whose native handle is
		// 0 stay null.
		SlideCreator_TitleThreeContentThreeImageSlide_SplitThreeContentThreeImage[] retArr = new SlideCreator_TitleThreeContentThreeImageSlide_SplitThreeContentThreeImage[getlength()];
		for (int i = 0; i < getlength(); i++)
		{
			retArr[i] = getAsValue(i);
		}

		if (releaseCpp)
		{
			// Deletion waits until every element is copied, and the handle is then cleared so the
			// instance no longer refers to the freed array.
			delete();
			cppHandle = 0;
		}

		return retArr;
	}
	public void nxJavaArrayToCPPObject(SlideCreator_TitleThreeContentThreeImageSlide_SplitThreeContentThreeImage[] paramArray)
	{
		// Throws NullPointerException for a null paramArray. Elements are appended by value in
		// index order, and null elements are appended as handle 0.
		for (int p = 0; p < paramArray.length; p++)
		{
			pushAsValue(paramArray[p]);
		}
	}
}
