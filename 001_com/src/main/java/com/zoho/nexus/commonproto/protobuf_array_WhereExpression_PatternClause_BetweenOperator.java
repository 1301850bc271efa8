/*
 * Mirrors a native array of WhereExpression_PatternClause_BetweenOperator objects behind a long
 * handle and exposes list operations on it, each delegated to a private native method. Arguments
 * are reduced to handles, with null becoming 0, and native results of handle 0 are turned into
 * null. Elements move by handle alone or as values: pushAsValue calls WrapJObjectToCpp before
 * passing the handle, and getAsValue calls NXPopulateCPPToJObject on the new wrapper. Building
 * from a Java array, converting back to one, and splice all go through those value paths. A valid
 * handle must be in place before any list method is called.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_WhereExpression_PatternClause_BetweenOperator {
    /**
     * Zero means no native array is attached. This holds after the NXType constructor, and after
     * nxCPPObjectToJavaArray deletes a temporary array.
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    public int length;

    public protobuf_array_WhereExpression_PatternClause_BetweenOperator(NXDatatype datatype) {
        this.cppHandle = datatype.getcppHandle();
    }

    /**
     * Only the type is recorded and cppHandle stays zero, so a handle must be set through
     * setcppHandle before use.
     */
    public protobuf_array_WhereExpression_PatternClause_BetweenOperator(NXType nxtype) {
        this._nxtype = nxtype;
    }

    public protobuf_array_WhereExpression_PatternClause_BetweenOperator() {
        this.cppHandle = init_protobuf_array_WhereExpression_PatternClause_BetweenOperator();
    }

    /**
     * For a non-null array, a scratch native array is filled in order with pushAsValue, and its
     * handle is given to the native initializer. A null array gives handle 0.
     */
    public protobuf_array_WhereExpression_PatternClause_BetweenOperator(WhereExpression_PatternClause_BetweenOperator[] values) {
        long cppHandle = 0;
        if (values != null) {
            protobuf_array_WhereExpression_PatternClause_BetweenOperator valueArrayObject = new protobuf_array_WhereExpression_PatternClause_BetweenOperator();
            valueArrayObject.nxJavaArrayToCPPObject(values);
            cppHandle = valueArrayObject.getcppHandle();
        }
        this.cppHandle = init_protobuf_array_WhereExpression_PatternClause_BetweenOperator(cppHandle);
    }

    public long getcppHandle() {
        return this.cppHandle;
    }

    public void setcppHandle(long cppHandle) {
        this.cppHandle = cppHandle;
    }

    private native long init_protobuf_array_WhereExpression_PatternClause_BetweenOperator();

    private native long init_protobuf_array_WhereExpression_PatternClause_BetweenOperator(long valuesHandle);

    /**
     * Each call queries native afresh, so the count follows any push, erase or clear done since.
     */
    public int getlength() {
        return native_getlength(this.cppHandle);
    }

    private native int native_getlength(long handle);

    /**
     * The wrapper returned here shares the element's native handle, and its Java fields are not
     * populated. A zero handle from native yields null.
     */
    public WhereExpression_PatternClause_BetweenOperator at(int index) {
        long elementHandle = native_at(this.cppHandle, index);
        if (elementHandle == 0) {
            return null;
        }
        return new WhereExpression_PatternClause_BetweenOperator(new NXDatatype(elementHandle));
    }

    private native long native_at(long handle, int index);

    public WhereExpression_PatternClause_BetweenOperator get(int index) {
        long elementHandle = native_get(this.cppHandle, index);
        if (elementHandle == 0) {
            return null;
        }
        return new WhereExpression_PatternClause_BetweenOperator(new NXDatatype(elementHandle));
    }

    private native long native_get(long handle, int index);

    /**
     * Differs from get only in calling NXPopulateCPPToJObject(true) on the new wrapper, which
     * copies the native element's state into its Java fields.
     */
    public WhereExpression_PatternClause_BetweenOperator getAsValue(int index) {
        long elementHandle = native_getAsValue(this.cppHandle, index);
        if (elementHandle == 0) {
            return null;
        }
        WhereExpression_PatternClause_BetweenOperator value = new WhereExpression_PatternClause_BetweenOperator(new NXDatatype(elementHandle));
        value.NXPopulateCPPToJObject(true);
        return value;
    }

    private native long native_getAsValue(long handle, int index);

    public void push(int index, WhereExpression_PatternClause_BetweenOperator value) {
        long valueCPP = 0;
        if (value != null) {
            valueCPP = value.getcppHandle();
        }
        native_push(this.cppHandle, index, valueCPP);
    }

    private native void native_push(long handle, int index, long valueHandle);

    public void push(WhereExpression_PatternClause_BetweenOperator value) {
        long valueCPP = 0;
        if (value != null) {
            valueCPP = value.getcppHandle();
        }
        native_push(this.cppHandle, valueCPP);
    }

    private native void native_push(long handle, long valueHandle);

    /**
     * WrapJObjectToCpp runs first, so the value's Java state is written into its native object
     * before the handle is appended. A null value passes 0 without that step.
     */
    public void pushAsValue(WhereExpression_PatternClause_BetweenOperator value) {
        long valueCPP = 0;
        if (value != null) {
            value.WrapJObjectToCpp();
            valueCPP = value.getcppHandle();
        }
        native_pushAsValue(this.cppHandle, valueCPP);
    }

    private native void native_pushAsValue(long handle, long valueHandle);

    public void pushAsValue(int index, WhereExpression_PatternClause_BetweenOperator value) {
        long valueCPP = 0;
        if (value != null) {
            value.WrapJObjectToCpp();
            valueCPP = value.getcppHandle();
        }
        native_pushAsValue(this.cppHandle, index, valueCPP);
    }

    private native void native_pushAsValue(long handle, int index, long valueHandle);

    /**
     * The search is made natively using only the value's handle. A null value searches for handle
     * 0.
     */
    public int indexOf(WhereExpression_PatternClause_BetweenOperator value) {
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

    public void CopyFrom(protobuf_array_WhereExpression_PatternClause_BetweenOperator other) {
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

    /**
     * The index and the handle go to native as given. Unlike pushAsValue, no WrapJObjectToCpp call
     * is made first.
     */
    public void replace(int index, WhereExpression_PatternClause_BetweenOperator value) {
        long valueCPP = 0;
        if (value != null) {
            valueCPP = value.getcppHandle();
        }
        native_replace(this.cppHandle, index, valueCPP);
    }

    private native void native_replace(long handle, int index, long valueHandle);

    /**
     * Returns null when native gives handle 0, not an empty array. Otherwise the result is read
     * out as values and the temporary native array is deleted by nxCPPObjectToJavaArray(true).
     */
    public WhereExpression_PatternClause_BetweenOperator[] splice(int start, int end) {
        long splicedHandle = native_splice(this.cppHandle, start, end);
        if (splicedHandle == 0) {
            return null;
        }
        return new protobuf_array_WhereExpression_PatternClause_BetweenOperator(new NXDatatype(splicedHandle)).nxCPPObjectToJavaArray(true);
    }

    private native long native_splice(long handle, int start, int end);

    /**
     * cppHandle keeps its old value after this call. Only nxCPPObjectToJavaArray zeroes it after
     * deleting.
     */
    public void delete() {
        native_delete(this.cppHandle);
    }

    private native void native_delete(long handle);

    /**
     * The array is sized by one getlength call, and getlength runs again on every loop test while
     * getAsValue fills each slot. For example, a length of 3 gives slots 0 to 2, and any slot
     * whose native handle is 0 stays null. If bIsTemporaryObject is true, the native array is
     * deleted and cppHandle set to 0, so the wrapper has no array afterwards.
     */
    public WhereExpression_PatternClause_BetweenOperator[] nxCPPObjectToJavaArray(boolean bIsTemporaryObject) {
        WhereExpression_PatternClause_BetweenOperator[] retJavaArray = new WhereExpression_PatternClause_BetweenOperator[getlength()];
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
     * Elements are appended in order through pushAsValue, and a null element is pushed as handle
     * 0. Passing a null array throws NullPointerException at value.length.
     */
    public void nxJavaArrayToCPPObject(WhereExpression_PatternClause_BetweenOperator[] value) {
        for (int i = 0; i < value.length; i++) {
            pushAsValue(value[i]);
        }
    }
}
