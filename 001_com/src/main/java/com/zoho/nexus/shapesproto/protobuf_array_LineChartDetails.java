/*
 * Holds a handle in cppHandle to a native array of LineChartDetails elements and forwards each
 * public call, with that handle, to a native method of matching name. Elements are exchanged as
 * handles. push, replace and indexOf pass the element's current handle unchanged, and the AsValue
 * methods add WrapJObjectToCpp before sending or NXPopulateCPPToJObject after reading. Any null
 * element or array argument becomes handle 0. The array constructor brings a Java array in through
 * nxJavaArrayToCPPObject, and splice converts its result out through nxCPPObjectToJavaArray.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_LineChartDetails {
	private NXType _nxtype = NXType.PTR;
	public int length;
	private native long init_protobuf_array_LineChartDetails(); 
			
/**
 * Native handle of the array. It is 0 after the NXType constructor until setcppHandle is called,
 * and nxCPPObjectToJavaArray(true) resets it to 0.
 */
private long cppHandle;
	public protobuf_array_LineChartDetails(NXDatatype nxdatatype) {
	  this.cppHandle = nxdatatype.getcppHandle();
	  }
	public protobuf_array_LineChartDetails(NXType nxtype) {
	  this._nxtype = nxtype;
	  }
	public protobuf_array_LineChartDetails() {
		this.cppHandle = init_protobuf_array_LineChartDetails();
	}	

				/**
				 * The input is staged in a temporary native array with one pushAsValue per
				 * element. That array's handle is then handed to the one-argument init to produce
				 * this object's handle. With three elements, three pushes come before init.
				 */
				public protobuf_array_LineChartDetails(LineChartDetails[] inarray) {
			    long ch1 = 0L;
				if( inarray != null){
					protobuf_array_LineChartDetails nxtmparr = new protobuf_array_LineChartDetails();
					nxtmparr.nxJavaArrayToCPPObject(inarray);
					ch1 = nxtmparr.getcppHandle();
				}	   
				this.cppHandle = init_protobuf_array_LineChartDetails(ch1);
				}
			

	public  long getcppHandle() {
		return cppHandle;
	}

	public  void setcppHandle(long cppHandle) {
	   this.cppHandle = cppHandle;
	}

     private native long init_protobuf_array_LineChartDetails(long cppHandle);
	public int getlength()
	{
		 return native_getlength(this.cppHandle);
	}

		 private native int native_getlength(long cppHandle);
 	public LineChartDetails at(int idx)
	{
				long temp = native_at(this.cppHandle,idx);
				// Native code signals a missing element with 0, which becomes null here.
				if(temp == 0) {
                    return null;
                }
				NXDatatype tempnxdatatype = new NXDatatype(temp);
				return new LineChartDetails(tempnxdatatype);
      
	}

		 private native long native_at(long cppHandle,int idx);
 	public LineChartDetails get(int idx)
	{
				long temp = native_get(this.cppHandle,idx);
				if(temp == 0) {
                    return null;
                }
				NXDatatype tempnxdatatype = new NXDatatype(temp);
				return new LineChartDetails(tempnxdatatype);
      
	}

		 private native long native_get(long cppHandle,int idx);
 	public LineChartDetails getAsValue(int idx)
	{
			long nx_contextptr = native_getAsValue(this.cppHandle,idx);
			if( nx_contextptr == 0 ) {
                return null;
            }
			NXDatatype tempnxdatatype = new NXDatatype(nx_contextptr);
			LineChartDetails tempreturnobjarray = new LineChartDetails(tempnxdatatype);
				// Populating with NXPopulateCPPToJObject(true) is the step that at and get skip.
				tempreturnobjarray.NXPopulateCPPToJObject(true);
			return tempreturnobjarray;
	}

		 private native long native_getAsValue(long cppHandle,int idx);
 	public void push(int idx, LineChartDetails obj)
	{
		long firstobjhandle = 0L;
		if( obj != null) {
            firstobjhandle = obj.getcppHandle();
        }
				// The index and the element's handle go to native code unchanged. No
				// WrapJObjectToCpp runs here, unlike the indexed pushAsValue.
				native_push(this.cppHandle,idx,  firstobjhandle);
      
	}

		 private native void native_push(long cppHandle,int idx, long obj);
 	public void push( LineChartDetails obj)
	{
		long firstobjhandle = 0L;
		if( obj != null) {
            firstobjhandle = obj.getcppHandle();
        }
				native_push(this.cppHandle, firstobjhandle);
      
	}

		 private native void native_push(long cppHandle, long obj);
 	public void pushAsValue( LineChartDetails obj)
	{
			long nx_contextptr = 0L;
			if( obj != null) {
            	obj.WrapJObjectToCpp();
            	nx_contextptr = obj.getcppHandle();
        	}
		this.native_pushAsValue(this.cppHandle, nx_contextptr);
		
	}

		 private native void native_pushAsValue(long cppHandle, long contextptr);
 	public void pushAsValue(int idx, LineChartDetails obj)
	{
				long nx_contextptr = 0L;
			if( obj != null) {
            	// Wrapping comes before the handle read, so the handle sent is the one current
            	// after WrapJObjectToCpp.
            	obj.WrapJObjectToCpp();
            	nx_contextptr = obj.getcppHandle();
        	}
			this.native_pushAsValue(this.cppHandle, idx, nx_contextptr);
		
	}

		 private native void native_pushAsValue(long cppHandle,int idx, long contextptr);
 	public int indexOf(LineChartDetails obj)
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
				// beginidx and len go to native code with no check on the Java side.
				native_erase(this.cppHandle, beginidx, len);
	}

		 private native void native_erase(long cppHandle, int beginidx, int len);
 	public void CopyFrom(protobuf_array_LineChartDetails arrobj)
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
 	public void replace(int index, LineChartDetails obj)
	{
		long obj_handle = 0L;
		 if(obj != null ) {
           obj_handle = obj.getcppHandle();
        }
			native_replace(this.cppHandle,index,obj_handle);
	}

		 private native void native_replace(long cppHandle,int index, long fnrhandle);
 	public LineChartDetails[] splice(int beginidx, int len)
	{
			// The separate array that native splice returns is converted to Java objects and
			// deleted in one step by nxCPPObjectToJavaArray(true). A 0 handle gives null, not an
			// empty array.
			long temp = native_splice(this.cppHandle, beginidx, len);
		    if( temp == 0 ) {
                return null;
            }
			NXDatatype tempnxdatatype = new NXDatatype(temp);
			return (new protobuf_array_LineChartDetails(tempnxdatatype)).nxCPPObjectToJavaArray(true);

	}

		 private native long native_splice(long cppHandle, int beginidx, int len);
 	public void delete()
	{
			native_delete(this.cppHandle);
	}

		 private native void native_delete(long cppHandle);
 	public LineChartDetails[] nxCPPObjectToJavaArray(boolean destroycppobj)
	{
		// A length of 0 yields an empty array. The length is re-read on every loop test, and a
		// slot stays null wherever getAsValue returns null.
		LineChartDetails[] obj = new LineChartDetails[(int) this.getlength()];
		for(int cou = 0; cou < this.getlength(); cou++ ) {
            obj[(cou)] = getAsValue(cou);
        }
		if(destroycppobj) {
            // Deletion follows the copy loop, so elements are read while the handle is live.
            // Zeroing it afterwards keeps later calls from sending the deleted handle.
            this.delete();
	    	this.cppHandle = 0L;

        }
		return obj;
	}

	public void nxJavaArrayToCPPObject(LineChartDetails[] inarray) {
		for(int cou = 0; cou < inarray.length; cou++ ) {
            this.pushAsValue(inarray[(cou)]);
        }
		return;
	}
}
