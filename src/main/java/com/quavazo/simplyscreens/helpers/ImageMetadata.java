package com.quavazo.simplyscreens.helpers;

import java.util.UUID;

/** A stored image: id, name and owner UUID string (null = unowned); read from <uuid>.json. */
public final class ImageMetadata {
    UUID id;
    String name, owner;
    public UUID getId() { return id; }
    public String getName() { return name; }
    public String getOwnerUUID() { return owner; }
}
