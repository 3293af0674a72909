/*
 * Exposes a Grid to the Java Accessibility API as a table whose children are its cells, numbered
 * row by row through a flat index. AccessibleGrid answers table-level questions, such as child
 * count, hit testing and selection, by converting between flat indices and column/row pairs and
 * reading the grid's GridSelection, data source and tool tip value. Each child request builds a
 * fresh AccessibleCell that holds only its index and recomputes its column and row on every call.
 * While the grid is editing that cell, AccessibleCell forwards most queries and setters to the
 * edit control's component or accessible context. Otherwise it derives name, states, colours,
 * fonts and bounds from the grid.
 */
package oracle.ewt.grid;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.FocusListener;
import java.beans.PropertyChangeListener;
import java.util.Date;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleAction;
import javax.accessibility.AccessibleComponent;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.accessibility.AccessibleSelection;
import javax.accessibility.AccessibleState;
import javax.accessibility.AccessibleStateSet;
import javax.accessibility.AccessibleText;
import javax.accessibility.AccessibleValue;

import oracle.ewt.access.AccessibleLWComponent;
import oracle.ewt.graphics.Appearance;
import oracle.ewt.graphics.ImageSet;
import oracle.ewt.painter.FormatPainter;
import oracle.ewt.painter.Painter;
import oracle.ewt.popup.ToolTipClient;
import oracle.ewt.popup.ToolTipSite;
import oracle.ewt.util.LocaleUtils;

public class AccessibleGrid extends AccessibleLWComponent implements AccessibleSelection {
  /**
   * Keeps its own reference to the grid as well as passing it to the superclass, and then
   * registers itself with the grid through attachAccessibleGrid.
   */
  public AccessibleGrid(Grid grid) {
    super(grid);
    this._grid = grid;
    this._grid.attachAccessibleGrid(this);
  }
  
  public Grid getGrid() {
    return this._grid;
  }
  
  /**
   * Names a cell from the value the data source holds at that column and row, using the type-based
   * conversion in the three-argument overload.
   */
  public String getAccessibleName(int column, int row) {
    return getAccessibleName(column, row, getGrid()
        .getDataSource().getData(column, row));
  }
  
  /**
   * When no name has been set, a parent whose accessible role is TABLE lends its name. Any other
   * parent, or no parent, leaves the result null.
   */
  public String getAccessibleName() {
    String name = super.getAccessibleName();
    if (name == null) {
      Accessible accessible = getAccessibleParent();
      if (accessible != null) {
        AccessibleContext accessibleContext = accessible.getAccessibleContext();
        if (accessibleContext != null && accessibleContext
          .getAccessibleRole() == AccessibleRole.TABLE)
          return accessibleContext.getAccessibleName(); 
      } 
    } 
    return name;
  }
  
  /**
   * Reads the cell description from the grid's tool tip value. Only a ToolTipClient can supply
   * one, and the ToolTipSite it returns for this cell must hold a String; otherwise the result is
   * null. Before the site is looked up, the column and row are turned into positions with
   * getColumnPosition and getRowPosition, each plus one.
   */
  public String getAccessibleDescription(int column, int row) {
    Object value = getGrid().getToolTipValue();
    if (!(value instanceof ToolTipClient))
      return null; 
    int columnPosition = getGrid().getColumnPosition(column) + 1;
    int rowPosition = getGrid().getRowPosition(row) + 1;
    ToolTipSite toolTipSite = ((ToolTipClient)value)
      .getToolTipSite(getGrid(), columnPosition, rowPosition);
    if (toolTipSite == null)
      return null; 
    value = toolTipSite.getValue();
    return (value instanceof String) ? (String)value : null;
  }
  
  /**
   * Inverse of getAccessibleIndexAt. With 4 columns, index 9 gives row 9 / 4 = 2.
   */
  public int getAccessibleRowAtIndex(int index) {
    return index / getGrid().getColumnCount();
  }
  
  /**
   * With 4 columns, index 9 gives column 9 % 4 = 1, so index 9 is column 1 of row 2.
   */
  public int getAccessibleColumnAtIndex(int index) {
    return index % getGrid().getColumnCount();
  }
  
  // Cells are indexed row by row.
  public int getAccessibleIndexAt(int column, int row) {
    // A negative column or row yields -1 instead of an index. With 4 columns, column 1 and row 2
    // give 2 * 4 + 1 = 9. The column is not checked against the column count, so it must already
    // be in range.
    return (column < 0 || row < 0) ? -1 : (row *
      getGrid().getColumnCount() + column);
  }
  
  public AccessibleRole getAccessibleRole() {
    return AccessibleRole.TABLE;
  }
  
