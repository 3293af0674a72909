/*
 * Supplies the French text for a query-building user interface as key/value pairs that
 * java.util.ResourceBundle can look up by key. All of the pairs live in one static table, and
 * getContents hands that table to ListResourceBundle, which builds its lookup from it. Adding a
 * string therefore means adding one {key, text} row. Some values hold positional placeholders such
 * as {0} and {1}. Several condition templates name other keys of the same table in braces:
 * orderTopBot, for example, refers to 10, TOP and SALES, and each of those is a key here with a
 * field label.
 */
package oracle.dss.queryBuilder.resource;

import java.util.ListResourceBundle;

/**
 * Because it is a ListResourceBundle whose name ends in _fr, ResourceBundle.getBundle can pick it
 * for a French locale under the base name oracle.dss.queryBuilder.resource.QueryBuilderBundle.
 * Calling getString on the resulting bundle returns the text paired with a key in the table below.
 * A key found neither here nor in a parent bundle ends in MissingResourceException, so each key a
 * caller asks for must appear as the first element of some row.
 */
public class QueryBuilderBundle_fr extends ListResourceBundle
{
  /**
   * Public key for the generic failure message, so callers can ask for that text through the
   * constant instead of repeating the literal. It is also the key of the table's first row, so
   * changing the constant's value changes the key under which the message is stored and found.
   */
  static public final String EXC_UNEXPECTED_ERROR = "BIB-12000";

