package ca.dorlarix.nudd049.uprove.logic.rules;

import ca.dorlarix.nudd049.uprove.logic.Dependency;
import ca.dorlarix.nudd049.uprove.logic.Placeholder;
import ca.dorlarix.nudd049.uprove.logic.ProofLine;
import ca.dorlarix.nudd049.uprove.logic.Rule;

/**
 * Opens a new assumption: takes no input lines and yields a Placeholder formula.
 */
public class Assumption extends Rule {
    //Methods
    /* =================================================
    Operations
    ================================================== */
    @Override
    protected ProofLine[] applyWithoutChecks(ProofLine[] lines, int currentLineNumber) {
        // Create a new Placeholder Formula
        Placeholder p = new Placeholder();

        // Create a new Dependency
        Dependency newDependency = new Dependency();

        // Create the new proofline
        ProofLine pl = new ProofLine(newDependency, currentLineNumber, p, this);

        // Update new ProofLine's dependency to include itself
        pl.getDependency().addProofLine(pl);

        // Package as an array and return it
        return pl.packageAsArray();
    }

    @Override
    public boolean checkArguments(ProofLine[] lines) {
        return true;
    }

    @Override
    public int getNumberOfArguments() {
        return 0;
    }

    @Override
    public String toString() {
        return "Assumption";
    }
}
