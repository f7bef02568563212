/*
 * Carries one record of vehicle, customer and work-order data as strings, string arrays, a raw
 * symptom list, an array of IWorkOrderInfo and an IResult. Every setter stores the given value or
 * reference unchanged, and every getter returns it, with no validation or copying. The only logic
 * is in clearRecentSymptomList, which empties the stored list in place, and in toString, which
 * renders most fields as a labelled multi-line report for logging.
 */
package com.melbevan.vcc.vida.bl.vo;

import com.melbevan.vcc.vida.dms.client.impl.IResult;
import com.melbevan.vcc.vida.dms.client.impl.IWorkOrderInfo;

import java.io.Serializable;
import java.util.List;

public class DmsVO implements Serializable
{
    /**
     * Identifies the serialized form; changing it makes previously serialized instances fail to
     * deserialize with InvalidClassException.
     */
    static final long serialVersionUID = 4069016872471913066L;

    private String type;
    
    private String typeId;

    private String vin;

    /**
     * Kept apart from chassisCode; the two are stored and printed independently, so they must not
     * be merged.
     */
    private String chassiNo;

    private String marketCode;


    /**
     * The component codes from gearboxCode to transmissionCode are opaque strings; nothing in this
     * class checks or decodes them.
     */
    private String gearboxCode;

    private String steeringCode;

    private String engineCode;

    private String suspensionCode;

    private String brakesCode;

    private String transmissionCode;
    
    private String bodystyle;

    private String assemblyPlant;

    private String chassisCode;

    private String structureWeek;

    private String licenseNumber;

    private String exteriorColorCode;

    private String interiorColorCode;
    
    /**
     * Held as text alongside mileageUoM; nothing here parses or converts it, so any unit handling
     * is left to callers.
     */
    private String mileage;
    
    private String mileageUoM;
    
    private String modelYear;

    /**
     * The customer fields from customerId through telephone are independent of the vehicle fields
     * above; toString prints them after ModelYear in this declaration order.
     */
    private String customerId;

    private String companyName;
    
    private String name;

    /**
     * The array reference is stored as given, so a caller that later changes an element also
     * changes what this object reports.
     */
    private String[] addressLine;

    private String postalCode;
    
    private String stateOrProvince;

    private String city;

    private String country;
    
    private String[] telephone;
    /**
     * Raw List with no element type; it is null until set, and clearRecentSymptomList empties it
     * in place rather than replacing it.
     */
    private List recentSymptomList;
    
    /**
     * Neither workOrderInfo nor result appears in toString; for serialization to succeed, the
     * objects referenced here and in result must themselves be serializable at runtime.
     */
    private IWorkOrderInfo[] workOrderInfo;
    
    private IResult result;

    /**
     * Null until setResult is called; the object is returned exactly as stored.
     */
    public IResult getResult()
    {
        return result;
    }

    public void setResult(IResult result)
    {
        this.result = result;
    }

    public String[] getAddressLine()
    {
        return addressLine;
    }

    public String getAssemblyPlant()
    {
        return assemblyPlant;
    }

    public String getBodystyle()
    {
        return bodystyle;
    }

    public String getBrakesCode()
    {
        return brakesCode;
    }

    public String getChassiNo()
    {
        return chassiNo;
    }

    public String getChassisCode()
    {
        return chassisCode;
    }

    public String getCity()
    {
        return city;
    }

    public String getCompanyName()
    {
        return companyName;
    }

    public String getCountry()
    {
        return country;
    }

    public String getCustomerId()
    {
        return customerId;
    }

    public String getEngineCode()
    {
        return engineCode;
    }

    public String getExteriorColorCode()
    {
        return exteriorColorCode;
    }

    public String getGearboxCode()
    {
        return gearboxCode;
    }

    public String getInteriorColorCode()
    {
        return interiorColorCode;
    }

    public String getLicenseNumber()
    {
        return licenseNumber;
    }

    public String getMarketCode()
    {
        return marketCode;
    }

    public String getName()
    {
        return name;
    }

