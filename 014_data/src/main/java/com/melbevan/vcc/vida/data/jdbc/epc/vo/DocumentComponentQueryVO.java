package com.melbevan.vcc.vida.data.jdbc.epc.vo;

/**
 * encapsulates the query parameters required to obtain zero or more DocumentComponentVOs
 *
 */
public class DocumentComponentQueryVO {
    private String languageId;
    private String parentNodeId;
    /**
     * Has no setter constraints. Null, empty or any text is stored unchanged.
     */
    private String userId; //user id got from VCC


    
    /**
     * @return the language code for this document
     */
    public String getLanguageId() {
        return languageId;
    }
    /**
     * @return the parent Node Id
     */
    public String getParentNodeId() {
        return parentNodeId;
    }
    
    /**
     * @param languageId is the language code for this document
     */
    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }
    
    /**
     * @param parentNodeId the parent node id.
     * 
     */
    public void setParentNodeId(String parentNodeId) {
        this.parentNodeId = parentNodeId;
    }
    /**
     * @return VCC UserID
     */
    public String getUserId() {
        return userId;
    }
    /**
     * @param userId set VCC userid.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }
}
