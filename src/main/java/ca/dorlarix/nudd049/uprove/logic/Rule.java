package ca.dorlarix.nudd049.uprove.logic;

import java.util.Vector;

public abstract class Rule extends Justification
{
	// The list of lines whose formula are to be combined to the new line
	// This field cannot be private as other rules need to access it
	protected ProofLine[] originalProofLines = null;
	
	public abstract int getNumberOfArguments();
	
	public abstract boolean checkArguments(ProofLine[] pla);
	
	// The top-most principal function of Rule class, with validation of the arguments.
	public ProofLine[] apply(ProofLine[] proofLineArray, int currentLineNumber)
	{
		// The argument count must match exactly; a mismatch gives null, not an empty array.
		if (proofLineArray == null || proofLineArray.length!=this.getNumberOfArguments())
			return null;
		
		if (this.checkArguments(proofLineArray) == false)
			return null;
		
		ProofLine[] result = this.applyWithoutChecks(proofLineArray, currentLineNumber);
		// Source lines are recorded only when the rule produced something.
		if (result != null)
			this.originalProofLines = proofLineArray;
		
		return result;
	}
	
	// This is the second-level principal function of Rule class, rule classes only supply
	// this function to fill up the contents.
	// As the input arguments have been validated in "apply" function, we don't need to
	// check them again.
	protected abstract ProofLine[] applyWithoutChecks(ProofLine[] proofLineArray, int currentLineNumber);
	
	/**
	 * This method tries every possible combinations of input ProofLines, then return any valid
	 * derivations.
	 * @param npl The input ProofLine array, we try to apply this Rule to every possible
	 * combinations of these ProofLines.
	 * @return An array of new ProofLines via different combinations of input. If no valid
	 * combination is derived, returns an empty array.
	 */
	public ProofLine[] tryApply(ProofLine[] npl, int currentLineNumber)
	{
		// Every line passed in is used, so n lines mean n! orderings to try.
		if (npl==null || npl.length!=this.getNumberOfArguments())
			return null;
		
		// Try every possible combination of input arguments
		Vector<ProofLine> verifiedLines = new Vector<ProofLine>();
		// Permutator yields no ordering for an empty array, so zero-argument rules are applied
		// directly.
		if (this.getNumberOfArguments() == 0)
		{
			ProofLine[] tryResult = this.apply(npl, currentLineNumber);
			if (tryResult != null)
			{
				for (int i=0; i<tryResult.length; i++)
					verifiedLines.add(tryResult[i]);
			}
		}
		else
		{
			// Permutation of input
			Permutator permutator = new Permutator(npl);
			for (int k=0; k<permutator.getNumberOfPermutations(); k++)
			{
				ProofLine[] tempNpl = castFromObjToPL(permutator.getPermutation(k));
				
				if (this.checkArguments(tempNpl))
				{
					Rule newRule;
					try
					{
						// Each ordering gets a fresh instance so each result keeps its own source
						// lines; this needs a public no-argument constructor. A null result throws
						// on .length and is dropped by the catch, like any other failure.
						newRule = this.getClass().newInstance();
						ProofLine[] tryResult = newRule.apply(tempNpl, currentLineNumber);
						for (int i=0; i<tryResult.length; i++)
							verifiedLines.add(tryResult[i]);					
					}
					catch (Exception e) {}
				}
			}
		}
		
		return verifiedLines.toArray(new ProofLine[verifiedLines.size()]);
	}
	
	/**
	 * This method can be used to check which ProofLines a line has been derived from.
	 * @return The ProofLines array this Rule has been applied to.
	 */
	public ProofLine[] getProofLines()
	{
		return this.originalProofLines;
	}
	
	private static ProofLine[] castFromObjToPL(Object[] obj)
	{
		ProofLine[] result = new ProofLine[obj.length];
		for (int i=0; i<obj.length; i++)
			result[i] = (ProofLine)obj[i];
		
		return result;
	}
}