  /**
   * The point arrives in the grid's outer coordinates and is converted to canvas coordinates
   * before the cell lookup. A point over no cell gives null.
   */
  public Accessible getAccessibleAt(Point point) {
    point = getGrid().convertOuterToCanvas(point.x, point.y);
    Cell cell = getGrid().__getCellAt(point.x, point.y);
    return (cell != null) ? getAccessibleChild(
        getAccessibleIndexAt(cell.column, cell.row)) : null;
  }
  
  public int getAccessibleChildrenCount() {
    // Every cell is a child, so a grid of 4 columns and 3 rows reports 12 children, with indices 0
    // to 11.
    return getGrid().getColumnCount() * getGrid().getRowCount();
  }
  
  /**
   * An out-of-range index gives null. A valid one gets a new cell object from createAccessibleCell
   * on every call, so two calls for the same index return different objects.
   */
  public Accessible getAccessibleChild(int index) {
    return (index < 0 || index >= getAccessibleChildrenCount()) ? 
      null : createAccessibleCell(
        index);
  }
  
  /**
   * The grid context implements AccessibleSelection itself, so selection calls come back to the
   * methods below.
   */
  public AccessibleSelection getAccessibleSelection() {
    return this;
  }
  
  /**
   * Counts the explicit cells, then every cell of each selected row, then every cell of each
   * selected column; a null list adds nothing. With 2 selected cells, 1 selected row in a 4-column
   * grid and no selected columns, the count is 2 + 1 * 4 = 6.
   */
  public int getAccessibleSelectionCount() {
    GridSelection gridSelection = getGrid().getGridSelection();
    int count = 0;
    Cell[] selectedCells = gridSelection.getSelectedCells();
    if (selectedCells != null)
      count += selectedCells.length; 
    int[] selectedIndices = gridSelection.getSelectedRows();
    if (selectedIndices != null)
      count += selectedIndices.length * getGrid().getColumnCount(); 
    selectedIndices = gridSelection.getSelectedColumns();
    if (selectedIndices != null)
      count += selectedIndices.length * getGrid().getRowCount(); 
    return count;
  }
  
  /**
   * Walks the same three groups in the same order as getAccessibleSelectionCount: selected cells,
   * then the cells of selected rows row by row, then the cells of selected columns column by
   * column. Each group's size is subtracted from index before moving to the next group.
   */
  public Accessible getAccessibleSelection(int index) {
    if (index < 0)
      return null; 
    GridSelection gridSelection = getGrid().getGridSelection();
    Cell[] selectedCells = gridSelection.getSelectedCells();
    int remainder;
    if (selectedCells != null) {
      if (index < selectedCells.length) {
        Cell cell = selectedCells[index];
        return getAccessibleChild(
            getAccessibleIndexAt(cell.column, cell.row));
      } 
      // Example: with 2 selected cells, selected rows {5} and 4 columns, index 4 becomes 2 here.
      // That falls in the row group as column 2 of row 5.
      index -= selectedCells.length;
    } 
    int[] selectedIndices = gridSelection.getSelectedRows();
    if (selectedIndices != null) {
      int columnCount = getGrid().getColumnCount();
      if (index < selectedIndices.length * columnCount) {
        remainder = index % columnCount;
        int selectedIndex = index / columnCount;
        return getAccessibleChild(
            getAccessibleIndexAt(remainder, selectedIndices[selectedIndex]));
      } 
      index -= selectedIndices.length * columnCount;
    } 
    selectedIndices = gridSelection.getSelectedColumns();
    if (selectedIndices != null) {
      int rowCount = getGrid().getRowCount();
      if (index < selectedIndices.length * rowCount) {
        remainder = index % rowCount;
        int selectedIndex = index / rowCount;
        return getAccessibleChild(
            getAccessibleIndexAt(selectedIndices[selectedIndex], remainder));
      } 
    } 
    // Reached when index is at or past the total that getAccessibleSelectionCount reports.
    return null;
  }
  
  /**
   * A cell counts as selected through its own selection, its row's selection or its column's
   * selection.
   */
  public boolean isAccessibleChildSelected(int index) {
    int column = getAccessibleColumnAtIndex(index);
    int row = getAccessibleRowAtIndex(index);
    GridSelection gridSelection = getGrid().getGridSelection();
    return (gridSelection.isCellSelected(column, row) || gridSelection
      .isRowSelected(row) || gridSelection
      .isColumnSelected(column));
  }
  
  /**
   * Only cell-level selection is requested; the flat index is first split into column and row.
   */
  public void addAccessibleSelection(int index) {
    int column = getAccessibleColumnAtIndex(index);
    int row = getAccessibleRowAtIndex(index);
    getGrid().getGridSelection().addCellToSelection(column, row);
  }
  
