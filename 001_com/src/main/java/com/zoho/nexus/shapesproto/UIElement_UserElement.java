/*
 * Exposes a native user-element message (type, profile picture, maximum users shown and input) to
 * Java. Every accessor, has_ check, Clear, CopyFrom and delete sends the stored cppHandle to a
 * native method. The public fields are a separate value copy that WrapJObjectToCpp pushes into a
 * newly allocated native object and that NXPopulateCPPToJObject fills from native code before
 * releasing the handle. The nested profilePicture and input objects go through the same two
 * methods in turn.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class UIElement_UserElement extends Message
{
    // Member variables
    public UIElement_UserElement_UserElementType type;
    public UIElement_UserElement_ProfilePicture profilePicture;
    /**
     * A primitive, so it is always sent to native code by WrapJObjectToCpp, as 0 when never set.
     */
    public int maxUsersToBeShown;
    public UIElement_UserElement_UserElementInput input;

    /**
     * Native object address, or 0 when no native object is attached.
     */
    private long cppHandle;
    /**
     * PTR while backed by native memory, VALUE after NXPopulateCPPToJObject has moved the data
     * into the fields.
     */
    private NXType _nxtype = NXType.PTR;

    /**
     * Wraps the existing native object whose handle nxDatatype carries.
     */
    public UIElement_UserElement(NXDatatype nxDatatype) {
        this.cppHandle = nxDatatype.getcppHandle();
        super.setcppHandle(cppHandle);
    }

    
    /**
     * No native allocation; cppHandle stays 0 until WrapJObjectToCpp runs.
     */
    public UIElement_UserElement(NXType nxType) {
        _nxtype = nxType;
    }

    /**
     * Allocates a fresh native object and stores its handle here and in the base class.
     */
    public UIElement_UserElement() {
        cppHandle = init_UIElement_UserElement();
        super.setcppHandle(cppHandle);
    }
    
    @Override 
    public long getcppHandle() {
      return cppHandle;
    }

    @Override 
    public void setcppHandle(long handle) {
      super.setcppHandle(handle);
      cppHandle = handle;
    }

    private native long init_UIElement_UserElement();

    // Getters 
    public UIElement_UserElement_UserElementType gettype()
    {
        return UIElement_UserElement_UserElementType.getEnumFromOrdinal(native_gettype(cppHandle));
    }

    private native int native_gettype(long handle);

    public UIElement_UserElement_ProfilePicture getprofilePicture()
    {
        // Handle 0 means the picture is absent and yields null; any other handle is wrapped in a
        // new ProfilePicture object.
        long findVar_handle = native_getprofilePicture(cppHandle);
        if(findVar_handle == 0)
            return null;
        else                    
        {
            NXDatatype val = new NXDatatype(findVar_handle);
            return new UIElement_UserElement_ProfilePicture(val);
        }
    }

    private native long native_getprofilePicture(long handle);

    public int getmaxUsersToBeShown()
    {
        return native_getmaxUsersToBeShown(cppHandle);
    }

    private native int native_getmaxUsersToBeShown(long handle);

    public UIElement_UserElement_UserElementInput getinput()
    {
        // Same pattern as getprofilePicture: 0 yields null, otherwise the handle is wrapped.
        long findVar_handle = native_getinput(cppHandle);
        if(findVar_handle == 0)
            return null;
        else                    
        {
            NXDatatype val = new NXDatatype(findVar_handle);
            return new UIElement_UserElement_UserElementInput(val);
        }
    }

    private native long native_getinput(long handle);

    // Setters    
        public void settype(UIElement_UserElement_UserElementType _type) {
            // Sends the number from getOrdinal, the same number that gettype maps back through
            // getEnumFromOrdinal; a null argument throws NullPointerException here.
            native_settype(cppHandle,_type.getOrdinal());
        }
    
        private native void native_settype(long handle, int _type);

        public void setprofilePicture(UIElement_UserElement_ProfilePicture _profilePicture) {
            // A null picture is sent as handle 0.
            native_setprofilePicture(cppHandle,(_profilePicture!=null)?(_profilePicture.getcppHandle()):0);
        }
    
        private native void native_setprofilePicture(long handle, long _profilePicture);

        public void setmaxUsersToBeShown(int _maxUsersToBeShown) {
            native_setmaxUsersToBeShown(cppHandle,_maxUsersToBeShown);
        }
    
        private native void native_setmaxUsersToBeShown(long handle, int _maxUsersToBeShown);

        public void setinput(UIElement_UserElement_UserElementInput _input) {
            // A null input is sent as handle 0.
            native_setinput(cppHandle,(_input!=null)?(_input.getcppHandle()):0);
        }
    
        private native void native_setinput(long handle, long _input);

    
    // Member functions
    public void CopyFrom (UIElement_UserElement ele)
    {
        // A null source is sent as handle 0.
        native_CopyFrom(cppHandle, (ele!=null)?(ele.getcppHandle()):0);
    }

    private native void native_CopyFrom(long _handle,long value);

    public void Clear ()
    {
        native_Clear(cppHandle);
    }

    private native void native_Clear(long _handle);

    public boolean has_type()
    {
        return native_has_type(cppHandle);
    }

    private native boolean native_has_type(long _handle);

    public boolean has_profilepicture()
    {
        return native_has_profilepicture(cppHandle);
    }

    private native boolean native_has_profilepicture(long _handle);

    public boolean has_maxuserstobeshown()
    {
        return native_has_maxuserstobeshown(cppHandle);
    }

    private native boolean native_has_maxuserstobeshown(long _handle);

    public boolean has_input()
    {
        return native_has_input(cppHandle);
    }

    private native boolean native_has_input(long _handle);

    @Override
    public void delete()
    {
        native_delete(cppHandle);
    }

    private native void native_delete(long _handle);

    public void WrapJObjectToCpp()
    {
        this._nxtype = NXType.PTR;
        // Allocates a new native object and replaces the old handle without deleting what it
        // pointed to; the fields are then written in order.
        this.cppHandle = this.init_UIElement_UserElement();
    
            if(this.type != null)
    	    {
    	        settype(type);
    	    }
            if(this.profilePicture != null)
    	    {
    	    	// Wrapping the child first gives it the native handle that setprofilePicture
    	    	// passes on.
    	    	this.profilePicture.WrapJObjectToCpp();
    	        setprofilePicture(profilePicture);
    	    }
            setmaxUsersToBeShown(this.maxUsersToBeShown);
            if(this.input != null)
    	    {
    	    	this.input.WrapJObjectToCpp();
    	        setinput(input);
    	    }
    
    }

    public void NXPopulateCPPToJObject(boolean cppDeleteCond)
    {
        // A type number with no matching constant makes the field null.
        this.type = gettype();
          
    	// Fetched only when present, and the child is told not to delete its native object.
    	if(has_profilepicture())
    	{
    	    this.profilePicture = getprofilePicture();
    	    this.profilePicture.NXPopulateCPPToJObject(false);
    	}
    
        // Read unconditionally, so an unset native value lands here as whatever the native getter
        // returns.
        this.maxUsersToBeShown = getmaxUsersToBeShown();
        
    	// Fetched only when present; the false argument stops the child from deleting its native
    	// object.
    	if(has_input())
    	{
    	    this.input = getinput();
    	    this.input.NXPopulateCPPToJObject(false);
    	}
    
        if(cppDeleteCond)
        {
            delete();
        }
        // cppHandle becomes 0 whether or not delete ran, so later accessor calls would pass handle
        // 0.
        this._nxtype = NXType.VALUE;
        this.cppHandle = 0;
    }

}
