/*
 * Builds the body of the copy-definition dialog: a read-only field showing the source object's
 * name, an editable field for the destination name, and a label for each. Every key release in the
 * destination field re-checks whether the dialog's OK button should be enabled. The dialog reads
 * the typed name back through getDestName.
 */
package oracle.olap.awm.copydfn;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.bali.share.nls.StringUtils;
import oracle.olap.awm.ui.dialog.ThreadedDialogPanel;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Panel for the copy object definition dialog.
 */ 
public class CopyDFNDialogPanel extends ThreadedDialogPanel
{
	/**
	 * Constructs the panel of the Create Object Definition Like dialog.
	 *
	 * @param dialog the parent dialog.
	 */
	public CopyDFNDialogPanel(CopyDFNDialog dialog)
	{
		super(dialog, "dialog_create_like");
		jbInit(dialog);
	}

	/**
	 * Initializes this dialog panel.
	 *
	 * @param dialog the parent dialog.
	 */
	private void jbInit(CopyDFNDialog dialog)
	{
		setLayout(new GridBagLayout());

		// One resource string supplies the label's text with the mnemonic marker stripped, plus
		// the mnemonic's index and key code; setLabelFor makes that mnemonic move focus to the
		// matching field.
		String resourceString = ResourceUtils.getString("COPY_DFN_DIALOG.LABEL.SOURCE");
		jLabelSource.setText(StringUtils.stripMnemonic(resourceString));
		int index = StringUtils.getMnemonicIndex(resourceString);
		jLabelSource.setDisplayedMnemonicIndex(index);
		jLabelSource.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(resourceString));
		jLabelSource.setLabelFor(jTextFieldSource);

		resourceString = ResourceUtils.getString("COPY_DFN_DIALOG.LABEL.DESTINATION");
		jLabelDestination.setText(StringUtils.stripMnemonic(resourceString));
		index = StringUtils.getMnemonicIndex(resourceString);
		jLabelDestination.setDisplayedMnemonicIndex(index);
		jLabelDestination.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(resourceString));
		jLabelDestination.setLabelFor(jTextFieldDestination);

		// On keyReleased the field's text already includes the typed character, so the check sees
		// the current value.
		jTextFieldDestination.addKeyListener(new KeyAdapter()
		{
			public void keyReleased(KeyEvent e)
			{
				CopyDFNDialogPanel.this.enableButtons();
			}

		});

		// Column 0 holds the labels, right-aligned and not stretched; column 1 holds the fields,
		// which take all extra width through weightx 1.0. Only row 0 gets a 5-pixel top inset.
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.gridwidth = 1;
		gbc.gridheight = 1;
		gbc.weightx = 0.0;
		gbc.weighty = 0.0;
		gbc.fill = GridBagConstraints.NONE;
		gbc.insets = new Insets(5, 5, 0, 5);
		gbc.anchor = GridBagConstraints.EAST;
		add(jLabelSource, gbc);
		gbc.gridy++;
		gbc.insets = new Insets(0, 5, 0, 5);
		add(jLabelDestination, gbc);
		gbc.gridy++;
		// The fields column starts again at row 0 so each field sits beside its label.
		gbc.gridx = 1;
		gbc.gridy = 0;
		gbc.weightx = 1.0;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.insets = new Insets(5, 5, 0, 5);
		add(jTextFieldSource, gbc);
		jTextFieldSource.setText(dialog.getSourceObjectName());
		jTextFieldSource.setEditable(false);
		gbc.gridy++;
		gbc.insets = new Insets(0, 5, 0, 5);
		add(jTextFieldDestination, gbc);

		// The destination field starts empty, so OK starts disabled.
		enableButtons();
	}

	/**
	 * Gets the destination name
	 *
	 * @return the destination name
	 */
	public String getDestName()
	{
		// Returns the text untrimmed, so a name of only spaces is returned as typed.
		return jTextFieldDestination.getText();
	}

	private JTextField jTextFieldDestination = new JTextField();
	private JTextField jTextFieldSource = new JTextField();
	private JLabel jLabelDestination = new JLabel();
	private JLabel jLabelSource = new JLabel();

	private void enableButtons()
	{
		// The source field is never editable, so in practice only the destination decides; for
		// example, an empty destination disables OK.
		boolean enable = jTextFieldSource.getText().length() != 0 && jTextFieldDestination.getText().length() != 0;
		getDialog().setOKButtonEnabled(enable);
	}
}
