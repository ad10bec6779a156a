package ca.dorlarix.nudd049.uprove.logic;

/**
 * The Formula class is the base of every formula: Symbol, Contradiction,
 * Placeholder and Connective. Two formulas are equal when they have the same
 * structure, which their string forms show.
 *
 */
public abstract class Formula
{
	/**
	 * Convert the current data structure to a string. Connectives leave out
	 * their outer parentheses when parentheses is true.
	 * @param parentheses True for the form shown in a proof line.
	 * @return The formula as a string.
	 */
	public String toString(boolean parentheses)
	{
		return this.toString();
	}

	@Override
	public boolean equals(Object obj)
	{
		return obj instanceof Formula && this.toString().equals(obj.toString());
	}

	@Override
	public int hashCode()
	{
		return this.toString().hashCode();
	}
}
