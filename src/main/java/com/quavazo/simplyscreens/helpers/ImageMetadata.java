/*
 * Image details filled from JSON; getName gives the UUID text when no name is stored.
 */
package com.quavazo.simplyscreens.helpers;

import java.util.UUID;

public final class ImageMetadata {
    UUID id;
    String name, owner;
    public UUID getId() { return id; }
    public String getName() { return name == null ? id.toString() : name; }
    public String getOwnerUUID() { return owner; }
}
