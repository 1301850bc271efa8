/*
 * Wraps a native message holding a column identifier, an aggregate function and a list of operand
 * expressions, each reached through native calls on a long handle. Getters wrap the handles native
 * code returns; setters pass a child's handle, or 0 for null. has_column and has_aggregate report
 * whether those nested messages are present. WrapJObjectToCpp pushes the public fields into a new
 * native object, wrapping nested messages first. NXPopulateCPPToJObject goes the other way and can
 * free the native object once its values are copied out.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ColumnInput extends Message
{

    /**
     * Shadows the handle kept by Message; setcppHandle updates both copies together.
     */
    private long cppHandle;
    private NXType _nxtype;

    /**
     * Adopts an existing native object's handle; no native allocation happens here.
     */
    public ColumnInput(NXDatatype obj)
    {

        _nxtype = NXType.PTR;
        this.cppHandle = obj.getcppHandle();
        super.setcppHandle(this.cppHandle);
    }

    /**
     * Leaves cppHandle at 0 without allocating; WrapJObjectToCpp supplies a native object later.
     */
    public ColumnInput(NXType type)
    {
        _nxtype = type;
    }

    public ColumnInput()
    {
        _nxtype = NXType.PTR;
        this.cppHandle = init_ColumnInput();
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

    private native long init_ColumnInput();

    /**
     * A zero handle from native code means there is no object to wrap, so null is returned.
     */
    public ColumnIdentifier getcolumn()  // MSGFIELD
    {
        long tempcppHandle = native_getcolumn(cppHandle);
        if(tempcppHandle==0)
        {
            return null;
        }

        NXDatatype varC = new NXDatatype(tempcppHandle);

        ColumnIdentifier obj = new ColumnIdentifier(varC);
        return obj;
    }

    private native long native_getcolumn(long cppHandle);

    public AggregateFunction getaggregate()  // MSGFIELD
    {
        long tempcppHandle = native_getaggregate(cppHandle);
        if(tempcppHandle==0)
        {
            return null;
        }

        NXDatatype varC = new NXDatatype(tempcppHandle);

        AggregateFunction obj = new AggregateFunction(varC);
        return obj;
    }

    private native long native_getaggregate(long cppHandle);

    /**
     * Returns a wrapper around the native operand list, or null for a zero handle;
     * NXPopulateCPPToJObject turns it into a Java array.
     */
    public protobuf_array_ColumnInput_OperandExpression getoperandExpressions()  // MSGFIELD
    {
        long tempcppHandle = native_getoperandExpressions(cppHandle);
        if(tempcppHandle==0)
        {
            return null;
        }

        NXDatatype varC = new NXDatatype(tempcppHandle);

        protobuf_array_ColumnInput_OperandExpression obj = new protobuf_array_ColumnInput_OperandExpression(varC);
        return obj;
    }

    private native long native_getoperandExpressions(long cppHandle);

    /**
     * Passes the argument's current handle, or 0 when the argument is null.
     */
    public void setcolumn(ColumnIdentifier obj) { // MSGFIELD
        long tempcppHandle = 0L;
        if(obj != null)
        {
          tempcppHandle = obj.getcppHandle();
        }
        native_setcolumn(this.cppHandle, tempcppHandle);
    }

    private native void native_setcolumn(long cppHandle, long obj); 
    public void setaggregate(AggregateFunction obj) { // MSGFIELD
        long tempcppHandle = 0L;
        if(obj != null)
        {
          tempcppHandle = obj.getcppHandle();
        }
        native_setaggregate(this.cppHandle, tempcppHandle);
    }

    private native void native_setaggregate(long cppHandle, long obj); 
    public void setoperandExpressions(protobuf_array_ColumnInput_OperandExpression obj) { // MSGFIELD
        long tempcppHandle = 0L;
        if(obj != null)
        {
          tempcppHandle = obj.getcppHandle();
        }
        native_setoperandExpressions(this.cppHandle, tempcppHandle);
    }

    private native void native_setoperandExpressions(long cppHandle, long obj); 
    public void CopyFrom(ColumnInput obj) 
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
    public boolean has_column()
    {
        boolean ret = native_has_column(this.cppHandle);
        return ret;
    }

    private native boolean native_has_column(long cppHandle);

    public boolean has_aggregate()
    {
        boolean ret = native_has_aggregate(this.cppHandle);
        return ret;
    }

    private native boolean native_has_aggregate(long cppHandle);

    public void delete()
    {
        native_delete(this.cppHandle);
    }

    private native void native_delete(long cppHandle);

    /**
     * Each nested message is wrapped before its setter runs, so the setter receives the handle
     * just allocated for that child.
     */
    public void WrapJObjectToCpp() {
        this._nxtype = NXType.PTR;
        this.cppHandle = init_ColumnInput();
        if(column!= null)
        {
            this.column.WrapJObjectToCpp();
            this.setcolumn(this.column);
        }
        if(aggregate!= null)
        {
            this.aggregate.WrapJObjectToCpp();
            this.setaggregate(this.aggregate);
        }
        if(operandExpressions!= null)
        {
            // The Java array is copied into a new native list, whose handle is then stored on this
            // message.
            protobuf_array_ColumnInput_OperandExpression varCI = new protobuf_array_ColumnInput_OperandExpression();
            varCI.nxJavaArrayToCPPObject(operandExpressions);
            setoperandExpressions(varCI);
        }
    }

    public void NXPopulateCPPToJObject(boolean destroy) {

        // Nested messages are read only when present and populated with destroy false, so only
        // this object's own delete runs.
        if(this.has_column())
        {
            this.column = getcolumn();
            this.column.NXPopulateCPPToJObject(false);
        }
        if(this.has_aggregate())
        {
            this.aggregate = getaggregate();
            this.aggregate.NXPopulateCPPToJObject(false);
        }
        
        // The operand list is converted without a has_ check, unlike column and aggregate.
        this.operandExpressions = getoperandExpressions().nxCPPObjectToJavaArray(false);
        if(destroy)
        {
          delete();
        }
        // After this point the object is plain Java data with a zero handle.
        this._nxtype = NXType.VALUE;
        this.cppHandle = 0;
    }

    public ColumnIdentifier column;
    public AggregateFunction aggregate;
    public ColumnInput_OperandExpression[] operandExpressions;
}
