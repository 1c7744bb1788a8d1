// Stand-in for OkGo 2.x (com.lzy.okgo.request.PostRequest): a multipart POST carrying file parts, over OkHttp.
package com.lzy.okgo.request;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PostRequest extends BaseRequest<PostRequest> {
    private final Map<String, File> files = new LinkedHashMap<>();

    public PostRequest(String url) {
        super(url);
    }

    /** The body is multipart in any case: every request this app makes carries a file. */
    public PostRequest isMultipart(boolean isMultipart) {
        return this;
    }

    public PostRequest params(String key, File file) {
        files.put(key, file);
        return this;
    }

    @Override
    protected RequestBody generateRequestBody() {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, File> part : files.entrySet()) {
            File file = part.getValue();
            body.addFormDataPart(part.getKey(), file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
        }
        return body.build();
    }
}
