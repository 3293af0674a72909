/*
 * Holds name and description strings plus an optional comment for a calc's naming. They can be set
 * directly or by rule name and are written as a CalcNameFormat element.
 */
package oracle.olap.app.calcfactory.calclist;

public class CalcNameFormat{
	private String name;
	private String description;
	private String shortDescription;
	private String longDescription;
	private String comment;
	
	
	public void setName(String name){
		this.name = name;
	}
	public String getName(){
		return name;
	}
	public void setDescription(String description){
		this.description = description;
	}
	public String getDescription(){
		return description;
	}
	public void setShortDescription(String sdesc){
		this.shortDescription = sdesc;
	}
	public String getShortDescription(){
		return shortDescription;
	}
	public void setLongDescription(String ldesc){
		this.longDescription = ldesc;
	}
	public String getLongDescription(){
		return longDescription;
	}
	
	public void setComment(String comment){
		this.comment = comment;
	}
	public String getComment(){
		return comment;
	}	
	
	/**
	 * Matches the rule name, in any case, against name, description, shortDescription and
	 * longDescription. Unknown names are ignored, comment cannot be set this way, and the rule
	 * name must not be null.
	 */
	public void setRule(String name, String value){
		if(name.equalsIgnoreCase("name"))
			this.name = value;
		if(name.equalsIgnoreCase("description"))
			this.description = value;
		if(name.equalsIgnoreCase("shortDescription"))
			this.shortDescription = value;
		if(name.equalsIgnoreCase("longDescription"))
			this.longDescription = value;
	}
	/**
	 * The comment goes in an XML comment before the element. Each attribute passes through
	 * Calc.escapeAttr, so an unset field is written as "null".
	 */
	public String toXML(){
		StringBuffer sb = new StringBuffer();
		if(comment != null)
			sb.append("<!-- "+ comment + "-->\n");
		sb.append("    <CalcNameFormat");
		sb.append("       name=\""+Calc.escapeAttr(name)+"\"\n");
		sb.append("          description=\""+Calc.escapeAttr(description)+"\"\n");
		sb.append("          longDescription=\""+Calc.escapeAttr(longDescription) +"\"\n");
		sb.append("          shortDescription=\"" +Calc.escapeAttr(shortDescription)+"\"");
		sb.append("/>");
		return sb.toString();
	}
	
}
