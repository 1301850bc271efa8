/*
 * Wraps a native object, held as a long handle, on which Java code registers Object-and-Method
 * pairs for zoom, scroll, mouse-up, drag and cursor events. The class extends nothing, so the
 * handle lives only in its own field, set from init_EventCallBacks or an NXDatatype source. Each
 * setter forwards the current handle with its arguments to a private native method. delete and
 * NXPopulateCPPToJObject manage the handle and _nxtype.
 */
package com.zoho.nexus.appnucleus;

import java.lang.reflect.Method;

import nexus.support.NXDatatype;
import nexus.support.NXType;

//Model AC_CLASS(EventCallBacks)
public class EventCallBacks {
    private long cppHandle;

    private NXType _nxtype = NXType.PTR;

    public EventCallBacks(NXDatatype srcObj)
    {
        // Adopts srcObj's handle without creating a native object, so both wrappers hold the same
        // value.
        this.cppHandle = srcObj.getcppHandle();
    }

    public EventCallBacks(NXType nxtype)
    {
        // Creates nothing, so cppHandle stays at its default of 0 until setcppHandle is called.
        this._nxtype = nxtype;
    }

    public EventCallBacks(){
        this.cppHandle = init_EventCallBacks();
    }
    public long getcppHandle() {
        return(this.cppHandle);
    };
    public void setcppHandle(long handle) {
        this.cppHandle = handle;
    };
    private native long init_EventCallBacks();

    //Model AC_METHOD("setZoomCallBack" --> native_setZoomCallBack)
    public void setZoomCallBack(Object object, Method method){
        // Reads cppHandle at call time; once NXPopulateCPPToJObject has zeroed it, setters pass 0.
        native_setZoomCallBack(cppHandle, object, method);
    }
    private native void native_setZoomCallBack(long handle, Object object, Method method);

    //Model AC_METHOD("setZoomEndCallBack" --> native_setZoomEndCallBack)
    public void setZoomEndCallBack(Object object, Method method){
        native_setZoomEndCallBack(cppHandle, object, method);
    }
    private native void native_setZoomEndCallBack(long handle, Object object, Method method);

    //Model AC_METHOD("setScrollCallBack" --> native_setScrollCallBack)
    public void setScrollCallBack(Object object, Method method){
        native_setScrollCallBack(cppHandle, object, method);
    }
    private native void native_setScrollCallBack(long handle, Object object, Method method);

    //Model AC_METHOD("setScrollEndCallBack" --> native_setScrollEndCallBack)
    public void setScrollEndCallBack(Object object, Method method){
        native_setScrollEndCallBack(cppHandle, object, method);
    }
    private native void native_setScrollEndCallBack(long handle, Object object, Method method);

    //Model AC_METHOD("setMouseUpCallBack" --> native_setMouseUpCallBack)
    public void setMouseUpCallBack(Object object, Method method){
        native_setMouseUpCallBack(cppHandle, object, method);
    }
    private native void native_setMouseUpCallBack(long handle, Object object, Method method);

    //Model AC_METHOD("setDragCallBack" --> native_setDragCallBack)
    public void setDragCallBack(Object object, Method method){
        native_setDragCallBack(cppHandle, object, method);
    }
    private native void native_setDragCallBack(long handle, Object object, Method method);

    //Model AC_METHOD("setCursorCallBack" --> native_setCursorCallBack)
    public void setCursorCallBack(Object object, Method method){
        native_setCursorCallBack(cppHandle, object, method);
    }
    private native void native_setCursorCallBack(long handle, Object object, Method method);

    public void delete(){
        native_delete(cppHandle);
    }
    private native void native_delete(long handle);

    public void WrapJObjectToCpp() {
        this._nxtype = NXType.PTR;
    }

    public void NXPopulateCPPToJObject(boolean isInParam) {
        if (isInParam) {
            // Must run before the handle is zeroed below, or native_delete would receive 0.
            this.delete();
        }
        this._nxtype = NXType.VALUE;
        this.cppHandle = 0;
    }
}
