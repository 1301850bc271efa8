/*
 * Holds a native vertical-anchor record of three floats (top, bottom, middle) behind a Java
 * Message, with every accessor, presence check, copy, clear and delete delegated to a native
 * method that takes cppHandle. Data moves between that native record and the public Java fields in
 * two explicit steps. WrapJObjectToCpp builds a new native object from the fields, and
 * NXPopulateCPPToJObject copies native values into the fields, deletes the native side when asked,
 * and leaves the object in VALUE mode with a zero handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class Position_AbsolutePosition_VerticalAnchorPosition extends Message {

    private long cppHandle;
    private NXType _nxtype = NXType.PTR;

    public Position_AbsolutePosition_VerticalAnchorPosition( NXDatatype datatype )
    {
        cppHandle = datatype.getcppHandle();
        super.setcppHandle(cppHandle);
    }

    /**
     * Sets only the mode. No native object exists, so accessors called before setcppHandle or
     * WrapJObjectToCpp pass handle 0.
     */
    public Position_AbsolutePosition_VerticalAnchorPosition( NXType type )
    {
        _nxtype = type;
    }

	public Position_AbsolutePosition_VerticalAnchorPosition()
	{
		cppHandle = init_Position_AbsolutePosition_VerticalAnchorPosition();
        super.setcppHandle(cppHandle);
	}
    private native long init_Position_AbsolutePosition_VerticalAnchorPosition();

    @Override
    public long getcppHandle(){
        return cppHandle;
    }

    /**
     * Both copies of the handle must change together, because getcppHandle reads only this class's
     * field.
     */
    @Override
    public void setcppHandle( long handle )
    {
        super.setcppHandle(handle);
        cppHandle = handle;
    }

    public float top;
	public float bottom;
	public float middle;


	public float gettop(){
		return native_gettop(cppHandle);
	}

	private native float native_gettop( long cppHandle );

	public float getbottom(){
		return native_getbottom(cppHandle);
	}

	private native float native_getbottom( long cppHandle );

	public float getmiddle(){
		return native_getmiddle(cppHandle);
	}

	private native float native_getmiddle( long cppHandle );
	
	public void settop(  float top  )
	{
		native_settop( cppHandle, top );
	}

	private native void native_settop( long cppHandle, float top);

	public void setbottom(  float bottom  )
	{
		native_setbottom( cppHandle, bottom );
	}

	private native void native_setbottom( long cppHandle, float bottom);

	public void setmiddle(  float middle  )
	{
		native_setmiddle( cppHandle, middle );
	}

	private native void native_setmiddle( long cppHandle, float middle);


	public void CopyFrom( Position_AbsolutePosition_VerticalAnchorPosition fromData )
	{
		// With a null source, 0 is sent as the source handle.
		long srccppHandle = 0;
		if( fromData != null ){
			srccppHandle = fromData.getcppHandle();
		}
		native_CopyFrom( cppHandle, srccppHandle );
	}

	private native void native_CopyFrom( long cppHandle, long srccppHandle );
	
	
	/**
	* clear Position.AbsolutePosition.VerticalAnchorPosition object
	*/
	
	public void Clear()
	{
		native_Clear( cppHandle );
	}
	
	private native void native_Clear( long cppHandle);

	public boolean has_top()
	{
		return native_has_top( cppHandle );
	}

	private native boolean native_has_top( long cppHandle );


	public boolean has_bottom()
	{
		return native_has_bottom( cppHandle );
	}

	private native boolean native_has_bottom( long cppHandle );

	public boolean has_middle()
	{
		return native_has_middle( cppHandle );
	}

	private native boolean native_has_middle( long cppHandle );

	@Override
	public void delete() {
		native_delete( cppHandle );
	}

    private native void native_delete( long cppHandle );

    public void WrapJObjectToCpp()
    {
        _nxtype = NXType.PTR;

        // The settop, setbottom and setmiddle calls below write into this new object, not into
        // whatever the previous handle referred to.
        cppHandle = init_Position_AbsolutePosition_VerticalAnchorPosition();

		settop ( top );
		setbottom ( bottom );
		setmiddle ( middle );
    }

    public void NXPopulateCPPToJObject(boolean freeNative)
    {
		top = gettop ();
		bottom = getbottom ();
		middle = getmiddle ();

        // delete the cpp memory if requested
        if( freeNative ) {
            // Must follow the three getters above, since they read through the handle that delete
            // passes to native code.
            delete();
        }

        // Change it to non native in any case
        _nxtype = NXType.VALUE;
        cppHandle = 0;
    }
	
};
