package flower.identify.pwc.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class ImageUtils {

    /**
     * Returns null when the file cannot be read.
     */
    public static byte[] fileToBytes(String path) {
        try {
            return Files.readAllBytes(new File(path).toPath());
        } catch (IOException e) {
            return null;
        }
    }
}
