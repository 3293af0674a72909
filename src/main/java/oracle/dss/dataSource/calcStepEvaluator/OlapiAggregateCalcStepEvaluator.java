/*
 * Evaluates an aggregate calculation step by turning its operands and operators into OLAP
 * expression text, parsing that text, and storing it as a custom member on the step's primary
 * dimension. evaluate fetches the metadata provider from the metadata manager on first use and
 * builds the text through getExpressionText. On first evaluation it attaches the dimension's
 * analytic workspace to the session branch. It then opens a new root transaction, sets the
 * member's expression and descriptions, records the raw ID in two caches, and commits the chain of
 * transactions. delete finds the raw ID through the cache, removes the custom member and both
 * mappings, and can unbind the step from its folder, while a static counter shared by all
 * instances supplies the generated member names.
 */
package oracle.dss.dataSource.calcStepEvaluator;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import javax.naming.NamingException;

import oracle.dss.dataSource.common.IllegalArgException;
import oracle.dss.dataSource.common.QueryException;
import oracle.dss.dataSource.common.StepEvaluatorException;
import oracle.dss.dataSource.stepEvaluator.AwXmlStepEvaluator;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.metadataManager.common.MetadataManagerServices;
import oracle.dss.metadataUtil.PropertyBag;
import oracle.dss.selection.SelectionException;
import oracle.dss.selection.calcStep.AggregateCalcStep;
import oracle.dss.selection.calcStep.CalcValue;
import oracle.dss.selection.step.InvalidStepArgException;
import oracle.dss.selection.step.Step;
import oracle.olapi.data.source.DataProvider;
import oracle.olapi.metadata.deployment.AW;
import oracle.olapi.metadata.deployment.AWPrimaryDimensionOrganization;
import oracle.olapi.metadata.deployment.PrimaryDimensionOrganization;
import oracle.olapi.metadata.mdm.MdmCube;
import oracle.olapi.metadata.mdm.MdmCustomMember;
import oracle.olapi.metadata.mdm.MdmDescriptionType;
import oracle.olapi.metadata.mdm.MdmDimension;
import oracle.olapi.metadata.mdm.MdmDimensionCalculationModel;
import oracle.olapi.metadata.mdm.MdmMetadataProvider;
import oracle.olapi.metadata.mdm.MdmObject;
import oracle.olapi.metadata.mdm.MdmPrimaryDimension;
import oracle.olapi.metadata.mdm.MdmSchema;
import oracle.olapi.session.UserSession;
import oracle.olapi.syntax.ConsistentSolveCommand;
import oracle.olapi.syntax.ConsistentSolveSpecification;
import oracle.olapi.syntax.Expression;
import oracle.olapi.syntax.ModelCommand;
import oracle.olapi.syntax.SyntaxObject;
import oracle.olapi.transaction.ActiveSubtransactionsException;
import oracle.olapi.transaction.BaseTransaction;
import oracle.olapi.transaction.Branch;
import oracle.olapi.transaction.BranchAWAttachedException;
import oracle.olapi.transaction.CommitWarningsException;
import oracle.olapi.transaction.NotCommittableException;
import oracle.olapi.transaction.Transaction;
import oracle.olapi.transaction.TransactionInactiveException;

public class OlapiAggregateCalcStepEvaluator extends AwXmlStepEvaluator
{
    /**
     * Obtained on the first evaluate or delete and reused afterwards; m_dataProvider is derived
     * from it and serves sessions, branches and transactions, so commit, rollback and
     * commitTransaction rely on one of those methods having run first.
     */
    private MdmMetadataProvider m_metadataProvider = null;
    private DataProvider m_dataProvider = null;

    /**
     * Static, so shared by all instances; getUniqueName reseeds it randomly while it still holds 1
     * and then increments it for each generated name.
     */
    protected static int s_objectCounter = 1;


    protected static final String AVG = "AVG"   ;
    
    /**
     * Modes for commit(int): print the warning message to standard output, ignore it, or rethrow
     * the CommitWarningsException.
     */
    public final static int COMMIT_WARNINGS_PRINT = 0;
    public final static int COMMIT_WARNINGS_SUPPRESS = 1;
    public final static int COMMIT_WARNINGS_THROW = 2;
    
    

    public OlapiAggregateCalcStepEvaluator(Step step) throws IllegalArgException
    {
        super(step);
    }

