/*
 * Unary negation node that keeps its operand in Connective's first slot and leaves the second
 * null, and prints as '~' directly followed by its operand's text.
 */
package ca.dorlarix.nudd049.uprove.logic.connectives;

import ca.dorlarix.nudd049.uprove.logic.Connective;
import ca.dorlarix.nudd049.uprove.logic.Formula;

/**
 * Represents a 'not' statement in propositional logic.
 */
public class Not extends Connective {

    //Methods
    /* =================================================
     Construction
     ================================================== */
    public Not(Formula f1, Formula f2) {
        super(f1, f2);
    }

    /**
     * Single-operand form that passes null as the second operand, which is the only second value
     * checkInput accepts.
     */
    public Not(Formula f) {
        super(f, null);
    }

    @Override
    protected void checkInput(Formula f1, Formula f2) {
        if (f1 == null || f2 != null) {
            throw new IllegalArgumentException("A 'not' requires one formula");
        }
    }

    /* =================================================
     Operations
     ================================================== */
    @Override
    public String symbolToString() {
        return "~";
    }

    /**
     * No parentheses are added around the operand: a Not of P prints as '~' followed by P's own
     * text.
     */
    @Override
    public String toString(boolean parentheses) {
        String result = symbolToString();

        if (formula1 != null) {
            result += (formula1.toString());
        }

        return result;
    }
}
