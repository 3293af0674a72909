package oracle.dss.dataView;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.beans.PropertyChangeListener;
import java.util.Dictionary;

import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.pivot.PagingPivotListener;



/**
 * DataviewUtils.selectPageItem drives this interface through getComponentCount, getItem,
 * setSelectedItem and setPageItemSelected.
 */
public interface DataviewPagingComponent {
    public void addPropertyChangeListener(PropertyChangeListener propertyChangeListener);
    public int getComponentCount();
    /**
     * selectPageItem calls this only with indexes from 0 to getComponentCount() - 1.
     */
    public oracle.bali.ewt.pivot.PageItem getItem(int value);
    public Object getSelectedItem();
    public void removePropertyChangeListener(PropertyChangeListener propertyChangeListener);
    public int getIndex(Object object);
    public void validate();

    /**
     * @return the bounds the component takes when it is printed at x, y in an area of width by
     *         height
     */
    public Rectangle getPageBounds(PaintContext context, Dictionary printProperties, int x, int y, int width, int height);

    public void addPivotListener(PagingPivotListener listener);
    public void removePivotListener(PagingPivotListener listener);

    /** Makes the page item the selected one; null selects none. */
    public void setSelectedItem(Object item);
    /** The data edge that the page items stand for. */
    public int getEdge();

    /** Whether page items swap places when one is dropped on another. */
    public void setSwapAllowed(boolean swapAllowed);

    public void freezeRepaints();
    public void unfreezeRepaints();

    /** Whether the user chose a member in a page item since this was last cleared. */
    public boolean isPageItemSelected();
    /**
     * selectPageItem sets this to true right after it selects an item.
     */
    public void setPageItemSelected(boolean selected);

    public PaintContext getPrintPaintContext(Graphics g);
    public void printPage(PaintContext context, Dictionary printProperties, Graphics g);
}