    public OlapiAggregateCalcStepEvaluator(MetadataManagerServices mmServices) throws IllegalArgException
    {
        super(mmServices);
    }

    /**
     * Returns true only when an expression was built, the custom member exists and the commit ran.
     * It returns false when dependent members could not be evaluated, the expression text is null,
     * a branch could not be created, or no custom member could be found or created.
     */
    public boolean evaluate() throws SQLException, MetadataManagerException, QueryException, SelectionException, InvalidStepArgException
    {
	    boolean returnVal = false;

	    // The provider is looked up through a property bag naming the MDM driver's metadata
	    // provider object, and it is kept for later calls.
	    if (m_metadataProvider == null)
	    {
			MetadataManagerServices mms = getMetadataManagerServices();
			PropertyBag pb = new PropertyBag();
			pb.setStrPropertyValue("object_name", "MetadataProvider");
			pb.setStrPropertyValue("Driver Type", "MDM");
	    	m_metadataProvider = (MdmMetadataProvider) mms.getDriverSpecificObject(pb,null);
			m_dataProvider = m_metadataProvider.getDataProvider();	    	
	    }

		AggregateCalcStep step = (AggregateCalcStep)getStep();

		//Make sure the dependent members have been defined before building this measure.
		if (!evaluateDependentMembers(step))
			return returnVal;

		int type = step.getType();
		String uniqueID = step.getUniqueID();  // Make sure the uniqueID remains same where ever it is used.
		String rawID = null;
		boolean isRedefine = false;
	
		// Check if this step is being redefined
		isRedefine = isEvaluated(uniqueID);
		if (isRedefine == true)
		{
			rawID = (String)getPsr2AwCache().get(uniqueID);
		}
		if (step != null)
		{
			StringBuffer expressionText = null;
			String exprStr;

			// The operand and operator lists come from the base class, and type selects the form
			// of the expression (see getExpressionText).
			expressionText = getExpressionText(getOperandList(),getOperatorList(), type);

			exprStr = expressionText != null ? expressionText.toString() : null;

			if (exprStr != null)
			{
				// Parsing against the metadata provider turns the string into an Expression that
				// can be set as the member's expression.
				Expression expr = (Expression)SyntaxObject.fromSyntax(exprStr,m_metadataProvider);

				MdmPrimaryDimension dim = getMdmPrimaryDimension(m_metadataProvider,extractNewOlapiID(step.getDimension()));

				// First time evaluation: generate a new name and make sure the AW is attached to the branch.
				if(isRedefine == false)
				{
					rawID = getUniqueName();
					// Only AW-organized dimensions get their workspace attached; for any other
					// organization nothing is added to the branch.
					PrimaryDimensionOrganization pdo = dim.getOrganization();
					if (pdo instanceof AWPrimaryDimensionOrganization)
					{
						AW aw = ((AWPrimaryDimensionOrganization)pdo).getAW();

						try
						{
							Branch currentBranch = m_dataProvider.getCurrentSession().getBranch();

							// When the session has no branch yet, one is created, and any failure
							// while doing so ends the evaluation with false.
							if (currentBranch == null)
							{
								try
								{
									currentBranch = m_dataProvider.getCurrentSession().createBranch();
								}
								catch (NotCommittableException e)
								{
									e.printStackTrace();
									return false;
								}
								catch (TransactionInactiveException e)
								{
									e.printStackTrace();
									return false;
								}
								catch (ActiveSubtransactionsException e)
								{
									e.printStackTrace();
									return false;
								}
							}
							// Attaching an AW twice is avoided by comparing AW IDs
							// case-insensitively against those already on the branch.
							if (!isAWAttachedToBranch(aw,currentBranch))
							{
								currentBranch.addAW(aw);
							}				
						}
						catch (BranchAWAttachedException e)
						{
							e.printStackTrace();
						}
					}

				}	// isRedefine

				// A fresh root transaction is opened before the member is changed, so the final
				// commit walks from the current transaction up through its parents.
				createRootTransaction();		

				// same rawID will be returned if this is a redefinition of PSR.
				MdmCustomMember cm  = findOrCreateOlapiCalculatedMember(dim,rawID);
				if (cm == null)
					return returnVal;
					
				cm.setMemberExpression(expr);

				// Description index 0 is the short description and index 2 the long one, and blank
				// or whitespace-only values fall back. For example, if index 2 is blank and index
				// 0 is "Total", both the description and the long description type are set to
				// "Total"; if both are blank, the step name is used.
				String dsc = step.getDescription(0);
				if (dsc != null && dsc.trim().length() > 0)
				{
					// Short description
					cm.setShortDescription(dsc);
				}
				else
					cm.setShortDescription(step.getName());

				dsc = step.getDescription(2);
				if (dsc != null && dsc.trim().length() > 0)
				{
					// Long description
					cm.setDescription(dsc);
				}
				else
				{
					// Fall back to the short description, then to the name
					dsc = step.getDescription(0);
					if (dsc != null && dsc.trim().length() > 0)
					{
						cm.setDescription(dsc);
						cm.setDescription(MdmDescriptionType.getLongDescriptionDescriptionType(),dsc);
					}
					else
					{
						cm.setDescription(step.getName());
						cm.setDescription(MdmDescriptionType.getLongDescriptionDescriptionType(),step.getName());
					}
				}
						
				// Recording the raw ID on the step links it to the generated member name.
				step.setRawID(rawID);


				Hashtable cache = getAw2PsrCache();
				Hashtable psr2Aw = getPsr2AwCache();

				// Mappings are added only on first evaluation, because a redefinition already has
				// both entries under the same IDs.
				if (cache != null && psr2Aw != null && !isRedefine)
				{
					String dimID = rawID;
					String psrID = step.getUniqueID();
					
					cache.put(dimID,psrID);
					psr2Aw.put(psrID,dimID);				
				}
				
				returnVal = true;

				commit(m_dataProvider, true);	// commit all transactions
			}	// expr != null
		}	// step != null

		return returnVal;
    }

