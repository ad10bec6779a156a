package ca.dorlarix.nudd049.uprove.logic.rules;

import ca.dorlarix.nudd049.uprove.logic.Contradiction;
import ca.dorlarix.nudd049.uprove.logic.Dependency;
import ca.dorlarix.nudd049.uprove.logic.Formula;
import ca.dorlarix.nudd049.uprove.logic.Placeholder;
import ca.dorlarix.nudd049.uprove.logic.ProofLine;
import ca.dorlarix.nudd049.uprove.logic.Rule;

/**
 * From a Contradiction any formula follows, so the result is a new Placeholder rather than a
 * concrete formula.
 */
public class EFQ extends Rule {
    //Methods
    /* =================================================
    Operations
    ================================================== */
    @Override
    protected ProofLine[] applyWithoutChecks(ProofLine[] lines, int currentLineNumber) {
        // Package a Placyholder to add onto a formula
        Formula suggestionFormula = new Placeholder();

        // Get the origin dependency
        Dependency od = lines[0].getDependency();

        // Create a new ProofLine with an attached PlaceHolder type
        ProofLine resultProof = new ProofLine(od, currentLineNumber, suggestionFormula, this);

        // Package it up and return them
        return resultProof.packageAsArray();
    }

    /**
     * A null formula fails instanceof and is rejected.
     */
    @Override
    public boolean checkArguments(ProofLine[] lines) {
        // Check if the incoming formula is a contradiction
        if(!(lines[0].getFormula() instanceof Contradiction))
            return false;

        return true;
    }

    @Override
    public int getNumberOfArguments() {
        return 1;
    }
}
