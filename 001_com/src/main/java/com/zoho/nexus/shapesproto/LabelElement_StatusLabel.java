/*
 * Java view of a native status label that holds a color and a symbol. An instance either points at
 * a native object through cppHandle, with getters and setters going through native calls, or,
 * after NXPopulateCPPToJObject, holds plain values in the public color and symbol fields with
 * cppHandle 0. WrapJObjectToCpp goes the other way, building a fresh native object from those
 * fields, and nested messages are converted recursively in both directions.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class LabelElement_StatusLabel extends Message {
    
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    
    public Color color;
    public LabelElement_StatusLabel_StatusSymbol symbol;
    

    /**
     * Adopts an existing native object, as the getters of enclosing messages do; no new native
     * object is allocated.
     */
    public LabelElement_StatusLabel (NXDatatype nxd) {
        cppHandle = nxd.getcppHandle();
        super.setcppHandle(cppHandle);
    }

    /**
     * Leaves cppHandle at 0, so only the public fields are usable until WrapJObjectToCpp is
     * called.
     */
    public LabelElement_StatusLabel(NXType type) {
        _nxtype = type;
    }

    public LabelElement_StatusLabel()
    {
        cppHandle = init_LabelElement_StatusLabel();
        super.setcppHandle(cppHandle);
    }

    public long getcppHandle() {
		return cppHandle;
	}

	public void setcppHandle(long cppHandle) {
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}

    private native long init_LabelElement_StatusLabel();

    public Color getcolor() {
        // A 0 handle means no color, so null comes back; otherwise each call returns a new wrapper
        // around the same native handle.
        long handle = native_getcolor(cppHandle);
        if (handle == 0L) {
            return null;
        }
        return new Color(new NXDatatype(handle));
    }
    private native long native_getcolor(long handle);
    
    public LabelElement_StatusLabel_StatusSymbol getsymbol() {
        long handle = native_getsymbol(cppHandle);
        if (handle == 0L) {
            return null;
        }
        return new LabelElement_StatusLabel_StatusSymbol(new NXDatatype(handle));
    }
    private native long native_getsymbol(long handle);
    
    /**
     * A null value is sent as handle 0.
     */
    public void setcolor(Color value) {
        long valueHandle = 0L;
        if (value != null) {
            valueHandle = value.getcppHandle();
        }
        native_setcolor(cppHandle, valueHandle);
    }
    private native void native_setcolor(long handle, long valueHandle);
    
    public void setsymbol(LabelElement_StatusLabel_StatusSymbol value) {
        long valueHandle = 0L;
        if (value != null) {
            valueHandle = value.getcppHandle();
        }
        native_setsymbol(cppHandle, valueHandle);
    }
    private native void native_setsymbol(long handle, long valueHandle);
    
    public void CopyFrom(LabelElement_StatusLabel from) {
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

    public boolean has_color() {
        return native_has_color(cppHandle);
    }
    private native boolean native_has_color(long handle);

    public boolean has_symbol() {
        return native_has_symbol(cppHandle);
    }
    private native boolean native_has_symbol(long handle);

    public void delete() {
        native_delete(cppHandle);
    }
    private native void native_delete(long handle);

    public void WrapJObjectToCpp() {
        _nxtype = NXType.PTR;
        cppHandle = init_LabelElement_StatusLabel();
        // Each child is wrapped before its setter runs, so the handle passed in belongs to a live
        // native object rather than 0.
        if (color != null) {
            color.WrapJObjectToCpp();
            setcolor(color);
        }
        if (symbol != null) {
            symbol.WrapJObjectToCpp();
            setsymbol(symbol);
        }
    }
    public void NXPopulateCPPToJObject(boolean delete) {
        // Children are populated with false, so this call never deletes their native objects
        // itself; a field is left as it was when its has_ check is false.
        if (has_color()) {
            color = getcolor();
            color.NXPopulateCPPToJObject(false);
        }
        if (has_symbol()) {
            symbol = getsymbol();
            symbol.NXPopulateCPPToJObject(false);
        }
        
        if(delete) {
            delete();
        }
        _nxtype = NXType.VALUE;
        cppHandle = 0;
    }   
}