    /**
     * Returns true whenever both caches exist, even when the step has no raw ID mapping, and false
     * when the step or either cache is null. An SQLException during removal is logged if an error
     * handler exists and does not stop the folder unbinding.
     */
    public boolean delete(boolean removeFromFolder) throws SQLException, NamingException, MetadataManagerException, StepEvaluatorException, InvalidStepArgException
    {
        boolean returnVal = false;
		AggregateCalcStep step = (AggregateCalcStep)getStep();

		if (step != null)
		{
			Hashtable aw2Psr = getAw2PsrCache();
			Hashtable psr2Aw = getPsr2AwCache();

			String psrID = step.getUniqueID();

			if (aw2Psr != null && psr2Aw != null)
			{
				String rawID = (String)psr2Aw.get(psrID);
				if (rawID != null)
				{
					try
					{
						if (m_metadataProvider == null)
						{
							MetadataManagerServices mms = getMetadataManagerServices();
							PropertyBag pb = new PropertyBag();
							pb.setStrPropertyValue("object_name", "MetadataProvider");
							pb.setStrPropertyValue("Driver Type", "MDM");
							m_metadataProvider = (MdmMetadataProvider) mms.getDriverSpecificObject(pb,null);
							m_dataProvider = m_metadataProvider.getDataProvider();
						}

						MdmPrimaryDimension dim = getMdmPrimaryDimension(m_metadataProvider,extractNewOlapiID(step.getDimension()));
						// Locates the member named by the cached raw ID, removes it from the
						// dimension, and commits the default user session's root transaction.
						MdmCustomMember cm = findOrCreateOlapiCalculatedMember(dim,rawID);
						if (dim != null && cm != null)
						{
							dim.removeMdmCustomMember(cm);
							m_dataProvider.getDefaultUserSession().getRootTransaction().commit();
						}
						aw2Psr.remove(rawID);
						psr2Aw.remove(psrID);
						// Both directions of the mapping are cleared, along with the dependency
						// records kept under the PSR ID.
						removeDependencies(psrID);
					}
					catch (SQLException e)
					{
						if (getErrorHandler() != null)
						{
							getErrorHandler().log(e.toString(), getClass().getName(), "delete");
						}
					}
				}

				if (removeFromFolder)
				{
					String folder = step.getFolder();
					// The folder binding's name is the folder path, a "/" and the step name.
					getMetadataManagerServices().getMDRoot().unbind(folder + "/" + step.getName());
				}

				returnVal = true;
			}
		}

		return returnVal;
    }

