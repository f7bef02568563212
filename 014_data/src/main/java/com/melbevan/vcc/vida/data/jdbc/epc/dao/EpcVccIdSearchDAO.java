/*
 * Finds catalogue documents by their VCC section id and gathers, for each document, every vehicle
 * profile it applies to. executeVccIdSearch binds the language and id in placeholder order and
 * runs the query through ResultCreator. It then walks the returned DataSet, opening a new
 * SearchResultRowVO whenever DocId changes and adding each row's profile to the current row's
 * profile set.
 */
package com.melbevan.vcc.vida.data.jdbc.epc.dao;

import com.melbevan.vcc.vida.data.jdbc.DataSet;
import com.melbevan.vcc.vida.data.jdbc.ResultCreator;
import com.melbevan.vcc.vida.data.jdbc.RowSet;
import com.melbevan.vcc.vida.data.jdbc.epc.vo.SearchResultContainer;
import com.melbevan.vcc.vida.data.jdbc.epc.vo.SearchResultRowVO;
import com.melbevan.vcc.vida.data.jdbc.epc.vo.SearchVehicleProfileVO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.TreeSet;

public class EpcVccIdSearchDAO {
  private SQLStatement sql;

  public EpcVccIdSearchDAO(SQLStatement newSql) {
    this.sql = newSql;
  }

  // no default constructor allowed
  private EpcVccIdSearchDAO() {}

  /**
   * The parameter list follows placeholder order: languageId first, for the section title, then
   * vccId for the WHERE clause.
   */
  public SearchResultContainer executeVccIdSearch(String vccId, int languageId) throws SQLException {
    ArrayList<Object> parameterList = new ArrayList<Object>();
    parameterList.add(new Integer(languageId));
    parameterList.add(vccId);
    SearchResultContainer answer = new SearchResultContainer();

    ResultCreator rsc = new ResultCreator();
    String query="SELECT     p.Id AS DocId, fg.ComponentPath AS OrientationPath, fg.FunctionGroupLabel, dbo.getSectionDescription(p.Id, ?, '') AS Title, fg.Id AS ParentComponentId, "
			+"ComponentConditions.fkProfile, BaseData.dbo.getProfileFullTitle(ComponentConditions.fkProfile) AS Expr1 FROM         CatalogueComponents p INNER JOIN VirtualToShared vs ON "
			+"p.Id = vs.fkCatalogueComponent INNER JOIN CatalogueComponents fg ON fg.Id = vs.fkCatalogueComponent_Parent INNER JOIN ComponentConditions ON p.Id = ComponentConditions.fkCatalogueComponent"
			+" WHERE     (p.VCCSectionId = ?) ORDER BY p.Id";
    // RowSet columns are read from index 0, so getString(0) is DocId and getString(6) is the
    // profile's full title.
    DataSet result = rsc.getResult(getClass(), query, parameterList);
    SearchResultRowVO lastRow = null;
    SearchResultRowVO rowVo = null;
    while (result.hasCurrentRow()) {
      RowSet currentRow = result.getCurrentRow();
      String docId = currentRow.getString(0);
       // A new result row starts only when DocId changes from the previous row. This grouping
       // relies on rows of one document arriving next to each other; the query's ORDER BY on p.Id
       // guarantees that. A null DocId would throw here.
       if(lastRow == null || !docId.equals(lastRow.getDocId())) {
        rowVo = new SearchResultRowVO();
        answer.appendRow(rowVo);
        rowVo.setDocId(docId);
        rowVo.setOrientationPath(currentRow.getString(1));
        rowVo.setFunctionGroup(currentRow.getString(2));
        rowVo.setDocTitle(currentRow.getString(3));
        rowVo.setParentDocId(currentRow.getString(4));
      }
      //Add profile
      String profileId = currentRow.getString(5);
      // full title of the profile
      String profileDesc = currentRow.getString(6);
      // A document with three condition rows yields one result row holding three profiles. vps is
      // a TreeSet, so profiles come out in its sort order, and any that compare equal are stored
      // once.
      SearchVehicleProfileVO vp = new SearchVehicleProfileVO();
      vp.setTitle(profileDesc);
      vp.setId(profileId);
      TreeSet<SearchVehicleProfileVO> vps = rowVo.getVehicleProfileVOs();
      vps.add(vp);
      
      lastRow = rowVo;
      // Moving to the next row is what ends the loop, because hasCurrentRow turns false after the
      // last row.
      result.moveToNextRow();
    }    
    
    return answer;
  }
}
