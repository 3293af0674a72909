package oracle.bali.dbUI.columnPropertyEditor;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.beans.PropertyDescriptor;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.swing.JComponent;
import javax.swing.JScrollPane;

import oracle.bali.dbUI.db.Column;
import oracle.bali.dbUI.propertyTable.PropertyTable;
import oracle.bali.dbUI.propertyTable.PropertyTableAdapter;
import oracle.bali.dbUI.propertyTable.PropertyTableCustomizer;
import oracle.bali.dbUI.propertyTable.PropertyTableEvent;
import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.graphics.Appearance;
import oracle.bali.ewt.grid.AppearanceManager;
import oracle.bali.ewt.grid.CellInputHandler;
import oracle.bali.ewt.grid.ComboBoxInputHandler;
import oracle.bali.ewt.grid.GeneralGridSelectionManager;
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.grid.ProxyInputHandler;
import oracle.bali.ewt.grid.ProxyPainter;
import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.painter.BorderPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.painter.TruncatingTextPainter;
import oracle.bali.ewt.table.TableEvent;
import oracle.bali.ewt.table.TableMoveAdapter;
import oracle.bali.ewt.util.ImmInsets;
import oracle.bali.share.sort.Comparator;

/**
 * A UI component for editing the attributes of a set of columns.
 * <p>
 *
 * @see ColumnWrapper
 * @see VisualColumn
 * @see VisualColumnFactory
 */
public class ColumnPropertyEditor extends LWComponent implements Accessible
{
  /**
   * The property name used for columns visual order changes.  This is particularly useful
   * if you wish to monitor when column order changes from user interaction.
   */
  static final public String PROPERTY_VISUAL_ORDER_CHANGED = "_VISUAL_ORDER_CHANGED";
  
  
  //////////////////////////////////////////////////////////////////////////////
  // Constants. 
  //////////////////////////////////////////////////////////////////////////////

  // The data type display names.
  static final String[] _DATA_TYPE_NAMES = {
    "Boolean",
    "Byte",
    "Character",
    "Double",
    "Float",
    "Integer",
    "Long",
    "Object",
    "Short",
    "String",
    "Date",        
    "SQL Date",
    "SQL Time",
    "SQL Timestamp",
    "Big Decimal",
    "Big Integer"    
  };
  
  // Lazily loaded classes for the data types below.
  static Class booleanClass;
  static Class byteClass;
  static Class characterClass;
  static Class doubleClass;
  static Class floatClass;
  static Class integerClass;
  static Class longClass;
  static Class objectClass;
  static Class shortClass;
  static Class stringClass;
  static Class utilDateClass;
  static Class sqlDateClass;
  static Class sqlTimeClass;
  static Class sqlTimestampClass;
  static Class bigDecimalClass;
  static Class bigIntegerClass;
  
  // The data type classes corresponding to the above names.
  static final Class[] _DATA_TYPE_CLASSES = {
    booleanClass  == null ?
     (booleanClass = loadClass("java.lang.Boolean"))  : booleanClass,
    byteClass  == null ?
     (byteClass = loadClass("java.lang.Byte"))  : byteClass,
    characterClass  == null ?
     (characterClass = loadClass("java.lang.Character"))  : characterClass,
    doubleClass  == null ?
     (doubleClass = loadClass("java.lang.Double"))  : doubleClass,
    floatClass  == null ?
     (floatClass = loadClass("java.lang.Float"))  : floatClass,
    integerClass  == null ?
     (integerClass = loadClass("java.lang.Integer"))  : integerClass,
    longClass  == null ?
     (longClass = loadClass("java.lang.Long"))  : longClass,
    objectClass  == null ?
     (objectClass = loadClass("java.lang.Object"))  : objectClass,
    shortClass  == null ?
     (shortClass = loadClass("java.lang.Short"))  : shortClass,
    stringClass  == null ?
     (stringClass = loadClass("java.lang.String"))  : stringClass,
    utilDateClass  == null ?
     (utilDateClass = loadClass("java.util.Date"))  : utilDateClass,
    sqlDateClass  == null ?
     (sqlDateClass = loadClass("java.sql.Date"))  : sqlDateClass,
    sqlTimeClass  == null ?
     (sqlTimeClass = loadClass("java.sql.Time"))  : sqlTimeClass,
    sqlTimestampClass  == null ?
     (sqlTimestampClass = loadClass("java.sql.Timestamp"))  : sqlTimestampClass,
    bigDecimalClass  == null ?
     (bigDecimalClass = loadClass("java.math.BigDecimal"))  : bigDecimalClass,
    bigIntegerClass  == null ?
     (bigIntegerClass = loadClass("java.math.BigInteger"))  : bigIntegerClass
  };
  
