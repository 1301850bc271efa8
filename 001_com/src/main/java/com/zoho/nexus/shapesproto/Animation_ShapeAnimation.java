/*
 * Wraps a native shape animation message that holds an optional nested text animation and an
 * animShape flag, reached through the long handle cppHandle. The flag goes straight through native
 * getters and setters. The nested text is exchanged by handle: gettext wraps the native child in a
 * new object on each call, and settext sends the child's handle. WrapJObjectToCpp and
 * NXPopulateCPPToJObject copy the public fields to and from native memory and convert text
 * recursively.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public  class Animation_ShapeAnimation extends Message{
    public Animation_ShapeAnimation_TextAnimation text;
    public boolean animShape;
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;

    public Animation_ShapeAnimation(NXDatatype jobject) {

       cppHandle = jobject.getcppHandle();
       super.setcppHandle(cppHandle);
    }
    
    public Animation_ShapeAnimation(NXType _nxtype){
        this._nxtype = _nxtype;
    }

    public Animation_ShapeAnimation()
    {
       super();
       cppHandle =init_Animation_ShapeAnimation();
       super.setcppHandle(cppHandle);

    }
    private native long init_Animation_ShapeAnimation();



   
    @Override
    public long getcppHandle() {
        return cppHandle;
    }

    @Override
    public void setcppHandle(long value) {
        super.setcppHandle(value);
        cppHandle = value;
    }




    public Animation_ShapeAnimation_TextAnimation gettext()
    {

       long _ptr =  native_gettext(cppHandle); 

        // A zero handle means there is no text child, and it is returned as null.
        if (_ptr == 0) {
            return null;
        }

            NXDatatype _NXptr = new NXDatatype(_ptr);
            return new Animation_ShapeAnimation_TextAnimation(_NXptr);



    }
    private native  long native_gettext(long handle);
    public boolean getanimShape()
    {

       return native_getanimShape(cppHandle);

    }
    private native  boolean native_getanimShape(long handle);



  
    public void settext(Animation_ShapeAnimation_TextAnimation text)
    {

        // A null text is sent as handle 0.
        long text_ptr = 0;
        if (text != null)
            text_ptr = text.getcppHandle();
        native_settext(cppHandle,text_ptr);

    }
    private native void native_settext(long handle,long text);
    public void setanimShape(boolean animShape)
    {

        native_setanimShape(cppHandle,animShape);

    }
    private native void native_setanimShape(long handle,boolean animShape);





    public  void CopyFrom(Animation_ShapeAnimation from )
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

    public boolean has_text()
    {
        return native_has_text(cppHandle);
    }
    private native boolean native_has_text(long handle);

    public boolean has_animshape()
    {
        return native_has_animshape(cppHandle);
    }
    private native boolean native_has_animshape(long handle);

    



     @Override
    public void delete()
    {
        native_delete(cppHandle);
    }
    private native void native_delete(long  handle) ;

    public void WrapJObjectToCpp()
    {
        _nxtype = NXType.PTR;
        cppHandle = init_Animation_ShapeAnimation();

            // Text is wrapped before settext so that the handle passed is the one its
            // WrapJObjectToCpp just allocated.
            if(  text != null) {
                text.WrapJObjectToCpp();
                settext(text);
        }
        // The boolean is always written, so an animShape that was never assigned sends false.
        setanimShape(animShape);



    }
    public void NXPopulateCPPToJObject(boolean delete)
    {

            // Skipped when the native message has no text, since gettext would then return null.
            if (has_text()) {
            text = gettext();
            // Passing false leaves the child's native message undeleted, so deleting is only
            // requested for this message below.
            text.NXPopulateCPPToJObject(false);
             
        }
        animShape = getanimShape();

        if(delete)
            delete();
        
        _nxtype = NXType.VALUE;
        // Handle 0 marks the values as held only in the Java fields.
        cppHandle =0 ;

    }







    
}
