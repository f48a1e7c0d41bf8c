// Stand-in for the EasyHttp library's FileContentResolver (not served by the registries here), written for this
// project; not the library's code.
package com.hjq.http.model;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.OutputStream;

/** A file reached through a content Uri; a download into it writes through the ContentResolver. */
public class FileContentResolver extends File {

    private final ContentResolver mContentResolver;
    private final Uri mUri;

    public FileContentResolver(Context context, Uri uri) {
        super(uri.toString());
        mContentResolver = context.getContentResolver();
        mUri = uri;
    }

    public Uri getUri() {
        return mUri;
    }

    public OutputStream openOutputStream() throws FileNotFoundException {
        return mContentResolver.openOutputStream(mUri);
    }
}
