/*
 * Abstract Swing header that serves as either the column header (orientation 0) or the row header
 * of a Table. After construction, init(Table) must run before other calls, because it binds the
 * table and creates the style cache. Each item's ViewStyle comes from the table's header style
 * manager, is cached per index, and is applied to on-screen items just before painting. Style
 * changes go through updateForPropSet, which clears the cache and the applied-style flags and then
 * recomputes only the sizes the changed attributes affect. The header also hit-tests drill and
 * graphic images, syncs global focus and selection, builds accessible names and hands XML to
 * GridViewHeaderXML.
 */
package oracle.dss.table;

import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.MemoryImageSource;
import java.beans.BeanInfo;
import java.beans.PropertyVetoException;
import java.text.MessageFormat;
import java.util.BitSet;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import oracle.bali.ewt.LookAndFeel;
import oracle.bali.ewt.elaf.oracle.OracleEWTPivotHeaderUI;
import oracle.bali.ewt.graphics.Appearance;
import oracle.bali.ewt.grid.AppearanceManager;
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.header.GeneralHeaderSelectionManager;
import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.model.OneDModel;
import oracle.bali.ewt.model.OneDModelListener;
import oracle.bali.ewt.model.TwoDModelListener;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.selection.Cell;
import oracle.bali.ewt.selection.OneDSelection;
import oracle.bali.ewt.util.ImmInsets;
import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.dataView.managers.ViewStyleCallback;
import oracle.dss.gridView.GridViewHeader;
import oracle.dss.gridView.GridViewHeaderAttributes;
import oracle.dss.gridView.GridViewHeaderXML;
import oracle.dss.util.ComponentInfo;
import oracle.dss.util.DataComponentInfo;
import oracle.dss.util.EdgeComponentInfo;
import oracle.dss.util.xml.ObjectNode;

/**
 * Subclasses supply getEdge, getDepth and getIndex; getEdge selects the edge passed to the table's
 * header style manager.
 */
public abstract class TableHeader extends Header implements GridViewHeader, ViewStyleCallback, GridViewHeaderAttributes
{
    
    /**
     * Stays null until init runs; most methods dereference it without a check.
     */
    protected Table table = null;
      
    /**
     * Maps a DataComponentInfo(index, 0) key to that item's resolved ViewStyle; a new key object
     * is built on every lookup, so cache hits rely on DataComponentInfo's equals and hashCode. It
     * is created in init, so getStyle fails before init.
     */
    private transient Hashtable metadataCache = null;  

    /**
     * Created in init; its appearance lookups resolve through getStyle.
     */
    protected HeaderAppMgr ham = null;
      
    /**
     * Base style for the header: getStyle falls back to a clone of it, and this header is its
     * callback, so edits to it arrive in styleChanged.
     */
    protected ViewStyle defaultViewStyle = null;

    /**
     * Transparent placeholder shown for drill state 0, sized to the larger of the scaled plus and
     * minus drill images; isDrill compares against it by identity.
     */
    private Image blankImage = null;
    /**
     * Unscaled counterpart of blankImage, built from the table's unscaled drill images.
     */
    private Image unscaledBlankImage = null;

    protected transient DataComponentInfo info = new DataComponentInfo(0, 0);

      
    protected TableTips tips = null;
      
    /**
     * Together with headerItem, marks one item as armed for getItemPaintState.
     */
    protected boolean armed = false;

      
    protected int headerItem = -1;

    /**
     * One flag per item telling whether its style has been applied since the last reset; null
     * means every item must be reapplied.
     */
    private boolean[] m_appliedStylesFlags = null;

    /**
     * Loaded in init for the table's locale and read by the accessible header.
     */
    private ResourceBundle rBundle = null;

    private static final boolean DEBUG = false;
    /**
     * Method signatures passed as the source label to the error handler's log calls.
     */
    private static final String m_method_styleChanged = "styleChanged(int attributeId, String attributeName, Object oldValue, Object newValue)";
    private static final String m_method_updateforpropset = "updateforPropset (BitSet bs)";
    private static final String m_method_paint = "paint (Graphics g)";
    private static final String m_method_isdrillout = "isDrillOut(int index, int x, int y)";
    private static final String m_method_isdrill = "isDrill(int index, int x, int y)";
    private static final String m_method_getGraphicImage = "Image getGraphicImage(int index, boolean scaled)";

