package oracle.dss.dataSource.calcStepEvaluator;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import javax.naming.NamingException;

import oracle.AWXML.AW;
import oracle.AWXML.AWConnection;
import oracle.AWXML.Dimension;
import oracle.AWXML.SessionCalculatedMember;
import oracle.dss.dataSource.common.IllegalArgException;
import oracle.dss.dataSource.common.QueryException;
import oracle.dss.dataSource.common.StepEvaluatorException;
import oracle.dss.dataSource.stepEvaluator.AwXmlStepEvaluator;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.metadataManager.common.MetadataManagerServices;
import oracle.dss.selection.SelectionException;
import oracle.dss.selection.calcStep.AggregateCalcStep;
import oracle.dss.selection.calcStep.CalcValue;
import oracle.dss.selection.step.InvalidStepArgException;
import oracle.dss.selection.step.Step;
import oracle.jdbc.OracleConnection;

/**
 *  Class defines API to evaluate <code>AggregateCalcStep</code> 
 */
public class AggregateCalcStepEvaluator extends AwXmlStepEvaluator
{
   /**
    * Quotes delimit member names inside a custom expression; see changePSR2RawIDinExpression.
    */
   protected final static String SINGLE_QUOTE = "'";
   /**
    * The AW connection and AW object are created lazily on first use and then reused for every
    * operation on this evaluator.
    */
   private AWConnection m_awConnection = null;
   private AW m_AW = null;
	// aggregate operators
	protected final static String MAX = "MAX";
	protected final static String MIN = "MIN";
	protected final static String AVG = "AVERAGE";
	protected final static String SUM = "SUM";
	protected final static String SPACE = " ";
	/**
	 * OPERATOR and an operator name are appended after the aggregation expression, e.g. "<expr>
	 * OPERATOR SUM".
	 */
	protected final static String OPERATOR = "OPERATOR";
  /**
   * Constructor for creating <code>AggregateCalcStepEvaluator</code>. 
    * @param step selection step instance
    *
    */
   public AggregateCalcStepEvaluator(Step step)
      throws IllegalArgException
   {
      super(step);
   }

  /** 
   * Constructor for creating <code>AggregateCalcStepEvaluator</code>. 
    *@param mdm <i>MetadataManagerServices</i> information for EUL.
    *
    */
   public AggregateCalcStepEvaluator(MetadataManagerServices mdm)
       throws IllegalArgException
   {
        super(mdm);
   }

   /**
    * <Code>evaluate</Code> generates AggregateCalcStep in the data source.
    *
    * @return value is <code>true</code> if succeeds,  otherwise <code>false</code>
    *
    */
   @Override
   public boolean evaluate() throws SQLException, MetadataManagerException, QueryException, SelectionException, InvalidStepArgException
   {
      // Returns false when dependent members fail to evaluate, when no expression can be built, or
      // when the step's dimension yields no container member.
      boolean result = false;
      AggregateCalcStep currentStep = (AggregateCalcStep)getStep();
      
      //if dependent calc members were evaluated then evaluate this calc
      if (evaluateDependentMembers(currentStep))
      {
         int type = currentStep.getType();         
		 String psrID = currentStep.getUniqueID();
         String calcMember = null;
         boolean evaluateableStep = false;
         boolean overwrite = false;
		 
         // An already evaluated step keeps its AW member name from the PSR-to-AW cache. Its
         // existing member is deleted and recreated under that same name rather than getting a new
         // one.
         evaluateableStep = isEvaluated(psrID);
         if (evaluateableStep)
         {
    	    overwrite = true;
			calcMember = (String)getPsr2AwCache().get(psrID);
         }
         if(currentStep != null)
         {
            StringBuffer expression = null;
            //get expressionText
            expression = getExpressionText(getOperandList(), getOperatorList(), type);
            if (expression != null)
            {
               //create a dimension as a container and create a SCM object there
               SessionCalculatedMember scm = createAWXMLCalculatedMember(currentStep.getDimension());
               // A null member means the step's dimension has no "!"-qualified name, so nothing is
               // created and false is returned.
               if(scm == null)
            	  return result;

               if (overwrite)
               {
                  scm.setName(calcMember);
                  // Delete must come before Create because the member is recreated under the same
                  // name.
                  scm.Delete(getAWConnection());
               }
               
               //set short description 
               String description = currentStep.getDescription(0);
               // The short name falls back to the member name when the description is null or
               // blank.
               if(description!=null && description.trim().length()>0)
               {
                  scm.setShortName(description);
               }
               else
               {
                  scm.setShortName(scm.getName());
               }
               //set long description 
               String longDescription = currentStep.getDescription(2);
               if(longDescription!=null && longDescription.trim().length()>0)
               {
                  scm.setLongName(longDescription);
               }
               else
               {
                  // The long name falls back to the short description, then to the member name.
                  if(description!=null && description.trim().length()>0)
                  {
                     scm.setLongName(description);
                  }
                  else
                  {
                     scm.setLongName(scm.getName());
                  }
               }
               scm.setExpressionText(expression.toString());
               scm.Create(getAWConnection());
               //set the EUL ID 
               currentStep.setRawID(scm.getName());

               // put the rawID of a newly created calc to the caches
               Hashtable aw2PsrCache = getAw2PsrCache();
               Hashtable psr2AwCache = getPsr2AwCache();
               // The caches are written only for a new member. In overwrite mode the name is
               // unchanged, so the existing mappings still hold.
               if (aw2PsrCache != null && psr2AwCache != null && !overwrite)                     
               {
                  String calcMemberName = scm.getName();
                  String psrIdName = currentStep.getUniqueID();
                    //Create AW -> PSR cache
                    aw2PsrCache.put(calcMemberName, psrIdName);
                    //Create PSR -> AW cache
                    psr2AwCache.put(psrIdName, calcMemberName);                    
               }	  
               result = true;
            }         
         }
      }
      return result;
   }

