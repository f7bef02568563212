/*
 * Groups the options offered for a vehicle profile: one vehicle model plus lists of model years,
 * engines, transmissions, steerings, body styles and special vehicles. Every list is held by
 * reference exactly as passed to its setter, so later changes to a caller's collection show here.
 * No field gets a default, so each getter returns null until its setter runs. toString prints the
 * model and then five of the lists through listToString.
 */
package com.melbevan.vcc.vida.data.jdbc.basedata.vo;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

public class VehicleProfileChoiceContainerVO implements Serializable{
    static final long serialVersionUID = 8842912280624214360L;
    private Collection<AbstractVehicleComponentVO> bodyStyleList;
    private Collection<AbstractVehicleComponentVO> engineList;
    private Collection<ModelYearVO> modelYearList;
    private Collection steeringList;
    private Collection<AbstractVehicleComponentVO> transmissionList;
    private Collection specialVehicleList;
    private VehicleModelVO vehicleModelVO;
    /**
     * Separators for the printed layout: each entry starts on a new line with a label followed by
     * SEMISPACETAB.
     */
    private static final String CARRIAGERETURN = "\n";
    private static final String TAB = "\t";
    private static final String SEMISPACETAB = ": \t";
    
    public Collection<AbstractVehicleComponentVO> getBodyStyleList() {
        return bodyStyleList;
    }
    public Collection<AbstractVehicleComponentVO> getEngineList() {
        return engineList;
    }
    public Collection<ModelYearVO> getModelYearList() {
        return modelYearList;
    }
    public Collection getSteeringList() {
        return steeringList;
    }
    public Collection<AbstractVehicleComponentVO> getTransmissionList() {
        return transmissionList;
    }
    public VehicleModelVO getVehicleModelVO() {
        return vehicleModelVO;
    }

    public void setBodyStyleList(Collection<AbstractVehicleComponentVO> bodyStyleList) {
        this.bodyStyleList = bodyStyleList;
    }
    
    public void setEngineList(Collection<AbstractVehicleComponentVO> engineList) {
        this.engineList = engineList;
    }
    
    public void setModelYearList(Collection<ModelYearVO> modelYearList) {
        this.modelYearList = modelYearList;
    }
    
    public void setSteeringList(Collection steeringList) {
        this.steeringList = steeringList;
    }
    
    public void setTransmissionList(Collection<AbstractVehicleComponentVO> transmissionList) {
        this.transmissionList = transmissionList;
    }
    
    public void setVehicleModelVO(VehicleModelVO modelVO) {
        vehicleModelVO = modelVO;
    }

    
    public Collection getSpecialVehicleList() {
        return specialVehicleList;
    }

    
    public void setSpecialVehicleList(Collection specialVehicleList) {
        this.specialVehicleList = specialVehicleList;
    }
    
    /**
     * Appends one line per element, each made of a new line, the label, ": \t" and the element's
     * toString. An empty collection gives a single "label: \tsize 0" line and a null one a single
     * "label: \tnull" line. For example, two engines give "\nEngineVO: \t" plus the first engine's
     * text, then the same prefix with the second engine's text.
     */
    private void listToString(StringBuffer bufferToFill, Collection vehicleComponentColl,
            String vehicleComponentName){
        if (vehicleComponentColl != null){
            Iterator vehicleComponentIt = vehicleComponentColl.iterator();
            // Checked once before the loop, so an empty collection is told apart from a populated
            // one and printed as size 0 instead of printing nothing.
            if (vehicleComponentIt.hasNext()){
                while (vehicleComponentIt.hasNext()){
                bufferToFill.append(CARRIAGERETURN);
                bufferToFill.append(vehicleComponentName);
                bufferToFill.append(SEMISPACETAB);
                bufferToFill.append(vehicleComponentIt.next().toString());
                }
            }else{
                bufferToFill.append(CARRIAGERETURN);
                bufferToFill.append(vehicleComponentName);
                bufferToFill.append(SEMISPACETAB);
                bufferToFill.append("size 0");
            }
        }else{
            bufferToFill.append(CARRIAGERETURN);
            bufferToFill.append(vehicleComponentName);
            bufferToFill.append(SEMISPACETAB);
            bufferToFill.append("null");
        }
    }
    
    /**
     * Prints the vehicle model, or "null" when it is unset, then the model year, engine,
     * transmission, steering and body style lists in that order between two star rules;
     * specialVehicleList is not printed.
     */
    public String toString(){
        StringBuffer str = new StringBuffer("\n****************************************************");
        str.append(" \nVehicleProfileChoiceContainerVO: \n");
        
        
        str.append("\nVehicleModelVO: \t");
        if (getVehicleModelVO() != null){
            str.append(getVehicleModelVO().toString());
        }else{
            str.append("null");
        }
        listToString(str, getModelYearList(),"ModelYearVO");
        listToString(str, getEngineList(), "EngineVO");
        listToString(str, getTransmissionList(), "TransmissionVO");
        listToString(str, getSteeringList(), "SteeringVO");
        listToString(str, getBodyStyleList(), "BodyStyleVO");

        str.append("\n****************************************************");
        return str.toString();
    }
}