    public String getPostalCode()
    {
        return postalCode;
    }

    public String getStateOrProvince()
    {
        return stateOrProvince;
    }

    public String getSteeringCode()
    {
        return steeringCode;
    }

    public String getStructureWeek()
    {
        return structureWeek;
    }

    public String getSuspensionCode()
    {
        return suspensionCode;
    }

    public String[] getTelephone()
    {
        return telephone;
    }

    public String getTransmissionCode()
    {
        return transmissionCode;
    }

    public String getType()
    {
        return type;
    }

    public String getVin()
    {
        return vin;
    }

    public List getRecentSymptomList()
    {
        return recentSymptomList;
    }

    public void setAddressLine(String[] values)
    {
        addressLine = values;
    }

    public void setAssemblyPlant(String value)
    {
        assemblyPlant = value;
    }

    public void setBodystyle(String value)
    {
        bodystyle = value;
    }

    public void setBrakesCode(String value)
    {
        brakesCode = value;
    }

    public void setChassiNo(String value)
    {
        chassiNo = value;
    }

    public void setChassisCode(String value)
    {
        chassisCode = value;
    }

    public void setCity(String value)
    {
        city = value;
    }

    public void setCompanyName(String value)
    {
        companyName = value;
    }

    public void setCountry(String value)
    {
        country = value;
    }

    public void setCustomerId(String value)
    {
        customerId = value;
    }

    public void setEngineCode(String value)
    {
        engineCode = value;
    }

    public void setExteriorColorCode(String value)
    {
        exteriorColorCode = value;
    }

    public void setGearboxCode(String value)
    {
        gearboxCode = value;
    }

    public void setInteriorColorCode(String value)
    {
        interiorColorCode = value;
    }

    public void setLicenseNumber(String value)
    {
        licenseNumber = value;
    }

    public void setMarketCode(String value)
    {
        marketCode = value;
    }

    public void setName(String value)
    {
        name = value;
    }

    public void setPostalCode(String value)
    {
        postalCode = value;
    }

    public void setStateOrProvince(String value)
    {
        stateOrProvince = value;
    }

    public void setSteeringCode(String value)
    {
        steeringCode = value;
    }

    public void setStructureWeek(String value)
    {
        structureWeek = value;
    }

    public void setSuspensionCode(String value)
    {
        suspensionCode = value;
    }

    public void setTelephone(String[] values)
    {
        telephone = values;
    }

    public void setTransmissionCode(String value)
    {
        transmissionCode = value;
    }

    public void setType(String value)
    {
        type = value;
    }

    public void setVin(String value)
    {
        vin = value;
    }

    public String getMileage()
    {
        return mileage;
    }

    public String getMileageUoM()
    {
        return mileageUoM;
    }

    public String getModelYear()
    {
        return modelYear;
    }

    public void setMileage(String value)
    {
        mileage = value;
    }

    public void setMileageUoM(String value)
    {
        mileageUoM = value;
    }

    public void setModelYear(String value)
    {
        modelYear = value;
    }

    public String getTypeId()
    {
        return typeId;
    }

    public void setTypeId(String value)
    {
        typeId = value;
    }
    
    /**
     * Stores the caller's list, so a later clearRecentSymptomList also empties the list the caller
     * still holds.
     */
    public void setRecentSymptomList(List recentSymptomList)
    {
        this.recentSymptomList = recentSymptomList;
    }

    /**
     * Clears recent symptom list
     * 
     */
    public void clearRecentSymptomList()
    {
        // The null check lets this run before any list was set; a list that does not support
        // removal, such as an unmodifiable one, throws UnsupportedOperationException here.
        if (recentSymptomList != null)
        {
            recentSymptomList.clear();
        }
    }