  /**
   * Splits the index the same way as addAccessibleSelection and asks the selection to drop that
   * one cell.
   */
  public void removeAccessibleSelection(int index) {
    int column = getAccessibleColumnAtIndex(index);
    int row = getAccessibleRowAtIndex(index);
    getGrid().getGridSelection().removeCellFromSelection(column, row);
  }
  
  /**
   * Both bulk operations go straight to the grid's selection.
   */
  public void clearAccessibleSelection() {
    getGrid().getGridSelection().deselectAll();
  }
  
  public void selectAllAccessibleSelection() {
    getGrid().getGridSelection().selectAll();
  }
  
  /**
   * Factory hook used by getAccessibleChild; a subclass can return its own AccessibleCell subclass
   * for the given flat index.
   */
  protected AccessibleCell createAccessibleCell(int index) {
    return new AccessibleCell(index);
  }
  
  /**
   * Turns a cell value into text by type. Null stays null, Strings are returned as they are, and
   * Booleans use toString. Numbers and Dates use the column painter's Format when that painter is
   * a FormatPainter, and toString otherwise. Images and ImageSets get the translated GRID_IMAGE
   * text; any other type gets the translated UNKNOWN text.
   */
  protected String getAccessibleName(int column, int row, Object value) {
    if (value == null)
      return null; 
    if (value instanceof String)
      return (String)value; 
    if (value instanceof Boolean)
      return value.toString(); 
    if (value instanceof Number || value instanceof Date) {
      Painter painter = getGrid().getColumnPainter(column);
      return (painter instanceof FormatPainter) ? ((FormatPainter)painter)
        .getFormat().format(value) : value
        .toString();
    } 
    if (value instanceof Image || value instanceof ImageSet)
      return getTranslatedString("GRID_IMAGE"); 
    return getTranslatedString("UNKNOWN");
  }
  
  /**
   * Loads the accessibility resource bundle on every call, for the translation locale derived from
   * this context's locale. ResourceBundle.getString throws MissingResourceException when the key
   * is absent.
   */
  protected String getTranslatedString(String key) {
    ResourceBundle resourceBundle = ResourceBundle.getBundle(
        "oracle.ewt.access.resource.AccessibilityBundle", 
        LocaleUtils.getTranslationLocale(getLocale()));
    return resourceBundle.getString(key);
  }
  
  /**
   * One cell of the table, identified only by its flat row-major index. Nearly every method first
   * asks getCurrentAccessibleContext or getCurrentComponent whether the cell is being edited. It
   * forwards to the edit control when it is, and falls back to values derived from the grid when
   * it is not.
   */
  public class AccessibleCell extends AccessibleContext implements Accessible, AccessibleComponent {
    public AccessibleCell(int position) {
      this._position = position;
      // The parent is set to the grid itself, matching getAccessibleParent below.
      setAccessibleParent(AccessibleGrid.this.getGrid());
    }
    
    public AccessibleContext getAccessibleContext() {
      return this;
    }
    
    /**
     * Priority order: a non-empty name from the edit control's context, then a non-empty name set
     * on this cell, then the name built from the cell's data.
     */
    public String getAccessibleName() {
      AccessibleContext accessibleContext = getCurrentAccessibleContext();
      if (accessibleContext != null) {
        String name = accessibleContext.getAccessibleName();
        if (name != null && !"".equals(name))
          return accessibleContext.getAccessibleName(); 
      } 
      if (this.accessibleName != null && !"".equals(this.accessibleName))
        return this.accessibleName; 
      int row = AccessibleGrid.this.getAccessibleRowAtIndex(this._position);
      int column = AccessibleGrid.this.getAccessibleColumnAtIndex(this._position);
      return AccessibleGrid.this.getAccessibleName(column, row);
    }
    
    /**
     * While editing, the name is stored on the edit control's context rather than on this cell, so
     * this cell's own fallback does not see it once editing ends. Because getAccessibleChild
     * builds a new cell each time, a name set here stays with this one object only.
     */
    public void setAccessibleName(String name) {
      AccessibleContext accessibleContext = getCurrentAccessibleContext();
      if (accessibleContext != null) {
        accessibleContext.setAccessibleName(name);
      } else {
        super.setAccessibleName(name);
      } 
    }
    
    /**
     * Unlike getAccessibleName, the edit control's context wins here even when its description is
     * null or empty. Without an edit control, a set description is used first, then the grid's
     * tool tip text.
     */
    public String getAccessibleDescription() {
      AccessibleContext accessibleContext = getCurrentAccessibleContext();
      if (accessibleContext != null)
        return accessibleContext.getAccessibleDescription(); 
      if (this.accessibleDescription != null && !"".equals(this.accessibleDescription))
        return this.accessibleDescription; 
      int row = AccessibleGrid.this.getAccessibleRowAtIndex(this._position);
      int column = AccessibleGrid.this.getAccessibleColumnAtIndex(this._position);
      return AccessibleGrid.this.getAccessibleDescription(column, row);
    }
    
