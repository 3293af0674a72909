package oracle.dss.util.gui.layout;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.util.Enumeration;

import javax.swing.JPanel;
import javax.swing.SwingConstants;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.border.UIBorderFactory;
import oracle.bali.ewt.pivot.PivotEvent;
import oracle.bali.ewt.pivot.PivotHeader;
import oracle.bali.ewt.pivot.PivotListener;
import oracle.bali.share.event.ListenerManager;

/**
Crosstab is a combination of a column header, a row header, a grid
for measures, and small area, known as the "corner," where neither
the row nor the column header are visible. It is a part of
CrosstabLayout and lays itself out with its own layout manager.
*/
public class Crosstab extends JPanel {
  /**
  Property string for selection event.
  */
  public static final String PROPERTY_SELECTION = "selection";

  /************************************************************************
   * Constructor
   */
  public Crosstab() {
    // Only the crosstab itself carries a border (the bevel set below); the headers and their
    // scroll panes are drawn without one.
    _columnHeader.setBorder(null);
    _rowHeader.setBorder(null);
    _scrollPane.setBorder(null);
    _columnScrollPane.setBorder(null);
    _rowScrollPane.setBorder(null);

    _layout = new Layout();
    setLayout(_layout);

    setBorder(UIBorderFactory.getLoweredBevelBorder());

    add(_columnScrollPane);
    add(_rowScrollPane);
    add(_scrollPane);
    add(_corner);
  }

  /************************************************************************
   * Returns the column header component.
   */
  public ColumnHeader getColumnHeader() {
    return _columnHeader;
  }

  /************************************************************************
   * Returns the row header component.
   */
  public RowHeader getRowHeader() {
    return _rowHeader;
  }

  /************************************************************************
   * Returns the grid component.
   */
  public DataPointGrid getDataPointGrid() {
    return _grid;
  }

  /************************************************************************
   * Answers whether something is selected in any axis.
   */
  public boolean isSomethingSelected() {
    // Since at most one axis holds a selection, checking each axis for an index other than -1 is
    // enough.
    if (_columnHeader.getSelectedIndex() != -1) {
      return true;
    } else if (_rowHeader.getSelectedIndex() != -1) {
      return true;
    } else if (_grid.getSelectedIndex() != -1) {
      return true;
    }

    return false;
  }

  /************************************************************************
   * Returns the column header, row header or grid component that has a
   * selection.
   */
  public LayoutComponent getSelectedAxis() {
    // Returns null when no axis has a selection.
    if (_columnHeader.getSelectedIndex() != -1) {
      return _columnHeader;
    } else if (_rowHeader.getSelectedIndex() != -1) {
      return _rowHeader;
    } else if (_grid.getSelectedIndex() != -1) {
      return _grid;
    }

    return null;
  }

  public void addNotify() {
    super.addNotify();

    _columnHeader.setBorder(null);
    _rowHeader.setBorder(null);
    _scrollPane.setBorder(null);
    _columnScrollPane.setBorder(null);
    _rowScrollPane.setBorder(null);

    _mainScrollDrop = new ScrollPaneDropAdapter(_scrollPane, this);
    _columnScrollDrop = new ScrollPaneDropAdapter(_columnScrollPane, this);
    _rowScrollDrop = new ScrollPaneDropAdapter(_rowScrollPane, this);
  }

  /************************************************************************
   * Clears the selection in the column header, the row header and the grid.
   */
  public void clearSelection() {
    _columnHeader.clearSelection();
    _rowHeader.clearSelection();
    _grid.clearSelection();
  }

  /**
   * The listener manager is created lazily; processPivotEvent returns early while it is null.
   */
  public synchronized void addPivotListener(PivotListener l) {
    if (_pivotListeners == null) {
      _pivotListeners = new ListenerManager();
    }
    _pivotListeners.addListener(l);
  }

  public synchronized void removePivotListener(PivotListener l) {
    if (_pivotListeners != null) {
      _pivotListeners.removeListener(l);
    }
  }

