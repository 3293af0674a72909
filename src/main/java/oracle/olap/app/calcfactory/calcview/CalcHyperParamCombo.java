/*
 * A base class for hyper-params whose value is the selected entry of a combo backed by a
 * DefaultComboBoxModel, which subclasses fill with elements. Each item event from the combo first
 * writes the selection's string form into the attached Param's default when saving is enabled. It
 * then fires a "value" property change and notifies the ItemSelectedListeners. CalcGroupHyperView
 * relies on those listeners to push a selection into the params that depend on it.
 */
package oracle.olap.app.calcfactory.calcview;

import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultComboBoxModel;

import oracle.olap.app.calcfactory.calclist.Param;
import oracle.olap.app.calcfactory.ui.CalcContext;
import oracle.olap.app.hyper.HyperLinkCombo;

public abstract class CalcHyperParamCombo extends CalcHyperParam implements ItemListener {

    private DefaultComboBoxModel defaultComboBoxModel;
    private HyperLinkCombo hyperCombo;
    private List<ItemSelectedListener> itemSelectedListeners;
    private ParamFinder getParam;
    private CalcContext context;

    public CalcHyperParamCombo(CalcHyperParamFinder finder) {
        super(finder);
        initFromConstructor();
    }

    public CalcHyperParamCombo(Param param, CalcHyperParamFinder finder) {
        super(param, finder);
        initFromConstructor();
    }

    private void initFromConstructor() {
        itemSelectedListeners = new ArrayList<ItemSelectedListener>();
        defaultComboBoxModel = new DefaultComboBoxModel();
        hyperCombo = new HyperLinkCombo(defaultComboBoxModel);
        hyperCombo.addItemListener(this);
    }

    public void insertElement(Object hp, int index) {
        defaultComboBoxModel.insertElementAt(hp, index);
    }

    public void addElement(Object hp) {
        defaultComboBoxModel.addElement(hp);
    }

    public void removeElement(Object hp) {
        defaultComboBoxModel.removeElement(hp);
    }

    public void removeAllElements() {
        defaultComboBoxModel.removeAllElements();
    }

    /**
     * Picks the first model element that equals the given value; a value found nowhere leaves the
     * current selection unchanged, so setValue ignores unknown values.
     */
    public void setSelectedElement(Object hp) {
        for (int i = 0; i < defaultComboBoxModel.getSize(); i++) {
            Object hp2 = defaultComboBoxModel.getElementAt(i);
            if (hp2.equals(hp)) {
                defaultComboBoxModel.setSelectedItem(hp2);
                break;
            }
        }
    }

    public Object getSelectedElement() {
        return defaultComboBoxModel.getSelectedItem();
    }

    @Override
    public Object getValue() {
        return defaultComboBoxModel.getSelectedItem();
    }

    /**
     * @return the underlying value of this HyperParam
     */
    public Object getValue(String key) {
        Object o = defaultComboBoxModel.getSelectedItem();
        // A key ending in "_name" or "_description", in any case, on an ItemElement selection asks
        // that element for the property, so "dim_name" returns ie.getProperty("dim_name"); other
        // keys return the selection itself.
        if ((key.toLowerCase().endsWith("_name") || key.toLowerCase().endsWith("_description"))
                && o instanceof ItemElement) {
            ItemElement ie = (ItemElement) o;
            o = ie.getProperty(key);
        }
        return o;
    }

    @Override
    public void setValue(Object o) {
        setSelectedElement(o);
    }

    public final DefaultComboBoxModel getComboBoxModel() {
        return defaultComboBoxModel;
    }

    /**
     * @return the combo component of this HyperParam
     */
    public Component getComponent() {
        return hyperCombo;
    }

    /**
     * Saves the selection to the param if wanted and forwards the item
     * change to the property change and item selection listeners.
     */
    public void itemStateChanged(ItemEvent e) {
        // The selection's string form becomes the Param's default, or null when nothing is
        // selected; with no Param attached nothing is saved.
        if (isSaveSelectionToParam()) {
            Object cqdr = this.getSelectedElement();
            if (getParam() != null) {
                if (cqdr != null) {
                    String s = cqdr.toString();
                    getParam().updateDefault(s);
                } else {
                    getParam().updateDefault(null);
                }
            }
        }

        // The old value is always null, so listeners get only the item from the event.
        Object oldValue = null;
        Object newValue = e.getItem();
        PropertyChangeEvent event = new PropertyChangeEvent(this, "value", oldValue, newValue);
        firePropertyChangeEvent(event);
        fireItemSelection();
    }

    /**
     * Defaults to true; subclasses can return false to stop selections being written to the Param.
     */
    public boolean isSaveSelectionToParam() {
        return true;
    }

    public void fireItemSelection() {
        // Listeners are called in registration order, each receiving this combo.
        for (ItemSelectedListener isl : itemSelectedListeners) {
            isl.itemSelected(this);
        }
    }

    public void addItemSelectionListener(ItemSelectedListener isl) {
        itemSelectedListeners.add(isl);
    }

    public void removeItemSelectionListener(ItemSelectedListener isl) {
        itemSelectedListeners.remove(isl);
    }

}
