package com.galridex.gameengine;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.URLConnection;

/**
 * Lets the app that a file is shared with read it: a content:// Uri under this provider's
 * authority names the file by its path, and is opened read-only.
 */
public class FileProvider extends ContentProvider {

	/**
	 * The content:// Uri for a file; throws IllegalArgumentException when no provider is declared
	 * for the authority.
	 */
	public static Uri getUriForFile(Context context, String authority, File file) {
		// Throws before anything is built, so a provider missing from the manifest shows up at
		// this call.
		if (context.getPackageManager().resolveContentProvider(authority, 0) == null) {
			throw new IllegalArgumentException("No provider declared for " + authority);
		}
		// The Uri path is the file's absolute path, such as /cache/shot.png. openFile and query
		// read it back with getPath.
		return new Uri.Builder().scheme("content").authority(authority).path(file.getAbsolutePath()).build();
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		// Whatever mode is asked for, the file opens read-only. A missing file throws
		// FileNotFoundException.
		return ParcelFileDescriptor.open(new File(uri.getPath()), ParcelFileDescriptor.MODE_READ_ONLY);
	}

	@Override
	public String getType(Uri uri) {
		// The type is guessed from the file name: shot.png gives image/png. A name it cannot place
		// falls back to octet-stream.
		String type = URLConnection.guessContentTypeFromName(uri.getLastPathSegment());
		return type != null ? type : "application/octet-stream";
	}

	/** Answers OpenableColumns: the file's display name and size. */
	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		File file = new File(uri.getPath());
		MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
		// The projection is not consulted. File.length gives 0 for a file that is not there.
		cursor.addRow(new Object[] {file.getName(), file.length()});
		return cursor;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		throw new UnsupportedOperationException("Read-only");
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException("Read-only");
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException("Read-only");
	}
}
