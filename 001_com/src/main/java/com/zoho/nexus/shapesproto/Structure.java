/*
 * Java wrapper for a native structure message: two enum fields, optional linear, hierarchical and
 * spacing sub-messages, and an array of allowed explicit actions. Enums cross the native boundary
 * as the integers held by getOrdinal() and come back through getEnumFromOrdinal. Messages cross as
 * handles, with 0 meaning none. WrapJObjectToCpp builds a native object from the public fields,
 * wrapping each nested message first. NXPopulateCPPToJObject reads back, recursing into nested
 * messages only where a has_ check reports them present.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class Structure extends Message {
    /**
     * Native object handle passed to every native accessor; 0 when nothing is attached, as after
     * the NXType constructor or NXPopulateCPPToJObject.
     */
    private long cppHandle;
    /**
     * PTR while backed by native data, VALUE after NXPopulateCPPToJObject has detached the
     * wrapper.
     */
    private NXType _nxtype = NXType.PTR;

    /**
     * Java-side copies filled by NXPopulateCPPToJObject and consumed by WrapJObjectToCpp; the
     * getters and setters go straight to native memory and never touch them.
     */
    public Structure_StructureType type;
    public Structure_Linear linear;
    public Structure_Hierarchical hierarchical;
    public Structure_DirectionType direction;
    public Structure_SpacingData spacingData;
    public Structure_AllowedExplicitAction[] allowedExplicitActions;

    /**
     * Adopts an existing native object by handle, which is how the getters hand out nested
     * messages.
     */
    public Structure(NXDatatype type) {
        cppHandle = type.getcppHandle();
        super.setcppHandle(cppHandle);
    }

    /**
     * Creates a detached wrapper whose handle stays 0 until WrapJObjectToCpp runs.
     */
    public Structure(NXType type) {
        _nxtype = type;
    }

    public Structure()   {
        cppHandle = init_Structure();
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


    private native long init_Structure();

    /**
     * The native integer is matched against each constant's native value, so a value that no
     * constant carries gives null rather than an exception.
     */
    public Structure_StructureType gettype()   {
        int ret = native_gettype(cppHandle);
        return Structure_StructureType.getEnumFromOrdinal(ret);
    }

    private native int native_gettype(long _this);

    /**
     * Each call wraps the returned handle in a new wrapper; a 0 handle gives null.
     */
    public Structure_Linear getlinear()   {
        long ret = native_getlinear(cppHandle);
        if(ret == 0)
            return null;
        NXDatatype type = new NXDatatype(ret);
        return new Structure_Linear(type);
    }

    private native long native_getlinear(long _this);

    public Structure_Hierarchical gethierarchical()   {
        long ret = native_gethierarchical(cppHandle);
        if(ret == 0)
            return null;
        NXDatatype type = new NXDatatype(ret);
        return new Structure_Hierarchical(type);
    }

    private native long native_gethierarchical(long _this);

    public Structure_DirectionType getdirection()   {
        int ret = native_getdirection(cppHandle);
        return Structure_DirectionType.getEnumFromOrdinal(ret);
    }

    private native int native_getdirection(long _this);

    public Structure_SpacingData getspacingData()   {
        long ret = native_getspacingData(cppHandle);
        if(ret == 0)
            return null;
        NXDatatype type = new NXDatatype(ret);
        return new Structure_SpacingData(type);
    }

    private native long native_getspacingData(long _this);

    /**
     * Returns a wrapper around the native array, or null when native code reports handle 0.
     */
    public protobuf_array_Structure_AllowedExplicitAction getallowedExplicitActions()   {
        long ret = native_getallowedExplicitActions(cppHandle);
        if(ret == 0)
            return null;
        NXDatatype type = new NXDatatype(ret);
        return new protobuf_array_Structure_AllowedExplicitAction(type);
    }

    private native long native_getallowedExplicitActions(long _this);

    /**
     * type must not be null, because getOrdinal() is called on it.
     */
    public void settype(Structure_StructureType type)   {
        native_settype(cppHandle, type.getOrdinal());
    }

    private native void native_settype(long _this, int type);

    /**
     * Passing null sends handle 0 to native code instead of a child handle.
     */
    public void setlinear(Structure_Linear linear)   {
        long _cppHandle=0;
        if(linear != null)
            _cppHandle = linear.getcppHandle();
        native_setlinear(cppHandle, _cppHandle);
    }

    private native void native_setlinear(long _this, long linear);

    public void sethierarchical(Structure_Hierarchical hierarchical)   {
        long _cppHandle=0;
        if(hierarchical != null)
            _cppHandle = hierarchical.getcppHandle();
        native_sethierarchical(cppHandle, _cppHandle);
    }

    private native void native_sethierarchical(long _this, long hierarchical);

    /**
     * direction must not be null, because getOrdinal() is called on it.
     */
    public void setdirection(Structure_DirectionType direction)   {
        native_setdirection(cppHandle, direction.getOrdinal());
    }

    private native void native_setdirection(long _this, int direction);

    public void setspacingData(Structure_SpacingData spacingData)   {
        long _cppHandle=0;
        if(spacingData != null)
            _cppHandle = spacingData.getcppHandle();
        native_setspacingData(cppHandle, _cppHandle);
    }

    private native void native_setspacingData(long _this, long spacingData);

    public void setallowedExplicitActions(protobuf_array_Structure_AllowedExplicitAction allowedExplicitActions)   {
        long _cppHandle=0;
        if(allowedExplicitActions != null)
            _cppHandle = allowedExplicitActions.getcppHandle();
        native_setallowedExplicitActions(cppHandle, _cppHandle);
    }

    private native void native_setallowedExplicitActions(long _this, long allowedExplicitActions);

    /**
     * Acts on native state only: the public Java fields of both objects are left as they were.
     */
    public void CopyFrom(Structure from) {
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

    /**
     * These presence checks are answered by native code, and NXPopulateCPPToJObject relies on them
     * to decide which nested messages to read and recurse into.
     */
    public boolean has_type()   {
        return native_has_type(cppHandle);
    }
    private native boolean native_has_type(long cppHandle);
    public boolean has_linear()   {
        return native_has_linear(cppHandle);
    }
    private native boolean native_has_linear(long cppHandle);
    public boolean has_hierarchical()   {
        return native_has_hierarchical(cppHandle);
    }
    private native boolean native_has_hierarchical(long cppHandle);
    public boolean has_direction()   {
        return native_has_direction(cppHandle);
    }
    private native boolean native_has_direction(long cppHandle);
    public boolean has_spacingdata()   {
        return native_has_spacingdata(cppHandle);
    }
    private native boolean native_has_spacingdata(long cppHandle);

    @Override
    public void delete() {
        native_delete(cppHandle);
    }
    private native void native_delete(long cppHandle);

    /**
     * Each nested message is wrapped before its setter runs, because the setter forwards the
     * child's handle, which is 0 until the child has its own native object. type and direction are
     * guarded because their setters call getOrdinal() on the argument.
     */
    public void WrapJObjectToCpp() {
        _nxtype = NXType.PTR;
        cppHandle = init_Structure();

        if(type != null) {
            settype(type);
        }

        if(linear != null)    {
            linear.WrapJObjectToCpp();
            setlinear(linear);
        }

        if(hierarchical != null)    {
            hierarchical.WrapJObjectToCpp();
            sethierarchical(hierarchical);
        }

        if(direction != null)   {
            setdirection(direction);
        }

        if(spacingData != null)    {
            spacingData.WrapJObjectToCpp();
            setspacingData(spacingData);
        }

        if(allowedExplicitActions != null)  {
            // allowedExplicitActions are not written to the native object
        }
    }

    /**
     * type and direction are read without a presence check, so an unset field comes back as the
     * constant matching the native default value, or null if none matches.
     */
    public void NXPopulateCPPToJObject(boolean release) {
        type = gettype();

        if(has_linear())  {
            linear = getlinear();
            linear.NXPopulateCPPToJObject(false);
        }

        if(has_hierarchical())  {
            hierarchical = gethierarchical();
            hierarchical.NXPopulateCPPToJObject(false);
        }

        direction = getdirection();

        if(has_spacingdata())  {
            spacingData = getspacingData();
            spacingData.NXPopulateCPPToJObject(false);
        }

        // Converts the native array into a Java array; the false argument matches how nested
        // messages are populated without releasing their storage.
        allowedExplicitActions = getallowedExplicitActions().nxCPPObjectToJavaArray(false);

        // Only this object's native delete is invoked; afterwards the handle is zeroed in every
        // case, so the wrapper must not be used for native calls again.
        if(release)
            delete();
        _nxtype = NXType.VALUE;
        cppHandle = 0;
    }

}