  /**
   * Each row must be a two-element {key, text} pair. Rows with numbered placeholders double every
   * apostrophe, as in n''est, which is the quoting java.text.MessageFormat expects: a lone single
   * quote opens quoted text, and '' prints one apostrophe. The doubled quotes around {0} in
   * incompatibleHierarchy3 therefore print as plain quotes, so formatting it with Produit gives
   * "la hiérarchie 'Produit', car elle". Rows without placeholders, like strCondIntro, keep single
   * apostrophes. CONFIRM_REPLACE_HIERARCHY quotes its arguments with escaped double quotes
   * instead.
   */
  static final Object[][] resources =
  {
    {EXC_UNEXPECTED_ERROR, "Une erreur inattendue s'est produite."},
    {"titleQBDlg", "Assistant Interrogation"},
    {"titleWelcome", "Bienvenue dans l'assistant Interrogation"},
    {"titleItems", "Eléments"},
    {"titleLayout", "Mise en page"},
    {"titleDimensions", "Dimensions"},
    {"titleHiddenDimensions", "Dimensions masquées"},

    // Button Text
    {"strMore", "Plus..."},
    {"strNew", "Nouveau..."},

    {"lblSelectItems", "Pour ajouter des éléments à votre interrogation, sélectionnez-les dans la liste Disponible, puis placez-les dans la liste Sélectionné."},
    {"lblDimensions", "Utiliser les dimensions :"},
    {"lblMismatch", "Indique une incompatibilité avec les éléments sélectionnés."},
    {"chkAddDimensions", "Ajo&uter/enlever automatiquement des dimensions"},
    {"availableItems", "Eléments disponibles"},
    {"selectedItems", "Eléments sélectionnés"},

    {"measureFormat","Indicateur {0}"},
    {"customMeasureFormat", "Indicateur calculé {0}"},
    {"dimensionFormat","Dimension {0}"},
    {"savedSelectionFormat","Sélection enregistrée {0}"},
    {"hierarchyFormat","Hiérarchie {0}"},
    {"folderFormat","Dossier {0}"},

    {"incompatibleCalculation","Vous ne pouvez pas ajouter le calcul ''{0}'', car il référence la hiérarchie ''{1}'' de la dimension ''{2}'', qui n''est pas compatible avec l''interrogation en cours."},
    {"invalidCalculation","Vous ne pouvez pas ajouter le calcul ''{0}'' en raison d''un problème interne lié à ce calcul."},
    {"invalidUnknownCalculation","Vous ne pouvez pas ajouter les éléments sélectionnés, en raison d'un problème interne lié à un calcul."},
    {"incompatibleHierarchy2","Vous ne pouvez pas ajouter la hiérarchie  ''{0}'' de la dimension ''{1}'', car cette hiérarchie n''est pas compatible avec l''interrogation en cours."},

    {"lblDim", "Dimension :"},
    {"lblChoose", "&Choisir"},
    {"lblChoose1", "Choisir"},
    {"lblFrom", "&De :"},
    {"lblChooseDim", "&Choisissez des membres pour chacune des dimensions de la vue."},
    {"lblSpecify", "Indiquez les {0} à inclure dans votre interrogation en sélectionnant des membres, des conditions et des sélections enregistrées dans la liste Disponibles et en les déplaçant vers la liste Sélectionnés."},
    {"incompatibleHierarchy3", "Vous ne pouvez pas passer à la hiérarchie ''{0}'', car elle est incompatible avec l''interrogation en cours."},
    {"tabbedChooseDimensions","Choisir une dimension"},
    {"tabbedChooseHierarchy","De la hiérarchie"},
    {"wizardChooseHierarchy","Choisissez {0} dans la hiérarchie"},

    {"strAdd", "Ajouter"},
    {"strKeep", "Conserver"},
    {"strRemove", "Supprimer"},
    {"strVerboseAdd", "Puis ajouter"},
    {"strVerboseKeep", "Puis conserver"},
    {"strVerboseRemove", "Puis supprimer"},
    {"strStartWith", "Commencent par"},
    {"strColon", ":  "},

    {"titleSavedSelections", "Sélections enregistrées"},
    {"strPickSavedSelection", "Choisissez une sélection enregistrée à utiliser."},
    {"incompatibleHierarchy","Vous ne pouvez pas ajouter la sélection enregistrée ''{0}'' car elle n''utilise pas la hiérarchie ''{1}''."},
    {"invalidSelection","Vous ne pouvez pas ajouter la sélection enregistrée ''{0}'', en raison d''un problème interne lié à cette sélection."},
    {"invalidUnknownSelection","Vous ne pouvez pas ajouter les éléments sélectionnés, en raison d'un problème interne lié à une sélection enregistrée."},
    {"invalidLayout","Impossible d''ajouter la sélection enregistrée ''{0}'' à l''interrogation avec la mise en page en cours. Déplacez certaines des dimensions suivantes vers d''autres emplacements dans la mise en page avant d''utiliser la sélection enregistrée ''{0}'' dans cette interrogation :"},

    {"titleMembers", "Membres"},
    {"strShow", "Afficher :"},
    {"availableMembers", "Membres disponibles"},

    {"titleConditions", "Conditions" },
    {"strCondIntro", "A l'aide d'une condition telle que :" },

    {"titleSteps", "Etapes"},
    {"incompatibleStep","Vous ne pouvez pas ajouter cette étape car elle n'est pas compatible avec l'une des sélections de votre interrogation."},
    {"strStep","Etape"},

    {"titlePreview", "Aperçu"},
    {"previewNotAvailable", "Aperçu non disponible"},

    {"selectedMembers", "Membres sélectionnés"},

    {"expand", "Développer tous les éléments de l'arborescence"},
    {"collapse", "Réduire tous les éléments de l'arborescence"},
    {"find", "Rechercher l'élément dans l'arborescence"},
    {"custommeasure", "Créer un indicateur personnalisé"},

    {"strAllLevels", "Tous les niveaux"},
    {"strNoHierarchy", "Liste"},
    {"strLevelsAndHierarchy","{0} dans {1}"},

    {"strHierarchyLevelPanelCaption","A quelle hiérarchie et à quels niveaux de {0} la condition doit-elle être appliquée ?"},
    {"strHierarchy","hiérarchie"},
    {"titleLevels","&Niveaux : "},
    {"titleHierarchy","H&iérarchie : "},

    {"strAvailable", "Disponible"},
    {"strSelected", "Sélectionné"},
    {"strAll", "Tous"},
    {"strNone", "Liste"},
    {"btnAdd", "Ajouter les éléments sélectionnés"},
    {"btnRemove", "Supprimer les éléments sélectionnés"},

    {"strSortDialogTitle", "Trier les membres"},
    {"sortCriteriaTitle", "&Critères de tri :"},
    {"strManualSortTitle", "&Puis déplacer :"},
    {"sortHierarchyTxt", "Trier dans la &hiérarchie"},
    {"strSortStepAdd", "&Ajouter..."},
    {"strSortStepRemove", "&Supprimer"},
    {"strSortStepEdit", "&Modifier"},
    {"strSortStepAddManual", "A&jouter..."},
    {"strSortStepRemoveManual", "En&lever"},
    {"strSortStepEditManual", "Modifie&r"},
    {"strSortStepRemoveAll", "&Enlever tout"},
    {"strSortStepMoveUp", "Déplacer vers le &haut"},
    {"strSortStepMoveDown", "Déplacer vers le &bas"},
    {"strSortMembersHierarchically", "&Trier les membres dans l'ordre hiérarchique"},
    {"strSortMembersBy", "Trier les membres &par :"},
    {"strSortAcrossParents", "A&ppliquer des critères sur les parents"},
    
    {"introHiddenDimensions", "Les indicateurs que vous avez choisis sont définis par certaines dimensions non affichées dans l'interrogation. Voulez-vous utiliser chacune de ces dimensions pour le calcul des indicateurs de l'interrogation ?"},
    {"hiddenDimensionsColName","Dimension"},
    {"hiddenMemberColName","Utiliser"},

    {"strXFromY", "{0} de {1}"},
    {"strMembers", "Membres"},
    {"introMemberDlg", "Renvoie les membres de la dimension sélectionnée à partir de {0}."},
    {"EditMemberStep", "Etape de modification des membres"},
    {"EmptyMemberStep", "Aucun membre"},

    {"titleStepEditDlg", "Modifier l'étape"},
    {"titleCondEditDlg", "Modifier la condition"},
    {"titleCondition", "Condition à remplir"},
    {"titleValues", "Membres"},
    {"titleExceptionGroupNode", "Exception"},
    {"titleTopBotGroupNode", "Derniers/Premiers"},
    {"titleRangeGroupNode", "Date/Ordinal"},
    {"titleHierarchyGroupNode", "Hiérarchie"},
    {"titleMatchGroupNode", "Correspondance"},

    {"enableStep", "Activer l'étape"},

    {"ACTION", "&Action : "},
    {"LEVEL", "&Niveau/Hiérarchie :"},

    {"titleQDR", "&Pour : "},
    {"cmpTitleQDR", "Po&ur : "},
    {"hierLevelCaption", "&Niveau"},
    {"strQualify", "&Qualifier..."},
    {"strTwoMeasQualify", "Q&ualifier..."},
    {"strQualify1", "Qualifier..."},
    {"formatQualify","Qualifier {0}"},
    {"strSyncQDR", "Qualifier &comme l'indicateur 1"},
    {"qdrIntroText", "Indiquez les valeurs ''{0}'' sur lesquelles baser la condition pour chacune des dimensions de l''interrogation."},
    {"qdrDlgTitle", "Qualifier indicateur - {0}"},
    {"qdrColDimension", "Dimension"},
    {"qdrColVariable", "Variable"},
    {"qdrColFixed", "Fixe"},
    {"qdrColSpecific", "Inclure {0} dans"},
    {"txtQDREach", "Chaque {0}"},
    {"txtQDRSelPage", "Page sélectionnée"},

    {"titleOptions", "Options"},
    {"txtExcludeNA", "&Exclure les valeurs manquantes"},
    {"txtExcludeZero", "E&xclure les zéros"},

    // Generic strings - shared across multiple conditions

    {"strPercent", "%"},
    {"sampleStartText", "abc"},
    {"sampleEndText", "xyz"},
    {"strSeparator",":"},

    {"medCondOrder1", "{LEVEL}{:} {STEP}"},
    {"medCondOrder2", "{STEP} ({LEVEL})"},
    {"longCondOrder1", "{ACTION} {LEVEL}{:} {STEP} ({HIERARCHY})"},
    {"longCondOrder2", "{ACTION}{:} {STEP} ({LEVEL} dans {HIERARCHY})"},
    /* Longueur moyenne, sans niveau */
    {"medCondNoLevelOrder", "{STEP}"},
    /* Longueur maximum, sans niveau */
    {"longCondNoLevelOrder", "{ACTION}{:} {STEP} ({HIERARCHY})"},

    // ABSTRACT VALUES
    {"strAbstractMeasure","Indicateur"},
    {"strAbstractMeasure1","Indicateur1"},
    {"strAbstractMeasure2","Indicateur2"},
    {"strAbstractAttribute","Attribut"},
    {"strAbstractAttrValue","Valeur de l'attribut"},
    {"strAbstractFamilyValue","Membre"},
    {"strAbstractRangeFromVal","Membre1"},
    {"strAbstractRangeToVal","Membre2"},

    // CONDITION ERROR STRINGS
    {"NO_VALUE", "Pas de valeur pour {0}."},
    {"INVALID_VALUE", "Valeur non valide pour {0}."},
    {"ENTER_VALUE", "Entrez une valeur."},
    {"ENTER_NUMBER", "Entrez un nombre."},
    {"ENTER_TEXT", "Entrez un texte."},
    {"ENTER_OFFSET", "Entrez un offset."},

    // TOPBOT CONDITION
    {"orderTopBot", "{10} {TOP} basés sur {SALES}"},
    {"topBotType0", "premiers"},
    {"topBotType1", "derniers"},
    {"topBotType2", "Premiers ou Derniers"},
    {"topBotPercent", "%"},
    {"introTopBottomDlg", "Renvoie un nombre spécifique de membres de dimension en fonction de leur classement au sein d'un indicateur."},
    {"SALES", "&Indicateur : "},
    {"TOP", "&Opérateur : "},
    {"10", "&Classement : "},

    // TOPBOTSUM CONDITION
    {"orderTopBotSum", "Représentant {TOP} {12} % de {SALES}"},
    {"topBotSumType0", "premiers"},
    {"topBotSumType1", "derniers"},
    {"introTopBottomSumDlg", "Renvoie les membres de dimension dont les valeurs sont combinées pour déterminer si elles totalisent un pourcentage d'un indicateur."},
    {"12", "&Classement % : "},
    {"RANK", "classement"},
    {"RANK_PERCENT_ENTER_VALUE", "Entrez un nombre compris entre 0 et 100."},

    // MEASVAL CONDITION
    {"orderMeasVal", "{SALES} {>} {10000.0}"},
    {"measValOpSymbol0", ">"},
    {"measValOpSymbol1", "<"},
    {"measValOpSymbol2", ">="},
    {"measValOpSymbol3", "<="},
    {"measValOpSymbol4", "="},
    {"measValOpSymbol5", "!="},
    {"measValOpSymbolAndDesc0", "supérieur à (>)"},
    {"measValOpSymbolAndDesc1", "inférieur à (<)"},
    {"measValOpSymbolAndDesc2", "supérieur ou égal à (>=)"},
    {"measValOpSymbolAndDesc3", "inférieur ou égal à (<=)"},
    {"measValOpSymbolAndDesc4", "égal à (=)"},
    {"measValOpSymbolAndDesc5", "différent de (!=)"},
    {"measValOpSymbolAndDesc6", "postérieur (>)"},
    {"measValOpSymbolAndDesc7", "antérieur (<)"},
    {"measValOpSymbolAndDesc8", "égal ou postérieur (>=)"},
    {"measValOpSymbolAndDesc9", "égal ou antérieur (<=)"},
    {"measValBoolItem0", "vrai"},
    {"measValBoolItem1", "faux"},

    {">", "&Opérateur : "},
    {"10000.0", "&Valeur : "},
    {"introMeasValDlg", "Renvoie les membres de la dimension en comparant les valeurs des données d'un indicateur à une valeur."},

    // MEASVALRANGE CONDITION
    {"orderMeasValRange", "{SALES} {BETWEEN} {100.0} et {200.0}"},
    {"measValRangeOp0", "compris entre"},
    {"measValRangeOp1", "non compris entre"},

    {"BETWEEN", "&Opérateur : "},
    {"100.0", "Valeur &1 : "},
    {"200.0", "Valeur &2 : "},
    {"introMeasValRangeDlg", "Renvoie les membres de la dimension qui se trouvent à l'intérieur d'une plage de valeurs de données au sein d'un indicateur."},
    {"VALUE_1", "valeur 1"},
    {"VALUE_2", "valeur 2"},

    // TWOMEASNUM CONDITION
    {"orderTwoMeasNum", "{SALES} {>} {COSTS} {+10%}"},
    {"twoMeasOpSymbol0", ">"},
    {"twoMeasOpSymbol1", "<"},
    {"twoMeasOpSymbol2", ">="},
    {"twoMeasOpSymbol3", "<="},
    {"twoMeasOpSymbol4", "="},
    {"twoMeasOpSymbol5", "!="},
    {"twoMeasOpSymbolAndDesc0", "supérieur à (>)"},
    {"twoMeasOpSymbolAndDesc1", "inférieur à (<)"},
    {"twoMeasOpSymbolAndDesc2", "supérieur ou égal à (>=)"},
    {"twoMeasOpSymbolAndDesc3", "inférieur ou égal à (<=)"},
    {"twoMeasOpSymbolAndDesc4", "égal à (=)"},
    {"twoMeasOpSymbolAndDesc5", "différent de (!=)"},
    {"twoMeasOpSymbolAndDesc6", "postérieur (>)"},
    {"twoMeasOpSymbolAndDesc7", "antérieur (<)"},
    {"twoMeasOpSymbolAndDesc8", "égal ou postérieur (>=)"},
    {"twoMeasOpSymbolAndDesc9", "égal ou antérieur (<=)"},
    {"strMeasure1", "Indicateur &1 : "},
    {"COSTS", "Indicateur &2 : "},
    {"twoMeasNumOffset", "Offse&t : "},
    {"introTwoMeasNumDlg", "Renvoie les membres de la dimension en comparant les valeurs de données d'un indicateur aux valeurs de données d'un autre indicateur."},
    {"twoMeasNumOp0", "+"},
    {"twoMeasNumOp1", "-"},
    {"twoMeasNumOp2", "*"},
    {"twoMeasNumOp3", "/"},

    // TWOMEASNUMRANGE CONDITION
    {"orderTwoMeasNumRange", "{SALES} {WITHIN} {15} de {COSTS}"},
    {"twoMeasNumRangeOp0", "inclus dans"},
    {"twoMeasNumRangeOp1", "non inclus dans"},
    {"twoMeasNumRangePercent", "%"},
    {"WITHIN", "&Opérateur : "},
    {"15", "Pla&ge :"},
    {"introTwoMeasNumRangeDlg", "Renvoie les membres de la dimension selon que les valeurs de données d'un indicateur se trouvent ou non à l'intérieur d'une plage de valeurs de données spécifique d'un autre indicateur."},
    {"RANGE", "plage"},

    // ALL CONDITION
    {"orderAll","{BRANDS}"},
    {"introAllDlg","Renvoie tous les membres de la dimension à un ou plusieurs niveaux de la hiérarchie."},

    // ATTRIBUTE CONDITION
    {"orderAttribute","{COLOR} {=} {RED}"},
    {"attributeOpSymbol0", "="},
    {"attributeOpSymbol1", "!="},
    {"attributeOpSymbolAndDesc0", "égal à (=)"},
    {"attributeOpSymbolAndDesc1", "différent de (!=)"},
    {"COLOR","A&ttribut : "},
    {"=", "&Opérateur : "},
    {"RED", "&Valeur : "},
    {"attributeMembersLabel","&Valeurs d''attribut ''{0}'' :"},
    {"selectValue", "Sélectionner une valeur"},
    {"selectValues", "Sélectionner des valeurs"},
    {"introAttributeDlg","Renvoie les membres de la dimension qui partagent une valeur d'attribut particulière, par exemple couleur ou taille."},

    // RANGE CONDITION
    {"orderRange", "De {JAN 99} à {APRIL 99}"},
    {"JAN 99", "&Début : "},
    {"APRIL 99", "&Fin : "},
    {"introRangeDlg", "Renvoie une plage de membres de dimension à un niveau particulier d'une hiérarchie."},

    // FIRSTLAST CONDITION
    {"orderFirstLast", "{LAST} {3} {BRANDS}"},
    {"firstLastType0", "Premier"},
    {"firstLastType1", "Dernier"},
    {"LAST", "&Premier/dernier : "},
    {"3", "&Nombre :"},
    {"BRANDS", "&Niveau/Hiérarchie :"},
    {"introFirstLastDlg", "Renvoie un nombre spécifique de premiers ou derniers membres d'une dimension, à un ou plusieurs niveaux de la hiérarchie."},

    // RANGETIME CONDITION
    {"orderRangeTime", "{6} {MONTHS} {STARTING WITH} {FEB 99}"},
    {"rangeTimeOp0", "commençant par"},
    {"rangeTimeOp1", "se terminant par"},
    {"rangeTimeOp2", "avant"},
    {"rangeTimeOp3", "après"},
    {"6", "&Nombre :"},
    {"MONTHS", "&Type de période :"},
    {"STARTING WITH", "&Opérateur : "},
    {"FEB 99", "&Période : "},
    {"introRangeTimeDlg", "Renvoie un nombre spécifique de membres de dimension qui tombent dans une période déterminée."},

    // MATCH CONDITION
    {"orderMatch", "Nom {CONTAINS} {ABC}"},
    {"matchOp0", "contient"},
    {"matchOp1", "commence par"},
    {"matchOp2", "se termine par"},
    {"matchOp3", "correspond"},
    {"matchOp4", "ne correspond pas"},

    {"matchText", "abc"},
    {"CONTAINS", "&Opérateur : "},
    {"ABC", "&Texte : "},
    {"introMatchDlg", "Renvoie les membres de la dimension dont les noms contiennent, commencent par, se terminent par ou correspondent exactement à la chaîne de caractères indiquée."},

    // Match Condition labels
    {"strAny", "Tout libellé"},
    {"strValue", "ID du membre"},
    {"strLongLabels", "Libellés longs"},
    {"strMediumLabels", "Libellés de longueur moyenne"},
    {"strShortLabels", "Libellés abrégés"},
    {"strUse", "&Correspondent au texte de :"},
    {"strMatchCase", "Respecter la &casse"},

    // FAMILY CONDITION
    {"orderFamily", "{CHILDREN} de {TV}"},
    {"familyOp0", "Enfants"},
    {"familyOp1", "Parent"},
    {"familyOp2", "Frères et soeurs"},
    {"familyOp3", "Ancêtres"},
    {"familyOp4", "Descendants"},
    {"familyOp5", "Premiers ancêtres"},
    {"familyOp6", "Derniers descendants"},
    {"CHILDREN", "&Relation : "},
    {"TV", "&Membre : "},
    {"introFamilyDlg", "Renvoie les membres de la dimension ayant un lien de parenté avec un autre membre de la dimension."},

    // FAMILYLEVEL CONDITION
    {"orderFamilyLevel", "{BRANDS} de {TV}"},
    {"introFamilyLevelDlg", "Renvoie les membres de dimension ayant une relation de niveau avec un autre membre de dimension."},

    // Subselection strings
    {"strCurrentSelection", "Sélection en cours"},
    {"strInclude", "&Inclure {0}"},

    // SORTCONDITION
    {"orderSortCondition", "{AMOUNT SOLD} {ASCENDING}"},
    {"longOrderSortCondition", "Trier par {STEP} ({HIERARCHY})"},

    {"sortDirAscending", "Croissant"},
    {"sortDirDescending", "Décroissant"},
    {"sortDirAZ", "A à Z"},
    {"sortDirZA", "Z à A"},
    {"sortDirEarliestLatest", "Du premier au dernier"},
    {"sortDirLatestEarliest", "Du dernier au premier"},
    {"sortByNameFormat", "{0} nom"},
    {"sortByTimeSequence", "Séquence de temps"},
    {"sortEditDlgTitle","Modifier critère de tri"},
    {"AMOUNT SOLD", "&Trier par :"},
    {"ASCENDING", "&Ordre :"},
    {"FOR: JAN99", " "},
    {"introCondSortDlg", "Trie les membres de la dimension par ordre alphabétique ou à l'aide d'un critère de tri spécifique, par exemple un Indicateur."},

    // Member sort
    {"orderMemberSortCondition", "Placer {TV} {BEFORE} {VCR}"},
    {"moveType0", "premier"},
    {"moveType1", "dernier"},
    {"moveType2", "avant"},
    {"moveType3", "après"},
    {"memberSortEditDlgTitle", "Modifier le déplacement"},
    {"TV", "&Membre :"},
    {"BEFORE", "&Position :"},
    {"VCR", "M&embre :"},
    {"Select members","Sélectionner les membres"},
    {"introMemberSortDlg", "Trie les membres d'une dimension en déplaçant un membre par rapport à un autre."},

    {"CONFIRM_REPLACE_HIERARCHY","Une seule hiérarchie est autorisée dans chaque dimension. Voulez-vous remplacer la hiérarchie \"{0}\" par la hiérarchie \"{1}\" ?"},
    {"CONFIRM_SWITCH_HIERARCHY","Certaines étapes d'interrogation ne sont pas compatibles avec la hiérarchie sélectionnée. Ces étapes seront désactivées. Etes-vous certain de vouloir modifier la hiérarchie ?"},
    {"CONFIRM_SWITCH_HIERARCHY_NO_STEPS","Certaines étapes de l'interrogation ne sont pas compatibles avec la hiérarchie sélectionnée. Ces étapes seront désactivées, de sorte qu'aucune étape ne sera activée. Si vous n'activez pas d'autres étapes, l'étape par défaut sera appliquée. Etes-vous certain de vouloir modifier la hiérarchie ?"},

    // Error messages
    {"ERROR_CALCULATION_HIERARCHY_CONFLICTS_WITH_DIMENSION_HIERARCHY","Le calcul ''{0}'' ne peut pas être ajouté à l''interrogation car il n''est pas compatible avec la hiérarchie ''{1}'' sélectionnée."},
    {"ERROR_DIMENSION_HIERARCHY_CONFLICTS_WITH_CALCULATION_HIERARCHY","La hiérarchie ''{0}'' ne peut pas être ajoutée à l''interrogation car elle n''est pas compatible avec les calculs sélectionnés."},
    {"ERROR_MULTIPLE_HIERARCHIES","Il n'est pas possible de sélectionner plus d'une hiérarchie par dimension."},

    {"saveSelectionDlgTitle", "Enregistrer la sélection sous"},
    {"New Saved Selection", "Nouvelle sélection enregistrée"},

    // Save Section Panel
    {"Options:", "Options :"},
    {"Save steps", "Enregi&strer les étapes"},
    {"Save steps 2", "Enregistrer les ét&apes"},
    {"Save members", "Enregistrer les &membres"},
    {"Edit Saved Selection", "Modifier une sélection enregistrée - {0}"},


    // Welcome panel
    {"WelcomePanelHeader", "Cet assistant vous permet d'indiquer le contenu et de définir la mise en page d'une vue en exécutant les étapes suivantes."},
    {"WelcomePanelFirstRow", "1. Sélectionnez les indicateurs et les dimensions à inclure dans la vue."},
    {"WelcomePanelSecondRow", "2. Sélectionnez la mise en page des données et des libellés de la vue."},
    {"WelcomePanelThirdRow", "3. Pour chaque dimension, sélectionnez les membres à inclure dans la vue, en indiquant les noms de ces membres, les conditions permettant de les trouver ou une \"sélection enregistrée\" de membres."},

    // Errors
    {"noRelatedDimensionsError", "Vous ne pouvez pas créer d'interrogation à partir des éléments sélectionnés. Sélectionnez au moins un indicateur et au moins une dimension à partir de laquelle définir l'indicateur."},
    {"unrelatedDimensionError1", "Aucun indicateur de la liste Sélectionné n'est défini par les dimensions suivantes : "},
    {"unrelatedDimensionError2", "Vous ne pouvez pas créer d'interrogation avec les sélections en cours. La dimension indiquée sera automatiquement supprimée de la liste Sélectionné."},
    {"unrelatedDimensionsError2", "Vous ne pouvez pas créer d'interrogation avec les sélections en cours. Les dimensions indiquées seront automatiquement supprimées de la liste Sélectionné."},
    {"noJoinPathError","L''élément {0} sélectionné dans l''interrogation présente une dimensionnalité incompatible. Ajoutez ou enlevez {0} avant de continuer."},
    {"dimensionStepError1", "Vous n'avez effectué aucune sélection pour la dimension suivante :"},
    {"dimensionStepError2", "Cliquez sur OK pour accepter les sélections par défaut pour cette dimension."},
    {"dimensionsStepError1", "Vous n'avez effectué aucune sélection pour les dimensions suivantes :"},
    {"dimensionsStepError2", "Cliquez sur OK pour accepter les sélections par défaut pour ces dimensions."},
    {"DIMENSION_PANEL_INSERT_DEFAULT", "Vous n''avez effectué aucune sélection pour la dimension ''{0}''. Cliquez sur OK pour accepter l''étape par défaut."},

    {"hideError", "Impossible de masquer ''{0}'' en raison de dépendances au sein de l''interrogation."}
  };

  /**
   * ListResourceBundle builds its key lookup from the pairs returned here, putting them into a map
   * in array order. When a key repeats, the lower row replaces the earlier one. TV appears in both
   * the family and member-sort groups, so lookups of TV return "&Membre :", with no space before
   * the colon, rather than the family label "&Membre : ".
   */
  @Override
  public Object[][] getContents()
  {
    // Returns the shared static array itself, not a copy, so every instance of this bundle reads
    // the same rows.
    return resources;
  }
}
