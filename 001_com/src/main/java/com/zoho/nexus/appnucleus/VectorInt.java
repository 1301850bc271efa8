/*
 * Wraps a native int vector addressed by cppHandle, forwarding size, get and push_back to native
 * calls and converting to and from Java int arrays one element at a time.
 */
package com.zoho.nexus.appnucleus;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class VectorInt {
    
    private long cppHandle; 
    private NXType _nxtype = NXType.PTR;
    public VectorInt(NXDatatype data) {
      cppHandle = data.getcppHandle();
    }
    public VectorInt(NXType type) {
      _nxtype = type;
    }
    public VectorInt() {
      cppHandle = init_VectorInt();
    }
    public long getcppHandle() {
      return cppHandle;
    }

    public void setcppHandle(long cppHandle) {
      this.cppHandle = cppHandle;
    }

    private native long init_VectorInt();

    public int size() {
      return native_size(cppHandle);
    }

    private native int native_size(long cppHandle);

    public int get(int index) {
      return native_get(cppHandle, index);
    }

    private native int native_get(long cppHandle, int index);

    public void push_back(int data) {
      native_push_back(cppHandle, data);
    }

    private native void native_push_back(long cppHandle, int data);

    public void delete() {
      native_delete(cppHandle);
    }

    private native void native_delete(long cppHandle);

    /**
     * Copies values in index order; for example, a native vector holding 4 and 7 gives new
     * int[]{4, 7}. When deleteCPPObj is true, the native vector is deleted and the handle zeroed,
     * so later native calls through this wrapper pass 0.
     */
    public int[] nxCPPObjectToJavaArray(boolean deleteCPPObj) {
    
        int[] jArray = new int[this.size()];
        for(int i = 0; i < this.size(); i++) {
    
          jArray[i] = this.get(i);
        }
        if (deleteCPPObj) {
            this.delete();
            this.cppHandle = 0;
        }
    
        return jArray;
        }
    
    
        /**
         * Appends after existing elements instead of replacing them: a vector holding 1 that is
         * given {2, 3} ends as 1, 2, 3.
         */
        public void nxJavaArrayToCPPObject(int[] jObj) {
    
          for (int i = 0; i < jObj.length; i++) {
    
            this.push_back(jObj[i]);
          }
    
        }
}
