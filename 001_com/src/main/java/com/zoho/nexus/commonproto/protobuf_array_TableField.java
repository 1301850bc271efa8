/*
 * Wraps a native list of TableField messages behind a long handle, forwarding each operation to a
 * private native method. Elements cross the boundary as their own native handles, wrapped in
 * TableField objects through NXDatatype. There are two paths for elements. getAsValue and
 * pushAsValue call NXPopulateCPPToJObject(true) or WrapJObjectToCpp on the element. at, get, push,
 * replace and indexOf use the raw handle without those calls. Array conversion uses the AsValue
 * path in both directions.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_TableField {
    /**
     * Handle passed to every native call; nxCPPObjectToJavaArray(true) resets it to 0 after
     * deleting the native list.
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    public int length;
    /**
     * Adopts the handle held by dt; splice uses this to wrap the list handle it receives.
     */
    public protobuf_array_TableField(NXDatatype dt) {
        this.cppHandle = dt.getcppHandle();
    }

    /**
     * Creates no native list, so cppHandle is 0 until setcppHandle supplies one.
     */
    public protobuf_array_TableField(NXType type) {
        this._nxtype = type;
    }

    public protobuf_array_TableField() {
        this.cppHandle = this.init_protobuf_array_TableField();
    }

    /**
     * Fills a temporary native list from the array and passes its handle to the native init
     * overload; a null array passes 0.
     */
    public protobuf_array_TableField(TableField[] list) {
        long listHnd = 0;
        if(list != null)
        {
            protobuf_array_TableField _list = new protobuf_array_TableField();
            _list.nxJavaArrayToCPPObject(list);
            listHnd = _list.getcppHandle();
        }

        this.cppHandle = this.init_protobuf_array_TableField(listHnd);
    }

    public long getcppHandle() { return this.cppHandle; }
    public void setcppHandle(long cppHandle) { this.cppHandle = cppHandle; }
    private native long init_protobuf_array_TableField();
    private native long init_protobuf_array_TableField(long list);
    public int getlength() { return this.native_getlength(this.cppHandle); }

    private native int native_getlength(long hnd);
    /**
     * Returns null for a 0 handle. Otherwise it wraps the handle in a TableField without calling
     * NXPopulateCPPToJObject, which getAsValue does.
     */
    public TableField at(int index) {
        long retHnd = this.native_at(this.cppHandle, index);
        if(retHnd == 0)
            return null;
        NXDatatype dt = new NXDatatype(retHnd);
        TableField ret = new TableField(dt);

        return ret;
    }

    private native long native_at(long hnd, int index);
    public TableField get(int index) {
        long retHnd = this.native_get(this.cppHandle, index);
        if(retHnd == 0)
            return null;
        NXDatatype dt = new NXDatatype(retHnd);
        TableField ret = new TableField(dt);

        return ret;
    }

    private native long native_get(long hnd, int index);
    /**
     * Differs from get only in calling NXPopulateCPPToJObject(true) on the wrapper before
     * returning it; a 0 handle still yields null.
     */
    public TableField getAsValue(int index) {
        long retHnd = this.native_getAsValue(this.cppHandle, index);
        if(retHnd == 0)
            return null;
        NXDatatype dt = new NXDatatype(retHnd);
        TableField ret = new TableField(dt);

        ret.NXPopulateCPPToJObject(true);
        return ret;
    }

    private native long native_getAsValue(long hnd, int index);
    /**
     * Passes val's handle as it stands, without the WrapJObjectToCpp call that pushAsValue makes;
     * a null val passes handle 0.
     */
    public void push(int index, TableField val) {
        long valHnd = 0;
        if(val != null)
        {

            valHnd = val.getcppHandle();
        }

        this.native_push(this.cppHandle, index, valHnd);
    }

    private native void native_push(long hnd, int index, long val);
    public void push(TableField val) {
        long valHnd = 0;
        if(val != null)
        {

            valHnd = val.getcppHandle();
        }

        this.native_push(this.cppHandle, valHnd);
    }

    private native void native_push(long hnd, long val);
    /**
     * Calls WrapJObjectToCpp on val before reading its handle. A null val skips that call and
     * passes 0.
     */
    public void pushAsValue(TableField val) {
        long valHnd = 0;
        if(val != null)
        {
            val.WrapJObjectToCpp();
            valHnd = val.getcppHandle();
        }

        this.native_pushAsValue(this.cppHandle, valHnd);
    }

    private native void native_pushAsValue(long hnd, long val);
    public void pushAsValue(int index, TableField val) {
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
     * Looks the element up by val's current handle, so a wrapper that has not been synced may not
     * match; null searches for handle 0.
     */
    public int indexOf(TableField val) {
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
     * A null list passes handle 0 to the native copy.
     */
    public void CopyFrom(protobuf_array_TableField list) {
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
    public void replace(int index, TableField val) {
        long valHnd = 0;
        if(val != null)
        {

            valHnd = val.getcppHandle();
        }

        this.native_replace(this.cppHandle, index, valHnd);
    }

    private native void native_replace(long hnd, int index, long val);
    /**
     * A 0 handle gives null. Any other handle becomes a TableField array through getAsValue, and
     * the native list behind that handle is then deleted.
     */
    public TableField[] splice(int index, int count) {
        long retHnd = this.native_splice(this.cppHandle, index, count);
        if(retHnd == 0)
        {
            return null;
        }
        else{
            NXDatatype dt = new NXDatatype(retHnd);
            protobuf_array_TableField ret = new protobuf_array_TableField(dt);
            TableField retArr[] = ret.nxCPPObjectToJavaArray(true);
            return retArr;
        }
    }

    private native long native_splice(long hnd, int index, int count);
    public void delete() { this.native_delete(this.cppHandle); }

    private native void native_delete(long hnd);
    /**
     * Each element goes through getAsValue, so every returned TableField has been populated; a
     * slot whose native handle is 0 stays null. If isDelete is true, the list is freed and
     * cppHandle is zeroed.
     */
    public TableField[] nxCPPObjectToJavaArray(boolean isDelete) {
        TableField retArr[] = new TableField[this.getlength()];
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
     * Uses pushAsValue, so each element is wrapped before its handle is pushed; a null element
     * pushes handle 0, and a null array throws NullPointerException at list.length.
     */
    public void nxJavaArrayToCPPObject(TableField[] list) {
        for(int i = 0; i< list.length; i++)
        {
            this.pushAsValue(list[i]);
        }
    }
}