  // Property names of the column wrappers and the resource keys of their display names.
  // The naming convention for the _KEY values is all caps with no spaces.
  static final String _TABLE_NAME = "tableName";
  static final String _NAME = "name";
  static final String _DISPLAY_NAME = "displayName";
  static final String _WIDTH = "width";
  static final String _VISIBLE = "visible";
  static final String _DATA_TYPE = "dataType";
  static final String _ALLOWS_NULL = "nullAllowed";
  static final String _DEFAULT_VALUE = "defaultValue";
  
  static final String _KEY_TABLE_NAME = "TABLENAME";
  static final String _KEY_NAME = "NAME";
  static final String _KEY_DISPLAY_NAME = "DISPLAYNAME";
  static final String _KEY_WIDTH = "WIDTH";
  static final String _KEY_VISIBLE = "VISIBLE";
  static final String _KEY_DATA_TYPE = "DATATYPE";
  static final String _KEY_ALLOWS_NULL = "NULLALLOWED";
  static final String _KEY_DEFAULT_VALUE = "DEFAULTVALUE";
  
  //////////////////////////////////////////////////////////////////////////////
  // Instance members.
  //////////////////////////////////////////////////////////////////////////////
  
  private boolean                  _dirty;          // true if member data modified
  private ColumnWrapper[]          _wrapperColumns; // the column data
  private ColumnWrapperFactory _columnFactory; // the column factory for creating column data from columns
  private PropertyTable            _pTable;         // the property table used for display column properties
  private JScrollPane              _scrollBox;      // scroll box which wraps all the data
  
  
  //////////////////////////////////////////////////////////////////////////////
  // Public API.
  //////////////////////////////////////////////////////////////////////////////
  
  /**
   * Constructs a ColumnPropertyEditor.
   */
  public ColumnPropertyEditor()
  {
    this(null);
  }
  
  /**
   * Constructs a ColumnPropertyEditor with the passed in columns.
   * @param columns a set of columns used for initialization
   */
  public ColumnPropertyEditor(Column[] columns)
  {
    super();

    // Single-cell selection, a wrapping customizer, and listeners for row moves and sorts. Both
    // listeners fire PROPERTY_VISUAL_ORDER_CHANGED.
    setLayout(new BorderLayout());

    // Create the property table use by the column property editor.     
    _pTable = new PropertyTable();
    
    // Only display single selection.
    _pTable.getGrid().setGridSelectionManager(
      GeneralGridSelectionManager.createSingleCellSelectionManager());
    
    // Set a customizer to use for displaying header data.
    _pTable.setCustomizer(new Wrap(this, _pTable.getCustomizer()));
      
    // Know when we need to propagate a visual order change.
    _pTable.addMoveListener(new Move());
    // A sort reorders rows the same way a drag does, so it reports the same change.
    _pTable.addPropertyTableListener(new Sort());
      
    // Prevent the row resizing (doesn't really apply).
    _pTable.getRowHeader().setCanResizeItems(false);
    
    // Now put it into a scroll box.
    _scrollBox = new JScrollPane(_pTable);
    
    // Put the scroll pane into the component.
    add(BorderLayout.CENTER, _scrollBox);
    
    // Set the column data.
    setColumns(columns);
  }

  /**
   * Sets the source columns used for populating this ColumnPropertyEditor.  This method
   * clears all data corresponding to the previous set of columns.  
   * If columns are null, this ColumnPropertyEditor is effectively cleared out.
   * @param columns a set of columns used for updating property values
   */
  public void setColumns(Column[] columns)
  {
    // Repaints stay frozen until the wrappers, the table objects and the column order are all
    // updated. Every freeze is matched by an unfreeze.
    freezeRepaints();
    
    // Now set the columns into the list.
    if (columns == null)
      _wrapperColumns = null;
    else
      _createColumnWrappers(columns);
    
    // _updateUI does nothing unless the dirty flag is set, so this flag forces the column reorder
    // and the initial focus.
    _dirty = true;
    _pTable.setObjects((Object[])_wrapperColumns);
    
    _updateUI();
    
    unfreezeRepaints();
  }
  
