/*
 * Binary conjunction node in the formula tree: both operands go to Connective, checkInput rejects
 * a missing one with IllegalArgumentException, and symbolToString gives '&' as its printed
 * operator.
 */
package ca.dorlarix.nudd049.uprove.logic.connectives;

import ca.dorlarix.nudd049.uprove.logic.Connective;
import ca.dorlarix.nudd049.uprove.logic.Formula;

/**
 * Represents an 'and' statement in propositional logic.
 */
public class And extends Connective {

    public And(Formula f1, Formula f2) {
        super(f1, f2);
    }

    @Override
    protected void checkInput(Formula f1, Formula f2) {
        if (f1 == null || f2 == null) {
            throw new IllegalArgumentException("An 'and' requires two formulas");
        }
    }

    @Override
    public String symbolToString() {
        return "&";
    }

}
