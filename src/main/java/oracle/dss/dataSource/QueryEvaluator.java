package oracle.dss.dataSource;

import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.naming.Name;
import javax.naming.NameParser;
import javax.naming.directory.BasicAttributes;

import oracle.dss.bicontext.BISearchControls;
import oracle.dss.bicontext.BISearchResult;
import oracle.dss.calculation.client.MDDimensionCalc;
import oracle.dss.calculation.client.MDMeasureCalc;
import oracle.dss.connection.common.ConnectionException;
import oracle.dss.connection.server.ConnectionImpl;
import oracle.dss.dataSource.common.CloneException;
import oracle.dss.dataSource.common.CubeCursor;
import oracle.dss.dataSource.common.CursorInterfaceImpl;
import oracle.dss.dataSource.common.DimTree;
import oracle.dss.dataSource.common.DimensionalityChangedEvent;
import oracle.dss.dataSource.common.IllegalArgException;
import oracle.dss.dataSource.common.InvalidMetadataException;
import oracle.dss.dataSource.common.MainCubeCursor;
import oracle.dss.dataSource.common.MapSupport;
import oracle.dss.dataSource.common.MeasureStepEvaluator;
import oracle.dss.dataSource.common.Node;
import oracle.dss.dataSource.common.OLAPException;
import oracle.dss.dataSource.common.OLAPTransactionException;
import oracle.dss.dataSource.common.OutputMap;
import oracle.dss.dataSource.common.PropertySupport;
import oracle.dss.dataSource.common.QDRoverride;
import oracle.dss.dataSource.common.QueryEvent;
import oracle.dss.dataSource.common.QueryException;
import oracle.dss.dataSource.common.QueryState;
import oracle.dss.dataSource.common.QueryUtil;
import oracle.dss.dataSource.common.SelectionList;
import oracle.dss.dataSource.common.StepAnalyzer;
import oracle.dss.dataSource.common.StepEvaluatorException;
import oracle.dss.dataSource.stepEvaluator.AwXmlStepEvaluator;
import oracle.dss.dataSource.stepEvaluator.MeasureValueEvaluator;
import oracle.dss.dataSource.stepEvaluator.MemberStepEvaluator;
import oracle.dss.dataSource.stepEvaluator.NullStepEvaluator;
import oracle.dss.dataSource.stepEvaluator.StepEvaluator;
import oracle.dss.datautil.DataUtils;
import oracle.dss.datautil.OlapDmlUtil;
import oracle.dss.datautil.filter.DimensionMemberFilter;
import oracle.dss.datautil.persistence.MDPersistable;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDHierarchy;
import oracle.dss.metadataManager.common.MDMeasure;
import oracle.dss.metadataManager.common.MDObject;
import oracle.dss.metadataManager.common.MMUtilities;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.metadataManager.common.MetadataManagerServices;
import oracle.dss.metadataManager.server.MetadataManagerImpl;
import oracle.dss.metadataManager.server.drivers.MetadataDriver;
import oracle.dss.metadataUtil.PropertyBag;
import oracle.dss.selection.Selection;
import oracle.dss.selection.SelectionException;
import oracle.dss.selection.SortSpec;
import oracle.dss.selection.calcStep.AggregateCalcStep;
import oracle.dss.selection.calcStep.CalcStep;
import oracle.dss.selection.calcStep.CalcValue;
import oracle.dss.selection.calcStep.RankStep;
import oracle.dss.selection.calcStep.RelationshipShareStep;
import oracle.dss.selection.calcStep.TimeCalcStep;
import oracle.dss.selection.step.ConditionStep;
import oracle.dss.selection.step.DrillStep;
import oracle.dss.selection.step.InvalidStepArgException;
import oracle.dss.selection.step.MemberStep;
import oracle.dss.selection.step.NullStep;
import oracle.dss.selection.step.Step;
import oracle.dss.util.DataAccess;
import oracle.dss.util.MetadataMap;
import oracle.dss.util.QDR;
import oracle.dss.util.QDRMember;
import oracle.dss.util.Utility;
import oracle.dss.util.persistence.Persistable;
import oracle.express.ErrorDescription;
import oracle.express.ExpressServerException;
import oracle.express.TaskInterruptedException;
import oracle.express.aw.AWSourceExpressionFactory;
import oracle.express.olapi.data.full.ExpressDataProvider;
import oracle.express.spl.SPLExecutor;
import oracle.olapi.data.cursor.NoDataAvailableException;
import oracle.olapi.data.source.BooleanSource;
import oracle.olapi.data.source.CursorManagerSpecification;
import oracle.olapi.data.source.DataProvider;
import oracle.olapi.data.source.DateSource;
import oracle.olapi.data.source.NumberSource;
import oracle.olapi.data.source.Source;
import oracle.olapi.data.source.StringSource;
import oracle.olapi.data.source.UnmatchedInputsException;
import oracle.olapi.metadata.mdm.MdmMetadataProvider;
import oracle.olapi.transaction.NotCommittableException;
import oracle.olapi.transaction.NotPreparedException;
import oracle.olapi.transaction.Transaction;
import oracle.olapi.transaction.TransactionInactiveException;

/**
 * This class evaluates everything except selection. It evaluates all steps, cursors managers, etc. 
 * It also allow for full cursors, partial cursors and null cursors.
 */
public abstract class QueryEvaluator implements QueryEvaluatorInterface
{
	private static final boolean DEBUG = false; 
	/**
	 * DATABODY and PAGE index the cursor manager arrays: slot 0 for the data-body cube, slot 1 for
	 * the page cube.
	 */
	protected static int DATABODY = 0;
	protected static int PAGE = 1;

	// Separators used in the writeback result lines
	private static String WB_INV_SEPARATOR = "<V>";
	private static String WB_ERR_SEPARATOR = "<Q>";
	private static String WB_BAV_SEPARATOR = "<B>";
	private static String WB_ACQ_SEPARATOR = "<A>";
	protected static int SQLCounter = 0;

	// Server definitions
	/**
	 * The <code>SPLExecutor</code> used to execute the SPL commands.
	 */
	protected transient SPLExecutor m_SPLExecutor = null;
	/**
	 * The <code>Cubes</code> object that store the templates generated from the selection.
	 */
	protected transient Cubes m_cubes = null;
	/**
	 * The <code>QueryServer</code> that controls the query request.
	 */
	protected transient QueryServer m_query = null;
	/**
	 * The <code>OutputMap</code> object that specifies the metadata and caching of the query results.
	 */
	protected transient OutputMap m_outputMap = null;
	/**
	 * The <code>QueryCursorManager</code> objects that control the server access to the target.
	 */
	protected transient QueryCursorManager[] m_oldManagers = null;
	/**
	 * The <code>CubeCursor</code> that is used by the <code>QueryDataAccess</code> to traverse the data.
	 * The QueryDataAccess object as well as the <code>DataAccess</code> object provides the navigation and
	 * data access for the query user.
	 */
	private CubeCursor m_cubeCursor = null;
	/**
	 * Keeps track of the historical query operations for backtracking.
	 */
	protected QueryState m_queryState = null;
	/**
	 * The suppression type for the file.  Each type specifies a different suppression
	 * for the NA status.
	 */
	protected int[] m_suppressionState = null;
	/**
	 * The specification of the current page.
	 */
	protected MapSupport m_mapSupport = null;
	/**
	 * Force all actions to rebuild.  No special settings.
	 */
	protected boolean m_alwaysRebuild = false;
	/**
	 * Pages that are open but not supposed to acquire tuples.
	 */
	protected transient boolean m_noUpdate = false;
	/**
	 * Helps solve and debug issues about cursor manager openings and closings.
	 */
	private transient int m_cmReference = 0;
	/**
	 * Set when closing an old cursor manager throws; read by getCloseInvalid and isCMConsistent.
	 */
	private transient boolean m_cmCloseInvalid = false;
	// Need to keep to reuse object in other calls.
	protected transient Source m_measSel = null;

	// External definitions
	protected transient SourceManager m_sourceManager;
	protected transient boolean m_queryLocal = false;
	protected transient TransactionManager m_transactionManager = null;
	
	private transient OlapDmlUtil m_olapdmlutil = null;
	// lazy loading - cache AW Calculated Members
	private transient AwXmlStepEvaluator m_awXmlStepEvaluator = null;
	// used to prevent further evaluation of calc members during recursion
	protected transient boolean _isEvaluatingDimCalcSelection = false;
	
	/**
	 * m_useCalcMembers is only meaningful once _useCalcMembersEvaluated is true.
	 */
	private transient boolean m_useCalcMembers = false;
	private transient boolean _useCalcMembersEvaluated = false;
	
	/**
	 * Maps AW names to true once their calculated members were loaded. It is shared through the
	 * metadata root property "AW Calculated Members Loaded".
	 */
	private transient Hashtable m_AW2CMCache;
	
	/**
	 * Attach mode read from the MDM connection and then kept; "ro" means nothing is attached for
	 * writeback.
	 */
	private transient String m_attachModeForSession;
	protected boolean m_bBulkLoaded = false; // incremental loading
	/**
	 * -1 means each selection supplies its own availability.
	 */
	protected int m_nCalcMemberAvailableProperty = -1;
	
	/** Primary QueryEvaluator constructor.
	 *
	 * @param query The calling QueryServer.
	 * @param qs The previous QueryState for backtracking.
	 * @param suppressionState The suppression or filtering type.
	 * @param mapSupport The metadata specification.
	 * @param timeZoneID The recommended time zone.
	 * @see java.util.TimeZone
	 */
	public QueryEvaluator(QueryServer query, QueryState qs, int[] suppressionState, MapSupport mapSupport, String timeZoneID)
	{
		// Counts this evaluator on the query. cleanUp(true) takes it off again and logs when the
		// count goes negative.
		query.m_numQEvals++;
		m_query = query;
		m_transactionManager = new TransactionManager(query, timeZoneID);

		m_sourceManager = new SourceManager(query, this, timeZoneID);
		// Runs after both managers exist. A null qs leaves m_queryState null, so the evaluator
		// then reads and writes the query's own state.
		setQueryState(qs,suppressionState, mapSupport);
		setCalcMemberAvailableProperty(query.getCalcMemberAvailableProperty());
	}

	/**
	 * Resets the query state and other values on browse to a previous state.  Note a new 
	 * transaction may have been created by the previous call to switchTransaction.
	 * 
	 * @param qs The new query state.
	 * @param suppressionState The new suppression or filtering type.
	 * @param mapSupport The new metadata specification.
	 */
	public void setQueryState(QueryState qs, int[] suppressionState, MapSupport mapSupport)
	{
		// With a null qs the earlier state and map support stay as they were, but the suppression
		// state is always replaced, even by null. A failure while building the state is swallowed
		// and can leave a new state paired with the old map support.
		if (qs != null)
			try
			{
				m_queryState = new QueryState(qs.getSelections(), qs.getMeasures(), qs.getDimTree(), qs.getPropertySupport(),m_query);
				if (mapSupport != null)
					m_mapSupport = (MapSupport)mapSupport.clone();
			}
			catch (Exception e) {}
		m_suppressionState = suppressionState;
	}

	/**
	 * Used for creating and propagating the active transaction.
	 * 
	 * @return The currently active transaction
	 * 
	 * @throws OLAPTransactionException
	 */
	public Object getCurrentTransaction() throws OLAPTransactionException
	{
		return m_transactionManager.getCurrentTransaction();
	}
	
	/**
	 * Used by the bidi evaluators.
	 * 
	 * @return The top transaction
	 * 
	 * @throws OLAPTransactionException
	 */
	public Object getTopTransaction() throws OLAPTransactionException
	{
		try
		{
			return m_query.getConnectionImpl().getTransaction();
		}
		catch (ConnectionException e)
		{
			throw new OLAPTransactionException(e.getMessage(), e);
		}
	}
	
	/**
	 * Used by the Query Server.
	 * 
	 * @throws OLAPTransactionException
	 */
	public void revertToInitialTransaction() throws OLAPTransactionException
	{
		m_transactionManager.revertToInitialTransaction();
	}
	
	/**
	 * Allows the query to remove the cursor for the marked edge.
	 * 
	 * @param badEdges Edges that are marked.
	 */
	public void markBadEdges(int[] badEdges)
	{
	}

	/**
	 * Sets the current transaction.
	 * 
	 * @return The transaction.
	 * 
	 * @throws OLAPTransactionException
	 */
	public Object setEvaluatorTransaction() throws OLAPTransactionException
	{
		return m_transactionManager.forceCurrentTransaction(null);
	}

	/**
	 * Sets the current transaction.
	 * 
	 * @param tran The transaction.
	 * 
	 * @throws OLAPTransactionException
	 */
	public void setTransaction(Object tran) throws OLAPTransactionException
	{
		m_transactionManager.forceCurrentTransaction((Transaction)tran);
	}

	/**
	 * @undocumented
	 */
	public boolean rollbackTransaction() throws OLAPTransactionException
	{
		return false;
	}
	
	/**
	 * Return the measure and/or attribute sources.
	 * 
	 * @return The measure & attribute source or null.
	 * 
	 * @todo Fix for multiple measures
	 */
	public Object[] getSources()
	{
		if(m_cubes != null)
		{
			return m_cubes.getSources();
		}
		else 
			return null;
	}


	/**
	 * Get the SPLExecutor for this Query.  An SPLExecutor can be used to send SPL commands to the server.
	 * 
	 * @return The SPLExecutor.  (implementation may vary between OLAP providers.)
	 * 
 	 * @throws MetadataManagerException
	 */
	protected SPLExecutor getSPLExecutor() throws MetadataManagerException
	{
		// Created on first use and kept until cleanUp drops it.
		if (m_SPLExecutor == null)
			m_SPLExecutor = (SPLExecutor)m_query.getMetadataManagerImpl().getSPLExecutor(m_query.getDatabaseString());
		return m_SPLExecutor;
	}

	/**
	 * Adds escape characters to String suitable for AW command line.
	 * 
	 * @param strVal The string to format.
	 * 
	 * @return Reformated string appropriate for a command.
	 */
	protected String makeAWString(String strVal)
	{
		// The value lands inside the single-quoted argument of the writeback call built by submit,
		// so the quoting is nested. The result is wrapped in \' and every quote, backslash and
		// newline is escaped for both levels: a quote becomes \\\', a backslash becomes four
		// backslashes, and a newline becomes \\n. For it's the result is \'it\\\'s\'. strVal must
		// not be null.
		int strLen = strVal.length();
		String retString = "";
		char currChar;

		for (int i = 0; i < strLen; i++)
		{
			currChar = strVal.charAt(i);
			switch (currChar)
			{
				case '\'' : // single quote
					retString += "\\\\\\'";
					break;
				case '\\' : // back slash
					retString += "\\\\\\\\";
					break;
				case '\n' : // new line
					retString += "\\\\n";
					break;
				default :
					retString += currChar;
					break;			
			}
		}
		return "\\'" + retString + "\\'";
	}

	/**
	 * Returns a copy of the QDR whose string members are converted to local values.
	 * 
	 * @param qdr The QDR to convert.
	 * 
	 * @return The converted copy, or null if qdr is null.
	 */
	protected QDR getCleanQDR(QDR qdr)
	{
		// Works on a clone so the caller's QDR keeps its values. Only String members are mapped,
		// by the ID extracted from the dimension name.
		if (qdr == null)
			return qdr;
		QDR clean = (QDR)qdr.clone();
		Enumeration dims = clean.getDimensions();
		while (dims.hasMoreElements())
		{
			String dim = (String)dims.nextElement();
			QDRMember member = clean.getDimMember(dim);
			if (member != null && member.getData() instanceof String)
				member.setData(m_sourceManager.getLocalValue(MMUtilities._extractID(dim), (String)member.getData()));
		}
		return clean;
	}

	/**
	 * Writes back the given QDR overrides to the server.
	 * 
	 * @param qdrs The list of QDRoverride objects.
	 * 
	 * @return true if every value was written back.
	 * 
	 * @throws QueryException
	 */
	public boolean submit(List qdrs) throws QueryException
	{
		// Builds one writeback call for all QDRs of AW measures, and any entry with an unusable
		// value cancels the whole call. Entries of non-AW or unknown measures are skipped silently
		// and do not change the result.
		String res = "";
		int size = qdrs.size();
		String dmlValue = null;
		boolean success = true;
		if (m_olapdmlutil == null)
			m_olapdmlutil = new OlapDmlUtil(m_query.getMetadataManager());
		// Each value is appended as qdr=value followed by "-\n", and the last two characters are
		// cut before the quote is closed. Two entries give shw ___BI.WRITEBACK('a=1-\nb=2'.
		StringBuffer cmd = new StringBuffer("shw ___BI.WRITEBACK('");
		boolean doWriteback = false;
		for (int i = 0; i < size; i++)
		{
			// The cleaned copy is only used to build the command. Statuses are set on the caller's
			// objects in the list.
			QDRoverride qdr = (QDRoverride)getCleanQDR((QDRoverride)qdrs.get(i));
			String measureID = (String)qdr.getDimMember(qdr.getMeasureDim()).getData();
			try
			{
				MDMeasure measure = (MDMeasure)m_query.getMDObject("Unique ID", measureID, "Measure");
				if (measure != null && measure.isAWObject())
				{
					Object data = qdr.getData();
					boolean invalid = false;
					// Null data and an empty numeric string both leave an empty value after the
					// equals sign.
					if (data != null)
					{
						if ("String".equals(measure.getDataType()))
							dmlValue = makeAWString(data.toString());
						else if ("Double".equals(measure.getDataType()) || "Short".equals(measure.getDataType())
								|| "Float".equals(measure.getDataType()) || "Integer".equals(measure.getDataType()))
						{
							if (data instanceof Number)
								dmlValue = QueryUtilities.getDMLValueforWriteback(qdr.getData());
							else if (data instanceof String)
							{
								try
								{
									// An empty string gives an empty value, and anything
									// Double.valueOf rejects marks the entry invalid.
									if (((String)data).length() > 0)
										dmlValue = QueryUtilities.getDMLValueforWriteback(Double.valueOf((String)data));
									else
										dmlValue = "";
								}
								catch (NumberFormatException e)
								{
									invalid = true;
								}
							}
							else
								invalid = true;
						}
						else if ("Boolean".equals(measure.getDataType()))
							dmlValue = QueryUtilities.getDMLValueforWriteback(qdr.getData());
						else if ("Date".equals(measure.getDataType()))
						{
							if (data instanceof Date)
								dmlValue = QueryUtilities.getDMLValueforWriteback(qdr.getData());
							else
								invalid = true;
						}
						else if (data instanceof Number || data instanceof Boolean)
							dmlValue = data.toString();
						else
							dmlValue = makeAWString(data.toString());
					}
					else
						dmlValue = "";
					// Status 2 carries an invalid-datatype message; it is the same status
					// parseWritebackResult sets for <V> lines.
					if (invalid)
					{
						((QDRoverride)qdrs.get(i)).setWritebackStatus(2);
						((QDRoverride)qdrs.get(i)).setWritebackError(m_query.getQueryManager().getResourceString("Invalid datatype"));
						success = false;
						continue;
					}
					doWriteback = true;
					cmd.append(m_olapdmlutil.getStringValue(qdr) + "=" + dmlValue);
					cmd.append("-\n");
				}
			}
			catch (MetadataManagerException e)
			{
				throw new QueryException(e.getMessage(), e);
			}
			qdr.setQuery(m_query);
		}
		// One invalid entry cancels the writeback for every entry, and the method then returns
		// false.
		if (!success)
			doWriteback = false;
		if (doWriteback)
		{
			try
			{
				// Cutting two characters works because doWriteback is only true after at least one
				// entry was appended.
				String call = cmd.substring(0, cmd.length() - 2) + "'";
				// Positional arguments follow the values: validator, wait time, debug, commit.
				// Each absent argument becomes NA, except that a debug file adds two arguments,
				// TRUE and the quoted file name.
				if (m_query.getWritebackValidator() != null && !m_query.getWritebackValidator().equals(""))
					call = call + "," + "'" + m_query.getWritebackValidator() + "'";
				else
					call = call + "," + "NA";
				if (m_query.getWritebackWaitTime() > 0)
					call = call + "," + m_query.getWritebackWaitTime();
				else
					call = call + "," + "NA";
				if (m_query.getWritebackDebugFile() != null && m_query.getWritebackDebugFile().length() != 0)
					call = call + "," + "TRUE" + "," + "'" + m_query.getWritebackDebugFile() + "'";
				else
					call = call + "," + "NA";
				if (m_query.getWritebackIsCommitable())
					call = call + "," + "TRUE";
				else
					call = call + "," + "NA";
				call = call + ")";
				try
				{
					res = m_olapdmlutil.executeCommand(call);
				}
				catch (SQLException e)
				{
					// The writeback program may be missing: set it up and retry
					res = m_olapdmlutil.executeCommand("aw list");
					m_query.getErrorHandler().log("Submit writeback call:" + res, getClass().getName(), "submit");
					m_olapdmlutil.setupWritebackProgram(m_query.is10103());
					res = m_olapdmlutil.executeCommand(call);
				}
				try
				{
					// Only the last trailing newline is removed. A result of exactly 0 means every
					// entry was written; any other text is read line by line.
					if (res.endsWith("\n"))
						res = res.substring(0, res.lastIndexOf("\n"));
					if (res.equals("0"))
						return success;
					parseWritebackResult(res, qdrs);
					// Returns false even when every line only carries a status-1 message.
					return false;
				}
				catch (NumberFormatException e)
				{
					// This exception, and any OLAPException from parseWritebackResult, is caught
					// by the outer handler. That handler throws a new OLAPException under the same
					// message key.
					String formatMsg = MessageFormat.format(m_query.getQueryManager().getResourceString("submit failed: "), new String[] { res });
					throw new OLAPException(formatMsg, 1, e);
				}
			}
			catch (Exception e)
			{
				String formatMsg = MessageFormat.format(m_query.getQueryManager().getResourceString("submit failed: "), new String[] { res, e.getMessage() });
				throw new OLAPException(formatMsg, 1, e);
			}
		}
		return success;
	}