    public boolean overwrite() throws SQLException, MetadataManagerException, QueryException, SelectionException, InvalidStepArgException
    {
		// Redefinition is detected inside evaluate from the caches, so overwrite simply reruns it.
		return evaluate();
    }

    /**
     * Builds expression text according to the step's type code. Types 210 and 211 give a bare
     * AGGREGATE over the listed members, 212 to 215 append an OPERATOR clause of SUM, AVG, MIN or
     * MAX, and 216 yields only the operand count as a literal. The result is null when the
     * operands are missing or the type is not handled, and for 217 or 209 also when the operand
     * and operator counts differ.
     */
    protected StringBuffer getExpressionText(List operandArray,List operatorArray, int type)
    {
		StringBuffer sb = null;
		Iterator operands = null;
		Iterator operators = null;
		String operand = null;
		String operator = null;

		switch(type)
		{
			case 210:
			case 211:
				if (operandArray == null)
					return sb;
				sb = getAggregationExpression(operandArray);
				break;
			
			case 212:
				if (operandArray == null)
					return sb;
				sb = getAggregationExpression(operandArray);
				sb.append(" ").append("OPERATOR").append(" ").append("SUM");
				break;

			case 213:
				if (operandArray == null)
					return sb;
				sb = getAggregationExpression(operandArray);
				sb.append(" ").append("OPERATOR").append(" ").append(AVG);
				break;

			case 216:
				if (operandArray == null)
					return sb;
				sb = new StringBuffer();
				sb.append(operandArray.size());
				break;

			case 214:
				if (operandArray == null)
					return sb;
				sb = getAggregationExpression(operandArray);
				sb.append(" ").append("OPERATOR").append(" ").append("MIN");
				break;
	
			case 215:
				if (operandArray == null)
					return sb;
				sb = getAggregationExpression(operandArray);
				sb.append(" ").append("OPERATOR").append(" ").append("MAX");
				break;

			// Builds a signed sum of members. Each operand becomes a MEASURE[dimension=member]
			// node, preceded by "-" for SUBTRACT or "+" otherwise; the first node gets no sign
			// unless it is subtracted. For example, operands A and B with ADD and SUBTRACT give
			// MEASURE[D=a]-MEASURE[D=b], where a and b are the quoted members.
			case 217:

				if (operandArray == null || operatorArray == null)
					break;

			    // Operators are consumed in step with operands, so both lists must have the same
			    // length; otherwise nothing is built and null is returned.
			    if (operandArray.size() == operatorArray.size())
			    {	
					operands = operandArray.iterator(); 
					operators = operatorArray.iterator();
					while (operands.hasNext()) 
					{
						operand = (String)operands.next();
						operator = ((CalcValue)operators.next()).getValueString();
						operand = quote(operand);
						if (sb == null)
						{
							sb = new StringBuffer();
							if (operator.equals("SUBTRACT"))
								sb.append("-");
						}
						else
							if (operator.equals("SUBTRACT"))
								sb.append("-");
							else
								sb.append("+");
						sb.append(createNewNode(operand));
					}
			    }
				break;
			// Specifies a custom measure expression.
			case 209:
				// When the step has a custom expression, its PSR references are replaced with raw
				// IDs; without one, the same signed-sum form as type 217 is built.
				String exprStr = ((AggregateCalcStep)getStep()).getCustomMemberExpression();
				if (exprStr == null)
				{
					if (operandArray == null || operatorArray == null)
						break;

					if (operandArray.size() == operatorArray.size())
					{	
						operands = operandArray.iterator(); 
						operators = operatorArray.iterator();
						while (operands.hasNext()) 
						{
							operand = (String)operands.next();
							operator = ((CalcValue)operators.next()).getValueString();
							operand = quote(operand);
							if (sb == null)
							{
								sb = new StringBuffer();
								if (operator.equals("SUBTRACT"))
									sb.append("-");
							}
							else
								if (operator.equals("SUBTRACT"))
									sb.append("-");
								else
									sb.append("+");
								sb.append(createNewNode(operand));
						}
				    }
				}
				else
				{
					ArrayList expressionTextArray = parseCustomExpression(exprStr);
					sb = changePSR2RawIDinExpression(expressionTextArray);

				}
				break;
			default:
		}
		return sb;
    }

