/*
 * Lays out a panel for ShowRunDialog holding a read-only, line-wrapped text area inside a scroll
 * pane. The dialog gets the live text area through getEditTextArea and appends run output by
 * replacing its whole text, and it enlarges the panel on request.
 */
package oracle.olap.awm.olapi;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JTextArea;

import oracle.bali.ewt.scrolling.EWTScrollPane;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.olap.awm.ui.dialog.ThreadedDialogPanel;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Panel holding the text area of a {@link ShowRunDialog}.
 * 
 */
public class ShowRunPanel extends ThreadedDialogPanel {
	
	// -------------------------------------------------
	// PUBLIC CONSTRUCTORS
	// -------------------------------------------------

	/**
	 * Constructor
	 * 
	 * @param dialog the owning dialog
	 */
	public ShowRunPanel(ShowRunDialog dialog) {
		super(dialog);
		jbInit();
	}
	
	
    // -------------------------------------------------
    // PRIVATE MEMBERS
    // -------------------------------------------------
    private MultiLineLabel label = new MultiLineLabel();
    private EWTScrollPane   scrollPane = new EWTScrollPane();
    private JTextArea editTextArea = new JTextArea();

    
    
    // -------------------------------------------------
    // PRIVATE METHODS
    // -------------------------------------------------
    private void jbInit() {

        this.setLayout(new GridBagLayout());

        label.setText(ResourceUtils.getString("SHOW_RUN_DIALOG.LABEL")); //$NON-NLS-1$
        label.setTextWrapper(WordWrapper.getTextWrapper());
        label.setAlignment(1);
        // Blocks typing only; setText from the dialog still works.
        editTextArea.setEditable(false);
        scrollPane.setPreferredSize(new Dimension(750,500));
        
        // Adding to the viewport makes the text area the scrolled view.
        scrollPane.getViewport().add(editTextArea);
        // With line wrap on, the text area tracks the viewport width, so lines wrap at the visible
        // width and the 400 columns only widen its preferred size.
        editTextArea.setColumns(400);
        editTextArea.setLineWrap(true);

        GridBagConstraints constraints = new GridBagConstraints();
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.gridwidth = 1;
        constraints.gridheight = GridBagConstraints.REMAINDER;
        constraints.weightx = 1.0;
        constraints.weighty = 1.0;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.anchor = GridBagConstraints.NORTH;
        constraints.insets = new Insets(0, 0, 0, 0);

        // Add the scrolling text area...
        constraints.gridx = 0;
        constraints.gridy = 2;
        constraints.gridwidth = 2;
        constraints.gridheight = 16;
        constraints.weightx = 1.0;
        constraints.weighty = 6.0;
        constraints.fill = GridBagConstraints.BOTH;
        constraints.anchor = GridBagConstraints.CENTER;
        this.add(scrollPane, constraints);

        
    }

    public JTextArea getEditTextArea() {
    	return editTextArea;
    }
    
    public EWTScrollPane getEditTextAreaScrollPane() {
    	return scrollPane;
    }
    
}
