/*
 * Bridges Java arrays of Line3DChart and a native array that is reachable only through the long
 * handle in cppHandle, which every public method forwards to its native counterpart. Elements are
 * referenced by their own handles. Plain push, replace and indexOf pass them directly, while the
 * AsValue forms wrap the element with WrapJObjectToCpp before sending, or populate the result with
 * NXPopulateCPPToJObject after reading. Null elements and a null source array are sent as handle
 * 0. The array constructor and splice reuse the bulk converters at the end of the class.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Line3DChart {
	private NXType _nxtype = NXType.PTR;
	public int length;
	private native long init_protobuf_array_Line3DChart(); 
			
private long cppHandle;
	/**
	 * Adopts an existing native handle without allocating; splice wraps the array it gets back
	 * from native code this way.
	 */
	public protobuf_array_Line3DChart(NXDatatype nxdatatype) {
	  this.cppHandle = nxdatatype.getcppHandle();
	  }
	/**
	 * Only records the type. cppHandle is left at 0, so native calls receive 0 until setcppHandle
	 * supplies a handle.
	 */
	public protobuf_array_Line3DChart(NXType nxtype) {
	  this._nxtype = nxtype;
	  }
	public protobuf_array_Line3DChart() {
		this.cppHandle = init_protobuf_array_Line3DChart();
	}	

				public protobuf_array_Line3DChart(Line3DChart[] inarray) {
			    long ch1 = 0L;
				if( inarray != null){
					protobuf_array_Line3DChart nxtmparr = new protobuf_array_Line3DChart();
					nxtmparr.nxJavaArrayToCPPObject(inarray);
					ch1 = nxtmparr.getcppHandle();
				}	   
				this.cppHandle = init_protobuf_array_Line3DChart(ch1);
				}
			

	public  long getcppHandle() {
		return cppHandle;
	}

	public  void setcppHandle(long cppHandle) {
	   this.cppHandle = cppHandle;
	}

     private native long init_protobuf_array_Line3DChart(long cppHandle);
	public int getlength()
	{
		 return native_getlength(this.cppHandle);
	}

		 private native int native_getlength(long cppHandle);
 	public Line3DChart at(int idx)
	{
				// at and get share this path and differ only in the native method called; neither
				// populates the returned wrapper.
				long temp = native_at(this.cppHandle,idx);
				if(temp == 0) {
                    return null;
                }
				NXDatatype tempnxdatatype = new NXDatatype(temp);
				return new Line3DChart(tempnxdatatype);
      
	}

		 private native long native_at(long cppHandle,int idx);
 	public Line3DChart get(int idx)
	{
				long temp = native_get(this.cppHandle,idx);
				if(temp == 0) {
                    return null;
                }
				NXDatatype tempnxdatatype = new NXDatatype(temp);
				return new Line3DChart(tempnxdatatype);
      
	}

		 private native long native_get(long cppHandle,int idx);
 	public Line3DChart getAsValue(int idx)
	{
			long nx_contextptr = native_getAsValue(this.cppHandle,idx);
			if( nx_contextptr == 0 ) {
                return null;
            }
			NXDatatype tempnxdatatype = new NXDatatype(nx_contextptr);
			Line3DChart tempreturnobjarray = new Line3DChart(tempnxdatatype);
				tempreturnobjarray.NXPopulateCPPToJObject(true);
			return tempreturnobjarray;
	}

		 private native long native_getAsValue(long cppHandle,int idx);
 	public void push(int idx, Line3DChart obj)
	{
		long firstobjhandle = 0L;
		// A null obj is sent as handle 0, and the index is passed through with no check on the
		// Java side.
		if( obj != null) {
            firstobjhandle = obj.getcppHandle();
        }
				native_push(this.cppHandle,idx,  firstobjhandle);
      
	}

		 private native void native_push(long cppHandle,int idx, long obj);
 	public void push( Line3DChart obj)
	{
		long firstobjhandle = 0L;
		if( obj != null) {
            firstobjhandle = obj.getcppHandle();
        }
				native_push(this.cppHandle, firstobjhandle);
      
	}

		 private native void native_push(long cppHandle, long obj);
 	public void pushAsValue( Line3DChart obj)
	{
			long nx_contextptr = 0L;
			if( obj != null) {
            	obj.WrapJObjectToCpp();
            	nx_contextptr = obj.getcppHandle();
        	}
		this.native_pushAsValue(this.cppHandle, nx_contextptr);
		
	}

		 private native void native_pushAsValue(long cppHandle, long contextptr);
 	public void pushAsValue(int idx, Line3DChart obj)
	{
				long nx_contextptr = 0L;
			if( obj != null) {
            	// WrapJObjectToCpp runs before getcppHandle, so the handle read is the one current
            	// after wrapping.
            	obj.WrapJObjectToCpp();
            	nx_contextptr = obj.getcppHandle();
        	}
			this.native_pushAsValue(this.cppHandle, idx, nx_contextptr);
		
	}

		 private native void native_pushAsValue(long cppHandle,int idx, long contextptr);
 	public int indexOf(Line3DChart obj)
	{
			long contextptr = 0L;
		// A null obj searches for handle 0, and the result is returned from native code unchanged.
		if( obj != null) {
            contextptr = obj.getcppHandle();
        }
		return  native_indexOf(this.cppHandle, contextptr);
	}

		 private native int native_indexOf(long cppHandle, long contextptr);
 	public void erase(int beginidx, int len)
	{
				native_erase(this.cppHandle, beginidx, len);
	}

		 private native void native_erase(long cppHandle, int beginidx, int len);
 	public void CopyFrom(protobuf_array_Line3DChart arrobj)
	{
		long arrobjhandle = 0L;
		if( arrobj != null) {
            arrobjhandle = arrobj.getcppHandle();
        }
		native_CopyFrom(this.cppHandle,arrobjhandle);
	}

		 private native void native_CopyFrom(long cppHandle, long arrobj);
 	public void clear()
	{
			native_clear(this.cppHandle);
	}

		 private native void native_clear(long cppHandle);
 	public void replace(int index, Line3DChart obj)
	{
		long obj_handle = 0L;
		 if(obj != null ) {
           obj_handle = obj.getcppHandle();
        }
			native_replace(this.cppHandle,index,obj_handle);
	}

		 private native void native_replace(long cppHandle,int index, long fnrhandle);
 	public Line3DChart[] splice(int beginidx, int len)
	{
			long temp = native_splice(this.cppHandle, beginidx, len);
		    if( temp == 0 ) {
                return null;
            }
			NXDatatype tempnxdatatype = new NXDatatype(temp);
			return (new protobuf_array_Line3DChart(tempnxdatatype)).nxCPPObjectToJavaArray(true);

	}

		 private native long native_splice(long cppHandle, int beginidx, int len);
 	public void delete()
	{
			// The handle field is not changed here, so this wrapper still holds the same value
			// afterwards. nxCPPObjectToJavaArray(true) is the path that also resets it to 0.
			native_delete(this.cppHandle);
	}

		 private native void native_delete(long cppHandle);
 	public Line3DChart[] nxCPPObjectToJavaArray(boolean destroycppobj)
	{
		// The length sizes the result and is re-read on every loop test. A length of 0 gives an
		// empty array, and a slot stays null wherever getAsValue returns null.
		Line3DChart[] obj = new Line3DChart[(int) this.getlength()];
		for(int cou = 0; cou < this.getlength(); cou++ ) {
            obj[(cou)] = getAsValue(cou);
        }
		if(destroycppobj) {
            this.delete();
	    	this.cppHandle = 0L;

        }
		return obj;
	}

	public void nxJavaArrayToCPPObject(Line3DChart[] inarray) {
		// Appends in input order through pushAsValue, so each element is wrapped first. Null
		// entries go as handle 0, and a null inarray throws NullPointerException.
		for(int cou = 0; cou < inarray.length; cou++ ) {
            this.pushAsValue(inarray[(cou)]);
        }
		return;
	}
}
