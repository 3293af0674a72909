package oracle.bali.dbUI.graph;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;
import java.text.Collator;
import java.util.Date;
import java.util.Locale;
import java.util.Vector;

import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.graphics.Appearance;
import oracle.bali.ewt.grid.AppearanceManager;
import oracle.bali.ewt.grid.GeneralGridSelectionManager;
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.grid.NullInputHandler;
import oracle.bali.ewt.grid.hGrid.HDataObject;
import oracle.bali.ewt.model.ArrayOneDModel;
import oracle.bali.ewt.painter.AbstractPainter;
import oracle.bali.ewt.painter.BorderPainter;
import oracle.bali.ewt.painter.ImagePainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.TruncatingTextPainter;
import oracle.bali.ewt.selection.OneDSelection;
import oracle.bali.ewt.selection.TwoDSelection;
import oracle.bali.ewt.table.SpreadTable;
import oracle.bali.ewt.util.LocaleUtils;
import oracle.bali.share.sort.Comparator;
import oracle.bali.share.sort.StringComparator;

/**
 * Shows the ports of a Node as the rows of a table: column 0 the port
 * (hidden), 1 whether edges may end at it, 2 whether it is a key, 3 its
 * name (indented, with a box to expand or collapse a sub-node), 4 its data
 * type and 5 whether edges may start at it.  The header sorts by a column;
 * rows are selected as ports.  It tells its PropertyChangeListeners when
 * the ports move on screen ("portLocation"), a sub-node is expanded or
 * collapsed ("nodeExpanded"), the sort column changes ("sortedColumn") and
 * the selected ports change ("portSelectionCount") and a node is shown
 * ("displayName"); its ActionListeners when
 * a port is clicked ("NodeComponent.portSingleClick", double clicked:
 * "NodeComponent.portDoubleClick"), with the port as the source.  In create
 * mode the ports are neither watched nor placed, until create mode ends.
 */
public class NodeComponent extends LWComponent
{
  public NodeComponent()
  {
    setLayout(new BorderLayout());
    _dataSource = new NodeDataSource(this);
    _table = new SpreadTable();
    _table.setRowHeaderVisible(false);
    // Sets up six columns with no header values; the header is driven by the sorter below.
    _table.setModels(_dataSource, new ArrayOneDModel(new Object[6]), null);
    add(_table, BorderLayout.CENTER);

    Grid grid = _table.getGrid();
    grid.setDefaultInputHandler(NullInputHandler.getCellInputHandler());
    // Only one kind of selection is enabled and it takes several items; the rest of this class
    // reads it as the row selection.
    grid.setGridSelectionManager(new GeneralGridSelectionManager(
      GeneralGridSelectionManager.NO_SELECTION,
      GeneralGridSelectionManager.MULTIPLE_SELECTION,
      GeneralGridSelectionManager.NO_SELECTION));
    grid.setVerticalSeparatorsVisible(false);
    grid.setHorizontalSeparatorsVisible(false);
    ImagePainter images = new ImagePainter(PaintContext.LABEL_KEY,
                                           ImagePainter.DONT_SCALE);
    grid.setColumnPainter(1, images);
    grid.setColumnPainter(2, images);
    grid.setColumnPainter(3, new NamePainter());
    grid.setColumnPainter(4, images);
    grid.setColumnPainter(5, images);
    grid.setAppearanceManager(new Appearances());
    grid.setToolTipManager(new NodeToolTipClient());
    _table.setColumnVisible(0, false);
    // Each image column is _IMAGE_SIZE + 4 = 16 pixels wide. The name column starts at 120 until
    // _sizeNameColumn resizes it.
    for (int i = 1; i < 6; i++)
      if (i != 3)
        _table.setColumnWidth(i, _IMAGE_SIZE + 4);
    _table.setColumnWidth(3, 120);

    SortInputHandler sorter = new SortInputHandler(_dataSource);
    // The sorter is installed for both mouse and keyboard so that either can sort.
    _table.getColumnHeader().setItemInputHandler(sorter);
    _table.getColumnHeader().setHeaderKeyHandler(sorter);

    // The grid's and the table's moves and resizes each report "portLocation", since either can
    // shift the rows on screen.
    Listener listener = new Listener();
    grid.addMouseListener(listener);
    grid.addPropertyChangeListener("selection", listener);
    grid.addComponentListener(listener);
    _table.addComponentListener(listener);
  }

  public SpreadTable getSpreadTable()
  {
    return _table;
  }

