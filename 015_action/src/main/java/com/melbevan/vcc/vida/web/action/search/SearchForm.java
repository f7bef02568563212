/*
 * Struts form bean that carries one search request and its results between the search actions and
 * pages. It holds the search inputs (category, text, notes text, parts-search mode, profile flags,
 * qualifiers) and up to three result containers: parts, XML and specification. setPage pushes the
 * 1-based page shown to the user into every container present, and getPage reads it back from the
 * first non-null container. reset runs on each request, while clearForm restores the search inputs
 * and drops all results. The permission and notes-visibility getters derive display flags from the
 * stored category and search-string type.
 */
package com.melbevan.vcc.vida.web.action.search;

import com.melbevan.vcc.vida.data.jdbc.carcom.vo.CscSearchResultContainer;
import com.melbevan.vcc.vida.data.jdbc.epc.vo.SearchResultContainer;
import com.melbevan.vcc.vida.data.jdbc.service.vo.XmlSearchResultContainer;
import com.melbevan.vcc.vida.web.action.information.QualifierForm;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

/**
 * 
 * <p>
 * Form which contains all of Search elements.
 */

public class SearchForm extends ActionForm {
   static final long serialVersionUID = 3675095055083776650L;

   /**
    * The locale tags are kept as one space-separated string rather than a collection, and pages
    * read them through getDoubleByteLanguages.
    */
   public static final String DOUBLE_BYTE_LANGUAGES = "ko-KR zh-TW th-TH ja-JP zh-CN";

   /**
    * These are the values of partsSearchResultType; the field starts at 1 (parts) and clearForm
    * puts it back there.
    */
   public static int SEARCH_RESULT_BY_PARTS = 1;
   public static int SEARCH_RESULT_BY_SECTION = 2;

   // partsSearchStringType options : part number or description
   public static int PARTS_SEARCH_STRING_PART_NUMBER = 1;
   public static int PARTS_SEARCH_STRING_DESCRIPTION = 2;

   /**
    * The category constants alias QualifierForm group ids, so searchCategory is compared against
    * them with equals in isShowNotesCheckBox and isShowNotesField.
    */
   public static String REPAIR = QualifierForm.REPAIR_GROUPID;
   public static String PARTS = QualifierForm.PART_GROUPID;
   public static String FAULT_TRACING = QualifierForm.DIAGNOSTIC_GROUPID;
   public static String PROD_SPEC = QualifierForm.PRODUCTSPEC_GROUPID;
   public static String BULLETINS = QualifierForm.BULLENTINS_GROUPID;
   public static String SYMPTOM = QualifierForm.SYMPTOM_GROUPID;
   public static String ALL_BUT_PARTS = QualifierForm.ALL_BUT_PARTS_GROUPID;

   public static String VCC_ID = "6";

   // search in parts or repair, maintenance and specs
   private int partsSearchResultType = SEARCH_RESULT_BY_PARTS;
   // partsSearchStringType:part number or description
   private int partsSearchStringType = PARTS_SEARCH_STRING_PART_NUMBER;

   /**
    * searchCategory starts empty and only becomes PARTS through clearForm or a setter, so a fresh
    * form reports both notes flags as false.
    */
   private String searchCategory = "";
   private String searchText = "";
   /**
    * searchTextInternal is held apart from searchText, and clearForm leaves it untouched.
    */
   private String searchTextInternal = "";
   private String searchNotesText = "";

   // vehicle only search
   private boolean vehicleProfileEnabled = false;

   // search across all vehicles
   private boolean profileFilterOn = false;
   /**
    * vehicleProfileIds stays null until set and survives clearForm.
    */
   private List<String> vehicleProfileIds = null;

   // the search result when search in parts is selected
   private SearchResultContainer searchResultContainer = null;

   // the search result when search in repair, maintenance is selected
   private XmlSearchResultContainer xmlSearchResultContainer = null;
   // the search result when search in specification is selected
   private CscSearchResultContainer cscSearchResultContainer = null;

   // qualifiers
   private ArrayList qualifierGroups = null;
   private String qualifiers = "";

   // event element of form
   private String actionEvent = "";

   private String orderBy = "";

   private String languageCode = "";

   private String foundDroppedWord = "";
   /**
    * searchAll starts true, and clearForm does not restore it, so a false value persists across
    * cleared searches.
    */
   private boolean searchAll = true;
   private boolean viewVccId = false;

   private boolean includeNotes = false;
   /**
    * A null value here means page "1", which getNextPageInSearchResult fills in when it is first
    * read.
    */
   private String nextPageInSearchResult = null;