  /**
   * <code>overwrite</code> deletes AW XML child step from the analytical workspace 
   * and generates the new one, then updates the properties of current AggregateCalcStep 
   * @return value is <code>true</code> if succeeds,  otherwise <code>false</code>
   */
   @Override
   public boolean overwrite() throws SQLException, MetadataManagerException, QueryException, SelectionException, InvalidStepArgException
   {
      boolean result = false;
      AggregateCalcStep currentStep = null;
      
      currentStep = (AggregateCalcStep)getStep();
      // A null ID means there is no AW member to replace, so the step is evaluated from scratch
      // instead.
      String rawID = getOverwriteAWXMLID(currentStep.getUniqueID());

      if(rawID != null)
      {
         String calcMemberName = rawID;
         int type = currentStep.getType();
         StringBuffer expression = null;
           
         //get expressionText
            expression = getExpressionText(getOperandList(), getOperatorList(), type);
            SessionCalculatedMember scm = createAWXMLCalculatedMember(currentStep.getDimension());
            // Returns false without deleting anything when either the expression or the container
            // member can't be built.
            if(expression != null && scm != null)
            {
               scm.setName(calcMemberName);
               // Delete precedes Create so the same member name can be reused. The caches are left
               // alone because the name-to-ID mapping does not change.
               scm.Delete(getAWConnection());
                
               //set short description 
               String description = currentStep.getDescription(0);
               if(description!=null && description.trim().length()>0)
               {
                  scm.setShortName(description);
               }
               else
               {
                  scm.setShortName(scm.getName());
               }
               //set long description 
               String longDescription = currentStep.getDescription(2);
               if(longDescription!=null && longDescription.trim().length()>0)
               {
                  scm.setLongName(longDescription);
               }
               else
               {
                  if(description!=null && description.trim().length()>0)
                  {
                     scm.setLongName(description);
                  }
                  else
                  {
                     scm.setLongName(scm.getName());
                  }
               }
               scm.setExpressionText(expression.toString());               
               scm.Create(getAWConnection());
               currentStep.setRawID(scm.getName());
               result = true;
            }
      }
      else
      {
         //no AW XML ID to overwrite, so evaluate the step anew
         result = evaluate(currentStep, false);
      }
      return result;
   }    
   /**
    * <code>delete</code> removes AW XML child step from the analytical workspace
    * @param removeFromEUL if this step must be removed from EUL as well
    * @return value is <code>true</code> if succeeds,  otherwise <code>false</code>
    */
   @Override
   public boolean delete(boolean removeFromEUL) throws SQLException, NamingException, MetadataManagerException, StepEvaluatorException, InvalidStepArgException
   {
      // Returns false only for a null step or missing caches. A step with no cached member still
      // returns true, as does one whose Delete throws SQLException; that exception is logged, not
      // rethrown.
      boolean result = false;
      AggregateCalcStep currentStep = (AggregateCalcStep)getStep();
      
      if(currentStep != null)
      {
         Hashtable aw2PsrCache = getAw2PsrCache();
         Hashtable psr2AwCache = getPsr2AwCache();
         String psrID = currentStep.getUniqueID();
         String memberName = null;

         if (aw2PsrCache != null && psr2AwCache != null)
         {
            memberName = (String)psr2AwCache.get(psrID);
            if(memberName != null)
            {
               try
               {
                  SessionCalculatedMember scm = createAWXMLCalculatedMember(currentStep.getDimension());//scm must be created within context of this EVALUATION STEP
                  if(scm == null)   return result;
                  scm.setName(memberName);
                  scm.Delete(getAWConnection());  
                  // Cache entries and dependencies are removed only after Delete succeeds. On
                  // SQLException they stay in place.
                  aw2PsrCache.remove(memberName);
                  psr2AwCache.remove(psrID);
                  // remove the workspace dependencies
                  removeDependencies(psrID);
               }
               catch(SQLException se)
               {
                  if (getErrorHandler() != null)
                  {
                      getErrorHandler().log(se.toString(), getClass().getName(), "delete");
                  }
               }                
            }
            if (removeFromEUL)
            {
                String folder = currentStep.getFolder();
                // The EUL entry is unbound by the path folder + "/" + step name, whether or not an
                // AW member existed.
                getMetadataManagerServices().getMDRoot().unbind((folder + "/" + currentStep.getName()));   
            }
            result = true;
         }
      }
      return result;
   }
   