  public Node getNode()
  {
    return _dataSource.getNode();
  }

  /**
   * Shows the ports of the node, none for null; a node shown tells the
   * listeners its name ("displayName").
   */
  public void setNode(Node node)
  {
    Node old = getNode();
    // The count is read before clearing so that "portSelectionCount" fires once, covering the
    // whole change.
    int oldCount = getSelectedPortCount();
    // The drop target belonged to the old node's rows.
    _dropTarget = null;
    _clearSelection();
    _dataSource.setNode(node);
    // The width depends on the names of the new rows, so it is set after the data source.
    _sizeNameColumn();
    revalidate();
    repaint();
    _fireSelectionCount(oldCount);
    locationChanged();
    // Setting null, or the same node again, fires no "displayName".
    if (node != null && node != old)
    {
      Locale locale = LocaleUtils.getDefaultableLocale(this);
      firePropertyChange("displayName",
                         (old == null) ? null : old.getDisplayName(locale),
                         node.getDisplayName(locale));
    }
  }

  public Graph getGraph()
  {
    return _graph;
  }

  /** The graph the node is shown in, whose edges mark the ports. */
  public void setGraph(Graph graph)
  {
    _graph = graph;
    repaint();
  }

  public boolean isCreateMode()
  {
    return _createMode;
  }

  /**
   * In create mode changes of the ports are not followed; leaving it shows
   * the node's ports anew.
   */
  public void setCreateMode(boolean createMode)
  {
    if (_createMode == createMode)
      return;
    _createMode = createMode;
    if (!createMode)
    {
      Node node = getNode();
      if (node != null)
      {
        // Clearing first makes setNode see no old node, so the rows are rebuilt and "displayName"
        // fires with a null old value.
        _dataSource.setNode(null);
        setNode(node);
      }
    }
  }

  public void addActionListener(ActionListener listener)
  {
    // A listener added twice is kept only once.
    if (!_actionListeners.contains(listener))
      _actionListeners.addElement(listener);
  }

  public void removeActionListener(ActionListener listener)
  {
    _actionListeners.removeElement(listener);
  }

  /** The port of the row at y, in this component's coordinates, or null. */
  public Port getPortAt(int y)
  {
    Grid grid = _table.getGrid();
    // Converts y to the grid so that the table header is excluded. Points above or below the grid
    // give null.
    Point p = SwingUtilities.convertPoint(this, 0, y, grid);
    if (p.y < 0 || p.y >= grid.getHeight())
      return null;
    // Converts to canvas coordinates so that scrolling is taken into account.
    Point canvas = grid.convertOuterToCanvas(0, p.y);
    int row = grid.getRowAt(canvas.y);
    return (row < 0) ? null : _getPort(row);
  }

  /**
   * The y of the middle of the port's row in this component's coordinates,
   * kept within the rows on screen; a port under a collapsed sub-node is at
   * the sub-node's row, the node itself at 0.
   */
  public int getPortLocation(Port port)
  {
    int row = _visibleRow(port);
    if (row < 0)
      return 0;
    Grid grid = _table.getGrid();
    int y = grid.getRowPosition(row) + grid.getRowHeight(row) / 2;
    Point outer = grid.convertCanvasToOuter(0, y);
    // A row scrolled above the view gives the top edge of the grid, and one below gives height -
    // 1, so edges still end on the grid.
    outer.y = Math.max(0, Math.min(outer.y, grid.getHeight() - 1));
    return SwingUtilities.convertPoint(grid, outer, this).y;
  }

  /** Tells the listeners that the ports moved on screen. */
  public void locationChanged()
  {
    firePropertyChange("portLocation", null, null);
  }

  /** Highlights the row of the port that an edge being drawn would end at. */
  public void setDropTargetPort(Port port)
  {
    if (_dropTarget != port)
    {
      _dropTarget = port;
      _table.getGrid().repaint();
    }
  }

  public Port getDropTargetPort()
  {
    return _dropTarget;
  }

  /**
   * Scrolls the rows while an edge is drawn over the first or last row on
   * screen; over any other place the scrolling stops.
   */
  public void autoScroll(Port port)
  {
    // A null port, or one with no row, stops the scrolling.
    int row = (port == null) ? -1 : _dataSource.getPortIndex(port);
    if (row >= 0)
    {
      int first = _table.getFirstRowOnScreen();
      int count = _table.getOnScreenRowCount();
      // Scrolls up only when rows exist above. For example, with first 3 and count 5, rows 0 to 3
      // scroll up.
      if (row <= first && first > 0)
      {
        NodeAutoScroller.getAutoScroller().schedule(this, true);
        return;
      }
      // In the same example rows 7 and on scroll down, unless the row is the last row.
      if (count > 0 && row >= first + count - 1 &&
          row < _dataSource.getRowCount() - 1)
      {
        NodeAutoScroller.getAutoScroller().schedule(this, false);
        return;
      }
    }
    NodeAutoScroller.getAutoScroller().cancel(this);
  }

