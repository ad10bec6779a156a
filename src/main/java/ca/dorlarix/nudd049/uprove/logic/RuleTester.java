/*
 * Collects every new ProofLine that any configured rule can derive from the given lines. Each name
 * from Main.getRules() is loaded by reflection from the rules subpackage, instantiated and asked
 * to tryApply, and the results are joined in rule order.
 */
package ca.dorlarix.nudd049.uprove.logic;

import java.util.Vector;

public class RuleTester
{
	public RuleTester()
	{
	}
	
	public ProofLine[] test(ProofLine[] arrayOfProofLines, int currentLineNumber)
	{
		Vector<ProofLine> verifiedNewLines = new Vector<ProofLine>();
		String[] rules = Main.getRules();
		for (int i=0; i<rules.length; i++)
		{
			try
			{
				Class<?> newRuleClass = Class.forName(this.getClass().getPackage().getName()+".rules."+rules[i]);
				Rule newRule = (Rule)newRuleClass.newInstance();
				ProofLine[] testResult = newRule.tryApply(arrayOfProofLines, currentLineNumber);
				if (testResult != null)
				{
					for (int j=0; j<testResult.length; j++)
						verifiedNewLines.add(testResult[j]);
				}
			}
			catch (Exception e)
			{
				// A rule that cannot be loaded or that throws is reported and skipped, so the
				// remaining rules still run.
				System.out.println("Error accessing rule " + rules[i]);
			}
		}
		
		return verifiedNewLines.toArray(new ProofLine[verifiedNewLines.size()]);
	}
}
