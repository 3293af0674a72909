/*
 * Checks that metadata exceptions take their message text from a bundle chosen by the given
 * locale, with the name argument filled in. It also checks that a dimension and its hierarchy link
 * to each other.
 */
package oracle.dss.metadataManager.common;

import java.util.Locale;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MetadataManagerExceptionTest
{
  @Test
  public void messageIsLookedUpAndFilled()
  {
    NameNotBoundException e = new NameNotBoundException("Sales", Locale.ENGLISH, "PSR", null);
    assertEquals("BIB-10306 The object with the name Sales was not found.", e.getMessage());
    // The driver type passed as the third constructor argument is kept and returned unchanged.
    assertEquals("PSR", e.getDriverType());
  }

  @Test
  public void localeBundleWins()
  {
    InsufficientPrivilegeException e = new InsufficientPrivilegeException(Locale.GERMAN, "PSR", null);
    assertEquals("BIB-10307 Der Benutzer hat keine ausreichenden Berechtigungen zum Ausführen des Vorgangs.",
                 e.getMessage());
  }

  @Test
  public void relativesAndAncestors() throws MetadataManagerException
  {
    MDDimension dim = new MDDimension(null, "Product", null);
    MDHierarchy h = new MDHierarchy(null, "Standard", dim);
    // The unique ID is set before the check so that isAncestor can match the hierarchy's dimension
    // by this ID string.
    dim.setUniqueID("DIM:Product");
    dim.setHierarchies(new MDHierarchy[] {h});
    assertEquals(h, dim.getDefaultHierarchy());
    assertEquals(dim, h.getDimension());
    assertEquals(true, h.isAncestor("DIM:Product"));
  }
}