	/**
	 * Sets the writeback status and error of each QDR named in the server result.
	 * 
	 * @param res The server result, one line per QDR.
	 * @param qdrs The submitted QDRoverride objects.
	 */
	private void parseWritebackResult(String res, List qdrs) throws NumberFormatException, OLAPException
	{
		// Each line reads index, separator, message, separator, where the index is 1-based into
		// qdrs and every separator is three characters long. For 3<V>bad value<V>, the third entry
		// of the list gets status 2 and the error "bad value". <V> lines give status 2; <B>, <A>
		// and <Q> lines give status 1.
		StringTokenizer lines = new StringTokenizer(res, "\n");
		while (lines.hasMoreTokens())
		{
			String line = lines.nextToken().trim();
			if (line.endsWith(WB_INV_SEPARATOR))
			{
				int index = Integer.parseInt(line.substring(0, line.indexOf(WB_INV_SEPARATOR)));
				String msg = line.substring(line.indexOf(WB_INV_SEPARATOR) + 3, line.lastIndexOf(WB_INV_SEPARATOR));
				QDRoverride qdr = (QDRoverride)qdrs.get(index - 1);
				qdr.setWritebackStatus(2);
				qdr.setWritebackError(msg);
				continue;
			}
			if (line.endsWith(WB_BAV_SEPARATOR))
			{
				int index = Integer.parseInt(line.substring(0, line.indexOf(WB_BAV_SEPARATOR)));
				String msg = line.substring(line.indexOf(WB_BAV_SEPARATOR) + 3, line.lastIndexOf(WB_BAV_SEPARATOR));
				QDRoverride qdr = (QDRoverride)qdrs.get(index - 1);
				qdr.setWritebackStatus(1);
				qdr.setWritebackError(msg);
				continue;
			}
			if (line.endsWith(WB_ACQ_SEPARATOR))
			{
				int index = Integer.parseInt(line.substring(0, line.indexOf(WB_ACQ_SEPARATOR)));
				String msg = line.substring(line.indexOf(WB_ACQ_SEPARATOR) + 3, line.lastIndexOf(WB_ACQ_SEPARATOR));
				QDRoverride qdr = (QDRoverride)qdrs.get(index - 1);
				qdr.setWritebackStatus(1);
				qdr.setWritebackError(msg);
				continue;
			}
			// Every other line must use <Q>. A line with none of the separators makes substring
			// throw, and submit reports that as a failed submit.
			String indexStr = line.substring(0, line.indexOf(WB_ERR_SEPARATOR));
			String msg = line.substring(line.indexOf(WB_ERR_SEPARATOR) + 3, line.lastIndexOf(WB_ERR_SEPARATOR));
			int index = Integer.parseInt(indexStr);
			// Index -1 reports a failure of the whole call. It throws instead of marking an entry,
			// and lines after it are not read.
			if (index == -1)
			{
				String formatMsg = MessageFormat.format(m_query.getQueryManager().getResourceString("submit failed: "), new String[] { msg });
				throw new OLAPException(formatMsg, 1, new Exception());
			}
			QDRoverride qdr = (QDRoverride)qdrs.get(index - 1);
			qdr.setWritebackStatus(1);
			qdr.setWritebackError(msg);
		}
	}

	/**
	 * Whether the evaluator works in local mode.
	 * 
	 * @return true if query local mode is set or unique value mode is off.
	 */
	public boolean isLocalMode()
	{
		// Local mode also holds whenever unique value mode is off.
		return isQueryLocalMode() || !getSourceManager().isUniqueValueMode();
	}

	/**
	 * Whether calculated members may be used.  The value is read once and cached.
	 * 
	 * @return true if calculated members are allowed.
	 */
	public boolean getCalcMembersAllowed()
	{
		// Read on the first call and cached for the life of the evaluator. The root property is
		// only consulted when is102 is true; otherwise the answer is false.
		boolean allowed = false;
		if (_useCalcMembersEvaluated)
			allowed = m_useCalcMembers;
		else
		{
			if (m_query.is102())
			{
				Boolean value = (Boolean)m_query.getMetadataManager().getMDRoot().getObjPropertyValue("Use Calculated Members");
				if (value != null)
					allowed = value.booleanValue();
			}
			m_useCalcMembers = allowed;
			_useCalcMembersEvaluated = true;
		}
		return allowed;
	}

	/**
	 * Writes back in the QueryState to the server.
	 * 
	 * @return true if the input map is missing one or more of the metadata type or fewer ids are returned that expected.
	 * This only covers unique ids and does not cover ChildCount.
	 * 
	 * @throws QueryException
	 */
	public boolean repairMissingLevelInfo() throws QueryException
	{
		return false;
	}

	/**
	 * Replaces the metadata object with those expected form the results of the cursor. This is used 
	 * during drill across.
	 *
	 * @param sel The Selection object associated with the drill across request.
	 * 
	 * @return A new Selection with the drill across members from the metadata.
	 * 
	 * @throws QueryException
	 */
	public Selection repairMissingLevelInfo(Selection sel) throws QueryException
	{
		return null;
	}

	/**
	 * Replaces the metadata object with those expected form the results of the cursor. 
	 * 
	 * @param step The Step object associated with the drill across request.
	 * 
	 * @return The new drill across step
	 * 
	 * @throws QueryException
	 */
	public Step repairMissingLevelInfo(Step step) throws QueryException
	{
		return null;
	}

	/**
	 * Returns the OLAPI data provider for this Query.
	 * 
	 * @return the OLAPI data provider.
	 */
	public DataProvider getDataProvider() throws OLAPException
	{
		try
		{
			// Returns null without a metadata manager, and callers such as clearCubes pass that
			// null on.
			if (m_query._getQueryManagerServer().isMetadataManagerNotAvailable())
				return null;
			DataProvider dp = (DataProvider)m_query.getConnectionImpl().getDataProvider();
			Object obj = m_query.getProperty("UseAWCalcFactory");
			boolean getUseAWCalcFactory = false;
			if(obj instanceof Boolean)
				getUseAWCalcFactory = ((Boolean)obj).booleanValue();
			// The AW source expression factory is installed only for is9205, UseAWCalcFactory set
			// to Boolean true, and an ExpressDataProvider. It stays on the provider, so later
			// calls find it and return at once.
			if(!m_query.is9205() || !getUseAWCalcFactory || !(dp instanceof ExpressDataProvider))
				return dp;
			else
			{
				ExpressDataProvider edp = (ExpressDataProvider)dp;
				if (edp.getSourceExpressionFactory() instanceof AWSourceExpressionFactory)
					return edp; 
				else
				{
					m_query.getMetadataManagerImpl().getMDObject("object_name", "", "Level");
					MdmMetadataProvider mp = null;
					// The express variant of the metadata provider hands out a new MDM provider;
					// any other provider is cast and used as it is.
					if(edp.getDefaultMetadataProvider() instanceof oracle.express.mdm.MdmMetadataProvider)
					    mp = ((oracle.express.mdm.MdmMetadataProvider)edp.getDefaultMetadataProvider()).getNewMdmMetadataProvider();
					else
					    mp = (MdmMetadataProvider)edp.getDefaultMetadataProvider();
					edp.setSourceExpressionFactory(new AWSourceExpressionFactory(edp, mp));
					return edp;
				}
				
			}
		}
		catch (Exception e)
		{
			// Every failure, including a class cast, becomes an OLAPException with code 3.
			throw new OLAPException(e.getMessage(), 3, e);
		}
	}

	/**
	 * Commits any changes made by the OLAPI transaction that can be finished.
	 *
	 * @throws OLAPException
	 */
	public void commit() throws OLAPException
	{
		// Without an SPL executor nothing is committed and no error is raised. UPDATE runs before
		// COMMIT: if COMMIT fails the message carries the UPDATE output, and if UPDATE fails it
		// carries null.
		SPLExecutor splExec = null;

		try
		{
			splExec = getSPLExecutor();
		}
		catch (MetadataManagerException e)
		{}

		if (splExec != null)
		{
			String res = null;

			try
			{
				res = splExec.executeCommand("UPDATE");
				res = splExec.executeCommand("COMMIT");
			}
			catch (ExpressServerException e)
			{
				String formatMsg = MessageFormat.format(m_query.getQueryManager().getResourceString("commit failed: "), new String[] { res });
				throw new OLAPException(formatMsg, 1, e);
			}
		}
	}

	/**
	 * Returns the internal SourceManager for this evaluator.
	 * 
	 * @return The SourceManger used to create sources for this evaluator.
	 */
	public SourceManager getSourceManager()
	{
		return m_sourceManager;
	}

	/**
	 * Increases the count of <code>CursorManager</code> objects opened for this evaluator.  
	 * This is helpful in finding any openings that remain open.
	 *
	 * @param i The increment.
	 */
	protected void incrementCMReference(int i)
	{
		m_cmReference += i;
	}

	/**
	 * Decreases the count of <code>CursorManager</code> objects opened for this evaluator.  
	 * This is helpful in finding any openings that remain open.
	 */
	protected void decrementCMReference()
	{
		m_cmReference--;
	}

	/**
	 * Gets the used reference counter.
	 * 
	 * @return The reference count.
	 */
	protected int getCMReference()
	{
		return m_cmReference;
	}

	/**
	 * Was the closing of the cursor invalid? Helpful in identifying openings that should not remain open.
	 * 
	 * @return Whether the cursor manager close was invalid or not.
	 */
	public boolean getCloseInvalid()
	{
		return m_cmCloseInvalid;
	}

	/**
	 * Sets the suppression state. This is submitted to the cube as well as the cursors.
	 */
	protected void setSuppressionState()
	{
		// When NA values are suppressed locally, the suppression state is never sent to the cube.
		if (!m_query.isNASuppressedLocally())
			getCubes().setSuppressionState(getSuppressionState());
	}

	/**
	 * Generates the cube and caches any information about the cube if needed later. This should be overridden
	 * to call the local or server cube generation function.
	 *
	 * @throws InvalidStepArgException
	 * @throws SelectionException
	 * @throws QueryException
	 * @throws MetadataManagerException
	 */
	public void generateCube() throws InvalidStepArgException, SelectionException, QueryException, MetadataManagerException
	{
		int realMeasureCount = 0;

		clearCubes();
		setSuppressionState();
		// defineCube reports whether the measure dimension is on the tree. If it is not, the raw
		// source of the first measure is used; if it is, the measure selection source with its
		// related columns joined.
		if (!defineCube(null, true, false, _wantsData()))
		{
			if (_wantsData())
				getCubes().setMeasure(getMeasureSource(getMeasures()[realMeasureCount]));
			else
				getCubes().setMeasure(null);
		}
		else
		{
			if (_wantsData())
				getCubes().setMeasure(_joinRelatedSources(getMeasSel()));
			else
				getCubes().setMeasure(null);
		}
	}

	/**
	 * Returns the query level measure existence or measure change record.
	 *
	 * @return The measures list as needed by this evaluator.
	 */
	protected String [] getMeasures() { 
		// Shared by the getters and setters below: without a private QueryState, the evaluator
		// works on the QueryServer's own state.
		if (m_queryState == null)
			return m_query.getMeasures();
		return m_queryState.getMeasures(); 
	}

	/**
	 * Sets the measure list using query or query evaluator level storage.
	 * 
	 * @param measure The measure array.
	 */
	protected void setMeasures(String [] measure) {
		if (m_queryState == null)
			m_query.setMeasureList(measure);
		else
			m_queryState.setMeasures(measure);
	}

	/**
	 * Pivots needs to be implement in each evaluator.  Note the CubeCursor pivoting
	 * requires a cubeCursor to exist, so be careful when designing the state requirements.
	 *
	 * @param sEdge The source dimension or edge.
	 * @param sPos The target dimension or edge.
	 * @param mode The pivot mode; 1 clears the source.
	 * @param tree The mondrian tree or null to use the server tree.
	 * 
	 * @return An array flagging the results of the pivot with the following indicies (true means changed):
	 * <ul>
	 * 	<li>0 - The pivot call results.
	 * 	<li>1 - Whether a page edge is involved.
	 * </ul>
	 * 
	 * @throws QueryException
	 */
	public boolean[] pivot(String sEdge, String sPos, int mode, DimTree tree) throws QueryException
	{
		TreeLocation[] tl = getTreeLocation(sEdge, sPos, tree);
		// An edge index of 2 or more means a page edge takes part. Mode 1 clears the source.
		return new boolean[] {pivot(tl[0].getEdgeLocation(), tl[0].getNodePosition(), tl[1].getEdgeLocation(), tl[1].getNodePosition(), (mode == 1)), 
				(tl[0].getEdgeLocation() >= 2 || tl[1].getEdgeLocation() >= 2)};
	}

	/**
	 * Pivots a dimension from one edge to another or clears the dimension is <code>clear</code>
	 * is true.
	 *
	 * @param srcEdge The start dimension on the "RAW" edge.
	 * @param srcPos The start position for the dimension.
	 * @param tgtEdge The end dimension on the "RAW edge.
	 * @param tgtPos The end dimension.
	 * @param clear Remove the source from the edge if true.
	 * 
	 * @return The success of the pivot or redimension call.
	 * 
	 * @throws QueryException
	 */
	public boolean pivot(int srcEdge, int srcPos, int tgtEdge, int tgtPos, boolean clear) throws QueryException
	{
		return getCubes().pivot(srcEdge, srcPos, tgtEdge, tgtPos, clear, false);
	}
	/**
	 * Swaps a dimension from one edge to another. 
	 * @param sEdge String specifying the reference dimension on the "RAW" edge.
	 * @param sPos String specifying the start dimension.
	 * @param tree the mondrian tree or null to use the server tree.
	 * @return boolean array specifying specifying the success of the swap and if edge1 or edge2 is a page edge.
	 * @throws QueryException
	 */
	public boolean[] swap(String sEdge, String sPos, DimTree tree) throws QueryException
	{
		TreeLocation[] tl = getTreeLocation(sEdge, sPos, tree);
		swap(tl[0].getEdgeLocation(), tl[0].getNodePosition(), tl[1].getEdgeLocation(), tl[1].getNodePosition());
		// The swap result is always reported as true.
		return new boolean[] {true, (tl[0].getEdgeLocation() >= 2 || tl[1].getEdgeLocation() >= 2)};
	}

	/**
	 * Rotates the given edges of the cubes.
	 * @param edge1 the first page edge
	 * @param edge2 the second page edge
	 * @return boolean specifying the success of the swap
	 * @throws QueryException
	 */
	public boolean swapEdges(int edge1, int edge2) throws QueryException
	{
		getCubes().rotate(edge1,edge2);
		return true;
	}
	
	private String getStringValue(CalcValue calcValue)
	{
		if (calcValue == null)
			return null;
		if (calcValue.getType() == String.class)
			return (String)calcValue.getValue();
		return null;
	}

	/**
	 * Removes a measure from the source manager's cache.
	 *
	 * @param id Unique ID of the measure.
	 */
	public void removeMeasure(String id)
	{
		getSourceManager().removeMeasure(id);				
	}

	/** Removes custom measure from the source manager's cache if it is a time series that no longer matches the required hierarchy.
	 * The changeTimeHierarchy method of the timecalcsteps takes the existing calculation and changes the session level
	 * dimension. So we must dirty the cache as a result.
	 *
	 * @param dimUUID Unique ID of the time dimension that needs to be changed.
	 *
	 * @param hierUUID The new unique ID of the hierarchy for the time series.
	 *
	 * @return Whether the change caused measures to be removed
	 */
	public boolean updateCustomMeasures(String dimUUID, String hierUUID)
	{
		// A cached custom measure is dropped when its time, share or rank dimension is dimUUID and
		// its hierarchy differs from hierUUID; one with no hierarchy is kept. A lookup error skips
		// only that measure.
		boolean doDimUpdate = false;


		if (getSourceManager().m_sourceCache != null)
		{
			Enumeration enu = getSourceManager().enumerateMeasures();

			while (enu.hasMoreElements())
			{
				String uniqueId = (String)enu.nextElement();

				try
				{
					MDMeasure m = (MDMeasure)m_query.getMDObject("Unique ID",uniqueId, "Measure");
					if (m != null && m instanceof MDPersistable)
					{
						Step stepDefinition = (Step)((MDPersistable)m).getPersistable();
						if (stepDefinition != null)
						{
							String curTimeDim = null, curTimeHier = null;

							// Update if a measure is a custom time series created from either:
							// 1. Time calculation directly, or 
							// 2. Share calc, or
							// 3. Rank Calc.
							if (stepDefinition instanceof TimeCalcStep)
								curTimeDim = getStringValue(((TimeCalcStep)stepDefinition).getTimeDimension());
							else if (stepDefinition instanceof RelationshipShareStep)
								curTimeDim = getStringValue(((RelationshipShareStep)stepDefinition).getShareDimension());
							else if (stepDefinition instanceof RankStep)
								curTimeDim = getStringValue(((RankStep)stepDefinition).getRankDimension());

							if (curTimeDim != null && curTimeDim.equals(dimUUID))
							{
								if (stepDefinition instanceof TimeCalcStep)
									curTimeHier = getStringValue(((TimeCalcStep)stepDefinition).getTimeHierarchy());
								else if (stepDefinition instanceof RelationshipShareStep)
									curTimeHier = getStringValue(((RelationshipShareStep)stepDefinition).getShareHierarchy());
								else if (stepDefinition instanceof RankStep)
									curTimeHier = getStringValue(((RankStep)stepDefinition).getRankHierarchy());
							}
							if (curTimeHier != null)
							{
								if (!curTimeHier.equals(hierUUID))
								{
									getSourceManager().removeMeasure(uniqueId);
									doDimUpdate = true;
								}
							}
						}
					}
				}
				catch (MetadataManagerException e) {}
			}
		}

		return doDimUpdate;
	}

	/**
	 * After operation query execution.
	 */
	public void reportAfterOperation()
	{
		QueryUtil.olapiOutput(m_query, "Total CursorManagers still open: " + getCMReference() + ".  Not closed due to server transaction error: " + getCloseInvalid());	
	}

	/**
	 * On close report.
	 * 
	 * @param q_evals The number of evaluators open.
	 * 
	 */
	public void reportOnClose(int q_evals)
	{
		if (!isCMConsistent())
			QueryUtil.olapiOutput(m_query, "Cursor Manager closing inconsistency!");
		if (q_evals > 0)
			QueryUtil.olapiOutput(m_query, "Query close: there are " + q_evals + " open Query Evaluators!");
		QueryUtil.olapiOutput(m_query, "Query close complete: Total CursorManagers still open: " + getCMReference() + ".  Not closed due to server transaction error: " + getCloseInvalid());	
	}

	/** Removes the custom measures that the steps, sorts and drill of the selection depend on.
	 * @param sel The selection to evaluate measure dependency change on.
	 * 
	 * @undocumented
	 */
	public void updateCustomMeasures(Selection sel) throws InvalidMetadataException
	{
		// Every step, sort step and drill step of the selection is scanned for dependent measure
		// IDs.
		if (sel != null)
		{
			for (int i = 0; i < sel.getCombinedStepCount(); i++)
				_cleanCustomMeasures(sel.getCombinedStep(i).getDependentIDs(m_query.getMeasureDimension()));

			SortSpec sortSpec = sel.getSortSpec();
			if (sortSpec != null)
			{
				for (int i = 0; i < sortSpec.getMemberSortStepCount(); i++)
					_cleanCustomMeasures(sortSpec.getMemberSortStepAt(i).getDependentIDs(m_query.getMeasureDimension()));
				for (int i = 0; i < sortSpec.getConditionSortStepCount(); i++)
					_cleanCustomMeasures(sortSpec.getConditionSortStepAt(i).getDependentIDs(m_query.getMeasureDimension()));
				if (sortSpec.getHierarchicalSortStep() != null)
					_cleanCustomMeasures(sortSpec.getHierarchicalSortStep().getDependentIDs(m_query.getMeasureDimension()));
			}

			DrillStep ds = sel.getDrillStep();
			if (ds != null)
				_cleanCustomMeasures(ds.getDependentIDs(m_query.getMeasureDimension()));
		}
	}

	private void _cleanCustomMeasures(Vector dependIDs)
	{
		// Only IDs of the PSR driver type are removed from the source cache.
		if (dependIDs != null && !dependIDs.isEmpty())
		{
			for (int i = 0; i < dependIDs.size(); i++)
			{
				String ref = (String)dependIDs.elementAt(i);
				String dtype = MMUtilities._getDriverType(ref);

				if (dtype != null && dtype.equals("PSR"))
					getSourceManager().removeMeasure(ref);
			}
		}
	}

	/**
	 * Get the dimension tree for this evaluator.
	 * @return the dimension tree field.
	 */
	protected DimTree getDimensionTree()
	{ 
		if (m_queryState == null)
			return m_query.getDimensionTree();
		return m_queryState.getDimTree(); 
	}

	/**
	 * Sets the dimension tree for this evaluator.
	 *
	 * @param tree The new tree.
	 * 
	 * @throws CloneNotSupportedException
	 * 
	 */
	protected void setDimensionTree(DimTree tree) throws CloneNotSupportedException
	{
		// A private state stores a clone, so later edits to tree do not reach it. The query stores
		// the tree itself.
		if (m_queryState == null)
			m_query.setDimensionTree(tree);
		else
			m_queryState.setDimTree((DimTree)tree.clone());
	}

	/**
	 * Get the selection list for this Query.
	 * @return the <code>QueryState</code>'s selection list.
	 */
	protected SelectionList getSelections() { 
		if (m_queryState == null)
			return m_query.m_selections;
		return m_queryState.getSelections(); 
	}

	/**
	 * Gets the property information for the evaluator.
	 *
	 * @return The property support object.
	 */
	protected PropertySupport getPropertySupport()
	{
		if (m_queryState == null)
			return m_query.getPropertySupport();
		return m_queryState.getPropertySupport();
	}

	/**
	 * Get the suppression type.
	 * @return The suppression type.
	 */
	protected int [] getSuppressionState() { 
		// A null state falls back to the query's suppression state.
		if (m_suppressionState == null)
			return m_query.getSuppressionState();
		return m_suppressionState; 
	}

