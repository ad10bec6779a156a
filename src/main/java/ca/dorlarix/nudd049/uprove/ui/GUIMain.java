/*
 * Builds the Swing window of a natural deduction proof editor and links it to a UIConnector. The
 * window has menus, a left column with a title blurb and a rule tab, and a right column with a
 * proof tab above suggestion and conclusion tabs. User actions go out to uic, and uic calls back
 * into the public methods (createAndAddProofLine, createAndAddSuggestion, emptyProofPanel,
 * emptySuggestionPanel, setConclusion, proofCompleted) to redraw those tabs. Selection state is
 * kept in selectedLines, with one flag per row added through createAndAddProofLine, and the whole
 * array goes to uic.updateSuggestions on every click on a proof row. The constructor must finish
 * building the menu, panels and file chooser before any callback arrives, because those steps fill
 * the fields the later methods use.
 */
package ca.dorlarix.nudd049.uprove.ui;

import ca.dorlarix.nudd049.uprove.logic.Main;
import ca.dorlarix.nudd049.uprove.logic.UIConnector;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.filechooser.FileFilter;

/** The GUI for uProve
 *
 */
@SuppressWarnings("serial")
public class GUIMain extends JFrame {

    private JMenuItem menuItemNew;
    private JMenuItem menuItemOpen;
    private JMenuItem menuItemSave;
    private JMenuItem menuItemExit;
    private JMenuItem menuItemIntroduction;
    private JMenuItem menuItemAbout;
    private JMenuItem menuItemWebsite;
    private JPanel jPanelProof;
    private JPanel jPanelSuggestions;
    private JPanel jPanelConclusion;

    /**
     * White background for unselected proof rows and for the panels behind the proof and
     * suggestion lists, so empty space matches the rows.
     */
    private Color colorNotSelected = new Color(255, 255, 255);
    /**
     * Highlight colour that proofLineClicked returns when a row changes from unselected to
     * selected.
     */
    private Color colorSelected = new Color(255, 162, 255);
    /**
     * Holds one flag per proof row, where index i is the row at position i in jPanelProof. It
     * starts empty and grows by one for each row added.
     */
    private boolean[] selectedLines = new boolean[0];
    /**
     * One chooser serves both openProof and saveProof, so the .upr filter added in
     * createFileChooser applies to both dialogs.
     */
    private JFileChooser fc;

    /**
     * Receives every user action from the menus and clicks, and is the only link from this window
     * to the proof logic.
     */
    private UIConnector uic;

    /**
     * These values are passed to showHelp; HELP_ABOUT and any other value not matched there get
     * the default about text.
     */
    public static final int HELP_INTRODUCTION = 1;
    public static final int HELP_WEBSITE = 2;
    public static final int HELP_ABOUT = 3;

    /**
     * The order matters: createComponents assigns jPanelProof, jPanelSuggestions and
     * jPanelConclusion, and createFileChooser assigns fc, and later methods dereference all of
     * these.
     */
    public GUIMain(UIConnector uic) {
        this.uic = uic;
        setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        setTitle("uProve");
        createMenu();
        createComponents();
        createFileChooser();
        setSize(new Dimension(650, 400));
    }