  public int getSelectedPortCount()
  {
    return _selectedRows().length;
  }

  /**
   * An index outside the selected count throws ArrayIndexOutOfBoundsException.
   */
  public Port getSelectedPort(int index)
  {
    return _getPort(_selectedRows()[index]);
  }

  /** The selected ports, or null for none. */
  public Port[] getSelectedPorts()
  {
    int[] rows = _selectedRows();
    // Returns null rather than an empty array.
    if (rows.length == 0)
      return null;
    Port[] ports = new Port[rows.length];
    for (int i = 0; i < rows.length; i++)
      ports[i] = _getPort(rows[i]);
    return ports;
  }

  public boolean isPortSelected(Port port)
  {
    int row = _dataSource.getPortIndex(port);
    return row >= 0 && _table.getGrid().getSelection().getRowSelection().contains(row);
  }

  public void setPortSelected(Port port, boolean selected)
  {
    int row = _dataSource.getPortIndex(port);
    // Does nothing if the port has no row or is already in the requested state.
    if (row < 0 || isPortSelected(port) == selected)
      return;
    // Rebuilds the rows keeping the order of the others; a newly selected row goes last.
    int[] rows = _selectedRows();
    Vector keep = new Vector();
    for (int i = 0; i < rows.length; i++)
      if (rows[i] != row)
        keep.addElement(Integer.valueOf(rows[i]));
    if (selected)
      keep.addElement(Integer.valueOf(row));
    int[] items = new int[keep.size()];
    for (int i = 0; i < items.length; i++)
      items[i] = ((Integer) keep.elementAt(i)).intValue();
    try
    {
      _table.getGrid().setSelection(new TwoDSelection(null, new OneDSelection(items)));
    }
    catch (PropertyVetoException e)
    {
      // refused by a listener: the selection stays
    }
  }

  /** The image of a port that an edge of the graph ends at. */
  public Image getTargetedImage(Port port)
  {
    return _image(_TARGETED);
  }

  /** The image of a port that edges may end at. */
  public Image getTargetableImage(Port port)
  {
    return _image(_TARGETABLE);
  }

  /** The image of a port that an edge of the graph starts at. */
  public Image getSourcedImage(Port port)
  {
    return _image(_SOURCED);
  }

  /** The image of a port that edges may start at. */
  public Image getSourceableImage(Port port)
  {
    return _image(_SOURCEABLE);
  }

  public Image getKeyImage(Port port)
  {
    return _image(_KEY);
  }

  /**
   * The image of the port's data type: a letter for texts, numbers, dates
   * and truth values; none for other types.
   */
  public Image getDataTypeImage(Port port, Class type)
  {
    // Exact checks mean Character and Boolean match only the wrapper classes. Primitive types such
    // as int.class are not Numbers and get no image.
    if (type == null)
      return null;
    if (String.class.isAssignableFrom(type) || type == Character.class)
      return _image(_TEXT);
    if (Number.class.isAssignableFrom(type))
      return _image(_NUMBER);
    if (Date.class.isAssignableFrom(type))
      return _image(_DATE);
    if (type == Boolean.class)
      return _image(_BOOLEAN);
    return null;
  }

  public Dimension getPreferredSize()
  {
    // Returns a copy, so the caller may change it.
    Dimension d = _table.getPreferredSize();
    return new Dimension(d.width, d.height);
  }

  /**
   * The comparator the rows are sorted with by a column: the displayed
   * value of the column, names in the locale's order, data types by class
   * name, flags set last.
   */
  static Comparator __getComparator(int column, boolean ascending, Locale locale)
  {
    Comparator base;
    // Column 3 sorts by the locale's collation and column 4 by class. The other columns compare
    // flags.
    switch (column)
    {
      case 3:
        base = new StringComparator(Collator.getInstance(locale));
        break;
      case 4:
        base = new ClassComparator();
        break;
      default:
        base = new Comparator()
        {
          public int compare(Object o1, Object o2)
          {
            // TRUE is greater, so set flags sort last in ascending order. Non-Boolean pairs
            // compare as equal.
            if (o1 instanceof Boolean && o2 instanceof Boolean)
              return (o1.equals(o2)) ? 0 : (Boolean.TRUE.equals(o1) ? 1 : -1);
            return 0;
          }
        };
    }
    return new PortComparator(base, column, ascending, locale);
  }

