/*
 * Singleton that converts text to pinyin. It checks a fixed override map first and falls back to
 * PinyinUtils.ccs2Pinyin.
 */
package com.elnenix.ok99.ui.model;

import android.text.TextUtils;

import com.elnenix.ok99.utils.PinyinUtils;

import java.util.HashMap;

public class PinyinModel extends BaseModel {
    private static PinyinModel pinyinModel;

    /**
     * Overrides checked before PinyinUtils; the constructor fills it with a single entry and it
     * never changes afterwards.
     */
    private final HashMap<String, String> pinyins;

    private PinyinModel() {
        pinyins = new HashMap<>();
        pinyins.put("重庆市", "chongqingshi");
    }

    public static PinyinModel getInstance() {
        if (pinyinModel == null) {
            synchronized (PinyinModel.class) {
                if (pinyinModel == null) {
                    pinyinModel = new PinyinModel();
                }
            }
        }
        return pinyinModel;
    }

    /**
     * 字符串转拼音
     *
     * @param str 输入的字符串文本
     * @return 输出的拼音
     */
    public String str2Pinyin(String str) {
        String pinyin;
        if (pinyins.containsKey(str)) {
            pinyin = pinyins.get(str);
        } else {
            pinyin = PinyinUtils.ccs2Pinyin(str);
        }
        // A null or empty result from either source becomes "", so callers never get null; "重庆市"
        // returns "chongqingshi" straight from the map.
        return pinyin == null || TextUtils.isEmpty(pinyin) ? "" : pinyin;
    }
}
