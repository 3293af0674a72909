package oracle.olap.awm.dataobject.dialog.olapcatalog.measurefolder;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.bali.ewt.button.ButtonBar;
import oracle.bali.ewt.grid.GeneralGridSelectionManager;
import oracle.bali.ewt.header.GeneralHeaderSelectionManager;
import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.model.ArrayOneDModel;
import oracle.bali.ewt.model.ArrayTwoDModel;
import oracle.bali.ewt.scrolling.EWTScrollPane;
import oracle.bali.ewt.selection.Cell;
import oracle.bali.ewt.selection.TwoDSelection;
import oracle.bali.ewt.table.SpreadTable;
import oracle.olap.awm.app.AwmFrame;
import oracle.olap.awm.businessobject.olapcatalog.MeasureBO;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.aw.AwDataObject;
import oracle.olap.awm.dataobject.dialog.PropertyPanel;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.dialog.ValidationError;
import oracle.olap.awm.dataobject.dialog.olapcatalog.DimensionSelectDialog;
import oracle.olap.awm.dataobject.olapcatalog.MeasureDO;
import oracle.olap.awm.dataobject.olapcatalog.MeasureFolderDO;
import oracle.olap.awm.ui.RestrictedTextField;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Property viewer panel for basic properties of measure folders.<p>
 * Derived from PropertyPanel
 */
