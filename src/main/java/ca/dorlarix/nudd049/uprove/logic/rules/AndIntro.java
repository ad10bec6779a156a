package ca.dorlarix.nudd049.uprove.logic.rules;

import ca.dorlarix.nudd049.uprove.logic.Dependency;
import ca.dorlarix.nudd049.uprove.logic.Formula;
import ca.dorlarix.nudd049.uprove.logic.ProofLine;
import ca.dorlarix.nudd049.uprove.logic.Rule;
import ca.dorlarix.nudd049.uprove.logic.connectives.And;

/**
 * Builds A & B from two lines; lines[0] becomes the left operand and lines[1] the right.
 */
public class AndIntro extends Rule {
    //Methods
    /* =================================================
    Operations
    ================================================== */
    @Override
    protected ProofLine[] applyWithoutChecks(ProofLine[] lines, int currentLineNumber) {
        // Get new formula
        Formula a = lines[0].getFormula();
        Formula b = lines[1].getFormula();
        And ab = new And(a, b);

        // Get antecedents for dependencies
        Dependency aOrigin = lines[0].getDependency();
        // The new line depends on everything either input depends on, so both dependencies are
        // merged.
        Dependency bOrigin = lines[1].getDependency();

        // Generate dependency for the new formula
        Dependency aNewDependency = new Dependency(aOrigin, bOrigin);

        // Create and return the new ProofLine
        return new ProofLine(aNewDependency, currentLineNumber, ab, this).packageAsArray();
    }

    /**
     * Any two lines can be conjoined, so there is nothing to reject.
     */
    @Override
    public boolean checkArguments(ProofLine[] lines) {
        // This function always validates as true
        return true;
    }

    @Override
    public int getNumberOfArguments() {
        return 2;
    }

    @Override
    public String toString() {
        return this.lineNumberToString() + "&I";
    }
}
