/*
 * Public mutable fields and no behaviour; the list and string fields stay null until set.
 */
package com.gartetro.iab.internal.data;

import java.util.List;

/**
 * A vendor of the global vendor list: its id, name, purposes and privacy policy.
 */
public class Vendor {
    public int id;
    public String name;
    public List<Integer> purposes;
    public List<Integer> legIntPurposes;
    public List<Integer> features;
    public String policyUrl;
}
