package ca.dorlarix.nudd049.uprove.logic;

/**
 * The ProofLine class is used to deal with a stylized formula derived within a
 * proof. It accepts Dependency data that are included in currently concluded
 * statement.
 *
 */
public class ProofLine
{
	private Dependency dependency; // This is related to conditional proof.
	private int lineNumber;        // Line number of a Formula.
	private Formula formula;       // A normal Formula.
	private Justification justification; // Justification of current Formula.
	/**
	 * Stays 0 unless given through the five-argument constructor.
	 */
	private int suggestionNumber; 
	/**
	 * Holds the last replacement passed to changePlaceholder; null until then.
	 */
	private Formula placeholder;


	/**
	 * This is the constructor setting up current object with Dependency d,
	 * line number n, Formula f and Justification j.
	 * @param d This is the value of Dependency for current object.
	 * @param n This is the value of LineNumber for this object.
	 * @param f This is the value of Formula for this object.
	 * @param j This is the Justification of this object.
	 */
	public ProofLine(Dependency d, int n, Formula f, Justification j)
	{
		// A null dependency becomes an empty one, so getDependency never returns null.
		this.dependency = d != null ? d : new Dependency();
		this.lineNumber = n;
		this.formula = f;
		this.justification = j;
		this.placeholder = null;
		this.suggestionNumber = 0;
	}

	public ProofLine(Dependency d, int n, Formula f, Justification j, int suggestionNum)
	{
		this(d, n, f, j);
		this.suggestionNumber = suggestionNum;
	}

	/**
	 * This is the method for obtaining Dependency of current object.
	 * @return the Dependency of current object.
	 */
	public Dependency getDependency ()
	{
		return this.dependency;
	}

	/**
	 * This is the method for obtaining LineNumber of current object.
	 * @return the LineNumber of current object.
	 */
	public int getLineNumber()
	{
		return this.lineNumber;
	}

	/**
	 * This is the method for obtaining Formula of current object.
	 * @return the Formula of current object.
	 */
	public Formula getFormula()
	{
		return this.formula;
	}

	/**
	 * Getter for justification
	 * @return the Justification of current object.
	 */
	public Justification getJustification()
	{
		return this.justification;
	}

	public Formula getPlaceholder()
	{
		return this.placeholder;
	}
	
	public int getSuggestionNumber()
	{
		return this.suggestionNumber;
	}

	public ProofLine[] packageAsArray()
	{
		ProofLine[] result = {this};
		return result;
	}

	public ProofLine[] packageAsArray(ProofLine npl)
	{
		ProofLine[] result = {this, npl};
		return result;
	}

	public boolean hasPlaceholder()
	{
		return this.hasPlaceholderRecursive(this.formula);
	}

	/**
	 * Only connectives are searched inside; any other formula that is not a Placeholder counts as
	 * having none.
	 */
	private boolean hasPlaceholderRecursive(Formula f)
	{
		if (f == null)
			return false;

		if (f instanceof Placeholder)
			return true;
		else if (f instanceof Connective)
		{
			boolean truth = false;
			if (this.hasPlaceholderRecursive(((Connective)f).getSubformula1()))
				truth = true;
			else if (this.hasPlaceholderRecursive(((Connective)f).getSubformula2()))
				truth = true;

			if (truth == true)
				return true;
		}

		return false;
	}

	/**
	 * Every placeholder in the formula gets the same replace object. Connectives are rebuilt as
	 * new objects, while other leaves are shared.
	 */
	public void changePlaceholder(Formula replace)
	{
		this.placeholder = replace;
		this.formula = this.changePlaceholderRecursive(this.formula, replace);
	}

	// Change all placeholders inside a formula to changeTo.
	private Formula changePlaceholderRecursive(Formula original, Formula changeTo)
	{
		if (original == null)
			return null;
		else if (original instanceof Placeholder)
			return changeTo;
		// Connectives are rebuilt from their changed subformulas with the
		// two-formula constructor that every connective has.
		else if (original instanceof Connective)
		{
			Formula sub1 = ((Connective)original).getSubformula1();
			Formula sub2 = ((Connective)original).getSubformula2();
			sub1 = this.changePlaceholderRecursive(sub1, changeTo);
			sub2 = this.changePlaceholderRecursive(sub2, changeTo);
			
			Formula result;
			// getConstructor finds only a public (Formula, Formula) constructor; that constructor
			// runs checkInput again on the new subformulas, and any failure becomes an
			// IllegalStateException.
			try {result = original.getClass().getConstructor(Formula.class, Formula.class).newInstance(sub1, sub2);}
			catch (Exception e) {throw new IllegalStateException("Could not rebuild " + original, e);}
			
			return result;
		}
		
		return original;
	}

	/**
	 * This method converts the members of this object to String, and return them as a String[].
	 * @return the converted String array.
	 */
	public String[] toStrings()
	{
		String[] result = new String[4];

		result[0] = this.dependency.toString();
		result[1] = '(' + Integer.toString(this.lineNumber) + ')';
		// true drops the formula's outermost parentheses.
		result[2] = this.formula.toString(true);		
		result[3] = this.justification.toString();

		return result;
	}

	/**
	 * This method converts a ProofLine[] to a String, in the format of "a,b,c"
	 * @param pla The input ProofLine[]
	 * @return The converted line numbers String.
	 */
	public static String getLineNumbersAsString(ProofLine[] pla)
	{
		String result = new String();

		if (pla!= null)
		{
			for (int i=0; i<pla.length; i++)
			{
				if (result.length() > 0)
					result += ',';
				result += pla[i].getLineNumber();
			}
		}

		return result;
	}
}
