// Stand-in for the AWS SDK's Regions: the region names the app asks for.
package com.amazonaws.regions;

public enum Regions {
    US_WEST_2("us-west-2");

    private final String name;

    Regions(String name) {
        this.name = name;
    }

    public static Regions fromName(String name) {
        for (Regions region : values()) {
            if (region.name.equals(name)) return region;
        }
        throw new IllegalArgumentException("Cannot create enum from " + name + " value!");
    }
}
