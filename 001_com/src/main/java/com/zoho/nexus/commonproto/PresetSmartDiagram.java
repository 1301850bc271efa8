/*
 * Wraps a native preset smart-diagram message that exposes no fields on the Java side, so only
 * copy, clear and delete reach native code. WrapJObjectToCpp and NXPopulateCPPToJObject carry no
 * data. The first only marks the object PTR, and the second optionally deletes the native object
 * and then marks it VALUE with handle 0.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class PresetSmartDiagram extends Message {

    private long cppHandle;
    private NXType _nxtype = NXType.PTR;

    public PresetSmartDiagram( NXDatatype datatype )
    {
        cppHandle = datatype.getcppHandle();
        super.setcppHandle(cppHandle);
    }

    public PresetSmartDiagram( NXType type )
    {
        _nxtype = type;
    }

	public PresetSmartDiagram()
	{
		cppHandle = init_PresetSmartDiagram();
        super.setcppHandle(cppHandle);
	}
    private native long init_PresetSmartDiagram();

    @Override
    public long getcppHandle(){
        return cppHandle;
    }

    @Override
    public void setcppHandle( long handle )
    {
        super.setcppHandle(handle);
        cppHandle = handle;
    }

	public void CopyFrom( PresetSmartDiagram fromData )
	{
		long srccppHandle = 0;
		if( fromData != null ){
			srccppHandle = fromData.getcppHandle();
		}
		native_CopyFrom( cppHandle, srccppHandle );
	}

	private native void native_CopyFrom( long cppHandle, long srccppHandle );
	
	
	/**
	* clear PresetSmartDiagram object
	*/
	
	public void Clear()
	{
		native_Clear( cppHandle );
	}
	
	private native void native_Clear( long cppHandle);

	@Override
	public void delete() {
		native_delete( cppHandle );
	}

    private native void native_delete( long cppHandle );

    /**
     * Unlike the field-bearing messages, this allocates no native object, so cppHandle keeps its
     * current value.
     */
    public void WrapJObjectToCpp()
    {
        _nxtype = NXType.PTR;
    }

    /**
     * After this returns, cppHandle is 0 whatever freeNative was, so any later native method
     * receives handle 0.
     */
    public void NXPopulateCPPToJObject(boolean freeNative)
    {

        // delete the cpp memory if requested
        if( freeNative ) {
            delete();
        }

        // Change it to non native in any case
        _nxtype = NXType.VALUE;
        cppHandle = 0;
    }
	
};
