/*
 * Wraps a native array of TextField_DataFieldProps_TableFieldProps_TableCellValue elements behind
 * a long handle, and forwards every operation to a private native method that receives that
 * handle. Elements cross the boundary in two ways. As views, at, get, push, replace and indexOf
 * pass raw element handles. As values, getAsValue and pushAsValue first sync the element object
 * between its Java fields and its native form. nxJavaArrayToCPPObject and nxCPPObjectToJavaArray
 * convert whole Java arrays, and splice reuses the second on the native array it gets back. A
 * handle of 0 stands for "no object" in both directions.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_TextField_DataFieldProps_TableFieldProps_TableCellValue {

    /**
     * Native address of the array: 0 until a native-initialising constructor or setcppHandle
     * assigns it, and set back to 0 by a releasing nxCPPObjectToJavaArray.
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    public int length = 0;

    /**
     * Adopts the handle already held by obj without allocating anything; splice relies on this to
     * wrap the array it receives.
     */
    public protobuf_array_TextField_DataFieldProps_TableFieldProps_TableCellValue(NXDatatype obj){
        this.cppHandle = obj.getcppHandle();
    }

    /**
     * Records only the type tag, so cppHandle keeps Java's default of 0 and every call passes 0 to
     * native code until setcppHandle supplies a real handle.
     */
    public protobuf_array_TextField_DataFieldProps_TableFieldProps_TableCellValue(NXType type){
        this._nxtype = type;
    }

    public protobuf_array_TextField_DataFieldProps_TableFieldProps_TableCellValue(){
        this.cppHandle = init_protobuf_array_TextField_DataFieldProps_TableFieldProps_TableCellValue();
    }

    /**
     * Fills a temporary native array by value from arr, then passes the temporary's handle to the
     * one-argument init; a null arr makes init receive 0 instead.
     */
    public protobuf_array_TextField_DataFieldProps_TableFieldProps_TableCellValue(TextField_DataFieldProps_TableFieldProps_TableCellValue []arr){
        long ptr = 0L;
        if(arr != null){
            protobuf_array_TextField_DataFieldProps_TableFieldProps_TableCellValue arrObj = new protobuf_array_TextField_DataFieldProps_TableFieldProps_TableCellValue();
            // Each entry goes through pushAsValue, so its Java fields are wrapped into native form
            // first, and a null entry is pushed as handle 0.
            arrObj.nxJavaArrayToCPPObject(arr);
            ptr = arrObj.getcppHandle();
        }
        this.cppHandle  = init_protobuf_array_TextField_DataFieldProps_TableFieldProps_TableCellValue(ptr);

    }

    public long getcppHandle(){
        return cppHandle;
    }

    public void setcppHandle(long ptr){
        this.cppHandle = ptr;
    }

    private native long init_protobuf_array_TextField_DataFieldProps_TableFieldProps_TableCellValue();

    private native long init_protobuf_array_TextField_DataFieldProps_TableFieldProps_TableCellValue(long ptr);

    public int getlength(){
        return native_getlength(cppHandle);
    }

    private native int native_getlength(long cppHandle);

    /**
     * Wraps the element handle found at idx without populating any Java fields, and returns null
     * when the native side reports 0.
     */
    public TextField_DataFieldProps_TableFieldProps_TableCellValue at(int idx){
        long ret = native_at(cppHandle, idx);
        if( ret == 0){
            return null;
        }
        NXDatatype nxd = new NXDatatype(ret);

        return new TextField_DataFieldProps_TableFieldProps_TableCellValue(nxd);
    }

    private native long native_at(long cppHandle, int idx);

    public TextField_DataFieldProps_TableFieldProps_TableCellValue get(int idx){
        long ret = native_get(cppHandle, idx);
        if( ret == 0){
            return null;
        }
        NXDatatype nxd = new NXDatatype(ret);

        return new TextField_DataFieldProps_TableFieldProps_TableCellValue(nxd);
    }

    private native long native_get(long cppHandle, int idx);

    /**
     * Unlike get, calls NXPopulateCPPToJObject(true) on the new wrapper before returning it; both
     * array conversions depend on this path.
     */
    public TextField_DataFieldProps_TableFieldProps_TableCellValue getAsValue(int idx){
        long ret = native_getAsValue(cppHandle, idx);
        if( ret == 0){
            return null;
        }
        NXDatatype nxd = new NXDatatype(ret);
        TextField_DataFieldProps_TableFieldProps_TableCellValue obj = new TextField_DataFieldProps_TableFieldProps_TableCellValue(nxd);
        obj.NXPopulateCPPToJObject(true);
        return obj;
    }

    private native long native_getAsValue(long cppHandle, int idx);

    /**
     * Sends ele's current handle without calling WrapJObjectToCpp first, so Java-side changes not
     * yet wrapped are not part of it; a null ele becomes 0.
     */
    public void push(int idx, TextField_DataFieldProps_TableFieldProps_TableCellValue ele){
        long r2 = 0L;
        if( ele != null){
            r2 = ele.getcppHandle();
        }
        native_push(cppHandle, idx, r2);
    }

    private native void native_push(long cppHandle, int idx, long element);

    public void push(TextField_DataFieldProps_TableFieldProps_TableCellValue ele){
        long r2 = 0L;
        if( ele != null){
            r2 = ele.getcppHandle();
        }
        native_push(cppHandle, r2);
    }

    private native void native_push(long cppHandle, long element);

    /**
     * WrapJObjectToCpp runs before the handle is read, so the handle sent is the one present after
     * wrapping; the indexed overload below does the same at position idx.
     */
    public void pushAsValue(TextField_DataFieldProps_TableFieldProps_TableCellValue ele){
        long r2 = 0L;
        if( ele != null){
            ele.WrapJObjectToCpp();
            r2 = ele.getcppHandle();
        }
        native_pushAsValue(cppHandle, r2);
    }

    private native void native_pushAsValue(long cppHandle, long element);

    public void pushAsValue(int idx, TextField_DataFieldProps_TableFieldProps_TableCellValue ele){
        long r2 = 0L;
        if( ele != null){
            ele.WrapJObjectToCpp();
            r2 = ele.getcppHandle();
        }
        native_pushAsValue(cppHandle, idx, r2);
    }

    private native void native_pushAsValue(long cppHandle, int idx, long element);

    /**
     * Matches by handle, with null mapped to 0; the index is whatever the native side returns.
     */
    public int indexOf(TextField_DataFieldProps_TableFieldProps_TableCellValue ele){
        long r1 = 0L;
        if( ele != null){
            r1 = ele.getcppHandle();
        }
        return native_indexOf(cppHandle, r1);
    }

    private native int native_indexOf(long cppHandle, long ele);

    /**
     * start and count reach native code with no Java-side range check.
     */
    public void erase(int start, int count){
        native_erase(cppHandle, start, count);
    }

    private native void native_erase(long cppHandle, int start, int count);

    /**
     * A null source is sent as handle 0.
     */
    public void CopyFrom(protobuf_array_TextField_DataFieldProps_TableFieldProps_TableCellValue i){
        long r1 = 0L;
        if( i != null){
            r1 = i.getcppHandle();
        }
        native_CopyFrom(cppHandle, r1);
    }

    private native void native_CopyFrom(long cppHandle, long i);

    public void clear(){
        native_clear(cppHandle);
    }

    private native void native_clear(long cppHandle);

    public void replace(int idx, TextField_DataFieldProps_TableFieldProps_TableCellValue ele){
        long r2 = 0L;
        if( ele != null){
            r2 = ele.getcppHandle();
        }
        native_replace(cppHandle, idx, r2);
    }

    private native void native_replace(long cppHandle, int idx, long element);

    /**
     * native_splice(start, count) yields the handle of a separate native array, which is converted
     * to Java values and then freed by nxCPPObjectToJavaArray(true). The caller therefore ends up
     * holding only Java objects. Returns null when the native side gives 0.
     */
    public TextField_DataFieldProps_TableFieldProps_TableCellValue[] splice(int start, int count){
        long ret = native_splice(cppHandle, start, count);
        if( ret == 0){
            return null;
        }
        NXDatatype nxd = new NXDatatype(ret);

        protobuf_array_TextField_DataFieldProps_TableFieldProps_TableCellValue newdt = new protobuf_array_TextField_DataFieldProps_TableFieldProps_TableCellValue(nxd);
        TextField_DataFieldProps_TableFieldProps_TableCellValue []retArr = newdt.nxCPPObjectToJavaArray(true);
        return retArr;
    }

    private native long native_splice(long cppHandle, int start, int count);

    public void delete(){
        native_delete(cppHandle);
    }

    private native void native_delete(long cppHandle);

    /**
     * Sizes the result from getlength and fills slot i with getAsValue(i); for a length of 3 that
     * means getAsValue(0), (1) and (2). getlength is re-read at every loop test. With release
     * true, the native array is deleted and cppHandle zeroed, so later calls on this wrapper pass
     * 0.
     */
    public TextField_DataFieldProps_TableFieldProps_TableCellValue[] nxCPPObjectToJavaArray(boolean release){
        TextField_DataFieldProps_TableFieldProps_TableCellValue[] arr = null;
        arr = new TextField_DataFieldProps_TableFieldProps_TableCellValue[this.getlength()];
        for(int i = 0; i< this.getlength(); i++){
            arr[i] = this.getAsValue(i);
        }
        if(release){
            this.delete();
            this.cppHandle = 0;
        }
        return arr;
    }

    /**
     * Appends in order through pushAsValue; arr.length is read without a null check, so arr must
     * not be null.
     */
    public void nxJavaArrayToCPPObject(TextField_DataFieldProps_TableFieldProps_TableCellValue[] arr){
        for(int i=0; i<arr.length; i++){
            this.pushAsValue(arr[i]);
        }
    }

}
