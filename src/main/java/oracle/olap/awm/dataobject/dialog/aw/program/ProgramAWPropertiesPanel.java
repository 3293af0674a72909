/*
 * Edits a program's list of name/value properties in a three-column spreadsheet table: name,
 * value, and a delete checkbox. The constructor builds the table with jbInit and then loads rows
 * with initializeFields. Those rows come from ProgramAWPropertiesPanelModel. validateFields checks
 * the rows, and populateDataObject writes the kept rows back to the data object. Typing in either
 * text field, or toggling a checkbox, calls the optional PanelChanged listener. Starting an edit
 * on the last row appends another row, so there is always room for a new entry.
 */
package oracle.olap.awm.dataobject.dialog.aw.program;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.text.MessageFormat;
import java.util.Vector;

import javax.swing.JPanel;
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
import oracle.olap.awm.dataobject.aw.ProgramDO;
import oracle.olap.awm.dataobject.aw.Property;
import oracle.olap.awm.plugin.PanelChanged;
import oracle.olap.awm.ui.RestrictedTextField;
import oracle.olap.awm.util.AwUtils;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;
import oracle.olapi.metadata.mdm.MdmMetadataProvider;

public class ProgramAWPropertiesPanel extends JPanel
{
  public ProgramAWPropertiesPanel(
   MdmMetadataProvider mdp, ProgramDO progDO,
   boolean isEdit)
  {
    // Delegates with no change listener, so edits made in this panel notify nobody.
    this(null, mdp, progDO, isEdit);
  }

  public ProgramAWPropertiesPanel(
   PanelChanged changePanel, MdmMetadataProvider mdp, ProgramDO progDO,
   boolean isEdit)
  {
    super();

    this.changePanel = changePanel;
    this.mdp=mdp;
    this.isEdit = isEdit;

    // Initialize Swing GUI.
    jbInit();
    
    // Initialize all fields in the dialog using data from the data object
    initializeFields(progDO);
  }
  
  /**
   * Replaces the table model with a fresh one built from progDO and attaches the cell editors.
   * Repaints are frozen so the swap is drawn once. The three column widths are read before
   * setModels and reapplied afterwards, so any sizing the user did is kept across the reload.
   */
  public void initializeFields(ProgramDO progDO)
  {
    m_table.getGrid().freezeRepaints();

    int c1Width = m_table.getColumnWidth(0);
    int c2Width = m_table.getColumnWidth(1);
    int c3Width = m_table.getColumnWidth(2);

    m_table.setModels(
      new ProgramAWPropertiesPanelModel(progDO),
      m_columnHeaderModel,
      null
    );

    // Both text columns reuse the single text fields made in jbInit. Every cell edit therefore
    // gets their key listeners (change notification and commit on the refresh shortcut), and name
    // cells get the name field's length limit.
    m_table.getGrid().setColumnCellInputHandler(0, new TextFieldInputHandler() {
      protected JTextField createTextField()
      {
        return m_nameTextField;
      }
    });

    m_table.getGrid().setColumnCellInputHandler(1, new TextFieldInputHandler() {
      protected JTextField createTextField()
      {
        return m_valueTextField;
      }
    });
    
    // The delete column is drawn as a check mark and toggled by the handler below, which also
    // reports the change.
    m_table.getGrid().setColumnPainter(2, CheckPainter.getPainter() );
    m_table.getGrid().setColumnCellInputHandler(2, new MyBooleanInputHandler(this) );

    m_table.setColumnWidth(0, c1Width);
    m_table.setColumnWidth(1, c2Width);
    m_table.setColumnWidth(2, c3Width);

    m_table.getGrid().unfreezeRepaints();
  }

  /**
   * Boolean editor for the delete column that tells the panel's PanelChanged listener, if any,
   * after each click or typed key.
   */
  class MyBooleanInputHandler extends BooleanInputHandler
  {
    public MyBooleanInputHandler(JPanel propertyPanel)
    {
      m_propertyPanel = propertyPanel;
    }

    public void mouseClicked(
      MouseEvent   event,
      Grid grid,
      int          row,
      int          column)
    {
      super.mousePressed(event, grid, row, column);

      if (changePanel != null)
      {
        changePanel.changed();
      }
    }

    public void keyTyped(
      KeyEvent   event,
      Grid grid,
      int        row,
      int        column)
    {
      super.keyTyped(event, grid, row, column);
      
      if (changePanel != null)
      {
        changePanel.changed();
      }
      
      // Repaints the cell straight away so the toggled check mark is visible.
      grid.paintCell(row,column);
    }
          
