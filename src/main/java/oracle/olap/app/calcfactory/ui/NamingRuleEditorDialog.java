/*
 * Lets the user edit the naming rule for one calculation, with a live preview of the name it
 * generates and the caret's line and column. jbInit builds the layout and wires the listeners.
 * Each edit to the rule text calls generatePreview, which asks the owning CalcFactoryDialog to
 * turn the text into a name. Each caret move calls setLineCol. OK and Cancel both dispose the
 * dialog, and Cancel also sets the cancel flag; the caller then reads getText and isCancel. A Find
 * button searches the rule text without regard to case and wraps to the start.
 */
package oracle.olap.app.calcfactory.ui;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;

import oracle.bali.ewt.button.DialogButtonBar;
import oracle.olap.app.calcfactory.calclist.Calc;

public class NamingRuleEditorDialog extends JDialog {

    private JTextArea editTextArea;
    private JTextArea previewTextArea;
    private JLabel editLocationLabel;
    private CalcFactoryDialog calcFactoryDialog;
    private Calc calc;
    /**
     * Starts false and is set only by the Cancel button, so closing the dialog any other way,
     * including OK or the window frame, leaves it false.
     */
    private boolean cancel;

    public NamingRuleEditorDialog(CalcFactoryDialog calcFactoryDialog, Calc calc, String rule, String name, boolean modal, String text) {
        super(calcFactoryDialog, name, modal);
        this.calcFactoryDialog = calcFactoryDialog;
        this.calc = calc;
        setLocation(200, 200);
        setSize(new Dimension(500, 400));

        try {
            // jbInit must run first because generatePreview and setLineCol read the text areas and
            // label it creates; a failure here is only printed to the error stream.
            jbInit(rule, text);
            editTextArea.requestFocus();
            editTextArea.grabFocus();
            generatePreview();
        } catch(Exception ex) {
            ex.printStackTrace();
        }

        // Fills the location label from the initial caret position, before any caret event has
        // arrived.
        setLineCol();
    }

    /**
     * 
     * @return true if the Rule Name edit is cancelled.
     */
    public boolean isCancel() {
        return cancel;
    }
    
    /**
     * generate a preview of the name based on the text
     */
    private void generatePreview() {
        String text = editTextArea.getText();
        // Cleared first so that an error tooltip from an earlier failed attempt does not linger
        // once the rule generates a name.
        previewTextArea.setToolTipText(null);
        try {
            text = calcFactoryDialog.getGeneratedNameFromRuleSyntax(calc, text);
            previewTextArea.setText(text);           
        } catch(Exception ex) {
            String error = ex.getMessage();
            previewTextArea.setText(error);
            // Swing renders tooltip text that starts with "<html>" as HTML, so line breaks become
            // <br> to keep a multi-line message on several lines; the text area keeps the plain
            // version.
            error = error.replaceAll("\n", "<br>");
            error = "<html>" + error + "</html>";
            previewTextArea.setToolTipText(error);
        }
    }