   public String getDoubleByteLanguages() {
      return DOUBLE_BYTE_LANGUAGES;
   }

   public void setFoundDroppedWord(String foundDroppedWord) {
      this.foundDroppedWord = foundDroppedWord;
   }

   public String getFoundDroppedWord() {
      return foundDroppedWord;
   }

   /**
    * Only the exact string "true" counts. If foundDroppedWord has been set to null, this call
    * throws NullPointerException because equals is invoked on the field.
    */
   public boolean checkFoundDroppedWord() {
      return this.foundDroppedWord.equals("true");
   }

   public void setNextPageInSearchResult(String nextPage) {
      this.nextPageInSearchResult = nextPage;
   }

   /**
    * The getter writes the default back into the field. After setNextPageInSearchResult(null), the
    * next read returns "1" and stores it.
    */
   public String getNextPageInSearchResult() {
      if (nextPageInSearchResult == null) {
         nextPageInSearchResult = "1";
      }
      return nextPageInSearchResult;
   }

   public boolean isProfileFilterOn() {
      return this.profileFilterOn;
   }

   public boolean isIncludeNotes() {
      return this.includeNotes;
   }

   public int getPartsSearchResultType() {
      return this.partsSearchResultType;
   }

   public int getPartsSearchStringType() {
      return this.partsSearchStringType;
   }

   public ArrayList getQualifierGroups() {
      return this.qualifierGroups;
   }

   public SearchResultContainer getSearchResultContainer() {
      return this.searchResultContainer;
   }

   public String getSearchCategory() {
      return this.searchCategory;
   }

   public boolean isVehicleProfileEnabled() {
      return this.vehicleProfileEnabled;
   }


   public void setProfileFilterOn(boolean profileFilterOn) {
      this.profileFilterOn = profileFilterOn;
   }

   public void setIncludeNotes(boolean includeNotes) {
      this.includeNotes = includeNotes;
   }

   public void setPartsSearchResultType(int i) {
      partsSearchResultType = i;
   }

   public void setPartsSearchStringType(int i) {
      partsSearchStringType = i;
   }

   public void setQualifierGroups(ArrayList aQualifierGroups) {
      this.qualifierGroups = aQualifierGroups;
   }

   public void setSearchResultContainer(SearchResultContainer aSearchResultContainer) {
      this.searchResultContainer = aSearchResultContainer;
   }

   public void setSearchCategory(String i) {
      searchCategory = i;
   }


   public void setVehicleProfileEnabled(boolean aVehicleProfileEnabled) {
      this.vehicleProfileEnabled = aVehicleProfileEnabled;
   }

   public String getQualifiers() {
      return qualifiers;
   }

   public void setQualifiers(String string) {
      qualifiers = string;
   }

   public String getActionEvent() {
      return actionEvent;
   }

   public void setActionEvent(String string) {
      actionEvent = string;
   }

   /**
    * clearForm drops all three containers, so getPage returns 1 afterwards. It does not touch
    * languageCode, orderBy, qualifierGroups, searchAll, viewVccId, vehicleProfileIds,
    * searchTextInternal, actionEvent or nextPageInSearchResult.
    */
   public void clearForm() {
      partsSearchResultType = SEARCH_RESULT_BY_PARTS;
      partsSearchStringType = PARTS_SEARCH_STRING_PART_NUMBER;
      searchCategory = PARTS;
      searchNotesText = "";
      searchText = "";
      qualifiers = "";
      vehicleProfileEnabled = false;
      profileFilterOn = false;
      includeNotes = false;
      searchResultContainer = null;
      xmlSearchResultContainer = null;
      cscSearchResultContainer = null;
      foundDroppedWord = "";
   }

   public List<String> getVehicleProfileIds() {
      return vehicleProfileIds;
   }

   public void setVehicleProfileIds(List<String> vehicleProfileIds) {
      this.vehicleProfileIds = vehicleProfileIds;
   }



   public boolean isSearchAll() {
      return searchAll;
   }

   public void setSearchAll(boolean searchAll) {
      this.searchAll = searchAll;
   }

   /**
    * Struts calls reset before copying request parameters into the form. An unticked checkbox
    * sends no parameter, so includeNotes must drop to false here or a previous true would stick.
    * actionEvent is cleared so a stale event is not seen again.
    */
   public void reset(ActionMapping mapping, HttpServletRequest request) {
      includeNotes = false;
      actionEvent = "";
   }

