package ca.dorlarix.nudd049.uprove.logic.rules;

import ca.dorlarix.nudd049.uprove.logic.Connective;
import ca.dorlarix.nudd049.uprove.logic.Dependency;
import ca.dorlarix.nudd049.uprove.logic.Formula;
import ca.dorlarix.nudd049.uprove.logic.ProofLine;
import ca.dorlarix.nudd049.uprove.logic.Rule;
import ca.dorlarix.nudd049.uprove.logic.connectives.Implication;

/**
 * Modus ponens: from A -> B (lines[0]) and A (lines[1]) derive B.
 */
public class ImplicationElim extends Rule {
    //Methods
    /* =================================================
    Operations
    ================================================== */
    @Override
    protected ProofLine[] applyWithoutChecks(ProofLine[] lines, int currentLineNumber) {
        // Get the dependencies of both proof lines
        Dependency d1 = lines[0].getDependency();
        // The conclusion depends on both the implication and its antecedent, so both dependencies
        // are merged.
        Dependency d2 = lines[1].getDependency();

        // Create new dependency
        Dependency cd = new Dependency(d1, d2);

        // Get the right hand side of the implication
        Formula rightHS = ((Connective) lines[0].getFormula()).getSubformula2();

        // Create a new PL and add it to an array
        ProofLine[] consequenceLine = (new ProofLine(cd, currentLineNumber, rightHS, this)).packageAsArray();

        // Return the array
        return consequenceLine;
    }

    /**
     * Argument order matters: the implication must come first; passing A before A -> B is
     * rejected.
     */
    @Override
    public boolean checkArguments(ProofLine[] lines) {
        // Extract formulas
        Formula implication = lines[0].getFormula();
        Formula antecedent = lines[1].getFormula();

        // Must be an implication statement
        if(!(implication instanceof Implication))
            return false;

        // Left hand side of implication must be the same as antecedent
        if(!((Connective) implication).getSubformula1().equals(antecedent))
            return false;

        return true;
    }

    @Override
    public int getNumberOfArguments() {
        return 2;
    }

    @Override
    public String toString() {
        return this.lineNumberToString() + "->E";
    }
}
