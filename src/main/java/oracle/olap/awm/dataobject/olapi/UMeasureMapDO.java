package oracle.olap.awm.dataobject.olapi;

import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olapi.metadata.mapping.CubeMap;
import oracle.olapi.metadata.mapping.MeasureMap;
import oracle.olapi.metadata.mdm.MdmBaseMeasure;
import oracle.olapi.metadata.mdm.MdmMeasure;

/**
 * The mapping of a stored measure of a cube: the source column of its values, read from the
 * measure maps of the cube's maps.
 */
public class UMeasureMapDO extends UModelMapDO
{
  public UMeasureMapDO(WorkspaceDO wdo, UCubeMapDO cubeMapDO, MdmMeasure measure)
  {
    super(wdo, cubeMapDO, measure);
    // Every measure map of every cube map is scanned. When several map this measure with an
    // expression, the last one found sets the column.
    for (Object cubeMap : cubeMapDO.getCube().getCubeMaps())
      for (MeasureMap map : ((CubeMap) cubeMap).getMeasureMaps())
        if (measure.equals(map.getMeasure()) && map.getExpression() != null)
          setColumn(map.getExpression().toSyntax());
  }

  public MdmBaseMeasure getMeasure()
  {
    return (MdmBaseMeasure) getMetadataObject();
  }

  /**
   * OWNER.TABLE of the source column, or null when the measure is not mapped.
   */
  public String getMappedTable()
  {
    String column = getColumn();
    // An empty column counts as unmapped, the same as null.
    return column == null || column.length() == 0 ? null : extractQualifiedTableName(column);
  }
}
