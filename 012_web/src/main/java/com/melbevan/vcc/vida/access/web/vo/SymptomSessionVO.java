/*
 * Holds the four identifiers of a recent symptom (job number, symptom id, CSC id and recent VIN
 * id) in the web session. It is built either from a RecentSymptomVO or from just a symptom id and
 * a CSC id, and remap turns it back into a new RecentSymptomVO with the same four values.
 */
package com.melbevan.vcc.vida.access.web.vo;

import com.melbevan.vcc.vida.data.jdbc.access.vo.RecentSymptomVO;

import org.apache.log4j.Logger;

public class SymptomSessionVO {
    
    private static Logger log = Logger.getLogger(SymptomSessionVO.class);
    
    /**
     * Fields are package-private, so classes in this package can read them without the getters.
     */
    String jobNo;
    String symptomId;
    String cscId;
    String recentVinId;
    
    /**
     * Copies all four values; this is the inverse of remap.
     */
    public SymptomSessionVO(RecentSymptomVO recentSymptonVO) {
        this.cscId = recentSymptonVO.getCscsymptom();
        this.jobNo = recentSymptonVO.getJobno();
        this.recentVinId = recentSymptonVO.getFkRecentVin();
        this.symptomId = recentSymptonVO.getSymptomId();
    }
    
    /**
     * The job number and recent VIN id stay null here, so a later remap passes null for both
     * unless the setters are called first.
     */
    public SymptomSessionVO(String symptomId, String cscId) {
        this.symptomId = symptomId;
        this.cscId = cscId;
        log.debug(new StringBuffer("SymptomSessionForm populated with").append(symptomId).append(" and ").append(cscId).toString());
    }
    
    public String getCscId() {
        return this.cscId;
    }
    
    public String getJobNumber() {
        return this.jobNo;
    }
    
    public String getRecentVinId() {
        return this.recentVinId;
    }
    
    public String getSymptomId() {
        return this.symptomId;
    }
    
    
    /**
     * Builds a fresh RecentSymptomVO on every call through the getters, so changing the result
     * does not affect this session object.
     */
    public RecentSymptomVO remap() {
        RecentSymptomVO answer = new RecentSymptomVO();
        
        answer.setCscsymptom(this.getCscId());
        answer.setFkRecentVin(this.getRecentVinId());
        answer.setJobno(this.getJobNumber());
        answer.setSymptomId(this.getSymptomId());
        
        return answer;
        
    }
    
    public void setCscId(String cscId) {
        this.cscId = cscId;
    }
    
    public void setJobNumber(String jobNo) {
        this.jobNo = jobNo;
    }
    
    public void setRecentVinId(String recentVinId) {
        this.recentVinId = recentVinId;
    }
    
    public void setSymptomId(String symptomId) {
        this.symptomId = symptomId;
    }
    
    /**
     * Fields that were never set print as "null".
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        
        sb.append("\njobNo=");
        sb.append(jobNo);
        sb.append("\nsymptomId=");
        sb.append(symptomId);
        sb.append("\ncscId=");
        sb.append(cscId);
        sb.append("\nrecentVinId");
        sb.append(recentVinId);
        
        return sb.toString();
    }
    
}
