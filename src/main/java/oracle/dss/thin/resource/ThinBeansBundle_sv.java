/*
 * Supplies Swedish display text for the thin beans as key/value pairs that the standard Java
 * resource bundle lookup reads. The single static table holds every pair, and getContents hands
 * that table to ListResourceBundle. ListResourceBundle copies the pairs into its own map the first
 * time any key is requested, and answers later lookups from that map. Callers never touch the
 * table directly: they ask ResourceBundle.getBundle for the base name under a Swedish locale and
 * then call getString or getObject with one of the keys below.
 */
package oracle.dss.thin.resource;

import java.util.ListResourceBundle;

/**
 * The "_sv" suffix on the class name is what ResourceBundle.getBundle matches against the Swedish
 * language code, so a renamed class would no longer be found for that locale. Extending
 * ListResourceBundle means the only member that must be supplied is getContents. Key handling,
 * lookup and the key set all come from the superclass.
 */
public class ThinBeansBundle_sv extends ListResourceBundle
{
  static final Object[][] resources = {
                               /*
                               * Common
                               */
                                {"go",   "OK"},
                                {"goWithAccessKey",  "&OK"},
                                {"cancelDesc", "Avbryt"},
                                {"applyDesc", "Anv\u00e4nd"},
                                {"accessFormat" , "{0}: Snabbtangent = {1}"},

                                /*
                                * TitleToolbar
                                */
                                {"pageDesc", "Starta - \u00e4ndra sida"},
                                {"searchDesc", "Starta - initiera s\u00f6kning"},
                                {"filterTypeDesc", "Starta - \u00e4ndra visad objekttyp"},
                                {"viewTypeDesc", "Starta - \u00e4ndra vytyp"},
                                {"rotateDesc", "Starta - \u00e4ndra layout"},
                                {"layoutMeasureDesc", "Starta - \u00e4ndra m\u00e5ttlayout"},
                                {"favoriteDesc", "Starta - anv\u00e4nd favorit"},
                                {"savedSelectionDesc", "Anv\u00e4nd sparat urval"},
                                {"sortDesc", "Starta - anv\u00e4nd sortering"},
                                {"findMemberSearchDesc", "Starta - s\u00f6k efter medlemmar"},
                                {"findMemberCancelDesc", "Avbryt s\u00f6kning efter medlemmar"},
                                {"findMemberSelectDesc", "V\u00e4lj medlem"},
                                {"selectFolderDesc", "V\u00e4lj mapp"},
                                {"formatOptionDesc", "Formatber\u00e4kning"},
                                {"formatDesc", "Anv\u00e4nd format"},

                                /*
                                * Graph toolbar descriptions
                                */
                                {"graphTypeDesc", "\u00c4ndra diagramtyp"},
                                {"graphSizeDesc", "\u00c4ndra diagramstorlek"},

                                /*
                                * PresentationBuilder
                                */
                                {"graphSizeDesc", "\u00c4ndra diagramstorlek"},
                                {"wizardPageTitle", "{0}: {1}"},
                                {"finishWizard", "S&lutf\u00f6r"},
                                {"cancelWizardDesc", "Avbryt"},
                                {"finishWizardDesc", "Slutf\u00f6r"},
                                {"FakeLOVPageTitle", "LOVContainer - V\u00e4rdelista har inte angetts."},
                                {"FakeLOVPageStatus", "I den h\u00e4r dialogutan visas en v\u00e4rdelista (LOV)."},

                                /*
                                * SelectTool
                                */
                                {"view" , "Vy"},

                                /*
                                * ExplorerTree
                                */
                                {"rootName", "BI Beans-katalogen"},

                                /*
                                * ExplorerDetail
                                */
                                {"allTypes", "Alla objekt"},
                                {"typeFolder", "Endast mappar"},
                                {"typeCrosstab", "Matriser"},
                                {"typeTable", "Tabeller"},
                                {"typeGraph", "Diagram"},
                                {"typeCalculation", "Ber\u00e4kningar"},
                                {"typeSelection", "Urval"},
                                {"typeShortcut", "Genv\u00e4g"},
                                {"typeWorkbook", "Arbetsb\u00f6cker"},
                                {"typeWorksheet", "Arbetsblad"},
                                {"typeQuery", "Fr\u00e5gor"},
                                {"typeMIME", "MIME"},
                                {"typeConnection" , "Anslutningar"},
                                {"typeDataCache", "Datacachar"},
                                {"typeDataviewCache", "Datavycachar"},
                                {"typeDimension" , "Dimensioner"},
                                {"typeMeasure" , "M\u00e5tt"},

                                /*
                                * Error, warning, prompt and confirm messages
                                */
                                {"thinYes", "&Ja"},
                                {"thinYesDesc", "Ja"},
                                {"thinNo", "&Nej"},
                                {"thinNoDesc", "Nej"},
                                {"thinApply", "A&nv\u00e4nd"},
                                {"thinApplyDesc", "Anv\u00e4nd"},
                                {"thinCancel", "&Avbryt"},
                                {"thinCancelDesc", "Avbryt"},
                                {"thinOK" , "OK"},
                                {"thinOKDesc" , "OK"},
                                {"thinContinue", "&Forts\u00e4tt"},
                                {"thinContinueDesc", "Forts\u00e4tt"},
                                {"thinBack", "F\u00f6re&g\u00e5ende"},
                                {"thinBackDesc", "F\u00f6reg\u00e5ende"},
                                {"thinFinish", "S&lutf\u00f6r"},
                                {"thinFinishDesc", "Slutf\u00f6r"},
                                {"thinError" , "Fel"},
                                {"thinWarning" , "Varning"},
                                {"thinInformation" , "Information"},
                                {"thinConfirmation" , "Bekr\u00e4ftelse"},
                                {"clickOnFolder" , "Klicka p\u00e5 en mapp s\u00e5 visas inneh\u00e5llet."},
                                {"chooseFolder" , "V\u00e4lj en mapp d\u00e4r du vill spara vyn."},
                                {"name" , "Namn"},
                                {"type" , "Typ"},
                                {"modified" , "\u00c4ndrad"},
                                {"modifiedBy" , "\u00c4ndrad av"},
                                {"description" , "Beskrivning"},
                                {"noItems" , "Inga objekt hittades."},
                                {"selectionPrompt" , "Markera objektet och ..."},
                                {"open" , "\u00d6ppna"},
                                {"delete" , "Ta bort"},
                                {"copy" , "Kopiera"},
                                {"createShortcut" , "Skapa genv\u00e4g"},
                                {"properties" , "Egenskaper"},
                                {"propertiesTitle" , "{0}: ''{1}'' Egenskaper"},
                                {"propertiesCreateFolderInstr" , "Ange ett namn, detaljer och beh\u00f6righeter f\u00f6r den nya mappen och klicka sedan p\u00e5 Anv\u00e4nd."},
                                {"propertiesInstr" , "Ange eller uppdatera egenskaper f\u00f6r ''{0}'' och klicka d\u00e4refter p\u00e5 Anv\u00e4nd."},
                                {"expDetailTableDesc" , "Tabellen visar inneh\u00e5llet i den aktuella mappen"},
                                {"objectExists", "Ett objekt med det h\u00e4r namnet finns redan. V\u00e4lj ett annat namn."},
                                {"saveFolderTitle" , "V\u00e4lj mapp"},
                                {"saveFolderTitleWithProcess" , "{0}: V\u00e4lj mapp"},
                                {"saveFolderInstr" , "\u00d6ppna den mapp som du vill spara ''{0}'' i och klicka d\u00e4refter p\u00e5 Anv\u00e4nd."},
                                {"moveTitleFormat" , "Flytta {0}: ''{1}''"},
                                {"copyTitleFormat" , "Kopiera {0}: ''{1}''"},
                                {"moveInstrFormat" , "\u00d6ppna den mapp som du vill flytta ''{0}'' till och klicka d\u00e4refter p\u00e5 Anv\u00e4nd."},
                                {"copyInstrFormat" , "\u00d6ppna den mapp som du vill kopiera ''{0}'' till och klicka d\u00e4refter p\u00e5 Anv\u00e4nd."},
                                {"copyOf" , "Kopia av {0}"},
                                {"copy2Of" , "Kopia ({0}) av {1}"},
                                {"shortcutTo" , "Genv\u00e4g till {0}"},
                                {"shortcut2To" , "Genv\u00e4g ({0}) till {1}"},
                                {"createFolder" , "Skapa mapp"},
                                {"createPres" , "Skapa presentation"},
                                {"newFolder" , "Skapa mapp"},
                                {"folderTitleCopyFormat" , "Kopiera till ''{0}''"},
                                {"folderTitleCopyRootFormat" , "Kopiera till {0}"},
                                {"folderTitleMoveFormat" , "Flytta till ''{0}''"},
                                {"folderTitleMoveRootFormat" , "Flytta till {0}"},
                                {"folderTitle" , "''{0}''"},
                                {"folderTitleRoot" , "{0}"},

                                {"moveFailedSimpleFormat" , "Kan inte flytta ''{0}''. {1}"},
                                {"copyFailedSimpleFormat" , "Kan inte kopiera ''{0}''. {1}"},
                                {"deleteFailedSimpleFormat" , "Kan inte ta bort ''{0}''. {1}"},
                                {"refreshFailedFormat" , "Kan inte f\u00f6rnya mappinneh\u00e5llet. {0}"},
                                {"createFolderFailedFormat" , "Kan inte skapa mapp i ''{0}''. {1}"},
                                {"cannotOpenFormat" , "Kan inte \u00f6ppna ''{0}''. {1}"},
                                {"propertiesFailedFormat" , "Kan inte visa ''{0}''-egenskaperna. {1}"},
                                {"searchFailedFormat" , "Kan inte s\u00f6ka. {0}"},
                                {"sortFailedFormat" , "Kan inte sortera. {0}"},

                                //Specific error messages
                                {"createShortcutFailedFormat" , "Kan inte skapa genv\u00e4g f\u00f6r ''{0}''. {1}"},
                                {"deleteFailedFormat" , "Kan inte ta bort ''{0}''. {1}"},
                                {"moveFailedFormat" , "Kan inte flytta ''{0}'' till mappen ''{1}''. {2}"},
                                {"moveFailedFormatRoot" , "Kan inte flytta ''{0}'' till mappen {1}. {2}"},
                                {"copyFailedFormat" , "Kan inte kopiera ''{0}'' till mappen ''{1}''. {2}"},
                                {"copyFailedFormatRoot" , "Kan inte kopiera ''{0}'' till mappen {1}. {2}"},

                                {"confirmDeleteInstr", "Vill du ta bort ''{0}''?"},
                                {"confirmFolderDeleteInstr", "Vill du ta bort mappen ''{0}'' och allt inneh\u00e5ll i den?"},
                                {"confirmDelete" , "Bekr\u00e4fta objektborttagning"},
                                {"confirmFolderDelete" , "Bekr\u00e4fta mappborttagning"},
                                {"confirmOverwriteFormat" , "''{0}'' finns redan. Vill du ers\u00e4tta? "},
                                {"confirmFolderOverwriteFormat" , "''{0}'' finns redan. Om du ers\u00e4tter mappen tas mappen och allt inneh\u00e5ll i den bort. Vill du ers\u00e4tta den? "},
                                {"overwriteFolderWithObjectIllegal" , "Det finns redan en mapp med det namnet. Kan inte skriva \u00f6ver en mapp med ett objekt."},
                                {"overwriteObjectWithFolderIllegal" , "Det finns redan ett objekt med samma namn. Kan inte skriva \u00f6ver ett objekt med en mapp."},
                                {"fakeExplorerDialogPageStatus", "Instruktionstext om ExplorerDialog anges h\u00e4r."},
                                {"fakeExplorerDialogPageTitle", "Rubrik f\u00f6r ExplorerDialog anges h\u00e4r."},
                                {"fakeExplorerDialogContent" , "Inneh\u00e5ll i ExplorerDialog anges h\u00e4r."},
                                /*
                                * Short descriptions
                                */
                                {"explorerOpenShortDesc" , "\u00d6ppna {0} : ''{1}''"},
                                {"explorerLocationShortDesc" , "\u00d6ppna mappen : ''{0}''"},
                                //tooltips & screenreader text for ExplorerTree columns
                                {"explorerEventColumnShortDesc" , "{0} : ''{1}''"},
                                {"explorerDisabledEventColumnShortDesc" , "{0} avaktiverad : ''{1}''"},
                                {"explorerDeleteColumnShortDesc" , "Ta bort ''{0}''"},
                                {"explorerDisabledDeleteColumnShortDesc" , "Borttagning av ''{0}'' avaktiverad beroende p\u00e5 otillr\u00e4cklig beh\u00f6righet"},
                                {"explorerCopyColumnShortDesc" , "Kopiera ''{0}''"},
                                {"explorerDisabledCopyColumnShortDesc" , "Kopiering av ''{0}'' avaktiverad beroende p\u00e5 otillr\u00e4cklig beh\u00f6righet"},
                                {"explorerMoveColumnShortDesc" , "Flytta ''{0}''"},
                                {"explorerDisabledMoveColumnShortDesc" , "Flyttningen av ''{0}'' \u00e4r avaktiverad beroende p\u00e5 otillr\u00e4cklig beh\u00f6righet"},
                                {"explorerCreateShortcutColumnShortDesc" , "Skapa genv\u00e4g ''{0}''"},
                                {"explorerDisabledCreateShortcutColumnShortDesc" , "Skapa genv\u00e4g f\u00f6r ''{0}'' \u00e4r avaktiverad beroende p\u00e5 otillr\u00e4cklig beh\u00f6righet"},
                                {"explorerPropertiesColumnShortDesc" , "Egenskaper f\u00f6r ''{0}''"},
                                {"explorerDisabledPropertiesColumnShortDesc" , "Egenskaperna f\u00f6r ''{0}'' \u00e4r avaktiverade beroende p\u00e5 otillr\u00e4cklig beh\u00f6righet"},

                                /*
                                * ExplorerTool/ExplorerDialog
                                */
                                {"privileges" , "R\u00e4ttigheter"},
                                {"showPrivileges" , "Visa beh\u00f6righeter"},
                                {"hidePrivileges" , "D\u00f6lj beh\u00f6righeter"},
                                //Users Roles
                                {"usersRoles" , "Anv\u00e4ndare/roller"},
                                {"privilegesTable" , "I den h\u00e4r tabellen visas det aktuella objektets anv\u00e4ndare/roller och deras beh\u00f6righeter."},
                                {"user" , "Anv\u00e4ndare"},
                                {"users" , "Anv\u00e4ndare"},
                                {"role" , "Roll"},
                                {"roles" , "Roller"},
                                {"display" , "Visning"},
                                {"removeEntry" , "Ta bort post"},
                                {"list" , "Lista"},
                                {"read" , "L\u00e4sa"},
                                {"addFolder" , "L\u00e4gg till mapp"},
                                {"write" , "Skriv"},
                                {"fullControl" , "Fullst\u00e4ndig"},
                                {"updateSubfolderPrivileges" , "\u00c4ndra beh\u00f6righet f\u00f6r undermappar"},
                                {"updateChildObjectPrivileges" , "Uppdatera beh\u00f6righet f\u00f6r underordnade objekt"},
                                {"addUsersRoles" , "L\u00e4gg till anv\u00e4ndare och roller"},
                                {"addUsersRolesTitle" , "L\u00e4gg till anv\u00e4ndare/roller till {0}: ''{1}''"},
                                {"addUsersRolesRootTitle" , "L\u00e4gg till anv\u00e4ndare/roller till mapp"},
                                {"addUsers" , "Anv\u00e4ndare"},
                                {"addRoles" , "Roller"},
                                {"addUsersRolesIntro" , "V\u00e4lj den beh\u00f6righetstyp som ska tilldelas, v\u00e4lj de anv\u00e4ndare/roller som ska l\u00e4ggas till och klicka sedan p\u00e5 Anv\u00e4nd."},
                                {"addUsersIntro" , "V\u00e4lj de anv\u00e4ndare som du vill l\u00e4gga till genom att flytta dem fr\u00e5n listan Tillg\u00e4ngliga till listan Valda.  Anv\u00e4ndare med befintlig beh\u00f6righet visas inte i listan Tillg\u00e4ngliga."},
                                {"addRolesIntro" , "V\u00e4lj de roller som du vill l\u00e4gga till genom att flytta dem fr\u00e5n listan Tillg\u00e4ngliga till listan Valda.  Roller med befintlig beh\u00f6righet visas inte i listan Tillg\u00e4ngliga."},
                                {"availableUsers" , "Tillg\u00e4ngliga anv\u00e4ndare"},
                                {"selectedUsers" , "Valda anv\u00e4ndare"},
                                {"availableRoles" , "Tillg\u00e4ngliga roller"},
                                {"selectedRoles" , "Valda roller"},
                                {"privilege" , "R\u00e4ttigheter"},
                                {"usersRolesPrivilege" , "Beh\u00f6righet"},
                                {"usersRolesPrivilegeIntro" , "V\u00e4lj den beh\u00f6righet som du vill tilldela. H\u00f6gre beh\u00f6righetsniv\u00e5 innefattar alltid l\u00e4gre beh\u00f6righetsniv\u00e5er. Till exempel har beh\u00f6righeten 'skriv' alltid beh\u00f6righeterna 'l\u00e4gg till mapp', 'l\u00e4s' och 'lista'."},
                                //Search
                                {"searchResults" , "S\u00f6kresultat"},
                                {"search", "S\u00f6k"},
                                {"searchBy", "S\u00f6k per"},
                                {"resultFormat", "Resultat: {0} inneh\u00e5ller ''{1}''"},
                                // $1 = search criteria
                                {"resultFormat1", "S\u00f6kresultat: ''{0}''"},
                                {"location", "Plats"},
                                {"keywords", "Nyckelord"},
                                {"createdBy" , "Skapad av"},
                                {"creationDate" , "Skapandedatum"},
                                {"shortcutTargetType" , "M\u00e5ltyp f\u00f6r genv\u00e4g"},
                                {"shortcutTarget" , "M\u00e5l f\u00f6r genv\u00e4g"},
                                {"shortcutTargetNull" , "< Finns inte >"},

                                {"expSearchTableDesc" , "Tabellen visar listan med objekt som uppfyller s\u00f6kkriterierna"},
                                {"saveAs" , "Spara som"},
                                {"saveAsTooltip", "Spara som: {0}"},
                                {"saveAsIntro" , "Ange ett namn, en beskrivning, nyckelord och plats f\u00f6r {0}."},
                                // HTML syntax for accel key gives Save
                                {"save" , "&Spara"},
                                {"saveDesc" , "Spara"},
                                {"saveIn" , "Spara i"},
                                {"folder" , "Mapp"},
                                {"favoriteShortcut" , "L\u00e4gg till genv\u00e4g till favoriter"},
                                {"savedSelectionShortcut" , "L\u00e4gg till genv\u00e4g f\u00f6r sparade urval"},
                                {"requiredField" , "Anger ett obligatoriskt f\u00e4lt."},
                                {"enterName" , "Ange ett namn."},
                                {"renameFailedAlreadyExists"  , "Kan inte \u00e4ndra namn p\u00e5 {0}: Det finns redan ett objekt med namnet som du angav. Ange ett annat namn."},
                                {"createFolderFailedAlreadyExists" , "Kan inte skapa {0}: Det finns redan en mapp eller ett objekt med namnet som du angav. Ange ett annat namn."},
                                {"invalidName" , "Namnet \u00e4r ogiltigt."},
                                {"invalidLocation" , "Platsen \u00e4r ogiltig."},
                                {"nameIllegal" , "Ett namn f\u00e5r inte inneh\u00e5ll f\u00f6ljande otill\u00e5tna tecken (/, \\, *, ?, :, \", <, >, |)."},
                                {"locationIllegal" , "En plats f\u00e5r inte inneh\u00e5lla f\u00f6ljande otill\u00e5tna tecken (\\, *, ?, :, \", <, >, |)."},
                                {"locationDoesNotExist" , "Platsen finns inte. Ange eller v\u00e4lj en giltig plats."},
                                {"cannotOverrideName" , "Ett objekt med angivet namn finns redan och kan inte skrivas \u00f6ver.  Ange ett annat namn."},
                                /* Translators: returned when the object/user with the given name can't be overwritten because
                                   it's a read-only OLAP object, $1 is the object name
                                */
                                {"cannotOverrideOlapName" , "Det finns redan ett skrivskyddat OLAP-objekt med namnet {0} och det kan inte skrivas \u00f6ver. Ange ett annat namn."},
                                {"circularReference" , "Kan inte spara ber\u00e4kningen med namnet {0}, eftersom namnet f\u00f6r n\u00e4rvarande anv\u00e4nds i ber\u00e4kningen. "},
                                {"noMeasuresAvailable" , "Kan inte skapa eller redigera ber\u00e4kningen eftersom fr\u00e5gan inte inneh\u00e5ller n\u00e5gra numeriska m\u00e5tt. \u00c4ndra fr\u00e5gan s\u00e5 att den inneh\u00e5ller numeriska m\u00e5tt."},
                                {"ErrorDialog" , "Dialogrutan Fel"},
                                {"errorTitleText" , "Ett applikationsfel har uppst\u00e5tt"},
                                {"exceptionChain" , "Undantagskedja"},
                                {"stackTrace" , "Stacksp\u00e5rning"},
                                {"ErrorDialogPreview" , "Undantagskedjan visas i sektionen."},

                                {"rootDisplayName" , "BI Beans-katalogen"},
                                {"folderInfo" , "Klicka p\u00e5 mappen d\u00e4r du vill spara vyn"},
                                {"confirmation" , "Bekr\u00e4ftelse"},
                                //args: current view name
                                {"saveConfirmFormat" , "Vill du spara de \u00e4ndringar som du har gjort i ''{0}''? "},
                                //args: view name to write over
                                {"saveOverwriteFormat" , "''{0}'' finns redan. Vill du ers\u00e4tta? "},
                                /*
                                * BISiServerThinDS and associated objects.
                                */

                                // Note: the default translation uses an English locale colon.
                                {":" ,	":"},

                                /*
                                * Dimension Exceptions
                                */
                                {"null" ,	"<null>"},

                                /*
                                * PageItemLOV
                                */
                                {"PageItems" , "Sidobjekt"},
                                {"InvalidPageItemsSelected" , "Den valda kombinationen av sidobjekt finns inte. Den n\u00e4rmaste kombinationen visas."},
                                {"InvalidMove", "Otill\u00e5ten flyttning. P\u00e5 grund av restriktioner i datak\u00e4llan f\u00f6rhindrades den beg\u00e4rda \u00e5tg\u00e4rden."},
                                {"InvalidSwap", "Otill\u00e5ten v\u00e4xlings\u00e5tg\u00e4rd. P\u00e5 grund av restriktioner i datak\u00e4llan f\u00f6rhindrades den beg\u00e4rda \u00e5tg\u00e4rden."},

                                /*
                                * Tool descriptions.  For example:tools = Tools, none - no tools, hideTools = Hide Tools, etc...
                                */
                                {"tools" , "Verktyg"},
                                {"none" , "Inget"},
                                {"hideTools" , "D\u00f6lj verktyg"},
                                {"showTools" , "Visa verktyg"},

                                /*
                                * Select View tool
                                */
                                //Text on toolbar
                                {"viewType" , "Vy"},
                                //Approximately what this tool is called in the Advanced dialog
                                {"viewTypeAdvanced" , "Mer..."},
                                {"crosstab" , "Matris"},
                                {"table" , "Tabell"},
                                {"graph" , "Diagram"},
                                //Tooltip used to describe Select list Graph Type field (i.e. Graph type: [Vertical Bar])
                                {"graphTypeDesc" , "Diagramtyp"},
                                //Tooltip used to describe Select list Graph Subtype field
                                {"graphSubtypeDesc" , "Diagramtypvariant"},

                                /*
                                * Layout Tool
                                */
                                //Text on toolbar
                                {"rotate" , "Layout"},
                                //Approximately what this tool is called in the Advanced dialog
                                {"rotateAdvanced" , "Mer..."},
                                //Tooltip used to describe Select list action type Move or Swap
                                {"move" , "Flytta"},
                                {"swap" , "V\u00e4xla"},
                                //Tooltip used to describe Select list Graph Rotate field (e.g. Move | Swap)
                                {"layoutActionDesc" , "Flytta"},
                                //Translators: A list of objects appear under the taget object (e.g. to be moved to that
                                //target or swapped with it)
                                {"layoutSourceDesc" , "K\u00e4lla"},
                                //Translators: A target Objects can be placed or swapped with a source object.  A list of objects appear under this target item
                                {"layoutTargetDesc" , "M\u00e5l"},

                                /*
                                * Graph Tool
                                */
                                //Text on toolbar
                                {"graphTool" , "Diagram"},
                                //Approximately what this tool is called in the Advanced dialog
                                {"graphToolAdvanced" , "Mer..."},
                                //Tooltip used to describe Select list Graph Type field (i.e. Graph type: [Vertical Bar])
                                {"graphToolType" , "Typ"},

                                /*
                                * Text on toolbar
                                */
                                {"format" , "Format"},

                                /*
                                * Buttons
                                */
                                {"Number (99)" , "99"},
                                {"Currency ($99.99)" , "$99.99"},
                                {"Percent (99%)" , "99%"},

                                /*
                                * FormatManager/ViewFormatPageItem
                                */
                                {"ColorPicker" , "F\u00e4rgval"},
                                {"ApplyFontColor" , "G\u00e5  - Anv\u00e4nd teckenf\u00e4rg"},
                                {"ApplyBackgroundColor" , "G\u00e5  - Anv\u00e4nd bakgrundsf\u00e4rg"},
                                {"fm_NoColorSelected" , "Ingen f\u00e4rg har valts"},
                                {"NewConditionalFormat" , "Skapa villkorsstyrt format"},
                                {"stoplight" , "Stoppljus"},
                                {"fm_stoplightTips" , "Godk\u00e4nt intervall \u00e4r mellan ej godk\u00e4nda och \u00f6nskv\u00e4rda v\u00e4rden."},
                                {"fm_stoplightChoice" , "Format"},
                                {"fm_SelectedCells" , "Markerade celler"},
                                {"fm_EntireCrosstab" , "Alla dataceller"},
                                {"fm_separator" , "-----------------------"},
                                {"fm_SelectedColumns" , "Valda datapunkter"},
                                {"fm_EntireTable" , "Alla datapunkter"},
                                {"fm_BadThreshold" , "Ej godk\u00e4nt"},
                                {"fm_WarningThreshold" , "Godk\u00e4nt"},
                                {"fm_GoodThreshold" , "\u00d6nskv\u00e4rt"},
                                {"fm_BadDesc" , "Ej godk\u00e4nt - R\u00f6d"},
                                {"fm_WarningDesc" , "Godk\u00e4nt - Gul"},
                                {"fm_GoodDesc" , "\u00d6nskv\u00e4rt - Gr\u00f6n"},


                                /*
                                * DefaultPageNames
                                */
                                {"Page 2" , "Sidan 2"},
                                {"Page 3" , "Sidan 3"},
                                {"Page 4" , "Sidan 4"},
                                /*
                                * defaultFolders
                                */
                                {"Folder", "Mapp"},
                                {"Presentation", "Presentation"},

                                /*
                                * PresentationBuilder
                                */
                                {"Crosstab_Title", "Namn" },
                                {"Graph_Title", "Namn och diagramtyp" },
                                {"Crosstab_Description", "Ange ett namn p\u00e5 den nya matrisen" },
                                {"Graph_Description", "Ange ett namn f\u00f6r det nya diagrammet och v\u00e4lj en diagramtyp" },
                                {"QueryCustomizerContext Error", "Kan inte skapa QueryCustomizerContext!" },
                                {"DataviewCustomizerContext Error", "Kan inte skapa DataviewPageContext!" },
                                {"UnSupport Type Error", "Datavytypen kan inte anv\u00e4ndas. I PresentationBuilder kan endast ThinGraph och ThinCrosstab anv\u00e4ndas" },
                                {"DefaultPresentationBuilderTitle", "Redigera: {0}" },
                                {"DefaultPresentationBuilderNullTitle", "Redigera presentation" },

                                {"VIEW_OPTION_FOLDER", "Mapp"},
                                {"VIEW_OPTION_FOLDERDESC", "V\u00e4lj mapp"},
                                {"VIEW_OPTION_SAVE_IN", "Spara i"},
                                {"ERR_VIEWOPTION_NULL_STRING", "Du m\u00e5ste ange ett namn"},
                                {"ERR_VIEWOPTION_INVALIDNAME", "Namnet \u00e4r ogiltigt"},
                                {"ERR_VIEWOPTION_FOLDER_NOTEXIST", "Platsen finns inte. Ange eller v\u00e4lj en giltig plats."},



                                // Descriptions for edges in the Crosstab, Table and Graph edit dialogs.
                                // Relations.
                                {"r_above", "Ovanf\u00f6r {0}"},
                                {"r_below", "Under {0}"},
                                {"r_right", "Till h\u00f6ger om {0}"},
                                {"r_left", "Till v\u00e4nster om {0}"},
                                {"r_with", "Med {0}"},

                                {"r_above_d", "Ovanf\u00f6r {0} ({1},...)"},
                                {"r_below_d", "Under {0} ({1},...)"},
                                {"r_right_d", "H\u00f6ger om {0} ({1},...)"},
                                {"r_left_d", "V\u00e4nster om {0} ({1},...)"},
                                {"r_with_d", "Med {0} ({1},...)"},

                                {"r_dim", "{0}"},
                                {"r_dim_d", "{0} ({1},...)"},

                                // Edges
                                {"colEdge", "Kolumner"},
                                {"rowEdge", "Rader"},
                                {"pageEdge", "Sidobjekt"},
                                {"hiddenEdge", "Dolt"},
                                {"seriesEdge", "Serie"},
                                {"groupsEdge", "Grupper"},

                                // Entries for relations and edges combinations.
                                {"with_colEdge", "Med kolumner"},
                                {"to_colEdge", "Till kolumner"},
                                {"with_rowEdge", "Med rader"},
                                {"to_rowEdge", "Till rader"},
                                {"with_pageEdge", "Med sidobjekt"},
                                {"to_pageEdge", "Till sidobjekt"},
                                {"with_hiddenEdge", "Med dold"},
                                {"to_hiddenEdge", "Till dold"},
                                {"with_seriesEdge", "Med serier"},
                                {"to_seriesEdge", "Till serier"},
                                {"with_groupsEdge", "Med grupper"},
                                {"to_groupsEdge", "Till grupper"},

                                // Special edges.
                                {"gc_showPageItems", "Visa sidobjekt"},
                                {"ct_showPageItems", "Visa sidobjekt"},

                                // Special tools.
                                {"toolLayout", "{MOVE}{PRODUCT}{TO ROWS}"},

                                // Graph tooltip for Y data rows
                                {"TIP_AREA_VERT_ABS", "Varje yta \u00e4r en serie. En grupp \u00e4r en upps\u00e4ttning vertikalt justerade punkter, en f\u00f6r varje serie."},
                                {"TIP_AREA_VERT_ABS_SPLIT2Y", "Varje yta \u00e4r en serie. En grupp \u00e4r en upps\u00e4ttning vertikalt justerade punkter, en f\u00f6r varje serie."},
                                {"TIP_AREA_VERT_PERCENT", "Varje yta \u00e4r en serie. En grupp \u00e4r en upps\u00e4ttning vertikalt justerade punkter, en f\u00f6r varje serie."},
                                {"TIP_AREA_VERT_STACK", "Varje yta \u00e4r en serie. En grupp \u00e4r en upps\u00e4ttning vertikalt justerade punkter, en f\u00f6r varje serie."},
                                {"TIP_AREA_VERT_STACK_SPLIT2Y", "Varje yta \u00e4r en serie. En grupp \u00e4r en upps\u00e4ttning vertikalt justerade punkter, en f\u00f6r varje serie."},
                                {"TIP_BAR_VERT_CLUST", "Staplar med samma f\u00e4rg utg\u00f6r en serie. En upps\u00e4ttning staplar, en av var f\u00e4rg, utg\u00f6r en grupp."},
                                {"TIP_BAR_VERT_CLUST2Y", "Staplar med samma f\u00e4rg utg\u00f6r en serie. En upps\u00e4ttning staplar, en av var f\u00e4rg, utg\u00f6r en grupp."},
                                {"TIP_BAR_VERT_CLUST_SPLIT2Y", "Staplar med samma f\u00e4rg utg\u00f6r en serie. En upps\u00e4ttning staplar, en av var f\u00e4rg, utg\u00f6r en grupp."},
                                {"TIP_BAR_VERT_PERCENT", "Staplar med samma f\u00e4rg utg\u00f6r en serie. Ackumulerade staplar, en av var f\u00e4rg, utg\u00f6r en grupp."},
                                {"TIP_BAR_VERT_STACK", "Staplar med samma f\u00e4rg utg\u00f6r en serie. Ackumulerade staplar, en av var f\u00e4rg, utg\u00f6r en grupp."},
                                {"TIP_BAR_VERT_STACK2Y", "Staplar med samma f\u00e4rg utg\u00f6r en serie. Ackumulerade staplar, en av var f\u00e4rg, utg\u00f6r en grupp."},
                                {"TIP_BAR_VERT_STACK_SPLIT2Y", "Staplar med samma f\u00e4rg utg\u00f6r en serie. Ackumulerade staplar, en av var f\u00e4rg, utg\u00f6r en grupp."},
                                {"TIP_LINE_VERT_ABS", "Varje linje utg\u00f6r en serie. En grupp \u00e4r en upps\u00e4ttning vertikalt justerade punkter, en f\u00f6r varje serie."},
                                {"TIP_LINE_VERT_ABS_2Y", "Varje linje utg\u00f6r en serie. En grupp \u00e4r en upps\u00e4ttning vertikalt justerade punkter, en f\u00f6r varje serie."},
                                {"TIP_LINE_VERT_ABS_SPLIT2Y", "Varje linje utg\u00f6r en serie. En grupp \u00e4r en upps\u00e4ttning vertikalt justerade punkter, en f\u00f6r varje serie."},
                                {"TIP_LINE_VERT_PERCENT", "Varje linje utg\u00f6r en serie. En grupp \u00e4r en upps\u00e4ttning vertikalt justerade punkter, en f\u00f6r varje serie."},
                                {"TIP_LINE_VERT_STACK", "Varje linje utg\u00f6r en serie. En grupp \u00e4r en upps\u00e4ttning vertikalt justerade punkter, en f\u00f6r varje serie."},
                                {"TIP_LINE_VERT_STACK_2Y", "Varje linje utg\u00f6r en serie. En grupp \u00e4r en upps\u00e4ttning vertikalt justerade punkter, en f\u00f6r varje serie."},
                                {"TIP_LINE_VERT_STACK_SPLIT2Y", "Varje linje utg\u00f6r en serie. En grupp \u00e4r en upps\u00e4ttning vertikalt justerade punkter, en f\u00f6r varje serie."},
                                // Horizontal
                                {"TIP_AREA_HORIZ_ABS", "Varje yta \u00e4r en serie. En grupp \u00e4r en upps\u00e4ttning horisontellt justerade punkter, en f\u00f6r varje serie."},
                                {"TIP_AREA_HORIZ_ABS_SPLIT2Y", "Varje yta \u00e4r en serie. En grupp \u00e4r en upps\u00e4ttning horisontellt justerade punkter, en f\u00f6r varje serie."},
                                {"TIP_AREA_HORIZ_PERCENT", "Varje yta \u00e4r en serie. En grupp \u00e4r en upps\u00e4ttning horisontellt justerade punkter, en f\u00f6r varje serie."},
                                {"TIP_AREA_HORIZ_STACK", "Varje yta \u00e4r en serie. En grupp \u00e4r en upps\u00e4ttning horisontellt justerade punkter, en f\u00f6r varje serie."},
                                {"TIP_AREA_HORIZ_STACK_SPLIT2Y", "Varje yta \u00e4r en serie. En grupp \u00e4r en upps\u00e4ttning horisontellt justerade punkter, en f\u00f6r varje serie."},
                                {"TIP_BAR_HORIZ_CLUST", "Staplar med samma f\u00e4rg utg\u00f6r en serie. En upps\u00e4ttning staplar, en av var f\u00e4rg, utg\u00f6r en grupp."},
                                {"TIP_BAR_HORIZ_CLUST_2Y", "Staplar med samma f\u00e4rg utg\u00f6r en serie. En upps\u00e4ttning staplar, en av var f\u00e4rg, utg\u00f6r en grupp."},
                                {"TIP_BAR_HORIZ_CLUST_SPLIT2Y", "Staplar med samma f\u00e4rg utg\u00f6r en serie. En upps\u00e4ttning staplar, en av var f\u00e4rg, utg\u00f6r en grupp."},
                                {"TIP_BAR_HORIZ_PERCENT", "Staplar med samma f\u00e4rg utg\u00f6r en serie. Ackumulerade staplar, en av var f\u00e4rg, utg\u00f6r en grupp."},
                                {"TIP_BAR_HORIZ_STACK", "Staplar med samma f\u00e4rg utg\u00f6r en serie. Ackumulerade staplar, en av var f\u00e4rg, utg\u00f6r en grupp."},
                                {"TIP_BAR_HORIZ_STACK_2Y", "Staplar med samma f\u00e4rg utg\u00f6r en serie. Ackumulerade staplar, en av var f\u00e4rg, utg\u00f6r en grupp."},
                                {"TIP_BAR_HORIZ_STACK_SPLIT2Y", "Staplar med samma f\u00e4rg utg\u00f6r en serie. Ackumulerade staplar, en av var f\u00e4rg, utg\u00f6r en grupp."},
                                {"TIP_LINE_HORIZ_ABS", "Varje linje \u00e4r en serie. En grupp \u00e4r en upps\u00e4ttning horisontellt justerade punkter, en f\u00f6r varje serie."},
                                {"TIP_LINE_HORIZ_ABS_2Y", "Varje linje \u00e4r en serie. En grupp \u00e4r en upps\u00e4ttning horisontellt justerade punkter, en f\u00f6r varje serie."},
                                {"TIP_LINE_HORIZ_ABS_SPLIT2Y", "Varje linje \u00e4r en serie. En grupp \u00e4r en upps\u00e4ttning horisontellt justerade punkter, en f\u00f6r varje serie."},
                                {"TIP_LINE_HORIZ_PERCENT", "Varje linje \u00e4r en serie. En grupp \u00e4r en upps\u00e4ttning horisontellt justerade punkter, en f\u00f6r varje serie."},
                                {"TIP_LINE_HORIZ_STACK", "Varje linje \u00e4r en serie. En grupp \u00e4r en upps\u00e4ttning horisontellt justerade punkter, en f\u00f6r varje serie."},
                                {"TIP_LINE_HORIZ_STACK_2Y", "Varje linje \u00e4r en serie. En grupp \u00e4r en upps\u00e4ttning horisontellt justerade punkter, en f\u00f6r varje serie."},
                                {"TIP_LINE_HORIZ_STACK_SPLIT2Y", "Varje linje \u00e4r en serie. En grupp \u00e4r en upps\u00e4ttning horisontellt justerade punkter, en f\u00f6r varje serie."},
                                {"TIP_PIE", "Varje sektor \u00e4r en serie. Cirkeln \u00e4r en grupp."},
                                {"TIP_PIE_MULTI", "Sektorer med samma f\u00e4rg utg\u00f6r en serie. Varje cirkel \u00e4r en grupp."},
                                {"TIP_PIE_BAR", "Varje sektor \u00e4r en serie, och de ackumulerade staplarna visar detaljinformation f\u00f6r en serie. Varje ackumulerad stapel \u00e4r en grupp."},
                                {"TIP_RING", "Varje sektor \u00e4r en serie. Ringen \u00e4r en grupp."},
                                {"TIP_RING_MULTI", "Sektorer med samma f\u00e4rg utg\u00f6r en serie. Varje ring \u00e4r en grupp."},
                                {"TIP_RING_BAR", "Varje sektor \u00e4r en serie, och de ackumulerade staplarna visar detaljinformation f\u00f6r en serie. Varje ackumulerad stapel \u00e4r en grupp."},
                                {"TIP_POLAR", "Punkter med samma f\u00e4rg utg\u00f6r en serie."},
                                {"TIP_RADAR_LINE", "Varje linje \u00e4r en serie. En grupp \u00e4r en upps\u00e4ttning punkter som \u00e4r justerade p\u00e5 en radie, en f\u00f6r varje serie."},
                                {"TIP_SCATTER", "Punkter med samma f\u00e4rg utg\u00f6r en serie."},
                                {"TIP_SCATTER_2Y", "Punkter med samma f\u00e4rg utg\u00f6r en serie."},
                                {"TIP_BUBBLE", "Bubblor med samma f\u00e4rg utg\u00f6r en serie."},
                                {"TIP_BUBBLE_2Y", "Bubblor med samma f\u00e4rg utg\u00f6r en serie."},
                                {"TIP_STOCK_HILO_CLOSE", "Aktier tillh\u00f6r serier. Tid tillh\u00f6r grupper. Ange m\u00e5tten f\u00f6r h\u00f6ga och l\u00e5ga v\u00e4rden samt st\u00e4ngningsv\u00e4rden."},
                                {"TIP_STOCK_HILO_CLOSE_VOLUME", "Aktier tillh\u00f6r serier. Tid tillh\u00f6r grupper. Ange m\u00e5tten f\u00f6r h\u00f6ga och l\u00e5ga v\u00e4rden samt st\u00e4ngningsv\u00e4rden och handelsvolym."},
                                {"TIP_STOCK_OPEN_HILO_CLOSE", "Aktier tillh\u00f6r serier. Tid tillh\u00f6r grupper. Ange m\u00e5tten f\u00f6r \u00f6ppningsv\u00e4rden, h\u00f6ga och l\u00e5ga v\u00e4rden samt st\u00e4ngningsv\u00e4rden."},
                                {"TIP_STOCK_OPEN_HILO_CLOSE_VOLUME", "Aktier tillh\u00f6r serier. Tid tillh\u00f6r grupper. Ange m\u00e5tten f\u00f6r \u00f6ppningsv\u00e4rden, h\u00f6ga och l\u00e5ga v\u00e4rden samt st\u00e4ngningsv\u00e4rden och handelsvolym."},
                                {"TIP_STOCK_VOLUME", "Aktier tillh\u00f6r serier. Tid tillh\u00f6r grupper. Ange m\u00e5tten f\u00f6r \u00f6ppningsv\u00e4rden, h\u00f6ga och l\u00e5ga v\u00e4rden samt st\u00e4ngningsv\u00e4rden och handelsvolym."},
                                {"TIP_STOCK_CANDLE", "Aktier tillh\u00f6r serier. Tid tillh\u00f6r grupper. Ange m\u00e5tten f\u00f6r h\u00f6ga och l\u00e5ga v\u00e4rden."},
                                {"TIP_STOCK_CANDLE_VOLUME", "Aktier tillh\u00f6r serier. Tid tillh\u00f6r grupper. Ange m\u00e5tten f\u00f6r h\u00f6ga och l\u00e5ga v\u00e4rden samt handelsvolym."},
                                {"TIP_STOCK_OHLC_CANDLE", "Aktier tillh\u00f6r serier. Tid tillh\u00f6r grupper. Ange m\u00e5tten f\u00f6r \u00f6ppningsv\u00e4rden, h\u00f6ga och l\u00e5ga v\u00e4rden samt st\u00e4ngningsv\u00e4rden."},
                                {"TIP_STOCK_OHLC_CANDLE_VOLUME", "Aktier tillh\u00f6r serier. Tid tillh\u00f6r grupper. Ange m\u00e5tten f\u00f6r \u00f6ppningsv\u00e4rden, h\u00f6ga och l\u00e5ga v\u00e4rden samt st\u00e4ngningsv\u00e4rden och handelsvolym."},
                                {"TIP_THREED_BAR", "Staplar med samma f\u00e4rg utg\u00f6r en serie. En rad med staplar, en av var f\u00e4rg, utg\u00f6r en grupp."},
                                {"TIP_THREED_CUBE", "Kuber med samma f\u00e4rg utg\u00f6r en serie. En rad med kuber, en av var f\u00e4rg, utg\u00f6r en grupp."},
                                {"TIP_THREED_AREA_SERIES", "Varje yta utg\u00f6r en serie. Justerade v\u00e4rden, ett av var f\u00e4rg, utg\u00f6r en grupp."},
                                {"TIP_THREED_RIBBON_SERIES", "Varje band utg\u00f6r en serie. Justerade v\u00e4rden, ett av var f\u00e4rg, utg\u00f6r en grupp."},
                                {"TIP_THREED_SURFACE", "V\u00e4rden justerade med etiketter l\u00e4ngs v\u00e4nsterkanten utg\u00f6r serier. V\u00e4rden justerade med etiketter l\u00e4ngs h\u00f6gerkanten utg\u00f6r grupper."},
                                {"TIP_COMBO", "Ytor, linjer och f\u00e4lt i samma f\u00e4rg \u00e4r serier. En grupp \u00e4r en upps\u00e4ttning vertikalt justerade punkter, en f\u00f6r varje serie."},
                                {"TIP_PARETO", "Alla staplar utg\u00f6r en serie. Varje stapel \u00e4r i en egen grupp."},

                                // Relations used in select query tool.
                                {"r_angle", "Vinkel"},
                                {"r_distance", "Avst\u00e5nd"},
                                {"r_xaxis", "X-axel"},
                                {"r_yaxis", "Y-axel"},
                                {"r_size", "Storlek"},
                                {"r_labels", "Etiketter"},
                                {"r_open", "\u00d6ppna"},
                                {"r_close", "St\u00e4ng"},
                                {"r_high", "H\u00f6g"},
                                {"r_low", "L\u00e5g"},
                                {"r_volume", "Volym"},

                                /*
                                * Sort Tool
                                */
                                {"sortOrder", "Sortera {REGION} efter {PROFIT} for {2001} i {ASCENDING} ordning"},
                                {"sortOrderNoQDR", "Sortera {REGION} Baserat p\u00e5 {PROFIT} Ordning {ASCENDING}"},
                                {"sort", "Sortera"},
                                {"sortAdvanced", "Mer..."},
                                {"order", "Sortering"},
                                {"sampleDim" , "Dimension 1"},
                                {"sortDimension" , "Sorteringsdimension"},
                                {"sortType" , "Sorteringstyp"},
                                {"sortQualifier" , "Sorteringskvalificerare"},
                                {"sortDirection" , "Sorteringsriktning"},
                                {"dateTime", "Datum/tid"},
                                {"hierarchy", "Hierarki"},
                                {"ascending", "Stigande"},
                                {"descending", "Fallande"},
                                {"AtoZ", "A till \u00d6"},
                                {"ZtoA", "\u00d6 till A"},
                                {"timeAsc", "Tidigaste till senaste"},
                                {"timeDesc", "Senaste till tidigaste"},


                                /*
                                * Favorite Tool
                                */
                                {"favorites", "Favoriter"},
                                {"favoritesDimension", "Dimension"},
                                {"favoritesFavorite", "Favorit"},
                                {"favoritesAdvanced", "Mer..."},
                                {"favoritesAction", "\u00c5tg\u00e4rd"},
                                {"favoritesSelect", "Ers\u00e4tt med"},
                                {"favoritesAdd", "L\u00e4gg till"},
                                {"favoritesKeep", "Beh\u00e5ll"},
                                {"favoritesRemove", "Ta bort"},
                                // Dimension's current hierarchy does not match the saved query hierarchy.
                                {"favoritesHierarchyInvalid", "Kan inte l\u00e4gga till, beh\u00e5lla eller ta bort favoriter med en hierarki som \u00e4r annorlunda \u00e4n det aktuella urvalets hierarki."},
                                {"noFavorites", "Inga favoriter f\u00f6r {0}"},

                                /*
                                * Saved Selection Tool
                                */
                                {"savedSelections", "Sparade urval"},
                                {"savedSelectionsDimension", "Dimension"},
                                {"savedSelectionsSavedSelection", "Sparat urval"},
                                {"savedSelectionsAdvanced", "Mer..."},
                                {"savedSelectionsAction", "\u00c5tg\u00e4rd"},
                                {"savedSelectionsSelect", "Ers\u00e4tt med"},
                                {"savedSelectionsAdd", "L\u00e4gg till"},
                                {"savedSelectionsKeep", "Beh\u00e5ll"},
                                {"savedSelectionsRemove", "Ta bort"},
                                // Dimension's current hierarchy does not match the saved selection query hierarchy.
                                {"savedSelectionsHierarchyInvalid", "Kan inte l\u00e4gga till, beh\u00e5lla eller ta bort sparade urval med en hierarki som \u00e4r annorlunda \u00e4n det aktuella urvalets hierarki."},
                                {"noSavedSelections", "Inga sparade urval f\u00f6r {0}"},

                                /*
                                * Export Tool
                                */
                                //Text on toolbar
                                {"export" , "Exportera"},

                                //Export thin options tabbed dialog title.
                                {"exportOptions" , "Exportalternativ"},

                                //Explanation at top of dialog
                                {"exportIntro" , "V\u00e4lj alternativ nedan och klicka p\u00e5 Anv\u00e4nd f\u00f6r att exportera."},

                                //Export sub-dialogs ids are given meaningful label names.
                                {"optionsPageItems" , "Sidobjekt"},
                                {"exportGeneral" , "Allm\u00e4nt"},
                                {"exportGeneralDesc" , "Ange hur data ska exporteras."},
                                {"exportFileFormat" , "Filformat"},
                                {"excelHTMLFormat" , "Microsoft Excel HTML (*.htm)"},
                                {"tabFormat", "Tabbavgr\u00e4nsad text (*.txt)"},
                                {"csvFormat" , "Kommaavgr\u00e4nsade v\u00e4rden (*.csv)"},
                                {"exportSheets" , "Blad"},
                                {"multiSheet", "Separat blad f\u00f6r varje kombination"},
                                {"singleSheet", "Ett blad f\u00f6r alla kombinationer"},

                                {"exportRowBanding" , "Exportera radf\u00e4lt"},

                                //Strings used in the Export Options dialog
                                {"exportPageItemsDesc31" , "V\u00e4lj kombinationer av sidobjekt som ska exporteras f\u00f6r {0}."},
                                {"printPageItemsDesc31" , "V\u00e4lj kombinationer av sidobjekt som ska skrivas ut f\u00f6r {0}."},
                                {"prtExp_currentPage31" , "Aktuella inst\u00e4llningar f\u00f6r sidobjekt."},
                                {"prtExp_selectedPages31" , "Angivna kombinationer av sidobjekt."},

                                {"exportPageItemsDesc" , "V\u00e4lj kombinationer av sidobjekt som ska tas med i exporten."},
                                {"printPageItemsDesc" , "V\u00e4lj kombinationer av sidobjekt som du vill skriva ut."},
                                {"prtExp_currentPage" , "Aktuella urval f\u00f6r {0}"},
                                {"prtExp_selectedPages" , "Alla kombinationer av valda medlemmar f\u00f6r {0}"},
                                {"prtExp_allPages31" , "Alla {0}-kombinationer av sidobjekt."},
                                {"prtExp_allPages" , "Alla {0} kombinationer av {1}"},

                                {"comma" , ", "},
                                {"and", " och "},

                                /*
                                * Print Tool
                                */
                                //Text on toolbar
                                {"print" , "Skriv ut"},

                                //Print thin options tabbed dialog title.
                                {"printOptions" , "Utskriftsalternativ"},

                                //Explanation at top of dialog
                                {"printIntro" , "V\u00e4lj alternativ p\u00e5 den h\u00e4r sidan och klicka p\u00e5 Anv\u00e4nd s\u00e5 visas en utskriftsversion av den h\u00e4r vyn. Anv\u00e4nd webbl\u00e4sarens utskriftsfunktion f\u00f6r att skriva ut sidan."},

                                //Print sub-dialog labels are given meaningful names
                                {"printPaper" , "Papper"},

                                //Paper sub-dialog
                                {"orientationTip" , "De h\u00e4r inst\u00e4llningarna kommer att anv\u00e4ndas till att formatera den utskrivbara sidan. B\u00e4st resultat f\u00e5r du om du ser till att de matchar skrivarinst\u00e4llningarna."},
                                {"paperSize" , "Pappersstorlek"},
                                //args: width height in mm for US Letter paper size, in this form only numbers and charecters not [ {} 0 1]
                                {"paperSize0" , "US Letter ({0}mm x {1}mm)"},
                                //args: width height in mm for US Legal paper size, in this form only numbers and charecters not [ {} 0 1]
                                {"paperSize1" , "US Legal ({0}mm x {1}mm)"},
                                //args: width height in mm for A4 paper size, in this form only numbers and charecters not [ {} 0 1]
                                {"paperSize2" , "A4 ({0}mm x {1}mm)"},
                                {"orientation" , "Orientering"},
                                {"portrait" , "St\u00e5ende"},
                                {"landscape" , "Liggande"},
                                // General
                                {"printGeneral" , "Allm\u00e4nt"},
                                // Rows
                                {"rows", "Antal rader per sida"},
                                // Columns
                                {"columns", "Antal kolumner per sida"},

                                /*
                                * Thin view specific messages.
                                */
                                {"ROTATE_INVALID_LAYER_PARAM", "\u00c5tg\u00e4rden Rotera tog emot en otill\u00e5ten m\u00e5llagerparameter. Anv\u00e4nder standardlager 0"},
                                {"TITLE_TEXT_NULL", "Kunde inte st\u00e4lla in rubriktexten. Texten kan inte vara null." },

                                /*
                                * Strings used by the GrView and associated navigator adaptors
                                */
                                {"noData", "Inga data \u00e4r tillg\u00e4ngliga"},

                                /*
                                * Summarization of dimensional edges for crosstab and table objects.
                                */
                                //Args: edge
                                {"DEFAULT_CROSSTAB_SUMMARY_FORMAT" , "Matris med {0} p\u00e5 kolumnkanten och {1} p\u00e5 radkanten"},
                                //Args: one or more edges
                                {"DEFAULT_TABLE_SUMMARY_FORMAT" , "Tabell med f\u00f6ljande kolumner: {0}"},
                                {"noDataOnEdge" , "inga data"},

                                /*
                                * GridView Adapter context menu items
                                */
                                {"DrillToDetail" , "Visa detaljer"},
                                {"DrillExpand" , "Borra/expandera"},
                                {"DrillCollapse" , "Borra/komprimera"},
                                {"DrillOptionsTitle" , "Borra"},
                                {"DrillOptionsIntro" , "Ange en borrningstyp och plats. V\u00e4lj sedan Anv\u00e4nd."},
                                {"DrillOptionsFrom" , "Fr\u00e5n"},
                                {"DrillOptionsTo" , "Till"},
                                {"DrillOptionsType" , "Typ"},
                                {"DrillOptionsHierarchy" , "Hierarki"},
                                {"DrillOptionsLocation" , "Plats"},
                                {"DrillOptionsToLink" , "Borra till l\u00e4nk"},
                                {"DrillOptionsToRelated" , "Relaterat objekt"},
                                {"DrillOptionsToHierarchy" , "Upp/Ned"},
                                {"AllHierarchies" , "Alla hierarkier"},

                                /*
                                * AxisTreeTable context menu items
                                */
                                { "DrillItemCollapse" , "Komprimera"},
                                { "DrillToRelated" , "Borra till relaterad"},
                                { "DrillToLink" , "Borra till l\u00e4nk"},
                                {"Up" , "Upp"},
                                {"Down" , "Ned"},
                                {"Right" , "H\u00f6ger"},
                                {"Left" , "V\u00e4nster"},

                                // ARIA tool tip text
                                {"Navigate Up", "Navigera upp\u00e5t"},
                                {"Navigate Up Disabled", "Navigera upp\u00e5t avaktiverat"},
                                {"Navigate Down", "Navigera ned\u00e5t"},
                                {"Navigate Down Disabled", "Navigera ned\u00e5t avaktiverat"},
                                {"Navigate Right", "Navigera \u00e5t h\u00f6ger"},
                                {"Navigate Right Disabled", "Navigera \u00e5t h\u00f6ger avaktiverat"},
                                {"Navigate Left", "Navigera \u00e5t v\u00e4nster"},
                                {"Navigate Left Disabled", "Navigera \u00e5t v\u00e4nster avaktiverat"},
                                {"ColumnNavOptions", "Alternativ f\u00f6r kolumnnavigering"},
                                {"RowNavOptions", "Alternativ f\u00f6r radnavigering"},


                                /*
                                * Strings used by the NavigatorBar class
                                */
                                {"NAVBAR_ROWCOL_STATUS_FORMAT", "Rad {0}-{1} av {2}, Kolumn {3}-{4} av {5}"},
                                {"NAVBAR_ROW_STATUS_FORMAT", "Rad {0}-{1} av {2}"},
                                {"NAVBAR_COL_STATUS_FORMAT", "Kolumn {0}-{1} av {2}"},
                                {"NAVBAR_ROWCOL_INCFETCH_STATUS_FORMAT", "Rader {0}-{1}, kolumner {2}-{3}"},
                                {"NAVBAR_ROWCOL_INCFETCHROWS_STATUS_FORMAT", "Rader {0}-{1}, kolumner {2}-{3} of {4}"},
                                {"NAVBAR_ROWCOL_INCFETCHCOLS_STATUS_FORMAT", "Rader {0}-{1} av {2}, kolumner {3}-{4}"},
                                {"NAVBAR_ROW_INCFETCH_STATUS_FORMAT", "Rader {0}-{1}"},
                                {"NAVBAR_COL_INCFETCH_STATUS_FORMAT", "Kolumner {0}-{1}"},
                                {"NAVBAR_ROWS_FORMAT", "{0} rader"},
                                {"NAVBAR_1ROW", "1 rad"},
                                {"NAVBAR_COLUMNS_FORMAT", "{0} kolumner"},
                                {"NAVBAR_1COL", "1 kolumn"},
                                {"NAVBAR_LEVEL_LAST", "{0} \u00e4r den sista {1}"},
                                {"NAVBAR_LEVEL_FIRST", "{0} \u00e4r den f\u00f6rsta {1}"},
                                {"NAVBAR_LEVEL_LAST_GENERIC", "Den sista {0} har visats"},
                                {"NAVBAR_LEVEL_FIRST_GENERIC", "Den f\u00f6rsta {0} har visats"},
                                {"NAVBAR_ROW_FIRST", "Den f\u00f6rsta raden visas"},
                                {"NAVBAR_ROW_LAST", "Den sista raden visas"},
                                {"NAVBAR_COLUMN_FIRST", "Den f\u00f6rsta kolumnen visas"},
                                {"NAVBAR_COLUMN_LAST", "Den sista kolumnen visas"},
                                {"NAVBAR_LEVEL_ONLY", "{0} \u00e4r den enda {1}"},

                                {"more", "Mer..."},

                                {"separator", "--------------------"},

                                /*
                                * FindMember Tool and associated objects.
                                */
                                // Title text on table tool bar of FindMember Dialog
                                {"findMemberTitle" , "S\u00f6k och v\u00e4lj fr\u00e5n v\u00e4rdelista"},
                                // text and HTML accelerator syntax on find dialog action commit button
                                {"select" , "V&\u00e4lj"},
                                // text and HTML accelerator syntax on find dialog cancel button
                                {"cancel", "&Avbryt"},
                                // column header for results table
                                {"member" , "Medlem"},
                                // $1 = dimension name
                                {"findFormat" , "S\u00f6k och v\u00e4lj: {0}"},
                                // instructions above the search button and table
                                {"findIntroText" , "Du s\u00f6ker efter ett objekt genom att skriva ett ord i textf\u00e4ltet och klicka p\u00e5 knappen \"G\u00e5\". Vill du se en lista med alla objekt t\u00f6mmer du s\u00f6krutan och klickar p\u00e5 knappen \"G\u00e5\"."},
                                // header text for table that holds the search results
                                {"results",	"Resultat"},
                                {"findMemberTableDesc" , "Tabellen visar en lista med dimensionsmedlemmar som uppfyller s\u00f6kkriterierna"},

                                /*
                                * QueryTool
                                */
                                //query builder title
                                {"queryBuilder", "Fr\u00e5geverktyg"},
                                {"editQuery", "Redigera fr\u00e5ga"},
                                {"finish", "Slutf\u00f6r"},
                                {"qbCancel", "Avbryt"},
                                {"qbOK", "OK"},

                                {"selectItems", "B\u00f6rja med"},
                                {"root", "Rot"},
                                {"selectItemsDescription", "V\u00e4lj de objekt som du vill starta med genom att flytta dem fr\u00e5n listan Tillg\u00e4ngliga objekt till listan Valda objekt. Du kan begr\u00e4nsa urvalet senare."},
                                {"available", "Tillg\u00e4ngligt"},
                                {"selected", "Valda"},
                                {"availableItems", "Tillg\u00e4ngliga objekt"},
                                {"selectedItems", "Valda objekt"},
                                {"add", "L\u00e4gg till"},
                                {"addAll", "L\u00e4gg till alla"},
                                {"remove", "Ta bort"},
                                {"removeAll", "Ta bort alla"},
                                // Message displayed in the 'available items' list when no objects or folders are found in
                                // the currently selected parent folder.
                                {"noItemsAvailable", "Inga objekt hittades."},
                                // Message displayed when no objects have been selected.
                                {"noItemsSelected", "Inga objekt har valts. Markera objekt i listan Tillg\u00e4ngliga objekt och l\u00e4gg till dem i listan Valda objekt s\u00e5 att de tas med i fr\u00e5gan."},
                                {"item", "Objekt"},
                                {"find", "S\u00f6k"},
                                {"showSelectItemsSearch", "Visa S\u00f6k"},
                                {"hideSelectItemsSearch", "D\u00f6lj S\u00f6k"},
                                {"searchFull", "S\u00f6k i hela dimensionen"},
                                {"searchFocused", "S\u00f6k efter objekt i fokus"},
                                {"searchDimension", "S\u00f6k i dimension"},
                                {"searchText", "S\u00f6k i text"},
                                //  1 = canvas index   (e.g. not including items on previous canvases)
                                //  2 = max canvas index
                                //  3 = smallest described item index (e.g. Departments 20-39 of 39)
                                //  4 = largest described item index (e.g. Departments 20-39 of 39)
                                //  5 = total items to page through
                                {"previousNFormat", "{0}/{1}: F\u00f6reg\u00e5ende {2}-{3} av {4}"},
                                //  1 = canvas index   (e.g. not including items on previous canvases)
                                //  2 = max canvas index
                                //  3 = smallest described item index (e.g. Departments 20-39 of 39)
                                //  4 = largest described item index (e.g. Departments 20-39 of 39)
                                //  5 = total items to page through
                                {"nextNFormat", "{0}/{1}: N\u00e4sta {2}-{3} av {4}"},
                                {"previousDisabled", "F\u00f6reg\u00e5ende"},
                                {"nextDisabled", "N\u00e4sta"},
                                // Select dimension item options
                                {"children", "N\u00e4rmast underordnade"},
                                {"path", "S\u00f6kv\u00e4g"},
                                {"autoUpdateDimensions", "L\u00e4gg till/ta bort dimensioner automatiskt"},
                                {"returnToHierarchy", "Visa hierarki"},
                                {"savedSelections", "Sparade urval"},
                                {"refineindTooltip", "Indikator f\u00f6r begr\u00e4nsat urval"},
                                {"refineindLegend", "Anger att de valda objekten har begr\u00e4nsats"},
                                {"incompatibleTooltip", "Indikator om inkompatibilitet"},
                                {"incompatibleLegend", "Anger att valda objekt \u00e4r inkompatibla."},
                                {"viewInHierarchy", "Visa i hierarki"},

                                // QueryTool's page title for the selected query guide
                                {"tableSelectionSummary", "V\u00e4lj"},

                                // Dimension tool's title and description header
                                {"layout", "Layout"},
                                {"layoutCrosstabDescription", "Ange var i matrisen du vill att objekten ska synas genom att anv\u00e4nda layoutverktyget, eller genom att klicka p\u00e5 pilar i exempellayouten."},
                                {"columnPivot", "Flytta {0} till kolumn"},
                                {"rowPivot", "Flytta {0} till rad"},
                                {"pagePivot", "Flytta {0} till sidobjekt"},
                                {"upPivot" , "Flytta {0} \u00f6ver {1}"},
                                {"downPivot" , "Flytta {0} under {1}"},
                                {"leftPivot" , "Flytta {0} till v\u00e4nster om {1}"},
                                {"rightPivot" , "Flytta {0} till h\u00f6ger om {1}"},
                                {"upSeries" , "Flytta {0} till serier"},
                                {"downSeries" , "Flytta {0} till serier"},
                                {"upGroups", "Flytta {0} till grupper"},
                                {"downGroups", "Flytta {0} till grupper"},
                                {"hidePivot", "D\u00f6lj {0}"},
                                /*
                                * The following are used as the titles for each section of the DimLayout pane
                                */
                                {"hiddenEdge" , "Dolda objekt"},
                                {"hiddenTip" , "Dolda objekt syns inte i matrisen, men de p\u00e5verkar de data som visas."},
                                {"gc_hiddenTip" , "Dolda objekt syns inte i diagrammet, men de p\u00e5verkar de data som visas."},
                                {"tb_hiddenTip" , "Dolda objekt syns inte i diagrammet, men de p\u00e5verkar de data som visas."},
                                {"noItemsInHidden" , "(Inga dolda objekt.)"},

                                {"noItemsInPage" , "(Inga objekt p\u00e5 sida.)"},
                                {"noItemsInColumn" , "(Inga objekt i kolumn.)"},
                                {"noItemsInRow" , "(Inga objekt i rad.)"},
                                {"noItemsInSeries" , "(Inga objekt i serier.)"},
                                {"noItemsInGroup" , "(Inga objekt i grupper.)"},

                                /*
                                * Dimension tool's title
                                */
                                {"refineSelections", "Begr\u00e4nsa urval"},
                                {"refineSelectionsDescription", "Begr\u00e4nsa objekturvalet f\u00f6r fr\u00e5gan genom att skapa eller uppdatera stegen f\u00f6r de olika dimensionerna. Alla valda steg slutf\u00f6rs i den visade ordningen f\u00f6r att fastst\u00e4lla vilka objekt som tas med i fr\u00e5geresultatet."},

                                /*
                                * Edit page's introduction text string
                                * $1 = dimension name
                                */
                                {"editStepsIntro", "Skapa och uppdatera stegen f\u00f6r att v\u00e4lja medlemmar f\u00f6r dimensionen ''{0}''."},

                                /*
                                * EditPage's Create Step tooltip
                                */
                                {"createStep", "Skapa steg"},
                                {"createStepTooltip", "Skapa steg: {0}"},
                                // Arg 1: Dimension name
                                {"preview", "Granska"},
                                {"previewTitle", "Granska ''{0}''"},
                                {"previewProcess", "{0}: {1}"},
                                {"previewName",	"Medlemmar"},
                                {"previewCaption", "De angivna stegen resulterar i att f\u00f6ljande dimensionsmedlemmar v\u00e4ljs."},
                                {"previewNoMembers", "Ingen dimensionsmedlem \u00e4r vald."},
                                {"previewNATitle", "Granskning \u00e4r inte tillg\u00e4ngligt."},
                                {"previewNADesc", "Kan inte granska de valda medlemmarna f\u00f6r ''{0}''.  Dimensionen ''{0}'' \u00e4r beroende av en eller flera andra dimensioner."},
                                // Arg 1: Selected dimension member
                                {"previewTooltip", "Granska: {0}"},

                                {"addSavedSelection", "L\u00e4gg till sparat urval"},
                                {"addSavedSelectionTooltip",	"L\u00e4gg till sparat urval: {0}"},
                                {"include", "Inkludera"},
                                {"step", "Steg"},
                                {"edit", "Redigera"},
                                {"moveUp", "Flytta upp"},
                                {"moveDown", "Flytta ned"},
                                // Edit Page's saved query section header labels
                                {"checkSteps", "Kontrollera de steg som ska ing\u00e5 i fr\u00e5gan"},
                                {"selectMeasures", "Markera {0}"},

                                /*
                                 * Hidden dimension selection page.
                                 */
                                {"hiddenTitleFormat", "{0} ({1})"},
                                {"hidden", "dolda"},
                                {"hiddenDimensionTip", "Dolda objekt syns inte i fr\u00e5gan, men de p\u00e5verkar de data som visas. Data visas f\u00f6r en enskild medlem i den dolda dimensionen. Om mer \u00e4n ett objekt har valts, visas data bara f\u00f6r det f\u00f6rsta objektet."},
                                /*
                                 * Used in ThinQueryService.
                                 */
                                {"unrelatedDimensionsErrorDescription", "Du kan inte skapa en fr\u00e5ga med de aktuella urvalen."},
                                {"unrelatedDimensionError1", "Inget {0} i listan Valda dimensioneras av f\u00f6ljande:"},
                                {"unrelatedDimensionError2", "Den listade dimensionen tas bort automatiskt."},
                                {"unrelatedDimensionsError2", "De listade dimensionerna tas bort automatiskt."},

                                {"noJoinPathError", "Det valda {0} i fr\u00e5gan har en dimensionalitet som inte \u00e4r kompatibel.  L\u00e4gg till eller ta bort {0} innan du forts\u00e4tter."},
                                {"incompatibleDimensionality", "Det valda {0} har en dimensionalitet som inte \u00e4r kompatibel."},

                                /*
                                * Used in EmptySelectionsConfirmationDialog
                                */
                                // title
                                {"emptySelectionsErrorDescription", "Du kan inte skapa en fr\u00e5ga med de aktuella urvalen."},
                                // singular
                                {"emptySelectionError1", "Du har inte gjort n\u00e5gra val f\u00f6r f\u00f6ljande dimension:"},
                                // plural
                                {"emptySelectionsError1", "Du har inte gjort n\u00e5gra val f\u00f6r f\u00f6ljande dimensioner:"},
                                // singular
                                {"emptySelectionError2", "V\u00e4lj OK f\u00f6r att godk\u00e4nna standardurvalet f\u00f6r den h\u00e4r dimensionen."},
                                // plural
                                {"emptySelectionsError2", "V\u00e4lj OK f\u00f6r att godk\u00e4nna standardurvalet f\u00f6r de h\u00e4r dimensionerna."},
                                // $1 - single or plural measure name
                                {"emptySelectionsMeasureError", "Fr\u00e5gan inneh\u00e5ller inget {0}.  V\u00e4lj minst ett {1}."},

                                /*
                                 * Used in EditPage
                                 */
                                {"disabledStepsError", "De f\u00f6ljande stegen har avaktiverats:"},
                                {"disabledStepLinkText", "{0} - Steg {1}:"},
                                // Error description
                                {"disabledStepLinkLevel", "Ogiltig niv\u00e5"},
                                {"disabledStepLevelMessage", "Avaktiverad: Niv\u00e5erna f\u00f6r det h\u00e4r steget ing\u00e5r inte i den aktuella valda hierarkin."},
                                {"disabledStepLinkDepDims", "Ogiltig layout"},
                                {"disabledStepDepDimsMessage", "Avaktiverad: Det h\u00e4r steget beror p\u00e5 en eller flera dimensioner vars plats i den aktuella layouten ogiltigf\u00f6rklarar det h\u00e4r steget."},
                                // {0} is the measure or calculated measure that contains invalid a reference
                                {"disabledStepLinkCalcHier", "Ogiltig hierarki i {0}"},
                                {"disabledStepCalcHierMessage", "Avaktiverad: Det h\u00e4r steget inneh\u00e5ller en {0} som refererar till en hierarki som inte \u00e4r vald i fr\u00e5gan."},

                                {"saveOptions", "Alternativ"},
                                {"saveSteps", "Spara steg"},
                                {"saveMembers", "Spara medlemmar"},

                                /*
                                * Select Step Page
                                */
                                {"createStepTitle", "Skapa ''{0}'' steg: typ" },
                                {"createStepDescription", "Markera den typ av steg som du vill skapa." },
                                {"createStepTip", "V\u00e4lj stegtypen med ett exempel som s\u00e5 n\u00e4ra som m\u00f6jligt matchar det villkor som du vill skapa." },

                                {"stepType", "Stegtyp" },
                                {"stepTypes", "Stegtyper" },
                                {"stepDescription", "Beskrivning" },
                                {"stepExamples", "Exempel" },
                                // Step types
                                {"memberStepType", "V\u00e4lj medlemmar" },
                                {"memberStepDesc", "V\u00e4lj tillg\u00e4ngliga medlemmar fr\u00e5n en hierarki" },
                                {"exceptionStepType", "Undantag" },
                                {"measValDesc", "X >= v\u00e4rde" },
                                {"twoMeasDesc", "X >= Y" },
                                {"twoMeasNumRangeDesc", "X inom N av Y" },
                                {"measValRangeDesc", "X mellan l\u00e4gsta och h\u00f6gsta v\u00e4rdena" },
                                {"topBottomStepType", "H\u00f6gsta/l\u00e4gsta" },
                                // Arg 1     Is a measure
                                {"topBottomDesc", "H\u00f6gsta eller l\u00e4gsta medlemmar baserat p\u00e5 en {0}" },
                                {"topBottomSumDesc", "Medlemmar som utg\u00f6r den h\u00f6gsta/l\u00e4gsta N-procenten" },
                                {"hierarchyStepType", "Hierarki" },
                                {"familyStepDesc", "Medlemmar baserat p\u00e5 familjerelationer" },
                                {"familyLevelStepDesc", "Medlemmar baserat p\u00e5 niv\u00e5relationer" },
                                {"allStepDesc", "Alla medlemmar p\u00e5 en viss niv\u00e5" },
                                {"matchStepType", "Matcha text" },
                                {"matchDesc", "Medlemmar baserat p\u00e5 j\u00e4mf\u00f6relsen med en textstr\u00e4ng" },
                                {"attributeStepType", "Attribut" },
                                {"attributeDesc", "Medlemmar baserat p\u00e5 ett attribut" },
                                {"savedSelectionStepType", "Sparat urval" },
                                {"timeOrdinalStepType", "Tid/ordningstal" },
                                {"rangeTimeDesc", "N tidsperioder f\u00f6re ett visst datum" },
                                {"firstLastDesc", "F\u00f6rsta/sista N medlemmarna" },
                                /*
                                * Edit Step Page messages & instructions
                                */
                                // Intial page content when no step error has occured
                                {"noSteps", "Klicka p\u00e5 'Skapa steg' f\u00f6r att l\u00e4gga till steg."},
                                // Error page ( in view mode ) link text
                                {"continue", "Forts\u00e4tt"},
                                /*
                                * Edit/Create Step Page
                                */
                                // Create/Edit Step Page validation message heading
                                {"editStepValidationErrors", "Steget nedan inneh\u00e5ller f\u00f6ljande fel:"},
                                // New:  Arg 1 Dimension Name, Arg2  Step Type.
                                // Example:
                                // Create ''Time'' Step:  Top / Bottom
                                {"editStepFormatNew", "Skapa ''{0}'' steg: {1} steg"},
                                // Edit:  Arg 1 Dimension Name, Arg2  Step Name.
                                // Example:
                                // Edit ''Time'' Familiy Step
                                {"editStepFormat", "Redigera ''{0}'' {1} steg"},
                                {"editStepProcess", "{0}: {1}"},
                                {"emptySavedSelection", "Urvalet inneh\u00e5ller inga steg."},
                                {"dateTip", "(Exempel: {0})"},
                                {"back", "Bak\u00e5t"},
                                {"apply", "A&nv\u00e4nd"},
                                {"actionIntro", "Ange hur du vill hantera de medlemmar som \u00e4r valda i det h\u00e4r steget."},
                                {"action", "\u00c5tg\u00e4rd"},
                                {"strStartWith", "B\u00f6rja med"},
                                {"strAdd", "L\u00e4gg till"},
                                {"strKeep", "Beh\u00e5ll"},
                                {"strRemove", "Ta bort"},
                                // "add"
                                {"action1", "L\u00e4gg till medlemmar som uppfyller villkoret i fr\u00e5geresultat"},
                                // "keep"
                                {"action2", "Beh\u00e5ll medlemmar som uppfyller villkoret i fr\u00e5geresultat"},
                                // "remove"
                                {"action3", "Ta bort medlemmar som uppfyller villkoret i fr\u00e5geresultat"},
                                {"members", "Medlemmar"},
                                {"membersIntroMeasures", "V\u00e4lj {0} f\u00f6r fr\u00e5gan genom att flytta dem fr\u00e5n listan Tillg\u00e4ngliga objekt till listan Valda objekt."},
                                {"measuresIntroTipFormat", "Om du vill v\u00e4lja medlemmar i en dimension baserat p\u00e5 ett v\u00e4rde av {0} (t.ex. Produkter med f\u00f6rs\u00e4ljning > Prognos) \u00e5terg\u00e5r du till sidan Begr\u00e4nsa urval och skapar ett steg f\u00f6r dimensionen (t.ex. Produkter)."},
                                // Arg 1: Dimension name
                                {"membersIntroFormat", "V\u00e4lj de medlemmer i {0}-dimension som du vill inkludera i det h\u00e4r steget."},
                                {"level" , "Niv\u00e5"},
                                {"levelIntro", "Ange vilken niv\u00e5 du vill att det h\u00e4r steget ska g\u00e4lla f\u00f6r."},
                                {"multipleLevels", "V\u00e4lj Flera niv\u00e5er"},
                                {"levels", "Niv\u00e5er"},
                                {"condition", "Villkor"},
                                {"conditionIntro", "Ange det villkor som ska uppfyllas av de medlemmar som v\u00e4ljs i det h\u00e4r steget."},
                                // Arg 1: measure name
                                {"measure1", "{0} 1"},
                                {"measure2", "{0} 2"},
                                {"operator", "Operator"},
                                {"offsetOperator", "F\u00f6rskjutningsoperator"},
                                {"value", "V\u00e4rde"},
                                {"value1", "V\u00e4rde 1"},
                                {"value2", "V\u00e4rde 2"},
                                {"offset", "F\u00f6rskjutning"},
                                {"number", "Tal"},
                                {"rank" , "Rang"},
                                {"basedOn", "Baserat p\u00e5"},
                                {"range", "Intervall"},
                                {"percentSign", "%"},
                                {"percentText", "Procent"},
                                {"matchCase", "Matcha gemener/VERSALER"},
                                {"hideQDR", "D\u00f6lj kvalificerad datareferens"},
                                {"showQDR", "Visa kvalificerad datareferens"},
                                // Arg 1: measure name
                                {"qdrTitle", "Kvalificera {0}"},
                                {"qdrTitle1", "Kvalificera {0} 1"},
                                {"qdrTitle2", "Kvalificera {0} 2"},
                                {"qdrSameAs", "Samma som {0} 1"},
                                {"qdrIntro", "Ange vilka v\u00e4rden av det markerade {0} som det h\u00e4r villkoret ska baseras p\u00e5."},
                                {"qdrIntro1", "Ange vilka v\u00e4rden av {0} 1 som det h\u00e4r villkoret ska baseras p\u00e5."},
                                {"qdrIntro2", "Ange vilka v\u00e4rden av {0} 2 som det h\u00e4r villkoret ska baseras p\u00e5."},
                                {"chooseQDRValue", "Anv\u00e4nd v\u00e4rdet f\u00f6r valt {0} fr\u00e5n"},
                                {"chooseQDRValue1", "Anv\u00e4nd v\u00e4rdet {0} 1 fr\u00e5n"},
                                {"chooseQDRValue2", "Anv\u00e4nd v\u00e4rdet {0} 2 fr\u00e5n"},
                                {"choose", "V\u00e4lj"},
                                {"qdrDimension", "Dimension"},
                                // Arg 1: Dimension name.
                                {"qdrEach", "Varje {0}"},
                                // Arg 1: Page selected dimension name.
                                {"qdrSelPage", "Valt {0} sidobjekt"},
                                {"qdrFormat", "{0} f\u00f6r {1}"},
                                // Arg 1: measure name
                                {"selectMeasure", "Markera {0}"},
                                {"selectMeasureStatus", "V\u00e4lj ett {0}."},
                                {"selectMember", "V\u00e4lj medlem"},
                                // Arg 1: dimension name.
                                {"selectMemberStatus", "V\u00e4lj en medlem i dimensionen ''{0}''."},
                                {"selectMembers", "V\u00e4lj medlemmar"},
                                {"selectMembersStatus", "V\u00e4lj medlemmar i dimensionen ''{0}'' genom att flytta dem fr\u00e5n listan Tillg\u00e4ngliga objekt till listan Valda objekt."},
                                {"selectLevels", "V\u00e4lj niv\u00e5er"},
                                {"selectLevelsStatus", "V\u00e4lj en eller flera niv\u00e5er."},
                                // "Select Values" options on the Attribute Value Guide
                                {"selectValues", "V\u00e4lj v\u00e4rden"},
                                {"selectValuesStatus", "V\u00e4lj v\u00e4rden i attributet ''{0}'' genom att flytta dem fr\u00e5n listan Tillg\u00e4ngliga objekt till listan Valda objekt."},
                                // Arg 1: dimension name.
                                {"allDimension", "Alla {0}"},
                                {"allLevels", "Alla niv\u00e5er"},
                                {"currentSelection", "Aktuellt val"},
                                {"includeValue", "Ta med v\u00e4rde"},
                                {"sampleStartText" , "abc"},
                                {"sampleEndText" , "\u00e5\u00e4\u00f6"},
                                {"true" , "sant"},
                                {"false" , "falskt"},
                                {"introMembersDlg" , "Returnerar valda dimensionsmedlemmar fr\u00e5n {0}."},
                                {"introTopBottomDlg" , "Returnerar ett angivet antal dimensionsmedlemmar efter rankningen inom ett {0}."},
                                {"introTopBottomSumDlg" , "Returnerar dimensionsmedlemmar vars v\u00e4rden kombineras f\u00f6r att fastst\u00e4lla om summan av dem utg\u00f6r en viss procentandel av ett {0}."},
                                {"introMeasValDlg" , "Returnerar dimensionsmedlemmar genom att j\u00e4mf\u00f6ra datav\u00e4rden i ett {0} med ett v\u00e4rde."},
                                {"introMeasValRangeDlg" , "Returnerar dimensionsmedlemmar som ligger inom ett intervall av datav\u00e4rden i ett {0}."},
                                {"introTwoMeasNumDlg" , "Returnerar dimensionsmedlemmar genom att j\u00e4mf\u00f6ra datav\u00e4rden i ett {0} med datav\u00e4rden i ett annat {0}."},
                                {"introTwoMeasNumRangeDlg" , "Vilka dimensionsmedlemmar som returneras beror p\u00e5 om datav\u00e4rdena f\u00f6r ett {0} ligger inom ett angivet intervall av datav\u00e4rden f\u00f6r ett annat {0}, eller inte."},
                                {"introAllDlg" , "Returnerar alla dimensionsmedlemmar p\u00e5 en eller flera niv\u00e5er i en hierarki."},
                                {"introAttributeDlg" , "Returnerar dimensionsmedlemmar som har ett visst attributv\u00e4rde gemensamt, till exempel f\u00e4rg eller storlek."},
                                {"introRangeDlg" , "Returnerar ett intervall av dimensionsmedlemmar p\u00e5 en viss niv\u00e5 i en hierarki."},
                                {"introFirstLastDlg" , "Returnerar ett angivet antal medlemmar i b\u00f6rjan eller slutet av en dimension p\u00e5 en eller flera niv\u00e5er i hierarkin."},
                                {"introRangeTimeDlg" , "Returnerar ett angivet antal dimensionsmedlemmar som ligger inom ett visst tidsintervall."},
                                {"introMatchDlg" , "Returnerar dimensionsmedlemmar vars etiketter inneh\u00e5ller, b\u00f6rjar med, slutar med eller exakt matchar den angivna teckenstr\u00e4ngen."},
                                {"introFamilyDlg" , "Returnerar dimensionsmedlemmar som ing\u00e5r i samma familjerelation som en annan dimensionsmedlem."},
                                {"introFamilyLevelDlg" , "Returnerar dimensionsmedlemmar som ing\u00e5r i samma niv\u00e5relation som en annan dimensionsmedlem."},
                                // Validations messages
                                {"stepNumberInvalid" , "Ange ett tal."},
                                {"stepPercentInvalid" , "Ange ett tal mellan 0 och 100."},
                                {"stepPositiveNumberInvalid" , "Ange ett positivt tal."},
                                {"stepPositiveIntegerInvalid" , "Ange ett positivt heltal."},
                                {"stepDateInvalid" , "Ange ett datum."},
                                // General measure warning arg 1 = Measure, or calculated measure"
                                {"stepMeasureInvalid" , "V\u00e4lj ett {0}."},
                                {"stepMemberInvalid" , "V\u00e4lj en medlem."},
                                {"stepMemberEachInvalid" , "V\u00e4lj en specifik medlem."},

                                {"stepMeasureInvalidHierarchy" , "Ogiltig hierarki i {0}"},
                                {"stepMeasureInvalidHierDesc" , "{0} refererar till en hierarki som inte \u00e4r vald i fr\u00e5gan."},
                                {"stepNoMembers" , "Inga medlemmar"},
                                {"editInitialStepDescription", "V\u00e4lj de objekt som du vill starta genom att flytta dem fr\u00e5n listan Tillg\u00e4ngliga objekt till listan Valda objekt."},

                                // Step, Top/Bottom
                                {"orderTopBot" , "{10} {TOP} baserade p\u00e5 {SALES}"},
                                {"topBotType0" , "i topp"},
                                {"topBotType1" , "i botten"},
                                {"topBotType2" , "i topp eller botten"},
                                // Step, Top/Bottom sum
                                {"orderTopBotSum" , "{TOP} {12} % av {SALES}"},
                                {"topBotSumType0" , "Som utg\u00f6r h\u00f6gsta"},
                                {"topBotSumType1" , "Som utg\u00f6r l\u00e4gsta"},
                                // Measure value
                                {"orderMeasVal" , "{SALES} {>} {10000.0}"},
                                // Symbol only
                                {"measValOpSymbol0" , ">"},
                                {"measValOpSymbol1" , "<"},
                                {"measValOpSymbol2" , ">="},
                                {"measValOpSymbol3" , "<="},
                                {"measValOpSymbol4" , "="},
                                {"measValOpSymbol5" , "!="},
                                // For display in the drop down list
                                {"measValOpSymbolAndDesc0" , "st\u00f6rre \u00e4n (>)"},
                                {"measValOpSymbolAndDesc1" , "mindre \u00e4n (<)"},
                                {"measValOpSymbolAndDesc2" , "st\u00f6rre \u00e4n eller lika med (>=)"},
                                {"measValOpSymbolAndDesc3" , "mindre \u00e4n eller lika med (<=)"},
                                {"measValOpSymbolAndDesc4" , "lika med (=)"},
                                {"measValOpSymbolAndDesc5" , "inte lika med (!=)"},
                                // Time date ahead/behind
                                {"measValOpSymbolAndDesc6" , "efter (>)"},
                                {"measValOpSymbolAndDesc7" , "f\u00f6re (<)"},
                                {"measValOpSymbolAndDesc8" , "p\u00e5 eller efter (>=)"},
                                {"measValOpSymbolAndDesc9" , "p\u00e5 eller f\u00f6re (<=)"},
                                // Measure value range
                                {"orderMeasValRange" , "{SALES} {BETWEEN} {100.0} och {200.0}"},
                                {"measValRangeOp0" , "mellan"},
                                {"measValRangeOp1" , "inte mellan"},
                                // Two measures
                                {"twoMeasOpSymbol0" , ">"},
                                {"twoMeasOpSymbol1" , "<"},
                                {"twoMeasOpSymbol2" , ">="},
                                {"twoMeasOpSymbol3" , "<="},
                                {"twoMeasOpSymbol4" , "="},
                                {"twoMeasOpSymbol5" , "!="},
                                // For display in the drop down list
                                {"twoMeasOpSymbolAndDesc0"	, "st\u00f6rre \u00e4n (>)"},
                                {"twoMeasOpSymbolAndDesc1"	, "mindre \u00e4n (<)"},
                                {"twoMeasOpSymbolAndDesc2"	, "st\u00f6rre \u00e4n eller lika med (>=)"},
                                {"twoMeasOpSymbolAndDesc3"	, "mindre \u00e4n eller lika med (<=)"},
                                {"twoMeasOpSymbolAndDesc4"	, "lika med (=)"},
                                {"twoMeasOpSymbolAndDesc5"	, "inte lika med (!=)"},
                                // Time operators
                                {"twoMeasOpSymbolAndDesc6"	, "efter (>)"},
                                {"twoMeasOpSymbolAndDesc7"	, "f\u00f6re (<)"},
                                {"twoMeasOpSymbolAndDesc8"	, "p\u00e5 eller efter (>=)"},
                                {"twoMeasOpSymbolAndDesc9"	, "p\u00e5 eller f\u00f6re (<=)"},
                                {"orderTwoMeasNum"		, "{SALES} {>} {COSTS} {+10%}"},
                                // For display in the drop down list
                                {"twoMeasNumOp0"		, "+"},
                                {"twoMeasNumOp1"		, "-"},
                                {"twoMeasNumOp2"		, "*"},
                                {"twoMeasNumOp3"		, "/"},
                                {"orderTwoMeasNumRange"	, "{SALES} {WITHIN} {15} av {COSTS}"},
                                {"twoMeasNumRangeOp0"	, "inom"},
                                {"twoMeasNumRangeOp1"	, "inte inom"},
                                {"orderAttribute"	, "{COLOR} {=} {RED}"},
                                {"attributeOpSymbol0"	, "="},
                                {"attributeOpSymbol1"	, "!="},
                                // For display in the drop down list
                                {"attributeOpSymbolAndDesc0" , "lika med (=)"},
                                {"attributeOpSymbolAndDesc1" , "inte lika med (!=)"},
                                {"attribute", "Attribut"},
                                // Step, first / last
                                {"orderFirstLast" , "{LAST} {3} {BRANDS}"},
                                {"firstLastType0"		, "F\u00f6rsta"},
                                {"firstLastType1"		, "Sista"},
                                // {NUMBER} @ {TIME LEVEL}
                                {"orderRangeTime"	, "{6} {MONTHS} {STARTING WITH} {FEB 99}"},
                                {"rangeTimeOp0"			, "b\u00f6rjar med"},
                                {"rangeTimeOp1"			, "slutar med"},
                                {"rangeTimeOp2"			, "f\u00f6re"},
                                {"rangeTimeOp3"			, "efter"},
                                {"orderMatch"		, "Namnet {CONTAINS} {ABC}"},
                                {"matchOp0"		, "inneh\u00e5ller"},
                                {"matchOp1"		, "b\u00f6rjar med"},
                                {"matchOp2"		, "slutar med"},
                                {"matchOp3"		, "matchningar"},
                                {"matchOp4"		, "matchar inte"},
                                {"matchText" , "abc"},
                                {"matchLabelType0"		, "Alla etiketter"},
                                {"matchLabelType1"		, "Medlems-id"},
                                {"matchLabelType2"		, "L\u00e5nga etiketter"},
                                {"matchLabelType3"		, "Medell\u00e5nga etiketter"},
                                {"matchLabelType4"		, "Korta etiketter"},
                                // Family
                                {"orderFamily"		, "{CHILDREN OF} {TV}"},
                                {"familyOp0"			, "N\u00e4rmast underordnade till"},
                                {"familyOp1"			, "N\u00e4rmast \u00f6verordad till"},
                                {"familyOp2"			, "Objekt p\u00e5 samma niv\u00e5 till"},
                                {"familyOp3"			, "\u00d6verordnade till"},
                                {"familyOp4"			, "Underordnade till"},
                                {"familyOp5"			, "Objekt p\u00e5 l\u00e4gsta niv\u00e5n till"},
                                {"familyOp6"			, "F\u00f6rsta \u00f6verordnade till"},
                                // Family level
                                {"orderFamilyLevel"		, "{BRANDS} i {TV}"},
                                /*
                                * Step, Sort items
                                */
                                {"orderSortCondition"	, "{AMOUNT SOLD} {ASCENDING}"},
                                {"longOrderSortCondition"	, "Sortera efter {STEP} ({HIERARCHY})"},
                                {"sortDirAscending"			, "Stigande"},
                                {"sortDirDescending"		, "Fallande"},
                                {"sortDirAZ"				, "A till \u00d6"},
                                {"sortDirZA"				, "\u00d6 till A"},
                                {"sortDirEarliestLatest"	, "Tidigaste till senaste"},
                                {"sortDirLatestEarliest"	, "Senaste till tidigaste"},
                                {"sortByNameFormat"					, "{0} namn"},	//  arg1 = Time
                                {"sortByTimeSequence"				, "Tidsf\u00f6ljd"},
                                {"orderMemberSortCondition"	, "Flytta {TV} {BEFORE} {VCR}"},
                                {"moveType0"				, "f\u00f6rsta"},
                                {"moveType1"				, "sista"},
                                {"moveType2"				, "f\u00f6re"},
                                {"moveType3"				, "efter"},
                                {"advancedSort"			, "Sortera objekt"},
                                {"advancedSortDescription", "Ange mjuka kriterier f\u00f6r varje dimension av din fr\u00e5ga. "},
                                {"createSortStep", "Skapa sortering"},
                                // Arg 1 dimension name
                                {"sortStepsIntro", "Skapa och redigera sorteringsvillkor f\u00f6r {0}."},
                                {"noSortSteps", "Klicka p\u00e5 'Skapa sortering' f\u00f6r att l\u00e4gga till sorteringsvillkor."},


                // ********** Enhanced Sort strings **********
                                {"tb_SortTitle" , "Flera sorteringar"},
                                {"tb_SortDescription" , "Ange en kolumn, sorteringsordning och om kolumnen visas i tabellen."},
                                {"sort_NoView" , "Tabell har inte angetts i SortPage"},
                                {"sort_Summary" , "Flera sorteringar f\u00f6r tabell"},
                                {"first_sort" , "F\u00f6rsta sortering"},
                                {"second_sort" , "Andra sortering"},
                                {"third_sort" , "Tredje sortering"},
                                {"sort_Column" , "Kolumnrubrik"},
                                {"sort_Order" , "Sorteringsordning"},
                                {"sort_Type" , "Sorteringstyp"},
                                {"sort_Hidden" , "D\u00f6lj kolumn"},
                                {"sort_Normal" , "Normalt"},
                                {"sort_Group" , "Grupp"},
                                {"noSortOrder" , "Ingen sorteringsordning"},
                                {"dupSortError" , "Duplicera angiven sortering"},
                                {"dupSortLinkText" , "Kolumnrubrik"},
                // ******************************************************************

                /*
                * SavedSelections Tool and associated objects.
                */
                /*
                * Save Dialog
                * $1 = the saved selection name
                */
                {"savedSelectionsTitleFormat", "L\u00e4gg till det sparade urvalet ''{0}''"},
                {"savedSelectionsProcess", "{0}: {1}"},
                /*
                * Page Description
                * $1 = dimension name
                */
                {"savedSelectionsDescFormat", "V\u00e4lj ett sparat urval f\u00f6r dimensionen ''{0}'' som ska l\u00e4ggas till i fr\u00e5gan."},
                {"addSavedSelectionDesc", "V\u00e4lj ett sparat urval."},
                /*
                * Save Query Dialog
                * $1 = the saved selection name
                */
                {"saveSelectionTitleFormat", "Spara ''{0}'' urval"},
                /*
                * $1 = the process title
                * $2 = the saved selection name
                */
                {"saveSelectionTitleProcess", "{0}: Spara ''{1}'' urval"},
                 // Process name of the Process Page
                {"saveSelectionProcessName", "Spara urval"},
                 /*
                * Page Description
                */
                {"saveSelectionDescFormat", "Ange den f\u00f6ljande informationen f\u00f6r det sparade urvalet. Du kan \u00e5teranv\u00e4nda det sparade urvalet i andra vyer genom att klicka p\u00e5 knappen 'L\u00e4gg till sparat urval' p\u00e5 sidan Begr\u00e4nsa urval."},


                /*
                * Tool Error/Validation Messages
                */
                {"multipleHierarchies", "Du har markerat objekt fr\u00e5n flera hierarkier i dimensionen ''{0}''. Du kan inte l\u00e4gga till objekt fr\u00e5n fler \u00e4n en hierarki."},
                {"incompatibleCalculation", "Du kan inte l\u00e4gga till ber\u00e4kningen ''{0}'' eftersom den refererar till hierarkin ''{1}'' f\u00f6r dimensionen ''{2}'' som inte \u00e4r kompatibel med den aktuella fr\u00e5gan."},

                {"loadCalculation", "Du kan inte l\u00e4gga till ber\u00e4kningen ''{0}'' p\u00e5 grund av ett internt problem med ber\u00e4kningen."},
                {"loadUnknownCalculation", "Du kan inte l\u00e4gga till de valda objekten p\u00e5 grund av ett internt problem med en ber\u00e4kning."},

                {"incompatibleHierarchy", "Du har redan valt objekt fr\u00e5n hierarkin ''{0}'' i dimensionen ''{1}''. Om du vill l\u00e4gga till hierarkin ''{2}'' tar du f\u00f6rst bort hierarkin ''{0}''."},
                {"incompatibleHierarchyItem", "Du har redan valt objekt fr\u00e5n hierarkin ''{0}'' i dimensionen ''{1}''. Om du vill l\u00e4gga till objekt fr\u00e5n hierarkin ''{2}'' tar du f\u00f6rst bort hierarkin ''{0}''."},

                {"incompatibleHierarchyChange", "Du kan inte v\u00e4lja hierarkin ''{0}'' eftersom den hierarkin inte \u00e4r kompatibel med den aktuella fr\u00e5gan."},

                {"noRelatedDimensions", "Du kan inte skapa en fr\u00e5ga fr\u00e5n de valda objekten. V\u00e4lj minst ett {0} och minst av en av dess dimensioner."},

                {"incompatibleSavedSelectionHierarchy", "Du kan inte l\u00e4gga till det sparade urvalet ''{0}'' eftersom det inte anv\u00e4nder hierarkin ''{1}''. "},
                {"incompatibleSavedSelectionHierCalc", "Du kan inte l\u00e4gga till det sparade urvalet ''{0}'' eftersom det refererar till en ber\u00e4kning som inte \u00e4r kompatibel med den aktuella fr\u00e5gan."},
                {"incompatibleSavedSelectionLayout", "Kan inte l\u00e4gga till det sparade urvalet ''{0}'' till fr\u00e5gan med aktuell layout. Flytta en eller flera av f\u00f6ljande dimensioner till olika platser i layouten innan du anv\u00e4nder det sparade urvalet ''{0}'' i den h\u00e4r fr\u00e5gan:"},
                {"loadSavedSelection", "Du kan inte l\u00e4gga till det sparade urvalet ''{0}'' p\u00e5 grund av ett internt problem med det sparade urvalet."},
                {"loadUnknownSavedSelection", "Du kan inte l\u00e4gga till de valda objekten p\u00e5 grund av ett internt problem med ett sparat urval."},

                /*
                * SavedQueryTool Error/Validation Messages
                */
                {"noSavedSelectionSelected", "V\u00e4lj ett sparat urval."},
                {"stepDisablingHierarchyChange", "Steg p\u00e5 sidan Begr\u00e4nsa urval har avmarkerats eftersom de anv\u00e4nder en hierarki som har tagits bort fr\u00e5n listan Valda objekt."},
                {"editInitialStepErrorDescription", "Steg kommer att avaktiveras."},
                {"editInitialStepError", "Steg p\u00e5 sidan Begr\u00e4nsa urval kommer att avaktiveras om du forts\u00e4tter eftersom de inte anv\u00e4nder den valda hierarkin."},
                {"editInitialStepEmpty", "V\u00e4lj minst en medlem eller ett sparat urval."},

                /*
                * CalcTemplateValidation
                */
                {"calcTemplateValidationErrors", "Mallen inneh\u00e5ller f\u00f6ljande ogiltiga f\u00e4lt:"},
                {"calcNameInvalid", "Namnet p\u00e5 ber\u00e4kningen \u00e4r ogiltigt."},
                {"calcNameEmpty", "Du m\u00e5ste ange ett namn p\u00e5 en ber\u00e4kning."},
                {"calcShortLabelInvalid", "Ber\u00e4kningens korta etikett \u00e4r ogiltig."},
                {"calcShortLabelEmpty", "Du m\u00e5ste ange en kort etikett p\u00e5 en ber\u00e4kning."},
                {"calcNameIllegal", "Ett namn p\u00e5 en ber\u00e4kning f\u00e5r inte inneh\u00e5lla f\u00f6ljande otill\u00e5tna tecken (/, \\, *, ?, :, \", <, >, |)."},
                {"calcNumberInvalid", "Ange ett numeriskt v\u00e4rde."},
                {"calcPositiveNumberInvalid", "Ange ett positivt heltal."},
                {"calcLevelPeriodsAgoInvalid", "V\u00e4lj antingen antal perioder sedan eller en specifik niv\u00e5 sedan ist\u00e4llet f\u00f6r \"--------------------\"."},
                {"calcLevelPeriodsAheadInvalid", "V\u00e4lj antingen perioder fram\u00e5t i tiden eller en specifik niv\u00e5 sedan, ist\u00e4llet f\u00f6r \"--------------------\"."},
                {"calcLevelPeriodsInvalid", "V\u00e4lj antingen perioder eller en specifik niv\u00e5 ist\u00e4llet f\u00f6r \"--------------------\"."},
                {"calcPositiveNumber_LevelPeriodsAgoInvalid", "Ange ett positivt heltal och v\u00e4lj antingen antal perioder sedan eller en specifik niv\u00e5 sedan ist\u00e4llet f\u00f6r \"--------------------\"."},
                {"calcPositiveNumber_LevelPeriodsAheadInvalid", "Ange ett positivt heltal och v\u00e4lj antingen perioder fram\u00e5t i tiden eller en specifik niv\u00e5 fram\u00e5t i tiden ist\u00e4llet f\u00f6r \"--------------------\"."},
                {"calcPositiveNumber_LevelPeriodsInvalid", "Ange ett positivt heltal och v\u00e4lj antingen perioder eller en specifik niv\u00e5 ist\u00e4llet f\u00f6r \"--------------------\"."},
                {"CalcDimNotFound", "Dimension som refereras av dimensions-id = {0} hittades inte."},
                {"CalcHierNotFound", "Hierarki som refereras av hierarki-id = {0} hittades inte."},
                {"CalcLevelNotFound", "Niv\u00e5 som refereras av niv\u00e5-id = {0} hittades inte."},
                {"CalcMemberNotFound", "Medlem som refereras av medlems-id = {0} hittades inte."},
                {"CalcMDMNull", "MetadataManager-referens \u00e4r null."},

                /*
                * MeasureList
                */
                //plural word for Dimension
                {"CalcDefaultDimensionPluralLabel"      , "M\u00e5tt"},
                //singular word for Dimension
                {"CalcDefaultDimensionLabel"   , "M\u00e5tt"},

                /*
                * EngineDefinedExceptions
                */
                {"calcDivideByZero"        , "Kan inte dela med noll."},

                {"calcNT_TrainTitle", "Namnge och v\u00e4lj mall"},
                {"calcNT_Edit_TrainTitle", "Redigera och v\u00e4lj mall"},
                {"calcNT_Title", "Namnge ber\u00e4kning och v\u00e4lj mall"},
                {"calcNT_Edit_Title", "Redigera ber\u00e4kning och v\u00e4lj mall"},
                {"calcNT_Description", "Ange namn och beskrivning f\u00f6r ber\u00e4kningen och v\u00e4lj sedan ber\u00e4kningsmall."},
                {"calcNT_Edit_Description", "Redigera ber\u00e4kningsbeskrivningen och v\u00e4lj en annan ber\u00e4kningsmall efter \u00f6nskem\u00e5l."},
                {"calcNT_NameDesc", "Ber\u00e4kningsnamn och -beskrivning"},
                {"calcNT_NameDesc_Desc", "Ange text f\u00f6r namn och beskrivning."},
                {"calcNT_Edit_NameDesc_Desc", "Redigera beskrivningstexten."},
                {"calcNT_NameDesc_NameLabel", "Namn"},
                {"calcNT_NameDesc_NameField", ""},
                {"calcNT_NameDesc_DescLabel", "Beskrivning"},
                {"calcNT_NameDesc_DescField", ""},
                {"calcNT_NameDesc_ShortLabel", "Kort etikett"},
                {"calcNT_NameDesc_LongLabel", "L\u00e5ng etikett"},
                {"calcNT_Templates", "Ber\u00e4kningsmallar"},
                {"calcNT_Templates_Desc", "V\u00e4lj en ber\u00e4kning i nedanst\u00e5ende lista och klicka p\u00e5 knappen N\u00e4sta."},
                {"calcNT_HGrid_NameCol", "Ber\u00e4kningsnamn"},
                {"calcNT_HGrid_DescCol", "Beskrivning"},
                {"calcNT_HGrid_FormulaCol", "Exempel"},
                {"calcNTOperand1", "{0} 1"},
                {"calcNTOperand2", "{0} 2"},
                {"calcNTOperand3", "{0} 3"},
                {"calcNT_CalcFormulaOr", "eller"},

                {"calcSave_TrainTitle", "Spara ber\u00e4kning"},
                {"calcSave_Title", "Spara ber\u00e4kningen"},
                {"calcSave_NameDesc", "Namn, beskrivning och etiketter p\u00e5 ber\u00e4kning"},
                {"calcSave_Description", "Uppdatera namn, beskrivning och etiketter p\u00e5 ber\u00e4kningen efter \u00f6nskem\u00e5l. \u00d6ppna sedan den mapp d\u00e4r du vill spara ber\u00e4kningen."},
                {"calcSave_Edit_Description", "Uppdatera beskrivningen och etiketterna p\u00e5 ber\u00e4kningen efter \u00f6nskem\u00e5l."},
                {"calcSave_NameDesc_Desc", "Ange eller redigera texten f\u00f6r namnet, beskrivningen och etiketterna p\u00e5 ber\u00e4kningen."},
                {"calcSave_Edit_NameDesc_Desc", "Ange eller redigera texten f\u00f6r beskrivningen och etiketterna p\u00e5 ber\u00e4kningen."},
                {"calcSave_NameLabel", "Namn"},
                {"calcSave_DescLabel", "Beskrivning"},
                {"calcSave_SaveIn", "Spara i mapp: ''{0}''"},
                {"calcSave_SaveInRoot", "Spara i mapp: {0}"},
                {"calcSave_SaveInInstruction", "\u00d6ppna den mapp d\u00e4r du vill spara ber\u00e4kningen."},
                {"calcSave_Location", "Mapp"},

                {"calcTmp_TrainTitle", "Fyll i mall"},
                {"calcTmp_TemplateFormula", "Formel"},
                {"calcTmp_TemplateTimeHier", "Tidshierarki"},
                {"calcTmp_TemplateTimeHierInstr", "Ange den tidshierarki som ska anv\u00e4ndas f\u00f6r den h\u00e4r ber\u00e4kningen."},
                {"calcTmp_TemplateTimeDim", "Tidsdimension"},
                {"calcTmp_TemplateTimeDimInstr", "Ange den tidsdimension som ska anv\u00e4ndas f\u00f6r den h\u00e4r ber\u00e4kningen."},
                {"calcTmp_TemplateFormat", "Format"},
                {"calcTmp_TemplateFormatHint", "(Exempelformat visar negativa tal..)"},
                {"calcTmp_TemplateFormatOptions", "Alternativ"},
                {"formatOptionsDesc", "Redigera ber\u00e4kningsformat"},

                {"AdvancedArithmeticCalcGroup_Name", "Avancerad aritmetik"},
                {"AdvancedArithmeticCalcGroup_Desc", ""},

                {"ArithmeticCalcGroup_Name", "Grundl\u00e4ggande aritmetik"},
                {"ArithmeticCalcGroup_Desc", ""},

                {"PriorFutureCalcGroup_Name", "J\u00e4mf\u00f6relse med tidigare/kommande"},
                {"PriorFutureCalcGroup_Desc", ""},

                {"TimeFrameCalcGroup_Name", "Tidsram"},
                {"TimeFrameCalcGroup_Desc", ""},

                {"selectMeasureLOVTitle", "Markera {0}"},

                // Type help
                {"TwoOperand0", "{0} 1"},
                {"TwoOperand1", "{0} 2"},
                {"OneOperand0", "{0}"},
                {"NumberOperand", "Tal"},

                // time
                {"TimeHierarchy", "Tidshierarki"},
                {"TimeDimension", "Tidsdimension"},
                {"TimeReset", "\u00c5terst\u00e4ll vid \u00e5rets slut"},
                {"Periods", "Perioder"},
                {"PeriodsAgo", "Antal perioder sedan"},
                {"YearAgo", "Antal \u00e5r sedan"},
                {"YearAhead", "\u00c5r fram\u00e5t i tiden"},

                // hierarchy
                {"Total", "Total"},
                {"Parent", "N\u00e4rmast \u00f6verordnad"},
                {"Grandparent", "Tv\u00e5 niv\u00e5er \u00f6verordnad"},

                // calc levels
                {"CalcExampleYear1", "2001"},
                {"CalcExampleYear2", "2002"},
                {"CalcExampleYear3", "2003"},

                // calculation template names and descriptions
                {"SimpleMathName", "Enkel matematik"},
                {"SimpleMathDesc", "Adderar, subtraherar, multiplicerar eller dividerar antingen tv\u00e5 ''{0}'', eller en ''{1}'' och ett tal."},
                {"SimpleMathShortFormula", "''{0}'' - ''{1}''"},
                {"SimpleMathLongFormulaName", "Enkel matematik"},
                {"SimpleMathLongFormula", " = ''{0}'' 1  operator( + - * / ) operand"},
                {"SimpleMathTemplateName", "Enkel matematikmall"},
                {"SimpleMathOperator", "Operator"},
                {"SimpleMathOperand", "Operand"},

                // For the add, subtract, multiplication and division flow chart
                {"SimpleMathOperator_ADD", "+"},
                {"SimpleMathOperator_SUB", "-"},
                {"SimpleMathOperator_MUL", "*"},
                {"SimpleMathOperator_DIV", "/"},

                {"SimpleMathAddition", "Addition"},
                {"SimpleMathSubtraction", "Subtraktion"},
                {"SimpleMathMultiplication", "Multiplikation"},
                {"SimpleMathDivision", "Division"},

                {"ExponentName", "Exponent"},
                {"ExponentDesc", "Returnerar ett ''{0}'' upph\u00f6jt till potensen av ett tal."},
                {"ExponentShortFormula", "''{0}'' ^ 2"},
                {"ExponentLongFormulaName", "Exponent"},
                {"ExponentLongFormula", " = ''{0}'' ^ potens"},
                {"ExponentLongFormulaInstr", "V\u00e4lj ''{0}'' och potensen f\u00f6r upph\u00f6jningen."},
                {"ExponentPower", "Exponent"},
                {"ExponentTipText", "(Ange en decimal f\u00f6r upph\u00f6jning f\u00f6r att ber\u00e4kna ett rotv\u00e4rde. Ange t.ex. ''0.5'' f\u00f6r att ber\u00e4kna kvadratroten.)"},
                {"ExponentTemplateName", "Exponentmall"},

                {"UndefinedTemplateName", "Ber\u00e4kningsmall hittades inte."},
                {"UndefinedDesc", "Den angivna ber\u00e4kningen har ingen ber\u00e4kningsmall."},

                {"RemainderName", "\u00c5terstod"},
                {"RemainderDesc", "Returnerar restv\u00e4rdet efter division av ett ''{0}'' med ett annat."},
                {"RemainderShortFormula", "Restv\u00e4rde(5/3)=2"},
                {"RemainderLongFormulaName", "\u00c5terstod"},
                {"RemainderLongFormula", " = Restv\u00e4rde(''{0}'' 1 / Divisor)"},
                {"RemainderTemplateName", "\u00c5terstodsmall"},
                {"RemainderDivisor", "Divisor"},

                {"AbsName", "Absolut v\u00e4rde"},
                {"AbsDesc", "Returnerar det positiva numeriska avst\u00e5ndet fr\u00e5n noll."},
                {"AbsShortFormula", "ABS(-20) = 20"},
                {"AbsLongFormulaName", "Absolut v\u00e4rde"},
                {"AbsLongFormula", " = ABS( ''{0}'' )"},
                {"AbsLongFormulaInstr", "Ange ''{0}'' om du vill returnera det absolutv\u00e4rdet."},
                {"AbsTemplateName", "Mall f\u00f6r absolut v\u00e4rde"},

                {"GroupName", "Grupp"},
                {"GroupDesc", "Returnerar en ny ''{0}''-medlem genom att aggregera ihop valda ''{0}''-medlemmar."},
                {"GroupShortFormula", "''{0}'' + ''{1}'' + ''{2}''"},
                {"GroupLongFormulaName", "Grupp"},
                {"GroupLongFormula", " = ''{0}'' 1 + ''{0}'' 2 + ''{0}'' 3 ..."},
                {"GroupTemplateName", "Gruppmall"},
                {"GroupAggMethod", "Aggregeringsmetod"},
                {"GroupAggMethodDesc", "Ange hur v\u00e4rdet f\u00f6r gruppen med utvalda medlemmar ska ber\u00e4knas."},
                {"GroupAggMethodCalculate", "Ber\u00e4kna"},
                {"GroupAggMethodAddSub", "L\u00e4gg till och ta bort medlemmar"},
                {"GroupAggMethodHideMembers", "D\u00f6lj medlemmar"},
                {"GroupAggMethodHideMembers_shortDesc", "D\u00f6lj den tabell som anv\u00e4nds till att l\u00e4gga till och ta bort medlemmar fr\u00e5n gruppen."},
                {"GroupAggMethodShowMembers", "Visa medlemmar"},
                {"GroupAggMethodShowMembers_shortDesc", "Visa den tabell som anv\u00e4nds till att l\u00e4gga till och ta bort medlemmar fr\u00e5n gruppen."},

                {"GroupAggMethodCount", "Antal"},
                {"GroupAggMethodFirst", "F\u00f6rsta"},
                {"GroupAggMethodLast", "Sista"},
                {"GroupAggMethodMin", "Min"},
                {"GroupAggMethodMax", "Max"},
                {"GroupAggMethodSum", "Summa"},
                {"GroupAggMethodAvg", "Medelv\u00e4rde"},
                {"GroupAggMethodPlusMinus", "Plus/Minus"},
                {"GroupAggMethodTableSummary", "Anv\u00e4nd f\u00e4lten i den h\u00e4r tabellen om du vill skapa en anpassad ber\u00e4kningsformel."},
                {"GroupAggMethodTableNoItems", "Inget ''{0}'' valt"},
                {"GroupAggMethodPlusSymbol", "+"},
                {"GroupAggMethodMinusSymbol", "-"},

                {"GroupEditStepTitle", "V\u00e4lj ''{0}''"},
                {"GroupEditStepDesc", "V\u00e4lj de ''{0}'' som du vill aggregera genom att flytta dem fr\u00e5n listan f\u00f6r tillg\u00e4ngliga ''{0}'' till listan f\u00f6r valda ''{0}''."},

                {"GroupEmptyOperandsInvalid", "Gruppber\u00e4kningar kr\u00e4ver minst en medlem."},
                {"GroupMembersHeader", "Medlemmar"},
                {"GroupMembersDesc", "V\u00e4lj ''{0}'' som ska tas med i gruppen."},
                {"GroupMembersTableSummary", "I den h\u00e4r tabellen kan du redigera de medlemmar som har valts f\u00f6r den h\u00e4r gruppber\u00e4kningen."},
                {"GroupMembersTableMembersColumn", "''{0}''"},
                {"GroupMembersTableEditColumn", "Redigera"},
                {"GroupMembersTableEditIconDesc", "Redigera gruppmedlemmar."},
                {"GroupMembersTableSeparator", ", "},
                {"GroupMembersTableNoMembers", "<ej angivet>"},

                {"HierarchyRefName", "Referens"},
                {"HierarchyRefDesc", "Returnerar ett ''{0}''-v\u00e4rde genom att anv\u00e4nda en dimensionsreferens."},
                {"HierarchyRefShortFormula", "''{0}'' f\u00f6r (''{1}'' : ''{2}'')"},
                {"HierarchyRefShortFormulaParam2", "Geografi"},
                {"HierarchyRefShortFormulaParam3", "New York"},
                {"HierarchyRefLongFormulaName", "Referens"},
                {"HierarchyRefLongFormula", " = Valt ''{0}'' f\u00f6r angiven dimensionsmedlem eller niv\u00e5"},
                {"HierarchyRefTemplateName", "Referensmall"},
                {"HierarchyRefHierarchy", "Hierarki"},
                {"HierarchyRefDimension", "Dimension"},
                {"HierarchyRefReturnValues", "Returnera v\u00e4rden fr\u00e5n"},
                {"HierarchyRefReturnValuesMember", "Returnera v\u00e4rden fr\u00e5n medlem"},
                {"HierarchyRefRelative", "Relativ"},
                {"HierarchyRefTotal", "Total"},
                {"HierarchyRefParent", "N\u00e4rmast \u00f6verordnad"},
                {"HierarchyRefMember", "Medlem"},
                {"HierarchyRefLevel", "Niv\u00e5"},

                {"PercentMarkupName", "Procentp\u00e5l\u00e4gg"},
                {"PercentMarkupDesc", "Returnerar procentdifferensen mellan tv\u00e5 ''{0}''."},
                {"PercentMarkupShortFormula", "(''{0}''-''{1}'')/''{1}''"},
                {"PercentMarkupLongFormulaName", "Procentp\u00e5l\u00e4gg"},
                {"PercentMarkupLongFormula", " = (Nytt ''{0}'' - Gammalt ''{0}'') / Gammalt ''{0}''"},
                {"PercentMarkupTemplateName", "Procentp\u00e5l\u00e4ggsmall"},
                {"PercentMarkupOperand0", "Nytt {0}"},
                {"PercentMarkupOperand1", "Gammalt {0}"},

                {"VarianceName", "Avvikelse"},
                {"VarianceDesc", "Returnerar skillnaden eller procentdifferensen mellan tv\u00e5  ''{0}''."},
                {"VarianceShortFirstFormula", "''{0}''-''{1}''"},
                {"VarianceShortSecondFormula", "(''{0}''-''{1}'')/''{1}''"},
                {"VarianceLongFormulaName", "Avvikelse"},
                {"VarianceLongFormula", " = Bas ''{0}'' - J\u00e4mf\u00f6relse ''{0}''"},
                {"VariancePctLongFormulaName", "Procentuell avvikelse"},
                {"VariancePctLongFormula", " = (Bas ''{0}'' - J\u00e4mf\u00f6relse ''{0}'')/J\u00e4mf\u00f6relse ''{0}''"},
                {"VarianceTemplateName", "Avvikelsemall"},
                {"VarianceOperand0", "Bas {0}"},
                {"VarianceOperand1", "J\u00e4mf\u00f6relse {0}"},
                {"VarianceCalculateOption", "Ber\u00e4kna"},

                {"FinancialVarianceName", "Ekonomisk avvikelse"},
                {"FinancialVarianceDesc", "Returnerar skillnaden eller procentdifferensen mellan tv\u00e5  ''{0}''."},
                {"FinancialVarianceShortFirstFormula", "''{0}''-''{1}''"},
                {"FinancialVarianceShortSecondFormula", "(''{0}''-''{1}'')/''{1}''"},
                {"FinancialVarianceLongFormulaName", "Ekonomisk avvikelse"},
                {"FinancialVarianceLongFormula", " = J\u00e4mf\u00f6relse ''{0}'' - Bas ''{0}''"},
                {"FinancialVariancePctLongFormulaName", "Ekonomisk avvikelse i procent"},
                {"FinancialVariancePctLongFormula", " = (J\u00e4mf\u00f6relse ''{0}'' - Bas ''{0}'')/Bas ''{0}''"},
                {"FinancialVarianceTemplateName", "Mall f\u00f6r ekonomisk avvikelse"},
                {"FinancialVarianceOperand0", "J\u00e4mf\u00f6relse {0}"},
                {"FinancialVarianceOperand1", "Bas {0}"},

                {"RatioName", "Proportion"},
                {"RatioDesc", "Dividerar ett ''{0}'' med ett annat."},
                {"RatioShortFormula", "''{0}'' / ''{1}''"},
                {"RatioLongFormulaName", "Proportion"},
                {"RatioLongFormula", " = ''{0}'' 1 / ''{0}'' 2"},
                {"RatioTemplateName", "Proportionsmall"},
                {"RatioOperand0", "{0} 1"},
                {"RatioOperand1", "{0} 2"},

                {"CrossoverName", "\u00d6verg\u00e5ng"},
                {"CrossoverDesc", "Returnerar data fr\u00e5n ett valt ''{0}'' fram till angiven \u00f6verg\u00e5ngstidsperiod. D\u00e4refter returnerar ber\u00e4kningen data fr\u00e5n ett andra valt ''{0}''."},
                {"CrossoverShortFormula", "''{0}'' till {1} d\u00e4refter ''{2}''"},
                {"CrossoverLongFormulaName", "\u00d6verg\u00e5ng"},
                {"CrossoverLongFormula", " = ''{0}'' 1 f\u00f6re \u00f6verg\u00e5ngstid, och d\u00e4refter ''{0}'' 2."},
                {"CrossoverTemplateName", "Mall f\u00f6r \u00f6verg\u00e5ng"},
                {"CrossoverOption", "\u00d6verg\u00e5ngstid"},
                {"CrossoverOperand0", "F\u00f6re anv\u00e4ndning av \u00f6verg\u00e5ngstid"},
                {"CrossoverOperand1", "Efter anv\u00e4ndning av \u00f6verg\u00e5ngstid"},
                {"CrossoverAtTime", "Vid tid"},
                {"CrossoverAtCurrent", "Vid nuvarande"},
                {"CrossoverAttributeWhen", "n\u00e4r "},
                {"CrossoverAttributeEquals", "="},

                {"ProportionName", "Flerdimensionell andel"},
                {"ProportionDesc", "Returnerar f\u00f6rh\u00e5llandet mellan ett ''{0}''-v\u00e4rde och ett refererat ''{0}''-v\u00e4rde."},
                {"ProportionShortFormula", "''{0}'' / ''{0}'' f\u00f6r (''{1}'' : ''{2}'')"},
                {"ProportionShortFormulaParam2", "Geografi"},
                {"ProportionShortFormulaParam3", "New York"},
                {"ProportionLongFormulaName", "Flerdimensionell andel"},
                {"ProportionLongFormula", " = valt ''{0}'' / refererat v\u00e4rde"},
                {"ProportionLongFormulaInstr", "V\u00e4lj ett ''{0}'' och ange ett refererat v\u00e4rde f\u00f6r den h\u00e4r ber\u00e4kningen av flerdimensionell delning."},
                {"ProportionTemplateName", "Mall f\u00f6r flerdimensionell andel"},
                {"ProportionOperand0", "Valt ''{0}''"},
                {"ProportionEquationName", "Aktuell ekvation f\u00f6r flerdimensionell andel"},
                {"ProportionEquationNoDimNoQDR", " = valt ''{0}'' / [ valt ''{0}'' ]"},
                {"ProportionEquationNoDimQDR", " = valt ''{0}'' / [ valt ''{0}'', {1} ]"},
                {"ProportionEquationDimQDR", " = valt ''{0}'' / [ {1}, {2} ]"},
                {"ProportionEquationDimNoQDR", " = valt ''{0}'' / [ {1} ]"},
                {"ProportionEquationSeparator", ", "},
                {"ProportionEquationMember", "''{0}''"},
                {"ProportionEquationQDRMember", "''{0}'':{1}"},
                {"ProportionDimTableLabel", "Referensv\u00e4rde"},
                {"ProportionDimTableSummary", "Anv\u00e4nd den h\u00e4r tabellen till att definiera ett referensv\u00e4rde."},
                {"ProportionDimTableNoItems", "Inga tillg\u00e4ngliga dimensioner."},
                {"ProportionTableIncludeDimensionColumn", "Inkludera"},
                {"ProportionTableDimensionColumn", "Dimension"},
                {"ProportionTableReferenceColumn", "Referens"},
                {"ProportionTableEditColumn", "Redigera"},
                {"ProportionTableEditIconDesc", "Redigera dimensionsreferens"},
                {"ProportionParent", "N\u00e4rmast \u00f6verordnad"},
                {"ProportionTotal", "Total"},
                {"ProportionNoReference", "<ej angivet>"},
                {"ProportionNoValidReference", "Minst en dimension m\u00e5ste inkluderas i referensv\u00e4rdet."},
                {"ProportionEditTitle", "Redigera ''{0}''-referens"},
                {"ProportionEditDescMeasures", "Anger en referens till ett ''{0}''."},
                {"ProportionEditDesc", "Anger en referens f\u00f6r ett ''{0}''. Referensen kan vara f\u00f6r en specifik medlem eller f\u00f6r en medlem som har en angven relation med den aktuella medlemmen."},
                {"ProportionEditHierarchy", "Hierarki"},
                {"ProportionEditSpecifyValues", "Returnera v\u00e4rden fr\u00e5n"},
                {"ProportionEditSpecifyValuesMember", "Returnera v\u00e4rden fr\u00e5n medlem"},
                {"ProportionEditTotal", "Total"},
                {"ProportionEditParent", "N\u00e4rmast \u00f6verordnad"},
                {"ProportionEditMember", "Medlem"},
                {"ProportionEditLevel", "Niv\u00e5"},

                // time calculations
                {"timeCalcPeriods", "Perioder"},
                {"timeCalcPeriodsAgo", "Antal perioder sedan"},
                {"timeCalcDaysAgo", "Antal dagar sedan"},
                {"timeCalcWeeksAgo", "Antal veckor sedan"},
                {"timeCalcMonthsAgo", "Antal m\u00e5nader sedan"},
                {"timeCalcQuartersAgo", "Antal kvartal sedan"},
                {"timeCalcYearsAgo", "Antal \u00e5r sedan"},
                {"timeCalcPeriodsAhead", "Perioder fram\u00e5t i tiden"},
                {"timeCalcDaysAhead", "Dagar fram\u00e5t i tiden"},
                {"timeCalcWeeksAhead", "Veckor fram\u00e5t i tiden"},
                {"timeCalcMonthsAhead", "M\u00e5nader fram\u00e5t i tiden"},
                {"timeCalcQuartersAhead", "Kvartal fram\u00e5t i tiden"},
                {"timeCalcYearsAhead", "\u00c5r fram\u00e5t i tiden"},
                {"calcLevelsAhead", "''{0}'' fram\u00e5t i tiden"},
                {"calcLevelsAgo", "''{0}'' sedan"},

                {"TimeLagLeadLevelOption", "Returnera v\u00e4rden fr\u00e5n"},
                {"LagName", "F\u00f6reg\u00e5ende periodv\u00e4rde"},
                {"LagDesc", "Returnerar ett ''{0}''-v\u00e4rde fr\u00e5n en tidigare tidsperiod."},
                {"LagShortFormula", "''{0}'' f\u00f6r senaste \u00e5r"},
                {"LagLongFormulaName", "F\u00f6reg\u00e5ende periodv\u00e4rde"},
                {"LagLongFormula", " = f\u00f6reg\u00e5ende periodv\u00e4rde( ''{0}'' )"},
                {"LagTemplateName", "Mall f\u00f6r f\u00f6reg\u00e5ende periodv\u00e4rde"},
                {"LagLevelAgo", "''{0}'' sedan"},
                {"LagResetTip", "(\u00c5terst\u00e4llningen g\u00e4ller bara n\u00e4r den valda tidsperioden \u00e4r kortare \u00e4n ett \u00e5r.)"},

                {"ChangeName", "\u00c4ndra"},
                {"ChangeDesc", "Returnerar differensen eller procentdifferensen mellan ett  ''{0}'' och ett ''{0}'' fr\u00e5n den tidigare tidsperioden."},
                {"ChangeShortFirstFormula", "''{0}'' - ''{0}'' f\u00f6r f\u00f6reg\u00e5ende tidsperiod"},
                {"ChangeShortSecondFormula", "(''{0}'' - ''{0}'' f\u00f6r f\u00f6reg\u00e5ende tidsperiod)/''{0}'' f\u00f6r f\u00f6reg\u00e5ende tidsperiod"},
                {"ChangeLongFormulaName", "\u00c4ndra"},
                {"ChangeLongFormula", " = ''{0}'' - ''{0}'' f\u00f6r f\u00f6reg\u00e5ende tidsperiod"},
                {"ChangePctLongFormulaName", "\u00c4ndring i procent"},
                {"ChangePctLongFormula", " = (''{0}'' - ''{0}'' f\u00f6r f\u00f6reg\u00e5ende tidsperiod)/''{0}'' f\u00f6r f\u00f6reg\u00e5ende tidsperiod"},
                {"ChangeTemplateName", "\u00c4ndra mall"},
                {"ChangeCalculateOption", "Ber\u00e4kna"},

                {"PeriodToReset", "\u00c5terst\u00e4ll vid varje"},
                {"PeriodToDateName", "Period hittills"},
                {"PeriodToDateDesc", "Summerar ''{0}''-data \u00f6ver tidsperioder f\u00f6r att skapa kumulativa ''{0}''-data."},
                {"PeriodToDateShortFormula", "Summa (''{0}'' fr\u00e5n f\u00f6rsta tidsperioden till aktuell tidsperiod)"},
                {"PeriodToDateLongFormulaName", "Period hittills"},
                {"PeriodToDateLongFormula", " = Summa (''{0}'' fr\u00e5n f\u00f6rsta tidsperioden till aktuell tidsperiod)"},
                {"PeriodToDateTemplateName", "Mall f\u00f6r period hittills"},

                {"YearToDateName", "Hittills i \u00e5r"},
                {"YearToDateDesc", "Summerar ''{0}''-data \u00f6ver tidsperioder f\u00f6r att skapa kumulativa ''{0}''-data."},
                {"YearToDateShortFormula", "Summa (''{0}'' fr\u00e5n f\u00f6rsta tidsperioden till aktuell tidsperiod)"},
                {"YearToDateLongFormulaName", "Hittills i \u00e5r"},
                {"YearToDateLongFormula", " = Summa (''{0}'' fr\u00e5n f\u00f6rsta tidsperioden till aktuell tidsperiod)"},
                {"YearToDateTemplateName", "Mall f\u00f6r Hittills i \u00e5r"},

                {"PeriodToGoName", "Period kvar"},
                {"PeriodToGoDesc", "Returnerar differensen mellan ett ''{0}''-m\u00e5lv\u00e4rde vid slutet av perioden och ett kumulativt ''{0}''-basv\u00e4rde f\u00f6r perioden hittills. Differensen \u00e4r den m\u00e4ngd som m\u00e5ste utf\u00f6ras f\u00f6r att n\u00e5 m\u00e5let i slutet av perioden."},
                {"PeriodToGoShortFormula", "''{0}'' f\u00f6r slut p\u00e5 \u00e5r  - total f\u00f6r hittills i \u00e5r (kumulativt) f\u00f6r ''{0}''"},
                {"PeriodToGoLongFormulaName", "Period kvar"},
                {"PeriodToGoLongFormula", " = m\u00e5l ''{0}''(periodslut) - bas ''{0}''(kumulativt v\u00e4rde f\u00f6r perioden hittills)"},
                {"PeriodToGoTemplateName", "Mall f\u00f6r period kvar"},
                {"PeriodToGoOperand0", "Bas {0}"},
                {"PeriodToGoOperand1", "M\u00e5l {0}"},
                {"PeriodToGoOneOperand", "Bas {0} inkluderar m\u00e5lv\u00e4rden f\u00f6r periodslut"},

                {"MovingName", "Flytande ber\u00e4kningar"},
                {"MovingDesc", "Returnerar medel-, minimum-, maximum- eller totalv\u00e4rde f\u00f6r ett ''{0}'' \u00f6ver rullande tidsperioder."},
                {"MovingShortFormula", "Medelv\u00e4rde f\u00f6r ''{0}'' f\u00f6r de senaste tre \u00e5ren"},
                {"MovingLongFormulaName", "Glidande"},
                {"MovingLongFormula", " = Glidande (medel, minimum, maximum eller total) v\u00e4rde f\u00f6r  ''{0}'' f\u00f6r angivet antal tidsperioder."},
                {"MovingTemplateName", "Flytande ber\u00e4kningsmall"},
                {"MovingOperator", "Glidande"},
                {"MovingOperatorAvg", "Medelv\u00e4rde"},
                {"MovingOperatorMin", "Min"},
                {"MovingOperatorMax", "Max"},
                {"MovingOperatorTot", "Summa"},
                {"MovingAverageName", "Glidande medelv\u00e4rde"},
                {"MovingMinimumName", "Glidande l\u00e4gsta v\u00e4rde"},
                {"MovingMaximumName", "Glidande h\u00f6gsta v\u00e4rde"},
                {"MovingTotalName", "Glidande summa"},
                {"MovingPreviousTimePeriods", "\u00d6ver"},

                {"IndexName", "Index"},
                {"IndexDesc", "Returnerar kvoten av ett ''{0}''-v\u00e4rde som procent av ett utg\u00e5ngsv\u00e4rde f\u00f6r det ''{0}''."},
                {"IndexShortFormula", "''{0}'' / ''{0}'' f\u00f6r  {1}"},
                {"IndexLongFormulaName", "Index"},
                {"IndexLongFormula", " = ''{0}'' / kvalificerat ''{0}'' vid angiven tid "},
                {"IndexTemplateName", "Indexmall"},
                {"IndexQualifyMeasure", "Kvalificera {0}"},
                {"IndexQdrChooseValue", "Medlem"},
                {"IndexQdrDimension", "Dimension"},
                {"IndexTimeDimension", "Tidsdimension"},
                {"IndexTimeDimMember", "Tid"},

                {"RankName", "Rang"},
                {"RankDesc", "Returnerar det numeriska rangv\u00e4rdet f\u00f6r varje dimensionsmedlem baserat p\u00e5 v\u00e4rdet f\u00f6r angivet ''{0}''."},
                {"RankShortFormula", "Ranka dimensionsmedlemmar baserat p\u00e5 ''{0}''"},
                {"RankLongFormulaName", "Rang"},
                {"RankLongFormula", " = Ranka dimensionsmedlemmar baserat p\u00e5 ett ''{0}''"},
                {"RankTemplateName", "Rankningsmall"},
                {"RankDimension", "Dimension"},
                {"RankHierarchy", "Hierarki"},
                {"RankWithinOption", "Rang inom"},
                {"RankWithinTotal", "Total"},
                {"RankWithinParent", "N\u00e4rmast \u00f6verordnad"},
                {"RankWithinLevel", "Niv\u00e5"},
                {"RankBasedOn", "Baserat p\u00e5"},
                {"RankOrder", "Sortering"},
                {"RankAscending", "L\u00e4gsta till h\u00f6gsta"},
                {"RankDescending", "H\u00f6gsta till l\u00e4gsta"},

                {"ShareName", "Andel"},
                {"ShareDesc", "Returnerar f\u00f6rh\u00e5llande mellan ett ''{0}''-v\u00e4rde och samma ''{0}''-v\u00e4rde f\u00f6r en annan dimensionsmedlem eller niv\u00e5."},
                {"ShareShortFormula", "''{0}'' / ''{0}'' f\u00f6r (''{1}'' : ''{2}'')"},
                {"ShareLongFormulaName", "Andel"},
                {"ShareLongFormula", " = ''{0}'' / ''{0}'' f\u00f6r angiven dimensionsmedlem eller niv\u00e5."},
                {"ShareTemplateName", "Andelsmall"},
                {"ShareShortFormulaParam2", "Geografi"},
                {"ShareShortFormulaParam3", "New York"},

                {"CumulativeTotalName", "Ackumulerad total"},
                {"CumulativeTotalDesc", "Returnerar den kumulativa totalen f\u00f6r ''{0}''-data f\u00f6r tidsperioder inom respektive niv\u00e5."},
                {"CumulativeTotalShortFormula", "Summa ''{0}'' f\u00f6r tidsperioder inom respektive niv\u00e5"},
                {"CumulativeTotalLongFormulaName", "Ackumulerad total"},
                {"CumulativeTotalLongFormula", " = Summa ''{0}'' f\u00f6r tidsperioder"},
                {"CumulativeTotalTemplateName", "Mall f\u00f6r ackumulerad total"},
                {"CumulativeTotalSumOption", "Summa"},
                {"CumulativeTotalTotal", "F\u00f6r alla tidsperioder"},
                {"CumulativeTotalParent", "Inom \u00f6verordnad tidsperiod"},

                {"LeadName", "Framtida periodv\u00e4rde"},
                {"LeadDesc", "Returnerar v\u00e4rdet p\u00e5 ett objekt f\u00f6r en kommande tidsperiod."},
                {"LeadShortFormula", "''{0}'' f\u00f6r n\u00e4sta \u00e5r"},
                {"LeadLongFormulaName", "Framtida periodv\u00e4rde"},
                {"LeadLongFormula", " = framtida periodv\u00e4rde( ''{0}'' )"},
                {"LeadTemplateName", "Mall f\u00f6r framtida periodv\u00e4rde"},
                {"LeadLevelAhead", "''{0}'' fram\u00e5t i tiden"},

                {"LagDifferenceName", "Skillnad j\u00e4mf\u00f6rt med tidigare period"},
                {"LagDifferenceDesc", "Returnerar differensen eller procentdifferensen mellan det aktuella v\u00e4rdet f\u00f6r ett ''{0}'' och v\u00e4rdet f\u00f6r ''{0}'' fr\u00e5n en f\u00f6reg\u00e5ende period."},
                {"LagDifferenceShortFirstFormula", "Aktuellt ''{0}'' - ''{0}'' f\u00f6r f\u00f6rra \u00e5ret"},
                {"LagDifferenceShortSecondFormula", "(Aktuellt ''{0}'' - ''{0}'' f\u00f6r f\u00f6rra \u00e5ret)/ ''{0}'' f\u00f6r f\u00f6rra \u00e5ret"},
                {"LagDifferenceLongFormulaName", "Skillnad"},
                {"LagDifferenceLongFormula", " = aktuellt v\u00e4rde f\u00f6r ''{0}'' - f\u00f6reg\u00e5ende v\u00e4rde f\u00f6r ''{0}''"},
                {"LagDifferencePctLongFormulaName", "Skillnad i procent"},
                {"LagDifferencePctLongFormula", " = (Aktuellt v\u00e4rde f\u00f6r ''{0}'' - f\u00f6reg\u00e5ende v\u00e4rde f\u00f6r ''{0}'')/f\u00f6reg\u00e5ende v\u00e4rde f\u00f6r ''{0}''"},
                {"LagDifferenceTemplateName", "Mall f\u00f6r skillnad j\u00e4mf\u00f6rt med tidigare period"},
                {"LagDifferenceDifferenceFrom", "Differens fr\u00e5n"},
                {"LagDifferenceCalculateOption", "Ber\u00e4kna"},

                /* Standard measure formats */
                {"CalcNumberFormat0", "999G990"},        // "Standard"
                {"CalcNumberFormat1", "(0)"},         // "Standard (negative)"
                {"CalcNumberFormat2", "999G990D99"},    // "Standard (decimal)"
                {"CalcNumberFormat3", "(0D00)"},         // "Standard (decimal negative)"
                {"CalcNumberFormat4", "L999G990D99"},   // "Currency"
                {"CalcNumberFormat5", "(L999G990D99)"},  // "Currency (Negative)"
                {"CalcNumberFormat6", "0V99%"},        // "Percent"
                {"CalcNumberFormat7", "(99V99%)"},        // "Percent (negative)"

   /*************************************************************************
                **********Resource strings used in the EditGraph wizard********************
                ***********************************************************************/
                /*
                 *EditGraph wizard page title
                 */
                {"editGraph", "Redigera diagram"},

                /*
                 *GraphTypePage title and description
                 */
                {"graphTypeTitle", "Diagramtyp"},
                {"graphTypeDescription", "V\u00e4lj den diagramtyp du vill skapa och klicka p\u00e5 \"N\u00e4sta\". Du kan visa varianter genom att expandera en diagramtyp."},

                /*
                 *GraphTypePage decoratee attributes label
                 */
                {"graphTypeHeader", "Diagramtyp"},
                {"SampleHeader", "Exempel"},
                {"DescriptionHeader", "Beskrivning"},

                /*
                 *GraphTypePage text
                 */
                {"graphTypeRootName", "Diagramtyper"},
                {"graphTypeShortDesc", "V\u00e4lj diagramtyp"},
                {"graphTypeSelectDesc", "V\u00e4lj"},
                {"graphTypeImageTooltip", "{0}-diagram"},

                /*
                 * GraphLayout Page title and description
                 */
                {"graphLayoutTitle", "Diagramlayout"},
                {"graphLayoutDescription", "Ange var i diagrammet du vill att objekten ska synas genom att anv\u00e4nda layoutverktyget, eller genom att klicka p\u00e5 pilarna i exempellayouten."},

                /*
                 * GraphLayout Page edge names
                 */
                {"gc_Series", "Serie"},
                {"gc_Groups", "Grupper"},

                /*
                 * GraphStylePage Title and Description
                 */
                {"graphStyleTitle", "Diagramformat"},
                {"graphStyleDescription", "Ange ett format f\u00f6r diagrammet. Varje format inneh\u00e5ller en f\u00f6rdefinierad upps\u00e4ttning av f\u00e4rgscheman och teckensnittsattribut."},

                /*
                 * GraphStylePage text
                 */
                {"gc_Style", "Format"},
                {"gc_3D-effect", "3D-effekt"},
                {"gc_Sample", "Exempel"},
                {"gc_SampleGraph", "Exempeldiagram"},

                /*
                 *GraphStyle Names
                 */
                {"DefaultStyle", "Standard"},
                {"CorporateStyle", "F\u00f6retag"},
                {"FinanceStyle", "Ekonomi"},
                {"PrinterStyle", "Utskriftsanpassad"},
                {"SimpleStyle", "Enkel"},
                {"ProjectionStyle", "Projektion"},

                /*
                 * GraphStylePage SamplePainter text strings
                 */
                {"sampleTitle", "Diagramrubrik"},
                {"sampleSubtitle", "Underrubrik i diagram"},
                {"sampleFootnote", "Fotnot till diagram"},
                {"sampleO1AxisTitle", "O1-axelrubrik"},
                {"sampleX1AxisTitle", "X1-axelrubrik"},
                {"sampleY1AxisTitle", "Y1-axelrubrik"},
                {"sampleY2AxisTitle", "Y2-axelrubrik"},

                /*
                 * GraphOptionPage Title and Description
                 */
                {"graphOptionTitle", "Diagramalternativ"},
                {"graphOptionDescription", "Skriv in rubriktext och ange inst\u00e4llningar f\u00f6r andra diagramelement."},

                /*
                 * GraphOptionPage Titles and footnotes text
                 */
                {"dv_Title", "Rubrik"},
                {"dv_Subtitle", "Underrubrik"},
                {"dv_Footnote", "Fotnot"},
                {"XAxisTitle", "Rubrik f\u00f6r X-axeln"},
                {"Y1AxisTitle", "Y1-axelrubrik"},
                {"Y2AxisTitle", "Y2-axelrubrik"},
                {"ShowXAxisTitle", "Visa rubrik f\u00f6r X-axeln"},
                {"ShowY1AxisTitle", "Visa rubrik f\u00f6r Y1-axel"},
                {"ShowY2AxisTitle", "Visa rubrik f\u00f6r Y2-axel"},
                {"gc_XAxisTitle", "Rubrik f\u00f6r X-axeln"},
                {"gc_Y1AxisTitle", "Y1-axelrubrik"},
                {"gc_Y2AxisTitle", "Y2-axelrubrik"},
                {"gc_ShowLegend", "Visa f\u00f6rklaringar"},
                {"gc_ShowHGridlines", "Visa horisontella st\u00f6dlinjer"},
                {"gc_ShowVGridlines", "Visa vertikala st\u00f6dlinjer"},
                {"gc_ShowMarker", "Visa databrytpunkter f\u00f6r linjer"},
                {"gc_ShowDataLabels", "Visa dataetiketter p\u00e5 {0}"},
                {"bars", "Staplar"},
                {"lines", "Linjer"},
                {"areas", "Ytor"},
                {"pie slices", "Cirkelsektorer"},
                {"ring slices", "Ringsektorer"},
                {"bubbles", "Bubblor"},
                {"points", "Punkter"},
                {"stock markers", "B\u00f6rskursm\u00e4rken"},
                {"cubes", "Kuber"},
                {"ribbons", "Band"},
                {"surface", "Yta"},

                /*
                 *The section titles on the graph option page
                 */
                {"SizeSectionTitle", "Storlek"},
                {"gc_Size", "Storlek"},
                {"gc_Width", "Bredd"},
                {"gc_Height", "H\u00f6jd"},
                {"gc_VerySmall", "Mycket liten"},
                {"gc_Small", "Liten"},
                {"gc_Medium", "Medel"},
                {"gc_Large", "Stor"},
                {"gc_Custom", "Anpassad"},
                {"gc_invalidHeight", "Ange ett positivt heltal f\u00f6r bildh\u00f6jd."},
                {"gc_invalidWidth", "Ange ett positivt heltal f\u00f6r bildbredd."},
                {"gc_widthLinkText", "Bredd"},
                {"gc_heightLinkText", "H\u00f6jd"},
                {"SeriesSectionTitle", "Serie"},
                {"SeriesSectionSummary", "I den h\u00e4r tabellen visas alternativ f\u00f6r de serier som visas i diagrammet."},
                {"gc_Series", "Serie"},
                {"gc_BarColor", "F\u00e4rg"},
                {"gc_Line", "Linje"},
                {"gc_MarkerShape", "Mark\u00f6r"},
                {"gc_YAxis", "Y-axel"},
                {"gc_MarkerType", "Skapa diagram som"},
                {"gc_AllSeries", "Alla serier"},
                {"gc_Automatic", "Automatisk"},
                {"gc_None", "Inget"},
                {"gc_ResetColors", "\u00c5terst\u00e4ll f\u00e4rger"},
                {"resetColorsDesc", "\u00c5terst\u00e4ll standardf\u00e4rger"},
                {"gc_Bar", "Stapel"},
                {"gc_Area", "Area"},
                {"gc_1pixel", "1 pixel"},
                {"gc_2pixel", "2 pixel"},
                {"gc_3pixel", "3 pixel"},
                {"gc_4pixel", "4 pixel"},
                {"gc_5pixel", "5 pixel"},
                {"gc_6pixel", "6 pixel"},
                {"gc_Auto", "Auto"},
                {"gc_Y1", "Y1"},
                {"gc_Y2", "Y2"},
                {"gc_None", "Inget"},
                {"gc_Square", "Kvadrat"},
                {"gc_Circle", "Cirkel"},
                {"gc_Diamond", "Romb"},
                {"gc_Plus", "Plus"},
                {"gc_TriangleDown", "TrekantNed"},
                {"gc_TriangleUp", "TrekantUpp"},
                {"XAxisLabelsSectionTitle", "Etiketter f\u00f6r X-axeln"},
                {"XAxisScaleSectionTitle", "Skala f\u00f6r X-axeln"},
                {"gc_SkipLabels", "Hoppa \u00f6ver etiketter om n\u00f6dv\u00e4ndigt"},
                {"gc_NeverSkipLabels", "Hoppa aldrig \u00f6ver etiketter"},
                {"Y1AxisScaleSectionTitle", "Y1-axelskala"},
                {"Y2AxisScaleSectionTitle", "Y2-axelskala"},
                {"gc_Minimum", "Min"},
                {"gc_Maximum", "Max"},
                {"gc_Step", "\u00d6kningsintervall"},
                {"gc_SetAutomatically", "St\u00e4ll in automatiskt"},
                {"gc_LogScale", "Logaritmisk skala"},
                {"gc_Base", "Bas"},
                {"gc_2", "2"},
                {"gc_NaturalLog", "e"},
                {"gc_10", "10"},
                {"gc_invalidMinimum", "Ange ett tal f\u00f6r l\u00e4gsta v\u00e4rde."},
                {"gc_invalidMaximum", "Ange ett tal f\u00f6r h\u00f6gsta v\u00e4rde."},
                {"gc_invalidIncrement", "Ange ett tal f\u00f6r stegv\u00e4rde."},

                {"gc_minimumLinkText", "Min"},
                {"gc_maximumLinkText", "Max"},
                {"gc_incrementLinkText", "\u00d6kningsintervall"},

                /*
                 *Error message shown on the graph option page
                 */
                {"gc_ErrorMessage", "Ett fel intr\u00e4ffade n\u00e4r diagrammet skapades. Ange r\u00e4tt information enligt kommentaren bredvid de markerade f\u00e4lten."},

                /*********************************************************************
                 ************Resource strings used in the EditCrosstab wizard************
                 ********************************************************************/
                /*
                 *Title of the edit crosstab wizard
                 */
                {"editCrosstab", "Redigera matris"},

                /*
                 * CrosstabLayout Page title and description
                 */
                {"crosstabLayoutTitle", "Matrislayout"},
                {"crosstabLayoutDescription", "Ange var i matrisen du vill att objekten ska synas genom att anv\u00e4nda layoutverktyget, eller genom att klicka p\u00e5 pilar i exempellayouten."},

                /*
                 * CrosstabOptionPage Title and Description
                 */
                {"crosstabOptionTitle", "Matrisalternativ"},
                {"crosstabOptionDescription", "Skriv in rubriktext och ange inst\u00e4llningar f\u00f6r andra matriselement."},

                /*
                 * TableLayout Page title and description
                 */
                {"tableLayoutTitle", "Tabellayout"},
                {"tableLayoutDescription", "Ange var i tabellen du vill att objekten ska synas genom att anv\u00e4nda layoutverktyget, eller genom att klicka p\u00e5 pilarna i exempellayouten."},

                /*
                 * TableOptionPage Title and Description
                 */
                {"tableOptionTitle", "Tabellalternativ"},
                {"tableOptionDescription", "Skriv in rubriktext och ange inst\u00e4llningar f\u00f6r andra tabellelement."},

                /*
                 * GeneralSection in the TableOptionPage
                 */
                {"GeneralSectionTitle", "Allm\u00e4nt"},
                {"gv_numberRowsDisplayed", "Antal rader som visas"},
                {"gv_numberColumnsDisplayed", "Antal kolumner som visas"},
                {"gv_ShowRowBanding", "Visa radf\u00e4lt"},
                {"gv_ShowGridlines", "Visa st\u00f6dlinjer"},
                {"gv_Totals", "Totaler"},
                {"gv_ShowRowTotals", "Visa radtotaler"},
                {"gv_ShowColumnTotals", "Visa kolumntotaler"},
                {"gv_invalidRows", "Ange ett positivt heltal som \u00e4r mindre \u00e4n eller lika med {0}."},
                {"gv_invalidColumns", "Ange ett positivt heltal som \u00e4r mindre \u00e4n eller lika med {0}."},
                {"gv_rowsLinkText", "Antal rader som visas"},
                {"gv_columnsLinkText", "Antal kolumner som visas"},

                /*********************************************************************
                 ************Resource strings used in the EditDataView wizard**************
                 ********************************************************************/
                /*
                 *DataViewLayout Page Title and Description
                 */
                {"dataviewLayoutTitle", "Layout"},
                {"dataviewLayoutDescription", "Ange var i vyn du vill att objekten ska synas genom att anv\u00e4nda layoutverktyget, eller genom att klicka p\u00e5 pilarna i exempellayouten."},

                /*
                 *TitlesSection in the TableOptionPage and CrosstabOptionPage
                 */
                {"TitlesSectionTitle", "Rubriker"},
                {"gc_Insert", "Infoga"},
                {"gc_For", "F\u00f6r"},
                {"insertDesc", "Infoga text i rubriker"},
                {"ShowTitle", "Visa rubrik"},
                {"ShowSubtitle", "Visa underrubrik"},
                {"ShowFootnote", "Visa fotnot"},
                {"gc_Title", "Rubrik"},
                {"gc_Subtitle", "Underrubrik"},
                {"gc_Footnote", "Fotnot"},

                // Number format dialog
                { "numberDialogPageTitle", "Talformat"},
                { "numberDialogPageStatus", "Ange alternativ f\u00f6r talformat."},

                /*
                 *Other strings needed for the EditDataView wizard
                 */
                { "fm_crosstabObjectName", "Matris" },
                { "fm_tableObjectName", "Tabell" },
                {"fm_FormatCellsTitle", "Formatera celler"},
                { "fm_FormatCellsDescription", "Ange alternativ f\u00f6r teckensnitt, kantlinjer och talformat f\u00f6r de markerade cellerna i matrisen."},
                { "fm_TableFormatCellsDescription", "Ange alternativ f\u00f6r teckensnitt, kantlinjer och talformat f\u00f6r de markerade kolumnerna i tabellen."},
                { "fm_NoSelectionTitle", "Information" },
                { "fm_NoSelectionMessage", "Formateringsalternativ g\u00e4ller endast markerade matrisceller och inga celler \u00e4r markerade."},
                { "fm_NoSelectionDescription", "Markera en eller flera celler och ange d\u00e4refter formateringsalternativ."},
                { "fm_ExceptionFormatsTitle", "Villkorsstyrt format: {0}" },
                { "fm_ExceptionFormatsDescription", "Skapa, redigera och ta bort villkorsformat f\u00f6r data i en matris. Formatering som anv\u00e4nds via verktygsf\u00e4ltet kan \u00e4ven p\u00e5verka utseendet p\u00e5 matrisen." },
                { "fm_TableConditionalFormatsDescription", "Skapa, redigera och ta bort villkorsformat f\u00f6r data i en tabell. Formatering som anv\u00e4nds via verktygsf\u00e4ltet kan \u00e4ven p\u00e5verka utseendet p\u00e5 tabellen." },
                { "fm_NewHeaderFormat", "Skapa villkorsstyrt sidformat" },
                { "fm_NewDataFormat", "Skapa villkorsstyrt cellformat" },
                { "fm_NewStoplightFormat", "Skapa stoppljusformat" },
                { "fm_NewHeaderFormatDesc", "Skapa ett sidhuvudformat f\u00f6r sidhuvudceller" },
                { "fm_NewDataFormatDesc", "Skapa ett villkorsstyrt cellformat f\u00f6r cellerna i dataomr\u00e5det" },
                { "fm_NewStoplightFormatDesc", "Skapa ett stoppljusformat f\u00f6r cellerna i dataomr\u00e5det" },
                { "fm_StoplightFormatsTitle", "Stoppljusformat" },
                { "fm_StoplightFormatsSummary", "I den h\u00e4r tabellen visas en lista \u00f6ver stoppljusformat." },
                { "fm_DataFormatsTitle", "Cellformat" },
                { "fm_CellFormatsSummary", "I den h\u00e4r tabellen visas en lista \u00f6ver cellformat." },
                { "fm_HeaderFormatsTitle", "Sidhuvudformat" },
                { "fm_HeaderFormatsSummary", "I den h\u00e4r tabellen visas en lista \u00f6ver format f\u00f6r sidhuvuden" },

                { "fm_NoStoplightFormat", "Inga stoppljusformat" },
                { "fm_NoDataFormat", "Inga cellformat" },
                { "fm_NoHeaderFormat", "Inga sidhuvudformat" },
                { "fm_ManualFormatTip", "Manuell formatering har anv\u00e4nts i verktygsf\u00e4ltet men det kanske inte visas beroende p\u00e5 villkorsformat och stoppljusformat i listan." },
                { "fm_Display", "Visning" },
                { "fm_Format", "Namn" },
                { "fm_Attribute", "Attribut" },
                { "fm_Warning", "Varning" },
                { "fm_DeleteMessage", "Vill du ta bort {0}?" },
                { "fm_DeleteAllWarning", "All formatering tas bort fr\u00e5n matrisen." },
                { "fm_DeleteAllMessage", "Format som har angetts f\u00f6r verktygsf\u00e4ltet tas bort och villkorsformaten kommer inte l\u00e4ngre att anv\u00e4ndas. Vill du ta bort all formatering?" },
                { "clearAllFormatting", "Ta bort all formatering" },
                { "clearAllFormatsToolTip", "Ta bort all formatering" },
                { "fm_NewHeaderFormatTitle", "Skapa villkorsstyrt sidformat" },
                { "fm_NewHeaderFormatDescription", "Skapa ett nytt format f\u00f6r sidhuvud genom att ange vilka celler som ska formateras och d\u00e4refter v\u00e4lja formateringsalternativ f\u00f6r cellerna." },
                { "fm_EditHeaderFormatTitle", "Redigera format f\u00f6r sidhuvud" },
                { "fm_EditHeaderFormatDescription", "Redigera formatet f\u00f6r sidhuvudet genom att ange vilka celler som ska formateras och d\u00e4refter v\u00e4lja formateringsalternativ f\u00f6r cellerna." },
                { "fm_FormatNameTitle", "Namn" },
                { "fm_FormatName", "Namn" },
                { "fm_NameMessage", "Ange ett namn f\u00f6r formatet." },
                { "fm_NameRequired", "Ange ett namn f\u00f6r formatet." },
                { "fm_NameLinkText", "Formatnamn" },
                { "fm_NewDataFormatTitle", "Skapa villkorsstyrt cellformat" },
                { "fm_NewDataFormatDescription", "Skapa ett nytt villkorsstyrt format genom att ange vilka celler som ska formateras och d\u00e4refter v\u00e4lja formateringsalternativ f\u00f6r cellerna." },
                { "fm_NewTableDataFormatDescription", "Skapa ett nytt villkorsstyrt format genom att ange vilken kolumn som ska formateras och formateringsalternativ." },
                { "fm_EditDataFormatTitle", "Redigera villkorsstyrt format" },
                { "fm_EditDataFormatDescription", "Redigera villkorsstyrt format genom att ange vilka celler som ska formateras och d\u00e4refter v\u00e4lja formateringsalternativ f\u00f6r cellerna." },
                { "fm_EditTableDataFormatDescription", "Redigera villkorsstyrt format genom att ange vilken kolumn som ska formateras och formateringsalternativ." },
                { "fm_NewStoplightFormatTitle", "Skapa stoppljusformat" },
                { "fm_NewStoplightFormatDescription", "Skapa ett nytt stoppljusformat genom att ange tr\u00f6skelv\u00e4rden och vilka celler som ska formateras i matrisen." },
                { "fm_NewTableStoplightFormatDescription", "Skapa ett nytt stoppljusformat genom att ange tr\u00f6skelv\u00e4rden och vilka datapunkter som ska formateras." },
                { "fm_EditStoplightFormatTitle", "Redigera stoppljusformat" },
                { "fm_EditStoplightFormatDescription", "Redigera stoppljusformatet genom att ange gr\u00e4nsv\u00e4rden och vilka celler som ska formateras i matrisen." },
                { "fm_EditTableStoplightFormatDescription", "Redigera stoppljusformatet genom att ange gr\u00e4nsv\u00e4rden och vilka datapunkter som ska formateras." },
                { "fm_ThresholdsTitle", "Tr\u00f6skelv\u00e4rden" },
                { "fm_ThresholdsDescription", "Ange tr\u00f6skelv\u00e4rde som identifierar oacceptabla, acceptabla och \u00f6nskv\u00e4rda dataintervall." },
                { "fm_ThresholdTip", "Stoppljusf\u00e4rger g\u00e4ller alla stoppljusformat." },
                { "fm_ThresholdsSectionSummary", "I den h\u00e4r tabellen kan du ange tr\u00f6skelv\u00e4rden f\u00f6r stoppljusformaten." },
                { "fm_ThresholdItem", "Objekt" },
                { "fm_ThresholdValue", "V\u00e4rde" },
                { "fm_ThresholdColor", "F\u00e4rg" },
                { "fm_WarningValue", "Mellan ej godk\u00e4nt och \u00f6nskv\u00e4rt" },

                { "fm_StoplightBetween", "Mellan {0} och {1}" },

                { "fm_InvalidNumber", "Ange ett tal. Anv\u00e4nd inte symboler." },
                { "fm_InvalidDate", "Ange ett datum i formatet dd-m\u00e5n-\u00e5\u00e5\u00e5\u00e5 (exempel: 15-feb-2003)." },
                {"fm_badThresholdLinkText", "Gr\u00e4nsv\u00e4rde f\u00f6r oacceptabelt"},
                {"fm_goodThresholdLinkText", "Tr\u00f6skelv\u00e4rde f\u00f6r \u00f6nskv\u00e4rt"},
                { "fm_Colors", "&F\u00e4rger" },
                { "fm_ColorsDesc", "V\u00e4lj f\u00f6r att f\u00e5 tillg\u00e5ng till f\u00e4rgv\u00e4ljare" },
                { "fm_StoplightOptionsTitle", "Stoppljusalternativ" },
                { "fm_StoplightOptionsDescription", "V\u00e4lj f\u00e4rger som identifierar \u00f6nskv\u00e4rda, godk\u00e4nda och ej godk\u00e4nda data i alla stoppljusformat, och ange om datav\u00e4rden ska visas i cellerna." },
                { "fm_Bad", "Ej godk\u00e4nt" },
                { "fm_WarningC", "Godk\u00e4nt" },
                { "fm_Good", "\u00d6nskv\u00e4rt" },
                { "fm_HideData", "D\u00f6lj datav\u00e4rden i stoppljusformat" },
                { "fm_SelectionsTitle", "Urval" },
                { "fm_SelectionsDescription", "Ange de celler som ska formateras genom att redigera medlemmar f\u00f6r respektive dimension." },
                { "fm_SelectionsTip", "Om du v\u00e4jer alla anv\u00e4nds formatet p\u00e5 alla medlemmarna i den associerade dimensionen." },
                { "fm_NoEditSelections", "(Det g\u00e5r inte att \u00e4ndra de val du har gjort, antingen f\u00f6r att de \u00e4r f\u00f6r komplicerade f\u00f6r att det ska g\u00e5 att identifiera dem med hj\u00e4lp av deras dimensionsmedlemmar eller f\u00f6r att de inte l\u00e4ngre visas i vyn.)" },
                { "fm_ConditionalSelectionsDescription", "Ange de celler som ska formateras genom att ange ett datavillkor, redigera dimensionsmedlemmar eller b\u00e5de och." },
                { "fm_ConditionSummary", "I den h\u00e4r tabellen kan du v\u00e4lja datavillkor f\u00f6r formatet." },
                { "fm_ConditionalSelectionsTip", "Begr\u00e4nsa urvalet \u00e4nnu mer genom att v\u00e4lja dimensionsmedlemmar." },
                { "fm_SelectionsSectionSummary", "I den h\u00e4r tabellen kan du v\u00e4lja dimensionsmedlemmar f\u00f6r formatet." },
                { "fm_TableSelectionsTitle", "Urval" },
                { "fm_TableStoplightSelectionsDescription", "V\u00e4lj de v\u00e4rden som formatet \u00e4r baserat p\u00e5 och vilka kolumner som ska formateras." },
                { "fm_TableConditionalSelectionsDescription", "V\u00e4lj en kolumn som ska formateras eller ett villkor f\u00f6r en datapunkt som identifierar s\u00e4rskilda v\u00e4rden." },
                { "fm_TableHeaderSelectionsDescription", "V\u00e4lj de kolumner som ska tas med i sidhuvudformatet." },
                { "fm_SelectColumnsLinkText", "Anv\u00e4nd format p\u00e5" },
                { "fm_SelectColumnsLinkDesc", "Ange n\u00e5gra kolumner eller v\u00e4lj hela tabellen." },
                { "fm_TableConditionSummary", "I den h\u00e4r tabellen kan du ange datavillkor f\u00f6r formatet." },
                { "fm_TableSelectionsSummary", "I den h\u00e4r tabellen kan du v\u00e4lja vilka kolumner som ska formateras." },
                { "fm_EntireTable", "Hela tabellen" },
                { "fm_SelectedColumns", "Valda kolumner" },
                { "fm_AllDataPoints", "Alla datapunkter" },
                { "fm_SelectedDataPoints", "Valda datapunkter" },
                { "fm_Dimension", "Dimension" },
                { "fm_Members", "Anv\u00e4nd format p\u00e5 medlemmar" },
                { "fm_EditSelection", "Redigera" },
                { "fm_ExceptionTitle", "Undantag" },
                { "fm_ExceptionDescription", "Ange de celler som ska formateras genom att redigera medlemmar f\u00f6r respektive dimension." },
                { "fm_MembersSectionTitle", "Urval" },
                { "fm_MembersSectionDescription", "Ange en dimension och v\u00e4lj sedan medlemmar f\u00f6r sidhuvudcellerna." },
                { "fm_AvailableItems", "Tillg\u00e4ngligt" },
                { "fm_SelectedItems", "Vald" },
                { "fm_SelectMembersLinkText", "Anv\u00e4nd format p\u00e5" },
                { "fm_SelectMembersLinkDesc", "Ange n\u00e5gra {0} eller v\u00e4lj alla. " },
                { "fm_SelectMembersTitle", "Markera {0}" },
                { "fm_SelectMembersDescription", "V\u00e4lj de objekt som ska ing\u00e5 i det villkorsstyrda formatet." },
                { "fm_GenericMembers", "Medlemmar" },
                { "fm_ApplyFormatTo", "Till\u00e4mpa format p\u00e5:" },
                { "fm_AnyMember", "Alla {0}" },
                { "fm_SelectedMembers", "Valda {0}" },
                { "fm_Measure", "Objekt" },
                { "fm_Operator", "Operator" },
                { "fm_Value", "V\u00e4rde" },
                { "fm_Any", "Valfritt" },
                { "fm_EqualToAny", "Lika med valfritt v\u00e4rde" },
                { "fm_Greater Than", "St\u00f6rre \u00e4n (>)" },
                { "fm_Less Than", "Mindre \u00e4n (<)" },
                { "fm_Greater Than or Equal To", "St\u00f6rre \u00e4n eller lika med (>=)" },
                { "fm_Less Than or Equal To", "Mindre \u00e4n eller lika med (<=)" },
                { "fm_Equal To", "Lika med (=)" },
                { "fm_TableEqualToAny", " " },
                { "fm_ValueLinkText", "V\u00e4rde" },
                { "fm_ValueLinkDesc", "Ange ett v\u00e4rde f\u00f6r villkoret." },
                { "fm_HeaderStyleTitle", "Format" },
                { "fm_HeaderStyleDescription", "V\u00e4lj de formateringsalternativ som ska anv\u00e4ndas p\u00e5 de angivna cellerna." },
                { "fm_ErrorMessage", "Ett fel intr\u00e4ffade n\u00e4r formatet skapades. Ange r\u00e4tt information enligt kommentaren bredvid de markerade f\u00e4lten." },

                { "colorTip", "Ange f\u00e4rguppgift som [#FFFFFF]" },
                { "fm_More", "Mer..." },
                { "fm_ExceptionFormats", "Villkorsstyrt format" },
                { "fm_singleBold", " B "},
                { "fm_singleItalic", " i "},
                { "fm_Underline", " &U "},
                { "fm_Bold", "Fetstil"},
                { "fm_Italic", "kursiv"},
                { "boldDesc", "Fetstil" },
                { "italicDesc", "Kursiv" },
                { "underlineDesc", "Understrykning" },
                { "clearStyleDesc", "Radera teckensnittformatering" },
                { "vs_Font", "Teckensnitt" },
                { "vs_Border", "Kantlinje" },
                { "vs_Style", "Format" },
                { "inherit", " "},
                { "vs_FontApply", "Anv\u00e4nd" },
                { "vs_FontRemove", "Ta bort" },
                { "vs_FontDesc", "Ange teckensnittattribut." },
                { "vs_fontTip", "Klicka i paletten f\u00f6r att v\u00e4lja en f\u00e4rg eller ange f\u00e4rginformationen i formatet [#FFFFFF]" },
                { "vs_Color", "Teckensnitt" },
                { "vs_ToolColor", "Teckensnitt" },
                { "vs_FontLinkText", "Teckenf\u00e4rg" },
                { "vs_BackgroundLinkText", "Bakgrundsf\u00e4rg" },
                { "vs_BackgroundColor", "Bakgrund" },
                { "vs_ToolBackgroundColor", "Bakgrund" },
                { "vs_Bold", "Fetstil" },
                { "vs_Italic", "Kursiv" },
                { "vs_Underline", "Understrykning" },
                { "vs_None", "Inget" },
                { "vs_none", "inget" },
                { "vs_BorderSectionSummary", "I den h\u00e4r tabellen kan du v\u00e4lja format och f\u00e4rg p\u00e5 kantlinjerna f\u00f6r matrisens celler." },
                { "vs_BorderDesc", "Ange attribut f\u00f6r kantlinjer." },
                { "vs_borderTip", "Klicka p\u00e5 f\u00e4rgv\u00e4ljarikonen f\u00f6r att v\u00e4lja en f\u00e4rg eller ange f\u00e4rginformationen i formatet [#FFFFFF]" },
                { "vs_Width", "Bredd" },
                { "vs_LineColor", "Linjef\u00e4rg" },
                { "vs_Outline", "Kontur" },
                { "vs_Bottom", "Botten" },
                { "vs_Top", "Topp" },
                { "vs_Left", "V\u00e4nster" },
                { "vs_Right", "H\u00f6ger" },
                { "NotSpecified", " " },
                { "vs_NoLine", "Ingen linje" },
                { "vs_1Solid", "Enkel (1 pixel)" },
                { "vs_2Solid", "Enkel (2 pixlar)" },
                { "vs_3Solid", "Enkel (3 pixlar)" },
                { "vs_4Solid", "Enkel (4 pixlar)" },
                { "vs_Dashed", "Streckad" },
                { "vs_Dotted", "Prickad" },
                { "vs_Double", "Dubbel" },

                { "viewFormat", "Visa format" },
                { "vf_Number", "Tal" },
                {"vf_99.99", "99.99"},
                {"vf_$99.99", "$99.99"},
                {"vf_99%", "99%"},
                {"vf_Date", "Datum"},
                { "vf_NumberDesc", "Ange talformat." },
                { "vf_Red", "R\u00f6d" },
                { "vf_CurrencySymbol", "Valutasymbol" },
                { "vf_Scale", "Skala" },
                { "vf_EditCustomFormat", "Redigera anpassat format" },
                { "NumberCategories", "Kategorier" },
                { "None", "Inget" },
                { "Default", "Standard" },
                { "Number", "Tal" },
                { "Currency", "Valuta" },
                { "Percent", "Procent" },
                { "Scientific", "Exponentiell" },
                { "Custom", "Anpassad" },
                { "Decimal Places:", "Antal decimaler" },
                { "Separator", "Anv\u00e4nd tusentalsavgr\u00e4nsare" },
                { "use1", "Anv\u00e4nd" },
                {"use2", "Anv\u00e4nd" },
                { "Negative", "Negativa tal" },
                { "NumberNotSpecifiedDesc", "Talformatet \u00e4ndras inte f\u00f6r angivna matrisceller." },
                { "NumberNotSpecifiedDesc_noCrosstab", "Talformatet \u00e4ndras inte." },
                { "NumberNoneDescription", "Formaterar tal baserat p\u00e5 spr\u00e5k." },
                { "DateNotSpecifiedDesc", "Datumformatet \u00e4ndras inte f\u00f6r angivna matrisceller." },
                { "DateNoneDescription", "Formaterar datum baserat p\u00e5 spr\u00e5k." },
                { "Number Nono description", "Med Inget formateras tal enligt de nationella inst\u00e4llningarna." },
                { "Number Default description", "Med Standard formateras tal enligt administrat\u00f6rens inst\u00e4llningar, med f\u00f6ljande format:" },
                { "NumberFormatError", "Talformatstr\u00e4ngen \u00e4r ogiltig. Ange ett giltigt talformat." },
                { "NumberFormatErrorLinkText", "Talformat" },
                { "Scale", "Skala till" },
                { "Quadrillions", "Triljoner" },
                { "Show 'Q' for quadrillions", "Visa {0} f\u00f6r triljoner" },
                { "Trillions", "Biljoner" },
                { "Show 'T' for trillions", "Visa {0} f\u00f6r biljoner" },
                { "Billions", "Miljarder" },
                { "Show 'B' for billions", "Visa {0} f\u00f6r miljarder" },
                { "Millions", "Miljoner" },
                { "Show 'M' for millions", "Visa {0} f\u00f6r miljoner" },
                { "Thousands", "Tusental" },
                { "Show 'K' for thousands", "Visa {0} f\u00f6r tusental" },
                { "Use currency symbol", "Anv\u00e4nd valutasymbol" },
                { "NumberType", "Typ" },
                { "Delete", "Ta bort" },
                { "Edit Type", "Redigera typ" },
                { "Insert", "Infoga" },
                { "Add", "L\u00e4gg till" },
                { "ns_comma", ", (komma)" },
                { ".", ". (punkt)" },
                { "$", "$ (dollartecken)" },
                { "0", "0 (inkludera inledande/avslutande nollor)" },
                { "9", "9 (utel\u00e4mna inledande/efterf\u00f6ljande nollor)" },
                { "D", "D (decimaltecken)" },
                { "S", "S (inledande minustecken)" },
                { "G", "G (gruppavgr\u00e4nsare)" },
                { "C", "C (ISO-valuta)" },
                { "L", "L (lokal valuta)" },
                { "U", "U (dubbel valuta)" },
                { "K", "T" },
                { "M", "M" },
                { "B", "Md" },
                { "T", "B" },
                { "Q", "K" },

                /************** Start Date Format  ***********************/
                { "vf_DateDesc", "Ange datumformatering." },
                { "vf_DateOptions", "Datumalternativ" },
                { "vf_TimeOptions", "Tidsalternativ" },
                { "vf_DateTimeOptions", "Datum- och tidsalternativ" },
                { "Categories", "Kategorier" },
                { "Date", "Datum" },
                { "Time", "Tid" },
                { "DateTime", "Datum & tid" },
                { "None Description", "Med Inget formateras datum enligt de nationella inst\u00e4llningarna." },
                { "Default Description", "Med Standard formateras datum enligt administrat\u00f6rens inst\u00e4llningar." },
                { "Type", "Typ" },
                { "DateFormatError", "Datumformatstr\u00e4ngen \u00e4r ogiltig. Ange ett giltigt datumformat." },
                { "DateFormatErrorLinkText", "Datumformat" },
                { "DateFormatting", "Datumformatering" },
                // date/time formatting
                { "a.d.", "a.d.      anger f. Kr./e. Kr." },
                { "a.m.", "a.m.      indikator f\u00f6r fm./em." },
                { "ad", "ad        indikator f\u00f6r fkr./ekr." },
                { "am", "am         anger fm/em" },
                { "b.c.", "b.c.       indikator f\u00f6r f.kr./e.kr." },
                { "bc", "bc         indikator f\u00f6r fkr./ekr." },
                { "cc", "cc         \u00e5rhundrade" },
                { "d", "d           veckodag" },
                { "day", "day        dagens namn i bokst\u00e4ver" },
                { "dd", "dd         dag i m\u00e5naden" },
                { "ddd", "ddd        dag p\u00e5 \u00e5ret" },
                { "dy", "dy         veckodag, f\u00f6rkortat" },
                { "E", "E          erans namn, f\u00f6rkortat" },
                { "EE", "EE         erans namn, of\u00f6rkortat" },
                { "FM", "FM         Utel\u00e4mna blanksteg i utskrivna datum" },
                { "hh", "hh         timmar i 12-timmarsformat" },
                { "hh12", "hh12     timmar i 12-timmarsformat" },
                { "hh24", "hh24     timmar i 24-timmarsformat" },
                { "I", "I          sista siffran i ett ISO-\u00e5rtal" },
                { "iw", "iw         veckonummer enligt ISO" },
                { "iy", "iy         de tv\u00e5 sista siffrorna i ISO-\u00e5r" },
                { "IYY", "IYY        sista tre siffrorna i ett ISO-\u00e5rtal" },
                { "iyyy", "iyyy       \u00e5rtal relaterat till ISO-vecka" },
                { "j", "j          juliansk dag" },
                { "mi", "mi         minuter" },
                { "mm", "mm         m\u00e5nadsvisning med tv\u00e5 siffror" },
                { "mon", "mon        m\u00e5nadsnamn, f\u00f6rkortat" },
                { "month", "month      namn p\u00e5 m\u00e5nad i bokst\u00e4ver" },
                { "p.m.", "p.m.       indikator f\u00f6r fm/em "},
                { "pm", "pm       indikator f\u00f6r fm/em" },
                { "q", "q          kvartal" },
                { "RM", "RM         m\u00e5nader med romerska siffror (I-XII)" },
                { "RR", "RR         avrundat \u00e5r med tv\u00e5 siffror" },
                { "RRRR", "RRRR       avrundat \u00e5r" },
                { "scc", "scc        \u00e5rhundraden med +/- (datum f.Kr. f\u00f6reg\u00e5s av '-')" },
                { "ss", "ss         sekunder med tv\u00e5 siffror" },
                { "sssss", "sssss      antal sekunder efter midnatt" },
                { "sy, yyy", "sy,yy      \u00e5rtal med f\u00f6rtecken (\u00e5rtal f.Kr. inleds med '-')"},
                { "syear", "syear      \u00e5rtal i bokst\u00e4ver med f\u00f6rtecken (\u00e5rtal f. Kr. inleds med '-')"},
                { "syYYY", "syYYY    \u00e5rtal med f\u00f6rtecken (\u00e5rtal f.Kr. inleds med '-')"},
                { "W", "W          vecka i m\u00e5naden" },
                { "WW", "WW         veckonummer" },
                { "Y", "Y          sista siffran i \u00e5rtal" },
                { "Y, YYY", "Y,YYY      \u00e5rtal med kommatecken" },
                { "YEAR", "YEAR       \u00e5rtal i bokst\u00e4ver" },
                { "YY", "YY         sista tv\u00e5 siffrorna i \u00e5rtal" },
                { "YYY", "YYY        sista tre siffrorna i \u00e5rtal" },
                { "YYYY", "YYYY       \u00e5rtal" },


                { "pa_instruction1", "Nedanst\u00e5ende parametrar p\u00e5verkar " },
                { "pa_shared", "Delade: " },
                { "pa_and", " och "},
                { "pa_instruction2", "Nedanst\u00e5ende parametrar p\u00e5verkar {0}" },
                { "pa_hint", "(Tips! Om du vill markera flera objekt trycker du ned Ctrl-tangenten)" },
                { "pa_confirm1", "Kan inte konvertera v\u00e4rdena. Om du forts\u00e4tter kommer konverterade v\u00e4rden inte att visas. Vill du forts\u00e4tta?" },
                { "pro_processing", "Bearbetar: " },
                { "pro_queryExecution", "K\u00f6r fr\u00e5ga" },
                { "pro_estimateText", "Totalt ber\u00e4knad tid (sekunder) "},
                { "pro_elaspeText", "Tids\u00e5tg\u00e5ng (sekunder) "},
                { "list_dim_noneItem_text", "(V\u00e4lj en dimensionsmedlem)" },
                { "list_page_noneItem_text", "(V\u00e4lj en sida)" },
                { "list_object_noneItem_text", "(V\u00e4lj en presentation)" },
                { "list_folder_noneItem_text", "(V\u00e4lj en mapp)" },
                { "list_measure_noneItem_text", "(V\u00e4lj ett m\u00e5tt)" },
                { "list_savedSelection_noneItem_text", "(V\u00e4lj ett sparat urval)" },

                { "pa_lo_header_inst", "P\u00e5 den h\u00e4r sidan kan du v\u00e4lja parameterv\u00e4rden." },
                { "pa_lo_search_inst", "Du s\u00f6ker efter ett v\u00e4rde genom att v\u00e4lja ett filter i listrutan och ange ett ord i textf\u00e4ltet och d\u00e4refter klicka p\u00e5 startknappen. Om du vill visa en lista \u00f6ver alla v\u00e4rden rensar du s\u00f6krutan och klickar p\u00e5 startknappen." },
                { "pa_lo_go_Desc", "S\u00f6k efter parametrar" },
                { "pa_lo_tableDesc", "I den h\u00e4r tabellen visas en lista med parameterv\u00e4rden som uppfyller s\u00f6kkriterierna" },
                { "pa_lo_SelectDesc", "V\u00e4lj parameterv\u00e4rden" },
                { "pa_lo_CancelDesc", "Avbryt s\u00f6kning efter parameterv\u00e4rden" },
                { "pa_lo_Contains", "Inneh\u00e5ller" },
                { "pa_lo_Starts_with", "B\u00f6rjar med" },
                { "pa_lo_ends_with", "Slutar med" },
                { "pa_lo_is_exactly", "\u00c4r exakt" },
                { "pa_select_para", "V\u00e4lj v\u00e4rden f\u00f6r f\u00f6ljande parametrar." },
                { "pa_para", "Parametrar" },
                { "pa_requrie_tip", "F\u00e4ltet \u00e4r obligatoriskt" },
                { "pa_sel_para", "V\u00e4lj parameter" },
                { "para_searchBy", "S\u00f6k per" },
                { "para_searchIn", "S\u00f6k i" },
                { "para_searchFor", "S\u00f6k efter" },
                { "para_index", "index" },
                { "para_value", "v\u00e4rde" },
                { "para_case", "Skiftl\u00e4gesk\u00e4nslig" },
                { "pa_lo_sel_warn", "\u00c5tervalet av dessa parameterv\u00e4rden kan upph\u00e4va andra parameterv\u00e4rden." },
                { "para__pa_values", "Parameterv\u00e4rden" },


                /**
                 * BISiServerThinView exceptions
                 **/
                {"19000", "Vyn kunde inte utf\u00f6ra sidv\u00e4xlingen."},
                {"19001", "Borrning kunde inte utf\u00f6ras i vyn."},
                {"19002", "Vyn kunde inte spara i BI Beans-katalogen"},
                {"19003", "Vyn kunde inte exportera data. Ogiltiga parametrar i exporth\u00e4ndelsen."},
                {"19004", "Vyn kunde inte exportera data."},
                {"19005", "GridView kan inte \u00e5terge HTML."},
                {"19006", "Vyns sidv\u00e4xlingskontroll kan inte \u00e5terge HTML."},
                {"19007", "Vyn kan inte spara i BI Beans-katalogen. BIContext var null."},
                {"19008", "Matrisen kan inte navigera raderna eller kolumnerna."},
                {"19009", "Vyn kan inte rotera lager."},
                {"19010", "Vyn kan inte exportera data. Servletens svarsstr\u00f6m var null."},
                {"19011", "Kunde inte ladda vyn med Presentation Bean. BIContext \u00e4r null."},
                {"19012", "F\u00f6rs\u00f6k att anv\u00e4nda en PresentationBuilder f\u00f6r att redigera en tabell.  PresentationBuilder st\u00f6der inte tabeller." },
                /**
                 * BISiServerThinBean exceptions
                 **/
                {"19052", "Kan inte \u00e5terge ErrorDialog. Inget undantag har angetts f\u00f6r ErrorDialog."},

                {"19053", "Kan inte \u00e5terge tunn bean med namnet ''{0}''.  Den m\u00e5ste \u00e5terges inuti ett formul\u00e4r."},

                {"19054", "Kan inte \u00e5terge ProgressIndicatorBean. ThinBean har inte angetts f\u00f6r ProgressIndicatorBean."},

                {"19051", "BIB-19051 Kan inte \u00e5terge {1}. {0} har inte st\u00e4llts in f\u00f6r {1}."},
                // Folder exceptions
                //  {name}
                {"19300", "Kunde inte v\u00e4lja objektet {0}."},
                //  {searchpath}
                {"19301", "Kunde inte v\u00e4lja s\u00f6kv\u00e4gen {0}."},
                //  {object type}
                {"19302", "Kunde inte \u00e4ndra objekttypen till {0}."},

                {"19303", "Kunde inte f\u00f6rnya mappens inneh\u00e5ll."},
                //  {foldername}
                {"19304", "Kunde inte expandera mappen {0}."},

                {"19305", "Kunde inte utf\u00f6ra s\u00f6kningen."},

                // ExplorerTree
                {"19350", "Kunde inte \u00e5terge ExplorerTree."},

                // ExplorerDetail
                {"19351", "Kunde inte \u00e5terge ExplorerDetail."},

                // ExplorerSearch
                {"19352", "Kunde inte \u00e5terge ExplorerSearch."},

                // SavedSelections
                // {filter}
                {"19400", "Kunde inte h\u00e4mta favoriten {0}."},

                // {savedQueryName}
                {"19401", "Kunde inte anv\u00e4nda favoriten {0}."},

                // SortTool
                {"19402", "Kunde inte sortera."},

                // {savedQueryName}
                {"19403", "Kan inte h\u00e4mta det sparade urvalet {0}."},

                // {savedQueryName}
                {"19404", "Kunde inte anv\u00e4nda det sparade urvalet {0}."},

                // Favorite
                {"19425", "Kunde inte \u00e5terge FavoriteTool."},

                // SortTool
                {"19426", "Kunde inte \u00e5terge SortTool."},

                // SavedSelectionTool
                {"19427", "Kunde inte \u00e5terge SavedSelectionTool."},

                // SelectCharttype
                {"19428", "Kunde inte \u00e5terge verktyget: Vyn \u00e4r inte en GridView-vy."},

                // SelectCharttype
                {"19429", "Kunde inte \u00e5terge verktyget: Vyn var inte ett diagram."},

                // FindMember
                {"19450", "Kunde inte initiera FindMember."},

                // FindMember
                {"19451", "Kunde inte s\u00f6ka efter dimensionsmedlemmar."},

                // PrintOptions
                {"19452", "Kunde inte initiera PrinterFriendlyView."},

                // FindMember
                {"19475", "Kunde inte \u00e5terge FindMember."},

                // PrintOptions
                {"19476", "Kunde inte \u00e5terge PrintOptions."},

                // PrinterFriendlyView
                {"19477", "Kunde inte \u00e5terge PrinterFriendlyView."},

                {"19478", "Kunde inte \u00e5terge PageItemLOV"},

                /**
                 * BISiServerThinBean exceptions
                 **/
                {"19250", "Kunde inte spara diagrammet p\u00e5 disken."},
                {"19251", "Kunde inte spara diagram i HTTP-sessionslagringen."},

                {"19275", "Kunde inte \u00e5terge RotateTool."},

                /**
                 * BISiServerThinVS exceptions
                 **/
                {"19551", "Kan inte ange statusstr\u00e4ng f\u00f6r {0}. Felet intr\u00e4ffade i den underordnade tunna b\u00f6nan {1}."},

                {"19552", "Kan inte h\u00e4mta statusstr\u00e4ng f\u00f6r {0}. Felet intr\u00e4ffade i den underordnade tunna b\u00f6nan {1}."},

                {"19553", "Kan inte identifiera basstatus f\u00f6r {0}. Felet intr\u00e4ffade i den underordnade tunna b\u00f6nan {1}.."},

                {"19554", "Kan inte ange statusstr\u00e4ng f\u00f6r kontrollpunkt f\u00f6r {0}. Felet intr\u00e4ffade i den underordnade tunna b\u00f6nan {1}."},

                {"19555", "Kan inte h\u00e4mta statusstr\u00e4ng f\u00f6r kontrollpunkt f\u00f6r {0}. Felet intr\u00e4ffade i den underordnade tunna b\u00f6nan {1}."},

                {"19556", "Kan inte identifiera kontrollpunktsstatus f\u00f6r {0}. Felet intr\u00e4ffade i den underordnade tunna b\u00f6nan {1}."},

                {"19557", "Kan inte identifiera status f\u00f6r {0} eftersom det objekt som \u00e4r lagrat i BI Beans-katalogen som statusstr\u00e4ngen refererar till har \u00e4ndrats."},

                {"19559", "Kan inte identifiera status eftersom det sparade statusobjektet {0} inte kunde laddas fr\u00e5n BI Beans-katalogen."},

                {"19560", "Kan inte registrera statusberoenden eftersom k\u00e4llobjektet har ett svagare statushanteringsschema \u00e4n det objekt vars status \u00e4r beroende av det."},

                {"19558", "Kan inte identifiera status f\u00f6r {0} eftersom objektet {1} inte kan laddas fr\u00e5n BI Beans-katalogen."},

                {"19501", "Kan inte spara ber\u00e4kningen."},
                {"19502", "Ett ov\u00e4ntat fel har uppst\u00e5tt."},
                {"19503", "Kunde inte uppdatera m\u00e5ttoperanden."},
                {"19504", "Den angivna operanden \u00e4r ogiltig eller gick inte att hitta."},
                {"19505", "Kan inte skapa eller redigera ber\u00e4kningen eftersom fr\u00e5gan inte inneh\u00e5ller n\u00e5gra numeriska m\u00e5tt. \u00c4ndra fr\u00e5gan s\u00e5 att den inneh\u00e5ller numeriska m\u00e5tt."},
                {"19506", "Det gick inte att ladda ber\u00e4kningen med namn {0} ordentligt."},
                {"19507", "Det gick inte att ladda ber\u00e4kningen ordentligt."},
                {"19508", "Det gick inte att ladda ber\u00e4kningen med id {0} ordentligt."},
                {"19509", "Ogiltiga m\u00e5tt angavs: {0}."},
                {"19510", "Ogiltig medlem angavs: {0}."},
                {"19580", "BIB-19580 Kan inte \u00e5terge {0}.   \"biList\" attributet \u00e4r inte definierat f\u00f6r {0}." },
                {"19581", "BIB-19581 Det gick inte att rendera taggen ListItem eftersom ett giltigt v\u00e4rde kr\u00e4vs f\u00f6r n\u00e5got av f\u00f6ljande attribut: itemId eller itemIndex." },
                {"19582", "BIB-19582 Det gick inte att rendera taggen ListCombo eftersom attributet biList inte refererar till n\u00e5gon giltig lista." },
                {"19583", "BIB-19583 Flera listobjekt har valts f\u00f6r en lista d\u00e4r endast ett objekt f\u00e5r v\u00e4ljas eftersom du har anv\u00e4nt en ol\u00e4mplig renderare." },
                {"19585", "BIB-19585, Kan inte skapa {0}, ett av f\u00f6ljande attribut m\u00e5ste anges: {1}."},
                { "objectListLabel", "Objekt"},
                { "folderListLabel", "Mappar"},
                { "selectionListLabel", "Urval"},
                { "measureListLabel", "M\u00e5tt"},
                { "pageListLabel", "Sidor"},
                { "actionListLabel", "\u00c5tg\u00e4rder"},
                { "LIST_NONE", "Inget" },
                { "LISTNAV_FIRST", "F\u00f6rsta" },
                { "LISTNAV_LAST", "Sista" },
                { "LISTNAV_PREV", "F\u00f6reg\u00e5ende" },
                { "LISTNAV_NEXT", "N\u00e4sta" }
    };

    /**
     * ListResourceBundle calls this method when it builds its lookup map, which happens on the
     * first key request. The map is built once and reused, so changes made to the array after that
     * first load do not show up in lookups.
     */
    @Override
    protected Object[][] getContents() {
      // The static table itself is returned, not a copy, so every call returns the same array
      // object. Any caller that writes into it changes the shared pairs for all later reads of the
      // array.
      return resources;
    }
}