  /**
   * Retrieves the columns which have been set through the setColumns method.  
   * The columns are returned in their current visual order.
   *
   * @see ColumnWrapper
   * @return a set of columns 
   */
  public Column[] getColumns()
  {
    // Returns null when the table holds no objects.
    Object[] objs = _pTable.getObjects();
    
    if (objs == null) return null;
    
    Column[] vCols = new Column[objs.length];
    
    Grid grid = _pTable.getGrid();
    
    // Model row i is stored at its visible position. For example, if model row 0 is shown third,
    // it ends up in vCols[2].
    for (int i = 0; i < vCols.length; i++)
      vCols[grid.getRowVisibleIndex(i)] = ((ColumnWrapper)objs[i]).getColumn();
      
    return vCols;    
  }


  /**
   * Sets a new column factory that produces column wrappers specific to the implementation 
   * of this editor.
   * <p>
   * By default, <code>ColumnWrapperFactory.getColumnWrapperFactory</code> is 
   * initially set and is the same factory used by objects returned from <code>getColumnFactory()</code>.  
   * Please refer to that method for further details.
   *
   * @param factory the factory which creates ColumnWrapper subclasses specific to the implementation 
   */
  public void setColumnFactory(ColumnWrapperFactory factory)
  {
    _columnFactory = factory;
    
    // Wrappers are rebuilt from getColumns(), which is in visual order. The new table contents
    // therefore start in the order the user last saw.
    if (_wrapperColumns != null)
    {
      // Re-create the columns with the new factory.
      _createColumnWrappers(getColumns());
     
      // Redraw the editor.
      _dirty = true;
      _pTable.setObjects((Object[])_wrapperColumns);
     
      _updateUI();
    }
  }
 
  
  /**
   * Returns the current column factory used to produce column wrappers.
   * <p>
   * By default, <code>ColumnWrapperFactory.getColumnWrapperFactory</code> is 
   * initially set and is the same factory used by this method to return.  Some
   * reasons to subclass the factory would be to provide custom methods used to 
   * access new properties that may be added to other subclassed column wrappers. 
   *
   * @return the factory which creates ColumnWrapper subclasses specific to the implementation 
   * @see #setColumnFactory
   */
  public ColumnWrapperFactory getColumnFactory()
  {
    // Create the default if it hasn't yet been set or has never been accessed.
    if (_columnFactory == null)
      _columnFactory = ColumnWrapperFactory.getColumnWrapperFactory();

    // The value is created on first access if no factory was set, so it is never null here.
    return _columnFactory;
  }
  
  
  /**
   * Returns the list of column data which has been set through the setColumns method.
   * The column data is returned in its current visual order.  The nature of the column 
   * data is entirely dependent on the column factory in use.  For example, for the base class 
   * ColumnPropertyEditor, each ColumnWrapper is wrapping a Column object.  Each implementation
   * should be able to cast this column data into its specific subclasses.
   * @see ColumnWrapper
   * @return a set of columns data 
   */
  public ColumnWrapper[] getColumnWrappers()
  {
    Object[] objs = _pTable.getObjects();
    
    // Same visual-order mapping as getColumns, but it returns the wrappers themselves.
    if (objs == null) return null;
    
    ColumnWrapper[] vCols = new ColumnWrapper[objs.length];
    
    Grid grid = _pTable.getGrid();
    
    for (int i = 0; i < vCols.length; i++)
      vCols[grid.getRowVisibleIndex(i)] = (ColumnWrapper)objs[i];
      
    return vCols;    
  }
  
  /**
   * Returns the property table customizer used for displaying column information.
   * By default, this method will return the customizer of internally created property table.  
   * A customizer specific to this ColumnPropertyEditor will always be wrapping this delivered customizer.  This
   * specific customizer handles item display translatations for things like boolean or data type information; 
   * sometimes its methods will simply call through to the internally set customizer.
   * @return the current customizer used for displaying column information
   */  
  public PropertyTableCustomizer getCustomizer()
  {
    // This is the Wrap installed by this editor, not the customizer that was passed to
    // setCustomizer.
    return _pTable.getCustomizer();   
  }

