package oracle.dss.dataSource.stepEvaluator;

import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.dss.dataSource.MetadataRuntimeException;
import oracle.dss.dataSource.QueryMultiStepTemplate;
import oracle.dss.dataSource.QueryServer;
import oracle.dss.dataSource.common.InvalidDimensionException;
import oracle.dss.dataSource.common.InvalidMetadataException;
import oracle.dss.dataSource.common.QueryException;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDMemberMetadata;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.step.MatchStep;
import oracle.dss.selection.step.Step;
import oracle.olapi.data.source.BooleanSource;
import oracle.olapi.data.source.DataProvider;
import oracle.olapi.data.source.Source;
import oracle.olapi.data.source.StringSource;

/**
 * The default step evaluator for member selector steps that find labels
 * matching specified criteria.
 */
public class MatchStepEvaluator extends ConditionStepEvaluator
{
   /**
    * A boolean flag indicating whether to show debugging information.
    * Set to false in production code.
    */
   private static final boolean DEBUG = false;

   /**
    * The constructor for a member selector match step evaluator.
    * 
    * @param dp The DataProvider supplied from the hosting query evaluator
    * @param qs The QueryServer evaluating the step
    * @param step The match step being evaluated
    * @param baseMultiStep The start of the multistep chain (provided to
    * the step evaluator state to find effective/derived levels relative to
    * the base Source)
    */
   public MatchStepEvaluator(DataProvider dp, QueryServer qs, Step step, 
       QueryMultiStepTemplate baseMultiStep)
   {
      // Builds the default match generator, cumulative generator and state.
      super(dp, new MatchGenerator(dp), new MatchCumulativeGenerator(dp), 
          new MatchStepState(qs, step, baseMultiStep));
   }
   
   /**
    * The state needed by all different types of match step evaluators.
    */
   protected static class MatchStepState extends ConditionStepState
   {
      /**
       * Constructor for MatchStepState.
       * 
       * @param qe The QueryServer evaluating the step
       * @param step The step this state is using to generate evaluation
       * machinery
       * @param baseMultiStep The start of the multistep chain (provided to
       * the step evaluator state to find effective/derived levels relative
       * to the base Source)
       */
      public MatchStepState(QueryServer qe, Step step, 
          QueryMultiStepTemplate baseMultiStep)
      {
         super(qe, step, baseMultiStep);
      }
      
      /**
       * Return the value Source for the given dimension identifier and
       * value source.
       * 
       * @param dimId
       * 			The dimension identifier of interest
       * @param dimValSrc
       * 			The <code>Source</code> of values we want their value 
       * 			<code>StringSource</code>.
       * @return The needed value Source for the given arguments
       */
      protected Source getValueSource(String dimId, 
     		 Source dimValSrc)
      {    	  
    	  // In unique value mode, the match runs against the dimension's local value attribute
    	  // instead of the raw dimension values.
    	  if (isUniqueValueMode())
    	  {
    		  return getSourceManager().getLocalValueAttr(dimId);
    	  }
    	  return dimValSrc.value();
      }
      
