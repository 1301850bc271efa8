/*
 * Describes one word by two ints si and ei, its text, a space length and a WordType. These are
 * stored either in a native object behind cppHandle or in the public fields. Getters and setters
 * forward to native calls on the handle, with the type crossing as its native integer code.
 * WrapJObjectToCpp builds a native object from the fields, and NXPopulateCPPToJObject copies the
 * native values back, optionally deletes the native object and zeroes the handle.
 */
package com.zoho.nexus.appnucleus;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class WordDetails {
    
    private long cppHandle; 
    private NXType _nxtype = NXType.PTR;
    public int si;
    public int ei;
    public String text;
    public int spaceLength;
    public WordType type;
    public WordDetails(NXDatatype data) {
      cppHandle = data.getcppHandle();
    }
    public WordDetails(NXType type) {
      _nxtype = type;
    }
    public WordDetails() {
      cppHandle = init_WordDetails();
    }
    public long getcppHandle() {
      return cppHandle;
    }

    public void setcppHandle(long cppHandle) {
      this.cppHandle = cppHandle;
    }

    private native long init_WordDetails();

    public int getsi() {
      return native_getsi(cppHandle);
    }

    private native int native_getsi(long cppHandle);

    public int getei() {
      return native_getei(cppHandle);
    }

    private native int native_getei(long cppHandle);

    public String gettext() {
      return native_gettext(cppHandle);
    }

    private native String native_gettext(long cppHandle);

    public int getspaceLength() {
      return native_getspaceLength(cppHandle);
    }

    private native int native_getspaceLength(long cppHandle);

    /**
     * Maps the native integer through WordType.getEnumFromOrdinal, so a code that matches no
     * constant comes back as null.
     */
    public WordType gettype() {
      return WordType.getEnumFromOrdinal(native_gettype(cppHandle));
    }

    private native int native_gettype(long cppHandle);


    public void setsi(int data) {
      native_setsi(cppHandle, data);
    }

    private native void native_setsi(long cppHandle, int data);

    public void setei(int data) {
      native_setei(cppHandle, data);
    }

    private native void native_setei(long cppHandle, int data);

    public void settext(String data) {
      native_settext(cppHandle, data);
    }

    private native void native_settext(long cppHandle, String data);

    public void setspaceLength(int data) {
      native_setspaceLength(cppHandle, data);
    }

    private native void native_setspaceLength(long cppHandle, int data);

    /**
     * data must be non-null, because its native code is read from it.
     */
    public void settype(WordType data) {
      native_settype(cppHandle, data.getOrdinal());
    }

    private native void native_settype(long cppHandle, int data);

    public void delete() {
      native_delete(cppHandle);
    }

    private native void native_delete(long cppHandle);

    /**
     * The primitive fields are always sent, while text and type are sent only when non-null, so
     * settype never receives null here.
     */
    public void WrapJObjectToCpp() {
        this._nxtype = NXType.PTR;
        this.cppHandle = init_WordDetails();
      setsi(si);

      setei(ei);

      if (text != null) {
          settext(text);
      }

      setspaceLength(spaceLength);

      if (type != null) {
          settype(type);
      }

    }
    public void NXPopulateCPPToJObject(boolean doesDeleteCPPObj) {
     si = getsi();

     ei = getei();

     text = gettext();

     spaceLength = getspaceLength();

     // type may become null when the native code matches no WordType constant.
     type = gettype();

        if (doesDeleteCPPObj) {
            this.delete();
        }
        this._nxtype = NXType.VALUE;
        this.cppHandle = 0;
    }
}