  void __firePropertyChanged(String name, Object oldValue, Object newValue)
  {
    firePropertyChange(name, oldValue, newValue);
  }

  /**
   * The old value is null, so the event always fires.
   */
  void __fireExpansionChanged(Node node, boolean expanded)
  {
    _sizeNameColumn();
    revalidate();
    firePropertyChange("nodeExpanded", null, node);
  }

  /** The rows changed: sizes and places anew. */
  void __updateUI()
  {
    _sizeNameColumn();
    revalidate();
    repaint();
  }

  void __invalidate()
  {
    revalidate();
    repaint();
    locationChanged();
  }

  /** A port left the node: it is neither selected nor the drop target. */
  void __portRemoved(Port port)
  {
    // The drop target is cleared before deselecting, and setPortSelected ignores ports without a
    // row.
    if (_dropTarget == port)
      _dropTarget = null;
    setPortSelected(port, false);
  }

  private Port _getPort(int row)
  {
    // Column 0 holds the port. Other data, such as an empty cell, gives null.
    Object port = _dataSource.getData(0, row);
    return (port instanceof Port) ? (Port) port : null;
  }

  // the row showing the port: its own, or that of the collapsed sub-node
  // holding it
  private int _visibleRow(Port port)
  {
    Node node = getNode();
    // Stops at the node itself, so the node, and ports outside it, give -1.
    while (port != null && port != node)
    {
      int row = _dataSource.getPortIndex(port);
      if (row >= 0)
        return row;
      port = port.getParent();
    }
    return -1;
  }

  private int[] _selectedRows()
  {
    TwoDSelection selection = _table.getGrid().getSelection();
    int[] rows = selection.getRowSelection().getItems();
    Vector valid = new Vector();
    // Drops selected indexes at or beyond the row count; the selection can outlast rows after a
    // collapse or a node change.
    for (int i = 0; i < rows.length; i++)
      if (rows[i] < _dataSource.getRowCount())
        valid.addElement(Integer.valueOf(rows[i]));
    int[] result = new int[valid.size()];
    for (int i = 0; i < result.length; i++)
      result[i] = ((Integer) valid.elementAt(i)).intValue();
    return result;
  }

  private void _clearSelection()
  {
    try
    {
      _table.getGrid().setSelection(null);
    }
    catch (PropertyVetoException e)
    {
      // refused by a listener: the selection stays
    }
  }

  private void _fireSelectionCount(int oldCount)
  {
    int count = getSelectedPortCount();
    if (count != oldCount)
      firePropertyChange("portSelectionCount", Integer.valueOf(oldCount),
                         Integer.valueOf(count));
  }

  // the name column as wide as its widest name
  private void _sizeNameColumn()
  {
    FontMetrics fm = (getFont() == null) ? null : getFontMetrics(getFont());
    // Without a font the widths cannot be measured, and the column keeps its width.
    if (fm == null)
      return;
    int width = 60;
    for (int row = 0; row < _dataSource.getRowCount(); row++)
    {
      Object data = _dataSource.getData(3, row);
      if (data instanceof HDataObject)
      {
        HDataObject h = (HDataObject) data;
        Object name = h.getData();
        // The width is indent + image + 4 + text. For example, depth 2 with text 50 wide gives 24
        // + 12 + 4 + 50 = 90, and the column becomes 98.
        width = Math.max(width, _indent(h) + _IMAGE_SIZE + 4 +
                         fm.stringWidth(name == null ? "" : name.toString()));
      }
    }
    _table.setColumnWidth(3, width + 8);
  }

  private void _fireAction(Port port, String command, int modifiers)
  {
    ActionEvent e = new ActionEvent(port, ActionEvent.ACTION_PERFORMED,
                                    command, modifiers);
    // Dispatches over a copy of the list so that a listener may remove itself. The port is the
    // event's source.
    Object[] listeners = _actionListeners.toArray();
    for (int i = 0; i < listeners.length; i++)
      ((ActionListener) listeners[i]).actionPerformed(e);
  }

  private static int _indent(HDataObject data)
  {
    // Each level of depth indents by one image width, 12 pixels.
    return data.getDepth() * _IMAGE_SIZE;
  }

