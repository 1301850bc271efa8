/*
 * Provides a Java view of a native array of TextLayerProperties, held by a long handle that each
 * method passes to its private native counterpart. Reading by index either wraps an element handle
 * (at, get) or also fills the wrapper from native data (getAsValue). Writing either sends an
 * element's handle unchanged (push, replace) or calls WrapJObjectToCpp first (pushAsValue). Bulk
 * conversion between Java arrays and the native array goes through nxJavaArrayToCPPObject and
 * nxCPPObjectToJavaArray, and splice hands its result to the second of these.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_TextLayerProperties {

    /**
     * Native array address, shared by every method call; 0 after a releasing conversion, or when
     * only the NXType constructor ran.
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    public int length = 0;

    /**
     * Adopts obj's handle without allocating; splice uses this to wrap the array it receives.
     */
    public protobuf_array_TextLayerProperties(NXDatatype obj){
        this.cppHandle = obj.getcppHandle();
    }

    /**
     * Stores only the type tag, so cppHandle is 0 until setcppHandle assigns one.
     */
    public protobuf_array_TextLayerProperties(NXType type){
        this._nxtype = type;
    }

    public protobuf_array_TextLayerProperties(){
        this.cppHandle = init_protobuf_array_TextLayerProperties();
    }

    /**
     * Converts arr into a temporary native array by value and gives its handle to the one-argument
     * init; a null arr makes init receive 0.
     */
    public protobuf_array_TextLayerProperties(TextLayerProperties []arr){
        long ptr = 0L;
        if(arr != null){
            protobuf_array_TextLayerProperties arrObj = new protobuf_array_TextLayerProperties();
            arrObj.nxJavaArrayToCPPObject(arr);
            ptr = arrObj.getcppHandle();
        }
        this.cppHandle  = init_protobuf_array_TextLayerProperties(ptr);

    }

    public long getcppHandle(){
        return cppHandle;
    }

    public void setcppHandle(long ptr){
        this.cppHandle = ptr;
    }

    private native long init_protobuf_array_TextLayerProperties();

    private native long init_protobuf_array_TextLayerProperties(long ptr);

    public int getlength(){
        return native_getlength(cppHandle);
    }

    private native int native_getlength(long cppHandle);

    /**
     * Wraps the element handle at idx as is, or returns null when native code reports 0.
     */
    public TextLayerProperties at(int idx){
        long ret = native_at(cppHandle, idx);
        if( ret == 0){
            return null;
        }
        NXDatatype nxd = new NXDatatype(ret);

        return new TextLayerProperties(nxd);
    }

    private native long native_at(long cppHandle, int idx);

    /**
     * Same as at, but through native_get.
     */
    public TextLayerProperties get(int idx){
        long ret = native_get(cppHandle, idx);
        if( ret == 0){
            return null;
        }
        NXDatatype nxd = new NXDatatype(ret);

        return new TextLayerProperties(nxd);
    }

    private native long native_get(long cppHandle, int idx);

    /**
     * Populates the wrapper through NXPopulateCPPToJObject(true) after creating it, which is why
     * nxCPPObjectToJavaArray uses this method instead of get.
     */
    public TextLayerProperties getAsValue(int idx){
        long ret = native_getAsValue(cppHandle, idx);
        if( ret == 0){
            return null;
        }
        NXDatatype nxd = new NXDatatype(ret);
        TextLayerProperties obj = new TextLayerProperties(nxd);
        obj.NXPopulateCPPToJObject(true);
        return obj;
    }

    private native long native_getAsValue(long cppHandle, int idx);

    /**
     * Inserts ele's handle at idx without wrapping its Java fields; null becomes 0.
     */
    public void push(int idx, TextLayerProperties ele){
        long r2 = 0L;
        if( ele != null){
            r2 = ele.getcppHandle();
        }
        native_push(cppHandle, idx, r2);
    }

    private native void native_push(long cppHandle, int idx, long element);

    public void push(TextLayerProperties ele){
        long r2 = 0L;
        if( ele != null){
            r2 = ele.getcppHandle();
        }
        native_push(cppHandle, r2);
    }

    private native void native_push(long cppHandle, long element);

    /**
     * WrapJObjectToCpp must run before getcppHandle so the handle sent matches the wrapped state;
     * the indexed overload follows the same order.
     */
    public void pushAsValue(TextLayerProperties ele){
        long r2 = 0L;
        if( ele != null){
            ele.WrapJObjectToCpp();
            r2 = ele.getcppHandle();
        }
        native_pushAsValue(cppHandle, r2);
    }

    private native void native_pushAsValue(long cppHandle, long element);

    public void pushAsValue(int idx, TextLayerProperties ele){
        long r2 = 0L;
        if( ele != null){
            ele.WrapJObjectToCpp();
            r2 = ele.getcppHandle();
        }
        native_pushAsValue(cppHandle, idx, r2);
    }

    private native void native_pushAsValue(long cppHandle, int idx, long element);

    /**
     * Matches by handle, so the same object passed in is what is found; null is sent as 0.
     */
    public int indexOf(TextLayerProperties ele){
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
     * The source is identified by its handle, or by 0 when null.
     */
    public void CopyFrom(protobuf_array_TextLayerProperties i){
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
     * Replaces position idx with ele's handle without wrapping first.
     */
    public void replace(int idx, TextLayerProperties ele){
        long r2 = 0L;
        if( ele != null){
            r2 = ele.getcppHandle();
        }
        native_replace(cppHandle, idx, r2);
    }

    private native void native_replace(long cppHandle, int idx, long element);

    /**
     * Wraps the native array returned for start and count, then converts it with release true. The
     * Java elements outlive that array, which is freed at once. Returns null on 0.
     */
    public TextLayerProperties[] splice(int start, int count){
        long ret = native_splice(cppHandle, start, count);
        if( ret == 0){
            return null;
        }
        NXDatatype nxd = new NXDatatype(ret);

        protobuf_array_TextLayerProperties newdt = new protobuf_array_TextLayerProperties(nxd);
        TextLayerProperties []retArr = newdt.nxCPPObjectToJavaArray(true);
        return retArr;
    }

    private native long native_splice(long cppHandle, int start, int count);

    /**
     * Frees the native array only; cppHandle keeps its old value.
     */
    public void delete(){
        native_delete(cppHandle);
    }

    private native void native_delete(long cppHandle);

    /**
     * Allocates getlength() slots and fills each with getAsValue(i), re-reading getlength on every
     * loop test. With release true, the native array is deleted and the handle zeroed, so this
     * wrapper no longer refers to it.
     */
    public TextLayerProperties[] nxCPPObjectToJavaArray(boolean release){
        TextLayerProperties[] arr = null;
        arr = new TextLayerProperties[this.getlength()];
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
     * Pushes each entry by value in array order; arr itself must be non-null.
     */
    public void nxJavaArrayToCPPObject(TextLayerProperties[] arr){
        for(int i=0; i<arr.length; i++){
            this.pushAsValue(arr[i]);
        }
    }

}
