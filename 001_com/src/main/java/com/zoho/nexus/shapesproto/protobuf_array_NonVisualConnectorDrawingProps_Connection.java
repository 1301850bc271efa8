/*
 * Wraps a native array of NonVisualConnectorDrawingProps_Connection elements through the long
 * cppHandle, which each public method passes to a native method of the same purpose. Lookups give
 * back either handle wrappers (at, get) or objects whose Java fields are filled from native data
 * (getAsValue). Inserts either pass an element's existing handle (push, replace) or first write
 * its Java fields to native (pushAsValue). Java arrays are built into native form by pushing each
 * element by value, and read back by value. The read-back can free the native array and leave the
 * handle at zero.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_NonVisualConnectorDrawingProps_Connection
{
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;
	public protobuf_array_NonVisualConnectorDrawingProps_Connection(NXDatatype xnxt) { this.cppHandle = xnxt.getcppHandle(); }
	/**
	 * Stores the type and nothing else; without setcppHandle the handle stays 0.
	 */
	public protobuf_array_NonVisualConnectorDrawingProps_Connection( NXType nxt) { this._nxtype = nxt; }
	public protobuf_array_NonVisualConnectorDrawingProps_Connection() { this.cppHandle = init_protobuf_array_NonVisualConnectorDrawingProps_Connection(); }
	public protobuf_array_NonVisualConnectorDrawingProps_Connection(NonVisualConnectorDrawingProps_Connection[] xarray){
		// Remains 0 when xarray is null, and the native initializer is called with that 0.
		long handle = 0;
		if(xarray != null){
			// A scratch wrapper receives each element by value; for two elements, two pushAsValue
			// calls run before its handle is passed to init.
			protobuf_array_NonVisualConnectorDrawingProps_Connection jarray = new protobuf_array_NonVisualConnectorDrawingProps_Connection();
			jarray.nxJavaArrayToCPPObject(xarray);
			handle = jarray.getcppHandle();;
		}
		this.cppHandle = init_protobuf_array_NonVisualConnectorDrawingProps_Connection(handle);
	}
	public long getcppHandle() { return cppHandle; }
	public void setcppHandle(long xcppHandle) { this.cppHandle = xcppHandle; }
	private native long init_protobuf_array_NonVisualConnectorDrawingProps_Connection();
	private native long init_protobuf_array_NonVisualConnectorDrawingProps_Connection(long xcpp);
	public int getlength(){ 
		return this.native_getlength(cppHandle);
	}

	private native int native_getlength(long cppHandle);
	public NonVisualConnectorDrawingProps_Connection at(int index){ 
		long cppObject = native_at(cppHandle,index);
		// A native result of 0 means no element, reported to the caller as null.
		if(cppObject == 0){
			return null;
		}
		NXDatatype _cls = new NXDatatype(cppObject);
		 NonVisualConnectorDrawingProps_Connection retVal = new  NonVisualConnectorDrawingProps_Connection(_cls);
 		return retVal;
	}

	private native long native_at(long cppHandle, int index);
	public NonVisualConnectorDrawingProps_Connection get(int nxvi){ 
		long cppObject = native_get(cppHandle,nxvi);
		if(cppObject == 0){
			return null;
		}
		NXDatatype _cls = new NXDatatype(cppObject);
		 NonVisualConnectorDrawingProps_Connection retVal = new  NonVisualConnectorDrawingProps_Connection(_cls);
 		return retVal;
	}

	private native long native_get(long cppHandle, int nxvi);
	public NonVisualConnectorDrawingProps_Connection getAsValue(int index){ 
		long cppObject = native_getAsValue(cppHandle,index);
		if(cppObject == 0){
			return null;
		}
		NXDatatype _cls = new NXDatatype(cppObject);
		 NonVisualConnectorDrawingProps_Connection retVal = new  NonVisualConnectorDrawingProps_Connection(_cls);
		// Copies native data into the Java fields; the at and get results get no such step.
		retVal.NXPopulateCPPToJObject(true);
 		return retVal;
	}

	private native long native_getAsValue(long cppHandle, int index);
	public void push(int nxvi, NonVisualConnectorDrawingProps_Connection xnxvi){ 
		long xnxviHandle = 0;
		if(xnxvi != null){ 
			xnxviHandle = xnxvi.getcppHandle();
		}
		native_push(cppHandle,nxvi,xnxviHandle);
	}

	private native void native_push(long cppHandle, int nxvi, long xnxvi);
	public void push(NonVisualConnectorDrawingProps_Connection xnxvi){ 
		long xnxviHandle = 0;
		// A null connection is forwarded to native as handle 0.
		if(xnxvi != null){ 
			xnxviHandle = xnxvi.getcppHandle();
		}
		native_push(cppHandle,xnxviHandle);
	}

	private native void native_push(long cppHandle, long xnxvi);
	public void pushAsValue( NonVisualConnectorDrawingProps_Connection xnxvi){ 
		long xnxviHandle = 0;
		if(xnxvi != null){ 
			// Writing the Java fields to native first is what makes this a push by value rather
			// than by bare handle.
			xnxvi.WrapJObjectToCpp();
			xnxviHandle = xnxvi.getcppHandle();
		}
		native_pushAsValue(cppHandle,xnxviHandle);
	}

	private native void native_pushAsValue(long cppHandle, long xnxvi);
	public void pushAsValue( int nxvi, NonVisualConnectorDrawingProps_Connection xnxvi){ 
		long xnxviHandle = 0;
		if(xnxvi != null){ 
			xnxvi.WrapJObjectToCpp();
			xnxviHandle = xnxvi.getcppHandle();
		}
		native_pushAsValue(cppHandle,nxvi,xnxviHandle);
	}

	private native void native_pushAsValue(long cppHandle, int nxvi, long xnxvi);
	public int indexOf(NonVisualConnectorDrawingProps_Connection ntvl){ 
		long ntvlHandle = 0;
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
	public void CopyFrom(protobuf_array_NonVisualConnectorDrawingProps_Connection xrhsin){ 
		long xrhsinHandle = 0;
		// A null source is passed as handle 0.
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
	public void replace(int index, NonVisualConnectorDrawingProps_Connection xvalue){ 
		long xvalueHandle = 0;
		if(xvalue != null){ 
			xvalueHandle = xvalue.getcppHandle();
		}
		native_replace(cppHandle,index,xvalueHandle);
	}

	private native void native_replace(long cppHandle, int index, long xvalue);
	public NonVisualConnectorDrawingProps_Connection[] splice(int beg,int end){
		long cppObject = native_splice(cppHandle,beg,end);
		// Null is returned on a zero result. Otherwise the spliced native array is read out by
		// value and freed, since conversion runs with delete set.
		if(cppObject == 0){
			return null;
		}
		NXDatatype obj = new NXDatatype(cppObject);
		protobuf_array_NonVisualConnectorDrawingProps_Connection NXretObj = new protobuf_array_NonVisualConnectorDrawingProps_Connection(obj);
		return (NonVisualConnectorDrawingProps_Connection[])NXretObj.nxCPPObjectToJavaArray(true);
	}

	private native long native_splice(long cppHandle, int beg,int end);
	public void delete() {
		native_delete(cppHandle);
	}

	private native void native_delete(long cppHandle);
	// Copies every element out by value; when delete is set the native array is freed afterwards.
	public NonVisualConnectorDrawingProps_Connection[] nxCPPObjectToJavaArray(boolean delete) {
		// The first getlength call fixes the array size. For example, a length of 4 yields slots 0
		// to 3, each filled by getAsValue.
		NonVisualConnectorDrawingProps_Connection[] xarray = new NonVisualConnectorDrawingProps_Connection[this.getlength()];
		for(int index = 0; index < this.getlength(); index++) {
			NonVisualConnectorDrawingProps_Connection xvalue = this.getAsValue(index);
			// Slots for which getAsValue returned null stay null.
			xarray[index] = xvalue;
		}
		if(delete){
			// Clearing the handle right after the free stops later native calls on this wrapper
			// from receiving the freed value.
			this.delete(); this.cppHandle = 0;
		}
		return xarray;
	}

	public void nxJavaArrayToCPPObject(NonVisualConnectorDrawingProps_Connection[] xarray) {
		// Requires a non-null xarray, whose length is read directly; the array constructor guards
		// against null before calling this.
		for(int index = 0; index < xarray.length; index++) {
			this.pushAsValue(xarray[index]);
		}
	}

}
