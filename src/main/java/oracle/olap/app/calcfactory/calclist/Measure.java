package oracle.olap.app.calcfactory.calclist;

/**
 * A measure named in a calculation file, and whether calculations are made for it.
 */
public class Measure {
	private String name;
	private boolean selected;

	public Measure(){
	}

	public Measure(String name, boolean selected){
		this.name = name;
		this.selected = selected;
	}

	public void setName(String name){this.name = name;}
	public String getName(){return name;}

	public void setSelected(boolean selected){this.selected = selected;}
	/**
	 * The XML attribute: only "true" or "yes", in any case, selects the measure.
	 */
	public void setSelected(String selected){
		// Null, or any other text such as "1", leaves the measure unselected. The binder picks
		// this overload for an XML attribute, because the value is a String.
		this.selected = selected != null
			&& (selected.equalsIgnoreCase("TRUE") || selected.equalsIgnoreCase("YES"));
	}
	public boolean isSelected(){return selected;}

	public String toXML(){
		StringBuffer sb = new StringBuffer();
		sb.append("  <Measure name=\""+name+"\"");
		// An unselected measure leaves the attribute out, which reads back as false, the field's
		// starting value.
		if(selected)
			sb.append(" selected=\"true\"");
		sb.append("/>\n");
		return sb.toString();
	}
}