    // Handles this header's XML.
    private GridViewHeaderXML _viewHeaderXML;

      
    /**
     * The table is still null here, so the default ViewStyle starts with no view; init binds it
     * later through setView.
     */
    public TableHeader(OneDModel model, int orientation)
    {
        super(model, orientation);
        defaultViewStyle = new ViewStyle(table, getDefaultAppearance());    
        defaultViewStyle.setViewStyleCallback(this);
        _viewHeaderXML = new GridViewHeaderXML(this);
    }

      
    /**
     * Steps run in order: the table must be set before its locale is read, and the cache must
     * exist before any painting calls getStyle.
     */
    public void init(Table t)
    {
        this.table = t;

        updateResourceBundle(this.table.getLocale());
      
        metadataCache         = new Hashtable();

        setPainter(new HeaderPainter(this));
        setKeepHeaderCellsVisible(true);

        // Configure the default HeaderAppMgr.
        ham = new HeaderAppMgr(t);

        // Installs a general selection manager for header items.
        setHeaderSelectionManager(new GeneralHeaderSelectionManager(2));

        setItemInputHandler(new TableHeaderInputHandler(table));
          
        // set header key handler
        setHeaderKeyHandler(new TableHeaderKeyHandler(table));
      
        // Binds the default style, created in the constructor without a table, to the view.
        defaultViewStyle.setView(table);
    }

      
    public void setPainter(Painter p)
    {
        setDefaultPainter(p);
    }

      
    public Painter getPainter()
    {
        return getDefaultPainter();
    }

      
    public ViewStyle getViewStyle()
    {
        return defaultViewStyle;
    }

      
    /**
     * Null is logged and ignored, with no event fired. Otherwise a new ViewStyle is built from vs
     * for this table, with this header as its callback. Old and new are compared attribute by
     * attribute, so updateForPropSet recomputes only the widths and heights the differing
     * attributes affect. A "ViewStyle" property change then fires.
     */
    public void setViewStyle(ViewStyle vs)
    {
        if (vs == null)
        {
            table.getErrorHandler().
                log("invalid ViewStyle", this.getClass().getName(),
                    "setViewStyle");
            return;
        }

        ViewStyle old = defaultViewStyle;
        defaultViewStyle = new ViewStyle(table, vs);
        defaultViewStyle.setViewStyleCallback(this);

        BitSet bSet = ViewStyle.createDifferencesBitSet(old, defaultViewStyle);
        updateForPropSet(bSet);
        // The row header pushes its background to the table's default corner component.
        if (!isHorizontal())
            table.setDefaultCornerComponentColor(defaultViewStyle.getBackground());
        table.firePropertyChange(this, "ViewStyle", old, defaultViewStyle);
    }

    /**
     * Attribute ids outside 0..37 are logged and dropped. A valid id becomes a one-bit set, so the
     * update follows the same path as setViewStyle, and the event is named by attributeType.
     */
    public void styleChanged(int attributeId, String attributeType, Object oldValue, Object newValue)
    {
        if (attributeId < 0 || attributeId > 37)
        {
            table.getErrorHandler().
                log("invalid view style attribute", this.getClass().getName(),
                    m_method_styleChanged);
            return;
        }

        BitSet bSet = ViewStyle.createDifferencesBitSet(attributeId);
        updateForPropSet(bSet);

        table.firePropertyChange(this, attributeType, oldValue, newValue);
    }

         
    /**
     * propSet runs first, so caches are cleared even when bs is null. Each set bit then chooses
     * what to recompute. For example, bit 3 on a column header triggers both updateColumnWidth and
     * updateColumnHeaderRowHeights, while bit 1 alone triggers only the height update. The table
     * repaints in every non-null case.
     */
    protected void updateForPropSet(BitSet bs)
    {
        propSet();
      
        if (bs == null)
        {
            table.getErrorHandler().
                log("invalid bit set", this.getClass().getName(),
                    m_method_updateforpropset);
            return;
        }

        // Bit 0 on the row header refreshes the corner component color.
        if (bs.get(0) && !isHorizontal())
        {
            table.setDefaultCornerComponentColor(getViewStyle().getBackground());
        }

        if (bs.get(3) || bs.get(4) ||
            bs.get(6) || bs.get(26) ||
            bs.get(28) || bs.get(8) ||
            bs.get(18))
        {
            if (isHorizontal())
                table.updateColumnWidth();
            else
                table.updateRowHeaderWidths();
        }
      
        if (bs.get(1) || bs.get(3) ||
            bs.get(4) || bs.get(5) ||
            bs.get(6) || bs.get(27) ||
            bs.get(26) || bs.get(28) ||
            bs.get(25) || bs.get(8) ||
            bs.get(7) || bs.get(16) ||
            bs.get(18))
        {
            if (isHorizontal())
                table.updateColumnHeaderRowHeights();
            else
                table.updateRowHeights();
        }
      
        table.repaint();
    }
  
      
    /**
     * The zoomFactor value is not read. The scaled blank image is rebuilt from the table's current
     * scaled drill images, and every item's style is reapplied on the next paint.
     */
    protected void setZoomFactor(int zoomFactor)
    {
        createBlankImage();
        clearAppliedStylesFlags();
    }

