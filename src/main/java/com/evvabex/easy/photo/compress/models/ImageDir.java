/*
 * Groups images under one folder name and bucket id. Equality and hashCode use only those two
 * values. Two instances with different image lists, counts or uris are therefore equal and
 * collapse into one HashSet entry.
 */
package com.evvabex.easy.photo.compress.models;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Objects;

/** One folder (media-store bucket) of images; two rows of the same bucket are equal. */
public final class ImageDir {
    public final String dirName;
    /**
     * bucketId is mutable yet part of hashCode, so changing it while the object is a HashSet
     * member or HashMap key makes it unfindable.
     */
    public String bucketId;
    public Uri uri;
    public final ArrayList<ImageInfo> images = new ArrayList<>();
    /**
     * count is set only through setCount; addInfoImages does not change it.
     */
    private int count;

    public ImageDir(String dirName, String bucketId) {
        this.dirName = dirName;
        this.bucketId = bucketId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void addInfoImages(ImageInfo imageInfo) {
        images.add(imageInfo);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ImageDir && dirName.equals(((ImageDir) other).dirName)
                && Objects.equals(bucketId, ((ImageDir) other).bucketId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(dirName, bucketId);
    }
}
