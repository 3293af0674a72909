/*
 * Turns the current selection of a thin crosstab or table into a QDR-based discriminator, and uses
 * it to create or update conditional and stoplight formats in the grid's FormatModel. Entry points
 * call getQDRDiscriminator, then findLastFormat to reuse the model's most recent format of the
 * same kind when its discriminator is equal; otherwise they build a new format, and in both cases
 * they commit through FormatModel.applyFormat. Contiguous row, column and cell selections are
 * merged into one QDR when the edge's layer structure allows it, and otherwise into chains of
 * CompositeDiscriminators. All members are static and share only two metadata key constants.
 */
package oracle.dss.thin.beans.crosstabCustomizer;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import oracle.dss.dataView.UIBundle;
import oracle.dss.dataView.managers.ViewFormat;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.gridView.ConditionElement;
import oracle.dss.gridView.DimensionMetadata;
import oracle.dss.gridView.FormatModel;
import oracle.dss.gridView.UIFormat;
import oracle.dss.rules.Mergeable;
import oracle.dss.rules.RuleBundle;
import oracle.dss.rules.discriminator.CompositeDiscriminator;
import oracle.dss.rules.discriminator.Discriminator;
import oracle.dss.rules.discriminator.QDRDiscriminator;
import oracle.dss.table.TableDimensionMetadata;
import oracle.dss.thin.beans.crosstab.ThinCrosstab;
import oracle.dss.thin.beans.gridView.GridViewDataSelection;
import oracle.dss.thin.beans.gridView.ThinGridView;
import oracle.dss.thin.beans.table.ThinTable;
import oracle.dss.util.ColumnComponentInfo;
import oracle.dss.util.ComponentInfo;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataComponentInfo;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.QDR;
import oracle.dss.util.QDRMember;
import oracle.dss.util.RowComponentInfo;
import oracle.dss.util.SliceOutOfRangeException;

public class CrosstabFormatUtils
{
   /**
    * Key passed to DataAccess.getLayerMetadata to read a layer's dimension name, which becomes the
    * dimension side of each QDR pair.
    */
   private static final String dimNameType  = "dimName";
   /**
    * Key passed to DataAccess.getMemberMetadata to read a member's value, which becomes the member
    * side of a QDR pair.
    */
   private static final String memberNameType = "value";

   public CrosstabFormatUtils()
   {
   }

   /**
    * Falls back to the same empty QDRDiscriminator that getCrosstabQDRDiscriminator builds for a
    * data-body selection when there is no selection, so callers never receive null.
    */
   public static Discriminator getStoplightDiscriminator(ThinGridView grid)
   {
      Discriminator disc = getQDRDiscriminator(grid);
      if( disc == null )
         disc = new QDRDiscriminator(new QDR(), 4);
      return disc;
   }

   public static FormatModel getFormatModel(ThinGridView grid)
   {
      return grid.getFormatModel();
   }

   /**
    * Returns the bundle held by uiBundle, or a fresh empty RuleBundle when it holds none; the
    * fresh bundle is not stored back into uiBundle.
    */
   protected static RuleBundle getRuleBundle(UIBundle uiBundle)
   {
      RuleBundle rb = uiBundle.getUIBundle();
      if( rb == null )
         rb = new RuleBundle();
      return rb;
   }

   /**
    * Does nothing when there is no selection; otherwise sends a ViewStyle to the databody style
    * manager and a ViewFormat to the format manager, and ignores any other Mergeable.
    */
   public static void applyFormat(ThinGridView grid, Mergeable value)
   {
      Discriminator disc = getQDRDiscriminator(grid);
      if (disc != null)
      {
         if( value instanceof ViewStyle )
            applyFormat(grid, grid.getGridViewDatabodyStyleManager(), disc, value);
         else if( value instanceof ViewFormat )
            applyFormat(grid, grid.getGridViewFormatManager(), disc, value);
      }
   }

   /**
    * Either updates the last type 4 format bound to this exact discriminator or creates a new
    * selection format; uiBundle is not read here. Only a newly created format is passed to
    * FormatModel.applyFormat, and after an in-place edit null is passed instead.
    */
   public static void applyFormat(ThinGridView grid, UIBundle uiBundle,
      Discriminator disc, Mergeable value)
   {
      FormatModel formatModel = getFormatModel(grid);
      // Reuse depends on the most recent type 4 format having an equal discriminator, so
      // formatting the same selection twice in a row edits one format instead of stacking two.
      UIFormat format = findLastFormat( grid, disc, 4 );

      boolean applyToNew = false;
      if (format != null)
      {
         // When the existing format has mergeable type 1 and a ViewFormat arrives, or type 2 and a
         // ViewStyle arrives, it moves to type 3 and the incoming object is set outright rather
         // than merged.
         if( format.getMergeableType( ) == 1 && value instanceof ViewFormat )
         {
            format.setMergeableType(3);
            format.setViewFormat((ViewFormat)value);
         }
         else if( format.getMergeableType( ) == 2 && value instanceof ViewStyle )
         {
            format.setMergeableType(3);
            format.setViewStyle((ViewStyle)value);
         }
         else if (value instanceof ViewFormat)
            format.getViewFormat().merge(value);
         else if (value instanceof ViewStyle)
         {
            // toggle the requested style flag against the current style
            ViewStyle vs = (ViewStyle)value;
            // Only the first flag set in the request among bold, italic and underline is toggled:
            // it becomes the inverse of the stored style's value before merging. Example: stored
            // bold true and requested bold true give bold false, so a second click turns bold off.
            if( vs.isFontBold() )
               vs.setFontBold(!format.getViewStyle().isFontBold());
            else if( vs.isFontItalic() )
               vs.setFontItalic(!format.getViewStyle().isFontItalic());
            else if( vs.isUnderline() )
               vs.setUnderline(!format.getViewStyle().isUnderline());
            format.getViewStyle().merge(value);
         }
      } else
      {
         // With no matching format, a new selection format is bound to the discriminator; a
         // ViewFormat also marks it as mergeable type 2, while a ViewStyle keeps whatever type
         // createSelectionFormat gave it.
         applyToNew = true;
         format = formatModel.createSelectionFormat();
         format.setDiscriminator(disc);
         if (value instanceof ViewFormat)
         {
            format.setViewFormat((ViewFormat)value);
            format.setMergeableType(2);
         } else if (value instanceof ViewStyle)
            format.setViewStyle((ViewStyle)value);
      }
      // Runs for both the edited and the new format, so the number or date category follows the
      // requested number type either way.
      if (value instanceof ViewFormat)
         setNumberOrDateCategory(grid, (ViewFormat)value, format);
      formatModel.applyFormat(applyToNew ? format : null);
   }

