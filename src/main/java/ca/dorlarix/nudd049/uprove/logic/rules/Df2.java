/*
 * Rule that rewrites an equivalence into a pair of implications: from a line holding P <-> Q it
 * makes one new line holding (P -> Q) & (Q -> P) at currentLineNumber, reusing the premise's
 * dependency. checkArguments must pass first, since applyWithoutChecks casts the formula to
 * Connective without testing it.
 */
package ca.dorlarix.nudd049.uprove.logic.rules;

import ca.dorlarix.nudd049.uprove.logic.Connective;
import ca.dorlarix.nudd049.uprove.logic.Dependency;
import ca.dorlarix.nudd049.uprove.logic.Formula;
import ca.dorlarix.nudd049.uprove.logic.ProofLine;
import ca.dorlarix.nudd049.uprove.logic.Rule;
import ca.dorlarix.nudd049.uprove.logic.connectives.And;
import ca.dorlarix.nudd049.uprove.logic.connectives.Equivalence;
import ca.dorlarix.nudd049.uprove.logic.connectives.Implication;

public class Df2 extends Rule {
    //Methods
    /* =================================================
    Operations
    ================================================== */
    @Override
    protected ProofLine[] applyWithoutChecks(ProofLine[] lines, int currentLineNumber) {
        // Get first subformula
        Formula p = ((Connective) lines[0].getFormula()).getSubformula1();

        // Get second subformula
        Formula q = ((Connective)lines[0].getFormula()).getSubformula2();

        // Get dependency
        Dependency d = lines[0].getDependency();

        // Construct new formula
        And result = new And(new Implication(p, q), new Implication(q, p));

        // Create new ProofLine
        ProofLine pl = new ProofLine(d, currentLineNumber, result, this);

        // Return the needed form
        return pl.packageAsArray();
    }

    /**
     * Only the top-level type is tested, so any Equivalence qualifies whatever its operands are.
     */
    @Override
    public boolean checkArguments(ProofLine[] lines) {
        // Extract the first formula
        Formula f1 = lines[0].getFormula();

        // Must be an instance of an equivalence
        if(!(f1 instanceof Equivalence))
            return false;

        return true;
    }

    @Override
    public int getNumberOfArguments() {
        return 1;
    }

    @Override
    public String toString() {
        // The label matches Df1's, so the printed justification does not show which direction of
        // the definition was used.
        return this.lineNumberToString() + "Df";
    }
}
