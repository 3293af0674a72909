package oracle.dss.queryBuilder.stepView;

import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JLabel;

import oracle.dss.bicontext.BICompositeFilter;
import oracle.dss.bicontext.BIFilter;
import oracle.dss.bicontext.gui.DefaultDirTreeModel;
import oracle.dss.datautil.HiddenFilter;
import oracle.dss.datautil.MeasureDataTypeFilter;
import oracle.dss.datautil.MeasureDimensionedByFilter;
import oracle.dss.datautil.QueryBuilderUtils;
import oracle.dss.datautil.gui.dialog.MeasureListDialog;
import oracle.dss.datautil.gui.hierLevel.HyperLinkCombo;
import oracle.dss.queryBuilder.QueryBuilder;

/**
 * Helper class for formatting and generation of the step description.
 * 
 */
public class StepViewUtils
{
  /**
   * Generates a description och the step view. 
   * <P>
   * Using the <TT>pattern</TT> string as a template the method tries to localize all tokens that can be found as keys of
   * the <TT>tokens</TT> Hashtable. If a token was not found it is used as is.
   * @param pattern The pattern string constructed by using delimiters from the <TT>delims</TT> input parameter
   * @param delims Set of delimiter characters used for tokenizing of the <TT>pattern</TT> string
   * @param tokens Hashtable containing pairs of keys and localized values
   * @return string containing the generated description
   */
  public static String generateDesc(String pattern, String delims, Hashtable tokens)
  {
    // The tokenizer drops the delimiters and never copies them, so only tokens reach the output.
    // For example, pattern "by TOP" with delims " " and TOP mapped to "Top" gives "byTop".
    StringBuffer buf = new StringBuffer();
    String value = null;
    // Compose the description using the passed template and token collection.
    StringTokenizer st = new StringTokenizer(pattern, delims);
    while (st.hasMoreTokens())
    {
      // - Get next pattern token.
      value = st.nextToken();
      // - Look for the token in the collection.
      if (tokens.containsKey(value))
      {
        // - Token was found, use the localized version.
        buf.append(tokens.get(value));
      }
      else
      {
        // - If the token was not found simply use the original.
        buf.append(value);
      }
    }
    return buf.toString();
  }

  /**
   * Generates description of the step view.
   * <P>
   * Using the <TT>pattern</TT> string as a template the method substitutes all tokens equal to <TT>token</TT>
   * @param pattern The pattern string constructed by using delimiters from the <TT>delims</TT> input parameter
   * @param delims Set of delimiter characters used for tokenizing of the <TT>pattern</TT> string for the <TT>token</TT> value
   * @param token substring to be replaced in the <TT>pattern</TT> string
   * @param replace substring which replaces the <TT>token</TT> substring in the <TT>pattern</TT> string
   * @return string containing the generated description
   */
  public static String generateDesc(String pattern, String delims, String token, String replace)
  {
    // This overload tokenizes the same way: delimiters are dropped and only whole tokens equal to
    // token are swapped. Text inside a longer token is left alone. For example, "a {0} b" with
    // delims " ", token "{0}" and replace "5" gives "a5b".
    StringBuffer buf = new StringBuffer();
    String value = null;
    // Compose the description using the passed template and token value.
    StringTokenizer st = new StringTokenizer(pattern, delims);
    while (st.hasMoreTokens())
    {
      value = st.nextToken();
      if (value.equals(token))
      {
        buf.append(replace);
      }
      else
      {
        buf.append(value);
      }
    }
    return buf.toString();
  }

  /**
   * Orders the step controls inside the <TT>container</TT>.
   * <p>
   * Finally resulting form can look like this:<br>
   * HyperlinkCombobox0{0} comobox1 HyperLinkCombobox2{00} HyperlinkField3{1.0}
   */
  public static void orderControls(Container container, String format, String delims, Hashtable table)
  {
    // Controls are added to the container in the order their keys appear in format. Tokens with no
    // entry in table become plain labels.
    String field = null;

    StringTokenizer st = new StringTokenizer(format, delims);
    while (st.hasMoreTokens())
    {
      // Get next token
      field = st.nextToken();
      // A single-space token can only occur when space is not one of the delims. In that case
      // format must not end with one, because nextToken would have nothing left and would throw
      // NoSuchElementException.
      while (field.equals(" "))
      {
        field = st.nextToken();
      }
      if (table.containsKey(field))
      {
        // A table entry that is not a JComponent is skipped, and no label is added for its key
        // either.
        Object control = table.get(field);
        // Make sure that the alignment is set to 0.0 for proper text wrap in  container
        if (control instanceof JComponent)
        {
          JComponent comp = (JComponent)control;
          comp.setAlignmentX(0.0f);
          container.add(comp);
        }
      }
      else
      {
        // If a token was not found create an non-interactive JLabel
        JLabel intro = new JLabel(field);
        intro.setAlignmentX(0.0f);
        container.add(intro);
      }
    }
  }