   /**
    * Converts the 1-based page shown to the user into the container's index, e.g. page 3 gives
    * setCurrentPage(2). Every non-null container gets the same index so they stay in step. No
    * range check is done here, so page 0 passes -1.
    */
   public void setPage(int userInterfacePage) {
      if (searchResultContainer != null) {
         searchResultContainer.setCurrentPage(userInterfacePage - 1);
      }
      if (xmlSearchResultContainer != null) {
         xmlSearchResultContainer.setCurrentPage(userInterfacePage - 1);
      }
      if (cscSearchResultContainer != null) {
         cscSearchResultContainer.setCurrentPage(userInterfacePage - 1);
      }
   }

   /**
    * The containers are checked in a fixed order: parts first, then specification, then XML. Note
    * that this differs from the order used by setPage. With none present the first page, 1, is
    * returned.
    */
   public int getPage() {
      
      // XML data converted to Parts PDF's does exists. It exists within the normal Parts search results.
      // If on the Parts tab we need to use the search results container.
      if (searchResultContainer != null) {
            return searchResultContainer.getUserInterfaceCurrentPage();
      }
      if (cscSearchResultContainer != null) {
          return cscSearchResultContainer.getUserInterfaceCurrentPage();
      }
      if (xmlSearchResultContainer != null) {
          return xmlSearchResultContainer.getUserInterfaceCurrentPage();
      }
      return 1;
   }

   public XmlSearchResultContainer getXmlSearchResultContainer() {
      return xmlSearchResultContainer;
   }

   public void setXmlSearchResultContainer(XmlSearchResultContainer xmlSearchResultContainer) {
      this.xmlSearchResultContainer = xmlSearchResultContainer;
   }

   public CscSearchResultContainer getCscSearchResultContainer() {
      return cscSearchResultContainer;
   }

   public void setCscSearchResultContainer(CscSearchResultContainer cscSearchResultContainer) {
      this.cscSearchResultContainer = cscSearchResultContainer;
   }

   public boolean isViewVccId() {
      return viewVccId;
   }

   public void setViewVccId(boolean viewVccId) {
      this.viewVccId = viewVccId;
   }

   public String getOrderBy() {
      return this.orderBy;
   }

   public void setOrderBy(String orderBy) {
      this.orderBy = orderBy;
   }

   /**
    * The checkbox and the notes field are mutually exclusive, because the string type cannot be
    * both 1 and 2. Both are false unless the category equals PARTS. A null category makes either
    * check throw.
    */
   public boolean isShowNotesCheckBox() {
      return this.getPartsSearchStringType() == PARTS_SEARCH_STRING_PART_NUMBER
            && this.getSearchCategory().equals(PARTS);
   }

   public boolean isShowNotesField() {
      return this.getPartsSearchStringType() == PARTS_SEARCH_STRING_DESCRIPTION
            && this.getSearchCategory().equals(PARTS);
   }

   public String getSearchNotesText() {
      return searchNotesText;
   }

   public String getSearchText() {
      return searchText;
   }

   /**
    * Notes text is trimmed, so "  brake  " is stored as "brake", while searchText is stored as
    * given. A null input stays null here, whereas clearForm sets the notes text to "".
    */
   public void setSearchNotesText(String string) {
      if (string != null) {
         searchNotesText = string.trim();
      } else {
         searchNotesText = null;
      }
   }

   public void setSearchText(String string) {
      searchText = string;
   }

   /**
    * All of these permission getters go through isPermitted, which does not look at groupId, so
    * each one returns true.
    */
   public boolean isPartsPermitted() {
      return isPermitted(PARTS);
   }

   public boolean isRepairPermitted() {
      return isPermitted(REPAIR);
   }

   public boolean isFaultTracingPermitted() {
      return isPermitted(FAULT_TRACING);
   }

   public boolean isSpecificationsPermitted() {
      return isPermitted(PROD_SPEC);
   }

   public boolean isBulletinsPermitted() {
      return isPermitted(BULLETINS);
   }

   public boolean isAllButPartsPermitted() {
      return isPermitted(ALL_BUT_PARTS);
   }

   // every group is currently permitted
   private boolean isPermitted(String groupId) {
      boolean permit = true;

      return permit;
   }

   /**
    * The language code is stored exactly as given, with no check against DOUBLE_BYTE_LANGUAGES or
    * any other list.
    */
   public String getLanguageCode() {
      return languageCode;
   }

   public void setLanguageCode(String i) {
      languageCode = i;
   }

   public String getSearchTextInternal() {
      return searchTextInternal;
   }

   public void setSearchTextInternal(String searchTextInternal) {
      this.searchTextInternal = searchTextInternal;
   }

}
