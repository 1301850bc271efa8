/*
 * Stores a user's zuid and name, either in a native object reached through cppHandle or in the two
 * public String fields. WrapJObjectToCpp copies the fields into a newly allocated native object,
 * and NXPopulateCPPToJObject copies them back and drops the handle. UserLists relies on this pair
 * to move elements into and out of its native list.
 */
package com.zoho.nexus.appnucleus;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class UserList {
    
    private long cppHandle; 
    private NXType _nxtype = NXType.PTR;
    public String zuid;
    public String name;
    public UserList(NXDatatype data) {
      cppHandle = data.getcppHandle();
    }
    public UserList(NXType type) {
      _nxtype = type;
    }
    public UserList() {
      cppHandle = init_UserList();
    }
    public long getcppHandle() {
      return cppHandle;
    }

    public void setcppHandle(long cppHandle) {
      this.cppHandle = cppHandle;
    }

    private native long init_UserList();

    public String getzuid() {
      return native_getzuid(cppHandle);
    }

    private native String native_getzuid(long cppHandle);

    public String getname() {
      return native_getname(cppHandle);
    }

    private native String native_getname(long cppHandle);


    public void setzuid(String data) {
      native_setzuid(cppHandle, data);
    }

    private native void native_setzuid(long cppHandle, String data);

    public void setname(String data) {
      native_setname(cppHandle, data);
    }

    private native void native_setname(long cppHandle, String data);

    public void delete() {
      native_delete(cppHandle);
    }

    private native void native_delete(long cppHandle);

    /**
     * Null strings are skipped, so the native object keeps whatever values init_UserList gave
     * those members.
     */
    public void WrapJObjectToCpp() {
        this._nxtype = NXType.PTR;
        this.cppHandle = init_UserList();
      if (zuid != null) {
          setzuid(zuid);
      }

      if (name != null) {
          setname(name);
      }

    }
    /**
     * Both strings are read before the optional delete; afterwards the object is in VALUE mode
     * with handle 0.
     */
    public void NXPopulateCPPToJObject(boolean doesDeleteCPPObj) {
     zuid = getzuid();

     name = getname();

        if (doesDeleteCPPObj) {
            this.delete();
        }
        this._nxtype = NXType.VALUE;
        this.cppHandle = 0;
    }
}
