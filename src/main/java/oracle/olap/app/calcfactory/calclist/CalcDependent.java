/*
 * A Calc that also collects CalcExpression objects and keeps its own CalcNameFormat. The
 * name-format methods are overridden to use this class's field, so calls through them never touch
 * the format held by Calc.
 */
package oracle.olap.app.calcfactory.calclist;

import java.util.ArrayList;
import java.util.List;

public class CalcDependent extends Calc {
	private List<CalcExpression> expressions = new ArrayList<CalcExpression>();
	private CalcNameFormat calcNameFormat;
	public void addCalcExpression(CalcExpression calcExpression){
		expressions.add(calcExpression);
	}

	public List<CalcExpression> getExpressions() {
		return expressions;
	}

	public void setExpressions(List<CalcExpression> expressions) {
		this.expressions = expressions;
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

}
