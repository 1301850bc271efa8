/*
 * Gives Java code access to an array of ProjectLevelNotification_Operation_CommentDetails elements
 * that lives on the native side and is reached only through the long cppHandle. Each operation
 * forwards that handle, plus element handles taken from the wrapper objects, to a private native
 * method, so the elements themselves are not stored in Java between calls. Reads come in two
 * forms: at and get wrap the native element as it is, while getAsValue also copies its data into
 * the Java object. Writes split the same way into push, which hands over an element's handle, and
 * pushAsValue, which first writes the Java-side data to native. The bulk helpers move whole Java
 * arrays in and out, and converting out can free the native array and reset the handle to 0.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ProjectLevelNotification_Operation_CommentDetails
{
    /**
     * Handle of the native array; 0 means none is attached, and the value is passed unchecked to
     * every native call.
     */
    private long cppHandle;
    /**
     * Defaults to PTR and is replaced only by the NXType constructor.
     */
    private NXType _nxtype=NXType.PTR;
    public int length;
    /**
     * Wraps a native array that already exists by taking its handle; no new native storage is
     * created.
     */
    public protobuf_array_ProjectLevelNotification_Operation_CommentDetails(NXDatatype obj)
    {
    	cppHandle = obj.getcppHandle();
    }
    /**
     * Only records the type tag, so cppHandle keeps its default of 0 until setcppHandle attaches
     * an array.
     */
    public protobuf_array_ProjectLevelNotification_Operation_CommentDetails(NXType _nxtype)
    {
    	 this._nxtype=_nxtype;
    }
    public protobuf_array_ProjectLevelNotification_Operation_CommentDetails()
    {
        // Native code allocates a fresh array and its handle is kept.
        cppHandle = init_protobuf_array_ProjectLevelNotification_Operation_CommentDetails();
    }
    public protobuf_array_ProjectLevelNotification_Operation_CommentDetails(ProjectLevelNotification_Operation_CommentDetails[] list)
    {
    	// Stays 0 when list is null, and that 0 is what init receives.
    	long handle = 0l;
    	if(list != null) {
    		// A scratch array is first filled with a value copy of each element, and its handle
    		// then seeds this object's native array. Example: a two-element list causes two
    		// pushAsValue calls on obj before its handle goes to init(long).
    		protobuf_array_ProjectLevelNotification_Operation_CommentDetails obj = new protobuf_array_ProjectLevelNotification_Operation_CommentDetails();
    		obj.nxJavaArrayToCPPObject(list);
    		handle = obj.getcppHandle();
    	}
	   cppHandle = init_protobuf_array_ProjectLevelNotification_Operation_CommentDetails(handle);
	
}
	public long getcppHandle()
    {
        return cppHandle;
    }
    public void setcppHandle(long cppHandle)
    {
        this.cppHandle = cppHandle;
    }
    private native long init_protobuf_array_ProjectLevelNotification_Operation_CommentDetails();
    private native long init_protobuf_array_ProjectLevelNotification_Operation_CommentDetails(long objHandle);

    /**
     * Asked of native on every call, so it reflects pushes and erases made since; the public
     * length field is not updated.
     */
    public int getlength()
    {
        return native_getlength(cppHandle);
    }
	 private native int native_getlength(long handle);

    public ProjectLevelNotification_Operation_CommentDetails at(int index)
    {
    	NXDatatype obj=null;
    	long objHandle = native_at(cppHandle, index);
        // A 0 handle from native is turned into null rather than a wrapper around nothing.
        if(objHandle == 0l)
        return null;
        obj = new NXDatatype(objHandle);
        // The wrapper shares the native element and its Java-side fields are left unpopulated,
        // unlike getAsValue.
        return new ProjectLevelNotification_Operation_CommentDetails(obj);
    }
    private native long native_at(long handle, int index);
    public ProjectLevelNotification_Operation_CommentDetails get(int index)
    {
    	NXDatatype obj=null;
    	long objHandle = native_get(cppHandle, index);
        if(objHandle == 0l)
        return null;
        obj = new NXDatatype(objHandle);
        return new ProjectLevelNotification_Operation_CommentDetails(obj);
    }
    private native long native_get(long handle, int index);
    public ProjectLevelNotification_Operation_CommentDetails getAsValue(int index)
    {
    	NXDatatype obj=null;
    	long objHandle = native_getAsValue(cppHandle, index);
        if(objHandle == 0l)
        return null;
        obj = new NXDatatype(objHandle);
	ProjectLevelNotification_Operation_CommentDetails nxObj = new ProjectLevelNotification_Operation_CommentDetails(obj);
        // Copies the native element's data into the Java object's own fields, a step at and get
        // skip.
        nxObj.NXPopulateCPPToJObject(true);
        return nxObj;
    }
    private native long native_getAsValue(long handle, int index);
   public void push(int index, ProjectLevelNotification_Operation_CommentDetails objJArg)
    {
    	// A null element is sent as handle 0, and no Java-side data is written to native first,
    	// unlike pushAsValue.
    	long objHandle=0;
        if(objJArg != null)
        {
            objHandle = objJArg.getcppHandle();
        }
        native_push(cppHandle, index, objHandle);
    }
    private native void native_push(long handle, int index, long objHandle);
        public void push(ProjectLevelNotification_Operation_CommentDetails objJArg)
    {
    	long objHandle=0;
        if(objJArg != null)
        {
            objHandle = objJArg.getcppHandle();
        }
        native_push(cppHandle, objHandle);
    }
    private native void native_push(long handle, long objHandle);
    public void pushAsValue(ProjectLevelNotification_Operation_CommentDetails objJArg)
    {
    	long objHandle=0;
        if(objJArg != null)
        {
            // Writes the Java object's current field values into its native object before the
            // handle is read, so the array receives that data; push skips this.
            objJArg.WrapJObjectToCpp();
            objHandle = objJArg.getcppHandle();
        }
        native_pushAsValue(cppHandle, objHandle);
    }
    private native void native_pushAsValue(long handle, long objHandle);
    public void pushAsValue(int index, ProjectLevelNotification_Operation_CommentDetails objJArg)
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
    public int indexOf(ProjectLevelNotification_Operation_CommentDetails objHandle)
    {
    	// A null argument is searched for as handle 0.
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
        // begin and end go to native unchecked; their range rules are set there.
        native_erase(cppHandle, begin, end);
    }
    private native void native_erase(long handle, int begin, int end);
    public void CopyFrom(protobuf_array_ProjectLevelNotification_Operation_CommentDetails other)
    {
    	long objHandle=0;
        // A null source is passed as handle 0.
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
    public void replace(int index, ProjectLevelNotification_Operation_CommentDetails objJArg)
    {
        long objHandle = 0l;
        // A null element replaces the slot with handle 0.
        if(objJArg != null)
            objHandle = objJArg.getcppHandle();
        native_replace(cppHandle, index, objHandle);
    }
    private native void native_replace(long handle, int index, long objHandle);
    public ProjectLevelNotification_Operation_CommentDetails[] splice(int index, int length)
    {
        ProjectLevelNotification_Operation_CommentDetails nxobj[] = null;
	NXDatatype obj = null;	
        // Native returns the handle of a separate array, or 0, which makes this method return
        // null.
        long objHandle = native_splice(cppHandle, index, length);
        if(objHandle == 0l)
            return null;

        obj = new NXDatatype(objHandle);
        protobuf_array_ProjectLevelNotification_Operation_CommentDetails objNXgenerated = new protobuf_array_ProjectLevelNotification_Operation_CommentDetails(obj);
        // Passing true frees that separate native array once its elements are copied, leaving only
        // Java objects.
        nxobj = objNXgenerated.nxCPPObjectToJavaArray(true);
        return nxobj;
    }
    private native long native_splice(long handle, int index, int length);
   public void delete()
    {
        // Frees the native array but leaves cppHandle unchanged; nxCPPObjectToJavaArray resets it
        // afterwards.
        native_delete(cppHandle);
    }
    private native void native_delete(long handle);

    public ProjectLevelNotification_Operation_CommentDetails[] nxCPPObjectToJavaArray(boolean isdelete)
    {
	      // Sized from one getlength call while the loop re-queries getlength on each pass.
	      // Example: with 3 native elements the slots are filled from getAsValue(0), (1) and (2),
	      // and a slot stays null where native returns handle 0.
	      ProjectLevelNotification_Operation_CommentDetails[] nxobj = new ProjectLevelNotification_Operation_CommentDetails[getlength()];
	      
              for (int arraycnt=0; arraycnt < getlength(); arraycnt++)
            {
                nxobj[arraycnt] =getAsValue(arraycnt);
            }
        
	        if(isdelete)
	        {
        	    delete();
            	    // Reset so later calls pass 0 instead of the deleted array's handle.
            	    cppHandle = 0l;
        	}

            return nxobj;
     }
    public void nxJavaArrayToCPPObject(ProjectLevelNotification_Operation_CommentDetails[] nxobj)
    {
        // Appends in order through pushAsValue, so each element's Java data reaches native first;
        // a null element is pushed as handle 0, and a null array throws NullPointerException at
        // nxobj.length.
        for (int arraycnt=0; arraycnt < nxobj.length; arraycnt++)
        {
            pushAsValue(nxobj[arraycnt]);
        }
    }

}