   /**
    * Returns the model's last format of formatType only when its discriminator equals disc. A null
    * disc is replaced by the current selection's discriminator, and with no selection the result
    * is null.
    */
   public static UIFormat findLastFormat(ThinGridView grid, Discriminator disc,
      int formatType)
   {
      UIFormat format = null;
      if (disc == null)
         disc = getQDRDiscriminator(grid);
      if( disc != null )
      {
         FormatModel formatModel = getFormatModel(grid);
         UIFormat lastFormat = formatModel.getLastFormat(formatType);
         if( lastFormat != null )
         {
            if( lastFormat.getDiscriminator().equals(disc) )
               format = lastFormat;
         }
      }
      return format;
   }

   /**
    * Sets a category on format from vf's number type, and only when vf overrides something. The
    * local dataType stays null, so number type 1 gives 48, type 2 gives 64 and any other type
    * gives 32.
    */
   public static void setNumberOrDateCategory(ThinGridView grid,
      ViewFormat vf, UIFormat format)
   {
      if (vf != null && vf.isAnythingOverridden())
      {
         String dataType = null;
         if (vf.getNumberType() == 1)
         {
            if (dataType == null)
               format.setNumberOrDateCategory(48);
            else if (dataType.equals("Double"))
               format.setNumberOrDateCategory(63);
            else
               format.setNumberOrDateCategory(32);
         } else if (vf.getNumberType() == 2)
         {
            if (dataType == null)
               format.setNumberOrDateCategory(64);
            else if (dataType.equals("Double"))
               format.setNumberOrDateCategory(79);
            else
               format.setNumberOrDateCategory(32);
         } else
         {
            if (dataType == null)
               format.setNumberOrDateCategory(32);
            else if (dataType.equals("Double"))
               format.setNumberOrDateCategory(47);
            else
               format.setNumberOrDateCategory(32);
         }
      }
   }

   /**
    * Binds a locally built format to the stoplight discriminator. If no earlier type 4 format has
    * that discriminator, localFormat itself is applied as new; otherwise its overridden format and
    * style parts are merged into the existing format, which is updated in place.
    */
   public static void applyFormat(ThinGridView grid, UIFormat localFormat)
   {
      Discriminator disc = getStoplightDiscriminator(grid);
      localFormat.setDiscriminator(disc);
      FormatModel formatModel = getFormatModel(grid);
      UIFormat conditionalFormat = findLastFormat(grid,disc, 4);
      boolean isNew = false;
      if (conditionalFormat == null)
      {
         conditionalFormat = localFormat;
         isNew = true;
      } else
      {
         ViewFormat vf = localFormat.getViewFormat();
         if (vf.isAnythingOverridden())
         {
            ViewFormat currentLocalVF = conditionalFormat.getViewFormat();
            currentLocalVF.merge(vf);
            // Merging a ViewFormat into a type 1 format, or a ViewStyle into a type 2 format
            // further down, moves it to type 3, matching applyFormat above.
            if(conditionalFormat.getMergeableType()==1 )
               conditionalFormat.setMergeableType(3);
            setNumberOrDateCategory(grid, vf, conditionalFormat);
         }

         // Copied unconditionally, unlike the format and style parts, so localFormat's
         // negative-red setting always replaces the stored one.
         conditionalFormat.setNegativeRed(localFormat.isNegativeRed());

         ViewStyle vs = localFormat.getViewStyle();
         if (vs.isAnythingOverridden())
         {
            ViewStyle currentVS = conditionalFormat.getViewStyle();
            currentVS.merge(vs);
            if( conditionalFormat.getMergeableType()==2 )
               conditionalFormat.setMergeableType(3);

         }
      }
      formatModel.applyFormat(isNew ? conditionalFormat : null);
   }

   /**
    * Stoplight on the current selection; measure datatypes are derived from the per-dimension list
    * that the selection's discriminator yields.
    */
   public static String[] applyStoplightFormat(ThinGridView grid, String badThreshold,
         String goodThreshold)
   {
      Discriminator disc = getStoplightDiscriminator(grid);
      FormatModel fm = getFormatModel(grid);
      return _applyStoplightFormat(grid,fm,disc, getMeasureDatatypes(fm,disc), badThreshold, goodThreshold);
   }

