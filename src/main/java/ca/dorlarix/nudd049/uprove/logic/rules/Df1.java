package ca.dorlarix.nudd049.uprove.logic.rules;

import ca.dorlarix.nudd049.uprove.logic.Connective;
import ca.dorlarix.nudd049.uprove.logic.Dependency;
import ca.dorlarix.nudd049.uprove.logic.Formula;
import ca.dorlarix.nudd049.uprove.logic.ProofLine;
import ca.dorlarix.nudd049.uprove.logic.Rule;
import ca.dorlarix.nudd049.uprove.logic.connectives.And;
import ca.dorlarix.nudd049.uprove.logic.connectives.Equivalence;
import ca.dorlarix.nudd049.uprove.logic.connectives.Implication;

/**
 * Turns (A -> B) & (B -> A) into A <-> B, keeping the dependency of the conjunction.
 */
public class Df1 extends Rule {
    @Override
    protected ProofLine[] applyWithoutChecks(ProofLine[] lines, int currentLineNumber) {
        // Get the relavant subformulas
        Connective f = (Connective) lines[0].getFormula();
        // Only the first implication is read; checkArguments has already ensured the second is its
        // mirror image.
        Formula p = ((Connective) f.getSubformula1()).getSubformula1();
        Formula q = ((Connective) f.getSubformula1()).getSubformula2();

        // Create the equivalence
        Equivalence result = new Equivalence(p, q);

        // Extract the dependency
        Dependency d = lines[0].getDependency();

        // Package it all together and return
        return new ProofLine(d, currentLineNumber, result, this).packageAsArray();
    }

    /**
     * Example: (p -> q) & (q -> p) passes; (p -> q) & (p -> q) fails because the second
     * implication is not reversed.
     */
    @Override
    public boolean checkArguments(ProofLine[] lines) {
        // Extract the original formula
        Formula f = lines[0].getFormula();

        // Must be an and statement
        if(!(f instanceof And))
            return false;

        // Get the sub formulas
        Formula f1 = ((Connective) f).getSubformula1();
        Formula f2 = ((Connective) f).getSubformula2();

        // Both sub formulas must be an implication
        if(!(f1 instanceof Implication))
            return false;
        if(!(f2 instanceof Implication))
            return false;

        // Extract the nested p and q formulas
        Formula p1 = ((Connective) f1).getSubformula1();
        Formula p2 = ((Connective) f1).getSubformula2();
        Formula q1 = ((Connective) f2).getSubformula1();
        Formula q2 = ((Connective) f2).getSubformula2();

        // Ensure that the left of f1 and right of f2 are same
        if(!p1.equals(q2))
            return false;

        // Ensure that the right of f1 and left of f2 are same
        if(!p2.equals(q1))
            return false;

        // No errors, return true
        return true;
    }

    @Override
    public int getNumberOfArguments() {
        return 1;
    }

    @Override
    public String toString() {
        return this.lineNumberToString() + "Df";
    }
}
