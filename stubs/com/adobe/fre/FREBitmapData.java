// Stand-in for the AIR runtime's Java API (com.adobe.fre), which no registry serves.
// AS3 BitmapData: width x height pixels of 4 bytes, filled with the given colour; the bits can be
// had only between acquire() and release(), each time from the first pixel.
package com.adobe.fre;

import java.nio.ByteBuffer;

public class FREBitmapData extends FREObject
{
	private final ByteBuffer bits;
	private boolean acquired;

	private FREBitmapData(int width, int height, Byte[] fillColor)
	{
		super(null);
		bits = ByteBuffer.allocate(width * height * 4);
		while (bits.hasRemaining())
		{
			bits.put(fillColor[bits.position() % 4]);
		}
		bits.clear();
	}

	/**
	 * transparent is ignored here, unlike AIR, where it decides whether the bitmap keeps alpha.
	 */
	public static FREBitmapData newBitmapData(int width, int height, boolean transparent, Byte[] fillColor) throws FREASErrorException, FREWrongThreadException
	{
		return new FREBitmapData(width, height, fillColor);
	}

	public void acquire() throws FREInvalidObjectException, FREWrongThreadException
	{
		acquired = true;
	}

	public ByteBuffer getBits() throws FREInvalidObjectException, FREWrongThreadException
	{
		if (!acquired)
		{
			throw new IllegalStateException("not acquired");
		}
		return bits.duplicate();
	}

	public void release() throws FREInvalidObjectException, FREWrongThreadException
	{
		acquired = false;
	}
}