	//Replace the PSR in the expression with the corresponding rawID
	protected StringBuffer changePSR2RawIDinExpression(ArrayList expressionTextArray)
	{
		// Tokens that start with a single quote are treated as quoted names, and the text up to
		// the last quote is checked. A "PSR!" reference is replaced by its cached raw ID wrapped
		// in a MEASURE node, other quoted tokens are wrapped with their quotes kept, and unquoted
		// tokens are copied unchanged.
		if(expressionTextArray == null || expressionTextArray.size() == 0)
			return null;
		StringBuffer exprStr = new StringBuffer();
			String value = null;
			for(int i=0; i<expressionTextArray.size();i++)
			{
				String s = (String)expressionTextArray.get(i);
				if(s.startsWith("'"))
				{
					s = s.substring(1,s.lastIndexOf("'"));
					if(s.startsWith("PSR!"))
					{
						value = quote((String)getPsr2AwCache().get(s));
						exprStr.append(createNewNode(value));
					}
					else
						exprStr.append(createNewNode((String)expressionTextArray.get(i)));	
				}
				else
					exprStr.append(expressionTextArray.get(i));
			}

		return exprStr;
	}

	//Creates the new node representation for operand 
	protected String createNewNode(String operand)
	{
		// Produces MEASURE[dim=operand] from the step's dimension ID with its prefix stripped, and
		// the caller supplies the operand already quoted. For example, dimension "X!D_TIME" with
		// operand 'Q1' yields MEASURE[TIME='Q1'].
		StringBuffer bf = new StringBuffer();
		AggregateCalcStep ageCalcStep = (AggregateCalcStep)getStep();

		bf.append("MEASURE");
		bf.append("[");
		bf.append(extractNewOlapiID(ageCalcStep.getDimension())).
		append("=").
		append(operand).
		append("]");
		
		return bf.toString();
	}

		// Start of psrSupport
	protected MdmCustomMember findOrCreateOlapiCalculatedMember(MdmPrimaryDimension prDim, String member)
	{
		// A null dimension yields null; otherwise the dimension's own find-or-create is asked for
		// the member by name.
		MdmCustomMember mem = null;
		if (prDim != null)
			mem = prDim.findOrCreateMdmCustomMember(member);
	
		return mem;	
	}			
	//end of psrSupport

	protected MdmPrimaryDimension getMdmPrimaryDimension(MdmMetadataProvider mmp, String dim)
	{
		// Yields a primary dimension only when the ID resolves to an MdmDimension; any other
		// object, or none, gives null.
		MdmPrimaryDimension prDim = null;

		MdmObject obj = mmp.getMetadataObject(dim);
		MdmDimension d = null;

		if (obj != null && obj instanceof MdmDimension)
		{
			d =  (MdmDimension)obj;
			prDim = d.getPrimaryDimension();
		}
		return prDim;
	}

	protected boolean assignCM2Model(MdmDimensionCalculationModel model, MdmPrimaryDimension dim, String memberName, Expression memberExpression)
	{
		// Attaches the model to every cube in the dimension's schema that uses the dimension, then
		// assigns the expression to the member. When the model or the schema owner is null, the
		// method returns false and assigns nothing.
		boolean added = true;
		if (model != null)
		{
			MdmSchema mdmSchema = dim.getOwner();
			if (mdmSchema != null)
			{	
				MdmCube depCube = null;
				List cubes = mdmSchema.getCubes();
				Iterator cubeIterator = cubes.iterator(); 

				while(cubeIterator.hasNext()) 
				{
					depCube = (MdmCube)cubeIterator.next();
					if (isCubeDimensioned(depCube,dim))
					{
						addModelToCube(depCube,model);
					}
				}
			}
			else
				added = false;
		}
		else
			added = false;

		if (added)
			model.assign(memberName,memberExpression);

		return added;
	}

