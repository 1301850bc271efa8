/*
 * Wraps a native array of Viewport elements, identified by a long handle that every instance
 * method passes to a native call. Element reads wrap the returned handle in NXDatatype and then
 * Viewport, and a zero handle becomes null. Writes pass each Viewport's handle, or 0 for null, and
 * the AsValue variants first call WrapJObjectToCpp or NXPopulateCPPToJObject on the element.
 * nxJavaArrayToCPPObject and nxCPPObjectToJavaArray move whole arrays in each direction, and the
 * Viewport[] constructor and splice are built on them.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Viewport {

    /**
     * Handle sent as the first argument of every native call. It stays 0 until a constructor or
     * setcppHandle sets it, and nxCPPObjectToJavaArray(true) resets it to 0.
     */
    private long cppHandle;
    /**
     * Defaults to PTR. The NXType constructor replaces it and leaves cppHandle at 0.
     */
    private NXType _nxtype = NXType.PTR;

        public int length;
    
    
    
    /**
     * Adopts an existing native handle and creates no new native object; splice uses this to wrap
     * the array it gets back.
     */
    public protobuf_array_Viewport(NXDatatype nxData){
        cppHandle = nxData.getcppHandle();
    }
    
	public protobuf_array_Viewport(NXType nxtype)  {
		this._nxtype = nxtype;
	}
	/**
	 * Creates a fresh native array through the no-argument init call.
	 */
	public protobuf_array_Viewport() {
		 this.cppHandle = init_protobuf_array_Viewport();
	}
 /**
  * Builds the elements in a temporary native array via pushAsValue, then passes that array's
  * handle to the one-argument init; for example, {a, b} is pushed as a, then b. A null array skips
  * the temporary array and passes 0.
  */
 public protobuf_array_Viewport(Viewport[] optVal) {
                long nxCPPHandle = 0;
		if(optVal != null) {
			protobuf_array_Viewport temp_cls = new protobuf_array_Viewport();
			temp_cls.nxJavaArrayToCPPObject(optVal);
			nxCPPHandle = temp_cls.getcppHandle();
		}
        	this.cppHandle = init_protobuf_array_Viewport(nxCPPHandle);
    }  
        public long getcppHandle() {
            return cppHandle;
        }
    
        public void setcppHandle(long cppHandle) {
            this.cppHandle = cppHandle;
        }

	private native long init_protobuf_array_Viewport();
 private native long init_protobuf_array_Viewport(long optcppHandle);  

    /**
     * Always asks native code; the public length field is neither read nor updated here.
     */
    public int getlength() {
			int retval = native_getlength(cppHandle);
                return retval;
    }

    private native int native_getlength(long cppHandle);

/**
 * A native result of 0 is returned as null rather than as a Viewport wrapping handle 0.
 */
public Viewport at(int optidx) {
        long nxCPPObj = native_at(cppHandle, optidx);
        if(nxCPPObj == 0)
            return null;
        NXDatatype nxData = new NXDatatype(nxCPPObj);
        Viewport retval = new Viewport(nxData);        
                        return retval;
    }

    private native long native_at(long cppHandle,int optidx);

/**
 * Same Java-side path as at, but through native_get.
 */
public Viewport get(int optidx) {
        long nxCPPObj = native_get(cppHandle, optidx);
        if(nxCPPObj == 0)
            return null;
        NXDatatype nxData = new NXDatatype(nxCPPObj);
        Viewport retval = new Viewport(nxData);        
                        return retval;
    }

    private native long native_get(long cppHandle,int optidx);

/**
 * Unlike get, the new Viewport gets NXPopulateCPPToJObject(true) before it is returned;
 * nxCPPObjectToJavaArray reads every element this way.
 */
public Viewport getAsValue(int optidx) {
        long nxCPPObj = native_getAsValue(cppHandle, optidx);
        if(nxCPPObj == 0)
            return null;
        NXDatatype nxData = new NXDatatype(nxCPPObj);
        Viewport retval = new Viewport(nxData);        
                retval.NXPopulateCPPToJObject(true);
            return retval;
    }

    private native long native_getAsValue(long cppHandle,int optidx);

/**
 * A null value is sent as handle 0. The Viewport's handle is passed as it stands, with no
 * WrapJObjectToCpp call.
 */
public void push(int optidx,Viewport optValue) {
                                long nxCPPObj=0;
                                if(optValue != null)
                                    nxCPPObj=optValue.getcppHandle();
                native_push(cppHandle,optidx,nxCPPObj);
                                        
    }

    private native void native_push(long cppHandle,int optidx,long nxCPPObj);

/**
 * Appending form of push; null is sent as 0, and no wrap step runs.
 */
