package oracle.dss.datautil;

import java.awt.Component;
import java.awt.event.FocusEvent;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTree;

import oracle.dss.metadataManager.client.MetadataManager;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDFolder;
import oracle.dss.metadataManager.common.MDHierarchy;
import oracle.dss.metadataManager.common.MDLevel;
import oracle.dss.metadataManager.common.MDMeasure;
import oracle.dss.metadataManager.common.MDObject;
import oracle.dss.metadataManager.common.MDSearchControls;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.metadataManager.common.MetadataManagerServices;
import oracle.ewt.util.StringUtils;

/**
 * Helpers the builders and beans share: labels of metadata objects in a label type ("dimName" is
 * the unique id, "dimShortName", "dimMediumName" and "dimLongName" the labels), lists of
 * dimensions, hierarchies, levels and measures as DimensionMembers, delimited strings, numbers in
 * a locale, and labels and buttons with mnemonics ('&' marks the mnemonic letter).
 */
public class DataUtils
{
  /**
   * The members that the data access of one dimension holds on its column edge (edge 0), in
   * order, with their levels, as a member step; null when they cannot be read.
   */
  public static oracle.dss.selection.step.MemberStep getDataAccessMembers(oracle.dss.util.DataAccess dataAccess)
  {
    if (dataAccess == null)
      return null;
    try
    {
      // Members and levels are read in the same edge order, so the two vectors line up index for
      // index for setMembers.
      int count = dataAccess.getEdgeExtent(0);
      Vector members = new Vector(count);
      Vector levels = new Vector(count);
      for (int i = 0; i < count; i++)
      {
        members.addElement(_makeString(dataAccess.getMemberMetadata(0, 0, i, "value")));
        levels.addElement(_makeString(dataAccess.getMemberMetadata(0, 0, i, "levelName")));
      }
      oracle.dss.selection.step.MemberStep step = new oracle.dss.selection.step.MemberStep();
      step.setMembers(members, levels);
      return step;
    }
    catch (Exception e)
    {
      // Any failure, a runtime one included, gives null rather than a step holding part of the
      // members.
      return null;
    }
  }

  /**
   * The string of a calculation value: the value itself when it is a String, the member of the
   * first dimension of a QDR (plain or OLAP) when that member is a string, else null.
   */
  public static String getStringValue(oracle.dss.selection.calcStep.CalcValue calc)
  {
    if (calc == null)
      return null;
    // Types are compared by exact class, which is why OlapQDR is named beside QDR.
    if (calc.getType() == String.class)
      return (String)calc.getValue();
    if (calc.getType() == oracle.dss.util.QDR.class || calc.getType() == oracle.dss.selection.OlapQDR.class)
    {
      oracle.dss.util.QDR qdr = (oracle.dss.util.QDR)calc.getValue();
      // Only the member of the first dimension the QDR lists is read; its type is tested before
      // its data is cast to a String.
      oracle.dss.util.QDRMember member = qdr.getDimMember((String)qdr.getDimensions().nextElement());
      if (member.getType() == 0)
        return (String)member.getData();
    }
    return null;
  }

  /**
   * The operand that a calculation value names: the value itself when it is a String; for an
   * OLAP QDR, the member of its measure dimension, or of its only dimension when it names no
   * measure dimension; null otherwise, and for an empty member.
   */
  public static String getOperandValue(oracle.dss.selection.calcStep.CalcValue calcValue)
  {
    if (calcValue == null)
      return null;
    if (calcValue.getType() == String.class)
      return (String)calcValue.getValue();
    if (calcValue.getType() == oracle.dss.selection.OlapQDR.class)
    {
      oracle.dss.selection.OlapQDR qdr = (oracle.dss.selection.OlapQDR)calcValue.getValue();
      String dim = qdr.getMeasureDim();
      // With no measure dimension named, the QDR must hold exactly one dimension; two or more give
      // null.
      if (dim == null || dim.length() == 0)
      {
        if (qdr.size() != 1)
          return null;
        dim = (String)qdr.getDimensions().nextElement();
      }
      Object member = qdr.getDimMember(dim);
      String label = (member == null) ? null : member.toString();
      // An empty label counts as no operand.
      return (label == null || label.length() == 0) ? null : label;
    }
    return null;
  }

    /**
     * The label type meaning the unique id rather than a display label; a null label type is
     * treated the same way below.
     */
    public static final String NAME = "dimName";

    /**
     * The value as a string, or null.
     */
    public static String _makeString(Object value)
    {
        return (value == null) ? null : value.toString();
    }

    /**
     * Each of the values as a string (null ones stay null), or null.
     */
    public static String[] _makeString(Object[] values)
    {
        if (values == null)
            return null;
        String[] strings = new String[values.length];
        for (int i = 0; i < values.length; i++)
            strings[i] = _makeString(values[i]);
        return strings;
    }

    /**
     * Whether the dotted version is at least the given one ("9.2.0.1" is at least "9.2").
     */
    public static boolean compareVersionStrings(String version, String atLeast)
    {
        // A null version is never enough; a null minimum is always met.
        if (version == null)
            return false;
        if (atLeast == null)
            return true;
        StringTokenizer v = new StringTokenizer(version, ".");
        StringTokenizer m = new StringTokenizer(atLeast, ".");
        // Parts are compared as numbers, left to right, and the first that differs decides: "9.10"
        // is at least "9.9", as 10 > 9. A missing part of version counts as 0, so "9" meets "9.0"
        // but not "9.2"; parts of version beyond the minimum's are ignored.
        while (m.hasMoreTokens())
        {
            int want = parseLeadingInt(m.nextToken());
            int have = v.hasMoreTokens() ? parseLeadingInt(v.nextToken()) : 0;
            if (have != want)
                return have > want;
        }
        return true;
    }

    private static int parseLeadingInt(String s)
    {
        int i = 0;
        while (i < s.length() && Character.isDigit(s.charAt(i)))
            i++;
        // Only leading digits count: "2a" reads as 2 and "beta" as 0. A run of digits past the int
        // range throws NumberFormatException.
        return (i == 0) ? 0 : Integer.parseInt(s.substring(0, i));
    }

    public static String formatNumber(Number number, Locale locale)
    {
        if (number == null)
            return null;
        // A null locale means the default locale.
        return NumberFormat.getNumberInstance(locale == null ? Locale.getDefault() : locale).format(number);
    }

    public static String formatDouble(Double number, Locale locale)
    {
        return formatNumber(number, locale);
    }

