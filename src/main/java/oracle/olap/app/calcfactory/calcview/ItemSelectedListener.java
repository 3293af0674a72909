/*
 * Callback notified with an item's hyper param when that item is selected.
 */
package oracle.olap.app.calcfactory.calcview;

public interface ItemSelectedListener {
    public void itemSelected(CalcHyperParam param);
}
