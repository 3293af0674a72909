/*
 * Checks which node classes a class-restricted RefreshThread would touch, calling isAffected
 * alone, so no navigator is needed and null is passed for it. Data-object classes in the second
 * constructor argument reach the nodes whose NodeInfo lists them as children. Node classes in the
 * third argument reach those nodes and their parents.
 */
package oracle.olap.awm.navigator;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import oracle.olap.awm.dataobject.olapi.UCubeDO;
import oracle.olap.awm.dataobject.olapi.UMeasureDO;
import oracle.olap.awm.navigator.node.olapi.UCubeNode;
import oracle.olap.awm.navigator.node.olapi.UMeasureFolderNode;
import oracle.olap.awm.navigator.node.olapi.UMeasureNode;

import org.junit.Test;

/**
 * A refresh restricted to classes reaches only the nodes whose NodeInfo lists them as children.
 */
public class RefreshThreadTest
{
  @Test
  public void restrictedRefreshReachesTheParentsOfTheGivenClasses()
  {
    // Loading the node classes registers their NodeInfo.
    assertTrue(UCubeNode.NODE_INFO != null && UMeasureFolderNode.NODE_INFO != null);

    RefreshThread all = new RefreshThread(null, null, null, null);
    assertTrue(all.isAffected(UCubeNode.class));

    RefreshThread measures = new RefreshThread(null, new Class[] { UMeasureDO.class }, null, null);
    assertTrue(measures.isAffected(UMeasureFolderNode.class));
    // UMeasureDO reaches the measure folder, which lists measures, but not the cube node.
    assertFalse(measures.isAffected(UCubeNode.class));

    RefreshThread cubes = new RefreshThread(null, new Class[] { UCubeDO.class }, null, null);
    assertFalse(cubes.isAffected(UMeasureFolderNode.class));

    RefreshThread measureNodes = new RefreshThread(null, null, new Class[] { UMeasureNode.class }, null);
    assertTrue(measureNodes.isAffected(UMeasureFolderNode.class));
    assertTrue(measureNodes.isAffected(UMeasureNode.class));
    // UMeasureNode reaches itself and its folder, but not the cube above them.
    assertFalse(measureNodes.isAffected(UCubeNode.class));
  }
}
