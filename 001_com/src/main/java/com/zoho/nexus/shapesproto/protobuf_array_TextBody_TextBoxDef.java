/*
 * Wraps a native array of TextBody_TextBoxDef elements, which is reached only through the long
 * handle in cppHandle that each private native method takes as its first argument. A wrapper can
 * allocate a new native array, take over the handle of an NXDatatype, or be filled from a Java
 * array by appending each element with pushAsValue. Reads wrap the returned native handle in a new
 * element object and turn a native result of 0 into null. Writes send each element's handle, or 0
 * for null. nxCPPObjectToJavaArray and nxJavaArrayToCPPObject convert whole arrays in each
 * direction, and splice and the array constructor are built on them.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_TextBody_TextBoxDef
{
    /**
     * Native handle passed as the first argument of every native call; 0 means no native array is
     * attached.
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    /**
     * getlength() neither reads nor updates this field.
     */
    public int length;
    /**
     * Takes over target's handle instead of allocating, so both objects refer to the same native
     * array.
     */
    public protobuf_array_TextBody_TextBoxDef(NXDatatype target)
    {
        super();
        cppHandle =  target.getcppHandle();
    }
    /**
     * Sets only the type; cppHandle stays 0 until setcppHandle supplies a handle.
     */
    public protobuf_array_TextBody_TextBoxDef(NXType target)
    {
        super();
        this._nxtype = target;
    }
    public protobuf_array_TextBody_TextBoxDef()
    {
        super();
        cppHandle = init_protobuf_array_TextBody_TextBoxDef();
    }
    /**
     * Builds a temporary native array by pushing each element of vec by value, then passes its
     * handle to init; a null vec passes 0.
     */
    public protobuf_array_TextBody_TextBoxDef(TextBody_TextBoxDef[] vec)
    {
        super();
        long qobj=0L;
        if(vec != null)
        {
            com.zoho.nexus.shapesproto.protobuf_array_TextBody_TextBoxDef _varvec = new com.zoho.nexus.shapesproto.protobuf_array_TextBody_TextBoxDef();
            _varvec.nxJavaArrayToCPPObject(vec);
            qobj=_varvec.getcppHandle();
        }
        cppHandle = init_protobuf_array_TextBody_TextBoxDef(qobj);
    }
    public long getcppHandle()
    {
        return cppHandle;
    }
    public void setcppHandle(long cppHandle)
    {
        this.cppHandle = cppHandle;
    }
    private native long init_protobuf_array_TextBody_TextBoxDef();
    private native long init_protobuf_array_TextBody_TextBoxDef(long qobj);
    public int getlength()
    {
        return native_getlength(cppHandle);
    }
    private native int native_getlength(long id);
    /**
     * A native result of 0 gives null. Otherwise the handle is wrapped through NXDatatype into a
     * new element object, without the NXPopulateCPPToJObject step that getAsValue adds.
     */
    public TextBody_TextBoxDef at(int index)
    {
        long qobj = native_at(cppHandle,index);
        if(qobj == 0)
        {
            return null;
        }
        else
        {
            NXDatatype nobj = new NXDatatype(qobj);
            com.zoho.nexus.shapesproto.TextBody_TextBoxDef wobj=new com.zoho.nexus.shapesproto.TextBody_TextBoxDef(nobj);
            return wobj;
        }
    }
    private native long native_at(long id,int index);
    public TextBody_TextBoxDef get(int index)
    {
        long qobj = native_get(cppHandle,index);
        if(qobj == 0)
        {
            return null;
        }
        else
        {
            NXDatatype nobj = new NXDatatype(qobj);
            com.zoho.nexus.shapesproto.TextBody_TextBoxDef wobj=new com.zoho.nexus.shapesproto.TextBody_TextBoxDef(nobj);
            return wobj;
        }
    }
    private native long native_get(long id,int index);
    /**
     * Wraps the element the same way as get, then calls NXPopulateCPPToJObject(true) on the new
     * wrapper; nxCPPObjectToJavaArray reads every element through this method.
     */
    public TextBody_TextBoxDef getAsValue(int index)
    {
        long qobj = native_getAsValue(cppHandle,index);
        if(qobj == 0)
        {
            return null;
        }
        else
        {
            NXDatatype nobj = new NXDatatype(qobj);
            com.zoho.nexus.shapesproto.TextBody_TextBoxDef wobj=new com.zoho.nexus.shapesproto.TextBody_TextBoxDef(nobj);
            wobj.NXPopulateCPPToJObject(true);
            return wobj;
        }
    }
    private native long native_getAsValue(long id,int index);
    /**
     * Sends the value's current handle, or 0 for null, without calling WrapJObjectToCpp first.
     */
    public void push(int index,TextBody_TextBoxDef value)
    {
        long cppobj=0L;
        if( value !=null)
        {
            cppobj=value.getcppHandle();
        }
        native_push(cppHandle,index,cppobj);
    }
    private native void native_push(long id,int index,long cppobj);
    public void push(TextBody_TextBoxDef value)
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
     * WrapJObjectToCpp runs before getcppHandle, so the handle sent is the one left on the value
     * after that call; a null value skips both calls and sends 0.
     */
    public void pushAsValue(TextBody_TextBoxDef value)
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
    public void pushAsValue(int index,TextBody_TextBoxDef value)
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
    public int indexOf(TextBody_TextBoxDef value)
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
    public void CopyFrom(protobuf_array_TextBody_TextBoxDef copyfrom)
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
    public void replace(int index,TextBody_TextBoxDef value)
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
     * The native side returns a new array holding the removed elements, and converting it with
     * deletePointer true frees that array after copying. A handle of 0 gives null, not an empty
     * array.
     */
    public TextBody_TextBoxDef[] splice(int index,int len)
    {
        long qobj = native_splice(cppHandle,index,len);
        if(qobj == 0)
        {
            return null;
        }
        else
        {
            NXDatatype nobj = new NXDatatype(qobj);
            com.zoho.nexus.shapesproto.protobuf_array_TextBody_TextBoxDef wobj=new com.zoho.nexus.shapesproto.protobuf_array_TextBody_TextBoxDef(nobj);
            TextBody_TextBoxDef[] retvar;
            retvar=wobj.nxCPPObjectToJavaArray(true);
            return retvar;
        }
    }
    private native  long native_splice(long id,int index,int len);
    /**
     * Does not reset cppHandle; nxCPPObjectToJavaArray sets it to 0 itself after calling this.
     */
    public void delete()
    {
        native_delete(cppHandle);
    }
    private native void native_delete(long id);
    /**
     * The result is sized from one getlength call, while the loop asks for the length again on
     * each pass. Example: a native length of 3 gives three slots filled by getAsValue(0) to
     * getAsValue(2), and any of them is null where the native lookup returned 0. With
     * deletePointer set, the native array is freed and cppHandle is set to 0.
     */
    public TextBody_TextBoxDef[] nxCPPObjectToJavaArray(boolean deletePointer)
    {
        int length = this.getlength();
        TextBody_TextBoxDef[] result = new TextBody_TextBoxDef[length];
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
     * Appends the elements in vec's order after any that are already present; a null vec throws
     * NullPointerException at vec.length.
     */
    public void nxJavaArrayToCPPObject(TextBody_TextBoxDef[] vec)
    {
        for(int eleCount=0; eleCount < vec.length;eleCount++)
        {
            this.pushAsValue(vec[eleCount]);
        }
    }
}
