package ca.dorlarix.nudd049.uprove.logic.rules;

import ca.dorlarix.nudd049.uprove.logic.Connective;
import ca.dorlarix.nudd049.uprove.logic.Dependency;
import ca.dorlarix.nudd049.uprove.logic.Formula;
import ca.dorlarix.nudd049.uprove.logic.ProofLine;
import ca.dorlarix.nudd049.uprove.logic.Rule;
import ca.dorlarix.nudd049.uprove.logic.connectives.Or;

/**
 * Case analysis over five lines in fixed order: A \/ B, assumption A, C, assumption B, C. The
 * result is C.
 */
public class OrElim extends Rule {
    //Methods
    /* =================================================
    Operations
    ================================================== */
    @Override
    protected ProofLine[] applyWithoutChecks(ProofLine[] lines, int currentLineNumber) {
        // lines[2] and lines[4] are equal by checkArguments, so either could supply the result.
        Formula f = lines[2].getFormula();

        // Get all dependencies
        Dependency d1 = lines[0].getDependency();
        Dependency d2 = lines[2].getDependency();
        // Each branch's conclusion is paired with the assumption that opened it: lines[2] with
        // lines[1], lines[4] with lines[3].
        d2 = new Dependency(d2, lines[1]);
        Dependency d3 = lines[4].getDependency();
        d3 = new Dependency(d3, lines[3]);

        // Create new Dependency
        Dependency finalD = new Dependency(d1, new Dependency(d2, d3));

        // Create and return new ProofLine
        return new ProofLine(finalD, currentLineNumber, f, this).packageAsArray();
    }

    /**
     * Checks run in order and stop at the first failure, so later casts only run once lines[0] is
     * known to be an Or.
     */
    @Override
    public boolean checkArguments(ProofLine[] lines) {
        // Do the first check, must be an Or formula
        if(!(lines[0].getFormula() instanceof Or))
            return false;

        // 2nd check, must be an Assumption
        if(!(lines[1].getJustification() instanceof Assumption))
            return false;

        // 3rd check, the first subformula must be the same
        if(!((Connective) lines[0].getFormula()).getSubformula1().equals(lines[1].getFormula()))
            return false;

        // 4th check, the second assumption
        if(!(lines[3].getJustification() instanceof Assumption))
            return false;

        // 5th check, must be the second subformula
        if(!((Connective) lines[0].getFormula()).getSubformula2().equals(lines[3].getFormula()))
            return false;

        // 6th check, last 2 formulas must be equal
        if(!lines[2].getFormula().equals(lines[4].getFormula()))
            return false;

        return true;
    }

    @Override
    public int getNumberOfArguments() {
        return 5;
    }

    @Override
    public String toString() {
        return this.lineNumberToString() + "\\/E";
    }
}