   /**
    * Stoplight for one named measure, or for all measures when measure is null or empty; in that
    * case the empty selection list makes getMeasureDatatypes return the model's full datatype
    * list.
    */
   public static String[] applyStoplightFormat(ThinGridView grid, String badThreshold,
         String goodThreshold, String measure)
   {
      FormatModel fm = getFormatModel(grid);
      DimensionMetadata dm = fm.getMeasureMetadata();
      List selections = new ArrayList();
      Discriminator disc;
      if (measure == null || measure.length() == 0)
      {
         disc = new QDRDiscriminator(new QDR(), 4);
      } else
      {
         String dimID = dm.getDimID();
         // QDR on the measure dimension fixed to the given member, so the stoplight targets that
         // measure only.
         QDR qdr = new QDR(dimID, dimID, measure);
         disc = new QDRDiscriminator(qdr, 4);
         selections.add(measure);
      }
      return _applyStoplightFormat(grid,fm,disc, getMeasureDatatypes(fm,dm,selections),
            badThreshold, goodThreshold);
   }

   /**
    * Returns the validator's warnings when the thresholds could not both be converted, and null
    * once a format has been applied.
    */
   private static String[] _applyStoplightFormat(ThinGridView grid, FormatModel fm,
         Discriminator disc, String[] measDataTypes, String badThreshold, String goodThreshold)
   {
      Object[] thresholdValues = new Object[2];
      // validateValues is expected to fill thresholdValues; both slots must be non-null for a
      // format to be applied, otherwise its warnings go back to the caller unchanged.
      String[] warnings = fm.validateValues(measDataTypes,new String[] { badThreshold, goodThreshold },
            thresholdValues);
      if( thresholdValues[0] != null  && thresholdValues[1] != null )
      {
         // The bad threshold's datatype decides the stoplight's value type, and an existing type
         // 16 format for this discriminator is reused only when its value type matches. Switching
         // from numeric to date thresholds therefore creates a new format.
         String datatype = ConditionElement.getDatatype(thresholdValues[0]);
         // reuse the last stoplight format if it has the same discriminator and datatype
         UIFormat cFormat = findLastFormat(grid,disc,16);
         boolean isNew = true;
         if( cFormat != null && cFormat.getValueCondition().getValueType().equals(datatype) )
         {
            isNew = false;
            cFormat.setSelected(true);
         }
         if( isNew )
         {
            cFormat = fm.createSelectionStoplightFormat(datatype);
            cFormat.setDiscriminator(disc);
         }
         ConditionElement ice = cFormat.getValueCondition();
         // Only a QDRDiscriminator carries a measure dimension; for a composite discriminator the
         // condition's measure is cleared.
         if( disc instanceof QDRDiscriminator )
            ice.setMeasure(((QDRDiscriminator)disc).getQDR().getMeasureDim());
         else
            ice.setMeasure(null);
         ice.setBadThreshold(thresholdValues[0]);
         ice.setGoodThreshold(thresholdValues[1]);
         // Double and Date thresholds set categories 47 and 240; other datatypes leave the
         // category as it was.
         if( datatype.equals("Double") )
            cFormat.setNumberOrDateCategory(47);
         else if( datatype.equals("Date") )
            cFormat.setNumberOrDateCategory(240);
         fm.applyFormat(isNew ? cFormat : null);
         // Callers detect success by the null result rather than by the warnings.
         warnings = null;
      }

      return warnings;
   }

   /**
    * Rebinds the given format to the current selection, or to the whole body when nothing is
    * selected, and applies it as a new format without any reuse check.
    */
   public static void applyStoplightFormat(ThinGridView grid, UIFormat format)
   {
      format.setDiscriminator(getStoplightDiscriminator(grid));
      FormatModel fm = getFormatModel(grid);
      fm.applyFormat(format);
   }

   /**
    * selections is indexed by dimension position: the entry at the measure dimension's index is
    * the ConditionElement whose selected members decide the datatypes. A null list asks the model
    * for all measure datatypes. A null result, or one with a null first entry, is patched so that
    * the first entry is Double.
    */
   public static String[] getMeasureDatatypes(FormatModel fm, List selections)
   {
      String[] measDataTypes = null;
      if (selections != null)
      {
         DimensionMetadata dm = fm.getMeasureMetadata();
         if (dm != null)
         {
            ConditionElement measCond = (ConditionElement)selections.get(dm.getDimIndex());
            if (measCond != null)
               measDataTypes = getMeasureDatatypes(fm,dm, measCond.getSelectedMemberIDList());
         }
      } else
         measDataTypes = fm.getMeasureDatatypes();
      // default to Double when no datatype is known
      if (measDataTypes == null)
         measDataTypes = new String[1];
      if (measDataTypes[0] == null)
         measDataTypes[0] = "Double";

      return measDataTypes;
   }

   /**
    * A throwaway default conditional format serves only to turn the discriminator into a
    * per-dimension selection list matching fm's dimensions, which is then read as in the overload
    * above.
    */
   public static String[] getMeasureDatatypes(FormatModel fm, Discriminator disc)
   {
      UIFormat uiFormat = UIFormat.createDefaultConditionalFormat();
      uiFormat.setDiscriminator(disc);
      return getMeasureDatatypes(fm,uiFormat.getDimensionList(fm.getDimensionList()));
   }

   /**
    * With no selected members, returns all of the model's measure datatypes. Otherwise looks up
    * each member's datatype; if all agree only that shared type is returned, else the full
    * per-member array. Example: Double, Double gives {Double}; Double, Date gives {Double, Date}.
    */
   private static String[] getMeasureDatatypes(FormatModel fm, DimensionMetadata dm, List selections)
   {
      int count = selections.size();

      if (count == 0)
         return fm.getMeasureDatatypes();
      else if (dm == null)
         dm = fm.getMeasureMetadata();
      String[] measDataTypes = new String[count];
      String[] commonType = new String[1];
      measDataTypes[0] = dm.getMemberDatatype((String)selections.get(0));
      commonType[0] = measDataTypes[0];
      for (int i = 1; i < count; i++)
      {
         measDataTypes[i] = dm.getMemberDatatype((String)selections.get(i));
         // Once commonType is cleared it stays null, so a single mismatch anywhere forces the
         // per-member array.
         if( commonType[0] != null && !measDataTypes[i].equals(commonType[0]) )
            commonType[0] = null;
      }
      if( commonType[0] == null )
      {
         // default to Double when no datatype is known
         if (measDataTypes[0] == null)
            measDataTypes[0] = "Double";
         return measDataTypes;
      }
      else
         return commonType;
   }

