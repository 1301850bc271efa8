/*
 * Holds an RGBA colour as four floats, either in a native object reached through cppHandle or in
 * the public red, green, blue and alpha fields. While the handle is live, each getter and setter
 * forwards straight to a native call on that handle. WrapJObjectToCpp allocates a native object
 * and pushes the four fields into it. NXPopulateCPPToJObject pulls the four values back,
 * optionally deletes the native object, then sets the mode to VALUE and the handle to 0.
 */
package com.zoho.nexus.appnucleus;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class TextEditorController_Color {
    
    private long cppHandle; 
    private NXType _nxtype = NXType.PTR;
    public float red;
    public float green;
    public float blue;
    public float alpha;
    /**
     * Wraps an existing native colour; the public fields are not read from it until
     * NXPopulateCPPToJObject runs.
     */
    public TextEditorController_Color(NXDatatype data) {
      cppHandle = data.getcppHandle();
    }
    /**
     * Sets only the mode and allocates nothing, so cppHandle stays 0 until WrapJObjectToCpp or
     * setcppHandle supplies one.
     */
    public TextEditorController_Color(NXType type) {
      _nxtype = type;
    }
    public TextEditorController_Color() {
      cppHandle = init_TextEditorController_Color();
    }
    public long getcppHandle() {
      return cppHandle;
    }

    public void setcppHandle(long cppHandle) {
      this.cppHandle = cppHandle;
    }

    private native long init_TextEditorController_Color();

    public float getred() {
      return native_getred(cppHandle);
    }

    private native float native_getred(long cppHandle);

    public float getgreen() {
      return native_getgreen(cppHandle);
    }

    private native float native_getgreen(long cppHandle);

    public float getblue() {
      return native_getblue(cppHandle);
    }

    private native float native_getblue(long cppHandle);

    public float getalpha() {
      return native_getalpha(cppHandle);
    }

    private native float native_getalpha(long cppHandle);


    public void setred(float data) {
      native_setred(cppHandle, data);
    }

    private native void native_setred(long cppHandle, float data);

    public void setgreen(float data) {
      native_setgreen(cppHandle, data);
    }

    private native void native_setgreen(long cppHandle, float data);

    public void setblue(float data) {
      native_setblue(cppHandle, data);
    }

    private native void native_setblue(long cppHandle, float data);

    public void setalpha(float data) {
      native_setalpha(cppHandle, data);
    }

    private native void native_setalpha(long cppHandle, float data);

    public void delete() {
      native_delete(cppHandle);
    }

    private native void native_delete(long cppHandle);

    /**
     * Allocating first matters because each set call below sends the new cppHandle; for example,
     * fields 1, 0, 0, 0.5 become native red 1 and alpha 0.5.
     */
    public void WrapJObjectToCpp() {
        this._nxtype = NXType.PTR;
        this.cppHandle = init_TextEditorController_Color();
      setred(red);

      setgreen(green);

      setblue(blue);

      setalpha(alpha);

    }
    public void NXPopulateCPPToJObject(boolean doesDeleteCPPObj) {
     red = getred();

     green = getgreen();

     blue = getblue();

     alpha = getalpha();

        // With false the native object is not deleted, but once the handle is cleared below, this
        // wrapper no longer refers to it.
        if (doesDeleteCPPObj) {
            this.delete();
        }
        this._nxtype = NXType.VALUE;
        this.cppHandle = 0;
    }
}
