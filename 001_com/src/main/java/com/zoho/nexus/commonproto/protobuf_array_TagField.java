/*
 * Wraps a native list of TagField messages behind a long handle, passing it to a private native
 * method for every list operation. Elements travel as native handles and are wrapped in TagField
 * objects through NXDatatype. getAsValue populates each wrapper with NXPopulateCPPToJObject(true),
 * and pushAsValue calls WrapJObjectToCpp before reading the handle. at, get, push, replace and
 * indexOf work on raw handles only. Conversion to and from Java arrays uses the AsValue methods.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_TagField {
    /**
     * Handle passed to every native call; nxCPPObjectToJavaArray(true) sets it to 0 after the
     * native list is deleted.
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    public int length;
    /**
     * Adopts dt's handle without creating a native list; splice wraps its returned handle this
     * way.
     */
    public protobuf_array_TagField(NXDatatype dt) {
        this.cppHandle = dt.getcppHandle();
    }

    /**
     * Leaves cppHandle at 0 until setcppHandle gives it a handle.
     */
    public protobuf_array_TagField(NXType type) {
        this._nxtype = type;
    }

    public protobuf_array_TagField() {
        this.cppHandle = this.init_protobuf_array_TagField();
    }

    /**
     * Builds a temporary native list from the array and hands its handle to the native init
     * overload; a null array passes 0.
     */
    public protobuf_array_TagField(TagField[] list) {
        long listHnd = 0;
        if(list != null)
        {
            protobuf_array_TagField _list = new protobuf_array_TagField();
            _list.nxJavaArrayToCPPObject(list);
            listHnd = _list.getcppHandle();
        }

        this.cppHandle = this.init_protobuf_array_TagField(listHnd);
    }

    public long getcppHandle() { return this.cppHandle; }
    public void setcppHandle(long cppHandle) { this.cppHandle = cppHandle; }
    private native long init_protobuf_array_TagField();
    private native long init_protobuf_array_TagField(long list);
    public int getlength() { return this.native_getlength(this.cppHandle); }

    private native int native_getlength(long hnd);
    /**
     * A 0 handle gives null. Otherwise it returns a TagField wrapping the handle without
     * NXPopulateCPPToJObject, in contrast to getAsValue.
     */
    public TagField at(int index) {
        long retHnd = this.native_at(this.cppHandle, index);
        if(retHnd == 0)
            return null;
        NXDatatype dt = new NXDatatype(retHnd);
        TagField ret = new TagField(dt);

        return ret;
    }

    private native long native_at(long hnd, int index);
    public TagField get(int index) {
        long retHnd = this.native_get(this.cppHandle, index);
        if(retHnd == 0)
            return null;
        NXDatatype dt = new NXDatatype(retHnd);
        TagField ret = new TagField(dt);

        return ret;
    }

    private native long native_get(long hnd, int index);
    /**
     * Like get, but calls NXPopulateCPPToJObject(true) on the wrapper before returning it; a 0
     * handle still gives null.
     */
    public TagField getAsValue(int index) {
        long retHnd = this.native_getAsValue(this.cppHandle, index);
        if(retHnd == 0)
            return null;
        NXDatatype dt = new NXDatatype(retHnd);
        TagField ret = new TagField(dt);

        ret.NXPopulateCPPToJObject(true);
        return ret;
    }

    private native long native_getAsValue(long hnd, int index);
    /**
     * Sends val's handle unchanged, without the WrapJObjectToCpp step that pushAsValue performs; a
     * null val sends 0.
     */
    public void push(int index, TagField val) {
        long valHnd = 0;
        if(val != null)
        {

            valHnd = val.getcppHandle();
        }

        this.native_push(this.cppHandle, index, valHnd);
    }

    private native void native_push(long hnd, int index, long val);
    public void push(TagField val) {
        long valHnd = 0;
        if(val != null)
        {

            valHnd = val.getcppHandle();
        }

        this.native_push(this.cppHandle, valHnd);
    }

    private native void native_push(long hnd, long val);
    /**
     * Calls WrapJObjectToCpp on val before its handle is read; a null val skips that call and
     * sends handle 0.
     */
    public void pushAsValue(TagField val) {
        long valHnd = 0;
        if(val != null)
        {
            val.WrapJObjectToCpp();
            valHnd = val.getcppHandle();
        }

        this.native_pushAsValue(this.cppHandle, valHnd);
    }

    private native void native_pushAsValue(long hnd, long val);
    public void pushAsValue(int index, TagField val) {
        long valHnd = 0;
        if(val != null)
        {
            val.WrapJObjectToCpp();
            valHnd = val.getcppHandle();
        }

        this.native_pushAsValue(this.cppHandle, index, valHnd);
    }

    private native void native_pushAsValue(long hnd, int index, long val);
    /**
     * Matches by val's current handle, with no WrapJObjectToCpp call; null searches for handle 0.
     */
    public int indexOf(TagField val) {
        long valHnd = 0;
        if(val != null)
        {

            valHnd = val.getcppHandle();
        }

        return this.native_indexOf(this.cppHandle, valHnd);
    }

    private native int native_indexOf(long hnd, long val);
    public void erase(int index, int length) { this.native_erase(this.cppHandle, index, length); }

    private native void native_erase(long hnd, int index, int length);
    /**
     * A null list sends handle 0 to the native copy.
     */
    public void CopyFrom(protobuf_array_TagField list) {
        long listHnd = 0;
        if(list != null)
        {
            listHnd = list.getcppHandle();
        }

        this.native_CopyFrom(this.cppHandle, listHnd);
    }

    private native void native_CopyFrom(long hnd, long list);
    public void clear() { this.native_clear(this.cppHandle); }

    private native void native_clear(long hnd);
    public void replace(int index, TagField val) {
        long valHnd = 0;
        if(val != null)
        {

            valHnd = val.getcppHandle();
        }

        this.native_replace(this.cppHandle, index, valHnd);
    }

    private native void native_replace(long hnd, int index, long val);
    /**
     * Returns null for handle 0. Otherwise the returned list is converted through getAsValue and
     * then deleted, so only the Java array remains.
     */
    public TagField[] splice(int index, int count) {
        long retHnd = this.native_splice(this.cppHandle, index, count);
        if(retHnd == 0)
        {
            return null;
        }
        else{
            NXDatatype dt = new NXDatatype(retHnd);
            protobuf_array_TagField ret = new protobuf_array_TagField(dt);
            TagField retArr[] = ret.nxCPPObjectToJavaArray(true);
            return retArr;
        }
    }

    private native long native_splice(long hnd, int index, int count);
    public void delete() { this.native_delete(this.cppHandle); }

    private native void native_delete(long hnd);
    /**
     * Reads every element with getAsValue, so each TagField returned has been populated; an
     * element with native handle 0 stays null. When isDelete is true, the list is freed and
     * cppHandle is zeroed.
     */
    public TagField[] nxCPPObjectToJavaArray(boolean isDelete) {
        TagField retArr[] = new TagField[this.getlength()];
        for(int i = 0; i< this.getlength(); i++)
        {
            retArr[i] = this.getAsValue(i);
        }

        if(isDelete == true)
        {
            this.delete();
            this.cppHandle = 0;
        }
        return retArr;
    }

    /**
     * Pushes each element with pushAsValue in array order; null elements push handle 0, and a null
     * array throws NullPointerException at list.length.
     */
    public void nxJavaArrayToCPPObject(TagField[] list) {
        for(int i = 0; i< list.length; i++)
        {
            this.pushAsValue(list[i]);
        }
    }
}