    /**
     * Returns true when (x, y), in item coordinates, falls on the item's drill image. Negative
     * indexes are logged and return false. A missing image and either blank placeholder never
     * count as hits.
     */
    protected boolean isDrill(int index, int x, int y)
    {
        if (index < 0)
        {
            table.getErrorHandler().
                log("invalid index", this.getClass().getName(),
                    m_method_isdrill);
            return false;
        }

        boolean ret = false;

        Image drillImage = getDrillImage(index);

        if (drillImage == blankImage || drillImage == unscaledBlankImage)
            return ret;

        if (drillImage != null)
        {
            int w = drillImage.getWidth(this);
            int h = drillImage.getHeight(this);

            ViewStyle de = getStyle(index);
            ImmInsets st = de.getInsets();
            ImmInsets sH = (getHeaderItemBorderPainter().
                getInsets(getItemPaintContext(index)));

            // The vertical position is measured from the top of the item, with the row height
            // taken from the table for the column header or per row for the row header.
            int rectTop = 0;
            int rowHeight;

            if (isHorizontal())
                rowHeight = table.getTable().getColumnHeaderHeight();
            else
                rowHeight = table.getTable().getRowHeight(index);

            float vjustify = getItemPaintContext(index).getInteriorAlignmentY();

            int drillImageX = 0;
            int paintingWidth = 0;
            // The drill image is always hit-tested on the left side.
            if (true)
            {
                drillImageX = st.left;
                paintingWidth = st.left + w;
            }
            else
            {
                drillImageX = 0;

                if (isHorizontal())
                    paintingWidth = getItemSize(index);
                else
                    paintingWidth = getWidth();

                drillImageX = paintingWidth - st.right - w;
                paintingWidth = paintingWidth - st.right;
            }

            float rectMid = 0;
            Font font = de.getFont();
            if (font == null)
                font = getFont();
            int fontHeight = 0;
            if (font != null)
            {
                FontMetrics fm = getFontMetrics(font);
                fontHeight = fm.getHeight();
            }

            // Rows shorter than one font line are treated as one font line high.
            if (rowHeight < fontHeight)
                rowHeight = fontHeight;
            // Image top = spare vertical space times the vertical alignment, plus centering within
            // the font line (integer division). For example, rowHeight 20, st top and bottom 2, sH
            // top and bottom 1, font height 12, alignment 0.5 and image height 8 give
            // (20-2-2-1-1-12)*0.5 + (12-8)/2 = 3.
            rectMid = rectTop + (rowHeight - st.top - st.bottom - sH.top -
                sH.bottom - fontHeight)*vjustify + (fontHeight - h)/2;

            // Continuing the example, diffY = y - 3 - 2 - 1, so the hit band is y from 6 to 14,
            // and x from st.left to st.left + w inclusive.
            int diffY = (int)(y - rectMid) - st.top - sH.top;
            ret = ((x >= drillImageX) && (x <= paintingWidth) &&
                (diffY >= 0) && (diffY <= h));
        }
        return ret;
    }

    /**
     * Hit-tests the graphic image that sits right of the drill image, using the same vertical
     * geometry as isDrill. Returns false when the index is negative or the item has no graphic
     * image.
     */
    protected boolean isDrillOut(int index, int x, int y)
    {
        if (index < 0)
        {
            table.getErrorHandler().
                log("invalid index", this.getClass().getName(),
                    m_method_isdrillout);
            return false;
        }

        boolean ret = false;
        int drillWidth = 0;
    
        Image drillImage = getDrillImage(index);
        Image img = getGraphicImage(index);

        // The blank drill image takes no space in a column header.
        if (isHorizontal() && (drillImage == blankImage)) { }
        else if (drillImage != null)
            drillWidth = drillImage.getWidth(this) +1;

        ViewStyle de = getStyle(index);
        ImmInsets st = de.getInsets();
        ImmInsets sH = (getHeaderItemBorderPainter().
            getInsets(getItemPaintContext(index)));

        if (img != null)
        {
            int w = img.getWidth(this);
            int h = img.getHeight(this);

            int rectTop = 0;
            int rowHeight;

            if (isHorizontal())
                rowHeight = table.getTable().getColumnHeaderHeight();
            else
                rowHeight = table.getTable().getRowHeight(index);

            float vjustify = getItemPaintContext(index).getInteriorAlignmentY();

            int imageX;
            int paintingWidth;
            // The graphic image is always hit-tested on the left side.
            if (true)
            {
                imageX = st.left + drillWidth;
                paintingWidth = st.left + drillWidth + w;
            }
            else
            {
                if (isHorizontal())
                    paintingWidth = getItemSize(index);
                else
                    paintingWidth = getWidth();
                imageX = paintingWidth - st.right - drillWidth - w;
                paintingWidth = paintingWidth - st.right - drillWidth;
            }
        
            float rectMid = 0;
            Font font = de.getFont();
            if (font == null)
                font = getFont();
            int fontHeight = 0;
            if (font != null)
            {
                FontMetrics fm = getFontMetrics(font);
                fontHeight = fm.getHeight();
            }

            if (rowHeight < fontHeight)
                rowHeight = fontHeight;
            rectMid = rectTop + (rowHeight - st.top - st.bottom - sH.top - sH.bottom - fontHeight)*vjustify + (fontHeight - h)/2;

            int diffY = (int)(y - rectMid) - st.top - sH.top;
            ret = ((x >= imageX) && (x <= paintingWidth) && (diffY >= 0) && (diffY <= h));
        }

        return ret;
    }

      
    /**
     * No bean info is offered.
     */
    public BeanInfo getBeanInfo()
    {
        return null;
    }

      
    public void setKeepHeaderCellsVisible(boolean b)
    {
        // The flag is ignored; header cells are always kept visible.
        repaint();
    }

      
    public boolean isKeepHeaderCellsVisible()
    {
        return true;
    }

