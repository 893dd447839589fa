package com.brinoria.photoalbum.bean;

import java.io.Serializable;

/**
 * One picture of the album (or, with cameraId set, the camera cell).
 */
public class ImageBean implements Serializable {

    public String path;
    public long time;
    public long size;
    public boolean isSelect;
    public boolean isArtworkMaster;
    public int cameraId;
}
