package ca.dorlarix.nudd049.uprove.logic;

public abstract class Connective extends Formula
{
	// The fields ("formula1" and "formula2")
	// cannot be private because they need to be accessed by
	// the rule classes
	protected Formula formula1 = null;
	protected Formula formula2 = null;
	
	
	/**
	 * Method for verifying if the formulas can be subformulas of current connective.
	 * @param formula1
	 * @param formula2
	 */
	protected abstract void checkInput(Formula formula1, Formula formula2);
	
	public abstract String symbolToString();
	
	public Connective(Formula formula1, Formula formula2)
	{
		// checkInput runs before either field is assigned, so an override must judge only its
		// arguments, not this object's fields.
		this.checkInput(formula1, formula2);
		
		this.formula1 = formula1;
		this.formula2 = formula2;
	}
	
	// Getters
	public Formula getSubformula1()
	{
		return this.formula1;
	}
	
	public Formula getSubformula2()
	{
		return this.formula2;
	}
	
	public String toString()
	{
		return this.toString(false);
	}	
	/**
	 * Passing true leaves out the outer pair, e.g. "p & q" instead of "(p & q)"; a null subformula
	 * is skipped along with its space.
	 */
	public String toString(boolean parentheses)
	{
		String result = new String();
		
		// Determine if parentheses should be encapsuled
		if (parentheses == false)
			result += '(';		
		
		// Convert the components of this Connective object to strings
		if (this.formula1 != null)
			result += this.formula1.toString() + ' ';        
		result += this.symbolToString();
		if (this.formula2 != null) 
			result += ' ' + this.formula2.toString();
		
		// Determine if parentheses should be encapsuled
		if (parentheses == false)
			result += ')';	
		
		return result;
	}
}