    public void setAccessibleDescription(String description) {
      AccessibleContext accessibleContext = getCurrentAccessibleContext();
      if (accessibleContext != null) {
        accessibleContext.setAccessibleDescription(description);
      } else {
        super.setAccessibleDescription(description);
      } 
    }
    
    /**
     * A cell that is not being edited reports the LABEL role.
     */
    public AccessibleRole getAccessibleRole() {
      AccessibleContext accessibleContext = getCurrentAccessibleContext();
      return (accessibleContext != null) ? accessibleContext
        .getAccessibleRole() : AccessibleRole.LABEL;
    }
    
    /**
     * Starts from the edit control's state set when there is one, or from an empty set, and then
     * adds or removes states based on the grid's view of the cell. The remove calls matter for a
     * set taken from the edit control, which may already hold those states.
     */
    public AccessibleStateSet getAccessibleStateSet() {
      AccessibleStateSet accessibleStateSet = null;
      AccessibleContext accessibleContext = getCurrentAccessibleContext();
      if (accessibleContext != null)
        accessibleStateSet = accessibleContext
          .getAccessibleStateSet(); 
      if (accessibleStateSet == null)
        accessibleStateSet = new AccessibleStateSet(); 
      int row = AccessibleGrid.this.getAccessibleRowAtIndex(this._position);
      int column = AccessibleGrid.this.getAccessibleColumnAtIndex(this._position);
      // A non-null cell rectangle from the grid is taken to mean the cell is visible; SHOWING
      // additionally depends on isShowing.
      if (AccessibleGrid.this.getGrid().__getCellRect(column, row) != null) {
        accessibleStateSet.add(AccessibleState.VISIBLE);
        if (isShowing()) {
          accessibleStateSet
            .add(AccessibleState.SHOWING);
        } else {
          accessibleStateSet.remove(AccessibleState.SHOWING);
        } 
      } else {
        accessibleStateSet.remove(AccessibleState.VISIBLE);
        accessibleStateSet.remove(AccessibleState.SHOWING);
      } 
      // SELECTABLE, EDITABLE, FOCUSABLE and TRANSIENT are added for every cell, whatever the
      // grid's state.
      accessibleStateSet.add(AccessibleState.SELECTABLE);
      accessibleStateSet.add(AccessibleState.EDITABLE);
      if (AccessibleGrid.this.getGrid().isEnabled())
        accessibleStateSet.add(AccessibleState.ENABLED); 
      GridSelection gridSelection = AccessibleGrid.this.getGrid().getGridSelection();
      accessibleStateSet.add(AccessibleState.SELECTABLE);
      // A cell is selected through itself, its column or its row, matching
      // isAccessibleChildSelected.
      if (gridSelection.isCellSelected(column, row) || gridSelection
        .isColumnSelected(column) || gridSelection
        .isRowSelected(row)) {
        accessibleStateSet.add(AccessibleState.SELECTED);
      } else if (accessibleStateSet.contains(AccessibleState.SELECTED)) {
        accessibleStateSet.remove(AccessibleState.SELECTED);
      } 
      accessibleStateSet.add(AccessibleState.FOCUSABLE);
      Cell cell = AccessibleGrid.this.getGrid().getFocusCell();
      // Only the grid's focus cell gets ACTIVE and FOCUSED.
      if (cell != null && row == cell.row && column == cell.column) {
        accessibleStateSet.add(AccessibleState.ACTIVE);
        accessibleStateSet.add(AccessibleState.FOCUSED);
      } 
      accessibleStateSet.add(AccessibleState.TRANSIENT);
      return accessibleStateSet;
    }
    
    public Accessible getAccessibleParent() {
      return AccessibleGrid.this.getGrid();
    }
    
    /**
     * The flat index is also this cell's index among the grid's children.
     */
    public int getAccessibleIndexInParent() {
      return this._position;
    }
    
    /**
     * A cell has children only through its edit control's context.
     */
    public int getAccessibleChildrenCount() {
      AccessibleContext accessibleContext = getCurrentAccessibleContext();
      return (accessibleContext != null) ? accessibleContext
        .getAccessibleChildrenCount() : 0;
    }
    