  /************************************************************************
   * Returns the orientation of the grid of measures.
   * @see javax.swing.SwingConstants#HORIZONTAL
   * @see javax.swing.SwingConstants#VERTICAL
   */
  public int getDataPointOrientation() {
    return _grid.getOrientation();
  }

  /************************************************************************
   * Sets the orientation of the grid of measures.
   * @param orientation one of javax.swing.SwingConstants::HORIZONTAL or
   * javax.swing.SwingConstants::VERTICAL
   */
  public void setDataPointOrientation(int orientation) {
    _grid.setOrientation(orientation);
    invalidate();
  }

  /***********************************************************************
   * Identifies a PopupManager for the row and column headers.
   */
  public void setPopupManager(oracle.dss.util.gui.layout.Layout.PopupManager manager) {
    if (_columnHeader != null) {
      _columnHeader.setPopupManager(manager);
      manager.setColumnLayoutComponent(_columnHeader);
    }
    if (_rowHeader != null) {
      _rowHeader.setPopupManager(manager);
      manager.setRowLayoutComponent(_rowHeader);
    }
  }

  /***********************************************************************
   * Identifies a PopupManager for the grid.
   */
  public void setGridPopupManager(oracle.dss.util.gui.layout.Layout.PopupManager manager) {
    if (_grid != null) {
      _grid.setPopupManager(manager);
      manager.setMeasureLayoutComponent(_grid);
    }
  }

  /**
   * After this call every field is null, so no other method of this object can be used. The parent
   * must be using a BorderLayout. Children are cleaned up before being removed from their
   * containers.
   */
  public void cleanup() {
    _columnHeader.cleanup();
    _rowHeader.cleanup();
    _grid.cleanup();

    // The three drop adapters are created together in addNotify, so one null check covers all of
    // them; they stay null if the crosstab was never attached.
    if (_mainScrollDrop != null) {
      _mainScrollDrop.cleanup();
      _rowScrollDrop.cleanup();
      _columnScrollDrop.cleanup();
    }

    // Detach this component from the parent's BorderLayout.
    ((BorderLayout)getParent().getLayout()).removeLayoutComponent(this);
    removeAll();

    setLayout(null);
    _columnScrollPane.removeAll();
    _rowScrollPane.removeAll();
    _scrollPane.removeAll();

    _layout = null;
    _columnHeader = null;
    _columnScrollPane = null;
    _corner = null;
    _grid = null;
    _pivotListeners = null;
    _rowHeader = null;
    _rowScrollPane = null;
    _scrollPane = null;
    _mainScrollDrop = null;
    _rowScrollDrop = null;
    _columnScrollDrop = null;
  }

  public void firePivotEvent(Object source, int sourceItem,
                                    Object target, int targetItem) {
    // ID 2001 marks a pivot and 2002 a swap; processPivotEvent dispatches on these same values, so
    // both places must change together. The event is delivered synchronously through processEvent,
    // not through the event queue.
    PivotEvent pe = new PivotEvent(source, 2001,
                                   target, sourceItem, targetItem);
    processEvent(pe);
  }

  public void fireSwapEvent(Object source, int sourceItem,
                                   Object target, int targetItem) {
    PivotEvent se = new PivotEvent(source, 2002,
                                   target, sourceItem, targetItem);
    processEvent(se);
  }

  /****************************************************************************
   * Override to tell Swing that this is the root of a validate operation.
   */
  public boolean isValidateRoot() {
    return true;
  }

  protected void processEvent(AWTEvent evt) {
    if (evt instanceof PivotEvent) {
      processPivotEvent((PivotEvent)evt);
    } else {
      super.processEvent(evt);
    }
  }

  /**
   * Events with an ID other than 2001 or 2002 reach no listener.
   */
  protected void processPivotEvent(PivotEvent evt) {
    if (_pivotListeners == null) {
      return;
    }

    Enumeration enumerator = _pivotListeners.getListeners();
    if (enumerator == null) {
      return;
    }

    switch (evt.getID()) {
    case 2001:
      while (enumerator.hasMoreElements()) {
        ((PivotListener)enumerator.nextElement()).pivot(evt);
      }
      break;
    case 2002:
      while (enumerator.hasMoreElements()) {
        ((PivotListener)enumerator.nextElement()).swap(evt);
      }
      break;
    }
  }

