// Stand-in for an unidentified image loader reached as media.image.loader.ImageLoader (no real name known,
// DESIGN 2): ImageLoader.with(context).load(url).into(imageView), handed on to Glide.
package media.image.loader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageLoader {
    private final Context context;
    private String url;

    private ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public ImageLoader load(String url) {
        this.url = url;
        return this;
    }

    public void into(ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
