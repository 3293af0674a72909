/*
 * Supplies the Turkish user-interface text for the query builder as a ListResourceBundle whose
 * contents are one static table of key/value pairs. The table holds dialog titles, labels, button
 * captions, operator words and symbols, and error and confirmation messages. getContents hands
 * that table to ListResourceBundle, which answers lookups by key. The EXC_UNEXPECTED_ERROR
 * constant gives callers the key of the table's generic error message. There is no other state,
 * and no method must be called before another.
 */
package oracle.dss.queryBuilder.resource;

import java.util.ListResourceBundle;

/**
 * Named by the ResourceBundle convention of base name plus a language suffix, so
 * ResourceBundle.getBundle picks this class when the base name QueryBuilderBundle is requested for
 * a Turkish locale. A lookup first checks this table. A key that is absent here is then looked up
 * in any parent bundle the loader has linked. If no bundle in that chain has the key, getString
 * and getObject throw MissingResourceException.
 */
public class QueryBuilderBundle_tr extends ListResourceBundle
{

  /**
   * Each inner array is one pair: the key String first and the displayed value second. Values with
   * {0}, {1} or {2} placeholders are written in MessageFormat pattern syntax, where a doubled
   * apostrophe stands for one literal apostrophe; for example ''{0}'' prints the argument between
   * single quotes. Entries without a placeholder, such as sortDirAZ, use single apostrophes. The
   * order* and long*Order* strings name other keys in braces: orderTopBot refers to {TOP}, {10}
   * and {SALES}, and TOP, 10 and SALES are keys below whose values are field captions. Renaming
   * such a key therefore means editing every string that names it.
   */
  static final Object[][] resources = {
      {
          "BIB-12000",               "Beklenmeyen bir hata oluştu."
      },
      {
          "titleQBDlg",               "Sorgu Sihirbazı"
      },
      {
          "titleWelcome",               "Sorgu Sihirbazına Hoşgeldiniz"
      },
      {
          "titleItems",               "Öğeler"
      },
      {
          "titleLayout",               "Düzen"
      },
      {
          "titleDimensions",               "Boyutlar"
      },
      {
          "titleHiddenDimensions",               "Gizli Boyutlar"
      },
      {
          "strMore",               "Devam..."
      },
      {
          "strNew",               "Yeni..."
      },
      {
          "lblSelectItems",               "Sorgunuza eklemek istediğiniz öğeyi Kullanılabilenler listesinden seçip Seçilenler listesine taşıyın."
      },
      {
          "lblDimensions",               "Sorgu Boyutları:"
      },
      {
          "lblMismatch",               "Seçili Öğelerle olan Uyumsuzluğu Gösterir."
      },
      {
          "chkAddDimensions",               "&Boyutları Otomatik Olarak Ekle/Kaldır"
      },
      {
          "availableItems",               "Kullanılabilir Öğeler"
      },
      {
          "selectedItems",               "Seçili Öğeler"
      },
      {
          "measureFormat",               "Ölçü {0}"
      },
      {
          "customMeasureFormat",               "Hesaplanan Ölçü {0}"
      },
      {
          "dimensionFormat",               "Boyut {0}"
      },
      {
          "savedSelectionFormat",               "Kaydedilen Seçim {0}"
      },
      {
          "hierarchyFormat",               "Hiyerarşi {0}"
      },
      {
          "folderFormat",               "Klasör {0}"
      },
      {
          "incompatibleCalculation",               "''{0}'' hesaplamasını ekleyemezsiniz; ''{1}'' hiyerarşisine bu hesaplama tarafından ''{2}'' boyutu için başvuruluyor. Bu boyut geçerli sorgu için uyumsuz."
      },
      {
          "invalidCalculation",               "Hesaplamayla ilgili dahili bir sorun olduğundan ''{0}'' hesaplamasını ekleyemezsiniz."
      },
      {
          "invalidUnknownCalculation",               "Hesaplamayla ilgili dahili bir sorun olduğundan seçili öğeleri ekleyemezsiniz."
      },
      {
          "incompatibleHierarchy2",               "''{0}'' hiyerarşisini ''{1}'' boyutu için ekleyemezsiniz. Bu hiyerarşi geçerli sorguyla uyumsuz."
      },
      {
          "lblDim",               "Boyut:"
      },
      {
          "lblChoose",               "&Seç"
      },
      {
          "lblChoose1",               "Seç"
      },
      {
          "lblFrom",               "Y&er:"
      },
      {
          "lblChooseDim",               "Görünümünüzdeki her bir Boyut'un üyelerini &seçin."
      },
      {
          "lblSpecify",               "Kullanılabilenler listesinden Üyeler, Koşullar ve Kaydedilen Seçimler''i seçip, bunları Seçilenler listesine taşıyarak, sorgunuza dahil edilecek {0} öğelerini belirleyin."
      },
      {
          "incompatibleHierarchy3",               "''{0}'' hiyerarşisini değiştiremezsiniz. Bu hiyerarşi geçerli sorguyla uyumsuz."
      },
      {
          "tabbedChooseDimensions",               "Seçilecek boyut"
      },
      {
          "tabbedChooseHierarchy",               "Kaynak hiyerarşi"
      },
      {
          "wizardChooseHierarchy",               "Hiyerarşiden {0} seç"
      },
      {
          "strAdd",               "Ekle"
      },
      {
          "strKeep",               "Tutulacak"
      },
      {
          "strRemove",               "Kaldırılacak"
      },
      {
          "strVerboseAdd",               "Sonra Eklenecek"
      },
      {
          "strVerboseKeep",               "Sonra Tutulacak"
      },
      {
          "strVerboseRemove",               "Sonra Kaldırılacak"
      },
      {
          "strStartWith",               "İle Başlar "
      },
      {
          "strColon",               ":  "
      },
      {
          "titleSavedSelections",               "Kaydedilen Seçimler"
      },
      {
          "strPickSavedSelection",               "Kullanmak istediğiniz kaydedilmiş seçimi belirleyin."
      },
      {
          "incompatibleHierarchy",               "Kaydedilmiş ''{0}'' seçimini ekleyemezsiniz. Bu seçim ''{1}'' hiyerarşisini kullanmıyor."
      },
      {
          "invalidSelection",               "Kaydedilen seçimle ilgili dahili bir sorun olduğundan ''{0}'' kaydedilen seçimini ekleyemezsiniz."
      },
      {
          "invalidUnknownSelection",               "Kaydedilen seçimle ilgili dahili bir sorun olduğundan seçili öğeleri ekleyemezsiniz."
      },
      {
          "invalidLayout",               "Kaydedilen ''{0}'' seçimi şu anki düzeniyle sorguya eklenemez. Kaydedilen ''{0}'' seçimini bu sorguda kullanmadan önce, aşağıdaki boyutlardan birini veya daha fazlasını düzendeki farklı konumlara taşıyın:"
      },
      {
          "titleMembers",               "Üyeler"
      },
      {
          "strShow",               "Göster:"
      },
      {
          "availableMembers",               "Mevcut Üyeler"
      },
      {
          "titleConditions",               "Koşullar"
      },
      {
          "strCondIntro",               "Koşul kullanma biçimi: "
      },
      {
          "titleSteps",               "Adımlar"
      },
      {
          "incompatibleStep",               "Sorgunuzdaki seçimlerden biriyle uyumsuz olduğundan, bu adımı ekleyemezsiniz."
      },
      {
          "strStep",               "Adım"
      },
      {
          "titlePreview",               "Önizleme"
      },
      {
          "previewNotAvailable",               "Önizleme yok."
      },
      {
          "selectedMembers",               "Seçili Üyeler"
      },
      {
          "expand",               "Ağaçtaki tüm öğeleri genişletin"
      },
      {
          "collapse",               "Ağaçtaki tüm öğeleri daraltın "
      },
      {
          "find",               "Ağaçtaki öğe için arama yapın "
      },
      {
          "custommeasure",               "Özel ölçüt yaratın"
      },
      {
          "strAllLevels",               "Tüm Düzeyler"
      },
      {
          "strNoHierarchy",               "Liste"
      },
      {
          "strLevelsAndHierarchy",               "{1} içinde {0}"
      },
      {
          "strHierarchyLevelPanelCaption",               "Koşulun hangi hiyerarşi ve {0} düzeyleri için geçerli olmasını istiyorsunuz?"
      },
      {
          "strHierarchy",               "hiyerarşi"
      },
      {
          "titleLevels",               "&Düzeyler: "
      },
      {
          "titleHierarchy",               "H&iyerarşi: "
      },
      {
          "strAvailable",               "Kullanılabilenler"
      },
      {
          "strSelected",               "Seçili"
      },
      {
          "strAll",               "Tümü"
      },
      {
          "strNone",               "Liste"
      },
      {
          "btnAdd",               "Seçili öğeleri ekle"
      },
      {
          "btnRemove",               "Seçili öğeleri kaldır"
      },
      {
          "strSortDialogTitle",               "Üyeleri Sırala"
      },
      {
          "sortCriteriaTitle",               "&Sıralama Ölçütleri:"
      },
      {
          "strManualSortTitle",               "&Daha Sonra Taşı:"
      },
      {
          "sortHierarchyTxt",               "&Hiyerarşi içinde sırala"
      },
      {
          "strSortStepAdd",               "&Ekle..."
      },
      {
          "strSortStepRemove",               "&Kaldır"
      },
      {
          "strSortStepEdit",               "&Düzenle"
      },
      {
          "strSortStepAddManual",               "E&kle..."
      },
      {
          "strSortStepRemoveManual",               "&Kaldır"
      },
      {
          "strSortStepEditManual",               "&Düzenle"
      },
      {
          "strSortStepRemoveAll",               "&Tümünü Kaldır"
      },
      {
          "strSortStepMoveUp",               "Y&ukarı Taşı"
      },
      {
          "strSortStepMoveDown",               "&Aşağı Taşı"
      },
      {
          "strSortMembersHierarchically",               "Üyeleri &Hiyerarşik Olarak Sırala"
      },
      {
          "strSortMembersBy",               "Üyeleri &Sıralama Ölçütü:"
      },
      {
          "strSortAcrossParents",               "Ölçütleri Üst Öğelere &Uygula"
      },
      {
          "introHiddenDimensions",               "Seçtiğiniz ölçüler sorgunuzda görüntülenmeyen bazı boyutlar tarafından boyutlandırılmış. Sorgunuzdaki ölçüleri hesaplarken bu boyutların her biri için ne kullanmak istiyorsunuz?"
      },
      {
          "hiddenDimensionsColName",               "Boyut"
      },
      {
          "hiddenMemberColName",               "Kullan"
      },
      {
          "strXFromY",               "{0} - {1}"
      },
      {
          "strMembers",               "Üyeler"
      },
      {
          "introMemberDlg",               "{0} öğesinden seçili boyut üyelerini döndürür."
      },
      {
          "EditMemberStep",               "Üye Adımını Düzenle"
      },
      {
          "EmptyMemberStep",               "Üye yok"
      },
      {
          "titleStepEditDlg",               "Adımı Düzenle"
      },
      {
          "titleCondEditDlg",               "Koşulu Düzenle"
      },
      {
          "titleCondition",               "Gerçeklenme Koşulu"
      },
      {
          "titleValues",               "Üyeler"
      },
      {
          "titleExceptionGroupNode",               "İstisna"
      },
      {
          "titleTopBotGroupNode",               "Üst/Alt"
      },
      {
          "titleRangeGroupNode",               "Zaman/Sıra Değeri"
      },
      {
          "titleHierarchyGroupNode",               "Hiyerarşi"
      },
      {
          "titleMatchGroupNode",               "Eşleşme"
      },
      {
          "enableStep",               "Etkinleştirme Adımı"
      },
      {
          "ACTION",               "&Eylem: "
      },
      {
          "LEVEL",               "&Düzey/Hiyerarşi: "
      },
      {
          "titleQDR",               "&Geçerlik aralığı: "
      },
      {
          "cmpTitleQDR",               "Geçerlik &aralığı: "
      },
      {
          "hierLevelCaption",               "&Düzey"
      },
      {
          "strQualify",               "&Nitele..."
      },
      {
          "strTwoMeasQualify",               "Ni&tele..."
      },
      {
          "strQualify1",               "Nitele..."
      },
      {
          "formatQualify",               "{0} nitele"
      },
      {
          "strSyncQDR",               "Ölçü 1 ile &Aynı Şekilde Nitele"
      },
      {
          "qdrIntroText",               "Sorgunuzdaki her boyut için koşulunuzun temeli olacak ''{0}'' değerlerini belirleyin."
      },
      {
          "qdrDlgTitle",               "Ölçüyü Nitele - {0}"
      },
      {
          "qdrColDimension",               "Boyut"
      },
      {
          "qdrColVariable",               "Değişken"
      },
      {
          "qdrColFixed",               "Sabit"
      },
      {
          "qdrColSpecific",               "Eklenecek {0}"
      },
      {
          "txtQDREach",               "Her {0}"
      },
      {
          "txtQDRSelPage",               "Seçili Sayfa"
      },
      {
          "titleOptions",               "Seçenekler"
      },
      {
          "txtExcludeNA",               "&Eksik Değerleri Hariç Tut"
      },
      {
          "txtExcludeZero",               "Sıfırları ka&tma"
      },
      {
          "strPercent",               "%"
      },
      {
          "sampleStartText",               "abc"
      },
      {
          "sampleEndText",               "xyz"
      },
      {
          "strSeparator",               ":"
      },
      {
          "medCondOrder1",               "{LEVEL}{:} {STEP}"
      },
      {
          "medCondOrder2",               "{STEP} ({LEVEL})"
      },
      {
          "longCondOrder1",               "{ACTION} {LEVEL}{:} {STEP} ({HIERARCHY})"
      },
      {
          "longCondOrder2",               "{ACTION}{:} {STEP} ({LEVEL} {HIERARCHY})"
      },
      {
          "medCondNoLevelOrder",               "{STEP}"
      },
      {
          "longCondNoLevelOrder",               "{ACTION}{:} {STEP} ({HIERARCHY})"
      },
      {
          "strAbstractMeasure",               "Ölçü"
      },
      {
          "strAbstractMeasure1",               "Ölçü1"
      },
      {
          "strAbstractMeasure2",               "Ölçü2"
      },
      {
          "strAbstractAttribute",               "Özellik"
      },
      {
          "strAbstractAttrValue",               "Özellik Değeri"
      },
      {
          "strAbstractFamilyValue",               "Üye"
      },
      {
          "strAbstractRangeFromVal",               "Üye1"
      },
      {
          "strAbstractRangeToVal",               "Üye2"
      },
      {
          "NO_VALUE",               "{0} öğesinin değeri yok."
      },
      {
          "INVALID_VALUE",               "{0} öğesinin değeri geçersiz."
      },
      {
          "ENTER_VALUE",               "Değer girin."
      },
      {
          "ENTER_NUMBER",               "Sayı girin."
      },
      {
          "ENTER_TEXT",               "Metin girin."
      },
      {
          "ENTER_OFFSET",               "Konum girin."
      },
      {
          "orderTopBot",               "{TOP} {10} - {SALES} temeline göre"
      },
      {
          "topBotType0",               "Üst"
      },
      {
          "topBotType1",               "Alt"
      },
      {
          "topBotType2",               "Üst veya alt"
      },
      {
          "topBotPercent",               "%"
      },
      {
          "introTopBottomDlg",               "Belirli sayıda boyut üyesini, ölçü içindeki sıralamalarını gözönüne alarak getirir."
      },
      {
          "SALES",               "&Ölçü: "
      },
      {
          "TOP",               "İş&leç: "
      },
      {
          "10",               "&Sıralama: "
      },
      {
          "orderTopBotSum",               "{SALES} verilerinin {TOP} % {12} oranındaki dilimini oluşturanlar"
      },
      {
          "topBotSumType0",               "üst"
      },
      {
          "topBotSumType1",               "alt"
      },
      {
          "introTopBottomSumDlg",               "Toplamları, ölçünün belirli bir yüzdesine ulaşıp ulaşmadığını belirlemek için değerleri birleştirilen boyut üyelerini döndürür."
      },
      {
          "12",               "% olarak sıralama: "
      },
      {
          "RANK",               "sıralama"
      },
      {
          "RANK_PERCENT_ENTER_VALUE",               "0 ile 100 arasında bir sayı girin."
      },
      {
          "orderMeasVal",               "{SALES} {>} {10000.0}"
      },
      {
          "measValOpSymbol0",               ">"
      },
      {
          "measValOpSymbol1",               "<"
      },
      {
          "measValOpSymbol2",               ">="
      },
      {
          "measValOpSymbol3",               "<="
      },
      {
          "measValOpSymbol4",               "="
      },
      {
          "measValOpSymbol5",               "!="
      },
      {
          "measValOpSymbolAndDesc0",               "büyüktür (>)"
      },
      {
          "measValOpSymbolAndDesc1",               "küçüktür (<)"
      },
      {
          "measValOpSymbolAndDesc2",               "büyüktür veya eşittir (>=)"
      },
      {
          "measValOpSymbolAndDesc3",               "küçüktür veya eşittir (<=)"
      },
      {
          "measValOpSymbolAndDesc4",               "eşit (=)"
      },
      {
          "measValOpSymbolAndDesc5",               "eşit değildir (!=)"
      },
      {
          "measValOpSymbolAndDesc6",               "sonra (>)"
      },
      {
          "measValOpSymbolAndDesc7",               "önce (<)"
      },
      {
          "measValOpSymbolAndDesc8",               "eşit veya sonra (>=)"
      },
      {
          "measValOpSymbolAndDesc9",               "eşit veya önce (<=)"
      },
      {
          "measValBoolItem0",               "doğru"
      },
      {
          "measValBoolItem1",               "yanlış"
      },
      {
          ">",               "İş&leç: "
      },
      {
          "10000.0",               "&Değer: "
      },
      {
          "introMeasValDlg",               "Bir ölçüdeki veri değerlerini bir değer ile karşılaştırarak boyut üyelerini getirir."
      },
      {
          "orderMeasValRange",               "{SALES} {BETWEEN} {100.0} ile {200.0}"
      },
      {
          "measValRangeOp0",               "arasında"
      },
      {
          "measValRangeOp1",               "arasında değil"
      },
      {
          "BETWEEN",               "İş&leç: "
      },
      {
          "100.0",               "Değer &1: "
      },
      {
          "200.0",               "Değer &2: "
      },
      {
          "introMeasValRangeDlg",               "Bir ölçüde bir veri değer aralığına düşen boyut üyelerini getirir."
      },
      {
          "VALUE_1",               "değer 1"
      },
      {
          "VALUE_2",               "değer 2"
      },
      {
          "orderTwoMeasNum",               "{SALES} {>} {COSTS} {+10%}"
      },
      {
          "twoMeasOpSymbol0",               ">"
      },
      {
          "twoMeasOpSymbol1",               "<"
      },
      {
          "twoMeasOpSymbol2",               ">="
      },
      {
          "twoMeasOpSymbol3",               "<="
      },
      {
          "twoMeasOpSymbol4",               "="
      },
      {
          "twoMeasOpSymbol5",               "!="
      },
      {
          "twoMeasOpSymbolAndDesc0",               "büyüktür (>)"
      },
      {
          "twoMeasOpSymbolAndDesc1",               "küçüktür (<)"
      },
      {
          "twoMeasOpSymbolAndDesc2",               "büyüktür veya eşittir (>=)"
      },
      {
          "twoMeasOpSymbolAndDesc3",               "küçüktür veya eşittir (<=)"
      },
      {
          "twoMeasOpSymbolAndDesc4",               "eşit (=)"
      },
      {
          "twoMeasOpSymbolAndDesc5",               "eşit değildir (!=)"
      },
      {
          "twoMeasOpSymbolAndDesc6",               "sonra (>)"
      },
      {
          "twoMeasOpSymbolAndDesc7",               "önce (<)"
      },
      {
          "twoMeasOpSymbolAndDesc8",               "eşit veya sonra (>=)"
      },
      {
          "twoMeasOpSymbolAndDesc9",               "eşit veya önce (<=)"
      },
      {
          "strMeasure1",               "Ölçü &1: "
      },
      {
          "COSTS",               "Ölçü &2: "
      },
      {
          "twoMeasNumOffset",               "&Konum: "
      },
      {
          "introTwoMeasNumDlg",               "Bir ölçüdeki veri değerlerini başka bir ölçüdeki veri değerleriyle karşılaştırarak boyut üyeleri getirir."
      },
      {
          "twoMeasNumOp0",               "+"
      },
      {
          "twoMeasNumOp1",               "-"
      },
      {
          "twoMeasNumOp2",               "*"
      },
      {
          "twoMeasNumOp3",               "/"
      },
      {
          "orderTwoMeasNumRange",               "{SALES} {WITHIN} {15} / {COSTS}"
      },
      {
          "twoMeasNumRangeOp0",               "içinde"
      },
      {
          "twoMeasNumRangeOp1",               "içinde değil"
      },
      {
          "twoMeasNumRangePercent",               "%"
      },
      {
          "WITHIN",               "İş&leç: "
      },
      {
          "15",               "&Aralık: "
      },
      {
          "introTwoMeasNumRangeDlg",               "Bir ölçünün veri değerlerinin başka bir ölçünün belirli bir veri değer aralığına düşüp düşmediğine göre boyut üyeleri getirir."
      },
      {
          "RANGE",               "aralık"
      },
      {
          "orderAll",               "{BRANDS}"
      },
      {
          "introAllDlg",               "Bir hiyerarşinin bir veya daha fazla düzeyindeki tüm boyut üyelerini getirir."
      },
      {
          "orderAttribute",               "{COLOR} {=} {RED}"
      },
      {
          "attributeOpSymbol0",               "="
      },
      {
          "attributeOpSymbol1",               "!="
      },
      {
          "attributeOpSymbolAndDesc0",               "eşit (=)"
      },
      {
          "attributeOpSymbolAndDesc1",               "eşit değildir (!=)"
      },
      {
          "COLOR",               "&Özellik: "
      },
      {
          "=",               "İş&leç: "
      },
      {
          "RED",               "&Değer: "
      },
      {
          "attributeMembersLabel",               "''{0}'' Özellik &Değerleri:"
      },
      {
          "selectValue",               "Değer Seç"
      },
      {
          "selectValues",               "Değerleri Seç"
      },
      {
          "introAttributeDlg",               "Renk veya boyut gibi belirli bir özellik değerini ortaklayan boyut üyelerini getirir."
      },
      {
          "orderRange",               "{JAN 99} tarihinden {APRIL 99} tarihine kadar"
      },
      {
          "JAN 99",               "&Başlangıç: "
      },
      {
          "APRIL 99",               "&Bitiş: "
      },
      {
          "introRangeDlg",               "Bir hiyerarşinin belirli bir düzeyindeki boyut üyelerini getirir."
      },
      {
          "orderFirstLast",               "{LAST} {3} {BRANDS}"
      },
      {
          "firstLastType0",               "İlk"
      },
      {
          "firstLastType1",               "Son"
      },
      {
          "LAST",               "İl&k/Son: "
      },
      {
          "3",               "&No:"
      },
      {
          "BRANDS",               "&Düzey/Hiyerarşi: "
      },
      {
          "introFirstLastDlg",               "Hiyerarşinin bir veya daha fazla seviyesindeki bir boyutun belirli sayıdaki ilk veya son üyesini getirir."
      },
      {
          "orderRangeTime",               "{6} {MONTHS} {STARTING WITH} {FEB 99}"
      },
      {
          "rangeTimeOp0",               "ile başlayan"
      },
      {
          "rangeTimeOp1",               "ile biten"
      },
      {
          "rangeTimeOp2",               "önce"
      },
      {
          "rangeTimeOp3",               "sonra"
      },
      {
          "6",               "&No:"
      },
      {
          "MONTHS",               "&Dönem Türü: "
      },
      {
          "STARTING WITH",               "İş&leç: "
      },
      {
          "FEB 99",               "&Dönem: "
      },
      {
          "introRangeTimeDlg",               "Belirli bir zaman aralığına düşen belirli sayıdaki boyut üyesini getirir."
      },
      {
          "orderMatch",               "Ad {ABC} {CONTAINS}"
      },
      {
          "matchOp0",               "içerir"
      },
      {
          "matchOp1",               "ile başlar"
      },
      {
          "matchOp2",               "ile biter"
      },
      {
          "matchOp3",               "eşleşir"
      },
      {
          "matchOp4",               "eşleşmez"
      },
      {
          "matchText",               "abc"
      },
      {
          "CONTAINS",               "İş&leç: "
      },
      {
          "ABC",               "&Metin: "
      },
      {
          "introMatchDlg",               "Adları belirlenen karakter dizisini içeren, onunla başlayan, onunla biten veya onunla tam eşleşen boyut üyelerini getirir."
      },
      {
          "strAny",               "Herhangi bir etiket"
      },
      {
          "strValue",               "Üye No"
      },
      {
          "strLongLabels",               "Uzun etiket"
      },
      {
          "strMediumLabels",               "Orta boy etiket"
      },
      {
          "strShortLabels",               "Kısa etiketler"
      },
      {
          "strUse",               "&Metin Eşleştirme Yeri:"
      },
      {
          "strMatchCase",               "Büyük/Küçük Harf Duyarlı"
      },
      {
          "orderFamily",               "{CHILDREN} - {TV}"
      },
      {
          "familyOp0",               "Alt Öğeler"
      },
      {
          "familyOp1",               "Üst"
      },
      {
          "familyOp2",               "Eşdüzey Öğeler"
      },
      {
          "familyOp3",               "Üst öğeler"
      },
      {
          "familyOp4",               "Alt öğeler"
      },
      {
          "familyOp5",               "İlk Üst Öğeler"
      },
      {
          "familyOp6",               "En alt öğeler"
      },
      {
          "CHILDREN",               "İ&lişki: "
      },
      {
          "TV",               "&Üye: "
      },
      {
          "introFamilyDlg",               "Başka bir boyut üyesi ile soy ilişkisi olan boyut üyelerini getirir."
      },
      {
          "orderFamilyLevel",               "{BRANDS}, {TV} içindekiler"
      },
      {
          "introFamilyLevelDlg",               "Başka bir boyut üyesiyle düzey ilişkisine sahip boyut üyelerini döndürür."
      },
      {
          "strCurrentSelection",               "Geçerli Seçim"
      },
      {
          "strInclude",               "{0} &Ekle"
      },
      {
          "orderSortCondition",               "{AMOUNT SOLD} {ASCENDING}"
      },
      {
          "longOrderSortCondition",               "Sıralama {STEP} ({HIERARCHY})"
      },
      {
          "sortDirAscending",               "Artan"
      },
      {
          "sortDirDescending",               "Azalan"
      },
      {
          "sortDirAZ",               "A'dan Z'ye"
      },
      {
          "sortDirZA",               "Z'den A'ya"
      },
      {
          "sortDirEarliestLatest",               "En Eskiden En Yeniye"
      },
      {
          "sortDirLatestEarliest",               "En Yeniden En Eskiye"
      },
      {
          "sortByNameFormat",               "{0} adı"
      },
      {
          "sortByTimeSequence",               "Zaman sırası"
      },
      {
          "sortEditDlgTitle",               "Sıralama Ölçütünü Düzenle"
      },
      {
          "AMOUNT SOLD",               "&Sıralama Ölçütü:"
      },
      {
          "ASCENDING",               "&Yön:"
      },
      {
          "FOR: JAN99",               " "
      },
      {
          "introCondSortDlg",               "Boyut üyelerini alfabetik olarak veya bir Ölçü gibi belirli bir sıralama ölçütü kullanarak sıralar."
      },
      {
          "orderMemberSortCondition",               "{TV} {VCR} {BEFORE} taşı"
      },
      {
          "moveType0",               "ilk"
      },
      {
          "moveType1",               "son"
      },
      {
          "moveType2",               "önce"
      },
      {
          "moveType3",               "sonra"
      },
      {
          "memberSortEditDlgTitle",               "Taşımayı Düzenle"
      },
      {
          "TV",               "Ü&ye"
      },
      {
          "BEFORE",               "&Konum:"
      },
      {
          "VCR",               "&Üye:"
      },
      {
          "Select members",               "Üyeleri seçin "
      },
      {
          "introMemberSortDlg",               "Boyut üyelerini bir üyeyi başka birine göre taşıyarak sıralar."
      },
      {
          "CONFIRM_REPLACE_HIERARCHY",               "Her boyut için sadece bir hiyerarşiye izin verilir. ''{0}'' hiyerarşisini ''{1}'' hiyerarşisi ile değiştirmek istiyor musunuz?"
      },
      {
          "CONFIRM_SWITCH_HIERARCHY",               "Bazı sorgu adımları seçili hiyerarşi ile uyumlu değil. Bu adımlar devre dışı bırakılacak. Hiyerarşiyi yine de değiştirmek istiyor musunuz?"
      },
      {
          "CONFIRM_SWITCH_HIERARCHY_NO_STEPS",               "Sorgu adımlarının bazıları seçilen hiyerarşiyle uyumlu değil. Bu adımlar devre dışı bırakılacak ve sonuçta hiç etkin adım kalmayacak. Diğer adımları etkinleştirmezseniz, adım öndeğeri uygulanacak. Hiyerarşiyi yine de değiştirmek istiyor musunuz?"
      },
      {
          "ERROR_CALCULATION_HIERARCHY_CONFLICTS_WITH_DIMENSION_HIERARCHY",               "''{0}'' hesaplaması sorgunuza eklenemiyor. Bu hesaplama seçili ''{1}'' hiyerarşisiyle uyumlu değil."
      },
      {
          "ERROR_DIMENSION_HIERARCHY_CONFLICTS_WITH_CALCULATION_HIERARCHY",               "Seçili hesaplamalarla uyumlu olmadığından, ''{0}'' hiyerarşisi sorgunuza eklenemiyor."
      },
      {
          "ERROR_MULTIPLE_HIERARCHIES",               "Her boyut için sadece bir hiyerarşi seçilebilir."
      },
      {
          "saveSelectionDlgTitle",               "Seçimi Farklı Kaydet"
      },
      {
          "New Saved Selection",               "Yeni Kaydedilen Seçim"
      },
      {
          "Options:",               "Seçenekler:"
      },
      {
          "Save steps",               "&Adımları Kaydet"
      },
      {
          "Save steps 2",               "A&dımları Kaydet"
      },
      {
          "Save members",               "Üy&eleri Kaydet"
      },
      {
          "Edit Saved Selection",               "Kaydedilen Seçimi Düzenle - {0}"
      },
      {
          "WelcomePanelHeader",
          "Bu sihirbaz, bu adımları tamamlayarak bir görünümün içeriğini ve düzenini belirlemenizi sağlar."
      },
      {
          "WelcomePanelFirstRow",
          "1. Görünüme dahil edilecek ölçü ve boyutları seçin."
      },
      {
          "WelcomePanelSecondRow",
          "2. Veri ve etiketlerin görünümde yerleştirileceği düzeni seçin."
      },
      {
          "WelcomePanelThirdRow",
          "3. Her boyut için, görünüme dahil edilecek boyut adlarını, üye adlarını veya üye bulma koşullarını belirterek seçin ya da \"kaydedilmiş seçim\" üye kümesi seçin."
      },
      {
          "noRelatedDimensionsError",
          "Seçili öğelerden sorgu yaratamazsınız. En az bir ölçü ve ölçüyü boyutlandıran en az bir boyut seçin."
      },
      {
          "unrelatedDimensionError1",
          "Seçili listesindeki ölçülerin hiçbiri aşağıdaki tarafından boyutlandırılmamış:"
      },
      {
          "unrelatedDimensionError2",
          "Şu anki seçimlerle sorgu yaratamazsınız. Listelenen boyutlar otomatik olarak Seçili listesinden kaldırılacak."
      },
      {
          "unrelatedDimensionsError2",
          "Şu anki seçimlerle sorgu yaratamazsınız. Listelenen boyut otomatik olarak Seçili listesinden kaldırılacak."
      },
      {
          "noJoinPathError",
          "Sorgunuzdaki seçili {0} öğesinin boyut bilgisi uyumsuz. Devam etmeden önce {0} öğesini ekleyin veya kaldırın."
      },
      {
          "dimensionStepError1",
          "Aşağıdaki boyut için seçim yapmadınız:"
      },
      {
          "dimensionStepError2",
          "Bu boyut için seçim öndeğerini kabul etmek istiyorsanız, Tamam'ı seçin."
      },
      {
          "dimensionsStepError1",
          "Aşağıdaki boyutlar için seçim yapmadınız:"
      },
      {
          "dimensionsStepError2",
          "Bu boyutlar için seçim öndeğerlerini kabul etmek istiyorsanız, Tamam'ı seçin."
      },
      {
          "DIMENSION_PANEL_INSERT_DEFAULT",
          "''{0}'' boyutu için seçim yapmadınız. Adım öndeğerini kabul etmek için Tamam''ı seçin."
      },
      {
          "hideError",
          "Sorgu içindeki bağımlılıklardan dolayı ''{0}'' gizlenemedi."
      }};

  /**
   * Called by ListResourceBundle to fill its lookup map from this table, so it is this class's
   * only way to supply text. It returns the shared static array itself and not a copy, so each
   * call yields the same object, and any change a caller makes to that array is visible to every
   * later call.
   */
  public Object[][] getContents()
  {
    // The same resources array is returned on every call, with no filtering or locale logic here,
    // so the set of keys this bundle can answer is exactly the set of first elements in the table.
    return resources;
  }

   /**
    * Holds the same string as the first key in the resources table, so a caller can pass this
    * constant to getString to get the "unexpected error" message without spelling the key out. If
    * that table key is renamed, this value must change with it, or lookups through the constant
    * will no longer find the entry here.
    */
   public static final String EXC_UNEXPECTED_ERROR = "BIB-12000";
}