   /****************************************************************************
    *   getQDRDiscriminator
    *    Returns a discriminator which represents the current selection qualified
    *    for formatting.
    *    
    *    Selection cases:
    *    
    *    DataBody:
    *    Empty QDRDiscriminator with no QDRMembers
    *    
    *    Row Range Selection:
    *    QDRDiscriminator with a dimension and member pair for each
    *    row selection. Dimensions compressed to single value if possible.
    *    
    *    Column Range Selection:
    *    QDRDiscriminator with a dimension and member pair for each
    *    column selection. Dimensions compressed to single value if possible.
    *    
    *    Table Selection:
    *    QDRDiscriminator on the measure dimension for the selected columns.
    *    
    *    Cell Range Selection:
    *    A rectangular block of cells is merged into a single QDR where
    *    possible; otherwise each cell gets its own QDRDiscriminator and
    *    these are combined into CompositeDiscriminators.
    *    
    ***************************************************************************/

   protected static Discriminator getQDRDiscriminator(ThinGridView grid)
   {
      // Any grid that is not a ThinTable is treated as a ThinCrosstab.
      if( grid instanceof ThinTable )
         return getTableQDRDiscriminator((ThinTable)grid);
      else
         return getCrosstabQDRDiscriminator((ThinCrosstab)grid);
   }
   
   /**
    * Builds the discriminator in stages. A data-body selection wins outright. Otherwise all row
    * ranges are merged into one QDR, then all column ranges, and whatever remains is merged as one
    * rectangle or, failing that, given one discriminator per selection. Stages that produce
    * something are joined with type 1 CompositeDiscriminators. Returns null when the crosstab has
    * no selection.
    */
   protected static Discriminator getCrosstabQDRDiscriminator(ThinCrosstab crosstab)
   {
      Discriminator disc = null;
      GridViewDataSelection[] gvdsArray = crosstab.getDataSelection();
      if (gvdsArray == null)
         disc = null;
      else
      {
         // Mutable copy of the selections: merged row and column ranges are removed from it, so
         // only the leftovers reach the cell stage.
         List selections = new ArrayList(gvdsArray.length);
         for( int i=0; i < gvdsArray.length; i++ )
            selections.add(gvdsArray[i]);
         
         List rowList = new ArrayList();
         List colList = new ArrayList();
         for (int i=0; i<gvdsArray.length;i++)
         {
            GridViewDataSelection gvds = (GridViewDataSelection)selections.get(i);
            ComponentInfo[] ci = gvds.getComponentInfos();
            // A data-body selection makes every other selection irrelevant, so the loop stops with
            // the empty-QDR discriminator.
            if (gvds.isDatabodySelected())
            {
               disc = new QDRDiscriminator(new QDR(), 4);
               break;
            }
            if (gvds.isRowRangeSelected())
               for (int j=0; j<ci.length; j++)
                  rowList.add(new Integer(((RowComponentInfo)ci[j]).getRow()));
            else if (gvds.isColumnRangeSelected())
               for (int j=0; j<ci.length; j++)
                  colList.add(new Integer(((ColumnComponentInfo)ci[j]).getColumn()));
         }
         
         if (disc == null)
         {
            DataAccess da = crosstab.getModel().getDataAccess();
            int icount = rowList.size();
            if (icount > 0)
            {
               int[] rows = new int[icount];
               for( int i=0; i < icount; i++ )
                  rows[i] = ((Integer)rowList.get(i)).intValue();
               // Rows lie on edge 1. If the slice QDRs of the selected rows do not merge, the row
               // ranges stay in selections and are handled in the leftover stage.
               QDR qdr = getMergedQDR(da, 1, rows);
               if( qdr != null )
               {
                  disc = new QDRDiscriminator(qdr, 4);
                  // Removes from the end so that indices not yet visited stay valid.
                  for (int i=selections.size()-1; i >= 0;i--)
                  {
                     if (((GridViewDataSelection)selections.get(i)).isRowRangeSelected())
                        selections.remove(i);
                  }
               }
            }
            // isMergeableQDR fills this empty QDR with the column dimensions as a side effect, so
            // it must exist before the call and is used only when the call succeeds.
            QDR qdr = new QDR();
            icount = colList.size();
            if (icount > 0)
            {
               int[] cols = new int[icount];
               for( int i=0; i < icount; i++ )
                  cols[i] = ((Integer)colList.get(i)).intValue();
               
               // Columns lie on edge 0.
               if( isMergeableQDR(qdr, da, 0, cols) )
               {
                  if( disc == null )
                     disc = new QDRDiscriminator(qdr, 4);
                  else
                     disc = new CompositeDiscriminator(disc,new QDRDiscriminator(qdr, 4), 1);
                  for (int i=selections.size()-1; i >= 0;i--)
                  {
                     if (((GridViewDataSelection)selections.get(i)).isColumnRangeSelected())
                        selections.remove(i);
                  }
               }
            }
            // Leftovers are first tried as one rectangular block; getCombinedCellsQDR returns null
            // when a row or column range is among them, which sends every leftover to the
            // per-selection path.
            if (selections.size() > 0)
            {
               qdr = getCombinedCellsQDR( da, selections);
               if( qdr != null )
               {
                  if( disc == null )
                     disc = new QDRDiscriminator(qdr, 4);
                  else
                     disc = new CompositeDiscriminator(disc, new QDRDiscriminator(qdr, 4), 1);
               }
               else
               {
                  // Each leftover selection adds its own discriminator to the chain, nested left
                  // to right, as in ((d0, d1), d2).
                  for (int i=0; i < selections.size();i++)
                  {
                     GridViewDataSelection gvds = (GridViewDataSelection)selections.get(i);
                     if (disc == null)
                        disc = getQDRDiscriminator(da, gvds);
                     else
                        disc = new CompositeDiscriminator(disc, getQDRDiscriminator(da, gvds), 1);
                  }
               }
            }
         }
      }
      return disc;
   }
   
