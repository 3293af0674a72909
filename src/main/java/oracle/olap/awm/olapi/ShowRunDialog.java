package oracle.olap.awm.olapi;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTextArea;

import oracle.bali.ewt.button.PushButton;
import oracle.bali.ewt.util.WindowUtils;
import oracle.olap.awm.ui.dialog.ThreadedDialog;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Shows the output of a run as text in a popup.
 * 
 */
public class ShowRunDialog extends ThreadedDialog implements ActionListener {

	// Action command for showing more details.
	private static final String ACTION_MORE_DETAILS = "more_details"; //$NON-NLS-1$

	public ShowRunDialog(Frame theFrame) {
		super(theFrame, ResourceUtils.getString("SHOW_RUN_DIALOG.TITLE"), //$NON-NLS-1$
				1);
		initialise();

	}

	// Enlarges the text view when more details are requested
	public void actionPerformed(ActionEvent theEvent) {
		// Any registered source must be a PushButton, or this cast throws.
		PushButton button = (PushButton) theEvent.getSource();
		String action = button.getActionCommand();
		if (action.equals(ACTION_MORE_DETAILS)) {

			JTextArea editTextArea = m_panel.getEditTextArea();
			m_panel.setPreferredSize(new Dimension(750,500));
			// Moves the caret to the start so the enlarged view shows the first line.
			editTextArea.setCaretPosition(0);
			this.pack();
			WindowUtils.centerWindow(this, getParent());
		}

	}

	// -------------------------------------------------
	// PRIVATE MEMBERS
	// -------------------------------------------------

	// GUI Panel
	private ShowRunPanel m_panel = null;

	// Initialises the dialog.
	private void initialise() {
		setResizable(true);
		m_panel = new ShowRunPanel(this);
		setContent(m_panel);
		m_panel.setPreferredSize(new Dimension(750,500));
	}
	
	/**
	 * Each message goes after a newline. On an empty area the first message therefore lands on
	 * line two: "" + "\n" + "a" is "\na".
	 */
	public void update(String msg) {
		String currentText = m_panel.getEditTextArea().getText();
		String textToBeSet = currentText + "\n" + msg; //$NON-NLS-1$
		
		m_panel.getEditTextArea().setText(textToBeSet);		
	}
	
	public JTextArea getTextArea() {
		return m_panel.getEditTextArea();
	}
}
