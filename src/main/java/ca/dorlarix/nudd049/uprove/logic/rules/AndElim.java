/*
 * Rule that splits one conjunction line into two lines, one per conjunct. checkArguments accepts
 * the single premise only when its formula is an And. applyWithoutChecks casts that formula to
 * Connective and takes both subformulas, so it relies on the check having passed. Each result
 * keeps the premise's dependency unchanged.
 */
package ca.dorlarix.nudd049.uprove.logic.rules;

import ca.dorlarix.nudd049.uprove.logic.Connective;
import ca.dorlarix.nudd049.uprove.logic.Dependency;
import ca.dorlarix.nudd049.uprove.logic.Formula;
import ca.dorlarix.nudd049.uprove.logic.ProofLine;
import ca.dorlarix.nudd049.uprove.logic.Rule;
import ca.dorlarix.nudd049.uprove.logic.connectives.And;

public class AndElim extends Rule {
    //Methods
    /* =================================================
    Operations
    ================================================== */
    @Override
    protected ProofLine[] applyWithoutChecks(ProofLine[] lines, int currentLineNumber) {
        // Get subformulas
        Formula exp = lines[0].getFormula();
        Formula e1 = ((Connective)exp).getSubformula1();
        Formula e2 = ((Connective)exp).getSubformula2();

        // Get antecedent for dependency
        Dependency originalDependency = lines[0].getDependency();

        // New Proofline elements
        ProofLine line1 = new ProofLine(originalDependency, currentLineNumber, e1, this, 0);
        // Both results share currentLineNumber and differ only in formula and in the trailing
        // index, 0 for the left conjunct and 1 for the right.
        ProofLine line2 = new ProofLine(originalDependency, currentLineNumber, e2, this, 1);

        // Add both lines to an array
        return new ProofLine[] {line1, line2};
    }

    /**
     * A null formula fails here too, since instanceof is false for null.
     */
    @Override
    public boolean checkArguments(ProofLine[] lines) {
        // Get expressions
        Formula exp = lines[0].getFormula();

        // Exp cannot be null and must be an And object
        return exp instanceof And;
    }

    @Override
    public int getNumberOfArguments() {
        return 1;
    }

    @Override
    public String toString() {
        return this.lineNumberToString() + "&E";
    }
}