  // A small glyph of the kind drawn once and shared.
  private static synchronized Image _image(int kind)
  {
    if (_sImages[kind] == null)
    {
      BufferedImage image = new BufferedImage(_IMAGE_SIZE, _IMAGE_SIZE,
                                              BufferedImage.TYPE_INT_ARGB);
      Graphics g = image.getGraphics();
      g.setColor(Color.darkGray);
      int s = _IMAGE_SIZE - 4;
      switch (kind)
      {
        case _TARGETED:
        case _SOURCED:
          g.fillOval(2, 2, s, s);
          break;
        case _TARGETABLE:
        case _SOURCEABLE:
          g.drawOval(2, 2, s - 1, s - 1);
          break;
        case _KEY:
          g.drawOval(1, 3, 5, 5);
          g.drawLine(6, 5, _IMAGE_SIZE - 2, 5);
          g.drawLine(_IMAGE_SIZE - 3, 5, _IMAGE_SIZE - 3, 8);
          break;
        default:
          // Kinds _TEXT to _BOOLEAN (5 to 8) map to _LETTERS[0] to [3].
          String letter = _LETTERS[kind - _TEXT];
          g.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 10));
          FontMetrics fm = g.getFontMetrics();
          g.drawString(letter, (_IMAGE_SIZE - fm.stringWidth(letter)) / 2,
                       (_IMAGE_SIZE + fm.getAscent()) / 2 - 1);
      }
      g.dispose();
      _sImages[kind] = image;
    }
    return _sImages[kind];
  }

  /** Paints a name cell: indented by depth, with a box to expand a sub-node. */
  private class NamePainter extends AbstractPainter
  {
    public Dimension getMinimumSize(PaintContext ctx)
    {
      Object data = ctx.getPaintData(PaintContext.LABEL_KEY);
      int indent = (data instanceof HDataObject) ? _indent((HDataObject) data) : 0;
      Dimension text = _TEXT_PAINTER.getMinimumSize(ctx);
      return new Dimension(indent + _IMAGE_SIZE + text.width,
                           Math.max(_IMAGE_SIZE, text.height));
    }

    public void paint(PaintContext ctx, Graphics g, int x, int y, int width,
                      int height)
    {
      Object data = ctx.getPaintData(PaintContext.LABEL_KEY);
      if (!(data instanceof HDataObject))
        return;
      HDataObject h = (HDataObject) data;
      int indent = _indent(h);
      Color old = g.getColor();
      // The 9-pixel box always holds the horizontal bar. The vertical bar is added only when
      // collapsed, making a plus.
      if (h.hasChildren())
      {
        int bx = x + indent + 2;
        int by = y + (height - 9) / 2;
        g.setColor(ctx.getPaintForeground());
        g.drawRect(bx, by, 8, 8);
        g.drawLine(bx + 2, by + 4, bx + 6, by + 4);
        if (!h.isExpanded())
          g.drawLine(bx + 4, by + 2, bx + 4, by + 6);
      }
      g.setColor(old);
      int tx = x + indent + _IMAGE_SIZE;
      // The text starts one image width after the indent, and its width is kept from going below
      // 0.
      _TEXT_PAINTER.paint(new NameContext(ctx, h.getData()), g, tx, y,
                          Math.max(0, width - (tx - x)), height);
    }
  }

  /** The context of a name cell, whose label is the name. */
  private static class NameContext extends oracle.bali.ewt.painter.PaintContextProxy
  {
    NameContext(PaintContext ctx, Object name)
    {
      _ctx = ctx;
      _name = name;
    }

    protected PaintContext getPaintContext()
    {
      return _ctx;
    }

    public Object getPaintData(Object key)
    {
      return PaintContext.LABEL_KEY.equals(key) ? _name : _ctx.getPaintData(key);
    }

    private final PaintContext _ctx;
    private final Object _name;
  }

  /**
   * The rows' appearance: the focused row lined by the grid focus painter,
   * the drop target row in the selection colours.
   */
  private class Appearances implements AppearanceManager
  {
    Appearances()
    {
      _normal = new Appearance();
      _normal.setBorderPainter((BorderPainter) GridFocusPainter.getPainter());
      _drop = _normal.copy();
      Color bg = UIManager.getColor("textHighlight");
      Color fg = UIManager.getColor("textHighlightText");
      // If the look and feel lacks the highlight colours, blue on white is used.
      _drop.setBackground(bg != null ? bg : Color.blue);
      _drop.setForeground(fg != null ? fg : Color.white);
    }

    public Appearance getCellPaintingAppearance(int column, int row)
    {
      if (_dropTarget != null && row == _dataSource.getPortIndex(_dropTarget))
        return _drop;
      return _normal;
    }

    private final Appearance _normal;
    private final Appearance _drop;
  }

  /**
   * Clicks on rows (expanding, actions, popup menus), the grid's selection
   * and the places of the rows on screen.
   */
  private class Listener extends ComponentAdapter
    implements java.awt.event.MouseListener, PropertyChangeListener
  {
    public void mousePressed(MouseEvent e)
    {
      _popup(e);
    }

    /**
     * Press and release are both checked because platforms differ on which one is the popup
     * trigger.
     */
    public void mouseReleased(MouseEvent e)
    {
      _popup(e);
    }

    public void mouseClicked(MouseEvent e)
    {
      // Only clicks of the first button expand or fire actions.
      if ((e.getModifiers() & InputEvent.BUTTON1_MASK) == 0)
        return;
      Grid grid = _table.getGrid();
      Point p = grid.convertOuterToCanvas(e.getX(), e.getY());
      int row = grid.getRowAt(p.y);
      if (row < 0)
        return;
      Object data = _dataSource.getData(3, row);
      if (data instanceof HDataObject && ((HDataObject) data).hasChildren() &&
          grid.getColumnAt(p.x) == 3)
      {
        int boxX = p.x - grid.getColumnPosition(3) - _indent((HDataObject) data);
        // A click in the box, one image width from the indent, only expands or collapses and fires
        // no action.
        if (boxX >= 0 && boxX < _IMAGE_SIZE)
        {
          if (((HDataObject) data).isExpanded())
            _dataSource.collapseRow(3, row);
          else
            _dataSource.expandRow(3, row);
          return;
        }
      }
      Port port = _getPort(row);
      if (port == null)
        return;
      // Odd click counts above 1 fire nothing, while each even count fires another double click.
      if (e.getClickCount() == 1)
        _fireAction(port, "NodeComponent.portSingleClick", e.getModifiers());
      else if (e.getClickCount() % 2 == 0)
        _fireAction(port, "NodeComponent.portDoubleClick", e.getModifiers());
    }

    public void mouseEntered(MouseEvent e)
    {
    }

    public void mouseExited(MouseEvent e)
    {
    }

    public void propertyChange(PropertyChangeEvent e)
    {
      TwoDSelection old = (TwoDSelection) e.getOldValue();
      // Counts the old selection as given, without _selectedRows' filtering.
      int oldCount = (old == null) ? 0 : old.getRowSelection().getItemCount();
      _fireSelectionCount(oldCount);
    }

    public void componentResized(ComponentEvent e)
    {
      locationChanged();
    }

    public void componentMoved(ComponentEvent e)
    {
      locationChanged();
    }

    private void _popup(MouseEvent e)
    {
      // Without a graph there is no menu to show.
      if (!e.isPopupTrigger() || _graph == null)
        return;
      Grid grid = _table.getGrid();
      Point p = grid.convertOuterToCanvas(e.getX(), e.getY());
      int row = grid.getRowAt(p.y);
      Port port = (row < 0) ? null : _getPort(row);
      if (port == null)
        return;
      Point at = SwingUtilities.convertPoint(grid, e.getX(), e.getY(),
                                             NodeComponent.this);
      _graph.showMenuForPort(port, NodeComponent.this, at.x, at.y);
      // Consumed so the grid does not also handle the popup press.
      e.consume();
    }
  }

  private static final int _IMAGE_SIZE = 12;
  private static final int _TARGETED = 0;
  private static final int _TARGETABLE = 1;
  private static final int _SOURCED = 2;
  private static final int _SOURCEABLE = 3;
  private static final int _KEY = 4;
  private static final int _TEXT = 5;
  private static final int _NUMBER = 6;
  private static final int _DATE = 7;
  private static final int _BOOLEAN = 8;
  private static final String[] _LETTERS = { "A", "#", "D", "B" };
  /**
   * One slot for each kind, 0 to 8, shared by all instances.
   */
  private static final Image[] _sImages = new Image[9];
  private static final TruncatingTextPainter _TEXT_PAINTER =
    new TruncatingTextPainter(PaintContext.LABEL_KEY);

  private final NodeDataSource _dataSource;
  private final SpreadTable _table;
  private final Vector _actionListeners = new Vector();
  private Graph _graph;
  private boolean _createMode;
  private Port _dropTarget;
}
