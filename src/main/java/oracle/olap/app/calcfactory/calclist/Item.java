/*
 * One selectable entry of a Param, with display text, expression, optional name and description,
 * and a default flag.
 */
package oracle.olap.app.calcfactory.calclist;

public class Item {
	private String text;
	private String expression;
	/**
	 * Raw default string as loaded, kept apart from defaultValue, which Param.setDefault(Item) may
	 * change later.
	 */
	private String initialDefaultValue;
	private boolean defaultValue;
	private String name;
	private String description;
		
	public Item(){}
	public void setText(String text){this.text = text;}
	public String getText(){return text;}
	
	public void setExpression(String expression){this.expression = expression;}
	public String getExpression(){return expression;}
	
	/**
	 * Derived from the raw string, so it still reports the loaded default after the flag changes;
	 * true only for yes or true, in any case.
	 */
	public boolean getInitDefault(){
		if((initialDefaultValue != null) && ((initialDefaultValue.equalsIgnoreCase("true")
			|| (initialDefaultValue.equalsIgnoreCase("yes")))))
			return true;
		return false;
	}
	/**
	 * Needs a non-null value, and anything other than yes or true clears the flag.
	 */
	public void setDefault(String def){
		this.initialDefaultValue = def;
		this.defaultValue = false;
		if((def.equalsIgnoreCase("true") || def.equalsIgnoreCase("yes"))){
			this.defaultValue = true;
		}
	}
	
	public void setDefault(boolean isDefault){this.defaultValue = isDefault;}
	public boolean isDefault(){return defaultValue;}
	
	public void setName(String name){this.name = name;}
	public String getName(){return name;}
	
	public void setDescription(String desc){this.description = desc;}
	public String getDescription(){return description;}
	
	/**
	 * Optional attributes appear only when set, e.g. text Year, expression Y and the default flag
	 * on give <Item text="Year" expression="Y" default="yes"/>.
	 */
	public String toXML(){
		StringBuffer sb = new StringBuffer();
		String isDefault = "";
		String name = "";
		if(this.name != null) name = " name=\""+this.name+"\"";
		String description = "";
		if(this.description != null) description = " description=\""+this.description+"\"";
		if(this.defaultValue) isDefault = " default=\"yes\"";
		sb.append("<Item text=\""+this.text+"\" expression=\""+this.expression+"\""+name+
				description+isDefault+"/>");
		
		return sb.toString();
	}
	
}