    /**
     * The number the whole text reads as in the locale; a whole number only when integerOnly.
     * Text that is not such a number throws NumberFormatException.
     */
    public static Number parseNumber(String text, Locale locale, boolean integerOnly)
    {
        if (text == null)
            throw new NumberFormatException();
        NumberFormat format = NumberFormat.getNumberInstance(locale == null ? Locale.getDefault() : locale);
        // With integerOnly the parse stops at the decimal separator, so in an English locale "1.5"
        // stops after "1" and then fails the whole-text test below.
        format.setParseIntegerOnly(integerOnly);
        // Spaces around the number are trimmed; grouping separators are read, so "1,000" is 1000
        // in an English locale.
        String s = text.trim();
        ParsePosition pos = new ParsePosition(0);
        Number n = format.parse(s, pos);
        // The parse must use up the whole trimmed text: "12abc" and empty text throw rather than
        // give 12 or null.
        if (n == null || s.length() == 0 || pos.getIndex() != s.length())
            throw new NumberFormatException(text);
        return n;
    }

    /**
     * The double the text reads as in the locale, or null when it is not a number.
     */
    public static Double parseDouble(String text, Locale locale)
    {
        try
        {
            // Only NumberFormatException is turned into null.
            return Double.valueOf(parseNumber(text, locale, false).doubleValue());
        }
        catch (NumberFormatException e)
        {
            return null;
        }
    }

    /**
     * The calculation value of the double the text reads as in the locale, or null when it is
     * not a number.
     */
    public static oracle.dss.selection.calcStep.CalcValue parseCalcValueDouble(String text, Locale locale)
    {
        Double d = parseDouble(text, locale);
        return (d == null) ? null : new oracle.dss.selection.calcStep.CalcValue(d.doubleValue());
    }

    public static String replace(String text, String from, String to)
    {
        // An empty from returns the text unchanged; searching for it would never move forward.
        if (text == null || from == null || from.length() == 0)
            return text;
        StringBuffer sb = new StringBuffer();
        int start = 0;
        int i;
        while ((i = text.indexOf(from, start)) >= 0)
        {
            sb.append(text.substring(start, i)).append(to);
            // Matches do not overlap and are taken left to right: replacing "aa" by "b" in "aaa"
            // gives "ba".
            start = i + from.length();
        }
        return sb.append(text.substring(start)).toString();
    }

