/*
 * Exposes a native toggle-element message to Java: every getter, setter, has_ check, Clear,
 * CopyFrom and delete passes the stored cppHandle to a matching native method, so none of those
 * calls reads the public fields. The public fields are a separate plain-value copy.
 * WrapJObjectToCpp allocates a fresh native object and pushes the fields into it.
 * NXPopulateCPPToJObject pulls the native values back into the fields and then drops the handle.
 * The nested ToggleInput goes through the same two methods in turn, and enum fields cross the
 * boundary as int numbers.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class UIElement_ToggleElement extends Message
{
    // Member variables
    public UIElement_ToggleElement_ToggleElementType type;
    public boolean label;
    public UIElement_ToggleElement_LabelPosition labelPos;
    public boolean icon;
    public ToggleInput toggleInput;

    /**
     * Address of the native object, or 0 when none is attached (after the NXType constructor or
     * after NXPopulateCPPToJObject); setcppHandle updates it together with the base class copy.
     */
    private long cppHandle;
    /**
     * PTR while the object is backed by native memory, VALUE once its data lives only in the
     * public fields.
     */
    private NXType _nxtype = NXType.PTR;

    /**
     * Attaches to the existing native object whose handle nxDatatype carries; nothing is
     * allocated.
     */
    public UIElement_ToggleElement(NXDatatype nxDatatype) {
        this.cppHandle = nxDatatype.getcppHandle();
        super.setcppHandle(cppHandle);
    }

    
    /**
     * Creates a Java-only object: no native object is allocated and cppHandle stays 0, so fill the
     * public fields and call WrapJObjectToCpp before using any accessor.
     */
    public UIElement_ToggleElement(NXType nxType) {
        _nxtype = nxType;
    }

    /**
     * Allocates a new native object and records its handle both here and in the base class.
     */
    public UIElement_ToggleElement() {
        cppHandle = init_UIElement_ToggleElement();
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

    private native long init_UIElement_ToggleElement();

    // Getters 
    public UIElement_ToggleElement_ToggleElementType gettype()
    {
        return UIElement_ToggleElement_ToggleElementType.getEnumFromOrdinal(native_gettype(cppHandle));
    }

    private native int native_gettype(long handle);

    public boolean getlabel()
    {
        return native_getlabel(cppHandle);
    }

    private native boolean native_getlabel(long handle);

    public UIElement_ToggleElement_LabelPosition getlabelPos()
    {
        return UIElement_ToggleElement_LabelPosition.getEnumFromOrdinal(native_getlabelPos(cppHandle));
    }

    private native int native_getlabelPos(long handle);

    public boolean geticon()
    {
        return native_geticon(cppHandle);
    }

    private native boolean native_geticon(long handle);

    /**
     * A native handle of 0 means no nested input is present and yields null; any other handle is
     * wrapped in a new ToggleInput built from that handle.
     */
    public ToggleInput gettoggleInput()
    {
        long findVar_handle = native_gettoggleInput(cppHandle);
        if(findVar_handle == 0)
            return null;
        else                    
        {
            NXDatatype val = new NXDatatype(findVar_handle);
            return new ToggleInput(val);
        }
    }

    private native long native_gettoggleInput(long handle);

    // Setters    
        public void settype(UIElement_ToggleElement_ToggleElementType _type) {
            native_settype(cppHandle,_type.ordinal());
        }
    
        private native void native_settype(long handle, int _type);

        public void setlabel(boolean _label) {
            native_setlabel(cppHandle,_label);
        }
    
        private native void native_setlabel(long handle, boolean _label);

        public void setlabelPos(UIElement_ToggleElement_LabelPosition _labelPos) {
            native_setlabelPos(cppHandle,_labelPos.ordinal());
        }
    
        private native void native_setlabelPos(long handle, int _labelPos);

        public void seticon(boolean _icon) {
            native_seticon(cppHandle,_icon);
        }
    
        private native void native_seticon(long handle, boolean _icon);

        public void settoggleInput(ToggleInput _toggleInput) {
            // A null argument is sent as handle 0.
            native_settoggleInput(cppHandle,(_toggleInput!=null)?(_toggleInput.getcppHandle()):0);
        }
    
        private native void native_settoggleInput(long handle, long _toggleInput);

    
    // Member functions
    public void CopyFrom (UIElement_ToggleElement ele)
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

    public boolean has_label()
    {
        return native_has_label(cppHandle);
    }

    private native boolean native_has_label(long _handle);

    public boolean has_labelpos()
    {
        return native_has_labelpos(cppHandle);
    }

    private native boolean native_has_labelpos(long _handle);

    public boolean has_icon()
    {
        return native_has_icon(cppHandle);
    }

    private native boolean native_has_icon(long _handle);

    public boolean has_toggleinput()
    {
        return native_has_toggleinput(cppHandle);
    }

    private native boolean native_has_toggleinput(long _handle);

    @Override
    public void delete()
    {
        native_delete(cppHandle);
    }

    private native void native_delete(long _handle);

    public void WrapJObjectToCpp()
    {
        this._nxtype = NXType.PTR;
        // Overwrites cppHandle with a newly allocated native object, without deleting any object
        // the old handle pointed to. Null enum fields are skipped, but label and icon are
        // primitives and are always written, so false is sent even if they were never set.
        this.cppHandle = this.init_UIElement_ToggleElement();
    
            if(this.type != null)
    	    {
    	        settype(type);
    	    }
            setlabel(this.label);
            if(this.labelPos != null)
    	    {
    	        setlabelPos(labelPos);
    	    }
            seticon(this.icon);
            if(this.toggleInput != null)
    	    {
    	    	// The nested object must be wrapped first so that it owns a native handle for
    	    	// settoggleInput to pass on.
    	    	this.toggleInput.WrapJObjectToCpp();
    	        settoggleInput(toggleInput);
    	    }
    
    }

    public void NXPopulateCPPToJObject(boolean cppDeleteCond)
    {
        // type, label, labelPos and icon are read unconditionally; an enum whose native number
        // matches no constant comes back as null.
        this.type = gettype();
          
        this.label = getlabel();
          
        this.labelPos = getlabelPos();
          
        this.icon = geticon();
          
    	// The nested input is fetched only when the native side reports it present, and its
    	// populate call gets false, so that call never deletes the nested native object itself.
    	if(has_toggleinput())
    	{
    	    this.toggleInput = gettoggleInput();
    	    this.toggleInput.NXPopulateCPPToJObject(false);
    	}
    
        // With cppDeleteCond false, the native object stays alive but this wrapper forgets its
        // handle.
        if(cppDeleteCond)
        {
            delete();
        }
        // From here on cppHandle is 0, so any accessor call would pass handle 0 to native code;
        // the data is held only in the public fields.
        this._nxtype = NXType.VALUE;
        this.cppHandle = 0;
    }

}
