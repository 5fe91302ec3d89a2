/*
 * Holds a user's profile strings, feature and status flags, permission list and organization,
 * filled from JSON by Gson through the @SerializedName keys and marked @Parcel so the Parceler
 * wrappers can copy its fields through Android parcels. equals and hashCode cover the same fields,
 * including the nested Organization and the permissions list, so instances that compare equal hash
 * alike. getFirstName and getLastName return an empty string for null, while every other getter
 * returns the stored value unchanged. Organization follows the same pattern for the nested object
 * under the "organization" key.
 */
package com.callebex.socialmedia.server.response;

import java.util.List;

import org.parceler.Parcel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Parcel
public class UserData {

    /**
     * The JSON key is fixed by the annotation, but the parcel wrappers look fields up by their
     * Java names, so renaming a field breaks parcelling even though JSON parsing keeps working.
     */
    @SerializedName("assignedToTerritory")
    private boolean assignedToTerritory;
    @SerializedName("campaignsStatus")
    private String campaignsStatus;
    @SerializedName("crmEnabled")
    private boolean crmEnabled;
    @SerializedName("email")
    private String email;
    @SerializedName("firstName")
    private String firstName;
    @SerializedName("hasInProgressQuestionnaires")
    private boolean hasInProgressQuestionnaires;
    @SerializedName("hasOutstandingRequiredDocuments")
    private boolean hasOutstandingRequiredDocuments;
    @SerializedName("hasPendingMcrFilings")
    private boolean hasPendingMcrFilings;
    @SerializedName("hasSocialComplianceIssue")
    private boolean hasSocialComplianceIssue;
    /**
     * A long; when the JSON omits it, it keeps Java's default of 0.
     */
    @SerializedName("id")
    private long id;
    @SerializedName("lastName")
    private String lastName;
    @SerializedName("nextRequiredScreen")
    private String nextRequiredScreen;
    @SerializedName("organization")
    @Expose
    private Organization organization;
    @SerializedName("ownershipVerificationRequired")
    private boolean ownershipVerificationRequired;
    /**
     * May be null when the JSON omits the key; the parcel wrapper keeps null and empty lists
     * apart.
     */
    @SerializedName("permissions")
    private List<String> permissions;
    @SerializedName("rosterEnabled")
    private boolean rosterEnabled;
    @SerializedName("saraEnabled")
    private boolean saraEnabled;
    @SerializedName("username")
    private String username;
    @SerializedName("wizardCompletionRequired")
    private boolean wizardCompletionRequired;

    /**
     * Requires the exact same class, so instances of a subclass never equal a UserData. Primitives
     * are compared first, then each nullable field with a null-safe check where two nulls count as
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UserData userData = (UserData) o;

        if (assignedToTerritory != userData.assignedToTerritory) return false;
        if (crmEnabled != userData.crmEnabled) return false;
        if (hasInProgressQuestionnaires != userData.hasInProgressQuestionnaires) return false;
        if (hasOutstandingRequiredDocuments != userData.hasOutstandingRequiredDocuments)
            return false;
        if (hasPendingMcrFilings != userData.hasPendingMcrFilings) return false;
        if (hasSocialComplianceIssue != userData.hasSocialComplianceIssue) return false;
        if (id != userData.id) return false;
        if (ownershipVerificationRequired != userData.ownershipVerificationRequired) return false;
        if (rosterEnabled != userData.rosterEnabled) return false;
        if (saraEnabled != userData.saraEnabled) return false;
        if (wizardCompletionRequired != userData.wizardCompletionRequired) return false;
        if (campaignsStatus != null ? !campaignsStatus.equals(userData.campaignsStatus) : userData.campaignsStatus != null)
            return false;
        if (email != null ? !email.equals(userData.email) : userData.email != null) return false;
        if (firstName != null ? !firstName.equals(userData.firstName) : userData.firstName != null)
            return false;
        if (lastName != null ? !lastName.equals(userData.lastName) : userData.lastName != null)
            return false;
        if (nextRequiredScreen != null ? !nextRequiredScreen.equals(userData.nextRequiredScreen) : userData.nextRequiredScreen != null)
            return false;
        // Delegates to Organization.equals, which compares all seven of its fields.
        if (organization != null ? !organization.equals(userData.organization) : userData.organization != null)
            return false;
        if (username != null ? !username.equals(userData.username) : userData.username != null)
            return false;
        // List.equals is order-sensitive, so the same permissions in a different order make the
        // users unequal.
        return permissions != null ? permissions.equals(userData.permissions) : userData.permissions == null;
    }

    public String getCampaignsStatus() {
        return campaignsStatus;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Null becomes an empty string, so callers always get a non-null value; equals and hashCode
     * still see the raw null.
     */
    public String getFirstName() {
        return firstName == null ? "" : firstName;
    }

