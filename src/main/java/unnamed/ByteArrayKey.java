/*
 * Wraps a byte array so that maps and sets compare keys by array contents rather than identity,
 * through Arrays.equals and Arrays.hashCode.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayKey
{
	public byte[] bytes;
	
	public ByteArrayKey(byte[] bytes)
	{
		this.bytes = bytes;
	}
	
	public byte[] getBytes()
	{
		return this.bytes;
	}
	
	@Override
	public boolean equals(Object obj)
	{
		ByteArrayKey other = (ByteArrayKey)obj;
		return Arrays.equals(bytes, other.bytes);
	}
	
	@Override
	public int hashCode()
	{
		return Arrays.hashCode(bytes);
	}

}
