/*
 * Wraps a native array of PresetShape_HandleValue_Modifier messages behind a long handle, and each
 * list operation forwards to a private native method that takes that handle first. Elements cross
 * the boundary in two ways. at, get, push, replace and indexOf pass or wrap raw element handles.
 * getAsValue and pushAsValue also sync Java fields with the native object through
 * NXPopulateCPPToJObject and WrapJObjectToCpp. A handle of 0 stands for null in both directions.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_PresetShape_HandleValue_Modifier
{
    /**
     * Address of the native array; 0 means none, and each public method passes it unchanged to
     * native code.
     */
    private long cppHandle;
    private  NXType _nxtype = NXType.PTR;
    public              int    length;

 	public protobuf_array_PresetShape_HandleValue_Modifier(NXDatatype datatype)
	{
		this.cppHandle=datatype.getcppHandle();
	}

    /**
     * Records the type only and creates no native array, so cppHandle stays 0 until setcppHandle
     * supplies one.
     */
    public protobuf_array_PresetShape_HandleValue_Modifier(NXType _type)
    {
        this._nxtype =_type;
    }

    public protobuf_array_PresetShape_HandleValue_Modifier()
    {
        this.cppHandle= init_protobuf_array_PresetShape_HandleValue_Modifier();
    }

    /**
     * Builds a temporary native array from the Java elements, each pushed by value, then hands its
     * handle to the native initialiser; a null jObj passes 0 instead.
     */
    public protobuf_array_PresetShape_HandleValue_Modifier(PresetShape_HandleValue_Modifier[] jObj)
    {
        long cobj = 0;
        if(jObj != null)
        {
            protobuf_array_PresetShape_HandleValue_Modifier array = new protobuf_array_PresetShape_HandleValue_Modifier();
            array.nxJavaArrayToCPPObject(jObj);
            cobj = array.getcppHandle();
        }
        this.cppHandle = init_protobuf_array_PresetShape_HandleValue_Modifier(cobj);
    }

	public long getcppHandle()
	{
		return this.cppHandle;
	}

	public void setcppHandle(long hld)
	{
		this.cppHandle=hld;
	}

    private native long init_protobuf_array_PresetShape_HandleValue_Modifier();

    private native long init_protobuf_array_PresetShape_HandleValue_Modifier(long prev_handle);

    public int getlength()
    {
        return native_getlength(cppHandle);
    }

    private native int native_getlength(long cppHandle);

    /**
     * Wraps the element's native handle without copying its fields into Java, and returns null
     * when native code gives 0.
     */
    public PresetShape_HandleValue_Modifier at(int index)
    {
        long cppHandle1 = native_at(cppHandle, index);
        if(cppHandle1 == 0)
        {
            return null;
        }
        NXDatatype nxd = new NXDatatype(cppHandle1);
        PresetShape_HandleValue_Modifier temp = new PresetShape_HandleValue_Modifier(nxd);
       return temp;
    }

    private native long native_at(long cppHandle, int index);

    public PresetShape_HandleValue_Modifier get(int index)
    {
        long cppHandle1 = native_get(cppHandle, index);
        if(cppHandle1 == 0)
        {
            return null;
        }
        NXDatatype nxd = new NXDatatype(cppHandle1);
        PresetShape_HandleValue_Modifier temp = new PresetShape_HandleValue_Modifier(nxd);
       return temp;
    }

    private native long native_get(long cppHandle, int index);

    /**
     * Same as get, but NXPopulateCPPToJObject(true) also fills the returned object's Java fields
     * from the native values.
     */
    public PresetShape_HandleValue_Modifier getAsValue(int index)
    {
        long cppHandle1 = native_getAsValue(cppHandle, index);
        if(cppHandle1 == 0)
        {
            return null;
        }
        NXDatatype nxd = new NXDatatype(cppHandle1);
        PresetShape_HandleValue_Modifier temp = new PresetShape_HandleValue_Modifier(nxd);
        temp.NXPopulateCPPToJObject(true);
        return temp;
    }

    private native long native_getAsValue(long cppHandle, int index);

    /**
     * A null value is sent as handle 0; native code receives the element's handle, not its Java
     * fields.
     */
    public void push(int index,PresetShape_HandleValue_Modifier value)
    {
        long cobj=0;
        if(value!=null)
            cobj=value.getcppHandle();
        native_push(this.cppHandle,index,cobj);
    }

    private native void native_push(long cppHandle,int index,long value);

    public void push(PresetShape_HandleValue_Modifier value)
    {
        long cobj=0;
        if(value!=null)
            cobj=value.getcppHandle();
        native_push(this.cppHandle,cobj);
    }

    private native void native_push(long cppHandle,long value);

    /**
     * WrapJObjectToCpp runs first so the native object behind the handle reflects the Java fields
     * before it is pushed.
     */
    public void pushAsValue(PresetShape_HandleValue_Modifier value)
    {
        long cobj=0;
        if(value!=null)
        {
            value.WrapJObjectToCpp();
            cobj=value.getcppHandle();
        }
        native_pushAsValue(this.cppHandle,cobj);
    }

    private native void native_pushAsValue(long cppHandle,long value);

    public void pushAsValue(int index,PresetShape_HandleValue_Modifier value)
    {
        long cobj=0;
        if(value!=null)
        {
            value.WrapJObjectToCpp();
            cobj=value.getcppHandle();
        }
        native_pushAsValue(this.cppHandle,index,cobj);
    }

    private native void native_pushAsValue(long cppHandle,int index,long value);

    public int indexOf(PresetShape_HandleValue_Modifier value)
    {
        long cobj=0;
        if(value!=null)
            cobj=value.getcppHandle();
        return native_indexOf(this.cppHandle,cobj);
    }

    private native int native_indexOf(long cppHandle,long value);

    public void erase(int pos,int len)
    {
        native_erase(this.cppHandle,pos,len);
    }

    private native void native_erase(long cppHandle,int pos,int len);

    public void CopyFrom(protobuf_array_PresetShape_HandleValue_Modifier value)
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

    public void replace(int index,PresetShape_HandleValue_Modifier value)
    {
        long cobj=0;
        if(value!=null)
            cobj=value.getcppHandle();
        native_replace(this.cppHandle,index,cobj);
    }

    private native void native_replace(long cppHandle,int index,long value);

    /**
     * A returned 0 yields null; otherwise the temporary wrapper converts with usePlugin true,
     * which also frees that returned native array.
     */
    public PresetShape_HandleValue_Modifier[] splice(int pos,int len)
    {
        long cppHandle1 = native_splice(this.cppHandle,pos,len);
        if(cppHandle1 == 0)
        {
            return null;
        }
        NXDatatype nxd = new NXDatatype(cppHandle1);
        protobuf_array_PresetShape_HandleValue_Modifier ret= new protobuf_array_PresetShape_HandleValue_Modifier(nxd);
        return ret.nxCPPObjectToJavaArray(true);
    }

    private native long native_splice(long cppHandle,int pos,int len);

    /**
     * cppHandle is left as it is; nxCPPObjectToJavaArray sets it to 0 itself after calling this.
     */
    public void delete()
    {
        native_delete(this.cppHandle);
    }

    private native void native_delete(long cppHandle);

    /**
     * Sizes the result from the first getlength call and fills each slot with getAsValue; a native
     * length of 3 gives populated objects for indexes 0, 1 and 2. With usePlugin true the native
     * array is freed and cppHandle reset to 0.
     */
    public PresetShape_HandleValue_Modifier[] nxCPPObjectToJavaArray(boolean usePlugin)
    {
        PresetShape_HandleValue_Modifier[] list=new PresetShape_HandleValue_Modifier[this.getlength()];
        for(int index=0;index<this.getlength();index++)
            list[index]=this.getAsValue(index);
        if(usePlugin)
        {
            delete();
            cppHandle=0;
        }
        return list;
    }

    /**
     * Appends elements in order through pushAsValue; list itself must not be null, while null
     * elements go in as handle 0.
     */
    public void nxJavaArrayToCPPObject(PresetShape_HandleValue_Modifier[] list)
    {
        for(int index=0;index<list.length;index++)
            this.pushAsValue(list[index]);
    }
}