public class GeneralPanel
    extends PropertyPanel
{
    private static final String ICON_FILENAME = "dimensionLarge.gif";

    /**
     * Creates a new instance of GeneralPanel
     */
    public GeneralPanel(PropertyViewer propertyViewer)
    {
        super(propertyViewer, "prop_dialog_dimension_basic_tab");
        // jbInit creates the table model, so it must run before any initialiseFields or
        // populateDataObject call, which all read m_tableDataModel.
        jbInit();
    }

    /**
     * Initialise all panel fields from a given dataobject.<br>
     * Access to the database should only be made in the initialiseFieldsSlow() method to ensure
     * that the panel is displayed to the user as fast as possible.
     *
     * @param dataObject the dataobject of interest.
     */
    public void initialiseFieldsFast(DataObject dataObject)
    {
        final String methodName = "GeneralPanel.initialiseFieldsFast";
        MeasureFolderDO measureFolderDO = (MeasureFolderDO)dataObject;

        if(isEdit())
        {
            m_nameTextField.setText(measureFolderDO.getName());
            m_nameTextField.setCaretPosition(0);
        }
        m_descriptionTextField.setText(measureFolderDO.getDescription());
    }

    /**
     * Initialise all panel fields from a given dataobject. The connection of the given dataobject
     * may be used to perform database activities. This method is run in its own thread.<br>
     * Access to the database should only be made in this method, rather than in the
     * initialiseFieldsFast() method to ensure that the panel is displayed to the user as
     * fast as possible.
     *
     * @param connection a connection that may be used to access the database.
     * @param dataObject the dataobject of interest.
     */
    public void initialiseFieldsSlow(Connection connection,
                                     DataObject dataObject)
      throws SQLException
    {
        final String methodName = "GeneralPanel.initialiseFieldsSlow";
        MeasureFolderDO measureFolderDO = (MeasureFolderDO)dataObject;

        // Kept even when null, because the add button reads the folder's connection from this
        // field.
        m_measureFolderDO = measureFolderDO;
        if(measureFolderDO!=null)
        {
            // Select all measures within this folder.
            Iterator iter = MeasureBO.getMeasuresStoredInFolder(measureFolderDO.getConnection(),measureFolderDO).iterator();
            // Clear earlier rows first so that running this again does not list the same measures
            // twice.
            if(m_tableDataModel.getRowCount() >0 ) m_tableDataModel.removeRows(0, m_tableDataModel.getRowCount());
            int row = 0;
            while(iter.hasNext())
            {
                MeasureDO eachMeasureDO = (MeasureDO)iter.next();
                m_tableDataModel.addRows(row,1);
                m_tableDataModel.setData(COL_SCHEMA, row, eachMeasureDO.getCubeOwner());
                m_tableDataModel.setData(COL_CUBE, row, eachMeasureDO.getCubeName());
                m_tableDataModel.setData(COL_MEASURE, row, eachMeasureDO.getName());
                m_tableDataModel.setData(COL_OBJECT, row, eachMeasureDO);
                row++;
            }

        }
    }

    /**
     * Check each field on the panel to ensure that the entered values are valid.
     *
     * @param dataObject a dataobject. This parameter is usually not used.
     * @return a ValidationError instance or null if no error occurred.
     */
    public ValidationError validateFields(DataObject dataObject)
    {
        MeasureFolderDO measureFolderDO = (MeasureFolderDO)dataObject;

        String errorMessageKey = null;
        RestrictedTextField fieldInError = null;

        // This checks the name held by the data object, not the text field, so a typed name is
        // seen only after populateDataObject has copied it across.
        if(measureFolderDO.getName().length() == 0)
        {
            errorMessageKey = "PROPERTY_VIEWER.AW.DIMENSION.BASIC.ERROR.NO_NAME";
            fieldInError = m_nameTextField;
        }
        // Checks run in order and only the first failure is reported; the validity test runs only
        // on a non-empty name.
        if(errorMessageKey == null)
        {
            if(!AwDataObject.isNameValid(measureFolderDO.getName()))
            {
                errorMessageKey = "PROPERTY_VIEWER.AW.DIMENSION.BASIC.ERROR.INVALID_NAME";
                fieldInError = m_nameTextField;
            }
        }

        ValidationError validationError = null;
        // Returns null when both checks pass.
        if(errorMessageKey != null) validationError = new ValidationError(errorMessageKey, null, this, fieldInError,
                                                                          null);
        return validationError;
    }

    /**
     * Set field values from this panel on the specified dataobject.
     *
     * @param dataObject a dataobject.
     */
    public void populateDataObject(DataObject dataObject)
    {
        MeasureFolderDO measureFolderDO = (MeasureFolderDO)dataObject;

        measureFolderDO.setName(m_nameTextField.getText());
        measureFolderDO.setDescription(m_descriptionTextField.getText());

        // Iterate array model to see what's been added or removed via the add and remove buttons.
        for(int row=0 ; row < m_tableDataModel.getRowCount() ; row++)
        {
            // Rows loaded from the database carry no flag (null), so only rows touched by the add
            // or remove buttons change the folder. Hidden rows are still in the model and are
            // visited here.
            String addDelFlag = (String) m_tableDataModel.getData(COL_OBJECT_ADD_DEL, row);
            if(addDelFlag != null && addDelFlag.equals("A"))
            {
                MeasureDO eachObject =  (MeasureDO)m_tableDataModel.getData(COL_OBJECT, row);
                measureFolderDO.addMeasureDO(eachObject);
            }
            if(addDelFlag != null && addDelFlag.equals("D"))
            {
                MeasureDO eachObject = (MeasureDO)m_tableDataModel.getData(COL_OBJECT, row);
                measureFolderDO.removeMeasureDO(eachObject);
            }
        }

        return;
    }

    /**
     * Enable and disables any fields on the panels.<br>
     * The focus should never be set (via the method setFocus()) in this method.
     */
    public void enableFields()
    {
        boolean inCreate = isCreate();
    }

    /**
     * Register any additional field listeners.
     */
    public void registerFieldListeners()
    {
        m_nameTextField.addKeyListener(this);
    }

    /**
     * Graphically lay the panel out.
     */
    private void jbInit()
    {
        setLayout(new GridBagLayout());

        JLabel nameLabel = new JLabel(ResourceUtils.getString("PROPERTY_VIEWER.OLAP_CATALOG.MEASUREFOLDER.BASIC.NAME.LABEL"));
        JLabel descriptionLabel = new JLabel(ResourceUtils.getString("PROPERTY_VIEWER.OLAP_CATALOG.MEASUREFOLDER.BASIC.DESCRIPTION.LABEL"));
        JLabel parentFolderLabel = new JLabel(ResourceUtils.getString("PROPERTY_VIEWER.OLAP_CATALOG.MEASUREFOLDER.BASIC.PARENT_FOLDER.LABEL"));

        m_addButton.setText(ResourceUtils.getString("PROPERTY_VIEWER.OLAP_CATALOG.MEASUREFOLDER.BASIC.ADD_BUTTON"));
        m_removeButton.setText(ResourceUtils.getString("PROPERTY_VIEWER.OLAP_CATALOG.MEASUREFOLDER.BASIC.REMOVE_BUTTON"));

        String titles[] = {  ResourceUtils.getString("MEASURE_FOLDER.CUBE.OWNER"),
                             ResourceUtils.getString("MEASURE_FOLDER.CUBE.NAME"),
                             ResourceUtils.getString("MEASURE_FOLDER.MEASURE.NAME"),
                             "hidden.MeasureDO",
                             "hidden.ObjectAdDDel"
                          };

        ArrayOneDModel model = new ArrayOneDModel(titles);
        // Starts with zero rows and one column per title. The COL_ constants index these columns,
        // so their values must follow the order of titles.
        m_tableDataModel = new ArrayTwoDModel(titles.length, 0);
        m_table = new SpreadTable(m_tableDataModel, model, null);

        // Shorten column widths.
        m_table.setColumnWidth(0,150);
        m_table.setColumnWidth(1,150);
        m_table.setColumnWidth(2,150);

        // Make those 2 columns used to store data invisible.
        m_table.setColumnVisible(COL_OBJECT,false);
        m_table.setColumnVisible(COL_OBJECT_ADD_DEL,false);

        // Enable entire row or single cell selection mode (but not multiple selection mode).
        m_table.getGrid().setGridSelectionManager(
            new GeneralGridSelectionManager(0, 1, 0));
        m_table.setRowHeaderVisible(false);

        // Allow the columns to be reordered.
        Header columnHeader = m_table.getColumnHeader();
        columnHeader.setCanMoveItems(true);
        columnHeader.setHeaderSelectionManager(new GeneralHeaderSelectionManager(1));
        EWTScrollPane scrollPane = new EWTScrollPane();
        scrollPane.getViewport().add(m_table);
        scrollPane.setMinimumSize(new Dimension(250, 350));
        // jbInit runs inside the constructor, so this check sees only the mode set up by the
        // PropertyPanel constructor.
        if(isEdit()) m_nameTextField.setEnabled(false);      // You can't rename the folder in edit mode
        m_nameTextField.setColumns(15);
        m_nameTextField.setFilterMode(1);
        m_nameTextField.setMaximumLength(30);

        GridBagConstraints constraints = new GridBagConstraints();

        constraints.gridx = 0;
        // RELATIVE gridy stacks the name panel and the filler panel below it in column 0.
        constraints.gridy = GridBagConstraints.RELATIVE;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 1.0D;
        constraints.weighty = 0.0D;
        constraints.fill = GridBagConstraints.BOTH;
        constraints.insets = new Insets(5, 5,  5, 5);
        add(m_namePanel, constraints);

        constraints.insets = new Insets(10, 5,  5, 5);
        // The empty filler panel takes all spare vertical space, which keeps the name panel at the
        // top.
        constraints.weighty = 1.0D;
        add(new JPanel(), constraints);


        m_namePanel.setLayout(new GridBagLayout());

        // RELATIVE gridx puts each label and its field side by side in the same row.
        constraints.gridx = GridBagConstraints.RELATIVE;
        constraints.gridy = 0;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 0.0D;
        constraints.weighty = 0.0D;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.anchor = GridBagConstraints.WEST;
        constraints.insets = new Insets(5, 5,  5, 5);
        m_namePanel.add(nameLabel, constraints);

        constraints.weightx = 1.0D;
        // The wider left inset keeps each field 10 pixels away from its label.
        constraints.insets = new Insets(5, 10,  5, 5);
        m_namePanel.add(m_nameTextField, constraints);

        // Moves to the next row and resets gridx so the label starts at column 0.
        constraints.gridy++;
        constraints.gridx = 0;
        constraints.weightx = 0.0D;
        m_namePanel.add(descriptionLabel, constraints);

        constraints.gridx = GridBagConstraints.RELATIVE;
        constraints.weightx = 1.0D;
        constraints.insets = new Insets(5, 10,  5, 5);
        m_namePanel.add(m_descriptionTextField, constraints);

        constraints.gridy++;
        constraints.gridx = 0;
        constraints.weightx = 0.0D;
        m_namePanel.add(parentFolderLabel, constraints);

        constraints.gridx = GridBagConstraints.RELATIVE;
        constraints.weightx = 1.0D;
        constraints.insets = new Insets(5, 10,  5, 5);
        m_namePanel.add(m_parentFolderComboBox, constraints);

        // Spans both the label and field columns. weighty 1 lets the table take the panel's
        // vertical growth.
        constraints.gridwidth = 2;
        constraints.gridy++;
        constraints.gridx = 0;
        constraints.weighty = 1.0D;
        m_namePanel.add(scrollPane, constraints);

        // gridwidth is still 2, so the button bar spans the full width below the table.
        constraints.gridy++;
        constraints.anchor = GridBagConstraints.WEST;
        constraints.weightx = 0.0D;
        constraints.weighty = 0.0D;
        ButtonBar buttonBar = new ButtonBar();
        buttonBar.add(m_addButton);
        buttonBar.add(m_removeButton);
        m_namePanel.add(buttonBar, constraints);

         m_addButton.addActionListener(new ActionListener()
         {
             public void actionPerformed(ActionEvent evt)
             {
                  try
                  {
                      // m_measureFolderDO is set only by initialiseFieldsSlow, whose stored folder
                      // supplies the connection for the dialog.
                      DimensionSelectDialog dimensionDlg = new DimensionSelectDialog(AwmFrame.getInstance(),
                                                                                 m_measureFolderDO.getConnection());
                      dimensionDlg.runDialog();
                      dimensionDlg.dispose();
                      // The selection is read after dispose, so it must still be held by the
                      // dialog object once its window is gone.
                      Vector selectedDims = dimensionDlg.getDimensionVector();
                      // New rows are appended after every existing row, including rows hidden by
                      // the remove button.
                      int row = m_tableDataModel.getRowCount();
                      Iterator iter = selectedDims.iterator();
                      while(iter.hasNext())
                      {
                        m_tableDataModel.addRows(row,1);
                        MeasureDO eachDimDO = (MeasureDO)iter.next();
                        m_tableDataModel.setData(COL_SCHEMA, row, eachDimDO.getCubeOwner());
                        m_tableDataModel.setData(COL_CUBE, row, eachDimDO.getCubeName());
                        m_tableDataModel.setData(COL_MEASURE, row, eachDimDO.getName());
                        m_tableDataModel.setData(COL_OBJECT, row, eachDimDO);
                        // "A" makes populateDataObject add this measure to the folder.
                        m_tableDataModel.setData(COL_OBJECT_ADD_DEL, row, "A");
                        row++;
                      }
                      // Tells the viewer that the panel content has changed.
                      if (!selectedDims.isEmpty())
                        fieldValueChanged();
                  }
                  catch(SQLException exp)
                  {
                      System.out.println(exp);
                  }
              }
         });

        m_removeButton.addActionListener(new ActionListener()
        {
             public void actionPerformed(ActionEvent evt)
             {
                  // Set the array model's column flag record to "D" to signify that the user
                  //  has removed the object.
                  // It will actually get removed from the parent object in the populateDataobject method.
                  int row = getTableSelectedRow();
                  // -1 means no row is selected and no cell has focus, so nothing is flagged.
                  if(row != -1)
                  {
                    // This overwrites any earlier flag, so a row added in this session and then
                    // removed reaches populateDataObject as "D" only.
                    m_tableDataModel.setData(COL_OBJECT_ADD_DEL,row,"D");
                    // The row is hidden rather than deleted so its "D" flag survives until
                    // populateDataObject reads it, and the indices of the other rows stay the
                    // same.
                    m_table.setRowVisible(row,false);
                    // Tells the viewer that the panel content has changed.
                    fieldValueChanged();
                   }
                 }
            });

        return;
    }

    /**
     * Returns the single selected row, else the row of the focus cell, else -1.
     */
    private int getTableSelectedRow()
    {
        int selectedRow = -1;
        Cell focusCell = m_table.getGrid().getFocusCell();
        TwoDSelection twoDSelection = m_table.getGrid().getSelection();
        if(twoDSelection != null) selectedRow = twoDSelection.getSingleRow();
        // Fall back to the focus cell when no single row is selected.
        if(focusCell != null && selectedRow == -1)
        {
            selectedRow = focusCell.row;
        }
        return selectedRow;
    }

    private JPanel m_namePanel = new JPanel();
    private RestrictedTextField m_nameTextField = new RestrictedTextField();
    private RestrictedTextField m_descriptionTextField = new RestrictedTextField();
    private JComboBox m_parentFolderComboBox = new JComboBox();
    private JButton m_addButton = new JButton();
    private JButton m_removeButton = new JButton();
    private ArrayTwoDModel m_tableDataModel;
    private SpreadTable m_table;
    private MeasureFolderDO m_measureFolderDO;

    // Table columns. The last two are hidden: one holds the measure object of each row,
    //  the other a flag telling whether the row was added ("A") or removed ("D") by the user.
    private static final int COL_SCHEMA = 0;
    private static final int COL_CUBE = 1;
    private static final int COL_MEASURE = 2;
    private static final int COL_OBJECT = 3;
    private static final int COL_OBJECT_ADD_DEL = 4;
}