  /**
   * Selection is kept in one axis at a time: a change in any axis clears the other two.
   */
  void columnSelectionChanged() {
    _rowHeader.clearSelection();
    _grid.clearSelection();
    // Both values are null, and PropertyChangeSupport still fires when old and new are both null.
    // Listeners learn only that the selection changed and must query getSelectedAxis.
    firePropertyChange(PROPERTY_SELECTION, null, null);
  }

  void rowSelectionChanged() {
    _columnHeader.clearSelection();
    _grid.clearSelection();
    firePropertyChange(PROPERTY_SELECTION, null, null);
  }

  void gridSelectionChanged() {
    _rowHeader.clearSelection();
    _columnHeader.clearSelection();
    firePropertyChange(PROPERTY_SELECTION, null, null);
  }

  void axisItemToDataPoint(PivotHeader header, int axisIx) {
    firePivotEvent(header, axisIx, _grid, 0);
  }

  void dataPointToAxisItem(int dataPointIx) {
    int axis = _columnHeader.getItemCount();
    // The target index equals the item count, so the data point is placed after the last column
    // item.
    firePivotEvent(_grid, dataPointIx, _columnHeader, axis);
  }

  /************************************************************************
   * The corner component. Painting is delegated to the CornerPainter,
   * which asks for the paint data to learn whether the row and column
   * headers have any content.
   */
  private class Corner extends LWComponent {
    public void paintComponent(Graphics g) {
      CornerPainter painter = (CornerPainter)CornerPainter.getPainter();
      painter.paint(getPaintContext(), g, 0, 0, getWidth(), getHeight());
    }

    public Object getPaintData(Object key) {
      // Answers TRUE when the row header grid has at least one column; KEY_VERTICAL answers TRUE
      // when the column header grid has at least one row.
      if (KEY_HORIZONTAL.equals(key)) {
        Boolean value =
          (_rowHeader.getGrid().getColumnCount() == 0) ?
          Boolean.FALSE : Boolean.TRUE;
        return value;
      } else if (KEY_VERTICAL.equals(key)) {
        Boolean value =
          (_columnHeader.getGrid().getRowCount() == 0) ?
          Boolean.FALSE : Boolean.TRUE;
        return value;
      } else {
        return super.getPaintData(key);
      }
    }
  }

  /************************************************************************
   * The Layout class arranges the corner, the row header, the column
   * header and the grid of measures.
   */
  private class Layout implements LayoutManager {
    public void addLayoutComponent(String name, Component comp) {
    }

    public void removeLayoutComponent(Component comp) {
    }

    public Dimension preferredLayoutSize(Container parent) {
      Dimension rdim = _rowHeader.getPreferredScrollableViewportSize();
      Dimension cdim = _columnHeader.getPreferredScrollableViewportSize();
      Dimension gdim = _grid.getPreferredScrollableViewportSize();

      // An empty viewport height falls back to the full preferred height so the header still gets
      // room. The row header width below follows the same rule.
      if (cdim.height == 0) {
        cdim.height = _columnHeader.getPreferredSize().height;
      }

      if (rdim.width == 0) {
        rdim.width = _rowHeader.getPreferredSize().width;
      }

      int corner = _columnHeader.getRowHeaderWidth();
      // For example, row width 100, corner 5 and column widths 300 and 250 give w = 100 + 5 + 300
      // = 405.
      int w = rdim.width + corner + Math.max(cdim.width, gdim.width);
      int h = cdim.height + corner + Math.max(rdim.height, gdim.height);

      return new Dimension(w, h);
    }

    /**
     * The minimum size is the same as the preferred size.
     */
    public Dimension minimumLayoutSize(Container parent) {
      return preferredLayoutSize(parent);
    }

