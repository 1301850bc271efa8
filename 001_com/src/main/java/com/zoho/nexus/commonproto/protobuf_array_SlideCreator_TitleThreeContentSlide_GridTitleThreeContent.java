/*
 * Wraps a native array of SlideCreator_TitleThreeContentSlide_GridTitleThreeContent elements
 * behind a long handle, and each operation passes that handle to a native method. Elements cross
 * the boundary in one of two ways. By handle (push, at, get, replace, indexOf), only the element's
 * handle is passed or wrapped. By value (pushAsValue, getAsValue), the element's WrapJObjectToCpp
 * is called first, or NXPopulateCPPToJObject(true) afterwards. nxJavaArrayToCPPObject and
 * nxCPPObjectToJavaArray build on the by-value calls to convert whole Java arrays, and splice
 * returns its result through the latter.
 */
package com.zoho.nexus.commonproto;

public  class protobuf_array_SlideCreator_TitleThreeContentSlide_GridTitleThreeContent
{

	/**
	 * Native handle given to every native call; it is set to 0 after nxCPPObjectToJavaArray(true)
	 * deletes the native array.
	 */
	private long cppHandle;
	private nexus.support.NXType _nxtype = nexus.support.NXType.PTR;

	/**
	 * Wraps the handle already held by param; no new native array is allocated.
	 */
	public protobuf_array_SlideCreator_TitleThreeContentSlide_GridTitleThreeContent (nexus.support.NXDatatype param)
	{
		this.cppHandle = param.getcppHandle();
	}
	/**
	 * Stores only the type tag, so cppHandle keeps its default of 0 and no native array is
	 * attached.
	 */
	public protobuf_array_SlideCreator_TitleThreeContentSlide_GridTitleThreeContent (nexus.support.NXType _nxtype)
	{
		this._nxtype = _nxtype;
	}

	public protobuf_array_SlideCreator_TitleThreeContentSlide_GridTitleThreeContent ()
	{
		cppHandle = init_protobuf_array_SlideCreator_TitleThreeContentSlide_GridTitleThreeContent();
	}
	public protobuf_array_SlideCreator_TitleThreeContentSlide_GridTitleThreeContent (SlideCreator_TitleThreeContentSlide_GridTitleThreeContent[] paramArray)
	{
		// A null paramArray sends handle 0 to the native init. Otherwise the elements are first
		// pushed by value into a temporary array, and that array's handle is passed on. For
		// example, two elements mean two pushAsValue calls on the temporary array before init
		// runs.
		long nxCppHandle = 0;
		if (paramArray != null)
		{
			protobuf_array_SlideCreator_TitleThreeContentSlide_GridTitleThreeContent nxParamArray = new protobuf_array_SlideCreator_TitleThreeContentSlide_GridTitleThreeContent();
			nxParamArray.nxJavaArrayToCPPObject(paramArray);
			nxCppHandle = nxParamArray.getcppHandle();
		}
		cppHandle = init_protobuf_array_SlideCreator_TitleThreeContentSlide_GridTitleThreeContent(nxCppHandle);
	}

	public long getcppHandle()
	{
		return cppHandle;
	}
	public void setcppHandle(long cppHandle)
	{
		this.cppHandle = cppHandle;
	}

	private native long init_protobuf_array_SlideCreator_TitleThreeContentSlide_GridTitleThreeContent();
	private native long init_protobuf_array_SlideCreator_TitleThreeContentSlide_GridTitleThreeContent(long paramCPPObject);

	public int length;

	public int getlength()
	{
		return native_getlength(cppHandle);
	}

	private native int native_getlength(long cppHandle);

	public SlideCreator_TitleThreeContentSlide_GridTitleThreeContent at(int i)
	{
		// A returned handle of 0 becomes null. Any other handle is wrapped as is, and the
		// Java-side fields are not populated.
		long _cppHandle = native_at(cppHandle, i);
		if (_cppHandle == 0l)
			return null;
		nexus.support.NXDatatype nxData = new nexus.support.NXDatatype(_cppHandle);
		return new SlideCreator_TitleThreeContentSlide_GridTitleThreeContent(nxData);
	}

	private native long native_at(long cppHandle, int i);

	public SlideCreator_TitleThreeContentSlide_GridTitleThreeContent get(int i)
	{
		long _cppHandle = native_get(cppHandle, i);
		if (_cppHandle == 0l)
			return null;
		nexus.support.NXDatatype nxData = new nexus.support.NXDatatype(_cppHandle);
		return new SlideCreator_TitleThreeContentSlide_GridTitleThreeContent(nxData);
	}

	private native long native_get(long cppHandle, int i);

