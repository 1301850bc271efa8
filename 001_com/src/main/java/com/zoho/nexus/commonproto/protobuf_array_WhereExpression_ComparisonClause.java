/*
 * Gives Java list-style access to a native array of WhereExpression_ComparisonClause objects,
 * which it reaches only through the long cppHandle. Each public method turns its arguments into
 * handles (null becomes 0) and hands them to a matching private native method. By-handle calls
 * share native objects with the caller. The "AsValue" calls also move field state between the Java
 * wrapper and native, using WrapJObjectToCpp on the way in and NXPopulateCPPToJObject on the way
 * out. The constructor that takes a Java array and the two nx conversion methods build on those
 * value calls.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_WhereExpression_ComparisonClause {
    /**
     * Zero means no native array is attached. Only the NXType constructor and the end of a
     * temporary conversion leave it that way.
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    public int length;

    public protobuf_array_WhereExpression_ComparisonClause(NXDatatype datatype) {
        this.cppHandle = datatype.getcppHandle();
    }

    public protobuf_array_WhereExpression_ComparisonClause(NXType nxtype) {
        this._nxtype = nxtype;
    }

    public protobuf_array_WhereExpression_ComparisonClause() {
        this.cppHandle = init_protobuf_array_WhereExpression_ComparisonClause();
    }

    /**
     * When values is non-null, its elements are first pushed as values into a separately created
     * native array, and that array's handle seeds the new one. When values is null, the seed
     * handle is 0.
     */
    public protobuf_array_WhereExpression_ComparisonClause(WhereExpression_ComparisonClause[] values) {
        long cppHandle = 0;
        if (values != null) {
            protobuf_array_WhereExpression_ComparisonClause valueArrayObject = new protobuf_array_WhereExpression_ComparisonClause();
            valueArrayObject.nxJavaArrayToCPPObject(values);
            cppHandle = valueArrayObject.getcppHandle();
        }
        this.cppHandle = init_protobuf_array_WhereExpression_ComparisonClause(cppHandle);
    }

    public long getcppHandle() {
        return this.cppHandle;
    }

    public void setcppHandle(long cppHandle) {
        this.cppHandle = cppHandle;
    }

    private native long init_protobuf_array_WhereExpression_ComparisonClause();

    private native long init_protobuf_array_WhereExpression_ComparisonClause(long valuesHandle);

    public int getlength() {
        return native_getlength(this.cppHandle);
    }

    private native int native_getlength(long handle);

    /**
     * The wrapper returned here shares the element's native handle and is not populated from
     * native. A zero handle from native gives null.
     */
    public WhereExpression_ComparisonClause at(int index) {
        long elementHandle = native_at(this.cppHandle, index);
        if (elementHandle == 0) {
            return null;
        }
        return new WhereExpression_ComparisonClause(new NXDatatype(elementHandle));
    }

    private native long native_at(long handle, int index);

    public WhereExpression_ComparisonClause get(int index) {
        long elementHandle = native_get(this.cppHandle, index);
        if (elementHandle == 0) {
            return null;
        }
        return new WhereExpression_ComparisonClause(new NXDatatype(elementHandle));
    }

    private native long native_get(long handle, int index);

    public WhereExpression_ComparisonClause getAsValue(int index) {
        long elementHandle = native_getAsValue(this.cppHandle, index);
        if (elementHandle == 0) {
            return null;
        }
        WhereExpression_ComparisonClause value = new WhereExpression_ComparisonClause(new NXDatatype(elementHandle));
        value.NXPopulateCPPToJObject(true);
        return value;
    }

    private native long native_getAsValue(long handle, int index);

    /**
     * The index and the value's handle go to native as given, with no bounds check in Java. A null
     * value passes handle 0.
     */
    public void push(int index, WhereExpression_ComparisonClause value) {
        long valueCPP = 0;
        if (value != null) {
            valueCPP = value.getcppHandle();
        }
        native_push(this.cppHandle, index, valueCPP);
    }

    private native void native_push(long handle, int index, long valueHandle);

    public void push(WhereExpression_ComparisonClause value) {
        long valueCPP = 0;
        if (value != null) {
            valueCPP = value.getcppHandle();
        }
        native_push(this.cppHandle, valueCPP);
    }

    private native void native_push(long handle, long valueHandle);

    public void pushAsValue(WhereExpression_ComparisonClause value) {
        long valueCPP = 0;
        if (value != null) {
            value.WrapJObjectToCpp();
            valueCPP = value.getcppHandle();
        }
        native_pushAsValue(this.cppHandle, valueCPP);
    }

    private native void native_pushAsValue(long handle, long valueHandle);

    public void pushAsValue(int index, WhereExpression_ComparisonClause value) {
        long valueCPP = 0;
        if (value != null) {
            value.WrapJObjectToCpp();
            valueCPP = value.getcppHandle();
        }
        native_pushAsValue(this.cppHandle, index, valueCPP);
    }

    private native void native_pushAsValue(long handle, int index, long valueHandle);

    /**
     * Only the value's handle is passed, so the native side decides what counts as a match. A null
     * value searches for handle 0.
     */
    public int indexOf(WhereExpression_ComparisonClause value) {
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

    /**
     * A null other passes handle 0 to native rather than failing in Java.
     */
    public void CopyFrom(protobuf_array_WhereExpression_ComparisonClause other) {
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

    public void replace(int index, WhereExpression_ComparisonClause value) {
        long valueCPP = 0;
        if (value != null) {
            valueCPP = value.getcppHandle();
        }
        native_replace(this.cppHandle, index, valueCPP);
    }

    private native void native_replace(long handle, int index, long valueHandle);

    /**
     * Returns null when native yields handle 0. Otherwise the range is copied into a Java array,
     * and the temporary native array holding it is deleted.
     */
    public WhereExpression_ComparisonClause[] splice(int start, int end) {
        long splicedHandle = native_splice(this.cppHandle, start, end);
        if (splicedHandle == 0) {
            return null;
        }
        return new protobuf_array_WhereExpression_ComparisonClause(new NXDatatype(splicedHandle)).nxCPPObjectToJavaArray(true);
    }

    private native long native_splice(long handle, int start, int end);

    /**
     * cppHandle is left as it was after the native delete. nxCPPObjectToJavaArray clears it itself
     * straight after calling this.
     */
    public void delete() {
        native_delete(this.cppHandle);
    }

    private native void native_delete(long handle);

    /**
     * getlength is read once to size the array and again on every loop test, and each slot is
     * filled by getAsValue. For example, a native length of 2 fills slots 0 and 1, and a slot
     * stays null if native returns handle 0 for it. Passing true deletes the native array and
     * zeroes cppHandle, so later calls on this wrapper pass handle 0.
     */
    public WhereExpression_ComparisonClause[] nxCPPObjectToJavaArray(boolean bIsTemporaryObject) {
        WhereExpression_ComparisonClause[] retJavaArray = new WhereExpression_ComparisonClause[getlength()];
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
     * Elements are appended in array order through pushAsValue, so each one is wrapped into native
     * first. A null element becomes handle 0. A null array throws NullPointerException.
     */
    public void nxJavaArrayToCPPObject(WhereExpression_ComparisonClause[] value) {
        for (int i = 0; i < value.length; i++) {
            pushAsValue(value[i]);
        }
    }
}
