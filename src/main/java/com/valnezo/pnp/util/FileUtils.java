/*
 * Reads, writes, checks and deletes app files. Each call goes to the app's external files
 * directory when shared storage reports MEDIA_MOUNTED, and to internal private storage otherwise;
 * a card mounted read-only reports a different state, so it also goes to internal storage. Stream
 * writers copy in BUFFER_SIZE chunks, and all of them except writeInternalFromStream(InputStream)
 * remove the partial file after an error. I/O errors in the read and write helpers are printed,
 * not thrown, so writers give no sign of failure and readers return null. Other helpers copy an
 * internal video to a public pictures folder, report free space and format a video's length.
 */
package com.valnezo.pnp.util;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.apache.http.HttpEntity;

public class FileUtils {

    private static final String TAG = FileUtils.class.getName();

    /**
     * 16 KB chunk used by the stream writers and by copyFileIntoPublicMovieStorage.
     */
    private static final int BUFFER_SIZE = 16384;

    /**
     * The name is the current time in milliseconds: 123456 and "mp4" give "123456.mp4". Two calls
     * in the same millisecond with the same extension return the same name.
     */
    public static String getTempFilename(Context context, String extension) {
        return Long.toString(Calendar.getInstance().getTimeInMillis()) + "." + extension;
    }

    /**
     * Takes everything after the last dot: "a/b.c.mp4" gives "mp4", "clip." gives an empty string,
     * and no dot gives null. A dot in a folder name counts too, so "dir.x/file" gives "x/file".
     */
    public static String getFileExtension(String strFilePath) {

        String strResult = null;
        int idx = strFilePath.lastIndexOf(".");
        if (idx != -1) {
            strResult = strFilePath.substring(idx + 1, strFilePath.length());
        }

        return strResult;
    }

    public static String getPath(Context context, String filename) {
        return isExternalStorageAvailable()
                ? getExternalPath(context, filename)
                : getInternalPath(context, filename);
    }

    public static String getPath(Context context) {
        return isExternalStorageAvailable()
                ? getExternalPath(context)
                : getInternalPath(context);
    }

    /**
     * Returns null when the external files directory is unavailable; otherwise returns the
     * absolute directory path, a separator and filename.
     */
    public static String getExternalPath(final Context context, final String filename) {

        String strFilepath = null;
        File pFile = context.getExternalFilesDir(null);

        if (pFile != null) {
            strFilepath = pFile.getAbsolutePath() + File.separatorChar;
            strFilepath += filename;
        }

        return strFilepath;
    }

    /**
     * getFileStreamPath yields a File inside the internal files directory, but only its name is
     * returned, without the directory part.
     */
    public static String getInternalPath(Context context, final String filename) {

        File filepath = context.getFileStreamPath(filename);
        return filepath.getName();
    }

    /**
     * Ends with a separator so a file name can be appended directly; getInternalPath(Context) ends
     * with "/" for the same use.
     */
    public static String getExternalPath(final Context context) {

        String strPath = context.getExternalFilesDir(null).getAbsolutePath()
                + File.separatorChar;

        return strPath;
    }

    public static String getInternalPath(Context context) {

        File filepath = context.getFilesDir();
        return filepath.getPath() + "/";
    }

    /**
     * Looks in the same storage that read() uses, so a true result means read() looks at an
     * existing file.
     */
    public static boolean isFileExist(Context context, String filename) {
        return isExternalStorageAvailable()
                ? isExternalFileExist(context, filename)
                : isInternalFileExist(context, filename);
    }

    public static boolean isExternalFileExist(Context context, final String filename) {

        String strPath = context.getExternalFilesDir(null).getAbsolutePath()
                + File.separatorChar;
        File checkFile = new File(strPath, filename);
        return checkFile.exists();
    }

    public static boolean isInternalFileExist(Context context, final String filename) {

        File checkFile = context.getFileStreamPath(filename);
        return checkFile != null && checkFile.exists();
    }

