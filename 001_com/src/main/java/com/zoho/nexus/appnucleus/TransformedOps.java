/*
 * Pairs two DocumentOperation arrays, one for server operations and one for client operations.
 * They are held either in a native object addressed by cppHandle or in the two public fields. The
 * accessors translate between the array wrappers and raw native handles, with 0 standing for null
 * in both directions. WrapJObjectToCpp allocates a native object and stores the handles of the
 * non-null fields. NXPopulateCPPToJObject reads them back as wrappers, optionally deletes the
 * native object and clears the handle.
 */
package com.zoho.nexus.appnucleus;

import com.zoho.nexus.collaborationproto.protobuf_array_DocumentOperation;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class TransformedOps {
    
    private long cppHandle; 
    private NXType _nxtype = NXType.PTR;
    public protobuf_array_DocumentOperation transformedServerOps;
    public protobuf_array_DocumentOperation transformedClientOps;
    public TransformedOps(NXDatatype data) {
      cppHandle = data.getcppHandle();
    }
    public TransformedOps(NXType type) {
      _nxtype = type;
    }
    public TransformedOps() {
      cppHandle = init_TransformedOps();
    }
    public long getcppHandle() {
      return cppHandle;
    }

    public void setcppHandle(long cppHandle) {
      this.cppHandle = cppHandle;
    }

    private native long init_TransformedOps();

    /**
     * A 0 handle from native code yields null; otherwise the returned wrapper points at the native
     * array, and its contents are not copied into Java.
     */
    public protobuf_array_DocumentOperation gettransformedServerOps() {
      long data = native_gettransformedServerOps(cppHandle);
      if (data == 0) {
        return null;
      }
      else {
      NXDatatype p_data = new NXDatatype(data);
      protobuf_array_DocumentOperation d_data = new protobuf_array_DocumentOperation(p_data);
        return d_data;
      }
    }

    private native long native_gettransformedServerOps(long cppHandle);

    public protobuf_array_DocumentOperation gettransformedClientOps() {
      long data = native_gettransformedClientOps(cppHandle);
      if (data == 0) {
        return null;
      }
      else {
      NXDatatype p_data = new NXDatatype(data);
      protobuf_array_DocumentOperation d_data = new protobuf_array_DocumentOperation(p_data);
        return d_data;
      }
    }

    private native long native_gettransformedClientOps(long cppHandle);


    /**
     * Passing null sends handle 0 for this member.
     */
    public void settransformedServerOps(protobuf_array_DocumentOperation obj) {
      long objId = 0;
      if (obj != null) {
        objId = obj.getcppHandle();
      }
      native_settransformedServerOps(cppHandle,objId);
    }

    private native void native_settransformedServerOps(long cppHandle, long objId);

    public void settransformedClientOps(protobuf_array_DocumentOperation obj) {
      long objId = 0;
      if (obj != null) {
        objId = obj.getcppHandle();
      }
      native_settransformedClientOps(cppHandle,objId);
    }

    private native void native_settransformedClientOps(long cppHandle, long objId);

    public void delete() {
      native_delete(cppHandle);
    }

    private native void native_delete(long cppHandle);

    /**
     * The arrays themselves are not wrapped here; their current cppHandle is passed as it is, so
     * an array built on the Java side must already hold a native handle for its contents to reach
     * the new native object.
     */
    public void WrapJObjectToCpp() {
        this._nxtype = NXType.PTR;
        this.cppHandle = init_TransformedOps();
      if (transformedServerOps != null) {
          settransformedServerOps(transformedServerOps);
      }

      if (transformedClientOps != null) {
          settransformedClientOps(transformedClientOps);
      }

    }
    /**
     * The fields receive handle-backed array wrappers rather than Java copies, and both getters
     * must run before delete because they read through cppHandle.
     */
    public void NXPopulateCPPToJObject(boolean doesDeleteCPPObj) {
     transformedServerOps = gettransformedServerOps();

     transformedClientOps = gettransformedClientOps();

        if (doesDeleteCPPObj) {
            this.delete();
        }
        this._nxtype = NXType.VALUE;
        this.cppHandle = 0;
    }
}
