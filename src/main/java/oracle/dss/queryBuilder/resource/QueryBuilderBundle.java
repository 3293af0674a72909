/*
 * Supplies the English display text for a query wizard as a fixed table of key and string pairs,
 * served through the standard ResourceBundle lookup. One static array holds titles, labels,
 * tooltips, condition descriptions and error messages. getContents hands that array to
 * ListResourceBundle, which builds its lookup map from it on first use. The _en and _en_US
 * subclasses inherit the same table, so every locale resolved through this family gets identical
 * text. Many values are message patterns with numbered arguments, and several order templates name
 * braced tokens, some of which, such as TOP, SALES and BRANDS, are also keys in the table.
 */
package oracle.dss.queryBuilder.resource;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle lets ResourceBundle.getBundle load this class by its fully
 * qualified name as the base bundle of the family. The locale subclasses _en and _en_US sit below
 * it and inherit getContents, so they serve the same rows. If a key is missing from the table,
 * getString or getObject throws MissingResourceException once no parent bundle has it. Every key
 * the interface asks for must therefore appear in resources.
 */
public class QueryBuilderBundle extends ListResourceBundle
{

  /**
   * Public compile-time String constant that serves as the first key in resources, so callers can
   * look up the unexpected-error message by name instead of a literal. Because it is static final
   * with a literal value, the compiler copies the value into every class that references it.
   * Changing it means recompiling those classes too; otherwise they keep asking for the old key
   * and get MissingResourceException. The value is only a lookup key, and the displayed text is
   * the second element of its row.
   */
  public static final String EXC_UNEXPECTED_ERROR = "BIB-12000";