    /**
     * After the child is fetched, the edit control's context is given this cell as its parent, so
     * navigating upward from the editor leads back to the cell.
     */
    public Accessible getAccessibleChild(int index) {
      AccessibleContext accessibleContext = getCurrentAccessibleContext();
      if (accessibleContext != null) {
        Accessible accessible = accessibleContext.getAccessibleChild(index);
        accessibleContext.setAccessibleParent(this);
        return accessible;
      } 
      return null;
    }
    
    /**
     * Falls back to the grid's locale when the cell is not being edited.
     */
    public Locale getLocale() {
      AccessibleContext accessibleContext = getCurrentAccessibleContext();
      return (accessibleContext != null) ? accessibleContext
        .getLocale() : AccessibleGrid.this.getGrid().getLocale();
    }
    
    /**
     * The listener goes to the edit control's context while editing, and to this cell otherwise.
     * removePropertyChangeListener therefore finds it only when called in the same editing state.
     */
    public void addPropertyChangeListener(PropertyChangeListener listener) {
      AccessibleContext accessibleContext = getCurrentAccessibleContext();
      if (accessibleContext != null) {
        accessibleContext.addPropertyChangeListener(listener);
      } else {
        super.addPropertyChangeListener(listener);
      } 
    }
    
    public void removePropertyChangeListener(PropertyChangeListener listener) {
      AccessibleContext accessibleContext = getCurrentAccessibleContext();
      if (accessibleContext != null) {
        accessibleContext.removePropertyChangeListener(listener);
      } else {
        super.removePropertyChangeListener(listener);
      } 
    }
    
    public AccessibleAction getAccessibleAction() {
      AccessibleContext accessibleContext = getCurrentAccessibleContext();
      return (accessibleContext != null) ? accessibleContext
        .getAccessibleAction() : null;
    }
    
    public AccessibleComponent getAccessibleComponent() {
      return this;
    }
    
    public AccessibleSelection getAccessibleSelection() {
      AccessibleContext accessibleContext = getCurrentAccessibleContext();
      return (accessibleContext != null) ? accessibleContext
        .getAccessibleSelection() : null;
    }
    
    public AccessibleText getAccessibleText() {
      AccessibleContext accessibleContext = getCurrentAccessibleContext();
      return (accessibleContext != null) ? accessibleContext
        .getAccessibleText() : null;
    }
    
    public AccessibleValue getAccessibleValue() {
      AccessibleContext accessibleContext = getCurrentAccessibleContext();
      return (accessibleContext != null) ? accessibleContext
        .getAccessibleValue() : null;
    }
    
    /**
     * Colour lookup order: the edit control's context, then the edit control component, then the
     * cell painting appearance from the grid's AppearanceManager for this column and row, and
     * finally the grid's own background. A null colour from the appearance falls through to the
     * grid.
     */
    public Color getBackground() {
      AccessibleContext accessibleContext = getCurrentAccessibleContext();
      if (accessibleContext != null && accessibleContext instanceof AccessibleComponent)
        return ((AccessibleComponent)accessibleContext).getBackground(); 
      Component component = getCurrentComponent();
      if (component != null)
        return component.getBackground(); 
      AppearanceManager appearanceManager = AccessibleGrid.this.getGrid().getAppearanceManager();
      if (appearanceManager != null) {
        int row = AccessibleGrid.this.getAccessibleRowAtIndex(this._position);
        int column = AccessibleGrid.this.getAccessibleColumnAtIndex(this._position);
        Appearance appearance = appearanceManager.getCellPaintingAppearance(column, row);
        if (appearance != null) {
          Color cellColor = appearance.getBackground();
          if (cellColor != null)
            return cellColor; 
        } 
      } 
      return AccessibleGrid.this.getGrid().getBackground();
    }
    
    /**
     * Only an edit control can be changed. When the cell is not being edited there is no target,
     * and the call does nothing; the other setters below follow the same pattern.
     */
    public void setBackground(Color color) {
      AccessibleContext accessibleContext = getCurrentAccessibleContext();
      if (accessibleContext != null && accessibleContext instanceof AccessibleComponent) {
        ((AccessibleComponent)accessibleContext).setBackground(color);
      } else {
        Component component = getCurrentComponent();
        if (component != null)
          component.setBackground(color); 
      } 
    }
    
    /**
     * Same lookup order as getBackground, reading foreground colours instead.
     */
    public Color getForeground() {
      AccessibleContext accessibleContext = getCurrentAccessibleContext();
      if (accessibleContext instanceof AccessibleComponent)
        return ((AccessibleComponent)accessibleContext).getForeground(); 
      Component component = getCurrentComponent();
      if (component != null)
        return component.getForeground(); 
      AppearanceManager appearanceManager = AccessibleGrid.this.getGrid().getAppearanceManager();
      if (appearanceManager != null) {
        int row = AccessibleGrid.this.getAccessibleRowAtIndex(this._position);
        int column = AccessibleGrid.this.getAccessibleColumnAtIndex(this._position);
        Appearance appearance = appearanceManager.getCellPaintingAppearance(column, row);
        if (appearance != null) {
          Color cellColor = appearance.getForeground();
          if (cellColor != null)
            return cellColor; 
        } 
      } 
      return AccessibleGrid.this.getGrid().getForeground();
    }
    
