/*
 * Shows the rule names from Main.getRules() in a drop-down list and keeps a text area, given by
 * the caller, filled with what the picked rule takes and derives. Each pick fires the action
 * listener, which looks up the rule's text in a fixed switch and writes it into the text area. The
 * constructor also writes it once, so a description is shown before any pick.
 */
package ca.dorlarix.nudd049.uprove.ui;

import ca.dorlarix.nudd049.uprove.logic.Main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JTextArea;

/** A combo box of the rules of uProve, which shows what the picked rule does.
 *
 */
@SuppressWarnings("serial")
public class RuleComboBox extends JComboBox<String> {

    /**
     * Shared with the caller; its whole text is replaced on every pick, so other text put there is
     * lost.
     */
    private JTextArea description;

    /** Create the combo box
     *
     * @param description The text area that shows the picked rule's description
     */
    public RuleComboBox(JTextArea description) {
        // The item strings are the case keys of getDescription, so a name added to Main.getRules()
        // without a matching case here shows an empty description.
        super(Main.getRules());
        // Must be assigned before showDescription runs below, since that method writes to this
        // field.
        this.description = description;
        addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                showDescription();
            }
        });
        // Describes the item selected by default (the first rule, Assumption) so the text area is
        // not blank at start.
        showDescription();
    }

    private void showDescription() {
        description.setText(getDescription((String) getSelectedItem()));
        // Moves the caret back to the start so the view shows the top of the new text, not the
        // place the caret held in the old one.
        description.setCaretPosition(0);
    }

    /** Get the description of a rule
     *
     * @param rule The rule's class name, as in Main.getRules()
     * @return What the rule takes and what it derives
     */
    private static String getDescription(String rule) {
        // Keys match names exactly, case included; for example picking "DN" shows the double
        // negation text.
        switch (rule) {
            case "Assumption":
                return "Assumption: takes no lines. Assumes any formula, which you type in for the placeholder [?]. "
                        + "The new line depends on itself.";
            case "Copy":
                return "Copy: takes one line A and writes A again, with the same dependencies.";
            case "AndIntro":
                return "&I (and introduction): takes a line A and a line B and derives A & B, "
                        + "depending on what both lines depend on.";
            case "AndElim":
                return "&E (and elimination): takes a line A & B and derives A, or B, with the same dependencies.";
            case "OrIntro":
                return "\\/I (or introduction): takes a line A and derives A \\/ [?] or [?] \\/ A, "
                        + "where you type in a formula for the placeholder [?].";
            case "OrElim":
                return "\\/E (or elimination): takes five lines: A \\/ B, an assumption A, a line C derived from it, "
                        + "an assumption B and a line C derived from that. Derives C, no longer depending on the two assumptions.";
            case "ImplicationIntro":
                return "->I (implication introduction): takes an assumption A and a line B, and derives A -> B, "
                        + "no longer depending on the assumption A.";
            case "ImplicationElim":
                return "->E (implication elimination, modus ponens): takes a line A -> B and a line A, "
                        + "and derives B, depending on what both lines depend on.";
            case "NotIntro":
                return "~I (not introduction): takes an assumption A and a line _|_ (contradiction), and derives ~A, "
                        + "no longer depending on the assumption A.";
            case "NotElim":
                return "~E (not elimination): takes a line ~A and a line A, and derives the contradiction _|_, "
                        + "depending on what both lines depend on.";
            case "DN":
                return "DN (double negation): takes a line ~~A and derives A, with the same dependencies.";
            case "EFQ":
                return "EFQ (ex falso quodlibet): takes a line _|_ (contradiction) and derives any formula, "
                        + "which you type in for the placeholder [?].";
            case "Df1":
                return "Df (definition of equivalence): takes a line (A -> B) & (B -> A) and derives A <-> B.";
            case "Df2":
                return "Df (definition of equivalence): takes a line A <-> B and derives (A -> B) & (B -> A).";
            // Any name without a case gets an empty description rather than an error.
            default:
                return "";
        }
    }
}
