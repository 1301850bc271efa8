/*
 * Wraps a native natural-position record made of two enums (direction type and wrap mode) and two
 * nested messages (alignment and spacing). Enums cross the native boundary as ints, while nested
 * messages cross as handles: getters wrap a returned child handle in a new Java object, and
 * setters pass a child's cppHandle. WrapJObjectToCpp and NXPopulateCPPToJObject convert
 * recursively. They wrap each non-null child before handing its handle to the parent, and populate
 * each present child with freeNative false so that children never call delete themselves.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class Position_NaturalPosition extends Message {

    private long cppHandle;
    private NXType _nxtype = NXType.PTR;

    public Position_NaturalPosition( NXDatatype datatype )
    {
        cppHandle = datatype.getcppHandle();
        super.setcppHandle(cppHandle);
    }

    public Position_NaturalPosition( NXType type )
    {
        _nxtype = type;
    }

	public Position_NaturalPosition()
	{
		cppHandle = init_Position_NaturalPosition();
        super.setcppHandle(cppHandle);
	}
    private native long init_Position_NaturalPosition();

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
     * A null entry here makes WrapJObjectToCpp skip the matching setter.
     */
    public Position_NaturalPosition_NaturalPositionDirectionType type;
	public Position_NaturalPosition_NaturalPositionWrap positionWrap;
	public Position_NaturalPosition_ObjectAlignment alignment;
	public ObjectSpacing spacing;


	/**
	 * Converts through getEnumFromOrdinal, so a native int that matches no constant's resolved
	 * value yields null.
	 */
	public Position_NaturalPosition_NaturalPositionDirectionType gettype(){
		int ret = native_gettype(cppHandle);
		return Position_NaturalPosition_NaturalPositionDirectionType.getEnumFromOrdinal( ret);
	}

	private native int native_gettype( long cppHandle );

	public Position_NaturalPosition_NaturalPositionWrap getpositionWrap(){
		int ret = native_getpositionWrap(cppHandle);
		return Position_NaturalPosition_NaturalPositionWrap.getEnumFromOrdinal( ret);
	}

	private native int native_getpositionWrap( long cppHandle );

	/**
	 * A zero handle means there is no child and returns null. Otherwise the new wrapper adopts
	 * that handle through the NXDatatype constructor instead of allocating its own native object.
	 */
	public Position_NaturalPosition_ObjectAlignment getalignment(){

		long retnativeHandle = native_getalignment(cppHandle);
		//bypass creation
		if( retnativeHandle == 0 ) return null;

		NXDatatype data = new NXDatatype(retnativeHandle);
		return new Position_NaturalPosition_ObjectAlignment( data );

	}

	private native long native_getalignment( long cppHandle );

	public ObjectSpacing getspacing(){

		long retnativeHandle = native_getspacing(cppHandle);
		//bypass creation
		if( retnativeHandle == 0 ) return null;

		NXDatatype data = new NXDatatype(retnativeHandle);
		return new ObjectSpacing( data );

	}

	private native long native_getspacing( long cppHandle );
	
	/**
	 * A null argument throws NullPointerException at ordinal() before any native call.
	 */
	public void settype( Position_NaturalPosition_NaturalPositionDirectionType type )
	{
		native_settype( cppHandle, type.ordinal() );
	}

	private native void native_settype( long cppHandle, int type);

	public void setpositionWrap( Position_NaturalPosition_NaturalPositionWrap positionWrap )
	{
		native_setpositionWrap( cppHandle, positionWrap.ordinal() );
	}

	private native void native_setpositionWrap( long cppHandle, int positionWrap);

	/**
	 * Sends the child's current handle, or 0 for null, so the child must already be native-backed;
	 * WrapJObjectToCpp guarantees this by wrapping it first.
	 */
	public void setalignment( Position_NaturalPosition_ObjectAlignment  fromData )
	{
		long srccppHandle = 0;
		if( fromData != null ){
			srccppHandle = fromData.getcppHandle();
		}
		native_setalignment( cppHandle, srccppHandle );
	}

	private native void native_setalignment( long cppHandle, long srccppHandle );

	public void setspacing( ObjectSpacing  fromData )
	{
		long srccppHandle = 0;
		if( fromData != null ){
			srccppHandle = fromData.getcppHandle();
		}
		native_setspacing( cppHandle, srccppHandle );
	}

	private native void native_setspacing( long cppHandle, long srccppHandle );


	public void CopyFrom( Position_NaturalPosition fromData )
	{
		long srccppHandle = 0;
		if( fromData != null ){
			srccppHandle = fromData.getcppHandle();
		}
		native_CopyFrom( cppHandle, srccppHandle );
	}

	private native void native_CopyFrom( long cppHandle, long srccppHandle );
	
	
	/**
	* clear Position.NaturalPosition object
	*/
	
	public void Clear()
	{
		native_Clear( cppHandle );
	}
	
	private native void native_Clear( long cppHandle);

	public boolean has_type()
	{
		return native_has_type( cppHandle );
	}

	private native boolean native_has_type( long cppHandle );


	public boolean has_positionwrap()
	{
		return native_has_positionwrap( cppHandle );
	}

	private native boolean native_has_positionwrap( long cppHandle );

	public boolean has_alignment()
	{
		return native_has_alignment( cppHandle );
	}

	private native boolean native_has_alignment( long cppHandle );

	public boolean has_spacing()
	{
		return native_has_spacing( cppHandle );
	}

	private native boolean native_has_spacing( long cppHandle );

	@Override
	public void delete() {
		native_delete( cppHandle );
	}

    private native void native_delete( long cppHandle );

    public void WrapJObjectToCpp()
    {
        _nxtype = NXType.PTR;

        cppHandle = init_Position_NaturalPosition();

		if (type != null) {
			settype(type);
		}

		if (positionWrap != null) {
			setpositionWrap(positionWrap);
		}

		// Wrapping first gives the child a live cppHandle; without it the parent setter would read
		// whatever handle the child held before, possibly 0.
		if (alignment != null) {
			alignment.WrapJObjectToCpp();
			setalignment( alignment );
		}

		if (spacing != null) {
			spacing.WrapJObjectToCpp();
			setspacing( spacing );
		}
    }

    public void NXPopulateCPPToJObject(boolean freeNative)
    {
		// Unlike the nested messages, these enum fields are overwritten on every call, with null
		// when the native int has no matching constant.
		type = gettype ();
		positionWrap = getpositionWrap ();

		// When absent, the Java field keeps whatever it held before this call.
		if ( has_alignment() ) {
			alignment = getalignment ();
			// Passing false stops the child from deleting a handle obtained from this parent
			// object.
			alignment.NXPopulateCPPToJObject(false);
		}

		if ( has_spacing() ) {
			spacing = getspacing ();
			spacing.NXPopulateCPPToJObject(false);
		}

        // delete the cpp memory if requested
        if( freeNative ) {
            // Must come after every getter and child read above, all of which go through
            // cppHandle.
            delete();
        }

        // Change it to non native in any case
        _nxtype = NXType.VALUE;
        cppHandle = 0;
    }
	
};
