/*
 * Groups nine lists of provider records (clinics, physical therapy, radiology centers, centers,
 * companies, laboratories, doctors, pharmacies and hospitals) under one Serializable object. Each
 * list is a public field marked @Expose and @SerializedName, so Gson fills it from the JSON key of
 * the same name, except hopitals, which uses the key hospitals. The getters and setters are plain
 * passthroughs to those public fields.
 */
package com.cydeno.zainhr.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SearchSeacions implements Serializable {
    public SearchSeacions()
    {}

    public List<ClinicsObject> getClinics() {
        return clinics;
    }

    /**
     * Setters store the caller's list itself without copying, and getters hand back that same
     * list, so changes made through either are shared.
     */
    public void setClinics(List<ClinicsObject> clinics) {
        this.clinics = clinics;
    }

    @Expose
    @SerializedName("clinics")
    public List<ClinicsObject> clinics = null;

    public List<PhysicalTherapyObject> getPhysicalTherapy() {
        return physicalTherapy;
    }

    public void setPhysicalTherapy(List<PhysicalTherapyObject> physicalTherapy) {
        this.physicalTherapy = physicalTherapy;
    }

    @Expose
    @SerializedName("physicalTherapy")
    public List<PhysicalTherapyObject> physicalTherapy = null;

    public List<RadiologyCentersObject> getRadiologyCenters() {
        return radiologyCenters;
    }

    public void setRadiologyCenters(List<RadiologyCentersObject> radiologyCenters) {
        this.radiologyCenters = radiologyCenters;
    }

    @Expose
    @SerializedName("radiologyCenters")
    public List<RadiologyCentersObject> radiologyCenters = null;

    public List<CentersObject> getCenters() {
        return centers;
    }

    public void setCenters(List<CentersObject> centers) {
        this.centers = centers;
    }

    @Expose
    @SerializedName("centers")
    public List<CentersObject> centers = null;

    public List<CompaniesObject> getCompanies() {
        return companies;
    }

    public void setCompanies(List<CompaniesObject> companies) {
        this.companies = companies;
    }

    @Expose
    @SerializedName("companies")
    public List<CompaniesObject> companies = null;

    public List<LabsObject> getLaboratories() {
        return laboratories;
    }

    public void setLaboratories(List<LabsObject> laboratories) {
        this.laboratories = laboratories;
    }

    @Expose
    @SerializedName("laboratories")
    public List<LabsObject> laboratories  = null;

    public List<DoctorObject> getDoctors() {
        return doctors;
    }

    public void setDoctors(List<DoctorObject> doctors) {
        this.doctors = doctors;
    }

    public List<ParamceyObject> getPharmacies() {
        return pharmacies;
    }

    public void setPharmacies(List<ParamceyObject> pharmacies) {
        this.pharmacies = pharmacies;
    }

    public List<HospitalObject> getHopitals() {
        return hopitals;
    }

    public void setHopitals(List<HospitalObject> hopitals) {
        this.hopitals = hopitals;
    }

    @Expose
    @SerializedName("doctors")
    public List<DoctorObject> doctors = null;
    @Expose
    @SerializedName("pharmacies")
    public List<ParamceyObject> pharmacies = null;
    @Expose
    @SerializedName("hospitals")
    public List<HospitalObject> hopitals = null;

}