    private JPanel                      m_propertyPanel            = null;
  }

  /**
   * Rebuilds the property list from the table and replaces the data object's properties with it.
   * The loop stops one short of the row count, skipping the trailing blank row the model keeps.
   * Rows whose name and value are both empty, and rows ticked for deletion, are dropped. Values
   * are passed through AwUtils.removeContChar first. Example: rows ("A","1",unticked),
   * ("B","2",ticked), ("","",unticked) give a list holding only A=1.
   */
  public void populateDataObject(ProgramDO progDO)
  {
    Vector                            properties = new Vector();
    ProgramAWPropertiesPanelModel     model      =
      (ProgramAWPropertiesPanelModel)m_table.getGrid().getModel();

    for (int i = 0; i < model.getRowCount()-1; i++)
    {
      String     name     = (String)model.getData(0,i);
      String     value    = (String)model.getData(1,i);
      value  = (AwUtils.removeContChar(value));
      boolean    toDelete = ((Boolean)model.getData(2, i)).booleanValue();

      if ((name.length() > 0 || value.length() > 0) && (!toDelete))
      {
        properties.addElement(new Property(name, value));
      }
    }

    progDO.setProperties(properties);
  }

  /**
   * Scans every row, skipping rows whose name and value are both empty, and stops at the first
   * problem. The problem can be a missing name, a missing value, or a name repeated in a later
   * row. A repeat is found by a case-sensitive equals, so "x" and "X" do not clash. Rows ticked
   * for deletion are still checked. At most one error dialog is shown. Example: names "P", "Q",
   * "P" fail on row 0 with the duplicate message formatted with "P".
   */
  public boolean validateFields(ProgramDO progDO)
  {
    boolean valid        = true;
    String  errorMessage = null;

    ProgramAWPropertiesPanelModel     model =
      (ProgramAWPropertiesPanelModel)m_table.getGrid().getModel();

    for (int i = 0; i < model.getRowCount(); i++)
    {
      String name  = (String)model.getData(0, i);
      String value = (String)model.getData(1, i);

      if (name.length() > 0 || value.length() > 0)
      {
        // If the name is not there
        if (name.length() == 0)
        {
          errorMessage = ResourceUtils.getString("PROPERTY_VIEWER.AW.AWPROPERTIES.ERROR.NO_NAME");
          valid        = false;
          break;
        }

        // If the value is not there
        if (value.length() == 0)
        {
          errorMessage = ResourceUtils.getString("PROPERTY_VIEWER.AW.AWPROPERTIES.ERROR.NO_VALUE");
          valid        = false;
          break;
        }

        // If there is a duplicate
        for (int j = i + 1; j < model.getRowCount(); j++)
        {
          String matchingName = (String)model.getData(0, j);

          if (name.equals(matchingName))
          {
            errorMessage = MessageFormat.format(ResourceUtils.getString("PROPERTY_VIEWER.AW.AWPROPERTIES.ERROR.DUPLICATE_NAME"),name);

            valid = false;
            break;
          }
        }

        // The break in the duplicate loop only leaves the inner loop; this one also ends the outer
        // scan.
        if (errorMessage != null)
        {
          break;
        }
      }
    }

    if (errorMessage != null)
    {
      MiscUtils.showError(errorMessage,null);
    }

    return valid;
  }

