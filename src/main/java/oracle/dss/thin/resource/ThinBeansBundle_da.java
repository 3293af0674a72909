/*
 * Supplies the Danish user-interface texts for the thin beans as fixed key/value pairs that Java's
 * ResourceBundle machinery looks up by key. The class holds no logic of its own: a single static
 * two-column array carries every string, and getContents hands that array to ListResourceBundle.
 * ListResourceBundle reads the array once, on the first key lookup, and builds its own map from
 * it. Many values are patterns with numbered placeholders such as {0} and {1}, which callers fill
 * in with names, counts or nested error messages. Some keys are plain codes such as 19000, whose
 * texts are error messages.
 */
package oracle.dss.thin.resource;

import java.util.ListResourceBundle;

// Danish resource table for the thin beans, returned to the bundle lookup by getContents.
public class ThinBeansBundle_da extends ListResourceBundle
{
  /**
   * Each row is one {key, value} pair, and every key and value must be non-null, since
   * ListResourceBundle rejects nulls when it builds its map. Where a key appears twice, as
   * graphTypeDesc and gc_None do, the row further down replaces the earlier one in that map. So
   * graphTypeDesc resolves to "Diagramtype", not to the earlier text. Placeholders are numbered
   * from zero. Patterns such as ''{0}'' use the java.text.MessageFormat rule that a doubled
   * apostrophe prints one apostrophe, so the doubling has to stay if a text is passed through
   * MessageFormat. Keys missing here fall back to the parent bundles that ResourceBundle.getBundle
   * chains behind this locale.
   */
  static final Object[][] resources = {
    //
    // Button descriptions
    //
    {"go",                "Start"},
    {"goWithAccessKey",   "S&tart"},
    {"cancelDesc",       "Annull\u00e9r"},
    {"applyDesc",        "Anvend"},
    {"accessFormat",     "{0}: Adgangsn\u00f8gle = {1}"},
    {"pageDesc",         "Skift side"},
    {"searchDesc",       "Initi\u00e9r s\u00f8gning"},
    {"filterTypeDesc",  "Skift vist objekttype"},
    {"viewTypeDesc",    "Skift view-type"},
    {"rotateDesc",      "Skift layout"},
    {"layoutMeasureDesc","Skift m\u00e5lingslayout"},
    {"favoriteDesc",     "Anvend favorit"},
    {"savedSelectionDesc", "Anvend gemt valg"},
    {"sortDesc",          "Anvend sortering"},
    {"findMemberSearchDesc","S\u00f8g efter medlemmer"},
    {"findMemberCancelDesc","Annull\u00e9r s\u00f8gning efter medlemmer"},
    {"findMemberSelectDesc","V\u00e6lg medlem"},
    {"selectFolderDesc",      "V\u00e6lg mappe"},
    {"formatOptionDesc",      "Format\u00e9r beregning"},  
    {"formatDesc",        "Anvend format"},
    {"graphTypeDesc", "\u00c6ndr diagramtype"},
    {"graphSizeDesc", "\u00c6ndr diagramst\u00f8rrelse"},
    {"graphSizeDesc", "\u00c6ndr diagramst\u00f8rrelse"},
  
    //
    // OK and Cancel commands in Wizard
    //
    {"wizardPageTitle", "{0}: {1}"},
    {"finishWizard",       "U&df\u00f8r"},
    {"cancelWizardDesc", "Annull\u00e9r"},
    {"finishWizardDesc", "Udf\u00f8r"},
    //
    //Fake LOV container texts
    //
    {"FakeLOVPageTitle",  "LOVContainer - LOV er ikke sat."},
    {"FakeLOVPageStatus",  "Denne dialogboks viser en LOV (Liste over v\u00e6rdier)."},
     //
     // ExplorerDetail
     //
     {"view",                "Vis"},
     {"rootName",            "BI Beans-katalog"},
     {"allTypes",           "Alle objekter"},
     {"typeFolder",         "Kun mapper"},
     {"typeCrosstab",       "Krydstabuleringer"},
     {"typeTable",          "Tabeller"},
     {"typeGraph",          "Diagrammer"},
     {"typeCalculation",    "Beregninger"},
     {"typeSelection",      "Valg"},
     {"typeShortcut",       "Genvej"},
     {"typeWorkbook",       "Projektmapper"},
     {"typeWorksheet",      "Projektark"},
     {"typeQuery",          "Foresp\u00f8rgsler"},
     {"typeMIME",           "MIME'er"},
     {"typeConnection",     "Forbindelser"},
     {"typeDataCache",      "Data-caches"},
     {"typeDataviewCache",  "Data-view-caches"},
     {"typeDimension",      "Dimensioner"},
     {"typeMeasure",        "M\u00e5linger"},
   
     //
     // Thin Bean Type Common Values
     //
     {"thinYes",            "&Ja"},
     {"thinYesDesc",        "Ja"},
     {"thinNo",             "&Nej"},
     {"thinNoDesc",         "Nej"},
     {"thinApply",          "A&nvend"},
     {"thinApplyDesc",      "Anvend"},
     {"thinCancel",         "&Annull\u00e9r"},
     {"thinCancelDesc",     "Annull\u00e9r"},
     {"thinOK",             "OK"},
     {"thinOKDesc",         "OK"},
     {"thinContinue",       "&Forts\u00e6t"},
     {"thinContinueDesc",   "Forts\u00e6t"},
     {"thinBack",           "Tilba&ge"},
     {"thinBackDesc",       "Tilbage"},
     {"thinFinish",         "U&df\u00f8r"},
     {"thinFinishDesc",     "Udf\u00f8r"},
   
     //
     // Thin Message Bean common values
     //
     {"thinError",          "Fejl"},
     {"thinWarning",        "Advarsel"},
     {"thinInformation",    "Oplysninger"},
     {"thinConfirmation",   "Bekr\u00e6ftelse"},
   
     // 
     // SaveFolderDialog
     //
     {"clickOnFolder", "Klik p\u00e5 mappe for at f\u00e5 vist indhold."},
     {"chooseFolder",      "V\u00e6lg mappe, som du vil gemme viewet i."},
     {"name",               "Navn"},
     {"type",               "Type"},
     {"modified",           "\u00c6ndret"},
     {"modifiedBy",         "\u00c6ndret af"},
     {"description",        "Beskrivelse"},
     {"noItems",            "Ingen elementer blev fundet."},
     //
     // ExplorerDialog banner texts
     //
     {"selectionPrompt",   "V\u00e6lg objekt og ..."},
   
     //
     // top side bar commands
     //
     {"open",                "\u00c5bn"},
     {"delete",              "Slet"},
     {"copy",                "Kopi\u00e9r"},
     {"createShortcut",      "Opret genvej"},
     {"properties",          "Egenskaber"},
     {"propertiesTitle",     "{0}: ''{1}'' Egenskaber"},
     {"propertiesCreateFolderInstr", "Angiv et navn til samt detaljer og privilegier for den nye mappe, og klik derefter p\u00e5 Anvend."},
     {"propertiesInstr", "Angiv eller opdat\u00e9r egenskaber for ''{0}'', og klik derefter p\u00e5 Anvend."},
                          
     //
     // Explorer detail area table description
     //
     {"expDetailTableDesc",  "I denne tabel vises indeholdet af den aktuelle mappe"},
   
     //
     // Save Folder
     //
     {"objectExists",              "Der findes allerede et objekt med dette navn. V\u00e6lg et andet navn."},
     {"saveFolderTitle",              "V\u00e6lg mappe"},
     {"saveFolderTitleWithProcess",              "{0}: V\u00e6lg mappe"},
     {"saveFolderInstr",      "\u00c5bn den mappe, som du vil gemme ''{0}'' i, og klik derefter p\u00e5 Anvend."},
     {"moveTitleFormat",        "Flyt {0}: ''{1}''"},
     {"copyTitleFormat",        "Kopi\u00e9r {0}: ''{1}''"},
     {"moveInstrFormat",      "\u00c5bn den mappe, som du vil flytte ''{0}'' til, og klik derefter p\u00e5 Anvend."},
     {"copyInstrFormat",      "\u00c5bn den mappe, som du vil kopiere ''{0}'' til, og klik derefter p\u00e5 Anvend."},
   
     //
     // Names of copy and shortcut default names
     //
     {"copyOf",         "Kopi af {0}"},
     {"copy2Of",        "Kopi ({0}) af {1}"},
     {"shortcutTo",     "Genvej til {0}"},
     {"shortcut2To",    "Genvej ({0}) til {1}"},
     {"createFolder",    "Opret mappe"},
     {"createPres",    "Opret pr\u00e6sentation"},
     {"newFolder",    "Opret mappe"},
   
     //
     // Folder Title Format for move and copy banners
     //
     {"folderTitleCopyFormat",   "Kopi\u00e9r til ''{0}''"},
     {"folderTitleCopyRootFormat",   "Kopi\u00e9r til {0}"},
     {"folderTitleMoveFormat",   "Flyt til ''{0}''"},
     {"folderTitleMoveRootFormat",   "Flyt til {0}"},
     {"folderTitle",              "''{0}''"},
     {"folderTitleRoot",              "{0}"},
   
     //
     // Exception Error Message Formats
     //
     {"moveFailedSimpleFormat",    "Kan ikke flytte ''{0}''. {1}"},
     {"copyFailedSimpleFormat",    "Kan ikke kopiere ''{0}''. {1}"},
     {"deleteFailedSimpleFormat",  "Kan ikke slette ''{0}''. {1}"},
     {"refreshFailedFormat",  "Kan ikke opfriske mappeindhold. {0}"},
     {"createFolderFailedFormat",  "Kan ikke oprette mappe i ''{0}''. {1}"},
     {"cannotOpenFormat", "Kan ikke \u00e5bne ''{0}''. {1}"},
     {"propertiesFailedFormat", "Kan ikke vise ''{0}''-egenskaber. {1}"},
     {"searchFailedFormat", "Kan ikke s\u00f8ge. {0}"},
     {"sortFailedFormat", "Kan ikke sortere. {0}"},
     {"createShortcutFailedFormat",  "Kan ikke oprette genvej til ''{0}''. {1}"},
   

     //
     // Exception Explorer Message Formats
     //
     {"deleteFailedFormat",  "Kunne ikke slette ''{0}''. {1}"},
     {"moveFailedFormat",    "Kunne ikke flytte ''{0}'' til mappen ''{1}''. {2}"},
     {"moveFailedFormatRoot",  "Kunne ikke flytte ''{0}'' til mappen {1}. {2}"},
     {"copyFailedFormat",    "Kunne ikke kopiere ''{0}'' til mappen ''{1}''. {2}"},
     {"copyFailedFormatRoot",  "Kunne ikke kopiere ''{0}'' til mappen {1}. {2}"},
   
     //
     // Folder Delete confirmation
     //
     {"confirmDeleteInstr",    "Er du sikker p\u00e5, at du vil slette ''{0}''?"},
     {"confirmFolderDeleteInstr",    "Er du sikker p\u00e5, at du vil slette mappen ''{0}'' og al dens indhold?"},
     {"confirmDelete",    "Bekr\u00e6ft sletning af objekt"},
     {"confirmFolderDelete",    "Bekr\u00e6ft sletning af mappe"},
   
     //
     // Folder Copy, Move and rename confirmation
     //
     {"confirmOverwriteFormat",   "''{0}'' findes allerede. Vil du erstatte den? "},
     {"confirmFolderOverwriteFormat",   "''{0}'' findes allerede. Hvis du erstatter mappen, slettes b\u00e5de den og al indholdet. Vil du erstatte den? "},
     {"overwriteFolderWithObjectIllegal",  "Der findes allerede en mappe med det samme navn. Kan ikke overskrive en mappe med et objekt."},
     {"overwriteObjectWithFolderIllegal",  "Der findes allerede et objekt med det samme navn. Kan ikke overskrive et objekt med en mappe."},
     {"fakeExplorerDialogPageStatus",  "ExplorerDialog-instruktionstekst vises her."},
     {"fakeExplorerDialogPageTitle",  "ExplorerDialog-titel vises her."},
     {"fakeExplorerDialogContent",  "ExplorerDialog-indhold vises her."},
     
     //
     // ExplorerTree
     //
     {"explorerOpenShortDesc",              "\u00c5bn {0} : ''{1}''"},
     {"explorerLocationShortDesc",             "\u00c5bn mappe: ''{0}''"},
     {"explorerEventColumnShortDesc",     "{0} : ''{1}''"},
     {"explorerDisabledEventColumnShortDesc",     "{0} deaktiveret: ''{1}''"},
     {"explorerDeleteColumnShortDesc",            "Slet ''{0}''"},
     {"explorerDisabledDeleteColumnShortDesc",    "Slet ''{0}'' er deaktiveret p\u00e5 grund af utilstr\u00e6kkelige privilegier"},
     {"explorerCopyColumnShortDesc",            "Kopi\u00e9r ''{0}''"},
     {"explorerDisabledCopyColumnShortDesc",    "Kopi\u00e9r ''{0}'' er deaktiveret p\u00e5 grund af utilstr\u00e6kkelige privilegier"},
     {"explorerMoveColumnShortDesc",            "Flyt ''{0}''"},
     {"explorerDisabledMoveColumnShortDesc",    "Flyt ''{0}'' er deaktiveret p\u00e5 grund af utilstr\u00e6kkelige privilegier"},
     {"explorerCreateShortcutColumnShortDesc",            "Opret genvej ''{0}''"},
     {"explorerDisabledCreateShortcutColumnShortDesc",    "Opret genvej ''{0}'' er deaktiveret p\u00e5 grund af utilstr\u00e6kkelige privilegier"},
     {"explorerPropertiesColumnShortDesc",            "Egenskaber for ''{0}''"},
     {"explorerDisabledPropertiesColumnShortDesc",    "Egenskaber for ''{0}'' er deaktiveret p\u00e5 grund af utilstr\u00e6kkelige privilegier"},
     
     //
     // Properties page and privileges page
     //
     {"privileges",                   "Privilegier"},
     {"showPrivileges",               "Vis privilegier"},
     {"hidePrivileges",                "Skjul privilegier"},
     {"usersRoles",               "Brugere/roller"},
     {"privilegesTable",   "I denne tabel vises de aktuelle objekters brugere/roller og deres tilknyttede privilegier."},
     {"user",                      "Bruger"},
     {"users",                      "Brugere"},
     {"role",                      "Rolle"},
     {"roles",                      "Roller"},
     {"display",                      "Vis"},
     {"removeEntry",                  "Fjern indtastning"},
     {"list",                         "Vis"},
     {"read",                         "L\u00e6s"},
     {"addFolder",                    "Tilf\u00f8j mappe"},
     {"write",                        "Skriv"},
     {"fullControl",                  "Fuld kontrol"},
     {"updateSubfolderPrivileges",    "Opdat\u00e9r privilegier for undermapper"},
     {"updateChildObjectPrivileges",    "Opdat\u00e9r privilegier for underordnede objekter"},
     {"addUsersRoles",                    "Tilf\u00f8j brugere/roller"},
     {"addUsersRolesTitle",               "F\u00f8j brugere/roller til {0}: ''{1}''"},
     {"addUsersRolesRootTitle",           "F\u00f8j brugere/roller til mappe"},
     {"addUsers",                    "Brugere"},
     {"addRoles",                    "Roller"},
     {"addUsersRolesIntro",               "V\u00e6lg den privilegietype, der skal tildeles, v\u00e6lg de brugere/roller, som du vil tilf\u00f8je, og tryk p\u00e5 Anvend."},
     {"addUsersIntro",               "V\u00e6lg de brugere, som du vil tilf\u00f8je, ved at flytte dem fra listen Tilg\u00e6ngelige til listen Valgte. Brugere med eksisterende privilegier vises ikke p\u00e5 listen Tilg\u00e6ngelige."},
     {"addRolesIntro",               "V\u00e6lg de roller, som du vil tilf\u00f8je, ved at flytte dem fra listen Tilg\u00e6ngelig til listen Valgte. Roller med eksisterende privilegier vises ikke p\u00e5 listen Tilg\u00e6ngelige."},
     {"availableUsers",               "Tilg\u00e6ngelige brugere"},
     {"selectedUsers",              "Valgte brugere"},
     {"availableRoles",              "Tilg\u00e6ngelige roller"},
     {"selectedRoles",              "Valgte roller"},
     {"privilege",             "Privilegier"},
     {"usersRolesPrivilege",             "Privilegium"},
     {"usersRolesPrivilegeIntro",  "V\u00e6lg det privilegium, som du vil tildele. Privilegier p\u00e5 h\u00f8jere niveauer inkluderer altid privilegier p\u00e5 lavere niveauer. Privilegiet ''skriv'' omfatter f.eks. altid privilegierne ''tilf\u00f8j mappe'', ''l\u00e6s'' og ''vis''."},
   
     //
     // SearchDetail
     //
     {"searchResults",    "S\u00f8geresultater"},
     {"search",           "S\u00f8g"},
     {"searchBy",         "S\u00f8g efter"},
     {"resultFormat",     "Resultater: {0} Indeholder ''{1}''"},
     {"resultFormat1",     "S\u00f8geresultater: ''{0}''"},
     {"location",         "Lokation"},
     {"keywords",         "S\u00f8geord"},
     {"createdBy",        "Oprettet af"},
     {"creationDate",     "Oprettelsesdato"},
     {"shortcutTargetType",   "Genvejsdestinationstype"},
     {"shortcutTarget",   "Genvejsdestination"},
     {"shortcutTargetNull",   "< Findes ikke >"},
     {"expSearchTableDesc",   "I denne tabel vises listen over de elementer, der opfylder s\u00f8gekriterierne"},
   
     //
     // SaveAs
     //
     {"saveAs",    "Gem som"},
     {"saveAsTooltip",    "Gem som: {0}"},
     {"saveAsIntro",    "Angiv et navn, en beskrivelse, n\u00f8gleord og en lokation for {0}."},
     {"save",    "&Gem"},
     {"saveDesc",    "Gem"},
     {"saveIn",    "Gem i"},
     {"folder",    "Mappe"},
     {"favoriteShortcut",    "Tilf\u00f8j genvej til foretrukne"},
     {"savedSelectionShortcut",    "F\u00f8j genvej til gemte valg"},
   
     //
     // Commonly used Texts
     //
     {"requiredField",    "Angiver obligatorisk felt."},
     {"enterName",    "Indtast et navn."},
     {"renameFailedAlreadyExists", "Kan ikke omd\u00f8be {0}: Der findes allerede et objekt med det navn, som du har angivet. Angiv et andet navn."},
     {"createFolderFailedAlreadyExists", "Kan ikke oprette {0}: Der findes allerede en mappe eller et objekt med det navn, som du har angivet. Angiv et andet navn."},
     {"invalidName",    "Navnet er ugyldigt."},
     {"invalidLocation",    "Lokationen er ugyldig."},
     {"nameIllegal", "Et navn kan ikke indeholde f\u00f8lgende ugyldige tegn (/, \\, *, ?, :, \", <, >, |)."},
     {"locationIllegal", "En lokation kan ikke indeholde f\u00f8lgende ugyldige tegn (\\, *, ?, :, \", <, >, |)."},
     {"locationDoesNotExist",    "Lokationen findes ikke. Indtast eller v\u00e6lg en gyldig lokation."},
     {"cannotOverrideName",    "Der findes allerede et objekt med det navn, som du har angivet, og det kan ikke overskrives. Angiv et andet navn."},
     {"cannotOverrideOlapName",    "Der findes allerede et skrivebeskyttet OLAP-objekt med navnet {0}, og det kan ikke overskrives. Angiv et andet navn."},
     {"circularReference",    "Kan ikke gemme beregningen med navnet {0}, da dette navn p.t. bruges i selve beregningen."},
     {"noMeasuresAvailable",    "Kan ikke oprette eller redigere beregningen, da foresp\u00f8rgslen ikke indeholder nogen numeriske m\u00e5linger. Redig\u00e9r foresp\u00f8rgslen, s\u00e5 den indeholder numeriske m\u00e5linger."},
     // ErrorDialog
     {"ErrorDialog",    "Fejldialogboks"},
     {"errorTitleText", "Der er opst\u00e5et en applikationsfejl"},
     {"exceptionChain", "Undtagelsesk\u00e6de"},
     {"stackTrace", "Stak-trace"},
     {"ErrorDialogPreview", "Undtagelsesk\u00e6den vises i dette afsnit."},
   
     
     // Save Dialog
     {"rootDisplayName",    "BI Beans-katalog"},
     {"folderInfo",   "Klik p\u00e5 den mappe, som du vil gemme view'et i"},
     {"confirmation", "Bekr\u00e6ftelse"},
     {"saveConfirmFormat",    "Er du sikker p\u00e5, at du vil gemme de \u00e6ndringer, som du har foretaget af ''{0}''? "},
     {"saveOverwriteFormat",    "''{0}'' findes allerede. Vil du erstatte den? "},
   
     {":",    ":"},
     {"null", "<NULL>"},
     {"PageItems", "Sideelementer"},
     {"InvalidPageItemsSelected", "Valgt kombination af sideelementer findes ikke. Viser t\u00e6tteste kombination."},
     {"InvalidMove", "Ugyldig flytteoperation. P\u00e5 grund af datakildebegr\u00e6nsninger blev den anmodede operation forhindret."},
     {"InvalidSwap", "Ugyldig udskiftningsoperation. P\u00e5 grund af datakildebegr\u00e6nsninger blev den anmodede operation forhindret."},
   
     // Dataview Bean
     {"tools",    "V\u00e6rkt\u00f8jer"},
     {"none",    "Ingen"},
     {"hideTools",    "Skjul v\u00e6rkt\u00f8jer"},
     {"showTools",    "Vis v\u00e6rkt\u00f8jer"},
   
     // View type tool
     {"viewType",    "Vis"},
     {"viewTypeAdvanced",    "Mere..."},
     {"crosstab",    "Krydstabulering"},
     {"table",    "Tabel"},
     {"graph",    "Diagram"},
     {"graphTypeDesc",    "Diagramtype"},
     {"graphSubtypeDesc",    "Diagramundertype"},
   
     // Rotate type tool
     {"rotate",    "Layout"},
     {"rotateAdvanced",         "Mere..."},
     {"move",               "Flyt"},
     {"swap",               "Udskift"},
     {"layoutActionDesc",      "Flyt"},
     {"layoutSourceDesc",      "Kilde"},
     {"layoutTargetDesc",      "Destination"},
   
     // Graph tool
     {"graphTool",    "Diagram"},
     {"graphToolAdvanced",    "Mere..."},
     {"graphToolType",    "Type"},
   
     // format tool
     {"format",    "Format\u00e9r"},
     {"Number (99)",     "99"},
     {"Currency ($99.99)",    "$99.99"},
     {"Percent (99%)",     "99%"},
   
     // color picker
     {"ColorPicker", "Farvev\u00e6lger"},
     {"ApplyFontColor", "Anvend skriftfarve"},
     {"ApplyBackgroundColor", "Anvend baggrundsfarve"},
   
     // format grid
     {"fm_NoColorSelected", "Ingen farve er valgt"},
     {"NewConditionalFormat",    "Opret betinget format"},
     {"stoplight",         "Trafiklys"},
     {"fm_stoplightTips",  "Acceptabelt omr\u00e5de ligger mellem uacceptable og \u00f8nskede v\u00e6rdier."},
     {"fm_stoplightChoice",  "Format\u00e9r"},
   
     {"fm_SelectedCells",    "Valgte celler"},
     {"fm_EntireCrosstab",   "Alle dataceller"},
     {"fm_separator",  "-----------------------"},
     {"fm_SelectedColumns",    "Valgte datapunkter"},
     {"fm_EntireTable",   "Alle datapunkter"},
   
     {"fm_BadThreshold", "Uacceptabel"},
     {"fm_WarningThreshold",    "Acceptabel"},
     {"fm_GoodThreshold",   "\u00d8nsket"},
     {"fm_BadDesc",    "Uacceptabel - R\u00f8d"},
     {"fm_WarningDesc",    "Acceptabel - Gul"},
     {"fm_GoodDesc",   "\u00d8nsket - Gr\u00f8n"},
   
     // wizard pages
     {"Page 2",    "Side 2"},
     {"Page 3",    "Side 3"},
     {"Page 4",    "Side 4"},
   
     // Folder
     {"Folder",    "Mappe"},
   
     // Subwizard
     {"Presentation",    "Pr\u00e6sentation"},
     {"Crosstab_Title",  "Navn"},
     {"Graph_Title",     "Navn og diagramtype"},
     {"Crosstab_Description", "Angiv et navn til den nye krydstabulering"},
     {"Graph_Description", "Angiv et navn til det nye diagram, og v\u00e6lg en diagramtype"},
   
     // Report
     {"QueryCustomizerContext Error", "Der kan ikke oprettes nogen QueryCustomizerContext!"},
     {"DataviewCustomizerContext Error", "Der kan ikke oprettes nogen DataviewPageContext!"},
     {"UnSupport Type Error", "Ikke-underst\u00f8ttet data-view-type. PresentationBuilder underst\u00f8tter kun ThinGraph og ThinCrosstab"},
     {"DefaultPresentationBuilderTitle", "Redig\u00e9r: {0}"},
     {"DefaultPresentationBuilderNullTitle", "Redig\u00e9r pr\u00e6sentation"},
   
     // ViewOptions in
     {"VIEW_OPTION_FOLDER",  "Mappe"},
     {"VIEW_OPTION_FOLDERDESC",  "V\u00e6lg mappe"},
     {"VIEW_OPTION_SAVE_IN",  "Gem i"},
     {"ERR_VIEWOPTION_NULL_STRING",  "Indtast et navn"},
     {"ERR_VIEWOPTION_INVALIDNAME",  "Navnet er ugyldigt"},
     {"ERR_VIEWOPTION_FOLDER_NOTEXIST", "Lokationen findes ikke. Indtast eller v\u00e6lg en gyldig lokation."},
   
     // labels for generic MD panel in CustomizePresentationAction
   {"r_above",         "Oven over {0}"},
   {"r_below",         "Under {0}"},
   {"r_right",         "Til h\u00f8jre for {0}"},
   {"r_left",          "Til venstre for {0}"},
   {"r_with",          "Med {0}"},
   
   {"r_above_d",       "Over {0} ({1},...)"},
   {"r_below_d",       "Under {0} ({1},...)"},
   {"r_right_d",       "Til h\u00f8jre for {0} ({1},...)"},
   {"r_left_d",        "Til venstre for {0} ({1},...)"},
   {"r_with_d",        "Med {0} ({1},...)"},
   
   {"r_dim",           "{0}"},
   {"r_dim_d",         "{0} ({1},...)"},
   
   //generic layout edges
   {"colEdge",         "Kolonner"},
   {"rowEdge",         "R\u00e6kker"},
   {"pageEdge",        "Sideelementer"},
   {"hiddenEdge",      "Skjult"},
   {"seriesEdge",      "Serier"},
   {"groupsEdge",      "Grupper"},
   {"with_colEdge",    "Med kolonner"},
   {"to_colEdge",      "Til kolonner"},
   {"with_rowEdge",    "Med r\u00e6kker"},
   {"to_rowEdge",      "Til r\u00e6kker"},
   {"with_pageEdge",   "Med sideelementer"},
   {"to_pageEdge",     "Til sideelementer"},
   {"with_hiddenEdge", "Med skjult"},
   {"to_hiddenEdge",   "Til skjult"},
   {"with_seriesEdge", "Med serier"},
   {"to_seriesEdge",   "Til serier"},
   {"with_groupsEdge", "Med grupper"},
   {"to_groupsEdge",   "Til grupper"},
   
   {"gc_showPageItems", "Vis sideelementer"},
   {"ct_showPageItems", "Vis sideelementer"},
   
   //toolbar layout
   {"toolLayout",      "{MOVE}{PRODUCT}{TO ROWS}"},
   
   // 2D graph tips
    {"TIP_AREA_VERT_ABS", "Hvert omr\u00e5de er en serie. En gruppe er et s\u00e6t lodret justerede punkter - et for hver serie."},
    {"TIP_AREA_VERT_ABS_SPLIT2Y", "Hvert omr\u00e5de er en serie. En gruppe er et s\u00e6t lodret justerede punkter - et for hver serie."},
    {"TIP_AREA_VERT_PERCENT", "Hvert omr\u00e5de er en serie. En gruppe er et s\u00e6t lodret justerede punkter - et for hver serie."},
    {"TIP_AREA_VERT_STACK", "Hvert omr\u00e5de er en serie. En gruppe er et s\u00e6t lodret justerede punkter - et for hver serie."},
    {"TIP_AREA_VERT_STACK_SPLIT2Y", "Hvert omr\u00e5de er en serie. En gruppe er et s\u00e6t lodret justerede punkter - et for hver serie."},
    {"TIP_BAR_VERT_CLUST", "S\u00f8jler af samme farve danner en serie. En klynge s\u00f8jler, en af hver farve, danner en gruppe."},
    {"TIP_BAR_VERT_CLUST2Y", "S\u00f8jler af samme farve danner en serie. En klynge s\u00f8jler, en af hver farve, danner en gruppe."},
    {"TIP_BAR_VERT_CLUST_SPLIT2Y", "S\u00f8jler af samme farve danner en serie. En klynge s\u00f8jler, en af hver farve, danner en gruppe."},
    {"TIP_BAR_VERT_PERCENT", "S\u00f8jler af samme farver danner en serie. En stabel s\u00f8jler, en af hver farve, danner en gruppe."},
    {"TIP_BAR_VERT_STACK", "S\u00f8jler af samme farver danner en serie. En stabel s\u00f8jler, en af hver farve, danner en gruppe."},
    {"TIP_BAR_VERT_STACK2Y", "S\u00f8jler af samme farver danner en serie. En stabel s\u00f8jler, en af hver farve, danner en gruppe."},
    {"TIP_BAR_VERT_STACK_SPLIT2Y", "S\u00f8jler af samme farver danner en serie. En stabel s\u00f8jler, en af hver farve, danner en gruppe."},
    {"TIP_LINE_VERT_ABS", "Hver linje er en serie. En gruppe er et s\u00e6t lodret justerede punkter - et for hver serie."},
    {"TIP_LINE_VERT_ABS_2Y", "Hver linje er en serie. En gruppe er et s\u00e6t lodret justerede punkter - et for hver serie."},
    {"TIP_LINE_VERT_ABS_SPLIT2Y", "Hver linje er en serie. En gruppe er et s\u00e6t lodret justerede punkter - et for hver serie."},
    {"TIP_LINE_VERT_PERCENT", "Hver linje er en serie. En gruppe er et s\u00e6t lodret justerede punkter - et for hver serie."},
    {"TIP_LINE_VERT_STACK", "Hver linje er en serie. En gruppe er et s\u00e6t lodret justerede punkter - et for hver serie."},
    {"TIP_LINE_VERT_STACK_2Y", "Hver linje er en serie. En gruppe er et s\u00e6t lodret justerede punkter - et for hver serie."},
    {"TIP_LINE_VERT_STACK_SPLIT2Y", "Hver linje er en serie. En gruppe er et s\u00e6t lodret justerede punkter - et for hver serie."},
    {"TIP_AREA_HORIZ_ABS", "Hvert omr\u00e5de er en serie. En gruppe er et s\u00e6t vandret justerede punkter - et for hver serie."},
    {"TIP_AREA_HORIZ_ABS_SPLIT2Y", "Hvert omr\u00e5de er en serie. En gruppe er et s\u00e6t vandret justerede punkter - et for hver serie."},
    {"TIP_AREA_HORIZ_PERCENT", "Hvert omr\u00e5de er en serie. En gruppe er et s\u00e6t vandret justerede punkter - et for hver serie."},
    {"TIP_AREA_HORIZ_STACK", "Hvert omr\u00e5de er en serie. En gruppe er et s\u00e6t vandret justerede punkter - et for hver serie."},
    {"TIP_AREA_HORIZ_STACK_SPLIT2Y", "Hvert omr\u00e5de er en serie. En gruppe er et s\u00e6t vandret justerede punkter - et for hver serie."},
    {"TIP_BAR_HORIZ_CLUST", "S\u00f8jler af samme farve danner en serie. En klynge s\u00f8jler, en af hver farve, danner en gruppe."},
    {"TIP_BAR_HORIZ_CLUST_2Y", "S\u00f8jler af samme farve danner en serie. En klynge s\u00f8jler, en af hver farve, danner en gruppe."},
    {"TIP_BAR_HORIZ_CLUST_SPLIT2Y", "S\u00f8jler af samme farve danner en serie. En klynge s\u00f8jler, en af hver farve, danner en gruppe."},
    {"TIP_BAR_HORIZ_PERCENT", "S\u00f8jler af samme farver danner en serie. En stabel s\u00f8jler, en af hver farve, danner en gruppe."},
    {"TIP_BAR_HORIZ_STACK", "S\u00f8jler af samme farver danner en serie. En stabel s\u00f8jler, en af hver farve, danner en gruppe."},
    {"TIP_BAR_HORIZ_STACK_2Y", "S\u00f8jler af samme farver danner en serie. En stabel s\u00f8jler, en af hver farve, danner en gruppe."},
    {"TIP_BAR_HORIZ_STACK_SPLIT2Y", "S\u00f8jler af samme farver danner en serie. En stabel s\u00f8jler, en af hver farve, danner en gruppe."},
    {"TIP_LINE_HORIZ_ABS", "Hver linje er en serie. En gruppe er et s\u00e6t vandret justerede punkter - et for hver serie."},
    {"TIP_LINE_HORIZ_ABS_2Y", "Hver linje er en serie. En gruppe er et s\u00e6t vandret justerede punkter - et for hver serie."},
    {"TIP_LINE_HORIZ_ABS_SPLIT2Y", "Hver linje er en serie. En gruppe er et s\u00e6t vandret justerede punkter - et for hver serie."},
    {"TIP_LINE_HORIZ_PERCENT", "Hver linje er en serie. En gruppe er et s\u00e6t vandret justerede punkter - et for hver serie."},
    {"TIP_LINE_HORIZ_STACK", "Hver linje er en serie. En gruppe er et s\u00e6t vandret justerede punkter - et for hver serie."},
    {"TIP_LINE_HORIZ_STACK_2Y", "Hver linje er en serie. En gruppe er et s\u00e6t vandret justerede punkter - et for hver serie."},
    {"TIP_LINE_HORIZ_STACK_SPLIT2Y", "Hver linje er en serie. En gruppe er et s\u00e6t vandret justerede punkter - et for hver serie."},
    {"TIP_PIE", "Hvert udsnit er en serie. Cirklen er \u00e9n gruppe."},
    {"TIP_PIE_MULTI", "Udsnit med den samme farve danner en serie. Hver cirkel er en gruppe."},
    {"TIP_PIE_BAR", "Hvert udsnit er en serie, og stablen af s\u00f8jler viser detaljer for en serie. Hver s\u00f8jle i stablen er en gruppe. "},
    {"TIP_RING", "Hvert udsnit er en serie. Ringen er \u00e9n gruppe."},
    {"TIP_RING_MULTI", "Udsnit med den samme farve danner en serie. Hver ring er en gruppe."},
    {"TIP_RING_BAR", "Hvert udsnit er en serie, og stablen af s\u00f8jler viser detaljer for en serie. Hver s\u00f8jle i stablen er en gruppe."},
    {"TIP_POLAR", "Punkter med den samme farver danner en serie."},
    {"TIP_RADAR_LINE", "Hver linje er en serie. En gruppe er et s\u00e6t punkter, der er justeret p\u00e5 en radius  - et for hver serie."},
    {"TIP_SCATTER", "Punkter med den samme farver danner en serie."},
    {"TIP_SCATTER_2Y", "Punkter med den samme farve danner en serie. "},
    {"TIP_BUBBLE", "Bobler med den samme farve danner en serie. "},
    {"TIP_BUBBLE_2Y", "Bobler med den samme farve danner en serie. "},
    {"TIP_STOCK_HILO_CLOSE", "Aktier h\u00f8rer til serie. Tidspunkt h\u00f8rer til grupper. Angiv m\u00e5linger for h\u00f8j og lav v\u00e6rdi samt slutv\u00e6rdi."},
    {"TIP_STOCK_HILO_CLOSE_VOLUME", "Aktier h\u00f8rer til serie. Tidspunkt h\u00f8rer til grupper. Angiv m\u00e5linger for h\u00f8j og lav v\u00e6rdi, slutv\u00e6rdi samt oms\u00e6tning."},
    {"TIP_STOCK_OPEN_HILO_CLOSE", "Aktier h\u00f8rer til serie. Tidspunkt h\u00f8rer til grupper. Angiv m\u00e5linger for \u00e5bningsv\u00e6rdi, h\u00f8j og lav v\u00e6rdi samt slutv\u00e6rdi."},
    {"TIP_STOCK_OPEN_HILO_CLOSE_VOLUME", "Aktier h\u00f8rer til serie. Tidspunkt h\u00f8rer til grupper. Angiv m\u00e5linger for \u00e5bningsv\u00e6rdi, h\u00f8j og lav v\u00e6rdi, slutv\u00e6rdi samt oms\u00e6tning."},
    {"TIP_STOCK_VOLUME", "Aktier h\u00f8rer til serie. Tidspunkt h\u00f8rer til grupper. Angiv m\u00e5linger for \u00e5bningsv\u00e6rdi, h\u00f8j og lav v\u00e6rdi, slutv\u00e6rdi samt oms\u00e6tning."},
    {"TIP_STOCK_CANDLE", "Aktier h\u00f8rer til serie. Tidspunkt h\u00f8rer til grupper. Angiv m\u00e5linger for h\u00f8j og lav v\u00e6rdi."},
    {"TIP_STOCK_CANDLE_VOLUME", "Aktier h\u00f8rer til serie. Tidspunkt h\u00f8rer til grupper. Angiv m\u00e5linger for h\u00f8j og lav v\u00e6rdi samt oms\u00e6tning."},
    {"TIP_STOCK_OHLC_CANDLE", "Aktier h\u00f8rer til serie. Tidspunkt h\u00f8rer til grupper. Angiv m\u00e5linger for \u00e5bningsv\u00e6rdi, h\u00f8j og lav v\u00e6rdi samt slutv\u00e6rdi."},
    {"TIP_STOCK_OHLC_CANDLE_VOLUME", "Aktier h\u00f8rer til serie. Tidspunkt h\u00f8rer til grupper. Angiv m\u00e5linger for \u00e5bningsv\u00e6rdi, h\u00f8j og lav v\u00e6rdi, slutv\u00e6rdi samt oms\u00e6tning."},
    {"TIP_THREED_BAR", "S\u00f8jler med den samme farver danner en serie. En r\u00e6kke s\u00f8jler, en af hver farve, danner en gruppe."},
    {"TIP_THREED_CUBE", "Terninger med den samme farve danner en serie. En r\u00e6kke terninger, en for hver farve, danner en gruppe."},
    {"TIP_THREED_AREA_SERIES", "Hvert omr\u00e5de danner en serie. Justerede v\u00e6rdier for hver farve danner en gruppe."},
    {"TIP_THREED_RIBBON_SERIES", "Hvert b\u00e5nd danner en serie. Justerede v\u00e6rdier i hver farve danner en gruppe."},
    {"TIP_THREED_SURFACE", "V\u00e6rdier, der er justeret med labels langs den venstre kant, danner serier. V\u00e6rdier, der er justeret med labels langs den h\u00f8jre kant, danner grupper."},
    {"TIP_COMBO", "Omr\u00e5der, linjer eller s\u00f8jler med samme farve udg\u00f8r serier. En gruppe er et s\u00e6t lodret justerede punkter - et for hver serie."},
    {"TIP_PARETO", "Alle s\u00f8jler danner \u00e9n serie. Alle s\u00f8jler er i forskellige grupper."},
   
   
   //general graph
   {"r_angle",             "Vinkel"},
   {"r_distance",          "Afstand"},
   {"r_xaxis",             "X-akse"},
   {"r_yaxis",             "Y-akse"},
   {"r_size",              "St\u00f8rrelse"},
   {"r_labels",            "Labels"},
   {"r_open",              "\u00c5bn"},
   {"r_close",             "Afslut"},
   {"r_high",              "H\u00f8j"},
   {"r_low",               "Lav"},
   {"r_volume",            "Oms\u00e6tning"},
   
   //sort tool Bean
   {"sortOrder",  "Sort\u00e9r {REGION} Baseret p\u00e5 {PROFIT} for {2001} R\u00e6kkef\u00f8lge {ASCENDING}"},
   {"sortOrderNoQDR",  "Sort\u00e9r {REGION} Baseret p\u00e5 {PROFIT} R\u00e6kkef\u00f8lge {ASCENDING}"},
   {"sort",  "Sort\u00e9r"},
   {"sortAdvanced",  "Mere..."},
   {"order",  "R\u00e6kkef\u00f8lge"},
   {"sampleDim",   "Dimension1"},
   
   // formats
   {"sortDimension",  "Sort\u00e9r dimension"},
   {"sortType",  "Sorteringstype"},
   {"sortQualifier",  "Sorteringskvalifikator"},
   {"sortDirection",  "Sorteringsretning"},
   {"dateTime",  "Dato/klokkesl\u00e6t"},
   {"hierarchy",  "Hierarki"},
   {"ascending",  "Stigende"},
   {"descending",  "Faldende"},
   {"AtoZ",  "A til Z"},
   {"ZtoA",  "Z til A"},
   {"timeAsc",  "Tidligste til seneste"},
   {"timeDesc",  "Seneste til tidligste"},
   
   // favoriteTool Bean
   
   {"favorites",  "Foretrukne"},
   {"favoritesDimension",  "Dimension"},
   {"favoritesFavorite",  "Foretrukne"},
   {"favoritesAdvanced",  "Mere..."},
   {"favoritesAction",  "Handling"},
   {"favoritesSelect",  "Erstat med"},
   {"favoritesAdd",  "Tilf\u00f8j"},
   {"favoritesKeep",  "Bevar"},
   {"favoritesRemove",  "Fjern"},
   {"favoritesHierarchyInvalid",  "Kan ikke tilf\u00f8je, beholde eller fjerne foretrukne med et hierarki, der er anderledes end det aktuelle valgs hierarki."},
   {"noFavorites",  "Ingen foretrukne for {0}"},
   
   // saves selection tool Bean
   {"savedSelections",  "Gemte valg"},
   {"savedSelectionsDimension",  "Dimension"},
   {"savedSelectionsSavedSelection",  "Gemt valg"},
   {"savedSelectionsAdvanced",  "Mere..."},
   {"savedSelectionsAction",  "Handling"},
   {"savedSelectionsSelect",  "Erstat med"},
   {"savedSelectionsAdd",  "Tilf\u00f8j"},
   {"savedSelectionsKeep",  "Bevar"},
   {"savedSelectionsRemove",  "Fjern"},
   {"savedSelectionsHierarchyInvalid",  "Kan ikke tilf\u00f8je, beholde eller fjerne gemte valg med et hierarki, der er anderledes end det aktuelle valgs hierarki."},
   {"noSavedSelections",  "Ingen gemte valg for {0}"},
   
   // export option dialog
   {"export",  "Eksport\u00e9r"},
   {"exportOptions",  "Eksportvalgmuligheder"},
   {"exportIntro",  "S\u00e6t valg nedenfor, og klik p\u00e5 Anvend for at eksportere."},
   {"optionsPageItems",  "Sideelementer"},
   {"exportGeneral",  "Generelt"},
   {"exportGeneralDesc",  "Angiv, hvordan dataene skal eksporteres."},
   {"exportFileFormat",  "Filformat"},
   {"excelHTMLFormat",  "Microsoft Excel HTML (*.htm)"},
   {"tabFormat",  "Tabulatorsepareret tekst (*.txt)"},
   {"csvFormat",  "Kommaseparerede v\u00e6rdier (*.csv)"},
   {"exportSheets",  "Ark"},
   {"multiSheet",  "Separat ark for hver kombination"},
   {"singleSheet",  "Enkelt ark med alle kombinationer"},
   {"exportRowBanding",  "Eksport\u00e9r r\u00e6kkesammenknytning"},
   {"exportPageItemsDesc31",  "V\u00e6lg kombinationer af sideelementer, der skal eksporteres for {0}."},
   {"printPageItemsDesc31",  "V\u00e6lg kombinationer af sideelementer, der skal udskrives for {0}."},
   {"prtExp_currentPage31",  "Aktuelle valg for sideelementer."},
   {"prtExp_selectedPages31",  "Angivne kombinationer af sideelementer."},
   {"exportPageItemsDesc",  "V\u00e6lg de kombinationer af sideelementer, der skal inkluderes i eksporten."},
   {"printPageItemsDesc",  "V\u00e6lg de kombinationer af sideelementer, som du vil udskrive."},
   {"prtExp_currentPage",  "Aktuelle valg for {0}"},
   {"prtExp_selectedPages",  "Alle kombinationer af valgte medlemmer for {0}"},
   {"prtExp_allPages31",  "Alle {0} kombinationer af sideelementer."},
   {"prtExp_allPages",  "Alle {0} kombinationer af {1}"},
   {"comma",  ", "},
   {"and",  " og "},
   
   // print options dialog
   {"print",  "Udskriv"},
   {"printOptions",  "Udskrivningsvalg"},
   {"printIntro",  "S\u00e6t valg p\u00e5 denne side, og klik p\u00e5 Anvend for at f\u00e5 vist en udskriftsvenlig version af dette view. Udskriv siden ved hj\u00e6lp af browserens udskrivningsfunktion."},
   {"printPaper",  "Papir"},
   {"orientationTip",  "Disse indstillinger bruges til formatering af den side, der kan udskrives. Du f\u00e5r de bedste resultater, hvis de matcher printerindstillingerne."},
   {"paperSize",  "Papirformat"},
   {"paperSize0",  "Letter ({0}mm x {1}mm)"},
   {"paperSize1",  "Legal ({0}mm x {1}mm)"},
   {"paperSize2",  "A4 ({0}mm x {1}mm)"},
   {"orientation",  "Retning"},
   {"portrait",  "St\u00e5ende"},
   {"landscape",  "Liggende"},
   {"printGeneral",  "Generelt"},
   {"rows",  "Antal r\u00e6kker pr. side"},
   {"columns",  "Antal kolonner pr. side"},
   
   // Graph toolbar error messages
   {
       "ROTATE_INVALID_LAYER_PARAM",
       "Roteringsoperationen modtog en ulovlig destinationslagparameter. Standarden er lag 0"
   },
   {
       "TITLE_TEXT_NULL",
       "Kunne ikke s\u00e6tte titeltekst. Titelteksten kan ikke v\u00e6re NULL."
   },
   
   // PageAutomation message
   {
       "noData",
       "Ingen data er tilg\u00e6ngelige"
   },
   // SummaryDescribe message
   {
       "DEFAULT_CROSSTAB_SUMMARY_FORMAT",
       "Krydstabulering med {0} p\u00e5 kolonnekanten og {1} p\u00e5 r\u00e6kkekanten"
   },
   {
       "DEFAULT_TABLE_SUMMARY_FORMAT",
       "Tabel med f\u00f8lgende kolonner : {0}"
   },
   
   {
       "noDataOnEdge",
       "ingen data"
   },
   
   // drill option dialog
   {
       "DrillToDetail",
       "Bor til detalje"
   },
   {
       "DrillExpand",
       "Bor i udvidede"
   },
   {
       "DrillCollapse",
       "Bor i skjulte"
   },
   {"DrillOptionsTitle", "Bor"},
   {"DrillOptionsIntro", "Angiv en boretype og en lokation, og v\u00e6lg Anvend"},
   {"DrillOptionsFrom",  "Fra"},
   {"DrillOptionsTo", "Til"},
   {"DrillOptionsType", "Type"},
   {"DrillOptionsHierarchy", "Hierarki"},
   {"DrillOptionsLocation", "Lokation"},
   {"DrillOptionsToLink", "Bor til link"},
   {"DrillOptionsToRelated", "Relateret element"},
   {"DrillOptionsToHierarchy", "Op/ned"},
   {"AllHierarchies", "Alle hierarkier"},
   
   // drill toolbar
   {"DrillItemCollapse", "Skjul"},
   {"DrillToRelated", "Bor til relateret"},
   {"DrillToLink", "Bor til link"},
   {"Up", "Op"},
   {"Down", "Ned"},
   {"Right", "H\u00f8jre"},
   {"Left", "Venstre"},
   
   // scroller
   {"Navigate Up", "Navig\u00e9r op"},
   {"Navigate Up Disabled", "Navig\u00e9r op deaktiveret"},
   {"Navigate Down", "Navig\u00e9r ned"},
   {"Navigate Down Disabled", "Navig\u00e9r ned deaktiveret"},
   {"Navigate Right", "Navig\u00e9r til h\u00f8jre"},
   {"Navigate Right Disabled", "Navig\u00e9r til h\u00f8jre deaktiveret"},
   {"Navigate Left", "Navig\u00e9r til venstre"},
   {"Navigate Left Disabled", "Navig\u00e9r til venstre deaktiveret"},
   
   // gridview
   {"ColumnNavOptions",  "Valgmuligheder for kolonnenavigering"},
   {"RowNavOptions",  "Valgmuligheder for r\u00e6kkenavigering"},
   
   {"NAVBAR_ROWCOL_STATUS_FORMAT", "R\u00e6kke {0}-{1} af {2}, Kolonne {3}-{4} af {5}"},
   {"NAVBAR_ROW_STATUS_FORMAT", "R\u00e6kke {0}-{1} af {2}"},
   {"NAVBAR_COL_STATUS_FORMAT", "Kolonne {0}-{1} af {2}"},
   {"NAVBAR_ROWCOL_INCFETCH_STATUS_FORMAT", "R\u00e6kke {0}-{1}, Kolonne {2}-{3}"},
   {"NAVBAR_ROWCOL_INCFETCHROWS_STATUS_FORMAT", "R\u00e6kke {0}-{1}, Kolonne {2}-{3} af {4}"},
   {"NAVBAR_ROWCOL_INCFETCHCOLS_STATUS_FORMAT", "R\u00e6kke {0}-{1} af {2}, Kolonne {3}-{4}"},
   {"NAVBAR_ROW_INCFETCH_STATUS_FORMAT", "R\u00e6kke {0}-{1}"},
   {"NAVBAR_COL_INCFETCH_STATUS_FORMAT", "Kolonne {0}-{1}"},
   {"NAVBAR_ROWS_FORMAT", "{0} r\u00e6kker"},
   {"NAVBAR_1ROW", "1 r\u00e6kke"},
   {"NAVBAR_COLUMNS_FORMAT", "{0} kolonner"},
   {"NAVBAR_1COL", "1 kolonne"},
   
   {"NAVBAR_LEVEL_LAST", "{0} er den sidste {1}"},
   {"NAVBAR_LEVEL_FIRST", "{0} er den f\u00f8rste {1}"},
   {"NAVBAR_LEVEL_LAST_GENERIC", "Den sidste {0} er blevet vist"},
   {"NAVBAR_LEVEL_FIRST_GENERIC", "Den f\u00f8rste {0} er blevet vist"},
   {"NAVBAR_ROW_FIRST", "Den f\u00f8rste r\u00e6kke er vist"},
   {"NAVBAR_ROW_LAST", "Den sidste r\u00e6kke er vist"},
   {"NAVBAR_COLUMN_FIRST", "Den f\u00f8rste kolonne er vist"},
   {"NAVBAR_COLUMN_LAST", "Den sidste kolonne er vist"},
   {"NAVBAR_LEVEL_ONLY", "{0} er den eneste {1}"},
   
   //
   // searchDialog
   //
   {"more", "Mere..."},
   {"separator", "--------------------"},
   {"findMemberTitle", "S\u00f8g efter og v\u00e6lg v\u00e6rdiliste"},
   {"select", "V\u00e6l&g"},
   {"cancel", "&Annull\u00e9r"},
   {"member", "Medlem"},
   {"findFormat", "S\u00f8g og v\u00e6lg: {0}"},
   {"findIntroText", "Indtast et ord, og klik derefter p\u00e5 knappen \"G\u00e5\" for at finde elementet. Ryd s\u00f8geboksen, og klik p\u00e5 knappen \"G\u00e5\" for at f\u00e5 vist en liste over alle elementer."},
   {"results", "Resultater"},
   {"findMemberTableDesc",  "I denne tabel vises de dimensionsmedlemmer, der opfylder s\u00f8gekriterierne"},
   
   //
   // Query Builder
   //
   {"queryBuilder", "Foresp\u00f8rgsels-builder"},
   {"editQuery", "Redig\u00e9r foresp\u00f8rgsel"},
   {"finish", "Udf\u00f8r"},
   {"qbCancel", "Annull\u00e9r"},
   {"qbOK", "OK"},
   
   //
   // Select Items
   //
   {"selectItems", "Start med"},
   {"root", "Rod"},
   {"selectItemsDescription", "V\u00e6lg de elementer, som du vil starte med, ved at flytte dem fra listen Tilg\u00e6ngelige elementer til listen Valgte elementer. Du kan indsn\u00e6vre disse valg senere."},
   {"available", "Tilg\u00e6ngelige"},
   {"selected", "Valgte"},
   {"availableItems", "Tilg\u00e6ngelige elementer"},
   {"selectedItems", "Valgte elementer"},
   {"add", "Tilf\u00f8j"},
   {"addAll", "Tilf\u00f8j alle"},
   {"remove", "Fjern"},
   {"removeAll", "Fjern alle"},
   {"noItemsAvailable", "Ingen elementer blev fundet."},
   {"noItemsSelected", "Ingen elementer er valgt. Mark\u00e9r elementer p\u00e5 listen Tilg\u00e6ngelige elementer, og f\u00f8j dem til listen Valgte elementer for at inkludere dem i foresp\u00f8rgslen."},
   {"item", "Element"},
   {"find", "Find"},
   {"showSelectItemsSearch", "Vis s\u00f8gning"},
   {"hideSelectItemsSearch", "Skjul s\u00f8gning"},
   {"searchFull", "S\u00f8g i hele dimensionen"},
   {"searchFocused", "S\u00f8g i elementer i fokus"},
   {"searchDimension", "S\u00f8g i dimension"},
   {"searchText", "S\u00f8g i tekst"},
   {"previousNFormat", "{0}/{1}: Forrige {2}-{3} af {4}"},
   {"nextNFormat", "{0}/{1}: N\u00e6ste {2}-{3} af {4}"},
   {"previousDisabled", "Forrige"},
   {"nextDisabled", "N\u00e6ste"},
   {"children", "Underordnede"},
   {"path", "Sti"},
   {"autoUpdateDimensions", "Tilf\u00f8j/fjern dimensioner automatisk"},
   {"returnToHierarchy", "Vis hierarki"},
   {"savedSelections", "Gemte valg"},
   
   {"refineindTooltip", "Indikator for indsn\u00e6vret valg"},
   {"refineindLegend", "Angiver, at valgte elementer er indsn\u00e6vret"},
   {"incompatibleTooltip", "Indikator for inkompatibilitet"},
   {"incompatibleLegend", "Angiver inkompatibilitet med valgte elementer"},
   {"viewInHierarchy", "Vis i hierarki"},
   {"tableSelectionSummary",   "V\u00e6lg"},
   
   //
   // Pivot Crosstab Tool
   //
   // For Crosstab tool, use existing keys stated previously for the following keys:
   //
   // "more"
   // "crosstab"
   // "move
   // "swap"
   //
   {"layout", "Layout"},
   {"layoutCrosstabDescription", "Angiv, hvor elementerne skal vises i krydstabuleringen, ved brug af v\u00e6rkt\u00f8jet Layout eller ved at klikke p\u00e5 pilene i layouteksemplet."},
   {"columnPivot", "Flyt {0} til kolonne"},
   {"rowPivot", "Flyt {0} til r\u00e6kke"},
   {"pagePivot", "Flyt {0} til sideelementer"},
   {"upPivot", "Flyt {0} op over {1}"},
   {"downPivot", "Flyt {0} ned under {1}"},
   {"leftPivot", "Flyt {0} til venstre for {1}"},
   {"rightPivot", "Flyt {0} til h\u00f8jre for {1}"},
   {"upSeries", "Flyt {0} til serie"},
   {"downSeries", "Flyt {0} til serie"},
   {"upGroups", "Flyt {0} til grupper"},
   {"downGroups", "Flyt {0} til grupper"},
   {"hidePivot", "Skjul {0}"},
   {"hiddenEdge", "Skjulte elementer"},
   {"hiddenTip", "Skjulte elementer vises ikke i krydstabuleringen, men de p\u00e5virker de data, som vises."},
   {"gc_hiddenTip", "Skjulte elementer vises ikke i diagrammet, men de p\u00e5virker de data, som vises."},
   {"tb_hiddenTip", "Skjulte elementer vises ikke i din tabel, men de p\u00e5virker de data, der vises."},
   {"noItemsInHidden", "(Ingen skjulte elementer)."},
   {"noItemsInPage", "(Ingen elementer p\u00e5 side)."},
   {"noItemsInColumn", "(Ingen elementer i kolonne)."},
   {"noItemsInRow", "(Ingen elementer i r\u00e6kke)."},
   {"noItemsInSeries", "(Ingen elementer i serie)."},
   {"noItemsInGroup", "(Ingen elementer i grupper)."},
   
   
   // Edit steps and query conflict page
   
   {"refineSelections", "Indsn\u00e6vr valg"},
   {"refineSelectionsDescription", "Indsn\u00e6vr elementvalgene for foresp\u00f8rgslen ved at oprette eller opdatere trin for hver dimension. Alle markerede trin udf\u00f8res i den viste r\u00e6kkef\u00f8lge for at bestemme, hvilke elementer der skal inkluderes i foresp\u00f8rgselsresultaterne."},
   {"editStepsIntro", "Opret og opdat\u00e9r trin for at v\u00e6lge medlemmer af dimensionen ''{0}''."},
   {"createStep", "Opret trin"},
   {"createStepTooltip", "Opret trin: {0}"},
   {"preview", "Eksempel"},
   {"previewTitle", "Eksempel ''{0}''"},
   {"previewProcess", "{0}: {1}"},
   {"previewName", "Medlemmer"},
   {"previewCaption", "De angivne trin resulterer i valget af f\u00f8lgende dimensionsmedlemmer."},
   {"previewNoMembers", "Der er ikke valgt nogen dimensionsmedlemmer."},
   {"previewNATitle", "Eksempel er ikke tilg\u00e6ngeligt."},
   {"previewNADesc", "Kan ikke f\u00e5 vist de valgte medlemmer af ''{0}''. Dimensionen ''{0}'' er afh\u00e6ngig af \u00e9n eller flere andre dimensioner."},
   {"previewTooltip", "Eksempel: {0}"},
   {"addSavedSelection", "Tilf\u00f8j gemt valg"},
   {"addSavedSelectionTooltip", "Tilf\u00f8j gemt valg: {0}"},
   {"include", "Inklud\u00e9r"},
   {"step", "Trin"},
   {"edit", "Redig\u00e9r"},
   {"moveUp", "Flyt op"},
   {"moveDown", "Flyt ned"},
   {"checkSteps", "Mark\u00e9r trin, der skal inkluderes i foresp\u00f8rgsel"},
   
   {"selectMeasures", "V\u00e6lg {0}"},
   {"hiddenTitleFormat", "{0} ({1})"},
   {"hidden", "skjult"},
   
   {"hiddenDimensionTip", "Skjulte elementer vises ikke i foresp\u00f8rgslen, men de p\u00e5virker de data, som vises. Data vises for et enkelt medlem af den skjulte dimension. Hvis mere end \u00e9t element v\u00e6lges, vises data kun for det f\u00f8rste element."},
   
   
   {"unrelatedDimensionsErrorDescription", "Du kan ikke oprette en foresp\u00f8rgsel med de aktuelle valg."},
   {"unrelatedDimensionError1", "Ingen {0} p\u00e5 listen Valgte er dimensioneret af f\u00f8lgende:"},
   {"unrelatedDimensionError2", "Den viste dimension fjernes automatisk."},
   {"unrelatedDimensionsError2", "De viste dimensioner fjernes automatisk."},
   {"noJoinPathError",      "Det valgte {0} i foresp\u00f8rgslen har en inkompatibel dimensionalitet. Tilf\u00f8j eller fjern {0}, f\u00f8r du forts\u00e6tter."},
   {"incompatibleDimensionality",      "Det valgte {0} har en inkompatibel dimensionalitet."},
   
   {"emptySelectionsErrorDescription", "Du kan ikke oprette en foresp\u00f8rgsel med de aktuelle valg."},
   {"emptySelectionError1", "Du har ikke foretaget nogen valg for f\u00f8lgende dimension:"},
   {"emptySelectionsError1", "Du har ikke foretaget nogen valg for f\u00f8lgende dimensioner:"},
   {"emptySelectionError2", "V\u00e6lg OK for at acceptere standardvalg for denne dimension."},
   {"emptySelectionsError2", "V\u00e6lg OK for at acceptere standardvalg for disse dimensioner."},
   
   {"emptySelectionsMeasureError", "Foresp\u00f8rgslen indeholder ingen {0}. V\u00e6lg mindst \u00e9n {1}."},
   
   {"disabledStepsError", "F\u00f8lgende trin er deaktiveret:"},
   {"disabledStepLinkText", "{0} - Trin {1}:"},
   {"disabledStepLinkLevel", "Ugyldigt niveau"},
   {"disabledStepLevelMessage", "Deaktiveret: Niveauerne for dette trin er ikke en del af det hierarki, der p.t. er valgt."},
   {"disabledStepLinkDepDims", "Ugyldigt layout"},
   {"disabledStepDepDimsMessage", "Deaktiveret: Dette trin afh\u00e6nger af \u00e9n eller flere dimensioner, hvis lokation i det aktuelle layout g\u00f8r dette trin ugyldigt."},
   {"disabledStepLinkCalcHier", "Ugyldigt hierarki i {0}"},
   {"disabledStepCalcHierMessage", "Deaktiveret: Dette trin indeholder et {0}, der refererer til et hierarki, der p.t. ikke er valgt i foresp\u00f8rgslen."},
   
   {"saveOptions", "Valgmuligheder"},
   {"saveSteps", "Gem trin"},
   {"saveMembers", "Gem medlemmer"},
   
   //
   // Create Step
   //
   {"createStepTitle", "Opret ''{0}'' Trin: Type"},
   {"createStepDescription", "V\u00e6lg den trintype, som du vil oprette."},
   {"createStepTip", "V\u00e6lg trintypen med det eksempel, der bedst matcher den betingelse, som du vil oprette."},
   
   {"stepType", "Trintype"},
   {"stepTypes", "Trintyper"},
   {"stepDescription", "Beskrivelse"},
   {"stepExamples", "Eksempler"},
   
   {"memberStepType", "V\u00e6lg medlemmer"},
   {"memberStepDesc", "V\u00e6lg tilg\u00e6ngelige medlemmer fra et hierarki"},
   {"exceptionStepType", "Undtagelse"},
   {"measValDesc", "X >= v\u00e6rdi"},
   {"twoMeasDesc", "X >= Y"},
   {"twoMeasNumRangeDesc", "X inden for N af Y"},
   {"measValRangeDesc", "X mellem minimum- og maksimumv\u00e6rdier"},
   {"topBottomStepType", "Top/bund"},
   {"topBottomDesc", "\u00d8verste eller nederste medlemmer baseret p\u00e5 {0}"},
   {"topBottomSumDesc", "Medlemmer, der udg\u00f8r de \u00f8verste/nederste N procent"},
   {"hierarchyStepType", "Hierarki"},
   {"familyStepDesc", "Medlemmer baseret p\u00e5 familierelationer"},
   {"familyLevelStepDesc", "Medlemmer baseret p\u00e5 niveaurelationer"},
   {"allStepDesc", "Alle medlemmer p\u00e5 et angivet niveau"},
   {"matchStepType", "Match tekst"},
   {"matchDesc", "Medlemmer baseret p\u00e5 sammenligningen med en tekststreng"},
   {"attributeStepType", "Attribut"},
   {"attributeDesc", "Medlemmer baseret p\u00e5 en attribut"},
   {"savedSelectionStepType", "Gemt valg"},
   {"timeOrdinalStepType", "Tid/ordenstal"},
   {"rangeTimeDesc", "N tidsperioder f\u00f8r en angivet dato"},
   {"firstLastDesc", "F\u00f8rste/sidste N medlemmer"},
   
   //
   // edit steps page
   //
   {"noSteps", "Klik p\u00e5 'Opret trin' for at tilf\u00f8je trin."},
   {"continue", "Forts\u00e6t"},
   {"editStepValidationErrors", "Trinnet nedenfor har f\u00f8lgende fejl:"},
   {"editStepFormatNew", "Opret ''{0}'' Trin: {1} Trin"},
   {"editStepFormat", "Redig\u00e9r ''{0}'' {1} Trin"},
   {"editStepProcess", "{0}: {1}"},
   {"emptySavedSelection", "Valget indeholder ingen trin."},
   {"dateTip", "(Eksempel: {0})"},
   
   //
   // Common Step Dialog Stuff
   //
   {"back", "Tilbage"},
   {"apply", "A&nvend"},
   
   //
   // Action
   //
   {"actionIntro", "Angiv, hvordan de medlemmer, der er valgt i dette trin, skal behandles."},
   {"action", "Handling"},
   {"strStartWith", "Start med"},
   {"strAdd", "Tilf\u00f8j"},
   {"strKeep", "Bevar"},
   {"strRemove", "Fjern"},
   {"action1", "F\u00f8j medlemmer, der opfylder betingelse, til foresp\u00f8rgselsresultater"},
   {"action2", "Behold medlemmer, der opfylder betingelse, i foresp\u00f8rgselsresultater"},
   {"action3", "Fjern medlemmer, der opfylder betingelse, fra foresp\u00f8rgselsresultater"},
   
   //
   // member
   //
   {"members", "Medlemmer"},
   {"membersIntroMeasures",  "V\u00e6lg {0} for foresp\u00f8rgslen ved at flytte dem fra listen Tilg\u00e6ngelige elementer til listen Valgte elementer."},
   {"measuresIntroTipFormat", "Return\u00e9r til siden Indsn\u00e6vr valg, og opret et trin for dimensionen (f.eks. Produkter) for at v\u00e6lge medlemmer af en dimension baseret p\u00e5 v\u00e6rdien af en {0} (f.eks. Produkter med salg > Prognose), ."},
   {"membersIntroFormat", "V\u00e6lg de medlemmer i dimensionen {0}, som du vil inkludere i dette trin."},
   
   //
   // level
   //
   {"level", "Niveau"},
   {"levelIntro", "Angiv det niveau, som dette trin skal anvendes p\u00e5."},
   {"multipleLevels", "V\u00e6lg flere niveauer"},
   {"levels", "Niveauer"},
   
   //
   // condition
   //
   {"condition", "Betingelse"},
   {"conditionIntro", "Angiv den betingelse, der skal opfyldes af de medlemmer, der v\u00e6lges i dette trin."},
   {"measure1", "{0} 1"},
   {"measure2", "{0} 2"},
   {"operator", "Operator"},
   {"offsetOperator", "Offset-operator"},
   {"value", "V\u00e6rdi"},
   {"value1", "V\u00e6rdi 1"},
   {"value2", "V\u00e6rdi 2"},
   {"offset", "Offset"},
   {"number", "Tal"},
   {"rank", "Prioritering"},
   {"basedOn", "Baseret p\u00e5"},
   {"range", "Interval"},
   {"percentSign", "%"},
   {"percentText", "Procent"},
   {"matchCase", "Forskel p\u00e5 store og sm\u00e5 bogstaver"},
   {"hideQDR", "Skjul QDR"},
   {"showQDR", "Vis QDR"},
   
   {"qdrTitle", "Kvalific\u00e9r {0}"},
   {"qdrTitle1", "Kvalific\u00e9r {0} 1"},
   {"qdrTitle2", "Kvalific\u00e9r {0} 2"},
   {"qdrSameAs", "Samme som {0} 1"},
   {"qdrIntro", "Angiv, hvilke v\u00e6rdier for den valgte {0} denne betingelse skal baseres p\u00e5."},
   {"qdrIntro1", "Angiv, hvilke v\u00e6rdier for {0} 1 denne betingelse skal baseres p\u00e5."},
   {"qdrIntro2", "Angiv, hvilke v\u00e6rdier for {0} 2 denne betingelse skal baseres p\u00e5."},
   {"chooseQDRValue", "Brug v\u00e6rdi af den valgte {0} fra"},
   {"chooseQDRValue1", "Brug v\u00e6rdi af {0} 1 fra"},
   {"chooseQDRValue2", "Brug v\u00e6rdi af {0} 2 fra"},
   {"choose", "V\u00e6lg"},
   {"qdrDimension", "Dimension"},
   {"qdrEach", "Hver {0}"},
   {"qdrSelPage", "Valgt {0} sideelement"},
   {"qdrFormat", "{0} for {1}"},
   
   //
   //selectMeasuresDialog
   //
   {"selectMeasure", "V\u00e6lg {0}"},
   {"selectMeasureStatus", "V\u00e6lg {0}."},
   
   //
   // selectMembersDialog
   //
   {"selectMember", "V\u00e6lg medlem"},
   {"selectMemberStatus", "V\u00e6lg et medlem i dimensionen ''{0}''."},
   {"selectMembers", "V\u00e6lg medlemmer"},
   {"selectMembersStatus", "V\u00e6lg medlemmer i dimensionen ''{0}'' ved at flytte dem fra listen Tilg\u00e6ngelige elementer til listen Valgte elementer."},
   {"selectLevels", "V\u00e6lg niveauer"},
   {"selectLevelsStatus", "V\u00e6lg \u00e9t eller flere niveauer."},
   {"selectValues", "V\u00e6lg v\u00e6rdier"},
   {"selectValuesStatus", "V\u00e6lg v\u00e6rdier for attributten ''{0}'' ved at flytte dem fra listen Tilg\u00e6ngelige elementer til listen Valgte elementer."},
   {"allDimension", "Alle {0}"},
   {"allLevels", "Alle niveauer"},
   {"currentSelection", "Aktuelt valg"},
   
   //
   // value dialogs
   //
   {"includeValue", "Inklud\u00e9r v\u00e6rdi"},
   {"sampleStartText", "abc"},
   {"sampleEndText", "xyz"},
   {"true", "sand"},
   {"false", "falsk"},
   
   //
   // step intros
   //
   {"introMembersDlg", "Returnerer valgte dimensionsmedlemmer fra {0}."},
   {"introTopBottomDlg", "Returnerer et angivet antal dimensionsmedlemmer baseret p\u00e5 prioritering i en {0}."},
   {"introTopBottomSumDlg", "Returnerer dimensionsmedlemmer, hvis v\u00e6rdier er kombineret, for at bestemme, om de totalt udg\u00f8r en bestemt procentdel af {0}."},
   {"introMeasValDlg", "Returnerer dimensionsmedlemmer ved at sammenligne datav\u00e6rdier i en {0} til en v\u00e6rdi."},
   {"introMeasValRangeDlg", "Returnerer dimensionsmedlemmer, der ligger inden for et datav\u00e6rdiomr\u00e5de i {0}."},
   {"introTwoMeasNumDlg", "Returnerer dimensionsmedlemmer ved at sammenligne datav\u00e6rdier i \u00e9n {0} med datav\u00e6rdier i en anden {0}."},
   {"introTwoMeasNumRangeDlg", "Returnerer dimensionsmedlemmer baseret p\u00e5, om datav\u00e6rdier i \u00e9n {0} ligger inden for et angivet datav\u00e6rdiomr\u00e5de for en anden {0}."},
   {"introAllDlg", "Returnerer alle dimensionsmedlemmer p\u00e5 et eller flere niveauer i et hierarki."},
   {"introAttributeDlg", "Returnerer dimensionsmedlemmer, der deler en bestemt attributv\u00e6rdi, f.eks. farve eller st\u00f8rrelse."},
   {"introRangeDlg", "Returnerer en r\u00e6kke dimensionsmedlemmer p\u00e5 et bestemt niveau i et hierarki."},
   {"introFirstLastDlg", "Returnerer et angivet antal af f\u00f8rste eller sidste medlemmer af en dimension p\u00e5 et eller flere niveauer i hierarkiet."},
   {"introRangeTimeDlg", "Returnerer et angivet antal dimensionsmedlemmer, der ligger inden for et tidsinterval."},
   {"introMatchDlg", "Returnerer dimensionsmedlemmer, hvis labels indeholder, begynder med, slutter med eller matcher den angivne tegnstreng n\u00f8jagtigt."},
   {"introFamilyDlg", "Returnerer dimensionsmedlemmer, der har en familierelation med et andet dimensionsmedlem."},
   {"introFamilyLevelDlg", "Returnerer dimensionsmedlemmer, der har en niveaurelation med et andet dimensionsmedlem."},
   
   //
   // misc step errors
   //
   {"stepNumberInvalid", "Indtast et tal."},
   {"stepPercentInvalid", "Indtast et tal mellem 0 og 100."},
   {"stepPositiveNumberInvalid", "Indtast et positivt tal."},
   {"stepPositiveIntegerInvalid", "Indtast et positivt heltal."},
   {"stepDateInvalid", "Indtast en dato."},
   {"stepMeasureInvalid", "V\u00e6lg {0}."},
   {"stepMemberInvalid", "V\u00e6lg et medlem."},
   {"stepMemberEachInvalid", "V\u00e6lg et bestemt medlem."},
   {"stepMeasureInvalidHierarchy", "Ugyldigt hierarki i {0}"},
   {"stepMeasureInvalidHierDesc", "Dette {0} refererer til et hierarki, der p.t. ikke er valgt i foresp\u00f8rgslen."},
   {"stepNoMembers", "Ingen medlemmer"},
   
   // Edit Initial Step
   {"editInitialStepDescription", "V\u00e6lg de elementer, som du vil starte med, ved at flytte dem fra listen Tilg\u00e6ngelige elementer til listen Valgte elementer."},
   
   // Human Readable Text
   {"orderTopBot", "{TOP} {10} baseret p\u00e5 {SALES}"},
   {"topBotType0", "Top"},
   {"topBotType1", "Bund"},
   {"topBotType2", "Top eller bund"},
   {"orderTopBotSum", "{TOP} {12} % af {SALES}"},
   {"topBotSumType0", "Beregner top"},
   {"topBotSumType1", "Beregner bund"},
   {"orderMeasVal", "{SALES} {>} {10000.0}"},
   {"measValOpSymbol0", ">"},
   {"measValOpSymbol1", "<"},
   {"measValOpSymbol2", ">="},
   {"measValOpSymbol3", "<="},
   {"measValOpSymbol4", "="},
   {"measValOpSymbol5", "!="},
   {"measValOpSymbolAndDesc0", "st\u00f8rre end (>)"},
   {"measValOpSymbolAndDesc1", "mindre end (<)"},
   {"measValOpSymbolAndDesc2", "st\u00f8rre end eller lig med (>=)"},
   {"measValOpSymbolAndDesc3", "mindre end eller lig med (<=)"},
   {"measValOpSymbolAndDesc4", "lig med (=)"},
   {"measValOpSymbolAndDesc5", "ikke lig med (!=)"},
   {"measValOpSymbolAndDesc6", "efter (>)"},
   {"measValOpSymbolAndDesc7", "f\u00f8r (<)"},
   {"measValOpSymbolAndDesc8", "p\u00e5 eller efter (>=)"},
   {"measValOpSymbolAndDesc9", "p\u00e5 eller f\u00f8r (<=)"},
   {"orderMeasValRange", "{SALES} {BETWEEN} {100.0} og {200.0}"},
   {"measValRangeOp0", "mellem"},
   {"measValRangeOp1", "ikke mellem"},
   {"twoMeasOpSymbol0", ">"},
   {"twoMeasOpSymbol1", "<"},
   {"twoMeasOpSymbol2", ">="},
   {"twoMeasOpSymbol3", "<="},
   {"twoMeasOpSymbol4", "="},
   {"twoMeasOpSymbol5", "!="},
   {"twoMeasOpSymbolAndDesc0", "st\u00f8rre end (>)"},
   {"twoMeasOpSymbolAndDesc1", "mindre end (<)"},
   {"twoMeasOpSymbolAndDesc2", "st\u00f8rre end eller lig med (>=)"},
   {"twoMeasOpSymbolAndDesc3", "mindre end eller lig med (<=)"},
   {"twoMeasOpSymbolAndDesc4", "lig med (=)"},
   {"twoMeasOpSymbolAndDesc5", "ikke lig med (!=)"},
   {"twoMeasOpSymbolAndDesc6", "efter (>)"},
   {"twoMeasOpSymbolAndDesc7", "f\u00f8r (<)"},
   {"twoMeasOpSymbolAndDesc8", "p\u00e5 eller efter (>=)"},
   {"twoMeasOpSymbolAndDesc9", "p\u00e5 eller f\u00f8r (<=)"},
   {"orderTwoMeasNum", "{SALES} {>} {COSTS} {+10%}"},
   {"twoMeasNumOp0", "+"},
   {"twoMeasNumOp1", "-"},
   {"twoMeasNumOp2", "*"},
   {"twoMeasNumOp3", "/"},
   {"orderTwoMeasNumRange", "{SALES} {WITHIN} {15} af {COSTS}"},
   {"twoMeasNumRangeOp0", "inden for"},
   {"twoMeasNumRangeOp1", "ikke inden for"},
   {"orderAttribute", "{COLOR} {=} {RED}"},
   {"attributeOpSymbol0", "="},
   {"attributeOpSymbol1", "!="},
   {"attributeOpSymbolAndDesc0", "lig med (=)"},
   {"attributeOpSymbolAndDesc1", "ikke lig med (!=)"},
   {"attribute", "Attribut"},
   {"orderFirstLast", "{LAST} {3} {BRANDS}"},
   {"firstLastType0", "F\u00f8rste"},
   {"firstLastType1", "Sidste"},
   {"orderRangeTime", "{6} {MONTHS} {STARTING WITH} {FEB 99}"},
   {"rangeTimeOp0", "startende med"},
   {"rangeTimeOp1", "sluttende med"},
   {"rangeTimeOp2", "f\u00f8r"},
   {"rangeTimeOp3", "efter"},
   {"orderMatch", "Navn {CONTAINS} {ABC}"},
   {"matchOp0", "indeholder"},
   {"matchOp1", "begynder med"},
   {"matchOp2", "slutter med"},
   {"matchOp3", "matcher"},
   {"matchOp4", "matcher ikke"},
   {"matchText", "abc"},
   {"matchLabelType0", "Vilk\u00e5rlig label"},
   {"matchLabelType1", "Medlems-ID"},
   {"matchLabelType2", "Lange labels"},
   {"matchLabelType3", "Middel labels"},
   {"matchLabelType4", "Korte labels"},
   {"orderFamily", "{CHILDREN OF} {TV}"},
   {"familyOp0", "Underordnet til"},
   {"familyOp1", "Overordnet for"},
   {"familyOp2", "S\u00f8skende til"},
   {"familyOp3", "Stamf\u00e6dre til"},
   {"familyOp4", "Efterkommere af"},
   {"familyOp5", "Sidste efterkommere af"},
   {"familyOp6", "F\u00f8rste stamf\u00e6dre til"},
   {"orderFamilyLevel", "{BRANDS} i {TV}"},
   {"orderSortCondition", "{AMOUNT SOLD} {ASCENDING}"},
   {"longOrderSortCondition", "Sort\u00e9r efter {STEP} ({HIERARCHY})"},
   {"sortDirAscending", "Stigende"},
   {"sortDirDescending", "Faldende"},
   {"sortDirAZ", "A til Z"},
   {"sortDirZA", "Z til A"},
   {"sortDirEarliestLatest", "Tidligste til seneste"},
   {"sortDirLatestEarliest", "Seneste til tidligste"},
   {"sortByNameFormat", "{0} navn"},
   {"sortByTimeSequence", "Tidsinterval"},
   {"orderMemberSortCondition", "Flyt {TV} {BEFORE} {VCR}"},
   {"moveType0", "f\u00f8rste"},
   {"moveType1", "sidste"},
   {"moveType2", "f\u00f8r"},
   {"moveType3", "efter"},
   
   // Advanced Sort Page
   {"advancedSort", "Sort\u00e9r elementer"},
   {"advancedSortDescription", "Angiv sorteringskriterium for hver dimension i foresp\u00f8rgslen."},
   {"createSortStep", "Opret sortering"},
   {"sortStepsIntro", "Opret og redig\u00e9r sorteringskriterium for {0}."},
   {"noSortSteps", "Klik p\u00e5 'Opret sortering' for at tilf\u00f8je et sorteringskriterium."},
   
   //sort tool bean
   {"tb_SortTitle","Sortering efter flere kriterier"},
   {"tb_SortDescription","Angiv en kolonne, en sorteringsr\u00e6kkef\u00f8lge og en sorteringstype, og angiv om kolonnen skal v\u00e6re synlig i tabellen."},
   {"sort_NoView","Tabel er ikke sat p\u00e5 SortPage"},
   
   // Crosstab sort gui
   
   {"sort_Summary","Sortering efter flere kriterier for tabel"},
   {"first_sort","F\u00f8rste sortering"},
   {"second_sort","Anden sortering"},
   {"third_sort","Tredje sortering"},
   {"sort_Column","Kolonneoverskrift"},
   {"sort_Order","Sorteringsr\u00e6kkef\u00f8lge"},
   {"sort_Type","Sorteringstype"},
   {"sort_Hidden","Skjul kolonne"},
   {"sort_Normal","Normal"},
   {"sort_Group","Gruppe"},
   {"noSortOrder","Ingen sorteringsr\u00e6kkef\u00f8lge"},
   {"dupSortError","Dubleret sortering angivet"},
   {"dupSortLinkText", "Kolonneoverskrift"},
   
    
   
   // Saved Selections
   
   {"savedSelectionsTitleFormat", "Tilf\u00f8j det gemte valg ''{0}\""},
   {"savedSelectionsProcess", "{0}: {1}"},
   {"savedSelectionsDescFormat", "V\u00e6lg et gemt valg for dimensionen ''{0}'' dimension to add to your query."},
   {"addSavedSelectionDesc", "V\u00e6lg et gemt valg."},
   
   {"saveSelectionTitleFormat", "Gem valget ''{0}''"},
   {"saveSelectionTitleProcess", "{0}: Gem valget ''{1}''"},
   {"saveSelectionProcessName", "Gem valg"},
   {"saveSelectionDescFormat", "Angiv f\u00f8lgende oplysninger for det gemte valg. Du kan genbruge det gemte valg sammen med andre views ved at klikke p\u00e5 knappen 'Tilf\u00f8j gemt valg' p\u00e5 siden Indsn\u00e6vr valg."},
   
   // incompatible steps errors
   {"multipleHierarchies", "Du har markeret elementer fra flere hierarkier i dimensionen ''{0}''. Du kan ikke tilf\u00f8je elementer fra mere end \u00e9t hierarki."},
   {"incompatibleCalculation", "Du kan ikke tilf\u00f8je beregningen ''{0}'', da den refererer til  hierarkiet ''{1}'' for dimensionen ''{2}'', som er inkompatibel med den aktuelle foresp\u00f8rgsel."},
   {"loadCalculation", "Du kan ikke tilf\u00f8je beregningen ''{0}'' p\u00e5 grund af et internt problem med beregningen."},
   {"loadUnknownCalculation", "Du kan ikke tilf\u00f8je de valgte elementer p\u00e5 grund af et internt problem med en beregning."},
   {"incompatibleHierarchy", "Du har allerede valgt elementer fra hierarkiet ''{0}'' i dimensionen ''{1}''. Fjern hierarkiet ''{0}'', f\u00f8r du tilf\u00f8jer hierarkiet ''{2}''."},
   {"incompatibleHierarchyItem", "Du har allerede valgt elementer fra hierarkiet ''{0}'' i dimensionen ''{1}''. Fjern hierarkiet ''{0}'', f\u00f8r du v\u00e6lger elementer fra hierarkiet ''{2}''."},
   {"incompatibleHierarchyChange", "Du kan ikke v\u00e6lge hierarkiet ''{0}'', da det p\u00e5g\u00e6ldende hierarki er inkompatibelt med den aktuelle foresp\u00f8rgsel."},
   {"noRelatedDimensions", "Du kan ikke oprette en foresp\u00f8rgsel p\u00e5 basis af de valgte elementer. V\u00e6lg mindst \u00e9t {0} og mindst \u00e9t af dets dimensioner."},
   {"incompatibleSavedSelectionHierarchy", "Du kan ikke tilf\u00f8je det gemte valg ''{0}'', da det ikke bruger hierarkiet ''{1}''."},
   {"incompatibleSavedSelectionHierCalc", "Du kan ikke tilf\u00f8je det gemte valg ''{0}'', da det refererer til en beregning, der er inkompatibel med den aktuelle foresp\u00f8rgsel."},
   {"incompatibleSavedSelectionLayout", "Det gemte valg ''{0}'' kan ikke f\u00f8jes til foresp\u00f8rgslen med det aktuelle layout. Flyt \u00e9n eller flere af f\u00f8lgende dimensioner til forskellige lokationer i layoutet, f\u00f8r du bruger det gemte valg ''{0}'' i denne foresp\u00f8rgsel:"},
   {"loadSavedSelection", "Du kan ikke tilf\u00f8je det gemte valg ''{0}'' p\u00e5 grund af et internt problem med det gemte valg."},
   {"loadUnknownSavedSelection", "Du kan ikke tilf\u00f8je de valgte elementer p\u00e5 grund af et internt problem med et gemt valg."},
   {"noSavedSelectionSelected", "V\u00e6lg et gemt valg."},
   
   {"stepDisablingHierarchyChange", "Trin p\u00e5 siden Indsn\u00e6vr valg er fravalgt, da de bruger det hierarki, der blev fjernet fra siden Valgte elementer."},
   
   // Edit Initial Steps Errors
   {"editInitialStepErrorDescription", "Trin deaktiveres."},
   {"editInitialStepError", "Trin p\u00e5 siden Indsn\u00e6vr valg deaktiveres, hvis du forts\u00e6tter, da de ikke bruger det valgte hierarki."},
   {"editInitialStepEmpty", "V\u00e6lg mindst \u00e9t medlem eller gemt valg."},
   
   // Template Validation errors
   {"calcTemplateValidationErrors", "Skabelonen har f\u00f8lgende ugyldige felter:"},
   {"calcNameInvalid", "Beregningsnavnet er ugyldigt"},
   {"calcNameEmpty", "Der skal angives et beregningsnavn."},
   {"calcShortLabelInvalid", "Den korte label for beregningen er ugyldig"},
   {"calcShortLabelEmpty", "Der skal angives en kort label for beregningen."},
   {"calcNameIllegal", "Et beregningsnavn kan ikke indeholde f\u00f8lgende ugyldige tegn (/, \\, *, ?, :, \", <, >, |)."},
   {"calcNumberInvalid", "Indtast en numerisk v\u00e6rdi."},
   {"calcPositiveNumberInvalid", "Indtast et positivt heltal."},
   {"calcLevelPeriodsAgoInvalid", "V\u00e6lg enten Perioder siden eller et specifikt niveau tilbage i stedet for \"--------------------\"."},
   {"calcLevelPeriodsAheadInvalid", "V\u00e6lg enten Perioder frem eller et specifikt niveau i stedet for \"--------------------\"."},
   {"calcLevelPeriodsInvalid", "V\u00e6lg enten Perioder eller et specifikt niveau i stedet for \"--------------------\"."},
   {"calcPositiveNumber_LevelPeriodsAgoInvalid", "Indtast et positivt heltal, og v\u00e6lg enten Perioder siden eller et specifikt niveau tilbage i stedet for \"--------------------\"."},
   {"calcPositiveNumber_LevelPeriodsAheadInvalid", "Indtast et positivt heltal, og v\u00e6lg enten Perioder frem eller et specifikt niveau frem i stedet for \"--------------------\"."},
   {"calcPositiveNumber_LevelPeriodsInvalid", "Indtast et positivt heltal, og v\u00e6lg enten Perioder eller et specifikt niveau i stedet for \"--------------------\"."},
   
   // Execution Exception
   {"CalcDimNotFound", "Den dimension, der refereres til af dimensions-ID = {0}, blev ikke fundet."},
   {"CalcHierNotFound", "Det hierarki, der refereres til af hierarki-ID = {0}, blev ikke fundet."},
   {"CalcLevelNotFound", "Det niveau, der refereres til af niveau-ID = {0}, blev ikke fundet."},
   {"CalcMemberNotFound", "Det medlem, der refereres til af medlems-ID = {0} blev ikke fundet."},
   {"CalcMDMNull", "MetadataManager-reference er NULL."},
   
   // Misc Errors
   {"CalcDefaultDimensionPluralLabel", "M\u00e5linger"},
   {"CalcDefaultDimensionLabel", "M\u00e5ling"},
   {"calcDivideByZero", "Kan ikke dividere med nul."},
   
   //
   // New Calculation Wizard
   //
   
   // Title & Descriptions
   {"calcNT_TrainTitle", "Navngiv og v\u00e6lg skabelon"},
   {"calcNT_Edit_TrainTitle", "Redig\u00e9r og v\u00e6lg skabelon"},
   {"calcNT_Title", "Navngiv beregning, og v\u00e6lg skabelon"},
   {"calcNT_Edit_Title", "Redig\u00e9r beregning, og v\u00e6lg skabelon"},
   {"calcNT_Description", "Navngiv og beskriv beregningen, og v\u00e6lg derefter en beregningsskabelon."},
   {"calcNT_Edit_Description", "Redig\u00e9r beregningsbeskrivelse, og v\u00e6lg en anden beregningsskabelon efter behov."},
   
   // Name & Description Panel
   {"calcNT_NameDesc", "Beregningsnavn og -beskrivelse"},
   {"calcNT_NameDesc_Desc", "Indtast teksten til navnet og beskrivelsen."},
   {"calcNT_Edit_NameDesc_Desc", "Indtast teksten til beskrivelsen."},
   {"calcNT_NameDesc_NameLabel", "Navn"},
   {"calcNT_NameDesc_NameField", ""},
   {"calcNT_NameDesc_DescLabel", "Beskrivelse"},
   {"calcNT_NameDesc_DescField", ""},
   {"calcNT_NameDesc_ShortLabel", "Kort label"},
   {"calcNT_NameDesc_LongLabel", "Lang label"},
   
   // Calculation Templates Panel
   {"calcNT_Templates", "Beregningsskabeloner"},
   {"calcNT_Templates_Desc", "V\u00e6lg en beregning p\u00e5 listen nedenfor, og klik p\u00e5 knappen N\u00e6ste."},
   {"calcNT_HGrid_NameCol", "Beregningsnavn"},
   {"calcNT_HGrid_DescCol", "Beskrivelse"},
   {"calcNT_HGrid_FormulaCol", "Eksempel"},
   {"calcNTOperand1", "{0} 1"},
   {"calcNTOperand2", "{0} 2"},
   {"calcNTOperand3", "{0} 3"},
   {"calcNT_CalcFormulaOr", "eller"},
   
   //
   //Save Calculation
   //
   
   //Title and descriptions
   {"calcSave_TrainTitle", "Gem beregning"},
   {"calcSave_Title", "Gem beregningen"},
   {"calcSave_NameDesc", "Beregningsnavn, beskrivelse og labels"},
   {"calcSave_Description", "Opdat\u00e9r beregningens navn, beskrivelse og labels efter behov, og \u00e5bn derefter den mappe, som beregningen skal gemmes i."},
   {"calcSave_Edit_Description", "Opdat\u00e9r beregningens beskrivelse og labels efter behov."},
   {"calcSave_NameDesc_Desc", "Indtast eller redig\u00e9r teksten for beregningens navn, beskrivelse og labels."},
   {"calcSave_Edit_NameDesc_Desc", "Indtast eller redig\u00e9r teksten for beregningens beskrivelse og labels."},
   
   //Name and Description Panel
   {"calcSave_NameLabel", "Navn"},
   {"calcSave_DescLabel", "Beskrivelse"},
   
   //Save Calculation In
   {"calcSave_SaveIn", "Gem i mappe: ''{0}''"},
   {"calcSave_SaveInRoot", "Gem i mappe: {0}"},
   {"calcSave_SaveInInstruction", "\u00c5bn den mappe, som du vil gemme beregningen i."},
   {"calcSave_Location", "Mappe"},
   
   //
   //Calculation Template
   //
   {"calcTmp_TrainTitle", "Udfyld skabelon"},
   {"calcTmp_TemplateFormula", "Formel"},
   
   {"calcTmp_TemplateTimeHier", "Tidshierarki"},
   {"calcTmp_TemplateTimeHierInstr", "Angiv det tidshierarki, der skal bruges til denne beregning."},
   {"calcTmp_TemplateTimeDim", "Dimensionen Tid"},
   {"calcTmp_TemplateTimeDimInstr", "Angiv den tidsdimension, der skal bruges til denne beregning."},
   
   {"calcTmp_TemplateFormat", "Format\u00e9r"},
   {"calcTmp_TemplateFormatHint", "(Eksempelformater viser negative tal)."},
   {"calcTmp_TemplateFormatOptions", "Valgmuligheder"},
   {"formatOptionsDesc", "Redig\u00e9r beregningsformat"},
   
   //
   //Calculation Catergories
   //
   {"AdvancedArithmeticCalcGroup_Name", "Avanceret aritmetik"},
   {"AdvancedArithmeticCalcGroup_Desc", ""},
   {"ArithmeticCalcGroup_Name", "Grundl\u00e6ggende aritmetik"},
   {"ArithmeticCalcGroup_Desc", ""},
   {"PriorFutureCalcGroup_Name", "Tidligere/Fremtidig sammenligning"},
   {"PriorFutureCalcGroup_Desc", ""},
   {"TimeFrameCalcGroup_Name", "Tidsramme"},
   {"TimeFrameCalcGroup_Desc", ""},
   
   
   //
   //Reusable Components
   //
   
   // Select Measure LOV
   {"selectMeasureLOVTitle", "V\u00e6lg {0}"},
   
   // Reusable Panel Operatands
   {"TwoOperand0", "{0} 1"},
   {"TwoOperand1", "{0} 2"},
   {"OneOperand0", "{0}"},
   {"NumberOperand", "Tal"},
   {"TimeHierarchy", "Tidshierarki"},
   {"TimeDimension", "Dimensionen Tid"},
   {"TimeReset", "Nulstil ved \u00e5rsafslutning"},
   {"Periods", "Perioder"},
   {"PeriodsAgo", "Perioder siden"},
   {"YearAgo", "\u00c5r siden"},
   {"YearAhead", "\u00c5r frem"},
   
   // Reusable Dimension Levels
   {"Total", "Total"},
   {"Parent", "Overordnet"},
   {"Grandparent", "Rod"},
   
   // Example values
   {"CalcExampleYear1", "2001"},
   {"CalcExampleYear2", "2002"},
   {"CalcExampleYear3", "2003"},
   
   //
   // General Math Calculations (operator session)
   // simple math: +,-,*,/
   // exponent
   // remainder
   // absolute value
   // group
   //
   
   //
   // Simple Math
   //
   {"SimpleMathName", "Simpel matematik"},
   {"SimpleMathDesc", "Adderer, subtraherer, multiplicerer eller dividerer enten to ''{0}'' eller en ''{1}'' og et tal."},
   {"SimpleMathShortFormula", "''{0}'' - ''{1}''"},
   {"SimpleMathLongFormulaName", "Simpel matematik"},
   {"SimpleMathLongFormula", " = ''{0}'' 1  Operator( + - * / ) Operand"},
   {"SimpleMathTemplateName", "Skabelonen Simpel matematik"},
   
   // Panel
   {"SimpleMathOperator", "Operator"},
   {"SimpleMathOperand", "Operand"},
   
   // Operators
   {"SimpleMathOperator_ADD", "+"},
   {"SimpleMathOperator_SUB", "-"},
   {"SimpleMathOperator_MUL", "*"},
   {"SimpleMathOperator_DIV", "/"},
   
   // Tool Tips
   {"SimpleMathAddition", "Addition"},
   {"SimpleMathSubtraction", "Subtraktion"},
   {"SimpleMathMultiplication", "Multiplikation"},
   {"SimpleMathDivision", "Division"},
   
   //
   // Exponent
   //
   {"ExponentName", "Eksponent"},
   {"ExponentDesc", "Returnerer et ''{0}'' opl\u00f8ftet til potensen af et tal."},
   {"ExponentShortFormula", "''{0}'' ^ 2"},
   {"ExponentLongFormulaName", "Eksponent"},
   {"ExponentLongFormula", " = ''{0}'' ^ potens"},
   {"ExponentLongFormulaInstr", "V\u00e6lg ''{0}'' og den potens, som det skal opl\u00f8ftes til."},
   {"ExponentPower", "Potens"},
   {"ExponentTipText", "(Indtast en potensdecimal for at beregne en rod. Indtast f.eks. ''0,5'' for at beregne kvadratroden)."},
   {"ExponentTemplateName", "Skabelonen Eksponent"},
   
   //
   // Undefined Operator Calculation
   //
   {"UndefinedTemplateName", "Beregningsskabelonen blev ikke fundet"},
   {"UndefinedDesc", "Den angivne beregning har ikke en beregningsskabelon."},
   
   //
   // Remainder
   //
   {"RemainderName", "Rest"},
   {"RemainderDesc", "Returnerer resten efter division af et ''{0}'' med et andet."},
   {"RemainderShortFormula", "Rest(5/3)=2"},
   {"RemainderLongFormulaName", "Rest"},
   {"RemainderLongFormula", " = Rest(''{0}'' 1/Divisor)"},
   {"RemainderTemplateName", "Skabelonen Rest"},
   {"RemainderDivisor", "Divisor"},
   
   //
   // Absolute Value
   //
   {"AbsName", "Absolut v\u00e6rdi"},
   {"AbsDesc", "Returnerer den positive numeriske afvigelse fra nul."},
   {"AbsShortFormula", "Abs(-20) = 20"},
   {"AbsLongFormulaName", "Absolut v\u00e6rdi"},
   {"AbsLongFormula", " = ABS( ''{0}'' )"},
   {"AbsLongFormulaInstr", "Angiv ''{0}'' for at returnere den absolutte v\u00e6rdi af."},
   {"AbsTemplateName", "Skabelonen Absolut v\u00e6rdi"},
   
   //
   // Group
   //
   {"GroupName", "Gruppe"},
   {"GroupDesc", "Returnerer et nyt ''{0}''-medlem ved at aggregere valgte ''{0}''-medlemmer."},
   {"GroupShortFormula", "''{0}'' + ''{1}'' + ''{2}''"},
   {"GroupLongFormulaName", "Gruppe"},
   {"GroupLongFormula", " = ''{0}'' 1 + ''{0}'' 2 + ''{0}'' 3 ..."},
   {"GroupTemplateName", "Skabelonen Gruppe"},
   {"GroupAggMethod", "Aggregeringsmetode"},
   {"GroupAggMethodDesc", "Angiv, hvordan v\u00e6rdien gruppen af valgte medlemmer skal beregnes."},
   {"GroupAggMethodCalculate", "Beregn"},
   {"GroupAggMethodAddSub", "Add\u00e9r og subtrah\u00e9r medlemmer"},
   {"GroupAggMethodHideMembers", "Skjul medlemmer"},
   {"GroupAggMethodHideMembers_shortDesc", "Skjul den tabel, der bruges til addition og subtraktion af gruppemedlemmer."},
   {"GroupAggMethodShowMembers", "Vis medlemmer"},
   {"GroupAggMethodShowMembers_shortDesc", "Vis den tabel, der bruges til addition og subtraktion af gruppemedlemmer."},
   {"GroupAggMethodCount", "Antal"},
   {"GroupAggMethodFirst", "F\u00f8rste"},
   {"GroupAggMethodLast", "Sidste"},
   {"GroupAggMethodMin", "Min."},
   {"GroupAggMethodMax", "Maks."},
   {"GroupAggMethodSum", "Sum"},
   {"GroupAggMethodAvg", "Gennemsnit"},
   {"GroupAggMethodPlusMinus", "Plus/Minus"},
   {"GroupAggMethodTableSummary", "Brug felterne i denne tabel til at oprette en brugerdefineret beregningsformel."},
   {"GroupAggMethodTableNoItems", "Intet ''{0}'' er valgt"},
   {"GroupAggMethodPlusSymbol", "+"},
   {"GroupAggMethodMinusSymbol", "-"},
   {"GroupEditStepTitle", "V\u00e6lg ''{0}''"},
   {"GroupEditStepDesc", "V\u00e6lg det ''{0}'', som du vil aggregere, ved at flytte det fra den tilg\u00e6ngelige ''{0}'' til den valgte ''{0}''-liste."},
   {"GroupEmptyOperandsInvalid", "Gruppeberegninger kr\u00e6ver mindst \u00e9t medlem."},
   {"GroupMembersHeader", "Medlemmer"},
   {"GroupMembersDesc", "V\u00e6lg ''{0}'' for at inkludere gruppen."},
   {"GroupMembersTableSummary", "Denne tabel g\u00f8r det muligt at redigere de medlemmer, der er valgt for denne gruppeberegning."},
   {"GroupMembersTableMembersColumn", "''{0}''"},
   {"GroupMembersTableEditColumn", "Redig\u00e9r"},
   {"GroupMembersTableEditIconDesc", "Redig\u00e9r gruppemedlemmer."},
   {"GroupMembersTableSeparator", ", "},
   {"GroupMembersTableNoMembers", "<ikke angivet>"},
   
   //
   // Hierarchy Reference
   //
   
   //Calc Name and Descriptors
   {"HierarchyRefName", "Reference"},
   {"HierarchyRefDesc", "Returnerer en ''{0}''-v\u00e6rdi ved brug af en dimensionsreference."},
   {"HierarchyRefShortFormula", "''{0}'' for (''{1}'': ''{2}'')"},
   {"HierarchyRefShortFormulaParam2", "Geografi"},
   {"HierarchyRefShortFormulaParam3", "New York"},
   {"HierarchyRefLongFormulaName", "Reference"},
   {"HierarchyRefLongFormula", " = Valgt ''{0}'' for angivet dimensionsmedlem eller niveau"},
   {"HierarchyRefTemplateName", "Skabelonen Reference"},
   
   //Template Panel
   {"HierarchyRefHierarchy", "Hierarki"},
   {"HierarchyRefDimension", "Dimension"},
   {"HierarchyRefReturnValues", "Return\u00e9r v\u00e6rdier fra"},
   {"HierarchyRefReturnValuesMember", "Return\u00e9r v\u00e6rdier fra Medlem"},
   {"HierarchyRefRelative", "Relativ"},
   {"HierarchyRefTotal", "Total"},
   {"HierarchyRefParent", "Overordnet"},
   {"HierarchyRefMember", "Medlem"},
   {"HierarchyRefLevel", "Niveau"},
   
   //
   // Percent Markup
   //
   
   // Calculation name/description
   {"PercentMarkupName", "Procentstigning"},
   {"PercentMarkupDesc", "Returnerer den procentvise forskel mellem to ''{0}''."},
   
   // Calculation formulas
   {"PercentMarkupShortFormula", "(''{0}''-''{1}'')/''{1}''"},
   {"PercentMarkupLongFormulaName", "Procentstigning"},
   {"PercentMarkupLongFormula", " = (Ny ''{0}'' - Gammel ''{0}'')/Gammel ''{0}''"},
   
   // Calculation template
   {"PercentMarkupTemplateName", "Skabelonen Procentstigning"},
   {"PercentMarkupOperand0", "Ny {0}"},
   {"PercentMarkupOperand1", "Gammel {0}"},
   
   //
   // Variance
   //
   
   // Calculation name/description
   {"VarianceName", "Afvigelse"},
   {"VarianceDesc", "Returnerer forskellen eller den procentvise forskel mellem to ''{0}''."},
   
   // Calculation formulas
   {"VarianceShortFirstFormula", "''{0}''-''{1}''"},
   {"VarianceShortSecondFormula", "(''{0}''-''{1}'')/''{1}''"},
   {"VarianceLongFormulaName", "Afvigelse"},
   {"VarianceLongFormula", " = Basis ''{0}'' - Sammenligning ''{0}''"},
   {"VariancePctLongFormulaName", "Procentvarians"},
   {"VariancePctLongFormula", " = (Basis ''{0}'' - Sammenligning ''{0}'')/Sammenligning ''{0}''"},
   
   // Calculation template
   {"VarianceTemplateName", "Skabelonen Afvigelse"},
   {"VarianceOperand0", "Basis {0}"},
   {"VarianceOperand1", "Sammenligning {0}"},
   
   // Template option
   {"VarianceCalculateOption", "Beregn"},
   
   //
   //Financial Variance
   //
   
   //Calculate name/description
   {"FinancialVarianceName", "Finansiel afvigelse"},
   {"FinancialVarianceDesc", "Returnerer forskellen eller den procentvise forskel mellem to ''{0}''."},
   {"FinancialVarianceShortFirstFormula", "''{0}''-''{1}''"},
   {"FinancialVarianceShortSecondFormula", "(''{0}''-''{1}'')/''{1}''"},
   
   //Calculation formulas
   {"FinancialVarianceLongFormulaName", "Finansiel afvigelse"},
   {"FinancialVarianceLongFormula", " = Sammenligning ''{0}'' - Basis ''{0}''"},
   {"FinancialVariancePctLongFormulaName", "Procentvis finansiel afvigelse"},
   {"FinancialVariancePctLongFormula", " = (Sammenligning ''{0}'' - Basis ''{0}'')/Basis ''{0}''"},
   
   //Calc template
   {"FinancialVarianceTemplateName", "Skabelonen Finansiel afvigelse"},
   {"FinancialVarianceOperand0", "Sammenligning {0}"},
   {"FinancialVarianceOperand1", "Basis {0}"},
   
   //
   // Ratio
   //
   
   // Calculation name/descriptions
   {"RatioName", "N\u00f8gletal"},
   {"RatioDesc", "Dividerer et ''{0}'' med et andet."},
   
   // Calculation formulas
   {"RatioShortFormula", "''{0}'' / ''{1}''"},
   {"RatioLongFormulaName", "N\u00f8gletal"},
   {"RatioLongFormula", " = ''{0}'' 1 / ''{0}'' 2"},
   
   // Calculation template
   {"RatioTemplateName", "Skabelonen N\u00f8gletal"},
   {"RatioOperand0", "{0} 1"},
   {"RatioOperand1", "{0} 2"},
   
   //
   // Crossover
   //
   
   // Calculation name/description
   {"CrossoverName", "Crossover"},
   {"CrossoverDesc", "Returnerer data fra en valgt ''{0}'', indtil udl\u00f8bet af den angivne crossover-tidsperiode, hvorefter beregningen returnerer data fra en anden valgt ''{0}''."},
   
   // Calculation formulas
   {"CrossoverShortFormula", "''{0}'' indtil {1} derefter ''{2}''"},
   {"CrossoverLongFormulaName", "Crossover"},
   {"CrossoverLongFormula", " = ''{0}'' 1 f\u00f8r crossover-tidspunkt og ''{0}'' 2 derefter."},
   
   //Calc template
   {"CrossoverTemplateName", "Crossover-skabelon"},
   {"CrossoverOption", "Crossover-tidspunkt"},
   {"CrossoverOperand0", "F\u00f8r crossover-tidspunkt - brug"},
   {"CrossoverOperand1", "Efter crossover-tidspunkt - brug"},
   {"CrossoverAtTime", "P\u00e5 det p\u00e5g\u00e6ldende tidspunkt"},
   {"CrossoverAtCurrent", "Nu"},
   {"CrossoverAttributeWhen", "N\u00e5r"},
   {"CrossoverAttributeEquals", "="},
   
   //
   // Proportion
   //
   
   // Calculation name/description
   {"ProportionName", "Flerdimensional andel"},
   {"ProportionDesc", "Returnerer n\u00f8gletallet for en ''{0}''-v\u00e6rdi til en refereret ''{0}''-v\u00e6rdi."},
   
   // Calculation formulas
   {"ProportionShortFormula", "''{0}''/''{0}'' for (''{1}'': ''{2}'')"},
   {"ProportionShortFormulaParam2", "Geografi"},
   {"ProportionShortFormulaParam3", "New York"},
   {"ProportionLongFormulaName", "Flerdimensional andel"},
   {"ProportionLongFormula", " = Valgt ''{0}''/Referencev\u00e6rdi"},
   {"ProportionLongFormulaInstr", "V\u00e6lg en ''{0}'', og angiv en referencev\u00e6rdi for denne beregning af en flerdimensional andel."},
   
   //Calculation template
   {"ProportionTemplateName", "Skabelonen Flerdimensional andel"},
   {"ProportionOperand0", "Valgt ''{0}''"},
   
   // Proportion Template Equation
   {"ProportionEquationName", "Aktuel ligning for flerdimensional andel"},
   {"ProportionEquationNoDimNoQDR", " = Valgt ''{0}''/[ Valgt ''{0}'' ]"},
   {"ProportionEquationNoDimQDR", " = Valgt ''{0}''/[ Valgt ''{0}'', {1} ]"},
   {"ProportionEquationDimQDR", " = Valgt ''{0}''/[ {1}, {2} ]"},
   {"ProportionEquationDimNoQDR", " = Valgt ''{0}''/[ {1} ]"},
   {"ProportionEquationSeparator", ", "},
   {"ProportionEquationMember", "''{0}''"},
   {"ProportionEquationQDRMember", "''{0}'':{1}"},
   
   // Reference Table
   {"ProportionDimTableLabel", "Referencev\u00e6rdi"},
   {"ProportionDimTableSummary", "Defin\u00e9r en referencev\u00e6rdi ved hj\u00e6lp af denne tabel."},
   {"ProportionDimTableNoItems", "Ingen dimensioner er tilg\u00e6ngelige."},
   {"ProportionTableIncludeDimensionColumn", "Inklud\u00e9r"},
   {"ProportionTableDimensionColumn", "Dimension"},
   {"ProportionTableReferenceColumn", "Reference"},
   {"ProportionTableEditColumn", "Redig\u00e9r"},
   {"ProportionTableEditIconDesc", "Redig\u00e9r dimensionsreference"},
   {"ProportionParent", "Overordnet"},
   {"ProportionTotal", "Total"},
   {"ProportionNoReference", "<ikke angivet>"},
   {"ProportionNoValidReference", "Der skal inkluderes mindst \u00e9n dimension i referencev\u00e6rdien."},
   
   // Dimension Reference dialog
   {"ProportionEditTitle", "Redig\u00e9r ''{0}''-reference"},
   {"ProportionEditDescMeasures", "Angiver en reference til ''{0}''."},
   {"ProportionEditDesc", "Angiver en reference til et ''{0}''. Referencen kan v\u00e6re til et bestemt medlem eller til et medlem med en angivet relation til det aktuelle medlem."},
   {"ProportionEditHierarchy", "Hierarki"},
   {"ProportionEditSpecifyValues", "Return\u00e9r v\u00e6rdier fra"},
   {"ProportionEditSpecifyValuesMember", "Return\u00e9r v\u00e6rdier fra Medlem"},
   {"ProportionEditTotal", "Total"},
   {"ProportionEditParent", "Overordnet"},
   {"ProportionEditMember", "Medlem"},
   {"ProportionEditLevel", "Niveau"},
   
   
   //
   // Time Series Calculations (miscellaneous session)
   //
   
   //
   // Reusable Components
   //
   
   // Periods
   {"timeCalcPeriods", "Perioder"},
   {"timeCalcPeriodsAgo", "Perioder siden"},
   {"timeCalcDaysAgo", "Dage siden"},
   {"timeCalcWeeksAgo", "Uger siden"},
   {"timeCalcMonthsAgo", "M\u00e5neder siden"},
   {"timeCalcQuartersAgo", "Kvartaler siden"},
   {"timeCalcYearsAgo", "\u00c5r siden"},
   {"timeCalcPeriodsAhead", "Perioder frem"},
   {"timeCalcDaysAhead", "Dage frem"},
   {"timeCalcWeeksAhead", "Uger frem"},
   {"timeCalcMonthsAhead", "M\u00e5neder frem"},
   {"timeCalcQuartersAhead", "Kvartaler frem"},
   {"timeCalcYearsAhead", "\u00c5r frem"},
   {"calcLevelsAhead", "''{0}'' frem"},
   {"calcLevelsAgo", "''{0}'' siden"},
   
   // Panel Options
   {"TimeLagLeadLevelOption", "Return\u00e9r v\u00e6rdier fra"},
   
   //
   // Previous Time Period (Lag)
   //
   
   // Calculation name/description
   {"LagName", "V\u00e6rdi for tidligere periode"},
   {"LagDesc", "Returnerer en ''{0}''-v\u00e6rdi fra en tidligere tidsperiode."},
   
   // Calculation formulaes
   {"LagShortFormula", "''{0}'' for sidste \u00e5r"},
   {"LagLongFormulaName", "V\u00e6rdi for tidligere periode"},
   {"LagLongFormula", " = V\u00e6rdi for tidligere periode ( ''{0}'' )"},
   
   // Calculation template
   {"LagTemplateName", "Skabelonen V\u00e6rdi for tidligere periode"},
   {"LagLevelAgo", "''{0}'' siden"},
   {"LagResetTip", "(Nulstilling anvendes kun, hvis det valgte tidsniveau er mindre end et \u00e5r)."},
   
   //
   // Change
   //
   
   // Calculation name/description
   {"ChangeName", "\u00c6ndr"},
   {"ChangeDesc", "Returnerer forskellen eller den procentvise forskel mellem en ''{0}'' og en ''{0}'' fra den tidligere tidsperiode."},
   
   // Calculation formulas
   {"ChangeShortFirstFormula", "''{0}'' - ''{0}'' for tidligere tidsperiode"},
   {"ChangeShortSecondFormula", "(''{0}'' - ''{0}'' for tidligere tidsperiode/''{0}'' for tidligere tidsperiode"},
   {"ChangeLongFormulaName", "\u00c6ndr"},
   {"ChangeLongFormula", " = ''{0}'' - ''{0}'' for tidligere tidsperiode"},
   {"ChangePctLongFormulaName", "Procentvis \u00e6ndring"},
   {"ChangePctLongFormula", " = (''{0}'' - ''{0}'' for tidligere tidsperiode)/''{0}'' for tidligere tidsperiode"},
   
   // Template
   {"ChangeTemplateName", "Skift skabelon"},
   {"ChangeCalculateOption", "Beregn"},
   {"PeriodToReset", "Nulstil ved hver"},
   
   //
   // Period To Date
   //
   
   // Calculation name/description
   {"PeriodToDateName","Periode til dato"},
   {"PeriodToDateDesc","Summerer ''{0}''-data over tidsperioder for at oprette kumulative ''{0}''-data."},
   
   // Calculation formulas
   {"PeriodToDateShortFormula","Sum (''{0}'' fra F\u00f8rste tidsperiode til Aktuel tidsperiode)"},
   {"PeriodToDateLongFormulaName","Periode til dato"},
   {"PeriodToDateLongFormula"," = Sum (''{0}'' fra F\u00f8rste tidsperiode til Aktuel tidsperiode)"},
   
   //Template
   {"PeriodToDateTemplateName","Skabelonen Periode til dato"},
   
   //
   // Year To Date
   //
   
   // Calculation name/description
   {"YearToDateName","\u00c5r til dato"},
   {"YearToDateDesc","Summerer ''{0}''-data over tidsperioder for at oprette kumulative ''{0}''-data."},
   
   // Calculation formulas
   {"YearToDateShortFormula","Sum (''{0}'' fra F\u00f8rste tidsperiode til Aktuel tidsperiode)"},
   {"YearToDateLongFormulaName","\u00c5r til dato"},
   {"YearToDateLongFormula"," = Sum (''{0}'' fra F\u00f8rste tidsperiode til Aktuel tidsperiode)"},
   
   //Template
   {"YearToDateTemplateName","Skabelonen \u00c5r til dato"},
   
   //
   // Periods To Go
   //
   
   // Calculation name/description
   {"PeriodToGoName","Resterende periode"},
   {"PeriodToGoDesc","Returnerer forskellen mellem en m\u00e5l-''{0}''-v\u00e6rdi i slutningen af perioden og en kumulativ ''{0}''-basisv\u00e6rdi for perioden til dato. Denne forskel er den m\u00e6ngde, der er n\u00f8dvendig for at n\u00e5 m\u00e5let i slutningen af perioden."},
   
   // Calculation formulas
   {"PeriodToGoShortFormula","''{0}'' for \u00c5rsafslutning - total for \u00c5r til dato (kumulativ) for ''{0}''"},
   {"PeriodToGoLongFormulaName","Resterende periode"},
   {"PeriodToGoLongFormula"," = M\u00e5l ''{0}''(Periodeafslutning) - Base ''{0}''(kumulativ v\u00e6rdi for Periode til dato)"},
   
   // Template
   {"PeriodToGoTemplateName","Skabelonen Resterende periode"},
   {"PeriodToGoOperand0","Basis {0}"},
   {"PeriodToGoOperand1","M\u00e5l {0}"},
   {"PeriodToGoOneOperand","Basis {0} inkluderer m\u00e5lv\u00e6rdier for periodeafslutning"},
   
   //
   // Moving/Rolling Calculations
   //
   
   // Calculation name/description
   {"MovingName","Glidende beregninger"},
   {"MovingDesc","Returnerer gennemsnittet, minimum, maksimum eller totalen for ''{0}'' over glidende tidsperioder."},
   
   // Calculation formulas
   {"MovingShortFormula","Gennemsnitsv\u00e6rdi for ''{0}'' over de sidste tre \u00e5r"},
   {"MovingLongFormulaName","Glidende"},
   {"MovingLongFormula"," = Glidende (gennemsnit, minimum, maksimum eller total) v\u00e6rdi for ''{0}'' over det angivne antal tidsperioder."},
   
   // Template
   {"MovingTemplateName","Skabelonen Glidende beregninger"},
   {"MovingOperator","Glidende"},
   {"MovingOperatorAvg","Gennemsnit"},
   {"MovingOperatorMin","Minimum"},
   {"MovingOperatorMax","Maksimum"},
   {"MovingOperatorTot","Total"},
   {"MovingAverageName","Glidende gennemsnit"},
   {"MovingMinimumName","Glidende minimum"},
   {"MovingMaximumName","Glidende maksimum"},
   {"MovingTotalName","Glidende total"},
   {"MovingPreviousTimePeriods","Over"},
   
   //
   // Index
   //
   
   // Calculate name/description
   {"IndexName","Indeks"},
   {"IndexDesc","Returnerer n\u00f8gletallet for en ''{0}''-v\u00e6rdi som en procentdel af en basislinjev\u00e6rdi for den p\u00e5g\u00e6ldende ''{0}''."},
   
   // Calculation formulas
   {"IndexShortFormula","''{0}''/''{0}'' for {1}"},
   {"IndexLongFormulaName","Indeks"},
   {"IndexLongFormula"," = ''{0}''/Kvalificeret ''{0}'' p\u00e5 det angivne tidspunkt"},
   
   // Calculation template
   {"IndexTemplateName","Skabelonen Indeks"},
   {"IndexQualifyMeasure","Kvalific\u00e9r {0}"},
   {"IndexQdrChooseValue","Medlem"},
   {"IndexQdrDimension","Dimension"},
   {"IndexTimeDimension","Dimensionen Tid"},
   {"IndexTimeDimMember","Klokkesl\u00e6t"},
   
   //
   // Ranking
   //
   
   // Calculation name/description
   {"RankName","Prioritering"},
   {"RankDesc","Returnerer den numeriske prioriteringsv\u00e6rdi for hvert dimensionsmedlem p\u00e5 basis af v\u00e6rdien af den angivne ''{0}''."},
   
   // Calculation formulas
   {"RankShortFormula","Priorit\u00e9r dimensionsmedlemmer p\u00e5 basis af ''{0}''"},
   {"RankLongFormulaName","Prioritering"},
   {"RankLongFormula"," = Priot\u00e9r dimensionsmedlemmer p\u00e5 basis af ''{0}''"},
   
   // Calculation Template
   {"RankTemplateName","Skabelonen Prioritering"},
   {"RankDimension","Dimension"},
   {"RankHierarchy","Hierarki"},
   {"RankWithinOption","Priorit\u00e9r indenfor"},
   {"RankWithinTotal","Total"},
   {"RankWithinParent","Overordnet"},
   {"RankWithinLevel","Niveau"},
   {"RankBasedOn","Baseret p\u00e5"},
   {"RankOrder","R\u00e6kkef\u00f8lge"},
   {"RankAscending","Laveste til h\u00f8jeste"},
   {"RankDescending","H\u00f8jeste til laveste"},
   
   //
   // Share
   //
   
   // Calculation name/description
   {"ShareName","Andel"},
   {"ShareDesc","Returnerer n\u00f8gletallet for en ''{0}''-v\u00e6rdi til den samme ''{0}''-v\u00e6rdi for et andet dimensionsmedlem eller niveau."},
   
   // Calculation formulas
   {"ShareShortFormula","''{0}''/''{0}'' for (''{1}'': ''{2}'')"},
   {"ShareLongFormulaName","Andel"},
   {"ShareLongFormula"," = ''{0}''/''{0}'' for angivet dimensionsmedlem eller niveau."},
   
   // Template
   {"ShareTemplateName","Skabelonen Andel"},
   {"ShareShortFormulaParam2","Geografi"},
   {"ShareShortFormulaParam3","New York"},
   
   //
   // Cumulative Total
   //
   
   // Calculation name/description
   {"CumulativeTotalName","Kumulativ total"},
   {"CumulativeTotalDesc","Returnerer den kumulative total for ''{0}''-data over tidsperioder p\u00e5 hvert niveau."},
   
   // Calculation formulas
   {"CumulativeTotalShortFormula","Summ\u00e9r ''{0}'' over tidsperioder p\u00e5 hvert niveau"},
   {"CumulativeTotalLongFormulaName","Kumulativ total"},
   {"CumulativeTotalLongFormula"," = Summ\u00e9r ''{0}'' over tidsperioder"},
   
   // Calculation template
   {"CumulativeTotalTemplateName","Skabelonen Kumulativ total"},
   {"CumulativeTotalSumOption","Sum"},
   {"CumulativeTotalTotal","Over alle tidsperioder"},
   {"CumulativeTotalParent","Inden for overordnet tidsperiode"},
   
   
   //
   // Value In Future Period (Lead)
   //
   
   // Calculation name/description
   {"LeadName","V\u00e6rdi for fremtidig periode"},
   {"LeadDesc","Returnerer v\u00e6rdien af et element for en fremtidig tidsperiode."},
   
   // Calculation formulas
   {"LeadShortFormula","''{0}'' for N\u00e6ste \u00e5r"},
   {"LeadLongFormulaName","V\u00e6rdi for fremtidig periode"},
   {"LeadLongFormula"," = V\u00e6rdi for fremtidig periode ( ''{0}'' )"},
   
   // Calculation template
   {"LeadTemplateName","Skabelonen V\u00e6rdi for fremtidig periode"},
   {"LeadLevelAhead","''{0}'' frem"},
   
   //
   // Difference From Prior Time Period (LagDifference)
   //
   
   // Calculation name/description
   {"LagDifferenceName","Forskel i forhold til tidligere periode"},
   {"LagDifferenceDesc","Returnerer forskellen eller den procentvise forskel mellem den aktuelle v\u00e6rdi af en ''{0}'' og v\u00e6rdien for den p\u00e5g\u00e6ldende ''{0}'' fra en tidligere periode."},
   
   // Calculation formulas
   {"LagDifferenceShortFirstFormula","Aktuel ''{0}'' - ''{0}'' for sidste \u00e5r"},
   {"LagDifferenceShortSecondFormula","(Aktuel ''{0}'' - ''{0}'' for sidste \u00e5r)/''{0}'' for sidste \u00e5r"},
   {"LagDifferenceLongFormulaName","Forskel"},
   {"LagDifferenceLongFormula"," = Aktuel v\u00e6rdi af ''{0}'' - Tidligere v\u00e6rdi af ''{0}''"},
   {"LagDifferencePctLongFormulaName","Procentforskel"},
   {"LagDifferencePctLongFormula"," = (Aktuel v\u00e6rdi af ''{0}'' - Tidligere v\u00e6rdi af ''{0}'')/Tidligere v\u00e6rdi af ''{0}''"},
   
   // Calculation template
   {"LagDifferenceTemplateName","Skabelonen Forskel i forhold til tidligere periode"},
   {"LagDifferenceDifferenceFrom","Forskel i forhold til"},
   
   // Template option
   {"LagDifferenceCalculateOption","Beregn"},
   
   //
   // Calc Number Default Format
   //
   {"CalcNumberFormat0","999G990"},
   {"CalcNumberFormat1","(0)"},
   {"CalcNumberFormat2","999G990D99"},
   {"CalcNumberFormat3","(0D00)"},
   {"CalcNumberFormat4","L999G990D99"},
   {"CalcNumberFormat5","(L999G990D99)"},
   {"CalcNumberFormat6","0V99%"},
   {"CalcNumberFormat7","(99V99%)"},
   
   //
   // Edit Graph Wizard
   //
   
   {"editGraph", "Redig\u00e9r diagram"},
   
   // Graph type page
   {"graphTypeTitle", "Diagramtype"},
   {"graphTypeDescription", "V\u00e6lg den type diagram, som du vil oprette, og klik p\u00e5 \"N\u00e6ste\". Du kan udvide et diagram til at vise varianter."},
   {"graphTypeHeader", "Diagramtype"},
   {"SampleHeader", "Eksempel"},
   {"DescriptionHeader", "Beskrivelse"},
   {"graphTypeRootName", "Diagramtyper"},
   {"graphTypeShortDesc", "V\u00e6lg diagramtype"},
   {"graphTypeSelectDesc", "V\u00e6lg"},
   {"graphTypeImageTooltip", "{0}-diagram"},
   
   // Graph layout page
   {"graphLayoutTitle", "Diagramlayout"},
   {"graphLayoutDescription", "Angiv, hvor elementerne skal vises i diagrammet, ved brug af v\u00e6rkt\u00f8jet Layout eller ved at klikke p\u00e5 pilene i layouteksemplet."},
   {"gc_Series", "Serier"},
   {"gc_Groups", "Grupper"},
   
   // Graph style page
   {"graphStyleTitle", "Diagramtypografi"},
   {"graphStyleDescription", "V\u00e6lg en typografi til diagrammet. Hver typografi indeholder et foruddefineret s\u00e6t farveskemaer og skrifttypeattributter."},
   {"gc_Style", "Typografi"},
   {"gc_3D-effect", "3-D-effekt"},
   {"gc_Sample", "Eksempel"},
   {"gc_SampleGraph", "Eksempeldiagram"},
   // style names
   {"DefaultStyle", "Standard"},
   {"CorporateStyle", "Virksomhed"},
   {"FinanceStyle", "Finans"},
   {"PrinterStyle", "Printervenlig"},
   {"SimpleStyle", "Simpel"},
   {"ProjectionStyle", "Budget"},
   
   {"sampleTitle", "Diagramtitel"},
   {"sampleSubtitle", "Diagramundertitel"},
   {"sampleFootnote", "Diagramfodnote"},
   {"sampleO1AxisTitle", "Titel p\u00e5 O1-akse"},
   {"sampleX1AxisTitle", "Titel p\u00e5 X1-akse"},
   {"sampleY1AxisTitle", "Titel p\u00e5 Y1-akse"},
   {"sampleY2AxisTitle", "Titel p\u00e5 Y2-akse"},
   
   // Graph option page
   {"graphOptionTitle", "Diagramvalgmuligheder"},
   {"graphOptionDescription", "Indtast titeltekst, og angiv indstillinger for andre diagramelementer."},
   
   {"dv_Title", "Titel"},
   {"dv_Subtitle", "Undertitel"},
   {"dv_Footnote", "Fodnote"},
   {"XAxisTitle", "Titel p\u00e5 X-akse"},
   {"Y1AxisTitle", "Titel p\u00e5 Y1-akse"},
   {"Y2AxisTitle", "Titel p\u00e5 Y2-akse"},
   {"ShowXAxisTitle", "Vis titel p\u00e5 X-akse"},
   {"ShowY1AxisTitle", "Vis titel p\u00e5 Y1-akse"},
   {"ShowY2AxisTitle", "Vis titel p\u00e5 Y2-akse"},
   {"gc_XAxisTitle", "Titel p\u00e5 X-akse"},
   {"gc_Y1AxisTitle", "Titel p\u00e5 Y1-akse"},
   {"gc_Y2AxisTitle", "Titel p\u00e5 Y2-akse"},
   {"gc_ShowLegend", "Vis forklaring"},
   {"gc_ShowHGridlines", "Vis vandrette gitterlinjer"},
   {"gc_ShowVGridlines", "Vis lodrette gitterlinjer"},
   {"gc_ShowMarker", "Vis datam\u00e6rker for linjer"},
   {"gc_ShowDataLabels", "Vis datalabels p\u00e5 {0}"},
   {"bars","S\u00f8jler"},
   {"lines","Linjer"},
   {"areas","Omr\u00e5der"},
   {"pie slices", "Cirkeludsnit"},
   {"ring slices", "Ringudsnit"},
   {"bubbles", "Bobler"},
   {"points", "Punkter"},
   {"stock markers", "Aktiem\u00e6rker"},
   {"cubes", "Terninger"},
   {"ribbons", "B\u00e5nd"},
   {"surface", "Grundflade"},
   
   
   // Dimension size page
   {"SizeSectionTitle", "St\u00f8rrelse"},
   {"gc_Size", "St\u00f8rrelse"},
   {"gc_Width", "Bredde"},
   {"gc_Height", "H\u00f8jde"},
   {"gc_VerySmall", "Meget lille"},
   {"gc_Small", "Lille"},
   {"gc_Medium", "Medium"},
   {"gc_Large", "Stor"},
   {"gc_Custom", "Brugerdefineret"},
   {"gc_invalidHeight",    "Indtast et positivt heltal for billedh\u00f8jde."},
   {"gc_invalidWidth",    "Indtast et positivt heltal for billedbredde."},
   {"gc_widthLinkText",    "Bredde"},
   {"gc_heightLinkText",    "H\u00f8jde"},
   
   {"SeriesSectionTitle", "Serier"},
   {"SeriesSectionSummary", "I denne tabel vises valgmuligheder for den serie, der vises i diagrammet."},
   {"gc_Series", "Serier"},
   {"gc_BarColor", "Farve"},
   {"gc_Line", "Linje"},
   {"gc_MarkerShape", "M\u00e6rke"},
   {"gc_YAxis", "Y-akse"},
   {"gc_MarkerType", "Diagram som"},
   {"gc_AllSeries", "Alle serier"},
   {"gc_Automatic", "Automatisk"},
   {"gc_None", "Ingen"},
   {"gc_ResetColors", "Nulstil farver"},
   {"resetColorsDesc", "Nulstil til standardfarver"},
   {"gc_Bar", "S\u00f8jle"},
   {"gc_Area", "Omr\u00e5de"},
   {"gc_1pixel", "1 pixel"},
   {"gc_2pixel", "2 pixel"},
   {"gc_3pixel", "3 pixel"},
   {"gc_4pixel", "4 pixel"},
   {"gc_5pixel", "5 pixel"},
   {"gc_6pixel", "6 pixel"},
   {"gc_Auto", "Auto"},
   {"gc_Y1", "Y1"},
   {"gc_Y2", "Y2"},
   {"gc_None", "Ingen"},
   {"gc_Square", "Kvadrat"},
   {"gc_Circle", "Cirkel"},
   {"gc_Diamond", "Ruder"},
   {"gc_Plus", "Plus"},
   {"gc_TriangleDown", "Trekant ned"},
   {"gc_TriangleUp", "Trekant op"},
   {"XAxisLabelsSectionTitle", "X-akse-labels"},
   {"XAxisScaleSectionTitle", "X-akse-skala"},
   {"gc_SkipLabels", "Spring labels over, hvis n\u00f8dvendigt"},
   {"gc_NeverSkipLabels", "Spring aldrig labels over"},
   {"Y1AxisScaleSectionTitle", "Y1-akseskala"},
   {"Y2AxisScaleSectionTitle", "Y2-akseskala"},
   {"gc_Minimum", "Minimum"},
   {"gc_Maximum", "Maksimum"},
   {"gc_Step", "Interval"},
   {"gc_SetAutomatically", "S\u00e6t automatisk"},
   {"gc_LogScale", "Logaritmisk skala"},
   {"gc_Base", "Basis"},
   {"gc_2", "2"},
   {"gc_NaturalLog", "e"},
   {"gc_10", "10"},
   {"gc_invalidMinimum",    "Indtast et tal som minimumv\u00e6rdi."},
   {"gc_invalidMaximum",    "Indtast et tal som maksimumv\u00e6rdi."},
   {"gc_invalidIncrement",  "Indtast et tal som intervalv\u00e6rdi."},
   {"gc_minimumLinkText",    "Minimum"},
   {"gc_maximumLinkText",    "Maksimum"},
   {"gc_incrementLinkText",    "Interval"},
   {"gc_ErrorMessage",  "Der opstod en fejl under oprettelse af diagrammet. Indtast de korrekte oplysninger, som angivet ud for hvert markeret felt."},
   
   {"gc_gradient", "Gradient"},
   
   //
   // Edit Crosstab Wizard
   //
   
   {"editCrosstab", "Redig\u00e9r krydstabulering"},
   
   // Crosstab layout page
   {"crosstabLayoutTitle", "Krydstabuleringslayout"},
   {"crosstabLayoutDescription",  "Angiv, hvor elementerne skal vises i krydstabuleringen, ved brug af v\u00e6rkt\u00f8jet Layout eller ved at klikke p\u00e5 pilene i layouteksemplet."},
   
   // Crosstab option page
   {"crosstabOptionTitle", "Krydstabuleringsvalg"},
   {"crosstabOptionDescription",  "Indtast teksten til titlen, og angiv indstillinger for andre krydstabuleringselementer."},
   
   
   //
   // Edit Table Wizard
   //
   {"tableLayoutTitle", "Tabellayout"},
   {"tableLayoutDescription", "Angiv, hvor elementer skal vises i tabellen, ved brug af layoutv\u00e6rkt\u00f8jet eller ved at klikke p\u00e5 pile i eksempellayoutet."},
   {"tableOptionTitle", "Tabelvalgmuligheder"},
   {"tableOptionDescription", "Indtast titeltekst, og angiv indstillinger for andre tabelelementer."},
   
   {"GeneralSectionTitle", "Generelt"},
   {"gv_numberRowsDisplayed", "Antal viste r\u00e6kker"},
   {"gv_numberColumnsDisplayed", "Antal viste kolonner"},
   {"gv_ShowRowBanding", "Vis r\u00e6kketilknytning"},
   {"gv_ShowGridlines", "Vis gitterlinjer"},
   {"gv_Totals", "Totaler"},
   {"gv_ShowRowTotals", "Vis r\u00e6kketotaler"},
   {"gv_ShowColumnTotals", "Vis kolonnetotaler"},
   {"gv_invalidRows",  "Indtast et positivt heltal, der er mindre end eller lig med {0}."},
   {"gv_invalidColumns",  "Indtast et positivt heltal, der er mindre end eller lig med {0}."},
   {"gv_rowsLinkText", "Antal viste r\u00e6kker"},
   {"gv_columnsLinkText", "Antal viste kolonner"},
   
   {"dataviewLayoutTitle", "Layout"},
   {"dataviewLayoutDescription", "Angiv, hvor elementerne skal vises i view'et, ved brug af layoutv\u00e6rkt\u00f8jet eller ved at klikke p\u00e5 pilene i eksempellayoutet."},
   
   //
   // Edit table tool bean
   //
   {"TitlesSectionTitle", "Titler"},
   {"gc_Insert", "Inds\u00e6t"},
   {"gc_For", "For"},
   {"insertDesc", "Inds\u00e6t tekst i titler"},
   {"ShowTitle", "Vis titel"},
   {"ShowSubtitle", "Vis undertitel"},
   {"ShowFootnote", "Vis fodnote"},
   {"gc_Title", "Titel"},
   {"gc_Subtitle", "Undertitel"},
   {"gc_Footnote", "Fodnote"},
   
   //
   // Number Dialog
   //
   {"numberDialogPageTitle", "Talformat"},
   {"numberDialogPageStatus", "Angiv valg for talformater."},
   
   //
   // Format Grid
   //
   {"fm_crosstabObjectName", "Krydstabulering"},
   {"fm_tableObjectName", "Tabel"},
   {"fm_FormatCellsTitle", "Format\u00e9r celler"},
   {"fm_FormatCellsDescription", "Angiv valgmuligheder for skrifttype, ramme og tal for markerede celler i krydstabuleringen."},
   {"fm_TableFormatCellsDescription", "Angiv valgmuligheder for skrifttype, ramme og tal for markerede kolonner i tabellen."},
   {"fm_NoSelectionTitle", "Oplysninger"},
   {"fm_NoSelectionMessage", "Formateringsvalg anvendes kun p\u00e5 markerede celler i krydstabuleringen, og ingen celler er markeret."},
   {"fm_NoSelectionDescription", "V\u00e6lg \u00e9n eller flere celler, og angiv derefter formateringsvalg."},
   {"fm_ExceptionFormatsTitle", "Betingede formater: {0}"},
   {"fm_ExceptionFormatsDescription", "Opret, redig\u00e9r, og slet betingede formater for dataene i krydstabuleringen. Formatering, der anvendes via v\u00e6rkt\u00f8jslinjen, kan ogs\u00e5 p\u00e5virke krydstabuleringens udseende."},
   {"fm_TableConditionalFormatsDescription", "Opret, redig\u00e9r, og slet betingede formater for dataene i tabellen. Formatering, der anvendes via v\u00e6rkt\u00f8jslinjen, kan ogs\u00e5 p\u00e5virke tabellens udseende."},
   
   {"fm_NewHeaderFormat", "Opret betinget overskriftsformat"},
   {"fm_NewDataFormat", "Opret betinget celleformat"},
   {"fm_NewStoplightFormat", "Opret trafiklysformat"},
   {"fm_NewHeaderFormatDesc", "Opret et overskriftsformat for overskriftscellerne"},
   {"fm_NewDataFormatDesc", "Opret et betinget celleformat for datacellerne"},
   {"fm_NewStoplightFormatDesc", "Opret et trafiklysformat for datacellerne"},
   {"fm_StoplightFormatsTitle", "Trafiklysformater"},
   {"fm_StoplightFormatsSummary", "I denne tabel vises en liste over trafiklysformater."},
   {"fm_DataFormatsTitle", "Celleformater"},
   {"fm_CellFormatsSummary", "I denne tabel vises en liste over celleformater."},
   {"fm_HeaderFormatsTitle", "Overskriftsformater"},
   {"fm_HeaderFormatsSummary", "I denne tabel vises en liste over overskriftsformater."},
   {"fm_NoStoplightFormat", "Ingen trafiklysformater"},
   {"fm_NoDataFormat", "Ingen celleformater"},
   {"fm_NoHeaderFormat", "Ingen overskriftsformater"},
   {"fm_ManualFormatTip", "Manuel formatering er anvendt via v\u00e6rkt\u00f8jslinjen, men er muligvis ikke synlig p\u00e5 grund af betingede formater og trafiklysformater p\u00e5 denne liste."},
   {"fm_Display", "Vis"},
   {"fm_Format", "Navn"},
   {"fm_Attribute", "Attributter"},
   {"fm_Warning", "Advarsel"},
   {"fm_DeleteMessage", "Er du sikker p\u00e5, at du vil slette {0}?"},
   {"fm_DeleteAllWarning", "Al formatering fjernes fra krydstabuleringen."},
   {"fm_DeleteAllMessage", "Formater, der er angivet via v\u00e6rkt\u00f8jelinjen, slettes, og betingede formater anvendes ikke l\u00e6ngere. Er du sikker p\u00e5, at du vil slette al formatering?"},
   {"clearAllFormatting", "Fjern al formatering"},
   {"clearAllFormatsToolTip", "Fjern al formatering"},
   
   // Data Formats header format
   
   {"fm_NewHeaderFormatTitle", "Opret betinget overskriftsformat"},
   {"fm_NewHeaderFormatDescription", "Opret et nyt overskriftsformat ved at angive, hvilke celler der skal formateres, og derefter s\u00e6tte formateringsvalg for de p\u00e5g\u00e6ldende celler."},
   {"fm_EditHeaderFormatTitle", "Redig\u00e9r overskriftsformat"},
   {"fm_EditHeaderFormatDescription", "Redig\u00e9r overskriftsformatet ved at angive, hvilke celler der skal formateres, og derefter s\u00e6tte formateringsvalg for de p\u00e5g\u00e6ldende celler."},
   {"fm_FormatNameTitle", "Navn"},
   {"fm_FormatName", "Navn"},
   {"fm_NameMessage", "Indtast et navn til formatet."},
   {"fm_NameRequired", "Indtast et navn til formatet."},
   {"fm_NameLinkText", "Formatnavn"},
   
   // Data Formats Format
   
   {"fm_NewDataFormatTitle", "Opret betinget celleformat"},
   {"fm_NewDataFormatDescription", "Opret et nyt betinget celleformat ved at angive, hvilke celler der skal formateres, og s\u00e6tte formateringsvalg for de p\u00e5g\u00e6ldende celler."},
   {"fm_NewTableDataFormatDescription", "Opret et nyt betinget format ved at angive, hvilken kolonne der skal formateres, og derefter s\u00e6tte formateringsvalg."},
   {"fm_EditDataFormatTitle", "Redig\u00e9r betinget celleformat"},
   {"fm_EditDataFormatDescription", "Redig\u00e9r det betingede format ved at angive, hvilke celler der skal formateres, og derefter s\u00e6tte formateringsvalg for de p\u00e5g\u00e6ldende celler."},
   {"fm_EditTableDataFormatDescription", "Redig\u00e9r det betingede format ved at angive, hvilken kolonne der skal formateres, og derefter s\u00e6tte formateringsvalg."},
   
   // STOPLIGHT FORMAT
   
   {"fm_NewStoplightFormatTitle", "Opret trafiklysformat"},
   {"fm_NewStoplightFormatDescription", "Opret et nyt trafiklysformat ved at angive t\u00e6rskelv\u00e6rdier og ved at angive, hvilke celler der skal formateres i krydstabuleringen."},
   {"fm_NewTableStoplightFormatDescription", "Opret et nyt trafiklysformat ved at angive t\u00e6rskelv\u00e6rdier samt hvilke datapunkter, der skal formateres."},
   {"fm_EditStoplightFormatTitle", "Redig\u00e9r trafiklysformat"},
   {"fm_EditStoplightFormatDescription", "Redig\u00e9r trafiklysformatet ved at angive t\u00e6rskelv\u00e6rdier og ved at angive, hvilke celler der skal formateres i krydstabuleringen."},
   {"fm_EditTableStoplightFormatDescription", "Redig\u00e9r trafiklysformatet ved at angive t\u00e6rskelv\u00e6rdier samt hvilke datapunkter, der skal formateres."},
   {"fm_ThresholdsTitle", "T\u00e6rskler"},
   {"fm_ThresholdsDescription", "Angiv t\u00e6rskelv\u00e6rdier for at identificere uaccectable, acceptable og \u00f8nskede dataomr\u00e5der."},
   {"fm_ThresholdTip", "Trafiklysfarver anvendes p\u00e5 alle trafiklysformater."},
   {"fm_ThresholdsSectionSummary", "I denne tabel kan du angive t\u00e6rskelv\u00e6rdier for trafiklysformatet."},
   {"fm_ThresholdItem", "Element"},
   {"fm_ThresholdValue", "V\u00e6rdi"},
   {"fm_ThresholdColor", "Farve"},
   {"fm_WarningValue", "Mellem Uacceptabel og \u00d8nsket"},
   {"fm_StoplightBetween", "Mellem {0} og {1}"},
   {"fm_InvalidNumber", "Indtast et tal. Brug ikke symboler"},
   {"fm_InvalidDate", "Indtast en dato i formatet dd-mon-yyyy (eksempel: 15-feb-2003)."},
   {"fm_badThresholdLinkText", "Uacceptabel t\u00e6rskel"},
   {"fm_goodThresholdLinkText", "\u00d8nsket t\u00e6rskel"},
   
   // Color options
   
   {"fm_Colors", "&Farver"},
   {"fm_ColorsDesc", "V\u00e6lg denne for at f\u00e5 adgang til valgmuligheder for farver"},
   {"fm_StoplightOptionsTitle", "Valgmuligheder for trafiklys"},
   {"fm_StoplightOptionsDescription", "V\u00e6lg farver for at identificere \u00f8nskede, acceptable og uacceptable data i alle trafiklysformater, og v\u00e6lg, om der skal vises datav\u00e6rdier i celler."},
   {"fm_Bad", "Uacceptabel"},
   {"fm_WarningC", "Acceptabel"},
   {"fm_Good", "\u00d8nsket"},
   {"fm_HideData", "Skjul datav\u00e6rdier for trafiklysformater"},
   
   // Edit Formatting Selections page
   
   {"fm_SelectionsTitle", "Valg"},
   {"fm_SelectionsDescription", "Angiv celler, der skal formateres, ved at redigere medlemmer af hver dimension."},
   {"fm_SelectionsTip", "Hvis du v\u00e6lger 'Vilk\u00e5rlig', anvendes formatet p\u00e5 alle medlemmer af den tilknyttede dimension."},
   {"fm_NoEditSelections", "(Valgene kan ikke \u00e6ndres, enten fordi de er for komplekse til at kunne identificeres af deres dimensionsmedlemmer, eller fordi de ikke l\u00e6ngere vises i viewet)."},
   
   // Edit conditional selections
   
   {"fm_ConditionalSelectionsDescription", "Angiv celler, der skal formateres, ved at angive en databetingelse, redigere dimensionsmedlemmer eller begge dele."},
   {"fm_ConditionSummary", "I denne tabel kan du v\u00e6lge databetingelserne for formatet."},
   {"fm_ConditionalSelectionsTip", "Du kan indsn\u00e6vre valgte yderligere ved at v\u00e6lge dimensionsmedlemmer."},
   {"fm_SelectionsSectionSummary", "I denne tabel kan du v\u00e6lge dimensionsmedlemmerne til formatet."},
   
   // Edit table selection page

   {"fm_TableSelectionsTitle", "Valg"},
   {"fm_TableStoplightSelectionsDescription", "V\u00e6lg, hvilke v\u00e6rdier formatet er baseret p\u00e5, og hvilke kolonner der skal formateres."},
   {"fm_TableConditionalSelectionsDescription", "V\u00e6lg en kolonne, der skal formateres, eller en datapunktbetingelser for at identificere bestemte v\u00e6rdier."},
   {"fm_TableHeaderSelectionsDescription", "V\u00e6lg de kolonner, der skal inkluderes i overskriftsformatet."},
   {"fm_SelectColumnsLinkText", "Anvend format p\u00e5"},
   {"fm_SelectColumnsLinkDesc", "Angiv nogle kolonner, eller v\u00e6lg Hele tabellen."},
   {"fm_TableConditionSummary", "I denne tabel kan du angive databetingelserne for formatet."},
   {"fm_TableSelectionsSummary", "I denne tabel kan du v\u00e6lge, hvilke kolonner der skal formateres."},
   {"fm_EntireTable", "Hele tabellen"},
   {"fm_SelectedColumns", "Valgte kolonner"},
   {"fm_AllDataPoints", "Alle datapunkter"},
   {"fm_SelectedDataPoints", "Valgte datapunkter"},
   {"fm_Dimension",   "Dimension"},
   {"fm_Members",   "Anvend format p\u00e5 medlemmer"},
   {"fm_EditSelection", "Redig\u00e9r"},
   
   // exception and spread page
   
   {"fm_ExceptionTitle", "Undtagelse"},
   {"fm_ExceptionDescription", "Angiv celler, der skal formateres, ved at redigere medlemmer af hver dimension."},
   {"fm_MembersSectionTitle", "Valg"},
   {"fm_MembersSectionDescription", "Angiv en dimension, og v\u00e6lg derefter medlemmer for overskriftsceller."},
   {"fm_AvailableItems", "Tilg\u00e6ngelige"},
   {"fm_SelectedItems", "Valgte"},
   
   // Select Members page
   
   {"fm_SelectMembersLinkText", "Anvend format p\u00e5"},
   {"fm_SelectMembersLinkDesc", "Angiv nogle {0}, eller v\u00e6lg Vilk\u00e5rlig."},
   {"fm_SelectMembersTitle", "V\u00e6lg {0}"},
   {"fm_SelectMembersDescription", "V\u00e6lg de elementer, der skal inkluderes i det betingede format."},
   {"fm_GenericMembers", "Medlemmer"},
   
   // Edit data selections page
   
   {"fm_ApplyFormatTo", "Anvend format p\u00e5:"},
   {"fm_AnyMember", "Vilk\u00e5rlig {0}"},
   {"fm_SelectedMembers", "Valgte {0}"},
   {"fm_Measure", "Element"},
   {"fm_Operator",   "Operator"},
   {"fm_Value",   "V\u00e6rdi"},
   {"fm_Any", "Alle"},
   {"fm_EqualToAny", "Lig med en hvilken som helst v\u00e6rdi"},
   {"fm_Greater Than", "St\u00f8rre end (>)"},
   {"fm_Less Than", "Mindre end (<)"},
   {"fm_Greater Than or Equal To", "St\u00f8rre end eller lig med (>=)"},
   {"fm_Less Than or Equal To", "Mindre end eller lig med (<=)"},
   {"fm_Equal To", "Lig med (=)"},
   {"fm_TableEqualToAny", " "},  // a la space
   {"fm_ValueLinkText",  "V\u00e6rdi"},
   {"fm_ValueLinkDesc", "Indtast en v\u00e6rdi for betingelsen."},
   
   // Edit format type page
   {"fm_HeaderStyleTitle", "Format\u00e9r"},
   {"fm_HeaderStyleDescription", "S\u00e6t de formateringsvalg, der skal anvendes p\u00e5 de angivne celler."},
   
   // misc
   {"fm_ErrorMessage", "Der opstod en fejl under oprettelse af formatet. Indtast de korrekte oplysninger, som angivet ud for hvert markeret felt."},
   {"colorTip", "Indtast farveoplysninger som [#FFFFFF]"},
   {"fm_More", "Mere..."},
   {"fm_ExceptionFormats", "Betingede formater"},
   
   // VISUAL SPREAD
   
   // toolbar
   {"fm_singleBold", " F "},
   {"fm_singleItalic", " k "},
   {"fm_Underline", " &U "},
   {"fm_Bold", "Fed"},
   {"fm_Italic", "kursiv"},
   {"boldDesc", "Fed"},
   {"italicDesc", "Kursiv"},
   {"underlineDesc", "Understreget"},
   {"clearStyleDesc", "Ryd typografi"},
   
   // visual spread
   {"vs_Font", "Skrifttype"},
   {"vs_Border", "Ramme"},
   {"vs_Style", "Typografi"},
   {"inherit", " "},  // a la space
   {"vs_FontApply", "Anvend"},
   {"vs_FontRemove", "Fjern"},
   {"vs_FontDesc", "Angiv skrifttypeattributter."},
   {"vs_fontTip", "Klik i paletten for at v\u00e6lge en farve, eller indtast farveoplysninger som [#FFFFFF]"},
   {"vs_Color", "Skrifttype"},
   {"vs_ToolColor", "Skrifttype"},
   {"vs_FontLinkText", "Skriftfarve"},
   {"vs_BackgroundLinkText", "Baggrundsfarve"},
   {"vs_BackgroundColor", "Baggrund"},
   {"vs_ToolBackgroundColor", "Baggrund"},
   {"vs_Bold", "Fed"},
   {"vs_Italic", "Kursiv"},
   {"vs_Underline", "Understreget"},
   {"vs_None","Ingen"},
   {"vs_none","ingen"},
   
   // border options
   {"vs_BorderSectionSummary", "I denne tabel kan du v\u00e6lge rammetypografien og rammefarven for cellerne i krydstabuleringen."},
   {"vs_BorderDesc", "Angiv rammeattributter"},
   {"vs_borderTip", "Klik p\u00e5 farvev\u00e6lgerikonet for at v\u00e6lge en farve, eller indtast farveoplysninger som [#FFFFFF]"},
   {"vs_Width", "Bredde"},
   {"vs_LineColor", "Linjefarve"},
   {"vs_Outline", "Kontur"},
   {"vs_Bottom", "Bund"},
   {"vs_Top", "Top"},
   {"vs_Left", "Venstre"},
   {"vs_Right", "H\u00f8jre"},
   {"NotSpecified", " "},
   {"vs_NoLine", "Ingen linje"},
   {"vs_1Solid", "Enkelt (1 pixel)"},
   {"vs_2Solid", "Enkelt (2 pixel)"},
   {"vs_3Solid", "Enkelt (3 pixel)"},
   {"vs_4Solid", "Enkelt (4 pixel)"},
   {"vs_Dashed", "Stiplet"},
   {"vs_Dotted", "Punkteret"},
   {"vs_Double", "Dobbelt"},
   
   //
   // View Format
   //
   
   
   // General
   {"viewFormat", "Vis format"},
   {"vf_Number", "Tal"},
   {"vf_99.99", "99.99"},
   {"vf_$99.99", "$99.99"},
   {"vf_99%", "99%"},
   {"vf_Date", "Dato"},
   {"vf_NumberDesc", "Angiv talformatering."},
   
   // Number Option Group
   
   {"vf_Red", "R\u00f8d"},
   {"vf_CurrencySymbol", "Valutasymbol"},
   {"vf_Scale", "Skala"},
   {"vf_EditCustomFormat", "Redig\u00e9r brugerdefineret format"},
   
   // Number Dialog
   {"NumberCategories", "Kategorier"},
   {"None", "Ingen"},
   {"Default", "Standard"},
   {"Number", "Tal"},
   {"Currency", "Valuta"},
   {"Percent", "Procent"},
   {"Scientific", "Videnskabelig"},
   {"Custom", "Brugerdefineret"},
   {"Decimal Places:", "Decimalpladser"},
   {"Separator", "Brug tusindtals separator"},
   {"use1", "Brug"},
   {"use2", "Brug"},
   {"Negative", "Negative tal"},
   {"NumberNotSpecifiedDesc", "Lader talformatering v\u00e6re u\u00e6ndret i angivne krydstabuleringsceller."},
   {"NumberNotSpecifiedDesc_noCrosstab", "Lader talformatering v\u00e6re u\u00e6ndret."},
   {"NumberNoneDescription", "Formaterer tal p\u00e5 basis af landestandarder."},
   {"DateNotSpecifiedDesc", "Lader datoformatering v\u00e6re u\u00e6ndret i angivne krydstabuleringsceller."},
   {"DateNoneDescription", "Formaterer datoer p\u00e5 basis af landestandarder."},
   {"Number Nono description", "'Ingen' formaterer tal p\u00e5 basis af landestandarden."},
   {"Number Default description", "'Standard' formaterer tal p\u00e5 den m\u00e5de, som administratoren har konfigureret, ved hj\u00e6lp af f\u00f8lgende format:"},
   {"NumberFormatError", "Talformatstrengen er ugyldig. Indtast et gyldigt talformat."},
   {"NumberFormatErrorLinkText", "Talformat"},
   
   // Number Scaling
   
   {"Scale", "Skal\u00e9r til"},
   {"Quadrillions","Tusind billioner"},
   {"Show 'Q' for quadrillions","Vis {0} for tusind billioner"},
   {"Trillions","Billioner"},
   {"Show 'T' for trillions","Vis {0} for billioner"},
   {"Billions","Milliarder"},
   {"Show 'B' for billions","Vis {0} for milliarder"},
   {"Millions","Millioner"},
   {"Show 'M' for millions","Vis {0} for millioner"},
   {"Thousands","Tusinder"},
   {"Show 'K' for thousands","Vis {0} for tusinder"},
   {"Use currency symbol","Brug valutasymbol"},
   {"NumberType","Type"},
  
   
   
   // EDITOR 
   {"Delete","Slet"},
   {"Edit Type","Redig\u00e9r type"},
   
   {"Insert","Inds\u00e6t"},
   {"Add","Tilf\u00f8j"},
   
   // Picker 
   {"ns_comma", ", (komma)"},
   {".", ". (punktum)"},
   {"$", "$ (dollartegn)"},
   {"0", "0 (inklud\u00e9r foranstillede/efterstillede nuller)"},
   {"9", "9 (undertryk foranstillede/efterstillede nuller)"},
   {"D", "D (decimaltegn)"},
   {"S", "S (foranstillet minus)"},
   {"G", "G (gruppeseparator)"},
   {"C", "C (ISO-valuta)"},
   {"L", "L (lokal valuta)"},
   {"U", "U (to slags valuta)"},
   {"K", "T"},
   {"M", "M"},
   {"B", "Md"},
   {"T", "B"},
   {"Q", "Bd"},
   
  
   
   {"vf_DateDesc", "Angiv datoformatering."},
   {"vf_DateOptions", "Valgmuligheder for dato"},
   {"vf_TimeOptions", "Valgmuligheder for klokkesl\u00e6t"},
   {"vf_DateTimeOptions", "Valgmuligheder for dato og klokkesl\u00e6t"},
   
   // Date Tab
   {"Categories","Kategorier"},
   {"Date","Dato"},
   {"Time","Klokkesl\u00e6t"},
   {"DateTime","Dato & klokkesl\u00e6t"},
   {"None Description","'Ingen' formaterer datoer p\u00e5 basis af landestandarden."},
   {"Default Description","'Standard' formaterer datoer p\u00e5 den m\u00e5de, som administratoren har angivet."},
   {"Type","Type"},
   {"DateFormatError","Datoformatstrengen er ugyldig. Indtast et gyldigt datoformat."},
   {"DateFormatErrorLinkText","Datoformat"},
   
   
   // Date Formatting 
   
   { "DateFormatting", "Datoformatering" },
   { "a.d.", "a.d.       f.Kr./e.Kr.-angivelse" },
   { "a.m.", "a.m.        A.M./P.M.-angivelse" },
   { "ad", "ad         fKr/eKr-angivelse" },
   { "am", "am         AM/PM-angivelse" },
   { "b.c.", "b.c.       f.Kr./e.Kr.-angivelse" },
   { "bc", "bc         fKr/eKr-angivelse" },
   { "cc", "cc         \u00e5rhundrede" },
   { "d", "d          ugedag" },
   { "day", "day        ugedag skrevet helt ud" },
   { "dd", "dd         dag i m\u00e5neden" },
   { "ddd", "ddd        dag i \u00e5ret" },
   { "dy", "dy         ugedag i forkortet form" },
   { "E", "E          \u00e6ra i forkortet form" },
   { "EE", "EE         \u00e6ra skrevet helt ud" },
   { "FM", "FM         Undg\u00e5 mellemrum i datolitteraler" },
   { "hh", "hh         timeangivelse i 12-timers format" },
   { "hh12", "hh12       timeangivelse i 12-timers format" },
   { "hh24", "hh24       timeangivelse i 24-timers format" },
   { "I", "I          sidste ciffer i ISO-\u00e5r" },
   { "iw", "iw         ISO-uge i \u00e5ret" },
   { "iy", "iy         sidste to cifre af ISO-\u00e5ret" },
   { "IYY", "IYY        sidste tre cifre af ISO-\u00e5ret" },
   { "iyyy", "iyyy       \u00e5r relateret til ISO-ugen" },
   { "j", "j          Juliansk dag" },
   { "mi", "mi         minutter" },
   { "mm", "mm         m\u00e5nedsangivelse med to cifre" },
   { "mon", "mon        m\u00e5nedsnavn forkortet" },
   { "month", "month      m\u00e5nedsnavn skrevet helt ud" },
   { "p.m.", "p.m.       A.M./P.M.-angivelse" },
   { "pm", "pm         AM/PM-angivelse" },
   { "q", "q          kvartal" },
   { "RM", "RM         M\u00e5nedens numeriske v\u00e6rdi angivet med romerske bogstaver (I-XII)" },
   { "RR", "RR         Rundt \u00e5r med to cifre" },
   { "RRRR", "RRRR       Rundt \u00e5r" },
   { "scc", "scc        \u00e5rhundrede med fortegn (datoer fra f\u00f8r Kr. f. indledes med '-')" },
   { "ss", "ss         sekundangivelse med to cifre" },
   { "sssss", "sssss      antal sekunder efter midnat" },
   { "sy, yyy", "sy,yyy     \u00e5r med fortegn (f.Kr.-datoer indledes med '-')" },
   { "syear", "syear      \u00e5r med fortegn skrevet ud (f.Kr.-datoer indledes med '-')" },
   { "syYYY", "syYYY      \u00e5r med fortegn (f.Kr.-datoer indledes med '-')" },
   { "W", "W          uge i m\u00e5neden" },
   { "WW", "WW         uge i \u00e5ret" },
   { "Y", "Y         sidste ciffer i \u00e5rstallet" },
   { "Y, YYY", "Y,YYY      \u00e5rstal med komma" },
   { "YEAR", "YEAR       \u00e5rstal skrevet helt ud" },
   { "YY", "YY         sidste to cifre i et \u00e5rstal" },
   { "YYY", "YYY        sidste tre cifre i et \u00e5rstal" },
   { "YYYY", "YYYY      \u00e5r" },
   
   
   
   //
   // Parameter Dialogs
   //
   
   
   // Parameter Dialog
   
   // Single Level Intro
   {"pa_instruction1","Parametrene nedenfor p\u00e5virker "},
   {"pa_shared","F\u00e6lles: "},
   {"pa_and", " og "},
   {"pa_instruction2","Parametrene nedenfor p\u00e5virker {0}"},
   {"pa_hint","(Tip: Hold Ctrl-tasten nede for at v\u00e6lge flere elementer)"},
   {"pa_confirm1","V\u00e6rdien/v\u00e6rdierne kan ikke konverteres. Hvis du forts\u00e6tter, vises konverterede v\u00e6rdier ikke. Vil du forts\u00e6tte?"},
   {"pro_processing","Behandler: "},
   {"pro_queryExecution","Udf\u00f8relse af foresp\u00f8rgsel"},
   {"pro_estimateText","Samlet ansl\u00e5et tid (sekunder) "},
   {"pro_elaspeText","Forl\u00f8bet tid (sekunder) "},
   
   // List Combo Box
   {"list_dim_noneItem_text","(V\u00e6lg et dimensionsmedlem)"},
   {"list_page_noneItem_text","(V\u00e6lg en side)"},
   {"list_object_noneItem_text","(V\u00e6lg en pr\u00e6sentation)"},
   {"list_folder_noneItem_text","(v\u00e6lg en mappe)"},
   {"list_measure_noneItem_text","(V\u00e6lg en m\u00e5ling)"},
   {"list_savedSelection_noneItem_text","(V\u00e6lg et gemt valg)"},
   
   // Parameter Dialog: LO Level
   {"pa_lo_header_inst","P\u00e5 denne side kan du v\u00e6lge parameterv\u00e6rdierne"},
   {"pa_lo_search_inst","V\u00e6lg et filter p\u00e5 rullelisten, indtast et ord i tekstfeltet, og klik derefter p\u00e5 knappen Start, for at s\u00f8ge efter v\u00e6rdien. Ryd s\u00f8gefeltet, og klik p\u00e5 knappen Start for at f\u00e5 vist en liste over alle v\u00e6rdier"},
   {"pa_lo_go_Desc","S\u00f8g efter parametre"},
   {"pa_lo_tableDesc","I denne tabel vises en liste over de parameterv\u00e6rdier, som opfylder dine s\u00f8gekriterier"},
   {"pa_lo_SelectDesc","V\u00e6lg parameterv\u00e6rdier"},
   {"pa_lo_CancelDesc","Annull\u00e9r s\u00f8gning efter parameterv\u00e6rdier"},
   {"pa_lo_Contains","Indeholder"},
   {"pa_lo_Starts_with","Starter med"},
   {"pa_lo_ends_with","Slutter med"},
   {"pa_lo_is_exactly","Er n\u00f8jagtig"},
   
   // Parameter Dialog
   {"pa_select_para","V\u00e6lg v\u00e6rdier for f\u00f8lgende parametre."},
   {"pa_para","Parametre"},
   {"pa_requrie_tip","Angiver obligatorisk felt"},
   {"pa_sel_para","V\u00e6lg parameter"},
   
   {"para_searchBy","S\u00f8g ved hj\u00e6lp af"},
   {"para_searchIn","S\u00f8g i"},
   {"para_searchFor","S\u00f8g efter"},
   {"para_index","indeks"},
   {"para_value","v\u00e6rdi"},
   {"para_case","Forskel p\u00e5 sm\u00e5 og store bogstaver"},
   
   // Parameter Dialog: LO dialog
   {"pa_lo_sel_warn","Hvis disse parameterv\u00e6rdier v\u00e6lges igen, bliver andre parameterv\u00e6rdier muligvis ugyldige."},
   
   // Parameter Picker Bean
   {"para__pa_values","Parameterv\u00e6rdier"},
   
  
   
   //
   // Generic Errors
   //
   {"19000", "View kan ikke udf\u00f8re den anmodede sideinddelingsoperation."},
   {"19001", "View kan ikke udf\u00f8re den anmodede boringsoperation."},
   {"19002", "View kan ikke gemme i BI Beans-kataloget."},
   {"19003", "View kan ikke eksportere data; ugyldige parametre i eksporth\u00e6ndelse."},
   {"19004", "View kan ikke eksportere data."},
   {"19005", "GridView kan ikke gengive HTML."},
   {"19006", "Views sideinddelingskontrol kan ikke gengive HTML."},
   {"19007", "View kan ikke gemme i BI Beans-kataloget; BIContext var NULL."},
   {"19008", "Krydstabulering kan ikke navigere i r\u00e6kker eller kolonner."},
   {"19009", "View kan ikke rotere lag."},
   {"19010", "View kan ikke eksportere data; servlet-svarstr\u00f8m var NULL."},
   {"19011", "Pr\u00e6sentations-bean kan ikke indl\u00e6se view; BIContext var NULL."},
   {"19012", "Fors\u00f8g p\u00e5 at bruge en PresentationBuilder til redigering af en tabel. PresentationBuilder underst\u00f8tter ikke tabel."},
  
  {"19052", "Kan ikke gengive ErrorDialog. Undtagelse er ikke sat for ErrorDialog."},
  {"19053", "Kan ikke gengive thin bean med navnet ''{0}''. Bean skal gengives i en formular."},
  {"19054", "Kan ikke gengive ProgressIndicatorBean. ThinBean er ikke sat for ProgressIndicatorBean."},
  {"19051", "BIB-19051 Kan ikke gengive {1}.  {0} er ikke sat for {1}."},
   //
   // EXPLORER MESSAGES >= 19300
   //
   {"19300", "Kunne ikke v\u00e6lge objekt {0}."},
   {"19301", "Kunne ikke v\u00e6lge sti {0}."},
   {"19302", "Kunne ikke \u00e6ndre objekttype til {0}."},
   {"19303", "Kunne ikke opfriske mappeindhold."},
   {"19304", "Kunne ikke udvide mappe {0}."},
   {"19305", "Kunne ikke udf\u00f8re s\u00f8gning."},
   
   {"19350", "ExplorerTree-gengivelse fejlede."},
   {"19351", "ExplorerDetail-gengivelse fejlede."},
   {"19352", "ExplorerSearch-gengivelse fejlede."},

   //
   // FAVORITE, SORT, AND SAVED SELECTION BEANS 
   //
   {"19400", "Kunne ikke hente favorit {0}."},
   {"19401", "Kunne ikke anvende favorit {0}."},
   {"19402", "Kunne ikke sortere."},
   {"19403", "Kunne ikke hente gemt valg {0}."},
   {"19404", "Kunne ikke anvende gemt valg {0}."},
   
   //
   // TOOL & TOOLBAR BEANS
   //
   {"19425", "Gengivelse af favoritv\u00e6rkt\u00f8j fejlede."},
   {"19426", "SortTool-gengivelse fejlede."},
   {"19427", "SavedSelectionTool-gengivelse fejlede."},
   {"19428", "Kunne ikke gengive v\u00e6rkt\u00f8jet: View'et er ikke et gridView."},
   {"19429", "Kunne ikke gengive v\u00e6rkt\u00f8jet: View'et var ikke et diagram."},
   //
   // FindMember messages
   //
   { "19450", "Kunne ikke initialisere FindMember-bean." }, 
   { "19451", "Kunne ikke s\u00f8ge efter dimensionsmedlemmer." },
   { "19452", "Kunne ikke initialisere PrinterFriendlyView-bean." },
   
  //
  // TIER 3 RENDERER MESSAGES
  //
  {"19475", "FindMember-gengivelse fejlede."},
  {"19476", "PrintOptions-gengivelse fejlede."},
  {"19477", "PrinterFriendlyView-gengivelse fejlede."},
  {"19478", "PageItemLOV-gengivelse fejlede."},
      
  //
  //Save graph errors
  //
  {"19250", "Lagring af diagram p\u00e5 disk fejlede."},
  {"19251", "Lagring af diagram i HTTP-sessionslageret fejlede."},
  
  //
  // Generic tool errors
  //
  {"19275", "RotateTool-gengivelse fejlede."},

  //
  // THIN BEAN STATE ERRORS
  //
  {"19551", "Kan ikke s\u00e6tte {0}''s tilstandsstreng. Problemet opstod i den underordnede  thin bean med navnet {1}."},
  {"19552", "Kan ikke hente {0}''s tilstandsstreng. Problemet opstod i den underordnede thin bean med navnet {1}."},
  {"19553", "Kan ikke etablere {0}''s basistilstand. Problemet opstod i den underordnede thin bean med navnet {1}."},
  {"19554", "Kan ikke s\u00e6tte {0}''s checkpoint-tilstandsstreng. Problemet opstod i den underordnede thin bean med navnet {1}."},
  {"19555", "Kan ikke hente {0}''s checkpoint-tilstandsstreng. Problemet opstod i den underordnede thin bean med navnet {1}."},
  {"19556", "Kan ikke etablere {0}''s checkpoint-tilstandsstreng. Problemet opstod i den underordnede thin bean med navnet {1}."},
  {"19557", "Kan ikke etablere {0}''s tilstand, da det objekt, der er lagret i BI Beans-kataloget, og som tilstandsstrengen refererer til, er \u00e6ndret."},
  {"19559", "Kan ikke etablere tilstand, da det gemte tilstandaobjekt {0} ikke kunne indl\u00e6ses fra BI Beans-kataloget."},
  {"19560", "Kan ikke registrere tilstandsafh\u00e6ngigheden, da kildeobjektet har et svagere tilstandsh\u00e5ndteringsskema end det objekt, hvis tilstand afh\u00e6nger af det."},
  {"19558", "Kan ikke etablere {0}''s tilstand, da objektet {1} ikke kan indl\u00e6ses fra BI Beans-kataloget."},
  //
  //Calculation Editor errors
  //
  {"19501", "Kan ikke gemme beregning."},
  {"19502", "Der er opst\u00e5et en uventet fejl."},
  {"19503", "Kunne ikke opdatere m\u00e5loperand."},
  {"19504", "Angivet operand er ugyldig eller kunne ikke findes."},
  {"19505", "Kan ikke oprette eller redigere beregningen, da foresp\u00f8rgslen ikke indeholder nogen numeriske m\u00e5linger. Redig\u00e9r foresp\u00f8rgslen, s\u00e5 den indeholder numeriske m\u00e5linger."},
  {"19506", "Kunne ikke indl\u00e6se beregningen med navnet {0} korrekt."},
  {"19507", "Kunne ikke indl\u00e6se beregningen korrekt."},
  {"19508", "Kunne ikke indl\u00e6se beregningen med ID''et {0} korrekt."},
  {"19509", "Der blev angivet ugyldige m\u00e5linger: {0}."},
  {"19510", "Der blev angivet et ugyldigt medlem: {0}."},
  {"19580", "BIB-19580 Kan ikke gengive {0}. Attributten \"biList\" blev ikke sendt for {0}."},
  {"19581", "BIB-19581 Kan ikke gengive tagget ListItem, da der kr\u00e6ves en gyldig v\u00e6rdi i et af f\u00f8lgende attributter: itemId eller itemIndex."},
  {"19582", "BIB-19582 Kan ikke gengive tagget ListCombo, da attributten biList ikke refererer til en gyldig liste."},
  {"19583", "BIB-19583 Der er valgt flere listeelementer for en enkeltvalgsliste, da der anvendes en forkert gengiver."},
  {"19585", "BIB-19585, Kan ikke oprette {0}, et af f\u00f8lgende attributter skal angives: {1}."},
  

  {"objectListLabel", "Objekter"},
  {"folderListLabel", "Mapper"},
  {"selectionListLabel", "Valg"},
  {"measureListLabel", "M\u00e5linger"},
  {"pageListLabel", "Sider"},
  {"actionListLabel", "Handlinger"},

  {"LIST_NONE",     "Ingen"},
  {"LISTNAV_FIRST",  "F\u00f8rste"},
  {"LISTNAV_LAST",   "Sidste"},
  {"LISTNAV_PREV","Forrige"},
  {"LISTNAV_NEXT",   "N\u00e6ste"},
  
};

    /**
     * ListResourceBundle calls this the first time a key is looked up and copies the returned
     * pairs into its lookup table. Later lookups use that table and do not call this method again.
     */
    @Override
    protected Object[][] getContents()
    {
        // Returns the shared static array itself, not a copy. A change made to the array after the
        // first lookup is not seen by that bundle instance, because its table has already been
        // built.
        return resources;
    }

}
