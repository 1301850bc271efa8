/*
 * Wraps a native array of content-language enum values held behind a long handle, with every call
 * delegated to a private native method. Values cross the boundary as int ordinals: writes and
 * searches send ordinal(), and reads turn the returned int back into an enum through
 * getEnumFromOrdinal. Element methods take no handles here, so a null enum argument throws
 * NullPointerException at ordinal() before any native call. splice and the array-taking
 * constructor go through the same bulk conversion methods as the message arrays, and the native
 * array is freed only by delete.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ProjectMapping_DocumentMapping_DocumentPlaceHolderData_ContentLanguage
{
    /**
     * Native address of the array. It is 0 when none is attached, as after the NXType constructor
     * or after nxCPPObjectToJavaArray(true).
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    public int length;
    public protobuf_array_ProjectMapping_DocumentMapping_DocumentPlaceHolderData_ContentLanguage(NXDatatype nxObj)
    {
        cppHandle = nxObj.getcppHandle();
    }
    /**
     * Stores only the type tag and leaves cppHandle at its default of 0.
     */
    public protobuf_array_ProjectMapping_DocumentMapping_DocumentPlaceHolderData_ContentLanguage(NXType ntype)
    {
        _nxtype = ntype;
    }
    public protobuf_array_ProjectMapping_DocumentMapping_DocumentPlaceHolderData_ContentLanguage()
    {
        cppHandle = init_protobuf_array_ProjectMapping_DocumentMapping_DocumentPlaceHolderData_ContentLanguage();
    }
    /**
     * If the argument is non-null, a temporary native array is filled from it and its handle is
     * passed to the copying init. A null argument passes 0.
     */
    public protobuf_array_ProjectMapping_DocumentMapping_DocumentPlaceHolderData_ContentLanguage(ProjectMapping_DocumentMapping_DocumentPlaceHolderData_ContentLanguage[] obj)
    {
        long oh = 0;
        if(obj != null)
        {
            protobuf_array_ProjectMapping_DocumentMapping_DocumentPlaceHolderData_ContentLanguage nxObj = new protobuf_array_ProjectMapping_DocumentMapping_DocumentPlaceHolderData_ContentLanguage();
            nxObj.nxJavaArrayToCPPObject(obj);
            oh = nxObj.getcppHandle();
        }
        
        cppHandle = init_protobuf_array_ProjectMapping_DocumentMapping_DocumentPlaceHolderData_ContentLanguage(oh);
    }

    public long getcppHandle() {
        return cppHandle;
    }

    public void setcppHandle(long cppHandle) {
        this.cppHandle = cppHandle;
    }

    private native long init_protobuf_array_ProjectMapping_DocumentMapping_DocumentPlaceHolderData_ContentLanguage();
    private native long init_protobuf_array_ProjectMapping_DocumentMapping_DocumentPlaceHolderData_ContentLanguage(long other);

    public int getlength() {
        return native_getlength(cppHandle);
    }
    private native int native_getlength(long handle); 

    /**
     * The native side returns an int, which is mapped back to an enum through getEnumFromOrdinal.
     * Unlike the message arrays, no 0 result is treated as null here.
     */
    public ProjectMapping_DocumentMapping_DocumentPlaceHolderData_ContentLanguage at(int cpos)
    {
        int oValue = native_at(cppHandle,cpos);
        return ProjectMapping_DocumentMapping_DocumentPlaceHolderData_ContentLanguage.getEnumFromOrdinal(oValue);
    }
    private native int native_at(long handle,int cpos);

    public ProjectMapping_DocumentMapping_DocumentPlaceHolderData_ContentLanguage get(int cpos)
    {
        int oValue = native_get(cppHandle,cpos);
        return ProjectMapping_DocumentMapping_DocumentPlaceHolderData_ContentLanguage.getEnumFromOrdinal(oValue);
    }
    private native int native_get(long handle,int cpos);


    /**
     * Sends the value's ordinal. For example, a constant declared third sends 2, and a null value
     * throws before native_push runs.
     */
    public void push(int cpos, ProjectMapping_DocumentMapping_DocumentPlaceHolderData_ContentLanguage projectmapping_documentmapping_documentplaceholderdata_contentlanguage)
    {
        native_push(cppHandle, cpos, projectmapping_documentmapping_documentplaceholderdata_contentlanguage.ordinal());
    }
    private native void native_push(long handle,int cpos, int projectmapping_documentmapping_documentplaceholderdata_contentlanguage);

    public void push(ProjectMapping_DocumentMapping_DocumentPlaceHolderData_ContentLanguage projectmapping_documentmapping_documentplaceholderdata_contentlanguage)
    {
        native_push(cppHandle, projectmapping_documentmapping_documentplaceholderdata_contentlanguage.ordinal());
    }
    private native void native_push(long handle, int projectmapping_documentmapping_documentplaceholderdata_contentlanguage );

    /**
     * In Java this does the same work as push, since both send only ordinal(). Any difference
     * between them lies in the native method that is called.
     */
    public void pushAsValue(ProjectMapping_DocumentMapping_DocumentPlaceHolderData_ContentLanguage projectmapping_documentmapping_documentplaceholderdata_contentlanguage)
    {
        native_pushAsValue(cppHandle, projectmapping_documentmapping_documentplaceholderdata_contentlanguage.ordinal());
    }
    private native void native_pushAsValue(long handle, int projectmapping_documentmapping_documentplaceholderdata_contentlanguage );

    public void pushAsValue(int cpos, ProjectMapping_DocumentMapping_DocumentPlaceHolderData_ContentLanguage projectmapping_documentmapping_documentplaceholderdata_contentlanguage)
    {
        native_pushAsValue(cppHandle, cpos, projectmapping_documentmapping_documentplaceholderdata_contentlanguage.ordinal());
    }
    private native void native_pushAsValue(long handle, int cpos, int projectmapping_documentmapping_documentplaceholderdata_contentlanguage);

    /**
     * Searches by ordinal, so a null argument throws NullPointerException, and the index comes
     * straight from the native call.
     */
    public int indexOf(ProjectMapping_DocumentMapping_DocumentPlaceHolderData_ContentLanguage projectmapping_documentmapping_documentplaceholderdata_contentlanguage)
    {
        return native_indexOf(cppHandle, projectmapping_documentmapping_documentplaceholderdata_contentlanguage.ordinal());
    }
    private native int native_indexOf(long handle, int projectmapping_documentmapping_documentplaceholderdata_contentlanguage);

    /**
     * Both bounds are passed through without a Java-side check.
     */
    public void erase(int start, int end)
    {
        native_erase(cppHandle, start,end);
    }
    private native void native_erase(long handle, int start,int end);

    /**
     * A null source array is sent as handle 0.
     */
    public void CopyFrom(protobuf_array_ProjectMapping_DocumentMapping_DocumentPlaceHolderData_ContentLanguage fromArray)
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

    /**
     * Overwrites the entry at cpos with the value's ordinal; null throws NullPointerException
     * before the native call.
     */
    public void replace(int cpos, ProjectMapping_DocumentMapping_DocumentPlaceHolderData_ContentLanguage projectmapping_documentmapping_documentplaceholderdata_contentlanguage)
    {
        native_replace(cppHandle, cpos, projectmapping_documentmapping_documentplaceholderdata_contentlanguage.ordinal());
    }
    private native void native_replace(long handle, int cpos, int projectmapping_documentmapping_documentplaceholderdata_contentlanguage);

    /**
     * A 0 handle from native_splice returns null. Otherwise the separate array it names is
     * converted with autoDelete true, which deletes its native storage and returns a Java array of
     * enum values.
     */
    public ProjectMapping_DocumentMapping_DocumentPlaceHolderData_ContentLanguage[] splice(int start,int length)
    {
        long nxDatatype =  native_splice(cppHandle, start,length);
        if(nxDatatype == 0)
            return null;
        NXDatatype nxObj = new NXDatatype(nxDatatype);
        protobuf_array_ProjectMapping_DocumentMapping_DocumentPlaceHolderData_ContentLanguage nxArray = new protobuf_array_ProjectMapping_DocumentMapping_DocumentPlaceHolderData_ContentLanguage(nxObj);
        return nxArray.nxCPPObjectToJavaArray(true);
    }
    private native long native_splice(long handle, int start,int length);

    public void delete()
    {
        native_delete(cppHandle);
    }
    private native void native_delete(long handle);

    /**
     * Fills slot i with get(i), because this class has no getAsValue, and sizes the result from
     * getlength; a native length of 0 yields an empty array. With autoDelete the native array is
     * deleted and the handle is then cleared to 0.
     */
    public ProjectMapping_DocumentMapping_DocumentPlaceHolderData_ContentLanguage[] nxCPPObjectToJavaArray(boolean autoDelete)
    {
        ProjectMapping_DocumentMapping_DocumentPlaceHolderData_ContentLanguage[] nxJavaObj = new ProjectMapping_DocumentMapping_DocumentPlaceHolderData_ContentLanguage[getlength()];
        for(int i=0; i<getlength(); i++)
            nxJavaObj[i] = get(i);

        if(autoDelete)
        {
            delete();
            cppHandle = 0;
        }
        return nxJavaObj;
  }

    /**
     * Appends each value in order through pushAsValue, which sends its ordinal. A null array
     * throws NullPointerException on obj.length, and a null element throws at ordinal().
     */
    public void nxJavaArrayToCPPObject(ProjectMapping_DocumentMapping_DocumentPlaceHolderData_ContentLanguage[] obj)
    {
        for(int i=0;i<obj.length; i++)
            pushAsValue(obj[i]);
    }
}
