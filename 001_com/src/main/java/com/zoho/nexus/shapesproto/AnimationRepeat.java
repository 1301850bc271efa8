/*
 * Wraps a native message that holds an animation repeat type and a repeat count, reached through
 * the long handle cppHandle. Each accessor passes that handle to a matching native method. The
 * public fields type and repeatCount are a Java-side copy. WrapJObjectToCpp allocates a new native
 * message and pushes them into it. NXPopulateCPPToJObject pulls them back, optionally deletes the
 * native message and zeroes the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public  class AnimationRepeat extends Message{
    public AnimationRepeat_AnimationRepeatType type;
    public int repeatCount;
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;

    /**
     * Adopts the native message that jobject already holds instead of allocating one.
     */
    public AnimationRepeat(NXDatatype jobject) {

       cppHandle = jobject.getcppHandle();
       super.setcppHandle(cppHandle);
    }
    
    public AnimationRepeat(NXType _nxtype){
        this._nxtype = _nxtype;
    }

    public AnimationRepeat()
    {
       super();
       cppHandle =init_AnimationRepeat();
       super.setcppHandle(cppHandle);

    }
    private native long init_AnimationRepeat();



   
    @Override
    public long getcppHandle() {
        return cppHandle;
    }

    /**
     * Keeps the base class handle and this private copy in step, because getcppHandle reads only
     * the copy.
     */
    @Override
    public void setcppHandle(long value) {
        super.setcppHandle(value);
        cppHandle = value;
    }




    public AnimationRepeat_AnimationRepeatType gettype()
    {

       // The native value is matched against getOrdinal, not Java's ordinal(), and a value that no
       // constant carries yields null.
       return AnimationRepeat_AnimationRepeatType.getEnumFromOrdinal(native_gettype(cppHandle));

    }
    private native  int native_gettype(long handle);
    public int getrepeatCount()
    {

       return native_getrepeatCount(cppHandle);

    }
    private native  int native_getrepeatCount(long handle);



  
    public void settype(AnimationRepeat_AnimationRepeatType type)
    {

        // type must not be null, or getOrdinal() throws NullPointerException.
        native_settype(cppHandle,type.getOrdinal());

    }
    private native void native_settype(long handle,int type);
    public void setrepeatCount(int repeatCount)
    {

        native_setrepeatCount(cppHandle,repeatCount);

    }
    private native void native_setrepeatCount(long handle,int repeatCount);





    public  void CopyFrom(AnimationRepeat from )
    {
        long from_ptr = 0;
        if (from != null)
            from_ptr = from.getcppHandle();
        native_CopyFrom(cppHandle, from_ptr);
    }

    private native void native_CopyFrom(long handle,long from);
    public  void Clear()
    {
        native_Clear(cppHandle);
    }

    private native void native_Clear(long handle);

    public boolean has_type()
    {
        return native_has_type(cppHandle);
    }
    private native boolean native_has_type(long handle);

    public boolean has_repeatcount()
    {
        return native_has_repeatcount(cppHandle);
    }
    private native boolean native_has_repeatcount(long handle);

    



     @Override
    public void delete()
    {
        native_delete(cppHandle);
    }
    private native void native_delete(long  handle) ;

    public void WrapJObjectToCpp()
    {
        _nxtype = NXType.PTR;
        cppHandle = init_AnimationRepeat();

            if( type != null)
                settype(type);
        // This is written even when never assigned, so the native message then gets 0.
        setrepeatCount(repeatCount);



    }
    public void NXPopulateCPPToJObject(boolean delete)
    {

            type = gettype();
        repeatCount = getrepeatCount();


        // The fields are read first because delete releases the native message that the getters
        // read from.
        if(delete)
            delete();
        
        _nxtype = NXType.VALUE;
        cppHandle =0 ;

    }







    
}
