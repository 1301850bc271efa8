/*
 * Presents a native array of WhereExpression_PatternClause objects, addressed through cppHandle,
 * as a Java list with index access, insertion, search, erase, copy, splice and delete. Each public
 * method maps its arguments to handles and delegates to a private native method of the same shape.
 * Plain push and get exchange handles only. pushAsValue and getAsValue also sync the element's
 * Java fields with native, and the whole-array conversions rely on these value methods.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_WhereExpression_PatternClause {
    /**
     * The handle is zero after the NXType constructor or after a temporary conversion has deleted
     * the native array. All other constructors set it from native or from a supplied NXDatatype.
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    public int length;

    public protobuf_array_WhereExpression_PatternClause(NXDatatype datatype) {
        this.cppHandle = datatype.getcppHandle();
    }

    /**
     * No native array is created here, so cppHandle stays zero until setcppHandle is called.
     */
    public protobuf_array_WhereExpression_PatternClause(NXType nxtype) {
        this._nxtype = nxtype;
    }

    public protobuf_array_WhereExpression_PatternClause() {
        this.cppHandle = init_protobuf_array_WhereExpression_PatternClause();
    }

    /**
     * The Java elements are wrapped into a scratch native array by nxJavaArrayToCPPObject, and
     * that handle goes to the native initializer. A null array sends 0 instead.
     */
    public protobuf_array_WhereExpression_PatternClause(WhereExpression_PatternClause[] values) {
        long cppHandle = 0;
        if (values != null) {
            protobuf_array_WhereExpression_PatternClause valueArrayObject = new protobuf_array_WhereExpression_PatternClause();
            valueArrayObject.nxJavaArrayToCPPObject(values);
            cppHandle = valueArrayObject.getcppHandle();
        }
        this.cppHandle = init_protobuf_array_WhereExpression_PatternClause(cppHandle);
    }

    public long getcppHandle() {
        return this.cppHandle;
    }

    public void setcppHandle(long cppHandle) {
        this.cppHandle = cppHandle;
    }

    private native long init_protobuf_array_WhereExpression_PatternClause();

    private native long init_protobuf_array_WhereExpression_PatternClause(long valuesHandle);

    public int getlength() {
        return native_getlength(this.cppHandle);
    }

    private native int native_getlength(long handle);

    public WhereExpression_PatternClause at(int index) {
        long elementHandle = native_at(this.cppHandle, index);
        if (elementHandle == 0) {
            return null;
        }
        return new WhereExpression_PatternClause(new NXDatatype(elementHandle));
    }

    private native long native_at(long handle, int index);

    /**
     * Gives a wrapper on the element's native handle without calling NXPopulateCPPToJObject, so
     * its Java fields are not filled. A zero handle yields null.
     */
    public WhereExpression_PatternClause get(int index) {
        long elementHandle = native_get(this.cppHandle, index);
        if (elementHandle == 0) {
            return null;
        }
        return new WhereExpression_PatternClause(new NXDatatype(elementHandle));
    }

    private native long native_get(long handle, int index);

    /**
     * After wrapping the element handle, NXPopulateCPPToJObject(true) loads its native state into
     * the wrapper's Java fields. A zero handle yields null before that step.
     */
    public WhereExpression_PatternClause getAsValue(int index) {
        long elementHandle = native_getAsValue(this.cppHandle, index);
        if (elementHandle == 0) {
            return null;
        }
        WhereExpression_PatternClause value = new WhereExpression_PatternClause(new NXDatatype(elementHandle));
        value.NXPopulateCPPToJObject(true);
        return value;
    }

    private native long native_getAsValue(long handle, int index);

    public void push(int index, WhereExpression_PatternClause value) {
        long valueCPP = 0;
        if (value != null) {
            valueCPP = value.getcppHandle();
        }
        native_push(this.cppHandle, index, valueCPP);
    }

    private native void native_push(long handle, int index, long valueHandle);

    /**
     * Passes the handle as it stands, without calling WrapJObjectToCpp. A null value sends 0.
     */
    public void push(WhereExpression_PatternClause value) {
        long valueCPP = 0;
        if (value != null) {
            valueCPP = value.getcppHandle();
        }
        native_push(this.cppHandle, valueCPP);
    }

    private native void native_push(long handle, long valueHandle);

    public void pushAsValue(WhereExpression_PatternClause value) {
        long valueCPP = 0;
        if (value != null) {
            value.WrapJObjectToCpp();
            valueCPP = value.getcppHandle();
        }
        native_pushAsValue(this.cppHandle, valueCPP);
    }

    private native void native_pushAsValue(long handle, long valueHandle);

    /**
     * Like the appending overload, but the index goes to native as well. WrapJObjectToCpp still
     * runs before the handle is read.
     */
    public void pushAsValue(int index, WhereExpression_PatternClause value) {
        long valueCPP = 0;
        if (value != null) {
            value.WrapJObjectToCpp();
            valueCPP = value.getcppHandle();
        }
        native_pushAsValue(this.cppHandle, index, valueCPP);
    }

    private native void native_pushAsValue(long handle, int index, long valueHandle);

    public int indexOf(WhereExpression_PatternClause value) {
        long valueCPP = 0;
        if (value != null) {
            valueCPP = value.getcppHandle();
        }
        return native_indexOf(this.cppHandle, valueCPP);
    }

    private native int native_indexOf(long handle, long valueHandle);

    /**
     * first and last go to native as given, and no range check is made in Java.
     */
    public void erase(int first, int last) {
        native_erase(this.cppHandle, first, last);
    }

    private native void native_erase(long handle, int first, int last);

    public void CopyFrom(protobuf_array_WhereExpression_PatternClause other) {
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

    public void replace(int index, WhereExpression_PatternClause value) {
        long valueCPP = 0;
        if (value != null) {
            valueCPP = value.getcppHandle();
        }
        native_replace(this.cppHandle, index, valueCPP);
    }

    private native void native_replace(long handle, int index, long valueHandle);

    /**
     * A zero handle from native makes this return null. Otherwise the spliced native array is
     * converted through a temporary wrapper with bIsTemporaryObject true, which deletes it after
     * the copy.
     */
    public WhereExpression_PatternClause[] splice(int start, int end) {
        long splicedHandle = native_splice(this.cppHandle, start, end);
        if (splicedHandle == 0) {
            return null;
        }
        return new protobuf_array_WhereExpression_PatternClause(new NXDatatype(splicedHandle)).nxCPPObjectToJavaArray(true);
    }

    private native long native_splice(long handle, int start, int end);

    public void delete() {
        native_delete(this.cppHandle);
    }

    private native void native_delete(long handle);

    /**
     * The array length comes from getlength, which is called again on each loop test, and every
     * slot is filled by getAsValue. A native length of 4 gives slots 0 to 3, and a slot is null if
     * native returns handle 0. When bIsTemporaryObject is true, the native array is deleted and
     * cppHandle set to 0.
     */
    public WhereExpression_PatternClause[] nxCPPObjectToJavaArray(boolean bIsTemporaryObject) {
        WhereExpression_PatternClause[] retJavaArray = new WhereExpression_PatternClause[getlength()];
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
     * Appends each element in order through pushAsValue, wrapping its Java state into native. Null
     * elements go in as handle 0, and a null array throws NullPointerException.
     */
    public void nxJavaArrayToCPPObject(WhereExpression_PatternClause[] value) {
        for (int i = 0; i < value.length; i++) {
            pushAsValue(value[i]);
        }
    }
}