    public void setForeground(Color color) {
      AccessibleContext accessibleContext = getCurrentAccessibleContext();
      if (accessibleContext != null && accessibleContext instanceof AccessibleComponent) {
        ((AccessibleComponent)accessibleContext).setForeground(color);
      } else {
        Component component = getCurrentComponent();
        if (component != null)
          component.setForeground(color); 
      } 
    }
    
    /**
     * Without an edit control, the cursor comes from the parent if that parent is an
     * AccessibleComponent, else from the grid. Both paths start from the grid, since
     * getAccessibleParent returns it.
     */
    public Cursor getCursor() {
      AccessibleContext accessibleContext = getCurrentAccessibleContext();
      if (accessibleContext != null && accessibleContext instanceof AccessibleComponent)
        return ((AccessibleComponent)accessibleContext).getCursor(); 
      Component component = getCurrentComponent();
      if (component != null)
        return component.getCursor(); 
      Accessible accessible = getAccessibleParent();
      if (accessible instanceof AccessibleComponent)
        return ((AccessibleComponent)accessible).getCursor(); 
      return AccessibleGrid.this.getGrid().getCursor();
    }
    
    public void setCursor(Cursor cursor) {
      AccessibleContext accessibleContext = getCurrentAccessibleContext();
      if (accessibleContext != null && accessibleContext instanceof AccessibleComponent) {
        ((AccessibleComponent)accessibleContext).setCursor(cursor);
      } else {
        Component component = getCurrentComponent();
        if (component != null)
          component.setCursor(cursor); 
      } 
    }
    
    /**
     * Same lookup order as getBackground, using the appearance's font.
     */
    public Font getFont() {
      AccessibleContext accessibleContext = getCurrentAccessibleContext();
      if (accessibleContext != null && accessibleContext instanceof AccessibleComponent)
        return ((AccessibleComponent)accessibleContext).getFont(); 
      Component component = getCurrentComponent();
      if (component != null)
        return component.getFont(); 
      AppearanceManager appearanceManager = AccessibleGrid.this.getGrid().getAppearanceManager();
      if (appearanceManager != null) {
        int row = AccessibleGrid.this.getAccessibleRowAtIndex(this._position);
        int column = AccessibleGrid.this.getAccessibleColumnAtIndex(this._position);
        Appearance appearance = appearanceManager.getCellPaintingAppearance(column, row);
        if (appearance != null) {
          Font cellFont = appearance.getFont();
          if (cellFont != null)
            return cellFont; 
        } 
      } 
      return AccessibleGrid.this.getGrid().getFont();
    }
    
    public void setFont(Font font) {
      AccessibleContext accessibleContext = getCurrentAccessibleContext();
      if (accessibleContext != null && accessibleContext instanceof AccessibleComponent) {
        ((AccessibleComponent)accessibleContext).setFont(font);
      } else {
        Component component = getCurrentComponent();
        if (component != null)
          component.setFont(font); 
      } 
    }
    
    /**
     * Metrics come from the edit control when one is present, and from the grid otherwise, for the
     * given font.
     */
    public FontMetrics getFontMetrics(Font font) {
      AccessibleContext accessibleContext = getCurrentAccessibleContext();
      if (accessibleContext != null && accessibleContext instanceof AccessibleComponent)
        return ((AccessibleComponent)accessibleContext).getFontMetrics(font); 
      Component component = getCurrentComponent();
      if (component != null)
        return component.getFontMetrics(font); 
      return AccessibleGrid.this.getGrid().getFontMetrics(font);
    }
    
    /**
     * A cell with no edit control is enabled exactly when the grid is enabled.
     */
    public boolean isEnabled() {
      AccessibleContext accessibleContext = getCurrentAccessibleContext();
      if (accessibleContext != null && accessibleContext instanceof AccessibleComponent)
        return ((AccessibleComponent)accessibleContext).isEnabled(); 
      Component component = getCurrentComponent();
      if (component != null)
        return component.isEnabled(); 
      return AccessibleGrid.this.getGrid().isEnabled();
    }
    
    public void setEnabled(boolean enabled) {
      AccessibleContext accessibleContext = getCurrentAccessibleContext();
      if (accessibleContext != null && accessibleContext instanceof AccessibleComponent) {
        ((AccessibleComponent)accessibleContext).setEnabled(enabled);
      } else {
        Component component = getCurrentComponent();
        if (component != null)
          component.setEnabled(enabled); 
      } 
    }
    
