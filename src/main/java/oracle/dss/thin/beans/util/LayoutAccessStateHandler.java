/*
 * Tracks the edge-by-layer layout of a query's data and, in cube mode, its "value" measures, so
 * that a base or checkpoint snapshot can be saved and later compared or restored. setLayoutAccess
 * must run first, because it creates the data director whose listener supplies the DataAccess that
 * getLayout reads. Until a data event arrives, the layout is null. establishState records a
 * snapshot, and getStateAsObjectNode emits only the parts that differ from it.
 * setStateAsObjectNode applies node values, falling back to the snapshot for missing properties,
 * then pushes measures and then layout into the LayoutAccess.
 */
package oracle.dss.thin.beans.util;

import java.util.StringTokenizer;
import java.util.Vector;

import oracle.dss.thin.beans.ThinException;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataAvailableEvent;
import oracle.dss.util.DataChangedEvent;
import oracle.dss.util.DataDirector;
import oracle.dss.util.DataDirectorListener;
import oracle.dss.util.LayoutAccess;
import oracle.dss.util.Utility;
import oracle.dss.util.WaitDataAvailableEvent;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

public class LayoutAccessStateHandler
{
  private DataDirector m_dataDirector;
  private DataDirectorListener m_dataDirectorListener;
  private LayoutAccess m_layoutAccess;
  /**
   * Set only by the listener's data events; cleared whenever the layout access is replaced.
   */
  private DataAccess m_dataAccess;

	private State m_baseState;
	private State m_checkpointState;
  /**
   * Chooses a cube or relational data director and decides whether measures are tracked at all.
   */
  private boolean m_isCube = true;

  /**
   * Property keys used inside the state ObjectNode.
   */
  private final String LAYOUT_ID = "l";
  private final String MEASURES_ID = "m";

  /**
   * One snapshot; both fields stay null until establishState fills them.
   */
  private class State
  {
    public String[][] layout;
    public String[] measures;
  }

  public LayoutAccessStateHandler()
  {
    this(true);
  }

  public LayoutAccessStateHandler(boolean isCube)
  {
    m_isCube = isCube;

    m_baseState = new State();
    m_checkpointState = new State();

    // Keeps the most recent DataAccess from either changed or available events; wait events are
    // ignored.
    m_dataDirectorListener = new DataDirectorListener()
    {
      public void viewDataChanged(DataChangedEvent e) 
      {
        m_dataAccess = e.getDataAccess();
      }
      public void viewDataAvailable(DataAvailableEvent e)
      {
        m_dataAccess = e.getDataAccess();
      }
      public void waitDataAvailable(WaitDataAvailableEvent e){}
    };
  }

  public void setLayoutAccess(LayoutAccess layoutAccess)
  {
    // Detaches the listener from the old director first, so its events can no longer overwrite
    // m_dataAccess after the switch.
    if(m_dataDirector != null)
    {
      m_dataDirector.removeDataDirectorListener(m_dataDirectorListener);
      m_dataDirector = null;
      m_dataAccess = null;
    }
    
    m_layoutAccess = layoutAccess;
    if(m_layoutAccess != null)
    {
      if(m_isCube)
        m_dataDirector = m_layoutAccess.getDataSource().createCubeDataDirector();
      else
        m_dataDirector = m_layoutAccess.getDataSource().createRelationalDataDirector();
      m_dataDirector.addDataDirectorListener(m_dataDirectorListener);
    }
  }

  public void establishState(boolean bCheckPoint) throws ThinException 
  {
    // bCheckPoint selects which snapshot is overwritten; the other snapshot is left as it was.
    State s = bCheckPoint ? m_checkpointState : m_baseState;
    s.layout = getLayout();
    if(m_isCube) s.measures = getMeasures();
  }

  public ObjectNode getStateAsObjectNode(String name, boolean bCheckPoint) throws ThinException
  {
    ObjectNode on = new ObjectNode(name);

  	boolean changed = false;
  	boolean changedLayout;
  	boolean changedMeasures;

    State s = bCheckPoint ? m_checkpointState : m_baseState;

    String[][] layout = getLayout();
    // The serialized layout is added only when the live layout differs from the snapshot according
    // to Utility.compareObj.
    changedLayout = !Utility.compareObj(s.layout, layout);
  	if(changedLayout)
  	{
  		changed = true;
  		on.addProperty(LAYOUT_ID,_layoutToString(layout));
  	}
    
    if(m_isCube)
    {    
      String[] measures = getMeasures();
      changedMeasures = !Utility.compareObj(s.measures, measures);
      if(changedMeasures)
      {
      	changed = true;
        on.addProperty(MEASURES_ID,_getDelimitedString(measures));
      }
    }
  									
  	// A null result means nothing differs from the snapshot.
  	if(changed) return on;
  	return null;
  }

