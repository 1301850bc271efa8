/*
 * Exposes a native profile-picture message (shape type and dimension) to Java. Accessors and has_
 * checks forward cppHandle to native methods. WrapJObjectToCpp allocates a native object and
 * copies the public fields into it, while NXPopulateCPPToJObject copies native values into the
 * fields, optionally deletes the native object and detaches. The Dimension child follows the same
 * wrap and populate calls.
 */
package com.zoho.nexus.shapesproto;

import com.zoho.nexus.commonproto.Dimension;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class UIElement_UserElement_ProfilePicture extends Message
{
    // Member variables
    public UIElement_UserElement_ProfilePicture_ProfilePictureType type;
    public Dimension dim;

    /**
     * Native object address, 0 once detached or when built with the NXType constructor.
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;

    /**
     * Attaches to an existing native object given by the handle in nxDatatype.
     */
    public UIElement_UserElement_ProfilePicture(NXDatatype nxDatatype) {
        this.cppHandle = nxDatatype.getcppHandle();
        super.setcppHandle(cppHandle);
    }

    
    /**
     * Java-only instance: no native object exists until WrapJObjectToCpp.
     */
    public UIElement_UserElement_ProfilePicture(NXType nxType) {
        _nxtype = nxType;
    }

    public UIElement_UserElement_ProfilePicture() {
        cppHandle = init_UIElement_UserElement_ProfilePicture();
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

    private native long init_UIElement_UserElement_ProfilePicture();

    // Getters 
    public UIElement_UserElement_ProfilePicture_ProfilePictureType gettype()
    {
        return UIElement_UserElement_ProfilePicture_ProfilePictureType.getEnumFromOrdinal(native_gettype(cppHandle));
    }

    private native int native_gettype(long handle);

    public Dimension getdim()
    {
        // Handle 0 means no dimension is set and yields null; any other handle is wrapped in a new
        // Dimension.
        long findVar_handle = native_getdim(cppHandle);
        if(findVar_handle == 0)
            return null;
        else                    
        {
            NXDatatype val = new NXDatatype(findVar_handle);
            return new Dimension(val);
        }
    }

    private native long native_getdim(long handle);

    // Setters    
        public void settype(UIElement_UserElement_ProfilePicture_ProfilePictureType _type) {
            // A null type throws NullPointerException when getOrdinal is called.
            native_settype(cppHandle,_type.getOrdinal());
        }
    
        private native void native_settype(long handle, int _type);

        public void setdim(Dimension _dim) {
            // A null dimension is sent as handle 0.
            native_setdim(cppHandle,(_dim!=null)?(_dim.getcppHandle()):0);
        }
    
        private native void native_setdim(long handle, long _dim);

    
    // Member functions
    public void CopyFrom (UIElement_UserElement_ProfilePicture ele)
    {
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

    public boolean has_dim()
    {
        return native_has_dim(cppHandle);
    }

    private native boolean native_has_dim(long _handle);

    @Override
    public void delete()
    {
        native_delete(cppHandle);
    }

    private native void native_delete(long _handle);

    public void WrapJObjectToCpp()
    {
        this._nxtype = NXType.PTR;
        // The handle is replaced by a new native object; a null type is skipped rather than sent.
        this.cppHandle = this.init_UIElement_UserElement_ProfilePicture();
    
            if(this.type != null)
    	    {
    	        settype(type);
    	    }
            if(this.dim != null)
    	    {
    	    	// The Dimension must be wrapped first so that setdim can pass its handle.
    	    	this.dim.WrapJObjectToCpp();
    	        setdim(dim);
    	    }
    
    }

    public void NXPopulateCPPToJObject(boolean cppDeleteCond)
    {
        // An unmatched native number gives a null type.
        this.type = gettype();
          
    	// Dimension is fetched only when present, and false keeps the child from deleting its
    	// native object.
    	if(has_dim())
    	{
    	    this.dim = getdim();
    	    this.dim.NXPopulateCPPToJObject(false);
    	}
    
        if(cppDeleteCond)
        {
            delete();
        }
        this._nxtype = NXType.VALUE;
        // Detaches from native code; the values remain only in the public fields.
        this.cppHandle = 0;
    }

}
