// Stand-in for OkGo 2.x (com.lzy.okgo.OkGo), which Maven Central does not serve: the POST entry point this app
// calls; requests go out through OkHttp (see request.BaseRequest).
package com.lzy.okgo;

import com.lzy.okgo.request.PostRequest;

public class OkGo {
    public static PostRequest post(String url) {
        return new PostRequest(url);
    }
}
