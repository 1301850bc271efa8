/*
 * Keeps a native array of TimePickerFormat enum values behind a long handle, and each public
 * method forwards to a private native method that takes the handle first. Values travel as ints:
 * writes pass value.ordinal(), and reads turn the native int back into a constant with
 * UIElement_CalendarFormat_TimePickerFormat.getEnumFromOrdinal. Conversion from Java goes through
 * pushAsValue, in the array constructor and nxJavaArrayToCPPObject. Conversion back goes through
 * get, in splice and nxCPPObjectToJavaArray.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_UIElement_CalendarFormat_TimePickerFormat {
    /**
     * Handle used by every native call. It stays 0 after the NXType constructor and becomes 0
     * again after nxCPPObjectToJavaArray(true).
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    
    public int length;

    /**
     * Takes over the handle inside data rather than creating a native array; splice builds its
     * temporary wrapper this way.
     */
    public protobuf_array_UIElement_CalendarFormat_TimePickerFormat(NXDatatype data){
        this.cppHandle = data.getcppHandle();
    }
    
    /**
     * Records the type only; cppHandle remains 0 until setcppHandle is called.
     */
    public protobuf_array_UIElement_CalendarFormat_TimePickerFormat(NXType type){
        this._nxtype = type;
    }
    
    public protobuf_array_UIElement_CalendarFormat_TimePickerFormat()
    {
        this.cppHandle = this.init_protobuf_array_UIElement_CalendarFormat_TimePickerFormat();
    }

    /**
     * When data is null the one-argument init receives 0. Otherwise each element is pushed into a
     * temporary wrapper in order, for example {X, Y} sends X's ordinal then Y's, and that
     * wrapper's handle goes to init.
     */
    public protobuf_array_UIElement_CalendarFormat_TimePickerFormat(UIElement_CalendarFormat_TimePickerFormat[] data) {
        long value = 0;
        if (data != null) {
            protobuf_array_UIElement_CalendarFormat_TimePickerFormat jarray = new protobuf_array_UIElement_CalendarFormat_TimePickerFormat();
            jarray.nxJavaArrayToCPPObject(data);
            value = jarray.getcppHandle();
        }
        this.cppHandle = this.init_protobuf_array_UIElement_CalendarFormat_TimePickerFormat(value);
    }
    
    public long getcppHandle()
    {
        return this.cppHandle;
    }
    
    public void setcppHandle(long handle)
    {
        this.cppHandle = handle;
    }
    
    private native long init_protobuf_array_UIElement_CalendarFormat_TimePickerFormat();
    
    private native long init_protobuf_array_UIElement_CalendarFormat_TimePickerFormat(long value);
    
    public int getlength()
    {
        return this.native_getlength(this.cppHandle );
    }
    
    private native int native_getlength(long cppHandle);
    
    public UIElement_CalendarFormat_TimePickerFormat at(int index)
    {
        // No bounds check happens in Java: the index goes straight to native_at, and the returned
        // int is converted by getEnumFromOrdinal.
        int returnValue = this.native_at(this.cppHandle , index);
        return (UIElement_CalendarFormat_TimePickerFormat.getEnumFromOrdinal(returnValue));
    }
    
    private native int native_at(long cppHandle, int index);
    
    public UIElement_CalendarFormat_TimePickerFormat get(int index)
    {
        int returnValue = this.native_get(this.cppHandle , index);
        return (UIElement_CalendarFormat_TimePickerFormat.getEnumFromOrdinal(returnValue));
    }
    
    private native int native_get(long cppHandle, int index);
    
    /**
     * Passing null throws NullPointerException at ordinal() before the native side is reached, and
     * this applies to every method here with an enum parameter.
     */
    public void push( int index , UIElement_CalendarFormat_TimePickerFormat value)
    {
        this.native_push(this.cppHandle , index , value.ordinal() );
    }
    
    private native void native_push(long cppHandle, int index, int value);
    
    public void push( UIElement_CalendarFormat_TimePickerFormat value)
    {
        this.native_push(this.cppHandle , value.ordinal() );
    }
    
    private native void native_push(long cppHandle, int value);
    
    public void pushAsValue(UIElement_CalendarFormat_TimePickerFormat value)
    {
        this.native_pushAsValue(this.cppHandle , value.ordinal() );
    }
    
    private native void native_pushAsValue(long cppHandle, int value);
    
    public void pushAsValue( int index , UIElement_CalendarFormat_TimePickerFormat value)
    {
        this.native_pushAsValue(this.cppHandle , index , value.ordinal() );
    }
    
    private native void native_pushAsValue(long cppHandle, int index, int value);
    
    public int indexOf(UIElement_CalendarFormat_TimePickerFormat element)
    {
        return this.native_indexOf(this.cppHandle , element.ordinal());
    }
    
    private native int native_indexOf(long cppHandle, int element);
    
    public void erase( int index , int count)
    {
        this.native_erase(this.cppHandle , index , count);
    }
    
    private native void native_erase(long cppHandle, int index, int count);
    
    /**
     * A null fromArr is turned into handle 0 instead of being rejected in Java.
     */
    public void CopyFrom(protobuf_array_UIElement_CalendarFormat_TimePickerFormat fromArr)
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
    
    public void replace( int index , UIElement_CalendarFormat_TimePickerFormat value)
    {
        this.native_replace(this.cppHandle , index , value.ordinal() );
    }
    
    private native void native_replace(long cppHandle, int index, int value);
    
    /**
     * A 0 handle from native_splice produces null. Any other handle is wrapped and converted with
     * del true, so if it holds 3 values the caller gets a 3-element array and that native array is
     * deleted.
     */
    public UIElement_CalendarFormat_TimePickerFormat[] splice(int index, int count)
    {
        long value = this.native_splice(this.cppHandle , index , count);
        if (value == 0)
        {
            return null;
        }
        
        NXDatatype nxtype_value = new NXDatatype(value);
        
        protobuf_array_UIElement_CalendarFormat_TimePickerFormat arr = new protobuf_array_UIElement_CalendarFormat_TimePickerFormat(nxtype_value);
        return arr.nxCPPObjectToJavaArray(true);        
    }
    
    private native long native_splice(long cppHandle, int index, int count);
    
    public void delete()
    {
        this.native_delete(this.cppHandle );
    }
    
    private native void native_delete(long cppHandle);
    
    /**
     * All values are copied through get before delete runs, since with del true the native array
     * is deleted and cppHandle is then cleared to 0. An empty native array gives an empty result.
     */
    public UIElement_CalendarFormat_TimePickerFormat[] nxCPPObjectToJavaArray(boolean del)
    {
        UIElement_CalendarFormat_TimePickerFormat[] data = new UIElement_CalendarFormat_TimePickerFormat[this.getlength()];

        for (int i = 0; i < this.getlength(); i++) {
            data[i] = this.get(i);
        }
        
        if (del) {
            this.delete();
            this.cppHandle = 0;
        }
        
        return data;
    }
    
    /**
     * Pushes each element in order through pushAsValue; a null array throws NullPointerException
     * at data.length.
     */
    public void nxJavaArrayToCPPObject(UIElement_CalendarFormat_TimePickerFormat[] data) {
        for (int i = 0; i < data.length; i++) {
            this.pushAsValue(data[i]);
        }
    }
}
