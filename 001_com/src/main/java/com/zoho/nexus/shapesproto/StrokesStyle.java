/*
 * Java wrapper for a native message that holds an array of strokes and an element category, with a
 * long handle as the link to the native side. Getters wrap a non-zero handle from native code in a
 * new wrapper and return null for 0. Setters pass the argument's handle, or 0 for null.
 * WrapJObjectToCpp pushes the public Java fields into a newly created native object.
 * NXPopulateCPPToJObject pulls native values back into those fields and then detaches the wrapper.
 */
package com.zoho.nexus.shapesproto;

import com.zoho.nexus.commonproto.ElementCategory;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class StrokesStyle extends Message {
    /**
     * Native object handle used by every accessor here; it is 0 after the NXType constructor or
     * after NXPopulateCPPToJObject, until WrapJObjectToCpp assigns one.
     */
    private long cppHandle;
    /**
     * PTR while the wrapper points at native data, VALUE once NXPopulateCPPToJObject has copied
     * the data into the Java fields and dropped the handle.
     */
    private NXType _nxtype = NXType.PTR;

    /**
     * Plain Java copies used only by WrapJObjectToCpp and NXPopulateCPPToJObject; the get and set
     * methods read and write native memory directly and leave these fields alone.
     */
    public Stroke[] strokes;
    public ElementCategory category;

    /**
     * Attaches to an existing native object, such as one whose handle a getter received, without
     * allocating a new one.
     */
    public StrokesStyle(NXDatatype type) {
        cppHandle = type.getcppHandle();
        super.setcppHandle(cppHandle);
    }

    /**
     * Leaves the handle at 0, so fill the public fields and call WrapJObjectToCpp before using any
     * native accessor.
     */
    public StrokesStyle(NXType type) {
        _nxtype = type;
    }

    public StrokesStyle()   {
        cppHandle = init_StrokesStyle();
        super.setcppHandle(cppHandle);
    }

    @Override
    public long getcppHandle() {
        return cppHandle;
    }

    @Override
    public void setcppHandle(long cppHandle) {
        super.setcppHandle(cppHandle);
        this.cppHandle = cppHandle;
    }


    private native long init_StrokesStyle();

    /**
     * Builds a fresh wrapper on each call around the handle native code returns.
     */
    public protobuf_array_Stroke getstrokes()   {
        long ret = native_getstrokes(cppHandle);
        if(ret == 0)
            return null;
        NXDatatype type = new NXDatatype(ret);
        return new protobuf_array_Stroke(type);
    }

    private native long native_getstrokes(long _this);

    public ElementCategory getcategory()   {
        long ret = native_getcategory(cppHandle);
        if(ret == 0)
            return null;
        NXDatatype type = new NXDatatype(ret);
        return new ElementCategory(type);
    }

    private native long native_getcategory(long _this);

    /**
     * A null argument is sent as handle 0.
     */
    public void setstrokes(protobuf_array_Stroke strokes)   {
        long _cppHandle=0;
        if(strokes != null)
            _cppHandle = strokes.getcppHandle();
        native_setstrokes(cppHandle, _cppHandle);
    }

    private native void native_setstrokes(long _this, long strokes);

    public void setcategory(ElementCategory category)   {
        long _cppHandle=0;
        if(category != null)
            _cppHandle = category.getcppHandle();
        native_setcategory(cppHandle, _cppHandle);
    }

    private native void native_setcategory(long _this, long category);

    public void CopyFrom(StrokesStyle from) {
        long a0 = 0;
        if(from != null)
            a0 = from.getcppHandle();
        native_CopyFrom(cppHandle, a0);
    }
    private native void native_CopyFrom(long cppHandle, long a0);

    public void Clear() {
        native_Clear(cppHandle);
    }
    private native void native_Clear(long cppHandle);

    public boolean has_category()   {
        return native_has_category(cppHandle);
    }
    private native boolean native_has_category(long cppHandle);

    @Override
    public void delete() {
        native_delete(cppHandle);
    }
    private native void native_delete(long cppHandle);

    /**
     * Allocates a new native object and then copies in each non-null field. The category is
     * wrapped before setcategory because that setter passes the category's handle, which exists
     * only after wrapping.
     */
    public void WrapJObjectToCpp() {
        _nxtype = NXType.PTR;
        cppHandle = init_StrokesStyle();

        if(strokes != null) {
            protobuf_array_Stroke strokesArray = new protobuf_array_Stroke();
            strokesArray.nxJavaArrayToCPPObject(strokes);
            setstrokes(strokesArray);
        }

        if(category != null)    {
            category.WrapJObjectToCpp();
            setcategory(category);
        }
    }

    /**
     * Nested objects are populated with release false, so only this object's delete is called
     * here; whatever release is, the wrapper ends with handle 0 and type VALUE.
     */
    public void NXPopulateCPPToJObject(boolean release) {
        strokes = getstrokes().nxCPPObjectToJavaArray(false);

        if(has_category())  {
            category = getcategory();
            category.NXPopulateCPPToJObject(false);
        }

        if(release)
            delete();
        _nxtype = NXType.VALUE;
        cppHandle = 0;
    }

}
