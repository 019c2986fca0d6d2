// Stand-in for the AIR runtime's Java API (com.adobe.fre), which no registry serves.
// An AS3 Array that holds its elements; unset ones are null.
package com.adobe.fre;

public class FREArray extends FREObject
{
	private final FREObject[] elements;

	private FREArray(int length)
	{
		super(null);
		elements = new FREObject[length];
	}

	public static FREArray newArray(int numElements) throws FREASErrorException, FREWrongThreadException
	{
		return new FREArray(numElements);
	}

	public long getLength() throws FREInvalidObjectException, FREWrongThreadException
	{
		return elements.length;
	}

	public FREObject getObjectAt(long index) throws FREInvalidObjectException, FREWrongThreadException
	{
		return elements[(int) index];
	}

	public void setObjectAt(long index, FREObject value) throws FREInvalidObjectException, FRETypeMismatchException, FREWrongThreadException
	{
		elements[(int) index] = value;
	}
}