    /**
     * Orientation 0 is the column header everywhere in this class; any other value is treated as
     * the row header.
     */
    public boolean isHorizontal()
    {
        if (getOrientation() == 0)
            return true;
        else
            return false;
    }

    /**
     * Resets both caches that propSet invalidates: the applied-style flags and the resolved
     * styles.
     */
    public void clearCache()
    {
        clearAppliedStylesFlags();
        if (metadataCache != null)
            metadataCache.clear();
    }

    protected void clearAppliedStylesFlags()
    {
        m_appliedStylesFlags = null;
    }

    /**
     * Forces one item's style to be reapplied on the next paint; a null flag array or an
     * out-of-range index is ignored.
     */
    protected void clearAppliedStyleFlag(int index)
    {
        if ((m_appliedStylesFlags != null) &&
            (index >= 0) && (index < m_appliedStylesFlags.length))
            m_appliedStylesFlags[index] = false;
    }

    
    /**
     * Falls back to the unscaled blank image when the table does not scale images, and builds the
     * scaled one lazily otherwise.
     */
    Image getScaledBlankImage()
    {
        if (!table.isImagesScaled())
            return getBlankImage();

        if (blankImage == null)
            createBlankImage();
        return blankImage;
    }

    Image getBlankImage()
    {
        if (unscaledBlankImage == null)
            createUnscaledBlankImage();
        return unscaledBlankImage;
    }

    private HeaderPainter _getHeaderPainter()
    {
        return (HeaderPainter)getDefaultPainter();
    }

    /**
     * Notifies the table's header style manager that metadata styles changed, then drops every
     * cached style and applied flag so the next paint re-resolves them.
     */
    protected void propSet()
    {
        table.getTableModel().getGridViewHeaderStyleManager().metadataStyleChanged();
        clearCache();
    }
  
