package oracle.olap.app.calcfactory.calcview;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import oracle.olap.app.calcfactory.calclist.Param;
import oracle.olap.app.hyper.HyperLabel;

/**
 * Base for one editable value in a calc's UI spec: a Swing component plus its name, optional
 * Param, dependency types and listeners.
 */
public abstract class CalcHyperParam {
    private String name;
    private String defaultValue;
    private Param param;
    private CalcHyperParam optionalParam;
    private Object contextObject;
    private List<PropertyChangeListener> propertyChangeListeners;
    private boolean editable;
    private CalcHyperParamFinder calcHyperParamFinder;
    private List<CalcHyperParamType> dependantParams = new ArrayList<CalcHyperParamType>();
    /**
     * Property change event to indicate that visible property has changed
     */
    final static String VISIBLE_PROPERTY = "visible";
    private HyperLabel qdrComponent;

    /**
     * Chains to the finder constructor first, so the listener and dependency lists exist before
     * the param is stored.
     */
    public CalcHyperParam(Param param, CalcHyperParamFinder finder) {
        this(finder);
        this.param = param;
    }

    /**
     * Note that if not using a param, you must defined the name so that it can
     * be used in expression substitution.
     */
    public CalcHyperParam(CalcHyperParamFinder finder) {
        calcHyperParamFinder = finder;
        propertyChangeListeners = new ArrayList<PropertyChangeListener>();
        dependantParams = new ArrayList<CalcHyperParamType>();
        editable = true;
    }

    public void init() {

    }

    public CalcHyperParamFinder getCalcHyperParamFinder() {
        return calcHyperParamFinder;
    }

    /**
     * An explicit name overrides the Param's name. With neither, null is returned and callers fall
     * back to the type.
     */
    public String getName() {
        if (name != null) {
            return name;
        } else {
            if (param != null) {
                return param.getName();
            } else {
                return null;
            }
        }
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Allows a default to be set for the param.
     *
     * @param defaultValue The default value
     */
    public void setDefault(String defaultValue) {
        // The default is also applied at once through the subclass's setValue.
        this.defaultValue = defaultValue;
        this.setValue(defaultValue);
    }

    public String getDefault() {
        return defaultValue;
    }

    public void setParam(Param param) {
        this.param = param;
    }

    public Param getParam() {
        return param;
    }

    /**
     * @return the CalcHyperParamType of this object.
     */
    public abstract CalcHyperParamType getType();

    public void setOptionalHyperParam(CalcHyperParam f) {
        this.optionalParam = f;
    }

    public CalcHyperParam getOptionalHyperParam() {
        return optionalParam;
    }

    /**
     * set whether this hyperparam can be edited by the user.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /**
     * @return whether this hyperparam can be edited by the user.
     */
    public boolean isEditable() {
        return editable;
    }

    public void setContextObject(Object contextObject) {
        this.contextObject = contextObject;
    }

    public Object getContextObject() {
        return contextObject;
    }

    /**
     * Allows components to get called in case a dependant param changes.
     */
    public void dependantChange(CalcHyperParam dependantParam) {

    }

    public void addPropertyChangeListener(PropertyChangeListener propertyChagelistener) {
        propertyChangeListeners.add(propertyChagelistener);
    }

    public void removePropertyChangeListener(PropertyChangeListener propertyChagelistener) {
        propertyChangeListeners.remove(propertyChagelistener);
    }

    /**
     * Listeners are called synchronously on the calling thread, in registration order.
     */
    protected void firePropertyChangeEvent(PropertyChangeEvent event) {
        for (PropertyChangeListener listener : propertyChangeListeners) {
            listener.propertyChange(event);
        }
    }
    /**
     * Whether this HyperParam is visible.
     * @return <code>true</code> if visible, <code>false</code> if not
     */
    public boolean isVisible() {
        return getComponent().isVisible();
    }

    /**
     * Sets whether this HyperParam is visible and notifies the listeners.
     *
     * @param visible
     */
    public void setVisible(boolean visible) {
        // The event is fired even when visibility did not change; its old value is always the
        // opposite of the new one.
        getComponent().setVisible(visible);
        // notify listeners of the visible property change
        PropertyChangeEvent event = new PropertyChangeEvent(this, VISIBLE_PROPERTY, !visible, visible);
        firePropertyChangeEvent(event);
    }

    /**
     * @return the component of this HyperParam
     */
    public abstract Component getComponent();

    public List<CalcHyperParamType> getDependantParams() {
        return dependantParams;
    }

    /**
     * Each type is kept once; adding a type already present does nothing.
     */
    public void addDependantParam(CalcHyperParamType hp) {
        if (!dependantParams.contains(hp)) {
            dependantParams.add(hp);
        }
    }

    /**
     * @return the underlying value of this HyperParam
     */
    public abstract Object getValue();

    /**
     * @param key
     * @return the underlying value of this HyperParam
     */
    public abstract Object getValue(String key);

    /**
     * Set the underlying value of this HyperParam.
     *
     * @param value
     */
    public abstract void setValue(Object value);

    /**
     * @return the expression that this HyperParam represents
     */
    public abstract String getExpression();

    /**
     * No QDR by default; subclasses override this.
     */
    public Object getQDR() {
        return null;
    }

    public void setQDR(Object qdr) {
    }

    void setQDRComponent(HyperLabel hl) {
        qdrComponent = hl;
    }

    public HyperLabel getQdrComponent() {
        return qdrComponent;
    }

    /**
     * Defaults to the expression.
     */
    public String getQualifiedName() {
        return getExpression();
    }
}
