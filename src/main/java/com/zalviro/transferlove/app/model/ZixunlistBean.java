/*
 * Mutable holder for one list entry: an int type, id, name, optional video URL, text content, a
 * long creation time, a list of image URLs and an extra string. It has no behaviour beyond storing
 * these values and giving them back through getters and setters.
 */
package com.zalviro.transferlove.app.model;

import java.util.List;

public class ZixunlistBean {

    private long createTime;
    private int type;
    private String videoUrl;
    private String id;
    private String name;
    private String content;
    private String extar;
    private List<String>  imagesUrl;

    /**
     * The parameter order (type, id, name, videoUrl, content, createTime, imagesUrl, extar)
     * differs from the field order, so callers must match this signature. The image list is kept
     * as passed, so later changes made by the caller show through getImagesUrl.
     */
    public ZixunlistBean(int type, String id, String name, String videoUrl, String content, long createTime,  List<String> imagesUrl,String extar){
        this.imagesUrl = imagesUrl;
        this.type = type;
        this.id = id;
        this.name = name;
        this.videoUrl = videoUrl;
        this.content = content;
        this.createTime = createTime;
        this.extar = extar;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExtar() {
        return extar;
    }

    public void setExtar(String extar) {
        this.extar = extar;
    }

    public List<String> getImagesUrl() {
        return imagesUrl;
    }

    public void setImagesUrl(List<String> imagesUrl) {
        this.imagesUrl = imagesUrl;
    }
}
