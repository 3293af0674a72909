/*
 * Holds a fixed list of named string values plus base and checkpoint snapshot copies. The state is
 * emitted as an ObjectNode containing only values that differ from the chosen snapshot, keyed by
 * their index as a decimal string. It is restored by taking node values where present and snapshot
 * values otherwise. Index keys line up only while the names array keeps the same order.
 */
package oracle.dss.thin.beans.util;

import oracle.dss.thin.beans.BaseStatefulThinBean;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.util.Utility;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

public class StatefulProperties extends BaseStatefulThinBean
{
  public StatefulProperties(String[] names)
  {
    m_names = names;
    m_values = new String[names.length];
    for ( int ii = 0; ii < m_values.length; ii++ )
    {
      m_values[ii] = null;
    }
  }
  
  public String getPropertyValue(String name)
  {
    // An unknown name gives index -1, so the array access throws ArrayIndexOutOfBoundsException.
    return m_values[getPropertyIndex(name)];
  }

  public void setPropertyValue(String name, String value)
  {
    m_values[getPropertyIndex(name)] = value;
  }

  public int getPropertyIndex(String name)
  {
    for ( int ii = 0; ii < m_names.length; ii++ )
    {
      // With duplicate names, the first match wins.
      if ( Utility.compareObj( name, m_names[ii]) ) return ii;
    }
    return -1;
  }
  
  public void establishCheckpointState() throws ThinException
  {
    // The copy goes into a new array, so later setPropertyValue calls leave the snapshot
    // unchanged.
    m_checkpointValues = new String[m_values.length];
    for ( int ii = 0; ii < m_values.length; ii++ )
    {
      m_checkpointValues[ii] = m_values[ii];
    }
  }
  
  public void establishBaseState() throws ThinException
  {
    m_baseValues = new String[m_values.length];
    for ( int ii = 0; ii < m_values.length; ii++ )
    {
      m_baseValues[ii] = m_values[ii];
    }
  }

  public ObjectNode getStateAsObjectNode( String name,
                                          boolean bCheckPoint ) 
    throws ThinException
  {
  	ObjectNode on = new ObjectNode(name);

  	boolean bAllTheSame = true;

    // If the chosen snapshot was never established, each value is compared against null.
    String[] stateValues = bCheckPoint ? m_checkpointValues : m_baseValues;

    for ( int ii = 0; ii < m_values.length; ii++ )
    {
      String v = m_values[ii];
      String baseV = (stateValues != null ? stateValues[ii] : null);
      if ( !Utility.compareObj( v, baseV ))
      {
        bAllTheSame = false;
        // Example: values {"a","b"} against snapshot {"a","x"} add only property "1" with value
        // "b".
        on.addProperty(Integer.toString(ii), v);
      }
    }
    
    if (bAllTheSame) return null;
    return on;

  }
  
  public void setStateAsObjectNode( ObjectNode on,
                                    boolean bCheckPoint )
    throws ThinException
  {
   	String n = null;
  	PropertyNode pn;	
    String[] stateValues = bCheckPoint ? m_checkpointValues : m_baseValues;
    for ( int ii = 0; ii < m_values.length; ii++ )
    {
      String v;

      // Any index missing from the node takes the snapshot value, so the chosen snapshot must
      // already exist unless every index is present.
      pn = getPropertyNode(on, Integer.toString(ii));
      if (pn == null) 
      {
        v = stateValues[ii];
      }
      else
      {
        v = pn.getValueAsString();
      }
      m_values[ii] = v;
    }
  }
  
  String[] m_names;
  String[] m_values;

  String[] m_baseValues = null;
  String[] m_checkpointValues = null;
}
