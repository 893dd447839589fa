/*
 * Subclasses Gson's TypeToken so that getType() gives List<HomeBannerBean> for parsing the banner
 * response.
 */
package com.qualerix.mobile.lib.xbase.robot;

import com.google.gson.reflect.TypeToken;
import com.qualerix.mobile.lib.entity.bean.robot.HomeBannerBean;

import java.util.List;

/**
 * 获取首页banner数据的泛型工具类
 */
final class HomeBannerListType extends TypeToken<List<HomeBannerBean>> {
    
    HomeBannerListType() {
    }

}
