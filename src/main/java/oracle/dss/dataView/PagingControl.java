package oracle.dss.dataView;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Dictionary;
import java.util.Locale;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JPanel;

import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.pivot.PageItem;
import oracle.bali.ewt.pivot.PagingComponent;
import oracle.bali.ewt.scrolling.ArrowBox;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataException;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * The paging control of a view: one page item for each layer of the page edge (edge 2) of the
 * view's data, showing the member on view. Choosing another member asks the model to change
 * the page.
 */
public class PagingControl extends JPanel
{
    /** The page edge. */
    protected static final int PAGE_EDGE = 2;

    /**
     * Name of the swap property in the node that getXML writes and setXML reads.
     */
    public static final String a_swapAllowed = "swapAllowed";

    protected Dataview m_view;
    protected Model m_model;
    /** Whether the control draws itself in Swing (it always does in a Swing view). */
    protected boolean m_fIsJavaPaging = true;
    protected ArrowBox m_arrowBox;
    /** The component of the page items; null until initUI. */
    protected PageItems m_pc;

    private ViewStyle m_viewStyle = new ViewStyle();
    private boolean m_swapAllowed = true;
    private int m_zoomFactor = 100;
    private int m_previousPageItemIndex = -1;
    /**
     * True while the control sets the selected indexes itself, so that the listener does not take
     * them for the user's choice and ask the model for another page.
     */
    private boolean m_updating = false;

    private final PropertyChangeListener m_pageListener = new PropertyChangeListener()
    {
        public void propertyChange(PropertyChangeEvent e)
        {
            // Only selected-index changes made outside updatePageItems and updateCurrentPage reach
            // the model.
            if (!m_updating && PageItem.PROPERTY_SELECTED_INDEX.equals(e.getPropertyName()))
                pageItemChanged((DataviewPageItem) e.getSource());
        }
    };

    public PagingControl(Dataview view, Model model)
    {
        super(new BorderLayout());
        m_view = view;
        m_model = model;
        // This constructor builds the page items at once; the three-argument one leaves that to a
        // subclass.
        init();
    }

    /**
     * A control that keeps the given style (a new one if null) and builds no page items until
     * it is joined to a view and a model.
     */
    public PagingControl(Dataview view, Model model, ViewStyle viewStyle)
    {
        super(new BorderLayout());
        m_view = view;
        m_model = model;
        // A null style keeps the new ViewStyle the field started with.
        if (viewStyle != null)
            m_viewStyle = viewStyle;
    }

    /** Builds the page items; subclasses that build them later override it. */
    protected void init()
    {
        initUI();
    }

    /** Builds the paging component, in an arrow box, and fills it with the page items. */
    protected void initUI()
    {
        m_pc = new PageItems();
        m_arrowBox = getArrowBox(m_pc);
        // A box returned by an overriding getArrowBox may already show a view; only an empty box
        // is given the page items.
        if (m_arrowBox.getViewportView() == null)
            m_arrowBox.setViewportView(m_pc);
        add(m_arrowBox, BorderLayout.CENTER);
        updatePageItems();
    }

    /** @return the box that scrolls the page items when they are wider than the control */
    protected ArrowBox getArrowBox(JComponent viewport)
    {
        return new ArrowBox(viewport);
    }

    /** @return the component of the page items, or null before it is built */
    public DataviewPagingComponent getPagingComponent()
    {
        return m_pc;
    }

