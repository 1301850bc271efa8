/*
 * Java view of a native status symbol made of a shape type and color tweaks. It works in the same
 * two modes as the label that holds it: a live native object reached through cppHandle, or plain
 * values in the public type and tweaks fields. The enum field crosses as an integer code mapped
 * through LabelElement_StatusLabel_StatusSymbol_StatusSymbolType, while tweaks is a nested message
 * converted recursively.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class LabelElement_StatusLabel_StatusSymbol extends Message {
    
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    
    public LabelElement_StatusLabel_StatusSymbol_StatusSymbolType type;
    public ColorTweaks tweaks;
    

    public LabelElement_StatusLabel_StatusSymbol (NXDatatype nxd) {
        cppHandle = nxd.getcppHandle();
        super.setcppHandle(cppHandle);
    }

    /**
     * Value-mode constructor: cppHandle stays 0 and only the public fields hold data.
     */
    public LabelElement_StatusLabel_StatusSymbol(NXType type) {
        _nxtype = type;
    }

    public LabelElement_StatusLabel_StatusSymbol()
    {
        cppHandle = init_LabelElement_StatusLabel_StatusSymbol();
        super.setcppHandle(cppHandle);
    }

    public long getcppHandle() {
		return cppHandle;
	}

	public void setcppHandle(long cppHandle) {
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}

    private native long init_LabelElement_StatusLabel_StatusSymbol();

    public LabelElement_StatusLabel_StatusSymbol_StatusSymbolType gettype() {
        // The native code is mapped back to a constant; if no constant carries it, the result is
        // null.
        return LabelElement_StatusLabel_StatusSymbol_StatusSymbolType.getEnumFromOrdinal(native_gettype(cppHandle));
    }
    private native int native_gettype(long handle);
    
    /**
     * Returns null for a 0 handle, else a new wrapper sharing the native tweaks object.
     */
    public ColorTweaks gettweaks() {
        long handle = native_gettweaks(cppHandle);
        if (handle == 0L) {
            return null;
        }
        return new ColorTweaks(new NXDatatype(handle));
    }
    private native long native_gettweaks(long handle);
    
    public void settype(LabelElement_StatusLabel_StatusSymbol_StatusSymbolType value) {
        // value must not be null, because getOrdinal() is called on it.
        native_settype(cppHandle, value.getOrdinal());
    }
    private native void native_settype(long handle, int value);
    
    public void settweaks(ColorTweaks value) {
        long valueHandle = 0L;
        if (value != null) {
            valueHandle = value.getcppHandle();
        }
        native_settweaks(cppHandle, valueHandle);
    }
    private native void native_settweaks(long handle, long valueHandle);
    
    public void CopyFrom(LabelElement_StatusLabel_StatusSymbol from) {
        long fromHandle = 0L;
        if (from != null) {
            fromHandle = from.getcppHandle();
        }
        native_CopyFrom(cppHandle, fromHandle);
    }
    private native void native_CopyFrom(long handle, long fromHandle);

    public void Clear() {
        native_Clear(cppHandle);
    }
    private native void native_Clear(long handle);

    public boolean has_type() {
        return native_has_type(cppHandle);
    }
    private native boolean native_has_type(long handle);

    public boolean has_tweaks() {
        return native_has_tweaks(cppHandle);
    }
    private native boolean native_has_tweaks(long handle);

    public void delete() {
        native_delete(cppHandle);
    }
    private native void native_delete(long handle);

    public void WrapJObjectToCpp() {
        _nxtype = NXType.PTR;
        cppHandle = init_LabelElement_StatusLabel_StatusSymbol();
        // Guarded because settype dereferences its argument; a null type simply skips the native
        // write.
        if (type != null) {
            settype(type);
        }
        if (tweaks != null) {
            tweaks.WrapJObjectToCpp();
            settweaks(tweaks);
        }
    }
    public void NXPopulateCPPToJObject(boolean delete) {
        
        // Read without a has_type check, so type is always overwritten, possibly with null when
        // the native code matches no constant.
        type = gettype();
        if (has_tweaks()) {
            tweaks = gettweaks();
            // Passing false keeps the nested call from deleting the tweaks native object itself.
            tweaks.NXPopulateCPPToJObject(false);
        }
        
        if(delete) {
            delete();
        }
        // After this the object is in value mode, and native accessors on it no longer reach the
        // former native object.
        _nxtype = NXType.VALUE;
        cppHandle = 0;
    }   
}
