/*
 * Draws and drives one header of a crosstab, the horizontal (column, edge 0) one when orientation
 * is 0 and the row header otherwise. It supplies per-cell ViewStyles from a cache, drill and
 * graphic icons with hit tests, and drag, drop and swap of measure members. Style edits arrive
 * through the ViewStyle callback and reach updateForPropSet, which empties the style cache and has
 * the crosstab recompute sizes and repaint. During a drag, getDragIndex records the source and the
 * crosstab's reorder row or column, and getDropIndex, isSwap and paintDropFeedback then read those
 * fields. Member reorder indices are returned offset by 500 so they can be told apart from
 * ordinary pivot indices.
 */
package oracle.dss.crosstab;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.awt.image.ImageObserver;
import java.awt.image.MemoryImageSource;
import java.beans.BeanInfo;
import java.beans.PropertyVetoException;
import java.text.MessageFormat;
import java.util.BitSet;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JViewport;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import oracle.bali.ewt.LookAndFeel;
import oracle.bali.ewt.elaf.EWTPivotHeaderUI;
import oracle.bali.ewt.graphics.Appearance;
import oracle.bali.ewt.grid.AppearanceManager;
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.grid.bigCell.AbstractBigCell;
import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.header.HeaderItemInputHandler;
import oracle.bali.ewt.header.NullInputHandler;
import oracle.bali.ewt.model.OneDModel;
import oracle.bali.ewt.model.TwoDModel;
import oracle.bali.ewt.model.TwoDModelListener;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.painter.TextPainter;
import oracle.bali.ewt.pivot.AbstractPivotHeaderCell;
import oracle.bali.ewt.pivot.PivotHeader;
import oracle.bali.ewt.pivot.PivotScrollPaneView;
import oracle.bali.ewt.selection.Cell;
import oracle.bali.ewt.selection.OneDSelection;
import oracle.bali.ewt.util.ImmInsets;
import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.dataView.managers.ViewStyleCallback;
import oracle.dss.gridView.GridViewHeader;
import oracle.dss.gridView.GridViewHeaderAttributes;
import oracle.dss.gridView.GridViewHeaderXML;
import oracle.dss.gridView.GridViewWrappingTextPainter;
import oracle.dss.util.ComponentInfo;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataComponentInfo;
import oracle.dss.util.DataException;
import oracle.dss.util.EdgeComponentInfo;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.QDR;
import oracle.dss.util.xml.ObjectNode;

/**
 * Abstract because subclasses map grid cells to an edge, a layer depth and a member index, and
 * rebuild the pivot handle style; the inherited orientation picks which crosstab edge this header
 * shows.
 */
