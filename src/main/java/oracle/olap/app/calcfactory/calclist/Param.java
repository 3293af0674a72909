/*
 * A named, typed parameter that offers a list of Items, with an editable flag and a current
 * default kept apart from the loaded one, written as a Param element.
 */
package oracle.olap.app.calcfactory.calclist;

import java.util.ArrayList;
import java.util.List;

public class Param {
	private List<Item> items;
	private String type;
	private String name;
	/**
	 * Starts true, so a Param is editable unless setEditable is given NO or FALSE.
	 */
	private boolean editable = true;
	private String initialDefaultValue;
	private String defaultValue;

	public Param(){
		items = new ArrayList<Item>();
	}
	public List<Item> getItems(){return items;}
	public void addItem(Item item){
		items.add(item);
	}
	public void setType(String type){this.type = type;}
	public String getType(){return type;}
	public void setName(String name){this.name = name;}
	public String getName(){return name;}
	
	/**
	 * Sets both the loaded and the current default. updateDefault changes only the current one, so
	 * getInitialDefault keeps the value from the last setDefault.
	 */
	public void setDefault(String def){
		this.initialDefaultValue = def;
		this.defaultValue = def; 
	}
	
	public void updateDefault(String def){
		this.defaultValue = def;
	}
	
	public String getDefault(){
		return defaultValue;
	}
	
	public String getInitialDefault(){
		return initialDefaultValue;
	}
	
	/**
	 * NO or FALSE clear the flag and YES or TRUE set it, in any case. Null and other values keep
	 * it unchanged.
	 */
	public void setEditable(String editable){
		if(editable != null){
			if(editable.equalsIgnoreCase("NO") || editable.equalsIgnoreCase("FALSE")){
				this.editable = false;
			}
			
			if(editable.equalsIgnoreCase("YES") || editable.equalsIgnoreCase("TRUE")){
				this.editable = true;
			}
		}
	}
	
	public boolean isEditable(){return editable;}
	
	/**
	 * Clears every item's flag, then sets it only on the same instance; an item not in the list
	 * leaves all flags cleared.
	 */
	public void setDefault(Item item){
		for(Item itm: items){
			itm.setDefault(false);
			if(itm == item ){
				itm.setDefault(true);
			}
		}
	}
	
	/**
	 * Writes the current default, not the loaded one, then each item on its own line.
	 */
	public String toXML(){
		StringBuffer sb = new StringBuffer();
		sb.append("  <Param type=\""+type+"\" name=\""+name+"\"");
		if(defaultValue != null){
			sb.append(" default=\""+defaultValue+"\"");
		}
		sb.append(">\n");
		if(items != null){
			for(Item item: items){
				sb.append("    "+item.toXML()+"\n");
			}
		}
		sb.append("  </Param>\n");
		return sb.toString();
	}
}
