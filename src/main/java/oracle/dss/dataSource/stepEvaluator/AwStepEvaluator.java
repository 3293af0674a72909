package oracle.dss.dataSource.stepEvaluator;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.StringTokenizer;

import oracle.dss.connection.common.ConnectionException;
import oracle.dss.dataSource.common.StepEvaluatorException;
import oracle.dss.datautil.OlapDmlUtil;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.OlapQDR;
import oracle.dss.selection.SelectionException;
import oracle.dss.selection.calcStep.CalcStep;
import oracle.dss.selection.calcStep.CalcValue;
import oracle.dss.selection.step.Step;
import oracle.dss.util.DefaultErrorHandler;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.ErrorHandlerCallback;
import oracle.dss.util.QDR;

/**
 * Evaluates steps against an analytic workspace through OLAP DML commands.
 */
public class AwStepEvaluator extends OlapDmlUtil implements
		ErrorHandlerCallback {

	/**
	 * evaluate(int, String) compares flags against these fields, and any other value runs the
	 * command without update or commit. The fields are not final, so reassigning one changes what
	 * the flags mean.
	 */
	public static int EVALUATE = 0;
	public static int COMMIT = 1;
	public static int UPDATE = 2;

	protected static final String OLAP_DML_FUNCTION = "BIB_C.ADDCALC";

	/**
	 * The error handler.
	 */
	private transient ErrorHandler m_errorHandler = new DefaultErrorHandler();

	private boolean m_bDebug = false;

	private Step m_step = null;

	private String m_strCurrentDirectoryAlias = "BIBAW";
	private String m_strDebugOutputFile = "DebugOutFile.txt";;
	private String m_strBIBeansOutputFile = "BIBeansOutFile.txt";;
	private String m_strAnalyticWorkspace = null;

	// constructor
	public AwStepEvaluator() {
		return;
	}

	// constructor
	public AwStepEvaluator(OlapDmlUtil olapDmlUtil) {
		setOlapDmlUtil(olapDmlUtil);
		return;
	}

	// constructor
	public AwStepEvaluator(Step step) {
		setStep(step);
		return;
	}

	/**
	 * The client calls this method to add an error handler.
	 * 
	 * @param errorHandler
	 *            the error hanlder receives notification when an error occurs.
	 */
	public void addErrorHandler(ErrorHandler errorHandler) {
		// Only one handler is held. Adding one replaces the previous handler, including the
		// default.
		m_errorHandler = errorHandler;
	}

	/**
	 * Removes the error handler.
	 */
	public void removeErrorHandler() {
		m_errorHandler = null;
	}

	/**
	 * Gets the error handler.
	 * 
	 * @return the ErrorHandler
	 */
	public ErrorHandler getErrorHandler() {
		return m_errorHandler;
	}

	/**
	 * Gets an instance of a step evaluator class. This method finds the
	 * constructor that takes a Step, and then creates a new AwStepEvaluator
	 * object with the specified step. The caller does not have to import the
	 * other AwStepEvaluator classes.
	 * 
	 * @param clazz
	 *            The AwStepEvaluator class.
	 * @param step
	 *            The Step object.
	 * @return the step evaluator object.
	 * @throws StepEvaluatorException
	 *             if unable to construct a step evaluator.
	 */
	public static AwStepEvaluator getEvaluatorInstance(Class clazz, Step step)
			throws StepEvaluatorException {
		AwStepEvaluator evaluator = null;

		Constructor constructor = null;

		try {
			// get the constructor
			constructor = clazz.getConstructor(Step.class);
		} catch (NoSuchMethodException e) {
			throw new StepEvaluatorException(e.getMessage(), clazz.getName(), e);
		}

		try {
			// invoke the constructor
			evaluator = (AwStepEvaluator) constructor.newInstance(step);
		} catch (Exception e) {
			throw new StepEvaluatorException(e.getMessage(), clazz.getName(), e);
		}

		return evaluator;
	}

	/**
	 * To test that the getStepEvaluator method found the correct step
	 * evaluator.
	 * 
	 * @param step
	 *            the Step object whose evaluator has been found
	 * @return true if this is the correct evaluator.
	 */
	public boolean isEvaluatorFound(Step step) {
		// Returns true only when the step names an evaluator class, that class can be built, and
		// the built evaluator holds a step equal to the given one. Any StepEvaluatorException
		// counts as not found.
		boolean bFound = false;
		if (step == null) {
			return false;
		}

		try {
			AwStepEvaluator evaluator = getStepEvaluator(step);

			if (evaluator != null) {
				Step parent = evaluator.getStep();
				if (parent != null) {
					bFound = (step.equals(parent));
				}
			}

		} catch (StepEvaluatorException e) {
			// no evaluator found
		}
		return bFound;
	}

	/**
	 * Get the OlapDmlUtil from this AwStepEvaluator.
	 * 
	 * @return this AwStepEvaluator as an OlapDmlUtil.
	 */
	public OlapDmlUtil getOlapDmlUtil() {
		return this;
	}

	/**
	 * Set the OlapDmlUtil for this AwStepEvaluator.
	 * 
	 * @param olapDmlUtil
	 *            The OlapDmlUtil for this AwStepEvaluator.
	 */
	public void setOlapDmlUtil(OlapDmlUtil olapDmlUtil) {
		// The argument is passed to copyFrom rather than stored, so getOlapDmlUtil returns this
		// evaluator itself.
		copyFrom(olapDmlUtil);
	}

	// analytic workspace name
	public void setAnalyticWorkspace(String strAnalyticWorkspace) {
		m_strAnalyticWorkspace = strAnalyticWorkspace;
	}

	// get analytic workspace name
	public String getAnalyticWorkspace() {
		// An explicit workspace name wins over the one carried by a CalcStep. With neither, the
		// result is null.
		String strAnalyticWorkspace = m_strAnalyticWorkspace;
		if (strAnalyticWorkspace == null) {
			// get from step
			Step step = getStep();
			if (step instanceof CalcStep) {
				strAnalyticWorkspace = ((CalcStep) step)
						.getAnalyticWorkspace();
			}
		}
		return strAnalyticWorkspace;
	}

	/**
	 * Gets the step evaluator object for the given step.
	 * 
	 * @return The step evaluator object, or null if the step has no evaluator
	 *         class.
	 * @throws StepEvaluatorException
	 *             if unable to get an AwStepEvaluator object.
	 */
	public static AwStepEvaluator getStepEvaluator(Step step)
			throws StepEvaluatorException {
		Class clazz = null;

		// get the step evaluator class
		try {
			clazz = step.getEvaluatorClass();
		} catch (SelectionException e) {
			throw new StepEvaluatorException(e.getMessage(), step.getClass().getName(), e);
		}

		// A step with no evaluator class yields null rather than an exception, so callers must
		// check for it.
		if (clazz == null) {
			return null;
		}

		// get the evaluator instance
		return getEvaluatorInstance(clazz, step);
	}

	/**
	 * Executes the AWStep, updates and commits the AW, and returns identifier
	 * of the AW.
	 * 
	 * @return Identifier of the AW with the step
	 * @exception ConnectionException
	 *                if unable to connect to the server
	 * @exception IOException
	 *                if unable to commit the AW
	 * @exception SQLException
	 *                if unable to execute the Command
	 * @exception MetadataManagerException
	 *                if unable to get data from the MetadataManager
	 */
	public String commit() throws ConnectionException, IOException,
			SQLException, MetadataManagerException {
		return evaluate(COMMIT);
	}

	/**
	 * Executes the AWStep and updates the AW.
	 * 
	 * @return Identifier of the AW with the step
	 * @exception ConnectionException
	 *                if unable to connect to the server
	 * @exception IOException
	 *                if unable to update the AW
	 * @exception SQLException
	 *                if unable to execute the Command
	 * @exception MetadataManagerException
	 *                if unable to get data from the MetadataManager
	 */
	public String update() throws ConnectionException, IOException,
			SQLException, MetadataManagerException {
		return evaluate(UPDATE);
	}

	/**
	 * Executes all of the AWSteps and returns identifier(s) of the AW(s).
	 * 
	 * @return Identifier(s) of the AW(s) with the steps
	 * @exception ConnectionException
	 *                if unable to connect to the server
	 * @exception IOException
	 *                if unable to evaluate the steps
	 * @exception SQLException
	 *                if unable to execute the Command
	 * @exception MetadataManagerException
	 *                if unable to get data from the MetadataManager
	 */
	public List evaluate(List calcSteps) throws ConnectionException,
			IOException, StepEvaluatorException, SQLException,
			MetadataManagerException {
		List ids = null;
		StringBuffer buf = null;

		StringBuffer sbAllCommands = new StringBuffer();

		// A null or empty list builds no command and returns null.
		if ((calcSteps != null) && (!calcSteps.isEmpty())) {
			Iterator iter = calcSteps.iterator();

			buf = new StringBuffer("show");
			buf.append(" ");
			buf.append(OLAP_DML_FUNCTION + "S");
			buf.append(" ");
			buf.append("(");

			while (iter.hasNext()) {
				CalcStep cs = (CalcStep) iter.next();

				// Each step overwrites the workspace name, so the combined command runs against
				// the workspace of the last step in the list.
				setAnalyticWorkspace(cs.getAnalyticWorkspace());

				// get the step evaluator class
				AwStepEvaluator evaluator = getStepEvaluator(cs);
				if (evaluator == null) {
					continue;
				}
				// Each step gets its own evaluator, built from the step's evaluator class and
				// sharing this evaluator's metadata manager services.
				evaluator.setMetadataManagerServices(getMetadataManagerServices());
				String cmd = evaluator.getOlapDMLcommand();
				sbAllCommands.append(cmd);
				// Every command, including the last, is followed by "-\n" before the whole block
				// is quoted.
				sbAllCommands.append("-\n");
			}

			// Single quotes inside the joined commands are escaped with a backslash first, because
			// getOlapDMLstring wraps its argument in quotes without escaping. With commands A and
			// B the result is "show BIB_C.ADDCALCS ('A-\nB-\n')", where -\n stands for those
			// literal characters.
			buf.append(getOlapDMLstring(replace(sbAllCommands.toString(),
					"'", "\\'")));
			buf.append(")");
		}

		if (buf != null) {
			// This leaves debug switched on for later calls on this evaluator too.
			setDebug(true);

			// evaluate the OLAP_DML Command
			ids = evaluate(EVALUATE, buf.toString());
		}
		return ids;
	}

	// get the Olap_DML command to handle NA
	public String getOlapDMLcommandNA() throws MetadataManagerException {
		String strCommand = null;

		// The step must be a CalcStep, or this cast throws.
		CalcStep step = (CalcStep) getStep();
		StringBuffer buf = new StringBuffer("show");
		buf.append(" ");
		buf.append(OLAP_DML_FUNCTION);
		buf.append(" ");
		buf.append("(");
		buf.append(getOlapDMLstring(getDimension()));
		buf.append(",");
		buf.append(" ");
		buf.append(getOlapDMLstring(step.getID()));
		buf.append(",");
		buf.append(" ");
		// The hierarchy list fills two argument positions, and getHierarchyList always returns NA.
		// The last two arguments are the literal NA.
		buf.append(getHierarchyList());
		buf.append(",");
		buf.append(" ");
		buf.append(getHierarchyList());
		buf.append(",");
		buf.append(" ");
		// Descriptions 0, 1 and 2 are passed in that order, and a missing description becomes NA.
		buf.append(getOlapDMLstring(getDescription(0)));
		buf.append(",");
		buf.append(" ");
		buf.append(getOlapDMLstring(getDescription(1)));
		buf.append(",");
		buf.append(" ");
		buf.append(getOlapDMLstring(getDescription(2)));
		buf.append(",");
		buf.append(" ");
		buf.append("NA");
		buf.append(",");
		buf.append(" ");
		buf.append("NA");
		buf.append(")");
		strCommand = (buf == null) ? null : buf.toString();
		return strCommand;
	}

	/**
	 * Executes the AWStep and returns identifier of the AW.
	 * 
	 * @return Identifier of the AW with the step
	 * @exception ConnectionException
	 *                if unable to connect to the server
	 * @exception IOException
	 *                if unable to evaluate the step
	 * @exception SQLException
	 *                if unable to execute the Command
	 * @exception MetadataManagerException
	 *                if unable to get data from the MetadataManager
	 */
	public String evaluate() throws ConnectionException, IOException,
			SQLException, MetadataManagerException {
		return evaluate(EVALUATE);
	}

	/**
	 * Executes the OLAP_DML command, updates the AW for UPDATE and COMMIT,
	 * commits the session for COMMIT, and returns Identifier(s) of the AW(s).
	 * 
	 * @return Identifier(s) of the AW(s) with the step(s)
	 * @exception ConnectionException
	 *                if unable to connect to the server
	 * @exception IOException
	 *                if unable to commit the AW
	 * @exception SQLException
	 *                if unable to execute the Command
	 * @exception MetadataManagerException
	 *                if unable to get data from the MetadataManager
	 */
	public List evaluate(int flag, String strCommand)
			throws ConnectionException, IOException, SQLException,
			MetadataManagerException {
		List ids = null;

		// Without a workspace name, either set explicitly or taken from a CalcStep, no command is
		// run at all and null is returned.
		String strAnalyticWorkspace = getAnalyticWorkspace();
		if (strAnalyticWorkspace != null) {
			// A failed attach is only logged, and the commands below still run.
			try {
				// attach to workspace
				attach(strAnalyticWorkspace, OlapDmlUtil.RO);
			} catch (Exception e) {
				String strMethodName = "evaluate";
				String strClassName = this.getClass().getName();
				getErrorHandler().log(e.getMessage(), strClassName,
						strMethodName);
			}

			// clear debug listener to start
			executeCommand("call BIB_E.CLEAR");

			// turn on debug for calc
			if (isDebug()) {
				executeCommand(getOlapDMLcommandDebug());
			}

			// A null command falls back to this evaluator's own getOlapDMLcommand.
			if (strCommand == null) {
				strCommand = getOlapDMLcommand();
			}

			// get output
			String ret = executeCommand(strCommand);

			// get the list of identifier(s)
			ids = getAnalyticWorkspaceIDs(ret);

			// update the AW
			if (flag == COMMIT || flag == UPDATE) {
				executeCommand("update");
			}

			if (flag == COMMIT) {
				// commit the session
				executeCommand("commit");
			}

			// turn off debug for calc
			if (isDebug()) {
				executeCommand(getOlapDMLcommandNoDebug());
			}
		}
		return ids;
	}

	public String evaluate(int flag) throws ConnectionException, IOException,
			SQLException, MetadataManagerException {

		List ids = evaluate(flag, null);
		// Because getAnalyticWorkspaceIDs reverses the lines, this returns the last identifier in
		// the command output. An empty or null list gives null.
		return (ids == null || ids.isEmpty()) ? null : (String) ids.get(0);
	}

	public String getDescription(int flag) {
		String strDescription = null;
		Step step = getStep();
		if (step != null) {
			strDescription = step.getDescription(flag);
		}
		return strDescription;
	}

	protected boolean isDebug() {
		return m_bDebug;
	}

	public void setDebug(boolean bDebug) {
		m_bDebug = bDebug;
	}

	public String getCurrentDirectoryAlias() {
		return m_strCurrentDirectoryAlias;
	}

	public void setCurrentDirectoryAlias(String strCurrentDirectoryAlias) {
		m_strCurrentDirectoryAlias = strCurrentDirectoryAlias;
	}

	public String getDebugOutputFile() {
		return m_strDebugOutputFile;
	}

	public void setDebugOutputFile(String strDebugOutputFile) {
		m_strDebugOutputFile = strDebugOutputFile;
	}

	public String getBIBeansOutputFile() {
		return m_strBIBeansOutputFile;
	}

	public void setBIBeansOutputFile(String strBIBeansOutputFile) {
		m_strBIBeansOutputFile = strBIBeansOutputFile;
	}

	/**
	 * The base class builds no command and returns null.
	 */
	public String getOlapDMLcommand() throws MetadataManagerException {
		return null;
	}

	public static String getOlapDMLstring(String strCommand) {
		StringBuffer buf = new StringBuffer();
		// Null or the text NA becomes the bare token NA, unquoted. Other text is wrapped in single
		// quotes as it stands.
		if (strCommand == null || strCommand.equals("NA")) {
			buf.append("NA");
		} else {
			buf.append("'");
			buf.append(strCommand);
			buf.append("'");
		}
		return buf.toString();
	}

	/**
	 * Get the Olap_DML command to debug this AW step
	 */
	protected String getOlapDMLcommandDebug(boolean bAll, boolean bBIBeans,
			boolean bOlapDML, boolean bFile, boolean bWebView, boolean bShow,
			String DirectoryAlias, String DebugFileName,
			String BIBeansFileName) {
		StringBuffer buf = new StringBuffer("call");
		buf.append(" ");
		buf.append("BIB_D.SETDEBUG");
		buf.append(" ");
		buf.append("(");
		// The argument positions are fixed: six yes/no switches, then the directory alias, the
		// debug file name and the BI Beans file name.
		buf.append(getOlapDMLstring((bAll) ? "yes" : "no"));
		buf.append(",");
		buf.append(getOlapDMLstring((bBIBeans) ? "yes" : "no"));
		buf.append(",");
		buf.append(getOlapDMLstring((bOlapDML) ? "yes" : "no"));
		buf.append(",");
		buf.append(getOlapDMLstring((bFile) ? "yes" : "no"));
		buf.append(",");
		buf.append(getOlapDMLstring((bWebView) ? "yes" : "no"));
		buf.append(",");
		buf.append(getOlapDMLstring((bShow) ? "yes" : "no"));
		buf.append(",");
		buf.append(getOlapDMLstring((DirectoryAlias != null) ? DirectoryAlias
				: "NA"));
		buf.append(",");
		buf.append(getOlapDMLstring((DebugFileName != null) ? DebugFileName
				: "NA"));
		buf.append(",");
		buf.append(getOlapDMLstring((BIBeansFileName != null) ? BIBeansFileName
				: "NA"));
		buf.append(")");
		return (buf == null) ? null : buf.toString();
	}

	// debug this AW step
	protected String getOlapDMLcommandDebug() {
		// turn on debug for calc (yes, yes, yes, yes, yes, no)
		return getOlapDMLcommandDebug(true, true, true, true,
				true, false, getCurrentDirectoryAlias(), getDebugOutputFile(),
				getBIBeansOutputFile());
	}

	// do not debug this AW step
	protected String getOlapDMLcommandNoDebug() {
		// turn off debug for calc (all no)
		return getOlapDMLcommandDebug(false, false, false, false,
				false, false, getCurrentDirectoryAlias(),
				getDebugOutputFile(), getBIBeansOutputFile());
	}

	protected CalcStep getCalcStep() {
		return (CalcStep) getStep();
	}

	protected String getOperand() throws MetadataManagerException {
		String strOperand = null;

		Step step = getStep();
		if ((step != null) && (step instanceof CalcStep)) {
			CalcStep calc = (CalcStep) step;
			CalcValue value = calc.getOperand();
			if (value != null) {
				Object object = value.getValue();
				if ((object instanceof QDR) || (object instanceof OlapQDR))
					strOperand = getStringValue((QDR) object);
			}
		}
		return (strOperand != null) ? strOperand : "NA";
	}

	protected String getOperand(boolean needConversion) throws MetadataManagerException {
		String strOperand = null;

		Step step = getStep();
		if ((step != null) && (step instanceof CalcStep)) {
			CalcStep calc = (CalcStep) step;
			CalcValue value = calc.getOperand();
			if (value != null) {
				Object object = value.getValue();
				if ((object instanceof QDR) || (object instanceof OlapQDR))
					strOperand = getStringValue((QDR) object, needConversion);
			}
		}
		return (strOperand != null) ? strOperand : "NA";
	}

	protected String getOperandDimension() throws MetadataManagerException {
		String strOperandDimension = null;

		Step step = getStep();
		if ((step != null) && (step instanceof CalcStep)) {
			CalcStep calc = (CalcStep) step;
			CalcValue value = calc.getOperandDimension();
			if (value != null) {
				String object = getStringValue(value);
				strOperandDimension = getDimension(object);
			}
		}
		return (strOperandDimension != null) ? strOperandDimension : "NA";
	}

	protected String getOperandHierarchy() throws MetadataManagerException {
		String strOperandHierarchy = null;

		Step step = getStep();
		if ((step != null) && (step instanceof CalcStep)) {
			CalcStep calc = (CalcStep) step;
			CalcValue value = calc.getOperandHierarchy();
			if (value != null) {
				String object = getStringValue(value);
				strOperandHierarchy = getHierarchy(object);
			}
		}
		return (strOperandHierarchy != null) ? strOperandHierarchy : "NA";
	}

	protected String getOperandLevel() throws MetadataManagerException {
		String strOperandLevel = null;

		Step step = getStep();
		if ((step != null) && (step instanceof CalcStep)) {
			CalcStep calc = (CalcStep) step;
			CalcValue value = calc.getOperandLevel();
			if (value != null) {
				String object = getStringValue(value);
				strOperandLevel = getLevel(object);
			}
		}
		return (strOperandLevel != null) ? strOperandLevel : "NA";
	}

	protected String getLeftOperand() throws MetadataManagerException {
		String strOperandLeft = null;

		Step step = getStep();
		if ((step != null) && (step instanceof CalcStep)) {
			CalcStep calc = (CalcStep) step;
			CalcValue value = calc.getLeftOperand();
			if (value != null) {
				strOperandLeft = getStringValue(value, true);
			}
		}
		return (strOperandLeft != null) ? strOperandLeft : "NA";
	}

	protected String getRightOperand() throws MetadataManagerException {
		String strOperandRight = null;

		Step step = getStep();
		if ((step != null) && (step instanceof CalcStep)) {
			CalcStep calc = (CalcStep) step;
			CalcValue value = calc.getRightOperand();
			if (value != null) {
				strOperandRight = getStringValue(value, true);
			}
		}
		return (strOperandRight != null) ? strOperandRight : "NA";
	}

	protected String getOperandPrior(boolean forceConvert)
			throws MetadataManagerException {
		String strOperandPrior = null;

		Step step = getStep();
		if ((step != null) && (step instanceof CalcStep)) {
			CalcStep calc = (CalcStep) step;
			CalcValue value = calc.getOperandPrior();
			if (value != null) {
				Object object = value.getValue();
				if ((object instanceof QDR) || (object instanceof OlapQDR))
					strOperandPrior = getStringValue((QDR) object, forceConvert);
			}
		}
		return (strOperandPrior != null) ? strOperandPrior : "NA";
	}

	protected String getOperandPost(boolean forceConvert)
			throws MetadataManagerException {
		String strOperandPost = null;

		Step step = getStep();
		if ((step != null) && (step instanceof CalcStep)) {
			CalcStep calc = (CalcStep) step;
			CalcValue value = calc.getOperandPost();
			if (value != null) {
				Object object = value.getValue();
				if ((object instanceof QDR) || (object instanceof OlapQDR))
					strOperandPost = getStringValue((QDR) object, forceConvert);
			}
		}
		return (strOperandPost != null) ? strOperandPost : "NA";
	}

	protected String getDimension() throws MetadataManagerException {
		String strDimension = null;

		Step step = getStep();
		if (step != null) {
			strDimension = getDimension(step.getDimension());
		}
		// Returns null rather than NA when there is no step. getOlapDMLstring turns that null into
		// NA.
		return strDimension;
	}

	protected String getOperandTimeDimension() throws MetadataManagerException {
		String strOperandTimeDimension = null;

		Step step = getStep();
		if ((step != null) && (step instanceof CalcStep)) {
			CalcStep calc = (CalcStep) step;
			strOperandTimeDimension = getDimension(getStringValue(calc.getOperandTimeDimension()));
		}
		return (strOperandTimeDimension != null) ? strOperandTimeDimension
				: "NA";
	}

	protected String getOperandTimeHierarchy() throws MetadataManagerException {
		String strOperandTimeHierarchy = null;

		Step step = getStep();
		if ((step != null) && (step instanceof CalcStep)) {
			CalcStep calc = (CalcStep) step;
			strOperandTimeHierarchy = getHierarchy(getStringValue(calc.getOperandTimeHierarchy()));
		}
		return (strOperandTimeHierarchy != null) ? strOperandTimeHierarchy
				: "NA";
	}

	protected String getOperandTimeLevel() throws MetadataManagerException {
		String strOperandTimeLevel = null;

		Step step = getStep();
		if ((step != null) && (step instanceof CalcStep)) {
			CalcStep calc = (CalcStep) step;
			strOperandTimeLevel = getLevel(getStringValue(calc.getOperandTimeLevel()));
		}
		return (strOperandTimeLevel != null) ? strOperandTimeLevel : "NA";
	}

	protected String getOperandDimMember(boolean forceConvert)
			throws MetadataManagerException {
		String strOperandDimember = null;

		Step step = getStep();
		if ((step != null) && (step instanceof CalcStep)) {
			CalcStep calc = (CalcStep) step;
			strOperandDimember = getStringValue(calc.getOperandDimMember(), forceConvert);
		}
		return (strOperandDimember != null) ? strOperandDimember : "NA";
	}

	protected String getOperandDimMember() throws MetadataManagerException {
		return getOperandDimMember(false);
	}

	protected String getOperandMemberType() throws MetadataManagerException {
		String strOperandMemberType = null;

		Step step = getStep();
		if ((step != null) && (step instanceof CalcStep)) {
			CalcStep calc = (CalcStep) step;
			strOperandMemberType = getStringValue(calc.getOperandMemberType());
		}
		return (strOperandMemberType != null) ? strOperandMemberType : "NA";
	}

	protected String getOperandPeriod() {
		String strOperandPeriod = null;

		// Unlike the operand getters above, this returns NA only when there is no step. With a
		// step present, a missing value comes back as whatever getStringValue gives for it.
		// getCalcStep throws if the step is not a CalcStep.
		CalcStep step = getCalcStep();
		if (step != null) {
			strOperandPeriod = getStringValue(step.getOperandPeriod());
		}
		return (step != null) ? strOperandPeriod : "NA";
	}

	protected String getOperandPeriods() {
		String strOperandPeriods = null;

		CalcStep step = getCalcStep();
		if (step != null) {
			strOperandPeriods = getStringValue(step.getOperandPeriods());
		}
		return (step != null) ? strOperandPeriods : "NA";
	}

	protected String getOperandStartPeriod() {
		String strOperandStartPeriod = null;

		CalcStep step = getCalcStep();
		if (step != null) {
			strOperandStartPeriod = getStringValue(step.getOperandStartPeriod());
		}
		return (step != null) ? strOperandStartPeriod : "NA";
	}

	protected String getOperandEndPeriod() {
		String strOperandEndPeriod = null;

		CalcStep step = getCalcStep();
		if (step != null) {
			strOperandEndPeriod = getStringValue(step.getOperandEndPeriod());
		}
		return (step != null) ? strOperandEndPeriod : "NA";
	}

	protected String getOperandReset() {
		String strOperandReset = null;

		CalcStep step = getCalcStep();
		if (step != null) {
			strOperandReset = getStringValue(step.getOperandReset());
		}
		return (step != null) ? strOperandReset : "NA";
	}

	protected String getOperandBases() throws MetadataManagerException {
		String strOperandBases = null;

		CalcStep step = getCalcStep();
		if (step != null) {
			strOperandBases = getStringValueQDRList(step.getOperandBases());
		}
		// Returns null, not NA, when there is no step.
		return strOperandBases;
	}

	/**
	 * Get Member Types list
	 */
	protected String getOperandMemberTypes() {
		String strOperandMemberTypes = null;
		StringBuffer output = null;

		CalcStep step = getCalcStep();
		if (step != null) {
			CalcValue valueList = step.getOperandMemberTypes();

			// loop through value list
			if (valueList != null) {
				List values = valueList.getValueList();
				String value;

				CalcValue cv = null;
				Iterator iter = values.iterator();
				while (iter.hasNext()) {
					cv = (CalcValue) iter.next();

					if (cv != null) {
						value = getStringValue(cv, false);

						// Null entries are skipped, and values are joined by "-\n" with no
						// trailing separator. For values A and B the result is "A-\nB". With no
						// values the result is null.
						if (output == null) {
							output = new StringBuffer(value);
						} else {
							output.append("-\n");
							output.append(value);
						}
					}
				}
			}
		}
		strOperandMemberTypes = (output != null) ? output.toString() : null;
		return strOperandMemberTypes;
	}

	protected String getHierarchyList() {
		String strHierarchyList = null;

		CalcStep step = getCalcStep();
		// Always NA, whatever the step.
		strHierarchyList = "NA";
		return strHierarchyList;
	}

	protected String getLevelList() {
		String strLevelList = null;

		CalcStep step = getCalcStep();
		strLevelList = "NA";
		return strLevelList;
	}

	protected Step getStep() {
		return m_step;
	}

	protected void setStep(Step step) {
		m_step = step;
		return;
	}

	// get list of IDs from Olap_DML command output
	protected List getAnalyticWorkspaceIDs(String message) {
		// Null output yields an empty list, never null. Lines reading "yes" or "no", in any case,
		// are dropped rather than taken as identifiers.
		LinkedList idList = new LinkedList();
		StringTokenizer tokenizer = null;

		if (message != null) {
			tokenizer = new StringTokenizer(message, "\n");

			while (tokenizer.hasMoreTokens()) {
				String strID = tokenizer.nextToken();
				if (!strID.equalsIgnoreCase("yes") && !strID.equalsIgnoreCase("no")) {
					// addFirst reverses the output order, so the last identifier line printed
					// comes first in the list. For output "X\nyes\nY" the list is [Y, X].
					idList.addFirst(strID);
				}
			}
		}
		return idList;
	}
}
