/*
 * Wraps a native alignment record pairing a horizontal and a vertical alignment enum, each sent to
 * native code as the int from getOrdinal. Accessors, presence checks, copy, clear and delete all
 * forward cppHandle to native methods. WrapJObjectToCpp and NXPopulateCPPToJObject move the two
 * values between native memory and the public Java fields, leaving the object in VALUE mode with a
 * zero handle after population.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class Position_NaturalPosition_ObjectAlignment extends Message {

    private long cppHandle;
    private NXType _nxtype = NXType.PTR;

    public Position_NaturalPosition_ObjectAlignment( NXDatatype datatype )
    {
        cppHandle = datatype.getcppHandle();
        super.setcppHandle(cppHandle);
    }

    /**
     * Leaves cppHandle at 0, so no native object backs this instance yet.
     */
    public Position_NaturalPosition_ObjectAlignment( NXType type )
    {
        _nxtype = type;
    }

	public Position_NaturalPosition_ObjectAlignment()
	{
		cppHandle = init_Position_NaturalPosition_ObjectAlignment();
        super.setcppHandle(cppHandle);
	}
    private native long init_Position_NaturalPosition_ObjectAlignment();

    @Override
    public long getcppHandle(){
        return cppHandle;
    }

    /**
     * Updates the base Message handle and this class's field together, since getcppHandle returns
     * only the latter.
     */
    @Override
    public void setcppHandle( long handle )
    {
        super.setcppHandle(handle);
        cppHandle = handle;
    }

    /**
     * A null value here makes WrapJObjectToCpp skip the matching setter.
     */
    public HorizontalAlignType horizontal;
	public VerticalAlignType vertical;


	public HorizontalAlignType gethorizontal(){
		int ret = native_gethorizontal(cppHandle);
		return HorizontalAlignType.getEnumFromOrdinal( ret);
	}

	private native int native_gethorizontal( long cppHandle );

	public VerticalAlignType getvertical(){
		int ret = native_getvertical(cppHandle);
		return VerticalAlignType.getEnumFromOrdinal( ret);
	}

	private native int native_getvertical( long cppHandle );
	
	/**
	 * Sends horizontal.getOrdinal() to native code; a null argument throws NullPointerException
	 * before the call.
	 */
	public void sethorizontal( HorizontalAlignType horizontal )
	{
		native_sethorizontal( cppHandle, horizontal.getOrdinal() );
	}

	private native void native_sethorizontal( long cppHandle, int horizontal);

	public void setvertical( VerticalAlignType vertical )
	{
		native_setvertical( cppHandle, vertical.getOrdinal() );
	}

	private native void native_setvertical( long cppHandle, int vertical);


	public void CopyFrom( Position_NaturalPosition_ObjectAlignment fromData )
	{
		// A null source is passed to native code as handle 0.
		long srccppHandle = 0;
		if( fromData != null ){
			srccppHandle = fromData.getcppHandle();
		}
		native_CopyFrom( cppHandle, srccppHandle );
	}

	private native void native_CopyFrom( long cppHandle, long srccppHandle );
	
	
	/**
	* clear Position.NaturalPosition.ObjectAlignment object
	*/
	
	public void Clear()
	{
		native_Clear( cppHandle );
	}
	
	private native void native_Clear( long cppHandle);

	public boolean has_horizontal()
	{
		return native_has_horizontal( cppHandle );
	}

	private native boolean native_has_horizontal( long cppHandle );


	public boolean has_vertical()
	{
		return native_has_vertical( cppHandle );
	}

	private native boolean native_has_vertical( long cppHandle );

	@Override
	public void delete() {
		native_delete( cppHandle );
	}

    private native void native_delete( long cppHandle );

    public void WrapJObjectToCpp()
    {
        _nxtype = NXType.PTR;

        // The setters below write into this freshly allocated object.
        cppHandle = init_Position_NaturalPosition_ObjectAlignment();

		if (horizontal != null) {
			sethorizontal(horizontal);
		}

		if (vertical != null) {
			setvertical(vertical);
		}
    }

    public void NXPopulateCPPToJObject(boolean freeNative)
    {
		// Both reads must come before the optional delete, since they go through cppHandle.
		horizontal = gethorizontal ();
		vertical = getvertical ();

        // delete the cpp memory if requested
        if( freeNative ) {
            delete();
        }

        // Change it to non native in any case
        _nxtype = NXType.VALUE;
        cppHandle = 0;
    }
	
};