    public long getId() {
        return id;
    }

    public String getLastName() {
        return lastName == null ? "" : lastName;
    }

    public String getNextRequiredScreen() {
        return nextRequiredScreen;
    }

    public Organization getOrganization() {
        return organization;
    }

    /**
     * Returns the stored list itself, so a caller that modifies it changes this object and its
     * hashCode.
     */
    public List<String> getPermissions() {
        return permissions;
    }

    public String getUsername() {
        return username;
    }

    /**
     * Folds the fields with the 31-multiplier pattern, over the same set equals compares, which
     * keeps equal objects hashing alike. Example: assignedToTerritory true and campaignsStatus
     * null give 1, then 31 * 1 + 0 = 31 before crmEnabled is mixed in.
     */
    @Override
    public int hashCode() {
        int result = (assignedToTerritory ? 1 : 0);
        result = 31 * result + (campaignsStatus != null ? campaignsStatus.hashCode() : 0);
        result = 31 * result + (crmEnabled ? 1 : 0);
        result = 31 * result + (email != null ? email.hashCode() : 0);
        result = 31 * result + (firstName != null ? firstName.hashCode() : 0);
        result = 31 * result + (hasInProgressQuestionnaires ? 1 : 0);
        result = 31 * result + (hasOutstandingRequiredDocuments ? 1 : 0);
        result = 31 * result + (hasPendingMcrFilings ? 1 : 0);
        result = 31 * result + (hasSocialComplianceIssue ? 1 : 0);
        // Folds the long into an int by XORing its high and low halves. Example: id 4294967297 has
        // 1 in both halves, so the XOR leaves only bit 32 set and the int cast gives 0.
        result = 31 * result + (int) (id ^ (id >>> 32));
        result = 31 * result + (lastName != null ? lastName.hashCode() : 0);
        result = 31 * result + (nextRequiredScreen != null ? nextRequiredScreen.hashCode() : 0);
        result = 31 * result + (organization != null ? organization.hashCode() : 0);
        result = 31 * result + (ownershipVerificationRequired ? 1 : 0);
        result = 31 * result + (rosterEnabled ? 1 : 0);
        result = 31 * result + (saraEnabled ? 1 : 0);
        result = 31 * result + (username != null ? username.hashCode() : 0);
        result = 31 * result + (wizardCompletionRequired ? 1 : 0);
        // Permissions are mixed in last, after wizardCompletionRequired; the order differs from
        // equals but covers the same fields.
        result = 31 * result + (permissions != null ? permissions.hashCode() : 0);
        return result;
    }

    public boolean isAssignedToTerritory() {
        return assignedToTerritory;
    }

    public boolean isCrmEnabled() {
        return crmEnabled;
    }

    public boolean isHasInProgressQuestionnaires() {
        return hasInProgressQuestionnaires;
    }

    public boolean isHasOutstandingRequiredDocuments() {
        return hasOutstandingRequiredDocuments;
    }

    public boolean isHasPendingMcrFilings() {
        return hasPendingMcrFilings;
    }

    public boolean isHasSocialComplianceIssue() {
        return hasSocialComplianceIssue;
    }

    public boolean isOwnershipVerificationRequired() {
        return ownershipVerificationRequired;
    }

    public boolean isRosterEnabled() {
        return rosterEnabled;
    }

    public boolean isSaraEnabled() {
        return saraEnabled;
    }

    public boolean isWizardCompletionRequired() {
        return wizardCompletionRequired;
    }

    public void setAssignedToTerritory(boolean assignedToTerritory) {
        this.assignedToTerritory = assignedToTerritory;
    }

    public void setCampaignsStatus(String campaignsStatus) {
        this.campaignsStatus = campaignsStatus;
    }

