/*
 * Wraps a native operand-expression message: a type enum, a list of case entries, and optional
 * cast, collate and aggregate-function messages, all reached through a long handle. Getters wrap
 * the handles native code returns, with null for zero, and setters pass a child's handle or 0.
 * WrapJObjectToCpp allocates a native object and fills it from the public fields.
 * NXPopulateCPPToJObject reads the native object back into those fields, consulting the has_
 * checks for the three optional messages, and can delete the native object afterwards.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ColumnInput_OperandExpression extends Message
{

    /**
     * Shadows the handle kept by Message; setcppHandle writes both.
     */
    private long cppHandle;
    private NXType _nxtype;

    /**
     * Uses an existing native object's handle and allocates nothing.
     */
    public ColumnInput_OperandExpression(NXDatatype obj)
    {

        _nxtype = NXType.PTR;
        this.cppHandle = obj.getcppHandle();
        super.setcppHandle(this.cppHandle);
    }

    /**
     * Leaves cppHandle at 0; a native object appears only after WrapJObjectToCpp.
     */
    public ColumnInput_OperandExpression(NXType type)
    {
        _nxtype = type;
    }

    public ColumnInput_OperandExpression()
    {
        _nxtype = NXType.PTR;
        this.cppHandle = init_ColumnInput_OperandExpression();
        super.setcppHandle(this.cppHandle);
    }

    public long getcppHandle()
    {
        return this.cppHandle;
    }

    public void setcppHandle(long cppHandle)
    {
        super.setcppHandle(cppHandle);
        this.cppHandle = cppHandle;
    }

    private native long init_ColumnInput_OperandExpression();

    /**
     * Maps the native number back through getEnumFromOrdinal, so a number matching no constant
     * yields null.
     */
    public ColumnInput_OperandExpression_OperandExpressionType gettype()
    {
        return ColumnInput_OperandExpression_OperandExpressionType.getEnumFromOrdinal(this.native_gettype(cppHandle));
    }

    private native int native_gettype(long cppHandle);

    /**
     * Returns the native case list as a wrapper, or null when native code gives a zero handle.
     */
    public protobuf_array_ColumnCase getcolumnCase()  // MSGFIELD
    {
        long tempcppHandle = native_getcolumnCase(cppHandle);
        if(tempcppHandle==0)
        {
            return null;
        }

        NXDatatype varC = new NXDatatype(tempcppHandle);

        protobuf_array_ColumnCase obj = new protobuf_array_ColumnCase(varC);
        return obj;
    }

    private native long native_getcolumnCase(long cppHandle);

    /**
     * Wraps the native cast message's handle, or returns null if that handle is zero.
     */
    public Cast getcast()  // MSGFIELD
    {
        long tempcppHandle = native_getcast(cppHandle);
        if(tempcppHandle==0)
        {
            return null;
        }

        NXDatatype varC = new NXDatatype(tempcppHandle);

        Cast obj = new Cast(varC);
        return obj;
    }

    private native long native_getcast(long cppHandle);

    public Collate getcollate()  // MSGFIELD
    {
        long tempcppHandle = native_getcollate(cppHandle);
        if(tempcppHandle==0)
        {
            return null;
        }

        NXDatatype varC = new NXDatatype(tempcppHandle);

        Collate obj = new Collate(varC);
        return obj;
    }

    private native long native_getcollate(long cppHandle);

    public AggregateFunction getaggregateFunction()  // MSGFIELD
    {
        long tempcppHandle = native_getaggregateFunction(cppHandle);
        if(tempcppHandle==0)
        {
            return null;
        }

        NXDatatype varC = new NXDatatype(tempcppHandle);

        AggregateFunction obj = new AggregateFunction(varC);
        return obj;
    }

    private native long native_getaggregateFunction(long cppHandle);

    /**
     * Sends Enum.ordinal(), the constant's position in declaration order; e.g. CAST sends 2.
     */
    public void settype(ColumnInput_OperandExpression_OperandExpressionType value) {
        this.native_settype(this.cppHandle ,value.ordinal());
    }

    private native void native_settype(long cppHandle,int value);

    /**
     * A null list is sent as handle 0; otherwise the list's handle is stored.
     */
    public void setcolumnCase(protobuf_array_ColumnCase obj) { // MSGFIELD
        long tempcppHandle = 0L;
        if(obj != null)
        {
          tempcppHandle = obj.getcppHandle();
        }
        native_setcolumnCase(this.cppHandle, tempcppHandle);
    }

    private native void native_setcolumnCase(long cppHandle, long obj); 
    public void setcast(Cast obj) { // MSGFIELD
        long tempcppHandle = 0L;
        if(obj != null)
        {
          tempcppHandle = obj.getcppHandle();
        }
        native_setcast(this.cppHandle, tempcppHandle);
    }

    private native void native_setcast(long cppHandle, long obj); 
    public void setcollate(Collate obj) { // MSGFIELD
        long tempcppHandle = 0L;
        if(obj != null)
        {
          tempcppHandle = obj.getcppHandle();
        }
        native_setcollate(this.cppHandle, tempcppHandle);
    }

    private native void native_setcollate(long cppHandle, long obj); 
    public void setaggregateFunction(AggregateFunction obj) { // MSGFIELD
        long tempcppHandle = 0L;
        if(obj != null)
        {
          tempcppHandle = obj.getcppHandle();
        }
        native_setaggregateFunction(this.cppHandle, tempcppHandle);
    }

    private native void native_setaggregateFunction(long cppHandle, long obj); 
    public void CopyFrom(ColumnInput_OperandExpression obj) 
    {
        long tempcppHandle = 0L;
        if(obj != null)
        {
          tempcppHandle = obj.getcppHandle();
        }
        native_CopyFrom(this.cppHandle, tempcppHandle);
    }

    private native void native_CopyFrom(long cppHandle, long obj); 
    public void Clear() 
    {
        native_Clear(this.cppHandle);
    }

    private native void native_Clear(long cppHandle); 
    public boolean has_type()
    {
        boolean ret = native_has_type(this.cppHandle);
        return ret;
    }

    private native boolean native_has_type(long cppHandle);

    /**
     * Presence checks like this one gate which optional messages NXPopulateCPPToJObject reads.
     */
    public boolean has_cast()
    {
        boolean ret = native_has_cast(this.cppHandle);
        return ret;
    }

    private native boolean native_has_cast(long cppHandle);

    public boolean has_collate()
    {
        boolean ret = native_has_collate(this.cppHandle);
        return ret;
    }

    private native boolean native_has_collate(long cppHandle);

    public boolean has_aggregatefunction()
    {
        boolean ret = native_has_aggregatefunction(this.cppHandle);
        return ret;
    }

    private native boolean native_has_aggregatefunction(long cppHandle);

    public void delete()
    {
        native_delete(this.cppHandle);
    }

    private native void native_delete(long cppHandle);

    /**
     * The type goes in first, then the case array, then each nested message; every nested message
     * is wrapped before its setter so a freshly allocated handle is passed.
     */
    public void WrapJObjectToCpp() {
        this._nxtype = NXType.PTR;
        this.cppHandle = init_ColumnInput_OperandExpression();
        if(type!= null)
        {
            this.settype(this.type);
        }
        if(columnCase!= null)
        {
            // Converts the Java ColumnCase array into a new native list before attaching it.
            protobuf_array_ColumnCase pcc = new protobuf_array_ColumnCase();
            pcc.nxJavaArrayToCPPObject(this.columnCase);
            this.setcolumnCase(pcc);
        }
        if(cast!= null)
        {
            this.cast.WrapJObjectToCpp();
            this.setcast(this.cast);
        }
        if(collate!= null)
        {
            this.collate.WrapJObjectToCpp();
            this.setcollate(this.collate);
        }
        if(aggregateFunction!= null)
        {
            this.aggregateFunction.WrapJObjectToCpp();
            this.setaggregateFunction(this.aggregateFunction);
        }
    }

    public void NXPopulateCPPToJObject(boolean destroy) {

        // type and columnCase are read unconditionally, while cast, collate and aggregateFunction
        // are read only when their has_ check is true.
        this.type = gettype();
        
        this.columnCase = this.getcolumnCase().nxCPPObjectToJavaArray(false);
        if(this.has_cast())
        {
            this.cast = getcast();
            // The child is populated with destroy false, so only this object's delete runs.
            this.cast.NXPopulateCPPToJObject(false);
        }
        if(this.has_collate())
        {
            this.collate = getcollate();
            this.collate.NXPopulateCPPToJObject(false);
        }
        if(this.has_aggregatefunction())
        {
            this.aggregateFunction = getaggregateFunction();
            this.aggregateFunction.NXPopulateCPPToJObject(false);
        }
        // delete runs only after every field has been copied out of the native object.
        if(destroy)
        {
          delete();
        }
        // The object now carries only Java values and a zero handle.
        this._nxtype = NXType.VALUE;
        this.cppHandle = 0;
    }

    public ColumnInput_OperandExpression_OperandExpressionType type;
    public ColumnCase[] columnCase;
    public Cast cast;
    public Collate collate;
    public AggregateFunction aggregateFunction;
}
