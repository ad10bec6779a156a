/*
 * Drives the real uProve window from the test thread, as a user would. Clicks and menu items are
 * posted with invokeLater, so a modal dialog they open does not block the test. answer and choose
 * then wait for that dialog and act inside it. Proof and suggestion lines are read as panels of
 * four labels, and every read of Swing state runs on the event thread through onEdt. Exit runs in
 * a child JVM, because it ends the whole program.
 */
package ca.dorlarix.nudd049.uprove.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import ca.dorlarix.nudd049.uprove.logic.Main;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Starts uProve with Main and uses it through its menus, dialogs and proof lines, as a user would.
 *
 */
class UProveWindowTest {

    private GUIMain window;

    @BeforeEach
    void start() {
        // Main.main only queues the window's creation on the event thread, so the test waits until
        // a GUIMain is showing.
        Main.main(new String[0]);
        window = waitFor(() -> showing(GUIMain.class));
    }

    @AfterEach
    void close() {
        onEdt(() -> window.dispose());
    }

    @Test
    void newProofShowsPremisesAndGoalThenCompletesByImplicationElim() {
        assertEquals("uProve", window.getTitle());
        newProof("p -> q, p", "q");
        assertEquals(List.of("(1) 1 p -> q Premise", "(2) 2 p Premise"), rows("Proof"));
        assertTrue(labels("Conclusion").contains("q"));
        // With no lines selected, the only suggestion is Assumption, numbered as the next line, 3.
        assertEquals(List.of("(3) 3 [?] Assumption"), rows("Suggestions"));

        // Both premises must be selected before ->E is offered.
        click("Proof", "p -> q Premise");
        click("Proof", "p Premise");
        assertTrue(rows("Suggestions").contains("(3) 1,2 q 1,2 ->E"));
        assertFalse(labels("Proof").contains("Proof completed!"));

        click("Suggestions", "q 1,2 ->E");
        assertEquals("(3) 1,2 q 1,2 ->E", rows("Proof").get(2));
        assertTrue(labels("Proof").contains("Proof completed!"));
    }

    @Test
    void placeholderIsAskedForBeforeTheLineIsAdded() {
        // An empty premise string gives a proof with a goal and no lines.
        newProof("", "p -> p");
        assertTrue(rows("Proof").isEmpty());

        click("Suggestions", "[?] Assumption");
        // "p &" does not parse, so an error dialog follows. answer(null) only presses OK on it,
        // and the line is never added.
        answer("p &");
        assertTrue(answer(null).contains("not a formula"));
        assertTrue(rows("Proof").isEmpty());
        click("Suggestions", "[?] Assumption");
        answer("p");
        click("Proof", "p Assumption");
        click("Suggestions", "p 1 Copy");
        click("Proof", "p Assumption");
        click("Proof", "p 1 Copy");
        click("Suggestions", "p -> p 1,2 ->I");

        assertEquals("(3) p -> p 1,2 ->I", rows("Proof").get(2));
        assertTrue(labels("Proof").contains("Proof completed!"));
    }

    @Test
    void formulaThatDoesNotParseGivesErrorAndNoProof() {
        // The premise "p" parses but the goal "p &" does not, so no proof replaces the initial
        // state, and the Conclusion tab keeps its initial text.
        menu("New...");
        answer("p");
        answer("p &");
        assertTrue(answer(null).contains("\"p &\" is not a formula"));
        assertTrue(rows("Proof").isEmpty());
        assertTrue(labels("Conclusion").contains("No proof opened."));
    }

    @Test
    void savedProofOpensWithSameLines(@TempDir Path dir) {
        newProof("p & q", "r -> (q \\/ s)");
        click("Suggestions", "[?] Assumption");
        answer("r");
        click("Proof", "p & q Premise");
        click("Suggestions", "q 1 &E");
        click("Proof", "q 1 &E");
        click("Suggestions", "q \\/ [?] 3 \\/I");
        answer("s");
        click("Proof", "r Assumption");
        click("Proof", "q \\/ s 3 \\/I");
        click("Suggestions", "r -> (q \\/ s) 2,4 ->I");
        List<String> lines = rows("Proof");
        assertEquals("(5) 1 r -> (q \\/ s) 2,4 ->I", lines.get(4));

        menu("Save...");
        // The name is given without an extension, and the saved file is expected to appear as
        // proof.upr.
        choose(dir.resolve("proof").toFile());
        assertTrue(dir.resolve("proof.upr").toFile().exists());
        // Saving to the same name again is expected to ask for confirmation. answer presses Yes or
        // OK and returns that message.
        menu("Save...");
        choose(dir.resolve("proof").toFile());
        assertTrue(answer(null).contains("The file proof.upr exists"));

        // A new window is started so that Open has to rebuild every line from the file alone.
        close();
        start();
        menu("Open...");
        choose(dir.resolve("proof.upr").toFile());
        assertEquals(lines, rows("Proof"));
        assertTrue(labels("Proof").contains("Proof completed!"));
        assertTrue(labels("Conclusion").contains("r -> (q \\/ s)"));
    }

