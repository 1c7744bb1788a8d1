// Stand-in for the LQR ImagePicker's picked item (com.lqr.imagepicker.bean.ImageItem): the file path.
package com.lqr.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String path;
}
