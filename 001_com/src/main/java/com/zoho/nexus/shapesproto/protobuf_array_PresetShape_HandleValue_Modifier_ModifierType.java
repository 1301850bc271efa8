/*
 * Wraps a native array of PresetShape_HandleValue_Modifier_ModifierType enum values behind a long
 * handle, and each public method delegates to a native method that takes the handle first. Values
 * travel as ints. Writes send the constant's ordinal(), and reads map the returned int back
 * through getEnumFromOrdinal. The native numbering therefore follows the Java declaration order of
 * the constants. Whole arrays are copied each way by nxJavaArrayToCPPObject and
 * nxCPPObjectToJavaArray, and splice converts its native result through the latter.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_PresetShape_HandleValue_Modifier_ModifierType
{
    /**
     * Native array address; 0 means none.
     */
    private long cppHandle;
    private  NXType _nxtype = NXType.PTR;
    public              int    length;

 	public protobuf_array_PresetShape_HandleValue_Modifier_ModifierType(NXDatatype datatype)
	{
		this.cppHandle=datatype.getcppHandle();
	}

    /**
     * Stores the type only and creates no native array, so cppHandle stays 0 until setcppHandle is
     * called.
     */
    public protobuf_array_PresetShape_HandleValue_Modifier_ModifierType(NXType _type)
    {
        this._nxtype =_type;
    }

    public protobuf_array_PresetShape_HandleValue_Modifier_ModifierType()
    {
        this.cppHandle= init_protobuf_array_PresetShape_HandleValue_Modifier_ModifierType();
    }

    /**
     * Fills a temporary native array from jObj by pushAsValue and passes its handle to the native
     * initialiser, or 0 when jObj is null.
     */
    public protobuf_array_PresetShape_HandleValue_Modifier_ModifierType(PresetShape_HandleValue_Modifier_ModifierType[] jObj)
    {
        long cobj = 0;
        if(jObj != null)
        {
            protobuf_array_PresetShape_HandleValue_Modifier_ModifierType array = new protobuf_array_PresetShape_HandleValue_Modifier_ModifierType();
            array.nxJavaArrayToCPPObject(jObj);
            cobj = array.getcppHandle();
        }
        this.cppHandle = init_protobuf_array_PresetShape_HandleValue_Modifier_ModifierType(cobj);
    }

	public long getcppHandle()
	{
		return this.cppHandle;
	}

	public void setcppHandle(long hld)
	{
		this.cppHandle=hld;
	}

    private native long init_protobuf_array_PresetShape_HandleValue_Modifier_ModifierType();

    private native long init_protobuf_array_PresetShape_HandleValue_Modifier_ModifierType(long prev_handle);

    public int getlength()
    {
        return native_getlength(cppHandle);
    }

    private native int native_getlength(long cppHandle);

    /**
     * The native int goes straight to getEnumFromOrdinal; there is no zero-handle case for enum
     * elements.
     */
    public PresetShape_HandleValue_Modifier_ModifierType at(int index)
    {
        int cpp_enum = native_at(cppHandle, index);
       return PresetShape_HandleValue_Modifier_ModifierType.getEnumFromOrdinal(cpp_enum);
    }

    private native int native_at(long cppHandle, int index);

    public PresetShape_HandleValue_Modifier_ModifierType get(int index)
    {
        int cpp_enum = native_get(cppHandle, index);
       return PresetShape_HandleValue_Modifier_ModifierType.getEnumFromOrdinal(cpp_enum);
    }

    private native int native_get(long cppHandle, int index);

    /**
     * value must not be null, since ordinal() is called on it, and the same holds for each method
     * taking a constant; reordering the enum's constants changes the int sent.
     */
    public void push(int index,PresetShape_HandleValue_Modifier_ModifierType value)
    {
        native_push(this.cppHandle,index,value.ordinal());
    }

    private native void native_push(long cppHandle,int index,int value);

    public void push(PresetShape_HandleValue_Modifier_ModifierType value)
    {
        native_push(this.cppHandle,value.ordinal());
    }

    private native void native_push(long cppHandle,int value);

    /**
     * A constant has no Java-side fields to wrap, so this sends the bare ordinal just as push
     * does, through its own native entry point.
     */
    public void pushAsValue(PresetShape_HandleValue_Modifier_ModifierType value)
    {
        native_pushAsValue(this.cppHandle,value.ordinal());
    }

    private native void native_pushAsValue(long cppHandle,int value);

    public void pushAsValue(int index,PresetShape_HandleValue_Modifier_ModifierType value)
    {
        native_pushAsValue(this.cppHandle,index,value.ordinal());
    }

    private native void native_pushAsValue(long cppHandle,int index,int value);

    public int indexOf(PresetShape_HandleValue_Modifier_ModifierType value)
    {
        return native_indexOf(this.cppHandle,value.ordinal());
    }

    private native int native_indexOf(long cppHandle,int value);

    public void erase(int pos,int len)
    {
        native_erase(this.cppHandle,pos,len);
    }

    private native void native_erase(long cppHandle,int pos,int len);

    /**
     * A null source is passed as handle 0.
     */
    public void CopyFrom(protobuf_array_PresetShape_HandleValue_Modifier_ModifierType value)
    {
        long cobj=0;
        if(value!=null)
            cobj=value.getcppHandle();
        native_CopyFrom(this.cppHandle,cobj);
    }

    private native void native_CopyFrom(long cppHandle,long cobj);

    public void clear()
    {
        native_clear(this.cppHandle);
    }

    private native void native_clear(long cppHandle);

    public void replace(int index,PresetShape_HandleValue_Modifier_ModifierType value)
    {
        native_replace(this.cppHandle,index,value.ordinal());
    }

    private native void native_replace(long cppHandle,int index,int value);

    /**
     * A returned 0 yields null; otherwise the temporary wrapper converts the native result with
     * usePlugin true, freeing it afterwards.
     */
    public PresetShape_HandleValue_Modifier_ModifierType[] splice(int pos,int len)
    {
        long cppHandle1 = native_splice(this.cppHandle,pos,len);
        if(cppHandle1 == 0)
        {
            return null;
        }
        NXDatatype nxd = new NXDatatype(cppHandle1);
        protobuf_array_PresetShape_HandleValue_Modifier_ModifierType ret= new protobuf_array_PresetShape_HandleValue_Modifier_ModifierType(nxd);
        return ret.nxCPPObjectToJavaArray(true);
    }

    private native long native_splice(long cppHandle,int pos,int len);

    /**
     * cppHandle is not changed here; nxCPPObjectToJavaArray resets it to 0 after calling this.
     */
    public void delete()
    {
        native_delete(this.cppHandle);
    }

    private native void native_delete(long cppHandle);

    /**
     * Reads each slot with get because elements are plain constants; a native length of 2 yields
     * the constants for indexes 0 and 1. usePlugin true then frees the native array and zeroes
     * cppHandle.
     */
    public PresetShape_HandleValue_Modifier_ModifierType[] nxCPPObjectToJavaArray(boolean usePlugin)
    {
        PresetShape_HandleValue_Modifier_ModifierType[] list=new PresetShape_HandleValue_Modifier_ModifierType[this.getlength()];
        for(int index=0;index<this.getlength();index++)
            list[index]=this.get(index);
        if(usePlugin)
        {
            delete();
            cppHandle=0;
        }
        return list;
    }

    /**
     * Neither list nor any element may be null, because pushAsValue calls ordinal() on each one.
     */
    public void nxJavaArrayToCPPObject(PresetShape_HandleValue_Modifier_ModifierType[] list)
    {
        for(int index=0;index<list.length;index++)
            this.pushAsValue(list[index]);
    }
}
