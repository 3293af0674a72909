/*
 * Replaces the action items of each non-null StepView with a localized add and remove pair, and
 * for a FamilyStepView also replaces the family operator list with four localized entries.
 */
package oracle.olap.awm.dataobject.dialog.modelview.measure;

import oracle.dss.datautil.gui.OperatorDisplay;
import oracle.dss.queryBuilder.QueryBuilder;
import oracle.dss.queryBuilder.stepView.FamilyStepView;
import oracle.dss.queryBuilder.stepView.StepView;
import oracle.dss.queryBuilder.stepView.StepViewCustomizer;

/**
	 * To change the add and remove button for FamilyStepView
	 */

	class MyStepViewCustomizer implements StepViewCustomizer
	{
		public void customize(StepView stepView)
		{			
			if(stepView !=null)
			{
				String strAdd = QueryBuilder.getIntlString("strAdd");
				String strRemove = QueryBuilder.getIntlString("strRemove");
				String strVerboseAdd = QueryBuilder.getIntlString("strVerboseAdd");
				String strVerboseRemove = QueryBuilder.getIntlString("strVerboseRemove");
				OperatorDisplay AddOP=new OperatorDisplay(strAdd, strVerboseAdd);
				OperatorDisplay RemoveOP=new OperatorDisplay(strRemove, strVerboseRemove);
				
				// The two arrays are filled in the same order, add at index 0 and remove at index
				// 1, so each display object lines up with its plain string by position.
				stepView.m_actionItems = new OperatorDisplay[]{AddOP, RemoveOP};
				stepView.m_strActionItems = new String[]{strAdd, strRemove};
		
			
				if(stepView instanceof FamilyStepView)
				{
					String op1= QueryBuilder.getIntlString("familyOp0");
					String op2= QueryBuilder.getIntlString("familyOp1");
					String op3= QueryBuilder.getIntlString("familyOp3");
					String op4= QueryBuilder.getIntlString("familyOp4");
					QueryBuilder.getIntlString("familyOp5");
					FamilyStepView fsv = (FamilyStepView) stepView;
					// The list is built from keys familyOp0, familyOp1, familyOp3 and familyOp4,
					// in that order.
					fsv.m_familyOpList= new String[]{op1, op2, op3, op4};
				}

			}

		}
	}

	;
