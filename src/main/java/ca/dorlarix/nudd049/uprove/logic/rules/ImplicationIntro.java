package ca.dorlarix.nudd049.uprove.logic.rules;

import ca.dorlarix.nudd049.uprove.logic.Dependency;
import ca.dorlarix.nudd049.uprove.logic.Formula;
import ca.dorlarix.nudd049.uprove.logic.ProofLine;
import ca.dorlarix.nudd049.uprove.logic.Rule;
import ca.dorlarix.nudd049.uprove.logic.connectives.Implication;

/**
 * From an assumption A (lines[0]) and a derived line B (lines[1]) build A -> B.
 */
public class ImplicationIntro extends Rule {
    //Methods
    /* =================================================
    Operations
    ================================================== */
    @Override
    protected ProofLine[] applyWithoutChecks(ProofLine[] lines, int currentLineNumber) {
        // Create the new formula
        Formula f1 = lines[0].getFormula();
        Formula f2 = lines[1].getFormula();
        Formula newFormula = new Implication(f1, f2);

        // Extract the dependency and combine it with the assumption line
        Dependency d1 = lines[1].getDependency();
        ProofLine d2 = lines[0];
        // Unlike AndIntro, this combines B's Dependency with the assumption ProofLine itself
        // rather than with its Dependency.
        Dependency newDependency = new Dependency(d1, d2);

        // Create a new ProofLine, add it to it to an array then return it
        return new ProofLine(newDependency, currentLineNumber, newFormula, this).packageAsArray();

    }

    @Override
    public boolean checkArguments(ProofLine[] lines) {
        // Only lines[0] is checked, and only for having been produced by Assumption; lines[1] may
        // hold any formula.
        if(!(lines[0].getJustification() instanceof Assumption))
            return false;

        return true;
    }

    @Override
    public int getNumberOfArguments() {
        return 2;
    }

    @Override
    public String toString() {
        return this.lineNumberToString() + "->I";
    }
}
