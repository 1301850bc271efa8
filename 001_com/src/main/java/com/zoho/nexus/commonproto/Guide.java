/*
 * Java view of a native guide record holding an orientation, an int position and a float value,
 * reached through a long handle. The getters, setters and has_ checks each pass the handle to a
 * native method, and orient is converted through Guide_GuideOrient's native codes. The public
 * fields are a detached Java copy: NXPopulateCPPToJObject fills them from native code and can free
 * the native object, and WrapJObjectToCpp builds a new native object from them.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class Guide extends Message {
    
    private long cppHandle;
    
    private NXType _nxtype = NXType.PTR;
    
    /**
     * Only the two conversion methods touch these fields; the native getters and setters neither
     * read nor update them.
     */
    public Guide_GuideOrient orient;
    
    public int pos;
    
    public float value;

    public Guide(NXDatatype datatype)
    {
    
      cppHandle = datatype.getcppHandle();
      super.setcppHandle(cppHandle);
    }

    /**
     * Allocates no native object, so the handle stays at its default 0 until WrapJObjectToCpp
     * creates one.
     */
    public Guide(NXType isPtr)
    {
    
       _nxtype = isPtr;
    }

    public long getcppHandle()
    {
        return cppHandle;
    }

    public void setcppHandle(long cpppHandle)
    {
        super.setcppHandle(cpppHandle);
        this.cppHandle=cpppHandle;
    }
    
    
    private native long init_Guide();
    public Guide()
    {
        cppHandle = init_Guide();
        super.setcppHandle(cppHandle);
    }
    

    
    public Guide_GuideOrient getorient()
    { 
        // Returns null when the native code matches no Guide_GuideOrient constant.
        return Guide_GuideOrient.getEnumFromOrdinal(native_getorient(this.cppHandle));
    }
    
    private native int native_getorient(long this_cppHandle);
    
    public int getpos()
    { 
        return native_getpos(this.cppHandle);
    }
    
    private native int native_getpos(long this_cppHandle);
    
    public float getvalue()
    { 
        return native_getvalue(this.cppHandle);
    }
    
    private native float native_getvalue(long this_cppHandle);
    
    
    public void setorient(Guide_GuideOrient value)
    {
        // A null value throws NullPointerException here, before any native call.
        native_setorient(this.cppHandle, value.getOrdinal());
    }
    
    private native void native_setorient(long this_cppHandle, int value);
    
    
    public void setpos(int value)
    {
        native_setpos(this.cppHandle, value);
    }
    
    private native void native_setpos(long this_cppHandle, int value);
    
    
    public void setvalue(float value)
    {
        native_setvalue(this.cppHandle, value);
    }
    
    private native void native_setvalue(long this_cppHandle, float value);
    
    
    public void CopyFrom(Guide from)
    {
        // A null source reaches native code as handle 0.
        long fromCppHandle = 0;
        if(from != null)
        {
            fromCppHandle = from.getcppHandle();
        }
        native_CopyFrom(this.cppHandle, fromCppHandle);
    }
    private native void native_CopyFrom(long this_cppHandle, long from_cppHandle);
    
    public void Clear()
    {
        native_Clear(this.cppHandle);
    }
    private native void native_Clear(long this_cppHandle);
    
    
    public boolean has_orient()
    {
        return native_has_orient(this.cppHandle);
    }
    
    private native boolean native_has_orient(long this_cppHandle);
    
    public boolean has_pos()
    {
        return native_has_pos(this.cppHandle);
    }
    
    private native boolean native_has_pos(long this_cppHandle);
    
    public boolean has_value()
    {
        return native_has_value(this.cppHandle);
    }
    
    private native boolean native_has_value(long this_cppHandle);
    
    
    public void delete() {
        native_delete(this.cppHandle);
    } 
    private native void native_delete(long this_cppHandle);
    
    
    /////////////////////// Methods to read/write JObject to Cpp//////////////////////////////////////////
    public void WrapJObjectToCpp()
    {
    
        _nxtype = NXType.PTR;
         // Always allocates a fresh native object and then writes the fields into it. Orient is
         // skipped when null because setorient would throw, so the native orient keeps whatever
         // init_Guide set.
         this.cppHandle = this.init_Guide();
            
            if(orient !=null)
            {setorient(orient);}            
            setpos(pos);
            setvalue(value);
    }
    
    public void NXPopulateCPPToJObject(boolean deleteCpp)
    {
            // The getters need the live handle, so the reads must come before delete; afterwards
            // the handle is 0 and only the Java fields hold the data.
            orient= getorient();        
            pos= getpos();        
            value= getvalue();
            
        if(deleteCpp)
            this.delete();
            _nxtype = NXType.VALUE;
            this.cppHandle = 0;
    }
    
}