    /** Builds the page items again from the page edge of the data. */
    public void updatePageItems()
    {
        if (m_pc == null)
            return;
        PageItems items = m_pc;
        // The listener is taken off the old items before they are removed, so a discarded item no
        // longer calls the control.
        for (int i = 0; i < items.getComponentCount(); i++)
        {
            Object c = items.getComponent(i);
            if (c instanceof DataviewPageItem)
                ((DataviewPageItem) c).removePropertyChangeListener(m_pageListener);
        }
        items.removeAll();
        DataAccess da = (m_model == null) ? null : m_model.getDataAccess();
        if (da != null)
        {
            try
            {
                int[] hPos = da.getEdgeCurrentHPos(PAGE_EDGE);
                int layers = da.getLayerCount(PAGE_EDGE);
                // Stops at the shorter of the layer count and hPos; a null hPos builds no items.
                // With 3 layers and hPos {0, 2}, two items are built.
                for (int layer = 0; layer < layers && hPos != null && layer < hPos.length; layer++)
                {
                    Vector values = new Vector();
                    int count = da.getMemberSiblingCount(PAGE_EDGE, hPos, layer);
                    String memberType = m_view.getMemberMetadataLabelType(PAGE_EDGE);
                    for (int i = 0; i < count; i++)
                        values.addElement(String.valueOf(da.getMemberMetadata(PAGE_EDGE, hPos, layer, i, memberType)));
                    Object label = da.getLayerMetadata(PAGE_EDGE, layer, m_view.getLayerMetadataLabelType(PAGE_EDGE));
                    // A null layer label gives the item an empty title.
                    DataviewPageItem item = new DataviewPageItem(label == null ? "" : label.toString(), values, layer);
                    // The current member is selected before the listener is added and with
                    // m_updating set, so building the items never asks for a page change.
                    m_updating = true;
                    try
                    {
                        item.setSelectedIndex(hPos[layer]);
                    }
                    finally
                    {
                        m_updating = false;
                    }
                    item.addPropertyChangeListener(m_pageListener);
                    items.add(item);
                }
            }
            catch (Exception e)
            {
                // The items built before the error stay, and styles, layout and painting are still
                // updated below.
                m_view.getErrorHandler().error(e, getClass().getName(), "updatePageItems");
            }
        }
        updatePageItemStyles();
        items.revalidate();
        items.repaint();
    }

    /** Shows the members of the present page in the page items. */
    public void updateCurrentPage()
    {
        DataAccess da = (m_model == null) ? null : m_model.getDataAccess();
        // Nothing to do before initUI has run or when the model has no data.
        if (m_pc == null || da == null)
            return;
        try
        {
            int[] hPos = da.getEdgeCurrentHPos(PAGE_EDGE);
            // Set once for the whole loop and cleared in finally, even when a data call throws.
            m_updating = true;
            for (int i = 0; i < m_pc.getComponentCount(); i++)
            {
                DataviewPageItem item = (DataviewPageItem) m_pc.getItem(i);
                // An item whose layer is past the end of hPos keeps its selection.
                if (hPos != null && item.getLayer() < hPos.length)
                    item.setSelectedIndex(hPos[item.getLayer()]);
            }
        }
        catch (Exception e)
        {
            m_view.getErrorHandler().error(e, getClass().getName(), "updateCurrentPage");
        }
        finally
        {
            m_updating = false;
        }
    }

    /** Gives the page items the control's style. */
    protected void updatePageItemStyles()
    {
        if (m_pc == null)
            return;
        for (int i = 0; i < m_pc.getComponentCount(); i++)
            ((DataviewPageItem) m_pc.getItem(i)).setAppearance(m_viewStyle);
    }

    /** Asks the model to show the page of the member chosen in the item. */
    protected void pageItemChanged(DataviewPageItem item)
    {
        // Recorded before the model is asked, so getPreviousPageItemIndex names this item while
        // the page changes.
        m_previousPageItemIndex = m_pc.getIndex(item);
        // This class never sets the flag back to false.
        m_pc.setPageItemSelected(true);
        try
        {
            int[] hPos = m_model.getDataAccess().getEdgeCurrentHPos(PAGE_EDGE);
            // Works on a copy, so the array returned by the data access is left unchanged.
            int[] newPos = hPos.clone();
            // For hPos {2, 3, 1} and member 4 chosen on layer 0, newPos becomes {4, 0, 0}.
            newPos[item.getLayer()] = item.getSelectedIndex();
            // Layers below the one changed start again at their first member.
            for (int l = item.getLayer() + 1; l < newPos.length; l++)
                newPos[l] = 0;
            // The changed layer is passed with the new position, so the model knows which item
            // started the change.
            m_model.pageChangeHappened(m_view, newPos, item.getLayer());
        }
        catch (Exception e)
        {
            m_view.getErrorHandler().error(e, getClass().getName(), "pageItemChanged");
        }
    }

    /** @return the index of the page item last used to change the page, or -1 */
    public int getPreviousPageItemIndex()
    {
        return m_previousPageItemIndex;
    }

    public ViewStyle getViewStyle()
    {
        return m_viewStyle;
    }

