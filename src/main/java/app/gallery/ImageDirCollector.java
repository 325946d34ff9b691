/*
 * Merges one image row into a shared list of directory entries keyed by bucket. invoke either
 * appends a new ImageDir that holds the image, or updates an equal entry already in the list. An
 * update raises that entry's count, points its uri at this image and adds the image's info.
 */
package app.gallery;

import android.net.Uri;
import android.provider.MediaStore;

import com.evvabex.easy.photo.compress.models.ImageDir;
import com.evvabex.easy.photo.compress.models.ImageInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class ImageDirCollector extends Lambda implements Function0 {

    public final long id;

    public final String bucketName;

    public final String bucketId;

    /**
     * List shared by every collector of one scan; it is changed in place, and ArrayList is not
     * synchronized.
     */
    public final ArrayList dirs;

    public final long dateModified;

    public final long size;

    public final long width;

    public final long height;

    public ImageDirCollector(long id, String bucketName, String bucketId, ArrayList dirs, long dateModified, long size, long width, long height) {
        super(0);
        this.id = id;
        this.bucketName = bucketName;
        this.bucketId = bucketId;
        this.dirs = dirs;
        this.dateModified = dateModified;
        this.size = size;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke() {
        Uri imageUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(this.id));
        Intrinsics.checkNotNullExpressionValue(imageUri, "withAppendedPath(...)");
        String name = this.bucketName;
        if (name == null) {
            name = "------";
        }
        final String bucket = this.bucketId;
        // A null bucket id throws NullPointerException here, before the list is touched, so the
        // caller's catch drops the row.
        Intrinsics.checkNotNullExpressionValue(bucket, "$bucketId");
        ImageDir imageDir = new ImageDir(name, bucket);
        imageDir.setCount(1);
        imageDir.uri = imageUri;
        final ArrayList arrayList = this.dirs;
        // Lookup uses ImageDir equality in a linear scan, and indexOf then scans again. For
        // example, three images in one bucket give one entry whose count goes 1, 2, 3 and whose
        // uri ends as the third image's.
        if (arrayList.contains(imageDir)) {
            // Directory already collected: update it and add this image.
            int indexOf = arrayList.indexOf(imageDir);
            ((ImageDir) arrayList.get(indexOf)).uri = imageUri;
            ((ImageDir) arrayList.get(indexOf)).setCount(((ImageDir) arrayList.get(indexOf)).getCount() + 1);
            ((ImageDir) arrayList.get(indexOf)).addInfoImages(new ImageInfo(this.dateModified, this.size, false, imageUri.toString(), Long.valueOf(this.width), Long.valueOf(this.height)));
        } else {
            imageDir.bucketId = bucket;
            ArrayList<ImageInfo> images = imageDir.images;
            images.add(new ImageInfo(this.dateModified, this.size, false, imageUri.toString(), Long.valueOf(this.width), Long.valueOf(this.height)));
            imageDir.uri = imageUri;
            arrayList.add(imageDir);
        }
        return Unit.INSTANCE;
    }
}
