package rename;

/**
 * Names the output file of an image compression; gets the source path, returns the file name.
 */
public interface RenameCallback {
    String rename(String filePath);
}
