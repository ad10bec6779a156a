package ca.dorlarix.nudd049.uprove.logic.rules;

import ca.dorlarix.nudd049.uprove.logic.Dependency;
import ca.dorlarix.nudd049.uprove.logic.Formula;
import ca.dorlarix.nudd049.uprove.logic.ProofLine;
import ca.dorlarix.nudd049.uprove.logic.Rule;

/**
 * Restates an earlier line under a new line number.
 */
public class Copy extends Rule {
    //Methods
    /* =================================================
    Operations
    ================================================== */
    @Override
    protected ProofLine[] applyWithoutChecks(ProofLine[] lines, int currentLineNumber) {
        // Copy the origin dependency
        Dependency d = lines[0].getDependency();

        // Copy the origin formula
        Formula f = lines[0].getFormula();

        // Create a new ProofLine with this info
        ProofLine pl = new ProofLine(d, currentLineNumber, f, this);

        // Package it as an array and return it
        return pl.packageAsArray();
    }

    @Override
    public boolean checkArguments(ProofLine[] lines) {
        return true;
    }

    @Override
    public int getNumberOfArguments() {
        return 1;
    }

    @Override
    public String toString() {
        return this.lineNumberToString() + "Copy";
    }
}
