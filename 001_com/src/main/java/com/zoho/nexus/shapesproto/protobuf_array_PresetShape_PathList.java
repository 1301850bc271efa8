/*
 * Wraps a native array of PresetShape_PathList messages behind a long handle, with each operation
 * forwarded to a native method keyed by that handle. at, get, push, replace and indexOf deal in
 * raw element handles only. getAsValue and pushAsValue also move field values between the Java
 * object and its native counterpart. Whole-array conversion runs through nxJavaArrayToCPPObject
 * and nxCPPObjectToJavaArray, which splice and the array constructor reuse. Handle 0 stands for
 * null throughout.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_PresetShape_PathList
{
    /**
     * Native array address; 0 means none.
     */
    private long cppHandle;
    private  NXType _nxtype = NXType.PTR;
    public              int    length;

 	public protobuf_array_PresetShape_PathList(NXDatatype datatype)
	{
		this.cppHandle=datatype.getcppHandle();
	}

    /**
     * Sets only the type; no native array exists and cppHandle stays 0 until setcppHandle is
     * called.
     */
    public protobuf_array_PresetShape_PathList(NXType _type)
    {
        this._nxtype =_type;
    }

    public protobuf_array_PresetShape_PathList()
    {
        this.cppHandle= init_protobuf_array_PresetShape_PathList();
    }

    /**
     * Pushes each element by value into a temporary native array and passes that handle to the
     * native initialiser, or 0 for a null jObj.
     */
    public protobuf_array_PresetShape_PathList(PresetShape_PathList[] jObj)
    {
        long cobj = 0;
        if(jObj != null)
        {
            protobuf_array_PresetShape_PathList array = new protobuf_array_PresetShape_PathList();
            array.nxJavaArrayToCPPObject(jObj);
            cobj = array.getcppHandle();
        }
        this.cppHandle = init_protobuf_array_PresetShape_PathList(cobj);
    }

	public long getcppHandle()
	{
		return this.cppHandle;
	}

	public void setcppHandle(long hld)
	{
		this.cppHandle=hld;
	}

    private native long init_protobuf_array_PresetShape_PathList();

    private native long init_protobuf_array_PresetShape_PathList(long prev_handle);

    public int getlength()
    {
        return native_getlength(cppHandle);
    }

    private native int native_getlength(long cppHandle);

    /**
     * Returns a thin wrapper over the element's handle whose Java fields are not populated, or
     * null for a 0 handle.
     */
    public PresetShape_PathList at(int index)
    {
        long cppHandle1 = native_at(cppHandle, index);
        if(cppHandle1 == 0)
        {
            return null;
        }
        NXDatatype nxd = new NXDatatype(cppHandle1);
        PresetShape_PathList temp = new PresetShape_PathList(nxd);
       return temp;
    }

    private native long native_at(long cppHandle, int index);

    public PresetShape_PathList get(int index)
    {
        long cppHandle1 = native_get(cppHandle, index);
        if(cppHandle1 == 0)
        {
            return null;
        }
        NXDatatype nxd = new NXDatatype(cppHandle1);
        PresetShape_PathList temp = new PresetShape_PathList(nxd);
       return temp;
    }

    private native long native_get(long cppHandle, int index);

    /**
     * Also calls NXPopulateCPPToJObject(true), so the returned object's Java fields hold the
     * native data.
     */
    public PresetShape_PathList getAsValue(int index)
    {
        long cppHandle1 = native_getAsValue(cppHandle, index);
        if(cppHandle1 == 0)
        {
            return null;
        }
        NXDatatype nxd = new NXDatatype(cppHandle1);
        PresetShape_PathList temp = new PresetShape_PathList(nxd);
        temp.NXPopulateCPPToJObject(true);
        return temp;
    }

    private native long native_getAsValue(long cppHandle, int index);

    /**
     * Only the handle is sent, with 0 for null; Java field values are not pushed to native code
     * first.
     */
    public void push(int index,PresetShape_PathList value)
    {
        long cobj=0;
        if(value!=null)
            cobj=value.getcppHandle();
        native_push(this.cppHandle,index,cobj);
    }

    private native void native_push(long cppHandle,int index,long value);

    public void push(PresetShape_PathList value)
    {
        long cobj=0;
        if(value!=null)
            cobj=value.getcppHandle();
        native_push(this.cppHandle,cobj);
    }

    private native void native_push(long cppHandle,long value);

    /**
     * WrapJObjectToCpp runs before the handle is read, so the native object reflects the Java
     * fields at push time.
     */
    public void pushAsValue(PresetShape_PathList value)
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

    public void pushAsValue(int index,PresetShape_PathList value)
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

    /**
     * Native code performs the lookup using the element handle, with null sent as 0.
     */
    public int indexOf(PresetShape_PathList value)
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

    public void CopyFrom(protobuf_array_PresetShape_PathList value)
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

    public void replace(int index,PresetShape_PathList value)
    {
        long cobj=0;
        if(value!=null)
            cobj=value.getcppHandle();
        native_replace(this.cppHandle,index,cobj);
    }

    private native void native_replace(long cppHandle,int index,long value);

    /**
     * A 0 result gives null; otherwise it is converted through a temporary wrapper with usePlugin
     * true, which frees the returned native array.
     */
    public PresetShape_PathList[] splice(int pos,int len)
    {
        long cppHandle1 = native_splice(this.cppHandle,pos,len);
        if(cppHandle1 == 0)
        {
            return null;
        }
        NXDatatype nxd = new NXDatatype(cppHandle1);
        protobuf_array_PresetShape_PathList ret= new protobuf_array_PresetShape_PathList(nxd);
        return ret.nxCPPObjectToJavaArray(true);
    }

    private native long native_splice(long cppHandle,int pos,int len);

    /**
     * Does not reset cppHandle; nxCPPObjectToJavaArray sets it to 0 after calling this.
     */
    public void delete()
    {
        native_delete(this.cppHandle);
    }

    private native void native_delete(long cppHandle);

    /**
     * Allocates from the first getlength call and fills each slot through getAsValue; a length of
     * 2 gives two populated PathList objects. usePlugin true then frees the native array and
     * zeroes cppHandle.
     */
    public PresetShape_PathList[] nxCPPObjectToJavaArray(boolean usePlugin)
    {
        PresetShape_PathList[] list=new PresetShape_PathList[this.getlength()];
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
     * Appends by pushAsValue in list order; list must not be null, but null elements are pushed as
     * handle 0.
     */
    public void nxJavaArrayToCPPObject(PresetShape_PathList[] list)
    {
        for(int index=0;index<list.length;index++)
            this.pushAsValue(list[index]);
    }
}
