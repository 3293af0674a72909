/*
 * Root model that holds calcs, calc groups, list-level params, measures and an optional comment,
 * and writes them as a CalcList XML document. addCalc links each calc back to this list. toXML can
 * leave out calcs or groups, and measures are written separately through getMeasureXML.
 */
package oracle.olap.app.calcfactory.calclist;

import java.util.ArrayList;
import java.util.List;

public class CalcList {
	private List<Calc> calcs;
	private List<CalcGroup> calcGroups;
	private List<Param> calcParams;
	private List<Measure> measures;
	private String comment;
	
	public CalcList(){
		calcs = new ArrayList<Calc>();
		calcGroups = new ArrayList<CalcGroup>();
		calcParams = new ArrayList<Param>();
		measures = new ArrayList<Measure>();
	}
	
	public void addMeasure(String name, boolean selected){
		measures.add(new Measure(name, selected));
	}
	public void addMeasure(Measure m){
		measures.add(m);		
	}
	public List<Measure> getMeasures(){
		return measures;
	}
	
	public void removeAllMeasures(){
		measures.clear();
	}
	
	/**
	 * True when any measure with that name is selected; with duplicate names, one selected entry
	 * is enough.
	 */
	public boolean isMeasureSelected(String name){
		for(Measure m: measures){
			if(m.getName().equals(name) && m.isSelected())
				return true;
		}
		return false;
	}
	
	/**
	 * Sets the back-reference before adding, so the calc can reach its list.
	 */
	public void addCalc(Calc calc){
		calc.setCalcList(this);
		this.calcs.add(calc);
	}
	
	public List<Calc> getCalcs(){
		return calcs;
	}

	public void addCalcGroup(CalcGroup calcGroup){
		calcGroups.add(calcGroup);
	}

	public List<CalcGroup> getCalcGroups(){
		return calcGroups;
	}

	public void removeAllCalcGroups(){
		calcGroups.clear();
	}
	
	public void addParam(Param param){
		calcParams.add(param);
	}
	public List<Param> getParams(){
		return calcParams;
	}
	
	public void setComment(String comment){this.comment = comment;}
	public String getComment(){return comment;}
	
	public String toXML(){
		return toXML(true, true);
	}
	
	/**
	 * Calcs use the short form. List-level params are written only together with the groups, after
	 * them. The comment goes inside an XML comment as is.
	 */
	public String toXML(boolean includeCalcs, boolean includeCalcGroups){
		StringBuffer sb = new StringBuffer();
		sb.append("<CalcList>\n");
		if(comment != null){
			sb.append("  <!--");
			sb.append(comment);
			sb.append("  -->\n");
		}
		if(includeCalcs){
			for(Calc calc: calcs){
				sb.append(calc.toXML());
			}
		}
		if(includeCalcGroups){
			for(CalcGroup calcGroup: calcGroups){
				sb.append(calcGroup.toXML());
			}
			for(Param param: calcParams){
				sb.append(param.toXML());
			}
		}
		sb.append("</CalcList>\n");
		return sb.toString();
	}
	
	/**
	 * Joins each measure's fragment with no wrapping element, giving an empty string when there
	 * are no measures.
	 */
	public String getMeasureXML(){
		StringBuffer sb = new StringBuffer();
		for(Measure measure: measures){
			sb.append(measure.toXML());
		}
		return sb.toString();
		
	}
}
