package com.brinoria.photoalbum.bean;

import java.util.ArrayList;

/**
 * One album group: its name, how many pictures it has and the pictures.
 */
public class ImageListItemBean {

    public String fileName;
    public String imageNumber;
    public ArrayList<ImageBean> imList = new ArrayList<>();
}
