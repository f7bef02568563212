/*
 * Loads the lexicon descriptions of one or more catalogue components in one language and returns
 * one value object per description row. The requested keys are expanded into an IN list of ?
 * placeholders and bound ahead of the language id. Rows are ordered by component key and then by
 * description sequence.
 */
package com.melbevan.vcc.vida.access.e3cdata.dao;

import com.melbevan.vcc.vadis2004.common.utils.StringFormatting;
import com.melbevan.vcc.vida.access.e3cdata.vo.ComponentNoteDescriptionQueryVO;
import com.melbevan.vcc.vida.access.e3cdata.vo.ComponentNoteDescriptionVO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class ComponentNoteDescriptionDAO {
        SQLStatement sql = null;
    /**
     * Token in the SQL text that is replaced by one ? per requested component key.
     */
    private static final String COMPONENTIDTOKEN = "{componentids}";

    protected ComponentNoteDescriptionDAO(SQLStatement newSql ) {
        this.sql = newSql;
    }
/** the method retrieves an array of value objects pertaining to one or more requested section components in the user's preferred language.
 * @param componentDescriptionQueryVO the query parameter details
 * @return an array of value objects pertaining to a requested section components in a user's preferred language
 */
    public ComponentNoteDescriptionVO[] getComponentDescriptions(ComponentNoteDescriptionQueryVO componentDescriptionQueryVO) throws SQLException {
        // Stays null only when ResultCreator returns a null result.
        ComponentNoteDescriptionVO answer[] = null;
       Collection componentKeys = Arrays.asList(componentDescriptionQueryVO.getComponentKeys());
       String componentKeyArg = placeholders(componentKeys.size());

       // The keys come first and the language last, matching the ? order: keys X, Y and language L
       // give [X, Y, L].
       List queryParameters = new ArrayList(componentKeys);
        queryParameters.add(componentDescriptionQueryVO.getLanguageId());

        //now build the actual query
        ResultCreator rsc = new ResultCreator();
        String query = "SELECT ComponentDescriptions.fkCatalogueComponent AS COMPONENT_KEY, Lexicon.Description, ComponentDescriptions.DescriptionTypeId FROM Lexicon  WITH (NOLOCK) INNER JOIN ComponentDescriptions  WITH (NOLOCK) ON ComponentDescriptions.DescriptionId=Lexicon.DescriptionId "
            + "WHERE ComponentDescriptions.fkCatalogueComponent IN ({componentids}) AND Lexicon.fkLanguage=? order by  COMPONENT_KEY, ComponentDescriptions.SequenceId ";
        query = StringFormatting.replace(query, COMPONENTIDTOKEN, componentKeyArg);
        DataSet rs = rsc.getResult(getClass(), query, queryParameters);

        // if a result
        if (rs != null) {
            int numberOfRows = rs.getNumberOfRows();
            // One object is created per row, so a component with several descriptions appears
            // several times, each carrying its own type id.
            answer = new ComponentNoteDescriptionVO[numberOfRows];
            RowSet rowSet = null;
            int index = 0;
            while(rs.hasCurrentRow()) {
                rowSet = rs.getCurrentRow();
                answer[index] = new ComponentNoteDescriptionVO();
                answer[index].setComponentkey(rowSet.getString(0));
                answer[index].setDescription(rowSet.getString(1));
                answer[index].setTypeId(rowSet.getString(2));

                rs.moveToNextRow();
                index++;
            }
        }
        return answer;
    }

    /**
     * Builds count ? marks separated by commas, so 3 gives "?,?,?".
     */
    private static String placeholders(int count) {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                buffer.append(",");
            }
            buffer.append("?");
        }
        return buffer.toString();
    }

}
