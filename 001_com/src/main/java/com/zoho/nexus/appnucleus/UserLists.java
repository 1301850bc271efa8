/*
 * Wraps a native list of UserList entries through cppHandle and converts between it and a Java
 * UserList array. Elements cross the boundary by value: push_back wraps each element into a new
 * native object before sending its handle, and get turns each native entry into a populated Java
 * object.
 */
package com.zoho.nexus.appnucleus;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class UserLists {
    
    private long cppHandle; 
    private NXType _nxtype = NXType.PTR;
    public UserLists(NXDatatype data) {
      cppHandle = data.getcppHandle();
    }
    public UserLists(NXType type) {
      _nxtype = type;
    }
    public UserLists() {
      cppHandle = init_UserLists();
    }
    public long getcppHandle() {
      return cppHandle;
    }

    public void setcppHandle(long cppHandle) {
      this.cppHandle = cppHandle;
    }

    private native long init_UserLists();

    public int size() {
      return native_size(cppHandle);
    }

    private native int native_size(long cppHandle);

    /**
     * Returns null for a 0 handle; otherwise the element is populated and its native object
     * deleted, so the result holds plain field values and has cppHandle 0.
     */
    public UserList get(int index) {
      long data = native_get(cppHandle, index);
      if (data == 0) {
        return null;
      }
      else {
      NXDatatype p_data = new NXDatatype(data);
      UserList d_data = new UserList(p_data);
      d_data.NXPopulateCPPToJObject(true);
        return d_data;
      }
    }

    private native long native_get(long cppHandle, int index);

    /**
     * Wrapping replaces the element's cppHandle with that of a new native object; a null element
     * is appended as handle 0.
     */
    public void push_back(UserList data) {
      long content = 0;
      if (data != null) {
          data.WrapJObjectToCpp();
          content = data.getcppHandle();
      }    
      native_push_back(cppHandle, content);
    }

    private native void native_push_back(long cppHandle, long data);

    public void delete() {
      native_delete(cppHandle);
    }

    private native void native_delete(long cppHandle);

    /**
     * size() is re-read on each iteration; for a list of 3, the array has length 3 and get fills
     * slots 0 to 2, with any 0 handle leaving that slot null.
     */
    public UserList[] nxCPPObjectToJavaArray(boolean deleteCPPObj) {
    
        UserList[] jArray = new UserList[this.size()];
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
         * Appends in order after any existing entries, so jObj must be non-null.
         */
        public void nxJavaArrayToCPPObject(UserList[] jObj) {
    
          for (int i = 0; i < jObj.length; i++) {
    
            this.push_back(jObj[i]);
          }
    
        }
}