public void push(Viewport optValue) {
                                long nxCPPObj=0;
                                if(optValue != null)
                                    nxCPPObj=optValue.getcppHandle();
                native_push(cppHandle,nxCPPObj);
                                        
    }

    private native void native_push(long cppHandle,long nxCPPObj);

/**
 * WrapJObjectToCpp runs before getcppHandle, so the handle sent is the one read after wrapping. A
 * null value skips that call and sends 0.
 */
public void pushAsValue(Viewport optValue) {
                                long nxCPPObj=0;
                                if(optValue != null){
                                    optValue.WrapJObjectToCpp();
                                    nxCPPObj=optValue.getcppHandle();
                                }
                native_pushAsValue(cppHandle,nxCPPObj);
                                        
    }

    private native void native_pushAsValue(long cppHandle,long nxCPPObj);

/**
 * Indexed form of pushAsValue, with the same wrap-then-read order and the same 0 for null.
 */
public void pushAsValue(int optidx,Viewport optValue) {
                                long nxCPPObj=0;
                                if(optValue != null){
                                    optValue.WrapJObjectToCpp();
                                    nxCPPObj=optValue.getcppHandle();
                                }
                native_pushAsValue(cppHandle,optidx,nxCPPObj);
                                        
    }

    private native void native_pushAsValue(long cppHandle,int optidx,long nxCPPObj);

/**
 * Searching for null sends handle 0, and the int result comes straight from native code.
 */
public int indexOf(Viewport optSearch) {
                                long nxCPPObj=0;
                                if(optSearch != null)
                                    nxCPPObj=optSearch.getcppHandle();
                            int retval = native_indexOf(cppHandle,nxCPPObj);
                                return retval;
    }

    private native int native_indexOf(long cppHandle,long nxCPPObj);

/**
 * Both ints go unchanged to native_erase.
 */
public void erase(int optPointer,int optStart) {
                native_erase(cppHandle,optPointer,optStart);
                                        
    }

    private native void native_erase(long cppHandle,int optPointer,int optStart);

/**
 * A null source sends handle 0 rather than throwing.
 */
public void CopyFrom(protobuf_array_Viewport optSource) {
                                long nxCPPObj=0;
                                if(optSource != null)
                                    nxCPPObj=optSource.getcppHandle();
                native_CopyFrom(cppHandle,nxCPPObj);
                                        
    }

    private native void native_CopyFrom(long cppHandle,long nxCPPObj);

public void clear() {
                native_clear(cppHandle);
                                        
    }

    private native void native_clear(long cppHandle);

/**
 * A null replacement is sent as handle 0, and the element is not wrapped first.
 */
public void replace(int optidx,Viewport optnewVal) {
                                long nxCPPObj=0;
                                if(optnewVal != null)
                                    nxCPPObj=optnewVal.getcppHandle();
                native_replace(cppHandle,optidx,nxCPPObj);
                                        
    }

    private native void native_replace(long cppHandle,int optidx,long nxCPPObj);

/**
 * Returns null when native code returns 0. Otherwise the returned array is wrapped, copied into
 * Java with getAsValue, and its native object deleted through the true flag.
 */
public Viewport[] splice(int optidx,int optlen) {
        long nxCPPObj = native_splice(cppHandle, optidx,optlen);
        if(nxCPPObj == 0)
            return null;
                NXDatatype nxData = new NXDatatype(nxCPPObj);
                protobuf_array_Viewport retval = new protobuf_array_Viewport(nxData);                        
                        return retval.nxCPPObjectToJavaArray(true);
    }

    private native long native_splice(long cppHandle,int optidx,int optlen);

/**
 * Leaves cppHandle unchanged; only nxCPPObjectToJavaArray zeroes it after deleting.
 */
public void delete() {
                native_delete(cppHandle);
                                        
    }

    private native void native_delete(long cppHandle);
        /**
         * Sizes the Java array from getlength, then calls getlength again on every loop test; for
         * example, length 3 gives getAsValue(0), (1) and (2). With freecppobject true, the native
         * array is deleted and cppHandle set to 0, so later calls on this wrapper pass 0.
         */
        public Viewport[] nxCPPObjectToJavaArray(boolean freecppobject) {
                Viewport nxarr[] = new Viewport[getlength()];	
		for(int i = 0; i < getlength() ; i++) {
			nxarr[i] = getAsValue(i);
		}
                if(freecppobject) {
                        this.delete();
                        cppHandle = 0;
                }
                return nxarr;
        }
        
        /**
         * Appends in index order through pushAsValue, so each element is wrapped first. A null
         * array throws NullPointerException at nxarr.length.
         */
        public void nxJavaArrayToCPPObject(Viewport nxarr[]) {
                for(int i = 0; i < nxarr.length; i++) {
			pushAsValue(nxarr[i]);
                }
        }


}
