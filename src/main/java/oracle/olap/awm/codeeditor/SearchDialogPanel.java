package oracle.olap.awm.codeeditor;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.olap.awm.ui.dialog.ThreadedDialogPanel;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Contains the controls for the search dialog.
 *
 */
public class SearchDialogPanel
    extends ThreadedDialogPanel
{

    /**
     * Constructor.
     *
     * @param owner the dialog this panel is shown on
     * @param editor the editor component to search in
     */
    public SearchDialogPanel( SearchDialog owner, CodeEditor editor )
    {
        super( owner, "dialog_editor_search" );

        // m_editor must be set before jbInit, which reads the last search text and case option
        // from the editor.
        m_editor = editor;

        jbInit();
    }

    /**
     * Checks if the search details are valid.
     *
     * @return null if all the fields validate, an error message otherwise.
     */
    public String validateSearchDetails()
    {
        // This returns the message text already looked up, ready to show. Only zero length is
        // rejected, so a text of spaces passes.
        String error = null;

        // search text not empty
        if( searchTextField.getText().length() == 0 )
            error = ResourceUtils.getString( "PROPERTY_VIEWER.AW.COMPILABLEBODY.SEARCH_DIALOG.ERROR.NO_TEXT" );

        return error;
    }

    /**
     * Get the text to search for.
     *
     * @return the search text
     */
    public String getSearchText()
    {
        return searchTextField.getText();
    }

    /**
     * Get the text field component.
     *
     * @return the search text field
     */
    public JTextField getSearchTextField()
    {
        // The field is exposed so the dialog can return focus to it after an error.
        return searchTextField;
    }

    /**
     * Get the case sensitivity option.
     *
     * @return the case sensitive option
     */
    public boolean getCaseSensitive()
    {
        return caseCheckBox.isSelected();
    }

    /**
     * The components that are shown on the panel.
     */

    private JLabel searchTextLabel = new JLabel();
    private JTextField searchTextField = new JTextField();
    private JCheckBox caseCheckBox = new JCheckBox();

    /**
     * The editor component to search in.
     */

    private CodeEditor m_editor = null; // to have a reference to the text

    /**
     * Build the panel.
     */
    private void jbInit()
    {
        setLayout( new GridBagLayout() );

        // initialize labels
        searchTextLabel.setText( ResourceUtils.getString( "PROPERTY_VIEWER.AW.COMPILABLEBODY.SEARCH_DIALOG.LABEL.SEARCH_TEXT" ) );
        caseCheckBox.setText( ResourceUtils.getString( "PROPERTY_VIEWER.AW.COMPILABLEBODY.SEARCH_DIALOG.LABEL.CASE_SENSITIVE" ) );

        // initialize fields from last search
        searchTextField.setText( m_editor.getLastSearchText() );
        caseCheckBox.setSelected( m_editor.getLastSearchCaseSensitive() );

        // One constraints object is reused. GridBagLayout copies it on add, and unchanged fields
        // such as anchor and gridheight carry over to the next component.
        GridBagConstraints constraints = new GridBagConstraints();

        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 0.0;
        constraints.weighty = 0.0;
        constraints.fill = GridBagConstraints.NONE;
        constraints.insets = new Insets( 0, 5, 5, 5 );
        constraints.anchor = GridBagConstraints.EAST;

        this.add( searchTextLabel, constraints );

        // The field spans columns 1 and 2 and takes all extra width (weightx 1.0). The label keeps
        // its preferred width.
        constraints.gridx = 1;
        constraints.gridwidth = 2;
        constraints.weightx = 1.0;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.insets = new Insets( 0, 5, 5, 5 );

        this.add(searchTextField, constraints);

        // The check box goes in column 1 below the field, leaving column 0 empty. It is anchored
        // east within its cell.
        constraints.gridx = 1;
        constraints.gridy = 1;
        constraints.gridwidth = 1;
        constraints.weightx = 0.0;
        constraints.weighty = 0.0;
        constraints.fill = GridBagConstraints.NONE;
        constraints.insets = new Insets( 0, 5, 5, 5 );
        constraints.anchor = GridBagConstraints.EAST;

        this.add( caseCheckBox, constraints );

    } // jbInit()

}
