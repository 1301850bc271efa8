/*
 * Mirrors a native horizontal-anchor record of three floats (left, right, center) inside a Java
 * Message, forwarding each getter, setter, has_ check, copy, clear and delete to a native method
 * together with cppHandle. The public float fields form a detached Java copy. WrapJObjectToCpp
 * allocates a fresh native object and pushes the fields into it, while NXPopulateCPPToJObject
 * pulls the native values back into them, optionally deletes the native object and drops the
 * handle. _nxtype tracks which form is current: PTR while native-backed and VALUE after
 * population.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class Position_AbsolutePosition_HorizontalAnchorPosition extends Message {

    /**
     * Native object address. It stays 0 after the NXType constructor and is reset to 0 by
     * NXPopulateCPPToJObject, and every native call receives whatever it holds.
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;

    /**
     * Adopts the handle already carried by datatype instead of allocating, and mirrors it into the
     * base Message.
     */
    public Position_AbsolutePosition_HorizontalAnchorPosition( NXDatatype datatype )
    {
        cppHandle = datatype.getcppHandle();
        super.setcppHandle(cppHandle);
    }

    /**
     * Allocates nothing, so cppHandle remains 0 until setcppHandle or WrapJObjectToCpp supplies
     * one.
     */
    public Position_AbsolutePosition_HorizontalAnchorPosition( NXType type )
    {
        _nxtype = type;
    }

	public Position_AbsolutePosition_HorizontalAnchorPosition()
	{
		cppHandle = init_Position_AbsolutePosition_HorizontalAnchorPosition();
        super.setcppHandle(cppHandle);
	}
    private native long init_Position_AbsolutePosition_HorizontalAnchorPosition();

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

    /**
     * Within this class only WrapJObjectToCpp and NXPopulateCPPToJObject touch these fields; the
     * get and set methods bypass them and go straight to native memory.
     */
    public float left;
	public float right;
	public float center;


	public float getleft(){
		return native_getleft(cppHandle);
	}

	private native float native_getleft( long cppHandle );

	public float getright(){
		return native_getright(cppHandle);
	}

	private native float native_getright( long cppHandle );

	public float getcenter(){
		return native_getcenter(cppHandle);
	}

	private native float native_getcenter( long cppHandle );
	
	public void setleft(  float left  )
	{
		native_setleft( cppHandle, left );
	}

	private native void native_setleft( long cppHandle, float left);

	public void setright(  float right  )
	{
		native_setright( cppHandle, right );
	}

	private native void native_setright( long cppHandle, float right);

	public void setcenter(  float center  )
	{
		native_setcenter( cppHandle, center );
	}

	private native void native_setcenter( long cppHandle, float center);


	public void CopyFrom( Position_AbsolutePosition_HorizontalAnchorPosition fromData )
	{
		long srccppHandle = 0;
		if( fromData != null ){
			srccppHandle = fromData.getcppHandle();
		}
		native_CopyFrom( cppHandle, srccppHandle );
	}

	private native void native_CopyFrom( long cppHandle, long srccppHandle );
	
	
	/**
	* clear Position.AbsolutePosition.HorizontalAnchorPosition object
	*/
	
	public void Clear()
	{
		native_Clear( cppHandle );
	}
	
	private native void native_Clear( long cppHandle);

	public boolean has_left()
	{
		return native_has_left( cppHandle );
	}

	private native boolean native_has_left( long cppHandle );


	public boolean has_right()
	{
		return native_has_right( cppHandle );
	}

	private native boolean native_has_right( long cppHandle );

	public boolean has_center()
	{
		return native_has_center( cppHandle );
	}

	private native boolean native_has_center( long cppHandle );

	@Override
	public void delete() {
		native_delete( cppHandle );
	}

    private native void native_delete( long cppHandle );

    public void WrapJObjectToCpp()
    {
        _nxtype = NXType.PTR;

        cppHandle = init_Position_AbsolutePosition_HorizontalAnchorPosition();

		setleft ( left );
		setright ( right );
		setcenter ( center );
    }

    public void NXPopulateCPPToJObject(boolean freeNative)
    {
		// All reads must come before delete() because each getter dereferences cppHandle.
		left = getleft ();
		right = getright ();
		center = getcenter ();

        // delete the cpp memory if requested
        if( freeNative ) {
            delete();
        }

        // Change it to non native in any case
        _nxtype = NXType.VALUE;
        cppHandle = 0;
    }
	
};
