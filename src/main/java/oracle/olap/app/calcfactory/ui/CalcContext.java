/*
 * Resolves the base, time and reference dimensions and the cube named in a calculation's metadata
 * into objects from a loaded schema, and keeps them with the database and a parent component for
 * dialogs. All resolution happens once in init, which both constructors call. When no schema is
 * passed in, the first branch that needs one builds it from the base dimension's schema name, or
 * from the cube's if there is no base dimension, and loads it through the metadata reader. The
 * cube lookup then reuses that schema. The getters only return what init stored.
 */
package oracle.olap.app.calcfactory.ui;

import java.awt.Component;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.olap.app.calcfactory.calcview.CalcMetadata;
import oracle.olap.app.db.Database;
import oracle.olap.app.olapmetadata.Cube;
import oracle.olap.app.olapmetadata.Dimension;
import oracle.olap.app.olapmetadata.OLAPMetadataReader;
import oracle.olap.app.olapmetadata.Schema;

public class CalcContext {

  private CalcMetadata calcMetadata;

  private Cube cube;

  private Dimension baseDimension;

  private Dimension timeDimension;

  /**
   * Filled in metadata order by init. It stays empty when the metadata has no base dimension,
   * because reference dimensions are only resolved inside that branch.
   */
  private List<Dimension> referenceDimensions = new ArrayList<Dimension>();

  private Database database;

  private Schema schema;

  private Component parent; // for dialog

  public CalcContext(Component parent, Database database, Schema schema,
      CalcMetadata calcMetadata) throws SQLException, IOException {
    init(parent, database, schema, calcMetadata);
  }

  public CalcContext(Component parent, Database database,
      CalcMetadata calcMetadata) throws SQLException, IOException {
    init(parent, database, null, calcMetadata);
  }

  private void init(Component parent, Database database, Schema schema,
      CalcMetadata calcMetadata) throws SQLException, IOException {
    this.database = database;
    this.calcMetadata = calcMetadata;
    this.parent = parent;

    // base and time dimensions
    if (calcMetadata.getBaseDimension() != null) {
      // Time and reference dimensions are resolved only when a base dimension exists.
      String dimSchemaName = calcMetadata.getBaseDimension().getSchema()
          .getName();
      String dimName = calcMetadata.getBaseDimension().getName();

      // This reassigns the local parameter, so the cube branch below sees the loaded schema and
      // does not load it again.
      if (schema == null) {
        schema = new Schema(dimSchemaName);
        new OLAPMetadataReader(database, schema).loadMetadata();
      }
      // Lookups go by name only, so the dimension from the metadata is replaced by the instance
      // held in the loaded schema.
      baseDimension = schema.findDimension(dimName);

      // preload time dimension
      if (calcMetadata.getTimeDimension() != null) {
        dimSchemaName = calcMetadata.getTimeDimension().getSchema().getName();
        dimName = calcMetadata.getTimeDimension().getName();
        timeDimension = schema.findDimension(dimName);
      }

      // preload reference dimensions

      List<Dimension> referenceDimensionArrayList = new ArrayList<Dimension>();
      Iterator iter = null;

      referenceDimensionArrayList = calcMetadata.getReferenceDimensions();
      iter = referenceDimensionArrayList.iterator();
      while (iter.hasNext()) {
        Dimension dimension = (Dimension) iter.next();
        dimSchemaName = dimension.getSchema().getName();
        dimName = dimension.getName();
        // Each reference dimension is looked up by name in the same loaded schema as the base
        // dimension.
        Dimension refDimension = schema.findDimension(dimName);
        referenceDimensions.add(refDimension);
      }
    }

    // cube
    if (calcMetadata.getCube() != null) {
      String cubeSchemaName = calcMetadata.getCube().getSchema().getName();
      String cubeName = calcMetadata.getCube().getName();
      // The schema is only still null here when the metadata has no base dimension; the cube's own
      // schema name is used then.
      if (schema == null) {
        schema = new Schema(cubeSchemaName);
        new OLAPMetadataReader(database, schema).loadMetadata();
      }
      cube = schema.findCube(cubeName);
    }
  }

  public Component getParentComponent() {
    return parent;
  }

  public void setParentComponent(Component newParent) {
    this.parent = newParent;
  }

  public Database getDatabase() {
    return database;
  }

  public Cube getCube() {
    return cube;
  }

  public Dimension getTimeDimension() {
    return timeDimension;
  }

  public Dimension getBaseDimension() {
    return baseDimension;
  }

  /**
   * Returns false for null or any object that is not a Dimension.
   */
  public boolean isTimeDimension(Object dim) {
    boolean isTimeDim = false;
    if (dim instanceof Dimension) {
      isTimeDim = ((Dimension) dim).isTime();
    }
    return isTimeDim;
  }

  public List<Dimension> getReferenceDimensions() {
    return referenceDimensions;
  }

  /**
   * Returns a new empty list when no cube was resolved; otherwise it returns whatever the cube
   * gives for its dimensions.
   */
  public List<Dimension> getCubeDimensions() throws SQLException {
    List<Dimension> referenceDimensionArrayList = new ArrayList<Dimension>();
    if (cube != null) {
      referenceDimensionArrayList = cube.getDimensions();
    }
    return referenceDimensionArrayList;
  }
}