	/**
	 * Get the <code>MapSupport</code> for this query evaluator. This support
	 * has the metadata characteristics for each dimension.
	 * 
	 * @return The MapSupport for this QueryEvaluator
	 */
	protected MapSupport getMapSupport() { 
		if (m_mapSupport == null)
			return m_query.getMapSupport();
		return m_mapSupport; 
	}
	/**
	 * This method can be used to keep track of how items are validated.
	 *
	 * @param validate The validation information, rebuild action, etc.
	 * 
	 * @throws CloneException
	 */
	protected void saveValidation(BitSet validate) throws CloneException
	{
	}
	/**
	 * Processes the validate bitset information and optionally creates a cube and gets the cursor.
	 * The cursor is only returned if validate has bit 6 set.
	 *
	 * @return Normally -1, or the result of getting the cursor for the cube.
	 *
	 * @param validate The validation information. Specifies rebuild, etc.
	 * @param cursor The dimensions or cursor information passed on to the cursor creation.
	 * @throws InvalidStepArgException
	 * @throws SelectionException
	 * @throws QueryException
	 * @throws MetadataManagerException
	 */
	public int createCubeAndCursor(BitSet validate, Object cursor) throws InvalidStepArgException, SelectionException, QueryException, MetadataManagerException
	{
		// Clearing the flag here means setAlwaysRebuild(true) forces a single rebuild. The next
		// updateCube takes the full path through this method, and later updates are incremental
		// again unless the flag is set again.
		m_alwaysRebuild = false;
		
		// Marks the query as needing rollback until setUpCursors or commit clears the flag.
		m_query.m_needsRollback = true;
		saveValidation(validate);
		if (!m_query._getQueryManagerServer().isMetadataManagerNotAvailable())
		{
			// AW attachment and calculated member evaluation run before the measure sources are
			// touched and the cube is built. Without a metadata manager both are skipped.
			attachAWsForWriteback();
			if(areCalculatedMembersBulkLoaded())
				evaluateCalculatedMembers();
			else
				evaluateCalculatedMembers(getQuery());
		}
		// The result is ignored here because the cube is always regenerated below.
		_touchMeasureSources(getMeasures(), getDimensionTree(), getSelections(), validate);
		if (!m_query._getQueryManagerServer().isMetadataManagerNotAvailable())
			setCubeCursor(getNewCubeCursor());

		DimTree tree = getDimensionTree();

		if (!m_query._getQueryManagerServer().isMetadataManagerNotAvailable())
		{
			getCubeCursor().setStateInfo(getMeasures(), getSelections(), tree, m_query.m_beforeState);
			generateCube();

			// Bit 6 asks for the cursor. The copy gets bits 7 and 8 set and bits 9 and 10 cleared,
			// which leaves the caller's BitSet unchanged; bit 7 makes getCursorForCube rebuild the
			// tuple steps.
			if (validate.get(6))
			{
				BitSet validate2 = new BitSet();
				validate2.or(validate);
				validate2.set(8);
				validate2.set(7);
				validate2.clear(10);
				validate2.clear(9);
				return getCursorForCube(tree, getSelections(), validate2, cursor);
			}
		}
		// Also returns -1 without a metadata manager, in which case no cube or cursor is built.
		return -1; 
	}

	/**
	 * Gets a new CubeCursor source.
	 * 
	 * @return The new CubeCursor
	 * 
	 * @throws QueryException
	 */
	public CubeCursor getNewCubeCursor() throws QueryException
	{
		CubeCursor cubeCursor = new MainCubeCursor(isEvaluateCursor(), getPropertySupport().getCurrentQDRPage(), m_query.getQueryManager());

		// The cursor uses unique values exactly when the evaluator is not in local mode.
		if (cubeCursor.getCursorInterface() instanceof CursorInterfaceImpl)
			((CursorInterfaceImpl)cubeCursor.getCursorInterface()).setUniqueValueMode(!isLocalMode(), m_sourceManager.getNewMetadataProvider());
		return cubeCursor;
	}

	/**
	 * Force the cube cursor and cube to rebuild each time an action workflow is called (an iteration).
	 * 
	 * @param alwaysRebuild True to remove all caching and history and rebuild.
	 */
	public void setAlwaysRebuild(boolean alwaysRebuild)
	{ 
		m_alwaysRebuild = alwaysRebuild;
	}

	/**
	 * Informs you whether the always rebuild method has been called.
	 * 
	 * @return Returns true if the always rebuild call has been called.
	 */
	public boolean isAlwaysRebuild()
	{
		return m_alwaysRebuild;
	}

	/**
	 * Adds metadata or attribute columns that can be joined based on the <code>NA</code> status to other
	 * source lists.
	 *
	 * @param msl The source with which the metadata sources need a join condition.
	 * @return The data source with related columns and a join condition. 
	 * @see Source#join(Source)
	 * @throws MetadataManagerException
	 * @throws OLAPException
	 * @throws QueryException
	 */
	protected Source _joinRelatedSources(Source msl) throws MetadataManagerException, OLAPException, QueryException
	{
		// When is92 is false or no metadata manager is available, only the extracted measure
		// selection is returned.
		if (!m_query.is92() || m_query._getQueryManagerServer().isMetadataManagerNotAvailable())
			return msl.extract();
		Source joined = msl.extract();

		// Check that major objects exist
		String[] measUUIDs = getMeasures();
		// No measures gives null, which generateCube passes on to setMeasure.
		if (measUUIDs == null || measUUIDs.length == 0)
			return null;
		MDMeasure[] mdms = new MDMeasure[measUUIDs.length];
		for (int g = 0; g < measUUIDs.length; g++)
			mdms[g] = (MDMeasure)m_query.getMDObject("Unique ID", measUUIDs[g], "Measure");

		// Get list of possible related measures for the loaded measure
		Enumeration rel = m_query.getDataMap().types();
		// qualify collects the type names that get an extra column, and boolClause the matching
		// sources, one per type.
		Vector qualify = new Vector(), boolClause = new Vector();

		while (rel.hasMoreElements())
		{
			String key = (String)rel.nextElement();

			// dataUnformatted is never joined as a related column.
			if (key.equals("dataUnformatted"))
				continue;

			String dataType = null;
			boolean possible = false;
			MDObject related = null;

			//Check for any of the data type matches between measure and related types
			for (int i = 0; i < mdms.length; i++)
			{
				// The first measure whose related object for this type is a non-Boolean measure
				// within its dimensionality fixes the data type for the type's column.
				related = mdms[i].getReferencedObject(key);		
				if (related != null && related instanceof MDMeasure && ((MDMeasure)related).getDataType() != null && !((MDMeasure)related).getDataType().equals("Boolean"))
				{
					if (_validateDimensionality(mdms[i], (MDMeasure)related))
					{
						possible = true;
						dataType = ((MDMeasure)related).getDataType();
						break;
					}
				}
			}
			if (possible)
			{
				Source other = null;
				related = null;
				// Walks the measures backwards and nests the conditionals, so the last measure's
				// source is the fallback and each earlier measure is tested before it. For
				// measures m0, m1 and m2 with related sources r0, r1 and r2, the result is: value
				// is m0 ? r0 : (value is m1 ? r1 : r2).
				for (int i = mdms.length - 1; i >= 0; i--)
				{
					related = mdms[i].getReferencedObject(key);		
					MDMeasure mdm = null;
	
					// A related measure of another data type, or one outside the dimensionality,
					// is replaced by a constant of the chosen type.
					if (related != null && related instanceof MDMeasure && dataType.equals(((MDMeasure)related).getDataType()))
					{
						if (_validateDimensionality(mdms[i], (MDMeasure)related))
							mdm = (MDMeasure)related;
					}

					// Get the source to use as a relationship check
					Source src;
					if (mdm == null)
						src = _getNASource(dataType);
					else
						src = getSourceManager().getSourceByID(mdm.getUniqueID());
						    
					Source orig = getSourceManager().getSourceByID(mdms[i].getUniqueID());
					// With is9206, the condition compares each value of msl with the measure
					// source as a constant. Otherwise both sides are compared as string sources.
					if (m_query.is9206()) {
						if (other == null)
							other = src;
						else
							other = _impliesWithCast(msl.value().eq(getDataProvider().createConstantSource(getSourceManager().getSourceByID(mdms[i].getUniqueID()))), dataType, src, other);
					}
					else {
						String naString = "NA " + (orig != null ? orig.getID() : "");

						if (other == null)
							other = src;
						else
							other = _impliesWithCast(_getNARemovedSource(joined, naString).eq(_getNARemovedSource(orig, naString)), dataType, src, other);
					}
				}
				boolClause.addElement(other);
				// Inserted at the front, so the extra cursor order lists the types in reverse of
				// the order their sources are joined.
				qualify.insertElementAt(key, 0);
			}
		}
		for (int i = 0; i < boolClause.size(); i++)
			joined = joined.join((Source)boolClause.elementAt(i));
		// Requires the cube cursor to be set; createCubeAndCursor and updateCube set it before the
		// cube is generated.
		m_cubeCursor.setExtraCursorOrder((String[])qualify.toArray(new String[qualify.size()]));
		return joined;
	}

	/**
	 * Converts the join condition into a string source if required.
	 * 
	 * @param join The join condition.
	 * @param naString The NA string representation.
	 * 
	 * @return The string source to be used.
	 * 
	 * @throws OLAPException
	 * 
	 * @undocumented
	 */
	private Source _getNARemovedSource(Source join, String naString) throws OLAPException
	{
		return join.toStringSource();
	}

	/**
	 * Returns a constant source representing the <code>NA</code> status.
	 * 
	 * @param dataType The data type for the constant source. 
	 * 
	 * @return The NA constant source.
	 * 
	 * @throws OLAPException
	 * 
	 * @undocumented
	 */
	private Source _getNASource(String dataType) throws OLAPException
	{
		// Each branch builds a constant of the requested type from an empty string, so it can
		// stand in either arm of implies next to sources of that type.
		Source derivedSource = null;

		if (dataType.equals("Date"))
		{
			DateSource cnst = getDataProvider().createConstantSource(new Date());
			derivedSource = cnst.plusDays(getDataProvider().createConstantSource("").toIntegerSource());
		}
		else if (dataType.equals("String"))
			derivedSource = getDataProvider().createConstantSource("");
		else
			derivedSource = getDataProvider().createConstantSource("").toIntegerSource();

		return derivedSource;
	}

	/**
	 * Takes the boolean and forces the casts as required
	 * 
	 * @param bool The boolean to use in a conditional. 
	 * @param dataType The data type of the source sources.
	 * @param comTrue The source used where the condition holds.
	 * @param comFalse The source used otherwise.
	 * 
	 * @return The Source to use in the query 
	 * 
	 * @undocumented
	 */
	private Source _impliesWithCast(BooleanSource bool, String dataType, Source comTrue, Source comFalse)
	{
		Source derivedSource = null;

		// Boolean never arrives here because _joinRelatedSources skips Boolean related measures.
		// Every type other than Date and String is treated as a number.
		if (dataType.equals("Date"))
			derivedSource = bool.implies((DateSource)comTrue, (DateSource)comFalse);
		else if (dataType.equals("String"))
			derivedSource = bool.implies((StringSource)comTrue, (StringSource)comFalse);
		else
			derivedSource = bool.implies((NumberSource)comTrue, (NumberSource)comFalse);

		return derivedSource;
	}

	/**
	 * Returns true if every dimension of the candidate measure is also a dimension of the requested measure.
	 * @param req Measure requested by user.
	 *
	 * @param alt Measure candidate for condition.
	 *
	 * @return Whether the measure parameter is valid.
	 *
	 * @throws MetadataManagerException
	 * 
	 * @undocumented
	 */
	private boolean _validateDimensionality(MDMeasure req, MDMeasure alt) throws MetadataManagerException
	{
		// A candidate with no dimensions is always valid. Dimensions are matched by unique ID
		// only; hierarchies are not compared.
		MDDimension[] req_dims = req.getDimensions();
		MDDimension[] alt_dims = alt.getDimensions();
		boolean valid = true;

		for (int j = 0; j < alt_dims.length; j++)
		{
			boolean exist = false;

			for (int k = 0; k < req_dims.length; k++)
			{
				// @todo!no hier check, but maybe should use role match
				if (alt_dims[j].getUniqueID().equals(req_dims[k].getUniqueID()))
				{
					exist = true;
					break;
				}
			}
			if (!exist)
				return false;
		}
		return valid;
	}

	/**
	 * If within edges. 
	 *
	 * @return The number of edges.
	 */
	public int getEdgeCount() { return getCubes().getEdgeSize(); }

	/**
	 * Flushes measures.
	 * @undocumented
	 */
	public void flushMeasures()
	{
		getSourceManager().flushMeasures();
	}

	/**
	 * Releases cached memory and any caches.
	 */
	public void deleteCaches()
	{
		getSourceManager().deleteCaches();
	}

	/**
	 * Cleans up just the cursor structures for this evaluator.
	 * 
	 *  @throws OLAPTransactionException
	 */
	public void cleanUpCursorStructures() throws OLAPTransactionException
	{
		setMeasSel(null);
		cleanUpCursorManagers();
	}

	/**
	 * Evaluates the restored selection list.
	 *
	 * @throws QueryException
	 * @throws MetadataManagerException
	 * @throws SelectionException
	 * @throws InvalidStepArgException
	 */
	public void evaluateRestoredQueryState() throws QueryException, MetadataManagerException, SelectionException, InvalidStepArgException
	{
		setCubeCursor(getNewCubeCursor());
		generateCube();
		commit(false);
	}

	/**
	 * Cleans up only created structures.
	 */
	public void cleanUpCreatedStructures()
	{
		getSourceManager().cleanUpCreatedSources();
	}

	/**
	 * Sets bit 4 on the update information.
	 *
	 * @param validate The update information bitset.
	 * @return The same bitset with bit 4 set
	 * @undocumented 
	 */
	protected BitSet setSearchForNulls(BitSet validate)
	{
		// Sets bit 4 on the given BitSet itself; the return value is the same object.
		validate.set(4);
		return validate;
	}


	/**
	 * Performs an update of the cube.
	 *
	 * @param sl The selections of the the query board.
	 * @param dimTree The edge index or the dimension name whose attributes are updated.
	 * @param validate The update information.
	 * @param cursor The dimensions or cursor information passed on to the cursor creation.
	 * 
	 * @return The state of the update, specifying rebuild, etc.
	 */
	public int updateCube(Selection[] sl, Object dimTree, BitSet validate, Object cursor) throws QueryException, InvalidStepArgException, MetadataManagerException, SelectionException
	{
		// origVal keeps the caller's bits for the incremental path. minVal is the full-rebuild
		// variant, with bits 1, 2 and 3 cleared and bit 4 set.
		BitSet origVal = (BitSet)validate.clone();
		BitSet minVal = new BitSet();
		minVal.or(validate);
		minVal.clear(1);
		minVal.clear(2);
		minVal.clear(3);
		minVal = setSearchForNulls(minVal);
	
		// A -1 from the rebuild is reported as -2. This lets callers tell a rebuild apart from an
		// incremental update that returns -1.
		if (m_alwaysRebuild)
		{
			int result = createCubeAndCursor(minVal, cursor);
			if (result == -1)
				return -2;
			return result;
		}
	
		// Always attach AW objects hit by this query
		attachAWsForWriteback();
	
		if(areCalculatedMembersBulkLoaded())
			evaluateCalculatedMembers();
		else
			evaluateCalculatedMembers(getQuery());
		
		m_query.m_needsRollback = true;
		saveValidation(validate);
		
	  	// edgeCheck is empty, so bit 2 is clear and _touchMeasureSources is always allowed to
	  	// change the dimensionality here.
	  	BitSet edgeCheck = new BitSet();
	  	edgeCheck.clear(2);
		// When the measures change the dimensionality or need a rebuild, the whole cube is rebuilt
		// through createCubeAndCursor.
		if (_touchMeasureSources(getMeasures(), getDimensionTree(), getSelections(), edgeCheck))
		{
			origVal.set(8);
			int result = createCubeAndCursor(minVal, cursor);
			if (result == -1)
				return -2;
			return result;
		}
		setCubeCursor(getNewCubeCursor());
		DimTree dt = getDimensionTree();
	
		// Read before clearNullEdges, which would otherwise make this always false.
		boolean nsuv = dt.areAnyEdgesNull();
		dt.clearNullEdges();
		getCubeCursor().setStateInfo(getMeasures(), getSelections(), dt, m_query.m_beforeState);
		origVal.clear(10);
	
		// Null edges in the tree or in the cube force a full regeneration unless bit 12 is set.
		// Otherwise only the given selections or attributes are applied.
		if (nsuv || (getCubes().anyEdgesNull() && !origVal.get(12)))
		{
			generateCube();
			origVal.set(8);
			origVal.set(10);
			// Bit 10 was just set, so this leaves m_noUpdate true exactly when cursors are not
			// evaluated.
			m_noUpdate = (origVal.get(10) && !isEvaluateCursor());
		}
		else
		{
			setSuppressionState();
	
			// Selections take precedence; dimTree, an Integer edge or a dimension name, is only
			// used when no selections are given.
			if (sl != null)
			{	if (changeCube (dt, sl, null, false))
					origVal.set(8);		
			}
			else if (dimTree != null)
			{
				if (updateAttributes(dt, dimTree, getMapSupport(), true, false))
					origVal.set(8);
			}
		}
		
		// _wantsData guarantees at least one measure, so index 0 exists.
		if (getSelections().find(m_query.getMeasureDimension()) == null)	{
                    if (_wantsData())
                        getCubes().setMeasure(getMeasureSource(getMeasures()[0]));
                    else
                        getCubes().setMeasure(null);
        }
		else
		{
                    if (_wantsData())
                        getCubes().setMeasure(_joinRelatedSources(getMeasSel()));
                    else
                        getCubes().setMeasure(null);
		}

		// Bit 10 stays set after a regeneration, so setUpCursors builds new managers instead of
		// reusing the old ones. Bit 2 from the caller is kept here, unlike in the rebuild variant.
		if (origVal.get(6))
		{
			minVal = new BitSet();
			minVal.or(origVal);
			minVal.clear(1);
			minVal.clear(3);
			minVal = setSearchForNulls(minVal);
	
			minVal.clear(9);
			return getCursorForCube(dt, getSelections(), minVal, cursor);
		}
		return -1;
	}

	/**
	 * Touches the queryState measures, references dimension tree and selections to 
	 * ensure the measure source definitions are up-to-date and distinct.
	 * 
	 * @param msl The measure selection list.
	 * @param tree The dimension tree.
	 * @param sl The selection list.
	 * @param validate The validate bitset from the Query. If bit 2 is set, the dimensionality is not changed.
	 * 
	 * @return true if requires page status to be re-evaluated.
	 * 
	 * @throws QueryException
	 */
	protected boolean _touchMeasureSources(String msl[], DimTree tree, SelectionList sl, BitSet validate) throws QueryException, MetadataManagerException
	{

		// Without a metadata manager the caller is told to re-evaluate.
		if (m_query._getQueryManagerServer().isMetadataManagerNotAvailable())
		{
			return true;
		}
	
		// Measure list is empty until a custom measure or measure selection exists, so get measure list of graphed measure.
		if (msl == null)
		{
			// Only a query with just the measure dimension derives the list from the measure
			// selection. Otherwise a null list returns false.
			if (!_isMeasureDimOnlyQuery())
				return false;
	
			Selection measSel = getSelections().find(m_query.getMeasureDimension());
	
			if (measSel == null)
				return false;
			MeasureStepEvaluator mse = new MeasureStepEvaluator(measSel, m_query.getMetadataManager(), m_query.getQueryManager());
	
			msl = (String[])Utility.copyVectorToArray(mse.getList());
		}
		if (msl == null)
			return false;
	
		boolean forceRebuild = m_query.updateCustomMeasures(sl, m_query.getMetadataManager());
	
		for (int x = 0; x < msl.length; x++)
		{
			// call to create measure source.
			if (msl[x] != null)
				getSourceManager().getRawMeasureSource(msl[x]);
		}
	
		boolean dimChanged = false;
	
		// The dimensionality is left alone for measure-only queries and when bit 2 is set. A
		// change fires a DimensionalityChangedEvent through eventHelper.
		if (!_isMeasureDimOnlyQuery() && !validate.get(2))
			{	dimChanged = m_query.m_util.changeDimensionality(tree, sl, msl, m_query.getMeasureDimension());
				if (dimChanged) eventHelper(new DimensionalityChangedEvent(m_query));
			}
	
		return (dimChanged || forceRebuild);
	}

	/**
	 * The event helper will only pass along events based on ownership.
	 * 
	 * @param evt The event to broadcast
	 * 
	 * @undocumented
	 */
	protected void eventHelper(QueryEvent evt)
	{
		// Only an evaluator working on the query's own state broadcasts. Those with a private
		// QueryState, such as the member sort and dimension calc evaluators built in this class,
		// stay silent.
		if (m_queryState == null)
			m_query._eventHelper(evt);
	}

