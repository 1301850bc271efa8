/*
 * Holds a native array of placeholder-data messages behind a long handle and turns each Java call
 * into a call on a private native counterpart. at, get, push, replace and indexOf move elements by
 * their handle alone. getAsValue and pushAsValue add a conversion step on the element:
 * NXPopulateCPPToJObject after reading and WrapJObjectToCpp before writing. The two bulk methods
 * link the by-value calls to plain Java arrays, and the array-taking constructor and splice are
 * built on them. The native array is freed only by delete.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ProjectMapping_DocumentMapping_DocumentPlaceHolderData
{
    /**
     * Address of the native array. It is 0 when nothing is attached, for example after the NXType
     * constructor or after nxCPPObjectToJavaArray(true) has run.
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    public int length;
    public protobuf_array_ProjectMapping_DocumentMapping_DocumentPlaceHolderData(NXDatatype nxObj)
    {
        cppHandle = nxObj.getcppHandle();
    }
    /**
     * Sets only _nxtype; cppHandle stays 0, so native calls made through this instance get a 0
     * handle unless setcppHandle supplies one.
     */
    public protobuf_array_ProjectMapping_DocumentMapping_DocumentPlaceHolderData(NXType ntype)
    {
        _nxtype = ntype;
    }
    public protobuf_array_ProjectMapping_DocumentMapping_DocumentPlaceHolderData()
    {
        cppHandle = init_protobuf_array_ProjectMapping_DocumentMapping_DocumentPlaceHolderData();
    }
    /**
     * A null Java array leads to init being called with 0. Otherwise a temporary native array is
     * filled element by element, its handle is given to the copying init, and the temporary is
     * deleted afterwards.
     */
    public protobuf_array_ProjectMapping_DocumentMapping_DocumentPlaceHolderData(ProjectMapping_DocumentMapping_DocumentPlaceHolderData[] obj)
    {
        long oh = 0;
        protobuf_array_ProjectMapping_DocumentMapping_DocumentPlaceHolderData nxObj = null;
        if(obj != null)
        {
            nxObj = new protobuf_array_ProjectMapping_DocumentMapping_DocumentPlaceHolderData();
            nxObj.nxJavaArrayToCPPObject(obj);
            oh = nxObj.getcppHandle();
        }
        
        cppHandle = init_protobuf_array_ProjectMapping_DocumentMapping_DocumentPlaceHolderData(oh);
        // The delete must come after init has received the temporary's handle; deleting first
        // would hand init an address that has already been released.
        if(nxObj != null)
            nxObj.delete();
    }

    public long getcppHandle() {
        return cppHandle;
    }

    public void setcppHandle(long cppHandle) {
        this.cppHandle = cppHandle;
    }

    private native long init_protobuf_array_ProjectMapping_DocumentMapping_DocumentPlaceHolderData();
    private native long init_protobuf_array_ProjectMapping_DocumentMapping_DocumentPlaceHolderData(long other);

    public int getlength() {
        return native_getlength(cppHandle);
    }
    private native int native_getlength(long handle); 

    /**
     * Returns null for a 0 native result and otherwise wraps the handle directly, with no
     * NXPopulateCPPToJObject call.
     */
    public ProjectMapping_DocumentMapping_DocumentPlaceHolderData at(int cpos)
    {
        long nxDatatype = native_at(cppHandle,cpos);
        if(nxDatatype == 0)
            return null;
        NXDatatype nxObj = new NXDatatype(nxDatatype);
        return new ProjectMapping_DocumentMapping_DocumentPlaceHolderData(nxObj);
    }
    private native long native_at(long handle,int cpos);

    public ProjectMapping_DocumentMapping_DocumentPlaceHolderData get(int cpos)
    {
        long nxDatatype = native_get(cppHandle,cpos);
        if(nxDatatype == 0)
            return null;
        NXDatatype nxObj = new NXDatatype(nxDatatype);
        return new ProjectMapping_DocumentMapping_DocumentPlaceHolderData(nxObj);
    }
    private native long native_get(long handle,int cpos);

    /**
     * Uses native_getAsValue rather than native_get and calls NXPopulateCPPToJObject(true) on the
     * new wrapper before it is returned. A 0 result returns null early.
     */
    public ProjectMapping_DocumentMapping_DocumentPlaceHolderData getAsValue(int cpos)
    {
        long nxDatatype = native_getAsValue(cppHandle,cpos);
        if(nxDatatype == 0)
            return null;
        NXDatatype nxObj = new NXDatatype(nxDatatype);
        ProjectMapping_DocumentMapping_DocumentPlaceHolderData projectmapping_documentmapping_documentplaceholderdata = new ProjectMapping_DocumentMapping_DocumentPlaceHolderData(nxObj);
        projectmapping_documentmapping_documentplaceholderdata.NXPopulateCPPToJObject(true);
        return projectmapping_documentmapping_documentplaceholderdata;
    }
    private native long native_getAsValue(long handle,int cpos);

    /**
     * A null element is forwarded as 0. Only its existing handle is sent; no WrapJObjectToCpp call
     * happens here.
     */
    public void push(int cpos, ProjectMapping_DocumentMapping_DocumentPlaceHolderData projectmapping_documentmapping_documentplaceholderdata)
    {
        long oh = 0;
        if(projectmapping_documentmapping_documentplaceholderdata != null)
            oh = projectmapping_documentmapping_documentplaceholderdata.getcppHandle();
        native_push(cppHandle, cpos, oh);
    }
    private native void native_push(long handle,int cpos, long projectmapping_documentmapping_documentplaceholderdata);

    public void push(ProjectMapping_DocumentMapping_DocumentPlaceHolderData projectmapping_documentmapping_documentplaceholderdata)
    {
        long oh = 0;
        if(projectmapping_documentmapping_documentplaceholderdata != null)
            oh = projectmapping_documentmapping_documentplaceholderdata.getcppHandle();
        native_push(cppHandle, oh);
    }
    private native void native_push(long handle, long projectmapping_documentmapping_documentplaceholderdata );

    /**
     * The handle is read only after WrapJObjectToCpp has run on the element, so the order of those
     * two calls matters. Passing null sends 0 and makes neither call.
     */
    public void pushAsValue(ProjectMapping_DocumentMapping_DocumentPlaceHolderData projectmapping_documentmapping_documentplaceholderdata)
    {
        long oh = 0;
        if(projectmapping_documentmapping_documentplaceholderdata != null)
        {
            projectmapping_documentmapping_documentplaceholderdata.WrapJObjectToCpp();
            oh = projectmapping_documentmapping_documentplaceholderdata.getcppHandle();
        }
        native_pushAsValue(cppHandle, oh);
    }
    private native void native_pushAsValue(long handle, long projectmapping_documentmapping_documentplaceholderdata );

    public void pushAsValue(int cpos, ProjectMapping_DocumentMapping_DocumentPlaceHolderData projectmapping_documentmapping_documentplaceholderdata)
    {
        long oh = 0;
        if(projectmapping_documentmapping_documentplaceholderdata != null)
        {
            projectmapping_documentmapping_documentplaceholderdata.WrapJObjectToCpp();
            oh = projectmapping_documentmapping_documentplaceholderdata.getcppHandle();
        }
        native_pushAsValue(cppHandle, cpos,oh);
    }
    private native void native_pushAsValue(long handle, int cpos, long projectmapping_documentmapping_documentplaceholderdata);

    /**
     * The element is matched by its handle, with null sent as 0, and the int result is returned
     * unchanged from native code.
     */
    public int indexOf(ProjectMapping_DocumentMapping_DocumentPlaceHolderData projectmapping_documentmapping_documentplaceholderdata)
    {
        long oh = 0;
        if(projectmapping_documentmapping_documentplaceholderdata != null)
            oh = projectmapping_documentmapping_documentplaceholderdata.getcppHandle();
        return native_indexOf(cppHandle, oh);
    }
    private native int native_indexOf(long handle, long projectmapping_documentmapping_documentplaceholderdata);

    /**
     * start and end go to native code as given; Java does not validate them.
     */
    public void erase(int start, int end)
    {
        native_erase(cppHandle, start,end);
    }
    private native void native_erase(long handle, int start,int end);

    /**
     * A null source array is forwarded as handle 0.
     */
    public void CopyFrom(protobuf_array_ProjectMapping_DocumentMapping_DocumentPlaceHolderData fromArray)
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

    public void replace(int cpos, ProjectMapping_DocumentMapping_DocumentPlaceHolderData projectmapping_documentmapping_documentplaceholderdata)
    {
        long oh = 0;
        if(projectmapping_documentmapping_documentplaceholderdata != null)
            oh = projectmapping_documentmapping_documentplaceholderdata.getcppHandle();
    
        native_replace(cppHandle, cpos, oh);
    }
    private native void native_replace(long handle, int cpos, long projectmapping_documentmapping_documentplaceholderdata);

    /**
     * native_splice hands back either 0, which gives null, or the handle of a separate array. That
     * array is read with autoDelete true, so its native storage is deleted and only the Java
     * copies produced by getAsValue remain.
     */
    public ProjectMapping_DocumentMapping_DocumentPlaceHolderData[] splice(int start,int length)
    {
        long nxDatatype =  native_splice(cppHandle, start,length);
        if(nxDatatype == 0)
            return null;
        NXDatatype nxObj = new NXDatatype(nxDatatype);
        protobuf_array_ProjectMapping_DocumentMapping_DocumentPlaceHolderData nxArray = new protobuf_array_ProjectMapping_DocumentMapping_DocumentPlaceHolderData(nxObj);
        return nxArray.nxCPPObjectToJavaArray(true);
    }
    private native long native_splice(long handle, int start,int length);

    public void delete()
    {
        native_delete(cppHandle);
    }
    private native void native_delete(long handle);

    /**
     * Creates a Java array whose size is getlength() and fills each index i with getAsValue(i); a
     * length of 2 gives indexes 0 and 1, and an empty native array gives an empty result.
     * getlength() is evaluated again on every loop test.
     */
    public ProjectMapping_DocumentMapping_DocumentPlaceHolderData[] nxCPPObjectToJavaArray(boolean autoDelete)
    {
        ProjectMapping_DocumentMapping_DocumentPlaceHolderData[] nxJavaObj = new ProjectMapping_DocumentMapping_DocumentPlaceHolderData[getlength()];
        for(int i=0; i<getlength(); i++)
            nxJavaObj[i] = getAsValue(i);

        if(autoDelete)
        {
            delete();
            // After delete the handle is reset to 0 so this wrapper no longer refers to freed
            // native storage.
            cppHandle = 0;
        }
        return nxJavaObj;
  }

    /**
     * Each element is appended in array order through pushAsValue, which applies WrapJObjectToCpp
     * and sends null entries as 0. A null array throws NullPointerException on obj.length.
     */
    public void nxJavaArrayToCPPObject(ProjectMapping_DocumentMapping_DocumentPlaceHolderData[] obj)
    {
        for(int i=0;i<obj.length; i++)
            pushAsValue(obj[i]);
    }
}