  /**
   * Each row is a two-element array: a String key, then the value returned for it.
   * ListResourceBundle copies the rows into a map on first lookup and throws NullPointerException
   * if a key or value is null. When a key repeats, the later row replaces the earlier one, so TV
   * resolves to &Member: without the trailing space of its first row. Under
   * java.text.MessageFormat a doubled apostrophe prints one, so ''{0}'' shows the argument in
   * single quotes; for example, hideError with X gives Unable to hide 'X' due to dependencies
   * within the query.
   */
  static final Object resources[][] = {

 {EXC_UNEXPECTED_ERROR,"An unexpected error has occurred."},

 {"titleQBDlg"                        ,"Query Wizard"},
 {"titleWelcome"                      ,"Welcome to the Query Wizard"},


 {"titleItems"                        ,"Items"                },
 {"titleLayout"                       ,"Layout"               },
 {"titleDimensions"                   ,"Dimensions"           },
 {"titleHiddenDimensions"             ,"Hidden Dimensions"    },
 {"strMore"                           ,"More..."              },
 {"strNew"                            ,"New..."               },




 {"lblSelectItems"                   ,"To add items to your query, select them from the Available list and move them to the Selected list."},
 {"lblDimensions"                    ,"Query Dimensions:"},

 {"lblMismatch"                      ,"Indicates Incompatibility with Selected Items."},

 {"chkAddDimensions"                  ,"A&utomatically Add/Remove Dimensions"},

 {"availableItems"                    ,"Available Items"},
 {"selectedItems"                     ,"Selected Items"},



 {"measureFormat"            ,"Measure {0}"},
 {"customMeasureFormat"      ,"Calculated Measure {0}"},
 {"dimensionFormat"          ,"Dimension {0}"},

 {"savedSelectionFormat"     ,"Saved Selection {0}"},
 {"hierarchyFormat"          ,"Hierarchy {0}"},
 {"folderFormat"             ,"Folder {0}"},

 {"incompatibleCalculation"   ,
   "You cannot add the ''{0}'' calculation because it references "+
   "the ''{1}'' hierarchy for the ''{2}'' dimension, "+
   "which is incompatible with the current query."},
   
 {"invalidCalculation"   ,
   "You cannot add the ''{0}'' calculation because of an internal problem with the "+
   "calculation."},

 {"invalidUnknownCalculation"   ,
   "You cannot add the selected items because of an internal problem with a "+
   "calculation."},

 {"incompatibleHierarchy2"   ,
   "You cannot add the ''{0}'' hierarchy for the ''{1}'' "+
   "dimension, because that hierarchy is incompatible with the current query."},

 {"lblDim"                           ,"Dimension:"},
 {"lblChoose"                        ,"&Choose"},
 {"lblChoose1"                       ,"Choose"},
 {"lblFrom"                          ,"Fro&m:"},


 {"lblChooseDim"                     ,"&Choose members for each Dimension in your view."},
 {"lblSpecify"                       ,"Specify which {0} to include in your query by "+
  "selecting Members, Conditions, and Saved Selections from the Available list "+
  "and moving them to the Selected list."},

 {"incompatibleHierarchy3"   ,
   "You cannot change to the ''{0}'' hierarchy, because that hierarchy is "+
   "incompatible with the current query."},

 {"tabbedChooseDimensions"            ,"Choose dimension"},
 {"tabbedChooseHierarchy"             ,"From hierarchy"},
 {"wizardChooseHierarchy"             ,"Choose {0} from hierarchy"},

 {"strAdd"                            ,"Add"},
 {"strKeep"                           ,"Keep"},
 {"strRemove"                         ,"Remove"},

 {"strVerboseAdd"                     ,"Then Add"},
 {"strVerboseKeep"                    ,"Then Keep"},
 {"strVerboseRemove"                  ,"Then Remove"},

 {"strStartWith"                      ,"Start with"},
 {"strColon"                          ,":  "},

 {"titleSavedSelections"              ,"Saved Selections"},


 {"strPickSavedSelection"               ,"Choose a saved selection that you would like to use."},

 {"incompatibleHierarchy"               ,
   "You cannot add the ''{0}'' saved selection because it does not use "+
   "the ''{1}'' hierarchy."},

 {"invalidSelection",
   "You cannot add the ''{0}'' saved selection because of an internal problem with the "+
   "saved selection."},

 {"invalidUnknownSelection"   ,
   "You cannot add the selected items because of an internal problem "+
   "with a saved selection."},

 {"invalidLayout"                       ,
   "The ''{0}'' saved selection cannot be added to the query with the "+
   "present layout. Move one or more of the following dimensions to different locations "+
   "in the layout, before using the ''{0}'' saved selection in this query:" },


 {"titleMembers"                      ,"Members"},
 {"strShow"                           ,"Show:"},
 {"availableMembers"                  ,"Available Members"},

 {"titleConditions"                   ,"Conditions"},
 {"strCondIntro"                      ,"Using condition like: "},

 {"titleSteps"                        ,"Steps"},
 {"incompatibleStep"                  ,
  "You cannot add this step because it is incompatible with one of the "+
  "selections in your query."},
 {"strStep"                           ,"Step"},


 {"titlePreview"                      ,"Preview"},
 {"previewNotAvailable"               ,"Preview not available."},


 {"selectedMembers"                   ,"Selected Members" },
 {"expand"                            ,"Expand all items in tree" },
 {"collapse"                          ,"Collapse all items in tree" },
 {"find"                              ,"Search for item in tree"},
 {"custommeasure"                     ,"Create custom measure" },
 {"strAllLevels"                      ,"All Levels"},
 {"strNoHierarchy"                    ,"List"},
 {"strLevelsAndHierarchy"             ,"{0} in {1}"},
 {"strHierarchyLevelPanelCaption"     ,"What hierarchy and levels of {0} do you want the condition to apply to?"},
 {"strHierarchy"                      ,"hierarchy"},

 {"titleLevels"                       ,"&Levels: "},
 {"titleHierarchy"                    ,"H&ierarchy: "},

 {"strAvailable"                      ,"Available"},
 {"strSelected"                       ,"Selected"},
 {"strAll"                            ,"All"},
 {"strNone"                           ,"List"},

 {"btnAdd"                            ,"Add selected item(s)" },
 {"btnRemove"                         ,"Remove selected item(s)" },



 {"strSortDialogTitle"                ,"Sort Members" },
 {"sortCriteriaTitle"                 ,"&Sort Criteria:" },
 {"strManualSortTitle"                ,"The&n Move:" },

 {"sortHierarchyTxt"                  ,"S&ort within hierarchy" },

 {"strSortStepAdd"                    ,"&Add..."},
 {"strSortStepRemove"                 ,"&Remove" },
 {"strSortStepEdit"                   ,"&Edit" },

 {"strSortStepAddManual"              ,"A&dd..."},
 {"strSortStepRemoveManual"           ,"Re&move" },
 {"strSortStepEditManual"             ,"Edi&t" },
 {"strSortStepRemoveAll"              ,"Remo&ve All" },
 {"strSortStepMoveUp"                 ,"Move &Up" },
 {"strSortStepMoveDown"               ,"Move Do&wn" },


 {"strSortMembersHierarchically"      ,"S&ort Members Hierarchically"},
 {"strSortMembersBy"                  ,"Sort Members &By:"},
 {"strSortAcrossParents"              ,"A&pply Criteria Across Parents"},

 {"introHiddenDimensions"             ,
   "The measures that you have chosen are dimensioned by some dimensions "+
   "that are not displayed in your query. What do you want to use for each "+
   "of these dimensions when calculating the values of the measures in your query?"},
   
 {"hiddenDimensionsColName" ,"Dimension"},
 {"hiddenMemberColName" ,"Use"},

 {"strXFromY"                         ,"{0} from {1}"},


 {"strMembers"                        ,"Members"},
 {"introMemberDlg"                    ,"Returns selected dimension members from {0}."},

 {"EditMemberStep"                    ,"Edit Member Step" },
 {"EmptyMemberStep"                   ,"No members" },

 {"titleStepEditDlg"                  ,"Edit Step"},
 {"titleCondEditDlg"                  ,"Edit Condition"},

 {"titleCondition"                    ,"Meeting Condition"},
 {"titleValues"                        ,"Members"},

 {"titleExceptionGroupNode"           ,"Exception"},
 {"titleTopBotGroupNode"              ,"Top/Bottom"},
 {"titleRangeGroupNode"               ,"Time/Ordinal"},
 {"titleHierarchyGroupNode"           ,"Hierarchy"},
 {"titleMatchGroupNode"               ,"Match"},

 {"enableStep"                        ,"Enable Step"},

 {"ACTION"                            ,"&Action: "},

 {"LEVEL"                             ,"&Level/Hierarchy: "},
 {"titleQDR"                          ,"&For: "},
 {"cmpTitleQDR"                       ,"Fo&r: "},
 {"hierLevelCaption"                  ,"&Level"},
 {"strQualify"                        ,"&Qualify..." },
 {"strTwoMeasQualify"                 ,"Q&ualify..." },
 {"strQualify1"                       ,"Qualify..." },

 {"formatQualify"                     ,"Qualify {0}"},
 {"strSyncQDR"                        ,"Qualify &Same as Measure 1"},

 {"qdrIntroText"                      ,
 "Specify the ''{0}'' values that you want to base your condition on for each of the dimensions "+
 "in your query."},
 {"qdrDlgTitle"                       ,"Qualify Measure - {0}"},
 {"qdrColDimension"                   ,"Dimension"},
 {"qdrColVariable"                    ,"Variable"},
 {"qdrColFixed"                       ,"Fixed"},
 {"qdrColSpecific"                    ,"Include {0} in"},
 {"txtQDREach"                        ,"Each {0}"},
 {"txtQDRSelPage"                     ,"Selected Page"},

 {"titleOptions"                      ,"Options"},
 {"txtExcludeNA"                      ,"&Exclude Missing Values"},
 {"txtExcludeZero"                    ,"E&xclude Zeros"},

 {"strPercent"                        ,"%"},

 {"sampleStartText"                   ,"abc" },
 {"sampleEndText"                     ,"xyz" },
 {"strSeparator"                      ,":" },



 {"medCondOrder1"                     ,"{LEVEL}{:} {STEP}"       },
 {"medCondOrder2"                     ,"{STEP} ({LEVEL})"        },
 {"longCondOrder1"                    ,"{ACTION} {LEVEL}{:} {STEP} ({HIERARCHY})" },
 {"longCondOrder2"                    ,"{ACTION}{:} {STEP} ({LEVEL} in {HIERARCHY})" },
 {"medCondNoLevelOrder"               ,"{STEP}" },
 {"longCondNoLevelOrder"              ,"{ACTION}{:} {STEP} ({HIERARCHY})" },


 {"strAbstractMeasure"                ,"Measure"},
 {"strAbstractMeasure1"               ,"Measure1"},
 {"strAbstractMeasure2"               ,"Measure2"},
 {"strAbstractAttribute"              ,"Attribute"},
 {"strAbstractAttrValue"              ,"Attribute Value"},
 {"strAbstractFamilyValue"            ,"Member"},
 {"strAbstractRangeFromVal"           ,"Member1"},
 {"strAbstractRangeToVal"             ,"Member2"},

 {"NO_VALUE",  "No value for {0}."},
 {"INVALID_VALUE" ,"Invalid value for {0}."},


 {"ENTER_VALUE",                      "Enter a value."},
 {"ENTER_NUMBER",                     "Enter a number."},
 {"ENTER_TEXT",                       "Enter text."},
 {"ENTER_OFFSET",                     "Enter an offset."},


 {"orderTopBot"                       ,"{TOP} {10} based on {SALES}"},
 {"topBotType0"                       ,"Top"},
 {"topBotType1"                       ,"Bottom"},
 {"topBotType2"                       ,"Top or bottom"},
 {"topBotPercent"                     ,"%" },
 {"introTopBottomDlg"                 ,"Returns a specified number of dimension members based on "+
                                       "ranking within a measure."},

 {"SALES"                             ,"&Measure: "},

 {"TOP"                               ,"&Operator: "},

 {"10"                                ,"&Rank: "},


 {"orderTopBotSum"                    ,"Making up {TOP} {12} % of {SALES}"},
 {"topBotSumType0"                    ,"top"},
 {"topBotSumType1"                    ,"bottom"},
 {"introTopBottomSumDlg"              ,
   "Returns dimension members whose values are combined to determine if they "+
   "total a certain percentage of a measure."},


 {"12"                                ,"&Rank %: "},

 {"RANK"                              ,"rank"},

 {"RANK_PERCENT_ENTER_VALUE", "Enter a number between 0 and 100."},


 {"orderMeasVal"                      ,"{SALES} {>} {10000.0}"},
 {"measValOpSymbol0"                  ,">"           },
 {"measValOpSymbol1"                  ,"<"           },
 {"measValOpSymbol2"                  ,">="          },
 {"measValOpSymbol3"                  ,"<="          },
 {"measValOpSymbol4"                  ,"="           },
 {"measValOpSymbol5"                  ,"!="          },
 {"measValOpSymbolAndDesc0"           ,"greater than (>)"               },
 {"measValOpSymbolAndDesc1"           ,"less than (<)"                  },
 {"measValOpSymbolAndDesc2"           ,"greater than or equal to (>=)"  },
 {"measValOpSymbolAndDesc3"           ,"less than or equal to (<=)"     },
 {"measValOpSymbolAndDesc4"           ,"equal to (=)"                   },
 {"measValOpSymbolAndDesc5"           ,"not equal to (!=)"              },
 {"measValOpSymbolAndDesc6"           ,"after (>)"                      },
 {"measValOpSymbolAndDesc7"           ,"before (<)"                     },
 {"measValOpSymbolAndDesc8"           ,"on or after (>=)"               },
 {"measValOpSymbolAndDesc9"           ,"on or before (<=)"              },

 {"measValBoolItem0"                 ,   "true"},
 {"measValBoolItem1"                 ,   "false"},


 {">"                                 ,"&Operator: "},
 {"10000.0"                           ,"&Value: "},

 {"introMeasValDlg"                   ,"Returns dimension members by comparing data values "+
                                       "in a measure to a value."},


 {"orderMeasValRange"                 ,"{SALES} {BETWEEN} {100.0} and {200.0}"},
 {"measValRangeOp0"                   ,"between"},
 {"measValRangeOp1"                   ,"not between"},
 {"BETWEEN"                           ,"&Operator: "},
 {"100.0"                             ,"Value &1: "},
 {"200.0"                             ,"Value &2: "},
 {"introMeasValRangeDlg"              ,"Returns dimension members that fall within a range of data "+
                                       "values in a measure."},

 {"VALUE_1"                           ,"value 1"},
 {"VALUE_2"                           ,"value 2"},


 {"orderTwoMeasNum"                   ,"{SALES} {>} {COSTS} {+10%}"},
 {"twoMeasOpSymbol0"                  ,">"           },
 {"twoMeasOpSymbol1"                  ,"<"           },
 {"twoMeasOpSymbol2"                  ,">="          },
 {"twoMeasOpSymbol3"                  ,"<="          },
 {"twoMeasOpSymbol4"                  ,"="           },
 {"twoMeasOpSymbol5"                  ,"!="          },
 {"twoMeasOpSymbolAndDesc0"           ,"greater than (>)"              },
 {"twoMeasOpSymbolAndDesc1"           ,"less than (<)"                 },
 {"twoMeasOpSymbolAndDesc2"           ,"greater than or equal to (>=)" },
 {"twoMeasOpSymbolAndDesc3"           ,"less than or equal to (<=)"    },
 {"twoMeasOpSymbolAndDesc4"           ,"equal to (=)"                  },
 {"twoMeasOpSymbolAndDesc5"           ,"not equal to (!=)"             },
 {"twoMeasOpSymbolAndDesc6"           ,"after (>)"                     },
 {"twoMeasOpSymbolAndDesc7"           ,"before (<)"                    },
 {"twoMeasOpSymbolAndDesc8"           ,"on or after (>=)"              },
 {"twoMeasOpSymbolAndDesc9"           ,"on or before (<=)"             },


 {"strMeasure1"                        ,"Measure &1: "},
 {"COSTS"                             ,"Measure &2: "},
 {"twoMeasNumOffset"                  ,"Offse&t: "},
 {"introTwoMeasNumDlg"                ,"Returns dimension members by comparing data values "+
                                       "in one measure with data values "+
                                       "in another measure."},

 {"twoMeasNumOp0"                   ,"+"},
 {"twoMeasNumOp1"                   ,"-"},
 {"twoMeasNumOp2"                   ,"*"},
 {"twoMeasNumOp3"                   ,"/"},

 {"orderTwoMeasNumRange"              ,"{SALES} {WITHIN} {15} of {COSTS}"},
 {"twoMeasNumRangeOp0"                ,"within"},
 {"twoMeasNumRangeOp1"                ,"not within"},

 {"twoMeasNumRangePercent"            ,"%"},

 {"WITHIN"                            ,"&Operator: "},
 {"15"                                ,"Ra&nge: "},

 {"introTwoMeasNumRangeDlg"           ,"Returns dimension members based on whether "+
                                       "or not data values of one measure are within a "+
                                       "specified range of data values of another measure."},


 {"RANGE"                             ,"range"},

 {"orderAll"                          ,"{BRANDS}" },

 {"introAllDlg"                       ,"Returns all dimension members at one or more "+
                                       "levels of a hierarchy."},

 {"orderAttribute"                      ,"{COLOR} {=} {RED}" },
 {"attributeOpSymbol0"                , "=" },
 {"attributeOpSymbol1"                , "!=" },
 {"attributeOpSymbolAndDesc0"         , "equal to (=)" },
 {"attributeOpSymbolAndDesc1"         , "not equal to (!=)" },

 {"COLOR"                             , "A&ttribute: " },
 {"="                                 , "&Operator: " },
 {"RED"                               , "&Value: " },

 {"attributeMembersLabel"             , "''{0}'' Attribute &Values:" },

 {"selectValue"                       , "Select Value" },
 {"selectValues"                      , "Select Values" },

 {"introAttributeDlg"                 ,"Returns dimension members that share a particular "+
                                       "attribute value, such as color "+
                                       "or size."},

 {"orderRange"                        ,"From {JAN 99} to {APRIL 99}" },
 {"JAN 99"                            ,"&Start: " },
 {"APRIL 99"                          ,"&End: " },

 {"introRangeDlg"                     ,"Returns a range of dimension members at a "+
                                       "particular level of a hierarchy."},



 {"orderFirstLast"                    ,"{LAST} {3} {BRANDS}"   },
 {"firstLastType0"                     ,"First"},
 {"firstLastType1"                     ,"Last"},
 {"LAST"                              ,"&First/Last: "},
 {"3"                                 ,"&Number: "},
 {"BRANDS"                            ,"&Level/Hierarchy: "},
 {"introFirstLastDlg"                 ,"Returns a specified number of first or "+
                                       "last members of a dimension at one or "+
                                       "more levels of the hierarchy."},

 {"orderRangeTime"                    ,"{6} {MONTHS} {STARTING WITH} {FEB 99}"},
 {"rangeTimeOp0"                      ,"starting with"},
 {"rangeTimeOp1"                      ,"ending with"},
 {"rangeTimeOp2"                      ,"before"},
 {"rangeTimeOp3"                      ,"after"},

 {"6"                                 ,"&Number: "},
 {"MONTHS"                            ,"&Time Period Type: "},
 {"STARTING WITH"                     ,"&Operator: "},
 {"FEB 99"                            ,"Time &Period: "},
 {"introRangeTimeDlg"                 ,"Returns a specified number of dimension "+
                                       "members that fall within a range of time."},

 {"orderMatch"                        ,"Name {CONTAINS} {ABC}" },
 
 {"matchOp0"                       ,"contains"},
 {"matchOp1"                       ,"begins with"},
 {"matchOp2"                       ,"ends with"},
 {"matchOp3"                       ,"matches"},
 {"matchOp4"                       ,"does not match"},


 {"matchText"                       ,"abc"},

 {"CONTAINS"                          ,"&Operator: "},
 {"ABC"                               ,"&Text: "},
 {"introMatchDlg"                     ,"Returns dimension members whose names contain, begin with, end "+
                                       "with, or match exactly the specified string of characters."},

 {"strAny"                            ,"Any label"},
 {"strValue"                          ,"Member ID"},
 {"strLongLabels"                     ,"Long labels"},
 {"strMediumLabels"                   ,"Medium labels"},
 {"strShortLabels"                    ,"Short labels"},
 {"strUse"                            ,"&Match Text In:"},
 {"strMatchCase"                      ,"Match &Case"},


 {"orderFamily"                       ,"{CHILDREN} of {TV}"},
 {"familyOp0"                         ,"Children"},
 {"familyOp1"                         ,"Parent"},
 {"familyOp2"                         ,"Siblings"},
 {"familyOp3"                         ,"Ancestors"},
 {"familyOp4"                         ,"Descendants"},
 {"familyOp5"                         ,"First Ancestors"},
 {"familyOp6"                         ,"Last Descendants"},


 {"CHILDREN"                          ,"&Relation: "},
 {"TV"                                ,"&Member: "},
 {"introFamilyDlg"                    ,"Returns dimension members that have a family relationship "+
                                       "with another dimension member."},

 {"orderFamilyLevel"                  ,"{BRANDS} in {TV}"},

 {"introFamilyLevelDlg"               ,"Returns dimension members that have a level relationship "+
                                       "with another dimension member."},

 {"strCurrentSelection"         ,"Current Selection"},
 {"strInclude"                  ,"&Include {0}"},

 {"orderSortCondition"                ,"{AMOUNT SOLD} {ASCENDING}"},
 {"longOrderSortCondition"            ,"Sort by {STEP} ({HIERARCHY})"},
 {"sortDirAscending"                  ,"Ascending"},
 {"sortDirDescending"                 ,"Descending"},
 {"sortDirAZ"                         ,"A to Z"},
 {"sortDirZA"                         ,"Z to A"},
 {"sortDirEarliestLatest"             ,"Earliest to Latest"},
 {"sortDirLatestEarliest"             ,"Latest to Earliest"},
 {"sortByNameFormat"                  , "{0} name" },
 {"sortByTimeSequence"                ,"Time sequence" },

 {"sortEditDlgTitle"                  ,"Edit Sort Criterion" },

 {"AMOUNT SOLD"                       ,"&Sort By:"},
 {"ASCENDING"                         ,"&Direction:"},
 {"FOR: JAN99"                        ," " },

 {"introCondSortDlg"                  ,"Sorts dimension members alphabetically, or using a specified "+
                                       "sort criterion, such as a Measure."},

 {"orderMemberSortCondition"             ,"Move {TV} {BEFORE} {VCR}"},
 {"moveType0"                         ,"first"},
 {"moveType1"                         ,"last"},
 {"moveType2"                         ,"before"},
 {"moveType3"                         ,"after"},

 {"memberSortEditDlgTitle"            , "Edit Move" },


 {"TV"                                ,"&Member:"},
 {"BEFORE"                            ,"&Position:"},
 {"VCR"                               ,"M&ember:"},

 {"Select members"                    ,"Select members"},

 {"introMemberSortDlg"                ,"Sorts the dimension members by performing a move "+
                                       "of one member relative to another."},

 //--------------Error Messages------------//
 {"CONFIRM_REPLACE_HIERARCHY" ,
   "Only one hierarchy is allowed for each dimension. Do you want to replace "+
   "the ''{0}'' hierarchy with the ''{1}'' hierarchy?"},

 {"CONFIRM_SWITCH_HIERARCHY" ,
   "Some query steps are not compatible with the selected hierarchy. These steps "+
   "will be disabled. Do you still want to change the hierarchy?"},

 {"CONFIRM_SWITCH_HIERARCHY_NO_STEPS" ,
   "Some query steps are not compatible with the selected hierarchy. These "+
   "steps will be disabled, resulting in no steps being enabled. If you do "+
   "not enable other steps, then the default step will be applied. Do you "+
   "still want to change the hierarchy?"},

 {"ERROR_CALCULATION_HIERARCHY_CONFLICTS_WITH_DIMENSION_HIERARCHY",
  "The ''{0}'' calculation cannot be added to your query because "+
  "it is not compatible with the selected ''{1}'' hierarchy."},

 {"ERROR_DIMENSION_HIERARCHY_CONFLICTS_WITH_CALCULATION_HIERARCHY",
  "The ''{0}'' hierarchy cannot be added to your query because "+
  "it is not compatible with selected calculations."},

 {"ERROR_MULTIPLE_HIERARCHIES",
  "Only one hierarchy can be selected for each dimension."},

 {"saveSelectionDlgTitle",          "Save Selection As" },

 {"New Saved Selection",            "New Saved Selection"},
 {"Options:",                       "Options:"},
 {"Save steps",                     "&Save Steps"},
 {"Save steps 2",                   "S&ave Steps"},
 {"Save members",                   "Save &Members"},

 {"Edit Saved Selection",           "Edit Saved Selection - {0}"},

 {"WelcomePanelHeader" ,
   "This wizard allows you to specify the content and layout of a view "+
   "by completing these steps."} ,

 {"WelcomePanelFirstRow" ,
   "1. Select the measures and dimensions to include in the view." },

 {"WelcomePanelSecondRow" ,
   "2. Select the layout in which data and labels "+
   "are organized in the view." },

 {"WelcomePanelThirdRow" ,
   "3. For each dimension, select the dimension members "+
   "to include in the view by specifying either member names, "+
   "conditions for finding members, or a \"saved selection\" set of members." },

 {"noRelatedDimensionsError",
   "You cannot create a query from the selected items. "+
   "Select at least one measure and at least one dimension by which the "+
   "measure is dimensioned."},

 {"unrelatedDimensionError1",
   "No measure in the Selected list is dimensioned by the following:" },

 {"unrelatedDimensionError2",
   "You cannot create a query with the current selections. The listed dimension "+
   "will be automatically removed from the Selected list." },   
   
 {"unrelatedDimensionsError2",
   "You cannot create a query with the current selections. The listed dimensions "+
   "will be automatically removed from the Selected list." },
   
 {"noJoinPathError",
   "The selected {0} in your query have incompatible dimensionality. "+
   " Add or remove {0} before continuing."},
   

 {"dimensionStepError1", "You have not made any selections for the following dimension:"},
 {"dimensionStepError2", "Choose OK to accept default selections for this dimension."},
 {"dimensionsStepError1", "You have not made any selections for the following dimensions:"},
 {"dimensionsStepError2", "Choose OK to accept default selections for these dimensions."},

 {"DIMENSION_PANEL_INSERT_DEFAULT",
  "You have not made any selections for the ''{0}'' dimension. Choose OK to accept the "+
  "default step."},

 {"hideError",
   "Unable to hide ''{0}'' due to dependencies within the query."}
  };

  /**
   * ListResourceBundle calls this, not ordinary callers. The lookup machinery invokes it once per
   * bundle instance, when the first key is requested, and caches the resulting map. Each of the
   * three classes in this family therefore builds its own map from this one array. Subclasses that
   * override nothing, like _en and _en_US, return exactly this table.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself rather than a copy. Because each bundle builds its
    // map only once, any change to resources after the first lookup would not show through a
    // bundle that has already loaded.
    return resources;
  }

}
