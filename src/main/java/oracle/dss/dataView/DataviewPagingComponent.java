package oracle.dss.dataView;

import java.beans.PropertyChangeListener;



public interface DataviewPagingComponent {
    public void addPropertyChangeListener(PropertyChangeListener propertyChangeListener);
    public int getComponentCount();
    public Object getItem(int value);
    public Object getSelectedItem();
    public void removePropertyChangeListener(PropertyChangeListener propertyChangeListener);
    public int getIndex(Object object);
}
