package oracle.olap.awm.dataobject.dialog.aw;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.text.MessageFormat;
import java.util.Vector;

import javax.swing.JTextField;

import oracle.bali.ewt.grid.BooleanInputHandler;
import oracle.bali.ewt.grid.CheckPainter;
import oracle.bali.ewt.grid.GeneralGridSelectionManager;
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.grid.GridEditAdapter;
import oracle.bali.ewt.grid.GridEvent;
import oracle.bali.ewt.grid.TextFieldInputHandler;
import oracle.bali.ewt.header.GeneralHeaderSelectionManager;
import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.model.ArrayOneDModel;
import oracle.bali.ewt.model.OneDModel;
import oracle.bali.ewt.scrolling.EWTScrollPane;
import oracle.bali.ewt.table.SpreadTable;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.aw.AwDataObject;
import oracle.olap.awm.dataobject.aw.Property;
import oracle.olap.awm.dataobject.dialog.PropertyPanel;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.dialog.ValidationError;
import oracle.olap.awm.ui.RestrictedTextField;
import oracle.olap.awm.util.AwUtils;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Panel for editing the properties of an AwObject.
 */
public class AwPropertiesPanel extends PropertyPanel
{
  /*
   * Constructor.
   */
  public AwPropertiesPanel(PropertyViewer viewer)
  {
    super(viewer);

    // create headers for the columns in the table that will display the
    // properties
    String columnHeaders[] = { ResourceUtils.getString(
        "PROPERTY_VIEWER.AW.AWPROPERTIES.COLUMN_HEADING.NAME"),
        ResourceUtils.getString(
            "PROPERTY_VIEWER.AW.AWPROPERTIES.COLUMN_HEADING.VALUE"),
        ResourceUtils.getString(
            "PROPERTY_VIEWER.AW.AWPROPERTIES.COLUMN_HEADING.DELETE")
    };

    m_columnHeaderModel = new ArrayOneDModel(columnHeaders);
    m_table = new SpreadTable(new AwPropertiesPanelModel(null),
        m_columnHeaderModel, null); // row header
    m_table.setRowHeaderVisible(false);
    m_table.setColumnWidth(0, 120);
    m_table.setColumnWidth(1, 260);
    m_table.setColumnWidth(2, 60);

    final Grid grid = m_table.getGrid();
    grid.setGridSelectionManager(new GeneralGridSelectionManager(0, 0, 0));
    final Header columnHeader = m_table.getColumnHeader();
    columnHeader.setCanMoveItems(false);
    columnHeader.setHeaderSelectionManager(new GeneralHeaderSelectionManager(1));

    // text field for entering the name of a property
    m_nameTextField = new RestrictedTextField();
    m_nameTextField.setFilterMode(1);
    m_nameTextField.setMaximumLength(16);
    // detect updates to the text field for the name of the property
    KeyListener keyListener = new KeyAdapter()
    {
      public void keyTyped(KeyEvent e)
      {
        // don't detect key typed if its a COPY, otherwise the property view
        // will be modified whenever a copy action is performed in the
        // dataobject tree
        if (!(e.getKeyChar() == '\u0003' && e.isControlDown()))
        {
          fieldValueChanged();
        }
      }

      // refresh the grid
      public void keyPressed(KeyEvent e)
      {
        String strModifiers = KeyEvent.getKeyModifiersText(e.getModifiers());
        String strKeyChar = KeyEvent.getKeyText(e.getKeyCode());
        String strShortcut = strModifiers + " " + strKeyChar;
        if (strShortcut.trim().equalsIgnoreCase(ResourceUtils.getString("APP.MENU.VIEW.ITEM.REFRESH.ACCELERATOR")))
        {
          grid.commitCellEdit(); 
        }
      }
    };
    m_nameTextField.addKeyListener(keyListener);

    // text field for entering the value of a property
    m_valueTextField = new RestrictedTextField();
    // detect updates to the text field for the value of the property
    keyListener = new KeyAdapter()
    {
      public void keyTyped(KeyEvent e)
      {
        // don't detect key typed if its a COPY, otherwise the property view
        // will be modified whenever a copy action is performed in the
        // dataobject tree
        if (!(e.getKeyChar() == '\u0003' && e.isControlDown()))
        {
          fieldValueChanged();
        }
      }

      // refresh the grid
      public void keyPressed(KeyEvent e)
      {
        String strModifiers = KeyEvent.getKeyModifiersText(e.getModifiers());
        String strKeyChar = KeyEvent.getKeyText(e.getKeyCode());
        String strShortcut = strModifiers + " " + strKeyChar;
        if (strShortcut.trim().equalsIgnoreCase(ResourceUtils.getString("APP.MENU.VIEW.ITEM.REFRESH.ACCELERATOR")))
        {
          grid.commitCellEdit(); 
        }
      }
    };
    m_valueTextField.addKeyListener(keyListener);

    grid.addEditListener(new GridEditAdapter()
    {
      public void cellEditing(GridEvent e)
      {
        // add a further property, if all properties are visible and the
        // current one is being edited
        if (e.getRow() == (grid.getModel().getRowCount() - 1))
        {
          ((AwPropertiesPanelModel) (grid.getModel())).addRow();
        }
      }
    });

    m_scrollPane = new EWTScrollPane();
    m_scrollPane.getViewport().add(m_table);
    setLayout(new GridBagLayout());
    GridBagConstraints constraints = new GridBagConstraints();

    // add the table to the row
    constraints.gridx = 0;
    constraints.gridy = 0;
    constraints.gridwidth = 1;
    constraints.gridheight = 1;
    constraints.weightx = 1.0d;
    constraints.weighty = 1.0d;
    constraints.fill = GridBagConstraints.BOTH;
    constraints.insets = new Insets(5, 5, 5, 5);
    add(m_scrollPane, constraints);
  }

