/*
 * Mutable value holding an operating-system name, a user id, an application id and an isIn flag.
 * The constructor sets all four together, and each can later be changed on its own through its
 * setter.
 */
package com.sysarex.android.model;

public class LogRequest {
    private String operatingSystem;
    private String userId;
    private String applicationId;
    private boolean isIn;

    public LogRequest(String operatingSystem, String userId, String applicationId, boolean isIn) {
        this.operatingSystem = operatingSystem;
        this.userId = userId;
        this.applicationId = applicationId;
        this.isIn = isIn;
    }

    public String getOperatingSystem() {
        return operatingSystem;
    }

    public String getUserId() {
        return userId;
    }

    public String getApplicationId() {
        return applicationId;
    }

    /**
     * The getter name is the prefix is followed by the field name isIn, which gives isIsIn.
     */
    public boolean isIsIn() {
        return isIn;
    }

    public void setOperatingSystem(String operatingSystem) {
        this.operatingSystem = operatingSystem;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public void setIsIn(boolean isIn) {
        this.isIn = isIn;
    }

    /**
     * Each string is quoted and null prints as null, for example
     * LogRequest{operatingSystem='android', userId='7', applicationId='a', isIn=true}.
     */
    @Override
    public String toString() {
        return "LogRequest{" +
                "operatingSystem='" + operatingSystem + '\'' +
                ", userId='" + userId + '\'' +
                ", applicationId='" + applicationId + '\'' +
                ", isIn=" + isIn +
                '}';
    }
}