    public static boolean isExternalStorageAvailable() {

        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state);

    }

    public static boolean isExternalStorageReadOnly() {

        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED_READ_ONLY.equals(state);

    }

    /**
     * write() also tests read-only, but a card in MEDIA_MOUNTED cannot also be in
     * MEDIA_MOUNTED_READ_ONLY. So write, read and delete all pick the same storage.
     */
    public static void write(Context context, String filename, byte[] content) {
        if (isExternalStorageAvailable() && !isExternalStorageReadOnly()) {
            writeExternalStoragePublic(context, filename, content);
        } else {
            writeInternalStoragePrivate(context, filename, content);
        }
    }

    /**
     * On a missing file or read error this returns null.
     */
    public static byte[] read(Context context, String filename) {
        byte[] buffer;
        if (isExternalStorageAvailable()) {
            buffer = readExternalStoragePublic(context, filename);
        } else {
            buffer = readInternalStoragePrivate(context, filename);
        }

        return buffer;
    }

    /**
     * Picks storage the same way as read(), so it removes the copy that read() would return.
     */
    public static void delete(Context context, String filename) {
        if (isExternalStorageAvailable()) {
            deleteExternalStoragePublicFile(context, filename);
        } else {
            deleteInternalStoragePrivate(context, filename);
        }
    }

    public static void write(final Context context,
                             final HttpEntity entity,
                             final String filename) {

        // Both stream overloads pick storage exactly like write(Context, String, byte[]).
        if (isExternalStorageAvailable() && !isExternalStorageReadOnly()) {
            writeExternalFromStream(context, entity, filename);
        } else {
            writeInternalFromStream(context, entity, filename);
        }
    }

    public static void write(final Context context,
                             final InputStream is,
                             final String filename) {

        if (isExternalStorageAvailable() && !isExternalStorageReadOnly()) {
            writeExternalFromStream(context, is, filename);
        } else {
            writeInternalFromStream(context, is, filename);
        }
    }

    /**
     * Overwrites any existing file of that name. The entity's content stream is closed in finally
     * even when a write throws. Any Throwable, not only an I/O error, sends control to the cleanup
     * below.
     */
    public static void writeExternalFromStream(final Context context,
                                               final HttpEntity entity,
                                               final String filename) {

        String strPath = context.getExternalFilesDir(null)
                .getAbsolutePath()
                + File.separatorChar;

        FileOutputStream fos = null;
        boolean bError = false;
        File pfFile = null;

        try {

            File pDirs = new File(strPath);
            // The mkdirs result is ignored; if the directory still does not exist,
            // FileOutputStream throws FileNotFoundException and the cleanup runs.
            pDirs.mkdirs();

            pfFile = new File(strPath, filename);
            fos = new FileOutputStream(pfFile);

            byte[] buffer = new byte[BUFFER_SIZE];
            InputStream is = entity.getContent();

            try {
                int count = 0;
                while ((count = is.read(buffer, 0, BUFFER_SIZE)) > 0) {
                    fos.write(buffer, 0, count);
                }
            } finally {
                is.close();
            }
            fos.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            bError = true;
        } catch (IOException e) {
            e.printStackTrace();
            bError = true;
        } catch (Throwable e) {
            e.printStackTrace();
            bError = true;
        }

        if (bError) {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            } catch (Throwable e) {
                e.printStackTrace();
            }

            // pfFile is set before the output stream opens, so a failure at any later step deletes
            // the bytes written so far.
            if (pfFile != null) {
                pfFile.delete();
            }
        }
    }

    /**
     * openFileOutput in MODE_PRIVATE replaces an existing file of that name rather than appending.
     */
    public static void writeInternalFromStream(final Context context,
                                               final HttpEntity entity,
                                               final String filename) {

        FileOutputStream fos = null;
        boolean bError = false;

        try {
            fos = context.openFileOutput(filename, Context.MODE_PRIVATE);

            byte[] buffer = new byte[BUFFER_SIZE];
            InputStream is = entity.getContent();

            try {
                int count = 0;
                while ((count = is.read(buffer, 0, BUFFER_SIZE)) > 0) {
                    fos.write(buffer, 0, count);
                }
            } finally {
                is.close();
            }
            fos.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            bError = true;
        } catch (IOException e) {
            e.printStackTrace();
            bError = true;
        }

        if (bError) {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException ex) {
            }

            // Cleanup goes through delete(), which picks storage by the current mount state.
            // Reached through write(), external storage is not mounted, so the internal file is
            // the one removed.
            if (filename != null) {
                delete(context, filename);
            }
        }
    }

    /**
     * The caller keeps ownership of is: it is read to its end but never closed here.
     */
    public static void writeExternalFromStream(final Context context,
                                               final InputStream is,
                                               final String filename) {

        String strPath = context.getExternalFilesDir(null)
                .getAbsolutePath()
                + File.separatorChar;

        FileOutputStream fos = null;
        boolean bError = false;
        File pfFile = null;

        try {

            File pDirs = new File(strPath);
            pDirs.mkdirs();

            pfFile = new File(strPath, filename);
            fos = new FileOutputStream(pfFile);

            byte[] buffer = new byte[BUFFER_SIZE];

            int count = 0;
            while ((count = is.read(buffer, 0, BUFFER_SIZE)) > 0) {
                fos.write(buffer, 0, count);
            }

            fos.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            bError = true;
        } catch (IOException e) {
            e.printStackTrace();
            bError = true;
        }

        if (bError) {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException ex) {
            }

            if (pfFile != null) {
                pfFile.delete();
            }
        }
    }

    /**
     * An error here leaves the file with whatever bytes were already written, because nothing is
     * deleted. Only the output stream is closed; is stays open for the caller.
     */
    public static void writeInternalFromStream(final Context context,
                                               final InputStream is,
                                               final String filename) {

        try {
            FileOutputStream fos = context.openFileOutput(filename, Context.MODE_PRIVATE);

            byte[] buffer = new byte[BUFFER_SIZE];

            try {
                int count = 0;
                while ((count = is.read(buffer, 0, BUFFER_SIZE)) > 0) {
                    fos.write(buffer, 0, count);
                }
            } finally {
                fos.close();
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void writeExternalStoragePublic(final Context context,
                                                  final String filename,
                                                  final byte[] content) {

        String strPath = context.getExternalFilesDir(null).getAbsolutePath()
                + File.separatorChar;

        // Device has external storage
        if (!FileUtils.isExternalStorageAvailable()) {
            return;
        }

        // SD card is not read only
        if (isExternalStorageReadOnly()) {
            return;
        }

        // Failures are only printed, and the early returns above are silent too, so callers cannot
        // tell a skipped or failed write from a successful one.
        try {

            // filename may contain folders: "clips/a.mp4" creates clips under the files directory
            // before writing.
            File file = new File(strPath, filename);
            File dir = file.getParentFile();
            dir.mkdirs();

            FileOutputStream fos = new FileOutputStream(file);
            try {
                fos.write(content);
            } finally {
                fos.close();
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the whole file. When storage is read-only, or on error, it returns null instead.
     */
    public static byte[] readExternalStoragePublic(Context context, String filename) {

        byte[] buffer = new byte[1024];

        String strPath = context.getExternalFilesDir(null).getAbsolutePath()
                + File.separatorChar;

        if (isExternalStorageReadOnly()) {
            return null;
        }

        try {

            File file = new File(strPath, filename);

            FileInputStream fis = new FileInputStream(file);
            try {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();

                // Reads in chunks of up to 1 KB; a 2,500-byte file typically takes reads of 1,024,
                // 1,024 and 452 bytes, then -1. buffer is then replaced by the collected bytes.
                int nrb = fis.read(buffer, 0, buffer.length); // read
                while (nrb != -1) {
                    baos.write(buffer, 0, nrb); // write
                    nrb = fis.read(buffer, 0, buffer.length); // read
                }

                buffer = baos.toByteArray();
            } finally {
                fis.close();
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        return buffer;
    }

    public static void deleteExternalStoragePublicFile(Context context, String filename) {

        File file;
        String strPath = context.getExternalFilesDir(null).getAbsolutePath()
                + File.separatorChar;

        file = new File(strPath, filename);
        if (file != null) {
            // The delete result is ignored, so a missing file is not reported.
            file.delete();
        }
    }

    /**
     * MODE_PRIVATE replaces any existing file of that name rather than appending.
     */
    public static void writeInternalStoragePrivate(Context context, String filename, byte[] content) {
        try {
            FileOutputStream fos = context.openFileOutput(filename, Context.MODE_PRIVATE);
            try {
                fos.write(content);
            } finally {
                fos.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the whole file, or null when the file is missing or unreadable.
     */
    public static byte[] readInternalStoragePrivate(Context context, String filename) {

        byte[] buffer = new byte[1024];

        try {

            // A missing file comes out as FileNotFoundException here and yields null.
            FileInputStream fis = context.openFileInput(filename);
            try {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();

                int nrb = fis.read(buffer, 0, buffer.length); // read
                while (nrb != -1) {
                    baos.write(buffer, 0, nrb); // write
                    nrb = fis.read(buffer, 0, buffer.length); // read
                }

                buffer = baos.toByteArray();
            } finally {
                fis.close();
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        return buffer;
    }

    public static void deleteInternalStoragePrivate(Context context, String filename) {
        // Whether a file was actually removed is not reported.
        context.deleteFile(filename);
    }

    /**
     * Copies a file from the internal files directory to a named folder under the public pictures
     * directory as VID_PNP_<timestamp>_<fileName>, then asks the media scanner to index it.
     * Returns false when the folder cannot be made, the source is missing, the destination already
     * exists or an I/O error occurs.
     */
    public static boolean copyFileIntoPublicMovieStorage(Context context, String fileName) {

        OutputStream outStream;
        InputStream inStream;

        File mediaStorageDir = new File(
                Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES
                ),
                "PNP 2014"
        );

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists() && !mediaStorageDir.mkdirs()) {
            Log.e(TAG, "failed to create directory PNP 2014");
            return false;
        }

        // Create a media file name
        try {
            // The timestamp has one-second resolution. Copying the same file twice within one
            // second gives the same destination name, so createNewFile returns false and the
            // second copy returns false.
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            File videoFile = new File(context.getFilesDir().getPath()
                    + File.separator
                    + fileName);

            if (!videoFile.exists()) {
                Log.e(TAG, fileName + " source file doesn't exists");
                return false;
            }

            File destFile = new File(mediaStorageDir.getPath() + File.separator +
                    "VID_PNP_" + timeStamp + "_" + fileName);

            if (!destFile.createNewFile()) {
                Log.e(TAG, "unable to create VID_PNP_" + timeStamp + "_"
                        + fileName + " destination file");
                return false;
            }

            inStream = new FileInputStream(videoFile);
            try {
                outStream = new FileOutputStream(destFile);
                try {
                    byte[] buffer = new byte[BUFFER_SIZE];

                    int length;

                    //copy the file content in bytes
                    while ((length = inStream.read(buffer)) > 0) {
                        outStream.write(buffer, 0, length);
                    }
                } finally {
                    outStream.close();
                }
            } finally {
                inStream.close();
            }

            // make sure this new movie is now visible to the gallery
            Uri contentUri = Uri.fromFile(destFile);
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, contentUri);
            context.sendBroadcast(mediaScanIntent);

            Log.d(TAG, "Successfully copied file " + fileName);

            return true;

        } catch (IOException e) {
            e.printStackTrace();
        }

        return false;
    }

    public static long getAvailableMegs(Context context) {
        // 1048576 is 2^20 bytes, and integer division rounds down, so 3,000,000 free bytes report
        // 2.
        long megsAvailable = context.getFilesDir().getFreeSpace() / 1048576L;

        return megsAvailable;
    }

    /**
     * Returns the duration of an internal file as minutes:seconds, seconds padded to two digits:
     * 65,000 ms gives "1:05". Returns "--:--" when no player can be created for the file.
     */
    public static String getVideoDuration(Context context, String fileUri) {

        String result;

        // fileUri is appended to the internal files directory path, so it names a file inside that
        // directory.
        MediaPlayer mp = MediaPlayer.create(context, Uri.parse(context.getFilesDir().getPath() + "/" + fileUri));
        if (mp != null) {
            int duration = mp.getDuration();
            // The player is released as soon as the duration is read, before any formatting.
            mp.release();
            // Minutes are not folded into hours: 3,725,000 ms gives "62:05".
            result = String.format("%d:%02d", TimeUnit.MILLISECONDS.toMinutes(duration),
                    TimeUnit.MILLISECONDS.toSeconds(duration) -
                            TimeUnit.MINUTES.toSeconds(
                                    TimeUnit.MILLISECONDS.toMinutes(duration)
                            )
            );
        } else {
            result = "--:--";
        }

        return result;
    }
}
