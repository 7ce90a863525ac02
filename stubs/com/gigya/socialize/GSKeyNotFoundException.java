// Stand-in for the old Gigya Socialize Android SDK (com.gigya.socialize, not served by any registry).
// Thrown when a key is missing from a GSObject.
package com.gigya.socialize;

public class GSKeyNotFoundException extends Exception {
    public GSKeyNotFoundException(String message) {
        super(message);
    }
}
