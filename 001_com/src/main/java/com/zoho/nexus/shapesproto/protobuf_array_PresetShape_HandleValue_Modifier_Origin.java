/*
 * Wraps a native array of PresetShape_HandleValue_Modifier_Origin enum values, referenced through
 * a long handle passed first to every native call. Constants are sent as their ordinal() ints and
 * rebuilt from returned ints by getEnumFromOrdinal. The ints exchanged with native code therefore
 * track the order in which the constants are declared. splice and the array constructor round-trip
 * through nxCPPObjectToJavaArray and nxJavaArrayToCPPObject.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_PresetShape_HandleValue_Modifier_Origin
{
    /**
     * Native array address, with 0 meaning no array.
     */
    private long cppHandle;
    private  NXType _nxtype = NXType.PTR;
    public              int    length;

 	public protobuf_array_PresetShape_HandleValue_Modifier_Origin(NXDatatype datatype)
	{
		this.cppHandle=datatype.getcppHandle();
	}

    /**
     * Creates no native array; cppHandle remains 0 until setcppHandle assigns one.
     */
    public protobuf_array_PresetShape_HandleValue_Modifier_Origin(NXType _type)
    {
        this._nxtype =_type;
    }

    public protobuf_array_PresetShape_HandleValue_Modifier_Origin()
    {
        this.cppHandle= init_protobuf_array_PresetShape_HandleValue_Modifier_Origin();
    }

    /**
     * A null jObj gives the native initialiser 0; otherwise a temporary native array is filled
     * element by element and its handle used.
     */
    public protobuf_array_PresetShape_HandleValue_Modifier_Origin(PresetShape_HandleValue_Modifier_Origin[] jObj)
    {
        long cobj = 0;
        if(jObj != null)
        {
            protobuf_array_PresetShape_HandleValue_Modifier_Origin array = new protobuf_array_PresetShape_HandleValue_Modifier_Origin();
            array.nxJavaArrayToCPPObject(jObj);
            cobj = array.getcppHandle();
        }
        this.cppHandle = init_protobuf_array_PresetShape_HandleValue_Modifier_Origin(cobj);
    }

	public long getcppHandle()
	{
		return this.cppHandle;
	}

	public void setcppHandle(long hld)
	{
		this.cppHandle=hld;
	}

    private native long init_protobuf_array_PresetShape_HandleValue_Modifier_Origin();

    private native long init_protobuf_array_PresetShape_HandleValue_Modifier_Origin(long prev_handle);

    public int getlength()
    {
        return native_getlength(cppHandle);
    }

    private native int native_getlength(long cppHandle);

    /**
     * Maps the native int directly to a constant, with no null result path.
     */
    public PresetShape_HandleValue_Modifier_Origin at(int index)
    {
        int cpp_enum = native_at(cppHandle, index);
       return PresetShape_HandleValue_Modifier_Origin.getEnumFromOrdinal(cpp_enum);
    }

    private native int native_at(long cppHandle, int index);

    public PresetShape_HandleValue_Modifier_Origin get(int index)
    {
        int cpp_enum = native_get(cppHandle, index);
       return PresetShape_HandleValue_Modifier_Origin.getEnumFromOrdinal(cpp_enum);
    }

    private native int native_get(long cppHandle, int index);

    /**
     * Calls ordinal() on value, so null is not accepted here or in the other methods taking a
     * constant.
     */
    public void push(int index,PresetShape_HandleValue_Modifier_Origin value)
    {
        native_push(this.cppHandle,index,value.ordinal());
    }

    private native void native_push(long cppHandle,int index,int value);

    public void push(PresetShape_HandleValue_Modifier_Origin value)
    {
        native_push(this.cppHandle,value.ordinal());
    }

    private native void native_push(long cppHandle,int value);

    /**
     * An enum carries no Java fields, so the value form differs from push only in the native
     * method it reaches.
     */
    public void pushAsValue(PresetShape_HandleValue_Modifier_Origin value)
    {
        native_pushAsValue(this.cppHandle,value.ordinal());
    }

    private native void native_pushAsValue(long cppHandle,int value);

    public void pushAsValue(int index,PresetShape_HandleValue_Modifier_Origin value)
    {
        native_pushAsValue(this.cppHandle,index,value.ordinal());
    }

    private native void native_pushAsValue(long cppHandle,int index,int value);

    public int indexOf(PresetShape_HandleValue_Modifier_Origin value)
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
     * Null is forwarded as handle 0.
     */
    public void CopyFrom(protobuf_array_PresetShape_HandleValue_Modifier_Origin value)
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

    public void replace(int index,PresetShape_HandleValue_Modifier_Origin value)
    {
        native_replace(this.cppHandle,index,value.ordinal());
    }

    private native void native_replace(long cppHandle,int index,int value);

    /**
     * Null when native code returns 0; otherwise the result is read into a Java array and its
     * native storage freed through usePlugin true.
     */
    public PresetShape_HandleValue_Modifier_Origin[] splice(int pos,int len)
    {
        long cppHandle1 = native_splice(this.cppHandle,pos,len);
        if(cppHandle1 == 0)
        {
            return null;
        }
        NXDatatype nxd = new NXDatatype(cppHandle1);
        protobuf_array_PresetShape_HandleValue_Modifier_Origin ret= new protobuf_array_PresetShape_HandleValue_Modifier_Origin(nxd);
        return ret.nxCPPObjectToJavaArray(true);
    }

    private native long native_splice(long cppHandle,int pos,int len);

    /**
     * Leaves cppHandle unchanged; nxCPPObjectToJavaArray zeroes it after this call.
     */
    public void delete()
    {
        native_delete(this.cppHandle);
    }

    private native void native_delete(long cppHandle);

    /**
     * Array size comes from the first getlength call, and each slot is filled by get. With
     * usePlugin true the native array is freed and cppHandle set to 0.
     */
    public PresetShape_HandleValue_Modifier_Origin[] nxCPPObjectToJavaArray(boolean usePlugin)
    {
        PresetShape_HandleValue_Modifier_Origin[] list=new PresetShape_HandleValue_Modifier_Origin[this.getlength()];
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
     * Pushes by value in list order; list and each of its elements must be non-null.
     */
    public void nxJavaArrayToCPPObject(PresetShape_HandleValue_Modifier_Origin[] list)
    {
        for(int index=0;index<list.length;index++)
            this.pushAsValue(list[index]);
    }
}
