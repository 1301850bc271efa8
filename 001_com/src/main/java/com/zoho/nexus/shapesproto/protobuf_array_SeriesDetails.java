/*
 * Wraps a native array of SeriesDetails objects behind the long cppHandle and passes each
 * operation to a private native method. Elements cross the boundary as handles. at and get wrap a
 * returned element handle in a new SeriesDetails, and getAsValue also calls
 * NXPopulateCPPToJObject(true) on that wrapper. push hands over an element's current handle,
 * whereas pushAsValue first calls WrapJObjectToCpp on the element. The Java-array bridges
 * nxJavaArrayToCPPObject and nxCPPObjectToJavaArray use the AsValue forms, so every element in a
 * round trip goes through those two conversions.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_SeriesDetails {
	/**
	 * Address of the native array; 0 after the NXType constructor or after a freeing conversion.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR; 
	public int length; 
	public protobuf_array_SeriesDetails(NXDatatype nxcppobj) {
		cppHandle = nxcppobj.getcppHandle();
	}
	/**
	 * Records the type tag only, so cppHandle is 0 until setcppHandle is called.
	 */
	public protobuf_array_SeriesDetails(NXType type) {
		_nxtype = type;
	}	
	public protobuf_array_SeriesDetails() {
		cppHandle = init_protobuf_array_SeriesDetails();
	}
	public protobuf_array_SeriesDetails(SeriesDetails[] jarr)
	{
		// A null jarr passes 0 to init; otherwise every element is pushed by value into a
		// temporary native array whose handle init then receives.
		long arrcppHandle = 0;
		if(jarr != null) {
			protobuf_array_SeriesDetails nxarr = new protobuf_array_SeriesDetails();
			nxarr.nxJavaArrayToCPPObject(jarr);	
			arrcppHandle = nxarr.getcppHandle();
		}
		cppHandle = init_protobuf_array_SeriesDetails(arrcppHandle);
	}
	public long getcppHandle() {
		return cppHandle;	
	}
	public void setcppHandle(long chandle) {
		cppHandle = chandle;
	}
	private native long init_protobuf_array_SeriesDetails();
	private native long init_protobuf_array_SeriesDetails(long cobj);
	public  int getlength()
	{ 
		return native_getlength(cppHandle);
	}
	private native int native_getlength(long cppHandle);

	public SeriesDetails at(int index)
	{ 
		// A 0 handle gives null; any other handle is wrapped without the NXPopulateCPPToJObject
		// call that getAsValue makes.
		long cpprettable = native_at(cppHandle, index);
		if(cpprettable == 0) {
			return null;
		}
		NXDatatype nxprettable = new NXDatatype(cpprettable);
		return new SeriesDetails(nxprettable);
	}
	private native long native_at(long cppHandle, int index);

	public SeriesDetails get(int index)
	{ 
		long cpprettable = native_get(cppHandle, index);
		if(cpprettable == 0) {
			return null;
		}
		NXDatatype nxprettable = new NXDatatype(cpprettable);
		return new SeriesDetails(nxprettable);
	}
	private native long native_get(long cppHandle, int index);

	public SeriesDetails getAsValue(int index)
	{ 
		long cpprettable = native_getAsValue(cppHandle, index);
		if(cpprettable == 0) {
			return null;
		}
		NXDatatype nxprettable = new NXDatatype(cpprettable);
		SeriesDetails tretobj = new SeriesDetails(nxprettable);
		// The wrapper is populated with argument true before it is returned; this is the only
		// reader here that does so.
		tretobj.NXPopulateCPPToJObject(true);
		return tretobj;
	}
	private native long native_getAsValue(long cppHandle, int index);

	public  void push(int index, SeriesDetails newElement)
	{ 
		// A null element is sent as handle 0, and a non-null one is sent with its handle as it
		// stands, with no WrapJObjectToCpp call.
		long newElementcppHandle = 0;
		if(newElement != null) {
			newElementcppHandle = newElement.getcppHandle();
			}
		native_push(cppHandle, index, newElementcppHandle);
	}
	private native void native_push(long cppHandle, int index, long arg1);

	public  void push(SeriesDetails newElement)
	{ 
		long newElementcppHandle = 0;
		if(newElement != null) {
			newElementcppHandle = newElement.getcppHandle();
			}
		native_push(cppHandle, newElementcppHandle);
	}
	private native void native_push(long cppHandle, long arg0);

	public  void pushAsValue(SeriesDetails newElement)
	{ 
		long newElementcppHandle = 0;
		if(newElement != null) {
			// WrapJObjectToCpp runs before the handle is read, so native code receives whatever
			// handle the element holds after that call.
			newElement.WrapJObjectToCpp();
			newElementcppHandle = newElement.getcppHandle();
			}
		native_pushAsValue(cppHandle, newElementcppHandle);
	}
	private native void native_pushAsValue(long cppHandle, long arg0);

	public  void pushAsValue(int index, SeriesDetails newElement)
	{ 
		long newElementcppHandle = 0;
		if(newElement != null) {
			newElement.WrapJObjectToCpp();
			newElementcppHandle = newElement.getcppHandle();
			}
		native_pushAsValue(cppHandle, index, newElementcppHandle);
	}
	private native void native_pushAsValue(long cppHandle, int index, long arg1);

	public  int indexOf(SeriesDetails element)
	{ 
		// Lookup is by element handle, so a null element searches for handle 0.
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

	public  void CopyFrom(protobuf_array_SeriesDetails srcArray)
	{ 
		long srcArraycppHandle = 0;
		// A null source becomes handle 0 for the native copy.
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

	public  void replace(int index, SeriesDetails element)
	{ 
		long elementcppHandle = 0;
		if(element != null) {
			elementcppHandle = element.getcppHandle();
			}
		native_replace(cppHandle, index, elementcppHandle);
	}
	private native void native_replace(long cppHandle, int index, long arg1);

	public  SeriesDetails[] splice(int index, int length)
	{ 
		// A returned 0 means null; otherwise the removed range is wrapped, read out with
		// getAsValue and deleted by nxCPPObjectToJavaArray(true).
		long cpprettable = native_splice(cppHandle, index, length);
		if(cpprettable == 0) {
			return null;
		}
		NXDatatype nxprettable = new NXDatatype(cpprettable);
		protobuf_array_SeriesDetails nxarr = new protobuf_array_SeriesDetails(nxprettable);
		return	nxarr.nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long cppHandle, int index, int length);

	public  void delete()
	{ 
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);

	public SeriesDetails[] nxCPPObjectToJavaArray(boolean freeCPPObject)
	{ 
		// getlength sizes the result and is re-read on each loop test; with a length of 2,
		// getAsValue runs for indexes 0 and 1, and only after that can delete run.
		SeriesDetails[] jarr = new SeriesDetails[getlength()];
		for(int index = 0; index < getlength(); index++) {
			jarr[index] = getAsValue(index);
		}
		if(freeCPPObject) {
			delete();
			// Clearing the handle after delete makes later calls on this wrapper pass 0, not the
			// freed address.
			cppHandle = 0;
		}
		return jarr;
	}public void nxJavaArrayToCPPObject(SeriesDetails[] jarr)	{ 
		// jarr.length is read directly, so a null jarr throws; null entries are appended as handle
		// 0, and the rest are wrapped first by pushAsValue.
		for(int index = 0; index < jarr.length; index++) {
			pushAsValue(jarr[index]);
		}	
	}
}
