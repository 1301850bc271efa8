/*
 * Exposes to Java an array of
 * ProjectLevelNotification_Operation_ExternalShareDetails_ExpiryDetails elements that is stored
 * natively and named by the long cppHandle. Each public method hands that handle, and where needed
 * an element's own handle, to a private native counterpart, so the elements are not held in Java
 * between calls. Reading has a shallow form, where at and get wrap the native element, and a value
 * form, where getAsValue also fills the Java object. Writing has a handle form in push and a value
 * form in pushAsValue, which writes the Java data to native before the handle is taken. The two
 * bulk helpers move entire Java arrays across, and converting out can free the native array and
 * set the handle to 0.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ProjectLevelNotification_Operation_ExternalShareDetails_ExpiryDetails
{
    /**
     * Identifies the native array; a value of 0 means none, and it is sent to native calls
     * unchecked.
     */
    private long cppHandle;
    /**
     * Holds PTR unless the NXType constructor overwrites it.
     */
    private NXType _nxtype=NXType.PTR;
    public int length;
    /**
     * Attaches to a native array that already exists by copying its handle; nothing new is
     * allocated.
     */
    public protobuf_array_ProjectLevelNotification_Operation_ExternalShareDetails_ExpiryDetails(NXDatatype obj)
    {
    	cppHandle = obj.getcppHandle();
    }
    /**
     * Stores only the tag, so until setcppHandle is called cppHandle is still 0.
     */
    public protobuf_array_ProjectLevelNotification_Operation_ExternalShareDetails_ExpiryDetails(NXType _nxtype)
    {
    	 this._nxtype=_nxtype;
    }
    public protobuf_array_ProjectLevelNotification_Operation_ExternalShareDetails_ExpiryDetails()
    {
        // Native code creates an empty array whose handle is kept.
        cppHandle = init_protobuf_array_ProjectLevelNotification_Operation_ExternalShareDetails_ExpiryDetails();
    }
    public protobuf_array_ProjectLevelNotification_Operation_ExternalShareDetails_ExpiryDetails(ProjectLevelNotification_Operation_ExternalShareDetails_ExpiryDetails[] list)
    {
    	// Passed to init as 0 whenever list is null.
    	long handle = 0l;
    	if(list != null) {
    		// The input is first value-copied into a temporary native array, and that array's
    		// handle is what init uses to build this object's array. Example: a list of one
    		// element means a single pushAsValue on obj before its handle is read.
    		protobuf_array_ProjectLevelNotification_Operation_ExternalShareDetails_ExpiryDetails obj = new protobuf_array_ProjectLevelNotification_Operation_ExternalShareDetails_ExpiryDetails();
    		obj.nxJavaArrayToCPPObject(list);
    		handle = obj.getcppHandle();
    	}
	   cppHandle = init_protobuf_array_ProjectLevelNotification_Operation_ExternalShareDetails_ExpiryDetails(handle);
	
}
	public long getcppHandle()
    {
        return cppHandle;
    }
    public void setcppHandle(long cppHandle)
    {
        this.cppHandle = cppHandle;
    }
    private native long init_protobuf_array_ProjectLevelNotification_Operation_ExternalShareDetails_ExpiryDetails();
    private native long init_protobuf_array_ProjectLevelNotification_Operation_ExternalShareDetails_ExpiryDetails(long objHandle);

    /**
     * Comes straight from native on each call and so tracks every push, erase or clear; the public
     * length field is never set here.
     */
    public int getlength()
    {
        return native_getlength(cppHandle);
    }
	 private native int native_getlength(long handle);

    public ProjectLevelNotification_Operation_ExternalShareDetails_ExpiryDetails at(int index)
    {
    	NXDatatype obj=null;
    	long objHandle = native_at(cppHandle, index);
        // If native reports handle 0 for the index, null is returned and no wrapper is made.
        if(objHandle == 0l)
        return null;
        obj = new NXDatatype(objHandle);
        // The wrapper points at the native element and its Java fields stay unfilled; getAsValue
        // fills them.
        return new ProjectLevelNotification_Operation_ExternalShareDetails_ExpiryDetails(obj);
    }
    private native long native_at(long handle, int index);
    public ProjectLevelNotification_Operation_ExternalShareDetails_ExpiryDetails get(int index)
    {
    	NXDatatype obj=null;
    	long objHandle = native_get(cppHandle, index);
        if(objHandle == 0l)
        return null;
        obj = new NXDatatype(objHandle);
        return new ProjectLevelNotification_Operation_ExternalShareDetails_ExpiryDetails(obj);
    }
    private native long native_get(long handle, int index);
    public ProjectLevelNotification_Operation_ExternalShareDetails_ExpiryDetails getAsValue(int index)
    {
    	NXDatatype obj=null;
    	long objHandle = native_getAsValue(cppHandle, index);
        if(objHandle == 0l)
        return null;
        obj = new NXDatatype(objHandle);
	ProjectLevelNotification_Operation_ExternalShareDetails_ExpiryDetails nxObj = new ProjectLevelNotification_Operation_ExternalShareDetails_ExpiryDetails(obj);
        // Populates the Java object from the native element so its fields can be read without
        // further native calls.
        nxObj.NXPopulateCPPToJObject(true);
        return nxObj;
    }
    private native long native_getAsValue(long handle, int index);
   public void push(int index, ProjectLevelNotification_Operation_ExternalShareDetails_ExpiryDetails objJArg)
    {
    	// null goes in as handle 0; the element's current native object is pushed without first
    	// copying its Java-side fields.
    	long objHandle=0;
        if(objJArg != null)
        {
            objHandle = objJArg.getcppHandle();
        }
        native_push(cppHandle, index, objHandle);
    }
    private native void native_push(long handle, int index, long objHandle);
        public void push(ProjectLevelNotification_Operation_ExternalShareDetails_ExpiryDetails objJArg)
    {
    	long objHandle=0;
        if(objJArg != null)
        {
            objHandle = objJArg.getcppHandle();
        }
        native_push(cppHandle, objHandle);
    }
    private native void native_push(long handle, long objHandle);
    public void pushAsValue(ProjectLevelNotification_Operation_ExternalShareDetails_ExpiryDetails objJArg)
    {
    	long objHandle=0;
        if(objJArg != null)
        {
            // Copies the Java object's fields into its native object before reading the handle, so
            // the array holds that data; push does not do this.
            objJArg.WrapJObjectToCpp();
            objHandle = objJArg.getcppHandle();
        }
        native_pushAsValue(cppHandle, objHandle);
    }
    private native void native_pushAsValue(long handle, long objHandle);
    public void pushAsValue(int index, ProjectLevelNotification_Operation_ExternalShareDetails_ExpiryDetails objJArg)
    {
    	long objHandle=0;
        if(objJArg != null)
        {
            objJArg.WrapJObjectToCpp();
            objHandle = objJArg.getcppHandle();
        }
        native_pushAsValue(cppHandle, index, objHandle);
    }
    private native void native_pushAsValue(long handle, int index, long objHandle);
    public int indexOf(ProjectLevelNotification_Operation_ExternalShareDetails_ExpiryDetails objHandle)
    {
    	// A null element is looked up as handle 0.
    	long cppObjectHandle=0;
        if(objHandle!=null)
        {
        	cppObjectHandle=objHandle.getcppHandle();
        }
        return native_indexOf(cppHandle, cppObjectHandle);
    }
    
	private native int native_indexOf(long handle, long cppObjectHandle);
    public void erase(int begin, int end)
    {
        // Both bounds are passed straight to native, which defines how they are interpreted.
        native_erase(cppHandle, begin, end);
    }
    private native void native_erase(long handle, int begin, int end);
    public void CopyFrom(protobuf_array_ProjectLevelNotification_Operation_ExternalShareDetails_ExpiryDetails other)
    {
    	long objHandle=0;
        // If other is null, handle 0 is sent as the source.
        if(other != null)
        {
            objHandle = other.getcppHandle();
        }
        native_CopyFrom(cppHandle, objHandle);
    }
    private native void native_CopyFrom(long handle, long objHandle);
    public void clear()
    {
        native_clear(cppHandle);
    }
    private native void native_clear(long handle);
    public void replace(int index, ProjectLevelNotification_Operation_ExternalShareDetails_ExpiryDetails objJArg)
    {
        long objHandle = 0l;
        // A null replacement puts handle 0 at the index.
        if(objJArg != null)
            objHandle = objJArg.getcppHandle();
        native_replace(cppHandle, index, objHandle);
    }
    private native void native_replace(long handle, int index, long objHandle);
    public ProjectLevelNotification_Operation_ExternalShareDetails_ExpiryDetails[] splice(int index, int length)
    {
        ProjectLevelNotification_Operation_ExternalShareDetails_ExpiryDetails nxobj[] = null;
	NXDatatype obj = null;	
        // Native gives back the handle of a separate array holding the result, or 0, and 0 makes
        // this return null.
        long objHandle = native_splice(cppHandle, index, length);
        if(objHandle == 0l)
            return null;

        obj = new NXDatatype(objHandle);
        protobuf_array_ProjectLevelNotification_Operation_ExternalShareDetails_ExpiryDetails objNXgenerated = new protobuf_array_ProjectLevelNotification_Operation_ExternalShareDetails_ExpiryDetails(obj);
        // With isdelete true, that separate native array is deleted once its elements are copied
        // into Java objects.
        nxobj = objNXgenerated.nxCPPObjectToJavaArray(true);
        return nxobj;
    }
    private native long native_splice(long handle, int index, int length);
   public void delete()
    {
        // Releases the native array but keeps the old value in cppHandle; callers that reuse the
        // object must reset it, as nxCPPObjectToJavaArray does.
        native_delete(cppHandle);
    }
    private native void native_delete(long handle);

    public ProjectLevelNotification_Operation_ExternalShareDetails_ExpiryDetails[] nxCPPObjectToJavaArray(boolean isdelete)
    {
	      // Length is read once for the size and again on every loop test. Example: a native
	      // length of 4 gives four slots filled by getAsValue(0) to getAsValue(3), each left null
	      // where native returns handle 0.
	      ProjectLevelNotification_Operation_ExternalShareDetails_ExpiryDetails[] nxobj = new ProjectLevelNotification_Operation_ExternalShareDetails_ExpiryDetails[getlength()];
	      
              for (int arraycnt=0; arraycnt < getlength(); arraycnt++)
            {
                nxobj[arraycnt] =getAsValue(arraycnt);
            }
        
	        // Only when isdelete is true is the native array freed; otherwise this object still
	        // refers to it and the caller keeps it.
	        if(isdelete)
	        {
        	    delete();
            	    // Cleared so any later call passes 0 rather than the handle of the array just
            	    // deleted.
            	    cppHandle = 0l;
        	}

            return nxobj;
     }
    public void nxJavaArrayToCPPObject(ProjectLevelNotification_Operation_ExternalShareDetails_ExpiryDetails[] nxobj)
    {
        // Appends the elements in their given order through pushAsValue, so each one's Java data
        // is written to native first; a null element is pushed as handle 0, and a null nxobj
        // throws NullPointerException on nxobj.length.
        for (int arraycnt=0; arraycnt < nxobj.length; arraycnt++)
        {
            pushAsValue(nxobj[arraycnt]);
        }
    }

}
