/*
 * Lets Java code build, read and edit a native array of LineChart elements through the handle kept
 * in cppHandle, and each public method delegates to a native method of the same name. Methods that
 * take or return an element exchange its handle. The AsValue forms also run WrapJObjectToCpp
 * before sending, or NXPopulateCPPToJObject after receiving. A null element or array argument is
 * always sent as handle 0. nxJavaArrayToCPPObject and nxCPPObjectToJavaArray move whole arrays
 * across, and the array constructor and splice are built from them.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_LineChart {
	/**
	 * Set to PTR by default and replaced only by the NXType constructor; no method here reads it.
	 */
	private NXType _nxtype = NXType.PTR;
	public int length;
	private native long init_protobuf_array_LineChart(); 
			
private long cppHandle;
	public protobuf_array_LineChart(NXDatatype nxdatatype) {
	  this.cppHandle = nxdatatype.getcppHandle();
	  }
	public protobuf_array_LineChart(NXType nxtype) {
	  this._nxtype = nxtype;
	  }
	public protobuf_array_LineChart() {
		this.cppHandle = init_protobuf_array_LineChart();
	}	

				/**
				 * Builds a temporary native array by pushing each element by value, then passes
				 * its handle to the one-argument init. A null inarray passes 0 instead.
				 */
				public protobuf_array_LineChart(LineChart[] inarray) {
			    long ch1 = 0L;
				if( inarray != null){
					protobuf_array_LineChart nxtmparr = new protobuf_array_LineChart();
					nxtmparr.nxJavaArrayToCPPObject(inarray);
					ch1 = nxtmparr.getcppHandle();
				}	   
				this.cppHandle = init_protobuf_array_LineChart(ch1);
				}
			

	public  long getcppHandle() {
		return cppHandle;
	}

	public  void setcppHandle(long cppHandle) {
	   this.cppHandle = cppHandle;
	}

     private native long init_protobuf_array_LineChart(long cppHandle);
	public int getlength()
	{
		 return native_getlength(this.cppHandle);
	}

		 private native int native_getlength(long cppHandle);
 	public LineChart at(int idx)
	{
				long temp = native_at(this.cppHandle,idx);
				// A 0 handle means no element there and becomes null rather than a wrapper around
				// 0.
				if(temp == 0) {
                    return null;
                }
				NXDatatype tempnxdatatype = new NXDatatype(temp);
				return new LineChart(tempnxdatatype);
      
	}

		 private native long native_at(long cppHandle,int idx);
 	public LineChart get(int idx)
	{
				long temp = native_get(this.cppHandle,idx);
				if(temp == 0) {
                    return null;
                }
				NXDatatype tempnxdatatype = new NXDatatype(temp);
				return new LineChart(tempnxdatatype);
      
	}

		 private native long native_get(long cppHandle,int idx);
 	public LineChart getAsValue(int idx)
	{
			long nx_contextptr = native_getAsValue(this.cppHandle,idx);
			if( nx_contextptr == 0 ) {
                return null;
            }
			NXDatatype tempnxdatatype = new NXDatatype(nx_contextptr);
			LineChart tempreturnobjarray = new LineChart(tempnxdatatype);
				// This populate step is what separates getAsValue from at and get, whose wrappers
				// are returned as built.
				tempreturnobjarray.NXPopulateCPPToJObject(true);
			return tempreturnobjarray;
	}

		 private native long native_getAsValue(long cppHandle,int idx);
 	public void push(int idx, LineChart obj)
	{
		long firstobjhandle = 0L;
		if( obj != null) {
            firstobjhandle = obj.getcppHandle();
        }
				native_push(this.cppHandle,idx,  firstobjhandle);
      
	}

		 private native void native_push(long cppHandle,int idx, long obj);
 	public void push( LineChart obj)
	{
		long firstobjhandle = 0L;
		// The element's existing handle is used as is, with no wrapping step, unlike pushAsValue.
		if( obj != null) {
            firstobjhandle = obj.getcppHandle();
        }
				native_push(this.cppHandle, firstobjhandle);
      
	}

		 private native void native_push(long cppHandle, long obj);
 	public void pushAsValue( LineChart obj)
	{
			long nx_contextptr = 0L;
			if( obj != null) {
            	obj.WrapJObjectToCpp();
            	nx_contextptr = obj.getcppHandle();
        	}
		this.native_pushAsValue(this.cppHandle, nx_contextptr);
		
	}

		 private native void native_pushAsValue(long cppHandle, long contextptr);
 	public void pushAsValue(int idx, LineChart obj)
	{
				long nx_contextptr = 0L;
			if( obj != null) {
            	obj.WrapJObjectToCpp();
            	nx_contextptr = obj.getcppHandle();
        	}
			this.native_pushAsValue(this.cppHandle, idx, nx_contextptr);
		
	}

		 private native void native_pushAsValue(long cppHandle,int idx, long contextptr);
 	public int indexOf(LineChart obj)
	{
			long contextptr = 0L;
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
 	public void CopyFrom(protobuf_array_LineChart arrobj)
	{
		long arrobjhandle = 0L;
		// A null source array is sent as handle 0 rather than rejected in Java.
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
 	public void replace(int index, LineChart obj)
	{
		long obj_handle = 0L;
		 if(obj != null ) {
           obj_handle = obj.getcppHandle();
        }
			native_replace(this.cppHandle,index,obj_handle);
	}

		 private native void native_replace(long cppHandle,int index, long fnrhandle);
 	public LineChart[] splice(int beginidx, int len)
	{
			// If native code returns an array of, say, two elements, the caller gets a Java array
			// of two populated LineChart objects, and the returned native array is deleted. A 0
			// handle yields null.
			long temp = native_splice(this.cppHandle, beginidx, len);
		    if( temp == 0 ) {
                return null;
            }
			NXDatatype tempnxdatatype = new NXDatatype(temp);
			return (new protobuf_array_LineChart(tempnxdatatype)).nxCPPObjectToJavaArray(true);

	}

		 private native long native_splice(long cppHandle, int beginidx, int len);
 	public void delete()
	{
			native_delete(this.cppHandle);
	}

		 private native void native_delete(long cppHandle);
 	public LineChart[] nxCPPObjectToJavaArray(boolean destroycppobj)
	{
		LineChart[] obj = new LineChart[(int) this.getlength()];
		for(int cou = 0; cou < this.getlength(); cou++ ) {
            obj[(cou)] = getAsValue(cou);
        }
		// The native array is deleted only after every element is read. Zeroing cppHandle then
		// makes later calls send 0 instead of the deleted handle.
		if(destroycppobj) {
            this.delete();
	    	this.cppHandle = 0L;

        }
		return obj;
	}

	public void nxJavaArrayToCPPObject(LineChart[] inarray) {
		// Elements are appended in input order, each wrapped by pushAsValue first. A null inarray
		// throws NullPointerException on inarray.length.
		for(int cou = 0; cou < inarray.length; cou++ ) {
            this.pushAsValue(inarray[(cou)]);
        }
		return;
	}
}
