package ca.dorlarix.nudd049.uprove.logic.rules;

import ca.dorlarix.nudd049.uprove.logic.Contradiction;
import ca.dorlarix.nudd049.uprove.logic.Dependency;
import ca.dorlarix.nudd049.uprove.logic.ProofLine;
import ca.dorlarix.nudd049.uprove.logic.Rule;
import ca.dorlarix.nudd049.uprove.logic.connectives.Not;

/**
 * From an assumption A (lines[0]) and a Contradiction (lines[1]) derive ~A.
 */
public class NotIntro extends Rule {
    //Methods
    /* =================================================
    Operations
    ================================================== */
    @Override
    protected ProofLine[] applyWithoutChecks(ProofLine[] lines, int currentLineNumber) {
        // Produce the new formula
        Not newFormula = new Not(lines[0].getFormula());

        // Merge the two formulas dependencies
        Dependency d1 = lines[1].getDependency();
        // Combines the contradiction's Dependency with the assumption ProofLine itself, not with
        // its Dependency.
        Dependency d = new Dependency(d1, lines[0]);

        // Create new ProofLine
        return new ProofLine(d, currentLineNumber, newFormula, this).packageAsArray();
    }

    @Override
    public boolean checkArguments(ProofLine[] lines) {
        // Check if the justification is an assumption
        if(!(lines[0].getJustification() instanceof Assumption))
            return false;

        // Check if the finale is a Contradiction
        if(!(lines[1].getFormula() instanceof Contradiction))
            return false;

        return true;
    }

    @Override
    public int getNumberOfArguments() {
        return 2;
    }

    @Override
    public String toString() {
        return this.lineNumberToString() + "~I";
    }
}
