/*
 * Gives Java code access to a native array of ElementCategory_ElementLeader_Follower elements,
 * where each method forwards this wrapper's cppHandle to a matching private native method. Reads
 * and writes come in two kinds. By-handle calls (at, get, push, replace, indexOf) move only
 * element handles. By-value calls (getAsValue, pushAsValue) also move field contents, through
 * NXPopulateCPPToJObject on the way out and WrapJObjectToCpp on the way in. The array constructor,
 * splice and the two whole-array converters are built from the by-value calls. Null arguments are
 * sent as handle 0, and a 0 handle returned from native becomes null.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ElementCategory_ElementLeader_Follower {


    /**
    *  C++ object pointer
    */
    private long cppHandle;

    public protobuf_array_ElementCategory_ElementLeader_Follower( NXDatatype nxdatatype )
    {
        // Takes over the handle held by the datatype rather than allocating a new native array.
        this.cppHandle = nxdatatype.getcppHandle();
    }

    public protobuf_array_ElementCategory_ElementLeader_Follower(NXType ntype)
    {
        // Sets only the type, so cppHandle keeps its default of 0 until setcppHandle is called.
        this._nxtype = ntype;
    }

    public protobuf_array_ElementCategory_ElementLeader_Follower( )
    {
        this.cppHandle = init_protobuf_array_ElementCategory_ElementLeader_Follower( );
    }

    /**
     * Fills a temporary native array by value from javaArray and passes its handle to the
     * one-argument init. When javaArray is null, init receives 0.
     */
    public protobuf_array_ElementCategory_ElementLeader_Follower( ElementCategory_ElementLeader_Follower[] javaArray )
    {
        long arrayCppObject = 0;

        if ( javaArray != null )
        {
            protobuf_array_ElementCategory_ElementLeader_Follower arrayObject = new protobuf_array_ElementCategory_ElementLeader_Follower( );
            arrayObject.nxJavaArrayToCPPObject( javaArray );
            arrayCppObject = arrayObject.getcppHandle( );
        }

        this.cppHandle = init_protobuf_array_ElementCategory_ElementLeader_Follower( arrayCppObject );
    }

    public long getcppHandle( )
    {
        return this.cppHandle;
    }

    public void setcppHandle( long handle )
    {
        // Swaps in a new handle without deleting the native object behind the old one.
        this.cppHandle = handle;
    }

    private native long init_protobuf_array_ElementCategory_ElementLeader_Follower( );
    private native long init_protobuf_array_ElementCategory_ElementLeader_Follower(long arrayCppObject );

    /**
     * PTR unless the NXType constructor supplies another type.
     */
    private  NXType _nxtype = NXType.PTR;


    public int length;

    public int getlength( )
    {
        return native_getlength( this.cppHandle );
    }

    private native int native_getlength( long cppHandle );


    /**
     * Wraps the returned element handle without populating any Java-side fields. Returns null when
     * native_at yields 0.
     */
    public ElementCategory_ElementLeader_Follower at( int index ) {
        long elementCppObject = native_at( this.cppHandle, index );
        if ( elementCppObject == 0 ) {
            return null;
        }

        /* Forming the Wrapper java object */


            NXDatatype nxdatatype = new NXDatatype(elementCppObject);
            return new ElementCategory_ElementLeader_Follower(nxdatatype);
    }
    private native long native_at( long cppObject, int index );

    public ElementCategory_ElementLeader_Follower get( int index ) {
        long elementCppObject = native_get( this.cppHandle, index );
        if ( elementCppObject == 0 ) {
            return null;
        }

        /* Forming the Wrapper java object */


            NXDatatype nxdatatype = new NXDatatype(elementCppObject);
            return new ElementCategory_ElementLeader_Follower(nxdatatype);
    }
    private native long native_get( long cppObject, int index );

    /**
     * Returns a wrapper whose Java-side fields are filled from the native element with
     * NXPopulateCPPToJObject(true). This is the per-element step of nxCPPObjectToJavaArray.
     */
    public ElementCategory_ElementLeader_Follower getAsValue( int index )
    {
        long elementCppObject = native_getAsValue( this.cppHandle, index );
        if ( elementCppObject == 0 ) {
            return null;
        }

        NXDatatype nxdatatype = new NXDatatype(elementCppObject);
        ElementCategory_ElementLeader_Follower elementObject = new ElementCategory_ElementLeader_Follower(nxdatatype);
        elementObject.NXPopulateCPPToJObject(true);
        return elementObject;
    }
    private native long native_getAsValue( long cppObject, int index );


    /**
     * Sends the element's current handle as it stands, or 0 for null; no WrapJObjectToCpp call is
     * made.
     */
    public void push( int index, ElementCategory_ElementLeader_Follower data )
    {
        long elementCppObject = 0;
        if( data != null )
        {
            elementCppObject = data.getcppHandle( );
        }

        native_push( this.cppHandle, index, elementCppObject );
    }
    private native void native_push( long cppObject, int index, long elementCppObject );


    public void push( ElementCategory_ElementLeader_Follower data ) {
        long elementCppObject = 0;
        if ( data != null ) {
            elementCppObject = data.getcppHandle( );
        }

        native_push( this.cppHandle, elementCppObject );
    }
    private native void native_push( long cppObject, long elementCppObject );

    public void pushAsValue( ElementCategory_ElementLeader_Follower data )
    {
        long elementCppObject = 0;
        if ( data != null )
        {
            // The handle is read only after WrapJObjectToCpp has run on the element, so any handle
            // that call puts in place is the one sent.
            data.WrapJObjectToCpp();
            elementCppObject = data.getcppHandle( );
        }
        native_pushAsValue( this.cppHandle, elementCppObject );
    }
    private native void native_pushAsValue( long cppObject, long elementCppObject );

    public void pushAsValue( int index, ElementCategory_ElementLeader_Follower data )
    {
        long elementCppObject = 0;
        if ( data != null )
        {
            data.WrapJObjectToCpp();
            elementCppObject = data.getcppHandle( );
        }
        native_pushAsValue( this.cppHandle, index, elementCppObject );
    }
    private native void native_pushAsValue( long cppObject, int index, long elementCppObject );


    /**
     * Compares handles, so a null argument looks for handle 0.
     */
    public int indexOf( ElementCategory_ElementLeader_Follower data )
    {
        long elementcppHandle = 0;

        if (data != null)
        {
            elementcppHandle =  data.getcppHandle();
        }

        return native_indexOf(this.cppHandle,elementcppHandle);

    }
    private native int native_indexOf( long cppObject, long elementcppHandle );

    public void erase( int index, int size )
    {
        native_erase( this.cppHandle, index, size );
    }
    private native void native_erase( long cppObject, int index, int size );

    /**
     * Passing null sends a 0 source handle to native_CopyFrom.
     */
    public void CopyFrom( protobuf_array_ElementCategory_ElementLeader_Follower data )
    {
        long dataCppObject = 0;
        if ( data != null )
        {
            dataCppObject = data.getcppHandle( );
        }
        native_CopyFrom( this.cppHandle, dataCppObject );
    }
    private native void native_CopyFrom( long cppObject, long dataCppObject );


    public void clear( )
    {
        native_clear( this.cppHandle );
    }
    private native void native_clear( long cppObject );


    public void replace( int index , ElementCategory_ElementLeader_Follower data )
    {
        long dataCppObject = 0;
        if ( data != null )
        {
            dataCppObject = data.getcppHandle( );
        }
        native_replace( this.cppHandle, index, dataCppObject );
    }
    private native void native_replace( long cppObject, int index, long dataCppObject );


    /**
     * The native result is a handle to a new array for index and size. It is converted with
     * dispose set to true, so the returned Java elements are populated copies and that native
     * array is deleted afterwards. Returns null if the handle is 0.
     */
    public ElementCategory_ElementLeader_Follower[] splice( int index , int size )
    {
        long cppArrayObject = native_splice( this.cppHandle, index, size );

        if ( cppArrayObject == 0 ) {
            return null;
        }

        NXDatatype nxdatatype = new NXDatatype(cppArrayObject);
        protobuf_array_ElementCategory_ElementLeader_Follower nxArrayObject = new protobuf_array_ElementCategory_ElementLeader_Follower( nxdatatype );

        return nxArrayObject.nxCPPObjectToJavaArray( true );
    }
    private native long native_splice( long cppObject, int index , int size );


    /*
     * Deletes the Object in C++
     * */
    public void delete()
    {
        // Leaves cppHandle unchanged; nxCPPObjectToJavaArray zeroes it after calling this.
        native_delete(this.cppHandle);
    }
    private native void native_delete( long cppHandle );


    public ElementCategory_ElementLeader_Follower[] nxCPPObjectToJavaArray( boolean disposeCppObject ) {
        // The array length comes from one getlength() call; the loop condition calls native
        // getlength() again on every iteration. Each slot holds a populated copy from getAsValue,
        // or null where native gave 0.
        ElementCategory_ElementLeader_Follower[] javaArray = new ElementCategory_ElementLeader_Follower[ getlength()];

        for ( int i = 0 ; i < getlength(); i++)
        {
            javaArray[ i ] = getAsValue( i );
        }

        if ( disposeCppObject )
        {
            // The handle is set to 0 after delete, so later calls on this wrapper pass 0 rather
            // than the deleted object's handle.
            delete( );
            this.cppHandle = 0;
        }
        return javaArray;
    }

    /**
     * Pushes elements by value in index order, with null elements sent as 0. A null javaArray
     * throws NullPointerException on javaArray.length.
     */
    public  void nxJavaArrayToCPPObject( ElementCategory_ElementLeader_Follower[] javaArray )
    {
        for ( int i = 0; i < javaArray.length; i++ )
        {
            pushAsValue( javaArray[ i ] );
        }
    }
}