    /**
     * Builds the report in a fixed field order, one label per line followed by tabs so values line
     * up in a column. Null fields print as the text null because StringBuffer appends null that
     * way; recentSymptomList, workOrderInfo and result are left out.
     */
    public String toString()
    {
        // The report opens with a newline and a line of asterisks, so it starts on a fresh line
        // when appended to a log message.
        StringBuffer buffer = new StringBuffer("\n****************************************************");
        buffer.append("\nDmsVO: ");
        buffer.append("\n****************************************************");
        // Label padding varies with label length: short labels such as Type take three tabs, and
        // long ones such as SuspensionCode take one.
        buffer.append("\nType: \t\t\t");
        buffer.append(getType());
        buffer.append("\nTypeId: \t\t");
        buffer.append(getTypeId());
        buffer.append("\nVIN: \t\t\t");
        buffer.append(getVin());
        buffer.append("\nChassiNo: \t\t");
        buffer.append(getChassiNo());
        buffer.append("\nMarketCode: \t\t");
        buffer.append(getMarketCode());
        buffer.append("\nGearboxCode: \t\t");
        buffer.append(getGearboxCode());
        buffer.append("\nSteeringCode: \t\t");
        buffer.append(getSteeringCode());
        buffer.append("\nEngineCode: \t\t");
        buffer.append(getEngineCode());
        buffer.append("\nSuspensionCode: \t");
        buffer.append(getSuspensionCode());
        buffer.append("\nBrakesCode: \t\t");
        buffer.append(getBrakesCode());
        buffer.append("\nTransmissionCode: \t");
        buffer.append(getTransmissionCode());
        buffer.append("\nBodystyle: \t\t");
        buffer.append(getBodystyle());
        buffer.append("\nAssemblyPlant: \t\t");
        buffer.append(getAssemblyPlant());
        buffer.append("\nChassisCode: \t\t");
        buffer.append(getChassisCode());
        buffer.append("\nStructureWeek: \t\t");
        buffer.append(getStructureWeek());
        buffer.append("\nLicenseNumber: \t\t");
        buffer.append(getLicenseNumber());
        buffer.append("\nExteriorColorCode: \t");
        buffer.append(getExteriorColorCode());
        buffer.append("\nInteriorColorCode: \t");
        buffer.append(getInteriorColorCode());
        buffer.append("\nMileage: \t\t");
        buffer.append(getMileage());
        buffer.append("\nMileageUoM: \t\t");
        buffer.append(getMileageUoM());
        buffer.append("\nModelYear: \t\t");
        buffer.append(getModelYear());
        buffer.append("\nCustomerId: \t\t");
        buffer.append(getCustomerId());
        buffer.append("\nCompanyName: \t\t");
        buffer.append(getCompanyName());
        buffer.append("\nName: \t\t\t");
        buffer.append(getName());
        buffer.append("\nAddress: \t\t");
        // Elements are appended back to back with no separator, so lines {"a", "b"} print as ab; a
        // zero-length array prints nothing after the label.
        String[] address = getAddressLine();
        if (address != null)
        {
            for (int i = 0; i < address.length; i++)
            {
                buffer.append(address[i]);
            }
        }
        else
        {
            // A missing array is written as the word null, matching how null scalar fields appear.
            buffer.append("null");
        }
        buffer.append("\nPostalCode: \t\t");
        buffer.append(getPostalCode());
        buffer.append("\nStateOrProvince: \t");
        buffer.append(getStateOrProvince());
        buffer.append("\nCity: \t\t\t");
        buffer.append(getCity());
        buffer.append("\nCountry: \t\t");
        buffer.append(getCountry());
        buffer.append("\nTelephone: \t\t");
        // This local shadows the telephone field but holds the same reference, read through the
        // getter; it is printed with the same rules as the address lines.
        String[] telephone = getTelephone();
        if (telephone != null)
        {
            for (int i = 0; i < telephone.length; i++)
            {
                buffer.append(telephone[i]);
            }
        }
        else
        {
            buffer.append("null");
        }

        // Ends without a trailing newline after the telephone values.
        return buffer.toString();
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    public IWorkOrderInfo[] getWorkOrderInfo()
    {
        return workOrderInfo;
    }

    public void setWorkOrderInfo( IWorkOrderInfo[] infos )
    {
        workOrderInfo = infos;
    }
}