	protected boolean assignCM2Model(MdmPrimaryDimension dim, String memberName, Expression memberExpression)
	{
		// Works like the overload above but uses the dimension's "POST_MODEL" calculation model. A
		// model that is already persistent is neither attached to cubes nor assigned to, yet the
		// method still returns true.
		boolean added = true;
		boolean assign = true;

		MdmDimensionCalculationModel model = dim.findOrCreateDimCalcModel("POST_MODEL");

		if (dim != null)
		{
			if (model != null)
			{
				if (!model.isPersistent())
				{
					MdmSchema mdmSchema = dim.getOwner();
					if (mdmSchema != null)
					{	
						MdmCube depCube = null;
						List cubes = mdmSchema.getCubes();
						Iterator cubeIterator = cubes.iterator(); 

						while(cubeIterator.hasNext()) 
						{
							depCube = (MdmCube)cubeIterator.next();
							if (isCubeDimensioned(depCube,dim))
							{
								addModelToCube(depCube,model);
							}
						}
					}
					else
						added = false;
				}
				else
					assign = false;
			}
			else
				added = false;
		}

		if (added && assign)
			model.assign(memberName,memberExpression);

		return added;
	}

	protected boolean isCubeDimensioned(MdmCube cube, MdmPrimaryDimension dim)
	{
		// Dimensions are matched by case-insensitive ID, and a null cube or null dimension list
		// gives false.
		boolean returnVal = false;

		if (cube != null)
		{
			List dims = cube.getDimensions();
			if (dims != null)
			{
				Iterator i = dims.iterator(); 
				MdmDimension d = null;

				while(i.hasNext()) 
				{
					d= (MdmDimension)i.next();
					if (d.getID().equalsIgnoreCase(dim.getID()))
					{
						returnVal = true;
						break;
					}
				}
			}
		}

		return returnVal;
	}

	//Associate a ModelCommand with a particular Cube
	protected void addModelToCube(MdmCube cube, MdmDimensionCalculationModel model)
	{	
		// A cube with no solve specification starts from a parsed default SUM OVER ALL. The model
		// is appended as a final ModelCommand only when no existing ModelCommand already holds the
		// same model object, compared by identity. The cube then receives a new specification
		// built from the copied array plus the new command.
		ConsistentSolveSpecification css = cube.getConsistentSolveSpecification();
		if(null == css)
		{
			css = (ConsistentSolveSpecification)SyntaxObject.fromSyntax("SOLVE(SUM OVER ALL)",cube.getMetadataProvider());
		}
		//Get the consistent solver command associated with the cube
		ConsistentSolveCommand [] csc = css.getCommands();

		//Go through the commands to see if we already have this association
		for(int i=0; i<csc.length; i++)
		{
			if(csc[i] instanceof ModelCommand)
			{
				//The model is already associated with the Cube
				if(model == ((ModelCommand)csc[i]).getModel())
					return;
			}
		}

		ConsistentSolveCommand[] newSolve = new ConsistentSolveCommand[csc.length + 1];
		System.arraycopy(csc,0,newSolve,0,csc.length);
		newSolve[newSolve.length - 1] = new ModelCommand(model);
		cube.setConsistentSolveSpecification(new ConsistentSolveSpecification(newSolve));
	}

	protected String extractNewOlapiID(String oldOlapiID)
	{
		// Only text after the first "!" is kept, and a "D_" prefix is dropped only in that case.
		// For example, "X!D_TIME" and "X!TIME" both give "TIME", while "D_TIME" is returned
		// unchanged.
		String newOlapiID = oldOlapiID;
		// Delimiting string "!" is used to get actual olapi ID.
		if (newOlapiID != null)
		{
			int i;
			if((i = newOlapiID.indexOf("!")) != -1)
			{
				newOlapiID = newOlapiID.substring(i+1);
				if(newOlapiID.startsWith("D_"))
					newOlapiID = newOlapiID.substring(2);
			}					
		}
		return newOlapiID;
	}	
	
	public final void commitTransaction() {
		commit(COMMIT_WARNINGS_PRINT);		
	}
    
    public final void commit(int commitWarningsMode) {
    	try {
			// A failure to prepare is printed, and the commit is still attempted.
			m_dataProvider.getTransactionProvider().prepareCurrentTransaction();
		} catch (NotCommittableException e) {
			e.printStackTrace();
		}
    	try {
			m_dataProvider.getTransactionProvider().commitCurrentTransaction();
		}
    	catch (CommitWarningsException commitWarn) {
    		// Modes other than the three constants are treated like SUPPRESS.
    		switch (commitWarningsMode) {
    		case COMMIT_WARNINGS_PRINT:
    			System.out.println(commitWarn.getLocalizedMessage());
    			break;
    		case COMMIT_WARNINGS_THROW:
    			throw commitWarn;
    		case COMMIT_WARNINGS_SUPPRESS:
    		default:
    			break;
    		}
    	}
    }
    
