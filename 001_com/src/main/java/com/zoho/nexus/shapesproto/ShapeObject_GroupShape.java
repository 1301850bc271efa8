/*
 * Wraps a native group-shape message so it can be used in two ways: through cppHandle, or as a
 * plain Java value held in its public fields. Getters and setters pass cppHandle to native
 * methods. Message-typed getters turn a returned handle into a new wrapper, or into null when the
 * handle is 0, and setters send 0 for a null argument. WrapJObjectToCpp builds a fresh native
 * object from the public fields, wrapping nested messages and converting arrays on the way.
 * NXPopulateCPPToJObject reads the native fields back into the public fields and then sets the
 * handle to 0, so later accessor calls pass 0 to native code until WrapJObjectToCpp runs again.
 */
package com.zoho.nexus.shapesproto;

import com.zoho.nexus.commonproto.ElementCategory;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ShapeObject_GroupShape extends Message
{
    /**
     * Address of the native message that every accessor passes to native code; it stays 0 after
     * the NXType constructor and is reset to 0 by NXPopulateCPPToJObject.
     */
    private long cppHandle;
    /**
     * PTR while the object stands for a native message; NXPopulateCPPToJObject switches it to
     * VALUE once the data lives in the Java fields.
     */
    private NXType _nxtype = NXType.PTR;
    /**
     * These public fields are the Java-side copy of the message: within this class only
     * WrapJObjectToCpp reads them and only NXPopulateCPPToJObject fills them, and the get/set
     * accessors never touch them.
     */
    public ShapeObject[] shapes;
    public NonVisualGroupShapeProps nvOProps;
    public Properties props;
    public ShapeObject mask;
    public ElementCategory category;
    public ModifiedFollower[] modifiedFollowers;
    public ShapeObject_GroupShape_AdditionalElement additionalFollowers;
    public Scroll scroll;
    public ShapeObject_FollowerOverrides[] followerOverrides;
    public String datafieldId;

    // constructor to create object from a given cpp handle.
    public ShapeObject_GroupShape(NXDatatype handle)
    {
        // Stores the handle both here and in the base class, the same pairing that setcppHandle
        // keeps.
        cppHandle = handle.getcppHandle();
        super.setcppHandle(cppHandle);
    }

    // constructor to create object with the given type, without a cpp handle.
    public ShapeObject_GroupShape(NXType nxtype)
    {
       
        // No native object is allocated, so cppHandle stays 0 until WrapJObjectToCpp or
        // setcppHandle supplies one.
        _nxtype = nxtype;        
    }

    // default constructor, allocates a new native object
    public ShapeObject_GroupShape()
    {
        
        cppHandle = init_ShapeObject_GroupShape();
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
        // Both copies of the handle are updated so the base class and this class's native calls
        // address the same object.
        super.setcppHandle(cppHandle);
        this.cppHandle = cppHandle;
    }

  
    private native long init_ShapeObject_GroupShape();

    public protobuf_array_ShapeObject getshapes()
    {
        // A 0 result means native code returned no list and gives null; otherwise each call builds
        // a new wrapper object around the returned address.
        long result = native_getshapes(cppHandle);
        if(result == 0)
            return null;

        NXDatatype wrapper = new NXDatatype(result);        
        protobuf_array_ShapeObject obj =  new protobuf_array_ShapeObject(wrapper);
        
        
        return obj;
    }
    
    private native long native_getshapes(long cppHandle);

    public NonVisualGroupShapeProps getnvOProps()
    {
        long result = native_getnvOProps(cppHandle);
        if(result == 0)
            return null;

        NXDatatype wrapper = new NXDatatype(result);
        
        NonVisualGroupShapeProps obj =  new NonVisualGroupShapeProps(wrapper);
        
        
        return obj;
    }
    
    private native long native_getnvOProps(long cppHandle);

    public Properties getprops()
    {
        long result = native_getprops(cppHandle);
        if(result == 0)
            return null;

        NXDatatype wrapper = new NXDatatype(result);
        
        Properties obj =  new Properties(wrapper);
        
        
        return obj;
    }
    
    private native long native_getprops(long cppHandle);

    public ShapeObject getmask()
    {
        long result = native_getmask(cppHandle);
        if(result == 0)
            return null;

        NXDatatype wrapper = new NXDatatype(result);
        
        ShapeObject obj =  new ShapeObject(wrapper);
        
        
        return obj;
    }
    
    private native long native_getmask(long cppHandle);

    /**
     * ElementCategory comes from the commonproto package but is wrapped and checked for 0 just
     * like the other nested messages.
     */
    public ElementCategory getcategory()
    {
        long result = native_getcategory(cppHandle);
        if(result == 0)
            return null;

        NXDatatype wrapper = new NXDatatype(result);
        
        ElementCategory obj =  new ElementCategory(wrapper);
        
        
        return obj;
    }
    
    private native long native_getcategory(long cppHandle);

    public protobuf_array_ModifiedFollower getmodifiedFollowers()
    {
        long result = native_getmodifiedFollowers(cppHandle);
        if(result == 0)
            return null;

        NXDatatype wrapper = new NXDatatype(result);        
        protobuf_array_ModifiedFollower obj =  new protobuf_array_ModifiedFollower(wrapper);
        
        
        return obj;
    }
    
    private native long native_getmodifiedFollowers(long cppHandle);

    public ShapeObject_GroupShape_AdditionalElement getadditionalFollowers()
    {
        long result = native_getadditionalFollowers(cppHandle);
        if(result == 0)
            return null;

        NXDatatype wrapper = new NXDatatype(result);
        
        ShapeObject_GroupShape_AdditionalElement obj =  new ShapeObject_GroupShape_AdditionalElement(wrapper);
        
        
        return obj;
    }
    
    private native long native_getadditionalFollowers(long cppHandle);

    public Scroll getscroll()
    {
        long result = native_getscroll(cppHandle);
        if(result == 0)
            return null;

        NXDatatype wrapper = new NXDatatype(result);
        
        Scroll obj =  new Scroll(wrapper);
        
        
        return obj;
    }
    
    private native long native_getscroll(long cppHandle);

    public protobuf_array_ShapeObject_FollowerOverrides getfollowerOverrides()
    {
        long result = native_getfollowerOverrides(cppHandle);
        if(result == 0)
            return null;

        NXDatatype wrapper = new NXDatatype(result);        
        protobuf_array_ShapeObject_FollowerOverrides obj =  new protobuf_array_ShapeObject_FollowerOverrides(wrapper);
        
        
        return obj;
    }
    
    private native long native_getfollowerOverrides(long cppHandle);

    /**
     * The string comes straight back from the native call, with no handle to wrap or zero check.
     */
    public String getdatafieldId(){
        return native_getdatafieldId(cppHandle);
    }

    private native String native_getdatafieldId(long cppHandle);

    public void setshapes(protobuf_array_ShapeObject value){
        // A null argument is forwarded as handle 0; the Java side only passes the handle on and
        // keeps no reference to value.
        long $handle = value!=null?value.getcppHandle():0l;
        native_setshapes(cppHandle,$handle);
    }
    
    private native void native_setshapes(long cppHandle,long $handle);

    public void setnvOProps(NonVisualGroupShapeProps value){
        long $handle = value!=null?value.getcppHandle():0l;
        native_setnvOProps(cppHandle,$handle);
    }
    
    private native void native_setnvOProps(long cppHandle,long $handle);

    public void setprops(Properties value){
        long $handle = value!=null?value.getcppHandle():0l;
        native_setprops(cppHandle,$handle);
    }
    
    private native void native_setprops(long cppHandle,long $handle);

    public void setmask(ShapeObject value){
        long $handle = value!=null?value.getcppHandle():0l;
        native_setmask(cppHandle,$handle);
    }
    
    private native void native_setmask(long cppHandle,long $handle);

    public void setcategory(ElementCategory value){
        long $handle = value!=null?value.getcppHandle():0l;
        native_setcategory(cppHandle,$handle);
    }
    
    private native void native_setcategory(long cppHandle,long $handle);

    public void setmodifiedFollowers(protobuf_array_ModifiedFollower value){
        long $handle = value!=null?value.getcppHandle():0l;
        native_setmodifiedFollowers(cppHandle,$handle);
    }
    
    private native void native_setmodifiedFollowers(long cppHandle,long $handle);

    public void setadditionalFollowers(ShapeObject_GroupShape_AdditionalElement value){
        long $handle = value!=null?value.getcppHandle():0l;
        native_setadditionalFollowers(cppHandle,$handle);
    }
    
    private native void native_setadditionalFollowers(long cppHandle,long $handle);

    public void setscroll(Scroll value){
        long $handle = value!=null?value.getcppHandle():0l;
        native_setscroll(cppHandle,$handle);
    }
    
    private native void native_setscroll(long cppHandle,long $handle);

    public void setfollowerOverrides(protobuf_array_ShapeObject_FollowerOverrides value){
        long $handle = value!=null?value.getcppHandle():0l;
        native_setfollowerOverrides(cppHandle,$handle);
    }
    
    private native void native_setfollowerOverrides(long cppHandle,long $handle);

    public void setdatafieldId(String value){
        native_setdatafieldId(cppHandle,value);
    }
    
    private native void native_setdatafieldId(long cppHandle,String value);

    /**
     * Copies from the source wrapper's native object into this one; a null source is sent as
     * handle 0.
     */
    public void CopyFrom(ShapeObject_GroupShape value){
        long $handle = value!=null?value.getcppHandle():0l;
        native_CopyFrom(cppHandle,$handle);
    }
    
    private native void native_CopyFrom(long cppHandle,long $handle);

    public void Clear(){
        native_Clear(cppHandle);
    }
    
    private native void native_Clear(long cppHandle);

    /**
     * Presence checks exist only for the single-message fields and datafieldId; the three list
     * fields have none, which is why NXPopulateCPPToJObject reads those lists every time.
     */
    public boolean has_nvoprops(){
        return native_has_nvoprops(cppHandle);
    }
    
    private native boolean native_has_nvoprops(long cppHandle);

    public boolean has_props(){
        return native_has_props(cppHandle);
    }
    
    private native boolean native_has_props(long cppHandle);

    public boolean has_mask(){
        return native_has_mask(cppHandle);
    }
    
    private native boolean native_has_mask(long cppHandle);

    public boolean has_category(){
        return native_has_category(cppHandle);
    }
    
    private native boolean native_has_category(long cppHandle);

    public boolean has_additionalfollowers(){
        return native_has_additionalfollowers(cppHandle);
    }
    
    private native boolean native_has_additionalfollowers(long cppHandle);

    public boolean has_scroll(){
        return native_has_scroll(cppHandle);
    }
    
    private native boolean native_has_scroll(long cppHandle);

    public boolean has_datafieldid(){
        return native_has_datafieldid(cppHandle);
    }
    
    private native boolean native_has_datafieldid(long cppHandle);

    @Override
    public void delete(){
        // Frees the native object through native code, but cppHandle still holds the old address
        // after this call.
        native_delete(cppHandle);
    }
    
    private native void native_delete(long cppHandle);




    /**
     * Allocates a new native object and copies each non-null public field into it, so null fields
     * are left unset on the native side. Nested messages are wrapped first, which gives them their
     * own handles, and are then attached through the setters. Arrays go through a temporary
     * protobuf_array_* filled by nxJavaArrayToCPPObject. The copies depend on the order of the
     * first two statements, because every setter writes into the handle allocated here.
     */
    public void WrapJObjectToCpp() {
       _nxtype = NXType.PTR;       
        cppHandle = init_ShapeObject_GroupShape();
        
        if( shapes != null )
        {
            // The temporary list wrapper only carries its handle into setshapes.
            protobuf_array_ShapeObject arrayShapes = new protobuf_array_ShapeObject();
            arrayShapes.nxJavaArrayToCPPObject(shapes);
            setshapes(arrayShapes);
            
            
        }
        if( nvOProps != null )
        {
            // The child must be wrapped before the setter reads its getcppHandle; a child that was
            // populated earlier holds handle 0 and would otherwise send 0.
            nvOProps.WrapJObjectToCpp();
            setnvOProps(nvOProps);
            
        }
        if( props != null )
        {
            props.WrapJObjectToCpp();
            setprops(props);
            
        }
        if( mask != null )
        {
            mask.WrapJObjectToCpp();
            setmask(mask);
            
        }
        if( category != null )
        {
            category.WrapJObjectToCpp();
            setcategory(category);
            
        }
        // Same array path as shapes: build a native list from the Java array, then attach it by
        // handle.
        if( modifiedFollowers != null )
        {
            protobuf_array_ModifiedFollower arrayModifiedFollowers = new protobuf_array_ModifiedFollower();
            arrayModifiedFollowers.nxJavaArrayToCPPObject(modifiedFollowers);
            setmodifiedFollowers(arrayModifiedFollowers);
            
            
        }
        if( additionalFollowers != null )
        {
            additionalFollowers.WrapJObjectToCpp();
            setadditionalFollowers(additionalFollowers);
            
        }
        if( scroll != null )
        {
            scroll.WrapJObjectToCpp();
            setscroll(scroll);
            
        }
        if( followerOverrides != null )
        {
            protobuf_array_ShapeObject_FollowerOverrides arrayFollowerOverrides = new protobuf_array_ShapeObject_FollowerOverrides();
            arrayFollowerOverrides.nxJavaArrayToCPPObject(followerOverrides);
            setfollowerOverrides(arrayFollowerOverrides);
            
            
        }
        // The string goes in directly, with no wrapping step.
        if( datafieldId != null )
        {
            setdatafieldId(datafieldId);
            
        }
    }
    
    /**
     * Copies every native field into the public fields, then detaches: the handle becomes 0 and
     * _nxtype becomes VALUE. A nested message is read only when its has_* check is true, so an
     * absent one keeps whatever the field held before. The lists and datafieldId are read every
     * time. Children are populated with false, so none of them calls delete on its own native
     * object.
     */
    public void NXPopulateCPPToJObject(boolean shouldDelete) {
        
        protobuf_array_ShapeObject arrayShapes = getshapes();
        shapes = arrayShapes.nxCPPObjectToJavaArray(false);
        
        if( has_nvoprops() )
        {
        	// A fresh wrapper is fetched and then filled from native code, so the field ends up
        	// holding a VALUE-mode copy whose handle is 0.
        	nvOProps = getnvOProps();
        	nvOProps.NXPopulateCPPToJObject(false);
        }
        
        if( has_props() )
        {
        	props = getprops();
        	props.NXPopulateCPPToJObject(false);
        }
        
        if( has_mask() )
        {
        	mask = getmask();
        	mask.NXPopulateCPPToJObject(false);
        }
        
        if( has_category() )
        {
        	category = getcategory();
        	category.NXPopulateCPPToJObject(false);
        }
        
        protobuf_array_ModifiedFollower arrayModifiedFollowers = getmodifiedFollowers();
        modifiedFollowers = arrayModifiedFollowers.nxCPPObjectToJavaArray(false);
        
        if( has_additionalfollowers() )
        {
        	additionalFollowers = getadditionalFollowers();
        	additionalFollowers.NXPopulateCPPToJObject(false);
        }
        
        if( has_scroll() )
        {
        	scroll = getscroll();
        	scroll.NXPopulateCPPToJObject(false);
        }
        
        protobuf_array_ShapeObject_FollowerOverrides arrayFollowerOverrides = getfollowerOverrides();
        followerOverrides = arrayFollowerOverrides.nxCPPObjectToJavaArray(false);
        
        // Read every time, without has_datafieldid, so an unset id is copied as whatever the
        // native getter returns.
        datafieldId = getdatafieldId();
        
        // This comes after every read because each getter above still needs the native object.
        if(shouldDelete)
        {
        	delete();
        }
                
        // From here on the object is a pure Java value; a later WrapJObjectToCpp allocates a new
        // native object from the fields.
        _nxtype = NXType.VALUE;
        cppHandle = 0;
    }
}
