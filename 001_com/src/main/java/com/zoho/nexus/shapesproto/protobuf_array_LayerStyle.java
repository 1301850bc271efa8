/*
 * Wraps a native array of LayerStyle elements held as a long handle in cppHandle, and each public
 * method passes that handle to a native method of matching name. Elements cross as handles too:
 * push, replace and indexOf send an element's current handle, while the AsValue methods call
 * WrapJObjectToCpp on the way in and NXPopulateCPPToJObject on the way out. A null element or
 * source array is always sent as handle 0. Whole Java arrays are converted by
 * nxJavaArrayToCPPObject and nxCPPObjectToJavaArray, which the array constructor and splice build
 * on.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_LayerStyle {
	private NXType _nxtype = NXType.PTR;
	public int length;
	private native long init_protobuf_array_LayerStyle(); 
			
/**
 * Stays 0 after the NXType constructor until setcppHandle is called, and is reset to 0 by
 * nxCPPObjectToJavaArray(true).
 */
private long cppHandle;
	public protobuf_array_LayerStyle(NXDatatype nxdatatype) {
	  this.cppHandle = nxdatatype.getcppHandle();
	  }
	public protobuf_array_LayerStyle(NXType nxtype) {
	  this._nxtype = nxtype;
	  }
	public protobuf_array_LayerStyle() {
		this.cppHandle = init_protobuf_array_LayerStyle();
	}	

				/**
				 * Elements are first pushed by value into a temporary array, and that array's
				 * handle goes to the one-argument init call, which produces this object's handle.
				 * For two elements that means two pushAsValue calls, then init; a null inarray
				 * sends 0 instead.
				 */
				public protobuf_array_LayerStyle(LayerStyle[] inarray) {
			    long ch1 = 0L;
				if( inarray != null){
					protobuf_array_LayerStyle nxtmparr = new protobuf_array_LayerStyle();
					nxtmparr.nxJavaArrayToCPPObject(inarray);
					ch1 = nxtmparr.getcppHandle();
				}	   
				this.cppHandle = init_protobuf_array_LayerStyle(ch1);
				}
			

	public  long getcppHandle() {
		return cppHandle;
	}

	public  void setcppHandle(long cppHandle) {
	   this.cppHandle = cppHandle;
	}

     private native long init_protobuf_array_LayerStyle(long cppHandle);
	public int getlength()
	{
		 return native_getlength(this.cppHandle);
	}

		 private native int native_getlength(long cppHandle);
 	public LayerStyle at(int idx)
	{
				long temp = native_at(this.cppHandle,idx);
				// A 0 handle from native code means no element and maps to null.
				if(temp == 0) {
                    return null;
                }
				NXDatatype tempnxdatatype = new NXDatatype(temp);
				return new LayerStyle(tempnxdatatype);
      
	}

		 private native long native_at(long cppHandle,int idx);
 	public LayerStyle get(int idx)
	{
				long temp = native_get(this.cppHandle,idx);
				if(temp == 0) {
                    return null;
                }
				NXDatatype tempnxdatatype = new NXDatatype(temp);
				return new LayerStyle(tempnxdatatype);
      
	}

		 private native long native_get(long cppHandle,int idx);
 	public LayerStyle getAsValue(int idx)
	{
			long nx_contextptr = native_getAsValue(this.cppHandle,idx);
			if( nx_contextptr == 0 ) {
                return null;
            }
			NXDatatype tempnxdatatype = new NXDatatype(nx_contextptr);
			LayerStyle tempreturnobjarray = new LayerStyle(tempnxdatatype);
				// Unlike at and get, the wrapper is populated with NXPopulateCPPToJObject(true)
				// before it is returned.
				tempreturnobjarray.NXPopulateCPPToJObject(true);
			return tempreturnobjarray;
	}

		 private native long native_getAsValue(long cppHandle,int idx);
 	public void push(int idx, LayerStyle obj)
	{
		long firstobjhandle = 0L;
		if( obj != null) {
            // The element's handle is sent as is, with no WrapJObjectToCpp call, so it carries
            // whatever native state obj already has, unlike pushAsValue.
            firstobjhandle = obj.getcppHandle();
        }
				native_push(this.cppHandle,idx,  firstobjhandle);
      
	}

		 private native void native_push(long cppHandle,int idx, long obj);
 	public void push( LayerStyle obj)
	{
		long firstobjhandle = 0L;
		if( obj != null) {
            firstobjhandle = obj.getcppHandle();
        }
				native_push(this.cppHandle, firstobjhandle);
      
	}

		 private native void native_push(long cppHandle, long obj);
 	public void pushAsValue( LayerStyle obj)
	{
			long nx_contextptr = 0L;
			if( obj != null) {
            	// Wrapping runs before the handle is read, so the handle sent is the one current
            	// after WrapJObjectToCpp.
            	obj.WrapJObjectToCpp();
            	nx_contextptr = obj.getcppHandle();
        	}
		this.native_pushAsValue(this.cppHandle, nx_contextptr);
		
	}

		 private native void native_pushAsValue(long cppHandle, long contextptr);
 	public void pushAsValue(int idx, LayerStyle obj)
	{
				long nx_contextptr = 0L;
			if( obj != null) {
            	obj.WrapJObjectToCpp();
            	nx_contextptr = obj.getcppHandle();
        	}
			this.native_pushAsValue(this.cppHandle, idx, nx_contextptr);
		
	}

		 private native void native_pushAsValue(long cppHandle,int idx, long contextptr);
 	public int indexOf(LayerStyle obj)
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
 	public void CopyFrom(protobuf_array_LayerStyle arrobj)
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
 	public void replace(int index, LayerStyle obj)
	{
		long obj_handle = 0L;
		 if(obj != null ) {
           obj_handle = obj.getcppHandle();
        }
			native_replace(this.cppHandle,index,obj_handle);
	}

		 private native void native_replace(long cppHandle,int index, long fnrhandle);
 	public LayerStyle[] splice(int beginidx, int len)
	{
			// The separate array returned here is copied out element by element and then deleted
			// by nxCPPObjectToJavaArray(true), which leaves the caller with only Java objects. A 0
			// handle yields null, not an empty array.
			long temp = native_splice(this.cppHandle, beginidx, len);
		    if( temp == 0 ) {
                return null;
            }
			NXDatatype tempnxdatatype = new NXDatatype(temp);
			return (new protobuf_array_LayerStyle(tempnxdatatype)).nxCPPObjectToJavaArray(true);

	}

		 private native long native_splice(long cppHandle, int beginidx, int len);
 	public void delete()
	{
			native_delete(this.cppHandle);
	}

		 private native void native_delete(long cppHandle);
 	public LayerStyle[] nxCPPObjectToJavaArray(boolean destroycppobj)
	{
		LayerStyle[] obj = new LayerStyle[(int) this.getlength()];
		for(int cou = 0; cou < this.getlength(); cou++ ) {
            obj[(cou)] = getAsValue(cou);
        }
		if(destroycppobj) {
            // The delete comes only after the copy loop, so the handle stays valid while elements
            // are read. Zeroing it afterwards makes later calls send 0 rather than the deleted
            // handle.
            this.delete();
	    	this.cppHandle = 0L;

        }
		return obj;
	}

	public void nxJavaArrayToCPPObject(LayerStyle[] inarray) {
		for(int cou = 0; cou < inarray.length; cou++ ) {
            this.pushAsValue(inarray[(cou)]);
        }
		return;
	}
}