  /**
   * This utility method uses a string definition of a format-pattern and constructs and returns
   * a complete pattern which might be used for parsing and formatting the pattern into text.
   * <p>
   * Let say we want to generate pattern "Feb-96".
   * Initial format definition should look like the following :<br>
   * <code>generateFormatPattern("MMM-YY","-|:",list{MMM,YY});</code>
   * Then the method will return the value "{0}{1}".
   * @param initialPattern Format for describing the output.
   * @param delims delimiters which could be used for tokenizing the <tt>initialPattern</tt>
   * @param patternsList substrings which would be replaced by indexed tokens (e.g. {0}, {1}, etc.)
   * @return indexed pattern for parsing
   */
  public static String generateFormatPattern(String initialPattern, String delims, Vector patternsList)
  {
    // Tokens equal to an entry of patternsList become "{index}" and other tokens are copied as
    // they are. Delimiters are dropped, which is why "MMM-YY" yields "{0}{1}" and not "{0}-{1}".
    String pattern = null;
    int size = 0;
    boolean found = false;

    // Extract a format that could be used in MessageFormat.format() method.
    StringTokenizer st = new StringTokenizer(initialPattern, delims);
    StringBuffer pb = new StringBuffer();
    // Extract an index field
    size = patternsList.size();
    while (st.hasMoreTokens())
    {
      pattern = st.nextToken();
      found = false;
      // The loop does not stop at the first match. If the list holds the same string twice, every
      // matching index is appended, so list {MMM, MMM} turns "MMM" into "{0}{1}".
      for (int i = 0; i < size; i++)
      {
        if (pattern.equals(patternsList.elementAt(i)))
        {
          pb.append("{").append(i).append("}");
          found = true;
        }
      }
      if (found == false)
      {
        pb.append(pattern);
      }
    }
    return pb.toString();
  }

  /**
   * Builds a pre-initialized <TT>MeasureListDialog</TT>.
   * @param qb QueryBuilder instance
   * @param measDim measure's parent dimension name
   * @param dataType data types of available measures
   * @param searchPath default expanding path
   * @param measCombo  a control attached to he dialog
   * @return a <TT>MeasureListDialog</TT>
   */
  public static MeasureListDialog makeMeasureListDialog(
    QueryBuilder qb,
    String measDim,
    String[] dataType,
    String searchPath,
    HyperLinkCombo measCombo)
  {
    // A null query builder yields null instead of a dialog, so callers must check the result.
    if (qb != null)
    {
      BICompositeFilter compFilter;
      BIFilter filter[];
      // The dimension filter and the hidden filter are always applied. The data-type filter is
      // added as a third entry only when dataType is given.
      int len = dataType != null ? 3 : 2;
      filter = new BIFilter[len];
      if (dataType != null)
      {
        filter[2] = new MeasureDataTypeFilter(dataType);
      }
      filter[0] = new MeasureDimensionedByFilter(measDim);
      filter[1] = new HiddenFilter();
      compFilter = new BICompositeFilter(filter);

      // Select a constructor with a proper parent
      MeasureListDialog meDlg;
      // The dialog is owned by the query builder's container when that is a Dialog or a Frame.
      // Otherwise it has no owner frame.
      if (qb.getContainer() instanceof Dialog)
        meDlg = new MeasureListDialog((Dialog)qb.getContainer(), qb.getMetadataManager(), measCombo, null, true, compFilter);
      else if (qb.getContainer() instanceof Frame)
        meDlg = new MeasureListDialog((Frame)qb.getContainer(), qb.getMetadataManager(), measCombo, null, true, compFilter);
      else
        meDlg = new MeasureListDialog((Frame)null, qb.getMetadataManager(), measCombo, null, true, compFilter);

      meDlg.setLocale(qb.getLocale());
      meDlg.setHelpProvider(qb.getHelpProvider());
      // Only one measure node can be selected in the tree at a time.
      meDlg.getMeasureListPanel().getTree().getSelectionModel().setSelectionMode(javax.swing.tree.TreeSelectionModel.SINGLE_TREE_SELECTION);
      meDlg.getMeasureListPanel().setDisplayLabelType(qb.getDisplayMemberLabelType());
      meDlg.getMeasureListPanel().setSearchPaths(qb.getItemSearchPaths());
      meDlg.getMeasureListPanel().setSearchPathNames(qb.getItemSearchPathNames());
      meDlg.getMeasureListPanel().setValidationSelections(QueryBuilderUtils.getSelections(qb.getSelectedQueryAccess().getQueryAccess()));
      javax.swing.tree.TreeModel tm = meDlg.getMeasureListPanel().getTree().getModel();
      //Notify tree about filter was changed
      if (tm instanceof DefaultDirTreeModel)
      {
        ((DefaultDirTreeModel)tm).contentChanged();
      }
      meDlg.getMeasureListPanel().expandTree(searchPath);

      return meDlg;
    }
    else
    {
      // No query builder object reference
      return null;
    }
  }
}
