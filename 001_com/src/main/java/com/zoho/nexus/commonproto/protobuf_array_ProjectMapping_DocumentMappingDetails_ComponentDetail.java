/*
 * Wraps a native array of component-detail messages that lives behind a long handle, and every
 * operation forwards that handle to a matching private native method. Elements cross the boundary
 * in two ways. By handle, at, get, push, replace and indexOf pass or wrap the element's handle
 * directly. By value, getAsValue and pushAsValue run the element through its own conversion call
 * first. nxJavaArrayToCPPObject fills a native array from a Java array, and nxCPPObjectToJavaArray
 * reads one back and can delete the native side. Native storage is released only through delete.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ProjectMapping_DocumentMappingDetails_ComponentDetail
{
    /**
     * Native address of the array. A value of 0 means no array is attached, which is the state
     * after the NXType constructor and after nxCPPObjectToJavaArray(true).
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    public int length;
    public protobuf_array_ProjectMapping_DocumentMappingDetails_ComponentDetail(NXDatatype nxObj)
    {
        cppHandle = nxObj.getcppHandle();
    }
    /**
     * Records only the type tag; cppHandle keeps its default of 0, so every array method receives
     * a 0 handle until setcppHandle is called.
     */
    public protobuf_array_ProjectMapping_DocumentMappingDetails_ComponentDetail(NXType ntype)
    {
        _nxtype = ntype;
    }
    public protobuf_array_ProjectMapping_DocumentMappingDetails_ComponentDetail()
    {
        cppHandle = init_protobuf_array_ProjectMapping_DocumentMappingDetails_ComponentDetail();
    }
    /**
     * Copies a Java array into a new native array in three steps: build a temporary native array,
     * hand its handle to the copying init, then delete the temporary. A null argument skips the
     * temporary and passes 0 to init.
     */
    public protobuf_array_ProjectMapping_DocumentMappingDetails_ComponentDetail(ProjectMapping_DocumentMappingDetails_ComponentDetail[] obj)
    {
        long oh = 0;
        protobuf_array_ProjectMapping_DocumentMappingDetails_ComponentDetail nxObj = null;
        if(obj != null)
        {
            nxObj = new protobuf_array_ProjectMapping_DocumentMappingDetails_ComponentDetail();
            nxObj.nxJavaArrayToCPPObject(obj);
            oh = nxObj.getcppHandle();
        }
        
        cppHandle = init_protobuf_array_ProjectMapping_DocumentMappingDetails_ComponentDetail(oh);
        // The temporary is deleted only after init has been given its handle, so the handle is
        // still live when passed; reversing the order would pass a freed address.
        if(nxObj != null)
            nxObj.delete();
    }

    public long getcppHandle() {
        return cppHandle;
    }

    public void setcppHandle(long cppHandle) {
        this.cppHandle = cppHandle;
    }

    private native long init_protobuf_array_ProjectMapping_DocumentMappingDetails_ComponentDetail();
    private native long init_protobuf_array_ProjectMapping_DocumentMappingDetails_ComponentDetail(long other);

    public int getlength() {
        return native_getlength(cppHandle);
    }
    private native int native_getlength(long handle); 

    /**
     * A 0 handle from the native side becomes null; otherwise the handle is wrapped as is, without
     * the population step that getAsValue adds.
     */
    public ProjectMapping_DocumentMappingDetails_ComponentDetail at(int cpos)
    {
        long nxDatatype = native_at(cppHandle,cpos);
        if(nxDatatype == 0)
            return null;
        NXDatatype nxObj = new NXDatatype(nxDatatype);
        return new ProjectMapping_DocumentMappingDetails_ComponentDetail(nxObj);
    }
    private native long native_at(long handle,int cpos);

    public ProjectMapping_DocumentMappingDetails_ComponentDetail get(int cpos)
    {
        long nxDatatype = native_get(cppHandle,cpos);
        if(nxDatatype == 0)
            return null;
        NXDatatype nxObj = new NXDatatype(nxDatatype);
        return new ProjectMapping_DocumentMappingDetails_ComponentDetail(nxObj);
    }
    private native long native_get(long handle,int cpos);

    /**
     * Same lookup shape as get, but it uses native_getAsValue and then calls
     * NXPopulateCPPToJObject(true) on the wrapper before returning it. A 0 handle returns null
     * before any wrapper is built.
     */
    public ProjectMapping_DocumentMappingDetails_ComponentDetail getAsValue(int cpos)
    {
        long nxDatatype = native_getAsValue(cppHandle,cpos);
        if(nxDatatype == 0)
            return null;
        NXDatatype nxObj = new NXDatatype(nxDatatype);
        ProjectMapping_DocumentMappingDetails_ComponentDetail projectmapping_documentmappingdetails_componentdetail = new ProjectMapping_DocumentMappingDetails_ComponentDetail(nxObj);
        projectmapping_documentmappingdetails_componentdetail.NXPopulateCPPToJObject(true);
        return projectmapping_documentmappingdetails_componentdetail;
    }
    private native long native_getAsValue(long handle,int cpos);

    /**
     * A null element is sent as handle 0. The element's current handle is passed without calling
     * WrapJObjectToCpp, which is what separates push from pushAsValue.
     */
    public void push(int cpos, ProjectMapping_DocumentMappingDetails_ComponentDetail projectmapping_documentmappingdetails_componentdetail)
    {
        long oh = 0;
        if(projectmapping_documentmappingdetails_componentdetail != null)
            oh = projectmapping_documentmappingdetails_componentdetail.getcppHandle();
        native_push(cppHandle, cpos, oh);
    }
    private native void native_push(long handle,int cpos, long projectmapping_documentmappingdetails_componentdetail);

    public void push(ProjectMapping_DocumentMappingDetails_ComponentDetail projectmapping_documentmappingdetails_componentdetail)
    {
        long oh = 0;
        if(projectmapping_documentmappingdetails_componentdetail != null)
            oh = projectmapping_documentmappingdetails_componentdetail.getcppHandle();
        native_push(cppHandle, oh);
    }
    private native void native_push(long handle, long projectmapping_documentmappingdetails_componentdetail );

    /**
     * WrapJObjectToCpp is called on the element before its handle is read, so the handle sent is
     * the one present after that call. A null element skips both steps and sends 0.
     */
    public void pushAsValue(ProjectMapping_DocumentMappingDetails_ComponentDetail projectmapping_documentmappingdetails_componentdetail)
    {
        long oh = 0;
        if(projectmapping_documentmappingdetails_componentdetail != null)
        {
            projectmapping_documentmappingdetails_componentdetail.WrapJObjectToCpp();
            oh = projectmapping_documentmappingdetails_componentdetail.getcppHandle();
        }
        native_pushAsValue(cppHandle, oh);
    }
    private native void native_pushAsValue(long handle, long projectmapping_documentmappingdetails_componentdetail );

    public void pushAsValue(int cpos, ProjectMapping_DocumentMappingDetails_ComponentDetail projectmapping_documentmappingdetails_componentdetail)
    {
        long oh = 0;
        if(projectmapping_documentmappingdetails_componentdetail != null)
        {
            projectmapping_documentmappingdetails_componentdetail.WrapJObjectToCpp();
            oh = projectmapping_documentmappingdetails_componentdetail.getcppHandle();
        }
        native_pushAsValue(cppHandle, cpos,oh);
    }
    private native void native_pushAsValue(long handle, int cpos, long projectmapping_documentmappingdetails_componentdetail);

    /**
     * Searches by the element's handle, with null mapped to 0; the index returned comes straight
     * from the native call.
     */
    public int indexOf(ProjectMapping_DocumentMappingDetails_ComponentDetail projectmapping_documentmappingdetails_componentdetail)
    {
        long oh = 0;
        if(projectmapping_documentmappingdetails_componentdetail != null)
            oh = projectmapping_documentmappingdetails_componentdetail.getcppHandle();
        return native_indexOf(cppHandle, oh);
    }
    private native int native_indexOf(long handle, long projectmapping_documentmappingdetails_componentdetail);

    /**
     * Both bounds are forwarded unchanged, with no range check on the Java side.
     */
    public void erase(int start, int end)
    {
        native_erase(cppHandle, start,end);
    }
    private native void native_erase(long handle, int start,int end);

    /**
     * A null source array is passed as handle 0.
     */
    public void CopyFrom(protobuf_array_ProjectMapping_DocumentMappingDetails_ComponentDetail fromArray)
    {
        long oh = 0;
        if(fromArray != null)
        oh = fromArray.getcppHandle();
    
        native_CopyFrom(cppHandle, oh);
    }
    private native void native_CopyFrom(long handle, long fromArray);

    public void clear()
    {
        native_clear(cppHandle);
    }
    private native void native_clear(long handle);

    public void replace(int cpos, ProjectMapping_DocumentMappingDetails_ComponentDetail projectmapping_documentmappingdetails_componentdetail)
    {
        long oh = 0;
        if(projectmapping_documentmappingdetails_componentdetail != null)
            oh = projectmapping_documentmappingdetails_componentdetail.getcppHandle();
    
        native_replace(cppHandle, cpos, oh);
    }
    private native void native_replace(long handle, int cpos, long projectmapping_documentmappingdetails_componentdetail);

    /**
     * The native call returns the handle of a separate array, or 0, in which case null is
     * returned. That array is converted with autoDelete true, so its native storage is deleted and
     * the caller receives only Java elements built through getAsValue.
     */
    public ProjectMapping_DocumentMappingDetails_ComponentDetail[] splice(int start,int length)
    {
        long nxDatatype =  native_splice(cppHandle, start,length);
        if(nxDatatype == 0)
            return null;
        NXDatatype nxObj = new NXDatatype(nxDatatype);
        protobuf_array_ProjectMapping_DocumentMappingDetails_ComponentDetail nxArray = new protobuf_array_ProjectMapping_DocumentMappingDetails_ComponentDetail(nxObj);
        return nxArray.nxCPPObjectToJavaArray(true);
    }
    private native long native_splice(long handle, int start,int length);

    public void delete()
    {
        native_delete(cppHandle);
    }
    private native void native_delete(long handle);

    /**
     * The result is sized from getlength, and slot i is filled with getAsValue(i); a native length
     * of 3 gives slots 0, 1 and 2 as populated copies, and length 0 gives an empty array.
     * getlength is called again on each loop test.
     */
    public ProjectMapping_DocumentMappingDetails_ComponentDetail[] nxCPPObjectToJavaArray(boolean autoDelete)
    {
        ProjectMapping_DocumentMappingDetails_ComponentDetail[] nxJavaObj = new ProjectMapping_DocumentMappingDetails_ComponentDetail[getlength()];
        for(int i=0; i<getlength(); i++)
            nxJavaObj[i] = getAsValue(i);

        if(autoDelete)
        {
            delete();
            // Zeroing the handle after delete keeps later calls on this wrapper from passing the
            // freed address to native code.
            cppHandle = 0;
        }
        return nxJavaObj;
  }

    /**
     * Appends the elements in array order through pushAsValue, so each one goes through
     * WrapJObjectToCpp and null elements are sent as 0. A null array throws NullPointerException
     * when obj.length is read.
     */
    public void nxJavaArrayToCPPObject(ProjectMapping_DocumentMappingDetails_ComponentDetail[] obj)
    {
        for(int i=0;i<obj.length; i++)
            pushAsValue(obj[i]);
    }
}
