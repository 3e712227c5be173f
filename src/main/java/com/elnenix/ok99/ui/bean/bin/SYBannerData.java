/*
 * Public fields named as the reply's keys are set by name; nothing here parses, checks or copies
 * them.
 */
package com.elnenix.ok99.ui.bean.bin;

import java.util.List;

/**
 * The home banner: {"android_topimage_ary":[{"imgurl":"..."}, ...]}.
 */
public class SYBannerData {

    /**
     * The list and each imgurl are only as complete as the reply that filled them.
     */
    public List<TopImage> android_topimage_ary;

    /**
     * One banner picture.
     */
    public static class TopImage {
        public String imgurl;
    }
}