    private void createMenu() {
        // Create menu
        JMenuBar menuBar = new JMenuBar();
        JMenu menuProof = new JMenu();

        menuItemNew = new JMenuItem();
        JSeparator jSeparator1 = new JSeparator();
        menuItemOpen = new JMenuItem();
        menuItemSave = new JMenuItem();
        JSeparator jSeparator2 = new JSeparator();
        menuItemExit = new JMenuItem();
        JMenu menuHelp = new JMenu();
        menuItemIntroduction = new JMenuItem();
        menuItemAbout = new JMenuItem();
        menuItemWebsite = new JMenuItem();
        JSeparator jSeparator3 = new JSeparator();
        JSeparator jSeparator4 = new JSeparator();

        // Proof
        menuProof.setText("Proof");

        menuItemNew.setText("New...");
        // Starting a new proof is handed straight to the connector, with no dialog or panel
        // clearing done here.
        menuItemNew.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                uic.newClicked();
            }
        });

        menuProof.add(menuItemNew);
        menuProof.add(jSeparator1);

        menuItemOpen.setText("Open...");
        menuItemOpen.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                // openProof shows the chooser and checks the file before the connector is
                // involved.
                openProof();
            }
        });
        menuProof.add(menuItemOpen);

        menuItemSave.setText("Save...");
        menuItemSave.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                saveProof();
            }
        });
        menuProof.add(menuItemSave);
        menuProof.add(jSeparator2);

        menuItemExit.setText("Exit");
        menuItemExit.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                // Exit goes through the connector instead of disposing the frame here.
                uic.exitClicked();
            }
        });
        menuProof.add(menuItemExit);

        menuBar.add(menuProof);

        // Help
        menuHelp.setText("Help");

        menuItemIntroduction.setText("Introduction");
        menuItemIntroduction.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                // The three Help items differ only in the constant they pass to showHelp.
                showHelp(HELP_INTRODUCTION);
            }
        });
        menuHelp.add(menuItemIntroduction);
        menuHelp.add(jSeparator3);

        menuItemWebsite.setText("Website");
        menuItemWebsite.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                showHelp(HELP_WEBSITE);
            }
        });
        menuHelp.add(menuItemWebsite);
        menuHelp.add(jSeparator4);

        menuItemAbout.setText("About");
        menuItemAbout.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                showHelp(HELP_ABOUT);
            }
        });
        menuHelp.add(menuItemAbout);

        menuBar.add(menuHelp);

        // Add menu
        setJMenuBar(menuBar);
    }

    /**
     * Builds the top left area: a large title label over a read-only, word-wrapped welcome text,
     * inside a 5-pixel empty border.
     */
    private JPanel createLeftTop() {
        JPanel scrollablePanel = new JPanel();

        JLabel titleLabel = new JLabel();

        titleLabel.setFont(new Font("Tahoma", Font.PLAIN, 24));
        titleLabel.setText("uProve");
        titleLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
        
        JTextArea welcomeText = new JTextArea("Welcome to uProve - a simple and easy-to-use program for making natural deduction proofs in propositional logic.");
        welcomeText.setEditable(false);
        welcomeText.setLineWrap(true);
        welcomeText.setWrapStyleWord(true);

        //scroll area
        welcomeText.setPreferredSize(new Dimension(50, 50));
        // Takes the look-and-feel label colours so the text area looks like a plain wrapped label
        // instead of an input field.
        welcomeText.setBackground((Color) javax.swing.UIManager.get("Label.background"));
        welcomeText.setForeground((Color) javax.swing.UIManager.get("Label.foreground"));
        welcomeText.setBorder(null);
        JScrollPane jScrollPane2 = new JScrollPane();
        // Horizontal scrolling is turned off so the wrapping text only flows down and scrolls
        // vertically.
        jScrollPane2.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        jScrollPane2.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        jScrollPane2.setViewportView(welcomeText);
        jScrollPane2.setBorder(null);
        jScrollPane2.setAlignmentX(Component.LEFT_ALIGNMENT);
        welcomeText.setAlignmentX(Component.LEFT_ALIGNMENT);

        // Both children set LEFT_ALIGNMENT above, because BoxLayout lines up children by their
        // alignmentX and mixed values would offset them.
        scrollablePanel.setLayout(new BoxLayout(scrollablePanel, BoxLayout.PAGE_AXIS));
        scrollablePanel.add(titleLabel);
        scrollablePanel.add(jScrollPane2);

        //borderpanel
        JPanel borderPanel = new JPanel();
        borderPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        borderPanel.setLayout(new BorderLayout());

        borderPanel.add(scrollablePanel, BorderLayout.CENTER);

        return borderPanel;
    }

    /**
     * Builds the Rules tab, with a RuleComboBox on top of a read-only description area. The area
     * is created first because the combo box takes it as its constructor argument.
     */
    private JPanel createLeftBottom() {
        final JTextArea description = new JTextArea("");

        RuleComboBox combo = new RuleComboBox(description);
        JPanel panel2 = new JPanel();
        panel2.setLayout(new BorderLayout());
        panel2.add(combo, BorderLayout.WEST);
        panel2.setAlignmentX(Component.LEFT_ALIGNMENT);
        description.setAlignmentX(Component.LEFT_ALIGNMENT);
        description.setAlignmentY(Component.TOP_ALIGNMENT);
        description.setEditable(false);
        description.setLineWrap(true);
        description.setWrapStyleWord(true);
        description.setBackground((Color) javax.swing.UIManager.get("Label.background"));
        description.setForeground((Color) javax.swing.UIManager.get("Label.foreground"));
        description.setBorder(BorderFactory.createEmptyBorder(5, 0, 0, 0));
        // A preferred height of 450 makes the bordered panel much taller than the scroll pane's
        // preferred height of 50, so the text can be scrolled.
        description.setPreferredSize(new Dimension(50, 450));

        //borderpanel
        JPanel borderPanel = new JPanel();
        borderPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        borderPanel.setLayout(new BorderLayout());
        borderPanel.add(panel2, BorderLayout.NORTH);
        borderPanel.add(description, BorderLayout.CENTER);

        //scollpane
        JScrollPane jScrollPane2 = new JScrollPane();
        jScrollPane2.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        jScrollPane2.setViewportView(borderPanel);
        jScrollPane2.setPreferredSize(new Dimension(70, 50));

        JTabbedPane tabbedPane = new JTabbedPane();
        tabbedPane.addTab("Rules", jScrollPane2);


        JPanel borderPanel2 = new JPanel();
        borderPanel2.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        borderPanel2.setLayout(new BorderLayout());
        borderPanel2.add(tabbedPane, BorderLayout.CENTER);

        return borderPanel2;
    }

    /**
     * Assigns jPanelProof, the container that receives each proof row. Placing it in
     * BorderLayout.NORTH gives the rows their preferred height at the top, while the white backing
     * panel fills the space below.
     */
    private JPanel createRightTop() {
        jPanelProof = new JPanel();

        jPanelProof.setLayout(new BoxLayout(jPanelProof, BoxLayout.PAGE_AXIS));

        //panel with default background
        JPanel defaultBackgroundPanel = new JPanel();
        defaultBackgroundPanel.setLayout(new BorderLayout());
        defaultBackgroundPanel.setBackground(colorNotSelected);
        defaultBackgroundPanel.add(jPanelProof, BorderLayout.NORTH);

        //scollpane
        JScrollPane jScrollPane2 = new JScrollPane();
        jScrollPane2.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        jScrollPane2.setViewportView(defaultBackgroundPanel);

        JTabbedPane tabbedPane = new JTabbedPane();
        tabbedPane.addTab("Proof", jScrollPane2);


        JPanel borderPanel2 = new JPanel();
        borderPanel2.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        borderPanel2.setLayout(new BorderLayout());
        borderPanel2.add(tabbedPane, BorderLayout.CENTER);

        return borderPanel2;
    }

    /**
     * Assigns jPanelSuggestions, built like the proof list: a vertical BoxLayout kept at NORTH of
     * a white backing panel inside a vertical-only scroll pane.
     */
    private JScrollPane createSuggestionsPanel() {
        //create suggestion panel
        jPanelSuggestions = new JPanel();
        jPanelSuggestions.setLayout(new BoxLayout(jPanelSuggestions, BoxLayout.PAGE_AXIS));

        //panel with default background
        JPanel defaultBackgroundPanel2 = new JPanel();
        defaultBackgroundPanel2.setLayout(new BorderLayout());
        defaultBackgroundPanel2.setBackground(colorNotSelected);
        defaultBackgroundPanel2.add(jPanelSuggestions, BorderLayout.NORTH);

        //scollpane
        JScrollPane jScrollPane3 = new JScrollPane();
        jScrollPane3.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        jScrollPane3.setViewportView(defaultBackgroundPanel2);

        return jScrollPane3;
    }
    /**
     * Builds the tab pair below the proof tab. The conclusion panel starts with a placeholder
     * label, which setConclusion later replaces.
     */
    private JPanel createRightBottom() {
        // Create conclusion box
        jPanelConclusion = new JPanel(new BorderLayout());
        jPanelConclusion.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        jPanelConclusion.add(new JLabel("No proof opened."), BorderLayout.NORTH);

        // Create suggestion box
        JScrollPane jScrollPane3 = createSuggestionsPanel();

        JScrollPane jScrollPane4 = new JScrollPane();
        jScrollPane4.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        jScrollPane4.setViewportView(jPanelConclusion);

        JTabbedPane tabbedPane = new JTabbedPane();
        tabbedPane.addTab("Suggestions", jScrollPane3);
        tabbedPane.addTab("Conclusion", jScrollPane4);

        JPanel borderPanel2 = new JPanel();
        borderPanel2.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        borderPanel2.setLayout(new BorderLayout());
        borderPanel2.add(tabbedPane, BorderLayout.CENTER);

        return borderPanel2;
    }

    /**
     * This function creates the layout for the GUI.
     */
    private void createComponents() {
        //get content pane
        Container c = getContentPane();

        //set layout
        c.setLayout(new GridBagLayout());

        // This single constraints object is reused for every add, and each field is set again
        // before each call. That works because GridBagLayout stores its own copy of the
        // constraints when a component is added.
        GridBagConstraints g = new GridBagConstraints();
        g.fill = GridBagConstraints.BOTH;

        JPanel leftTopPanel = createLeftTop();
        JPanel leftBottomPanel = createLeftBottom();
        JPanel rightTopPanel = createRightTop();
        JPanel rightBottomPanel = createRightBottom();

        JPanel left = new JPanel();
        left.setLayout(new GridBagLayout());

        //add leftTopPanel to left panel
        g.gridx = 0;
        g.gridy = 0;
        g.gridwidth = 1;
        g.gridheight = 1;
        // Weights of 1 for the top cell and 0.7 for the bottom cell split extra height in a 1 :
        // 0.7 ratio, and the right column below uses the same ratio.
        g.weighty = 1;
        g.weightx = 1;
        left.add(leftTopPanel, g);

        //add leftBottomPanel to left panel
        g.gridx = 0;
        g.gridy = 1;
        g.gridwidth = 1;
        g.gridheight = 1;
        g.weighty = 0.7;
        g.weightx = 1;
        left.add(leftBottomPanel, g);

        //create divider
        final JSeparator separator1 = new JSeparator();
        separator1.setOrientation(SwingConstants.VERTICAL);

        JPanel jPanelDivider = new JPanel();
        jPanelDivider.setLayout(new BorderLayout());
        jPanelDivider.add(left, BorderLayout.CENTER);
        jPanelDivider.add(separator1, BorderLayout.EAST);

        //add divider
        g.gridx = 0;
        g.gridy = 0;
        g.gridwidth = 1;
        g.gridheight = 1;
        g.weighty = 1;
        // The left column weightx of 0.5 against the right column's 1 gives the right side about
        // two thirds of any extra width.
        g.weightx = 0.5;
        c.add(jPanelDivider, g);

        JPanel right = new JPanel();
        right.setBackground(Color.WHITE);
        right.setLayout(new GridBagLayout());

        //add rightTopPanel to right panel
        g.gridx = 0;
        g.gridy = 0;
        g.gridwidth = 1;
        g.gridheight = 1;
        g.weighty = 1;
        g.weightx = 1;
        right.add(rightTopPanel, g);

        //add rightBottomPanel to right panel
        g.gridx = 0;
        g.gridy = 1;
        g.gridwidth = 1;
        g.gridheight = 1;
        g.weighty = 0.7;
        g.weightx = 1;
        right.add(rightBottomPanel, g);
        
        //add right to content pane
        g.gridx = 1;
        g.gridy = 0;
        g.gridwidth = 1;
        g.gridheight = 1;
        g.weighty = 1;
        g.weightx = 1;
        c.add(right,g);
    }

    /**
     * Scans the parent's children by equals and returns the position of the last match, or -1 if
     * none matches. This position in jPanelProof or jPanelSuggestions is what is used as the row
     * index. The component must already have a parent.
     */
    private int getComponentIndex(Component c) {
        Container parent = c.getParent();

        Component[] children = parent.getComponents();

        int selectedIndex = -1;
        for (int i = 0; i < children.length; i++) {
            if (children[i].equals(c)) {
                selectedIndex = i;
            }
        }
        return selectedIndex;
    }

    private void createFileChooser() {
        fc = new JFileChooser();
        // Accepts directories so the user can browse into folders, and accepts files whose name
        // ends exactly in ".upr", which is case-sensitive.
        fc.addChoosableFileFilter(new FileFilter() {

            @Override
            public String getDescription() {
                return "uProve proofs";
            }

            @Override
            public boolean accept(File f) {
                if (f.isDirectory()) {
                    return true;
                } else {
                    // Names shorter than four characters are rejected first, so the substring
                    // below cannot get a negative start. For example, "a.upr" has length 5 and
                    // substring(1) is ".upr".
                    if (f.getName().length() < 4) {
                        return false;
                    }
                    return f.getName().substring(f.getName().length() - 4).equals(".upr");
                }
            }
        });
    }

    /**
     * Builds one row of four labels: number, assumptions, formula and rule. Both proof rows and
     * suggestions use it.
     */
    private JPanel createProofLine(String number, String assumptions, String formula, String rule) {
        GridBagConstraints g = new GridBagConstraints();
        g.fill = GridBagConstraints.BOTH;

        JPanel panel = new JPanel();
        panel.setBackground(colorNotSelected);
        panel.setLayout(new GridBagLayout());
        panel.setBorder(BorderFactory.createEmptyBorder(2, 5, 2, 5));

        JLabel jLabelNumber = new JLabel(number);
        JLabel jLabelDepend = new JLabel(assumptions);
        JLabel jLabelFormula = new JLabel(formula);
        JLabel jLabelRule = new JLabel(rule);

        //set size
        jLabelNumber.setPreferredSize(new Dimension(30, 15));
        jLabelDepend.setPreferredSize(new Dimension(20, 15));
        jLabelFormula.setPreferredSize(new Dimension(120, 15));
        jLabelRule.setPreferredSize(new Dimension(30, 15));

        //add items
        //add number
        g.gridx = 0;
        g.gridy = 0;
        g.gridwidth = 1;
        g.gridheight = 1;
        g.weighty = 1;
        // The column weights of 0.15, 0.1, 0.6 and 0.15 add up to 1, so the formula column gets
        // 60% of any width beyond the preferred sizes set above.
        g.weightx = 0.15;
        panel.add(jLabelNumber, g);

        //add depend
        g.gridx = 1;
        g.gridy = 0;
        g.gridwidth = 1;
        g.gridheight = 1;
        g.weighty = 1;
        g.weightx = 0.1;
        panel.add(jLabelDepend, g);

        //add formula
        g.gridx = 2;
        g.gridy = 0;
        g.gridwidth = 1;
        g.gridheight = 1;
        g.weighty = 1;
        g.weightx = 0.6;
        panel.add(jLabelFormula, g);

        //add rule
        g.gridx = 3;
        g.gridy = 0;
        g.gridwidth = 1;
        g.gridheight = 1;
        g.weighty = 1;
        g.weightx = 0.15;
        panel.add(jLabelRule, g);

        return panel;
    }

    /** Create an proof line, and add it to the current proof
     *
     * @param number Line number
     * @param assumptions Assumptions
     * @param formula The formula
     * @param rule The used rule
     */
    public void createAndAddProofLine(String number, String assumptions, String formula, String rule) {
        JPanel panel = createProofLine(number, assumptions, formula, rule);

        // The flag slot is added before the row is shown, so the array length already matches the
        // row count when a click arrives.
        incrementSelectedLinesArray();

        panel.addMouseListener(
                new MouseAdapter() {

                    @Override
                    public void mouseClicked(MouseEvent e) {
                        // The clicked panel's position in jPanelProof selects the flag. The toggle
                        // returns the colour for the new state, and the row is then repainted with
                        // it.
                        Color color = proofLineClicked(getComponentIndex(e.getComponent()));
                        e.getComponent().setBackground(color);
                    }
                });

        // The new row goes at the end, so its child index equals the index of the flag slot just
        // added.
        jPanelProof.add(panel);
        validate();
    }

    /** Create a suggestion, and add it to the current list of suggestions.
     * 
     * @param number Line number
     * @param assumptions Assumptions
     * @param formula The formula
     * @param rule The used rule
     */
    public void createAndAddSuggestion(String number, String assumptions, String formula, String rule) {
        JPanel panel = createProofLine(number, assumptions, formula, rule);

        // A suggestion click only reports its position in jPanelSuggestions; suggestions keep no
        // selection flags and no highlight.
        panel.addMouseListener(
                new MouseAdapter() {

                    @Override
                    public void mouseClicked(MouseEvent e) {
                        suggestionClicked(getComponentIndex(e.getComponent()));
                    }
                });

        jPanelSuggestions.add(panel);
        validate();
    }

    /**
     * Toggles one row's flag and returns the matching colour. For example, with [false, true],
     * clicking index 0 returns colorSelected, leaves [true, true] and sends that array to uic. An
     * index outside the array, such as -1, throws.
     */
    private Color proofLineClicked(int lineClicked) {
        Color color = colorNotSelected;

        if (!selectedLines[lineClicked]) {
            color = colorSelected;
        }

        selectedLines[lineClicked] = !selectedLines[lineClicked];
        // The connector receives the whole selection after every toggle, not just the row that
        // changed.
        uic.updateSuggestions(selectedLines);
        validate();
        return color;
    }

    /**
     * Grows selectedLines by copying it into an array one longer, so earlier flags keep their
     * indexes and the new last slot is unselected.
     */
    private void incrementSelectedLinesArray() {
        //increment selectedLines
        boolean[] temp = new boolean[selectedLines.length + 1];
        for (int j = 0; j < selectedLines.length; j++) {
            temp[j] = selectedLines[j];
        }

        temp[selectedLines.length] = false;
        selectedLines = temp;
    }

    /** Remove all proof lines
     * 
     */
    public void emptyProofPanel() {
        // The flags are reset together with the rows, so rows added later start at index 0 without
        // picking up stale selections.
        selectedLines = new boolean[0];

        jPanelProof.removeAll();
        validate();
    }

    /** Remove all suggestions
     * 
     */
    public void emptySuggestionPanel() {
        jPanelSuggestions.removeAll();
        validate();
    }

    /** Set the conclusion to be the given conclusion. 
     * @param lines Lines to be shown in the conclusion tab.
     */
    public void setConclusion(String lines) {
        // Replaces the placeholder or any earlier conclusion with a fixed heading and the given
        // text as a single label.
        jPanelConclusion.removeAll();
        jPanelConclusion.add(new JLabel("The goal formula for this proof is:"), BorderLayout.NORTH);
        JLabel lineJLabel = new JLabel(lines);
        jPanelConclusion.add(lineJLabel, BorderLayout.CENTER);
    }

    /** Handles cases where a suggestion was clicked
     * @param lineClicked the line number that was clicked
     */
    public void suggestionClicked(int lineClicked) {
        // The index is the suggestion's position in the suggestion list, and the connector decides
        // what row to add.
        uic.addSuggestionAsProofLine(lineClicked);
    }

    /** Display a proof completed message
     *
     */
    public void proofCompleted() {
        // Clears the suggestions, then adds a separator and a message to the end of the proof
        // list. This panel has no selectedLines slot and no mouse listener, so clicking it never
        // looks up an index.
        emptySuggestionPanel();

        JPanel panel = new JPanel(new BorderLayout());
        panel.setBackground(colorNotSelected);
        //create separator
        JSeparator separator = new JSeparator();
        separator.setForeground(Color.BLACK);
        panel.add(separator, BorderLayout.NORTH);

        JLabel jLabelText = new JLabel("Proof completed!");
        jLabelText.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        panel.add(jLabelText, BorderLayout.CENTER);
        jPanelProof.add(panel);
        validate();
    }

    /**
     * Shows a save dialog and adds ".upr" when the chosen path lacks it, so "proof" becomes
     * "proof.upr" and "x.UPR" becomes "x.UPR.upr". Cancelling the dialog saves nothing.
     */
    public void saveProof() {
        int returnVal = fc.showSaveDialog(this);

        if (returnVal == JFileChooser.APPROVE_OPTION) {
            File file = fc.getSelectedFile();

            // Append .upr to the filename if it is not done already
            String name = file.getPath();
            if (!(name.length() >= 4 && name.substring(name.length() - 4).equals(".upr"))) {
                file = new File(name + ".upr");
            }

            // Check if file exist, and if it does ask if it should be overwritten
            if (file.exists() && (JOptionPane.showConfirmDialog(this, "The file " + file.getName() + " exists. Do you want to overwrite it?", "File exists", JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION)) {
                saveProof();
                return;
            }

            uic.saveProof(file);
        }
    }

    /**
     * Checks the chosen file exists before handing it on, because a typed name in the open dialog
     * can point to a missing file.
     */
    public void openProof() {
        int returnVal = fc.showOpenDialog(this);

        if (returnVal == JFileChooser.APPROVE_OPTION) {
            File file = fc.getSelectedFile();

            // Check if file exist
            if (!file.exists()) {
                showErrorMessage("File does not exist!");
            } else {
                uic.openProof(file);
            }
        }
    }

    /** Show the help window
     *
     * @param helpType The type of content the user whishes to get
     */
    public void showHelp(int helpType) {
        // The default text is the About message, shown for HELP_ABOUT and for any value matched by
        // neither branch below.
        String message = new String("uProve" + "\nVersion: " + Main.getVersion() + "\n\nDeveloper: Alex Sample\n" + "Website: http://uprove.example\n" + "Contact: contact@uprove.example");

        if (helpType == GUIMain.HELP_INTRODUCTION) {
            message = "No proof is initialized when uProve is started. You can initialize a proof by either starting a new proof"
                    + "\nor opening one from a file, both options are available from the File menu."
                    + "\nThe proof is built by clicking on the lines to which you want to apply a rule to. "
                    + "\nA list of suggestion is shown and you can select a suggestion by clicking on it."
                    + "\nIf the suggestion contains a placeholder you will be asked to enter a formula to replace that placeholder."
                    + "\nWhen you have reached your the expected conclusion a message will appear in the proof box."
                    + "\nYou can save your proof by using the option in the File menu. uProve proofs uses the extension .upr."
                    + "\n\nSYMBOLS USED\n"
                    + "[?] - placeholder\n"
                    + "~ - not (can also be written as - in input boxes\n"
                    + "-> - implication\n"
                    + "<-> - equivalence \n"
                    + "\\/ - or \n"
                    + "& - and\n"
                    + "_|_ - contradiction\n";
        } else if (helpType == GUIMain.HELP_WEBSITE) {
            message = "This program's website is located at http://uprove.example.\n\nPlease visit the website for further information about this program, and to leave your feedback.\n" +
                    "If a new verson of this program is available, you will be able to download it from the website.";
        }
        // All three help types use the same modal information dialog titled "Help".
        JOptionPane.showMessageDialog(this, message, "Help", JOptionPane.INFORMATION_MESSAGE);
    }

    /** Shows an error message.
     * 
     * @param msg The message to be shown.
     */
    public void showErrorMessage(String msg) {
        // A modal dialog that blocks until it is dismissed; openProof uses it for a missing file.
        JOptionPane.showMessageDialog(this, msg, "An error occured", JOptionPane.ERROR_MESSAGE);
    }
}
