/*
 * Keeps a native array of ListSelection objects behind a long handle, and every public method
 * forwards to a private native method that takes that handle first. Elements travel as object
 * handles: null goes out as 0, and 0 comes back as null. Reading with at or get just wraps the
 * handle in a new UIElement_ListSelection, while getAsValue also runs
 * NXPopulateCPPToJObject(true). Writing with push sends the handle unchanged, while pushAsValue
 * calls WrapJObjectToCpp first. The array conversions pair pushAsValue going in with getAsValue
 * coming out.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_UIElement_ListSelection {
    /**
     * Handle passed to each native call. It remains 0 after the NXType constructor and is cleared
     * to 0 by nxCPPObjectToJavaArray(true).
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    
    public int length;

    /**
     * Takes over the handle inside data rather than creating a native array; splice wraps its
     * native result this way.
     */
    public protobuf_array_UIElement_ListSelection(NXDatatype data){
        this.cppHandle = data.getcppHandle();
    }
    
    /**
     * Records the type only; cppHandle remains 0 until setcppHandle is called.
     */
    public protobuf_array_UIElement_ListSelection(NXType type){
        this._nxtype = type;
    }
    
    public protobuf_array_UIElement_ListSelection()
    {
        this.cppHandle = this.init_protobuf_array_UIElement_ListSelection();
    }

    /**
     * When data is null the one-argument init receives 0. Otherwise each element passes through
     * pushAsValue, and therefore WrapJObjectToCpp, into a temporary wrapper whose handle then goes
     * to init.
     */
    public protobuf_array_UIElement_ListSelection(UIElement_ListSelection[] data) {
        long value = 0;
        if (data != null) {
            protobuf_array_UIElement_ListSelection jarray = new protobuf_array_UIElement_ListSelection();
            jarray.nxJavaArrayToCPPObject(data);
            value = jarray.getcppHandle();
        }
        this.cppHandle = this.init_protobuf_array_UIElement_ListSelection(value);
    }
    
    public long getcppHandle()
    {
        return this.cppHandle;
    }
    
    public void setcppHandle(long handle)
    {
        this.cppHandle = handle;
    }
    
    private native long init_protobuf_array_UIElement_ListSelection();
    
    private native long init_protobuf_array_UIElement_ListSelection(long value);
    
    public int getlength()
    {
        return this.native_getlength(this.cppHandle );
    }
    
    private native int native_getlength(long cppHandle);
    
    public UIElement_ListSelection at(int index)
    {
        // A 0 result becomes null. Any other handle is wrapped as is, without the
        // NXPopulateCPPToJObject call that getAsValue makes.
        long value = this.native_at(this.cppHandle , index);
        if (value == 0)
        {
            return null;
        }
        
        NXDatatype data = new NXDatatype(value);
        return new UIElement_ListSelection(data);
    }
    
    private native long native_at(long cppHandle, int index);
    
    public UIElement_ListSelection get(int index)
    {
        long value = this.native_get(this.cppHandle , index);
        if (value == 0)
        {
            return null;
        }
        NXDatatype data = new NXDatatype(value);
        
        return new UIElement_ListSelection(data);
    }
    
    private native long native_get(long cppHandle, int index);
    
    /**
     * Uses the same 0-to-null rule as get, then calls NXPopulateCPPToJObject(true) on the new
     * object; this is the reader nxCPPObjectToJavaArray relies on.
     */
    public UIElement_ListSelection getAsValue(int index)
    {
        long value = this.native_getAsValue(this.cppHandle , index);
        if (value == 0)
        {
            return null;
        }
        
        NXDatatype ntype = new NXDatatype(value);
        
        UIElement_ListSelection jObj=new UIElement_ListSelection(ntype);
        jObj.NXPopulateCPPToJObject(true);
        
        return jObj;
    }
    
    private native long native_getAsValue(long cppHandle, int index);
    
    /**
     * A null value goes to the native side as 0. A non-null value's handle is sent without
     * WrapJObjectToCpp.
     */
    public void push( int index , UIElement_ListSelection value)
    {
        long targetValue = 0;
        if (value != null)
        {
            targetValue = value.getcppHandle();
        }
        this.native_push(this.cppHandle , index , targetValue);
    }
    
    private native void native_push(long cppHandle, int index, long value);
    
    public void push( UIElement_ListSelection value)
    {
        long targetValue = 0;
        if (value != null)
        {
            targetValue = value.getcppHandle();
        }
        
        this.native_push(this.cppHandle , targetValue);
    }
    
    private native void native_push(long cppHandle, long value);
    
    /**
     * The handle is read only after WrapJObjectToCpp runs, so the native side receives whatever
     * handle the object holds after that call. A null value skips it and sends 0.
     */
    public void pushAsValue(UIElement_ListSelection value)
    {
        long targetValue = 0;
        
        if (value != null)
        {
            value.WrapJObjectToCpp();
            targetValue = value.getcppHandle();
        }
        
        this.native_pushAsValue(this.cppHandle , targetValue);
    }
    
    private native void native_pushAsValue(long cppHandle, long value);
    
    public void pushAsValue( int index , UIElement_ListSelection value)
    {
        long targetValue = 0;
        
        if (value != null)
        {
            value.WrapJObjectToCpp();
            targetValue = value.getcppHandle();
        }
        
        this.native_pushAsValue(this.cppHandle , index , targetValue);
    }
    
    private native void native_pushAsValue(long cppHandle, int index, long value);
    
    /**
     * The search is by handle, so null is looked up as 0.
     */
    public int indexOf(UIElement_ListSelection element)
    {
        long targetValue = 0;
        if (element != null)
        {
            targetValue = element.getcppHandle();
        }
        return this.native_indexOf(this.cppHandle , targetValue);
    }
    
    private native int native_indexOf(long cppHandle, long element);
    
    public void erase( int index , int count)
    {
        this.native_erase(this.cppHandle , index , count);
    }
    
    private native void native_erase(long cppHandle, int index, int count);
    
    /**
     * A null fromArr is turned into handle 0 instead of being rejected in Java.
     */
    public void CopyFrom(protobuf_array_UIElement_ListSelection fromArr)
    {
        long fromHandle = 0;
        if(fromArr!=null){
            fromHandle=fromArr.getcppHandle();
        }
        this.native_CopyFrom(this.cppHandle , fromHandle);
    }
    
    private native void native_CopyFrom(long CppHandle, long value);
    
    public void clear()
    {
        this.native_clear(this.cppHandle );
    }
    
    private native void native_clear(long cppHandle);
    
    /**
     * Like push, this sends the current handle without WrapJObjectToCpp, and null as 0.
     */
    public void replace( int index , UIElement_ListSelection value)
    {
        long targetValue = 0;
        
        if (value != null)
        {
            targetValue = value.getcppHandle();
        }
        
        this.native_replace(this.cppHandle , index , targetValue);
    }
    
    private native void native_replace(long cppHandle, int index, long value);
    
    /**
     * A 0 handle produces null. Otherwise the native result is wrapped and converted with del
     * true, so 4 native elements come back as a 4-element Java array read through getAsValue, and
     * that native array is then deleted.
     */
    public UIElement_ListSelection[] splice(int index, int count)
    {
        long value = this.native_splice(this.cppHandle , index , count);
        if (value == 0)
        {
            return null;
        }
        
        NXDatatype nxtype_value = new NXDatatype(value);
        
        protobuf_array_UIElement_ListSelection arr = new protobuf_array_UIElement_ListSelection(nxtype_value);
        return arr.nxCPPObjectToJavaArray(true);        
    }
    
    private native long native_splice(long cppHandle, int index, int count);
    
    public void delete()
    {
        this.native_delete(this.cppHandle );
    }
    
    private native void native_delete(long cppHandle);
    
    /**
     * Copies every element through getAsValue before deleting, since with del true the native
     * array is deleted and cppHandle is then set to 0. A 0 element handle leaves a null slot, and
     * an empty native array yields an empty result.
     */
    public UIElement_ListSelection[] nxCPPObjectToJavaArray(boolean del)
    {
        UIElement_ListSelection[] data = new UIElement_ListSelection[this.getlength()];

        for (int i = 0; i < this.getlength(); i++) {
            data[i] = this.getAsValue(i);
        }
        
        if (del) {
            this.delete();
            this.cppHandle = 0;
        }
        
        return data;
    }
    
    /**
     * Pushes elements in order through pushAsValue. A null array throws NullPointerException at
     * data.length, while null elements are sent as handle 0.
     */
    public void nxJavaArrayToCPPObject(UIElement_ListSelection[] data) {
        for (int i = 0; i < data.length; i++) {
            this.pushAsValue(data[i]);
        }
    }
}