    public final void rollback() {
    	m_dataProvider.getTransactionProvider().rollbackCurrentTransaction();
    }

    protected void commit(DataProvider dataProvider, boolean commitChanges)
    {
    	// With commitChanges true, commits the current transaction and then each parent until one
    	// has no parent, so nested transactions are committed child first. With false, only the
    	// current transaction is rolled back.
    	Transaction trans = dataProvider.getTransactionProvider().getCurrentTransaction();
    	if (commitChanges)   		
    	{
	    	while (null != trans) {
	    		Transaction parent = trans.getParent();
	    		trans.commit();
	    		trans = parent;
	    	}
    	}
    	else
    		trans.rollback();
    }		
	
	protected boolean isAWAttachedToBranch(AW aw, Branch branch)
	{
		// A null branch gives false, and AWs are matched by case-insensitive ID.
		boolean isAttached = false;
		AW b = null;

		if (branch != null)
		{
			List lstAws = branch.getAWs();
			Iterator iter = lstAws.iterator();

			while (iter.hasNext())
			{
				b = (AW)iter.next();
				if (b.getID().equalsIgnoreCase(aw.getID()))
				{
					isAttached = true;
					break;
				}
			}
		}
		return isAttached;
	}
	
	protected StringBuffer getAggregationExpression(List operandArray)
	{
		// Builds AGGREGATE(MEASURE) OVER ("owner"."dim" IN (m1,m2,...)) with each member quoted
		// and separated by commas, and returns null for a null or empty list. For example, members
		// A and B on dimension TIME owned by S give AGGREGATE(MEASURE) OVER ("S"."TIME" IN (a,b)).
		StringBuffer aggrExpr = null;
		if ( operandArray == null || operandArray.size() < 1)
			return null;
					
		Iterator operands = operandArray.iterator();
		aggrExpr = new StringBuffer().append("AGGREGATE(MEASURE) ").append("OVER").append(" ").append("(");
		AggregateCalcStep ageCalcStep = (AggregateCalcStep) getCalcStep();
		aggrExpr.append(dblQuote(getMdmPrimaryDimension(m_metadataProvider,extractNewOlapiID(ageCalcStep.getDimension())))).append(" ").append("IN").append(" ").append("(");  
				  
		while(operands.hasNext())
		{
			aggrExpr.append(quote((String)operands.next()));
			if (operands.hasNext())
				aggrExpr.append(",");
		} 
		aggrExpr.append(")");
		aggrExpr.append(")");
		return aggrExpr;
	}	
	
	private String dblQuote(MdmPrimaryDimension dim)
	{
		// Owner name and dimension name are each double-quoted and joined by a dot, as in
		// "S"."TIME".
		StringBuffer fullname=new StringBuffer();
		fullname.append("\"").append(dim.getOwnerName()).append("\"").append(".").append("\"").append(dim.getName()).append("\"");
		return fullname.toString();
	}
	
	/*
	* Creates a new root transaction for the current session and restores the
	* previous root transaction as the session's root base transaction.
	*/
	private void createRootTransaction()
	{
		// Needs m_dataProvider to be set; the previous root is cast to BaseTransaction when it is
		// restored.
		UserSession userSession = m_dataProvider.getCurrentSession();
		Transaction t = userSession.getRootTransaction();
		m_dataProvider.getTransactionProvider().createRootTransaction(userSession);
		userSession.setRootBaseTransaction((BaseTransaction)t);	
	}
	
	private String getUniqueName()
	{
		// While the counter still holds 1, it is replaced by the absolute value of the second
		// number from a Random seeded with the current millisecond. Each call then returns "OBJ"
		// plus the counter and increments it, so a counter of 5021 yields "OBJ5021" and then
		// "OBJ5022".
		String uniqueName = null;
		if(s_objectCounter == 1)
		{
			GregorianCalendar gCal = new GregorianCalendar();
			int seed = gCal.get(Calendar.MILLISECOND);
			Random rand = new Random(seed);
			rand.nextInt();
			s_objectCounter = Math.abs(rand.nextInt()); 
		}
		uniqueName = "OBJ" + s_objectCounter++;
		return uniqueName;
	}
}
