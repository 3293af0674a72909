package oracle.dss.dataView;

import java.awt.Rectangle;
import java.beans.PropertyChangeListener;
import java.util.Dictionary;

import oracle.bali.ewt.painter.PaintContext;



public interface DataviewPagingComponent {
    public void addPropertyChangeListener(PropertyChangeListener propertyChangeListener);
    public int getComponentCount();
    public Object getItem(int value);
    public Object getSelectedItem();
    public void removePropertyChangeListener(PropertyChangeListener propertyChangeListener);
    public int getIndex(Object object);
    public void validate();

    /**
     * @return the bounds the component takes when it is printed at x, y in an area of width by
     *         height
     */
    public Rectangle getPageBounds(PaintContext context, Dictionary printProperties, int x, int y, int width, int height);
}