  /**
   * Sets a new property table customizer for displaying column information.
   * This method will internally set to the property table any customizer passed in.
   * If null is passed in a delivered customizer will still be used which is the default
   * for an internally created property table.  This method simply exists if clients
   * need to use their own customizers for things like column width, comparator, and so on.
   *
   * @param customizer the customizer used for displaying column information
   */
  public void setCustomizer(PropertyTableCustomizer customizer)
  {
    // Whatever is passed in is always wrapped, so data type and default value columns keep their
    // special painters and handlers.
    if (customizer == null)
      customizer = PropertyTableCustomizer.getPropertyTableCustomizer();
      
    _pTable.setCustomizer(new Wrap(this, customizer));
  }
  
  /**
   * Returns the property table used for displaying column information.
   * By default the <code>ColumnPropertyEditor</code> will create a <code>PropertyTable</code> 
   * instance internally and return it via this method.
   * @return the property table used for displaying column information
   */
  public PropertyTable getPropertyTable()
  {
    // Returns the internal property table.
    return _pTable;    
  }

  public AccessibleContext getAccessibleContext()
  {
    // Override superclass functionality because we know we're a container
    // and therefore should be treated as another accessible object.
    
    if (accessibleContext == null)
    {
      accessibleContext = new JComponent.AccessibleJComponent(){};
    }
    return accessibleContext;
  }
  
  // Brings the UI up to date once the component is displayable.
  public void addNotify()
  {
    super.addNotify();
    // The columns may have been set before the component was displayable. This applies any pending
    // layout, and does nothing if nothing is dirty.
    _updateUI();
  }
  
  // Returns the preferred size with a few extra pixels of height.
  public Dimension getMaximumSize()
  {
    Dimension dim = getPreferredSize();
    
    // Returns the preferred size plus 5 pixels of height.
    dim.height += 5;
    
    return dim;
  }
  
  public void setEnabled(boolean b)
  {
    // Enabled state is pushed to the table and the scroll pane as well as this component.
    super.setEnabled(b);
    _pTable.setEnabled(b);
    _scrollBox.setEnabled(b);
  }
  
  public void requestFocus()
  {
    // Focus goes straight to the table, not to this container.
    _pTable.requestFocus();
  }
  
    
  //////////////////////////////////////////////////////////////////////////////
  // Helper methods.
  //////////////////////////////////////////////////////////////////////////////
  

  /**
   * Returns the preferred width of a column of the property table.
   * The width is the widest preferred width of the column's cells and
   * its header item, including borders and insets, plus a small margin.
   * The width passed in is not used.
   *
   * @param descriptor the column descriptor used for getting atributes
   * @param fm the FontMetrics object used to measure text
   * @param locale the Locale object used for localizing text
   * @param columnWidth the width passed to the method
   * @return the preferred column width
   * @see PropertyTableCustomizer#getColumnWidth
   */
  int getColumnWidth(PropertyDescriptor descriptor, 
                     FontMetrics fm, 
                     Locale locale,
                     int columnWidth)    
  {
    // Measures the actual painted content of the current rows, so the result depends on the
    // objects set at call time.
    int col = _pTable.getPropertyIndex(descriptor);
    int maxWidth = 0;
    
    Grid grid = _pTable.getGrid();
    Painter painter = grid.getColumnPainter(col);
    AppearanceManager appMgr = grid.getAppearanceManager();
    
    // Find the widest cell of the column.
    int rows = grid.getRowCount();
    // Each cell's width is its painter's preferred width plus border and appearance insets. For
    // example, 60 + (1+1) + (2+2) = 66.
    for (int row = 0; row < rows; row++)
    {
      int extra = 0;
      PaintContext ctx = grid.getCellPaintContext(col, row);
      Dimension size = painter.getPreferredSize(ctx);
      Appearance app = appMgr.getCellPaintingAppearance(col, row);
      
      BorderPainter border = app.getBorderPainter();
      if (border != null)
      {
        ImmInsets borderInsets = border.getInsets(ctx);
        extra += borderInsets.left + borderInsets.right;
      }
      
      ImmInsets insets = app.getInsets();
      extra += insets.left + insets.right;
      
      size.width += extra;
      if (size.width > maxWidth)
        maxWidth = size.width;
    }
    
    // The header item may be wider than any cell.
    Header header = _pTable.getColumnHeader();
    PaintContext hdrCtx = header.getItemPaintContext(col);
    ImmInsets hdrInsets = header.getItemAppearance(col).getInsets();
    // The header width is built the same way: appearance insets, border insets and the painter's
    // preferred width.
    int hdrWidth = hdrInsets.left + hdrInsets.right;
    ImmInsets hdrBorderInsets = header.getHeaderItemBorderPainter().getInsets(hdrCtx);
    hdrWidth += (hdrBorderInsets.left + hdrBorderInsets.right)
                + header.getPainter(col).getPreferredSize(hdrCtx).width;
    if (hdrWidth > maxWidth)
      maxWidth = hdrWidth;
    
    // Leave a small margin.
    return maxWidth + 4;
  }
  

