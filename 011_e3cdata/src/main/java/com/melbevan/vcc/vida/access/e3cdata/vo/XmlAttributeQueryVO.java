package com.melbevan.vcc.vida.access.e3cdata.vo;

public class XmlAttributeQueryVO {
    private String externalNodeId;
    private String languageCode;
    private String parentNodeId;

    /**
     * Normally this is not called. Intended to prevent use of the default constructor.
     */
    private XmlAttributeQueryVO() {
        super();
    }

    public XmlAttributeQueryVO( String newExternalNodeId,
                                String newLanguageCode,
                                String newParentNodeId ) {
        super();
        // This goes through the setter, not a direct assignment, so that the dot replacement also
        // applies to values passed to the constructor.
        this.setExternalNodeId( newExternalNodeId );
        this.setLanguageCode( newLanguageCode );
        this.setParentNodeId( newParentNodeId );
    }

    /**
     * Returns the externalNodeId.
     * 
     * @return String
     */
    public String getExternalNodeId() {
        return externalNodeId;
    }

    /**
     * Returns the languageCode.
     * 
     * @return String
     */
    public String getLanguageCode() {
        return languageCode;
    }

    /**
     * Returns the parentNodeId.
     * 
     * @return String
     */
    public String getParentNodeId() {
        return parentNodeId;
    }

    /**
     * Sets the externalNodeId.
     * 
     * @param externalNodeId
     *            The externalNodeId to set
     */
    public void setExternalNodeId( String externalNodeId ) {
        if( externalNodeId != null ){
            // Dots are replaced only when the first dot comes after the start of the id. When it
            // does, every dot becomes an underscore; for example, "A.1.2" becomes "A_1_2". An id
            // that starts with "." is stored unchanged, dot included.
            if( externalNodeId.indexOf(".") > 0 ){
                externalNodeId = externalNodeId.replace( '.', '_' );
            }
        }
        this.externalNodeId = externalNodeId;
    }

    /**
     * Sets the languageCode.
     * 
     * @param languageCode
     *            The languageCode to set
     */
    public void setLanguageCode( String languageCode ) {
        this.languageCode = languageCode;
    }

    /**
     * Sets the parentNodeId.
     * 
     * @param parentNodeId
     *            The parentNodeId to set
     */
    public void setParentNodeId( String parentNodeId ) {
        this.parentNodeId = parentNodeId;
    }

}
