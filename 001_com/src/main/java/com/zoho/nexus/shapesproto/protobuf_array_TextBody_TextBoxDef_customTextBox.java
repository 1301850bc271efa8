/*
 * Wraps a native array of TextBody_TextBoxDef_customTextBox elements, and every native call is
 * given the handle stored in cppHandle. The array comes from a fresh init call, from an NXDatatype
 * whose handle is taken over, or from a Java array copied in element by element with pushAsValue.
 * Element reads build a new wrapper around the returned handle and give null for 0. Writes send
 * the value's handle, or 0 for null. nxCPPObjectToJavaArray and nxJavaArrayToCPPObject move whole
 * arrays between the two sides, and splice and the array constructor rely on them.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_TextBody_TextBoxDef_customTextBox
{
    /**
     * Native array handle used by every native call; 0 means nothing is attached, as after
     * nxCPPObjectToJavaArray deletes with deletePointer set.
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    /**
     * getlength() ignores this field and queries the native side instead.
     */
    public int length;
    /**
     * Reuses target's handle, so no new native array is made and both objects point at the same
     * one.
     */
    public protobuf_array_TextBody_TextBoxDef_customTextBox(NXDatatype target)
    {
        super();
        cppHandle =  target.getcppHandle();
    }
    /**
     * Only the type is set; cppHandle remains 0 until setcppHandle is called.
     */
    public protobuf_array_TextBody_TextBoxDef_customTextBox(NXType target)
    {
        super();
        this._nxtype = target;
    }
    /**
     * Asks the no-argument init for a new native array.
     */
    public protobuf_array_TextBody_TextBoxDef_customTextBox()
    {
        super();
        cppHandle = init_protobuf_array_TextBody_TextBoxDef_customTextBox();
    }
    /**
     * Each element of vec goes into a temporary native array through pushAsValue, and that array's
     * handle is then passed to init; a null vec means init gets 0.
     */
    public protobuf_array_TextBody_TextBoxDef_customTextBox(TextBody_TextBoxDef_customTextBox[] vec)
    {
        super();
        long qobj=0L;
        if(vec != null)
        {
            com.zoho.nexus.shapesproto.protobuf_array_TextBody_TextBoxDef_customTextBox _varvec = new com.zoho.nexus.shapesproto.protobuf_array_TextBody_TextBoxDef_customTextBox();
            _varvec.nxJavaArrayToCPPObject(vec);
            qobj=_varvec.getcppHandle();
        }
        cppHandle = init_protobuf_array_TextBody_TextBoxDef_customTextBox(qobj);
    }
    public long getcppHandle()
    {
        return cppHandle;
    }
    public void setcppHandle(long cppHandle)
    {
        this.cppHandle = cppHandle;
    }
    private native long init_protobuf_array_TextBody_TextBoxDef_customTextBox();
    private native long init_protobuf_array_TextBody_TextBoxDef_customTextBox(long qobj);
    public int getlength()
    {
        return native_getlength(cppHandle);
    }
    private native int native_getlength(long id);
    /**
     * Returns null when the native side gives 0. Otherwise the handle goes through NXDatatype into
     * a new element wrapper, without the NXPopulateCPPToJObject call made by getAsValue.
     */
    public TextBody_TextBoxDef_customTextBox at(int index)
    {
        long qobj = native_at(cppHandle,index);
        if(qobj == 0)
        {
            return null;
        }
        else
        {
            NXDatatype nobj = new NXDatatype(qobj);
            com.zoho.nexus.shapesproto.TextBody_TextBoxDef_customTextBox wobj=new com.zoho.nexus.shapesproto.TextBody_TextBoxDef_customTextBox(nobj);
            return wobj;
        }
    }
    private native long native_at(long id,int index);
    public TextBody_TextBoxDef_customTextBox get(int index)
    {
        long qobj = native_get(cppHandle,index);
        if(qobj == 0)
        {
            return null;
        }
        else
        {
            NXDatatype nobj = new NXDatatype(qobj);
            com.zoho.nexus.shapesproto.TextBody_TextBoxDef_customTextBox wobj=new com.zoho.nexus.shapesproto.TextBody_TextBoxDef_customTextBox(nobj);
            return wobj;
        }
    }
    private native long native_get(long id,int index);
    /**
     * After wrapping as get does, calls NXPopulateCPPToJObject(true) before returning;
     * nxCPPObjectToJavaArray fills its result through this method.
     */
    public TextBody_TextBoxDef_customTextBox getAsValue(int index)
    {
        long qobj = native_getAsValue(cppHandle,index);
        if(qobj == 0)
        {
            return null;
        }
        else
        {
            NXDatatype nobj = new NXDatatype(qobj);
            com.zoho.nexus.shapesproto.TextBody_TextBoxDef_customTextBox wobj=new com.zoho.nexus.shapesproto.TextBody_TextBoxDef_customTextBox(nobj);
            wobj.NXPopulateCPPToJObject(true);
            return wobj;
        }
    }
    private native long native_getAsValue(long id,int index);
    /**
     * Inserts the value's handle as it is at index, with null sent as 0; WrapJObjectToCpp is not
     * invoked.
     */
    public void push(int index,TextBody_TextBoxDef_customTextBox value)
    {
        long cppobj=0L;
        if( value !=null)
        {
            cppobj=value.getcppHandle();
        }
        native_push(cppHandle,index,cppobj);
    }
    private native void native_push(long id,int index,long cppobj);
    public void push(TextBody_TextBoxDef_customTextBox value)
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
     * Calls WrapJObjectToCpp before reading the handle, so the handle passed on is the one that
     * call leaves; for null, neither call happens and 0 is sent.
     */
    public void pushAsValue(TextBody_TextBoxDef_customTextBox value)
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
    public void pushAsValue(int index,TextBody_TextBoxDef_customTextBox value)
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
     * The value is matched by handle, and null is searched for as 0; the index is whatever
     * native_indexOf returns.
     */
    public int indexOf(TextBody_TextBoxDef_customTextBox value)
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
     * Passes 0 when copyfrom is null.
     */
    public void CopyFrom(protobuf_array_TextBody_TextBoxDef_customTextBox copyfrom)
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
    public void replace(int index,TextBody_TextBoxDef_customTextBox value)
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
     * The native side hands back a new array of the removed elements, which is converted with
     * deletePointer true so it is freed once copied. A handle of 0 means null is returned instead
     * of an empty array.
     */
    public TextBody_TextBoxDef_customTextBox[] splice(int index,int len)
    {
        long qobj = native_splice(cppHandle,index,len);
        if(qobj == 0)
        {
            return null;
        }
        else
        {
            NXDatatype nobj = new NXDatatype(qobj);
            com.zoho.nexus.shapesproto.protobuf_array_TextBody_TextBoxDef_customTextBox wobj=new com.zoho.nexus.shapesproto.protobuf_array_TextBody_TextBoxDef_customTextBox(nobj);
            TextBody_TextBoxDef_customTextBox[] retvar;
            retvar=wobj.nxCPPObjectToJavaArray(true);
            return retvar;
        }
    }
    private native  long native_splice(long id,int index,int len);
    /**
     * Frees through the native side but leaves cppHandle unchanged; nxCPPObjectToJavaArray clears
     * it separately.
     */
    public void delete()
    {
        native_delete(cppHandle);
    }
    private native void native_delete(long id);
    /**
     * The length is fetched once to size the result and again on every loop pass. Example: 4
     * native elements give slots 0 to 3 from getAsValue, and a slot is null where the native
     * lookup returned 0. With deletePointer set, the native array is deleted and cppHandle is
     * zeroed.
     */
    public TextBody_TextBoxDef_customTextBox[] nxCPPObjectToJavaArray(boolean deletePointer)
    {
        int length = this.getlength();
        TextBody_TextBoxDef_customTextBox[] result = new TextBody_TextBoxDef_customTextBox[length];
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
     * Elements are appended in vec's order after any that already exist; a null vec throws
     * NullPointerException at vec.length.
     */
    public void nxJavaArrayToCPPObject(TextBody_TextBoxDef_customTextBox[] vec)
    {
        for(int eleCount=0; eleCount < vec.length;eleCount++)
        {
            this.pushAsValue(vec[eleCount]);
        }
    }
}
