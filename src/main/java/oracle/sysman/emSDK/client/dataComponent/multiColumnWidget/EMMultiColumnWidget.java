/*
 * Extends the multi-column grid widget with selection tracking, context menus, keyboard and mouse
 * commands, printing and plain-text saving. The constructors build or take a data source, then
 * register this object as mouse, focus and key listener, so the callbacks below do the work. Focus
 * makes this the session's current selection component, and row changes reach the selection
 * manager only while that holds. Popup triggers and Shift+F10 build a menu from the selected rows,
 * while Delete and double clicks issue numbered commands to the command adapter. Saving computes
 * column widths before writing a header and padded rows; printing draws the grid column by column
 * onto pages.
 */
package oracle.sysman.emSDK.client.dataComponent.multiColumnWidget;

import java.awt.Container;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Menu;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Vector;

import oracle.ewt.dataSource.ArrayOneDDataSource;
import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.grid.Cell;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.GridEvent;
import oracle.ewt.grid.SingleRowSelection;
import oracle.ewt.header.Header;
import oracle.ewt.painter.FormatPainter;
import oracle.ewt.painter.Painter;
import oracle.ewt.painter.TruncatingTextPainter;
import oracle.ewt.table.SpreadTable;
import oracle.sysman.emSDK.client.dataComponent.dataSource.EMDataSource;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.ApplicationAdapter;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CommandEvent;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.SystemCommandAdapter;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.SystemEvent;
import oracle.sysman.emSDK.client.guiComponent.menu.MenuFactoryAdapter;
import oracle.sysman.emSDK.client.guiComponent.menu.VtaMenuFactory;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupCommandMenu;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupMenuCommandItem;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelectionComponent;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelectionManager;
import oracle.sysman.emSDK.client.guiComponent.selection.Selection;
import oracle.sysman.emSDK.client.guiComponent.selection.SelectionManager;
import oracle.sysman.emSDK.client.util.printComponent.PrintGraphics;
import oracle.sysman.emSDK.client.util.printComponent.PrintJobException;
import oracle.sysman.emSDK.client.util.printComponent.Printable;
import oracle.sysman.emSDK.client.util.printComponent.UnsupportedLayoutException;
import oracle.sysman.emSDK.client.util.saveComponent.Saveable;
import oracle.sysman.vdb.VdbIDLSession;

