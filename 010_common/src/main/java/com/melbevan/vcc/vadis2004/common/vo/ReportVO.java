package com.melbevan.vcc.vadis2004.common.vo;

public class ReportVO 
  extends EntityVO
{
  
  /**
   * Every text field starts as an empty string, so a report that was never filled returns ""
   * rather than null.
   */
  private String name = "";
  private String description = "";
  private String query = "";
  private String url = "";
  private String pageElementName = "";
  private String targetMarkets = "";

  public ReportVO()
  {

  } //ReportVO

  /**
    * Returns 0 if same; negative if this object is less than pObj;
    * positive if this object is greater than pObj
    * @throws ClassCastException
    */
  public int compareTo(Object pObject) 
    throws ClassCastException
  {
    if (pObject instanceof ReportVO) 
    {
      ReportVO o = (ReportVO)pObject;
      return this.getId().compareTo(o.getId());
    } 
    else 
    {
      throw new ClassCastException();
    }
  } //compareTo
  
  public String getDescription()
  {
    return description;

  } //getDescription

  public String getName()
  {
    return name;

  } //getName
  
  public String getPageElementName()
  {
    return pageElementName;
    
  } //getPageElementName
  
  public String getQuery()
  {
    return query;
    
  } //getQuery
  
  public String getTargetMarkets()
  {
    return targetMarkets;
    
  } //getTargetMarkets
  
  public String getUrl()
  {
    return url;
    
  } //getUrl
  
  /**
   * A report counts as external whenever url is non-empty. url starts as "", so a new report is
   * internal. If url is set to null, this call throws NullPointerException.
   */
  public boolean isExternalReport()
  {
    if (url.length() > 0)
    {
      return true;
      
    } //if
    else
    {
      return false;
      
    } //else
    
  } //isExternalReport
  
  public void setDescription(String pDescription)
  {
    description = pDescription;

  } //setDescription

  public void setName(String pName)
  {
    name = pName;

  } //setName
  
  public void setPageElementName(String pPageElementName)
  {
    pageElementName = pPageElementName;
    
  } //setPageElementName
  
  public void setQuery(String pQuery)
  {
    query = pQuery;
    
  } //setQuery
  
  public void setTargetMarkets(String pTargetMarkets)
  {
    targetMarkets = pTargetMarkets;
    
  } //setTargetMarkets
  
  public void setUrl(String pUrl)
  {
    url = pUrl;
    
  } //setUrl

} //ReportVO
