/*
 * Wraps a native array of NonVisualConnectorDrawingProps elements through the long cppHandle,
 * which each public method forwards to its native counterpart. Elements can be read as handle
 * wrappers (at, get) or as objects filled from native data (getAsValue). They can be added by
 * handle (push, replace) or by value after their Java fields are written to native (pushAsValue).
 * Converting from a Java array pushes each element by value. Converting back reads each element by
 * value and can free the native array, leaving the handle at zero.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_NonVisualConnectorDrawingProps
{
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;
	public protobuf_array_NonVisualConnectorDrawingProps(NXDatatype xnxt) { this.cppHandle = xnxt.getcppHandle(); }
	/**
	 * Records only the type; no native array is created and cppHandle remains 0.
	 */
	public protobuf_array_NonVisualConnectorDrawingProps( NXType nxt) { this._nxtype = nxt; }
	public protobuf_array_NonVisualConnectorDrawingProps() { this.cppHandle = init_protobuf_array_NonVisualConnectorDrawingProps(); }
	public protobuf_array_NonVisualConnectorDrawingProps(NonVisualConnectorDrawingProps[] xarray){
		// Stays 0 for a null input array, and that 0 is what the native initializer receives.
		long handle = 0;
		if(xarray != null){
			// Elements are first copied by value into a scratch wrapper, whose handle then seeds
			// the new native array.
			protobuf_array_NonVisualConnectorDrawingProps jarray = new protobuf_array_NonVisualConnectorDrawingProps();
			jarray.nxJavaArrayToCPPObject(xarray);
			handle = jarray.getcppHandle();;
		}
		this.cppHandle = init_protobuf_array_NonVisualConnectorDrawingProps(handle);
	}
	public long getcppHandle() { return cppHandle; }
	public void setcppHandle(long xcppHandle) { this.cppHandle = xcppHandle; }
	private native long init_protobuf_array_NonVisualConnectorDrawingProps();
	private native long init_protobuf_array_NonVisualConnectorDrawingProps(long xcpp);
	public int getlength(){ 
		return this.native_getlength(cppHandle);
	}

	private native int native_getlength(long cppHandle);
	public NonVisualConnectorDrawingProps at(int index){ 
		long cppObject = native_at(cppHandle,index);
		// Native reports a missing element as 0, which becomes null here.
		if(cppObject == 0){
			return null;
		}
		NXDatatype _cls = new NXDatatype(cppObject);
		 NonVisualConnectorDrawingProps retVal = new  NonVisualConnectorDrawingProps(_cls);
 		return retVal;
	}

	private native long native_at(long cppHandle, int index);
	public NonVisualConnectorDrawingProps get(int nxvi){ 
		long cppObject = native_get(cppHandle,nxvi);
		if(cppObject == 0){
			return null;
		}
		NXDatatype _cls = new NXDatatype(cppObject);
		 NonVisualConnectorDrawingProps retVal = new  NonVisualConnectorDrawingProps(_cls);
 		return retVal;
	}

	private native long native_get(long cppHandle, int nxvi);
	public NonVisualConnectorDrawingProps getAsValue(int index){ 
		long cppObject = native_getAsValue(cppHandle,index);
		if(cppObject == 0){
			return null;
		}
		NXDatatype _cls = new NXDatatype(cppObject);
		 NonVisualConnectorDrawingProps retVal = new  NonVisualConnectorDrawingProps(_cls);
		// Fills the wrapper's Java fields from native data, which at and get do not do.
		retVal.NXPopulateCPPToJObject(true);
 		return retVal;
	}

	private native long native_getAsValue(long cppHandle, int index);
	public void push(int nxvi, NonVisualConnectorDrawingProps xnxvi){ 
		long xnxviHandle = 0;
		if(xnxvi != null){ 
			xnxviHandle = xnxvi.getcppHandle();
		}
		native_push(cppHandle,nxvi,xnxviHandle);
	}

	private native void native_push(long cppHandle, int nxvi, long xnxvi);
	public void push(NonVisualConnectorDrawingProps xnxvi){ 
		long xnxviHandle = 0;
		// A null element is forwarded as handle 0.
		if(xnxvi != null){ 
			xnxviHandle = xnxvi.getcppHandle();
		}
		native_push(cppHandle,xnxviHandle);
	}

	private native void native_push(long cppHandle, long xnxvi);
	public void pushAsValue( NonVisualConnectorDrawingProps xnxvi){ 
		long xnxviHandle = 0;
		if(xnxvi != null){ 
			// The Java fields must be written to native before the handle is read, or the stored
			// element would lack them.
			xnxvi.WrapJObjectToCpp();
			xnxviHandle = xnxvi.getcppHandle();
		}
		native_pushAsValue(cppHandle,xnxviHandle);
	}

	private native void native_pushAsValue(long cppHandle, long xnxvi);
	public void pushAsValue( int nxvi, NonVisualConnectorDrawingProps xnxvi){ 
		long xnxviHandle = 0;
		if(xnxvi != null){ 
			xnxvi.WrapJObjectToCpp();
			xnxviHandle = xnxvi.getcppHandle();
		}
		native_pushAsValue(cppHandle,nxvi,xnxviHandle);
	}

	private native void native_pushAsValue(long cppHandle, int nxvi, long xnxvi);
	public int indexOf(NonVisualConnectorDrawingProps ntvl){ 
		long ntvlHandle = 0;
		// A null argument is searched for as handle 0.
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
	public void CopyFrom(protobuf_array_NonVisualConnectorDrawingProps xrhsin){ 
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
	public void replace(int index, NonVisualConnectorDrawingProps xvalue){ 
		long xvalueHandle = 0;
		if(xvalue != null){ 
			xvalueHandle = xvalue.getcppHandle();
		}
		native_replace(cppHandle,index,xvalueHandle);
	}

	private native void native_replace(long cppHandle, int index, long xvalue);
	public NonVisualConnectorDrawingProps[] splice(int beg,int end){
		long cppObject = native_splice(cppHandle,beg,end);
		// On success the native result is copied out by value and freed through the delete flag,
		// so the caller gets only Java objects.
		if(cppObject == 0){
			return null;
		}
		NXDatatype obj = new NXDatatype(cppObject);
		protobuf_array_NonVisualConnectorDrawingProps NXretObj = new protobuf_array_NonVisualConnectorDrawingProps(obj);
		return (NonVisualConnectorDrawingProps[])NXretObj.nxCPPObjectToJavaArray(true);
	}

	private native long native_splice(long cppHandle, int beg,int end);
	public void delete() {
		native_delete(cppHandle);
	}

	private native void native_delete(long cppHandle);
	// Copies every element out by value; when delete is set the native array is freed afterwards.
	public NonVisualConnectorDrawingProps[] nxCPPObjectToJavaArray(boolean delete) {
		// getlength is read again on each loop test, but the array size is fixed by this first
		// call; a length of 3 fills indices 0 to 2.
		NonVisualConnectorDrawingProps[] xarray = new NonVisualConnectorDrawingProps[this.getlength()];
		for(int index = 0; index < this.getlength(); index++) {
			NonVisualConnectorDrawingProps xvalue = this.getAsValue(index);
			xarray[index] = xvalue;
		}
		if(delete){
			// Freeing and then zeroing means later calls on this wrapper pass 0 instead of a freed
			// handle.
			this.delete(); this.cppHandle = 0;
		}
		return xarray;
	}

	public void nxJavaArrayToCPPObject(NonVisualConnectorDrawingProps[] xarray) {
		// Reads xarray.length with no null check, so callers must pass a non-null array, as the
		// array constructor does.
		for(int index = 0; index < xarray.length; index++) {
			this.pushAsValue(xarray[index]);
		}
	}

}
