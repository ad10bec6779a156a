package ca.dorlarix.nudd049.uprove.logic;

/**
 * The Premise class is the justification for a premise.
 *
 */
public class Premise extends Justification
{
	/**
	 * No line numbers are shown, since a premise rests on no earlier line.
	 */
	public String toString()
	{
		return "Premise";
	}
}
