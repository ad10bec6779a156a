package ca.dorlarix.nudd049.uprove.logic;

import java.util.Vector;

/**
 * The Proof class acts as a container for a Vector of proof lines and a
 * conclusion formula.
 *
 */
public class Proof
{	
	// Private variables
	private Vector<ProofLine> proofLines = new Vector<ProofLine>();
	private Formula conclusion;


	public Proof()
	{		
	}

	/**
	 * Add an explicit proof line.
	 * @param proofLine The ProofLine to add.
	 */
	public void addProofLine(ProofLine proofLine)
	{
		proofLines.add(proofLine);
	}

	/**
	 * Add a premise to the proof.
	 * @param premise	A Formula to add as a premise.
	 */
	public void addPremise(Formula premise)
	{
		ProofLine premiseProofLine = new ProofLine(new Dependency(), this.getNextLineNumber(), premise, new Premise());
		// A premise depends on itself; the line must exist before it can be added to its own
		// dependency.
		premiseProofLine.getDependency().addProofLine(premiseProofLine);

		this.addProofLine(premiseProofLine);
	}

	/**
	 * Set the conclusion of this proof to a Formula.
	 * @param conclusion	The Formula to set the conclusion to.
	 */
	public void setConclusion(Formula conclusion)
	{
		this.conclusion = conclusion;
	}

	/**
	 * Get the number that should be set for the next proof line.
	 * @return	An int representing the next free line number.
	 */
	public int getNextLineNumber()
	{		
		// Numbering starts at 1 and then follows the last line's number, not the line count.
		if (proofLines.size() == 0)
			return 1;
		
		return proofLines.get(this.proofLines.size()-1).getLineNumber() + 1;
	}

	/**
	 * Get the proof line at the specified position.
	 * @param index	An integer representing the position of the proof line to return.
	 * @return				A ProofLine at the specified position
	 */
	public ProofLine getProofLine(int index)
	{
		return proofLines.get(index);
	}

	/**
	 * Fetch a proof line array representing all the ProofLines in this Proof.
	 * @return An array representing all the ProofLines in this Proof.
	 */
	public ProofLine[] getProofLines()
	{
		// Returns a copy, so changes to the array do not touch the proof.
		return proofLines.toArray(new ProofLine[proofLines.size()]);
	}

	/**
	 * Get the Conclusion of this Proof
	 * @return The Proof's Conclusion.
	 */
	public Formula getConclusion()
	{
		return this.conclusion;
	}

	/**
	 * This method simply checks if the Proof is completed. However, a Proof
	 * is not completed unless it meets the following conditions:
	 * 
	 * - The Proof has at least one line.
	 * - The Dependency of the last line of the Proof contains no Assumption justifications.
	 * - The last line's Formula is the conclusion.
	 * 
	 * @return True, if the Proof is completed; otherwise, false.
	 */
	public boolean isProofCompleted()
	{
		// Get last proof line
		if (this.proofLines.size() == 0)
			return false;
		// Needs setConclusion to have been called. Formulas are compared by their printed text, so
		// two formulas that print alike count as equal.
		ProofLine lastLine = this.proofLines.get(this.proofLines.size()-1);

		// Check that this line depends on no Assumption
		if (!lastLine.getDependency().containsOnlyPremises())
			return false;

		// Check if this line's proof is equal to conclusion
		if (!(lastLine.getFormula().toString().equals(this.conclusion.toString())))
			return false;

		// If all checks have passed, then the Proof is completed
		return true;
	}
}
