/*
 * Wraps a native data-field properties message that holds a type enum and an optional
 * table-properties sub-message. It uses the same handle scheme as its parent: native-backed while
 * cppHandle is set and field-backed after NXPopulateCPPToJObject. WrapJObjectToCpp rebuilds it
 * natively and wraps tableFieldProps before attaching it.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class TextField_DataFieldProps extends Message {

    private long cppHandle;
    private NXType _nxtype = NXType.PTR;

    // Wraps an existing native object
    public TextField_DataFieldProps(NXDatatype ptr){
        cppHandle = ptr.getcppHandle();
        super.setcppHandle(cppHandle);
    }

    public TextField_DataFieldProps(NXType type)
    {
        _nxtype = type;
    }

    // Allocates a new native object
    public TextField_DataFieldProps(){
        this.cppHandle = this.init_TextField_DataFieldProps();
        super.setcppHandle(cppHandle);
    }

    // Public getters and setters
    @Override
    public long getcppHandle ()
    {
        return cppHandle;
    }

    @Override
    public void setcppHandle (long cppHandle)
    {
        super.setcppHandle (cppHandle);
        this.cppHandle = cppHandle;
    }

    // Java-side field values
    public TextField_DataFieldProps_DataFieldPropsType type;
    public TextField_DataFieldProps_TableFieldProps tableFieldProps;

    // c++ calls
    private native long init_TextField_DataFieldProps();

    /**
     * Looks up the native int among the enum's values loaded from native code, and an int that
     * matches no constant gives null.
     */
    public TextField_DataFieldProps_DataFieldPropsType gettype ()
    {
        return TextField_DataFieldProps_DataFieldPropsType.getEnumFromOrdinal(native_gettype(cppHandle));
    }
    private native int native_gettype (long cppHandle);

    public TextField_DataFieldProps_TableFieldProps gettableFieldProps ()
    {
        long nativeHandle = native_gettableFieldProps(cppHandle);
        if(nativeHandle == 0) return null;

        NXDatatype ptr = new NXDatatype (nativeHandle);
        TextField_DataFieldProps_TableFieldProps temp = new TextField_DataFieldProps_TableFieldProps (ptr);
        return temp;
    }
    private native long native_gettableFieldProps (long cppHandle);

    /**
     * Sends getOrdinal(), which is the int the enum loaded from the native side at class
     * initialisation rather than the declaration position. type must be non-null.
     */
    public void settype(TextField_DataFieldProps_DataFieldPropsType type)
    {
        native_settype(cppHandle, type.getOrdinal());
    }
    private native void native_settype (long cppHandle, int type);

    /**
     * A null argument is sent as handle 0.
     */
    public void settableFieldProps(TextField_DataFieldProps_TableFieldProps tableFieldProps)
    {
        long nativeHandle = 0;
        if(tableFieldProps != null)
            nativeHandle = tableFieldProps.getcppHandle();
        native_settableFieldProps(cppHandle, nativeHandle);
    }
    private native void native_settableFieldProps (long cppHandle, long tableFieldProps);

    public void CopyFrom(TextField_DataFieldProps from)
    {
        long nativeHandle = 0;
        if(from != null)
            nativeHandle = from.getcppHandle();
        native_CopyFrom(cppHandle, nativeHandle);
    }
    private native void native_CopyFrom (long cppHandle, long from);

    public void Clear()
    {
        native_Clear(cppHandle);
    }
    private native void native_Clear (long cppHandle);

    public boolean has_type()
    {
        return native_has_type(cppHandle);
    }
    private native boolean native_has_type (long cppHandle);

    public boolean has_tablefieldprops()
    {
        return native_has_tablefieldprops(cppHandle);
    }
    private native boolean native_has_tablefieldprops (long cppHandle);

    @Override
    public void delete()
    {
        native_delete(cppHandle);
    }
    private native void native_delete (long cppHandle);

    /**
     * Only non-null fields are pushed. tableFieldProps gets its own native object first, so
     * settableFieldProps receives that new handle.
     */
    public void WrapJObjectToCpp()
    {
        _nxtype = NXType.PTR;
        cppHandle = init_TextField_DataFieldProps();

        if(type != null)
            settype(type);
        if(tableFieldProps != null) {
            tableFieldProps.WrapJObjectToCpp();
            settableFieldProps(tableFieldProps);
        }
    }

    /**
     * type is read unconditionally and becomes null if the native int matches no constant.
     * tableFieldProps is read only when has_tablefieldprops is true, and the child is populated
     * without deleting. This object's delete, when requested, runs before the handle is zeroed.
     */
    public void NXPopulateCPPToJObject(boolean delete)
    {
        type = gettype();
        if(this.has_tablefieldprops()) {
            tableFieldProps = gettableFieldProps();
            tableFieldProps.NXPopulateCPPToJObject(false);
        }
        if(delete) {
            delete ();
        }
        _nxtype = NXType.VALUE;
        cppHandle = 0;
    }
}