    /**
     * Starts from a copy of the UIManager "Header.DefaultAppearance", takes colors from the
     * look-and-feel control settings, and picks justification by orientation. It runs inside the
     * constructor, after the superclass has stored the orientation.
     */
    public Appearance getDefaultAppearance()
    {
        Appearance a = ((Appearance)UIManager.get("Header.DefaultAppearance")).copy();
        a.setForeground(UIManager.getColor(LookAndFeel.CONTROL_TEXT));
        a.setBackground(UIManager.getColor(LookAndFeel.CONTROL));
        if (isHorizontal())
            a.setHorizontalJustify (3);
        else
            // default for row header cells
            a.setHorizontalJustify (1);
        a.setVerticalJustify(1);
        return a;
    }

      
    /**
     * Reports focus only when the table's global focus component is this header. It returns edge 0
     * with the cell's column for the column header, or edge 1 with the cell's row for the row
     * header, and null otherwise.
     */
    public ComponentInfo getCellFocus()
    {    
        Component globalFocusCellComponent = table.getTable().getGlobalFocusCellComponent();
        // Only report a focus cell when the global focus is on this header.
        if (globalFocusCellComponent != null &&
            (isHorizontal() && globalFocusCellComponent == table.getTable().getColumnHeader() ||
            !isHorizontal() && globalFocusCellComponent == table.getTable().getRowHeader()))
        {

            // Find out the table column.
            Cell globalFocusCell = table.getTable().getGlobalFocusCell();
            
            int edge = (isHorizontal() ? 0 /* Column Header */
                        : 1 /* RowHeader */);			    
            int column = (isHorizontal() ? globalFocusCell.column : globalFocusCell.row);
            
            return new TableEdgeComponentInfo(edge, column);
        }
        else
        {
            return null;
        }
    }
    /**
     * Set while an incremental fetch focus is pending; setCellFocus then defers its global focus
     * request.
     */
    private ComponentInfo incFetchFocusCell = null;

      
    /**
     * Only EdgeComponentInfo is handled; anything else, including null, is ignored. Its depth
     * serves as the item index for focus, selection and scrolling. The item becomes the sole
     * selection unless it is already selected.
     */
    public void setCellFocus(final ComponentInfo ci)
    {
        if (ci instanceof EdgeComponentInfo)
        {
            EdgeComponentInfo edgeInfo = (EdgeComponentInfo)ci;
            final int headerItem = edgeInfo.getDepth();

            // Don't request the global focus if an incremental fetch
            // focus is set, otherwise the first iFocus request will cancel
            // the preceding iFocus request.
            if (getIncFetchFocusCell() == null)
            {
                if (isHorizontal()) // iFocus on column header
                    table.getTable().setGlobalFocusCell(new Cell(headerItem, -1), table.getTable().getColumnHeader());
                else // iFocus on row header
                    table.getTable().setGlobalFocusCell(new Cell(-1, headerItem), table.getTable().getRowHeader());
            }
            else
            {
                // Posting to the event queue lets an earlier deferred focus request run first.
                SwingUtilities.invokeLater(new Runnable(){
                    public void run()
                    {
                        if (isHorizontal()) // iFocus on column header
                            table.getTable().setGlobalFocusCell(new Cell(headerItem, -1), table.getTable().getColumnHeader());
                        else // iFocus on row header
                            table.getTable().setGlobalFocusCell(new Cell(-1, headerItem), table.getTable().getRowHeader());
                    }
                });
            }

            // Select the index.
            if (!getSelection().contains(headerItem))
            {
                // deselectAll runs before the new selection is set, so a veto on setSelection
                // leaves nothing selected.
                try
                {
                    deselectAll();
                    setSelection(new OneDSelection(headerItem));
                }
                catch (PropertyVetoException pve)
                {
                    // Ignore.
                }
            }

            // Scroll to the header. Scroll into view.
            if (isHorizontal())
                table.getTableDatabody().scrollColumnIntoView(edgeInfo.getDepth());
            else
                table.getTableDatabody().scrollRowIntoView(edgeInfo.getDepth());

            // request the focus for this header
            if (table.isFocusRequestedForCell())
            {
                // Keyboard focus is taken only when the table asks for focus on cell changes.
                requestFocus();
            }
        }
    }
        
    protected Image getGraphicImage(int index)
    {
        return getGraphicImage(index, true);
    }

    /**
     * A scaled image is returned only when one is asked for and the table scales images. The
     * style's graphic image index must fall in [0, getGraphicImageCount()); otherwise the result
     * is null.
     */
    protected Image getGraphicImage(int index, boolean scaled)
    {
        boolean scaledVersion = (scaled && table.isImagesScaled());

        if (index < 0)
        {
            table.getErrorHandler().
                log("invalid index", this.getClass().getName(),
                    m_method_getGraphicImage);
            return null;
        }
        Image img = null;
        ViewStyle de = getStyle(index);
        int imgIndex = de.getGraphicImageIndex();

        if (imgIndex >= 0 && imgIndex < table.getGraphicImageCount())
        {
            if (scaledVersion)
            {
                img = table.getScaledGraphicImage(imgIndex);
            }
            else
            {
                img = table.getGraphicImage(imgIndex);
            }
        }
        return img;
    }

    /**
     * A row header always reports true. Other headers require model data to be a TableHeaderCell
     * or null, and report false for null data or drill state 0.
     */
    protected boolean isDrilledOrDrillable(int index)
    {	
        if (this instanceof RowHeader)
            return true;
        
        boolean ret = true;

        TableHeaderCell thc = (TableHeaderCell) (getModel().getData(index));

        if (thc == null)
            ret = false;
        else
        {
            switch (thc.getDrillState())
            {
                case 0:
                    ret = false;
                    break;
            }
        }
        return ret;
    }

    protected Image getDrillImage(int index)
    {
        return getDrillImage(index, true);
    }