  /**
   * initializes AW XML objects
   */
   private void initAWXML(String awXmlName) throws SQLException
   {
      //obtain AWConnection
      if(m_awConnection == null)
         m_awConnection = getAWConnection();
      //obtain AW
      if (m_AW == null)
         m_AW = getAW(awXmlName);   
      // The name is reset on every call because the single cached AW object may last have been
      // named for another workspace.
      m_AW.setName(awXmlName);
   }
   /**
    * <code>createAWXMLDimension</code> creates AW XML Dimension object. The dimension will be used as a container
    * for current AggregateCalcStep.
    * @return AWXML Dimension object
    */
   private Dimension createAWXMLDimension(String dimName, String awXmlName) throws SQLException
   {
      initAWXML(awXmlName);
      
      // A new Dimension is created and added to the AW on every call. It serves only as the
      // container for the session calculated member.
      Dimension dimension = new Dimension();
      dimension.setName(dimName);
      AW aw = getAW(awXmlName);
      aw.addDimension(dimension);
      return dimension;
   }

   /** Creates AW XML Calculated Member object based on provided dimension name
    * The method is treated as wraper that  will evaluate the dimension object
    * based on that parameter
    * 
    * @return AWXML Calculated Member object
    */
   private SessionCalculatedMember createAWXMLCalculatedMember(String stepDimension)
   throws MetadataManagerException, SQLException
   {
      SessionCalculatedMember scm = null;
      
      // Depending on stepDimension value will create an appriopriate container
      String dim = getDimension(stepDimension);
      // The dimension name must contain "!" after at least one character. The part after the first
      // "!" names the container, e.g. "SALES!MEASURES" gives "MEASURES". Otherwise null is
      // returned.
      if(dim != null && dim.indexOf("!")>0)
      {
         Dimension measuresDim = createAWXMLDimension(dim.substring(dim.indexOf("!")+1), getAnalyticWorkspace());
         scm = measuresDim.createSessionCalculatedMember();
      }
      return scm;            
   }
   
