// Stand-in for the Gigya Android SDK v4+ (com.gigya.android.sdk, not served by any registry).
// An account's profile.
package com.gigya.android.sdk.account.models;

/**
 * Holds an account profile's fields with plain getters; email is the only field with a setter.
 */
public class Profile {
    private String email;
    private String username;
    private String firstName;
    private String lastName;
    private String gender;
    private String city;
    private String hometown;
    private Integer age;
    private Integer birthDay;
    private Integer birthMonth;
    private Integer birthYear;

    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getUsername() { return username; }
    public String getFirstName() { return firstName; }
    public String getLastName() { return lastName; }
    public String getGender() { return gender; }
    public String getCity() { return city; }
    public String getHometown() { return hometown; }
    public Integer getAge() { return age; }
    public Integer getBirthDay() { return birthDay; }
    public Integer getBirthMonth() { return birthMonth; }
    public Integer getBirthYear() { return birthYear; }
}