  /*
   * Initialise the fields in the panel, with the values from the specified
   * data object.
   */
  public void initialiseFieldsFast(DataObject dataObject)
  {
    m_table.getGrid().freezeRepaints();

    int column0Width = m_table.getColumnWidth(0);
    int column1Width = m_table.getColumnWidth(1);
    int column2Width = m_table.getColumnWidth(2);
    m_table.setModels(new AwPropertiesPanelModel((AwDataObject)dataObject),
        m_columnHeaderModel, null);

    // column 1 has a RestrictedTextField for editing the names of the
    // properties
    m_table.getGrid().setColumnCellInputHandler(0,
        new TextFieldInputHandler()
        {
          protected JTextField createTextField()
          {
            return m_nameTextField;
          }
        });

    // column 2 has a RestrictedTextField for editing the values of the
    // properties
    m_table.getGrid().setColumnCellInputHandler(1,
        new TextFieldInputHandler()
        {
          protected JTextField createTextField()
          {
            return m_valueTextField;
          }
        });

    m_table.getGrid().setColumnPainter(2, CheckPainter.getPainter());
    m_table.getGrid().setColumnCellInputHandler(2,
        new MyBooleanInputHandler(this));

    m_table.setColumnWidth(0, column0Width);
    m_table.setColumnWidth(1, column1Width);
    m_table.setColumnWidth(2, column2Width);

    // size the scroll pane to the parent rather than to its preferred size
    m_scrollPane.setPreferredSize(getParent().getSize());

    m_table.getGrid().unfreezeRepaints();
  }

  /**
   * Indicate that this panel needs to be reinitialised after the data used to
   * define its fields has been updated. The data can be updated, for example,
   * if a name has been changed.
   */
  public boolean initialiseFieldsAfterUpdate()
  {
    return true;
  }

