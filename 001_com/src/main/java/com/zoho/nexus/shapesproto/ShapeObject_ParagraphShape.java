/*
 * Wraps a native message made of a string id and a nested Paragraph, moving them between the
 * native object behind cppHandle and the public fields id and para. WrapJObjectToCpp allocates a
 * native object and copies in the non-null fields, wrapping para first so it has a handle.
 * NXPopulateCPPToJObject reads the fields back, replaces para only when has_para is true, and then
 * detaches by setting the handle to 0.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ShapeObject_ParagraphShape extends Message
{
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    public String id;
    public Paragraph para;

    // constructor to create object from a given cpp handle.
    public ShapeObject_ParagraphShape(NXDatatype handle)
    {
        cppHandle = handle.getcppHandle();
        super.setcppHandle(cppHandle);
    }

    // constructor to create object with the given type, without a cpp handle.
    public ShapeObject_ParagraphShape(NXType nxtype)
    {
       
        // Allocates nothing, so cppHandle stays 0 until WrapJObjectToCpp or setcppHandle supplies
        // one.
        _nxtype = nxtype;        
    }

    // default constructor, allocates a new native object
    public ShapeObject_ParagraphShape()
    {
        
        cppHandle = init_ShapeObject_ParagraphShape();
        super.setcppHandle(cppHandle);
    }

    @Override
    public long getcppHandle() 
    {
        return cppHandle;
    }

    @Override
    public void setcppHandle(long cppHandle) 
    {
        super.setcppHandle(cppHandle);
        this.cppHandle = cppHandle;
    }

  
    private native long init_ShapeObject_ParagraphShape();

    public String getid(){
        return native_getid(cppHandle);
    }

    private native String native_getid(long cppHandle);

    public Paragraph getpara()
    {
        // A 0 handle from native code means no paragraph and yields null.
        long result = native_getpara(cppHandle);
        if(result == 0)
            return null;

        NXDatatype wrapper = new NXDatatype(result);
        
        Paragraph obj =  new Paragraph(wrapper);
        
        
        return obj;
    }
    
    private native long native_getpara(long cppHandle);

    public void setid(String value){
        native_setid(cppHandle,value);
    }
    
    private native void native_setid(long cppHandle,String value);

    public void setpara(Paragraph value){
        // A null paragraph is forwarded as handle 0.
        long $handle = value!=null?value.getcppHandle():0l;
        native_setpara(cppHandle,$handle);
    }
    
    private native void native_setpara(long cppHandle,long $handle);

    public void CopyFrom(ShapeObject_ParagraphShape value){
        long $handle = value!=null?value.getcppHandle():0l;
        native_CopyFrom(cppHandle,$handle);
    }
    
    private native void native_CopyFrom(long cppHandle,long $handle);

    public void Clear(){
        native_Clear(cppHandle);
    }
    
    private native void native_Clear(long cppHandle);

    public boolean has_id(){
        return native_has_id(cppHandle);
    }
    
    private native boolean native_has_id(long cppHandle);

    public boolean has_para(){
        return native_has_para(cppHandle);
    }
    
    private native boolean native_has_para(long cppHandle);

    @Override
    public void delete(){
        native_delete(cppHandle);
    }
    
    private native void native_delete(long cppHandle);




    public void WrapJObjectToCpp() {
       _nxtype = NXType.PTR;       
        cppHandle = init_ShapeObject_ParagraphShape();
        
        if( id != null )
        {
            setid(id);
            
        }
        if( para != null )
        {
            // para needs its own native object before setpara reads its handle; a para populated
            // earlier holds 0 and would otherwise send 0.
            para.WrapJObjectToCpp();
            setpara(para);
        }
    }
    
    public void NXPopulateCPPToJObject(boolean shouldDelete) {
        
        // Read without has_id, so an unset id is copied as whatever the native getter returns.
        id = getid();
        
        // When para is absent, the field keeps its previous value instead of being set to null.
        if( has_para() )
        {
        	para = getpara();
        	para.NXPopulateCPPToJObject(false);
        }
        
        if(shouldDelete)
        {
        	delete();
        }
                
        // The object is now a Java value; accessors would pass handle 0 until it is wrapped again.
        _nxtype = NXType.VALUE;
        cppHandle = 0;
    }
}
