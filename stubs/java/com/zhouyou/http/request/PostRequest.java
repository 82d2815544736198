// Stand-in for the EasyHttp client library: a POST request with a JSON body.
package com.zhouyou.http.request;

public class PostRequest extends BaseRequest<PostRequest> {
    public PostRequest(String url) {
        super(url, "POST");
    }

    public PostRequest upJson(String json) {
        body = json;
        return this;
    }
}