  /**
   * Loads the class with the given name.
   */
  static Class loadClass(String name)
  {
    try
    {
      // The checked ClassNotFoundException is turned into an Error so this method can run inside a
      // static array initializer.
      return Class.forName(name);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  

  //////////////////////////////////////////////////////////////////////////////
  // Private helper methods.
  //////////////////////////////////////////////////////////////////////////////
  
  // This method is used to create column data for the editor
  // through the current column factory.
  // @param columns An array of columns source columns
  private void _createColumnWrappers(Column[] columns)
  {
    // A null or zero-length array leaves _wrapperColumns null, never an empty array. Array
    // elements are handed to the factory unchanged.
    int len = (columns == null) ? 0 : columns.length;
    _wrapperColumns = (len != 0) ? new ColumnWrapper[len] : null;
    
    ColumnWrapperFactory factory = getColumnFactory();
    
    for (int i = 0; i < len; i++)
      _wrapperColumns[i] = factory.createColumnWrapper(columns[i]);
  }
    
  // This method makes the proper grid calls to get the UI ready to go.
  private void _updateUI()
  {
    if (!_dirty)
      return;    
    
    // The flag is cleared first, so a repeated call (for example from addNotify) does no work
    // until the next setColumns or setColumnFactory.
    _dirty = false;
    
    // Render everything after we're done!
    freezeRepaints();
    
    // Put the main properties first, in a fixed visual order.
    Grid g = _pTable.getGrid();
    int len = g.getColumnCount();
    // i is the model index of each property column. Properties that are not present simply leave
    // their target slot to the others.
    for (int i = 0; i < len; i++)
    {
      String propName = _pTable.getPropertyAt(i).getName();
      
      if (_TABLE_NAME.equals(propName))
        _pTable.setColumnVisibleIndex(i, 0);
      
      else if (_NAME.equals(propName))
        _pTable.setColumnVisibleIndex(i, 1);
      
      else if (_DISPLAY_NAME.equals(propName))
        _pTable.setColumnVisibleIndex(i, 2);
      
      else if (_WIDTH.equals(propName))
        _pTable.setColumnVisibleIndex(i, 3);
        
      else if (_VISIBLE.equals(propName))
        _pTable.setColumnVisibleIndex(i, 4);
    }
    
    // Establish initial display to first row and column.
    int col = g.getNextVisibleColumn(-1);
    int row = g.getNextVisibleRow(-1);
    if (col != -1 && row != -1)
      g.requestFocus(col, row, null);
        
    unfreezeRepaints();
  }
  
  // Used for knowing when the visual order has changed by user interaction.
  void firePropertyChange()
  {
    // The old value is null, so PropertyChangeSupport always notifies listeners, even if the order
    // did not actually change.
    firePropertyChange(PROPERTY_VISUAL_ORDER_CHANGED, null, getColumns());    
  }
  

  // Used for whenever we need to know when columns are re-ordered.
  private class Move extends TableMoveAdapter
  {
    public void rowMoved(TableEvent e)
    {
      firePropertyChange();
    }
  }

  // Used for whenever we need to know when columns are re-sorted.
  private class Sort extends PropertyTableAdapter
  {
    public void columnSorted(PropertyTableEvent e)
    {
      firePropertyChange();
    }
  }
  
  // The custom wrapping table customizer used to display any updated data such as
  // null values and data types.  It also provides a dynamic column widths and
  // cell painters based on the data type being represented.
  private static class Wrap extends PropertyTableCustomizer
  {
    /**
     * All methods not overridden below fall through to the PropertyTableCustomizer base class, not
     * to _toWrap.
     */
    Wrap(ColumnPropertyEditor editor, PropertyTableCustomizer toWrap)
    {
      this.editor = editor;
      _toWrap = toWrap;
    }
    
    // Implement PropertyTableCustomizer api.
    public String getDisplayName(PropertyDescriptor prop, Locale loc)
    {
      String dispName;
      
      String propName = prop.getName();
      
      // Known wrapper properties take their header text from the resource bundle. Any other
      // property uses the wrapped customizer's name.
      if (_TABLE_NAME.equals(propName))
        dispName = _getString(_KEY_TABLE_NAME, loc);
      
      else if (_NAME.equals(propName))
        dispName = _getString(_KEY_NAME, loc);
      
      else if (_DISPLAY_NAME.equals(propName))
        dispName = _getString(_KEY_DISPLAY_NAME, loc);
          
      else if (_WIDTH.equals(propName))
        dispName = _getString(_KEY_WIDTH, loc);
        
      else if (_VISIBLE.equals(propName))
        dispName = _getString(_KEY_VISIBLE, loc);
      
      else if (_DATA_TYPE.equals(propName))
        dispName = _getString(_KEY_DATA_TYPE, loc);
      
      else if (_ALLOWS_NULL.equals(propName))
        dispName = _getString(_KEY_ALLOWS_NULL, loc);
      
      else if (_DEFAULT_VALUE.equals(propName))
        dispName = _getString(_KEY_DEFAULT_VALUE, loc);  
             
      else
        dispName = _toWrap.getDisplayName(prop, loc);
      
      return dispName;
    }
      
    // Implement PropertyTableCustomizer api.
    public boolean displayProperty(PropertyDescriptor prop)
    {
      String propName = prop.getName();
      // The "column" property is always hidden, and dataType is always shown, whatever the wrapped
      // customizer says.
      if ("column".equals(propName))
        return false;

      else if (_DATA_TYPE.equals(propName))
        return true;     
      
      return _toWrap.displayProperty(prop);
    }
      
    // Implement PropertyTableCustomizer api.
    public int getColumnWidth(PropertyDescriptor prop, FontMetrics fm, Locale loc)
    {       
      // The wrapped width is computed but not used. The editor measures the real content instead.
      int width = _toWrap.getColumnWidth(prop, fm, loc);
      
      return editor.getColumnWidth(prop, fm, loc, width);
    }
      
    // Implement PropertyTableCustomizer api.
    public Painter getPainter(PropertyDescriptor prop)
    {
      if (_DATA_TYPE.equals(prop.getName()))
        return _getDataTypePainter();

      if (_DEFAULT_VALUE.equals(prop.getName()))
        return _getDefaultValuePainter();
    
      return _toWrap.getPainter(prop);
    }
      
    // Implement PropertyTableCustomizer api.
    public CellInputHandler getCellInputHandler(PropertyDescriptor prop)
    {
      String key = prop.getName();
      // Custom editors are only given to writable properties. Read-only ones get whatever the
      // wrapped customizer provides.
      if (prop.getWriteMethod() != null)
      {      
        if (_DATA_TYPE.equals(key))
          return _getDataTypeInputHandler();
      
        else if (_DEFAULT_VALUE.equals(key))
          return _getDefaultValueInputHandler();
      }
      return _toWrap.getCellInputHandler(prop);
    }
   
    // Implement PropertyTableCustomizer api.
    public Comparator getComparator(PropertyDescriptor prop)
    {
      return _toWrap.getComparator(prop);   
    }
    
    private String _getString(String key, Locale locale)
    {
      // ResourceBundle throws MissingResourceException if the bundle or the key is absent.
      return ResourceBundle.getBundle("oracle.bali.dbUI.resource.DBUIBundle", locale).getString(key);
    }
    
    // Returns the delivered painter which translates the data type data to a simple string.  
    private Painter _getDataTypePainter()
    {
      if (_dataTypePainter == null)
        _dataTypePainter = new DTP(this);

      return _dataTypePainter;
    }
    
    // Returns the data painter which displayed the default data based on the column's data type.  
    private Painter _getDefaultValuePainter()
    {
      if (_defaultValuePainter == null)
        _defaultValuePainter = new DVP();
      
      return _defaultValuePainter;
    }
    
    // Returns our data type input handler used for picking a data type.
    private CellInputHandler _getDataTypeInputHandler()
    {
      if (_dataTypeInputHandler == null)
        _dataTypeInputHandler = new DTH(this);
            
      return _dataTypeInputHandler;
    }
       
    // Returns the data value input handler used for editing default values under the
    // data value column.  This is a proxy which matches the editor for the row, based
    // on its data type.
    private CellInputHandler _getDefaultValueInputHandler()
    {
      _defaultValueInputHandler = new DVH();
      return _defaultValueInputHandler;
    }
    
    // The custom combo box used by the data type column for picking from
    // a set of data types such as Strings, Integers, Booleans, etc.
    private static class DTH extends ComboBoxInputHandler    
    {
      public DTH(Wrap wrap)
      {
        this.wrap = wrap;
        
        // The combo box shows names. The cell values are Class objects, and are translated on
        // entry and on commit.
        setItems(_DATA_TYPE_NAMES);
      }
        
      public void startEdit(Grid grid, int cell, int item, Object data)
      {
        // Class objects are unique per loader, so an identity match works. A class with no match
        // is passed through unchanged.
        if (data != null)
        {
          int ind = 0;
          for (int i = 0; i < _DATA_TYPE_CLASSES.length; i++)
            if (_DATA_TYPE_CLASSES[i] == data)
            {
              data = _DATA_TYPE_NAMES[i];
              break;
            }
        }

        super.startEdit(grid, cell, item, data);
      }
      
      public Object commitEdit(Grid grid, int cell, int item)
      {
        Object val = super.commitEdit(grid, cell, item);
        
        // A chosen name is stored back as its Class. Any other value is returned unchanged.
        for (int i = 0; i < _DATA_TYPE_NAMES.length; i++)
          if (_DATA_TYPE_NAMES[i].equals(val))
            return _DATA_TYPE_CLASSES[i];
          
        return val;
      }
      
      private final Wrap wrap;
    }


    // The default value column can be of any type.  This input handler
    // keeps track of what input handlers were used from the delivered 
    // table customizer based on the row, and its corresponding data type.
    private class DVH extends ProxyInputHandler
    {
      public CellInputHandler getCellInputHandler(Grid grid, int cell, int item)
      {
        int len = grid.getRowCount();
        
        // The per-row caches follow the current row count. setSize pads with nulls or drops the
        // extra entries.
        if (_handlers.size() != len)
        {
          _handlers.setSize(len);
          _types.setSize(len);
        }
        
        // First get the data type associated with this item and editor.
        ColumnWrapper cData = (ColumnWrapper)editor.getPropertyTable().getObjects()[item]; 

        Class dataType = cData.getColumn().getDataType();
        
        // See if we ever created it or if the type changed since last time for this item.
        if (_handlers.elementAt(item) == null || 
            !dataType.equals(_types.elementAt(item)))
        {
          // Create it.
          CellInputHandler hdl = _toWrap.getCellInputHandler(dataType);
          
          _handlers.setElementAt(hdl, item);
          _types.setElementAt(dataType, item);
        }
        
        return (CellInputHandler)_handlers.elementAt(item);        
      }
        
      private Vector _handlers = new Vector(1);
      private Vector _types = new Vector(1);
      private CellInputHandler _currentHandler;
    }


    // The default value column can be of any type.  This painter
    // picks the painter of the delivered table customizer
    // based on the row's data type.
    private class DVP extends ProxyPainter
    {
      /**
       * The default value painter is chosen per row from that row's data type. It is looked up
       * each time and not cached.
       */
      public Painter getPainter(Grid grid, int cell, int item)
      {
        // First get the data type associated with this item and editor.
        ColumnWrapper cData = (ColumnWrapper)editor.getPropertyTable().getObjects()[item]; 

        Class dataType = cData.getColumn().getDataType();
        
        return _toWrap.getPainter(dataType);
      }
    }

    // The custom painter used for converting data type classes for strings.
    private static class DTP extends TruncatingTextPainter
    {
      private DTP(Wrap wrap)
      {
        this.wrap = wrap;
      }

      protected String getStringData(PaintContext ctx)
      {
        String name = super.getStringData(ctx);
        
        // Keeps only the simple class name, for example "java.sql.Timestamp" becomes "Timestamp".
        // A name with no dot is kept whole, and null stays null.
        return (name == null) ? name 
                              : name.substring(name.lastIndexOf(".") + 1);
      }
      
      private final Wrap wrap;
    }
    
    // Delivered wrapped table customizer.
    private PropertyTableCustomizer _toWrap;
    
    // The painters used for identifying data type names in the table.
    private Painter _dataTypePainter;
    private Painter _defaultValuePainter;
    
    // The input handler used for identifying and modifying data type names.
    private CellInputHandler _defaultValueInputHandler;    
    private CellInputHandler _dataTypeInputHandler;
           
    // Back pointer to the editor.
    private final ColumnPropertyEditor editor;
  }
}
