package com.melbevan.vcc.vida.data.jdbc.access.vo;

/**
 * A log event that records which tab a user clicked.
 */
public class TabLogEventVO extends LogEventVO
{
    /**
     * The Constant TABLOGEVENT.
     */
    public static final String TABLOGEVENT = "tabLogEvent";

    private static final String TABCLICKED = "tabClicked";

    /**
     * The tab name.
     */
    private String tabName;

    /**
     * Instantiates a new tab log event vo.
     *
     * @param userId the user id
     * @param date the date
     * @param tabName the tab name
     */
    public TabLogEventVO(final String userId, final long date, final String tabName)
    {
        super(TABLOGEVENT, userId, date);

        this.tabName = tabName;
    }

    /**
     * @return String xml
     * @see com.melbevan.vcc.vida.data.jdbc.access.vo.LogEventVO#getMessage()
     */
    @Override
	public String getMessage()
    {
        StringBuffer sb = new StringBuffer();
        sb.append("<").append(TABLOGEVENT).append(">");
        sb.append(getXmlRepresentation());
        sb.append("<").append(TABCLICKED).append(">");
        sb.append(this.tabName);
        sb.append("</").append(TABCLICKED).append(">");
        sb.append("</").append(TABLOGEVENT).append(">");

        return sb.toString();
    }

    /**
     * Gets the tab name.
     *
     * @return String
     */
    public String getTabName()
    {
        return this.tabName;
    }
}
