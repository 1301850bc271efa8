/*
 * Keeps a native array of SeriesText objects behind the long cppHandle and hands each operation to
 * a private native method. Elements travel as handles. at and get return a fresh SeriesText around
 * the element handle, and getAsValue additionally calls NXPopulateCPPToJObject(true) on it. push
 * sends the element's existing handle, while pushAsValue calls WrapJObjectToCpp on the element
 * before reading its handle. The Java-array bridges rely on getAsValue and pushAsValue, so arrays
 * built or read through them pass every element through those conversions.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_SeriesText {
	/**
	 * Native address used by every call; 0 after the NXType constructor or after
	 * nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR; 
	public int length; 
	public protobuf_array_SeriesText(NXDatatype nxcppobj) {
		cppHandle = nxcppobj.getcppHandle();
	}
	/**
	 * Only the type tag is set, leaving cppHandle at 0.
	 */
	public protobuf_array_SeriesText(NXType type) {
		_nxtype = type;
	}	
	public protobuf_array_SeriesText() {
		cppHandle = init_protobuf_array_SeriesText();
	}
	public protobuf_array_SeriesText(SeriesText[] jarr)
	{
		// With a null jarr, init receives 0; otherwise the elements are pushed by value into a
		// temporary native array and that handle goes to init.
		long arrcppHandle = 0;
		if(jarr != null) {
			protobuf_array_SeriesText nxarr = new protobuf_array_SeriesText();
			nxarr.nxJavaArrayToCPPObject(jarr);	
			arrcppHandle = nxarr.getcppHandle();
		}
		cppHandle = init_protobuf_array_SeriesText(arrcppHandle);
	}
	public long getcppHandle() {
		return cppHandle;	
	}
	public void setcppHandle(long chandle) {
		cppHandle = chandle;
	}
	private native long init_protobuf_array_SeriesText();
	private native long init_protobuf_array_SeriesText(long cobj);
	public  int getlength()
	{ 
		return native_getlength(cppHandle);
	}
	private native int native_getlength(long cppHandle);

	public SeriesText at(int index)
	{ 
		// A 0 handle returns null; otherwise the handle is wrapped as it is, with no
		// NXPopulateCPPToJObject call.
		long cpprettable = native_at(cppHandle, index);
		if(cpprettable == 0) {
			return null;
		}
		NXDatatype nxprettable = new NXDatatype(cpprettable);
		return new SeriesText(nxprettable);
	}
	private native long native_at(long cppHandle, int index);

	public SeriesText get(int index)
	{ 
		long cpprettable = native_get(cppHandle, index);
		if(cpprettable == 0) {
			return null;
		}
		NXDatatype nxprettable = new NXDatatype(cpprettable);
		return new SeriesText(nxprettable);
	}
	private native long native_get(long cppHandle, int index);

	public SeriesText getAsValue(int index)
	{ 
		long cpprettable = native_getAsValue(cppHandle, index);
		if(cpprettable == 0) {
			return null;
		}
		NXDatatype nxprettable = new NXDatatype(cpprettable);
		SeriesText tretobj = new SeriesText(nxprettable);
		// NXPopulateCPPToJObject(true) runs on the wrapper before it is returned, which sets
		// getAsValue apart from at and get.
		tretobj.NXPopulateCPPToJObject(true);
		return tretobj;
	}
	private native long native_getAsValue(long cppHandle, int index);

	public  void push(int index, SeriesText newElement)
	{ 
		// Null is passed as handle 0; a non-null element is passed with its current handle and is
		// not wrapped first.
		long newElementcppHandle = 0;
		if(newElement != null) {
			newElementcppHandle = newElement.getcppHandle();
			}
		native_push(cppHandle, index, newElementcppHandle);
	}
	private native void native_push(long cppHandle, int index, long arg1);

	public  void push(SeriesText newElement)
	{ 
		long newElementcppHandle = 0;
		if(newElement != null) {
			newElementcppHandle = newElement.getcppHandle();
			}
		native_push(cppHandle, newElementcppHandle);
	}
	private native void native_push(long cppHandle, long arg0);

	public  void pushAsValue(SeriesText newElement)
	{ 
		long newElementcppHandle = 0;
		if(newElement != null) {
			// The handle is read only after WrapJObjectToCpp, so native code gets the handle the
			// element has after that call.
			newElement.WrapJObjectToCpp();
			newElementcppHandle = newElement.getcppHandle();
			}
		native_pushAsValue(cppHandle, newElementcppHandle);
	}
	private native void native_pushAsValue(long cppHandle, long arg0);

	public  void pushAsValue(int index, SeriesText newElement)
	{ 
		long newElementcppHandle = 0;
		if(newElement != null) {
			newElement.WrapJObjectToCpp();
			newElementcppHandle = newElement.getcppHandle();
			}
		native_pushAsValue(cppHandle, index, newElementcppHandle);
	}
	private native void native_pushAsValue(long cppHandle, int index, long arg1);

	public  int indexOf(SeriesText element)
	{ 
		// Matching is by handle, so passing null looks for handle 0.
		long elementcppHandle = 0;
		if(element != null) {
			elementcppHandle = element.getcppHandle();
			}
		return native_indexOf(cppHandle, elementcppHandle);
	}
	private native int native_indexOf(long cppHandle, long arg0);

	public  void erase(int startIndex, int endIndex)
	{ 
		native_erase(cppHandle, startIndex, endIndex);
	}
	private native void native_erase(long cppHandle, int startIndex, int endIndex);

	public  void CopyFrom(protobuf_array_SeriesText srcArray)
	{ 
		long srcArraycppHandle = 0;
		// A null srcArray is forwarded as handle 0.
		if(srcArray != null) {
			srcArraycppHandle = srcArray.getcppHandle();
		}
		native_CopyFrom(cppHandle, srcArraycppHandle);
	}
	private native void native_CopyFrom(long cppHandle, long srcArraycppHandle);

	public  void clear()
	{ 
		native_clear(cppHandle);
	}
	private native void native_clear(long cppHandle);

	public  void replace(int index, SeriesText element)
	{ 
		long elementcppHandle = 0;
		if(element != null) {
			elementcppHandle = element.getcppHandle();
			}
		native_replace(cppHandle, index, elementcppHandle);
	}
	private native void native_replace(long cppHandle, int index, long arg1);

	public  SeriesText[] splice(int index, int length)
	{ 
		// A 0 result returns null; any other handle is wrapped, converted with getAsValue and
		// freed by nxCPPObjectToJavaArray(true).
		long cpprettable = native_splice(cppHandle, index, length);
		if(cpprettable == 0) {
			return null;
		}
		NXDatatype nxprettable = new NXDatatype(cpprettable);
		protobuf_array_SeriesText nxarr = new protobuf_array_SeriesText(nxprettable);
		return	nxarr.nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long cppHandle, int index, int length);

	public  void delete()
	{ 
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);

	public SeriesText[] nxCPPObjectToJavaArray(boolean freeCPPObject)
	{ 
		// The length sizes the array and is fetched again on each loop test; with a length of 3,
		// getAsValue runs for indexes 0, 1 and 2 before any delete.
		SeriesText[] jarr = new SeriesText[getlength()];
		for(int index = 0; index < getlength(); index++) {
			jarr[index] = getAsValue(index);
		}
		if(freeCPPObject) {
			delete();
			// Resetting the handle after delete stops later calls from passing the released
			// address.
			cppHandle = 0;
		}
		return jarr;
	}public void nxJavaArrayToCPPObject(SeriesText[] jarr)	{ 
		// A null jarr throws on jarr.length; elements are appended in order, and null entries go
		// in as handle 0.
		for(int index = 0; index < jarr.length; index++) {
			pushAsValue(jarr[index]);
		}	
	}
}