   /**
    * Returns null when the table has no selection, an empty list when the data body is selected,
    * and otherwise the distinct dimension IDs of the selected columns whose dimension-list entry
    * is a DimensionMetadata, in first-seen order. Other selection kinds add nothing.
    */
   public static List getTableSelectedColumns(ThinTable table)
   {
      List columns = null;
      GridViewDataSelection[] gvdsArray = table.getDataSelection();
      if (gvdsArray != null)
      {
    	 columns = new ArrayList();
         List dimList = table.getFormatModel().getDimensionList();
         for (int i=0; i<gvdsArray.length;i++)
         {
            GridViewDataSelection gvds = gvdsArray[i];
            ComponentInfo[] ci = gvds.getComponentInfos();
            if (gvds.isDatabodySelected()) {
          	  // select all because databody was selected;
          	  // maintain "databody was selected" info.
          	  columns = new ArrayList();
              // Selections after a data-body selection are not read.
              break;
            }
            if (gvds.isColumnRangeSelected())
               for (int j=0; j<ci.length; j++) {
            	  int column = ((ColumnComponentInfo)ci[j]).getColumn();
            	  // The column index is used directly as a position in the format model's
            	  // dimension list; columns whose entry is not DimensionMetadata are skipped.
            	  if (dimList.get(column) instanceof DimensionMetadata) {
            		  DimensionMetadata dim = (DimensionMetadata)dimList.get(column);
            		  if (dim != null && !columns.contains(dim.getDimID()))
            			  columns.add(dim.getDimID());
            	  }
               }
         }
      }
      return columns;
   }
 
   /**
    * Maps the selected column IDs onto the measure dimension: no columns gives an empty QDR, one
    * column a single-member QDR, and several a type 3 QDRMember holding all the IDs. Returns null
    * when there is no selection or no measure metadata.
    */
   protected static Discriminator getTableQDRDiscriminator(ThinTable table)
   {
      QDRDiscriminator disc = null;
      List columns = getTableSelectedColumns(table);
      if( columns != null )
      {
    	 DimensionMetadata dm = table.getFormatModel().getMeasureMetadata();
    	 if(dm == null)
    		 return null;
         String measure = dm.getDimID();
         switch( columns.size() )
            {
            case 0:
               disc = new QDRDiscriminator(new QDR(), 4);
               break;
            case 1:
               disc = new QDRDiscriminator(new QDR(measure, measure, (String)columns.get(0)), 4);
               break;
            default:
               Vector<Object> colMembers = new Vector<Object>(columns);
               disc = new QDRDiscriminator(new QDR(measure, measure, new QDRMember(3, colMembers)), 4);
               break;
            }
      }
      return disc;
   }
   
   /**
    * Stoplight is allowed only when the table's special dimension has members and either no column
    * is selected or at least one selected column ID equals a member ID. Example: with members M1
    * and M2, selecting column M2 returns true, while selecting only a non-member column returns
    * false.
    */
   public static boolean isStoplightAllowed(ThinTable table)
   {
	  TableDimensionMetadata	tdm = TableDimensionMetadata.getSpecialDimensionMetadata(table);
	  if(tdm == null )
		  return false;
      int mcount = tdm.getMemberCount();
      boolean valid = false;
      if (mcount > 0)
      {
    	  List selections = getTableSelectedColumns(table);
    	  if(selections == null || selections.size() == 0)
    		  valid = true;
    	  else {
	    	  // only allow stoplight if a measure has been selected
	          for (int i=0; i<selections.size();i++)
	          {
	        	 // Returns on the first match; if no selected column matches, valid stays false.
	        	 for (int j=0; j<mcount;j++)
		         {
					if(tdm.getMemberID(j).equals((selections.get(i))))
						return true;
		         }
	          }
    	  }
      }
      return valid;
   }

