/*
 * Supplies Turkish text for dialogs, toolbars, calculation templates, format options and error
 * messages as a table of key/value pairs that java.util.ListResourceBundle serves by key. The only
 * data is the static two-column array, and getContents hands that array to the base class, which
 * builds its own lookup map from it the first time a key is requested. Callers reach it through
 * ResourceBundle.getBundle with a Turkish locale and then getString or getObject. Keys not found
 * here fall through to whatever parent bundles ResourceBundle chains above this one. Many values
 * are java.text.MessageFormat patterns whose numbered placeholders the caller fills in.
 */
package oracle.dss.thin.resource;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class for a locale whose language is tr, matching on the _tr
 * suffix of the base name. It creates the class by reflection through the implicit no-argument
 * constructor, so the class must stay public and must keep an accessible constructor that takes no
 * arguments.
 */
public class ThinBeansBundle_tr extends ListResourceBundle {

    /**
     * Each row must hold a String key at index 0 and a non-null value at index 1. The base class
     * reads only those two cells, and a null key or value makes the lookup build fail with
     * NullPointerException. Keys are case-sensitive, so delete and Delete, or vs_None and vs_none,
     * are separate entries. Numeric-looking keys such as 19000 must be requested as strings. When
     * a key occurs twice, as graphTypeDesc, hiddenEdge and gc_None do, the later row overwrites
     * the earlier one in the lookup map, so only the last value is ever returned.
     */
    static final Object[][] resources = {
        // Go and Cancel buttons
        { "go",                               "Git" },
        { "goWithAccessKey",                  "&Git" },
        { "cancelDesc",                       "\u0130ptal" },
        { "applyDesc",                        "Uygula" },
        { "accessFormat",                     "{0}: Eri\u015fim tu\u015fu = {1}" }, // {0}=command, {1}=accelerator

        // Tooltips for Thin dialog page buttons.
        { "pageDesc",                         "Git - Sayfay\u0131 de\u011fi\u015ftir" },
        { "searchDesc",                       "Git - Aramay\u0131 ba\u015flat" },
        { "filterTypeDesc",                   "Git - G\u00f6sterilen nesne t\u00fcr\u00fcn\u00fc de\u011fi\u015ftir" },
        { "viewTypeDesc",                     "Git - G\u00f6r\u00fcn\u00fcm t\u00fcr\u00fcn\u00fc de\u011fi\u015ftir" },
        { "rotateDesc",                       "Git - D\u00fczeni de\u011fi\u015ftir" },
        { "layoutMeasureDesc",                "Git - \u00d6l\u00e7\u00fc d\u00fczenini de\u011fi\u015ftir" },
        { "favoriteDesc",                     "Git - S\u0131k kullan\u0131lan\u0131 uygula" },
        { "savedSelectionDesc",               "Git - Kaydedilen se\u00e7imi uygula" },
        { "sortDesc",                         "Git - S\u0131ralama uygula" },

        // Find Members dialog
        { "findMemberSearchDesc",             "Git - \u00dcyeleri bul" },
        { "findMemberCancelDesc",             "\u00dcyeleri bulma i\u015flemini iptal eder" },
        { "findMemberSelectDesc",             "\u00dcye se\u00e7er" },

        // Folder dialog
        { "selectFolderDesc",                 "Klas\u00f6r se\u00e7er" },

        // Graph dialog
        { "formatOptionDesc",                 "Format hesaplamas\u0131" },
        { "formatDesc",                       "Git - Format\u0131 uygula" },
        { "graphTypeDesc",                    "Git - Grafik t\u00fcr\u00fcn\u00fc de\u011fi\u015ftir" },
        { "graphSizeDesc",                    "Git - Grafik boyutunu de\u011fi\u015ftir" },
        { "graphSizeDesc",                    "Git - Grafik boyutunu de\u011fi\u015ftir" },

        // Wizard
        { "wizardPageTitle",                  "{0}: {1}" }, // {0}=component name, {1}=pages name
        { "finishWizard",                     "S&on" },
        { "cancelWizardDesc",                 "\u0130ptal" },
        { "finishWizardDesc",                 "Son" },

        // Fake LOV
        { "FakeLOVPageTitle",                 "LOVContainer - LOV ayarlanmad\u0131." },
        { "FakeLOVPageStatus",                "Bu ileti\u015fim kutusu LOV (De\u011ferler Listesi) g\u00f6r\u00fcnt\u00fcler." },

        // Explorer Dialog
        { "view",                             "G\u00f6r\u00fcn\u00fcm" },
        { "rootName",                         "BI Beans Katalo\u011fu" },
        { "allTypes",                         "T\u00fcm Nesneler" },
        { "typeFolder",                       "Yaln\u0131zca Klas\u00f6rler" },
        { "typeCrosstab",                     "\u00c7apraz tablolar " },
        { "typeTable",                        "Tablolar" },
        { "typeGraph",                        "Grafikler" },
        { "typeCalculation",                  "Hesaplamalar" },
        { "typeSelection",                    "Se\u00e7imler" },
        { "typeShortcut",                     "K\u0131sayol" },
        { "typeWorkbook",                     "\u00c7al\u0131\u015fma Kitaplar\u0131" },
        { "typeWorksheet",                    "\u00c7al\u0131\u015fma Sayfalar\u0131" },
        { "typeQuery",                        "Sorgular" },
        { "typeMIME",                         "MIME \u00f6\u011feleri" },
        { "typeConnection",                   "Ba\u011flant\u0131lar" },
        { "typeDataCache",                    "DataCaches" },
        { "typeDataviewCache",                "DataviewCaches" },
        { "typeDimension",                    "Boyutlar" },
        { "typeMeasure",                      "\u00d6l\u00e7\u00fcler" },

        // ThinButtonBar button labels
        { "thinYes",                          "&Evet" },
        { "thinYesDesc",                      "Evet" },
        { "thinNo",                           "&Hay\u0131r" },
        { "thinNoDesc",                       "Hay\u0131r" },
        { "thinApply",                        "&Uygula" },
        { "thinApplyDesc",                    "Uygula" },
        { "thinCancel",                       "\u0130p&tal" },
        { "thinCancelDesc",                   "\u0130ptal" },
        { "thinOK",                           "Tamam" },
        { "thinOKDesc",                       "Tamam" },
        { "thinContinue",                     "&Devam" },
        { "thinContinueDesc",                 "Devam" },
        { "thinBack",                         "&Geri" },
        { "thinBackDesc",                     "Geri" },
        { "thinFinish",                       "S&on" },
        { "thinFinishDesc",                   "Son" },

        // ThinMessageDialog dialog titles
        { "thinError",                        "Hata" },
        { "thinWarning",                      "Uyar\u0131" },
        { "thinInformation",                  "Bilgi" },
        { "thinConfirmation",                 "Teyid" },

        // Get Folder from Save in menu
        { "clickOnFolder",                    "\u0130\u00e7indekileri g\u00f6rmek i\u00e7in klas\u00f6re t\u0131klay\u0131n." },

        // Choose Folder from Explorer dialog
        { "chooseFolder",                     "G\u00f6r\u00fcn\u00fcm\u00fcn\u00fcz\u00fc kaydedece\u011finiz klas\u00f6r\u00fc se\u00e7in." },

        { "name",                             "Ad\u0131" },
        { "type",                             "T\u00fcr" },
        { "modified",                         "De\u011fi\u015ftirme" },
        { "modifiedBy",                       "De\u011fi\u015ftiren" },
        { "description",                      "A\u00e7\u0131klama" },
        { "noItems",                          "Hi\u00e7 \u00f6\u011fe bulunamad\u0131." },
        { "selectionPrompt",                  "Nesne Se\u00e7in ve ..." },
        { "open",                             "A\u00e7" },
        { "delete",                           "Sil" },
        { "copy",                             "Kopyala" },
        { "createShortcut",                   "K\u0131sayol Yarat" },
        { "properties",                       "Nitelikler" },
        { "propertiesTitle",                  "{0}: ''{1}'' Nitelikleri" }, // {0}={Explorer dialog title}, {1}=name of folder or object
        { "propertiesCreateFolderInstr",      "Yeni klas\u00f6r\u00fcn\u00fcz\u00fcn ad\u0131n\u0131, detaylar\u0131n\u0131 ve yetkilerini belirledikten sonra Uygula'ya t\u0131klay\u0131n." },
        { "propertiesInstr",                  "''{0}'' niteliklerini belirledikten veya g\u00fcncelledikten sonra, Uygula''ya t\u0131klay\u0131n." },
        { "expDetailTableDesc",               "Bu tabloda ge\u00e7erli dosyan\u0131n i\u00e7eri\u011fi g\u00f6r\u00fcnt\u00fclenir" },

        // Explorer dialog in save mode
        { "objectExists",                     "Bu ada sahip bir nesne zaten var. L\u00fctfen farkl\u0131 bir ad se\u00e7in." },
        { "saveFolderTitle",                  "Klas\u00f6r Se\u00e7" }, // Simple save dialog.
        { "saveFolderTitleWithProcess",       "{0}: Klas\u00f6r Se\u00e7" }, // Advanced save folder, {0} = process title
        { "saveFolderInstr",                  "''{0}'' \u00f6\u011fesini kaydetmek istedi\u011finiz klas\u00f6r\u00fc a\u00e7\u0131n ve Uygula''ya t\u0131klay\u0131n." }, // {0} = name of object
        { "moveTitleFormat",                  "Ta\u015f\u0131 {0}: ''{1}''" }, // {0} = move chooser title, {1} = folder name
        { "copyTitleFormat",                  "Kopyala {0}: ''{1}''" }, // {0} = copy chooser title, {1} = folder name
        { "moveInstrFormat",                  "''{0}'' \u00f6\u011fesini ta\u015f\u0131mak istedi\u011finiz klas\u00f6r\u00fc a\u00e7\u0131n ve Uygula''ya t\u0131klay\u0131n." },
        { "copyInstrFormat",                  "''{0}'' \u00f6\u011fesini kopyalamak istedi\u011finiz klas\u00f6r\u00fc a\u00e7\u0131n ve Uygula''ya t\u0131klay\u0131n." },

        // Copies and shortcuts
        { "copyOf",                           "{0} Kopyas\u0131" }, // {0} = name
        { "copy2Of",                          "Kopya ({0}) / {1}" }, // {0} = number, {1} = name, for shortcuts
        { "shortcutTo",                       "{0} K\u0131sayolu" }, // {0} = name
        { "shortcut2To",                      "K\u0131sayol ({0}) {1} i\u00e7in" }, // {0} = number, {1} = target

        // Dropdown button
        { "createFolder",                     "Klas\u00f6r Yarat" },
        { "createPres",                       "Sunu Yarat" },

        // New Folder
        { "newFolder",                        "Klas\u00f6r Yarat" },

        // Explorer dialog titles for move/copy targets.
        { "folderTitleCopyFormat",            "''{0}'' \u00f6\u011fesine kopyala" }, // {0} = folder name
        { "folderTitleCopyRootFormat",        "{0} \u00f6\u011fesine kopyala" }, // {0} = root name
        { "folderTitleMoveFormat",            "''{0}'' \u00f6\u011fesine ta\u015f\u0131" }, // {0} = folder name
        { "folderTitleMoveRootFormat",        "{0} konumuna ta\u015f\u0131" }, // {0} = root name
        { "folderTitle",                      "''{0}''" }, // {0} = name
        { "folderTitleRoot",                  "{0}" }, // {0} = root name

        // Errors
        { "moveFailedSimpleFormat",           "''{0}'' ta\u015f\u0131nam\u0131yor. {1}" }, // {0} = path, {1} = reason
        { "copyFailedSimpleFormat",           "''{0}'' kopyalanam\u0131yor. {1}" }, // {0} = path, {1} = reason
        { "deleteFailedSimpleFormat",         "''{0}'' silinemiyor. {1}" }, // {0} = path, {1} = reason
        { "refreshFailedFormat",              "Klas\u00f6r i\u00e7eri\u011fi yenilenemiyor. {0}" }, // {0} = reason
        { "createFolderFailedFormat",         "''{0}'' i\u00e7inde klas\u00f6r yarat\u0131lam\u0131yor. {1}" }, // {0} = path, {1} = reason
        { "cannotOpenFormat",                 "''{0}'' a\u00e7\u0131lam\u0131yor. {1}" }, // {0} = path, {1} = reason
        { "propertiesFailedFormat",           "''{0}'' nitelikleri g\u00f6r\u00fcnt\u00fclenemiyor. {1}" }, // {0} = path, {1} = reason
        { "searchFailedFormat",               "Arama yap\u0131lam\u0131yor. {0}" }, // {0} = reason
        { "sortFailedFormat",                 "S\u0131ralanam\u0131yor. {0}" }, // {0} = reason
        { "createShortcutFailedFormat",       "''{0}'' k\u0131sayolu olu\u015fturulam\u0131yor. {1}" }, // {0} = path, {1} = reason
        { "deleteFailedFormat",               "''{0}'' silinemedi. {1}" }, // {0} = path, {1} = reason
        { "moveFailedFormat",                 "''{0}'' \u00f6\u011fesi ''{1}'' klas\u00f6r\u00fcne ta\u015f\u0131namad\u0131. {2}" }, // {0} = source path, {1} = destination, {2} = reason
        { "moveFailedFormatRoot",             "''{0}'' \u00f6\u011fesi {1} klas\u00f6r\u00fcne ta\u015f\u0131namad\u0131. {2}" }, // {0} = source path, {1} = root name, {2} = reason
        { "copyFailedFormat",                 "''{0}'' \u00f6\u011fesi ''{1}'' klas\u00f6r\u00fcne ta\u015f\u0131namad\u0131. {2}" }, // {0} = source path, {1} = destination, {2} = reason
        { "copyFailedFormatRoot",             "''{0}'' \u00f6\u011fesi {1} klas\u00f6r\u00fcne kopyalanamad\u0131. {2}" }, // {0} = source path, {1} = root name, {2} = reason

        // Delete confirmation dialog
        { "confirmDeleteInstr",               "''{0}'' \u00f6\u011fesini silmek istedi\u011finizden emin misiniz?" },
        { "confirmFolderDeleteInstr",         "''{0}'' klas\u00f6r\u00fc ve bunun t\u00fcm i\u00e7eri\u011fini silmek istedi\u011finizden emin misiniz?" },
        { "confirmDelete",                    "Nesne Silmeyi Teyit Et" },
        { "confirmFolderDelete",              "Klas\u00f6r Silmeyi Teyit Et" },

        // Move/Copy confirmation dialog
        { "confirmOverwriteFormat",           "''{0}'' zaten var. Bunu de\u011fi\u015ftirmek istiyor musunuz? " }, // {0} = name
        { "confirmFolderOverwriteFormat",     "''{0}'' zaten var. Klas\u00f6r\u00fcn de\u011fi\u015ftirilmesi, klas\u00f6r ve t\u00fcm i\u00e7eri\u011finin silinmesine neden olacakt\u0131r. De\u011fi\u015ftirmek istiyor musunuz?" }, // {0} = name

        // Overwrite Warnings
        { "overwriteFolderWithObjectIllegal",  "Ay\u0131 adda bir klas\u00f6r zaten var. Nesneyle klas\u00f6r\u00fcn \u00fczerine yaz\u0131lamaz." },
        { "overwriteObjectWithFolderIllegal",  "Ayn\u0131 adda bir nesne zaten var. Klas\u00f6r ile nesnenin \u00fczerine yaz\u0131lamaz." },

        // Fake ExplorerDialog page
        { "fakeExplorerDialogPageStatus",     "ExplorerDialog talimat metni buraya yerle\u015ftirilir." },
        { "fakeExplorerDialogPageTitle",      "ExplorerDialog ba\u015fl\u0131\u011f\u0131 buraya yerle\u015ftirilir." },
        { "fakeExplorerDialogContent",        "ExplorerDialog i\u00e7eri\u011fi buraya yerle\u015ftirilir." },

        // Explorer details table
        { "explorerOpenShortDesc",            "A\u00e7 {0} : ''{1}''" }, // {0}=icon descriptor, {1}=name
        { "explorerLocationShortDesc",        "Klas\u00f6r\u00fc A\u00e7 : ''{0}''" }, // {0}=name
        { "explorerEventColumnShortDesc",     "{0} : ''{1}''" }, // {0}=event description, {1}=name
        { "explorerDisabledEventColumnShortDesc", "{0} devre d\u0131\u015f\u0131 : ''{1}''" }, // {0}=event description, {1}=name
        { "explorerDeleteColumnShortDesc",    "''{0}'' \u00f6\u011fesini sil" }, // {0}=name
        { "explorerDisabledDeleteColumnShortDesc", "''{0}'' \u00f6\u011fesini silme i\u015flemi yetkilerin yetersiz olmas\u0131 nedeniyle devre d\u0131\u015f\u0131." },
        { "explorerCopyColumnShortDesc",      "''{0}'' \u00f6\u011fesini kopyala" }, // {0}=name
        { "explorerDisabledCopyColumnShortDesc", "''{0}'' \u00f6\u011fesini kopyalama i\u015flemi yetkilerin yetersiz olmas\u0131 nedeniyle devre d\u0131\u015f\u0131" },
        { "explorerMoveColumnShortDesc",      "''{0}'' \u00f6\u011fesini ta\u015f\u0131" }, // {0}=name
        { "explorerDisabledMoveColumnShortDesc", "''{0}'' \u00f6\u011fesini ta\u015f\u0131ma i\u015flemi yetkilerin yetersiz olmas\u0131 nedeniyle devre d\u0131\u015f\u0131" },
        { "explorerCreateShortcutColumnShortDesc", "''{0}'' k\u0131sayol yarat" }, // {0}=name
        { "explorerDisabledCreateShortcutColumnShortDesc", "''{0}'' i\u00e7in k\u0131sayol yaratma i\u015flemi yetkilerin yetersiz olmas\u0131 nedeniyle devre d\u0131\u015f\u0131" },
        { "explorerPropertiesColumnShortDesc", "''{0}'' nitelikleri" }, // {0}=name
        { "explorerDisabledPropertiesColumnShortDesc", "''{0}'' nitelikleri yetkilerin yetersiz olmas\u0131 nedeniyle devre d\u0131\u015f\u0131" },

        // Security and Permissions dialog
        { "privileges",                       "Yetkiler" },
        { "showPrivileges",                   "Yetkileri G\u00f6ster" },
        { "hidePrivileges",                   "Yetkileri Gizle" },
        { "usersRoles",                       "Kullan\u0131c\u0131lar/Roller" },
        { "privilegesTable",                  "Bu tablo ge\u00e7erli nesnenin Kullan\u0131c\u0131lar\u0131n\u0131/Rollerini ve bu nesneyle ili\u015fkilendirilmi\u015f yetkileri g\u00f6r\u00fcnt\u00fcler." },
        { "user",                             "Kullan\u0131c\u0131" },
        { "users",                            "Kullan\u0131c\u0131lar" },
        { "role",                             "Rol" },
        { "roles",                            "Roller" },
        { "display",                          "G\u00f6r\u00fcnt\u00fc" },
        { "removeEntry",                      "Giri\u015fi kald\u0131r" },
        { "list",                             "Listele" },
        { "read",                             "Oku" },
        { "addFolder",                        "Klas\u00f6r Ekle" },
        { "write",                            "Yaz" },
        { "fullControl",                      "Tam Kontrol" },
        { "updateSubfolderPrivileges",        "Alt klas\u00f6rlerdeki yetkileri g\u00fcncelle" },
        { "updateChildObjectPrivileges",      "Alt nesnelerdeki yetkileri g\u00fcncelle" },

        { "addUsersRoles",                    "Kullan\u0131c\u0131/Rol Ekle" },
        { "addUsersRolesTitle",               "{0} \u00f6\u011fesine Kullan\u0131c\u0131/Rol Ekle: ''{1}''" }, // {0}={Explorer dialog title}, {1}=name of folder or object
        { "addUsersRolesRootTitle",           "Klas\u00f6re Kullan\u0131c\u0131/Rol Ekle" },
        { "addUsers",                         "Kullan\u0131c\u0131lar" },
        { "addRoles",                         "Roller" },
        { "addUsersRolesIntro",               "Verilecek ayr\u0131cal\u0131\u011f\u0131n t\u00fcr\u00fcn\u00fc se\u00e7in, eklemek istedi\u011finiz kullan\u0131c\u0131lar\u0131/rolleri se\u00e7in ve ard\u0131ndan Uygula'ya bas\u0131n." },
        { "addUsersIntro",                    "Eklemek istedi\u011finiz kullan\u0131c\u0131lar\u0131 Kullan\u0131labilenler listesinden Se\u00e7ilenler listesine ta\u015f\u0131yarak se\u00e7in. Ayr\u0131cal\u0131klar\u0131 olan kullan\u0131c\u0131lar Kullan\u0131labilenler listesinde g\u00f6r\u00fcnmez." },
        { "addRolesIntro",                    "Eklemek istedi\u011finiz rolleri Kullan\u0131labilenler listesinden Se\u00e7ilenler listesine ta\u015f\u0131yarak se\u00e7in. Ayr\u0131cal\u0131klar\u0131 olan roller Kullan\u0131labilenler listesinde g\u00f6r\u00fcnmez." },
        { "availableUsers",                   "Kullan\u0131labilen Kullan\u0131c\u0131lar" },
        { "selectedUsers",                    "Se\u00e7ilen Kullan\u0131c\u0131lar" },
        { "availableRoles",                   "Kullan\u0131labilen Roller" },
        { "selectedRoles",                    "Se\u00e7ilen Roller" },
        { "privilege",                        "Yetkiler" },
        { "usersRolesPrivilege",              "Yetki" },
        { "usersRolesPrivilegeIntro",         "Verilecek yetkiyi se\u00e7in. \u00dcst d\u00fczeylerdeki yetkiler her zaman alt d\u00fczeydeki yetkileri i\u00e7erir. \u00d6rne\u011fin ''yaz'' yetkisi her zaman 'klas\u00f6r ekle'', ''oku'', ve ''listele'' yetkilerine sahiptir." },

        // NavTree
        { "searchResults",                    "Arama Sonu\u00e7lar\u0131" },

        // Expressive Searches
        { "search",                           "Arama" },
        { "searchBy",                         "Arama \u00d6l\u00e7\u00fct\u00fc" },
        { "resultFormat",                     "Sonu\u00e7lar: {0}, ''{1}'' i\u00e7eren" }, // {0}=search key, eg Name, {1}=search string
        { "resultFormat1",                    "Arama Sonu\u00e7lar\u0131: ''{0}''" }, // {0}=search string

        { "location",                         "Konum" },
        { "keywords",                         "Anahtar S\u00f6zc\u00fckler" },
        { "createdBy",                        "Olu\u015fturan" },
        { "creationDate",                     "Olu\u015fturma Tarihi" },
        { "shortcutTargetType",               "K\u0131sayol Hedef T\u00fcr\u00fc" },
        { "shortcutTarget",                   "K\u0131sayol Hedefi" },
        { "shortcutTargetNull",               "< Yok >" },
        { "expSearchTableDesc",               "Bu tablo, arama \u00f6l\u00e7\u00fct\u00fcne uyan \u00f6\u011felerin listesini g\u00f6r\u00fcnt\u00fcler" },

        { "saveAs",                           "Farkl\u0131 Kaydet" },
        { "saveAsTooltip",                    "Farkl\u0131 Kaydet: {0}" }, // {0}=save dialog title
        { "saveAsIntro",                      "{0} i\u00e7in ad, a\u00e7\u0131klama, anahtar s\u00f6zc\u00fckler ve konum belirtin." }, // {0}=save dialog title
        { "save",                             "&Kaydet" }, // for button
        { "saveDesc",                         "Kaydet " }, // for button tooltip
        { "saveIn",                           "Kay\u0131t yeri" },
        { "folder",                           "Klas\u00f6r" },
        { "favoriteShortcut",                 "K\u0131sayolu s\u0131k kullan\u0131lanlara ekle" },
        { "savedSelectionShortcut",           "Kaydedilen se\u00e7imlere k\u0131sayol ekle" },

        { "requiredField",                    "Doldurulmas\u0131 zorunlu alan\u0131 g\u00f6sterir." },
        { "enterName",                        "Ad girin." },
        { "renameFailedAlreadyExists",        "{0} yeniden adland\u0131r\u0131lam\u0131yor: Belirtti\u011finiz ada sahip bir nesne zaten var. L\u00fctfen farkl\u0131 bir ad girin." },
        { "createFolderFailedAlreadyExists",  "{0} yarat\u0131lam\u0131yor: Belirtti\u011finiz ada sahip bir klas\u00f6r veya nesne zaten var. L\u00fctfen farkl\u0131 bir ad girin." },
        { "invalidName",                      "Ad ge\u00e7ersiz." },
        { "invalidLocation",                  "Konum ge\u00e7ersiz." },
        { "nameIllegal",                      "Ad, \u015fu ge\u00e7ersiz karakter i\u00e7eremez (/, \\, *, ?, :, \", <, >, |)." },
        { "locationIllegal",                  "Konum, \u015fu ge\u00e7ersiz karakterleri i\u00e7eremez (\\, *, ?, :, \", <, >, |)." },
        { "locationDoesNotExist",             "Konum yok. L\u00fctfen ge\u00e7erli bir konum girin veya se\u00e7in." },
        { "cannotOverrideName",               "Belirtti\u011finiz ada sahip bir nesne zaten var ve \u00fczerine yaz\u0131lam\u0131yor. L\u00fctfen farkl\u0131 bir ad girin." },
        { "cannotOverrideOlapName",           "{0} adl\u0131 salt okunur bir OLAP nesnesi zaten var ve bunun \u00fczerine yaz\u0131lam\u0131yor. Farkl\u0131 bir ad belirleyin." },
        { "circularReference",                "Ad\u0131n kendisi hesaplama i\u00e7inde kullan\u0131l\u0131yor, bu y\u00fczden {0} adl\u0131 hesaplama kaydedilemez." }, // {0}=name
        { "noMeasuresAvailable",              "Sorgu hi\u00e7 say\u0131sal \u00f6l\u00e7\u00fc i\u00e7ermedi\u011finden hesaplama yarat\u0131lam\u0131yor veya d\u00fczenlenemiyor. Sorguyu, say\u0131sal \u00f6l\u00e7\u00fcler i\u00e7erecek \u015fekilde de\u011fi\u015ftirin. " },

        // Error dialog title
        { "ErrorDialog",                      "Hata \u0130leti\u015fim Kutusu" },

        // Error dialog content pane
        { "errorTitleText",                   "Bir uygulama hatas\u0131 olu\u015ftu" },
        { "exceptionChain",                   "\u0130stisna zinciri" },
        { "stackTrace",                       "Y\u0131\u011f\u0131n izleme" },

        // Preview for errordialog
        { "ErrorDialogPreview",               "\u0130stisna zinciri bu b\u00f6l\u00fcmde g\u00f6r\u00fcnt\u00fclenir." },

        // Explorer dialog root object name
        { "rootDisplayName",                  "BI Beans Katalo\u011fu" },

        // Choose folder for save within View Nav Panel
        { "folderInfo",                       "G\u00f6r\u00fcn\u00fcm\u00fc i\u00e7ine kaydetmek istedi\u011finiz klas\u00f6re t\u0131klay\u0131n" },

        // Save overwrite confirmation dialog
        { "confirmation",                     "Teyid" },
        { "saveConfirmFormat",                "''{0}'' \u00fczerinde yapm\u0131\u015f oldu\u011funuz de\u011fi\u015fiklikleri kaydetmek istedi\u011finizden emin misiniz? " }, // {0} = name
        { "saveOverwriteFormat",              "''{0}'' zaten var. Bunu de\u011fi\u015ftirmek istiyor musunuz? " }, // {0} = name

        // common
        { ":",                                ":" },
        { "null",                             "<bo\u015f>" },

        // PageItemContainer
        { "PageItems",                        "Sayfa \u00d6\u011feleri" },

        // Status Messages
        { "InvalidPageItemsSelected",         "Sayfa \u00f6\u011felerinin se\u00e7ilen birle\u015fimi mevcut de\u011fil. S\u00f6z konusu se\u00e7ime en yak\u0131n birle\u015fim g\u00f6r\u00fcnt\u00fcleniyor." },
        { "InvalidMove",                      "Ge\u00e7ersiz ta\u015f\u0131ma i\u015flemi. Veri kayna\u011f\u0131 k\u0131s\u0131tlamalar\u0131ndan dolay\u0131 istenen i\u015flem engellendi." },
        { "InvalidSwap",                      "Ge\u00e7ersiz takas i\u015flemi. Veri kayna\u011f\u0131 k\u0131s\u0131tlamalar\u0131ndan dolay\u0131 istenen i\u015flem engellendi." },

        // ToolBar
        { "tools",                            "Ara\u00e7lar" },
        { "none",                             "Hi\u00e7biri" },
        { "hideTools",                        "Ara\u00e7lar\u0131 Gizle" },
        { "showTools",                        "Ara\u00e7lar\u0131 G\u00f6ster" },
        // View type tool
        { "viewType",                         "G\u00f6r\u00fcn\u00fcm" },
        { "viewTypeAdvanced",                 "Devam..." },
        { "crosstab",                         "\u00c7apraz Tablo" },
        { "table",                            "Tablo" },
        { "graph",                            "Grafik" },
        { "graphTypeDesc",                    "Grafik T\u00fcr\u00fc" },
        { "graphSubtypeDesc",                 "Grafik Alt T\u00fcr\u00fc" },

        // Layout tool
        { "rotate",                           "Yerle\u015fim" },
        { "rotateAdvanced",                   "Devam..." },
        { "move",                             "Ta\u015f\u0131" },
        { "swap",                             "Takas" },
        { "layoutActionDesc",                 "Ta\u015f\u0131" },
        { "layoutSourceDesc",                 "Kaynak" },
        { "layoutTargetDesc",                 "Hedef" },

        // Graph tool
        { "graphTool",                        "Grafik" },
        { "graphToolAdvanced",                "Devam..." },
        { "graphToolType",                    "T\u00fcr" },

        // CellFormat tool
        { "format",                           "Format" },
        { "Number (99)",                      "99" },
        { "Currency ($99.99)",                "$99.99" },
        { "Percent (99%)",                    "99%" },
        { "ColorPicker",                      "Renk Se\u00e7ici" },
        { "ApplyFontColor",                   "Git - Yaz\u0131 Tipi Rengini Uygula" },
        { "ApplyBackgroundColor",             "Git - Artalan Rengini Uygula" },
        { "fm_NoColorSelected",               "Renk Se\u00e7ilmedi" },

        // Conditional Formatting and Stop Light Dialog
        { "NewConditionalFormat",             "Ko\u015fullu Format Yarat" },
        { "stoplight",                        "Uyar\u0131 G\u00f6stergesi" },

        { "fm_stoplightTips",                 "Kabul edilebilir aral\u0131k, kabul edilemez ve istenen de\u011ferler aras\u0131nda yer al\u0131r." },
        { "fm_stoplightChoice",               "Format" },
        { "fm_SelectedCells",                 "Se\u00e7ili H\u00fccreler" },
        { "fm_EntireCrosstab",                "T\u00fcm Veri H\u00fccreleri" },
        { "fm_separator",                     "-----------------------" },
        { "fm_SelectedColumns",               "Se\u00e7ili Veri Noktalar\u0131" },
        { "fm_EntireTable",                   "T\u00fcm Veri Noktalar\u0131" },

        { "fm_BadThreshold",                  "Kabul Edilemez" },
        { "fm_WarningThreshold",              "Kabul Edilebilir" },
        { "fm_GoodThreshold",                 "\u0130stenen" },
        { "fm_BadDesc",                       "Kabul Edilemez - K\u0131rm\u0131z\u0131" },
        { "fm_WarningDesc",                   "Kabul Edilebilir - Sar\u0131" },
        { "fm_GoodDesc",                      "\u0130stenen - Ye\u015fil" },

        // Misc
        { "Page 2",                           "Sayfa 2" },
        { "Page 3",                           "Sayfa 3" },
        { "Page 4",                           "Sayfa 4" },
        { "Folder",                           "Klas\u00f6r" },
        { "Presentation",                     "Sunu" },


        // Presentation Builder Dialog
        { "Crosstab_Title",                   "Ad\u0131" },
        { "Graph_Title",                      "Ad ve Grafik T\u00fcr\u00fc" },

        { "Crosstab_Description",             "Yeni \u00e7apraz tablo i\u00e7in bir ad belirtin" },
        { "Graph_Description",                "Yeni grafik i\u00e7in bir ad belirtin ve grafik t\u00fcr\u00fcn\u00fc se\u00e7in" },

        { "QueryCustomizerContext Error",     "QueryCustomizerContext yarat\u0131lam\u0131yor!" },
        { "DataviewCustomizerContext Error",  "DataviewPageContext yarat\u0131lam\u0131yor!" },
        { "UnSupport Type Error",             "Desteklenmeyen Dataview t\u00fcr\u00fc. PresentationBuilder uygulamas\u0131 sadece ThinGraph ve ThinCrosstab t\u00fcrlerini destekler" },
        { "DefaultPresentationBuilderTitle",  "D\u00fczenle: {0}" }, // {0}=name of dataview.
        { "DefaultPresentationBuilderNullTitle", "Sunuyu D\u00fczenle" }, // used when no dataview is picked.
        { "VIEW_OPTION_FOLDER",               "Klas\u00f6r" },
        { "VIEW_OPTION_FOLDERDESC",           "Klas\u00f6r Se\u00e7" },
        { "VIEW_OPTION_SAVE_IN",              "Kay\u0131t yeri" },
        { "ERR_VIEWOPTION_NULL_STRING",       "L\u00fctfen bir Ad girin" },
        { "ERR_VIEWOPTION_INVALIDNAME",       "Ad ge\u00e7ersiz" },
        { "ERR_VIEWOPTION_FOLDER_NOTEXIST",   "Konum yok. L\u00fctfen ge\u00e7erli bir konum girin veya se\u00e7in." },

        // DataView messages.
        { "r_above",                          "{0} de\u011ferinin \u00fczerinde"},
        { "r_below",                          "{0} de\u011ferinin alt\u0131nda"},
        { "r_right",                          "{0} de\u011ferinin sa\u011f\u0131nda" },
        { "r_left",                           "{0} de\u011ferinin solunda" },
        { "r_with",                           "{0} ile birlikte"},
        { "r_above_d",                        "\u00dcst\u00fcnde: {0} ({1},...)" },
        { "r_below_d",                        "Alt\u0131nda: {0} ({1},...)" },
        { "r_right_d",                        "Sa\u011f\u0131nda: {0} ({1},...)" },
        { "r_left_d",                         "Solunda: {0} ({1},...)" },
        { "r_with_d",                         "Birlikte: {0} ({1},...)" },
        { "r_dim",                            "{0}" },
        { "r_dim_d",                          "{0} ({1},...)" },

        // drop targets - used for hint and instruction text
        { "colEdge",                          "S\u00fctunlar" },
        { "rowEdge",                          "Sat\u0131rlar" },
        { "pageEdge",                         "Sayfa \u00d6\u011feleri" },
        { "hiddenEdge",                       "Gizli" },
        { "seriesEdge",                       "Seriler" },
        { "groupsEdge",                       "Gruplar" },

        // drop location descriptions
        { "with_colEdge",                     "S\u00fctunlarla Birlikte" },
        { "to_colEdge",                       "S\u00fctunlara" },
        { "with_rowEdge",                     "Sat\u0131rlarla" },
        { "to_rowEdge",                       "Sat\u0131rlara" },
        { "with_pageEdge",                    "Sayfa \u00d6\u011feleriyle Birlikte" },
        { "to_pageEdge",                      "Sayfa \u00d6\u011felerine" },
        { "with_hiddenEdge",                  "Gizli \u0130le" },
        { "to_hiddenEdge",                    "Son Gizli" },
        { "with_seriesEdge",                  "Seri \u0130le" },
        { "to_seriesEdge",                    "Son Seri" },
        { "with_groupsEdge",                  "Gruplar \u0130le" },
        { "to_groupsEdge",                    "Son Gruplar" },

        // dataview layout hints
        { "gc_showPageItems",                 "Sayfa \u00d6\u011felerini G\u00f6ster" },
        { "ct_showPageItems",                 "Sayfa \u00d6\u011felerini G\u00f6ster" },
        { "toolLayout",                       "{MOVE}{PRODUCT}{TO ROWS}" },

        // graph hints
        { "TIP_AREA_VERT_ABS",                "Her alan bir seridir. Grup, her seri i\u00e7in bir tane olmak \u00fczere, dikey olarak hizalanm\u0131\u015f noktalard\u0131r." },
        { "TIP_AREA_VERT_ABS_SPLIT2Y",        "Her alan bir seridir. Grup, her seri i\u00e7in bir tane olmak \u00fczere, dikey olarak hizalanm\u0131\u015f noktalard\u0131r." },

        { "TIP_AREA_VERT_PERCENT",            "Her alan bir seridir. Grup, her seri i\u00e7in bir tane olmak \u00fczere, dikey olarak hizalanm\u0131\u015f noktalard\u0131r." },

        { "TIP_AREA_VERT_STACK",              "Her alan bir seridir. Grup, her seri i\u00e7in bir tane olmak \u00fczere, dikey olarak hizalanm\u0131\u015f noktalard\u0131r." },
        { "TIP_AREA_VERT_STACK_SPLIT2Y",      "Her alan bir seridir. Grup, her seri i\u00e7in bir tane olmak \u00fczere, dikey olarak hizalanm\u0131\u015f noktalard\u0131r." },

        { "TIP_BAR_VERT_CLUST",               "Ayn\u0131 renkten \u00e7ubuklar bir seri olu\u015fturur. Her renk i\u00e7in bir tane olmak \u00fczere \u00e7ubuk k\u00fcmeleri bir grup olu\u015fturur." },
        { "TIP_BAR_VERT_CLUST2Y",             "Ayn\u0131 renkten \u00e7ubuklar bir seri olu\u015fturur. Her renk i\u00e7in bir tane olmak \u00fczere \u00e7ubuk k\u00fcmeleri bir grup olu\u015fturur." },
        { "TIP_BAR_VERT_CLUST_SPLIT2Y",       "Ayn\u0131 renkten \u00e7ubuklar bir seri olu\u015fturur. Her renk i\u00e7in bir tane olmak \u00fczere \u00e7ubuk k\u00fcmeleri bir grup olu\u015fturur." },

        { "TIP_BAR_VERT_PERCENT",             "Ayn\u0131 renkten \u00e7ubuklar bir seri olu\u015fturur. Her renk i\u00e7in bir tane olmak \u00fczere \u00e7ubuk y\u0131\u011f\u0131nlar\u0131 bir grup olu\u015fturur." },

        { "TIP_BAR_VERT_STACK",               "Ayn\u0131 renkten \u00e7ubuklar bir seri olu\u015fturur. Her renk i\u00e7in bir tane olmak \u00fczere \u00e7ubuk y\u0131\u011f\u0131nlar\u0131 bir grup olu\u015fturur." },
        { "TIP_BAR_VERT_STACK2Y",             "Ayn\u0131 renkten \u00e7ubuklar bir seri olu\u015fturur. Her renk i\u00e7in bir tane olmak \u00fczere \u00e7ubuk y\u0131\u011f\u0131nlar\u0131 bir grup olu\u015fturur." },
        { "TIP_BAR_VERT_STACK_SPLIT2Y",       "Ayn\u0131 renkten \u00e7ubuklar bir seri olu\u015fturur. Her renk i\u00e7in bir tane olmak \u00fczere \u00e7ubuk y\u0131\u011f\u0131nlar\u0131 bir grup olu\u015fturur." },

        { "TIP_LINE_VERT_ABS",                "Her sat\u0131r bir seridir. Grup, her seri i\u00e7in bir tane olmak \u00fczere, dikey olarak hizalanm\u0131\u015f noktalard\u0131r." },
        { "TIP_LINE_VERT_ABS_2Y",             "Her sat\u0131r bir seridir. Grup, her seri i\u00e7in bir tane olmak \u00fczere, dikey olarak hizalanm\u0131\u015f noktalard\u0131r." },
        { "TIP_LINE_VERT_ABS_SPLIT2Y",        "Her sat\u0131r bir seridir. Grup, her seri i\u00e7in bir tane olmak \u00fczere, dikey olarak hizalanm\u0131\u015f noktalard\u0131r." },

        { "TIP_LINE_VERT_PERCENT",            "Her sat\u0131r bir seridir. Grup, her seri i\u00e7in bir tane olmak \u00fczere, dikey olarak hizalanm\u0131\u015f noktalard\u0131r." },

        { "TIP_LINE_VERT_STACK",              "Her sat\u0131r bir seridir. Grup, her seri i\u00e7in bir tane olmak \u00fczere, dikey olarak hizalanm\u0131\u015f noktalard\u0131r." },
        { "TIP_LINE_VERT_STACK_2Y",           "Her sat\u0131r bir seridir. Grup, her seri i\u00e7in bir tane olmak \u00fczere, dikey olarak hizalanm\u0131\u015f noktalard\u0131r." },
        { "TIP_LINE_VERT_STACK_SPLIT2Y",      "Her sat\u0131r bir seridir. Grup, her seri i\u00e7in bir tane olmak \u00fczere, dikey olarak hizalanm\u0131\u015f noktalard\u0131r." },

        { "TIP_AREA_HORIZ_ABS",               "Her alan bir seridir. Grup, her seri i\u00e7in bir tane olmak \u00fczere, yatay hizalanm\u0131\u015f noktalardan olu\u015fan bir k\u00fcmedir." },
        { "TIP_AREA_HORIZ_ABS_SPLIT2Y",       "Her alan bir seridir. Grup, her seri i\u00e7in bir tane olmak \u00fczere, yatay hizalanm\u0131\u015f noktalardan olu\u015fan bir k\u00fcmedir." },
        { "TIP_AREA_HORIZ_PERCENT",           "Her alan bir seridir. Grup, her seri i\u00e7in bir tane olmak \u00fczere, yatay hizalanm\u0131\u015f noktalardan olu\u015fan bir k\u00fcmedir." },
        { "TIP_AREA_HORIZ_STACK",             "Her alan bir seridir. Grup, her seri i\u00e7in bir tane olmak \u00fczere, yatay hizalanm\u0131\u015f noktalardan olu\u015fan bir k\u00fcmedir." },
        { "TIP_AREA_HORIZ_STACK_SPLIT2Y",     "Her alan bir seridir. Grup, her seri i\u00e7in bir tane olmak \u00fczere, yatay hizalanm\u0131\u015f noktalardan olu\u015fan bir k\u00fcmedir." },
        { "TIP_BAR_HORIZ_CLUST",              "Ayn\u0131 renkten \u00e7ubuklar bir seri olu\u015fturur. Her renk i\u00e7in bir tane olmak \u00fczere \u00e7ubuk k\u00fcmeleri bir grup olu\u015fturur." },
        { "TIP_BAR_HORIZ_CLUST_2Y",           "Ayn\u0131 renkten \u00e7ubuklar bir seri olu\u015fturur. Her renk i\u00e7in bir tane olmak \u00fczere \u00e7ubuk k\u00fcmeleri bir grup olu\u015fturur." },
        { "TIP_BAR_HORIZ_CLUST_SPLIT2Y",      "Ayn\u0131 renkten \u00e7ubuklar bir seri olu\u015fturur. Her renk i\u00e7in bir tane olmak \u00fczere \u00e7ubuk k\u00fcmeleri bir grup olu\u015fturur." },
        { "TIP_BAR_HORIZ_PERCENT",            "Ayn\u0131 renkten \u00e7ubuklar bir seri olu\u015fturur. Her renk i\u00e7in bir tane olmak \u00fczere \u00e7ubuk y\u0131\u011f\u0131nlar\u0131 bir grup olu\u015fturur." },
        { "TIP_BAR_HORIZ_STACK",              "Ayn\u0131 renkten \u00e7ubuklar bir seri olu\u015fturur. Her renk i\u00e7in bir tane olmak \u00fczere \u00e7ubuk y\u0131\u011f\u0131nlar\u0131 bir grup olu\u015fturur." },
        { "TIP_BAR_HORIZ_STACK_2Y",           "Ayn\u0131 renkten \u00e7ubuklar bir seri olu\u015fturur. Her renk i\u00e7in bir tane olmak \u00fczere \u00e7ubuk y\u0131\u011f\u0131nlar\u0131 bir grup olu\u015fturur." },
        { "TIP_BAR_HORIZ_STACK_SPLIT2Y",      "Ayn\u0131 renkten \u00e7ubuklar bir seri olu\u015fturur. Her renk i\u00e7in bir tane olmak \u00fczere \u00e7ubuk y\u0131\u011f\u0131nlar\u0131 bir grup olu\u015fturur." },
        { "TIP_LINE_HORIZ_ABS",               "Her sat\u0131r bir seridir. Grup, her seri i\u00e7in bir tane olmak \u00fczere, yatay hizalanm\u0131\u015f noktalardan olu\u015fan bir k\u00fcmedir." },
        { "TIP_LINE_HORIZ_ABS_2Y",            "Her sat\u0131r bir seridir. Grup, her seri i\u00e7in bir tane olmak \u00fczere, yatay hizalanm\u0131\u015f noktalardan olu\u015fan bir k\u00fcmedir." },
        { "TIP_LINE_HORIZ_ABS_SPLIT2Y",       "Her sat\u0131r bir seridir. Grup, her seri i\u00e7in bir tane olmak \u00fczere, yatay hizalanm\u0131\u015f noktalardan olu\u015fan bir k\u00fcmedir." },
        { "TIP_LINE_HORIZ_PERCENT",           "Her sat\u0131r bir seridir. Grup, her seri i\u00e7in bir tane olmak \u00fczere, yatay hizalanm\u0131\u015f noktalardan olu\u015fan bir k\u00fcmedir." },
        { "TIP_LINE_HORIZ_STACK",             "Her sat\u0131r bir seridir. Grup, her seri i\u00e7in bir tane olmak \u00fczere, yatay hizalanm\u0131\u015f noktalardan olu\u015fan bir k\u00fcmedir." },
        { "TIP_LINE_HORIZ_STACK_2Y",          "Her sat\u0131r bir seridir. Grup, her seri i\u00e7in bir tane olmak \u00fczere, yatay hizalanm\u0131\u015f noktalardan olu\u015fan bir k\u00fcmedir." },
        { "TIP_LINE_HORIZ_STACK_SPLIT2Y",     "Her sat\u0131r bir seridir. Grup, her seri i\u00e7in bir tane olmak \u00fczere, yatay hizalanm\u0131\u015f noktalardan olu\u015fan bir k\u00fcmedir." },

        { "TIP_PIE",                          "Her dilim bir seridir. Pasta tek bir gruptur." },
        { "TIP_PIE_MULTI",                    "Ayn\u0131 renkten dilimler bir seri olu\u015fturur. Her pasta bir gruptur." },
        { "TIP_PIE_BAR",                      "Her dilim bir seridir ve \u00e7ubuk y\u0131\u011f\u0131n\u0131 tek bir serinin detaylar\u0131n\u0131 g\u00f6sterir. Y\u0131\u011f\u0131ndaki her \u00e7ubuk bir gruptur. " },

        { "TIP_RING",                         "Her dilim bir seridir. Halka tek bir gruptur." },
        { "TIP_RING_MULTI",                   "Ayn\u0131 renkten dilimler bir seri olu\u015fturur. Her halka bir gruptur." },
        { "TIP_RING_BAR",                     "Her dilim bir seridir ve \u00e7ubuk y\u0131\u011f\u0131n\u0131 tek bir serinin detaylar\u0131n\u0131 g\u00f6sterir. Y\u0131\u011f\u0131ndaki her \u00e7ubuk bir gruptur." },

        { "TIP_POLAR",                        "Ayn\u0131 renkten noktalar bir seri olu\u015fturur." },
        { "TIP_RADAR_LINE",                   "Her sat\u0131r bir seridir. Grup, her seri i\u00e7in bir tane olmak \u00fczere, bir yar\u0131\u00e7ap \u00fczerinde hizalanm\u0131\u015f noktalardan olu\u015fan bir k\u00fcmedir." },
        { "TIP_SCATTER",                      "Ayn\u0131 renkten noktalar bir seri olu\u015fturur." },
        { "TIP_SCATTER_2Y",                   "Ayn\u0131 renkten noktalar bir seri olu\u015fturur. " },
        { "TIP_BUBBLE",                       "Ayn\u0131 renkten kabarc\u0131klar bir seri olu\u015fturur. " },
        { "TIP_BUBBLE_2Y",                    "Ayn\u0131 renkten kabarc\u0131klar bir seri olu\u015fturur. " },

        { "TIP_STOCK_HILO_CLOSE",             "Hisse senetleri serilere aittir. Zaman ise gruplara aittir. Y\u00fcksek, d\u00fc\u015f\u00fck ve kapan\u0131\u015f de\u011ferleri i\u00e7in \u00f6l\u00e7\u00fc belirleyin." },
        { "TIP_STOCK_HILO_CLOSE_VOLUME",      "Hisse senetleri serilere aittir. Zaman ise gruplara aittir. Y\u00fcksek, d\u00fc\u015f\u00fck ve kapan\u0131\u015f de\u011ferleri ile ticaret hacmi i\u00e7in \u00f6l\u00e7\u00fc belirleyin." },
        { "TIP_STOCK_OPEN_HILO_CLOSE",        "Hisse senetleri serilere aittir. Zaman ise gruplara aittir. A\u00e7\u0131l\u0131\u015f, y\u00fcksek, d\u00fc\u015f\u00fck ve kapan\u0131\u015f de\u011ferleri i\u00e7in \u00f6l\u00e7\u00fc belirleyin." },
        { "TIP_STOCK_OPEN_HILO_CLOSE_VOLUME", "Hisse senetleri serilere aittir. Zaman ise gruplara aittir. A\u00e7\u0131l\u0131\u015f, y\u00fcksek, d\u00fc\u015f\u00fcn ve kapan\u0131\u015f de\u011ferleri ile ticaret hacmi i\u00e7in \u00f6l\u00e7\u00fc belirleyin." },
        { "TIP_STOCK_VOLUME",                 "Hisse senetleri serilere aittir. Zaman ise gruplara aittir. A\u00e7\u0131l\u0131\u015f, y\u00fcksek, d\u00fc\u015f\u00fck ve kapan\u0131\u015f de\u011ferleri ile ticaret hacmi i\u00e7in \u00f6l\u00e7\u00fc belirleyin." },
        { "TIP_STOCK_CANDLE",                 "Hisse senetleri serilere aittir. Zaman ise gruplara aittir. Y\u00fcksek ve d\u00fc\u015f\u00fck de\u011ferler i\u00e7in \u00f6l\u00e7\u00fc belirleyin." },
        { "TIP_STOCK_CANDLE_VOLUME",          "Hisse senetleri serilere aittir. Zaman ise gruplara aittir. Y\u00fcksek ve d\u00fc\u015f\u00fck de\u011ferler ile ticaret hacmi i\u00e7in \u00f6l\u00e7\u00fc belirleyin." },
        { "TIP_STOCK_OHLC_CANDLE",            "Hisse senetleri serilere aittir. Zaman ise gruplara aittir. A\u00e7\u0131l\u0131\u015f, y\u00fcksek, d\u00fc\u015f\u00fck ve kapan\u0131\u015f de\u011ferleri i\u00e7in \u00f6l\u00e7\u00fc belirleyin." },
        { "TIP_STOCK_OHLC_CANDLE_VOLUME",     "Hisse senetleri serilere aittir. Zaman ise gruplara aittir. A\u00e7\u0131l\u0131\u015f, y\u00fcksek, d\u00fc\u015f\u00fcn ve kapan\u0131\u015f de\u011ferleri ile ticaret hacmi i\u00e7in \u00f6l\u00e7\u00fc belirleyin." },

        { "TIP_THREED_BAR",                   "Ayn\u0131 renkten \u00e7ubuklar bir seri olu\u015fturur. Her renk i\u00e7in bir tane olmak \u00fczere \u00e7ubuk sat\u0131rlar\u0131 bir grup olu\u015fturur." },
        { "TIP_THREED_CUBE",                  "Ayn\u0131 renkten k\u00fcpler bir seri olu\u015fturur. Her renk i\u00e7in bir tane olmak \u00fczere k\u00fcp sat\u0131rlar\u0131 bir grup olu\u015fturur." },
        { "TIP_THREED_AREA_SERIES",           "Her alan bir seri olu\u015fturur. Her rengin hizalanm\u0131\u015f de\u011ferleri bir grup olu\u015fturur." },
        { "TIP_THREED_RIBBON_SERIES",         "Her \u015ferit bir seri olu\u015fturur. Her rengin hizalanm\u0131\u015f de\u011ferleri bir grup olu\u015fturur." },
        { "TIP_THREED_SURFACE",               "Etiketlerin sol kenar\u0131na hizalanm\u0131\u015f de\u011ferler bir seri olu\u015fturur. Etiketlerin sa\u011f kenar\u0131na hizalanm\u0131\u015f de\u011ferler bir seri olu\u015fturur." },

        { "TIP_COMBO",                        "Ayn\u0131 renkteki alanlar, \u00e7izgiler veya \u00e7ubuklar seri olu\u015fturur. Her seri i\u00e7in bir tane olmak \u00fczere grup, dikey olarak hizalanm\u0131\u015f noktalardan olu\u015fur." },
        { "TIP_PARETO",                       "T\u00fcm \u00e7ubuklar bir seri olu\u015fturur. Her \u00e7ubuk farkl\u0131 bir gruptad\u0131r." },

        // polar and radar and stock options
        { "r_angle",                          "A\u00e7\u0131" },
        { "r_distance",                       "Uzakl\u0131k" },
        { "r_xaxis",                          "X-Ekseni" },
        { "r_yaxis",                          "Y-Ekseni" },
        { "r_size",                           "Boyut" },
        { "r_labels",                         "Etiketler" },
        { "r_open",                           "A\u00e7" },
        { "r_close",                          "Kapat" },
        { "r_high",                           "\u00dcst" },
        { "r_low",                            "Alt" },
        { "r_volume",                         "Hacim" },

        // Sort Dialog
        { "sortOrder",                        "{REGION} \u00d6gesini, {PROFIT} Baz Al\u0131narak {2001} Y\u0131l\u0131 \u0130\u00e7in {ASCENDING} \u015eeklinde S\u0131rala" },
        { "sortOrderNoQDR",                   "{REGION} \u00f6\u011fesini {PROFIT} {ASCENDING} d\u00fczenine g\u00f6re s\u0131rala" },
        { "sort",                             "S\u0131rala" },
        { "sortAdvanced",                     "Devam..." },
        { "order",                            "D\u00fczen" },
        { "sampleDim",                        "Boyut1" },

        // Advanced Sort Dialog
        { "sortDimension",                    "S\u0131ralama Boyutu" },
        { "sortType",                         "S\u0131ralama T\u00fcr\u00fc" },
        { "sortQualifier",                    "S\u0131ralama Niteleyicisi" },
        { "sortDirection",                    "S\u0131ralama Y\u00f6n\u00fc" },

        { "dateTime",                         "Tarih/Saat" },
        { "hierarchy",                        "Hiyerar\u015fi" },
        { "ascending",                        "Artan" },
        { "descending",                       "Azalan" },
        { "AtoZ",                             "A'dan Z'ye" },
        { "ZtoA",                             "Z'den A'ya" },
        { "timeAsc",                          "En Eskiden En Yeniye" },
        { "timeDesc",                         "En Yeniden En Eskiye" },

        // FavoriteTool and AddFavoriteDlg
        { "favorites",                        "S\u0131k Kullan\u0131lanlar" },
        { "favoritesDimension",               "Boyut" },
        { "favoritesFavorite",                "S\u0131k Kullan\u0131lan" },
        { "favoritesAdvanced",                "Devam..." },
        { "favoritesAction",                  "Eylem" },
        { "favoritesSelect",                  "De\u011fi\u015ftir" },
        { "favoritesAdd",                     "Ekle" },
        { "favoritesKeep",                    "Koru" },
        { "favoritesRemove",                  "Kald\u0131r" },
        { "favoritesHierarchyInvalid",        "Ge\u00e7erli se\u00e7imin hiyerar\u015fisinden farkl\u0131 olan bir hiyerar\u015fi kullan\u0131larak, s\u0131k kullan\u0131lan eklenemez, korunamaz veya kald\u0131r\u0131lamaz." },
        { "noFavorites",                      "{0} i\u00e7in S\u0131k Kullan\u0131lan Yok" }, // {0} = dimension name

        // SavedSelectionTool and AddSavedSelectionDlg
        { "savedSelections",                  "Kaydedilen Se\u00e7imler" },
        { "savedSelectionsDimension",         "Boyut" },
        { "savedSelectionsSavedSelection",    "Kaydedilen Se\u00e7im" },
        { "savedSelectionsAdvanced",          "Devam..." },
        { "savedSelectionsAction",            "Eylem" },
        { "savedSelectionsSelect",            "De\u011fi\u015ftir" },
        { "savedSelectionsAdd",               "Ekle" },
        { "savedSelectionsKeep",              "Koru" },
        { "savedSelectionsRemove",            "Kald\u0131r" },
        { "savedSelectionsHierarchyInvalid",  "Ge\u00e7erli se\u00e7imin hiyerar\u015fisinden farkl\u0131 olan bir hiyerar\u015fi kullan\u0131larak, kaydedilmi\u015f se\u00e7im eklenemez, korunamaz veya kald\u0131r\u0131lamaz." },
        { "noSavedSelections",                "{0} i\u00e7in Kaydedilen Se\u00e7im yok" }, // {0} = dimension name

        // ExportDlg
        { "export",                           "D\u0131\u015fa Aktar" },
        { "exportOptions",                    "D\u0131\u015fa Aktarma Se\u00e7enekleri" },
        { "exportIntro",                      "A\u015fa\u011f\u0131daki se\u00e7enekleri belirledikten sonra d\u0131\u015fa aktarmak i\u00e7in Uygula'ya t\u0131klay\u0131n." },

        // PrintExport page items
        { "optionsPageItems",                 "Sayfa \u00d6\u011feleri" },
        { "exportGeneral",                    "Genel" },
        { "exportGeneralDesc",                "Verilerin nas\u0131l d\u0131\u015fa aktar\u0131laca\u011f\u0131n\u0131 belirleyin." },
        { "exportFileFormat",                 "Dosya Format\u0131" },
        { "excelHTMLFormat",                  "Microsoft Excel HTML (*.htm)" }, // Excel
        { "tabFormat",                        "Sekmeli Metin (*.txt)" }, // Tab
        { "csvFormat",                        "Virg\u00fclle Ayr\u0131lm\u0131\u015f De\u011ferler (*.csv)" }, // CSV
        { "exportSheets",                     "Sayfalar" },
        { "multiSheet",                       "Her birle\u015fim i\u00e7in ayr\u0131 sayfa" },
        { "singleSheet",                      "T\u00fcm birle\u015fimler i\u00e7in tek sayfa" },
        { "exportRowBanding",                 "D\u0131\u015fa aktarma sat\u0131r\u0131 s\u0131n\u0131r belirleme" },
        { "exportPageItemsDesc31",            "{0} i\u00e7in d\u0131\u015fa aktar\u0131lacak sayfa \u00f6\u011fesi birle\u015fimlerini se\u00e7in." }, // {0} = cube name
        { "printPageItemsDesc31",             "{0} i\u00e7in yazd\u0131rma i\u015flemine y\u00f6nelik sayfa \u00f6\u011feleri birle\u015fimlerini se\u00e7in." }, // {0} = cube name
        { "prtExp_currentPage31",             "Ge\u00e7erli sayfa \u00f6\u011fesi se\u00e7imleri." },
        { "prtExp_selectedPages31",           "Belirlenen sayfa \u00f6\u011fesi birle\u015fimleri." },
        { "exportPageItemsDesc",              "D\u0131\u015fa aktarma i\u015flemine dahil edilecek sayfa \u00f6\u011fesi birle\u015fimlerini se\u00e7in." },
        { "printPageItemsDesc",               "Yazd\u0131r\u0131lacak sayfa \u00f6\u011fesi birle\u015fimlerini se\u00e7in." },
        { "prtExp_currentPage",               "{0} i\u00e7in ge\u00e7erli se\u00e7imler" }, // {0} = dataview name
        { "prtExp_selectedPages",             "Se\u00e7ili {0} \u00fcyelerinin t\u00fcm bile\u015fimleri" }, // {0} = list of page items
        { "prtExp_allPages31",                "Sayfa \u00f6\u011felerinin t\u00fcm {0} birle\u015fimi." }, // {0} = number
        { "prtExp_allPages",                  "{0} birle\u015fimin tamam\u0131 ({1} i\u00e7in)" }, // {0} = number {1} = list of page items
        { "comma",                            ", " },
        { "and",                              " ve " },


        // PrintExport Dialog
        { "print",                            "Yazd\u0131r" },
        { "printOptions",                     "Yazd\u0131rma Se\u00e7enekleri" },
        { "printIntro",                       "Bu sayfadaki se\u00e7enekleri se\u00e7tikten sonra bu g\u00f6r\u00fcn\u00fcm yazd\u0131r\u0131labilir bir s\u00fcr\u00fcm\u00fcn\u00fc g\u00f6r\u00fcnt\u00fclemek i\u00e7in Uygula''ya t\u0131klay\u0131n. Sayfay\u0131 yazd\u0131rmak i\u00e7in g\u00f6zat\u0131c\u0131n\u0131n yazd\u0131r fonksiyonunu kullan\u0131n." },

        // Print pane
        { "printPaper",                       "Ka\u011f\u0131t" },
        { "orientationTip",                   "Bu ayarlar yazd\u0131r\u0131labilir sayfay\u0131 formatlamak i\u00e7in kullan\u0131lacak. En iyi sonucu elde etmek i\u00e7in bunlar\u0131n yaz\u0131c\u0131 ayarlar\u0131n\u0131zla e\u015fle\u015fti\u011finden emin olun." },
        { "paperSize",                        "Ka\u011f\u0131t Boyutu" },
        { "paperSize0",                       "Letter ({0}mm x {1}mm)" },
        { "paperSize1",                       "Legal ({0}mm x {1}mm)" },
        { "paperSize2",                       "A4 ({0}mm x {1}mm)" },
        { "orientation",                      "Y\u00f6nlendirme" },
        { "portrait",                         "Dikey" },
        { "landscape",                        "Yatay" },

        // PrintExport general pane
        { "printGeneral",                     "Genel" },
        { "rows",                             "Sayfa ba\u015f\u0131na sat\u0131r say\u0131s\u0131" },
        { "columns",                          "Sayfa ba\u015f\u0131na s\u00fctun say\u0131s\u0131" },


        // Messages for Controller
        { "ROTATE_INVALID_LAYER_PARAM",       "D\u00f6nd\u00fcrme i\u015flemi ge\u00e7ersiz hedef katman parametresi ald\u0131. Katman \u00f6nde\u011feri olan 0'a d\u00f6nd\u00fcr\u00fcl\u00fcyor" },

        { "TITLE_TEXT_NULL",                  "Ba\u015fl\u0131k metni ayarlanamad\u0131. Ba\u015fl\u0131k metni null olamaz." },



        // Default summary format for cross tab
        { "noData",                           "Veri yok" },
        { "DEFAULT_CROSSTAB_SUMMARY_FORMAT",    "S\u00fctun kenar\u0131nda {0} ve sat\u0131r kenar\u0131nda {1} i\u00e7eren \u00e7apraz tablo" }, // {0}=column description, {1}=row description
        { "DEFAULT_TABLE_SUMMARY_FORMAT",       "A\u015fa\u011f\u0131daki tablolar\u0131 i\u00e7eren tablo: {0}" }, // {0}=description
        { "noDataOnEdge",                     "veri yok" },

        // ViewObjects
        { "DrillToDetail",                    "Detaya git" },
        { "DrillExpand",                      "Detay\u0131 Geni\u015flet" },
        { "DrillCollapse",                    "Detay\u0131 Daralt" },

        { "DrillOptionsTitle",                "Detaya Git" },
        { "DrillOptionsIntro",                "Detaya gitme t\u00fcr\u00fc ve konumu belirledikten sonra Uygula''ya t\u0131klay\u0131n" },
        { "DrillOptionsFrom",                 "\u0130lk" },
        { "DrillOptionsTo",                   "Son" },
        { "DrillOptionsType",                 "T\u00fcr" },
        { "DrillOptionsHierarchy",            "Hiyerar\u015fi " },
        { "DrillOptionsLocation",             "Yeri" },
        { "DrillOptionsToLink",               "Ba\u011flant\u0131 Detay\u0131na Git" },
        { "DrillOptionsToRelated",            "\u0130lgili \u00d6\u011fe" },
        { "DrillOptionsToHierarchy",          "Yukar\u0131/A\u015fa\u011f\u0131" },
        { "AllHierarchies",                   "T\u00fcm Hiyerar\u015filer" },

        { "DrillItemCollapse",                "Daralt" },
        { "DrillToRelated",                   "\u0130lgili \u00d6\u011fede Detaya Git" },
        { "DrillToLink",                      "Ba\u011flant\u0131 Detay\u0131na Git" },
        { "Up",                               "Yukar\u0131" },
        { "Down",                             "A\u015fa\u011f\u0131" },
        { "Right",                            "Sa\u011fa" },
        { "Left",                             "Sola" },
        { "Navigate Up",                      "Yukar\u0131 Git" },
        { "Navigate Up Disabled",             "Yukar\u0131 Gitme Devreden \u00c7\u0131kart\u0131lm\u0131\u015f" },
        { "Navigate Down",                    "A\u015fa\u011f\u0131 Git" },
        { "Navigate Down Disabled",           "A\u015fa\u011f\u0131 Gitme Devreden \u00c7\u0131kart\u0131lm\u0131\u015f" },
        { "Navigate Right",                   "Sa\u011fa Gezin" },
        { "Navigate Right Disabled",          "Sa\u011fa Gitme Devreden \u00c7\u0131kart\u0131lm\u0131\u015f" },
        { "Navigate Left",                    "Sola Gezin" },
        { "Navigate Left Disabled",           "Sola Gitme Devreden \u00c7\u0131kart\u0131lm\u0131\u015f" },

        { "ColumnNavOptions",                 "S\u00fctun Gezinme Se\u00e7enekleri" },
        { "RowNavOptions",                    "Sat\u0131r Gezinme Se\u00e7enekleri" },

        // Message displayed in NavBar.
        { "NAVBAR_ROWCOL_STATUS_FORMAT",      "Sat\u0131r {0}-{1} / {2}, S\u00fctun {3}-{4} / {5}" }, // {0} = start row number, {1} = ending row number, {2} = total number of rows, {3} = start column number, {4} = ending column number, {5} = total number of columns
        { "NAVBAR_ROW_STATUS_FORMAT",         "Sat\u0131r {0}-{1} / {2}" },        // {0} = start row number, {1} = ending row number, {2} = total number of rows
        { "NAVBAR_COL_STATUS_FORMAT",         "S\u00fctun {0}-{1} / {2}" },        // {0} = start column number, {1} = ending column number, {2} = total number of columns
        { "NAVBAR_ROWCOL_INCFETCH_STATUS_FORMAT", "Sat\u0131rlar {0}-{1}, S\u00fctunlar {2}-{3}" },   // {0} = start row number, {1} = ending row number, {2} = start column number, {3} = end column number
        { "NAVBAR_ROWCOL_INCFETCHROWS_STATUS_FORMAT", "Sat\u0131rlar {0}-{1}, S\u00fctunlar {2}-{3} / {4}" },   // {0} = start row number, {1} = ending row number, {2} = start column number, {3} = end column number, {4} = total number of columns
        { "NAVBAR_ROWCOL_INCFETCHCOLS_STATUS_FORMAT", "Sat\u0131rlar {0}-{1} / {2}, S\u00fctunlar {3}-{4}" },   // {0} = start row number, {1} = ending row number, {2} = total number of rows, {3} = start column number, {4} = end column number
        { "NAVBAR_ROW_INCFETCH_STATUS_FORMAT",        "Sat\u0131rlar {0}-{1}" },   // {0} = start row number, {1} = ending row number
        { "NAVBAR_COL_INCFETCH_STATUS_FORMAT",        "S\u00fctunlar {0}-{1}" },   // {0} = start column number, {1} = end column number
        { "NAVBAR_ROWS_FORMAT",               "{0} Sat\u0131r" },    // {0} = the number of rows
        { "NAVBAR_1ROW",                      "1 Sat\u0131r" },
        { "NAVBAR_COLUMNS_FORMAT",            "{0} S\u00fctun" },    // {0} = the number of columns
        { "NAVBAR_1COL",                      "1 S\u00fctun" },

        // Levels status messages in tooltips
        { "NAVBAR_LEVEL_LAST",                "{0}, son {1} de\u011feridir" },    // {0} = "Rows" or "Columns", {1} = number of levels revealed
        { "NAVBAR_LEVEL_FIRST",               "{0}, ilk {1} de\u011feridir "},    // {0} = "Rows" or "Columns", {1} = number of levels revealed
        { "NAVBAR_LEVEL_LAST_GENERIC",  "Son {0} de\u011feri g\u00f6r\u00fcnt\u00fclendi" },    // {0} = number of levels revealed
        { "NAVBAR_LEVEL_FIRST_GENERIC",       "\u0130lk {0} de\u011feri g\u00f6r\u00fcnt\u00fclendi "},    // {0} = number of levels revealed
        { "NAVBAR_ROW_FIRST",                 "\u0130lk sat\u0131r g\u00f6r\u00fcnt\u00fclenir" },        // first row will be displayed
        { "NAVBAR_ROW_LAST",                  "Son sat\u0131r g\u00f6r\u00fcnt\u00fclenir" },        // last row will be displayed
        { "NAVBAR_COLUMN_FIRST",              "\u0130lk s\u00fctun g\u00f6r\u00fcnt\u00fclenir" },     // first column will be displayed
        { "NAVBAR_COLUMN_LAST",               "Son s\u00fctun g\u00f6r\u00fcnt\u00fclenir" },     // last column will be displayed
        { "NAVBAR_LEVEL_ONLY",                "{0} de\u011feri, tek {1} de\u011feri" },   // {0} = "Rows" or "Columns", {1}= level name
        { "more",                             "Devam..." },
        { "separator",                        "--------------------" },

        // Member Find Dialog
        { "findMemberTitle",                  "De\u011fer Listesini Ara ve Se\u00e7" },
        { "select",                           "&Se\u00e7 " },
        { "cancel",                           "\u0130p&tal" },
        { "member",                           "\u00dcye" },
        { "findFormat" ,                      "Ara ve Se\u00e7: {0}" }, // {0}=member name
        { "findIntroText",                    "\u00d6\u011fenizi bulmak i\u00e7in, metin alan\u0131na bir s\u00f6zc\u00fck girin, sonra 'Git' d\u00fc\u011fmesine t\u0131klay\u0131n. T\u00fcm \u00f6\u011felerin listesini g\u00f6rmek i\u00e7in, arama kutusunu temizleyin ve 'Git' d\u00fc\u011fmesine t\u0131klay\u0131n." },
        { "results",                          "Sonu\u00e7lar" },
        { "findMemberTableDesc",              "Bu tabloda, sizin \u00f6l\u00e7\u00fctlerinizi kar\u015f\u0131layan boyut \u00fcyelerinin bir listesi g\u00f6r\u00fcnt\u00fclenir" },

        // QueryBuilder
        { "queryBuilder",                     "Sorgu Olu\u015fturucu" },
        { "editQuery",                        "Sorguyu D\u00fczenle" },
        { "finish",                           "Son" },
        { "qbCancel",                         "\u0130ptal" },
        { "qbOK",                             "Tamam" },

        // QueryBuilder list
        { "selectItems",                      "Ba\u015fla" },
        { "root",                             "K\u00f6k" },
        { "selectItemsDescription",           "Kullan\u0131labilir \u00d6\u011feler listesinden Se\u00e7ili \u00d6\u011feler listesine ta\u015f\u0131yarak, ba\u015flang\u0131\u00e7ta kullanmak istedi\u011finiz \u00f6\u011feleri se\u00e7in. Bu se\u00e7imleri daha sonra s\u0131n\u0131rland\u0131rabilirsiniz." },
        { "available",                        "Kullan\u0131labilenler" },
        { "selected",                         "Se\u00e7ilenler" },
        { "availableItems",                   "Kullan\u0131labilir \u00d6\u011feler" },
        { "selectedItems",                    "Se\u00e7ili \u00d6\u011feler" },
        { "add",                              "Ekle" },
        { "addAll",                           "T\u00fcm\u00fcn\u00fc Ekle" },
        { "remove",                           "Kald\u0131r" },
        { "removeAll",                        "T\u00fcm\u00fcn\u00fc Kald\u0131r" },
        { "noItemsAvailable",                 "Hi\u00e7 \u00f6\u011fe bulunamad\u0131." },
        { "noItemsSelected",                  "Hi\u00e7bir \u00f6\u011fe se\u00e7ilmedi. Kullan\u0131labilir \u00f6\u011feler listesindeki \u00f6\u011feleri i\u015faretleyerek, bunlar\u0131 sorguya dahil etmek \u00fczere Se\u00e7ili \u00d6\u011feler listesine ekleyin." },
        { "item",                             "\u00d6\u011fe" },

        // Query Builder tables
        { "find",                             "Bul" },

        // Query Builder messages.
        { "showSelectItemsSearch",            "Aramay\u0131 G\u00f6ster" },
        { "hideSelectItemsSearch",            "Aramay\u0131 Gizle" },
        { "searchFull",                       "Boyutun tamam\u0131nda ara" },
        { "searchFocused",                    "Odak i\u00e7indeki \u00f6\u011feleri ara" },
        { "searchDimension",                  "Boyut Ara" },
        { "searchText",                       "Metin Ara" },

        { "previousNFormat",                  "{0}/{1}: \u00d6nceki {2}-{3} / {4}" }, // {0}=Dimension name, {1}=Drill Path, {2} = in-list search start index, {3} = in-list search ending index, {4} = in-list search total number of matches
        { "nextNFormat",                      "{0}/{1}: Sonraki {2}-{3} / {4}" }, // {0}=Dimension name, {1}=Drill Path, {2} = in-list search start index, {3} = in-list search ending index, {4} = in-list search total number of matches
        { "previousDisabled",                 "\u00d6nceki" },
        { "nextDisabled",                     "Sonraki" },
        { "children",                         "Alt \u00d6\u011feler" },

        // QBPQuery
        { "path",                             "Dizin Yolu" },

        // QueryBuilder resources
        { "autoUpdateDimensions",             "Boyutlar\u0131 otomatik ekle/kald\u0131r" },
        { "returnToHierarchy",                "Hiyerar\u015fiyi G\u00f6r\u00fcnt\u00fcle" },
        { "savedSelections",                  "Kaydedilen Se\u00e7imler" },

        { "refineindTooltip",                 "Se\u00e7im s\u0131n\u0131rland\u0131r\u0131ld\u0131 g\u00f6stergesi" },
        { "refineindLegend",                  "Se\u00e7ili \u00f6\u011felerin s\u0131n\u0131rland\u0131r\u0131ld\u0131\u011f\u0131n\u0131 g\u00f6sterir" },
        { "incompatibleTooltip",              "Uyumsuzluk g\u00f6stergesi" },
        { "incompatibleLegend",               "Se\u00e7ili \u00f6\u011felerle olan uyumsuzlu\u011fu g\u00f6sterir" },
        { "viewInHierarchy",                  "Hiyerar\u015fide G\u00f6r\u00fcnt\u00fcle" },
        { "tableSelectionSummary",            "Se\u00e7" },

        // QBPLayout
        { "layout",                           "Yerle\u015fim" },
        { "layoutCrosstabDescription",        "D\u00fczen arac\u0131n\u0131 kullanarak veya \u00f6rnek d\u00fczendeki oklara t\u0131klayarak \u00f6\u011felerin \u00e7apraz tablonuzda g\u00f6r\u00fcnmesini istedi\u011finiz yeri belirleyin." },
        // Layout Pivot Button
        { "columnPivot",                      "{0} \u00d6\u011fesini S\u00fctuna Ta\u015f\u0131" }, // {0} = dimension
        { "rowPivot",                         "{0} \u00d6\u011fesini Sat\u0131ra Ta\u015f\u0131" }, // {0} = dimension
        { "pagePivot",                        "{0} \u00d6\u011fesini Sayfa \u00d6\u011felerine Ta\u015f\u0131" }, // {0} = dimension
        { "upPivot",                          "{0} \u00f6\u011fesini {1} \u00fcst\u00fcne ta\u015f\u0131" }, // {0} = item {1} = item
        { "downPivot",                        "{0} \u00f6\u011fesini {1} alt\u0131na ta\u015f\u0131" }, // {0} = item {1} = item
        { "leftPivot",                        "{0} \u00f6\u011fesini {1} \u00f6\u011fesinin soluna ta\u015f\u0131" }, // {0} = item {1} = item
        { "rightPivot",                       "{0} \u00f6\u011fesini {1} \u00f6\u011fesinin sa\u011f\u0131na ta\u015f\u0131" }, // {0} = item {1} = item
        { "upSeries",                         "{0} \u00d6\u011fesini Serilere Ta\u015f\u0131" },
        { "downSeries",                       "{0} \u00d6\u011fesini Serilere Ta\u015f\u0131" },
        { "upGroups",                         "{0} \u00d6\u011fesini Gruplara Ta\u015f\u0131" },
        { "downGroups",                       "{0} \u00d6\u011fesini Gruplara Ta\u015f\u0131" },
        // Layout Hide Button
        { "hidePivot",                        "{0} \u00f6\u011fesini gizle" }, // {0} = dimension
        { "hiddenEdge",                       "Gizli \u00f6\u011feler" },
        { "hiddenTip",                        "Gizli \u00f6\u011feler \u00e7apraz tablonuzda g\u00f6r\u00fcnmez, ancak g\u00f6r\u00fcnt\u00fclenen verileri etkiler." },
        { "gc_hiddenTip",                     "Gizli \u00f6\u011feler grafi\u011finizde g\u00f6r\u00fcnmez, ancak g\u00f6r\u00fcnt\u00fclenen verileri etkiler." },
        { "tb_hiddenTip",                     "Gizli \u00f6\u011feler tablonuzda g\u00f6r\u00fcnmez, ancak g\u00f6r\u00fcnt\u00fclenen verileri etkiler." },
        { "noItemsInHidden",                  "(Gizli \u00d6\u011fe Yok.)" },
        { "noItemsInPage",                    "(Sayfada \u00d6\u011fe Yok.)" },
        { "noItemsInColumn",                  "(S\u00fctunda \u00d6\u011fe Yok.)" },
        { "noItemsInRow",                     "(Sat\u0131rda \u00d6\u011fe Yok.)" },
        { "noItemsInSeries",                  "(Serilerde \u00d6\u011fe Yok.)" },
        { "noItemsInGroup",                   "(Gruplarda \u00d6\u011fe Yok.)" },

        // QBPRefineSel  - Navigation Tree
        { "refineSelections",                 "Se\u00e7imleri S\u0131n\u0131rla" },
        { "refineSelectionsDescription",      "Her boyut i\u00e7in ad\u0131mlar yaratarak veya bunlar\u0131 g\u00fcncelleyerek sorgunun \u00f6\u011fe se\u00e7imlerini iyile\u015ftirin. T\u00fcm i\u015faretli ad\u0131mlar, sorgu sonu\u00e7lar\u0131na dahil edilecek \u00f6\u011feleri belirlemek i\u00e7in g\u00f6sterilen s\u0131rada tamamlanacak." },
        { "editStepsIntro",                   "''{0}'' boyutunun \u00fcyelerini se\u00e7mek i\u00e7in ad\u0131mlar\u0131 yarat\u0131n ve g\u00fcncelleyin." },
        { "createStep",                       "Ad\u0131m Yarat" },
        { "createStepTooltip",                "Ad\u0131m Yarat: {0}" },
        { "preview",                          "\u00d6nizleme" },
        { "previewTitle",                     "''{0}'' \u00d6nizlemesi" },
        { "previewProcess",                   "{0}: {1}" },
        { "previewName",                      "\u00dcyeler" },
        { "previewCaption",                   "Belirlenen ad\u0131mlar, a\u015fa\u011f\u0131daki boyut \u00fcyelerinin se\u00e7ilmesine neden oluyor." },
        { "previewNoMembers",                 "Hi\u00e7bir boyut \u00fcyesi se\u00e7ilmedi." },
        { "previewNATitle",                   "\u00d6nizleme yap\u0131lam\u0131yor." },
        { "previewNADesc",                    "''{0}'' \u00f6\u011fesinin se\u00e7ili \u00fcyelerinin \u00f6nizlemesi g\u00f6r\u00fcnt\u00fclenemiyor. ''{0}'' boyutu bir veya daha fazla boyuta ba\u011fl\u0131." },
        { "previewTooltip",                   "\u00d6nizleme: {0}" },
        { "addSavedSelection",                "Kaydedilen Se\u00e7imi Ekle" },
        { "addSavedSelectionTooltip",         "Kaydedilen Se\u00e7im Ekle: {0}" },

        // QBPRefineSel Table
        { "include",                          "Dahil Et" },
        { "step",                             "Ad\u0131m" },
        { "edit",                             "D\u00fczenle" },
        { "moveUp",                           "Yukar\u0131 Ta\u015f\u0131" },
        { "moveDown",                         "A\u015fa\u011f\u0131 Ta\u015f\u0131" },

        { "checkSteps",                       "Sorguya dahil edilecek ad\u0131mlar\u0131 i\u015faretleyin" },
        { "selectMeasures",                   "{0} se\u00e7in" }, // {0} = "Measure"

        // QBPSortDlg
        { "hiddenTitleFormat",                "{0} ({1})" }, // {0}="Select Items" {1}="hidden"
        { "hidden",                           "gizli" },
        { "hiddenDimensionTip",               "Gizli \u00f6\u011feler sorgunuzda g\u00f6r\u00fcnmez, ancak g\u00f6r\u00fcnt\u00fclenen verileri etkiler. Gizli boyuta ait tek bir \u00fcyenin verileri g\u00f6r\u00fcnt\u00fclenir. Birden \u00e7ok \u00f6\u011fe se\u00e7iliyse, sadece ilk \u00f6\u011fenin verileri g\u00f6sterilir." },
        // QBPQueryBuilder
        { "unrelatedDimensionsErrorDescription", "Ge\u00e7erli se\u00e7imlerle sorgu olu\u015fturamazs\u0131n\u0131z." },
        { "unrelatedDimensionError1",            "Se\u00e7ili listedeki hi\u00e7bir {0} a\u015fa\u011f\u0131dakilere g\u00f6re boyutland\u0131r\u0131lmad\u0131:" }, // {0} = "Measure"
        { "unrelatedDimensionError2",            "Listelenen boyut otomatik olarak kald\u0131r\u0131lacak." },
        { "unrelatedDimensionsError2",           "Listelenen boyutlar otomatik olarak kald\u0131r\u0131lacak." },
        { "noJoinPathError",                     "Sorgunuzdaki se\u00e7ili {0} \u00f6\u011fesinin boyut bilgisi uyumsuz. Devam etmeden \u00f6nce {0} \u00f6\u011fesini ekleyin veya kald\u0131r\u0131n." }, // {0} = "Measure"
        { "incompatibleDimensionality",          "Se\u00e7ili {0} \u00f6\u011fesinin boyut bilgisi uyumsuz." }, // {0} = "Measure"

        { "emptySelectionsErrorDescription",     "Ge\u00e7erli se\u00e7imlerle sorgu yaratamazs\u0131n\u0131z." },
        { "emptySelectionError1",                "A\u015fa\u011f\u0131daki boyut i\u00e7in se\u00e7im yapmad\u0131n\u0131z:" },
        { "emptySelectionsError1",               "A\u015fa\u011f\u0131daki boyutlar i\u00e7in se\u00e7im yapmad\u0131n\u0131z:" },
        { "emptySelectionError2",                "Bu boyut i\u00e7in se\u00e7im \u00f6nde\u011ferini kabul etmek istiyorsan\u0131z, Tamam'\u0131 se\u00e7in." },
        { "emptySelectionsError2",               "Bu boyutlar i\u00e7in se\u00e7im \u00f6nde\u011ferlerini kabul etmek istiyorsan\u0131z, Tamam'\u0131 se\u00e7in." },
        { "emptySelectionsMeasureError",         "Sorgu {0} i\u00e7ermiyor. En az bir {1} se\u00e7in." }, // {0}={Dimension}, {1}=Measure
        { "disabledStepsError",                  "A\u015fa\u011f\u0131daki ad\u0131mlar devre d\u0131\u015f\u0131 b\u0131rak\u0131ld\u0131:" },

        { "disabledStepLinkText",                "{0} - Ad\u0131m {1}:" }, // {0} = dimension name, {1} = step name
        { "disabledStepLinkLevel",               "Ge\u00e7ersiz D\u00fczey" },
        { "disabledStepLevelMessage",            "Devre D\u0131\u015f\u0131: Bu d\u00fczeydeki ad\u0131mlar, \u015fu anda se\u00e7ili hiyerar\u015finin bir par\u00e7as\u0131 de\u011fil." },
        { "disabledStepLinkDepDims",             "Ge\u00e7ersiz D\u00fczen" },
        { "disabledStepDepDimsMessage",          "Devre D\u0131\u015f\u0131: Bu ad\u0131m, ge\u00e7erli d\u00fczendeki konumu bu ad\u0131m\u0131 ge\u00e7ersiz hale getiren bir veya daha fazla boyuta ba\u011fl\u0131." },
        { "disabledStepLinkCalcHier",            "{0} i\u00e7indeki hiyerar\u015fi ge\u00e7ersiz" }, // {0} = dimension name
        { "disabledStepCalcHierMessage",         "Devre d\u0131\u015f\u0131: Bu ad\u0131m, \u015fu anda sorguda se\u00e7ili olmayan bir hiyerar\u015fiye ba\u015fvuran bir {0} i\u00e7eriyor." }, // {0} = "measure"

        // QBPSaveSelDlg
        { "saveOptions",                      "Se\u00e7enekler" },
        { "saveSteps",                        "Ad\u0131mlar\u0131 kaydet" },
        { "saveMembers",                      "\u00dcyeleri kaydet" },

        // QBPCreateStepDialog
        { "createStepTitle",                  "''{0}'' Ad\u0131m\u0131 Yarat: T\u00fcr" },
        { "createStepDescription",            "Yaratmak istedi\u011finiz ad\u0131m t\u00fcr\u00fcn\u00fc se\u00e7in." },
        { "createStepTip",                    "Yaratmak istedi\u011finiz ko\u015fula en yak\u0131n \u015fekilde e\u015fle\u015fen bir \u00f6rne\u011fi bulunan ad\u0131m t\u00fcr\u00fcn\u00fc se\u00e7in." },
        { "stepType",                         "Ad\u0131m T\u00fcr\u00fc" },
        { "stepTypes",                        "Ad\u0131m T\u00fcrleri" },
        { "stepDescription",                  "A\u00e7\u0131klama" },
        { "stepExamples",                     "\u00d6rnekler" },

        { "memberStepType",                   "\u00dcyeleri Se\u00e7" },
        { "memberStepDesc",                   "Hiyerar\u015fiden kullan\u0131labilen \u00fcyeleri se\u00e7in" },

        { "exceptionStepType",                "\u0130stisna" },
        { "measValDesc",                      "X >= de\u011fer" },
        { "twoMeasDesc",                      "X >= Y" },
        { "twoMeasNumRangeDesc",              "Y'ye ait N i\u00e7indeki X" },
        { "measValRangeDesc",                 "X minimum ve maksimum de\u011ferler aras\u0131nda" },

        { "topBottomStepType",                "\u00dcst/Alt" },
        { "topBottomDesc",                    "{0} \u00f6\u011fesini temel alan \u00fcst veya alt \u00fcyeler" }, // {0} = "sales"
        { "topBottomSumDesc",                 "\u00dcst/alt N y\u00fczdesini olu\u015fturan \u00fcyeler" },

        { "hierarchyStepType",                "Hiyerar\u015fi" },
        { "familyStepDesc",                   "Aile ili\u015fkilerini temel alan \u00fcyeler" },
        { "familyLevelStepDesc",              "D\u00fczey ili\u015fkilerini temel alan \u00fcyeler" },
        { "allStepDesc",                      "Belirlenen d\u00fczeydeki t\u00fcm \u00fcyeler" },

        { "matchStepType",                    "Metin E\u015fle\u015ftir" },
        { "matchDesc",                        "Metin dizesiyle kar\u015f\u0131la\u015ft\u0131rmay\u0131 temel alan \u00fcyeler" },

        { "attributeStepType",                "\u00d6zellik" },
        { "attributeDesc",                    "\u00d6zelli\u011fi temel alan \u00fcyeler" },

        { "savedSelectionStepType",           "Kaydedilen Se\u00e7im" },

        { "timeOrdinalStepType",              "Zaman/S\u0131ra" },
        { "rangeTimeDesc",                    "Belirlenen bir tarihten \u00f6nceki N D\u00f6nem" },
        { "firstLastDesc",                    "\u0130lk/son N \u00fcye" },

        // QBPSelectionsTab
        { "noSteps",                          "Ad\u0131m eklemek i\u00e7in 'Ad\u0131m Yarat' se\u00e7ene\u011fine t\u0131klay\u0131n." },
        { "continue",                         "Devam" },
        { "editStepValidationErrors",         "A\u015fa\u011f\u0131daki ad\u0131mda \u015fu hatalar var:" },

        // QBPStepDialogs
        { "editStepFormatNew",                "''{0}'' Ad\u0131m\u0131n\u0131 Yarat: {1} Ad\u0131m\u0131" }, // {0} = dimension name, {1} = step title
        { "editStepFormat",                   "''{0}'' {1} Ad\u0131m\u0131n\u0131 D\u00fczenle" }, // {0} = dimension name, {1} = step title
        { "editStepProcess",                  "{0}: {1}" },
        { "emptySavedSelection",              "Se\u00e7im ad\u0131m i\u00e7ermiyor." },
        { "dateTip",                          "(\u00d6rnek: {0})" },
        { "back",                             "Geri" },
        { "apply",                            "&Uygula" },
        { "actionIntro",                      "Bu ad\u0131mda se\u00e7ili \u00fcyelerin nas\u0131l i\u015flenece\u011fini belirleyin." },
        { "action",                           "Eylem" },
        { "strStartWith",                     "Birlikte ba\u015fla" },
        { "strAdd",                           "Ekle" },
        { "strKeep",                          "Koru" },
        { "strRemove",                        "Kald\u0131r" },
        { "action1",                          "Ko\u015fullar\u0131 kar\u015f\u0131layan \u00fcyeleri sorgu sonu\u00e7lar\u0131na ekle" },
        { "action2",                          "Ko\u015fulu kar\u015f\u0131layan \u00fcyeleri sorgu sonucunda tut" },
        { "action3",                          "Ko\u015fulu kar\u015f\u0131layan \u00fcyeleri sorgu sonu\u00e7lar\u0131ndan kald\u0131r" },

        { "members",                          "\u00dcyeler" },
        { "membersIntroMeasures",             "Kullan\u0131labilir \u00d6\u011feler listesinden Se\u00e7ilen \u00d6\u011feler listesine ta\u015f\u0131yarak, {0} \u00f6\u011fesini sorgu i\u00e7in se\u00e7in." }, // {0} = "Measure"
        { "measuresIntroTipFormat",           "{0} \u00f6\u011fesinin de\u011ferini temel alan bir boyutun \u00fcyelerini se\u00e7mek i\u00e7in (Sat\u0131\u015f > Tahmin olan \u00dcr\u00fcnler gibi), Se\u00e7imleri S\u0131n\u0131rland\u0131r sayfas\u0131na d\u00f6nerek, boyut i\u00e7in (\u00dcr\u00fcnler gibi) bir ad\u0131m yarat\u0131n." }, // {0} = Measure
        { "membersIntroFormat",               "Bu ad\u0131ma dahil etmek istedi\u011finiz {0} boyutunun \u00fcyelerini se\u00e7in." }, // {0} = dimension name
        { "level",                            "D\u00fczey" },
        { "levelIntro",                       "Bu ad\u0131m\u0131n uygulanmas\u0131n\u0131 istedi\u011finiz d\u00fczeyi belirleyin." },

        { "multipleLevels",                   "Birden \u00c7ok D\u00fczey Se\u00e7" },
        { "levels",                           "D\u00fczeyler" },

        { "condition",                        "Ko\u015ful" },
        { "conditionIntro",                   "Bu ad\u0131mda se\u00e7ilen \u00fcyeler taraf\u0131ndan kar\u015f\u0131lanmas\u0131 gereken ko\u015fulu belirleyin." },
        { "measure1",                         "{0} 1" }, // {0} = "Measure"
        { "measure2",                         "{0} 2" }, // {0} = "Measure"
        { "operator",                         "\u0130\u015fle\u00e7" },
        { "offsetOperator",                   "Konum \u0130\u015fleci" },
        { "value",                            "De\u011fer" },
        { "value1",                           "De\u011fer 1" },
        { "value2",                           "De\u011fer 2" },
        { "offset",                           "Konum" },
        { "number",                           "Say\u0131" },
        { "rank",                             "S\u0131ralama" },
        { "basedOn",                          "Temel" },
        { "range",                            "Aral\u0131k" },
        { "percentSign",                      "%" },
        { "percentText",                      "Y\u00fczde" },
        { "matchCase",                        "B\u00fcy\u00fck/k\u00fc\u00e7\u00fck harfe duyarl\u0131" },

        { "hideQDR",                          "QDR'yi Gizle" },
        { "showQDR",                          "QDR'yi G\u00f6ster" },
        { "qdrTitle",                         "{0} \u00f6\u011fesini nitele" }, // {0} = measure
        { "qdrTitle1",                        "Nitele: {0} 1" }, // {0} = measure
        { "qdrTitle2",                        "Nitele: {0} 2" }, // {0} = measure
        { "qdrSameAs",                        "{0} 1 ile ayn\u0131" }, // {0} = measure
        { "qdrIntro",                         "Bu ko\u015fulun se\u00e7ili {0} \u00f6\u011fesinin hangi de\u011ferlerini temel alaca\u011f\u0131n\u0131 belirleyin." }, // {0} = "Measure"
        { "qdrIntro1",                        "Bu ko\u015fulun se\u00e7ili {0} 1 \u00f6\u011fesinin hangi de\u011ferlerini temel alaca\u011f\u0131n\u0131 belirleyin." }, // {0} = "Measure"
        { "qdrIntro2",                        "Bu ko\u015fulun se\u00e7ili {0} 2 \u00f6\u011fesinin hangi de\u011ferlerini temel alaca\u011f\u0131n\u0131 belirleyin." }, // {0} = "Measure"
        { "chooseQDRValue",                   "Se\u00e7ili {0} De\u011ferini kullan" }, // {0} = "Measure"
        { "chooseQDRValue1",                  "{0} 1 De\u011ferini kullan" }, // {0} = "Measure"
        { "chooseQDRValue2",                  "{0} 2 De\u011ferini kullan" }, // {0} = "Measure"
        { "choose",                           "Se\u00e7" },
        { "qdrDimension",                     "Boyut" },
        { "qdrEach",                          "Her {0}" }, // {0} = dimension name
        { "qdrSelPage",                       "Se\u00e7ili {0} sayfa \u00f6\u011fesi" }, // {0} = "Measure"
        { "qdrFormat",                        "{0}, {1} i\u00e7in" }, // {0} = measure {1} = dimension name

        // QBPValues
        { "selectMeasure",                    "{0} se\u00e7in" }, // {0} = measure
        { "selectMeasureStatus",              "{0} se\u00e7in." }, // {0} = measure
        { "selectMember",                     "\u00dcye Se\u00e7" },
        { "selectMemberStatus",               "''{0}'' boyutuna ait bir \u00fcye se\u00e7in." }, // {0} = dimension name
        { "selectMembers",                    "\u00dcyeleri Se\u00e7" },
        { "selectMembersStatus",              "Kullan\u0131labilir \u00d6\u011feler listesinden Se\u00e7ili \u00d6\u011feler listesine ta\u015f\u0131yarak, ''{0}'' boyutuna ait \u00fcyeleri se\u00e7in." }, // {0} = dimension name
        { "selectLevels",                     "D\u00fczeyleri Se\u00e7" },
        { "selectLevelsStatus",               "Bir veya daha fazla d\u00fczey se\u00e7in." },
        { "selectValues",                     "De\u011ferleri Se\u00e7" },
        { "selectValuesStatus",               "Kullan\u0131labilir \u00d6\u011feler listesinden Se\u00e7ili \u00d6\u011feler listesine ta\u015f\u0131yarak, ''{0}'' \u00f6zelli\u011fine ait de\u011ferleri se\u00e7in." }, // {0} = attribute name

        // Memberfindtable rows and columns and member type labels
        { "allDimension",                     "T\u00fcm {0}" }, // {0} = dimension name
        { "allLevels",                        "T\u00fcm D\u00fczeyler" },
        { "currentSelection",                 "Ge\u00e7erli Se\u00e7im" },
        { "includeValue",                     "De\u011feri Dahil Et" },

        // QBPTabbedPage
        { "sampleStartText",                  "abc" },
        { "sampleEndText",                    "xyz" },
        { "true",                             "do\u011fru" },
        { "false",                            "yanl\u0131\u015f" },

        // Instructions shown at top of default member dialog panels.
        { "introMembersDlg",                  "{0} \u00f6\u011fesinden se\u00e7ili boyut \u00fcyelerini d\u00f6nd\u00fcr\u00fcr." }, // {0} = measure
        { "introTopBottomDlg",                "{0} i\u00e7indeki s\u0131ralamaya g\u00f6re belirli say\u0131daki boyut \u00fcyelerini d\u00f6nd\u00fcr\u00fcr." }, // {0} = "measure"
        { "introTopBottomSumDlg",             "{0} \u00f6\u011fesinin belirli bir y\u00fczdesine ait bir toplam olu\u015fturup olu\u015fturmad\u0131klar\u0131n\u0131 belirlemek \u00fczere de\u011ferleri birle\u015ftirilen boyut \u00fcyelerini d\u00f6nd\u00fcr\u00fcr." }, // {0} = "measure"
        { "introMeasValDlg",                  "{0} \u00f6\u011fesindeki veri de\u011ferlerini bir de\u011ferle kar\u015f\u0131la\u015ft\u0131rarak, boyut \u00fcyelerini d\u00f6nd\u00fcr\u00fcr." }, // {0} = "measure"
        { "introMeasValRangeDlg",             "{0} i\u00e7indeki veri de\u011ferleri aral\u0131\u011f\u0131 i\u00e7inde yer alan boyut \u00fcyelerini d\u00f6nd\u00fcr\u00fcr." }, // {0} = "measure"
        { "introTwoMeasNumDlg",               "Bir {0} i\u00e7indeki veri de\u011ferlerini ba\u015fka bir {0} i\u00e7indeki veri de\u011ferleriyle kar\u015f\u0131la\u015ft\u0131rarak, boyut \u00fcyelerini d\u00f6nd\u00fcr\u00fcr." }, // {0} = "measure"
        { "introTwoMeasNumRangeDlg",          "Bir {0} \u00f6\u011fesine ait veri de\u011ferlerinin, ba\u015fka bir {0} \u00f6\u011fesine ait belirtilen veri de\u011ferleri aral\u0131\u011f\u0131 i\u00e7inde yer al\u0131p almad\u0131\u011f\u0131na ba\u011fl\u0131 olarak boyut \u00fcyelerini d\u00f6nd\u00fcr\u00fcr." }, // {0} = "measure"
        { "introAllDlg",                      "Bir hiyerar\u015finin bir veya daha fazla d\u00fczeyindeki t\u00fcm boyut \u00fcyelerini getirir." },
        { "introAttributeDlg",                "Renk veya boyut gibi belirli bir \u00f6zellik de\u011ferini ortaklayan boyut \u00fcyelerini getirir." },
        { "introRangeDlg",                    "Bir hiyerar\u015finin belirli bir d\u00fczeyindeki boyut \u00fcyelerini getirir." },
        { "introFirstLastDlg",                "Hiyerar\u015finin bir veya daha fazla seviyesindeki bir boyutun belirli say\u0131daki ilk veya son \u00fcyesini getirir." },
        { "introRangeTimeDlg",                "Belirli bir zaman aral\u0131\u011f\u0131na d\u00fc\u015fen belirli say\u0131daki boyut \u00fcyesini getirir." },
        { "introMatchDlg",                    "Etiketleri belirlenen karakter dizesini i\u00e7eren, bu dizeyle ba\u015flayan veya biten ya da bununla tam olarak e\u015fle\u015fen boyut \u00fcyelerini d\u00f6nd\u00fcr\u00fcr." },
        { "introFamilyDlg",                   "Ba\u015fka bir boyut \u00fcyesi ile soy ili\u015fkisi olan boyut \u00fcyelerini getirir." },
        { "introFamilyLevelDlg",              "Ba\u015fka bir boyut \u00fcyesiyle d\u00fczey ili\u015fkisi olan boyut \u00fcyelerini d\u00f6nd\u00fcr\u00fcr." },

        { "stepNumberInvalid",                "Say\u0131 girin." },
        { "stepPercentInvalid",               "0 ile 100 aras\u0131nda bir say\u0131 girin." },
        { "stepPositiveNumberInvalid",        "Pozitif bir say\u0131 girin." },
        { "stepPositiveIntegerInvalid",       "Pozitif bir tamsay\u0131 girin." },
        { "stepDateInvalid",                  "Tarih girin." },
        { "stepMeasureInvalid",               "{0} se\u00e7in." }, // {0} = "Measure"
        { "stepMemberInvalid",                "\u00dcye se\u00e7in." },
        { "stepMemberEachInvalid",            "Belirli bir \u00fcye se\u00e7in." },

        { "stepMeasureInvalidHierarchy",      "{0} i\u00e7indeki hiyerar\u015fi ge\u00e7ersiz" }, // {0} = "Measure"
        { "stepMeasureInvalidHierDesc",       "Bu {0}, \u015fu anda sorguda se\u00e7ili olmayan bir hiyerar\u015fiye ba\u015fvuruyor." }, // {0} = "measure"
        { "stepNoMembers",                    "\u00dcye yok" },

        // Instruction for editing an initial step selection.
        { "editInitialStepDescription",       "Kullan\u0131labilir \u00d6\u011feler listesinden Se\u00e7ili \u00d6\u011feler listesine ta\u015f\u0131yarak, ba\u015flarken kullanmak istedi\u011finiz \u00f6\u011feleri se\u00e7in." },

        // Examples for default steps, with labels shown next to the dropdown boxes
        { "orderTopBot",                      "{TOP} {10} - {SALES} temeline g\u00f6re" }, // {0}=top, {1}=number, {2}=measure
        { "topBotType0",                      "\u00dcst" },
        { "topBotType1",                      "Alt" },
        { "topBotType2",                      "\u00dcst veya alt" },
        { "orderTopBotSum",                   "{SALES} \u00f6\u011fesinin {TOP} %{12} de\u011feri" }, // {0}=top, {1}=measure, {2}=numeric value in the list
        { "topBotSumType0",                   "Olu\u015fturulan \u00fcst de\u011fer" },
        { "topBotSumType1",                   "Olu\u015fturulan alt de\u011fer" },

        { "orderMeasVal",                     "{SALES} {>} {10000.0}" },
        { "measValOpSymbol0",                 ">" }, // binary operator
        { "measValOpSymbol1",                 "<" }, // binary operator
        { "measValOpSymbol2",                 ">=" }, // binary operator
        { "measValOpSymbol3",                 "<=" }, // binary operator
        { "measValOpSymbol4",                 "=" }, // binary operator
        { "measValOpSymbol5",                 "!=" }, // binary operator
        { "measValOpSymbolAndDesc0",          "b\u00fcy\u00fckt\u00fcr (>)" }, // symbol and description
        { "measValOpSymbolAndDesc1",          "k\u00fc\u00e7\u00fckt\u00fcr (<)" }, // symbol and description
        { "measValOpSymbolAndDesc2",          "b\u00fcy\u00fckt\u00fcr veya e\u015fittir (>=)" }, // symbol and description
        { "measValOpSymbolAndDesc3",          "k\u00fc\u00e7\u00fckt\u00fcr veya e\u015fittir (<=)" }, // symbol and description
        { "measValOpSymbolAndDesc4",          "e\u015fittir (=)" }, // symbol and description
        { "measValOpSymbolAndDesc5",          "e\u015fit de\u011fildir (!=)" }, // symbol and description
        { "measValOpSymbolAndDesc6",          "sonra (>)" }, // symbol and description
        { "measValOpSymbolAndDesc7",          "\u00f6nce (<)" }, // symbol and description
        { "measValOpSymbolAndDesc8",          "e\u015fit veya sonra (>=)" }, // symbol and description
        { "measValOpSymbolAndDesc9",          "e\u015fit veya \u00f6nce (<=)" }, // symbol and description

        { "orderMeasValRange",                "{SALES} {BETWEEN} {100.0} ile {200.0}" }, // {0}=measure, {1}=value1, {2}=value2
        { "measValRangeOp0",                  "aras\u0131nda" },
        { "measValRangeOp1",                  "aras\u0131nda de\u011fil" },

        { "twoMeasOpSymbol0",                 ">" }, // binary operator
        { "twoMeasOpSymbol1",                 "<" }, // binary operator
        { "twoMeasOpSymbol2",                 ">=" }, // binary operator
        { "twoMeasOpSymbol3",                 "<=" }, // binary operator
        { "twoMeasOpSymbol4",                 "=" }, // binary operator
        { "twoMeasOpSymbol5",                 "!=" }, // binary operator
        { "twoMeasOpSymbolAndDesc0",           "b\u00fcy\u00fckt\u00fcr (>)" }, // symbol and description
        { "twoMeasOpSymbolAndDesc1",           "k\u00fc\u00e7\u00fckt\u00fcr (<)" }, // symbol and description
        { "twoMeasOpSymbolAndDesc2",           "b\u00fcy\u00fckt\u00fcr veya e\u015fittir (>=)" }, // symbol and description
        { "twoMeasOpSymbolAndDesc3",           "k\u00fc\u00e7\u00fckt\u00fcr veya e\u015fittir (<=)" }, // symbol and description
        { "twoMeasOpSymbolAndDesc4",           "e\u015fittir (=)" }, // symbol and description
        { "twoMeasOpSymbolAndDesc5",           "e\u015fit de\u011fildir (!=)" }, // symbol and description
        { "twoMeasOpSymbolAndDesc6",           "sonra (>)" }, // symbol and description
        { "twoMeasOpSymbolAndDesc7",           "\u00f6nce (<)" }, // symbol and description
        { "twoMeasOpSymbolAndDesc8",           "e\u015fit veya sonra (>=)" }, // symbol and description
        { "twoMeasOpSymbolAndDesc9",           "e\u015fit veya \u00f6nce (<=)" }, // symbol and description

        { "orderTwoMeasNum",                  "{SALES} {>} {COSTS} {+10%}" }, // {0} = measure, {1} = symbol, {2} = other measure, {3} = numeric operator, {4} = value
        { "twoMeasNumOp0",                    "+" },
        { "twoMeasNumOp1",                    "-" },
        { "twoMeasNumOp2",                    "*" },
        { "twoMeasNumOp3",                    "/" },

        { "orderTwoMeasNumRange",             "{SALES} {WITHIN} {15} / {COSTS}" }, // {0}=measure, {1}="within", {2}=range operator, {3}=percent, {4}=other measure
        { "twoMeasNumRangeOp0",               "i\u00e7inde" },                     // binary operator
        { "twoMeasNumRangeOp1",               "i\u00e7inde de\u011fil" },          // binary operator

        { "orderAttribute",                   "{COLOR} {=} {RED}" }, // {0} = attribute name
        { "attributeOpSymbol0",               "=" }, // binary operator
        { "attributeOpSymbol1",               "!=" }, // binary operator
        { "attributeOpSymbolAndDesc0",        "e\u015fittir (=)" }, // symbol and description
        { "attributeOpSymbolAndDesc1",        "e\u015fit de\u011fildir (!=)" }, // symbol and description
        { "attribute",                        "\u00d6zellik" },

        { "orderFirstLast",                   "{LAST} {3} {BRANDS}" }, // {0} = "first"/"last", {1} = number, {2} = hierarchy name
        { "firstLastType0",                   "\u0130lk" },
        { "firstLastType1",                   "Son" },

        { "orderRangeTime",                   "{6} {MONTHS} {STARTING WITH} {FEB 99}" }, // {0} = number, {1} = value qualifier, {2} = prefix, {3} = time period
        { "rangeTimeOp0",                     "ile ba\u015flar" }, // binary operator
        { "rangeTimeOp1",                     "ile biter" }, // binary operator
        { "rangeTimeOp2",                     "\u00f6nce" }, // binary operator
        { "rangeTimeOp3",                     "sonra" }, // binary operator

        { "orderMatch",                       "Ad\u0131 {CONTAINS} {ABC}" }, // {0} = label name, {1} = text operator, {2} = text

        { "matchOp0",                         "i\u00e7erir" }, // binary operator
        { "matchOp1",                         "ile ba\u015flar" }, // binary operator
        { "matchOp2",                         "ile biter" }, // binary operator
        { "matchOp3",                         "e\u015fle\u015fir" }, // binary operator
        { "matchOp4",                         "e\u015fle\u015fmez" }, // binary operator

        { "matchText",                        "abc" }, // sample match text
        { "matchLabelType0",                  "Herhangi bir etiket" },
        { "matchLabelType1",                  "\u00dcye kimli\u011fi" },
        { "matchLabelType2",                  "Uzun etiketler" },
        { "matchLabelType3",                  "Orta etiketler" },
        { "matchLabelType4",                  "K\u0131sa etiketler" },

        { "orderFamily",                      "{CHILDREN OF} {TV}" }, // {0} = relationship, {1} = member
        { "familyOp0",                        "Alt \u00f6\u011feleri" }, // "children of" - binary operator
        { "familyOp1",                        "\u00dcst \u00f6\u011fesi" }, // "parent of" - binary operator
        { "familyOp2",                        "E\u015fd\u00fczey \u00f6\u011feleri" }, // "peers of"- binary operator
        { "familyOp3",                        "\u00dcst \u00d6\u011feleri" }, // "ancestors of" - binary operator
        { "familyOp4",                        "Alt \u00d6\u011feleri" }, // "hierarchical children"  - binary operator
        { "familyOp5",                        "Son Alt \u00d6\u011feleri" }, // "hierarchical leaf children" - binary operator
        { "familyOp6",                        "\u00dcst \u00d6\u011felerini bul" },  // "hierarchical descendants" - binary operator

        { "orderFamilyLevel",                 "{BRANDS}, {TV} i\u00e7indekiler" }, // {0} = level, {1} = member

        // SortConditions
        { "orderSortCondition",               "{AMOUNT SOLD} {ASCENDING}" }, // {0} = My Sort, {1} = measure, {2} = ascending
        { "longOrderSortCondition",           "S\u0131rala: {STEP} ({HIERARCHY})" }, // {0} = "Sort: Step Name", {1} = hierarchy name
        { "sortDirAscending",                 "Artan" },
        { "sortDirDescending",                "Azalan" },
        { "sortDirAZ",                        "A'dan Z'ye" },
        { "sortDirZA",                        "Z'den A'ya" },
        { "sortDirEarliestLatest",            "En Eskiden En Yeniye" },
        { "sortDirLatestEarliest",            "En Yeniden En Eskiye" },
        { "sortByNameFormat",                 "{0} ad\u0131" }, // {0} = "Level" - the sort field name
        { "sortByTimeSequence",               "Zaman s\u0131ras\u0131" },

        { "orderMemberSortCondition",         "Ta\u015f\u0131: {TV} {BEFORE} {VCR}" }, // {0} = member name, {1}= moveType, {2} = anchor name
        { "moveType0",                        "ilk" },
        { "moveType1",                        "son" },
        { "moveType2",                        "\u00f6nce" },
        { "moveType3",                        "sonra" },

        // Advanced sort
        { "advancedSort",                     "\u00d6\u011feleri S\u0131rala" },
        { "advancedSortDescription",          "Sorgunuzdaki her boyutun s\u0131ralama \u00f6l\u00e7\u00fctlerini belirleyin." },
        { "createSortStep",                   "S\u0131ralama Yarat" },
        { "sortStepsIntro",                   "{0} i\u00e7in s\u0131ralama \u00f6l\u00e7\u00fctleri yarat\u0131n ve d\u00fczenleyin." },
        { "noSortSteps",                      "S\u0131ralama \u00f6l\u00e7\u00fctlerini eklemek i\u00e7in 'S\u0131ralama Yarat'a t\u0131klay\u0131n." },

        // Table multiple sort
        { "tb_SortTitle",                     "Birden \u00c7ok S\u0131ralama" },
        { "tb_SortDescription",               "Bir s\u00fctun, s\u0131ralama d\u00fczeni, s\u0131ralama t\u00fcr\u00fc belirleyin ve s\u00fctunun tablonuzda g\u00f6r\u00fcn\u00fcr olup olmayaca\u011f\u0131n\u0131 belirtin." },
        { "sort_NoView",                      "Tablo, S\u0131ralama Sayfas\u0131nda ayarlanmad\u0131" },
        { "sort_Summary",                     "Tablo i\u00e7in birden \u00e7ok s\u0131ralama" },
        { "first_sort",                       "Birinci S\u0131ralama" },
        { "second_sort",                      "\u0130kinci S\u0131ralama" },
        { "third_sort",                       "\u00dc\u00e7\u00fcnc\u00fc S\u0131ralama" },
        { "sort_Column",                      "S\u00fctun Ba\u015fl\u0131\u011f\u0131" },
        { "sort_Order",                       "S\u0131ralama D\u00fczeni" },
        { "sort_Type",                        "S\u0131ralama T\u00fcr\u00fc" },
        { "sort_Hidden",                      "S\u00fctunu Gizle" },
        { "sort_Normal",                      "Normal" },
        { "sort_Group",                       "Grup" },
        { "noSortOrder",                      "S\u0131ralama D\u00fczeni Yok" },
        { "dupSortError",                     "M\u00fckerrer s\u0131ralama belirlendi" },
        { "dupSortLinkText",                  "S\u00fctun Ba\u015fl\u0131\u011f\u0131" },

        // Saved selections
        { "savedSelectionsTitleFormat",       "Kaydedilen ''{0}'' Se\u00e7imini Ekle" },
        { "savedSelectionsProcess",           "{0}: {1}" },
        { "savedSelectionsDescFormat",        "Sorgunuza eklemek i\u00e7in ''{0}'' boyutuna y\u00f6nelik kaydedilmi\u015f bir se\u00e7im belirleyin." },
        { "addSavedSelectionDesc",            "Kaydedilmi\u015f se\u00e7im belirleyin." },
        { "saveSelectionTitleFormat",         "''{0}'' Se\u00e7imini Kaydet" },
        { "saveSelectionTitleProcess",        "{0}: ''{1}'' Se\u00e7imini Kaydet" },
        { "saveSelectionProcessName",         "Se\u00e7imi Kaydet" },
        { "saveSelectionDescFormat",          "Kaydedilen se\u00e7ime ait a\u015fa\u011f\u0131daki bilgileri belirleyin. Se\u00e7imleri S\u0131n\u0131rland\u0131r sayfas\u0131ndaki 'Kaydedilen Se\u00e7imi Ekle' d\u00fc\u011fmesine t\u0131klayarak kaydedilen se\u00e7imi di\u011fer g\u00f6r\u00fcn\u00fcmlerle yeniden kullanabilirsiniz." },

        // Query Builder validation
        { "multipleHierarchies",              "''{0}'' boyutuna ait birden \u00e7ok hiyerar\u015fide \u00f6\u011feler i\u015faretlediniz. Birden fazla hiyerar\u015fiden \u00f6\u011fe ekleyemezsiniz." },
        { "incompatibleCalculation",          "''{0}'' hesaplamas\u0131n\u0131 ekleyemezsiniz; ''{1}'' hiyerar\u015fisine bu hesaplama taraf\u0131ndan ''{2}'' boyutu i\u00e7in ba\u015fvuruluyor. Bu boyut ge\u00e7erli sorgu i\u00e7in uyumsuz." },
        { "loadCalculation",                  "Hesaplamayla ilgili dahili bir sorun oldu\u011fundan ''{0}'' hesaplamas\u0131n\u0131 ekleyemezsiniz." },
        { "loadUnknownCalculation",           "Hesaplamayla ilgili dahili bir sorun oldu\u011fundan se\u00e7ili \u00f6\u011feleri ekleyemezsiniz." },
        { "incompatibleHierarchy",            "''{0}'' hiyerar\u015fisinden (''{1}'' boyutundaki) zaten \u00f6\u011fe se\u00e7tiniz. ''{2}'' hiyerar\u015fisini eklemek i\u00e7in, \u00f6ncelikle ''{0}'' hiyerar\u015fisini kald\u0131r\u0131n." },
        { "incompatibleHierarchyItem",        "''{0}'' hiyerar\u015fisinden (''{1}'' boyutundaki) zaten \u00f6\u011fe se\u00e7tiniz. ''{2}'' hiyerar\u015fisinden \u00f6\u011fe se\u00e7mek i\u00e7in, \u00f6ncelikle ''{0}'' hiyerar\u015fisini kald\u0131r\u0131n." },
        { "incompatibleHierarchyChange",      "Hiyerar\u015fi, ge\u00e7erli sorguyla uyumsuz oldu\u011fundan, ''{0}'' hiyerar\u015fisini se\u00e7emezsiniz." },
        { "noRelatedDimensions",              "Se\u00e7ili \u00f6\u011felerden sorgu olu\u015fturamazs\u0131n\u0131z. En az bir {0} ve bunun boyutlar\u0131ndan en az birini se\u00e7in." },
        { "incompatibleSavedSelectionHierarchy", "Kaydedilen ''{0}'' se\u00e7imini ekleyemezsiniz. Bu se\u00e7im ''{1}'' hiyerar\u015fisini kullanm\u0131yor." },
        { "incompatibleSavedSelectionHierCalc", "Ge\u00e7erli sorguyla uyumsuz olan bir hesaplamaya ba\u015fvurdu\u011fundan, kaydedilen ''{0}'' se\u00e7imini ekleyemezsiniz." },
        { "incompatibleSavedSelectionLayout", "Kaydedilen ''{0}'' se\u00e7imi mevcut d\u00fczenle sorguya eklenemez. ''{0}'' kaydedilen se\u00e7imini bu sorguda kullanmadan \u00f6nce, a\u015fa\u011f\u0131daki boyutlardan birini veya daha fazlas\u0131n\u0131 d\u00fczendeki farkl\u0131 konumlara ta\u015f\u0131y\u0131n." },
        { "loadSavedSelection",               "Kaydedilen se\u00e7imle ilgili dahili bir sorun oldu\u011fundan ''{0}'' kaydedilen se\u00e7imini ekleyemezsiniz." },
        { "loadUnknownSavedSelection",        "Kaydedilen se\u00e7imle ilgili dahili bir sorun oldu\u011fundan se\u00e7ili \u00f6\u011feleri ekleyemezsiniz." },
        { "noSavedSelectionSelected",         "Kaydedilen se\u00e7im belirleyin." },
        { "stepDisablingHierarchyChange",     "Se\u00e7ili \u00d6\u011feler listesinden kald\u0131r\u0131lan hiyerar\u015fiyi kulland\u0131klar\u0131ndan Se\u00e7imleri S\u0131n\u0131rland\u0131r sayfas\u0131ndaki ad\u0131mlar\u0131n se\u00e7imleri kald\u0131r\u0131ld\u0131." },
        { "editInitialStepErrorDescription",  "Ad\u0131mlar devre d\u0131\u015f\u0131 b\u0131rak\u0131lacak." },
        { "editInitialStepError",             "Devam ederseniz, Se\u00e7imleri S\u0131n\u0131rland\u0131r sayfas\u0131ndaki ad\u0131mlar, se\u00e7ile hiyerar\u015fiyi kullanmad\u0131klar\u0131ndan devre d\u0131\u015f\u0131 b\u0131rak\u0131lacak." },
        { "editInitialStepEmpty",             "En az bir \u00fcye veya kaydedilen se\u00e7im belirleyin." },

        // Calculation validation
        { "calcTemplateValidationErrors",     "Bu \u015fablonda a\u015fa\u011f\u0131daki ge\u00e7ersiz alanlar mevcut:" },
        { "calcNameInvalid",                  "Hesaplama ad\u0131 ge\u00e7ersiz" },
        { "calcNameEmpty",                    "Hesaplama ad\u0131 belirlenmelidir." },
        { "calcShortLabelInvalid",            "Hesaplama k\u0131sa etiketi ge\u00e7ersiz" },
        { "calcShortLabelEmpty",              "Hesaplama k\u0131sa etiketi belirlenmelidir." },
        { "calcNameIllegal",                  "Hesaplama ad\u0131 ge\u00e7ersiz olan \u015fu karakterleri i\u00e7eremez (/, \\, *, ?, :, \", <, >, |)." },
        { "calcNumberInvalid",                "Say\u0131sal bir de\u011fer girin." },
        { "calcPositiveNumberInvalid",        "Pozitif bir tamsay\u0131 girin." },
        { "calcLevelPeriodsAgoInvalid",       "\"--------------------\" yerine D\u00f6nem \u00d6nce se\u00e7ene\u011fini veya belirli bir d\u00fczey \u00f6nce de\u011ferini se\u00e7in." },
        { "calcLevelPeriodsAheadInvalid",     "\"--------------------\" yerine D\u00f6nem Sonra veya belirli bir d\u00f6nemi se\u00e7in." },
        { "calcLevelPeriodsInvalid",          "\"--------------------\" yerine D\u00f6nemler veya belirli bir d\u00fczeyi se\u00e7in." },
        { "calcPositiveNumber_LevelPeriodsAgoInvalid", "\"--------------------\" yerine, pozitif bir tamsay\u0131 girin ve D\u00f6nem \u00d6nce se\u00e7ene\u011fini veya belirli bir d\u00fczey \u00f6nce de\u011ferini se\u00e7in." },
        { "calcPositiveNumber_LevelPeriodsAheadInvalid", "\"--------------------\" yerine, pozitif bir tamsay\u0131 girin ve D\u00f6nem Sonra se\u00e7ene\u011fini veya belirli bir d\u00fczey sonra de\u011ferini se\u00e7in." },
        { "calcPositiveNumber_LevelPeriodsInvalid", "\"--------------------\" yerine, pozitif bir tamsay\u0131 girin ve D\u00f6nem se\u00e7ene\u011fini veya belirli bir d\u00fczeyi se\u00e7in." },
        { "CalcDimNotFound",                  "Boyut no = {0} taraf\u0131ndan ba\u015fvurulan boyut bulunamad\u0131." },
        { "CalcHierNotFound",                 "Hiyerar\u015fi no = {0} taraf\u0131ndan ba\u015fvurulan hiyerar\u015fi bulunamad\u0131." },
        { "CalcLevelNotFound",                "D\u00fczey no = {0} taraf\u0131ndan ba\u015fvurulan d\u00fczey bulunamad\u0131." },
        { "CalcMemberNotFound",               "\u00dcye no = {0} taraf\u0131ndan ba\u015fvurulan \u00fcye bulunamad\u0131." },
        { "CalcMDMNull",                      "MetadataManager ba\u015fvurusu bo\u015f." },
        { "CalcDefaultDimensionPluralLabel",  "\u00d6l\u00e7\u00fcler" },
        { "CalcDefaultDimensionLabel",        "\u00d6l\u00e7\u00fc" },
        { "calcDivideByZero",                 "S\u0131f\u0131ra b\u00f6l\u00fcnemez." },

        // Calculation name and template page
        { "calcNT_TrainTitle",                "Adland\u0131r ve \u015eablon Se\u00e7" },
        { "calcNT_Edit_TrainTitle",           "\u015eablonu D\u00fczenle ve Se\u00e7" },
        { "calcNT_Title",                     "Hesaplamay\u0131 Adland\u0131r ve \u015eablon Se\u00e7" },
        { "calcNT_Edit_Title",                "Hesaplamay\u0131 D\u00fczenle ve \u015eablon Se\u00e7" },
        { "calcNT_Description",               "Hesaplama i\u00e7in ad ve a\u00e7\u0131klama belirleyin, daha sonra bir Hesaplama \u015eablonu se\u00e7in." },
        { "calcNT_Edit_Description",          "Hesaplama a\u00e7\u0131klamas\u0131n\u0131 d\u00fczenleyin ve istedi\u011finiz \u015fekilde farkl\u0131 bir hesaplama \u015fablonu se\u00e7in." },
        { "calcNT_NameDesc",                  "Hesaplama Ad\u0131 ve A\u00e7\u0131klamas\u0131" },
        { "calcNT_NameDesc_Desc",             "Ad ve a\u00e7\u0131klama metnini girin." },
        { "calcNT_Edit_NameDesc_Desc",        "A\u00e7\u0131klama metnini d\u00fczenleyen." },
        { "calcNT_NameDesc_NameLabel",        "Ad\u0131" },
        { "calcNT_NameDesc_NameField",        "" },
        { "calcNT_NameDesc_DescLabel",        "A\u00e7\u0131klama" },
        { "calcNT_NameDesc_DescField",        "" },
        { "calcNT_NameDesc_ShortLabel",       "K\u0131sa Etiket" },
        { "calcNT_NameDesc_LongLabel",        "Uzun Etiket" },
        { "calcNT_Templates",                 "Hesaplama \u015eablonlar\u0131" },
        { "calcNT_Templates_Desc",            "A\u015fa\u011f\u0131daki listeden bir hesaplama se\u00e7in ve \u0130leri d\u00fc\u011fmesine t\u0131klay\u0131n." },
        { "calcNT_HGrid_NameCol",             "Hesaplama Ad\u0131" },
        { "calcNT_HGrid_DescCol",             "A\u00e7\u0131klama" },
        { "calcNT_HGrid_FormulaCol",          "\u00d6rnek" },
        { "calcNTOperand1",                   "{0} 1" },
        { "calcNTOperand2",                   "{0} 2" },
        { "calcNTOperand3",                   "{0} 3" },
        { "calcNT_CalcFormulaOr",             "veya" },

        // Calculation save page
        { "calcSave_TrainTitle",              "Hesaplamay\u0131 Kaydet" },
        { "calcSave_Title",                   "Hesaplamay\u0131 Kaydet" },
        { "calcSave_NameDesc",                "Hesaplama Ad\u0131, A\u00e7\u0131klama ve Etiketler" },
        { "calcSave_Description",             "Hesaplaman\u0131n ad\u0131n\u0131, a\u00e7\u0131klamas\u0131n\u0131 ve etiketlerini gerekti\u011fi \u015fekilde g\u00fcncelleyin, daha sonra hesaplamay\u0131 kaydedece\u011finiz klas\u00f6r\u00fc a\u00e7\u0131n." },
        { "calcSave_Edit_Description",        "Hesaplama a\u00e7\u0131klamas\u0131n\u0131 ve etiketlerini gerekti\u011fi \u015fekilde g\u00fcncelleyin." },
        { "calcSave_NameDesc_Desc",           "Hesaplaman\u0131n ad, a\u00e7\u0131klama ve etiketlerinin metini girin veya d\u00fczenleyin." },
        { "calcSave_Edit_NameDesc_Desc",      "Hesaplama a\u00e7\u0131klamas\u0131 ve etiketlerinin metnini girin veya d\u00fczenleyin." },
        { "calcSave_NameLabel",               "Ad\u0131" },
        { "calcSave_DescLabel",               "A\u00e7\u0131klama" },
        { "calcSave_SaveIn",                  "Kaydedilecek Klas\u00f6r: ''{0}''" },
        { "calcSave_SaveInRoot",              "Bu Klas\u00f6re Kaydet: {0}" },
        { "calcSave_SaveInInstruction",       "Hesaplamay\u0131 kaydetmek istedi\u011finiz klas\u00f6r\u00fc a\u00e7\u0131n." },
        { "calcSave_Location",                "Klas\u00f6r" },

        // Calculation template page
        { "calcTmp_TrainTitle",               "\u015eablonu Doldur" },
        { "calcTmp_TemplateFormula",          "Form\u00fcl" },
        { "calcTmp_TemplateTimeHier",         "Zaman Hiyerar\u015fisi" },
        { "calcTmp_TemplateTimeHierInstr",    "Bu hesaplama i\u00e7in kullan\u0131lacak Zaman hiyerar\u015fisini belirleyin." },
        { "calcTmp_TemplateTimeDim",          "Zaman Boyutu" },
        { "calcTmp_TemplateTimeDimInstr",     "Bu hesaplama i\u00e7in kullan\u0131lacak Zaman boyutu belirleyin." },
        { "calcTmp_TemplateFormat",           "Format" },
        { "calcTmp_TemplateFormatHint",       "(\u00d6rnek formatlarda negatif say\u0131lar g\u00f6r\u00fcnt\u00fclenir.)" },
        { "calcTmp_TemplateFormatOptions",    "Se\u00e7enekler" },
        { "formatOptionsDesc",                "Hesaplama Format\u0131n\u0131 D\u00fczenler" },

        // Calculation groups
        { "AdvancedArithmeticCalcGroup_Name", "Geli\u015fmi\u015f Aritmetik" },
        { "AdvancedArithmeticCalcGroup_Desc", "" },
        { "ArithmeticCalcGroup_Name",         "Temel Aritmetik" },
        { "ArithmeticCalcGroup_Desc",         "" },
        { "PriorFutureCalcGroup_Name",        "Ge\u00e7mi\u015f/Gelecek Kar\u015f\u0131la\u015ft\u0131rmas\u0131" },
        { "PriorFutureCalcGroup_Desc",        "" },
        { "TimeFrameCalcGroup_Name",          "Zaman Aral\u0131\u011f\u0131" },
        { "TimeFrameCalcGroup_Desc",          "" },
        { "selectMeasureLOVTitle",            "{0} se\u00e7in" },
        { "TwoOperand0",                      "{0} 1" },
        { "TwoOperand1",                      "{0} 2" },
        { "OneOperand0",                      "{0}" },
        { "NumberOperand",                    "Say\u0131" },
        { "TimeHierarchy",                    "Zaman Hiyerar\u015fisi" },
        { "TimeDimension",                    "Zaman Boyutu" },
        { "TimeReset",                        "Y\u0131l Sonunda S\u0131f\u0131rla" },
        { "Periods",                          "D\u00f6nem" },
        { "PeriodsAgo",                       "D\u00f6nem \u00f6nce" },
        { "YearAgo",                          "Y\u0131l \u00f6nce" },
        { "YearAhead",                        "Y\u0131l sonra" },
        { "Total",                            "Toplam" },
        { "Parent",                           "\u00dcst" },
        { "Grandparent",                      "\u00dcst\u00fcn \u00dcst\u00fc" },
        { "CalcExampleYear1",                 "2001" },
        { "CalcExampleYear2",                 "2002" },
        { "CalcExampleYear3",                 "2003" },

        // Simple Math Calc
        { "SimpleMathName",                   "Basit Matematik" },
        { "SimpleMathDesc",                   "\u0130ki ''{0}'' de\u011ferini veya bir ''{1}'' de\u011feri ile bir say\u0131y\u0131 toplar, \u00e7\u0131kar\u0131r, \u00e7arpar veya b\u00f6ler." },
        { "SimpleMathShortFormula",           "''{0}'' - ''{1}''" },
        { "SimpleMathLongFormulaName",        "Basit Matematik" },
        { "SimpleMathLongFormula",            " = ''{0}'' 1  \u0130\u015fle\u00e7( + - * / ) \u0130\u015flenen" },
        { "SimpleMathTemplateName",           "Basit Matematik \u015eablonu" },
        { "SimpleMathOperator",               "\u0130\u015fle\u00e7" },
        { "SimpleMathOperand",                "\u0130\u015flenen" },
        { "SimpleMathOperator_ADD",           "+" },
        { "SimpleMathOperator_SUB",           "-" },
        { "SimpleMathOperator_MUL",           "*" },
        { "SimpleMathOperator_DIV",           "/" },
        { "SimpleMathAddition",               "Toplama" },
        { "SimpleMathSubtraction",            "\u00c7\u0131karma" },
        { "SimpleMathMultiplication",         "\u00c7arpma" },
        { "SimpleMathDivision",               "B\u00f6lme" },

        // Exponent Calc
        { "ExponentName",                     "\u00dcs" },
        { "ExponentDesc",                     "Bir say\u0131n\u0131n \u00fcss\u00fc i\u00e7in elde edilen ''{0}'' de\u011ferini d\u00f6nd\u00fcr\u00fcr." },
        { "ExponentShortFormula",             "''{0}'' ^ 2" },
        { "ExponentLongFormulaName",          "\u00dcs" },
        { "ExponentLongFormula",              " = ''{0}'' ^ \u00dcss\u00fc" },
        { "ExponentLongFormulaInstr",         "Bir ''{0}'' de\u011feri ve bu de\u011ferin hangi \u00fcsse g\u00f6re elde edilece\u011fini se\u00e7in." },
        { "ExponentPower",                    "\u00dcs" },
        { "ExponentTipText",                  "(K\u00f6k hesaplamak \u00fczere, \u00fcs i\u00e7in ondal\u0131k bir de\u011fer girin. \u00d6rne\u011fin kare k\u00f6k\u00fcn\u00fc hesaplamak i\u00e7in ''0,5'' girin.)" },
        { "ExponentTemplateName",             "\u00dcs \u015eablonu" },

        // Undefined template
        { "UndefinedTemplateName",            "Hesaplama \u015eablonu Bulunamad\u0131" },
        { "UndefinedDesc",                    "Belirlenen hesaplaman\u0131n hesaplama \u015fablonu yok." },

        // Remainder Calc
        { "RemainderName",                    "Kalan" },
        { "RemainderDesc",                    "Bir ''{0}'' de\u011feri, bir ba\u015fkas\u0131na b\u00f6l\u00fcnd\u00fckten sonra elde edilen kalan\u0131 d\u00f6nd\u00fcr\u00fcr." },
        { "RemainderShortFormula",            "Kalan(5/3)=2" },
        { "RemainderLongFormulaName",         "Kalan" },
        { "RemainderLongFormula",             " = Kalan(''{0}'' 1 / B\u00f6len)" },
        { "RemainderTemplateName",            "Kalan \u015eablonu" },
        { "RemainderDivisor",                 "B\u00f6len" },

        // Absolute Value Calc
        { "AbsName",                          "Mutlak De\u011fer" },
        { "AbsDesc",                          "S\u0131f\u0131rdan itibaren pozitif say\u0131sal uzakl\u0131\u011f\u0131 d\u00f6nd\u00fcr\u00fcr." },
        { "AbsShortFormula",                  "Mut(-20) = 20" },
        { "AbsLongFormulaName",               "Mutlak De\u011fer" },
        { "AbsLongFormula",                   " = ABS( ''{0}'' )" },
        { "AbsLongFormulaInstr",              "Mutlak de\u011ferini d\u00f6nd\u00fcrmek i\u00e7in ''{0}'' belirleyin." },
        { "AbsTemplateName",                  "Mutlak De\u011fer \u015eablonu" },

        // Group Calc
        { "GroupName",                        "Grup" },
        { "GroupDesc",                        "Yeni bir ''{0}'' \u00fcyesi d\u00f6nd\u00fcrmek i\u00e7in, se\u00e7ili ''{0}'' \u00fcyelerini k\u00fcmeler." },
        { "GroupShortFormula",                "''{0}'' + ''{1}'' + ''{2}''" },
        { "GroupLongFormulaName",             "Grup" },
        { "GroupLongFormula",                 " = ''{0}'' 1 + ''{0}'' 2 + ''{0}'' 3 ..." },
        { "GroupTemplateName",                "Grup \u015eablonu" },
        { "GroupAggMethod",                   "K\u00fcmeleme Y\u00f6ntemi" },
        { "GroupAggMethodDesc",               "Se\u00e7ili \u00fcye grubunun de\u011ferinin nas\u0131l hesaplanaca\u011f\u0131n\u0131 belirleyin." },
        { "GroupAggMethodCalculate",          "Hesapla" },
        { "GroupAggMethodAddSub",             "\u00dcyeleri Topla ve \u00c7\u0131kar" },
        { "GroupAggMethodHideMembers",        "\u00dcyeleri Gizle" },
        { "GroupAggMethodHideMembers_shortDesc", "Grup \u00fcyelerini toplamak ve \u00e7\u0131karmak i\u00e7in kullan\u0131lan tabloyu gizler." },
        { "GroupAggMethodShowMembers",        "\u00dcyeleri G\u00f6ster" },
        { "GroupAggMethodShowMembers_shortDesc", "Grup \u00fcyelerini toplamak ve \u00e7\u0131karmak i\u00e7in kullan\u0131lan tabloyu g\u00f6sterir." },
        { "GroupAggMethodCount",              "Say\u0131" },
        { "GroupAggMethodFirst",              "\u0130lk" },
        { "GroupAggMethodLast",               "Son" },
        { "GroupAggMethodMin",                "Minimum" },
        { "GroupAggMethodMax",                "Maksimum" },
        { "GroupAggMethodSum",                "Toplam" },
        { "GroupAggMethodAvg",                "Ortalama" },
        { "GroupAggMethodPlusMinus",          "Art\u0131/Eksi" },
        { "GroupAggMethodTableSummary",       "\u00d6zel bir hesaplama form\u00fcl\u00fc olu\u015fturmak i\u00e7in bu tablodaki alanlar\u0131 kullan\u0131n." },
        { "GroupAggMethodTableNoItems",       "Hi\u00e7bir ''{0}'' se\u00e7ilmedi" },
        { "GroupAggMethodPlusSymbol",         "+" },
        { "GroupAggMethodMinusSymbol",        "-" },
        { "GroupEditStepTitle",               "''{0}'' se\u00e7" },
        { "GroupEditStepDesc",                "K\u00fcmelemek istedi\u011finiz ''{0}'' \u00f6\u011fesini, kullan\u0131labilir ''{0}'' listesinden se\u00e7ili ''{0}'' listesine ta\u015f\u0131yarak se\u00e7in." },
        { "GroupEmptyOperandsInvalid",        "Grup hesaplamalar\u0131 i\u00e7in en az bir \u00fcye gereklidir." },
        { "GroupMembersHeader",               "\u00dcyeler" },
        { "GroupMembersDesc",                 "Gruba dahil edilecek ''{0}'' \u00f6\u011fesini se\u00e7in." },
        { "GroupMembersTableSummary",         "Bu tablo, bu grup hesaplamas\u0131 i\u00e7in se\u00e7ilen \u00fcyelerin d\u00fczenlenmesine olanak sa\u011flar." },
        { "GroupMembersTableMembersColumn",   "''{0}''" },
        { "GroupMembersTableEditColumn",      "D\u00fczenle" },
        { "GroupMembersTableEditIconDesc",    "Grup \u00fcyelerini d\u00fczenler." },
        { "GroupMembersTableSeparator",       ", " },
        { "GroupMembersTableNoMembers",       "<belirlenmedi>" },

        // Hierarchy Reference Calc
        { "HierarchyRefName",                 "Ba\u015fvuru" },
        { "HierarchyRefDesc",                 "Boyut ba\u015fvurusu kullanarak ''{0}'' de\u011feri d\u00f6nd\u00fcr\u00fcr." },
        { "HierarchyRefShortFormula",         "''{0}'',  (''{1}'' : ''{2}'') i\u00e7in" },
        { "HierarchyRefShortFormulaParam2",   "Co\u011frafi Konum" },
        { "HierarchyRefShortFormulaParam3",   "New York" },
        { "HierarchyRefLongFormulaName",      "Ba\u015fvuru" },
        { "HierarchyRefLongFormula",          " = Belirlenen boyut \u00fcyesi veya d\u00fczey i\u00e7in se\u00e7ilen ''{0}''" },
        { "HierarchyRefTemplateName",         "Referans \u015eablonu" },
        { "HierarchyRefHierarchy",            "Hiyerar\u015fi " },
        { "HierarchyRefDimension",            "Boyut" },
        { "HierarchyRefReturnValues",         "De\u011fer d\u00f6nd\u00fcr\u00fclecek" },
        { "HierarchyRefReturnValuesMember",   "\u00dcye'den de\u011fer d\u00f6nd\u00fcr\u00fcr" },
        { "HierarchyRefRelative",             "G\u00f6receli" },
        { "HierarchyRefTotal",                "Toplam" },
        { "HierarchyRefParent",               "\u00dcst" },
        { "HierarchyRefMember",               "\u00dcye" },
        { "HierarchyRefLevel",                "D\u00fczey" },

        // Percent Markup Calc
        { "PercentMarkupName",                "Y\u00fczde Art\u0131\u015f\u0131" },
        { "PercentMarkupDesc",                "\u0130ki ''{0}'' aras\u0131ndaki y\u00fczde fark\u0131n\u0131 d\u00f6nd\u00fcr\u00fcr." },
        { "PercentMarkupShortFormula",        "(''{0}''-''{1}'')/''{1}''" },
        { "PercentMarkupLongFormulaName",     "Y\u00fczde Art\u0131\u015f\u0131" },
        { "PercentMarkupLongFormula",         " = (Yeni ''{0}'' - Eski ''{0}'') / Eski ''{0}''" },
        { "PercentMarkupTemplateName",        "Y\u00fczde Art\u0131\u015f \u015eablonu" },
        { "PercentMarkupOperand0",            "Yeni {0}" },
        { "PercentMarkupOperand1",            "Eski {0}" },

        // Variance Calc
        { "VarianceName",                     "De\u011fi\u015fim" },
        { "VarianceDesc",                     "\u0130ki ''{0}'' aras\u0131ndaki fark\u0131 veya y\u00fczde fark\u0131n\u0131 d\u00f6nd\u00fcr\u00fcr." },
        { "VarianceShortFirstFormula",        "''{0}''-''{1}''" },
        { "VarianceShortSecondFormula",       "(''{0}''-''{1}'')/''{1}''" },
        { "VarianceLongFormulaName",          "De\u011fi\u015fim" },
        { "VarianceLongFormula",              " = Temel ''{0}'' - Kar\u015f\u0131la\u015ft\u0131rma ''{0}''" },
        { "VariancePctLongFormulaName",       "Y\u00fczde De\u011fi\u015fim" },
        { "VariancePctLongFormula",           " = (Temel ''{0}'' - Kar\u015f\u0131la\u015ft\u0131rma ''{0}'')/Kar\u015f\u0131la\u015ft\u0131rma ''{0}''" },
        { "VarianceTemplateName",             "De\u011fi\u015fim \u015eablonu" },
        { "VarianceOperand0",                 "Taban {0}" },
        { "VarianceOperand1",                 "Kar\u015f\u0131la\u015ft\u0131rma {0}" },
        { "VarianceCalculateOption",          "Hesapla" },

        // Financial Variance Calc
        { "FinancialVarianceName",            "Finansal Sapma" },
        { "FinancialVarianceDesc",            "\u0130ki ''{0}'' aras\u0131ndaki fark\u0131 veya y\u00fczde fark\u0131n\u0131 d\u00f6nd\u00fcr\u00fcr." },
        { "FinancialVarianceShortFirstFormula", "''{0}''-''{1}''" },
        { "FinancialVarianceShortSecondFormula", "(''{0}''-''{1}'')/''{1}''" },
        { "FinancialVarianceLongFormulaName", "Finansal Sapma" },
        { "FinancialVarianceLongFormula",     " = Kar\u015f\u0131la\u015ft\u0131rma ''{0}'' - Temel ''{0}''" },
        { "FinancialVariancePctLongFormulaName", "Finansal Sapma Y\u00fczdesi" },
        { "FinancialVariancePctLongFormula",  " = (Kar\u015f\u0131la\u015ft\u0131rma ''{0}'' - Temel ''{0}'')/Temel ''{0}''" },
        { "FinancialVarianceTemplateName",    "Finansal Sapma \u015eablonu" },
        { "FinancialVarianceOperand0",        "Kar\u015f\u0131la\u015ft\u0131rma {0}" },
        { "FinancialVarianceOperand1",        "Taban {0}" },

        // Ratio Calc
        { "RatioName",                        "Oran" },
        { "RatioDesc",                        "Bir ''{0}'' \u00f6\u011fesini di\u011ferine b\u00f6ler." },
        { "RatioShortFormula",                "''{0}'' / ''{1}''" },
        { "RatioLongFormulaName",             "Oran" },
        { "RatioLongFormula",                 " = ''{0}'' 1 / ''{0}'' 2" },
        { "RatioTemplateName",                "Oran \u015eablonu" },
        { "RatioOperand0",                    "{0} 1" },
        { "RatioOperand1",                    "{0} 2" },

        // Crossover Calc
        { "CrossoverName",                    "Ge\u00e7i\u015f" },
        { "CrossoverDesc",                    "Se\u00e7ilen bir ''{0}'' \u00f6\u011fesinden, hesaplaman\u0131n se\u00e7ilen ikinci bir ''{0}'' \u00f6\u011fesinden veri d\u00f6nd\u00fcrd\u00fc\u011f\u00fc ge\u00e7i\u015f d\u00f6nemine kadar veri d\u00f6nd\u00fcr\u00fcr." },
        { "CrossoverShortFormula",            "''{0}'', {1} \u00f6\u011fesine kadar, daha sonra ''{2}''" },
        { "CrossoverLongFormulaName",         "Ge\u00e7i\u015f" },
        { "CrossoverLongFormula",             " = ''{0}'' ge\u00e7i\u015f s\u00fcresinden \u00f6nce 1 ve ''{0}'' sonras\u0131nda 2." },
        { "CrossoverTemplateName",            "Ge\u00e7i\u015f \u015eablonu" },
        { "CrossoverOption",                  "Ge\u00e7i\u015f S\u00fcresi" },
        { "CrossoverOperand0",                "Ge\u00e7i\u015f S\u00fcresi kullan\u0131m\u0131ndan \u00f6nce" },
        { "CrossoverOperand1",                "Ge\u00e7i\u015f S\u00fcresi kullan\u0131m\u0131ndan sonra" },
        { "CrossoverAtTime",                  "Zaman\u0131nda" },
        { "CrossoverAtCurrent",               "\u015eu Anda" },
        { "CrossoverAttributeWhen",           "Ne Zaman" },
        { "CrossoverAttributeEquals",         "=" },

        // Proportion Calc
        { "ProportionName",                   "\u00c7ok Boyutlu Payla\u015f\u0131m" },
        { "ProportionDesc",                   "''{0}'' de\u011ferinin, ba\u015fvurulan ''{0}'' de\u011ferine olan oran\u0131n\u0131 d\u00f6nd\u00fcr\u00fcr." },
        { "ProportionShortFormula",           "''{0}'' / ''{0}'', (''{1}'' : ''{2}'') i\u00e7in" },
        { "ProportionShortFormulaParam2",     "Co\u011frafi Konum" },
        { "ProportionShortFormulaParam3",     "New York" },
        { "ProportionLongFormulaName",        "\u00c7ok Boyutlu Payla\u015f\u0131m" },
        { "ProportionLongFormula",            " = Se\u00e7ili ''{0}'' / Ba\u015fvuru De\u011feri" },
        { "ProportionLongFormulaInstr",       "''{0}'' se\u00e7in ve bu \u00c7ok Boyutlu Payla\u015f\u0131m hesaplamas\u0131 i\u00e7in bir ba\u015fvuru de\u011feri belirleyin." },
        { "ProportionTemplateName",           "\u00c7ok Boyutlu Payla\u015f\u0131m \u015eablonu" },
        { "ProportionOperand0",               "Se\u00e7ili ''{0}''" },
        { "ProportionEquationName",           "Ge\u00e7erli \u00c7ok Boyutlu Payla\u015f\u0131m Denklemi" },
        { "ProportionEquationNoDimNoQDR",     " = Se\u00e7ili ''{0}'' / [ Se\u00e7ili ''{0}'' ]" },
        { "ProportionEquationNoDimQDR",       " = Se\u00e7ili ''{0}'' / [ Se\u00e7ili ''{0}'', {1} ]" },
        { "ProportionEquationDimQDR",         " = Se\u00e7ili ''{0}'' / [ {1}, {2} ]" },
        { "ProportionEquationDimNoQDR",       " = Se\u00e7ili ''{0}'' / [ {1} ]" },
        { "ProportionEquationSeparator",      ", " },
        { "ProportionEquationMember",         "''{0}''" },
        { "ProportionEquationQDRMember",      "''{0}'':{1}" },
        { "ProportionDimTableLabel",          "Ba\u015fvuru De\u011feri" },
        { "ProportionDimTableSummary",        "Ba\u015fvuru de\u011feri tan\u0131mlamak i\u00e7in bu tabloyu kullan\u0131n." },
        { "ProportionDimTableNoItems",        "Kullan\u0131labilen boyut yok." },
        { "ProportionTableIncludeDimensionColumn", "Dahil Et" },
        { "ProportionTableDimensionColumn",   "Boyut" },
        { "ProportionTableReferenceColumn",   "Ba\u015fvuru" },
        { "ProportionTableEditColumn",        "D\u00fczenle" },
        { "ProportionTableEditIconDesc",      "Boyut ba\u015fvurusunu d\u00fczenle" },
        { "ProportionParent",                 "\u00dcst" },
        { "ProportionTotal",                  "Toplam" },
        { "ProportionNoReference",            "<belirlenmedi>" },
        { "ProportionNoValidReference",       "Ba\u015fvuru de\u011ferine en az bir boyutun dahil edilmesi gereklidir." },
        { "ProportionEditTitle",              "''{0}'' ba\u015fvurusunu d\u00fczenle" },
        { "ProportionEditDescMeasures",       "''{0}'' \u00f6\u011fesi i\u00e7in ba\u015fvuru belirler." },
        { "ProportionEditDesc",               "''{0}'' \u00f6\u011fesi i\u00e7in ba\u015fvuru tan\u0131mlar. Ba\u015fvuru, belirli bir \u00fcye i\u00e7in olabilece\u011fi gibi, ge\u00e7erli \u00fcye ile belirli bir ili\u015fkiye sahip bir \u00fcye i\u00e7in de olabilir." },
        { "ProportionEditHierarchy",          "Hiyerar\u015fi " },
        { "ProportionEditSpecifyValues",      "De\u011fer d\u00f6nd\u00fcr\u00fclecek" },
        { "ProportionEditSpecifyValuesMember", "\u00dcyeden de\u011fer d\u00f6nd\u00fcr" },
        { "ProportionEditTotal",              "Toplam" },
        { "ProportionEditParent",             "\u00dcst" },
        { "ProportionEditMember",             "\u00dcye" },
        { "ProportionEditLevel",              "D\u00fczey" },

        // Time calculation offsets
        { "timeCalcPeriods",                  "D\u00f6nem" },
        { "timeCalcPeriodsAgo",               "D\u00f6nem \u00d6nce" },
        { "timeCalcDaysAgo",                  "G\u00fcn \u00d6nce" },
        { "timeCalcWeeksAgo",                 "Hafta \u00d6nce" },
        { "timeCalcMonthsAgo",                "Ay \u00d6nce" },
        { "timeCalcQuartersAgo",              "\u00c7eyrek \u00d6nce" },
        { "timeCalcYearsAgo",                 "Y\u0131l \u00d6nce" },
        { "timeCalcPeriodsAhead",             "D\u00f6nem Sonra" },
        { "timeCalcDaysAhead",                "G\u00fcn Sonra" },
        { "timeCalcWeeksAhead",               "Hafta Sonra" },
        { "timeCalcMonthsAhead",              "Ay Sonra" },
        { "timeCalcQuartersAhead",            "\u00c7eyrek Sonra" },
        { "timeCalcYearsAhead",               "Y\u0131l Sonra" },
        { "calcLevelsAhead",                  "''{0}'' Sonra" }, // {0} = level name
        { "calcLevelsAgo",                    "''{0}'' \u00d6nce" }, // {0} = level name

        { "TimeLagLeadLevelOption",           "De\u011fer d\u00f6nd\u00fcr\u00fclecek" },

        // Time Calc Prior Period
        { "LagName",                          "\u00d6nceki D\u00f6nem De\u011feri" },
        { "LagDesc",                          "\u00d6nceki d\u00f6nemden ''{0}'' de\u011feri d\u00f6nd\u00fcr\u00fcr." }, // {0} = measure
        { "LagShortFormula",                  "Ge\u00e7en Y\u0131l i\u00e7in ''{0}''" }, // {0} = "Sales"
        { "LagLongFormulaName",               "\u00d6nceki D\u00f6nem De\u011feri" },
        { "LagLongFormula",                   " = \u00d6nceki D\u00f6nem De\u011feri( ''{0}'' )" }, // {0} = "Sales"
        { "LagTemplateName",                  "\u00d6nceki D\u00f6nem De\u011feri \u015eablonu" },
        { "LagLevelAgo",                      "''{0}'' \u00d6nce" }, // {0} = level name
        { "LagResetTip",                      "(S\u0131f\u0131rlama i\u015flemi sadece se\u00e7ili zaman d\u00fczeyi bir y\u0131ldan az oldu\u011funda uygulan\u0131r.)" },

        // Time Calc Change
        { "ChangeName",                       "De\u011fi\u015ftir" },
        { "ChangeDesc",                       "\u00d6nceki d\u00f6nemdeki ''{0}'' ile ''{0}''aras\u0131ndaki fark\u0131 veya y\u00fczde fark\u0131n\u0131 d\u00f6nd\u00fcr\u00fcr." }, // {0} = measure
        { "ChangeShortFirstFormula",          "''{0}'' - ''{0}'' \u00d6nceki D\u00f6nem i\u00e7in" }, // {0} = "Sales"
        { "ChangeShortSecondFormula",         "(''{0}'' - ''{0}'' \u00d6nceki D\u00f6nem i\u00e7in)/''{0}'' \u00d6nceki D\u00f6nem i\u00e7in" }, // {0} = "Sales"
        { "ChangeLongFormulaName",            "De\u011fi\u015ftir" },
        { "ChangeLongFormula",                " = ''{0}'' - ''{0}'' \u00d6nceki D\u00f6nem i\u00e7in" }, // {0} = "Sales"
        { "ChangePctLongFormulaName",         "De\u011fi\u015fiklik Y\u00fczdesi" },
        { "ChangePctLongFormula",             " = (''{0}'' - ''{0}'' \u00d6nceki D\u00f6nem i\u00e7in)/''{0}'' \u00d6nceki D\u00f6nem i\u00e7in" }, // {0} = "Sales"
        { "ChangeTemplateName",               "De\u011fi\u015ftir \u015eablonu" },
        { "ChangeCalculateOption",            "Hesapla" },

        // Period To Item
        { "PeriodToReset",                    "S\u0131f\u0131rlama S\u0131kl\u0131\u011f\u0131" },

        // Period To Date Calc
        { "PeriodToDateName",                 "D\u00f6nemlik K\u00fcm\u00fcle" },
        { "PeriodToDateDesc",                 "''{0}'' verilerinin d\u00f6nemlerdeki toplam\u0131n\u0131 elde ederek, birikimli ''{0}'' verilerinin olu\u015fturulmas\u0131n\u0131 sa\u011flar." }, // {0} = measure
        { "PeriodToDateShortFormula",         "Toplam (''{0}'' \u0130lk D\u00f6nemden G\u00fcncel D\u00f6neme)" }, // {0} = "Sales"
        { "PeriodToDateLongFormulaName",      "D\u00f6nemlik K\u00fcm\u00fcle" },
        { "PeriodToDateLongFormula",          " = Toplam (''{0}'' \u0130lk D\u00f6nemden Ge\u00e7erli D\u00f6neme Kadar)" }, // {0} = "Sales"
        { "PeriodToDateTemplateName",         "D\u00f6nemlik K\u00fcm\u00fcle \u015eablonu" },

        // Year To Date Calc
        { "YearToDateName",                   "Y\u0131ll\u0131k K\u00fcm\u00fcle" },
        { "YearToDateDesc",                   "''{0}'' verilerinin d\u00f6nemlerdeki toplam\u0131n\u0131 elde ederek, birikimli ''{0}'' verilerinin olu\u015fturulmas\u0131n\u0131 sa\u011flar." }, // {0} = measure
        { "YearToDateShortFormula",           "Toplam (''{0}'' \u0130lk D\u00f6nemden G\u00fcncel D\u00f6neme)" }, // {0} = "Sales"
        { "YearToDateLongFormulaName",        "Y\u0131ll\u0131k K\u00fcm\u00fcle" },
        { "YearToDateLongFormula",            " = Toplam (''{0}'' \u0130lk D\u00f6nemden Ge\u00e7erli D\u00f6neme Kadar)" }, // {0} = "Sales"
        { "YearToDateTemplateName",           "Y\u0131ll\u0131k K\u00fcm\u00fcle \u015eablonu" },

        // Period To Go
        { "PeriodToGoName",                   "Gelecek D\u00f6nem" },
        { "PeriodToGoDesc",                   "D\u00f6nem sonunda hedef ''{0}'' de\u011feri ile d\u00f6nemlik k\u00fcm\u00fcleye ait ''{0}'' birikimli taban de\u011feri aras\u0131ndaki fark\u0131 d\u00f6nd\u00fcr\u00fcr. Bu fark, d\u00f6nemin sonunda hedefe ula\u015fmak i\u00e7in elde edilmesi gereken tutard\u0131r." }, // {0} = measure
        { "PeriodToGoShortFormula",           "''{0}'' Y\u0131l Sonu i\u00e7in - ''{0}'' i\u00e7in Y\u0131ll\u0131k K\u00fcm\u00fcle toplam\u0131 (birikimli)" },  // {0} = "Sales"
        { "PeriodToGoLongFormulaName",        "Gelecek D\u00f6nem" },
        { "PeriodToGoLongFormula",            " = Hedef ''{0}''(D\u00f6nem Sonu) - Temel ''{0}''(D\u00f6nemlik K\u00fcm\u00fcle i\u00e7in birikimli de\u011fer)" }, // {0} = "Sales"
        { "PeriodToGoTemplateName",           "Gelecek D\u00f6nem \u015eablonu" },
        { "PeriodToGoOperand0",               "Taban {0}" }, // {0} = measure
        { "PeriodToGoOperand1",               "Hedef {0}" }, // {0} = measure
        { "PeriodToGoOneOperand",             "Temel {0} d\u00f6nem sonu hedef de\u011ferlerini i\u00e7erir" }, // {0} = measure

        // Moving  Calc
        { "MovingName",                       "Hareketli Hesaplamalar" },
        { "MovingDesc",                       "''{0}'' \u00f6\u011fesi i\u00e7in hareketli d\u00f6nemlerdeki Ortalama, Minimum, Maksimum veya Toplam de\u011feri d\u00f6nd\u00fcr\u00fcr." }, // {0} = measure
        { "MovingShortFormula",               "''{0}'' \u00f6\u011fesinin son \u00fc\u00e7 y\u0131ldaki ortalama de\u011feri" },
        { "MovingLongFormulaName",            "Hareketli" },
        { "MovingLongFormula",                " = ''{0}'' \u00f6\u011fesinin belirlenen D\u00f6nem say\u0131s\u0131 i\u00e7indeki Hareketli (ortalama, minimum, maksimum veya toplam) de\u011feri." }, // {0} = "Sales"
        { "MovingTemplateName",               "Hareketli Hesaplamalar \u015eablonu" },
        { "MovingOperator",                   "Hareketli" },
        { "MovingOperatorAvg",                "Ortalama" },
        { "MovingOperatorMin",                "Minimum" },
        { "MovingOperatorMax",                "Maksimum" },
        { "MovingOperatorTot",                "Toplam" },
        { "MovingAverageName",                "Hareketli Ortalama" },
        { "MovingMinimumName",                "Hareketli Minimum" },
        { "MovingMaximumName",                "Hareketli Maksimum" },
        { "MovingTotalName",                  "Hareketli Toplam" },
        { "MovingPreviousTimePeriods",        "\u00dczerinde" },

        // Index Calc
        { "IndexName",                        "Dizin" },
        { "IndexDesc",                        "''{0}'' \u00f6\u011fesinin de\u011ferini, s\u00f6z konusu ''{0}'' \u00f6\u011fesine ait taban \u00e7izgisi de\u011ferinin y\u00fczdesi olarak d\u00f6nd\u00fcr\u00fcr." }, // {0} = measure
        { "IndexShortFormula",                "''{0}'' / ''{0}'', {1} i\u00e7in" }, // {0} = "Sales", {1} = "Cola Sub Brand = Cola"
        { "IndexLongFormulaName",             "\u0130ndeks" },
        { "IndexLongFormula",                 " = ''{0}'' / ''{0}'' belirlenen s\u00fcrede nitelendi" }, // {0} = "Sales"
        { "IndexTemplateName",                "\u0130ndeks \u015eablonu" },
        { "IndexQualifyMeasure",              "{0} \u00f6\u011fesini nitele" }, // {0} = measure
        { "IndexQdrChooseValue",              "\u00dcye" },
        { "IndexQdrDimension",                "Boyut" },
        { "IndexTimeDimension",               "Zaman Boyutu" },
        { "IndexTimeDimMember",               "Zaman" },

        // Rank Calc
        { "RankName",                         "S\u0131ralama" },
        { "RankDesc",                         "Belirlenen ''{0}'' \u00f6\u011fesinin de\u011feri temel al\u0131narak, her boyut \u00fcyesinin say\u0131sal s\u0131ralamas\u0131n\u0131 d\u00f6nd\u00fcr\u00fcr." }, // {0} = measure
        { "RankShortFormula",                 "''{0}'' \u00f6\u011fesini temel alan boyut \u00fcyelerini s\u0131rala" },
        { "RankLongFormulaName",              "S\u0131ralama" },
        { "RankLongFormula",                  " = ''{0}'' \u00f6\u011fesini temel alan boyut \u00fcyelerini s\u0131rala" },
        { "RankTemplateName",                 "S\u0131ralama \u015eablonu" },
        { "RankDimension",                    "Boyut" },
        { "RankHierarchy",                    "Hiyerar\u015fi " },
        { "RankWithinOption",                 "S\u0131ralama kapsam\u0131" },
        { "RankWithinTotal",                  "Toplam" },
        { "RankWithinParent",                 "\u00dcst" },
        { "RankWithinLevel",                  "D\u00fczey" },
        { "RankBasedOn",                      "Temel al\u0131nan" },
        { "RankOrder",                        "D\u00fczen" },
        { "RankAscending",                    "En D\u00fc\u015f\u00fckten En Y\u00fckse\u011fe" },
        { "RankDescending",                   "En Y\u00fcksekten En D\u00fc\u015f\u00fc\u011fe" },

        // Share Calc
        { "ShareName",                        "Payla\u015f\u0131m" },
        { "ShareDesc",                        "''{0}'' de\u011ferinin ba\u015fka bir boyut \u00fcyesi veya d\u00fczeyin ''{0}'' de\u011ferine olan oran\u0131n\u0131 d\u00f6nd\u00fcr\u00fcr." }, // {0} = measure
        { "ShareShortFormula",                "''{0}'' / ''{0}'', (''{1}'' : ''{2}'') i\u00e7in" }, // {0} = "Sales", {1} = geography, {2} = "West"
        { "ShareLongFormulaName",             "Payla\u015f\u0131m" },
        { "ShareLongFormula",                 " = belirlenen boyut \u00fcyesi veya d\u00fczey i\u00e7in ''{0}'' / ''{0}''." }, // {0} = "Sales"
        { "ShareTemplateName",                "Payla\u015f\u0131m \u015eablonu" },
        { "ShareShortFormulaParam2",          "Co\u011frafi Konum" },
        { "ShareShortFormulaParam3",          "New York" },

        // Cumulative Total Calc
        { "CumulativeTotalName",              "Birikimli Toplam" },
        { "CumulativeTotalDesc",              "Her d\u00fczeyde, D\u00f6nemler i\u00e7indeki ''{0}'' verilerinin birikimli toplam\u0131n\u0131 d\u00f6nd\u00fcr\u00fcr." }, // {0} = measure
        { "CumulativeTotalShortFormula",      "Her d\u00fczeyde, D\u00f6nemler i\u00e7indeki ''{0}'' \u00f6\u011fesi toplam\u0131" }, // {0} = "Sales"
        { "CumulativeTotalLongFormulaName",   "Birikimli Toplam" },
        { "CumulativeTotalLongFormula",       " = D\u00f6nemler i\u00e7indeki ''{0}'' \u00f6\u011fesi toplam\u0131" }, // {0} = "Sales"
        { "CumulativeTotalTemplateName",      "Birikimli Toplam \u015eablonu" },
        { "CumulativeTotalSumOption",         "Toplam" },
        { "CumulativeTotalTotal",             "T\u00fcm D\u00f6nemlerde" },
        { "CumulativeTotalParent",            "\u00dcst D\u00f6nem \u0130\u00e7inde" },

        // Lead Calc
        { "LeadName",                         "Gelecekteki D\u00f6nem De\u011feri" },
        { "LeadDesc",                         "Gelecekteki d\u00f6nemde \u00f6\u011fenin de\u011ferini d\u00f6nd\u00fcr\u00fcr." },
        { "LeadShortFormula",                 "Sonraki Y\u0131l i\u00e7in ''{0}''" }, // {0} = "Sales"
        { "LeadLongFormulaName",              "Gelecekteki D\u00f6nem De\u011feri" },
        { "LeadLongFormula",                  " = Gelecek D\u00f6nem De\u011feri( ''{0}'' )" }, // {0} = "Sales"
        { "LeadTemplateName",                 "Gelecek D\u00f6nem De\u011feri \u015eablonu" },
        { "LeadLevelAhead",                   "''{0}'' Sonra" }, // {0} = level name

        // Lag Difference Calc
        { "LagDifferenceName",                "\u00d6nceki D\u00f6nem ile Fark" },
        { "LagDifferenceDesc",                "''{0}'' \u00f6\u011fesinin ge\u00e7erli de\u011feri ile \u00f6nceki d\u00f6nemdeki ''{0}'' \u00f6\u011fesinin de\u011feri aras\u0131ndaki fark\u0131 veya y\u00fczde fark\u0131n\u0131 d\u00f6nd\u00fcr\u00fcr." }, // {0} = measure
        { "LagDifferenceShortFirstFormula",      "Ge\u00e7erli ''{0}'' - ''{0}'' Ge\u00e7en Y\u0131l i\u00e7in" }, // {0} = "Sales"
        { "LagDifferenceShortSecondFormula",     "(Ge\u00e7erli ''{0}'' - ''{0}'' Ge\u00e7en Y\u0131l i\u00e7in)/ ''{0}'' Ge\u00e7en Y\u0131l i\u00e7in" }, // {0} = "Sales"
        { "LagDifferenceLongFormulaName",        "Fark" },
        { "LagDifferenceLongFormula",            " = ''{0}'' \u00d6\u011fesinin Ge\u00e7erli De\u011feri - ''{0}'' \u00d6\u011fesinin \u00d6nceki De\u011feri" }, // {0} = "Sales"
        { "LagDifferencePctLongFormulaName",     "Y\u00fczde Fark" },
        { "LagDifferencePctLongFormula",         " = (''{0}'' \u00d6\u011fesinin Ge\u00e7erli De\u011feri - ''{0}'' \u00d6\u011fesinin \u00d6nceki De\u011feri)/''{0}'' \u00d6\u011fesinin \u00d6nceki De\u011feri" }, // {0} = "Sales"
        { "LagDifferenceTemplateName",           "\u00d6nceki D\u00f6nem ile Fark \u015eablonu" },
        { "LagDifferenceDifferenceFrom",         "Fark" },
        { "LagDifferenceCalculateOption",        "Hesapla" },

        // Suggested Format Appearance Formats
        { "CalcNumberFormat0",                "999G990" },
        { "CalcNumberFormat1",                "(0)" },
        { "CalcNumberFormat2",                "999G990D99" },
        { "CalcNumberFormat3",                "(0D00)" },
        { "CalcNumberFormat4",                "L999G990D99" },
        { "CalcNumberFormat5",                "(L999G990D99)" },
        { "CalcNumberFormat6",                "0V99%" },
        { "CalcNumberFormat7",                "(99V99%)" },

        // Graph
        { "editGraph",                        "Grafi\u011fi D\u00fczenle" },
        { "graphTypeTitle",                   "Grafik T\u00fcr\u00fc" },
        { "graphTypeDescription",             "Yaratmak istedi\u011finiz grafik t\u00fcr\u00fcn\u00fc se\u00e7in ve \"\u0130leri\" d\u00fc\u011fmesine t\u0131klay\u0131n. Farkl\u0131l\u0131klar\u0131 g\u00f6stermek i\u00e7in grafik t\u00fcr\u00fcn\u00fc geni\u015fletebilirsiniz." },
        { "graphTypeHeader",                  "Grafik T\u00fcr\u00fc" },
        { "SampleHeader",                     "\u00d6rnek" },
        { "DescriptionHeader",                "A\u00e7\u0131klama" },
        { "graphTypeRootName",                "Grafik T\u00fcrleri" },
        { "graphTypeShortDesc",               "Grafik T\u00fcr\u00fc Se\u00e7er" },
        { "graphTypeSelectDesc",              "Se\u00e7in" },
        { "graphTypeImageTooltip",            "{0} grafi\u011fi" },

        { "graphLayoutTitle",                 "Grafik D\u00fczeni" },
        { "graphLayoutDescription",           "D\u00fczen arac\u0131n\u0131 kullanarak veya \u00f6rnek d\u00fczendeki oklara t\u0131klayarak \u00f6\u011felerin grafi\u011finiz \u00fczerinde nerede g\u00f6r\u00fcnmesini istedi\u011finiz belirleyin." },
        // Graph move hints
        { "gc_Series",                        "Seriler" },
        { "gc_Groups",                        "Gruplar" },

        { "graphStyleTitle",                  "Grafik Stili" },
        { "graphStyleDescription",            "Grafi\u011finiz i\u00e7in bir stil se\u00e7in. Her stil \u00f6nceden tan\u0131mlanm\u0131\u015f bir renk \u015femas\u0131 ve yaz\u0131 tipi \u00f6zellikleri i\u00e7erir." },
        { "gc_Style",                         "Stil" },
        { "gc_3D-effect",                     "3B Efekti" },
        { "gc_Sample",                        "\u00d6rnek" },
        { "gc_SampleGraph",                   "\u00d6rnek Grafik" },

        { "DefaultStyle",                      "\u00d6nde\u011fer" },
        { "CorporateStyle",                   "\u015eirket" },
        { "FinanceStyle",                     "Finans" },
        { "PrinterStyle",                     "Yazd\u0131r\u0131labilir" },
        { "SimpleStyle",                      "Basit" },
        { "ProjectionStyle",                  "Projeksiyon" },

        { "sampleTitle",                      "Grafik Ba\u015fl\u0131\u011f\u0131" },
        { "sampleSubtitle",                   "Grafik Alt Ba\u015fl\u0131\u011f\u0131" },
        { "sampleFootnote",                   "Grafik Dipnotu" },
        { "sampleO1AxisTitle",                "O1 Ekseni Ba\u015fl\u0131\u011f\u0131" },
        { "sampleX1AxisTitle",                "X1 Ekseni Ba\u015fl\u0131\u011f\u0131" },
        { "sampleY1AxisTitle",                "Y1 Ekseni Ba\u015fl\u0131\u011f\u0131" },
        { "sampleY2AxisTitle",                "Y2 Ekseni Ba\u015fl\u0131\u011f\u0131" },

        { "graphOptionTitle",                 "Grafik Se\u00e7enekleri" },
        { "graphOptionDescription",           "Ba\u015fl\u0131k metnini girin ve di\u011fer grafik \u00f6\u011felerinin ayarlar\u0131n\u0131 belirleyin." },
        { "dv_Title",                         "Ba\u015fl\u0131k" },
        { "dv_Subtitle",                      "Alt Ba\u015fl\u0131k" },
        { "dv_Footnote",                      "Dipnot" },
        { "XAxisTitle",                       "X-Ekseni Ba\u015fl\u0131\u011f\u0131" },
        { "Y1AxisTitle",                      "Y1-Ekseni Ba\u015fl\u0131\u011f\u0131" },
        { "Y2AxisTitle",                      "Y2-Ekseni Ba\u015fl\u0131\u011f\u0131" },
        { "ShowXAxisTitle",                   "X-Ekseni Ba\u015fl\u0131\u011f\u0131n\u0131 G\u00f6ster" },
        { "ShowY1AxisTitle",                  "Y1-Ekseni Ba\u015fl\u0131\u011f\u0131n\u0131 G\u00f6ster" },
        { "ShowY2AxisTitle",                  "Y2-Ekseni Ba\u015fl\u0131\u011f\u0131n\u0131 G\u00f6ster" },

        { "gc_XAxisTitle",                    "X-Ekseni Ba\u015fl\u0131\u011f\u0131" },
        { "gc_Y1AxisTitle",                   "Y1-Ekseni Ba\u015fl\u0131\u011f\u0131" },
        { "gc_Y2AxisTitle",                   "Y2-Ekseni Ba\u015fl\u0131\u011f\u0131" },
        { "gc_ShowLegend",                    "A\u00e7\u0131klamay\u0131 G\u00f6ster" },
        { "gc_ShowHGridlines",                "Yatay K\u0131lavuz \u00c7izgilerini G\u00f6ster" },
        { "gc_ShowVGridlines",                "Dikey K\u0131lavuz \u00c7izgilerini G\u00f6ster" },
        { "gc_ShowMarker",                    "\u00c7izgiler i\u00e7in Veri \u0130\u015faret\u00e7ilerini G\u00f6ster" },
        { "gc_ShowDataLabels",                "{0} \u00fczerinde Veri Etiketlerini G\u00f6ster" }, // {0}=Style Description

        // Styles
        { "bars",                             "\u00c7ubuklar" },
        { "lines",                            "\u00c7izgiler" },
        { "areas",                            "Alanlar" },
        { "pie slices",                       "Pasta Dilimleri" },
        { "ring slices",                      "Halka Dilimleri" },
        { "bubbles",                          "Kabarc\u0131klar" },
        { "points",                           "Noktalar" },
        { "stock markers",                    "Hisse Senedi \u0130\u015faret\u00e7ileri" },
        { "cubes",                            "K\u00fcpler" },
        { "ribbons",                          "\u015eeritler" },
        { "surface",                          "Y\u00fczey" },

        // Size
        { "SizeSectionTitle",                 "Boyut" },
        { "gc_Size",                          "Boyut" },
        { "gc_Width",                         "Geni\u015flik" },
        { "gc_Height",                        "Y\u00fckseklik" },

        // Size Drop Down
        { "gc_VerySmall",                     "\u00c7ok K\u00fc\u00e7\u00fck" },
        { "gc_Small",                         "K\u00fc\u00e7\u00fck" },
        { "gc_Medium",                        "Orta" },
        { "gc_Large",                         "B\u00fcy\u00fck" },
        { "gc_Custom",                        "\u00d6zel" },

        // Size Error Messages
        { "gc_invalidHeight",                 "Resim y\u00fcksekli\u011fi i\u00e7in pozitif bir tamsay\u0131 girin." },
        { "gc_invalidWidth",                  "Resim geni\u015fli\u011fi i\u00e7in pozitif bir tamsay\u0131 girin." },
        { "gc_widthLinkText",                 "Geni\u015flik" },
        { "gc_heightLinkText",                "Y\u00fckseklik" },

        // Series
        { "SeriesSectionTitle",               "Seriler" },
        { "SeriesSectionSummary",             "Bu tablo grafi\u011finizde g\u00f6r\u00fcnt\u00fclenen seriler i\u00e7in se\u00e7enekleri g\u00f6r\u00fcnt\u00fcler." },
        { "gc_Series",                        "Seriler" },
        { "gc_BarColor",                      "Renk" },
        { "gc_Line",                          "\u00c7izgi" },
        { "gc_MarkerShape",                   "\u0130\u015faret\u00e7i" },
        { "gc_YAxis",                         "Y-Ekseni" },
        { "gc_MarkerType",                    "Grafik" },
        { "gc_AllSeries",                     "T\u00fcm Seriler" },
        { "gc_Automatic",                     "Otomatik" },
        { "gc_None",                          "Hi\u00e7biri" },
        { "gc_ResetColors",                   "Renkleri S\u0131f\u0131rla" },
        { "resetColorsDesc",                  "Renk \u00f6nde\u011ferlerine s\u0131f\u0131rlar" },
        // Drop down values.
        { "gc_Bar",                           "\u00c7ubuk" },
        { "gc_Area",                          "Alan" },
        { "gc_1pixel",                        "1 piksel" },
        { "gc_2pixel",                        "2 piksel" },
        { "gc_3pixel",                        "3 piksel" },
        { "gc_4pixel",                        "4 piksel" },
        { "gc_5pixel",                        "5 piksel" },
        { "gc_6pixel",                        "6 piksel" },
        { "gc_Auto",                          "Otomatik" },
        { "gc_Y1",                            "Y1" },
        { "gc_Y2",                            "Y2" },
        { "gc_None",                          "Hi\u00e7biri" },
        { "gc_Square",                        "Kare" },
        { "gc_Circle",                        "Daire" },
        { "gc_Diamond",                       "Karo" },
        { "gc_Plus",                          "Art\u0131" },
        { "gc_TriangleDown",                  "A\u015fa\u011f\u0131 \u00dc\u00e7gen" },
        { "gc_TriangleUp",                    "Yukar\u0131 \u00dc\u00e7gen" },

        // X-Axis Labels
        { "XAxisLabelsSectionTitle",          "X-Ekseni Etiketleri" },

        // X-Axis Scale
        { "XAxisScaleSectionTitle",           "X-Ekseni \u00d6l\u00e7e\u011fi" },
        { "gc_SkipLabels",                    "Gerekti\u011finde etiketleri atla" },
        { "gc_NeverSkipLabels",               "Etiketleri asla atlama" },

        // Y-Axis Scale
        { "Y1AxisScaleSectionTitle",          "Y1-Ekseni \u00d6l\u00e7e\u011fi" },
        { "Y2AxisScaleSectionTitle",          "Y2-Ekseni \u00d6l\u00e7e\u011fi" },
        { "gc_Minimum",                       "Minimum" },
        { "gc_Maximum",                       "Maksimum" },
        { "gc_Step",                          "Art\u0131\u015f" },
        { "gc_SetAutomatically",              "Otomatik Ayarla" },
        { "gc_LogScale",                      "Logaritmik \u00d6l\u00e7ek" },
        { "gc_Base",                          "Temel" },

        // Log Base Drop Down Values
        { "gc_2",                             "2" },
        { "gc_NaturalLog",                    "e" },
        { "gc_10",                            "10" },

        // Y-Axis min, max, increment value checking.
        { "gc_invalidMinimum",                "Minimum de\u011fer i\u00e7in bir say\u0131 girin." },
        { "gc_invalidMaximum",                "Maksimum de\u011fer i\u00e7in bir say\u0131 girin." },
        { "gc_invalidIncrement",              "Art\u0131\u015f de\u011feri i\u00e7in bir say\u0131 girin." },

        { "gc_minimumLinkText",               "Minimum" },
        { "gc_maximumLinkText",               "Maksimum" },
        { "gc_incrementLinkText",             "Art\u0131\u015f" },
        { "gc_ErrorMessage",                  "Grafi\u011finiz yarat\u0131l\u0131rken hata olu\u015ftu. \u0130\u015faretlenen her alan\u0131n yan\u0131nda belirtilen \u015fekilde do\u011fru bilgileri girin." },

        // Gradients
        { "gc_gradient",                      "E\u011fim" },

        // QBPCrosstab
        { "editCrosstab",                     "\u00c7apraz Tabloyu D\u00fczenle" },
        { "crosstabLayoutTitle",              "\u00c7apraz Tablo D\u00fczeni" },
        { "crosstabLayoutDescription",        "D\u00fczen arac\u0131n\u0131 kullanarak veya \u00f6rnek d\u00fczendeki oklara t\u0131klayarak \u00f6\u011felerin \u00e7apraz tablonuzda g\u00f6r\u00fcnmesini istedi\u011finiz yeri belirleyin." },
        { "crosstabOptionTitle",              "\u00c7apraz Tablo Se\u00e7enekleri" },
        { "crosstabOptionDescription",        "Ba\u015fl\u0131k metnini girin ve di\u011fer \u00e7apraz tablo \u00f6\u011feleri i\u00e7in ayarlar\u0131 belirleyin." },

        // QBPTable
        { "tableLayoutTitle",                 "Tablo D\u00fczeni" },
        { "tableLayoutDescription",           "D\u00fczen arac\u0131n\u0131 kullanarak veya \u00f6rnek d\u00fczen i\u00e7indeki oklara t\u0131klayarak \u00f6\u011felerin tablonuzda g\u00f6r\u00fcnmesini istedi\u011finiz yerleri belirleyin." },
        { "tableOptionTitle",                 "Tablo Se\u00e7enekleri" },
        { "tableOptionDescription",           "Di\u011fer tablo \u00f6\u011feleri i\u00e7in metin ba\u015fl\u0131\u011f\u0131n\u0131 girin ve ayarlar\u0131 belirleyin." },

        { "GeneralSectionTitle",              "Genel" },
        { "gv_numberRowsDisplayed",           "G\u00f6r\u00fcnt\u00fclenen Sat\u0131r Say\u0131s\u0131" },
        { "gv_numberColumnsDisplayed",        "G\u00f6r\u00fcnt\u00fclenen S\u00fctun Say\u0131s\u0131" },
        { "gv_ShowRowBanding",                "Sat\u0131r S\u0131n\u0131rlar\u0131 Belirlemeyi G\u00f6ster" },
        { "gv_ShowGridlines",                 "K\u0131lavuz \u00c7izgileri G\u00f6ster" },
        { "gv_Totals",                        "Toplamlar" },
        { "gv_ShowRowTotals",                 "Sat\u0131r toplamlar\u0131n\u0131 g\u00f6ster" },
        { "gv_ShowColumnTotals",              "S\u00fctun toplamlar\u0131n\u0131 g\u00f6ster" },

        // Field Validation
        { "gv_invalidRows",                   "{0} de\u011ferinden az veya buna e\u015fit pozitif bir tamsay\u0131 girin." }, // {0} = maximum number of rows
        { "gv_invalidColumns",                "{0} de\u011ferinden az veya buna e\u015fit pozitif bir tamsay\u0131 girin." }, // {0} = maximum number of columns
        { "gv_rowsLinkText",                  "G\u00f6r\u00fcnt\u00fclenen Sat\u0131r Say\u0131s\u0131" },
        { "gv_columnsLinkText",               "G\u00f6r\u00fcnt\u00fclenen S\u00fctun Say\u0131s\u0131" },

        // QBPDataview
        { "dataviewLayoutTitle",              "Yerle\u015fim" },
        { "dataviewLayoutDescription",        "D\u00fczen arac\u0131n\u0131 kullanarak veya \u00f6rnek d\u00fczendeki oklara t\u0131klayarak \u00f6\u011felerin g\u00f6r\u00fcn\u00fcm\u00fcn\u00fczde g\u00f6r\u00fcnmesini istedi\u011finiz konumu belirleyin." },
        { "TitlesSectionTitle",               "Ba\u015fl\u0131klar" },
        { "gc_Insert",                        "Ekle" },
        { "gc_For",                           "\u0130\u00e7in" },
        { "insertDesc",                       "Ba\u015fl\u0131klara metin ekle" },
        { "ShowTitle",                        "Ba\u015fl\u0131\u011f\u0131 G\u00f6ster" },
        { "ShowSubtitle",                     "Alt Ba\u015fl\u0131\u011f\u0131 G\u00f6ster" },
        { "ShowFootnote",                     "Dipnotu G\u00f6ster" },
        { "gc_Title",                         "Ba\u015fl\u0131k" },
        { "gc_Subtitle",                      "Alt Ba\u015fl\u0131k" },
        { "gc_Footnote",                      "Dipnot" },

        { "numberDialogPageTitle",            "Say\u0131 Format\u0131" },
        { "numberDialogPageStatus",           "Say\u0131 format\u0131 se\u00e7eneklerini belirle" },

        // Format Messages
        { "fm_crosstabObjectName",            "\u00c7apraz Tablo" },
        { "fm_tableObjectName",               "Tablo" },
        { "fm_FormatCellsTitle",              "H\u00fccreleri Formatla" },
        { "fm_FormatCellsDescription",        "\u00c7apraz tabloda se\u00e7ilen h\u00fccreler i\u00e7in yaz\u0131 tipi, kenarl\u0131k ve say\u0131 format\u0131n\u0131 belirleyin." },
        { "fm_TableFormatCellsDescription",   "\u00c7apraz tabloda se\u00e7ilen s\u00fctunlar i\u00e7in yaz\u0131 tipi, kenarl\u0131k ve say\u0131 format\u0131n\u0131 belirleyin." },
        { "fm_NoSelectionTitle",              "Bilgi" },
        { "fm_NoSelectionMessage",            "Formatlama se\u00e7enekleri sadece se\u00e7ili \u00e7apraz tablo h\u00fccreleri i\u00e7in uygulan\u0131r. Se\u00e7ilen h\u00fccre yok." },
        { "fm_NoSelectionDescription",        "Bir veya daha fazla h\u00fccre se\u00e7tikten sonra formatlama se\u00e7eneklerini belirleyin." },
        { "fm_ExceptionFormatsTitle",         "Ko\u015fullu Formatlar: {0}" }, // {0}=name of dataview as xtab, graph or table.
        { "fm_ExceptionFormatsDescription",   "\u00c7apraz tablodaki verilere y\u00f6nelik ko\u015fullu formatlar\u0131 yarat\u0131n, d\u00fczenleyin ve silin. Ara\u00e7 \u00e7ubu\u011fu \u00fczerinden uygulanan formatlama, \u00e7apraz tablonun g\u00f6r\u00fcn\u00fcm\u00fcn\u00fc de etkileyebilir." },
        { "fm_TableConditionalFormatsDescription", "Tablodaki verilere y\u00f6nelik ko\u015fullu formatlar\u0131 yarat\u0131n, d\u00fczenleyin ve silin. Ara\u00e7 \u00e7ubu\u011fu \u00fczerinden uygulanan formatlama, tablonun g\u00f6r\u00fcn\u00fcm\u00fcn\u00fc de etkileyebilir." },
        { "fm_NewHeaderFormat",               "Ko\u015fullu Ba\u015fl\u0131k Format\u0131 Yarat" },
        { "fm_NewDataFormat",                 "Ko\u015fullu H\u00fccre Format\u0131 Yarat" },
        { "fm_NewStoplightFormat",            "Uyar\u0131 I\u015f\u0131\u011f\u0131 Format\u0131 Yarat" },

        // Tooltips
        { "fm_NewHeaderFormatDesc",           "Ba\u015fl\u0131k h\u00fccreleri i\u00e7in bir ba\u015fl\u0131k format\u0131 yarat\u0131n" },
        { "fm_NewDataFormatDesc",             "Veri g\u00f6vdesi h\u00fccreleri i\u00e7in bir ko\u015fullu h\u00fccre format\u0131 yarat\u0131n" },
        { "fm_NewStoplightFormatDesc",        "Veri g\u00f6vdesi h\u00fccreleri i\u00e7in bir uyar\u0131 g\u00f6stergesi format\u0131 yarat\u0131n" },

        { "fm_StoplightFormatsTitle",         "Uyar\u0131 G\u00f6stergesi Formatlar\u0131" },
        { "fm_StoplightFormatsSummary",       "Bu tablo uyar\u0131 g\u00f6stergesi formatlar\u0131n\u0131n listesini g\u00f6r\u00fcnt\u00fcler." },
        { "fm_DataFormatsTitle",              "H\u00fccre Formatlar\u0131" },
        { "fm_CellFormatsSummary",            "Bu tablo h\u00fccre formatlar\u0131n\u0131n listesini g\u00f6r\u00fcnt\u00fcler." },
        { "fm_HeaderFormatsTitle",            "Ba\u015f\u0131k Formatlar\u0131" },
        { "fm_HeaderFormatsSummary",          "Bu tablo ba\u015fl\u0131k formatlar\u0131n\u0131n listesini g\u00f6r\u00fcnt\u00fcler." },

        { "fm_NoStoplightFormat",             "Uyar\u0131 G\u00f6stergesi Formatlar\u0131" },
        { "fm_NoDataFormat",                  "H\u00fccre Format\u0131 Yok" },
        { "fm_NoHeaderFormat",                "Ba\u015fl\u0131k Format\u0131 Yok" },
        { "fm_ManualFormatTip",               "Ara\u00e7 \u00e7ubu\u011funda manuel formatlama uyguland\u0131, ancak bu formatlama listedeki ko\u015fullu formatlar ve uyar\u0131 g\u00f6stergesi formatlar\u0131 nedeniyle g\u00f6r\u00fcn\u00fcr olmayabilir." },

        { "fm_Display",                       "G\u00f6r\u00fcnt\u00fcle" }, // Header
        { "fm_Format",                        "Ad\u0131" }, // Header
        { "fm_Attribute",                     "\u00d6zellikler" }, // Header
        { "fm_Warning",                       "Uyar\u0131" },
        { "fm_DeleteMessage",                 "{0} \u00f6\u011fesini silmek istedi\u011finizden emin misiniz?" }, // {0}=name

        { "fm_DeleteAllWarning",              "T\u00fcm formatlama bu \u00e7apraz tablodan kald\u0131r\u0131lacak." },
        { "fm_DeleteAllMessage",              "Ara\u00e7 \u00e7ubu\u011fu kullan\u0131larak belirtilen formatlar silinecek ve ko\u015fullu formatlar uygulanmayacak. T\u00fcm formatlamalar\u0131 temizlemek istedi\u011finizden emin misiniz?" },
        { "clearAllFormatting",               "T\u00fcm Formatlamay\u0131 Temizle" },
        { "clearAllFormatsToolTip",           "T\u00fcm Formatlamay\u0131 Temizle" },



        //QBPFTStoplight
        { "fm_NewHeaderFormatTitle",          "Ko\u015fullu Ba\u015fl\u0131k Format\u0131 Yarat" },
        { "fm_NewHeaderFormatDescription",    "Formatlanacak h\u00fccreleri belirleyerek yeni bir ba\u015fl\u0131k format\u0131 yarat\u0131n, daha sonra bu h\u00fccrelere y\u00f6nelik formatlama se\u00e7eneklerini belirleyin." },
        { "fm_EditHeaderFormatTitle",         "Ba\u015fl\u0131k Format\u0131n\u0131 D\u00fczenle" },
        { "fm_EditHeaderFormatDescription",   "Formatlanacak h\u00fccreleri belirleyerek yeni ba\u015fl\u0131k format\u0131n\u0131 d\u00fczenleyin, daha sonra bu h\u00fccrelere y\u00f6nelik formatlama se\u00e7eneklerini belirleyin." },

        // QBPFTName
        { "fm_FormatNameTitle",               "Ad\u0131" },
        { "fm_FormatName",                    "Ad\u0131" },
        { "fm_NameMessage",                   "Format i\u00e7in bir ad girin." },
        { "fm_NameRequired",                  "Format i\u00e7in bir ad girin." },
        { "fm_NameLinkText",                  "Format Ad\u0131" },

        // QBPFTSelections

        { "fm_NewDataFormatTitle",            "Ko\u015fullu H\u00fccre Format\u0131 Yarat" },
        { "fm_NewDataFormatDescription",      "Formatlanacak h\u00fccreleri ve bu h\u00fccrelere y\u00f6nelik formatlama se\u00e7eneklerini belirleyerek yeni bir ko\u015fullu h\u00fccre format\u0131 yarat\u0131n." },
        { "fm_NewTableDataFormatDescription", "Formatlanacak s\u00fctunu ve formatlama se\u00e7eneklerini belirleyerek yeni bir ko\u015fullu format yarat\u0131n." },

        { "fm_EditDataFormatTitle",           "Ko\u015fullu H\u00fccre Format\u0131n\u0131 D\u00fczenle" },
        { "fm_EditDataFormatDescription",     "Formatlanacak h\u00fccreleri ve bu h\u00fccrelere y\u00f6nelik formatlama se\u00e7eneklerini belirleyerek ko\u015fullu format\u0131 d\u00fczenleyin." },
        { "fm_EditTableDataFormatDescription", "Formatlanacak s\u00fctunu ve formatlama se\u00e7eneklerini belirleyerek ko\u015fullu format\u0131 d\u00fczenleyin." },

        //QBPFTStoplight
        { "fm_NewStoplightFormatTitle",       "Uyar\u0131 I\u015f\u0131\u011f\u0131 Format\u0131 Yarat" },
        { "fm_NewStoplightFormatDescription", "E\u015fik de\u011ferlerini ve \u00e7apraz tabloda hangi h\u00fccrelerin formatlanaca\u011f\u0131n\u0131 belirleyerek yeni bir uyar\u0131 g\u00f6stergesi format\u0131 yarat\u0131n." },
        { "fm_NewTableStoplightFormatDescription", "E\u015fik de\u011ferlerini ve hangi veri noktalar\u0131n\u0131n formatlanaca\u011f\u0131n\u0131 belirleyerek yeni bir uyar\u0131 g\u00f6stergesi format\u0131 yarat\u0131n." },
        { "fm_EditStoplightFormatTitle",      "Uyar\u0131 I\u015f\u0131\u011f\u0131 Format\u0131nI D\u00fczenle" },
        { "fm_EditStoplightFormatDescription", "E\u015fik de\u011ferlerini ve \u00e7apraz tabloda hangi h\u00fccrelerin formatlanaca\u011f\u0131n\u0131 belirleyerek uyar\u0131 g\u00f6stergesi format\u0131n\u0131 d\u00fczenleyin." },
        { "fm_EditTableStoplightFormatDescription", "E\u015fik de\u011ferlerini ve hangi veri noktalar\u0131n\u0131n formatlanaca\u011f\u0131n\u0131 belirleyerek uyar\u0131 g\u00f6stergesi format\u0131n\u0131 d\u00fczenleyin." },

        { "fm_ThresholdsTitle",               "E\u015fikler" },
        { "fm_ThresholdsDescription",         "Kabul edilemez, kabul edilebilir ve istenen veri aral\u0131klar\u0131n\u0131 belirlemek i\u00e7in e\u015fik de\u011ferleri belirtin." },
        { "fm_ThresholdTip",                  "Uyar\u0131 g\u00f6stergesi renkleri t\u00fcm uyar\u0131 g\u00f6stergesi formatlar\u0131na uygulan\u0131r." },
        { "fm_ThresholdsSectionSummary",      "Bu tablo, uyar\u0131 g\u00f6stergesi format\u0131n\u0131z i\u00e7in e\u015fik de\u011ferleri belirlemenize olanak sa\u011flar." },
        { "fm_ThresholdItem",                 "\u00d6\u011fe" }, // Column Header
        { "fm_ThresholdValue",                "De\u011fer" }, // Column Header
        { "fm_ThresholdColor",                "Renk" }, // Column Header
        { "fm_WarningValue",                  "Kabul Edilemez ile \u0130stenen Aras\u0131nda" },
        { "fm_StoplightBetween",              "{0} ile {1} aras\u0131nda" }, // {0}=low value, {1}=high value
        { "fm_InvalidNumber",                 "Say\u0131 girin. Sembol kullanmay\u0131n" },
        { "fm_InvalidDate",                   "gg-aaa-yyyy format\u0131nda bir tarih girin (\u00d6rnek: 15-\u015eub-2003)." },
        { "fm_badThresholdLinkText",          "Kabul Edilemez E\u015fik" },
        { "fm_goodThresholdLinkText",         "\u0130stenen E\u015fik" },
        { "fm_Colors",                        "&Renkler" },
        { "fm_ColorsDesc",                    "Renk Se\u00e7eneklerine Eri\u015fmek i\u00e7in Se\u00e7in" },

        { "fm_StoplightOptionsTitle",         "Uyar\u0131 G\u00f6stergesi Se\u00e7enekleri" },
        { "fm_StoplightOptionsDescription",   "T\u00fcm uyar\u0131 g\u00f6stergesi formatlar\u0131nda istenen, kabul edilebilen ve kabul edilemez verileri belirlemek i\u00e7in renk se\u00e7in ve veri de\u011ferlerinin h\u00fccrelerde g\u00f6r\u00fcnt\u00fclenip g\u00f6r\u00fcnt\u00fclenmeyece\u011fini belirleyin." },
        { "fm_Bad",                           "Kabul Edilemez" },
        { "fm_WarningC",                      "Kabul Edilebilir" },
        { "fm_Good",                          "\u0130stenen" },
        { "fm_HideData",                      "Uyar\u0131 G\u00f6stergesi Formatlar\u0131 i\u00e7in Veri De\u011ferlerini Gizle" },


        { "fm_SelectionsTitle",               "Se\u00e7imler" },
        { "fm_SelectionsDescription",         "Her boyutun \u00fcyelerini d\u00fczenleyerek formatlanacak h\u00fccreleri belirleyin." },
        { "fm_SelectionsTip",                 "'Herhangi Biri' se\u00e7ene\u011finin se\u00e7ilmesi, format\u0131n ili\u015fkilendirilmi\u015f boyutun t\u00fcm \u00fcyelerine uygulanmas\u0131na neden olur." },
        { "fm_NoEditSelections",              "(Boyut \u00fcyeleri taraf\u0131ndan belirlenemeyecek kadar karma\u015f\u0131k olduklar\u0131ndan veya art\u0131k g\u00f6r\u00fcn\u00fcmde g\u00f6r\u00fcnmediklerinden, se\u00e7imler de\u011fi\u015ftirilemez)" },

        { "fm_ConditionalSelectionsDescription", "Veri ko\u015fulu belirleyerek, boyut \u00fcyelerini d\u00fczenleyerek veya her ikisini de yaparak, formatlanacak h\u00fccreleri belirleyin." },
        { "fm_ConditionSummary",              "Bu tablo, format\u0131n\u0131za ait veri ko\u015fulunu se\u00e7menize olanak sa\u011flar." },



        { "fm_ConditionalSelectionsTip",      "Boyut \u00fcyelerini se\u00e7erek, se\u00e7imi daha fazla s\u0131n\u0131rland\u0131r\u0131n." },
        { "fm_SelectionsSectionSummary",      "Bu tablo, format\u0131n\u0131za ait boyut \u00fcyelerini se\u00e7menize olanak sa\u011flar." },

        { "fm_TableSelectionsTitle",          "Se\u00e7imler" },
        { "fm_TableStoplightSelectionsDescription", "Format\u0131n\u0131z\u0131n hangi de\u011ferleri temel ald\u0131\u011f\u0131n\u0131 ve hangi s\u00fctunlar\u0131n formatlanaca\u011f\u0131n\u0131 se\u00e7in." },
        { "fm_TableConditionalSelectionsDescription", "Formatlanacak bir s\u00fctun veya baz\u0131 de\u011ferleri belirlemek i\u00e7in bir veri noktas\u0131 ko\u015fulu se\u00e7in." },
        { "fm_TableHeaderSelectionsDescription", "Ba\u015fl\u0131k format\u0131n\u0131za dahil edilecek s\u00fctunlar\u0131 se\u00e7in." },
        { "fm_SelectColumnsLinkText",         "Format\u0131 buraya uygula" },
        { "fm_SelectColumnsLinkDesc",         "Baz\u0131 S\u00fctunlar\u0131 belirleyin veya T\u00fcm Tablo''yu se\u00e7in." },
        { "fm_TableConditionSummary",         "Bu tablo, format\u0131n\u0131za ait veri ko\u015fulunu belirlemenize olanak sa\u011flar." },
        { "fm_TableSelectionsSummary",        "Bu tablo, formatlanacak s\u00fctunlar\u0131 se\u00e7menize olanak sa\u011flar." },


        { "fm_EntireTable",                   "T\u00fcm Tablo" },
        { "fm_SelectedColumns",               "Se\u00e7ili S\u00fctunlar" },
        { "fm_AllDataPoints",                 "T\u00fcm Veri Noktalar\u0131" },
        { "fm_SelectedDataPoints",            "Se\u00e7ili Veri Noktalar\u0131" },
        { "fm_Dimension",                     "Boyut" },
        { "fm_Members",                       "Format\u0131 \u00dcyelere Uygula" }, // header
        { "fm_EditSelection",                 "D\u00fczenle" }, // header

        { "fm_ExceptionTitle",                "\u0130stisna" },
        { "fm_ExceptionDescription",          "Her boyutun \u00fcyelerini d\u00fczenleyerek, formatlanacak h\u00fccreleri belirleyin." },

        { "fm_MembersSectionTitle",           "Se\u00e7imler" },
        { "fm_MembersSectionDescription",     "Bir boyut belirleyin ve sonra ba\u015fl\u0131k h\u00fccrelerinin \u00fcyelerini se\u00e7in." },
        { "fm_AvailableItems",                "Kullan\u0131labilenler" },
        { "fm_SelectedItems",                 "Se\u00e7ilenler" },
        { "fm_SelectMembersLinkText",         "Format\u0131 buraya uygula" },
        { "fm_SelectMembersLinkDesc",         "Baz\u0131 {0} \u00f6\u011felerini belirleyin veya Herhangi Biri se\u00e7ene\u011fini se\u00e7in." }, // {0}=Dimension name
        { "fm_SelectMembersTitle",            "{0} se\u00e7in" }, // {0}=System dimension name
        { "fm_SelectMembersDescription",      "Ko\u015fullu format\u0131n\u0131za dahil edilecek \u00f6\u011feleri se\u00e7in." },
        { "fm_GenericMembers",                "\u00dcyeler" },
        { "fm_ApplyFormatTo",                 "Format uygulanacak yer:" },
        { "fm_AnyMember",                     "Herhangi bir {0}" }, // {0} = measure name
        { "fm_SelectedMembers",               "Se\u00e7ili {0}" }, // {0} = measure name
        { "fm_Measure",                       "\u00d6\u011fe" },
        { "fm_Operator",                      "\u0130\u015fle\u00e7" },
        { "fm_Value",                         "De\u011fer" },

        { "fm_Any",                           "Herhangi biri" },
        { "fm_EqualToAny",                    "Herhangi Bir De\u011fere E\u015fittir" },
        { "fm_Greater Than",                  "B\u00fcy\u00fckt\u00fcr (>)" },
        { "fm_Less Than",                     "K\u00fc\u00e7\u00fckt\u00fcr (<)" },
        { "fm_Greater Than or Equal To",      "B\u00fcy\u00fckt\u00fcr veya E\u015fittir (>=)" },
        { "fm_Less Than or Equal To",         "K\u00fc\u00e7\u00fckt\u00fcr veya E\u015fittir (<=)" },
        { "fm_Equal To",                      "E\u015fittir (=)" },
        { "fm_TableEqualToAny",               " " },



        { "fm_ValueLinkText",                 "De\u011fer" },
        { "fm_ValueLinkDesc",                 "Ko\u015ful i\u00e7in bir de\u011fer girin." },
        { "fm_HeaderStyleTitle",              "Format" },
        { "fm_HeaderStyleDescription",        "Belirlenen h\u00fccrelere uygulanacak formatlama se\u00e7eneklerini belirleyin." },
        { "fm_ErrorMessage",                  "Format\u0131n\u0131z olu\u015fturulurken hata olu\u015ftu. \u0130\u015faretlenen her alana belirtildi\u011fi \u015fekilde do\u011fru bilgileri girin." },

        { "colorTip",                         "Renk bilgilerini [#FFFFFF] olarak girin" },

        // Button in Exception Formats Dialog
        { "fm_More",                          "Devam..." },
        { "fm_ExceptionFormats",              "Ko\u015fullu Formatlar" },

        // Cell Format tool
        { "fm_singleBold",                    "mil" },
        { "fm_singleItalic",                  "t" },
        { "fm_Underline",                     " &U " },
        { "fm_Bold",                          "Kal\u0131n" },
        { "fm_Italic",                        "italik" },
        { "boldDesc",                         "Kal\u0131n" },
        { "italicDesc",                       "\u0130talik" },
        { "underlineDesc",                    "Alt\u0131 \u00c7izili" },
        { "clearStyleDesc",                   "Yaz\u0131 tipi stilini temizler" },

        // ViewStyle
        { "vs_Font",                          "Yaz\u0131 Tipi" },
        { "vs_Border",                        "Kenarl\u0131k" },
        { "vs_Style",                         "Stil" },
        { "inherit",                          " " },
        { "vs_FontApply",                     "Uygula" },
        { "vs_FontRemove",                    "Kald\u0131r" },
        { "vs_FontDesc",                      "Yaz\u0131 tipi \u00f6zelliklerini belirle." },
        { "vs_fontTip",                       "Renk se\u00e7mek i\u00e7in palete t\u0131klay\u0131n veya [#FFFFFF] olarak renk bilgisi girin." },
        { "vs_Color",                         "Yaz\u0131 Tipi" },
        { "vs_ToolColor",                     "Yaz\u0131 Tipi" },
        { "vs_FontLinkText",                  "Yaz\u0131 Tipi Rengi" },
        { "vs_BackgroundLinkText",            "Artalan Rengi" },
        { "vs_BackgroundColor",               "Artalan" },
        { "vs_ToolBackgroundColor",           "Artalan" },
        { "vs_Bold",                          "Kal\u0131n" },
        { "vs_Italic",                        "\u0130talik" },
        { "vs_Underline",                     "Alt\u0131 \u00c7izili" },
        { "vs_None",                          "Hi\u00e7biri" },
        { "vs_none",                          "yok" },
        { "vs_BorderSectionSummary",          "Bu tablo, \u00e7apraz tablonuzdaki h\u00fccrelerin kenarl\u0131k stili ile kenarl\u0131k rengini se\u00e7menize olanak sa\u011flar." },
        { "vs_BorderDesc",                    "Kenarl\u0131k \u00f6zelliklerini belirler." },
        { "vs_borderTip",                     "Renk se\u00e7mek i\u00e7in renk se\u00e7iciye t\u0131klay\u0131n veya [#FFFFFF] olarak renk bilgisi girin." },
        { "vs_Width",                         "Geni\u015flik" },
        { "vs_LineColor",                     "\u00c7izgi Rengi" },
        { "vs_Outline",                       "D\u0131\u015f \u00c7izgi" },
        { "vs_Bottom",                        "Alt" },
        { "vs_Top",                           "\u00dcst" },
        { "vs_Left",                          "Sola" },
        { "vs_Right",                         "Sa\u011fa" },
        { "NotSpecified",                     " " },
        { "vs_NoLine",                        "\u00c7izgi Yok" },
        { "vs_1Solid",                        "Tek (1 Piksel)" },
        { "vs_2Solid",                        "Tek (2 Piksel)" },
        { "vs_3Solid",                        "Tek (3 Piksel)" },
        { "vs_4Solid",                        "Tek (4 Piksel)" },
        { "vs_Dashed",                        "Kesik \u00c7izgili" },
        { "vs_Dotted",                        "Noktal\u0131" },
        { "vs_Double",                        "\u00c7ift" },

        // View Format Dialog
        { "viewFormat",                       "Format\u0131 G\u00f6ster" },
        { "vf_Number",                        "Say\u0131" },
        { "vf_99.99",                         "99.99" },
        { "vf_$99.99",                        "$99.99" },
        { "vf_99%",                           "99%" },
        { "vf_Date",                          "Tarih" },
        { "vf_NumberDesc",                    "Say\u0131 format\u0131n\u0131 belirleyin." },
        { "vf_Red",                           "K\u0131rm\u0131z\u0131" },
        { "vf_CurrencySymbol",                "Para Birimi Sembol\u00fc" },
        { "vf_Scale",                         "\u00d6l\u00e7ek" },
        { "vf_EditCustomFormat",              "\u00d6zel Format\u0131 D\u00fczenle" },

        { "NumberCategories",                 "Kategoriler" },
        { "None",                             "Hi\u00e7biri" },
        { "Default",                          "\u00d6nde\u011fer" },
        { "Number",                           "Say\u0131" },
        { "Currency",                         "Para Birimi" },
        { "Percent",                          "Y\u00fczde" },
        { "Scientific",                       "Bilimsel" },
        { "Custom",                           "\u00d6zel" },
        { "Decimal Places:",                  "Ondal\u0131k Basamaklar" },
        { "Separator",                        "1000 Ay\u0131r\u0131c\u0131s\u0131 Kullan" },
        { "use1",                             "Kullan" },
        { "use2",                             "Kullan" },
        { "Negative",                         "Negatif Say\u0131lar" },

        { "NumberNotSpecifiedDesc",           "Belirlenen \u00e7apraz tablo h\u00fccreleri i\u00e7in say\u0131 format\u0131n\u0131 de\u011fi\u015ftirmeden b\u0131rak\u0131r." },
        { "NumberNotSpecifiedDesc_noCrosstab", "Say\u0131 format\u0131n\u0131 de\u011fi\u015ftirmeden b\u0131rak\u0131r." },
        { "NumberNoneDescription",            "Say\u0131lar\u0131 yerel ayara g\u00f6re formatlar." },

        { "DateNotSpecifiedDesc",             "Belirlenen \u00e7apraz tablo h\u00fccreleri i\u00e7in tarih format\u0131n\u0131 de\u011fi\u015ftirmeden b\u0131rak\u0131r." },
        { "DateNoneDescription",              "Tarihleri yerel ayara g\u00f6re formatlar." },
        { "Number Nono description",          "'Hi\u00e7biri' say\u0131lar\u0131 yerel ayara g\u00f6re formatlar." },
        { "Number Default description",       "'\u00d6nde\u011fer' say\u0131lar\u0131 y\u00f6neticinizin ayarlad\u0131\u011f\u0131 bi\u00e7imde ve a\u015fa\u011f\u0131daki format\u0131 kullanarak formatlar:" },
        { "NumberFormatError",                "Say\u0131 format\u0131 dizesi ge\u00e7ersiz. L\u00fctfen ge\u00e7erli bir say\u0131 format\u0131 girin." },
        { "NumberFormatErrorLinkText",        "Say\u0131 Format\u0131" },
        { "Scale",                            "\u00d6l\u00e7ekle:" },
        { "Quadrillions",                     "Katrilyon" },
        { "Show 'Q' for quadrillions",        "Katrilyon i\u00e7in {0} g\u00f6ster" }, // {0}=Q
        { "Trillions",                        "Trilyon" },
        { "Show 'T' for trillions",           "Trilyon i\u00e7in {0} g\u00f6ster" }, // {0}=T
        { "Billions",                         "Milyar" },
        { "Show 'B' for billions",            "Milyar i\u00e7in {0} g\u00f6ster" }, // {0}=B
        { "Millions",                         "Milyon" },
        { "Show 'M' for millions",            "Milyon i\u00e7in {0} g\u00f6ster" }, // {0}=M
        { "Thousands",                        "Bin" },
        { "Show 'K' for thousands",           "Bin i\u00e7in {0} g\u00f6ster" }, // {0}=K
        { "Use currency symbol",              "Para birimi sembol\u00fc kullan" },
        { "NumberType",                       "T\u00fcr" },

        // NumberFormatDialog
        { "Delete",                           "Sil" },
        { "Edit Type",                        "T\u00fcr\u00fc D\u00fczenle" },
        { "Insert",                           "Ekle" },
        { "Add",                              "Ekle" },
        { "ns_comma",                         ", (virg\u00fcl)" },
        { ".",                                ". (nokta)" },
        { "$",                                "$ (Dolar i\u015fareti)" },
        { "0",                                "0 (ba\u015ftaki/sondaki s\u0131f\u0131rlar\u0131 dahil et)" },
        { "9",                                "9 (ba\u015ftaki/sondaki s\u0131f\u0131rlar\u0131 atla)" },
        { "D",                                "D (Ondal\u0131k Karakter)" },
        { "S",                                "S (ba\u015ftaki eksi)" },
        { "G",                                "G (Grup ay\u0131r\u0131c\u0131s\u0131)" },
        { "C",                                "C (ISO Para Birimi)" },
        { "L",                                "L (Yerel Para Birimi)" },
        { "U",                                "U (\u00c7ift Para Birimi)" },

        { "K",                                "b" },
        { "M",                                "m" },
        { "B",                                "mil" },
        { "T",                                "trl" },
        { "Q",                                "kat" },

        { "vf_DateDesc",                      "Tarih format\u0131 belirleyin." },
        { "vf_DateOptions",                   "Tarih Se\u00e7enekleri" },
        { "vf_TimeOptions",                   "Saat Se\u00e7enekleri" },
        { "vf_DateTimeOptions",               "Tarih - Saat Se\u00e7enekleri" },

        // Date Dialog
        { "Categories",                       "Kategoriler" },
        { "Date",                             "Tarih" },
        { "Time",                             "Saat" },
        { "DateTime",                         "Tarih ve Saat" },
        { "None Description",                 "'Hi\u00e7biri' tarihleri yerel ayara g\u00f6re formatlar." },
        { "Default Description",              "'\u00d6nde\u011fer' tarihleri y\u00f6neticiniz taraf\u0131ndan ayarlanan bi\u00e7imde formatlar." },
        { "Type",                             "T\u00fcr" },
        { "DateFormatError",                  "Tarih format\u0131 dizesi eksik. L\u00fctfen ge\u00e7erli bir tarih format\u0131 girin." },
        { "DateFormatErrorLinkText",          "Tarih Format\u0131" },
        { "DateFormatting",                   "Tarih Formatlama" },
        { "a.d.",                             "a.d.      M.\u00d6./M.S. g\u00f6stergesi" },
        { "a.m.",                             "a.m.       \u00d6.\u00d6./\u00d6.S. G\u00f6stergesi" },
        { "ad",                               "ad        M\u00d6/MS g\u00f6stergesi" },
        { "am",                               "am         \u00d6\u00d6/\u00d6S G\u00f6stergesi" },
        { "b.c.",                             "b.c.      M.\u00d6./M.S. g\u00f6stergesi" },
        { "bc",                               "bc         M\u00d6/MS g\u00f6stergesi" },
        { "cc",                               "cc         y\u00fczy\u0131l" },
        { "d",                                "d          haftan\u0131n g\u00fcn\u00fc" },
        { "day",                              "day        g\u00fcn\u00fcn ad\u0131, yaz\u0131yla" },
        { "dd",                               "dd         ay\u0131n g\u00fcn\u00fc" },
        { "ddd",                              "ddd        y\u0131l\u0131n g\u00fcn\u00fc" },
        { "dy",                               "dy         haftan\u0131n g\u00fcn\u00fc, k\u0131salt\u0131lm\u0131\u015f" },
        { "E",                                "E          k\u0131salt\u0131lm\u0131\u015f d\u00f6nem ad\u0131" },
        { "EE",                               "EE         tam d\u00f6nem ad\u0131" },
        { "FM",                               "FM         Tarih Sabit Metinlerinde Bo\u015flukla Doldurmay\u0131 Atla" },
        { "hh",                               "hh         12 saat format\u0131nda saat g\u00f6sterimi" },
        { "hh12",                             "hh12       12 saat format\u0131nda saat g\u00f6sterimi" },
        { "hh24",                             "hh24       24 saat format\u0131nda saat g\u00f6sterimi" },
        { "I",                                "I          ISO y\u0131l\u0131n\u0131n son basama\u011f\u0131" },
        { "iw",                               "iw         ISO y\u0131l\u0131 haftas\u0131" },
        { "iy",                               "iy         ISO y\u0131l\u0131n\u0131n son iki basama\u011f\u0131" },
        { "IYY",                              "IYY        ISO y\u0131l\u0131n\u0131n son \u00fc\u00e7 basama\u011f\u0131" },
        { "iyyy",                             "iyyy       ISO haftas\u0131yla ilgili y\u0131l" },
        { "j",                                "j          J\u00fclyen g\u00fcn\u00fc" },
        { "mi",                               "mi         dakika" },
        { "mm",                               "mm         iki basamakl\u0131 ay g\u00f6sterimi" },
        { "mon",                              "mon        ay k\u0131saltmas\u0131" },
        { "month",                            "month      ay ad\u0131, okunu\u015fu" },
        { "p.m.",                             "p.m.       \u00d6.\u00d6./\u00d6.S. g\u00f6stergesi" },
        { "pm",                               "pm       \u00d6\u00d6/\u00d6S g\u00f6stergesi\r\n" },
        { "q",                                "q          \u00e7eyrek" },
        { "RM",                               "RM         Roma rakam\u0131yla ay (I-XII)" },
        { "RR",                               "RR         \u0130ki basamakl\u0131 yuvarlanm\u0131\u015f y\u0131l" },
        { "RRRR",                             "RRRR       Yuvarlanm\u0131\u015f y\u0131l" },
        { "scc",                              "scc        i\u015faretli y\u00fczy\u0131l (M\u00d6 tarihlerin ba\u015f\u0131nda '-' bulunur)\r\n" },
        { "ss",                               "ss         iki basamakl\u0131 ikinci g\u00f6sterim\r\n" },
        { "sssss",                            "sssss      gece yar\u0131s\u0131ndan sonraki saniye say\u0131s\u0131" },
        { "sy, yyy",                          "sy,yyy     i\u015faretli y\u0131l (M\u00d6 tarihlerin ba\u015f\u0131nda '-' bulunur)" },
        { "syear",                            "syear      i\u015faretli y\u0131l\u0131n okunu\u015fu (M\u00d6 tarihlerin ba\u015f\u0131nda '-' bulunur)" },
        { "syYYY",                            "syYYY      i\u015faretli y\u0131l (M\u00d6 tarihlerin ba\u015f\u0131nda '-' bulunur)" },
        { "W",                                "W          ay\u0131n haftas\u0131" },
        { "WW",                               "WW         y\u0131l\u0131n haftas\u0131\r\n" },
        { "Y",                                "Y          y\u0131l\u0131n son basama\u011f\u0131" },
        { "Y, YYY",                           "Y,YYY      virg\u00fcl ile y\u0131l" },
        { "YEAR",                             "YEAR       y\u0131l\u0131n say\u0131sal okunu\u015fu" },
        { "YY",                               "YY         y\u0131l\u0131n son iki basama\u011f\u0131" },
        { "YYY",                              "YYY        y\u0131l\u0131n son \u00fc\u00e7 basama\u011f\u0131" },
        { "YYYY",                             "YYYY       y\u0131l" },


        // Parameter Dialog
        { "pa_instruction1",                   "A\u015fa\u011f\u0131da listelenen parametrelerin etki alan\u0131" },
        { "pa_shared",                         "Payla\u015f\u0131lan: " },
        { "pa_and",                            " ve " },
        { "pa_instruction2",                   "A\u015fa\u011f\u0131da listelenen parametreler {0} \u00f6\u011fesini etkiler" },
        { "pa_hint",                           "(\u0130pucu: Birden \u00e7ok \u00f6\u011feyi se\u00e7mek i\u00e7in, Ctrl tu\u015funu bas\u0131l\u0131 tutun)" },
        { "pa_confirm1",                       "De\u011ferler d\u00f6n\u00fc\u015ft\u00fcr\u00fclemiyor. Devam ederseniz, d\u00f6n\u00fc\u015ft\u00fcr\u00fclen de\u011ferler g\u00f6r\u00fcnt\u00fclenmeyecek. Devam etmek istiyor musunuz?" },

        // Progress Indicator
        { "pro_processing",                   "\u0130\u015fleniyor: " },
        { "pro_queryExecution",               "Sorgu Y\u00fcr\u00fctme" },
        { "pro_estimateText",                 "Toplam Tahmini S\u00fcre (saniye) " },
        { "pro_elaspeText",                   "Ge\u00e7en S\u00fcre (saniye) " },

        { "list_dim_noneItem_text",           "(Bir boyut \u00fcyesi se\u00e7in)" },
        { "list_page_noneItem_text",          "(Sayfa se\u00e7in)" },
        { "list_object_noneItem_text",        "(Sunu se\u00e7in)" },
        { "list_folder_noneItem_text",        "(klas\u00f6r se\u00e7in)" },
        { "list_measure_noneItem_text",       "(\u00d6l\u00e7\u00fc se\u00e7in)" },
        { "list_savedSelection_noneItem_text", "(Kaydedilen bir se\u00e7imi se\u00e7in)" },


        // List Objects
        { "pa_lo_header_inst",                "Bu sayfa, parametre de\u011ferlerini se\u00e7menize olanak sa\u011flar" },
        { "pa_lo_search_inst",                "De\u011feri bulmak i\u00e7in, a\u015fa\u011f\u0131 a\u00e7\u0131lan listeden bir s\u00fczge\u00e7 se\u00e7erek, metin alan\u0131na bir s\u00f6zc\u00fck girin ve Git d\u00fc\u011fmesine t\u0131klay\u0131n. De\u011ferler listesi g\u00f6rmek i\u00e7in, arama kutusunu temizleyerek Git d\u00fc\u011fmesine t\u0131klay\u0131n." },

        { "pa_lo_go_Desc",                    "Git - Parametre bul" },
        { "pa_lo_tableDesc",                  "Bu tablo, arama \u00f6l\u00e7\u00fctlerinizi kar\u015f\u0131layan parametre de\u011ferlerini listeler" },
        { "pa_lo_SelectDesc",                 "Parametre de\u011ferlerini se\u00e7in" },
        { "pa_lo_CancelDesc",                 "Parametre de\u011ferlerinin bulunmas\u0131n\u0131 iptal eder" },

        { "pa_lo_Contains",                   "\u0130\u00e7erir" },
        { "pa_lo_Starts_with",                "ile ba\u015flar" },
        { "pa_lo_ends_with",                  "ile biter" },
        { "pa_lo_is_exactly",                 "Tam Olarak" },
        { "pa_select_para",                   "A\u015fa\u011f\u0131daki parametrelerin de\u011ferlerini se\u00e7in." },
        { "pa_para",                          "Parametreler" },
        { "pa_requrie_tip",                   "Alan\u0131n gerekli oldu\u011funu g\u00f6sterir" },
        { "pa_sel_para",                      "Parametre Se\u00e7" },

        { "para_searchBy",                    "Arama \u00f6l\u00e7\u00fct\u00fc" },
        { "para_searchIn",                    "Arama yeri" },
        { "para_searchFor",                   "Aranacak" },
        { "para_index",                       "dizin" },
        { "para_value",                       "de\u011fer" },
        { "para_case",                        "B\u00fcy\u00fck/K\u00fc\u00e7\u00fck Harf Duyarl\u0131" },
        { "pa_lo_sel_warn",                   "Bu parametre de\u011ferlerinin yeniden se\u00e7ilmesi di\u011fer parametre de\u011ferlerini ge\u00e7ersiz hale getirebilir." },
        { "para__pa_values",                  "Parametre de\u011ferleri" },

        // Error Messages
        { "19000",                             "G\u00f6r\u00fcn\u00fcm, istenen sayfalama i\u015flemini ger\u00e7ekle\u015ftiremiyor." },
        { "19001",                             "G\u00f6r\u00fcn\u00fcm, istenen detay i\u015flemini ger\u00e7ekle\u015ftiremiyor." },
        { "19002",                             "G\u00f6r\u00fcn\u00fcm, BI Beans Katalo\u011funu kaydedemiyor." },
        { "19003",                             "G\u00f6r\u00fcn\u00fcm verileri d\u0131\u015fa aktaram\u0131yor; d\u0131\u015fa aktarma olay\u0131nda parametreler ge\u00e7ersiz." },
        { "19004",                             "G\u00f6r\u00fcn\u00fcm, verileri d\u0131\u015fa aktaram\u0131yor." },
        { "19005",                             "K\u0131lavuz G\u00f6r\u00fcn\u00fcm\u00fc, HTML'i g\u00f6r\u00fcnt\u00fcleyemiyor." },
        { "19006",                             "G\u00f6r\u00fcn\u00fcm\u00fcn sayfalama kontrol\u00fc HTML g\u00f6r\u00fcnt\u00fcleyemiyor." },
        { "19007",                             "G\u00f6r\u00fcn\u00fcm, BI Beans Katalo\u011funa kaydedemiyor; BIContext bo\u015f." },
        { "19008",                             "\u00c7apraz tablo s\u00fctun veya sat\u0131rlara gidemiyor." },
        { "19009",                             "G\u00f6r\u00fcn\u00fcm katmanlar\u0131 d\u00f6nd\u00fcremiyor." },
        { "19010",                             "G\u00f6r\u00fcn\u00fcm verileri d\u0131\u015fa aktaram\u0131yor; servlet yan\u0131t veri ak\u0131\u015f\u0131 bo\u015ftu." },
        { "19011",                             "Sunu Bean''i g\u00f6r\u00fcn\u00fcm\u00fc y\u00fckleyemiyor; BIContext bo\u015ftu." },
        { "19012",                             "Tabloyu d\u00fczenlemek i\u00e7in PresentationBuilder kullanmaya \u00e7al\u0131\u015f\u0131ld\u0131. PresentationBuilder tablo kullan\u0131m\u0131n\u0131 desteklemez." },
        { "19052",                             "ErrorDialog d\u00f6n\u00fc\u015ft\u00fcr\u00fclemiyor. \u0130stisnai Hata, ErrorDialog \u00fczerinde ayarlanmad\u0131." },
        { "19053",                             "''{0}'' adl\u0131 Thin Bean g\u00f6r\u00fcnt\u00fclenemiyor. Bean, bir form i\u00e7inden g\u00f6r\u00fcnt\u00fclenmelidir." },
        { "19054",                             "ProgressIndicatorBean d\u00f6n\u00fc\u015ft\u00fcr\u00fclemiyor. ProgressIndicatorBean \u00fczerinde ThinBean ayarlanmad\u0131." },
        { "19051",                             "BIB-19051 {1} d\u00f6n\u00fc\u015ft\u00fcr\u00fclemiyor. {0}, {1} \u00fczerinde ayarlanmad\u0131." },
        // Thin Beans
        { "19300",                             "{0} nesnesi se\u00e7ilemedi." },
        { "19301",                             "Dizin yolu se\u00e7ilemedi: {0}." },
        { "19302",                             "Nesne t\u00fcr\u00fc {0} olarak de\u011fi\u015ftirilemedi." },
        { "19303",                             "Klas\u00f6r i\u00e7eri\u011fi yenilenemedi." },
        { "19304",                             "{0} klas\u00f6r\u00fc geni\u015fletilemedi." },
        { "19305",                             "Arama ger\u00e7ekle\u015ftirilemedi." },

        { "19350",                             "GezginA\u011fac\u0131 g\u00f6r\u00fcnt\u00fclenemedi." },
        { "19351",                             "GezginDetaylar\u0131 g\u00f6r\u00fcnt\u00fclenemedi." },
        { "19352",                             "GezginArama g\u00f6r\u00fcnt\u00fclenemedi." },

        { "19400",                             "{0} s\u0131k kullan\u0131lan\u0131 al\u0131namad\u0131." },
        { "19401",                             "{0} s\u0131k kullan\u0131lan\u0131 uygulanamad\u0131." },
        { "19402",                             "S\u0131ralanamad\u0131." },
        { "19403",                             "Kaydedilen {0} se\u00e7imi al\u0131nam\u0131yor." },
        { "19404",                             "Kaydedilen {0} se\u00e7imi uygulanamad\u0131." },
        { "19425",                             "S\u0131kKullan\u0131lanArac\u0131 g\u00f6r\u00fcnt\u00fclenemedi." },
        { "19426",                             "S\u0131ralamaArac\u0131 g\u00f6r\u00fcnt\u00fclenemedi." },
        { "19427",                             "SavedSelectionTool d\u00f6n\u00fc\u015ft\u00fcr\u00fclemedi." },
        { "19428",                             "Ara\u00e7 d\u00f6n\u00fc\u015ft\u00fcr\u00fclemedi: Bu g\u00f6r\u00fcn\u00fcm bir gridView de\u011fil." },
        { "19429",                             "Ara\u00e7 d\u00f6n\u00fc\u015ft\u00fcr\u00fclemedi. G\u00f6r\u00fcn\u00fcm bir grafik de\u011fildi." },

        { "19450",                             "\u00dcyeBul bile\u015feni ba\u015flat\u0131lamad\u0131." },
        { "19451",                             "Boyut \u00fcyeleri aranamad\u0131." },

        { "19452",                             "Yazd\u0131rmas\u0131KolayG\u00f6r\u00fcn\u00fcm bile\u015feni ba\u015flat\u0131lamad\u0131." },

        { "19475",                             "\u00dcyeBul g\u00f6r\u00fcnt\u00fclenemedi." },
        { "19476",                             "Yazd\u0131rmaSe\u00e7enekleri g\u00f6r\u00fcnt\u00fclenemedi." },
        { "19477",                             "Yazd\u0131rmas\u0131KolayG\u00f6r\u00fcn\u00fcm g\u00f6r\u00fcnt\u00fclenemedi." },
        { "19478",                             "PageItemLOV d\u00f6n\u00fc\u015ft\u00fcr\u00fclemedi." },

        { "19250",                             "Grafik diske kaydedilemedi." },

        { "19251",                             "Grafik HTTP oturum deposuna kaydedilemedi." },
        { "19275",                             "Ara\u00e7D\u00f6nd\u00fcr g\u00f6r\u00fcnt\u00fclenemedi." },

        { "19551",                             "{0} \u00f6\u011fesinin durum dizesi ayarlanamad\u0131. Sorun {1} adl\u0131 alt ince bean i\u00e7inde olu\u015ftu." }, // {0}=VO {1}=thin bean
        { "19552",                             "{0} \u00f6\u011fesinin durum dizesi ayarlanamad\u0131. Sorun {1} adl\u0131 alt ince bean i\u00e7inde olu\u015ftu." }, // {0}=VO {1}=thin bean
        { "19553",                             "{0} \u00f6\u011fesinin temel durumu kurulamad\u0131. Sorun {1} adl\u0131 alt ince bean i\u00e7inde olu\u015ftu." }, // {0}=VO {1}=thin bean
        { "19554",                             "{0} \u00f6\u011fesinin denetim noktas\u0131 durum dizesi ayarlanamad\u0131. Sorun {1} adl\u0131 alt ince bean i\u00e7inde olu\u015ftu." }, // {0}=VO {1}=thin bean
        { "19555",                             "{0} \u00f6\u011fesinin denetim noktas\u0131 durum dizesi al\u0131namad\u0131. Sorun {1} adl\u0131 alt ince bean i\u00e7inde olu\u015ftu." }, // {0}=VO {1}=thin bean
        { "19556",                             "{0} \u00f6\u011fesinin denetim noktas\u0131 durum kurulamad\u0131. Sorun {1} adl\u0131 alt ince bean i\u00e7inde olu\u015ftu." }, // {0}=VO {1}=thin bean
        { "19557",                             "Durum dizesi taraf\u0131ndan ba\u015fvurulan BI Beans Katalo\u011funda depolanan nesne \u00fczerinde de\u011fi\u015fiklik yap\u0131ld\u0131\u011f\u0131ndan {0} \u00f6\u011fesinin durumu kurulam\u0131yor." },
        { "19559",                             "Kaydedilen durum nesnesi ({0}) BI Beans Katalo\u011fundan y\u00fcklenemedi\u011finden, durum kurulam\u0131yor." }, // {0}=Path
        { "19560",                             "Durum ba\u011f\u0131ml\u0131l\u0131\u011f\u0131 kaydedilemiyor. Bunun nedeni, kaynak nesnenin sahip oldu\u011fu durum i\u015fleme \u015femas\u0131n\u0131n, bu \u015femay\u0131 temel alan duruma sahip nesneden daha d\u00fc\u015f\u00fck d\u00fczeyde olmas\u0131." },

        { "19558",                             "{0} \u00f6\u011fesinin durumu kurulam\u0131yor. Bunun nedeni, {1} nesnesinin BI Beans Katalo\u011fundan y\u00fcklenemiyor olmas\u0131." }, // {0}=VO {1}=Path

        { "19501",                             "Hesaplama kaydedilemiyor." },
        { "19502",                             "Beklenmeyen bir hata olu\u015ftu." },
        { "19503",                             "\u00d6l\u00e7\u00fc i\u015fleneni g\u00fcncellenemedi." },
        { "19504",                             "Belirtilen i\u015flenen ge\u00e7ersiz veya bulunamad\u0131." },
        { "19505",                             "Sorgu hi\u00e7 say\u0131sal \u00f6l\u00e7\u00fc i\u00e7ermedi\u011finden hesaplama yarat\u0131lam\u0131yor veya d\u00fczenlenemiyor. Sorguyu, say\u0131sal \u00f6l\u00e7\u00fcler i\u00e7erecek \u015fekilde de\u011fi\u015ftirin. " },
        { "19506",                             "Hesaplama {0} ad\u0131yla uygun \u015fekilde y\u00fcklenemedi." },
        { "19507",                             "Hesaplama uygun \u015fekilde y\u00fcklenemedi." },
        { "19508",                             "Hesaplama {0} kimli\u011fiyle uygun \u015fekilde y\u00fcklenemedi." },
        { "19509",                             "Ge\u00e7ersiz \u00f6l\u00e7\u00fcler belirtildi: {0}." },
        { "19510",                             "Ge\u00e7ersiz \u00fcye belirtildi: {0}." },

        { "19580",                            "BIB-19580 {0} d\u00f6n\u00fc\u015ft\u00fcr\u00fclemiyor. \"biList\" \u00f6zelli\u011fi {0} \u00fczerinde ayarlanmam\u0131\u015f." }, // {0}=Taglib
        { "19581",                            "BIB-19581 itemId veya itemIndex \u00f6zelliklerinden birinde ge\u00e7erli bir de\u011fer bulunmas\u0131 gerekti\u011finden, ListItem etiketi d\u00f6n\u00fc\u015ft\u00fcr\u00fclemiyor." },
        { "19582",                            "BIB-19582 biList \u00f6zelli\u011fi ge\u00e7erli bir listeye ba\u015fvurmad\u0131\u011f\u0131ndan, ListCombo etiketi d\u00f6n\u00fc\u015ft\u00fcr\u00fclemiyor." },
        { "19583",                            "BIB-19583 Uygun olmayan bir d\u00f6n\u00fc\u015ft\u00fcr\u00fcc\u00fc kullan\u0131ld\u0131\u011f\u0131ndan, tek se\u00e7imli bir liste i\u00e7in birden \u00e7ok liste \u00f6\u011fesi se\u00e7ildi." },
        { "19585",   "BIB-19585, {0} yarat\u0131lamad\u0131, a\u015fa\u011f\u0131daki \u00f6zelliklerden biri belirtilmelidir: {1}." },

        // Navbar, list nav strings
        { "objectListLabel",                   "Nesneler" },
        { "folderListLabel",                   "Klas\u00f6rler" },
        { "selectionListLabel",                "Se\u00e7imler" },
        { "measureListLabel",                  "\u00d6l\u00e7\u00fcler" },
        { "pageListLabel",                     "Sayfalar" },
        { "actionListLabel",                   "Eylemler" },
        { "LIST_NONE",                         "Hi\u00e7biri" },
        { "LISTNAV_FIRST",                     "\u0130lk" },
        { "LISTNAV_LAST",                      "Son" },
        { "LISTNAV_PREV",                      "\u00d6nceki" },
        { "LISTNAV_NEXT",                      "Sonraki" },

    };

    /**
     * getContents is the one abstract method ListResourceBundle requires. The base class calls it
     * when it first needs its lookup table and copies each pair into a map, so getString never
     * walks this array itself. Values with numbered braces are MessageFormat patterns: two
     * apostrophes print one apostrophe, and a lone apostrophe opens a quoted span. So paperSize2
     * formatted with 210 and 297 gives A4 (210mm x 297mm), and folderTitle formatted with Sales
     * gives 'Sales'. Rows such as toolLayout or orderMeasVal put words inside braces, and
     * MessageFormat rejects those with IllegalArgumentException.
     */
    @Override
    protected Object[][] getContents() {
        // Returns the static array itself rather than a copy, so every instance reads the same
        // table, and code in this package that edits the field changes what the base class loads.
        // Values are delivered exactly as written, including trailing spaces, embedded
        // carriage-return line feeds and empty strings such as calcNT_NameDesc_NameField. A key
        // found neither here nor in a parent bundle makes getString throw MissingResourceException
        // instead.
        return resources;
    }

}
