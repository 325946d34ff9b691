/*
 * An immutable record of one saved file: its name, its size kept as text, and its path. Only path
 * has a getter; the other fields are read directly.
 */
package com.evvabex.easy.photo.compress.models;

/** One saved image of `Pictures/Compress Photo` as My Folder lists it: file name, size in bytes as text, absolute path. */
public final class MyFolderModel {
    public final String name;
    public final String size;
    public final String path;

    public MyFolderModel(String name, String size, String path) {
        this.name = name;
        this.size = size;
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
