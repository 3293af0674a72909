/*
 * Builds an aggregation definition whose one hierarchy specification names the CALENDAR hierarchy
 * of the TIME dimension. The test loads it into the panel and reads the panel's grid model by
 * column and row. Row 0 carries the header cells, which are grid data objects. Row 1 is the
 * specification's row, which shows the dimension and hierarchy names as plain strings.
 */
package oracle.olap.awm.dataobject.dialog.modelview.model;

import static org.junit.Assert.assertEquals;

import oracle.AWXML.AW;
import oracle.AWXML.AggregationDefinition;
import oracle.AWXML.AggregationHierarchySpecification;
import oracle.AWXML.Dimension;
import oracle.AWXML.Hierarchy;
import oracle.ewt.grid.hGrid.HDataObject;
import oracle.olap.awm.dataobject.modeler.ModelDO;

import org.junit.Test;

/** An aggregation definition shown as a tree of its hierarchy specifications and their details. */
public class AggregationDefnPanelTest
{
  @Test
  public void aSpecificationShowsItsHierarchy()
  {
    // The dimension is made through a workspace so its hierarchy has an owning dimension, whose
    // name the specification's row shows.
    Dimension dim = new AW().createDimension();
    dim.setName("TIME");
    Hierarchy hier = dim.createHierarchy();
    hier.setName("CALENDAR");
    AggregationDefinition defn = new AggregationDefinition();
    defn.setName("AGG");
    AggregationHierarchySpecification spec = defn.createAggregationHierarchySpecification();
    spec.addHierarchy(hier);

    AggregationDefnPanel panel = new AggregationDefnPanel(null);
    panel.initialiseFieldsFast(new ModelDO(defn));

    // 0 definition, 1 specifications, 2 the specification, 3 Dimension, 4 Hierarchies
    assertEquals("Hierarchies", ((HDataObject) panel.m_hmodel.getExpandedData(0, 4)).getData());
    // The Dimension column is not set on the specification; it is read from the hierarchy it
    // names.
    assertEquals("TIME", panel.m_hmodel.getExpandedData(1, 3));
    assertEquals("CALENDAR", panel.m_hmodel.getExpandedData(1, 4));
  }
}
