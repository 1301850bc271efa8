/*
 * Wraps a native sort-by entry that holds a column identifier, a sort order and a column input.
 * Its data lives in two places: a native object reached through cppHandle, and the public Java
 * fields. WrapJObjectToCpp allocates a native object and copies each non-null public field into
 * it, wrapping nested messages first. NXPopulateCPPToJObject goes the other way: it reads the
 * native fields back into the public ones, optionally frees the native object, and zeroes the
 * handle. Getters, setters, has_ checks, CopyFrom and Clear all pass cppHandle to native code, so
 * they act on whatever object the handle names at that moment.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class SelectClause_SelectExpression_SortBy extends Message
{
	/**
	 * Address of the native object. It is 0 after NXPopulateCPPToJObject and is left at 0 by the
	 * NXType constructor.
	 */
	private long cppHandle;
	/**
	 * PTR while data sits behind cppHandle, VALUE once NXPopulateCPPToJObject has moved it into
	 * the Java fields.
	 */
	private NXType _nxtype = NXType.PTR;

	/**
	 * Java-side copies that only WrapJObjectToCpp and NXPopulateCPPToJObject move to and from
	 * native; the setters below do not touch them.
	 */
	public ColumnIdentifier column;
	public DatabaseField_SortOrder sort;
	public ColumnInput columnInput;

	/**
	 * Wraps an existing native object without allocating, and stores the handle both here and in
	 * Message.
	 */
	public SelectClause_SelectExpression_SortBy(NXDatatype pcppHandle)
	{
		cppHandle = pcppHandle.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	/**
	 * Allocates nothing, so cppHandle stays 0 until WrapJObjectToCpp or setcppHandle gives it a
	 * value.
	 */
	public SelectClause_SelectExpression_SortBy(NXType pNXType)
    {
        _nxtype = pNXType;
    }

	public SelectClause_SelectExpression_SortBy()
	{
		cppHandle = init_SelectClause_SelectExpression_SortBy();
		super.setcppHandle(cppHandle);
	}

	@Override
	public long getcppHandle()
	{
		return cppHandle;
	}

	/**
	 * Updates Message's copy and this one together so the two handles stay equal.
	 */
	@Override
	public void setcppHandle(long pcppHandle)
	{
		super.setcppHandle(pcppHandle);
		cppHandle = pcppHandle;
	}

	private native long init_SelectClause_SelectExpression_SortBy();

	/**
	 * Native handle 0 means no column is present and yields null; otherwise each call builds a
	 * fresh wrapper, so two calls return distinct Java objects.
	 */
	public com.zoho.nexus.commonproto.ColumnIdentifier getcolumn()
	{
		long cppColumn = native_getcolumn(cppHandle);

		if( cppColumn == 0L )
		{
			return null;
		}

		NXDatatype nxcolumn = new NXDatatype(cppColumn);
		return new com.zoho.nexus.commonproto.ColumnIdentifier(nxcolumn);
	}

	private native long native_getcolumn(long cppHandle);

	/**
	 * getEnumFromOrdinal returns null when no constant carries the native value.
	 */
	public com.zoho.nexus.commonproto.DatabaseField_SortOrder getsort()
	{
	    return com.zoho.nexus.commonproto.DatabaseField_SortOrder.getEnumFromOrdinal(native_getsort(cppHandle));
	}

	private native int native_getsort(long cppHandle);

	public com.zoho.nexus.commonproto.ColumnInput getcolumnInput()
	{
		long cppColumnInput = native_getcolumnInput(cppHandle);

		if( cppColumnInput == 0L )
		{
			return null;
		}

		NXDatatype nxcolumnInput = new NXDatatype(cppColumnInput);
		return new com.zoho.nexus.commonproto.ColumnInput(nxcolumnInput);
	}

	private native long native_getcolumnInput(long cppHandle);

	/**
	 * A null column is sent to native code as handle 0.
	 */
	public void setcolumn(com.zoho.nexus.commonproto.ColumnIdentifier pcolumn)
	{
		long cppcolumn = 0L;
		if( pcolumn != null )
		{
			cppcolumn = pcolumn.getcppHandle();
		}

		native_setcolumn(cppHandle, cppcolumn); 
	}

	private native void native_setcolumn(long cppHandle, long cppcolumn);

	public void setsort(com.zoho.nexus.commonproto.DatabaseField_SortOrder psort)
	{
		// psort must not be null, since calling getOrdinal() on null throws.
		native_setsort(cppHandle, psort.getOrdinal());
	}

	private native void native_setsort(long cppHandle, int sort);

	public void setcolumnInput(com.zoho.nexus.commonproto.ColumnInput pcolumnInput)
	{
		long cppcolumnInput = 0L;
		if( pcolumnInput != null )
		{
			cppcolumnInput = pcolumnInput.getcppHandle();
		}

		native_setcolumnInput(cppHandle, cppcolumnInput); 
	}

	private native void native_setcolumnInput(long cppHandle, long cppcolumnInput);

	/**
	 * Only the source's handle is passed, and a null source becomes 0.
	 */
	public void CopyFrom(com.zoho.nexus.commonproto.SelectClause_SelectExpression_SortBy from)
	{
		long cppfrom = 0L;
		if( from != null )
		{
			cppfrom = from.getcppHandle();
		}

		native_CopyFrom(cppHandle, cppfrom); 
	}
	private native void native_CopyFrom(long cppHandle, long cppfrom);

	public void Clear()
	{
		native_Clear(cppHandle); 
	}
	private native void native_Clear(long cppHandle);

    public boolean has_column()
    {
        return native_has_column(cppHandle);
    }

    private native boolean native_has_column(long cppHandle);

    public boolean has_sort()
    {
        return native_has_sort(cppHandle);
    }

    private native boolean native_has_sort(long cppHandle);

    public boolean has_columninput()
    {
        return native_has_columninput(cppHandle);
    }

    private native boolean native_has_columninput(long cppHandle);

	@Override
	public void delete()
	{
		native_delete(cppHandle); 
	}

	private native void native_delete(long cppHandle);

	/**
	 * Sets the flag back to PTR and stores a newly allocated handle before copying, so the setters
	 * below write into the new object.
	 */
	public void WrapJObjectToCpp()
	{
		_nxtype = NXType.PTR;
		cppHandle = init_SelectClause_SelectExpression_SortBy();

		// setcolumn reads the child's handle, so the child is wrapped first to give it a native
		// object.
		if( column != null )
		{
			column.WrapJObjectToCpp();
			setcolumn(column);
		}
		
		if( sort != null )
		{
			setsort(sort);
		}
		
		if( columnInput != null )
		{
			columnInput.WrapJObjectToCpp();
			setcolumnInput(columnInput);
		}
		
	}

	/**
	 * Children are read only when has_ reports them set, and each is populated with false, so
	 * their own native parts are not freed by their call.
	 */
	public void NXPopulateCPPToJObject( boolean deletecppnative )
	{
		if(has_column())
		{
		column = getcolumn();
		column.NXPopulateCPPToJObject(false);
		}
		
		// Read without a has_sort check, so an unset sort still yields the constant matching
		// whatever ordinal native returns, or null if none matches.
		sort = getsort();
		
		if(has_columninput())
		{
		columnInput = getcolumnInput();
		columnInput.NXPopulateCPPToJObject(false);
		}
		
		// The handle is zeroed afterwards whether or not the native object was freed, so later
		// native calls on this wrapper receive 0.
		if(deletecppnative)
		{
			delete();
		}

		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}

}
