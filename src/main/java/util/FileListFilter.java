package util;

import java.io.File;
import java.io.FileFilter;

/** Keeps the saved avatar images (PNG files). */
public class FileListFilter implements FileFilter {
    @Override
    public boolean accept(File file) {
        return file.isFile() && file.getName().endsWith(".png");
    }
}
