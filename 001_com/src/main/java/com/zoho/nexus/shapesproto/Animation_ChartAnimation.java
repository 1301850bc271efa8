/*
 * Wraps a native chart animation message that holds a single delivery model, reached through the
 * long handle cppHandle, and each accessor passes that handle to a matching native method.
 * WrapJObjectToCpp allocates a new native message and copies the public type field into it.
 * NXPopulateCPPToJObject reads the value back, optionally deletes the native message and zeroes
 * the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public  class Animation_ChartAnimation extends Message{
    public Animation_ChartAnimation_ChartAnimationDeliveryModel type;
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;

    public Animation_ChartAnimation(NXDatatype jobject) {

       cppHandle = jobject.getcppHandle();
       super.setcppHandle(cppHandle);
    }
    
    public Animation_ChartAnimation(NXType _nxtype){
        this._nxtype = _nxtype;
    }

    /**
     * Allocates a native message and records its handle both here and in the Message base.
     */
    public Animation_ChartAnimation()
    {
       super();
       cppHandle =init_Animation_ChartAnimation();
       super.setcppHandle(cppHandle);

    }
    private native long init_Animation_ChartAnimation();



   
    @Override
    public long getcppHandle() {
        return cppHandle;
    }

    @Override
    public void setcppHandle(long value) {
        super.setcppHandle(value);
        cppHandle = value;
    }




    public Animation_ChartAnimation_ChartAnimationDeliveryModel gettype()
    {

       // The native integer is converted by matching getOrdinal values, and a value that no
       // constant carries gives null.
       return Animation_ChartAnimation_ChartAnimationDeliveryModel.getEnumFromOrdinal(native_gettype(cppHandle));

    }
    private native  int native_gettype(long handle);



  
    public void settype(Animation_ChartAnimation_ChartAnimationDeliveryModel type)
    {

        // type must not be null, or getOrdinal() throws NullPointerException.
        native_settype(cppHandle,type.getOrdinal());

    }
    private native void native_settype(long handle,int type);





    /**
     * A null source is sent to native code as handle 0.
     */
    public  void CopyFrom(Animation_ChartAnimation from )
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

    



     @Override
    public void delete()
    {
        native_delete(cppHandle);
    }
    private native void native_delete(long  handle) ;

    public void WrapJObjectToCpp()
    {
        _nxtype = NXType.PTR;
        cppHandle = init_Animation_ChartAnimation();

            // The guard protects settype, which dereferences type.
            if( type != null)
                settype(type);



    }
    public void NXPopulateCPPToJObject(boolean delete)
    {

            type = gettype();


        if(delete)
            delete();
        
        // After this, native-backed calls such as gettype pass handle 0 until WrapJObjectToCpp
        // runs again.
        _nxtype = NXType.VALUE;
        cppHandle =0 ;

    }







    
}