	/**
	 * Adds a selection according to required logic for navigation or browsing.  
	 * Information that might be previously cached must get dirtied or
	 * calculated right away.
	 *
	 * @param s Selection to add to the query.
	 * @param flags Whether the given members are used as the measure list.
	 * @param members The measure list used when flags is true.
	 * @param alwaysReturn If false, returns right after adding the selection.
	 * 
	 * @return Whether the dimensionality changed.
	 * 
	 * @throws QueryException
	 * @throws MetadataManagerException
	 */
	public boolean addSelection(Selection s, boolean flags, String [] members, boolean alwaysReturn) throws QueryException, MetadataManagerException
	{
		boolean dimChanged = false;
		
		// Removing first replaces an equal selection, so the new one ends up last in the list.
		getSelections().remove(s);
		getSelections().add(s);
	
		boolean isTupleSel = s.isTupleSelection();
	
		if (getDimensionTree() != null && !isTupleSel)
			getDimensionTree().getNode(s.getDimension());
		
		// With alwaysReturn false, only the selection is stored; measures and tree are untouched.
		if (!alwaysReturn)
			return false;
        
		if (!isTupleSel && QueryUtilities.isMeasure(m_query, s.getDim()))
		{   String [] measList = null;
		
			// With flags set, the given members become the measure list. For a measure-only query
			// the list stays null, and setMeasures then clears the measures.
			if (flags)
	        {
	            measList = members;
	        }
	        else if (!_isMeasureDimOnlyQuery())
			{
				MeasureStepEvaluator mse = new MeasureStepEvaluator(s, m_query.getMetadataManager(), m_query.getQueryManager());
	
				measList = (String[])Utility.copyVectorToArray(mse.getList());
			}
	        // increase dimensionality or change measures
			if (getMeasures() != null || measList != null)
			{	dimChanged =m_query.m_util.changeDimensionality(getDimensionTree(), getSelections(), measList, m_query.getMeasureDimension());
				updateCustomMeasures(s);
			}
			if (dimChanged)
                eventHelper(new DimensionalityChangedEvent(m_query));
				
			// When the measures change without a dimensionality change, the cube's existing
			// measure drills are marked dirty.
			if (!dimChanged && hasCubes() && m_query.m_beforeState != null && m_query.m_beforeState.getMeasures() != null)
				getCubes().setMeasureDrillsDirty(m_query);
			// Stored only after changeDimensionality, which receives the new list as an argument.
			this.setMeasures(measList);
	
			return dimChanged;
		}
		else 
		{
            try
            {
    			// Non-measure and tuple selections only add their dimension to the tree when it is
    			// absent. Tuple dimensions arrive as a Vector or List and are not added.
    			_addDimensionToTree(s.getDim());
            }
            catch (CloneNotSupportedException e)
            {
                throw new CloneException(e.getMessage(), e);
            }
            return dimChanged;
           		
		}
	}

	private void _addDimensionToTree(Object dim) throws CloneNotSupportedException
	{
		DimTree dt;
		if (dim instanceof Vector)
			return;

		if (dim instanceof List)
			return;

		String dimName = (String)dim;
		dt = getDimensionTree();
	
		if (m_query.m_util.isDimInTree(dimName, dt)) 
			return;
		if (dt == null) 
			return;
	
		Node newNode = new Node(dimName);
		dt.addNodes(new Node[]{newNode});
		setDimensionTree(dt);
	}

	private boolean _isMeasureDimOnlyQuery() throws InvalidMetadataException
	{
		DimTree dt = getDimensionTree();
	
		if (dt == null)
			return false;
		// True only for a tree with a single node, no measure list, and the measure dimension
		// found in it.
		if (dt.getTotalNodes() == 1 && getMeasures() == null)
		{
			Node measNode = dt.getNode(m_query.getMeasureDimension());
			if (measNode != null) // could be null if hidden
				return true;
		}
		return false;
	}

	/**
	 *  Provides initial testing of whether data should be returned into the QueryServer.
	 * @return boolean specifing the desire for data.
	 */
	private boolean _wantsData()
	{
		// @todo - modify for multiple measures.
	
		return (getMeasures() != null && getMeasures().length > 0) && m_query.m_bDataWanted;
	}

	/** Rebuilds the metadata attributes of the dimensions of the cube.
	 * @param tree the mondrian tree
	 * @param dimInfo An Integer edge index, or the dimension name to selectively update.
	 * @param sup The MapSupport specifying the type of metadata, by edge and dimension, that is required.
	 * @param byDim Should be true when single dimension attribute change.
	 * @param forIndexUpdate Should be true where roles changed on a edge only.
	 * @return true if the selections or metadata required by the query is changed.
	 * @throws MetadataManagerException
	 * @throws InvalidStepArgException
	 * @throws SelectionException
	 * @throws QueryException
	 */
	private boolean updateAttributes(DimTree tree, Object dimInfo, MapSupport sup, boolean byDim, boolean forIndexUpdate) throws MetadataManagerException, InvalidStepArgException, SelectionException, QueryException
	{
		
		boolean dimChanged = false;
	
		int eid = -1;
		int posId = -1;

		// An Integer updates every dimension on that edge, a name only that dimension, and an
		// empty string every dimension of the cube.
		if (dimInfo instanceof Integer)
		{
			eid = ((Integer)dimInfo).intValue();
		}
		else if (!dimInfo.equals(""))
		{
			Node n = new Node((String)dimInfo);
			eid = tree.getEdge(n);
			posId = tree.getNode(n);
		}
		int edgeCount = m_cubes.getEdgeSize();
	
		for (int i = 0; i < edgeCount; i++)
		{
			EdgeTemplate et = m_cubes.getEdge(i);
	
			if (eid > -1 && eid != i)
				continue;
			int dimensions = et.getDimensions().size();

			for (int j = 0; j < dimensions; j++)
			{
				if (posId > -1 && posId != j)
					continue;
				QueryDimensionTemplate pm = (QueryDimensionTemplate)et.getDimensions().get(j);
				// The template is removed, stripped of its attributes, given new metadata and put
				// back at the same position. setEdge reports whether the edge changed.
				et.removeDimension(pm);
				List attrs = pm.getAttributes();

				for (Iterator pit = attrs.iterator(); pit.hasNext();)
				{
					Source listSrc = (Source)pit.next();
					pm.removeAttribute(listSrc);
				}
	
				String refd = tree.getNode(i, j).getName();
				Selection mySel = getSelections().find(refd);
	
				// oneStep means the list template has fewer than two multisteps.
				boolean oneStep = pm.getFinalBase().getListTemplate().getMultiStepCount() < 2;
				putInMetadata(pm, m_outputMap, m_query.m_util.getMetadataMap(refd, i, null), m_query.getMetadataManagerImpl(), mySel, byDim, forIndexUpdate, oneStep);
				et.addDimension(j, pm);
				if (m_cubes.setEdge(i, et))
					dimChanged = true;
			}
		}
		return dimChanged;
	}

	/** 
	 * Returns an array of integers specifying each bad edge number.
	 * @param tree the mondrian tree
	 * @return list of edge locations.
	 * @throws QueryException
	 */
	public int [] findBadEdges(DimTree tree) throws QueryException
	{
		int i = 0;
		int edgeCnt = m_cubes.getEdgeSize();
		Vector badCube = new Vector();
	
		// An empty cube marks every raw edge of the tree as bad.
		if (edgeCnt == 0)
		{
			// Return all edges.
			int [] badEdges = new int[tree.getRawEdgeCount()];
	
			for (i = 0; i < badEdges.length; i++)
				badEdges[i] = i;
			return badEdges;
		}
	
		for (i = 0; i < edgeCnt; i++)
		{
			EdgeTemplate et = m_cubes.getEdge(i);
			// Each edge is tried alone in a throw-away cube, with bits 1 and 8 and no old
			// managers, so a new manager is always attempted.
			QueryCubeTemplate[] queryTemplates = new QueryCubeTemplate[] {new QueryCubeTemplate(getDataProvider(), getSuppressionState(), false), new QueryCubeTemplate(getDataProvider(), null, true)};
			Cubes c = new Cubes(queryTemplates[0], queryTemplates[1], getDataProvider(),m_query.m_separatePage);
			c.addEdge(i, et);
			QueryCursorManager[] mgrs = null;
	
			if (et != null)
			{
				BitSet bs = new BitSet();
				bs.set(8);
				bs.set(1);
	
				// Edges with a page cube use the page template; the others use the body template
				// with suppression.
				if (m_cubes.hasPageCube(i))
					mgrs = setUpCursors(new QueryCubeTemplate[] {queryTemplates[1]}, new CubeCursor[] {null}, null, null, bs);
				else
					mgrs = setUpCursors(new QueryCubeTemplate[] {queryTemplates[0]}, new CubeCursor[] {null}, null, null, bs);
				// An edge counts as bad when setUpCursors returns null, and a working manager is
				// closed again at once. An edge with a null template is never reported.
				if (mgrs == null)
					badCube.addElement(new Integer(i));
				else if (mgrs[DATABODY].isOpen())
					mgrs[DATABODY].close();
			}
		} // for
		int [] realBadCube = new int[badCube.size()];
		for (i = 0; i < realBadCube.length; i++)
			realBadCube[i] = ((Integer)badCube.elementAt(i)).intValue();
		return realBadCube;
	}

	/**
	 * Use the returned CubeCursor to create a QueryDataAccess.  This method does all the usual series of calls with 
	 * getAnyCursor as false.  
	 *
	 * @param cCubeCursor The cursor in which we require a QueryDataAccess object for.
	 * @return the query data access object fo the CubeCursor specified.
	 * @throws QueryException
	 */
	public DataAccess getDataAccess(CubeCursor cCubeCursor) throws QueryException
	{
		if (cCubeCursor == null)
			return null;
	
		if (cCubeCursor != null)
		{
			cCubeCursor.initialize(false, false, true);
			return m_query._getDataAccess(cCubeCursor);
		}
		return null;
	}

	/**
	 * Use the returned CubeCursor to create a QueryDataAccess.  This method does all the usual series of calls with 
	 * getAnyCursor as true.  
	 * 
	 * @param val The client update state along with BitSet.
	 * @param tree Either MonDrian or a Dimension tree
	 * 
	 * @return The DataAccess object
	 * 
	 * @throws QueryException
	 */
	protected DataAccess getDataAccessWithCube(BitSet val, Object tree) throws QueryException
	{
		CubeCursor cCubeCursor = null;
	
		try
		{
	
			int result = -1;
			if (!m_query._getQueryManagerServer().isMetadataManagerNotAvailable())
			{
				// The copy drops bits 1, 3, 4 and 10 and sets bits 7 and 8, so tuple steps are
				// rebuilt and existing managers may be reused.
				BitSet val2 = new BitSet();
				val2.or(val);
				val2.set(8);
				val2.clear(1);
				val2.set(7);
				val2.clear(3);
				val2.clear(10);
				val2.clear(4);
				result = getCursorForCube(getDimensionTree(), getSelections(), val2, tree);
			}
			// Any result other than -1 means no usable cursor and gives null.
			if (result != -1)
				return null;
			// Without a metadata manager no cursor is built, and the current cube cursor is used
			// as it is.
			cCubeCursor = getCubeCursor();
	
			if (cCubeCursor != null)
			{
                ((CursorInterfaceImpl)cCubeCursor.getCursorInterface()).clearTransactions();
                cCubeCursor.setQuery(m_query);
				cCubeCursor.initialize(false, false, true);
			}
		} 
		catch (MetadataRuntimeException mre)
	                {throw mre.createRealException();}
	        catch (Exception e)
		{
			throw new OLAPException(e.getMessage(), 3, e);
		}
		if (cCubeCursor == null)
			return null;
	
		return m_query._getDataAccess(cCubeCursor);
	}

	/**
	 * Use the returned CubeCursor to create a QueryDataAccess.  This method does all the usual series of calls with 
	 * getAnyCursor as false.
	 * 
	 * @param recordAdditions Whether the cursor alters the query
	 * @param dimTreeOrSelection The dimensions or cursor information passed on to the cursor creation.
	 * @param initWithUpdate Whether an update initialization is required
	 * @return the query data access object fo the CubeCursor specified.
	 * @throws QueryException
	 */
	protected DataAccess getDataAccess(boolean recordAdditions, Object dimTreeOrSelection, boolean initWithUpdate) throws QueryException
	{
		CubeCursor cCubeCursor = null;
	
		try
		{
			// Only bit 6 is set, so createCubeAndCursor rebuilds the cube and returns
			// getCursorForCube's result.
			BitSet val = new BitSet();
			val.set(6);
	
			int result = createCubeAndCursor(val, dimTreeOrSelection);
	
			if (result != -1)
				return null;
			cCubeCursor = getCubeCursor();
	
			if (cCubeCursor != null)
			{
				cCubeCursor.setAlterQuery(recordAdditions);
				
				((CursorInterfaceImpl)cCubeCursor.getCursorInterface()).clearTransactions();
				cCubeCursor.setQuery(m_query);
				cCubeCursor.initialize(false, false, initWithUpdate);
			}
		}
		catch (MetadataRuntimeException mre)
        	        {throw mre.createRealException();}
		catch (Exception e)
		{
			// Local step failures keep their own type; everything else becomes an OLAPException
			// with code 3.
			if(e instanceof LocalStepRuntimeException)
				throw (LocalStepRuntimeException)e;
			throw new OLAPException(e.getMessage(), 3, e);
		}
		if (cCubeCursor == null)
			return null;
		return m_query._getDataAccess(cCubeCursor);
	}

	/** 
	 * Get the query server running this query.
	 * @return the QueryServer for this query.
	 */
	public QueryServer getQuery()
	{
		return m_query;
	}

	/**
	 * @undocumented
	 */
	protected String getEvaluatorTypeName()
	{
		return "";
	}

	/**
	 * @undocumented
	 */
	protected void clearCubes() throws OLAPException
	{
		// The Cubes holder is created once and then cleared in place, and a cleared cube gets a
		// fresh output map. With local NA suppression, no suppression state goes to the cube.
		if (!hasCubes())
			setCubes(new Cubes(null, null, getDataProvider(),m_query.m_separatePage));
		if (getCubes().clearCube(m_query.isNASuppressedLocally()?null:getSuppressionState()))
			clearOutputMap();
	}
	/**
	 * @undocumented
	 */
	protected void setTuples(SelectionList sl, DimTree tree) throws SelectionException, InvalidStepArgException, MetadataManagerException, QueryException
	{
		m_cubes.setTuples(_getTupleMultiSteps(sl, tree));
	}
	private boolean changeCube(DimTree tree, Selection[] selections, MetadataMap dynMetadata, boolean onlyFirstQDR) throws InvalidStepArgException, SelectionException, MetadataManagerException, IllegalArgException, QueryException
	{
		int mLoc = 0;
		boolean rotated = false;
	
		// Tuple selections, dimensions not in the tree and edges without a template are skipped. A
		// dimension already on the edge has its template replaced at the same position; one past
		// the end is appended.
		for (int c = 0; c < selections.length; c++)
		{
			Selection selection = selections[c];
			if (selection.isTupleSelection()) continue;
			String dimension = selection.getDimension();
			Node node = new Node(dimension);
			int edge = tree.getEdge(node);
			int pos = tree.getNode(node);
	
			if (edge == -1 || pos == -1)
				continue;
			if(m_query.isMeasure(dimension))
				mLoc = 1;
			// The result is true when any changed dimension sits on a page edge.
			if (edge >= 2)
				rotated = true;
			EdgeTemplate et = m_cubes.getEdge(edge);
			if (et == null)
				continue;
			int dimSize = et.getDimensions().size();
			MetadataMap md = m_query.m_util.getMetadataMap(dimension, edge, dynMetadata);
			if (pos < dimSize)
			{
				QueryDimensionTemplate pm = (QueryDimensionTemplate)et.getDimensions().get(pos);
				et.removeDimension(pm);
				
				QueryDimensionTemplate meta = evaluateSelection(selection, m_outputMap, md, true, onlyFirstQDR, tree, pm);
				et.addDimension(pos, meta);
			}
			else // Cube has more dimensions than tree.
				et.addDimension(
					evaluateSelection(selection, m_outputMap, md, true, onlyFirstQDR, tree,null));
	
		}
		return rotated;
	}
	/**
	 * Creates the template of type multistep which builds the metadata
	 * sources for the positions and the display and sorting sources. The final template info
	 * (for base, metadata) is kept in the FinalTemplate.
	 *
	 * @param ft The information need to build the multistep.
	 * @param lt List template needed for all multistep templates.  Used for growing positions.
	 * @param s Selection used to grow the template.
	 * @param src the position dimension source
	 * @param isUniverseSource true if the base source is a universe.
	 * @param dimTree a mondrian dimension tree
	 * @param lastDim is the last multistep template locked for dimensionality
	 */
	public StepBuildInfo buildStepGroups(FinalTemplate ft, ListTemplate lt, Selection s, Source src, boolean isUniverseSource, DimTree dimTree, boolean lastDim)
	   throws SelectionException, QueryException, InvalidStepArgException, MetadataManagerException
	{
	
		Vector stepGroups = null;
		stepGroups = new Vector();
		// There is always exactly one group, so oneStep is always true.
		stepGroups.addElement(StepAnalyzer.getSteps(s, true, m_query));
	
		int groupCnt = stepGroups.size();
		boolean oneStep = (groupCnt == 1);
		int stepCnt = 0;
	
		Selection clone;
		try
		{
			// The clone receives the analysed steps for the checks below, while s keeps its own
			// steps.
			clone = (Selection)s.clone();
		}
		catch (CloneNotSupportedException e)
		{
			throw new CloneException(e.getMessage(), e);
		}
		if (stepGroups.size() > 0 && stepGroups.elementAt(0) instanceof Vector)
		{
			clone.removeQuerySteps();
			for (Enumeration enu = ((Vector)stepGroups.elementAt(0)).elements(); enu.hasMoreElements();)
				clone.addStep((Step)enu.nextElement());
		}
		boolean lastLevelDrill = m_query.m_util.hierDrillOnSel(s, dimTree);
		boolean useCumulative = StepAnalyzer.useCumulativeSource(clone, m_query);
		boolean needsDistinct = StepAnalyzer.needsDistinct(clone, m_query);
		ft.setDrillStep(s.getDrillStep());
		ft.setHierDrill(lastLevelDrill);
		ft.setDrillUsingCumulative(useCumulative);
		if (s.getDrillStep() != null)
			ft.setRemoveList(StepAnalyzer.getMemberRemoveList(s, m_query));
	
		// A member sort without a drill level step runs a separate MemberSortQueryEvaluator with a
		// value-only map and a private state. The current transaction is saved first and forced
		// back afterwards, so this evaluator continues in it.
		if (StepAnalyzer.isMemberSortSelection(s) && StepAnalyzer.getLastDrillLevelStep((Vector)stepGroups.elementAt(0))  == -1)
		{
			Transaction saveTran = m_transactionManager.getCurrentTransaction();
			MapSupport level0 = new MapSupport(m_query);
			MetadataMap member = new MetadataMap(new String[] {"value"});
			level0.setMetadataMap(null, member);
			QueryState qs = new QueryState(null, null, null, getPropertySupport(), m_query);
			MemberSortQueryEvaluator mfe = new MemberSortQueryEvaluator(m_query, qs, null, level0);
			mfe.setQueryLocalMode(isQueryLocalMode());
			Selection modSel = mfe.doMemberStepCreation(s);
			m_transactionManager.forceCurrentTransaction(saveTran);
	
			if (modSel != null)
			{
				stepGroups.clear();
				stepGroups.addElement(StepAnalyzer.getSteps(modSel, true, m_query));
				// needsDistinct is recomputed for the modified selection, while useCumulative
				// stays as derived from the original steps.
				needsDistinct = StepAnalyzer.needsDistinct(modSel, m_query);
			}
		}
		ft.setNeedDistinct(needsDistinct);
		for (int groupNo = 0; groupNo < groupCnt; groupNo++)
		{
			Selection drillSel = new Selection(s.getDimension());
			drillSel.setHierarchy(s.getHierarchy());
			Vector sm = StepAnalyzer.getModifiedDrillLevelStepSel((Vector)stepGroups.elementAt(groupNo), useCumulative);
			for (Enumeration enu = sm.elements(); enu.hasMoreElements();)
				drillSel.addStep((Step)enu.nextElement());
			QueryMultiStepTemplate md = new QueryMultiStepTemplate(src, isUniverseSource, s.getDrillStep() != null, this, getDataProvider());
			stepCnt = 0;
			int stepLoc = StepAnalyzer.getFirstStep(drillSel);
			boolean addNull = false;
			// A selection without steps, or without a first step, starts with a placeholder. The
			// measure dimension gets an empty initial MemberStep and any other dimension a
			// NullStep, and the placeholder's action may turn addNull on for the later steps.
			if (_shouldDoNullStep(s) || stepLoc == -1)
			{
				// add NullStep for averager. measure
				if (QueryUtilities.isMeasure(m_query, drillSel.getDimension()))
				{
					MemberStep nullStep = new MemberStep(drillSel.getDimension());
					nullStep.setHierarchy(drillSel.getHierarchy());
					nullStep.setInitial(true);
					Vector v = new Vector();
					v.addElement(nullStep);
					addNull = evaluateStep(m_query, drillSel, nullStep, md, true, false, v, stepCnt++, lastDim, addNull);
				}
				else
				{
					NullStep nullStep = new NullStep(drillSel.getDimension());
					nullStep.setHierarchy(drillSel.getHierarchy());
					Vector v = new Vector();
					v.addElement(nullStep);
					addNull = evaluateStep(m_query, drillSel, nullStep, md, true, false, v, stepCnt++, lastDim, addNull);
				}
			}
	
			// When is9205, drill sorts are removed from the drill selection before its steps are
			// built.
			if (m_query.is9205())
				drillSel = StepAnalyzer.removeDrillSorts(drillSel, lastLevelDrill, s.getDrillStep());
	
			buildSteps(md, lt, drillSel, stepLoc, lastDim, addNull);
			// For the measure dimension, outside the last dimension, the built source is kept as
			// the measure selection. generateCube and the page input sources use it later.
			if (QueryUtilities.isMeasure(m_query, drillSel.getDimension()) && !lastDim)
			{
				try
				{
					setMeasSel(md.getSource());
				}
				catch (MetadataRuntimeException mre)
	                       {throw mre.createRealException();}

						
			}
		}
		if (lt != null)
			ft.setSortSpecification(s.getSortSpec());
		
		return new StepBuildInfo(oneStep);
	}

	/** Stores the measure sel intermediate source for reuse by constraints. Required to support member filter + measure constraint */
	protected void setMeasSel(Source measSel)
	{
		m_measSel = measSel;
	}

	/** Gets the measure sel intermediate source for reuse by constraints. Required to support member filter + measure constraint */
	public Source getMeasSel()
	{
		return m_measSel;
	}