    private void setLineCol() {
        try {
            String[] lineArray = editTextArea.getText().split("\n");
            int offset = 0;
            int carPos = editTextArea.getCaretPosition();
            int lineNo = editTextArea.getLineOfOffset(carPos) + 1;       
            // sum the lengths of the preceding lines, including their line breaks
            for(int i=0; i < (lineNo - 1) && i < lineArray.length - 1; i++) {
                offset += lineArray[i].length() + 1;
            }

            String loc = (String.format("Line %d Column %d", lineNo, (carPos - offset)));
            editLocationLabel.setText(loc);
        } catch(BadLocationException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Builds every component into one GridBagLayout panel, which fills the content pane through a
     * one-cell GridLayout, then attaches the listeners; rule is shown as a label and text seeds
     * the editor.
     */
    private void jbInit(final String rule, String text) throws Exception {
        //initialize UI components
        JLabel l1 = new JLabel(calcFactoryDialog.getResourceString("CALCFACTORY.DLG.NAMING.CALC.NAME"));
        JLabel l2 = new JLabel(calc.getName());
        JLabel l3 = new JLabel(calcFactoryDialog.getResourceString("CALCFACTORY.DLG.NAMING.CALC.RULE.NAME"));
        JLabel l4 = new JLabel(rule);        
        JLabel l5 = new JLabel(calcFactoryDialog.getResourceString("CALCFACTORY.DLG.NAMING.PREVIEW"));        
        editLocationLabel = new JLabel();
        previewTextArea = new JTextArea(2, 40);
        previewTextArea.setEditable(false);
        previewTextArea.setBackground(l5.getBackground());
        getContentPane().setLayout(new GridLayout(1, 1));

        editTextArea = new JTextArea(text);
        Font font = editTextArea.getFont();
        // A monospaced font of the same style and size makes each character one column wide, so
        // the column in the location label matches what the user sees.
        Font fixedWidthFont = new Font("Monospaced", font.getStyle(), font.getSize());
        editTextArea.setFont(fixedWidthFont);
        
        JPanel panel;
        JScrollPane scrollPane;
        JScrollPane scrollPane2;

        panel = new JPanel();
        scrollPane = new JScrollPane();
        scrollPane.getViewport().add(editTextArea);
        JButton b1 = new JButton(calcFactoryDialog.getResourceString("CALCFACTORY.DLG.CANCEL"));
        JButton b2 = new JButton(calcFactoryDialog.getResourceString("CALCFACTORY.DLG.NAMEEDIT.OK"));
        DialogButtonBar buttonBar = new DialogButtonBar(); 
        buttonBar.add(b2, DialogButtonBar.CONSTRAINT_APPLY);
        buttonBar.add(b1, DialogButtonBar.CONSTRAINT_CANCEL);
        
        // find 
        final JTextField searchTextField = new JTextField();
        Dimension preferredSize = searchTextField.getPreferredSize();
        preferredSize.setSize(200, preferredSize.getHeight());
        searchTextField.setPreferredSize(preferredSize);
        JButton searchButton = new JButton(calcFactoryDialog.getResourceString("DIALOG_FIND"));
        // Making Find the root pane's default button lets Enter in the search field run a search;
        // in the multi-line editor, Enter still inserts a line break.
        getRootPane().setDefaultButton(searchButton);
        JPanel searchPanel = new JPanel();
        searchPanel.setLayout(new FlowLayout());
        searchPanel.add(searchTextField);
        searchPanel.add(searchButton);
        
        // gridbagbuild
        GridBagConstraints gridbagcon = new GridBagConstraints();
        panel.setLayout(new GridBagLayout());
        // With gridx RELATIVE, each add goes into the next column of the current gridy row, so
        // moving to a new row only needs gridy to change.
        gridbagcon.gridx = GridBagConstraints.RELATIVE;
        gridbagcon.gridy = 0;
        gridbagcon.weightx = 0;
        gridbagcon.weighty = 0;
        gridbagcon.gridwidth = 1;
        gridbagcon.gridheight = 1;
        gridbagcon.fill = GridBagConstraints.HORIZONTAL;
        gridbagcon.anchor = GridBagConstraints.WEST;

        //--------------------------------
        // row 1 
        gridbagcon.fill = GridBagConstraints.BOTH;
        gridbagcon.insets = oracle.olap.app.UISettings.getPanelInsets();
        panel.add(l1, gridbagcon);
        
        gridbagcon.insets = oracle.olap.app.UISettings.getTextFieldInsets();
        // Keeps the side and bottom text-field insets but drops the top one.
        gridbagcon.insets = new Insets(0, gridbagcon.insets.left, gridbagcon.insets.bottom, gridbagcon.insets.right);
        panel.add(l2, gridbagcon);

        
        //--------------------------------
        // row 2
        gridbagcon.gridy++;
        // Spanning both columns with weight 1 in each direction gives the editor all the spare
        // width and most of the spare height.
        gridbagcon.gridwidth = 2;
        gridbagcon.weightx = 1;
        gridbagcon.weighty = 1;
        gridbagcon.insets = oracle.olap.app.UISettings.getPanelInsets();
        panel.add(scrollPane, gridbagcon);
        
        //--------------------------------
        // row 3
        gridbagcon.gridy++;
        gridbagcon.anchor = GridBagConstraints.EAST;
        gridbagcon.weightx = 0;
        gridbagcon.weighty = 0;
        gridbagcon.insets = new Insets(0, 0, 0, 0);
        gridbagcon.insets = oracle.olap.app.UISettings.getPanelInsets();
        gridbagcon.insets = new Insets(0, gridbagcon.insets.left, gridbagcon.insets.bottom, gridbagcon.insets.right);
        // Inherits gridwidth 2 from row 2, so the location label spans both columns beneath the
        // editor.
        panel.add(editLocationLabel, gridbagcon);
        
        //--------------------------------
        // row 4
        gridbagcon.gridy++;
        gridbagcon.gridwidth = 2;
        gridbagcon.weighty = 0;
        gridbagcon.anchor = GridBagConstraints.WEST;
        
        gridbagcon.weightx = 1;
        gridbagcon.insets = oracle.olap.app.UISettings.getPanelInsets();
        panel.add(l5, gridbagcon);

        //--------------------------------
        // row 5
        gridbagcon.gridy++;
        gridbagcon.weightx = 1;
        // Spare height is split by row weight, 1 for the editor against .2 for the preview: of 120
        // extra pixels, 100 go to the editor and 20 to the preview.
        gridbagcon.weighty = .2;
        gridbagcon.insets = oracle.olap.app.UISettings.getPanelInsets();
        gridbagcon.insets = new Insets(0, gridbagcon.insets.left, gridbagcon.insets.bottom, 10);
        scrollPane2 = new JScrollPane();        
        scrollPane2.getViewport().add(previewTextArea);
        panel.add(scrollPane2, gridbagcon);
        
        //--------------------------------
        // row 6
        gridbagcon.gridy++;
        gridbagcon.weightx = 0;
        gridbagcon.weighty = 0;
        gridbagcon.gridwidth = 2;
        gridbagcon.insets = oracle.olap.app.UISettings.getPanelInsets();
        panel.add(buttonBar, gridbagcon);

        //--------------------------------
        // add panel to screen
        getContentPane().add(panel);

        // listen to changes to the edit to update the name preview
        editTextArea.getDocument().addDocumentListener(new DocumentListener() {
                // Any insert, removal or attribute change re-runs generatePreview, so the name is
                // regenerated on each keystroke.
                public void insertUpdate(DocumentEvent e) {
                    generatePreview();
                }
                public void removeUpdate(DocumentEvent e) {
                    generatePreview();
                }
                public void changedUpdate(DocumentEvent e) {
                    generatePreview();
                }
            });

        editTextArea.addCaretListener(new CaretListener() {
            // Caret moves from typing, clicks, arrow keys or a Find selection all refresh the line
            // and column label.
            public void caretUpdate(CaretEvent e) {
                setLineCol();
            }
            
        }); 
        
        // listen to ok
        b2.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // OK only closes the dialog; getText still reads the text area after dispose.
                    dispose();
                }
            });
        // listen to cancel 
        b1.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    cancel=true;
                    dispose();
                }
            });
        
        // listen to find 
        searchButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    String body = editTextArea.getText();
                    String text = searchTextField.getText();
                    
                    // An empty search string returns without changing the selection.
                    if (text.length() == 0)
                        return;
                    
                    int pos=editTextArea.getSelectionStart();
                    // Starting past the current selection moves on from the match that the
                    // previous Find selected; when the selection starts at offset 0, no skip is
                    // applied.
                    if (pos > 0) {
                        pos += text.length();
                    }
                    // Lower-casing both strings makes the match case-insensitive.
                    pos = body.toLowerCase().indexOf(text.toLowerCase(), pos);
                    // Wraps to the start when nothing follows. For body "Sales and sales" with
                    // "sales" selected at 10, pos becomes 15, the first search returns -1, and the
                    // second selects offset 0.
                    if (pos == -1)
                        pos = body.toLowerCase().indexOf(text.toLowerCase(), 0);
                    if (pos >= 0) {
                        editTextArea.setSelectionStart(pos);
                        editTextArea.setSelectionEnd(pos+text.length());
                        editTextArea.requestFocus();
                    }
                }
            });
    }

    /**
     * Returns the current editor text whether the dialog was confirmed or cancelled; callers check
     * isCancel to tell which.
     */
    public String getText() {
        return editTextArea.getText();
    }
}
