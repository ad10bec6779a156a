package ca.dorlarix.nudd049.uprove.logic.rules;

import ca.dorlarix.nudd049.uprove.logic.Dependency;
import ca.dorlarix.nudd049.uprove.logic.Formula;
import ca.dorlarix.nudd049.uprove.logic.Placeholder;
import ca.dorlarix.nudd049.uprove.logic.ProofLine;
import ca.dorlarix.nudd049.uprove.logic.Rule;
import ca.dorlarix.nudd049.uprove.logic.connectives.Or;

/**
 * From A derive both A \/ _ and _ \/ A, where the missing side is a new Placeholder.
 */
public class OrIntro extends Rule {
    //Methods
    /* =================================================
    Operations
    ================================================== */
    @Override
    protected ProofLine[] applyWithoutChecks(ProofLine[] lines, int currentLineNumber) {
        // Get a new copy of the formula
        Formula f = lines[0].getFormula();

        // The left-handed side statement
        Formula lhs = new Or(f, new Placeholder());

        // The right-handed side statement
        Formula rhs = new Or(new Placeholder(), f);

        // Extract the origin dependency
        Dependency od = lines[0].getDependency();

        // Make 2 new ProofLines
        ProofLine resultProof1 = new ProofLine(od, currentLineNumber, lhs, this, 0);
        // Both results share currentLineNumber and the dependency of lines[0], differing by the
        // final argument: 0 for A on the left, 1 for A on the right.
        ProofLine resultProof2 = new ProofLine(od, currentLineNumber, rhs, this, 1);

        // Put it together and return it
        return resultProof1.packageAsArray(resultProof2);
    }

    /**
     * Any formula can be disjoined, so there is nothing to reject.
     */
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
        return this.lineNumberToString() + "\\/I";
    }
}
