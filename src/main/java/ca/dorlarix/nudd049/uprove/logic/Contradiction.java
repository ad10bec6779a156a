package ca.dorlarix.nudd049.uprove.logic;

/**
 * This is the class that represents Bottom (or  contradiction) symbol, which is "_|_".
 *
 */
public class Contradiction extends Formula
{
	public Contradiction()
	{
	}
	/**
	 * Convert the current data structure to a string.
	 */
	@Override
	public String toString()
	{
		// Must stay equal to the text FormulaParser accepts as a contradiction.
		return new String("_|_");
	}
}
