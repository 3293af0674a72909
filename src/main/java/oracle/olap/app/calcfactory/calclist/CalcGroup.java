/*
 * Groups calcs under a name and UI hint, with shared parameters and a time flag, and writes them
 * as a CalcGroup XML element.
 */
package oracle.olap.app.calcfactory.calclist;

import java.util.ArrayList;
import java.util.List;

public class CalcGroup {
	private List<Param> params;
	private String name;
	private String ui;
	private List<Calc> calcs;
	/**
	 * Starts false and is only ever raised by setTimeCalcs.
	 */
	public boolean isTimeCalcs = false;
	
	public CalcGroup(){
		params = new ArrayList<Param>();
		calcs = new ArrayList<Calc>();
	}
	public List<Param> getParams(){
		return params;
	}
	public void addParam(Param param){
		params.add(param);
	}

	public void setName(String name){
		this.name = name;
	}
	
	public void setUi(String ui){
		this.ui = ui;
	}
	public String getUi(){
		return ui;
	}
	/**
	 * YES or TRUE, in any case, sets the flag. Other values leave it unchanged, and null throws
	 * NullPointerException.
	 */
	public void setTimeCalcs(String timeCalcs){
		if(timeCalcs.equalsIgnoreCase("YES") || timeCalcs.equalsIgnoreCase("TRUE"))
			isTimeCalcs = true;
	}
	
	public boolean isTimeCalcs(){return isTimeCalcs;}
	
	public String getName(){
		return name;
	}
	
	public List<Calc> getCalcs(){
		return calcs;
	}
	
	public void addCalc(Calc calc){
		calcs.add(calc);
	}
	
	public String toXML(){
		return toXML(calcs);
	}
	
	/**
	 * Writes params first and then the given calcs in detailed form, so callers can emit a subset
	 * instead of all calcs; name and ui are written as given.
	 */
	public String toXML(List<Calc> toCalcs){
		StringBuffer sb = new StringBuffer();
		sb.append("  <CalcGroup name=\""+name+"\"\n");
		sb.append("        ui=\""+ui+"\">\n");
		for(Param param: params){
			sb.append(param.toXML());
		}
		for(Calc calc: toCalcs){
			sb.append(calc.toXML(true));
		}
		sb.append("  </CalcGroup>\n");
		return sb.toString();		
	}
}
