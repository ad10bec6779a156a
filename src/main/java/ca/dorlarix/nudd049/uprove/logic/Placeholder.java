package ca.dorlarix.nudd049.uprove.logic;

/**
 * The Placeholder class is used to display a question mark in place of a symbol.
 *
 */
public class Placeholder extends Formula
{
	public Placeholder()
	{
	}
	
	/**
	 * Convert the current data structure to a string.
	 */
	public String toString()
	{
		// Shown where a formula still waits for a replacement through ProofLine.changePlaceholder.
		return new String("[?]");
	}
}