   /**
    * Discriminator for one selection. A multi-cell range becomes a single QDR when it fills its
    * bounding rectangle and both its rows and its columns merge; a row or column range becomes a
    * single QDR when its slices merge. Every other case, including a single cell, falls back to
    * one discriminator per component via getCompositeDiscriminator.
    */
   protected static Discriminator getQDRDiscriminator(DataAccess da, GridViewDataSelection gvds)
   {
      Discriminator disc = null;
      QDR qdr = new QDR();
      ComponentInfo[] ci = gvds.getComponentInfos();
      if (gvds.isCellRangeSelected() && ci.length > 1)
      {
         // check that every cell in x1,y1 -> x2,y2 is in ci vector
         int width = 0;
         int height = 0;

         try {
            // The edge 0 extent gives the column count and the edge 1 extent the row count of the
            // grid of selected cells.
            width = da.getEdgeExtent(0);
            height = da.getEdgeExtent(1);
         } catch (EdgeOutOfRangeException ex) {
         }

         boolean[][] cells = new boolean[height][width];
         boolean noHoles = true;
         List rowList = new ArrayList();
         List colList = new ArrayList();
         // Marks each selected cell and collects the distinct rows and columns in ascending order.
         for (int i=0; i<ci.length;i++)
         {
            int row = ((DataComponentInfo)ci[i]).getRow();
            int col = ((DataComponentInfo)ci[i]).getColumn();
            cells[row][col] = true;
            addToSortedList(rowList, row);
            addToSortedList(colList, col);
         }
         int[] rows = new int[rowList.size()];
         int[] cols = new int[colList.size()];
         // Checks the bounding rectangle of rows by cols for holes. cols is filled only while
         // scanning the first row; if that row already has a hole the loop exits early, but
         // noHoles is then false and cols is not read. Example: cells (0,0), (0,1) and (1,0) give
         // rows {0,1} and cols {0,1}, and the missing (1,1) sends the range to per-cell
         // discriminators.
         out:
         for (int i=0; i<rowList.size(); i++)
         {
            rows[i] = ((Integer)rowList.get(i)).intValue();
            for (int j=0; j<colList.size(); j++)
            {
               if (i==0)
                  cols[j] = ((Integer)colList.get(j)).intValue();
               if (!cells[rows[i]][cols[j]])
               { noHoles = false;break out; }
            }
         }
         if (noHoles )
         {
            // Rows on edge 1 are merged into qdr first, and isMergeableQDR then adds the column
            // dimensions to that same QDR, giving one QDR for the block.
            qdr = getMergedQDR(da, 1, rows);
            if( qdr != null && isMergeableQDR(qdr, da, 0, cols) )
               disc = new QDRDiscriminator(qdr, 4);
         }
      } else if (gvds.isRowRangeSelected())
      {
         int[] rows = new int[ci.length];
         for (int i=0; i<ci.length;i++)
            rows[i] = ((RowComponentInfo)ci[i]).getRow();
         qdr = getMergedQDR(da, 1, rows);
         if( qdr != null )
            disc = new QDRDiscriminator(qdr, 4);
      } else if (gvds.isColumnRangeSelected())
      {
         int[] cols = new int[ci.length];
         for (int i=0; i<ci.length;i++)
            cols[i] = ((ColumnComponentInfo)ci[i]).getColumn();
         // qdr is still empty here, so it ends up holding only column dimensions.
         if( isMergeableQDR(qdr, da, 0, cols) )
            disc = new QDRDiscriminator(qdr, 4);
      }
      if( disc == null )
         disc = getCompositeDiscriminator(da, ci);
      return disc;
   }

   /**
    * Tests whether the slices at indices on edge can be described by one QDR, and if so adds one
    * dimension-member pair per layer to qdr. A single member covering the whole selection is
    * recorded alone; otherwise the distinct members are collected, and for inner layers the
    * children selected under each member must match. Example: parents A and B over children X and
    * Y; selecting A/X and B/X gives A,B and X, while A/X and B/Y returns false. Also returns true
    * when a lookup throws.
    */
   private static boolean isMergeableQDR(QDR qdr, DataAccess ds, int edge, int[] indices)
   {
      int lastIndex = indices.length - 1;
      try
      {
         int layerCount = ds.getLayerCount(edge);
         ArrayList[] layerMembers = new ArrayList[layerCount];
         for (int currLayer = 0; currLayer < layerCount; currLayer++)
         {
            int index2 = indices[0];
            int ii2 = 0;
            List tmpAList = null;
            while(ii2 <= lastIndex)
            {
               // Moves index2 to the first slice of the member covering it in this layer, so
               // extent2 and largestSlice2 describe that member's full span.
               index2 = ds.getMemberStartSlice(edge, currLayer, index2);

               int extent2 = ds.getMemberExtent(edge, currLayer, index2);
               int largestSlice2 = index2 + extent2 - 1;

               // Members whose start layer is not currLayer are not recorded for this layer,
               // although the walk still skips past their span.
               if (ds.getMemberStartLayer(edge ,currLayer, index2) == currLayer)
               {
                  // member of the current layer spanning the current index
                  Object tmpB = ds.getMemberMetadata(edge, currLayer, index2, memberNameType);
                  // indices[0] and indices[lastIndex] are taken as the lowest and highest selected
                  // slices; when this member spans both, it alone represents the layer.
                  if( indices[0] >= index2 && indices[lastIndex] <= largestSlice2 )
                  {
                     layerMembers[currLayer] = new ArrayList();
                     layerMembers[currLayer].add(tmpB);
                     break;
                  }
                  else if( layerMembers[currLayer] == null )
                     layerMembers[currLayer] = new ArrayList();
                  // For every layer but the last, the children selected under this member are
                  // compared with those under the first member seen; any difference means the
                  // selection is not a full cross product and cannot be one QDR.
                  if (currLayer != layerCount-1)
                  {
                     // the selected members of the next layer must be the same under each member
                     List tmpBList = getAllMembers(ds, edge, currLayer+1, index2, largestSlice2, indices);
                     if( tmpAList == null )
                     {
                        tmpAList = tmpBList;
                        layerMembers[currLayer].add(tmpB);
                     }
                     else if( !equalList(tmpAList, tmpBList) )
                        return false;
                     else if( layerMembers[currLayer].indexOf(tmpB) == -1 )
                        // add 'tmpB' if not already in the array
                        layerMembers[currLayer].add(tmpB);
                  }
                  else if( layerMembers[currLayer].indexOf(tmpB) == -1 )
                     // add 'tmpB' if not already in the array
                     layerMembers[currLayer].add(tmpB);
               }

               // move on to the first index outside this member's slices
               int next;
               // Advances to the first selected index beyond this member's span; when none
               // remains, this layer is finished.
               for (next = ii2 + 1; next <= lastIndex; next++)
               {
                  if (indices[next] > largestSlice2)
                  {
                     index2 = indices[next];
                     ii2 = next;
                     break;
                  }
               }
               if (next > lastIndex)
                  break;
            }
         }
         // Turns the collected members into pairs named by each layer's dimension: several members
         // become a type 3 QDRMember over a Vector, one member a type 0 QDRMember with its string
         // value, and a null member a QDRMember with null data.
         for (int i=0; i < layerMembers.length; i++)
         {
            if( layerMembers[i] != null )
            {
               boolean allBlank = true;
               Vector<Object> vector = new Vector<Object>();
               for( int j=0; j < layerMembers[i].size(); j++ )
               {
                  String value = (String)layerMembers[i].get(j);
                  // A value consisting of a single space counts as blank; a layer made only of
                  // blank members adds no pair.
                  if (!value.equals(" "))
                     allBlank = false;
                  vector.addElement(value);
               }
               if( !allBlank )   // layers with only blank members are skipped
               {
                  String dim = ds.getLayerMetadata(edge,  i, dimNameType).toString();
                  if( vector.size() > 1 )
                     qdr.addDimMemberPair(dim, new QDRMember(3, vector));
                  else if( vector.elementAt(0) != null )
                     qdr.addDimMemberPair(dim, new QDRMember(0, vector.elementAt(0).toString()));
                  else
                     qdr.addDimMemberPair(dim, new QDRMember(null));
               }
            }
         }
      } catch (EdgeOutOfRangeException eoore)
      {
      } catch (LayerOutOfRangeException loore)
      {
      } catch (SliceOutOfRangeException soore)
      {
      }
      return true;
   }

