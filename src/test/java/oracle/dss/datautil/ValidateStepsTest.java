/*
 * Puts a SavedSelectionStep into a PRODUCT selection and checks how QueryBuilderUtils judges it
 * when the saved selection's hierarchy differs from, or matches, the selection's own.
 */
package oracle.dss.datautil;

import java.util.Hashtable;

import oracle.dss.selection.Selection;
import oracle.dss.selection.step.SavedSelectionStep;

import org.junit.Assert;
import org.junit.Test;

public class ValidateStepsTest
{
    @Test
    public void savedSelectionOfAnotherHierarchyIsInvalidatedOnce() throws Exception
    {
        Selection saved = new Selection("PRODUCT");
        saved.setHierarchy("H2");
        saved.getPersistableAttributes(null).setObjectName("saved");
        Selection selection = new Selection("PRODUCT");
        selection.setHierarchy("H1");
        SavedSelectionStep step = new SavedSelectionStep("PRODUCT", saved);
        selection.addStep(step);
        Hashtable selections = new Hashtable();
        selections.put("PRODUCT", selection);

        Assert.assertFalse(QueryBuilderUtils.isValid(null, selection, null, null, null));
        // H2 against H1 makes the selection invalid. validateSteps returns true because it marks
        // the step invalid, and a second call returns false since nothing is left to change.
        Assert.assertTrue(QueryBuilderUtils.validateSteps(selections, null, null, null));
        Assert.assertFalse(selection.getStep(0).isValid());
        Assert.assertFalse(QueryBuilderUtils.validateSteps(selections, null, null, null));
    }

    @Test
    public void savedSelectionOfTheSameHierarchyStaysValid() throws Exception
    {
        Selection saved = new Selection("PRODUCT");
        saved.setHierarchy("H1");
        saved.getPersistableAttributes(null).setObjectName("saved");
        Selection selection = new Selection("PRODUCT");
        selection.setHierarchy("H1");
        selection.addStep(new SavedSelectionStep("PRODUCT", saved));
        Hashtable selections = new Hashtable();
        selections.put("PRODUCT", selection);

        // With matching hierarchies there is nothing to mark, so validateSteps reports no change
        // and the step stays valid.
        Assert.assertTrue(QueryBuilderUtils.isValid(null, selection, null, null, null));
        Assert.assertFalse(QueryBuilderUtils.validateSteps(selections, null, null, null));
        Assert.assertTrue(selection.getStep(0).isValid());
    }
}
