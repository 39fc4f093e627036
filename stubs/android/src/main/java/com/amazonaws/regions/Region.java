// Stand-in for the AWS SDK's Region: a region name for the stand-in SNS client.
package com.amazonaws.regions;

public final class Region {
    private final String name;

    private Region(String name) {
        this.name = name;
    }

    public static Region getRegion(String name) {
        return new Region(name);
    }
}
