/*
 * Strings are looked up in the workspace manager's bundles for the default locale, and numbered
 * placeholders are filled with arguments. A key that no bundle holds is used as the pattern
 * itself. Arguments can be passed one by one or as an array.
 */
package oracle.olap.awm.util;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;

/**
 * The workspace manager's text: keys looked up in its bundles and formatted with arguments.
 */
public class ResourceUtilsTest
{
  @Test
  public void aKoreanKeyIsFoundInTheKoreanBundle()
  {
    // The default locale is saved here and restored in finally, so tests that run later keep their
    // own locale.
    Locale locale = Locale.getDefault();
    try
    {
      Locale.setDefault(Locale.KOREAN);
      // ResourcesImpl is created after the default locale changes, so the lookup sees the Korean
      // bundle.
      assertEquals("저장", new ResourcesImpl().getString("SAVE.BUTTON"));
    }
    finally
    {
      Locale.setDefault(locale);
    }
  }

  @Test
  public void aKeyNoBundleHoldsStandsForItselfAndIsFormatted()
  {
    assertEquals("NO.SUCH.KEY a b", ResourceUtils.getString("NO.SUCH.KEY {0} {1}", "a", "b"));
    // An array gives the same result as separate arguments: {0} becomes "x".
    assertEquals("NO.SUCH.KEY x", ResourceUtils.getString("NO.SUCH.KEY {0}", new String[] { "x" }));
  }

  @Test
  public void theQuestionOnLeavingAChangedMappingNamesItsType()
  {
    // The second argument is the display name of the cube map type, which fills the "Cube Mapping"
    // part of the sentence.
    assertEquals("SALES has changes that are not committed. Commit the changes to the Cube Mapping before you continue?",
                 ResourceUtils.getString("NAVIGATOR.OUTSTANDING_CHANGES.TEXT", "SALES",
                   oracle.olap.awm.dataobject.DataObjectUtils.getObjectTypeDisplayName(oracle.olap.awm.dataobject.olapi.UCubeMapDO.class)));
  }
}