  public void setStateAsObjectNode(ObjectNode on, boolean bCheckPoint)
  {
    State s = bCheckPoint ? m_checkpointState : m_baseState;
  	PropertyNode pn;

  	String[] measures;
  	String[][] layout;
  					
  	// A missing property means unchanged since the snapshot, so the snapshot value is reapplied.
  	pn = getPropertyNode(on, LAYOUT_ID);
  	if(pn == null) 
  		layout = s.layout;
  	else
  		layout = _stringToLayout(pn.getValueAsString());

    if(m_isCube)
    {
    	pn = getPropertyNode(on, MEASURES_ID);
    	if(pn == null) 
    		measures = s.measures;
    	else
    		measures = _parseDelimitedString(pn.getValueAsString());

    	// A null value (no node value and no snapshot) becomes an empty array before being passed
    	// to setMeasures.
    	if(measures == null) measures = new String[0];
      if(m_layoutAccess != null)
        m_layoutAccess.setMeasures(measures);
    }

  	if(layout == null) layout = new String[0][];
    if (m_layoutAccess != null)
    m_layoutAccess.setLayout(layout);
  }

  private String[] getMeasures()
  {
    if(m_layoutAccess != null)
      return (m_layoutAccess.getMeasures("value"));
    else
      return null;
  }

  /**
   * Builds one array per edge holding each layer's "dimName" metadata, e.g. two edges with layers
   * Geo,Time and Prod give {{"Geo","Time"},{"Prod"}}. Returns null when no DataAccess has arrived,
   * and wraps any failure in ThinException.
   */
  public String[][] getLayout() throws ThinException
  {
    try
    {
      String[][] layout = null;
      if(m_dataAccess != null)
      {
        int nEdges = m_dataAccess.getEdgeCount();
        layout = new String[nEdges][];
        for(int i = 0; i < nEdges; i++)
        {
          int nLayers = m_dataAccess.getLayerCount(i);
          layout[i] = new String[nLayers];
          for(int j = 0; j < nLayers; j++)
            layout[i][j] = (String)m_dataAccess.getLayerMetadata(i,j,"dimName");
        }
      }
      return layout;
    }
    catch(Exception e)
    {
      throw new ThinException(e.getMessage(), e);
    }
  }

  public DataAccess getDataAccess()
  {
    return m_dataAccess;
  }

  public DataDirector getDataDirector()
  {
    return m_dataDirector;
  }

  /**
   * Joins values with ';', so {"A","B"} gives "A;B" and an empty array gives "". Parsing uses
   * StringTokenizer, which drops empty tokens, so an empty string parses back to an empty array.
   */
  private String _getDelimitedString(String[] vals)
  {
    if(vals == null) return null;
    
    StringBuffer s = new StringBuffer();
    for(int i = 0; i < vals.length; i++)
    {
      if(i != 0) s.append(";");
      s.append(vals[i]);
    }
    return s.toString();
  }

  private String[] _parseDelimitedString(String s)
  {
    if(s == null) return null;
    
    Vector v = new Vector();
    StringTokenizer t = new StringTokenizer(s, ";");
    while( t.hasMoreTokens() )
      v.addElement( t.nextToken() );
    return (String[])v.toArray(new String[v.size()]);
  }

  /**
   * Joins edges with ';' and layers with ',', so {{"Geo","Time"},{"Prod"}} becomes
   * "Geo,Time;Prod".
   */
  private String _layoutToString(String[][] layout)
  {
    if(layout == null) return null;
    StringBuffer buf = new StringBuffer();
    for( int i = 0; i < layout.length; i++)
    {
      if( i != 0 )
        buf.append( ";" );
      for( int j = 0; j < layout[i].length; j++ )
      {
        if( j != 0 )
          buf.append( "," );
        buf.append( layout[i][j] );
      }
    }
    return buf.toString();
  }
    
  /**
   * Edges are split with indexOf, which keeps empty segments: "A;;B" gives three edges, the middle
   * one with no layers. Layers are split by StringTokenizer, which skips empty tokens. An empty
   * string parses as one edge with zero layers.
   */
  private String[][] _stringToLayout(String r)
  {
    if(r == null) return null;
    Vector vEdge = new Vector();

    int nEnd;
    String rem = r;
    while( (nEnd = rem.indexOf( ";" )) != -1 )
    {
      vEdge.addElement(rem.substring(0, nEnd));
      rem = rem.substring( nEnd + 1 );
    }
    vEdge.addElement(rem);
    
    String[][] layout = new String[vEdge.size()][];
    for (int i = 0; i < vEdge.size(); i++)
    {
      StringTokenizer t = new StringTokenizer((String)vEdge.elementAt(i), ",");
      Vector vLevel = new Vector();
      while ( t.hasMoreTokens() )
        vLevel.addElement( t.nextToken() );
      layout[i] = new String[vLevel.size()];
      for(int j = 0; j < vLevel.size(); j++)
        layout[i][j] = (String)vLevel.elementAt(j);
    }
    return layout;
  }

  private PropertyNode getPropertyNode(ObjectNode on, String name)
  {
    PropertyNode pn = null;
    if(on != null)
      pn = on.getProperty(name);
    return pn;
  }
}
