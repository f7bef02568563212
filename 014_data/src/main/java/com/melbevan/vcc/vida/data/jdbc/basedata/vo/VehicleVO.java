/*
 * Holds the components chosen for one vehicle: a profile id, a title, and one value object each
 * for model, model year, engine, transmission, steering, body style and special vehicle. The
 * component getters create an empty component on first read, so they never return null and an
 * unset slot appears as a component with id 0. Components can be set as ready objects or from
 * strings parsed into a new object, and clear returns them all to null.
 */
package com.melbevan.vcc.vida.data.jdbc.basedata.vo;

import java.io.Serializable;

public class VehicleVO implements Serializable {

    static final long serialVersionUID = -5669315468644490182L;
    /**
     * Unlike the components, this has no lazy default; getVehicleProfileId returns null until it
     * is set, and again after clear.
     */
    private String vehicleProfileId = null;
    private String title;
    private VehicleModelVO vehicleModelVO = null;
    private ModelYearVO modelYearVO = null;

    private EngineVO engineVO = null;

    private TransmissionVO transmissionVO = null;

    private SteeringVO steeringVO = null;

    private BodyStyleVO bodyStyleVO = null;
    private SpecialVehicleVO specialVehicleVO = null;

    /**
     * The title starts empty rather than null; it is the only field this constructor sets.
     */
    public VehicleVO() {
        title = "";
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Resets the profile id and every component to null, so the next getter call creates a fresh
     * empty component; title keeps its value.
     */
    public void clear() {
        vehicleProfileId = null;
        vehicleModelVO = null;
        modelYearVO = null;
        engineVO = null;
        transmissionVO = null;
        steeringVO = null;
        bodyStyleVO = null;
        specialVehicleVO = null;
    }

    /**
     * Lazily creates a BodyStyleVO with id 0 and stores it, so repeated calls return the same
     * object and changes made to it stay in this VehicleVO; the other component getters work the
     * same way.
     */
    public BodyStyleVO getBodyStyleVO() {
        if (bodyStyleVO == null) {
            bodyStyleVO = new BodyStyleVO();
        }
        return bodyStyleVO;
    }

    public EngineVO getEngineVO() {
        if (engineVO == null) {
            engineVO = new EngineVO();
        }

        return engineVO;
    }

    public ModelYearVO getModelYearVO() {
        if (modelYearVO == null) {
            modelYearVO = new ModelYearVO();
        }
        return modelYearVO;
    }

    public SpecialVehicleVO getSpecialVehicleVO() {
        if (specialVehicleVO == null) {
            specialVehicleVO = new SpecialVehicleVO();
        }
        return specialVehicleVO;
    }

    public SteeringVO getSteeringVO() {
        if (steeringVO == null) {
            steeringVO = new SteeringVO();
        }
        return steeringVO;
    }

    public TransmissionVO getTransmissionVO() {
        if (transmissionVO == null) {
            transmissionVO = new TransmissionVO();
        }
        return transmissionVO;
    }

    public VehicleModelVO getVehicleModelVO() {
        if (vehicleModelVO == null) {
            vehicleModelVO = new VehicleModelVO();
        }
        return vehicleModelVO;
    }

    public String getVehicleProfileId() {
        return vehicleProfileId;
    }

    /**
     * Null is accepted here; the getter then replaces it with a new empty component on the next
     * read.
     */
    public void setBodyStyleVO(BodyStyleVO styleVO) {
        bodyStyleVO = styleVO;
    }

    /**
     * Parses id and cid with Integer.parseInt, e.g. "12" and "3" give id 12 and cid 3. Text that
     * is not a decimal int, including null, throws NumberFormatException and leaves the current
     * component unchanged. The other string-based setters behave the same way.
     */
    public void setBodyStyleVO(String id, String cid, String description) {
        bodyStyleVO = new BodyStyleVO(Integer.parseInt(id), Integer.parseInt(cid), description);
    }

    public void setEngineVO(EngineVO engineVO) {
        this.engineVO = engineVO;
    }

    public void setEngineVO(String id, String cid, String description) {
        this.engineVO = new EngineVO(Integer.parseInt(id), Integer.parseInt(cid), description);
    }

    public void setModelYearVO(ModelYearVO yearVO) {
        modelYearVO = yearVO;
    }

    public void setModelYearVO(String id, String cid, String description) {
        modelYearVO = new ModelYearVO(Integer.parseInt(id), Integer.parseInt(cid), description);
    }

    public void setSteeringVO(SteeringVO steeringVO) {
        this.steeringVO = steeringVO;
    }

    public void setSteeringVO(String id, String cid, String description) {
        this.steeringVO = new SteeringVO(Integer.parseInt(id), Integer.parseInt(cid), description);
    }

    public void setTransmissionVO(TransmissionVO transmissionVO) {
        this.transmissionVO = transmissionVO;
    }

    public void setTransmissionVO(String id, String cid, String description) {
        this.transmissionVO = new TransmissionVO(Integer.parseInt(id), Integer.parseInt(cid), description);
    }

    public void setVehicleModelVO(VehicleModelVO modelVO) {
        vehicleModelVO = modelVO;
    }

    /**
     * Same parsing as the other string setters, with the image path passed straight through.
     */
    public void setVehicleModelVO(String id, String cid, String description, String imagePath) {
        vehicleModelVO = new VehicleModelVO(Integer.parseInt(id), Integer.parseInt(cid), description, imagePath);
    }

    public void setVehicleProfileId(String vehicleProfileId) {
        this.vehicleProfileId = vehicleProfileId;
    }

    public void setSpecialVehicleVO(SpecialVehicleVO vehicleVO) {
        specialVehicleVO = vehicleVO;
    }

    public void setSpecialVehicleVO(String id, String cid, String description) {
        specialVehicleVO = new SpecialVehicleVO(Integer.parseInt(id), Integer.parseInt(cid), description);
    }

    /**
     * Each component is read through its getter, so printing creates any missing component and
     * stores it, and an unset slot prints as an entry with id 0. The profile id is printed as it
     * is and may be null.
     */
    public String toString() {
        StringBuffer answer = new StringBuffer("\n****************************************************");
        answer.append("\nVehicleVO: ");
        answer.append("\n****************************************************");
        answer.append("\nBodyStyle: ");
        answer.append(getBodyStyleVO() != null ? getBodyStyleVO().toString() : null);
        answer.append("\nEngine: ");
        answer.append(getEngineVO() != null ? getEngineVO().toString() : null);
        answer.append("\nModelYear: ");
        answer.append(getModelYearVO() != null ? getModelYearVO().toString() : null);
        answer.append("\nSpecialVehicle: ");
        answer.append(getSpecialVehicleVO() != null ? getSpecialVehicleVO().toString() : null);
        answer.append("\nSteering: ");
        answer.append(getSteeringVO() != null ? getSteeringVO().toString() : null);
        answer.append("\nTransmission: ");
        answer.append(getTransmissionVO() != null ? getTransmissionVO().toString() : null);
        answer.append("\nVehicleModel: ");
        answer.append(getVehicleModelVO() != null ? getVehicleModelVO().toString() : null);
        answer.append("\nProfileId: ");
        answer.append(getVehicleProfileId());
        return answer.toString();
    }

}
