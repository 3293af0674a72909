package oracle.olapi.metadata;

/**
 * The metadata XML versions in which an XMLTag is written, each with the form it takes there.
 * A tag with version "1.2" first appears in metadata XML 1.2.
 */
public final class XMLTagVersionInfo
{
  private final String[] m_Versions;
  private final int[] m_Forms;

  public XMLTagVersionInfo(String version)
  {
    // A tag listed with a single version has form 0.
    this(new String[] { version }, new int[] { 0 });
  }

  public XMLTagVersionInfo(String version, int form)
  {
    this(new String[] { version }, new int[] { form });
  }

  public XMLTagVersionInfo(String[] versions, int[] forms)
  {
    // Both arrays are copied. forms must have at least as many entries as versions, or getForm
    // fails on a missing index. An empty versions array makes getIntroducedVersion throw.
    m_Versions = versions.clone();
    m_Forms = forms.clone();
  }

  /** The earliest version in which the tag is written. */
  public String getIntroducedVersion()
  {
    String min = m_Versions[0];
    for (String v : m_Versions)
      if (compareVersions(v, min) < 0)
        min = v;
    return min;
  }

  /** The form of the tag in the given version: that of the latest listed version not after it. */
  public int getForm(String version)
  {
    // Stays -1 when every listed version is after the given one. With versions {"1.0", "1.2"} and
    // forms {0, 1}, "0.9" gives -1, "1.1" gives 0 and "1.3" gives 1.
    int form = -1;
    String best = null;
    for (int i = 0; i < m_Versions.length; i++)
      if (compareVersions(m_Versions[i], version) <= 0
          && (null == best || compareVersions(m_Versions[i], best) > 0))
      {
        best = m_Versions[i];
        form = m_Forms[i];
      }
    return form;
  }

  /** True when the tag is written in the given version. */
  public boolean isValidForVersion(String version)
  {
    // A null version counts as any version.
    return (null == version) || compareVersions(getIntroducedVersion(), version) <= 0;
  }

  /** Compares dotted version strings number by number: "1.10" is after "1.2". */
  public static int compareVersions(String a, String b)
  {
    String[] pa = a.split("\\.");
    String[] pb = b.split("\\.");
    for (int i = 0; i < Math.max(pa.length, pb.length); i++)
    {
      // A missing part counts as 0, so "1.2" equals "1.2.0". A part that isn't a whole number
      // throws NumberFormatException.
      int x = (i < pa.length) ? Integer.parseInt(pa[i].trim()) : 0;
      int y = (i < pb.length) ? Integer.parseInt(pb[i].trim()) : 0;
      if (x != y)
        return (x < y) ? -1 : 1;
    }
    return 0;
  }
}
