package oracle.dss.graph.pfj.draw;

import static org.junit.Assert.assertNull;

import org.junit.Test;

/**
 * Hit tests on the objects a chart has drawn.
 */
public class DetectivTest
{
  @Test
  public void pointOutsideEveryObjectHitsNothing()
  {
    Detectiv detectiv = new Detectiv(null);
    new DetRect(detectiv, new IdentObj(2), 0, 0, 100, 100, null);
    new DetRect(detectiv, new IdentObj(3), 200, 0, 100, 100, null);
    assertNull(detectiv.findNodeOf(150, 500, null));
  }
}