   /** Returns expression text for the <code>AggregateCalcStep</code>
     */
   protected StringBuffer getExpressionText(List operandList, List operatorList, int whichOne){

		// Returns null for a null operand list or an unknown type. The custom and 217 cases also
		// return null when operand and operator counts differ.
		StringBuffer resultBuff = null;
		String operand = null;

		switch (whichOne){
			case 212: // SUM
			  if (operandList == null)
			     return resultBuff;

			  // The result is the aggregation expression followed by " OPERATOR SUM"; the next
			  // three cases differ only in the operator name.
			  resultBuff = getAggregationExpression(operandList);			
			  // add the aggregation operator to the text
			  resultBuff.append(SPACE);
			  resultBuff.append(OPERATOR);
			  resultBuff.append(SPACE);
			  resultBuff.append(SUM);
			  break; // SUM


			case 213: // AVERAGE
			  if (operandList == null)
			    return resultBuff;

				resultBuff = getAggregationExpression(operandList);			
				// add the aggregation operator to the text
				resultBuff.append(SPACE);
				resultBuff.append(OPERATOR);
				resultBuff.append(SPACE);
				resultBuff.append(AVG);
				break; //Average


			case 214: // MIN
			  if (operandList == null)
			    return resultBuff;

				resultBuff = getAggregationExpression(operandList);			
				// add the aggregation operator to the text
				resultBuff.append(SPACE);
				resultBuff.append(OPERATOR);
				resultBuff.append(SPACE);
				resultBuff.append(MIN);
				break; //MIN


			case 215: // MAX
				if (operandList == null)
				   return resultBuff;

			  resultBuff = getAggregationExpression(operandList);			
			  // add the aggregation operator to the text
			  resultBuff.append(SPACE);
			  resultBuff.append(OPERATOR);
			  resultBuff.append(SPACE);
			  resultBuff.append(MAX);
			  break; //MAX
			  
			  
			case 216: // COUNT
			if (operandList == null)
			   return resultBuff;
			// COUNT emits only the number of operands, e.g. three operands give "3".
			resultBuff = new StringBuffer();
			resultBuff.append(operandList.size());
			break; //the number of operands
	   		
	   		case 209: // CUSTOM
			  String expression = ((AggregateCalcStep) getStep()).getCustomMemberExpression();
			   // Without a custom expression, the text is built from the operand and operator
			   // lists. They must be the same size and are walked in step.
			   if (expression == null)
			   {
	    		  if (operandList == null || operatorList == null)
	    			  return null;

	    		  if (operandList.size() == operatorList.size()){
		    			 Iterator itList = operandList.iterator();
		    			 Iterator itOpList = operatorList.iterator();
	                     int newLine = 1;

	                     while (itList.hasNext()){
	                          	operand = (String)itList.next();

	                          	String operator = ((CalcValue)itOpList.next()).getValueString();

								operand = quote(operand);
								// The first operand gets a leading "-" only for SUBTRACT, and
								// never a "+". Later operands are joined by "+" or "-". E.g. A, B,
								// C with ADD, SUBTRACT, ADD give quote(A)-quote(B)+quote(C).
								if (resultBuff == null) {
									resultBuff = new StringBuffer();
									if (operator.equals("SUBTRACT")) {
										resultBuff.append("-");
									}
								} else if (operator.equals("SUBTRACT")) {
									resultBuff.append("-");
								} else {
									resultBuff.append("+");
								}
	 	                        resultBuff.append(operand);
                              
	                          	// break a line if we exceed 3000 chars
	                          	if (resultBuff.length() >= (newLine*3000)) {
	                           		// Once the text reaches 3000, 6000, ... characters, "\-" and a
	                           		// newline are appended after the current operand, so an
	                           		// operand is never split.
	                           		resultBuff.append( "\\-" );
	                          		resultBuff.append( "\n" );
	                        		newLine++;
	                          	}
	                     } 
	    		  } 
	    	   }
	    	   else 
	    	   {
                  // A custom expression is split into tokens, and each quoted PSR reference is
                  // swapped for its AW member name.
                  ArrayList v = parseCustomExpression(expression);
                  resultBuff = changePSR2RawIDinExpression(v);
	    	   }
	    	   break;

			// These two types use the aggregation expression alone, with no operator appended.
			case 210:
			case 211:
			  if (operandList == null)
			     return resultBuff;

			  resultBuff = getAggregationExpression(operandList);
			  break;
	    	   
			case 217:
			   // Same building rules as the custom case without an expression: equal-sized lists,
			   // a sign only between operands, and a line break every 3000 characters.
			   if (operandList == null || operatorList == null)
			       return resultBuff;

				if (operandList.size() == operatorList.size()){
					Iterator itList = operandList.iterator();
					Iterator itOpList = operatorList.iterator();

                    int newLine = 1;
					while (itList.hasNext()){
	                    operand = (String)itList.next();

                        String operator = ((CalcValue)itOpList.next()).getValueString();

	                    operand = quote(operand);

						if (resultBuff == null)
						{
							resultBuff = new StringBuffer();
							if (operator.equals("SUBTRACT")) {
								resultBuff.append("-");
							}
						} else if (operator.equals("SUBTRACT")) {
								resultBuff.append("-");
                        } else 
                        {
							resultBuff.append("+");
						}
	 	                resultBuff.append(operand);   

     	                // break a line if we exceed 3000 chars
     	                if (resultBuff.length() >= (newLine*3000)){
              		        resultBuff.append( "\\-" );
	             	        resultBuff.append( "\n" );
     	                    newLine++;
     	                }

					} //end of while           
				} //end of if
				break;

			default:
				break; //default
		} //end of switch
		return resultBuff;
   }