    public void setCrmEnabled(boolean crmEnabled) {
        this.crmEnabled = crmEnabled;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setHasInProgressQuestionnaires(boolean hasInProgressQuestionnaires) {
        this.hasInProgressQuestionnaires = hasInProgressQuestionnaires;
    }

    public void setHasOutstandingRequiredDocuments(boolean hasOutstandingRequiredDocuments) {
        this.hasOutstandingRequiredDocuments = hasOutstandingRequiredDocuments;
    }

    public void setHasPendingMcrFilings(boolean hasPendingMcrFilings) {
        this.hasPendingMcrFilings = hasPendingMcrFilings;
    }

    public void setHasSocialComplianceIssue(boolean hasSocialComplianceIssue) {
        this.hasSocialComplianceIssue = hasSocialComplianceIssue;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setNextRequiredScreen(String nextRequiredScreen) {
        this.nextRequiredScreen = nextRequiredScreen;
    }

    /**
     * Stores the reference as given, so later changes to that Organization also change this user's
     * equals and hashCode.
     */
    public void setOrganization(Organization organization) {
        this.organization = organization;
    }

    public void setOwnershipVerificationRequired(boolean ownershipVerificationRequired) {
        this.ownershipVerificationRequired = ownershipVerificationRequired;
    }

    /**
     * Stores the list reference as given, with no copy.
     */
    public void setPermissions(List<String> permissions) {
        this.permissions = permissions;
    }

    public void setRosterEnabled(boolean rosterEnabled) {
        this.rosterEnabled = rosterEnabled;
    }

    public void setSaraEnabled(boolean saraEnabled) {
        this.saraEnabled = saraEnabled;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setWizardCompletionRequired(boolean wizardCompletionRequired) {
        this.wizardCompletionRequired = wizardCompletionRequired;
    }

    /**
     * The nested organization object, parsed from the "organization" JSON value and parcelled by
     * UserData$Organization$$Parcelable using these field names.
     */
    @Parcel
    public static class Organization {

        @SerializedName("appliedForChannelId")
        private long appliedForChannelId;
        @SerializedName("id")
        private long id;
        @SerializedName("name")
        private String name;
        @SerializedName("nmlsId")
        @Expose
        private String nmlsId;
        @SerializedName("organizationId")
        private long organizationId;
        @SerializedName("ownershipVerificationRequired")
        private boolean ownershipVerificationRequired;
        @SerializedName("type")
        private String type;

        /**
         * Exact-class check, then the three longs and the flag, then name, nmlsId and type
         * null-safely, where two nulls count as equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Organization that = (Organization) o;

            if (appliedForChannelId != that.appliedForChannelId) return false;
            if (id != that.id) return false;
            if (organizationId != that.organizationId) return false;
            if (ownershipVerificationRequired != that.ownershipVerificationRequired) return false;
            if (name != null ? !name.equals(that.name) : that.name != null) return false;
            if (nmlsId != null ? !nmlsId.equals(that.nmlsId) : that.nmlsId != null) return false;
            return type != null ? type.equals(that.type) : that.type == null;
        }

        public long getAppliedForChannelId() {
            return appliedForChannelId;
        }

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getNmlsId() {
            return nmlsId;
        }

        public long getOrganizationId() {
            return organizationId;
        }

        public String getType() {
            return type;
        }

        @Override
        public int hashCode() {
            // Starts from the folded appliedForChannelId; each long is reduced by XORing its high
            // and low 32 bits, as in UserData.hashCode.
            int result = (int) (appliedForChannelId ^ (appliedForChannelId >>> 32));
            result = 31 * result + (int) (id ^ (id >>> 32));
            result = 31 * result + (name != null ? name.hashCode() : 0);
            result = 31 * result + (nmlsId != null ? nmlsId.hashCode() : 0);
            result = 31 * result + (int) (organizationId ^ (organizationId >>> 32));
            result = 31 * result + (ownershipVerificationRequired ? 1 : 0);
            result = 31 * result + (type != null ? type.hashCode() : 0);
            return result;
        }

        public boolean isOwnershipVerificationRequired() {
            return ownershipVerificationRequired;
        }

        public void setAppliedForChannelId(long appliedForChannelId) {
            this.appliedForChannelId = appliedForChannelId;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNmlsId(String nmlsId) {
            this.nmlsId = nmlsId;
        }

        public void setOrganizationId(long organizationId) {
            this.organizationId = organizationId;
        }

        public void setOwnershipVerificationRequired(boolean ownershipVerificationRequired) {
            this.ownershipVerificationRequired = ownershipVerificationRequired;
        }

        public void setType(String type) {
            this.type = type;
        }

    }
}
