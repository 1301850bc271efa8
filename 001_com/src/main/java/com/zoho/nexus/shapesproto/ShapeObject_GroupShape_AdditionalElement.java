/*
 * Wraps a native message that holds two shape lists and moves them between the native object
 * behind cppHandle and the public arrays shapesOnTop and shapesBeneath. Accessors forward
 * cppHandle to native methods. WrapJObjectToCpp allocates a new native object and converts each
 * non-null array through a temporary protobuf_array_ShapeObject. NXPopulateCPPToJObject reads both
 * lists back and then sets the handle to 0 and the type to VALUE.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ShapeObject_GroupShape_AdditionalElement extends Message
{
    /**
     * Native address used by every accessor; it is 0 after the NXType constructor and after
     * NXPopulateCPPToJObject.
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    /**
     * Java-side copies of the two lists; within this class they are read only by WrapJObjectToCpp
     * and filled only by NXPopulateCPPToJObject.
     */
    public ShapeObject[] shapesOnTop;
    public ShapeObject[] shapesBeneath;

    // constructor to create object from a given cpp handle.
    public ShapeObject_GroupShape_AdditionalElement(NXDatatype handle)
    {
        cppHandle = handle.getcppHandle();
        super.setcppHandle(cppHandle);
    }

    // constructor to create object with the given type, without a cpp handle.
    public ShapeObject_GroupShape_AdditionalElement(NXType nxtype)
    {
       
        // Allocates nothing, so cppHandle stays 0 until a handle is supplied.
        _nxtype = nxtype;        
    }

    // default constructor, allocates a new native object
    public ShapeObject_GroupShape_AdditionalElement()
    {
        
        cppHandle = init_ShapeObject_GroupShape_AdditionalElement();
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

  
    private native long init_ShapeObject_GroupShape_AdditionalElement();

    public protobuf_array_ShapeObject getshapesOnTop()
    {
        // Handle 0 from native code yields null rather than a wrapper around address 0.
        long result = native_getshapesOnTop(cppHandle);
        if(result == 0)
            return null;

        NXDatatype wrapper = new NXDatatype(result);        
        protobuf_array_ShapeObject obj =  new protobuf_array_ShapeObject(wrapper);
        
        
        return obj;
    }
    
    private native long native_getshapesOnTop(long cppHandle);

    public protobuf_array_ShapeObject getshapesBeneath()
    {
        long result = native_getshapesBeneath(cppHandle);
        if(result == 0)
            return null;

        NXDatatype wrapper = new NXDatatype(result);        
        protobuf_array_ShapeObject obj =  new protobuf_array_ShapeObject(wrapper);
        
        
        return obj;
    }
    
    private native long native_getshapesBeneath(long cppHandle);

    public void setshapesOnTop(protobuf_array_ShapeObject value){
        // A null list is forwarded as handle 0.
        long $handle = value!=null?value.getcppHandle():0l;
        native_setshapesOnTop(cppHandle,$handle);
    }
    
    private native void native_setshapesOnTop(long cppHandle,long $handle);

    public void setshapesBeneath(protobuf_array_ShapeObject value){
        long $handle = value!=null?value.getcppHandle():0l;
        native_setshapesBeneath(cppHandle,$handle);
    }
    
    private native void native_setshapesBeneath(long cppHandle,long $handle);

    /**
     * A null source is sent as handle 0 to the native copy.
     */
    public void CopyFrom(ShapeObject_GroupShape_AdditionalElement value){
        long $handle = value!=null?value.getcppHandle():0l;
        native_CopyFrom(cppHandle,$handle);
    }
    
    private native void native_CopyFrom(long cppHandle,long $handle);

    public void Clear(){
        native_Clear(cppHandle);
    }
    
    private native void native_Clear(long cppHandle);


    @Override
    public void delete(){
        native_delete(cppHandle);
    }
    
    private native void native_delete(long cppHandle);




    public void WrapJObjectToCpp() {
       _nxtype = NXType.PTR;       
        // The fresh native object receives only the non-null arrays, so a null array leaves that
        // list unset on the native side.
        cppHandle = init_ShapeObject_GroupShape_AdditionalElement();
        
        if( shapesOnTop != null )
        {
            protobuf_array_ShapeObject arrayShapesOnTop = new protobuf_array_ShapeObject();
            arrayShapesOnTop.nxJavaArrayToCPPObject(shapesOnTop);
            setshapesOnTop(arrayShapesOnTop);
            
            
        }
        if( shapesBeneath != null )
        {
            protobuf_array_ShapeObject arrayShapesBeneath = new protobuf_array_ShapeObject();
            arrayShapesBeneath.nxJavaArrayToCPPObject(shapesBeneath);
            setshapesBeneath(arrayShapesBeneath);
            
            
        }
    }
    
    public void NXPopulateCPPToJObject(boolean shouldDelete) {
        
        // Both lists are read without has_* checks; this type has no has_* methods. A null getter result leaves the list null.
        protobuf_array_ShapeObject arrayShapesOnTop = getshapesOnTop();
        shapesOnTop = arrayShapesOnTop != null ? arrayShapesOnTop.nxCPPObjectToJavaArray(false) : null;
        
        protobuf_array_ShapeObject arrayShapesBeneath = getshapesBeneath();
        shapesBeneath = arrayShapesBeneath != null ? arrayShapesBeneath.nxCPPObjectToJavaArray(false) : null;
        
        // Deletion waits until both lists have been read, because the getters need the native
        // object.
        if(shouldDelete)
        {
        	delete();
        }
                
        // After this, native accessors would receive handle 0 until WrapJObjectToCpp allocates
        // again.
        _nxtype = NXType.VALUE;
        cppHandle = 0;
    }
}
