/*
 * Builds a cube with two measures whose names share a prefix, and the expression SALES_LY * 2. It
 * then checks that CalcReferences finds a reference only for the measure whose whole name appears
 * in the expression, and none for a null expression.
 */
package oracle.olap.awm.calcxml;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import oracle.olapi.data.source.DataProvider;
import oracle.olapi.metadata.mdm.MdmBaseMeasure;
import oracle.olapi.metadata.mdm.MdmCube;
import oracle.olapi.metadata.mdm.MdmMetadataProvider;
import oracle.olapi.syntax.BinaryOperatorExpression;
import oracle.olapi.syntax.ColumnExpression;
import oracle.olapi.syntax.NumberExpression;
import oracle.olapi.syntax.TypedExpression;

/**
 * A measure may not be deleted while a calculated measure's expression refers to it.
 */
public class CalcReferencesTest
{
  @Test
  public void aMeasureIsReferencedOnlyByItsOwnWholeName()
  {
    MdmMetadataProvider mdp = new DataProvider().getMdmMetadataProvider();
    MdmCube cube = new MdmCube("REF_CUBE", "REF_CUBE", (short)0, mdp);
    MdmBaseMeasure sales = new MdmBaseMeasure("REF_CUBE.SALES", "SALES", (short)0, cube);
    MdmBaseMeasure salesLy = new MdmBaseMeasure("REF_CUBE.SALES_LY", "SALES_LY", (short)0, cube);
    // The column names SALES_LY, and SALES is a prefix of it, so prefix or substring matching
    // would report SALES as referenced too.
    BinaryOperatorExpression expr = new BinaryOperatorExpression(BinaryOperatorExpression.TIMES,
      new TypedExpression[] { new ColumnExpression(cube.getQuery(), "SALES_LY"), new NumberExpression(2) });

    CalcReferences ref = CalcReferences.getInstance();
    // The expression's syntax text serves as the failure message.
    assertTrue(expr.toSyntax(), ref.isMeasureReferenced(cube, expr, salesLy));
    assertFalse(expr.toSyntax(), ref.isMeasureReferenced(cube, expr, sales));
    // A null expression refers to nothing, so the check answers false rather than failing.
    assertFalse(ref.isMeasureReferenced(cube, null, sales));
  }
}