    /**
     * Returns null when drilling is disabled, the table is disabled, the item is neither drilled
     * nor drillable, or the table is printing or previewing. Otherwise state 0 yields a blank
     * placeholder and any other state is passed to the table as a drill image index. Item data
     * must then be a non-null TableHeaderCell.
     */
    protected Image getDrillImage(int index, boolean scaled)
    {
        boolean scaledVersion = (scaled && table.isImagesScaled());
        Image img = null;

        // No drill image unless drilling is possible and not printing.
        if (!(table.isDrillingEnabled() && table.isEnabled() &&
            isDrilledOrDrillable(index)) || table.isPrintOrPreviewMode())
        {
            img = null;
        }
        else
        {
            // Both placeholders are built lazily here, so isDrill's identity checks compare
            // against the instances handed out.
            if (blankImage == null)
                createBlankImage();
            if (unscaledBlankImage == null)
                createUnscaledBlankImage();
            Object data = ((TableHeaderCell)getModel().getData(index));
            int drillState = ((TableHeaderCell)data).getDrillState();
            switch (drillState)
            {
                case 0:
                    if (scaledVersion)
                    {
                        img = blankImage;
                    }
                    else
                    {
                        img = unscaledBlankImage;
                    }
                    break;

                default:
                    if (scaledVersion)
                    {
                        img = table.getScaledDrillImage(drillState);
                    }
                    else
                    {
                        img = table.getDrillImage(drillState);
                    }
                    break;
            }
        }
        return img;
    }
    
    protected abstract int getEdge();

    protected abstract int getDepth(int x, int y);

    protected abstract int getIndex(int x, int y);

    protected HeaderPainter getHeaderPainter() { return (HeaderPainter) getDefaultPainter(); }

    /**
     * Only one item can be armed at a time; a later call replaces the previous item.
     */
    protected void setItemPaintState(boolean b, int item)
    {
        headerItem = item;
        armed = b;
    }

    /**
     * For example, an armed item asked with state 1 gets 3, while every other item gets its state
     * unchanged.
     */
    protected int getItemPaintState(int state, int item)
    {
        // 2 marks the armed item
        if ((item == headerItem) && armed)
            state |= 2;

        return state;
    }

    /**
     * Creates a new pivot header UI on each call just to read its drill image.
     */
    Image getDrillImage()
    {
        return ((OracleEWTPivotHeaderUI)OracleEWTPivotHeaderUI.createUI(this)).getDrillImage(this);
    }

    Image getDrilledImage()
    {
        return ((OracleEWTPivotHeaderUI)OracleEWTPivotHeaderUI.createUI(this)).getDrilledImage(this);
    }

    /**
     * Returns the cached style for the index, or resolves one through the table's header style
     * manager at depth 0 and caches it. The table view and reading direction are set on every
     * call, and a zoomed table gets a version scaled by the style's own font.
     */
    ViewStyle getStyle(int index)
    {
        // Look up the cached style.
        DataComponentInfo key = new DataComponentInfo(index, 0);
        ViewStyle de = (ViewStyle)metadataCache.get(key);

        if (de != null)
            ; // Already cached. No work to be done here.
        else
        {
            // A TableHeaderCell is unwrapped so that the style manager receives the underlying
            // data.
            Object data = getModel().getData(index);
            if (data != null && data instanceof TableHeaderCell)
                data = ((TableHeaderCell)data).getData();

            de = table.getHeaderStyleFromManager(getEdge(), index, 0, data, defaultViewStyle);

            if (de == null)
            {
                // No style from the manager, fall back to the default one.
                de = (ViewStyle)defaultViewStyle.clone();
            }

            // Cache for later reuse
            metadataCache.put(key, de);
        }

        de.setView(table);

        // scale the style if the table is zoomed
        if (table.getZoomFactor() != Dataview.DEFAULT_ZOOM_FACTOR)
        {
            de = de.scaleStyle(de.getFont());
            de.setView(table);
        }

        // set the reading direction for the table's locale
        de.setReadingDirection(getReadingDirectionForLocale(table.getLocale()));

        return de;
    }

    /**
     * Covers every item; an empty header passes (0, -1), and the loop in the overload then does
     * nothing.
     */
    public void refreshHeaderStyle()
    {
        refreshHeaderStyle(0, getItemCount() - 1);
    }

    /**
     * Applies getStyle to each item in the inclusive range whose flag is unset, then marks it.
     * Only NullPointerException is caught, and the affected item stays unflagged so it is retried
     * later.
     */
    protected void refreshHeaderStyle(int beginIndex, int endIndex) 
    {
        if ((beginIndex == -1) && (endIndex == -1))
            return;

        // Flags for the items whose style has already been applied;
        // reset by clearAppliedStylesFlags().
        if (m_appliedStylesFlags == null)
        {
            // The row header gets one extra flag; for example, 5 items give 6 flags there and 5 in
            // a column header.
            int maxLen = getItemCount();

            if (!isHorizontal())
                maxLen++;

            m_appliedStylesFlags = new boolean[maxLen];
            for (int i=0; i<m_appliedStylesFlags.length; i++)
            {
                m_appliedStylesFlags[i] = false;
            }
        }

        for (int i=beginIndex; i<=endIndex; i++)
        {
            // Set the style only if it was not previously set
            try
            {
                if (!m_appliedStylesFlags[i])
                {
                    setItemAppearance(i, getStyle(i));

                    m_appliedStylesFlags[i] = true;
                }
            }
            catch (NullPointerException npe)
            {
                // Ignored; the item is skipped.
            }
        }
    }