   protected StringBuffer changePSR2RawIDinExpression(ArrayList parsedArray)
   {
      // Returns null for a null or empty token list; otherwise the tokens are copied in order.
      if(parsedArray == null || parsedArray.size() == 0)   return null;
    
      StringBuffer buffer = new StringBuffer();
      for(int i=0; i<parsedArray.size(); i++)
      {
         String tempString = (String)parsedArray.get(i);
         if(tempString.startsWith(SINGLE_QUOTE))
         {
            // The name is the text between the leading quote and the last quote. Only names
            // starting with "PSR!" are looked up, so 'PSR!X' becomes its cached AW name in quotes.
            String measureName = tempString.substring(1, tempString.lastIndexOf(SINGLE_QUOTE));
            if(measureName.startsWith("PSR!"))
            {
               String psrAWName = (String) getPsr2AwCache().get(measureName);
               measureName = SINGLE_QUOTE + psrAWName + SINGLE_QUOTE;
               buffer.append(measureName);
            }
            else
            {
               buffer.append(tempString);
            }
         }
         else
         {
            buffer.append(tempString);
         }
      }
      return buffer;
   }
   
   /** Returns AWXML connection instance
    */
   private AWConnection getAWConnection() throws SQLException
   {
      if(m_awConnection == null)
      {
         // The connection from getConnection() must be an OracleConnection. It is wrapped once and
         // the wrapper is reused.
         OracleConnection connection = (OracleConnection) getConnection();
         m_awConnection = new AWConnection(connection);
      }
      return m_awConnection;
   }
   
   /** Returns AW XML instance 
    */
   private AW getAW(String workspace)
   {      
      // One AW instance serves every call; only its name changes.
      if(m_AW == null)
         m_AW = new AW();

      m_AW.setName(workspace);
      return m_AW;
   }   
   /** Returns expression text for MIN or MAX aggregate operators
     */
    private StringBuffer getMinMaxExpression(List operandList, String operator)
    {
	    // Fewer than two operands give null. More than two nest to the right, e.g. [A, B, C] with
	    // MAX gives MAX(A,MAX(B,C)).
	    if (operandList.size() < 2)
		   return null;
	    String firstMember = null;
	    String secondMember = null;
	    StringBuffer buffer = new StringBuffer();

	    for (int i = 0; i < operandList.size(); i++)
	    {
		   firstMember = (String) operandList.get(i);
		   if (operandList.size() > 2)
		   {
			  // Removing the first operand shrinks the caller's list. After the call, it holds
			  // only the last two operands.
			  operandList.remove(firstMember);
			  secondMember = getMinMaxExpression(operandList, operator).toString();
		   }
		   else
		   {
			  secondMember = (String) operandList.get(i + 1);
		   }
		   buffer.append(operator + "(" + firstMember + "," + secondMember + ")");
		   // The break makes the loop a single pass over the first operand.
		   break;
	    }// for

	    return buffer;
	  }//getMinMaxExpression
}