   /**
    * Fetches the slice QDR of each index and merges them all into the first one, which is
    * returned. Example: {Prod=A, Geo=East} and {Prod=B, Geo=East} merge into {Prod={A,B},
    * Geo=East}; if Geo also differed the result would be null. If a DataAccess lookup throws,
    * whatever was assigned by then, possibly null, is returned.
    */
   private static QDR getMergedQDR(DataAccess ds, int edge, int[] indices)
   {
      QDR[] qdrArray;
      QDR mergedQDR = null;
      int sliceCount = indices.length;
      try
      {
         qdrArray = new QDR[sliceCount];
         for (int i=0; i<sliceCount; i++)
            qdrArray[i] = ds.getSliceQDR(edge, indices[i], 0);
         int layerCount = ds.getLayerCount(edge);
         String[] dimNames = new String[layerCount];
         // Layer dimension names are the keys used to compare the slice QDRs; a layer with null
         // metadata leaves a null name in the array.
         for (int i=0; i<layerCount; i++)
         {
            Object s = ds.getLayerMetadata(edge, i, dimNameType);
            if (s != null)
               dimNames[i] = s.toString();
         }
         mergedQDR = qdrArray[0];
         // Each slice is compared with the accumulated QDR, so each step may widen only one
         // dimension.
         for (int i=1; i<sliceCount; i++)
         {
            if ( !isSliceQDRsMergeable( mergedQDR, qdrArray[i], dimNames) )
               return null;
         }
      } catch (EdgeOutOfRangeException ex) {
      } catch (LayerOutOfRangeException ex) {
      } catch (SliceOutOfRangeException ex) {
      }
      return mergedQDR;
   }

   /**
    * True when qdrA and qdrB agree on every named dimension except at most one; missing members
    * and null data must match on both sides. For the single differing dimension, both members'
    * values are unioned without duplicates and written into memberA, the member read from qdrA, as
    * a type 3 member. A second differing dimension returns false.
    */
   private static boolean isSliceQDRsMergeable(QDR qdrA, QDR qdrB, String[] dimNames)
   {
      Vector disjunctiveVector = null;
      QDRMember disjunctiveQDRMember = null;
      for (int i=0; i<dimNames.length; i++)
      {
         QDRMember memberA = qdrA.getDimMember(dimNames[i]);
         QDRMember memberB = qdrB.getDimMember(dimNames[i]);
         // both can be null or non-null, not a mix of both
         if( memberA == null )
         {
            if( memberB != null )
                  return false;
         }
         else if( memberB == null )
         {
            if( memberA != null )
               return false;
         }
         else if( memberA.getData() == null )
         {
            if( memberB.getData() != null )
                 return false;
            // else both members have null data, members match exactly so continue
         }
         else if( memberB.getData() == null )
         {
            if( memberA.getData() != null )
                  return false;
            // else both members have null data, members match exactly so continue
         }
         else if (!memberA.equals(memberB))
         {
            if( disjunctiveVector == null )
            {
               disjunctiveQDRMember = memberA;
               // A type 0 member contributes its single value, and a type 3 member with Vector
               // data contributes all of its values.
               if( memberA.getType() == 0 )
               {
                  disjunctiveVector = new Vector();
                  disjunctiveVector.addElement(memberA.getData());
               }
               else if( memberA.getType() == 3 )
               {
                  if (memberA.getData() instanceof Vector)
                     disjunctiveVector = new Vector((Vector)memberA.getData());
               }
               if( memberB.getType() == 0 )
               {
                  if( !disjunctiveVector.contains(memberB.getData()) )
                     disjunctiveVector.addElement(memberB.getData());
               }
               else if( memberB.getType() == 3 )
               {
                  if (memberB.getData() instanceof Vector)
                  {      Object[] array = ((Vector)memberB.getData()).toArray();
                     for( int j=0; j < array.length; j++ )
                        if( !disjunctiveVector.contains(array[j]) )
                           disjunctiveVector.addElement(array[j]);
                  }
               }
            }
            else
               return false;
         }
      }
      // The union is written only after every dimension has passed, so a false result leaves
      // qdrA's members unchanged.
      if( disjunctiveVector != null )
      {
         disjunctiveQDRMember.setType(3);
         disjunctiveQDRMember.setData(disjunctiveVector);
      }
      return true;
   }

