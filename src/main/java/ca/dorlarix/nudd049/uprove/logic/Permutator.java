package ca.dorlarix.nudd049.uprove.logic;

import java.util.Vector;

/**
 * This class is for permutation.
 *
 */
public class Permutator
{

	private Object[] objArr;
	private Vector<int[]> permutations;

	public Permutator(Object[] objArr)
	{
		this.objArr = objArr;
		permutations = new Vector<int[]>();
		// All n! orderings are built at once: 4 objects give 24. An empty array gives no
		// permutation at all.
		startPermutation();
	}

	public int getNumberOfPermutations()
	{
		return this.permutations.size();
	}

	// Return the permutation order array of {obj}, e.g.:
	// for objArr {"1", "2", "3", "4"}, the order array {2, 3, 0, 1}
	// should be returned as {"3", "4", "1", "2"}
	public Object[] getPermutation(int index)
	{
		int[] a = this.permutations.get(index);
		Object[] result = new Object[a.length];
		for (int i = 0; i < a.length; i++)
			result[i] = this.objArr[a[i]];
		return result;
	}

	// Permute objArr.
	private void startPermutation()
	{
		int[] a = new int[this.objArr.length];
		for (int i = 0; i < this.objArr.length; i++)
			a[i] = i;
		permute(a, new int[this.objArr.length]);
	}

	// Fill the next free position of current with each remaining index in turn.
	private void permute(int[] a, int[] current)
	{
		for (int i = 0; i < a.length; i++)
		{
			// current.length - a.length is the slot being filled: the first level fills slot 0,
			// the next slot 1.
			current[current.length - a.length] = a[i];
			if (a.length == 1)
				addPermutationToList(current);
			else
			{
				int[] b = new int[a.length - 1];
				int index = 0;
				for (int j = 0; j < a.length; j++)
				{
					if (i != j)
						b[index++] = a[j];
				}
				permute(b, current);
			}
		}
	}

	private void addPermutationToList(int[] a)
	{
		// current is reused by the recursion, so each finished order must be copied.
		int[] a2 = new int[a.length];
		for (int i = 0; i < a.length; i++)
			a2[i] = a[i];
		this.permutations.add(a2);
	}
}
