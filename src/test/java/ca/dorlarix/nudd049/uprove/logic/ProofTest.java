/*
 * Builds proofs the way the window does, with no window: FormulaParser reads the formulas,
 * RuleTester offers suggestions for the chosen lines, and the picked one is added to the Proof. A
 * suggestion is picked by its formula text and justification text. The tests then check its
 * dependency and whether the proof is completed. JUnit creates a new instance for each test, so
 * each test starts with an empty Proof and must call start before add.
 */
package ca.dorlarix.nudd049.uprove.logic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import org.junit.jupiter.api.Test;

/**
 * Builds proofs the way UIConnector does: formulas from FormulaParser, suggestions
 * from RuleTester for the selected lines, the chosen one added to the Proof.
 *
 */
class ProofTest
{
	private final FormulaParser parser = new FormulaParser();
	private final Proof proof = new Proof();

	/**
	 * Premises are added first and in the given order, so premise k becomes proof line k; the goal
	 * is set after them.
	 */
	private void start(String goal, String... premises)
	{
		for (String premise : premises)
			this.proof.addPremise(this.parser.parse(premise));
		this.proof.setConclusion(this.parser.parse(goal));
	}

	// Pick the suggestion shown as formula and justification for the given line numbers, fill its placeholder, add it.
	private ProofLine add(String formula, String justification, String placeholder, int... lineNumbers)
	{
		// Line numbers are 1-based as shown in the proof, so line n is read from index n - 1.
		ProofLine[] selected = new ProofLine[lineNumbers.length];
		for (int i=0; i<lineNumbers.length; i++)
			selected[i] = this.proof.getProofLine(lineNumbers[i] - 1);

		for (ProofLine suggestion : new RuleTester().test(selected, this.proof.getNextLineNumber()))
		{
			// The formula is compared in its proof-line form without outer parentheses, and the
			// justification in its shown form such as "1,2 ->E". The first match is taken.
			if (suggestion.getFormula().toString(true).equals(formula) && suggestion.getJustification().toString().equals(justification))
			{
				// The placeholder is filled before the line is added, in the same order as
				// UIConnector.addSuggestionAsProofLine.
				if (placeholder != null)
					suggestion.changePlaceholder(this.parser.parse(placeholder));
				this.proof.addProofLine(suggestion);
				return suggestion;
			}
		}
		// fail throws, and its generic return type lets this method keep returning a ProofLine.
		return fail("no suggestion " + formula + " " + justification);
	}

	@Test
	void parserReadsFormulasByStructureAndRejectsIncompleteOnes()
	{
		// The expected strings show that "-" reads as "~", that & binds tighter than ->, and that
		// toString() keeps the outer parentheses.
		assertEquals("(~p -> ((q \\/ r) & s))", this.parser.parse("-p -> (q \\/ r) & s").toString());
		assertEquals("~(p <-> _|_)", this.parser.parse(" ~( p<->_|_ ) ").toString());
		// Formulas are equal by their string form, so extra parentheses around the input make no
		// difference, and hashCode agrees with that.
		assertEquals(this.parser.parse("p -> q"), this.parser.parse("(p->q)"));
		assertEquals(this.parser.parse("p -> q"), this.parser.parse("(( p->q ))"));
		assertEquals(this.parser.parse("p -> q").hashCode(), this.parser.parse("(p->q)").hashCode());
		assertNotEquals(this.parser.parse("p -> q"), this.parser.parse("q -> p"));

		for (String wrong : new String[] {"p &", "", "(p", "p q", "pq", "1", "[?]"})
			assertNull(this.parser.parse(wrong), wrong);
	}

	@Test
	void implicationElimDerivesConsequentAndCompletesProof()
	{
		this.start("q", "p -> q", "p");
		assertFalse(this.proof.isProofCompleted());

		ProofLine line = this.add("q", "1,2 ->E", null, 1, 2);
		assertEquals("1,2", line.getDependency().toString());
		assertTrue(this.proof.isProofCompleted());
	}

	@Test
	void doubleNegationDerivesInnerFormula()
	{
		this.start("r", "~~r");
		assertEquals("1", this.add("r", "1 DN", null, 1).getDependency().toString());
		assertTrue(this.proof.isProofCompleted());
	}

	@Test
	void implicationIntroDischargesAssumption()
	{
		this.start("p -> p");
		// With no line selected only Assumption applies; no rule takes three lines
		ProofLine[] first = new RuleTester().test(new ProofLine[0], 1);
		assertEquals(1, first.length);
		assertEquals(0, new RuleTester().test(new ProofLine[] {first[0], first[0], first[0]}, 2).length);

		this.add("[?]", "Assumption", "p");
		this.add("p", "1 Copy", null, 1);
		// The goal is set to p for a moment to show that a line that still depends on an open
		// assumption does not complete the proof.
		this.proof.setConclusion(this.parser.parse("p"));
		assertFalse(this.proof.isProofCompleted(), "p still depends on the assumption");

		this.proof.setConclusion(this.parser.parse("p -> p"));
		assertEquals("", this.add("p -> p", "1,2 ->I", null, 1, 2).getDependency().toString());
		assertTrue(this.proof.isProofCompleted());
	}

	@Test
	void notIntroDischargesAssumptionAfterContradiction()
	{
		this.start("~p", "p -> q", "~q");
		this.add("[?]", "Assumption", "p");
		this.add("q", "1,3 ->E", null, 1, 3);
		assertEquals("1,2,3", this.add("_|_", "2,4 ~E", null, 2, 4).getDependency().toString());
		assertEquals("1,2", this.add("~p", "3,5 ~I", null, 3, 5).getDependency().toString());
		assertTrue(this.proof.isProofCompleted());
	}

	@Test
	void orElimDropsBothAssumptions()
	{
		this.start("p \\/ q", "p \\/ q");
		this.add("[?]", "Assumption", "p");
		this.add("p \\/ [?]", "2 \\/I", "q", 2);
		this.add("[?]", "Assumption", "q");
		this.add("[?] \\/ q", "4 \\/I", "p", 4);
		assertFalse(this.proof.isProofCompleted());

		assertEquals("1", this.add("p \\/ q", "1,2,3,4,5 \\/E", null, 1, 2, 3, 4, 5).getDependency().toString());
		assertTrue(this.proof.isProofCompleted());
	}

	@Test
	void definitionOfEquivalenceGoesBothWays()
	{
		this.start("p <-> q", "p <-> q");
		this.add("(p -> q) & (q -> p)", "1 Df", null, 1);
		this.add("p <-> q", "2 Df", null, 2);
		assertTrue(this.proof.isProofCompleted());
	}

	@Test
	void efqDerivesTypedFormulaFromContradiction()
	{
		this.start("p & ~q", "_|_");
		// "-q" is accepted for ~q in the typed formula, and once the placeholder is filled the
		// line has none left.
		ProofLine line = this.add("[?]", "1 EFQ", "p & -q", 1);
		assertFalse(line.hasPlaceholder());
		assertTrue(this.proof.isProofCompleted());
	}
}