    public void setViewStyle(ViewStyle viewStyle)
    {
        // Items present now take the style at once; items built later get it in updatePageItems.
        m_viewStyle = viewStyle;
        updatePageItemStyles();
    }

    public boolean isSwapAllowed()
    {
        return m_swapAllowed;
    }

    /** Sets whether page items can be swapped with each other by dragging. */
    public void setSwapAllowed(boolean swapAllowed)
    {
        // Applied to the items present now.
        m_swapAllowed = swapAllowed;
        if (m_pc != null)
            for (int i = 0; i < m_pc.getComponentCount(); i++)
                ((DataviewPageItem) m_pc.getItem(i)).setDragEnabled(swapAllowed);
    }

    /** Scales the fonts of the page items to the zoom factor, in percent. */
    public void setZoomFactor(int zoomFactor)
    {
        m_zoomFactor = zoomFactor;
        if (m_pc != null)
            for (int i = 0; i < m_pc.getComponentCount(); i++)
            {
                DataviewPageItem item = (DataviewPageItem) m_pc.getItem(i);
                // Scaled from the style's font each time, not from the item's present font, so
                // repeated calls do not compound.
                item.setFont(m_view.scaleFont(m_viewStyle.getFont(), zoomFactor));
            }
        revalidate();
    }

    public void setLocale(Locale locale)
    {
        super.setLocale(locale);
        // The page items follow the control's locale.
        if (m_pc != null)
            m_pc.setLocale(locale);
    }

    /** Puts the style and swapping back to their defaults for the reset mode (not RESET_NONE). */
    public void resetToDefault(int reset)
    {
        setViewStyle(new ViewStyle());
        setSwapAllowed(true);
    }

    /** @return the control's properties as a "PageHeader" node, or null when all are defaults */
    public ObjectNode getXML(boolean all)
    {
        ObjectNode node = new ObjectNode("PageHeader");
        boolean used = false;
        // Written when all properties are asked for, or when swapping is off, since true is the
        // default.
        if (all || !m_swapAllowed)
        {
            node.addProperty(a_swapAllowed, m_swapAllowed);
            used = true;
        }
        // The style adds its own node only when it has something to write.
        ObjectNode style = m_viewStyle.getXML(all);
        if (style != null)
        {
            node.addProperty(style);
            used = true;
        }
        // Null tells the caller there is nothing to store.
        return used ? node : null;
    }

    /** Reads the properties of a "PageHeader" node that getXML wrote. */
    public boolean setXML(ObjectNode node, String version, int flags)
    {
        PropertyNode prop = node.getProperty(a_swapAllowed);
        // An absent property leaves the present value.
        if (prop != null)
            setSwapAllowed(prop.getValueAsBoolean());
        ObjectNode style = node.getPropertyValueAsObjectNode("ViewStyle");
        if (style != null)
        {
            // A fresh ViewStyle is read, so style properties missing from the node go back to
            // their defaults rather than keeping their present values.
            ViewStyle vs = new ViewStyle();
            vs.setXML(style, version, flags);
            setViewStyle(vs);
        }
        return true;
    }

    /** The row of page items. */
    protected static class PageItems extends PagingComponent implements DataviewPagingComponent
    {
        private boolean m_pageItemSelected = false;

        public void setSelectedItem(Object item)
        {
            // An item that is not a PageItem throws ClassCastException.
            setSelectedItem((PageItem) item);
        }

        /** The page items stand for the page edge. */
        public int getEdge()
        {
            // The same edge as PagingControl.PAGE_EDGE.
            return 2;
        }

        public boolean isPageItemSelected()
        {
            return m_pageItemSelected;
        }

        public void setPageItemSelected(boolean selected)
        {
            m_pageItemSelected = selected;
        }

        public int getIndex(Object item)
        {
            // Anything that is not a PageItem gives -1.
            return (item instanceof PageItem) ? getIndex((PageItem) item) : -1;
        }

        public Rectangle getPageBounds(PaintContext context, Dictionary printProperties, int x, int y, int width, int height)
        {
            Dimension size = getPreferredSize();
            // Never larger than the preferred size or the space given: preferred 300x20 in a
            // 200x50 space at (10, 5) gives (10, 5, 200, 20).
            return new Rectangle(x, y, Math.min(width, size.width), Math.min(height, size.height));
        }
    }
}
