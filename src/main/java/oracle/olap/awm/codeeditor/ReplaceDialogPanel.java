package oracle.olap.awm.codeeditor;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.bali.ewt.button.PushButton;
import oracle.olap.awm.ui.dialog.ThreadedDialogPanel;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Contains the controls for the replace dialog.
 *
 */
public class ReplaceDialogPanel extends ThreadedDialogPanel
{
    /**
     * Constructor.
     *
     * @param dialog the ReplaceDialog that contains the panel
     * @param editor the editor component to search in
     */
    public ReplaceDialogPanel( ReplaceDialog dialog, CodeEditor editor )
    {
        super( dialog, "dialog_editor_replace" );

        // m_editor must be set before jbInit runs, because jbInit reads the last search text,
        // replace text and case option from the editor and would fail on null.
        m_editor = editor;

        jbInit();
    }

    /**
     * Checks if the search details are valid.
     *
     * @return null if all the fields validate, the resource key of an error message otherwise.
     */
    public String validateReplaceDetails()
    {
        // This returns the resource key itself, not its text, so a caller must look it up before
        // showing it. Only zero length is rejected, so a search text made only of spaces passes.
        String error = null;

        // search text not empty
        if( searchTextField.getText().length() == 0 )
            error = "PROPERTY_VIEWER.AW.COMPILABLEBODY.REPLACE_DIALOG.ERROR.NO_TEXT";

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
     * Get the text to replace with.
     *
     * @return the replace text
     */
    public String getReplaceText()
    {
        return replaceTextField.getText();
    }

    /**
     * Get the case sensitive option.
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
    private JLabel replaceTextLabel = new JLabel();
    private JTextField replaceTextField = new JTextField();
    private JCheckBox caseCheckBox = new JCheckBox();
    private PushButton findNextButton = new PushButton();
    private PushButton replaceButton = new PushButton();
    private PushButton replaceAllButton = new PushButton();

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
        searchTextLabel.setText( ResourceUtils.getString( "PROPERTY_VIEWER.AW.COMPILABLEBODY.REPLACE_DIALOG.LABEL.SEARCH_TEXT" ) );
        replaceTextLabel.setText( ResourceUtils.getString( "PROPERTY_VIEWER.AW.COMPILABLEBODY.REPLACE_DIALOG.LABEL.REPLACE_TEXT" ) );
        caseCheckBox.setText( ResourceUtils.getString( "PROPERTY_VIEWER.AW.COMPILABLEBODY.REPLACE_DIALOG.LABEL.CASE_SENSITIVE" ) );

        // initialize buttons
        findNextButton.setText( ResourceUtils.getString( "PROPERTY_VIEWER.AW.COMPILABLEBODY.REPLACE_DIALOG.BUTTON.LABEL.NEXT" ) );
        replaceButton.setText( ResourceUtils.getString( "PROPERTY_VIEWER.AW.COMPILABLEBODY.REPLACE_DIALOG.BUTTON.LABEL.REPLACE" ) );
        replaceAllButton.setText( ResourceUtils.getString( "PROPERTY_VIEWER.AW.COMPILABLEBODY.REPLACE_DIALOG.BUTTON.LABEL.REPLACE_ALL" ) );

        // Each button checks the fields first, so an empty search text never reaches the editor.
        // The check shows its own message.
        findNextButton.addActionListener( new ActionListener() {
            public void actionPerformed( ActionEvent event ) {
                if( validateFields() )
                    findNext();
            }
        } );

        replaceButton.addActionListener( new ActionListener() {
            public void actionPerformed( ActionEvent event ) {
                if( validateFields() )
                {
                    // replace the current selection and do another find
                    m_editor.replaceSelection(
                        getSearchText(),
                        getReplaceText(),
                        getCaseSensitive() );

                    // Searching on right after the replace moves to the next match, so repeated
                    // presses work through the text one match at a time.
                    findNext();
                }
            }
        } );

        replaceAllButton.addActionListener( new ActionListener() {
            public void actionPerformed( ActionEvent event ) {
                if( validateFields() )
                    replaceAll();
            }
        } );

        // The buttons are added to the dialog, not laid out on this panel.
        getDialog().addCustomButton( findNextButton);
        getDialog().addCustomButton( replaceButton );
        getDialog().addCustomButton( replaceAllButton );

        // initialize fields from last search
        searchTextField.setText( m_editor.getLastSearchText() );
        replaceTextField.setText( m_editor.getLastReplaceText() );
        caseCheckBox.setSelected( m_editor.getLastSearchCaseSensitive() );

        // One constraints object is reused for every cell. GridBagLayout copies it on add, so
        // later changes do not move earlier components. Fields that are not reset, such as anchor
        // and gridheight, carry over to the next add.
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

        // The text field spans columns 1 and 2 and takes all extra width (weightx 1.0). The label
        // column stays at its preferred width.
        constraints.gridx = 1;
        constraints.gridwidth = 2;
        constraints.weightx = 1.0;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.insets = new Insets( 0, 5, 5, 5 );

        this.add(searchTextField, constraints);

        constraints.gridx = 0;
        constraints.gridy = 1;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 0.0;
        constraints.weighty = 0.0;
        constraints.fill = GridBagConstraints.NONE;
        constraints.insets = new Insets( 0, 5, 5, 5 );
        constraints.anchor = GridBagConstraints.EAST;

        this.add(replaceTextLabel, constraints);

        constraints.gridx = 1;
        constraints.gridwidth = 2;
        constraints.weightx = 1.0;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.insets = new Insets( 0, 5, 5, 5 );

        this.add(replaceTextField, constraints);

        // The check box sits in column 1 under the text fields, leaving column 0 empty, and keeps
        // its own width.
        constraints.gridx = 1;
        constraints.gridy = 2;
        constraints.gridwidth = 1;
        constraints.weightx = 0.0;
        constraints.weighty = 0.0;
        constraints.fill = GridBagConstraints.NONE;
        constraints.insets = new Insets( 0, 5, 5, 5 );
        constraints.anchor = GridBagConstraints.EAST;

        this.add( caseCheckBox, constraints );

    } // jbInit()

    /**
     * Checks if the search details are valid.
     *
     * @return true if all fields are valid, false otherwise.
     */
    private boolean validateFields()
    {
        // This looks up the message text here, unlike validateReplaceDetails. It shows the message
        // over this dialog and then returns focus to the search field.
        String error = null;

        if( searchTextField.getText().length() == 0 )
            error = ResourceUtils.getString( "PROPERTY_VIEWER.AW.COMPILABLEBODY.REPLACE_DIALOG.ERROR.NO_TEXT" );

        if( error != null )
        {
            MiscUtils.showError( error, (String)null, getDialog() );
            searchTextField.requestFocus();
        }

        return (error == null);
    }

    /**
     * Select the next occurrence of the search text.
     *
     * @return true if the search text is found, false otherwise
     */
    private boolean findNext()
    {
        // 3: search onward from the current selection
        boolean found = m_editor.find(
            getSearchText(),
            getCaseSensitive(),
            3 );

        if( found == false )
        {
            // The String array is passed as the format arguments, so {0} in the message becomes
            // the search text. For example, a pattern such as "{0} not found" with "abc" gives
            // "abc not found".
            MiscUtils.showError(
                MessageFormat.format(   ResourceUtils.getString( "PROPERTY_VIEWER.AW.COMPILABLEBODY.REPLACE_DIALOG.ERROR.NOT_FOUND" ),
                new String[]{ getSearchText() } ),
                (String)null, getDialog() );

            searchTextField.requestFocus();
        }

        return found;
    }

    /**
     * This replaces every match. It starts from the top of the text with mode 0, then continues
     * with mode 3 until find fails. It returns true when at least one match was replaced.
     */
    private boolean replaceAll()
    {
        boolean replaced = false;

        // 0: search from the start of the text
        if( m_editor.find(
            getSearchText(),
            getCaseSensitive(),
            0 ) )
        {
            // This is set only on the first hit, and the loop does not change it. So the not-found
            // message appears only when the text had no match at all.
            replaced = true; // we found the first occurrence

            // replace it
            m_editor.replaceSelection(
                getSearchText(),
                getReplaceText(),
                getCaseSensitive() );

            // find the other occurrences
            while ( m_editor.find(
                getSearchText(),
                getCaseSensitive(),
                3 ) )
            {
                m_editor.replaceSelection(
                    getSearchText(),
                    getReplaceText(),
                    getCaseSensitive() );
            }
        }

        if( replaced == false )
        {
            MiscUtils.showError(
                MessageFormat.format(   ResourceUtils.getString( "PROPERTY_VIEWER.AW.COMPILABLEBODY.REPLACE_DIALOG.ERROR.NOT_FOUND" ),
                new String[]{ getSearchText() } ),
                (String)null, getDialog() );

            searchTextField.requestFocus();
        }

        return replaced;
    }
}
