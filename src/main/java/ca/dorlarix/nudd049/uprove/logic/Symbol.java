package ca.dorlarix.nudd049.uprove.logic;

/**
 * The Symbol class represents a propositional letter, such as p or q.
 *
 */
public class Symbol extends Formula
{
	private char letter;

	public Symbol(char letter)
	{
		this.letter = letter;
	}

	/**
	 * Check if a character can be used as a propositional letter.
	 * @param c The character to check.
	 * @return True if c is an English letter (a-z or A-Z), otherwise false.
	 */
	public static boolean charIsEnglishLetter(char c)
	{
		return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
	}

	/**
	 * Convert the current data structure to a string.
	 */
	@Override
	public String toString()
	{
		return String.valueOf(this.letter);
	}
}
