/*
 * Java view of a native layer style made of four optional nested messages: fills, strokes, effects
 * and an element category. Each getter and setter moves a native handle, with 0 meaning absent, so
 * wrappers share the native object rather than copy it. WrapJObjectToCpp builds a new native
 * object from the public fields, wrapping each child first. NXPopulateCPPToJObject fills those
 * fields from the native side, optionally deletes the native object, then switches to value mode
 * with cppHandle 0.
 */
package com.zoho.nexus.shapesproto;

import com.zoho.nexus.commonproto.ElementCategory;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class LayerStyle extends Message {
    
    /**
     * Address of the native object, or 0 in value mode; the native_ accessors are passed it.
     */
    private long cppHandle;
    /**
     * PTR while backed by a native object, VALUE after NXPopulateCPPToJObject; the NXType
     * constructor can set it to anything.
     */
    private NXType _nxtype = NXType.PTR;
    
    public FillsStyle fillsStyle;
    public StrokesStyle strokesStyle;
    public EffectsStyle effectsStyle;
    public ElementCategory category;
    

    public LayerStyle (NXDatatype nxd) {
        cppHandle = nxd.getcppHandle();
        super.setcppHandle(cppHandle);
    }

    /**
     * Creates a value-mode shell with no native object; fill the public fields, then call
     * WrapJObjectToCpp before using any native accessor.
     */
    public LayerStyle(NXType type) {
        _nxtype = type;
    }

    /**
     * Allocates a fresh native layer style and registers its handle with the Message base as well.
     */
    public LayerStyle()
    {
        cppHandle = init_LayerStyle();
        super.setcppHandle(cppHandle);
    }

    public long getcppHandle() {
		return cppHandle;
	}

	/**
	 * Updates both the base class copy and this class's field so they stay equal.
	 */
	public void setcppHandle(long cppHandle) {
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}

    private native long init_LayerStyle();

    /**
     * Null when the native side reports handle 0; otherwise a new FillsStyle wrapping, not
     * copying, the native child.
     */
    public FillsStyle getfillsStyle() {
        long handle = native_getfillsStyle(cppHandle);
        if (handle == 0L) {
            return null;
        }
        return new FillsStyle(new NXDatatype(handle));
    }
    private native long native_getfillsStyle(long handle);
    
    public StrokesStyle getstrokesStyle() {
        long handle = native_getstrokesStyle(cppHandle);
        if (handle == 0L) {
            return null;
        }
        return new StrokesStyle(new NXDatatype(handle));
    }
    private native long native_getstrokesStyle(long handle);
    
    public EffectsStyle geteffectsStyle() {
        long handle = native_geteffectsStyle(cppHandle);
        if (handle == 0L) {
            return null;
        }
        return new EffectsStyle(new NXDatatype(handle));
    }
    private native long native_geteffectsStyle(long handle);
    
    public ElementCategory getcategory() {
        long handle = native_getcategory(cppHandle);
        if (handle == 0L) {
            return null;
        }
        return new ElementCategory(new NXDatatype(handle));
    }
    private native long native_getcategory(long handle);
    
    /**
     * Passing null sends handle 0 to the native setter.
     */
    public void setfillsStyle(FillsStyle value) {
        long valueHandle = 0L;
        if (value != null) {
            valueHandle = value.getcppHandle();
        }
        native_setfillsStyle(cppHandle, valueHandle);
    }
    private native void native_setfillsStyle(long handle, long valueHandle);
    
    public void setstrokesStyle(StrokesStyle value) {
        long valueHandle = 0L;
        if (value != null) {
            valueHandle = value.getcppHandle();
        }
        native_setstrokesStyle(cppHandle, valueHandle);
    }
    private native void native_setstrokesStyle(long handle, long valueHandle);
    
    public void seteffectsStyle(EffectsStyle value) {
        long valueHandle = 0L;
        if (value != null) {
            valueHandle = value.getcppHandle();
        }
        native_seteffectsStyle(cppHandle, valueHandle);
    }
    private native void native_seteffectsStyle(long handle, long valueHandle);
    
    public void setcategory(ElementCategory value) {
        long valueHandle = 0L;
        if (value != null) {
            valueHandle = value.getcppHandle();
        }
        native_setcategory(cppHandle, valueHandle);
    }
    private native void native_setcategory(long handle, long valueHandle);
    
    /**
     * A null source becomes handle 0 before the native copy.
     */
    public void CopyFrom(LayerStyle from) {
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

    public boolean has_fillsstyle() {
        return native_has_fillsstyle(cppHandle);
    }
    private native boolean native_has_fillsstyle(long handle);

    public boolean has_strokesstyle() {
        return native_has_strokesstyle(cppHandle);
    }
    private native boolean native_has_strokesstyle(long handle);

    public boolean has_effectsstyle() {
        return native_has_effectsstyle(cppHandle);
    }
    private native boolean native_has_effectsstyle(long handle);

    public boolean has_category() {
        return native_has_category(cppHandle);
    }
    private native boolean native_has_category(long handle);

    public void delete() {
        native_delete(cppHandle);
    }
    private native void native_delete(long handle);

    /**
     * Children are wrapped one by one before their setters, because a child in value mode has
     * cppHandle 0 and would otherwise be passed as 0.
     */
    public void WrapJObjectToCpp() {
        _nxtype = NXType.PTR;
        cppHandle = init_LayerStyle();
        if (fillsStyle != null) {
            fillsStyle.WrapJObjectToCpp();
            setfillsStyle(fillsStyle);
        }
        if (strokesStyle != null) {
            strokesStyle.WrapJObjectToCpp();
            setstrokesStyle(strokesStyle);
        }
        if (effectsStyle != null) {
            effectsStyle.WrapJObjectToCpp();
            seteffectsStyle(effectsStyle);
        }
        if (category != null) {
            category.WrapJObjectToCpp();
            setcategory(category);
        }
    }
    /**
     * Each child is fetched only when its has_ check is true, so fields for absent children keep
     * their earlier Java values; children get false so they never delete their own native objects.
     */
    public void NXPopulateCPPToJObject(boolean delete) {
        if (has_fillsstyle()) {
            fillsStyle = getfillsStyle();
            fillsStyle.NXPopulateCPPToJObject(false);
        }
        if (has_strokesstyle()) {
            strokesStyle = getstrokesStyle();
            strokesStyle.NXPopulateCPPToJObject(false);
        }
        if (has_effectsstyle()) {
            effectsStyle = geteffectsStyle();
            effectsStyle.NXPopulateCPPToJObject(false);
        }
        if (has_category()) {
            category = getcategory();
            category.NXPopulateCPPToJObject(false);
        }
        
        // Deletion runs only after all children have been read through this handle.
        if(delete) {
            delete();
        }
        // From here on cppHandle is 0, so calling a getter or setter needs WrapJObjectToCpp first.
        _nxtype = NXType.VALUE;
        cppHandle = 0;
    }   
}
