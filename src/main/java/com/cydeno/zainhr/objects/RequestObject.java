/*
 * A mutable, Serializable record for one employee request, whose field names double as Gson JSON
 * keys. It combines shared header data (sender and receiver numbers, status, type, creation and
 * update dates) with flat fields for each kind of request: leave and timeout dates, letters,
 * diesel delivery, allowance and loan figures, flight and hotel bookings, and applicant details.
 * Nested records for vacation, loans, tickets, hotels, access cards and a zms detail list sit
 * beside those flat fields. Every accessor only reads or writes its own field, with no validation,
 * conversion or cross-field checks, so whoever fills the object must keep it consistent.
 */
package com.cydeno.zainhr.objects;

import com.cydeno.zainhr.view.main.home_wall.objects.UserObject;
import com.cydeno.zainhr.view.travel.Airline;
import com.cydeno.zainhr.view.travel.TicketClas;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Java serialization of an instance succeeds only if every non-null referenced object, such as
 * UserObject, the nested records and the list, is itself Serializable.
 */
public class RequestObject implements Serializable {
    /**
     * Numeric and boolean fields are primitives, so a value never set and a key missing from JSON
     * both read as 0 or false, the same as a real zero or false.
     */
    private int requestMasterId;
    private int senderPfNumber;
    private UserObject requestUser ;
    private int recieverPfNumber;
    /**
     * The received, read, publish and auto-accept values are typed Object, so callers must check
     * the runtime type before using them; under Gson a JSON number here arrives as a Double and a
     * string as a String.
     */
    private Object recievedDate ;
    private Object readDate ;
    private Object publishDate;
    /**
     * Sets nothing, so every reference (including the nested records and the zms list) starts
     * null, and every number and boolean starts at 0 or false.
     */
    public RequestObject() {

    }
    private Object autoAcceptedDay;
    private ApprovalStatusObject approvalStatus;
    private RequestTypeObject requestTypes;
    /**
     * Dates in this class are kept as the raw strings supplied, never parsed, so their format and
     * order are whatever the source provides.
     */
    private String statusUpdateDate;
    private String creationDate;
    private VacationObject vacationDtails;
    private ExternalLettersObject externalLetters;

    public int getRequestMasterId() {
        return requestMasterId;
    }

    public void setRequestMasterId(int requestMasterId) {
        this.requestMasterId = requestMasterId;
    }

    public int getSenderPfNumber() {
        return this.senderPfNumber;
    }

    public void setSenderPfNumber(int senderPfNumber) {
        this.senderPfNumber = senderPfNumber;
    }

    public UserObject getRequestUser() {
        return requestUser;
    }

    public void setRequestUser(UserObject requestUser) {
        this.requestUser = requestUser;
    }

    public int getRecieverPfNumber() {
          return recieverPfNumber;
    }

    public void setRecieverPfNumber(int recieverPfNumber) {
        this.recieverPfNumber = recieverPfNumber;
    }

    public Object getRecievedDate() {
         return recievedDate;
    }

    public void setRecievedDate(Object recievedDate) {
        this.recievedDate = recievedDate;
    }

    public Object getReadDate() {
          return readDate;
    }

    public void setReadDate(Object readDate) {
        this.readDate = readDate;
    }

    public Object getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(Object publishDate) {
        this.publishDate = publishDate;
    }

    public Object getAutoAcceptedDay() {
         return autoAcceptedDay;
    }

    public void setAutoAcceptedDay(Object autoAcceptedDay) {
        this.autoAcceptedDay = autoAcceptedDay;
    }

    public ApprovalStatusObject getApprovalStatus() {
          return approvalStatus;
    }