    public static String getDelimitedString(String[] items, char delimiter)
    {
        if (items == null)
            return null;
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < items.length; i++)
        {
            if (i > 0)
                sb.append(delimiter);
            sb.append(items[i]);
        }
        return sb.toString();
    }

    public static String getCommaDelimitedString(String[] items)
    {
        return getDelimitedString(items, ',');
    }

    public static String getCommaDelimitedString(Vector items)
    {
        return getCommaDelimitedString(items, -1);
    }

    /**
     * The items joined by ", "; with max of 0 or more, only the first max items, then "...".
     */
    public static String getCommaDelimitedString(Vector items, int max)
    {
        if (items == null)
            return null;
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < items.size(); i++)
        {
            // With three items a, b, c and max 2 the result is "a, b, ...". Exactly max items give
            // no ellipsis, and a negative max means no limit.
            if (max >= 0 && i == max)
            {
                sb.append(", ...");
                break;
            }
            if (i > 0)
                sb.append(", ");
            sb.append(items.elementAt(i));
        }
        return sb.toString();
    }

    public static String[] parseDelimitedStringArray(String text, String delimiters)
    {
        Vector v = parseDelimitedStringVector(text, delimiters);
        if (v == null)
            return null;
        String[] items = new String[v.size()];
        v.copyInto(items);
        return items;
    }

    public static Vector parseDelimitedStringVector(String text, String delimiters)
    {
        if (text == null)
            return null;
        Vector v = new Vector();
        StringTokenizer st = new StringTokenizer(text, delimiters);
        // StringTokenizer treats each character of delimiters as a delimiter and gives no empty
        // items: "a,,b" gives [a, b]. Each item is trimmed; null text gives null and empty text an
        // empty vector.
        while (st.hasMoreTokens())
            v.addElement(st.nextToken().trim());
        return v;
    }

    /**
     * A label showing text without its '&', with the marked letter as its mnemonic.
     */
    public static JLabel getLabel(String text)
    {
        JLabel label = new JLabel();
        setLabelText(label, text);
        return label;
    }

    public static JLabel getLabel(String text, int alignment)
    {
        JLabel label = getLabel(text);
        label.setHorizontalAlignment(alignment);
        return label;
    }

    public static JRadioButton getRadioButton(String text, float alignmentX)
    {
        JRadioButton button = new JRadioButton();
        setLabelText(button, text);
        button.setAlignmentX(alignmentX);
        return button;
    }

    public static void setLabelText(JLabel label, String text)
    {
        label.setText(StringUtils.stripMnemonic(text));
        int index = StringUtils.getMnemonicIndex(text);
        // A negative index means the text marks no mnemonic; a mnemonic set earlier on the label
        // is then left as it was.
        if (index >= 0)
        {
            label.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(text));
            label.setDisplayedMnemonicIndex(index);
        }
    }

    public static void setLabelText(AbstractButton button, String text)
    {
        button.setText(StringUtils.stripMnemonic(text));
        int index = StringUtils.getMnemonicIndex(text);
        // As for labels, text without a mnemonic leaves the button's earlier mnemonic in place.
        if (index >= 0)
        {
            button.setMnemonic(StringUtils.getMnemonicKeyCode(text));
            button.setDisplayedMnemonicIndex(index);
        }
    }

    /**
     * The label names and focuses the component on its mnemonic.
     */
    public static void setLabelFor(JLabel label, Component component)
    {
        if (label != null)
            label.setLabelFor(component);
    }

    /**
     * Focus that comes to the tree goes to its first selected row, or the first row.
     */
    public static void setFocusToFirstSelectedRow(JTree tree, FocusEvent event)
    {
        // An empty tree has no row to focus.
        if (tree == null || tree.getRowCount() == 0)
            return;
        int[] rows = tree.getSelectionRows();
        int row = (rows == null || rows.length == 0) ? 0 : rows[0];
        // The smallest selected row is taken, so the topmost selected row gets the focus whatever
        // order the rows come in.
        for (int i = 0; rows != null && i < rows.length; i++)
            row = Math.min(row, rows[i]);
        // Only the lead path moves; the selection itself is not changed.
        tree.setLeadSelectionPath(tree.getPathForRow(row));
        tree.scrollRowToVisible(row);
    }

    /**
     * The label type's name in a sort step: value, longName, mediumName or shortName.
     */
    public static String mapToMetadataMapType(String labelType)
    {
        if ("dimLongName".equals(labelType))
            return "longName";
        if ("dimMediumName".equals(labelType))
            return "mediumName";
        if ("dimShortName".equals(labelType))
            return "shortName";
        // Any other label type, "dimName" and null included, maps to the member value.
        return "value";
    }

    /**
     * The MDObject property that holds the label type.
     */
    public static String mapToMetadataManagerId(String labelType)
    {
        if ("dimLongName".equals(labelType))
            return "Long Label";
        if ("dimMediumName".equals(labelType))
            return "Medium Label";
        if ("dimShortName".equals(labelType))
            return "Short Label";
        // Any other label type, "dimName" and null included, looks objects up by unique id.
        return "Unique ID";
    }

    /**
     * The object's text in the label type: its unique id for "dimName", else that label.
     */
    public static String getMdObjectDesc(MDObject object, String labelType)
    {
        // A null object gives an empty string, never null.
        if (object == null)
            return "";
        if (labelType == null || NAME.equals(labelType))
            return object.getUniqueID() == null ? "" : object.getUniqueID();
        return object.toString(labelType);
    }

    private static DimensionMember member(MDObject object, String labelType)
    {
        // The member keeps the unique id as its id and the label-type text as its label; a null
        // object gives null.
        return (object == null) ? null : new DimensionMember(object.getUniqueID(), getMdObjectDesc(object, labelType));
    }

    /**
     * The object named id in the source label type: by unique id for "dimName", else by that label.
     */
    private static MDObject find(MetadataManagerServices mm, String sourceLabelType, String id, String objectType)
        throws MetadataManagerException
    {
        if (mm == null || id == null)
            return null;
        // The object is looked up by the property the source label type maps to, such as "Long
        // Label".
        return mm.getMDObject(mapToMetadataManagerId(sourceLabelType), id, objectType);
    }

    /**
     * The members of the dimension's hierarchy (its default hierarchy when hierarchyID is null)
     * in the query, as DimensionMembers labelled in the label type, added to members; only those
     * of the given level ids when levels is not null. False when none is found.
     */
    public static boolean getDimensionMembers(oracle.dss.datautil.QueryContext queryContext, String dimensionID,
        String hierarchyID, Vector levels, String labelType, Vector members)
    {
        Vector all = getQueryMembers(queryContext, dimensionID, hierarchyID, labelType);
        // Empty levels count as no filter. The result compares counts, so members already in the
        // vector do not make it true.
        if (all == null || members == null)
            return false;
        int before = members.size();
        for (int i = 0; i < all.size(); i++)
        {
            Object o = all.elementAt(i);
            if (levels == null || levels.size() == 0
                || (o instanceof DimensionMember && levels.contains(((DimensionMember)o).getLevelID())))
                members.addElement(o);
        }
        return members.size() > before;
    }

    /**
     * The member of the dimension's hierarchy in the query that the source label type names
     * member, as a DimensionMember labelled in the target label type; null when there is none.
     */
    public static DimensionMember getDimensionMemberLabel(oracle.dss.datautil.QueryContext queryContext,
        String sourceLabelType, String targetLabelType, String dimensionID, String hierarchyID, String member)
    {
        if (member == null)
            return null;
        Vector source = getQueryMembers(queryContext, dimensionID, hierarchyID, sourceLabelType);
        // When both label types map to the same metadata type ("dimName" and null both map to
        // "value"), the source list is reused and the query runs only once.
        Vector target = mapToMetadataMapType(sourceLabelType).equals(mapToMetadataMapType(targetLabelType))
            ? source : getQueryMembers(queryContext, dimensionID, hierarchyID, targetLabelType);
        if (source == null || target == null)
            return null;
        for (int i = 0; i < source.size(); i++)
        {
            Object o = source.elementAt(i);
            if (!(o instanceof DimensionMember))
                continue;
            DimensionMember dm = (DimensionMember)o;
            // For "dimName" or null the member is matched by unique id, else by its label in the
            // source label type.
            String text = (sourceLabelType == null || NAME.equals(sourceLabelType)) ? dm.getDimMemberID() : dm.getDisplayLabel();
            if (!member.equals(text))
                continue;
            for (int j = 0; j < target.size(); j++)
            {
                // The target member is the one with the same unique id; when the target list lacks
                // it, the source member is returned, still labelled in the source label type.
                if (target.elementAt(j) instanceof DimensionMember
                    && dm.getDimMemberID().equals(((DimensionMember)target.elementAt(j)).getDimMemberID()))
                    return (DimensionMember)target.elementAt(j);
            }
            return dm;
        }
        return null;
    }

    /**
     * The hierarchy the builder uses for the dimension: the one its query selects, else the
     * dimension's default hierarchy; null when there is neither.
     */
    public static String getHierarchy(oracle.dss.calculation.client.calcBuilder.CalcBuilderContext context,
        String dimensionID)
    {
        if (context == null || dimensionID == null)
            return null;
        oracle.dss.datautil.QueryContext queryContext = context.getQueryContext();
        QueryAccess access = (queryContext == null) ? null : queryContext.createQueryAccess();
        if (access != null)
        {
            try
            {
                // The query's own hierarchy for the dimension wins over the default; an empty name
                // counts as none.
                oracle.dss.selection.Selection sel = access.getSelection(dimensionID);
                if (sel != null && sel.getHierarchy() != null && sel.getHierarchy().length() > 0)
                    return sel.getHierarchy();
            }
            finally
            {
                // The access is released whether or not the lookup throws.
                access.release();
            }
        }
        return getDefaultHierarchy(context.getMetadataManager(), dimensionID);
    }

    /**
     * The members of the dimension's hierarchy in the query, each a DimensionMember with its
     * unique id, its label of the label type, its hierarchy and level; null when they can't be had.
     */
    private static Vector getQueryMembers(oracle.dss.datautil.QueryContext queryContext, String dimensionID,
        String hierarchyID, String labelType)
    {
        // Without a query context or a dimension, null is returned without creating an access.
        QueryAccess access = (queryContext == null || dimensionID == null) ? null : queryContext.createQueryAccess();
        if (access == null)
            return null;
        try
        {
            // A default hierarchy is looked up only when the query's metadata manager is a
            // MetadataManager; otherwise hierarchyID stays null.
            if (hierarchyID == null && queryContext.getMetadataManager() instanceof MetadataManager)
                hierarchyID = getDefaultHierarchy((MetadataManager)queryContext.getMetadataManager(), dimensionID);
            return access.getValues(null, -1, dimensionID, hierarchyID, mapToMetadataMapType(labelType));
        }
        catch (RuntimeException e)
        {
            // Only runtime errors give null; the access is released in every case.
            return null;
        }
        finally
        {
            access.release();
        }
    }

    public static String getDefaultHierarchy(MetadataManager mm, String dimensionID)
    {
        try
        {
            // Any missing link on the way (manager, dimension, default hierarchy) gives null, as
            // does a metadata error.
            MDDimension dim = (mm == null) ? null : mm.getDimensionByUniqueID(dimensionID);
            MDHierarchy hier = (dim == null) ? null : dim.getDefaultHierarchy();
            return (hier == null) ? null : hier.getUniqueID();
        }
        catch (MetadataManagerException e)
        {
            return null;
        }
    }

    /**
     * The measure dimension as a member: its unique id and its label in the label type.
     */
    public static DimensionMember getMeasureDimension(String name, MetadataManager mm, String labelType)
    {
        try
        {
            return (mm == null) ? null : member(mm.getMeasureDimension(name), labelType);
        }
        catch (MetadataManagerException e)
        {
            return null;
        }
    }

    /** True for the metadata manager's measure dimension, and for the one a driver gives as its "Measure Dimension". */
    public static boolean isMeasureDimension(String name, MetadataManagerServices mm, String dimensionID)
    {
        try
        {
            // The first test needs the id to equal the measure dimension's unique id; the second
            // accepts any dimension whose sub-object type is "Measure Dimension".
            return mm != null && dimensionID != null && (dimensionID.equals(mm.getMeasureDimension(name).getUniqueID())
                || null != mm.getDimensionByUniqueID(dimensionID)
                   && "Measure Dimension".equals(mm.getDimensionByUniqueID(dimensionID).getSubObjectType()));
        }
        catch (MetadataManagerException e)
        {
            return false;
        }
    }

    public static DimensionMember getDimensionLabel(MetadataManager mm, String sourceLabelType,
        String targetLabelType, String dimension)
    {
        try
        {
            // A measure dimension is recognized by unique id whatever the source label type, and
            // is then taken straight from the manager.
            if (isMeasureDimension(null, mm, dimension))
                return member(mm.getMeasureDimension(null), targetLabelType);
            return member(find(mm, sourceLabelType, dimension, "Dimension"), targetLabelType);
        }
        catch (MetadataManagerException e)
        {
            return null;
        }
    }

    public static DimensionMember getMeasureLabel(MetadataManager mm, String sourceLabelType,
        String targetLabelType, String measure)
    {
        try
        {
            return member(find(mm, sourceLabelType, measure, "Measure"), targetLabelType);
        }
        catch (MetadataManagerException e)
        {
            return null;
        }
    }

    /**
     * The hierarchy of the dimension, named in the source label type, as a member labelled in
     * the target label type.
     */
    public static DimensionMember getHierarchyLabel(MetadataManager mm, String sourceLabelType,
        String targetLabelType, String dimensionID, String hierarchy)
    {
        try
        {
            MDDimension dim = (mm == null) ? null : mm.getDimensionByUniqueID(dimensionID);
            MDHierarchy[] hiers = (dim == null) ? new MDHierarchy[0] : dim.getHierarchies();
            for (int i = 0; hiers != null && i < hiers.length; i++)
            {
                // The first hierarchy whose text in the source label type matches is taken; a null
                // name matches none.
                if (hierarchy != null && hierarchy.equals(getMdObjectDesc(hiers[i], sourceLabelType)))
                    return member(hiers[i], targetLabelType);
            }
            return null;
        }
        catch (MetadataManagerException e)
        {
            return null;
        }
    }

    /**
     * The level, named in the source label type, of any hierarchy of the dimension, as a member
     * labelled in the target label type.
     */
    public static DimensionMember getLevelLabel(MetadataManager mm, String sourceLabelType,
        String targetLabelType, String dimensionID, String level)
    {
        try
        {
            MDDimension dim = (mm == null) ? null : mm.getDimensionByUniqueID(dimensionID);
            MDHierarchy[] hiers = (dim == null) ? new MDHierarchy[0] : dim.getHierarchies();
            // Hierarchies are searched in order and the first matching level wins, so a level name
            // found in two hierarchies is returned as it is in the earlier one.
            for (int i = 0; hiers != null && i < hiers.length; i++)
            {
                MDLevel[] levels = hiers[i].getLevels();
                for (int j = 0; levels != null && j < levels.length; j++)
                {
                    if (level != null && level.equals(getMdObjectDesc(levels[j], sourceLabelType)))
                        return member(levels[j], targetLabelType);
                }
            }
            return null;
        }
        catch (MetadataManagerException e)
        {
            return null;
        }
    }

    /**
     * Fills hierarchies with the dimension's hierarchies as members; false when there are none.
     */
    public static boolean getHierarchies(MetadataManager mm, String dimensionID, String labelType, Vector hierarchies)
    {
        try
        {
            MDDimension dim = (mm == null) ? null : mm.getDimensionByUniqueID(dimensionID);
            MDHierarchy[] hiers = (dim == null) ? null : dim.getHierarchies();
            // The vector is left untouched whenever false is returned here.
            if (hiers == null || hiers.length == 0 || hierarchies == null)
                return false;
            for (int i = 0; i < hiers.length; i++)
                hierarchies.addElement(member(hiers[i], labelType));
            return true;
        }
        catch (MetadataManagerException e)
        {
            return false;
        }
    }

    /**
     * The hierarchy of the unique id as a member labelled in the label type, or null.
     */
    public static DimensionMember getHierarchy(MetadataManager mm, String hierarchyID, String labelType)
        throws MetadataManagerException
    {
        // Unlike the other lookups here, a metadata error is thrown to the caller.
        return (mm == null || hierarchyID == null) ? null : member(mm.getHierarchyByUniqueID(hierarchyID), labelType);
    }

    /**
     * Fills levels with the levels of the dimension's hierarchy (its default hierarchy when
     * hierarchyID is null), top down, as members labelled in the label type; false when there
     * are none.
     */
    public static boolean getLevels(MetadataManager mm, String dimensionID, String hierarchyID, String labelType,
        Vector levels)
    {
        if (mm == null || levels == null)
            return false;
        try
        {
            // Without a hierarchy id the dimension's default hierarchy is used; with neither, the
            // result is false.
            if (hierarchyID == null)
                hierarchyID = getDefaultHierarchy(mm, dimensionID);
            MDHierarchy hier = (hierarchyID == null) ? null : mm.getHierarchyByUniqueID(hierarchyID);
            MDLevel[] all = (hier == null) ? null : hier.getLevels();
            if (all == null || all.length == 0)
                return false;
            for (int i = 0; i < all.length; i++)
                levels.addElement(member(all[i], labelType));
            return true;
        }
        catch (MetadataManagerException e)
        {
            return false;
        }
    }

    /**
     * Fills measures with every measure as a member; false when there are none.
     */
    public static boolean getMeasures(MetadataManager mm, String labelType, Vector measures)
    {
        try
        {
            MDMeasure[] all = (mm == null) ? null : mm.getMeasures();
            if (all == null || all.length == 0 || measures == null)
                return false;
            for (int i = 0; i < all.length; i++)
                measures.addElement(member(all[i], labelType));
            return true;
        }
        catch (MetadataManagerException e)
        {
            return false;
        }
    }

    /**
     * Fills measures with at most maxCount measures (all when maxCount is not positive) as members:
     * when a dimension is given, only those that are dimensioned by it (dimensioned true) or not
     * (dimensioned false). False when none is added.
     */
    public static boolean getMeasures(int maxCount, MetadataManager mm, String labelType, Vector measures,
        String dimensionID, boolean dimensioned)
    {
        try
        {
            MDMeasure[] all = (mm == null) ? null : mm.getMeasures();
            if (all == null || measures == null)
                return false;
            int added = 0;
            // maxCount counts the measures added, not those examined: with 3, the loop stops after
            // the third match. Without a dimension every measure passes and dimensioned is not
            // looked at.
            for (int i = 0; i < all.length && (maxCount <= 0 || added < maxCount); i++)
            {
                if (dimensionID == null || isDimensionedBy(all[i], dimensionID) == dimensioned)
                {
                    measures.addElement(member(all[i], labelType));
                    added++;
                }
            }
            return added > 0;
        }
        catch (MetadataManagerException e)
        {
            return false;
        }
    }

    /**
     * The unique ids of the dimensions of the builder's query, the measure dimension left out;
     * empty when there are none.
     */
    public static Vector getDimensions(oracle.dss.calculation.client.calcBuilder.CalcBuilderContext context)
    {
        Vector ids = new Vector();
        oracle.dss.datautil.QueryContext queryContext = (context == null) ? null : context.getQueryContext();
        QueryAccess access = (queryContext == null) ? null : queryContext.createQueryAccess();
        if (access == null)
            return ids;
        try
        {
            // The "dimName" label type gives the dimensions' unique ids.
            Vector dims = access.getDimensions("dimName");
            for (int i = 0; dims != null && i < dims.size(); i++)
            {
                Object id = dims.elementAt(i);
                // The measure dimension is left out, as are null entries.
                if (id != null && !isMeasureDimension(null, context.getMetadataManager(), id.toString()))
                    ids.addElement(id.toString());
            }
        }
        finally
        {
            access.release();
        }
        return ids;
    }

    /**
     * The dimensions (by unique id) of dimensions as members labelled in the label type, the
     * measure dimension left out; empty when there are none.
     */
    public static Vector getDimensionMembers(MetadataManager mm, Vector dimensions, String labelType)
    {
        Vector members = new Vector();
        for (int i = 0; mm != null && dimensions != null && i < dimensions.size(); i++)
        {
            Object id = dimensions.elementAt(i);
            if (id == null || isMeasureDimension(null, mm, id.toString()))
                continue;
            try
            {
                // A dimension the manager can't read is passed over; the others are still added.
                MDDimension dim = mm.getDimensionByUniqueID(id.toString());
                if (dim != null)
                    members.addElement(member(dim, labelType));
            }
            catch (MetadataManagerException e)
            {
            }
        }
        return members;
    }

    /**
     * Fills dimensions with at most maxCount dimensions of the metadata manager (all when maxCount
     * is not positive) as members, the measure dimension left out. False when none is added.
     */
    public static boolean getDimensions(MetadataManager mm, String labelType, Vector dimensions, int maxCount)
    {
        try
        {
            MDDimension[] all = (mm == null) ? null : mm.getDimensions();
            if (all == null || dimensions == null)
                return false;
            int added = 0;
            for (int i = 0; i < all.length && (maxCount <= 0 || added < maxCount); i++)
            {
                // Null entries and the measure dimension do not count toward maxCount.
                if (all[i] == null || isMeasureDimension(null, mm, all[i].getUniqueID()))
                    continue;
                dimensions.addElement(member(all[i], labelType));
                added++;
            }
            return added > 0;
        }
        catch (MetadataManagerException e)
        {
            return false;
        }
    }

    /**
     * Fills labels with a member for each measure of measures, named in the source label type;
     * false when none is found.
     */
    public static boolean getMeasuresLabel(MetadataManager mm, String sourceLabelType, String targetLabelType,
        Vector measures, Vector labels)
    {
        if (measures == null || labels == null)
            return false;
        for (int i = 0; i < measures.size(); i++)
        {
            Object m = measures.elementAt(i);
            // A DimensionMember gives its id, and any other item its string.
            String id = (m instanceof DimensionMember) ? ((DimensionMember)m).getDimMemberID() : _makeString(m);
            DimensionMember label = getMeasureLabel(mm, sourceLabelType, targetLabelType, id);
            if (label != null)
                labels.addElement(label);
        }
        return labels.size() > 0;
    }

    /**
     * The ids of the members (or strings) in the vector.
     */
    public static Vector getIDs(Vector members)
    {
        Vector ids = new Vector();
        for (int i = 0; members != null && i < members.size(); i++)
        {
            Object m = members.elementAt(i);
            ids.addElement((m instanceof DimensionMember) ? ((DimensionMember)m).getDimMemberID() : _makeString(m));
        }
        return ids;
    }

    /**
     * The unique ids of the dimensions of the measure, in the manager's dimensionality of it.
     */
    public static Vector getDimensionality(MetadataManager mm, MDMeasure measure) throws MetadataManagerException
    {
        Vector ids = new Vector();
        if (mm == null || measure == null)
            return ids;
        // The measure is passed alone, so the result is its own dimensionality.
        MDDimension[] dims = mm.dimensionalityOfMeasures(new MDMeasure[] {measure}, "Union");
        for (int i = 0; dims != null && i < dims.length; i++)
            ids.addElement(dims[i].getUniqueID());
        return ids;
    }

    public static String[] getUniqueIDs(MDMeasure[] measures)
    {
        if (measures == null)
            return null;
        String[] ids = new String[measures.length];
        for (int i = 0; i < measures.length; i++)
            ids[i] = measures[i].getUniqueID();
        return ids;
    }

    public static boolean isDimensionedBy(MDMeasure measure, String dimensionID)
    {
        // False for a null measure or id, and also when the measure's dimensions can't be read.
        if (measure == null || dimensionID == null)
            return false;
        try
        {
            MDDimension[] dims = measure.getDimensions();
            for (int i = 0; dims != null && i < dims.length; i++)
                if (dimensionID.equals(dims[i].getUniqueID()))
                    return true;
        }
        catch (MetadataManagerException e)
        {
        }
        return false;
    }

    public static boolean isDimensionedBy(MetadataManager mm, String measureID, String dimensionID)
    {
        try
        {
            return mm != null && isDimensionedBy(mm.getMeasureByUniqueID(measureID), dimensionID);
        }
        catch (MetadataManagerException e)
        {
            return false;
        }
    }

    /**
     * Whether any of the measures (ids or members) is dimensioned by a time dimension.
     */
    public static boolean isTimeAvailable(MetadataManagerServices mm, Vector measures, boolean isPrevious)
    {
        Vector ids = getIDs(measures);
        try
        {
            // A metadata error on any measure ends the search with false, even if a later measure
            // is time based.
            for (int i = 0; mm != null && i < ids.size(); i++)
            {
                MDMeasure measure = mm.getMeasureByUniqueID((String)ids.elementAt(i));
                MDDimension[] dims = (measure == null) ? null : measure.getDimensions();
                for (int j = 0; dims != null && j < dims.length; j++)
                    if (dims[j].isTimeDimension())
                        return true;
            }
        }
        catch (MetadataManagerException e)
        {
        }
        return false;
    }

    /**
     * The folder at the path under the root.
     */
    public static MDFolder getFolder(String path, MetadataManagerServices mm)
    {
        try
        {
            MDObject object = (mm == null) ? null : mm.getMDObjectByPath(path);
            // Anything at the path that is not a folder gives null.
            return (object instanceof MDFolder) ? (MDFolder)object : null;
        }
        catch (MetadataManagerException e)
        {
            return null;
        }
    }

    /**
     * The measure takes the data type of the measure it is made from, when it has none.
     */
    public static void updateDataType(MDMeasure measure, String dataType)
    {
        if (measure != null)
            measure.setDataType(updateDataType(measure.getDataType(), dataType));
    }

    /**
     * The data type to keep: the current one, or the new one when there is none yet.
     */
    public static String updateDataType(String current, String dataType)
    {
        // An empty string counts as no data type, just as null does.
        return (current == null || current.length() == 0) ? dataType : current;
    }

    public static boolean isShortCut(Attributes attributes)
    {
        if (attributes == null)
            return false;
        Attribute type = attributes.get("object_type");
        try
        {
            // Only the attribute's first value is compared.
            return type != null && "Shortcut".equals(type.get());
        }
        catch (NamingException e)
        {
            return false;
        }
    }

    /**
     * The attributes of the object that the shortcut found by a search stands for (its object a
     * link to the target's path under the metadata root); the shortcut's own attributes when it
     * is no link, or the target cannot be read.
     */
    public static Attributes getShortCutAttributes(oracle.dss.bicontext.BISearchResult searchResult, MetadataManager mm)
    {
        if (searchResult == null)
            return null;
        Object link = searchResult.getObject();
        // Only a LinkRef is followed; its name is looked up relative to the metadata root.
        if (link instanceof javax.naming.LinkRef && mm != null && mm.getMDRoot() != null)
        {
            try
            {
                return mm.getMDRoot().getAttributes(((javax.naming.LinkRef)link).getLinkName());
            }
            catch (NamingException e)
            {
                // the shortcut's own attributes are returned
            }
        }
        return searchResult.getAttributes();
    }

    /**
     * A search with these controls returns the shortcuts' targets too.
     */
    public static void includeShortCuts(MDSearchControls controls)
    {
        if (controls != null)
            controls.setIncludeShortcutTarget(true);
    }

    /**
     * Evaluates in the analytic workspace the calculated dimension members ("PSR" ids of saved
     * dimension calcs) that the selection's steps use and that are not evaluated yet (not in the
     * metadata root's "psr2aw" table), each through the evaluator its step names, with the
     * settings of util. Returns the selection.
     */
    public static oracle.dss.selection.Selection evaluateDimMembers(oracle.dss.selection.Selection selection, OlapDmlUtil util)
        throws MetadataManagerException
    {
        if (selection != null)
            _evaluateDimMembers(selection.getMemberDependencies(), util);
        return selection;
    }

    /**
     * Evaluates, as evaluateDimMembers(Selection, OlapDmlUtil) does, the calculated dimension
     * members that the object's step uses, and the object itself when it is a calculated
     * dimension member. Returns the object.
     */
    public static MDObject evaluateDimMembers(MDObject object, OlapDmlUtil util) throws MetadataManagerException
    {
        Object persistable = (object instanceof oracle.dss.datautil.persistence.MDPersistable)
            ? ((oracle.dss.datautil.persistence.MDPersistable)object).getPersistable() : null;
        Vector ids = new Vector();
        if (persistable instanceof oracle.dss.selection.step.Step)
        {
            Vector dependencies = ((oracle.dss.selection.step.Step)persistable).getMemberDependencies();
            if (dependencies != null)
                ids.addAll(dependencies);
        }
        // The object's own id goes after the members its step uses in the list handed on.
        if (object instanceof oracle.dss.calculation.client.MDDimensionCalc && object.getUniqueID() != null)
            ids.addElement(object.getUniqueID());
        _evaluateDimMembers(ids, util);
        return object;
    }

    /**
     * Gives each calculated dimension member ("PSR" id) of the selection's member steps the level
     * that it has in the selection's hierarchy, as its aggregate step works it out. Returns the
     * selection.
     */
    public static oracle.dss.selection.Selection updateDimMembersToRuntime(oracle.dss.selection.Selection selection,
        MetadataManagerServices mms) throws MetadataManagerException
    {
        // Without a selection or services the selection is returned unchanged.
        if (selection == null || mms == null)
            return selection;
        for (int i = 0; i < selection.getStepCount(); i++)
        {
            if (!(selection.getStep(i) instanceof oracle.dss.selection.step.MemberStep))
                continue;
            oracle.dss.selection.step.MemberStep step = (oracle.dss.selection.step.MemberStep)selection.getStep(i);
            Vector levels = new Vector();
            boolean changed = false;
            for (int m = 0; m < step.getMemberCount(); m++)
            {
                String level = step.getLevel(m);
                String member = step.getMember(m);
                // Only members whose driver type is "PSR" are looked at; other members keep their
                // level.
                if (member != null && "PSR".equals(oracle.dss.metadataManager.common.MMUtilities._getDriverType(member)))
                {
                    oracle.dss.selection.calcStep.CalcStep calc = _getDimensionCalcStep(member, mms);
                    if (calc instanceof oracle.dss.selection.calcStep.AggregateCalcStep)
                    {
                        String runtimeLevel = ((oracle.dss.selection.calcStep.AggregateCalcStep)calc).getLevel(selection.getHierarchy());
                        if (runtimeLevel != null && !runtimeLevel.equals(level))
                        {
                            level = runtimeLevel;
                            changed = true;
                        }
                    }
                }
                // Every member adds one entry, in order, so the levels line up with the members;
                // they are written back only when one of them changed.
                levels.addElement(level);
            }
            if (changed)
                step.setLevels(levels);
        }
        return selection;
    }

    /** How many favorites deep updateFavorites follows favorites inside favorites. */
    private static final int MAX_FAVORITE_DEPTH = 16;

    /**
     * A copy of the selection of a favorite (the saved selection owner) in which each favorite
     * step that names a saved selection, by unique ID, holds that selection as it is stored now,
     * its own favorites updated the same way. depth is how many favorites deep the selection
     * lies (0 for the favorite itself); favorites deeper than MAX_FAVORITE_DEPTH and those that
     * name the owner itself keep what they hold.
     */
    public static oracle.dss.selection.Selection updateFavorites(oracle.dss.selection.Selection selection, int depth,
        oracle.dss.metadataManager.common.MDSelection owner, MetadataManager mm)
        throws CloneNotSupportedException, MetadataManagerException
    {
        if (selection == null)
            return null;
        // The updates are made to the steps of the clone, which is what gets returned.
        oracle.dss.selection.Selection copy = (oracle.dss.selection.Selection)selection.clone();
        // Depth 0 is the favorite itself; at depth 16 the copy is returned as it is. The cap ends
        // chains of favorites that name each other without reaching the owner; the owner test
        // below ends those that do reach it.
        if (mm == null || depth >= MAX_FAVORITE_DEPTH)
            return copy;
        for (int i = 0; i < copy.getStepCount(); i++)
        {
            if (!(copy.getStep(i) instanceof oracle.dss.selection.step.FavoriteStep))
                continue;
            oracle.dss.selection.step.FavoriteStep step = (oracle.dss.selection.step.FavoriteStep)copy.getStep(i);
            String id = step.getSelectionID();
            if (id == null || (owner != null && id.equals(owner.getUniqueID())))
                continue;
            // Each stored selection is updated one level deeper before it replaces what the step
            // held.
            oracle.dss.selection.Selection stored = _getStoredSelection(mm.getSelectionByUniqueID(id), mm);
            if (stored != null)
                step.setSelection(updateFavorites(stored, depth + 1, owner, mm));
        }
        return copy;
    }

    /**
     * The selection stored as the saved selection's "Persistence Object", as the catalog driver
     * ("PSR") reads it; null when there is none.
     */
    private static oracle.dss.selection.Selection _getStoredSelection(oracle.dss.metadataManager.common.MDSelection saved,
        MetadataManager mm) throws MetadataManagerException
    {
        if (saved == null)
            return null;
        oracle.dss.metadataUtil.UserObject uo = saved.getUserObject("Persistence Object", "PSR");
        oracle.dss.metadataManager.server.drivers.MetadataDriver driver = mm.getMetadataDriver("PSR");
        // The PSR driver is asked only when the saved selection holds no such user object itself.
        if (uo == null && driver != null)
            uo = driver.getUserObject(saved, "Persistence Object", null);
        Object stored = (uo == null) ? null : uo.getObject();
        // A stored object of any other kind gives null.
        return (stored instanceof oracle.dss.selection.Selection) ? (oracle.dss.selection.Selection)stored : null;
    }

    /** updateDimMembersToRuntime with the metadata services of the given object (a saved selection). */
    public static oracle.dss.selection.Selection updateDimMembersToRuntime(oracle.dss.selection.Selection selection,
        MDObject object) throws MetadataManagerException
    {
        return updateDimMembersToRuntime(selection, (object == null) ? null : object.getMetadataManagerServices());
    }

    /**
     * The evaluator of the step: an instance of the evaluator class that the step names, made with
     * the step; null when the step is null or names none.
     */
    public static Object getStepEvaluator(oracle.dss.selection.step.Step step)
        throws oracle.dss.dataSource.common.StepEvaluatorException
    {
        if (step == null)
            return null;
        Class evaluatorClass;
        try
        {
            evaluatorClass = step.getEvaluatorClass();
        }
        catch (oracle.dss.selection.SelectionException e)
        {
            // A step whose evaluator class can't be had is reported under the step's class name.
            throw new oracle.dss.dataSource.common.StepEvaluatorException(e.getMessage(), step.getClass().getName(), e);
        }
        if (evaluatorClass == null)
            return null;
        try
        {
            // The evaluator class needs a public constructor taking a Step; when it lacks one, or
            // the constructor throws, the failure is reported under the evaluator's class name.
            return evaluatorClass.getConstructor(new Class[] {oracle.dss.selection.step.Step.class})
                .newInstance(new Object[] {step});
        }
        catch (Exception e)
        {
            throw new oracle.dss.dataSource.common.StepEvaluatorException(e.getMessage(), evaluatorClass.getName(), e);
        }
    }

    /**
     * The saved calculated dimension members ("PSR" ids) among the member dependencies of a step,
     * as metadata objects, in order; those the metadata does not hold are left out. Null when
     * there are none.
     */
    public static Vector getCustomDimMembers(Vector memberDependencies, MetadataManagerServices mms)
        throws MetadataManagerException
    {
        if (mms == null)
            return null;
        Vector ids;
        try
        {
            ids = oracle.dss.selection.step.Step.getCalculatedMembers(memberDependencies, null);
        }
        catch (Exception e)
        {
            throw new MetadataManagerException(e.getMessage(), e);
        }
        // No calculated members among the dependencies gives null.
        if (ids == null)
            return null;
        Vector members = new Vector();
        for (int i = 0; i < ids.size(); i++)
        {
            MDObject member = mms.getMDObject("Unique ID", (String)ids.elementAt(i), "DimensionCalc");
            // Ids that the metadata does not hold are left out.
            if (member != null)
                members.addElement(member);
        }
        return members;
    }

    // The step of the saved dimension calc with this unique id, given the services; null if none.
    private static oracle.dss.selection.calcStep.CalcStep _getDimensionCalcStep(String id, MetadataManagerServices mms)
        throws MetadataManagerException
    {
        MDObject object = mms.getMDObject("Unique ID", id, "DimensionCalc");
        // Anything under the id that is not an MDDimensionCalc gives null.
        if (!(object instanceof oracle.dss.calculation.client.MDDimensionCalc))
            return null;
        oracle.dss.selection.calcStep.CalcStep step = ((oracle.dss.calculation.client.MDDimensionCalc)object).getCalcStep();
        // The services are set only when the step has none, so any it already carries are kept.
        if (step != null && step.getMetadataManagerServices() == null)
            step.setMetadataManagerServices(mms);
        // An aggregate step is given the calc's unique id.
        if (step instanceof oracle.dss.selection.calcStep.AggregateCalcStep)
            ((oracle.dss.selection.calcStep.AggregateCalcStep)step).setUniqueID(id);
        return step;
    }

    // Evaluates each not yet evaluated calculated member among the dependency ids.
    private static void _evaluateDimMembers(Vector dependencies, OlapDmlUtil util) throws MetadataManagerException
    {
        MetadataManagerServices mms = (util == null) ? null : util.getMetadataManagerServices();
        if (mms == null || dependencies == null)
            return;
        Vector ids;
        try
        {
            ids = oracle.dss.selection.step.Step.getCalculatedMembers(dependencies, null);
        }
        catch (Exception e)
        {
            throw new MetadataManagerException(e.getMessage(), e);
        }
        if (ids == null)
            return;
        for (int i = 0; i < ids.size(); i++)
        {
            String id = (String)ids.elementAt(i);
            java.util.Hashtable psr2aw = (java.util.Hashtable)mms.getMDRoot().getObjPropertyValue("psr2aw");
            // An id already in the root's "psr2aw" table counts as evaluated and is skipped; the
            // table is read again for each id.
            if (psr2aw != null && psr2aw.containsKey(id))
                continue;
            oracle.dss.selection.calcStep.CalcStep step = _getDimensionCalcStep(id, mms);
            if (step == null)
                continue;
            try
            {
                // Unlike in getStepEvaluator, the evaluator is made with the metadata services.
                // One that is not a CalcStepEvaluator is made but never run.
                Object evaluator = step.getEvaluatorClass().getConstructor(new Class[] {MetadataManagerServices.class})
                    .newInstance(new Object[] {mms});
                if (evaluator instanceof oracle.dss.selection.calcStep.CalcStepEvaluator)
                {
                    // An OlapDmlUtil evaluator takes util's settings before it runs.
                    if (evaluator instanceof OlapDmlUtil)
                        ((OlapDmlUtil)evaluator).copyFrom(util);
                    ((oracle.dss.selection.calcStep.CalcStepEvaluator)evaluator).evaluate(step);
                }
            }
            catch (MetadataManagerException e)
            {
                // Metadata errors pass through as they are and other errors are wrapped; the first
                // failure leaves the remaining ids unevaluated.
                throw e;
            }
            catch (Exception e)
            {
                throw new MetadataManagerException(e.getMessage(), e);
            }
        }
    }

    /**
     * The unique ids of the measures of the context's metadata manager; empty when there are none.
     */
    public static Vector getMeasures(oracle.dss.datautil.gui.BuilderContext context)
    {
        Vector ids = new Vector();
        MetadataManager mm = (context == null) ? null : context.getMetadataManager();
        try
        {
            MDMeasure[] all = (mm == null) ? null : mm.getMeasures();
            for (int i = 0; all != null && i < all.length; i++)
            {
                // Null measures are skipped; a metadata error from getMeasures gives an empty
                // vector.
                if (all[i] != null)
                    ids.addElement(all[i].getUniqueID());
            }
        }
        catch (MetadataManagerException e)
        {
        }
        return ids;
    }

    /**
     * The measures (by unique id) that are dimensioned by a time dimension. A measure whose
     * dimensions can't be read is kept, unless onlyTimeBased asks for the measures known to be
     * time based only.
     */
    public static Vector filterByTime(MetadataManager mm, Vector measureIDs, boolean onlyTimeBased)
    {
        Vector result = new Vector();
        for (int i = 0; measureIDs != null && i < measureIDs.size(); i++)
        {
            Object id = measureIDs.elementAt(i);
            try
            {
                MDMeasure measure = (mm == null || id == null) ? null : mm.getMeasureByUniqueID(id.toString());
                MDDimension[] dims = (measure == null) ? null : measure.getDimensions();
                // A measure whose dimensions can't be read is kept unless onlyTimeBased; the same
                // holds below for a metadata error.
                if (dims == null)
                {
                    if (!onlyTimeBased)
                        result.addElement(id);
                    continue;
                }
                for (int j = 0; j < dims.length; j++)
                {
                    if (dims[j] != null && dims[j].isTimeDimension())
                    {
                        result.addElement(id);
                        // One time dimension is enough, and the measure is added only once.
                        break;
                    }
                }
            }
            catch (MetadataManagerException e)
            {
                if (!onlyTimeBased)
                    result.addElement(id);
            }
        }
        return result;
    }

    /**
     * The items (such as metadata objects, by their text) joined by ", ".
     */
    public static String getCommaDelimitedString(Object[] items)
    {
        if (items == null)
            return null;
        Vector v = new Vector();
        for (int i = 0; i < items.length; i++)
            v.addElement(items[i]);
        // Items are shown by their text, and null ones as "null".
        return getCommaDelimitedString(v);
    }

    /**
     * The calculation step of the measure: that of a calculated measure; null for any other.
     */
    public static oracle.dss.selection.calcStep.CalcStep getCalcStep(MDMeasure measure)
    {
        return QueryBuilderUtils.getCalcStep(measure);
    }

    /**
     * Fills labels with a member for each member of members (named in the source label type) of
     * the dimension's hierarchy in the query, labelled in the target label type; false when none is
     * found.
     */
    public static boolean getDimensionMembersLabel(oracle.dss.datautil.QueryContext queryContext,
        String sourceLabelType, String targetLabelType, String dimensionID, String hierarchyID,
        Vector members, Vector labels)
    {
        if (members == null || labels == null)
            return false;
        for (int i = 0; i < members.size(); i++)
        {
            Object m = members.elementAt(i);
            String id = (m instanceof DimensionMember) ? ((DimensionMember)m).getDimMemberID() : _makeString(m);
            DimensionMember label = getDimensionMemberLabel(queryContext, sourceLabelType, targetLabelType,
                                                            dimensionID, hierarchyID, id);
            if (label != null)
                labels.addElement(label);
        }
        return labels.size() > 0;
    }

    /**
     * Fills labels with a member for each dimension of dimensions (named in the source label type),
     * labelled in the target label type; false when none is found.
     */
    public static boolean getDimensionLabels(MetadataManager mm, String sourceLabelType, String targetLabelType,
        Vector dimensions, Vector labels)
    {
        if (dimensions == null || labels == null)
            return false;
        for (int i = 0; i < dimensions.size(); i++)
        {
            Object d = dimensions.elementAt(i);
            String id = (d instanceof DimensionMember) ? ((DimensionMember)d).getDimMemberID() : _makeString(d);
            DimensionMember label = getDimensionLabel(mm, sourceLabelType, targetLabelType, id);
            if (label != null)
                labels.addElement(label);
        }
        return labels.size() > 0;
    }

    /**
     * Fills labels with a member for each level (by unique id) of levels, labelled in the label
     * type; false when none is found. The dimension and hierarchy are those the levels belong to.
     */
    public static boolean getLevelLabels(MetadataManager mm, String dimensionID, String hierarchyID,
        String labelType, Vector levels, Vector labels)
    {
        if (mm == null || levels == null || labels == null)
            return false;
        for (int i = 0; i < levels.size(); i++)
        {
            Object l = levels.elementAt(i);
            String id = (l instanceof DimensionMember) ? ((DimensionMember)l).getDimMemberID() : _makeString(l);
            try
            {
                MDLevel level = (id == null) ? null : mm.getLevelByUniqueID(id);
                if (level != null)
                    labels.addElement(member(level, labelType));
            }
            catch (MetadataManagerException e)
            {
            }
        }
        return labels.size() > 0;
    }

    /**
     * The number type (general, currency, percent ...) of the view format.
     */
    public static int getNumberType(oracle.dss.util.format.BaseViewFormat viewFormat)
    {
        return viewFormat.getNumberType();
    }
}
