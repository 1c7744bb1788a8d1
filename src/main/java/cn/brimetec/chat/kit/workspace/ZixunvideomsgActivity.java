/*
 * Shares the title, time and body setup with the image-news screen, but replaces the image list:
 * it shows the zixunvideo VideoView, attaches a MediaController and starts playing videoUrl.
 * imagesUrl is never read here.
 */
package cn.brimetec.chat.kit.workspace;

import android.net.Uri;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import org.json.JSONException;
import org.json.JSONObject;

import cn.brimetec.chat.kit.R;

/**
 * 视频资讯详情：标题、时间与正文同图文详情，媒体部分播放 videoUrl
 */
public class ZixunvideomsgActivity extends ZixunimgmsgActivity {

    @Override
    protected void showMedia(JSONObject json) throws JSONException {
        VideoView videoView = findViewById(R.id.zixunvideo);
        videoView.setVisibility(View.VISIBLE);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.parse(json.getString("videoUrl")));
        videoView.start();
    }
}
