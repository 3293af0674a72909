package oracle.olap.app.calcfactory.calclist;

/**
 * One expression of a dependent calculation, of a given type (such as the SQL expression), whose
 * {tokens} are replaced when the calculation is generated.
 */
public class CalcExpression {
	private String type;
	/**
	 * Kept with its {tokens} in place. They are replaced only when the calculation is generated.
	 */
	private String expression;

	public CalcExpression(){
	}

	public void setType(String type){this.type = type;}
	public String getType(){return type;}

	public void setExpression(String expression){this.expression = expression;}
	public String getExpression(){return expression;}
}