      /**
       * Defines the selection Source for the given <code>Step</code>, 
       * that could have been serialized using reasonable values accessed 
       * through the <code>DataProvider</code> <code>dp</code>. 
       * Nodes in the selection Source that reference other Sources should 
       * use Sources returned from <code>dp</code>.
       * 
       * @param dp
       * 			The DataProvider of the currently executing query evaluator
       * 
       * @return
       * 			The hierarchy row Source selected from the step
       */
      @Override
      public Source getSelection(DataProvider dp)
      {
    	 // Keeps the base rows whose labels match any token of the match text, in any of the label
    	 // kinds chosen by the label type. The per-label conditions are ORed together.
    	 MatchStep step = (MatchStep) getStep();
    	 BooleanSource sel = null;
         // The hierarchy levels Source is preferred; the starting Source is used only when it is
         // null.
         Source selBase = getHierarchyLevelsSource();
         if (selBase ==  null)
         {
        	 selBase = getStartingSource();
         }
    	 Source valueSrc = getDimensionSource();
         MDDimension mdDim = null;
         try
         {
             // A metadata failure while looking up the dimension is reported as an
             // InvalidDimensionException naming the step's dimension.
             mdDim = (MDDimension) getQuery().getMDObject(
                     "Unique ID",
                     step.getDimension(),
                     "Dimension");
         }
         catch (MetadataManagerException e)
         {
        	 throw new MetadataRuntimeException(getQuery(),
                     MessageFormat
                     .format(getQuery().getQueryManager().getResourceString(
                     "Invalid dimension specified"), new String[] {step
                     .getDimension()}), InvalidDimensionException.class,
                     step.getDimension(), step, null, null, e);
         }
         
         Vector labelTypeVector = new Vector();
         int labelType = step.getLabelType();
         // Label type 0 matches against the values plus the long and short labels, and 1 against
         // the values only. Types 2, 3 and 4 each match against a single label kind. A label the
         // dimension lacks is skipped, and any other label type leaves the list empty.
         if (labelType == 0)
         {
        	 labelTypeVector.addElement(getValueSource(
        			 getStep().getDimension(), 
        			 valueSrc));
        	 Source labelAttrSrc = getLabelSource(
        			 step, 
        			 2, 
        			 mdDim);
        	 if (labelAttrSrc != null)
        	 {
        		 labelTypeVector.addElement(labelAttrSrc);
        	 }
        	 labelAttrSrc = getLabelSource(
 	                step, 
 	                4,
 	                mdDim);
        	 if (labelAttrSrc != null)
        	 {
        		 labelTypeVector.addElement(labelAttrSrc);
        	 }
         }
         else if (labelType == 1)
         {
        	 labelTypeVector.addElement(getValueSource(
        			 getStep().getDimension(), 
        			 valueSrc));
         }
         else if (labelType == 2)
         {
        	 Source labelAttrSrc = getLabelSource(
        			 step,
        			 2, 
        			 mdDim);        	 
        	 if (labelAttrSrc != null)
        	 {
        		 labelTypeVector.addElement(labelAttrSrc);
        	 }
         }
         else if (labelType == 3)
         {
        	 Source labelAttrSrc = getLabelSource(
        			 step,
        			 3,
        			 mdDim);        	 
        	 if (labelAttrSrc != null)
        	 {
        		 labelTypeVector.addElement(labelAttrSrc);
        	 }
         }
         else if (labelType == 4)
         {
        	 Source labelAttrSrc = getLabelSource(
        			 step,
        			 4,
        			 mdDim);
        	 if (labelAttrSrc != null)
        	 {
        		 labelTypeVector.addElement(labelAttrSrc);
        	 }
         }
    	 Enumeration en = labelTypeVector.elements();
    	 while (en.hasMoreElements())
    	 {    	     
    		 // The first condition seeds sel and later ones are ORed in, so a member that matches
    		 // in any label is selected.
    		 if (sel == null)
    		 {
   			     sel = getMatchingLabelSource((Source) en.nextElement(), 
   			    		 step);
    		 }
    		 else
    		 {
    			sel = sel.or(getMatchingLabelSource(
    					(Source) en.nextElement(), step));
    		 }
    	 }
         // With no usable label conditions there is no filter, and the whole base is returned.
         if (sel == null)
         {
        	 return selBase;
         }
         else
         {
        	 return selBase.select(sel);
         }
      }
      
      
      /**
       * Return the label Source of the dimension for the given label kind
       * (2 or 3 for the long label, 4 for the short label), or null if
       * the dimension has no such label.
       */
      private Source getLabelSource(MatchStep step, 
     		 int whichLabel, 
         	 MDDimension mdDim)
      {
      	 MDMemberMetadata mmd = null;
      	 try
      	 {
      		 // Kinds 2 and 3 both read the long-label metadata, and kind 4 reads the short-label
      		 // metadata. Any other kind returns null.
      		 if (whichLabel == 2 || whichLabel == 3)
      		 {
      			 mmd = mdDim.getMemberLongLabelMetadata();
      		 }
      		 else if (whichLabel == 4)
      		 {
      			 mmd = mdDim.getMemberShortLabelMetadata();
      		 }
      	 }
      	 catch (MetadataManagerException e)
      	 {
      		 throw new MetadataRuntimeException(getQuery(),
                     e.getMessage(),
                     InvalidMetadataException.class,
                     "", 
                     step,
                     null, 
                     null, 
                     e);   
      	 }
      	 if (mmd != null)
      	 {
      		 try
      		 {
      			 // The label Source is resolved relative to the dimension's own Source, which is
      			 // looked up by the step's dimension id.
      			 return getSourceManager().getSourceByName(
  	                			mmd, 
  	    				 getSourceManager().getSourceByID(step.getDimension()));
      		 }
      		 catch (QueryException e)
      		 {
      			 throw new MetadataRuntimeException(getQuery(),
                         e.getMessage(),
                         InvalidMetadataException.class,
                         "",
                         step,
                         null, 
                         null, 
                         e);
      		 }
      	 }
      	 return null;
      }
      
      
      /**
       * Return the BooleanSource with the given label source compared 
       * against the values contained in the step, taking all options into 
       * account.
       * 
       * @param labelSrc
       * 			The label Source we must compare against the match text
       * @param step
       *			The step we are comparing the labels against
       * 
       * @return The <code>BooleanSource</code> selection
       */
      private BooleanSource getMatchingLabelSource(Source labelSrc, 
     		 MatchStep step)
      {
    	 BooleanSource result = null; 
    	 if (labelSrc != null)
    	 {
        	 BooleanSource negate = null;
        	 BooleanSource partialSel = null;
        	 String matchText = step.getMatchText();
        	 // For a case-insensitive match, both the text and the labels are upper-cased before
        	 // comparing. The match text must not be null.
        	 if (!step.getMatchCase())
        	 {
        		 matchText = matchText.toUpperCase();
        	 }
        	 // Commas separate alternatives that are ORed together: "ab,cd" matches labels
        	 // containing either part. Empty tokens are skipped and spaces are not trimmed, so
        	 // "ab, cd" looks for " cd". Empty text yields null, so this label contributes no
        	 // condition.
        	 StringTokenizer st = new StringTokenizer(matchText, ",");
        	 while (st.hasMoreTokens())
        	 {
        		 String intText = st.nextToken();
        		 // Match types: 0 means contains, 1 starts with, 2 ends with, and 3 uses the token
        		 // as the whole LIKE pattern. Any LIKE wildcards typed in the text stay active.
        		 switch (step.getMatchType())
        		 {
        		 	case 0:
        		 	{
        		 		if (!step.getMatchCase())
        		 		{
        		 			// The label Source must be a StringSource; any other type fails this
        		 			// cast.
        		 			StringSource uc = ((StringSource) labelSrc).toUppercase();
        		 			partialSel = uc.like("%" + intText + "%");
        		 		}
        		 		else
        		 		{
        		 			partialSel = ((StringSource) labelSrc)
        		 				.like("%" + intText + "%");
        		 		}
        		 	    break;
        		 	}
        		 	case 1:
        		 	{
        		 		if (!step.getMatchCase())
        		 		{
        		 			StringSource uc = ((StringSource) labelSrc)
        		 				.toUppercase();
        		 			partialSel = uc.like(intText + "%");
        		 		}
        		 		else
        		 		{
        		 			partialSel = ((StringSource) labelSrc).like(intText + "%");
        		 		}
        		 		break;
        		 	}
        		 	case 2:
        		 	{
        		 		if (!step.getMatchCase())
        		 		{
        		 			StringSource uc = ((StringSource) labelSrc).toUppercase();
        		 			partialSel = uc.like("%" + intText);
        		 		}
        		 		else
        		 		{
        		 			partialSel = ((StringSource) labelSrc).like("%" + intText);
        		 		}
        		 		break;
        		 	}
        		 	case 3:
        		 	{
        		 		if (!step.getMatchCase())
        		 		{
        		 			StringSource uc = ((StringSource) labelSrc).toUppercase();
        		 			partialSel = uc.like(intText);
        		 		}
        		 		else
        		 		{
        		 			partialSel = ((StringSource) labelSrc).like(intText);
        		 		}
        		 		break;
        		 	}
        		 }
                 if (negate == null)
                 {
                	 negate = partialSel;
                 }
                 else
                 {
                	 negate = negate.or(partialSel);
                 }
        	 }
        	 result = negate;
    	 }
         return result;
      }
   }
   
   
   /**
    * The generator for match step evaluators.
    */
   protected static class MatchGenerator extends ConditionGenerator
   {
      /**
       * Constructor for MatchGenerator.
       * 
       * @param dp The DataProvider supplied from the hosting query evaluator
       */
       public MatchGenerator(DataProvider dp)
       {
          super(dp);
       }    
   } 
   

   /**
    * The cumulative generator for match step evaluators.
    */
   protected static class MatchCumulativeGenerator
       extends ConditionCumulativeGenerator
   {
       /**
        * Constructor for MatchCumulativeGenerator.
        * 
        * @param dp The DataProvider supplied from the hosting query evaluator
        */
        public MatchCumulativeGenerator(DataProvider dp)
        {
           super(dp);
        }    
    }    
}
