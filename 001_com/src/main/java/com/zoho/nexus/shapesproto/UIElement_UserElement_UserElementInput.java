/*
 * Exposes a native message holding a repeated list of UserField entries. The list is reached
 * natively as a protobuf_array_UserField handle. The Java side is a plain UserField array:
 * WrapJObjectToCpp converts that array into a new native array object and attaches it, and
 * NXPopulateCPPToJObject converts the native array back into a Java array before detaching.
 */
package com.zoho.nexus.shapesproto;

import com.zoho.nexus.commonproto.UserField;
import com.zoho.nexus.commonproto.protobuf_array_UserField;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class UIElement_UserElement_UserElementInput extends Message
{
    // Member variables
    public UserField []users;

    private long cppHandle;
    private NXType _nxtype = NXType.PTR;

    public UIElement_UserElement_UserElementInput(NXDatatype nxDatatype) {
        this.cppHandle = nxDatatype.getcppHandle();
        super.setcppHandle(cppHandle);
    }

    
    public UIElement_UserElement_UserElementInput(NXType nxType) {
        _nxtype = nxType;
    }

    public UIElement_UserElement_UserElementInput() {
        cppHandle = init_UIElement_UserElement_UserElementInput();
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

    private native long init_UIElement_UserElement_UserElementInput();

    // Getters 
    public protobuf_array_UserField getusers()
    {
        // Handle 0 means no array object and yields null; any other handle is wrapped in a new
        // array object.
        long findVar_handle = native_getusers(cppHandle);
        if(findVar_handle == 0)
            return null;
        else                    
        {
            NXDatatype val = new NXDatatype(findVar_handle);
            return new protobuf_array_UserField(val);
        }
    }

    private native long native_getusers(long handle);

    // Setters    
        public void setusers(protobuf_array_UserField _users) {
            // A null array is sent as handle 0.
            native_setusers(cppHandle,(_users!=null)?(_users.getcppHandle()):0);
        }
    
        private native void native_setusers(long handle, long _users);

    
    // Member functions
    public void CopyFrom (UIElement_UserElement_UserElementInput ele)
    {
        native_CopyFrom(cppHandle, (ele!=null)?(ele.getcppHandle()):0);
    }

    private native void native_CopyFrom(long _handle,long value);

    public void Clear ()
    {
        native_Clear(cppHandle);
    }

    private native void native_Clear(long _handle);

    @Override
    public void delete()
    {
        native_delete(cppHandle);
    }

    private native void native_delete(long _handle);

    public void WrapJObjectToCpp()
    {
        this._nxtype = NXType.PTR;
        // Allocates a new native message, replacing the handle without deleting the old one; a
        // null users array leaves the list unset.
        this.cppHandle = this.init_UIElement_UserElement_UserElementInput();
    
            if(this.users != null)
    	    {
    		    // A separate native array object is built, filled from the Java array, and then
    		    // attached with setusers.
    		    protobuf_array_UserField _field_users = new protobuf_array_UserField();
    		    _field_users.nxJavaArrayToCPPObject(users);
                setusers(_field_users);
    	    }
    
    }

    public void NXPopulateCPPToJObject(boolean cppDeleteCond)
    {
    	// Unlike the single-field children, no presence check precedes this read; the array is
    	// converted with false, so the conversion does not delete the native array.
    	protobuf_array_UserField _field_users = getusers();
    	this.users = _field_users.nxCPPObjectToJavaArray(false);
    
        if(cppDeleteCond)
        {
            delete();
        }
        // After this point cppHandle is 0 and only the users field holds the data.
        this._nxtype = NXType.VALUE;
        this.cppHandle = 0;
    }

}
