/*
 * Reads a whole file into one array sized from the file's length.
 */
package flower.identify.pwc.util;

import java.io.IOException;
import java.io.RandomAccessFile;

public class ImageUtils {

    /**
     * Returns null when the file cannot be read.
     */
    public static byte[] fileToBytes(String path) {
        try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
            // The length is cast to int, so the file must fit in a single array.
            byte[] bytes = new byte[(int) file.length()];
            file.readFully(bytes);
            return bytes;
        } catch (IOException e) {
            return null;
        }
    }
}
