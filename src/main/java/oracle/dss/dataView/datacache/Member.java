package oracle.dss.dataView.datacache;

import java.util.Enumeration;

import oracle.dss.util.DataAccess;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;
import oracle.dss.util.xml.ObjectNode;

/** <P>This object encapsulates all metadata associated with an edge member.
    For example, <CODE>Product.Stereo</CODE> can be an edge member.</P> */
public class Member extends Metadata
{
  /** Default constructor. */
  public Member()
  {
  }

  /** Constructor that populates data from an XML data cache.
      This constructor is invoked by the <CODE>PageLayer</CODE> object.
      @see oracle.dss.dataView.datacache.PageLayer */
  public Member(ObjectNode memberNode, oracle.dss.dataView.datacache.Map mdMap)
  {
    // Iterate over entries that we read from the the XML cache
    for (Enumeration e=mdMap.types(); e.hasMoreElements(); )
    {
      String mdType = (String)e.nextElement();

      // Types the XML map does not list come back null and stay unset.
      Object mdObject = mdMap.readDataFromXML(memberNode, mdType);
      if (mdObject == null)
        continue;

      // Convert known integer and boolean types from their string form
      for (int i=0; i<INTEGER_METADATA.length; i++)
      {
        if (mdType.equals(INTEGER_METADATA[i]))
        {
          // Values from XML are strings, so these types are turned back into Integer. A
          // non-numeric string throws NumberFormatException.
          mdObject = Integer.valueOf(mdObject.toString());
          break;
        }
      }
      for (int i=0; i<BOOLEAN_METADATA.length; i++)
      {
        if (mdType.equals(BOOLEAN_METADATA[i]))
        {
          // Boolean.valueOf yields true only for "true", ignoring case. Any other text becomes
          // false.
          mdObject = Boolean.valueOf(mdObject.toString());
          break;
        }
      }

      setMetadata(mdType, mdObject);
    }
  }

  /** Constructor that populates data from a DataAccess.
    @param dataAccess  underlying data source
    @param edge  this Edge's id within the dataAccess
    @param position  layer index
    @param slice  current position in the slice
    @param mdMap  metadata map */
  public Member(DataAccess dataAccess, int edge, int position, int slice,
                oracle.dss.dataView.datacache.Map mdMap)
  {
    // Iterate over entries that the dataAccess can provide
    for (Enumeration e=mdMap.types(); e.hasMoreElements(); )
    {
      String mdType = (String)e.nextElement();
      try
      {
        // An out-of-range edge, layer or slice leaves only this type unset. The rest of the member
        // is still built.
        Object mdObject = dataAccess.getMemberMetadata(edge, position, slice, mdType);
        if (mdObject != null)
          setMetadata(mdType, mdObject);
      }
      catch (EdgeOutOfRangeException ok) {}
      catch (LayerOutOfRangeException invalidLayer) {}
      catch (SliceOutOfRangeException poorPositioning) {}
    }
  }

  /** Add data to the XML data cache.  This method is
      invoked by the <CODE>PageLayer</CODE> object.
      @see oracle.dss.dataView.datacache.PageLayer */
  public ObjectNode addMemberToXML(oracle.dss.dataView.datacache.Map mdMap)
  {
    ObjectNode memberNode = new ObjectNode(MEMBER);
    // Iterate over the types of the map
    for (Enumeration e=mdMap.types(); e.hasMoreElements(); )
    {
      String mdType = (String)e.nextElement();

      // Add entry from information we are wrapping to the XML cache
      mdMap.addDataToXML(memberNode, mdType, getMetadata(mdType));
    }

    // Return the portion of the XML cache that we created.
    return memberNode;
  }


  /**
   * Class name
   */
    public static final String MEMBER = "Member";

   /**
    * Types whose value read from XML is converted from String to Integer.
    */
   static private final String[] INTEGER_METADATA = {
      "hierLevel",
      "drillState",
      "relIndent"
   };

  /**
   * Types whose value read from XML is converted from String to Boolean.
   */
  static private final String[] BOOLEAN_METADATA = {
    "isTotal"
  };

}
