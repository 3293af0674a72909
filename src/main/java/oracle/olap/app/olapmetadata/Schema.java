/*
 * Holds the dimensions and cubes of one schema in insertion order, under an upper-cased schema
 * name. The find methods return the first case-insensitive match or null, and getNamedObject
 * builds on them to resolve dotted names such as DIM.LEVEL, DIM.HIER or CUBE.MEASURE.
 */
package oracle.olap.app.olapmetadata;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class Schema {
	private String schema;
	private List<Dimension> dimensions;
	private List<Cube> cubes;
	
	public Schema(String schema) {
		// For example "global" is stored as "GLOBAL"; a null name throws NullPointerException
		// here.
		this.schema = schema.toUpperCase();
		this.dimensions = new ArrayList<Dimension>();
		this.cubes = new ArrayList<Cube>();
	}
		
	public String getName() {
		return this.schema;
	}

	/**
	 * Dimension names win over cube names, and under a dimension a level wins over a hierarchy.
	 * For "UNITS_CUBE.SALES" with no dimension UNITS_CUBE, the cube is found and
	 * findMeasure("SALES") gives the result; parts past the second are ignored and unknown names
	 * give null.
	 */
	public NamedObjectWithDesc getNamedObject(String fullyQualifiedName){
		NamedObjectWithDesc desc = null;
		
		// Split name into parts, up to two.
		String[] parts = fullyQualifiedName.split("\\.");
		String part1 = null;
		String part2 = null;
		if (parts.length > 0) { part1 = parts[0]; }
		if (parts.length > 1) { part2 = parts[1]; }
		
		// If first part is a dimension or a cube
		if (part1 != null) {
			Dimension dim = this.findDimension(part1);
			if (dim == null) {
				// Is a cube
				Cube cube = this.findCube(part1);
				desc = cube;
				if (part2 != null && cube != null) {
					desc = cube.findMeasure(part2);
				}
			} else {
				// Is a dimension
				desc = dim;
				if (part2 != null) {
					DimensionLevel lev = dim.findLevel(part2);
					if (lev == null) {
						desc = dim.findHierarchy(part2);
					} else {
						desc = lev;
					}
				}
			}
		}
		
		return desc;		
	}
	
	public void addDimension(Dimension dimension) {
		this.dimensions.add(dimension);
	}
	
	/**
	 * Returns the live list, so changes by the caller change this schema.
	 */
	public List<Dimension> getDimensions() throws SQLException {
		return this.dimensions;
	}
	
	public void addCube(Cube cube) {
		this.cubes.add(cube);
	}
	
	public List<Cube> getCubes() throws SQLException {
		return this.cubes;
	}
	
	/**
	 * Linear scan; a null name never matches because equalsIgnoreCase(null) is false, so it
	 * returns null.
	 */
	public Dimension findDimension(String dimensionName) {
		for (Dimension dim : dimensions) {
			if (dim.getName().equalsIgnoreCase(dimensionName)) {
				return dim;
			}
		}
		return null;
	}
	
	public Cube findCube(String cubeName) {
		for (Cube cube : cubes) {
			if (cube.getName().equalsIgnoreCase(cubeName)) {
				return cube;
			}
		}
		return null;
	}
}