	public SlideCreator_TitleThreeContentSlide_GridTitleThreeContent getAsValue(int i)
	{
		long _cppHandle = native_getAsValue(cppHandle, i);
		if (_cppHandle == 0l)
			return null;
		nexus.support.NXDatatype nxData = new nexus.support.NXDatatype(_cppHandle);
		SlideCreator_TitleThreeContentSlide_GridTitleThreeContent obj1 = new SlideCreator_TitleThreeContentSlide_GridTitleThreeContent(nxData);
		// Fills the Java object from the native element, a step that at and get leave out.
		obj1.NXPopulateCPPToJObject(true);
		return obj1;
	}

	private native long native_getAsValue(long cppHandle, int i);

	public void push(int index, SlideCreator_TitleThreeContentSlide_GridTitleThreeContent i)
	{
		long _cppHandle = 0;
		// A null element is sent to native code as handle 0.
		if (i != null)
			_cppHandle = i.getcppHandle();

		native_push(cppHandle, index, _cppHandle);
	}

	private native void native_push(long cppHandle, int index, long i);
	public void push(SlideCreator_TitleThreeContentSlide_GridTitleThreeContent i)
	{
		long _cppHandle = 0;
		if (i != null)
			_cppHandle = i.getcppHandle();

		native_push(cppHandle, _cppHandle);
	}

	private native void native_push(long cppHandle, long i);
	public void pushAsValue(SlideCreator_TitleThreeContentSlide_GridTitleThreeContent i)
	{
		long _cppHandle = 0;
		if (i != null)
		{
			// Runs before getcppHandle is read, so the handle pushed is the one present after
			// wrapping.
			i.WrapJObjectToCpp();
			_cppHandle = i.getcppHandle();
		}

		native_pushAsValue(cppHandle, _cppHandle);
	}

	private native void native_pushAsValue(long cppHandle, long i);
	public void pushAsValue(int index, SlideCreator_TitleThreeContentSlide_GridTitleThreeContent i)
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
	public int indexOf(SlideCreator_TitleThreeContentSlide_GridTitleThreeContent i)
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
	public void CopyFrom(protobuf_array_SlideCreator_TitleThreeContentSlide_GridTitleThreeContent copyfrom)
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
	public void replace(int index, SlideCreator_TitleThreeContentSlide_GridTitleThreeContent i)
	{
		long _cppHandle = 0;
		if (i != null)
			_cppHandle = i.getcppHandle();

		native_replace(cppHandle, index, _cppHandle);
	}

	private native void native_replace(long cppHandle, int index, long _cppHandle);

	public SlideCreator_TitleThreeContentSlide_GridTitleThreeContent[] splice(int startIndex, int count)
	{
		// The native call returns a separate array handle. It is wrapped in a temporary instance
		// and converted with releaseCpp true, so that temporary array is deleted once its elements
		// are copied out. A 0 handle yields null, not an empty array.
		long _cppHandle = native_splice(cppHandle, startIndex, count);
		if (_cppHandle == 0l)
			return null;
		nexus.support.NXDatatype nxData = new nexus.support.NXDatatype(_cppHandle);
		protobuf_array_SlideCreator_TitleThreeContentSlide_GridTitleThreeContent tempobj = new protobuf_array_SlideCreator_TitleThreeContentSlide_GridTitleThreeContent(nxData);
		return tempobj.nxCPPObjectToJavaArray(true);
	}

	private native long native_splice(long cppHandle, int startIndex, int count);
	public void delete()
	{
		// Frees the native array but leaves cppHandle unchanged; nxCPPObjectToJavaArray is the
		// method that resets it to 0.
		native_delete(cppHandle);
	}

	private native void native_delete(long cppHandle);
	public SlideCreator_TitleThreeContentSlide_GridTitleThreeContent[] nxCPPObjectToJavaArray(boolean releaseCpp)
	{
		// The Java array is sized by the first getlength call, and getlength is called again on
		// every loop check. With length 3, getAsValue runs for 0, 1 and 2, and any index whose
		// native handle is 0 stays null.
		SlideCreator_TitleThreeContentSlide_GridTitleThreeContent[] retArr = new SlideCreator_TitleThreeContentSlide_GridTitleThreeContent[getlength()];
		for (int i = 0; i < getlength(); i++)
		{
			retArr[i] = getAsValue(i);
		}

		if (releaseCpp)
		{
			delete();
			cppHandle = 0;
		}

		return retArr;
	}
	public void nxJavaArrayToCPPObject(SlideCreator_TitleThreeContentSlide_GridTitleThreeContent[] paramArray)
	{
		// paramArray itself must be non-null because its length is read directly; null elements
		// are pushed as handle 0.
		for (int p = 0; p < paramArray.length; p++)
		{
			pushAsValue(paramArray[p]);
		}
	}
}