    public void setApprovalStatus(ApprovalStatusObject approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public RequestTypeObject getRequestTypes() {
          return requestTypes;
    }

    public void setRequestTypes(RequestTypeObject requestTypes) {
        this.requestTypes = requestTypes;
    }

    public String getStatusUpdateDate() {
          return statusUpdateDate;
    }

    public void setStatusUpdateDate(String statusUpdateDate) {
        this.statusUpdateDate = statusUpdateDate;
    }

    public String getCreationDate() {
         return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public VacationObject getVacationDtails() {
          return vacationDtails;
    }

    public void setVacationDtails(VacationObject vacationDtails) {
        this.vacationDtails = vacationDtails;
    }

    public ExternalLettersObject getExternalLetters() {
       return externalLetters;
    }

    public void setExternalLetters(ExternalLettersObject externalLetters) {
        this.externalLetters = externalLetters;
    }

    public DieselObject getDiesel() {
         return diesel;
    }

    public void setDiesel(DieselObject diesel) {
        this.diesel = diesel;
    }

    /**
     * The diesel record is separate from the flat literQauntity and deliveryAddress fields below,
     * and setting one does not update the others.
     */
    private DieselObject diesel;

    public String getNotes() {
         return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    private String notes;

    public String getFromDate() {
          return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public String getToDate() {
          return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    /**
     * No check ties fromDate to toDate; a range whose end is before its start is stored as given.
     */
    private String fromDate;
    private String toDate;

    public String getTimeoutDay() {

      return timeoutDay;
    }

    public void setTimeoutDay(String timeoutDay) {
        this.timeoutDay = timeoutDay;
    }

    private String timeoutDay;

    public int getLanguage() {

          return language;
    }

    public void setLanguage(int language) {
        this.language = language;
    }

    private int language;

    public String getToWhom() {
         return toWhom;
    }

    public void setToWhom(String toWhom) {
        this.toWhom = toWhom;
    }

    private String toWhom;

    public String getLiterQauntity() {
         return literQauntity;
    }

    public void setLiterQauntity(String literQauntity) {
        this.literQauntity = literQauntity;
    }

    /**
     * The quantity is a String, so any arithmetic on it needs parsing by the caller.
     */
    private String literQauntity;

    public String getDeliveryAddress() {
          return deliveryAddress;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    private String deliveryAddress;

    public boolean isAllowance() {
          return isAllowance;
    }

    /**
     * The field is named isAllowance, so that is its JSON key, even though the accessors drop the
     * "is" prefix; the same holds for isPayRoll, isThereOtherIncomeAmount, isOneWayTicket and
     * isSwipeRight.
     */
    public void setAllowance(boolean allowance) {
        isAllowance = allowance;
    }

    public boolean isPayRoll() {
         return isPayRoll;
    }

    public void setPayRoll(boolean payRoll) {
        isPayRoll = payRoll;
    }

    public double getAllowanceAmount() {
       return allowanceAmount;
    }

    public void setAllowanceAmount(double allowanceAmount) {
        this.allowanceAmount = allowanceAmount;
    }

    /**
     * allowanceAmount is independent of isAllowance: an amount can be set while the flag is false,
     * and the reverse.
     */
    private double allowanceAmount;
    private boolean isAllowance;
    private boolean isPayRoll;

    public int getInstallementsCount() {
          return installementsCount;
    }

    public void setInstallementsCount(int installementsCount) {
        this.installementsCount = installementsCount;
    }

    /**
     * Nothing here limits the count; RequestOptionsObject carries a maxInstallements value, but
     * this class never compares the two.
     */
    private int installementsCount;

    public double getRequestedLoanAmount() {
          return requestedLoanAmount;
    }

    public void setRequestedLoanAmount(double requestedLoanAmount) {
        this.requestedLoanAmount = requestedLoanAmount;
    }

    private double requestedLoanAmount;

    public double getCurrentBankInstallementAmount() {
         return currentBankInstallementAmount;
    }

    public void setCurrentBankInstallementAmount(double currentBankInstallementAmount) {
        this.currentBankInstallementAmount = currentBankInstallementAmount;
    }

    public double getOtherIncomeAmount() {

       return otherIncomeAmount;
    }

    public void setOtherIncomeAmount(double otherIncomeAmount) {
        this.otherIncomeAmount = otherIncomeAmount;
    }

    public boolean isThereOtherIncomeAmount() {

       return isThereOtherIncomeAmount;
    }

    public void setThereOtherIncomeAmount(boolean thereOtherIncomeAmount) {
        isThereOtherIncomeAmount = thereOtherIncomeAmount;
    }

    private double currentBankInstallementAmount;
    private double otherIncomeAmount;
    /**
     * As with the allowance, the flag and otherIncomeAmount are not kept in step; a caller reading
     * the amount should check the flag itself.
     */
    private boolean isThereOtherIncomeAmount;

    public int getFlyingFromcityInt() {

       return flyingFromcityInt;
    }

    public void setFlyingFromcityInt(int flyingFromcityInt) {
        this.flyingFromcityInt = flyingFromcityInt;
    }

    public int getFlyingToCityInt() {
          return flyingToCityInt;
    }

    public void setFlyingToCityInt(int flyingToCityInt) {
        this.flyingToCityInt = flyingToCityInt;
    }

    public int getTicketClassId() {
          return ticketClassId;
    }

    public void setTicketClassId(int ticketClassId) {
        this.ticketClassId = ticketClassId;
    }

    public String getDepartureDate() {
         return departureDate;
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    public String getReturnDate() {
         return returnDate;
    }

    public void setReturnDate(String returnDate) {
        this.returnDate = returnDate;
    }

    public int getNumberOfAdults() {
         return numberOfAdults;
    }

    public void setNumberOfAdults(int numberOfAdults) {
        this.numberOfAdults = numberOfAdults;
    }

    public int getNumberOfChildrens() {
         return numberOfChildrens;
    }

    public void setNumberOfChildrens(int numberOfChildrens) {
        this.numberOfChildrens = numberOfChildrens;
    }

    public int getNumberOfInfants() {
         return numberOfInfants;
    }

    public void setNumberOfInfants(int numberOfInfants) {
        this.numberOfInfants = numberOfInfants;
    }

    public boolean isOneWayTicket() {
         return isOneWayTicket;
    }

    public void setOneWayTicket(boolean oneWayTicket) {
        isOneWayTicket = oneWayTicket;
    }

    /**
     * These int city ids duplicate flyingFormCity and arrivedCity below, and the two forms are
     * never synchronised, so code that sets one must set the other if both are read.
     */
    private int flyingFromcityInt;
    private int flyingToCityInt;
    /**
     * ticketClassId and the ticketClass object are stored separately, so changing one does not
     * change the other.
     */
    private int ticketClassId;
    private String departureDate;
    private String returnDate;
    /**
     * The passenger counts accept any int, including negatives; a request for 2 adults, 1 child
     * and 0 infants is stored as 2, 1, 0 with no total kept.
     */
    private int numberOfAdults;
    private int numberOfChildrens;
    private int numberOfInfants;
    /**
     * returnDate stays whatever was set even when isOneWayTicket is true; the flag does not clear
     * it.
     */
    private boolean isOneWayTicket;

    public String getCheckInDate() {
         return checkInDate;
    }

    public void setCheckInDate(String checkInDate) {
        this.checkInDate = checkInDate;
    }

    public String getCheckOutDate() {
         return checkOutDate;
    }

    public void setCheckOutDate(String checkOutDate) {
        this.checkOutDate = checkOutDate;
    }

    public int getNumberRooms() {
         return numberRooms;
    }

    public void setNumberRooms(int numberRooms) {
        this.numberRooms = numberRooms;
    }

    public String getHotelName() {
          return hotelName;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public int getHotelRoomTypeId() {
         return hotelRoomTypeId;
    }

    public void setHotelRoomTypeId(int hotelRoomTypeId) {
        this.hotelRoomTypeId = hotelRoomTypeId;
    }

    /**
     * Hotel dates, room count, name and room type id are flat fields, separate from the
     * hotelReservation record further down.
     */
    private String checkInDate;
    private String checkOutDate;
    private int numberRooms;
    private String hotelName;
    private int hotelRoomTypeId;

    public String getFullNameEnglish() {
           return fullNameEnglish;
    }

    public void setFullNameEnglish(String fullNameEnglish) {
        this.fullNameEnglish = fullNameEnglish;
    }

    public String getFullNameArabic() {
           return fullNameArabic;
    }

    public void setFullNameArabic(String fullNameArabic) {
        this.fullNameArabic = fullNameArabic;
    }

    public String getJobTitle() {
          return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public String getDepartment() {
           return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getApplyingDate() {
          return applyingDate;
    }

    public void setApplyingDate(String applyingDate) {
        this.applyingDate = applyingDate;
    }

    public int getAirlineId() {
         return airlineId;
    }

    public void setAirlineId(int airlineId) {
        this.airlineId = airlineId;
    }

    /**
     * Applicant name, title, department and applying date are copies held on the request; they are
     * not taken from requestUser.
     */
    private String fullNameEnglish;
    private String fullNameArabic;
    private String jobTitle;
    private String department;
    private String applyingDate;
    /**
     * airlineId sits beside the Airline object at the airline field, and neither accessor updates
     * the other.
     */
    private int airlineId;


    public ProvidenLoansObject getProvidenLoans() {
         return providenLoans;
    }

    public void setProvidenLoans(ProvidenLoansObject providenLoans) {
        this.providenLoans = providenLoans;
    }

    public AirlineTicketObject getAirlineTicket() {
          return airlineTicket;
    }

    public void setAirlineTicket(AirlineTicketObject airlineTicket) {
        this.airlineTicket = airlineTicket;
    }

    public HotelReservationObject getHotelReservation() {
        return hotelReservation;
    }

    public void setHotelReservation(HotelReservationObject hotelReservation) {
        this.hotelReservation = hotelReservation;
    }

    public AccessCardObject getAcessCard() {
         return acessCard;
    }

    public void setAcessCard(AccessCardObject acessCard) {
        this.acessCard = acessCard;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object; the setter
     * likewise keeps the caller's list instance.
     */
    public ArrayList<ZmsDetailsObject> getZmsDetailObjectsList() {
        return zmsDetailObjectsList;
    }

    public void setZmsDetailObjectsList(ArrayList<ZmsDetailsObject> zmsDetailObjectsList) {
        this.zmsDetailObjectsList = zmsDetailObjectsList;
    }

    /**
     * Each nested record is null until set, so callers should check it before reading, since a
     * request usually fills only those for its own type.
     */
    private ProvidenLoansObject providenLoans;
    private AirlineTicketObject airlineTicket;
    private HotelReservationObject hotelReservation;
    private AccessCardObject acessCard;
    /**
     * Under Gson this list reads and writes the JSON key zmsDetails rather than the field name.
     */
    @SerializedName("zmsDetails")
    private ArrayList<ZmsDetailsObject>  zmsDetailObjectsList;

    public Airline getAirline() {

        return airline;
    }

    public void setAirline(Airline airline) {
        this.airline = airline;
    }

    private Airline airline;

    public TicketClas getTicketClass() {
        return ticketClass;
    }

    public void setTicketClass(TicketClas ticketClass) {
        this.ticketClass = ticketClass;
    }

    private TicketClas ticketClass;


    public CityObject getFlyingFormCity() {
        return flyingFormCity;
    }

    public void setFlyingFormCity(CityObject flyingFormCity) {
        this.flyingFormCity = flyingFormCity;
    }

    public CityObject getArrivedCity() {
        return arrivedCity;
    }

    public void setArrivedCity(CityObject arrivedCity) {
        this.arrivedCity = arrivedCity;
    }

    private CityObject flyingFormCity;
    private CityObject arrivedCity;

    public boolean isSwipeRight() {
        return isSwipeRight;
    }

    public void setSwipeRight(boolean swipeRight) {
        isSwipeRight = swipeRight;
    }

    /**
     * A plain flag with no annotation, so Gson includes it under the key isSwipeRight like any
     * other field.
     */
    private boolean isSwipeRight;

}
