package oracle.olap.awm.dataobject.dialog.olapi.plsql;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import oracle.bali.kodiak.CodeEditor;
import oracle.bali.kodiak.TextStyleMap;
import oracle.bali.kodiak.lang.SQL;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.dialog.ValidationError;
import oracle.olap.awm.dataobject.dialog.olapi.UGeneralPanel;
import oracle.olap.awm.dataobject.olapi.UCubeDO;
import oracle.olap.awm.dataobject.olapi.UPLSQLStepDO;
import oracle.olap.awm.ui.MultiLineTextArea;
import oracle.olap.awm.util.ResourceUtils;

/*
   DESCRIPTION
      Creates the contents of a panel for PLSQL Commands.
*/
public class UPLSQLGeneralPanel
    extends UGeneralPanel
    implements ActionListener
{

    /**
     * Builds the base panel, then jbInitAdd swaps its name fields for the PL/SQL label and editor.
     */
    public UPLSQLGeneralPanel
        (PropertyViewer property_viewer)
    {
        super(property_viewer);
        // Field initializers such as codeEditor run after super() returns, so codeEditor already
        // exists by the time this call runs.
        jbInitAdd();
    }

    private UCubeDO m_ownerCubeDO;

    /**
     * initialise fields fast with the given DataObject.
     */
    public void initialiseFieldsFast(DataObject data_object)
    {
        /* Initial Values provided by a DataObject */
        UPLSQLStepDO uplsql_do = (UPLSQLStepDO)data_object;
        
        // The plural name is only loaded when editing; a new step leaves the field as the base
        // panel set it.
        if (isEdit())
          m_pluralNameTextField.setText(uplsql_do.getPluralName());
     
        m_ownerCubeDO = uplsql_do.getOwnerCubeDO();

        if(isEdit())
        {
          // Puts each statement on its own line, e.g. "a; b" becomes "a;\nb". Only a semicolon
          // followed by exactly one space is split. The editor text is saved back as shown, so the
          // newlines are stored.
          String s = uplsql_do.getPLSQL().replaceAll("; ", ";\n");
          codeEditor.setText(s);
        }
        
        setFocus();
    }

    /**
     * Validate all the fields on this panel.
     * The errors, if any, are stored on the DataObject.
     */
    public ValidationError validateFields(DataObject data_object)
    {
        ValidationError ve = null;
        String key = null;
        String textKey = null;
        CodeEditor textField = null;

        /* Perform Field Validation Here */

        UPLSQLStepDO uplsql_do = (UPLSQLStepDO)data_object;
        // This checks the text held on the data object, not the editor, so edits count only after
        // populateDataObject has copied them. trim() makes whitespace-only text count as blank.
        String plsql = uplsql_do.getPLSQL().trim();
        if(plsql.length() == 0) {
          key = "MODELER.CUBE.SCRIPT.ERROR.PLSQL.COMMAND.BLANK";
          textField = codeEditor;
        }

        // Returns null when the command is present; textKey is passed as null.
        if((null == ve) && (null != key))
        {
            ve = new ValidationError(key, textKey, this, textField, null);
        }

        return ve;
    }

    /**
     * Populate the DataObject with the values in the fields.
     */
    public void populateDataObject(DataObject data_object)
    {
        /* Set Values from the field by calling setXXXX()
         * methods on the DataObject.
         */
        super.populateDataObject(data_object);
        UPLSQLStepDO uplsql_do = (UPLSQLStepDO)data_object;
        // Stored exactly as typed, including surrounding whitespace and line breaks.
        uplsql_do.setPLSQL(codeEditor.getText());
    }


    /**
     * No fields on this panel are enabled or disabled by the operation.
     */
    public void enableFields()
    {
        isCreate();
    }


    public void registerFieldListeners()
    {
        /* Register DataField Update Listeners */
        super.registerFieldListeners();
    }


    public void actionPerformed(ActionEvent e)
    {
    }

    protected boolean getUIAdded()
    {
        return(true);
    }

    /**
     * Uses SQL language rules for the editor; the style map is set in jbInitAdd.
     */
    private CodeEditor codeEditor = new CodeEditor("", 
        SQL.getLanguage());

    protected void jbInitAdd()
    {
      Insets labelInsets;

      MultiLineTextArea text = new MultiLineTextArea(ResourceUtils.
        getString("PLSQL_COMMAND_LABEL"));

      codeEditor.setTextStyleMap(TextStyleMap.getDefault());
      ScrollBox scrollBox = new ScrollBox(codeEditor, 0, 0);

      /* remove Name, Short Name, Long Name, id and id name fields
       * from the uGeneralPanel
       */
      m_namePanel.remove(m_nameLabel1);
      // The components are only detached from the panel. initialiseFieldsFast still writes the
      // plural name into its text field, which is no longer displayed.
      m_namePanel.remove(m_shortNameLabel);
      m_namePanel.remove(m_longNameLabel);
      m_namePanel.remove(m_idLabel);
      m_namePanel.remove(m_idNameLabel);
      m_namePanel.remove(m_pluralNameLabel);
      m_namePanel.remove(m_nameTextField);
      m_namePanel.remove(m_shortNameTextField);
      m_namePanel.remove(m_longNameTextField);
      m_namePanel.remove(m_pluralNameTextField);

      // RELATIVE places the label on the row after the last added
      // component. It spans two columns.
      c.gridy = GridBagConstraints.RELATIVE;
      c.gridx       = 0;
      c.gridwidth   = 2;
      c.weightx = 0;
      c.weighty = 0;
      // A copy is used so that zeroing the bottom inset does not alter the Insets returned by
      // getLabelInsets.
      labelInsets = (Insets) getLabelInsets().clone();
      labelInsets.bottom = 0;
      c.insets = labelInsets;
      c.fill = GridBagConstraints.HORIZONTAL;

      m_namePanel.add(text,   c);

      // The editor takes all spare width and height. The constraints object c is shared, so these
      // values stay set for later additions.
      c.weightx     = 1.0;
      c.weighty     = 1.0;
      c.gridheight  = 10;
      c.fill        = GridBagConstraints.BOTH;
      c.insets      = getPanelInsets();

      // The editor goes into this panel itself, not m_namePanel, which holds only the label.
      add(scrollBox, c);

    }


} // class
