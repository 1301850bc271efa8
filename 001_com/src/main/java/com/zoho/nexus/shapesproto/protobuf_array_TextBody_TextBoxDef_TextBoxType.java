/*
 * Wraps a native array of TextBody_TextBoxDef_TextBoxType enum values, reached through the handle
 * in cppHandle, which the native side stores as ints. Writes send value.ordinal(), and reads map
 * the returned int back through getEnumFromOrdinal, so element access creates no NXDatatype or
 * element wrappers. A wrapper allocates its own native array, takes over an NXDatatype's handle,
 * or is filled from a Java array by pushAsValue. nxCPPObjectToJavaArray and nxJavaArrayToCPPObject
 * convert whole arrays, and splice returns its result through the former.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_TextBody_TextBoxDef_TextBoxType
{
    /**
     * Handle of the native array; 0 means none, and nxCPPObjectToJavaArray sets it back to 0 after
     * delete.
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    public int length;
    public protobuf_array_TextBody_TextBoxDef_TextBoxType(NXDatatype target)
    {
        super();
        cppHandle =  target.getcppHandle();
    }
    /**
     * Records only the type; cppHandle stays 0 until setcppHandle.
     */
    public protobuf_array_TextBody_TextBoxDef_TextBoxType(NXType target)
    {
        super();
        this._nxtype = target;
    }
    public protobuf_array_TextBody_TextBoxDef_TextBoxType()
    {
        super();
        cppHandle = init_protobuf_array_TextBody_TextBoxDef_TextBoxType();
    }
    /**
     * Fills a temporary native array through pushAsValue and passes its handle to init; a null vec
     * passes 0.
     */
    public protobuf_array_TextBody_TextBoxDef_TextBoxType(TextBody_TextBoxDef_TextBoxType[] vec)
    {
        super();
        long qobj=0L;
        if(vec != null)
        {
            com.zoho.nexus.shapesproto.protobuf_array_TextBody_TextBoxDef_TextBoxType _varvec = new com.zoho.nexus.shapesproto.protobuf_array_TextBody_TextBoxDef_TextBoxType();
            _varvec.nxJavaArrayToCPPObject(vec);
            qobj=_varvec.getcppHandle();
        }
        cppHandle = init_protobuf_array_TextBody_TextBoxDef_TextBoxType(qobj);
    }
    public long getcppHandle()
    {
        return cppHandle;
    }
    public void setcppHandle(long cppHandle)
    {
        this.cppHandle = cppHandle;
    }
    private native long init_protobuf_array_TextBody_TextBoxDef_TextBoxType();
    private native long init_protobuf_array_TextBody_TextBoxDef_TextBoxType(long qobj);
    public int getlength()
    {
        return native_getlength(cppHandle);
    }
    private native int native_getlength(long id);
    /**
     * The stored int is mapped back with getEnumFromOrdinal. Example: push(v) where v.ordinal() is
     * 2 stores 2, and at on that slot returns getEnumFromOrdinal(2).
     */
    public TextBody_TextBoxDef_TextBoxType at(int index)
    {
        int retvar = native_at(cppHandle,index);
        return (com.zoho.nexus.shapesproto.TextBody_TextBoxDef_TextBoxType.getEnumFromOrdinal(retvar) );
    }
    private native int native_at(long id,int index);
    public TextBody_TextBoxDef_TextBoxType get(int index)
    {
        int retvar = native_get(cppHandle,index);
        return (com.zoho.nexus.shapesproto.TextBody_TextBoxDef_TextBoxType.getEnumFromOrdinal(retvar) );
    }
    private native int native_get(long id,int index);
    /**
     * Each write method and indexOf call value.ordinal(), so a null value throws
     * NullPointerException before any native call.
     */
    public void push(int index,TextBody_TextBoxDef_TextBoxType value)
    {
        native_push(cppHandle,index,value.ordinal());
    }
    private native void native_push(long id,int index,int cppobj);
    public void push(TextBody_TextBoxDef_TextBoxType value)
    {
        native_push(cppHandle,value.ordinal());
    }
    private native void native_push(long id,int cppobj);
    /**
     * Matches push on the Java side except for the native method it calls; enum values get no
     * WrapJObjectToCpp step.
     */
    public void pushAsValue(TextBody_TextBoxDef_TextBoxType value)
    {
        native_pushAsValue(cppHandle,value.ordinal());
    }
    private native void native_pushAsValue(long id,int cppobj);
    public void pushAsValue(int index,TextBody_TextBoxDef_TextBoxType value)
    {
        native_pushAsValue(cppHandle,index,value.ordinal());
    }
    private native void native_pushAsValue(long id,int index,int cppobj);
    public int indexOf(TextBody_TextBoxDef_TextBoxType value)
    {
        return native_indexOf(cppHandle,value.ordinal());
    }
    private native int native_indexOf(long id,int cppobj);
    public void erase(int start,int end)
    {
        native_erase(cppHandle,start,end);
    }
    private native void native_erase(long id,int start,int end);
    /**
     * A null source is sent as handle 0.
     */
    public void CopyFrom(protobuf_array_TextBody_TextBoxDef_TextBoxType copyfrom)
    {
        long cppobj=0L;
        if(copyfrom != null)
        {
            cppobj=copyfrom.getcppHandle();
        }
        native_CopyFrom(cppHandle,cppobj);
    }
    private native void native_CopyFrom(long id,long cppobj);
    public void clear()
    {
        native_clear(cppHandle);
    }
    private native void native_clear(long id);
    public void replace(int index,TextBody_TextBoxDef_TextBoxType value)
    {
        native_replace(cppHandle,index,value.ordinal());
    }
    private native void native_replace(long id,int index,int cppobj);
    /**
     * The removed range comes back as a new native array, which is converted with deletePointer
     * true so it is freed after copying; a 0 handle gives null.
     */
    public TextBody_TextBoxDef_TextBoxType[] splice(int index,int len)
    {
        long qobj = native_splice(cppHandle,index,len);
        if(qobj == 0)
        {
            return null;
        }
        else
        {
            NXDatatype nobj = new NXDatatype(qobj);
            com.zoho.nexus.shapesproto.protobuf_array_TextBody_TextBoxDef_TextBoxType wobj=new com.zoho.nexus.shapesproto.protobuf_array_TextBody_TextBoxDef_TextBoxType(nobj);
            TextBody_TextBoxDef_TextBoxType[] retvar;
            retvar=wobj.nxCPPObjectToJavaArray(true);
            return retvar;
        }
    }
    private native  long native_splice(long id,int index,int len);
    /**
     * cppHandle is left unchanged here.
     */
    public void delete()
    {
        native_delete(cppHandle);
    }
    private native void native_delete(long id);
    /**
     * Elements are read with get, so each slot holds the constant that getEnumFromOrdinal returns.
     * The array is sized from one getlength call, while the loop asks again on each pass. With
     * deletePointer set, the native array is freed and cppHandle is set to 0.
     */
    public TextBody_TextBoxDef_TextBoxType[] nxCPPObjectToJavaArray(boolean deletePointer)
    {
        int length = this.getlength();
        TextBody_TextBoxDef_TextBoxType[] result = new TextBody_TextBoxDef_TextBoxType[length];
        for(int eleCount=0;eleCount < this.getlength();eleCount++)
        {
            result[eleCount] = this.get(eleCount);
        }
        if(deletePointer)
        {
            this.delete();
            cppHandle = 0L;
        }
        return result;
    }
    /**
     * Appends in vec's order. A null vec throws NullPointerException at vec.length, and a null
     * element throws at value.ordinal().
     */
    public void nxJavaArrayToCPPObject(TextBody_TextBoxDef_TextBoxType[] vec)
    {
        for(int eleCount=0; eleCount < vec.length;eleCount++)
        {
            this.pushAsValue(vec[eleCount]);
        }
    }
}
