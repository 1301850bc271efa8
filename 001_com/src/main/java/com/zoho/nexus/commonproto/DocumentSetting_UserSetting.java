/*
 * Wraps a native message holding a string zuid and two nested settings messages,
 * notificationSetting and editorSetting, reached through a long handle. The string passes straight
 * through native calls. The nested messages cross as handles: 0 is sent for null, and a returned 0
 * becomes null. WrapJObjectToCpp creates a fresh native message and writes each non-null field,
 * wrapping nested messages first so that real handles are attached. NXPopulateCPPToJObject reads
 * zuid unconditionally and each nested message only when its presence check passes, recursing into
 * it. It then optionally deletes the native message and zeroes the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class DocumentSetting_UserSetting extends Message {
    
    /**
     * Native address of this message; 0 after NXPopulateCPPToJObject or with the NXType
     * constructor.
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    
    public String zuid;
    /**
     * Java-side nested message; NXPopulateCPPToJObject sets it only when has_notificationsetting
     * is true, so otherwise it keeps its previous value.
     */
    public NotificationSettings notificationSetting;
    public LayerSettings editorSetting;

    /**
     * Adopts snpr's handle without allocating a new native message.
     */
    public DocumentSetting_UserSetting(NXDatatype snpr) {
        super();
        cppHandle = snpr.getcppHandle();
        super.setcppHandle(cppHandle);
    }

    /**
     * Only the type tag is set, so cppHandle stays 0 until WrapJObjectToCpp or setcppHandle
     * assigns one.
     */
    public DocumentSetting_UserSetting(NXType nxtype) {
        super();
        this._nxtype = nxtype;
    }

    /**
     * Allocates an empty native message and records its handle both locally and in the superclass.
     */
    public DocumentSetting_UserSetting() {
        super();
        cppHandle = init_DocumentSetting_UserSetting();
        super.setcppHandle(cppHandle);
    }
    		
    @Override
    public long getcppHandle() {
        return this.cppHandle;
    }

    @Override
    public void setcppHandle(long cpphandle) {
        // Both copies are updated, since getcppHandle and every native call here use the local
        // field.
        super.setcppHandle(cpphandle);
        this.cppHandle = cpphandle;
    }

    private native long init_DocumentSetting_UserSetting();
    
    public String getzuid() {
        String result = native_getzuid(cppHandle);
        return result;
    }

    private native String native_getzuid(long HandlerValue);

    /**
     * Returns a new wrapper on the handle native code returns, or null for 0; geteditorSetting
     * follows the same steps.
     */
    public NotificationSettings getnotificationSetting() {
        long result = native_getnotificationSetting(cppHandle);
        if (result == 0) {
            return null;
        }
        NXDatatype pointerValue = new NXDatatype(result);
        NotificationSettings returnObject = 
            new NotificationSettings(pointerValue);
        return returnObject;
    }

    private native long native_getnotificationSetting(long HandlerValue);

    public LayerSettings geteditorSetting() {
        long result = native_geteditorSetting(cppHandle);
        if (result == 0) {
            return null;
        }
        NXDatatype pointerValue = new NXDatatype(result);
        LayerSettings returnObject = 
            new LayerSettings(pointerValue);
        return returnObject;
    }

    private native long native_geteditorSetting(long HandlerValue);

    public void setzuid(String value) {
        native_setzuid(cppHandle, value);
    }

    private native void native_setzuid(long HandlerValue, String value);

    /**
     * Sends value's current handle, which is 0 for a wrapper holding only Java data; null is also
     * sent as 0.
     */
    public void setnotificationSetting(NotificationSettings value) {
        long valueHandle = 0;
        if (value != null) {
            valueHandle = value.getcppHandle();
        }
        native_setnotificationSetting(cppHandle, valueHandle);
    }
    private native void native_setnotificationSetting(long HandlerValue, long value);

    public void seteditorSetting(LayerSettings value) {
        long valueHandle = 0;
        if (value != null) {
            valueHandle = value.getcppHandle();
        }
        native_seteditorSetting(cppHandle, valueHandle);
    }
    private native void native_seteditorSetting(long HandlerValue, long value);



    /**
     * Copies another message by handle; a null source is passed as 0.
     */
    public void CopyFrom(DocumentSetting_UserSetting from) {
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

    public boolean has_zuid() {
        return native_has_zuid(cppHandle);
    }

    private native boolean native_has_zuid(long HandlerValue);
    /**
     * Used by NXPopulateCPPToJObject to skip an unset notificationSetting; it is spelled in lower
     * case, unlike the accessors.
     */
    public boolean has_notificationsetting() {
        return native_has_notificationsetting(cppHandle);
    }

    private native boolean native_has_notificationsetting(long HandlerValue);
    public boolean has_editorsetting() {
        return native_has_editorsetting(cppHandle);
    }

    private native boolean native_has_editorsetting(long HandlerValue);
    





    @Override
    public void delete() {
        native_delete(cppHandle);
    }

    private native void native_delete(long HandlerValue);

    /* Creates a new native message and copies the Java fields into it */
    public void WrapJObjectToCpp() {
        this._nxtype = NXType.PTR;
        // A new native message replaces the old handle, and the setters below write into it.
        this.cppHandle = init_DocumentSetting_UserSetting();
        // Null Java fields are skipped, so they are never written to the new native message.
        if (zuid != null) {
            setzuid(zuid);
        }
        
        if (notificationSetting != null) {
            // A populated nested message holds handle 0, so it is wrapped first and the setter
            // then sends a real handle; editorSetting below is handled the same way.
            notificationSetting.WrapJObjectToCpp();
            setnotificationSetting(notificationSetting);
        }

        if (editorSetting != null) {
            editorSetting.WrapJObjectToCpp();
            seteditorSetting(editorSetting);
        }

    }

    /* Reads the native message into the Java fields, optionally deleting the native object */
    public void NXPopulateCPPToJObject(boolean release) {
        // zuid has no presence check, unlike the two nested messages below.
        zuid = getzuid();
        if (has_notificationsetting()) {
            notificationSetting = getnotificationSetting();
            // false stops the nested call from deleting, leaving any release to this level.
            notificationSetting.NXPopulateCPPToJObject(false);
        }
        if (has_editorsetting()) {
            editorSetting = geteditorSetting();
            editorSetting.NXPopulateCPPToJObject(false);
        }

        // The delete comes after all reads, because every getter needs the live handle.
        if (release) {
            this.delete();
        }
        // The handle is cleared whether or not release was true, so this object now holds its data
        // only in the Java fields.
        this._nxtype = NXType.VALUE;
        this.cppHandle = 0;
    }
}
