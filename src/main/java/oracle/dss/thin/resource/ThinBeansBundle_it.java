/*
 * Supplies Italian user-interface text as key/value pairs for the java.util.ResourceBundle lookup
 * mechanism. The class holds one static table of string pairs and hands that table to
 * ListResourceBundle, which turns it into a key lookup the first time the bundle is queried. The
 * values are labels, tooltips, dialog instructions, error messages and pattern strings, several of
 * which carry numbered placeholders such as {0} and {1}. No other state or logic is involved, so
 * changing the text means editing the table.
 */
package oracle.dss.thin.resource;

import java.util.ListResourceBundle;

/**
 * The _it suffix follows the ResourceBundle naming convention, so ResourceBundle.getBundle picks
 * this class for a base name ending in ThinBeansBundle when the requested locale's language is
 * Italian. A key that is not found here is passed on to the parent bundle, if getBundle linked
 * one, which is why this table does not have to repeat every key. The class needs a public
 * no-argument constructor, here the implicit one, because getBundle creates it by reflection.
 */
public class ThinBeansBundle_it extends ListResourceBundle {

  static final Object[][] resources = {

      { "go", "Vai" }, { "goWithAccessKey", "Va&i" }, { "cancelDesc", "Annulla" },
      { "applyDesc", "Applica" }, { "accessFormat", "{0}: chiave di accesso = {1}" },
      { "pageDesc", "Vai a modifica pagina" }, { "searchDesc", "Vai a inizio ricerca" },
      { "filterTypeDesc", "Vai a modifica object type visualizzato" },
      { "viewTypeDesc", "Vai a modifica tipo di vista" }, { "rotateDesc", "Vai a modifica layout" },
      { "layoutMeasureDesc", "Vai a modifica layout misura" },
      { "favoriteDesc", "Vai ad applicazione preferito" },
      { "savedSelectionDesc", "Vai ad applicazione selezione salvata" },
      { "sortDesc", "Vai ad applicazione ordinamento" },
      { "findMemberSearchDesc", "Vai a ricerca membri" },
      { "findMemberCancelDesc", "Annulla ricerca membri" },
      { "findMemberSelectDesc", "Seleziona membro" }, { "selectFolderDesc", "Seleziona cartella" },
      { "formatOptionDesc", "Formatta calcolo" }, { "formatDesc", "Vai ad applicazione formato" },

      { "graphTypeDesc", "Vai a modifica tipo di grafico" },
      { "graphSizeDesc", "Vai a modifica dimensioni del grafico" },
      { "graphSizeDesc", "Vai a modifica dimensioni del grafico" },
      { "wizardPageTitle", "{0}: {1}" }, { "finishWizard", "F&ine" },
      { "cancelWizardDesc", "Annulla" }, { "finishWizardDesc", "Fine" },
      { "FakeLOVPageTitle", "LOVContainer - LOV non impostata." },
      { "FakeLOVPageStatus", "Questa finestra di dialogo visualizza una LOV (lista di valori)." },

      { "view", "Vista" }, { "rootName", "Catalogo BI Beans" }, { "allTypes", "Tutti gli oggetti" },
      { "typeFolder", "Solo cartelle" }, { "typeCrosstab", "Campi incrociati" },
      { "typeTable", "Tabelle" }, { "typeGraph", "Grafici" }, { "typeCalculation", "Calcoli" },
      { "typeSelection", "Selezioni" }, { "typeShortcut", "Collegamento" },
      { "typeWorkbook", "Cartelle di lavoro" }, { "typeWorksheet", "Fogli di lavoro" },
      { "typeQuery", "Query" }, { "typeMIME", "Tipi MIME" }, { "typeConnection", "Connessioni" },
      { "typeDataCache", "Cache dei dati" }, { "typeDataviewCache", "Cache della vista dati" },
      { "typeDimension", "Dimensioni" }, { "typeMeasure", "Misure" },

      { "thinYes", "&S\u00ec" }, { "thinYesDesc", "S\u00ec" }, { "thinNo", "&No" },
      { "thinNoDesc", "No" }, { "thinApply", "A&pplica" }, { "thinApplyDesc", "Applica" },
      { "thinCancel", "Annu&lla" }, { "thinCancelDesc", "Annulla" }, { "thinOK", "OK" },
      { "thinOKDesc", "OK" }, { "thinContinue", "&Continua" },
      { "thinContinueDesc", "Continua" }, { "thinBack", "I&ndietro" }, { "thinBackDesc", "Indietro" },
      { "thinFinish", "F&ine" }, { "thinFinishDesc", "Fine" }, { "thinError", "Errore" },
      { "thinWarning", "Avvertenza" }, { "thinInformation", "Informazioni" },
      { "thinConfirmation", "Conferma" },

      // explorer
      { "clickOnFolder", "Fare clic sulla cartella per visualizzarne il contenuto." },
      { "chooseFolder", "Scegliere la cartella in cui salvare la vista." }, { "name", "Nome" },
      { "type", "Tipo" }, { "modified", "Modificato" }, { "modifiedBy", "Autore modifica" },
      { "description", "Descrizione" }, { "noItems", "Nessun elemento trovato." },
      { "selectionPrompt", "Seleziona oggetto e ..." }, { "open", "Apri" },
      { "delete", "Elimina" }, { "copy", "Copia" }, { "createShortcut", "Crea collegamento" },
      { "properties", "Propriet\u00e0" },
      { "propertiesTitle", "{0}: propriet\u00e0 ''{1}''" },
      { "propertiesCreateFolderInstr", "Specificare nome, dettagli e privilegi per la nuova cartella, quindi fare clic su Applica." },
      { "propertiesInstr", "Specificare o aggiornare le propriet\u00e0 per ''{0}'', quindi fare clic su Applica." },
      { "expDetailTableDesc", "In questa tabella viene visualizzato il contenuto della cartella corrente." },
      { "objectExists", "Un oggetto con questo nome esiste gi\u00e0. Scegliere un nome diverso." },
      { "saveFolderTitle", "Seleziona cartella" },
      { "saveFolderTitleWithProcess", "{0}: Seleziona cartella" },
      { "saveFolderInstr", "Aprire la cartella in cui si desidera salvare ''{0}'', quindi fare clic su Applica." },
      { "moveTitleFormat", "Sposta {0}: ''{1}''" }, { "copyTitleFormat", "Copia {0}: ''{1}''" },
      { "moveInstrFormat", "Aprire la cartella in cui si desidera spostare ''{0}'', quindi fare clic su Applica." },
      { "copyInstrFormat", "Aprire la cartella in cui si desidera copiare ''{0}'', quindi fare clic su Applica." },
      { "copyOf", "Copia di {0}" }, { "copy2Of", "Copia ({0}) di {1}" },
      { "shortcutTo", "Collegamento a {0}" },
      { "shortcut2To", "Collegamento ({0}) a {1}" },
      { "createFolder", "Crea cartella" }, { "createPres", "Crea presentazione" },
      { "newFolder", "Crea cartella" },
      { "folderTitleCopyFormat", "Copia in ''{0}''" },
      { "folderTitleCopyRootFormat", "Copia in {0}" },
      { "folderTitleMoveFormat", "Sposta in ''{0}''" },
      { "folderTitleMoveRootFormat", "Sposta in {0}" }, { "folderTitle", "''{0}''" },
      { "folderTitleRoot", "{0}" },
      { "moveFailedSimpleFormat", "Impossibile spostare ''{0}''. {1}" },
      { "copyFailedSimpleFormat", "Impossibile copiare ''{0}''. {1}" },
      { "deleteFailedSimpleFormat", "Impossibile eliminare ''{0}''. {1}" },
      { "refreshFailedFormat", "Impossibile aggiornare i contenuti della cartella. {0}" },
      { "createFolderFailedFormat", "Impossibile creare la cartella in ''{0}''. {1}" },
      { "cannotOpenFormat", "Impossibile aprire ''{0}''. {1}" },
      { "propertiesFailedFormat", "Impossibile visualizzare le propriet\u00e0 ''{0}''. {1}" },
      { "searchFailedFormat", "Impossibile eseguire la ricerca. {0}" },
      { "sortFailedFormat", "Impossibile eseguire l''ordinamento. {0}" },
      { "createShortcutFailedFormat", "Impossibile creare il collegamento di ''{0}''. {1}" },
      { "deleteFailedFormat", "Impossibile eliminare ''{0}''. {1}" },
      {
          "moveFailedFormat",
          "Impossibile spostare ''{0}'' nella cartella ''{1}''. {2}"
      },
      {
          "moveFailedFormatRoot",
          "Impossibile spostare ''{0}'' nella cartella {1}. {2}"
      },
      {
          "copyFailedFormat",
          "Impossibile copiare ''{0}'' nella cartella ''{1}''. {2}"
      },
      {
          "copyFailedFormatRoot",
          "Impossibile copiare ''{0}'' nella cartella {1}. {2}"
      },
      { "confirmDeleteInstr", "Si \u00e8 certi di voler eliminare ''{0}''?" },
      {"confirmFolderDeleteInstr", "Si \u00e8 certi di voler eliminare la cartella ''{0}'' e tutto il relativo contenuto?" },
      { "confirmDelete", "Conferma eliminazione oggetto" },
      { "confirmFolderDelete", "Conferma eliminazione cartella" },
      { "confirmOverwriteFormat", "''{0}'' esiste gi\u00e0. Sostituirlo? " },
      {
          "confirmFolderOverwriteFormat",
          "''{0}'' esiste gi\u00e0. Se si sostituisce la cartella, verranno eliminati la cartella e tutto il relativo contenuto. Sostituirla? "
      },
      {
          "overwriteFolderWithObjectIllegal",
          "Una cartella con lo stesso nome esiste gi\u00e0. Impossibile sovrascrivere una cartella con un oggetto."
      },
      {
          "overwriteObjectWithFolderIllegal",
          "Un oggetto con lo stesso nome esiste gi\u00e0. Impossibile sovrascrivere un oggetto con una cartella."
      },
      {"fakeExplorerDialogPageStatus", "Posizione riservata al testo istruzione di ExplorerDialog."},
      {"fakeExplorerDialogPageTitle", "Posizione riservata al titolo di ExplorerDialog."},
      {"fakeExplorerDialogContent", "Posizione riservata al contenuto di ExplorerDialog."},
      {
          "explorerOpenShortDesc", "Apri {0}: ''{1}''"
      },
      {"explorerLocationShortDesc", "Apri cartella: ''{0}''"},
      {"explorerEventColumnShortDesc", "{0} : ''{1}''"},
      {
          "explorerDisabledEventColumnShortDesc", "{0} disabilitata: ''{1}''"
      },
      { "explorerDeleteColumnShortDesc", "Elimina ''{0}''" },
      { "explorerDisabledDeleteColumnShortDesc", "Elimina ''{0}'' disabilitato a causa di privilegi insufficienti" },
      { "explorerCopyColumnShortDesc", "Copia ''{0}''" },
      { "explorerDisabledCopyColumnShortDesc", "Copia ''{0}'' disabilitato a causa di privilegi insufficienti" },
      { "explorerMoveColumnShortDesc", "Sposta ''{0}''" },
      { "explorerDisabledMoveColumnShortDesc", "Sposta ''{0}'' disabilitato a causa di privilegi insufficienti" },
      { "explorerCreateShortcutColumnShortDesc", "Crea collegamento ''{0}''" },
      { "explorerDisabledCreateShortcutColumnShortDesc", "Crea collegamento ''{0}'' disabilitato a causa di privilegi insufficienti" },
      { "explorerPropertiesColumnShortDesc", "Propriet\u00e0 di ''{0}''" },
      { "explorerDisabledPropertiesColumnShortDesc", "Propriet\u00e0 di ''{0}'' disabilitate a causa di privilegi insufficienti" },
      { "privileges", "Privilegi" },
      { "showPrivileges", "Mostra privilegi" },
      { "hidePrivileges", "Nascondi privilegi" },
      { "usersRoles", "Utenti/ruoli" },
      { "privilegesTable", "In questa tabella vengono visualizzati gli utenti o i ruoli dell'oggetto corrente e i privilegi ad essi associati." },
      { "user", "Utente" },
      { "users", "Utenti" }, { "role", "Ruolo" }, { "roles", "Ruoli" }, { "display", "Visualizza" },
      { "removeEntry", "Rimuovi voce" }, { "list", "Elenca" },
      { "read", "Leggi" }, { "addFolder", "Aggiungi cartella" },
      { "write", "Scrivi" }, { "fullControl", "Controllo completo" },
      { "updateSubfolderPrivileges", "Aggiorna privilegi sulle cartelle secondarie" },
      { "updateChildObjectPrivileges", "Aggiorna privilegi sugli oggetti figlio" },
      { "addUsersRoles", "Aggiungi utenti/ruoli" },
      { "addUsersRolesTitle", "Aggiungi utenti/ruoli a {0}: ''{1}''" },
      { "addUsersRolesRootTitle", "Aggiungi utenti/ruoli alla cartella" },
      { "addUsers", "Utenti" },
      { "addRoles", "Ruoli" },
      {
          "addUsersRolesIntro", "Selezionare il tipo di privilegio da concedere e gli utenti/ruoli da aggiungere, quindi scegliere Applica." },
      {
          "addUsersIntro", "Selezionare gli utenti da aggiungere spostandoli dalla lista dei disponibili alla lista dei selezionati. Gli utenti con privilegi esistenti non compaiono nella lista dei disponibili.",
      },
      {
          "addRolesIntro", "Selezionare i ruoli da aggiungere spostandoli dalla lista dei disponibili alla lista dei selezionati. I ruoli con privilegi esistenti non compaiono nella lista dei disponibili.",
      },
      { "availableUsers", "Utenti disponibili" },
      { "selectedUsers", "Utenti selezionati" },
      { "availableRoles", "Ruoli disponibili" },
      { "selectedRoles", "Ruoli selezionati" },
      { "privilege", "Privilegi" },
      { "usersRolesPrivilege", "Privilegio" },
      { "usersRolesPrivilegeIntro", "Selezionare il privilegio da concedere. I privilegi di livello superiore includono sempre i privilegi di livello inferiore. Ad esempio, il privilegio ''scrittura'' comprende sempre i privilegi ''aggiunta cartella'', ''lettura'' e ''lista''." },
      { "searchResults", "Risultati della ricerca" },
      { "search", "Cerca" }, { "searchBy", "Cerca per" },
      { "resultFormat", "Risultati: {0} contenente ''{1}''" },
      { "resultFormat1", "Risultati della ricerca: ''{0}''" },
      { "location", "Posizione" }, { "keywords", "Parole chiave" },
      { "createdBy", "Autore creazione" },
      { "creationDate", "Data creazione" },
      { "shortcutTargetType", "Tipo di destinazione del collegamento" },
      { "shortcutTarget", "Destinazione del collegamento" },
      { "shortcutTargetNull", "< Non esiste >" },
      { "expSearchTableDesc", "In questa tabella viene visualizzata la lista di elementi che soddisfano i criteri di ricerca" },
      { "saveAs", "Salva con nome" },
      { "saveAsTooltip", "Salva con nome: {0}" },
      {
          "saveAsIntro", "Specificare un nome, la descrizione, le parole chiave e la posizione di {0}."
      },
      { "save", "&Salva" }, { "saveDesc", "Salva" }, { "saveIn", "Salva in" },
      { "folder", "Cartella" },
      { "favoriteShortcut", "Aggiungi collegamento ai preferiti" },
      { "savedSelectionShortcut", "Aggiungi collegamento alle selezioni salvate" },
      { "requiredField", "Indica un campo obbligatorio." },
      { "enterName", "Immettere un nome." },
      {
          "renameFailedAlreadyExists",
          "Impossibile rinominare {0}: un oggetto con il nome specificato esiste gi\u00e0. Scegliere un nome diverso.",
      },
      {
          "createFolderFailedAlreadyExists",
          "Impossibile creare {0}: una cartella o un oggetto con il nome specificato esiste gi\u00e0. Scegliere un nome diverso.",
      },
      { "invalidName", "Il nome non \u00e8 valido." },
      { "invalidLocation", "La posizione non \u00e8 valida." },
      {
          "nameIllegal",
          "Un nome non pu\u00f2 contenere i seguenti caratteri non validi: (/, \\, *, ?, :, \", <, >, |).",
      },
      {
          "locationIllegal",
          "Una posizione non pu\u00f2 contenere i seguenti caratteri non validi: (\\, *, ?, :, \", <, >, |).",
      },
      {
          "locationDoesNotExist",
          "La posizione non esiste. Immettere o selezionare una posizione valida.",
      },
      {
          "cannotOverrideName",
          "Un oggetto con il nome specificato esiste gi\u00e0 e non pu\u00f2 essere sovrascritto. Scegliere un nome diverso.",
      },
      {
          "cannotOverrideOlapName",
          "Un oggetto di sola lettura OLAP denominato {0} esiste gi\u00e0 e non pu\u00f2 essere sovrascritto. Specificare un altro nome.",
      },
      {
          "circularReference",
          "Impossibile salvare il calcolo con il nome {0}. Questo nome \u00e8 attualmente utilizzato nel calcolo stesso.",
      },
      {
          "noMeasuresAvailable",
          "Impossibile creare o modificare il calcolo perch\u00e9 la query non contiene misure numeriche. Modificare la query in modo che contenga misure numeriche.",
      },
      { "ErrorDialog", "Finestra di dialogo errore" },
      { "errorTitleText", "Si \u00e8 verificato un errore dell'applicazione." },
      { "exceptionChain", "Catena eccezioni" }, { "stackTrace", "Stack trace" },
      { "ErrorDialogPreview", "La catena eccezioni verr\u00e0 visualizzata in questa sezione." },

      // query builder
      { "rootDisplayName", "Catalogo BI Beans" },
      { "folderInfo", "Fare clic sulla cartella nella quale salvare la vista" },
      // view options message
      { "confirmation", "Conferma" },
      { "saveConfirmFormat", "Si \u00e8 certi di voler salvare le modifiche apportate a ''{0}''? " },
      { "saveOverwriteFormat", "''{0}'' esiste gi\u00e0. Sostituirlo? " }, { ":", ":" },
      { "null", "<nullo>" },
      //PageItems
      { "PageItems", "Elementi pagina" },
      {
          "InvalidPageItemsSelected",
          "La combinazione di elementi di pagina selezionata non esiste. Verr\u00e0 visualizzata la combinazione pi\u00f9 simile."
      },
      {
          "InvalidMove",
          "Operazione di spostamento non consentita. L'operazione richiesta non \u00e8 stata eseguita a causa delle limitazioni dell'origine dati."
      },
      {
          "InvalidSwap",
          "Operazione di swapping non consentita. L'operazione richiesta non \u00e8 stata eseguita a causa delle limitazioni dell'origine dati."
      },
      // toolbar tools
      { "tools", "Strumenti" },
      { "none", "Nessuno" },
      { "hideTools", "Nascondi strumenti" },
      { "showTools", "Mostra strumenti" },
      { "viewType", "Vista" },
      { "viewTypeAdvanced", "Altro..." },
      { "crosstab", "Campi incrociati" }, { "table", "Tabella" },
      { "graph", "Grafico" }, { "graphTypeDesc", "Tipo di grafico" },
      { "graphSubtypeDesc", "Sottotipo di grafico" },
      { "rotate", "Layout" },
      { "rotateAdvanced", "Altro..." },
      { "move", "Sposta" }, { "swap", "Scambia" },
      { "layoutActionDesc", "Sposta" }, { "layoutSourceDesc", "Origine" },
      { "layoutTargetDesc", "Destinazione" },
      { "graphTool", "Grafico" }, { "graphToolAdvanced", "Altro..." },
      { "graphToolType", "Tipo" },
      // numberformat
      { "format", "Formato" },
      { "Number (99)", "99" }, { "Currency ($99.99)", "$99.99" },
      { "Percent (99%)", "99%" }, { "ColorPicker", "Selettore colori" },
      { "ApplyFontColor", "Vai ad applicazione colore carattere" },
      { "ApplyBackgroundColor", "Vai ad applicazione colore dello sfondo" },
      { "fm_NoColorSelected", "Nessun colore selezionato" },
      { "NewConditionalFormat", "Crea formato condizionale" },
      { "stoplight", "Selettivo" },
      {
          "fm_stoplightTips",
          "L'intervallo accettabile \u00e8 compreso tra valori inaccettabili e valori richiesti.",
      }, { "fm_stoplightChoice", "Formato" },
      { "fm_SelectedCells", "Celle selezionate" },
      { "fm_EntireCrosstab", "Tutte le celle di dati" },
      { "fm_separator", "-----------------------" },
      { "fm_SelectedColumns", "Datapoint selezionati" },
      { "fm_EntireTable", "Tutti i datapoint" },
      { "fm_BadThreshold", "Inaccettabile" }, { "fm_WarningThreshold", "Accettabile" },
      { "fm_GoodThreshold", "Richiesto" }, { "fm_BadDesc", "Inaccettabile: rosso" },
      { "fm_WarningDesc", "Accettabile: giallo" }, { "fm_GoodDesc", "Richiesto: verde" }, 
   
      // Default Builder titles
      { "Page 2", "Pagina 2" }, { "Page 3", "Pagina 3" }, { "Page 4", "Pagina 4" },
      { "Folder", "Cartella" }, { "Presentation", "Presentazione" },
      { "Crosstab_Title", "Nome" }, { "Graph_Title", "Nome e tipo di grafico" },
      { "Crosstab_Description", "Specificare un nome per i nuovi campi incrociati" },
      {
          "Graph_Description",
          "Specificare un nome per il nuovo grafico e selezionare un tipo di grafico"
      },
      { "QueryCustomizerContext Error",
          "Impossibile creare QueryCustomizerContext." },
      { "DataviewCustomizerContext Error",
          "Impossibile creare DataviewPageContext." },
      {
          "UnSupport Type Error",
          "Tipo di vista dei dati non supportato. PresentationBuilder supporta solo ThinGraph e ThinCrosstab."
      },
      { "DefaultPresentationBuilderTitle", "Modifica: {0}" },
      { "DefaultPresentationBuilderNullTitle", "Modifica presentazione" },
      { "VIEW_OPTION_FOLDER", "Cartella" },
      { "VIEW_OPTION_FOLDERDESC", "Seleziona cartella" },
      { "VIEW_OPTION_SAVE_IN", "Salva in" },
      { "ERR_VIEWOPTION_NULL_STRING", "Immettere un nome" },
      { "ERR_VIEWOPTION_INVALIDNAME", "Il nome non \u00e8 valido" },
      {
          "ERR_VIEWOPTION_FOLDER_NOTEXIST",
          "La posizione non esiste. Immettere o selezionare una posizione valida.",
      },
      // Phrases for OLAP dimensions (in order of presentation)
      { "r_above", "Sopra {0}" }, { "r_below", "Sotto {0}" },
      { "r_right", "A destra di {0}" }, { "r_left", "A sinistra di {0}" },
      { "r_with", "Con {0}" }, { "r_above_d", "Sopra {0} ({1},...)" },
      { "r_below_d", "Sotto {0} ({1},...)" },
      { "r_right_d", "A destra di {0} ({1},...)" },
      { "r_left_d", "A sinistra di {0} ({1},...)" },
      { "r_with_d", "Con {0} ({1},...)" }, { "r_dim", "{0}" },
      { "r_dim_d", "{0} ({1},...)" },
      // Edge names
      { "colEdge", "Colonne" }, { "rowEdge", "Righe" }, { "pageEdge", "Elementi pagina" },
      { "hiddenEdge", "Nascosto" }, { "seriesEdge", "Serie" }, { "groupsEdge", "Gruppi" },
      // Phrases for tooltips (in order of presentation)
      { "with_colEdge", "Con le colonne" }, { "to_colEdge", "Alle colonne" },
      { "with_rowEdge", "Con le righe" }, { "to_rowEdge", "Alle righe" },
      { "with_pageEdge", "Con gli elementi della pagina" },
      { "to_pageEdge", "Agli elementi della pagina" },
      { "with_hiddenEdge", "Con nascosto" }, { "to_hiddenEdge", "A nascosto" },
      { "with_seriesEdge", "Con le serie" }, { "to_seriesEdge", "Alle serie" },
      { "with_groupsEdge", "Con i gruppi" }, { "to_groupsEdge", "Ai gruppi" },
      { "gc_showPageItems", "Mostra elementi della pagina" },
      { "ct_showPageItems", "Mostra elementi della pagina" },
      // sample Descriptions
      { "toolLayout", "{MOVE}{PRODUCT}{TO ROWS}" },
      {
          "TIP_AREA_VERT_ABS",
          "Ogni area \u00e8 una serie. Un gruppo \u00e8 un insieme di punti allineati in senso verticale, uno per ogni serie."
      },
      {
          "TIP_AREA_VERT_ABS_SPLIT2Y",
          "Ogni area \u00e8 una serie. Un gruppo \u00e8 un insieme di punti allineati in senso verticale, uno per ogni serie."
      },
      {
          "TIP_AREA_VERT_PERCENT",
          "Ogni area \u00e8 una serie. Un gruppo \u00e8 un insieme di punti allineati in senso verticale, uno per ogni serie."
      },
      {
          "TIP_AREA_VERT_STACK",
          "Ogni area \u00e8 una serie. Un gruppo \u00e8 un insieme di punti allineati in senso verticale, uno per ogni serie."
      },
      {
          "TIP_AREA_VERT_STACK_SPLIT2Y",
          "Ogni area \u00e8 una serie. Un gruppo \u00e8 un insieme di punti allineati in senso verticale, uno per ogni serie."
      },
      {
          "TIP_BAR_VERT_CLUST",
          "Le barre dello stesso colore formano una serie. Un cluster di barre, una per ogni colore, forma un gruppo."
      },
      {
          "TIP_BAR_VERT_CLUST2Y",
          "Le barre dello stesso colore formano una serie. Un cluster di barre, una per ogni colore, forma un gruppo."
      },
      {
          "TIP_BAR_VERT_CLUST_SPLIT2Y",
          "Le barre dello stesso colore formano una serie. Un cluster di barre, una per ogni colore, forma un gruppo."
      },
      {
          "TIP_BAR_VERT_PERCENT",
          "Le barre dello stesso colore formano una serie. Una pila di barre, una per ogni colore, forma un gruppo."
      },
      {
          "TIP_BAR_VERT_STACK",
          "Le barre dello stesso colore formano una serie. Una pila di barre, una per ogni colore, forma un gruppo."
      },
      {
          "TIP_BAR_VERT_STACK2Y",
          "Le barre dello stesso colore formano una serie. Una pila di barre, una per ogni colore, forma un gruppo."
      },
      {
          "TIP_BAR_VERT_STACK_SPLIT2Y",
          "Le barre dello stesso colore formano una serie. Una pila di barre, una per ogni colore, forma un gruppo."
      },
      {
          "TIP_LINE_VERT_ABS",
          "Ogni linea \u00e8 una serie. Un gruppo \u00e8 un insieme di punti allineati in senso verticale, uno per ogni serie."
      },
      {
          "TIP_LINE_VERT_ABS_2Y",
          "Ogni linea \u00e8 una serie. Un gruppo \u00e8 un insieme di punti allineati in senso verticale, uno per ogni serie."
      },
      {
          "TIP_LINE_VERT_ABS_SPLIT2Y",
          "Ogni linea \u00e8 una serie. Un gruppo \u00e8 un insieme di punti allineati in senso verticale, uno per ogni serie."
      },
      {
          "TIP_LINE_VERT_PERCENT",
          "Ogni linea \u00e8 una serie. Un gruppo \u00e8 un insieme di punti allineati in senso verticale, uno per ogni serie."
      },
      {
          "TIP_LINE_VERT_STACK",
          "Ogni linea \u00e8 una serie. Un gruppo \u00e8 un insieme di punti allineati in senso verticale, uno per ogni serie."
      },
      {
          "TIP_LINE_VERT_STACK_2Y",
          "Ogni linea \u00e8 una serie. Un gruppo \u00e8 un insieme di punti allineati in senso verticale, uno per ogni serie."
      },
      {
          "TIP_LINE_VERT_STACK_SPLIT2Y",
          "Ogni linea \u00e8 una serie. Un gruppo \u00e8 un insieme di punti allineati in senso verticale, uno per ogni serie."
      },

      {
          "TIP_AREA_HORIZ_ABS",
          "Ogni area \u00e8 una serie. Un gruppo \u00e8 un insieme di punti allineati in senso orizzontale, uno per ogni serie."
      },
      {
          "TIP_AREA_HORIZ_ABS_SPLIT2Y",
          "Ogni area \u00e8 una serie. Un gruppo \u00e8 un insieme di punti allineati in senso orizzontale, uno per ogni serie."
      },
      {
          "TIP_AREA_HORIZ_PERCENT",
          "Ogni area \u00e8 una serie. Un gruppo \u00e8 un insieme di punti allineati in senso orizzontale, uno per ogni serie."
      },
      {
          "TIP_AREA_HORIZ_STACK",
          "Ogni area \u00e8 una serie. Un gruppo \u00e8 un insieme di punti allineati in senso orizzontale, uno per ogni serie."
      },
      {
          "TIP_AREA_HORIZ_STACK_SPLIT2Y",
          "Ogni area \u00e8 una serie. Un gruppo \u00e8 un insieme di punti allineati in senso orizzontale, uno per ogni serie."
      },
      {
          "TIP_BAR_HORIZ_CLUST",
          "Le barre dello stesso colore formano una serie. Un cluster di barre, una per ogni colore, forma un gruppo."
      },
      {
          "TIP_BAR_HORIZ_CLUST_2Y",
          "Le barre dello stesso colore formano una serie. Un cluster di barre, una per ogni colore, forma un gruppo."
      },
      {
          "TIP_BAR_HORIZ_CLUST_SPLIT2Y",
          "Le barre dello stesso colore formano una serie. Un cluster di barre, una per ogni colore, forma un gruppo."
      },
      {
          "TIP_BAR_HORIZ_PERCENT",
          "Le barre dello stesso colore formano una serie. Una pila di barre, una per ogni colore, forma un gruppo."
      },
      {
          "TIP_BAR_HORIZ_STACK",
          "Le barre dello stesso colore formano una serie. Una pila di barre, una per ogni colore, forma un gruppo."
      },
      {
          "TIP_BAR_HORIZ_STACK_2Y",
          "Le barre dello stesso colore formano una serie. Una pila di barre, una per ogni colore, forma un gruppo."
      },
      {
          "TIP_BAR_HORIZ_STACK_SPLIT2Y",
          "Le barre dello stesso colore formano una serie. Una pila di barre, una per ogni colore, forma un gruppo."
      },
      {
          "TIP_LINE_HORIZ_ABS",
          "Ogni linea \u00e8 una serie. Un gruppo \u00e8 un insieme di punti allineati in senso orizzontale, uno per ogni serie."
      },
      {
          "TIP_LINE_HORIZ_ABS_2Y",
          "Ogni linea \u00e8 una serie. Un gruppo \u00e8 un insieme di punti allineati in senso orizzontale, uno per ogni serie."
      },
      {
          "TIP_LINE_HORIZ_ABS_SPLIT2Y",
          "Ogni linea \u00e8 una serie. Un gruppo \u00e8 un insieme di punti allineati in senso orizzontale, uno per ogni serie."
      },
      {
          "TIP_LINE_HORIZ_PERCENT",
          "Ogni linea \u00e8 una serie. Un gruppo \u00e8 un insieme di punti allineati in senso orizzontale, uno per ogni serie."
      },
      {
          "TIP_LINE_HORIZ_STACK",
          "Ogni linea \u00e8 una serie. Un gruppo \u00e8 un insieme di punti allineati in senso orizzontale, uno per ogni serie."
      },
      {
          "TIP_LINE_HORIZ_STACK_2Y",
          "Ogni linea \u00e8 una serie. Un gruppo \u00e8 un insieme di punti allineati in senso orizzontale, uno per ogni serie."
      },
      {
          "TIP_LINE_HORIZ_STACK_SPLIT2Y",
          "Ogni linea \u00e8 una serie. Un gruppo \u00e8 un insieme di punti allineati in senso orizzontale, uno per ogni serie."
      },

      { "TIP_PIE", "Ogni porzione \u00e8 una serie. La torta \u00e8 un gruppo." },
      {
          "TIP_PIE_MULTI",
          "Le porzioni dello stesso colore formano una serie. Ogni torta \u00e8 un gruppo."
      },
      {
          "TIP_PIE_BAR",
          "Ogni porzione \u00e8 una serie e la pila di barre mostra il dettaglio di una serie. Ogni barra della pila \u00e8 un gruppo. "
      },

      { "TIP_RING", "Ogni porzione \u00e8 una serie. L'anello \u00e8 un gruppo." },
      {
          "TIP_RING_MULTI",
          "Le porzioni dello stesso colore formano una serie. Ogni anello \u00e8 un gruppo."
      },
      {
          "TIP_RING_BAR",
          "Ogni porzione \u00e8 una serie e la pila di barre mostra il dettaglio di una serie. Ogni barra della pila \u00e8 un gruppo."
      },

      { "TIP_POLAR", "I punti dello stesso colore formano una serie." },

      {
          "TIP_RADAR_LINE",
          "Ogni linea \u00e8 una serie. Un gruppo \u00e8 un insieme di punti allineati su un raggio, uno per ogni serie."
      },

      {
          "TIP_SCATTER",
          "I punti dello stesso colore formano una serie."
      },
      {
          "TIP_SCATTER_2Y",
          "I punti dello stesso colore formano una serie. "
      },
      {
          "TIP_BUBBLE",
          "Le bolle dello stesso colore formano una serie. "
      },
      {
          "TIP_BUBBLE_2Y",
          "Le bolle dello stesso colore formano una serie. "
      },
      {
          "TIP_STOCK_HILO_CLOSE",
          "I borsistici appartengono a una serie. Il tempo appartiene ai gruppi. Specificare le misure per i valori massimo, minimo e di chiusura."
      },
      {
          "TIP_STOCK_HILO_CLOSE_VOLUME",
          "I borsistici appartengono a una serie. Il tempo appartiene ai gruppi. Specificare le misure per i valori massimo, minimo e di chiusura, nonch\u00e9 il volume degli scambi."
      },
      {
          "TIP_STOCK_OPEN_HILO_CLOSE",
          "I borsistici appartengono a una serie. Il tempo appartiene ai gruppi. Specificare le misure per i valori di apertura, massimo, minimo e di chiusura."
      },
      {
          "TIP_STOCK_OPEN_HILO_CLOSE_VOLUME",
          "I borsistici appartengono a una serie. Il tempo appartiene ai gruppi. Specificare le misure per i valori di apertura, massimo, minimo e di chiusura, nonch\u00e9 il volume degli scambi."
      },
      {
          "TIP_STOCK_VOLUME",
          "I borsistici appartengono a una serie. Il tempo appartiene ai gruppi. Specificare le misure per i valori di apertura, massimo, minimo e di chiusura, nonch\u00e9 il volume degli scambi."
      },
      {
          "TIP_STOCK_CANDLE",
          "I borsistici appartengono a una serie. Il tempo appartiene ai gruppi. Specificare le misure per i valori massimo e minimo."
      },
      {
          "TIP_STOCK_CANDLE_VOLUME",
          "I borsistici appartengono a una serie. Il tempo appartiene ai gruppi. Specificare le misure per i valori massimo e minimo, nonch\u00e9 il volume degli scambi."
      },
      {
          "TIP_STOCK_OHLC_CANDLE",
          "I borsistici appartengono a una serie. Il tempo appartiene ai gruppi. Specificare le misure per i valori di apertura, massimo, minimo e di chiusura."
      },

      {
          "TIP_STOCK_OHLC_CANDLE_VOLUME",
          "I borsistici appartengono a una serie. Il tempo appartiene ai gruppi. Specificare le misure per i valori di apertura, massimo, minimo e di chiusura, nonch\u00e9 il volume degli scambi."
      },

      {
          "TIP_THREED_BAR",
          "Le barre dello stesso colore formano una serie. Una riga di barre, una per ogni colore, forma un gruppo."
      },
      {
          "TIP_THREED_CUBE",
          "I cubi dello stesso colore formano una serie. Una riga di cubi, uno per ogni colore, forma un gruppo."
      },
      {
          "TIP_THREED_AREA_SERIES",
          "Ogni area forma una serie. I valori allineati di ogni colore formano un gruppo."
      },

      {
          "TIP_THREED_RIBBON_SERIES",
          "Ogni striscia forma una serie. I valori allineati di ogni colore formano un gruppo."
      },
      {
          "TIP_THREED_SURFACE",
          "I valori allineati con le etichette lungo l'asse sinistro formano le serie. I valori allineati con le etichette lungo il bordo destro formano i gruppi."
      },
      {
          "TIP_COMBO",
          "Aree, linee o barre dello stesso colore formano una serie. Un gruppo \u00e8 un insieme di punti allineati in senso verticale, uno per ogni serie."
      },
      {
          "TIP_PARETO",
          "Tutte le barre formano una serie. Ogni barra \u00e8 in gruppo diverso."
      },

      { "r_angle", "Angolo" }, { "r_distance", "Distanza" },
      { "r_xaxis", "Asse X" }, { "r_yaxis", "Asse Y" },
      { "r_size", "Dimensione" }, { "r_labels", "Etichette" },
      { "r_open", "Apri" }, { "r_close", "Chiudi" }, { "r_high", "Alta" },
      { "r_low", "Basso" }, { "r_volume", "Volume" },
      // Sort
      {
          "sortOrder",
          "Ordinamento {REGION} basato su {PROFIT} per {2001} ordine {ASCENDING}"
      }, {
          "sortOrderNoQDR",
          "Ordinamento {REGION} basato su {PROFIT} ordine {ASCENDING}"
      }, { "sort", "Ordina" },
      { "sortAdvanced", "Altro..." },
      { "order", "Ordine" }, { "sampleDim", "Dimension1" },
      { "sortDimension", "Ordina per dimensione" }, { "sortType", "Ordina per tipo" },
      { "sortQualifier", "Ordina per qualificatore" }, { "sortDirection", "Ordina per direzione" },
      { "dateTime", "Data/ora" }, { "hierarchy", "Gerarchia" },
      { "ascending", "Crescente" }, { "descending", "Decrescente" },
      { "AtoZ", "Dalla A alla Z" }, { "ZtoA", "Dalla Z alla A" },
      { "timeAsc", "Dal meno recente al pi\u00f9 recente" },
      { "timeDesc", "Dal pi\u00f9 recente al meno recente" },
      // Favorites
      { "favorites", "Preferiti" },
      { "favoritesDimension", "Dimensione" },
      { "favoritesFavorite", "Preferito" },
      { "favoritesAdvanced", "Altro..." },
      { "favoritesAction", "Azione" },
      { "favoritesSelect", "Sostituisci con" },
      { "favoritesAdd", "Aggiungi" },
      { "favoritesKeep", "Conserva" },
      { "favoritesRemove", "Rimuovi" },
      {
          "favoritesHierarchyInvalid",
          "Impossibile aggiungere, conservare o rimuovere preferiti con una gerarchia diversa dalla gerarchia della selezione corrente."
      },
      { "noFavorites", "Nessun preferito per {0}" },
      // Saved Selections
      { "savedSelections", "Selezioni salvate" },
      { "savedSelectionsDimension", "Dimensione" },
      { "savedSelectionsSavedSelection", "Selezione salvata" },
      { "savedSelectionsAdvanced", "Altro..." },
      { "savedSelectionsAction", "Azione" },
      { "savedSelectionsSelect", "Sostituisci con" },
      { "savedSelectionsAdd", "Aggiungi" },
      { "savedSelectionsKeep", "Conserva" },
      { "savedSelectionsRemove", "Rimuovi" },
      {
          "savedSelectionsHierarchyInvalid",
          "Impossibile aggiungere, conservare o rimuovere selezioni salvate con una gerarchia diversa dalla gerarchia della selezione corrente."
      },
      { "noSavedSelections", "Nessuna selezione salvata per {0}" },

      // export
      { "export", "Esporta" },
      { "exportOptions", "Opzioni di esportazione" },
      {
          "exportIntro", "Selezionare le opzioni riportate di seguito e fare clic su Applica per esportare." },
      { "optionsPageItems", "Elementi pagina" }, { "exportGeneral", "Generale" },
      {
          "exportGeneralDesc",
          "Specificare la modalit\u00e0 di esportazione dei dati." },
      { "exportFileFormat", "Formato file" },
      { "excelHTMLFormat", "Microsoft Excel HTML (*.htm)" },
      { "tabFormat", "Testo con tabulazioni (*.txt)" },
      { "csvFormat", "Valori separati da virgole (*.csv)" },

      { "exportSheets", "Fogli" }, { "multiSheet", "Foglio separato per ogni combinazione" },
      { "singleSheet", "Foglio unico con tutte le combinazioni" },
      { "exportRowBanding", "Esporta suddivisione in bande delle righe" },
      {
          "exportPageItemsDesc31",
          "Selezionare le combinazioni di elementi della pagina da esportare per {0}.",
      },
      {
          "printPageItemsDesc31",
          "Selezionare le combinazioni di elementi della pagina da stampare per {0}.",
      },
      {
          "prtExp_currentPage31",
          "Selezioni correnti per elementi della pagina.",
      },
      {
          "prtExp_selectedPages31",
          "Combinazioni di elementi della pagina specificati.",
      },

      {
          "exportPageItemsDesc",
          "Selezionare combinazioni di elementi della pagina da includere nell'esportazione.",
      },
      {
          "printPageItemsDesc",
          "Selezionare le combinazioni di elementi della pagina da stampare.",
      },
      { "prtExp_currentPage", "Selezioni correnti per {0}" },
      {
          "prtExp_selectedPages",
          "Tutte le combinazioni dei membri selezionati per {0}",
      },
      {
          "prtExp_allPages31",
          "Tutte le {0} combinazioni di elementi della pagina.",
      },
      { "prtExp_allPages", "Tutte le {0} combinazioni di {1}" }, { "comma", ", " },
      { "and", " e " }, { "print", "Stampa" },
      { "printOptions", "Opzioni di stampa" },
      {
          "printIntro",
          "Selezionare le opzioni su questa pagina e fare clic su Applica per visualizzare una versione stampabile di questa vista. Utilizzare la funzione di stampa del browser per stampare la pagina.",
      },
      { "printPaper", "Carta" },
      {
          "orientationTip",
          "Queste impostazioni verranno usate per formattare la pagina da stampare. Per ottenere risultati ottimali, accertarsi che corrispondano alle impostazioni della stampante.",
      },
      { "paperSize", "Dimensioni foglio" },
      { "paperSize0", "Lettera ({0}mm x {1}mm)" },
      { "paperSize1", "Legale ({0}mm x {1}mm)" },
      { "paperSize2", "A4 ({0}mm x {1}mm)" },
      { "orientation", "Orientamento" }, { "portrait", "Verticale" },
      { "landscape", "Orizzontale" }, { "printGeneral", "Generale" },
      { "rows", "Numero di righe per pagina" },
      { "columns", "Numero di colonne per pagina" },
      {
          "ROTATE_INVALID_LAYER_PARAM",
          "L'operazione di rotazione ha ricevuto un parametro di layer di destinazione non valido. Si assume il valore predefinito di layer 0.",
      },
      {
          "TITLE_TEXT_NULL",
          "Impostazione del testo del titolo non riuscita. Il testo del titolo non pu\u00f2 essere nullo.",
      }, { "noData", "Nessun dato disponibile" },
      {
          "DEFAULT_CROSSTAB_SUMMARY_FORMAT",
          "Campi incrociati con {0} sull''asse colonna e {1} sull''asse riga",
      }, {
          "DEFAULT_TABLE_SUMMARY_FORMAT",
          "Tabella con le seguenti colonne: {0}"
      }, { "noDataOnEdge", "nessun dato" },
      // Navigation
      { "DrillToDetail", "Espansione dei dettagli" },
      { "DrillExpand", "Espandi" }, { "DrillCollapse", "Comprimi" },
      { "DrillOptionsTitle", "Espandi/Comprimi" },
      {
          "DrillOptionsIntro",
          "Specificare un tipo e una posizione di gerarchizzazione, quindi selezionare Applica",
      },
      { "DrillOptionsFrom", "Da" }, { "DrillOptionsTo", "A" },
      { "DrillOptionsType", "Tipo" }, { "DrillOptionsHierarchy", "Gerarchia" },
      { "DrillOptionsLocation", "Posizione" },
      { "DrillOptionsToLink", "Espandi collegamento" },
      { "DrillOptionsToRelated", "Elemento correlato" },
      { "DrillOptionsToHierarchy", "Compressione/espansione" },
      { "AllHierarchies", "Tutte le gerarchie" },
      { "DrillItemCollapse", "Comprimi" },
      { "DrillToRelated", "Espandi correlati" },
      { "DrillToLink", "Espandi collegamento" },

      { "Up", "In alto" }, { "Down", "In basso" }, { "Right", "A destra" },
      { "Left", "A sinistra" }, { "Navigate Up", "Scorri in alto" },
      { "Navigate Up Disabled", "Scorri in alto disabilitato" },
      { "Navigate Down", "Scorri in basso" },
      { "Navigate Down Disabled", "Scorri in basso disabilitato" },
      { "Navigate Right", "Scorri a destra" },
      { "Navigate Right Disabled", "Scorri a destra disabilitato" },
      { "Navigate Left", "Scorri a sinistra" },
      { "Navigate Left Disabled", "Scorri a sinistra disabilitato" },
      { "ColumnNavOptions", "Opzioni di navigazione colonne" },
      { "RowNavOptions", "Opzioni di navigazione righe" },
      { "NAVBAR_ROWCOL_STATUS_FORMAT", "Righe {0}-{1} di {2}, colonne {3}-{4} di {5}" },
      { "NAVBAR_ROW_STATUS_FORMAT", "Righe {0}-{1} di {2}" },
      { "NAVBAR_COL_STATUS_FORMAT", "Colonne {0}-{1} di {2}" },
      { "NAVBAR_ROWCOL_INCFETCH_STATUS_FORMAT", "Righe {0}-{1}, colonne {2}-{3}" },
      { "NAVBAR_ROWCOL_INCFETCHROWS_STATUS_FORMAT", "Righe {0}-{1}, colonne {2}-{3} di {4}" },
      { "NAVBAR_ROWCOL_INCFETCHCOLS_STATUS_FORMAT", "Righe {0}-{1} di {2}, colonne {3}-{4}" },
      { "NAVBAR_ROW_INCFETCH_STATUS_FORMAT", "Righe {0}-{1}" },
      { "NAVBAR_COL_INCFETCH_STATUS_FORMAT", "Colonne {0}-{1}" },
      { "NAVBAR_ROWS_FORMAT", "{0} righe" },
      { "NAVBAR_1ROW", "1 riga" },
      { "NAVBAR_COLUMNS_FORMAT", "{0} colonne" },
      { "NAVBAR_1COL", "1 colonna" },
      { "NAVBAR_LEVEL_LAST", "{0} \u00e8 l''ultimo/a {1}" },
      { "NAVBAR_LEVEL_FIRST", "{0} \u00e8 il primo/la prima {1}" },
      { "NAVBAR_LEVEL_LAST_GENERIC", "\u00c8 stato/a visualizzato/a l''ultimo/a {0}" },
      { "NAVBAR_LEVEL_FIRST_GENERIC", "\u00c8 stato/a visualizzato/a il primo/la prima {0}" },
      { "NAVBAR_ROW_FIRST", "\u00c8 visualizzata la prima riga" },
      { "NAVBAR_ROW_LAST", "\u00c8 visualizzata l'ultima riga" },
      { "NAVBAR_COLUMN_FIRST", "\u00c8 visualizzata la prima colonna" },
      { "NAVBAR_COLUMN_LAST", "\u00c8 visualizzata l'ultima colonna" },
      { "NAVBAR_LEVEL_ONLY", "{0} \u00e8 l''unico/a {1}" },
      { "more", "Altro..." }, { "separator", "--------------------" },
      { "findMemberTitle", "Cerca e seleziona lista di valori" },
      { "select", "Sele&ziona" }, { "cancel", "Annu&lla" },
      { "member", "Membro" }, { "findFormat", "Cerca e seleziona: {0}" },
      {
          "findIntroText",
          "Per trovare l'elemento, immettere una parola nel campo di testo e fare clic sul pulsante \'Vai\'. Per visualizzare una lista di tutti gli elementi, cancellare il testo nella casella di ricerca e fare clic sul pulsante \'Vai\'.",
      }, { "results", "Risultati" },
      {
          "findMemberTableDesc",
          "In questa tabella viene visualizzata una lista di membri della dimensione che soddisfano i criteri di ricerca." },
      { "queryBuilder", "Query Builder" }, { "editQuery", "Modifica query" },
      { "finish", "Fine" }, { "qbCancel", "Annulla" }, { "qbOK", "OK" },
      { "selectItems", "Inizia con" }, { "root", "Radice" },
      {
          "selectItemsDescription",
          "Selezionare gli elementi con cui si desidera iniziare spostandoli dalla lista Elementi disponibili alla lista Elementi selezionati. In seguito, sar\u00e0 possibile definire meglio queste selezioni." },
      { "available", "Disponibili" }, { "selected", "Selezionati" },
      { "availableItems", "Elementi disponibili" }, { "selectedItems", "Elementi selezionati" },
      { "add", "Aggiungi" }, { "addAll", "Aggiungi tutto" },
      { "remove", "Rimuovi" }, { "removeAll", "Rimuovi tutto" },
      { "noItemsAvailable", "Nessun elemento trovato." },
      {
          "noItemsSelected",
          "Nessun elemento selezionato. Selezionare gli elementi dalla lista Elementi disponibili e aggiungerli alla lista Elementi selezionati per includerli nella query." },
      { "item", "Elemento" }, { "find", "Trova" },
      { "showSelectItemsSearch", "Mostra ricerca" },
      { "hideSelectItemsSearch", "Nascondi ricerca" }, { "searchFull", "Cerca intera dimensione" },
      { "searchFocused", "Cerca elementi attivi" }, { "searchDimension", "Cerca dimensione" },
      { "searchText", "Cerca testo" },
      { "previousNFormat", "{0}/{1}: precedenti {2}-{3} di {4}" },
      { "nextNFormat", "{0}/{1}: successivi {2}-{3} di {4}" },
      { "previousDisabled", "Precedente" }, { "nextDisabled", "Successivo" },
      { "children", "Figli" }, { "path", "Percorso" },
      { "autoUpdateDimensions", "Aggiungi/rimuovi automaticamente le dimensioni" },
      { "returnToHierarchy", "Visualizza gerarchia" },
      // Saved Selections
      { "savedSelections", "Selezioni salvate" }, {
          "refineindTooltip",
          "Indicatore di selezione ridefinita" },
      {
          "refineindLegend",
          "Indica che gli elementi selezionati sono stati ridefiniti" },
      { "incompatibleTooltip", "Indicatore di incompatibilit\u00e0" },
      {
          "incompatibleLegend", "Indica incompatibilit\u00e0 con gli elementi selezionati" },
      { "viewInHierarchy", "Visualizza in gerarchia" },
      { "tableSelectionSummary", "Seleziona" }, { "layout", "Layout" },
      {
          "layoutCrosstabDescription",
          "Specificare la posizione in cui devono comparire gli elementi all'interno dei campi incrociati utilizzando lo strumento di layout o facendo clic sulle frecce nell'esempio di layout.",
      },
      { "columnPivot", "Sposta {0} alla colonna" },
      { "rowPivot", "Sposta {0} alla riga" },
      { "pagePivot", "Sposta {0} agli elementi della pagina" },
      { "upPivot", "Sposta {0} sopra {1}" }, { "downPivot", "Sposta {0} sotto {1}" },
      { "leftPivot", "Sposta {0} a sinistra di {1}" },
      { "rightPivot", "Sposta {0} a destra di {1}" },
      { "upSeries", "Sposta {0} alla serie" }, { "downSeries", "Sposta {0} alla serie" },
      { "upGroups", "Sposta {0} ai gruppi" },
      { "downGroups", "Sposta {0} ai gruppi" },
      { "hidePivot", "Nascondi {0}" },
      { "hiddenEdge", "Elementi nascosti" },
      {
          "hiddenTip",
          "Nei campi incrociati non compaiono elementi nascosti, che per\u00f2 influenzano i dati visualizzati.",
      },
      {
          "gc_hiddenTip",
          "Nel grafico non compaiono elementi nascosti, che per\u00f2 influenzano i dati visualizzati.",
      },
      {
          "tb_hiddenTip",
          "Nella tabella non compaiono elementi nascosti, che per\u00f2 influenzano i dati visualizzati.",
      }, { "noItemsInHidden", "(Nessun elemento nascosto)." },
      { "noItemsInPage", "(Nessun elemento nella pagina)." },
      { "noItemsInColumn", "(Nessun elemento nella colonna)." },
      { "noItemsInRow", "(Nessun elemento nella riga)." },
      { "noItemsInSeries", "(Nessun elemento nella serie)." },
      { "noItemsInGroup", "(Nessun elemento nei gruppi)." },

      { "refineSelections", "Ridefinisci le selezioni" },
      {
          "refineSelectionsDescription",
          "Per ridefinire le selezioni degli elementi per la query, creare o aggiornare i passi per ogni dimensione. Tutti i passi selezionati verranno completati nell'ordine mostrato per determinare gli elementi che saranno inclusi nei risultati della query.",
      },
      {
          "editStepsIntro",
          "Creare e aggiornare i passi per scegliere i membri della dimensione \'\'{0}\'\'." },
      { "createStep", "Crea passo" }, { "createStepTooltip", "Crea passo: {0}" },
      { "preview", "Anteprima" }, { "previewTitle", "Anteprima di ''{0}''" },
      { "previewProcess", "{0}: {1}" }, { "previewName", "Membri" },
      {
          "previewCaption",
          "I passi specificati provocano la selezione dei seguenti membri della dimensione." },
      { "previewNoMembers", "Nessun membro della dimensione selezionato." },
      { "previewNATitle", "Anteprima non disponibile." },
      {
          "previewNADesc",
          "Impossibile visualizzare un\'\'anteprima dei membri selezionati di ''{0}''. La dimensione ''{0}'' dipende da una o pi\u00f9 dimensioni diverse.",
      }, { "previewTooltip", "Anteprima: {0}" },
      { "addSavedSelection", "Aggiungi selezione salvata" },
      { "addSavedSelectionTooltip", "Aggiungi selezione salvata: {0}" },
      { "include", "Includi" }, { "step", "Passo" }, { "edit", "Modifica" },
      { "moveUp", "Sposta in alto" }, { "moveDown", "Sposta in basso" },
      { "checkSteps", "Seleziona i passi da includere nella query" },
      { "selectMeasures", "Seleziona {0}" }, { "hiddenTitleFormat", "{0} ({1})" },
      { "hidden", "nascosto" },
      {
          "hiddenDimensionTip",
          "Nella query non compaiono elementi nascosti, che per\u00f2 influenzano i dati visualizzati. Questi dati sono visualizzati per un unico membro della dimensione nascosta. Se \u00e8 selezionato pi\u00f9 di un elemento, vengono mostrati i dati relativi solo al primo elemento.",
      },
      {
          "unrelatedDimensionsErrorDescription", "Impossibile creare una query con le selezioni correnti." },
      {
          "unrelatedDimensionError1",
          "Nessuna {0} nella lista Selezionati \u00e8 dimensionata in base a quanto segue:" },
      {
          "unrelatedDimensionError2", "La dimensione elencata verr\u00e0 rimossa automaticamente." },
      {
          "unrelatedDimensionsError2",
          "Le dimensioni elencate verranno rimosse automaticamente." },
      {
          "noJoinPathError",
          "Dimensionalit\u00e0 incompatibile per {0} selezionati/e nella query. Aggiungere o rimuovere {0} prima di continuare.",
      }, {
          "incompatibleDimensionality", "Dimensionalit\u00e0 incompatibile per {0} selezionati/e." },
      {
          "emptySelectionsErrorDescription", "Impossibile creare una query con le selezioni correnti." },
      {
          "emptySelectionError1", "Non \u00e8 stata effettuata alcuna selezione per la seguente dimensione:" },
      {
          "emptySelectionsError1",
          "Non \u00e8 stata effettuata alcuna selezione per le seguenti dimensioni:" },
      {
          "emptySelectionError2",
          "Scegliere OK per accettare le selezioni predefinite per questa dimensione." },
      {
          "emptySelectionsError2",
          "Scegliere OK per accettare le selezioni predefinite per queste dimensioni." },
      {
          "emptySelectionsMeasureError",
          "La query non contiene {0}. Selezionare almeno una {1}." },
      { "disabledStepsError", "I seguenti passi sono stati disabilitati:" },
      { "disabledStepLinkText", "{0} - Passo {1}:" },
      { "disabledStepLinkLevel", "Livello non valido" },
      {
          "disabledStepLevelMessage",
          "Disabilitato: i livelli di questo passo non fanno parte della gerarchia attualmente selezionata.",
      }, { "disabledStepLinkDepDims", "Layout non valido" },
      {
          "disabledStepDepDimsMessage",
          "Disabilitato: questo passo dipende da una o pi\u00f9 dimensioni la cui posizione nel layout corrente invalida questo passo.",
      }, { "disabledStepLinkCalcHier", "Gerarchia non valida in {0}" },
      {
          "disabledStepCalcHierMessage",
          "Disabilitato: questo passo contiene un {0} che fa riferimento a un gerarchia attualmente non selezionata nella query.",
      },
      { "saveOptions", "Opzioni" }, { "saveSteps", "Salva passi" },
      { "saveMembers", "Salva membri" },
      { "createStepTitle", "Crea passo ''{0}'': tipo" },
      {
          "createStepDescription", "Selezionare il tipo di passo da creare." },
      {
          "createStepTip",
          "Scegliere il tipo di passo con un esempio il pi\u00f9 corrispondente possibile alla condizione che si desidera creare.",
      }, { "stepType", "Tipo di passo" },
      { "stepTypes", "Tipi di passi" },
      { "stepDescription", "Descrizione" },
      { "stepExamples", "Esempi" }, { "memberStepType", "Seleziona membri" },
      { "memberStepDesc", "Selezionare i membri disponibili da una gerarchia" },
      { "exceptionStepType", "Eccezione" }, { "measValDesc", "X >= valore" },
      { "twoMeasDesc", "X >= Y" }, { "twoMeasNumRangeDesc", "X compreso tra N di Y" },
      { "measValRangeDesc", "X compreso tra valori minimi e massimi" },
      { "topBottomStepType", "Primi/Ultimi" },
      { "topBottomDesc", "Primi o ultimi membri in base a {0}" },
      {
          "topBottomSumDesc",
          "Membri che compongono la percentuale N di primi/ultimi" },
      { "hierarchyStepType", "Gerarchia" },
      { "familyStepDesc", "Membri basati su relazioni di famiglia" },
      {
          "familyLevelStepDesc",
          "Membri basati su relazioni di livello" },
      { "allStepDesc", "Tutti i membri a un livello specificato" },
      { "matchStepType", "Testo corrispondente" },
      {
          "matchDesc", "Membri basati sul confronto con una stringa di testo" }, { "attributeStepType", "Attributo" },
      { "attributeDesc", "Membri basati su un attributo" },
      { "savedSelectionStepType", "Selezione salvata" },
      { "timeOrdinalStepType", "Ora/Numero ordinale" },
      {
          "rangeTimeDesc",
          "N periodi di tempo prima di una data specificata" },
      { "firstLastDesc", "Primi/ultimi N membri" },
      {
          "noSteps",
          "Fare clic su \'Crea passo\' per aggiungere i passi." },
      { "continue", "Continua" },
      {
          "editStepValidationErrors",
          "Il passo riportato di seguito presenta i seguenti errori:" },
      {
          "editStepFormatNew",
          "Crea passo ''{0}'': passo {1}" },
      { "editStepFormat", "Modifica ''{0}'': passo {1}" },
      { "editStepProcess", "{0}: {1}" },
      { "emptySavedSelection", "La selezione non contiene passi." },
      // edit step
      { "dateTip", "(esempio: {0})" }, { "back", "Indietro" },
      { "apply", "A&pplica" },
      {
          "actionIntro",
          "Specificare la modalit\u00e0 di gestione dei membri selezionati in questo passo.",
      }, { "action", "Azione" }, { "strStartWith", "Inizia con" },
      { "strAdd", "Aggiungi" }, { "strKeep", "Conserva" }, { "strRemove", "Rimuovi" },
      {
          "action1",
          "Aggiungi ai risultati della query i membri che soddisfano la condizione",
      },
      {
          "action2",
          "Conserva nei risultati della query i membri che soddisfano la condizione",
      },
      {
          "action3",
          "Rimuovi dai risultati della query i membri che soddisfano la condizione",
      }, { "members", "Membri" },
      {
          "membersIntroMeasures",
          "Selezionare le {0} per la query spostandole dalla lista Elementi disponibili nella lista Elementi selezionati." },
      {
          "measuresIntroTipFormat", "Per selezionare i membri di una dimensione in base al valore di una {0} (ad esempio Prodotti con vendite > Previsione), andare alla pagina Ridefinisci le selezioni e creare un passo per la dimensione (ad esempio Prodotti).",
      },
      {
          "membersIntroFormat",
          "Selezionare i membri della dimensione {0} che si desidera includere in questo passo.",
      }, { "level", "Livello" },
      {
          "levelIntro",
          "Specificare il livello cui si desidera applicare questo passo." },
      {
          "multipleLevels", "Seleziona pi\u00f9 livelli" }, { "levels", "Livelli" },
      { "condition", "Condizione" },
      {
          "conditionIntro",
          "Specificare la condizione che i membri selezionati in questo passo devono soddisfare.",
      }, { "measure1", "{0} 1" }, { "measure2", "{0} 2" },
      { "operator", "Operatore" }, { "offsetOperator", "Operatore offset" },
      { "value", "Valore" }, { "value1", "Valore 1" },
      { "value2", "Valore 2" }, { "offset", "Offset" },
      { "number", "Numero" }, { "rank", "Classifica" },
      { "basedOn", "Basato su" }, { "range", "Intervallo" },
      { "percentSign", "%" }, { "percentText", "Percentuale" },
      { "matchCase", "Maiuscole/minuscole" }, { "hideQDR", "Nascondi QDR" },
      { "showQDR", "Mostra QDR" }, { "qdrTitle", "Qualifica {0}" },
      { "qdrTitle1", "Qualifica {0} 1" }, { "qdrTitle2", "Qualifica {0} 2" },
      { "qdrSameAs", "Come {0} 1" },
      {
          "qdrIntro",
          "Specificare i valori della {0} selezionata su cui basare questa condizione.",
      },
      {
          "qdrIntro1",
          "Specificare i valori della {0} 1 su cui basare questa condizione.",
      },
      {
          "qdrIntro2",
          "Specificare i valori della {0} 2 su cui basare questa condizione.",
      }, { "chooseQDRValue", "Utilizza valore della {0} selezionata da" },
      { "chooseQDRValue1", "Utilizza valore della {0} 1 da" },
      { "chooseQDRValue2", "Utilizza valore della {0} 2 da" },
      { "choose", "Scegli" }, { "qdrDimension", "Dimensione" },
      { "qdrEach", "Ogni {0}" },
      { "qdrSelPage", "Selezionato {0} elemento di pagina" },
      { "qdrFormat", "{0} per {1}" },
      { "selectMeasure", "Seleziona {0}" },
      { "selectMeasureStatus", "Selezionare una {0}." },
      { "selectMember", "Seleziona membro" },
      {
          "selectMemberStatus",
          "Selezionare un membro della dimensione \'\'{0}\'\'." },
      { "selectMembers", "Seleziona membri" },
      {
          "selectMembersStatus",
          "Selezionare i membri della dimensione \'\'{0}\'\' spostandoli dalla lista Elementi disponibili nella lista Elementi selezionati." },
      { "selectLevels", "Seleziona livelli" },
      {
          "selectLevelsStatus", "Selezionare uno o pi\u00f9 livelli." },
      { "selectValues", "Seleziona valori" },
      {
          "selectValuesStatus",
          "Selezionare i valori dell\'\'attributo ''{0}'' spostandoli dalla lista Elementi disponibili nella lista Elementi selezionati." },
      {
          "allDimension", "Tutti/e {0}" },
      { "allLevels", "Tutti i livelli" },
      { "currentSelection", "Selezione corrente" },
      { "includeValue", "Includi valore" },
      { "sampleStartText", "abc" }, { "sampleEndText", "xyz" },
      { "true", "true" }, { "false", "false" },

      // intro text for various dialogs
      {
          "introMembersDlg", "Restituisce i membri della dimensione selezionata da {0}." },
      {
          "introTopBottomDlg",
          "Restituisce un numero specifico di membri della dimensione in base alla loro classifica all\'\'interno di una {0}." },
      {
          "introTopBottomSumDlg",
          "Restituisce i membri della dimensione i cui valori sono combinati per determinare se totalizzano una certa percentuale di una {0}." },
      {
          "introMeasValDlg",
          "Restituisce i membri della dimensione confrontando i valori dei dati di una {0} con un valore." },
      {
          "introMeasValRangeDlg",
          "Restituisce i membri della dimensione compresi in un intervallo di valori dei dati relativi a una {0}." },
      {
          "introTwoMeasNumDlg",
          "Restituisce i membri della dimensione confrontando i valori dei dati di una {0} con quelli di un\'\'altra {0}." },
      {
          "introTwoMeasNumRangeDlg",
          "Restituisce i membri della dimensione a seconda che i valori dei dati di una {0} siano o meno compresi in uno specifico intervallo di valori dei dati di un\'\'altra {0}." },
      {
          "introAllDlg", "Restituisce tutti i membri della dimensione su uno o pi\u00f9 livelli di una gerarchia." },
      {
          "introAttributeDlg",
          "Restituisce i membri della dimensione aventi in comune un determinato valore di attributo quale il colore o la dimensione." },
      {
          "introRangeDlg",
          "Restituisce un intervallo di membri della dimensione su un determinato livello di una gerarchia." },
      {
          "introFirstLastDlg",
          "Restituisce un numero specifico di primi o ultimi membri di una dimensione su uno o pi\u00f9 livelli della gerarchia." },
      {
          "introRangeTimeDlg",
          "Restituisce un numero specifico di membri della dimensione compreso in un intervallo di tempo." },
      {
          "introMatchDlg",
          "Restituisce i membri della dimensione le cui etichette contengono, iniziano con, finiscono con o corrispondono esattamente alla stringa di caratteri specificata.",
      },
      {
          "introFamilyDlg",
          "Restituisce i membri della dimensione aventi una relazione di famiglia con un altro membro della dimensione." },
      {
          "introFamilyLevelDlg",
          "Restituisce i membri della dimensione che hanno una relazione di livello con un altro membro della dimensione." },

      // edit step validation errors
      { "stepNumberInvalid", "Immettere un numero." },
      { "stepPercentInvalid", "Immettere un numero compreso tra 0 e 100." },
      { "stepPositiveNumberInvalid", "Immettere un numero positivo." },
      { "stepPositiveIntegerInvalid", "Immettere un numero intero positivo." },
      { "stepDateInvalid", "Immettere una data." },
      { "stepMeasureInvalid", "Selezionare una {0}." },
      { "stepMemberInvalid", "Selezionare un membro." },
      { "stepMemberEachInvalid", "Selezionare un membro specifico." },
      { "stepMeasureInvalidHierarchy", "Gerarchia non valida in {0}" },
      {
          "stepMeasureInvalidHierDesc",
          "Questo {0} fa riferimento a un gerarchia attualmente non selezionata nella query.",
      }, { "stepNoMembers", "Nessun membro" },
      {
          "editInitialStepDescription",
          "Selezionare gli elementi con cui si desidera iniziare spostandoli dalla lista Elementi disponibili nella lista Elementi selezionati.",
      },
      // Order descriptions
      { "orderTopBot", "{TOP} {10} in base a {SALES}" }, { "topBotType0", "In alto" },
      { "topBotType1", "In basso" }, { "topBotType2", "In alto o in basso" },
      { "orderTopBotSum", "{TOP} {12} % di {SALES}" },
      { "topBotSumType0", "Sommati costituiscono i primi" },
      { "topBotSumType1", "Sommati costituiscono gli ultimi" },
      { "orderMeasVal", "{SALES} {>} {10000.0}" }, { "measValOpSymbol0", ">" },
      { "measValOpSymbol1", "<" }, { "measValOpSymbol2", ">=" }, { "measValOpSymbol3", "<=" },
      { "measValOpSymbol4", "=" }, { "measValOpSymbol5", "!=" },
      { "measValOpSymbolAndDesc0", "maggiore di (>)" },
      { "measValOpSymbolAndDesc1", "minore di (<)" },
      { "measValOpSymbolAndDesc2", "maggiore o uguale a (>=)" },
      { "measValOpSymbolAndDesc3", "minore o uguale a (<=)" },
      { "measValOpSymbolAndDesc4", "uguale a (=)" },
      { "measValOpSymbolAndDesc5", "diverso da (!=)" },
      { "measValOpSymbolAndDesc6", "successivo a (>)" },
      { "measValOpSymbolAndDesc7", "precedente a (<)" },
      { "measValOpSymbolAndDesc8", "in data uguale o successiva a (>=)" },
      { "measValOpSymbolAndDesc9", "in data uguale o precedente a (<=)" },
      { "orderMeasValRange", "{SALES} {BETWEEN} {100.0} e {200.0}" },
      { "measValRangeOp0", "tra" }, { "measValRangeOp1", "non tra" },
      { "twoMeasOpSymbol0", ">" }, { "twoMeasOpSymbol1", "<" }, { "twoMeasOpSymbol2", ">=" },
      { "twoMeasOpSymbol3", "<=" }, { "twoMeasOpSymbol4", "=" }, { "twoMeasOpSymbol5", "!=" },
      { "twoMeasOpSymbolAndDesc0", "maggiore di (>)" },
      { "twoMeasOpSymbolAndDesc1", "minore di (<)" },
      { "twoMeasOpSymbolAndDesc2", "maggiore o uguale a (>=)" },
      { "twoMeasOpSymbolAndDesc3", "minore o uguale a (<=)" },
      { "twoMeasOpSymbolAndDesc4", "uguale a (=)" },
      { "twoMeasOpSymbolAndDesc5", "diverso da (!=)" },
      { "twoMeasOpSymbolAndDesc6", "successivo a (>)" },
      { "twoMeasOpSymbolAndDesc7", "precedente a (<)" },
      { "twoMeasOpSymbolAndDesc8", "in data uguale o successiva a (>=)" },
      { "twoMeasOpSymbolAndDesc9", "in data uguale o precedente a (<=)" },
      { "orderTwoMeasNum", "{SALES} {>} {COSTS} {+10%}" }, { "twoMeasNumOp0", "+" },
      { "twoMeasNumOp1", "-" }, { "twoMeasNumOp2", "*" }, { "twoMeasNumOp3", "/" },
      { "orderTwoMeasNumRange", "{SALES} {WITHIN} {15} di {COSTS}" },
      { "twoMeasNumRangeOp0", "all\'interno di" }, { "twoMeasNumRangeOp1", "non all\'interno di" },
      { "orderAttribute", "{COLOR} {=} {RED}" }, { "attributeOpSymbol0", "=" },
      { "attributeOpSymbol1", "!=" }, { "attributeOpSymbolAndDesc0", "uguale a (=)" },
      { "attributeOpSymbolAndDesc1", "diverso da (!=)" }, { "attribute", "Attributo" },
      { "orderFirstLast", "{LAST} {3} {BRANDS}" }, { "firstLastType0", "Primo" },
      { "firstLastType1", "Ultimo" }, { "orderRangeTime", "{6} {MONTHS} {STARTING WITH} {FEB 99}" },
      { "rangeTimeOp0", "inizio periodo" },
      { "rangeTimeOp1", "fine periodo" }, { "rangeTimeOp2", "prima di" },
      { "rangeTimeOp3", "dopo" }, { "orderMatch", "Il nome {CONTAINS} {ABC}" },
      { "matchOp0", "contiene" }, { "matchOp1", "inizia con" },
      { "matchOp2", "termina con" }, { "matchOp3", "corrisponde a" },
      { "matchOp4", "non corrisponde a" }, { "matchText", "abc" },
      { "matchLabelType0", "Qualsiasi etichetta" }, { "matchLabelType1", "ID membro" },
      { "matchLabelType2", "Etichette lunghe" }, { "matchLabelType3", "Etichette medie" },
      { "matchLabelType4", "Etichette brevi" }, { "orderFamily", "{CHILDREN OF} {TV}" },
      { "familyOp0", "Elementi figlio di" }, { "familyOp1", "Elemento padre di" },
      { "familyOp2", "Elementi a pari livello di" }, { "familyOp3", "Elementi predecessori di" },
      { "familyOp4", "Elementi discendenti di" }, { "familyOp5", "Ultimi discendenti di" },
      { "familyOp6", "Primi predecessori di" }, { "orderFamilyLevel", "{BRANDS} in {TV}" },
      { "orderSortCondition", "{AMOUNT SOLD} {ASCENDING}" },
      { "longOrderSortCondition", "Ordina per {STEP} ({HIERARCHY})" },
      { "sortDirAscending", "Crescente" }, { "sortDirDescending", "Decrescente" },
      { "sortDirAZ", "Dalla A alla Z" }, { "sortDirZA", "Dalla Z alla A" },
      { "sortDirEarliestLatest", "Dal meno recente al pi\u00f9 recente" },
      { "sortDirLatestEarliest", "Dal pi\u00f9 recente al meno recente" }, { "sortByNameFormat", "nome {0}" },
      { "sortByTimeSequence", "Sequenza temporale" },
      { "orderMemberSortCondition", "Sposta {TV} {BEFORE} {VCR}" },
      { "moveType0", "primo" }, { "moveType1", "ultimo" },
      { "moveType2", "prima di" }, { "moveType3", "dopo" },

      { "advancedSort", "Ordina elementi" },
      { "advancedSortDescription",
          "Specificare i criteri di ordinamento per ogni dimensione della query." },
      { "createSortStep", "Crea ordinamento" },
      { "sortStepsIntro", "Creare e modificare i criteri di ordinamento per {0}." },
      { "noSortSteps", "Fare clic su \'Crea ordinamento\' per aggiungere i criteri di ordinamento." },

      { "tb_SortTitle", "Ordinamento multiplo" }, {
          "tb_SortDescription",
          "Specificare una colonna, un ordinamento, un tipo di ordinamento e se la colonna deve essere visibile nella tabella." },
      { "sort_NoView", "Tabella non impostata su SortPage" },
      { "sort_Summary", "Ordinamento multiplo per la tabella" },
      { "first_sort", "Primo ordinamento" }, { "second_sort", "Secondo ordinamento" },
      { "third_sort", "Terzo ordinamento" }, { "sort_Column", "Intestazione colonna" },
      { "sort_Order", "Criterio di ordinamento" }, { "sort_Type", "Tipo di ordinamento" },
      { "sort_Hidden", "Nascondi colonna" }, { "sort_Normal", "Normale" },
      { "sort_Group", "Gruppo" }, { "noSortOrder", "Nessun ordinamento" },
      { "dupSortError", "Specificato ordinamento duplicato" }, { "dupSortLinkText", "Intestazione colonna" },
      { "savedSelectionsTitleFormat", "Aggiungi selezione salvata \'\'{0}\'\'" },
      { "savedSelectionsProcess", "{0}: {1}" },
      {
          "savedSelectionsDescFormat",
          "Selezionare una selezione salvata per la dimensione \'\'{0}\'\' da aggiungere alla query." },
      { "addSavedSelectionDesc", "Selezionare una selezione salvata." },

      { "saveSelectionTitleFormat", "Salva selezione \'\'{0}\'\'" },
      { "saveSelectionTitleProcess", "{0}: Salva selezione \'\'{1}\'\'" },
      { "saveSelectionProcessName", "Salva selezione" },
      {
          "saveSelectionDescFormat",
          "Specificare le seguenti informazioni per la selezione salvata. \u00c8 possibile riutilizzare la selezione salvata con altre viste facendo clic sul pulsante \'Aggiungi selezione salvata\' nella pagina Ridefinisci le selezioni.",
      },
      {
          "multipleHierarchies",
          "Sono stati selezionati elementi da pi\u00f9 gerarchie della dimensione ''{0}''. Non \u00e8 possibile aggiungere elementi da pi\u00f9 di una gerarchia.",
      },
      {
          "incompatibleCalculation",
          "Impossibile aggiungere il calcolo ''{0}'' poich\u00e9 fa riferimento alla gerarchia ''{1}'' per la dimensione ''{2}'', che \u00e8 incompatibile con la query corrente.",
      },
      {
          "loadCalculation",
          "Impossibile aggiungere il calcolo ''{0}'' a causa di un problema interno al calcolo.",
      },
      {
          "loadUnknownCalculation",
          "Impossibile aggiungere gli elementi selezionati a causa di un problema interno a un calcolo.",
      },
      {
          "incompatibleHierarchy",
          "Sono gi\u00e0 stati selezionati elementi dalla gerarchia ''{0}'' della dimensione ''{1}''. Prima di aggiungere la gerarchia ''{2}'', rimuovere la gerarchia ''{0}''.",
      },
      {
          "incompatibleHierarchyItem",
          "Sono gi\u00e0 stati selezionati elementi dalla gerarchia ''{0}'' della dimensione ''{1}''. Prima di selezionare elementi dalla gerarchia ''{2}'', rimuovere la gerarchia ''{0}''.",
      },
      {
          "incompatibleHierarchyChange", "Non \u00e8 possibile selezionare la gerarchia ''{0}'' poich\u00e9 non \u00e8 compatibile con la query corrente.",
      },
      {
          "noRelatedDimensions", "Impossibile creare una query dagli elementi selezionati. Selezionare almeno un {0} e almeno una delle relative dimensioni.",
      },
      {
          "incompatibleSavedSelectionHierarchy",
          "Impossibile aggiungere la selezione salvata ''{0}'' poich\u00e9 non utilizza la gerarchia ''{1}''.",
      },
      {
          "incompatibleSavedSelectionHierCalc",
          "Non \u00e8 possibile aggiungere la selezione salvata ''{0}'' poich\u00e9 fa riferimento a un calcolo non compatibile con la query corrente.",
      },
      {
          "incompatibleSavedSelectionLayout",
          "Impossibile aggiungere la selezione salvata ''{0}'' alla query con il presente layout. Prima di utilizzare la selezione salvata ''{0}'' in questa query, spostare una o pi\u00f9 dimensioni tra quelle seguenti in posizioni differenti nel layout:",
      },
      {
          "loadSavedSelection",
          "Impossibile aggiungere la selezione salvata ''{0}'' a causa di un problema interno alla selezione salvata.",
      },
      {
          "loadUnknownSavedSelection",
          "Impossibile aggiungere gli elementi selezionati a causa di un problema interno a una selezione salvata.",
      },
      { "noSavedSelectionSelected", "Scegliere una selezione salvata." },
      {
          "stepDisablingHierarchyChange",
          "I passi nella pagina Ridefinisci le selezioni sono stati deselezionati poich\u00e9 utilizzano la gerarchia rimossa dalla lista Elementi selezionati.",
      },
      {
          "editInitialStepErrorDescription", "I passi verranno disabilitati." },
      {
          "editInitialStepError",
          "Se si continua, i passi nella pagina Ridefinisci le selezioni verranno disabilitati poich\u00e9 non utilizzano la gerarchia selezionata.",
      },
      {
          "editInitialStepEmpty",
          "Selezionare almeno un membro o una selezione salvata." },
      {
          "calcTemplateValidationErrors",
          "Il modello contiene i seguenti campi non validi:" },
      { "calcNameInvalid", "Il nome del calcolo non \u00e8 valido" },
      { "calcNameEmpty", "\u00c8 necessario specificare il nome di un calcolo." },
      { "calcShortLabelInvalid", "L\'etichetta breve del calcolo non \u00e8 valida" },
      { "calcShortLabelEmpty", "\u00c8 necessario specificare l\'etichetta breve di un calcolo." },
      {
          "calcNameIllegal",
          "Il nome di un calcolo non pu\u00f2 contenere i seguenti caratteri non validi: (/, \\, *, ?, :, \", <, >, |).",
      }, { "calcNumberInvalid", "Immettere un valore numerico." },
      { "calcPositiveNumberInvalid", "Immettere un numero intero positivo." },
      {
          "calcLevelPeriodsAgoInvalid",
          "Selezionare Periodi passati o specificare un livello passato invece di \"--------------------\"." },
      {
          "calcLevelPeriodsAheadInvalid",
          "Selezionare Periodi futuri o un livello futuro specifico invece di \"--------------------\"." },
      {
          "calcLevelPeriodsInvalid",
          "Selezionare Periodi o un livello specifico invece di \"--------------------\"." },
      {
          "calcPositiveNumber_LevelPeriodsAgoInvalid",
          "Immettere un numero intero positivo e selezionare Periodi passati o un livello specifico passato invece di \"--------------------\"." },
      {
          "calcPositiveNumber_LevelPeriodsAheadInvalid",
          "Immettere un numero intero positivo e selezionare Periodi futuri o un livello specifico invece di \"--------------------\"." },
      {
          "calcPositiveNumber_LevelPeriodsInvalid",
          "Immettere un numero intero positivo e selezionare Periodi o un livello specifico invece di \"--------------------\"." },

      { "CalcDimNotFound", "Dimensione a cui fa riferimento l''ID dimensione = {0} non trovata." },
      { "CalcHierNotFound", "Gerarchia a cui fa riferimento l''ID gerarchia = {0} non trovata." },
      { "CalcLevelNotFound", "Livello a cui fa riferimento l''ID livello = {0} non trovato." },
      { "CalcMemberNotFound", "Membro a cui fa riferimento l''ID membro = {0} non trovato." },
      { "CalcMDMNull", "Riferimento MetadataManager nullo." },
      { "CalcDefaultDimensionPluralLabel", "Misure" }, { "CalcDefaultDimensionLabel", "Misura" },
      { "calcDivideByZero", "Impossibile dividere per zero." },

      // calculation
      // calc name and template
      { "calcNT_TrainTitle", "Denomina e scegli modello" },
      { "calcNT_Edit_TrainTitle", "Modifica e scegli modello" },
      { "calcNT_Title", "Denomina calcolo e scegli modello" },
      { "calcNT_Edit_Title", "Modifica calcolo e scegli modello" },
      { "calcNT_Description", "Fornire un nome e una descrizione per il calcolo, quindi scegliere un modello di calcolo." },
      { "calcNT_Edit_Description", "Modificare la descrizione del calcolo e scegliere un altro modello di calcolo come si desidera." },
      { "calcNT_NameDesc", "Nome e descrizione del calcolo" },
      { "calcNT_NameDesc_Desc", "Immettere il testo per il nome e la descrizione." },
      { "calcNT_Edit_NameDesc_Desc", "Modificare il testo per la descrizione." },
      { "calcNT_NameDesc_NameLabel", "Nome" }, { "calcNT_NameDesc_NameField", "" },
      { "calcNT_NameDesc_DescLabel", "Descrizione" }, { "calcNT_NameDesc_DescField", "" },
      { "calcNT_NameDesc_ShortLabel", "Etichetta breve" },
      { "calcNT_NameDesc_LongLabel", "Etichetta lunga" },
      { "calcNT_Templates", "Modelli di calcolo" },
      {
          "calcNT_Templates_Desc",
          "Selezionare un calcolo dalla lista riportata di seguito e fare clic sul pulsante Successivo." },
      { "calcNT_HGrid_NameCol", "Nome calcolo" },
      { "calcNT_HGrid_DescCol", "Descrizione" },
      { "calcNT_HGrid_FormulaCol", "Esempio" }, { "calcNTOperand1", "{0} 1" },
      { "calcNTOperand2", "{0} 2" },
      { "calcNTOperand3", "{0} 3" }, { "calcNT_CalcFormulaOr", "or" },
      // calc save as
      { "calcSave_TrainTitle", "Salva calcolo" },
      { "calcSave_Title", "Salva il calcolo" },
      { "calcSave_NameDesc", "Nome, descrizione ed etichette del calcolo" },
      {
          "calcSave_Description",
          "Aggiornare il nome, la descrizione e le etichette del calcolo come si desidera, quindi aprire la cartella in cui salvare il calcolo.",
      },
      {
          "calcSave_Edit_Description",
          "Aggiornare la descrizione e le etichette del calcolo come si desidera." },
      {
          "calcSave_NameDesc_Desc",
          "Immettere o modificare il testo per il nome, la descrizione e le etichette del calcolo.",
      },
      {
          "calcSave_Edit_NameDesc_Desc",
          "Immettere o modificare il testo per la descrizione e le etichette del calcolo.",
      }, { "calcSave_NameLabel", "Nome" },
      { "calcSave_DescLabel", "Descrizione" },
      { "calcSave_SaveIn", "Salva nella cartella: ''{0}''" },
      { "calcSave_SaveInRoot", "Salva nella cartella: {0}" },
      {
          "calcSave_SaveInInstruction",
          "Aprire la cartella in cui salvare il calcolo." },
      { "calcSave_Location", "Cartella" },
      // calculation template
      { "calcTmp_TrainTitle", "Compilare il modello" },
      { "calcTmp_TemplateFormula", "Formula" },
      { "calcTmp_TemplateTimeHier", "Gerarchia temporale" },
      { "calcTmp_TemplateTimeHierInstr", "Specificare la gerarchia temporale da utilizzare per questo calcolo." },
      { "calcTmp_TemplateTimeDim", "Dimensione tempo" },
      { "calcTmp_TemplateTimeDimInstr", "Specificare la dimensione tempo da utilizzare per questo calcolo." },
      { "calcTmp_TemplateFormat", "Formato" },
      { "calcTmp_TemplateFormatHint", "(I formati di esempio visualizzano numeri negativi)." },
      { "calcTmp_TemplateFormatOptions", "Opzioni" },
      { "formatOptionsDesc", "Modifica formato del calcolo" },
      // calculation groups
      { "AdvancedArithmeticCalcGroup_Name", "Aritmetica avanzata" },
      { "AdvancedArithmeticCalcGroup_Desc", "" },
      { "ArithmeticCalcGroup_Name", "Aritmetica di base" },
      { "ArithmeticCalcGroup_Desc", "" },
      { "PriorFutureCalcGroup_Name", "Confronto precedente/futuro" },
      { "PriorFutureCalcGroup_Desc", "" },
      { "TimeFrameCalcGroup_Name", "Intervallo di tempo" },
      { "TimeFrameCalcGroup_Desc", "" },
      { "selectMeasureLOVTitle", "Seleziona {0}" },
      // calculation fields
      { "TwoOperand0", "{0} 1" }, { "TwoOperand1", "{0} 2" },
      { "OneOperand0", "{0}" }, { "NumberOperand", "Numero" },
      { "TimeHierarchy", "Gerarchia temporale" }, { "TimeDimension", "Dimensione tempo" },
      { "TimeReset", "Reimposta alla fine dell'anno" },
      { "Periods", "Periodi" }, { "PeriodsAgo", "Periodi passati" },
      { "YearAgo", "Anno passato" }, { "YearAhead", "Anno futuro" },
      { "Total", "Totale" },
      { "Parent", "Padre" }, { "Grandparent", "Elemento padre del padre" }, { "CalcExampleYear1", "2001" }, { "CalcExampleYear2", "2002" }, { "CalcExampleYear3", "2003" }, { "SimpleMathName", "Matematica semplice" },
      {
          "SimpleMathDesc",
          "Aggiunge, sottrae, moltiplica o divide due \'\'{0}\'\' o una \'\'{1}\'\' e un numero.",
      }, { "SimpleMathShortFormula", "''{0}'' - ''{1}''" },
      { "SimpleMathLongFormulaName", "Matematica semplice" },
      {
          "SimpleMathLongFormula",
          " = ''{0}'' 1 operatore ( + - * / ) operando" },
      { "SimpleMathTemplateName", "Modello di matematica semplice" },
      { "SimpleMathOperator", "Operatore" }, { "SimpleMathOperand", "Operando" },
      { "SimpleMathOperator_ADD", "+" }, { "SimpleMathOperator_SUB", "-" },
      { "SimpleMathOperator_MUL", "*" }, { "SimpleMathOperator_DIV", "/" },
      { "SimpleMathAddition", "Addizione" }, { "SimpleMathSubtraction", "Sottrazione" },
      { "SimpleMathMultiplication", "Moltiplicazione" }, { "SimpleMathDivision", "Divisione" },

      { "ExponentName", "Esponente" },
      { "ExponentDesc", "Restituisce \'\'{0}\'\' elevato alla potenza di un numero." },
      { "ExponentShortFormula", "''{0}'' ^ 2" }, { "ExponentLongFormulaName", "Esponente" },
      { "ExponentLongFormula", " = ''{0}'' ^ potenza" },
      { "ExponentLongFormulaInstr", "Scegliere \'\'{0}\'\' e la potenza a cui elevarlo." },
      { "ExponentPower", "Potenza" },
      {
          "ExponentTipText",
          "(Immettere un numero decimale per la potenza per calcolare una radice. Ad esempio, immettere \'\'0,5\'\' per calcolare la radice quadrata).",
      }, { "ExponentTemplateName", "Modello di esponente" },
      { "UndefinedTemplateName", "Modello di calcolo non trovato" },
      { "UndefinedDesc", "Il calcolo specificato non dispone di un modello di calcolo." },

      { "RemainderName", "Resto" },
      { "RemainderDesc", "Restituisce il resto dopo aver diviso una \'\'{0}\'\' con un\'\'altra." },
      { "RemainderShortFormula", "Resto (5/3)=2" }, { "RemainderLongFormulaName", "Resto" },
      { "RemainderLongFormula", " = resto (''{0}'' 1 / divisore)" },
      { "RemainderTemplateName", "Modello di resto" },
      { "RemainderDivisor", "Divisore" },

      { "AbsName", "Valore assoluto" }, { "AbsDesc", "Restituisce la distanza numerica positiva da zero." },
      { "AbsShortFormula", "Abs(-20) = 20" },
      { "AbsLongFormulaName", "Valore assoluto" }, { "AbsLongFormula", " = ABS( ''{0}'' )" },
      {
          "AbsLongFormulaInstr",
          "Specificare \'\'{0}\'\' di cui restituire il valore assoluto." },
      { "AbsTemplateName", "Modello di valore assoluto" },

      { "GroupName", "Gruppo" },
      { "GroupDesc", "Restituisce un nuovo membro \'\'{0}\'\' aggregando i membri \'\'{0}\'\' selezionati." },
      { "GroupShortFormula", "''{0}'' + ''{1}'' + ''{2}''" },
      { "GroupLongFormulaName", "Gruppo" },
      { "GroupLongFormula", " = ''{0}'' 1 + ''{0}'' 2 + ''{0}'' 3 ..." },
      { "GroupTemplateName", "Modello di gruppo" },
      { "GroupAggMethod", "Metodo di aggregazione" },
      { "GroupAggMethodDesc", "Specificare la modalit\u00e0 di calcolo del valore per il gruppo di membri selezionati." },
      { "GroupAggMethodCalculate", "Calcola" },
      { "GroupAggMethodAddSub", "Aggiungi e sottrai membri" },
      { "GroupAggMethodHideMembers", "Nascondi membri" },
      {
          "GroupAggMethodHideMembers_shortDesc",
          "Nasconde la tabella usata per aggiungere e sottrarre membri del gruppo." },
      { "GroupAggMethodShowMembers", "Mostra membri" },
      {
          "GroupAggMethodShowMembers_shortDesc",
          "Mostra la tabella usata per aggiungere e sottrarre membri del gruppo." },
      { "GroupAggMethodCount", "Conteggio" }, { "GroupAggMethodFirst", "Primo" }, { "GroupAggMethodLast", "Ultimo" },
      { "GroupAggMethodMin", "Min" }, { "GroupAggMethodMax", "Max" }, { "GroupAggMethodSum", "Somma" },
      { "GroupAggMethodAvg", "Medio" }, { "GroupAggMethodPlusMinus", "Pi\u00f9/meno" },
      {
          "GroupAggMethodTableSummary",
          "Utilizzare i campi in questa tabella per creare una formula di calcolo personalizzata.",
      }, { "GroupAggMethodTableNoItems", "Nessun \'\'{0}\'\' selezionato" },
      { "GroupAggMethodPlusSymbol", "+" }, { "GroupAggMethodMinusSymbol", "-" },
      { "GroupEditStepTitle", "Seleziona \'\'{0}\'\'" },
      {
          "GroupEditStepDesc",
          "Selezionare i \'\'{0}\'\' che si desidera aggregare spostandoli dalla lista \'\'{0}\'\' disponibili alla lista \'\'{0}\'\' selezionati.",
      },
      {
          "GroupEmptyOperandsInvalid",
          "I calcoli di gruppo richiedono almeno un membro." },
      { "GroupMembersHeader", "Membri" },
      {
          "GroupMembersDesc",
          "Selezionare i \'\'{0}\'\' da includere nel gruppo." },
      {
          "GroupMembersTableSummary",
          "In questa tabella \u00e8 possibile modificare i membri selezionati per questo calcolo di gruppo." },
      { "GroupMembersTableMembersColumn", "''{0}''" },
      { "GroupMembersTableEditColumn", "Modifica" },
      { "GroupMembersTableEditIconDesc", "Modificare i membri del gruppo." },
      { "GroupMembersTableSeparator", ", " },
      { "GroupMembersTableNoMembers", "<non specificati>" },

      { "HierarchyRefName", "Riferimento" },
      {
          "HierarchyRefDesc",
          "Restituisce un valore \'\'{0}\'\' usando un riferimento dimensione."
      },
      {
          "HierarchyRefShortFormula",
          "\'\'{0}\'\' per (\'\'{1}\'\': \'\'{2}\'\')"
      },
      { "HierarchyRefShortFormulaParam2", "Geografia" },
      { "HierarchyRefShortFormulaParam3", "New York" },
      { "HierarchyRefLongFormulaName", "Riferimento" },
      {
          "HierarchyRefLongFormula",
          " = ''{0}'' selezionato per il membro o il livello specifico della dimensione",
      },
      { "HierarchyRefTemplateName", "Modello di riferimento" },
      { "HierarchyRefHierarchy", "Gerarchia" },
      { "HierarchyRefDimension", "Dimensione" },
      { "HierarchyRefReturnValues", "Restituisci valori da" },
      { "HierarchyRefReturnValuesMember", "Restituisci valori da membro" },
      { "HierarchyRefRelative", "Relativo" },
      { "HierarchyRefTotal", "Totale" },
      { "HierarchyRefParent", "Padre" },
      { "HierarchyRefMember", "Membro" },
      { "HierarchyRefLevel", "Livello" },

      // percent markup
      { "PercentMarkupName", "Markup percentuale" },
      { "PercentMarkupDesc", "Restituisce la differenza percentuale tra due \'\'{0}\'\'." },
      { "PercentMarkupShortFormula", "(\'\'{0}\'\'-\'\'{1}\'\')/\'\'{1}\'\'" },
      { "PercentMarkupLongFormulaName", "Markup percentuale" },
      {
          "PercentMarkupLongFormula",
          " = (nuovo ''{0}'' - vecchio ''{0}'') / vecchio ''{0}''" },
      { "PercentMarkupTemplateName", "Modello di markup percentuale" },
      { "PercentMarkupOperand0", "Nuovo {0}" },
      { "PercentMarkupOperand1", "Vecchio {0}" },
      // variance
      { "VarianceName", "Varianza" },
      {
          "VarianceDesc",
          "Restituisce la differenza o la differenza percentuale tra due \'\'{0}\'\'." },
      { "VarianceShortFirstFormula", "\'\'{0}\'\'-\'\'{1}\'\'" },
      { "VarianceShortSecondFormula", "(\'\'{0}\'\'-\'\'{1}\'\')/\'\'{1}\'\'" },
      { "VarianceLongFormulaName", "Varianza" },
      { "VarianceLongFormula", " = ''{0}'' di base - ''{0}'' di confronto" },
      { "VariancePctLongFormulaName", "Varianza percentuale" },
      {
          "VariancePctLongFormula",
          " = (''{0}'' di base - ''{0}'') di confronto/''{0}'' di confronto",
      }, { "VarianceTemplateName", "Modello di varianza" },
      { "VarianceOperand0", "{0} di base" },
      { "VarianceOperand1", "{0} di confronto" },
      { "VarianceCalculateOption", "Calcola" },

      // financial variance
      { "FinancialVarianceName", "Varianza finanziaria" },
      {
          "FinancialVarianceDesc",
          "Restituisce la differenza o la differenza percentuale tra due \'\'{0}\'\'." },
      { "FinancialVarianceShortFirstFormula", "\'\'{0}\'\'-\'\'{1}\'\'" },
      { "FinancialVarianceShortSecondFormula", "(\'\'{0}\'\'-\'\'{1}\'\')/\'\'{1}\'\'" },
      { "FinancialVarianceLongFormulaName", "Varianza finanziaria" },
      {
          "FinancialVarianceLongFormula",
          " = ''{0}'' di confronto - ''{0}'' di base" },
      { "FinancialVariancePctLongFormulaName", "Varianza finanziaria percentuale" },
      {
          "FinancialVariancePctLongFormula",
          " = (''{0}'' di confronto - ''{0}'') di base/''{0}'' di base",
      }, { "FinancialVarianceTemplateName", "Modello di varianza finanziaria" },
      { "FinancialVarianceOperand0", "{0} di confronto" },
      { "FinancialVarianceOperand1", "{0} di base" },

      // ratio
      { "RatioName", "Rapporto" }, { "RatioDesc", "Divide un \'\'{0}\'\' con un altro." },
      { "RatioShortFormula", "\'\'{0}\'\' / \'\'{1}\'\'" }, { "RatioLongFormulaName", "Rapporto" },
      { "RatioLongFormula", " = ''{0}'' 1 / ''{0}'' 2" },
      { "RatioTemplateName", "Modello di rapporto" }, { "RatioOperand0", "{0} 1" },
      { "RatioOperand1", "{0} 2" },

      // crossover
      { "CrossoverName", "Crossover" },
      {
          "CrossoverDesc",
          "Restituisce i dati da un \'\'{0}\'\' prescelto fino al periodo di tempo di crossover specificato, trascorso il quale il calcolo restituisce i dati da un secondo \'\'{0}\'\' prescelto.",
      }, { "CrossoverShortFormula", "\'\'{0}\'\' fino a {1} quindi \'\'{2}\'\'" },
      { "CrossoverLongFormulaName", "Crossover" },
      {
          "CrossoverLongFormula",
          " = ''{0}'' 1 prima del tempo di crossover e ''{0}'' 2 dopo tale periodo.",
      }, { "CrossoverTemplateName", "Modello di crossover" },
      { "CrossoverOption", "Tempo di crossover" },
      { "CrossoverOperand0", "Prima dell'uso del tempo di crossover" },
      { "CrossoverOperand1", "Dopo l'uso del tempo di crossover" },
      { "CrossoverAtTime", "In corrispondenza di tempo" },
      { "CrossoverAtCurrent", "In corrispondenza di tempo corrente" },
      { "CrossoverAttributeWhen", "Quando" }, { "CrossoverAttributeEquals", "=" },

      // proportion/share
      { "ProportionName", "Quota multidimensionale" },
      {
          "ProportionDesc",
          "Restituisce il rapporto tra un valore \'\'{0}\'\' e un valore \'\'{0}\'\' di riferimento." },
      {
          "ProportionShortFormula",
          "\'\'{0}\'\' / \'\'{0}\'\' per (\'\'{1}\'\' : \'\'{2}\'\')",
      }, { "ProportionShortFormulaParam2", "Geografia" },
      { "ProportionShortFormulaParam3", "New York" },
      {
          "ProportionLongFormulaName", "Quota multidimensionale" },
      {
          "ProportionLongFormula",
          " = ''{0}'' selezionato / valore di riferimento",
      },
      {
          "ProportionLongFormulaInstr",
          "Selezionare \'\'{0}\'\' e specificare un valore di riferimento per questo calcolo di quota multidimensionale.",
      },
      { "ProportionTemplateName", "Modello di quota multidimensionale" },
      { "ProportionOperand0", "\'\'{0}\'\' selezionato" },
      { "ProportionEquationName", "Equazione di quota multidimensionale corrente" },
      {
          "ProportionEquationNoDimNoQDR",
          " = ''{0}'' selezionato / [ ''{0}'' selezionato ]",
      },
      {
          "ProportionEquationNoDimQDR",
          " = ''{0}'' selezionato / [ ''{0}'' selezionato, {1}]",
      },
      {
          "ProportionEquationDimQDR",
          " = ''{0}'' selezionato / [ {1}, {2} ]" },
      { "ProportionEquationDimNoQDR", " = ''{0}'' selezionato / [ {1} ]" },
      { "ProportionEquationSeparator", ", " }, { "ProportionEquationMember", "''{0}''" },
      { "ProportionEquationQDRMember", "''{0}'':{1}" },
      { "ProportionDimTableLabel", "Valore di riferimento" },
      {
          "ProportionDimTableSummary",
          "Utilizzare questa tabella per definire un valore di riferimento." },
      { "ProportionDimTableNoItems", "Nessuna dimensione disponibile." },
      { "ProportionTableIncludeDimensionColumn", "Includi" },
      { "ProportionTableDimensionColumn", "Dimensione" },
      { "ProportionTableReferenceColumn", "Riferimento" },
      { "ProportionTableEditColumn", "Modifica" },
      { "ProportionTableEditIconDesc", "Modifica riferimento dimensione" },
      { "ProportionParent", "Padre" }, { "ProportionTotal", "Totale" },
      { "ProportionNoReference", "<non specificato>" },
      {
          "ProportionNoValidReference",
          "\u00c8 necessario includere almeno una dimensione nel valore di riferimento.",
      },
      { "ProportionEditTitle", "Modifica riferimento ''{0}''" },
      { "ProportionEditDescMeasures", "Specifica un riferimento a \'\'{0}\'\'." },
      {
          "ProportionEditDesc",
          "Specifica un riferimento per \'\'{0}\'\'. Il riferimento pu\u00f2 essere relativo a un membro specifico o a un membro con una relazione specifica con il membro corrente.",
      },
      { "ProportionEditHierarchy", "Gerarchia" },
      { "ProportionEditSpecifyValues", "Restituisci valori da" },
      { "ProportionEditSpecifyValuesMember", "Restituisci valori da membro" },
      { "ProportionEditTotal", "Totale" }, { "ProportionEditParent", "Padre" },
      { "ProportionEditMember", "Membro" },
      { "ProportionEditLevel", "Livello" },

      // prior/future/ahead values
      { "timeCalcPeriods", "Periodi" }, { "timeCalcPeriodsAgo", "Periodi passati" },
      { "timeCalcDaysAgo", "Giorni passati" }, { "timeCalcWeeksAgo", "Settimane passate" },
      { "timeCalcMonthsAgo", "Mesi passati" }, { "timeCalcQuartersAgo", "Trimestri passati" },
      { "timeCalcYearsAgo", "Anni passati" }, { "timeCalcPeriodsAhead", "Periodi futuri" },
      { "timeCalcDaysAhead", "Giorni futuri" },
      { "timeCalcWeeksAhead", "Settimane future" },
      { "timeCalcMonthsAhead", "Mesi futuri" },
      { "timeCalcQuartersAhead", "Trimestri futuri" },
      { "timeCalcYearsAhead", "Anni futuri" },
      { "calcLevelsAhead", "\'\'{0}\'\' futuri" },
      { "calcLevelsAgo", "\'\'{0}\'\' passati" },
      { "TimeLagLeadLevelOption", "Restituisci valori da" },

      { "LagName", "Valore periodo precedente" },
      { "LagDesc", "Restituisce un valore \'\'{0}\'\' rispetto a un periodo precedente." },
      { "LagShortFormula", "''{0}'' per l''anno scorso" },
      { "LagLongFormulaName", "Valore periodo precedente" },
      { "LagLongFormula", " = valore periodo precedente (''{0}'' )" },
      { "LagTemplateName", "Modello di valore periodo precedente" },
      { "LagLevelAgo", "''{0}'' passato" },
      {
          "LagResetTip",
          "(Reimposta \u00e8 valido solo quando il livello di tempo selezionato \u00e8 inferiore a un anno).",
      },
      // change calculation
      { "ChangeName", "Modifica" },
      {
          "ChangeDesc",
          "Restituisce la differenza o la differenza percentuale tra \'\'{0}\'\' e \'\'{0}\'\' rispetto al periodo di tempo precedente.",
      }, { "ChangeShortFirstFormula", "''{0}'' - ''{0}'' per periodo di tempo precedente" },
      {
          "ChangeShortSecondFormula",
          "(''{0}'' - ''{0}'' per periodo di tempo precedente)/''{0}'' per periodo di tempo precedente",
      },
      { "ChangeLongFormulaName", "Modifica" },
      {
          "ChangeLongFormula", " = ''{0}'' - ''{0}'' per periodo di tempo precedente",
      },
      { "ChangePctLongFormulaName", "Scostamento percentuale" },
      {
          "ChangePctLongFormula",
          " = (''{0}'' - ''{0}'' per periodo di tempo precedente)/''{0}'' per periodo di tempo precedente",
      }, { "ChangeTemplateName", "Modello di modifica" },
      { "ChangeCalculateOption", "Calcola" },

      // cumulative time calculations

      { "PeriodToReset", "Reimposta a ogni" },

      { "PeriodToDateName", "Periodo a oggi" }, {
          "PeriodToDateDesc",
          "Somma i dati \'\'{0}\'\' in periodi di tempo, per creare dati \'\'{0}\'\' cumulativi.",
      },
      {
          "PeriodToDateShortFormula",
          "Somma (''{0}'' dal primo periodo di tempo al periodo di tempo corrente)",
      }, { "PeriodToDateLongFormulaName", "Periodo a oggi" },
      {
          "PeriodToDateLongFormula",
          " = Somma (''{0}'' dal primo periodo di tempo al periodo di tempo corrente)",
      },
      { "PeriodToDateTemplateName", "Modello di periodo a oggi" },

      { "YearToDateName", "Anno a oggi" },
      {
          "YearToDateDesc",
          "Somma i dati \'\'{0}\'\' in periodi di tempo, per creare dati \'\'{0}\'\' cumulativi.",
      },
      {
          "YearToDateShortFormula",
          "Somma (''{0}'' dal primo periodo di tempo al periodo di tempo corrente)",
      }, { "YearToDateLongFormulaName", "Anno a oggi" },
      {
          "YearToDateLongFormula",
          " = Somma (''{0}'' dal primo periodo di tempo al periodo di tempo corrente)",
      },
      { "YearToDateTemplateName", "Modello di anno a oggi" },

      { "PeriodToGoName", "Periodo da oggi" }, {
          "PeriodToGoDesc",
          "Restituisce la differenza tra un valore \'\'{0}\'\' di destinazione alla fine del periodo e un valore cumulativo \'\'{0}\'\' di base per il periodo a oggi. Questa differenza \u00e8 la quantit\u00e0 da acquisire per raggiungere la destinazione alla fine del periodo.",
      },
      {
          "PeriodToGoShortFormula",
          "''{0}'' per la fine dell''anno - totale (cumulativo) di anno a oggi per ''{0}''",
      }, { "PeriodToGoLongFormulaName", "Periodo da oggi" },
      {
          "PeriodToGoLongFormula",
          " = ''{0}'' di destinazione (fine periodo) - ''{0}'' di base (valore cumulativo per il periodo a oggi)",
      },
      { "PeriodToGoTemplateName", "Modello di periodo da oggi" },
      { "PeriodToGoOperand0", "{0} di base" },
      { "PeriodToGoOperand1", "{0} di destinazione" },
      {
          "PeriodToGoOneOperand",
          "{0} di base include valori di destinazione di fine periodo",
      },

      // moving
      { "MovingName", "Calcoli mobili" }, {
          "MovingDesc",
          "Restituisce il valore medio, minimo, massimo o totale per un \'\'{0}\'\' in periodi di tempo crescenti.",
      },
      { "MovingShortFormula", "Valore medio di ''{0}'' negli ultimi tre anni" },
      { "MovingLongFormulaName", "Mobile" },
      {
          "MovingLongFormula",
          " = valore mobile (medio, minimo, massimo o totale) di ''{0}'' nel numero di periodi di tempo specificati.",
      }, { "MovingTemplateName", "Modello di calcoli mobili" },
      { "MovingOperator", "Mobile" }, { "MovingOperatorAvg", "Medio" },
      { "MovingOperatorMin", "Minimo" }, {
          "MovingOperatorMax",
          "Massimo" },
      { "MovingOperatorTot", "Totale" }, { "MovingAverageName", "Media mobile" },
      { "MovingMinimumName", "Minimo mobile" }, { "MovingMaximumName", "Massimo mobile" },
      { "MovingTotalName", "Totale mobile" }, { "MovingPreviousTimePeriods", "In" },

      // index calculation
      { "IndexName", "Indice" }, {
          "IndexDesc",
          "Restituisce il rapporto del valore di una \'\'{0}\'\' come percentuale di un valore baseline di tale \'\'{0}\'\'.",
      },
      { "IndexShortFormula", "''{0}'' / ''{0}'' per {1}" }, { "IndexLongFormulaName", "Indice" },
      {
          "IndexLongFormula",
          " = ''{0}'' / ''{0}'' qualificato nel tempo specificato",
      },
      { "IndexTemplateName", "Modello di indice" },

      { "IndexQualifyMeasure", "Qualifica {0}" }, { "IndexQdrChooseValue", "Membro" },
      { "IndexQdrDimension", "Dimensione" }, { "IndexTimeDimension", "Dimensione tempo" },
      { "IndexTimeDimMember", "Tempo" },

      // rank
      { "RankName", "Classifica" },
      {
          "RankDesc",
          "Restituisce il valore di classifica numerico di ciascun membro della dimensione in base al valore della \'\'{0}\'\' specificata.",
      }, { "RankShortFormula", "Classifica i membri della dimensione in base a ''{0}''" },
      { "RankLongFormulaName", "Classifica" },
      {
          "RankLongFormula", " = classifica i membri della dimensione in base a \'\'{0}\'\'",
      }, { "RankTemplateName", "Modello di classifica" },
      { "RankDimension", "Dimensione" }, { "RankHierarchy", "Gerarchia" },
      { "RankWithinOption", "Classifica entro" }, { "RankWithinTotal", "Totale" },
      { "RankWithinParent", "Padre" }, { "RankWithinLevel", "Livello" },
      { "RankBasedOn", "In base a" }, { "RankOrder", "Ordine" },
      { "RankAscending", "Dal pi\u00f9 basso al pi\u00f9 alto" },
      { "RankDescending", "Dal pi\u00f9 alto al pi\u00f9 basso" },

      // share
      { "ShareName", "Quota" },
      {
          "ShareDesc",
          "Restituisce il rapporto tra il valore di una \'\'{0}\'\' e lo stesso valore di \'\'{0}\'\' di un altro membro o livello della dimensione.",
      }, { "ShareShortFormula", "''{0}'' / ''{0}'' per (''{1}'' : ''{2}'')" },
      { "ShareLongFormulaName", "Quota" },
      {
          "ShareLongFormula",
          " = ''{0}'' / ''{0}'' per il membro o il livello della dimensione specificata.",
      }, { "ShareTemplateName", "Modello di quota" },
      { "ShareShortFormulaParam2", "Geografia" }, {
          "ShareShortFormulaParam3",
          "New York" },

      // cumulative total
      { "CumulativeTotalName", "Totale cumulativo" },
      {
          "CumulativeTotalDesc",
          "Restituisce il totale cumulativo dei dati di \'\'{0}\'\' in periodi di tempo all\'\'interno di ciascun livello.",
      },
      {
          "CumulativeTotalShortFormula",
          "Somma ''{0}'' in periodi di tempo all''interno di ciascun livello",
      },
      { "CumulativeTotalLongFormulaName", "Totale cumulativo" },
      {
          "CumulativeTotalLongFormula",
          " = somma ''{0}'' in periodi di tempo",
      },
      { "CumulativeTotalTemplateName", "Modello di totale cumulativo" },
      { "CumulativeTotalSumOption", "Somma" },
      { "CumulativeTotalTotal", "In tutti i periodi di tempo" },
      {
          "CumulativeTotalParent", "Entro il periodo di tempo dell\'elemento padre",
      },

      // lead
      { "LeadName", "Valore periodo futuro" },
      {
          "LeadDesc", "Restituisce il valore di un elemento per un periodo di tempo futuro.",
      }, { "LeadShortFormula", "''{0}'' per l''anno seguente" },
      { "LeadLongFormulaName", "Valore periodo futuro" },
      { "LeadLongFormula", " = valore periodo futuro ( ''{0}'' )" },
      { "LeadTemplateName", "Modello di valore periodo futuro" },
      { "LeadLevelAhead", "''{0}'' futuro" },
      // lagDifference
      { "LagDifferenceName", "Differenza rispetto al periodo precedente" },
      {
          "LagDifferenceDesc",
          "Restituisce la differenza o la differenza percentuale tra il valore corrente di una \'\'{0}\'\' e il valore di tale \'\'{0}\'\' rispetto a un periodo precedente.",
      },
      {
          "LagDifferenceShortFirstFormula",
          "''{0}'' corrente - ''{0}'' per l''anno seguente",
      },
      {
          "LagDifferenceShortSecondFormula",
          "(''{0}'' corrente - ''{0}'' per l''anno seguente)/ ''{0}'' per l''anno seguente",
      }, { "LagDifferenceLongFormulaName", "Differenza" },
      { "LagDifferenceLongFormula", " = valore corrente di ''{0}'' - valore precedente di ''{0}''" },
      { "LagDifferencePctLongFormulaName", "Differenza percentuale" },
      {
          "LagDifferencePctLongFormula",
          " = (valore corrente di ''{0}'' - valore precedente di ''{0}'')/valore precedente di ''{0}''",
      }, { "LagDifferenceTemplateName", "Modello di differenza rispetto al periodo precedente" },
      { "LagDifferenceDifferenceFrom", "Differenza da" },
      { "LagDifferenceCalculateOption", "Calcola" },

      // number formats
      { "CalcNumberFormat0", "999G990" },
      { "CalcNumberFormat1", "(0)" },
      { "CalcNumberFormat2", "999G990D99" },
      { "CalcNumberFormat3", "(0D00)" },
      { "CalcNumberFormat4", "L999G990D99" },
      { "CalcNumberFormat5", "(L999G990D99)" },
      { "CalcNumberFormat6", "0V99%" },
      { "CalcNumberFormat7", "(99V99%)" },

      // graph wizard strings
      { "editGraph", "Modifica grafico" },
      { "graphTypeTitle", "Tipo di grafico" },
      {
          "graphTypeDescription",
          "Selezionare il tipo di grafico che si desidera creare e fare clic su \"Avanti\". \u00c8 possibile espandere un tipo di grafico per mostrare le varie possibilit\u00e0.",
      }, { "graphTypeHeader", "Tipo di grafico" }, { "SampleHeader", "Esempio" },
      { "DescriptionHeader", "Descrizione" },
      { "graphTypeRootName", "Tipi di grafico" },
      { "graphTypeShortDesc", "Seleziona tipo di grafico" },
      { "graphTypeSelectDesc", "Seleziona" },
      { "graphTypeImageTooltip", "grafico {0}" },
      // graph layout
      { "graphLayoutTitle", "Layout del grafico" },
      {
          "graphLayoutDescription",
          "Specificare la posizione in cui devono comparire gli elementi all'interno del grafico utilizzando lo strumento di layout o facendo clic sulle frecce nell'esempio di layout.",
      }, { "gc_Series", "Serie" }, { "gc_Groups", "Gruppi" },
      // graph options
      { "graphStyleTitle", "Stile del grafico" },
      {
          "graphStyleDescription",
          "Selezionare uno stile per il grafico. Ogni stile contiene un set predefinito di combinazioni di colori e di attributi dei caratteri.",
      }, { "gc_Style", "Stile" }, { "gc_3D-effect", "Effetto 3D" },
      { "gc_Sample", "Esempio" }, { "gc_SampleGraph", "Grafico di esempio" },
      { "DefaultStyle", "Predefinito" }, { "CorporateStyle", "Aziendale" },
      { "FinanceStyle", "Finanza" }, { "PrinterStyle", "Per la stampa" },
      { "SimpleStyle", "Semplice" }, { "ProjectionStyle", "Proiezione" },
      { "sampleTitle", "Titolo del grafico" },
      { "sampleSubtitle", "Sottotitolo grafico" },
      { "sampleFootnote", "Nota a pi\u00e8 di pagina grafico" },
      { "sampleO1AxisTitle", "Titolo asse O1" },
      { "sampleX1AxisTitle", "Titolo asse X1" },
      { "sampleY1AxisTitle", "Titolo asse Y1" },
      { "sampleY2AxisTitle", "Titolo asse Y2" },
      // graph titles
      { "graphOptionTitle", "Opzioni del grafico" },
      {
          "graphOptionDescription",

          "Immettere il testo del titolo e specificare le impostazioni per altri elementi del grafico.",
      }, { "dv_Title", "Titolo" },
      { "dv_Subtitle", "Sottotitolo" }, { "dv_Footnote", "Nota a pi\u00e8 di pagina" },
      { "XAxisTitle", "Titolo asse X" }, { "Y1AxisTitle", "Titolo asse Y1" },
      { "Y2AxisTitle", "Titolo asse Y2" }, { "ShowXAxisTitle", "Mostra titolo asse X" },
      { "ShowY1AxisTitle", "Mostra titolo asse Y1" },
      { "ShowY2AxisTitle", "Mostra titolo asse Y2" },
      { "gc_XAxisTitle", "Titolo asse X" }, { "gc_Y1AxisTitle", "Titolo asse Y1" },
      { "gc_Y2AxisTitle", "Titolo asse Y2" }, {
          "gc_ShowLegend",
          "Mostra legenda" },
      { "gc_ShowHGridlines", "Mostra linee della griglia orizzontali" },
      { "gc_ShowVGridlines", "Mostra linee della griglia verticali" },
      { "gc_ShowMarker", "Mostra indicatori dati sulle linee" },
      { "gc_ShowDataLabels", "Mostra etichette dati su {0}" },
      { "bars", "Barre" }, { "lines", "Linee" }, { "areas", "Aree" }, {
          "pie slices",
          "Porzioni torta" },
      { "ring slices", "Porzioni anello" }, { "bubbles", "Bolle" }, { "points", "Punti" },
      { "stock markers", "Indicatori borsistici" }, { "cubes", "Cubi" },
      { "ribbons", "Strisce" }, { "surface", "Superficie" },
      // graph size
      { "SizeSectionTitle", "Dimensione" }, { "gc_Size", "Dimensione" },
      { "gc_Width", "Larghezza" }, { "gc_Height", "Altezza" },
      { "gc_VerySmall", "Molto piccola" }, { "gc_Small", "Piccola" },
      { "gc_Medium", "Media" }, { "gc_Large", "Grande" },
      { "gc_Custom", "Personalizzata" },
      { "gc_invalidHeight", "Immettere un numero intero positivo per l'altezza dell'immagine." },
      { "gc_invalidWidth", "Immettere un numero intero positivo per la larghezza dell'immagine." },
      { "gc_widthLinkText", "Larghezza" }, { "gc_heightLinkText", "Altezza" },
      // series formatting
      { "SeriesSectionTitle", "Serie" },
      {
          "SeriesSectionSummary",
          "In questa tabella vengono visualizzate le opzioni per la serie visualizzata nel grafico.",
      }, { "gc_Series", "Serie" }, { "gc_BarColor", "Colore" },
      { "gc_Line", "Riga" }, { "gc_MarkerShape", "Indicatore" },
      { "gc_YAxis", "Asse Y" }, { "gc_MarkerType", "Grafico come" },
      { "gc_AllSeries", "Tutte le serie" }, { "gc_Automatic", "Automatico" },
      { "gc_None", "Nessuno" }, { "gc_ResetColors", "Reimposta colori" },
      { "resetColorsDesc", "Ripristina colori predefiniti" },
      { "gc_Bar", "Barra" }, { "gc_Area", "Area" },
      // lines
      { "gc_1pixel", "1 pixel" }, { "gc_2pixel", "2 pixel" }, { "gc_3pixel", "3 pixel" },
      { "gc_4pixel", "4 pixel" }, { "gc_5pixel", "5 pixel" }, { "gc_6pixel", "6 pixel" },
      // yAxis
      { "gc_Auto", "Automatico" }, { "gc_Y1", "Y1" }, { "gc_Y2", "Y2" }, { "gc_None", "Nessuno" },
      // markers
      { "gc_Square", "Quadrato" }, { "gc_Circle", "Cerchio" }, { "gc_Diamond", "Rombo" },
      { "gc_Plus", "Segno pi\u00f9" }, { "gc_TriangleDown", "Triangolo in gi\u00f9" },
      { "gc_TriangleUp", "Triangolo in su" },
      // xAxis labels / scale formatting
      { "XAxisLabelsSectionTitle", "Etichette asse X" },
      { "XAxisScaleSectionTitle", "Scala asse X" },
      { "gc_SkipLabels", "Salta etichette se necessario" },
      { "gc_NeverSkipLabels", "Non saltare mai le etichette" },
      // yAxis1 / yAxis2 scale formatting
      { "Y1AxisScaleSectionTitle", "Scala asse Y1" },
      { "Y2AxisScaleSectionTitle", "Scala asse Y2" },
      { "gc_Minimum", "Minimo" }, { "gc_Maximum", "Massimo" },
      { "gc_Step", "Incremento" }, { "gc_SetAutomatically", "Imposta automaticamente" },
      { "gc_LogScale", "Scala logaritmica" }, { "gc_Base", "Base" },
      { "gc_2", "2" }, { "gc_NaturalLog", "e" }, { "gc_10", "10" },
      { "gc_invalidMinimum", "Immettere un numero per valore minimo." },
      { "gc_invalidMaximum", "Immettere un numero per valore massimo." },
      { "gc_invalidIncrement", "Immettere un numero per valore di incremento." },
      { "gc_minimumLinkText", "Minimo" }, { "gc_maximumLinkText", "Massimo" },
      { "gc_incrementLinkText", "Incremento" },
      {
          "gc_ErrorMessage",
          "Si \u00e8 verificato un errore durante la creazione del grafico. Immettere le informazioni corrette riportate accanto a ogni campo contrassegnato.",
      }, { "gc_gradient", "Gradiente" },
      // cross tab wizard
      { "editCrosstab", "Modifica campi incrociati" }, { "crosstabLayoutTitle", "Layout a campi incrociati" },
      {
          "crosstabLayoutDescription",
          "Specificare la posizione in cui devono comparire gli elementi all'interno dei campi incrociati utilizzando lo strumento di layout o facendo clic sulle frecce nell'esempio di layout.",
      },
      // crossTab options
      { "crosstabOptionTitle", "Opzioni campi incrociati" },
      {
          "crosstabOptionDescription",
          "Immettere il testo del titolo e specificare le impostazioni per gli altri elementi dei campi incrociati.",
      },
      // table layout
      { "tableLayoutTitle", "Layout tabella" },
      {
          "tableLayoutDescription",
          "Specificare la posizione in cui si desidera visualizzare gli elementi all'interno della tabella usando lo strumento Layout o facendo clic sulle frecce nel layout di esempio.",
      },
      // table formatting options
      { "tableOptionTitle", "Opzioni tabella" },
      {
          "tableOptionDescription",
          "Immettere il testo del titolo e specificare le impostazioni per altri elementi della tabella.",
      },
      { "GeneralSectionTitle", "Generale" },
      { "gv_numberRowsDisplayed", "Numero di righe visualizzate" },
      { "gv_numberColumnsDisplayed", "Numero di colonne visualizzate" },
      { "gv_ShowRowBanding", "Mostra suddivisione in bande delle righe" },
      { "gv_ShowGridlines", "Mostra linee della griglia" },
      { "gv_Totals", "Totali" }, { "gv_ShowRowTotals", "Mostra totali delle righe" },
      { "gv_ShowColumnTotals", "Mostra totali delle colonne" },
      { "gv_invalidRows", "Immettere un numero intero positivo inferiore o uguale a {0}." },
      { "gv_invalidColumns", "Immettere un numero intero positivo inferiore o uguale a {0}." },
      { "gv_rowsLinkText", "Numero di righe visualizzate" },
      { "gv_columnsLinkText", "Numero di colonne visualizzate" },
      // dataview layout
      { "dataviewLayoutTitle", "Layout" },
      {
          "dataviewLayoutDescription",
          "Specificare la posizione in cui si desidera visualizzare gli elementi all'interno della vista utilizzando lo strumento di layout o facendo clic sulle frecce nel layout di esempio.",
      },

      // title options
      { "TitlesSectionTitle", "Titoli" }, { "gc_Insert", "Inserisci" }, { "gc_For", "Per" },
      { "insertDesc", "Vai a inserimento testo nei titoli" },
      { "ShowTitle", "Mostra titolo" }, { "ShowSubtitle", "Mostra sottotitolo" },
      { "ShowFootnote", "Mostra nota a pi\u00e8 di pagina" },
      { "gc_Title", "Titolo" }, { "gc_Subtitle", "Sottotitolo" },
      { "gc_Footnote", "Nota a pi\u00e8 di pagina" },

      // number formatting
      { "numberDialogPageTitle", "Formato numerico" },
      { "numberDialogPageStatus", "Specificare le opzioni per il formato numero." },
      { "fm_crosstabObjectName", "Campi incrociati" },
      { "fm_tableObjectName", "Tabella" }, {
          "fm_FormatCellsTitle",
          "Formatta celle" },
      {
          "fm_FormatCellsDescription",
          "Specificare le opzioni di formato carattere, bordo e numero per le celle selezionate nei campi incrociati.",
      },
      {
          "fm_TableFormatCellsDescription",
          "Specificare le opzioni di formato carattere, bordo e numero per le colonne selezionate nella tabella.",
      }, { "fm_NoSelectionTitle", "Informazioni" },
      {
          "fm_NoSelectionMessage",
          "Nessuna cella selezionata. Le opzioni di formattazione vengono applicate solo alle celle selezionate dei campi incrociati.",
      },
      {
          "fm_NoSelectionDescription",
          "Selezionare una o pi\u00f9 celle, quindi specificare le opzioni di formattazione.",
      },
      { "fm_ExceptionFormatsTitle", "Formati condizionali: {0}" },
      {
          "fm_ExceptionFormatsDescription",
          "Creare, modificare ed eliminare i formati condizionali dei dati nei campi incrociati. La formattazione applicata tramite la barra degli strumenti pu\u00f2 avere effetto anche sull\'aspetto dei campi incrociati.",
      },
      {
          "fm_TableConditionalFormatsDescription",
          "Creare, modificare ed eliminare i formati condizionali dei dati nella tabella. La formattazione applicata tramite la barra degli strumenti pu\u00f2 avere effetto anche sull\'aspetto della tabella.",
      },
      { "fm_NewHeaderFormat", "Crea formato intestazione condizionale" },
      { "fm_NewDataFormat", "Crea formato cella condizionale" },
      { "fm_NewStoplightFormat", "Crea formato selettivo" },
      {
          "fm_NewHeaderFormatDesc",
          "Creare un formato dell\'intestazione per le celle dell\'intestazione",
      }, { "fm_NewDataFormatDesc", "Creare un formato cella condizionale per le celle del corpo dati" },
      {
          "fm_NewStoplightFormatDesc",
          "Creare un formato selettivo per le celle del corpo dati",
      }, { "fm_StoplightFormatsTitle", "Formati selettivi" },
      {
          "fm_StoplightFormatsSummary",
          "In questa tabella viene visualizzata una lista di formati selettivi." },
      { "fm_DataFormatsTitle", "Formati della cella" },
      {
          "fm_CellFormatsSummary",
          "In questa tabella viene visualizzata una lista di formati cella." },
      { "fm_HeaderFormatsTitle", "Formati dell\'intestazione" },
      {
          "fm_HeaderFormatsSummary",
          "In questa tabella viene visualizzata una lista di formati dell\'intestazione." },
      { "fm_NoStoplightFormat", "Nessun formato selettivo" },
      { "fm_NoDataFormat", "Nessun formato cella" },
      { "fm_NoHeaderFormat", "Nessun formato intestazione" },
      {
          "fm_ManualFormatTip",
          "La formattazione manuale \u00e8 stata applicata tramite la barra degli strumenti, ma potrebbe non essere visibile a causa dei formati condizionali e selettivi contenuti in questa lista.",
      }, { "fm_Display", "Visualizza" },
      { "fm_Format", "Nome" }, { "fm_Attribute", "Attributi" }, { "fm_Warning", "Avvertenza" },
      {
          "fm_DeleteMessage",
          "Si \u00e8 certi di voler eliminare {0}?" }, {
          "fm_DeleteAllWarning",
          "Tutta la formattazione verr\u00e0 rimossa dai campi incrociati.",
      },
      {
          "fm_DeleteAllMessage",
          "I formati specificati tramite la barra degli strumenti verranno eliminati e i formati condizionali non saranno pi\u00f9 applicati. Si \u00e8 certi di voler cancellare tutta la formattazione?",
      },
      { "clearAllFormatting", "Cancella tutta la formattazione" },
      { "clearAllFormatsToolTip", "Cancella tutta la formattazione" },
      { "fm_NewHeaderFormatTitle", "Crea formato intestazione condizionale" },
      {
          "fm_NewHeaderFormatDescription",
          "Per creare un nuovo formato dell\'intestazione, specificare le celle da formattare, quindi scegliere le opzioni di formattazione per tali celle.",
      },
      { "fm_EditHeaderFormatTitle", "Modifica formato dell\'intestazione" },
      {
          "fm_EditHeaderFormatDescription",
          "Per modificare il formato dell\'intestazione, specificare le celle da formattare, quindi scegliere le opzioni di formattazione per tali celle.",
      },
      { "fm_FormatNameTitle", "Nome" },
      {
          "fm_FormatName", "Nome" }, {
          "fm_NameMessage",
          "Immettere un nome per il formato." },
      { "fm_NameRequired", "Immettere un nome per il formato." },
      { "fm_NameLinkText", "Nome formato" },
      { "fm_NewDataFormatTitle", "Crea formato cella condizionale" },
      {
          "fm_NewDataFormatDescription",
          "Per creare un nuovo formato cella condizionale, specificare le celle da formattare e le opzioni di formattazione per tali celle.",
      },
      {
          "fm_NewTableDataFormatDescription",
          "Per creare un nuovo formato condizionale, specificare la colonna da formattare e le opzioni di formattazione.",
      }, { "fm_EditDataFormatTitle", "Modifica formato cella condizionale" },
      {
          "fm_EditDataFormatDescription",
          "Per modificare il formato condizionale, specificare le celle da formattare, quindi scegliere le opzioni di formattazione per tali celle.",
      },
      {
          "fm_EditTableDataFormatDescription",
          "Per modificare il formato condizionale, specificare la colonna da formattare e le opzioni di formattazione.",
      }, { "fm_NewStoplightFormatTitle", "Crea formato selettivo" },
      {
          "fm_NewStoplightFormatDescription",
          "Per creare un nuovo formato selettivo, specificare i valori di soglia e le celle da formattare nei campi incrociati.",
      },
      {
          "fm_NewTableStoplightFormatDescription",
          "Per creare un nuovo formato selettivo, specificare i valori di soglia e i datapoint da formattare.",
      }, { "fm_EditStoplightFormatTitle", "Modifica formato selettivo" },
      {
          "fm_EditStoplightFormatDescription",
          "Per modificare il formato selettivo, specificare i valori di soglia e le celle da formattare nei campi incrociati.",
      },
      {
          "fm_EditTableStoplightFormatDescription",
          "Per modificare il formato selettivo, specificare i valori di soglia e i datapoint da formattare.",
      },
      { "fm_ThresholdsTitle", "Soglie" },
      {
          "fm_ThresholdsDescription",
          "Specificare i valori di soglia per identificare intervalli di dati inaccettabili, accettabili e richiesti.",
      }, {
          "fm_ThresholdTip",
          "I colori selettivi vengono applicati a tutti i formati selettivi." },
      {
          "fm_ThresholdsSectionSummary",
          "Questa tabella consente di specificare i valori di soglia per il formato selettivo.",
      }, { "fm_ThresholdItem", "Elemento" },
      { "fm_ThresholdValue", "Valore" }, { "fm_ThresholdColor", "Colore" },
      { "fm_WarningValue", "Tra Inaccettabile e Richiesto" },
      { "fm_StoplightBetween", "Tra {0} e {1}" },
      { "fm_InvalidNumber", "Immettere un numero. Non utilizzare simboli." },
      {
          "fm_InvalidDate",
          "Immettere una data nel formato gg-mes-aaaa (esempio: 15-feb-2003)." },
      { "fm_badThresholdLinkText", "Soglia inaccettabile" },
      { "fm_goodThresholdLinkText", "Soglia richiesta" }, {
          "fm_Colors",
          "&Colori" },
      {
          "fm_ColorsDesc",
          "Selezionare per accedere alle opzioni relative ai colori" }, {
          "fm_StoplightOptionsTitle",
          "Opzioni selettive" },
      {
          "fm_StoplightOptionsDescription",
          "Selezionare i colori per identificare i dati richiesti, accettabili e inaccettabili in tutti i formati selettivi e scegliere se visualizzare o meno i valori dei dati nelle celle.",
      }, { "fm_Bad", "Inaccettabile" },
      { "fm_WarningC", "Accettabile" }, { "fm_Good", "Richiesto" },
      { "fm_HideData", "Nascondi valori dei dati per formati selettivi" }, {
          "fm_SelectionsTitle",
          "Selezioni" },
      {
          "fm_SelectionsDescription",
          "Specificare le celle da formattare modificando i membri di ciascuna dimensione.",
      }, {
          "fm_SelectionsTip",
          "Se si seleziona \'Qualsiasi\', il formato verr\u00e0 applicato a tutti i membri della dimensione associata." },
      {
          "fm_NoEditSelections",
          "(Le selezioni non possono essere modificate perch\u00e9 sono troppo complesse per poter essere identificate dai relativi membri della dimensione oppure perch\u00e9 non sono pi\u00f9 disponibili nella vista).",
      },
      {
          "fm_ConditionalSelectionsDescription",
          "Specificare le celle da formattare impostando una condizione di dati o modificando i membri della dimensione o in entrambi i modi.",
      },
      {
          "fm_ConditionSummary",
          "Questa tabella consente di selezionare la condizione dei dati per il formato.",
      },
      {
          "fm_ConditionalSelectionsTip",
          "Per ridefinire ulteriormente la selezione, selezionare i membri della dimensione.",
      },
      {
          "fm_SelectionsSectionSummary",
          "Questa tabella consente di selezionare i membri della dimensione per il formato.",
      },
      { "fm_TableSelectionsTitle", "Selezioni" },
      {
          "fm_TableStoplightSelectionsDescription",
          "Selezionare i valori su cui \u00e8 basato il formato e le colonne da formattare.",
      },
      {
          "fm_TableConditionalSelectionsDescription",
          "Selezionare una colonna da formattare o la condizione di un datapoint per identificare determinati valori.",
      },
      {
          "fm_TableHeaderSelectionsDescription",
          "Selezionare le colonne da includere nel formato dell\'intestazione.",
      }, { "fm_SelectColumnsLinkText", "Applica formato a" },
      {
          "fm_SelectColumnsLinkDesc",
          "Specificare alcune colonne o scegliere Intera tabella.",
      },
      {
          "fm_TableConditionSummary",
          "Questa tabella consente di specificare la condizione dei dati per il formato.",
      },
      {
          "fm_TableSelectionsSummary",
          "Questa tabella consente di selezionare le colonne da formattare.",
      }, { "fm_EntireTable", "Intera tabella" },
      { "fm_SelectedColumns", "Colonne selezionate" },
      { "fm_AllDataPoints", "Tutti i datapoint" },
      { "fm_SelectedDataPoints", "Datapoint selezionati" },
      { "fm_Dimension", "Dimensione" }, { "fm_Members", "Applica formato a membri" },
      { "fm_EditSelection", "Modifica" }, {
          "fm_ExceptionTitle",
          "Eccezione" },
      {
          "fm_ExceptionDescription",
          "Specificare le celle da formattare modificando i membri di ciascuna dimensione.",
      },

      { "fm_MembersSectionTitle", "Selezioni" },
      {
          "fm_MembersSectionDescription",
          "Specificare una dimensione, quindi selezionare i membri per le celle dell\'intestazione.",
      }, { "fm_AvailableItems", "Disponibili" },
      { "fm_SelectedItems", "Selezionati" },
      { "fm_SelectMembersLinkText", "Applica formato a" },
      {
          "fm_SelectMembersLinkDesc", "Specificare alcuni {0} o scegliere Qualsiasi.",
      }, { "fm_SelectMembersTitle", "Seleziona {0}" },
      {
          "fm_SelectMembersDescription",
          "Selezionare gli elementi da includere nel formato condizionale.",
      }, { "fm_GenericMembers", "Membri" },
      {
          "fm_ApplyFormatTo", "Applica formato a:" }, { "fm_AnyMember", "Qualsiasi {0}" },
      {
          "fm_SelectedMembers", "{0} selezionati",
      }, { "fm_Measure", "Elemento" },
      { "fm_Operator", "Operatore" }, { "fm_Value", "Valore" }, { "fm_Any", "Qualsiasi" },
      {
          "fm_EqualToAny",
          "Uguale a qualsiasi valore" },
      { "fm_Greater Than", "Maggiore di (>)" }, { "fm_Less Than", "Minore di (<)" },
      { "fm_Greater Than or Equal To", "Maggiore o uguale a (>=)" },
      { "fm_Less Than or Equal To", "Minore o uguale a (<=)" },
      { "fm_Equal To", "Uguale a (=)" }, { "fm_TableEqualToAny", " " },
      { "fm_ValueLinkText", "Valore" }, { "fm_ValueLinkDesc", "Immettere un valore per la condizione." },
      { "fm_HeaderStyleTitle", "Formato" },
      {
          "fm_HeaderStyleDescription",
          "Selezionare le opzioni di formattazione da applicare alle celle specificate.",
      },
      {
          "fm_ErrorMessage",
          "Si \u00e8 verificato un errore durante la creazione del formato. Immettere le informazioni corrette riportate accanto a ogni campo contrassegnato.",
      }, { "colorTip", "Immettere le informazioni dei colori sotto forma di [#FFFFFF]" }, {
          "fm_More",
          "Altro..." }, { "fm_ExceptionFormats", "Formati condizionali" },
      { "fm_singleBold", " B " }, { "fm_singleItalic", " i " }, { "fm_Underline", " &U " }, {
          "fm_Bold",
          "Grassetto" }, { "fm_Italic", "corsivo" }, { "boldDesc", "Grassetto" },
      { "italicDesc", "Corsivo" }, { "underlineDesc", "Sottolineato" }, { "clearStyleDesc", "Cancella stile carattere" }, { "vs_Font", "Carattere" }, { "vs_Border", "Bordo" }, { "vs_Style", "Stile" }, { "inherit", " " }, { "vs_FontApply", "Applica" }, { "vs_FontRemove", "Rimuovi" }, { "vs_FontDesc", "Specificare gli attributi del carattere." }, { "vs_fontTip", "Fare clic nella tavolozza per selezionare un colore o immettere le informazioni dei colori sotto forma di [#FFFFFF]" }, { "vs_Color", "Carattere" }, { "vs_ToolColor", "Carattere" }, { "vs_FontLinkText", "Colore carattere" }, { "vs_BackgroundLinkText", "Colore sfondo" }, {
          "vs_BackgroundColor",
          "Sfondo" },
      { "vs_ToolBackgroundColor", "Sfondo" }, { "vs_Bold", "Grassetto" },
      { "vs_Italic", "Corsivo" }, { "vs_Underline", "Sottolineato" }, { "vs_None", "Nessuno" }, { "vs_none", "nessuno" },
      {
          "vs_BorderSectionSummary",
          "Questa tabella consente di selezionare lo stile e il colore del bordo per le celle dei campi incrociati.",
      }, { "vs_BorderDesc", "Specificare gli attributi del bordo." },
      {
          "vs_borderTip",
          "Fare clic sull\'icona del selettore colore per selezionare un colore o immettere le informazioni dei colori sotto forma di [#FFFFFF]",
      }, { "vs_Width", "Larghezza" },
      { "vs_LineColor", "Colore linea" }, { "vs_Outline", "Bordo esterno" }, {
          "vs_Bottom", "In basso" }, { "vs_Top", "In alto" }, { "vs_Left", "A sinistra" },
      { "vs_Right", "A destra" }, { "NotSpecified", " " }, { "vs_NoLine", "Nessuna linea" },
      { "vs_1Solid", "Singola (1 pixel)" }, { "vs_2Solid", "Singola (2 pixel)" }, { "vs_3Solid", "Singola (3 pixel)" }, { "vs_4Solid", "Singola (4 pixel)" }, { "vs_Dashed", "Lineettato" }, { "vs_Dotted", "Punteggiato" }, { "vs_Double", "Doppio" },

      { "viewFormat", "Formato visualizzazione" }, { "vf_Number", "Numero" }, { "vf_99.99", "99.99" }, { "vf_$99.99", "$99.99" }, { "vf_99%", "99%" }, { "vf_Date", "Data" },
      { "vf_NumberDesc", "Specificare la formattazione del numero." },
      { "vf_Red", "Rosso" },
      { "vf_CurrencySymbol", "Simbolo valuta" }, { "vf_Scale", "Scala" }, { "vf_EditCustomFormat", "Modifica formato personalizzato" }, {
          "NumberCategories",
          "Categorie" }, { "None", "Nessuno" }, { "Default", "Predefinito" }, { "Number", "Numero" },
      { "Currency", "Valuta" },
      { "Percent", "Percentuale" },
      { "Scientific", "Notazione scientifica" },
      { "Custom", "Personalizzata" },
      { "Decimal Places:", "Posizioni decimali" },
      { "Separator", "Utilizza separatore delle migliaia" }, {
          "use1",
          "Usa" }, { "use2", "Usa" }, { "Negative", "Numeri negativi" },

      // number formatting help
      {
          "NumberNotSpecifiedDesc",
          "Lascia invariata la formattazione del numero per le celle specificate dei campi incrociati.",
      }, { "NumberNotSpecifiedDesc_noCrosstab", "Lascia invariata la formattazione del numero." },
      { "NumberNoneDescription", "Formatta i numeri in base alle impostazioni nazionali." },
      {
          "DateNotSpecifiedDesc",
          "Lascia invariata la formattazione della data per le celle specificate dei campi incrociati.",
      }, {
          "DateNoneDescription",
          "Formatta le date in base alle impostazioni nazionali." },
      {
          "Number Nono description",
          "\'Nessuno\' formatta i numeri in base alle impostazioni nazionali.",
      },
      {
          "Number Default description",
          "\'Predefinito\' formatta i numeri in base alle impostazioni stabilite dall\'amministratore, utilizzando il seguente formato:",
      },
      {
          "NumberFormatError",
          "La stringa del formato numerico non \u00e8 valida. Immettere un formato numerico valido.",
      },
      { "NumberFormatErrorLinkText", "Formato numerico" }, { "Scale", "Ridimensionamento" }, { "Quadrillions", "Quadrilioni" }, { "Show 'Q' for quadrillions", "Mostra {0} per quadrilioni" }, { "Trillions", "Trilioni" }, { "Show 'T' for trillions", "Mostra {0} per trilioni" }, { "Billions", "Miliardi" }, { "Show 'B' for billions", "Mostra {0} per miliardi" }, { "Millions", "Milioni" }, { "Show 'M' for millions", "Mostra {0} per milioni" }, { "Thousands", "Migliaia" }, { "Show 'K' for thousands", "Mostra {0} per migliaia" }, { "Use currency symbol", "Usa simbolo di valuta" },
      { "NumberType", "Tipo" }, { "Delete", "Elimina" }, {
          "Edit Type",
          "Modifica tipo" }, { "Insert", "Inserisci" }, { "Add", "Aggiungi" }, { "ns_comma", ", (virgola)" }, { ".", ". (punto)" }, { "$", "$ (simbolo del dollaro)" },
      { "0", "0 (include gli zeri iniziali/finali)" }, { "9", "9 (elimina gli zeri iniziali/finali)" }, { "D", "D (carattere decimale)" },
      { "S", "S (segno meno iniziale)" }, { "G", "G (separatore delle migliaia)" },
      { "C", "C (valuta ISO)" }, { "L", "L (valuta locale)" }, { "U", "U (valuta alternativa)" },
      { "K", "K" }, { "M", "M" }, { "B", "B" }, { "T", "T" }, { "Q", "Q" },
      // date formatting
      { "vf_DateDesc", "Specificare la formattazione della data." }, { "vf_DateOptions", "Opzioni data" }, { "vf_TimeOptions", "Opzioni ora" },
      { "vf_DateTimeOptions", "Opzioni data e ora" }, { "Categories", "Categorie" }, { "Date", "Data" }, { "Time", "Ora" },
      { "DateTime", "Data e ora" },
      { "None Description", "\'Nessuno\' formatta le date in base alle impostazioni nazionali." }, {
          "Default Description",
          "\'Predefinito\' formatta le date in base alle impostazioni stabilite dall\'amministratore." },
      { "Type", "Tipo" }, {
          "DateFormatError",
          "La stringa del formato data non \u00e8 valida. Immettere un formato data valido." },
      { "DateFormatErrorLinkText", "Formato data" },

      // date and time options tool tips
      { "DateFormatting", "Formattazione data" }, { "a.d.", "a.d.       indicatore a.C./d.C." }, { "a.m.", "a.m.       indicatore A.M./P.M." }, { "ad", "ad        indicatore a.C./d.C." },
      { "am", "am         indicatore AM/PM" }, { "b.c.", "b.c.       indicatore a.C./d.C." },
      { "bc", "bc         indicatore aC/dC" }, { "cc", "cc         secolo" }, { "d", "d          giorno della settimana" }, { "day", "day        nome del giorno, scritto per intero" },
      { "dd", "dd         giorno del mese" }, { "ddd", "ddd        giorno dell\'anno" }, { "dy", "dy         nome del giorno della settimana abbreviato" },
      { "E", "E          nome abbreviato dell\'era" }, { "EE", "EE         nome intero dell\'era" },
      { "FM", "FM         eliminazione dell\'aggiunta di caratteri vuoti nei valori della data" }, { "hh", "hh         rappresentazione dell\'ora nel formato di 12 ore" }, { "hh12", "hh12        rappresentazione dell\'ora nel formato di 12 ore" }, { "hh24", "hh24       rappresentazione dell\'ora nel formato di 24 ore" }, { "I", "I          ultima cifra dell\'anno ISO" }, { "iw", "iw         settimana ISO dell\'anno" }, { "iy", "iy         ultime due cifre dell\'anno ISO" },
      { "IYY", "IYY        ultime tre cifre dell\'anno ISO" }, { "iyyy", "iyyy       anno relativo alla settimana ISO" }, { "j", "j          giorno giuliano" }, {
          "mi",
          "mi         minuti" }, { "mm", "mm         rappresentazione del mese a due cifre" }, { "mon", "mon        abbreviazione del mese" }, { "month", "month      nome del mese, scritto per intero" }, { "p.m.", "p.m.       indicatore A.M./P.M." }, { "pm", "pm         indicatore AM/PM" }, { "q", "q          trimestre" },
      { "RM", "RM         mese in numeri romani (I-XII)" }, { "RR", "RR         anno arrotondato rappresentato con due cifre" }, { "RRRR", "RRRR       anno arrotondato" }, { "scc", "scc        secolo con segno (le date a.C. sono precedute da \'-\')" }, { "ss", "ss         rappresentazione dei secondi a due cifre" }, { "sssss", "sssss      numero di secondi dopo la mezzanotte" }, { "sy, yyy", "sy,yyy     anno con segno (le date a.C. sono precedute da \'-\')" },
      { "syear", "syear      anno scritto per intero (le date a.C. hanno il segno \'-\')" }, { "syYYY", "syYYY      anno con segno (le date a.C. sono precedute da \'-\')" }, { "W", "W          settimana del mese" }, { "WW", "WW         settimana dell\'anno" }, { "Y", "Y          ultima cifra dell\'anno" }, { "Y, YYY", "Y,YYY      anno con virgola" }, { "YEAR", "YEAR       numero dell\'anno scritto in lettere" },
      { "YY", "YY         ultime due cifre dell\'anno" }, { "YYY", "YYY        ultime tre cifre dell\'anno" }, { "YYYY", "YYYY       anno" },

      // parameters

      { "pa_instruction1", "I parametri elencati di seguito hanno effetto su " },

      { "pa_shared", "Condivisi: " }, { "pa_and", " e " },

      { "pa_instruction2", "I parametri elencati di seguito hanno effetto su {0}" }, {
          "pa_hint",
          "(Suggerimento: per selezionare pi\u00f9 elementi, tenere premuto il tasto Ctrl)" },
      {
          "pa_confirm1",
          "Impossibile convertire il valore o i valori. Se si continua, non saranno visualizzati valori convertiti. Continuare?",
      },

      // process
      { "pro_processing", "Elaborazione in corso: " }, { "pro_queryExecution", "Esecuzione query" },
      { "pro_estimateText", "Tempo stimato totale (secondi) " }, {
          "pro_elaspeText",
          "Tempo trascorso (secondi) " },
      { "list_dim_noneItem_text", "(Selezionare un membro della dimensione)" }, {
          "list_page_noneItem_text",
          "(Selezionare una pagina)" },
      { "list_object_noneItem_text", "(Selezionare una presentazione)" }, {
          "list_folder_noneItem_text",
          "(selezionare una cartella)" },
      { "list_measure_noneItem_text", "(Selezionare una misura)" },
      { "list_savedSelection_noneItem_text", "(Selezionare una selezione salvata)" },
      { "pa_lo_header_inst", "Questa pagina consente di selezionare i valori dei parametri" },
      {
          "pa_lo_search_inst",
          "Per trovare il valore, selezionare un\'opzione di filtro dall\'elenco a discesa e immettere una parola nel campo riservato al testo e fare quindi clic sul pulsante Vai. Per visualizzare una lista di tutti i valori, cancellare il testo dalla casella di ricerca e fare clic sul pulsante Vai.",
      }, { "pa_lo_go_Desc", "Vai a ricerca parametri" },
      {
          "pa_lo_tableDesc",
          "In questa tabella viene visualizzata una lista dei valori dei parametri che soddisfano i criteri di ricerca",
      }, { "pa_lo_SelectDesc", "Seleziona valori dei parametri" },
      { "pa_lo_CancelDesc", "Annulla ricerca valori dei parametri" }, {
          "pa_lo_Contains",
          "Contiene" }, { "pa_lo_Starts_with", "Inizia con" }, {
          "pa_lo_ends_with",
          "Termina con" },
      { "pa_lo_is_exactly", "Uguale a" }, { "pa_select_para", "Selezionare i valori per i parametri riportati di seguito." }, { "pa_para", "Parametri" }, {
          "pa_requrie_tip",
          "Indica un campo obbligatorio" }, { "pa_sel_para", "Seleziona parametro" },
      { "para_searchBy", "Cerca per" }, { "para_searchIn", "Cerca in" }, { "para_searchFor", "Cerca" }, { "para_index", "indice" }, { "para_value", "valore" },
      { "para_case", "Con distinzione tra maiuscole e minuscole" },
      { "pa_lo_sel_warn", "La riselezione di questi valori dei parametri pu\u00f2 invalidare altri valori dei parametri." }, { "para__pa_values", "Valori dei parametri" },

      // biBeans Exceptions

      { "19000", "La vista non \u00e8 in grado di eseguire l\'operazione di  paging richiesta." },
      { "19001", "La vista non \u00e8 in grado di eseguire l\'operazione di gerarchizzazione richiesta." },
      { "19002", "La vista non \u00e8 in grado di salvare il catalogo BI Beans." }, {
          "19003",
          "La vista non \u00e8 in grado di esportare i dati; parametri nell\'evento di esportazione non validi.",
      },
      { "19004", "La vista non \u00e8 in grado di esportare i dati." },
      { "19005", "GridView non \u00e8 in grado di presentare l\'HTML." },
      { "19006", "Il controllo di paging della vista non \u00e8 in grado di presentare l\'HTML." },
      { "19007", "La vista non \u00e8 in grado di salvare il catalogo BI Beans, poich\u00e9 BIContext era nullo." },
      { "19008", "I campi incrociati non sono in grado di andare alle righe o alle colonne." },
      { "19009", "La vista non \u00e8 in grado di ruotare i layer." }, {
          "19010",
          "La vista non \u00e8 in grado di esportare i dati; poich\u00e9 il flusso della risposta del servlet era nullo.",
      },
      { "19011", "Presentation Bean non \u00e8 in grado di caricare la vista, poich\u00e9 BIContext era nullo." },
      { "19012", "Tentativo di modificare una tabella con PresentationBuilder. PresentationBuilder non supporta le tabelle." },
      { "19052", "Impossibile presentare ErrorDialog. Eccezione non impostata su ErrorDialog." }, {
          "19053",
          "Impossibile presentare il thin bean denominato \'\'{0}\'\'. Il bean deve essere presentato in un form.",
      }, { "19054", "Impossibile presentare ProgressIndicatorBean. ThinBean non impostato su ProgressIndicatorBean." },
      { "19051", "BIB-19051 Impossibile presentare {1}. {0} non impostato su {1}." },

      // 193*
      {
          "19300",
          "Selezione dell\'\'oggetto {0} non riuscita.",
      }, { "19301", "Selezione del percorso {0} non riuscita." }, { "19302", "Impossibile modificare il tipo di oggetto in {0}." }, { "19303", "Impossibile aggiornare il contenuto della cartella." }, { "19304", "Impossibile espandere la cartella {0}." }, { "19305", "Impossibile eseguire la ricerca." },

      // 1935*
      { "19350", "Rendering di ExplorerTree non riuscito." }, { "19351", "Rendering di ExplorerDetail non riuscito." }, { "19352", "Rendering di ExplorerSearch non riuscito." },

      // 194*
      { "19400", "Impossibile recuperare {0} preferito." }, { "19401", "Impossibile applicare {0} preferito." }, { "19402", "Impossibile eseguire l'ordinamento." },
      { "19403", "Impossibile recuperare la selezione salvata {0}." }, { "19404", "Impossibile applicare la selezione salvata {0}." },

      // 1942*
      { "19425", "Rendering di FavoriteTool non riuscito." }, { "19426", "Rendering di SortTool non riuscito." },
      { "19427", "Rendering di SavedSelectionTool non riuscito." }, { "19428", "Rendering dello strumento non riuscito: la visualizzazione non \u00e8 una griglia." }, { "19429", "Rendering dello strumento non riuscito: la visualizzazione non \u00e8 un grafico." },

      // 1945*
      { "19450", "Inizializzazione di bean FindMember non riuscita." },
      { "19451", "Ricerca dei membri della dimensione non riuscita." }, { "19452", "Inizializzazione di bean PrinterFriendlyView non riuscita." },

      // 1947*
      { "19475", "Rendering di FindMember non riuscito." }, { "19476", "Rendering di PrintOptions non riuscito." }, { "19477", "Rendering di PrinterFriendlyView non riuscito." }, { "19478", "Rendering di PageItemLOV non riuscito." },

      { "19250", "Salvataggio del grafico su disco non riuscito." }, { "19251", "Salvataggio del grafico nella memorizzazione sessione HTTP non riuscito." }, { "19275", "Rendering di RotateTool non riuscito." },

      // 1955*  - getState / setState

      {
          "19551",
          "Impossibile impostare la stringa di stato di {0}. Il problema si \u00e8 verificato all\'\'interno del thin bean figlio denominato {1}.",
      }, {
          "19552",
          "Impossibile ottenere la stringa di stato di {0}. Il problema si \u00e8 verificato all\'\'interno del thin bean figlio denominato {1}.",
      }, {
          "19553",
          "Impossibile stabilire lo stato di base di {0}. Il problema si \u00e8 verificato all\'\'interno del thin bean figlio denominato {1}.",
      }, {
          "19554",
          "Impossibile impostare la stringa di stato checkpoint di {0}. Il problema si \u00e8 verificato nel thin bean figlio denominato {1}.",
      }, {
          "19555",
          "Impossibile ottenere la stringa di stato checkpoint di {0}. Il problema si \u00e8 verificato nel thin bean figlio denominato {1}.",
      }, {
          "19556",
          "Impossibile stabilire lo stato checkpoint di {0}. Il problema si \u00e8 verificato nel thin bean figlio denominato {1}.",
      }, {
          "19557",
          "Impossibile stabilire lo stato di {0}, poich\u00e9 l\'\'oggetto memorizzato nel catalogo BI Beans a cui fa riferimento la stringa di stato \u00e8 stato modificato.",
      }, {
          "19559",
          "Impossibile stabilire lo stato. Impossibile caricare l\'\'oggetto di stato salvato {0} dal catalogo BI Beans.",
      }, {
          "19560",
          "Impossibile registrare la dipendenza di stato. Lo schema di gestione dello stato dell'oggetto di origine \u00e8 minimo rispetto all'oggetto il cui stato dipende dall'oggetto di origine.",
      }, {
          "19558",
          "Impossibile stabilire lo stato di {0}. Impossibile caricare l\'\'oggetto {1} dal catalogo BI Beans." },

      { "19501", "Impossibile salvare il calcolo." }, { "19502", "Si \u00e8 verificato un errore imprevisto." },
      { "19503", "Impossibile aggiornare l'operando della misura." }, { "19504", "Operando specificato non valido o impossibile da trovare." }, { "19505", "Impossibile creare o modificare il calcolo perch\u00e9 la query non contiene misure numeriche. Modificare la query in modo che contenga misure numeriche." }, { "19506", "Impossibile caricare correttamente il calcolo denominato {0}." }, { "19507", "Impossibile caricare correttamente il calcolo." }, { "19508", "Impossibile caricare correttamente il calcolo con ID {0}." }, { "19509", "Specificate misure non valide: {0}." }, { "19510", "Specificato membro non valido: {0}." },

      { "19580", "BIB-19580 Impossibile presentare {0}. L\'\'attributo \"biList\" non \u00e8 impostato su {0}." }, {
          "19581",
          "BIB-19581 Impossibile presentare la tag ListItem perch\u00e9 \u00e8 richiesto un valore valido in uno dei seguenti attributi: itemId o itemIndex.",
      }, { "19582", "BIB-19582 Impossibile presentare la tag ListCombo perch\u00e9 l\'attributo biList non fa riferimento a una lista valida." }, { "19583", "BIB-19583 Sono stati selezionati pi\u00f9 elementi della lista per una lista a selezione singola perch\u00e9 \u00e8 stato utilizzato un renderer non appropriato." },
      { "19585", "BIB-19585, Impossibile creare {0}, uno dei seguenti attributi deve essere specificato: {1}." },

      // list labels
      { "objectListLabel", "Oggetti" }, { "folderListLabel", "Cartelle" }, { "selectionListLabel", "Selezioni" }, { "measureListLabel", "Misure" },
      { "pageListLabel", "Pagine" }, { "actionListLabel", "Azioni" }, { "LIST_NONE", "Nessuno" }, { "LISTNAV_FIRST", "Primo" }, { "LISTNAV_LAST", "Ultimo" }, { "LISTNAV_PREV", "Precedente" }, { "LISTNAV_NEXT", "Successivo" }, };

  /**
   * ListResourceBundle calls this when it first builds its lookup table, and after that it answers
   * getObject, getString and getKeys from that table. Edits made to the array after that point are
   * not seen by a bundle instance that is already loaded.
   */
  @Override
  protected Object[][] getContents() {
    // Returns the shared static array itself, not a copy, so every instance of this bundle reads
    // the same pairs and no new array is built on each call.
    return resources;
  }
}
