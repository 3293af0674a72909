package oracle.olap.awm.navigator.node.modeler;

import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.modeler.DimensionMapDO;
import oracle.olap.awm.dataobject.modeler.ModelDO;
import oracle.olap.awm.navigator.node.NodeInfo;

/**
 DimensionMapオブジェクトのペイン・ビューを制御します。<BR>
 */
public class ModelerDimensionMapNode extends ModelNode
{
  public static final NodeInfo NODE_INFO = new NodeInfo(ModelerDimensionMapNode.class, DimensionMapDO.class);

  private String m_nodeName = "";
  private static final String DIMENSION_MAP_ICON = "dimensionMap.gif";

  /**
   Constructor. Creates a non-expandable node and sets the icon file and label.
   @param dobj DataObject  Data object for the node
   @param nodeName String Name of the node */

  public ModelerDimensionMapNode(ModelDO dobj, String nodeName)
  {
      // A dimension map node is always a leaf. The label is nodeName, but m_nodeName keeps its
      // initial "".
      super(dobj, false);
      setIconFile(DIMENSION_MAP_ICON);
      setLabel(nodeName);

  }

  /**
   * Method ModelerDimensionMapNode.canRefresh()
   * Parameter: No.
   * Outputs: True
   */
  public boolean canRefresh() { return true; }

  /**
   * Method ModelerDimensionMapNode.canDelete( )
   * Parameter: No.
   * Outputs: FALSE
   */
  public boolean canDelete() { return false; }

  /**
   * Method ModelerDimensionMapNode.getObjectMenuString( )
   * Parameter: No Parameter
   * Outputs: String array
   */
  public String[] getObjectMenuString()
  {
      DataObject dobj = getDataObject();
      // The default label is "Model". Since m_nodeName stays "", a ModelDO always takes
      // fgetObjectMenuString.
      String  s[] = new String[1];
      s[0] = "Model";
      if (dobj instanceof ModelDO ) {
         ModelDO odobj = (ModelDO)getDataObject();
         if( m_nodeName.length() > 0 )
         {
            s[0] = m_nodeName.substring( 0, m_nodeName.length() - 1 );

         }
         else
         {
            s[0] = odobj.fgetObjectMenuString() ;
         }
      }
      return ( s );
  }

  /**
   * null: nothing can be created under a dimension map node.
   */
  public Class[] getCreateDataObjectTypes() { return null; } }
