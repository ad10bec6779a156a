package ca.dorlarix.nudd049.uprove.logic;

import ca.dorlarix.nudd049.uprove.logic.rules.Assumption;

/**
 * This class deals with ProofLine dependencies.
 *
 */
public class Dependency
{
	private ProofLine[] pla;


	/**
	 * This constructor initializes the new Dependency object to ProofLine[] of
	 * size 0.
	 */
	public Dependency()
	{
		this.pla = new ProofLine[0];
	}

	/**
	 * This constructor simply updates the object's pla with the one
	 * specified.
	 * @param pla Fill the object's pla with this array.
	 */
	public Dependency(ProofLine[] pla)
	{
		// The array is kept as given, not copied, so later changes to it by the caller show up
		// here.
		this.pla = pla;
	}

	/**
	 * This constructor merges the ProofLines of dp1 and dp2, ordered by line number.
	 * @param dp1 The first Dependency to merge.
	 * @param dp2 The second Dependency to merge.
	 */
	public Dependency(Dependency dp1, Dependency dp2)
	{
		// Keeps line-number order if both inputs are sorted, and a shared line appears once: {1,3}
		// and {2,3} give {1,2,3}.
		this.pla = this.mergeProofLineArrays(dp1.getProofLines(), dp2.getProofLines());
	}	
	
	/**
	 * This constructor takes the dp's ProofLines without the specified ProofLine.
	 * @param dp Take this dp's ProofLine[].
	 * @param pl Leave out this ProofLine.
	 */
	public Dependency(Dependency dp, ProofLine pl)
	{
		// Every entry equal to pl is dropped, not just the first.
		this.pla = this.removeProofLineFromArray(dp.getProofLines(), pl);

	}

	/**
	 * Getter of pla field.
	 * @return pla
	 */
	public ProofLine[] getProofLines()
	{
		return this.pla;
	}

	/**
	 * This method adds simply adds the specified ProofLine into the private pla field.
	 * @param pl Add this ProofLine into pla.
	 */
	public void addProofLine(ProofLine pl)
	{
		// Add the specified ProofLine to this dependency's pla
		ProofLine[] newPla = new ProofLine[this.pla.length+1];
		for (int i=0; i<this.pla.length; i++)
			newPla[i] = this.pla[i];
		// Appends at the end with no order or duplicate check; a premise line adds itself this
		// way.
		newPla[this.pla.length] = pl;
		this.pla = newPla;
	}

	/**
	 * This method is checking if the current dependency contains no lines justified
	 * by an Assumption.
	 * @return returns true if no ProofLine in the array is justified by an Assumption, otherwise, false.
	 */
	public boolean containsOnlyPremises()
	{
		// If any ProofLine in the array is an Assumption, return false
		for (int i=0; i<this.pla.length; i++)
		{
			if (this.pla[i].getJustification() instanceof Assumption) 
				return false;
		}
		// An empty dependency counts as premises only.
		return true;
	}	
	
	@Override
	public String toString()
	{
		return ProofLine.getLineNumbersAsString(this.pla);
	}

	private ProofLine[] mergeProofLineArrays(ProofLine[] pla1, ProofLine[] pla2)
	{
		ProofLine[] mergedArray = new ProofLine[pla1.length+pla2.length];
		int mergedIndex = 0;
		ProofLine currentLine;
		// -1 marks an exhausted array, so an empty input starts out exhausted.
		int index1 = pla1.length==0?-1:0, index2 = pla2.length==0?-1:0;

		while (index1!=-1 || index2!=-1)
		{
			// Choose the line number to be added first
			if (index1 == -1)
				currentLine = pla2[index2++]; 
			else if (index2 == -1)
				currentLine = pla1[index1++];
			else
			{
				ProofLine pl1 = pla1[index1], pl2 = pla2[index2];
				// The same line number in both arrays is taken once, from pla1, and both indexes
				// move on.
				if (pl1.getLineNumber() == pl2.getLineNumber())
				{
					index1++;
					index2++;
					currentLine = pl1;
				}
				else if (pl1.getLineNumber() < pl2.getLineNumber())
				{
					index1++;
					currentLine = pl1;
				}
				else
				{
					index2++;
					currentLine = pl2;
				}
			}

			mergedArray[mergedIndex++] = currentLine;

			// Mark an array as exhausted once its end has been reached
			if (index1 >= pla1.length)
				index1 = -1;
			if (index2 >= pla2.length)
				index2 = -1;			
		}

		// Each shared line leaves one unused slot at the end, which is cut off here.
		return this.trimArray(mergedArray, mergedIndex);
	}
	
	private ProofLine[] removeProofLineFromArray(ProofLine[] pla, ProofLine pl)
	{
		ProofLine[] resultArray = new ProofLine[pla.length];
		int newIndex = 0;
		for (int i=0; i<pla.length; i++)
		{
			if (!pla[i].equals(pl))
				resultArray[newIndex++] = pla[i];
		}
		
		return this.trimArray(resultArray, newIndex);
	}
	
	private ProofLine[] trimArray(ProofLine[] pla, int newSize)
	{
		// Make a trimmed array in case pla is bigger than it needs to be
		ProofLine[] result;
		// When no slot is unused, the same array object is returned.
		if (newSize < pla.length)
		{
			result = new ProofLine[newSize];
			for (int i=0; i<newSize; i++)
				result[i] = pla[i];
		}
		else
			result = pla;
		
		return result;
	}
}
