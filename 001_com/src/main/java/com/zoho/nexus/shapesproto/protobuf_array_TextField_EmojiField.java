/*
 * Keeps a native array of TextField_EmojiField under a long handle, and turns each Java call into
 * a private native call on that handle. at and get return wrappers around element handles, while
 * getAsValue also populates the wrapper from native data. pushAsValue wraps an element's Java
 * state before sending its handle, whereas push, replace and indexOf send the handle as it stands.
 * Whole arrays move through nxJavaArrayToCPPObject and nxCPPObjectToJavaArray, and splice and the
 * array constructor are built on them.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_TextField_EmojiField {

    /**
     * Native array address, passed as the first argument to every native method; 0 means no array.
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    public int length = 0;

    /**
     * Takes over obj's handle without allocating; used by splice.
     */
    public protobuf_array_TextField_EmojiField(NXDatatype obj){
        this.cppHandle = obj.getcppHandle();
    }

    /**
     * Sets only the type tag; cppHandle stays 0 until setcppHandle is called.
     */
    public protobuf_array_TextField_EmojiField(NXType type){
        this._nxtype = type;
    }

    public protobuf_array_TextField_EmojiField(){
        this.cppHandle = init_protobuf_array_TextField_EmojiField();
    }

    /**
     * Builds a temporary native array from arr by value and hands its handle to the one-argument
     * init. The temporary is deleted once init returns, leaving only the array init produced. With
     * a null arr, no temporary exists and init receives 0.
     */
    public protobuf_array_TextField_EmojiField(TextField_EmojiField []arr){
        long ptr = 0L;
        protobuf_array_TextField_EmojiField arrObj = null;
        if(arr != null){
            arrObj = new protobuf_array_TextField_EmojiField();
            arrObj.nxJavaArrayToCPPObject(arr);
            ptr = arrObj.getcppHandle();
        }
        this.cppHandle  = init_protobuf_array_TextField_EmojiField(ptr);
        if(arrObj != null){
            arrObj.delete();
        }

    }

    public long getcppHandle(){
        return cppHandle;
    }

    public void setcppHandle(long ptr){
        this.cppHandle = ptr;
    }

    private native long init_protobuf_array_TextField_EmojiField();

    private native long init_protobuf_array_TextField_EmojiField(long ptr);

    public int getlength(){
        return native_getlength(cppHandle);
    }

    private native int native_getlength(long cppHandle);

    /**
     * Returns null when the native side yields 0; otherwise wraps the handle without populating
     * Java fields.
     */
    public TextField_EmojiField at(int idx){
        long ret = native_at(cppHandle, idx);
        if( ret == 0){
            return null;
        }
        NXDatatype nxd = new NXDatatype(ret);

        return new TextField_EmojiField(nxd);
    }

    private native long native_at(long cppHandle, int idx);

    /**
     * Same wrapping as at, reached through native_get.
     */
    public TextField_EmojiField get(int idx){
        long ret = native_get(cppHandle, idx);
        if( ret == 0){
            return null;
        }
        NXDatatype nxd = new NXDatatype(ret);

        return new TextField_EmojiField(nxd);
    }

    private native long native_get(long cppHandle, int idx);

    /**
     * After wrapping, NXPopulateCPPToJObject(true) fills the object; this is the form
     * nxCPPObjectToJavaArray collects.
     */
    public TextField_EmojiField getAsValue(int idx){
        long ret = native_getAsValue(cppHandle, idx);
        if( ret == 0){
            return null;
        }
        NXDatatype nxd = new NXDatatype(ret);
        TextField_EmojiField obj = new TextField_EmojiField(nxd);
        obj.NXPopulateCPPToJObject(true);
        return obj;
    }

    private native long native_getAsValue(long cppHandle, int idx);

    /**
     * Inserts at idx using ele's existing handle, with null sent as 0 and no wrapping step.
     */
    public void push(int idx, TextField_EmojiField ele){
        long r2 = 0L;
        if( ele != null){
            r2 = ele.getcppHandle();
        }
        native_push(cppHandle, idx, r2);
    }

    private native void native_push(long cppHandle, int idx, long element);

    public void push(TextField_EmojiField ele){
        long r2 = 0L;
        if( ele != null){
            r2 = ele.getcppHandle();
        }
        native_push(cppHandle, r2);
    }

    private native void native_push(long cppHandle, long element);

    /**
     * Calls WrapJObjectToCpp before reading the handle; without that call, the handle would not
     * reflect the object's Java-side state.
     */
    public void pushAsValue(TextField_EmojiField ele){
        long r2 = 0L;
        if( ele != null){
            ele.WrapJObjectToCpp();
            r2 = ele.getcppHandle();
        }
        native_pushAsValue(cppHandle, r2);
    }

    private native void native_pushAsValue(long cppHandle, long element);

    public void pushAsValue(int idx, TextField_EmojiField ele){
        long r2 = 0L;
        if( ele != null){
            ele.WrapJObjectToCpp();
            r2 = ele.getcppHandle();
        }
        native_pushAsValue(cppHandle, idx, r2);
    }

    private native void native_pushAsValue(long cppHandle, int idx, long element);

    /**
     * Searches by handle, with null mapped to 0.
     */
    public int indexOf(TextField_EmojiField ele){
        long r1 = 0L;
        if( ele != null){
            r1 = ele.getcppHandle();
        }
        return native_indexOf(cppHandle, r1);
    }

    private native int native_indexOf(long cppHandle, long ele);

    public void erase(int start, int count){
        native_erase(cppHandle, start, count);
    }

    private native void native_erase(long cppHandle, int start, int count);

    /**
     * The source array's handle is passed, or 0 for null.
     */
    public void CopyFrom(protobuf_array_TextField_EmojiField i){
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

    /**
     * Overwrites position idx with ele's handle as is, and sends 0 for null.
     */
    public void replace(int idx, TextField_EmojiField ele){
        long r2 = 0L;
        if( ele != null){
            r2 = ele.getcppHandle();
        }
        native_replace(cppHandle, idx, r2);
    }

    private native void native_replace(long cppHandle, int idx, long element);

    /**
     * Converts the native array returned for start and count into Java values, and frees it
     * through the releasing conversion. Returns null when the native side gives 0.
     */
    public TextField_EmojiField[] splice(int start, int count){
        long ret = native_splice(cppHandle, start, count);
        if( ret == 0){
            return null;
        }
        NXDatatype nxd = new NXDatatype(ret);

        protobuf_array_TextField_EmojiField newdt = new protobuf_array_TextField_EmojiField(nxd);
        TextField_EmojiField []retArr = newdt.nxCPPObjectToJavaArray(true);
        return retArr;
    }

    private native long native_splice(long cppHandle, int start, int count);

    /**
     * Frees the native array but leaves cppHandle unchanged; only nxCPPObjectToJavaArray(true)
     * also zeroes it.
     */
    public void delete(){
        native_delete(cppHandle);
    }

    private native void native_delete(long cppHandle);

    /**
     * One getAsValue per index from 0 to getlength minus 1. When release is true, the native array
     * is then deleted and the handle set to 0.
     */
    public TextField_EmojiField[] nxCPPObjectToJavaArray(boolean release){
        TextField_EmojiField[] arr = null;
        arr = new TextField_EmojiField[this.getlength()];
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
     * Pushes each entry by value in order; a null arr throws on arr.length.
     */
    public void nxJavaArrayToCPPObject(TextField_EmojiField[] arr){
        for(int i=0; i<arr.length; i++){
            this.pushAsValue(arr[i]);
        }
    }

}
