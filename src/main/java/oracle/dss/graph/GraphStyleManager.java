package oracle.dss.graph;

import java.util.Vector;

import oracle.dss.dataView.DataviewCommon;
import oracle.dss.dataView.Manager;
import oracle.dss.dataView.UIBundle;
import oracle.dss.dataView.managers.ViewStyle;

/**
 * Graph element style manager.
 *
 */
public interface GraphStyleManager extends Manager, UIBundle
{
  /**
   * Obtain the metadata via the styling mechanism than "overlaying" the style information.
   *
   * @param block Graph element simplified metadata structure used to house information in one place for all graph elements.
   * @param seriesID this parameter is where the specific graph data element.
   * @param overStyle The <code>ViewStyle</code> that defaults and user-specified overrides
   *		has been applied to this style.  This is the
   *		value that changes will be applied to.
   * @param is3D calling 3Ddefaults.
   * @return A <code>ViewStyle</code> containing the modiified information.
   *
   */
  public ViewStyle getMetadataStyle(Graph block, Object seriesID, ViewStyle overStyle, int levelType, int level,
      int is3D);

  /**
   * Set bundles
   * @param graph manager.
   * @param v a Vector of <code>StringBundle</code> objects.
   *
   */
  public void setBundles(DataviewCommon graph, Vector v);

  /**
   * Get bundles
   * @return a Vector of <code>StringBundle</code> objects.
   *
   */
  public Vector getBundles();
}