public class EMMultiColumnWidget extends MultiColumnWidget
         implements EMSelectionComponent, MouseListener, ActionListener,
                    KeyListener, Printable, FocusListener, Saveable {

  /**
   * Optional configuration; when null, getID returns an empty string, getType returns null, mouse
   * popup triggers are ignored and getSelectedItems sets no session or data.
   */
  private EMMCWProperty       m_property         = null;
  /**
   * When set, its item list is used in invokeContextMenu instead of the session's menu factory
   * adapter.
   */
  private VtaMenuFactory      m_menuFactory      = null;
  /**
   * Set explicitly or filled lazily from the session by getCommandAdapter.
   */
  private ApplicationAdapter  m_commandAdapter   = null;
  /**
   * Chooses which command number a plain double click issues.
   */
  private boolean             m_doModalEdits     = false;

  /**
   * Spaces added after each column's widest value in saved text, and the extra dashes in its
   * underline.
   */
  private final int           PADDING            = 6;
  private static String       extractIntoDirectory    = null;

  /**
   * Passes no custom headers, so the data source itself supplies the column header names.
   */
  public EMMultiColumnWidget(String dataSourceSQL, VdbIDLSession cltRT, 
			     Container parent) {
    this(dataSourceSQL, null, cltRT, parent);
  }

  public EMMultiColumnWidget(String dataSourceSQL, String[] columnHeaders,
			     VdbIDLSession cltRT, Container parent) {
    this(dataSourceSQL, columnHeaders, cltRT, parent, false);
  }

  public EMMultiColumnWidget(String dataSourceSQL, String[] columnHeaders, 
			     VdbIDLSession cltRT, Container parent,
			     boolean useTimestampFormat) {
    // The data source is created, reset and bound to the parent before doConstruct builds the
    // widget, and the listeners are registered only after doConstruct.
    EMDataSource emDS = new EMDataSource(dataSourceSQL, cltRT);
    emDS.setUseTimestampFormat(useTimestampFormat);
    m_2Dds = emDS;
    m_dataSource = emDS;
    m_dataSource.reset();
    m_dataSource.setPanel(parent);

    // Without explicit headers the data source is cast to a one-dimensional source so it supplies
    // its own header names; the cast succeeds only if it implements OneDDataSource.
    if (columnHeaders == null) {
      m_1Dds1 = (OneDDataSource) m_2Dds;
    }
    else {
      m_1Dds1 = new ArrayOneDDataSource(columnHeaders);
    }
    m_panel = parent;
    this.doConstruct();

    // Mouse and key events are taken from the grid, while focus is tracked on both the grid and
    // this container so either focus path updates the current selection component.
    getGrid().addMouseListener(this);
    getGrid().addFocusListener(this);
    this.addFocusListener(this);
    getGrid().addKeyListener(this);
    getGrid().setGridSelection(new SingleRowSelection());
    getGrid().setDefaultPainter(new TruncatingTextPainter());

  }

  /**
   * Wraps caller-supplied sources; unlike the SQL constructors it installs no single-row selection
   * and no truncating painter.
   */
  public EMMultiColumnWidget(TwoDDataSource data, 
			     OneDDataSource rowHeaders, 
			     OneDDataSource columnHeaders, 
			     Container Panel) {

    super(data, rowHeaders, columnHeaders, Panel);

    getGrid().addKeyListener(this);
    getGrid().addMouseListener(this);
    getGrid().addFocusListener(this);
    this.addFocusListener(this);

  }

  /**
   * Uses the given source and installs single-row selection, but keeps the grid's default painter.
   */
  public EMMultiColumnWidget(EMDataSource data, Container Panel) {
    super(data, Panel);

    getGrid().addKeyListener(this);
    getGrid().addMouseListener(this);
    getGrid().addFocusListener(this);
    this.addFocusListener(this);
    getGrid().setGridSelection(new SingleRowSelection());

  }

  /**
   * Builds the widget from the SQL, headers, session and timestamp flag held in the property, then
   * applies its per-column settings to the table.
   */
  public EMMultiColumnWidget(EMMCWProperty property, Container Panel) {
    this(property.dataSourceSQL, property.getColumnHeaders(), property.idlSession,
	 Panel, property.useTimestampFormat);

    m_property = property;

    SpreadTable spreadTable = getTable();

    if (m_property.defaultColumnWidths != null) {
      int n = spreadTable.getGrid().getColumnCount();
      // Widths apply only to columns present in both the grid and the array, and entries of zero
      // or less keep the default. Example: 5 columns with widths {80, 0, 120} resize columns 0 and
      // 2 only.
      for (int i = 0; i < n && i < m_property.defaultColumnWidths.length; i++) {
        if (m_property.defaultColumnWidths[i] > 0) {
          spreadTable.setColumnWidth(i, m_property.defaultColumnWidths[i]);
        }
      }
    }
    if (m_property.getColumnPainterList() != null) {
      int numElements = m_property.getColumnPainterNumElements();

      // Each painter entry carries its own target column index, so entries may name columns in any
      // order.
      for (int i = 0; i < numElements; i++) {
        int col = m_property.getColumnPainterColumnIndex(i);

        spreadTable.getGrid().setColumnPainter(col,
                                               m_property.getColumnPainter(i));
      }
    }

    int n = spreadTable.getGrid().getColumnCount();
    // Visibility is set for every grid column, so the property decides it for each one.
    for (int i = 0; i < n; i++) {
      spreadTable.setColumnVisible(i, m_property.isColumnVisible(i));
    }

    if (m_property.getToolTipClient() != null) {
      spreadTable.getGrid().setToolTipValue(m_property.getToolTipClient());
    }
  }

  /**
   * This constructor registers no listeners, so it does not hook up the context menu, key commands
   * or focus tracking.
   */
  public EMMultiColumnWidget(String[] columnHeaderData, String[][] rowData,
			     Container Panel) {
    super(columnHeaderData, rowData, Panel);
  }

  /**
   * Forwards clicks on popup command items, wired by registerMenuItemListener, to the command
   * adapter as a CommandEvent; other sources and a missing adapter are ignored.
   */
  public void actionPerformed(ActionEvent e) {
    if (e.getSource() instanceof PopupMenuCommandItem) {
      PopupMenuCommandItem pmci = (PopupMenuCommandItem) e.getSource();
      pmci.getCommand();

      ApplicationAdapter aa = getCommandAdapter();
      if (aa != null) {
        aa.commandIssued(new CommandEvent(e));
      }
    }
  }

  public boolean cancelPrint() {
    return true;
  }

  /**
   * Called on both press and release because AWT reports the popup trigger on press on some
   * platforms and on release on others.
   */
  private void checkForPopup(MouseEvent e) {
    if (m_property == null) {
      return;
    }

    if ((e.getComponent() == getGrid()) && e.isPopupTrigger()) {
      // Focus is requested so that focusGained registers this widget as the current selection
      // component.
      requestFocus();
      invokeContextMenu(e.getX(), e.getY());
    }
  }

  /**
   * Clears the loaded data and drops the reference; later calls, and refreshData, then do nothing
   * because the null field fails the instanceof test.
   */
  public void doCleanup() {
    if (m_2Dds instanceof EMDataSource) {
      EMDataSource emDS = (EMDataSource) m_2Dds;
      emDS.clearData();
      m_2Dds = null;
    }
  }

  /**
   * Draws each visible column as a vertical run of cells with its header on top, then moves right
   * by the wider of header and widest cell plus 25. colTop is the horizontal position of the
   * current column and left the vertical position of the current row. Rows that don't fit the page
   * are carried to the next page, which restarts every column.
   */
  public boolean doPrint(PrintGraphics g)
      throws PrintJobException {
          // Figure out the column widths and number of rows
      Header columnHeaders = getTable().getColumnHeader();
      int columnCount = columnHeaders.getItemCount();
      Painter defaultPainter = columnHeaders.getDefaultPainter();
      int                colCount        = getGrid().getColumnCount();
      int                rowCount        = getGrid().getRowCount();
      int                rowFirst        = 0;
      int                rowStart        = rowFirst;
      int                rowEnd          = rowCount;
      boolean            rowsLeft        = true;
      boolean            exceptionThrown = false;

      Graphics gfx = g.getGraphics();
      FontMetrics fm = gfx.getFontMetrics();
      // Line pitch leaves out leading, so rows are packed at ascent plus descent.
      int lineheight = fm.getHeight() - fm.getLeading();
      // Headers are drawn at half the origin's x as their vertical position, and the first row at
      // the origin's x plus that half.
      int colStart = g.getOrigin().x/2;
      int colTop = g.getOrigin().y;
      int left = g.getOrigin().x + colStart;
      TwoDDataSource tds = getGrid().getDataSource();
      // Print each page individually
      while (rowsLeft) {
          int maxColWidth = 0;

          // Draw each visible column
          for (int col = 0; col < colCount; col++) {
                    // A new page starts once the next column would begin past the page width; this
                    // check runs before the visibility test.
                    if (colTop > g.getPageWidth()) {
                        gfx = g.newPage();
                        left = g.getOrigin().x + colStart;
                        colTop = g.getOrigin().y;
                    }
                    if (!getGrid().isColumnVisible(col)) {
                        continue;
                    }
              int row = rowStart;
              String rowData = "";
                    for (row = rowStart; row < rowEnd; row++) {
                        // Example: origin (36, 36), line height 12 and page height 792 start rows
                        // at 54 and stop at row 56, where 54 + 672 + 72 exceeds 792. rowEnd
                        // shrinks to that row, so later columns on the page stop there too.
                        if (left + (g.getOrigin().x*2) >
                        g.getPageHeight()) {
                            rowEnd = row;
                            break;
                        }
			int maxWidth = 0;
                // Hidden columns were skipped above, so this call returns text rather than null.
                rowData = getCellForSaveToFile(tds,row,col);
			int width = fm.stringWidth(rowData);
			if (width > maxColWidth) {
				maxColWidth = width;
			}
	    	gfx.drawString(rowData, colTop, left);
                  
                        left += lineheight;
                    }

            // The header source must return a String for each visible column, or this cast throws.
            String text = (String)(columnHeaders.getDataSource().getData(col));
            	gfx.drawString(text, colTop, colStart);
			int width = fm.stringWidth(text);
			int maxWidth = maxColWidth;
			if (width > maxColWidth) {
				maxWidth = width;
			}
            // Example: a 40-wide header and a 70-wide widest cell move the next column 95 to the
            // right.
            colTop += maxWidth + 25;
            left = g.getOrigin().x + colStart;
                maxColWidth = 0;
          }
                // Setup the next parameters
                left = g.getOrigin().x + colStart;
                colTop = g.getOrigin().y;
                // The next page resumes at the first row that didn't fit, with rowEnd reset to the
                // full count.
                rowFirst = rowEnd;
                rowStart = rowFirst;
                rowEnd = rowCount;

          // Check to see if there are more rows
          if (rowStart >= rowCount) {
                    // Every row has been printed, so the loop ends without opening another page.
                    rowsLeft = false;
                } else {
                    // Start a new page
                    gfx = g.newPage();
                }
      }
    // Report if we did not print all of the pages
    if (exceptionThrown) {
          throw new UnsupportedLayoutException();
      }

      return true;

  }

  /**
   * Writes all rows, since saveAsText gets a null selection, as aligned text; any IOException
   * gives false after an attempt to close the writer.
   */
  public boolean doSaveToFile(File f) {
     boolean       operationSucessful = false;
     BufferedWriter wr = null;

    try {
        wr      = new BufferedWriter(new FileWriter(f));
        saveAsText(wr, null);
        // Closing flushes the buffered text, and success is reported only after close returns.
        wr.close();
        operationSucessful = true;
    } catch (IOException e) {
        try {
            if (wr != null) {
                wr.close();
            }
        } catch (IOException ex) {
        }
    }

     return operationSucessful;
  }

  /**
   * Records this widget as the session's current selection component, which rowSelected and
   * rowDeselected check; without a session nothing happens.
   */
  public void focusGained(FocusEvent e) {

    if (m_cltRT != null) {
      EMSelectionManager selectionManager = EMSelectionManager.getInstance(m_cltRT);
      selectionManager.setCurrentSelectionComponent(this);
    }
  }

  public void focusLost(FocusEvent e) {
  }

  /**
   * Formats one cell for saving and printing: a FormatPainter's format wins, String values pass
   * through, anything else, including null, becomes "?". Hidden columns give null, so callers must
   * skip them.
   */
  private String getCellForSaveToFile(TwoDDataSource tds, int row, int col) {
     Painter             p;
     Object              o;
     String              s;

    // If the column is visible, return the cell text, otherwise, return a null
    if (getGrid().isColumnVisible(col)) {
      o = tds.getData(col, row);
      p = getGrid().getColumnPainter(col);
      if (p instanceof FormatPainter) {
        s = ((FormatPainter) p).getFormat().format(o);
      }
      else {
        if (o instanceof String) {
          s = (String) o;
        }
        else {
          s = new String("?");
        }
      }

      return s;
    }
    else {
      return null;
    }
  }

  /**
   * Measures each column in characters for saving: the header length (1 if it is not a String),
   * raised to the longest cell among the chosen rows, or -1 for hidden columns so the writers skip
   * them. Example: header "Name" with cells "Al" and "Roberta" gives 7.
   */
  private int[] getColumnWidths(int[] selectedRowsIndices) {
    Grid        grid        = getGrid();
    OneDDataSource cHDataSource = getTable().getColumnHeader().getDataSource();
    TwoDDataSource tds         = grid.getDataSource();
    int numOfRows = 0;

    int numOfColumns = grid.getColumnCount();

    // A null selection means all rows
    numOfRows = getRowCount(tds, selectedRowsIndices);

    int width[] = new int[numOfColumns];

    for (int i = 0; i < numOfColumns; i++) {
      if (grid.isColumnVisible(i)) {
        Object o = cHDataSource.getData(i);
        if (o instanceof String) {
          width[i] = ((String) o).length();
        }
        else {
          width[i] = 1;
        }

        // Check the length of all the elements
        for (int j = 0; j < numOfRows; j++) {
          int l = getCellForSaveToFile(tds, getCorrespRow(selectedRowsIndices, j),i).length();
          if (width[i] < l) {
            width[i] = l;
          }
        }
      }
      else {
        width[i] = -1;
      }

    }

    return width;
  }

  /**
   * Returns the adapter set explicitly, otherwise looks up and caches the session's system
   * adapter; null when neither exists.
   */
  public ApplicationAdapter getCommandAdapter() {
    if ((m_commandAdapter == null) && (m_cltRT != null)) {
      m_commandAdapter = SystemCommandAdapter.getInstance(m_cltRT);
    }
    return m_commandAdapter;
  }

  /**
   * Maps the i-th output row to a grid row: itself when no selection is given, otherwise the i-th
   * selected index.
   */
  private int getCorrespRow(int[] selectedRowsIndices, int i) {
    if (selectedRowsIndices == null) {
      return i;
    }
    else {
      return selectedRowsIndices[i];
    }
  }

  /**
   * Joins the optional prefix and the String values in the row's id columns with dots, quoting
   * each value when special parsing is on. A null value is skipped, but the dot before later
   * values is still added. Example: prefix "DB:" and values "SCOTT" and "EMP" with quoting give
   * DB:"SCOTT"."EMP".
   */
  public String getID(int row) {
    
    StringBuffer idSB = new StringBuffer("");

    if (m_property == null) {
      return idSB.toString();
    }

    if (m_property.idPrefix != null) {
      idSB.append(m_property.idPrefix);
    }

    if (m_property.idColumns != null) {

      TwoDDataSource tds       = getGrid().getDataSource();    
    
      for (int i = 0; i < m_property.idColumns.length; i++) {

        String id = (String) tds.getData(m_property.idColumns[i], row);
        if (id != null) {
          // separate every id column after the first one
          if ( i > 0) {
            idSB.append(".");
          }

          if (m_property.isSpecialParsing()) {
            StringBuffer temp = new StringBuffer();
            temp.append("\"");
            temp.append(id);
            temp.append("\"");
            id = temp.toString();

          }
          idSB.append(id);
        }
      }

    }

    return idSB.toString();
  }

  /**
   * A null selection counts every row in the source; otherwise the number of selected indices.
   */
  private int getRowCount(TwoDDataSource tds, int[] selectedRowsIndices) {
    if (selectedRowsIndices == null) {
      return tds.getRowCount();
    }
    else {
      return selectedRowsIndices.length;
    }
  }
  public String getSaveDialogTitle() {
    return new String(" ");
  }

  /**
   * Builds one EMSelection per selected row from getType and getID; the type name is mapped to a
   * type index, which gives the class name and, when known, a built-in type name that replaces the
   * raw type.
   */
  public EMSelection[] getSelectedItems() {
    EMSelection sel[] = null;

    // quickly return array of zero elements, if none selected
    int selectedRows[] = m_grid.getGridSelection().getSelectedRows();
    if (selectedRows != null) {
      sel = new EMSelection[selectedRows.length];
    }
    else {
      sel = new EMSelection[0];
      return sel;
    }

    for (int i = 0; i < selectedRows.length; i++) {

      String type = getType(selectedRows[i]);

      sel[i] = new EMSelection(type, getID(selectedRows[i]));
      sel[i].setNodeTypeInstance();
      sel[i].setTargetType("oracle_sysman_database");

      int vxxType = oracle.sysman.vxx.VxxTypeConstants.typeNameToIndex(type);
      sel[i].setVxxType(vxxType);
      sel[i].setVtoType(oracle.sysman.vxx.VxxTypeConstants.typeIndextoVtoClassName(vxxType));

      // set to builtin type if we're dealing with a known type
      String vxxName = oracle.sysman.vxx.VxxTypeConstants.typeIndextoVxxName(vxxType);
      if (vxxName != null)
        sel[i].setType(vxxName);

      // set the session and session name
      if (m_property != null) {

        // A dedicated selection session takes precedence over the session that loaded the data,
        // and the target name is that session's service.
        if (m_property.m_selectionSession != null) {
          sel[i].setTargetSession(m_property.m_selectionSession);
          sel[i].setTargetName(m_property.m_selectionSession.getService());
        }

        else {
          sel[i].setTargetSession(m_property.idlSession);
          if (m_property.idlSession != null) {
            sel[i].setTargetName(m_property.idlSession.getService());
          }
        }

        sel[i].setData(m_property.selectionData);
      }

    }

    return sel;
  }

  public String getTitle() {
    return new String(" ");
  }

  /**
   * Reads the type from the row's configured type column when its index is 0 or more, otherwise
   * uses the property's fixed type; the column value must be a String.
   */
  public String getType(int row) {
    String type = null;

    if (m_property == null) {
      return type;
    }

    if (m_property.typeColumn >= 0) {

      type = (String) getGrid().getDataSource().getData(m_property.typeColumn, row);

    }
    else {
      type = m_property.type;
    }

    return type;
  }

  /**
   * Shows a context menu at (x, y) in grid coordinates for the row under that point, after making
   * sure the row is selected.
   */
  private void invokeContextMenu(int x, int y) {
    Grid grid = getGrid();

    if ((m_menuFactory == null) && (m_cltRT == null)) {
      return;
    }
    MenuFactoryAdapter menuFactoryAdapter = null;

    if (m_cltRT != null) {
      menuFactoryAdapter = MenuFactoryAdapter.getInstance(m_cltRT);
    }

    // The on-screen row index is offset by the first visible row to get the data row; only a
    // non-negative result shows a menu.
    int row = grid.getRowAt(y) + getTable().getFirstRowOnScreen();

    if (row >= 0) {

      // Opening the menu on an unselected row replaces the selection with that row, while a
      // selected row keeps the existing selection.
      if (!grid.getGridSelection().isRowSelected(row)) {
        grid.getGridSelection().deselectAll();
        grid.getGridSelection().setRowSelected(row, true);
      }

      PopupCommandMenu popupmenu = null;

      popupmenu = new PopupCommandMenu();

      String type = getType(row);
      String id = getID(row);
      Selection sel[] = null;

      // use an empty selection if none selected
      int selectedRows[] = grid.getGridSelection().getSelectedRows();
      if (selectedRows != null) {
        sel = getSelectedItems();
      }
      else {
        sel = new Selection[0];
      }

      // A set factory supplies loose items: the name SEPARATOR becomes a separator, other items
      // are wired, submenus included, before being added; an empty or null list shows nothing.
      if (m_menuFactory != null) {
        Vector menuItems = m_menuFactory.getMenuCommandItems(sel);
        if ((menuItems == null)|| (menuItems.size() == 0)) {
          return;
        }
        int len = menuItems.size();
        for (int i = 0; i < len; i++) {
          Object menuObj = menuItems.elementAt(i);
          if (menuObj instanceof MenuItem) {
            MenuItem menuItemObj = (MenuItem) menuObj;
            String itemName = menuItemObj.getName();
            if (itemName.equals("SEPARATOR")) {
              popupmenu.addSeparator();
            } else {
              registerMenuItemListener(menuItemObj);
              popupmenu.add(menuItemObj);
            }
          } 
        }
      }
      else {
        // Otherwise the session adapter builds the whole menu; this branch needs a session, which
        // the early return guarantees when no factory is set. Items named "-" receive no listener.
        popupmenu = menuFactoryAdapter.getMenu(sel);
        int count = popupmenu.getItemCount();

        // add a listener for each item in the popup
        for (int i = 0; i < count; i++) {
          MenuItem item = popupmenu.getItem(i);
          if ((item.getName() != null) && !item.getName().equals("-")) {
            registerMenuItemListener(item);
          }
        }
      }
      
      if (popupmenu.getItemCount() > 0) {
	// The factory gets a chance to adjust the built menu for the selection before it is shown.
	if (m_menuFactory != null)
	  m_menuFactory.updateMenu(sel, popupmenu);

        // Attached to the grid so the menu can be shown at grid coordinates.
        grid.add(popupmenu);
        popupmenu.show(grid, x, y);
      }
    }
  }

  /**
   * Delete issues system command 911 and is consumed only when an adapter exists; Shift+F10 opens
   * the context menu at the centre of the focus cell and is always consumed.
   */
  public void keyPressed(KeyEvent e) {
    if (e.isConsumed()) {
      return;
    }
    int keyCode = e.getKeyCode();
    if (keyCode == KeyEvent.VK_DELETE) {
      ApplicationAdapter aa = getCommandAdapter();
      if (aa != null) {
        aa.commandIssued(new SystemEvent(e.getSource(), 911));
        e.consume();
      }
    }
    else if ((keyCode == KeyEvent.VK_F10) && e.isShiftDown() &&
             (e.getID() == java.awt.event.KeyEvent.KEY_PRESSED)) {
      Grid grid = getGrid();
      Cell cell = grid.getFocusCell();
      if (cell != null) {
        int row = cell.row;
        int col = cell.column;
        // Example: a column at x 100 with width 60 and a row at y 40 with height 20 open the menu
        // at (130, 50).
        invokeContextMenu(grid.getColumnPosition(col) +
                          grid.getColumnWidth(col) / 2,
                          grid.getRowPosition(row) +
                          grid.getRowHeight(row) / 2);
      }
      e.consume();
    }
  }

  public void keyReleased(KeyEvent e) {
  }

  public void keyTyped(KeyEvent e) {
  }

  /**
   * Only an unmodified double click on the grid itself issues a command: 912 with modal edits on,
   * otherwise 910.
   */
  public void mouseClicked(MouseEvent e) {
    Grid grid = getGrid();

    // A plain double click issues a command to the adapter
    ApplicationAdapter aa = getCommandAdapter();
    if ((e.getComponent() == grid) && (aa != null) &&
        (e.getClickCount() == 2) && !e.isPopupTrigger() && !e.isShiftDown() &&
        !e.isControlDown()) {
      int command = m_doModalEdits ? 912 : 910;
      aa.commandIssued(new CommandEvent(this, command));
    }
  }

  public void mouseEntered(MouseEvent e) {
  }

  public void mouseExited(MouseEvent e) {
  }

  public void mousePressed(MouseEvent e) {
    checkForPopup(e);
  }

  public void mouseReleased(MouseEvent e) {
    checkForPopup(e);
  }

  /**
   * Reloads only an EMDataSource; other sources and a cleaned-up widget are left unchanged.
   */
  public void refreshData() {
      if (m_2Dds instanceof EMDataSource) {
        EMDataSource emDS = ((EMDataSource)m_2Dds);
        emDS.refreshData();
      }
  }

    /**
     * Wires this widget to command items and walks into submenus so nested command items are wired
     * too; other item kinds get no listener.
     */
    private void registerMenuItemListener(MenuItem menuItemObj) { 

      if (menuItemObj instanceof PopupMenuCommandItem) {

        menuItemObj.addActionListener(this);

      }
      else if (menuItemObj instanceof Menu) {
        Menu menuItem = (Menu) menuItemObj;
        int subMenuItems = menuItem.getItemCount();
        for (int i = 0; i < subMenuItems; i++) {
          registerMenuItemListener(menuItem.getItem(i));
        }

        return;
      }

    }
    /**
     * Notifies the selection manager only while this widget is the current selection component, so
     * unfocused grids don't announce changes.
     */
    public void rowDeselected(GridEvent gridEvent) {
      SelectionManager selectionManager;
      
      if ((m_cltRT != null) && (EMSelectionManager.getInstance(m_cltRT).getCurrentSelectionComponent() == this)) {
        selectionManager = SelectionManager.getInstance(m_cltRT);
        if (selectionManager != null) {
          selectionManager.selectionChanged();
        }
      }
    }

    /**
     * Same rule as rowDeselected: only the current selection component reports the change.
     */
    public void rowSelected(GridEvent gridEvent) {

      SelectionManager selectionManager;
      
      if ((m_cltRT != null) && (EMSelectionManager.getInstance(m_cltRT).getCurrentSelectionComponent() == this)) {
        selectionManager = SelectionManager.getInstance(m_cltRT);
        if (selectionManager != null) {
          selectionManager.selectionChanged();
        }
      }
    }

  /**
   * Widths are computed over the same rows that are written, so header and body pad to matching
   * columns.
   */
  private void saveAsText(BufferedWriter f, int[] selectedRowsIndices)
        throws IOException {

    // Calculate the maximum widths of the column
    int[] width = getColumnWidths(selectedRowsIndices);

    // Write the Header
    saveHeaderToFile(f, width);

    // Write the contents
    saveMCWContentsToFile(selectedRowsIndices, f, width);
  }

  /**
   * Pads each visible column to its width plus PADDING and underlines it with that many dashes.
   * Example: width 7 and header "Name" give "Name" plus 9 spaces and 13 dashes. A visible column
   * whose header and cells are all empty has width 0 and is left out.
   */
  private void saveHeaderToFile(BufferedWriter f, int[] width)
        throws IOException {
    OneDDataSource cHDataSource = getTable().getColumnHeader().getDataSource();

    StringBuffer sb1 = new StringBuffer();
    StringBuffer sb2 = new StringBuffer();

    for (int i = 0; i < width.length; i++) {
      if (getTable().isColumnVisible(i) && (width[i] > 0)) {
        Object o = cHDataSource.getData(i);
        if (!(o instanceof String)) {
          o = new String("?");
        }

        sb1.append((String) o);
        // fill in the extra spaces
        int needed = width[i] - ((String) o).length() + PADDING;
        if (needed > 0) {
          for (int j = 0; j < needed; j++) {
            sb1.append(" ");
          }
        }

        // Fill sb2
        for (int j = 0; j < width[i] + PADDING; j++) {
          sb2.append("-");
        }
      }
    }

    f.write(sb1.toString());
    f.newLine();
    f.write(sb2.toString());
    f.newLine();
  }

  /**
   * Writes one line per chosen row with the same padding as the header, so each line ends with
   * trailing spaces; a cell longer than its width is cut to that width.
   */
  private void saveMCWContentsToFile(int[] selectedRowsIndices, BufferedWriter f,
                                     int[] width) throws IOException {
    TwoDDataSource tds = getGrid().getDataSource();
    int            rows    = getRowCount(tds, selectedRowsIndices);
    for (int i = 0; i < rows; i++) {
      StringBuffer sb = new StringBuffer();

      for (int j = 0; j < width.length; j++) {

        if (getTable().isColumnVisible(j) && (width[j] > 0)) {

          String tempStr = getCellForSaveToFile(tds, getCorrespRow(selectedRowsIndices, i), j);
          if (tempStr.length() > width[j]) {
            tempStr = tempStr.substring(0, width[j]);
          }

          sb.append(tempStr);

          // fill in the extra spaces
          int needed = width[j] - tempStr.length() + PADDING;
          if (needed > 0) {
            for (int k = 0; k < needed; k++) {
              sb.append(" ");
            }
          }
        }

      }

      f.write(sb.toString());
      f.newLine();
    }

  }

  /**
   * Overrides the session adapter that getCommandAdapter would otherwise look up.
   */
  public void setCommandAdapter(ApplicationAdapter ca) {
    m_commandAdapter = ca;
  }

  public void setDoModalEdits(boolean doModalEdits) {
    m_doModalEdits = doModalEdits;
  }

  /**
   * Print job errors are only written to the error stream.
   */
  public void setException(PrintJobException e) {
    e.printStackTrace();
  }

  /**
   * A non-null factory replaces the session menu in invokeContextMenu.
   */
  public void setMenuFactory(VtaMenuFactory menuFactory) {
    m_menuFactory = menuFactory;
  }

  /**
   * Replacing the property changes ids, types and selection targets, but not the widths, painters
   * or visibility that the property constructor applied.
   */
  public void setProperty(EMMCWProperty property) {
    m_property = property;
  }

}
