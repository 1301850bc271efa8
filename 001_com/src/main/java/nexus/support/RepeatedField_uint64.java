/*
 * Wraps a native repeated field of long values that is reached through an opaque long handle, and
 * nearly every public method forwards that handle and its arguments to a matching private native
 * method. The array constructor, splice and the two conversion methods copy values between Java
 * arrays and the native field one element at a time. The NXType mode only changes getlength and
 * setlength.
 */
package nexus.support;

public class RepeatedField_uint64 {
/**
 * Passed to every native call; it stays 0 when the object is built from an NXType, and
 * nxCPPObjectToJavaArray(true) resets it to 0.
 */
private long cppHandle;
private NXType _nxtype = NXType.PTR;
/**
 * Used only in NXType.VALUE mode.
 */
private int length;

/**
 * Initialize from an opaque object passed from C++
 */
public RepeatedField_uint64(NXDatatype NXDatatype)
{	this.cppHandle = NXDatatype.getcppHandle(); }

/**
 * Initialize the class according to the NXType enum
 * @see NXType
 */
public RepeatedField_uint64(NXType t)
{ this._nxtype = t; }

public RepeatedField_uint64()
{
	this.cppHandle = init_RepeatedField_uint64();
}

public RepeatedField_uint64(long[] values)
{
	// Fills a temporary field with the values in order, passes its handle to the one-argument
	// native init and keeps the handle that init returns, then deletes the temporary.
	RepeatedField_uint64 RepeatedField_uint64 = new RepeatedField_uint64();
	RepeatedField_uint64.nxJavaArrayToCPPObject(values);
	this.cppHandle = init_RepeatedField_uint64(RepeatedField_uint64.getcppHandle());
	RepeatedField_uint64.delete();
}

public long getcppHandle()
{
	return this.cppHandle;
}

void setcppHandle(long handle)
{
	this.cppHandle = handle;
}

private native long init_RepeatedField_uint64();
private native long init_RepeatedField_uint64(long cpprepeatedfield);
public int getlength()
{
	// VALUE mode answers from the Java field without touching cppHandle.
	if (this._nxtype == NXType.VALUE)
		return this.length;

	return native_getlength(this.cppHandle);
}
private native int native_getlength(long repeatedfield);
public void setlength(int length)
{
	if (this._nxtype == NXType.VALUE)
		this.length = length;
	else
		native_setlength(this.cppHandle, length);
}
private native void native_setlength(long repeatedfield, int length);
public long at(int index)
{
	return native_at(this.cppHandle, index);
}
private native long native_at(long repeatedfield, int index);
public long get(int index)
{
	return native_get(this.cppHandle, index);
}
private native long native_get(long repeatedfield, int index);
public void push(int target, long value)
{
	native_push(this.cppHandle, target, value);
}
private native void native_push(long repeatedfield, int target, long value);

public void push(long value)
{
	native_push(this.cppHandle, value);
}
private native void native_push(long repeatedfield, long value);
public void pushAsValue(long value)
{
	native_pushAsValue(this.cppHandle, value);
}
private native void native_pushAsValue(long repeatedfield, long value);
public void pushAsValue(int target, long value)
{
	native_pushAsValue(this.cppHandle, target, value);
}
private native void native_pushAsValue(long repeatedfield, int target, long value);
public int indexOf(long value)
{
	return native_indexOf(this.cppHandle, value);
}
private native int native_indexOf(long repeatedfield, long value);
public void erase(int start, int length)
{
	native_erase(this.cppHandle, start, length);
}
private native void native_erase(long repeatedfield, int start, int length);
public void CopyFrom(RepeatedField_uint64 RepeatedField_uint64)
{
	long other_cpp_handle = RepeatedField_uint64.getcppHandle();
	native_CopyFrom(this.cppHandle, other_cpp_handle);
}
private native void native_CopyFrom(long repeatedfield, long other_repeatedfield);
public void clear()
{
	native_clear(this.cppHandle);
}
private native void native_clear(long repeatedfield);
public void replace(int index, long value)
{
	native_replace(this.cppHandle, index, value);
}
private native void native_replace(long repeatedfield, int index, long data);
public long[] splice(int index, int length)
{
	// The returned handle is wrapped and converted with free set, so the field from native_splice
	// is deleted and only a Java array reaches the caller.
	long RepeatedField_uint64_RepeatedField_cpp_handle = native_splice(this.cppHandle, index, length);
	NXDatatype RepeatedField_uint64_DT = new NXDatatype(RepeatedField_uint64_RepeatedField_cpp_handle);
	RepeatedField_uint64 RepeatedField_uint64 = new RepeatedField_uint64(RepeatedField_uint64_DT);
	return RepeatedField_uint64.nxCPPObjectToJavaArray(true);
}
private native long native_splice(long repeatedfield, int index, int length);
/**
 * Leaves cppHandle as it is; only nxCPPObjectToJavaArray(true) zeroes it.
 */
public void delete()
{
	native_delete(this.cppHandle);
}
private native void native_delete(long repeatedfield);

public long[] nxCPPObjectToJavaArray(boolean free)
{
	// For a length of 3 this fills slots 0 to 2 through get; an empty field gives an empty array
	// and is still deleted when free is set.
	long[] ret_value = new long[this.getlength()];
	for (int j = 0; j < this.getlength(); ++j)
	{
		ret_value[j] = this.get(j);
	}
	if (free) {
		this.delete();
		this.cppHandle = 0;
	}

	return ret_value;
}

/**
 * An empty array pushes nothing; a null array throws NullPointerException.
 */
public void nxJavaArrayToCPPObject(long[] value)
{
	for (int j = 0; j < value.length; ++j)
	{
		this.pushAsValue(value[j]);
	}
}

}
