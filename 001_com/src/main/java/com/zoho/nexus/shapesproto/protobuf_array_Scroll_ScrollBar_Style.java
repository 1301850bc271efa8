/*
 * Wraps a native array of Scroll_ScrollBar_Style values, addressed by the long cppHandle, and
 * forwards every operation to a private native method along with that handle. Enum values cross
 * the boundary as ordinal ints, and at and get turn the returned ints back into constants with
 * Scroll_ScrollBar_Style.getEnumFromOrdinal. Java arrays go in through nxJavaArrayToCPPObject,
 * which appends each value with pushAsValue. They come out through nxCPPObjectToJavaArray, which
 * reads by index and can release the native array afterwards. The native array is released only by
 * delete, splice and nxCPPObjectToJavaArray(true).
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Scroll_ScrollBar_Style {
	/**
	 * Address of the wrapped native array; stays 0 when built through the NXType constructor and
	 * is reset to 0 after a freeing conversion.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR; 
	public int length; 
	public protobuf_array_Scroll_ScrollBar_Style(NXDatatype nxcppobj) {
		cppHandle = nxcppobj.getcppHandle();
	}
	/**
	 * Sets only the type tag, so cppHandle stays 0 until setcppHandle supplies one.
	 */
	public protobuf_array_Scroll_ScrollBar_Style(NXType type) {
		_nxtype = type;
	}	
	public protobuf_array_Scroll_ScrollBar_Style() {
		cppHandle = init_protobuf_array_Scroll_ScrollBar_Style();
	}
	public protobuf_array_Scroll_ScrollBar_Style(Scroll_ScrollBar_Style[] jarr)
	{
		// A null jarr sends handle 0 to init; otherwise the values are first loaded into a
		// temporary native array, and that array's handle is what init receives.
		long arrcppHandle = 0;
		if(jarr != null) {
			protobuf_array_Scroll_ScrollBar_Style nxarr = new protobuf_array_Scroll_ScrollBar_Style();
			nxarr.nxJavaArrayToCPPObject(jarr);	
			arrcppHandle = nxarr.getcppHandle();
		}
		cppHandle = init_protobuf_array_Scroll_ScrollBar_Style(arrcppHandle);
	}
	public long getcppHandle() {
		return cppHandle;	
	}
	public void setcppHandle(long chandle) {
		cppHandle = chandle;
	}
	private native long init_protobuf_array_Scroll_ScrollBar_Style();
	private native long init_protobuf_array_Scroll_ScrollBar_Style(long cobj);
	public  int getlength()
	{ 
		return native_getlength(cppHandle);
	}
	private native int native_getlength(long cppHandle);

	public Scroll_ScrollBar_Style at(int index)
	{ 
		int ret = native_at(cppHandle, index);
		return Scroll_ScrollBar_Style.getEnumFromOrdinal(ret);
	}
	private native int native_at(long cppHandle, int index);

	public Scroll_ScrollBar_Style get(int index)
	{ 
		int ret = native_get(cppHandle, index);
		return Scroll_ScrollBar_Style.getEnumFromOrdinal(ret);
	}
	private native int native_get(long cppHandle, int index);

	/**
	 * Calling ordinal() on a null newElement throws NullPointerException, so a null element never
	 * reaches native code; push, indexOf and replace below behave the same way.
	 */
	public  void push(int index, Scroll_ScrollBar_Style newElement)
	{ 
		native_push(cppHandle, index, newElement.ordinal());
	}
	private native void native_push(long cppHandle, int index, int arg1);

	public  void push(Scroll_ScrollBar_Style newElement)
	{ 
		native_push(cppHandle, newElement.ordinal());
	}
	private native void native_push(long cppHandle, int arg0);

	public  void pushAsValue(Scroll_ScrollBar_Style newElement)
	{ 
		native_pushAsValue(cppHandle, newElement.ordinal());
	}
	private native void native_pushAsValue(long cppHandle, int arg0);

	public  void pushAsValue(int index, Scroll_ScrollBar_Style newElement)
	{ 
		native_pushAsValue(cppHandle, index, newElement.ordinal());
	}
	private native void native_pushAsValue(long cppHandle, int index, int arg1);

	public  int indexOf(Scroll_ScrollBar_Style element)
	{ 
		return native_indexOf(cppHandle, element.ordinal());
	}
	private native int native_indexOf(long cppHandle, int arg0);

	public  void erase(int startIndex, int endIndex)
	{ 
		native_erase(cppHandle, startIndex, endIndex);
	}
	private native void native_erase(long cppHandle, int startIndex, int endIndex);

	public  void CopyFrom(protobuf_array_Scroll_ScrollBar_Style srcArray)
	{ 
		// A null source is passed to native code as handle 0.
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

	public  void replace(int index, Scroll_ScrollBar_Style element)
	{ 
		native_replace(cppHandle, index, element.ordinal());
	}
	private native void native_replace(long cppHandle, int index, int arg1);

	public  Scroll_ScrollBar_Style[] splice(int index, int length)
	{ 
		// A returned handle of 0 makes splice return null; any other handle is wrapped, copied
		// into a Java array, then deleted by nxCPPObjectToJavaArray(true).
		long cpprettable = native_splice(cppHandle, index, length);
		if(cpprettable == 0) {
			return null;
		}
		NXDatatype nxprettable = new NXDatatype(cpprettable);
		protobuf_array_Scroll_ScrollBar_Style nxarr = new protobuf_array_Scroll_ScrollBar_Style(nxprettable);
		return	nxarr.nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long cppHandle, int index, int length);

	public  void delete()
	{ 
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);

	public Scroll_ScrollBar_Style[] nxCPPObjectToJavaArray(boolean freeCPPObject)
	{ 
		// getlength is called once to size the array and again at each loop test; with a length of
		// 3, get runs for indexes 0, 1 and 2.
		Scroll_ScrollBar_Style[] jarr = new Scroll_ScrollBar_Style[getlength()];
		for(int index = 0; index < getlength(); index++) {
			jarr[index] = get(index);
		}
		if(freeCPPObject) {
			delete();
			// Clearing the handle after delete means later calls on this wrapper pass 0, not the
			// released address.
			cppHandle = 0;
		}
		return jarr;
	}public void nxJavaArrayToCPPObject(Scroll_ScrollBar_Style[] jarr)	{ 
		// jarr.length is read directly, so jarr must not be null; values are appended in array
		// order.
		for(int index = 0; index < jarr.length; index++) {
			pushAsValue(jarr[index]);
		}	
	}
}
