/*
 * Describes one calculation (name, expression, type, UI hint, flags, name format) that belongs to
 * a CalcList, and serializes it to XML fragments. CalcList sets the back-reference when a Calc is
 * added, and CalcGroup writes calcs in the detailed form. Equality and hash use only the name, so
 * the name must be set before either is used or the Calc goes into a hashed collection.
 */
package oracle.olap.app.calcfactory.calclist;

import java.util.ArrayList;
import java.util.List;

public class Calc {
	private String name;
	private String expression;
	private String type;
	private String ui;
	private boolean selected;
	private boolean hasEditor;
	private CalcNameFormat calcNameFormat;
	private CalcList calcList;
	private List<CalcDependent> calcDependencies;
	public Calc(){
		setCalcDependencies(new ArrayList<CalcDependent>());
	}
	
	/**
	 * Context, parse, default and doc values are accepted but not stored, and getContext and
	 * getParse return null.
	 */
	public void setContext(String context) {
	}

	public void addParse(Parse parse) {
	}

	public void setDefault(String default1) {
	}

	public void setDoc(String doc) {
	}


	public String getContext() {
		return null;
	}

	public List<Parse> getParse(){
		return null;
	}

	public void setCalcList(CalcList calcList) {
		this.calcList = calcList;
	}	
	
	public CalcList getCalcList(){return calcList;}
	
	public void setName(String name){this.name = name;}
	public String getName(){return name;}
	
	public void setUi(String ui){this.ui = ui;}
	public String getUi(){return ui;}
	
	/**
	 * Case-insensitive prefix test: a type of "time_period" or "TIME" gives true, while null or
	 * "Lag time" gives false.
	 */
	public boolean isTime(){
		if(type != null && type.toUpperCase().startsWith("TIME")){
			return true;
		}
		return false;
	}
	
	public void addCalcNameFormat(CalcNameFormat calcNameFormat){
		this.calcNameFormat = calcNameFormat;
	}
	
	public void setCalcNameFormat(CalcNameFormat calcNameFormat){
		this.calcNameFormat = calcNameFormat;
	}
	public CalcNameFormat getCalcNameFormat(){
		return calcNameFormat;
	}
	
	public void setExpression(String expression){this.expression = expression;}
	public String getExpression(){return expression;}
	
	public void setType(String type){this.type = type;}
	public String getType(){return type;}
	
	/**
	 * Only "yes" or "true", in any case, set the flag. Any other value, including null, leaves it
	 * unchanged, so this setter cannot clear it.
	 */
	public void setHasEditor(String hasEditor){
		if(hasEditor != null && (hasEditor.equalsIgnoreCase("yes") || hasEditor.equalsIgnoreCase("true"))){
			this.hasEditor = true;
		}
	}
	public boolean getHasEditor(){return hasEditor;}
	
	public void setSelected(boolean selected){this.selected = selected;}
	/**
	 * Same rule as setHasEditor; use the boolean overload to clear the flag.
	 */
	public void setSelected(String selected){
		if(selected != null && (selected.equalsIgnoreCase("yes") || selected.equalsIgnoreCase("true"))){
			this.selected = true;
		}
	}
	public boolean isSelected(){return selected;}
	
	public String toXML(){
		return toXML(false);
	}
	/**
	 * false gives a short element with the name and an optional nested CalcNameFormat. true gives
	 * a self-closing element with type, selected only when set, ui only when non-empty, and
	 * expression.
	 */
	public String toXML(boolean detailed){
		StringBuffer sb = new StringBuffer();
		if(detailed != true){
			sb.append("  <Calc name=\""+escapeAttr(name)+"\">\n");
			if(calcNameFormat != null){
				sb.append("    "+calcNameFormat.toXML() +"\n");
			}
			sb.append("  </Calc>\n");
		} else {
			sb.append("    <Calc name=\""+escapeAttr(name)+"\" type=\""+escapeAttr(type)+"\"");
			if(selected)
				sb.append(" selected=\"true\"");
			sb.append("\n");
			if(ui != null && ui.length() >0)
				sb.append("          ui=\""+escapeAttr(ui)+"\"\n");
			sb.append("          expression=\""+escapeAttr(expression)+"\"");
			sb.append("    />\n");
		}
		return sb.toString();
	}
	/**
	 * String.valueOf turns null into the text "null". "&" is replaced first so that entities added
	 * later are not escaped twice, e.g. a<"b" becomes a&lt;&quot;b&quot;.
	 */
	static String escapeAttr(String value){
		return String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;")
				.replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&apos;");
	}
	/**
	 * Matches any Calc, including subclasses, whose name equals this one; the other Calc's name
	 * must not be null.
	 */
	public boolean equals(Object inst){
		if(inst instanceof Calc){
			Calc c = (Calc)inst;
			if(c.name.equals(name))
				return true;
		} 
		return false;
	}
	/**
	 * Agrees with equals since both use only the name; throws NullPointerException when the name
	 * is null.
	 */
	public int hashCode(){
		return name.hashCode();
	}

	public List<CalcDependent> getCalcDependencies() {
		return calcDependencies;
	}

	public void setCalcDependencies(List<CalcDependent> calcDependencies) {
		this.calcDependencies = calcDependencies;
	}
	
	public void addCalcDependent(CalcDependent calcDependent){
		calcDependencies.add(calcDependent);
	}
}