    @Test
    void saveWithoutProofAndOpeningNonProofGiveErrors(@TempDir Path dir) throws Exception {
        menu("Save...");
        choose(dir.resolve("empty.upr").toFile());
        assertTrue(answer(null).contains("no proof to save"));

        newProof("p", "p");
        File notes = Files.writeString(dir.resolve("notes.upr"), "Premise\tp\nCopy\t7\t0\t\n").toFile();
        menu("Open...");
        choose(notes);
        assertTrue(answer(null).contains("could not be read as a proof"));
        assertEquals(List.of("(1) 1 p Premise"), rows("Proof"));
    }

    @Test
    void rulesTabDescribesPickedRule() {
        // The description area is found by the text it shows at first, which belongs to the first
        // rule, Assumption.
        JComboBox<?> rules = find(window, RuleComboBox.class).get(0);
        JTextArea description = (JTextArea) find(window, JTextArea.class).stream()
                .filter(area -> area.getText().startsWith("Assumption")).findFirst().orElseThrow();
        List<String> seen = new ArrayList<>();
        // The loop selects every rule in turn on the event thread and records its description,
        // then leaves ImplicationElim selected.
        onEdt(() -> {
            for (int i = 0; i < rules.getItemCount(); i++) {
                rules.setSelectedIndex(i);
                seen.add(description.getText());
            }
            rules.setSelectedItem("ImplicationElim");
        });
        assertEquals(List.of(Main.getRules()), items(rules));
        // Each of the 14 rules has a description that is not empty and differs from the others.
        assertEquals(14, seen.stream().distinct().filter(text -> !text.isEmpty()).count());
        assertTrue(description.getText().startsWith("->E"));
    }

    @Test
    void aboutShowsVersion() {
        menu("About");
        assertTrue(answer(null).contains("Version: " + Main.getVersion()));
    }

    @Test
    void exitEndsTheProgram() throws Exception {
        // The child JVM uses the same Java and class path. It is needed because Exit calls
        // System.exit, which would also end the test JVM.
        Process program = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-cp", System.getProperty("java.class.path"), ExitClicker.class.getName()).inheritIO().start();
        assertTrue(program.waitFor(30, TimeUnit.SECONDS));
        // Exit value 0 comes from Exit, while 3 means the program was still running after the
        // sleep.
        assertEquals(0, program.exitValue());
    }

    /** Starts uProve and picks Proof > Exit; the program must end by itself. */
    static class ExitClicker {
        public static void main(String[] args) throws Exception {
            Main.main(args);
            UProveWindowTest test = new UProveWindowTest();
            test.window = waitFor(() -> showing(GUIMain.class));
            test.menu("Exit");
            // If Exit does not end the program, it ends itself after 20 seconds with 3, so the
            // parent sees a value other than 0.
            Thread.sleep(20000);
            System.exit(3);
        }
    }

    private void newProof(String premises, String goal) {
        menu("New...");
        answer(premises);
        answer(goal);
        sync();
    }

    private void menu(String item) {
        // Every menu in the bar is searched by item text. JMenu.getItem gives null for entries
        // that are not menu items, such as separators, so those are skipped.
        for (JMenu menu : find(window.getJMenuBar(), JMenu.class)) {
            for (int i = 0; i < menu.getItemCount(); i++) {
                if (menu.getItem(i) != null && menu.getItem(i).getText().equals(item)) {
                    SwingUtilities.invokeLater(menu.getItem(i)::doClick);
                    return;
                }
            }
        }
        fail("no menu item " + item);
    }

    /** Types text into the open dialog's field, if given, presses OK (or Yes) and returns the dialog's message. */
    private static String answer(String text) {
        // The message is read before the button is clicked, and the wait afterwards lasts until
        // the dialog is no longer showing. waitFor needs a non-null result, so a hidden dialog is
        // returned and a showing one gives null.
        JDialog dialog = waitFor(() -> showing(JDialog.class));
        String[] message = new String[1];
        onEdt(() -> {
            JOptionPane pane = find(dialog, JOptionPane.class).get(0);
            message[0] = String.valueOf(pane.getMessage());
            if (text != null) {
                find(pane, JTextField.class).get(0).setText(text);
            }
            find(pane, JButton.class).stream().filter(b -> List.of("OK", "Yes").contains(b.getText())).findFirst().orElseThrow().doClick();
        });
        waitFor(() -> dialog.isShowing() ? null : dialog);
        return message[0];
    }