    /**
     * Without an edit control, a cell is visible when the grid gives it a rectangle.
     */
    public boolean isVisible() {
      AccessibleContext accessibleContext = getCurrentAccessibleContext();
      if (accessibleContext != null && accessibleContext instanceof AccessibleComponent)
        return ((AccessibleComponent)accessibleContext).isVisible(); 
      Component component = getCurrentComponent();
      if (component != null)
        return component.isVisible(); 
      int row = AccessibleGrid.this.getAccessibleRowAtIndex(this._position);
      int column = AccessibleGrid.this.getAccessibleColumnAtIndex(this._position);
      return (AccessibleGrid.this.getGrid().__getCellRect(column, row) != null);
    }
    
    public void setVisible(boolean visible) {
      AccessibleContext accessibleContext = getCurrentAccessibleContext();
      if (accessibleContext != null && accessibleContext instanceof AccessibleComponent) {
        ((AccessibleComponent)accessibleContext).setVisible(visible);
      } else {
        Component component = getCurrentComponent();
        if (component != null)
          component.setVisible(visible); 
      } 
    }
    
    /**
     * Without an edit control, a cell is showing only when the grid is showing and isVisible
     * holds.
     */
    public boolean isShowing() {
      AccessibleContext accessibleContext = getCurrentAccessibleContext();
      if (accessibleContext != null && accessibleContext instanceof AccessibleComponent)
        return ((AccessibleComponent)accessibleContext).isShowing(); 
      Component component = getCurrentComponent();
      if (component != null)
        return component.isShowing(); 
      return (AccessibleGrid.this.getGrid().isShowing() && isVisible());
    }
    
    /**
     * For an edit control, the test uses the control's bounds. Otherwise it uses getBounds, which
     * is null for a cell that is not showing, so such a cell contains no point.
     */
    public boolean contains(Point point) {
      AccessibleContext accessibleContext = getCurrentAccessibleContext();
      if (accessibleContext != null && accessibleContext instanceof AccessibleComponent)
        return ((AccessibleComponent)accessibleContext).getBounds().contains(point); 
      Component component = getCurrentComponent();
      if (component != null)
        return component.getBounds().contains(point); 
      Rectangle rectangle = getBounds();
      return ((rectangle == null) ? false : rectangle.contains(point));
    }
    
    /**
     * Adds the grid's screen position and then the canvas origin to the location of the cell
     * rectangle. Example: a grid at (100, 50), a cell at (20, 30) and a canvas origin of (2, 18)
     * give (122, 98).
     */
    public Point getLocationOnScreen() {
      if (!isShowing())
        return null; 
      Point gridLocation = AccessibleGrid.this.getGrid().getLocationOnScreen();
      Point location = getLocation();
      location.translate(gridLocation.x, gridLocation.y);
      Point canvasOrigin = AccessibleGrid.this.getGrid().getCanvasOrigin();
      location.translate(canvasOrigin.x, canvasOrigin.y);
      return location;
    }
    
    /**
     * Returns the top-left corner of the grid's rectangle for this cell, or null when the grid
     * gives none. The edit control is not consulted.
     */
    public Point getLocation() {
      if (AccessibleGrid.this.getGrid() == null)
        return null; 
      int row = AccessibleGrid.this.getAccessibleRowAtIndex(this._position);
      int column = AccessibleGrid.this.getAccessibleColumnAtIndex(this._position);
      Rectangle rectangle = AccessibleGrid.this.getGrid().__getCellRect(column, row);
      return (rectangle != null) ? rectangle.getLocation() : null;
    }
    
    /**
     * Does nothing; a cell's place is set by the grid.
     */
    public void setLocation(Point point) {}
    
    /**
     * A cell that is not showing gives null. Otherwise the result is the grid's rectangle for the
     * cell, even while an edit control is active.
     */
    public Rectangle getBounds() {
      if (!isShowing())
        return null; 
      int row = AccessibleGrid.this.getAccessibleRowAtIndex(this._position);
      int column = AccessibleGrid.this.getAccessibleColumnAtIndex(this._position);
      return AccessibleGrid.this.getGrid().__getCellRect(column, row);
    }
    
    public void setBounds(Rectangle bounds) {
      AccessibleContext accessibleContext = getCurrentAccessibleContext();
      if (accessibleContext != null && accessibleContext instanceof AccessibleComponent) {
        ((AccessibleComponent)accessibleContext).setBounds(bounds);
      } else {
        Component component = getCurrentComponent();
        if (component != null)
          component.setBounds(bounds); 
      } 
    }
    
