package ca.dorlarix.nudd049.uprove.logic.rules;

import ca.dorlarix.nudd049.uprove.logic.Connective;
import ca.dorlarix.nudd049.uprove.logic.Dependency;
import ca.dorlarix.nudd049.uprove.logic.Formula;
import ca.dorlarix.nudd049.uprove.logic.ProofLine;
import ca.dorlarix.nudd049.uprove.logic.Rule;
import ca.dorlarix.nudd049.uprove.logic.connectives.Not;

/**
 * Double negation elimination: from ~~A derive A, keeping the original dependency.
 */
public class DN extends Rule {
    //Methods
    /* =================================================
    Operations
    ================================================== */
    @Override
    protected ProofLine[] applyWithoutChecks(ProofLine[] lines, int currentLineNumber) {
        // Extract the inner most sub formula
        Formula f = lines[0].getFormula();
        // Example: for ~~p this takes the operand of the outer Not, then of the inner Not, giving
        // p. The casts rely on checkArguments.
        Formula result = ((Connective)((Connective) f).getSubformula1()).getSubformula1();

        // Extract the origin dependency
        Dependency d = lines[0].getDependency();

        // Create the new proof line and return it
        return new ProofLine(d, currentLineNumber, result, this).packageAsArray();
    }

    /**
     * Both levels must be Not; a single negation or a null formula fails instanceof and is
     * rejected.
     */
    @Override
    public boolean checkArguments(ProofLine[] lines) {
        // Extract the formula
        Formula f = lines[0].getFormula();

        // Validate that it is a Not object
        if(!(f instanceof Not))
            return false;

        // Validate that the subformula is also a Not object
        if(!(((Connective) f).getSubformula1() instanceof Not))
            return false;

        return true;
    }

    @Override
    public int getNumberOfArguments() {
        return 1;
    }
}
