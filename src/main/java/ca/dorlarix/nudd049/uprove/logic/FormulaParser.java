/*
 * Turns formula text into a Formula tree by recursive descent. parse trims the text and strips
 * redundant outer parentheses, then tries each shape in turn: a single letter, "_|_", a connective
 * split at parenthesis depth zero, and finally a leading negation. Each splitter calls parse again
 * on both halves, and any failure at any level gives null instead of an exception.
 */
package ca.dorlarix.nudd049.uprove.logic;

import ca.dorlarix.nudd049.uprove.logic.connectives.And;
import ca.dorlarix.nudd049.uprove.logic.connectives.Equivalence;
import ca.dorlarix.nudd049.uprove.logic.connectives.Implication;
import ca.dorlarix.nudd049.uprove.logic.connectives.Not;
import ca.dorlarix.nudd049.uprove.logic.connectives.Or;

public class FormulaParser
{
	public FormulaParser()
	{
	}
	
	public Formula parse(String s)
	{
		Formula result;
		try
		{
			// Arrows are tried before & and \/, and negation comes last, so "p & q -> r" splits at
			// the arrow into (p & q) -> r, and "~p & q" becomes (~p) & q.
			s = this.tryRemoveOuterParentheses(s.trim());
			result = this.tryParseAsSymbol(s);
			if (result == null)
				result = this.tryParseAsContradiction(s);
			if (result == null)
				result = this.tryParseImplicationAndEquivalence(s);
			if (result == null)
				result = this.tryParseAndAndOr(s);
			if (result == null)
				result = this.tryParseNot(s);
		}
		catch (Exception e)
		{
			// Any exception thrown while parsing counts as no match.
			result = null;
		}
		
		return result;
	}

	// This method removes every redundant pair of "outer" parentheses, and the white spaces just inside them.
	public String tryRemoveOuterParentheses(String s) throws Exception
	{
		// Strings shorter than three characters cannot hold a formula inside parentheses and are
		// returned unchanged.
		if (s.length() < 3)
			return s;
		
		if (s.charAt(0)!='(' || s.charAt(s.length()-1)!=')')
			return s;

		int nestingDepth = 0;
		boolean parentheses = true;
		// The scan stops before the last character: if depth drops to zero earlier, the first '('
		// closes inside the string, as in "(p) & (q)", so the outer characters are not one
		// wrapping pair.
		for (int i=0; i<s.length()-1; i++)
		{
			if (s.charAt(i) == '(')
				nestingDepth++;
			else if (s.charAt(i) == ')')
			{
				nestingDepth--;
				if (nestingDepth == 0)
				{
					parentheses = false;
					break;
				}
			}
		}
		// Stripping repeats, so "((p))" becomes "p".
		if (parentheses)
			return this.tryRemoveOuterParentheses(s.substring(1,s.length()-1).trim());
		else
			return s;
	}
	
	public Formula tryParseAsSymbol(String s) throws Exception
	{
		Formula result = null;
		if (s.length() == 1)
		{
			if (Symbol.charIsEnglishLetter(s.charAt(0)))
				result = new Symbol(s.charAt(0));
		}
		
		return result;
	}
	
	public Formula tryParseAsContradiction(String s) throws Exception
	{
		Formula result = null;
		
		if (s.equals("_|_"))
			result = new Contradiction();
		
		return result;
	}
	
	public Formula tryParseImplicationAndEquivalence(String s) throws Exception
	{
		int nestingDepth = 0;
		Formula result = null;
		for (int i=0; i<s.length(); i++)
		{
			if (s.charAt(i) == '(')
				nestingDepth++;
			else if (s.charAt(i) == ')')
				nestingDepth--;
			
			if (nestingDepth == 0)
			{
				// Only the first depth-zero arrow is used, so "p -> q -> r" becomes p -> (q -> r);
				// if either side fails to parse, the result stays null and no later arrow is
				// tried.
				if (s.charAt(i)=='-' && i<s.length()-1 && s.charAt(i+1)=='>')
				{
					Formula f1 = this.parse(s.substring(0,i)), f2 = this.parse(s.substring(i+2));
					if (f1!=null && f2!=null)
						result = new Implication(f1,f2);

					break;
				}
				else if (s.charAt(i)=='<' && i<s.length()-2 && s.charAt(i+1)=='-' && s.charAt(i+2)=='>')
				{
					Formula f1 = this.parse(s.substring(0,i)), f2 = this.parse(s.substring(i+3));
					if (f1!=null && f2!=null)
						result = new Equivalence(f1,f2);

					break;
				}
			}
		}
		
		return result;
	}
	
	public Formula tryParseAndAndOr(String s) throws Exception
	{
		int nestingDepth = 0;
		Formula result = null;
		for (int i=0; i<s.length(); i++)
		{
			if (s.charAt(i) == '(')
				nestingDepth++;
			else if (s.charAt(i) == ')')
				nestingDepth--;

			if (nestingDepth == 0)
			{
				// As with arrows, the split is at the first depth-zero operator, so "p & q \/ r"
				// becomes p & (q \/ r).
				if (s.charAt(i) == '&')
				{
					Formula f1 = this.parse(s.substring(0,i)), f2 = this.parse(s.substring(i+1));
					if (f1!=null && f2!=null)
						result = new And(f1,f2);
					
					break;
				}
				else if (s.charAt(i)=='\\' && i<s.length()-1 && s.charAt(i+1)=='/')
				{
					Formula f1 = this.parse(s.substring(0,i)), f2 = this.parse(s.substring(i+2));
					if (f1!=null && f2!=null)
						result = new Or(f1,f2);

					break;
				}
			}
		}
		
		return result;
	}
	
	public Formula tryParseNot(String s) throws Exception
	{
		Formula result = null;
		// Both '~' and '-' mark negation, and the rest is parsed recursively, so "~~p" nests two
		// Not objects.
		if (s.length()>0 && (s.charAt(0)=='~' || s.charAt(0)=='-'))
		{
			Formula subformula = this.parse(s.substring(1));
			if (subformula != null)
				result = new Not(subformula);
		}
		
		return result;
	}
}
