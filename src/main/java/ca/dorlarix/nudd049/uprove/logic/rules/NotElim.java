package ca.dorlarix.nudd049.uprove.logic.rules;

import ca.dorlarix.nudd049.uprove.logic.Connective;
import ca.dorlarix.nudd049.uprove.logic.Contradiction;
import ca.dorlarix.nudd049.uprove.logic.Dependency;
import ca.dorlarix.nudd049.uprove.logic.Formula;
import ca.dorlarix.nudd049.uprove.logic.ProofLine;
import ca.dorlarix.nudd049.uprove.logic.Rule;
import ca.dorlarix.nudd049.uprove.logic.connectives.Not;

/**
 * From ~A (lines[0]) and A (lines[1]) derive a Contradiction.
 */
public class NotElim extends Rule {
    //Methods
    /* =================================================
    Operations
    ================================================== */
    @Override
    protected ProofLine[] applyWithoutChecks(ProofLine[] lines, int currentLineNumber) {
        // Get a new Contradiction
        Contradiction f = new Contradiction();

        // Merge the dependencies
        Dependency d1 = lines[0].getDependency();
        Dependency d2 = lines[1].getDependency();
        // The contradiction depends on the assumptions behind both the negation and the formula it
        // negates.
        Dependency newDependency = new Dependency(d1, d2);

        // Finish the new ProofLine and return it
        return new ProofLine(newDependency, currentLineNumber, f, this).packageAsArray();
    }

    /**
     * Argument order matters: the negation must come first. Example: ~p with p passes; p with ~p
     * is rejected.
     */
    @Override
    public boolean checkArguments(ProofLine[] lines) {
        // Extract the formulas
        Formula notForm = lines[0].getFormula();
        Formula antecedent = lines[1].getFormula();

        // Make sure that the notForm is a Not type
        if(!(notForm instanceof Not))
            return false;

        // Make sure that the antecedent and sub formula is the same
        if(!(((Connective) notForm).getSubformula1().equals(antecedent)))
            return false;

        return true;
    }

    @Override
    public int getNumberOfArguments() {
        return 2;
    }

    @Override
    public String toString() {
        return this.lineNumberToString() + "~E";
    }
}