   /**
    * Builds one QDRDiscriminator per component from ComponentInfo.getQDR with argument 0 and
    * chains them left to right into nested type 1 CompositeDiscriminators; an empty array gives
    * null.
    */
   private static Discriminator getCompositeDiscriminator(DataAccess da, ComponentInfo[] ci)
   {
      Discriminator compositeDisc = null;
      QDR qdr = null;
      for (int i=0; i<ci.length;i++)
      {
         qdr = ci[i].getQDR(da, 0);
         Discriminator disc = new QDRDiscriminator(qdr, 4);
         if (compositeDisc == null)
            compositeDisc = disc;
         else
            compositeDisc = new CompositeDiscriminator(compositeDisc, disc, 1);
      }
      return compositeDisc;
   }
   
   /**
    * Tries to express several cell-range selections together as one rectangular QDR. Returns null
    * when any of them is a row or column range, the edge extents cannot be read, the union of
    * cells has a hole, or the rows or columns do not merge.
    */
   protected static QDR getCombinedCellsQDR(DataAccess da, List cellRanges)
   {
      QDR mergedQDR = null;
      int width = 0;
      int height = 0;

      try {
         width = da.getEdgeExtent(0);
         height = da.getEdgeExtent(1);
      } catch (EdgeOutOfRangeException ex) {
         return null;
      }

      boolean[][] cells = new boolean[height][width];
      List rowList = new ArrayList();
      List colList = new ArrayList();
      int len = cellRanges.size();
      for (int i=0; i < len; i++)
      {
         GridViewDataSelection gvds = (GridViewDataSelection)cellRanges.get(i);
         if (gvds.isRowRangeSelected() || gvds.isColumnRangeSelected())
            return null;
         ComponentInfo[] ci = gvds.getComponentInfos();
         for (int k=0; k<ci.length;k++)
         {
            int row = ((DataComponentInfo)ci[k]).getRow();
            int col = ((DataComponentInfo)ci[k]).getColumn();
            cells[row][col] = true;   // DataAccess rows, cols start with 0
            addToSortedList(rowList, row);
            addToSortedList(colList, col);
         }
      }
      int[] rows = new int[rowList.size()];
      int[] cols = new int[colList.size()];
      boolean noHoles = true;
      // Same hole check as in getQDRDiscriminator, applied to the union of all ranges; cols is
      // fully filled only when the first row has no hole, which is the only case in which it is
      // read.
      out:
      for ( int i=0; i<rowList.size() ; i++)
      {
         rows[i] = ((Integer)rowList.get(i)).intValue();
         for (int j=0; j<colList.size(); j++)
         {
            if (i==0)
               cols[j] = ((Integer)colList.get(j)).intValue();
            if( !cells[rows[i]][cols[j]] )
            {
               noHoles = false;
               break out;
            }
         }
      }
      if( noHoles )
      {
         // Rows on edge 1 merge first, then isMergeableQDR adds the column dimensions to the same
         // QDR; failure of either step gives null.
         mergedQDR = getMergedQDR(da, 1, rows);
         if( mergedQDR != null && !isMergeableQDR(mergedQDR, da, 0, cols) )
            mergedQDR = null;
      }
      return mergedQDR;
   }

   /**
    * Inserts value into an ascending list of Integers, skipping duplicates. Example: [1, 3] plus 2
    * gives [1, 2, 3]; plus 3 leaves it unchanged; plus 5 appends at the end.
    */
   private static void addToSortedList(List list, int value)
   {
      boolean found = false;
      for (int i=0; i<list.size(); i++)
      {
         if (((Integer)list.get(i)).intValue() > value)
         {
            list.add(i, new Integer(value));
            found = true;
            break;
         }
         else if( ((Integer)list.get(i)).intValue() == value)
         {
            found = true;
            break;
         }
      }
      if( !found )
         list.add(new Integer(value));
   }

   /**
    *  Compares two lists element by element in order; a null element
    *  never matches.
    */
   private static boolean equalList(List list1, List list2)
   {
      if (list1.size() != list2.size())
         return false;

      Object obj1;
      Object obj2;
      // Order matters: [X, Y] and [Y, X] do not match, so children must appear in the same order
      // under each parent.
      for( int i=0; i < list1.size(); i++ )
      {
         obj1 = list1.get(i);
         obj2 = list2.get(i);
         if( obj1 == null || obj2 == null || !obj1.equals(obj2) )
            return false;
      }
      return true;
   }
   
   /**
    * Walks the members of layer from offset to maxOffset one member span at a time, and returns
    * the values of those whose span contains any index in values and that start in this layer.
    * Example: spans 0-1 and 2-3 with values {2} return only the second member.
    */
   private static List getAllMembers(DataAccess da, int edge, int layer, int offset, int maxOffset, int[] values)
   throws EdgeOutOfRangeException, SliceOutOfRangeException, LayerOutOfRangeException
   {
      List memberList = new ArrayList();
      while (offset <= maxOffset)
      {
         int largeOffset = offset+ da.getMemberExtent(edge, layer, offset) - 1;
         boolean useMember = false;
         for (int i=0; i<values.length; i++)
         {
            if( values[i] >= offset && values[i] <= largeOffset )
            {
               useMember = true;
               break;
            }
         }
         if( useMember && da.getMemberStartLayer(edge ,layer, offset) == layer )
         {
            Object member = da.getMemberMetadata(edge, layer, offset, memberNameType);
            memberList.add(member);
         }
         // Jumps to the slice right after this member's span, so each member is visited once.
         offset = largeOffset+1;
      }
      return memberList;
   }
}
