package ca.dorlarix.nudd049.uprove.logic;

/**
 * The Justification class is used for further justification of proofs. By
 * default, a justification is shown as the line numbers it refers to followed
 * by its class name.
 *
 */
public abstract class Justification
{
	/**
	 * Only Rule lines list their sources, e.g. "1,2 " followed by the class name; a Rule not yet
	 * applied has none, giving "".
	 */
	public String lineNumberToString()
	{
		String result = new String();
		
		if (this instanceof Rule)
			result += ProofLine.getLineNumbersAsString(((Rule)this).originalProofLines);
		
		if (result.length() > 0)
			result += ' ';

		return result;
	}
	
	public String toString()
	{
		String result = this.lineNumberToString();
		result += this.getClass().getSimpleName();
		
		return result;
		
	}
}