    /**
     * Limits style work to visible items; for example, first item 10 with 4 on screen refreshes
     * items 10 through 13. It does nothing when nothing is on screen.
     */
    private void _checkHeaderStyles()
    {
        int firstIndex = getFirstItemOnScreen();
        if (firstIndex < 0)
            return;
        int indexCount = getOnScreenItemCount();
        if (indexCount < 1)
            return;

        int lastIndex = firstIndex + indexCount - 1;
        refreshHeaderStyle(firstIndex, lastIndex);
    }

    protected void paintCanvasInterior(Graphics graphics)
    {
        // Styles must be applied before the superclass paints, or items would draw with stale
        // appearances.
        _checkHeaderStyles();

        super.paintCanvasInterior(graphics);
    }

    // Overridden from oracle.bali.ewt.header.Header.
    // We need to know when headers are scrolling.
    protected void scrollItemIntoView(int index)
    {
        // The flag is set only around the superclass call and is not reset if that call throws.
        if (table != null)
            table.setDuringScroll(true);

        super.scrollItemIntoView(index);

        if (table != null)
            table.setDuringScroll(false);
    }

    /**
     * Overridden as a no-op, so the superclass cursor reset never runs for this header.
     */
    protected void resetCursor()
    {
        // do nothing
    }

    /**
     * Builds a blank image as large as the bigger of the scaled drill images 1 and 2 in each
     * dimension; for example, 9x9 and 11x7 give 11x9. A zero-filled pixel array in the default
     * ARGB model is fully transparent, and if both images are missing the result is 0x0.
     */
    private void createBlankImage()
    {
        Image blankDrillImage = null;

        Image plusDrillImage = table.getScaledDrillImage(1);
        int maxWidth = 0;
        int maxHeight = 0;
        if (plusDrillImage != null)
        {
            maxWidth = plusDrillImage.getWidth(null);
            maxHeight = plusDrillImage.getHeight(null);
        }

        Image minusDrillImage = table.getScaledDrillImage(2);
        int minusWidth = 0;
        int minusHeight = 0;
        if (minusDrillImage != null)
        {
            minusWidth = minusDrillImage.getWidth(null);
            minusHeight = minusDrillImage.getHeight(null);
        }

        if (minusWidth > maxWidth)
            maxWidth = minusWidth;
        if (minusHeight > maxHeight)
            maxHeight = minusHeight;

        int[] ibits = new int[maxWidth* maxHeight];
        blankImage = createImage(
            new MemoryImageSource(maxWidth, maxHeight, ibits, 0, maxWidth));
    }

    /**
     * Same as createBlankImage, but uses the table's unscaled drill images.
     */
    private void createUnscaledBlankImage()
    {
        Image unscaledBlankDrillImage = null;

        Image unscaledPlusDrillImage = table.getDrillImage(1);
        int unscaledMaxWidth = 0;
        int unscaledMaxHeight = 0;
        if (unscaledPlusDrillImage != null)
        {
            unscaledMaxWidth = unscaledPlusDrillImage.getWidth(null);
            unscaledMaxHeight = unscaledPlusDrillImage.getHeight(null);
        }

        Image unscaledMinusDrillImage = table.getDrillImage(2);
        int unscaledMinusWidth = 0;
        int unscaledMinusHeight = 0;
        if (unscaledMinusDrillImage != null)
        {
            unscaledMinusWidth = unscaledMinusDrillImage.getWidth(null);
            unscaledMinusHeight = unscaledMinusDrillImage.getHeight(null);
        }

        if (unscaledMinusWidth > unscaledMaxWidth)
            unscaledMaxWidth = unscaledMinusWidth;
        if (unscaledMinusHeight > unscaledMaxHeight)
            unscaledMaxHeight = unscaledMinusHeight;

        int[] ibits = new int[unscaledMaxWidth* unscaledMaxHeight];
        unscaledBlankImage = createImage(
            new MemoryImageSource(unscaledMaxWidth, unscaledMaxHeight, ibits, 0, unscaledMaxWidth));
    }

    /**
     * The next getBlankImage or getDrillImage call rebuilds it.
     */
    void clearUnscaledBlankImage()
    {
        unscaledBlankImage = null;
    }

    /**
     * Rebuilt lazily by getScaledBlankImage or getDrillImage.
     */
    void clearScaledBlankImage()
    {
        blankImage = null;
    }

