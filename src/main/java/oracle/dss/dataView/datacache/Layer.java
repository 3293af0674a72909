package oracle.dss.dataView.datacache;

import java.util.Enumeration;

import oracle.dss.util.DataAccess;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.xml.ContainerNode;

/** <P>This object encapsulates the metadata of one layer of an edge, keyed by
    the types of the layer metadata map.</P> */
public class Layer extends Metadata
{
  /** Default constructor. */
  public Layer()
  {
  }

  /** Constructor that populates the layer metadata from an XML data cache. */
  public Layer(ContainerNode layerNode, oracle.dss.dataView.datacache.Map lmdMap)
  {
    // Only the types listed in lmdMap are read; any other content of the node is ignored.
    for (Enumeration e=lmdMap.types(); e.hasMoreElements(); )
    {
      String mdType = (String)e.nextElement();

      // Types the XML map does not list come back null and stay unset.
      Object mdObject = lmdMap.readDataFromXML(layerNode, mdType);
      if (mdObject != null)
        setMetadata(mdType, mdObject);
    }
  }

  /** Constructor that populates the layer metadata from a DataAccess.
    @param dataAccess  underlying data source
    @param edge  this Edge's id within the dataAccess
    @param layerIndex  layer index
    @param lmdMap  layer metadata map */
  public Layer(DataAccess dataAccess, int edge, int layerIndex,
               oracle.dss.dataView.datacache.Map lmdMap)
  {
    // An edge or layer out of range leaves that type unset instead of failing; an invalid layer
    // yields an empty Layer.
    for (Enumeration e=lmdMap.types(); e.hasMoreElements(); )
    {
      String mdType = (String)e.nextElement();
      try
      {
        Object mdObject = dataAccess.getLayerMetadata(edge, layerIndex, mdType);
        if (mdObject != null)
          setMetadata(mdType, mdObject);
      }
      catch (EdgeOutOfRangeException ok) {}
      catch (LayerOutOfRangeException invalidLayer) {}
    }
  }

  /** Add the layer metadata to the XML data cache, in a new "Layer" node. */
  public ContainerNode addLayerToXML(oracle.dss.dataView.datacache.Map lmdMap)
  {
    // Every map type is passed, unset ones as null; what a null writes is up to the map.
    ContainerNode layerNode = new ContainerNode(LAYER);
    for (Enumeration e=lmdMap.types(); e.hasMoreElements(); )
    {
      String mdType = (String)e.nextElement();
      lmdMap.addDataToXML(layerNode, mdType, getMetadata(mdType));
    }
    return layerNode;
  }

  /**
   * Node name, as the edges look it up in their "Layers" container
   */
  public static final String LAYER = "Layer";
}
