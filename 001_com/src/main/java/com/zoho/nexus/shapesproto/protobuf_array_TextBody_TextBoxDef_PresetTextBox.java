/*
 * Wraps a native array of TextBody_TextBoxDef_PresetTextBox elements and reaches it only through
 * the handle in cppHandle, which each native call receives first. Constructors either allocate a
 * new native array, take over an NXDatatype's handle, or copy a Java array in by appending every
 * element through pushAsValue. Element reads return new wrappers built around the native handle,
 * with 0 mapped to null. Element writes pass the value's handle, with null sent as 0. Whole-array
 * conversion goes through nxCPPObjectToJavaArray and nxJavaArrayToCPPObject, which splice and the
 * array constructor reuse.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_TextBody_TextBoxDef_PresetTextBox
{
    /**
     * Handle of the native array behind this wrapper; 0 stands for none and is what
     * nxCPPObjectToJavaArray leaves after deleting.
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    /**
     * Not read or written by getlength(), which always asks the native side.
     */
    public int length;
    /**
     * No allocation happens here: this wrapper reuses target's handle and so points at the same
     * native array.
     */
    public protobuf_array_TextBody_TextBoxDef_PresetTextBox(NXDatatype target)
    {
        super();
        cppHandle =  target.getcppHandle();
    }
    /**
     * Records the type only, leaving cppHandle at 0 until setcppHandle is called.
     */
    public protobuf_array_TextBody_TextBoxDef_PresetTextBox(NXType target)
    {
        super();
        this._nxtype = target;
    }
    /**
     * Gets a new native array from the no-argument init.
     */
    public protobuf_array_TextBody_TextBoxDef_PresetTextBox()
    {
        super();
        cppHandle = init_protobuf_array_TextBody_TextBoxDef_PresetTextBox();
    }
    /**
     * A temporary wrapper receives every element through pushAsValue, and its handle is given to
     * the one-argument init; with a null vec, init receives 0.
     */
    public protobuf_array_TextBody_TextBoxDef_PresetTextBox(TextBody_TextBoxDef_PresetTextBox[] vec)
    {
        super();
        long qobj=0L;
        if(vec != null)
        {
            com.zoho.nexus.shapesproto.protobuf_array_TextBody_TextBoxDef_PresetTextBox _varvec = new com.zoho.nexus.shapesproto.protobuf_array_TextBody_TextBoxDef_PresetTextBox();
            _varvec.nxJavaArrayToCPPObject(vec);
            qobj=_varvec.getcppHandle();
        }
        cppHandle = init_protobuf_array_TextBody_TextBoxDef_PresetTextBox(qobj);
    }
    public long getcppHandle()
    {
        return cppHandle;
    }
    public void setcppHandle(long cppHandle)
    {
        this.cppHandle = cppHandle;
    }
    private native long init_protobuf_array_TextBody_TextBoxDef_PresetTextBox();
    private native long init_protobuf_array_TextBody_TextBoxDef_PresetTextBox(long qobj);
    public int getlength()
    {
        return native_getlength(cppHandle);
    }
    private native int native_getlength(long id);
    /**
     * Turns a 0 handle into null. Any other handle is wrapped in NXDatatype and then in a new
     * element object, with no NXPopulateCPPToJObject call.
     */
    public TextBody_TextBoxDef_PresetTextBox at(int index)
    {
        long qobj = native_at(cppHandle,index);
        if(qobj == 0)
        {
            return null;
        }
        else
        {
            NXDatatype nobj = new NXDatatype(qobj);
            com.zoho.nexus.shapesproto.TextBody_TextBoxDef_PresetTextBox wobj=new com.zoho.nexus.shapesproto.TextBody_TextBoxDef_PresetTextBox(nobj);
            return wobj;
        }
    }
    private native long native_at(long id,int index);
    public TextBody_TextBoxDef_PresetTextBox get(int index)
    {
        long qobj = native_get(cppHandle,index);
        if(qobj == 0)
        {
            return null;
        }
        else
        {
            NXDatatype nobj = new NXDatatype(qobj);
            com.zoho.nexus.shapesproto.TextBody_TextBoxDef_PresetTextBox wobj=new com.zoho.nexus.shapesproto.TextBody_TextBoxDef_PresetTextBox(nobj);
            return wobj;
        }
    }
    private native long native_get(long id,int index);
    /**
     * Differs from get by calling NXPopulateCPPToJObject(true) on the wrapper before returning it;
     * this is the read that nxCPPObjectToJavaArray uses.
     */
    public TextBody_TextBoxDef_PresetTextBox getAsValue(int index)
    {
        long qobj = native_getAsValue(cppHandle,index);
        if(qobj == 0)
        {
            return null;
        }
        else
        {
            NXDatatype nobj = new NXDatatype(qobj);
            com.zoho.nexus.shapesproto.TextBody_TextBoxDef_PresetTextBox wobj=new com.zoho.nexus.shapesproto.TextBody_TextBoxDef_PresetTextBox(nobj);
            wobj.NXPopulateCPPToJObject(true);
            return wobj;
        }
    }
    private native long native_getAsValue(long id,int index);
    /**
     * Inserts at index using the value's handle as it stands, or 0 for null; WrapJObjectToCpp is
     * not called.
     */
    public void push(int index,TextBody_TextBoxDef_PresetTextBox value)
    {
        long cppobj=0L;
        if( value !=null)
        {
            cppobj=value.getcppHandle();
        }
        native_push(cppHandle,index,cppobj);
    }
    private native void native_push(long id,int index,long cppobj);
    public void push(TextBody_TextBoxDef_PresetTextBox value)
    {
        long cppobj=0L;
        if( value !=null)
        {
            cppobj=value.getcppHandle();
        }
        native_push(cppHandle,cppobj);
    }
    private native void native_push(long id,long cppobj);
    /**
     * The handle is read only after WrapJObjectToCpp has run, so it is the one that call leaves on
     * the value; null sends 0 and calls neither method.
     */
    public void pushAsValue(TextBody_TextBoxDef_PresetTextBox value)
    {
        long cppobj=0L;
        if( value !=null)
        {
            value.WrapJObjectToCpp();
            cppobj=value.getcppHandle();
        }
        native_pushAsValue(cppHandle,cppobj);
    }
    private native void native_pushAsValue(long id,long cppobj);
    public void pushAsValue(int index,TextBody_TextBoxDef_PresetTextBox value)
    {
        long cppobj=0L;
        if( value !=null)
        {
            value.WrapJObjectToCpp();
            cppobj=value.getcppHandle();
        }
        native_pushAsValue(cppHandle,index,cppobj);
    }
    private native void native_pushAsValue(long id,int index,long cppobj);
    /**
     * Searches by handle, with null sent as 0; the int comes straight from native_indexOf.
     */
    public int indexOf(TextBody_TextBoxDef_PresetTextBox value)
    {
        long cppobj=0L;
        if( value !=null)
        {
            cppobj=value.getcppHandle();
        }
        return native_indexOf(cppHandle,cppobj);
    }
    private native int native_indexOf(long id,long cppobj);
    public void erase(int start,int end)
    {
        native_erase(cppHandle,start,end);
    }
    private native void native_erase(long id,int start,int end);
    /**
     * A null source is passed to the native side as handle 0.
     */
    public void CopyFrom(protobuf_array_TextBody_TextBoxDef_PresetTextBox copyfrom)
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
    public void replace(int index,TextBody_TextBoxDef_PresetTextBox value)
    {
        long cppobj=0L;
        if( value !=null)
        {
            cppobj=value.getcppHandle();
        }
        native_replace(cppHandle,index,cppobj);
    }
    private native void native_replace(long id,int index,long cppobj);
    /**
     * native_splice returns a separate native array of the removed range, which is copied out with
     * deletePointer true and so freed afterwards. A 0 handle yields null rather than an empty
     * array.
     */
    public TextBody_TextBoxDef_PresetTextBox[] splice(int index,int len)
    {
        long qobj = native_splice(cppHandle,index,len);
        if(qobj == 0)
        {
            return null;
        }
        else
        {
            NXDatatype nobj = new NXDatatype(qobj);
            com.zoho.nexus.shapesproto.protobuf_array_TextBody_TextBoxDef_PresetTextBox wobj=new com.zoho.nexus.shapesproto.protobuf_array_TextBody_TextBoxDef_PresetTextBox(nobj);
            TextBody_TextBoxDef_PresetTextBox[] retvar;
            retvar=wobj.nxCPPObjectToJavaArray(true);
            return retvar;
        }
    }
    private native  long native_splice(long id,int index,int len);
    /**
     * cppHandle keeps its old value here; only nxCPPObjectToJavaArray clears it after deleting.
     */
    public void delete()
    {
        native_delete(cppHandle);
    }
    private native void native_delete(long id);
    /**
     * Allocates from the first getlength result but checks getlength again on each loop pass.
     * Example: with 2 native elements, the result has slots 0 and 1 from getAsValue, and either
     * slot may be null. With deletePointer set, the native array is deleted and cppHandle becomes
     * 0.
     */
    public TextBody_TextBoxDef_PresetTextBox[] nxCPPObjectToJavaArray(boolean deletePointer)
    {
        int length = this.getlength();
        TextBody_TextBoxDef_PresetTextBox[] result = new TextBody_TextBoxDef_PresetTextBox[length];
        for(int eleCount=0;eleCount < this.getlength();eleCount++)
        {
            result[eleCount] = this.getAsValue(eleCount);
        }
        if(deletePointer)
        {
            this.delete();
            cppHandle = 0L;
        }
        return result;
    }
    /**
     * Keeps vec's order, appending after existing elements; a null vec throws NullPointerException
     * at vec.length.
     */
    public void nxJavaArrayToCPPObject(TextBody_TextBoxDef_PresetTextBox[] vec)
    {
        for(int eleCount=0; eleCount < vec.length;eleCount++)
        {
            this.pushAsValue(vec[eleCount]);
        }
    }
}
