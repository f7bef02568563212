/*
 * Serializable holder for a report's output: a Vector of columns, a Vector of rows, the file name
 * and the processed date.
 */
package com.melbevan.vcc.vadis2004.common.vo;

import java.io.Serializable;
import java.util.Date;
import java.util.Vector;

public class ReportResultVO 
  implements Serializable
{
  private Vector columns;
  private Vector rows;
  private String fileName;
  private Date processedDate;  
  
  public ReportResultVO()
  {
    // Both Vectors start empty, so callers can add to getColumns() and getRows() without first
    // calling a setter.
    columns = new Vector();
    rows = new Vector();
    
  } //ReportResultVO

  public Vector getColumns()
  {
    return columns;
    
  } //getColumns

  public String getFileName()
  {
    return fileName;
    
  } //getFileName
  
  public Date getProcessedDate()
  {
    return processedDate;
    
  } //getProcessedDate
  
  public Vector getRows()
  {
    return rows;
    
  } //getRows

  public void setColumns(Vector pColumns)
  {
    // Keeps the caller's Vector reference, so later changes made through either reference show up
    // in both.
    columns = pColumns;
    
  } //setColumns

  public void setFileName(String pFileName)
  {
    fileName = pFileName;
    
  } //setFileName
  
  public void setProcessedDate(Date pProcessedDate)
  {
    processedDate = pProcessedDate;
    
  } //setProcessedDate
  
  public void setRows(Vector pRows)
  {
    rows = pRows;
    
  } //setRows

} //ReportResultVO