  /**
   * Set the name and the value of each property, based on what is specified in
   * each row in the table.
   */
  public void populateDataObject(DataObject dataObject)
  {
    // obtain the details that have been saved for the properties
    Vector properties = new Vector();
    AwPropertiesPanelModel model = (AwPropertiesPanelModel) m_table.getGrid().getModel();

    // create a vector containing the properties
    for (int row = 0; row < model.getRowCount() - 1; row++)
    {
      String name = (String) model.getData(0, row);
      String value = AwUtils.removeContChar((String) model.getData(1, row));
      boolean delete = ((Boolean) model.getData(2, row)).booleanValue();
      if ((name.length() > 0 || value.length() > 0) && !delete)
      {
        properties.addElement(new Property(name, value));
      }
    }

    // set the properties
    ((AwDataObject) dataObject).setProperties(properties);
  }

  /**
   * Check the fields in the panel, to ensure that their contents are valid.
   */
  public ValidationError validateFields(DataObject dataObject)
  {
    String error = null;

    /* Ensure that 
     * <ul>
     *   <li>each non blank value has a name</li>
     *   <li>each non blank value has a value</li>
     *   <li>no two names are the same</li>
     * </ul>
     */
    AwPropertiesPanelModel model = (AwPropertiesPanelModel) m_table.getGrid().getModel();
    for (int row = 0; row < model.getRowCount(); row++)
    {
      String name = (String) model.getData(0, row);
      String value = (String) model.getData(1, row);
      if (name.length() > 0 || value.length() > 0)
      {
        if (name.length() == 0)
        {
          error = ResourceUtils.getString("PROPERTY_VIEWER.AW.AWPROPERTIES.ERROR.NO_NAME");
          break;
        }

        if (value.length() == 0)
        {
          error = ResourceUtils.getString("PROPERTY_VIEWER.AW.AWPROPERTIES.ERROR.NO_VALUE");
          break;
        }

        for (int otherRow = row + 1; otherRow < model.getRowCount(); otherRow++)
        {
          if (name.equals((String) model.getData(0, otherRow)))
          {
            error = ResourceUtils.getString("PROPERTY_VIEWER.AW.AWPROPERTIES.ERROR.DUPLICATE_NAME");
            error = MessageFormat.format(error, new String[] { name });
            break;
          }
        }

        if (error != null)
        {
          break;
        }
      }
    }

    ValidationError validationError = null;
    if (error != null)
    {
      validationError = new ValidationError(null, error, this, m_table.getGrid(),
          null);
    }

    return validationError;
  }

  // table showing the properties for an AW data object
  private SpreadTable m_table = null;
  // scroll pane containing m_table
  private EWTScrollPane m_scrollPane = null;
  // model containing the text headers for each column
  private OneDModel m_columnHeaderModel = null;
  // text field used for editing the names of the properties
  private RestrictedTextField m_nameTextField = null;
  // text field used for editing the values of the properties
  private RestrictedTextField m_valueTextField = null;

  /**
   * Boolean input handler. When the properties panel is updated, update the
   * fields. The superclass of this class fires events when other properties are
   * changed, but it doesn't fire events if one of these fields is modified.
   * This class fires the event.
   */
  class MyBooleanInputHandler extends BooleanInputHandler
  {
    /**
     * Set the property panel.
     * 
     * @param propertyPanel
     */
    public MyBooleanInputHandler(PropertyPanel propertyPanel)
    {
      this.m_propertyPanel = propertyPanel;
    }

    /**
     * Mouse event. The Boolean value has changed. Update the field values.
     */
    public void mouseClicked(
      MouseEvent e,
      Grid grid,
      int row,
      int column)
    {
      super.mousePressed(e, grid, row, column);
      fieldValueChanged();
    }

    /**
     * Key typed event. The boolean value has changed. Update the field values.
     */
    public void keyTyped(
      KeyEvent e,
      Grid grid,
      int row,
      int column)
    {
      super.keyTyped(e, grid, row, column);
      fieldValueChanged();
      grid.paintCell(row, column);
    }

    // panel that this editor is associated with
    private PropertyPanel m_propertyPanel = null;
  }
}
