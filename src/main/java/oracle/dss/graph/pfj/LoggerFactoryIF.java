package oracle.dss.graph.pfj;

/**
 * <p>Title: LoggerFactoryIF</p>
 * <p>Description: Factory for creating CategoryIF objects for a specific category.</p>
 */

public interface LoggerFactoryIF
{
	/** Debug level indicates that there is a problem in the code to be fixed. */
	public static final int DEBUG = 0;
	/** Information level indicates that the code is under the control of the developer. */
	public static final int INFO = 10;
	/** Warning level indicates that the problem is one which the end user can take action.
	 * <p>
	 * Example: the column that the data was retrieved from was not found in the results.
	 * </p>
	 */
	public static final int WARN = 20;
	/** Error level indicates that the graph can handle the problem and continue.
	 * <p>
	 * Example: the chart type is invalid so that graph defaulted to a BarChart.
	 * </p>
	 */
	public static final int ERROR = 30;

	/**
	 * Gets a instance of CategoryIF.
	 * @param moduleName the module to be logged.
	 * @return an instance of CategoryIF for <code>moduleName</code>
	 */
	public CategoryIF getInstance(String moduleName);

}
