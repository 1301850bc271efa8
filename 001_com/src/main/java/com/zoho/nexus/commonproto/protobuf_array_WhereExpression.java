/*
 * Wraps a native array of WhereExpression objects held through a long handle, and forwards each
 * list operation to a private native method along with that handle. Elements cross the boundary in
 * one of two ways. They can pass by handle alone, or as values: pushAsValue first wraps the Java
 * object's state into native, and getAsValue fills a new wrapper's Java fields from native. Whole
 * Java arrays are converted through those two value paths, and splice returns its result the same
 * way.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_WhereExpression {
    /**
     * Every native call receives this handle. Zero means there is no native array, as after the
     * NXType constructor or after a temporary conversion deletes it.
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    public int length;

    public protobuf_array_WhereExpression(NXDatatype datatype) {
        this.cppHandle = datatype.getcppHandle();
    }

    /**
     * Leaves cppHandle at zero, so setcppHandle must supply a handle before any list method is
     * used.
     */
    public protobuf_array_WhereExpression(NXType nxtype) {
        this._nxtype = nxtype;
    }

    public protobuf_array_WhereExpression() {
        this.cppHandle = init_protobuf_array_WhereExpression();
    }

    /**
     * A null array passes handle 0 to the native initializer. Otherwise a scratch array is filled
     * in order with pushAsValue, and its handle is passed instead.
     */
    public protobuf_array_WhereExpression(WhereExpression[] values) {
        long cppHandle = 0;
        if (values != null) {
            protobuf_array_WhereExpression valueArrayObject = new protobuf_array_WhereExpression();
            valueArrayObject.nxJavaArrayToCPPObject(values);
            cppHandle = valueArrayObject.getcppHandle();
        }
        this.cppHandle = init_protobuf_array_WhereExpression(cppHandle);
    }

    public long getcppHandle() {
        return this.cppHandle;
    }

    public void setcppHandle(long cppHandle) {
        this.cppHandle = cppHandle;
    }

    private native long init_protobuf_array_WhereExpression();

    private native long init_protobuf_array_WhereExpression(long valuesHandle);

    public int getlength() {
        return native_getlength(this.cppHandle);
    }

    private native int native_getlength(long handle);

    public WhereExpression at(int index) {
        long elementHandle = native_at(this.cppHandle, index);
        if (elementHandle == 0) {
            return null;
        }
        return new WhereExpression(new NXDatatype(elementHandle));
    }

    private native long native_at(long handle, int index);

    public WhereExpression get(int index) {
        long elementHandle = native_get(this.cppHandle, index);
        if (elementHandle == 0) {
            return null;
        }
        return new WhereExpression(new NXDatatype(elementHandle));
    }

    private native long native_get(long handle, int index);

    /**
     * Unlike get, this calls NXPopulateCPPToJObject(true) to copy the native state into the new
     * wrapper's Java fields. A zero handle still yields null.
     */
    public WhereExpression getAsValue(int index) {
        long elementHandle = native_getAsValue(this.cppHandle, index);
        if (elementHandle == 0) {
            return null;
        }
        WhereExpression value = new WhereExpression(new NXDatatype(elementHandle));
        value.NXPopulateCPPToJObject(true);
        return value;
    }

    private native long native_getAsValue(long handle, int index);

    public void push(int index, WhereExpression value) {
        long valueCPP = 0;
        if (value != null) {
            valueCPP = value.getcppHandle();
        }
        native_push(this.cppHandle, index, valueCPP);
    }

    private native void native_push(long handle, int index, long valueHandle);

    public void push(WhereExpression value) {
        long valueCPP = 0;
        if (value != null) {
            valueCPP = value.getcppHandle();
        }
        native_push(this.cppHandle, valueCPP);
    }

    private native void native_push(long handle, long valueHandle);

    /**
     * WrapJObjectToCpp is called before the handle is read, so the object's Java state is written
     * to native first. A null value skips this and passes 0.
     */
    public void pushAsValue(WhereExpression value) {
        long valueCPP = 0;
        if (value != null) {
            value.WrapJObjectToCpp();
            valueCPP = value.getcppHandle();
        }
        native_pushAsValue(this.cppHandle, valueCPP);
    }

    private native void native_pushAsValue(long handle, long valueHandle);

    public void pushAsValue(int index, WhereExpression value) {
        long valueCPP = 0;
        if (value != null) {
            value.WrapJObjectToCpp();
            valueCPP = value.getcppHandle();
        }
        native_pushAsValue(this.cppHandle, index, valueCPP);
    }

    private native void native_pushAsValue(long handle, int index, long valueHandle);

    public int indexOf(WhereExpression value) {
        long valueCPP = 0;
        if (value != null) {
            valueCPP = value.getcppHandle();
        }
        return native_indexOf(this.cppHandle, valueCPP);
    }

    private native int native_indexOf(long handle, long valueHandle);

    public void erase(int first, int last) {
        native_erase(this.cppHandle, first, last);
    }

    private native void native_erase(long handle, int first, int last);

    public void CopyFrom(protobuf_array_WhereExpression other) {
        long otherCPP = 0;
        if (other != null) {
            otherCPP = other.getcppHandle();
        }
        native_CopyFrom(this.cppHandle, otherCPP);
    }

    private native void native_CopyFrom(long handle, long otherHandle);

    public void clear() {
        native_clear(this.cppHandle);
    }

    private native void native_clear(long handle);

    public void replace(int index, WhereExpression value) {
        long valueCPP = 0;
        if (value != null) {
            valueCPP = value.getcppHandle();
        }
        native_replace(this.cppHandle, index, valueCPP);
    }

    private native void native_replace(long handle, int index, long valueHandle);

    /**
     * A zero handle from native returns null, not an empty array. Otherwise the spliced array is
     * wrapped and converted with bIsTemporaryObject true, which deletes it once copied.
     */
    public WhereExpression[] splice(int start, int end) {
        long splicedHandle = native_splice(this.cppHandle, start, end);
        if (splicedHandle == 0) {
            return null;
        }
        return new protobuf_array_WhereExpression(new NXDatatype(splicedHandle)).nxCPPObjectToJavaArray(true);
    }

    private native long native_splice(long handle, int start, int end);

    public void delete() {
        native_delete(this.cppHandle);
    }

    private native void native_delete(long handle);

    /**
     * The result is sized from getlength once, and getAsValue fills each slot; getlength is called
     * again on every loop test. A length of 3 fills slots 0, 1 and 2, and a slot stays null when
     * native returns handle 0 for it. With bIsTemporaryObject true, the native array is deleted
     * and the handle zeroed afterwards, so this wrapper cannot be used again.
     */
    public WhereExpression[] nxCPPObjectToJavaArray(boolean bIsTemporaryObject) {
        WhereExpression[] retJavaArray = new WhereExpression[getlength()];
        for (int i = 0; i < getlength(); i++) {
            retJavaArray[i] = getAsValue(i);
        }
        if (bIsTemporaryObject) {
            delete();
            this.cppHandle = 0;
        }
        return retJavaArray;
    }

    /**
     * Appends each element in order through pushAsValue, so a null element is pushed as handle 0.
     * A null array throws NullPointerException at value.length.
     */
    public void nxJavaArrayToCPPObject(WhereExpression[] value) {
        for (int i = 0; i < value.length; i++) {
            pushAsValue(value[i]);
        }
    }
}
