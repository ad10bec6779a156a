package ca.dorlarix.nudd049.uprove.logic;

import ca.dorlarix.nudd049.uprove.ui.GUIMain;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Vector;

import javax.swing.JOptionPane;

/**
 * The UIConnector class joins the window (GUIMain) to the current Proof: it
 * starts, shows, extends, saves and opens proofs for the window.
 *
 */
public class UIConnector
{
	private GUIMain gui;
	private FormulaParser parser = new FormulaParser();
	private Proof proof = null;
	private ProofLine[] suggestions = new ProofLine[0];

	/**
	 * Create the connector together with its window.
	 */
	public UIConnector()
	{
		this.gui = new GUIMain(this);
	}

	public GUIMain getGUI()
	{
		return this.gui;
	}

	/**
	 * Ask for the premises and the goal, and start a new proof with them.
	 */
	public void newClicked()
	{
		String premises = JOptionPane.showInputDialog(this.gui, "Enter the premises, separated by commas (none is allowed):");
		if (premises == null)
			return;
		String goal = JOptionPane.showInputDialog(this.gui, "Enter the goal formula:");
		if (goal == null)
			return;

		Proof newProof = new Proof();
		if (premises.trim().length() > 0)
		{
			for (String premise : premises.split(","))
			{
				Formula f = this.parseOrShowError(premise);
				if (f == null)
					return;
				newProof.addPremise(f);
			}
		}
		Formula conclusion = this.parseOrShowError(goal);
		if (conclusion == null)
			return;
		newProof.setConclusion(conclusion);

		this.proof = newProof;
		this.showProof();
	}

	/**
	 * End the program.
	 */
	public void exitClicked()
	{
		System.exit(0);
	}

	/**
	 * Show what every rule can derive from the selected proof lines.
	 * @param selectedLines For each proof line, true if it is selected.
	 */
	public void updateSuggestions(boolean[] selectedLines)
	{
		Vector<ProofLine> lines = new Vector<ProofLine>();
		for (int i=0; i<selectedLines.length; i++)
		{
			if (selectedLines[i])
				lines.add(this.proof.getProofLine(i));
		}
		this.suggestions = new RuleTester().test(lines.toArray(new ProofLine[lines.size()]), this.proof.getNextLineNumber());

		this.gui.emptySuggestionPanel();
		for (int i=0; i<this.suggestions.length; i++)
		{
			String[] s = this.suggestions[i].toStrings();
			this.gui.createAndAddSuggestion(s[1], s[0], s[2], s[3]);
		}
		this.gui.repaint();
	}

	/**
	 * Add a suggestion to the proof, first asking for the formula of its placeholder if it has one.
	 * @param index The position of the suggestion in the list shown.
	 */
	public void addSuggestionAsProofLine(int index)
	{
		ProofLine line = this.suggestions[index];
		if (line.hasPlaceholder())
		{
			String input = JOptionPane.showInputDialog(this.gui, "Enter the formula to put in place of [?] in " + line.getFormula().toString(true) + ":");
			if (input == null)
				return;
			Formula f = this.parseOrShowError(input);
			if (f == null)
				return;
			line.changePlaceholder(f);
		}

		this.proof.addProofLine(line);
		this.showProof();
	}

	/**
	 * Write the current proof to a file, as the steps that rebuild it.
	 * @param file The file to write.
	 */
	public void saveProof(File file)
	{
		if (this.proof == null)
		{
			this.gui.showErrorMessage("There is no proof to save.");
			return;
		}

		try (PrintWriter writer = new PrintWriter(new FileWriter(file)))
		{
			writer.println("Conclusion\t" + this.proof.getConclusion());
			for (ProofLine line : this.proof.getProofLines())
			{
				if (line.getJustification() instanceof Premise)
					writer.println("Premise\t" + line.getFormula());
				else
				{
					Rule rule = (Rule)line.getJustification();
					Formula placeholder = line.getPlaceholder();
					writer.println(rule.getClass().getSimpleName() + '\t' + ProofLine.getLineNumbersAsString(rule.getProofLines())
							+ '\t' + line.getSuggestionNumber() + '\t' + (placeholder == null ? "" : placeholder.toString()));
				}
			}
			if (writer.checkError())
				throw new IOException();
		}
		catch (IOException e)
		{
			this.gui.showErrorMessage("The proof could not be saved to " + file.getName() + ".");
		}
	}

	/**
	 * Rebuild a proof from a file written by saveProof, and show it.
	 * @param file The file to read.
	 */
	public void openProof(File file)
	{
		Proof newProof = new Proof();
		try (BufferedReader reader = new BufferedReader(new FileReader(file)))
		{
			String line;
			while ((line = reader.readLine()) != null)
				this.replayLine(newProof, line.split("\t", -1));
			if (newProof.getConclusion() == null)
				throw new IOException("No goal");
		}
		catch (Exception e)
		{
			this.gui.showErrorMessage("The file " + file.getName() + " could not be read as a proof.");
			return;
		}

		this.proof = newProof;
		this.showProof();
	}

	// Add one saved line to the proof: the goal, a premise, or a rule applied again.
	private void replayLine(Proof proof, String[] fields) throws Exception
	{
		if (fields[0].equals("Conclusion"))
			proof.setConclusion(this.readFormula(fields[1]));
		else if (fields[0].equals("Premise"))
			proof.addPremise(this.readFormula(fields[1]));
		else
		{
			Rule rule = (Rule)Class.forName(this.getClass().getPackage().getName() + ".rules." + fields[0]).getDeclaredConstructor().newInstance();
			String[] numbers = fields[1].length() == 0 ? new String[0] : fields[1].split(",");
			ProofLine[] lines = new ProofLine[numbers.length];
			for (int i=0; i<numbers.length; i++)
				lines[i] = proof.getProofLine(Integer.parseInt(numbers[i]) - 1);

			ProofLine line = rule.apply(lines, proof.getNextLineNumber())[Integer.parseInt(fields[2])];
			if (fields[3].length() > 0)
				line.changePlaceholder(this.readFormula(fields[3]));
			proof.addProofLine(line);
		}
	}

	private Formula readFormula(String s)
	{
		Formula f = this.parser.parse(s);
		if (f == null)
			throw new IllegalArgumentException("Not a formula: " + s);
		return f;
	}

	private Formula parseOrShowError(String s)
	{
		Formula f = this.parser.parse(s);
		if (f == null)
			this.gui.showErrorMessage("\"" + s.trim() + "\" is not a formula.");
		return f;
	}

	// Show the proof's lines and goal, then its suggestions or that it is completed.
	private void showProof()
	{
		this.gui.emptyProofPanel();
		ProofLine[] lines = this.proof.getProofLines();
		for (int i=0; i<lines.length; i++)
		{
			String[] s = lines[i].toStrings();
			this.gui.createAndAddProofLine(s[1], s[0], s[2], s[3]);
		}
		this.gui.setConclusion(this.proof.getConclusion().toString(true));

		if (this.proof.isProofCompleted())
		{
			this.gui.proofCompleted();
			this.gui.repaint();
		}
		else
			this.updateSuggestions(new boolean[lines.length]);
	}
}
