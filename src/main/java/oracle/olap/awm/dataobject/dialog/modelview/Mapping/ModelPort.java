/*
 * A graph port carrying a name, a data type, key, targetable and sourceable flags, its parent Node
 * and the ModelDO it stands for. Each setter stores the new value and fires a bean property event
 * only when the value changes. The PropertyChangeSupport behind those events is created when the
 * first listener is added, so changes made before then notify nobody.
 */
package oracle.olap.awm.dataobject.dialog.modelview.Mapping;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Locale;

import oracle.bali.dbUI.graph.Node;
import oracle.bali.dbUI.graph.Port;
import oracle.olap.awm.dataobject.modeler.ModelDO;

public class ModelPort implements Port
{
    public ModelPort(boolean targetable, boolean key, String name,
                   Class dataType, boolean sourceable, Node parent, ModelDO modelDO)
    {
        _target = targetable;
        _key = key;
        _name = name;
        _dataType = dataType;
        _source = sourceable;
        _parent = parent;
        _modelDO = modelDO;
    }

    public static ModelPort createLeaf( Node parent, ModelDO modelDO )
    {
        // A leaf is targetable and a key but not sourceable, is named after the ModelDO and is
        // typed by the ModelDO's runtime class.
        return new ModelPort(true, true, modelDO.getName(), modelDO.getClass(), false,
        		parent, modelDO );
    }

    public static ModelPort createLeaf( Node parent, ModelDO modelDO, String name )
    {
        // Sets the same flags as the other createLeaf, but uses a caller-chosen display name.
        return new ModelPort(true, true, name, modelDO.getClass(), false,
        		parent, modelDO );
    }

    public String toString()
    {
        // The locale is ignored, so this returns the stored name.
        return getDisplayName(null);
    }

    // //////////////////////////////////////////////////////////////////
    //  Port interface
    // //////////////////////////////////////////////////////////////////

    public boolean isTargetable()
    {
        return _target;
    }

    public void setTargetable(boolean targetable)
    {
        if (_target != targetable)
        {
            _target = targetable;
            // The field has already been updated, so the old value is its negation: setting true
            // on a false port fires false to true.
            firePropertyChange("targetable", new Boolean(!_target),
                               new Boolean(_target));
        }
    }

    public boolean isSourceable()
    {
        return _source;
    }

    public void setSourceable(boolean sourceable)
    {
        if (_source != sourceable)
        {
            _source = sourceable;
            firePropertyChange("sourceable", new Boolean(!_source),
                               new Boolean(_source));
        }
    }

    public boolean isKey()
    {
        return _key;
    }

    public void setKey(boolean key)
    {
        if (_key != key)
        {
            _key = key;
            firePropertyChange("key", new Boolean(!_key), new Boolean(_key));
        }
    }

    public String getDisplayName(Locale locale)
    {
        // Returns the same name for every locale, including null.
        return _name;
    }


    public void setDisplayName(String displayName)
    {
        if (_name != displayName)
        {
            String oldName = _name;
            _name = displayName;
            firePropertyChange("displayName", oldName, _name);
        }
    }

    public Class getDataType()
    {
        return _dataType;
    }

    public void setDataType(Class newDataType)
    {
        // Class objects are compared by identity, so the event fires only when the type is a
        // different class.
        if (_dataType != newDataType)
        {
            Class oldDataType = _dataType;
            _dataType = newDataType;
            firePropertyChange("dataType", oldDataType, _dataType);
        }
    }

    public Node getParent()
    {
        return _parent;
    }


    public void addPropertyChangeListener(PropertyChangeListener l)
    {
        if (_support == null)
        {
            // Created lazily; firePropertyChange checks for null, so events fired before this
            // point are skipped.
            _support = new PropertyChangeSupport(this);
        }
        _support.addPropertyChangeListener(l);
    }

    public void removePropertyChangeListener(PropertyChangeListener l)
    {
        if (_support != null)
        {
            _support.removePropertyChangeListener(l);
        }
    }

    public ModelDO getModelDO()
    {
        return _modelDO;
    }

    /**
     * Protected so that ModelNode can report its portCount changes through the same listeners.
     */
    protected void firePropertyChange(String propertyName,
                                      Object oldValue,
                                      Object newValue)
    {
        if (_support != null)
        {
            _support.firePropertyChange(propertyName, oldValue, newValue);
        }
    }


    private boolean  _target;
    private boolean  _key;
    private String   _name;
    private Class    _dataType;
    private boolean  _source;
    /**
     * The parent is set only in the constructor and has no setter, so it cannot change.
     */
    private Node      _parent;
    private ModelDO _modelDO;
    private PropertyChangeSupport _support;
}