public abstract class CrosstabPivotHeader
  extends PivotHeader
  implements GridViewHeader, ViewStyleCallback, GridViewHeaderAttributes
{
  private static final boolean DEBUG = false;

  protected Crosstab crosstab = null;

  /**
   * Per-cell style cache keyed by a DataComponentInfo holding row and column. Only clearCache
   * empties it, so any change that alters cell styles must go through propSet or clearCache or
   * stale styles are painted.
   */
  private transient Hashtable metadataCache = null;

  protected HeaderAppMgr ham = null;
  protected ViewStyle defaultViewStyle = null;
  private Image blankImage = null;
  private Image unscaledBlankImage = null;
  /**
   * Reusable lookup key for metadataCache: getStyle overwrites its row and column before each
   * lookup and stores a clone, so keys already in the table are not changed afterwards.
   */
  private transient DataComponentInfo info = 
    new DataComponentInfo(0, 0);
  protected CrosstabTips tips = null;

  /**
   * Grid positions of the dragged member and of the computed drop slot during a member reorder,
   * with -1 meaning none; they carry state between getDragIndex, getDropIndex and
   * paintDropFeedback.
   */
  protected int colDropIndex = -1;
  protected int colDragIndex = -1;
  protected int rowDropIndex = -1;
  protected int rowDragIndex = -1;
  /**
   * Cell that HeaderAppMgr paints in swap colours; -1 when no swap target is shown.
   */
  protected int swapRow = -1;
  protected int swapColumn = -1;
  /**
   * Set by checkParentPath: true when the member at the drop index is the reference for
   * isValidDrop, false when the adjacent member just before the slot is.
   */
  protected boolean currentIndexUsed = true;
  /**
   * True once isSwap has accepted the pointer position; getDropIndex then skips its midpoint
   * adjustment and paintDropFeedback defers to the superclass.
   */
  private boolean swapping = false;
  /**
   * Cleared by a drag and set by a release; isSwap highlights a target cell only while it is
   * false.
   */
  private boolean mouseReleased = true;
  /**
   * Values of the dragged member and its previous and next siblings, filled by
   * extractAdjacentElements and compared in isValidDrop.
   */
  private String prevString = null, dragString = null, nextString = null;

  private static final int _PIVOT_FEEDBACK_SIZE = 4;

  private static final int _PIVOT_SIZE = 6;

  /**
   * Bundles for accessible names: gBundle supplies the graphic image pattern and cBundle the pivot
   * handle pattern.
   */
  private ResourceBundle gBundle = null;
  private ResourceBundle cBundle = null;

  public static final int MAX_DIMENSIONS = 500;

  private static final String m_method_styleChanged = 
    "styleChanged(int attributeId, String attributeName, Object oldValue, Object newValue)";

  private static final String m_method_updateforpropset = 
    "updateForPropSet(BitSet bs)";

  private static final String m_method_getdrillimage = 
    "getDrillImage(int column, int row)";

  private static final String m_method_isdrill = 
    "isDrill(int column, int row, int x, int y)";

  private static final String m_method_isdrillout = 
    "isDrillOut(int column, int row, int x, int y)";

  private static final String m_method_getcrosstabpivotheadercell = 
    "getCrosstabPivotHeaderCell(int column, int row)";

  private static final String m_method_getgraphicimage = 
    "getGraphicImage(int column, int row)";

  private GridViewHeaderXML _viewHeaderXML;

  public CrosstabPivotHeader(Crosstab crosstab, TwoDModel model, int orientation)
  {
    super(model, orientation);
    this.crosstab = crosstab;
    Locale loc = crosstab.getLocale();
    // A null crosstab locale loads the bundles for the default locale.
    updateResourceBundle(loc);
    this.metadataCache = new Hashtable();

    setPainter(new HeaderPainter(this));

    // th is the header of pivot handles that runs across this header (the row header when
    // horizontal, the column header otherwise); its item input handler is wrapped further down.
    Header th = isHorizontal() ? getRowHeader() : getColumnHeader();

    setAxisLabelPainter(new EnhancedTextPainter());

    setKeepHeaderCellsVisible(true);

    // The default style is built before the appearance manager, whose getDefaultStyle returns it,
    // and registers this object so attribute edits come back through styleChanged.
    defaultViewStyle = new ViewStyle(crosstab, getDefaultAppearance());
    defaultViewStyle.setViewStyleCallback(this);

    ham = new HeaderAppMgr(crosstab);

    setAppearanceManager(ham);

    getGrid().setSelectionTransparent(true);
    getGrid().setDrawSelectionBorder(
      true);

    // One listener takes both motion and button events from the grid: a drag starts auto-scroll
    // and marks the button as held, release and exit cancel scrolling.
    PivotHeaderMotionListener pivotHeaderMotionListener = 
      new PivotHeaderMotionListener();
    getGrid().addMouseMotionListener(pivotHeaderMotionListener);
    getGrid().addMouseListener(pivotHeaderMotionListener);
    setInputHandler(new CrosstabHeaderInputHandler(this.crosstab));

    // The existing handler keeps working behind PivotHandleInputHandler, which adds right-click
    // selection and forwards unconsumed events.
    HeaderItemInputHandler hiih = th.getItemInputHandler();
    th.setItemInputHandler(new PivotHandleInputHandler(hiih));

    this._viewHeaderXML = new GridViewHeaderXML(this);
  }

  public void setPainter(Painter ptr) {
    getGrid().setDefaultPainter(ptr);
  }

  public Painter getPainter() {
    return getGrid().getDefaultPainter();
  }

  public ViewStyle getViewStyle()
  {
    return this.defaultViewStyle;
  }

  /**
   * Stores a copy of vs, not vs itself, re-registers the callback on the copy and reapplies only
   * the attributes that differ from the old style. A null argument is logged and nothing changes.
   */
  public void setViewStyle(ViewStyle vs)
  {
    if (vs == null) {
      this.crosstab.getErrorHandler().log(
        "invalid ViewStyle", 
        getClass().getName(), "setViewStyle");
    }
    else {
      ViewStyle oldVS = this.defaultViewStyle;
      this.defaultViewStyle = new ViewStyle(this.crosstab, vs);
      this.defaultViewStyle.setViewStyleCallback(this);
      BitSet bs = ViewStyle.createDifferencesBitSet(oldVS, 
        this.defaultViewStyle);
      updateForPropSet(bs);
      // Only the row header drives the crosstab's corner component colour.
      if (!isHorizontal()) {
        this.crosstab.setDefaultCornerComponentColor(
          this.defaultViewStyle.getBackground());
      }
      // Listeners are told after widths, heights and the repaint have been requested.
      this.crosstab.firePropertyChange(this, "ViewStyle", oldVS, 
        this.defaultViewStyle);
    }
  }

  /**
   * Called by the default ViewStyle when one attribute changes. Ids outside 0 to 37 are logged and
   * dropped; any other id becomes a one-bit set for updateForPropSet and is then refired as a
   * property change.
   */
  public void styleChanged(int attributeId, String attributeName, Object oldValue, 
    Object newValue)
  {
    if ((attributeId < 0) || (attributeId > 37))
    {
      this.crosstab.getErrorHandler().log(
        "invalid view style attribute", 
        getClass().getName(), "styleChanged(int attributeId, String attributeName, Object oldValue, Object newValue)");

      return;
    }

    BitSet bs = ViewStyle.createDifferencesBitSet(attributeId);
    updateForPropSet(bs);

    this.crosstab.firePropertyChange(this, attributeName, oldValue, 
      newValue);
  }

  /**
   * propSet runs first so the style cache is empty before sizes are recomputed from fresh styles.
   * Bit 0 refreshes the corner colour for the row header, one group of bits triggers width
   * recomputation and a wider group triggers height and pivot handle size recomputation, then the
   * crosstab repaints. A null set is logged and nothing changes.
   */
  protected void updateForPropSet(BitSet bs)
  {
    if (bs == null) {
      this.crosstab.getErrorHandler().log(
        "invalid bit set", 
        getClass().getName(), "updateForPropSet(BitSet bs)");

      return;
    }
    propSet();

    if ((bs.get(0)) && (!isHorizontal())) {
      this.crosstab.setDefaultCornerComponentColor(
        getViewStyle().getBackground());
    }

    // This group changes widths: column widths for the horizontal header, row header widths
    // otherwise.
    if ((bs.get(3)) || (bs.get(4)) || 
      (bs.get(6)) || (bs.get(26)) || 
      (bs.get(28)) || (bs.get(8)) || 
      (bs.get(18)))
    {
      if (isHorizontal())
        this.crosstab.updateColumnWidth();
      else {
        this.crosstab.updateRowHeaderWidths();
      }
    }

    // This group changes heights: column header row heights or data row heights, followed by the
    // pivot handle size, which depends on them.
    if ((bs.get(1)) || (bs.get(3)) || 
      (bs.get(4)) || (bs.get(5)) || 
      (bs.get(6)) || (bs.get(27)) || 
      (bs.get(26)) || (bs.get(28)) || 
      (bs.get(25)) || (bs.get(8)) || 
      (bs.get(7)) || (bs.get(16)) || 
      (bs.get(18))) {
      if (isHorizontal())
        this.crosstab.updateColumnHeaderRowHeights();
      else {
        this.crosstab.updateRowHeights();
      }
      this.crosstab.updatePivotHandleSize();
    }

    this.crosstab.repaint();
  }

  public BeanInfo getBeanInfo()
  {
    return null;
  }

  public boolean isHorizontal()
  {
    return getOrientation() == 0;
  }

  /**
   * Also has the subclass rebuild the pivot handle style, so the handles follow the same refresh
   * as the cells.
   */
  public void clearCache()
  {
    if (this.metadataCache != null) {
      this.metadataCache.clear();
    }

    refreshPivotHandleStyle();
  }

  /**
   * Built on first use from the unscaled drill images.
   */
  Image getBlankImage() {
    if (this.unscaledBlankImage == null) {
      createUnscaledBlankImage();
    }
    return this.unscaledBlankImage;
  }

  /**
   * When the crosstab does not scale images the unscaled blank image serves both cases.
   */
  Image getScaledBlankImage() {
    if (!this.crosstab.isImagesScaled()) {
      return getBlankImage();
    }
    if (this.blankImage == null) {
      createBlankImage();
    }
    return this.blankImage;
  }

  /**
   * The style manager is told first, then the cache is dropped, so the next getStyle asks the
   * manager again.
   */
  protected void propSet()
  {
    this.crosstab.getCrosstabModel().getGridViewHeaderStyleManager().metadataStyleChanged();
    clearCache();
  }

  /**
   * Copies the look and feel's PivotHeader.DefaultAppearance so the shared UIManager value is not
   * modified, then sets one-pixel top and bottom insets, control colours and a horizontal
   * justification that depends on orientation.
   */
  public Appearance getDefaultAppearance()
  {
    Appearance a = (Appearance)UIManager.get("PivotHeader.DefaultAppearance");

    a = a.copy();
    a.setInsets(new ImmInsets(1, 0, 1, 0));
    a.setForeground(UIManager.getColor(
      LookAndFeel.CONTROL_TEXT));
    a.setBackground(UIManager.getColor(
      LookAndFeel.CONTROL));
    if (isHorizontal()) {
      a.setHorizontalJustify(3);
    }
    else {
      a.setHorizontalJustify(0);
    }

    a.setVerticalJustify(1);

    return a;
  }

  /**
   * The scaled blank image is rebuilt because the scaled drill icon sizes follow the zoom; zf
   * itself is not read.
   */
  protected void setZoomFactor(int zf) {
    createBlankImage();
  }

  protected Image getAxisLabelDrillImage(int layer)
  {
    return getAxisLabelDrillImage(layer, true);
  }

  /**
   * Drill icon for the pivot handle of a layer; scaled counts only when the crosstab scales
   * images. Returns null when drilling is off, the crosstab is disabled or the handle drill icon
   * is hidden for this edge (0 when horizontal, 1 otherwise). A missing cell or drill state 0
   * gives the blank image, any other state the crosstab's icon for that state.
   */
  protected Image getAxisLabelDrillImage(int layer, boolean scaled)
  {
    boolean useScaledImages = scaled;
    useScaledImages = (scaled) && (this.crosstab.isImagesScaled());

    if (layer < 0) {
      this.crosstab.getErrorHandler().log("invalid layer", 
        getClass().getName(), "protected Image getAxisLabelDrillImage(int layer, boolean scaled)");

      return null;
    }

    int e = 0;
    if (!isHorizontal()) {
      e = 1;
    }
    if ((!this.crosstab.isDrillingEnabled()) || (!this.crosstab.isEnabled()) || 
      (!this.crosstab.isPivotHandleDrillIconVisible(e)))
    {
      return null;
    }
    // Both blank images are prepared because which one is returned depends on useScaledImages.
    if (this.blankImage == null) {
      createBlankImage();
    }
    if (this.unscaledBlankImage == null) createUnscaledBlankImage();

    PivotHandleCell cell = (PivotHandleCell)getAxisLabelModel().getData(layer);

    if (cell != null) {
      int drillState = cell.getDrillState();
      if (drillState == 0)
        return useScaledImages ? this.blankImage : this.unscaledBlankImage;
      if (useScaledImages) {
        return this.crosstab.getScaledDrillImage(drillState);
      }
      return this.crosstab.getDrillImage(drillState);
    }

    return useScaledImages ? this.blankImage : this.unscaledBlankImage;
  }

  /**
   * A handle whose drill state is 0 shows the header's ordinary cursor instead of the drill
   * cursor.
   */
  protected Cursor getAxisLabelDrillCursor(int layer)
  {
    Header header = null;
    if (isHorizontal())
      header = getRowHeader();
    else {
      header = getColumnHeader();
    }
    Object modelItem = header.getModel().getData(layer);
    if ((modelItem != null) && 
      ((modelItem instanceof PivotHandleCell)) && 
      (((PivotHandleCell)modelItem).getDrillState() == 0))
    {
      return header.getCursor();
    }

    return super.getAxisLabelDrillCursor(layer);
  }

  /**
   * The row header counts every cell as drillable; the column header excludes empty cells and
   * cells with drill state 0.
   */
  protected boolean isDrilledOrDrillable(int column, int row)
  {
    if ((this instanceof RowPivotHeader)) {
      return true;
    }

    boolean ret = true;

    CrosstabHeaderCell cell = 
      (CrosstabHeaderCell)getModel().getData(column, 
      row);
    if (cell == null) {
      ret = false;
    } else {
      int drillState = cell.getDrillState();

      switch (drillState) {
      case 0:
        ret = false;
      }

    }

    return ret;
  }

  protected Image getDrillImage(int column, int row)
  {
    return getDrillImage(column, row, true);
  }

  /**
   * Drill icon for a header cell, chosen the same way as for the pivot handles but also returning
   * null in print or preview mode and for cells that isDrilledOrDrillable rejects.
   */
  protected Image getDrillImage(int column, int row, boolean scaled)
  {
    boolean useScaledImages = scaled;
    useScaledImages = (scaled) && (this.crosstab.isImagesScaled());

    if (column < 0) {
      this.crosstab.getErrorHandler().log("invalid column index", 
        getClass().getName(), "getDrillImage(int column, int row)");

      return null;
    }

    if (row < 0) {
      this.crosstab.getErrorHandler().log("invalid row index", 
        getClass().getName(), "getDrillImage(int column, int row)");

      return null;
    }

    if ((!this.crosstab.isDrillingEnabled()) || (!this.crosstab.isEnabled()) || 
      (!isDrilledOrDrillable(column, row)) || 
      (this.crosstab.isPrintOrPreviewMode()))
    {
      return null;
    }
    if (this.blankImage == null) {
      createBlankImage();
    }
    if (this.unscaledBlankImage == null) createUnscaledBlankImage();

    CrosstabHeaderCell cell = 
      (CrosstabHeaderCell)getModel().getData(column, 
      row);
    if (cell != null) {
      int drillState = cell.getDrillState();

      switch (drillState) {
      case 0:
        return useScaledImages ? this.blankImage : this.unscaledBlankImage;
      }
      if (useScaledImages)
        return this.crosstab.getScaledDrillImage(drillState);
      return this.crosstab.getDrillImage(drillState);
    }

    return useScaledImages ? this.blankImage : this.unscaledBlankImage;
  }

  /**
   * Hit test for a cell's drill icon, with x and y relative to the cell. The icon sits at the left
   * inset; vertically it is placed inside the text line by the cell's Y alignment. A negative
   * index is logged and gives false, as does the scaled blank image.
   */
  protected boolean isDrill(int column, int row, int x, int y)
  {
    if (column < 0) {
      this.crosstab.getErrorHandler().log("invalid column index", 
        getClass().getName(), "isDrill(int column, int row, int x, int y)");

      return false;
    }

    if (row < 0) {
      this.crosstab.getErrorHandler().log("invalid row index", 
        getClass().getName(), "isDrill(int column, int row, int x, int y)");

      return false;
    }

    boolean ret = false;

    Image image = getDrillImage(column, row);
    if (image == this.blankImage)
      return ret;
    if (image != null) {
      int width = image.getWidth(this);
      int height = image.getHeight(this);

      ImmInsets insets = null;

      int dx1 = 0;
      int dx2 = 0;
      int dy1 = 0;

      ViewStyle vs = getStyle(column, row);
      insets = vs.getInsets();

      Grid grid = getGrid();

      AbstractPivotHeaderCell cell = getCrosstabPivotHeaderCell(column, 
        row);
      Rectangle bounds = 
        AbstractPivotHeaderCell.getCellBounds(grid, column, row);

      int spanHeight = bounds.height;
      float yAlign = grid.getCellPaintContext(column, row).getInteriorAlignmentY();
      boolean alignLeft = true;
      // shift the hit point when the cell is partly scrolled out of view
      if ((getKeepHeaderCellsVisible()) && (cell != null) && (getParent() != null)) {
        Point p = null;
        p = getParent().getLocation();
        int x1 = getGrid().getColumnPosition(column);
        if (alignLeft) {
          // Example: the parent at x -120 and the cell at x1 100 leave 20 pixels hidden, so x is
          // reduced by 20 to match the content drawn at the visible edge.
          if (x1 < -p.x) {
            int d = -p.x - x1;
            x -= d;
          }
        } else {
          int s = 0;
          if ((!isHorizontal()) && (isOutline())) {
            s = getColumnWidth(cell.getIndent());
          }
          else
            s = getColumnWidth(column);
          int widthLimit = getParent().getParent().getWidth();
          if (x1 + s + p.x > widthLimit) {
            int d = x1 + s + p.x - widthLimit;
            x += d;
          }
        }
        int y1 = getGrid().getRowPosition(row);
        if (y1 < -p.y)
        {
          int d = -p.y - y1;
          y -= d;
        }

        // Only the visible part of the cell's height is used, since the content is aligned within
        // that part.
        Point p1 = 
          grid.convertCanvasToOuter(x1, y1);
        Rectangle dummy = 
          new Rectangle(p1.x, p1.y, bounds.width, bounds.height);
        spanHeight = dummy.intersection(grid.getVisibleRect()).height;
      }

      if (alignLeft) {
        dx1 = insets.left;
        dx2 = insets.left + width;
      } else {
        int columnWidth = 0;
        if ((isHorizontal()) || (!isOutline())) {
          columnWidth = getColumnWidth(column);
        }
        else
          columnWidth = getWidth();
        dx1 = columnWidth - insets.right - width;
        dx2 = columnWidth - insets.right;
      }

      Font font = vs.getFont();
      FontMetrics fm = null;
      int string_height = 0;
      if (font == null) {
        font = getFont();
      }
      if (font != null) {
        fm = getFontMetrics(font);
        string_height = fm.getHeight();
      }

      // A span shorter than one text line is treated as one line.
      if (spanHeight < string_height) {
        spanHeight = string_height;
      }
      // dy1 is the pointer's offset from the icon's top. Example: span 30, insets 2 and 2, line
      // height 16, alignment 0.5, icon height 10, y 15: the free space 10 times 0.5 is 5, plus (16
      // - 10) / 2 = 3 makes 8, and 15 - 8 - 2 = 5 lies within 0 to 10.
      dy1 = 
        (int)(y - ((spanHeight - insets.top - insets.bottom - string_height) * 
        yAlign + (
        string_height - height) / 2)) - 
        insets.top;

      // Both ranges include their ends.
      if ((x < dx1) || (x > dx2) || (dy1 < 0) || 
        (dy1 > height))
      {
        ret = false;
      }
      else ret = true;
    }

    return ret;
  }

  /**
   * Hit test for the cell's graphic image, which follows the drill icon slot. Vertical placement
   * uses the same formula as isDrill with the graphic's height; a cell without a graphic image
   * gives false.
   */
  protected boolean isDrillOut(int column, int row, int x, int y)
  {
    if (column < 0) {
      this.crosstab.getErrorHandler().log("invalid column index", 
        getClass().getName(), "isDrillOut(int column, int row, int x, int y)");

      return false;
    }

    if (row < 0) {
      this.crosstab.getErrorHandler().log("invalid row index", 
        getClass().getName(), "isDrillOut(int column, int row, int x, int y)");

      return false;
    }

    boolean ret = false;

    Image blank = getScaledBlankImage();
    Image image = getDrillImage(column, row);
    Image image1 = getGraphicImage(column, row);

    int graphicPos = 0;

    // With a drill image shown the graphic starts one pixel past the blank image width. Example: a
    // 9-pixel blank gives graphicPos 10, so with left inset 2 a 12-pixel graphic spans x 12 to 24.
    if ((blank != null) && (image != null)) {
      graphicPos = blank.getWidth(this) + 1;
    }
    ViewStyle vs = getStyle(column, row);
    ImmInsets insets = vs.getInsets();

    int dx1 = 0;
    int dx2 = 0;
    int dy1 = 0;

    int dummyPos = 0;
    AbstractPivotHeaderCell cell = getCrosstabPivotHeaderCell(column, 
      row);

    Grid grid = getGrid();

    Rectangle bounds = 
      AbstractPivotHeaderCell.getCellBounds(grid, column, row);
    int spanHeight = bounds.height;
    float yAlign = grid.getCellPaintContext(column, row).getInteriorAlignmentY();
    boolean alignLeft = true;
    if (image1 != null) {
      if ((getKeepHeaderCellsVisible()) && (cell != null) && (getParent() != null)) {
        Point p = null;
        p = getParent().getLocation();
        dummyPos = getGrid().getColumnPosition(column);

        // In an outline row header the content begins at the indent column, so that column's
        // position is used.
        if ((!isHorizontal()) && (isOutline())) {
          dummyPos = getGrid().getColumnPosition(
            cell.getIndent());
        }
        if (alignLeft) {
          if (dummyPos < -p.x) {
            int d = -p.x - dummyPos;
            x -= d;
          }
        } else {
          int s = 0;
          if ((!isHorizontal()) && (isOutline()))
            s = getColumnWidth(cell.getIndent());
          else {
            s = getColumnWidth(column);
          }
          int widthLimit = getParent().getParent().getWidth();
          if (dummyPos + s + p.x > widthLimit) {
            int d = dummyPos + s + p.x - widthLimit;
            x += d;
          }
        }
        int y1 = getGrid().getRowPosition(row);
        if (y1 < -p.y)
        {
          int d = -p.y - y1;
          y -= d;
        }

        Point p1 = 
          grid.convertCanvasToOuter(dummyPos, y1);
        Rectangle dummy = 
          new Rectangle(p1.x, p1.y, bounds.width, bounds.height);
        spanHeight = dummy.intersection(grid.getVisibleRect()).height;
      }

      int width1 = image1.getWidth(this);
      int height1 = image1.getHeight(this);

      // In an outline row header dummyPos is added; it holds the indent column's position only
      // when the visibility branch above ran, and 0 otherwise.
      if (alignLeft) {
        if ((!isHorizontal()) && (isOutline())) {
          graphicPos += dummyPos;
        }
        dx1 = graphicPos + insets.left;
        dx2 = graphicPos + insets.left + width1;
      } else {
        int columnWidth = 0;
        if ((!isHorizontal()) && (isOutline())) {
          if (cell != null) {
            columnWidth = getColumnWidth(cell.getIndent());
          }
          else {
            columnWidth = getColumnWidth(column);
          }

          columnWidth += dummyPos;
        }
        else
        {
          columnWidth = getColumnWidth(column);
        }
        dx1 = columnWidth - insets.right - graphicPos - width1;
        dx2 = columnWidth - insets.right - graphicPos;
      }

      Font font = vs.getFont();
      FontMetrics fm = null;
      int string_height = 0;
      if (font == null) {
        font = getFont();
      }
      if (font != null) {
        fm = getFontMetrics(font);
        string_height = fm.getHeight();
      }

      if (spanHeight < string_height) {
        spanHeight = string_height;
      }
      dy1 = 
        (int)(y - ((spanHeight - insets.top - insets.bottom - string_height) * 
        yAlign + (
        string_height - height1) / 2)) - 
        insets.top;

      if ((x < dx1) || (x > dx2) || (dy1 < 0) || 
        (dy1 > height1))
      {
        ret = false;
      }
      else ret = true;
    }

    return ret;
  }

  /**
   * Returns the grid model's value only when it is an AbstractPivotHeaderCell, otherwise null;
   * negative indices are logged.
   */
  AbstractPivotHeaderCell getCrosstabPivotHeaderCell(int column, int row)
  {
    if (column < 0) {
      this.crosstab.getErrorHandler().log("invalid column index", 
        getClass().getName(), 
        "getCrosstabPivotHeaderCell(int column, int row)");

      return null;
    }

    if (row < 0) {
      this.crosstab.getErrorHandler().log("invalid row index", 
        getClass().getName(), 
        "getCrosstabPivotHeaderCell(int column, int row)");

      return null;
    }

    Object o = getGrid().getModel().getData(column, row);
    if ((o instanceof AbstractPivotHeaderCell)) {
      return (AbstractPivotHeaderCell)o;
    }

    return null;
  }

  protected Image getGraphicImage(int column, int row)
  {
    return getGraphicImage(column, row, true);
  }

  /**
   * The image index comes from the cell's style; an index outside the crosstab's graphic image
   * list gives null, not an error.
   */
  protected Image getGraphicImage(int column, int row, boolean scaled)
  {
    boolean useScaledImages = scaled;
    useScaledImages = (scaled) && (this.crosstab.isImagesScaled());

    if (column < 0) {
      this.crosstab.getErrorHandler().log("invalid column index", 
        getClass().getName(), "getGraphicImage(int column, int row)");

      return null;
    }

    if (row < 0) {
      this.crosstab.getErrorHandler().log("invalid row index", 
        getClass().getName(), "getGraphicImage(int column, int row)");

      return null;
    }

    ViewStyle vs = getStyle(column, row);
    int i = vs.getGraphicImageIndex();
    if ((i < 0) || (i >= this.crosstab.getGraphicImageCount())) {
      return null;
    }
    return useScaledImages ? this.crosstab.getScaledGraphicImage(i) : 
      this.crosstab.getGraphicImage(i);
  }

  /**
   * Draws only the underline, double underline and strike-through marks over text the caller has
   * already painted. The start moves by the unused width times alignment: width 100, text 60 and
   * alignment 0.5 shift dx by 20. Underline takes precedence over double underline.
   */
  protected void drawEnhancedFont(PaintContext context, Graphics g, FontMetrics fm, String string, int dx, int dy, int width, float alignment)
  {
    ViewStyle vs = 
      (ViewStyle)context.getPaintData(Header.KEY_APPEARANCE);
    int string_width;
    if (alignment != 0.0F) {
      string_width = fm.stringWidth(string);
      if (string_width < width) {
        dx = (int)(dx + (width - string_width) * alignment);
      }
    }
    if (vs.isUnderline())
    {
      g.drawLine(dx, dy + 2, dx + 
        fm.stringWidth(string), dy + 
        2);
    } else if (vs.isDoubleUnderline()) {
      g.drawLine(dx, dy + 2, dx + 
        fm.stringWidth(string), dy + 
        2);
      g.drawLine(dx, dy + 4, dx + 
        fm.stringWidth(string), dy + 
        4);
    }
    if (vs.isStrikeThrough()) {
      g.drawLine(dx, dy - fm.getAscent() / 2 + 1, 
        dx + 
        fm.stringWidth(string), dy - 
        fm.getAscent() / 2 + 1);
    }
  }

  /**
   * Crosstab edge of this header, used for data access calls and style lookup.
   */
  protected abstract int getEdge();

  /**
   * Layer of the member shown at a grid cell.
   */
  protected abstract int getDepth(int column, int row);

  /**
   * Member index within its layer for a grid cell; together with getEdge and getDepth it builds
   * the EdgeComponentInfo used for QDR and style lookup.
   */
  protected abstract int getIndex(int column, int row);

  protected abstract void refreshPivotHandleStyle();

  protected HeaderPainter getHeaderPainter()
  {
    return (HeaderPainter)getGrid().getDefaultPainter();
  }

  /**
   * Starts a member reorder. The crosstab's reorder row and column are cleared first so no earlier
   * reorder lingers. Only reorder type 1 with a non-diagonal drag over a measure member is handled
   * here; every other case goes to the superclass.
   */
  protected int getDragIndex(Point p, boolean diagonal)
  {
    this.crosstab.getPivotTable().setReorderRow(-1);
    this.crosstab.getPivotTable().setReorderCol(-1);
    if (this.crosstab.getReorderType() != 1) {
      return super.getDragIndex(p, diagonal);
    }
    if (diagonal) {
      return super.getDragIndex(p, diagonal);
    }

    Grid grid = getGrid();

    // An empty grid gives -1 without asking the superclass.
    if ((grid.getRowCount() == 0) || (grid.getColumnCount() == 0))
    {
      return -1;
    }
    int col = grid.getColumnAt(p.x);
    int row = grid.getRowAt(p.y);
    if ((col == -1) || (row == -1)) {
      return super.getDragIndex(p, diagonal);
    }
    // A header cell may span several grid cells; the big cell gives its root row and column.
    AbstractBigCell cell = AbstractBigCell.getBigCell(grid, col, row);
    if (cell == null) {
      return super.getDragIndex(p, diagonal);
    }
    int rootRow = cell.getRow();

    int rootColumn = 0;
    // In an outline row header the member's layer column is the cell's column plus its indent.
    if (isHorizontal())
      rootColumn = cell.getColumn();
    else if ((isOutline()) && 
      ((cell instanceof AbstractPivotHeaderCell))) {
      AbstractPivotHeaderCell cell1 = (AbstractPivotHeaderCell)cell;
      rootColumn = cell1.getColumn() + cell1.getIndent();
    }
    else {
      rootColumn = cell.getColumn();
    }

    // The member's QDR and its layer's dimension name decide whether it is a measure member; if
    // the layer metadata call throws or is not supported, dimName stays null and the superclass
    // takes the drag.
    EdgeComponentInfo ci = new EdgeComponentInfo(getEdge(), 
      getDepth(rootColumn, rootRow), getIndex(rootColumn, rootRow));

    QDR qdr = ci.getQDR(this.crosstab.getCrosstabModel().getDataAccess(), 0);

    String dimName = null;
    if (this.crosstab.isLayerMetaNameSupported())
      try {
        dimName = 
          this.crosstab.getCrosstabModel().getDataAccess().getLayerMetadata(
          getEdge(), 
          getDepth(rootColumn, rootRow), 
          "dimName").toString();
      }
      catch (Exception localException)
      {
      }
    // only members of the measure dimension can be reordered
    if ((qdr == null) || (qdr.getDimMember(qdr.getMeasureDim()) == null) || 
      (dimName == null) || (!qdr.getMeasureDim().equals(dimName)))
    {
      return super.getDragIndex(p, diagonal);
    }
    // The dragged column is stored and its layer becomes the reorder row; the return adds 500 to
    // mark a member reorder. The vertical case mirrors this with rows, and outline mode also
    // records neighbouring member values for isValidDrop.
    if (isHorizontal()) {
      this.colDragIndex = rootColumn;
      this.crosstab.getPivotTable().setReorderRow(rootRow);
      return this.colDragIndex + 500;
    }
    this.rowDragIndex = rootRow;
    this.crosstab.getPivotTable().setReorderCol(rootColumn);

    if (isOutline()) {
      extractAdjacentElements(this.rowDragIndex, rootColumn);
    }
    return this.rowDragIndex + 500;
  }

  /**
   * Computes the drop slot for a member reorder. It continues only for reorder type 1, a
   * non-diagonal drag and a reorder row (horizontal) or column (vertical) already set by
   * getDragIndex, over a measure member in the same layer setup; otherwise the superclass decides.
   */
  protected int getDropIndex(Point p, boolean diagonal, boolean cellBoundaries)
  {
    if (this.crosstab.getReorderType() != 1) {
      return super.getDropIndex(p, diagonal, cellBoundaries);
    }
    if (diagonal) {
      return super.getDropIndex(p, diagonal, cellBoundaries);
    }
    if (isHorizontal())
    {
      if (this.crosstab.getPivotTable().getReorderRow() == -1)
        return super.getDropIndex(p, diagonal, cellBoundaries);
    }
    else if (this.crosstab.getPivotTable().getReorderCol() == -1)
      return super.getDropIndex(p, diagonal, cellBoundaries);

    Grid grid = getGrid();

    if ((grid.getRowCount() == 0) || (grid.getColumnCount() == 0)) {
      return super.getDropIndex(p, diagonal, cellBoundaries);
    }
    boolean rightLeftWrapping = 
      getActualReadingDirection() == 1;

    int col = grid.getColumnAt(p.x);
    int row = grid.getRowAt(p.y);
    if ((col == -1) || (row == -1))
      return super.getDropIndex(p, diagonal, cellBoundaries);
    AbstractPivotHeaderCell cell = 
      (AbstractPivotHeaderCell)AbstractPivotHeaderCell.getBigCell(
      grid, col, row);

    if (cell == null) {
      return super.getDragIndex(p, diagonal);
    }
    int rootRow = cell.getRow();

    int rootColumn = 0;
    if (isHorizontal())
      rootColumn = cell.getColumn();
    else if ((isOutline()) && 
      ((cell instanceof AbstractPivotHeaderCell))) {
      AbstractPivotHeaderCell cell1 = cell;
      rootColumn = cell1.getColumn() + cell1.getIndent();
    }
    else {
      rootColumn = cell.getColumn();
    }

    EdgeComponentInfo ci = new EdgeComponentInfo(getEdge(), 
      getDepth(rootColumn, rootRow), getIndex(rootColumn, rootRow));

    QDR qdr = ci.getQDR(this.crosstab.getCrosstabModel().getDataAccess(), 0);

    String dimName = null;
    if (this.crosstab.isLayerMetaNameSupported())
      try {
        dimName = 
          this.crosstab.getCrosstabModel().getDataAccess().getLayerMetadata(
          getEdge(), 
          getDepth(rootColumn, rootRow), 
          "dimName").toString();
      }
      catch (Exception localException)
      {
      }
    if (qdr == null) {
      return super.getDropIndex(p, diagonal, cellBoundaries);
    }
    if ((qdr.getDimMember(qdr.getMeasureDim()) == null) || (dimName == null) || 
      (!qdr.getMeasureDim().equals(dimName)))
    {
      return super.getDropIndex(p, diagonal, cellBoundaries);
    }

    int dummyIndex = -1;

    // The drop goes before or after the target by the pointer's side of its midpoint. Example: a
    // cell at 200, 100 wide, rooted at column 4 and spanning 2: when the reading direction is 1 a
    // pointer past 250 gives 6, otherwise a pointer before 250 does.
    if (isHorizontal()) {
      this.colDropIndex = rootColumn;
      if (!this.swapping)
      {
        int pos = getGrid().getColumnPosition(
          cell.getColumn());
        Rectangle cellBounds = 
          AbstractBigCell.getCellBounds(grid, rootColumn, rootRow);
        if (rightLeftWrapping) {
          if (p.x > pos + cellBounds.width / 2) {
            this.colDropIndex = (this.colDropIndex + (cell.getColumnCount() - 1) + 1);
          }
        }
        else if (p.x < pos + cellBounds.width / 2) {
          this.colDropIndex = (this.colDropIndex + (cell.getColumnCount() - 1) + 1);
        }

        // If the column before the drop slot belongs to the dragged cell, the drop collapses onto
        // the drag index, which paintDropFeedback treats as no move.
        if (this.colDropIndex > 0) {
          dummyIndex = AbstractBigCell.getBigCell(
            grid, this.colDropIndex - 1, rootRow).getColumn();

          if (this.colDragIndex == dummyIndex) {
            this.colDropIndex = this.colDragIndex;
          }
        }
      }
      // A drop past the last column is checked against the last column, with no adjacent member.
      int columnIndex = this.colDropIndex;
      if (this.colDropIndex == grid.getColumnCount()) {
        columnIndex--;
        dummyIndex = -1;
      }
      int rowIndex = this.crosstab.getPivotTable().getReorderRow();

      // The member may only move among members with the same parent path; checkParentPath also
      // sets currentIndexUsed for isValidDrop.
      if (checkParentPath(this.swapping, this.colDragIndex, 
        columnIndex, dummyIndex, 
        rowIndex)) {
        return this.colDropIndex + 500;
      }
    } else {
      this.rowDropIndex = rootRow;
      if (!this.swapping)
      {
        int pos = getGrid().getRowPosition(
          cell.getRow());
        Rectangle cellBounds = 
          AbstractBigCell.getCellBounds(grid, rootColumn, rootRow);
        // Vertical midpoint rule: a pointer below the middle puts the drop after the cell's last
        // row.
        if (p.y > pos + cellBounds.height / 2) {
          this.rowDropIndex = (this.rowDropIndex + (cell.getRowCount() - 1) + 1);
        }

        if (this.rowDropIndex > 0) {
          dummyIndex = AbstractBigCell.getBigCell(
            grid, rootColumn, this.rowDropIndex - 1).getRow();
          if (this.rowDragIndex == dummyIndex) {
            this.rowDropIndex = this.rowDragIndex;
          }
        }

        // In outline mode the row at the drop slot, or the row above it, must hold a cell at the
        // reorder column's indent; otherwise the superclass decides.
        if (isOutline()) {
          if (this.rowDropIndex != grid.getRowCount())
          {
            if (((AbstractPivotHeaderCell)AbstractPivotHeaderCell.getBigCell(
              grid, rootColumn, 
              this.rowDropIndex)).getIndent() != 
              this.crosstab.getPivotTable().getReorderCol())
            {
              if (((AbstractPivotHeaderCell)AbstractPivotHeaderCell.getBigCell(
                grid, rootColumn, 
                this.rowDropIndex - 1)).getIndent() != 
                this.crosstab.getPivotTable().getReorderCol())
              {
                return super.getDropIndex(p, diagonal, cellBoundaries);
              }
            }
          }
        }
      }
      // A drop past the last row is checked against the last row, with no adjacent member.
      int rowIndex = this.rowDropIndex;
      if (this.rowDropIndex == grid.getRowCount()) {
        rowIndex--;
        dummyIndex = -1;
      }

      int dummyRow = 
        this.crosstab.getPivotTable().getReorderCol();

      if (checkParentPath(this.swapping, this.rowDragIndex, 
        rowIndex, dummyIndex, 
        dummyRow)) {
        // Outline drops that are not swaps and not past the end must also pass isValidDrop.
        if (!isOutline())
          return this.rowDropIndex + 500;
        if (this.swapping) {
          return this.rowDropIndex + 500;
        }
        if (this.rowDropIndex == grid.getRowCount())
          return this.rowDropIndex + 500;
        if (isValidDrop(
          rootColumn, this.rowDragIndex, 
          rowIndex, dummyIndex)) {
          return this.rowDropIndex + 500;
        }
      }
    }
    return super.getDropIndex(p, diagonal, cellBoundaries);
  }

  /**
   * Rejects a drop whose reference member has the same value as the dragged member's next sibling
   * (when currentIndexUsed) or previous sibling (otherwise). Returns false when both neighbour
   * values are missing or the reference value can't be read; depth is the layer column.
   */
  private boolean isValidDrop(int depth, int dragIndex, int dropIndex, int adjacent)
  {
    Object o = null;
    try {
      DataAccess da = this.crosstab.getCrosstabModel().getDataAccess();
      if (this.crosstab.isMetadataValueSupported()) {
        if (this.currentIndexUsed)
          o = da.getMemberMetadata(
            getEdge(), depth, dropIndex, "value");
        else if (adjacent != -1) {
          o = da.getMemberMetadata(
            getEdge(), depth, adjacent, "value");
        }
      }
    }
    catch (DataException localDataException)
    {
    }
    if (((this.prevString == null) && (this.nextString == null)) || (o == null)) {
      return false;
    }
    String currString = null;
    if (o != null) currString = o.toString();

    if (this.prevString == null) {
      if (this.currentIndexUsed) {
        if (this.nextString.equals(currString)) {
          return false;
        }
        return true;
      }
      return true;
    }
    if (this.nextString == null) {
      if (!this.currentIndexUsed) {
        if (this.prevString.equals(currString)) {
          return false;
        }
        return true;
      }
      return true;
    }
    if (this.currentIndexUsed) {
      if (this.nextString.equals(currString)) {
        return false;
      }
    }
    else if (this.prevString.equals(currString)) {
      return false;
    }

    return true;
  }

  /**
   * Reads the dragged member's value and walks the siblings that share its hierarchical position,
   * keeping the value before it as prevString and the one after it as nextString. Values are
   * compared as strings, so the first sibling with an equal value is taken as the dragged member.
   * Nothing changes when metadata values are unsupported.
   */
  private void extractAdjacentElements(int dragIndex, int depth)
  {
    if (this.crosstab.isMetadataValueSupported()) {
      try {
        DataAccess da = this.crosstab.getCrosstabModel().getDataAccess();
        Object o = da.getMemberMetadata(getEdge(), depth, dragIndex, 
          "value");
        Object o1 = null;

        if (o != null) {
          String dragString = o.toString();

          int hpos[] = 
            this.crosstab.getCrosstabModel().getDataAccess().getMemberHPos(
            getEdge(), depth, dragIndex);
          int dragSet = -1;
          int memberCount = da.getMemberSiblingCount(getEdge(), hpos, 
            depth);
          this.prevString = null;
          this.dragString = null;
          this.nextString = null;
          for (int i = 0; i < memberCount; i++) {
            o1 = da.getMemberMetadata(getEdge(), hpos, depth, i, 
              "value");
            if (o1 != null) {
              String currString = o1.toString();

              if (currString.equals(dragString)) {
                this.dragString = currString;
                i++;
                if (i < memberCount) {
                  o1 = da.getMemberMetadata(getEdge(), hpos, depth, i, 
                    "value");
                  if (o1 != null) {
                    this.nextString = o1.toString();
                  } else {
                    this.nextString = null;
                  }
                }
                return;
              }

              this.prevString = currString;
            }
          }
        }
      }
      catch (DataException localDataException)
      {
      }
    }
  }

  /**
   * Decides whether the drag and drop members in layer depth share a parent by comparing the first
   * depth entries of their hierarchical positions. When not swapping, adjacent (if not -1) is the
   * member just before the slot; if it matches where the drop member does not, the result is true
   * and currentIndexUsed becomes false.
   */
  private boolean checkParentPath(boolean swapping, int dragIndex, int dropIndex, int adjacent, int depth)
  {
    this.currentIndexUsed = true;

    int dragHPos[] = null;
    int dropHPos[] = null;
    try {
      dragHPos = this.crosstab.getCrosstabModel().getDataAccess().getMemberHPos(
        getEdge(), 
        depth, 
        dragIndex);

      dropHPos = this.crosstab.getCrosstabModel().getDataAccess().getMemberHPos(
        getEdge(), depth, 
        dropIndex);
    }
    catch (DataException localDataException1)
    {
    }
    // Neither member has a hierarchical position, so there is no parent to compare and the drop is
    // allowed.
    if (((dragHPos == null) || (dragHPos.length == 0)) && ((dropHPos == null) || (dropHPos.length == 0))) {
      return true;
    }
    // A dragged member without a position may land next to an adjacent member that also has none;
    // that member becomes the reference.
    if (((dragHPos == null) || (dragHPos.length == 0)) && (!swapping) && (adjacent != -1))
    {
      int hpos[] = null;
      try {
        hpos = this.crosstab.getCrosstabModel().getDataAccess().getMemberHPos(
          getEdge(), depth, 
          adjacent);
      }
      catch (DataException localDataException2)
      {
      }
      if ((hpos == null) || (hpos.length == 0)) {
        this.currentIndexUsed = false;
        return true;
      }
    }
    // A dragged member with a position cannot land between members that have none.
    if (((dragHPos != null) && (dragHPos.length != 0)) && ((dropHPos == null) || (dropHPos.length == 0)) && (!swapping) && (adjacent != -1))
    {
      int hpos[] = null;
      try {
        hpos = this.crosstab.getCrosstabModel().getDataAccess().getMemberHPos(
          getEdge(), depth, 
          adjacent);
      }
      catch (DataException localDataException3)
      {
      }
      if ((hpos == null) || (hpos.length == 0)) {
        return false;
      }
    }

    boolean sameParent = true;
    if (dropHPos != null) {
      if ((dragHPos == null) || (dragHPos.length < depth) || (dropHPos.length < depth))
      {
        return false;
      }

      // Example: depth 2, drag path [3, 1, 0] and drop path [3, 2, 0] differ at entry 1, so the
      // parents differ.
      for (int i = 0; i < depth; i++) {
        if (dragHPos[i] != dropHPos[i])
          sameParent = false;
      }
    }
    else {
      sameParent = false;
    }

    // With different parents, the adjacent member is tried: if its path matches the dragged one up
    // to depth, it becomes the reference.
    if ((!swapping) && (adjacent != -1) && (!sameParent)) {
      sameParent = true;
      int hpos[] = null;
      try {
        hpos = this.crosstab.getCrosstabModel().getDataAccess().getMemberHPos(
          getEdge(), depth, 
          adjacent);
      }
      catch (DataException localDataException4)
      {
      }
      if ((hpos == null) || (hpos.length == 0)) {
        return false;
      }
      if ((dragHPos.length < depth) || (hpos.length < depth)) {
        return false;
      }
      for (int i = 0; i < depth; i++) {
        if (dragHPos[i] != hpos[i])
          sameParent = false;
        if ((i == depth - 1) && (sameParent)) {
          this.currentIndexUsed = false;
        }
      }
    }
    return sameParent;
  }

  /**
   * Member reorder feedback for indices of 500 or more; pivot feedback and swaps go to the
   * superclass.
   */
  protected void paintDropFeedback(Graphics g, int index, boolean cellBoundaries)
  {
    if ((this.crosstab.getReorderType() != 1) || (this.swapping))
    {
      super.paintDropFeedback(g, index, cellBoundaries);
    } else {
      Color c = g.getColor();
      // During a member reorder (drag index 500 or more) no pivot feedback is painted at the
      // reorder layer's own handle position or the one after it.
      if (index < 500) {
        if (getDragIndex() >= 500) {
          int row = this.crosstab.getPivotTable().getReorderRow();
          if ((isHorizontal()) && ((row == index) || (row + 1 == index)))
          {
            return;
          }
          int col = this.crosstab.getPivotTable().getReorderCol();

          if ((!isHorizontal()) && ((col == index) || (col + 1 == index)))
          {
            return;
          }
        }
        super.paintDropFeedback(g, index, cellBoundaries);
      } else {
        boolean rightLeftWrapping = 
          getActualReadingDirection() == 1;

        // Horizontal case: a black bar 4 pixels wide and one reorder-row cell high at the drop
        // gap. Where the reading direction is not 1 it moves to the right edge of the cell at idx,
        // or the start of the last column when dropping past the end.
        g.setColor(Color.black);
        if (isHorizontal())
        {
          if (this.colDragIndex == this.colDropIndex) {
            super.paintDropFeedback(g, index, cellBoundaries);
            return;
          }
          if (this.colDropIndex == -1) {
            super.paintDropFeedback(g, index, cellBoundaries);
            return;
          }
          int idx = index - 500;
          int columnCount = getColumnCount();

          int y = getGrid().getRowPosition(
            this.crosstab.getPivotTable().getReorderRow());
          Rectangle cellBounds = null;
          int x;
          if (idx < columnCount)
            x = getGrid().getColumnPosition(idx) - 2;
          else if ((idx == columnCount) && (columnCount != 0))
            x = (getGrid().getColumnPosition(idx - 1) + 
              getGrid().getColumnWidth(idx - 1) - 2);
          else {
            x = 0;
          }
          if (!rightLeftWrapping) {
            if (columnCount != 0) {
              if (idx == columnCount) {
                x = getGrid().getColumnPosition(idx - 1) - 2;
              }
              else {
                cellBounds = 
                  AbstractBigCell.getCellBounds(
                  getGrid(), idx, 
                  this.crosstab.getPivotTable().getReorderRow());

                x = cellBounds.x + cellBounds.width - 2;
              }
            }
            else {
              x = 0;
            }
          }
          if (idx == columnCount) {
            cellBounds = 
              AbstractBigCell.getCellBounds(
              getGrid(), idx - 1, 
              this.crosstab.getPivotTable().getReorderRow());
          }
          else {
            cellBounds = 
              AbstractBigCell.getCellBounds(
              getGrid(), idx, 
              this.crosstab.getPivotTable().getReorderRow());
          }
          g.fillRect(x, y, 
            4, cellBounds.height);
        }
        else {
          // Vertical case: a bar 4 pixels high and one cell wide at the top of the drop row,
          // starting at x 0 in outline mode.
          if (this.rowDragIndex == this.rowDropIndex) {
            super.paintDropFeedback(g, index, cellBoundaries);
            return;
          }
          if (this.rowDropIndex == -1) {
            super.paintDropFeedback(g, index, cellBoundaries);
            return;
          }
          int idx = index - 500;
          int rowCount = getRowCount();

          int x = getGrid().getColumnPosition(
            this.crosstab.getPivotTable().getReorderCol());
          Rectangle cellBounds = null;
          int y;
          if (idx < rowCount)
            y = getGrid().getRowPosition(idx) - 2;
          else if ((idx == rowCount) && (rowCount != 0))
            y = (getGrid().getRowPosition(idx - 1) + 
              getGrid().getRowHeight(idx - 1) - 2);
          else {
            y = 0;
          }
          if (idx == rowCount) {
            cellBounds = 
              AbstractBigCell.getCellBounds(
              getGrid(), 
              this.crosstab.getPivotTable().getReorderCol(), idx - 1);
          }
          else {
            cellBounds = 
              AbstractBigCell.getCellBounds(
              getGrid(), 
              this.crosstab.getPivotTable().getReorderCol(), idx);
          }
          if (isOutline()) {
            x = 0;
          }
          g.fillRect(x, y, 
            cellBounds.width, 4);
        }

        // The caller's colour is restored only on the member reorder path, the one that set black.
        if (c != null)
          g.setColor(c);
      }
    }
  }

  /**
   * Checks whether the pointer sits on a member that the dragged member may trade places with.
   * Each call resets swapping and the highlighted cell; when no drag index exists the reorder
   * layer is cleared, and without a reorder layer the superclass decides.
   */
  protected boolean isSwap(Point p, boolean diagonal)
  {
    this.swapping = false;
    setSwapCell(null);

    if ((this.crosstab.getReorderType() != 1) || (getPivotTable() == null))
    {
      return super.isSwap(p, diagonal);
    }
    if (getDragIndex() == -1) {
      if (isHorizontal()) {
        if (this.crosstab.getPivotTable().getReorderRow() != -1)
          this.crosstab.getPivotTable().setReorderRow(-1);
      }
      else if (this.crosstab.getPivotTable().getReorderCol() != -1)
        this.crosstab.getPivotTable().setReorderCol(-1);
    }
    if (isHorizontal())
    {
      if (this.crosstab.getPivotTable().getReorderRow() == -1)
        return super.isSwap(p, diagonal);
    }
    else if (this.crosstab.getPivotTable().getReorderCol() == -1)
      return super.isSwap(p, diagonal);
    int dummyRow;
    int dummyColumn;
    Grid grid = getGrid();

    if ((grid.getRowCount() == 0) || (grid.getColumnCount() == 0))
    {
      return super.isSwap(p, diagonal);
    }
    int col = grid.getColumnAt(p.x);
    int row = grid.getRowAt(p.y);
    int e = 0;

    // Over the perpendicular handle header (a diagonal drag or off the grid), no item or the
    // reorder layer's own handle means no swap.
    if ((isHorizontal()) && ((diagonal) || (col == -1))) {
      Header header = getRowHeader();
      e = header.getItemAt(p.x, p.y);

      if (e == -1) {
        return false;
      }
      if (this.crosstab.getPivotTable().getReorderRow() == e) {
        return false;
      }
    }
    if ((!isHorizontal()) && ((diagonal) || (row == -1))) {
      Header header = getColumnHeader();
      e = header.getItemAt(p.x, p.y);

      if (e == -1) {
        return false;
      }
      if (this.crosstab.getPivotTable().getReorderCol() == e) {
        return false;
      }
    }
    if ((col == -1) || (row == -1)) {
      return super.isSwap(p, diagonal);
    }
    AbstractPivotHeaderCell cell = 
      (AbstractPivotHeaderCell)AbstractPivotHeaderCell.getBigCell(
      grid, col, row);

    if (cell == null) {
      return super.isSwap(p, diagonal);
    }
    if (isHorizontal()) {
      dummyRow = cell.getRow();
      dummyColumn = cell.getColumn();
    }
    else if ((isOutline()) && 
      ((cell instanceof AbstractPivotHeaderCell))) {
      AbstractPivotHeaderCell cell1 = cell;
      dummyColumn = cell1.getColumn() + cell1.getIndent();
      dummyRow = cell1.getRow();
    }
    else {
      dummyRow = cell.getRow();
      dummyColumn = cell.getColumn();
    }

    EdgeComponentInfo ci = new EdgeComponentInfo(getEdge(), 
      getDepth(dummyColumn, dummyRow), getIndex(dummyColumn, dummyRow));

    QDR qdr = ci.getQDR(this.crosstab.getCrosstabModel().getDataAccess(), 0);

    String dimName = null;
    if (this.crosstab.isLayerMetaNameSupported())
      try {
        dimName = 
          this.crosstab.getCrosstabModel().getDataAccess().getLayerMetadata(
          getEdge(), 
          getDepth(dummyColumn, dummyRow), 
          "dimName").toString();
      }
      catch (Exception localException1)
      {
      }
    if (qdr == null) {
      if ((!isHorizontal()) && (isOutline()))
      {
        Header header = getColumnHeader();
        e = header.getItemAt(p.x, p.y);

        if (e == -1) {
          return false;
        }
        if (this.crosstab.getPivotTable().getReorderCol() == e) {
          return false;
        }
      }
      return super.isSwap(p, diagonal);
    }
    // When member swaps are not allowed, measure members never swap and other members go to the
    // superclass.
    if (!this.crosstab.isSwapMembersAllowed())
    {
      if ((qdr.getDimMember(qdr.getMeasureDim()) != null) && (dimName != null) && 
        (qdr.getMeasureDim().equals(dimName)))
      {
        return false;
      }

      return super.isSwap(p, diagonal);
    }
    // A target outside the measure dimension goes to the superclass, after the outline handle
    // checks.
    if ((qdr.getDimMember(qdr.getMeasureDim()) == null) || ((dimName != null) && 
      (!qdr.getMeasureDim().equals(dimName))))
    {
      if ((!isHorizontal()) && (isOutline())) {
        Header header = getColumnHeader();
        e = header.getItemAt(p.x, p.y);

        if (e == -1) {
          return false;
        }
        if (this.crosstab.getPivotTable().getReorderCol() == e) {
          return false;
        }
      }
      return super.isSwap(p, diagonal);
    }

    Rectangle cellBounds = cell.getCellBounds(grid, dummyColumn, dummyRow);

    int pos = 0;
    // a swap needs the pointer well inside the target cell, away from its edges
    if (isHorizontal()) {
      if (this.colDragIndex == dummyColumn) {
        return false;
      }
      // Example: a column at 100 that is 80 wide accepts swaps only for x from 106 to 174.
      pos = getGrid().getColumnPosition(dummyColumn);
      if (p.x < pos + 3 * 2)
        return false;
      if (p.x > pos + cellBounds.width - 3 * 2)
        return false;
      if (!checkParentPath(true, this.colDragIndex, dummyColumn, -1, 
        this.crosstab.getPivotTable().getReorderRow()))
        return false;
    }
    else {
      if (this.rowDragIndex == dummyRow) {
        return false;
      }
      pos = getGrid().getRowPosition(dummyRow);
      if (p.y < pos + 3 * 2)
        return false;
      if (p.y > pos + cellBounds.height - 3 * 2)
        return false;
      // In outline mode the target must be at the same indent as the reorder layer.
      if ((isOutline()) && 
        (cell.getIndent() != this.crosstab.getPivotTable().getReorderCol()))
      {
        return false;
      }
      dummyColumn = this.crosstab.getPivotTable().getReorderCol();
      if (!checkParentPath(true, this.rowDragIndex, dummyRow, -1, 
        dummyColumn))
      {
        if ((!isHorizontal()) && (isOutline())) {
          Header header = getColumnHeader();
          e = header.getItemAt(p.x, p.y);

          if (e == -1) {
            return false;
          }
          if (this.crosstab.getPivotTable().getReorderCol() == e) {
            return false;
          }
          return true;
        }
        return false;
      }

    }

    // The target is highlighted through HeaderAppMgr only while the button is held.
    if (this.mouseReleased)
      setSwapCell(null);
    else {
      setSwapCell(cell);
    }
    this.swapping = true;
    return true;
  }

  Image getDrillImage() {
    return getPivotHeaderUI().getDrillImage(this);
  }

  Image getDrilledImage() {
    return getPivotHeaderUI().getDrilledImage(this);
  }

  /**
   * Resolves a cell's style: outline row headers look up by indent column, the cache is consulted,
   * and on a miss the style manager builds a style from the cell's data, falling back to a clone
   * of the default. Zoomed styles are scaled copies made per call, and every returned style gets
   * the crosstab and a reading direction of 2 for Arabic or Hebrew language codes, 1 otherwise.
   */
  ViewStyle getStyle(int column, int row) {
    if ((isOutline()) && (!isHorizontal())) {
      CrosstabHeaderCell cell = 
        (CrosstabHeaderCell)getModel().getData(column, row);
      if (cell != null) {
        column = cell.getIndent();
      }
    }
    this.info.setRowCol(row, column);
    ViewStyle vs = (ViewStyle)this.metadataCache.get(this.info);
    if (vs == null) {
      Object o = getModel().getData(column, row);
      if ((o != null) && ((o instanceof CrosstabHeaderCell))) {
        CrosstabHeaderCell cell = (CrosstabHeaderCell)o;
        o = cell.getData();
      }
      vs = 
        this.crosstab.getGridViewHeaderStyleManager().getMetadataStyle(
        this.crosstab, o, this.defaultViewStyle, getEdge(), 
        getDepth(column, row), getIndex(column, row));
      if (vs == null) {
        vs = (ViewStyle)this.defaultViewStyle.clone();
      }
      // The key is cloned because info is reused for the next lookup.
      this.metadataCache.put(this.info.clone(), vs);
    }
    vs.setView(this.crosstab);
    if (this.crosstab.getZoomFactor() != Dataview.DEFAULT_ZOOM_FACTOR) {
      vs = vs.scaleStyle(vs.getFont());
      vs.setView(this.crosstab);
    }
    Locale loc = this.crosstab.getLocale();

    vs.setReadingDirection(getReadingDirectionForLocale(loc));

    return vs;
  }

  private void setSwapCell(AbstractPivotHeaderCell cell)
  {
    if (cell == null) {
      this.swapRow = -1;
      this.swapColumn = -1;
    }
    else {
      this.swapRow = cell.getRow();
      this.swapColumn = cell.getColumn();
    }
  }

  /**
   * Builds a zero-filled image as wide as the wider and as tall as the taller of scaled drill
   * images 1 and 2; isDrillOut uses its width to place the graphic. If neither image exists the
   * size is 0 by 0.
   */
  private void createBlankImage() {
    ImageObserver observer = null;
    Image img1 = this.crosstab.getScaledDrillImage(1);

    int tlx = 0;
    int tly = 0;

    if (img1 != null) {
      tlx = img1.getWidth(observer);
      tly = img1.getHeight(observer);
    }

    Image img2 = this.crosstab.getScaledDrillImage(2);

    int brx = 0;
    int bry = 0;

    if (img2 != null) {
      brx = img2.getWidth(observer);
      bry = img2.getHeight(observer);
    }

    if (brx > tlx) {
      tlx = brx;
    }
    if (bry > tly) {
      tly = bry;
    }
    int blankSize = tlx * tly;
    int aint1[] = new int[blankSize];

    this.blankImage = 
      createImage(new MemoryImageSource(tlx, tly, aint1, 0, tlx));
  }

  /**
   * Same sizing as createBlankImage but from the unscaled drill images.
   */
  private void createUnscaledBlankImage()
  {
    ImageObserver observer = null;
    Image img1 = this.crosstab.getDrillImage(1);

    int tlx = 0;
    int tly = 0;

    if (img1 != null) {
      tlx = img1.getWidth(observer);
      tly = img1.getHeight(observer);
    }

    Image img2 = this.crosstab.getDrillImage(2);

    int brx = 0;
    int bry = 0;

    if (img2 != null) {
      brx = img2.getWidth(observer);
      bry = img2.getHeight(observer);
    }

    if (brx > tlx) {
      tlx = brx;
    }
    if (bry > tly) {
      tly = bry;
    }

    int blankSize = tlx * tly;
    int aint1[] = new int[blankSize];

    this.unscaledBlankImage = createImage(
      new MemoryImageSource(tlx, tly, aint1, 0, tlx));
  }

  /**
   * Dropping the image makes the next getter rebuild it from the current drill images.
   */
  void clearUnscaledBlankImage() {
    this.unscaledBlankImage = null;
  }

  void clearScaledBlankImage() {
    this.blankImage = null;
  }

  public int getColumnCount()
  {
    return getModel().getColumnCount();
  }

  public int getRowCount()
  {
    return getModel().getRowCount();
  }

  /**
   * After restoring from XML the row header pushes its background to the corner component.
   */
  public void setXML(ObjectNode selfNode, String extraInformation, int version)
  {
    this._viewHeaderXML.setXML(selfNode, extraInformation, version);

    if (!isHorizontal())
    {
      this.crosstab.setDefaultCornerComponentColor(
        this.defaultViewStyle.getBackground());
    }
  }

  public ObjectNode getXML(boolean ignoreDefaultAppearance)
  {
    return this._viewHeaderXML.getXML(ignoreDefaultAppearance);
  }

  /**
   * propSet clears cached styles; the corner colour is refreshed only for the row header and a
   * nonzero attribute.
   */
  protected void resetToDefault(int attributeToReset)
  {
    this.defaultViewStyle.resetToDefault(attributeToReset);

    propSet();
    if ((!isHorizontal()) && (attributeToReset != 0))
      this.crosstab.setDefaultCornerComponentColor(
        this.defaultViewStyle.getBackground());
  }

  /**
   * Reports the pivot table's focus cell only when it lies in this header's grid: edge 0 with
   * layer from the row and index from the column when horizontal, edge 1 with the two swapped
   * otherwise.
   */
  public ComponentInfo getCellFocus()
  {
    Component c = getPivotTable().getGlobalFocusCellComponent();

    if ((c != null) && (
      ((isHorizontal()) && (c == getPivotTable().getColumnPivotHeader().getGrid())) || 
       ((!isHorizontal()) && (c == getPivotTable().getRowPivotHeader().getGrid()))))
    {
      Cell cc = getPivotTable().getGlobalFocusCell();

      int edge = 0;
      int layer = 0;
      int index = 0;

      if (isHorizontal()) {
        edge = 0;
        layer = cc.row;
        index = cc.column;
      } else {
        edge = 1;
        layer = cc.column;
        index = cc.row;
      }
      return new EdgeComponentInfo(edge, layer, index);
    }

    return null;
  }

  /**
   * Inverse of getCellFocus. Example: edge 0, depth 2, index 7 focuses Cell(7, 2) in the column
   * header grid. The data grid then scrolls by this header's orientation, and focus is requested
   * when the crosstab asks for it.
   */
  public void setCellFocus(ComponentInfo ci)
  {
    if ((ci instanceof EdgeComponentInfo)) {
      EdgeComponentInfo edgeInfo = (EdgeComponentInfo)ci;

      int i = 0;
      int j = 0;
      if (edgeInfo.getEdge() == 0) {
        i = edgeInfo.getDepth();
        j = edgeInfo.getIndex();

        getPivotTable().setGlobalFocusCell(
          new Cell(j, i), 
          getPivotTable().getColumnPivotHeader().getGrid());
      } else {
        i = edgeInfo.getIndex();
        j = edgeInfo.getDepth();

        getPivotTable().setGlobalFocusCell(
          new Cell(j, i), 
          getPivotTable().getRowPivotHeader().getGrid());
      }

      if (isHorizontal())
        this.crosstab.getPivotTable().getPivotGrid().getGrid().scrollColumnIntoView(
          j);
      else {
        this.crosstab.getPivotTable().getPivotGrid().getGrid().scrollRowIntoView(
          i);
      }

      if (this.crosstab.isFocusRequestedForCell())
        requestFocus();
    }
  }

  /**
   * Returns the perpendicular header's appearance for a layer only if it is a ViewStyle, else
   * null.
   */
  protected ViewStyle getPivotHandleViewStyle(int depth)
  {
    Appearance a = null;
    if (isHorizontal())
      a = getRowHeader().getItemAppearance(depth);
    else {
      a = getColumnHeader().getItemAppearance(depth);
    }

    if ((a instanceof ViewStyle)) {
      return (ViewStyle)a;
    }

    return null;
  }

  /**
   * Starts or cancels the shared auto-scroller depending on whether a drag is near an edge of the
   * visible area, along this header's direction only.
   */
  private void _checkScroller(MouseEvent me)
  {
    HeaderAutoScroller as = HeaderAutoScroller.getAutoScroller();
    boolean scroll = false;
    boolean front = false;
    boolean vscroll = false;
    boolean vfront = false;
    Component c;
    // Walks up to the nearest JViewport; without one the pivot scroll pane view's size is used.
    for (c = getGrid().getParent(); 
      (c != null) && (!(c instanceof JViewport)); 
      c = c.getParent());
    int scrolltestH = 0;
    int scrolltestV = 0;
    // scroll when the pointer is within half an average cell of the visible edge
    if (isHorizontal())
    {
      scrolltestH = me.getX() + 
        ((PivotScrollPaneView)getGrid().getParent().getParent()).getX();
      if (c != null)
        scrolltestV = ((JViewport)c).getExtentSize().width;
      else
        scrolltestV = 
          ((PivotScrollPaneView)getGrid().getParent().getParent()).getWidth();
      // Example: 10 columns totalling 1000 pixels give a margin of 50, so with an 800-pixel view x
      // below 50 scrolls to the front and above 750 to the back.
      int scrolltestText = getColumnCount();
      scrolltestText = 
        scrolltestText == 0 ? 
        0 : 
        getGrid().getColumnGeometryManager().getTotalSize() / 
        scrolltestText;
      scrolltestText /= 2;
      if (scrolltestH < scrolltestText) {
        scroll = true;
        front = true;
      }
      else if (scrolltestH > scrolltestV - scrolltestText) {
        scroll = true;
        front = false;
      }

    }
    else
    {
      scrolltestV = me.getY() + 
        ((PivotScrollPaneView)getGrid().getParent().getParent()).getY();
      if (c != null)
        scrolltestH = ((JViewport)c).getExtentSize().height;
      else
        scrolltestH = 
          ((PivotScrollPaneView)getGrid().getParent().getParent()).getHeight();
      int scrolltestText = getRowCount();
      scrolltestText = 
        scrolltestText == 0 ? 
        0 : 
        getGrid().getRowGeometryManager().getTotalSize() / 
        scrolltestText;
      scrolltestText /= 2;
      if (scrolltestV < scrolltestText) {
        vscroll = true;
        vfront = true;
      }
      else if (scrolltestV > scrolltestH - scrolltestText) {
        vscroll = true;
        vfront = false;
      }

    }

    if ((!scroll & !vscroll)) {
      as.cancel();
    }
    else
      as.schedule(getGrid(), scroll, front, vscroll, vfront);
  }

  /**
   * A null style falls back to the default style's word wrap setting.
   */
  private boolean shouldWrap(ViewStyle vs) {
    if (vs == null) return getViewStyle().isWordWrapEnabled();
    return vs.isWordWrapEnabled();
  }

  private void updateResourceBundle(Locale loc) {
    if (loc != null) {
      this.gBundle = ResourceBundle.getBundle(
        "oracle.dss.gridView.resource.GridViewBundle", loc);
      this.cBundle = ResourceBundle.getBundle(
        "oracle.dss.crosstab.resource.CrosstabBundle", loc);
    }
    else {
      this.gBundle = ResourceBundle.getBundle(
        "oracle.dss.gridView.resource.GridViewBundle");
      this.cBundle = ResourceBundle.getBundle(
        "oracle.dss.crosstab.resource.CrosstabBundle");
    }
  }

  protected PivotHeader.PivotHeaderGrid createPivotHeaderGrid(TwoDModel model)
  {
    return new CrosstabPivotHeaderGrid(model);
  }

  /**
   * Marks the crosstab as scrolling while the superclass scrolls, so it can tell scroll-driven
   * changes apart.
   */
  public class CrosstabPivotHeaderGrid extends PivotHeader.PivotHeaderGrid
  {
    public CrosstabPivotHeaderGrid(TwoDModel model)
    {
      super(model);
    }

    public void scrollColumnIntoView(int index)
    {
      if (CrosstabPivotHeader.this.crosstab != null) {
        CrosstabPivotHeader.this.crosstab.setDuringScroll(true);
      }
      super.scrollColumnIntoView(index);
      if (CrosstabPivotHeader.this.crosstab != null)
        CrosstabPivotHeader.this.crosstab.setDuringScroll(false);
    }

    public void scrollRowIntoView(int index)
    {
      if (CrosstabPivotHeader.this.crosstab != null) {
        CrosstabPivotHeader.this.crosstab.setDuringScroll(true);
      }
      super.scrollRowIntoView(index);
      if (CrosstabPivotHeader.this.crosstab != null)
        CrosstabPivotHeader.this.crosstab.setDuringScroll(false);
    }

    public void scrollCellIntoView(int column, int row)
    {
      if (CrosstabPivotHeader.this.crosstab != null) {
        CrosstabPivotHeader.this.crosstab.setDuringScroll(true);
      }
      super.scrollCellIntoView(column, row);
      if (CrosstabPivotHeader.this.crosstab != null)
        CrosstabPivotHeader.this.crosstab.setDuringScroll(false);
    }

    protected Grid.AccessibleGrid createAccessibleGrid()
    {
      return new CrosstabHeaderAccessibleGrid();
    }

    public class CrosstabHeaderAccessibleGrid extends PivotHeader.PivotHeaderGrid.PivotHeaderAccessibleGrid
    {
      public CrosstabHeaderAccessibleGrid()
      {
        super();
      }

      /**
       * Table context is not added; the name passes through unchanged.
       */
      protected String getAccessibleNameForTable(int column, int row, Object userData, String accessibleName)
      {
        return accessibleName;
      }

      /**
       * Cells with a graphic image get their name formatted into the bundle's Graphic Image
       * pattern.
       */
      protected String getAccessibleName(int column, int row, Object userData)
      {
        String name = super.getAccessibleName(column, row, userData);

        if (CrosstabPivotHeader.this.getGraphicImage(column, row) != null) {
          String pat = 
            CrosstabPivotHeader.this.gBundle.getString("Graphic Image");
          String[] arg = new String[1];
          arg[0] = name;
          MessageFormat mf = 
            new MessageFormat(pat);
          name = 
            mf.format(arg);
        }

        return name;
      }
    }
  }

  /**
   * Orientation 0 for the column header, 1 for the row header; the accessible header uses it to
   * choose the edge.
   */
  protected PivotHeader.PivotHeaderHeader createPivotHeaderColumnHeader(OneDModel model)
  {
    return new CrosstabPivotHeaderHeader(model, 0);
  }

  protected PivotHeader.PivotHeaderHeader createPivotHeaderRowHeader(OneDModel model)
  {
    return new CrosstabPivotHeaderHeader(model, 1);
  }

  public class CrosstabPivotHeaderHeader extends PivotHeader.PivotHeaderHeader
  {
    int orientation;

    public CrosstabPivotHeaderHeader(OneDModel model, int orientation)
    {
      super(model, orientation);

      this.orientation = orientation;
    }

    protected Header.AccessibleHeader createAccessibleHeader()
    {
      return new CrossHeaderAccessibleHeader();
    }

    public class CrossHeaderAccessibleHeader extends PivotHeader.PivotHeaderHeader.PivotHeaderAccessibleHeader
    {
      public CrossHeaderAccessibleHeader()
      {
        super();
      }

      /**
       * Names a pivot handle from the long dimension name of a layer on the other edge:
       * orientation 0 reads edge 1, orientation 1 reads edge 0. A missing name formats as an empty
       * argument, and an out-of-range edge or layer gives an empty name.
       */
      public String getAccessibleName(int index)
      {
        String name = "";
        try {
          String pat = null;
          String[] arg = null;
          if (CrosstabPivotHeader.CrosstabPivotHeaderHeader.this.orientation == 0) {
            pat = CrosstabPivotHeader.this.cBundle.getString("Pivot Handle for");
            Object md = 
              CrosstabPivotHeader.this.crosstab.getCrosstabModel().getDataAccess().getLayerMetadata(
              1, index, 
              "dimLongName");
            String trn = md != null ? md.toString() : "";
            arg = new String[1];
            arg[0] = trn;
            name = 
              MessageFormat.format(pat, arg);
          } else if (CrosstabPivotHeader.CrosstabPivotHeaderHeader.this.orientation == 1) {
            pat = CrosstabPivotHeader.this.cBundle.getString("Pivot Handle for");
            Object md = 
              CrosstabPivotHeader.this.crosstab.getCrosstabModel().getDataAccess().getLayerMetadata(
              0, index, 
              "dimLongName");
            String trn = md != null ? md.toString() : "";
            arg = new String[1];
            arg[0] = trn;
            name = 
              MessageFormat.format(pat, arg);
          }
        }
        catch (EdgeOutOfRangeException localEdgeOutOfRangeException)
        {
        }
        catch (LayerOutOfRangeException localLayerOutOfRangeException) {
        }
        return name;
      }
    }
  }

  /**
   * A null locale uses the JVM default locale.
   */
  private int getReadingDirectionForLocale(Locale crosstabLocale)
  {
    Locale loc = crosstabLocale;

    if (crosstabLocale == null) loc = Locale.getDefault();
    String langCode = loc.getLanguage();

    int directionToUse = 1;

    // right-to-left languages
    if ((langCode.equals("ar")) || 
      (langCode.equals("he")) || 
      (langCode.equals("iw"))) {
      directionToUse = 2;
    }

    return directionToUse;
  }

  /**
   * Paints pivot handle labels; they are hidden when pivot labels are invisible, and styles with
   * word wrap go to WrappingPainter.
   */
  private class EnhancedTextPainter extends TextPainter
  {
    private CrosstabPivotHeader.WrappingPainter wrappingPainter = 
      new CrosstabPivotHeader.WrappingPainter();

    public EnhancedTextPainter()
    {
    }

    protected String getStringData(PaintContext context)
    {
      PivotHandleCell cell = 
        (PivotHandleCell)context.getPaintData(getDataKey());

      if ((cell == null) || 
        (!CrosstabPivotHeader.this.crosstab.isPivotLabelVisible())) {
        return null;
      }
      return (String)cell.getData();
    }

    protected int paintText(PaintContext context, Graphics g, FontMetrics fm, String string, int dx, int dy, int width, float alignment, int mode)
    {
      // Text is drawn one pixel higher, and the decorations use the same raised baseline.
      int newDy = dy - 1;

      int x = super.paintText(context, g, fm, string, 
        dx, newDy, 
        width, alignment, mode);

      if (CrosstabPivotHeader.this.crosstab.isPivotLabelVisible()) {
        // Decorations are measured on the text getPaintText returns for this width, not on the raw
        // label.
        string = getPaintText(context, string, fm, width);

        CrosstabPivotHeader.this.drawEnhancedFont(context, g, fm, string, dx, 
          newDy, width, alignment);
      }

      return x;
    }

    public void paint(PaintContext context, Graphics g, int x, int y, int width, int height)
    {
      ViewStyle vs = 
        (ViewStyle)context.getPaintData(Header.KEY_APPEARANCE);

      if (CrosstabPivotHeader.this.shouldWrap(vs))
        this.wrappingPainter.paint(context, g, x, y, width, 
          height);
      else
        super.paint(context, g, x, y, width, height);
    }
  }

  /**
   * Serves every cell's style from getStyle; the crosstab argument is not kept.
   */
  private class HeaderAppMgr
    implements AppearanceManager
  {
    public HeaderAppMgr(Crosstab crosstab)
    {
    }

    public void updateUI()
    {
    }

    public Appearance getCellPaintingAppearance(int column, int row)
    {
      ViewStyle vs = CrosstabPivotHeader.this.getStyle(column, row);

      // The swap target is painted with a copy carrying the UI's swap colours for both normal and
      // selected states, so the cached style stays unchanged.
      if ((vs != null) && 
        (column == CrosstabPivotHeader.this.swapColumn) && 
        (row == CrosstabPivotHeader.this.swapRow)) {
        Appearance a = vs.copy();

        EWTPivotHeaderUI uii = CrosstabPivotHeader.this.getPivotHeaderUI();

        Color color = uii.getSwapForegroundColor(CrosstabPivotHeader.this, 
          vs);

        a.setForeground(color);
        a.setSelectForeground(color);

        color = uii.getSwapBackgroundColor(CrosstabPivotHeader.this, vs);
        a.setBackground(color);
        a.setSelectBackground(color);

        return a;
      }

      return vs;
    }

    public void setGrid(Grid grid)
    {
    }

    public TwoDModelListener getTwoDModelListener()
    {
      return null;
    }

    public ViewStyle getDefaultStyle()
    {
      return CrosstabPivotHeader.this.defaultViewStyle;
    }
  }

  /**
   * Forwards header item events to the wrapped handler unless they are consumed.
   */
  private class PivotHandleInputHandler extends NullInputHandler
  {
    private HeaderItemInputHandler input = null;

    protected PivotHandleInputHandler(HeaderItemInputHandler input)
    {
      this.input = input;
    }

    public void mouseClicked(MouseEvent ev, Header source, int item)
    {
      if ((!ev.isConsumed()) && (this.input != null))
        this.input.mouseClicked(ev, source, item);
    }

    public void mouseMoved(MouseEvent ev, Header source, int item)
    {
      if ((!ev.isConsumed()) && (this.input != null))
        this.input.mouseMoved(ev, source, item);
    }

    public void mouseEntered(MouseEvent ev, Header source, int item)
    {
      if ((!ev.isConsumed()) && (this.input != null))
        this.input.mouseEntered(ev, source, item);
    }

    public void mouseExited(MouseEvent ev, Header source, int item)
    {
      if ((!ev.isConsumed()) && (this.input != null))
        this.input.mouseExited(ev, source, item);
    }

    public void mouseDragged(MouseEvent ev, Header source, int item)
    {
      if ((!ev.isConsumed()) && (this.input != null))
        this.input.mouseDragged(ev, source, item);
    }

    /**
     * The armed item is cleared on every release, including consumed ones.
     */
    public void mouseReleased(MouseEvent ev, Header source, int item)
    {
      source.setArmedItem(-1);
      if ((!ev.isConsumed()) && (this.input != null))
        this.input.mouseReleased(ev, source, item);
    }

    /**
     * A right press arms the item and, if it isn't selected, replaces the selection with it before
     * forwarding.
     */
    public void mousePressed(MouseEvent ev, Header source, int item)
    {
      if (SwingUtilities.isRightMouseButton(ev)) {
        source.setArmedItem(item);
        if (!source.getSelection().contains(item))
          try {
            source.deselectAll();
            source.setSelection(new OneDSelection(item));
          } catch (PropertyVetoException pve) {
          }
      }
      if ((!ev.isConsumed()) && (this.input != null))
        this.input.mousePressed(ev, source, item);
    }
  }

  private class PivotHeaderMotionListener extends MouseAdapter
    implements MouseMotionListener
  {
    public void mouseDragged(MouseEvent me)
    {
      // A drag marks the button as held for isSwap; auto-scroll is skipped while a header is being
      // resized.
      CrosstabPivotHeader.this.mouseReleased = false;
      if (!CrosstabPivotHeader.this.crosstab.isHeaderResizing())
        CrosstabPivotHeader.this._checkScroller(me);
    }

    public void mouseMoved(MouseEvent me)
    {
    }

    public void mouseExited(MouseEvent me) {
      CrosstabPivotHeader.this.setSwapCell(null);
      HeaderAutoScroller as = 
        HeaderAutoScroller.getAutoScroller();
      as.cancel();
    }

    public void mouseReleased(MouseEvent me) {
      CrosstabPivotHeader.this.mouseReleased = true;
      HeaderAutoScroller as = 
        HeaderAutoScroller.getAutoScroller();
      as.cancel();
    }
  }

  /**
   * Wrapping variant of EnhancedTextPainter with the same label source, one-pixel raise and
   * decorations.
   */
  private class WrappingPainter extends GridViewWrappingTextPainter
  {
    public WrappingPainter()
    {
    }

    protected String getStringData(PaintContext context)
    {
      PivotHandleCell cell = 
        (PivotHandleCell)context.getPaintData(getDataKey());

      if ((cell == null) || 
        (!CrosstabPivotHeader.this.crosstab.isPivotLabelVisible())) {
        return null;
      }
      return (String)cell.getData();
    }

    protected int paintText(PaintContext context, Graphics g, FontMetrics fm, String string, int dx, int dy, int width, float alignment, int mode)
    {
      int newDy = dy - 1;

      ViewStyle vs = 
        (ViewStyle)context.getPaintData(Header.KEY_APPEARANCE);

      int x = super.paintText(context, 
        g, fm, string, dx, newDy, 
        width, alignment, mode);

      if (CrosstabPivotHeader.this.crosstab.isPivotLabelVisible()) {
        string = getPaintText(context, string, fm, width);

        CrosstabPivotHeader.this.drawEnhancedFont(context, g, fm, string, dx, 
          newDy, width, alignment);
      }

      return x;
    }
  }
}
