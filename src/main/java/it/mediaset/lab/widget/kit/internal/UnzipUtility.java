package it.mediaset.lab.widget.kit.internal;

import androidx.annotation.NonNull;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * This Utility extracts zip files.
 */
public class UnzipUtility {
    private static final String TAG = "UnzipUtility";

    private static final int BUFFER_SIZE = 4096;
    private static final String JS_BUNDLE_NAME_UNZIPPED = "main.jsbundle";

    /**
     * Extracts a zip file specified by the zipFilePath to a directory specified by destDirectory (will be created if does not exists)
     *
     * @param dest          destination folder path
     * @param zipPath       zip file path
     * @param url           widget endpoint
     * @param bundlesPrefs  bundles shared preferences
     */
    public static Completable unzip(String dest, String zipPath, @NonNull String url, @NonNull SharedPrefsBundleInfo bundlesPrefs) {
        // The returned Completable is cold: nothing is extracted until it is subscribed, and each
        // subscription extracts again.
        return Completable.create(emitter -> extractArchive(dest, zipPath, bundlesPrefs, url, emitter));
    }

    /**
     * Copies the current entry until read returns -1, in 4096-byte chunks. The caller keeps
     * ownership of zipifs; only the output stream is closed here.
     */
    private static void extractFile(ZipInputStream zipifs, File targetFile)
            throws IOException {
        FileOutputStream fos = new FileOutputStream(targetFile);
        BufferedOutputStream bos = new BufferedOutputStream(fos);
        byte[] bytesIn = new byte[BUFFER_SIZE];
        int read;
        while ((read = zipifs.read(bytesIn)) != -1) {
            bos.write(bytesIn, 0, read);
        }
        bos.close();
    }

    private static void extractArchive(final String dest, final String zipPath, final SharedPrefsBundleInfo bundlesPrefs, final String url, CompletableEmitter emitter) throws Exception {
        try {
            File destDir = new File(dest);
            if(!destDir.exists()) {
                // Only the last path element is created, so dest's parent must already exist.
                destDir.mkdir();
            }
            ZipInputStream zipIn = new ZipInputStream(new FileInputStream(zipPath));
            ZipEntry entry = zipIn.getNextEntry();
            // iterates over entries in the zip file
            String bundlePath = dest + File.separator + JS_BUNDLE_NAME_UNZIPPED;
            while (entry != null) {
                // Entry names are joined to dest as they are stored in the archive. They are
                // checked only for files, not for directories.
                String filePath = dest + File.separator + entry.getName();
                if (!entry.isDirectory()) {
                    // if the entry is a file, extracts it
                    File extractedFile = new File(filePath);
                    // Canonical paths resolve ".." segments and links, so an entry such as "../x"
                    // lands outside destDir and stops the whole extraction. The trailing separator
                    // stops a sibling like "destX" from passing as a child of "dest".
                    if (!extractedFile.getCanonicalPath().startsWith(destDir.getCanonicalPath() + File.separator)) {
                        throw new Exception("Found Zip Path Traversal Vulnerability");
                    }
                    extractedFile.getParentFile().mkdirs();
                    extractFile(zipIn, extractedFile);
                } else {
                    // if the entry is a directory, make the directory
                    File dir = new File(filePath);
                    // A directory entry is created only if its parent exists. If the parent is
                    // missing, mkdir fails quietly; the files in it still get their folders above.
                    dir.mkdir();
                }
                zipIn.closeEntry();
                entry = zipIn.getNextEntry();
            }
            zipIn.close();
            // completion is forwarded to the emitter; errors are forwarded through the error callback
            bundlesPrefs.save(new WidgetBundleInfo(url, bundlePath))
                    .subscribeOn(Schedulers.io())
                    .doOnComplete(emitter::onComplete)
                    .subscribe(() -> {
                    }, emitter::onError);
            // The archive is deleted only after every entry has been extracted. An IOException
            // earlier leaves it on disk.
            cleanUp(zipPath);
        } catch (IOException e) {
            emitter.onError(e);
        }
    }

    /** Deletes the file at the path, if there is one. */
    public static void cleanUp(String path) {
        File archive = new File(path);
        if(archive.exists()) {
            archive.delete();
        }
    }
}
