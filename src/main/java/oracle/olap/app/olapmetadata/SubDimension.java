/*
 * Base for named objects inside a dimension, keeping a back reference to it and a list of
 * attributes visible on the object. getID and toString both qualify the name with the dimension's,
 * for example level MONTH of TIME gives "TIME.MONTH".
 */
package oracle.olap.app.olapmetadata;

import java.util.ArrayList;
import java.util.List;

public abstract class SubDimension extends NamedObjectWithDesc {
	private Dimension dim;
	private List<DimensionAttribute> visibleAttrs;
	
	public SubDimension(Dimension dim, String name, String desc) {
		super(name, desc);
		this.dim = dim;
		this.visibleAttrs = new ArrayList<DimensionAttribute>();
	}

	public Dimension getDimension() {
		return dim;
	}
	
	public void addVisibleAttribute(DimensionAttribute attr) {
		this.visibleAttrs.add(attr);
	}
	
	public List<DimensionAttribute> getVisibileAttributes() {
		return this.visibleAttrs;
	}

	public String getID(){
		return getDimension().getName() + "." + getName();
	}
	
	@Override
	public String toString(){
		return dim.getName() + "." + getName();
	}

}