	/**
	 * Builds the steps for the selection.  Evaluators can subclass this to do customized building.
	 * @param md The multistep template receiving the step evaluators.
	 * @param lt The list template receiving the multistep template, or null.
	 * @param drillSel The selection whose steps are built.
	 * @param stepLoc The first step to build, or -1 for none.
	 * @param lastDim is the last multistep template locked for dimensionality
	 * @param addNull The initial add-before flag passed to the step evaluators.
	 * @throws SelectionException
	 * @throws QueryException
	 */
	public void buildSteps(QueryMultiStepTemplate md, ListTemplate lt, Selection drillSel, int stepLoc, boolean lastDim, boolean addNull) throws SelectionException, QueryException
	{
		Step struStep = null;
		int stepCnt;
		stepCnt =0;
		// stepVec holds every enabled step so a condition step can see the steps after it. Only
		// steps from stepLoc on are evaluated, and the first of them is flagged as the first step;
		// a step with action 1 turns addNull on for all later steps.
		if (stepLoc > -1)
		{
			stepCnt = drillSel.getCombinedStepCount();
	
			Vector stepVec = new Vector();
			for (int x = 0; x < stepCnt; x++) {
				struStep =drillSel.getCombinedStep(x);
				if (struStep != null && struStep.isEnabled()) {
					stepVec.addElement(struStep);
				}
			}
			struStep = null;
			int stepVecCnt = 0;
	
			for (int z = stepLoc; z < stepCnt; z++) {
				struStep = drillSel.getCombinedStep(z);
				if(struStep == null || !struStep.isEnabled()) continue;
				addNull = evaluateStep(m_query, drillSel, struStep, md, true, z == stepLoc, stepVec, stepVecCnt++, lastDim, addNull);
			}			
		}
		// The multistep is added to the list template even when no step was built.
		if (lt != null)
			lt.addMultiStep(md);
	}

	/**
	 * This should NEVER be called with an ArrayList.
	 * @param query the parent query server.
	 * @param drillSel The selection of the step.
	 * @param struStep The step to evaluate.
	 * @param md The multistep template receiving the step evaluator.
	 * @param createSource Whether to create sources.
	 * @param firstCall Whether the step is the first step.
	 * @param stepVec The enabled steps of the selection.
	 * @param stepVecCnt The position of the step in stepVec.
	 * @param lastDim is the last multistep template locked for dimensionality
	 * @param allAtSameLevel The add-before flag for the step evaluator.
	 * @throws SelectionException
	 * @throws QueryException
	 * @return true if the step action is 1, otherwise allAtSameLevel.
	 */
	public boolean evaluateStep(QueryServer query, Selection drillSel, Step struStep, QueryMultiStepTemplate md, boolean createSource, boolean firstCall, Vector stepVec, int stepVecCnt, boolean lastDim, boolean allAtSameLevel)
		throws SelectionException, QueryException
	{
		// Sets the server hierarchy on the step unless the step has one.
		if (!isLocalMode() && drillSel != null && drillSel.getHierarchy() != null && struStep.getHierarchy() == null)
			struStep.setHierarchy(drillSel.getHierarchy());
	
		// The hierarchy above is set on the original step, but the evaluator works on a clone.
		// Later edits to the selection's steps therefore do not reach the built evaluator.
		Step clone = null;
	
		try
		{
			clone = (Step)struStep.clone();
		}
		catch (CloneNotSupportedException e)
		{
			throw new CloneException(e.getMessage(), e);
		}
		query.getMetadataManagerImpl();

		Class eval = null;
		try
		{
			eval = clone.getEvaluatorClass();
		}
		catch (SelectionException se)
		{
			throw new StepEvaluatorException(MessageFormat.format(query.getQueryManager().getResourceString("Could not invoke evaluator"), new String[] { clone.getClass().getName()}), clone.getClass().getName(), se);
		}
	
		// A step without an evaluator class is skipped and leaves the flag unchanged.
		if (eval == null)
			return allAtSameLevel;
		try
		{
			if (firstCall)
				clone.setFirstStep();
			StepEvaluator ste;
			// MemberSteps on the measure dimension always use MeasureValueEvaluator instead of
			// their own evaluator class.
			if (QueryUtilities.isMeasure(query, clone.getDimension()) && clone instanceof MemberStep)
				ste = StepSourceUtil.getEvaluatorInstance(MeasureValueEvaluator.class, query, clone, md);
			else
				ste = StepSourceUtil.getEvaluatorInstance(eval, query, clone, md);
			
			// Outside the last dimension, a condition step learns whether all enabled steps after
			// it stay on its levels.
			if (clone instanceof ConditionStep && (!lastDim))
			{
				Vector lvls = ((ConditionStep)clone).getLevels();
				Vector futureSteps = new Vector();
				for (int lv = stepVecCnt + 1; lv < stepVec.size(); lv++)
					futureSteps.addElement(stepVec.elementAt(lv));
				ste.setFutureStepsAtSameLevel(StepAnalyzer.allAtSameLevels(futureSteps, lvls));
			}
			// The new evaluator is linked both ways to the last evaluator already in the template.
			int stepCount = md.getSteps().size();
			if (stepCount > 0)
			{
				StepEvaluator prev = (StepEvaluator)md.getStep(stepCount - 1);
				prev.setNextStepEvaluator(ste);
				ste.setPreviousStepEvaluator(prev);
			}
			ste.setAddBeforeThisStep(allAtSameLevel);
			md.addStep(ste);
		}
		catch (MetadataRuntimeException mre)
	                {throw mre.createRealException();}
			
		// Once a step has action 1 the callers keep passing true, so every later evaluator gets
		// setAddBeforeThisStep(true).
		if (clone != null && clone.getAction() == 1)
					return true;
		
		return allAtSameLevel;
	}

	/**
	 * Swaps two dimensions of the cubes.
	 * @param edge1 the first edge
	 * @param pos1 the position on the first edge
	 * @param edge2 the second edge
	 * @param pos2 the position on the second edge
	 * @throws QueryException
	 */
	public void swap(int edge1, int pos1, int edge2, int pos2) throws QueryException
	{
		getCubes().swap(edge1, pos1, edge2, pos2);
	}
	/**
	 * Creates the metadata for the expected selection.
	 *
	 * @param S The selection from Query.
	 * @param outMap The OutputMap.
	 * @param metaOutMap The metadata map from the query.
	 * @param createSource Whether to create sources.
	 * @param lastDim is the last multistep template locked for dimensionality
	 * @param qRef The dimension tree.
	 * @param pm The previous dimension template, if any.
	 * 
	 * @throws SelectionException
	 * @throws InvalidStepArgException
	 * @throws MetadataManagerException
	 * @throws IllegalArgException
	 * @return The template to return into the query evaluator.
	 * @throws QueryException
	 */
	protected QueryDimensionTemplate evaluateSelection(Selection S, OutputMap outMap, MetadataMap metaOutMap, boolean createSource, boolean lastDim, DimTree qRef, QueryDimensionTemplate pm) throws SelectionException, InvalidStepArgException, MetadataManagerException, IllegalArgException, QueryException
	{
		MetadataManagerImpl mmi = m_query.getMetadataManagerImpl();
	
		QueryDimensionTemplate mq = null;
		ListTemplate lt = null;
		Source src = getSourceManager().getDimSourceByName(S.getDimension(), S.getHierarchy(), createSource);
		boolean isUniverseSource = getSourceManager().usesUniverse(S.getDimension(), S.getHierarchy(), createSource);
		FinalTemplate ft;
		// A dimension without a source throws a SelectionException instead of producing an empty
		// template.
		if (src != null)
		{
			lt = new ListTemplate(S.getDimension(), m_query, getDataProvider());
			ft = new FinalTemplate(src, lt, m_query, this, getDataProvider());
		}
		else
			throw new SelectionException(MessageFormat.format(m_query.getQueryManager().getResourceString("No dimension source found for "), new String[] { S.getDimension()}), null);
		boolean retList = buildStepGroups(ft, lt, S, src, isUniverseSource, qRef, false).isOneStep();
	
		mq = new QueryDimensionTemplate(ft, getDataProvider());
		putInMetadata(mq, outMap, metaOutMap, mmi, S, createSource, lastDim, retList);
	
		return mq;
	}

	public Source getMeasureSource(String measureID) throws QueryException
	{
		return getSourceManager().getRawMeasureSource(measureID);
	}

	/**
	 * Gets the cube data retrieval object specified for this evaluator
	 * @return the cube data retrieval code.
	 */ 
	public CubeCursor getCubeCursor()
	{ 
		return m_cubeCursor; }

	/**
	 * Sets the central cube cursor, which may belong to the query or the query evaluator.
	 *
	 * @param data the cube data retrieval code.
	 */
	public void setCubeCursor(CubeCursor data) {
		m_cubeCursor = data;
	}

	/** Flushes all the current snapshot of cached objects. */
	public void clearCaches()
	{
		m_sourceManager.clearCaches();
	}

	/** Cleans up everything created by this evaluator.  This does not clear the caches.
	 * <P>It is important that the QueryEvaluator is cleaned up so that JAVA does not keep
	 * a handle to all the evaluator objects AND so that the OLAPI transactions can close
	 * properly.
	 *
	 * @param countEvaluator Whether this cleanup should count as finishing an evaluator.
	 * 
	 * @throws OLAPTransactionException
	 */
	public void cleanUp(boolean countEvaluator) throws OLAPTransactionException
	{
		// Frees the cubes and cursor references while the caches are kept. countEvaluator undoes
		// the constructor's count and cleans up the transactions.
		if (hasCubes())
			m_cubes.delete();
		m_cubes = null;
		m_outputMap = null;
		m_cubeCursor = null;
		m_SPLExecutor = null;

		if (countEvaluator)
		{
			m_query.m_numQEvals--;
			
			m_transactionManager.cleanup();
		}
	
		if (m_query.m_numQEvals < 0)
			QueryUtil.olapiOutput(m_query, "Too many evaluator clean up calls!");
		if (m_cmReference > 0)
			QueryUtil.olapiOutput(m_query, "There are still " + getCMReference() + " Cursor Managers open!");
	}

	/**
	 * @undocumented
	 */
	private void clearOutputMap() 
	{
		m_outputMap = new OutputMap();
	}
	/**
	 * @undocumented
	 */
	protected void setOutputMap(OutputMap oMap) {
		m_outputMap = oMap;
	
	}
	/**
	 * Sets the local mode
	 * 
	 * @param local Whether to set local mode or not
	 * 
	 * @undocumented
	 */
	protected void setQueryLocalMode(boolean local)
	{
		m_queryLocal = local;
	}
	/**
	 * Can be local without unique value.
	 * 
	 * @return Whether local mode
	 * 
	 * @undocumented
	 */
	public boolean isQueryLocalMode()
	{
		return m_queryLocal;
	}
	/**
	 * @undocumented
	 */
	protected boolean hasCubes()
	{
		return m_cubes != null;
	}
	/**
	 * @undocumented
	 */
	protected void setCubes(Cubes c)
	{
		m_cubes = c;
	}
	/**
	 * @undocumented
	 */
	protected Cubes getCubes()
	{
		return m_cubes;
	}
	/**
	 * Cleans up all server cursor managers that are retained in m_oldManagers.
	 * @undocumented
	 * @throws OLAPTransactionException
	 */
	protected void cleanUpCursorManagers() throws OLAPTransactionException
	{
		// A failing close only sets m_cmCloseInvalid and does not stop the loop; the array is
		// dropped either way.
		if (m_oldManagers != null)
		{
			for (int i = 0; i < m_oldManagers.length; i++)
			{
				try
				{
					if (m_oldManagers[i].isOpen())
					{
						m_oldManagers[i].close();
					}
				}
				catch (Exception e)
				{ m_cmCloseInvalid = true; }
			}
			m_oldManagers = null;
		}
	
	}
	
        protected void clearAllManagerCleanUp()
        {
            if (m_oldManagers != null)
            {
                for (int i = 0; i < m_oldManagers.length; i++)
                {
                    try
                    {
                        if (m_oldManagers[i].isOpen())
                        {
                            m_oldManagers[i].close();
                        }
                    }
                    catch (Exception e)
                    { m_cmCloseInvalid = true; }
                }
                m_oldManagers = null;
            }
        }
	/**
	 * Mostly used for developer debugging.
	 * 
	 * @return Whether the number of maintained cursor objects match or are consistent
	 * 
	 * @undocumented
	 */
	protected boolean isCMConsistent()
	{
		// Consistent only when the reference count is back to zero and no close failed.
		if (m_cmReference == 0 && !m_cmCloseInvalid)
			return true;
		return false;
	}
	/**
	 * Sets additional information about the underlying cube cursor.
	 * 
	 * @param cubeObj The cube cursor.
	 * 
	 * @return the cube object that was passed to the method with any edits.
	 */
	public CubeCursor setAdditionalCubeCursorState(CubeCursor cubeObj) 
	{
		return cubeObj;
	}
	
	/**
	 * @return true if the cube is generated with a measure, false otherwise.
	 * 
	 * @param dynMetadata The dynamic metadata map.
	 * @param replicate Whether to create sources for dimensions of non-null edges.
	 * @param unique Whether to convert to a unique source.
	 * @param createSource Whether data is wanted; decides whether the dimension tree is used for default selections.
	 * 
	 * @exception InvalidStepArgException
	 * @exception SelectionException
	 * @exception QueryException
	 * @exception MetadataManagerException
	 */
	protected boolean defineCube(MetadataMap dynMetadata, boolean replicate, boolean unique, boolean createSource) throws InvalidStepArgException, SelectionException, QueryException, MetadataManagerException
	{
		Selection s = null;
		boolean measDim = false;
		QueryDimensionTemplate mq = null;
		DimTree dt = getDimensionTree();
		SelectionList sl = getSelections();
	
		for (int e = 0; e < dt.getEdgeCount(); e++)
		{
			EdgeTemplate edge = new EdgeTemplate(getDataProvider());
			int mcnt = 0;
			boolean dimensionRemoved = dt.isEdgeNull(e);
	
			for (int i = 0; i < dt.getNodeCount(e); i++)
			{
				// mcnt becomes 1 inside the node loop, so only an edge without nodes is added as
				// null.
				mcnt = 1;
				s = null;
				mq = null;
				String refd = dt.getNode(e, i).getName();
	
				// default selection added to graph if removedDimension true.
				if (dimensionRemoved)
				{
					// A removed edge gets a default selection on the dimension's default hierarchy
					// with a fallback step. The measure dimension reuses its existing selection
					// instead, and if there is none, one is created below.
					s = new Selection(refd);
					// Force hierarchy for AW objects or any object that really needs level drill.
					MDDimension dr = (MDDimension)m_query.getMDObject("Unique ID", refd, "Dimension");
	
					MDHierarchy h0 = null;
					if (dr != null)
					{
						h0 = dr.getDefaultHierarchy();
						if (h0 != null)
							s.setHierarchy(h0.getUniqueID());
					}
					if (m_query.isMeasure(refd))
					{
						s = sl.find(refd);
					}
					else
					{
						s.addStep(m_query.m_util.getFallbackSelection(refd, h0, createSource || dt.getTotalNodes() > 1 ? dt : null));
					}
				}
				else
					s = sl.find(refd);
	
				if (m_query.isMeasure(refd))
					measDim = true;
	
				// A dimension without a selection gets one through addSelection. When
				// assignDefault succeeds, the members of its first step become the measure list;
				// otherwise the selection is only stored unless measures exist.
				if (s == null)
				{
					// generate dimension members
					s = new Selection(refd);
					
					String [] measList = null;
					if (m_query.m_util.assignDefault(s, createSource || dt.getTotalNodes() > 0 ? dt : null))
					{
						measList = (String[])Utility.copyVectorToArray(((MemberStep)s.getCombinedStep(0)).getMembers());
						addSelection(s, true, measList, true); 
					}
					else
						addSelection(s, false, null, (getMeasures() == null || getMeasures().length == 0) ? false : true); 
				}
	
				MetadataMap md = m_query.m_util.getMetadataMap(s.getDimension(), e, dynMetadata);
	
				// Sources are created only when replicate is set and the edge was not removed.
				mq = evaluateSelection(s, m_outputMap, md, replicate && !dimensionRemoved, unique, dt, null);
				edge.addDimension(mq);
			}
			if (mcnt != 0)
				m_cubes.addEdge(e, edge);
			else
				m_cubes.addEdge(e, null);
		} // for edge
		
		// True when the measure dimension appears anywhere on the tree.
		return measDim;
	}

	private Source[] _getCubeInputSources() throws InvalidMetadataException
	{
		// One source per page dimension, in edge order: the measure selection source for the
		// measure dimension and the final base for the others. This needs the measure selection
		// kept by buildStepGroups.
		if (m_cubes.m_pageCube.getEdges() == null)
			return null;
			
		Iterator pit = m_cubes.m_pageCube.getEdges().iterator();
		EdgeTemplate pl = null;

		Vector bases = new Vector();
		while (pit.hasNext())
		{
			pl = (EdgeTemplate)pit.next();
			
			if (pl == null || pl.getDimensions() == null)
				continue;
			for (Object oRef : pl.getDimensions()) {
				QueryDimensionTemplate pm = (QueryDimensionTemplate) oRef;
				if (pm == null)
					continue;
				else
				if (m_query.isMeasure(pm.getFinalBase().getListTemplate().getDimension()))
					bases.addElement(getMeasSel());
				else
					bases.addElement(pm.getFinalBase().getBase()); 
			}
		}
		
		Source baseList[] = new Source[bases.size()];
		for (int x = 0; x < baseList.length; x++)
		{
			baseList[x] = (Source)bases.elementAt(x);
		}
		
		return baseList;		
	}
	
	private QueryCursorManager[] _setUpCursorsForMainQuery(boolean forcePage, CubeCursor[] cubeObject, BitSet validate) throws QueryException, MetadataManagerException
	{
		QueryCursorManager[] newManagers = null;
		Source sources[] = null;
	
		SourceTemplate[] queryTemplates;
	
		if (m_query.m_separatePage && forcePage)
		{
			sources = _getCubeInputSources(); 
			queryTemplates = new SourceTemplate[] { m_cubes.m_cube, m_cubes.m_pageCube};
		}
		else
		{
			queryTemplates = new SourceTemplate[] { m_cubes.m_cube };
		}
		// The old managers are offered for reuse. A non-null result replaces them, and a null
		// result keeps the previous ones.
		newManagers = setUpCursors(queryTemplates, cubeObject, sources, m_oldManagers, validate);

		_saveServerCursors(newManagers);
		
		return newManagers;
	}

	private void _saveServerCursors(QueryCursorManager[] newManagers)
	{
		if (newManagers != null)
		{
			// Copies the array, so later edits to the returned array do not alter the kept
			// managers.
			m_oldManagers = new QueryCursorManager[newManagers.length];
			for (int x = 0; x < m_oldManagers.length; x++)
				m_oldManagers[x] = newManagers[x];
		}
	}
	
	/**
	 * Use the regenerated local cube to create the cursor.
	 *
	 * @param dt Mondrian.
	 * @param sl The current selection list (associated with Query).
	 * @param validate The update information.
	 * @param dimTree The dimensions whose drills get the root appended, when bit 14 is set.
	 * @return -1 when the cursor is set up or the cube was rebuilt, otherwise 2.
	 *
	 * @throws InvalidStepArgException
	 * @throws SelectionException
	 * @throws QueryException
	 * @throws MetadataManagerException
	 */
	protected int getCursorForCube(DimTree dt, SelectionList sl, BitSet validate, Object dimTree) throws InvalidStepArgException, SelectionException, QueryException, MetadataManagerException
	{
		// Bit 7 rebuilds the tuple steps of each edge before the cursors are set up.
		if (validate.get(7))
		{
			setTuples(sl, dt);
		}
		m_cubeCursor.setOutputMap(m_outputMap);
		try
		{
			saveValidation(validate);
			QueryCursorManager[] mgrs = null;
	
			// The page cube is only used with separate page dimensions and more than two edges;
			// edges 0 and 1 form the body.
			mgrs = _setUpCursorsForMainQuery(m_query.m_separatePage && (dt.getEdgeCount() > 2), new CubeCursor[] { m_cubeCursor}, validate);
			// A created data-body manager ends the method with -1. The rest only runs when
			// setUpCursors returned null or no data-body manager.
			if (mgrs != null && mgrs.length != 0 && mgrs[DATABODY] != null)
				return -1;
	
			// Bit 14 with a vector of dimensions turns on append-root for their drill steps and
			// rebuilds once. The nested pass finds the flags already set and adds nothing, so it
			// returns without rebuilding again.
			if (isEvaluateCursor() && validate.get(14) && dimTree instanceof Vector)
			{
				boolean didAdd = false;
	
				for (Enumeration enu = ((Vector)dimTree).elements(); enu.hasMoreElements();)
				{
					Selection selItem = sl.find(enu.nextElement());
	
					if (selItem != null)
					{
						DrillStep ds = selItem.getDrillStep();
						if (ds != null && !ds.getAppendRoot())
						{
							ds.setAppendRoot(true);
							didAdd = true;
						}
					}
				}
	
				if (didAdd)
				{
					BitSet minVal = new BitSet();
					minVal.or(validate);
					minVal.clear(1);
					minVal.clear(3);
					minVal = setSearchForNulls(minVal);
	
					// must leave as an overwrite, not an update!
					boolean origSetting = m_noUpdate;
					// m_noUpdate is raised for the rebuild so setUpCursors builds new managers,
					// then restored to its earlier value.
					m_noUpdate = true;
					createCubeAndCursor(minVal, null);
					m_noUpdate = origSetting;
					return -1;
				}
			}
			boolean fullCube = true;
	
			// The query chooses between a full and a partial cube only when cursors are evaluated,
			// bits 1 and 3 are clear and bit 4 is set.
			if (isEvaluateCursor() && (!validate.get(3) && !validate.get(1)) && validate.get(4))
			{
				fullCube = m_query._doPartialCube(dt, validate.get(16));
			}
	
			if (validate.get(1) && isEvaluateCursor() && (!validate.get(3) && validate.get(4)))
				m_cubeCursor.setAnyCursor(false);
	
			if (!fullCube || validate.get(4))
			{
				if (!fullCube)
				{
					// A partial cube starts again from a fresh transaction and rebuilds with bit 1
					// set. Bit 1 keeps the nested call out of the partial-cube check above, so
					// this does not recurse a second time.
					m_transactionManager.forceCurrentTransaction(null);
					BitSet minBits = new BitSet();
					minBits.set(1);
					minBits.set(4);
					minBits.set(6);
					minBits.set(16);
					minBits.set(15);
	
					createCubeAndCursor(minBits, null);
				}
				return -1;
			}
			// 2 means no cursor manager was built and no rebuild took place.
			return 2;
		}
		catch (QueryException qe)
		{
			throw qe;
		}
	}