    /**
     * Derived from getBounds, so it is null whenever the cell is not showing.
     */
    public Dimension getSize() {
      Rectangle rectangle = getBounds();
      return (rectangle == null) ? null : new Dimension(rectangle.width, rectangle.height);
    }
    
    public void setSize(Dimension size) {
      AccessibleContext accessibleContext = getCurrentAccessibleContext();
      if (accessibleContext != null && accessibleContext instanceof AccessibleComponent) {
        ((AccessibleComponent)accessibleContext).setSize(size);
      } else {
        Component component = getCurrentComponent();
        if (component != null)
          component.setSize(size); 
      } 
    }
    
    /**
     * Hit testing inside a cell reaches only into an edit control's accessible component; a plain
     * cell has no children to find.
     */
    public Accessible getAccessibleAt(Point point) {
      AccessibleContext accessibleContext = getCurrentAccessibleContext();
      if (accessibleContext != null && accessibleContext instanceof AccessibleComponent)
        return ((AccessibleComponent)accessibleContext).getAccessibleAt(point); 
      return null;
    }
    
    /**
     * A cell that is not being edited never reports itself as focus traversable.
     */
    public boolean isFocusTraversable() {
      AccessibleContext accessibleContext = getCurrentAccessibleContext();
      if (accessibleContext != null && accessibleContext instanceof AccessibleComponent)
        return ((AccessibleComponent)accessibleContext).isFocusTraversable(); 
      Component component = getCurrentComponent();
      return (component != null) ? component.isFocusTraversable() : false;
    }
    
    /**
     * Focus requests and focus listeners reach only an edit control; without one they are dropped.
     */
    public void requestFocus() {
      AccessibleContext accessibleContext = getCurrentAccessibleContext();
      if (accessibleContext != null && accessibleContext instanceof AccessibleComponent) {
        ((AccessibleComponent)accessibleContext).requestFocus();
      } else {
        Component component = getCurrentComponent();
        if (component != null)
          component.requestFocus(); 
      } 
    }
    
    public void addFocusListener(FocusListener listener) {
      AccessibleContext accessibleContext = getCurrentAccessibleContext();
      if (accessibleContext != null && accessibleContext instanceof AccessibleComponent) {
        ((AccessibleComponent)accessibleContext).addFocusListener(listener);
      } else {
        Component component = getCurrentComponent();
        if (component != null)
          component.addFocusListener(listener); 
      } 
    }
    
    public void removeFocusListener(FocusListener listener) {
      AccessibleContext accessibleContext = getCurrentAccessibleContext();
      if (accessibleContext != null && accessibleContext instanceof AccessibleComponent) {
        ((AccessibleComponent)accessibleContext).removeFocusListener(listener);
      } else {
        Component component = getCurrentComponent();
        if (component != null)
          component.removeFocusListener(listener); 
      } 
    }
    
    /**
     * Exposes the flat index to subclasses of the cell.
     */
    protected int getPosition() {
      return this._position;
    }
    
    /**
     * Returns the edit control's context only when the control implements Accessible. A control
     * that is a plain Component is still returned by getCurrentComponent but yields null here.
     */
    private AccessibleContext getCurrentAccessibleContext() {
      Component component = getCurrentComponent();
      return (component != null && component instanceof Accessible) ? ((Accessible)component)
        .getAccessibleContext() : null;
    }
    
    // While the focus cell is being edited, its edit control stands in for the cell.
    private Component getCurrentComponent() {
      Component component = null;
      int row = AccessibleGrid.this.getAccessibleRowAtIndex(this._position);
      int column = AccessibleGrid.this.getAccessibleColumnAtIndex(this._position);
      Cell cell = AccessibleGrid.this.getGrid().getFocusCell();
      // Both conditions are needed: the grid must be editing, and this cell's column and row must
      // equal the focus cell's.
      if (AccessibleGrid.this.getGrid().isEditing() && row == cell.row && column == cell.column)
        component = AccessibleGrid.this.getGrid().__getEditControl(); 
      return component;
    }
    
    /**
     * Flat row-major index fixed at construction. The column and row are recomputed from it, using
     * the current column count, on every call.
     */
    private int _position;
  }
  
  /**
   * The grid being described; every query reads its current state instead of caching it.
   */
  private Grid _grid;
  
  /**
   * Resource keys and bundle name, matching the literals used in getAccessibleName and
   * getTranslatedString.
   */
  private static final String _IMAGE = "GRID_IMAGE";
  
  private static final String _UNKNOWN = "UNKNOWN";
  
  private static final String _RESOURCE = "oracle.ewt.access.resource.AccessibilityBundle";
}