    private static void choose(File file) {
        JDialog dialog = waitFor(() -> showing(JDialog.class));
        onEdt(() -> {
            JFileChooser chooser = find(dialog, JFileChooser.class).get(0);
            // approveSelection closes the chooser. sync then lets the events queued by the save or
            // open run before the test reads the window.
            chooser.setSelectedFile(file);
            chooser.approveSelection();
        });
        waitFor(() -> dialog.isShowing() ? null : dialog);
        sync();
    }

    /** Clicks the line of a tab whose text ends with the given text. */
    private void click(String tab, String endOfLine) {
        JPanel line = null;
        // The last row that matches wins, so with several rows ending in the same text the lowest
        // one is clicked.
        for (JPanel row : lineRows(tab)) {
            if (text(row).endsWith(endOfLine)) {
                line = row;
            }
        }
        if (line == null) {
            fail("no line " + endOfLine + " in " + rows(tab));
        }
        JPanel clicked = line;
        // A single MOUSE_CLICKED event with a click count of 1 is sent straight to the row panel.
        // If it opens a modal dialog, that dialog still processes events, so sync returns.
        SwingUtilities.invokeLater(() -> clicked.dispatchEvent(new MouseEvent(clicked, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false)));
        sync();
    }

    private List<String> rows(String tab) {
        List<String> result = new ArrayList<>();
        for (JPanel row : lineRows(tab)) {
            result.add(text(row));
        }
        return result;
    }

    private List<JPanel> lineRows(String tab) {
        List<JPanel> result = new ArrayList<>();
        for (JPanel panel : find(tabContent(tab), JPanel.class)) {
            // A line row is a panel with exactly four children and four labels in its subtree.
            if (panel.getComponentCount() == 4 && find(panel, JLabel.class).size() == 4) {
                result.add(panel);
            }
        }
        return result;
    }

    private List<String> labels(String tab) {
        List<String> result = new ArrayList<>();
        for (JLabel label : find(tabContent(tab), JLabel.class)) {
            result.add(label.getText());
        }
        return result;
    }

    private Component tabContent(String title) {
        for (JTabbedPane tabs : find(window, JTabbedPane.class)) {
            // indexOfTab gives -1 when this tabbed pane has no tab with that title.
            int index = tabs.indexOfTab(title);
            if (index >= 0) {
                return tabs.getComponentAt(index);
            }
        }
        return fail("no tab " + title);
    }

    private static String text(JPanel row) {
        StringBuilder result = new StringBuilder();
        for (JLabel label : find(row, JLabel.class)) {
            // Empty labels are skipped so that blank columns add no double spaces. This is why a
            // premise row reads "(1) 1 p -> q Premise".
            if (!label.getText().isEmpty()) {
                result.append(result.length() > 0 ? " " : "").append(label.getText());
            }
        }
        return result.toString();
    }

    private static List<Object> items(JComboBox<?> box) {
        List<Object> result = new ArrayList<>();
        for (int i = 0; i < box.getItemCount(); i++) {
            result.add(box.getItemAt(i));
        }
        return result;
    }

    /**
     * Depth-first search in component order, including the root itself.
     */
    private static <T> List<T> find(Component root, Class<T> type) {
        List<T> result = new ArrayList<>();
        if (type.isInstance(root)) {
            result.add(type.cast(root));
        }
        if (root instanceof Container) {
            for (Component child : ((Container) root).getComponents()) {
                result.addAll(find(child, type));
            }
        }
        return result;
    }

    private static <T extends Window> T showing(Class<T> type) {
        for (Window window : Window.getWindows()) {
            if (type.isInstance(window) && window.isShowing()) {
                return type.cast(window);
            }
        }
        return null;
    }

    private static <T> T waitFor(Supplier<T> condition) {
        // The condition is tried up to 200 times, 50 ms apart, which is about ten seconds. Each
        // try runs on the event thread.
        for (int i = 0; i < 200; i++) {
            AtomicReference<T> result = new AtomicReference<>();
            onEdt(() -> result.set(condition.get()));
            if (result.get() != null) {
                return result.get();
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return fail("timed out");
    }

    private static void sync() {
        // An empty task returns only after the events queued before it have run.
        onEdt(() -> { });
    }

    private static void onEdt(Runnable task) {
        try {
            SwingUtilities.invokeAndWait(task);
        } catch (Exception e) {
            // Checked exceptions from invokeAndWait are wrapped, so lambdas and void helpers can
            // call this without declaring them.
            throw new IllegalStateException(e);
        }
    }
}