	/**
	 * Returns whether the given exception is the right type to look for null status information.
	 * 
	 * @param e The exception to test.
	 * 
	 * @return True if the right type.
	 * 
	 * @undocumented
	 */
	private boolean _isRightTypeOfException(Exception e)
	{
		if (e instanceof ExpressServerException)
			return true;
		return false;
	}
	/**
	 * Returns true if a null status exception exists.
	 * 
	 * @param e The exception to test for the null status condition.
	 * 
	 * @return TRUE if exists.
	 * 
	 * @undocumented
	 */
	private boolean _isNullStatusException(Exception e)
	{
		// Only called after _isRightTypeOfException, so the cast holds. Any description with error
		// type 1 counts as null status.
		List al = QueryUtil.convertAnyList(((ExpressServerException)e).getErrorStack().getErrorDescriptions());
	
		if (al == null)
			return false;
	
		for (Iterator enu = al.iterator(); enu.hasNext();)
		{
			ErrorDescription ed = (ErrorDescription)enu.next();
	
			if (ed.getErrorType() == 1)
				return true;
		}
		return false;
	}

	/**
	 * Adds the ChildCount type when the hierarchy of the selection has no levels.
	 *
	 * @return An altered copy of the metadata map, or the map itself.
	 * @param metaMap The query's metadata map.
	 * @param sel The current selection.
	 * @throws MetadataManagerException
	 */
	private MetadataMap addExtraMetadata(MetadataMap metaMap, Selection sel) throws MetadataManagerException
	{
		String hierUUID = sel.getHierarchy();
	
		if (hierUUID == null)
			return metaMap;
		MDHierarchy hier = (MDHierarchy)m_query.getMDObject("Unique ID", hierUUID, "Hierarchy");
		
		if (hier == null)
			return metaMap;
	
		// A hierarchy without levels gets ChildCount on a clone, leaving the given map unchanged.
		if (hier.getLevels() == null || hier.getLevels().length == 0)
		{
			MetadataMap retMap = (MetadataMap)metaMap.clone();
			retMap.addType("ChildCount");
			return retMap;
	
		}
	
		return metaMap;
	}

	/**
	 * Creates all of the metadata columns for this dimension.
	 *
	 * @param pm The dimension template.
	 * @param outMap The OutputMap (used for filtering off metadata types).
	 * @param nmlout The metadata map.
	 * @param mm The metadata manager.
	 * @param sel The Selection of the query.
	 * @param createSource Whether to create sources.
	 * @param lastDim is the last multistep template locked for dimensionality
	 * @param oneStep Whether one step is on the edge.  
	 * @throws SelectionException
	 * @throws QueryException
	 */
	private void putInMetadata(QueryDimensionTemplate pm, OutputMap outMap, MetadataMap nmlout, MetadataManagerImpl mm, Selection sel, boolean createSource, boolean lastDim, boolean oneStep) throws MetadataManagerException, InvalidStepArgException, SelectionException, QueryException
	{
		// The dimension's entries are cleared from the output map first, so it lists only the
		// types added here.
		if (outMap != null)
			outMap.clearDimension(sel.getDimension());
		MetadataMap meta = addExtraMetadata(nmlout, sel);
		Enumeration enu;
		
		if (meta != null)
		{
			enu = meta.types();
			while (enu.hasMoreElements())
			{
				String key = (String)enu.nextElement();
		
				Source[] srcArray = null;
				FinalTemplate fb = pm.getFinalBase();
	
				srcArray = getSourceManager().getMetadataSource(key, sel.getDimension(), sel.getHierarchy(), QueryUtilities.isMeasure(m_query, sel.getDimension()), fb, lastDim, oneStep);
	
				boolean removeExisting = ignoreType(sel, key);
	
				// A type is recorded only when its first source exists and the type is not
				// ignored; the recorded count is the number of sources.
				if (srcArray != null && srcArray[0] != null && !removeExisting)
				{
					for (int i = 0; i < srcArray.length; i++)
						pm.addAttribute(srcArray[i]);
					if (outMap != null)
						outMap.setType(sel.getDimension(), key, srcArray.length);
				}
			}
		}
		else
		{
			// Without a metadata map, value, longName and shortName are added with one source
			// each.
			Source[] srcArray = null;
			srcArray = getSourceManager().getMetadataSource("value", sel.getDimension(), sel.getHierarchy(), QueryUtilities.isMeasure(m_query, sel.getDimension()), pm.getFinalBase(), lastDim, oneStep);
			pm.addAttribute(srcArray[0]);
			if (outMap != null)
				outMap.setType(sel.getDimension(), "value", 1);
	
			srcArray = getSourceManager().getMetadataSource("longName", sel.getDimension(), sel.getHierarchy(), QueryUtilities.isMeasure(m_query, sel.getDimension()), pm.getFinalBase(), lastDim, oneStep);
			pm.addAttribute(srcArray[0]);
			if (outMap != null)
				outMap.setType(sel.getDimension(), "longName", 1);
	
			srcArray = getSourceManager().getMetadataSource("shortName", sel.getDimension(), sel.getHierarchy(), QueryUtilities.isMeasure(m_query, sel.getDimension()), pm.getFinalBase(), lastDim, oneStep);
			pm.addAttribute(srcArray[0]);
			if (outMap != null)
				outMap.setType(sel.getDimension(), "shortName", 1);
		}
	}

	private boolean ignoreType(Selection sel, String key) throws InvalidMetadataException
	{
		
		// Null arguments and the uniquevalue and uniqueParent types are always skipped, and the
		// measure dimension keeps only value.
		if(sel == null || key == null)
			return true;
		boolean measDim = QueryUtilities.isMeasure(m_query, sel.getDimension());
		if (key.equals("uniquevalue") || key.equals("uniqueParent"))
			return true;
		if(measDim)
			return !(key.equals("value"));
		return false;
	}

	/**
	 * Result of buildStepGroups: whether the selection was built as a single step group.
	 */
	public class StepBuildInfo {
		private boolean m_oneStep = true;
		
		public StepBuildInfo(boolean param){
			m_oneStep = param;
		}
		
		public boolean isOneStep(){
			return m_oneStep;
		}
	}
	
	protected boolean _shouldDoNullStep(Selection s)
	{
		if(s.getCombinedStepCount() == 0)
			return true; // could do more rigorous check with sort.drill
		else
			return false;
	}

	/**
	 * Tests the selections for tuples on any edge.
	 * 
	 * @return Whether tuples exist
	 */
	public boolean anyTuples()
	{
		// True when some tuple selection lies on an edge of the tree.
		List tupleSels = m_query.m_util._getTupleSelections(getSelections());
		if (tupleSels == null)
			return false;
		int edge = -1;
		
		for (Iterator selIt = tupleSels.iterator(); selIt.hasNext();)
			{
				Selection sel = (Selection)selIt.next();
				Vector dims = sel.getDimensions();
				DimTree dt = null;
				dt = getDimensionTree();
				if (dt == null)
					return false;
				
				edge = -1;
				if (dims != null && dims.size() > 0) 
					edge = dt.getEdgeForTuple(QueryUtil.convertVectorToList(dims));
				if (edge > -1)
					return true;
			}
		return false;
	}
	/**
	 * Tests the selections for tuples on the given edge or higher.
	 * 
	 * @param searchEdge The lowest edge to look at.
	 * 
	 * @return Whether tuples exist
	 */
	public boolean anyTuples(int searchEdge)
	{
		// True for a tuple on searchEdge or a higher edge. setUpCursors asks for edge 2 and up to
		// treat the page edge as asymmetric.
		List tupleSels = m_query.m_util._getTupleSelections(getSelections());
		if (tupleSels == null)
			return false;
		int edge = -1;
		
		for (Iterator selIt = tupleSels.iterator(); selIt.hasNext();)
		{
			Selection sel = (Selection)selIt.next();
			Vector dims = sel.getDimensions();
			DimTree dt = null;
			dt = getDimensionTree();
			if (dt == null)
				return false;
			
			edge = -1;
			if (dims != null && dims.size() > 0)
				edge = dt.getEdgeForTuple(QueryUtil.convertVectorToList(dims));
			if (edge >= searchEdge)
				return true;
		}
		return false;
		
	}

	private Vector _getTupleMultiSteps(SelectionList sl, DimTree tree) throws QueryException, MetadataManagerException, InvalidStepArgException, SelectionException
	{
		m_query.getMetadataManagerImpl();

		List tupleSels = m_query.m_util._getTupleSelections(sl);
		if (tupleSels == null)
			return null;
		int edge = -1;
		
		DimTree dt = null;
		dt = tree;
		if (dt == null)
			return null;
		edge = -1;
		
		// Holds one multistep per edge, indexed by edge number, and tuple selections on the same
		// edge add their steps to the same template. Edges without a template are skipped.
		GrowVector tuples = new GrowVector();
		for (Iterator selIt = tupleSels.iterator(); selIt.hasNext();)
		{
			Selection sel = (Selection)selIt.next();
			Vector dims = sel.getDimensions();
						
			if (dims == null || dims.size() <= 0)
				continue;
			edge = dt.getEdgeForTuple(QueryUtil.convertVectorToList(dims));
			
			if (edge > -1)
			{
				EdgeTemplate edgeRef = null;
				edgeRef = m_cubes.getEdge(edge);
				
				if (edgeRef == null)
					continue;
				else
				{
					
					QueryMultiStepTemplate md = (QueryMultiStepTemplate)tuples.get(edge);
					if (md == null)
					{
						try
						{
							md = new QueryMultiStepTemplate(edgeRef.getSource(), false, false, this, getDataProvider());
						}
						catch (MetadataRuntimeException mre)
			        	                {throw mre.createRealException();}
						
						tuples.insert(md, edge);
					}
					buildSteps(md, null, sel, 0, false, false);
				}
			}
		}
		return tuples;
	}

	/**
	 * Commit the changes to the server.
	 *
	 * @param bRequireRemote Whether to require the server commit.
	 * 
	 * @throws OLAPTransactionException
	 */
	void commit(boolean bRequireRemote) throws OLAPTransactionException
	{
		// Prepare, then commit, each timed. With bRequireRemote the state dump is not logged,
		// while unmatched input IDs are logged in both cases.
		try
		{
			long pt1 = new Date().getTime();
			m_transactionManager.getTransactionProvider().prepareCurrentTransaction();
			long pt2 = new Date().getTime();
			QueryUtil.olapiOutput(m_query, getEvaluatorTypeName() + "Prepare time: " + (pt2 - pt1) + " ms");
			QueryUtil.olapiOutput(m_query, getEvaluatorTypeName() + "prepareCurrentTransaction()");
		}
		catch (NotCommittableException e)
		{
			if (!bRequireRemote)
				m_query.getErrorHandler().log(CubeCursor.dumpState("commit", getSelections(), getMeasures(), getDimensionTree(), getPropertySupport(), m_query.getMetadataManager()), getClass().getName(), "commit");
			throw new OLAPTransactionException(m_query.getQueryManager().getResourceString("Could not prepare OLAPI transaction"), e);
		}
		catch (TransactionInactiveException e)
		{
			if (!bRequireRemote)
				m_query.getErrorHandler().log(CubeCursor.dumpState("commit", getSelections(), getMeasures(), getDimensionTree(), getPropertySupport(), m_query.getMetadataManager()), getClass().getName(), "commit");
			throw new OLAPTransactionException(m_query.getQueryManager().getResourceString("The OLAPI transaction is inactive"), e);
		}
		catch (Exception e)
		{
			if (e instanceof UnmatchedInputsException)
			{
				_dumpUnmatched((UnmatchedInputsException)e);
				throw new OLAPTransactionException(m_query.getQueryManager().getResourceString("Possible asymmetric selection improperly missing QDR dimension without VARIES member type."), e);
			}
			if (!bRequireRemote)
				m_query.getErrorHandler().log(CubeCursor.dumpState("commit", getSelections(), getMeasures(), getDimensionTree(), getPropertySupport(), m_query.getMetadataManager()), getClass().getName(), "commit");
			throw new OLAPTransactionException(m_query.getQueryManager().getResourceString("Could not prepare OLAPI transaction"), e);
		}

		try
		{
			long ct1 = new Date().getTime();
			m_transactionManager.getTransactionProvider().commitCurrentTransaction();
			long ct2 = new Date().getTime();
			QueryUtil.olapiOutput(m_query, getEvaluatorTypeName() + "Commit time: " + (ct2-ct1) + " ms");
			QueryUtil.olapiOutput(m_query, getEvaluatorTypeName() + "commitCurrentTransaction()");
		} 
		catch (NotPreparedException e)
		{
			if (!bRequireRemote)
				m_query.getErrorHandler().log(CubeCursor.dumpState("commit", getSelections(), getMeasures(), getDimensionTree(), getPropertySupport(), m_query.getMetadataManager()), getClass().getName(), "commit");
			throw new OLAPTransactionException(m_query.getQueryManager().getResourceString("The OLAPI transaction was not prepared"), e);
		}
		catch (TransactionInactiveException e)
		{
			if (!bRequireRemote)
				m_query.getErrorHandler().log(CubeCursor.dumpState("commit", getSelections(), getMeasures(), getDimensionTree(), getPropertySupport(), m_query.getMetadataManager()), getClass().getName(), "commit");
			throw new OLAPTransactionException(m_query.getQueryManager().getResourceString("The OLAPI transaction is inactive"), e);
		}
		catch (Exception e)
		{
			if (e instanceof UnmatchedInputsException)
			{
				_dumpUnmatched((UnmatchedInputsException)e);
				throw new OLAPTransactionException(m_query.getQueryManager().getResourceString("Possible asymmetric selection improperly missing QDR dimension without VARIES member type."), e);
			}
			if (!bRequireRemote)
				m_query.getErrorHandler().log(CubeCursor.dumpState("commit", getSelections(), getMeasures(), getDimensionTree(), getPropertySupport(), m_query.getMetadataManager()), getClass().getName(), "commit");
			throw new OLAPTransactionException(m_query.getQueryManager().getResourceString("Could not commit OLAPI transaction"), e);
		}
		// Success clears only one flag: m_needsRollback normally, or m_localNeedsRollback when
		// bRequireRemote is set.
		if (!bRequireRemote)
			m_query.m_needsRollback = false;
		else
			m_query.m_localNeedsRollback = false;
	}
	/**
	 * Used to "fake" an off state.
	 * 
	 * @param switchTo The switch flag.
	 * 
	 * @undocumented 
	 */
	public void setNoUpdateMode(boolean switchTo)
	{
		m_noUpdate = switchTo;
	}
	/**
	 * Logs the unmatched input ids.
	 * 
	 * @param e The exception.
	 * 
	 * @undocumented
	 */
	private void _dumpUnmatched(UnmatchedInputsException e)
	{
		List l = QueryUtil.convertAnyList(e.getUnmatchedInputIDs());
		if (l != null)
		{
			for (Iterator ids = l.iterator(); ids.hasNext();)
				m_query.getErrorHandler().log(ids.next().toString(), getClass().getName(), "commit");
		}
	}
	/**
	 * Deletes all caches and sources created.  Should invalidate the data cursors.
	 */
	public void deleteCreatedObjects()
	{
		m_sourceManager.deleteCreatedSources();
	}
	private long getSQLType()
	{
		// A positive query SQL type wins; otherwise the SQL dump setting is used.
		if (m_query.getQuerySQLType() > 0)
			return m_query.getQuerySQLType();
		return m_query.getSQLDump();
	}

	private boolean isNull(QueryMultiStepTemplate qmst)
	{
		// A template is null when all its step evaluators are null-step evaluators or member steps
		// without members. An empty step list also counts as null, and entries that are not step
		// evaluators are ignored; a null template or null step list does not count.
		List steps = null;

		if (qmst != null)
		{
			steps = QueryUtil.convertAnyList(qmst.getSteps());
			if (steps != null)
			{
				int numElem = steps.size();
				if (numElem != 1)
				{
					// ignore null steps and empty member steps, otherwise force evaluation.
					for (int i = 0; i < numElem; i++)
					{
						Object oTemp = steps.get(i);
						if (oTemp != null && oTemp instanceof StepEvaluator)
						{
							if (oTemp instanceof NullStepEvaluator)
								continue;
							if (oTemp instanceof MemberStepEvaluator)
							{
								MemberStep ms = (MemberStep)((MemberStepEvaluator)oTemp).getStep();
								if (ms != null && ms.getMemberCount() == 0)
									continue;
							}
							return false;
						}
					}
					return true;
				}
				else
				{
					Object oTemp = steps.get(0);
					if (oTemp != null && oTemp instanceof StepEvaluator)
					{
						if (oTemp instanceof NullStepEvaluator)
							return true;
						if (oTemp instanceof MemberStepEvaluator)
						{
							MemberStep ms = (MemberStep)((MemberStepEvaluator)oTemp).getStep();
							if (ms != null)
							{
								if (ms.getMemberCount() == 0)
									return true;
							}
						}
					}
				}
			}
		}
		return false;
	}

	private boolean areAnyDimsNull(SourceTemplate cye)
	{
		// An empty edge list counts as null. Otherwise only the first multistep of each list
		// template is checked.
		if (cye == null)
			return false;
	
		boolean anyNull = false;
	
		if (cye != null && cye instanceof QueryCubeTemplate)
		{
			List edges = ((QueryCubeTemplate)cye).getEdges();
	
			if (edges != null)
			{
				if (edges.size() == 0)
					return true;
	
				for (Object oTemp : edges) {
					if (oTemp == null || !(oTemp instanceof EdgeTemplate))
						continue;
	
					List dims = ((EdgeTemplate)oTemp).getDimensions();
	
					if (dims == null)
						continue;
					for (Object oTemp2 : dims) {
						if (oTemp2 == null || !(oTemp2 instanceof QueryDimensionTemplate))
							continue;
	
						FinalTemplate ft = ((QueryDimensionTemplate)oTemp2).getFinalBase();
	
						if (ft != null)
						{
							ListTemplate lt = ft.getListTemplate();
							if (lt != null && isNull(lt.getMultiStep(0)))
								return true;
						}
					}
				}
			}
		}
		return anyNull;
	}

	/**
	 * 	Attach any unattached write back AWs for current session.
	 */
	private void attachAWsForWriteback() throws QueryException
	{
		String measureId;
		String awName;
		int pos;
		PropertyBag bag = null;
		boolean attached = false;
		
		// The attach mode is read from the first MDM connection's properties and cached. As long
		// as none is found, the lookup repeats on every call.
		try 
		{
			// check for existing AWs attached
			if (m_attachModeForSession == null)
			{
				// get write back permission property for session 
				MetadataManagerImpl mmi = (MetadataManagerImpl)m_query.getMetadataManager();
				ConnectionImpl[] cis = null;
				cis = mmi.getConnectionImpls();
				
				if (cis != null)
				{	
					for (int i = 0; i < cis.length; i++)
					{
						if (cis[i].getDriverType().equals("MDM"))
						{
							bag = cis[i].getPropertyBag();
							break;
						}
					}
				}
			
				// get attach mode for session 
				if (bag != null)
				{
					m_attachModeForSession = bag.getStrPropertyValue("attach_mode");
				}
			}
			
			// attach nothing if session is read-only or property not found
			if (m_attachModeForSession != null && m_attachModeForSession.length() > 0 &&
				 !m_attachModeForSession.equals("ro"))
			{
				// create objs needed to execute SQL 
				if (m_olapdmlutil == null)
					m_olapdmlutil = new OlapDmlUtil(m_query.getMetadataManager());
				
				// force attach write back AWs in session
				String[] measures = m_query.getMeasures();
				// Each AW measure whose object name has a ! after its first character attaches the
				// AW named before it, once per measure; SALES!UNITS attaches SALES. An AW shared
				// by several measures is therefore attached once for each of them.
				if (measures != null)
				{		
					for (int i = 0; i < measures.length; i++)
					{
						measureId = measures[i];
						
						MDMeasure ms  = (MDMeasure)m_query.getMDObject("Unique ID", measureId, "Measure");			
						
						if ((ms != null) && (ms.isAWObject()))
						{
							awName = ms.getAWObjectName();
					
							// extract AW name for AW!Var 
							if ((awName != null) && (awName.indexOf("!") > 0))
							{
								pos = awName.indexOf("!");					
								awName = awName.substring(0, pos);
								
								m_olapdmlutil.executeCommand("aw attach " + awName + " " + m_attachModeForSession);
								
								attached = true;
							} 
						}
					}
				}
			}
			
			// if no updatable programs were attached, change session attach state to read only 
			if (attached == false)
			{
				// The session counts as read-only unless at least one AW was attached here. Any
				// failure also sets read-only and is only logged.
				m_query.setSessionAttachState("ro");
			}
			else
			{
				
				m_query.setSessionAttachState(m_attachModeForSession);
			}
			
		}
		catch (MetadataManagerException e)
		{
			m_query.setSessionAttachState("ro");
			m_query.getErrorHandler().log(e.toString(),this.getClass().getName(), "attachAWsForWriteback");
		}
		catch (Exception e)
		{
			m_query.setSessionAttachState("ro");
			m_query.getErrorHandler().log(e.toString(),this.getClass().getName(), "attachAWsForWriteback");
		}
		
	}
	
	/**
	 * @return boolean specifying true if the data provider supports the batch API
	 */
	private boolean _checkForBatchAPI()
	{
		// Looks up createCursorManagers(CursorManagerSpecification[], Source[][]) by reflection on
		// every call. If the method is absent, batch support is reported as off.
		Class argClasses[] = new Class [] {CursorManagerSpecification[].class, Source[][].class};
			
		try
		{
			Class expSrv = ExpressDataProvider.class;
			expSrv.getMethod("createCursorManagers", argClasses);
			return true;
		}
		catch (NoSuchMethodException nsme)
		{
			return false;
		}
	}

