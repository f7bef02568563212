/*
 * Carries the criteria for a vehicle profile search: a partner group, a vehicle model, a list of
 * model years and a chassis number. The model year list is either created lazily by addModelYearVO
 * or replaced outright by setModelYearList.
 */
package com.melbevan.vcc.vida.data.jdbc.basedata.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class VehicleProfileSearchVO implements Serializable {

    static final long serialVersionUID = -674353247200717183L;
    private PartnerGroupBaseDataVO partnerGroupVO;
    private VehicleModelVO vehicleModelVO;
    private Collection<ModelYearVO> modelYearList;
    
    /**
     * Plain int, so it is 0 until setChassiNo is called.
     */
    private int chassiNo;
    
    public void setModelYearList(Collection<ModelYearVO> list){
        modelYearList = list;
    }
    
    public Collection getModelYearList() {
        return modelYearList;
    }
    public PartnerGroupBaseDataVO getPartnerGroupVO() {
        return partnerGroupVO;
    }
    public VehicleModelVO getVehicleModelVO() {
        return vehicleModelVO;
    }

    /**
     * Creates an ArrayList on first use, so years can be added one at a time without
     * setModelYearList; duplicates are kept.
     */
    public void addModelYearVO(ModelYearVO modelYearVO) {
        if (modelYearList == null){
            modelYearList = new ArrayList<>();
        }
        modelYearList.add(modelYearVO);
    }

    public void setPartnerGroupVO(PartnerGroupBaseDataVO groupVO) {
        partnerGroupVO = groupVO;
    }
    
    public void setVehicleModelVO(VehicleModelVO modelVO) {
        vehicleModelVO = modelVO;
    }
    
    public int getChassiNo() {
        return chassiNo;
    }
    
    
    public void setChassiNo(int chassiNo) {
        this.chassiNo = chassiNo;
    }
    
    /**
     * Calls toString on the partner group and vehicle model and iterates the year list directly,
     * so all three must be set before printing; years are appended with no separator between them.
     */
    public String toString() {
        StringBuffer buffer = new StringBuffer("\n****************************************************");
        buffer.append("\nVehicleProfileSearchVO: \n");
        buffer.append(getPartnerGroupVO().toString());
        buffer.append("\n");
        buffer.append(getVehicleModelVO().toString());
        buffer.append("\n");
        Iterator iter = modelYearList.iterator();
        while(iter.hasNext()){
            ModelYearVO vo = (ModelYearVO)iter.next();
            buffer.append(vo.toString());
        }
        return buffer.toString();
    }
    
}
