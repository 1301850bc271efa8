/*
 * Holds a native array of Scroll_ScrollDirection values behind the long cppHandle and delegates
 * each method to a matching private native call. Values are passed as enum ordinals, and ints
 * coming back from at and get are mapped to constants with
 * Scroll_ScrollDirection.getEnumFromOrdinal. The Java-array constructor fills a temporary native
 * array through nxJavaArrayToCPPObject before handing its handle to init. nxCPPObjectToJavaArray
 * copies the native contents out index by index and, when asked, deletes the native array. Only
 * delete, splice and nxCPPObjectToJavaArray(true) free native memory here.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Scroll_ScrollDirection {
	/**
	 * Native address this wrapper works on; 0 after the NXType constructor or after
	 * nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR; 
	public int length; 
	public protobuf_array_Scroll_ScrollDirection(NXDatatype nxcppobj) {
		cppHandle = nxcppobj.getcppHandle();
	}
	/**
	 * Stores the type tag alone; no native array is created, so cppHandle is 0.
	 */
	public protobuf_array_Scroll_ScrollDirection(NXType type) {
		_nxtype = type;
	}	
	public protobuf_array_Scroll_ScrollDirection() {
		cppHandle = init_protobuf_array_Scroll_ScrollDirection();
	}
	public protobuf_array_Scroll_ScrollDirection(Scroll_ScrollDirection[] jarr)
	{
		// When jarr is null the handle stays 0 and init gets 0; otherwise a temporary array is
		// filled with the values and its handle is passed to init.
		long arrcppHandle = 0;
		if(jarr != null) {
			protobuf_array_Scroll_ScrollDirection nxarr = new protobuf_array_Scroll_ScrollDirection();
			nxarr.nxJavaArrayToCPPObject(jarr);	
			arrcppHandle = nxarr.getcppHandle();
		}
		cppHandle = init_protobuf_array_Scroll_ScrollDirection(arrcppHandle);
	}
	public long getcppHandle() {
		return cppHandle;	
	}
	public void setcppHandle(long chandle) {
		cppHandle = chandle;
	}
	private native long init_protobuf_array_Scroll_ScrollDirection();
	private native long init_protobuf_array_Scroll_ScrollDirection(long cobj);
	public  int getlength()
	{ 
		return native_getlength(cppHandle);
	}
	private native int native_getlength(long cppHandle);

	public Scroll_ScrollDirection at(int index)
	{ 
		int ret = native_at(cppHandle, index);
		return Scroll_ScrollDirection.getEnumFromOrdinal(ret);
	}
	private native int native_at(long cppHandle, int index);

	public Scroll_ScrollDirection get(int index)
	{ 
		int ret = native_get(cppHandle, index);
		return Scroll_ScrollDirection.getEnumFromOrdinal(ret);
	}
	private native int native_get(long cppHandle, int index);

	/**
	 * newElement.ordinal() throws NullPointerException for null before the native call; push,
	 * indexOf and replace all share this rule.
	 */
	public  void push(int index, Scroll_ScrollDirection newElement)
	{ 
		native_push(cppHandle, index, newElement.ordinal());
	}
	private native void native_push(long cppHandle, int index, int arg1);

	public  void push(Scroll_ScrollDirection newElement)
	{ 
		native_push(cppHandle, newElement.ordinal());
	}
	private native void native_push(long cppHandle, int arg0);

	public  void pushAsValue(Scroll_ScrollDirection newElement)
	{ 
		native_pushAsValue(cppHandle, newElement.ordinal());
	}
	private native void native_pushAsValue(long cppHandle, int arg0);

	public  void pushAsValue(int index, Scroll_ScrollDirection newElement)
	{ 
		native_pushAsValue(cppHandle, index, newElement.ordinal());
	}
	private native void native_pushAsValue(long cppHandle, int index, int arg1);

	public  int indexOf(Scroll_ScrollDirection element)
	{ 
		return native_indexOf(cppHandle, element.ordinal());
	}
	private native int native_indexOf(long cppHandle, int arg0);

	public  void erase(int startIndex, int endIndex)
	{ 
		native_erase(cppHandle, startIndex, endIndex);
	}
	private native void native_erase(long cppHandle, int startIndex, int endIndex);

	public  void CopyFrom(protobuf_array_Scroll_ScrollDirection srcArray)
	{ 
		// A null srcArray reaches native code as handle 0.
		long srcArraycppHandle = 0;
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

	public  void replace(int index, Scroll_ScrollDirection element)
	{ 
		native_replace(cppHandle, index, element.ordinal());
	}
	private native void native_replace(long cppHandle, int index, int arg1);

	public  Scroll_ScrollDirection[] splice(int index, int length)
	{ 
		// A 0 result yields null; otherwise the removed range is wrapped, converted to a Java
		// array and freed in one step.
		long cpprettable = native_splice(cppHandle, index, length);
		if(cpprettable == 0) {
			return null;
		}
		NXDatatype nxprettable = new NXDatatype(cpprettable);
		protobuf_array_Scroll_ScrollDirection nxarr = new protobuf_array_Scroll_ScrollDirection(nxprettable);
		return	nxarr.nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long cppHandle, int index, int length);

	public  void delete()
	{ 
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);

	public Scroll_ScrollDirection[] nxCPPObjectToJavaArray(boolean freeCPPObject)
	{ 
		// The length sizes the array and is fetched again at every loop test; with a length of 2,
		// get runs for indexes 0 and 1.
		Scroll_ScrollDirection[] jarr = new Scroll_ScrollDirection[getlength()];
		for(int index = 0; index < getlength(); index++) {
			jarr[index] = get(index);
		}
		if(freeCPPObject) {
			delete();
			// Zeroing the handle after delete keeps later native calls from receiving the released
			// address.
			cppHandle = 0;
		}
		return jarr;
	}public void nxJavaArrayToCPPObject(Scroll_ScrollDirection[] jarr)	{ 
		// A null jarr throws NullPointerException on jarr.length; each value is appended in order.
		for(int index = 0; index < jarr.length; index++) {
			pushAsValue(jarr[index]);
		}	
	}
}