	// builds a new server cursor manager of the type needed for the cube
	private QueryCursorManager _assignServerCursorManager(int i, boolean isAsymmetricEdge, QueryCursorManager[] tempManagers, boolean[] reuseManager)  throws MetadataManagerException, InvalidMetadataException
	{
		// Index 0 is the data body and any other index a page cube. The split batch data-body
		// manager needs a symmetric page edge, more than one manager slot and the batch call on
		// the data provider.
		if (i == 0)
		{
			if (m_query.is9204() && m_query.getSQLOnly() && !_isMeasureDimOnlyQuery())
				return new SQLQueryCursorManager(m_query, this);
			if (getQuery().is9204() && getQuery().getSeparatePageDimensions() && !isAsymmetricEdge && (tempManagers.length > 1) && _checkForBatchAPI())
				return new SplitBatchQueryCursorManager(m_query, this);
			else
				return new QueryCursorManager(m_query, this);
		}
		else
		{
			if (getQuery().getSeparatePageDimensions() && !isAsymmetricEdge)
			{
				// The split batch page manager is given the new data-body manager, or null when
				// the data-body manager was reused.
				if (getQuery().is9204() && tempManagers[DATABODY] instanceof SplitBatchQueryCursorManager)
					return new SplitBatchPageQueryCursorManager(m_query, this, (reuseManager[DATABODY] == true) ? null : (SplitBatchQueryCursorManager)tempManagers[DATABODY]);
				else
					return new SplitPageQueryCursorManager(m_query, this);
			 }
			else
				return new PageQueryCursorManager(m_query, this);
		}
	}

	/**
	 * Sets up all the cursor managers for the query.
	 *
	 * @param cubes The cube templates used by the cursor managers.
	 * @param cursorObjects The cube cursors that receive the cursor managers.
	 * @param inputDims Input sources of the page cube, or null.
	 * @param oldManagers Old QueryCursorManagers that may be reused
	 * @param validate The update information.
	 *
	 * @return The array of cursor managers, or <code>null</code> if no cursor was created.
	 * @throws QueryException
	 */
	private QueryCursorManager[] setUpCursors(SourceTemplate[] cubes, CubeCursor[] cursorObjects, Source[] inputDims, QueryCursorManager[] oldManagers, BitSet validate) throws QueryException
	{
		if (cursorObjects != null)
		{
			for (int j = 0; j < cursorObjects.length; j++)
				cursorObjects[j] = setAdditionalCubeCursorState(cursorObjects[j]);
		}
		m_query.getMetadataManagerImpl();
	
		// Old managers are reused only when there is one per cube template and every non-null one
		// is still open. Bits 1, 10 or 15 of validate, an old data-body manager that asks for a
		// rebuild, or m_noUpdate each force new managers instead.
		boolean canUseFormerMgr = true;
	
		if (oldManagers == null || oldManagers.length != cubes.length)
			canUseFormerMgr = false;
		else
		{
			for (int i = 0; i < oldManagers.length; i++)
			{
				if (oldManagers[i] != null && oldManagers[i].isOpen() == false)
				{
					canUseFormerMgr = false;
				}
			}
		}
		// Check whether to force a rewrite. 
		canUseFormerMgr = canUseFormerMgr && !validate.get(1) && !validate.get(10) && !validate.get(15);
	
		if (canUseFormerMgr && oldManagers != null && oldManagers.length > 0 && oldManagers[DATABODY].alwaysRebuild() == true)
		{
			canUseFormerMgr = false;
		}
		
		boolean[] reuseManager = new boolean[cubes.length];
	
		if (m_noUpdate)
			canUseFormerMgr = false;

		for (int q = 0; q < reuseManager.length; q++)
			reuseManager[q] = canUseFormerMgr;
	
		boolean isAsymmetricEdge = false;
	
		if (cubes != null && cubes.length > 1)
		{
			if (getDimensionTree() != null && getSelections() != null)
			{
				try
				{
					isAsymmetricEdge = getDimensionTree().isEdgeAsymmetric(2, -1, getSelections());
					
					// check for tuples not covered by selection
					if (!isAsymmetricEdge && anyTuples(2))
					{
						isAsymmetricEdge = true;						
					}
	
				}
				catch (CloneNotSupportedException e)
				{
					throw new CloneException(e.getMessage(), e);
				}
			}
			// With separate page dimensions, a reused page manager must match the edge shape. A
			// split page manager only serves a symmetric page edge and any other kind only an
			// asymmetric one; otherwise the page manager is rebuilt.
			if (reuseManager[PAGE] && getQuery().getSeparatePageDimensions() && oldManagers != null && oldManagers.length > 1)
			{
				if (isAsymmetricEdge && (oldManagers[PAGE] instanceof SplitPageQueryCursorManager))
				{
					reuseManager[PAGE] = false;
				}
				if (!isAsymmetricEdge && !(oldManagers[PAGE] instanceof SplitPageQueryCursorManager))
				{
					reuseManager[PAGE] = false;
				}
				// When page input sources are given, a reused split page manager must also have
				// been built from the same sources as the new page cube.
				if (inputDims != null && reuseManager[PAGE])
				{
					if ((oldManagers[PAGE] instanceof SplitPageQueryCursorManager) && !((SplitPageQueryCursorManager)oldManagers[PAGE]).doSourcesMatch((QueryCubeTemplate)cubes[PAGE]))
						reuseManager[PAGE] = false;
				}
			}
		}		
	
		boolean[] changedWhenCreated = new boolean[cubes.length];
		// A reused data-body manager takes the page input sources on every call, not only when it
		// is created.
		if (oldManagers != null && inputDims != null)
		{
			// inputDims Must be set every call 
			if (reuseManager[DATABODY])
				oldManagers[DATABODY].setInputSources(inputDims); 
		}
		// close the open managers that are not reused
		if (oldManagers != null)
		{
			// Old managers that will not be reused are closed before the commit below. Entries
			// beyond the reuse array are closed too.
			for (int q = 0; q < oldManagers.length; q++)
			{
				if (oldManagers[q] != null && ((q >= reuseManager.length || !reuseManager[q]) && oldManagers[q].isOpen()))
					oldManagers[q].close();
			}
		}
	
	    // The current transaction is prepared and committed before any cursor manager is created
	    // or updated. A failure here throws out of setUpCursors before any manager is touched.
	    commit(false);
		// Bit 3 stops right after the commit. No cursor is built, the cube cursors are told not to
		// fetch any cursor, and null is returned.
		if (validate.get(3))
		{
			if (cursorObjects != null)
			{
				for (int d = 0; d < cursorObjects.length; d++)
				{
					if (cursorObjects[d] != null)
						cursorObjects[d].setAnyCursor(false);
				}
			}
			
			m_query.m_needsRollback = false;
			return null;
		}
	
		QueryCursorManager[] newMgrs = new QueryCursorManager[cubes.length];
	
		QueryCursorManager[] mgrs = new QueryCursorManager[cubes.length];
	
		if (mgrs != null && mgrs.length == cubes.length) 
		{
			for (Integer x1 = new Integer(0); x1.intValue() < cubes.length; x1 = new Integer(x1.intValue() + 1))
			{
				// Reused managers keep their slot; the other slots stay null until assigned in the
				// loop below.
				if (reuseManager.length > x1.intValue() && reuseManager[x1.intValue()] && oldManagers != null && oldManagers.length > x1.intValue())
					mgrs[x1.intValue()] = oldManagers[x1.intValue()];
			}
		}	
	
		boolean [] updateDone = new boolean[cubes.length];
		
		for (int y = 0; y < cubes.length; y++)
		{
			// A null template leaves its slot empty, both in the returned array and in the
			// managers handed to the cursors.
			if (cubes[y] == null) continue;			
			boolean bCreate = false;
			QueryCubeTemplate cyt = (QueryCubeTemplate)cubes[y];
			long startTime = 0;

			try
			{
				if (reuseManager[y])
					oldManagers[y].setCube(cyt);
				else
				{
					mgrs[y] = _assignServerCursorManager(y, isAsymmetricEdge, mgrs, reuseManager);
					mgrs[y].setCube(cyt);					
				}
				// Without cursor evaluation only the cube templates are attached, with no
				// specification update or creation. The method then returns null after the loop.
				if (!isEvaluateCursor())
					continue;
							
				// A template with a dimension that yields no members ends the setup through the
				// NoDataAvailableException handler below. That handler returns null instead of
				// building a cursor.
				if (areAnyDimsNull(cubes[y]))
				{
					startTime = new Date().getTime();
					throw new NoDataAvailableException();
				}
	
				// A reused manager is updated in place only when it reports that its specification
				// needs an update. updateDone and changedWhenCreated record this for the cursor.
				if (reuseManager[y] && oldManagers[y].isSpecificationUpdateNeeded())
				{
					updateDone[y] = true; 
					changedWhenCreated[y] = true;
					startTime = new Date().getTime();
					oldManagers[y].updateSpecification();
					long endTime2 = new Date().getTime();
					QueryUtil.olapiOutput(m_query, y > DATABODY ? getEvaluatorTypeName() + "Page Update specification time: " + (endTime2 - startTime) + " ms" : getEvaluatorTypeName() + "Main Update specification time: " + (endTime2 - startTime) + " ms");
				}
				
				m_transactionManager.getTransactionProvider().getCurrentTransaction();
				
				if (!reuseManager[y])
				{
					startTime = new Date().getTime();
					bCreate = true;
					mgrs[y].createCursorManager(getSQLType(), _isMeasureDimOnlyQuery(), inputDims);
					changedWhenCreated[y] = true;
					long endTime1 = new Date().getTime();
					QueryUtil.olapiOutput(m_query, y > DATABODY ? getEvaluatorTypeName() + "Page CreateCursorManager time: " + (endTime1 - startTime) + " ms" : getEvaluatorTypeName() + "Main CreateCursorManager time: " + (endTime1 - startTime) + " ms");
				}
			}
			catch (NoDataAvailableException ne)
			{
				// bCreate only decides whether the timing output is labelled as a creation or as a
				// specification update.
				if (bCreate)
				{
					long endTime1 = new Date().getTime();
					QueryUtil.olapiOutput(m_query, y > DATABODY ? getEvaluatorTypeName() + "Page CreateCursorManager time: " + (endTime1 - startTime) + " ms" : getEvaluatorTypeName() + "Main CreateCursorManager time: " + (endTime1 - startTime) + " ms");
				}
				else
				{
					long endTime2 = new Date().getTime();
					QueryUtil.olapiOutput(m_query, y > DATABODY ? getEvaluatorTypeName() + "Page Update specification time: " + (endTime2 - startTime) + " ms" : getEvaluatorTypeName() + "Main Update specification time: " + (endTime2 - startTime) + " ms");
				}
				
				// When a page manager fails after the data-body manager was set up, the data-body
				// manager is closed so no half-built pair stays open.
				if (y > DATABODY && mgrs != null && mgrs[DATABODY] != null && mgrs[DATABODY].isOpen())
					mgrs[DATABODY].close();
				m_query.m_needsRollback = false;
				return null;
			}
			catch (MetadataRuntimeException mre)
                	       {throw mre.createRealException();}
	                catch (Exception e)
			{
				// A server error carrying an error description of type 1 is treated as no data and
				// returns null rather than throwing.
				if (_isRightTypeOfException(e) && _isNullStatusException(e))
				{
					m_query.m_needsRollback = false;
					return null;
				}
				if (e instanceof UnmatchedInputsException)
				{
					// With bit 1 set, unmatched inputs are treated like no data: the data-body
					// manager is closed if needed and null is returned.
					if (validate.get(1))
					{
						if (bCreate)
						{
							long endTime1 = new Date().getTime();
							QueryUtil.olapiOutput(m_query, y > DATABODY ? getEvaluatorTypeName() + "Page CreateCursorManager time: " + (endTime1 - startTime) + " ms" : getEvaluatorTypeName() + "Main CreateCursorManager time: " + (endTime1 - startTime) + " ms");
						}
						else
						{
							long endTime2 = new Date().getTime();
							QueryUtil.olapiOutput(m_query, y > DATABODY ? getEvaluatorTypeName() + "Page Update specification time: " + (endTime2 - startTime) + " ms" : getEvaluatorTypeName() + "Main Update specification time: " + (endTime2 - startTime) + " ms");
						}
						
						if (y > DATABODY && mgrs != null && mgrs[DATABODY] != null && mgrs[DATABODY].isOpen())
							mgrs[DATABODY].close();
						m_query.m_needsRollback = false;
						return null;
					}
					// Without bit 9, unmatched inputs throw, and unless bit 2 is also set the
					// unmatched IDs are logged and the query is restored with always-rebuild. With
					// bit 9 set, the exception falls through to the generic handling below.
					if (!validate.get(9))
					{
						if (!validate.get(2))
						{
							_dumpUnmatched((UnmatchedInputsException)e);
							m_query.setAlwaysRebuild(true);
							m_query.restoreState(null);
						}
						throw new OLAPTransactionException(m_query.getQueryManager().getResourceString("Possible asymmetric selection improperly missing QDR dimension without VARIES member type."), e);
					}
				}
				// An interrupted server task resets the query to its before-state and throws with
				// code 4. It skips the restore done for other failures.
				if ((e instanceof TaskInterruptedException) )
				{
					m_query.setClearAll(m_query.m_beforeState);
					throw new OLAPException(m_query.getQueryManager().getResourceString("OLAP service interrupted"), 4, e);
				}
				if (!validate.get(9))
				{
					m_query.getErrorHandler().log(e.toString(), getClass().getName(), "setUpCursors");
					m_query.getErrorHandler().log(CubeCursor.dumpState("createCube", getSelections(), getMeasures(), getDimensionTree(), getPropertySupport(), m_query.getMetadataManager()), getClass().getName(), "setUpCursors");
				}
				// Any other failure marks the query to always rebuild and restores its state
				// before throwing with code 0. Bit 9 only suppresses the logging.
				m_query.setAlwaysRebuild(true);
				m_query.restoreState(null);
				throw new OLAPException(m_query.getQueryManager().getResourceString("OLAP service did not create cursor"), 0, e);
			}
			// Reused managers are passed on as null, so a cursor interface only receives managers
			// built in this call.
			if (!reuseManager[y])
				newMgrs[y] = mgrs[y];
			else
				newMgrs[y] = null;
		}
		if (!isEvaluateCursor())
		{			
			m_query.m_needsRollback = false;
			return null;
		}
		// With one cursor per cube template, each cursor gets the manager, update flag and change
		// flag of its own slot. Otherwise the data-body cursor receives the whole arrays.
		if (cursorObjects.length == cubes.length)
		{
			for (int n = 0; n < cursorObjects.length; n++)
			{
				if (cursorObjects[n] != null)
				{
					if (newMgrs[n] != null)
						newMgrs[n].setTransaction(m_transactionManager.getTransaction(), m_transactionManager.getTransactionProvider());
					((CursorInterfaceImpl)cursorObjects[n].getCursorInterface()).setCursorManager(newMgrs[n]);
					if (updateDone != null)
						((CursorInterfaceImpl)cursorObjects[n].getCursorInterface()).setUpdated(new boolean[] {updateDone[n]});
					if (changedWhenCreated != null)
						((CursorInterfaceImpl)cursorObjects[n].getCursorInterface( )).setCursorChanged(new boolean[] {changedWhenCreated[n]});
				}
			}
		}
		else if (cursorObjects[DATABODY] != null)
		{
			if (newMgrs != null)
			{
				for (int n = 0; n < newMgrs.length; n++)
				{
					if (newMgrs[n] != null)
						newMgrs[n].setTransaction(m_transactionManager.getTransaction(), m_transactionManager.getTransactionProvider());
	
				}
			}
			((CursorInterfaceImpl)cursorObjects[DATABODY].getCursorInterface()).setCursorManagers(newMgrs); 
	        
			((CursorInterfaceImpl)cursorObjects[DATABODY].getCursorInterface()).setUpdated(updateDone);
	
			((CursorInterfaceImpl)cursorObjects[DATABODY].getCursorInterface()).setCursorChanged(changedWhenCreated);
		}
		// m_needsRollback is cleared on every path that returns without throwing. The returned
		// array still includes reused managers, unlike the one handed to the cursors.
		m_query.m_needsRollback = false;
		return mgrs;
	}
	/**
	 * Evaluate user calculations found by a search.  The method returns false if any
	 * part of the evaluation fails.
	 *     
	 * @param calculations The search results of the calculations.
	 * 
	 * @param dcQueryEvaluator The DimensionCalcQueryEvaluator used to evaluate calculations.
	 * 
	 * @return Whether all calculations were successful or not.
	 */
	protected boolean evaluateDimensionCalcsOld(Vector calculations, DimensionCalcQueryEvaluator dcQueryEvaluator) throws Exception
	{
		boolean success = true;
		if (calculations == null)
			return success;

			Iterator it = calculations.iterator();
			
			CalcStep step = null;
			String id = null;
			Persistable per = null;
			ArrayList awSteps = new ArrayList();
			long sTime;
			
			sTime = System.currentTimeMillis();	

			// Each search result is looked up by its full path and cached. Only aggregate
			// calculation steps are evaluated, each tagged with its unique ID.
			while (it.hasNext())
			{
				BISearchResult result = (BISearchResult)it.next();
		        String cname = (String) result.getAttributes().get("obj_fullpath_name").get();
				MDObject obj0 = (MDObject) m_query.getMetadataManager().getMDRoot().lookup(cname);
				// add object to cache
				m_query.getMetadataManager().setMDObjectInCache(obj0);
				if (obj0 instanceof MDDimensionCalc)
				{
					MDDimensionCalc cc = (MDDimensionCalc) obj0;
					id = cc.getUniqueID();
					per = cc.getPersistable();
					if (per != null)
					{
						step = (CalcStep)per;
						if (step != null && step instanceof AggregateCalcStep)
						{
							((AggregateCalcStep)step).setUniqueID(id);
							awSteps.add(step);
						}
					}
				}
			}
			m_query.getErrorHandler().log("loading " + calculations.size() + " calculated members took " + (System.currentTimeMillis() - sTime) + "ms ", getClass().getName(), "evaluateDimensionCalcs");
			// setup the lazy loading eval
			if (m_awXmlStepEvaluator == null)
				m_awXmlStepEvaluator = new AwXmlStepEvaluator(m_query.getMetadataManager());

			m_awXmlStepEvaluator.addErrorHandler(m_query.getErrorHandler());

			m_awXmlStepEvaluator.setDimCalcQueryEvaluator(dcQueryEvaluator);
			sTime = System.currentTimeMillis();	
			success = m_awXmlStepEvaluator.evaluate(awSteps);
			m_query.getErrorHandler().log("evaluating " + calculations.size() + " calculated members took " + (System.currentTimeMillis() - sTime) + "ms ", getClass().getName(), "evaluateDimensionCalcs");

		return success;
	}
	
	/**
	 * Searches the dimension calculations of the given AW.
	 * 
	 * @param ms The metadata manager.
	 * @param awID The AW name.
	 * 
	 * @return The search results, or null.
	 * 
	 * @throws MetadataManagerException
	 */
        protected Vector getCalculations(MetadataManagerServices ms, String awID)
            throws MetadataManagerException {
    		Vector resultVector = null;
    		// Returns null unless ms is a MetadataManagerImpl with PSR drivers. Only the first PSR
    		// driver is searched, for DimensionCalc objects whose comp_subtype3 is awID; if the
    		// name parser fails, the search gets a null base name.
    		if (ms instanceof MetadataManagerImpl) {
    			MetadataManagerImpl mmi = (MetadataManagerImpl) ms;
    
    	        PropertyBag propertyBag = new PropertyBag();
    	        propertyBag.setStrPropertyValue("Driver Type", "PSR");
    			
    	        if (mmi.getMetadataDrivers("PSR") != null) {
    				MetadataDriver md[] = mmi.getMetadataDrivers("PSR");
    				BasicAttributes atts = new BasicAttributes("object_type", "DimensionCalc");
    				atts.put("comp_subtype3", awID);
    				BISearchControls constraints = new BISearchControls();
    				constraints.setSearchScope(2);
    
    				Name baseName = null;
    				try {
    					NameParser parser = (NameParser) mmi.getMDRoot()
    							.getEnvironment().get("np");
    					baseName = parser.parse("");
    				} catch (Exception ex) {
    				}
    
    				resultVector = md[0].search(mmi.getMDRoot(), baseName, atts,
    						constraints);
    			}
    		}
    
    		return resultVector;
    	}

	private void evaluateCalculatedMembers(){

	    try
        {
	        // Skipped for measure-only queries, when calculated members are off, and during a
	        // nested dimension calc evaluation. Each AW not yet in the cache is attached
	        // read-only, its calculations are found and evaluated, and then it is recorded.
	        boolean useCalcMembers = getCalcMembersAllowed();
			if(_isMeasureDimOnlyQuery() || !useCalcMembers || isEvaluateDimCalcSelection()){
		       return;
			}
	    	
	    	if (m_olapdmlutil == null) m_olapdmlutil = new OlapDmlUtil(m_query.getMetadataManager());	

			List awoNames = getUnattachedAWs(m_query.getMeasures());
			if (awoNames != null)
			{   for (int i = 0; i < awoNames.size(); i++)
				{    String awoName = (String)awoNames.get(i);
                     long sTime = System.currentTimeMillis();	
					m_olapdmlutil.executeCommand("aw attach " + awoName + " " + OlapDmlUtil.RO);
					m_query.getErrorHandler().log("attaching " + awoName + " took " + (System.currentTimeMillis() - sTime) + "ms ", getClass().getName(), "awattach");
           
		        	//ensure NASKIP2= YES and MULTIPATHHIER=YES for hierarchical filters
					m_olapdmlutil.executeCommand("MULTIPATHHIER = YES; NASKIP2=YES");

                    long sTime4 = System.currentTimeMillis();	
    					Vector calculations = getCalculations(m_query.getMetadataManager(), awoName);
                    m_query.getErrorHandler().log("the search for " + (calculations != null ? calculations.size() : 0) + " calculated members took " + (System.currentTimeMillis() - sTime4) + "ms ", getClass().getName(), "lookup");
                    if(calculations != null && calculations.size() > 0){
    					// The current transaction is saved here and forced back after the
    					// DimensionCalcQueryEvaluator has run.
    					Transaction tranHoldSelect = m_transactionManager.getCurrentTransaction();
    					
    					MapSupport mapSupport = new MapSupport(m_query);
    					MetadataMap metaMap = new MetadataMap(new String[]{"value"});
    					mapSupport.setMetadataMap(null, metaMap);
    
    					DimensionCalcQueryEvaluator dcQueryEvaluator = new DimensionCalcQueryEvaluator(m_query, new QueryState(null, null, null, getPropertySupport(),m_query), getSuppressionState(), mapSupport);
			            
                        long sTime2 = System.currentTimeMillis();	
    					evaluateDimensionCalcsOld(calculations, dcQueryEvaluator);
                        m_query.getErrorHandler().log("load and evaluate " + calculations.size() + " calculated members took " + (System.currentTimeMillis() - sTime2) + "ms ", getClass().getName(), "evaluate");
    					
    					setEvaluateDimCalcSelection(false);
    					m_transactionManager.forceCurrentTransaction(tranHoldSelect);
                    }
                    
                 	//build the cache of attached AWs ( with CalcMembers in session )
					if (m_AW2CMCache == null)
					    m_AW2CMCache = new Hashtable();
					// The cache is published on the metadata root, where getUnattachedAWs reads
					// it, so an AW is not attached again. AWs without calculations are recorded
					// too.
					m_AW2CMCache.put(awoName, new Boolean(true));					
               	 	m_query.getMetadataManager().getMDRoot().setObjPropertyValue("AW Calculated Members Loaded", m_AW2CMCache);
             }//for     
            }//if
        }
        catch(Exception e)
        {
          	// Any failure is only logged, and the query goes on without the calculated members.
          	m_query.getErrorHandler().log( "Loading and Evaluating Calculated Members Failed", this.getClass().getName(), "setUpCursors");
        }

	}
	