    /**
     * Every appearance request, whatever the edge, resolves to getStyle(index), so the grid sees
     * the same cached styles as this header. The grid, UI and listener hooks are no-ops.
     */
    private class HeaderAppMgr
        implements AppearanceManager
    {

        public HeaderAppMgr(Table t)
        {
        }

        public void updateUI()
        {
        }

        public Appearance getCellPaintingAppearance(int index)
        {
            return getCellPaintingAppearance(index, 0);
        }
        public Appearance getCellPaintingAppearance(int index, int edge)
        {
            return getStyle(index);
        }
        public void setGrid(Grid grid)
        {
        }
        public TwoDModelListener getTwoDModelListener()
        {
            return null;
        }
        public OneDModelListener getOneDModelListener()
        {
            return null;
        }
        public ViewStyle getDefaultStyle()
        {
            return defaultViewStyle;
        }
    }

    /**
     * After the XML handler applies its changes, the row header resyncs the corner component color
     * with the default background.
     */
    public void setXML(ObjectNode root, String property, int op)
    {
        // Set the XML programmatically. Let GridViewHeaderXML handle this.
        _viewHeaderXML.setXML(root, property, op);

        if (!isHorizontal())
            table.setDefaultCornerComponentColor(defaultViewStyle.getBackground());
    }

    public ObjectNode getXML(boolean values)
    {
        // Let GridViewHeaderXML handle this.
        return _viewHeaderXML.getXML(values);
    }

    /**
     * Resets one attribute of the default style and clears cached styles. The row header refreshes
     * the corner color unless propName is 0.
     */
    protected void resetToDefault(int propName)
    {
        defaultViewStyle.resetToDefault(propName);
        propSet();
        if (!isHorizontal() && propName != 0)
            table.setDefaultCornerComponentColor(defaultViewStyle.getBackground());
    }

    /**
     * A null locale loads the bundle for the JVM default locale.
     */
    private void updateResourceBundle(Locale locale)
    {
        if (locale != null)
            rBundle = ResourceBundle.getBundle("oracle.dss.table.resource.TableBundle", locale);
        else
            rBundle = ResourceBundle.getBundle("oracle.dss.table.resource.TableBundle");
    }

    // Returns 2 for right-to-left languages, 1 otherwise.
    private int getReadingDirectionForLocale(Locale locale)
    {
        // A null locale falls back to the JVM default.
        if (locale == null)
            locale = Locale.getDefault();

        String lang = locale.getLanguage();
        // Locale.getLanguage can report Hebrew as either "he" or "iw" depending on the runtime, so
        // both codes are checked.
        if (lang.equals("ar") || lang.equals("he") || lang.equals("iw"))
            return 2;
        else
            return 1;
    }

    protected AccessibleHeader createAccessibleHeader()
    {
      return new TableAccessibleHeader();
    }

    public class TableAccessibleHeader
           extends AccessibleHeader
    {

      /**
       * For a TableHeaderCell the name is its data cast to String, so that data must be a String
       * or null.
       */
      protected String getAccessibleName(int index, Object data)
      {
        String returnVal = null;

        if (data instanceof TableHeaderCell)
        {
          TableHeaderCell hc = (TableHeaderCell)data;

          returnVal = (String)hc.getData();
        }
        else
        {
          returnVal = super.getAccessibleName(index, data);
        }

        return returnVal;
      }

      /**
       * The name is wrapped in localized patterns, first for a graphic image and then by drill
       * state. For example, "Sales" with a graphic and state 1 goes through the "Graphic Image"
       * pattern and then through the "is drillable" pattern, and the result is passed to
       * getAccessibleNameForTable.
       */
      public String getAccessibleName(int index)
      {
        Object data = getModel().getData(index);

        String accStr = getAccessibleName(index, data);

        Image graphic = getGraphicImage(index);
        if (graphic != null)
        {
          accStr = MessageFormat.format(rBundle.getString("Graphic Image"), new String[] { accStr });
        }

        if (data instanceof TableHeaderCell)
        {
          TableHeaderCell thc = (TableHeaderCell)data;
          int drillState = thc.getDrillState();

          switch (drillState)
          {
            case 1:
              accStr =  MessageFormat.format(rBundle.getString("is drillable"), new String[] { accStr });
              break;

            case 2:
              accStr =  MessageFormat.format(rBundle.getString("is collapsable"), new String[] { accStr });
              break;

            case 0:
            default:
              break;
          }
        }

        return getAccessibleNameForTable(index, data, accStr);
      }

    }

  /**
   * Non-null while an incremental fetch focus is pending; setCellFocus reads it to decide whether
   * to defer its focus request.
   */
  protected ComponentInfo getIncFetchFocusCell()
  {
      return incFetchFocusCell;
  }

  protected void setIncFetchFocusCell(ComponentInfo incFetchFocusCell)
  {
      this.incFetchFocusCell = incFetchFocusCell;
  }
}
