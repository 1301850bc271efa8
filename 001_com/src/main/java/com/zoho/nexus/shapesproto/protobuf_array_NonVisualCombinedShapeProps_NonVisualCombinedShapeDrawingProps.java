/*
 * Wraps a native array of NonVisualCombinedShapeProps_NonVisualCombinedShapeDrawingProps elements
 * through the long cppHandle, which every public method passes to a matching native method. Reads
 * return either plain handle wrappers (at, get) or objects whose Java fields are filled from
 * native data (getAsValue). Writes either hand over an element's current handle (push, replace) or
 * first write the element's Java fields into native form (pushAsValue). Java arrays cross in one
 * direction by pushing each element by value, and in the other by reading each element by value.
 * Once nxCPPObjectToJavaArray frees the array, the handle is zero and later calls pass that zero
 * on.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_NonVisualCombinedShapeProps_NonVisualCombinedShapeDrawingProps
{
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;
	/**
	 * Adopts the handle held by the given datatype instead of creating a new native array.
	 */
	public protobuf_array_NonVisualCombinedShapeProps_NonVisualCombinedShapeDrawingProps(NXDatatype xnxt) { this.cppHandle = xnxt.getcppHandle(); }
	/**
	 * Only records the type, so cppHandle stays 0 until setcppHandle supplies one.
	 */
	public protobuf_array_NonVisualCombinedShapeProps_NonVisualCombinedShapeDrawingProps( NXType nxt) { this._nxtype = nxt; }
	public protobuf_array_NonVisualCombinedShapeProps_NonVisualCombinedShapeDrawingProps() { this.cppHandle = init_protobuf_array_NonVisualCombinedShapeProps_NonVisualCombinedShapeDrawingProps(); }
	public protobuf_array_NonVisualCombinedShapeProps_NonVisualCombinedShapeDrawingProps(NonVisualCombinedShapeProps_NonVisualCombinedShapeDrawingProps[] xarray){
		// A null input array leaves handle at 0, and the native initializer receives that 0.
		long handle = 0;
		if(xarray != null){
			// A temporary wrapper collects the elements by value, and its handle seeds the native
			// initializer. For three elements, three pushAsValue calls run before init sees the
			// handle.
			protobuf_array_NonVisualCombinedShapeProps_NonVisualCombinedShapeDrawingProps jarray = new protobuf_array_NonVisualCombinedShapeProps_NonVisualCombinedShapeDrawingProps();
			jarray.nxJavaArrayToCPPObject(xarray);
			handle = jarray.getcppHandle();;
		}
		this.cppHandle = init_protobuf_array_NonVisualCombinedShapeProps_NonVisualCombinedShapeDrawingProps(handle);
	}
	public long getcppHandle() { return cppHandle; }
	public void setcppHandle(long xcppHandle) { this.cppHandle = xcppHandle; }
	private native long init_protobuf_array_NonVisualCombinedShapeProps_NonVisualCombinedShapeDrawingProps();
	private native long init_protobuf_array_NonVisualCombinedShapeProps_NonVisualCombinedShapeDrawingProps(long xcpp);
	public int getlength(){ 
		return this.native_getlength(cppHandle);
	}

	private native int native_getlength(long cppHandle);
	public NonVisualCombinedShapeProps_NonVisualCombinedShapeDrawingProps at(int index){ 
		long cppObject = native_at(cppHandle,index);
		// A zero from native means there is no element, so null is returned rather than a wrapper
		// around 0.
		if(cppObject == 0){
			return null;
		}
		NXDatatype _cls = new NXDatatype(cppObject);
		 NonVisualCombinedShapeProps_NonVisualCombinedShapeDrawingProps retVal = new  NonVisualCombinedShapeProps_NonVisualCombinedShapeDrawingProps(_cls);
 		return retVal;
	}

	private native long native_at(long cppHandle, int index);
	public NonVisualCombinedShapeProps_NonVisualCombinedShapeDrawingProps get(int nxvi){ 
		long cppObject = native_get(cppHandle,nxvi);
		if(cppObject == 0){
			return null;
		}
		NXDatatype _cls = new NXDatatype(cppObject);
		 NonVisualCombinedShapeProps_NonVisualCombinedShapeDrawingProps retVal = new  NonVisualCombinedShapeProps_NonVisualCombinedShapeDrawingProps(_cls);
 		return retVal;
	}

	private native long native_get(long cppHandle, int nxvi);
	public NonVisualCombinedShapeProps_NonVisualCombinedShapeDrawingProps getAsValue(int index){ 
		long cppObject = native_getAsValue(cppHandle,index);
		if(cppObject == 0){
			return null;
		}
		NXDatatype _cls = new NXDatatype(cppObject);
		 NonVisualCombinedShapeProps_NonVisualCombinedShapeDrawingProps retVal = new  NonVisualCombinedShapeProps_NonVisualCombinedShapeDrawingProps(_cls);
		// Unlike at and get, this fills the new object's Java fields from its native data before
		// returning it.
		retVal.NXPopulateCPPToJObject(true);
 		return retVal;
	}

	private native long native_getAsValue(long cppHandle, int index);
	public void push(int nxvi, NonVisualCombinedShapeProps_NonVisualCombinedShapeDrawingProps xnxvi){ 
		long xnxviHandle = 0;
		// A null element is passed to native as handle 0.
		if(xnxvi != null){ 
			xnxviHandle = xnxvi.getcppHandle();
		}
		native_push(cppHandle,nxvi,xnxviHandle);
	}

	private native void native_push(long cppHandle, int nxvi, long xnxvi);
	public void push(NonVisualCombinedShapeProps_NonVisualCombinedShapeDrawingProps xnxvi){ 
		long xnxviHandle = 0;
		if(xnxvi != null){ 
			xnxviHandle = xnxvi.getcppHandle();
		}
		native_push(cppHandle,xnxviHandle);
	}

	private native void native_push(long cppHandle, long xnxvi);
	public void pushAsValue( NonVisualCombinedShapeProps_NonVisualCombinedShapeDrawingProps xnxvi){ 
		long xnxviHandle = 0;
		if(xnxvi != null){ 
			// Writes the element's Java fields into its native object first, so the handle passed
			// on carries the current Java values.
			xnxvi.WrapJObjectToCpp();
			xnxviHandle = xnxvi.getcppHandle();
		}
		native_pushAsValue(cppHandle,xnxviHandle);
	}

	private native void native_pushAsValue(long cppHandle, long xnxvi);
	public void pushAsValue( int nxvi, NonVisualCombinedShapeProps_NonVisualCombinedShapeDrawingProps xnxvi){ 
		long xnxviHandle = 0;
		if(xnxvi != null){ 
			xnxvi.WrapJObjectToCpp();
			xnxviHandle = xnxvi.getcppHandle();
		}
		native_pushAsValue(cppHandle,nxvi,xnxviHandle);
	}

	private native void native_pushAsValue(long cppHandle, int nxvi, long xnxvi);
	public int indexOf(NonVisualCombinedShapeProps_NonVisualCombinedShapeDrawingProps ntvl){ 
		long ntvlHandle = 0;
		// Only the handle is passed, with no WrapJObjectToCpp call, so Java-side changes to ntvl
		// that were never written to native are not seen.
		if(ntvl != null){ 
			ntvlHandle = ntvl.getcppHandle();
		}
		return native_indexOf(cppHandle,ntvlHandle);
	}

	private native int native_indexOf(long cppHandle, long ntvl);
	public void erase(int beg, int end){ 
		native_erase(cppHandle,beg,end);
	}

	private native void native_erase(long cppHandle, int beg, int end);
	public void CopyFrom(protobuf_array_NonVisualCombinedShapeProps_NonVisualCombinedShapeDrawingProps xrhsin){ 
		long xrhsinHandle = 0;
		if(xrhsin != null){ 
			xrhsinHandle = xrhsin.getcppHandle();
		}
		native_CopyFrom(cppHandle,xrhsinHandle);
	}

	private native void native_CopyFrom(long cppHandle, long xrhsin);
	public void clear(){ 
		native_clear(cppHandle);
	}

	private native void native_clear(long cppHandle);
	public void replace(int index, NonVisualCombinedShapeProps_NonVisualCombinedShapeDrawingProps xvalue){ 
		long xvalueHandle = 0;
		if(xvalue != null){ 
			xvalueHandle = xvalue.getcppHandle();
		}
		native_replace(cppHandle,index,xvalueHandle);
	}

	private native void native_replace(long cppHandle, int index, long xvalue);
	public NonVisualCombinedShapeProps_NonVisualCombinedShapeDrawingProps[] splice(int beg,int end){
		// A zero result yields null. Otherwise the returned native array is wrapped and converted
		// with delete set, so it is freed once its elements are copied out.
		long cppObject = native_splice(cppHandle,beg,end);
		if(cppObject == 0){
			return null;
		}
		NXDatatype obj = new NXDatatype(cppObject);
		protobuf_array_NonVisualCombinedShapeProps_NonVisualCombinedShapeDrawingProps NXretObj = new protobuf_array_NonVisualCombinedShapeProps_NonVisualCombinedShapeDrawingProps(obj);
		return (NonVisualCombinedShapeProps_NonVisualCombinedShapeDrawingProps[])NXretObj.nxCPPObjectToJavaArray(true);
	}

	private native long native_splice(long cppHandle, int beg,int end);
	public void delete() {
		native_delete(cppHandle);
	}

	private native void native_delete(long cppHandle);
	// Copies every element out by value; when delete is set the native array is freed afterwards.
	public NonVisualCombinedShapeProps_NonVisualCombinedShapeDrawingProps[] nxCPPObjectToJavaArray(boolean delete) {
		// The Java array is sized by the first getlength call. For example, a length of 2 gives a
		// two-slot array filled from indices 0 and 1.
		NonVisualCombinedShapeProps_NonVisualCombinedShapeDrawingProps[] xarray = new NonVisualCombinedShapeProps_NonVisualCombinedShapeDrawingProps[this.getlength()];
		for(int index = 0; index < this.getlength(); index++) {
			// A slot stays null wherever getAsValue finds no element at that index.
			NonVisualCombinedShapeProps_NonVisualCombinedShapeDrawingProps xvalue = this.getAsValue(index);
			xarray[index] = xvalue;
		}
		if(delete){
			// Zeroing the handle after the free keeps the freed value from reaching later native
			// calls through this wrapper.
			this.delete(); this.cppHandle = 0;
		}
		return xarray;
	}

	public void nxJavaArrayToCPPObject(NonVisualCombinedShapeProps_NonVisualCombinedShapeDrawingProps[] xarray) {
		// xarray must not be null, because its length is read directly; the array constructor
		// checks for null before calling this.
		for(int index = 0; index < xarray.length; index++) {
			this.pushAsValue(xarray[index]);
		}
	}

}
