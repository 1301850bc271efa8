/*
 * Lets Java code work with an array of ProjectLevelNotification_Operation_ExternalShareDetails
 * elements held natively and identified by the long cppHandle. Every public method passes that
 * handle, together with any element's own handle, to a matching private native method, so the
 * element data is not kept in Java between calls. Lookups either wrap the native element directly
 * (at, get) or also fill the Java object from it (getAsValue). Insertions either hand over the
 * element's handle (push) or first push the Java-side data into its native object (pushAsValue).
 * The bulk helpers convert whole Java arrays to and from the native array, and the conversion out
 * can delete the native array and zero the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ProjectLevelNotification_Operation_ExternalShareDetails
{
    /**
     * Native array handle; 0 means no array is attached, and it is handed to native calls without
     * any check.
     */
    private long cppHandle;
    /**
     * PTR unless the NXType constructor supplies another tag.
     */
    private NXType _nxtype=NXType.PTR;
    public int length;
    /**
     * Adopts the handle of an existing native array instead of allocating one.
     */
    public protobuf_array_ProjectLevelNotification_Operation_ExternalShareDetails(NXDatatype obj)
    {
    	cppHandle = obj.getcppHandle();
    }
    /**
     * Sets only the type tag; cppHandle remains 0 until setcppHandle is called.
     */
    public protobuf_array_ProjectLevelNotification_Operation_ExternalShareDetails(NXType _nxtype)
    {
    	 this._nxtype=_nxtype;
    }
    public protobuf_array_ProjectLevelNotification_Operation_ExternalShareDetails()
    {
        // A new native array is allocated and its handle stored.
        cppHandle = init_protobuf_array_ProjectLevelNotification_Operation_ExternalShareDetails();
    }
    public protobuf_array_ProjectLevelNotification_Operation_ExternalShareDetails(ProjectLevelNotification_Operation_ExternalShareDetails[] list)
    {
    	// A null list leaves this at 0, which is then passed to init.
    	long handle = 0l;
    	if(list != null) {
    		// The elements are first value-copied into a temporary array, whose handle then
    		// initialises the array this object keeps. Example: a three-element list triggers
    		// three pushAsValue calls on obj before init(long) receives its handle.
    		protobuf_array_ProjectLevelNotification_Operation_ExternalShareDetails obj = new protobuf_array_ProjectLevelNotification_Operation_ExternalShareDetails();
    		obj.nxJavaArrayToCPPObject(list);
    		handle = obj.getcppHandle();
    	}
	   cppHandle = init_protobuf_array_ProjectLevelNotification_Operation_ExternalShareDetails(handle);
	
}
	public long getcppHandle()
    {
        return cppHandle;
    }
    public void setcppHandle(long cppHandle)
    {
        this.cppHandle = cppHandle;
    }
    private native long init_protobuf_array_ProjectLevelNotification_Operation_ExternalShareDetails();
    private native long init_protobuf_array_ProjectLevelNotification_Operation_ExternalShareDetails(long objHandle);

    /**
     * Read from native each time, so it always matches the current native contents; the public
     * length field plays no part.
     */
    public int getlength()
    {
        return native_getlength(cppHandle);
    }
	 private native int native_getlength(long handle);

    public ProjectLevelNotification_Operation_ExternalShareDetails at(int index)
    {
    	NXDatatype obj=null;
    	long objHandle = native_at(cppHandle, index);
        // Native signals a missing element with handle 0, which is returned as null.
        if(objHandle == 0l)
        return null;
        obj = new NXDatatype(objHandle);
        // The returned object refers to the native element without its Java fields being filled;
        // getAsValue does that extra step.
        return new ProjectLevelNotification_Operation_ExternalShareDetails(obj);
    }
    private native long native_at(long handle, int index);
    public ProjectLevelNotification_Operation_ExternalShareDetails get(int index)
    {
    	NXDatatype obj=null;
    	long objHandle = native_get(cppHandle, index);
        if(objHandle == 0l)
        return null;
        obj = new NXDatatype(objHandle);
        return new ProjectLevelNotification_Operation_ExternalShareDetails(obj);
    }
    private native long native_get(long handle, int index);
    public ProjectLevelNotification_Operation_ExternalShareDetails getAsValue(int index)
    {
    	NXDatatype obj=null;
    	long objHandle = native_getAsValue(cppHandle, index);
        if(objHandle == 0l)
        return null;
        obj = new NXDatatype(objHandle);
	ProjectLevelNotification_Operation_ExternalShareDetails nxObj = new ProjectLevelNotification_Operation_ExternalShareDetails(obj);
        // Fills the new Java object's fields from the native element, giving a value the caller
        // can read directly.
        nxObj.NXPopulateCPPToJObject(true);
        return nxObj;
    }
    private native long native_getAsValue(long handle, int index);
   public void push(int index, ProjectLevelNotification_Operation_ExternalShareDetails objJArg)
    {
    	// A null argument becomes handle 0; the element goes in by handle, and its Java fields are
    	// not written to native first.
    	long objHandle=0;
        if(objJArg != null)
        {
            objHandle = objJArg.getcppHandle();
        }
        native_push(cppHandle, index, objHandle);
    }
    private native void native_push(long handle, int index, long objHandle);
        public void push(ProjectLevelNotification_Operation_ExternalShareDetails objJArg)
    {
    	long objHandle=0;
        if(objJArg != null)
        {
            objHandle = objJArg.getcppHandle();
        }
        native_push(cppHandle, objHandle);
    }
    private native void native_push(long handle, long objHandle);
    public void pushAsValue(ProjectLevelNotification_Operation_ExternalShareDetails objJArg)
    {
    	long objHandle=0;
        if(objJArg != null)
        {
            // The Java object's fields are first written into its native object so the handle
            // pushed carries that data; push leaves this out.
            objJArg.WrapJObjectToCpp();
            objHandle = objJArg.getcppHandle();
        }
        native_pushAsValue(cppHandle, objHandle);
    }
    private native void native_pushAsValue(long handle, long objHandle);
    public void pushAsValue(int index, ProjectLevelNotification_Operation_ExternalShareDetails objJArg)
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
    public int indexOf(ProjectLevelNotification_Operation_ExternalShareDetails objHandle)
    {
    	// Searching for null looks for handle 0.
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
        // The range ends are forwarded as given; native decides how they are bounded.
        native_erase(cppHandle, begin, end);
    }
    private native void native_erase(long handle, int begin, int end);
    public void CopyFrom(protobuf_array_ProjectLevelNotification_Operation_ExternalShareDetails other)
    {
    	long objHandle=0;
        // A null other is forwarded as handle 0.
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
    public void replace(int index, ProjectLevelNotification_Operation_ExternalShareDetails objJArg)
    {
        long objHandle = 0l;
        // Replacing with null stores handle 0 at that index.
        if(objJArg != null)
            objHandle = objJArg.getcppHandle();
        native_replace(cppHandle, index, objHandle);
    }
    private native void native_replace(long handle, int index, long objHandle);
    public ProjectLevelNotification_Operation_ExternalShareDetails[] splice(int index, int length)
    {
        ProjectLevelNotification_Operation_ExternalShareDetails nxobj[] = null;
	NXDatatype obj = null;	
        // The handle of a separate native array comes back here, or 0, in which case null is
        // returned.
        long objHandle = native_splice(cppHandle, index, length);
        if(objHandle == 0l)
            return null;

        obj = new NXDatatype(objHandle);
        protobuf_array_ProjectLevelNotification_Operation_ExternalShareDetails objNXgenerated = new protobuf_array_ProjectLevelNotification_Operation_ExternalShareDetails(obj);
        // With true, the separate native array is deleted after its elements are copied out, so
        // the caller receives plain Java objects.
        nxobj = objNXgenerated.nxCPPObjectToJavaArray(true);
        return nxobj;
    }
    private native long native_splice(long handle, int index, int length);
   public void delete()
    {
        // Frees the native array without clearing cppHandle; nxCPPObjectToJavaArray clears it
        // after calling this.
        native_delete(cppHandle);
    }
    private native void native_delete(long handle);

    public ProjectLevelNotification_Operation_ExternalShareDetails[] nxCPPObjectToJavaArray(boolean isdelete)
    {
	      // The array size comes from one getlength call and the loop bound calls getlength again
	      // each time. Example: a native length of 2 gives slots filled by getAsValue(0) and
	      // getAsValue(1), with null in any slot whose native handle is 0.
	      ProjectLevelNotification_Operation_ExternalShareDetails[] nxobj = new ProjectLevelNotification_Operation_ExternalShareDetails[getlength()];
	      
              for (int arraycnt=0; arraycnt < getlength(); arraycnt++)
            {
                nxobj[arraycnt] =getAsValue(arraycnt);
            }
        
	        if(isdelete)
	        {
        	    delete();
            	    // Zeroed so this object stops passing the deleted array's handle to native.
            	    cppHandle = 0l;
        	}

            return nxobj;
     }
    public void nxJavaArrayToCPPObject(ProjectLevelNotification_Operation_ExternalShareDetails[] nxobj)
    {
        // Each element is appended in order by pushAsValue, which writes its Java data to native
        // first; null elements go in as handle 0, and a null nxobj throws NullPointerException
        // when its length is read.
        for (int arraycnt=0; arraycnt < nxobj.length; arraycnt++)
        {
            pushAsValue(nxobj[arraycnt]);
        }
    }

}