  /**
   * Builds the table with an empty model (a null data object gives zero rows), fixed starting
   * widths of 120, 260 and 60, and column headers that cannot be dragged. It also creates the
   * shared editor text fields and the last-row listener.
   */
  private void jbInit()
  {
    String mseStr = ResourceUtils.getString("PROPERTY_VIEWER.AW.AWPROPERTIES.COLUMN_HEADING.NAME");
    String vicStr = ResourceUtils.getString("PROPERTY_VIEWER.AW.AWPROPERTIES.COLUMN_HEADING.VALUE");    
    String sndStr = ResourceUtils.getString("PROPERTY_VIEWER.AW.AWPROPERTIES.COLUMN_HEADING.DELETE");

    String[] HEADINGS = new String[] {
      mseStr, vicStr, sndStr
    };

    m_columnHeaderModel = new ArrayOneDModel(HEADINGS);

    m_table = new SpreadTable(
                new ProgramAWPropertiesPanelModel(null), m_columnHeaderModel, null);
    m_table.setRowHeaderVisible(false);

    m_table.setColumnWidth(0, 120);
    m_table.setColumnWidth(1, 260);
    m_table.setColumnWidth(2, 60);

    final Grid     grid   = m_table.getGrid();
    grid.setGridSelectionManager(new GeneralGridSelectionManager(0, 0 ,0));

    Header         header = m_table.getColumnHeader();

    header.setCanMoveItems(false);
    header.setHeaderSelectionManager(new GeneralHeaderSelectionManager(1));

    m_nameTextField = new RestrictedTextField();
    m_nameTextField.setFilterMode(1);
    // Property names are limited to 16 characters; the value field below gets no such limit.
    m_nameTextField.setMaximumLength(16);
    m_nameTextField.addKeyListener(new KeyAdapter()
      {
        public void keyTyped(KeyEvent keyEvent)
        {
          // Every typed key marks the panel changed except character 3 typed with Control held,
          // which is what Ctrl+C produces, so copying text does not count as an edit.
          if ((keyEvent.getKeyChar() != '\003' || !keyEvent.isControlDown()) &&
                              changePanel != null)
          {
            changePanel.changed();
          }
        }
        
        public void keyPressed(KeyEvent keyEvent)
        {
          // Builds the pressed key as modifier text plus key text and compares it, trimmed and
          // ignoring case, with the refresh accelerator resource. On a match the cell edit is
          // committed, so the typed text is written to the model when that shortcut is used.
          String keyStroke = KeyEvent.getKeyModifiersText(keyEvent.getModifiers()) + " "
                             + KeyEvent.getKeyText(keyEvent.getKeyCode());
                
          if(keyStroke.trim().equalsIgnoreCase(ResourceUtils.getString("APP.MENU.VIEW.ITEM.REFRESH.ACCELERATOR")))
          {
            grid.commitCellEdit();   
          }                        
        }
      });
      
    m_valueTextField = new RestrictedTextField();
    m_valueTextField.addKeyListener(new KeyAdapter()
      {
        public void keyTyped(KeyEvent keyEvent)
        {
          if ((keyEvent.getKeyChar() != '\003' || !keyEvent.isControlDown()) &&
                              changePanel != null)
          {
            changePanel.changed();
          }
        }
        public void keyPressed(KeyEvent keyEvent)
        {
          String keyStroke = KeyEvent.getKeyModifiersText(keyEvent.getModifiers()) + " "
                             + KeyEvent.getKeyText(keyEvent.getKeyCode());
                
          if(keyStroke.trim().equalsIgnoreCase(ResourceUtils.getString("APP.MENU.VIEW.ITEM.REFRESH.ACCELERATOR")))
          {
            grid.commitCellEdit();   
          }                        
        }
      });

    // When editing begins on the last row, a blank row is appended below it. This keeps a spare
    // row at the end, which populateDataObject relies on when it skips the last row.
    grid.addEditListener(new GridEditAdapter()
    {
      public void cellEditing(GridEvent gridEvent)
      {
        if (gridEvent.getRow() == (grid.getModel().getRowCount() - 1))
        {
          ((ProgramAWPropertiesPanelModel)grid.getModel()).addRow();
        }
      }
    });

    m_scrollPane = new EWTScrollPane();
    // The table sits in a scroll pane that fills the whole panel with 5-pixel insets.
    m_scrollPane.getViewport().add(m_table);
        
    // Layout the panel        
    this.setLayout(new GridBagLayout());
    GridBagConstraints gbc = new GridBagConstraints();
    
    gbc.gridx        = 0;
    gbc.gridy        = 0;
    gbc.gridwidth    = 1;
    gbc.gridheight   = 1;
    gbc.weightx      = 1.0;
    gbc.weighty      = 1.0;
    gbc.fill         = GridBagConstraints.BOTH;
    gbc.insets       = new Insets(5, 5, 5, 5);

    this.add(m_scrollPane, gbc);
  }

  private ProgramDO                  progDO        = null;
  private MdmMetadataProvider              mdp   = null;
  private boolean                    isEdit = false;

  private PanelChanged               changePanel = null;

  private SpreadTable                    m_table             = null;
  private EWTScrollPane                  m_scrollPane        = null;
  private OneDModel                      m_columnHeaderModel = null;

  private RestrictedTextField                m_nameTextField        = null;
  private RestrictedTextField                m_valueTextField       = null;
}
