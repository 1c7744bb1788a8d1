package cn.brimetec.chat.kit.utils.image;

import java.io.File;

public class ImageFileUtils {

    /**
     * The image file at path, or null when there is no such file.
     */
    public static File toImageFile(String path) {
        File file = new File(path);
        return file.isFile() ? file : null;
    }
}