	/**
	 * Gets evaluation SQL.
	 * 
	 * @param state Whether first or secondary pass.
	 * 
	 * @param dataOrPos Whether position or data.
	 * 
	 * @return The String.
	 * 
	 * @throws QueryException
	 */
	public String getEvaluationSQL(int state, long dataOrPos) throws QueryException
	{
		// A state above 1 reads the page manager; otherwise the data-body manager. With is9203,
		// the absence of a manager falls through to the SQL-only check below.
		if (m_query.is9203() && getSQLType() > 0 && !_isMeasureDimOnlyQuery())
		{
			QueryCursorManager mgr = null;
	
			if (m_oldManagers != null && m_oldManagers.length > 0)
			{
				if (state > 1)
					mgr = (m_oldManagers.length > PAGE ? m_oldManagers[PAGE] : null);
				else
					mgr = m_oldManagers[DATABODY];
			}
			if (mgr != null)
				return mgr.getGenerationInfo(dataOrPos);
		}
	
		if (m_query.is9204() && m_query.getSQLOnly() && !_isMeasureDimOnlyQuery())
		{
			QueryCursorManager mgr = null;
	
			if (m_oldManagers != null && m_oldManagers.length > 0)
			{
				if (state > 1)
					mgr = (m_oldManagers.length > PAGE ? m_oldManagers[PAGE] : null);
				else
					mgr = m_oldManagers[DATABODY];
			}
			if (mgr == null)
				return null;
			return mgr.getGenerationInfo(dataOrPos);
		}
		else
			return null;
	}

	protected boolean isEvaluateDimCalcSelection()
	{
		return _isEvaluatingDimCalcSelection;
	}

	protected void setEvaluateDimCalcSelection(boolean evaluating)
	{
		_isEvaluatingDimCalcSelection = evaluating;
	}

	protected boolean isEvaluateCursor()
	{
		return m_query.isEvaluateCursor();
	}

	/**
	 * Returns the edge given as a number, or the edge of the node's dimension.
	 */
	private int _testEdgeString(DimTree tree, Node node)
	{
		try
		{
			// A numeric name is taken as an edge index, and anything else as a dimension name.
			return Integer.valueOf(node.getName()).intValue();
		}
		catch (NumberFormatException e)
		{
			return tree.getEdge(node);
		}
	}

	private TreeLocation[] getTreeLocation(String sEdge, String sPos, DimTree tree)
	{
		// sEdge and sPos may each be an edge number or a dimension name. Templates are only looked
		// up when both edge and position were found; otherwise they stay null.
		Node srcNode = new Node(sEdge);
		Node tgtNode = new Node(sPos);
		int srcEdge = _testEdgeString(tree, srcNode);
		int tgtEdge = _testEdgeString(tree, tgtNode);
		int srcPos = tree.getNode(srcNode);
		int tgtPos = tree.getNode(tgtNode);

		EdgeTemplate srcEt = null;
		QueryDimensionTemplate srcQdt = null;
		if (srcEdge > -1 && srcPos > -1)
		{
			srcEt = getCubes().getEdge(srcEdge);
			srcQdt = (QueryDimensionTemplate)srcEt.getDimensions().get(srcPos);
		}
		EdgeTemplate tgtEt = null;
		QueryDimensionTemplate tgtQdt = null;
		if (tgtEdge > -1 && tgtPos > -1)
		{
			tgtEt = getCubes().getEdge(tgtEdge);
			tgtQdt = (QueryDimensionTemplate)tgtEt.getDimensions().get(tgtPos);
		}
		TreeLocation[] tl = new TreeLocation[2];
		tl[0] = new TreeLocation(srcEt, srcEdge, srcQdt, srcPos);
		tl[1] = new TreeLocation(tgtEt, tgtEdge, tgtQdt, tgtPos);
		return tl;
	}

	/**
	 * A Vector that returns null past its end and pads with nulls on insert; inserting at an
	 * existing index replaces the element. Inserting x at 2 into an empty vector gives null, null,
	 * x.
	 */
	private class GrowVector extends Vector
	{
		@Override
		public Object get(int index)
		{
			if (index >= size())
				return null;
			return elementAt(index);
		}
		
		public void insert(Object obj, int index)
		{
			_grow(index);
			setElementAt(obj, index);
		}
		
		private void _grow(int elem)
		{
			ensureCapacity(elem + 1);
			
			for (int x = size(); x <= elem; x++)
			{
				addElement(null);
			}
		}
	}

	/**
	 * Edge and position of a dimension as resolved by getTreeLocation, with its templates. The
	 * values are -1 and null when not found.
	 */
	protected class TreeLocation
	{
		protected EdgeTemplate m_edge = null;
		protected QueryDimensionTemplate m_node = null;
		protected int m_nodepos = -1;
		protected int m_edgeLoc = -1;

		public TreeLocation(EdgeTemplate edge, int edgeLoc, QueryDimensionTemplate node, int nodePos)
		{
			m_edge = edge;
			m_edgeLoc = edgeLoc;
			m_node = node;
			m_nodepos = nodePos;
		}

		public int getEdgeLocation()
		{
			return m_edgeLoc;
		}

		public int getNodePosition()
		{
			return m_nodepos;
		}

		public EdgeTemplate getEdge()
		{
			return m_edge;
		}

		public QueryDimensionTemplate getNode()
		{
			return m_node;
		}
	}
	
	/**
	 * Returns the calculated members needed by the query.
	 * 
	 * @return Vector containing Calculated Members needed to evaluate query
	 */
	protected Vector getCalculatedMembers(QueryServer query)
	{
		return getCalculatedMembers(query, getCalcMemberAvailableProperty());
	}	

	/**
	 * Iterates through the selections of the query and collects the calculated members they use.
	 * 
	 * @param query The query server.
	 * @param nCMAvailableProperty The calculated member availability, or -1 to read it from each selection.
	 * 
	 * @return Vector containing Calculated Members needed to evaluate query
	 */
	protected Vector getCalculatedMembers(QueryServer query, int nCMAvailableProperty)
	{
		Vector result = null;
				
		try
		{
			// Same exclusions as in evaluateCalculatedMembers. With -1 the availability comes from
			// each selection; otherwise the given value applies to all of them.
			boolean useCalcMembers = getCalcMembersAllowed();
			if(_isMeasureDimOnlyQuery() || !useCalcMembers || isEvaluateDimCalcSelection() || query == null){
				return result;
			}

			int calcAvail = nCMAvailableProperty;
			for (Selection sel : (Iterable<Selection>)query.m_selections)
			{
				if (sel != null)
				{
					// get QDR calcmember property
					if (nCMAvailableProperty == -1)
						calcAvail = Step.getCalcMemberAvailableProperty(sel);

					Vector calculations = null;
					
					if (!query.getQueryManager().isMetadataManagerNotAvailable())
					{
						// Values other than 1, 2 and 4 collect nothing, but any non-zero value
						// still goes through the merge below.
						switch (calcAvail) 
						{
							case 1:
							case 2:
								// selectMember steps - return selected members that are calculated members
								calculations = sel.getMemberDependencies();
								break;
							case 4:
								// member filter or unrestricted
								calculations = DimensionMemberFilter.getCalculatedMembersIDs(getQuery().getMetadataManager(), null, sel.getDimension(), getQuery().getErrorHandler());
								break;
							default:
								break;
						}

						if (calcAvail != 0)
						{
							// expand measure selection to dependencies
							String dimID = sel.getDimension();
							boolean  isMsrDim = isMeasureDimension(dimID);

							// For the measure dimension, the list is replaced by the members the
							// measure calculations depend on.
							if (isMsrDim)
								calculations = getMeasureMemberDependencies(calculations);
						
							result = Step.getCalculatedMembers(calculations, result);
						}
					}
				}
			}

		}
        catch(Exception e)
        {
        	// Failures are logged, and whatever was collected so far is returned.
        	if (query != null)
        		query.getErrorHandler().log( "Loading Calculated Members Failed", this.getClass().getName(), "getCalculatedMembers (QueryServer)");
        }
		
		return result; 
	} // end getCalculatedMembers

	/**
	 * Takes the calculated members related to measures and returns the calculated members
	 * that their calculations depend on, or null if there are none.
	 *      
	 * @param calculations : Vector of calculated member ids
	 * @return Vector of calculated member ids
	 * @throws Exception
	 */
	protected Vector getMeasureMemberDependencies(Vector calculations) throws Exception
	{
		// Only PSR IDs are looked up as measure calculations. Returns null when none of them has
		// dependencies.
		Vector allDependCalcs = null;
		if (calculations != null && !calculations.isEmpty())
		{
			 for (String calculationRef : (Vector<String>)calculations) {
				 if ("PSR".equals(Step.getDriverType(calculationRef)))
				 {
 					String meaID = Step.extractID(calculationRef);
					
					MDMeasureCalc mc = (MDMeasureCalc)getQuery().getMetadataManager().getMDObject("Unique ID", meaID, "Calculation");
					if (mc != null)
					{
						CalcStep calcStep = mc.getCalcStep();
						if (calcStep != null)
						{
							allDependCalcs = Step.getCalculatedMembers(calcStep.getMemberDependencies(), allDependCalcs);
						}
					}
				 }
			
			}
		}
		
		return allDependCalcs;
	
	} // end getMeasureMemberDependencies

	/**
	 * Attaches the AWs and evaluates the given calculated members.
	 * 
	 * @param query : QueryServer
	 * @param calculations : Vector containing calc mem ids
	 */
	protected void evaluateCalculatedMembers(QueryServer query, Vector calculations)
	{
        try
        {
	        boolean useCalcMembers = getCalcMembersAllowed();
			if(!_isMeasureDimOnlyQuery()  && useCalcMembers && !isEvaluateDimCalcSelection() && query !=null){

		    	if (getOlapDmlUtil() == null) 
		    		setOlapDmlUtil(new OlapDmlUtil(getQuery().getMetadataManager()));	

		    	String[] measures = query.getMeasures();
				
		    	// Without query measures, the calculated member IDs themselves decide which AWs
		    	// get attached.
		    	if (     measures == null
		    		||   measures.length == 0) 
		    		measures = (String[]) Utility.copyVectorToArray(calculations);

		        //attach AWs formed from the measures list of the query.
		    	attachAWs(measures);

		    	if(calculations != null && calculations.size() > 0){
			    	Transaction tranHoldSelect = getTransactionManager().getCurrentTransaction();
					
					MapSupport mapSupport = new MapSupport(m_query);
					MetadataMap metaMap = new MetadataMap(new String[]{"value"});
					mapSupport.setMetadataMap(null, metaMap);

					DimensionCalcQueryEvaluator dcQueryEvaluator = new DimensionCalcQueryEvaluator(getQuery(), new QueryState(null, null, null, getPropertySupport(),getQuery()), getSuppressionState(), mapSupport);
		        
					evaluateDimensionCalcs(calculations, dcQueryEvaluator);
					
					setEvaluateDimCalcSelection(false);
					getTransactionManager().forceCurrentTransaction(tranHoldSelect);
		    	}
			}
        } catch(Exception e)
        {
        	if (getQuery() != null)
        		getQuery().getErrorHandler().log( e.toString(), this.getClass().getName(), "evaluateCalculatedMembers (QueryServer, Vector)");
        }
	} //end evaluateCalculatedMembers

	/**
	 * Attaches read-only the AWs of the measures that are not attached yet.
	 * 
	 * @param measures The measure ids.
	 * @return List of the attached AW names, or null
	 * @throws Exception
	 */
	protected List attachAWs(String[] measures) throws Exception
	{

		// Each AW is attached read-only with MULTIPATHHIER and NASKIP2 set, then recorded in the
		// cache published on the metadata root.
		List awoNames = getUnattachedAWs(measures);

		if (awoNames != null)
		{
			for (int i = 0; i < awoNames.size(); i++)
			{
			    String awoName = (String) awoNames.get(i);
			    
			    // attach AW
				getOlapDmlUtil().executeCommand("aw attach " + awoName + " " + OlapDmlUtil.RO);
				
	        	//ensure NASKIP2= YES and MULTIPATHHIER=YES for hierarchical filters
				getOlapDmlUtil().executeCommand("MULTIPATHHIER = YES; NASKIP2=YES");
	     	
	        	if (getAWMtoCalcMemberCache() == null) 
	        		setAWMtoCalcMemberCache(new Hashtable());
		
	        	getAWMtoCalcMemberCache().put(awoName, new Boolean(true));
			    				
	        	getQuery().getMetadataManager().getMDRoot().setObjPropertyValue("AW Calculated Members Loaded", getAWMtoCalcMemberCache());
			} // for
		} // if
		
		return awoNames;
		
	} // end attachAWs

	/**
	 * Evaluates the given calculated members.
	 * 
	 * @param calculations : Vector containing calc mem ids
	 * @param dcQueryEvaluator : DimensionCalcQueryEvaluator
	 * @return boolean specifying true if the calculations were evaluated successfully
	 */
	protected boolean evaluateDimensionCalcs(Vector calculations, DimensionCalcQueryEvaluator dcQueryEvaluator) throws Exception
	{
		boolean success = true;
		if (calculations == null)
			return success;

			Iterator it = calculations.iterator();
			
			CalcStep decrypted = null;
			String id = null;
			Persistable per = null;
			ArrayList awSteps = new ArrayList();
					
			// Looks up each calculation by unique ID and skips those not found; only aggregate
			// calculation steps are evaluated.
			while (it.hasNext())
			{
				id = (String) it.next();
				
				MDDimensionCalc cc = (MDDimensionCalc)getQuery().getMetadataManager().getMDObject("Unique ID", id, "DimensionCalc");
				per = null;
			
				if(cc != null){
					per = cc.getPersistable();
					
					if (per != null)
					{
						decrypted = (CalcStep)per;
						if (decrypted != null && decrypted instanceof AggregateCalcStep)
						{
							((AggregateCalcStep)decrypted).setUniqueID(id);
							awSteps.add(decrypted);
						}
					}
				}
			}

			// setup the lazy loading eval
			if (getAwXmlStepEvaluator() == null)
				setAwXmlStepEvaluator(new AwXmlStepEvaluator(getQuery().getMetadataManager()));

			getAwXmlStepEvaluator().addErrorHandler(getQuery().getErrorHandler());
			getAwXmlStepEvaluator().setDimCalcQueryEvaluator(dcQueryEvaluator);
			
			success = getAwXmlStepEvaluator().evaluate(awSteps);
         
		return success;
	}
                         
		/**
		 * @return the olapdmlutil
		 */
		protected OlapDmlUtil getOlapDmlUtil() {
			return m_olapdmlutil;
		}
		
		/**
		 * @param olapdmlutil the olapdmlutil to set
		 */
		protected void setOlapDmlUtil(OlapDmlUtil olapdmlutil) {
			m_olapdmlutil = olapdmlutil;
		}
		
		/**
		 * @return the aWMtoCalcMemberCache
		 */
		protected Hashtable getAWMtoCalcMemberCache() {
			return m_AW2CMCache;
		}
		
		/**
		 * @param memberCache the aWMtoCalcMemberCache to set
		 */
		protected void setAWMtoCalcMemberCache(Hashtable memberCache) {
			m_AW2CMCache = memberCache;
		}
		
		/**
		 * @return the awXmlStepEvaluator
		 */
		protected AwXmlStepEvaluator getAwXmlStepEvaluator() {
			return m_awXmlStepEvaluator;
		}
		
		/**
		 * @param awXmlStepEvaluator the awXmlStepEvaluator to set
		 */
		protected void setAwXmlStepEvaluator(AwXmlStepEvaluator awXmlStepEvaluator) {
			m_awXmlStepEvaluator = awXmlStepEvaluator;
		}
		
		/**
		 * @return the transactionManager
		 */
		protected TransactionManager getTransactionManager() {
			return m_transactionManager;
		}
		
		protected void evaluateCalculatedMembers(QueryServer query) throws QueryException
		{	
			// get all the Calculated Members needed by this query
			Vector calcMembers = getCalculatedMembers(query);
			
			// evaluate in AW
			if (calcMembers != null && !calcMembers.isEmpty())
			{
				evaluateCalculatedMembers(query, calcMembers);
			}
	
		}

		protected void evaluateCalculatedMembers(QueryServer query, int nCMAvailableProperty) throws QueryException
		{	
			Vector calcMembers = getCalculatedMembers(query, nCMAvailableProperty);
			
			if (calcMembers != null && !calcMembers.isEmpty())
			{
				evaluateCalculatedMembers(query, calcMembers);
			}
		}

		public void setCalculatedMembersBulkLoaded(boolean bulkLoaded)
		{
			m_bBulkLoaded = bulkLoaded;
		}

		public boolean areCalculatedMembersBulkLoaded()
		{
			return m_bBulkLoaded;
		}

	/**
	 * @param meaOrDimID : String containing measure or dim id
	 * @return boolean specifying true if this is a measure dimension
	 */
	protected boolean isMeasureDimension(String meaOrDimID) throws Exception
	{
		return DataUtils.isMeasureDimension(null, getQuery().getMetadataManager(), meaOrDimID);
	}

	/**
	 * @param metadataManagerServices The metadata manager.
	 * @param strCompID : String containing the object id
	 * @return The AW name of the object, or null
	 */
	protected String getAWname(MetadataManagerServices metadataManagerServices, String strCompID)
	{
		MDObject mo = null;
		String package_name = null;
		int loc = 0;
		// Returns the part before the first ! of the object's AW name, or the whole name when it
		// has none. Null when the object is not found or the lookup fails, which is logged.
		if ( (strCompID != null) && (metadataManagerServices != null) )	
		{
			try
			{
					mo = metadataManagerServices.getMDObject("Unique ID", strCompID, "Object");
					
					if (mo != null)						
						package_name = mo.getAWObjectName();
					
					if (package_name != null)
					{			
						loc = package_name.indexOf("!");
						if (loc != -1)
							package_name = package_name.substring(0, loc);
					}				
			}
			catch (MetadataManagerException e)
			{
				getQuery().getErrorHandler().log(e.toString(), this.getClass().getName(), "getAWname (MetadataManagerServices, String");
			}	
		}	
		return package_name;
	}

	/**
	 * For a custom measure returns a dimension name from the dimension tree, otherwise the given id.
	 */
	protected String getAWobject(String aObj)
        throws Exception
    {
        // For a PSR ID, returns a dimension name from the first edge that has a named node: its
        // first non-measure node, or its last named node when all are measures. Other IDs come
        // back unchanged.
        if("PSR".equals(MMUtilities._getDriverType(aObj)))
        {
            DimTree dtree = getDimensionTree();
            Node nodeTree[][] = dtree.getDimTree();
            for(int a = 0; a < nodeTree.length; a++)
            {
                int count = dtree.getNode(a).length;
                String name = null;
                for(int b = 0; b < count; b++)
                {
                    Node node = nodeTree[a][b];
                    if(node.getName() != null)
                    {
                        name = node.getName();
                        if(!getQuery().isMeasure(name))
                            break;
                    }
                }
                if(name != null)
                {
                    aObj = name;
                    return aObj;
                }
            }
        }
        return aObj;
    }

	/**
	 * @param measures The measure ids.
	 * @return List containing the names of the AWs not attached yet
	 */
	protected List getUnattachedAWs(String[] measures) throws Exception
	{
		
		List awNames = null;
		String aObj;
		//set the mapping table on the first call, regardless of bits passed in.
		if (getAWMtoCalcMemberCache() == null)
	    	setAWMtoCalcMemberCache((Hashtable)getQuery().getMetadataManager().getMDRoot().getObjPropertyValue("AW Calculated Members Loaded"));
		
		String awName = null;
		if (measures != null)
		{
			for (int i=0; i< measures.length; i++)
			{
				aObj = getAWobject(measures[i]);
				if (aObj != null)
				{					
					awName = getAWname(getQuery().getMetadataManager(), aObj);
					
				}
				// awName keeps the value from an earlier measure when aObj is null. Each AW is
				// listed once, and only when the cache does not already hold it.
				if ((awName != null) && (getAWMtoCalcMemberCache() == null || !getAWMtoCalcMemberCache().containsKey(awName)) )
				{
					if (awNames == null)
						awNames = new ArrayList();
					if (!awNames.contains(awName))	
						awNames.add(awName);
				}	
			}
		}
		
		return awNames;
	}
	
	/**
	 * @return the calculated member availability property
	 */
	public int getCalcMemberAvailableProperty() 
	{
		return m_nCalcMemberAvailableProperty;
	}

	/**
	 * @param calcMemberAvailableProperty the calculated member availability property
	 */
	public void setCalcMemberAvailableProperty(int calcMemberAvailableProperty) 
	{
		m_nCalcMemberAvailableProperty = calcMemberAvailableProperty;
	}
}