    public void layoutContainer(Container parent) {
      Dimension size = parent.getSize();

      Insets insets = getInsets();
      if (insets != null) {
        size.width -= insets.left + insets.right;
        size.height -= insets.top + insets.bottom;
      }

      Dimension rdim = _rowHeader.getPreferredScrollableViewportSize();
      Dimension cdim = _columnHeader.getPreferredScrollableViewportSize();
      _grid.getPreferredScrollableViewportSize();

      if (cdim.height == 0) {
        cdim.height = _columnHeader.getPreferredSize().height;
      }

      if (rdim.width == 0) {
        rdim.width = _rowHeader.getPreferredSize().width;
      }

      // We adjust the column and row headers. The data point grid pretty
      // much adjusts to fill whatever space is left.
      if ((cdim.height + rdim.height) > size.height) {
        // When the headers together exceed the available height, each is capped at half of it. For
        // example, height 200 with 150 and 120 gives hh = 100, and both are capped to 100.
        int hh = size.height / 2;

        if (cdim.height > hh) {
          cdim.height = hh;
        }

        if (rdim.height > hh) {
          rdim.height = hh;
        }
      }

      if ((cdim.width + rdim.width) > size.width) {
        // Widths are capped the same way as heights.
        int ww = size.width / 2;

        if (cdim.width > ww) {
          cdim.width = ww;
        }

        if (rdim.width > ww) {
          rdim.width = ww;
        }
      }

      int corner = _columnHeader.getRowHeaderWidth();
      int x0 = 0;
      int y0 = 0;

      if (insets != null) {
        x0 = insets.left;
        y0 = insets.top;
      }

      // The corner spans the row header width and the column header height at the top-left inside
      // the insets.
      _corner.setBounds(x0, y0, rdim.width, cdim.height);

      x0 += rdim.width;

      // Here x0 - rdim.width is back to insets.left. The row pane fills the height below the
      // column header.
      _rowScrollPane.setBounds(x0 - rdim.width, y0 + cdim.height,
                               rdim.width, size.height - cdim.height);

      // rw is the width to the right of the row header. The grid gets rw less the corner and is
      // shifted by the corner both across and down.
      int rw = size.width - rdim.width;

      _columnHeader.setColumnWidth(rw);
      _columnScrollPane.setBounds(x0, y0, rw, cdim.height);

      rw -= corner;
      _grid.setColumnWidth(rw);
      _scrollPane.setBounds(rdim.width + corner, cdim.height + corner,
                            rw, size.height - cdim.height - corner + 1);
    }
  }

  /**
   * These keys are compared with equals in Corner.getPaintData.
   */
  final static Object KEY_HORIZONTAL =
    "crosstablayout.horizontal";
  final static Object KEY_VERTICAL =
    "crosstablayout.vertical";

  /**
   * Field initializers run in textual order: the three scroll panes below wrap these components,
   * so these must stay declared first or the panes would receive null.
   */
  ColumnHeader _columnHeader = new ColumnHeader(this, SwingConstants.HORIZONTAL);
  RowHeader _rowHeader = new RowHeader(this, SwingConstants.VERTICAL);
  DataPointGrid _grid = new DataPointGrid(this, -1);

  /************************************************************************
  Scroll pane that the grid occupies.
  */
  CrosstabScrollPane _scrollPane = new CrosstabScrollPane(_grid);
  /************************************************************************
  Scroll pane that the columns occupy.
  */
  CrosstabScrollPane _columnScrollPane = new CrosstabScrollPane(_columnHeader);
  /************************************************************************
  Scroll pane that the rows occupy.
  */
  CrosstabScrollPane _rowScrollPane = new CrosstabScrollPane(_rowHeader, false);

  /************************************************************************
  Component that goes in the corner where the row and column headers
  intersect in the default configuration (columns horizontal, rows vertical)
  */
  LWComponent _corner = new Corner();

  /************************************************************************
  Crosstab layout.
  */
  Layout _layout;

  /**
   * These are null until addNotify runs.
   */
  ScrollPaneDropAdapter _mainScrollDrop;
  ScrollPaneDropAdapter _rowScrollDrop;
  ScrollPaneDropAdapter _columnScrollDrop;
  private ListenerManager _pivotListeners;
}
