package ca.dorlarix.nudd049.uprove.logic;

import javax.swing.SwingUtilities;

/**
 * The Main class starts uProve and names its rules and version.
 *
 */
public class Main
{
	private static final String VERSION = "1.0";

	// The classes of logic.rules, in the order their suggestions are listed
	private static final String[] RULES = {"Assumption", "Copy", "AndIntro", "AndElim", "OrIntro", "OrElim",
		"ImplicationIntro", "ImplicationElim", "NotIntro", "NotElim", "DN", "EFQ", "Df1", "Df2"};

	/**
	 * Get the simple class names of the rules in logic.rules.
	 * @return The names of the rules.
	 */
	public static String[] getRules()
	{
		return RULES.clone();
	}

	/**
	 * Get the version of uProve.
	 * @return The version as a string.
	 */
	public static String getVersion()
	{
		return VERSION;
	}

	/**
	 * Start uProve: create the UIConnector with its window and show it.
	 * @param args Not used.
	 */
	public static void main(String[] args)
	{
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				new UIConnector().getGUI().setVisible(true);
			}
		});
	}
}
