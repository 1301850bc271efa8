/*
 * Wraps a native message, reached through a long handle, that holds two repeated fields: access
 * entries and per-user settings. Each getter, setter, CopyFrom, Clear and delete passes the stored
 * handle to a private native method. Getters turn a nonzero returned handle into a new wrapper,
 * and setters pass the argument's handle, or 0 for null. WrapJObjectToCpp allocates a fresh native
 * message and copies the public Java arrays into it. NXPopulateCPPToJObject reads the native
 * arrays back into those fields, optionally deletes the native message, and then zeroes the
 * handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class DocumentSetting extends Message {
    
    /**
     * Native address of the wrapped message; it is 0 after NXPopulateCPPToJObject and in the
     * NXType constructor, and every native call here is passed this value.
     */
    private long cppHandle;
    /**
     * PTR while the data sits behind cppHandle, switched to VALUE once NXPopulateCPPToJObject has
     * copied it into the Java fields.
     */
    private NXType _nxtype = NXType.PTR;
    
    /**
     * Java-side copy of the repeated access field; WrapJObjectToCpp reads it and
     * NXPopulateCPPToJObject overwrites it, and null means WrapJObjectToCpp does not set the
     * native field.
     */
    public DocumentSetting_DocumentAccessedBy access[];
    public DocumentSetting_UserSetting userSetting[];

    /**
     * Adopts the handle already held by snpr instead of allocating a new native message.
     */
    public DocumentSetting(NXDatatype snpr) {
        super();
        cppHandle = snpr.getcppHandle();
        super.setcppHandle(cppHandle);
    }

    /**
     * Leaves cppHandle at 0 and sets only the type tag, so a handle must come from
     * WrapJObjectToCpp or setcppHandle before native calls.
     */
    public DocumentSetting(NXType nxtype) {
        super();
        this._nxtype = nxtype;
    }

    /**
     * Allocates a new empty native message and records its handle both here and in the superclass.
     */
    public DocumentSetting() {
        super();
        cppHandle = init_DocumentSetting();
        super.setcppHandle(cppHandle);
    }
    		
    @Override
    public long getcppHandle() {
        return this.cppHandle;
    }

    @Override
    public void setcppHandle(long cpphandle) {
        super.setcppHandle(cpphandle);
        this.cppHandle = cpphandle;
    }

    private native long init_DocumentSetting();
    
    /**
     * Returns a new wrapper on the handle the native side gives back, or null when that handle is
     * 0.
     */
    public protobuf_array_DocumentSetting_DocumentAccessedBy getaccess() {
        long result = native_getaccess(cppHandle);
        if (result == 0) {
            return null;
        }
        NXDatatype pointerValue = new NXDatatype(result);
        protobuf_array_DocumentSetting_DocumentAccessedBy returnObject = 
            new protobuf_array_DocumentSetting_DocumentAccessedBy(pointerValue);
        return returnObject;
    }

    private native long native_getaccess(long HandlerValue);

    public protobuf_array_DocumentSetting_UserSetting getuserSetting() {
        long result = native_getuserSetting(cppHandle);
        if (result == 0) {
            return null;
        }
        NXDatatype pointerValue = new NXDatatype(result);
        protobuf_array_DocumentSetting_UserSetting returnObject = 
            new protobuf_array_DocumentSetting_UserSetting(pointerValue);
        return returnObject;
    }

    private native long native_getuserSetting(long HandlerValue);

    /**
     * Sends the array's handle, or 0 when value is null; the array must already hold native data,
     * as WrapJObjectToCpp arranges.
     */
    public void setaccess(protobuf_array_DocumentSetting_DocumentAccessedBy value) {
        long valueHandle = 0;
        if (value != null) {
            valueHandle = value.getcppHandle();
        }
        native_setaccess(cppHandle, valueHandle);
    }

    private native void native_setaccess(long HandlerValue, long value);

    public void setuserSetting(protobuf_array_DocumentSetting_UserSetting value) {
        long valueHandle = 0;
        if (value != null) {
            valueHandle = value.getcppHandle();
        }
        native_setuserSetting(cppHandle, valueHandle);
    }
    private native void native_setuserSetting(long HandlerValue, long value);



    /**
     * Copies another message by handle; a null source is sent as handle 0.
     */
    public void CopyFrom(DocumentSetting from) {
        long fromHandle = 0;
        if (from != null) {
            fromHandle = from.getcppHandle();
        }
        native_CopyFrom(cppHandle, fromHandle);
    }

    private native void native_CopyFrom(long HandlerValue, long from);

    public void Clear() {
        native_Clear(cppHandle);
    }

    private native void native_Clear(long HandlerValue);

    @Override
    public void delete() {
        native_delete(cppHandle);
    }

    private native void native_delete(long HandlerValue);

    /* Creates a new native message and copies the Java fields into it */
    public void WrapJObjectToCpp() {
        // Replaces whatever handle was held with a fresh native message; the setters below write
        // into this new one.
        this._nxtype = NXType.PTR;
        this.cppHandle = init_DocumentSetting();
        
        // Each non-null Java array is first turned into a new native repeated-field object, whose
        // handle setaccess then attaches.
        if (access != null) {
            protobuf_array_DocumentSetting_DocumentAccessedBy valueArray = new protobuf_array_DocumentSetting_DocumentAccessedBy();
            valueArray.nxJavaArrayToCPPObject(access);
            setaccess(valueArray);
        }

        if (userSetting != null) {
            protobuf_array_DocumentSetting_UserSetting valueArray = new protobuf_array_DocumentSetting_UserSetting();
            valueArray.nxJavaArrayToCPPObject(userSetting);
            setuserSetting(valueArray);
        }
    }

    /* Reads the native message into the Java fields, optionally deleting the native object */
    public void NXPopulateCPPToJObject(boolean release) {
        // Both fields are read before the optional delete, because each getter needs the live
        // handle.
        access = getaccess().nxCPPObjectToJavaArray(false);
        userSetting = getuserSetting().nxCPPObjectToJavaArray(false);

        if (release) {
            this.delete();
        }
        // The handle is cleared whether or not release was true, so later native calls see 0 until
        // WrapJObjectToCpp runs again.
        this._nxtype = NXType.VALUE;
        this.cppHandle = 0;
    }
}
