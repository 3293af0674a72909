/*
 * A graph node that is also a port: it inherits name, flags, parent and ModelDO from ModelPort,
 * and keeps its own ports in an ArrayOneDModel so the Node interface can count them and fetch them
 * by position. The static factories fix the flags, and adding or removing a port is reported as a
 * "portCount" property event.
 */
package oracle.olap.awm.dataobject.dialog.modelview.Mapping;

import oracle.bali.dbUI.graph.Node;
import oracle.bali.dbUI.graph.Port;
import oracle.bali.ewt.model.ArrayOneDModel;
import oracle.olap.awm.dataobject.modeler.ModelDO;

public class ModelNode extends ModelPort implements Node
{
    private ArrayOneDModel _ports = new ArrayOneDModel(0);

    public ModelNode()
    {
        // Defaults to a targetable, sourceable node named "ABC" with no data type, parent or
        // ModelDO.
        this(true, false, "ABC", null, true, null, null);
    }

    public ModelNode( boolean targetable, boolean key, String name,
                    Class dataType, boolean sourceable, Node parent, ModelDO modelDO )
    {
        super(targetable, key, name, dataType, sourceable, parent, modelDO);
    }

    public static ModelNode createModelNode( Node parent, ModelDO modelDO )
    {
        // The name and data type (the ModelDO's runtime class) come from the ModelDO; the node is
        // not targetable, not a key and not sourceable.
        return new ModelNode( false, false, modelDO.getName(),
        		  modelDO.getClass(), false, parent, modelDO );
    }

    public static ModelNode createModelNodeSourceable( Node parent, ModelDO modelDO )
    {
        // Differs from createModelNode only in being sourceable.
        return new ModelNode( false, false, modelDO.getName(),
        		  modelDO.getClass(), true, parent, modelDO );
    }

    public static ModelNode createModelNode()
    {
    	return new ModelNode( false, false, "Node ",
  		  null, false, null, null );
    }

    public static ModelNode createModelNode(Node parent, String displayName )
    {
        return new ModelNode( false, false, displayName,
        		  null, false, parent, null );
    }

    // //////////////////////////////////////////////////////////////////
    //  Node interface
    // //////////////////////////////////////////////////////////////////

    public int getPortCount()
    {
        return _ports.getItemCount();
    }

    public Port getPort(int index)
    {
        // The index must be below getPortCount, and the stored object is cast back to Port.
        return (Port) _ports.getData(index);
    }

    // //////////////////////////////////////////////////////////////////
    //  Mutation methods
    // //////////////////////////////////////////////////////////////////

    public void addPort(Port port)
    {
        Object[] data = new Object[1];
        data[0] = port;

        // Inserting at the current count appends, so ports keep their insertion order.
        int index = _ports.getItemCount();
        _ports.addItems(index, data);

        // The event's new value is the added port itself, not a count.
        firePropertyChange("portCount", null, port);
    }

    public void removePort(Port port)
    {
        for (int i = 0; i < _ports.getItemCount(); i++)
        {
            // Ports are matched with equals, and each removal fires portCount with the port as the
            // old value.
            if (port.equals(_ports.getData(i)))
            {
                _ports.removeItems(i, 1);
                firePropertyChange("portCount", port, null);
            }
        }
    }
}
