/*
 * Declares a callback that receives one style attribute's id, name, old value and new value.
 */
package oracle.dss.dataView.managers;


public interface ViewStyleCallback {
    public void styleChanged(int attributeId, String attributeName, Object oldValue, Object newValue);
}
